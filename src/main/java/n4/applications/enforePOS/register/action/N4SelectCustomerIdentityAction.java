/*
 * Lets the user pick an identity for a customer contact. An individual contact gets a professional
 * identity selection, and any other contact is treated as an organization and gets a
 * representative selection. Whatever the controller passes to its callback resolves the action
 * through resolveOk.
 */
package n4.applications.enforePOS.register.action;

import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.ui.customerprofile.selection.N4ProfessionalIdentitySelectionController;
import com.n4.framework.ui.customerprofile.selection.N4RepresentativeSelectionController;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.shared.action.N4Action;

public class N4SelectCustomerIdentityAction extends N4Action {

	private ContactBase m_contact;

	public N4SelectCustomerIdentityAction(ContactBase contact) {
		m_contact = contact;
		
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public UIController createDefaultController() {
		if(m_contact instanceof IndividualContact){
			IndividualContact individualContact = (IndividualContact) m_contact;
			N4ProfessionalIdentitySelectionController professionalIdentitySelectionController = new N4ProfessionalIdentitySelectionController(individualContact, emp -> resolveOk(emp), true);
			return professionalIdentitySelectionController;
		} else {
			// A contact that is neither an IndividualContact nor an OrganizationContact makes this
			// cast throw ClassCastException; a null contact passes the cast and reaches the
			// controller as null.
			OrganizationContact organizationContact = (OrganizationContact) m_contact;
			N4RepresentativeSelectionController representativeSelectionController = new N4RepresentativeSelectionController(organizationContact, emp -> resolveOk(emp), true);
			return representativeSelectionController;
		}
	}

}
