/*
 * Base for actions that edit an EDITED value through the ValueEditor contract and finish with a
 * RESULT. Subclasses call resolveOk to report an OK result to the owning task. The layer
 * preferences default to a popup with no preset size and no dynamic height.
 */
package com.n4.framework.ui_api.app.actions;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;

public abstract class EditAction<EDITED, RESULT> extends ActionBase implements ValueEditor<EDITED, RESULT> {

	public LayerType preferredLayerType = LayerType.POPUP;
	public LayerSize preferredLayerSize;
	public boolean preferredLayerWithDynamicHeight = false;

	protected final void resolveOk(RESULT value) {
		impl_resolve(value);
	}

	/**
	 * The default cancel always agrees, answering true without doing any work.
	 */
	public Promise<Boolean, ?> cancel() {
		return Promise.when(true);
	}

	private final void impl_resolve(RESULT value) {
		m_impl_task.impl_resolveAction(this, ActionResultCode.OK, value);
	}

	
}
