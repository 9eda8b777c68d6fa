/*
 * Describes a routing protocol that adds a host string to the physical connection kept by
 * RoutingProtocol. It can be built empty, from a host and a connection, or from a property map
 * whose host entry it takes after the parent has read its own. Strict and loose equality compare
 * the host first and then defer to the parent's comparison. NFON output writes a type tag, then
 * the host when set, then the parent's fields.
 */
package com.n4.framework.routing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LocalHttpProtocol
	extends RoutingProtocol
	implements SupportsNFON
{
	private static final long serialVersionUID = 20170223154954470L;

	protected static final String PROPERTY_HOST = "host";
	@NFON_READ
	private String m_host;


	public LocalHttpProtocol()
	{
		super();
	}

    public LocalHttpProtocol( String host, PhysicalConnectionType physicalConnection )
    {
	  super( physicalConnection );
	  // A null host leaves m_host null, and serialization then leaves the host out.
	  if( host != null )
	  {
	  	this.m_host = host;
	  }
    }

    @SuppressWarnings("unchecked")
    public LocalHttpProtocol( Map<String,Object> values )
    {
        super( values );

        // This runs after the parent constructor, which may already have removed its own keys, so
        // an empty map here means nothing is left for this class.
        if(values.isEmpty())
        {
	  		return;
        }

        Object tmpobj;

        // remove takes the entry out of the caller's map, so after construction the map holds only
        // keys that no constructor in the chain read.
        tmpobj = values.remove(PROPERTY_HOST);
        if(tmpobj != null)
        {
	  		m_host = (String) tmpobj;
		}
    }


    @Override
	public  boolean  strictEquals( Object obj )
	{
        if( this == obj )
        {
           return true;
        }
        if( obj != null && obj instanceof LocalHttpProtocol )
        {
			return attributesEquals((LocalHttpProtocol)obj, true);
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
        if( obj != null && obj instanceof LocalHttpProtocol )
        {
			return attributesEquals((LocalHttpProtocol)obj, false);
        }
        return false;
	}
    protected boolean attributesEquals(LocalHttpProtocol obj, boolean strict)
    {
		if(! CompareHelper.strictOrLooseEquals(m_host, obj.m_host, strict) )
		{
			return false;
		}

		return super.attributesEquals(obj, strict);
	}


	public void setHost(String host)
	{
       this.m_host = host;
	}
	public String getHost()
	{
       return this.m_host;
	}


    @Override
	protected void serializeToNFON(NFONSerializerAPI n4ser) throws IOException
    {
	    String fieldval;

	    fieldval = m_host;
	    if( fieldval != null )
	    {
        	n4ser.serializeValue(PROPERTY_HOST, fieldval);
	    }

    	super.serializeToNFON(n4ser);
    }

    @Override
	public void toNFON(NFONSerializerAPI n4ser) throws IOException
	{
    	n4ser.serializeValue( "@type", "n4.routing.LocalHttpProtocol");
        serializeToNFON( n4ser );
    }

}
