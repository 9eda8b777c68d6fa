/*
 * Wraps an N4ConversionEditorController in an edit action. The constructor builds the controller
 * from the resource and source rule, gives it the completion handler and asks for a medium,
 * fixed-height layer. setup pushes that controller onto the top navigation layer and resolves with
 * this action. The other lifecycle hooks resolve at once without doing any work.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.navigation.LayerSize;

import java.util.function.BiConsumer;

public class N4ConversionEditor extends EditAction<N4ConversionRuleItemCDO, N4ConversionRuleItemCDO>
{
	private N4ConversionEditorController m_controller;
	
	public N4ConversionEditor(ResourceCDO resource, AbstractConversionRule source, BiConsumer<AbstractConversionRule, AbstractConversionRule> completionHandler) {
		m_controller = new  N4ConversionEditorController(resource, source);
		// The completion handler is kept only by the controller; this action holds no reference to
		// it.
		m_controller.setCompletionHandler(completionHandler);
		this.preferredLayerSize = LayerSize.M;
		this.preferredLayerWithDynamicHeight = false; 
	}
	
	@Override
	public String getIdentifier() {
		// The identifier is the fully qualified class name, so every instance of this editor
		// reports the same one.
		return this.getClass().getName();
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		getNavigation().getTopLayer().push(m_controller);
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
	public Promise<ActionBase, ?> resume(ActionResult resumeData) {
		return Promise.when(this);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		return Promise.when(this);
	}

	@Override
	public N4ConversionRuleItemCDO getValue() {
		return null;
	}

	@Override
	public void setValue(N4ConversionRuleItemCDO value) {
		
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		return null;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}
}
