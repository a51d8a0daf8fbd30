/*
 * Abstract image key that holds an image resource and an image size, where -1 means unset, for
 * subclasses to apply to their views.
 */
package com.dalvalio.lib.keyboard.view;

import android.graphics.drawable.Drawable;

/** 
 * 图片Key
 * @ClassName: AbsImageKey 
  */
public abstract class AbsImageKey extends AbsKey {
	public int srcResId = -1;
	
	public int imgWidth = -1;
	public int imgHeight = -1;
	
	public abstract void setImageResource(int srcResId);
	public abstract void setImageDrawable(Drawable srcDrawable);
	public abstract void setScaleType(int scaleType);
}
