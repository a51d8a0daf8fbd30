/*
 * Base for the buffet ordering pages that show item classes and items. It sets up the horizontal
 * class strip, the member login area, the background and the JuHe ticket entry, and hands most
 * ordering queries and changes to its presenter. The holder bound in onBindFragmentHolder has to
 * be an IItemsHolder before onInitView runs, because setup reads the member number from it. Member
 * login, logout and ticket verification also report back to that holder. Subclasses own the item
 * list through the abstract add, minus, refresh and lookup methods, and getItemViewBean is how the
 * ticket editor maps a JuHe line back to a menu item.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeAddItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.deal.DealJuHeInstance;
import cn.com.pelribex.pad7.page.buffet.main.IItemsHolder;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.IDarkItemHolder;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchProvider;
import cn.com.pelribex.pad7.page.buffet.main.vip.VipDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.waiter.pay.JuHeTicketFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import java.util.List;

public abstract class BaseItemFragment<T extends ItemsPresenter> extends BaseFragment<T>
        implements IItemsView {

    /**
     * Argument key for the BuffetPoint parcelable that getPoint reads back, so whoever creates the
     * fragment must store the point under this key.
     */
    protected static final String ARG_POINT_DATA = "point_data";

    public RecyclerView rvClasses;

    public PageIndicator pageIndicator;

    public RelativeLayout rl_vip;

    public ImageView imgVip;


    public TextView tv_vip;

    public ImageView imgParent;
    public ConstraintLayout groupActionBar;

    public ImageView ivTicket;

    Button btnTestClear;

    Button btnTestRestore;

    /**
     * Created on the first showItemClasses call and reused afterwards; it stays null until then,
     * which onPageChanged checks before using it.
     */
    protected ItemsClassAdapter classAdapter;
    /**
     * Assigned only when the bound holder implements IItemsHolder; it supplies the member number
     * and receives order change and reload requests.
     */
    protected IItemsHolder holder;
    protected IDarkItemHolder darkHolder;

    /**
     * Promotion id set through setPromoteId; this class only stores it.
     */
    protected long promoteId;

    private static final String TAG_VIP_DIALOG = "vip_dialog";

    public BaseItemFragment() {
    }

    public abstract void addItemToOrder(ItemViewBean bean, double newCount, double addCount);

    protected abstract void selectItemClass(int position, ItemClassViewBean bean);

    public abstract void minusItemFromOrder(ItemViewBean bean, double newCount);

    protected abstract void showSetMeal(ItemViewBean bean);

    public abstract void notifyItemChanged(ItemViewBean itemBean);

    public abstract void notifyItemRefresh();

    protected abstract void refreshClassCount();

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {
        // Any other holder type leaves the field null, and the unguarded holder calls in
        // onInitView and the dialogs depend on it being set.
        if (holder instanceof IItemsHolder) {
            this.holder = (IItemsHolder) holder;
        }
    }

    public void setPromoteId(long pid) {
        promoteId = pid;
    }

    public void setDarkHolder(IDarkItemHolder darkHolder) {
        this.darkHolder = darkHolder;
    }

    @Override
    protected void onInitView() {
        // The presenter gets the point first, so later reads such as getBuffetPoint in the ticket
        // flow see the same point as this fragment.
        presenter.setBuffetPoint(getPoint());
        rvClasses.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        btnTestClear.setVisibility(View.GONE);
        btnTestRestore.setVisibility(View.GONE);
        // Member entry visibility: protocols not beyond 8 hide it, and protocols beyond 8 but not
        // beyond 26 always show it. Beyond 26, page type 2 shows it only with member query
        // permission, and any other type shows it unless the pad setting hides member login. For
        // example, beyond 26 with type 1 and the setting off, it is visible.
        if (ProtocalVersion.isBeyond8()) {
            if (ProtocalVersion.isBeyond26()) {
                if (SettingPreference.getBuffetPageType() == 2) {
                    rl_vip.setVisibility(SettingPreference.isHaveMemberQueryAuth() ? View.VISIBLE : View.GONE);
                } else {
                    rl_vip.setVisibility(SettingPreference.isPadNotShowMemberLogin() ? View.GONE : View.VISIBLE);
                }
            } else {
                rl_vip.setVisibility(View.VISIBLE);
            }
        } else {
            rl_vip.setVisibility(View.GONE);
        }
        // The selected state marks a logged-in member, so a non-empty number already held by the
        // holder shows as logged in.
        rl_vip.setSelected(!TextUtils.isEmpty(holder.getVipNumber()));
        rl_vip.setOnClickListener((view) -> {
            VipDialog dialog = VipDialog.newInstance(getPointId(), getBsId(), holder.getVipNumber());
            dialog.show(getFragmentManager(), TAG_VIP_DIALOG);
            // On login the label and both the presenter's and the holder's member numbers are
            // updated before notifyOrderChanged, so order views recompute with the new member.
            dialog.setVipSuccess((viplevel, vipNumber, vipName) -> {
                rl_vip.setSelected(true);
                tv_vip.setText(vipName);
                onVipChanged(vipNumber);
                holder.updateVipNumber(vipNumber);
                holder.notifyOrderChanged();
            });
            dialog.setLogOutListener(new VipDialog.LogOutListener() {
                @Override
                public void onLogOut() {
                    rl_vip.setSelected(false);
                    // Logout puts back the default label and clears the number with null in both
                    // presenter and holder before notifying.
                    tv_vip.setText("会员登录");
                    onVipChanged(null);
                    holder.updateVipNumber(null);
                    holder.notifyOrderChanged();
                }
            });

        });

        // With background images enabled the presenter fetches the image and calls back
        // loadBackgroundImage; otherwise the subclass applies its colour.
        if (SettingPreference.isOrderBgImageEnable()) {
            initBgImage();
        } else {
            notifyBackgroundColor();
        }
        // The ticket icon appears only when the presenter reports JuHe adding enabled, and
        // isSingleClick drops rapid repeat taps so one tap opens one ticket dialog.
        ivTicket.setVisibility(!presenter.isJuHeAddEnable() ? View.GONE : View.VISIBLE);
        ivTicket.setOnClickListener(view -> {
            if (ClickUtil.isSingleClick())
                startUseJuHeTicket();
        });
    }

    // Handlers for the hidden test buttons
    private void testClearClick(View view) {
        presenter.testClearUpdate();
    }

    private void testClearRestoreClick(View view) {
        presenter.testClearRestoreUpdate();
    }

    /**
     * Read from the arguments on every call and may be null; getPointId and getBsId turn a null
     * point into -1.
     */
    protected BuffetPoint getPoint() {
        return getArguments().getParcelable(ARG_POINT_DATA);
    }

    protected long getPointId() {
        return getPoint() == null ? -1 : getPoint().getPointId();
    }

    protected long getBsId() {
        return getPoint() == null ? -1 : getPoint().getBsId();
    }

    private void initBgImage() {
        presenter.loadBackgroundImage();
    }

    @Override
    public void showItemClasses(List<ItemClassViewBean> itemClassBeanList) {
        // The first call builds the adapter, styles it white when a background image is shown and
        // routes class taps to selectItemClass. Later calls only swap the list and redraw
        // everything.
        if (classAdapter == null) {
            classAdapter = new ItemsClassAdapter();
            classAdapter.setList(itemClassBeanList);
            classAdapter.setWhite(SettingPreference.isOrderBgImageEnable());
            classAdapter.setOnClickClassListener(
                    this::selectItemClass);
            rvClasses.setAdapter(classAdapter);
        } else {
            classAdapter.setList(itemClassBeanList);
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives the original price only for items with a non-zero promotion id and 0 otherwise; a null
     * bean counts as promotion id 0, so the price is never read.
     */
    protected double getItemOriginPrice(ItemViewBean itemViewBean) {
        return getItemPromoteId(itemViewBean) != 0 ? itemViewBean.getItemPrice().getOriginPrice() : 0;
    }

    private long getItemPromoteId(ItemViewBean itemViewBean) {
        return itemViewBean != null ? itemViewBean.getPromoteId() : 0;
    }

    public void onReceiveServerOrder(List<ReadOrderItem> orderItems) {
        presenter.handleServerOrder(orderItems);
    }

    public void setWaiterBillResponse(QueryOrderAllResponse response) {
        presenter.setWaiterBillResponse(response);
    }

    /**
     * Returns whatever addNormalItem on the presenter yields for a full or half portion;
     * getReducibleCount does the same with minusNormalItem.
     */
    public double getAddableCount(ItemViewBean itemViewBean, boolean isHalf) {
        return presenter.addNormalItem(itemViewBean, isHalf);
    }

    public double getReducibleCount(ItemViewBean itemViewBean) {

        return presenter.minusNormalItem(itemViewBean);
    }

    protected abstract ItemViewBean getItemViewBean(long itemId);

    @Override
    public void setItemChanged(ItemViewBean itemBean) {
        // Keyed by the activity's class name so the search provider can tell which screen changed
        // the item.
        SearchProvider.getInstance().setItemChanged(getActivity().getClass().getName(), itemBean.getBean());
    }

    public double getAddStartNumber(ItemViewBean itemViewBean, boolean isHalf) {
        return presenter.getAddStartNumber(itemViewBean, isHalf);
    }

    public void checkConfirmData(ItemViewBean itemViewBean, ConfirmData confirmData) {
        presenter.checkConfirmData(itemViewBean, confirmData);

    }

    public void splitSideDishBean(ItemViewBean itemViewBean, ConfirmData confirmData) {
        presenter.addSideDishBean(itemViewBean, confirmData);
    }

    public void splitMoreEatBean(ItemViewBean itemViewBean, ConfirmData confirmData) {
        presenter.addMoreEatBean(itemViewBean, confirmData);
    }

    /**
     * An empty id shows the logged-out state. An id with an empty name stays selected but keeps
     * the default label text.
     */
    public void onVipStatusChanged(String memberShipId, String memberShipName) {
        if (TextUtils.isEmpty(memberShipId)) {
            rl_vip.setSelected(false);
            tv_vip.setText("会员登录");
        } else {
            rl_vip.setSelected(true);
            tv_vip.setText(TextUtils.isEmpty(memberShipName) ? "会员登录" : memberShipName);
        }
    }

    protected abstract void notifyBackgroundColor();

    /**
     * Builds a new hooker on each call. Counts and editability come from the presenter by item id,
     * and a bean without an underlying item gives 0 and false.
     */
    public DetailHooker getDetailHooker() {
        return new DetailHooker() {
            @Override
            public boolean isSupportVideoIcon() {
                return true;
            }

            @Override
            public double getCount(ItemViewBean itemBean) {
                return itemBean.getBean() != null ? presenter.getCountTotal(itemBean.getBean().getId()) : 0;
            }

            @Override
            public boolean isEditable(ItemViewBean itemBean) {
                return itemBean.getBean() != null ? presenter.isEditable(itemBean.getBean().getId()) : false;
            }
        };
    }

    final void onVipChanged(String vipNumber) {
        presenter.updateVipNumber(vipNumber);
    }

    /**
     * The indicator moves to the page, the presenter maps the page to its class index, and the
     * strip selects and scrolls to that class so it stays in view.
     */
    protected void onPageChanged(int position) {
        if (pageIndicator != null) {
            pageIndicator.setFocusPosition(position);
        }
        if (classAdapter != null) {
            // Page and class positions differ, so the presenter's mapping decides which class gets
            // highlighted.
            int index = presenter.findPageClassIndex(position);
            classAdapter.setSelection(index);
            classAdapter.notifyDataSetChanged();
            try {
                rvClasses.scrollToPosition(index);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void runTimePriceChanged(List<TimeItem> discountTime) {
        holder.runTimePriceChanged(discountTime);
    }

    @Override
    public void loadBackgroundImage(String imageUrl) {
        // The signature is built from the stored image checksum, so Glide's cached copy is
        // invalidated when the image changes even if the URL stays the same.
        AppGlide.with(this)
                .load(imageUrl)
                .centerCrop()
                .signature(new GlideStringKey(SettingPreference.getOrderBgImageMd5()))
                .into(imgParent);
    }

    /**
     * Opens the JuHe ticket screen in a dialog container, passing the bs id, pos id and last total
     * from the waiter bill given through setWaiterBillResponse, plus the presenter's point id.
     */
    private void startUseJuHeTicket() {
        JuHeTicketFragment fragment = JuHeTicketFragment.Companion.newInstance(presenter.getWaiterBillResponse().getBsId(), presenter.getWaiterBillResponse().getPosId(),
                presenter.getBuffetPoint().getPointId(),
                presenter.getWaiterBillResponse().getLastTotal(), presenter.getWaiterBillResponse().getLastTotal());
        fragment.setPayWay(presenter.createJuHePayWay());
        fragment.setAddOrder(true);
        fragment.setOnEditItemListener(new JuHeTicketFragment.OnEditItemListener() {
            @Override
            public void onEditItemMethod(int position, JuHeAddItem bean) {

                ItemViewBean itemViewBean = getItemViewBean(bean.getItemId());
                // A ticket line whose item is not on this menu gets a message, is deselected and
                // has its row redrawn instead of opening an editor.
                if (itemViewBean == null) {
                    showMessage("该菜品不存在");
                    bean.setSelected(false);
                    fragment.updateOrderState(position);
                    return;
                }
                showItemMethod(itemViewBean, bean, fragment, position);

            }

            @Override
            public void onEditPkg(int position, JuHeAddItem bean) {
                ItemViewBean itemViewBean = getItemViewBean(bean.getItemId());
                if (itemViewBean == null) {
                    showMessage("该菜品不存在");
                    bean.setSelected(false);
                    fragment.updateOrderState(position);
                    return;
                }
                // The set meal path flags the bean as a JuHe order and opens the set meal editor.
                // It registers a one-off callback on DealJuHeInstance: confirm copies the edited
                // package details into the ticket line and selects it, and cancel deselects it.
                itemViewBean.setJuHeOrder(true);
                showSetMeal(itemViewBean);
                DealJuHeInstance.getInstance().setJuHeEditPkgView(new IJuHeEditPkgView() {
                    @Override
                    public void onEditConfirm(MemoryOrderItem pkgItem) {
                        bean.setPkgDetailList(pkgItem.getDealBean().getDataList());
                        bean.setSelected(true);
                        fragment.updateItemState(bean);
                    }

                    @Override
                    public void onEditCancel() {
                        bean.setSelected(false);
                        fragment.updateOrderState(position);
                    }
                });
            }

        });
        // After a ticket is verified, the holder reloads the whole order so the page reflects the
        // server side.
        fragment.setOnVerifyListener(() -> {
            holder.reloadOrderAll();
        });
        new BaseDialogContainer().customTopBar().content(fragment).show(getChildFragmentManager(), "JuHeTicketFragment");
    }

    private void showItemMethod(ItemViewBean itemViewBean, JuHeAddItem bean, JuHeTicketFragment fragment, int position) {
        // Item dialog limited to cooking methods: image, number, side, more, size and serve parts
        // are off. It is prefilled with the ticket line's public, special and temporary methods.
        // On confirm the presenter merges the choice into the line before the ticket screen
        // redraws it.
        new ItemDialog()
                .contract()
                .setItemId(itemViewBean.getBean().getId())
                .setHideImage(true)
                .setHideNumber(true)
                .setPriceFlg(presenter.getPriceFlg())
                .sideTag(false)
                .moreTag(false)
                .sizeTag(false)
                .methodTag()
                .serveTag(false)
                .setShowCommonMethod(true)
                .setEditTempMethod(false)
                .setHasShopMenuMethod(SettingPreference.isApplyMethodGroup() && itemViewBean.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(bean.getPubMethodList())
                .setSpecialMethodList(bean.getMethodList())
                .setTempMethodBean(bean.getTempMethodBean())
                .setStartNumber(getAddStartNumber(itemViewBean, false))
                .setItemViewBean(itemViewBean)
                .setBillData(presenter.getWaiterBillResponse())
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(itemViewBean))
                .setOnConfirmListener(
                        (confirmData) -> {
                            presenter.checkConfirmJuHeData(bean, confirmData);
                            fragment.updateItemState(bean);
                        }
                )
                .show(getChildFragmentManager(), "ItemDialog");
    }

}
