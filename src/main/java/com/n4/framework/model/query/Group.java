/*
 * A single result group: the value it was grouped on, its items and a total count, built on
 * SimpleDataObject's change tracking and equality. Setters go through checkImmutable and
 * checkAndSetChangedValue, and constructors pass values through checkProperty. observingChanged
 * registers the group value and item list with the observing machinery. These three properties,
 * followed by the superclass's attributes, make up both the equality checks and the NFON form.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Translation of NFON object
 */
@SuppressWarnings("unused")
public class Group< T>
	extends
		SimpleDataObject
	implements
		SupportsNFON
{
	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
	protected static final String PROPERTY_GROUPVALUE = "groupValue";
	protected static final String PROPERTY_ITEMS = "items";
	protected static final String PROPERTY_TOTAL = "total";
	
	private static final long serialVersionUID = 20191128090426714L;
	
	/**
	 * Static default table with a single entry, total mapped to 0L, filled once in the static
	 * block below.
	 */
	private static final Map<String, Object> s_platformDefaultValues;
	
	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	@NFON_READ
	private final DataList< T>
		m_items;
	
	/**
	 * Untyped. It stays null unless a non-null value is supplied, and serialization skips it while
	 * null.
	 */
	@NFON_READ
	private Object
		m_groupValue;
	
	@NFON_READ
	private Long
		m_total;
	
    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
	static
	{
		final Map< String, Object>
			platformDefaultValues = new HashMap<>();
		platformDefaultValues.put( PROPERTY_TOTAL, 0L);
		s_platformDefaultValues = platformDefaultValues;
	}
	private void _setupPropertyDefaults()
	{
		// The total starts from the platform default rather than null, so a new Group reports that
		// default until a total is supplied.
		m_total = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTAL);
	}
	public Group()
	{
		super();
		_setupPropertyDefaults();
		m_items = new DataList< T>();
	}
	public Group(final Object groupValue,final DataList< T> items,final Long total)
	{
		super();
		_setupPropertyDefaults();
		m_items = new DataList< T>();
		if ( groupValue != null)
		{
			m_groupValue = checkProperty( PROPERTY_GROUPVALUE, m_groupValue, groupValue);
		}
		if ( items != null)
		{
			// Items are pushed into this group's own list, so adding to or removing from the
			// passed list later does not change the group.
			m_items.pushAll( items);
		}
		// A null total keeps the platform default instead of clearing it.
		if ( total != null)
		{
			m_total = checkProperty( PROPERTY_TOTAL, m_total, total);
		}
	}
	public Group(final Object groupValue)
	{
		super();
		_setupPropertyDefaults();
		m_items = new DataList< T>();
		if ( groupValue != null)
		{
			m_groupValue = checkProperty( PROPERTY_GROUPVALUE, m_groupValue, groupValue);
		}
	}

    // ========================================================================
    // Clone Constructor
    // ------------------------------------------------------------------------
	protected Group( final Group< T> original, final int cloneMode)
    {
        super( original, cloneMode);
        // Both properties pass null as the old value because nothing is set yet, while the Long
        // total is immutable and is copied directly.
        this.m_groupValue = checkProperty( PROPERTY_GROUPVALUE, null, N4Object.cloneCopy( original.m_groupValue, cloneMode));
        this.m_items = checkProperty( PROPERTY_ITEMS, null, N4Object.cloneCopy( original.m_items, cloneMode));
        this.m_total = original.m_total;
    }

    @Override
    protected N4Object _createClone( int cloneMode)
    {
        return new Group<>( this, cloneMode);
    }
	
	 // ========================================================================
    // Map Constructor
    // ------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	public Group( final Map< String, Object> deserializedValues)
	{
		super( deserializedValues);
		// An empty map gives the same state as new Group().
		if (deserializedValues.isEmpty() )
		{
			_setupPropertyDefaults();
			m_items = new DataList< T>();
			return;
		}
		final Object
			groupValueObject = deserializedValues.remove(PROPERTY_GROUPVALUE);
		if ( groupValueObject != null)
		{
			m_groupValue = checkProperty( PROPERTY_GROUPVALUE, null, groupValueObject);
		}
		final Object
			itemsObject = deserializedValues.remove(PROPERTY_ITEMS);
		// A deserialized list is adopted as the item list itself, not copied. A missing one
		// becomes an empty list, so m_items is never null.
		m_items = ( itemsObject != null)
			? checkProperty( PROPERTY_ITEMS, null, (DataList< T>) itemsObject)
			: new DataList< T>();
		final Object
			totalObject = deserializedValues.remove(PROPERTY_TOTAL);
		if ( totalObject != null)
		{
			m_total = checkProperty( PROPERTY_TOTAL, null, (Long) totalObject);
		}
		else
		{
			// An absent total gets the platform default, the same as the other constructors,
			// rather than staying null.
			m_total = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTAL);
		}
		
	}

    @Override
	public boolean strictEquals( final Object linked)
	{
		if ( this == linked) return true;
		// instanceof admits any Group subclass, and the type argument is not compared because it
		// is erased.
		if ( ( linked == null) || ( !(linked instanceof Group))) return false;
		return attributesEquals( (Group<?>) linked, true);
	}

	@Override
	public boolean looseEquals( final Object linked)
    {
    	if ( this == linked) return true;
    	if ( ( linked == null) || ( !(linked instanceof Group))) return false;
    	return attributesEquals( (Group<?>) linked, false);
    }
	
	/**
	 * Compares group value, items and total in turn and stops at the first difference. exact
	 * chooses strict or loose comparison for each one, and the superclass's attributes are checked
	 * last.
	 */
	protected boolean attributesEquals( final Group<?> linked, final boolean exact)
	{
		if ( !CompareHelper.strictOrLooseEquals( this.m_groupValue, linked.m_groupValue, exact)) return false;
		if ( !CompareHelper.strictOrLooseEquals( this.m_items, linked.m_items, exact)) return false;
		if ( !CompareHelper.strictOrLooseEquals( this.m_total, linked.m_total, exact)) return false;
		return super.attributesEquals( linked, exact);
	}
	
	// ========================================================================
	// Getters/Setters
	// ------------------------------------------------------------------------
	public void setGroupValue( final Object groupValue)
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_GROUPVALUE, m_groupValue, groupValue, (v) -> m_groupValue = v);
	}
	public Object getGroupValue()
	{
		return m_groupValue;
	}
	/**
	 * There is no setter, and the returned list is the live one, so changes made to it change the
	 * group.
	 */
	public DataList< T> getItems()
	{
		return m_items;
	}
	public void setTotal( final Long total)
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_TOTAL, m_total, total, (v) -> m_total = v);
	}
	public Long getTotal()
	{
		return m_total;
	}

    @Override
    protected void observingChanged( final boolean observing)
    {
        // The Long total is not passed on; only the group value and item list go to
        // checkForObserving.
        checkForObserving( observing, PROPERTY_GROUPVALUE, m_groupValue);
        checkForObserving( observing, PROPERTY_ITEMS, m_items);
        super.observingChanged( observing);
    }

    // ========================================================================
	// NFONSerializable Methods
	// ------------------------------------------------------------------------
	@Override
	protected void serializeToNFON(
		final NFONSerializerAPI serializerAPI)
		throws IOException
	{
        {
        	final Object
        		groupValue;
        	if ( ( groupValue = m_groupValue) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_GROUPVALUE, groupValue);
        	}
        }
        // Items are written even when empty, unlike the group value and total, which are skipped
        // when null.
        serializerAPI.serializeValue(PROPERTY_ITEMS, m_items);
        {
        	final Long
        		total;
        	if ( ( total = m_total) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_TOTAL, total);
        	}
        }
		// Superclass properties follow this class's three.
		super.serializeToNFON( serializerAPI);

	}	
	@Override
	public void toNFON( final NFONSerializerAPI serializerAPI)
		throws IOException
	{
		serializerAPI.serializeValue( "@type", "n4.model.query.Group");
		serializeToNFON( serializerAPI);
	}
}
