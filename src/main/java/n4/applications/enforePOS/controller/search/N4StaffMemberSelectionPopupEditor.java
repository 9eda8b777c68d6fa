/*
 * Builds a staff member input field on the selection binding from the base popup editor and sets
 * it as the editor's field. The call to action is passed for both of the field's labels, and the
 * prompt is passed through as given.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;

/**
 * Picks staff members for a search filter.
 */
public class N4StaffMemberSelectionPopupEditor extends N4SelectionPopupEditor<IDORef<IndividualContact, ProfessionalIdentity>>
{
	private static final long serialVersionUID = -3975212232226390658L;

	public N4StaffMemberSelectionPopupEditor(DataList<IDORef<IndividualContact, ProfessionalIdentity>> selection, String callToAction, String prompt)
	{
		super(selection);
		field = new N4StaffMemberSelectionInputField(selectionBinding(), callToAction, callToAction, prompt);
	}
}
