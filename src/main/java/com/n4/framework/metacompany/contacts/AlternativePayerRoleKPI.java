/*
 * Holds a single key figure for an alternative payer, its total revenue as Money, inside an
 * identifiable data object that can be cloned, compared, changed through a setter, referenced and
 * written to NFON. AlternativePayerRole nests one of these in its kpis property and creates an
 * empty one when none is given. The map constructor, setter and serializer all use the
 * totalRevenue key, and serialization writes it before the inherited properties.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AlternativePayerRoleKPI
        extends IdentifiableDataObject
        implements SupportsNFON
{
        /**
         * Key shared by the map constructor and the setter; serializeToNFON writes the same name
         * as a literal.
         */
        protected static final String PROPERTY_TOTALREVENUE = "totalRevenue";

    private static final long serialVersionUID = 202003021416231553L;

    @NFON_READ
    private Money m_totalRevenue;

    public AlternativePayerRoleKPI()
    {
    }

    protected AlternativePayerRoleKPI( final AlternativePayerRoleKPI orig, final int cloneLevel )
    {
        super( orig, cloneLevel );
        // The Money value is shared with the original rather than cloned.
        m_totalRevenue = orig.m_totalRevenue;
    }

    @Override
    protected N4Object _createClone( final int cloneLevel )
    {
        return new AlternativePayerRoleKPI( this, cloneLevel );
    }

    public AlternativePayerRoleKPI( Map<String,Object> properties )
    {
        super( properties );
        // An empty map leaves totalRevenue null.
        if( properties.isEmpty() )
        {
            return;
        }
        // The key is removed so the map keeps only unconsumed entries; a value that is not Money
        // makes the cast throw ClassCastException.
        Object _totalRevenue = properties.remove( PROPERTY_TOTALREVENUE );
        if( null != _totalRevenue )
        {
            m_totalRevenue = checkProperty( "totalRevenue", null, ( Money ) _totalRevenue );
        }
    }

    public boolean strictEquals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        if( null == o || !( o instanceof AlternativePayerRoleKPI ) )
        {
            return false;
        }
        return attributesEquals( ( AlternativePayerRoleKPI ) o, true );
    }

    /**
     * totalRevenue is compared first, strictly or loosely as requested, and only a match lets the
     * superclass compare inherited fields.
     */
    protected boolean attributesEquals( AlternativePayerRoleKPI other, boolean strict )
    {
        if( !CompareHelper.strictOrLooseEquals( m_totalRevenue, other.m_totalRevenue, strict ) )
        {
            return false;
        }
        return super.attributesEquals( other, strict );
    }

    public void setTotalRevenue( Money totalRevenue )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_TOTALREVENUE, m_totalRevenue, totalRevenue, v -> m_totalRevenue = v );
    }
    public Money getTotalRevenue()
    {
        return m_totalRevenue;
    }

    @Override
    protected String getTypeShortName()
    {
        // Short type name reported to the superclass; it is not the same text as the @type string
        // written by toNFON.
        return "contacts_alternativepayerkpi";
    }
    @Override
    public IDORef<? extends PersistableDataObject, AlternativePayerRoleKPI> getDOReference( boolean reduced )
    {
        // Builds the reference from the AlternativePayerRoleKPIDORef class, passing reduced
        // through.
        return ( IDORef<? extends PersistableDataObject, AlternativePayerRoleKPI> ) _getDOReference( AlternativePayerRoleKPIDORef.class, reduced );
    }

    public AlternativePayerRoleKPIDORef getAlternativePayerRoleKPIDOReference( boolean reduced )
    {
        return ( AlternativePayerRoleKPIDORef ) _getDOReference( AlternativePayerRoleKPIDORef.class, reduced );
    }

    protected void serializeToNFON( NFONSerializerAPI output )
            throws IOException
    {
        Money totalRevenue = m_totalRevenue;
        if( totalRevenue != null )
        {
            output.serializeValue( "totalRevenue", totalRevenue );
        }
        super.serializeToNFON( output );
    }
    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    public void toNFON( NFONSerializerAPI output )
            throws IOException
    {
        // The type name goes out before the revenue and inherited properties.
        output.serializeValue( "@type", "n4.metacompany.contacts.AlternativePayerRoleKPI");
        serializeToNFON( output );
    }

}
