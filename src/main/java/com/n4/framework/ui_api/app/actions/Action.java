/*
 * Action base whose subclasses finish by reporting an OK result with a value to the owning task.
 */
package com.n4.framework.ui_api.app.actions;

public abstract class Action extends ActionBase{
	protected final void resolveOk(Object value) {
		impl_resolve(value);
	}

	private void impl_resolve(Object value) {
		m_impl_task.impl_resolveAction(this, ActionResultCode.OK, value);
	}

}
