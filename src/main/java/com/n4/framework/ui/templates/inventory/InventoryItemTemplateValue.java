/*
 * Holds an inventory item's display fields, mostly strings, and moves them to and from NFON.
 * Instances are filled in one of three ways: the field constructors, which pass each non-null
 * argument through checkProperty; the map constructor, which consumes entries by property name; or
 * the copy constructor behind _createClone. serializeToNFON writes every non-null field under the
 * same PROPERTY_ keys the map constructor reads, then the superclass's fields, and toNFON puts a
 * type tag first. Only the status level and the decommissioned flag have defaults, NONE and FALSE;
 * every other field starts as null.
 */
package com.n4.framework.ui.templates.inventory;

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
 * NFON serialization class for template values of inventory item entities.
 */
public class InventoryItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    /**
     * The class is Java-serializable, and changing this ID makes instances serialized under the
     * old ID unreadable.
     */
    private static final long serialVersionUID = 20190830164626437L;

    /**
     * Each name is both the key the map constructor removes and the key serializeToNFON writes, so
     * changing one side alone breaks reading back what was written.
     */
    protected static final String PROPERTY_ARTICLEID = "articleID";
    protected static final String PROPERTY_AVAILABLEQUANTITY = "availableQuantity";
    protected static final String PROPERTY_AVAILABLEQUANTITYSTATUSLEVEL = "availableQuantityStatusLevel";
    protected static final String PROPERTY_CURRENTSTOCKQUANTITY = "currentStockQuantity";
    protected static final String PROPERTY_DISPOSEDQUANTITY = "disposedQuantity";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_ISDECOMMISSIONED = "isDecommissioned";
    protected static final String PROPERTY_ITEMNAME = "itemName";
    protected static final String PROPERTY_SALESCATEGORYNAME = "salesCategoryName";
    protected static final String PROPERTY_SHORTAGEQUANTITY = "shortageQuantity";
    protected static final String PROPERTY_VARIANTCOUNT = "variantCount";
    protected static final String PROPERTY_VARIANTID = "variantID";
    protected static final String PROPERTY_VIRTUALSTOCKQUANTITY = "virtualStockQuantity";

    /**
     * Initializes all properties with default values.
     */
    private final void _setupPropertyDefaults() {
        // These are the only two defaults; every other field stays null and is therefore left out
        // of serialization until something sets it.
        m_availableQuantityStatusLevel = StatusLevel.NONE;
        m_isDecommissioned = Boolean.FALSE;
    }

    /**
     * Public constructor with no parameters.
     */
    public InventoryItemTemplateValue() {
        // Leaves all fields at their defaults, with level NONE, flag FALSE and everything else
        // null.
        _setupPropertyDefaults();
    }

    /**
     * Constructor creating an instance with specific non-derived property values.
     */
    public InventoryItemTemplateValue(
                final StatusLevel availableQuantityStatusLevel,
                final String currentStockQuantity,
                final String disposedQuantity,
                final PDORef<Document> identityImage,
                final String itemName,
                final String variantID
    ) {
        // Defaults come first so that checkProperty receives the current default as its second
        // argument; its return value, not the raw argument, is what gets stored.
        _setupPropertyDefaults();

        // A null argument skips the assignment, so the field keeps its default; for example, a
        // null status level leaves NONE.
        if (availableQuantityStatusLevel != null) {
            m_availableQuantityStatusLevel = checkProperty(PROPERTY_AVAILABLEQUANTITYSTATUSLEVEL, m_availableQuantityStatusLevel, availableQuantityStatusLevel);
        }
        if (currentStockQuantity != null) {
            m_currentStockQuantity = checkProperty(PROPERTY_CURRENTSTOCKQUANTITY, m_currentStockQuantity, currentStockQuantity);
        }
        if (disposedQuantity != null) {
            m_disposedQuantity = checkProperty(PROPERTY_DISPOSEDQUANTITY, m_disposedQuantity, disposedQuantity);
        }
        if (identityImage != null) {
            m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
        }
        if (itemName != null) {
            m_itemName = checkProperty(PROPERTY_ITEMNAME, m_itemName, itemName);
        }
        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Constructor creating an instance with specific non-derived property values, except availableQuantityStatusLevel.
     */
    public InventoryItemTemplateValue(
        final String currentStockQuantity,
        final String disposedQuantity,
        final PDORef<Document> identityImage,
        final String itemName,
        final String variantID
    ) {
        // Same as the constructor above but without a status level, which therefore stays NONE.
        _setupPropertyDefaults();

        if (currentStockQuantity != null) {
            m_currentStockQuantity = checkProperty(PROPERTY_CURRENTSTOCKQUANTITY, m_currentStockQuantity, currentStockQuantity);
        }
        if (disposedQuantity != null) {
            m_disposedQuantity = checkProperty(PROPERTY_DISPOSEDQUANTITY, m_disposedQuantity, disposedQuantity);
        }
        if (identityImage != null) {
            m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
        }
        if (itemName != null) {
            m_itemName = checkProperty(PROPERTY_ITEMNAME, m_itemName, itemName);
        }
        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Implementation of N4Object._createClone
     * @param mode passed though to super constructor
     */
    protected InventoryItemTemplateValue( final InventoryItemTemplateValue original, final int mode)
    {
        // mode is only forwarded to the superclass constructor; each field below is assigned
        // straight from the original, so the copy refers to the same field values.
        super( original, mode);
        m_articleID = original.m_articleID;
        m_availableQuantity = original.m_availableQuantity;
        m_availableQuantityStatusLevel = original.m_availableQuantityStatusLevel;
        m_currentStockQuantity = original.m_currentStockQuantity;
        m_disposedQuantity = original.m_disposedQuantity;
        m_identityImage = original.m_identityImage;
        m_isDecommissioned = original.m_isDecommissioned;
        m_itemName = original.m_itemName;
        m_salesCategoryName = original.m_salesCategoryName;
        m_shortageQuantity = original.m_shortageQuantity;
        m_variantCount = original.m_variantCount;
        m_variantID = original.m_variantID;
        m_virtualStockQuantity = original.m_virtualStockQuantity;
    }

    /**
     * Constructs a new instance of this class and initializes all it's properties
     * from the passed in map, then removes used entries from that map.
     * Only use non-transient properties, and use all these properties and only these in this method.
     *
     * @param templateValueProperties
     * 		Non transient property values of the instance to be created,
     * 		organized by property name.
     */
    public InventoryItemTemplateValue(final Map<String, Object> templateValueProperties ) {
        // The superclass constructor gets the same map first; each read below then removes its
        // key, so the entries this class used are gone from the caller's map afterwards.
        super(templateValueProperties);

        // For an empty map only the defaults apply; on the non-empty path the defaults call is
        // skipped, which is why the status level and flag fall back explicitly further down.
        if (templateValueProperties.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        // Set up all values for this entity according to what is sent in the map.
        Object value;

        //articleID
        value = templateValueProperties.remove(PROPERTY_ARTICLEID);
        // Each cast assumes the map holds the field's exact type; a value of any other type throws
        // ClassCastException here.
        if (value != null) m_articleID = (String) value;

        //availableQuantity
        value = templateValueProperties.remove(PROPERTY_AVAILABLEQUANTITY);
        if (value != null) m_availableQuantity = (String) value;

        //availableQuantityStatusLevel
        value = templateValueProperties.remove(PROPERTY_AVAILABLEQUANTITYSTATUSLEVEL);
        // An absent or null status level becomes NONE, restoring the default that the non-empty
        // path skipped.
        if (value != null) m_availableQuantityStatusLevel = (StatusLevel) value; else m_availableQuantityStatusLevel = StatusLevel.NONE;

        //currentStockQuantity
        value = templateValueProperties.remove(PROPERTY_CURRENTSTOCKQUANTITY);
        if (value != null) m_currentStockQuantity = (String) value;

        //disposedQuantity
        value = templateValueProperties.remove(PROPERTY_DISPOSEDQUANTITY);
        if (value != null) m_disposedQuantity = (String) value;

        //identityImage
        value = templateValueProperties.remove(PROPERTY_IDENTITYIMAGE);
        // The cast is unchecked, so the PDORef's type argument is not verified at this point.
        if (value != null) m_identityImage = (PDORef<Document>) value;

        //isDecommissioned
        value = templateValueProperties.remove(PROPERTY_ISDECOMMISSIONED);
        // An absent or null flag becomes FALSE, for the same reason as the status level above.
        if (value != null) m_isDecommissioned = (Boolean) value; else m_isDecommissioned = Boolean.FALSE;

        //itemName
        value = templateValueProperties.remove(PROPERTY_ITEMNAME);
        if (value != null) m_itemName = (String) value;

        //salesCategoryName
        value = templateValueProperties.remove(PROPERTY_SALESCATEGORYNAME);
        if (value != null) m_salesCategoryName = (String) value;

        //shortageQuantity
        value = templateValueProperties.remove(PROPERTY_SHORTAGEQUANTITY);
        if (value != null) m_shortageQuantity = (String) value;

        //variantCount
        value = templateValueProperties.remove(PROPERTY_VARIANTCOUNT);
        // The value must be a Long; an Integer such as 3 in the map would fail this cast.
        if (value != null) m_variantCount = (Long) value;

        //variantID
        value = templateValueProperties.remove(PROPERTY_VARIANTID);
        if (value != null) m_variantID = (String) value;

        //virtualStockQuantity
        value = templateValueProperties.remove(PROPERTY_VIRTUALSTOCKQUANTITY);
        if (value != null) m_virtualStockQuantity = (String) value;
    }



    public void setArticleID(final String newArticleID) {
        // The field is replaced only when strictOrLooseEquals, called in the mode selected by
        // true, reports a difference; a null argument is accepted and clears the field, which then
        // drops out of serialization.
        if (!CompareHelper.strictOrLooseEquals(m_articleID, newArticleID, true)) {
            m_articleID = newArticleID;
        }
    }

    public String getArticleID() {
        return m_articleID;
    }

    public void setAvailableQuantity(final String newAvailableQuantity) {
        if (!CompareHelper.strictOrLooseEquals(m_availableQuantity, newAvailableQuantity, true)) {
            m_availableQuantity = newAvailableQuantity;
        }
    }

    public String getAvailableQuantity() {
        return m_availableQuantity;
    }

    public void setAvailableQuantityStatusLevel(final StatusLevel newAvailableQuantityStatusLevel) {
        // Nothing blocks null here; the level is then omitted by serializeToNFON, and a copy built
        // from the map reads it back as NONE, not null.
        if (!CompareHelper.strictOrLooseEquals(m_availableQuantityStatusLevel, newAvailableQuantityStatusLevel, true)) {
            m_availableQuantityStatusLevel = newAvailableQuantityStatusLevel;
        }
    }

    public StatusLevel getAvailableQuantityStatusLevel() {
        // Can be null after a setter call, even though construction always supplies NONE or a
        // given level.
        return m_availableQuantityStatusLevel;
    }

    public void setCurrentStockQuantity(final String newCurrentStockQuantity) {
        if (!CompareHelper.strictOrLooseEquals(m_currentStockQuantity, newCurrentStockQuantity, true)) {
            m_currentStockQuantity = newCurrentStockQuantity;
        }
    }

    public String getCurrentStockQuantity() {
        return m_currentStockQuantity;
    }

    public void setDisposedQuantity(final String newDisposedQuantity) {
        if (!CompareHelper.strictOrLooseEquals(m_disposedQuantity, newDisposedQuantity, true)) {
            m_disposedQuantity = newDisposedQuantity;
        }
    }

    public String getDisposedQuantity() {
        return m_disposedQuantity;
    }

    public void setIdentityImage(final PDORef<Document> newIdentityImage) {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, newIdentityImage, true)) {
            m_identityImage = newIdentityImage;
        }
    }

    public PDORef<Document> getIdentityImage() {
        return m_identityImage;
    }

    public void setIsDecommissioned(final Boolean newIsDecommissioned) {
        // Null is accepted; since it is not serialized, a map-built copy would read it back as
        // FALSE.
        if (!CompareHelper.strictOrLooseEquals(m_isDecommissioned, newIsDecommissioned, true)) {
            m_isDecommissioned = newIsDecommissioned;
        }
    }

    public Boolean getIsDecommissioned() {
        // Returns the Boolean object, which may be null after a setter call, so unboxing it
        // directly can throw.
        return m_isDecommissioned;
    }

    public void setItemName(final String newItemName) {
        if (!CompareHelper.strictOrLooseEquals(m_itemName, newItemName, true)) {
            m_itemName = newItemName;
        }
    }

    public String getItemName() {
        return m_itemName;
    }

    public void setSalesCategoryName(final String newSalesCategoryName) {
        if (!CompareHelper.strictOrLooseEquals(m_salesCategoryName, newSalesCategoryName, true)) {
            m_salesCategoryName = newSalesCategoryName;
        }
    }

    public String getSalesCategoryName() {
        return m_salesCategoryName;
    }

    public void setShortageQuantity(final String newShortageQuantity) {
        if (!CompareHelper.strictOrLooseEquals(m_shortageQuantity, newShortageQuantity, true)) {
            m_shortageQuantity = newShortageQuantity;
        }
    }

    public String getShortageQuantity() {
        return m_shortageQuantity;
    }

    public void setVariantCount(final Long newVariantCount) {
        // Unlike the other counts and quantities, this is stored as a number, and it must be a
        // Long to survive the map constructor's cast.
        if (!CompareHelper.strictOrLooseEquals(m_variantCount, newVariantCount, true)) {
            m_variantCount = newVariantCount;
        }
    }

    public Long getVariantCount() {
        return m_variantCount;
    }

    public void setVariantID(final String newVariantID) {
        if (!CompareHelper.strictOrLooseEquals(m_variantID, newVariantID, true)) {
            m_variantID = newVariantID;
        }
    }

    public String getVariantID() {
        return m_variantID;
    }

    public void setVirtualStockQuantity(final String newVirtualStockQuantity) {
        if (!CompareHelper.strictOrLooseEquals(m_virtualStockQuantity, newVirtualStockQuantity, true)) {
            m_virtualStockQuantity = newVirtualStockQuantity;
        }
    }

    public String getVirtualStockQuantity() {
        return m_virtualStockQuantity;
    }

    /**
     * Simplest possible way of creating a deep clone for generated classes by using the constructor
     * taking a clone ID.
     */
    @Override
    protected  N4Object _createClone( final int cloneId )
    {
        // cloneId goes to the copy constructor as its mode argument.
        return new InventoryItemTemplateValue( this, cloneId);
    }

    /**
     * Variant of blueprint serializeToNFON method.
     * Serializes the properties of the instance into the passed-in serializer,
     * then serializes the superclass properties.
     * @param serializer	The serializer API abstraction to serialize into.
     * @throws	IOException If any of the methods called on serializer fails.
     */
    @Override
    protected void serializeToNFON( final NFONSerializerAPI serializer )
            throws IOException
    {
        // Each field is copied into a local and written only when non-null, so a null field
        // produces no key at all and the map constructor either applies its default or leaves the
        // field null.
        String articleIDValue = m_articleID;
        if (articleIDValue != null) {
            serializer.serializeValue(PROPERTY_ARTICLEID, articleIDValue);
        }

        String availableQuantityValue = m_availableQuantity;
        if (availableQuantityValue != null) {
            serializer.serializeValue(PROPERTY_AVAILABLEQUANTITY, availableQuantityValue);
        }

        StatusLevel availableQuantityStatusLevelValue = m_availableQuantityStatusLevel;
        if (availableQuantityStatusLevelValue != null) {
            // Normally present because of the NONE default, but skipped if a setter stored null.
            serializer.serializeValue(PROPERTY_AVAILABLEQUANTITYSTATUSLEVEL, availableQuantityStatusLevelValue);
        }

        String currentStockQuantityValue = m_currentStockQuantity;
        if (currentStockQuantityValue != null) {
            serializer.serializeValue(PROPERTY_CURRENTSTOCKQUANTITY, currentStockQuantityValue);
        }

        String disposedQuantityValue = m_disposedQuantity;
        if (disposedQuantityValue != null) {
            serializer.serializeValue(PROPERTY_DISPOSEDQUANTITY, disposedQuantityValue);
        }

        PDORef<Document> identityImageValue = m_identityImage;
        if (identityImageValue != null) {
            serializer.serializeValue(PROPERTY_IDENTITYIMAGE, identityImageValue);
        }

        Boolean isDecommissionedValue = m_isDecommissioned;
        if (isDecommissionedValue != null) {
            // Normally present as FALSE by default; skipped only if a setter stored null.
            serializer.serializeValue(PROPERTY_ISDECOMMISSIONED, isDecommissionedValue);
        }

        String itemNameValue = m_itemName;
        if (itemNameValue != null) {
            serializer.serializeValue(PROPERTY_ITEMNAME, itemNameValue);
        }

        String salesCategoryNameValue = m_salesCategoryName;
        if (salesCategoryNameValue != null) {
            serializer.serializeValue(PROPERTY_SALESCATEGORYNAME, salesCategoryNameValue);
        }

        String shortageQuantityValue = m_shortageQuantity;
        if (shortageQuantityValue != null) {
            serializer.serializeValue(PROPERTY_SHORTAGEQUANTITY, shortageQuantityValue);
        }

        Long variantCountValue = m_variantCount;
        if (variantCountValue != null) {
            serializer.serializeValue(PROPERTY_VARIANTCOUNT, variantCountValue);
        }

        String variantIDValue = m_variantID;
        if (variantIDValue != null) {
            serializer.serializeValue(PROPERTY_VARIANTID, variantIDValue);
        }

        String virtualStockQuantityValue = m_virtualStockQuantity;
        if (virtualStockQuantityValue != null) {
            serializer.serializeValue(PROPERTY_VIRTUALSTOCKQUANTITY, virtualStockQuantityValue);
        }

        // This class's properties are written before the superclass's.
        super.serializeToNFON(serializer);
    }

    /**
     * @see SupportsNFON#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON (final NFONSerializerAPI serializer ) throws IOException
    {
        // The type tag is written before every property, followed by this class's fields and then
        // the superclass's.
        serializer.serializeValue("@type", "n4.ui.templates.inventory.InventoryItemTemplateValue");
        serializeToNFON(serializer);
    }

    /**
     * Every field is a nullable reference, and null means "not set": it is skipped on write and
     * missing from the map on read.
     */
    @NFON_READ
    private String m_articleID;

    @NFON_READ
    private String m_availableQuantity;

    /**
     * Defaults to NONE at construction but can become null through the setter.
     */
    @NFON_READ
    private StatusLevel m_availableQuantityStatusLevel;

    @NFON_READ
    private String m_currentStockQuantity;

    @NFON_READ
    private String m_disposedQuantity;

    @NFON_READ
    private PDORef<Document> m_identityImage;

    /**
     * Kept as a Boolean object, so it can hold null; it defaults to FALSE.
     */
    @NFON_READ
    private Boolean m_isDecommissioned;

    @NFON_READ
    private String m_itemName;

    @NFON_READ
    private String m_salesCategoryName;

    @NFON_READ
    private String m_shortageQuantity;

    /**
     * The only numeric field; every quantity, including stock, shortage and disposal, is held as a
     * String.
     */
    @NFON_READ
    private Long m_variantCount;

    @NFON_READ
    private String m_variantID;

    @NFON_READ
    private String m_virtualStockQuantity;
}
