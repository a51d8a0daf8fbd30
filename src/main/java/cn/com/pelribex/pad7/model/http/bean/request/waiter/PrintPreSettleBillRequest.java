/*
 * Asks for a pre-settlement bill to be printed for a pointId and bsId on a given deviceType.
 * splitDepositParam nests a SplitDepositPreSettle, which carries the amounts and payment list and
 * in turn nests a DepositPreSettle. Each level is a plain holder, so nothing checks that the
 * nested pointId matches the outer one or that the amounts add up.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.model.http.bean.response.order.PrePayWayBean;

import java.util.List;

/**
 * describe: 请求打印预结单的参数
 */
public class PrintPreSettleBillRequest {


    private long pointId;
    private long bsId;
    /**
     * deviceType is an int code stored without checks; unset, it reads as 0.
     */
    private int deviceType;
    /**
     * Null unless setSplitDepositParam is called, so a reader must handle a request with no split
     * deposit data.
     */
    private SplitDepositPreSettle splitDepositParam;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public SplitDepositPreSettle getSplitDepositParam() {
        return splitDepositParam;
    }

    public void setSplitDepositParam(SplitDepositPreSettle splitDepositParam) {
        this.splitDepositParam = splitDepositParam;
    }

    /**
     * Groups the amount figures for a split deposit; lastTotal, takeMoney and giveChange are
     * independent doubles and nothing derives one from the others, so takeMoney 100, lastTotal 88
     * and giveChange 10 are stored unchanged even though 100 minus 88 is 12.
     */
    public static class SplitDepositPreSettle {
        private String orderCode;//订单号
        private double lastTotal;//订单剩余金额
        private double takeMoney;//实收
        private double giveChange;//找零
        private int controlMode;
        /**
         * This payment list uses PrePayWayBean, whereas DeletePayWayRequest carries
         * SelectPayWayBean in its list of the same name.
         */
        private List<PrePayWayBean> paywayList;

        /**
         * This pointId repeats the outer request's field; the two are set separately and can
         * differ.
         */
        private long pointId;//用餐点id
        private DepositPreSettle depositParam;//拆押记录

        public long getPointId() {
            return pointId;
        }

        public void setPointId(long pointId) {
            this.pointId = pointId;
        }

        public double getLastTotal() {
            return lastTotal;
        }

        public void setLastTotal(double lastTotal) {
            this.lastTotal = lastTotal;
        }

        public double getTakeMoney() {
            return takeMoney;
        }

        public void setTakeMoney(double takeMoney) {
            this.takeMoney = takeMoney;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setControlMode(int controlMode) {
            this.controlMode = controlMode;
        }

        public int getControlMode() {
            return controlMode;
        }


        public double getGiveChange() {
            return giveChange;
        }

        public void setGiveChange(double giveChange) {
            this.giveChange = giveChange;
        }

        public List<PrePayWayBean> getPaywayList() {
            return paywayList;
        }

        public void setPaywayList(List<PrePayWayBean> paywayList) {
            this.paywayList = paywayList;
        }

        public DepositPreSettle getDepositParam() {
            return depositParam;
        }

        public void setDepositParam(DepositPreSettle depositParam) {
            this.depositParam = depositParam;
        }

        /**
         * One deposit split record; paywayName is carried beside paywayId, and nothing ties the
         * two together, so they can disagree.
         */
        public static class DepositPreSettle{
            private long id;//拆押记录id
            private double payMoney;//拆押金额
            private long paywayId;//支付方式id
            private String paywayName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

            public long getPaywayId() {
                return paywayId;
            }

            public void setPaywayId(long paywayId) {
                this.paywayId = paywayId;
            }

            public String getPaywayName() {
                return paywayName;
            }

            public void setPaywayName(String paywayName) {
                this.paywayName = paywayName;
            }
        }
    }


}
