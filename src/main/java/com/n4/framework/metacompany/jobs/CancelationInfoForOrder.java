/*
 * Holds a summary of cancelations on an order: canceled gross and net amounts, whether more than
 * one cancelation occurred, the date, reason and contact reference of the last one, and a text
 * summary. Values come in through the value constructor, the map constructor or the setters, and
 * go out through the getters and serializeToNFON. Every setter calls checkImmutable before
 * checkAndSetChangedValue, so the immutability check always runs before any change is recorded.
 * Strict and loose equality share attributesEquals, which compares the seven fields here and then
 * defers to SimpleDataObject.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CancelationInfoForOrder extends SimpleDataObject implements SupportsNFON
{
    public CancelationInfoForOrder()
    {
        super();
    }

    /**
     * Each argument is applied only when non-null, so a null argument leaves its field null. There
     * is no parameter for lastCanceledBy, so that field can only be filled by setLastCanceledBy or
     * the map constructor. Each value passes through checkProperty with the field's current value
     * as the old value.
     */
    public CancelationInfoForOrder(
        Money canceledGrossAmount, Money canceledNetAmount, Boolean hasMultipleCancelations, DateTime lastCancelationDate, LineItemCancelationReason lastCancelationReason, String summaryOfCancelations
    )
    {
        super();
        if( canceledGrossAmount != null ) { m_canceledGrossAmount = checkProperty( "canceledGrossAmount", m_canceledGrossAmount, canceledGrossAmount ); }
        if( canceledNetAmount != null ) { m_canceledNetAmount = checkProperty( "canceledNetAmount", m_canceledNetAmount, canceledNetAmount ); }
        if( hasMultipleCancelations != null ) { m_hasMultipleCancelations = checkProperty( "hasMultipleCancelations", m_hasMultipleCancelations, hasMultipleCancelations ); }
        if( lastCancelationDate != null ) { m_lastCancelationDate = checkProperty( "lastCancelationDate", m_lastCancelationDate, lastCancelationDate ); }
        if( lastCancelationReason != null ) { m_lastCancelationReason = checkProperty( "lastCancelationReason", m_lastCancelationReason, lastCancelationReason ); }
        if( summaryOfCancelations != null ) { m_summaryOfCancelations = checkProperty( "summaryOfCancelations", m_summaryOfCancelations, summaryOfCancelations ); }
    }

    /**
     * Copy constructor behind _createClone. The superclass copies its own state with the same
     * mode. Then every field is assigned by reference, except lastCancelationDate, which goes
     * through N4Object.cloneCopy with that mode and then through checkProperty with no old value.
     */
    protected CancelationInfoForOrder( CancelationInfoForOrder source, int mode )
    {
        super( source, mode );
        m_canceledGrossAmount = source.m_canceledGrossAmount;
        m_canceledNetAmount = source.m_canceledNetAmount;
        m_hasMultipleCancelations = source.m_hasMultipleCancelations;
        m_lastCancelationDate = checkProperty("lastCancelationDate", null, N4Object.cloneCopy( source.m_lastCancelationDate, mode ));
        m_lastCancelationReason = source.m_lastCancelationReason;
        m_lastCanceledBy = source.m_lastCanceledBy;
        m_summaryOfCancelations = source.m_summaryOfCancelations;
    }

    /**
     * Routes cloning to the copy constructor, so a clone keeps this type and all seven fields.
     */
    protected N4Object _createClone( int mode )
    {
        return new CancelationInfoForOrder( this, mode ); 
    }

    /**
     * Removes each recognised key from the given map, so afterwards the caller's map holds only
     * the entries this class did not consume. If the map is empty once super(map) has run, the
     * method returns and all seven fields stay null. A key that is absent or maps to null also
     * leaves its field null. A value of the wrong type fails with ClassCastException at its cast.
     */
    public CancelationInfoForOrder( Map<String,Object> map )
    {
        super( map );
        if( map.isEmpty() )
            return;
        Object rawvalue;
        rawvalue = map.remove(PROPERTY_CANCELEDGROSSAMOUNT);
        if( rawvalue != null )
        {
            m_canceledGrossAmount = checkProperty("canceledGrossAmount", null, (Money) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_CANCELEDNETAMOUNT);
        if( rawvalue != null )
        {
            m_canceledNetAmount = checkProperty("canceledNetAmount", null, (Money) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_HASMULTIPLECANCELATIONS);
        if( rawvalue != null )
        {
            m_hasMultipleCancelations = checkProperty("hasMultipleCancelations", null, (Boolean) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_LASTCANCELATIONDATE);
        if( rawvalue != null )
        {
            m_lastCancelationDate = checkProperty("lastCancelationDate", null, (DateTime) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_LASTCANCELATIONREASON);
        if( rawvalue != null )
        {
            m_lastCancelationReason = checkProperty("lastCancelationReason", null, (LineItemCancelationReason) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_LASTCANCELEDBY);
        if( rawvalue != null )
        {
            // The cast is unchecked: at runtime only the raw PDORef type is verified, so a PDORef
            // pointing at another target type is accepted here.
            m_lastCanceledBy = checkProperty("lastCanceledBy", null, (PDORef<IndividualContact>) rawvalue);
        }
        rawvalue = map.remove(PROPERTY_SUMMARYOFCANCELATIONS);
        if( rawvalue != null )
        {
            m_summaryOfCancelations = checkProperty("summaryOfCancelations", null, (String) rawvalue);
        }
    }

    /**
     * Returns true for the same instance. Otherwise the other object must be a
     * CancelationInfoForOrder, which a subclass instance also satisfies, and every field must
     * match under strict comparison.
     */
    public boolean strictEquals(Object other)
    {
        if( this == other )
            return true;
        if ((other == null) || !(other instanceof CancelationInfoForOrder) )
            return false;
        return attributesEquals( (CancelationInfoForOrder) other, true );
    }

    /**
     * Same shape as strictEquals, but passes false so that CompareHelper applies its loose
     * comparison to each field.
     */
    public boolean looseEquals(Object other)
    {
        if( this == other )
            return true;
        if ((other == null) || !(other instanceof CancelationInfoForOrder) )
            return false;
        return attributesEquals( (CancelationInfoForOrder) other, false );
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Superclass
     * attributes are checked only when all seven fields here match.
     */
    protected boolean attributesEquals( CancelationInfoForOrder other,  boolean strict )
    {
        if( !CompareHelper.strictOrLooseEquals( m_canceledGrossAmount, other.m_canceledGrossAmount, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_canceledNetAmount, other.m_canceledNetAmount, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_hasMultipleCancelations, other.m_hasMultipleCancelations, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_lastCancelationDate, other.m_lastCancelationDate, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_lastCancelationReason, other.m_lastCancelationReason, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_lastCanceledBy, other.m_lastCanceledBy, strict) )
            return false;
        if( !CompareHelper.strictOrLooseEquals( m_summaryOfCancelations, other.m_summaryOfCancelations, strict) )
            return false;
        return super.attributesEquals( other, strict );
    }

    /**
     * Every setter follows this pattern. checkImmutable runs first. Then checkAndSetChangedValue
     * receives the property name, the old value, the new value and a lambda that writes the field,
     * so the field is assigned only through that lambda.
     */
    public void setCanceledGrossAmount( Money canceledGrossAmount )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_CANCELEDGROSSAMOUNT, m_canceledGrossAmount, canceledGrossAmount, (Money newvalue) -> { m_canceledGrossAmount = newvalue; });
        return;
    }

    public Money getCanceledGrossAmount()
    {
        return m_canceledGrossAmount;
    }

    public void setCanceledNetAmount( Money canceledNetAmount )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_CANCELEDNETAMOUNT, m_canceledNetAmount, canceledNetAmount, (Money newvalue) -> { m_canceledNetAmount = newvalue; });
        return;
    }

    public Money getCanceledNetAmount()
    {
        return m_canceledNetAmount;
    }

    public void setHasMultipleCancelations( Boolean hasMultipleCancelations )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_HASMULTIPLECANCELATIONS, m_hasMultipleCancelations, hasMultipleCancelations, (Boolean newvalue) -> { m_hasMultipleCancelations = newvalue; });
        return;
    }

    public Boolean getHasMultipleCancelations()
    {
        return m_hasMultipleCancelations;
    }

    public void setLastCancelationDate( DateTime lastCancelationDate )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_LASTCANCELATIONDATE, m_lastCancelationDate, lastCancelationDate, (DateTime newvalue) -> { m_lastCancelationDate = newvalue; });
        return;
    }

    public DateTime getLastCancelationDate()
    {
        return m_lastCancelationDate;
    }

    public void setLastCancelationReason( LineItemCancelationReason lastCancelationReason )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_LASTCANCELATIONREASON, m_lastCancelationReason, lastCancelationReason, (LineItemCancelationReason newvalue) -> { m_lastCancelationReason = newvalue; });
        return;
    }

    public LineItemCancelationReason getLastCancelationReason()
    {
        return m_lastCancelationReason;
    }

    public void setLastCanceledBy( PDORef<IndividualContact> lastCanceledBy )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_LASTCANCELEDBY, m_lastCanceledBy, lastCanceledBy, (PDORef<IndividualContact> newvalue) -> { m_lastCanceledBy = newvalue; });
        return;
    }

    public PDORef<IndividualContact> getLastCanceledBy()
    {
        return m_lastCanceledBy;
    }

    public void setSummaryOfCancelations( String summaryOfCancelations )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_SUMMARYOFCANCELATIONS, m_summaryOfCancelations, summaryOfCancelations, (String newvalue) -> { m_summaryOfCancelations = newvalue; });
        return;
    }

    public String getSummaryOfCancelations()
    {
        return m_summaryOfCancelations;
    }

    /**
     * Only lastCancelationDate is passed to checkForObserving, so it is the one field here whose
     * observing state follows the flag. The superclass then gets the same flag.
     */
    protected void observingChanged( boolean flag )
    {
        checkForObserving( flag, PROPERTY_LASTCANCELATIONDATE, m_lastCancelationDate );
        super.observingChanged( flag );
    }

    /**
     * Writes only non-null fields, in declaration order, then the superclass's properties. A null
     * field is simply absent from the output, and the map constructor reads a missing key back as
     * null.
     */
    protected void serializeToNFON( NFONSerializerAPI api )
        throws IOException
    {
        if( m_canceledGrossAmount != null )
        {
            api.serializeValue( PROPERTY_CANCELEDGROSSAMOUNT, m_canceledGrossAmount );
        }
        if( m_canceledNetAmount != null )
        {
            api.serializeValue( PROPERTY_CANCELEDNETAMOUNT, m_canceledNetAmount );
        }
        if( m_hasMultipleCancelations != null )
        {
            api.serializeValue( PROPERTY_HASMULTIPLECANCELATIONS, m_hasMultipleCancelations );
        }
        if( m_lastCancelationDate != null )
        {
            api.serializeValue( PROPERTY_LASTCANCELATIONDATE, m_lastCancelationDate );
        }
        if( m_lastCancelationReason != null )
        {
            api.serializeValue( PROPERTY_LASTCANCELATIONREASON, m_lastCancelationReason );
        }
        if( m_lastCanceledBy != null )
        {
            api.serializeValue( PROPERTY_LASTCANCELEDBY, m_lastCanceledBy );
        }
        if( m_summaryOfCancelations != null )
        {
            api.serializeValue( PROPERTY_SUMMARYOFCANCELATIONS, m_summaryOfCancelations );
        }
        super.serializeToNFON( api );
    }

    public void toNFON( NFONSerializerAPI api )
        throws IOException
    {
        api.serializeValue( "@type", "n4.metacompany.jobs.CancelationInfoForOrder" );
        serializeToNFON( api );
    }

    @NFON_READ
    private Money m_canceledGrossAmount;
    @NFON_READ
    private Money m_canceledNetAmount;
    @NFON_READ
    private Boolean m_hasMultipleCancelations;
    @NFON_READ
    private DateTime m_lastCancelationDate;
    @NFON_READ
    private LineItemCancelationReason m_lastCancelationReason;
    @NFON_READ
    private PDORef<IndividualContact> m_lastCanceledBy;
    @NFON_READ
    private String m_summaryOfCancelations;
    /**
     * The map constructor removes these keys, serializeToNFON writes them and the setters pass
     * them to checkAndSetChangedValue. The constructors pass the same names to checkProperty as
     * literals, so renaming a key means changing both.
     */
    protected static final String PROPERTY_CANCELEDGROSSAMOUNT = "canceledGrossAmount";
    protected static final String PROPERTY_CANCELEDNETAMOUNT = "canceledNetAmount";
    protected static final String PROPERTY_HASMULTIPLECANCELATIONS = "hasMultipleCancelations";
    protected static final String PROPERTY_LASTCANCELATIONDATE = "lastCancelationDate";
    protected static final String PROPERTY_LASTCANCELATIONREASON = "lastCancelationReason";
    protected static final String PROPERTY_LASTCANCELEDBY = "lastCanceledBy";
    protected static final String PROPERTY_SUMMARYOFCANCELATIONS = "summaryOfCancelations";
    private static final long serialVersionUID = 20181025110848760L;
}
