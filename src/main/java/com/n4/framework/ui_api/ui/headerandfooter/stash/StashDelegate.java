package com.n4.framework.ui_api.ui.headerandfooter.stash;

import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;

/**
 * A delegate accompanying a {@link Stash}.
 */
public interface StashDelegate<T> extends DropDelegate<Stash<T>, T>, DragDelegate<Stash<T>, T> {
	/**
	 * Return the image for an element of the stash.
	 * 
	 * @return <ul>
	 *         <li>null</li>
	 *         <li>a string classifier of the image</li>
	 *         <li>a {@link ImageBinding}</li>
	 *         </ul>
	 */
	Object getImageForItem(Stash<T> stash, T item);
}
