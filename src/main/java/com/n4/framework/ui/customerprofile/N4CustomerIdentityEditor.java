/*
 * Builds an editor for a customer contact's identity data. The constructor copies the contact's
 * current values into a CDO and binds a set of input fields to it; which fields appear depends on
 * whether the contact is an individual, an active placeholder individual or an organization. setup
 * loads the debtor account number asynchronously into the CDO and into m_oldDebtorAccountID, which
 * persist later compares against. confirm validates the CDO's constraints and then calls
 * persistOrRetry, which rejects future dates. persistOrRetry then calls persist, which compares
 * the CDO with the contact and sends one command batch plus a separate debtor-account update,
 * mapping failures to a duplicate-ID message or a retry prompt.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.ledger.DebtorAccountMapping;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.Calendar;
import java.util.Collections;
import java.util.function.Function;

/**
 * The editor is its own delegate, set at the end of the constructor, so the framework calls
 * canConfirm, confirm and cancel on this same instance.
 */
public class N4CustomerIdentityEditor
    extends ComplexValueEditor< N4CustomerEditCustomerIdentityEditorCDO, N4CustomerEditCustomerIdentityEditorCDO >
    implements EditorDelegate< ComplexValueEditor< N4CustomerEditCustomerIdentityEditorCDO, N4CustomerEditCustomerIdentityEditorCDO >, N4CustomerEditCustomerIdentityEditorCDO >
{
  private static final long serialVersionUID = -6562159622998910412L;

  /**
   * Constraint-failure identifier that persistOrRetry looks for, so that a duplicate customer ID
   * is reported with the entered number instead of offering a retry.
   */
  private static final String DUPLICATE_CUSTOMERID_ERROR = "n4.metacompany.contacts.ContactBase.setCustomerID.Error.DuplicateCustomerID";

  /**
   * Debtor account number as loaded by setup, null if setup found none or was not run; persist
   * writes a new mapping only when the edited number differs from this.
   */
  private String m_oldDebtorAccountID;
  private ContactBase m_customer;
  private UIController m_controller;
  /**
   * When true, an organization's name is read from and written to the registered business name
   * instead of the common name, and the GLN field is left out.
   */
  private boolean m_isOrgFileOrgContact;
  /**
   * Non-null exactly when the customer is an IndividualContact; the constructor and persist use it
   * as the switch between the individual and organization paths.
   */
  private IndividualContact m_individualContact;
  /**
   * True only for individuals whose customer role has a placeholder customer and is flagged
   * active; such customers get a reduced form, and persist skips most fields for them.
   */
  private boolean m_isPlaceholderCustomer;

  public N4CustomerIdentityEditor(ContactBase customer, boolean isOrgFileOrgContact, UIController controller)
  {
    m_customer = customer;
    m_controller = controller;
    m_isOrgFileOrgContact = isOrgFileOrgContact;

    // Any customer that is not an IndividualContact is cast to OrganizationContact below, so
    // another ContactBase subtype would fail with a ClassCastException.
    if (customer instanceof IndividualContact)
      m_individualContact = (IndividualContact) customer;

    N4CustomerEditCustomerIdentityEditorCDO cdo = new N4CustomerEditCustomerIdentityEditorCDO();
    CustomerRole customerRole = customer.getCustomerRole();
    InputField[] fields;

    if (null != m_individualContact)
    {
      // A null role, a missing placeholder, or an active flag that is null or false each give a
      // normal individual form.
      m_isPlaceholderCustomer = customerRole!=null && customerRole.getPlaceholderCustomer()!=null && Boolean.TRUE.equals(customerRole.getIsActiveCustomer());
      if (null != m_individualContact.getName())
        cdo.setName(m_individualContact.getName().getFullName());
      // Array sizes match the fields added below. A placeholder gets 3 (customer ID, track
      // revenue, formal invoice). A normal individual gets 8 (address, birthday, ID, debtor,
      // customer since, VIP, opt-in, blocked).
      if(m_isPlaceholderCustomer) {
    	  fields = new InputField[3];
      } else {
          if (null != m_individualContact.getBirthday())
            cdo.setBirthday(m_individualContact.getBirthday());

          Address address = getHomeAddress();
          // The CDO gets the result of cloneObject rather than the contact's own instance, because
          // persist later compares the edited address with the one found in the contact's address
          // set.
          cdo.setAddress(address != null ? (Address) address.cloneObject() : address);

          fields = new InputField[8];
      }
    }
    else
    {
      OrganizationContact organizationContact = (OrganizationContact) customer;
      OrganizationName organizationName = organizationContact.getOrganizationName();
      if (m_isOrgFileOrgContact)
        cdo.setName(organizationName.getRegisteredBusinessName());
      else
        cdo.setName(organizationName.getCommonName());
      Address address = getOrgAddress();
      cdo.setAddress(address != null ? (Address) address.cloneObject() : address);

      // Organizations have no birthday: 7 fields for org-file contacts, and one more, the GLN, for
      // others.
      fields = new InputField[m_isOrgFileOrgContact ? 7 : 8];
    }

    // VIP is derived from the contact's category membership rather than stored on the customer
    // role, and persist writes it back by adding or removing the VIP category.
    cdo.setVip(ContactsHelper.hasVIPCategory(m_customer));
    cdo.setAdvertisementOptIn(m_customer.getAdvertisementOptIn());

    // Without a customer role these values stay unset in the CDO, and persist creates a role only
    // if one of them is then filled in.
    if (null != customerRole)
    {
      cdo.setCustomerID(customerRole.getCustomerID());
      cdo.setCustomerSince(customerRole.getCustomerSince());
      cdo.setIsDeliveryStopped(customerRole.getIsDeliveryStopped());
      cdo.setGln(customerRole.getGlobalLocationNumber());
      cdo.setRequiresFormalInvoice(customerRole.getRequiresFormalInvoice());
    }

    // Marks customerID as required; it is checked when confirm calls validateConstraints, not by
    // canConfirm.
    cdo.addCustomConstraint(new CustomConstraint(
        "n4.applications.enforePOS.customer.profile.identityEditor.constraint.customerIDRequired",
        "customerID",
        CustomConstraint::objectRequired
    ));
    setValue(cdo);
    // Observation is switched on only after every initial value is set; confirm relies on
    // hasChanges to skip saving when nothing was edited.
    cdo.observe(true);


    title = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.title");
    // idx advances with each field stored in fields, and its final value equals the array length
    // chosen above for each customer kind.
    int idx = 0;

    TextInputField nameField = new TextInputField();
    nameField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.name.label");
    nameField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.name.callToAction");
    nameField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.name.prompt");
    nameField.binding = Bindings.bidiBind(cdo, "name");

    // The name is shown in the identity section, not in the fields array, so it is not counted in
    // the array sizes.
    SimpleIdentitySection identitySection = new SimpleIdentitySection();
    identitySection.field = nameField;
    this.identitySection = identitySection;

    // Placeholder customers get neither an address nor a birthday field, matching the smaller
    // array.
    if (!m_isPlaceholderCustomer) {
	    AddressInputField addressField = new AddressInputField();
	    // Individuals edit the residential home address and organizations the headquarters
	    // address, the same types getHomeAddress and getOrgAddress use to load and persist it.
	    if (null != m_individualContact)
	    {
	      addressField.usage = UsageContext.PERSONAL;
	      addressField.addressType = AddressType.RESIDENTIAL_HOME;
	      addressField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.label");
	      addressField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.callToAction");
	      addressField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.prompt");
	    }
	    else
	    {
	      addressField.usage = UsageContext.ORGANIZATION;
	      addressField.addressType = AddressType.HEADQUARTERS;
	      addressField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.orgContact.fields.address.label");
	      addressField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.orgContact.fields.address.callToAction");
	      addressField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.orgContact.fields.address.prompt");
	    }
	    addressField.binding = Bindings.bidiBind(cdo, "address");
	    fields[idx++] = addressField;
	    
	    if (null != m_individualContact)
	    {
	      DateInputField birthdayField = new DateInputField();
	      birthdayField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.birthday.label");
	      birthdayField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.birthday.callToAction");
	      birthdayField.binding = Bindings.bidiBind(cdo, "birthday");
	      MixedInputConfiguration<Date> config = new MixedInputConfiguration<>(
	          Collections.singletonList(new DateInputMethod()));
	      // the date picker starts at 21 years ago
	      Calendar cal = Calendar.getInstance();
	      cal.add(Calendar.YEAR, -21);
	      final Date date = Date.fromCalendar(cal);
	      // The default date is computed once at construction and captured by the lambda, so it
	      // does not change while the editor stays open.
	      config.inputMethodDefaultProvider = () -> date;
	      birthdayField.inputConfiguration = config;
	      fields[idx++] = birthdayField;
	    }
    }

    TextInputField idField = new TextInputField();
    idField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.customerID.label");
    idField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.customerID.callToAction");
    idField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.customerID.prompt");
    idField.binding = Bindings.bidiBind(cdo, "customerID");
    fields[idx++] = idField;
    
    // For placeholders, track revenue is bound directly to the placeholder customer object rather
    // than to the CDO and is read-only, so persist never writes it.
    if(m_isPlaceholderCustomer) {
	    BooleanInputField trackRevenueField = new BooleanInputField();
	    trackRevenueField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.trackRevenue.label");
	    trackRevenueField.binding = Bindings.bidiBind(customerRole.getPlaceholderCustomer(), "trackRevenue");
	    trackRevenueField.accessLimitation = AccessLimitation.READ_ONLY;
	    fields[idx++] = trackRevenueField;
	
	    BooleanInputField requiresFormalInvoiceField = new BooleanInputField();
	    requiresFormalInvoiceField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.requiresFormalInvoice.label");
	    requiresFormalInvoiceField.binding = Bindings.bidiBind(cdo, "requiresFormalInvoice");
	    fields[idx++] = requiresFormalInvoiceField;
    }
    else
    {
	    TextInputField debtorAccountField = new TextInputField();
	    debtorAccountField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.debtorAccountID.label");
	    debtorAccountField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.debtorAccountID.callToAction");
	    debtorAccountField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.debtorAccountID.prompt");
	    debtorAccountField.binding = Bindings.bidiBind(cdo, "debtorAccountID");
	    fields[idx++] = debtorAccountField;
	
	    // The GLN is offered only to organizations that are not org-file contacts, the same
	    // condition persist checks before writing it.
	    if (!m_isOrgFileOrgContact && null == m_individualContact)
	    {
	      TextInputField glnField = new TextInputField();
	      glnField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.gln.label");
	      glnField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.gln.callToAction");
	      glnField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.gln.prompt");
	      glnField.binding = Bindings.bidiBind(cdo, "gln");
	      fields[idx++] = glnField;
	    }
	
	    DateInputField customerSinceField = new DateInputField();
	    customerSinceField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.customerSince.label");
	    customerSinceField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.customerSince.callToAction");
	    customerSinceField.binding = Bindings.bidiBind(cdo, "customerSince");
	    // Unlike the birthday field, customer since has no default provider for the date picker.
	    customerSinceField.inputConfiguration = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
	    fields[idx++] = customerSinceField;
	
	    BooleanInputField vipField = new BooleanInputField();
	    vipField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.vip.label");
	    vipField.binding = Bindings.bidiBind(cdo, "vip");
	    fields[idx++] = vipField;
	
	    BooleanInputField advertisementOptInField = new BooleanInputField();
	    advertisementOptInField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.advertisementOptIn.label");
	    advertisementOptInField.binding = Bindings.bidiBind(cdo, "advertisementOptIn");
	    fields[idx++] = advertisementOptInField;
	
	    BooleanInputField blockedFromSaleField = new BooleanInputField();
	    blockedFromSaleField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.blockedFromSales.label");
	    // The field labelled as blocked from sales edits the customer role's isDeliveryStopped
	    // flag.
	    blockedFromSaleField.binding = Bindings.bidiBind(cdo, "isDeliveryStopped");
	    fields[idx++] = blockedFromSaleField;
    }

    this.fields = fields;
    dynamicHeight = true;

    // Registering this instance as delegate routes confirm and cancel through persistOrRetry and
    // the no-op cancel below.
    delegate = this;
  }

  /**
   * Resolves at once for placeholders or when there is no role or customer account. Otherwise it
   * looks up the account's debtor number and stores it both as the old value and in the CDO. A
   * NOT_FOUND CommandError counts as success and leaves both null; other errors are passed on.
   */
  public Promise< Void, ? > setup()
  {
    CustomerRole customerRole = m_customer.getCustomerRole();

    if (null != customerRole && null != customerRole.getCustomerAccount() && !m_isPlaceholderCustomer)
    {
      return DebtorAccountMapping.getNumberForAccount(m_customer.getCustomerRole().getCustomerAccount()).then( result -> {
            m_oldDebtorAccountID = result.primaryResult;
            getValue().setDebtorAccountID(m_oldDebtorAccountID);
            return null;
          },
          e -> e instanceof CommandError && ErrorCode.NOT_FOUND == e.getCode() ? Promise.success(null) : e
      );
    }
    else
      return Promise.success(null);
  }

  private Address getHomeAddress()
  {
    return getAddress(AddressType.RESIDENTIAL_HOME);
  }

  private Address getOrgAddress()
  {
    return getAddress(AddressType.HEADQUARTERS);
  }

  /**
   * Returns the first address in the contact's set with the given type, or null. If several
   * addresses share that type, only the first is shown and edited.
   */
  private Address getAddress(AddressType type)
  {
    for (Address address : m_customer.getAddressSet())
    {
      if (type == address.getAddressType())
        return address;
    }
    return null;
  }

  /**
   * Compares each CDO value with the contact's current state and queues a command only for
   * differences. When a change needs a customer role and none exists, an add-role command is
   * queued once. A blank local CustomerRole then stands in, so later checks compare against its
   * empty values and queue no second add-role command.
   */
  private Promise< Void, ? > persist()
  {
    N4CustomerEditCustomerIdentityEditorCDO value = getValue();
    CommandBatch commandBatch = new CommandBatch(m_customer);

    Address address;
    CustomerRole customerRole = m_customer.getCustomerRole();
    Promise< Void, ? > accountPromise = null;

    if (null != m_individualContact)
    {
      address = getHomeAddress();
      // A contact without a name compares as null, so an empty CDO name queues no rename.
      if (!StringHelper.equals(value.getName(), m_individualContact.getName() != null ? m_individualContact.getName().getFullName() : null))
        commandBatch.addCommand(m_individualContact.getSetNameCommand(value.getName()));
    }
    else
    {
      address = getOrgAddress();
      OrganizationContact organizationContact = (OrganizationContact) m_customer;
      OrganizationName organizationName = organizationContact.getOrganizationName();

      if (m_isOrgFileOrgContact)
      {
        if (!StringHelper.equals(value.getName(), organizationName.getRegisteredBusinessName()))
        {
          // Only one part of the name is changed on the cloned OrganizationName, and the command
          // carries the whole object, so the other name part keeps its current value.
          organizationName = (OrganizationName) organizationName.cloneObject();
          organizationName.setRegisteredBusinessName(value.getName());
          commandBatch.addCommand(organizationContact.getSetOrganizationNameCommand(organizationName));
        }
      }
      else
      {
        if (!StringHelper.equals(value.getName(), organizationName.getCommonName()))
        {
          organizationName = (OrganizationName) organizationName.cloneObject();
          organizationName.setCommonName(value.getName());
          commandBatch.addCommand(organizationContact.getSetOrganizationNameCommand(organizationName));
        }
      }
    }

    if (!CompareHelper.strictOrLooseEquals(value.getCustomerID(), null == customerRole ? null : customerRole.getCustomerID(), true))
    {
      if (null == customerRole)
      {
        customerRole = new CustomerRole();
        commandBatch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
      }
      commandBatch.addCommand(m_customer.getSetCustomerIDCommand(value.getCustomerID()));
    }

    // Requires-formal-invoice is compared outside the placeholder check below, because it is one
    // of the few fields a placeholder customer can edit.
    if (!CompareHelper.strictOrLooseEquals(value.getRequiresFormalInvoice(), null == customerRole ? null : customerRole.getRequiresFormalInvoice(), true))
    {
      if (null == customerRole)
      {
        customerRole = new CustomerRole();
        commandBatch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
      }
      commandBatch.addCommand(m_customer.getSetCustomerRequiresFormalInvoiceCommand(value.getRequiresFormalInvoice()));
    }

    // The fields in this block exist only in the non-placeholder form, so placeholders never queue
    // these commands.
    if (!m_isPlaceholderCustomer)
    {
        if (!CompareHelper.strictOrLooseEquals(ContactsHelper.hasVIPCategory(m_customer), value.getVip(), true))
        {
          if (null == customerRole)
          {
            customerRole = new CustomerRole();
            commandBatch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
          }
          // A null VIP value is treated like false and removes the VIP category, since only
          // Boolean.TRUE adds it.
          if (!Boolean.TRUE.equals(value.getVip()))
            commandBatch.addCommand(m_customer.getRemoveCustomerCategoriesCommand(new DataList<>(GlobalCategoryCache.getVIPCategory())));
          else
            commandBatch.addCommand(m_customer.getAddCustomerCategoriesCommand(new DataList<>(GlobalCategoryCache.getVIPCategory())));
        }

        if (null != m_individualContact)
        {
          if (!CompareHelper.strictOrLooseEquals(value.getBirthday(), m_individualContact.getBirthday(), true))
            commandBatch.addCommand(m_individualContact.getUpdateCommand(null, value.getBirthday(), null));
        }
        else if (!m_isOrgFileOrgContact && !StringHelper.equals(value.getGln(), null == customerRole ? null : customerRole.getGlobalLocationNumber()))
        {
          OrganizationContact organizationContact = (OrganizationContact) m_customer;
          commandBatch.addCommand(organizationContact.getSetCustomerGlobalLocationNumberCommand(value.getGln()));
        }

        // If the address was cleared, the old one is removed by ID. If none existed before, the
        // new one is added at the end with use type EVERYTHING. Otherwise it replaces the old one
        // and takes over the old use types.
        Address newAddress = value.getAddress();
        if (!CompareHelper.strictOrLooseEquals(newAddress, address, true))
        {
          if (null == newAddress)
          {
            if (null != address)
              commandBatch.addCommand(m_customer.getRemoveAddressesFromSetCommand(new DataList<>(address.getID())));
          }
          else
          {
            if (null == address)
            {
              newAddress.setUseTypes(new DataEnumSet<>(AddressUseFor.EVERYTHING));
              commandBatch.addCommand(m_customer.getAddAddressesToSetCommand(new DataList<>(
                  new PositionedItems<>(new DataList<>(newAddress), new NewPosition(PositionType.AT_END)))));
            }
            else
            {
              newAddress.setUseTypes(address.getUseTypes());
              commandBatch.addCommand(m_customer.getUpdateAddressesInSetCommand(new DataList<>(newAddress)));
            }
          }
        }

        if (!CompareHelper.strictOrLooseEquals(value.getCustomerSince(), null == customerRole ? null : customerRole.getCustomerSince(), true))
        {
          if (null == customerRole)
          {
            customerRole = new CustomerRole();
            commandBatch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
          }
          commandBatch.addCommand(m_customer.getSetCustomerSinceCommand(value.getCustomerSince()));
        }

        if (!CompareHelper.strictOrLooseEquals(value.getAdvertisementOptIn(), m_customer.getAdvertisementOptIn(), true))
          commandBatch.addCommand(m_customer.getSetAdvertisementOptInCommand(value.getAdvertisementOptIn()));

        if (!CompareHelper.strictOrLooseEquals(value.getIsDeliveryStopped(), null == customerRole ? null : customerRole.getIsDeliveryStopped(), true))
        {
          if (null == customerRole)
          {
            customerRole = new CustomerRole();
            commandBatch.addCommand(m_customer.getAddCustomerRoleCommand(null, null, null, null));
          }
          commandBatch.addCommand(m_customer.getSetCustomerIsDeliveryStoppedCommand(value.getIsDeliveryStopped()));
        }

        // The debtor number is written through DebtorAccountMapping, outside the command batch.
        // This happens only when the role has a customer account and the number differs from what
        // setup loaded; for example, "1000" loaded and "1001" entered starts setNumberForAccount
        // here.
        if (customerRole.getCustomerAccount() != null && !StringHelper.equals(m_oldDebtorAccountID, value.getDebtorAccountID()))
          accountPromise = DebtorAccountMapping.setNumberForAccount(customerRole.getCustomerAccount(), value.getDebtorAccountID())
              .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    // With no queued commands the result is the debtor-account promise if one was started,
    // otherwise an already resolved promise.
    if (commandBatch.isEmpty())
    {
      if(accountPromise != null)
    	  return accountPromise;
      return Promise.when(null);
    }
    else if (m_customer.isOutOfSync() && !m_customer.tryApplySyncChanges())
    {
      // The debtor mapping call already started when accountPromise was created, so it is not held
      // back until the batch succeeds; the chain only waits for it afterwards.
      final Promise< Void, ? > tempAccountPromise = accountPromise;
      return m_customer.refresh()
          .then(object -> CommandExecutor.executeCommand(commandBatch).then(result -> tempAccountPromise != null ? tempAccountPromise : null,
                  Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }
    else
    {
      final Promise< Void, ? > tempAccountPromise = accountPromise;
      return CommandExecutor.executeCommand(commandBatch).then(result -> tempAccountPromise != null ? tempAccountPromise : null,
              Promise.emptyFailureHandler());
    }
  }

  /**
   * Rejects a birthday or customer-since date later than today before any command is built. The
   * check relies on compareTo returning exactly -1: for a birthday of tomorrow,
   * today.compareTo(birthday) is -1 and the birthday error is returned.
   */
  private Promise< Void, ? > persistOrRetry()
  {
    N4CustomerEditCustomerIdentityEditorCDO value = getValue();
    Date today = new Date();
    if (null != value.getBirthday() && -1 == today.compareTo(value.getBirthday()))
    {
      return Promise.failure(new AsyncFailureInfo(I18N
          .translate("n4.applications.enforePOS.customer.profile.identityEditor.constraint.error.birthday")));
    }
    if (null != value.getCustomerSince() && -1 == today.compareTo(value.getCustomerSince()))
    {
      return Promise.failure(new AsyncFailureInfo(I18N
          .translate("n4.applications.enforePOS.customer.profile.identityEditor.constraint.error.customerSince")));
    }

    return persist().then(Promise.emptySuccessHandler(),
        o -> {
          // A duplicate customer ID becomes a message naming the entered number, with no retry.
          // Any other failure offers a retry that reruns persistOrRetry, which checks the dates
          // again and rebuilds the batch from the contact's current state.
          if (o instanceof CommandError && ((CommandError) o).getConstraintFailures().stream()
              .filter(f -> DUPLICATE_CUSTOMERID_ERROR.equals(f.getErrorIdentifier())).findAny().isPresent())
          {
            return new AsyncFailureInfo(I18N.translateWithParams(
                "n4.applications.enforePOS.customer.profile.identityEditor.fields.customerID.constraintMessage",
                I18N.asParameterMap("number", value.getCustomerID())));
          }
          else
          {
            AsyncFailureInfoWithRetry retryInfo = new AsyncFailureInfoWithRetry();
            retryInfo.message = N4AsyncUI.getErrorMessage(o);
            retryInfo.retryHandler = (Function< Void, Promise >) v -> persistOrRetry();
            return retryInfo;
          }
        });
  }

  @Override
  public boolean canConfirm(ComplexValueEditor< N4CustomerEditCustomerIdentityEditorCDO, N4CustomerEditCustomerIdentityEditorCDO > complexValueEditor)
  {
    // Only a non-empty name is needed to enable confirming; the required customer ID is enforced
    // later by the CDO constraint in confirm.
    return !StringHelper.isEmpty(getValue().getName());
  }

  @Override
  public Promise< N4CustomerEditCustomerIdentityEditorCDO, ? > confirm(
      ComplexValueEditor< N4CustomerEditCustomerIdentityEditorCDO, N4CustomerEditCustomerIdentityEditorCDO > complexValueEditor)
  {
    N4CustomerEditCustomerIdentityEditorCDO valueCdo = getValue();
    // An unedited CDO is returned without running validation or persisting anything.
    if (!valueCdo.hasChanges())
      return Promise.when(valueCdo);

    // Runs in the async UI with a progress text: constraints are validated first, then
    // persistOrRetry runs, and on success the promise resolves to the edited CDO.
    return m_controller.asyncUI.execute(() -> valueCdo.validateConstraints().then(
        v -> persistOrRetry().then(v2 -> valueCdo, Promise.emptyFailureHandler()), Promise.emptyFailureHandler()),
        I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.async.text"));
  }

  @Override
  public Promise< Void, ? > cancel(
      ComplexValueEditor< N4CustomerEditCustomerIdentityEditorCDO, N4CustomerEditCustomerIdentityEditorCDO > complexValueEditor)
  {
    // Cancelling queues and runs no commands, so nothing is written to the contact or to the
    // debtor account mapping.
    return Promise.when(null);
  }
}
