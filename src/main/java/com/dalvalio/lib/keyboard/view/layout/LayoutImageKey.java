/*
 * Image key that builds an ImageView centered inside a RelativeLayout. getView returns the layout,
 * which carries the background and receives clicks, while createView returns the inner ImageView.
 * setImageResource and the background setters store their value in fields, and createView applies
 * those fields. When they are called after createView, they also update the views that already
 * exist.
 */
package com.dalvalio.lib.keyboard.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvalio.lib.keyboard.view.AbsImageKey;

public class LayoutImageKey extends AbsImageKey {

	private RelativeLayout mLayout;
	private ImageView mImageView;

	@Override
	public View createView(Context context) {
		//图片居中放在RelativeLayout中
		mLayout = new RelativeLayout(context);
		mImageView = new ImageView(context);
		
		int layoutWidth = imgWidth;
		int layoutHeight = imgHeight;
		
		// A size of -1 means no size was set, so that dimension falls back to WRAP_CONTENT.
		if (imgWidth == -1) {
			layoutWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
		}
		
		if (imgHeight == -1) {
			layoutHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		mLayout.addView(mImageView, params);
		
		if (srcResId != -1) {
			mImageView.setImageResource(srcResId);
		}
		
		if(backgroundResId != -1) {
			mLayout.setBackgroundResource(backgroundResId);
		}
		
		// This is applied after the resource background, so a drawable, when present, replaces it.
		if(background != null) {
			mLayout.setBackgroundDrawable(background);
		}
		return mImageView;
	}

	@Override
	public View getView() {
		return mLayout;
	}


	@Override
	public void setImageResource(int srcResId) {
		this.srcResId = srcResId;

		if (mImageView != null) {
			mImageView.setImageResource(srcResId);
		}
	}

	@Override
	public void setImageDrawable(Drawable srcDrawable) {
		mImageView.setImageDrawable(srcDrawable);
	}


	@Override
	public void setScaleType(int scaleType) {
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	@Override
	public void setBackground(int resId) {
		backgroundResId = resId;

		// Before createView the id is only stored, and createView applies it later.
		if (backgroundResId != -1 && mLayout != null) {
			mLayout.setBackgroundResource(backgroundResId);
		}
	}

	@Override
	public void setBackground(Drawable drawable) {
		background = drawable;

		if (mLayout != null) {
			mLayout.setBackgroundDrawable(background);
		}
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// 无效操作
	}

}
