/*
 * Light-gray strip that shows one line of text, vertically centered, and can move itself
 * horizontally to the middle of its parent.
 */
package com.dalvalio.lib.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CandidateView extends RelativeLayout {

	private TextView mTextView;
	
	public CandidateView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setBackgroundColor(Color.LTGRAY);
		mTextView = new TextView(getContext());
		RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(mTextView, params);
	}
	
	public void setText(String text) {
		mTextView.setText(text);
	}
	
	/**
	 * 在父容器中间显示
	 */
	public void makeCenter() {
		// This is posted so it runs after layout, when the parent's width and this view's width
		// are known. The cast requires FrameLayout layout params. For example, a parent 1080 wide
		// and a view 300 wide give leftMargin (1080-300)/2 = 390.
		post(new Runnable() {
			
			@Override
			public void run() {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
				layoutParams.leftMargin = (((View)getParent()).getWidth() - getWidth()) / 2;
				setLayoutParams(layoutParams);
			}
		});
	}
}
