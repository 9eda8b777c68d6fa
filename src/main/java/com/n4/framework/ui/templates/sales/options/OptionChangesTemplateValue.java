/*
 * Holds nine optional properties for a template value: texts such as option name, group name, old
 * price, price change, unit and variant ID, an identity icon, a PDORef<Document> image and a
 * removed flag. Unlike the other fields, removed defaults to FALSE. _setupPropertyDefaults sets it
 * in the no-argument and argument constructors, and the map constructor sets it both for an empty
 * map and when the key is absent. The map constructor consumes the same keys that serializeToNFON
 * writes after the "@type" marker. Null fields are skipped when writing and stay null when
 * reading. Cloning goes through _createClone to the copy constructor, which copies references
 * without applying defaults.
 */
package com.n4.framework.ui.templates.sales.options;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class OptionChangesTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Property names passed to checkProperty. The NFON code below repeats them as literals, so
     * renaming one constant does not rename its wire key.
     */
    protected static final String PROPERTY_IDENTITYICON = "identityIcon";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_OLDPRICE = "oldPrice";
    protected static final String PROPERTY_OPTIONGROUPNAME = "optionGroupName";
    protected static final String PROPERTY_OPTIONNAME = "optionName";
    protected static final String PROPERTY_PRICECHANGE = "priceChange";
    protected static final String PROPERTY_REMOVED = "removed";
    protected static final String PROPERTY_UNIT = "unit";
    protected static final String PROPERTY_VARIANTID = "variantID";
    /**
     * Java serialization stream version; changing it stops earlier serialized instances from
     * loading.
     */
    private static final long serialVersionUID = 20181120135524721L;
    @NFON_READ private String         m_identityIcon;
    /**
     * Reference to a Document rather than a plain value, the only field whose object is shared by
     * clones.
     */
    @NFON_READ private PDORef<Document> m_identityImage;
    @NFON_READ private String         m_oldPrice;
    @NFON_READ private String         m_optionGroupName;
    @NFON_READ private String         m_optionName;
    @NFON_READ private String         m_priceChange;
    @NFON_READ private Boolean        m_removed;
    @NFON_READ private String         m_unit;
    @NFON_READ private String         m_variantID;


    // Default initializator
    private final void _setupPropertyDefaults() {
        m_removed = Boolean.FALSE;
    }

    public OptionChangesTemplateValue()
    {
        _setupPropertyDefaults();
    }

    /**
     * Defaults run first, so a null removed argument leaves FALSE in place. For example, ("Color",
     * null, "v1") yields removed FALSE. Passing Boolean.TRUE instead goes through checkProperty,
     * which then sees FALSE as the current value. Null optionName or variantID leave those fields
     * null.
     */
    public OptionChangesTemplateValue(String optionName, Boolean removed, String variantID)
    {
        _setupPropertyDefaults();

        if (optionName != null)  m_optionName = checkProperty(PROPERTY_OPTIONNAME,  m_optionName, optionName);
        if (removed != null) m_removed = checkProperty(PROPERTY_REMOVED,  m_removed, removed);
        if (variantID != null) m_variantID = checkProperty(PROPERTY_VARIANTID,  m_variantID, variantID);
    }
    
    /**
     * Behaves like the three-argument form with removed left at its default FALSE; every field
     * except optionName, variantID and removed stays null.
     */
    public OptionChangesTemplateValue(String optionName, String variantID)
    {
        _setupPropertyDefaults();
        if (optionName != null) m_optionName = checkProperty(PROPERTY_OPTIONNAME,  m_optionName, optionName);
        if (variantID != null) m_variantID = checkProperty(PROPERTY_VARIANTID,  m_variantID, variantID);
    }
    

    // Cloning constructor
    protected OptionChangesTemplateValue(final OptionChangesTemplateValue other, int tag) {
        // Copies references only. The clone and its source share one PDORef instance for
        // identityImage, while the String and Boolean fields are immutable. removed is copied
        // as-is, even if the source holds null.
        super(other, tag);
        m_identityIcon = other.m_identityIcon;
        m_identityImage = other.m_identityImage;
        m_oldPrice = other.m_oldPrice;
        m_optionGroupName = other.m_optionGroupName;
        m_optionName = other.m_optionName;
        m_priceChange = other.m_priceChange;
        m_removed = other.m_removed;
        m_unit = other.m_unit;
        m_variantID = other.m_variantID;
    }

    //Deserialize NFON constructor
    public OptionChangesTemplateValue(Map<String, Object> nfon)
    {
        // The superclass takes its keys first. If the map is then empty, only the default is
        // applied and every other field stays null. Each key read below is removed from the
        // caller's map.
        super(nfon);
        if (nfon.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        Object identityIconObject = nfon.remove("identityIcon");
        if (identityIconObject != null)
        {
            m_identityIcon = (String)identityIconObject;
        }
        Object identityImageObject = nfon.remove("identityImage");
        if (identityImageObject != null)
        {
            // Because of generic type erasure, this cast checks only that the value is a PDORef;
            // its Document type argument is not verified at this point.
            m_identityImage = (PDORef<Document>) identityImageObject;
        }
        Object oldPriceObject = nfon.remove("oldPrice");
        if (oldPriceObject != null)
        {
            m_oldPrice = (String)oldPriceObject;
        }
        Object optionGroupNameObject = nfon.remove("optionGroupName");
        if (optionGroupNameObject != null)
        {
            m_optionGroupName = (String)optionGroupNameObject;
        }
        Object optionNameObject = nfon.remove("optionName");
        if (optionNameObject != null)
        {
            m_optionName = (String)optionNameObject;
        }
        Object priceChangeObject = nfon.remove("priceChange");
        if (priceChangeObject != null)
        {
            m_priceChange = (String)priceChangeObject;
        }
        // A missing or null removed entry becomes FALSE, the same result as the empty-map path and
        // the other constructors. A value that is not a Boolean throws ClassCastException.
        Object removedObject = nfon.remove("removed");
        if (removedObject != null)
        {
            m_removed = (Boolean)removedObject;
        }
        else 
        {
            m_removed = Boolean.FALSE;
        }
        Object unitObject = nfon.remove("unit");
        if (unitObject != null)
        {
            m_unit = (String)unitObject;
        }
        Object variantIDObject = nfon.remove("variantID");
        if (variantIDObject != null)
        {
            m_variantID = (String)variantIDObject;
        }
    }



    
     // Getters and setters
    public void setIdentityIcon(String identityIcon) {
        // The field is assigned only when strictOrLooseEquals reports a difference; the other
        // eight setters follow the same rule.
        if(!CompareHelper.strictOrLooseEquals(m_identityIcon, identityIcon,true)) {
            m_identityIcon = identityIcon;
        }
    }
    public String getIdentityIcon() {
        return m_identityIcon; 
    }
    
    public void setIdentityImage(PDORef<Document> identityImage) {
        if(!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage,true)) {
            m_identityImage = identityImage;
        }
    }
    public PDORef<Document> getIdentityImage() {
        return m_identityImage; 
    }
    
    public void setOldPrice(String oldPrice) {
        if(!CompareHelper.strictOrLooseEquals(m_oldPrice, oldPrice,true)) {
            m_oldPrice = oldPrice;
        }
    }
    public String getOldPrice() {
        return m_oldPrice; 
    }
    
    public void setOptionGroupName(String optionGroupName) {
        if(!CompareHelper.strictOrLooseEquals(m_optionGroupName, optionGroupName,true)) {
            m_optionGroupName = optionGroupName;
        }
    }
    public String getOptionGroupName() {
        return m_optionGroupName; 
    }
    
    public void setOptionName(String optionName) {
        if(!CompareHelper.strictOrLooseEquals(m_optionName, optionName,true)) {
            m_optionName = optionName;
        }
    }
    public String getOptionName() {
        return m_optionName; 
    }
    
    public void setPriceChange(String priceChange) {
        if(!CompareHelper.strictOrLooseEquals(m_priceChange, priceChange,true)) {
            m_priceChange = priceChange;
        }
    }
    public String getPriceChange() {
        return m_priceChange; 
    }
    
    /**
     * Unlike the constructors, this setter substitutes no default. If strictOrLooseEquals reports
     * that null differs, a null argument leaves removed null, and serializeToNFON then omits it.
     */
    public void setRemoved(Boolean removed) {
        if(!CompareHelper.strictOrLooseEquals(m_removed, removed,true)) {
            m_removed = removed;
        }
    }
    public Boolean getRemoved() {
        return m_removed; 
    }
    
    public void setUnit(String unit) {
        if(!CompareHelper.strictOrLooseEquals(m_unit, unit,true)) {
            m_unit = unit;
        }
    }
    public String getUnit() {
        return m_unit; 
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
        // Routes cloning through the copy constructor so the tag reaches the superclass.
        return new OptionChangesTemplateValue(this, tag);
    } 

    @Override // SupportsNFON
    public void toNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // Writes the type marker first, then serializeToNFON adds the fields.
        nfon.serializeValue("@type", "n4.ui.templates.sales.options.OptionChangesTemplateValue");
        serializeToNFON(nfon);
    }
 
    @Override // N4Object
    protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // Each property is written only when non-null. This class's keys come before the
        // superclass's output.
        if(m_identityIcon != null)
        {
            nfon.serializeValue("identityIcon", m_identityIcon);
        }
        if(m_identityImage != null)
        {
            nfon.serializeValue("identityImage", m_identityImage);
        }
        if(m_oldPrice != null)
        {
            nfon.serializeValue("oldPrice", m_oldPrice);
        }
        if(m_optionGroupName != null)
        {
            nfon.serializeValue("optionGroupName", m_optionGroupName);
        }
        if(m_optionName != null)
        {
            nfon.serializeValue("optionName", m_optionName);
        }
        if(m_priceChange != null)
        {
            nfon.serializeValue("priceChange", m_priceChange);
        }
        // After any public constructor removed is non-null, so it is normally written, FALSE
        // included. It is left out only if it has become null.
        if(m_removed != null)
        {
            nfon.serializeValue("removed", m_removed);
        }
        if(m_unit != null)
        {
            nfon.serializeValue("unit", m_unit);
        }
        if(m_variantID != null)
        {
            nfon.serializeValue("variantID", m_variantID);
        }

        super.serializeToNFON(nfon);
    }
}
