/*
 * A data object pairing a commission value with a reference to an IndividualContact's
 * ProfessionalIdentity. It can be built empty, as a depth-limited copy, or from an attribute map
 * that it consumes key by key. Setters call checkImmutable before any change and write their field
 * only through the lambda given to checkAndSetChangedValue. Equality, observation and NFON output
 * each handle this class's properties first and then defer to the superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AccountRepresentative
		extends SimpleDataObject
		implements SupportsNFON
{
	protected static final String PROPERTY_COMMISSION = "commission";
	protected static final String PROPERTY_CONTACT = "contact";
	private static final long serialVersionUID = 20170622175523263L;

	@NFON_READ
	private CompoundValue m_commission;
	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity> m_contact;



	public AccountRepresentative() {
	}

	protected AccountRepresentative(AccountRepresentative other, int copyDepth) {
		super(other, copyDepth);
		// The commission is clone-copied to copyDepth, while the contact reference on the next
		// line is shared with the source.
		m_commission = checkProperty(PROPERTY_COMMISSION, null, N4Object.cloneCopy(other.m_commission, copyDepth));
		m_contact = other.m_contact;
	}

	@Override
	protected N4Object _createClone(int copyDepth) {
		return new AccountRepresentative(this, copyDepth);
	}

	public AccountRepresentative(
			Map<String, Object> attributes) {
		super(attributes);
		// With an empty map both fields stay null.
		if (attributes.isEmpty()) {
			return;
		}
		// remove rather than get takes each recognised key out of the caller's map, so after
		// construction only keys this class did not consume remain.
		Object attributeCommission = attributes.remove(PROPERTY_COMMISSION);
		if (null != attributeCommission) {
			// A value of any other type fails here with a ClassCastException.
			m_commission = checkProperty(PROPERTY_COMMISSION, null, (CompoundValue) attributeCommission);
		}
		Object attributeContact = attributes.remove(PROPERTY_CONTACT);
		if (null != attributeContact) {
			// Unchecked cast: only the raw IDORef type is checked at runtime, not its type
			// arguments.
			m_contact = checkProperty(PROPERTY_CONTACT, null, (IDORef<IndividualContact, ProfessionalIdentity>) attributeContact);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof AccountRepresentative)) {
			return false;
		}
		return attributesEquals((AccountRepresentative) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof AccountRepresentative)) {
			return false;
		}
		return attributesEquals((AccountRepresentative) obj, false);
	}

	/**
	 * Compares commission, then contact, then the superclass attributes, and stops at the first
	 * mismatch; strictEquals selects strict or loose comparison for every step.
	 */
	protected boolean attributesEquals(AccountRepresentative other, boolean strictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_commission, other.m_commission, strictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_contact, other.m_contact, strictEquals)) {
			return false;
		}
		return super.attributesEquals(other, strictEquals);
	}

	public void setCommission(CompoundValue value) {
		checkImmutable();
		// Old and new values go to checkAndSetChangedValue; the field itself is written only by
		// the lambda.
		checkAndSetChangedValue(PROPERTY_COMMISSION, m_commission, value, (val) -> m_commission = val);
	}
	
	public CompoundValue getCommission() {
		return m_commission;
	}

	public void setContact(IDORef<IndividualContact, ProfessionalIdentity> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTACT, m_contact, value, (val) -> m_contact = val);
	}
	
	public IDORef<IndividualContact, ProfessionalIdentity> getContact() {
		return m_contact;
	}

	@Override
	protected void observingChanged(boolean decreaseRefCount) {
		// Only the commission takes part in observing; the contact reference is not passed.
		checkForObserving(decreaseRefCount, PROPERTY_COMMISSION, m_commission);
		super.observingChanged(decreaseRefCount);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// Null properties are left out of the output rather than written as null.
		CompoundValue attrCommission = m_commission;
		if (null != attrCommission) {
			serializerAPI.serializeValue(PROPERTY_COMMISSION, attrCommission);
		}
		IDORef<IndividualContact, ProfessionalIdentity> attrContact = m_contact;
		if (null != attrContact) {
			serializerAPI.serializeValue(PROPERTY_CONTACT, attrContact);
		}
		super.serializeToNFON(serializerAPI);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// The type marker is written before any property.
		serializerAPI.serializeValue("@type", "n4.metacompany.jobs.AccountRepresentative");
		serializeToNFON(serializerAPI);
	}

}
