/*
 * Markup is a price adjustment that adds one value, a MarkupType, to what PriceAdjustment already
 * holds. It can be built empty, from a type with or without adjustment applications, as a copy for
 * cloning, or from a name-to-value map, and every path stores the type only when it is non-null.
 * Equality checks and NFON output handle the type first and then call the superclass, so any new
 * field should follow the same order.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Markup extends PriceAdjustment implements SupportsNFON {
	private static final long serialVersionUID = 20170223154953509L;
	
	@NFON_READ
	private MarkupType m_type;
	
	public Markup()	{}
	
	public Markup(MarkupType type, DataSet<PriceAdjustmentApplication> priceAdjustmentApplications)	{
		super(priceAdjustmentApplications);
		if (type != null)	{
			// The type goes through checkProperty with the current field value, which is still
			// null here, and the returned value is stored.
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	public Markup(MarkupType type)	{
		if (type != null)	{
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	protected Markup(Markup toClone, int cloneMode)	{
		super(toClone, cloneMode);
		m_type = toClone.m_type;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode)	{
		return(new Markup(this, cloneMode));
	}

	@SuppressWarnings("unused")
	public Markup(Map<String, Object> values)	{
		super(values);
		// An empty map carries no type, so only what the superclass read is kept.
		if (values.isEmpty())	{
			return;
		}
		Object o = null;
		// remove takes the entry out of the caller's map; a value of another class makes the cast
		// throw ClassCastException.
		o = values.remove(PROPERTY_TYPE);
		if (o != null)	{
			m_type = this.<MarkupType>checkProperty(PROPERTY_TYPE, null, (MarkupType)o);
		}
	}

	@Override
	public boolean strictEquals(Object obj)	{
		if (this==obj)	{
			return(true);
		}
		// instanceof already rejects null and also accepts subclasses of Markup.
		if ((obj!=null) && (obj instanceof Markup))	{
			return(attributesEquals((Markup)obj,true));
		}
		return(false);
	}
	
	@Override
	public boolean looseEquals(Object obj)	{
		if (this==obj)	{
			return(true);
		}
		if ((obj!=null) && (obj instanceof Markup))	{
			return(attributesEquals((Markup)obj,false));
		}
		return(false);
	}
	
	protected boolean attributesEquals(Markup other, boolean strictly)	{
		// A type mismatch returns false before the inherited attributes are compared.
		if ((!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictly)))	{
			return(false);
		}
		return(super.attributesEquals(other, strictly));
	}
	
	public MarkupType getType()	{
		return(m_type);
	}
	
	protected static final String PROPERTY_TYPE = "type";

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// A null type is left out of the output, not written as an empty value.
		if (m_type != null)	{
			api.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written before any field, so a reader meets it first.
		api.serializeValue("@type", "n4.metacompany.jobs.orders.Markup");
		serializeToNFON(api);
	}
}
