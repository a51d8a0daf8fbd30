/*
 * Shows the dishes still to be served for the current point, grouped into class tabs and filtered
 * by a search box. The waiter can serve items one by one or open a quantity dialog, and when
 * ProtocalVersion.isBeyond39 holds, can also serve selected items or all items in one request.
 * ProgressPresenter loads and filters the data and returns it through showClasses and showItems,
 * which create their adapters on the first call and refresh them afterwards. Search input uses
 * either the system keyboard or a JKeyboardUtil keyboard, as chosen by
 * SettingPreference.isUseSysKeyboard.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import com.dalvalio.lib.keyboard.action.Inputable;
import com.dalvalio.lib.keyboard.provider.JKeyboardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressActivity extends BaseActivity<ProgressPresenter> implements ProgressView {

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivRefresh;
    RecyclerView rvClass;
    RecyclerView rvItems;
    EditText etSearch;
    ImageView imgClear;

    CheckBox cbAll;
    TextView tvTips;
    TextView tvStart;
    TextView tvAllStart;
    RelativeLayout llBottom;

    private ServeClassAdapter classAdapter;
    private ProgressAdapter itemAdapter;

    /**
     * Created only in custom keyboard mode; it stays null with the system keyboard, which the null
     * checks in the click and back handlers allow for.
     */
    private JKeyboardUtil keyboardUtil;
    /**
     * Filled lazily by getInputManager.
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected ProgressPresenter createPresenter() {
        return new ProgressPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_serve_progress;
    }

    @Override
    protected void onSubCreate() {
        PointStatus pointStatus = PointBillInstance.getInstance().getPoint();
        // The title shows the screen name followed by the point code and point name in angle
        // brackets.
        tvTitle.setText(getString(R.string.order_serve) + "<" + pointStatus.getPointCode() + "-" + pointStatus.getPointName() + ">");

        rvClass.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        rvItems.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        ivBack.setOnClickListener(v -> onBackPressed());
        // The search is cleared before reloading; clearing fires onTextChanged, which queries with
        // an empty keyword.
        ivRefresh.setOnClickListener(v -> {
            clearSearchText();
            presenter.loadData();
        });
        // The plan flag is passed to the presenter before the first load.
        presenter.setSystemPlan(isSystemPlan());
        presenter.loadData();
        showKeyboard();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the keyword query, so the list follows the search text as
                // it is typed.
                presenter.queryOrderByKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the field when the custom keyboard reports it was hidden builds and shows that
        // keyboard again.
        etSearch.setOnClickListener(v -> {
            if (keyboardUtil != null) {
                if (keyboardUtil.hideKeyboard()) {
                    showKeyboard();
                }
            }
        });

        // The search action queries with the current text and consumes the event; other actions
        // fall through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.queryOrderByKeyword(etSearch.getText().toString());
                return true;
            }
            return false;
        });
        imgClear.setOnClickListener(v -> etSearch.setText(""));

        if (ProtocalVersion.isBeyond39()) {
            llBottom.setVisibility(View.VISIBLE);
            // Select all sets every row in the adapter to match the checkbox.
            cbAll.setOnClickListener(v -> itemAdapter.cbAllSelect(cbAll.isChecked()));
            //多条菜品合并上菜
            tvStart.setOnClickListener(v -> {
                List<ProgressViewItem> list = itemAdapter.getSelectItems();
                if (ListUtil.isEmpty(list)) {
                    showMessageShort("当前没有可上菜的品项");
                } else {
                    clearSearchText();
                    serve(list, false);
                }
            });
            //一键上菜
            tvAllStart.setOnClickListener(v -> {
                // When the adapter's isServedProgressViewItem check holds for the full list,
                // nothing is sent; otherwise the whole list is served with isAll true.
                List<ProgressViewItem> list = presenter.getAllList();
                if (itemAdapter.isServedProgressViewItem(list)) {
                    showMessageShort("当前没有可上菜的品项");
                } else
                    serve(presenter.getAllList(), true);
            });
        } else {
            llBottom.setVisibility(View.GONE);
        }

    }


    @Override
    public void showClasses(List<ClassGroupBean> beans) {
        if (classAdapter == null) {
            classAdapter = new ServeClassAdapter();
            classAdapter.setList(beans);
            // Picking a tab asks the presenter to switch to that class id.
            classAdapter.setOnClassChangedListener(bean -> presenter.changeClass(bean.getItemClassId()));

            rvClass.setAdapter(classAdapter);
        } else {
            classAdapter.setList(beans);
            classAdapter.notifyDataSetChanged();
        }
    }

    private void clearSearchText() {
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
        }
    }

    @Override
    public void showItems(List<ProgressViewItem> list) {
        // Sorts the given list in place by ProgressViewItem's own ordering before it reaches the
        // adapter.
        Collections.sort(list);

        // The first call also creates the adapter and its listener. tvTips and cbAll are updated
        // on every call.
        if (itemAdapter == null) {
            itemAdapter = new ProgressAdapter(this);
            rvItems.setAdapter(itemAdapter);
            itemAdapter.setOnItemListener(new ProgressAdapter.OnItemListener() {
                @Override
                public void onEdit(ProgressViewItem progressViewItem) {
                    editServe(progressViewItem);
                }

                @Override
                public void onServe(ProgressViewItem progressViewItem, boolean isAll) {
                    clearSearchText();
                    // An item is served directly when it is part of a serve-all or the presenter
                    // reports it as serveable. Otherwise the waiter must confirm first, and the
                    // confirmed serve is sent with isAll false.
                    if (isAll || presenter.isServeable(progressViewItem)) {
                        presenter.serve(progressViewItem.getBean(), isAll);
                    } else {
                        yesOrNo(getString(R.string.serve_unfinish_detected), new ConfirmCancelFragment.OnConfirmCancelListener() {
                            @Override
                            public void onConfirm() {
                                presenter.serve(progressViewItem.getBean(), false);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, true);
                    }
                }


                @Override
                public void onItemCheck(Boolean checked) {
                    // Row selection changes set the state of the select-all checkbox.
                    cbAll.setChecked(checked);
                }
            });
            itemAdapter.setList(list);
            itemAdapter.notifyDataSetChanged();
            tvTips.setVisibility(ListUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
            // Select all shows unchecked when the list counts as served; otherwise it shows
            // whatever isEqualProgressViewItem reports.
            cbAll.setChecked(itemAdapter.isServedProgressViewItem(itemAdapter.getList()) ? false : itemAdapter.isEqualProgressViewItem(itemAdapter.getList()));
        } else {
            tvTips.setVisibility(ListUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
            itemAdapter.setList(list);
            itemAdapter.notifyDataSetChanged();
            cbAll.setChecked(itemAdapter.isServedProgressViewItem(itemAdapter.getList()) ? false : itemAdapter.isEqualProgressViewItem(itemAdapter.getList()));
        }
    }

    /**
     * Unwraps each row to its ServeProgressItem and sends them together, always passing false as
     * the second presenter argument.
     */
    private void serve(List<ProgressViewItem> list, boolean isAll) {
        List<ServeProgressItem> scIds = new ArrayList<>();
        for (ProgressViewItem item : list) {
            scIds.add(item.getBean());
        }
        presenter.serve(scIds, false, isAll);
    }

    /**
     * Opens the quantity dialog for one item and passes it the current bill id and point id. If
     * the dialog closes with data_changed set in its bundle, the list is reloaded.
     */
    public void editServe(ProgressViewItem item) {
        EditServeProgressFragment fragment = new EditServeProgressFragment();
        fragment.setItem(item.getBean());
        fragment.setBsId(PointBillInstance.getInstance().getBill().getBsId());
        fragment.setPointId(PointBillInstance.getInstance().getPoint().getPointId());

        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_edit_serve_progress_width));
        dialogFragment.setContentFragment(fragment);
        dialogFragment.setTitle("上菜数量");
        dialogFragment.setShowConfirm(false);
        dialogFragment.setOnExtendDismissListener(bundle -> {
            if (bundle.getBoolean("data_changed")) {
                presenter.loadData();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "EditServeProgressFragment");
    }

    @Override
    public void onBackPressed() {
        // With the custom keyboard, a back press that hides the keyboard is consumed and the
        // screen stays open.
        if (keyboardUtil != null) {
            if (keyboardUtil.hideKeyboard())
                return;
        }
        super.onBackPressed();
    }

    /**
     * Hides whichever keyboard the current setting selects.
     */
    private void hideKeyBoard() {
        if (SettingPreference.isUseSysKeyboard()) {
            hideSoftInputFromWindow(etSearch);
        } else {
            keyboardUtil.hideKeyboard();
        }
    }

    private void showKeyboard() {
        if (SettingPreference.isUseSysKeyboard()) {
            etSearch.setHint(getString(R.string.search_system_keyboard));
        } else {
            etSearch.setHint(getString(R.string.search_custom_keyboard));
            keyboardUtil = new JKeyboardUtil(this);
            // Two key layouts are given, and the Inputable answers set a maximum length of 10 and
            // popup index 1.
            keyboardUtil.setXmlResources(new int[]{R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7});
            keyboardUtil.bindEditText(etSearch, new Inputable() {
                @Override
                public boolean synchronizeWithEditText() {
                    return true;
                }

                @Override
                public int getInputType() {
                    return 0;
                }

                @Override
                public int getPopupKeyboardIndex() {
                    return 1;
                }

                @Override
                public int getSwitchAnimTime() {
                    return 0;
                }

                @Override
                public int getShowMode() {
                    return 0;
                }

                @Override
                public int getMaxLength() {
                    return 10;
                }
            });
            keyboardUtil.showKeyboard(etSearch);
        }
    }


    private void hideSoftInputFromWindow(View view) {
        getInputManager();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Fetches the input method service once and caches it.
     */
    private void getInputManager() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before the activity is torn down.
        hideKeyBoard();
        super.onDestroy();
    }
}
