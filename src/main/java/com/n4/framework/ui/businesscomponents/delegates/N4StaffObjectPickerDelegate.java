/*
 * Staff picker built on the contact base delegate. It searches with the Staff trait and converts a
 * picked individual contact into the form chosen by the ResultType given to the constructor. For
 * every form except DEFAULT, conversion looks up the contact's active professional identity in the
 * current access organization and fails when there is none.
 */
package com.n4.framework.ui.businesscomponents.delegates;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.List;

/**
 * A delegate for Staff picking, including support for {@link ObjectPicker}.
 * <p>
 * The {@link ResultType} determines the type of the value returned for a picked staff member.
 *
 * @param <T>
 *            The type of selection returned in the object's value.
 */

public class N4StaffObjectPickerDelegate<T> extends N4ContactBaseObjectPickerDelegate<T>
{
	public N4StaffObjectPickerDelegate(final ResultType resultType)
	{
		// The result type is read on every conversion, so it decides the value type for the life
		// of the delegate.
		m_resultType = resultType;
	}

	@Override
	protected Promise<T, Object> convertToValueResultType(Object value)
	{
		Object convertedItem;
		// References are unwrapped to the contact object; a value that is then not an
		// IndividualContact fails the cast below with ClassCastException.
		if(value instanceof IDORef)
		{
			value = ((IDORef) value).getBase();
		}
		else if(value instanceof PDORef)
		{
			value = ((PDORef) value).getObject();
		}
		final IndividualContact contact = ((IndividualContact) value);
		switch (m_resultType)
		{
			case DEFAULT:
				convertedItem = value;
				break;
			case REFERENCE:
			case CONTACTREF:
			case PARTICIPANT:
				final String organizationDOID = N4Environment.getCurrentAccessInfo().getOrganizationContact().getID();
				ProfessionalIdentity matchedPI = null;
				/* find the active professional identity of the contact within the current organization */
				for (ProfessionalIdentity pi : contact.getProfessionalIdentitySet())
				{
					// Takes the first identity that is explicitly active and whose organization
					// reference's PDO ID equals the current organization ID; a null isActive
					// counts as inactive.
					if (Boolean.TRUE.equals(pi.getIsActive())
							&& organizationDOID.equals(pi.getOrganizationContact().getTargetURI().getPdoID()))
					{
						matchedPI = pi;
						break;
					}
				}
				// Without a matching identity no reference-style result can be built, so the
				// promise fails for REFERENCE, CONTACTREF and PARTICIPANT alike.
				if(matchedPI == null)
				{
					return Promise.<T, Object>failure(null);
				}
				else if(ResultType.REFERENCE == m_resultType)
				{
					convertedItem = matchedPI.getProfessionalIdentityDOReference(false);
				}
				else
				{
					final ContactRef personContact = ContactsHelper.getContactRef(contact, matchedPI );
					convertedItem = personContact;
					// CONTACTREF stops here with the ContactRef itself; PARTICIPANT goes on and
					// wraps that same ContactRef in a Participant.
					if(ResultType.CONTACTREF ==m_resultType)
					{
						break;
					}
					convertedItem = new Participant(personContact);

				}
				break;
			default:
				convertedItem = null;
				break;
		}

		// A null result, e.g. DEFAULT with a null input, becomes a failed promise rather than a
		// resolved null.
		return convertedItem != null ? Promise.<T, Object>when((T)convertedItem) : Promise.<T, Object>failure(null);
	}

	@Override
	protected List<SearchTrait> getSearchTraits()
	{
		return Collections.singletonList(SearchTrait.Staff);
	}

	@Override
	protected String _getRelatedItemsListLabel()
	{
		return I18N.translate("n4.ui.generic.delegates.preconfigured.staffpicker.relatetditemlist.label");
	}

	@Override
	public String getRelevantItemsListLabel(final ObjectPicker<T, Object> picker) {
		// Relevant-items and related-items lists use separate translation keys.
		return I18N.translate("n4.ui.generic.delegates.preconfigured.staffpicker.relevantitemsdelegate.label");
	}
}
