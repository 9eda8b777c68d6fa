/*
 * Holds one stock-taking item row on top of StockTakingItemTemplateValueBase, adding the stock
 * quantity, unreconciled quantity and variant as strings, and moves them into and out of NFON.
 * Construction and serialization follow a fixed split: each constructor passes its part to the
 * superclass first and then fills these three fields, while serializeToNFON writes these three
 * before calling the superclass. toNFON adds the type tag in front, and the map constructor reads
 * back the same PROPERTY_ names.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Unlike the header value, this class sets no defaults, so every field of its own starts null when
 * no value is given.
 */
public class StockTakingItemTemplateValue
        extends StockTakingItemTemplateValueBase
        implements SupportsNFON, Serializable
{

    private static final long serialVersionUID = 20190830132827745L;

    // Property name for quantityInStock
    protected final static String PROPERTY_QUANTITYINSTOCK = "quantityInStock";
    // Property name for quantityUnreconciled
    protected final static String PROPERTY_QUANTITYUNRECONCILED = "quantityUnreconciled";
    // Property name for variantID
    protected final static String PROPERTY_VARIANTID = "variantID";

    @NFON_READ
    private String m_quantityInStock;
    @NFON_READ
    private String m_quantityUnreconciled;
    @NFON_READ
    private String m_variantID;



    /**
     * Creates a new empty {@link StockTakingItemTemplateValue};
     * 
     */
    public StockTakingItemTemplateValue() {
        // Only the superclass constructor runs; all three fields of this class stay null.
        super();
    }

    /**
     * Creates a new {@link StockTakingItemTemplateValue} with the defined Properties.
     * 
     * @param quantityInStock
     * @param variantID
     * @param articleID
     * @param inventoryItemName
     */
    public StockTakingItemTemplateValue(String quantityInStock, String variantID, String articleID, String inventoryItemName) {
        // The argument order (quantityInStock, variantID, articleID, inventoryItemName) differs
        // from the header class. Because all are Strings, a swapped call still compiles. Null
        // arguments leave fields null, and quantityUnreconciled cannot be set here.
        super(articleID, inventoryItemName);
        // checkProperty is called with the still-null field and the argument, and its result is
        // what gets stored.
        if (quantityInStock != null) {
            this.m_quantityInStock = checkProperty(PROPERTY_QUANTITYINSTOCK, this.m_quantityInStock, quantityInStock);
        }
        if (variantID != null) {
            this.m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, variantID);
        }
    }

    protected StockTakingItemTemplateValue(StockTakingItemTemplateValue source, int resetMode) {
        // resetMode goes only to the superclass; the three fields here are copied unchanged in
        // every mode.
        super(source, resetMode);
        this.m_quantityInStock  = source.m_quantityInStock;
        this.m_quantityUnreconciled  = source.m_quantityUnreconciled;
        this.m_variantID  = source.m_variantID;
    }

    public StockTakingItemTemplateValue(Map<String, Object> source) {
        super(source);
        // The superclass constructor has already had the map by this point; an empty map returns
        // early with all three fields null, and there is no default to apply.
        if (source.isEmpty()) {
            return;
        }

        // Each known key is removed from the caller's map, which therefore must be mutable; a
        // value that is not a String throws ClassCastException, and an absent key leaves the field
        // null.
        Object value = source.remove(PROPERTY_QUANTITYINSTOCK);
        if (value  != null) {
            this.m_quantityInStock  = (String) value;
        }
        value = source.remove(PROPERTY_QUANTITYUNRECONCILED);
        if (value  != null) {
            this.m_quantityUnreconciled  = (String) value;
        }
        value = source.remove(PROPERTY_VARIANTID);
        if (value  != null) {
            this.m_variantID  = (String) value;
        }
    }



    /**
     * Getter for quantityInStock.
     * 
     * @return quantityInStock
     */
    public String getQuantityInStock() {
        return this.m_quantityInStock;
    }

    /**
     * Setter for quantityInStock.
     * 
     * @param quantityInStock - quantityInStock
     */
    public void setQuantityInStock(String quantityInStock) {
        // Assigns only when strictOrLooseEquals(current, new, true) returns false, so a value it
        // counts as equal keeps the stored instance; the other two setters work the same way.
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityInStock, quantityInStock, true)) {
            this.m_quantityInStock = quantityInStock;

        }
    }
    /**
     * Getter for quantityUnreconciled.
     * 
     * @return quantityUnreconciled
     */
    public String getQuantityUnreconciled() {
        return this.m_quantityUnreconciled;
    }

    /**
     * Setter for quantityUnreconciled.
     * 
     * @param quantityUnreconciled - quantityUnreconciled
     */
    public void setQuantityUnreconciled(String quantityUnreconciled) {
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityUnreconciled, quantityUnreconciled, true)) {
            this.m_quantityUnreconciled = quantityUnreconciled;

        }
    }
    /**
     * Getter for variantID.
     * 
     * @return variantID
     */
    public String getVariantID() {
        return this.m_variantID;
    }

    /**
     * Setter for variantID.
     * 
     * @param variantID - variantID
     */
    public void setVariantID(String variantID) {
        if (!CompareHelper.strictOrLooseEquals(this.m_variantID, variantID, true)) {
            this.m_variantID = variantID;

        }
    }

    /**
     * Clones via the copy constructor, so a field added to this class must also be copied there.
     */
    @Override
    protected N4Object _createClone(int resetMode) {
        return new StockTakingItemTemplateValue(this, resetMode);
    }

    /**
     * Null fields are skipped; for example, an item with only variantID set writes just that one
     * property here before the superclass output.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI apiInstance)
            throws IOException
    {
        String quantityInStock = this.m_quantityInStock;
        if (quantityInStock != null) {
            apiInstance.serializeValue((PROPERTY_QUANTITYINSTOCK), (quantityInStock));
        }
        String quantityUnreconciled = this.m_quantityUnreconciled;
        if (quantityUnreconciled != null) {
            apiInstance.serializeValue((PROPERTY_QUANTITYUNRECONCILED), (quantityUnreconciled));
        }
        String variantID = this.m_variantID;
        if (variantID != null) {
            apiInstance.serializeValue((PROPERTY_VARIANTID), (variantID));
        }
        // Superclass properties follow this class's own, the reverse of the constructor order,
        // where the superclass fills its fields first.
        super.serializeToNFON(apiInstance);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI apiInstance)
            throws IOException
    {
        // The literal type tag names this subclass and is written before any property.
        apiInstance.serializeValue("@type", "n4.ui.templates.stocktaking.StockTakingItemTemplateValue");
        serializeToNFON(apiInstance);
    }

}
