/*
 * Lists coupon promotions of one status, grouped by coupon target type and sorted by name, and
 * opens each one in an edit popup. The constructor builds the action menu. Its primary create
 * action chains the create flow into the edit popup. When the import/export flag is on, it also
 * adds CSV export of promotions and of pre-issued coupons. A pre-issued coupon import is added
 * only when a file chooser exists. Exports pass a query scope's transport object to
 * N4CSVExporterUI. Import opens a guided flow popup for pre-issued coupons.
 */
package n4.applications.enforePOS.register.promotions.coupons;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.query.CouponPromotionAllCouponPromotionsScope;
import com.n4.framework.metacompany.promotion.query.PreIssuedCouponAllPreIssuedCouponsScope;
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

public class N4CouponsCollectionViewController extends N4PromotionsCollectionViewController<CouponPromotion>{

	private static final long serialVersionUID = -1915454299231294935L;
	
	/**
	 * A single shared template, returned for every item and use case.
	 */
	private final static TemplateConfig<CouponPromotion> TEMPLATE_ID_PROMOTION_COUPON = new TemplateConfig<>("PromotionCoupon");


	/**
	 * Constructor
	 */
	public N4CouponsCollectionViewController(){
		
		super();
		
		this.title = I18N.translate("n4.applications.enforePOS.promotions.coupons.title");
		
		final PlainPrimaryAction createAction = new PlainPrimaryAction();
		createAction.icon = "add";
		createAction.label = I18N.translate("n4.applications.enforePOS.promotions.coupons.createAction.title");
		createAction.onTriggered.add(event -> createPromotion());
		
		// A null file chooser hides only the import item; the export items are still offered.
		boolean previewImportEnabled = N4Factory.getInstance().getFileChooser() != null;
		
		List<ActionItem> actions = new ArrayList<>();
		
		// With the flag off, actions stays empty and the other-actions provider receives a
		// zero-length array.
		if (N4Config.FEATUREPREVIEW_IMPORTEXPORT) {	
			ActionItem exportPromotions = new ActionItem();
			exportPromotions.title = I18N.translate("n4.applications.enforePOS.promotions.coupons.list.action.exportPromotions");
			exportPromotions.icon = "export";
			// getAction() is evaluated when the item is triggered, not when the menu is built.
			exportPromotions.onTriggered.add(event -> exportPromotions(getAction()));

			actions.add(exportPromotions);
			
			if (previewImportEnabled) {
				ActionItem importCoupons = new ActionItem();
				importCoupons.title = I18N.translate("n4.applications.enforePOS.promotions.coupons.list.action.importCoupons");
				importCoupons.icon = "import";
				importCoupons.onTriggered.add(event -> presentCouponsImportCsvUI());

				actions.add(importCoupons);
			}
			// Resulting menu order is export promotions, import coupons (if present), export
			// coupons.
			ActionItem exportCoupons = new ActionItem();
			exportCoupons.title = I18N.translate("n4.applications.enforePOS.promotions.coupons.list.action.exportCoupons");
			exportCoupons.icon = "export";
			exportCoupons.onTriggered.add(event -> exportCoupons(getAction()));
			
			actions.add(exportCoupons);
		}
		
		final StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
		otherActionsProvider.actions = actions.toArray(new ActionItem[actions.size()]);

		this.actionMenu = new ActionMenu();
		this.actionMenu.primaryAction = createAction;
		this.actionMenu.otherActionsProvider = otherActionsProvider;		
	}
	
	/**
	 * Opens the create flow in a large popup. If the flow resolves, the new coupon is opened for
	 * editing. Failure or cancellation goes to an empty handler, so nothing follows.
	 */
	private void createPromotion(){
		
		final N4CouponsCollectionViewController rootVC = this;
		
		new N4CreateCouponPromotionAction().invokeAsPopup(LayerSize.L, false).then(
				resource -> {
					// The edit popup opens only after the create popup's promise resolves,
					// deferred 10 ms through the UI-thread sync. The cast assumes the flow
					// resolves with a CouponPromotion.
					N4UISyncWithUIThread.syncDelayedWithUIThread(rootVC, 10L, () -> {
						final CouponPromotion coupon = (CouponPromotion) resource;
						new N4EditCouponPromotionAction(coupon).invokeAsPopup(LayerSize.L, false);
					});
					return null;
				},
				Promise.emptyFailureHandler());
	}
	
	
	/**
	 * Exports every coupon promotion sorted by name; "couponPromotions" is passed alongside the
	 * subject and resource URI.
	 */
	private static void exportPromotions(ActionBase action) {
		
		final CouponPromotionAllCouponPromotionsScope scope = new CouponPromotionAllCouponPromotionsScope();
		scope.addSort("name");
		
		N4CSVExporterUI.export(action, I18N.translate("n4.applications.enforePOS.promotions.coupons.exportPromotions.subject"), CouponPromotion.getN4URI(),
				scope.getTransportObject(), "couponPromotions");
		
	}	

	private void presentCouponsImportCsvUI() {
		// Navigation is looked up now, before the delay, and then used inside the deferred block.
		final Navigation navigation = this.getAction().getNavigation();
		
		// The import popup is presented 100 ms later on the UI thread. The guided flow gets
		// translation keys rather than translated text, plus the "preIssuedCoupon" name and
		// resource URI.
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {

			 navigation.presentAsPopup(
					new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.promotions.coupons.importCoupons.flow.guidedFlowController.title",
							 "n4.applications.enforePOS.promotions.coupons.importCoupons.flow.success.message.count",
							"n4.applications.enforePOS.promotions.coupons.importCoupons.subject",
							"preIssuedCoupon", PreIssuedCoupon.getN4URI()), null, false);
			
		});
	}
	
	/**
	 * Unlike the promotions export, this scope adds no sort.
	 */
	private static void exportCoupons(ActionBase action) {
		
		final PreIssuedCouponAllPreIssuedCouponsScope scope = new PreIssuedCouponAllPreIssuedCouponsScope();
		
		N4CSVExporterUI.export(action, I18N.translate("n4.applications.enforePOS.promotions.coupons.exportCoupons.subject"), PreIssuedCoupon.getN4URI(),
				scope.getTransportObject(), "preIssuedCoupon"); 
		
	}

	@Override
	protected Scope<CouponPromotion> getScope(final PromotionStatusType status){
		
		final CouponPromotionAllCouponPromotionsScope scope = new CouponPromotionAllCouponPromotionsScope();
		// Grouping by couponTargetType is what lets getGroupLabel cast each group key to
		// CouponTargetType.
		scope.groupBy = new GroupByConfiguration("couponTargetType");
		scope.addSort("name");
		// Filters to exactly one status; singletonList yields an immutable one-element list.
		scope.conditionsStatusType = Collections.singletonList(status);
		
		return scope;
	}

	@Override
	public void handleItemActivation(CollectionContent<CouponPromotion> content, CouponPromotion item){
		
		// Activation opens the edit popup at size M, whereas the edit popup after creation uses L.
		new N4EditCouponPromotionAction(item).invokeAsPopup(LayerSize.M, false);
	}

	@Override
	public String getGroupLabel(CollectionContent<CouponPromotion> content, Object groupBy) {
		
		// If the scope grouped by another field, this cast would throw ClassCastException.
		return ((CouponTargetType) groupBy).getLocalizedString();
	}

	@Override
	public boolean canActivateItem(CollectionContent<CouponPromotion> content, CouponPromotion item){
		
		// Every coupon promotion can be activated.
		return true;
	}

	@Override
	public TemplateConfig<CouponPromotion> getTemplateConfigForItem(CollectionContent<CouponPromotion> collection, CouponPromotion item, CollectionTemplateUseCase useCase){

		return TEMPLATE_ID_PROMOTION_COUPON;
	}

}
