/*
 * Wraps one optional ContactRef recipient in a framework data object, using the same pattern of
 * constructors, change-tracked setter, equality and NFON output as the other command objects here.
 * Unlike the string fields of DocumentTemplateResponse, the recipient is copied through cloneCopy
 * when the object is cloned. It is also handed to checkForObserving whenever observation is
 * switched on or off.
 */
package com.n4.framework.metacompany.documents.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/*
 * Serializable object instance which provides E-Mail distribution target properties.
 */
public class EmailDistributionTarget extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_RECIPIENT = "recipient";

	@NFON_READ private ContactRef m_recipient;

	private static final long serialVersionUID = 20170622175523214L;

	public EmailDistributionTarget() {
		super();
	}

	public EmailDistributionTarget( ContactRef recipient ) {
		super();
		// A null recipient skips checkProperty and leaves the field null.
		if (recipient != null) {
			this.m_recipient =
				checkProperty( PROPERTY_RECIPIENT, this.m_recipient,  recipient );
		}
	}

	protected EmailDistributionTarget( EmailDistributionTarget copyFrom, int copyOptions ) {
		super((SimpleDataObject) copyFrom, copyOptions );
        // The recipient is copied with cloneCopy under the same copyOptions and then passed
        // through checkProperty with no previous value.
        m_recipient =
        	checkProperty( PROPERTY_RECIPIENT, null,
        		cloneCopy( copyFrom.m_recipient, copyOptions ) );
	}

	@Override
	protected N4Object _createClone(int copyOptions)
	{
		return new EmailDistributionTarget( this, copyOptions );
	}

	public EmailDistributionTarget(Map<String,Object> map) {
		super(map);
		// If the map is empty after super(map), the recipient stays null.
		if (map.isEmpty()) {
			return;
		}

		Object value;
		// The cast means the map must already hold a ContactRef object. Any other non-null type
		// throws ClassCastException.
		value = map.remove(PROPERTY_RECIPIENT);
		if (value != null) {
			this.m_recipient =
				checkProperty( PROPERTY_RECIPIENT, null, (ContactRef) value );
		}
	}

	@Override
	public boolean strictEquals( Object other ) {
        if (this == other) return true;
        return ( other != null ) && ( other instanceof EmailDistributionTarget ) &&
        		this.attributesEquals( (EmailDistributionTarget) other, true );
	}

	@Override
	public boolean looseEquals( Object other ) {
        if (this == other) return true;
        return ( other != null ) && ( other instanceof EmailDistributionTarget ) &&
        		this.attributesEquals( (EmailDistributionTarget) other, false );
	}

	/**
	 * Only the recipient is compared here, in strict or loose mode, before the superclass
	 * attributes.
	 */
	protected boolean attributesEquals(EmailDistributionTarget other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals( this.m_recipient, other.m_recipient, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/*
	 * Property: recipient; JavaType=com.n4.framework.model.common.ContactRef
	 */
	public void setRecipient( ContactRef recipient )
	{
		// Rejects changes on an immutable instance before checkAndSetChangedValue compares the old
		// and new recipient and stores the new one through the lambda.
		checkImmutable();

		this.checkAndSetChangedValue( PROPERTY_RECIPIENT, this.m_recipient, recipient,
			(newValue) -> { this.m_recipient = newValue; } );
	}

	public ContactRef getRecipient()
	{
		return m_recipient;
	}

	/*
	 * Override methods
	 */
	@Override
	protected void observingChanged( boolean observing ) {
		// Passes whatever recipient is current at this moment, so one replaced by setRecipient is
		// the one seen on the next toggle. The superclass handles its own state afterwards.
		checkForObserving( observing, PROPERTY_RECIPIENT, m_recipient );

		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI ser )
			throws IOException
	{
		// A null recipient is omitted. Superclass properties follow.
		if( m_recipient != null )
			ser.serializeValue( PROPERTY_RECIPIENT, m_recipient );
		super.serializeToNFON( ser );

	}

	@Override
	public void toNFON( NFONSerializerAPI ser )
			throws IOException
	{
		// The type tag precedes all properties in the output.
		ser.serializeValue( "@type", "n4.metacompany.documents.commands.EmailDistributionTarget" );
		this.serializeToNFON( ser );
	}
}
