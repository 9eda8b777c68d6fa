/*
 * Describes a contact acting as an alternative payer: an identifier, a debtor account reference,
 * an active flag, a nested KPI object and a start date. The no-argument and map constructors take
 * isActive from _getPlatformDefaultAndUpdateState when no value is given, and create an empty KPI
 * object when none is given. Cloning shares the identifier, account and flag but deep-copies kpis
 * and since, and those same two values are the ones observingChanged passes the observing state
 * to. Equality, setters and NFON output follow the same property order.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.ledger.DebtorAccount;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AlternativePayerRole 
	extends SimpleDataObject
	implements SupportsNFON
{
	protected final static String PROPERTY_ALTERNATIVEPAYERID = "alternativePayerID";
	protected final static String PROPERTY_DEBTORACCOUNT = "debtorAccount";
	protected final static String PROPERTY_ISACTIVE = "isActive";
	protected final static String PROPERTY_KPIS = "kpis";
	protected final static String PROPERTY_SINCE = "since";

	private static final long serialVersionUID = 20200304154333475L;

	/**
	 * Platform defaults keyed by property name, shared by all instances and filled once in the
	 * static block; only isActive has an entry, mapped to TRUE.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static 
	{
		s_platformDefaultValues.put( PROPERTY_ISACTIVE, Boolean.TRUE );
	}

	@NFON_READ
	private String m_alternativePayerID;
	@NFON_READ
	private PDORef<DebtorAccount> m_debtorAccount;
	@NFON_READ
	private Boolean m_isActive;
	@NFON_READ
	private AlternativePayerRoleKPI m_kpis;
	@NFON_READ
	private Date m_since;

	/**
	 * Defaults for a fresh instance: isActive from the platform default and kpis as a new empty
	 * KPI object; alternativePayerID, debtorAccount and since stay null.
	 */
	private void _setupPropertyDefaults()
	{
		m_isActive = ( Boolean ) _getPlatformDefaultAndUpdateState( PROPERTY_ISACTIVE );
        m_kpis = new AlternativePayerRoleKPI();
	}

	public AlternativePayerRole()
	{
		_setupPropertyDefaults(); 
	}

	protected AlternativePayerRole( final AlternativePayerRole orig, final int cloneLevel )
	{
		super( orig, cloneLevel );
		m_alternativePayerID = orig.m_alternativePayerID;
		m_debtorAccount = orig.m_debtorAccount;
		m_isActive = orig.m_isActive;
		// kpis and since are copied with cloneCopy at the given level and passed through
		// checkProperty with no previous value, unlike the three fields above, which share the
		// original's values.
		m_kpis = checkProperty( PROPERTY_KPIS, null, N4Object.cloneCopy( orig.m_kpis, cloneLevel ) );
		m_since = checkProperty( PROPERTY_SINCE, null, N4Object.cloneCopy( orig.m_since, cloneLevel ) );
	}

	@Override
	protected N4Object _createClone( final int cloneLevel )
	{
		return new AlternativePayerRole( this, cloneLevel );
	}

	public AlternativePayerRole( Map<String,Object> properties )
	{
		super( properties );
		// An empty map gets the same defaults as the no-argument constructor.
		if( properties.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		Object _alternativePayerID = properties.remove( PROPERTY_ALTERNATIVEPAYERID );
		if( null != _alternativePayerID )
		{
			m_alternativePayerID = checkProperty( "alternativePayerID", null, ( String ) _alternativePayerID );
		}
		Object _debtorAccount = properties.remove( PROPERTY_DEBTORACCOUNT );
		if( null != _debtorAccount )
		{
			m_debtorAccount = checkProperty( "debtorAccount", null, ( PDORef<DebtorAccount> ) _debtorAccount );
		}
		// When isActive is absent or null it falls back to the platform default, so a map without
		// the key yields the same value as a new instance.
		Object _isActive = properties.remove( PROPERTY_ISACTIVE );
		if( null != _isActive )
		{
			m_isActive = checkProperty( "isActive", null, ( Boolean ) _isActive );
		}
		else
		{
			m_isActive = ( Boolean ) _getPlatformDefaultAndUpdateState( PROPERTY_ISACTIVE );
		}

        Object _kpis = properties.remove( PROPERTY_KPIS );
        // A missing kpis entry gets a new empty KPI object instead of null, matching the other
        // constructor.
        if( null != _kpis )
        {
            m_kpis = checkProperty( PROPERTY_KPIS, null, ( AlternativePayerRoleKPI ) _kpis );
        }
        else
        {
            m_kpis = new AlternativePayerRoleKPI();
        }

		// since has no default and stays null when the key is absent.
		Object _since = properties.remove( PROPERTY_SINCE );
		if( null != _since )
		{
			m_since = checkProperty( PROPERTY_SINCE, null, ( Date ) _since );
		}
	}

	public boolean strictEquals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		if( null == o || !( o instanceof AlternativePayerRole ) )
		{
			return false;
		}
		return attributesEquals( ( AlternativePayerRole ) o, true );
	}

	/**
	 * Same checks as strictEquals, but every property is compared with strict set to false.
	 */
	public boolean looseEquals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		if( null == o || !( o instanceof AlternativePayerRole ) )
		{
			return false;
		}
		return attributesEquals( ( AlternativePayerRole ) o, false );
	}

	/**
	 * Compares identifier, debtor account, active flag, kpis and since in that order, returning
	 * false at the first difference before the superclass compares its own fields.
	 */
	protected boolean attributesEquals( AlternativePayerRole other, boolean strict )
	{
		if( !CompareHelper.strictOrLooseEquals( m_alternativePayerID, other.m_alternativePayerID, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals( m_debtorAccount, other.m_debtorAccount, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals( m_isActive, other.m_isActive, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals( m_kpis, other.m_kpis, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals( m_since, other.m_since, strict ) )
		{
			return false;
		}
		return super.attributesEquals( other, strict );
	}

	public void setAlternativePayerID( String alternativePayerID )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_ALTERNATIVEPAYERID, m_alternativePayerID, alternativePayerID, v -> m_alternativePayerID = v );
	}
	public String getAlternativePayerID()
	{
		return m_alternativePayerID;
	}

	/**
	 * There is no setter, so debtorAccount is set only by the map constructor or copied by the
	 * clone constructor.
	 */
	public PDORef<DebtorAccount> getDebtorAccount()
	{
		return m_debtorAccount;
	}

	public void setIsActive( Boolean isActive )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_ISACTIVE, m_isActive, isActive, v -> m_isActive = v );
	}
	public Boolean getIsActive()
	{
		return m_isActive;
	}

    /**
     * No setter either: the KPI object is assigned only at construction, and callers change its
     * contents through its own setters.
     */
    public AlternativePayerRoleKPI getKpis()
    {
        return m_kpis;
    }

	public void setSince( Date since )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_SINCE, m_since, since, v -> m_since = v );
	}
	public Date getSince()
	{
		return m_since;
	}

	/**
	 * Only kpis and since, the two values that are deep-copied on clone, receive the observing
	 * state; the superclass then handles its own.
	 */
	protected void observingChanged( boolean observing )
	{
		checkForObserving( observing, PROPERTY_KPIS, m_kpis );
		checkForObserving( observing, PROPERTY_SINCE, m_since );
		super.observingChanged( observing );
	}

	/**
	 * Null fields are skipped; isActive and kpis normally get values at construction, so they
	 * usually appear in the output.
	 */
	protected void serializeToNFON( NFONSerializerAPI output )
		throws IOException
	{
		String alternativePayerID = m_alternativePayerID;
		if( alternativePayerID != null )
		{
			output.serializeValue( "alternativePayerID", alternativePayerID );
		}
		PDORef<DebtorAccount> debtorAccount = m_debtorAccount;
		if( debtorAccount != null )
		{
			output.serializeValue( "debtorAccount", debtorAccount );
		}
		Boolean isActive = m_isActive;
		if( isActive != null )
		{
			output.serializeValue( "isActive", isActive );
		}
		AlternativePayerRoleKPI kpis = m_kpis;
		if( kpis != null )
		{
			output.serializeValue( "kpis", kpis );
		}
		Date since = m_since;
		if( since != null )
		{
			output.serializeValue( "since", since );
		}
		super.serializeToNFON( output );
	}
	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	public void toNFON( NFONSerializerAPI output ) 
		throws IOException 
	{
		output.serializeValue( "@type", "n4.metacompany.contacts.AlternativePayerRole");
		serializeToNFON( output );
	}
}
