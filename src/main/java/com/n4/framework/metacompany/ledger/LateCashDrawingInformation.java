/*
 * Records a late cash drawing as an amount, a reference to an individual contact, a description
 * and a transaction date. Values enter through the constructors, the NFON map constructor or the
 * setters. Each setter checks immutability and then hands the change to checkAndSetChangedValue.
 * Cloning shares amount, contact and description with the original but clones the date according
 * to cloneMode. serializeToNFON writes the non-null properties before the parent's, toNFON
 * prefixes an @type tag, and both getDOReference and its typed twin build a
 * LateCashDrawingInformationDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LateCashDrawingInformation extends IdentifiableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 201909051713231553L;

	// properties
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_CONTACT = "contact";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_TRANSACTIONDATE = "transactionDate";

	// property variables
	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private PDORef<IndividualContact> m_contact;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private DateTime m_transactionDate;

	// constructors
	public LateCashDrawingInformation() {
		super();
	}

	public LateCashDrawingInformation( final Money amount) {
		super();
		// A null amount skips checkProperty and leaves the field null.
		if (amount != null) {
			m_amount = checkProperty( PROPERTY_AMOUNT, m_amount, amount);
		}
	}

	protected LateCashDrawingInformation( final LateCashDrawingInformation original, int cloneMode) {
		super( original, cloneMode);
		m_amount = original.m_amount;
		m_contact = original.m_contact;
		m_description = original.m_description;
		// Only the date is cloned according to cloneMode and passed through checkProperty. The
		// other three fields point at the original's objects.
		m_transactionDate = checkProperty( PROPERTY_TRANSACTIONDATE, null, N4Object.cloneCopy( original.m_transactionDate, cloneMode));
	}

	@Override
	protected N4Object _createClone( final int cloneMode) {
		return new LateCashDrawingInformation( this, cloneMode);
	}

	/**
	 * Each key it reads is removed from the map, so any keys left afterwards are ones this class
	 * did not take.
	 */
	public LateCashDrawingInformation( final Map< String, Object> nfonValue) {
		super( nfonValue);
		// The check runs after the parent constructor, so an empty map at this point leaves all
		// four properties null.
		if (nfonValue.isEmpty()) {
			return;
		}
		// A missing key leaves the field null. A value of the wrong type throws ClassCastException
		// at the cast.
		Object entry = nfonValue.remove( PROPERTY_AMOUNT);
		if (entry != null) {
			m_amount = checkProperty( PROPERTY_AMOUNT, null, (Money) entry);
		}
		entry = nfonValue.remove( PROPERTY_CONTACT);
		if (entry != null) {
			m_contact = checkProperty( PROPERTY_CONTACT, null, (PDORef<IndividualContact>) entry);
		}
		entry = nfonValue.remove( PROPERTY_DESCRIPTION);
		if (entry != null) {
			m_description = checkProperty( PROPERTY_DESCRIPTION, null, (String) entry);
		}
		entry = nfonValue.remove( PROPERTY_TRANSACTIONDATE);
		if (entry != null) {
			m_transactionDate = checkProperty( PROPERTY_TRANSACTIONDATE, null, (DateTime) entry);
		}
	}

	// object comparison
	@Override
	public boolean strictEquals( final Object object) {
		if ( this == object) {
			return true;
		}
		else if ( object == null || !(object instanceof LateCashDrawingInformation)) {
			return false;
		}
		return attributesEquals( (LateCashDrawingInformation) object, true);
	}

	/**
	 * Compares amount, contact, description and date in that order, strictly or loosely according
	 * to the flag, and stops at the first mismatch. The parent's attributes are checked only when
	 * all four match.
	 */
	protected boolean attributesEquals( final LateCashDrawingInformation object, final boolean strict) {
		if (!CompareHelper.strictOrLooseEquals( m_amount, object.m_amount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals( m_contact, object.m_contact, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals( m_description, object.m_description, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals( m_transactionDate, object.m_transactionDate, strict)) {
			return false;
		}
		return super.attributesEquals( object, strict);
	}

	// property methods
	public void setAmount( final Money amount) {
		// checkImmutable runs before checkAndSetChangedValue, so the immutability check always
		// comes ahead of the field write done by the lambda.
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_AMOUNT, m_amount, amount, (Money value) -> m_amount = value);
	}

	public Money getAmount() {
		return m_amount;
	}

	public void setContact( final PDORef<IndividualContact> contact) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_CONTACT, m_contact, contact, (PDORef<IndividualContact> value) -> m_contact = value);
	}

	public PDORef<IndividualContact> getContact() {
		return m_contact;
	}

	public void setDescription( final java.lang.String description) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_DESCRIPTION, m_description, description, (String value) -> m_description = value);
	}

	public java.lang.String getDescription() {
		return m_description;
	}

	public void setTransactionDate( final DateTime transactionDate) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_TRANSACTIONDATE, m_transactionDate, transactionDate, (DateTime value) -> m_transactionDate = value);
	}

	public DateTime getTransactionDate() {
		return m_transactionDate;
	}

	@Override
	protected void observingChanged( final boolean observing) {
		// Only the transaction date is passed to checkForObserving. Amount, contact and
		// description are not included in observation here.
		checkForObserving( observing, PROPERTY_TRANSACTIONDATE, m_transactionDate);
		super.observingChanged( observing);
	}

	@Override
	public IDORef<? extends PersistableDataObject, LateCashDrawingInformation> getDOReference( final boolean reduced) {
		// Unchecked cast of the parent's result. The same DORef class backs
		// getLateCashDrawingInformationDOReference, which returns it under its concrete type.
		return (IDORef<? extends PersistableDataObject, LateCashDrawingInformation>) _getDOReference( LateCashDrawingInformationDORef.class, reduced);
	}

	public LateCashDrawingInformationDORef getLateCashDrawingInformationDOReference( final boolean reduced) {
		return (LateCashDrawingInformationDORef) _getDOReference( LateCashDrawingInformationDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON( final NFONSerializerAPI nfonSerializer) throws IOException {
		// serialize non-null properties
		if (m_amount != null) {
			nfonSerializer.serializeValue( PROPERTY_AMOUNT, m_amount);
		}
		if (m_contact != null) {
			nfonSerializer.serializeValue( PROPERTY_CONTACT, m_contact);
		}
		if (m_description != null) {
			nfonSerializer.serializeValue( PROPERTY_DESCRIPTION, m_description);
		}
		if (m_transactionDate != null) {
			nfonSerializer.serializeValue( PROPERTY_TRANSACTIONDATE, m_transactionDate);
		}

		// Parent properties are written after this class's own, so the order in the output is
		// subclass first, then parent.
		super.serializeToNFON( nfonSerializer);
	}

	@Override
	public void toNFON( final NFONSerializerAPI nfonSerializer) throws IOException {
		// Writes the type tag before serializeToNFON, so the tag precedes every property.
		nfonSerializer.serializeValue( "@type", "n4.metacompany.ledger.LateCashDrawingInformation");
		serializeToNFON( nfonSerializer);
	}

	@Override
	protected String getTypeShortName() {
		// Fixed short name returned for this type.
		return "ledger_latecashdrawing";
	}
}
