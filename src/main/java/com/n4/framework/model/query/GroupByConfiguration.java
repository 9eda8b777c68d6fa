/*
 * Describes how a result is grouped: an axis configuration, a list of group definitions, a group
 * sort order and a token. Objects are built empty, with only a token, from a deserialized map, or
 * as copies. The map constructor consumes the four keys, and serialization writes back whichever
 * of them are non-null after a type tag. For this reason the PROPERTY_ key names must stay the
 * same on both paths for a round trip to work.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 *
 * Specification of the structure of the broker response for evaluation in the rest result view
 */
@SuppressWarnings("unused")
public class GroupByConfiguration
	implements
		N4Cloneable, SupportsNFON, Serializable
{

	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
	protected static final String PROPERTY_AXIS = "axis";
	
	protected static final String PROPERTY_GROUPS = "groups";
	
	protected static final String PROPERTY_SORT = "sort";
	
	protected static final String PROPERTY_TOKEN = "token";
	
	private static final long serialVersionUID = 20170405132224573L;
	
	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	@NFON_READ
	private AxisConfiguration m_axis;
	
	/**
	 * Starts as an empty list in every constructor except the clone constructor, so it is null
	 * only after setGroups(null) or a copy of such an object.
	 */
	@NFON_READ
	private DataList< GroupDefinition > m_groups;
	
	@NFON_READ
	private GroupSortBy m_sort;
	
	@NFON_READ
	private String m_token;
	
    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
	private void _setupPropertyDefaults()
	{
		// Axis, sort and token have no default and stay null.
		m_groups = new DataList<>();
	}
	public GroupByConfiguration()
	{
		super();
		_setupPropertyDefaults();
	}
	public GroupByConfiguration( final String token)
	{
		super();
		_setupPropertyDefaults();
		if ( token != null)
		{
			m_token = token;
		}
	}

    // ========================================================================
    // Clone Constructor
    // ------------------------------------------------------------------------
	protected GroupByConfiguration( final GroupByConfiguration original, final int cloneMode)
    {
        super();
        // Axis and group list go through cloneCopy with the caller's mode.
        this.m_axis = N4Object.cloneCopy( original.m_axis, cloneMode);
        this.m_groups = N4Object.cloneCopy( original.m_groups, cloneMode);
        // These are copied by reference, since neither an enum constant nor a string can change.
        this.m_sort = original.m_sort;
        this.m_token = original.m_token;
    }
	
	 // ========================================================================
    // Map Constructor
    // ------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	public GroupByConfiguration( final Map< String, Object> deserializedValues)
	{
		super();
		// An empty map gives the same state as the no-argument constructor: an empty group list
		// and every other property null.
		if (deserializedValues.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		final Object
			axisObject = deserializedValues.remove(PROPERTY_AXIS);
		if ( axisObject != null)
		{
			// Entries must already be decoded objects: the axis as an AxisConfiguration, the
			// groups as a DataList and the sort as a GroupSortBy. Otherwise the casts throw
			// ClassCastException.
			m_axis = (AxisConfiguration) axisObject;
		}
		final Object
			groupsObject = deserializedValues.remove(PROPERTY_GROUPS);
		// A missing group list becomes an empty one, so deserialized objects keep the non-null
		// list that the other constructors give.
		m_groups = ( groupsObject != null)
			? (DataList< GroupDefinition>) groupsObject
			: new DataList<>();
		final Object
			sortObject = deserializedValues.remove(PROPERTY_SORT);
		if ( sortObject != null)
		{
			m_sort = (GroupSortBy) sortObject;
		}
		final Object
			tokenObject = deserializedValues.remove(PROPERTY_TOKEN);
		if ( tokenObject != null)
		{
			m_token = (String) tokenObject;
		}
	}

	// ========================================================================
	// Getters/Setters
	// ------------------------------------------------------------------------
	public void setAxis( final AxisConfiguration axis)
	{
		m_axis = axis;
	}
	public AxisConfiguration getAxis()
	{
		return m_axis;
	}
	public void setGroups( final DataList<GroupDefinition> groups)
	{
		// Null is accepted, and serializeToNFON then leaves the groups key out.
		m_groups = groups;
	}
	public DataList<GroupDefinition> getGroups()
	{
		return m_groups;
	}
	public void setSort( final GroupSortBy sort)
	{
		m_sort = sort;
	}
	public GroupSortBy getSort()
	{
		return m_sort;
	}
	public void setToken( final String token)
	{
		m_token = token;
	}
	public String getToken()
	{
		return m_token;
	}

	// ========================================================================
	// Cloneable Methods
	// ------------------------------------------------------------------------
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone( 4);
	}
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone( 2);
	}
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone( 1);
	}

	/**
	 * Each public clone method ends here, and the mode number it passes is handed on to cloneCopy
	 * for the axis and groups.
	 */
	protected Object _createClone(final int cloneMode) 
	{
		return new GroupByConfiguration( this, cloneMode);
    }

	// ========================================================================
	// NFONSerializable Methods
	// ------------------------------------------------------------------------
	protected void serializeToNFON(
		final NFONSerializerAPI serializerAPI)
		throws IOException
	{
        {
        	final AxisConfiguration
        		axis;
        	// Output order is axis, groups, sort, token. For example, new
        	// GroupByConfiguration("t") writes only groups (an empty list) and token "t" after the
        	// type tag.
        	if ( ( axis = m_axis) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_AXIS, axis);
        	}
        }
        {
        	final DataList< GroupDefinition >
        		groups;
        	if ( ( groups = m_groups) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_GROUPS, groups);
        	}
        }
        {
        	final GroupSortBy
        		sort;
        	if ( ( sort = m_sort) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_SORT, sort);
        	}
        }
        {
        	final String
        		token;
        	if ( ( token = m_token) != null)
        	{
		        serializerAPI.serializeValue(PROPERTY_TOKEN, token);
        	}
        }
	}	
	@Override
	public void toNFON( final NFONSerializerAPI serializerAPI)
		throws IOException
	{
		serializerAPI.serializeValue( "@type", "n4.model.query.GroupByConfiguration");
		serializeToNFON( serializerAPI);
	}
}
