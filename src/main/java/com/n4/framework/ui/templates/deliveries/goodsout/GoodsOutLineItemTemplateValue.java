/*
 * Holds the seven display properties of one goods-out line item as a template value and moves them
 * between three forms: constructor arguments, a map of named values, and an NFON serializer
 * stream. The PROPERTY_ constants are the keys shared by these forms. The map constructor removes
 * values under these keys, and serializeToNFON writes values under the same names, so a null
 * property is simply absent in both forms. Setters change a field only when CompareHelper reports
 * the new value as unequal to the old one. Cloning runs through _createClone into the copy
 * constructor, which lets the base class copy its own state before this class copies its fields.
 */
package com.n4.framework.ui.templates.deliveries.goodsout;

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

/**
 * No property here has a default, unlike GoodsOutTemplateValue, so every field may be null after
 * any constructor.
 */
public class GoodsOutLineItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    protected static final String PROPERTY_ARTICLEID = "articleID";
    protected static final String PROPERTY_FALLBACKICON = "fallbackIcon";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_NOTES = "notes";
    protected static final String PROPERTY_OPTIONS = "options";
    protected static final String PROPERTY_QUANTITY = "quantity";
    protected static final String PROPERTY_SALESITEMNAME = "salesItemName";
    /**
     * Changing this number makes instances written by Java serialization under the current value
     * unreadable by the changed class.
     */
    private static final long serialVersionUID = 20180413120424490L;
    @NFON_READ
    private String m_articleID;
    @NFON_READ
    private String m_fallbackIcon;
    @NFON_READ
    private PDORef<Document> m_identityImage;
    @NFON_READ
    private String m_notes;
    @NFON_READ
    private String m_options;
    /**
     * Quantity is kept as text, so this class does no arithmetic or range check on it.
     */
    @NFON_READ
    private String m_quantity;
    @NFON_READ
    private String m_salesItemName;


    public GoodsOutLineItemTemplateValue() {
    }


    /**
     * Only four properties can be given here; identityImage, notes and options stay null. A null
     * argument skips its checkProperty call and leaves the field null. A non-null one is passed to
     * checkProperty together with the field's current value, which is always null at this point,
     * and the returned value is stored.
     */
    public GoodsOutLineItemTemplateValue(String articleID, String fallbackIcon, String quantity, String salesItemName) {
        if (articleID != null) {
            m_articleID = checkProperty(PROPERTY_ARTICLEID, m_articleID, articleID);
        }
        if (fallbackIcon != null) {
            m_fallbackIcon = checkProperty(PROPERTY_FALLBACKICON, m_fallbackIcon, fallbackIcon);
        }
        if (quantity != null) {
            m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, quantity);
        }
        if (salesItemName != null) {
            m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, salesItemName);
        }
    }


    /**
     * Runs the superclass copy first, then shares every field by reference, so the clone and the
     * original hold the same PDORef instance for identityImage. cloneMode is only handed to the
     * superclass.
     */
    protected GoodsOutLineItemTemplateValue(GoodsOutLineItemTemplateValue original, int cloneMode) {
        super(original, cloneMode);
        m_articleID = original.m_articleID;
        m_fallbackIcon = original.m_fallbackIcon;
        m_identityImage = original.m_identityImage;
        m_notes = original.m_notes;
        m_options = original.m_options;
        m_quantity = original.m_quantity;
        m_salesItemName = original.m_salesItemName;
    }


    /**
     * Each of the seven property keys is removed from the caller's map as it is read, so the map
     * is changed by this constructor. A missing key or null value leaves the field null. A value
     * of another type throws ClassCastException at its cast.
     */
    public GoodsOutLineItemTemplateValue(Map<String, Object> values) {
        super(values);

        // An empty map has nothing to read, so the lookups are skipped; the superclass has already
        // been given the map.
        if (values.isEmpty()) {
            return;
        }
        Object articleID = values.remove(PROPERTY_ARTICLEID);

        if (articleID != null) {
            m_articleID = (String) articleID;
        }

        Object fallbackIcon = values.remove(PROPERTY_FALLBACKICON);

        if (fallbackIcon != null) {
            m_fallbackIcon = (String) fallbackIcon;
        }

        Object identityImage = values.remove(PROPERTY_IDENTITYIMAGE);

        if (identityImage != null) {
            // Unchecked cast: only the PDORef class is checked at runtime, not its Document type
            // argument.
            m_identityImage = (PDORef<Document>) identityImage;
        }

        Object notes = values.remove(PROPERTY_NOTES);

        if (notes != null) {
            m_notes = (String) notes;
        }

        Object options = values.remove(PROPERTY_OPTIONS);

        if (options != null) {
            m_options = (String) options;
        }

        Object quantity = values.remove(PROPERTY_QUANTITY);

        if (quantity != null) {
            m_quantity = (String) quantity;
        }

        Object salesItemName = values.remove(PROPERTY_SALESITEMNAME);

        if (salesItemName != null) {
            m_salesItemName = (String) salesItemName;
        }
    }


    /**
     * Assigns only when CompareHelper.strictOrLooseEquals, called with true, reports the old and
     * new values as unequal; otherwise the field is left as it is. Every setter below follows this
     * pattern.
     */
    public void setArticleID(String articleID) {
        String oldArticleID = m_articleID;

        if (CompareHelper.strictOrLooseEquals(oldArticleID, articleID, true) == false) {
            m_articleID = articleID;
        }
    }


    public String getArticleID() {
        return m_articleID;
    }


    public void setFallbackIcon(String fallbackIcon) {
        String oldFallbackIcon = m_fallbackIcon;

        if (CompareHelper.strictOrLooseEquals(oldFallbackIcon, fallbackIcon, true) == false) {
            m_fallbackIcon = fallbackIcon;
        }
    }


    public String getFallbackIcon() {
        return m_fallbackIcon;
    }


    public void setIdentityImage(PDORef<Document> identityImage) {
        PDORef<Document> oldIdentityImage = m_identityImage;

        if (CompareHelper.strictOrLooseEquals(oldIdentityImage, identityImage, true) == false) {
            m_identityImage = identityImage;
        }
    }


    public PDORef<Document> getIdentityImage() {
        return m_identityImage;
    }


    public void setNotes(String notes) {
        String oldNotes = m_notes;

        if (CompareHelper.strictOrLooseEquals(oldNotes, notes, true) == false) {
            m_notes = notes;
        }
    }


    public String getNotes() {
        return m_notes;
    }


    public void setOptions(String options) {
        String oldOptions = m_options;

        if (CompareHelper.strictOrLooseEquals(oldOptions, options, true) == false) {
            m_options = options;
        }
    }


    public String getOptions() {
        return m_options;
    }


    public void setQuantity(String quantity) {
        String oldQuantity = m_quantity;

        if (CompareHelper.strictOrLooseEquals(oldQuantity, quantity, true) == false) {
            m_quantity = quantity;
        }
    }


    public String getQuantity() {
        return m_quantity;
    }


    public void setSalesItemName(String salesItemName) {
        String oldSalesItemName = m_salesItemName;

        if (CompareHelper.strictOrLooseEquals(oldSalesItemName, salesItemName, true) == false) {
            m_salesItemName = salesItemName;
        }
    }


    public String getSalesItemName() {
        return m_salesItemName;
    }


    /**
     * Builds the clone through the copy constructor and passes cloneMode on unchanged.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new GoodsOutLineItemTemplateValue(this, cloneMode);
    }


    /**
     * Writes the seven properties in a fixed order, each one only when it is non-null, and writes
     * the superclass properties last. A null field produces no key, and a map without that key
     * leaves the field null again in the map constructor.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        String articleID = m_articleID;

        if (articleID != null) {
            serializer.serializeValue(PROPERTY_ARTICLEID, articleID);
        }

        String fallbackIcon = m_fallbackIcon;

        if (fallbackIcon != null) {
            serializer.serializeValue(PROPERTY_FALLBACKICON, fallbackIcon);
        }

        PDORef<Document> identityImage = m_identityImage;

        if (identityImage != null) {
            serializer.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
        }

        String notes = m_notes;

        if (notes != null) {
            serializer.serializeValue(PROPERTY_NOTES, notes);
        }

        String options = m_options;

        if (options != null) {
            serializer.serializeValue(PROPERTY_OPTIONS, options);
        }

        String quantity = m_quantity;

        if (quantity != null) {
            serializer.serializeValue(PROPERTY_QUANTITY, quantity);
        }

        String salesItemName = m_salesItemName;

        if (salesItemName != null) {
            serializer.serializeValue(PROPERTY_SALESITEMNAME, salesItemName);
        }
        super.serializeToNFON(serializer);

    }


    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.ui.templates.deliveries.goodsout.GoodsOutLineItemTemplateValue");
        serializeToNFON(serializer);
    }
}
