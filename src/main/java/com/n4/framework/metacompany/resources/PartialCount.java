/*
 * Holds an ItemCondition paired with a Long count as a data object that can be built from
 * arguments, a property map or a clone. It can be compared strictly or loosely, changed through
 * setters and written as NFON under the keys condition and count. Both fields may be null; null
 * values are skipped when reading the map and when serializing.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PartialCount extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_CONDITION = "condition";
	protected static final String PROPERTY_COUNT = "count";

	private static final long serialVersionUID = 20190508112223665L;

	@NFON_READ
	private ItemCondition m_condition;

	/**
	 * Boxed, so null means no count is set; an unset count is left out of the NFON output.
	 */
	@NFON_READ
	private Long m_count;

	public PartialCount()
	{
		super();
	}

	/**
	 * Either argument may be null, which leaves its field null; a non-null argument passes through
	 * checkProperty with its key.
	 */
	public PartialCount(final ItemCondition pCondition, final Long pCount)
	{
		super();
		if (pCondition != null)
		{
			this.m_condition = this.<ItemCondition> checkProperty(PROPERTY_CONDITION, this.m_condition, pCondition);
		}
		if (pCount != null)
		{
			this.m_count = this.<Long> checkProperty(PROPERTY_COUNT, this.m_count, pCount);
		}
	}

	/**
	 * Copies both fields by reference whatever pCloneDepth is. The Long is immutable, and the
	 * ItemCondition object is shared with the source.
	 */
	protected PartialCount(final PartialCount pToClone, final int pCloneDepth)
	{
		super(pToClone, pCloneDepth);
		m_condition = pToClone.m_condition;
		m_count = pToClone.m_count;
	}

	@Override
	protected N4Object _createClone(final int pCloneDepth)
	{
		return new PartialCount(this, pCloneDepth);
	}

	/**
	 * An empty map returns early with both fields null; otherwise each key is removed from the map
	 * as it is read. A count entry must be a Long: an Integer stored under count fails the cast
	 * with ClassCastException.
	 */
	public PartialCount(final Map<String, Object> pProperties)
	{
		super(pProperties);
		if (pProperties.isEmpty())
		{
			return;
		}
		Object property;
		property = pProperties.remove(PROPERTY_CONDITION);
		if (property != null)
		{
			this.m_condition = checkProperty(PROPERTY_CONDITION, null, (ItemCondition) property);
		}
		property = pProperties.remove(PROPERTY_COUNT);
		if (property != null)
		{
			this.m_count = checkProperty(PROPERTY_COUNT, null, (Long) property);
		}
	}

	@Override
	public boolean strictEquals(final Object pObject)
	{
		if (this == pObject)
		{
			return true;
		}
		if (pObject == null)
		{
			return false;
		}
		if (!(pObject instanceof PartialCount))
		{
			return false;
		}
		return attributesEquals(((PartialCount) pObject), true);
	}

	@Override
	public boolean looseEquals(final Object pObject)
	{
		if (this == pObject)
		{
			return true;
		}
		if (pObject == null)
		{
			return false;
		}
		if (!(pObject instanceof PartialCount))
		{
			return false;
		}
		return attributesEquals(((PartialCount) pObject), false);
	}

	/**
	 * Compares condition first, then count, then superclass attributes, and stops at the first
	 * mismatch.
	 */
	protected boolean attributesEquals(final PartialCount pObjectToCompareTo, final boolean pStrict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_condition, pObjectToCompareTo.m_condition, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_count, pObjectToCompareTo.m_count, pStrict))
		{
			return false;
		}
		return super.attributesEquals(pObjectToCompareTo, pStrict);
	}

	public void setCondition(final ItemCondition pCondition)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONDITION, m_condition, pCondition,
				pNewValue -> PartialCount.this.m_condition = pNewValue);
	}

	public ItemCondition getCondition()
	{
		return m_condition;
	}

	/**
	 * Calls checkImmutable first and writes the field only through the lambda given to
	 * checkAndSetChangedValue.
	 */
	public void setCount(final Long pCount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNT, m_count, pCount, pNewValue -> PartialCount.this.m_count = pNewValue);
	}

	public Long getCount()
	{
		return m_count;
	}

	/**
	 * Null fields are left out, so an object with only a count writes just the count key before
	 * the superclass properties.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI pSerializerAPI) throws IOException
	{
		if (m_condition != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_CONDITION, m_condition);
		}
		if (m_count != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_COUNT, m_count);
		}
		super.serializeToNFON(pSerializerAPI);
	}

	@Override
	public void toNFON(final NFONSerializerAPI pSerializerAPI) throws IOException
	{
		pSerializerAPI.serializeValue("@type", "n4.metacompany.resources.PartialCount");
		serializeToNFON(pSerializerAPI);
	}

}
