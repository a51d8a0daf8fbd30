/*
 * Callback that a StylePageAdapter uses to report changed data.
 */
package com.dalvalio.view.dragonmenu.style;

public interface StylePageObserver {

    public void notifyDataSetChanged();
}
