/*
 * Carries the display values of one line item: mostly preformatted strings, plus two icon/text
 * pairs, an image reference and a list of replacement entries. Instances come from the no-argument
 * or six-argument constructor, from a property map whose keys are consumed as they are read, or
 * from _createClone, which routes through the copy constructor. Every setter replaces its field
 * only when CompareHelper reports that the new value differs. toNFON writes a type tag, then
 * serializeToNFON emits each non-null field under the same keys the map constructor reads, before
 * the base class adds its own entries.
 */
package com.n4.framework.ui.templates.inventory.purchasing;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class PurchaseReturnLineItemTemplateValue extends TemplateValue
        implements SupportsNFON, Serializable
{
    /**
     * Each PROPERTY_ key is both the map key the map constructor removes and the field name
     * serializeToNFON writes, so renaming one changes what is read and what is written.
     */
    protected static final String PROPERTY_CONDITIONINFO         = "conditionInfo";
    protected static final String PROPERTY_FALLBACKICON          = "fallbackIcon";
    protected static final String PROPERTY_FEESINFO              = "feesInfo";
    protected static final String PROPERTY_IDENTITYIMAGE         = "identityImage";
    protected static final String PROPERTY_PRICEDIFFERENCEINFO   = "priceDifferenceInfo";
    protected static final String PROPERTY_PURCHASEPRICEINFO     = "purchasePriceInfo";
    protected static final String PROPERTY_REASONINFO            = "reasonInfo";
    protected static final String PROPERTY_REPLACEMENTITEMS      = "replacementItems";
    protected static final String PROPERTY_RETURNEDQUANTITY      = "returnedQuantity";
    protected static final String PROPERTY_SALESITEMNAME         = "salesItemName";
    protected static final String PROPERTY_SOURCEORDERINFO       = "sourceOrderInfo";
    protected static final String PROPERTY_VARIANTID             = "variantID";
    /**
     * Java serialization compares this fixed value against the one stored in a stream, so changing
     * it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 20180502133424512L;

    @NFON_READ
    private TextWithIcon m_conditionInfo;

    @NFON_READ
    private String m_fallbackIcon;

    @NFON_READ
    private String m_feesInfo;

    /**
     * Held as a PDORef rather than a Document; the copy constructor shares this same reference
     * with the source.
     */
    @NFON_READ
    private PDORef< Document	> m_identityImage;

    @NFON_READ
    private String m_priceDifferenceInfo;

    @NFON_READ
    private String m_purchasePriceInfo;

    @NFON_READ
    private TextWithIcon m_reasonInfo;

    /**
     * Every constructor except the copy constructor leaves this list non-null, and empty when no
     * value is supplied; setReplacementItems can still store null.
     */
    @NFON_READ
    private DataList< TextPairWithImage	> m_replacementItems;

    @NFON_READ
    private String m_returnedQuantity;

    @NFON_READ
    private String m_salesItemName;

    @NFON_READ
    private String m_sourceOrderInfo;

    @NFON_READ
    private String m_variantID;


    /**
     * Shared by the no-argument, six-argument and empty-map constructors so each starts with an
     * empty replacement list instead of null; the non-empty map path sets the same default itself.
     */
    private final void _setupPropertyDefaults()
    {

        m_replacementItems = new DataList< TextPairWithImage >();

    }


    public PurchaseReturnLineItemTemplateValue()
    {
        super();
        _setupPropertyDefaults();
    }


    /**
     * Only non-null arguments are applied, so a null argument leaves its field at null. Each value
     * goes through checkProperty with the current, still null, field as the old value. Condition,
     * reason, identity image, price difference, source order and replacement values are not taken
     * here and need their setters.
     */
    public PurchaseReturnLineItemTemplateValue( String fallbackIcon, String feesInfo, String purchasePriceInfo, String returnedQuantity, String salesItemName, String variantID)
    {
        super();
        _setupPropertyDefaults();

        if ( fallbackIcon != null )
            m_fallbackIcon = checkProperty( PROPERTY_FALLBACKICON, m_fallbackIcon, fallbackIcon);
        if ( feesInfo != null )
            m_feesInfo = checkProperty( PROPERTY_FEESINFO, m_feesInfo, feesInfo);
        if ( purchasePriceInfo != null )
            m_purchasePriceInfo = checkProperty( PROPERTY_PURCHASEPRICEINFO, m_purchasePriceInfo, purchasePriceInfo);
        if ( returnedQuantity != null )
            m_returnedQuantity = checkProperty( PROPERTY_RETURNEDQUANTITY, m_returnedQuantity, returnedQuantity);
        if ( salesItemName != null )
            m_salesItemName = checkProperty( PROPERTY_SALESITEMNAME, m_salesItemName, salesItemName);
        if ( variantID != null )
            m_variantID = checkProperty( PROPERTY_VARIANTID, m_variantID, variantID);

    }


    /**
     * TextWithIcon and DataList fields go through N4Object.cloneCopy with the same cloneMode,
     * while strings and the PDORef are assigned directly, so the copy shares those references with
     * the source.
     */
    protected PurchaseReturnLineItemTemplateValue( PurchaseReturnLineItemTemplateValue value , int cloneMode)
    {
        super( value, cloneMode );

        m_conditionInfo = N4Object.cloneCopy( value.m_conditionInfo, cloneMode);
        m_fallbackIcon = value.m_fallbackIcon;
        m_feesInfo = value.m_feesInfo;
        m_identityImage = value.m_identityImage;
        m_priceDifferenceInfo = value.m_priceDifferenceInfo;
        m_purchasePriceInfo = value.m_purchasePriceInfo;
        m_reasonInfo = N4Object.cloneCopy( value.m_reasonInfo, cloneMode);
        m_replacementItems = N4Object.cloneCopy( value.m_replacementItems, cloneMode);
        m_returnedQuantity = value.m_returnedQuantity;
        m_salesItemName = value.m_salesItemName;
        m_sourceOrderInfo = value.m_sourceOrderInfo;
        m_variantID = value.m_variantID;
    }


    /**
     * The suppression covers the generic casts to PDORef<Document> and
     * DataList<TextPairWithImage>, where only the raw type is checked at runtime; a value of the
     * wrong raw type raises ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public PurchaseReturnLineItemTemplateValue( Map< String, Object > map)
    {
        super(map);

        // Tested after super(map) has run, so it sees the map as the base constructor left it; an
        // empty map gets only the defaults.
        if (map.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        // map.remove both reads and deletes each key, so the caller's map is changed. Afterwards
        // it holds only the entries that no constructor in the chain consumed. An absent or null
        // entry leaves its field null.
        Object value = map.remove( PROPERTY_CONDITIONINFO );
        if ( value != null )
            m_conditionInfo = ( TextWithIcon)value;

        value = map.remove( PROPERTY_FALLBACKICON );
        if ( value != null )
            m_fallbackIcon = ( String)value;

        value = map.remove( PROPERTY_FEESINFO );
        if ( value != null )
            m_feesInfo = ( String)value;

        value = map.remove( PROPERTY_IDENTITYIMAGE );
        if ( value != null )
            m_identityImage = ( PDORef<Document>)value;

        value = map.remove( PROPERTY_PRICEDIFFERENCEINFO );
        if ( value != null )
            m_priceDifferenceInfo = ( String)value;

        value = map.remove( PROPERTY_PURCHASEPRICEINFO );
        if ( value != null )
            m_purchasePriceInfo = ( String)value;

        value = map.remove( PROPERTY_REASONINFO );
        if ( value != null )
            m_reasonInfo = ( TextWithIcon)value;

        // Unlike the other fields, this one always ends up non-null here: a supplied list passes
        // through checkProperty with null as the old value, and a missing one becomes a new empty
        // list.
        value = map.remove( PROPERTY_REPLACEMENTITEMS );
        m_replacementItems = value != null ?
            checkProperty( PROPERTY_REPLACEMENTITEMS, null,
                           ( DataList<TextPairWithImage> )value)
            : new DataList<TextPairWithImage>();


        value = map.remove( PROPERTY_RETURNEDQUANTITY );
        if ( value != null )
            m_returnedQuantity = ( String)value;

        value = map.remove( PROPERTY_SALESITEMNAME );
        if ( value != null )
            m_salesItemName = ( String)value;

        value = map.remove( PROPERTY_SOURCEORDERINFO );
        if ( value != null )
            m_sourceOrderInfo = ( String)value;

        value = map.remove( PROPERTY_VARIANTID );
        if ( value != null )
            m_variantID = ( String)value;

    }


    /**
     * All setters follow this pattern: the field is replaced only when strictOrLooseEquals, called
     * with true, reports the values unequal, so passing an equal value keeps the existing
     * instance.
     */
    public void setConditionInfo( TextWithIcon conditionInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_conditionInfo, conditionInfo, true ) == false)
        {
            m_conditionInfo = conditionInfo;
        }
    }


    public TextWithIcon getConditionInfo()
    {
        return m_conditionInfo;
    }


    public void setFallbackIcon( String fallbackIcon)
    {
        if ( CompareHelper.strictOrLooseEquals( m_fallbackIcon, fallbackIcon, true ) == false)
        {
            m_fallbackIcon = fallbackIcon;
        }
    }


    public String getFallbackIcon()
    {
        return m_fallbackIcon;
    }


    public void setFeesInfo( String feesInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_feesInfo, feesInfo, true ) == false)
        {
            m_feesInfo = feesInfo;
        }
    }


    public String getFeesInfo()
    {
        return m_feesInfo;
    }


    public void setIdentityImage( PDORef<Document> identityImage)
    {
        if ( CompareHelper.strictOrLooseEquals( m_identityImage, identityImage, true ) == false)
        {
            m_identityImage = identityImage;
        }
    }


    public PDORef<Document> getIdentityImage()
    {
        return m_identityImage;
    }


    public void setPriceDifferenceInfo( String priceDifferenceInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_priceDifferenceInfo, priceDifferenceInfo, true ) == false)
        {
            m_priceDifferenceInfo = priceDifferenceInfo;
        }
    }


    public String getPriceDifferenceInfo()
    {
        return m_priceDifferenceInfo;
    }


    public void setPurchasePriceInfo( String purchasePriceInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_purchasePriceInfo, purchasePriceInfo, true ) == false)
        {
            m_purchasePriceInfo = purchasePriceInfo;
        }
    }


    public String getPurchasePriceInfo()
    {
        return m_purchasePriceInfo;
    }


    public void setReasonInfo( TextWithIcon reasonInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_reasonInfo, reasonInfo, true ) == false)
        {
            m_reasonInfo = reasonInfo;
        }
    }


    public TextWithIcon getReasonInfo()
    {
        return m_reasonInfo;
    }


    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through getReplacementItems.
     */
    public void setReplacementItems( DataList< TextPairWithImage> replacementItems)
    {
        if ( CompareHelper.strictOrLooseEquals( m_replacementItems, replacementItems, true ) == false)
        {
            m_replacementItems = replacementItems;
        }
    }


    public DataList< TextPairWithImage> getReplacementItems()
    {
        return m_replacementItems;
    }


    public void setReturnedQuantity( String returnedQuantity)
    {
        if ( CompareHelper.strictOrLooseEquals( m_returnedQuantity, returnedQuantity, true ) == false)
        {
            m_returnedQuantity = returnedQuantity;
        }
    }


    public String getReturnedQuantity()
    {
        return m_returnedQuantity;
    }


    public void setSalesItemName( String salesItemName)
    {
        if ( CompareHelper.strictOrLooseEquals( m_salesItemName, salesItemName, true ) == false)
        {
            m_salesItemName = salesItemName;
        }
    }


    public String getSalesItemName()
    {
        return m_salesItemName;
    }


    public void setSourceOrderInfo( String sourceOrderInfo)
    {
        if ( CompareHelper.strictOrLooseEquals( m_sourceOrderInfo, sourceOrderInfo, true ) == false)
        {
            m_sourceOrderInfo = sourceOrderInfo;
        }
    }


    public String getSourceOrderInfo()
    {
        return m_sourceOrderInfo;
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




    /**
     * Lets the base clone machinery create an instance of this exact class; the copy constructor
     * does the field-by-field work with the given cloneMode.
     */
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new PurchaseReturnLineItemTemplateValue(this,cloneMode);
    }


    /**
     * Null fields are skipped rather than written as null, so a reader sees those keys as absent.
     * This class's fields are written first, and the base class's fields follow through the call
     * at the end.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonserializerapi) throws IOException
    {

        if (m_conditionInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_CONDITIONINFO, m_conditionInfo);

        if (m_fallbackIcon != null)
            nfonserializerapi.serializeValue( PROPERTY_FALLBACKICON, m_fallbackIcon);

        if (m_feesInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_FEESINFO, m_feesInfo);

        if (m_identityImage != null)
            nfonserializerapi.serializeValue( PROPERTY_IDENTITYIMAGE, m_identityImage);

        if (m_priceDifferenceInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_PRICEDIFFERENCEINFO, m_priceDifferenceInfo);

        if (m_purchasePriceInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_PURCHASEPRICEINFO, m_purchasePriceInfo);

        if (m_reasonInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_REASONINFO, m_reasonInfo);

        if (m_replacementItems != null)
            nfonserializerapi.serializeValue( PROPERTY_REPLACEMENTITEMS, m_replacementItems);

        if (m_returnedQuantity != null)
            nfonserializerapi.serializeValue( PROPERTY_RETURNEDQUANTITY, m_returnedQuantity);

        if (m_salesItemName != null)
            nfonserializerapi.serializeValue( PROPERTY_SALESITEMNAME, m_salesItemName);

        if (m_sourceOrderInfo != null)
            nfonserializerapi.serializeValue( PROPERTY_SOURCEORDERINFO, m_sourceOrderInfo);

        if (m_variantID != null)
            nfonserializerapi.serializeValue( PROPERTY_VARIANTID, m_variantID);


        super.serializeToNFON(nfonserializerapi);
    }


    public void toNFON(NFONSerializerAPI nfonserializerapi) throws IOException
    {
        nfonserializerapi.serializeValue( "@type", "n4.ui.templates.inventory.purchasing.PurchaseReturnLineItemTemplateValue");
        serializeToNFON(nfonserializerapi);
    }

}
