/*
 * Starts the test application's main screen. The action keeps the identifier given at
 * construction, and setup pushes a new N4TestMainController onto the navigation's top layer before
 * resolving with this action. The remaining lifecycle methods do no work and return promises
 * already resolved with null or with this action.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

public class N4TestMainAction extends Action
{
	private String m_identifier;
	public N4TestMainAction(final String _identifier) {
		m_identifier = _identifier;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getIdentifier() {
		return m_identifier;
	}
	@Override
	public Promise<ActionBase, ?> setup() {
		this.getNavigation().getTopLayer().push(new N4TestMainController());
		return Promise.when(this);
	}

	@Override
	public Promise<Void, ?> dispose() {
		return Promise.when(null);
	}
	@Override
	public Promise<Void, ?> suspend() {
		return Promise.when(null);
	}
	@Override
	public Promise<ActionBase, ?> resume(final ActionResult _result) {
		return Promise.when(this);
	}
	@Override
	public Promise<SerializedActionState, ?> persist() {
		return Promise.when(null);
	}
	@Override
	public Promise<ActionBase, ?> restore(final SerializedActionState _state) {
		return Promise.when(this);
	}
}
