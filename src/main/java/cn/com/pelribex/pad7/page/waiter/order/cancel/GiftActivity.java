/*
 * Runs the screen for giving items of the current point's bill as gifts, or for cancelling gifts
 * already given, and hands each request to GiftOrderPresenter. Setup sets the title from the
 * current point, asks the presenter for gift reasons, opens the "can gift" tab and wires the tabs,
 * the reason grid and the select-all toggle. The index field records the open tab, and it decides
 * which fragment select-all and confirm act on. Confirm sends the auth code, bill id,
 * selected-item map and item list from that fragment. The presenter answers through
 * showCancelReasons, giftOrderSuccess or authError.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ScreenUtils;

import java.util.List;

/**
 * 赠单页
 */
public class GiftActivity extends BaseActivity<GiftOrderPresenter> implements GiftView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.group_title)
    ViewGroup groupTitle;
    @BindView(R.id.rv_reasons)
    RecyclerView rvReasons;
    @BindView(R.id.rl_can)
    RelativeLayout rlCan;
    @BindView(R.id.rl_already)
    RelativeLayout rlAlready;
    @BindView(R.id.tv_can_gift)
    TextView tvCanGift;
    @BindView(R.id.tv_already_gift)
    TextView tvAlreadyGift;
    @BindView(R.id.view_can)
    View viewCan;
    @BindView(R.id.view_already)
    View viewAlready;
    @BindView(R.id.et_auth)
    EditText etAuth;
    @BindView(R.id.group_select_all)
    ViewGroup groupSelectAll;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;

    /**
     * Created on the first showCancelReasons call and reused after that.
     */
    private ReasonAdapter<ReasonGift> reasonAdapter;

    /**
     * ftToGift is set on each showCan call and ftGifted on each showAlready call, so each is
     * non-null whenever index names its tab.
     */
    private CanGiftFragment ftToGift;
    private CanGiftFragment ftGifted;

    private final int CAN_GIFT_INDEX = 1;
    private final int ALREADY_GIFT_INDEX = 2;

    /**
     * Holds CAN_GIFT_INDEX or ALREADY_GIFT_INDEX, and it is set only by showCan and showAlready.
     */
    private int index;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_gift_order;
    }

    @Override
    protected GiftOrderPresenter createPresenter() {
        return new GiftOrderPresenter();
    }

    @Override
    protected void onSubCreate() {
        final PointStatus point = PointBillInstance.getInstance().getPoint();
        tvTitle.setText("赠单<" + point.getPointCode() + "-" + point.getPointName() + ">");
        presenter.queryReasons();

        // Opening the "can gift" tab here makes sure index and ftToGift are set before any
        // select-all or confirm click can run.
        showCan();
        rlCan.setOnClickListener(v -> showCan());
        rlAlready.setOnClickListener(v -> showAlready());

        // Two columns, so an odd adapter position is in the right column and an even one is in the
        // left.
        rvReasons.setLayoutManager(new GridLayoutManager(this, 2));
        rvReasons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Right-column cells get 1dp on the left and left-column cells get 1dp on the
                // right, which makes a 2dp gap. For example, position 3 gets left 1dp and, being
                // past the first row, top 1dp. NO_POSITION (-1) gives -1 % 2 == -1, so it takes
                // the else branch and gets no top offset.
                if (childAdapterPosition % 2 == 1) {
                    outRect.left = ScreenUtils.dip2px(1);
                } else {
                    outRect.right = ScreenUtils.dip2px(1);
                }
                if (childAdapterPosition > 1) {
                    outRect.top = ScreenUtils.dip2px(1);
                }
            }
        });

        groupSelectAll.setOnClickListener(v -> {
            // Flips the current icon state and then pushes the new state to the fragment of the
            // open tab.
            final boolean selectAll = !ivSelectAll.isSelected();
            updateSelectAllStatus(selectAll);
            selectAll(selectAll);
        });
        // The title group is shown only when the protocol is beyond version 23.
        if (ProtocalVersion.isBeyond23()) {
            groupTitle.setVisibility(View.VISIBLE);
        } else {
            groupTitle.setVisibility(View.GONE);
        }
    }

    private void selectAll(boolean selectAll) {
        if (index == CAN_GIFT_INDEX) {
            ftToGift.setItemSelectedAll(selectAll);
        } else {
            ftGifted.setItemSelectedAll(selectAll);
        }
    }

    public void updateSelectAllStatus(boolean status) {
        ivSelectAll.setSelected(status);
    }

    private void showCan() {
        index = CAN_GIFT_INDEX;
        viewCan.setVisibility(View.VISIBLE);
        viewAlready.setVisibility(View.INVISIBLE);
        tvCanGift.setSelected(true);
        tvAlreadyGift.setSelected(false);

        // Each switch builds a new fragment that replaces whatever is in ft_group, so selections
        // on the other tab are not kept.
        ftToGift = CanGiftFragment.newInstance(isSystemPlan(), CAN_GIFT_INDEX);
        ftToGift.setListener((this::updateSelectAllStatus));
        getSupportFragmentManager().beginTransaction().replace(R.id.ft_group, ftToGift, "CanGiftFragment_1").commit();
        // Clears the select-all icon so that a state from the previous tab is not shown. After
        // this, the fragment's listener keeps the icon in step.
        ivSelectAll.setSelected(false);
    }

    private void showAlready() {
        index = ALREADY_GIFT_INDEX;
        viewCan.setVisibility(View.INVISIBLE);
        viewAlready.setVisibility(View.VISIBLE);
        tvCanGift.setSelected(false);
        tvAlreadyGift.setSelected(true);

        ftGifted = CanGiftFragment.newInstance(isSystemPlan(), ALREADY_GIFT_INDEX);
        ftGifted.setListener((this::updateSelectAllStatus));
        getSupportFragmentManager().beginTransaction().replace(R.id.ft_group, ftGifted, "CanGiftFragment_2").commit();
        ivSelectAll.setSelected(false);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                onConfirm();
                break;
        }

    }

    @Override
    public void showCancelReasons(List<ReasonGift> reasons) {
        // The first call builds the adapter and attaches it. Later calls only swap the list and
        // refresh it.
        if (reasonAdapter == null) {
            reasonAdapter = new ReasonAdapter<ReasonGift>() {
                @Override
                protected String getItemText(ReasonGift reason) {
                    return reason.getName();
                }
            };
            // A tapped reason's id is stored in the presenter. giveOrder needs a non-zero id when
            // gifting.
            reasonAdapter.setOnItemClickListener((view, position, bean) -> presenter.setReasonId(bean.getId()));
            reasonAdapter.setList(reasons);
            rvReasons.setAdapter(reasonAdapter);
        } else {
            reasonAdapter.setList(reasons);
            reasonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void giftOrderSuccess(String message) {
        // The dialog's callback finishes this screen.
        showAutoExitDialog(message, 1, () -> finish());
    }

    @Override
    public void authError() {
        showAuthPopup();
    }

    /**
     * Tab 1 gifts items (isPresent true) and tab 2 cancels gifts (isPresent false), each using
     * that tab's own fragment data.
     */
    protected void onConfirm() {
        if (index == CAN_GIFT_INDEX) {
            presenter.giveOrder(etAuth.getText().toString(), ftToGift.getBsId(), ftToGift.getItemMap(), ftToGift.getViewList(), true);
        } else {
            presenter.giveOrder(etAuth.getText().toString(), ftGifted.getBsId(), ftGifted.getItemMap(), ftGifted.getViewList(), false);
        }
    }

    private void showAuthPopup() {
        AuthPointerDialog dialog = new AuthPointerDialog();
        // TYPE_GIFT selects gift authorisation for the dialog.
        dialog.setAuthType(AuthPointerDialog.TYPE_GIFT);
        dialog.show(getSupportFragmentManager(), "AuthPointerDialog");
    }
}
