/*
 * An action that opens a resource's detail view, starting from either a loaded resource or a
 * reference that must be fetched first. restore pushes a detail view switcher for the resource
 * onto the top navigation layer and resolves with the action itself.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.shared.action.N4Action;

/**
 * N4QuantityBasedResourceDetailsActions
 * 
 *
 */
public class N4QuantityBasedResourceDetailsActions extends N4Action {
	
	/**
	 * Set only by the resource constructor. When present, restore uses it directly.
	 */
	private QuantityBasedResource m_resource;
	
	/**
	 * Set only by the reference constructor and used only when no resource object was given.
	 */
	private QuantityBasedResourceDORef m_resourceRef;
	
	public N4QuantityBasedResourceDetailsActions(QuantityBasedResourceDORef resource) {
		
		this.m_resourceRef = resource;
		
	}
	
	public N4QuantityBasedResourceDetailsActions(QuantityBasedResource resource) {
		
		this.m_resource = resource;
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#restore(com.n4.framework.ui_api.app.actions.SerializedActionState)
	 */
	@SuppressWarnings("nls")
	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState actionState) {
		
		// A loaded resource is pushed at once. Otherwise the resource is fetched and pushed in the
		// callback, and if the fetch fails nothing is pushed and the failure is passed on.
		if (m_resource != null) {

			getNavigation().getTopLayer().push(new N4ResourceDetailViewSwitcherController(m_resource, false, null));
			return Promise.when((ActionBase)this);

		} else {
			
			return m_resourceRef.getOrFetchObject().then(resource -> {
				
				getNavigation().getTopLayer().push(new N4ResourceDetailViewSwitcherController(resource, false, null));
				return Promise.when((ActionBase)this);
								
			}, Promise.emptyFailureHandler());
			
		}

	}

	/* (non-Javadoc)
	 * @see n4.applications.shared.action.N4Action#getOperationDescription()
	 */
	@Override
	public String getOperationDescription() {
		
		// This action gives no operation description.
		return null;
		
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#getTitle()
	 */
	@SuppressWarnings("nls")
	@Override
	public String getTitle() {
		
		// A fixed title that is not passed through I18N.
		return "resource title";
		
	}
	
}
