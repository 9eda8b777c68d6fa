/*
 * Carries the display values of a line item on top of
 * ComplexPurchaseOrderLineItemTemplateValueBase, adding five string fields of its own. It follows
 * the same life cycle as the other template values: construction from arguments or from a property
 * map that is consumed key by key, copying through _createClone, setters that skip equal values,
 * and NFON output of the non-null fields followed by the base class's output.
 */
package com.n4.framework.ui.templates.inventory.purchasing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class RFQLineItemTemplateValue extends ComplexPurchaseOrderLineItemTemplateValueBase
        implements SupportsNFON, Serializable
{
    /**
     * These keys name both the map entries the map constructor removes and the fields
     * serializeToNFON writes, for this class's own fields only.
     */
    protected static final String PROPERTY_AVAILABLEINFO         = "availableInfo";
    protected static final String PROPERTY_CURRENTLYHANDLEDINFO  = "currentlyHandledInfo";
    protected static final String PROPERTY_PREVIOUSLYHANDLEDINFO = "previouslyHandledInfo";
    protected static final String PROPERTY_QUANTITY              = "quantity";
    protected static final String PROPERTY_VARIANTID             = "variantID";

    private static final long serialVersionUID = 20180719121626700L;


    @NFON_READ
    private String m_availableInfo;

    @NFON_READ
    private String m_currentlyHandledInfo;

    @NFON_READ
    private String m_previouslyHandledInfo;

    @NFON_READ
    private String m_quantity;

    @NFON_READ
    private String m_variantID;

    /**
     * No defaults are set here; all five fields of this class start null.
     */
    public RFQLineItemTemplateValue()
    {
        super();
    }

    /**
     * Only variantID is stored in this class's fields. salesItemName, currentlyHandledInfo and
     * quantity go to the base constructor, so this class's own m_currentlyHandledInfo and
     * m_quantity stay null after this constructor.
     */
    public RFQLineItemTemplateValue( String variantID,
                                     String salesItemName, String currentlyHandledInfo, String quantity)
    {
        super( salesItemName, currentlyHandledInfo, quantity);

        if ( variantID != null )
            m_variantID = checkProperty( PROPERTY_VARIANTID, m_variantID, variantID);
    }


    /**
     * All five fields are strings and are assigned directly; the base constructor copies its own
     * state under the same cloneMode.
     */
    protected RFQLineItemTemplateValue( RFQLineItemTemplateValue value , int cloneMode)
    {
        super( value, cloneMode );

        m_availableInfo = value.m_availableInfo;
        m_currentlyHandledInfo = value.m_currentlyHandledInfo;
        m_previouslyHandledInfo = value.m_previouslyHandledInfo;
        m_quantity = value.m_quantity;
        m_variantID = value.m_variantID;
    }

    @SuppressWarnings("unchecked")
    public RFQLineItemTemplateValue( Map< String, Object > map)
    {
        super(map);

        // The base constructor has already read from the map, so an empty map leaves nothing for
        // this class to read, and its fields stay null.
        if (map.isEmpty())
        {
            return;
        }

        // Each remove deletes the key from the caller's map. A value that is not a String raises
        // ClassCastException at the cast.
        Object value = map.remove( PROPERTY_AVAILABLEINFO );
        if ( value != null )
            m_availableInfo = ( String)value;

        value = map.remove( PROPERTY_CURRENTLYHANDLEDINFO );
        if ( value != null )
            m_currentlyHandledInfo = ( String)value;

        value = map.remove( PROPERTY_PREVIOUSLYHANDLEDINFO );
        if ( value != null )
            m_previouslyHandledInfo = ( String)value;

        value = map.remove( PROPERTY_QUANTITY );
        if ( value != null )
            m_quantity = ( String)value;

        value = map.remove( PROPERTY_VARIANTID );
        if ( value != null )
            m_variantID = ( String)value;

    }


    /**
     * The field is replaced only when strictOrLooseEquals, called with true, reports the values
     * unequal; the other four setters work the same way.
     */
    public void setAvailableInfo( String availableInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_availableInfo, availableInfo, true ) == false)
        {
            m_availableInfo = availableInfo;
        }
    }


    public String getAvailableInfo()
    {
        return m_availableInfo;
    }


    public void setCurrentlyHandledInfo( String currentlyHandledInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_currentlyHandledInfo, currentlyHandledInfo, true ) == false)
        {
            m_currentlyHandledInfo = currentlyHandledInfo;
        }
    }


    public String getCurrentlyHandledInfo()
    {
        return m_currentlyHandledInfo;
    }


    public void setPreviouslyHandledInfo( String previouslyHandledInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_previouslyHandledInfo, previouslyHandledInfo, true ) == false)
        {
            m_previouslyHandledInfo = previouslyHandledInfo;
        }
    }


    public String getPreviouslyHandledInfo()
    {
        return m_previouslyHandledInfo;
    }


    public void setQuantity( String quantity)
    {
        if ( CompareHelper.strictOrLooseEquals( m_quantity, quantity, true ) == false)
        {
            m_quantity = quantity;
        }
    }


    public String getQuantity()
    {
        return m_quantity;
    }


    public void setVariantID( String variantID)
    {
        if ( CompareHelper.strictOrLooseEquals( m_variantID, variantID, true ) == false)
        {
            m_variantID = variantID;
        }
    }


    public String getVariantID()
    {
        return m_variantID;
    }



    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new RFQLineItemTemplateValue(this, cloneMode );
    }



    /**
     * Only non-null fields are written, and they come before the base class's entries, which the
     * final call adds.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonserializerapi) throws IOException
    {

        if (m_availableInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_AVAILABLEINFO, m_availableInfo);

        if (m_currentlyHandledInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_CURRENTLYHANDLEDINFO, m_currentlyHandledInfo);

        if (m_previouslyHandledInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_PREVIOUSLYHANDLEDINFO, m_previouslyHandledInfo);

        if (m_quantity != null)
            nfonserializerapi.serializeValue( PROPERTY_QUANTITY, m_quantity);

        if (m_variantID != null)
            nfonserializerapi.serializeValue( PROPERTY_VARIANTID, m_variantID);


        super.serializeToNFON(nfonserializerapi);
    }


    public void toNFON(NFONSerializerAPI nfonserializerapi) throws IOException
    {
        nfonserializerapi.serializeValue( "@type", "n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue");
        serializeToNFON(nfonserializerapi);
    }


}
