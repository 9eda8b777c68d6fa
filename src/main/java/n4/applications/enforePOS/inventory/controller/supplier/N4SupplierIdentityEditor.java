/*
 * Edits a supplier contact's identity and supplier-role data through a form bound to a
 * change-tracking CDO. The constructor copies values from the contact, which is either an
 * individual or an organization, and from its supplier role into the CDO. It then builds the input
 * fields bound to CDO properties and registers itself as the editor's delegate. On confirm, an
 * unchanged CDO is returned at once. Otherwise the constraints are checked, then persist compares
 * each CDO value with the contact's current value and sends only the differing commands as one
 * batch, offering a retry if that fails.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.ui.customerprofile.N4CustomerEditSupplierIdentityEditorCDO;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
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
 * Acts as both the editor and its own delegate, so confirm and cancel are handled by this same
 * object.
 */
public class N4SupplierIdentityEditor extends ComplexValueEditor<N4CustomerEditSupplierIdentityEditorCDO, N4CustomerEditSupplierIdentityEditorCDO> implements EditorDelegate<ComplexValueEditor<N4CustomerEditSupplierIdentityEditorCDO, N4CustomerEditSupplierIdentityEditorCDO>, N4CustomerEditSupplierIdentityEditorCDO> {

	private static final long serialVersionUID = -6562159622998910412L;

	/**
	 * Contact being edited: it supplies the baseline values compared in persist and is the target
	 * of every command in the batch.
	 */
	private ContactBase m_supplier;
	/**
	 * Set only when the supplier is an IndividualContact; when it is null, every branch treats the
	 * supplier as an OrganizationContact and casts to that type.
	 */
	private IndividualContact m_individualContact;
	/**
	 * Its asyncUI runs the constraint check and save started by confirm.
	 */
	private UIController m_controller;

	/**
	 * Builds the CDO from the contact, then creates the fields, with the name field in the
	 * identity section and the rest in the fields array.
	 */
	public N4SupplierIdentityEditor(ContactBase ic, UIController controller) {
		m_supplier = ic;
		m_controller = controller;
		if (m_supplier instanceof IndividualContact) {
			m_individualContact = (IndividualContact) m_supplier;
		}


		N4CustomerEditSupplierIdentityEditorCDO cdo = new N4CustomerEditSupplierIdentityEditorCDO();

		InputField[] fields;
		if(m_individualContact != null) {
			if(m_individualContact.getName() != null) {
				cdo.setName(m_individualContact.getName().getFullName());
			}
			if(m_individualContact.getBirthday() != null){
				cdo.setBirthday(m_individualContact.getBirthday());
			}
			Address address = getHomeAddress();
			if(address != null) {
				address = (Address) address.cloneObject(); // Cloning to track address changes
			}
			cdo.setAddress(address);
			// Nine slots: address, birthday, customer ID, tax number, EU VAT, GLN, escrow,
			// separate invoice and since-date; every slot is filled through idx, so adding a field
			// means growing this size.
			fields = new InputField[9];
		}
		else {
			// The cast assumes any supplier that is not an individual is an OrganizationContact;
			// its organization name is read without a null check.
			cdo.setName(((OrganizationContact)m_supplier).getOrganizationName().getCommonName());
			Address address = getOrgAddress();
			if(address != null) {
				address = (Address) address.cloneObject(); // Cloning to track address changes
			}
			cdo.setAddress(address);
			// Eight slots, the same as the individual case but without the birthday field.
			fields = new InputField[8];
		}

		SupplierRole record = m_supplier.getSupplierRole();

		// Without a supplier role, the role-backed CDO properties stay at their CDO defaults.
		if (record != null) {
			cdo.setCustomerID(record.getSupplierID());
			cdo.setTaxRegistrationNumber(record.getTaxRegistrationNumber());
			cdo.setEuVatNumber(record.getEuVatNumber());
			cdo.setEscrowSupplier(record.getIsEscrowSupplier());
			cdo.setCustomerSince(record.getSupplierSince());
			cdo.setSeparateInvoiceRequired(record.getSeparateInvoiceRequired());
			cdo.setGln(record.getGlobalLocationNumber());
		}

		setValue(cdo);
		// Change tracking is switched on only after all the values above are copied in, so that
		// confirm's hasChanges check reflects later edits.
		cdo.observe(true); // Make sure it tracks changes

		title = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.title");

		// Section
		TextInputField inputField = new TextInputField();
		inputField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.name.label");
		inputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.name.callToAction");
		inputField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.name.prompt");
		// The name field sits in the identity section rather than in the fields array, so it is
		// not counted in the array sizes above.
		inputField.binding = Bindings.bidiBind(cdo, "name");

		SimpleIdentitySection section = new SimpleIdentitySection();
		section.field = inputField;

		identitySection = section;

		// Next free slot in fields; it reaches exactly 9 or 8 by the end of the constructor.
		int idx = 0;

		// Home Address
		AddressInputField addressInputField = new AddressInputField();

		// The address type chosen here matches the lookup used to load and persist the address:
		// RESIDENTIAL_HOME for individuals, HEADQUARTERS for organizations.
		if(m_individualContact != null) {
			// Contact Information
			addressInputField.usage = UsageContext.PERSONAL;
			addressInputField.addressType = AddressType.RESIDENTIAL_HOME;
			addressInputField.label =  I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.label");
			addressInputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.callToAction");
			addressInputField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.prompt");
		}
		else{
			addressInputField.usage = UsageContext.ORGANIZATION;
			addressInputField.addressType = AddressType.HEADQUARTERS;
			addressInputField.label =  I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.orgContact.fields.address.label");
			addressInputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.orgContact.fields.address.callToAction");
			addressInputField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.orgContact.fields.address.prompt");
		}
		addressInputField.binding = Bindings.bidiBind(cdo, "address");
		fields[idx++] = addressInputField;

		if(m_individualContact != null) {
			// Birthday
			DateInputField birthdayField = new DateInputField();
			birthdayField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.birthday.label");
			birthdayField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.birthday.callToAction");
			birthdayField.binding = Bindings.bidiBind(cdo, "birthday");

			{
				MixedInputConfiguration mixedConfig = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
				birthdayField.inputConfiguration = mixedConfig;

				// The picker's default is computed once, when the editor is built, and not each
				// time the picker opens.
				Calendar cal = Calendar.getInstance(); // today
				cal.add(Calendar.YEAR, -21); // 21 years ago

				Date yearsAgo = Date.fromCalendar(cal);
				mixedConfig.inputMethodDefaultProvider = () -> yearsAgo;
			}

			fields[idx++] = birthdayField;
		}

		// Customer ID
		TextInputField customerIDField = new TextInputField();
		customerIDField.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.fields.customerID.label");
		customerIDField.callToAction = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.fields.customerID.callToAction");
		customerIDField.prompt = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.fields.customerID.prompt");
		customerIDField.binding = Bindings.bidiBind(cdo, "customerID");
		fields[idx++] = customerIDField;

		// Tax Registration Number
		TextInputField taxRegistrationNumberField = new TextInputField();
		taxRegistrationNumberField.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.taxRegistrationNumber.label");
		taxRegistrationNumberField.prompt = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.taxRegistrationNumber.prompt");
		taxRegistrationNumberField.binding = Bindings.bidiBind(cdo, "taxRegistrationNumber");
		fields[idx++] = taxRegistrationNumberField;

		// EU VAT Number
		TextInputField euVatNumberField = new TextInputField();
		euVatNumberField.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.euVATNumber.label");
		euVatNumberField.prompt = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.euVATNumber.prompt");
		euVatNumberField.binding = Bindings.bidiBind(cdo, "euVatNumber");
		fields[idx++] = euVatNumberField;


		// GLN (Global Location Number)
		TextInputField glnField = new TextInputField();
		glnField.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.gln.label");
		glnField.callToAction = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.gln.callToAction");
		glnField.prompt = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.gln.prompt");
		glnField.binding = Bindings.bidiBind(cdo, "gln");
		fields[idx++] = glnField;


		// Escrow supplier
		BooleanInputField escrowSupplierField = new BooleanInputField();
		escrowSupplierField.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.escrow.label");

		// Separate Invoice required
		BooleanInputField separateInvoiceRequiredInputField = new BooleanInputField();
		separateInvoiceRequiredInputField.label =
				I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.separateInvoiceRequired.label");
		separateInvoiceRequiredInputField.binding = Bindings.bidiBind(cdo, "separateInvoiceRequired");

		// Starts read-only unless escrow is exactly TRUE, so a null escrow value counts as not
		// escrow.
		if(!Boolean.TRUE.equals(cdo.getEscrowSupplier())) {
			separateInvoiceRequiredInputField.accessLimitation = AccessLimitation.READ_ONLY;
		}

		// Escrow binding which also updates separateInvoiceRequiredField
		escrowSupplierField.binding = Bindings.bidiBindComputed(cdo, (ctx) -> {
			return (Boolean) ctx.get("escrowSupplier");
		}, (ctx, escrow) -> {
			// The access of the separate-invoice field is toggled only when the set succeeds: TRUE
			// makes it editable, while false or null makes it read-only. Its stored value is left
			// as it is.
			boolean result = ctx.set("escrowSupplier", escrow);
			if (result) {
				separateInvoiceRequiredInputField.setAccessLimitation(Boolean.TRUE.equals(escrow) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
			}
			return result;
		});

		// The escrow and separate-invoice fields are placed next to each other, because the first
		// controls whether the second is editable.
		fields[idx++] = escrowSupplierField;
		fields[idx++] = separateInvoiceRequiredInputField;

		// Customer Since
		DateInputField customerSinceField = new DateInputField();

		customerSinceField.label = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.fields.customerSince.label");
		customerSinceField.callToAction = I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.fields.customerSince.callToAction");
		customerSinceField.binding = Bindings.bidiBind(cdo, "customerSince");

		customerSinceField.inputConfiguration =
				new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
		fields[idx++] = customerSinceField;

		// All slots are filled by this point, so the array holds no null entries.
		this.fields = fields;

		this.dynamicHeight = true;

		// Delegate to make sure changes are applied or not persisted...
		this.delegate = this;
	}

	private Address getHomeAddress() {
		return getAddress(AddressType.RESIDENTIAL_HOME);
	}

	private Address getOrgAddress() {
		return getAddress(AddressType.HEADQUARTERS);
	}

	/**
	 * Returns the first address in the contact's set whose type matches (an enum identity check),
	 * or null when none matches.
	 */
	private Address getAddress(final AddressType type){
		for (Address address : m_supplier.getAddressSet()) {
			if (type == address.getAddressType()) {
				return address;
			}
		}
		return null; // be null-safe here
	}



	/**
	 * Fails only when escrow is TRUE and both the tax registration number and the EU VAT number
	 * are empty. For example, escrow TRUE with tax "" and VAT null fails, while escrow TRUE with a
	 * VAT number succeeds. The failure is a plain AsyncFailureInfo, so it offers no retry.
	 */
	private Promise<Void, ?> checkConstaints() {

		N4CustomerEditSupplierIdentityEditorCDO value = getValue();

		if(Boolean.TRUE.equals(value.getEscrowSupplier()) && StringHelper.isEmpty(value.getTaxRegistrationNumber()) && StringHelper.isEmpty(value.getEuVatNumber())){

			return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.inventory.supplier.profile.identityEditor.constraint.escrow")));

		}
		else{
			return Promise.when(null);
		}
	}

	/**
	 * Compares each CDO value with the contact's current value and adds a command only for each
	 * difference, so unchanged values produce no commands.
	 */
	private Promise<Void, ?> persist() {

		N4CustomerEditSupplierIdentityEditorCDO cdo = getValue();

		CommandBatch batch = new CommandBatch(m_supplier);

		Address storedAddress = null;

		if(m_individualContact != null) {
			// get current contact values
			storedAddress = getHomeAddress();


			// A contact without a name is compared as null, so any non-null edited name then adds
			// a set-name command.
			if(!StringHelper.equals(cdo.getName(), (m_individualContact.getName() != null) ? m_individualContact.getName().getFullName() : null)) {
				batch.addCommand(m_individualContact.getSetNameCommand(cdo.getName()));
			}
			if(!CompareHelper.strictOrLooseEquals(cdo.getBirthday(), m_individualContact.getBirthday(), true)){
				// Only the birthday argument is given a value here.
				batch.addCommand(m_individualContact.getUpdateCommand(null, cdo.getBirthday(), null));
			}
		}
		else{
			storedAddress = getOrgAddress();

			OrganizationContact dicpplayEntity = (OrganizationContact) m_supplier;

			if(!StringHelper.equals(cdo.getName(),dicpplayEntity.getOrganizationName().getCommonName())) {
				// The edited text is wrapped in a new OrganizationName before the command is
				// built.
				batch.addCommand(dicpplayEntity.getSetOrganizationNameCommand(new OrganizationName(cdo.getName())));
			}
		}
		Address editedAddress = cdo.getAddress();

		// The form edited a clone, so the edited address and the stored one are separate objects.
		// Both present means an update that keeps the stored use types; only the edited one means
		// an add at the end with use types EVERYTHING; only the stored one means a removal by its
		// ID.
		if(!CompareHelper.strictOrLooseEquals(editedAddress, storedAddress, true)) {
			if(editedAddress != null) {
				// there is new home address
				if(storedAddress != null) {
					// it replaces the existing address
					editedAddress.setUseTypes(storedAddress.getUseTypes()); // Use types should not be changed....
					// do an update
					batch.addCommand(m_supplier.getUpdateAddressesInSetCommand(new DataList<Address>(editedAddress)));
				}
				else {
					// an new address
					editedAddress.setUseTypes(new DataEnumSet<AddressUseFor>(AddressUseFor.EVERYTHING));
					// do an add
					batch.addCommand(m_supplier.getAddAddressesToSetCommand(new DataList<PositionedItems<Address>>(
							new PositionedItems<Address>(new DataList<Address>(editedAddress), new NewPosition(PositionType.AT_END))
					)));
				}
			}
			else if(storedAddress != null){
				// remove the home address if it exists
				batch.addCommand(m_supplier.getRemoveAddressesFromSetCommand(new DataList<>(storedAddress.getID())));
			}
		}


		// --------------

		SupplierRole role = m_supplier.getSupplierRole();

		// The old values stay null when there is no supplier role, so any non-null CDO value then
		// counts as a change.
		String oldCustomerID = null;
		String oldTaxRegistrationNumber = null;
		String oldEuVatNumber = null;
		Boolean oldEscrowSupplier = null;
		Boolean oldSeparateInvoiceRequired = null;
		String oldGln = null;
		Date oldCustomerSince = null;
		String newGln = cdo.getGln();



		String newCustomerID = cdo.getCustomerID();
		final String newTaxRegistrationNumber = cdo.getTaxRegistrationNumber();
		final String neuEuVatNumber = cdo.getEuVatNumber();
		final Boolean newEscrowSupplier = cdo.getEscrowSupplier();
		final Boolean newSeparateInvoiceRequired = cdo.getSeparateInvoiceRequired();
		final Date newCustomerSince = cdo.getCustomerSince();

		if (role != null) {
			oldCustomerID = role.getSupplierID();
			oldTaxRegistrationNumber = role.getTaxRegistrationNumber();
			oldEuVatNumber = role.getEuVatNumber();
			oldEscrowSupplier = role.getIsEscrowSupplier();
			oldCustomerSince = role.getSupplierSince();
			oldSeparateInvoiceRequired = role.getSeparateInvoiceRequired();
			oldGln = role.getGlobalLocationNumber();
		}


		// The supplier ID has its own command, separate from the role update below.
		if (!StringHelper.equals(oldCustomerID, newCustomerID)) {
			batch.addCommand(m_supplier.getSetSupplierIDCommand(newCustomerID));
		}

		// A difference in any one of these five values sends one update carrying all five current
		// CDO values, so unchanged values are written again with the same content.
		if (!StringHelper.equals(oldTaxRegistrationNumber, newTaxRegistrationNumber)
				|| !StringHelper.equals(oldEuVatNumber, neuEuVatNumber)
				|| !CompareHelper.strictOrLooseEquals(oldEscrowSupplier, newEscrowSupplier, true)
				|| !CompareHelper.strictOrLooseEquals(oldSeparateInvoiceRequired, newSeparateInvoiceRequired, true)
				|| !StringHelper.equals(oldGln, newGln)) {
			batch.addCommand(m_supplier.getUpdateSupplierRoleCommand(newEscrowSupplier, neuEuVatNumber, newTaxRegistrationNumber, newSeparateInvoiceRequired,null,newGln));
		}


		// The since-date is also sent through its own command.
		if(!CompareHelper.strictOrLooseEquals(oldCustomerSince, newCustomerSince, true)) {
			batch.addCommand(m_supplier.getSetSupplierSinceCommand(newCustomerSince));
		}



		// --------------

		// save changes

		if(batch.isEmpty()) {
			// all done
			return Promise.when(null);
		}

		// If the contact is out of sync, the sync changes are applied first. If that is not
		// possible, the contact is refreshed and the batch runs only after the refresh succeeds.
		// Each path maps the result to Void and passes failures through.
		if(m_supplier.isOutOfSync()) {
			if(m_supplier.tryApplySyncChanges()) {
				return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			}
			else {
				// sync changes could not be applied, so refresh before executing
				return m_supplier.refresh().then( i ->
						CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()
				);
			}
		}
		else {
			return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}
	}

	/**
	 * Turns a persist failure into a retryable failure whose handler calls this method again. Each
	 * retry rebuilds the batch by comparing the current CDO with the contact's state at that
	 * moment.
	 */
	private Promise<Void, ?> persistOrRetry() {
		return persist().then(Promise.emptySuccessHandler(),
				errorMsg -> {
					AsyncFailureInfoWithRetry retryInfo = new AsyncFailureInfoWithRetry<>();
					retryInfo.message = N4AsyncUI.getErrorMessage(errorMsg);
					retryInfo.retryHandler = (Function<Void, Promise>) v -> persistOrRetry();
					return retryInfo;
				});
	}


	/**
	 * The only requirement for confirming is a non-empty name; the other checks happen in
	 * checkConstaints during confirm.
	 */
	@Override
	public boolean canConfirm(
			ComplexValueEditor<N4CustomerEditSupplierIdentityEditorCDO, N4CustomerEditSupplierIdentityEditorCDO> sender) {
		return !StringHelper.isEmpty(getValue().getName());
	}

	/**
	 * With no tracked changes, the CDO is returned without any async work. Otherwise the
	 * constraints are checked first, then the save with retry runs, and the CDO is the final
	 * result. The translated text is shown while this runs.
	 */
	@Override
	public Promise<N4CustomerEditSupplierIdentityEditorCDO, ?> confirm(
			ComplexValueEditor<N4CustomerEditSupplierIdentityEditorCDO, N4CustomerEditSupplierIdentityEditorCDO> sender) {

		N4CustomerEditSupplierIdentityEditorCDO cdo = getValue();

		if(!cdo.hasChanges()) {
			return Promise.when(cdo);
		}

		return m_controller.asyncUI.execute(() ->
				checkConstaints().then(
						(v) -> {
							return this.persistOrRetry().then( (o)-> {
								return cdo;
							} , Promise.emptyFailureHandler());
						} , Promise.emptyFailureHandler()
				) ,   I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.async.text"));
	}

	/**
	 * Nothing needs undoing, because edits live only in the CDO and the cloned address, never in
	 * the contact.
	 */
	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<N4CustomerEditSupplierIdentityEditorCDO, N4CustomerEditSupplierIdentityEditorCDO> sender) {
		return Promise.when(null);
	}
}
