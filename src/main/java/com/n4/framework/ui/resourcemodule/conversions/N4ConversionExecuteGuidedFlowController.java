/*
 * Runs a guided flow that bundles or unbundles a quantity-based resource by executing a conversion
 * rule. When no rule is given, setup first loads the resource's outgoing conversions and picks the
 * rule automatically if there is exactly one. It then builds the quantity step and, only if the
 * rule is still unknown, a rule-selection step placed before it. Rule selection leads to the
 * quantity step, whose primary action completes the flow. On completion the rule, storage location
 * and quantity read from the quantity step become either the rule's execute command or its
 * inverse, run through CommandExecutor. The quantity step reads m_unbundle and m_resource directly
 * from this controller.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.metacompany.resources.conversions.ConversionRulesUtility;
import com.n4.framework.metacompany.resources.conversions.GetConversionsforResourceResult;
import com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule;
import com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

public class N4ConversionExecuteGuidedFlowController extends GuidedFlowController implements
		EventDelegateHandler2<GuidedFlowController, GuidedFlowStepController, UIEventCause> {
	private static final long serialVersionUID = -8833937676332593723L;

	/**
	 * Holds the step setup chose to start with: the rule-selection step when no rule is known,
	 * otherwise the quantity step. It is null until setup has run.
	 */
	private GuidedFlowStepController m_firstStep;
	protected N4ConversionExecuteQuantityStep m_quantityStep;
	private N4ConversionExecuteRuleSelectionStep m_ruleSelectionStep;
	/**
	 * Filled only when no rule was passed in, and then holds every outgoing conversion of the
	 * resource; otherwise it stays null.
	 */
	protected DataList<AbstractConversionRule> m_rules;
	/**
	 * True selects the unbundle texts and each rule's execute command; false selects the bundle
	 * texts and the inverse command.
	 */
	protected boolean m_unbundle;
	protected QuantityBasedResource m_resource;
	/**
	 * May start as null; loadAndInitRules sets it when the resource has exactly one outgoing
	 * conversion.
	 */
	protected AbstractConversionRule m_rule;

	public N4ConversionExecuteGuidedFlowController(boolean isUnbundle, QuantityBasedResource resource,
			AbstractConversionRule rule) {
		m_unbundle = isUnbundle;
		this.m_resource = resource;
		this.m_rule = rule;
		// Registering as listener makes onEvent run on each step activation, which keeps the
		// header in step with the active step.
		onStepActivated.add(this);
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
		setTitle(I18N.translateWithParams(
				isUnbundle ? "n4.ui.sharedappcomponents.resources.conversions.execute.unbundle.title"
						: "n4.ui.sharedappcomponents.resources.conversions.execute.bundle.title",
				I18N.asParameterMap("resource", resource.getName())));
	}

	/**
	 * With a rule already given, this resolves at once and nothing is fetched. Otherwise a single
	 * outgoing conversion becomes m_rule, while zero or three leave m_rule null so that setup adds
	 * the rule-selection step.
	 */
	private Promise<Void, ?> loadAndInitRules() {
		if (m_rule == null) {
			return ConversionRulesUtility.getConversionsForResource(m_resource.getDOReference(false)).then(result -> {
				m_rules = new DataList<>();

				for (AbstractConversionRule rule : result.primaryResult.getOutgoingConversions()) {
					m_rules.push(rule);
				}

				if (m_rules.size() == 1) {
					m_rule = m_rules.get(0);
				}

				return null;

			}, Promise.<GetConversionsforResourceResult>emptyFailureHandler());
		}
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> setup() {
		// Steps are built only after the rules are loaded, because whether a selection step is
		// needed depends on m_rule at that point.
		return loadAndInitRules().<Void, Object>then(v -> {
			m_quantityStep = new N4ConversionExecuteQuantityStep();
			m_quantityStep.setSelectedRule(m_rule);

			if (m_rule == null) {
				m_ruleSelectionStep = new N4ConversionExecuteRuleSelectionStep();
				m_firstStep = m_ruleSelectionStep;

			} else {
				m_firstStep = m_quantityStep;
			}

			return null;
		}, Promise.<Void>emptyFailureHandler());
	}

	@Override
	public GuidedFlowStepController getFirstStep() {
		return m_firstStep;
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
		// The only transition is from rule selection to quantity; any other step yields null.
		if (currentStep == m_ruleSelectionStep) {
			return m_quantityStep;
		}
		return null;
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
		// Defaults are next and previous. The first step gets abort instead of previous, and the
		// quantity step gets complete with a bundle or unbundle label. When the quantity step is
		// itself first, both apply, giving abort and complete.
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		actions.primary = new GuidedFlowNavigationAction();
		actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;

		actions.secondary = new GuidedFlowNavigationAction();
		actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;

		if (currentStep == m_firstStep) {
			actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;

		}

		if (currentStep == m_quantityStep) {
			actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			actions.primary.label = I18N.translate(
					m_unbundle ? "n4.ui.sharedappcomponents.resources.conversions.execute.unbundle.button.label"
							: "n4.ui.sharedappcomponents.resources.conversions.execute.bundle.button.label");
			// Evaluated each time actions are built; the quantity step calls invalidateActions
			// after a location change so this is read again.
			actions.primary.isEnabled = m_quantityStep.isNextEnabled();
		}

		return actions;
	}

	@Override
	public void onEvent(GuidedFlowController controller, GuidedFlowStepController stepController, UIEventCause cause) {
		// The header is shown only for the quantity step and is cleared for every other step.
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);

		if (stepController == m_quantityStep) {
			headerArea.setHeader(m_quantityStep.getHeader());
		} else {
			headerArea.setHeader(null);
		}
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// We get the data from the quantity step

		AbstractConversionRule rule = this.m_quantityStep.getSelectedRule();
		ResourceStorageLocation sourceLoc = m_quantityStep.getStorageLocation();
		BigDecimal quantity = m_quantityStep.getQuantity();

		// A missing quantity counts as 1; otherwise the fractional part is dropped, so 2.75
		// becomes 2.
		Long l_quantity = quantity != null ? quantity.longValue() : 1;

		// Both rule types take the same path: unbundle runs the execute command and bundle runs
		// the inverse one. Success resolves to TRUE and the command result is discarded. The
		// source location must already be set, which the complete action requires before it is
		// enabled.
		if (rule instanceof SingleTargetConversionRule) {
			SingleTargetConversionRule typedRule = (SingleTargetConversionRule) rule;
			if (m_unbundle) {
				return CommandExecutor.executeCommand(typedRule.getExecuteCommand(sourceLoc.getLocation(), l_quantity))
						.<Boolean, Object>then((result) -> {
							return Boolean.TRUE;
						}, Promise.<Boolean>emptyFailureHandler());
			} else {
				return CommandExecutor
						.executeCommand(typedRule.getExecuteInverseCommand(sourceLoc.getLocation(), l_quantity))
						.<Boolean, Object>then((result) -> {
							return Boolean.TRUE;
						}, Promise.<Boolean>emptyFailureHandler());
			}
		} else if (rule instanceof MultiTargetConversionRule) {
			MultiTargetConversionRule typedRule = (MultiTargetConversionRule) rule;
			if (m_unbundle) {
				return CommandExecutor.executeCommand(typedRule.getExecuteCommand(sourceLoc.getLocation(), l_quantity))
						.<Boolean, Object>then((result) -> {
							return Boolean.TRUE;
						}, Promise.<Boolean>emptyFailureHandler());
			} else {
				return CommandExecutor
						.executeCommand(typedRule.getExecuteInverseCommand(sourceLoc.getLocation(), l_quantity))
						.<Boolean, Object>then((result) -> {
							return Boolean.TRUE;
						}, Promise.<Boolean>emptyFailureHandler());
			}

		}

		// A null rule or any other rule type falls through to the base class.
		return super.handleCompleteFlow();
	}
}
