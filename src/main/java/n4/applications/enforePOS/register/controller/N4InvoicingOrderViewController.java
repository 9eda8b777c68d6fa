/*
 * Drives the editing screen for sales orders, sales estimates and sales credit memos, on top of
 * the order management order view. The constructor fills defaults for new orders. setup() then
 * loads the order, its contacts, the order singleton and the sales channel side by side, and
 * afterwards derives the customer and default invoice and delivery addresses. createToolbar()
 * binds those addresses, the payment options and, for estimates, the due date to the order. The
 * footer's primary action is enabled by updatePrimaryActionState(); when triggered it persists the
 * order and then either opens a refund payment flow on the parent action or checks document
 * printing, finally popping this controller.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.ui.controller.DocumentDistributionHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.address.N4AddressSelectionEditor;
import com.n4.framework.ui.customerprofile.address.N4AddressSelectionInputField;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermanagement.controller.N4OrderManagmentOrderViewController;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.editor.N4RegisterPaymentTermsInputComponent;

public class N4InvoicingOrderViewController extends N4OrderManagmentOrderViewController
{
	private static final long serialVersionUID = 4677349250196381442L;

	/**
	 * Filled by setup(), either from an individual entity or from the first representative of an
	 * organization entity; stays null when there is no such entity or the fetch fails, since the
	 * assignment sits only in the success callback.
	 */
	private IndividualContact m_individualContact;
	/**
	 * Filled by setup() only for organization entities; when set it takes precedence as
	 * m_customer.
	 */
	private OrganizationContact m_organizationContact;
	/**
	 * Organization contact if one was loaded, otherwise the individual contact, which may be null;
	 * used as the customer for invoice address defaults and the bill-to picker.
	 */
	private ContactBase m_customer;
	/**
	 * Created only by createFooterToolbar() for new or planned orders; while null,
	 * updatePrimaryActionState() does nothing.
	 */
	private TextButtonAction m_primaryAction;
	/**
	 * Copied from m_data after the base sales channel setup; the record action casts it to
	 * InternalSalesChannel to take the location for a newly created delivery.
	 */
	private SalesChannel m_salesChannel;
	/**
	 * Set in setup() once fetched; used to adjust default payment options and handed to the
	 * payment terms toolbar component.
	 */
	private OrderSingleton m_orderSingleton;
	/**
	 * Action of the caller; the credit memo refund payment flow is presented through it because
	 * this controller is popped right after persisting.
	 */
	private ActionBase m_parentAction;
	
	/**
	 * Fixes the sales type to DELIVERY and, only for a transient order, applies per-type defaults;
	 * types other than sales order and estimate get none.
	 */
	public N4InvoicingOrderViewController(OrderCDO cdo, UIController parent, N4ApplicationData d,
			N4RegisterData data, ActionBase action)
	{
		super(cdo, parent, d, data, false);
		
		m_parentAction = action;

		setSalesType(SalesType.DELIVERY);
		
		// Enforce some more viable defaults if creating a new order.
		if (cdo.getPdo().getObjectState() == ObjectState.TRANSIENT)
		{
			// setting some defaults depending on the order type.
			OrderType type = cdo.getPdo().getType();

			switch (type)
			{
			case SALES_ORDER:
				// New sales orders allow partial delivery by default; existing orders keep
				// whatever setting they were loaded with.
				cdo.getSalesOrderSettings().setAllowPartialDelivery(true);
				break;
			case SALES_ESTIMATE:
				// 30 days offer validity
				cdo.getPdo().setDueDate(new DateTime(30));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public Promise<Void,?> setup()
	{
		// Runs after the base setup succeeds and collects every asynchronous load into one list so
		// the final step waits for all of them together.
		return super.setup().then(v ->
		{
			final List<Promise<?, ?>> promises = new ArrayList<>();

			final OrderCDO cdo = getOrder();
			final Order pdo = cdo.getPdo();

			if (pdo.getObjectState() != ObjectState.TRANSIENT)
			{
				// Persisted orders are reloaded; a new order has nothing stored to load yet.
				promises.add(cdo.cmdLoadOrder());
			}

			EntityRef entity = pdo.getEntity();

			if (entity instanceof IndividualEntityRef)
			{
				promises.add(((IndividualEntityRef) entity).getIndividualContact().getOrFetchObject()
						.then(c -> m_individualContact = c, Promise.emptyFailureHandler()));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				final OrganizationalEntityRef orgEntity = (OrganizationalEntityRef) entity;

				promises.add(orgEntity.getOrganizationContact().getOrFetchObject()
						.then(c -> m_organizationContact = c, Promise.emptyFailureHandler()));

				// Only the first representative is used as the individual contact; further
				// representatives are ignored.
				if (orgEntity.getOrganizationRepresentatives().size() > 0)
				{
					final PDORef<IndividualContact> representative = orgEntity.getOrganizationRepresentatives().get(0)
							.getRepresentative().getBaseReference();

					// A representative entry without a base reference is skipped, leaving the
					// individual contact null.
					if (representative != null)
					{
						promises.add(representative.getOrFetchObject()
								.then(o -> m_individualContact = o, Promise.emptyFailureHandler()));
					}
				}
			}

			// Fetch the order singleton and, if the order has no payment options yet,
			// apply the defaults from the MOTO sales order subtype settings.
			promises.add(JobsHelper.getOrFetchOrderSingleton(10).then(singleton -> {
				m_orderSingleton = singleton;
				
				DataMap<String, String> context = new DataMap<>();
				// The context is built before checking whether defaults are needed, so it is
				// unused when the order already has payment options.
				context.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_MOTO.toString());

				if (pdo.getPaymentOptions() == null || pdo.getPaymentOptions().size() == 0)
				{
					return JobsHelper.getOrFetchOrderSingletonSettings(10, context)
						.then(ss -> {
						
							pdo.getPaymentOptions().pushAll(
								N4RegisterHelper.adjustPaymentOptions(m_orderSingleton, ss)
							);	
							return null;
							
						}, Promise.emptyFailureHandler());
				}
				
				return null;
			}, Promise.emptyFailureHandler()));
			
			// The sales channel setup runs alongside the other loads instead of after them.
			promises.add(setupFromSalesChannel(pdo.getSalesChannel()));
			
			return Promise.all(promises)
					.then(all -> {
						// Runs after all collected loads; an organization contact wins over the
						// individual, so an organization with a representative is still invoiced
						// as the organization.
						if (m_organizationContact != null)
						{
							m_customer = m_organizationContact;
						}
						else
						{
							m_customer = m_individualContact;
						}
						
						// Only an empty invoice address is filled in; an address already on the
						// order is kept, and if no default exists it stays null, which keeps the
						// primary action disabled.
						if (pdo.getInvoiceAddress() == null)
						{
							final OrderAddress orderAddress = N4AddressSelectionEditor.getDefaultAddress(m_individualContact, null,
									m_organizationContact, AddressUseFor.INVOICES, m_customer, false);

							if (orderAddress != null)
							{
								pdo.setInvoiceAddress(orderAddress);
							}
						}
						
						// Called here because the default delivery address needs the contacts
						// fetched above; setOrderCDO follows once both address defaults are
						// written to the order.
						updateDeliveryDefault();
						setOrderCDO(cdo);
						
						return null;
						
					}, Promise.emptyAllAnyFailureHandler());
			
			}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Offers sales items and services but not raw materials; the can-be-ordered filter is set only
	 * for sales orders and estimates, so credit memos leave it unset.
	 */
	@Override
	protected ObjectInputField<Resource> createResourcePicker()
	{
		final N4RegisterSalesItemPickerInputField picker = new N4RegisterSalesItemPickerInputField();
		
		picker.setAllowSalesItems(true);
		picker.setAllowRawMaterials(false);
		picker.setAllowServices(true);
		
		final OrderCDO order = getOrder();
		if(order.getPdo().getType() == OrderType.SALES_ORDER || order.getPdo().getType() == OrderType.SALES_ESTIMATE) {
			picker.setCanBeOrdered(Boolean.TRUE);
		}
		

		return picker;
	}
	
	/**
	 * Fills an empty delivery address from the contacts' shipping default, passing no customer,
	 * unlike the invoice default in setup(); an existing address is never replaced.
	 */
	private void updateDeliveryDefault()
	{
		final Order pdo = getOrder().getPdo();

		// No delivery address for Credit Memo
		if (pdo.getType() == OrderType.SALES_CREDIT_MEMO)
		{
			// Credit memos keep no default delivery address; updatePrimaryActionState() asks for
			// one there only when a line is a repair or replacement.
			return;
		}

		// Properly update the order's delivery address if this hasn't happened just yet.
		if (pdo.getDeliveryAddress() == null)
		{
			final OrderAddress orderAddress = N4AddressSelectionEditor.getDefaultAddress(m_individualContact, null,
					m_organizationContact, AddressUseFor.SHIPPING, null, false);

			if (orderAddress != null)
			{
				pdo.setDeliveryAddress(orderAddress);
			}
		}
	}

	/**
	 * Extends the base sales channel setup by caching the channel from m_data and, when a service
	 * location is present, taking its assembly locations as assembly areas.
	 */
	@Override
	protected Promise<Void,?> setupFromSalesChannel(PDORef<SalesChannel> ref)
	{
		return super.setupFromSalesChannel(ref)
			.then(v -> {
				m_salesChannel = m_data.salesChannel;		
				
				if (m_data.serviceLocation != null) {
					setAssemblyAreas(m_data.serviceLocation.getAssemblyLocations());
				}
				
				return null;
				
			}, Promise.emptyFailureHandler());
	}

	/**
	 * After the base initialization, a credit memo turns the new line item and each of its options
	 * into REFUND lines; other order types keep the type set by the base method.
	 */
	@Override
	protected void initNewLineItemCDO(LineItemCDO cdo)
	{
		super.initNewLineItemCDO(cdo);
		
		OrderCDO orderCDO = getOrder();
		OrderType orderType = orderCDO.getPdo().getType(); 
		
		// LineItemType based on OrderType
		if (orderType == OrderType.SALES_CREDIT_MEMO)
		{
			cdo.getPdo().setType(LineItemType.REFUND);
			
			for (LineItemCDO option : cdo.getOptions())
			{
				option.getPdo().setType(LineItemType.REFUND);
			}
		}
	}
	
	/**
	 * Replaces the header with one bound to the order in m_data under "order.pdo"; its template
	 * follows the order's type and status.
	 */
	@Override
	protected void updateHeader()
	{
		HeaderArea area = getHeaderArea();
		area.setStyle(HeaderStyle.ACTIVE);

		Header<Order> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		header.value = Bindings.bind(m_data.data, "order.pdo");
		
		if (getOrder().getPdo().getType() != OrderType.SALES_CREDIT_MEMO)
		{
			// Credit memos get no activation delegate, so their header cannot be tapped; for other
			// types tapping only works once the order has line items.
			header.actionDelegate = new HeaderActionDelegate<Header<Order>, Order>()
			{
				@Override
				public boolean canActivateHeaderValue(Header<Order> header, Order value)
				{
					return N4InvoicingOrderViewController.this.hasLineItems();
				}
	
				@Override
				public void handleHeaderValueActivation(Header<Order> header, Order value)
				{
					onTapHeader();
				}
			};
		}
		
		// The header template depends on the order type and whether the order is still a draft.
		header.delegate = new HeaderDelegate<Header<Order>, Order>() {
			@Override
			public TemplateConfig<Order> getTemplateConfigForValue(Header<Order> header, Order value) {
				
				// Example: a SALES_ESTIMATE whose status maps to PLANNED gets
				// "SalesOfferHeader_Draft", any other status gets "SalesOfferHeader_Active"; types
				// other than the three listed fall back to "SalesOrderHeader".
				if (value.getType() == OrderType.SALES_ORDER) {
					
					if (StatusHelper.toStatusType(value.getStatus()) == JobStatusType.PLANNED) {
						return new TemplateConfig<Order>("SalesOrderHeader_Draft");
					} else {
						return new TemplateConfig<Order>("SalesOrderHeader_Active");
					}
					
				} else
					
				if (value.getType() == OrderType.SALES_ESTIMATE) {
					
					if (StatusHelper.toStatusType(value.getStatus()) == JobStatusType.PLANNED) {
						return new TemplateConfig<Order>("SalesOfferHeader_Draft");
					} else {
						return new TemplateConfig<Order>("SalesOfferHeader_Active");
					}
					
				} else
					
				if (value.getType() == OrderType.SALES_CREDIT_MEMO) {
					
					if (StatusHelper.toStatusType(value.getStatus()) == JobStatusType.PLANNED) {
						return new TemplateConfig<Order>("SalesReturnHeader_Draft");
					} else {
						return new TemplateConfig<Order>("SalesReturnHeader_Active");
					}
					
				} else {
					
					return new TemplateConfig<Order>("SalesOrderHeader");
				}
			}
		};
		
		area.setHeader(header);
	
	}
	
	/**
	 * Enables the primary action only when every check passes in turn: root line items exist, an
	 * invoice address is set, a delivery address is set where required, payment options are
	 * present, and an estimate has a due date. Example: a credit memo with one REPAIR root line
	 * and no delivery address stays disabled; an estimate meeting all other checks but with a null
	 * due date also stays disabled.
	 */
	@Override
	protected void updatePrimaryActionState()
	{
		final Order pdo = getOrder().getPdo();

		if (pdo != null && m_primaryAction != null)
		{
			OrderType type = pdo.getType();
			boolean enabled = true;

			// 1st -> we must have line items and
			// 2nd -> an invoice address
			if (getOrder().getRootLineItems().size() > 0 && pdo.getInvoiceAddress() != null)
			{
				// a delivery address is required unless this is a credit memo without repairs or replacements
				boolean isDeliveryRequired = type != OrderType.SALES_CREDIT_MEMO;
				
				if (isDeliveryRequired == false)
				{
					// Scans root lines only; the first REPAIR or REPLACEMENT line makes a delivery
					// address required and ends the scan.
					for (LineItemCDO line : getOrder().getRootLineItems())
					{
						switch (line.getPdo().getType())
						{
						case REPAIR:
						case REPLACEMENT:
							isDeliveryRequired = true;
							break;
						default:
							break; // do nothing here
						}
						
						if (isDeliveryRequired)
						{
							break;
						}
					}
				}
					
				if (isDeliveryRequired)
				{
					if (pdo.getDeliveryAddress() == null)
					{
						enabled = false;
					}
				}
			}
			else
			{
				enabled = false;
			}

			// 3rd -> Payment Terms must not be empty
			if (enabled)
			{
					if (pdo.getPaymentOptions().size() == 0)
					{
						enabled = false;
					}
			}

			// 4th -> estimate must have date of validity
			if (enabled)
			{
				if (type == OrderType.SALES_ESTIMATE)
				{
					if (pdo.getDueDate() == null)
					{
						enabled = false;
					}
				}
			}

			// update state if necessary
			if (enabled != m_primaryAction.isEnabled())
			{
				// setEnabled is called only when the state actually changes.
				m_primaryAction.setEnabled(enabled);
			}
		}
	}
	
	/**
	 * Builds the toolbar from the contacts and order singleton cached by setup(), so they are the
	 * values at the time the toolbar is created. Both address pickers and the payment terms
	 * component write straight back into the order through their bindings.
	 */
	@Override
	public Toolbar createToolbar()
	{
		final Order pdo = getOrder().getPdo();
		List<AbstractToolbarComponent> components = new ArrayList<>();
		
		// Bill To Address
		N4AddressSelectionInputField inputField = new N4AddressSelectionInputField(getAction(), m_individualContact, null,
				m_organizationContact, AddressUseFor.INVOICES, m_customer);
		inputField.binding = Bindings.bidiBind(pdo, "invoiceAddress");
		N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
		inputFieldComponent.inputField = inputField;
		inputFieldComponent.label = inputField.label;
		inputFieldComponent.icon = inputField.labelIcon;
		inputFieldComponent.inputSize = ItemSize5.M;
		components.add(inputFieldComponent);

		// Deliver To Address
		inputField = new N4AddressSelectionInputField(getAction(), m_individualContact, null, m_organizationContact, AddressUseFor.SHIPPING, null);
		inputField.binding = Bindings.bidiBind(pdo, "deliveryAddress");
		inputFieldComponent = new N4InputFieldComponent();
		inputFieldComponent.inputField = inputField;
		inputFieldComponent.label = inputField.label;
		inputFieldComponent.icon = inputField.labelIcon;
		inputFieldComponent.inputSize = ItemSize5.M;
		components.add(inputFieldComponent);
		
		// Payment Options
		final N4RegisterPaymentTermsInputComponent paymentInputField = 
				new N4RegisterPaymentTermsInputComponent(m_orderSingleton, "paymentOptions", pdo, pdo.getType() == OrderType.SALES_ORDER);
		paymentInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.paymentTermsComponent.label");
		paymentInputField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.paymentTermsComponent.callToAction");
		paymentInputField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.paymentTermsComponent.prompt");
		paymentInputField.labelIcon = "paymentterms";
		
		N4InputFieldComponent inputComponent = new N4InputFieldComponent();
		inputComponent.inputField = paymentInputField;
		inputComponent.label = paymentInputField.label;
		inputComponent.icon = paymentInputField.labelIcon;
		inputComponent.inputSize = ItemSize5.M;
		components.add(inputComponent);
		
		// Due Date (Estimate Only)
		if (pdo.getType() == OrderType.SALES_ESTIMATE)
		{
			// Only estimates get the validity field; it edits the order's dueDate through a
			// date-time to date binding, and an empty value keeps the primary action disabled.
			DateInputField dateInputField = new DateInputField();
			dateInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.validityField.label");
			dateInputField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.validityField.callToAction");
			dateInputField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.validityField.prompt");
			dateInputField.labelIcon = "duedate";
			dateInputField.binding = BindingsHelper.dateTime2DateBinding(pdo, "dueDate");

			inputComponent = new N4InputFieldComponent();
			inputComponent.inputField = dateInputField;
			inputComponent.label = dateInputField.label;
			inputComponent.icon = dateInputField.labelIcon;
			inputComponent.inputSize = ItemSize5.M;
			components.add(inputComponent);
		}
		
		return new Toolbar(
				new ToolbarComponentGroup(components.toArray(new AbstractToolbarComponent[components.size()])));
	}

	/**
	 * Builds the primary button: estimates and credit memos get their own labels, every other
	 * non-null type the create label, and a null type the record label.
	 */
	private TextButtonAction createRecordAction(OrderType type)
	{
		TextButtonAction action = new TextButtonAction();
		
		String label = null;
		
		if (type != null)
		{
			switch(type)
			{
			case SALES_ESTIMATE:
				label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issueSalesOffer.label");
				break;
			case SALES_CREDIT_MEMO:
				label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issueCreditMemo.label");
				break;
			default:
				label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.create.label");
				break;
			}
		}
		
		if (label == null)
		{
			label = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.record.label");
		}
		action.label = label;
		action.type = ActionType.PRIMARY;
		// On trigger, the order is completed for storage, persisted, and then handled per type;
		// every step works on the current order of this controller.
		action.onTriggered.add(a -> {
			final Order pdo = getOrder().getPdo();
			
			// Without a delivery address the recipient address is left as it was.
			if (pdo.getDeliveryAddress() != null)
			{
				// The recipient address is a copy of the delivery address.
				pdo.setRecipientAddress((OrderAddress) pdo.getDeliveryAddress().copyObject());
			}
			 
			// Make sure a delivery exists.
			if (pdo.getDelivery() == null)
			{
				// The new delivery takes the order's delivery address as it is, which may be null
				// for a credit memo without repair or replacement lines.
				GoodsDelivery delivery = new GoodsDelivery();
				delivery.setDeliveryAddress(pdo.getDeliveryAddress());

				ServiceLocationAndArea location = new ServiceLocationAndArea();
				// The delivery's service location is taken from the sales channel.
				location.setLocation(((InternalSalesChannel) m_salesChannel).getLocation());

				delivery.setServiceLocation(location);

				pdo.setDelivery(delivery);
			}

			// Persisting runs through asyncUI; both branches below start only after it succeeds.
			asyncUI.execute(() -> persistOrderDirect(true), null)
				.then(v -> {

					// A credit memo is not printed; the refund payment flow is presented instead.
					if (pdo.getType() == OrderType.SALES_CREDIT_MEMO)
					{
						// The payment flow is presented on the parent action since this controller gets popped.
						ActionBase action2 = m_parentAction;
						
						// The payment flow is scheduled 500 ms later on the UI thread, while
						// popController() below runs at once, so the flow opens on the parent
						// action after this controller is gone.
						N4UISyncWithUIThread.syncDelayedWithUIThread(getAction(), 500L, () -> {
							
							final OrderCDO action2Cdo = new OrderCDO(pdo);
							
							action2.asyncUI.execute(() -> {
								PDORef<? extends PersistableDataObject> pdoIncome = null;
								
								// The first reference whose key is INCOME, INCOME_REFUND or
								// SURCHARGE_INCOME supplies the income transaction; later matches
								// are ignored.
								for (Reference ref : action2Cdo.getPdo().getReferences())
								{
									if (ref.getKey() == ReferenceKey.INCOME ||
											ref.getKey() == ReferenceKey.INCOME_REFUND ||
											ref.getKey() == ReferenceKey.SURCHARGE_INCOME)
									{
										pdoIncome = ref.getRef();
										break;
									}
								}
								
								// Resolves to the fetched IncomeTransaction, or to null when no
								// matching reference exists.
								return pdoIncome != null ? pdoIncome.getOrFetchObject()
										.then(pdoIncome2 -> (IncomeTransaction)pdoIncome2, Promise.emptyFailureHandler()) : Promise.success(null);
								
							}, null)
							.then(income -> {
								Navigation nav = action2.getNavigation();
								
								// Without an income the payment flow is based on the order itself.
								final N4RegisterOrderPaymentFlow flow = income != null ?
										new N4RegisterOrderPaymentFlow(m_data, 3, (IncomeTransaction) income) :
										new N4RegisterOrderPaymentFlow(m_data, 3, action2Cdo, null);
								
								nav.presentAsContextPopup(flow, nav.getTopLayer(), LayerSize.M, false);
								
								return null;
								
							}, Promise.emptyFailureHandler());
							
						});
						
						popController();
						
						return null;
					}
					else
					{
						// Prepare for later on when doing printing, distribution and display of the status.
						for (Reference ref : pdo.getReferences())
						{
							if (ref.getKey().equals(ReferenceKey.INCOME))
							{
								final Promise<IncomeTransaction,?> pIncomeTransaction = (Promise) ref.getRef().getOrFetchObject();
								
								pIncomeTransaction.then(income -> {
									
									PersistenceCoordinator.anticipate(income, true);
									
									return null;
									
								}, Promise.emptyFailureHandler());
							}
						}
						
						// Estimates only check the sales offer print; other types check the
						// delivery note, invoice and packing list in sequence, each starting only
						// after the previous step succeeds.
						return asyncUI.execute(() -> { 
									if (pdo.getType() == OrderType.SALES_ESTIMATE)
									{
										return DocumentDistributionHelper.checkPrintSalesOffer(pdo)
												.then(v1 -> {
												
													return null;
													
												}, Promise.emptyFailureHandler()
											);
									}else
								
								// Delivery note, invoice and packing list are printed one after the other.
								return DocumentDistributionHelper.checkPrintDeliveryNote(pdo)
										.then(
												v3 -> DocumentDistributionHelper.checkPrintInvoice(pdo)
														.then(v2 -> DocumentDistributionHelper.checkPrintPackingList(pdo)
																.then(v1 -> {
																	
																	return null;
																	
																}, Promise.emptyFailureHandler()),
																Promise.emptyFailureHandler()),
												Promise.emptyFailureHandler());
								
								}, null)
								
								// The controller is popped whether printing succeeded or not.
								.then(o -> {
										
									// Both the success and the failure handler pop the controller,
									// so a printing error does not leave the screen open.
									popController(); 
									return null; 
								
								}, o -> { 
									popController(); 
									return null; 
								});	
					}

				}, Promise.emptyFailureHandler());
		});
		
		return action;
	}

	/**
	 * Only new or planned orders get a footer; for any other status it returns null and
	 * m_primaryAction is not rebuilt. A new order is treated as PLANNED, since a transient order
	 * has no stored status to read.
	 */
	@Override
	protected Toolbar createFooterToolbar()
	{
		final boolean isNew = getOrder().getPdo().getObjectState() == ObjectState.TRANSIENT;
		final JobStatusType status = isNew ? JobStatusType.PLANNED : getOrder().getPdo().getStatus().getType();
		TextButtonActionComponent leftActionComponent = null;
		TextButtonActionComponent rightActionComponent = null;

		if (isNew || status == JobStatusType.PLANNED)
		{
			leftActionComponent = new TextButtonActionComponent();
			leftActionComponent.actionSize = ItemSize3.S;
			leftActionComponent.size = ComponentSize.CONTENT;

			rightActionComponent = new TextButtonActionComponent();
			rightActionComponent.actionSize = ItemSize3.S;
			rightActionComponent.size = ComponentSize.CONTENT;
			
			// Inside this block the condition always holds, so the order type is always passed and
			// the record label fallback is reached only for a null type.
			m_primaryAction = createRecordAction(isNew || status == JobStatusType.PLANNED ? getOrder().getPdo().getType() : null);
			
			// Make sure that action is not enabled when not all data entered
			updatePrimaryActionState();
			
			final TextButtonAction saveAction = createSaveAction(isNew);

			// New orders show save on the left and the primary action on the right; existing
			// planned orders show cancel on the left and save plus the primary action on the
			// right.
			if (isNew)
			{
				leftActionComponent.actions = new TextButtonAction[] { saveAction };
				rightActionComponent.actions = new TextButtonAction[] { m_primaryAction };
			}
			else
			{
				leftActionComponent.actions = new TextButtonAction[] { createCancelAction() };
				rightActionComponent.actions = new TextButtonAction[] { saveAction, m_primaryAction };
			}
		}

		return leftActionComponent == null ? null : new Toolbar(new ToolbarComponentGroup(leftActionComponent), new ToolbarSpacer(), new ToolbarComponentGroup(
				rightActionComponent));
	}

}
