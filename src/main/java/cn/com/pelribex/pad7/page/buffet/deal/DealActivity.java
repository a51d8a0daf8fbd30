/*
 * Runs the set-meal deal screen. It reads the launch intent and settings, configures a
 * DealPresenter and asks it to load the deal. When the presenter delivers the list, it places an
 * items fragment and an order fragment in their containers. The activity sits between fragments
 * and presenter: fragment requests reach it through its holder methods and go on to the presenter,
 * and presenter results are passed back to the fragments. A search fragment is shown in an overlay
 * container and removed by Back or onSearchBack. Picking an item opens a light or dark item
 * dialog, chosen by the dark-mode setting.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import java.util.List;

public class DealActivity extends BaseActivity<DealPresenter> implements IDealView, IDealItemHolder, IDealOrderHolder, IDealSearchHolder {
    /**
     * Intent extra keys read in onSubCreate and in the getters below; exitWithSuccess also writes
     * KEY_ITEM_ID into the result intent.
     */
    public static final String EXTRA_POINT_DATA = "point_data", EXTRA_VIP_NUMBER = "vip_number",
            EXTRA_MODIFY_DEAL = "extra_modify_deal", KEY_SELF_FREE = "key_self_free", KEY_ITEM_ID = "key_item_id",
            EXTRA_JU_HE_ORDER = "ju_he_order", EXTRA_DEAL_DATA = "extra_deal_data", IS_SUPPORT_ASSIST = "is_support_assist";
    /**
     * Read from settings once in onSubCreate, then passed to the presenter and to every items or
     * search fragment created later.
     */
    protected boolean isAllowSell;
    /**
     * Replaced by a new instance on every showDealList; methods that use it assume a deal list has
     * already been shown.
     */
    private DealItemsFragment itemFragment;
    /**
     * Created once by initOrder; later deal lists only reload it. Many presenter callbacks below
     * call it without a null check, so they rely on showDealList having run first.
     */
    protected DealOrderFragment orderFragment;
    /**
     * Null until the first search; after onSearchBack the old reference is kept, so callers also
     * check isVisible.
     */
    private DealSearchFragment searchFragment;
    ViewGroup groupSearch;
    ImageView imgParent;
    RelativeLayout groupItemContainer;
    RelativeLayout groupOrderContainer;
    /**
     * -1 when the intent has no KEY_ITEM_ID. Then neither onSubCreate nor reloadDeal loads a deal,
     * and exitWithSuccess returns -1.
     */
    private long itemId;
    /**
     * Fixed for the activity's lifetime: taken from the intent or from settings once in
     * onSubCreate.
     */
    private boolean isJuHeOrder, isUseDarkMode, isBackgroundEnable, isSupportAssist;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_deal;
    }

    @Override
    protected DealPresenter createPresenter() {
        return new DealPresenter();
    }

    @Override
    protected boolean isApplyRotate() {
        return true;
    }

    @Override
    public boolean isSystemPlan() {
        return super.isSystemPlan();
    }

    @Override
    protected void onSubCreate() {
        itemId = getIntent().getLongExtra(KEY_ITEM_ID, -1);
        isSupportAssist = getIntent().getBooleanExtra(IS_SUPPORT_ASSIST, false);
        isUseDarkMode = SettingPreference.isUseDarkModel();
        isBackgroundEnable = SettingPreference.isOrderBgImageEnable();
        isJuHeOrder = getIntent().getBooleanExtra(EXTRA_JU_HE_ORDER, false);
        isAllowSell = SettingPreference.isAllowSellInPkg();

        // Every presenter setter except setShowAssist runs before loadDeal is started.
        presenter.setPromoteId(getPromoteId());
        presenter.setBuffetPoint(getPoint());
        // VIP pricing applies when a non-empty VIP number was passed; a missing extra gives null,
        // which TextUtils.isEmpty treats as empty.
        presenter.setIsVipPrice(!TextUtils.isEmpty(getVipNumber()));
        presenter.setModifyDeal(isModifyDeal());
        presenter.setJuHeOrder(isJuHeOrder);
        presenter.setAllowSell(isAllowSell);
        // Page rows and columns come from Constants for the current plan type; reloadDeal repeats
        // this exact call.
        if (itemId != -1) presenter.loadDeal(isSupportAssist, itemId, Constants.getDealPageRow(isSystemPlan()), Constants.getDealPageCol(isSystemPlan()), isSystemPlan());
        presenter.setShowAssist(isSupportAssist());
        // Skipped when the background setting is off, so the containers keep their own
        // backgrounds.
        if (isBackgroundEnable) presenter.loadBackgroundImage();
    }

    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    private String getVipNumber() {
        return getIntent().getStringExtra(EXTRA_VIP_NUMBER);
    }

    private long getPromoteId() {
        return getIntent().getLongExtra(KEY_SELF_FREE, 0);
    }

    private boolean isModifyDeal() {
        return getIntent().getBooleanExtra(EXTRA_MODIFY_DEAL, false);
    }

    @Override
    public boolean isVipPrice() {
        // Recomputed from the intent on each call, so it matches the flag given to the presenter
        // in onSubCreate.
        return !TextUtils.isEmpty(getVipNumber());
    }

    @Override
    public boolean isSupportAssist() {
        return isSupportAssist;
    }

    @Override
    public void reloadDeal() {
        if (itemId != -1) presenter.loadDeal(isSupportAssist, itemId, Constants.getDealPageRow(isSystemPlan()), Constants.getDealPageCol(isSystemPlan()), isSystemPlan());
    }

    @Override
    public void loadDealFailed(String error) {
        showMessageLong(error);
    }

    @Override
    public void loadDealSuccess() {

    }

    @Override
    public void showDealList(DealViewBean bean) {
        // Each delivered list builds a fresh items fragment, which replaces any earlier one in its
        // container. The order fragment is created only the first time and reloaded afterwards.
        initGroupItems();
        initOrder();
    }

    protected void initGroupItems() {
        itemFragment = new DealItemsFragment();
        itemFragment.setUseDarkMode(isUseDarkMode);
        itemFragment.setAllowSell(isAllowSell);
        itemFragment.setContainBackgroundImage(isBackgroundEnable);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_item_container, itemFragment, "DealItemsFragment")
                .commit();
    }

    protected void initOrder() {
        // Only the first call creates and attaches the order fragment; later calls ask the
        // existing one to reload.
        if (orderFragment == null) {
            orderFragment = new DealOrderFragment();
            orderFragment.setUseDarkMode(isUseDarkMode);
            orderFragment.setContainBackgroundImage(isBackgroundEnable);
            orderFragment.setJuHeOrder(isJuHeOrder);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.group_order_container, orderFragment, "DealOrderFragment")
                    .commit();
        } else orderFragment.reload();
    }

    /**
     * Prices, counts and add-to-order results from the presenter go straight to the order
     * fragment.
     */
    @Override
    public void setAddPrice(double addPrice) {
        orderFragment.setAddPrice(addPrice);
    }

    @Override
    public void setTotalPrice(double totalPrice) {
        orderFragment.setTotalPrice(totalPrice);
    }

    @Override
    public double getDealCount() {
        return presenter.getDealCount();
    }

    @Override
    public void setDealCount(double count) {
        orderFragment.setDealCount(count);
    }

    @Override
    public void addToOrderFailed(String reason) {
        orderFragment.addToOrderFailed(reason);
    }

    @Override
    public void addToOrderSuccess() {
        orderFragment.addToOrderSuccess();
    }

    @Override
    public void groupNotEnough(String reason) {
        orderFragment.groupNotEnough(reason);
    }

    @Override
    public void warningEdit(String message) {
        showMessageShort(message);
    }

    /**
     * Passes one check change to the items list, the order list and, only when it is on screen,
     * the search list; only the order fragment receives add.
     */
    @Override
    public void onItemCheckChanged(SetmealItemExtend item, boolean add) {
        itemFragment.onItemCheckChanged(item);
        orderFragment.onItemCheckChanged(item, add);
        if (searchFragment != null && searchFragment.isVisible()) searchFragment.onItemCheckChanged(item);
    }

    /**
     * This overload has no item; it refreshes the items and order fragments but not the search
     * list.
     */
    @Override
    public void onItemCheckChanged() {
        itemFragment.notifyItemChanged();
        orderFragment.onItemCheckChanged();
    }

    @Override
    public DealPresenter getPresenter() {
        return presenter;
    }

    @Override
    public DealViewBean getDealViewBean() {
        return presenter.getDealViewBean();
    }

    public MemoryOrderItem getDealMemoryItem() {
        return presenter.getDealMemoryItem();
    }

    @Override
    public void editItem(long groupId, long itemId) {
        // Ignored unless the order fragment exists and is visible.
        if (orderFragment != null && orderFragment.isVisible()) orderFragment.editItem(groupId, itemId);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void exitWithSuccess() {
        // The result intent carries the deal's item id back to the launching screen before the
        // activity finishes.
        Intent intent = new Intent();
        intent.putExtra(KEY_ITEM_ID, itemId);
        setResult(RESULT_OK, intent);
        exit();
    }

    @Override
    public void search() {
        // Each search creates a new fragment that replaces any earlier one in the overlay
        // container, and the container is then made visible.
        searchFragment = new DealSearchFragment();
        searchFragment.setUseDarkMode(isUseDarkMode);
        searchFragment.setAllowSell(isAllowSell);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_search, searchFragment, "DealSearchFragment")
                .commit();
        groupSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendSearchItems(List<Object> items, int sizeCount) {
        if (searchFragment != null && searchFragment.isVisible()) searchFragment.onItemsChanged(items, sizeCount);
    }

    @Override
    public void updateGroupItemCount() {
        itemFragment.notifyGroupItemCountChanged();
    }

    @Override
    public void loadBackgroundImage(String url) {
        // The signature built from the stored background MD5 makes Glide treat a changed MD5 as a
        // different cached image, so a new background at the same URL is loaded again.
        AppGlide.with(this).load(url).centerCrop().signature(new GlideStringKey(SettingPreference.getOrderBgImageMd5())).into(imgParent);
        changeBackgroundImage();
    }

    private void changeBackgroundImage() {
        groupItemContainer.setBackgroundResource(R.color.transparent);
        groupOrderContainer.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onSearchBack() {
        // Assumes search has been opened. The fragment is removed and the overlay hidden, while
        // searchFragment still holds the old instance.
        getSupportFragmentManager().beginTransaction().remove(searchFragment).commit();
        groupSearch.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A visible search fragment gets Back first; if it does not consume it, the search overlay
        // closes. With no visible search, Back goes to the base class.
        if (searchFragment != null && searchFragment.isVisible()) {
            if (!searchFragment.onBackPressed()) onSearchBack();
        } else super.onBackPressed();
    }

    /**
     * 选择规格
     *
     * @param item
     */
    @Override
    public void showItemSize(View view, SetmealItemExtend item, double count) {
        showSizeDialog(view, item, count);
    }

    protected void showSizeDialog(View view, SetmealItemExtend item, double count) {
        // The dark-mode setting read in onSubCreate picks the dialog style; both dialogs get the
        // same settings and callbacks.
        if (isUseDarkMode) showDarkDialog(view, item, count);
        else showLightDialog(view, item, count);
    }

    private void showLightDialog(View view, SetmealItemExtend item, double count) {
        // An item that already has a count is updated on confirm rather than added again; the
        // count is checked before the dialog opens.
        boolean isMinus = item.getCount() > 0;
        // Prices are always hidden, and images are hidden on the system plan. changeCountTag is on
        // only when the protocol is beyond 27, assist is supported and the item's assist unit has
        // a name.
        new ItemDialog().contract()
                .setItemId(item.getSetMealItem().getItemId()).setSizeId(item.getSetMealItem().getItemSizeId()).setStartNumber(presenter.getItemStartNumber(item, count)).setAssistUnitBean(item.getAssistUnitBean())
                .setHidePrice(true).setHideImage(isSystemPlan()).methodTag()
                .changeCountTag(ProtocalVersion.isBeyond27() && isSupportAssist && item.getAssistUnitBean().getAssistUnitName() != null).serveTag(true).setServeWayId(item.getSetMealItem().getItemBean().getServeWayId())
                .setMethodGroup(SettingPreference.isApplyMethodGroup()).setPubMethodList(item.getSelectedPubMethodList()).setSpecialMethodList(item.getSelectedMethodList()).setTempMethodBean(item.getTempMethodBean())
                .setSetmealItemExtend(item)
                .setSetMealGroup(presenter.findGroupName(item.getSetMealItem().getPkgClassId()))
                .setSubGroupOrderCount(presenter.getGroupCheckNumber(item.getSetMealItem().getPkgClassId(), item))
                .setOnNumberListener(new ItemDialog.OnNumberListener() {
                    @Override
                    public double increase(double currNumber) {
                        // Each step up raises the item's assist quantity by one, for example 2 to
                        // 3, before the presenter returns the next number.
                        item.getAssistUnitBean().setAssistUnitQty(item.getAssistUnitBean().getAssistUnitQty() + 1);
                        return presenter.preIncreaseItem(item, currNumber);
                    }

                    @Override
                    public double decrease(double currNumber) {
                        // Each step down lowers the assist quantity by one but never below 1: 3
                        // becomes 2, while 1 or 0.5 becomes 1.
                        item.getAssistUnitBean().setAssistUnitQty(item.getAssistUnitBean().getAssistUnitQty() <= 1.00 ? 1.00 : item.getAssistUnitBean().getAssistUnitQty() - 1);
                        return presenter.preDecreaseItem(item, currNumber);
                    }
                })
                .setOnConfirmListener(bean -> {
                    // checkItemConfirm runs before the confirm result is read; when that result is
                    // false, the order is left unchanged.
                    presenter.checkItemConfirm(item, bean);
                    if (bean.getConfirmResult()) {
                        if (isMinus) presenter.updateSubItem(item);
                        else addItemToOrder(item, bean.getNumber(), bean.getAssistUnitBean().getAssistUnitQty());
                    }
                }).show(getSupportFragmentManager(), "ItemDialog");
    }

    private void showDarkDialog(View view, SetmealItemExtend item, double count) {
        // Same flow as the light dialog, but it shows the temporary method and uses the tag
        // ItemDarkDialog.
        boolean isMinus = item.getCount() > 0;
        new ItemDarkDialog().contract()
                .setItemId(item.getSetMealItem().getItemId()).setSizeId(item.getSetMealItem().getItemSizeId()).setStartNumber(presenter.getItemStartNumber(item, count)).setAssistUnitBean(item.getAssistUnitBean())
                .setHidePrice(true).setHideImage(isSystemPlan()).methodTag()
                .changeCountTag(ProtocalVersion.isBeyond27() && isSupportAssist && item.getAssistUnitBean().getAssistUnitName() != null).serveTag(true).setServeWayId(item.getSetMealItem().getItemBean().getServeWayId())
                .setMethodGroup(SettingPreference.isApplyMethodGroup()).setPubMethodList(item.getSelectedPubMethodList()).setSpecialMethodList(item.getSelectedMethodList()).setTempMethodBean(item.getTempMethodBean())
                .setSetmealItemExtend(item).setShowTempMethod(true)
                .setSetMealGroup(presenter.findGroupName(item.getSetMealItem().getPkgClassId()))
                .setSubGroupOrderCount(presenter.getGroupCheckNumber(item.getSetMealItem().getPkgClassId(), item))
                .setOnNumberListener(new ItemDarkDialog.OnNumberListener() {
                    @Override
                    public double increase(double currNumber) {
                        item.getAssistUnitBean().setAssistUnitQty(item.getAssistUnitBean().getAssistUnitQty() + 1);
                        return presenter.preIncreaseItem(item, currNumber);
                    }

                    @Override
                    public double decrease(double currNumber) {
                        item.getAssistUnitBean().setAssistUnitQty(item.getAssistUnitBean().getAssistUnitQty() <= 1.00 ? 1.00 : item.getAssistUnitBean().getAssistUnitQty() - 1);
                        return presenter.preDecreaseItem(item, currNumber);
                    }
                })
                .setOnConfirmListener(bean -> {
                    presenter.checkItemConfirm(item, bean);
                    if (bean.getConfirmResult()) {
                        if (isMinus) presenter.updateSubItem(item);
                        else addItemToOrder(item, bean.getNumber(), bean.getAssistUnitBean().getAssistUnitQty());
                    }
                }).show(getSupportFragmentManager(), "ItemDarkDialog");
    }

    @Override
    public void addItemToOrder(SetmealItemExtend item, double count, double assistUnitCount) {
        // The confirm listeners call this with the dialog's number and assist quantity for items
        // that had no count yet.
        presenter.increaseSubItem(item, count, assistUnitCount);

    }

    @Override
    public void minusItemFromOrder(SetmealItemExtend item) {
        presenter.decreaseSubItem(item);
    }

}
