/*
 * Base screen for the app's activities. onCreate makes the window full-screen and keeps it on,
 * inflates the subclass layout, binds views, creates the subclass presenter and hands it this
 * view, then calls onSubCreate. Resume, stop and destroy are forwarded to the presenter, and
 * destroy also releases the bindings and the bus subscription. A bus string "terminate" finishes
 * the activity, and other strings go to handleBusAction. When both the global setting and the
 * subclass allow it, a draggable button toggles between the two landscape orientations, and
 * UIPreference keeps the orientation and the button position. The remaining methods are shared
 * helpers for loading, message and confirm dialogs.
 */
package cn.com.pelribex.pad7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.pref.UIPreference;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.LeakUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.LoadingDialog;
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.widget.Tip;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The Activity Base For All Other Activities.
 * 业务封装基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView, IFragmentHolder {
    public static final int RESULT_BACK_TO_WAIT = 10001;
    /**
     * Intent extra key: intentSystemPlan writes it and isSystemPlan reads it.
     */
    public static final String EXTRA_SYSTEM_PLAN = "system_plan";
    /**
     * 旋转按钮
     */
    private ImageView mRotateButtonView;

    /**
     * Holds the view bindings until onDestroy releases them.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LeakUtil.fixFocusedViewLeak(getApplication());
        // getSupportActionBar returns null when the theme has no action bar, so subclasses need a
        // theme that has one.
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutResource());
        unbinder = ButterKnife.bind(this);
        // createPresenter may return null; every presenter hook below checks for that.
        presenter = this.createPresenter();
        if(presenter != null && this instanceof BaseView){
            presenter.onCreate(this);
            presenter.setLifecycleOwner(this);
        }
        // Runs after the presenter exists, so subclass setup can use it.
        this.onSubCreate();

        // Kept so onDestroy can dispose it and stop bus messages reaching a destroyed activity.
        mBusDisposable = RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String cmd) throws Exception {
                DebugLog.e(BaseActivity.this.getClass().getSimpleName()+"->"+cmd);
                if ("terminate".equals(cmd))
                    finish();
				else
					handleBusAction(cmd);
            }
        });

        // Restores the last saved orientation before the button appears, so the activity opens as
        // it was left.
        if(isEnableRotate()){
            setRequestedOrientation(UIPreference.getLastOrientation());
            addRotateButton();
        }
    }

	/**
	 * 是否启用旋转功能
	 * */
	protected boolean isEnableRotate(){
		// Needs both the global setting and the subclass opt-in through isApplyRotate.
		return SettingPreference.isEnableRotate() && isApplyRotate();
	}

	/**
	 * 不要直接用 isEnableRotate() 作为返回值。
	 * 如果继承本类，需要添加 Rotate 按钮功能，请实现 isApplyRotate() 并返回 true
	 * */
	protected boolean isApplyRotate(){
		return false;
	}

	/**
	 * Adds a 60 dp image button on top of the layout root and restores its saved offset. A click
	 * calls changeOrientation, and a touch listener handles dragging.
	 */
	private void addRotateButton(){
        ViewGroup viewGroup = getDecorGroup();

        mRotateButtonView = new ImageView(this);
        mRotateButtonView.setImageResource(R.drawable.ic_rotate);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams( ScreenUtils.dip2px(60), ScreenUtils.dip2px(60) );
        viewGroup.addView( mRotateButtonView, lp );

        mRotateButtonView.setTranslationX(UIPreference.getRotateButtonX());
        mRotateButtonView.setTranslationY(UIPreference.getRotateButtonY());

        // Reached only through performClick from the touch listener's tap test.
        mRotateButtonView.setOnClickListener((View v)->{
            changeOrientation();
        });

        mRotateButtonView.setOnTouchListener(new View.OnTouchListener() {
            // Screen size is read once, when the listener is built.
            private int screenWidth = ScreenUtils.getScreenWidth();
            private int screenHeight = ScreenUtils.getScreenHeight();
            private float startX, startY;
            private long startTime;
			/** 长按时间 **/
			private final int clickTime = 200;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // Down records the time and raw position used by the tap and drag tests.
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        startX = event.getRawX();
                        startY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
						// 长按时间大于设定时间长按
						long moveTime = System.currentTimeMillis() - startTime;
						// Movement starts only 200 ms after the press and centres the button under
						// the finger. Each axis updates only while the button stays fully on
						// screen: with a 1280 px screen and a 120 px button, a finger at x=1250
						// gives 1190, which is above 1160, so x holds while y may still move.
						if (moveTime >= clickTime) {
							float endX = event.getRawX() - mRotateButtonView.getWidth() / 2;
							float endY = event.getRawY() - mRotateButtonView.getHeight() / 2;
							if (endX >= 0 && endX <= (screenWidth - mRotateButtonView.getWidth())) {
								mRotateButtonView.setTranslationX(endX);
							}
							if (endY >= 0 && endY <= (screenHeight - mRotateButtonView.getHeight())) {
								mRotateButtonView.setTranslationY(endY);
							}
						}
                        break;
                    case MotionEvent.ACTION_UP:
                        float distance = event.getRawX() - startX;
                        float distanceY = event.getRawY() - startY;
						long clickedTime = System.currentTimeMillis() - startTime;
						// A tap lasts under 200 ms and travels less than 30 px on each axis, so a
						// 150 ms press that moved 10 px clicks, while a 40 px drag does not.
						if ((clickedTime < clickTime) && Math.abs(distance) < 30 && Math.abs(distanceY) < 30) {
							mRotateButtonView.performClick();
						}
						// The final offset is saved on every release, tap or drag, so onResume and
						// other activities can restore it.
						UIPreference.setRotateButtonX(mRotateButtonView.getTranslationX());
						UIPreference.setRotateButtonY(mRotateButtonView.getTranslationY());
                        break;
					// Saves the offset too, then falls through to default.
					case MotionEvent.ACTION_OUTSIDE:
						UIPreference.setRotateButtonX(mRotateButtonView.getTranslationX());
						UIPreference.setRotateButtonY(mRotateButtonView.getTranslationY());
                    default:
                        break;
                }
                // Returning true consumes every event, so the view's own click detection never
                // fires.
                return true;
            }
        });
    }

    protected ViewGroup getDecorGroup(){
        // Returns the first child of the content frame, which is the root inflated by
        // setContentView; it must be a ViewGroup or the cast fails.
        ViewGroup viewGroup = (ViewGroup) this.getWindow().getDecorView();
        viewGroup = (ViewGroup) viewGroup.findViewById(android.R.id.content);
        viewGroup = (ViewGroup) viewGroup.getChildAt(0);
        return viewGroup;
    }

    protected void changeOrientation(){
        // Toggles between landscape and reverse landscape, and any other current request, such as
        // unspecified, becomes landscape. The choice is saved for later restores.
        int newOrientation = getRequestedOrientation();
        newOrientation = newOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ?
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        setRequestedOrientation(newOrientation);
        UIPreference.setLastOrientation(newOrientation);
    }

    @Override
    protected void onResume() {
        // The presenter is told of the resume before the framework's own resume work.
        if(presenter != null) presenter.onResume();
        super.onResume();
        // Paired with the MobclickAgent call in onPause.
        MobclickAgent.onResume(this);

        // The setting is read again on every resume, so a change made elsewhere applies here. The
        // button is added if missing, moved back to the saved offset if present, or removed when
        // rotation is off.
        if(isEnableRotate()){
            setRequestedOrientation(UIPreference.getLastOrientation());
            if(mRotateButtonView == null){
                addRotateButton();
            }else {
				mRotateButtonView.setTranslationX(UIPreference.getRotateButtonX());
				mRotateButtonView.setTranslationY(UIPreference.getRotateButtonY());
            }
        }else {
            if(mRotateButtonView != null){
                ViewGroup viewGroup = this.getDecorGroup();
                viewGroup.removeView(mRotateButtonView);
                mRotateButtonView = null;
            }
        }
    }

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
    protected void onStop() {
        if(presenter != null) presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings, the presenter and the bus subscription before the framework
        // tears the activity down.
        if(unbinder != null) unbinder.unbind();
        if(presenter != null) presenter.onDestroy();
        if(mBusDisposable != null) mBusDisposable.dispose();
        super.onDestroy();
    }

    /**
     * May return null when a screen needs no presenter.
     */
    protected abstract T createPresenter();

    protected abstract void onSubCreate();

    /**
     * Receives every bus string except "terminate"; the default ignores it.
     */
    protected void handleBusAction(String action){}

    /******** Common View Feature ********/

    protected abstract int getLayoutResource();

    /**
     * Set in onCreate from createPresenter.
     */
    public T presenter;

    private LoadingDialog mLoading;
    /**
     * One loading dialog is created lazily and reused, and the added/visible check keeps repeat
     * calls from showing it twice.
     */
    @Override
    public void showLoading(){
        if (mLoading == null)
            mLoading = new LoadingDialog();

        if (!mLoading.isAdded() && !mLoading.isVisible())
            mLoading.show(getSupportFragmentManager(), "LoadingDialog");
    }

    @Override
    public void dismissLoading(){
        // Allows state loss so the dialog can still be dismissed after the activity state has been
        // saved.
        if (mLoading != null)
            mLoading.dismissAllowingStateLoss();
    }

    @Override
    public void postMessage(String message) {
        // Callable from background threads, because the message is posted to the UI thread.
        runOnUiThread(() -> showMessage(message));
    }

    @Override
    public void showMessage(String message){
        showMessageShort(message);
    }

    public void showMessageLong(String message){
        Tip.showLong(message);
    }

    public void showMessageShort(String message){
        Tip.showShort(message);
    }

    @Override
    public void confirmMessage(String message) {
        showConfirm(message);
    }

    public void showConfirm(String message){
        showConfirm(message, null);
    }

    protected void overrideConfirmTextSize(ConfirmDialogFragment fragment){}

    public void showConfirm(String message, ConfirmDialogFragment.OnConfirmListener onConfirmListener){
        // The confirm dialog is created once and reused. Each call resets its message and replaces
        // its listener, with null coming from the one-argument form.
        if (confirmDialogFragment == null)
            confirmDialogFragment = new ConfirmDialogFragment();

        // Subclass hook to restyle the text, run before every show.
        overrideConfirmTextSize(confirmDialogFragment);

        confirmDialogFragment.setMessage(message);

        confirmDialogFragment.setOnConfirmListener(onConfirmListener);
        confirmDialogFragment.show(getSupportFragmentManager(), "ConfirmDialogFragment");
    }

    private ConfirmDialogFragment confirmDialogFragment;
    private PayResultDialogFragment backToWaitDialog;
    private Disposable mBusDisposable;

	/**
	 * 显示自动退出的返回等待对话框
	 *
	 */
	public void showBackToWaitDialog(String mainStr, PayResultDialogFragment.OnConfirmListener onConfirm){
		// Shares one field with showAutoExitDialog, and nothing here clears it, so only the first
		// call of either method shows a dialog and later calls do nothing.
		if (backToWaitDialog == null) {
			backToWaitDialog = new PayResultDialogFragment();
			backToWaitDialog.setSuccess(true);
			backToWaitDialog.setAutoExit(true);
			backToWaitDialog.setMessageMain(mainStr);
			backToWaitDialog.setMessageSub("");
			backToWaitDialog.setOnConfirmListener(onConfirm);
			backToWaitDialog.show(getSupportFragmentManager(), "backToWaitDialog");
		}
	}

	/**
	 * Same as showBackToWaitDialog, but also sets the exit time.
	 */
	public void showAutoExitDialog(String mainStr, int exitTime,  PayResultDialogFragment.OnConfirmListener onConfirm){
		if (backToWaitDialog == null) {
			backToWaitDialog = new PayResultDialogFragment();
			backToWaitDialog.setSuccess(true);
			backToWaitDialog.setAutoExit(true);
			backToWaitDialog.setExitTime(exitTime);
			backToWaitDialog.setMessageMain(mainStr);
			backToWaitDialog.setMessageSub("");
			backToWaitDialog.setOnConfirmListener(onConfirm);
			backToWaitDialog.show(getSupportFragmentManager(), "backToWaitDialog");
		}
	}
	/**
	 * Uses yes/no labels with focus on the confirm side.
	 */
	public void yesOrNo(String message, ConfirmCancelFragment.OnConfirmCancelListener onConfirmCancelListener) {
    	yesOrNo(message, onConfirmCancelListener, true);
	}

	public void yesOrNo(String message, ConfirmCancelFragment.OnConfirmCancelListener onConfirmCancelListener, boolean focusOnConfirmOrCancel) {
		showConfirmCancel(message, onConfirmCancelListener, focusOnConfirmOrCancel, getString(R.string.yes), getString(R.string.no));
	}
	/**
	 * 弹出确认取消对话框，默认焦点放在确认
	 *
	 * @param message		提示信息
	 * @param onConfirmCancelListener	确认取消监听
	 */
    public void confirmOrCancel(String message, ConfirmCancelFragment.OnConfirmCancelListener onConfirmCancelListener) {
		confirmOrCancel(message, onConfirmCancelListener, true);
    }

	/**
	 * 弹出确认取消对话框，确认取消焦点位置、由参数决定
	 *
	 * @param message		提示信息
	 * @param onConfirmCancelListener	确认取消监听
	 */
    public void confirmOrCancel(String message, ConfirmCancelFragment.OnConfirmCancelListener onConfirmCancelListener, boolean focusOnConfirmOrCancel) {
    	// Same dialog as yesOrNo, but with confirm/cancel labels.
    	showConfirmCancel(message, onConfirmCancelListener, focusOnConfirmOrCancel, getString(R.string.confirm), getString(R.string.cancel));
	}

    /**
     * 弹出确认取消对话框
     *
     * @param message	提示信息
     * @param onConfirmCancelListener	确认取消监听
     * @param focusOnConfirmOrCancel		默认焦点位置 true: confirm, false: cancel
	 * @param confirmText		confirm按钮显示文字
	 * @param cancelText		cancel按钮显示文字
     */
    public void showConfirmCancel(String message, ConfirmCancelFragment.OnConfirmCancelListener onConfirmCancelListener,
								  boolean focusOnConfirmOrCancel, final String confirmText, final String cancelText) {
		// Builds a new content fragment and wrapper on every call, unlike the reused confirm
		// dialog.
		ConfirmCancelFragment contentFragment = new ConfirmCancelFragment();
		overrideConfirmCancelTextSize(contentFragment);

		contentFragment.setTextContent(confirmText, cancelText);
		contentFragment.setMessage(message);
		contentFragment.setFocusOnConfirm(focusOnConfirmOrCancel);
		contentFragment.setOnConfirmCancelListener(onConfirmCancelListener);

		String title = "提示" ;
		CommonDialogFragment fragmentDialog = new CommonDialogFragment();
		fragmentDialog.setContentFragment(contentFragment);
		fragmentDialog.setTitle(title);
		fragmentDialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_confirm_cancel_width));
		fragmentDialog.setShowConfirm(false);
		fragmentDialog.setShowClose(false);

		fragmentDialog.show(getSupportFragmentManager(), "ConfirmCancelFragment");
	}

	protected void overrideConfirmCancelTextSize(ConfirmCancelFragment fragment){}

	public void intentSystemPlan(Intent intent, boolean isSystemPlan){
		// Writes the flag into the given intent, and the launched activity reads it back through
		// isSystemPlan.
		intent.putExtra(EXTRA_SYSTEM_PLAN, isSystemPlan);
	}

	public boolean isSystemPlan(){
		// False when the launching intent carries no such extra.
		return getIntent().getBooleanExtra(EXTRA_SYSTEM_PLAN, false);
	}
}
