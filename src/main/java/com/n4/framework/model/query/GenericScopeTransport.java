/*
 * Wraps an arbitrary scope property map. It keeps the entries it does not interpret and moves
 * "groupBy" and "sorts" into the inherited group-by and sort state. toNFON writes the kept entries
 * back unchanged and then those two properties, so unknown keys pass through intact.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class GenericScopeTransport
	extends
		ScopeTransportBase 
	implements
		SupportsNFONCustom
{
	
	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------

	private static final long serialVersionUID = 2388826738909194473L;
	
	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	private final Map<String,Object> m_map;
	
	// ========================================================================
    // Constructors
    // ------------------------------------------------------------------------

	GenericScopeTransport( final Map<String,Object> properties)
	{
		Object value;
		value = properties.get("@type");
		// The "@type" entry must be a non-empty String, or an IllegalArgumentException is thrown.
		// It stays in the copied map and toNFON writes it back like any other entry.
		if (!(value instanceof String) || StringHelper.isEmpty((String) value))
		{
			throw new IllegalArgumentException("Scope transport object defines no type");
		}
		// Working on a copy leaves the caller's map untouched, while the removals below keep
		// groupBy and sorts from being written twice.
		m_map = new HashMap<String, Object>(properties);
		value = m_map.remove("groupBy");
		if (value!=null)
		{
			if (!(value instanceof GroupByConfiguration))
			{
				throw new IllegalArgumentException("Scope transport object defines invalid GroupByConfiguration");
			}
			setGroupBy( (GroupByConfiguration) value);
		}
		value = m_map.remove("sorts");
		if (value!=null)
		{
			// Sorts must arrive as a String[]. Each element is appended to the inherited sort list
			// in array order, e.g. ["a","b"] pushes a and then b.
			if (!value.getClass().isArray())
			{
				throw new IllegalArgumentException("Scope transport object defines invalid sorts");
			}
			DataList<String> sorts = getSorts();
			String[] array = (String[])value;
			for (String sort : array)
			{
				sorts.push(sort);
			}
		}
	}

	// ========================================================================
	// SupportsNFONCustom Methods
	// ------------------------------------------------------------------------

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException 
	{
		// HashMap iteration order is unspecified, so "@type" and the other kept entries may come
		// out in any order, but always before sorts and groupBy.
		for (Map.Entry<String,Object> entry : m_map.entrySet())
		{
			serializerAPI.serializeValue(entry.getKey(), entry.getValue());
		}
		// An empty sort list is left out rather than written as an empty array.
		if (getSorts().size()>0)
		{
			serializerAPI.serializeValue("sorts", getSorts());
		}
        // standard properties
        if ( getGroupBy()!= null)
        {
            serializerAPI.serializeValue("groupBy", getGroupBy());
        }
		
	}
}
