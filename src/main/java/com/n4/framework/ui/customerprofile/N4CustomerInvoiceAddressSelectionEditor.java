/*
 * Offers a single-choice list of addresses from which a customer's invoice address is picked,
 * grouped as invoice addresses and other addresses. The options come from
 * createOptionsForCustomer, which calls fillAddresses, which in turn passes each address through
 * handleAddress to sort it into one of the two lists and drop similar entries. The editor acts as
 * its own selection delegate, option-set modification delegate and editor delegate. The inner
 * selection's value is bound both ways to the editor's "value" property, which confirm hands back.
 * Adding an option opens an address editor whose confirmed result wraps a newly created address
 * owned by the customer.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4CustomerInvoiceAddressSelectionEditor 
extends SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO> 
implements SectionSelectionDelegate<N4ExtendedAddressCDO, N4ExtendedAddressCDO>,
OptionSetModificationDelegate<SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO>, N4ExtendedAddressCDO>,
EditorDelegate<SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO>, N4ExtendedAddressCDO> {
	
	private static final long serialVersionUID = 2661660447623282670L;
	
	/**
	 * Captured once; the options are built from both contacts, and any address added later is
	 * created for m_customer alone.
	 */
	private IndividualContact m_customer;
	private OrganizationContact m_organization;

	N4CustomerInvoiceAddressSelectionEditor(IndividualContact customer, OrganizationContact organization, N4ExtendedAddressCDO value) {
		m_customer = customer;
		m_organization = organization;
		this.title = I18N.translate("n4.applications.enforePOS.customer.invoiceSelectionEditor.title");
		this.size = EditorSize.SMALL;
		this.dynamicHeight = true;
		// The options are computed once here, so addresses added to the contacts while the editor
		// is open do not appear in the list.
		final SectionSingleSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> internalSelection = new SectionSingleSelection<>();
		internalSelection.displayMode = new SelectionDisplayModeList();
		internalSelection.options = createOptions();
		if (value != null)
			internalSelection.setSelectedValue(value); 
		internalSelection.delegate = this;
		internalSelection.optionSetModificationDelegate = this;
		// Keeping the selection and the editor's value in step is what lets confirm simply return
		// editor.getValue().
		internalSelection.binding = Bindings.bidiBind(this, "value");
		selection = internalSelection;
		this.delegate = this;
	}
	
	private Object createOptions() {
		return createOptionsForCustomer(m_customer, m_organization);
	}
	
	/**
	 * Passes splitByOrganization as false, so an address lands in the invoice group exactly when
	 * its use types include INVOICES. An empty list adds no group, so a contact with no addresses
	 * yields a scope with no groups at all.
	 */
	public static Object createOptionsForCustomer(IndividualContact customer, OrganizationContact organization) {
		List<N4ExtendedAddressCDO> invoiceAddresses = new ArrayList<>();
		List<N4ExtendedAddressCDO> otherAddresses = new ArrayList<>();
		fillAddresses(customer, organization, invoiceAddresses, otherAddresses, false);	
		
		List<Group<N4ExtendedAddressCDO>> groups = new ArrayList<>();
        if (invoiceAddresses.size() > 0) {
        	groups.add(new Group<>(I18N.translate("n4.applications.enforePOS.customer.invoiceSelectionEditor.invoiceGroup.title"), new DataList<>(invoiceAddresses), new Long(invoiceAddresses.size())));
        }
        if (otherAddresses.size() > 0) {
        	groups.add(new Group<>(I18N.translate("n4.applications.enforePOS.customer.invoiceSelectionEditor.otherGroup.title"), new DataList<>(otherAddresses), new Long(otherAddresses.size())));
        }
		return new InMemoryGroupScope<N4ExtendedAddressCDO>(groups);
	}
			
	/**
	 * The invoice list is used only when no split is requested and the address is marked for
	 * invoices; every other case goes to otherAddresses. A duplicate is checked only against the
	 * chosen list, and the first similar entry wins, so the earlier caller's contact and identity
	 * are kept.
	 */
	private static final void handleAddress(ContactBase contact, Address address, ProfessionalIdentity professionalIdentity, 
			List<N4ExtendedAddressCDO> invoiceAddresses, List<N4ExtendedAddressCDO> otherAddresses, boolean splitByOrganization) {
		N4ExtendedAddressCDO cdo = new N4ExtendedAddressCDO(address, contact, professionalIdentity != null ? professionalIdentity.getID() : null);
		List<N4ExtendedAddressCDO> target = invoiceAddresses;
		if (splitByOrganization || !address.getUseTypes().has(AddressUseFor.INVOICES)) {
			target = otherAddresses;
		}
		for (N4ExtendedAddressCDO i : target) {
			if (i.isSimiliarAddress(cdo))
				return;
		}
		target.add(cdo);
	}
	
	/**
	 * Sources are walked in a fixed order: the customer's own addresses, then the organization's,
	 * then each professional identity's. Since handleAddress keeps the first similar entry, this
	 * order decides which owner a duplicate keeps. The organization's own addresses are never
	 * split out.
	 */
	public static void fillAddresses(IndividualContact customer, OrganizationContact organization, 
			List<N4ExtendedAddressCDO> invoiceAddresses, List<N4ExtendedAddressCDO> otherAddresses, boolean splitByOrganization) {
		if (customer != null) {
			for (Address address : customer.getAddressSet()) {
				handleAddress(customer, address, null, invoiceAddresses, otherAddresses, splitByOrganization && organization != null);
			}
		}
		if (organization != null) {
			for (Address address : organization.getAddressSet()) {
				handleAddress(organization, address, null, invoiceAddresses, otherAddresses, false);
			}
		}
		if (customer != null) {
			for (ProfessionalIdentity identity : customer.getProfessionalIdentitySet()) {
				// The flag is true only when a split is requested and the identity is not tied to
				// the given organization. For example, with a split requested and organization O1,
				// an identity linked to O2 goes to other, while one linked to O1 may stay in the
				// invoice list.
				boolean sbo = splitByOrganization && (organization == null || identity.getOrganizationContact() == null || !StringHelper.equals(organization.getID(), identity.getOrganizationContact().getID()));
				for (Address address : identity.getAddressSet()) {
					handleAddress(customer, address, identity, invoiceAddresses, otherAddresses, sbo);
				}
			}
		}
		// The loop iterates over a copy because removing from otherAddresses while looping over it
		// would throw ConcurrentModificationException. Any other address similar to an invoice
		// address is dropped, so the invoice entry takes precedence across the two groups.
		ArrayList<N4ExtendedAddressCDO> otherCopy = new ArrayList<>(otherAddresses);
		for (N4ExtendedAddressCDO i : otherCopy) {
			for (N4ExtendedAddressCDO cdo : invoiceAddresses) {
				if (i.isSimiliarAddress(cdo))
					otherAddresses.remove(i);
			}
		}
	}

	@Override
	public AddItemAction getAddOptionAction(
			SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection) {
		PlainAddItemAction action = new PlainAddItemAction();
		action.label = I18N.translate("n4.applications.enforePOS.customer.customerEditor.invoiceAddressField.callToAction");
		action.type = AddItemActionType.CREATE;
		return action;
	}

	@Override
	public ValueEditor<?, N4ExtendedAddressCDO> getEditorForAddOption(
			SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection, AddItemOption addItemOption) {
		// The new-address editor starts out preset to the customer and to invoice use, with no
		// organization or identity chosen.
		N4CustomerAddressEditorCDO cdo = new N4CustomerAddressEditorCDO(m_customer, null, null, AddressUseFor.INVOICES);
		N4CustomerAddressEditor<N4ExtendedAddressCDO> editor = new N4CustomerAddressEditor<>(cdo, null, null);
		editor.delegate = new EditorDelegate<ComplexValueEditor<N4CustomerAddressEditorCDO,N4ExtendedAddressCDO>, N4ExtendedAddressCDO>() {

			@Override
			public boolean canConfirm(
					ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> editor2) {
				Address address = editor2.getValue().getStreetAddress();
				// Confirming is blocked until the street address has a non-empty full address
				// text.
				return address != null && !StringHelper.isEmpty(address.getFullAddress());
			}

			@Override
			public Promise<N4ExtendedAddressCDO, ?> confirm(
					ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> editor2) {
				N4CustomerAddressEditorCDO cdo = editor2.getValue();
				String professionalIdentity = null;
				// A professional identity is attached only when an organization was picked in the
				// editor and the customer has a matching identity; otherwise the new entry carries
				// null.
				if (cdo.getOrganizationContact() != null) {
					ProfessionalIdentity i = ContactsHelper.getProfessionalIdentityForOrganizationContact(m_customer, cdo.getOrganizationContact().getID(), true);
					if (i != null)
						professionalIdentity = i.getID();
				}
				return Promise.when(new N4ExtendedAddressCDO(cdo.createNewAddress(), m_customer, professionalIdentity));
			}

			@Override
			public Promise<Void, ?> cancel(
					ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> editor2) {
				return Promise.when(null);
			}
		};
		
		return editor;
	}

	@Override
	public Promise<Void, ?> handleAddOption(
			SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection, N4ExtendedAddressCDO newAddress) {
		// Resolves immediately without inserting the new address into the options or storing it
		// anywhere.
		return Promise.when(null);
	}

	@Override
	public boolean doesOptionMatchValue(
			SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection, N4ExtendedAddressCDO option,
			N4ExtendedAddressCDO value) {
		// Matching uses address similarity rather than identity, so a preselected value built
		// elsewhere still highlights its option; the value must not be null.
		return value.isSimiliarAddress(option);
	}

	@Override
	public String getGroupLabel(
			SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection, Object group) {
		return group.toString();
	}

	@Override
	public Promise<N4ExtendedAddressCDO, ?> convertToValue(
			SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection, N4ExtendedAddressCDO option) {
		return Promise.when(option);
	}

	@Override
	public Promise<N4ExtendedAddressCDO, ?> confirm(
			SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO> editor) {
		return Promise.when(editor.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO> editor) {
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO> editor) {
		// Always true, so confirming with nothing selected returns whatever value the binding
		// currently holds, possibly null.
		return true;
	}

	@Override
	public boolean canRemoveOption(
			SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection, N4ExtendedAddressCDO option) {
		return false;
	}

}
