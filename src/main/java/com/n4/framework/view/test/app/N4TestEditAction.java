/*
 * A test edit action: setup pushes a text-editing content controller onto the navigation's top
 * layer and resolves with the action itself, while the other lifecycle steps resolve at once
 * without work.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

public class N4TestEditAction extends EditAction<String, String> {

	public N4TestEditAction(String id) {
		m_identifier = id;
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		
		// The push happens before the promise is returned, so the editor is already on the layer
		// when setup resolves.
		getNavigation().getTopLayer().push(new N4TestTextEditContentController());
		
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
	public Promise<ActionBase, ?> resume(ActionResult result) {
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		// Resolving with null saves no state, and restore simply resolves with this action.
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		return Promise.when(this);
	}

	@Override
	public String getIdentifier() {
		return m_identifier;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getValue() {
		return null;
	}

	@Override
	public void setValue(String value) {
	}

	private String m_identifier;
}
