/*
 * Abstract base for routing protocols, holding the physical connection that every subclass shown
 * shares. Subclass constructors call these first, so the map constructor takes the
 * physicalConnection entry before a subclass looks for its own keys. Subclasses extend
 * attributesEquals and serializeToNFON by handling their own fields and then calling these. As a
 * result the connection is compared and written after subclass fields and before the ValueObject
 * parent's. No toNFON is defined here; each concrete subclass writes its own type tag.
 */
package com.n4.framework.routing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class RoutingProtocol
	extends ValueObject
	implements SupportsNFON
{
	private static final long serialVersionUID = 20170223154954474L;

	protected static final String PROPERTY_PHYSICALCONNECTION = "physicalConnection";
	@NFON_READ
	private PhysicalConnectionType m_physicalConnection;


	public RoutingProtocol()
	{
		super();
	}

    public RoutingProtocol( PhysicalConnectionType physicalConnection )
    {
	  super();
	  if( physicalConnection != null )
	  {
	  	this.m_physicalConnection = physicalConnection;
	  }
    }

    @SuppressWarnings("unchecked")
    public RoutingProtocol( Map<String,Object> values )
    {
        super( values );

        if(values.isEmpty())
        {
	  		return;
        }

        Object tmpobj;

        // The map value must already be a PhysicalConnectionType; for any other type the cast
        // throws ClassCastException.
        tmpobj = values.remove(PROPERTY_PHYSICALCONNECTION);
        if(tmpobj != null)
        {
	  		m_physicalConnection = (PhysicalConnectionType) tmpobj;
		}
    }


	@Override
	public  boolean  strictEquals( Object obj )
	{
        if( this == obj )
        {
           return true;
        }
        if( obj != null && obj instanceof RoutingProtocol )
        {
			return attributesEquals((RoutingProtocol)obj, true);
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
        if( obj != null && obj instanceof RoutingProtocol )
        {
			return attributesEquals((RoutingProtocol)obj, false);
        }
        return false;
	}
	protected boolean attributesEquals(RoutingProtocol obj, boolean strict)
	{
		if(! CompareHelper.strictOrLooseEquals(m_physicalConnection, obj.m_physicalConnection, strict) )
		{
			return false;
		}

		return super.attributesEquals(obj, strict);
	}


	/**
	 * Unlike Routing's setter, this assigns directly, with no immutability or change check.
	 */
	public void setPhysicalConnection(PhysicalConnectionType physicalConnection)
	{
       this.m_physicalConnection = physicalConnection;
	}
	public PhysicalConnectionType getPhysicalConnection()
	{
       return this.m_physicalConnection;
	}


    @Override
	protected void serializeToNFON(NFONSerializerAPI n4ser) throws IOException
    {
	    PhysicalConnectionType fieldval;

	    fieldval = m_physicalConnection;
	    if( fieldval != null )
	    {
        	n4ser.serializeValue(PROPERTY_PHYSICALCONNECTION, fieldval);
	    }

    	super.serializeToNFON(n4ser);
    }

}
