/*
 * Holds an entry identifier and a Space in a data object that can be built empty, from the two
 * values, from a property map, or as a clone. Setters call the immutability check first and then
 * hand the old value, the new value and a field-writing lambda to the change-tracking helper.
 * Equality compares both fields and then defers to the superclass. Serialization writes the
 * non-null fields, preceded in toNFON by an @type marker.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Space;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CommandStoreActivity extends SimpleDataObject implements SupportsNFON		
{		
	private static final long serialVersionUID = 20170622175522880L;
	/**
	 * These names serve as the property names for checkProperty and change tracking and as the
	 * NFON keys; the map constructor reads the same literal keys.
	 */
	protected static final String PROPERTY_ENTRYID = "entryID";
	protected static final String PROPERTY_SPACE = "space";
	
	@NFON_READ
	private String m_entryID;
	@NFON_READ
	private Space m_space;
	
	public CommandStoreActivity()
	{
	}
	
	/**
	 * A null argument is skipped, so that field stays null and checkProperty is never called for
	 * it.
	 */
	public CommandStoreActivity( String p_entryID, Space p_space)
	{
		if (p_entryID != null)
		{
			m_entryID = checkProperty(PROPERTY_ENTRYID, m_entryID, p_entryID);
		}
		if (p_space != null)
		{
			m_space = checkProperty(PROPERTY_SPACE, m_space, p_space);
		}
	}
	
	/**
	 * Clone constructor used by _createClone. The entry ID string is shared as is, while the space
	 * goes through cloneCopy with the same context and is registered through checkProperty with no
	 * previous value.
	 */
	protected CommandStoreActivity( CommandStoreActivity p_source, int p_context )
	{
		super( p_source, p_context );
		m_entryID = p_source.m_entryID;
		m_space = checkProperty(PROPERTY_SPACE, null, N4Object.cloneCopy( p_source.m_space, p_context ));
	}
	
	@Override
	protected N4Object _createClone( int p_context )
	{
		return new CommandStoreActivity( this, p_context );
	}		
	
	/**
	 * Each key is removed from p_data as it is read, so the caller's map no longer holds the
	 * entries taken here. An empty map leaves both fields null. The values are cast directly, so a
	 * value of the wrong type throws ClassCastException.
	 */
	public CommandStoreActivity( Map<String,Object> p_data )
	{
		super( p_data );
		if (p_data.isEmpty())
		{
			return;
		}
		
		Object value = p_data.remove("entryID");
		if (value != null)
		{
			m_entryID = checkProperty(PROPERTY_ENTRYID, null, (String)value);
		}
		value = p_data.remove("space");
		if (value != null)
		{
			m_space = checkProperty(PROPERTY_SPACE, null, (Space)value);
		}
	}

	@Override
	public boolean strictEquals( Object p_other )
	{
		if (this == p_other)
		{
			return true;
		}

		// Any subclass instance passes this test, and the comparison then uses this class's
		// attributesEquals.
		if ((p_other != null) && (p_other instanceof CommandStoreActivity))
		{
			return attributesEquals( (CommandStoreActivity)p_other, true );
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

		if ((p_other != null) && (p_other instanceof CommandStoreActivity))
		{
			return attributesEquals( (CommandStoreActivity)p_other, false );
		}
		else
		{
			return false;
		}
	}

	/**
	 * Compares entryID and then space under the caller's strict or loose rule, returning false at
	 * the first mismatch before the superclass attributes are checked.
	 */
	protected boolean attributesEquals( CommandStoreActivity p_other, boolean p_strictCheck )
	{
		if (!CompareHelper.strictOrLooseEquals( m_entryID, p_other.m_entryID, p_strictCheck )) return false;
		if (!CompareHelper.strictOrLooseEquals( m_space, p_other.m_space, p_strictCheck )) return false;
		return super.attributesEquals( p_other, p_strictCheck );
	}
	
	/**
	 * checkImmutable runs before the change helper, which receives the old value and a lambda that
	 * writes the new value into the field.
	 */
	public void setEntryID(String p_entryID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENTRYID, m_entryID, p_entryID, value -> m_entryID = value);
	}
	
	public String getEntryID()
	{
		return m_entryID;
	}
	
	public void setSpace(Space p_space)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SPACE, m_space, p_space, value -> m_space = value);
	}
	
	public Space getSpace()
	{
		return m_space;
	}
	
	/**
	 * Only the space is passed to checkForObserving; the String entry ID is not.
	 */
	@Override
	protected void observingChanged( boolean p_observing )
	{
		checkForObserving(p_observing, PROPERTY_SPACE, m_space);
		super.observingChanged( p_observing );
	}

	/**
	 * Null fields are left out rather than written as null, and this class's fields are written
	 * before the superclass's.
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
	{
		if (m_entryID != null)
		{
			serializer.serializeValue(PROPERTY_ENTRYID, m_entryID);
		}
		if (m_space != null)
		{
			serializer.serializeValue(PROPERTY_SPACE, m_space);
		}
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON( NFONSerializerAPI serializer ) throws IOException
	{
		// The type tag is written ahead of every property value.
		serializer.serializeValue( "@type", "n4.metacompany.activitylog.CommandStoreActivity" );
		serializeToNFON( serializer );
	}
}
