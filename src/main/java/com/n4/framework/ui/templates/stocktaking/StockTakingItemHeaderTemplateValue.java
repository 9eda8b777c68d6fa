/*
 * Holds the display values for one stock-taking item header, mostly as strings plus a status level
 * and an image reference, and moves them into and out of the NFON format. Instances come from the
 * no-argument or four-value constructors, from a property map whose known keys are consumed, or by
 * cloning through _createClone and the protected copy constructor. Setters change a field only
 * when CompareHelper reports the new value as different. toNFON writes a type tag, then
 * serializeToNFON writes every non-null field under the same PROPERTY_ names the map constructor
 * reads back, and finally hands over to the superclass.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Quantities are kept as preformatted strings, not numbers, so this class does no arithmetic; the
 * difference and its status level are stored as given and are never derived here from count and
 * stock.
 */
public class StockTakingItemHeaderTemplateValue
        extends TemplateValue
        implements SupportsNFON, Serializable
{

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20191129143916048L;

    // Property name for articleID
    protected final static String PROPERTY_ARTICLEID = "articleID";
    // Property name for barcode
    protected final static String PROPERTY_BARCODE = "barcode";
    // Property name for identityIcon
    protected final static String PROPERTY_IDENTITYICON = "identityIcon";
    // Property name for identityImageReference
    protected final static String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
    // Property name for inventoryItemName
    protected final static String PROPERTY_INVENTORYITEMNAME = "inventoryItemName";
    // Property name for quantityCorrection
    protected final static String PROPERTY_QUANTITYCORRECTION = "quantityCorrection";
    // Property name for quantityCount
    protected final static String PROPERTY_QUANTITYCOUNT = "quantityCount";
    // Property name for quantityDifference
    protected final static String PROPERTY_QUANTITYDIFFERENCE = "quantityDifference";
    // Property name for quantityDifferenceStatusLevel
    protected final static String PROPERTY_QUANTITYDIFFERENCESTATUSLEVEL = "quantityDifferenceStatusLevel";
    // Property name for quantityInStock
    protected final static String PROPERTY_QUANTITYINSTOCK = "quantityInStock";
    // Property name for variantID
    protected final static String PROPERTY_VARIANTID = "variantID";

    @NFON_READ
    private String m_articleID;
    @NFON_READ
    private String m_barcode;
    @NFON_READ
    private String m_identityIcon;
    @NFON_READ
    private PDORef<Document> m_identityImageReference;
    @NFON_READ
    private String m_inventoryItemName;
    @NFON_READ
    private String m_quantityCorrection;
    @NFON_READ
    private String m_quantityCount;
    @NFON_READ
    private String m_quantityDifference;
    /**
     * The only field with a default: every constructor path except the copy constructor ends with
     * NONE unless a value is supplied, while the setter can still store null.
     */
    @NFON_READ
    private StatusLevel m_quantityDifferenceStatusLevel;
    @NFON_READ
    private String m_quantityInStock;
    @NFON_READ
    private String m_variantID;



    /**
     * Sets the single field default; the no-argument and four-value constructors call it, and the
     * map constructor calls it only for an empty map, while a non-empty map gets NONE through its
     * own else branch.
     */
    private final void _setupPropertyDefaults() {
        m_quantityDifferenceStatusLevel = StatusLevel.NONE;
    }

    /**
     * Creates a new empty {@link StockTakingItemHeaderTemplateValue};
     * 
     */
    public StockTakingItemHeaderTemplateValue() {
        super();
        // Without this call the status level would start as null instead of NONE.
        _setupPropertyDefaults();
    }

    /**
     * Creates a new {@link StockTakingItemHeaderTemplateValue} with the given Properties.
     * 
     * @param articleID
     * @param identityIcon
     * @param inventoryItemName
     * @param variantID
     */
    public StockTakingItemHeaderTemplateValue(String articleID, String identityIcon, String inventoryItemName, String variantID) {
        // Java inserts an implicit super() before this line. The defaults are set first, so the
        // status level is NONE; barcode, image reference and the quantity fields cannot be passed
        // here and stay null.
        _setupPropertyDefaults();
        if (articleID != null) {
            // checkProperty receives the property name, the still-null current field and the new
            // value, and its return value is what gets stored; a null argument skips the call and
            // leaves the field null.
            this.m_articleID = checkProperty(PROPERTY_ARTICLEID, this.m_articleID, articleID);
        }
        if (identityIcon != null) {
            this.m_identityIcon = checkProperty(PROPERTY_IDENTITYICON, this.m_identityIcon, identityIcon);
        }
        if (inventoryItemName != null) {
            this.m_inventoryItemName = checkProperty(PROPERTY_INVENTORYITEMNAME, this.m_inventoryItemName, inventoryItemName);
        }
        if (variantID != null) {
            this.m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, variantID);
        }
    }

    protected StockTakingItemHeaderTemplateValue(StockTakingItemHeaderTemplateValue source, int resetMode) {
        // resetMode is only passed to the superclass; every field of this class is copied as is,
        // whatever the mode.
        super(source, resetMode);
        this.m_articleID  = source.m_articleID;
        this.m_barcode  = source.m_barcode;
        this.m_identityIcon  = source.m_identityIcon;
        // The PDORef is copied by reference, so the clone and its source share the same reference
        // object.
        this.m_identityImageReference  = source.m_identityImageReference;
        this.m_inventoryItemName  = source.m_inventoryItemName;
        this.m_quantityCorrection  = source.m_quantityCorrection;
        this.m_quantityCount  = source.m_quantityCount;
        this.m_quantityDifference  = source.m_quantityDifference;
        this.m_quantityDifferenceStatusLevel  = source.m_quantityDifferenceStatusLevel;
        this.m_quantityInStock  = source.m_quantityInStock;
        this.m_variantID  = source.m_variantID;
    }

    public StockTakingItemHeaderTemplateValue(Map<String, Object> source) {
        // The superclass constructor sees the map first, before any key is removed here.
        super(source);
        // An empty map yields the same state as the no-argument constructor: all fields null and
        // the status level NONE. The early return also means remove is never called on an empty
        // map.
        if (source.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        // Using remove rather than get takes each known key out of the caller's map, so the map
        // must be mutable and afterwards holds only entries this constructor does not read. A null
        // or absent value leaves the field null, and a value of the wrong type throws
        // ClassCastException.
        Object value = source.remove(PROPERTY_ARTICLEID);
        if (value  != null) {
            this.m_articleID  = (String) value;
        }
        value = source.remove(PROPERTY_BARCODE);
        if (value  != null) {
            this.m_barcode  = (String) value;
        }
        value = source.remove(PROPERTY_IDENTITYICON);
        if (value  != null) {
            this.m_identityIcon  = (String) value;
        }
        value = source.remove(PROPERTY_IDENTITYIMAGEREFERENCE);
        if (value  != null) {
            // Unchecked cast: only the PDORef class is checked at runtime, not its Document type
            // argument.
            this.m_identityImageReference  = (PDORef<Document>) value;
        }
        value = source.remove(PROPERTY_INVENTORYITEMNAME);
        if (value  != null) {
            this.m_inventoryItemName  = (String) value;
        }
        value = source.remove(PROPERTY_QUANTITYCORRECTION);
        if (value  != null) {
            this.m_quantityCorrection  = (String) value;
        }
        value = source.remove(PROPERTY_QUANTITYCOUNT);
        if (value  != null) {
            this.m_quantityCount  = (String) value;
        }
        value = source.remove(PROPERTY_QUANTITYDIFFERENCE);
        if (value  != null) {
            this.m_quantityDifference  = (String) value;
        }
        value = source.remove(PROPERTY_QUANTITYDIFFERENCESTATUSLEVEL);
        if (value  != null) {
            this.m_quantityDifferenceStatusLevel  = (StatusLevel) value;
        } else {
            this.m_quantityDifferenceStatusLevel  = StatusLevel.NONE;
        }
        value = source.remove(PROPERTY_QUANTITYINSTOCK);
        if (value  != null) {
            this.m_quantityInStock  = (String) value;
        }
        value = source.remove(PROPERTY_VARIANTID);
        if (value  != null) {
            this.m_variantID  = (String) value;
        }
    }



    /**
     * Getter for articleID.
     * 
     * @return articleID
     */
    public String getArticleID() {
        return this.m_articleID;
    }

    /**
     * Setter for articleID.
     * 
     * @param articleID - articleID
     */
    public void setArticleID(String articleID) {
        // The field is replaced only when strictOrLooseEquals(current, new, true) returns false;
        // when it returns true the stored instance is kept, even if the argument is a different
        // object. Every setter in this class follows the same pattern.
        if (!CompareHelper.strictOrLooseEquals(this.m_articleID, articleID, true)) {
            this.m_articleID = articleID;

        }
    }
    /**
     * Getter for barcode.
     * 
     * @return barcode
     */
    public String getBarcode() {
        return this.m_barcode;
    }

    /**
     * Setter for barcode.
     * 
     * @param barcode - barcode
     */
    public void setBarcode(String barcode) {
        if (!CompareHelper.strictOrLooseEquals(this.m_barcode, barcode, true)) {
            this.m_barcode = barcode;

        }
    }
    /**
     * Getter for identityIcon.
     * 
     * @return identityIcon
     */
    public String getIdentityIcon() {
        return this.m_identityIcon;
    }

    /**
     * Setter for identityIcon.
     * 
     * @param identityIcon - identityIcon
     */
    public void setIdentityIcon(String identityIcon) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identityIcon, identityIcon, true)) {
            this.m_identityIcon = identityIcon;

        }
    }
    /**
     * Getter for identityImageReference.
     * 
     * @return identityImageReference
     */
    public PDORef<Document> getIdentityImageReference() {
        return this.m_identityImageReference;
    }

    /**
     * Setter for identityImageReference.
     * 
     * @param identityImageReference - identityImageReference
     */
    public void setIdentityImageReference(PDORef<Document> identityImageReference) {
        // Null passes the comparison like any other value, so a reference can be cleared;
        // serializeToNFON then omits the property.
        if (!CompareHelper.strictOrLooseEquals(this.m_identityImageReference, identityImageReference, true)) {
            this.m_identityImageReference = identityImageReference;

        }
    }
    /**
     * Getter for inventoryItemName.
     * 
     * @return inventoryItemName
     */
    public String getInventoryItemName() {
        return this.m_inventoryItemName;
    }

    /**
     * Setter for inventoryItemName.
     * 
     * @param inventoryItemName - inventoryItemName
     */
    public void setInventoryItemName(String inventoryItemName) {
        if (!CompareHelper.strictOrLooseEquals(this.m_inventoryItemName, inventoryItemName, true)) {
            this.m_inventoryItemName = inventoryItemName;

        }
    }
    /**
     * Getter for quantityCorrection.
     * 
     * @return quantityCorrection
     */
    public String getQuantityCorrection() {
        return this.m_quantityCorrection;
    }

    /**
     * Setter for quantityCorrection.
     * 
     * @param quantityCorrection - quantityCorrection
     */
    public void setQuantityCorrection(String quantityCorrection) {
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityCorrection, quantityCorrection, true)) {
            this.m_quantityCorrection = quantityCorrection;

        }
    }
    /**
     * Getter for quantityCount.
     * 
     * @return quantityCount
     */
    public String getQuantityCount() {
        return this.m_quantityCount;
    }

    /**
     * Setter for quantityCount.
     * 
     * @param quantityCount - quantityCount
     */
    public void setQuantityCount(String quantityCount) {
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityCount, quantityCount, true)) {
            this.m_quantityCount = quantityCount;

        }
    }
    /**
     * Getter for quantityDifference.
     * 
     * @return quantityDifference
     */
    public String getQuantityDifference() {
        return this.m_quantityDifference;
    }

    /**
     * Setter for quantityDifference.
     * 
     * @param quantityDifference - quantityDifference
     */
    public void setQuantityDifference(String quantityDifference) {
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityDifference, quantityDifference, true)) {
            this.m_quantityDifference = quantityDifference;

        }
    }
    /**
     * Getter for quantityDifferenceStatusLevel.
     * 
     * @return quantityDifferenceStatusLevel
     */
    public StatusLevel getQuantityDifferenceStatusLevel() {
        return this.m_quantityDifferenceStatusLevel;
    }

    /**
     * Setter for quantityDifferenceStatusLevel.
     * 
     * @param quantityDifferenceStatusLevel - quantityDifferenceStatusLevel
     */
    public void setQuantityDifferenceStatusLevel(StatusLevel quantityDifferenceStatusLevel) {
        // Null is accepted here, unlike in the constructors; a null level is left out by
        // serializeToNFON, and a map read back without the key yields NONE instead of null.
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityDifferenceStatusLevel, quantityDifferenceStatusLevel, true)) {
            this.m_quantityDifferenceStatusLevel = quantityDifferenceStatusLevel;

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
        if (!CompareHelper.strictOrLooseEquals(this.m_quantityInStock, quantityInStock, true)) {
            this.m_quantityInStock = quantityInStock;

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
     * Clones through the copy constructor, so a new field must also be copied there or clones will
     * lose it.
     */
    @Override
    protected N4Object _createClone(int resetMode) {
        return new StockTakingItemHeaderTemplateValue(this, resetMode);
    }

    /**
     * Writes each non-null field under its PROPERTY_ name in declaration order, then calls the
     * superclass so inherited properties follow. Null fields are skipped entirely, so a field with
     * no value produces no entry rather than an explicit null.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI apiInstance)
            throws IOException
    {
        String articleID = this.m_articleID;
        if (articleID != null) {
            apiInstance.serializeValue((PROPERTY_ARTICLEID), (articleID));
        }
        String barcode = this.m_barcode;
        if (barcode != null) {
            apiInstance.serializeValue((PROPERTY_BARCODE), (barcode));
        }
        String identityIcon = this.m_identityIcon;
        if (identityIcon != null) {
            apiInstance.serializeValue((PROPERTY_IDENTITYICON), (identityIcon));
        }
        PDORef<Document> identityImageReference = this.m_identityImageReference;
        if (identityImageReference != null) {
            apiInstance.serializeValue((PROPERTY_IDENTITYIMAGEREFERENCE), (identityImageReference));
        }
        String inventoryItemName = this.m_inventoryItemName;
        if (inventoryItemName != null) {
            apiInstance.serializeValue((PROPERTY_INVENTORYITEMNAME), (inventoryItemName));
        }
        String quantityCorrection = this.m_quantityCorrection;
        if (quantityCorrection != null) {
            apiInstance.serializeValue((PROPERTY_QUANTITYCORRECTION), (quantityCorrection));
        }
        String quantityCount = this.m_quantityCount;
        if (quantityCount != null) {
            apiInstance.serializeValue((PROPERTY_QUANTITYCOUNT), (quantityCount));
        }
        String quantityDifference = this.m_quantityDifference;
        if (quantityDifference != null) {
            apiInstance.serializeValue((PROPERTY_QUANTITYDIFFERENCE), (quantityDifference));
        }
        // The status level is handed over as the StatusLevel object itself; how it is encoded is
        // left to apiInstance.
        StatusLevel quantityDifferenceStatusLevel = this.m_quantityDifferenceStatusLevel;
        if (quantityDifferenceStatusLevel != null) {
            apiInstance.serializeValue((PROPERTY_QUANTITYDIFFERENCESTATUSLEVEL), (quantityDifferenceStatusLevel));
        }
        String quantityInStock = this.m_quantityInStock;
        if (quantityInStock != null) {
            apiInstance.serializeValue((PROPERTY_QUANTITYINSTOCK), (quantityInStock));
        }
        String variantID = this.m_variantID;
        if (variantID != null) {
            apiInstance.serializeValue((PROPERTY_VARIANTID), (variantID));
        }
        // Superclass properties are written last; moving this call changes the property order in
        // the output.
        super.serializeToNFON(apiInstance);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI apiInstance)
            throws IOException
    {
        // The type tag is written before any property, and since serializeToNFON writes none, only
        // toNFON produces a tagged object. The tag text is a literal and is not derived from the
        // Java class name.
        apiInstance.serializeValue("@type", "n4.ui.templates.stocktaking.StockTakingItemHeaderTemplateValue");
        serializeToNFON(apiInstance);
    }

}
