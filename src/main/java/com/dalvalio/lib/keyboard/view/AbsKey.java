package com.dalvalio.lib.keyboard.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One key of a keyboard: the code it sends, its size (-1: the row's or keyboard's) and its look.
 */
public abstract class AbsKey {
	public int code;
	public int width = -1;
	public int height = -1;

	public int backgroundResId = -1;
	public Drawable background;
	/** Extra margins of this key, added to the keyboard's; null: none. */
	public Rect margin;

	public int getCode() {
		return code;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Creates the key's view from the fields above. */
	public abstract View createView(Context context);

	/** The view to add to a row (after createView). */
	public abstract View getView();

	public abstract void setBackground(int resId);
	public abstract void setBackground(Drawable drawable);
	public abstract void setPadding(int left, int top, int right, int bottom);
}
