/*
 * Computes insets that center an area of the design aspect ratio inside the real menu size,
 * splitting the spare width or height evenly between the two sides.
 */
package com.dalvalio.view.dragonmenu.tool;

import android.graphics.Rect;

public class PageUtil {

    public static Rect resetMenuView(int makeUpWidth, int makeUpHeight, int menuRealWidth, int menuRealHeight) {
        DebugLog.e("uiWidth=" + makeUpWidth + ", uiHeight" + makeUpHeight
                + ", pageWidth" + menuRealWidth + ", pageHeight" + menuRealHeight);
        Rect padding = new Rect();
        // Design 200×100 in 400×400: 0.5 is not below 0.25, so height becomes 200 and top and
        // bottom get 100 each.
        if (makeUpWidth / (float) menuRealWidth < makeUpHeight / (float) menuRealHeight) {
            int width = (int) (makeUpWidth * (menuRealHeight / (float) makeUpHeight));
            int deltaW = Math.abs(width - menuRealWidth);
            padding.left = deltaW / 2;
            padding.right = deltaW / 2;
        } else {
            int height = (int) (makeUpHeight * (menuRealWidth / (float) makeUpWidth));
            int deltaH = Math.abs(height - menuRealHeight);
            padding.top = deltaH / 2;
            padding.bottom = deltaH / 2;
        }
        return padding;
    }

}
