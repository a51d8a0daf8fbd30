/*
 * Text key drawn as one centered TextView. The text setters only store values in fields, and
 * createView reads those fields to style the view, so text, colors and sizes must be set before
 * createView. The background setters also update a view that already exists. When a sub-text is
 * set, both strings are shown on two lines in one SpannableString.
 */
package com.dalvalio.lib.keyboard.view.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalvalio.lib.keyboard.view.AbsTextKey;

public class LayoutTextKey extends AbsTextKey {
	private TextView mTextView;

	@Override
	public View getView() {
		return mTextView;
	}

	@Override
	public View createView(Context context) {
		mTextView = new TextView(context);
		mTextView.setGravity(Gravity.CENTER);

		// With no text, the view gets no text, color or size, only a background.
		if(text != null) {
			if(textColor != -1) mTextView.setTextColor(textColor);
			//设置字体大小
			if(textSize != -1)
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

			if(subText == null)
				mTextView.setText(text);
			else {
				// The sub-text spans run from just after the newline to the end. For example, text
				// "ABC" and sub-text "abc" give "ABC\nabc" with spans from 4 to 7. The size span
				// uses dip units, the same as the main text size.
				SpannableString sp = new SpannableString(text + "\n" + subText);  
				//设置副文本的大小与颜色
				if(subTextSize != -1)
				   sp.setSpan(new AbsoluteSizeSpan(subTextSize, true),text.length() + 1,sp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if(subTextColor != -1)
				   sp.setSpan(new ForegroundColorSpan(subTextColor),text.length() + 1,sp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
				
			    mTextView.setText(sp);
			}
		}
		
		if(backgroundResId != -1) {
			mTextView.setBackgroundResource(backgroundResId);
		}
		
		// The drawable is set after the resource, so it replaces the resource background.
		if(background != null) {
			mTextView.setBackgroundDrawable(background);
		}
		return mTextView;
	}

	@Override
	public void setBackground(int resId) {
		backgroundResId = resId;
		if (backgroundResId != -1 && mTextView != null) {
			mTextView.setBackgroundResource(backgroundResId);
		}
	}

	@Override
	public void setBackground(Drawable drawable) {
		background = drawable;
		if (mTextView != null) {
			mTextView.setBackgroundDrawable(background);
		}
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// mTextView exists only after createView, so padding can only be applied after that call.
		mTextView.setPadding(left, top, right, bottom);
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	@Override
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public void setSubText(String text) {
		subText = text;
	}

	@Override
	public void setSubTextColor(int textColor) {
		subTextColor = textColor;
	}

	@Override
	public void setSubTextSize(int textSize) {
		subTextSize = textSize;
	}

}
