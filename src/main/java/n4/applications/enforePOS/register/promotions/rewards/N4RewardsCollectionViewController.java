/*
 * Lists reward promotions grouped by reward target type and sorted by name, and wires the actions
 * around that list. The constructor builds the action menu from a primary add action that runs the
 * creation flow and, only when the export preview flag is set, an export entry. getScope limits
 * each query to the single promotion status its caller passes in. Activating any item opens the
 * edit action for it, and group headers show the localized target type. Creating a promotion
 * chains two popups: the create action's result is handed to a new edit action.
 */
package n4.applications.enforePOS.register.promotions.rewards;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.metacompany.promotion.query.PreIssuedRewardAllPreIssuedRewardsScope;
import com.n4.framework.metacompany.promotion.query.RewardPromotionAllRewardPromotionsScope;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.promotions.N4PromotionsCollectionViewController;

public class N4RewardsCollectionViewController extends N4PromotionsCollectionViewController<RewardPromotion>
{
	private static final long serialVersionUID = -8988368736733481946L;
	/**
	 * One template serves every row, because getTemplateConfigForItem returns it whatever the item
	 * or use case.
	 */
	private static final TemplateConfig<RewardPromotion> TEMPLATE_ID_PROMOTION_REWARD = new TemplateConfig<>("PromotionReward");

	public N4RewardsCollectionViewController()
	{
		title = I18N.translate("n4.applications.enforePOS.promotions.reward.title");

		// Primary Action
		PlainPrimaryAction primaryAction = new PlainPrimaryAction();
		primaryAction.icon = "add";
		primaryAction.label = I18N.translate("n4.applications.enforePOS.promotions.reward.createAction.title");
		primaryAction.onTriggered.add(item -> createPromotion());

		// The list starts empty, so the other-actions menu has no entries when the export preview
		// flag is off.
		List<ActionItem> otherActions = new ArrayList<ActionItem>();

		if(N4Config.FEATUREPREVIEW_EXPORT_BETA)
		{
			ActionItem exportAction = new ActionItem();
			exportAction.title = I18N.translate("n4.applications.enforePOS.promotions.coupons.list.action.exportRewards");
			exportAction.icon = "export";
			// getAction() is evaluated inside the lambda, so the exporter receives the action
			// current when the item is triggered, not when the menu is built.
			exportAction.onTriggered.add(item -> exportRewards(getAction()));

			otherActions.add(exportAction);
		}

		StaticOtherActionsProvider otherActionsContainer = new StaticOtherActionsProvider();
		otherActionsContainer.actions = otherActions.toArray(new ActionItem[otherActions.size()]);

		actionMenu = new ActionMenu();
		actionMenu.primaryAction = primaryAction;
		actionMenu.otherActionsProvider = otherActionsContainer;
	}

	private void createPromotion()
	{
		new N4CreateRewardPromotionAction()
				.invokeAsPopup(LayerSize.L, false).then(o -> {

			// The edit popup is scheduled on the UI thread with a 10 ms delay rather than opened
			// directly inside the promise callback.
			N4UISyncWithUIThread.syncDelayedWithUIThread(this, 10L, () ->
			{
				// The create popup must resolve with a RewardPromotion, otherwise this cast throws
				// ClassCastException.
				RewardPromotion promotion = (RewardPromotion) o;

				new N4EditRewardPromotionAction(promotion).invokeAsPopup(LayerSize.L, false);
			});

			return null;
		}, Promise.emptyFailureHandler());
	}

	private static void exportRewards(ActionBase action)
	{
		PreIssuedRewardAllPreIssuedRewardsScope preIssuedRewardAllPreIssuedRewardsScope = new PreIssuedRewardAllPreIssuedRewardsScope();
		// Only pre-issued rewards in the ACTIVE object state are exported. The scope travels in
		// its transport form, together with the entity URI and the name preIssuedReward.
		preIssuedRewardAllPreIssuedRewardsScope.objectState = Collections.singletonList(ObjectState.ACTIVE);

		N4CSVExporterUI.export(
				action,
				I18N.translate("n4.applications.enforePOS.promotions.coupons.exportRewards.subject"),
				PreIssuedReward.getN4URI(),
				preIssuedRewardAllPreIssuedRewardsScope.getTransportObject(),
				"preIssuedReward"
		);
	}

	@Override
	protected Scope<RewardPromotion> getScope(PromotionStatusType promotionStatus)
	{
		RewardPromotionAllRewardPromotionsScope scope = new RewardPromotionAllRewardPromotionsScope();
		// Grouping by this field name is what getGroupLabel relies on, since it casts each group
		// value to RewardTargetType.
		scope.groupBy = new GroupByConfiguration("rewardTargetType");
		scope.addSort("name");
		// Each query covers exactly one status, held in an immutable single-element list.
		scope.conditionsStatusType = Collections.singletonList(promotionStatus);
		return scope;
	}

	@Override
	public void handleItemActivation(CollectionContent<RewardPromotion> collectionContent, RewardPromotion itemData)
	{
		// Existing rewards open in a medium popup, while a freshly created one is edited in a
		// large popup.
		new N4EditRewardPromotionAction(itemData).invokeAsPopup(LayerSize.M, false);
	}

	@Override
	public String getGroupLabel(CollectionContent<RewardPromotion> collectionContent, Object groupValue)
	{
		// A group value that is not a RewardTargetType throws ClassCastException. A null group
		// value passes the cast and then throws NullPointerException.
		return ((RewardTargetType)groupValue).getLocalizedString();
	}

	@Override
	public TemplateConfig<RewardPromotion> getTemplateConfigForItem(CollectionContent<RewardPromotion> collectionContent,
		RewardPromotion itemData, CollectionTemplateUseCase templateUseCase)
	{
		return TEMPLATE_ID_PROMOTION_REWARD;
	}

	@Override
	public boolean canActivateItem(CollectionContent<RewardPromotion> collectionContent, RewardPromotion itemData)
	{
		// Every row can be activated, so handleItemActivation is reachable for any reward.
		return true;
	}
}
