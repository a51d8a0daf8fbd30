/*
 * Reads a keyboard layout from an xml resource into fields and rows that a subclass's initView
 * turns into views, so loadXml must run first. loadXml walks the pull parser's start tags: the
 * Keyboard tag fills the keyboard-wide fields, each Row tag appends a new current row, and each
 * Key tag adds a key built by readKey to that row. Size attributes pass through dp, which reads
 * them with intAttr and scales them by the display density. A field whose attribute is absent
 * keeps -1, or its own default for height and gravity.
 */
package com.dalvalio.lib.keyboard.view;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalvalio.lib.keyboard.view.layout.LayoutImageKey;
import com.dalvalio.lib.keyboard.view.layout.LayoutTextKey;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A keyboard read from an xml resource: &lt;Keyboard&gt; with &lt;Row&gt;s of &lt;Key&gt;s. Sizes are in dp,
 * text sizes in dip, colours "#aarrggbb", backgrounds drawable references; a key has a text (and
 * subText) or an image, and a code (default: the text's first character). Subclasses build the views
 * in initView; a click on a key goes to the OnKeyClickListener with its code.
 */
public abstract class Keyboard extends RelativeLayout {

	public interface OnKeyClickListener {
		void onKeyClick(int code);
	}

	/**
	 * One parsed row; a keyWidth or keyHeight of -1 means the row gave none, while its margins
	 * default to 0.
	 */
	public static class Row {
		public final List<AbsKey> mKeyList = new ArrayList<>();
		public int keyWidth = -1;
		public int keyHeight = -1;
		public int marginTop;
		public int marginBottom;
		public int marginLeft;
		public int marginRight;
	}

	/**
	 * Rows in document order, each holding its keys in document order.
	 */
	protected final List<Row> mRowList = new ArrayList<>();
	protected int mBgRes = -1;
	protected int mKbdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	protected int mDivider = -1;
	protected int mVerticalSpace = -1;
	protected int mHorizongtalSpace = -1;
	protected int mKeyMargin = -1;
	protected int mKeyBgRes = -1;
	protected int mKeyTextColor = -1;
	protected int mKeyTextSize = -1;
	protected int mKeySubTextColor = -1;
	protected int mKeySubTextSize = -1;
	protected int mKeyWidth = -1;
	protected int mKeyHeight = -1;
	protected int mRowHeight = -1;
	protected int mGravity = Gravity.BOTTOM;
	protected OnKeyClickListener mOnKeyClickListener;

	public Keyboard(Context context) {
		super(context);
	}

	/** Builds the views from the fields (after loadXml). */
	public abstract void initView();

	public void setOnKeyClickListener(OnKeyClickListener listener) {
		mOnKeyClickListener = listener;
	}

	/** Reads the keyboard's settings, rows and keys from the xml resource xmlResId. */
	public void loadXml(int xmlResId) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int maxKeys = 0;
		// Any failure, such as a number that does not parse, ends up as an
		// IllegalArgumentException naming the resource; try-with-resources closes the parser
		// either way.
		try (XmlResourceParser parser = getResources().getXml(xmlResId)) {
			Row row = null;
			// The loop starts from getEventType so that the current event is examined before the
			// first next().
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				switch (parser.getName()) {
					case "Keyboard":
						mBgRes = parser.getAttributeResourceValue(null, "background", -1);
						mKeyBgRes = parser.getAttributeResourceValue(null, "keyBackground", -1);
						// Passing the current value as the default keeps WRAP_CONTENT when no
						// height is given.
						mKbdHeight = dp(parser, "height", mKbdHeight, dm);
						mDivider = dp(parser, "divider", -1, dm);
						mVerticalSpace = dp(parser, "verticalSpace", -1, dm);
						mHorizongtalSpace = dp(parser, "horizontalSpace", -1, dm);
						mKeyMargin = dp(parser, "keyMargin", -1, dm);
						mKeyWidth = dp(parser, "keyWidth", -1, dm);
						mKeyHeight = dp(parser, "keyHeight", -1, dm);
						mRowHeight = dp(parser, "rowHeight", -1, dm);
						// Colours and text sizes are stored as read, without density scaling.
						mKeyTextColor = intAttr(parser, "keyTextColor", -1);
						mKeyTextSize = intAttr(parser, "keyTextSize", -1);
						mKeySubTextColor = intAttr(parser, "keySubTextColor", -1);
						mKeySubTextSize = intAttr(parser, "keySubTextSize", -1);
						// Gravity is a raw flag value, so it is not scaled, and BOTTOM stays when
						// the attribute is absent.
						mGravity = intAttr(parser, "gravity", mGravity);
						break;
					case "Row":
						row = new Row();
						row.keyWidth = dp(parser, "keyWidth", -1, dm);
						row.keyHeight = dp(parser, "keyHeight", -1, dm);
						row.marginTop = dp(parser, "marginTop", 0, dm);
						row.marginBottom = dp(parser, "marginBottom", 0, dm);
						row.marginLeft = dp(parser, "marginLeft", 0, dm);
						row.marginRight = dp(parser, "marginRight", 0, dm);
						mRowList.add(row);
						break;
					case "Key":
						// A Key before any Row has no row to join and is dropped.
						if (row != null) {
							row.mKeyList.add(readKey(parser, dm));
							// maxKeys ends as the key count of the longest row and feeds the key
							// width computed below.
							maxKeys = Math.max(maxKeys, row.mKeyList.size());
						}
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("bad keyboard xml " + getResources().getResourceName(xmlResId), e);
		}
		// Without a key width the widest row fills the screen's width.
		if (mKeyWidth == -1 && maxKeys > 0) {
			// Unset values of -1 count as 0. With widthPixels 1280, divider 2, horizontalSpace 4,
			// keyMargin 3 and 10 keys, gap is 12, so the key width is (1280 - 12 * 11) / 10 = 114
			// after integer division.
			int gap = Math.max(mDivider, 0) + Math.max(mHorizongtalSpace, 0) + 2 * Math.max(mKeyMargin, 0);
			mKeyWidth = (dm.widthPixels - gap * (maxKeys + 1)) / maxKeys;
		}
	}

	/**
	 * An image attribute makes an image key, and otherwise a text key. Both kinds then get code,
	 * size, background and margin.
	 */
	private static AbsKey readKey(XmlResourceParser parser, DisplayMetrics dm) {
		AbsKey key;
		int image = parser.getAttributeResourceValue(null, "image", -1);
		if (image != -1) {
			LayoutImageKey imageKey = new LayoutImageKey();
			imageKey.srcResId = image;
			key = imageKey;
		} else {
			LayoutTextKey textKey = new LayoutTextKey();
			textKey.text = parser.getAttributeValue(null, "text");
			textKey.subText = parser.getAttributeValue(null, "subText");
			textKey.textColor = intAttr(parser, "textColor", -1);
			textKey.textSize = intAttr(parser, "textSize", -1);
			key = textKey;
		}
		// The text is read again so that an image key with a text also gets that text's code; "A"
		// gives 65, and no text with no code gives 0.
		String text = parser.getAttributeValue(null, "text");
		int defaultCode = text != null && text.length() > 0 ? text.charAt(0) : 0;
		key.code = intAttr(parser, "code", defaultCode);
		key.width = dp(parser, "width", -1, dm);
		key.height = dp(parser, "height", -1, dm);
		key.backgroundResId = parser.getAttributeResourceValue(null, "background", -1);
		int margin = dp(parser, "margin", -1, dm);
		if (margin != -1) {
			// A single margin value is applied to all four sides.
			key.margin = new Rect(margin, margin, margin, margin);
		}
		return key;
	}

	/** An int or colour attribute, whether aapt stored it typed or as text. */
	private static int intAttr(XmlResourceParser parser, String name, int defaultValue) {
		// Integer.MIN_VALUE serves as the "not typed" marker, so the text form is tried next.
		int value = parser.getAttributeIntValue(null, name, Integer.MIN_VALUE);
		if (value != Integer.MIN_VALUE) {
			return value;
		}
		String raw = parser.getAttributeValue(null, name);
		if (raw == null) {
			return defaultValue;
		}
		// A "#" value is parsed as hex through a long and then cast, so "#ff000000" becomes
		// 0xff000000 (-16777216) rather than overflowing parseInt.
		return raw.startsWith("#") ? (int) Long.parseLong(raw.substring(1), 16) : Integer.parseInt(raw.trim());
	}

	/**
	 * Reads an int and turns it into pixels, rounded; 5 at density 1.5 gives 8. MIN_VALUE marks an
	 * absent attribute, and only then is defaultValue returned unscaled.
	 */
	private static int dp(XmlResourceParser parser, String name, int defaultValue, DisplayMetrics dm) {
		int value = intAttr(parser, name, Integer.MIN_VALUE);
		return value == Integer.MIN_VALUE ? defaultValue : Math.round(value * dm.density);
	}
}
