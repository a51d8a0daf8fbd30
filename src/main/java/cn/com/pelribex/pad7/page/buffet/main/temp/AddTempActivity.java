/*
 * Builds a temporary item from a typed name and price, one chosen class and one chosen unit, then
 * saves it and returns it to the calling screen. On create it sets up three grids, wires the
 * controls and asks the presenter to load classes and units, which come back through showClasses
 * and showUnits. Tapping a class shows or hides the weigh-confirm row and requests that class's
 * earlier items. Tapping one of those items refills the form. onConfirm validates the form and
 * passes a TempItem to presenter.saveItem, and addSuccess hands the saved item back as the
 * activity result.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

import android.content.Intent;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.Unit;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;

import java.util.List;

public class AddTempActivity extends BaseActivity<AddTempPresenter> implements AddTempView {

    /**
     * Extra key under which addSuccess puts the saved TempItem in the result intent.
     */
    public static final String RESP_TEMP_ITEM = "resp_temp_item";

    /**
     * Mode read from the "initial" intent extra. The permission-based enabling of the name and
     * price fields runs only when it equals 1.
     */
    private int initial;

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.cl_weigh)
    ConstraintLayout clWeigh;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Null until the presenter delivers the tags; onConfirm and locateToUnit read the current
     * selection through it.
     */
    private TagAdapter<SystemClass> classAdapter;
    private TagAdapter<Unit> unitAdapter;
    /**
     * Created by the first showHistories call and reused after that, so the click listener is
     * attached only once.
     */
    private HistoryAdapter historyAdapter;

    @Override
    protected AddTempPresenter createPresenter() {
        return new AddTempPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_temp;
    }

    @Override
    protected void onSubCreate() {
        // A missing extra counts as 1.
        initial = getIntent().getIntExtra("initial", 1);
        ivBack.setOnClickListener(v -> onBackPressed());
        tvOk.setOnClickListener(v -> onConfirm());
        rlUnit.setOnClickListener(v -> {
        });
        // Two-column history grid. Each item gets 3dp on every side, so neighbouring items end up
        // 6dp apart.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvHistory.setLayoutManager(manager);
        rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int space = ScreenUtils.dip2px(3);
                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
                outRect.bottom = space;
            }
        });
        // The class grid and the unit grid use five columns with 5dp per side, which gives a 10dp
        // gap between tags.
        GridLayoutManager manager2 = new GridLayoutManager(this, 5);
        rvClass.setLayoutManager(manager2);
        rvClass.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int space = ScreenUtils.dip2px(5);
                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
                outRect.bottom = space;
            }
        });

        GridLayoutManager manager3 = new GridLayoutManager(this, 5);
        rvUnit.setLayoutManager(manager3);
        rvUnit.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int space = ScreenUtils.dip2px(5);
                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
                outRect.bottom = space;
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // strip a trailing line break so the name stays on one line
                if (s.toString().endsWith("\n")) {
                    // Typing Enter after "abc" gives "abc\n" with start 3. The text is reset to
                    // "abc" and the cursor is put back at 3. setText calls this watcher again, but
                    // the new text has no trailing newline, so it stops after one round.
                    String subStr = s.subSequence(0, s.length() - 1).toString();
                    etName.setText(subStr);
                    etName.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loading is asynchronous, so both tag adapters stay null until the presenter's callbacks
        // run on the main thread.
        presenter.loadData();
        // With initial 1, a new-temporary-item permission of 1 makes name and price editable and
        // hides the unit row. Any other value locks both fields and shows the unit row. With other
        // initial values the layout's own state is kept.
        if (initial == 1) {
            if (SettingPreference.getSystemAuth().getTemporaryItemNewAuth() == 1) {
                etName.setEnabled(true);
                etPrice.setEnabled(true);
                rlUnit.setVisibility(View.GONE);
            } else {
                etName.setEnabled(false);
                etPrice.setEnabled(false);
                rlUnit.setVisibility(View.VISIBLE);
            }
        }
        // The image's selected state is the confirm-weigh flag. Each tap flips it, and onConfirm
        // reads it.
        ivCheck.setOnClickListener(v -> ivCheck.setSelected(!ivCheck.isSelected()));
    }

    /**
     * Checks run in the order name, price, unit, class. The first one that fails shows its message
     * and stops the save.
     */
    private void onConfirm() {
        String name = etName.getText().toString();
        // A name made only of spaces is rejected, but the name is saved untrimmed.
        if (TextUtils.isEmpty(name.trim())) {
            showMessage("请输入名称");
            return;
        }
        double price;
        try {
            // Any exception from the parse is reported as a bad amount. 999999.99 itself passes
            // and 1000000 is refused.
            price = DoubleUtil.getDouble(etPrice.getText().toString());
            if (price > 999999.99) {
                showMessage("最大值为999999.99");
                return;
            }
        } catch (Exception e) {
            showMessage("请输入正确的金额");
            return;
        }
        if (unitAdapter == null || unitAdapter.getSelectedItem() == null) {
            showMessage("请选择单位");
            return;
        }
        if (classAdapter == null || classAdapter.getSelectedItem() == null) {
            showMessage("请选择类别");
            return;
        }
        // The temp id, class id and serve way all come from the selected class. They are never
        // taken from a history item that filled the form.
        SystemClass systemClass = classAdapter.getSelectedItem().getData();
        TempItem tempItem = new TempItem();
        tempItem.setTempId(systemClass.getTempItemID());
        tempItem.setClassId(systemClass.getId());
        tempItem.setTempName(name);
        tempItem.setTempPrice(price);
        tempItem.setTempUnitId(unitAdapter.getSelectedItem().getData().getId());
        tempItem.setTempUnitName(unitAdapter.getSelectedItem().getData().getName());
        // The flag is stored whether or not the weigh row is visible, so showClasses clears it
        // when it hides the row.
        tempItem.setConfirmWeigh(ivCheck.isSelected());
        tempItem.setServeWayId(systemClass.getServeWayId());
        presenter.saveItem(tempItem);
    }

    /**
     * Each call replaces the unit adapter. A tap copies the unit's name into tvUnit.
     */
    @Override
    public void showUnits(List<TagBean<Unit>> units) {
        unitAdapter = new TagAdapter<>();
        unitAdapter.setList(units);
        unitAdapter.setMaxLine(2);
        unitAdapter.setOnItemClickListener((view, position, bean) -> {
            tvUnit.setText(bean.getName());
        });
        rvUnit.setAdapter(unitAdapter);
    }

    /**
     * A tap shows the weigh row only when ProtocalVersion.isBeyond28() is true and the class asks
     * for weigh confirmation. Otherwise the row is hidden and the check is cleared, so a hidden
     * flag cannot be submitted. The tap then requests history for the class's temp item id.
     */
    @Override
    public void showClasses(List<TagBean<SystemClass>> tags) {
        classAdapter = new TagAdapter<>();
        classAdapter.setList(tags);
        classAdapter.setMaxLine(2);
        classAdapter.setOnItemClickListener((view, position, bean) -> {
            if (ProtocalVersion.isBeyond28() && bean.getData().getIsConfirmWeigh()) {
                clWeigh.setVisibility(View.VISIBLE);
            } else {
                clWeigh.setVisibility(View.GONE);
                ivCheck.setSelected(false);
            }
            tvClass.setText(bean.getName());
            presenter.loadHistoryItems(bean.getData().getTempItemID());
        });
        rvClass.setAdapter(classAdapter);
    }

    /**
     * Later calls swap the list and redraw every row instead of building a new adapter.
     */
    @Override
    public void showHistories(List<TempItem> histories) {
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter();
            historyAdapter.setList(histories);
            historyAdapter.setOnItemClickListener((view, position, item) -> onTempItemSelected(item));
            rvHistory.setAdapter(historyAdapter);
        } else {
            historyAdapter.setList(histories);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the history item's name, price, weigh flag and unit into the form. The selected class
     * stays as it is.
     */
    private void onTempItemSelected(TempItem item) {
        etName.setText(item.getTempName());
        etPrice.setText(FormatUtil.formatNumber(item.getTempPrice()));
        ivCheck.setSelected(item.isConfirmWeigh());
        locateToUnit(item.getTempUnitId());
    }

    /**
     * Scans the unit tags in order and selects the first one whose id matches. If no tag matches,
     * the current unit selection is left unchanged.
     */
    private void locateToUnit(long tempUnitId) {
        for (int i = 0; i < unitAdapter.getItemCount(); i++) {
            if (tempUnitId == unitAdapter.getItem(i).getData().getId()) {
                unitAdapter.updateSelection(i);
                return;
            }
        }
    }

    /**
     * Returns RESULT_OK with the item under RESP_TEMP_ITEM, then closes the screen.
     */
    @Override
    public void addSuccess(TempItem tempItem) {
        Intent intent = new Intent();
        intent.putExtra(RESP_TEMP_ITEM, tempItem);
        setResult(RESULT_OK, intent);
        finish();
    }
}
