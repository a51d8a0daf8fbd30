/*
 * A dialog fragment that shows an animated loading image, a message and a percentage. A message or
 * progress value set before the view exists is kept in mMessage or lastProgress and applied in
 * onCreateView once ButterKnife has bound the views. Later calls write to the views directly.
 * show() either adds the fragment or re-shows it if it is already added, and commits allowing
 * state loss.
 */
package cn.com.pelribex.pad7.page.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;

public class UpdatingDialog extends DialogFragment {
    /**
     * With "%s" the formatted text is exactly the argument, so progress 42 renders as "42%".
     */
    private static final String PROGRESS_FORMAT = "%s";

    TextView mProgress;
    TextView mUpdateMsg;
    ImageView mLoading;
    /**
     * Holds the latest progress so that a newly created view starts from it and not from 0.
     */
    private long lastProgress;
    private String mMessage;

    private UpdateSuccessListener mUpdateSuccessListener;
    private long index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        // Fills mProgress, mUpdateMsg and mLoading. This must run before the text calls below,
        // which would otherwise hit null fields.
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(mMessage)) {
            mUpdateMsg.setText(mMessage);
        }
        mProgress.setText(String.format(PROGRESS_FORMAT, String.valueOf(lastProgress).concat("%")));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must give image_loading an AnimationDrawable background, or this cast throws
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) mLoading.getBackground();
        anim.start();

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        // 透明背景
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 居中显示
        getDialog().getWindow().setGravity(Gravity.CENTER);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Adding a fragment that is already added throws, so an already added dialog is only shown
        // again.
        if (this.isAdded()) {
            transaction.show(this);
        } else {
            transaction.add(this, tag);
        }
        // Allows show() after the host has saved its state without an exception, at the cost that
        // this transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void setLodingMessage(String message) {
        mMessage = message;
        // Before onCreateView the view is null. The message stays in mMessage and is applied when
        // the view is created.
        if (mUpdateMsg != null) {
            mUpdateMsg.setText(message);
        }
    }

    public void hideProgress() {
        // Only valid after onCreateView has bound mProgress. Before that the field is null.
        mProgress.setVisibility(View.INVISIBLE);
    }

    public void updateProgress(int progress) {
        // Stored even when there is no view yet, so onCreateView can show it later.
        lastProgress = progress;
        if (mProgress != null) {
            mProgress.setText(String.format(PROGRESS_FORMAT, String.valueOf(progress).concat("%")));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setUpdateSuccessListener(UpdateSuccessListener updateSuccessListener) {
        this.mUpdateSuccessListener = updateSuccessListener;
    }


    public interface UpdateSuccessListener {
        void updateSuccess();
    }
}
