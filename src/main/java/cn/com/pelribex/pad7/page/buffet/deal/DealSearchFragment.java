/*
 * Shows a paged grid of set-meal sub-items that match a search and sends each pick back to its
 * holder. Every edit of etSearch, and the keyboard search action, passes the full text to the
 * holder's DealPresenter. onItemsChanged then receives the items and page count, builds a
 * SystemDealItemAdapter or a DealPageAdapter depending on holder.isSystemPlan(), and resets the
 * page indicator. Both adapters read chosen counts through detailHooker and report taps to
 * onDealItemListener, which checks the item before calling the holder's add, minus, size or edit
 * action. Input uses the system keyboard or a custom JKeyboardUtil keyboard, as SettingPreference
 * decides.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.lib.keyboard.action.Inputable;
import com.dalvalio.lib.keyboard.provider.JKeyboardUtil;
import com.dalvalio.view.dragonmenu.DragonMenuView;
import com.dalvalio.view.dragonmenu.tool.PageUtil;

import java.util.List;

public class DealSearchFragment extends BaseFragment<DealSearchPresenter> implements IDealSearchView {

    /**
     * Package-private so DealSearchFragment_ViewBinding can fill these view fields; they hold null
     * before binding and after unbind.
     */
    ViewGroup groupParent;

    ImageView ivBack;
    TextView tvBack;
    EditText etSearch;
    PageIndicator pageIndicator;
    DragonMenuView rvItems;
    ConstraintLayout groupActionbar;

    /**
     * Set in onBindFragmentHolder and dereferenced by view setup, item callbacks and detailHooker,
     * so it must be bound before any of those run.
     */
    private IDealSearchHolder holder;
    private InputMethodManager inputMethodManager;
    private DealPageAdapter dealPageAdapter;
    private SystemDealItemAdapter systemItemAdapter;
    private JKeyboardUtil keyboardUtil;
    /**
     * Runs the delayed system-keyboard show from showSoftInput; onDestroyView removes everything
     * queued on it.
     */
    private final Handler keyboardHandler = new Handler();

    /**
     * Shared by both adapters: the chosen count of a sub-item comes from the holder's group check
     * map, and an item counts as editable only once that count is above zero.
     */
    private DealDetailHooker detailHooker = new DealDetailHooker() {
        @Override
        public double getCount(SetmealItemExtend item) {
            // Keyed by getStringKey(); an absent key reads as 0, so an item never picked returns 0
            // and is not editable, while a stored 1.5 returns 1.5 and is.
            Double d = holder.getDealViewBean().getGroupCheckMap().get(item.getStringKey());
            return d == null ? 0 : d;
        }

        @Override
        public boolean isEditable(SetmealItemExtend item) {
            return getCount(item) > 0;
        }
    };

    @Override
    protected void onBindFragmentHolder(IFragmentHolder fragment) {
        // Casts the generic holder; a container that does not implement IDealSearchHolder fails
        // here with ClassCastException.
        holder = (IDealSearchHolder) fragment;
    }

    @Override
    protected DealSearchPresenter createPresenter() {
        return new DealSearchPresenter();
    }

    /**
     * Read in onInitView and passed to DealPageAdapter when pages are built, so a later change
     * does not restyle views or adapters already set up.
     */
    protected boolean isUseDarkMode;

    public void setUseDarkMode(boolean useDarkMode) {
        isUseDarkMode = useDarkMode;
    }
    /**
     * Copied into each adapter when it is built and checked again by onAddDealItem at tap time;
     * when true, items flagged sold out can still be added.
     */
    private boolean isAllowSell;

    public void setAllowSell(boolean allowSell) {
        isAllowSell = allowSell;
    }

    @Override
    protected void onInitView() {
        groupParent.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.main_bg);
        groupActionbar.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.main_bg);
        tvBack.setTextColor(isUseDarkMode ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));

        // Setting any click listener makes the parent clickable, so taps on empty areas are
        // consumed here instead of passing through.
        groupParent.setOnClickListener(v -> {

        });

        ivBack.setOnClickListener(v -> holder.onSearchBack());
        tvBack.setOnClickListener(v -> holder.onSearchBack());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every keystroke with the whole current text, so the holder's presenter
                // sees each intermediate query.
                holder.getPresenter().onSearchChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The IME search key resends the current text and returns true to consume the action;
            // other actions return false and keep default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                holder.getPresenter().onSearchChanged(etSearch.getText().toString());
                return true;
            }
            return false;
        });
        //view中部分绑定的动画会有延迟
        rvItems.getItemAnimator().setMoveDuration(0);
        rvItems.getItemAnimator().setRemoveDuration(0);
        rvItems.getItemAnimator().setChangeDuration(0);
        rvItems.getItemAnimator().setAddDuration(0);
        // Turning off change animations lets notifyItemChanged redraw a tile in place instead of
        // cross-fading old and new contents.
        if (rvItems.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rvItems.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Deferred with post so the view has been laid out and getWidth/getHeight are real; the
        // margins are added on top of the existing ones rather than replacing them.
        rvItems.post(() -> {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rvItems.getLayoutParams();
            if (holder.isSystemPlan()) {
                int margin = ScreenUtils.dip2px(10);
                layoutParams.leftMargin += margin;
                layoutParams.topMargin += margin;
                layoutParams.rightMargin += margin;
                layoutParams.bottomMargin += margin;
            } else {
                // Otherwise PageUtil derives per-side margins from the measured size and the fixed
                // 1168 by 660 values it is given.
                Rect margin = PageUtil.resetMenuView(1168, 660, rvItems.getWidth(), rvItems.getHeight());
                layoutParams.leftMargin += margin.left;
                layoutParams.topMargin += margin.top;
                layoutParams.rightMargin += margin.right;
                layoutParams.bottomMargin += margin.bottom;
            }
            rvItems.setLayoutParams(layoutParams);
        });
        // Row and column counts come from the holder's presenter; the callback moves the
        // indicator's focus to each page the menu reports.
        rvItems.setUp(holder.getPresenter().getSearchRow(),holder.getPresenter().getSearchCol(),page -> {
            DebugLog.e("page "+page);
            pageIndicator.setFocusPosition(page);
        });
        showKeyboard();
    }

    /**
     * Installs a new adapter on every call rather than updating the current one; pageCount only
     * drives the indicator.
     */
    public void onItemsChanged(List<Object> items, int pageCount) {
        if (holder.isSystemPlan()) {
            buildSystemPages(items);
        } else {
            buildPadPages(items);
        }
        updatePageIndicator(pageCount);
    }

    private void buildSystemPages(List<Object> items) {
        rvItems.calculateSize(ScreenUtils.dip2px(8));
        systemItemAdapter = new SystemDealItemAdapter();
        systemItemAdapter.setDetailHooker(detailHooker);
        systemItemAdapter.setList(items);
        systemItemAdapter.setAllowSell(isAllowSell);
        systemItemAdapter.setOnDealItemListener(onDealItemListener);
        rvItems.setAdapter(systemItemAdapter);
    }


    private void buildPadPages(List<Object> pageList) {
        rvItems.calculateSize(ScreenUtils.dip2px(12));
        dealPageAdapter = new DealPageAdapter();
        dealPageAdapter.setDetailHooker(detailHooker);
        dealPageAdapter.setList(pageList);
        dealPageAdapter.setAllowSell(isAllowSell);
        dealPageAdapter.setUseDarkMode(isUseDarkMode);
        dealPageAdapter.setOnDealItemListener(onDealItemListener);
        rvItems.setAdapter(dealPageAdapter);
    }

    private void updatePageIndicator(int pageCount) {
        // Zero or one page hides the indicator with INVISIBLE, keeping its space; 3 pages shows
        // three points with the first focused.
        if (pageCount <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(0);
            pageIndicator.setPointNumber(pageCount);
        }
    }

    public void onItemCheckChanged(SetmealItemExtend item) {
        // Refreshes just the tile holding this item; the pad adapter is tried first, and before
        // any result has been built both are null and nothing happens.
        if (dealPageAdapter != null) {
            dealPageAdapter.notifyItemChanged(item);
        } else if (systemItemAdapter != null) {
            systemItemAdapter.notifyItemChanged(item);
        }
    }

    private OnDealItemListener onDealItemListener = new OnDealItemListener() {
        @Override
        public void onAddDealItem(View view, SetmealItemExtend item, boolean isHalf) {
            // Sold-out guard: flag 1 blocks the add with a message unless selling sold-out items
            // is allowed.
            if (item.getSetMealItem().getItemBean().getSelloutFlg() == 1
                    && !isAllowSell) {
                showMessage(item.getSetMealItem().getItemBean().getName() + "已估清");
                return;
            }
            // Items outside the current selling group are refused with a message naming the item.
            if (item.isNotInGroup()) {
                showMessage(item.getSetMealItem().getItemBean().getName()
                        + "不在当前售卖区域，请检查档案设置");
                return;
            }

            // A half tap means 0.5 instead of 1; when isHasMethod() is true the size chooser opens
            // with that default, otherwise the item goes straight to the order with a base count
            // of 0.
            if (item.isHasMethod()) {
                holder.showItemSize(view, item, isHalf ? 0.5 : 1);
            } else {
                double defaultCount = isHalf ? 0.5 : 1;
                holder.addItemToOrder(item, defaultCount, 0);
            }
        }

        @Override
        public void onMinusDealItem(View v, SetmealItemExtend item) {
            holder.minusItemFromOrder(item);
        }

        @Override
        public void onEdit(int position, SetmealItemExtend item) {
            // The tile position is ignored; the holder edits by item id and size id.
            holder.editItem(item.getSetMealItem().getItemId(),item.getSetMealItem().getItemSizeId());
        }
    };

    public boolean onBackPressed() {
        // True only when a custom keyboard exists and hideKeyboard reports true; with the system
        // keyboard it always returns false, leaving back handling to the caller.
        return keyboardUtil != null && keyboardUtil.hideKeyboard();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_item_search;
    }

    private void showKeyboard() {
        // The preference picks both the hint and the keyboard; only the custom branch creates
        // keyboardUtil, which hideKeyBoard and onBackPressed rely on.
        if (SettingPreference.isUseSysKeyboard()) {
            etSearch.setHint(getString(R.string.search_system_keyboard));
            showSoftInput(etSearch);
        } else {
            etSearch.setHint(getString(R.string.search_custom_keyboard));
            keyboardUtil = new JKeyboardUtil(getActivity());
            keyboardUtil.setXmlResources(new int[]{R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7});
            // Fixed settings for the custom keyboard, with input length capped at 10 and kept in
            // sync with etSearch.
            Inputable inputable = new Inputable() {
                @Override
                public int getMaxLength() {
                    return 10;
                }

                @Override
                public int getInputType() {
                    return 0;
                }

                @Override
                public boolean synchronizeWithEditText() {
                    return true;
                }

                @Override
                public int getShowMode() {
                    return 0;
                }

                @Override
                public int getSwitchAnimTime() {
                    return 0;
                }

                @Override
                public int getPopupKeyboardIndex() {
                    return 1;
                }
            };
            keyboardUtil.bindEditText(etSearch, inputable);
            keyboardUtil.showKeyboard(etSearch);
        }
    }

    private void hideKeyBoard() {
        // Mirrors showKeyboard's choice of system or custom keyboard.
        if (SettingPreference.isUseSysKeyboard()) {
            hideSoftInputFromWindow(etSearch);
        } else {
            keyboardUtil.hideKeyboard();
        }
    }

    protected void hideSoftInputFromWindow(View inputEditText) {
        getInputManager();
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    protected void showSoftInput(final EditText inputEditText) {
        getInputManager();
        //延迟显示
        keyboardHandler.postDelayed(new Runnable() {
            public void run() {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                inputEditText.requestFocus();
            }
        }, 200);
    }


    private void getInputManager() {
        // Fetched once from the activity and cached; both the show and hide paths call this before
        // using inputMethodManager.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending delayed shows are dropped first so none runs against a torn-down view, then the
        // keyboard is hidden before the base class destroys the view.
        keyboardHandler.removeCallbacksAndMessages(null);
        hideKeyBoard();
        super.onDestroyView();
    }
}
