/*
 * Carries one member's card data: card list, card type and number, balance and points, scoring
 * switches and ratio, ticket limit and tickets, password status and identity. CREATOR rebuilds an
 * instance by passing an Android Parcel to the protected constructor. That constructor reads every
 * field in one fixed sequence and builds the CardInfo and CrmTicket lists from list entries. The
 * parcel must hold the same fields in the same order and types, or each later read picks up the
 * wrong value.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoResponse {

    /**
     * cardList : [{"cardNo":"1"}]
     * cardType : 1 // 1自由会员 2充值会员
     * cardNo : 1
     * cardLeftMoney : 6659
     * cardLeftIntegral : 0
     * temporary : 1474176001000
     * memPrice : 1
     * cardKindId : 8
     * cardKindName : 超级VIP
     * memberId : 4
     * isFreeMoneyScore : 1
     * isInvestmentScore : 0
     * isScoreMoneyFirst : 1
     * scoreMoneyScale : 1.0
     * maxTicketCount : 20
     * ticketList : [{"code":"16142","name":"满 20 减 1","money":-1,"marking":"","maxCount":-1,"select":false}]
     */

    private int retType; //1没返回正常01:已返回，正常, 02:已返回，异常
    /**
     * Always a list after the Parcel constructor, though possibly empty: readList adds nothing
     * when the parcel held no entries or a null list.
     */
    private List<CardInfo> cardList;
    private Integer cardType;
    private String cardNo;
    private Double cardLeftMoney;
    private Double cardLeftIntegral;
    private String temporary;
    private Integer memPrice;
    private String cardKindId;
    private String cardKindName;
    private String memberName;
    private String mobile;
    private String memberId;
    private int isFreeMoneyScore;   //是否启用了免找零，积分换消费额
    private int isInvestmentScore;
    private int isScoreMoneyFirst;
    private int isScoreMoney;
    // scoreMoneyScale 消费金额转换为积分比例，默认为1:1  若该字段返回为null，则默认为1:1
    private Double scoreMoneyScale = 1d;
    private int maxTicketCount;
    private int crmVersion;
    private int hasPasswdStatus;//0：使用默认密码 1：密码不合法 2：可以设置新密码
    private List<CrmTicket> ticketList;
    private String pwd;
    /**
     * Element type of cardList, holding only a card number.
     */
    public static class CardInfo {
        /**
         * cardNo : 1
         */

        private String cardNo;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }

    public static class CrmTicket {
        /**
         * code : 16142
         * name : 满 20 减 1
         * money : -1
         * marking :
         * maxCount : -1
         * select : false
         */

        private String code;
        private String name;
        private double money;
        private String marking;
        private int maxCount;
        private boolean select;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getMarking() {
            return marking;
        }

        public void setMarking(String marking) {
            this.marking = marking;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Reads code, name, money, marking, maxCount and select in that order; select is one byte
         * where any nonzero value reads as true. As the only declared constructor, it leaves
         * CrmTicket without a no-argument constructor.
         */
        protected CrmTicket(Parcel in) {
            code = in.readString();
            name = in.readString();
            money = in.readDouble();
            marking = in.readString();
            maxCount = in.readInt();
            select = in.readByte() != 0;
        }
    }

    protected MemberInfoResponse(Parcel in) {
        retType = in.readInt();
        // readList appends into the list it is given, so a new ArrayList is made first; CardInfo's
        // class loader loads the element classes.
        cardList = new ArrayList<CardInfo>();
        in.readList(cardList, CardInfo.class.getClassLoader());
        // Boxed fields go through readValue, which can return null; primitive fields use readInt
        // and always yield a number.
        cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        cardNo = in.readString();
        cardLeftMoney = (Double) in.readValue(Double.class.getClassLoader());
        cardLeftIntegral = (Double) in.readValue(Double.class.getClassLoader());
        temporary = in.readString();
        memPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        cardKindId = in.readString();
        cardKindName = in.readString();
        memberName = in.readString();
        mobile = in.readString();
        memberId = in.readString();
        isFreeMoneyScore = in.readInt();
        isInvestmentScore = in.readInt();
        isScoreMoneyFirst = in.readInt();
        isScoreMoney = in.readInt();
        // The 1d initializer does not survive here: the field takes the parcel's value, which may
        // be null, so code reading it after unparceling must handle null.
        scoreMoneyScale = (Double) in.readValue(Double.class.getClassLoader());
        maxTicketCount = in.readInt();
        crmVersion = in.readInt();
        hasPasswdStatus = in.readInt();
        ticketList = new ArrayList<CrmTicket>();
        in.readList(ticketList, CrmTicket.class.getClassLoader());
        pwd = in.readString();
    }

    /**
     * Static Creator that Android's Parcel machinery looks up by the name CREATOR.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<MemberInfoResponse> CREATOR = new Parcelable.Creator<MemberInfoResponse>() {
        @Override
        public MemberInfoResponse createFromParcel(Parcel in) {
            return new MemberInfoResponse(in);
        }

        @Override
        public MemberInfoResponse[] newArray(int size) {
            return new MemberInfoResponse[size];
        }
    };

}
