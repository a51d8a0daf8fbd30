/*
 * Replaces the system keyboard for bound EditTexts with a key panel attached to the bottom of the
 * activity's content view. bindEditText records each field's Inputable and opens the panel on
 * touch. showKeyboard builds a vertical container, with a candidate line when the field is not
 * synchronized, and loads one xml keyboard; onKeyClick then switches, hides, clears, deletes or
 * types. In candidate mode keys edit mCandidate, which hideKeyboard writes into the field;
 * otherwise keys edit the field directly. setXmlResources must be called before the panel is first
 * shown.
 */
package com.dalvalio.lib.keyboard.provider;

import android.app.Activity;
import android.text.Editable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvalio.lib.keyboard.action.Inputable;
import com.dalvalio.lib.keyboard.view.CandidateView;
import com.dalvalio.lib.keyboard.view.Keyboard;
import com.dalvalio.lib.keyboard.view.layout.LayoutKeyboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the on-screen keyboards read from xml (see Keyboard) at the bottom of the activity's window
 * and types into the bound EditText. Key codes: a character's code types it; the codes below act.
 */
public class JKeyboardUtil implements Keyboard.OnKeyClickListener {
	public static final int KEYCODE_SWITCH = -2;
	public static final int KEYCODE_HIDE = -3;
	public static final int KEYCODE_CLEAR = -4;
	public static final int KEYCODE_DELETE = -5;

	private final Activity mActivity;
	/**
	 * Fields registered by bindEditText; showKeyboard throws for any field missing from this map.
	 */
	private final Map<EditText, Inputable> mBound = new HashMap<>();
	private int[] mXmlResIds = new int[0];
	private LinearLayout mContainer;
	private CandidateView mCandidateView;
	private Keyboard mKeyboard;
	private int mKeyboardIndex;
	private EditText mEditText;
	private Inputable mInputable;
	/**
	 * Text typed in candidate mode. It is cleared on each showKeyboard and written into the field
	 * by hideKeyboard.
	 */
	private final StringBuilder mCandidate = new StringBuilder();

	public JKeyboardUtil(Activity activity) {
		mActivity = activity;
	}

	public void setXmlResources(int[] xmlResIds) {
		mXmlResIds = xmlResIds.clone();
	}

	public void setXmlResources(int first, int second) {
		setXmlResources(new int[]{first, second});
	}

	/** The on-screen keyboard, not the system's, comes up when editText is touched. */
	public void bindEditText(final EditText editText, Inputable inputable) {
		mBound.put(editText, inputable);
		// Stops the system keyboard from opening when the field gets focus.
		editText.setShowSoftInputOnFocus(false);
		editText.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_UP && (!isShowing() || mEditText != editText)) {
				showKeyboard(editText);
			}
			// Returning false leaves the touch to the EditText, so it still moves the cursor.
			return false;
		});
	}

	public void showKeyboard(EditText editText) {
		Inputable inputable = mBound.get(editText);
		if (inputable == null) {
			throw new IllegalStateException("bindEditText first");
		}
		// Hiding first writes any pending candidate text into the previously bound field and
		// removes that field's panel.
		hideKeyboard();
		mEditText = editText;
		mInputable = inputable;
		mCandidate.setLength(0);
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Closes a system keyboard that may already be open for this window.
		if (imm != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		mContainer = new LinearLayout(mActivity);
		mContainer.setOrientation(LinearLayout.VERTICAL);
		if (!inputable.synchronizeWithEditText()) {
			mCandidateView = new CandidateView(mActivity);
			mContainer.addView(mCandidateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		FrameLayout content = mActivity.findViewById(android.R.id.content);
		// Added at the bottom of the activity's content frame, over the existing content.
		content.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		showKeyboardAt(inputable.getPopupKeyboardIndex());
	}

	/** Hides the keyboard; true when it was showing. */
	public boolean hideKeyboard() {
		if (!isShowing()) {
			return false;
		}
		if (mCandidateView != null && mEditText != null) {
			append(mEditText.getText(), mCandidate);
		}
		((ViewGroup) mContainer.getParent()).removeView(mContainer);
		mContainer = null;
		mCandidateView = null;
		mKeyboard = null;
		return true;
	}

	private boolean isShowing() {
		return mContainer != null && mContainer.getParent() != null;
	}

	private void showKeyboardAt(int index) {
		if (mXmlResIds.length == 0) {
			throw new IllegalStateException("setXmlResources first");
		}
		// The index is clamped into range: with two keyboards, index 5 shows keyboard 1 and index
		// -1 shows keyboard 0.
		mKeyboardIndex = Math.max(0, Math.min(index, mXmlResIds.length - 1));
		if (mKeyboard != null) {
			mContainer.removeView(mKeyboard);
		}
		mKeyboard = new LayoutKeyboard(mActivity);
		mKeyboard.loadXml(mXmlResIds[mKeyboardIndex]);
		mKeyboard.initView();
		mKeyboard.setOnKeyClickListener(this);
		mContainer.addView(mKeyboard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		int animTime = mInputable.getSwitchAnimTime();
		if (animTime > 0) {
			mKeyboard.setAlpha(0f);
			mKeyboard.animate().alpha(1f).setDuration(animTime).start();
		}
	}

	@Override
	public void onKeyClick(int code) {
		if (mEditText == null) {
			return;
		}
		switch (code) {
			case KEYCODE_SWITCH:
				// Cycles through the keyboards: with two of them, 0 goes to 1 and 1 goes back to
				// 0.
				showKeyboardAt((mKeyboardIndex + 1) % mXmlResIds.length);
				return;
			case KEYCODE_HIDE:
				hideKeyboard();
				return;
			case KEYCODE_CLEAR:
				if (mCandidateView != null) {
					mCandidate.setLength(0);
				} else {
					mEditText.getText().clear();
				}
				break;
			case KEYCODE_DELETE:
				if (mCandidateView != null) {
					if (mCandidate.length() > 0) {
						mCandidate.deleteCharAt(mCandidate.length() - 1);
					}
				} else {
					delete(mEditText);
				}
				break;
			default:
				// Other non-positive codes are ignored; a positive code is typed as that char.
				if (code > 0) {
					type((char) code);
				}
				break;
		}
		if (mCandidateView != null) {
			mCandidateView.setText(mCandidate.toString());
		}
	}

	private void type(char c) {
		// Input type 1 drops everything except digits and '.'.
		if (mInputable.getInputType() == 1 && !Character.isDigit(c) && c != '.') {
			return;
		}
		int max = mInputable.getMaxLength();
		// Counts the field and the candidate together: with a limit of 6, '1234' in the field and
		// '56' pending, a seventh character is refused.
		int length = mEditText.length() + mCandidate.length();
		if (max > 0 && length >= max) {
			return;
		}
		if (mCandidateView != null) {
			mCandidate.append(c);
			return;
		}
		append(mEditText.getText(), String.valueOf(c));
	}

	/** Replaces the selection of text (or inserts at the cursor) with s. */
	private void append(Editable text, CharSequence s) {
		// Negative selection bounds clamp to 0 and a reversed selection is put in order, so s
		// replaces the text from the lower index to the higher one.
		int start = Math.max(0, Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
		int end = Math.max(0, Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
		text.replace(start, end, s);
	}

	private static void delete(EditText editText) {
		Editable text = editText.getText();
		int start = editText.getSelectionStart();
		int end = editText.getSelectionEnd();
		// With no cursor, deletion works at the end of the text.
		if (start < 0 || end < 0) {
			start = end = text.length();
		}
		// A selection is deleted whole. Otherwise the one character before the cursor is deleted,
		// and nothing is deleted at position 0.
		if (start != end) {
			text.delete(Math.min(start, end), Math.max(start, end));
		} else if (start > 0) {
			text.delete(start - 1, start);
		}
	}
}
