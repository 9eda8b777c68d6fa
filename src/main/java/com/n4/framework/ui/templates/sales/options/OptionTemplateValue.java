/*
 * Holds the full template properties of an option: a multiple-allowed flag, default quantity,
 * description, image reference, list of option groups, name, per-unit price, pricing mode, usage
 * quantity and variant ID. The no-arg constructor and the empty-map constructor both set three
 * defaults: allowMultiple false, usageQuantity 0 and variantID "Generic". A non-empty map sets
 * those same three values whenever their keys are missing. A copy is made through _createClone.
 * toNFON writes a type tag, and serializeToNFON then writes every non-null field, so a
 * default-built instance already emits those three properties along with the superclass's output.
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

public class OptionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * The map constructor and serializeToNFON use the same key strings, so a map produced from
     * serialized output uses these names.
     */
    protected static final String PROPERTY_ALLOWMULTIPLE = "allowMultiple";
    protected static final String PROPERTY_DEFAULTQUANTITY = "defaultQuantity";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_LISTOFOPTIONGROUPS = "listOfOptionGroups";
    protected static final String PROPERTY_OPTIONNAME = "optionName";
    protected static final String PROPERTY_PRICEPEROPTIONUNIT = "pricePerOptionUnit";
    protected static final String PROPERTY_PRICINGMODE = "pricingMode";
    protected static final String PROPERTY_USAGEQUANTITY = "usageQuantity";
    protected static final String PROPERTY_VARIANTID = "variantID";
    private static final long serialVersionUID = 20190917113752871L;

    @NFON_READ
    private Boolean m_allowMultiple;
    @NFON_READ
    private String m_defaultQuantity;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private PDORef<Document> m_identityImage;
    @NFON_READ
    private String m_listOfOptionGroups;
    @NFON_READ
    private String m_optionName;
    @NFON_READ
    private String m_pricePerOptionUnit;
    @NFON_READ
    private String m_pricingMode;
    /**
     * This is the only field in the class that defaults to a number. A map that lacks the key
     * yields 0 rather than null.
     */
    @NFON_READ
    private Long m_usageQuantity;
    @NFON_READ
    private String m_variantID;

    /**
     * Called by the no-arg constructor and on the empty-map path. The non-empty map path repeats
     * these three values inline for absent keys, so the two places must be kept in step; the other
     * seven fields stay null.
     */
    private final void _setupPropertyDefaults() {

        m_allowMultiple = Boolean.valueOf(false);
        m_usageQuantity = Long.valueOf(0);
        m_variantID = "Generic";
    }

    /**
     *  Constructor
     */
    public OptionTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Used only by _createClone. The mode value goes only to the superclass, and all ten fields
     * are copied by reference, so the image reference object is shared with the source.
     */
    protected OptionTemplateValue(OptionTemplateValue data, int mode) {
        super(data, mode);
        m_allowMultiple = data.m_allowMultiple;
        m_defaultQuantity = data.m_defaultQuantity;
        m_description = data.m_description;
        m_identityImage = data.m_identityImage;
        m_listOfOptionGroups = data.m_listOfOptionGroups;
        m_optionName = data.m_optionName;
        m_pricePerOptionUnit = data.m_pricePerOptionUnit;
        m_pricingMode = data.m_pricingMode;
        m_usageQuantity = data.m_usageQuantity;
        m_variantID = data.m_variantID;
    }

    /**
     * The superclass receives the map first. Each key read below is removed from the caller's map,
     * so the map is modified as a side effect.
     */
    public OptionTemplateValue(Map<String, Object> data) {
        super(data);

        // An empty map produces the same state as the no-arg constructor.
        if (data.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        // Both an absent key and a null value fall back to false.
        Object obj_allowMultiple = data.remove(PROPERTY_ALLOWMULTIPLE);
        if (obj_allowMultiple != null) {
            m_allowMultiple = (Boolean) obj_allowMultiple;
        }
        else {
            m_allowMultiple = Boolean.valueOf(false);
        };
        Object obj_defaultQuantity = data.remove(PROPERTY_DEFAULTQUANTITY);
        if (obj_defaultQuantity != null) {
            m_defaultQuantity = (String) obj_defaultQuantity;
        };
        Object obj_description = data.remove(PROPERTY_DESCRIPTION);
        if (obj_description != null) {
            m_description = (String) obj_description;
        };
        Object obj_identityImage = data.remove(PROPERTY_IDENTITYIMAGE);
        if (obj_identityImage != null) {
            // Only the raw PDORef type is checked by this cast at runtime; a value of any other
            // type throws ClassCastException.
            m_identityImage = (PDORef<Document>) obj_identityImage;
        };
        Object obj_listOfOptionGroups = data.remove(PROPERTY_LISTOFOPTIONGROUPS);
        if (obj_listOfOptionGroups != null) {
            m_listOfOptionGroups = (String) obj_listOfOptionGroups;
        };
        Object obj_optionName = data.remove(PROPERTY_OPTIONNAME);
        if (obj_optionName != null) {
            m_optionName = (String) obj_optionName;
        };
        Object obj_pricePerOptionUnit = data.remove(PROPERTY_PRICEPEROPTIONUNIT);
        if (obj_pricePerOptionUnit != null) {
            m_pricePerOptionUnit = (String) obj_pricePerOptionUnit;
        };
        Object obj_pricingMode = data.remove(PROPERTY_PRICINGMODE);
        if (obj_pricingMode != null) {
            m_pricingMode = (String) obj_pricingMode;
        };
        // This is a strict Long cast: a map value of Integer 3 throws ClassCastException, while a
        // missing key gives Long 0.
        Object obj_usageQuantity = data.remove(PROPERTY_USAGEQUANTITY);
        if (obj_usageQuantity != null) {
            m_usageQuantity = (Long) obj_usageQuantity;
        }
        else {
            m_usageQuantity = Long.valueOf(0);
        };
        // An absent or null variant ID becomes "Generic". For example, a map holding only
        // optionName "A" yields allowMultiple false, usageQuantity 0, variantID "Generic" and
        // optionName "A", with every other field null.
        Object obj_variantID = data.remove(PROPERTY_VARIANTID);
        if (obj_variantID != null) {
            m_variantID = (String) obj_variantID;
        }
        else {
            m_variantID = "Generic";
        };
    }

    /**
     * Setter method of the property allowMultiple.
     *
     */
    public void setAllowMultiple(Boolean allowMultiple) {
        // The field is replaced only when CompareHelper reports that the old and new values
        // differ, so passing an equal value keeps the current object.
        if (!CompareHelper.strictOrLooseEquals(m_allowMultiple, allowMultiple, true)) {
            m_allowMultiple = allowMultiple;
        }
    }

    /**
     * Getter method of the property allowMultiple.
     *
     */
    public Boolean getAllowMultiple() {
        return m_allowMultiple;
    }

    /**
     * Setter method of the property defaultQuantity.
     *
     */
    public void setDefaultQuantity(String defaultQuantity) {
        if (!CompareHelper.strictOrLooseEquals(m_defaultQuantity, defaultQuantity, true)) {
            m_defaultQuantity = defaultQuantity;
        }
    }

    /**
     * Getter method of the property defaultQuantity.
     *
     */
    public String getDefaultQuantity() {
        return m_defaultQuantity;
    }

    /**
     * Setter method of the property description.
     *
     */
    public void setDescription(String description) {
        if (!CompareHelper.strictOrLooseEquals(m_description, description, true)) {
            m_description = description;
        }
    }

    /**
     * Getter method of the property description.
     *
     */
    public String getDescription() {
        return m_description;
    }

    /**
     * Setter method of the property identityImage.
     *
     */
    public void setIdentityImage(PDORef<Document> identityImage) {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
            m_identityImage = identityImage;
        }
    }

    /**
     * Getter method of the property identityImage.
     *
     */
    public PDORef<Document> getIdentityImage() {
        return m_identityImage;
    }

    /**
     * Setter method of the property listOfOptionGroups.
     *
     */
    public void setListOfOptionGroups(String listOfOptionGroups) {
        if (!CompareHelper.strictOrLooseEquals(m_listOfOptionGroups, listOfOptionGroups, true)) {
            m_listOfOptionGroups = listOfOptionGroups;
        }
    }

    /**
     * Getter method of the property listOfOptionGroups.
     *
     */
    public String getListOfOptionGroups() {
        return m_listOfOptionGroups;
    }

    /**
     * Setter method of the property optionName.
     *
     */
    public void setOptionName(String optionName) {
        if (!CompareHelper.strictOrLooseEquals(m_optionName, optionName, true)) {
            m_optionName = optionName;
        }
    }

    /**
     * Getter method of the property optionName.
     *
     */
    public String getOptionName() {
        return m_optionName;
    }

    /**
     * Setter method of the property pricePerOptionUnit.
     *
     */
    public void setPricePerOptionUnit(String pricePerOptionUnit) {
        if (!CompareHelper.strictOrLooseEquals(m_pricePerOptionUnit, pricePerOptionUnit, true)) {
            m_pricePerOptionUnit = pricePerOptionUnit;
        }
    }

    /**
     * Getter method of the property pricePerOptionUnit.
     *
     */
    public String getPricePerOptionUnit() {
        return m_pricePerOptionUnit;
    }

    /**
     * Setter method of the property pricingMode.
     *
     */
    public void setPricingMode(String pricingMode) {
        if (!CompareHelper.strictOrLooseEquals(m_pricingMode, pricingMode, true)) {
            m_pricingMode = pricingMode;
        }
    }

    /**
     * Getter method of the property pricingMode.
     *
     */
    public String getPricingMode() {
        return m_pricingMode;
    }

    /**
     * Setter method of the property usageQuantity.
     *
     */
    public void setUsageQuantity(Long usageQuantity) {
        // Once set, the value is stored as given. Nothing checks that the quantity is
        // non-negative, and null is accepted.
        if (!CompareHelper.strictOrLooseEquals(m_usageQuantity, usageQuantity, true)) {
            m_usageQuantity = usageQuantity;
        }
    }

    /**
     * Getter method of the property usageQuantity.
     *
     */
    public Long getUsageQuantity() {
        return m_usageQuantity;
    }

    /**
     * Setter method of the property variantID.
     *
     */
    public void setVariantID(String variantID) {
        if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)) {
            m_variantID = variantID;
        }
    }

    /**
     * Getter method of the property variantID.
     *
     */
    public String getVariantID() {
        return m_variantID;
    }

    /**
     * Cloning is delegated to the protected copy constructor, which copies every field declared in
     * this class.
     */
    protected N4Object _createClone(int mode) {
        return new OptionTemplateValue(this, mode);
    }

    /**
     * Each non-null field is written in key-name order, followed by the superclass's properties.
     * Fields that hold defaults, such as a usage quantity of 0, are non-null, so they are still
     * written.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (null != m_allowMultiple) serializer.serializeValue(PROPERTY_ALLOWMULTIPLE, m_allowMultiple);
        if (null != m_defaultQuantity) serializer.serializeValue(PROPERTY_DEFAULTQUANTITY, m_defaultQuantity);
        if (null != m_description) serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
        if (null != m_identityImage) serializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        if (null != m_listOfOptionGroups) serializer.serializeValue(PROPERTY_LISTOFOPTIONGROUPS, m_listOfOptionGroups);
        if (null != m_optionName) serializer.serializeValue(PROPERTY_OPTIONNAME, m_optionName);
        if (null != m_pricePerOptionUnit) serializer.serializeValue(PROPERTY_PRICEPEROPTIONUNIT, m_pricePerOptionUnit);
        if (null != m_pricingMode) serializer.serializeValue(PROPERTY_PRICINGMODE, m_pricingMode);
        if (null != m_usageQuantity) serializer.serializeValue(PROPERTY_USAGEQUANTITY, m_usageQuantity);
        if (null != m_variantID) serializer.serializeValue(PROPERTY_VARIANTID, m_variantID);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property.
        serializer.serializeValue("@type", "n4.ui.templates.sales.options.OptionTemplateValue");
        serializeToNFON(serializer);
    }

}
