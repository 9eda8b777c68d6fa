package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class PreIssuedCoupon extends PreIssuedBenefit implements SupportsNFON {

    @NFON_READ
    private Coupon m_coupon;

    private static final long serialVersionUID = 201910101746285713L;

    /****************************
     * Static property versions *
     ****************************/

    protected static final String PROPERTY_COUPON = "coupon";


    /***************
     * Constructor *
     ***************/

    public PreIssuedCoupon()
    {
        super();

    }

    public PreIssuedCoupon( Coupon coupon, PreIssuedBenefitStatus status )
    {
        // The base applies the ISSUED default first, and a null status leaves that default in
        // place.
        super( status );

        if( coupon != null ) {
            m_coupon = checkProperty( PROPERTY_COUPON, m_coupon, coupon );
        }

    }

    /**
     * This constructor implicitly calls super(), so the status starts as ISSUED.
     */
    public PreIssuedCoupon( Coupon coupon )
    {

        if( coupon != null ) {
            m_coupon = checkProperty( PROPERTY_COUPON, m_coupon, coupon );
        }

    }

    protected PreIssuedCoupon( PreIssuedCoupon otherObject, int cloneDepth ) {
        super( otherObject, cloneDepth); // copy the super classes

        // The coupon is passed through cloneCopy with the same depth as the base class's
        // expiration date.
        m_coupon = checkProperty( PROPERTY_COUPON, null, N4Object.cloneCopy( otherObject.m_coupon, cloneDepth ));

    }

    /*************************
     * Interface-Override-Methods *
     *************************/

    /**
     * Creates the {@code DisplayInfo} of this instance by the named JSON transformation.
     *
     * @return The newly created DisplayInfo-Object
     */
    @Override protected DisplayInfo _createDisplayInfo() {
        // The transformation name embeds this class's qualified name as a fixed string, so moving
        // or renaming the class does not update it.
        return (DisplayInfo) JSONTransformator.transformWithName( "com.n4.framework.metacompany.promotion.PreIssuedCoupon##DisplayInfo", this, true, null );
    }

    /**
     * Creates the {@code DisplayObject} of this instance by the named JSON transformation.
     *
     * @return The newly created DisplayObject-Object
     */
    @Override public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName( "com.n4.framework.metacompany.promotion.PreIssuedCoupon##DisplayObject", this, true, null );
    }

    @Override
    protected N4Object _createClone( int cloneDepth )
    {
        // Builds the clone through the copy constructor, so it keeps the PreIssuedCoupon class.
        return new PreIssuedCoupon(this, cloneDepth );
    }

    public PreIssuedCoupon( Map<String, Object> objectProps )
    {
        super( objectProps );

        // The base constructor has already removed its own keys, so this check sees only what is
        // left. An empty remainder leaves the coupon null.
        if ( objectProps.isEmpty() ) return;

        Object declaredValue;

        declaredValue = objectProps.remove( PROPERTY_COUPON );
        if( declaredValue != null ) {
            // A value of any other type throws ClassCastException.
            m_coupon = checkProperty( PROPERTY_COUPON, null, (Coupon) declaredValue );
        }

    };

    /**************************
     * Standart-Object-Method *
     **************************/

    @Override
    public boolean strictEquals( Object o ) {
        if ( this == o ) return true;
        // This check is narrower than the base one: a benefit of another subclass is never
        // strictly equal to a coupon.
        if ( o == null || o instanceof com.n4.framework.metacompany.promotion.PreIssuedCoupon == false ) return false;

        return attributesEquals( (PreIssuedCoupon) o, true );
    }

    protected boolean attributesEquals( PreIssuedCoupon o, boolean doStrictCheck ) {
        // The coupon is compared first, then the base fields.
        if ( !CompareHelper.strictOrLooseEquals( m_coupon, o.m_coupon, doStrictCheck )) return false;

        return super.attributesEquals( o, doStrictCheck );
    }

    /********************
     * Property Methods *
     ********************/

    /** ----- Here are all property getters and setters ----- **/

    public Coupon getCoupon( ) {
        return m_coupon;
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
        checkForObserving( register, PROPERTY_COUPON, m_coupon  );

        // Call it also on super to allow the own command -> value-objects too
        super.observingChanged( register );
    }



    /**************************
     * Object-Reference Stuff *
     **************************/

    /**
     * Returns the {@link PDORef} referencing this object.
     *
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     *
     * @return The {@link PDORef} instance
     */
    @Override
    public PDORef<PreIssuedCoupon> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(PreIssuedCouponDORef.class, copyDisplayInfo);
    }

    public PreIssuedCouponDORef getPreIssuedCouponDOReference(boolean copyDisplayInfo)
    {
        return (PreIssuedCouponDORef) _getDOReference(PreIssuedCouponDORef.class, copyDisplayInfo);
    }


    /*************************
     * N4-Uri Handling Stuff *
     *************************/

    @Override
    public N4URI getTargetURI()
    {
        return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "promotion_preissued_coupon", getID() );
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "promotion_preissued_coupon";
    }

    /********************
     * Loader Utilities *
     ********************/

    /**
     * Load this particular Object by its id.<br>
     *
     * @param id the id of the object that should be loaded.
     *
     * @return A {@link Promise} containing the modell object or error/exception.
     */
    public static Promise<PreIssuedCoupon, ?> loadByID(String id )
    {
        // Looks the ID up under getN4URI, which means the current organization context rather than
        // any object's own space.
        return _loadByID( PreIssuedCoupon.getN4URI(), id );
    }


    /**********************************
     * NFON-Serializing and Parsing   *
     **********************************/

    @Override
    protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
    {
        // Own properties
        Coupon coupon = m_coupon;
        if( coupon != null )
            api.serializeValue( PROPERTY_COUPON, coupon );

        // Super properties
        super.serializeToNFON( api );
    }

    @Override
    public void toNFON( NFONSerializerAPI api ) throws IOException
    {
        // "@type" is written before all properties, then the own properties and then the super
        // class properties.
        api.serializeValue( "@type", "n4.metacompany.promotion.PreIssuedCoupon" );
        serializeToNFON( api );
    }

    @Override
    protected String getTypeShortName()
    {
        // Must match the segment used in getTargetURI and getN4URI.
        return "promotion_preissued_coupon";
    }


}
