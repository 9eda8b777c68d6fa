/*
 * Holds the template properties of one option placed in a group: a multiple-allowed flag, a
 * default quantity, an image reference, an option name, a per-unit price and a pricing mode.
 * Unlike its sibling template values, it assigns no defaults, so every field starts as null on
 * every construction path. Values arrive through the three-argument constructor, a property map
 * that is consumed key by key, a copy made by _createClone, or the setters. toNFON writes a type
 * tag, and serializeToNFON writes only the fields that are non-null.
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

public class OptionInGroupInstanceTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * Each key is used both when reading the map constructor's input and when naming output in
     * serializeToNFON.
     */
    protected static final String PROPERTY_ALLOWMULTIPLE = "allowMultiple";
    protected static final String PROPERTY_DEFAULTQUANTITY = "defaultQuantity";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_OPTIONNAME = "optionName";
    protected static final String PROPERTY_PRICEPEROPTIONUNIT = "pricePerOptionUnit";
    protected static final String PROPERTY_PRICINGMODE = "pricingMode";
    private static final long serialVersionUID = 20190917121031707L;

    @NFON_READ
    private Boolean m_allowMultiple;
    /**
     * Both the default quantity and the price are held as strings and are never parsed here.
     */
    @NFON_READ
    private String m_defaultQuantity;
    @NFON_READ
    private PDORef<Document> m_identityImage;
    @NFON_READ
    private String m_optionName;
    @NFON_READ
    private String m_pricePerOptionUnit;
    @NFON_READ
    private String m_pricingMode;

    /**
     * Constructor
     */
    public OptionInGroupInstanceTemplateValue() {

        // With no defaults, an instance built this way emits only the type tag and the
        // superclass's output until a setter assigns a value.
        super();
    }

    /**
     * Constructor
     *
     * @param allowMultiple value of the property allowMultiple, ignored if null
     * @param optionName value of the property optionName, ignored if null
     * @param pricePerOptionUnit value of the property pricePerOptionUnit, ignored if null
     */
    public OptionInGroupInstanceTemplateValue(Boolean allowMultiple, String optionName, String pricePerOptionUnit) {
        // Each non-null argument is passed to checkProperty together with the field's current
        // value, which is still null at that point, and the returned value becomes the field. A
        // null argument leaves its field null. The defaultQuantity, identityImage and pricingMode
        // fields are not covered by this constructor and remain null.
        super();

        if (null != allowMultiple) {
            m_allowMultiple = checkProperty(PROPERTY_ALLOWMULTIPLE, m_allowMultiple, allowMultiple);
        };
        if (null != optionName) {
            m_optionName = checkProperty(PROPERTY_OPTIONNAME, m_optionName, optionName);
        };
        if (null != pricePerOptionUnit) {
            m_pricePerOptionUnit = checkProperty(PROPERTY_PRICEPEROPTIONUNIT, m_pricePerOptionUnit, pricePerOptionUnit);
        };
    }

    /**
     * Used only by _createClone. The mode value is passed to the superclass; all six fields are
     * copied by reference, so the image reference is shared with the source.
     */
    protected OptionInGroupInstanceTemplateValue(OptionInGroupInstanceTemplateValue data, int mode) {
        super(data, mode);
        m_allowMultiple = data.m_allowMultiple;
        m_defaultQuantity = data.m_defaultQuantity;
        m_identityImage = data.m_identityImage;
        m_optionName = data.m_optionName;
        m_pricePerOptionUnit = data.m_pricePerOptionUnit;
        m_pricingMode = data.m_pricingMode;
    }

    /**
     * The superclass sees the map first. Each known key is then removed from the caller's map as
     * it is read, so after construction the map holds only the keys this class did not consume.
     */
    public OptionInGroupInstanceTemplateValue(Map<String, Object> data) {
        super(data);

        // An empty map leaves all six fields null, because there are no defaults to apply.
        if (data.isEmpty()) {
            return;
        }

        Object obj_allowMultiple = data.remove(PROPERTY_ALLOWMULTIPLE);
        if (obj_allowMultiple != null) {
            // A missing key leaves the flag null rather than false, and serializeToNFON then omits
            // it.
            m_allowMultiple = (Boolean) obj_allowMultiple;
        };
        Object obj_defaultQuantity = data.remove(PROPERTY_DEFAULTQUANTITY);
        if (obj_defaultQuantity != null) {
            m_defaultQuantity = (String) obj_defaultQuantity;
        };
        Object obj_identityImage = data.remove(PROPERTY_IDENTITYIMAGE);
        if (obj_identityImage != null) {
            // The cast is unchecked for the generic parameter: any PDORef passes, and a value of
            // another type throws ClassCastException.
            m_identityImage = (PDORef<Document>) obj_identityImage;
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
        }
        ;
    }

    /**
     * Setter method of the property allowMultiple.
     *
     */
    public void setAllowMultiple(Boolean allowMultiple) {
        // The field is reassigned only when CompareHelper reports that the values differ.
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
     * Cloning is delegated to the protected copy constructor, which copies every field declared in
     * this class.
     */
    protected N4Object _createClone(int mode) {
        return new OptionInGroupInstanceTemplateValue(this, mode);
    }

    /**
     * Fields are written in key-name order, only when they are non-null, and always before the
     * superclass's properties.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (null != m_allowMultiple) serializer.serializeValue(PROPERTY_ALLOWMULTIPLE, m_allowMultiple);
        if (null != m_defaultQuantity) serializer.serializeValue(PROPERTY_DEFAULTQUANTITY, m_defaultQuantity);
        if (null != m_identityImage) serializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        if (null != m_optionName) serializer.serializeValue(PROPERTY_OPTIONNAME, m_optionName);
        if (null != m_pricePerOptionUnit) serializer.serializeValue(PROPERTY_PRICEPEROPTIONUNIT, m_pricePerOptionUnit);
        if (null != m_pricingMode) serializer.serializeValue(PROPERTY_PRICINGMODE, m_pricingMode);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is emitted first, and then the properties follow.
        serializer.serializeValue("@type", "n4.ui.templates.sales.options.OptionInGroupInstanceTemplateValue");
        serializeToNFON(serializer);
    }

}
