package com.n4.framework.ui_api.ui.widgets.components.objectlist;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;

public interface ObjectListComponentDelegate<T> {
	/**
	 * Three methods are abstract, so this delegate cannot be written as a lambda.
	 */
	public abstract Promise<Iterable<T>, ?> getObjects(ObjectListComponent<T> component);
	/**
	 * Allows the delegate to provide an image for the given object.
	 * @param component
	 * @param object
	 * @return the image for the object
	 */
	public abstract Object getImageForObject(ObjectListComponent<T> component, T object);
	
	/**
	 * Allows the delegate to block the user from tapping on a particular row.
	 * The default implementation returns false.
	 * @param object
	 * @return true if the user can tap on the object
	 */
	default public boolean canActivateObject(ObjectListComponent<T> component, T object) {
		// Rows are not tappable unless this is overridden, yet handleObjectActivation must still
		// be implemented.
		return false;
	}
	/**
	 * Allows the delegate to block the user from tapping on an empty component.
	 * The default implementation returns false.
	 * @param component
	 * @return true if the user can tap on the empty component
	 */
	default public boolean canActivateEmptyComponent(ObjectListComponent<T> component) {
		return false;
	}
	public abstract void handleObjectActivation(ObjectListComponent<T> component, T object);
	default public void handleEmptyComponentActivation(ObjectListComponent<T> component) {
		// Throws unless overridden, so a delegate that returns true from canActivateEmptyComponent
		// must also override this.
		throw new N4MustOverrideMethodException("Must override handleEmptyComponentActivation when allowing empty component to be activated");
	}
}
