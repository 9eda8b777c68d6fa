/*
 * Observable holder for one Resource. The setter reports changes under the property name
 * "resource", observation toggling checks that same value, and cloning always throws.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;

public class N4InvoicingAddActionCDO extends N4Object {

	private static final long serialVersionUID = -6089041288149224984L;

	// *********
	// Data part
	private Resource m_resource;

	public void setResource(Resource resource) {
		// Goes through checkAndSetChangedValue so that observers are notified of the change.
		checkAndSetChangedValue("resource", m_resource, resource, value -> m_resource = value);
	}
	public Resource getResource() {
		return m_resource;
	}

	// ******************
	// Overriding methods
	@Override
	protected void observingChanged(boolean isObserving) {
		checkForObserving(isObserving, "resource", m_resource);
	}

	@Override
	protected N4Object _createClone(int copyType) {
		throw new IllegalCloneCopyCallException(getClass(), copyType);
	}
}
