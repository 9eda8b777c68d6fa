/*
 * Holds one order line's identity, pricing, quantity and flow flags as optional properties, with
 * priceIsGross defaulting to TRUE and type to RESOURCE. Values come in through the constructors,
 * through a key-value map whose entries the map constructor consumes, or through setters. They go
 * out through toNFON, which writes a type tag and then each non-null field. The three N4Cloneable
 * methods all pass into _createClone and the copy constructor. There the embedded ProductInfo is
 * cloned, while the other references are shared with the original.
 */
package com.n4.framework.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class LineItemInfo
    implements N4Cloneable, SupportsNFON, Serializable
{
    /* Properties constants */
    protected static final String PROPERTY_ENFOREID = "enforeID";
    /**
     * The map constructor and serializeToNFON spell these keys as literals and do not use the
     * constants, so changing a key means editing those literals as well as the constant.
     */
    protected static final String PROPERTY_EXTERNALDATA = "externalData";
    protected static final String PROPERTY_EXTERNALID = "externalID";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
    protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
    protected static final String PROPERTY_PRODUCT = "product";
    protected static final String PROPERTY_QUANTITYUNIT = "quantityUnit";
    protected static final String PROPERTY_REQUIRESCUSTOMCANCELFLOW = "requiresCustomCancelFlow";
    protected static final String PROPERTY_REQUIRESCUSTOMREFUNDFLOW = "requiresCustomRefundFlow";
    protected static final String PROPERTY_TOTALPRICEGROSS = "totalPriceGross";
    protected static final String PROPERTY_TOTALPRICENET = "totalPriceNet";
    protected static final String PROPERTY_TYPE = "type";

    /**
     * Java serialization compares this value, so changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20180924141025038L;
    @NFON_READ
    private String m_enforeID;
    @NFON_READ
    private String m_externalData;
    @NFON_READ
    private String m_externalID;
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
    /**
     * The only reference field that the copy constructor clones rather than shares.
     */
    @NFON_READ
    private ProductInfo m_product;
    @NFON_READ
    private Quantity<?> m_quantityUnit;
    @NFON_READ
    private Boolean m_requiresCustomCancelFlow;
    @NFON_READ
    private Boolean m_requiresCustomRefundFlow;
    @NFON_READ
    private Money m_totalPriceGross;
    @NFON_READ
    private Money m_totalPriceNet;
    /**
     * Defaults to RESOURCE in every constructor except the copy constructor.
     */
    @NFON_READ
    private LineItemType m_type;

    /**
     * Sets the only two fields that have defaults. Constructors call it before applying their
     * arguments, so a null argument keeps the default rather than overwriting it.
     */
    private final void _setupPropertyDefaults()
    {
        m_priceIsGross = Boolean.TRUE;
        m_type = LineItemType.RESOURCE;
    }

    public LineItemInfo()
    {
        this._setupPropertyDefaults();
    }

    /**
     * Each null argument is skipped. For example, new LineItemInfo("a", null, p, null) ends with
     * priceIsGross TRUE and type RESOURCE, and every other field null except product.
     */
    public LineItemInfo(String enforeID, Boolean priceIsGross, ProductInfo product, LineItemType type)
    {
        this._setupPropertyDefaults();
        if (enforeID != null)
        {
            this.m_enforeID = enforeID;
        }
        if (priceIsGross != null)
        {
            this.m_priceIsGross = priceIsGross;
        }
        if (product != null)
        {
            this.m_product = product;
        }
        if (type != null)
        {
            this.m_type = type;
        }
    }

    /**
     * priceIsGross and type stay at their defaults, and a null argument leaves its field null.
     */
    public LineItemInfo(String enforeID, ProductInfo product)
    {
        this._setupPropertyDefaults();
        if (enforeID != null)
        {
            this.m_enforeID = enforeID;
        }
        if (product != null)
        {
            this.m_product = product;
        }
    }

    /**
     * Copies every field as is, nulls included, without reapplying defaults. Only product goes
     * through cloneCopy with the given cloneType. Money, Quantity and String values are the same
     * instances as in source.
     */
    protected LineItemInfo(LineItemInfo source, int cloneType)
    {
        this.m_enforeID = source.m_enforeID;
        this.m_externalData = source.m_externalData;
        this.m_externalID = source.m_externalID;
        this.m_name = source.m_name;
        this.m_priceIsGross = source.m_priceIsGross;
        this.m_pricePerUnit = source.m_pricePerUnit;
        this.m_product = N4Object.cloneCopy(source.m_product, cloneType);
        this.m_quantityUnit = source.m_quantityUnit;
        this.m_requiresCustomCancelFlow = source.m_requiresCustomCancelFlow;
        this.m_requiresCustomRefundFlow = source.m_requiresCustomRefundFlow;
        this.m_totalPriceGross = source.m_totalPriceGross;
        this.m_totalPriceNet = source.m_totalPriceNet;
        this.m_type = source.m_type;
    }

    /**
     * Reads the same keys serializeToNFON writes and removes each one from obj, so the caller's
     * map is changed and any keys still in it afterwards were not consumed here. Values are cast
     * directly, so a value of the wrong type throws ClassCastException. An empty map gives the
     * same state as the no-argument constructor.
     */
    public LineItemInfo(Map<String, Object> obj)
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
        prop = obj.remove("externalData");
        if (prop != null)
        {
            this.m_externalData = (String) prop;
        }
        prop = obj.remove("externalID");
        if (prop != null)
        {
            this.m_externalID = (String) prop;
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
        prop = obj.remove("product");
        if (prop != null)
        {
            this.m_product = (ProductInfo) prop;
        }
        prop = obj.remove("quantityUnit");
        if (prop != null)
        {
            this.m_quantityUnit = (Quantity) prop;
        }
        prop = obj.remove("requiresCustomCancelFlow");
        if (prop != null)
        {
            this.m_requiresCustomCancelFlow = (Boolean) prop;
        }
        prop = obj.remove("requiresCustomRefundFlow");
        if (prop != null)
        {
            this.m_requiresCustomRefundFlow = (Boolean) prop;
        }
        prop = obj.remove("totalPriceGross");
        if (prop != null)
        {
            this.m_totalPriceGross = (Money) prop;
        }
        prop = obj.remove("totalPriceNet");
        if (prop != null)
        {
            this.m_totalPriceNet = (Money) prop;
        }
        // A missing or null value falls back to RESOURCE, matching _setupPropertyDefaults.
        prop = obj.remove("type");
        if (prop != null)
        {
            this.m_type = (LineItemType) prop;
        }
        else
        {
            this.m_type = LineItemType.RESOURCE;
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

    public void setExternalData(String value)
    {
        this.m_externalData = value;
    }

    public String getExternalData()
    {
        return this.m_externalData;
    }

    public void setExternalID(String value)
    {
        this.m_externalID = value;
    }

    public String getExternalID()
    {
        return this.m_externalID;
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
     * Null is accepted. serializeToNFON then omits the key, and a map without it gives TRUE again
     * in the map constructor, so null does not survive that round trip.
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

    public void setProduct(ProductInfo value)
    {
        this.m_product = value;
    }

    public ProductInfo getProduct()
    {
        return this.m_product;
    }

    public void setQuantityUnit(Quantity<?> value)
    {
        this.m_quantityUnit = value;
    }

    public Quantity<?> getQuantityUnit()
    {
        return this.m_quantityUnit;
    }

    public void setRequiresCustomCancelFlow(Boolean value)
    {
        this.m_requiresCustomCancelFlow = value;
    }

    public Boolean getRequiresCustomCancelFlow()
    {
        return this.m_requiresCustomCancelFlow;
    }

    public void setRequiresCustomRefundFlow(Boolean value)
    {
        this.m_requiresCustomRefundFlow = value;
    }

    public Boolean getRequiresCustomRefundFlow()
    {
        return this.m_requiresCustomRefundFlow;
    }

    public void setTotalPriceGross(Money value)
    {
        this.m_totalPriceGross = value;
    }

    public Money getTotalPriceGross()
    {
        return this.m_totalPriceGross;
    }

    public void setTotalPriceNet(Money value)
    {
        this.m_totalPriceNet = value;
    }

    public Money getTotalPriceNet()
    {
        return this.m_totalPriceNet;
    }

    public void setType(LineItemType value)
    {
        this.m_type = value;
    }

    public LineItemType getType()
    {
        return this.m_type;
    }

    /* N4Cloneable implementation */
    @Override
    public <CLONE_T> CLONE_T createMutableClone()
    {
        // CLONE_T is inferred at the call site, so this unchecked cast is only checked where the
        // result is assigned. Assigning it to a type the _createClone result is not an instance of
        // throws ClassCastException there.
        return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    /**
     * The three clone methods differ only in the flag passed to _createClone, which reaches
     * N4Object.cloneCopy for product.
     */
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
     * The protected hook shared by all three clone methods; a subclass that overrides it changes
     * what they return.
     */
    protected Object _createClone(int cloneType)
    {
        return new LineItemInfo(this, cloneType);
    }

    /* SupportsNFON implementation */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // Writes each non-null field, in declaration order, under the key the map constructor
        // reads. Null fields are skipped rather than written as null, so on reading they stay null
        // or get the map constructor's defaults.
        if (this.m_enforeID != null)
        {
            api.serializeValue("enforeID", this.m_enforeID);
        }
        if (this.m_externalData != null)
        {
            api.serializeValue("externalData", this.m_externalData);
        }
        if (this.m_externalID != null)
        {
            api.serializeValue("externalID", this.m_externalID);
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
        if (this.m_product != null)
        {
            api.serializeValue("product", this.m_product);
        }
        if (this.m_quantityUnit != null)
        {
            api.serializeValue("quantityUnit", this.m_quantityUnit);
        }
        if (this.m_requiresCustomCancelFlow != null)
        {
            api.serializeValue("requiresCustomCancelFlow", this.m_requiresCustomCancelFlow);
        }
        if (this.m_requiresCustomRefundFlow != null)
        {
            api.serializeValue("requiresCustomRefundFlow", this.m_requiresCustomRefundFlow);
        }
        if (this.m_totalPriceGross != null)
        {
            api.serializeValue("totalPriceGross", this.m_totalPriceGross);
        }
        if (this.m_totalPriceNet != null)
        {
            api.serializeValue("totalPriceNet", this.m_totalPriceNet);
        }
        if (this.m_type != null)
        {
            api.serializeValue("type", this.m_type);
        }
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The type tag is written before any field, and it is not among the keys the map
        // constructor removes.
        api.serializeValue("@type", "n4.cuwo.LineItemInfo");
        this.serializeToNFON(api);
    }

}
