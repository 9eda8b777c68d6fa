/*
 * Holds one target of a service surcharge rule: a reference to a persisted entry plus a target
 * type saying what kind of entry it is. Values enter through the setters, the typed constructor or
 * a property map, and each of these passes through the base class's property checks. Copies share
 * the two field values with their original. Strict and loose equality both run one field-by-field
 * comparison, and NFON output writes a type tag, then the non-null fields, then the base class's
 * fields.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * 'ServiceSurchargeRuleTarget' represents the target which is chosen from within the service surcharge rule.
 */
public class ServiceSurchargeRuleTarget extends SimpleDataObject implements SupportsNFON
{

	private static final long serialVersionUID = 20170622175524169L;

	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_ref;

	@NFON_READ
	private ServiceSurchargeRuleTargetType m_type;


	/**
	 * These keys name the fields both in the property-map constructor and in serializeToNFON, so
	 * renaming a key changes what is read and written on both sides.
	 */
	protected static final String PROPERTY_REF = "ref";

	protected static final String PROPERTY_TYPE = "type";


	public ServiceSurchargeRuleTarget()
	{
		super();
	}

	public ServiceSurchargeRuleTarget(ServiceSurchargeRuleTargetType type)
	{
		// A null type is never handed to checkProperty and leaves m_type null; m_type is still
		// null at this point, so null is the old value passed along.
		if (type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	protected ServiceSurchargeRuleTarget(ServiceSurchargeRuleTarget original, int copyType)
	{
		super(original, copyType);

		// References are assigned, not copied, so the clone and the original hold the same ref and
		// type instances.
		m_ref = original.m_ref;
		m_type = original.m_type;
	}

	@Override
	protected N4Object _createClone(int copyType)
	{
		return new ServiceSurchargeRuleTarget(this, copyType);
	}

	public ServiceSurchargeRuleTarget(Map<String, Object> properties)
	{
		super(properties);
		if (properties.isEmpty())
			return;

		Object obj;

		// Each key is removed from the caller's map, so the map shrinks as properties are
		// consumed. A present value of the wrong class fails the cast with ClassCastException, and
		// an absent or null value leaves the field null.
		obj = properties.remove(PROPERTY_REF);
		if (obj != null)
			m_ref = checkProperty(PROPERTY_REF, null, (PDORef<? extends PersistableDataObject>) obj);

		obj = properties.remove(PROPERTY_TYPE);
		if (obj != null)
			m_type = checkProperty(PROPERTY_TYPE, null, (ServiceSurchargeRuleTargetType) obj);
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
			return true;

		if (other == null || !(other instanceof ServiceSurchargeRuleTarget))
			return false;

		// The strict flag is forwarded to CompareHelper for each field and then to the base class.
		return attributesEquals((ServiceSurchargeRuleTarget) other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
			return true;

		if (other == null || !(other instanceof ServiceSurchargeRuleTarget))
			return false;

		return attributesEquals((ServiceSurchargeRuleTarget) other, false);
	}

	protected boolean attributesEquals(ServiceSurchargeRuleTarget other, boolean strict)
	{

		// Compares ref, then type, and returns false at the first mismatch; the base class decides
		// only when both agree.
		if (!CompareHelper.strictOrLooseEquals(m_ref, other.m_ref, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict))
			return false;

		return super.attributesEquals(other, strict);
	}

	/**
	 * 'ref' reference to the target entry
	 */
	public void setRef(PDORef<? extends PersistableDataObject> value)
	{
		checkImmutable();

		// m_ref changes only inside the lambda given to checkAndSetChangedValue, which also
		// receives the old value so the change can be compared against it.
		checkAndSetChangedValue(PROPERTY_REF, m_ref, value, (PDORef<? extends PersistableDataObject> v) -> m_ref = v);
	}

	/**
	 * 'ref' reference to the target entry
	 */
	public PDORef<? extends PersistableDataObject> getRef()
	{
		return m_ref;
	}

	/**
	 * 'type' reference type
	 */
	public void setType(ServiceSurchargeRuleTargetType value)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, (ServiceSurchargeRuleTargetType v) -> m_type = v);
	}

	/**
	 * 'type' reference type
	 */
	public ServiceSurchargeRuleTargetType getType()
	{
		return m_type;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{

		// Null fields are left out rather than written as null, and this class's fields are
		// written before the base class's.
		if (m_ref != null)
			api.serializeValue(PROPERTY_REF, m_ref);

		if (m_type != null)
			api.serializeValue(PROPERTY_TYPE, m_type);


		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		// The fixed type tag goes out before any field, and serializeToNFON then appends the
		// fields.
		api.serializeValue("@type", "n4.metacompany.servicesurcharges.ServiceSurchargeRuleTarget");
		serializeToNFON(api);
	}

}
