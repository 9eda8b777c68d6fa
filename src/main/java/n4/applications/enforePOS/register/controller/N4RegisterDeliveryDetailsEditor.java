/*
 * A popup edit action for a single line item where the user chooses a customer, a delivery address
 * and an optional time span. Completing it writes a new GoodsDelivery onto the item's PDO and
 * resolves the action with SalesType.DELIVERY. setup pushes an inner view controller onto the top
 * navigation layer. That controller owns a private CDO seeded from the item's current delivery, or
 * from a supplied default when the item has none. It also listens to the CDO, so picking a contact
 * reloads the customer, swaps in their default shipping address and unlocks the address field.
 * Completing validates two constraints, persists and then resolves.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui.businesscomponents.fields.N4ContactRefInputField;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.editor.N4DeliveryAddressAnchorField;
import n4.applications.enforePOS.register.editor.N4TimeSpanAnchorField;

/**
 * Defines a guided flow entry to capture sales type specific information for the delivery use case. It displays customer, delivery address and an optional time range within the order item details.
 */
public class N4RegisterDeliveryDetailsEditor extends EditAction<LineItemCDO, SalesType>
{
	/**
	 * Line item the controller edits and persists into; setValue can replace it, but setup hands
	 * the controller whichever item is current at that moment.
	 */
	private LineItemCDO			m_lineItem;
	/**
	 * Fallback delivery whose contact, address and time range seed the CDO only when the item has
	 * no delivery of its own.
	 */
	private GoodsDelivery		m_defaultDelivery;

	public N4RegisterDeliveryDetailsEditor(LineItemCDO item, GoodsDelivery defaultDelivery)
	{
		super();
		m_lineItem = item;
		m_defaultDelivery = defaultDelivery;

		// Extra-small popup whose height follows its content.
		this.preferredLayerSize = LayerSize.XS;
		this.preferredLayerType = LayerType.POPUP;
		this.preferredLayerWithDynamicHeight = true;

	}

	@Override
	public void setValue(LineItemCDO value)
	{
		m_lineItem = value;
	}

	@Override
	public LineItemCDO getValue()
	{
		return m_lineItem;
	}

	@Override
	public Promise<ActionBase, ?> setup()
	{
		// A fresh controller and CDO are built on every call, so each setup starts again from the
		// item's stored delivery rather than from earlier unsaved edits.
		N4RegisterDeliveryDetailsEditorViewController controller = new N4RegisterDeliveryDetailsEditorViewController(m_lineItem, m_defaultDelivery);
		getNavigation().getTopLayer().push(controller);

		// The promise completes with the action itself right away; the edit result arrives later
		// through resolve, once commit succeeds.
		return Promise.when(this);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult result)
	{
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist()
	{
		// No state is serialized, so restore has nothing to read back.
		return Promise.when(new SerializedActionState());
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state)
	{
		// Restoring simply rebuilds the popup from the line item, which is possible because
		// persist keeps no state.
		return setup();
	}

	/**
	 * The item argument is not used; the action always resolves with DELIVERY and is only reached
	 * from commit after persisting succeeded.
	 */
	private void resolve(LineItemCDO item)
	{
		resolveOk(SalesType.DELIVERY);
	}

	private class N4RegisterDeliveryDetailsEditorViewController extends ContentViewController
	{
		private static final long						serialVersionUID		= -7030982578051478613L;

		/**
		 * Created in getContent and later updated by updateCustomer when the chosen contact
		 * changes its customer.
		 */
		private N4DeliveryAddressAnchorField			m_addressField;	

		/**
		 * Same item the outer action was set up with; commit persists the delivery into it.
		 */
		private LineItemCDO								m_lineItem;
		private N4RegisterDeliveryDetailsEditorCDO		m_cdo;

		public N4RegisterDeliveryDetailsEditorViewController(LineItemCDO item, GoodsDelivery defaultDelivery)
		{
			super();
			m_lineItem = item;
			// The CDO picks its initial values from the item's delivery or from defaultDelivery;
			// all field bindings below point at it.
			m_cdo = new N4RegisterDeliveryDetailsEditorCDO(m_lineItem, defaultDelivery);

			this.title = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.title");

			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = new PlainPrimaryAction();
			actionMenu.primaryAction.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");
			actionMenu.primaryAction.icon = "checkmark2";
			((PlainPrimaryAction) actionMenu.primaryAction).onTriggered.add((action) ->
			{
				commit();
			});
			this.actionMenu = actionMenu;

			// Registering the controller makes the CDO's change events arrive in onChanged, which
			// is how a newly picked contact reaches updateCustomer.
			this.m_cdo.addChangeListener(this);
		}

		@Override
		public void onChanged(Event event)
		{
			super.onChanged(event);
			if (event instanceof ChangeEvent)
			{
				ChangeEvent change = (ChangeEvent) event;
				// Only selectors starting with "contact" reload the customer. The "customer" and
				// "address" changes that updateCustomer itself raises do not match, so they cannot
				// trigger another reload.
				if (change.selector != null && change.selector.startsWith("contact"))
				{
					updateCustomer();
				}
			}
		}

		private Promise<IndividualContact, ?> fetchCustomer()
		{
			// Resolves to the contact object behind the selected ContactRef when it is an
			// IndividualContact. It resolves to null when no contact or reference is set, or when
			// the object is of another type.
			return m_cdo.getContact() != null && m_cdo.getContact().getContactObjRef() != null ? m_cdo.getContact().getContactObjRef().getOrFetchObject().then((object) ->
			{
				if (object instanceof IndividualContact)
					return (IndividualContact) object;
				return null;
			}, Promise.emptyFailureHandler()) : Promise.when(null);
		}

		@Override
		public Promise<Void, ?> setup()
		{
			// Loads the customer for the seeded contact. The field is assigned directly, so no
			// change event fires. A default shipping address is filled in only when the CDO has no
			// address yet, so an existing delivery address is kept.
			return fetchCustomer().then((o) ->
			{
				if (o != null)
				{
					m_cdo.m_customer = o;
					if (m_cdo.m_address == null)
					{
						m_cdo.setAddress(ContactsHelper.createOrderAddress(ContactDetail.getDefaultAddress(o, AddressUseFor.SHIPPING)));
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tabRef)
		{
			DetailContent c = new DetailContent();

			N4ContactRefInputField nameField = new N4ContactRefInputField();
			nameField.setOnlyPrivateIdentity(true);
			nameField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			nameField.label = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.customerField.label");
			nameField.callToAction = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.customerField.callToAction");
			nameField.prompt = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.customerField.prompt");
			// Two-way binding to the CDO's "contact" property. User edits go through setContact
			// and raise the change that onChanged turns into updateCustomer.
			nameField.binding = Bindings.bidiBind(m_cdo, "contact");

			SimpleIdentitySection headerSection = new SimpleIdentitySection();
			headerSection.field = nameField;
			c.identitySection = headerSection;

			AnchorFieldSet anchorFieldSet = new AnchorFieldSet();

			// The address field is built with the customer known at this moment and stays locked
			// until a customer exists; updateCustomer keeps both in step afterwards.
			m_addressField = new N4DeliveryAddressAnchorField("address", m_cdo, m_cdo.getCustomer(), this.getAction());
			m_addressField.setAccessLimitation(m_cdo.getCustomer() != null ? AccessLimitation.NO : AccessLimitation.LOCKED);
			anchorFieldSet.addField(m_addressField);

			// Add time range field
			N4TimeSpanAnchorField<N4RegisterDeliveryDetailsEditorCDO> timeField = new N4TimeSpanAnchorField<N4RegisterDeliveryDetailsEditorCDO>("timeRange", m_cdo, this.getAction());
			// Bound to the CDO's "timeRange" property. No constraint checks it, so the delivery
			// can be completed without a time span.
			timeField.label = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.label");
			timeField.callToAction = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.callToAction");
			timeField.editorTitle = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.editor.title");
			timeField.editorDateLabel = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.editor.date.label");
			timeField.editorDateCallToAction = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.editor.date.callToAction");
			timeField.editorDatePrompt = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.editor.date.prompt");
			timeField.editorPeriodLabel = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.editor.period.label");
			timeField.editorPeriodCallToAction = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.editor.period.callToAction");
			timeField.editorPeriodPrompt = I18N.translate("n4.applications.enforePOS.register.deliveryEditor.timeField.editor.period.prompt");

			anchorFieldSet.addField(timeField);

			InputSection inputSection = new InputSection();
			inputSection.addFieldSet(anchorFieldSet);
			c.addSection(inputSection);

			return c;
		}

		void updateCustomer()
		{
			// Runs the fetch through asyncUI with no busy message.
			this.asyncUI.execute(() ->
			{
				return fetchCustomer().then((customer) ->
				{
					// Customers are compared by reference. Only a different object updates the
					// field's customer and lock state and overwrites the address with that
					// customer's default shipping address. For example, switching from customer A
					// to B replaces any address chosen for A with B's, while a result identical to
					// the current customer leaves the address as it is.
					if (m_cdo.getCustomer() != customer)
					{
						m_cdo.setCustomer(customer);
						m_addressField.customer = customer;
						m_addressField.setAccessLimitation(customer != null ? AccessLimitation.NO : AccessLimitation.LOCKED);
						m_cdo.setAddress(ContactsHelper.createOrderAddress(ContactDetail.getDefaultAddress(customer, AddressUseFor.SHIPPING)));
					}
					return null;
				}, Promise.emptyFailureHandler());

			}, null);
		}

		void commit()
		{
			// Validation runs first and persist only in its success branch. Resolving the outer
			// action is chained after both, so the action is resolved only once the delivery has
			// been written.
			this.asyncUI
					.execute(() ->
					{
						return m_cdo.validateConstraints().then((v) ->
						{
							return m_cdo.persist(m_lineItem);
						}, Promise.emptyFailureHandler());

					}, I18N.translate("n4.ui.generic.asyncui.default.message.validating")).then((i) ->
					{
						N4RegisterDeliveryDetailsEditor.this.resolve(m_lineItem);
						return null;
					}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Simple CDO holding the customer, the delivery address and the time range of the delivery.
	 */
	private class N4RegisterDeliveryDetailsEditorCDO extends N4Object
	{

		private static final long	serialVersionUID	= 6717825221996330510L;
		/**
		 * Loaded contact object; persist builds the delivery contact reference from this field,
		 * not from m_contact.
		 */
		private IndividualContact	m_customer;
		/**
		 * Selected contact reference, bound to the customer field; the customer constraint reads
		 * its name.
		 */
		private ContactRef			m_contact;
		private OrderAddress		m_address;
		/**
		 * Optional; persist writes it to the new delivery only when set.
		 */
		private TimeSpan			m_timeRange;

		public N4RegisterDeliveryDetailsEditorCDO(LineItemCDO lineItem, GoodsDelivery defaultDelivery)
		{
			// Fields are assigned directly rather than through the setters, so no change events
			// are raised for the initial values.
			GoodsDelivery defaultDeliveryItems = lineItem.getPdo().getDelivery();
			if (defaultDeliveryItems != null)
			{
				m_contact = defaultDeliveryItems.getDeliveryContact();
				m_address = defaultDeliveryItems.getDeliveryAddress();
				m_timeRange = defaultDeliveryItems.getDeliveryTimeRange();
			}
			observe(true);

			// The default is used only when the item carries no delivery. An existing delivery
			// always wins, even if some of its values are null.
			if (defaultDeliveryItems == null && defaultDelivery != null)
			{
				// If the item has no delivery yet, the given default delivery is taken
				m_contact = defaultDelivery.getDeliveryContact();
				m_address = defaultDelivery.getDeliveryAddress();
				m_timeRange = defaultDelivery.getDeliveryTimeRange();
			}

			//Add constraints
			this.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.register.deliveryEditor.constraints.requiresCustomer", "contact.name.fullName", CustomConstraint::stringRequired));
			// Each constraint pairs a translation key with a property path checked by
			// stringRequired: the contact's full name and the address snapshot's full address.
			// Completion needs both a customer and an address.
			this.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.register.deliveryEditor.constraints.requiresAddress", "address.snapshot.fullAddress", CustomConstraint::stringRequired));

		}

		public Promise<Void, ?> persist(LineItemCDO lineItem)
		{
			// Only the service location is carried over from the item's existing delivery;
			// contact, address and time range come from the CDO.
			GoodsDelivery pickup = lineItem.getPdo().getDelivery();

			// A new GoodsDelivery replaces the item's delivery instead of modifying the old one in
			// place.
			GoodsDelivery newDelivery = new GoodsDelivery();
			if (pickup != null)
				newDelivery.setServiceLocation(pickup.getServiceLocation());

			newDelivery.setDeliveryContact(ContactsHelper.getContactRef(this.m_customer, null));
			// Stores the result of cloneObject on the address rather than the CDO's own instance.
			newDelivery.setDeliveryAddress((OrderAddress) m_address.cloneObject());
			if (this.m_timeRange != null)
				newDelivery.setDeliveryTimeRange(this.m_timeRange);

			// Update the delivery on the item
			lineItem.getPdo().setDelivery(newDelivery);
			
			// Nothing to return, the item has been updated
			return Promise.when(null);
		}

		public void setCustomer(IndividualContact value)
		{
			// Fires a change with selector "customer", which onChanged ignores, so updateCustomer
			// calling this does not loop.
			checkAndSetChangedValue("customer", this.m_customer, value, (v) -> m_customer = v);
		}

		public IndividualContact getCustomer()
		{
			return m_customer;
		}

		public void setContact(ContactRef value)
		{
			// Fires a change with selector "contact", which onChanged answers by reloading the
			// customer.
			checkAndSetChangedValue("contact", this.m_contact, value, (v) -> m_contact = v);
		}

		public ContactRef getContact()
		{
			return this.m_contact;
		}

		public void setAddress(OrderAddress value)
		{
			checkAndSetChangedValue("address", this.m_address, value, (v) -> m_address = v);
		}

		public OrderAddress getAddress()
		{
			return this.m_address;
		}

		public void setTimeRange(TimeSpan value)
		{
			checkAndSetChangedValue("timeRange", this.m_timeRange, value, (v) -> m_timeRange = v);
		}

		public TimeSpan getTimeRange()
		{
			return this.m_timeRange;
		}

		@Override
		protected N4Object _createClone(int cloningMode)
		{
			// This CDO refuses every cloning mode.
			throw new IllegalCloneCopyCallException(getClass(), cloningMode);
		}

	}

	@Override
	public String getIdentifier()
	{
		return "n4.applications.enforePOS.register.deliveryEditor";
	}

	@Override
	public String getOperationDescription()
	{
		// No operation description is provided for this action.
		return null;
	}
}
