/*
 * One guided-flow step that offers the flow controller's conversion rules as a single-choice list
 * and writes the chosen rule into the quantity step's "selectedRule" property through a two-way
 * binding. The step is its own selection delegate, so the selection asks it for each option's
 * template and for the value stored for an option. Any selection change refreshes the flow's
 * actions, and a user pick or a confirmation moves the flow on to the next step. The rule list and
 * quantity step are read from the controller on each content build, so the controller must have
 * them set before the content is requested.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

/**
 * The class is registered below as the selection's delegate, so its template and value methods are
 * called for this step's options.
 */
public class N4ConversionExecuteRuleSelectionStep extends GuidedFlowStepController implements SectionSelectionDelegate<AbstractConversionRule, AbstractConversionRule>
{
	private static final long serialVersionUID = 3675008212029071095L;
	
	/* template for bundle/unbundle option */
	private TemplateConfig<AbstractConversionRule> TEMPLATE_CONFIG = new TemplateConfig<AbstractConversionRule>("ConversionRuleOutgoing");
	
	/**
	 * The cast assumes the step runs inside an N4ConversionExecuteGuidedFlowController; under any
	 * other flow controller it throws a ClassCastException.
	 */
	public N4ConversionExecuteGuidedFlowController getConversionExecuteFlowController() 
	{
		return (N4ConversionExecuteGuidedFlowController) super.getGuidedFlowController();
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The promise resolves at once with no value because nothing needs loading: the options
		// are already held by the flow controller.
		return Promise.when(null);	// make those options immediately available
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities ucCapabilities)
	{
		N4ConversionExecuteGuidedFlowController controller = this.getConversionExecuteFlowController();
		// The controller's fields are read directly, and the same list object becomes the
		// selection's options.
		DataList<AbstractConversionRule> conversionRules = controller.m_rules;
		N4ConversionExecuteQuantityStep quantityStep = controller.m_quantityStep;
		
		DetailContent content = new DetailContent();

		SelectionDisplayModeList selectionMode = new SelectionDisplayModeList();
		SectionSingleSelection<AbstractConversionRule, AbstractConversionRule> selection = new SectionSingleSelection<AbstractConversionRule, AbstractConversionRule>();
		selection.intro = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.conversions.execute.bundle.rule.info"));
		selection.displayMode = selectionMode;
		selection.delegate = this;
		selection.options = conversionRules;
		// Because the binding is two-way, picking an option sets the quantity step's
		// "selectedRule", and changes to that property flow back into this selection.
		selection.binding = Bindings.bidiBind(quantityStep, "selectedRule");
		selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<AbstractConversionRule, AbstractConversionRule>, AbstractConversionRule, UIEventCause>()
		{
			@Override
			public void onEvent(SectionSingleSelection<AbstractConversionRule, AbstractConversionRule> control, AbstractConversionRule data, UIEventCause cause)
			{
				/* handle selection change */
				GuidedFlowController flowController = N4ConversionExecuteRuleSelectionStep.this.getGuidedFlowController();
				// Actions are refreshed on every change, but only a change caused by user
				// interaction advances the flow; changes with any other cause leave the user on
				// this step.
				flowController.invalidateActions();
				if (cause == UIEventCause.USER_INTERACTION)
				{
					flowController.nextStep();
				}
			}
		});
		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<AbstractConversionRule, AbstractConversionRule>, AbstractConversionRule>()
		{
			@Override
			public void onEvent(SectionSingleSelection<AbstractConversionRule, AbstractConversionRule> control, AbstractConversionRule data)
			{
				GuidedFlowController flowController = N4ConversionExecuteRuleSelectionStep.this.getGuidedFlowController();
				flowController.invalidateActions();
				// Confirming always advances, whatever the cause, after refreshing the actions.
				flowController.nextStep();
			}
		});
		
		SelectionSection section = new SelectionSection();
		section.addSelection(selection);
		content.addSection(section);
		
		return content;
	}
	
	@Override
	public TemplateConfig<AbstractConversionRule> getTemplateConfigForOption(SectionSelection<AbstractConversionRule, AbstractConversionRule> selection,	AbstractConversionRule selectedOption)
	{
		// Every option gets the same shared outgoing-rule template; both arguments are ignored.
		return TEMPLATE_CONFIG;
	}

	@Override
	public Promise<AbstractConversionRule, ?> convertToValue(SectionSelection<AbstractConversionRule, AbstractConversionRule> selection,
			AbstractConversionRule selectedOption)
	{	
		// The stored value is the option itself, delivered through an already resolved promise.
		return Promise.when(selectedOption);
	}
}
