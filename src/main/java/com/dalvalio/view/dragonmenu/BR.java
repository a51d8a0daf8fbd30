/*
 * Holds fixed integer ids named _all, bean and model, numbered 0 to 2.
 */
package com.dalvalio.view.dragonmenu;

public class BR {
	public static final int _all = 0;

	public static final int bean = 1;

	public static final int model = 2;
}
