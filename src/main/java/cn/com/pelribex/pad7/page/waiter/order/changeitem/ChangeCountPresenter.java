/*
 * Builds the split-off item for the change-count dialog. splitChangeItem deep-copies the item and
 * its order bean, including package sub-items, through copyView. It then overwrites both the
 * numeric quantities and their display strings with the counts the user chose. The source item is
 * only read, never changed.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeCountPresenter extends BasePresenter {

    /**
     * Copies field by field into new ChangeItem, QueryOrderItems and package objects, so edits to
     * the copy do not reach the source. parentId is not copied and keeps its default 0.
     */
    private ChangeItem copyView(ChangeItem item) {
        ChangeItem changeItem = new ChangeItem();
        changeItem.setName(item.getName());
        changeItem.setNumber(item.getNumber());
        changeItem.setSwitched(item.isSwitched());
        changeItem.setAssistShow(item.getAssistShow());
        changeItem.setItemUnit(item.getItemUnit());

        QueryOrderItems bean = new QueryOrderItems();
        bean.setAddDuration(item.getBean().getAddDuration());
        bean.setAuxiliaryUnitId(item.getBean().getAuxiliaryUnitId());
        bean.setAuxiliaryUnitName(item.getBean().getAuxiliaryUnitName());
        bean.setAuxiliaryUnitQty(item.getBean().getAuxiliaryUnitQty());
        bean.setDiscFlg(item.getBean().getDiscFlg());
        bean.setItemCode(item.getBean().getItemCode());
        bean.setItemId(item.getBean().getItemId());
        bean.setItemName(item.getBean().getItemName());
        bean.setItemSizeId(item.getBean().getItemSizeId());
        bean.setItemSizeName(item.getBean().getItemSizeName());
        bean.setItemUnit(item.getBean().getItemUnit());
        bean.setLastQty(item.getBean().getLastQty());
        bean.setLastReminderDuration(item.getBean().getLastReminderDuration());
        bean.setMethodText(item.getBean().getMethodText());
        bean.setPresent(item.getBean().isPresent());
        bean.setScId(item.getBean().getScId());
        bean.setServeWayId(item.getBean().getServeWayId());
        bean.setServingType(item.getBean().getServingType());
        bean.setReminderNumber(item.getBean().getReminderNumber());

        // With null or empty pkgs, the copy's pkgs is never set; otherwise each package is rebuilt
        // as a new object in the same order.
        if (item.getBean().getPkgs() != null && item.getBean().getPkgs().size() > 0) {
            List<QueryOrderItems.QueryOrderPkg> pkgs = new ArrayList<>();
            for (QueryOrderItems.QueryOrderPkg qtPkg : item.getBean().getPkgs()) {
                QueryOrderItems.QueryOrderPkg p = new QueryOrderItems.QueryOrderPkg();
                p.setAddDuration(qtPkg.getAddDuration());
                p.setAuxiliaryUnitId(qtPkg.getAuxiliaryUnitId());
                p.setAuxiliaryUnitName(qtPkg.getAuxiliaryUnitName());
                p.setAuxiliaryUnitQty(qtPkg.getAuxiliaryUnitQty());
                p.setDiscFlg(qtPkg.getDiscFlg());
                p.setItemCode(qtPkg.getItemCode());
                p.setItemId(qtPkg.getItemId());
                p.setItemName(qtPkg.getItemName());
                p.setItemSizeId(qtPkg.getItemSizeId());
                p.setItemSizeName(qtPkg.getItemSizeName());
                p.setLastQty(qtPkg.getLastQty());
                p.setLastReminderDuration(qtPkg.getLastReminderDuration());
                p.setScId(qtPkg.getScId());
                p.setServeWayId(qtPkg.getServeWayId());
                p.setServingType(qtPkg.getServingType());
                pkgs.add(p);
            }
            bean.setPkgs(pkgs);
        }

        changeItem.setBean(bean);
        changeItem.setClassId(item.getClassId());

        return changeItem;
    }


    /**
     * Example: mainCount 2 and assistCount 0 give number as formatNumber(2), lastQty 2, an empty
     * assistShow and auxiliary quantity 0. The text and numeric forms are both set, so they match
     * in the copy.
     */
    public ChangeItem splitChangeItem(ChangeItem orderItem, double mainCount, double assistCount, String name) {

        ChangeItem changeItem = copyView(orderItem);
        changeItem.setNumber(getNewMainShowNumber(mainCount));
        changeItem.getBean().setLastQty(mainCount);

        changeItem.setAssistShow(getNewAssistShowNumber(assistCount, name));
        changeItem.getBean().setAuxiliaryUnitQty(assistCount);

        return changeItem;
    }

    private String getNewMainShowNumber(double number) {

        return FormatUtil.formatNumber(number);
    }

    //辅助数量为0时不显示，否则显示数量加辅助单位
    private String getNewAssistShowNumber(double assist, String name) {
        // Any non-zero count is formatted and followed directly by the unit name, with no
        // separator.
        return assist == 0 ? "" : FormatUtil.pointCountInfo(Double.valueOf(assist)) + name;
    }
}
