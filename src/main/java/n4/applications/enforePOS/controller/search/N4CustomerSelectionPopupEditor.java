/*
 * Builds a customer picker on the base editor's copied selection, using a reference field. Its
 * first options come from createScope(null), and typed text rebuilds the query through
 * createScope. The scope limits contacts to active, non-internal B2C and B2B customers. confirm
 * cuts the result down to its last entry when only one customer is allowed.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;

import java.util.Arrays;
import java.util.Collections;

/**
 * Picks customers for a search filter; typed text looks them up. Without canHaveMultiple only the
 * customer picked last is kept.
 */
public class N4CustomerSelectionPopupEditor extends N4SelectionPopupEditor<DORef<? extends ReferenceableDataObject>>
{
	private static final long serialVersionUID = -3032468069516347913L;

	/**
	 * Read only by confirm; false limits a confirmed selection to a single entry.
	 */
	private final boolean m_canHaveMultiple;

	/**
	 * The customers offered are the same whether or not value holders are supported.
	 */
	public N4CustomerSelectionPopupEditor(DataList<DORef<? extends ReferenceableDataObject>> selection, boolean supportValueHolder,
			String callToAction, String prompt, boolean canHaveMultiple)
	{
		super(selection);
		m_canHaveMultiple = canHaveMultiple;
		// The call to action is also the field's label, and the method reference is called with
		// the typed text.
		field = new N4ReferenceSelectionInputField<DORef<? extends ReferenceableDataObject>>(selectionBinding(), createScope(null),
				N4CustomerSelectionPopupEditor::createScope, callToAction, callToAction, prompt);
	}

	/**
	 * Called with null for the first options and with the typed text for a lookup; each call
	 * returns a new scope.
	 */
	static AllContacts createScope(String lookup)
	{
		AllContacts contacts = new AllContacts();
		contacts.type = Arrays.asList(ContactType2.B2CCUSTOMER, ContactType2.B2BCUSTOMER);
		contacts.objectState = Collections.singletonList(ObjectState.ACTIVE);
		contacts.conditionsIsInternal = Boolean.FALSE;
		// A null lookup leaves the general lookup filter unset, so the first list has only the
		// type, state and internal conditions.
		if (lookup != null)
			contacts.setGeneralLookupFilter(lookup);
		return contacts;
	}

	@Override
	public Promise<DataList<DORef<? extends ReferenceableDataObject>>, ?> confirm(PopupFieldEditor<DataList<DORef<? extends ReferenceableDataObject>>, DataList<DORef<? extends ReferenceableDataObject>>> editor)
	{
		DataList<DORef<? extends ReferenceableDataObject>> selection = getValue();
		// Example: single choice and a selection of three references returns a new list holding
		// only the third, the one added last. Zero or one entries, or canHaveMultiple, return the
		// copy unchanged.
		if (!m_canHaveMultiple && selection.size() > 1)
			return Promise.when(new DataList<DORef<? extends ReferenceableDataObject>>(selection.get(selection.size() - 1)));
		return Promise.when(selection);
	}
}
