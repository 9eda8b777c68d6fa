package com.n4.framework.ui_api.ui.headerandfooter.stash;

/**
 * A stash is a special area in the header. It is suited to collect several objects that should not be lost as the user navigates through the screens of the application.
 */
public class Stash<T> {
	/**
	 * Supplies the image for each item and handles dragging and dropping items into and out of
	 * this stash.
	 */
	public StashDelegate<T> delegate;
	public String usageHint;
}
