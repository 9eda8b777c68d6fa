/*
 * Groups the routes known for one command peer: a reference to the peer and an owned list of
 * Routing entries. The list field is final and every constructor path assigns it, while the peer
 * reference can change through its setter. Cloning deep-copies the list but shares the peer
 * reference, and equality compares both. NFON output always includes the list but includes the
 * peer only when it is set. RoutingsDORef is the class of the typed reference returned for these
 * objects.
 */
package com.n4.framework.routing;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Routings
	extends IdentifiableDataObject
	implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175524429L;

	protected static final String PROPERTY_COMMANDPEER = "commandPeer";
	protected static final String PROPERTY_ROUTINGS = "routings";
	@NFON_READ
	private PDORef<? extends AbstractCommandPeer> m_commandPeer;
	@NFON_READ
	private final ContentDataList<Routing> m_routings;


	public Routings()
	{
		super();
		_setupPropertyDefaults();
		m_routings = new ContentDataList<Routing>(this);
	}

    public Routings( PDORef<? extends AbstractCommandPeer> commandPeer, DataList<Routing> routings )
    {
		super();
		_setupPropertyDefaults();
		m_routings = new ContentDataList<Routing>(this);
	  if( commandPeer != null )
	  {
	    m_commandPeer = checkProperty( PROPERTY_COMMANDPEER, m_commandPeer, commandPeer);
	  }
	  if( routings != null )
	  {
		// Elements are pushed into the list created above rather than the argument list being
		// stored, so later additions to or removals from the caller's list do not reach this
		// object.
		m_routings.pushAll(routings);
	  }
    }

    public Routings( PDORef<? extends AbstractCommandPeer> commandPeer )
    {
		super();
		_setupPropertyDefaults();
		m_routings = new ContentDataList<Routing>(this);
	  if( commandPeer != null )
	  {
	    m_commandPeer = checkProperty( PROPERTY_COMMANDPEER, m_commandPeer, commandPeer);
	  }
    }

    /**
     * The peer reference is shared with the source, while the list is copied through cloneCopy
     * with the same cloneMode.
     */
    protected Routings(Routings src, int cloneMode)
    {
	  super( src, cloneMode);
	  m_commandPeer = src.m_commandPeer;
	  m_routings = checkProperty( PROPERTY_ROUTINGS, null, N4Object.cloneCopy(src.m_routings, cloneMode) );
    }


    @Override
    protected N4Object _createClone(int cloneMode)
    {
	 return new Routings(this, cloneMode);
    }

    @SuppressWarnings("unchecked")
    public Routings( Map<String,Object> values )
    {
        super( values );

        // Java requires the final list to be assigned on this early return too, so it is created
        // before leaving.
        if(values.isEmpty())
        {
	  		_setupPropertyDefaults();
			m_routings = new ContentDataList<Routing>(this);
	  		return;
        }

        Object tmpobj;

        tmpobj = values.remove(PROPERTY_COMMANDPEER);
        if(tmpobj != null)
        {
	  		m_commandPeer = checkProperty( PROPERTY_COMMANDPEER, null, (PDORef<? extends AbstractCommandPeer>)tmpobj);
		}
        tmpobj = values.remove(PROPERTY_ROUTINGS);
		// When the map holds a routings list, it is cast to ContentDataList and used as the field;
		// otherwise a new empty list is made, so the field is assigned either way.
		m_routings = (tmpobj != null)
	  		? (ContentDataList) checkProperty( PROPERTY_ROUTINGS, null, (DataList)tmpobj)
	  		: new ContentDataList<Routing>(this);
    }


    @Override
	public  boolean  strictEquals( Object obj )
	{
        if( this == obj )
        {
           return true;
        }
        if( obj != null && obj instanceof Routings )
        {
			return attributesEquals((Routings)obj, true);
        }
        return false;
	}
    /**
     * The peer reference is compared before the list, and the parent is consulted only when both
     * match.
     */
    protected boolean attributesEquals(Routings obj, boolean strict)
    {
		if(! CompareHelper.strictOrLooseEquals(m_commandPeer, obj.m_commandPeer, strict) )
		{
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_routings, obj.m_routings, strict) )
		{
			return false;
		}

		return super.attributesEquals(obj, strict);
	}
	
	
	public void setCommandPeer(PDORef<? extends AbstractCommandPeer> commandPeer)
	{
	checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMMANDPEER, m_commandPeer, commandPeer,
			value -> m_commandPeer = value );
	}
	public PDORef<? extends AbstractCommandPeer>  getCommandPeer()
	{
       return m_commandPeer;
	}
	/**
	 * Returns the field itself, so edits through it change this object; the list has no setter,
	 * and its final field cannot be replaced.
	 */
	public DataList<Routing>  getRoutings()
	{
       return m_routings;
	}

	@Override
	protected void observingChanged(boolean wasObserved)
	{
     	checkForObserving( wasObserved, PROPERTY_ROUTINGS, m_routings);
		super.observingChanged(wasObserved);
	}
	@Override
	public IDORef<? extends PersistableDataObject, Routings> getDOReference(boolean reduced)
	{
		// Passing RoutingsDORef.class asks for a reference of that class, which
		// getRoutingsDOReference then casts back to.
		return _getDOReference( RoutingsDORef.class, reduced);
	}
	public RoutingsDORef getRoutingsDOReference(boolean reduced)
	{
		return (RoutingsDORef)_getDOReference( RoutingsDORef.class, reduced);
	}

    @Override
	protected void serializeToNFON(NFONSerializerAPI n4ser) throws IOException
    {
	    PDORef<? extends AbstractCommandPeer> fieldRefval;
	    DataList<Routing> fieldListval;

	    fieldRefval = m_commandPeer;
	    if( fieldRefval != null )
	    {
        	n4ser.serializeValue(PROPERTY_COMMANDPEER, fieldRefval);
	    }
	    fieldListval = m_routings;
        // Unlike the peer reference, the list is written without a null check, so an empty list
        // still appears in the output.
        n4ser.serializeValue(PROPERTY_ROUTINGS, fieldListval);

    	super.serializeToNFON(n4ser);
    }

    @Override
	public void toNFON(NFONSerializerAPI n4ser) throws IOException
	{
    	n4ser.serializeValue( "@type", "n4.routing.Routings");
        serializeToNFON( n4ser );
    }

	private final void _setupPropertyDefaults()
	{
	}

	@Override
	protected String getTypeShortName() { return "routings"; }

}
