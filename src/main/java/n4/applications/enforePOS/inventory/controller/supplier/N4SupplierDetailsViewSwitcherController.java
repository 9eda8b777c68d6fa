/*
 * Builds the tabs of a supplier's detail screen. setup takes register and application data from
 * the running application, always makes a profile tab and a purchasing history tab, then decides
 * asynchronously whether to add catalog and purchase-list tabs. That decision is either an
 * immediate true from a config flag or the result of fetching the supplier and reading its
 * supplier role. setTabs is called only after the decision resolves, so the switcher gets the
 * whole tab list in one call.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.inventory.controller.purchase.N4PurchasingHistoryViewController;
import n4.applications.enforePOS.inventory.controller.supplier.catalog.N4SupplierCatalogBrowseIntent;
import n4.applications.enforePOS.inventory.controller.supplier.catalog.N4SupplierCatalogCollectionViewController;
import n4.applications.enforePOS.inventory.controller.supplier.lists.N4SupplierPurchasingListsViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * A {@link ViewSwitcherController view switcher controller} for supplier details
 */
public class N4SupplierDetailsViewSwitcherController extends ViewSwitcherController {
	private static final long serialVersionUID = 4448794147616410964L;
	/**
	 * These ids are the first argument of each ViewSwitcherTab, separate from the second string
	 * argument given alongside them.
	 */
	private static final String TAB_PROFILE = "profile";
	private static final String TAB_HISTORY = "history";
	private static final String TAB_CATALOG = "catalog";
	private static final String TAB_LISTS = "lists";

	/**
	 * Every tab controller built in setup shares this reference. It must be an organization or
	 * individual contact ref, because any other subtype reaches the individual cast in setup and
	 * throws ClassCastException.
	 */
	private PDORef<? extends ContactBase> m_supplier;

	public N4SupplierDetailsViewSwitcherController(PDORef<? extends ContactBase> supplier) {
		m_supplier = supplier;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Extract the models from the application
		N4ApplicationData appData = null;
		// Both stay null unless the application is N4EnforePOSApplication. Because a null
		// registerData makes setup return early, the code below only runs after that branch was
		// taken.
		N4RegisterData registerData = null;
		Application app = getAction().getApplication();
		if (app instanceof N4EnforePOSApplication) {
			registerData = ((N4EnforePOSApplication) app).getSalesModule().getRegisterData();
			appData = N4ApplicationData.getInstance();
		}
		if (registerData == null) {
			// Returning a failed promise here means setTabs is never called and the switcher gets
			// no tabs.
			return Promise.failure("No N4RegisterData available");
		}

		// Always add the Supplier Profile View Controller
		List<ViewSwitcherTab> tabs = new ArrayList<ViewSwitcherTab>();

		ContentViewController profile;
		// The profile controller type follows the reference subtype, so organization and
		// individual suppliers get different profile views.
		if (m_supplier instanceof OrganizationContactDORef) {
			profile = new N4OrganizationSupplierProfileViewController((OrganizationContactDORef) m_supplier);
		} else {
			profile = new N4IndividualSupplierProfileViewController((IndividualContactDORef) m_supplier);
		}
		tabs.add(new ViewSwitcherTab(TAB_PROFILE, "supplier",
				I18N.translate("n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.profile.label"),
				profile));

		// Always add the Supplier Purchasing History View Controller
		N4PurchasingHistoryViewController history = new N4PurchasingHistoryViewController(appData,
				registerData,
				m_supplier);
		history.title = I18N.translateWithParams(
				"n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.history.title",
				I18N.asParameterMap("supplier", N4CoreHelper.nameFromDataObject(m_supplier)));
		tabs.add(new ViewSwitcherTab(TAB_HISTORY, "purchasinghistory",
				I18N.translate("n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.history.label"),
				history));

		// Catalog and purchase list tabs are shown for every supplier while the feature preview is on,
		// otherwise only for Marketplace suppliers
		Promise<Boolean, ?> catalogAndListsPromise;
		// When the config flag is on, no supplier fetch happens and both extra tabs are always
		// added.
		if (N4Config.FEATUREPREVIEW_SUPPLIERCATALOG_AND_PURCHASE_LISTS) {
			catalogAndListsPromise = Promise.success(true);
		} else {
			catalogAndListsPromise = m_supplier.getOrFetchObject().then(supplier -> {
				SupplierRole supplierRole = supplier.getSupplierRole();
				// A missing role, or a role whose marketplace flag is null or false, yields false.
				// For example, a role with a null flag gives false, so only the profile and
				// history tabs are shown.
				return supplierRole == null ? false : Boolean.TRUE.equals(supplierRole.getIsMarketplaceSupplier());
			}, Promise.emptyFailureHandler());
		}

		// appData and registerData are assigned more than once, so the lambda below cannot capture
		// them directly and needs these final copies.
		final N4ApplicationData finalAppData = appData;
		final N4RegisterData finalRegisterData = registerData;
		// The tabs list built above is captured and extended inside this handler, after the
		// promise resolves rather than during setup's own call.
		return catalogAndListsPromise.then(new N4UIControllerPromiseSuccessHandler<>(this, isMarketplaceSupplier -> {
			if (isMarketplaceSupplier) {
				// Add the Supplier Catalog view controller
				tabs.add(new ViewSwitcherTab(TAB_CATALOG, "suppliercatalog",
						I18N.translate("n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.catalog.label"),
						new N4SupplierCatalogCollectionViewController(N4SupplierCatalogBrowseIntent.ADD_TO_PURCHASE_LIST,
								m_supplier)));

				// Add the Supplier Purchase Lists view controller
				tabs.add(new ViewSwitcherTab(TAB_LISTS, "purchaselist",
						I18N.translate("n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.lists.label"),
						new N4SupplierPurchasingListsViewController(m_supplier, finalAppData, finalRegisterData)));
			}

			// Set the tabs now that they are all known
			setTabs(tabs.toArray(new ViewSwitcherTab[tabs.size()]));

			// setup's returned promise completes only after setTabs has run.
			return Promise.success(null);
		}), Promise.emptyFailureHandler());
	}
}
