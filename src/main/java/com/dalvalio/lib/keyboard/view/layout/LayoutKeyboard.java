/*
 * Builds the keyboard from mRowList in initView. A vertical LinearLayout holds one horizontal
 * LinearLayout per row. Each key's view is created, tagged with its key, and added with a computed
 * size and margins. Keyboard-wide defaults fill any key field still at -1 before the view is
 * created, so these defaults must be set before initView runs. A click on any key view comes back
 * to onClick, which reads the key from the view's tag and passes the key's code to the listener.
 */
package com.dalvalio.lib.keyboard.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvalio.lib.keyboard.view.AbsKey;
import com.dalvalio.lib.keyboard.view.AbsTextKey;
import com.dalvalio.lib.keyboard.view.Keyboard;

import java.util.List;

public class LayoutKeyboard extends Keyboard implements OnClickListener {

	public LayoutKeyboard(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		setBackgroundColor(Color.TRANSPARENT);

		LinearLayout mainLayout = new LinearLayout(getContext());
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		if (mBgRes != -1) {
			mainLayout.setBackgroundResource(mBgRes);
		}

		// Width fills the parent and height is mKbdHeight. Alignment rules are added to these
		// params after the rows are built.
		RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mKbdHeight);


		int rowNum = mRowList.size();
		if (rowNum > 0) {
			for (int i = 0; i < rowNum; ++i) {
				LinearLayout rowLayout = new LinearLayout(getContext());
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);

				LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				//如果设置了全局间距，则每一行都有这个上边距
				if(mDivider != -1) {
					rowLayoutParams.topMargin = mDivider;
				}
				// Row margins are added on top of the global divider, and the vertical space only
				// goes between rows. For example, divider 4, row marginTop 2 and vertical space 6
				// give row 0 a top margin of 6 and row 1 a top margin of 12.
				rowLayoutParams.topMargin += mRowList.get(i).marginTop;
				rowLayoutParams.bottomMargin += mRowList.get(i).marginBottom;

				if(i > 0 && mVerticalSpace != -1) {
					rowLayoutParams.topMargin += mVerticalSpace;
				}

				rowLayoutParams.leftMargin += mRowList.get(i).marginLeft;
				rowLayoutParams.rightMargin += mRowList.get(i).marginRight;

				mainLayout.addView(rowLayout, rowLayoutParams);

				List<AbsKey> keyList = mRowList.get(i).mKeyList;
				for (int j = 0; j < keyList.size(); j++) {
					AbsKey key = keyList.get(j);

					// Only fields still at -1 take the keyboard default, so values set on a key
					// take precedence.
					if (key.backgroundResId == -1) {
						key.backgroundResId = mKeyBgRes;
					}
					//文本按键才有文字属性以及大小与颜色等
					if(key instanceof AbsTextKey) {
						AbsTextKey mTextKey = (AbsTextKey) key;
						if(mTextKey.textColor == -1)  mTextKey.textColor = mKeyTextColor;
						if(mTextKey.textSize == -1)  mTextKey.textSize = mKeyTextSize;

						if(mTextKey.subTextColor == -1)  mTextKey.subTextColor = mKeySubTextColor;
						if(mTextKey.subTextSize == -1)  mTextKey.subTextSize = mKeySubTextSize;
					}

					//创建按键的View
					key.createView(getContext());
					//给View绑定数据
					key.getView().setTag(key);
					// The tag lets the shared onClick find the key behind any clicked view.
					key.getView().setOnClickListener(this);

					//如果按键没设置宽度，取这一行的公共宽度，这一行公共宽度为默认宽度
					int w = mKeyWidth;
					// Width is taken from the key first, then the row, then the keyboard. For
					// example, key -1, row 120 and keyboard 100 give 120.
					if(key.getWidth() > -1) {
						w = key.getWidth();
					}else if(mRowList.get(i).keyWidth > -1) {
						w = mRowList.get(i).keyWidth;
					}

					int h = mKeyHeight;
					if(key.getHeight() > -1) {
						h = key.getHeight();
					}else if(mRowList.get(i).keyHeight > -1) {
						h = mRowList.get(i).keyHeight;
					}

					//如果都系统没有设置，按键高度取这一行高度,互斥操作放在最后
					if(h == -1) h = mRowHeight;

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
					if(mDivider != -1) {
						params.leftMargin = mDivider;
						//最右侧按键需要设置右边距
						if(j == keyList.size() - 1) params.rightMargin = mDivider;
					}
					// A key margin, when set, overwrites all four margins from the divider,
					// including the last key's right margin, so it takes precedence over mDivider.
					if(mKeyMargin != -1) {
						params.leftMargin = mKeyMargin;
						params.topMargin = mKeyMargin;
						params.rightMargin = mKeyMargin;
						params.bottomMargin = mKeyMargin;
					}

					// Per-key margins are added to whatever the divider or key margin produced.
					if (key.margin != null) {
						params.leftMargin += key.margin.left;
						params.topMargin += key.margin.top;
						params.rightMargin += key.margin.right;
						params.bottomMargin += key.margin.bottom;
					}

					if (j > 0 && mHorizongtalSpace != -1) {
						//除一行的第一个按键外，左边加上水平间距
						params.leftMargin += mHorizongtalSpace;
					}

					//将按键添加到这一行
					rowLayout.addView(key.getView(), params);
				}
			}
		}

		//键盘整个样式对齐方式
		switch(mGravity) {
			// Only these gravity values are handled. Any other value adds no rule.
			case Gravity.CENTER_HORIZONTAL:
				mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				break;
			case Gravity.RIGHT:
				mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			case Gravity.CENTER_VERTICAL:
				mainLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				break;
			case Gravity.CENTER:
				mainLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				break;
			case Gravity.BOTTOM:
				mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;
			case Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM:
				mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				break;
			case Gravity.RIGHT|Gravity.CENTER_VERTICAL:
				mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				mainLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				break;
		}
		addView(mainLayout, mainLayoutParams);
	}



	@Override
	public void onClick(View v) {
		// initView set each key view's tag to its key. A click is dropped when no listener is
		// registered.
		AbsKey key =(AbsKey) v.getTag();

		if(null != mOnKeyClickListener) {
			mOnKeyClickListener.onKeyClick(key.getCode());
		}
	}

}
