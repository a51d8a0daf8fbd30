/*
 * Creates and fills the cells of a style-paged menu, one cell per MenuItem in the list.
 * onCreateView picks a layout from the item's adapter type and, when the add button may move down,
 * repositions the plus/minus group. onBindView then either redraws the whole cell through
 * updateBase or, after an inline video finishes, refreshes only the count through updateCount.
 * Display switches are read from SettingPreference once, when the adapter is constructed. Edit,
 * image, plus, minus and half actions go to OnMenuItemListener, while counts, edit rights and
 * video-icon support come from DetailHooker.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.GlideRequest;
import cn.com.pelribex.pad7.model.menu.MenuConstants;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.OnNameSelectedListener;
import cn.com.pelribex.pad7.utils.BlurTransformationUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.video.PadJzvd;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

import com.bumptech.glide.request.RequestOptions;
import com.dalvalio.view.dragonmenu.style.ScaleImageView;
import com.dalvalio.view.dragonmenu.style.StylePageAdapter;
import com.dalvalio.view.dragonmenu.style.StylePageView;

import java.util.List;

/**
 * 单个子菜排列的样式适配器及细节
 */
public class ItemAdapter extends StylePageAdapter<ItemAdapter.BaseHolder> implements MenuAdapterObserver {

    /**
     * Items in display order. Every position handed to the listener or to getItemArea indexes into
     * this list.
     */
    protected List<MenuItem> list;
    /**
     * Taken from the parent in onCreateView and later used by the blur transformation and the
     * inline list's layout manager. It stays null until the first cell is created.
     */
    protected Context context;
    /**
     * Used only by isNotShow. When true, sold-out items are treated as hidden.
     */
    protected boolean isHideClear = SettingPreference.isHideClear();
    /**
     * True only when the query config's half flag equals 0. It is one of the conditions checked in
     * isEnableHalf.
     */
    protected boolean isSupportHalf = SettingPreference.getQueryConfig().getIsShowHalf() == 0;
    /**
     * When true, onCreateView calls updateConstraint to move the plus/minus group away from its
     * layout position.
     */
    protected boolean isAllowMoveDown = SettingPreference.isAllowAddButtonMoveDown();
    //控制是否在单品下显示库存
    protected boolean isLowCountShowLimit = SettingPreference.isCountLowerShowLimitState()
            && ProtocalVersion.isBeyond42();
    /**
     * An empty setting becomes 0.0, and "5" becomes 5.0. A non-numeric string makes
     * Double.parseDouble throw while the adapter is being constructed.
     */
    protected double getLowerLimitCount = Double.parseDouble(TextUtils
            .isEmpty(SettingPreference.getLowerLimitCount()) ? "0.0"
            : SettingPreference.getLowerLimitCount());

    /**
     * When true, the plus/minus group is hidden for non-package items and the half button is
     * disabled.
     */
    protected boolean isNotShowOperate = SettingPreference.isNotShowAddSub();

    /**
     * Swaps the list reference without notifying, so a refresh call must follow. Plus, minus and
     * half clicks read list.get(position) at click time and see the new list.
     */
    public void setList(List<MenuItem> list) {
        this.list = list;
    }

    /**
     * Optional. Every forwarding method checks it for null and does nothing when it is unset.
     */
    protected OnMenuItemListener onMenuItemListener;

    public void setOnMenuItemListener(OnMenuItemListener onMenuItemListener) {
        this.onMenuItemListener = onMenuItemListener;
    }

    protected OnNameSelectedListener onNameSelectedListener;

    public void setOnNameSelectedListener(OnNameSelectedListener onNameSelectedListener) {
        this.onNameSelectedListener = onNameSelectedListener;
    }

    /**
     * Dereferenced without a null check in updateCount, updateBase and blurViewShow, so it must be
     * set before the first bind.
     */
    protected DetailHooker detailHooker;

    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero cells instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    protected int getViewType(int position) {
        return list.get(position).getAdapterType();
    }

    /**
     * The position is used only to read the image scaling flags of the item at that position. The
     * viewType chooses the layout, and any unlisted type falls back to the default layout.
     */
    @Override
    public BaseHolder onCreateView(ViewGroup parent, int position, int viewType) {
        // Stored here for later binding steps that need a Context but receive none.
        context = parent.getContext();
        int layoutId;
        switch (viewType) {
            case MenuConstants.ADAPTER_TYPE_BOTTOM_1LINE://ver1
                layoutId = R.layout.adapter_menu_item_area_ver1;
                break;
            case MenuConstants.ADAPTER_TYPE_LEFT_RIGHT://左右排列
                layoutId = R.layout.adapter_menu_item_area_left_right;
                break;
            case MenuConstants.ADAPTER_TYPE_NORMAL2://ver2
                layoutId = R.layout.adapter_menu_item_area_ver2;
                break;
            case MenuConstants.ADAPTER_TYPE_NORMAL_CROP://长图裁切
                layoutId = R.layout.adapter_menu_item_area_crop;
                break;
            case MenuConstants.ADAPTER_TYPE_4_SQUARE://方形布局
                layoutId = R.layout.adapter_menu_item_area_ver4_square;
                break;
            case MenuConstants.ADAPTER_TYPE_1_IMG_LIST://横向图片列表
                layoutId = R.layout.adapter_menu_item_img_list_com;
                break;
            case MenuConstants.ADAPTER_TYPE_2_IMG_LIST_IMG://横向图片列表（图片）
                layoutId = R.layout.adapter_menu_item_img_list_img_com;
                break;
            case MenuConstants.ADAPTER_TYPE_1_IMG_LONG_INFO://长信息布局
                layoutId = R.layout.adapter_menu_item_area_long_info;
                break;
            case MenuConstants.ADAPTER_TYPE_1_IMG_SHORT_INFO://短信息布局
                layoutId = R.layout.adapter_menu_item_area_short_info;
                break;
            case MenuConstants.ADAPTER_TYPE_1_VIDEO_IMG://视频布局
                layoutId = R.layout.adapter_video_item_one_light;
                break;
            default:
                layoutId = R.layout.adapter_menu_item_area_ver;
                break;

        }
        // Inflated with attachToRoot false so the parent only supplies layout params. The
        // BaseHolder constructor binds views, so each chosen layout needs every bound id.
        BaseHolder holder = new BaseHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // These scale flags are applied once, at creation, from the item at the creation position.
        // They are not reapplied when the holder is bound elsewhere.
        holder.ivImage.setBaseOnHeight(list.get(position).isImageBaseOnHeight());
        holder.ivImage.setVertical(list.get(position).isImageVertical());
        if (isAllowMoveDown) {
            updateConstraint(holder, position, viewType);
        }
        return holder;
    }

    /**
     * Replaces groupNum's params with fresh ConstraintLayout params. groupNum's parent must
     * therefore be a ConstraintLayout, and any constraints from the XML are dropped. The
     * changeMinus argument differs by type.
     */
    protected void updateConstraint(BaseHolder holder, int position, int viewType) {
        if (viewType == 2) {
            // Type 2 pins the group to the parent's bottom-right, starting after iv_half and 20dp
            // above the bottom.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToEnd = R.id.iv_half;
            params.bottomMargin = ScreenUtils.dip2px(20);
            holder.groupNum.setLayoutParams(params);
            holder.groupNum.changeMinus(false);
        } else if (viewType == 1) {
            // Type 1 places the group inside the image's bottom-right corner with an 8dp inset on
            // both sides.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.bottomToBottom = R.id.iv_image;
            params.endToEnd = R.id.iv_image;
            params.rightMargin = ScreenUtils.dip2px(8);
            params.bottomMargin = ScreenUtils.dip2px(8);
            holder.groupNum.setLayoutParams(params);
            holder.groupNum.changeMinus(false);
        } else if (viewType == 8 || viewType == 9) {
            // Types 8 and 9 tie both top and bottom to the parent, which centres the group
            // vertically at the right edge, 30dp in.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightMargin = ScreenUtils.dip2px(30);
            holder.groupNum.setLayoutParams(layoutParams);
            holder.groupNum.changeMinus(true);
        } else if (viewType == 5) {
            // Type 5 sits at the cell's bottom-right (8dp right, 16dp bottom). changeMinus is not
            // called here, so the group keeps its current minus setting.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = ScreenUtils.dip2px(8);
            params.bottomMargin = ScreenUtils.dip2px(16);
            holder.groupNum.setLayoutParams(params);
        } else if (viewType == 10) {//视频布局的加减按钮位置
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = ScreenUtils.dip2px(8);
            params.bottomMargin = ScreenUtils.dip2px(8);
            holder.groupNum.changeMinus(true);
            holder.groupNum.setLayoutParams(params);
        } else {
            // Any other type puts the group under the image, right-aligned with it and bottom-tied
            // to the parent.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToBottom = R.id.iv_image;
            params.endToEnd = R.id.iv_image;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = ScreenUtils.dip2px(8);
            holder.groupNum.setLayoutParams(params);
            holder.groupNum.changeMinus(true);
        }
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        onBindBase(holder, position);
    }

    /**
     * Does nothing unless the item is a play-scene item and its view bean is playable.
     */
    public void playVideo(BaseHolder holder, MenuItem item) {
        if (item.isNeedToPlayScene()) {
            if (item.getItemViewBean().isPlayable()) {
                // Runs last in updateBase, after setUp has given the player its URL earlier in the
                // same bind.
                holder.videoLeft.startVideo();
                //视频播放完成后通知页面刷新状态
                holder.videoLeft.setVideoCompleted(() -> {
                    // Only the count is refreshed, so the completed video is not set up and played
                    // again.
                    notifyVideoItemChange(item.getItemViewBean());
                });
            }
        }
    }

    /**
     * The ternary binds looser than &&, so the sold-out check applies only when isHideClear is set
     * and the view bean exists. For example, with isHideClear on, a sold-out item is hidden even
     * when isShow is true.
     */
    protected boolean isNotShow(MenuItem item) {
        boolean b = isHideClear && item.getItemViewBean() != null ? item.getItemViewBean().isSoldOut() : false;
        return !item.isShow() || b;
    }

    /**
     * 编辑方法
     */
    protected void onClickEdit(View view, int position, MenuItem item) {
        // Edit is forwarded even for hidden items, unlike image taps and long presses.
        if (onMenuItemListener != null) {
            onMenuItemListener.onEdit(view, position, item);
        }
    }

    /**
     * 点击图片方法
     */
    protected void onClickImage(View view, int position, MenuItem item) {
        // Taps on hidden items are swallowed here, whatever listener set them.
        if (onMenuItemListener != null && !isNotShow(item)) {
            onMenuItemListener.onClickImage(view, position, item);
        }
    }

    /**
     * 长按图片
     */

    protected void onLongClickImage(View view, int position, MenuItem item) {
        if (onMenuItemListener != null && !isNotShow(item)) {
            onMenuItemListener.onLongClickImage(view, position, item);
        }
    }

    /**
     * 添加item方法
     */
    protected void onAddItem(View view, int position, MenuItem item, boolean isHalf) {
        // The view bean itself is assumed non-null. This adapter is passed along as the
        // MenuAdapterObserver for the listener to use.
        if (onMenuItemListener != null) {
            // Items without an underlying bean are silently ignored.
            if (item.getItemViewBean().getBean() != null)
                onMenuItemListener.onAddItem(view, position, item, this, isHalf);
        }
    }

    /**
     * 减少item方法
     */
    protected void onMinusItem(View view, int position, MenuItem item) {
        // Same guards as onAddItem: an unset listener or a null bean drops the minus action.
        if (onMenuItemListener != null) {
            if (item.getItemViewBean().getBean() != null)
                onMenuItemListener.onMinusItem(view, position, item, this);
        }
    }

    /**
     * 获取需要展示的价格
     */
    protected String getDisplayPrice(MenuItem item) {
        // For example, price "12" with unit "plate" gives "12/plate". Hidden items show only the
        // price, and their bean is not read.
        return isNotShow(item) ? item.getPrice() : item.getPrice() + "/" + item.getItemViewBean().getBean().getUnitName();
    }

    /**
     * 绑定数据：局部刷新时只更新计数，否则更新全部内容
     *
     * @param holder
     * @param position
     */
    protected void onBindBase(BaseHolder holder, int position) {
        MenuItem item = list.get(position);
        // Set only by notifyVideoItemChange, so normal rebinds take the full path.
        if (isPartRefresh) {
            updateCount(holder, item, position);
        } else {
            updateBase(holder, item, position);
        }
    }

    /**
     * Set true by notifyVideoItemChange and cleared at the start of updateCount. Full binds also
     * reach updateCount, so they clear it as well.
     */
    protected boolean isPartRefresh = false;

    /**
     * 更新计数等相关信息
     *
     * @param holder
     * @param item
     * @param position
     */
    private void updateCount(BaseHolder holder, MenuItem item, int position) {
            // Clearing first means the next bind is a full one unless notifyVideoItemChange sets
            // the flag again.
            isPartRefresh = false;
            ItemViewBean itemViewBean = item.getItemViewBean();
            // The hooker decides per view bean whether the edit icon appears.
            holder.ivEdit.setVisibility(detailHooker.isEditable(itemViewBean) ?
                    View.VISIBLE : View.GONE);
            // The listener is re-set on every bind so it carries this bind's position and item.
            holder.ivEdit.setOnClickListener(view -> onClickEdit(view, position, item));
            //设置不显示加减时，非套餐不显示加减操作
            holder.groupNum.setVisibility(isNotShowOperate && item.getItemViewBean().getBean().getIsPackage() == 0 ? View.INVISIBLE : View.VISIBLE);
            //更新item状态计数等操作
            double count = detailHooker.getCount(itemViewBean);
            // The hooker's count is written back into the view bean so later reads of the bean
            // agree with the display.
            itemViewBean.setCount(count);
            // For example, a count of 0 hides both the number and the minus, leaving only plus. A
            // count of 1.5 shows FormatUtil's rendering of 1.5.
            holder.groupNum.setNumVisible(count > 0);
            holder.groupNum.setMinusVisible(count > 0);
            holder.groupNum.setNum(FormatUtil.formatNumber(count));
            // Plus and minus read list.get(position) when clicked rather than using the item
            // captured here.
            holder.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
                @Override
                public void onPlus(View view) {
                    onAddItem(view, position, list.get(position), false);
                }

                @Override
                public void onMinus(View view) {
                    onMinusItem(view, position, list.get(position));
                }
            });

    }

    /**
     * 更新数据
     *
     * @param holder
     * @param item
     * @param position
     */
    private void updateBase(BaseHolder holder, MenuItem item, int position) {
        // Fills text, prices, image, badges, limits, video, half, counts, overlay, inline list and
        // playback, in that order.
        holder.tvName.setText(item.getName());
        // An empty or null English name collapses its view.
        if (TextUtils.isEmpty(item.getNameEng())) {
            holder.tvNameEng.setVisibility(View.GONE);
        } else {
            holder.tvNameEng.setVisibility(View.VISIBLE);
            holder.tvNameEng.setText(item.getNameEng());
        }

        holder.tvPrice.setText(getDisplayPrice(item));

        // The member price appears only when it is set and there is no promotion. A promotion
        // shows the struck original price instead.
        if (!TextUtils.isEmpty(item.getMemberPrice()) && item.getItemViewBean().getPromoteId() == 0) {
            holder.tvMemberPrice.setVisibility(View.VISIBLE);
            holder.tvMemberPrice.setText(item.getMemberPrice());
        } else {
            //样式1 隐藏vip但保留占位，其它样式不保留
            if (getViewType(position) == 1)
                holder.tvMemberPrice.setVisibility(View.INVISIBLE);
            else
                holder.tvMemberPrice.setVisibility(View.GONE);
        }

        // A non-zero promoteId means the current price is promotional, so the original price is
        // shown beside it.
        if (item.getItemViewBean().getPromoteId() != 0) {
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText(FormatUtil.formatSymbolPriceWithoutSpace(item.getItemViewBean().getItemPrice().getOriginPrice().doubleValue()));
            // OR adds the strike-through while keeping the existing paint flags. When there is no
            // promotion the view is simply GONE.
            holder.tvOriginPrice.setPaintFlags(holder.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvOriginPrice.setVisibility(View.GONE);
        }

        ItemViewBean itemViewBean = item.getItemViewBean();

        // Hidden items get the overlay, no controls and the default image, and none of the steps
        // below run. Old listeners stay attached, but onClickImage and onLongClickImage re-check
        // isNotShow.
        if (isNotShow(item)) {
            //是否为过滤不显示的商品？是则隐藏，否则展示
            holder.clNotSupport.setVisibility(View.VISIBLE);//显示不显示商品；
            holder.groupNum.setVisibility(View.GONE);//不显示加减 || 不显示半份 || 不显示编辑
            holder.ivHalf.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivImage.setImageResource(R.drawable.ic_item_def);
        } else {
            holder.clNotSupport.setVisibility(View.GONE);
            // A signature is added only when a key exists. Glide includes it in the cache key, so
            // a new key forces a fresh load.
            GlideRequest<Drawable> request1 = AppGlide.with(holder.ivImage.getContext())
                    .load(itemViewBean.getImageUrl());
            if (itemViewBean.getFileSignatureKey() != null) {
                request1.signature(itemViewBean.getFileSignatureKey());
            }
            // The same default drawable covers both the loading state and a failed load.
            request1.placeholder(R.drawable.ic_item_def)
                    .error(R.drawable.ic_item_def)
                    .into(holder.ivImage);
            holder.ivImage.setOnClickListener(view -> {
                //有展开列表时不响应点击
                if (ListUtil.isEmpty(item.getOrderMenuList())) {
                    onClickImage(view, position, item);
                }
            });
            // Returning true consumes the long press, so no tap fires after it.
            holder.ivImage.setOnLongClickListener(view -> {
                onLongClickImage(view, position, item);
                return true;
            });
            // The pepper level is shown only for a positive pungency degree.
            if (itemViewBean.getBean().getPungencyDegree() > 0) {
                holder.pepperView.setPepperLevel(itemViewBean.getBean().getPungencyDegree());
                holder.pepperView.setVisibility(View.VISIBLE);
            } else {
                holder.pepperView.setVisibility(View.GONE);
            }
            //条件售罄
            holder.groupSoldOut.setVisibility(itemViewBean.isSoldOut() ? View.VISIBLE : View.GONE);

            //是否仅在余量不超过下限时显示库存
            if (isLowCountShowLimit) {
                // With a threshold of 5.0, a limit of 3 on an item that is not sold out shows the
                // label with "3" plus the unit. A limit of 8, a negative limit or a sold-out item
                // hides the group.
                if (!itemViewBean.isSoldOut() && itemViewBean.getLimit() >= 0 &&
                        itemViewBean.getLimit() <= getLowerLimitCount) {
                    holder.tvLimitContent.setText("余量");
                    holder.tvLimit.setText(FormatUtil.formatNumber(itemViewBean.getLimit()) + itemViewBean.getBean().getUnitName());
                    holder.groupLimit.setVisibility(View.VISIBLE);
                } else {
                    holder.groupLimit.setVisibility(View.GONE);
                }
            } else {
                // Without the threshold option, any non-negative limit is shown. The label view is
                // left untouched here.
                if (!itemViewBean.isSoldOut() && itemViewBean.getLimit() >= 0) {
                    holder.tvLimit.setText(FormatUtil.formatNumber(itemViewBean.getLimit()) + itemViewBean.getBean().getUnitName());
                    holder.groupLimit.setVisibility(View.VISIBLE);
                } else {
                    holder.groupLimit.setVisibility(View.GONE);
                }
            }
            //推荐图标转成图片
            recommendPicChange(holder, item);

            // INVISIBLE keeps the icon's space. Play-scene cells skip the icon because their video
            // plays in place.
            holder.ivPlayable.setVisibility(detailHooker.isSupportVideoIcon() && itemViewBean.isPlayable()
                    && !item.isNeedToPlayScene() ? View.VISIBLE : View.INVISIBLE);

            //模拟视频播放布局
            if (item.isNeedToPlayScene()) {
                if (itemViewBean.isPlayable()) {
                    // The video URL is passed through the application's proxy before setUp.
                    // playVideo starts it later in this same bind.
                    String proxyUrl = PadApplication.getProxy(holder.videoLeft.getContext()).getProxyUrl(itemViewBean.getBean().getVideoUrl());
                    holder.videoLeft.setUp(proxyUrl, "");
                    holder.videoLeft.hideView();
                    // Looping is off, so playback ends and the completion callback set in
                    // playVideo can fire.
                    holder.videoLeft.setLooper(false);
                } else {
                    // Play-scene items that are not playable show their image in the player's
                    // thumbnail view instead.
                    AppGlide.with(holder.videoLeft.thumbImageView.getContext())
                            .load(itemViewBean.getImageUrl())
                            .into(holder.videoLeft.thumbImageView);
                }
            }

            if (isEnableHalf(itemViewBean)) {
                holder.ivHalf.setVisibility(View.VISIBLE);
                // The half button reads the list at click time and passes isHalf true.
                holder.ivHalf.setOnClickListener(view -> onAddItem(view, position, list.get(position), true));
            } else {
                holder.ivHalf.setVisibility(View.INVISIBLE);
            }
            // Runs the count step within the full bind. This also clears isPartRefresh.
            updateCount(holder, item, position);

            //如果有图层数据需要显示则进行逻辑的处理
            blurViewShow(holder, item, position);

            //是否需要展开列表子项
            inlineListShow(holder, item);


            //视频机开启停止相关【和图片机无关的】
            playVideo(holder, item);
        }
    }

    /**
     * 高斯模糊图层及其上层图片的展示
     *
     * @param holder
     * @param item
     * @param position
     */

    protected void blurViewShow(BaseHolder holder, MenuItem item, int position) {

        //高斯模糊展示替换
        if (!TextUtils.isEmpty(item.getBlurImageUrl())) {
            // With an empty or null blur URL the method changes nothing, so ivImage2, ivImage3 and
            // ivPlayable2 keep their previous state. Otherwise the second play icon needs
            // video-icon support, a playable bean and isNeedPlayImage2.
            holder.ivPlayable2.setVisibility((detailHooker.isSupportVideoIcon() && item.getItemViewBean().isPlayable()
                    && item.isNeedPlayImage2()) ? View.VISIBLE : View.INVISIBLE);

            // ivImage2 gets the blurred version. It relies on the context field, which
            // onCreateView must already have set.
            GlideRequest<Drawable> request1 = AppGlide.with(holder.ivImage2.getContext())
                    .load(item.getBlurImageUrl())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformationUtil(context, 25, 3)));
            if (item.getItemViewBean().getFileSignatureKey() != null) {
                request1.signature(item.getItemViewBean().getFileSignatureKey());
            }
            request1.placeholder(R.drawable.ic_item_def)
                    .error(R.drawable.ic_item_def)
                    .into(holder.ivImage2);

            // ivImage3 loads the same URL without blur, using the same signature rule.
            GlideRequest<Drawable> request2 = AppGlide.with(holder.ivImage3.getContext())
                    .load(item.getBlurImageUrl());
            if (item.getItemViewBean().getFileSignatureKey() != null) {
                request2.signature(item.getItemViewBean().getFileSignatureKey());
            }
            request2.placeholder(R.drawable.ic_item_def)
                    .error(R.drawable.ic_item_def)
                    .into(holder.ivImage3);

            holder.ivImage3.setOnClickListener(view -> {
                // Taps on ivImage3 are forwarded only for playable items with video-icon support,
                // and onClickImage still applies the hidden check.
                if (detailHooker.isSupportVideoIcon() && item.getItemViewBean().isPlayable()) {
                    onClickImage(view, position, item);
                }
            });
        }
    }


    /**
     * Adapter-wide rather than per holder, so every inline list bound later restores to the same
     * saved spot.
     */
    protected int offset = 0;
    /**
     * The adapter position of the inline list's first visible row, paired with offset.
     */
    protected int lastPosition = 0;

    /**
     * 展开列表相关逻辑
     */
    protected void inlineListShow(BaseHolder holder, MenuItem item) {
        // Runs only when the item has an order menu list to expand.
        if (!ListUtil.isEmpty(item.getOrderMenuList())) {
            //进入展开列表，视频和会员暂不支持
            holder.ivPlayable.setVisibility(View.GONE);
            holder.imgVip.setVisibility(View.GONE);
            // A new layout manager and adapter are created on every bind, so the scroll position
            // survives only through the offset and lastPosition fields.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rvOrder.setLayoutManager(linearLayoutManager);
            holder.rvOrder.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    //记录滚动位置，刷新后恢复
                    View v = linearLayoutManager.getChildAt(0);
                    // The top can be negative when the first row is partly scrolled off. For
                    // example, row 4 at -30 is later restored as position 4 with offset -30.
                    offset = v.getTop();
                    lastPosition = linearLayoutManager.getPosition(v);
                }
            });
            // The scroll is recorded as pending and applied at the next layout, after the adapter
            // below has been set.
            linearLayoutManager.scrollToPositionWithOffset(lastPosition, offset);
            // The inner adapter shares this adapter's hooker. Its actions come back through the
            // callbacks below.
            MenuListAdapter adapter = new MenuListAdapter();
            adapter.setList(item.getOrderMenuList());
            holder.rvOrder.setAdapter(adapter);
            adapter.setDetailHooker(detailHooker);
            // Inner add, minus and edit actions run through this adapter's own methods, so the
            // same listener and bean checks apply. The position and item come from the inner list.
            adapter.setOnMenuDetailHooker(new MenuListAdapter.MenuDetailHooker() {
                @Override
                public void detailOnAddItem(View view, int position, MenuItem item, boolean isHalf) {
                    ItemAdapter.this.onAddItem(view, position, item, isHalf);
                }

                @Override
                public void detailOnMinusItem(View view, int position, MenuItem item) {
                    ItemAdapter.this.onMinusItem(view, position, item);
                }

                @Override
                public void detailOnEditItem(View view, int position, MenuItem item) {
                    ItemAdapter.this.onClickEdit(view, position, item);
                }
            });
        }
    }


    /**
     * isOrderPicChange selects one of two icon sets. In both, zxjType 1, 2 and 3 each pick their
     * own drawable, and 0 or any other value hides the badge.
     */
    protected void recommendPicChange(BaseHolder holder, MenuItem item) {
        ItemViewBean itemViewBean = item.getItemViewBean();
        if (item.isOrderPicChange()) {
            switch (itemViewBean.getBean().getZxjType()) {
                case 1:
                    holder.ivRecommend.setVisibility(View.VISIBLE);
                    holder.ivRecommend.setImageResource(R.drawable.ic_menu_best);
                    break;
                case 2:
                    holder.ivRecommend.setVisibility(View.VISIBLE);
                    holder.ivRecommend.setImageResource(R.drawable.ic_menu_new);
                    break;
                case 3:
                    holder.ivRecommend.setVisibility(View.VISIBLE);
                    holder.ivRecommend.setImageResource(R.drawable.ic_menu_recommend);
                    break;
                case 0:
                default:
                    holder.ivRecommend.setVisibility(View.GONE);
                    break;
            }

            // Price type 3 is checked first and wins over the time flag.
            if (item.getItemViewBean().getItemPrice().getPriceType() == 3) {
                holder.ivTime.setVisibility(View.VISIBLE);
                holder.ivTime.setImageResource(R.drawable.dark_promote);
            } else if (item.getItemViewBean().getItemPrice().getTimeFlg()) {
                holder.ivTime.setVisibility(View.VISIBLE);
                holder.ivTime.setImageResource(R.drawable.ic_menu_time_price);
            } else {
                holder.ivTime.setVisibility(View.GONE);
            }
        } else {
            // Same mapping as above, using the other icon set.
            switch (itemViewBean.getBean().getZxjType()) {
                case 1:
                    holder.ivRecommend.setVisibility(View.VISIBLE);
                    holder.ivRecommend.setImageResource(R.drawable.ic_best);
                    break;
                case 2:
                    holder.ivRecommend.setVisibility(View.VISIBLE);
                    holder.ivRecommend.setImageResource(R.drawable.ic_new);
                    break;
                case 3:
                    holder.ivRecommend.setVisibility(View.VISIBLE);
                    holder.ivRecommend.setImageResource(R.drawable.ic_recommend);
                    break;
                case 0:
                default:
                    holder.ivRecommend.setVisibility(View.GONE);
                    break;
            }

            if (item.getItemViewBean().getItemPrice().getPriceType() == 3) {
                holder.ivTime.setVisibility(View.VISIBLE);
                holder.ivTime.setImageResource(R.drawable.ic_promote);
            } else if (item.getItemViewBean().getItemPrice().getTimeFlg()) {
                holder.ivTime.setVisibility(View.VISIBLE);
                holder.ivTime.setImageResource(R.drawable.ic_time_price);
            } else {
                holder.ivTime.setVisibility(View.GONE);
            }
        }
    }


    /**
     * With operations shown, half supported, enableHalf 1 and isPackage 0, the result is true.
     * Setting isPackage to 1 makes it false.
     */
    protected boolean isEnableHalf(ItemViewBean bean) {
        //仅包含【是否显示加减】【是否允许半份】和【是否是套餐】
        return !isNotShowOperate && isSupportHalf && bean.getBean().getEnableHalf() == 1
                && !(bean.getBean().getIsPackage() == 1);

    }

    /**
     * Returns the area stored on the item for StylePageView's placement.
     */
    @Override
    public StylePageView.ItemArea getItemArea(int position) {
        return list.get(position).getItemArea();
    }


    @Override
    public void notifyItemChanged(int position) {
        // The position is ignored and every cell rebinds. The rebind is a full one unless
        // isPartRefresh was set first.
        notifyDataSetChanged();
    }

    /**
     * 更新计数的数据，其它的局部更新可以调用
     */
    @Override
    public void notifyItemChanged(ItemViewBean itemViewBean) {
        // The view bean is ignored, and the whole page rebinds.
        notifyDataSetChanged();
    }

    /**
     * 视频条目播完成后调用刷新
     * 调小刷新区域，只刷新子菜数量的部分的组件
     */
    @Override
    public void notifyVideoItemChange(ItemViewBean itemViewBean) {
        // The flag must be set before notifying so the rebind takes the count-only path.
        isPartRefresh = true;
        notifyDataSetChanged();
    }


    /**
     * One holder type serves every layout, so each layout chosen in onCreateView must contain
     * every id bound below.
     */
    public static class BaseHolder extends StylePageView.ViewHolder {
        @BindView(R.id.cl_not_support)
        public ConstraintLayout clNotSupport;
        @BindView(R.id.cl_content)
        public ConstraintLayout clContent;
        @BindView(R.id.cl_info)
        public ConstraintLayout clInfo;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_member_price)
        public TextView tvMemberPrice;
        @BindView(R.id.tv_origin_price)
        public TextView tvOriginPrice;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_name_eng)
        public TextView tvNameEng;
        @BindView(R.id.iv_image)
        public ScaleImageView ivImage;
        @BindView(R.id.iv_image2)
        public ScaleImageView ivImage2;
        @BindView(R.id.iv_image3)
        public ScaleImageView ivImage3;
        @BindView(R.id.group_sold_out)
        public ViewGroup groupSoldOut;
        @BindView(R.id.tv_limit)
        public TextView tvLimit;
        @BindView(R.id.tv_limit_content)
        public TextView tvLimitContent;
        @BindView(R.id.group_limit)
        public LinearLayout groupLimit;
        @BindView(R.id.iv_recommend)
        public ImageView ivRecommend;
        @BindView(R.id.iv_time)
        public ImageView ivTime;

        @BindView(R.id.iv_playable)
        public ImageView ivPlayable;
        @BindView(R.id.iv_playable2)
        public ImageView ivPlayable2;
        @BindView(R.id.iv_edit)
        public ImageView ivEdit;
        @BindView(R.id.iv_half)
        public ImageView ivHalf;
        @BindView(R.id.pepperView)
        public PepperView pepperView;
        @BindView(R.id.group_num)
        public NumGroup groupNum;
        @BindView(R.id.rv_order)
        public RecyclerView rvOrder;
        @BindView(R.id.img_vip)
        public ImageView imgVip;
        @BindView(R.id.tv_chinese_name)
        public TextView tvChineseName;
        @BindView(R.id.video_left)
        public PadJzvd videoLeft;

        public BaseHolder(View itemView) {
            super(itemView);
            // The bind call fills the fields through ItemAdapter$BaseHolder_ViewBinding and throws
            // if any required view is absent.
            ButterKnife.bind(this, itemView);
        }

    }

}
