/*
 * Lists sales orders as a collection view, with the row filter and the selected sales channel
 * chosen at run time. setup must complete before getContent: it works out the sales channel (a
 * stored one that is still allowed, an external channel, or the application's own), and it builds
 * a channel picker when more than one channel is available. Each getContent call builds an order
 * scope for the selected tab and stores a switcher lambda; the picker's binding later calls that
 * lambda to re-filter the same collection. dispose saves the chosen channel in local storage so
 * the next setup can restore it.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentDORef;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.N4SalesChannelHelper;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelInputField;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.invoicing.N4OrderUIHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4OrderHistoryViewController extends ContentViewController
		implements CollectionContentDelegate<Order>
{

	private static final long serialVersionUID = 7269817130074899593L;


	/**
	 * The class name serves as the local storage key, shared by setup (read) and dispose (write).
	 */
	private static final String SETTINGS_KEY = N4OrderHistoryViewController.class.getName();

	/**
	 * Tab identifiers; getContent compares the selected tab's identifier against these to choose
	 * the status filter.
	 */
	private static String CONTENTTAB_FULFILLED = "fulfilled";
	private static String CONTENTTAB_CONFIRMED = "confirmed";
	private static String CONTENTTAB_INPROCESS = "inProcess";
	private static String CONTENTTAB_SHIPPED = "shipped";
	private static String CONTENTTAB_RECEIVED = "received";
	private static String CONTENTTAB_CANCELED = "canceled";

	/**
	 * Created in setup only when more than one sales channel is available; until then the top bar
	 * toolbar stays empty.
	 */
	private N4InputFieldComponent m_salesChannelComponent;

	/**
	 * Channel that filters the list; set at the end of setup and written to local storage in
	 * dispose.
	 */
	private PDORef<SalesChannel> m_salesChannelRef;

	/**
	 * Replaced on every getContent call, so the picker binding always re-filters the collection
	 * built most recently.
	 */
	private Consumer<PDORef<SalesChannel>> m_salesChannelSwitcher;

	/**
	 * One template is shared by every row and use case.
	 */
	private TemplateConfig<Order> m_templateConfig;

	private N4RegisterData m_registerData;

	public N4OrderHistoryViewController(N4RegisterData registerData)
	{
		this.title = I18N.translate(
				"n4.applications.enforePOS.ordermanagement.controller.orders.history.title"); //$NON-NLS-1$

		m_templateConfig = new TemplateConfig<>("SalesOrder_Active");

		m_registerData = registerData;

		// With the preview flag on, six text-only tabs split the list by fulfillment status plus a
		// cancelled tab; with it off, no switcher is set and getContent shows fulfilled orders
		// only.
		if (N4Config.FEATUREPREVIEW_CHRISTINA)
		{
			ContentSwitcher contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[]
					{ new ContentSwitcherTab(CONTENTTAB_FULFILLED, null, null,
							FulfillmentStatusType.FULFILLED.getLocalizedString()),

							new ContentSwitcherTab(CONTENTTAB_CONFIRMED, null, null,
									FulfillmentStatusType.CONFIRMED.getLocalizedString()),

							new ContentSwitcherTab(CONTENTTAB_INPROCESS, null, null,
									FulfillmentStatusType.IN_PROCESS.getLocalizedString()),

							new ContentSwitcherTab(CONTENTTAB_SHIPPED, null, null,
									FulfillmentStatusType.SHIPPED.getLocalizedString()),
							
							new ContentSwitcherTab(CONTENTTAB_RECEIVED, null, null,
									FulfillmentStatusType.RECEIVED.getLocalizedString()),

							new ContentSwitcherTab(CONTENTTAB_CANCELED, null, null,
									JobStatusType.CANCELLED.getLocalizedString())
					});
			contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

			this.contentSwitcher = contentSwitcher;
		}

	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities,
			ContentSwitcherTab selectedContentTab)
	{

		final OrderAllOrdersScope orderAllOrdersScope = new OrderAllOrdersScope(); 
				
		orderAllOrdersScope.type = Collections.singletonList(OrderType.SALES_ORDER);
		orderAllOrdersScope.conditionsSalesType = Arrays.asList(SalesType.PICKUP, SalesType.DELIVERY);

		if (N4Config.FEATUREPREVIEW_CHRISTINA)
		{
			// The cancelled tab filters on job status and drops the pickup/delivery sales type
			// filter, so cancelled orders of any sales type appear.
			if (CONTENTTAB_CANCELED.equals(selectedContentTab.identifier))
			{
				orderAllOrdersScope.conditionsJobStatusType = Collections.singletonList(
						JobStatusType.CANCELLED);
				orderAllOrdersScope.conditionsSalesType = null;
			}
			else
			{
				// Any identifier other than confirmed, in process, shipped or received falls
				// through to FULFILLED, which covers the fulfilled tab.
				orderAllOrdersScope.conditionsFulfillmentStatusType = Collections
						.singletonList(CONTENTTAB_CONFIRMED.equals(selectedContentTab.identifier)
								? FulfillmentStatusType.CONFIRMED
								: CONTENTTAB_INPROCESS.equals(selectedContentTab.identifier)
										? FulfillmentStatusType.IN_PROCESS
										: CONTENTTAB_SHIPPED.equals(selectedContentTab.identifier)
												? FulfillmentStatusType.SHIPPED
												: CONTENTTAB_RECEIVED.equals(selectedContentTab.identifier)
														? FulfillmentStatusType.RECEIVED
												: FulfillmentStatusType.FULFILLED);

			}
		}
		else
		{
			orderAllOrdersScope.conditionsFulfillmentStatusType = Collections
					.singletonList(FulfillmentStatusType.FULFILLED);
		}

		// Newest orders come first.
		orderAllOrdersScope.addSort("createdOn", SortOrder.DESCENDING);

		CollectionContent<Order> content = new CollectionContent<>();
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		content.setEnableScopeChangeNotifications(true);

		// The lambda captures this call's scope and content; when the channel changes it replaces
		// the channel condition and sets the scope again, reloading the list without building new
		// content.
		m_salesChannelSwitcher = ref -> {
			orderAllOrdersScope.conditionsSalesChannel = Collections.singletonList(ref);
			content.setCollection(orderAllOrdersScope);
		};

		// Applies the channel that setup picked straight away, so the first load is already
		// filtered by channel.
		m_salesChannelSwitcher.accept(m_salesChannelRef);

		return content;

	}

	private void printDocument(Order order)
	{
		// Looks for an outgoing invoice or delivery note invoice reference whose target is a
		// Document; when several match, findAny does not fix which one is printed.
		final DocumentDORef documentRef = order.getReferences().stream()
				.filter(reference -> {
					return (ReferenceKey.INVOICE_OUT == reference.getKey()
							|| ReferenceKey.DELIVERY_NOTE_INVOICE_OUT == reference.getKey())
							&& reference.getRef() != null && Document.class.isAssignableFrom(
									reference.getRef().getTargetURI().getPdoClass());
				})
				.map(reference -> (DocumentDORef) reference.getRef())
				.findAny()
				.orElse(null);

		// With no matching document, nothing is printed and no feedback is shown.
		if (documentRef != null)
		{
			this.asyncUI.execute(
					() -> {
						N4PrintingHelper.printPageDocument(documentRef, null);
					}, I18N.translate("n4.applications.enforePOS.register.controller.orders.print.action.title"));        
		}
	}

	/**
	 * Delete the order.
	 * 
	 * @param order
	 *            order to be deleted
	 */
	private void trashDocument(Order order)
	{
		// The delete command runs through asyncUI with no title.
		this.asyncUI.execute(
				() -> {
					CommandExecutor.executeCommand(order.getDeleteObjectCommand());
				},
				null);
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
	{
		// Returns null until setup has built the channel picker, which it skips when there is only
		// one channel or none.
		if (this.m_salesChannelComponent == null)
		{
			return null;
		}
		return Collections.singleton(new ToolbarComponentGroup(new AbstractToolbarComponent[] { m_salesChannelComponent }));
	}

	@Override
	public Promise<Void, ?> setup()
	{
		SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
		// The same scope, sorted by name, also supplies the picker's options further down.
		scope.addSort("name"); //$NON-NLS-1$

		N4Factory factory = N4Factory.getInstance();
		PDORef<IndividualContact> individualContactRef = factory.getUserConfig().getCurrentStaff();
		if (individualContactRef.getObject() != null)
		{
			StaffRole role = individualContactRef.getObject().getStaffRole();
			// Only active staff who are not owners, and who have additional service locations, see
			// the channels limited to those locations; every other user gets all channels.
			if ( role != null && Boolean.TRUE.equals(role.getIsActiveStaff())
					&& !Boolean.TRUE.equals(individualContactRef.getObject().getOwnerRole()) )
			{
				if(role.getAdditionalServiceLocations().size() != 0) {
					scope.conditionsLocations = role.getAdditionalServiceLocations().stream().collect(Collectors.toList());
				}
			}
		}

		DataSource dataSource = scope.createDataSource();
		// The data source is used to count channels and to look for an external channel.
		dataSource.setBlockSize(1);
		
		// The second argument to fetchRange: 0 when a channel was stored, 3 when none was stored
		// and pickup/delivery is on, otherwise 0.
		int range = 0;

		final String salesChannelRefValue = factory.getLocalStorageAccess().getStringItem(
				SETTINGS_KEY, null);

		Promise salesChannelPromise;

		if (!StringHelper.isEmpty(salesChannelRefValue))
		{
			// A stored reference is checked against the current staff member's allowed channels;
			// the check's result is the third entry of the combined promise.
			PDORef<SalesChannel> salesChannelRef = (PDORef<SalesChannel>) PDORef.fromURI(salesChannelRefValue);
			salesChannelPromise = N4SalesChannelHelper
					.checkAllowedSalesChannelOfCurrentStaff(salesChannelRef);

			range=0;

		}
		else
		{
			salesChannelPromise = Promise.success(null);
			
			if((N4Config.FEATURE_PICKUP_DELIVERY_N4POS))
			{
				range=3;
			}

		}


		final N4ApplicationData applicationData = N4ApplicationData.getInstance();
		// Waits for application data, the channel fetch and the stored channel check together; the
		// result list follows this order, so index 2 is the checked stored channel.
		return Promise
				.all(Arrays.asList(applicationData.setup(), dataSource.fetchRange(0l, range),
						salesChannelPromise))
				.then(res -> {

					// Default is the application's channel, which is kept whenever one channel or
					// none is available.
					SalesChannel salesChannel = applicationData.getSalesChannel();
					if(1L < dataSource.getNumberOfItems() ) 
					{
						// A stored channel that passed the check wins over the external channel
						// search.
						if (res.get(2) != null)
						{
							salesChannel = (SalesChannel) res.get(2);
						}
						else if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
						{
							// With no stored channel, the first ExternalSalesChannel in the data
							// source is used; when there is none, the application's channel stays.
							for (long i = 0; i < dataSource.getNumberOfItems(); i++)
							{
								SalesChannel loopSalesChannel = (SalesChannel) dataSource.get(i);
								if ((loopSalesChannel != null)
										&& (loopSalesChannel instanceof ExternalSalesChannel))
								{
									salesChannel = loopSalesChannel;
									break;
								}
							}
						}

						N4SalesChannelInputField salesChannelInputField = new N4SalesChannelInputField();
						salesChannelInputField.labelIcon = "saleschannels"; //$NON-NLS-1$
						salesChannelInputField.callToAction = I18N.translate(
								"n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.salesChannel.callToAction"); //$NON-NLS-1$
						salesChannelInputField.options = scope;
						// Deselection is off, and the setter below also rejects null, so a channel
						// stays selected.
						salesChannelInputField.deselectionEnabled = false;

						// The getter reads the controller's salesChannelRef property; the setter
						// writes it and reloads the list only when the set reports a change,
						// returning false when nothing changed.
						salesChannelInputField.binding = Bindings.bidiBindComputed(this,
								context -> (PDORef<SalesChannel>) context.get("salesChannelRef"), //$NON-NLS-1$
								(context, newValue) -> {
									if (newValue == null)
									{
										return false;
									}
									if (context.set("salesChannelRef", newValue)) //$NON-NLS-1$
									{
										this.m_salesChannelSwitcher.accept(newValue);
										return true;
									}
									return false;
								});

						this.m_salesChannelComponent = new N4InputFieldComponent();
						m_salesChannelComponent.inputField = salesChannelInputField;
						// Large field on desktop, medium in mobile mode.
						m_salesChannelComponent.inputSize = !N4GlobalConfig.USE_MOBILE_MODE
								? ItemSize5.L : ItemSize5.M;
					}
					// Runs whether or not the picker was built, so getContent always receives a
					// channel reference from here.
					this.m_salesChannelRef = (PDORef<SalesChannel>) salesChannel
							.getDOReference(false);
					return null;
				}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		final N4DefaultLocalStorageAccess localStorage = N4Factory.getInstance()
				.getLocalStorageAccess();
		// Stores the reference string, or null when no channel was chosen, before the superclass
		// tears down the controller.
		localStorage.setStringItem(SETTINGS_KEY,
				this.m_salesChannelRef != null ? this.m_salesChannelRef.getRef() : null);

		return super.dispose();
	}

	@Override
	public void handleItemActivation(CollectionContent<Order> content, Order item)
	{
		// Activating a row opens the order's assembly view as an extra-large popup.
		new N4OrderAssemblyViewAction(item, null, null, this.getAction())
				.invokeAsPopup(LayerSize.XL, false);
	}

	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> content,
			Order item, CollectionTemplateUseCase usecase)
	{
		return m_templateConfig;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<Order> content, Order item)
	{
		// Menu actions come from the shared order helper, with this controller's action and the
		// register data.
		return N4OrderUIHelper.createActionsForOrder(item, this.getAction(), m_registerData);
	}

	@Override
	public boolean canActivateItem(CollectionContent<Order> content, Order item)
	{
		// Every row can be activated, so handleItemActivation runs for any order.
		return true;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> content, Order additionalContext)
	{
		return null;
	}

}
