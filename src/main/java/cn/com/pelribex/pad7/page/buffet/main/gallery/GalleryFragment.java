/*
 * Shows buffet menu items in a scaled carousel and lets the diner add, reduce, edit or read about
 * each one, while GalleryPresenter holds the order state. The start item, class, point, assist
 * flag and VIP number travel in the fragment arguments; onInitView passes them to the presenter,
 * which loads the list and calls back through showItems, focusToItem and notifyItemChanged.
 * Adapter callbacks go to addItem, minusItem and editItem. These either change the order directly
 * through the presenter, or open a dialog whose confirm listener updates the order and redraws
 * only the affected card. Package items open a separate activity, and an OK result redraws the
 * card position the presenter saved before launch.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.deal.DealActivity;
import cn.com.pelribex.pad7.page.buffet.feast.FeastActivity;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemExtendDialog;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusHooker;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItemDialog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.MessageWhiteFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.widget.discrete.DiscreteScrollView;
import cn.com.pelribex.pad7.view.widget.discrete.transform.ScaleTransformer;

import com.google.gson.Gson;

import java.util.List;

public class GalleryFragment extends BaseFragment<GalleryPresenter> implements GalleryView {
    /**
     * Argument keys written by newInstance and read back by the private getters below.
     */
    private static final String ARG_START_ITEM_ID = "start_item_id";
    private static final String ARG_START_CLASS_ID = "start_class_id";
    private static final String ARG_POINT_DATA = "point_data";
    private static final String ARG_VIP_NUMBER = "vip_number";
    /**
     * Public because the same key also carries the assist flag into the deal and feast activity
     * intents.
     */
    public static final String IS_SUPPORT_ASSIST = "is_support_assist";
    @BindView(R.id.rv_gallery)
    DiscreteScrollView rvGallery;

    /**
     * Request codes for the two package activities; onActivityResult treats both the same way.
     */
    private final int REQUEST_DEAL = 1;
    private final int REQUEST_DEAL_FEAST = 11;

    /**
     * Stays null until the first showItems call, so methods that notify the adapter expect the
     * list to have loaded.
     */
    private GalleryAdapter adapter;

    //查询接口的数据，（商品详情会用）
    private QueryOrderAllResponse billData;

    public GalleryFragment() {
        // Required empty public constructor
    }

    /**
     * VIP number may be null or empty, which onInitView reads as no VIP pricing.
     */
    public static GalleryFragment newInstance(long startItemId, long startClassId, BuffetPoint point, boolean isSupportAssist, String vipNumber) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_START_ITEM_ID, startItemId);
        args.putLong(ARG_START_CLASS_ID, startClassId);
        args.putParcelable(ARG_POINT_DATA, point);
        args.putString(ARG_VIP_NUMBER, vipNumber);
        args.putBoolean(IS_SUPPORT_ASSIST,isSupportAssist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter();
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {

    }

    @Override
    protected void onInitView() {
        // Item changes animate over 200 ms, and cards outside the centre shrink to no less than
        // 90% of their size.
        rvGallery.setItemTransitionTimeMillis(200);
        rvGallery.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .build());
        // Each time the centred card changes, the adapter plays the video for that card's holder.
        rvGallery.setCurrentItemChangeListener((viewHolder, position) ->
                adapter.playVideo(viewHolder, position));

        // All configuration reaches the presenter before loadData is requested with the start item
        // and class ids.
        presenter.setBuffetPoint(getPoint());
        // billData is non-null here only if setBillData ran before the view was initialised.
        presenter.setWaiterBillResponse(billData);
        // A VIP number that is null or "" turns VIP pricing off; any other string turns it on.
        presenter.setUseVipPrice(!TextUtils.isEmpty(getVipNumber()));
        presenter.loadData(getStartItemId(), getStartClassId());
    }

    /**
     * getArguments is non-null only when the fragment was built through newInstance.
     */
    protected BuffetPoint getPoint(){
        return getArguments().getParcelable(ARG_POINT_DATA);
    }

    private long getStartItemId() {
        return getArguments().getLong(ARG_START_ITEM_ID);
    }

    private long getStartClassId() {
        return getArguments().getLong(ARG_START_CLASS_ID);
    }

    private boolean isSupportAssist(){
        return getArguments().getBoolean(IS_SUPPORT_ASSIST);
    }

    private String getVipNumber() {
        return getArguments().getString(ARG_VIP_NUMBER);
    }

    /**
     * 初始化订单数据
     * @param json
     */
    public void setBillData(String json){
        // Parses the order-query JSON; the result reaches the presenter only when onInitView runs
        // after this call.
        billData = new Gson().fromJson(json,QueryOrderAllResponse.class);
    }
    @Override
    public void showItems(List<GalleryItem> list) {
        // The first call builds the adapter, wires its listeners and attaches it; later calls
        // replace the list and redraw every card.
        if(adapter == null) {
            adapter = new GalleryAdapter();
            adapter.setList(list);
            adapter.setDetailHooker(new DetailHooker(){
                @Override
                public boolean isEditable(ItemViewBean bean) {
                    // Edit state and count are looked up in the presenter by the item's id, so the
                    // cards show the current order.
                    return presenter.isEditable(bean.getBean().getId());
                }

                @Override
                public double getCount(ItemViewBean bean) {
                    return presenter.getCountTotal(bean.getBean().getId());
                }

                @Override
                public boolean isSupportVideoIcon() {
                    // The gallery always asks for the video icon.
                    return true;
                }
            });
            adapter.setOnGalleryItemListener(new GalleryAdapter.OnGalleryItemListener() {
                @Override
                public void onAddItem(int position, GalleryItem item, boolean isSupportHalf) {
                    addItem(position, item, isSupportHalf);
                }

                @Override
                public void onMinusItem(int position, GalleryItem item) {
                    minusItem(position, item);
                }

                @Override
                public void onClickImage(int position) {
                    // Tapping an image that is not centred scrolls it into the centre, and tapping
                    // the centred image closes the hosting activity.
                    if(position != rvGallery.getCurrentItem()){
                        rvGallery.smoothScrollToPosition(position);
                    } else {
                        getActivity().finish();
                    }
                }

                @Override
                public void onClose() {
                    getActivity().finish();
                }

                @Override
                public void onEdit(int position, GalleryItem item) {
                    editItem(position, item);
                }

                @Override
                public void onShowDetail(GalleryItem item){
                    MessageWhiteFragment messageWhiteFragment = new MessageWhiteFragment();
                    messageWhiteFragment.setTitle(item.getBean().getName());
                    messageWhiteFragment.setMessage(item.getBean().getBean().getIntro());
                    messageWhiteFragment.show(getChildFragmentManager(), "MessageWhiteFragment");
                }
            });
            // A plain item tap only brings that card to the centre and never closes the activity.
            adapter.setOnItemClickListener((v, position ,item) -> {
                if(position != rvGallery.getCurrentItem()){
                    rvGallery.smoothScrollToPosition(position);
                }
            });
            rvGallery.setAdapter(adapter);
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * For type 1 entries the deal bean's promote id wins when present, else the entry's own; other
     * types use the view bean's, or 0 without one. Example: a type 2 entry with no view bean gives
     * 0.
     */
    private long getItemPromoteId(MemoryOrderItem item){
        if(item.getType() == 1){
            return item.getDealBean() == null
                    ? item.getPromoteId()
                    : item.getDealBean().getPromoteId();
        } else {
            return item.getItemViewBean() == null
                    ? 0
                    : item.getItemViewBean().getPromoteId();
        }
    }
    /**
     * A null bean yields 0, the value the rest of this class reads as not promotional.
     */
    private long getItemPromoteId(ItemViewBean item){
        return item == null
                ? 0
                : item.getPromoteId();
    }

    /**
     * Type 1 entries and entries without a view bean give null; otherwise the view bean's self
     * list is returned.
     */
    private List<SelfFreeDetailBean> getItemSelfList(MemoryOrderItem item){
        return item.getType() == 1
                ? null
                : item.getItemViewBean() == null
                ? null
                : item.getItemViewBean().getSelfBeanList();
    }

    /**
     * Edits the single cart entry the presenter finds for this item; when it returns null, no
     * dialog opens.
     */
    private void editItem(int position, GalleryItem item){
        MemoryOrderItem memoryOrderItem = presenter.findOnlyShopCartItem(item.getBean().getBean());

        if(memoryOrderItem != null) {
            // -1 stands for no size selected.
            long sizeId = memoryOrderItem.getSizeBean() == null
                    ? -1
                    : memoryOrderItem.getSizeBean().getId();
            long serveWay = memoryOrderItem.getItemBean().getServeWayId();
            // Falls back to the item's default serve way when the entry has none of its own.
            long memorySvWay = memoryOrderItem.getServeWay() == null
                    ? serveWay
                    : memoryOrderItem.getServeWay().getId();
            // The count-adjust tab shows only when assist is supported and the entry's assist unit
            // has a name; the dialog starts from the entry's current count.
            ItemDialog.ItemContract contract = new ItemDialog()
                    .contract()
                    .setItemId(memoryOrderItem.getItemBean().getId())
                    .setSizeId(sizeId)
                    .serveTag(SettingPreference.isShowServeWayInEdit())
                    .setServeWayId(memorySvWay)
                    .changeCountTag(isSupportAssist() && memoryOrderItem.getAssistUnitBean().getAssistUnitName() != null)
                    .setPriceFlg(presenter.getPriceFlg())
                    .setAssistUnitBean(memoryOrderItem.getAssistUnitBean())
                    .setPromoteId(getItemPromoteId(memoryOrderItem))
                    .setSelfSizeOrderList(getItemSelfList(memoryOrderItem))
                    .setSelfOrderErrorText(presenter.getSelfErrorText(memoryOrderItem.getItemViewBean()))
                    .setSelfLimitNumber(presenter.getSelfOrderLimitCount(memoryOrderItem.getItemViewBean()))
                    .setStartNumber(memoryOrderItem.getCount());


            // Type 1 is the package branch, which skips methods and price changes and offers only
            // gift settings.
            if(1 != memoryOrderItem.getType()){
                //普通商品的处理
                contract.methodTag()
                        .setShowCommonMethod(true)
                        .setMethodGroup(SettingPreference.isApplyMethodGroup())
                        .setPubMethodList(memoryOrderItem.getPubMethodList())
                        .setSpecialMethodList(memoryOrderItem.getMethodList())
                        .setTempMethodBean(memoryOrderItem.getTempMethodBean());

                //变价的判断
                if(presenter.hasChangePriceAuth()&&memoryOrderItem.getGiftReasonId()==0){
                    // Offered only when the gift reason id is 0, so an entry with a gift reason
                    // cannot also be repriced.
                    contract.changePriceTag().setChangePrice(memoryOrderItem.getChangedPrice());
                }

                //赠送的判断
                if(presenter.hasGiftAuth()){
                    // The gift tab opens with the entry's existing reason and gift count.
                    contract.giftTag();
                    contract.setGiftReasonId(memoryOrderItem.getGiftReasonId());
                    contract.setGiftCount(memoryOrderItem.getGiftCount());
                }


            }else {
                //套餐的处理
                if(presenter.hasGiftAuth()){
                    contract.giftTag();
                    contract.setGiftReasonId(memoryOrderItem.getGiftReasonId());
                    contract.setGiftCount(memoryOrderItem.getGiftCount());
                }

            }
            // The confirm result is read only after both presenter calls have run; price and
            // methods are refreshed only when it is true, and then only this card is redrawn.
            contract.setOnConfirmListener(data -> {
                presenter.checkConfirmData(memoryOrderItem, data);
                presenter.splitNormalItemOrPkg(memoryOrderItem, data);
                if(data.getConfirmResult()) {
                    presenter.updatePrice(memoryOrderItem);
                    presenter.refreshItemMethod(memoryOrderItem);
                    adapter.notifyItemChanged(position);
                }
            }).show(getChildFragmentManager(), "ItemDialog");
        }
    }

    /**
     * Uses the total ordered count for this item id across the shared MemoryOrder. Example: 1.5
     * opens the chooser, while 1 or 0.5 reduces at once.
     */
    private void minusItem(int position, GalleryItem item) {
        ItemViewBean itemViewBean = item.getBean();
        long itemId = itemViewBean.getBean().getId();
        double count = MemoryOrder.getInstance().getItemOrderItemCount(itemId);

        //数量大于1时弹出删减选择框
        if (count > 1) {
            showMinusDialog(itemId, position);
        } else {
            // The amount left after reducing the item is passed on so the presenter can update the
            // order entry.
            double lastNum = presenter.minusNormalItem(itemViewBean);
            presenter.minusItemInOrder(position, itemViewBean, lastNum);
        }
    }

    /**
     * The checks run in a fixed order: sold out, limit of 0, package, promotion, then selection.
     * The presenter receives the current bean before any of them.
     */
    private void addItem(int position, GalleryItem item, boolean isSupportHalf) {
        ItemViewBean itemViewBean = item.getBean();
        //先处理当前商品数据
        presenter.setItemViewBean(itemViewBean);

        //判断该商品是否可以卖
        if (itemViewBean.isSoldOut()) {
            showMessageShort(itemViewBean.getName() + "已售完");
            return;
        }
        // Only a limit of exactly 0 blocks adding here.
        if(itemViewBean.getLimit() == 0){
            showMessageShort(itemViewBean.getName()+"限量0");
            return;
        }
        // Packages are configured in a separate activity instead of a dialog.
        if(itemViewBean.getBean().getIsPackage() == 1){
            showSetmeal(position, itemViewBean);
            return;
        }

        // A promotional item is added directly only when it has no selection and at most one self
        // bean; otherwise the size dialog opens.
        if(itemViewBean.getPromoteId()!=0){
            if(!itemViewBean.isHasSelection()&&itemViewBean.getSelfBeanList().size()<=1){
                String errorText = presenter.getSelfErrorText(itemViewBean);
                double selfOrderLimitCount = presenter.getSelfOrderLimitCount(itemViewBean);
                //如果加入当前商品到订单，将会超过特价限制数量，弹出提示
                if(itemViewBean.getCount() < selfOrderLimitCount) {
                    // Adds 0.5 when half portions apply, else 1; nothing is ordered or redrawn
                    // unless the returned amount is positive.
                    double lastNum = presenter.addNormalItem(itemViewBean, isSupportHalf ? 0.5F : 1);
                    if (lastNum > 0) {
                        addItemToOrder(position, itemViewBean, lastNum, 0);
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    showMessage(errorText);
                }
            } else{
                showItemSize(position, itemViewBean, isSupportHalf);
            }
            // Returns so that promotional items never reach the general path below.
            return;
        }
        if (itemViewBean.isHasSelection()) {
            showItemSize(position, itemViewBean, isSupportHalf);
        } else {
            double lastNum = presenter.addNormalItem(itemViewBean, isSupportHalf ? 0.5F : 1);
            if (lastNum > 0) {
                addItemToOrder(position, itemViewBean, lastNum, 0);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Lists every order entry for this item in a dialog with no confirm button; each change is
     * applied at once through the bridge callbacks.
     */
    public void showMinusDialog(long itemId, int position){
        List<MinusItem> list = presenter.collectMinusItems(itemId);
        MinusItemDialog dialog = new MinusItemDialog();
        dialog.setMinusBridge(buildMinusBridge(list, position));
        CommonDialogFragment minusDialog = new CommonDialogFragment();
        minusDialog.setTitle("请选择要修改的菜品");
        minusDialog.setContentFragment(dialog);
        minusDialog.setShowConfirm(false);
        minusDialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_minus_width));
        minusDialog.show(getChildFragmentManager(), "MinusItemDialog");
    }

    /**
     * The presenter sets the add and reduce limits. Plus and minus update the order, refresh that
     * row and then redraw the gallery card; remove redraws only the card.
     */
    private MinusBridge buildMinusBridge(List<MinusItem> list, int position) {
        return new MinusBridge
                .Builder()
                .setItems(list)
                .setHooker(new MinusHooker<OrderSideItem>() {
                    @Override
                    public double getAddableCount(MinusItem<OrderSideItem> minusItem) {
                        return presenter.checkAddNumber(minusItem.getItem());
                    }

                    @Override
                    public double getReduceToCount(MinusItem<OrderSideItem> minusItem) {
                        return presenter.checkMinusNumber(minusItem.getItem());
                    }

                    @Override
                    public void onPlusItem(MinusItem<OrderSideItem> minusItem, double number) {
                        doPlusItem(minusItem.getItem(), number);
                        presenter.refreshMinusItem(minusItem);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onMinusItem(MinusItem<OrderSideItem> minusItem, double number) {
                        doMinusItem(minusItem.getItem(), number);
                        presenter.refreshMinusItem(minusItem);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onRemoveItem(MinusItem<OrderSideItem> minusItem) {
                        doRemoveItem(minusItem.getItem());
                        adapter.notifyItemChanged(position);
                    }
                })
                .build();
    }

    /**
     * Thin wrappers, so the dialog bridge and the presenter meet in one place.
     */
    private void doPlusItem(OrderSideItem sideItem ,double number){
        presenter.plusItem(sideItem, number);
    }

    private void doMinusItem(OrderSideItem sideItem, double number){
        presenter.minusItem(sideItem, number);
    }

    private void doRemoveItem(OrderSideItem sideItem) {
        presenter.removeItem(sideItem);
    }

    @Override
    public void focusToItem(int position) {
        // Called by the presenter; it uses scrollToPosition, not the smooth scroll used for taps.
        rvGallery.scrollToPosition(position);
    }

    /**
     * Clears earlier method, size, side dish and count choices on the bean, so the dialog always
     * opens blank.
     */
    private void showItemSize(int position, ItemViewBean itemViewBean, boolean isSupportHalf) {
        //清空规格和属性数据
        itemViewBean.setSelectedMethodList(null);
        itemViewBean.setSizeBean(null);
        itemViewBean.setSideDishViewBeanList(null);
        itemViewBean.setCount(0);
        //显示规格列表的弹出框
        ItemDialog.ItemContract contract = itemViewBean.isRelatedMoreEat()
                ? new ItemExtendDialog().contract()
                : new ItemDialog().contract();

        // The presenter chooses the opening count, based on the item and whether half portions
        // apply.
        double startNumber = presenter.getAddStartNumber(itemViewBean, isSupportHalf);

        // The extended dialog and the side-dish tab are both used only for items tied to more-eat.
        contract.setItemId(itemViewBean.getBean().getId())
                .setPriceFlg(presenter.getPriceFlg())
                .sizeTag(true)
                .methodTag()
                .sideTag(itemViewBean.isRelatedMoreEat())
                .serveTag(true)
                .setServeWayId(itemViewBean.getBean().getServeWayId())
                //判断是否配置了辅助单位，没有的话应该隐藏数量调整tag
                .changeCountTag(isSupportAssist() && itemViewBean.getBean().getAuxiliaryUnitName() != null)
                .setHasShopMenuMethod(itemViewBean.isHasShopMenuMethod())
                .setShowCommonMethod(itemViewBean.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPromoteId(itemViewBean.getPromoteId())
                .setSelfSizeOrderList(itemViewBean.getSelfBeanList())
                .setSelfOrderErrorText(presenter.getSelfErrorText(itemViewBean))
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(itemViewBean))
                .setOriginPrice(getItemOriginPrice(itemViewBean))
                .setItemViewBean(itemViewBean)
                .setBillData(presenter.getWaiterBillResponse())
                .setStartNumber(startNumber)
                .setOnConfirmListener(data -> {
                    //检查添加商品数据
                    presenter.checkConfirmData(itemViewBean, data);
                    // The bean is split for more-eat only when side dishes were chosen.
                    if (!ListUtil.isEmpty(data.getSideDishList())) {
                        presenter.splitMoreEatBean(itemViewBean, data);
                    }
                    // On confirm, the chosen count and the assist unit quantity are saved to the
                    // order and this card is redrawn.
                    if (data.getConfirmResult()) {
                        //保存商品数据
                        addItemToOrder(position, itemViewBean, data.getNumber(), data.getAssistUnitBean().getAssistUnitQty());
                        adapter.notifyItemChanged(position);
                    }
                })
                .show(getChildFragmentManager(), "ItemDialog");
    }

    /**
     * Promotional items show their original price next to the offer; others pass 0. Example:
     * promote id 5 gives the origin price, promote id 0 gives 0.
     */
    protected double getItemOriginPrice(ItemViewBean itemViewBean){
        return getItemPromoteId(itemViewBean) != 0
                ? itemViewBean.getItemPrice().getOriginPrice()
                : 0;
    }

    /**
     * All added items reach the order through this single presenter call.
     */
    private void addItemToOrder(int position, ItemViewBean itemViewBean, double number, double assistNumber) {
        presenter.addToOrder(position, itemViewBean, number, assistNumber);
    }

    @Override
    public void notifyItemChanged(int position) {
        // Lets the presenter redraw one card after changing the order itself.
        adapter.notifyItemChanged(position);
    }

    /**
     * Saves the position first, so onActivityResult knows which card to redraw. Type 1 packages
     * use the feast screen when the protocol check passes; every other case uses the deal screen,
     * and each screen has its own id key.
     */
    private void showSetmeal(int position, ItemViewBean itemViewBean) {
        presenter.saveAddDealPosition(position);
        if(ProtocalVersion.isBeyond23() && itemViewBean.getBean().getPkgType() == 1){
            Intent feastIntent = new Intent();
            feastIntent.setClass(getContext(), FeastActivity.class);
            feastIntent.putExtra("pkg_id", itemViewBean.getBean().getId());
            feastIntent.putExtra(ARG_POINT_DATA, getPoint());
            feastIntent.putExtra(GalleryFragment.IS_SUPPORT_ASSIST, isSupportAssist());
            startActivityForResult(feastIntent, REQUEST_DEAL_FEAST);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), DealActivity.class);
            intent.putExtra("key_item_id", itemViewBean.getBean().getId());
            intent.putExtra(ARG_POINT_DATA, getPoint());
            intent.putExtra(GalleryFragment.IS_SUPPORT_ASSIST, isSupportAssist());
            startActivityForResult(intent, REQUEST_DEAL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results leave the gallery untouched.
        if ((requestCode == REQUEST_DEAL || requestCode == REQUEST_DEAL_FEAST) && resultCode == Activity.RESULT_OK) {
            adapter.notifyItemChanged(presenter.getAddDealPosition());
        }
    }

    @Override
    protected int getContentRes() {
        // Layout inflated by the base fragment; it must contain the rv_gallery view.
        return R.layout.fragment_gallery;
    }
}
