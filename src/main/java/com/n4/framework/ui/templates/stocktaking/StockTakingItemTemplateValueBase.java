/*
 * Holds the display values of one stock-taking item (article ID, name, image reference, counted
 * quantity, sales category, staff and timestamps) and moves them in and out of NFON form. Values
 * arrive through the two-argument constructor, through the setters, or through the map
 * constructor, which consumes the matching entries of a parsed property map; the cloning
 * constructor copies every field from another instance. serializeToNFON writes each non-null field
 * under its property-name constant and then lets TemplateValue write its own properties, so the
 * constants are the keys shared by reading and writing. Being abstract, the class is used through
 * subclasses, which can reach the protected cloning constructor.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class StockTakingItemTemplateValueBase extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Property names.
     */
    protected static final String PROPERTY_ARTICLEID = "articleID";

    protected static final String PROPERTY_INVENTORYITEMIDENTITYIMAGE = "inventoryItemIdentityImage";

    protected static final String PROPERTY_INVENTORYITEMNAME = "inventoryItemName";

    protected static final String PROPERTY_QUANTITYCOUNTED = "quantityCounted";

    protected static final String PROPERTY_SALESCATEGORYNAME = "salesCategoryName";

    protected static final String PROPERTY_STAFFTHATCOUNTED = "staffThatCounted";

    protected static final String PROPERTY_STAFFTHATRECONCILED = "staffThatReconciled";

    protected static final String PROPERTY_TIMESTAMPCOMPLETED = "timestampCompleted";

    protected static final String PROPERTY_TIMESTAMPCOUNTED = "timestampCounted";

    /**
     * Java serialization compares this fixed value on reading, so changing it makes previously
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 20190830132827747L;

    @NFON_READ
    private String m_articleID;

    @NFON_READ
    private PDORef<Document> m_inventoryItemIdentityImage;

    @NFON_READ
    private String m_inventoryItemName;

    /**
     * Like the two timestamps below, the counted quantity is kept as a String, so no numeric or
     * date parsing happens in this class; the text is stored and serialized exactly as given.
     */
    @NFON_READ
    private String m_quantityCounted;

    @NFON_READ
    private String m_salesCategoryName;

    @NFON_READ
    private String m_staffThatCounted;

    @NFON_READ
    private String m_staffThatReconciled;

    @NFON_READ
    private String m_timestampCompleted;

    @NFON_READ
    private String m_timestampCounted;

    /**
     * Constructor.
     */
    public StockTakingItemTemplateValueBase() {}

    /**
     * Constructor.
     */
    public StockTakingItemTemplateValueBase(String articleID, String inventoryItemName) {
        // The fields are still null at this point, so checkProperty is handed null as the current
        // value; a null argument skips the call entirely and leaves the field null.
        if (articleID != null) {
            m_articleID = checkProperty(PROPERTY_ARTICLEID, m_articleID, articleID);
        }

        if (inventoryItemName != null) {
            m_inventoryItemName = checkProperty(PROPERTY_INVENTORYITEMNAME, m_inventoryItemName, inventoryItemName);
        }
    }

    /**
     * Constructor for cloning.
     */
    protected StockTakingItemTemplateValueBase(StockTakingItemTemplateValueBase another, int ID) {
        // The superclass state and the new ID are set first; the copies below are plain reference
        // assignments, so the clone and the source share the same String and PDORef objects until
        // a setter on either replaces one.
        super(another, ID);

        m_articleID = another.m_articleID;
        m_inventoryItemIdentityImage = another.m_inventoryItemIdentityImage;
        m_inventoryItemName = another.m_inventoryItemName;
        m_quantityCounted = another.m_quantityCounted;
        m_salesCategoryName = another.m_salesCategoryName;
        m_staffThatCounted = another.m_staffThatCounted;
        m_staffThatReconciled = another.m_staffThatReconciled;
        m_timestampCompleted = another.m_timestampCompleted;
        m_timestampCounted = another.m_timestampCounted;
    }

    /**
     * Constructor for NFON read.
     */
    public StockTakingItemTemplateValueBase(Map<String, Object> p) {
        // The superclass receives the same map first, so the emptiness test below sees the map as
        // the superclass left it.
        super(p);

        // An empty map has nothing to read, so every field keeps its null default.
        if (p.isEmpty()) {
            return;
        }

        Object value;

        // remove both reads and consumes each entry, so only keys that no constructor in the chain
        // claimed remain afterwards. Example: {articleID="A1", quantityCounted=null, other=1} sets
        // m_articleID to "A1", leaves m_quantityCounted null, removes both keys, and leaves other
        // in the map unless the superclass took it.
        value = p.remove(PROPERTY_ARTICLEID);
        if (value != null) {
            m_articleID = (String)value;
        }

        value = p.remove(PROPERTY_INVENTORYITEMIDENTITYIMAGE);
        if (value != null) {
            // Because the Document type argument is erased, the cast checks only that the value is
            // a PDORef; a value of any other class throws ClassCastException here.
            m_inventoryItemIdentityImage = (PDORef<Document>)value;
        }

        value = p.remove(PROPERTY_INVENTORYITEMNAME);
        if (value != null) {
            m_inventoryItemName = (String)value;
        }

        value = p.remove(PROPERTY_QUANTITYCOUNTED);
        if (value != null) {
            m_quantityCounted = (String)value;
        }

        value = p.remove(PROPERTY_SALESCATEGORYNAME);
        if (value != null) {
            m_salesCategoryName = (String)value;
        }

        value = p.remove(PROPERTY_STAFFTHATCOUNTED);
        if (value != null) {
            m_staffThatCounted = (String)value;
        }

        value = p.remove(PROPERTY_STAFFTHATRECONCILED);
        if (value != null) {
            m_staffThatReconciled = (String)value;
        }

        value = p.remove(PROPERTY_TIMESTAMPCOMPLETED);
        if (value != null) {
            m_timestampCompleted = (String)value;
        }

        value = p.remove(PROPERTY_TIMESTAMPCOUNTED);
        if (value != null) {
            m_timestampCounted = (String)value;
        }
    }

    /**
     * articleID property.
     * 
     * (make read-write)
     */
    public void setArticleID(String value) {
        // The field is assigned only when CompareHelper.strictOrLooseEquals, called with its flag
        // set to true, reports that the old and new values differ; passing null clears the
        // property. Every setter in this class uses this same pattern.
        if (!CompareHelper.strictOrLooseEquals(m_articleID, value, true)) {
            m_articleID = value;
        }
    }

    public String getArticleID() {
        return m_articleID;
    }

    /**
     * inventoryItemIdentityImage property.
     * 
     * (make read-write)
     */
    public void setInventoryItemIdentityImage(PDORef<Document> value) {
        if (!CompareHelper.strictOrLooseEquals(m_inventoryItemIdentityImage, value, true)) {
            m_inventoryItemIdentityImage = value;
        }
    }

    public PDORef<Document> getInventoryItemIdentityImage() {
        return m_inventoryItemIdentityImage;
    }

    /**
     * inventoryItemName property.
     * 
     * (make read-write)
     */
    public void setInventoryItemName(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_inventoryItemName, value, true)) {
            m_inventoryItemName = value;
        }
    }

    public String getInventoryItemName() {
        return m_inventoryItemName;
    }

    /**
     * quantityCounted property.
     * 
     * (make read-write)
     */
    public void setQuantityCounted(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_quantityCounted, value, true)) {
            m_quantityCounted = value;
        }
    }

    public String getQuantityCounted() {
        return m_quantityCounted;
    }

    /**
     * salesCategoryName property.
     * 
     * (make read-write)
     */
    public void setSalesCategoryName(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_salesCategoryName, value, true)) {
            m_salesCategoryName = value;
        }
    }

    public String getSalesCategoryName() {
        return m_salesCategoryName;
    }

    /**
     * staffThatCounted property.
     * 
     * (make read-write)
     */
    public void setStaffThatCounted(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_staffThatCounted, value, true)) {
            m_staffThatCounted = value;
        }
    }

    public String getStaffThatCounted() {
        return m_staffThatCounted;
    }

    /**
     * staffThatReconciled property.
     * 
     * (make read-write)
     */
    public void setStaffThatReconciled(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_staffThatReconciled, value, true)) {
            m_staffThatReconciled = value;
        }
    }

    public String getStaffThatReconciled() {
        return m_staffThatReconciled;
    }

    /**
     * timestampCompleted property.
     * 
     * (make read-write)
     */
    public void setTimestampCompleted(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_timestampCompleted, value, true)) {
            m_timestampCompleted = value;
        }
    }

    public String getTimestampCompleted() {
        return m_timestampCompleted;
    }

    /**
     * timestampCounted property.
     * 
     * (make read-write)
     */
    public void setTimestampCounted(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_timestampCounted, value, true)) {
            m_timestampCounted = value;
        }
    }

    public String getTimestampCounted() {
        return m_timestampCounted;
    }

    /**
     * Simple template serialize to NFON.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        // Each field is copied to a local and written only when it is non-null, so an unset
        // property produces no key at all, and the map constructor then leaves that field null
        // when the output is read back.
        String articleID = m_articleID;
        if (articleID != null) {
            nfonSerializer.serializeValue(PROPERTY_ARTICLEID, articleID);
        }
        PDORef<Document> inventoryItemIdentityImage = m_inventoryItemIdentityImage;
        if (inventoryItemIdentityImage != null) {
            nfonSerializer.serializeValue(PROPERTY_INVENTORYITEMIDENTITYIMAGE, inventoryItemIdentityImage);
        }
        String inventoryItemName = m_inventoryItemName;
        if (inventoryItemName != null) {
            nfonSerializer.serializeValue(PROPERTY_INVENTORYITEMNAME, inventoryItemName);
        }
        String quantityCounted = m_quantityCounted;
        if (quantityCounted != null) {
            nfonSerializer.serializeValue(PROPERTY_QUANTITYCOUNTED, quantityCounted);
        }
        String salesCategoryName = m_salesCategoryName;
        if (salesCategoryName != null) {
            nfonSerializer.serializeValue(PROPERTY_SALESCATEGORYNAME, salesCategoryName);
        }
        String staffThatCounted = m_staffThatCounted;
        if (staffThatCounted != null) {
            nfonSerializer.serializeValue(PROPERTY_STAFFTHATCOUNTED, staffThatCounted);
        }
        String staffThatReconciled = m_staffThatReconciled;
        if (staffThatReconciled != null) {
            nfonSerializer.serializeValue(PROPERTY_STAFFTHATRECONCILED, staffThatReconciled);
        }
        String timestampCompleted = m_timestampCompleted;
        if (timestampCompleted != null) {
            nfonSerializer.serializeValue(PROPERTY_TIMESTAMPCOMPLETED, timestampCompleted);
        }
        String timestampCounted = m_timestampCounted;
        if (timestampCounted != null) {
            nfonSerializer.serializeValue(PROPERTY_TIMESTAMPCOUNTED, timestampCounted);
        }
        // The superclass properties are written after all of this class's, so this class's keys
        // come first in the output.
        super.serializeToNFON(nfonSerializer); // Let super class serialize its own properties
    }
}
