/*
 * Opens the purchasing area and, when started with workflow parameters, goes straight to a new
 * purchase order. createDefaultController picks the starting tab of the purchasing view switcher
 * from a Status parameter. setup looks for a DataMap that holds both a supplier and a resource.
 * When both are present, setup uses up the parameters and seeds the register data with the
 * resource. Once the register data and the superclass setup have loaded, it builds a purchase
 * order for the supplier and shows it in the order assembly popup on the UI thread.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;

import java.util.Arrays;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.inventory.controller.purchase.N4PurchasingViewSwitcherController;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.N4CreateOrderSettings;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * The Purchasing action. When given a supplier and a resource as workflow parameters, it opens the
 * order assembly view for a new purchase order.
 */
public class N4PurchasingAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.purchasing";

	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;

	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_purchasing",
																									"inventorypurchase",
																									RESOURCE_PREFIX,
																									N4PurchasingAction.class,
																									false);

	private N4ApplicationData							m_appData;

	private N4RegisterData								m_data;

	/**
	 * Optional launch parameter. A Status chooses the starting tab, and a DataMap with supplier
	 * and resource starts the new-order path. When it is null, or of any other type, the action
	 * behaves like a plain purchasing view.
	 */
	private SupportsNFON								m_workflowParameterData;

	// Constructor
	public N4PurchasingAction(N4ApplicationData appData, N4RegisterData data) {
		m_appData = appData;
		m_data = data;
	}

	public N4PurchasingAction(N4ApplicationData appData, N4RegisterData data, SupportsNFON workflowParameterData) {
		// Reuses the two-argument constructor so both data fields are set before the parameter is
		// stored.
		this(appData, data);

		m_workflowParameterData = workflowParameterData;
	}

	@Override
	public String getTitle( ) {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController( ) {
		// A Status of PLANNED opens the "Drafts" tab and any other status opens "Active". A null
		// or non-Status parameter gets the switcher's default tab.
		if ( m_workflowParameterData instanceof Status ) {
			if ( StatusHelper.toStatusType( (Status) m_workflowParameterData ) == JobStatusType.PLANNED ) {
				return new N4PurchasingViewSwitcherController( m_appData, m_data, "Drafts" );
			}

			return new N4PurchasingViewSwitcherController( m_appData, m_data, "Active" );
		}

		return new N4PurchasingViewSwitcherController( m_appData, m_data );
	}

	@Override
	public Promise<ActionBase, ?> setup( ) {
		// Without a DataMap parameter, or without both entries checked below, setup is just the
		// superclass setup and the parameters are left untouched.
		if ( !( m_workflowParameterData instanceof DataMap ) ) {
			return super.setup( );
		}

		DataMap params = (DataMap) m_workflowParameterData;

		// Read the supplier and the resource passed as workflow parameters
		ContactBase supplier = (ContactBase) params.get( "supplier" );
		PDORef resource = (PDORef) params.get( "resource" );

		if ( supplier == null || resource == null ) {
			return super.setup( );
		}

		// The parameters are cleared and dropped before any asynchronous work, so they are used
		// only once. A later setup or createDefaultController on this action sees null and takes
		// the plain path.
		params.clear( );
		m_workflowParameterData = null;
		// init() runs first, and the create-order settings carrying the resource are assigned
		// after it.
		m_data.init( );

		// Set the resource on the initial create order settings
		m_data.initialCreateOrderSettings = new N4CreateOrderSettings( resource );

		// Once the register data and the setup are loaded, display the
		// order assembly layer.
		return Promise.all( Arrays.asList( new Promise[] { m_data.initRegisterData( ), super.setup( ) } ) )
				.then( l -> {
					// Runs only after both the register data and the superclass setup have
					// succeeded; the returned promise then resolves to this action.
					presentOrderAssemblyViewAction( supplier );

					return this;
				}, Promise.emptyFailureHandler( ) );
	}

	/**
	 * Schedules work on the UI thread with a zero delay. That work creates a new purchase order
	 * with purchase type and class, the MOTO sales type, this device's account, an order date
	 * defaulting to now and an unspecified origin. It then opens the order in an XL popup through
	 * N4OrderAssemblyViewAction, passing this action along.
	 */
	private void presentOrderAssemblyViewAction( ContactBase contactBase ) {
		N4UISyncWithUIThread.syncDelayedWithUIThread( this, 0L, ( ) -> {
			OrderCDO orderCDO = new OrderCDO( );
			Order order = orderCDO.getPdo( );

			order.setType( OrderType.PURCHASE_ORDER );
			order.setClassType( OrderClassType.PURCHASE );
			order.setSalesOrderType( SalesOrderType.MOTO );
			order.setDeviceAccount( m_data.applicationData.getDeviceAccountRef( ) );
			order.setDefaultFor( "orderDate", new DateTime( ) );
			order.setDefaultFor( "orderOrigin", OrderOriginType.UNSPECIFIED );

			// Set the line item type used when adding new line items
			orderCDO.setDefaultLineItemType( LineItemType.RESOURCE );

			// The supplier becomes the order entity. Any contact that is not an IndividualContact
			// is cast to OrganizationContact.
			if ( contactBase instanceof IndividualContact ) {
				IndividualContact contact = (IndividualContact) contactBase;

				// Set the supplier as the entity of the order
				order.setEntity( ContactsHelper.getIndividualEntityRef( contact, null, null,
						null, false ) );
			} else {
				OrganizationContact contact = (OrganizationContact) contactBase;

				order.setEntity( ContactsHelper.getOrganizationEntityRef( contact, null, null,
						false ) );
			}

			new N4OrderAssemblyViewAction( orderCDO, m_appData, m_data, this ).invokeAsPopup( LayerSize.XL, false );
		} );
	}

	@Override
	public String getOperationDescription( ) {
		return null;
	}
}
