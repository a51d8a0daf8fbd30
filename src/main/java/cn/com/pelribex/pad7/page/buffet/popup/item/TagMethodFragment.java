/*
 * Shows a tabbed picker of cooking methods for one item in a popup. The tabs are special methods,
 * public methods, method groups, shop-menu groups and a free-text temporary method with an
 * optional fee. onInitView passes flags to the presenter, sets up the RecyclerViews and picks
 * which tabs to request. The presenter answers through the show callbacks, which create or refresh
 * adapters, add or drop tabs in tagList and re-select the first tab. All item adapters share the
 * presenter's check map. Temporary-method edits flow from text watchers into
 * currentTempMethodBean, toggleTempFee redraws them, and isPass and the getters hand the result to
 * the caller.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt;
import cn.com.pelribex.pad7.databinding.DialogItemTagMethodBinding;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.MethodTitle;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.widget.SilentTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tab fragment whose presenter reports loaded method lists back through the TagMethodView
 * callbacks overridden below.
 */
public class TagMethodFragment extends
        TagFragment<DialogItemTagMethodBinding, TagMethodPresenter>
        implements TagMethodView {

    /**
     * The adapters stay null until the matching show callback first runs; decorations and scroll
     * listeners read them only after that adapter is attached.
     */
    private MethodGroupAdapterKt groupAdapter;
    private MethodGroupAdapterKt groupPubAdapter;
    private MethodGroupAdapterKt groupMenuAdapter;
    private MethodGroupItemAdapterKt groupItemAdapter;
    private MethodGroupItemAdapterKt groupPubItemAdapter;
    private MethodGroupItemAdapterKt groupMenuItemAdapter;
    private MethodSpecialAdapterKt specialAdapter;
    private TempHistoryMethodAdapterKt tempAdapter;
    /**
     * Tab view that is currently highlighted; setFocusTag deselects it before marking the next
     * one.
     */
    private View mFocusTag;
    /**
     * Column count shared by all three group-item grids and passed to their adapters through
     * setColumn.
     */
    private final int COLUMN_GROUP_ITEM = 3;
    /**
     * Column count of the special grid, also used by its item decoration to find the first row and
     * first column.
     */
    private final int COLUMN_SPECIAL = 4;
    /**
     * Active tab: 1 special, 2 public, 3 group, 4 shop menu, 5 temporary. It drives
     * recyclerViewShow and tells queryMethods which list to filter.
     */
    private int tagIndex;
    /**
     * Tabs in display order. The first entry is auto-selected, and autoSelectedTheFirst makes
     * visible only the tabs held here.
     */
    private List<SilentTag> tagList = new ArrayList<>();
    /**
     * Temporary methods taken out of the contract list while several exist, kept so
     * restoreTempMethodList can put them back. It is only allocated in the multi-temp branch of
     * startToLoadTempMethods.
     */
    private List<TempMethodBean> removeList;
    /**
     * Set from outside through setBatchOperate. initTags reads it to skip special methods;
     * onInitView reads the contract's own flag instead.
     */
    private boolean isBatchOperate;
    /**
     * Mirrors the id last passed to setTempMethodId.
     */
    private long tempMethodId = -1;
    /**
     * Temporary method being edited. The watchers and tag clicks write to it, toggleTempFee
     * renders it, and getFinalTempMethod returns it. It starts with id -1 and an empty name.
     */
    private TempMethodBean currentTempMethodBean = new TempMethodBean(-1, "", 0, false);


    /**
     * The parent argument is not used; the binding is inflated without a parent.
     */
    @Override
    protected DialogItemTagMethodBinding getBinding(LayoutInflater inflater, ViewGroup bindingView) {
        return DialogItemTagMethodBinding.inflate(inflater);
    }

    @Override
    protected TagMethodPresenter createPresenter() {
        return new TagMethodPresenter();
    }

    /**
     * Presenter flags are set before initTags so that the loads it starts already see arrange,
     * batch and fake-bean state.
     */
    @Override
    protected void onInitView() {
        // Existing public and special selections are seeded into the presenter only outside batch
        // mode.
        if (!getContractMethod().isBatchOperate) {
            presenter.initCheckStatus(getContractMethod().pubMethodList, getContractMethod().specialMethodList);
        }
        presenter.loadAllPubMethods();
        presenter.setArrangeType(getContractMethod().isArrange);
        presenter.setBatchOperate(getContractMethod().isBatchOperate);
        presenter.setFakeBean(getItemPresenter().isFakeBean());
        // All tab headers start hidden; a header shows again only once it is in tagList and
        // autoSelectedTheFirst runs.
        mBinding.tvSpecial.setVisibility(View.GONE);
        mBinding.tvPub.setVisibility(View.GONE);
        mBinding.tvGroup.setVisibility(View.GONE);
        mBinding.tvShopMenu.setVisibility(View.GONE);
        // Layout managers and decorations must exist before initTags starts loads whose callbacks
        // attach adapters to these lists.
        initList();
        initPubList();
        initMenuList();
        initTags();
        initSearch();
    }

    /**
     * Sets up the method-group list on the left, its item grid and the special grid. The item grid
     * asks groupItemAdapter how many of the 3 columns each position spans.
     */
    private void initList() {
        mBinding.rvGroups.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMN_GROUP_ITEM);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return groupItemAdapter.getSpanSize(position);
            }
        });

        mBinding.rvGroupItems.setLayoutManager(layoutManager);
        // Zero animator durations make the frequent notifyDataSetChanged refreshes redraw at once,
        // with no fades or moves.
        RecyclerView.ItemAnimator itemAnimator = mBinding.rvGroupItems.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setMoveDuration(0);
        mBinding.rvGroupItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Top and left gaps per cell come from the adapter, which knows each position's
                // place inside its group.
                int position = parent.getChildAdapterPosition(view);
                outRect.top = groupItemAdapter.getTopOffset(position);

                outRect.left = groupItemAdapter.getLeftOffset(position);
            }
        });

        // Keeps the left group list in step with the item grid: whichever group owns the first
        // visible item gets highlighted.
        mBinding.rvGroupItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // RecyclerView also calls onScrolled with dy 0 after layout changes; skipping
                // those keeps focus from jumping when nothing was scrolled.
                if (dy == 0) {
                    return;
                }
                // First visible item position, then its group id, then that group's row in the
                // left list. The row is highlighted and scrolled into view.
                int position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                long groupId = groupItemAdapter.getGroupId(position);
                int currentPosition = groupAdapter.getGroupPosition(groupId);
                groupAdapter.notifyCurrentFocus(currentPosition);
                mBinding.rvGroups.scrollToPosition(currentPosition);
            }
        });

        // Special methods use a plain 4-column grid with no span lookup.
        GridLayoutManager layoutManagerPick = new GridLayoutManager(getActivity(), COLUMN_SPECIAL);
        mBinding.rvSpecialItems.setLayoutManager(layoutManagerPick);

        mBinding.rvSpecialItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Example with 4 columns: position 2 has 2/4 = 0 and gets top 0, left 4dp;
                // position 4 has 4/4 = 1 and 4%4 = 0 and gets top 4dp, left 0.
                int offset = ScreenUtils.dip2px(4);
                if (position / COLUMN_SPECIAL == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = offset;
                }
                if (position % COLUMN_SPECIAL == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = offset;
                }
            }
        });
        //上面部分是做法分组
        if (ProtocalVersion.isBeyond25() && SettingPreference.getBuffetPageType() == 2) {
            // History temporary methods are requested only when the protocol is beyond 25 and the
            // buffet page type is 2. The answer arrives in showTempMethod, which creates
            // tempAdapter.
            presenter.loadHistoryTempMethod();  //历史临时做法
        }
    }

    /**
     * Same setup as initList for the public-method group list and its item grid, driven by
     * groupPubAdapter and groupPubItemAdapter.
     */
    private void initPubList() {
        mBinding.rvPubGroups.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMN_GROUP_ITEM);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return groupPubItemAdapter.getSpanSize(position);
            }
        });

        mBinding.rvPubGroupItems.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = mBinding.rvPubGroupItems.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setMoveDuration(0);
        mBinding.rvPubGroupItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.top = groupPubItemAdapter.getTopOffset(position);

                outRect.left = groupPubItemAdapter.getLeftOffset(position);
            }
        });

        // Syncs the public group list with the first visible public item, as in initList.
        mBinding.rvPubGroupItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy == 0) {
                    return;
                }

                int position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                long groupId = groupPubItemAdapter.getGroupId(position);
                int currentPosition = groupPubAdapter.getGroupPosition(groupId);
                groupPubAdapter.notifyCurrentFocus(currentPosition);
                mBinding.rvPubGroups.scrollToPosition(currentPosition);
            }
        });
    }

    /**
     * Same setup for the shop-menu group list and its item grid, driven by groupMenuAdapter and
     * groupMenuItemAdapter.
     */
    private void initMenuList() {
        mBinding.rvMenuGroups.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMN_GROUP_ITEM);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return groupMenuItemAdapter.getSpanSize(position);
            }
        });

        mBinding.rvMenuGroupItems.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = mBinding.rvMenuGroupItems.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setMoveDuration(0);
        mBinding.rvMenuGroupItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.top = groupMenuItemAdapter.getTopOffset(position);

                outRect.left = groupMenuItemAdapter.getLeftOffset(position);
            }
        });

        // Syncs the shop-menu group list with the first visible menu item.
        mBinding.rvMenuGroupItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy == 0) {
                    return;
                }

                int position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                long groupId = groupMenuItemAdapter.getGroupId(position);
                int currentPosition = groupMenuAdapter.getGroupPosition(groupId);
                groupMenuAdapter.notifyCurrentFocus(currentPosition);
                mBinding.rvMenuGroups.scrollToPosition(currentPosition);
            }
        });
    }

    /**
     * With the shop menu enabled, the menu tab is used when the item has shop-menu methods or is
     * in method-group mode, otherwise public methods. With it disabled, group mode shows the group
     * tab; otherwise special methods (outside batch mode) and public methods when showCommonMethod
     * is set.
     */
    private void initTags() {
        if (presenter.isEnableShopMenu()) {
            if (getContractMethod().isHasShopMenuMethod) {
                setShopMenuMethod();
            } else if (getContractMethod().isMethodGroup) {
                setShopMenuMethod();
            } else {
                startToLoadPubMethods();
            }
        } else if (getContractMethod().isMethodGroup) {
            // When the shop menu is disabled, the temporary tab for this path is loaded later by
            // showGroupMethods.
            setGroupMethod();
        } else {
            // The special grid stays hidden unless setSpecialMethod shows it.
            mBinding.rvSpecialItems.setVisibility(View.GONE);
            // Uses the field from setBatchOperate, not the contract's batch flag read in
            // onInitView.
            if (presenter.hasSpecialMethods(getItemPresenter().getItemId()) && !isBatchOperate)
                setSpecialMethod();
            if (getContractMethod().showCommonMethod)
                startToLoadPubMethods();
        }
    }

    /**
     * Every keystroke re-queries the presenter for the active tab; the clear button shows only
     * while text is present.
     */
    private void initSearch() {
        mBinding.imgClear.setOnClickListener(it -> clearSearchKeyword());
        mBinding.etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query goes to the list of the tab named by tagIndex at the moment of typing.
                presenter.queryMethods(s.toString(), tagIndex);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.imgClear.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Tab listeners call this after setting tagIndex, so the query fired by the empty text reaches
     * the newly shown tab. The mBinding check covers calls before the view exists.
     */
    public void clearSearchKeyword() {
        if (mBinding != null)
            mBinding.etKey.setText("");
    }

    /**
     * Public methods load only when showCommonMethod is set; the temporary tab is set up either
     * way.
     */
    @Override
    public void startToLoadPubMethods() {
        if (getContractMethod().showCommonMethod)
            setCommonMethod();
        startToLoadTempMethods();
    }

    /**
     * Sets up the temporary-method editor from the contract. With editing on, the editor is filled
     * and the temp tab is appended to tagList; with it off, the editor widgets stay invisible. It
     * then wires the tab and fee-type clicks and selects the first tab.
     */
    @Override
    public void startToLoadTempMethods() {
        //默认份数为1
        currentTempMethodBean.setQty(1);
        if (getContractMethod().isEditTempMethod) {
            // A missing list or an unnamed first entry means the editor starts from the contract's
            // single tempMethodBean.
            if (ListUtil.isEmpty(getContractMethod().tempMethodList)
                    || TextUtils.isEmpty(getContractMethod().tempMethodList.get(0).getCustomMethod())) {
                cloneTempMethod(getContractMethod().tempMethodBean);
            } else if (getContractMethod().tempMethodList.size() > 1) {
                removeList = new ArrayList<>();   //置空记住移除去的元素(支持多临时做法)
                resetTempMethod();
            } else if (getContractMethod().tempMethodList.size() == 1) {
                cloneTempMethod(getContractMethod().tempMethodList.get(0));
                getContractMethod().tempMethodList.clear();
            }
            mBinding.tvTemp.setVisibility(View.VISIBLE);
            mBinding.etTemp.setVisibility(View.VISIBLE);
            mBinding.groupFee.setVisibility(View.VISIBLE);
            // The temp tab joins the end of tagList, after tabs added before this call.
            tagList.add(mBinding.tvTemp);
        } else {
            mBinding.tvTemp.setVisibility(View.INVISIBLE);
            mBinding.etTemp.setVisibility(View.INVISIBLE);
            mBinding.groupFee.setVisibility(View.INVISIBLE);
        }
        // No clearSearchKeyword here, because recyclerViewShow hides the search bar on tab 5.
        mBinding.tvTemp.setOnSetTagListener(v -> {
            setFocusTag(v);
            showTempMethod();
        });
        // Full redraw so the fields show the bean just prepared above.
        toggleTempFee();
        // Fee-type buttons are wired only from protocol 36: fixed amount sets type 1 and
        // percentage sets type 2.
        if (ProtocalVersion.isBeyond36()) {  //判断是否支持临时做法金额收费类型
            mBinding.tagFeeStable.setOnClickListener(v -> {
                currentTempMethodBean.setFeeType(1);
                toggleTempFee();
            });
            mBinding.tagFeePercent.setOnClickListener(v -> {
                currentTempMethodBean.setFeeType(2);
                toggleTempFee();
            });
        }
        // Runs last so every tab added so far becomes visible and the first one is selected.
        autoSelectedTheFirst();
    }

    /**
     * Label depends on isPartBean. The tab is appended, shows the menu lists and clears the search
     * when tapped, then loads menu groups for the item's focused size.
     */
    private void setShopMenuMethod() {  //做法分组
        mBinding.tvShopMenu.setText(getContractMethod().isPartBean? "本类做法" : "做法分组");
        tagList.add(mBinding.tvShopMenu);
        mBinding.tvShopMenu.setOnSetTagListener(v -> {
            setFocusTag(v);
            showShopMenuMethod();
            clearSearchKeyword();
        });
        presenter.loadShopMenuGroup(getItemPresenter().getItemId(), getItemPresenter().getFocusSizeId());
    }

    /**
     * Appends the public tab and loads public methods, filtered by price when the contract asks
     * and scoped by item id and temp item.
     */
    private void setCommonMethod() {  //公用做法
        tagList.add(mBinding.tvPub);
        mBinding.tvPub.setOnSetTagListener(v -> {
            setFocusTag(v);
            showPubMethod();
            clearSearchKeyword();
        });
        presenter.loadPubMethods(getContractMethod().isFilterMethodPrice,
                getContractBasic().itemId, getContractBasic().tempItem);
    }

    /**
     * Appends the group tab and loads groups for the item's focused size; showGroupMethods
     * receives the result.
     */
    private void setGroupMethod() {  //做法分组
        tagList.add(mBinding.tvGroup);
        mBinding.tvGroup.setOnSetTagListener(v -> {
            setFocusTag(v);
            showGroupMethod();
            clearSearchKeyword();
        });
        presenter.loadMethodGroup(getItemPresenter().getItemId(), getItemPresenter().getFocusSizeId(), getContractMethod().isFilterMethodPrice);
    }

    /**
     * Makes the special grid visible and appends its tab; showSpecialMethods later moves the tab
     * to the front or removes it if empty.
     */
    private void setSpecialMethod() {
        mBinding.tvSpecial.setText(getContractMethod().isPartBean? "本类做法" : "专用做法");
        mBinding.rvSpecialItems.setVisibility(View.VISIBLE);
        tagList.add(mBinding.tvSpecial);
        mBinding.tvSpecial.setOnSetTagListener(v -> {
            setFocusTag(v);
            showSpecialMethod();
            clearSearchKeyword();
        });
        presenter.loadSpecialMethods(getItemPresenter().getItemId(), getContractMethod().isFilterMethodPrice);
    }

    /**
     * Full redraw, rewriting every text field from currentTempMethodBean.
     */
    private void toggleTempFee() {
        toggleTempFee(true);
    }

    /**
     * Listeners are removed before any programmatic change: setChecked would fire
     * addPriceListener, and setText would fire the watchers, which call back into toggleTempFee.
     * With isNeedRefresh false (from the watchers), text fields keep what the user typed and only
     * the fee section state is updated.
     */
    private void toggleTempFee(boolean isNeedRefresh) {
        //先移除掉监听
        mBinding.swPrice.setOnCheckedChangeListener(null);
        //重置UI，以记录的数据来刷新
        if (isNeedRefresh) {
            //先移除掉监听
            mBinding.etTemp.removeTextChangedListener(tempNameWatcher);
            // Removed together with the name watcher so the setText calls below do not write back
            // into the bean.
            mBinding.etPrice.removeTextChangedListener(tempPriceWatcher);
            mBinding.etMethodNum.removeTextChangedListener(tempNumWatcher);
            // Quantity is formatted through FormatUtil before being shown.
            mBinding.etMethodNum.setText(FormatUtil.formatNumber(currentTempMethodBean.getQty()));
            mBinding.etTemp.setText(currentTempMethodBean.getCustomMethod());
        }
        // Fee on: the fee fields show, and from protocol 36 so do the fixed and percentage
        // choices.
        if (currentTempMethodBean.isNeedFee()) {
            mBinding.swPrice.setChecked(true);
            mBinding.groupFeeEdit.setVisibility(View.VISIBLE);
            if (ProtocalVersion.isBeyond36()) {   //添加固定金额和按比例的选择
                mBinding.tagFeePercent.setVisibility(View.VISIBLE);
                mBinding.tagFeeStable.setVisibility(View.VISIBLE);
            }
            // Type 2 shows the percent label and percentage value; any other type, including 1, is
            // treated as a fixed price.
            if (currentTempMethodBean.getFeeType() == 2) {
                mBinding.tagFeePercent.setSelected(true);
                mBinding.tagFeeStable.setSelected(false);
                mBinding.tvTextPrice.setText(getString(R.string.percent));
                mBinding.tvPricePer.setVisibility(View.VISIBLE);
                if (isNeedRefresh) {
                    // Only on a full refresh, so a watcher-triggered call never replaces text that
                    // is being typed.
                    mBinding.etPrice.setText(FormatUtil.formatNumber(currentTempMethodBean.getFeePercentage()));
                }
            } else {
                mBinding.tagFeePercent.setSelected(false);
                mBinding.tagFeeStable.setSelected(true);
                mBinding.tvTextPrice.setText(getString(R.string.price));
                mBinding.tvPricePer.setVisibility(View.GONE);
                if (isNeedRefresh) {
                    mBinding.etPrice.setText(FormatUtil.formatNumber(currentTempMethodBean.getTempPrice()));
                }

            }
        } else {
            // Fee off hides the fee fields and both type choices whatever the protocol version.
            mBinding.swPrice.setChecked(false);
            mBinding.groupFeeEdit.setVisibility(View.GONE);
            mBinding.tagFeePercent.setVisibility(View.GONE);
            mBinding.tagFeeStable.setVisibility(View.GONE);
        }
        // The watchers are re-added only when this call removed them, so they are not registered
        // twice.
        if (isNeedRefresh) {
            mBinding.etTemp.addTextChangedListener(tempNameWatcher);
            mBinding.etPrice.addTextChangedListener(tempPriceWatcher);
            mBinding.etMethodNum.addTextChangedListener(tempNumWatcher);
        }
        //重新添加监听
        mBinding.swPrice.setOnCheckedChangeListener(addPriceListener);
        //判断做法跟之前的比较一下是否一样（一样的话不刷新，否则刷新）
        if (presenter.isHistorySelectionChanged(currentTempMethodBean, getContractMethod().tempMethodList))
            tempAdapter.notifyDataSetChanged();
    }

    /**
     * performSetTag runs the first tab's listener, which focuses it and shows its lists. Then
     * every tab in tagList becomes visible. An empty list changes nothing.
     */
    private void autoSelectedTheFirst() {
        if (tagList.size() > 0) {
            tagList.get(0).performSetTag();
            for (TextView tv : tagList) {
                tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A returning tab goes to index 1 when the special or shop-menu tab is present, so those stay
     * first, else to index 0. Example: [tvSpecial, tvTemp] with tvPub restored becomes [tvSpecial,
     * tvPub, tvTemp]. The first tab is then re-selected.
     */
    private void restoreGroupMethods(SilentTag currentTag) {
        if (!tagList.contains(currentTag)) {
            int size = (tagList.contains(mBinding.tvSpecial) || tagList.contains(mBinding.tvShopMenu)) ? 1 : 0;
            tagList.add(size, currentTag);
            currentTag.setVisibility(View.VISIBLE);
            autoSelectedTheFirst();
        }
    }

    /**
     * With keepFocus false, tab membership is updated from the result; with keepFocus true only
     * the adapters get new data and tabs and focus stay as they are.
     */
    @Override
    public void showGroupMethods(List<MethodTitle> menuClasses, List<Object> menuItems, boolean keepFocus) {
        if (!keepFocus) {
            // An empty group list removes both the group and the public tab.
            if (ListUtil.isEmpty(menuClasses)) {
                tagList.remove(mBinding.tvGroup);
                mBinding.tvGroup.setVisibility(View.GONE);
                tagList.remove(mBinding.tvPub);
                mBinding.tvPub.setVisibility(View.GONE);
            } else {
                restoreGroupMethods(mBinding.tvGroup);
            }
            //未启用店铺菜单时才在此加载临时做法
            if(!presenter.isEnableShopMenu())
                startToLoadTempMethods();
        }

        // The adapter is created on first data; later calls only swap the list. A group click
        // scrolls the item grid to where that group's items begin.
        if (groupAdapter == null) {
            groupAdapter = new MethodGroupAdapterKt();
            groupAdapter.setList(menuClasses);
            groupAdapter.setListenerClick((BaseBindingAdapterKt.OnItemClickListener<MethodTitle>) (v, position, entity) -> {
                int index = groupItemAdapter.getGroupStartPosition(entity.getMethodClassId());
                scrollItemsTo(mBinding.rvGroupItems, index);
            });
            mBinding.rvGroups.setAdapter(groupAdapter);
        } else {
            groupAdapter.setList(menuClasses);
            groupAdapter.notifyDataSetChanged();
        }

        if (groupItemAdapter == null) {
            groupItemAdapter = new MethodGroupItemAdapterKt();
            groupItemAdapter.setColumn(COLUMN_GROUP_ITEM);
            // Every item adapter and the special adapter get the presenter's shared check map, so
            // checks made in one list are seen by the others.
            groupItemAdapter.setSharedCheckMap(presenter.getSharedCheckMap());
            // Each check attempt is passed to presenter.isFeeConflict.
            groupItemAdapter.setOnMethodCheckableListener(method -> presenter.isFeeConflict(method));
            groupItemAdapter.setList(menuItems);
            // createMap is called after every setList so the adapter's lookup matches the current
            // list.
            groupItemAdapter.createMap();
            groupItemAdapter.setOnErrorMessageListener(this::showMessage);
            mBinding.rvGroupItems.setAdapter(groupItemAdapter);
        } else {
            groupItemAdapter.setList(menuItems);
            groupItemAdapter.createMap();
            groupItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as showGroupMethods for public methods. It re-selects the first tab whenever
     * keepFocus is false, even if restoreGroupMethods already did.
     */
    @Override
    public void showPubMethods(List<MethodTitle> pubClasses, List<Object> pubItems, boolean keepFocus) {
        if (!keepFocus) {
            if (ListUtil.isEmpty(pubClasses)) {
                tagList.remove(mBinding.tvGroup);
                mBinding.tvGroup.setVisibility(View.GONE);
                tagList.remove(mBinding.tvPub);
                mBinding.tvPub.setVisibility(View.GONE);
            } else {
                restoreGroupMethods(mBinding.tvPub);
            }

            autoSelectedTheFirst();
        }

        if (groupPubAdapter == null) {
            groupPubAdapter = new MethodGroupAdapterKt();
            groupPubAdapter.setList(pubClasses);
            groupPubAdapter.setListenerClick((BaseBindingAdapterKt.OnItemClickListener<MethodTitle>) (v, position, entity) -> {
                int index = groupPubItemAdapter.getGroupStartPosition(entity.getMethodClassId());
                scrollItemsTo(mBinding.rvPubGroupItems, index);
            });
            mBinding.rvPubGroups.setAdapter(groupPubAdapter);
        } else {
            groupPubAdapter.setList(pubClasses);
            groupPubAdapter.notifyDataSetChanged();
        }

        if (groupPubItemAdapter == null) {
            groupPubItemAdapter = new MethodGroupItemAdapterKt();
            groupPubItemAdapter.setColumn(COLUMN_GROUP_ITEM);
            groupPubItemAdapter.setSharedCheckMap(presenter.getSharedCheckMap());
            groupPubItemAdapter.setOnMethodCheckableListener(method -> presenter.isFeeConflict(method));
            groupPubItemAdapter.setList(pubItems);
            groupPubItemAdapter.createMap();
            groupPubItemAdapter.setOnErrorMessageListener(this::showMessage);
            mBinding.rvPubGroupItems.setAdapter(groupPubItemAdapter);
        } else {
            groupPubItemAdapter.setList(pubItems);
            groupPubItemAdapter.createMap();
            groupPubItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The menu tab is only ever removed here, when classes or items are empty. Adding it is left
     * to setShopMenuMethod.
     */
    @Override
    public void showMenuMethods(List<MethodTitle> menuClasses, List<Object> menuItems, boolean keepFocus) {
        if (!keepFocus) {
            if (ListUtil.isEmpty(menuClasses) || ListUtil.isEmpty(menuItems)) {
                tagList.remove(mBinding.tvShopMenu);
                mBinding.tvShopMenu.setVisibility(View.GONE);
                autoSelectedTheFirst();
            }
        }

        if (groupMenuAdapter == null) {
            groupMenuAdapter = new MethodGroupAdapterKt();
            groupMenuAdapter.setList(menuClasses);
            groupMenuAdapter.setListenerClick((BaseBindingAdapterKt.OnItemClickListener<MethodTitle>) (v, position, entity) -> {
                int index = groupMenuItemAdapter.getGroupStartPosition(entity.getMethodClassId());
                scrollItemsTo(mBinding.rvMenuGroupItems, index);
            });
            mBinding.rvMenuGroups.setAdapter(groupMenuAdapter);
        } else {
            groupMenuAdapter.setList(menuClasses);
            groupMenuAdapter.notifyDataSetChanged();
        }

        if (groupMenuItemAdapter == null) {
            groupMenuItemAdapter = new MethodGroupItemAdapterKt();
            groupMenuItemAdapter.setColumn(COLUMN_GROUP_ITEM);
            //显示公用做法时不启用加价选择顺序
            groupMenuItemAdapter.setAddOrder(!getContractMethod().showCommonMethod);
            // setAddOrder, set just above, is true only when common methods are hidden.
            groupMenuItemAdapter.setSharedCheckMap(presenter.getSharedCheckMap());
            groupMenuItemAdapter.setOnMethodCheckableListener(method -> presenter.isFeeConflict(method));
            groupMenuItemAdapter.setList(menuItems);
            groupMenuItemAdapter.createMap();
            groupMenuItemAdapter.setOnErrorMessageListener(this::showMessage);
            mBinding.rvMenuGroupItems.setAdapter(groupMenuItemAdapter);
        } else {
            groupMenuItemAdapter.setList(menuItems);
            groupMenuItemAdapter.createMap();
            groupMenuItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Offset 0 puts the group's first item flush at the top of the grid.
     */
    private void scrollItemsTo(RecyclerView recyclerView, int index) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(index, 0);
    }

    /**
     * A non-empty result puts the special tab at index 0 so it leads the tabs; an empty one drops
     * it.
     */
    @Override
    public void showSpecialMethods(List<MethodFullBean> methodFullBeans, boolean keepFocus) {
        if (!keepFocus) {
            if (ListUtil.isEmpty(methodFullBeans)) {
                tagList.remove(mBinding.tvSpecial);
                mBinding.tvSpecial.setVisibility(View.GONE);
                autoSelectedTheFirst();
            } else {
                if (!tagList.contains(mBinding.tvSpecial)) {
                    tagList.add(0, mBinding.tvSpecial);
                    mBinding.tvSpecial.setVisibility(View.VISIBLE);
                    autoSelectedTheFirst();
                }
            }
        }

        if (specialAdapter == null) {
            specialAdapter = new MethodSpecialAdapterKt();
            specialAdapter.setList(methodFullBeans);
            specialAdapter.setOnMethodCheckableListener(presenter::isFeeConflict);
            specialAdapter.setSharedCheckMap(presenter.getSharedCheckMap());
            // Single or multiple selection is decided by the presenter from the item bean.
            specialAdapter.setSingleCheck(presenter.isSpecialSingleSelect(getItemPresenter().getItemBean()));
            mBinding.rvSpecialItems.setAdapter(specialAdapter);
        } else {
            specialAdapter.setList(methodFullBeans);
            specialAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turning the fee on takes type 2 if the percentage choice is currently selected, otherwise 1.
     * Turning it off sets type 0. A full redraw follows.
     */
    private CompoundButton.OnCheckedChangeListener addPriceListener = (buttonView, isChecked) -> {
        //改变选中的状态
        currentTempMethodBean.setNeedFee(isChecked);
        if (isChecked) {
            currentTempMethodBean.setFeeType(mBinding.tagFeePercent.isSelected() ?
                    2 : 1);
        } else {
            currentTempMethodBean.setFeeType(0);
        }
        toggleTempFee();
    };

    /**
     * Text that does not parse as a double, such as "" or ".", counts as 0. The value goes to the
     * percentage for type 2, otherwise to the fixed price.
     */
    private TextWatcher tempPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double price = 0;
            try {
                price = Double.parseDouble(s.toString());
            } catch (Exception e) {

            }
            if (currentTempMethodBean.getFeeType() == 2) {
                currentTempMethodBean.setFeePercentage(price);
            } else {
                currentTempMethodBean.setTempPrice(price);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Partial redraw so the field being typed in is not rewritten.
            toggleTempFee(false);
        }
    };

    /**
     * Example: "1.5" gives qty 1.5, while an empty field gives 0.
     */
    private TextWatcher tempNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double qty = 0;
            try {
                qty = Double.parseDouble(s.toString());
            } catch (Exception e) {
            }
            currentTempMethodBean.setQty(qty);
        }

        @Override
        public void afterTextChanged(Editable s) {
            toggleTempFee(false);
        }
    };

    /**
     * The name is always written to the bean. When the contract already holds more than one
     * temporary method, the user gets a message instead of a redraw.
     */
    private TextWatcher tempNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentTempMethodBean.setCustomMethod(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            //已有多个临时做法时提示只能输入一个
            if (getContractMethod().tempMethodList != null
                    && getContractMethod().tempMethodList.size() > 1) {
                showMessage(getString(R.string.temp_method_only_one_input));
            } else {
                toggleTempFee(false);
            }
        }
    };

    /**
     * Copies each field into the existing bean rather than replacing it. A null source name
     * becomes "" with qty reset to 1; otherwise the source qty is kept.
     */
    private void cloneTempMethod(TempMethodBean tempMethodBean) {
        currentTempMethodBean.setTempMethodId(tempMethodBean.getTempMethodId());
        currentTempMethodBean.setTempPrice(tempMethodBean.getTempPrice());
        currentTempMethodBean.setFeePercentage(tempMethodBean.getFeePercentage());
        currentTempMethodBean.setFeeType(tempMethodBean.getFeeType());
        currentTempMethodBean.setNeedFee(tempMethodBean.isNeedFee());
        currentTempMethodBean.setMoreEatState(tempMethodBean.isMoreEatState());
        currentTempMethodBean.setMoreEatMethodBean(tempMethodBean.getMoreEatMethodBean());
        if (tempMethodBean.getCustomMethod() == null) {
            currentTempMethodBean.setCustomMethod("");
            currentTempMethodBean.setQty(1);  //设置默认份量数
        } else {
            currentTempMethodBean.setCustomMethod(tempMethodBean.getCustomMethod());
            currentTempMethodBean.setQty(tempMethodBean.getQty());
        }
    }

    /**
     * Replaces the bean object itself, so a reference taken earlier from getFinalTempMethod no
     * longer sees later edits.
     */
    private void resetTempMethod() {  //重置（多种）临时做法输入完以后
        currentTempMethodBean = new TempMethodBean(-1, "", 0, false);
        currentTempMethodBean.setQty(1);
    }

    /**
     * The history grid uses 3 columns. The click listener is set again on every call, replacing
     * the earlier one.
     */
    @Override
    public void showTempMethod(List<TempMethod> tempMethods) {
        if (tempAdapter == null) {
            tempAdapter = new TempHistoryMethodAdapterKt();
            mBinding.rvTemp.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            tempAdapter.setList(tempMethods);
            mBinding.rvTemp.setAdapter(tempAdapter);
        } else {
            tempAdapter.setList(tempMethods);
            tempAdapter.notifyDataSetChanged();
        }
        tempAdapter.setListenerClick((v, position, entity) -> {
            //(支持多临时做法输入)
            if (getContractMethod().tempMethodList != null
                    && getContractMethod().tempMethodList.size() > 1) {
                boolean isContain = false;
                for (TempMethodBean tempMethodBean : getContractMethod().tempMethodList) {
                    if (tempMethodBean.getCustomMethod().equals(entity.getName())) {
                        removeList.add(tempMethodBean);  //记录移除的元素，因为取消已经选择的元素可能需要恢复
                        // The break right after the removal stops the loop before it continues
                        // over the changed list.
                        getContractMethod().tempMethodList.remove(tempMethodBean);
                        isContain = true;
                        break;
                    }
                }
                if (isContain) {
                    entity.setSelected(false);
                    tempAdapter.notifyDataSetChanged();
                    if (getContractMethod().tempMethodList.size() == 1) {
                        cloneTempMethod(getContractMethod().tempMethodList.get(0));
                        getContractMethod().tempMethodList.clear();
                    } else {
                        resetTempMethod();
                    }
                    toggleTempFee();
                } else {
                    showMessage(getString(R.string.temp_method_only_one));
                }
                return;
            }
            //这里判断一下是否已经选中，选中的话就不需要绑定TEMP MethodId
            if (!entity.isSelected()) {
                // Picking an entry copies its name, fee type, fee flag, id, percentage and price
                // into the editor, with qty 1.
                currentTempMethodBean.setCustomMethod(entity.getName());
                currentTempMethodBean.setFeeType(entity.getFeeType());
                currentTempMethodBean.setNeedFee(entity.isNeedFee());
                currentTempMethodBean.setQty(1);
                currentTempMethodBean.setTempMethodId(entity.getId());
                currentTempMethodBean.setFeePercentage(entity.getFeePercentage());
                currentTempMethodBean.setTempPrice(entity.getFee());
            } else {
                //置空
                resetTempMethod();
            }
            // Full redraw so the fields and fee switch reflect the chosen or cleared entry.
            toggleTempFee();
        });
        //添加完以后刷新一下
        toggleTempFee();
    }

    /**
     * Stamps the id both on the current bean and in tempMethodId.
     */
    public void setTempMethodId(long id) {
        currentTempMethodBean.setTempMethodId(id);
        tempMethodId = id;
    }

    /**
     * Called once the history save answers with an id: the id is stored on the bean, then the item
     * presenter is told sending is done.
     */
    @Override
    public void onHistorySendHandle(long methodId) {
        setTempMethodId(methodId);
        getItemPresenter().handleHistorySendOver();
    }

    /**
     * Tabs other than the temporary one always hide the fee group.
     */
    private void showSpecialMethod() {
        tagIndex = 1;
        recyclerViewShow(tagIndex);
        mBinding.groupFee.setVisibility(View.GONE);
        if (specialAdapter != null)
            specialAdapter.notifyDataSetChanged();
    }

    /**
     * Both group and public item adapters are refreshed because they share the check map, so
     * checks made in the other list appear.
     */
    private void showPubMethod() {
        tagIndex = 2;
        recyclerViewShow(tagIndex);
        mBinding.groupFee.setVisibility(View.GONE);
        if (groupItemAdapter != null)
            groupItemAdapter.notifyDataSetChanged();
        if (groupPubItemAdapter != null)
            groupPubItemAdapter.notifyDataSetChanged();
    }

    private void showGroupMethod() {
        tagIndex = 3;
        recyclerViewShow(tagIndex);
        mBinding.groupFee.setVisibility(View.GONE);
    }

    private void showShopMenuMethod() {
        tagIndex = 4;
        recyclerViewShow(tagIndex);
        mBinding.groupFee.setVisibility(View.GONE);
    }

    /**
     * The fee group shows only from protocol 25 on buffet page type 2; arrange mode hides the fee
     * label and switch.
     */
    private void showTempMethod() {
        tagIndex = 5;
        recyclerViewShow(tagIndex);
        if (ProtocalVersion.isBeyond25() && SettingPreference.getBuffetPageType() == 2) {
            mBinding.groupFee.setVisibility(View.VISIBLE);
            if (getContractMethod().isArrange) {   //调整时隐藏加价开关
                mBinding.tvTextFee.setVisibility(View.GONE);
                mBinding.swPrice.setVisibility(View.GONE);
            } else {
                mBinding.tvTextFee.setVisibility(View.VISIBLE);
                mBinding.swPrice.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.groupFee.setVisibility(View.GONE);
        }
    }

    /**
     * Example: index 3 shows rvGroups and rvGroupItems and hides the others. Index 5 hides the
     * search bar and shows the name field.
     */
    private void recyclerViewShow(int index) {
        mBinding.clSearch.setVisibility(index == 5 ? View.GONE : View.VISIBLE);
        mBinding.etTemp.setVisibility(index == 5 ? View.VISIBLE : View.GONE);

        mBinding.rvMenuGroups.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        mBinding.rvMenuGroupItems.setVisibility(index == 4 ? View.VISIBLE : View.GONE);

        mBinding.rvGroups.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        mBinding.rvGroupItems.setVisibility(index == 3 ? View.VISIBLE : View.GONE);

        mBinding.rvPubGroups.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        mBinding.rvPubGroupItems.setVisibility(index == 2 ? View.VISIBLE : View.GONE);

        mBinding.rvSpecialItems.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The indicator is constrained to the tab's start, end and bottom, so setting the params moves
     * it under the focused tab.
     */
    private void setFocusTag(View focusTag) {
        if (mFocusTag != null)
            mFocusTag.setSelected(false);

        focusTag.setSelected(true);
        mFocusTag = focusTag;

        ConstraintLayout.LayoutParams indicatorParams = (ConstraintLayout.LayoutParams) mBinding.indicator.getLayoutParams();
        indicatorParams.startToStart = focusTag.getId();
        indicatorParams.endToEnd = focusTag.getId();
        indicatorParams.bottomToBottom = focusTag.getId();

        mBinding.indicator.setLayoutParams(indicatorParams);
    }

    /**
     * Only method-group mode reacts. Checks are cleared when a related size is recorded (not -1)
     * and differs from the new one, e.g. related 7 and focus 9.
     */
    public void onSizeChanged() {
        if (getContractMethod().isMethodGroup) {
            long relatedSizeId = presenter.getRelatedSizeId();
            //规格变化后清除之前的选中状态
            if (relatedSizeId != -1 && getItemPresenter().getFocusSizeId() != relatedSizeId) {
                presenter.clearCheck();
            }
            // If the new size still has group methods, the tab shows and the groups reload.
            if (presenter.hasGroupMethods(getItemPresenter().getItemId(), getItemPresenter().getFocusSizeId())) {
                mBinding.tvGroup.setVisibility(View.VISIBLE);
                presenter.loadMethodGroup(getItemPresenter().getItemId(), getItemPresenter().getFocusSizeId(), getContractMethod().isFilterMethodPrice);
            } else {
                // If the group tab was showing and temp editing is allowed, focus moves to the
                // temp tab before the group tab disappears.
                if (mBinding.tvGroup.getVisibility() == View.VISIBLE
                        && getContractMethod().isEditTempMethod) {
                    setFocusTag(mBinding.tvTemp);
                    showTempMethod();
                }
                mBinding.tvGroup.setVisibility(View.GONE);
                // Empty lists drop the group and public tabs. When the shop menu is disabled this
                // also runs startToLoadTempMethods.
                showGroupMethods(new ArrayList<>(), new ArrayList<>(), false);
            }
        }
    }

    /**
     * The checks run in order: a fee-charging temporary method needs a name, it must not conflict
     * with the chosen history, special and public methods, and in group mode the group adapter's
     * selection rules must hold. A rule failure arrives as GroupSelectException, whose message is
     * shown.
     */
    @Override
    public boolean isPass() {
        if (currentTempMethodBean.isNeedFee()) {
            //加价的临时做法必须有名称
            if (currentTempMethodBean.getCustomMethod().isEmpty()) {
                showMessage("临时做法名称不能为空");
                return false;
            }
        }
        if (presenter.isTempMethodAndOtherMethodConflict(currentTempMethodBean.getCustomMethod(), currentTempMethodBean.isNeedFee(),
                presenter.getHistoryMethodBean(), getSelectedSpecialList(), getSelectedPubList())) {
            return false;
        }
        // The group rule check is skipped when no group adapter exists yet.
        if (getContractMethod().isMethodGroup && groupItemAdapter != null) {
            try {
                return groupItemAdapter.checkSelection();
            } catch (MethodGroupItemAdapterKt.GroupSelectException e) {
                e.printStackTrace();
                showMessage(e.getMessage());
                return false;
            }
        }

        return true;
    }

    /**
     * Returns null rather than an empty list when no special adapter was ever created.
     */
    public List<ItemMethod> getSelectedSpecialList() {
        if (specialAdapter != null) {
            return specialAdapter.getSelectedItems();
        }
        return null;
    }

    /**
     * Merges group, public and shop-menu selections. It always returns a list, empty when no
     * adapter exists.
     */
    public List<MethodPublic> getSelectedPubList() {
        List<MethodPublic> selectedItems = new ArrayList<>();
        if (groupItemAdapter != null) {
            selectedItems.addAll(groupItemAdapter.getSelectedItems());
        }
        if (groupPubItemAdapter != null) {
            selectedItems.addAll(groupPubItemAdapter.getSelectedItems());
        }
        if (groupMenuItemAdapter != null) {
            selectedItems.addAll(groupMenuItemAdapter.getSelectedItems());
        }
        return selectedItems;
    }

    /**
     * Requires protocol 25 or later and the presenter's approval of the bean, plus either buffet
     * page type 2 or arrange mode.
     */
    public boolean isNeedToSendToHistory() {
        return ProtocalVersion.isBeyond25() && presenter.isNeedToSendToHistory(currentTempMethodBean) &&
                (SettingPreference.getBuffetPageType() == 2 || getContractMethod().isArrange);
    }

    /**
     * Reads the switch widget itself, not the bean's fee flag.
     */
    public boolean getIsNeedToFee() {
        return mBinding.swPrice.isChecked();
    }

    public void addHistoryTempMethod() {
        presenter.addHistoryTempMethod(currentTempMethodBean);
    }

    /**
     * A non-empty history method from the presenter wins over the text typed in the name field.
     */
    private String getCustomMethod() {
        String historyMethod = presenter.getHistoryMethod();
        return historyMethod.isEmpty() ? mBinding.etTemp.getText().toString() : historyMethod;
    }

    public void setBatchOperate(boolean batchOperate) {
        isBatchOperate = batchOperate;
    }

    /**
     * Returns the live bean, not a copy; later edits and resetTempMethod affect what callers see.
     */
    public TempMethodBean getFinalTempMethod() {
        return currentTempMethodBean;
    }

    public List<TempMethodBean> getFinalTempMethodList() {
        return getContractMethod().tempMethodList;   //(支持多临时做法)
    }

    /**
     * Removed entries are appended at the end, so the list order can differ from before.
     */
    public void restoreTempMethodList() {  //恢复移除的元素(支持多临时做法)
        if (!ListUtil.isEmpty(removeList)) {
            getContractMethod().tempMethodList.addAll(removeList);
            removeList.clear();
        }
    }

}
