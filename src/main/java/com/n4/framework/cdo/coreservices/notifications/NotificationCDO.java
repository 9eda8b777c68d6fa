package com.n4.framework.cdo.coreservices.notifications;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * DataObject containing the a-synchronous Notification-Data
 */
public class NotificationCDO extends CustomDataObject
	implements SupportsNFON
{
	/**
	 * The serial version uid to ensure serial version compatibility.
	 */
	private static final long serialVersionUID = 20170622175522232L;

	/** .cdo.coreservices.notifications.NotificationCDO property acknowledged */
	protected static final String PROPERTY_ACKNOWLEDGED = "acknowledged";

	/** The acknowledge state of the notification */
	@NFON_READ
	private Boolean m_acknowledged;

	/** .cdo.coreservices.notifications.NotificationCDO property identifier */
	protected static final String PROPERTY_IDENTIFIER = "identifier";

	/** The identifier */
	@NFON_READ
	private Long m_identifier;

	/** .cdo.coreservices.notifications.NotificationCDO property primary */
	protected static final String PROPERTY_PRIMARY = "primary";

	/** base object of the notification */
	@NFON_READ
	private DORef<? extends ReferenceableDataObject> m_primary;

	/** .cdo.coreservices.notifications.NotificationCDO property secondary */
	protected static final String PROPERTY_SECONDARY = "secondary";

	/** Additional object affected by the notification (e.g.: scenario) */
	@NFON_READ
	private DORef<? extends ReferenceableDataObject> m_secondary;

	/**
	 * Default C'tor.
	 */
	public NotificationCDO()
	{
		super();
	}

	/**
	 * C'tor with the acknowledged, identifier and primary values.
	 */
	public NotificationCDO(Boolean acknowledged, Long identifier, DORef<? extends ReferenceableDataObject> primary)
	{
		super();

		// Null arguments are skipped and leave the field null. The secondary reference cannot be
		// given here and must be set through setSecondary.
		if (acknowledged != null)
			m_acknowledged = checkProperty(PROPERTY_ACKNOWLEDGED, m_acknowledged, acknowledged);
		if (identifier != null)
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, m_identifier, identifier);
		if (primary != null)
			m_primary = checkProperty(PROPERTY_PRIMARY, m_primary, primary);
	}

	/**
	 * Protected C'tor used for cloning.
	 *
	 * @param srcObject the object to clone.
	 * @param cloneMode the clone mode.
	 */
	protected NotificationCDO(NotificationCDO srcObject, int cloneMode)
	{
		// The referenced DORef values are shared with the source object, not copied.
		super(srcObject, cloneMode);

		m_acknowledged = srcObject.m_acknowledged;
		m_identifier = srcObject.m_identifier;
		m_primary = srcObject.m_primary;
		m_secondary = srcObject.m_secondary;
	}

	@Override
	protected N4Object _createClone(int mode)
	{
		return new NotificationCDO(this, mode);
	}

	/**
	 * C'tor using a properties map.
	 *
	 * @param propertyValues the properties.
	 */
	public NotificationCDO(Map<String, Object> propertyValues)
	{
		super(propertyValues);

		// An empty map skips all lookups. Missing or null entries leave the field null.
		if (!propertyValues.isEmpty())
		{
			// remove rather than get takes these four keys out of the caller's map after super has
			// seen it. A value of the wrong type fails the cast with a ClassCastException.
			Object acknowledgedObject = propertyValues.remove(PROPERTY_ACKNOWLEDGED);
			if (acknowledgedObject != null)
				m_acknowledged = checkProperty(PROPERTY_ACKNOWLEDGED, null, (Boolean) acknowledgedObject);

			Object identifierObject = propertyValues.remove(PROPERTY_IDENTIFIER);
			if (identifierObject != null)
				m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (Long) identifierObject);

			Object primaryObject = propertyValues.remove(PROPERTY_PRIMARY);
			if (primaryObject != null)
				m_primary = checkProperty(PROPERTY_PRIMARY, null, (DORef<? extends ReferenceableDataObject>) primaryObject);

			Object secondaryObject = propertyValues.remove(PROPERTY_SECONDARY);
			if (secondaryObject != null)
				m_secondary = checkProperty(PROPERTY_SECONDARY, null, (DORef<? extends ReferenceableDataObject>) secondaryObject);
		}
	}

	/**
	 * Compares the strict values.
	 *
	 * @param object the object to compare.
	 * @return true, if all values are "strictEqual" to this values of this instance; false else.
	 * @see N4Object#strictEquals(Object)
	 */
	@Override
	public boolean strictEquals(Object object)
	{
		if (this == object)
			return true;

		// Subclass instances also pass this check, and the result then depends on
		// attributesEquals.
		if (object != null && object instanceof NotificationCDO)
			return attributesEquals((NotificationCDO) object, true);
		else
			return false;
	}

	/**
	 * Compares the loose values.
	 *
	 * @param object the object to compare.
	 * @return true, if all values are "looseEqual" to this values of this instance; false else.
	 * @see N4Object#looseEquals(Object)
	 */
	@Override
	public boolean looseEquals(Object object)
	{
		if (this == object)
			return true;

		if (object != null && object instanceof NotificationCDO)
			return attributesEquals((NotificationCDO) object, false);
		else
			return false;
	}

	/**
	 * Compares a two NotificationCDO objects.
	 *
	 * @param other the other NotificationCDO instance
	 * @param compareStrict <code>true</code> for a "strict" compare, <code>false</code> for a "loose" compare
	 * @return <code>true</code> if both objects are equal, <code>false</code> else.
	 */
	protected boolean attributesEquals(NotificationCDO other, boolean compareStrict)
	{
		// The fields of this class are compared first, and the first mismatch returns before
		// super.attributesEquals runs.
		if (!CompareHelper.strictOrLooseEquals(m_acknowledged, other.m_acknowledged, compareStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_identifier, other.m_identifier, compareStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_primary, other.m_primary, compareStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_secondary, other.m_secondary, compareStrict))
		{
			return false;
		}

		return super.attributesEquals(other, compareStrict);
	}

	/**
	 * Sets the acknowledged of the notification
	 *
	 * @param acknowledged
	 *        the value to set
	 */
	public void setAcknowledged(Boolean acknowledged)
	{
		// The old value and a setter lambda go to checkAndSetChangedValue, so the field is
		// assigned only through that call. Assigning m_acknowledged directly would bypass it.
		checkAndSetChangedValue(PROPERTY_ACKNOWLEDGED, m_acknowledged, acknowledged, newValue -> m_acknowledged = newValue);
	}

	/**
	 * Returns the acknowledged of the notification
	 *
	 * @return the acknowledged
	 */
	public Boolean getAcknowledged()
	{
		return m_acknowledged;
	}

	/**
	 * Sets the identifier
	 *
	 * @param identifier
	 *        the value to set
	 */
	public void setIdentifier(Long identifier)
	{
		checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, identifier, newValue -> m_identifier = newValue);
	}

	/**
	 * Returns the identifier
	 *
	 * @return the identifier
	 */
	public Long getIdentifier()
	{
		return m_identifier;
	}

	/**
	 * Sets the base object of the notification
	 *
	 * @param primary
	 *        the value to set
	 */
	public void setPrimary(DORef<? extends ReferenceableDataObject> primary)
	{
		checkAndSetChangedValue(PROPERTY_PRIMARY, m_primary, primary, newValue -> m_primary = newValue);
	}

	/**
	 * Returns the base object of the notification
	 *
	 * @return the primary
	 */
	public DORef<? extends ReferenceableDataObject> getPrimary()
	{
		return m_primary;
	}

	/**
	 * Sets the additional object affected by the notification (e.g.: scenario)
	 *
	 * @param secondary
	 *        the value to set
	 */
	public void setSecondary(DORef<? extends ReferenceableDataObject> secondary)
	{
		checkAndSetChangedValue(PROPERTY_SECONDARY, m_secondary, secondary, newValue -> m_secondary = newValue);
	}

	/**
	 * Returns the additional object affected by the notification (e.g.: scenario)
	 *
	 * @return the secondary
	 */
	public DORef<? extends ReferenceableDataObject> getSecondary()
	{
		return m_secondary;
	}

	/** Used by the SupportsNFON interface. */
	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException
	{
		// Null fields are left out of the output, which matches the map constructor treating
		// absent keys as null.
		if (m_acknowledged != null)
			s.serializeValue(PROPERTY_ACKNOWLEDGED, m_acknowledged);
		if (m_identifier != null)
			s.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
		if (m_primary != null)
			s.serializeValue(PROPERTY_PRIMARY, m_primary);
		if (m_secondary != null)
			s.serializeValue(PROPERTY_SECONDARY, m_secondary);

		// This class's properties are written before those of the superclass.
		super.serializeToNFON(s);
	}

	/**
	 * NFON serialization of this object.
	 *
	 * @see SupportsNFON
	 */
	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException
	{
		// "@type" is written before any property so the type name comes first in the output.
		s.serializeValue("@type",
			"n4.cdo.coreservices.notifications." +
				"NotificationCDO");

		serializeToNFON(s);
	}
}
