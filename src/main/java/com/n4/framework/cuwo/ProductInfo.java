/*
 * Holds one product's descriptive and pricing data as optional properties, with priceIsGross
 * defaulting to TRUE; LineItemInfo keeps one in its product field. Values come in through the
 * constructors, through a key-value map whose entries the map constructor consumes, or through
 * setters. They go out through toNFON, which writes a type tag and then each non-null field. The
 * three clone methods all pass into _createClone, which builds a field-for-field copy that shares
 * its Money and Quantity instances with the original.
 */
package com.n4.framework.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ProductInfo
    implements N4Cloneable, SupportsNFON, Serializable
{
    /* Properties constants */
    protected static final String PROPERTY_ENFOREID = "enforeID";
    /**
     * The map constructor and serializeToNFON spell these keys as literals, so changing a key
     * means editing those literals as well as the constant.
     */
    protected static final String PROPERTY_GTIN = "gtin";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
    protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
    protected static final String PROPERTY_PRODUCTID = "productID";
    protected static final String PROPERTY_QUANTITYUNIT = "quantityUnit";
    protected static final String PROPERTY_TAXCATEGORY = "taxCategory";

    /**
     * Java serialization compares this value, so changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20180905144626572L;
    @NFON_READ
    private String m_enforeID;
    @NFON_READ
    private String m_gtin;
    @NFON_READ
    private String m_name;
    /**
     * Defaults to TRUE in every constructor except the copy constructor, which takes the source's
     * value even if it is null.
     */
    @NFON_READ
    private Boolean m_priceIsGross;
    @NFON_READ
    private Money m_pricePerUnit;
    @NFON_READ
    private String m_productID;
    @NFON_READ
    private Quantity<?> m_quantityUnit;
    @NFON_READ
    private String m_taxCategory;

    /**
     * Sets the only field with a default. Constructors call it before applying their arguments, so
     * a null argument keeps TRUE.
     */
    private final void _setupPropertyDefaults()
    {
        m_priceIsGross = Boolean.TRUE;
    }

    public ProductInfo()
    {
        this._setupPropertyDefaults();
    }

    /**
     * Each null argument is skipped. For example, new ProductInfo("a", "b", null) ends with
     * priceIsGross TRUE.
     */
    public ProductInfo(String enforeID, String name, Boolean priceIsGross)
    {
        this._setupPropertyDefaults();
        if (enforeID != null)
        {
            this.m_enforeID = enforeID;
        }
        if (name != null)
        {
            this.m_name = name;
        }
        if (priceIsGross != null)
        {
            this.m_priceIsGross = priceIsGross;
        }
    }

    /**
     * priceIsGross stays TRUE, and a null argument leaves its field null.
     */
    public ProductInfo(String enforeID, String name)
    {
        this._setupPropertyDefaults();
        if (enforeID != null)
        {
            this.m_enforeID = enforeID;
        }
        if (name != null)
        {
            this.m_name = name;
        }
    }

    /**
     * cloneType is unused. Every field, nulls included, is copied without reapplying defaults.
     * Money and Quantity values are the same instances as in source.
     */
    protected ProductInfo(ProductInfo source, int cloneType)
    {
        this.m_enforeID = source.m_enforeID;
        this.m_gtin = source.m_gtin;
        this.m_name = source.m_name;
        this.m_priceIsGross = source.m_priceIsGross;
        this.m_pricePerUnit = source.m_pricePerUnit;
        this.m_productID = source.m_productID;
        this.m_quantityUnit = source.m_quantityUnit;
        this.m_taxCategory = source.m_taxCategory;
    }

    /**
     * Removes every key it reads from obj, so the caller's map is changed and any leftover keys
     * were not consumed here. Values are cast directly, so a value of the wrong type throws
     * ClassCastException. An empty map gives the same state as the no-argument constructor.
     */
    public ProductInfo(Map<String, Object> obj)
    {
        if (obj.isEmpty())
        {
            this._setupPropertyDefaults();
            return;
        }
        Object prop;
        prop = obj.remove("enforeID");
        if (prop != null)
        {
            this.m_enforeID = (String) prop;
        }
        prop = obj.remove("gtin");
        if (prop != null)
        {
            this.m_gtin = (String) prop;
        }
        prop = obj.remove("name");
        if (prop != null)
        {
            this.m_name = (String) prop;
        }
        // A missing or null value falls back to TRUE, the same default _setupPropertyDefaults
        // sets, since this path does not call it.
        prop = obj.remove("priceIsGross");
        if (prop != null)
        {
            this.m_priceIsGross = (Boolean) prop;
        }
        else
        {
            this.m_priceIsGross = Boolean.TRUE;
        }
        prop = obj.remove("pricePerUnit");
        if (prop != null)
        {
            this.m_pricePerUnit = (Money) prop;
        }
        prop = obj.remove("productID");
        if (prop != null)
        {
            this.m_productID = (String) prop;
        }
        prop = obj.remove("quantityUnit");
        if (prop != null)
        {
            this.m_quantityUnit = (Quantity) prop;
        }
        prop = obj.remove("taxCategory");
        if (prop != null)
        {
            this.m_taxCategory = (String) prop;
        }
    }

    /* Properties getters and setters */
    public void setEnforeID(String value)
    {
        this.m_enforeID = value;
    }

    public String getEnforeID()
    {
        return this.m_enforeID;
    }

    public void setGtin(String value)
    {
        this.m_gtin = value;
    }

    public String getGtin()
    {
        return this.m_gtin;
    }

    public void setName(String value)
    {
        this.m_name = value;
    }

    public String getName()
    {
        return this.m_name;
    }

    /**
     * Null is accepted. serializeToNFON then omits the key, and the map constructor turns a
     * missing key back into TRUE.
     */
    public void setPriceIsGross(Boolean value)
    {
        this.m_priceIsGross = value;
    }

    public Boolean getPriceIsGross()
    {
        return this.m_priceIsGross;
    }

    public void setPricePerUnit(Money value)
    {
        this.m_pricePerUnit = value;
    }

    public Money getPricePerUnit()
    {
        return this.m_pricePerUnit;
    }

    public void setProductID(String value)
    {
        this.m_productID = value;
    }

    public String getProductID()
    {
        return this.m_productID;
    }

    public void setQuantityUnit(Quantity<?> value)
    {
        this.m_quantityUnit = value;
    }

    public Quantity<?> getQuantityUnit()
    {
        return this.m_quantityUnit;
    }

    public void setTaxCategory(String value)
    {
        this.m_taxCategory = value;
    }

    public String getTaxCategory()
    {
        return this.m_taxCategory;
    }

    /* N4Cloneable implementation */
    @Override
    public <CLONE_T> CLONE_T createMutableClone()
    {
        // CLONE_T is inferred at the call site, so this unchecked cast is only checked where the
        // result is assigned, throwing ClassCastException there on a mismatch.
        return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @Override
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @Override
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * The protected hook shared by all three clone methods, each of which differs only in the flag
     * it passes here.
     */
    protected Object _createClone(int cloneType)
    {
        return new ProductInfo(this, cloneType);
    }

    /* SupportsNFON implementation */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // Writes each non-null field, in declaration order, under the key the map constructor
        // reads. Null fields are skipped, so on reading they stay null, or become TRUE for
        // priceIsGross.
        if (this.m_enforeID != null)
        {
            api.serializeValue("enforeID", this.m_enforeID);
        }
        if (this.m_gtin != null)
        {
            api.serializeValue("gtin", this.m_gtin);
        }
        if (this.m_name != null)
        {
            api.serializeValue("name", this.m_name);
        }
        if (this.m_priceIsGross != null)
        {
            api.serializeValue("priceIsGross", this.m_priceIsGross);
        }
        if (this.m_pricePerUnit != null)
        {
            api.serializeValue("pricePerUnit", this.m_pricePerUnit);
        }
        if (this.m_productID != null)
        {
            api.serializeValue("productID", this.m_productID);
        }
        if (this.m_quantityUnit != null)
        {
            api.serializeValue("quantityUnit", this.m_quantityUnit);
        }
        if (this.m_taxCategory != null)
        {
            api.serializeValue("taxCategory", this.m_taxCategory);
        }
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The type tag is written before any field, and it is not among the keys the map
        // constructor removes.
        api.serializeValue("@type", "n4.cuwo.ProductInfo");
        this.serializeToNFON(api);
    }

}
