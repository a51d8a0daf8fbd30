package com.dalvalio.lib.keyboard.action;

/**
 * How an EditText bound to the on-screen keyboard takes input.
 */
public interface Inputable {
	/** 0: any character the keyboard sends; 1: digits (and '.') only. */
	int getInputType();

	/** Most characters the text may hold; 0 or less: no limit. */
	int getMaxLength();

	/** true: keys type straight into the EditText; false: into a candidate line, put into the EditText when the keyboard hides. */
	boolean synchronizeWithEditText();

	/** 0: the keyboard at the bottom of the window. */
	int getShowMode();

	/** Which of the xml keyboards shows first. */
	int getPopupKeyboardIndex();

	/** Milliseconds of the fade when switching keyboards; 0: none. */
	int getSwitchAnimTime();
}
