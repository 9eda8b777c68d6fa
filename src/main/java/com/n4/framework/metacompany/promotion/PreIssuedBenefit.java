/*
 * Models an abstract benefit that is issued ahead of use, with an ID, an expiration date, an
 * external ID, a pass ID, a lifecycle status and a TTL index value. Instances are built empty,
 * from a status, by cloning, or from a property map whose entries each constructor removes as it
 * reads them. Only externalID and ttlIndexValue can be changed after construction, and both
 * setters go through the immutability check and the change-tracking helper. Equality, NFON
 * serialization and observing each handle this class's own fields first and then delegate to the
 * superclass, so subclasses chain onto the same path.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

abstract public class PreIssuedBenefit extends PersistableDataObject implements HasBusinessDocuments, Deletable, SupportsNFON {

    @NFON_READ
    private String      m_benefitID     ;

    @NFON_READ
    private DateTime    m_expirationDate;

    @NFON_READ
    private String      m_externalID    ;

    @NFON_READ
    private String      m_passID        ;

    @NFON_READ
    private PreIssuedBenefitStatus  m_status        ;

    @NFON_READ
    private Long        m_ttlIndexValue ;

    private static final long serialVersionUID = 201910101746285663L;

    /****************************
     * Static property versions *
     ****************************/

    protected static final String PROPERTY_BENEFITID      = "benefitID";
    /**
     * These keys, with PROPERTY_BENEFITID, name each property in the map constructor,
     * checkProperty, the setters and serialization. Renaming one changes which map entry is read
     * and which name is written.
     */
    protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
    protected static final String PROPERTY_EXTERNALID     = "externalID";
    protected static final String PROPERTY_PASSID         = "passID";
    protected static final String PROPERTY_STATUS         = "status";
    protected static final String PROPERTY_TTLINDEXVALUE  = "ttlIndexValue";

    /*****************************
     * Initialization of members *
     *****************************/

    private final void _setupPropertyDefaults() {
        // Every new benefit starts as ISSUED unless a constructor overrides it afterwards.
        m_status = PreIssuedBenefitStatus.ISSUED;
    }


    /***************
     * Constructor *
     ***************/

    public PreIssuedBenefit()
    {
        super();

        // Defaults are applied after super(), so the superclass constructor never sees the
        // initialized status.
        _setupPropertyDefaults();
    }

    public PreIssuedBenefit( PreIssuedBenefitStatus status ) {
        super();

        _setupPropertyDefaults();

        // A null status keeps the ISSUED default rather than storing null. The current value goes
        // to checkProperty as the old value.
        if( status != null ) {
            m_status = checkProperty( PROPERTY_STATUS, m_status, status );
        }
    }

    protected PreIssuedBenefit( PreIssuedBenefit otherObject, int depthLevel )
    {
        super( otherObject, depthLevel );

        m_benefitID      = otherObject.m_benefitID;

        // Only the expiration date is copied through cloneCopy at the given depth. The String,
        // Long and enum fields are immutable in Java, so sharing their references with the source
        // is harmless.
        m_expirationDate = checkProperty( PROPERTY_EXPIRATIONDATE, null, N4Object.cloneCopy( otherObject.m_expirationDate, depthLevel ));

        m_externalID     = otherObject.m_externalID;
        m_passID         = otherObject.m_passID;
        m_status         = otherObject.m_status;
        m_ttlIndexValue  = otherObject.m_ttlIndexValue;
    }

    public PreIssuedBenefit( Map<String, Object> objectProps )
    {
        super( objectProps );

        // An empty map means nothing to parse, so the defaults are used, giving the same state as
        // the no-arg constructor.
        if ( objectProps.isEmpty() ) {
            _setupPropertyDefaults();
            return;
        }

        Object declaredValue;

        // remove() consumes each entry, so subclass constructors that run after this one see only
        // the keys it did not take. A value of the wrong type fails with a ClassCastException at
        // the cast.
        declaredValue = objectProps.remove( PROPERTY_BENEFITID );
        if( declaredValue != null ) {
            m_benefitID = checkProperty( PROPERTY_BENEFITID, null, (String) declaredValue );
        }

        declaredValue = objectProps.remove( PROPERTY_EXPIRATIONDATE );
        if( declaredValue != null ) {
            m_expirationDate = checkProperty( PROPERTY_EXPIRATIONDATE, null, (DateTime) declaredValue );
        }

        declaredValue = objectProps.remove( PROPERTY_EXTERNALID );
        if( declaredValue != null ) {
            m_externalID = checkProperty( PROPERTY_EXTERNALID, null, (String) declaredValue );
        }

        declaredValue = objectProps.remove( PROPERTY_PASSID );
        if( declaredValue != null ) {
            m_passID = checkProperty( PROPERTY_PASSID, null, (String) declaredValue );
        }

        // A missing status falls back to ISSUED, the same as the default. Without this branch a
        // non-empty map lacking "status" would leave the status null.
        declaredValue = objectProps.remove( PROPERTY_STATUS );
        if( declaredValue != null ) {
            m_status = checkProperty( PROPERTY_STATUS, null, (PreIssuedBenefitStatus) declaredValue );
        }
        else {
            m_status = PreIssuedBenefitStatus.ISSUED;
        }

        // A missing TTL value stays null, and serializeToNFON then leaves it out.
        declaredValue = objectProps.remove( PROPERTY_TTLINDEXVALUE );
        if( declaredValue != null ) {
            m_ttlIndexValue = checkProperty( PROPERTY_TTLINDEXVALUE, null, (Long) declaredValue );
        }

    };

    /**************************
     * Standart-Object-Method *
     **************************/

    @Override
    public boolean strictEquals( Object o ) {
        if ( this == o ) return true;
        // instanceof also accepts subclasses, so any PreIssuedBenefit subtype passes to the field
        // comparison.
        if ( o == null || o instanceof com.n4.framework.metacompany.promotion.PreIssuedBenefit == false ) return false;

        return attributesEquals( (PreIssuedBenefit) o, true );
    }

    /**
     * Compares the fields one by one and returns false at the first mismatch. Only when all six
     * match does it fall through to the superclass fields. doStrictCheck selects strict or loose
     * comparison for every field.
     */
    protected boolean attributesEquals( PreIssuedBenefit o, boolean doStrictCheck ) {
        if ( !CompareHelper.strictOrLooseEquals( m_benefitID,      o.m_benefitID,       doStrictCheck )) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_expirationDate, o.m_expirationDate,  doStrictCheck )) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_externalID,     o.m_externalID,      doStrictCheck )) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_passID,         o.m_passID,          doStrictCheck )) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_status,         o.m_status,          doStrictCheck )) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_ttlIndexValue,  o.m_ttlIndexValue,   doStrictCheck )) return false;

        return super.attributesEquals( o, doStrictCheck );
    }

    /********************
     * Property Methods *
     ********************/

    /** ----- Here are all property getters and setters ----- **/


    public String getBenefitID( ) {
        return m_benefitID;
    }

    public DateTime getExpirationDate( ) {
        return m_expirationDate;
    }

    public void setExternalID( String newValue ) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_EXTERNALID, m_externalID, newValue, value -> m_externalID = value );
    }

    public String getExternalID( ) {
        return m_externalID;
    }

    public String getPassID( ) {
        return m_passID;
    }

    public PreIssuedBenefitStatus getStatus( ) {
        return m_status;
    }

    public void setTtlIndexValue( Long newValue ) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TTLINDEXVALUE, m_ttlIndexValue, newValue, value -> m_ttlIndexValue = value );
    }

    public Long getTtlIndexValue( ) {
        return m_ttlIndexValue;
    }


    /**********************
     * Observing-Handling *
     **********************/

    /**
     * Method-Stub definition, this method is used to handle the observing mechanism on the changed values of this object
     *
     * @param register    If true an observing is registered, in any cases if false it will be deregistered
     */
    @SuppressWarnings("Duplicates")
    @Override protected void observingChanged( boolean register ) {

        // Delegate call to value objects, those are also able to handle observing on its values
        checkForObserving( register, PROPERTY_EXPIRATIONDATE, m_expirationDate  );

        // Call it also on super to allow the own command -> value-objects too
        super.observingChanged( register );
    }

    /**************************
     * Object-Reference Stuff *
     **************************/
    @Override
    public PDORef<? extends PreIssuedBenefit> getDOReference( boolean copyDisplayInfo ) {
        // Both reference getters resolve through _getDOReference with the same reference class.
        // This one returns it typed as a generic PDORef for the override.
        return _getDOReference( PreIssuedBenefitDORef.class, copyDisplayInfo );
    }

    /**
     * Same lookup as getDOReference, cast to the concrete reference type for callers that need its
     * methods.
     */
    public PreIssuedBenefitDORef getPreIssuedBenefitDOReference( boolean copyDisplayInfo ) {
        return (PreIssuedBenefitDORef) _getDOReference( PreIssuedBenefitDORef.class, copyDisplayInfo );
    }


    /*************************
     * N4-Uri Handling Stuff *
     *************************/

    @Override
    public N4URI getTargetURI()
    {
        // The URI combines the organization space, this object's space organization, the type
        // segment and its own ID, so it differs per stored instance.
        return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "promotion_preissued", getID() );
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "promotion_preissued";
    }


    /**********************************
     * NFON-Serializing and Parsing   *
     **********************************/

    @Override
    protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
    {
        // Own properties
        String benefitID = m_benefitID;
        // Null properties are skipped entirely, not written as null. A benefit with only a status
        // and an ID therefore emits just those two values before the superclass properties.
        if( benefitID != null )
            api.serializeValue( PROPERTY_BENEFITID, benefitID );

        DateTime expirationDate = m_expirationDate;
        if( expirationDate != null )
            api.serializeValue( PROPERTY_EXPIRATIONDATE, expirationDate );

        String externalID = m_externalID;
        if( externalID != null )
            api.serializeValue( PROPERTY_EXTERNALID, externalID );

        String passID = m_passID;
        if( passID != null )
            api.serializeValue( PROPERTY_PASSID, passID );

        PreIssuedBenefitStatus status = m_status;
        if( status != null )
            api.serializeValue( PROPERTY_STATUS, status );

        Long ttlIndexValue = m_ttlIndexValue;
        if( ttlIndexValue != null )
            api.serializeValue( PROPERTY_TTLINDEXVALUE, ttlIndexValue );

        // Super properties
        super.serializeToNFON( api );
    }

    /**
     * Matches the type segment used in both URI methods above.
     */
    @Override
    protected String getTypeShortName()
    {
        return "promotion_preissued";
    }

}
