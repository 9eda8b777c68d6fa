/*
 * Holds a quantity as a unit plus a FixedPoint6 value, either of which may be null. Instances come
 * from the empty constructor, from a unit and value, or from a property map keyed by the names
 * below. Strict and loose equality share one comparison of unit, then value, then superclass
 * attributes. NFON output writes the non-null unit and value before the superclass properties.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.Orderable;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for {@link Quantity}
 */
public abstract class Quantity_gen<UNIT_TYPE extends UnitOfMeasure> extends ValueObject implements Orderable<Quantity<UNIT_TYPE>>, SupportsNFON
{
	private static final long serialVersionUID = 20170223154954347L;
	/**
	 * Property name for "value".
	 */
	protected static final String PROPERTY_VALUE = "value";
	/**
	 * Property name for "unit".
	 */
	protected static final String PROPERTY_UNIT = "unit";

	@NFON_READ
	private FixedPoint6 m_value;
	@NFON_READ
	private UNIT_TYPE m_unit;

    public Quantity_gen() {
        super();
    }

	public Quantity_gen(UNIT_TYPE unit, FixedPoint6 value)
	{
		super();
		// A null argument leaves the field null.
		if (unit != null)
		{
			this.m_unit = unit;
		}
		if (value != null)
		{
			this.m_value = value;
		}
	}
	
	public Quantity_gen(java.util.Map<String,Object> valueMap) {
		super(valueMap);
		if (valueMap.isEmpty()) {
			return;
		}
		Object value;
		// remove consumes the entry, so the caller's map loses its unit and value keys.
		value = valueMap.remove(PROPERTY_UNIT);
		if(value != null){
			// The cast to the type parameter is unchecked at run time, so a wrong unit type only
			// fails where the unit is later used.
			this.m_unit = (UNIT_TYPE) value;
		}
		value = valueMap.remove(PROPERTY_VALUE);
		if(value != null){
			this.m_value = (FixedPoint6) value;
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
	  if (this == obj) {
	     return true;
	  }
	  if (obj == null || !(obj instanceof Quantity<?>)) {
	     return false;
	  }
	  return attributesEquals((Quantity_gen<?>) obj, true);
	}
	
	@Override
	public boolean looseEquals(Object obj) {
	  if (this == obj) {
	     return true;
	  }
	  if (obj == null || !(obj instanceof Quantity<?>)) {
	     return false;
	  }
	  return attributesEquals((Quantity_gen<?>) obj, false);
	}

	/**
	 * Stops at the first mismatch, and strict and loose equality differ only in the strictMatch
	 * flag passed to each comparison.
	 */
	protected boolean attributesEquals(Quantity_gen<?> obj, boolean strictMatch) {
		if (!CompareHelper.strictOrLooseEquals(this.m_unit, obj.m_unit, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_value, obj.m_value, strictMatch)) {
		    return false;
		}
	  return super.attributesEquals(obj, strictMatch);
	}


	/**
	 * The unit, defined by {@link UnitOfMeasure}.
	 */
	public void setUnit(UNIT_TYPE unit) {
	    this.m_unit = unit;
	}
	
	/**
	 * Get the "unit". <p>
	 *
	 * The unit, defined by {@link UnitOfMeasure}.
	 */
	public UNIT_TYPE getUnit() {
	    return this.m_unit;
	}
	
	/**
	 * Defines the numerical value of this quantity.
	 */
	public void setValue(FixedPoint6 value) {
	    this.m_value = value;
	}
	
	/**
	 * Get the "value". <p>
	 *
	 * Defines the numerical value of this quantity.
	 */
	public FixedPoint6 getValue() {
	    return this.m_value;
	}
	
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        // Read into a local so the null check and the write see the same reference; a null unit is
        // left out of the output.
        final UNIT_TYPE unit = this.m_unit;
        if ( unit != null ) {
            serializer.serializeValue(PROPERTY_UNIT, unit);
        }
        final FixedPoint6 value = this.m_value;
        if ( value != null ) {
            serializer.serializeValue(PROPERTY_VALUE, value);
        }
        super.serializeToNFON(serializer);
    }


}
