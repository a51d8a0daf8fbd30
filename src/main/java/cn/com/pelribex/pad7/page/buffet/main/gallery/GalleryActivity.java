/*
 * Shows a single gallery screen made of a GalleryFragment, plus an optional background image
 * behind it. onSubCreate reads the launching intent's extras, builds the fragment from them and
 * places it into R.id.fl_ft. When the order-background setting is on, it asks the presenter for
 * the background, and the presenter answers through loadBackgroundImage. onPause releases every
 * video player, so playback started inside gallery items stops whenever the screen loses focus.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import android.widget.ImageView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.jzvd.JzvdStd;

public class GalleryActivity extends BaseActivity<GalleryParentPresenter> implements GalleryParentView {
    /**
     * Intent extra keys read in onSubCreate and the getters below; a launcher must put its values
     * under these exact keys, or the defaults apply (-1, null or false).
     */
    public static final String EXTRA_START_CLASS_ID = "start_class_id";
    public static final String EXTRA_START_ITEM_ID = "start_item_id";
    public static final String EXTRA_POINT_DATA = "point_data";
    public static final String EXTRA_VIP_NUMBER = "vip_number";
    public static final String EXTRA_WAITER_DATA = "waiter_data";
    public static final String IS_SUPPORT_ASSIST = "is_support_assist";
    /**
     * Created anew on every onSubCreate call and kept so the bill data can be set on it before the
     * transaction commits.
     */
    private GalleryFragment ftGallery;
    private boolean isSupportAssist;


    @BindView(R.id.img_parent)
    ImageView imgParent;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_gallery;
    }

    @Override
    protected boolean isApplyRotate() {
        return true;
    }

    @Override
    protected GalleryParentPresenter createPresenter() {
        return new GalleryParentPresenter();
    }

    @Override
    protected void onSubCreate() {
        // Kept in a field and also passed into the fragment, so both sides agree on assist
        // support.
        isSupportAssist = getIntent().getBooleanExtra(IS_SUPPORT_ASSIST, false);
        // A missing start item or class id arrives as -1, which the fragment receives unchanged.
        ftGallery = GalleryFragment.newInstance(getIntent().getLongExtra(EXTRA_START_ITEM_ID, -1),
                getIntent().getLongExtra(EXTRA_START_CLASS_ID, -1), getPoint(), isSupportAssist, getVipNumber());
        // Set before the transaction is committed, so the bill string is already on the fragment
        // when it is attached.
        ftGallery.setBillData(getWaterBillData());
        // replace removes any fragment already in R.id.fl_ft, so only this one is shown there; the
        // tag lets it be looked up later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_ft, ftGallery, "GalleryFragment").commit();
        // With the setting off, no request is made and imgParent keeps whatever the layout gives
        // it.
        if (SettingPreference.isOrderBgImageEnable()) {
            presenter.loadBackgroundImage();
        }
    }

    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    private String getVipNumber() {
        return getIntent().getStringExtra(EXTRA_VIP_NUMBER);
    }

    private String getWaterBillData() {
        return getIntent().getStringExtra(EXTRA_WAITER_DATA);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released here rather than in onDestroy, so audio and decoding stop as soon as another
        // screen covers this one.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void loadBackgroundImage(String path) {
        // The signature comes from the MD5 string stored in settings, so Glide's cache key changes
        // when that value changes and a new image at the same path is reloaded instead of served
        // from cache.
        AppGlide.with(this).load(path)
                .centerCrop()
                .signature(new GlideStringKey(SettingPreference.getOrderBgImageMd5()))
                .into(imgParent);
    }
}
