/*
 * Abstract key with a main text and an optional sub-text, each with its own color and size. A
 * value of -1 in these fields means unset, and the keyboard fills in its defaults.
 */
package com.dalvalio.lib.keyboard.view;

/** 
 * 单个文本的按键，可以有前缀和后缀，如 #+符号，  ABC/abc，等等。
 * @ClassName: AbsTextKey 
  */
public abstract class AbsTextKey extends AbsKey {
	public String text;
	public int textColor = -1;
	public int textSize = -1;
	
	public String subText;
	public int subTextColor = -1;
	public int subTextSize = -1;
	
	public abstract void setText(String text);
	public abstract void setTextColor(int textColor);
	public abstract void setTextSize(int textSize);
	
	public abstract void setSubText(String text);
	public abstract void setSubTextColor(int textColor);
	public abstract void setSubTextSize(int textSize);
}
