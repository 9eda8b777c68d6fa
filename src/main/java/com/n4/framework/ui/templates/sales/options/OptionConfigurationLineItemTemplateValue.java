/*
 * Holds four optional text values for a template line item: option amount, option name,
 * quantity-and-price, and variant ID. It moves them between Java objects and NFON maps under
 * matching keys. The argument constructor fills three of them, while quantityAndPrice is set only
 * by its setter, the map constructor or cloning. toNFON writes the "@type" marker and then each
 * non-null field, and the map constructor reads those keys back. Clones come from _createClone
 * through the copy constructor after the superclass copies its part.
 */
package com.n4.framework.ui.templates.sales.options;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class OptionConfigurationLineItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Names passed to checkProperty; the read and write code spells the keys as separate literals,
     * so the two must be kept equal by hand.
     */
    protected static final String PROPERTY_OPTIONAMOUNT = "optionAmount";
    protected static final String PROPERTY_OPTIONNAME = "optionName";
    protected static final String PROPERTY_QUANTITYANDPRICE = "quantityAndPrice";
    protected static final String PROPERTY_VARIANTID = "variantID";
    /**
     * Java serialization stream version; a different value makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 20190919182828930L;
    @NFON_READ private String         m_optionAmount;
    @NFON_READ private String         m_optionName;
    @NFON_READ private String         m_quantityAndPrice;
    @NFON_READ private String         m_variantID;


    public OptionConfigurationLineItemTemplateValue()
    {
    }

    /**
     * Takes no quantityAndPrice, which therefore starts null. Each non-null argument goes through
     * checkProperty with a current value of null, and null arguments leave their fields null.
     */
    public OptionConfigurationLineItemTemplateValue(String optionAmount, String optionName, String variantID)
    {
        if (optionAmount != null) m_optionAmount = checkProperty(PROPERTY_OPTIONAMOUNT,  m_optionAmount, optionAmount);
        if (optionName != null) m_optionName = checkProperty(PROPERTY_OPTIONNAME,  m_optionName, optionName);
        if (variantID != null) m_variantID = checkProperty(PROPERTY_VARIANTID,  m_variantID, variantID);
    }
    

    // Cloning constructor
    protected OptionConfigurationLineItemTemplateValue(final OptionConfigurationLineItemTemplateValue other, int tag) {
        // Superclass copy first; the four String references are then shared with the source, and
        // because Strings are immutable the clone cannot alter the source through them.
        super(other, tag);
        m_optionAmount = other.m_optionAmount;
        m_optionName = other.m_optionName;
        m_quantityAndPrice = other.m_quantityAndPrice;
        m_variantID = other.m_variantID;
    }

    //Deserialize NFON constructor
    public OptionConfigurationLineItemTemplateValue(Map<String, Object> nfon)
    {
        // The superclass consumes its keys before this class reads. An empty remainder returns
        // with all four fields null. Every remove() below takes a key out of the caller's map, and
        // a non-String value throws ClassCastException at its cast.
        super(nfon);
        if (nfon.isEmpty())
        {
            return;
        }

        Object optionAmountObject = nfon.remove("optionAmount");
        if (optionAmountObject != null)
        {
            m_optionAmount = (String)optionAmountObject;
        }
        Object optionNameObject = nfon.remove("optionName");
        if (optionNameObject != null)
        {
            m_optionName = (String)optionNameObject;
        }
        Object quantityAndPriceObject = nfon.remove("quantityAndPrice");
        if (quantityAndPriceObject != null)
        {
            m_quantityAndPrice = (String)quantityAndPriceObject;
        }
        Object variantIDObject = nfon.remove("variantID");
        if (variantIDObject != null)
        {
            m_variantID = (String)variantIDObject;
        }
    }



    
     // Getters and setters
    public void setOptionAmount(String optionAmount) {
        // The field is assigned only when strictOrLooseEquals reports the values differ; the other
        // setters behave the same.
        if(!CompareHelper.strictOrLooseEquals(m_optionAmount, optionAmount,true)) {
            m_optionAmount = optionAmount;
        }
    }
    public String getOptionAmount() {
        return m_optionAmount; 
    }
    
    public void setOptionName(String optionName) {
        if(!CompareHelper.strictOrLooseEquals(m_optionName, optionName,true)) {
            m_optionName = optionName;
        }
    }
    public String getOptionName() {
        return m_optionName; 
    }
    
    public void setQuantityAndPrice(String quantityAndPrice) {
        if(!CompareHelper.strictOrLooseEquals(m_quantityAndPrice, quantityAndPrice,true)) {
            m_quantityAndPrice = quantityAndPrice;
        }
    }
    public String getQuantityAndPrice() {
        return m_quantityAndPrice; 
    }
    
    public void setVariantID(String variantID) {
        if(!CompareHelper.strictOrLooseEquals(m_variantID, variantID,true)) {
            m_variantID = variantID;
        }
    }
    public String getVariantID() {
        return m_variantID; 
    }
    


    @Override
    protected N4Object _createClone(final int tag) {
        // Delegates to the protected copy constructor so the tag reaches the superclass.
        return new OptionConfigurationLineItemTemplateValue(this, tag);
    } 

    @Override // SupportsNFON
    public void toNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // The type marker is written before the fields that serializeToNFON emits.
        nfon.serializeValue("@type", "n4.ui.templates.sales.options.OptionConfigurationLineItemTemplateValue");
        serializeToNFON(nfon);
    }
 
    @Override // N4Object
    protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // Null fields produce no key, so reading the output back through the map constructor
        // leaves them null again. The superclass's entries follow this class's.
        if(m_optionAmount != null)
        {
            nfon.serializeValue("optionAmount", m_optionAmount);
        }
        if(m_optionName != null)
        {
            nfon.serializeValue("optionName", m_optionName);
        }
        if(m_quantityAndPrice != null)
        {
            nfon.serializeValue("quantityAndPrice", m_quantityAndPrice);
        }
        if(m_variantID != null)
        {
            nfon.serializeValue("variantID", m_variantID);
        }

        super.serializeToNFON(nfon);
    }
}
