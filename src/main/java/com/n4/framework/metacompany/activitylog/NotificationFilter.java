/*
 * Wraps a single map from string keys to NotificationFilterEntry values inside a data object. The
 * map field is final and has no setter, so callers change the filter by editing the map that
 * getFilter returns. The map constructor takes a supplied map through checkProperty, and the clone
 * constructor copies the map with cloneCopy. Observation and serialization both pass the map
 * along, and serialization writes it even when it is empty.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class NotificationFilter extends SimpleDataObject implements SupportsNFON		
{		
	private static final long serialVersionUID = 20170223154952896L;
	protected static final String PROPERTY_FILTER = "filter";
	
	@NFON_READ
	private final ContentDataMap<String,NotificationFilterEntry> m_filter;
	
	public NotificationFilter()
	{
		_setupPropertyDefaults();
		// The map is created with this filter as its owner.
		m_filter = new ContentDataMap<String,NotificationFilterEntry>(this);
	}
	
	public NotificationFilter( DataMap<String,NotificationFilterEntry> p_filter )
	{
		_setupPropertyDefaults();
		m_filter = new ContentDataMap<String,NotificationFilterEntry>(this);
		if (p_filter != null)
		{
			// The entries are added to the owned map with setAll; the caller's map itself is not
			// stored as the field.
			m_filter.setAll(p_filter);
		}
	}
	
	protected NotificationFilter( NotificationFilter p_source, int p_context )
	{
		super( p_source, p_context );
		// The map is copied with cloneCopy under the same context and registered through
		// checkProperty with no previous value.
		m_filter = checkProperty(PROPERTY_FILTER, null, N4Object.cloneCopy( p_source.m_filter, p_context ));
	}
	
	@Override
	protected N4Object _createClone( int p_context )
	{
		return new NotificationFilter( this, p_context );
	}		
	
	public NotificationFilter( Map<String,Object> p_data )
	{
		super( p_data );
		if (p_data.isEmpty())
		{
			_setupPropertyDefaults();
			m_filter = new ContentDataMap<String,NotificationFilterEntry>(this);
			return;
		}
		
		Object value = p_data.remove("filter");
		if (value != null)
		{
			// The supplied value is cast to DataMap for checkProperty, and the result must be a
			// ContentDataMap or the outer cast throws ClassCastException.
			m_filter = (ContentDataMap<String,NotificationFilterEntry>)checkProperty(PROPERTY_FILTER, null, (DataMap<String,NotificationFilterEntry>)value);
		}
		else
		{
			// A non-empty map without a filter key still gets an empty owned map, which keeps the
			// final field assigned on every path.
			m_filter = new ContentDataMap<String,NotificationFilterEntry>(this);
		}
	}

	@Override
	public boolean strictEquals( Object p_other )
	{
		if (this == p_other)
		{
			return true;
		}

		if ((p_other != null) && (p_other instanceof NotificationFilter))
		{
			return attributesEquals( (NotificationFilter)p_other, true );
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean looseEquals( Object p_other )
	{
		if (this == p_other)
		{
			return true;
		}

		if ((p_other != null) && (p_other instanceof NotificationFilter))
		{
			return attributesEquals( (NotificationFilter)p_other, false );
		}
		else
		{
			return false;
		}
	}

	protected boolean attributesEquals( NotificationFilter p_other, boolean p_strictCheck )
	{
		if (!CompareHelper.strictOrLooseEquals( m_filter, p_other.m_filter, p_strictCheck )) return false;
		return super.attributesEquals( p_other, p_strictCheck );
	}
	
	/**
	 * Returns the live map, not a copy, so edits made through it change this filter.
	 */
	public DataMap<String,NotificationFilterEntry> getFilter()
	{
		return m_filter;
	}	
	
	@Override
	protected void observingChanged( boolean p_observing )
	{
		// The filter map is registered for observation before the superclass handles its own
		// properties.
		checkForObserving(p_observing, PROPERTY_FILTER, m_filter);
		super.observingChanged( p_observing );
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
	{
		// The filter is written unconditionally, so an empty map is still serialized.
		serializer.serializeValue(PROPERTY_FILTER, m_filter);
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON( NFONSerializerAPI serializer ) throws IOException
	{
		serializer.serializeValue( "@type", "n4.metacompany.activitylog.NotificationFilter" );
		serializeToNFON( serializer );
	}


	private final void _setupPropertyDefaults()
	{
	}	
}
