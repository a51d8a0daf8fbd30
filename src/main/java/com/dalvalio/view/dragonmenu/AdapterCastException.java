/*
 * Unchecked exception with a fixed message, thrown by DragonMenuView.setAdapter for unsupported
 * adapters.
 */
package com.dalvalio.view.dragonmenu;

public class AdapterCastException extends RuntimeException {

	
	public AdapterCastException(){
		super("Adapter must be extended from DragonMenuAdapter");
	}
}
