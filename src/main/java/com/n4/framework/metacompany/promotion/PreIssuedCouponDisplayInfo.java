/*
 * Display info for a pre-issued coupon that adds an optional coupon ID to the base display info.
 * It can be filled from a property map, which loses its "couponID" entry, and writes itself to
 * NFON with its type tag first, then the coupon ID, then the base properties.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PreIssuedCouponDisplayInfo extends DisplayInfo {

    @NFON_READ
    private String      m_couponID  ;

    private static final long serialVersionUID = 20180302174022667L;




    public PreIssuedCouponDisplayInfo()
    {
        super();
    }

    public PreIssuedCouponDisplayInfo( Map<String, Object> propertyValues )
    {
        super( propertyValues );

        // An empty map has nothing to read, and the coupon ID stays null.
        if ( propertyValues.isEmpty() ) return;

        Object declaredValue;

        // remove() takes the entry out of the shared map. A non-String value fails at the cast.
        declaredValue = propertyValues.remove( "couponID" );
        if( declaredValue != null ) {
            m_couponID = (String) declaredValue;
        }

    }

    @SuppressWarnings("unused")
    public void setCouponID( String couponID )
    {
        m_couponID = couponID;
    }

    @SuppressWarnings("unused")
    public String getCouponID( )
    {
        return m_couponID;
    }


    @Override protected void serializeToNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        // Own properties
        String localValue;

        // A null coupon ID is left out rather than written.
        localValue = m_couponID;
        if( localValue != null )
            api.serializeValue( "couponID", localValue );

        // Super properties
        super.serializeToNFON( api );
    }

    @Override public void toNFON( SupportsNFON.NFONSerializerAPI api ) throws IOException
    {
        // The type tag is written before any property so the output starts with it.
        api.serializeValue( "@type", "n4.metacompany.promotion.PreIssuedCouponDisplayInfo" );
        serializeToNFON( api );
    }

}
