/*
 * Lists loyalty-program promotions of one status, grouped by reward collection target type and
 * sorted by name, and lets the user create or open them. The constructor installs an add primary
 * action that runs the create wizard in a large popup. When that wizard's promise resolves, the
 * resulting promotion is opened in the edit action after a short delayed sync on the UI thread.
 * Activating a row opens the same edit action in a medium popup. The query scope, group labels and
 * row template reach the inherited collection controller through the overrides below.
 */
package n4.applications.enforePOS.register.promotions.loyaltyprograms;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.query.LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Collections;

import n4.applications.enforePOS.register.promotions.N4PromotionsCollectionViewController;

public class N4LoyaltyProgramsCollectionViewController extends N4PromotionsCollectionViewController<LoyaltyProgramPromotion>
{
    private static final long serialVersionUID = -6102164035231840370L;
    
    /**
     * A single template config shared by all rows and returned for every item, whatever the use
     * case.
     */
    private final static TemplateConfig<LoyaltyProgramPromotion> TEMPLATE_ID_PROMOTION_LOYALTY_PROGRAM =
            new TemplateConfig<>("PromotionLoyaltyProgram");

    public N4LoyaltyProgramsCollectionViewController()
    {
        title = I18N.translate("n4.applications.enforePOS.promotions.loyalty.title");

        PlainPrimaryAction primaryAction = new PlainPrimaryAction();
        primaryAction.icon = "add";
        primaryAction.label = I18N.translate("n4.applications.enforePOS.promotions.loyalty.createAction.title");
        // The trigger argument is ignored; each press starts a fresh create flow.
        primaryAction.onTriggered.add(x -> createPromotion());

        ActionMenu actionMenu = new ActionMenu();
        actionMenu.primaryAction = primaryAction;
        this.actionMenu = actionMenu;
    }

    private void createPromotion()
    {
        N4CreateLoyaltyProgramsPromotionAction createPromotion = new N4CreateLoyaltyProgramsPromotionAction();

        // Passed to the delayed UI-thread sync as its owner.
        final N4LoyaltyProgramsCollectionViewController controller = this;

        Promise<?, ?> presentCreateWizard = createPromotion.invokeAsPopup(LayerSize.L, false);
        // Only the success branch acts. The empty failure handler means a failed or rejected
        // wizard promise opens no editor.
        presentCreateWizard.then(result -> {

            // open the editor for the created promotion after a short delay
            N4UISyncWithUIThread.syncDelayedWithUIThread(controller, 10L, () -> {
                // Assumes the wizard resolves with the new LoyaltyProgramPromotion; any other
                // result type throws ClassCastException here.
                LoyaltyProgramPromotion loyaltyProgram = (LoyaltyProgramPromotion) result;
                new N4EditLoyaltyProgramsPromotionAction(loyaltyProgram).invokeAsPopup(LayerSize.L, false);
            });

            return null;
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected Scope<LoyaltyProgramPromotion> getScope(PromotionStatusType statusType)
    {
        LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope scope =
                new LoyaltyProgramPromotionAllLoyaltyProgramPromotionsScope();
        // Groups by the rewardCollectionTargetType field. getGroupLabel casts each group id back
        // to RewardCollectionTargetType, so the field and that cast must change together.
        scope.groupBy = new GroupByConfiguration("rewardCollectionTargetType");
        scope.addSort("name");
        // Restricts the query to exactly the one requested status.
        scope.conditionsStatusType = Collections.singletonList(statusType);
        return scope;
    }

    @Override
    public void handleItemActivation(CollectionContent<LoyaltyProgramPromotion> context,
            LoyaltyProgramPromotion item)
    {
        // Existing promotions open in a medium popup, while just-created ones open in a large
        // popup.
        new N4EditLoyaltyProgramsPromotionAction(item).invokeAsPopup(LayerSize.M, false);
    }

    @Override
    public String getGroupLabel(CollectionContent<LoyaltyProgramPromotion> context, Object groupQualityId)
    {
        // groupQualityId carries the grouped field's value. This cast fails if getScope groups by
        // a field of another type.
        return ((RewardCollectionTargetType) groupQualityId).getLocalizedString();
    }

    @Override
    public TemplateConfig<LoyaltyProgramPromotion> getTemplateConfigForItem(
            CollectionContent<LoyaltyProgramPromotion> context, LoyaltyProgramPromotion item,
            CollectionTemplateUseCase templateUseCase)
    {
        return TEMPLATE_ID_PROMOTION_LOYALTY_PROGRAM;
    }

    @Override
    public boolean canActivateItem(CollectionContent<LoyaltyProgramPromotion> context,
            LoyaltyProgramPromotion item)
    {
        // Every row is activatable, so handleItemActivation can run for any item.
        return true;
    }
}
