/*
 * Runs the create-promotion wizard. init chooses the step order from the promotion type and keeps
 * step classes and step infos in two parallel lists that must stay index-aligned. Steps are
 * created by reflection, each sharing one N4CreatePromotionCDO. For reward and loyalty program
 * promotions, getNextStep inserts or removes the coupon selection step depending on the reward
 * type. Completion validates and persists the promotion and keeps the result, dispose reports that
 * result to the completion handler, and setup loads the default currency that step labels use.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.LoyaltyProgramPromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.PromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.RewardPromotionCDO;
import com.n4.framework.metacompany.promotion.PromotionType;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import n4.applications.enforePOS.register.promotions.N4CreatePromotionBaseAction;

/**
 * Guided flow controller for create promotion
 *
 */
public class N4CreatePromotionGuidedFlow extends GuidedFlowController implements HeaderDelegate<Header<N4CreatePromotionCDO>, N4CreatePromotionCDO> {

	private static final long serialVersionUID = -5168942326759248021L;
	private N4CreatePromotionCDO m_cdo;
	/**
	 * Step classes in display order, matched to m_stepsInfos index by index. Each class appears at
	 * most once, because lookups use indexOf on the class.
	 */
	private List<Class<? extends N4CreatePromotionAbstractStepController>> m_steps;
	private List<GuidedFlowStepInfo> m_stepsInfos;
	/**
	 * Receives the persisted promotion, or null, plus a flag that is true when there is no result.
	 */
	private BiConsumer<PromotionCDO, Boolean> m_completionHandler;
	/**
	 * Stays null until persisting succeeds in handleCompleteFlow.
	 */
	private PromotionCDO m_result;

	private N4CreatePromotionGuidedFlow(PromotionType type) {
		init(type, false);
	}

	private N4CreatePromotionGuidedFlow(PromotionType type, boolean includePdfTemplate) {
		init(type, includePdfTemplate);
	}

	private void init(PromotionType type, boolean includePdfTemplate) {
		m_cdo = new N4CreatePromotionCDO(type, includePdfTemplate);
		m_cdo.observe(true);
		m_steps = new ArrayList<>(7);
		m_stepsInfos = new ArrayList<>(7);

		// COUPON and OFFER use target then type selection. REWARD uses reward selection, target,
		// then type. LOYALTY_PROGRAM uses target, reward selection, then type. Any other type adds
		// no leading steps.
		switch (type) {
		case COUPON:
		case OFFER:
			m_steps.add(N4CreatePromotionTargetStepController.class);
			m_stepsInfos.add(N4CreatePromotionTargetStepController.getStepInfo());

			m_steps.add(N4CreatePromotionTypeStepSelectionController.class);
			m_stepsInfos.add(N4CreatePromotionTypeStepSelectionController.getStepInfo());
			break;
		case REWARD:

			m_steps.add(N4CreatePromotionRewardSelectionStepController.class);
			m_stepsInfos.add(N4CreatePromotionRewardSelectionStepController.getStepInfo());

			m_steps.add(N4CreatePromotionTargetStepController.class);
			m_stepsInfos.add(N4CreatePromotionTargetStepController.getStepInfo());

			m_steps.add(N4CreatePromotionTypeStepSelectionController.class);
			m_stepsInfos.add(N4CreatePromotionTypeStepSelectionController.getStepInfo());
			break;

		case LOYALTY_PROGRAM:
			m_steps.add(N4CreatePromotionTargetStepController.class);
			m_stepsInfos.add(N4CreatePromotionTargetStepController.getStepInfo());

			m_steps.add(N4CreatePromotionRewardSelectionStepController.class);
			m_stepsInfos.add(N4CreatePromotionRewardSelectionStepController.getStepInfo());

			m_steps.add(N4CreatePromotionTypeStepSelectionController.class);
			m_stepsInfos.add(N4CreatePromotionTypeStepSelectionController.getStepInfo());

			break;
		default:
			break;
		}

		// Every flow ends with configuration and then media, so the list always has at least two
		// steps.
		m_steps.add(N4CreatePromotionConfigurationStepController.class);
		m_stepsInfos.add(N4CreatePromotionConfigurationStepController.getStepInfo());

		m_steps.add(N4CreatePromotionMediaStepController.class);
		m_stepsInfos.add(N4CreatePromotionMediaStepController.getStepInfo());

		stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;

		Header<N4CreatePromotionCDO> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// The header always shows the same CDO, with this controller as its delegate.
		header.value = Bindings.bindConstant(m_cdo);
		header.templateSize = TemplateSize.MEDIUM;
		header.delegate = this;

		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
	}

	public void setCompletionHandler(BiConsumer<PromotionCDO, Boolean> completionHandler) {
		m_completionHandler = completionHandler;
	}

	public N4CreatePromotionCDO getCDO() {
		return m_cdo;
	}

	@Override
	public GuidedFlowStepController getFirstStep() {
		// Safe to index 0, because configuration and media are always added.
		return getStepInstance(m_steps.get(0));
	}

	private N4CreatePromotionAbstractStepController getStepInstance(Class<? extends N4CreatePromotionAbstractStepController> stepClass) {
		try {
			// Each step class must declare a constructor taking N4CreatePromotionCDO. Any
			// reflective failure is rethrown as IllegalArgumentException. A new instance is made
			// on every call, so state lives in the shared CDO, not in the step.
			return stepClass.getDeclaredConstructor(N4CreatePromotionCDO.class).newInstance(m_cdo);
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
		final boolean hasSpecialCoupon;
		boolean requireCouponSelection;

		// Only reward and loyalty program promotions can need the coupon selection step, and only
		// when their reward type is SPECIAL_COUPON.
		switch (m_cdo.getClassType()) {
		case LOYALTY_PROGRAM:
			LoyaltyProgramPromotionCDO loyaltyCdo = (LoyaltyProgramPromotionCDO) m_cdo.getPromotion();
			requireCouponSelection = true;
			hasSpecialCoupon = loyaltyCdo.getPdo().getRewardType() == RewardType.SPECIAL_COUPON;
			break;

		case REWARD:
			RewardPromotionCDO cdo = (RewardPromotionCDO) m_cdo.getPromotion();
			requireCouponSelection = true;
			hasSpecialCoupon = cdo.getPdo().getRewardType() == RewardType.SPECIAL_COUPON;
			break;
		default:
			requireCouponSelection = false;
			hasSpecialCoupon = false;
			break;
		}

		if (requireCouponSelection) {
			final int count = m_steps.size();
			int indexOfSpecial = -1;

			for (int i = 0; i < count; i++) {
				if (m_steps.get(i) == N4CreatePromotionCouponSelectionStepController.class) {
					indexOfSpecial = i;
					break;
				}
			}

			// For reward and loyalty program flows, the first three entries are the leading steps,
			// so index 3 falls just before configuration. For example, [Reward, Target, Type,
			// Config, Media] becomes [Reward, Target, Type, CouponSelection, Config, Media].
			if (hasSpecialCoupon) {
				if (indexOfSpecial == -1) {
					// insert right after the type selection step
					m_steps.add(3, N4CreatePromotionCouponSelectionStepController.class);
					m_stepsInfos.add(3, N4CreatePromotionCouponSelectionStepController.getStepInfo());
				}
			}
			else {
				// If the reward type changed away from SPECIAL_COUPON, the step is dropped from
				// both lists together so they stay aligned.
				if (indexOfSpecial != -1) {
					m_steps.remove(indexOfSpecial);
					m_stepsInfos.remove(indexOfSpecial);
				}
			}
		}

		// The lookup runs after any insertion or removal, so the next step reflects the current
		// reward type. A class not found gives -1, which makes nextIndex 0.
		final int currentIndex = m_steps.indexOf(currentStep.getClass());
		final int nextIndex = currentIndex + 1;

		if (nextIndex < m_steps.size()) {
			return getStepInstance(m_steps.get(nextIndex));
		}

		// No step follows the last one.
		return null;
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		actions.primary = new GuidedFlowNavigationAction();
		actions.secondary = new GuidedFlowNavigationAction();

		int index = m_steps.indexOf(currentStep.getClass());

		// The first step offers abort instead of back, and the last step offers complete instead
		// of next. Every other slot falls back to the defaults below.
		if (index == 0) {
			actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
			actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
		}
		else {
			index++;

			if (index == m_steps.size()) {
				actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
				actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");
			}
		}

		if (actions.secondary.type == null) {
			actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
			actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
		}

		if (actions.primary.type == null) {
			actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
			actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
		}

		// The current step must be an N4CreatePromotionAbstractStepController. A null answer
		// leaves isEnabled at the action's default.
		Boolean nextEnenabled = ((N4CreatePromotionAbstractStepController) currentStep).nextEnabled();
		if (nextEnenabled != null) {
			actions.primary.isEnabled = (Boolean.TRUE.equals(nextEnenabled) ? true : false);
		}

		return actions;
	}

	@Override
	public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController currentStep) {
		// The preview lists the infos of the steps after the current one. For example, with 5
		// steps and the current at index 1, it returns infos 2, 3 and 4, and it returns null on
		// the last step.
		int start = m_steps.indexOf(currentStep.getClass()) + 1;
		final int count = m_steps.size();

		if (start == count) {
			return null;
		}

		List<GuidedFlowStepInfo> flowPreview = new ArrayList<>(count - start);

		for (; start < count; start += 1) {
			flowPreview.add(m_stepsInfos.get(start));
		}

		return flowPreview;
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		return this.asyncUI.execute(() -> {
			// Type and target are synced on the CDO before validation, so the constraints see the
			// final values.
			m_cdo.updateTypeAndTarget();

			return m_cdo.getPromotion().validateConstraints().then(v -> {
				// Persisting runs only after validation succeeds. Failures at either stage go to
				// the empty failure handler, so the promise does not resolve to true.
				return m_cdo.persist().then(new N4UIControllerPromiseSuccessHandler<>(this, m_result -> {
					// The lambda parameter shadows the field, so the field is assigned through the
					// outer instance.
					N4CreatePromotionGuidedFlow.this.m_result = m_result;
					ActionBase action = getAction();

					// Only an N4CreatePromotionBaseAction is resolved with the new promotion.
					if (action instanceof N4CreatePromotionBaseAction) {
						((N4CreatePromotionBaseAction) action).resolve(m_result.getPromotionPDO());
					}

					return Boolean.TRUE;
				}), Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, null);
	}

	@Override
	public Promise<Void, ?> setup() {
		return N4Environment.getCurrentOrganizationFile().then(orgFile -> {
			// Fills the currency that option labels, such as the coupon tiles, display.
			m_cdo.setDefaultCurrency(orgFile.getAccountCurrency());
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		if (m_result != null) {
			// Clears the updater on the persisted promotion before the result leaves this flow.
			m_result.setUpdateConditionAndValueDescriptionUpdater(null);
		}

		if (m_completionHandler != null) {
			// The flag is true exactly when no promotion was persisted. The handler is nulled so a
			// second dispose does not call it again.
			m_completionHandler.accept(m_result, m_result == null ? true : false);
			m_completionHandler = null;
		}

		return Promise.when((Void) null);
	}

	public static N4CreatePromotionGuidedFlow createForOffer(boolean addMediaSimulatonStep) {
		// Only offers pass the extra flag through as includePdfTemplate. The other factories use
		// false.
		return new N4CreatePromotionGuidedFlow(PromotionType.OFFER, addMediaSimulatonStep);
	}

	public static N4CreatePromotionGuidedFlow createForCoupon() {
		return new N4CreatePromotionGuidedFlow(PromotionType.COUPON);
	}

	public static N4CreatePromotionGuidedFlow createForReward() {
		return new N4CreatePromotionGuidedFlow(PromotionType.REWARD);
	}

	public static N4CreatePromotionGuidedFlow createForLoyaltyProgram() {
		return new N4CreatePromotionGuidedFlow(PromotionType.LOYALTY_PROGRAM);
	}
}
