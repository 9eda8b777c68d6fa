/*
 * Marks a routing protocol with no state of its own beyond the physical connection from
 * RoutingProtocol. Constructors, equality and serialization all pass through to the parent. The
 * class adds only the instanceof check that separates it from sibling protocols and the type tag
 * written ahead of the parent's connection field.
 */
package com.n4.framework.routing;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SpaceProtocol
	extends RoutingProtocol
	implements SupportsNFON
{
	private static final long serialVersionUID = 20170223154954477L;


	public SpaceProtocol()
	{
		super();
	}

    public SpaceProtocol( PhysicalConnectionType physicalConnection )
    {
	  super( physicalConnection );
    }

    @SuppressWarnings("unchecked")
    public SpaceProtocol( Map<String,Object> values )
    {
        super( values );

        // The early return has nothing to skip, because this class reads no key from the map; the
        // parent has already taken the physical connection.
        if(values.isEmpty())
        {
	  		return;
        }
    }


    @Override
	public  boolean  strictEquals( Object obj )
	{
        if( this == obj )
        {
           return true;
        }
        if( obj != null && obj instanceof SpaceProtocol )
        {
			return attributesEquals((SpaceProtocol)obj, true);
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
        if( obj != null && obj instanceof SpaceProtocol )
        {
			return attributesEquals((SpaceProtocol)obj, false);
        }
        return false;
	}
    protected boolean attributesEquals(SpaceProtocol obj, boolean strict)
    {
		return super.attributesEquals(obj, strict);
	}



    @Override
	protected void serializeToNFON(NFONSerializerAPI n4ser) throws IOException
    {
    	super.serializeToNFON(n4ser);
    }

    @Override
	public void toNFON(NFONSerializerAPI n4ser) throws IOException
	{
    	n4ser.serializeValue( "@type", "n4.routing.SpaceProtocol");
        serializeToNFON( n4ser );
    }

}
