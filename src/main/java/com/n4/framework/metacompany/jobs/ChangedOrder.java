/*
 * Pairs an Order with a list of LineItems. The pair can be built from a property map and written
 * as NFON. Unlike the SimpleDataObject classes here, it has no change tracking, no immutability
 * checks and no equality beyond Object's, and its setters assign directly. The lineItems list
 * defaults to an empty DataList in every constructor except the copy constructor; order stays null
 * until set.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ChangedOrder implements N4Cloneable, SupportsNFON, Serializable
{
    public ChangedOrder()
    {
        super();
        _setupPropertyDefaults(); 
    }

	/**
	 * Both fields come from N4Object.cloneCopy with the given mode; _setupPropertyDefaults is not
	 * called here.
	 */
	protected ChangedOrder( ChangedOrder source, int mode )
	{
        super();
        m_lineItems = N4Object.cloneCopy( source.m_lineItems, mode );
        m_order = N4Object.cloneCopy( source.m_order, mode );
	}

	protected Object _createClone( int mode )
	{
		return new ChangedOrder( this, mode ); 
	}

    public ChangedOrder( Map<String,Object> map )
    {
        super();
        if( map.isEmpty() )
        {
            _setupPropertyDefaults();
            return;
        }
        Object rawvalue;
        rawvalue = map.remove(PROPERTY_LINEITEMS);
        // An absent lineItems key still yields an empty list, as on the empty-map path, so
        // getLineItems is non-null after map construction.
        m_lineItems = rawvalue != null ? (DataList<LineItem>) rawvalue : new DataList<LineItem>();
        rawvalue = map.remove(PROPERTY_ORDER);
        if( rawvalue != null )
        {
            m_order = (Order) rawvalue;
        }
    }

	/**
	 * Stores the caller's list reference, so later changes to that list show here. A null is
	 * accepted, and serializeToNFON then skips the entry.
	 */
	public void setLineItems( DataList<LineItem> lineItems )
	{
        m_lineItems = lineItems;
	}

	public DataList<LineItem> getLineItems()
	{
        return m_lineItems;
	}

	public void setOrder( Order order )
	{
        m_order = order;
	}

	public Order getOrder()
	{
        return m_order;
	}

	/**
	 * The three clone methods differ only in the mode passed to _createClone. The result type is
	 * inferred from the caller's target, so a wrong target type fails with ClassCastException at
	 * the call site.
	 */
	@SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone()
    {
		return (CLONE_T) _createClone( 4 ); 
    }

	@SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject()
    {
		return (CLONE_T) _createClone( 2 ); 
    }

	@SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject()
    {
		return (CLONE_T) _createClone( 1 ); 
    }

    /**
     * Writes only non-null fields; there is no superclass serialization to chain to.
     */
    protected void serializeToNFON( NFONSerializerAPI api )
        throws IOException
    {
        if( m_lineItems != null )
        {
            api.serializeValue( PROPERTY_LINEITEMS, m_lineItems );
        }
        if( m_order != null )
        {
            api.serializeValue( PROPERTY_ORDER, m_order );
        }
    }

    public void toNFON( NFONSerializerAPI api )
        throws IOException
    {
        api.serializeValue( "@type", "n4.metacompany.jobs.ChangedOrder" );
        serializeToNFON( api );
    }

    private final void _setupPropertyDefaults()
    {
        m_lineItems = new DataList<LineItem>();

    }

    @NFON_READ
    private DataList<LineItem> m_lineItems;
    @NFON_READ
    private Order m_order;
    protected static final String PROPERTY_LINEITEMS = "lineItems";
    protected static final String PROPERTY_ORDER = "order";
    private static final long serialVersionUID = 20170405132223460L;
}
