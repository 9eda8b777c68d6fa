/*
 * Holds one route: an aggregated address, the physical connection it uses, a numeric score and a
 * set of routing types. Constructors set values through checkProperty, and setters go through
 * checkImmutable and then checkAndSetChangedValue rather than assigning the field directly. The
 * clone constructor, equality, observation and NFON serialization each handle their own fields and
 * then delegate to SimpleDataObject. Only the type set is deep-copied and observed. Routings keeps
 * instances of this class in its list.
 */
package com.n4.framework.routing;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Routing
	extends SimpleDataObject
	implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175524425L;

	protected static final String PROPERTY_AGGREGATEDADDRESS = "aggregatedAddress";
	protected static final String PROPERTY_PHYSICALCONNECTION = "physicalConnection";
	protected static final String PROPERTY_SCORE = "score";
	protected static final String PROPERTY_TYPE = "type";
	@NFON_READ
	private String m_aggregatedAddress;
	@NFON_READ
	private PhysicalConnectionType m_physicalConnection;
	@NFON_READ
	private Long m_score;
	@NFON_READ
	private DataEnumSet<RoutingType> m_type;


	public Routing()
	{
		super();
	}

    /**
     * Null arguments are skipped and leave that field null. Each non-null one is passed to
     * checkProperty with the field's current value, which is still null at this point.
     */
    public Routing( String aggregatedAddress, PhysicalConnectionType physicalConnection, Long score, DataEnumSet<RoutingType> type )
    {
		super();
	  if( aggregatedAddress != null )
	  {
	    m_aggregatedAddress = checkProperty( PROPERTY_AGGREGATEDADDRESS, m_aggregatedAddress, aggregatedAddress);
	  }
	  if( physicalConnection != null )
	  {
	    m_physicalConnection = checkProperty( PROPERTY_PHYSICALCONNECTION, m_physicalConnection, physicalConnection);
	  }
	  if( score != null )
	  {
	    m_score = checkProperty( PROPERTY_SCORE, m_score, score);
	  }
	  if( type != null )
	  {
	    m_type = checkProperty( PROPERTY_TYPE, m_type, type);
	  }
    }

    /**
     * _createClone uses this constructor, and cloneMode goes to both the parent and cloneCopy, so
     * the type set is copied in the same mode as the rest of the object.
     */
    protected Routing(Routing src, int cloneMode)
    {
	  super( src, cloneMode);
	  m_aggregatedAddress = src.m_aggregatedAddress;
	  m_physicalConnection = src.m_physicalConnection;
	  m_score = src.m_score;
	  // Only the type set is cloned; String, Long and enum values are immutable in Java, so the
	  // copy can share them with the source.
	  m_type = checkProperty( PROPERTY_TYPE, null, N4Object.cloneCopy(src.m_type, cloneMode) );
    }


    @Override
    protected N4Object _createClone(int cloneMode)
    {
	 return new Routing(this, cloneMode);
    }

    @SuppressWarnings("unchecked")
    public Routing( Map<String,Object> values )
    {
        super( values );

        // An empty map, or one the parent has emptied, leaves all four fields null.
        if(values.isEmpty())
        {
	  		return;
        }

        Object tmpobj;

        // Each key is removed and its value cast to the field's type. The map must therefore
        // already hold a String, a PhysicalConnectionType, a Long and a DataEnumSet; any other
        // type throws ClassCastException.
        tmpobj = values.remove(PROPERTY_AGGREGATEDADDRESS);
        if(tmpobj != null)
        {
	  		m_aggregatedAddress = checkProperty( PROPERTY_AGGREGATEDADDRESS, null, (String)tmpobj);
		}
        tmpobj = values.remove(PROPERTY_PHYSICALCONNECTION);
        if(tmpobj != null)
        {
	  		m_physicalConnection = checkProperty( PROPERTY_PHYSICALCONNECTION, null, (PhysicalConnectionType)tmpobj);
		}
        tmpobj = values.remove(PROPERTY_SCORE);
        if(tmpobj != null)
        {
	  		m_score = checkProperty( PROPERTY_SCORE, null, (Long)tmpobj);
		}
        tmpobj = values.remove(PROPERTY_TYPE);
        if(tmpobj != null)
        {
	  		m_type = checkProperty( PROPERTY_TYPE, null, (DataEnumSet)tmpobj);
		}
    }


    @Override
	public  boolean  strictEquals( Object obj )
	{
        if( this == obj )
        {
           return true;
        }
        if( obj != null && obj instanceof Routing )
        {
			return attributesEquals((Routing)obj, true);
        }
        return false;
	}
    @Override
	public  boolean  looseEquals( Object obj )
	{
        if( this == obj )
        {
           return true;
        }
        if( obj != null && obj instanceof Routing )
        {
			return attributesEquals((Routing)obj, false);
        }
        return false;
	}
    /**
     * Fields are compared in declaration order, and the first mismatch returns false without
     * reaching the parent; strict chooses between CompareHelper's strict and loose modes.
     */
    protected boolean attributesEquals(Routing obj, boolean strict)
    {
		if(! CompareHelper.strictOrLooseEquals(m_aggregatedAddress, obj.m_aggregatedAddress, strict) )
		{
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_physicalConnection, obj.m_physicalConnection, strict) )
		{
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_score, obj.m_score, strict) )
		{
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_type, obj.m_type, strict) )
		{
			return false;
		}

		return super.attributesEquals(obj, strict);
	}
	
	
	public void setAggregatedAddress(String aggregatedAddress)
	{
	// The immutability check comes before any change, and the lambda is the only place the field
	// is written.
	checkImmutable();
		checkAndSetChangedValue(PROPERTY_AGGREGATEDADDRESS, m_aggregatedAddress, aggregatedAddress,
			value -> m_aggregatedAddress = value );
	}
	public String  getAggregatedAddress()
	{
       return m_aggregatedAddress;
	}
	public void setPhysicalConnection(PhysicalConnectionType physicalConnection)
	{
	checkImmutable();
		checkAndSetChangedValue(PROPERTY_PHYSICALCONNECTION, m_physicalConnection, physicalConnection,
			value -> m_physicalConnection = value );
	}
	public PhysicalConnectionType  getPhysicalConnection()
	{
       return m_physicalConnection;
	}
	public void setScore(Long score)
	{
	checkImmutable();
		checkAndSetChangedValue(PROPERTY_SCORE, m_score, score,
			value -> m_score = value );
	}
	public Long  getScore()
	{
       return m_score;
	}
	public void setType(DataEnumSet<RoutingType> type)
	{
	checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
			value -> m_type = value );
	}
	public DataEnumSet<RoutingType>  getType()
	{
       return m_type;
	}

	@Override
	protected void observingChanged(boolean wasObserved)
	{
     	// The type set is the only field passed here, just as it is the only field deep-copied by
     	// the clone constructor.
     	checkForObserving( wasObserved, PROPERTY_TYPE, m_type);
		super.observingChanged(wasObserved);
	}
    @Override
	protected void serializeToNFON(NFONSerializerAPI n4ser) throws IOException
    {
	    String fieldStringval;
	    PhysicalConnectionType fieldEnumval;
	    Long fieldLongval;
	    DataEnumSet<RoutingType> fieldObjval;

	    // Null fields are left out entirely, so a reader gets no key for them at all.
	    fieldStringval = m_aggregatedAddress;
	    if( fieldStringval != null )
	    {
        	n4ser.serializeValue(PROPERTY_AGGREGATEDADDRESS, fieldStringval);
	    }
	    fieldEnumval = m_physicalConnection;
	    if( fieldEnumval != null )
	    {
        	n4ser.serializeValue(PROPERTY_PHYSICALCONNECTION, fieldEnumval);
	    }
	    fieldLongval = m_score;
	    if( fieldLongval != null )
	    {
        	n4ser.serializeValue(PROPERTY_SCORE, fieldLongval);
	    }
	    fieldObjval = m_type;
	    if( fieldObjval != null )
	    {
        	n4ser.serializeValue(PROPERTY_TYPE, fieldObjval);
	    }

    	super.serializeToNFON(n4ser);
    }

    @Override
	public void toNFON(NFONSerializerAPI n4ser) throws IOException
	{
    	// The @type tag is written first, then this class's fields, then the parent's.
    	n4ser.serializeValue( "@type", "n4.routing.Routing");
        serializeToNFON( n4ser );
    }

}
