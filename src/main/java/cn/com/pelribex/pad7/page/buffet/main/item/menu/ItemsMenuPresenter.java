/*
 * Builds the paged buffet menu on a background thread and hands it to the view on the main thread.
 * First it reads the self-order, hide and assign id sets and keeps the menu pages whose class is
 * in allClassList and that have details. It then turns each page into a PageItem: mode 16 as a
 * plain list, and other modes through a layout model. Pages left with no items are dropped, and
 * the class list is pruned to the classes that still own a page. The stored mPageList is then read
 * by the price, refresh, index and lookup callbacks below.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.MenuDetail;
import cn.com.pelribex.pad7.model.db.entity.MenuPage;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.menu.MenuProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.MenuRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsPresenter;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 食品列表Presenter
 * 负责对列表的分页
 */
public class ItemsMenuPresenter extends ItemsPresenter<IItemsMenuView> {
    /**
     * Pages as last delivered to the view; list index equals the view's page position, which
     * findPageClassIndex and getClassStarPageIndex rely on.
     */
    private List<PageItem> mPageList;
    /**
     * Assign-order ids; when isShowSelfAssignOrder is on, items in this set stay visible next to
     * self-order items.
     */
    private Set<Long> assignList;
    private MenuRepository repository = new MenuRepository();
    /**
     * Self-order ids for the current promoteId; when empty, every unfiltered item is treated as a
     * normal single-order item.
     */
    private List<Long> selfDetailIdList;
    /**
     * Wider self-order id list; in the outside mode, list-page items found here but not in
     * selfDetailIdList are left out.
     */
    private List<Long> allSelfDetailIdList;
    /**
     * Ids hidden in single ordering, consulted only when selfDetailIdList is empty, the new buffet
     * plan is enabled and the protocol is beyond 38.
     */
    private Set<Long> selfHideList;
    /**
     * These three flags are read once when the presenter is created, so later preference changes
     * do not reach this instance.
     */
    private boolean isShowSelfOrderOutSide = SettingPreference.isNewBuffetPlanOutSide();
    private boolean isNewBuffetPlanEnable = SettingPreference.isNewBuffetPlanEnable();
    private boolean isShowSelfAssignOrder = SettingPreference.isNewBuffetPlanOutSideAssignOrder();
    /**
     * Keyed by "pageId_orderNo"; holds the full item list of each type 34/35 image page, replaced
     * whenever that page is parsed again.
     */
    private Map<String, List<MenuItem>> menuListMap = new HashMap<>();

    @Override
    protected void onClearChanged(int clearType) {
        view.refreshItems();
    }

    @Override
    protected void onClassLoaded() {
        view.onClassLoaded();
    }

    /**
     * 加载餐厅桌面模式的食品列表页
     * 数据处理都在后台线程
     */
    public void loadPages() {
        // 加载数据库中的列表数据
        loadMenuPages()
                // 转换到分页项
                .flatMap(this::toPageItems)
                // 仅显示有产品的分页
                .flatMap(this::filterNoOrderPage)
                // 仅显示分页下有产品的分类
                .flatMap(this::filterClasses)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<PageItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base presenter so the subscription can be disposed
                        // together with its others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<PageItem> pageList) {
                        // Stored before the view is updated so that page and class lookups
                        // triggered by the view already see the new pages.
                        mPageList = pageList;
                        view.dismissLoading();
                        // 显示列表的分页和分类
                        view.showItemClasses(presentClassList);
                        view.showPages(pageList);
                        // Marked loaded only after pages are shown, and update checks start after
                        // that, so refresh callbacks iterate a filled mPageList.
                        setItemLoaded(true);
                        // 开始检查食品更新
                        startCheckItemUpdate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure only the loading indicator is dismissed; mPageList keeps
                        // whatever the previous load left.
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载餐厅桌面列表页
     */
    private Observable<List<MenuPage>> loadMenuPages() {
        // Emits one list and does not call onComplete; each later stage likewise emits a single
        // list.
        return Observable.create(emitter -> {
            // These fields must be filled here, before toPageItems runs, because parseListPage,
            // parseCustomPage and isFilterItem read them.
            selfDetailIdList = itemsRepository.getSelfDetailIdList(promoteId);
            allSelfDetailIdList = itemsRepository.getAllSelfDetailIdList(promoteId);
            selfHideList = itemsRepository.getSelfDetailHideInSingleList();
            assignList = itemsRepository.getSelfAssignOrderList();
            List<MenuPage> list = new ArrayList<>();
            // Rebuilt below in class order; it may hold duplicates until filterClasses replaces
            // it.
            presentClassList.clear();
            List<MenuPage> pageList = repository.filterMenuPages(isShowSelfOrderOutSide, isShowSelfAssignOrder,
                    SettingPreference.getBuffetTemplate(), buffetPoint, selfDetailIdList, allSelfDetailIdList, assignList);
            // 按分类的排序顺序遍历，如存在对应的分页，则加入列表和分类
            for (int i = 0; i < allClassList.size(); i++) {
                ItemClassViewBean classViewBean = allClassList.get(i);
                for (MenuPage menuPage : pageList) {
                    if (menuPage.getClassId() == classViewBean.getId() && !ListUtil.isEmpty(menuPage.getDetails())) {
                        list.add(menuPage);
                        presentClassList.add(classViewBean);
                    }
                }
            }
            emitter.onNext(list);
        });
    }

    /**
     * 转换到分页项
     */
    private ObservableSource<List<PageItem>> toPageItems(List<MenuPage> list) {
        return observer -> {
            List<PageItem> pageList = new ArrayList<>();
            for (MenuPage menuPage : list) {
                // 16 为列表页模式
                if (menuPage.getModeId() == 16L) {
                    PageItem pageItem = parseListPage(menuPage);
                    if (pageItem != null) {
                        pageList.add(pageItem);
                    }
                } else {
                    PageItem pageItem = parseCustomPage(menuPage);
                    if (pageItem != null) {
                        pageList.add(pageItem);
                    }
                }
            }
            observer.onNext(pageList);
        };
    }

    /**
     * 过滤分类，不显示分页中没有产品的分类
     */
    private ObservableSource<List<PageItem>> filterClasses(List<PageItem> pageList) {
        return observer -> {
            // Rebuilt from allClassList so that each class appears at most once and in class
            // order, which also removes the duplicates added in loadMenuPages.
            presentClassList.clear();
            for (ItemClassViewBean itemClassViewBean : allClassList) {
                if (isClassHasPages(itemClassViewBean.getId(), pageList)) {
                    presentClassList.add(itemClassViewBean);
                }
            }
            observer.onNext(pageList);
        };
    }

    /**
     * 不显示没有产品的分页
     */
    private ObservableSource<List<PageItem>> filterNoOrderPage(List<PageItem> pageList) {
        return observer -> {
            List<PageItem> list = new ArrayList<>();
            for (PageItem pageItem : pageList) {
                // Catches pages that were returned non-null but ended up empty. Examples are list
                // pages whose unfiltered items were all routed elsewhere by the self-order rules,
                // and image pages emptied by filterImgListOrder.
                if (!ListUtil.isEmpty(pageItem.getItems())) {
                    list.add(pageItem);
                }
            }
            observer.onNext(list);
        };
    }

    /**
     * Linear scan, so filterClasses costs classes times pages comparisons.
     */
    private boolean isClassHasPages(long classId, List<PageItem> pageList) {
        for (PageItem pageItem : pageList) {
            if (pageItem.getBean().getClassId() == classId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解析列表页式菜单
     */
    private PageItem parseListPage(MenuPage menuPage) {
        PageItem pageItem = new PageItem();
        pageItem.setBean(menuPage);
        pageItem.setTypeId(menuPage.getModeId());
        pageItem.setItems(new ArrayList<>());
        // Set once any detail passes isFilterItem, even if the self-order rules below then keep it
        // out of the list, so the returned page can have no items.
        boolean showPage = false;
        for (int i = 0; i < menuPage.getDetails().size(); i++) {
            MenuDetail menuDetail = menuPage.getDetails().get(i);
            MenuItem menuItem = new MenuItem();
            if (isFilterItem(menuDetail, selfDetailIdList, allSelfDetailIdList, selfHideList, assignList)) {
                continue;
            }
            menuItem.setItemViewBean(itemsRepository.convertToViewBean(menuDetail.getItemBean(), menuPage.getClassId(), getPriceFlg()));
            menuItem.setName(menuDetail.getItemBean().getName());
            menuItem.setNameEng(menuDetail.getItemBean().getEnglishName());
            menuItem.setPrice(menuItem.getItemViewBean().getPriceText());
            // Member price is shown only when positive, formatted as "VIP <price>/<unit>", with or
            // without the currency symbol according to the setting; the NoTag variant omits the
            // "VIP " prefix.
            if (menuDetail.getItemBean().getMemberPrice() > 0) {
                if (SettingPreference.isHidePriceSymbol()) {
                    menuItem.setMemberPrice("VIP " + FormatUtil.formatPriceNoExtra(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                    menuItem.setMemberPriceNoTag(FormatUtil.formatPriceNoExtra(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                } else {
                    menuItem.setMemberPrice("VIP " + FormatUtil.formatSymbolPriceWithoutSpace(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                    menuItem.setMemberPriceNoTag(FormatUtil.formatSymbolPriceWithoutSpace(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                }
            } else {
                menuItem.setMemberPrice("");
            }
            showPage = true;
            // 存在已自选的食品，如果要单独显示，则不添加到普通列表
            if (ListUtil.isEmpty(selfDetailIdList)) {
                pageItem.getItems().add(menuItem);
                continue;
            }

            // Outside mode converts self-order items to their self-order form but does not add
            // them to this list. Items in the wider self list but not the current one are dropped,
            // and all others are added.
            if (isShowSelfOrderOutSide) {
                // 单独显示时如果在自选列表，则处理成自选的SKU
                if (selfDetailIdList.contains(menuDetail.getItemId())) {
                    itemsRepository.setSelfOrderBean(menuItem.getItemViewBean(), promoteId);
                    menuItem.getItemViewBean().setPromoteId(promoteId);
                } else {
                    if (!allSelfDetailIdList.contains(menuDetail.getItemId())) {
                        pageItem.getItems().add(menuItem);
                    }
                }
            } else {
                // Without outside mode, isFilterItem has already limited items to self-order ids
                // (or assign ids when that flag is on). So an assign-only item is added as is, and
                // a self-order item is converted and added; an item in both sets is added once.
                if (isShowSelfAssignOrder && assignList.contains(menuDetail.getItemId())
                        && !selfDetailIdList.contains(menuDetail.getItemId())) {
                    pageItem.getItems().add(menuItem);
                }
                if (selfDetailIdList.contains(menuDetail.getItemId())) {
                    itemsRepository.setSelfOrderBean(menuItem.getItemViewBean(), promoteId);
                    menuItem.getItemViewBean().setPromoteId(promoteId);
                    pageItem.getItems().add(menuItem);
                }
            }
        }
        // Returning null drops the page in toPageItems.
        if (showPage) {
            return pageItem;
        }
        return null;
    }

    private boolean isFilterFeast(ItemBean itemBean) {
        // Package-type 1 items are hidden when the buffet page type setting is 0 or the protocol
        // is not beyond 23.
        return itemBean.getPkgType() == 1 && (SettingPreference.getBuffetPageType() == 0 || !ProtocalVersion.isBeyond23());
    }

    /**
     * 过滤不显示的产品
     */
    private boolean isFilterItem(MenuDetail menuDetail, List<Long> settingBuffSku, List<Long> okSetSetBuffSku, Set<Long> settingSingleHideSku,
                                      Set<Long> settingAssignSku) {
        // The null check must come first because every later test dereferences the item bean.
        // Checks run from cheapest to most specific, and the first match hides the item.
        ItemBean itemBean = menuDetail.getItemBean();
        // 产品已删除
        if (itemBean == null) {
            return true;
        }
        // 产品已经下市
        if (menuDetail.getItemBean().getIsShow() == 0) {
            return true;
        }
        // 不在分组中的产品不显示
        if (!isItemInGroup(menuDetail.getItemBean())) {
            return true;
        }
        // 套餐版本下也不显示套餐
        if (isFilterFeast(menuDetail.getItemBean())) {
            return true;
        }
        // A non-empty self-order list outside the outside mode keeps only self-order items, plus
        // assign items when that flag is on. In the outside mode the method falls through to
        // false.
        if (!ListUtil.isEmpty(settingBuffSku)) {
            // 自选不单独显示时，仅显示自选（或指定点单）中的产品
            if (!isShowSelfOrderOutSide) {
                if (isShowSelfAssignOrder) {
                    return !settingAssignSku.contains(menuDetail.getItemId())
                            && !settingBuffSku.contains(menuDetail.getItemId());
                }
                return !settingBuffSku.contains(menuDetail.getItemId());
            }
        } else if (ProtocalVersion.isBeyond38() && isNewBuffetPlanEnable && !ListUtil.isEmpty(settingSingleHideSku)) {
            // 单点时隐藏的产品
            if (menuDetail.getItemBean().getEnableMutiSize() == 0) {
                return settingSingleHideSku.contains(menuDetail.getItemId());
            }
            return settingSingleHideSku.contains(menuDetail.getItemId())
                    || itemsRepository.isHideFullSize(menuDetail.getItemId());
        }
        return false;
    }

    /**
     * 标记视频场景页中的产品需要播放场景
     */
    private void filterVideoSceneOrder(PageItem item) {
        // Only type 39 pages are marked, and every item on them is marked, including hidden slots.
        if (item.getTypeId() != 39L || ListUtil.isEmpty(item.getItems())) {
            return;
        }
        for (MenuItem menuItem : item.getItems()) {
            menuItem.setNeedToPlayScene(true);
            menuItem.getItemViewBean().setNeedToPlayScene(true);
        }
    }

    /**
     * Collapses a type 34/35 image page into one holder item, the first shown item with a bean,
     * which carries the page's items as its order list. menuPosition is the index among all slots,
     * hidden ones included.
     */
    private void filterImgListOrder(PageItem item, List<Long> settingSelfList) {
        if (item.getTypeId() != 34L
                && item.getTypeId() != 35L) {
            return;
        }
        if (ListUtil.isEmpty(item.getItems())) {
            return;
        }
        String pageImgKey = item.getBean().getPageId() + "_" + item.getBean().getOrderNo();
        // 保存一个图片列表
        menuListMap.put(pageImgKey, new ArrayList<>());
        MenuItem firstMenuItem = null;
        for (int i = 0; i < item.getItems().size(); i++) {
            MenuItem menuItem = item.getItems().get(i);
            // Hidden slots and deleted items are neither the holder nor in its list.
            if (menuItem.getItemViewBean().getBean() == null || !menuItem.isShow()) {
                continue;
            }
            if (firstMenuItem == null) {
                firstMenuItem = menuItem;
            }
            menuItem.getItemViewBean().setMenuListOrder(true);
            menuItem.getItemViewBean().setMenuPosition(i);
            // Package-type items excluded by isFilterFeast still get flagged and can be the
            // holder, but they are not placed in the order list.
            if (!isFilterFeast(item.getItems().get(i).getItemViewBean().getBean())) {
                menuListMap.get(pageImgKey).add(item.getItems().get(i));
            }
        }
        if (firstMenuItem != null) {
            // 图片切换类型
            if (item.getTypeId() == 35L) {
                // The image-switch variant (35) also gets the big image as a blurred background
                // and plays the second image.
                firstMenuItem.setBlurImageUrl(GlideOptions.getBigImagePath(firstMenuItem.getItemViewBean().getBean()));
                firstMenuItem.setNeedPlayImage2(true);
            }
            // 设置实际的菜单列表
            firstMenuItem.setOrderMenuList(menuListMap.get(pageImgKey));

        }
        // 第一项以外的都排除
        item.getItems().clear();
        if (firstMenuItem == null) {
            return;
        }
        item.getItems().add(firstMenuItem);

        // With self-order ids, a holder that is not a self-order item empties the page, which
        // filterNoOrderPage then drops. Otherwise the order list is narrowed to self-order items.
        if (!ListUtil.isEmpty(settingSelfList)) {
            // 不在自选列表中的，列表排除整个图片
            if (!settingSelfList.contains(firstMenuItem.getItemViewBean().getBean().getId())) {
                item.getItems().clear();
            } else {
                // A copy is iterated so the list being cleared and refilled is not also the one
                // being read.
                List<MenuItem> orderMenuList = new ArrayList<>(firstMenuItem.getOrderMenuList());
                firstMenuItem.getOrderMenuList().clear();
                for (MenuItem menuItem : orderMenuList) {
                    if (settingSelfList.contains(menuItem.getItemViewBean().getBean().getId())) {
                        firstMenuItem.getOrderMenuList().add(menuItem);
                    }
                }
            }
        }
    }

    private void orderPicChange(PageItem item) {
        // Types 36/37 switch pictures per item: image2 playback is turned off and the big image is
        // used as the blurred background.
        if ((item.getTypeId() == 36L
                || item.getTypeId() == 37L)) {
            for (MenuItem menuItem : item.getItems()) {
                menuItem.setOrderPicChange(true);
                menuItem.setNeedPlayImage2(false);
                menuItem.setBlurImageUrl(GlideOptions.getBigImagePath(menuItem.getItemViewBean().getBean()));
            }
        }
    }

    /**
     * 解析自定义页
     *
     * @return null表示不显示
     */
    private PageItem parseCustomPage(MenuPage menuPage) {
        PageItem pageItem = new PageItem();
        pageItem.setBean(menuPage);
        pageItem.setTypeId(menuPage.getModeId());
        pageItem.setItems(new ArrayList<>());
        // 根据模式ID创建模型，用于规定界面大小等
        MenuProvider.CanyinMenu canyinMenu = MenuProvider.createMenu(menuPage.getModeId());
        if (canyinMenu == null) {
            return null;
        }
        pageItem.setUiWidth(canyinMenu.getUiWidth());
        pageItem.setUiHeight(canyinMenu.getUiHeight());
        boolean showPage = false;
        for (int i = 0; i < menuPage.getDetails().size(); i++) {
            MenuDetail menuDetail = menuPage.getDetails().get(i);
            MenuItem menuItem = new MenuItem();
            // Layout is looked up by detail index i, so slot i of the layout always matches detail
            // i.
            menuItem.setImageBaseOnHeight(canyinMenu.isImageBaseOnHeight(i));
            menuItem.setAdapterType(canyinMenu.getAdapterType(i));
            menuItem.setImageVertical(canyinMenu.isImageVertical(i));
            menuItem.setItemArea(canyinMenu.getItem(i));
            ItemViewBean itemViewBean = itemsRepository.convertToViewBean(menuDetail.getItemBean(),
                    menuPage.getClassId(), getPriceFlg());
            menuItem.setItemViewBean(itemViewBean);
            // Added before filtering so hidden items keep their slot and the layout positions stay
            // aligned; only shown items get setShow(true).
            pageItem.getItems().add(menuItem);

            // 需要过滤该产品时跳过
            if (isFilterItem(menuDetail, selfDetailIdList, allSelfDetailIdList, selfHideList, assignList)) {
                continue;
            }
            showPage = true;
            menuItem.setShow(true);
            menuItem.setName(menuDetail.getItemBean().getName());
            menuItem.setNameEng(menuDetail.getItemBean().getEnglishName());
            menuItem.setPrice(menuItem.getItemViewBean().getPriceText());
            if (menuDetail.getItemBean().getMemberPrice() > 0) {
                if (SettingPreference.isHidePriceSymbol()) {
                    menuItem.setMemberPrice("VIP " + FormatUtil.formatPriceNoExtra(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                    menuItem.setMemberPriceNoTag(FormatUtil.formatPriceNoExtra(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                } else {
                    menuItem.setMemberPrice("VIP " + FormatUtil.formatSymbolPriceWithoutSpace(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                    menuItem.setMemberPriceNoTag(FormatUtil.formatSymbolPriceWithoutSpace(menuDetail.getItemBean().getMemberPrice()) + "/" + menuDetail.getItemBean().getUnitName());
                }
            } else {
                menuItem.setMemberPrice("");
            }
            // 自选列表不为空时的处理
            if (!ListUtil.isEmpty(selfDetailIdList)) {
                // 当前产品在自选列表中，则处理为自选的SKU
                if (selfDetailIdList.contains(menuDetail.getItemId())) {
                    itemsRepository.setSelfOrderBean(itemViewBean, promoteId);
                    itemViewBean.setPromoteId(promoteId);
                    menuItem.setPrice("0");
                    menuItem.setMemberPrice("");
                }
            }
            // 图片类型：0 竖图，2 大图，1 小图
            if (menuItem.isImageVertical()) {
                menuItem.setImageType(0);
                itemViewBean.setImageUrl(GlideOptions.getVerticalImagePath(menuDetail.getItemBean(), null));
            } else {
                if (canyinMenu.isApplyBigImage(i)) {
                    menuItem.setImageType(2);
                    itemViewBean.setImageUrl(GlideOptions.getBigImagePath(menuDetail.getItemBean()));
                } else {
                    menuItem.setImageType(1);
                    itemViewBean.setImageUrl(GlideOptions.getSmallImagePath(menuDetail.getItemBean(), null));
                }
            }
            menuItem.setGif(menuDetail.getItemBean().getIsHasGifPic());
            // 根据图片地址生成文件签名
            itemViewBean.setFileSignatureKey(GlideOptions.getFileSignature(itemViewBean.getImageUrl()));
        }

        // Image-list collapsing runs first; picture-change and video marking then apply to
        // whatever items remain.
        filterImgListOrder(pageItem, selfDetailIdList);

        // 图片切换页处理
        orderPicChange(pageItem);

        filterVideoSceneOrder(pageItem);

        if (showPage) { // 存在item需要显示
            return pageItem;
        }
        return null;
    }


    @Override
    protected void onDynamicParamsChanged() {
        // Reloads each shown bean and recomputes whether all sizes are sold out. That is true only
        // if every size has selloutFlg 1, and an empty size list leaves it true. Items only inside
        // a holder's order list are not refreshed here.
        for (PageItem pageItem : mPageList) {
            for (MenuItem menuItem : pageItem.getItems()) {
                ItemBean itemBean = menuItem.getItemViewBean().getBean();
                if (itemBean != null) {
                    // 重新获取产品信息
                    itemBean.refresh();
                    itemBean.resetSizeList();
                    if (itemBean.getEnableMutiSize() == 1) {
                        // 所有的size如果都停售也遵循停售逻辑
                        boolean isAllSizeSoldOut = true;
                        for (SizeRelations relations : itemBean.getSizeList()) {
                            if (relations.getSelloutFlg() != 1) {
                                isAllSizeSoldOut = false;
                                break;
                            }
                        }
                        menuItem.getItemViewBean().setAllSizeSoldOut(isAllSizeSoldOut);
                    }
                }
            }
        }
    }

    /**
     * 更新时段限时信息
     * 对界面展现的所有产品的时段价格信息进行比较
     * 即使当前还没有时段价格，如果设置了timeFlg，也有可能存在时段价格
     */
    @Override
    protected void onTimePriceChanged(List<TimeItem> timeList) {
        // The order lists of holders are also updated, because image-list pages keep their items
        // only there.
        Map<String, TimeItem> priceMap = toTimePriceMap(timeList);
        for (PageItem pageItem : mPageList) {
            for (MenuItem menuItem : pageItem.getItems()) {
                setMenuItemTimePrice(menuItem, priceMap);
                if (!ListUtil.isEmpty(menuItem.getOrderMenuList())) {
                    for (MenuItem orderItem : menuItem.getOrderMenuList()) {
                        setMenuItemTimePrice(orderItem, priceMap);
                    }
                }
            }
        }
    }

    private void setMenuItemTimePrice(MenuItem menuItem, Map<String, TimeItem> priceMap) {
        ItemViewBean viewItem = menuItem.getItemViewBean();
        if (viewItem.getBean() == null) {
            return;
        }
        // The key is "itemId_sizeId", using -1 when there is no default size; item 12 without a
        // size gives "12_-1".
        String keyItem = String.valueOf(viewItem.getBean().getId());
        long defSizeId = -1;
        if (viewItem.getDefSizeBean() != null) {
            defSizeId = viewItem.getDefSizeBean().getId();
        }
        String keyItemSize = keyItem.concat("_").concat(String.valueOf(defSizeId));
        // 设置时段限时价格
        if (viewItem.getPromoteId() != 0L
                || (priceMap.get(keyItemSize) == null && !viewItem.getItemPrice().getTimeFlg())) {
            return;
        }
        ItemPrice itemPrice = itemModel.loadItemPrice(viewItem.getBean().getId(), defSizeId, priceFlg);
        // Time-flagged only when the map has the key and the plan's price type is not 3.
        itemPrice.setTimeFlg(priceMap.get(keyItemSize) != null
                && itemPrice.getPlan().getPriceType() != 3);
        viewItem.setItemPrice(itemPrice);
        // The new price goes to the bean, or to the default size when there is one, and the
        // display text is then reformatted from it and copied to the menu item.
        if (viewItem.getDefSizeBean() == null) {
            viewItem.getBean().setStdPrice(itemPrice.getPresentPrice());
            FormatUtil.formatDisplayPrice(viewItem, viewItem.getBean());
        } else {
            viewItem.getDefSizeBean().setStdPrice(itemPrice.getPresentPrice());
            FormatUtil.formatDisplayPrice(viewItem, viewItem.getDefSizeBean());
        }
        menuItem.setPrice(viewItem.getPriceText());
    }

    /**
     * 根据页码获取分类索引
     *
     * @param pagePosition 页码，从0开始
     */
    @Override
    public int findPageClassIndex(int pagePosition) {
        // Any exception, such as a position beyond mPageList, falls back to index 0.
        try {
            // 由于分类已经剪枝处理，因此需要根据分页的classId查找对应的分类信息
            long classId = mPageList.get(pagePosition).getBean().getClassId();
            for (int i = 0; i < presentClassList.size(); i++) {
                if (presentClassList.get(i).getId() == classId) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据分类获取分页位置
     */
    public int getClassStarPageIndex(long classId) {
        // Returns the first page of the class, or 0 if no page has it, which is the same as the
        // first page.
        for (int i = 0; i < mPageList.size(); i++) {
            if (mPageList.get(i).getBean().getClassId() == classId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取所有显示的列表项的ViewBean
     */
    public List<ItemViewBean> getViewListForGallery() {
        List<ItemViewBean> itemViewBeans = new ArrayList<>();
        for (PageItem pageItem : mPageList) {
            for (MenuItem menuItem : pageItem.getItems()) {
                // Holders of image pages are the only items of those pages left here, so the rest
                // of their order lists are not included.
                if (menuItem.isShow()) {
                    itemViewBeans.add(menuItem.getItemViewBean());
                }
            }
        }
        return itemViewBeans;
    }

    @Override
    protected ItemViewBean findViewItem(long itemId) {
        // Returns the first match across all pages, in page order, or null when none matches;
        // entries without a bean are skipped.
        for (PageItem pageItem : mPageList) {
            if (pageItem.getItems() != null) {
                for (MenuItem menuItem : pageItem.getItems()) {
                    if (menuItem != null && menuItem.getItemViewBean() != null && menuItem.getItemViewBean().getBean() != null) {
                        if (itemId == menuItem.getItemViewBean().getBean().getId()) {
                            return menuItem.getItemViewBean();
                        }
                    }
                }
            }
        }
        return null;
    }
}
