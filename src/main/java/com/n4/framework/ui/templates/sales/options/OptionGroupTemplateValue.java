/*
 * Holds the template properties of an option group: an image reference, an option list string,
 * flags for multi-selection and required selection, a group name, a usage quantity and a variant
 * ID. An instance is built in one of three ways: empty with defaults, as a copy through
 * _createClone, or from a property map that the constructor consumes key by key. The getters and
 * setters read and write the private fields directly. toNFON writes a type tag and then calls
 * serializeToNFON, which emits each non-null field before handing over to the superclass.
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

public class OptionGroupTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * These keys are used both to read the map constructor's input and to name the values written
     * by serializeToNFON, so renaming one changes the input format and the output format together.
     */
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_LISTOFOPTIONS = "listOfOptions";
    protected static final String PROPERTY_MULTISELECTIONALLOWED = "multiSelectionAllowed";
    protected static final String PROPERTY_OPTIONGROUPNAME = "optionGroupName";
    protected static final String PROPERTY_SELECTIONREQUIRED = "selectionRequired";
    protected static final String PROPERTY_USAGEQUANTITY = "usageQuantity";
    protected static final String PROPERTY_VARIANTID = "variantID";
    private static final long serialVersionUID = 20181120135524723L;

    @NFON_READ
    private PDORef<Document> m_identityImage;
    @NFON_READ
    private String m_listOfOptions;
    @NFON_READ
    private Boolean m_multiSelectionAllowed;
    @NFON_READ
    private String m_optionGroupName;
    @NFON_READ
    private Boolean m_selectionRequired;
    /**
     * Unlike the two flags and the variant ID, this field gets no default on any path, so it stays
     * null until the map or setUsageQuantity supplies a value; while it is null, serializeToNFON
     * omits it.
     */
    @NFON_READ
    private Long m_usageQuantity;
    @NFON_READ
    private String m_variantID;

    /**
     * Called by the no-arg constructor and by the map constructor when the map is empty; the other
     * four fields stay null. The map constructor repeats these same three values inline for absent
     * keys, so a changed default must be changed there as well.
     */
    private final void _setupPropertyDefaults() {

        m_multiSelectionAllowed = Boolean.valueOf(false);
        m_selectionRequired = Boolean.valueOf(false);
        m_variantID = "Generic";
    }

    /**
     *  Constructor
     */
    public OptionGroupTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Used only by _createClone. The mode value is passed to the superclass and is not used here;
     * each field is copied by reference, so the copy shares the same PDORef object as the source.
     */
    protected OptionGroupTemplateValue(OptionGroupTemplateValue data, int mode) {
        super(data, mode);
        m_identityImage = data.m_identityImage;
        m_listOfOptions = data.m_listOfOptions;
        m_multiSelectionAllowed = data.m_multiSelectionAllowed;
        m_optionGroupName = data.m_optionGroupName;
        m_selectionRequired = data.m_selectionRequired;
        m_usageQuantity = data.m_usageQuantity;
        m_variantID = data.m_variantID;
    }

    /**
     * The superclass sees the map first; after that, each key this class knows is removed from the
     * caller's map as it is read, so keys this class does not handle are left behind.
     */
    public OptionGroupTemplateValue(Map<String, Object> data) {
        super(data);

        // For an empty map, the same defaults as the no-arg constructor apply: both flags false,
        // variant ID "Generic", everything else null.
        if (data.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        // The cast to PDORef<Document> is unchecked: only the raw PDORef type is tested at
        // runtime, and a value of any other type throws ClassCastException here.
        Object obj_identityImage = data.remove(PROPERTY_IDENTITYIMAGE);
        if (obj_identityImage != null) {
            m_identityImage = (PDORef<Document>) obj_identityImage;
        };
        Object obj_listOfOptions = data.remove(PROPERTY_LISTOFOPTIONS);
        if (obj_listOfOptions != null) {
            m_listOfOptions = (String) obj_listOfOptions;
        };
        // A missing key and an explicit null value are treated the same way: both give false,
        // which matches the no-arg default.
        Object obj_multiSelectionAllowed = data.remove(PROPERTY_MULTISELECTIONALLOWED);
        if (obj_multiSelectionAllowed != null) {
            m_multiSelectionAllowed = (Boolean) obj_multiSelectionAllowed;
        }
        else {
            m_multiSelectionAllowed = Boolean.valueOf(false);
        };
        Object obj_optionGroupName = data.remove(PROPERTY_OPTIONGROUPNAME);
        if (obj_optionGroupName != null) {
            m_optionGroupName = (String) obj_optionGroupName;
        };
        Object obj_selectionRequired = data.remove(PROPERTY_SELECTIONREQUIRED);
        if (obj_selectionRequired != null) {
            m_selectionRequired = (Boolean) obj_selectionRequired;
        }
        else {
            m_selectionRequired = Boolean.valueOf(false);
        };
        Object obj_usageQuantity = data.remove(PROPERTY_USAGEQUANTITY);
        if (obj_usageQuantity != null) {
            // This is a strict Long cast, so a map value of Integer 5 throws ClassCastException
            // rather than widening to 5L.
            m_usageQuantity = (Long) obj_usageQuantity;
        }
        ;
        // If the key is absent or null, the variant ID falls back to "Generic", just as it does on
        // the empty-map path.
        Object obj_variantID = data.remove(PROPERTY_VARIANTID);
        if (obj_variantID != null) {
            m_variantID = (String) obj_variantID;
        }
        else {
            m_variantID = "Generic";
        };
    }

    /**
     * Setter method of the property identityImage.
     *
     */
    public void setIdentityImage(PDORef<Document> identityImage) {
        // The field is replaced only when CompareHelper reports that the old and new values
        // differ, so passing an equal value keeps the existing object in place.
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
     * Setter method of the property listOfOptions.
     *
     */
    public void setListOfOptions(String listOfOptions) {
        if (!CompareHelper.strictOrLooseEquals(m_listOfOptions, listOfOptions, true)) {
            m_listOfOptions = listOfOptions;
        }
    }

    /**
     * Getter method of the property listOfOptions.
     *
     */
    public String getListOfOptions() {
        return m_listOfOptions;
    }

    /**
     * Setter method of the property multiSelectionAllowed.
     *
     */
    public void setMultiSelectionAllowed(Boolean multiSelectionAllowed) {
        if (!CompareHelper.strictOrLooseEquals(m_multiSelectionAllowed, multiSelectionAllowed, true)) {
            m_multiSelectionAllowed = multiSelectionAllowed;
        }
    }

    /**
     * Getter method of the property multiSelectionAllowed.
     *
     */
    public Boolean getMultiSelectionAllowed() {
        return m_multiSelectionAllowed;
    }

    /**
     * Setter method of the property optionGroupName.
     *
     */
    public void setOptionGroupName(String optionGroupName) {
        if (!CompareHelper.strictOrLooseEquals(m_optionGroupName, optionGroupName, true)) {
            m_optionGroupName = optionGroupName;
        }
    }

    /**
     * Getter method of the property optionGroupName.
     *
     */
    public String getOptionGroupName() {
        return m_optionGroupName;
    }

    /**
     * Setter method of the property selectionRequired.
     *
     */
    public void setSelectionRequired(Boolean selectionRequired) {
        if (!CompareHelper.strictOrLooseEquals(m_selectionRequired, selectionRequired, true)) {
            m_selectionRequired = selectionRequired;
        }
    }

    /**
     * Getter method of the property selectionRequired.
     *
     */
    public Boolean getSelectionRequired() {
        return m_selectionRequired;
    }

    /**
     * Setter method of the property usageQuantity.
     *
     */
    public void setUsageQuantity(Long usageQuantity) {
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
        return new OptionGroupTemplateValue(this, mode);
    }

    /**
     * Null fields are skipped, so a value cleared to null disappears from the output instead of
     * being written as null. This class's properties are written before the superclass's.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (null != m_identityImage) serializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        if (null != m_listOfOptions) serializer.serializeValue(PROPERTY_LISTOFOPTIONS, m_listOfOptions);
        if (null != m_multiSelectionAllowed) serializer.serializeValue(PROPERTY_MULTISELECTIONALLOWED, m_multiSelectionAllowed);
        if (null != m_optionGroupName) serializer.serializeValue(PROPERTY_OPTIONGROUPNAME, m_optionGroupName);
        if (null != m_selectionRequired) serializer.serializeValue(PROPERTY_SELECTIONREQUIRED, m_selectionRequired);
        if (null != m_usageQuantity) serializer.serializeValue(PROPERTY_USAGEQUANTITY, m_usageQuantity);
        if (null != m_variantID) serializer.serializeValue(PROPERTY_VARIANTID, m_variantID);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property, so it always comes first in the output.
        serializer.serializeValue("@type", "n4.ui.templates.sales.options.OptionGroupTemplateValue");
        serializeToNFON(serializer);
    }

}
