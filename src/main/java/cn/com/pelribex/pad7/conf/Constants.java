/*
 * Central table of numeric and string codes shared across the app, covering connection parts,
 * payment ids and marks, order, table and service states, coupon and pricing methods, and image
 * kinds. The values in each group are fixed by the data fields named in the comments, not by
 * declaration order, and several groups are declared out of numeric order. Static helpers give
 * page grid sizes for tablet and phone layouts. They also build the catch-all "other" item class
 * in two bean forms and map table status codes to display text.
 */
package cn.com.pelribex.pad7.conf;

import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

public class Constants {
    /**
     * Held as the string "7001", ready to be joined into text.
     */
    public final static String PORT = String.valueOf(7001);
    public final static String URL_EXTRA = "/cy7";
    public final static String SETTING_PWD = "/000";
    public final static String ACCESS_APP_ID = "005";

    public final static int DEV_TYPE = 8;
    public final static int PAY_ID_MT = 9;                                  //美团
    public final static int PAY_ID_JU_HE = 839;                             //聚合支付ID

    //支付类型端类型(TT_PAY_TYPE_INFO)
    public final static int PAY_TYPEID_CASH = 501;//现金
    public final static int PAY_TYPEID_CARD = 502;//银行卡
    public final static int PAY_TYPEID_ENTERTAIN = 504;//招待
    public final static int PAY_TYPEID_COUPON = 506;//券
    public final static int PAY_TYPEID_ONLINE = 507;//线上
    public final static int PAY_TYPEID_CRM = 508;//会员
    public final static int PAY_TYPEID_MT_GROUP = 509;//美团团购卷
    public final static int PAY_TYPEID_OTHER = 511;//其他
    public final static int PAY_TYPEID_CHEQUE = 503;//支票

    public final static int PAY_TYPEID_SKIP = 505;//免单
    //支付标记（TR_PAY_TYPE）
    public final static int PAY_TYPE_WECHAT_SCAN = 17;//微信扫码支付
    public final static int PAY_TYPE_ALIPAY_SCAN = 10;//支付宝扫码支付
    public final static int PAY_TYPE_QUICK_PASS_SCAN = 26;//闪付扫码支付
    public final static int PAY_TYPE_SUM_SCAN = 37;//聚合支付扫码支付
    public final static int PAY_TYPE_CRM = 3;//会员支付
    public final static int PAY_TYPE_ALIPAY = 5;
    public final static int PAY_TYPE_WECHAT = 4;
    public final static int PAY_TYPE_QUICK_PASS = 25;


    //order_flag
    public final static int MT_TYPE_CASH = 0;
    public final static int MT_TYPE_ITEM = 2;
    public final static int MT_TYPE_SET = 1;
    public final static int MT_TYPE_CLASS = 3;
    //order_source
    public final static int ORDER_SOURCE_PAD = 3;       //pad

    //加菜类型(meal_type)
    public final static int ORDER_TYPE_MAIN = 0;               //正常
    public final static int ORDER_TYPE_SIDE_DISH = 1;          //副单
    public final static int ORDER_TYPE_MORE_EAT = 2;           //追加
    public final static int ORDER_TYPE_AUTO_ADD = 3;           //自动期结

    //点菜记录类型(order_type)
    public final static int ORDER_ITEM_TYPE_NORMAL = 1;        //正常
    public final static int ORDER_ITEM_TYPE_TEMP = 2;          //临时

    //用餐模式(busi_type)
    public final static int BUSI_TYPE_BASIC = 0;                //正常
    public final static int BUSI_TYPE_SPLIT = 1;                //分台
    public final static int BUSI_TYPE_SIDE_DISH = 3;             //副单
    public final static int BUSI_TYPE_MORE_EAT = 4;              //加菜


    public final static int BUFFET_BUFFET = 0;
    public final static int BUFFET_WAITER = 1;
    public final static int BUFFET_WAITER_CONTINUE = 2;

    //单次还是自选开台(open_tab_mode)
    public final static int OPEN_TABLE_SINGLE = 0;
    public final static int OPEN_TABLE_SELF = 1;

    public final static int SETMEAL_ITEM_IS_REQUIRED = 1;
    /**
     * Used as the id of the catch-all class built by createOtherClass and
     * createOtherClassForGroup.
     */
    public final static int ITEM_CLASS_OTHER_ID = 0;                            //其他菜品分类
    public final static String ITEM_CLASS_OTHER_TEXT = "其它";


    public final static int COUPON_TYPE_FEE = 1;                           //抵扣券
    public final static int COUPON_TYPE_COUNT = 2;                         //计次券
    public final static int COUPON_TYPE_ITEM = 3;                         //兑换券
    public final static int COUPON_TYPE_GIFT = 4;                         //注赠券
    public final static int FLAG_PAY_SETTLED = 1;                         //已结账
    /**
     * Being negative, it cannot be mistaken for a real limit of zero or more.
     */
    public final static int FLAG_NO_LIMIT = -1;                         //不限制
    public final static int METHOD_FEE_STABLE = 1;                         //金额数量固定
    public final static int METHOD_FEE_PERCENT = 2;                        //按金额比例
    public final static int METHOD_RELATE_TO_NUM = 1;                       //单品数量关联
    public final static long SERVE_TYPE_ID_JIAOQI = 1;                       //叫起服务类型
    public final static long SERVE_TYPE_ID_JIQI = 0;
    public final static int FLAG_METHOD_SINGLE = 1;                        //单品金额

    public final static int AREA_ID_ALL = -111;

    public final static int SERVE_PRO_ORDER = 0;                    //下单 画面
    public final static int SERVE_PRO_WAIT = 1;                    //等待
    public final static int SERVE_PRO_CALL = 2;                    //呼叫
    public final static int SERVE_PRO_PREPARE = 3;                    //准备
    public final static int SERVE_PRO_SERVE = 4;                    //服务
    public final static int SERVE_PRO_FINISH = 5;                    //完成


    /**
     * ALL is -1, which keeps it outside the real status codes 1 to 10; those codes skip 7.
     */
    public final static int POINT_STATUS_ALL = -1;                    //全部
    public final static int POINT_STATUS_FREE = 1;                    //空闲
    public final static int POINT_STATUS_OCCUPY = 2;                    //占用
    public final static int POINT_STATUS_MAIDAN = 3;                    //买单
    public final static int POINT_STATUS_ORDER = 4;                    //预订
    public final static int POINT_STATUS_LOCK = 5;                    //锁定
    public final static int POINT_STATUS_PREPAY = 6;                    //预付
    public final static int POINT_STATUS_CLEAN = 8;                    //清扫
    public final static int POINT_STATUS_PART_PAY = 9;                    //部分支付
    public final static int POINT_STATUS_ALL_PAY = 10;                    // 全部支付

    // 准备前 0， 准备中 1，  准备完成 2
    public final static int SERVE_STATUS_NOT_START = 0;
    public final static int SERVE_STATUS_PART = 1;
    public final static int SERVE_STATUS_FINISH = 2;


    public final static int FLAG_CLEAR_PAY_WAY = 1;                    //清空支付方式

    public final static int FLAG_NO_CLEAR_PAY_WAY = 0;                    //不清空支付方式

    public final static int FLAG_SELL_OUT = 1;                    //售罄

    public final static int PRESENT_NOT_SHOW = 0;

    public final static int PRESENT_FINISH = 1;

    public final static int PRESENT_ZERO = 2;

    public final static int PRESENT_PART = 3;


    public final static int Table_Page = 1;

    public final static int HOTPOT1 = 1;
    public final static int HOTPOT2 = 2;
    public final static int HOTPOT3 = 3;
    public final static int HOTPOT4 = 4;
    public final static int HOTPOT5 = 5;

    public final static String BillingTitle = "timingStatus";
    public final static String BillingTime = "billingTimes";

    public final static int USE_MODE_WAITER = 0;//服务员点菜
    public final static int USE_MODE_BUFFET = 1;//自助

    public final static String ARC_DEMO_CODE = "[DEMO]";

    //线上单
    public final static String OrderBroadcastAction = "com.online.new.order.count";
    public final static String OrderType = "online_order";

    public final static int PAY_CANCEL_CHECK = 0;         //取消-查询结果阶段
    public final static int PAY_CANCEL_PRE_SETTLE = 1;//取消-撤销阶段

    public final static String TableType = "table_status";

    /**
     * Tablets get 5 rows and phones 2; with getDealPageCol, a tablet page is 5 x 4 = 20 cells and
     * a phone page is 2 x 3 = 6.
     */
    public static int getDealPageRow(boolean tablet) {
        return tablet ? 5 : 2;                   //5,2
    }

    public static int getDealPageCol(boolean tablet) {
        return tablet ? 4 : 3;                   //4,3
    }

    /**
     * Buffet pages are 4 x 6 = 24 cells on a tablet and 2 x 4 = 8 on a phone.
     */
    public static int getBuffetPageRow(boolean tablet) {
        return tablet ? 4 : 2;                   //4,2
    }

    public static int getBuffetPageCol(boolean tablet) {
        return tablet ? 6 : 4;                   //6,4
    }


    /**
     * Search pages use the same sizes as buffet pages, so changing one does not change the other.
     */
    public static int getSearchPageRow(boolean tablet) {
        return tablet ? 4 : 2;                   //4,2
    }

    public static int getSearchPageCol(boolean tablet) {
        return tablet ? 6 : 4;                   //6,4
    }

    /**
     * Feast pages are 4 x 4 = 16 cells on a tablet and 2 x 3 = 6 on a phone.
     */
    public static int getFeastPageRow(boolean tablet) {
        return tablet ? 4 : 2;                   //4,2
    }

    public static int getFeastPageCol(boolean tablet) {
        return tablet ? 4 : 3;                   //4,3
    }


    //品项商品类类型
    public final static int ITEM_STATUS_PRESENT = 1;                            //赠送商品
    /**
     * View types 0 to 2 form their own set, apart from ITEM_STATUS_PRESENT, which also uses 1.
     */
    public final static int ITEM_VIEW_TYPE_NORMAL = 0;                            //普通商品
    public final static int ITEM_VIEW_TYPE_SET_MAIN = 1;                           //套餐商品
    public final static int ITEM_VIEW_TYPE_SET_SUB = 2;                            //套餐子商品

    //支持修改多规格
    public final static int ITEM_ENABLE_MULTI_SIZE = 1;

    //套餐加价标记:1:根据数量加价;2:指定加价
    public final static int SETMEAL_ITEM_RAISE_BY_QTY = 1;

    //套餐类型:0普通，1商务
    public final static int PKG_TYPE_NORMAL = 0;
    public final static int PKG_TYPE_FEAST = 1;
    public final static int ARRANGE_FEAST = 0;
    public final static int ARRANGE_SINGLE = 1;
    public final static int ARRANGE_ITEM_TYPE_PKG_NORMAL = 3;
    public final static int ARRANGE_ITEM_TYPE_PKG_FEAST = 4;



    public final static int PRICE_TYPE_SALE = 1;                            //销售价
    public final static int PRICE_TYPE_PROMOTE = 3;                            //超促价商品

    //动态价格策略 1:一维 2:二维 3:三维
    public final static int PRICE_FLAG_DEFAULT = 0;
    public final static int PRICE_FLAG_1 = 1;
    public final static int PRICE_FLAG_2 = 2;
    public final static int PRICE_FLAG_3 = 3;


    //图片类型
    public final static int IMG_TYPE_VER = 0;       //竖图
    public final static int IMG_TYPE_SMALL = 1;     //小图
    public final static int IMG_TYPE_BIG = 2;       //大图
    public final static int IMG_TYPE_GIF = 3;       //gif

    /**
     * Each call builds a fresh bean, so callers can change it freely. It is marked as other and
     * given id 0, the text "其它" and the code "zzzzzzz". In plain string order that code sorts
     * after any code of letters or digits up to seven characters long.
     */
    public static final ClassGroupBean createOtherClassForGroup() {
        ClassGroupBean classBean = new ClassGroupBean();
        classBean.setOther(true);
        classBean.setItemClassId(Constants.ITEM_CLASS_OTHER_ID);
        classBean.setItemClassName(Constants.ITEM_CLASS_OTHER_TEXT);
        classBean.setItemCode("zzzzzzz");
        return classBean;
    }

    /**
     * Same id, name and code in the ItemClassBean form, which gets no other flag here.
     */
    public static final ItemClassBean createOtherClass() {
        ItemClassBean classBean = new ItemClassBean();
        classBean.setId(Constants.ITEM_CLASS_OTHER_ID);
        classBean.setName(Constants.ITEM_CLASS_OTHER_TEXT);
        classBean.setCode("zzzzzzz");
        return classBean;
    }

    /**
     * Returns null for codes with no case, namely ALL (-1), PART_PAY (9), ALL_PAY (10) and any
     * unknown value, so callers must handle null.
     */
    public static final String getPointStatusText(int type) {
        String text = null;
        switch (type) {
            case POINT_STATUS_CLEAN:
                text = "清扫";
                break;
            case POINT_STATUS_FREE:
                text = "空闲";
                break;
            case POINT_STATUS_LOCK:
                text = "锁定";
                break;
            case POINT_STATUS_MAIDAN:
                text = "埋单";
                break;
            case POINT_STATUS_OCCUPY:
                text = "占用";
                break;
            case POINT_STATUS_ORDER:
                text = "预订";
                break;
            case POINT_STATUS_PREPAY:
                text = "预付";
                break;
        }
        return text;
    }
}
