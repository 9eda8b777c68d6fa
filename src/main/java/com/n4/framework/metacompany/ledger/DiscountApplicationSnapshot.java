package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Snapshot of an applied discount, holding its {@link DiscountType}.
 */
public class DiscountApplicationSnapshot extends PriceAdjustmentApplicationSnapshot implements SupportsNFON
{
	/**
	 * The cached Map of platform default values for DiscountApplicationSnapshots.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	
	/**
	 * One key serves the properties map, the NFON output and the change checks, so changing it
	 * changes all three.
	 */
	protected static final String PROPERTY_TYPE = "type";
	
	/** Serialization uuid. */
	private static final long serialVersionUID = 202006161807237313L;

	@NFON_READ
	private DiscountType m_type;
	
	/**
	 * Filled once at class load and not written anywhere else in this class.
	 */
	static
	{
		s_platformDefaultValues.put("calculatedExternally", Boolean.FALSE);
	}
	
	public DiscountApplicationSnapshot()
	{
		super();
	}

	/**
	 * @param type the discount type
	 * @param amount the adjusted amount
	 */
	public DiscountApplicationSnapshot(DiscountType type, PriceAdjustmentAmount amount)
	{
		super(amount);
		// A null type skips checkProperty and leaves the field null.
		if(type != null)
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
	}

	/**
	 * @param original the snapshot to copy
	 * @param cloneMode the clone mode
	 */
	protected DiscountApplicationSnapshot(DiscountApplicationSnapshot original, int cloneMode)
	{
		super(original, cloneMode);
		// The type is shared with the source as is; unlike the date in DueStatus, it does not go
		// through cloneCopy.
		m_type = original.m_type;
	}

	/**
	 * {@inheritDoc}
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new DiscountApplicationSnapshot(this, cloneMode);
	}

	/**
	 * @param properties the properties to initialize the fields from
	 */
	public DiscountApplicationSnapshot(Map<String, Object> properties)
	{
		super(properties);
		if (properties.isEmpty())
			return;

		Object value;

		value = properties.remove(PROPERTY_TYPE);
		if(value != null)
			m_type = checkProperty(PROPERTY_TYPE, null, (DiscountType) value);
	}

	/**
	 * {@inheritDoc}
	 * @see com.n4.framework.util.CompareHelper#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
			return true;
		// Subclass instances pass this test, so they are compared only on the attributes declared
		// here and above.
		if (other != null && other instanceof DiscountApplicationSnapshot)
			return attributesEquals((DiscountApplicationSnapshot) other, true);
		return false;
	}

	protected boolean attributesEquals(DiscountApplicationSnapshot other, boolean strict)
	{
		// The type is compared first; a mismatch returns before the superclass attributes are
		// checked.
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * <p>Set the type of this object.</p>
	 *
	 * @param 	type the type to set.
	 */
	public void setType(DiscountType type)
	{
		// The immutability check comes before the value is compared or set.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
			value -> m_type = value
		);
	}

	/**
	 * <p>Get the type of this discount.</p>
	 *
	 * @return	the type
	 */
	public DiscountType getType()
	{
		return m_type;
	}

	@Override
	public IDORef<? extends PersistableDataObject, DiscountApplicationSnapshot> getDOReference(boolean reduced)
	{
		return _getDOReference(DiscountApplicationSnapshotDORef.class, reduced);
	}

	public DiscountApplicationSnapshotDORef getDiscountApplicationSnapshotDOReference(boolean reduced)
	{
		// Same lookup as getDOReference, cast to the concrete reference type.
		return (DiscountApplicationSnapshotDORef) _getDOReference(DiscountApplicationSnapshotDORef.class, reduced);
	}

	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_type != null)
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		super.serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName()
	{
		return "ledger_applicationsnapshot";
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.ledger.DiscountApplicationSnapshot");
		serializeToNFON(serializer);
	}

}
