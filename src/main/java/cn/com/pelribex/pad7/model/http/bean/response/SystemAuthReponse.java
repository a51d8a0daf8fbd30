/*
 * A plain holder of per-operation permission flags, one int field per operation, each read and
 * written through its own getter and setter with no checks and no logic between them. Instances
 * share no state, and no call order is needed beyond creating the object with the implicit
 * no-argument constructor and then calling setters. Every flag is a primitive int, so one that is
 * never set reads as 0, and a reader cannot tell an unset flag from an explicit 0.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * No setter limits its argument: negatives and values other than 0 or 1 are stored as given, and
 * any meaning of a value is left to the code that reads it.
 */
public class SystemAuthReponse {

    /**
     * Every field from here through juHeAuth follows the same pattern of private int, default 0,
     * one getter and one setter; isHaveSettleRemark is the one flag declared further down, beside
     * its accessors.
     */
    private int fastSettleAuth;
    private int openBillAuth;
    private int sharePointAuth;
    /**
     * The is prefix is kept in the accessor names getIsHaveCrmMemberDiscAuth and
     * setIsHaveCrmMemberDiscAuth, so the bean property name keeps it too; since the type is int,
     * not boolean, the isXxx getter form does not apply.
     */
    private int isHaveCrmMemberDiscAuth;
    /**
     * closedAccountAuth and closeBillAuth are different fields despite their similar names, and
     * each keeps its own value.
     */
    private int closedAccountAuth;
    private int posSerialAuth;
    private int scOrderAuth;
    private int changePriceAuth;
    private int addOrderPriceAuth;
    /**
     * temporaryItemAuth and temporaryItemNewAuth further down are separate fields with separate
     * accessors; setting one leaves the other unchanged.
     */
    private int temporaryItemAuth;
    /**
     * The field spells bill with a lowercase b while its accessors are getCheckBillAuth and
     * setCheckBillAuth, so mapping by field name sees checkbillAuth and mapping by bean property
     * sees checkBillAuth.
     */
    private int checkbillAuth;
    /**
     * Same casing split as checkbillAuth: the field is backcheckbillAuth, while the property
     * derived from getBackCheckBillAuth is backCheckBillAuth.
     */
    private int backcheckbillAuth;
    private int presentItemAuth;
    private int addPresentItemAuth;
    private int editItemPkgBillAuth;
    private int cleanAuth;
    private int hastenAuth;
    private int addExitBillAuth;
    private int updateBillAuth;
    private int tranItemAuth;
    private int servingAuth;
    /**
     * callUpAuth and the scoped call-up flags further down (point, item, small class, big class)
     * are stored independently; no method here combines them, so each must be set and read on its
     * own.
     */
    private int callUpAuth;
    private int printBillAuth;
    private int modifyPointAuth;
    private int closeBillAuth;
    private int itemMoreEatAuth;
    /**
     * As with isHaveCrmMemberDiscAuth, the is prefix carries into getIsConfirmWeighAuth and
     * setIsConfirmWeighAuth.
     */
    private int isConfirmWeighAuth;
    private int batchOperationAuth;
    private int informKitchenAuth; //通知厨房
    private int checkViewBillAuth; //查看账单
    private int mergeBillAuth; //转合台
    private int itemLimitAuth;
    private int itemSelloutAuth; //沽清
    private int teamBillAuth; //团餐账单
    private int teamFormAuth; //团餐表格
    private int teamAddBillAuth; //团餐加单
    /**
     * Read separately from modifyItemMethodsEnable below; this class offers no accessor that
     * checks both together.
     */
    private int modifyItemMethodAuth;
    private int modifyItemMethodsEnable; // 方式调整有无明细权限

    private int temporaryItemNewAuth; // 点临时菜权限
    private int renewalOrderAuth; //改单权限
    /**
     * Separate from editItemPkgBillAuth above; no method here links the two.
     */
    private int editItemPkgPartBillAuth; //改套权限：改任意套内子菜
    private int pointCallUpAuth;
    private int itemCallUpAuth;
    private int smallClassCallUpAuth;
    private int bigClassCallUpAuth;
    /**
     * pointHastenAuth and hastenAuth are independent fields; writing one leaves the other at
     * whatever it held, or 0 if it was never set.
     */
    private int pointHastenAuth;
    private int makeUpPkgAuth; //套带单
    private int invalidBillAuth; //作废

    private int regDepositAuth; //登记押金
    private int changePwdAuth; //修改密码
    private int reserveBillAuth; //预定
    private int confiscateDepositAuth; //没收押金
    private int juHeAuth;

    /**
     * Getters return the int by value, so the caller receives a copy and changing it does not
     * alter this instance; only a setter call changes the stored flag.
     */
    public int getFastSettleAuth() {
        return fastSettleAuth;
    }

    /**
     * Setters overwrite without comparing to the old value, so when one flag is set twice the last
     * call wins.
     */
    public void setFastSettleAuth(int fastSettleAuth) {
        this.fastSettleAuth = fastSettleAuth;
    }

    public int getOpenBillAuth() {
        return openBillAuth;
    }

    public void setOpenBillAuth(int openBillAuth) {
        this.openBillAuth = openBillAuth;
    }

    public int getSharePointAuth() {
        return sharePointAuth;
    }

    public void setSharePointAuth(int sharePointAuth) {
        this.sharePointAuth = sharePointAuth;
    }

    public int getIsHaveCrmMemberDiscAuth() {
        return isHaveCrmMemberDiscAuth;
    }

    public void setIsHaveCrmMemberDiscAuth(int isHaveCrmMemberDiscAuth) {
        this.isHaveCrmMemberDiscAuth = isHaveCrmMemberDiscAuth;
    }

    public int getIsHaveSettleRemark() {
        return isHaveSettleRemark;
    }

    public void setIsHaveSettleRemark(int isHaveSettleRemark) {
        this.isHaveSettleRemark = isHaveSettleRemark;
    }

    /**
     * Declared after the accessors that use it, which Java allows for instance fields; moving it
     * into the field block above changes nothing at runtime.
     */
    private int isHaveSettleRemark;   //账单结账是否可以输入备注

    public int getClosedAccountAuth() {
        return closedAccountAuth;
    }

    public void setClosedAccountAuth(int closedAccountAuth) {
        this.closedAccountAuth = closedAccountAuth;
    }

    public int getPosSerialAuth() {
        return posSerialAuth;
    }

    public void setPosSerialAuth(int posSerialAuth) {
        this.posSerialAuth = posSerialAuth;
    }

    public int getScOrderAuth() {
        return scOrderAuth;
    }

    public void setScOrderAuth(int scOrderAuth) {
        this.scOrderAuth = scOrderAuth;
    }

    public int getChangePriceAuth() {
        return changePriceAuth;
    }

    public void setChangePriceAuth(int changePriceAuth) {
        this.changePriceAuth = changePriceAuth;
    }

    public int getAddOrderPriceAuth() {
        return addOrderPriceAuth;
    }

    public void setAddOrderPriceAuth(int addOrderPriceAuth) {
        this.addOrderPriceAuth = addOrderPriceAuth;
    }

    public int getTemporaryItemAuth() {
        return temporaryItemAuth;
    }

    public void setTemporaryItemAuth(int temporaryItemAuth) {
        this.temporaryItemAuth = temporaryItemAuth;
    }

    public int getTemporaryItemNewAuth() {
        return temporaryItemNewAuth;
    }

    public void setTemporaryItemNewAuth(int temporaryItemNewAuth) {
        this.temporaryItemNewAuth = temporaryItemNewAuth;
    }

    /**
     * Reads checkbillAuth; the capital B exists only in this method name and in setCheckBillAuth,
     * not in the field.
     */
    public int getCheckBillAuth() {
        return checkbillAuth;
    }

    public void setCheckBillAuth(int checkbillAuth) {
        this.checkbillAuth = checkbillAuth;
    }

    public int getBackCheckBillAuth() {
        return backcheckbillAuth;
    }

    public void setBackCheckBillAuth(int backcheckbillAuth) {
        this.backcheckbillAuth = backcheckbillAuth;
    }

    public int getPresentItemAuth() {
        return presentItemAuth;
    }

    public void setPresentItemAuth(int presentItemAuth) {
        this.presentItemAuth = presentItemAuth;
    }

    public int getAddPresentItemAuth() {
        return addPresentItemAuth;
    }

    public void setAddPresentItemAuth(int addPresentItemAuth) {
        this.addPresentItemAuth = addPresentItemAuth;
    }

    public int getEditItemPkgBillAuth() {
        return editItemPkgBillAuth;
    }

    public void setEditItemPkgBillAuth(int editItemPkgBillAuth) {
        this.editItemPkgBillAuth = editItemPkgBillAuth;
    }

    public int getCleanAuth() {
        return cleanAuth;
    }

    public void setCleanAuth(int cleanAuth) {
        this.cleanAuth = cleanAuth;
    }

    public int getHastenAuth() {
        return hastenAuth;
    }

    public void setHastenAuth(int hastenAuth) {
        this.hastenAuth = hastenAuth;
    }

    public int getAddExitBillAuth() {
        return addExitBillAuth;
    }

    public void setAddExitBillAuth(int addExitBillAuth) {
        this.addExitBillAuth = addExitBillAuth;
    }

    public int getUpdateBillAuth() {
        return updateBillAuth;
    }

    public void setUpdateBillAuth(int updateBillAuth) {
        this.updateBillAuth = updateBillAuth;
    }

    public int getTranItemAuth() {
        return tranItemAuth;
    }

    public void setTranItemAuth(int tranItemAuth) {
        this.tranItemAuth = tranItemAuth;
    }

    public int getServingAuth() {
        return servingAuth;
    }

    public void setServingAuth(int servingAuth) {
        this.servingAuth = servingAuth;
    }

    public int getCallUpAuth() {
        return callUpAuth;
    }

    public void setCallUpAuth(int callUpAuth) {
        this.callUpAuth = callUpAuth;
    }

    public int getPrintBillAuth() {
        return printBillAuth;
    }

    public void setPrintBillAuth(int printBillAuth) {
        this.printBillAuth = printBillAuth;
    }

    public int getModifyPointAuth() {
        return modifyPointAuth;
    }

    public void setModifyPointAuth(int modifyPointAuth) {
        this.modifyPointAuth = modifyPointAuth;
    }

    public int getCloseBillAuth() {
        return closeBillAuth;
    }

    public void setCloseBillAuth(int closeBillAuth) {
        this.closeBillAuth = closeBillAuth;
    }

    public int getItemMoreEatAuth() {
        return itemMoreEatAuth;
    }

    public void setItemMoreEatAuth(int itemMoreEatAuth) {
        this.itemMoreEatAuth = itemMoreEatAuth;
    }

    public int getIsConfirmWeighAuth() {
        return isConfirmWeighAuth;
    }

    public void setIsConfirmWeighAuth(int isConfirmWeighAuth) {
        this.isConfirmWeighAuth = isConfirmWeighAuth;
    }

    public int getBatchOperationAuth() {
        return batchOperationAuth;
    }

    public void setBatchOperationAuth(int batchOperationAuth) {
        this.batchOperationAuth = batchOperationAuth;
    }

    public int getInformKitchenAuth() {
        return informKitchenAuth;
    }

    public void setInformKitchenAuth(int informKitchenAuth) {
        this.informKitchenAuth = informKitchenAuth;
    }

    public int getCheckViewBillAuth() {
        return checkViewBillAuth;
    }

    public void setCheckViewBillAuth(int checkViewBillAuth) {
        this.checkViewBillAuth = checkViewBillAuth;
    }

    public int getMergeBillAuth() {
        return mergeBillAuth;
    }

    public void setMergeBillAuth(int mergeBillAuth) {
        this.mergeBillAuth = mergeBillAuth;
    }

    public int getItemLimitAuth() {
        return itemLimitAuth;
    }

    public void setItemLimitAuth(int itemLimitAuth) {
        this.itemLimitAuth = itemLimitAuth;
    }

    public int getItemSelloutAuth() {
        return itemSelloutAuth;
    }

    public void setItemSelloutAuth(int itemSelloutAuth) {
        this.itemSelloutAuth = itemSelloutAuth;
    }

    public int getTeamBillAuth() {
        return teamBillAuth;
    }

    public void setTeamBillAuth(int teamBillAuth) {
        this.teamBillAuth = teamBillAuth;
    }

    public int getTeamFormAuth() {
        return teamFormAuth;
    }

    public void setTeamFormAuth(int teamFormAuth) {
        this.teamFormAuth = teamFormAuth;
    }

    public int getTeamAddBillAuth() {
        return teamAddBillAuth;
    }

    public void setTeamAddBillAuth(int teamAddBillAuth) {
        this.teamAddBillAuth = teamAddBillAuth;
    }

    public int getModifyItemMethodAuth() {
        return modifyItemMethodAuth;
    }

    public void setModifyItemMethodAuth(int modifyItemMethodAuth) {
        this.modifyItemMethodAuth = modifyItemMethodAuth;
    }

    /**
     * The name ends in Enable rather than Auth, yet it is stored and returned exactly like the
     * Auth flags, as a plain int defaulting to 0.
     */
    public int getModifyItemMethodsEnable() {
        return modifyItemMethodsEnable;
    }

    public void setModifyItemMethodsEnable(int modifyItemMethodsEnable) {
        this.modifyItemMethodsEnable = modifyItemMethodsEnable;
    }

    public int getRenewalOrderAuth() {
        return renewalOrderAuth;
    }

    public void setRenewalOrderAuth(int renewalOrderAuth) {
        this.renewalOrderAuth = renewalOrderAuth;
    }

    public int getEditItemPkgPartBillAuth() {
        return editItemPkgPartBillAuth;
    }

    public void setEditItemPkgPartBillAuth(int editItemPkgPartBillAuth) {
        this.editItemPkgPartBillAuth = editItemPkgPartBillAuth;
    }

    public int getPointCallUpAuth() {
        return pointCallUpAuth;
    }

    public void setPointCallUpAuth(int pointCallUpAuth) {
        this.pointCallUpAuth = pointCallUpAuth;
    }

    public int getItemCallUpAuth() {
        return itemCallUpAuth;
    }

    public void setItemCallUpAuth(int itemCallUpAuth) {
        this.itemCallUpAuth = itemCallUpAuth;
    }

    public int getSmallClassCallUpAuth() {
        return smallClassCallUpAuth;
    }

    public void setSmallClassCallUpAuth(int smallClassCallUpAuth) {
        this.smallClassCallUpAuth = smallClassCallUpAuth;
    }

    public int getBigClassCallUpAuth() {
        return bigClassCallUpAuth;
    }

    public void setBigClassCallUpAuth(int bigClassCallUpAuth) {
        this.bigClassCallUpAuth = bigClassCallUpAuth;
    }

    public int getPointHastenAuth() {
        return pointHastenAuth;
    }

    public void setPointHastenAuth(int pointHastenAuth) {
        this.pointHastenAuth = pointHastenAuth;
    }

    public int getMakeUpPkgAuth() {
        return makeUpPkgAuth;
    }

    public void setMakeUpPkgAuth(int makeUpPkgAuth) {
        this.makeUpPkgAuth = makeUpPkgAuth;
    }

    /**
     * invalidBillAuth is not tied to closeBillAuth or any other bill flag here; each is read from
     * its own field.
     */
    public int getInvalidBillAuth() {
        return invalidBillAuth;
    }

    public void setInvalidBillAuth(int invalidBillAuth) {
        this.invalidBillAuth = invalidBillAuth;
    }

    /**
     * regDepositAuth and confiscateDepositAuth are separate flags; setting one through its setter
     * never changes the other.
     */
    public int getRegDepositAuth() {
        return regDepositAuth;
    }

    public void setRegDepositAuth(int regDepositAuth) {
        this.regDepositAuth = regDepositAuth;
    }

    public int getChangePwdAuth() {
        return changePwdAuth;
    }

    public void setChangePwdAuth(int changePwdAuth) {
        this.changePwdAuth = changePwdAuth;
    }

    public int getReserveBillAuth() {
        return reserveBillAuth;
    }

    public void setReserveBillAuth(int reserveBillAuth) {
        this.reserveBillAuth = reserveBillAuth;
    }

    public int getConfiscateDepositAuth() {
        return confiscateDepositAuth;
    }

    public void setConfiscateDepositAuth(int confiscateDepositAuth) {
        this.confiscateDepositAuth = confiscateDepositAuth;
    }

    public int getJuHeAuth() {
        return juHeAuth;
    }

    public void setJuHeAuth(int juHeAuth) {
        this.juHeAuth = juHeAuth;
    }
}
