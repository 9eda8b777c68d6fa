/*
 * Lists offers of one redemption kind (redemption-required or not) for a given status, grouped by
 * offer target type and sorted by name. The redemption flag set at construction chooses the query
 * condition and is also passed to the create flow. The add action runs the create wizard in a
 * large popup, then opens the result in the edit action after a short delayed UI-thread sync.
 * Activating a row opens the edit action in a medium popup. Redemption lists with the
 * import/export preview feature enabled also get menu actions to import external coupons from CSV
 * and to export them.
 */
package n4.applications.enforePOS.register.promotions.offers;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.query.OfferAllOffersScope;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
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

public class N4OffersCollectionViewController extends N4PromotionsCollectionViewController<Offer>
{
    private static final long serialVersionUID = 4227134418838329109L;
    private static final TemplateConfig<Offer> TEMPLATE_ID_PROMOTION_OFFER =
            new TemplateConfig<>("PromotionOffer");

    /**
     * Fixed at construction; it decides the extra menu items, the create-flow variant and the
     * redemption condition of every query.
     */
    boolean m_requiresRedemption;

    public N4OffersCollectionViewController(boolean requiresRedemption)
    {
        title = I18N.translate("n4.applications.enforePOS.promotions.offers.title");
        m_requiresRedemption = requiresRedemption;

        PlainPrimaryAction primaryAction = new PlainPrimaryAction();
        primaryAction.icon = "add";
        primaryAction.label = I18N.translate("n4.applications.enforePOS.promotions.offers.createAction.title");
        primaryAction.onTriggered.add(x -> createPromotion());

        List<ActionItem> otherActions = new ArrayList<>();

        // External coupons
        if (m_requiresRedemption && N4Config.FEATUREPREVIEW_IMPORTEXPORT)
        {
            // Import needs a file chooser from the factory; where there is none, only export is
            // offered.
            if (N4Factory.getInstance().getFileChooser() != null)
            {
                ActionItem importAction = new ActionItem();
                importAction.title =
                        I18N.translate("n4.applications.enforePOS.promotions.offers.list.action.importExternalCoupons");
                importAction.icon = "import";
                importAction.onTriggered.add(x -> presentExternalCouponsImportCsvUI());
                otherActions.add(importAction);
            }

            ActionItem exportAction = new ActionItem();
            exportAction.title =
                    I18N.translate("n4.applications.enforePOS.promotions.offers.list.action.exportExternalCoupons");
            exportAction.icon = "export";
            // getAction() is evaluated when the item is triggered, not when the menu is built.
            exportAction.onTriggered.add(x -> exportExternalCoupons(getAction()));
            otherActions.add(exportAction);
        }

        StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
        // Converted to an array even when empty, so the menu always gets a provider.
        otherActionsProvider.actions = otherActions.toArray(new ActionItem[otherActions.size()]);

        ActionMenu actionMenu = new ActionMenu();
        actionMenu.primaryAction = primaryAction;
        actionMenu.otherActionsProvider = otherActionsProvider;
        this.actionMenu = actionMenu;
    }

    private void createPromotion()
    {
        final N4OffersCollectionViewController controller = this;
        // Passes this list's redemption flag on to the create flow.
        N4CreateOfferPromotionAction createPromotion = new N4CreateOfferPromotionAction(m_requiresRedemption);

        Promise<?, ?> presentCreateWizard = createPromotion.invokeAsPopup(LayerSize.L, false);
        // A failed or rejected wizard promise is absorbed by the empty failure handler and opens
        // no editor.
        presentCreateWizard.then(result -> {

            // open the editor for the created offer after a short delay
            N4UISyncWithUIThread.syncDelayedWithUIThread(controller, 10L, () -> {
                // Assumes the wizard resolves with the new Offer; any other result type throws
                // ClassCastException.
                Offer offer = (Offer) result;
                new N4EditOfferPromotionAction(offer).invokeAsPopup(LayerSize.L, false);
            });

            return null;
        }, Promise.emptyFailureHandler());
    }

    private void presentExternalCouponsImportCsvUI()
    {
        // Read before the delay, so the popup appears on the navigation of the action current when
        // the item was triggered.
        final Navigation navigation = getAction().getNavigation();

        // Presents the import flow on the UI thread after a delay of 100, ten times the delay used
        // before opening the editor.
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {
            // The first three arguments are translation keys, followed by the CSV data name and
            // the offer type URI. The export below uses the same name and URI.
            N4CommonImportCSVGuidedFlowController importCSV =
                    new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.promotions.offers.externalCoupons.import.flow.guidedFlowController.title",
                            "n4.applications.enforePOS.promotions.offers.externalCoupons.import.flow.success.message.count",
                            "n4.applications.enforePOS.promotions.offers.externalCoupons.import.subject",
                            "externalOfferPromotions", Offer.getN4URI());
            navigation.presentAsPopup(importCSV, null, false);
        });
    }

    /**
     * Static, so it relies only on the owning action passed in and on none of this controller's
     * fields.
     */
    private static void exportExternalCoupons(ActionBase owner)
    {
        // The export ignores the status, so it covers all redemption offers sorted by name.
        OfferAllOffersScope scope = new OfferAllOffersScope();
        scope.conditionsRequiresRedemption = Boolean.TRUE;
        scope.addSort("name");

        // Only the scope's transport object is handed to the exporter, with the translated subject
        // and the offer type URI.
        N4CSVExporterUI.export(owner,
                I18N.translate("n4.applications.enforePOS.promotions.offers.externalCoupons.export.subject"),
                Offer.getN4URI(), scope.getTransportObject(), "externalOfferPromotions");
    }

    @Override
    protected Scope<Offer> getScope(PromotionStatusType statusType)
    {
        OfferAllOffersScope scope = new OfferAllOffersScope();

        // Sets the condition both ways, so each list queries only offers of its own kind.
        if (m_requiresRedemption)
        {
            scope.conditionsRequiresRedemption = Boolean.TRUE;
        }
        else
        {
            scope.conditionsRequiresRedemption = Boolean.FALSE;
        }

        // Groups by offerTargetType. getGroupLabel casts each group id back to OfferTargetType, so
        // the two must change together.
        scope.groupBy = new GroupByConfiguration("offerTargetType");
        scope.addSort("name");
        // Exactly one status per query.
        scope.conditionsStatusType = Collections.singletonList(statusType);
        return scope;
    }

    @Override
    public void handleItemActivation(CollectionContent<Offer> context,
            Offer item)
    {
        // Existing offers open in a medium popup; newly created ones open in a large popup.
        new N4EditOfferPromotionAction(item).invokeAsPopup(LayerSize.M, false);
    }

    @Override
    public String getGroupLabel(CollectionContent<Offer> context, Object groupQualityId)
    {
        return ((OfferTargetType) groupQualityId).getLocalizedString();
    }

    @Override
    public TemplateConfig<Offer> getTemplateConfigForItem(
            CollectionContent<Offer> context, Offer item,
            CollectionTemplateUseCase templateUseCase)
    {
        return TEMPLATE_ID_PROMOTION_OFFER;
    }

    @Override
    public boolean canActivateItem(CollectionContent<Offer> context,
            Offer item)
    {
        // Every row can be activated.
        return true;
    }
}
