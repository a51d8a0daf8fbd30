/*
 * Holds an id and name, pos and shift ids with a shift name, a minimum discount scale, a device
 * code, a second point id and five int flags. All fields are filled by field name when the reply
 * is deserialized, and nothing is converted or checked.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class LoginResponse {

    /**
     * isHaveMemberQueryAuth: 查询权限
     * isHaveMemberDetailAuth: 是否有编辑按钮权限
     * isHaveEditLabelAuth: 是否有编辑标签权限
     */

    private long id;
    private String name;
    /**
     * Ids are primitive longs, so an id the reply leaves out reads as 0, which cannot be told
     * apart from a real id of 0.
     */
    private long posId;
    private long shiftId;
    private String shiftName;
    /**
     * minDiscScale stays a String even though it names a scale. Code that needs a number must
     * parse it and handle null or non-numeric text itself.
     */
    private String minDiscScale;
    private String devCode;
    /**
     * memberPriceFlg and the flag fields below are ints, not booleans, so they hold whatever
     * number the reply sends. Any mapping to yes or no is left to the code that reads them.
     */
    private int memberPriceFlg;
    /**
     * secondPointId follows the same rule as the other ids: 0 when absent.
     */
    private long secondPointId;
    /**
     * A missing flag reads as 0, the same as an explicit 0.
     */
    private int isAllowAddOrderWhenLimitZero;
    private int isHaveMemberQueryAuth;
    private int isHaveMemberDetailAuth;
    private int isHaveEditLabelAuth;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPosId() {
        return posId;
    }

    public void setPosId(long posId) {
        this.posId = posId;
    }

    public long getShiftId() {
        return shiftId;
    }

    public void setShiftId(long shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getMinDiscScale() {
        return minDiscScale;
    }

    public void setMinDiscScale(String minDiscScale) {
        this.minDiscScale = minDiscScale;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public int getMemberPriceFlg() {
        return memberPriceFlg;
    }

    public void setMemberPriceFlg(int memberPriceFlg) {
        this.memberPriceFlg = memberPriceFlg;
    }

    public long getSecondPointId() {
        return secondPointId;
    }

    public void setSecondPointId(long secondPointId) {
        this.secondPointId = secondPointId;
    }

    public int getIsAllowAddOrderWhenLimitZero() {
        return isAllowAddOrderWhenLimitZero;
    }

    public void setIsAllowAddOrderWhenLimitZero(int isAllowAddOrderWhenLimitZero) {
        this.isAllowAddOrderWhenLimitZero = isAllowAddOrderWhenLimitZero;
    }

    /**
     * Accessor names keep the is prefix inside a get form, such as getIsHaveMemberQueryAuth,
     * because the fields are ints and bean rules reserve the bare is form for booleans.
     */
    public int getIsHaveMemberQueryAuth() {
        return isHaveMemberQueryAuth;
    }

    public void setIsHaveMemberQueryAuth(int isHaveMemberQueryAuth) {
        this.isHaveMemberQueryAuth = isHaveMemberQueryAuth;
    }

    public int getIsHaveMemberDetailAuth() {
        return isHaveMemberDetailAuth;
    }

    public void setIsHaveMemberDetailAuth(int isHaveMemberDetailAuth) {
        this.isHaveMemberDetailAuth = isHaveMemberDetailAuth;
    }

    public int getIsHaveEditLabelAuth() {
        return isHaveEditLabelAuth;
    }

    public void setIsHaveEditLabelAuth(int isHaveEditLabelAuth) {
        this.isHaveEditLabelAuth = isHaveEditLabelAuth;
    }
}
