/*
 * Holds the display values for a quantity-based resource and one option attached to it: the
 * resource's name, image reference, class type, a QuantityBasedResourceType, category, unit and
 * unit price, then the option's reference, unit, unit price and three Boolean flags. Values arrive
 * either through the setters or from a map keyed by the same names that serializeToNFON writes, so
 * the key strings in the constructor and in serializeToNFON have to be kept in step. Writing emits
 * only fields that are non-null and then hands off to DisplayObject, while toNFON puts the "@type"
 * entry in front. Every field starts null, and null means the value is absent.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class ResourceOptionInQuantityBasedResourceDisplayObject extends DisplayObject
{
    /**
     * Checked by Java serialization when an instance is read back; a new value makes previously
     * serialized instances fail to load.
     */
    private static final long serialVersionUID = 20190117144733750L;
    
    @NFON_READ
    private String m_resourceName;
    @NFON_READ
    private PDORef<Document> m_resourceIdentityImage;
    @NFON_READ
    private ResourceClassType m_resourceClassType;
    /**
     * The field the human-resource counterpart lacks; it is read from and written under the key
     * "resourceType", placed between the class type and the category name in the output.
     */
    @NFON_READ
    private QuantityBasedResourceType m_resourceType;
    @NFON_READ
    private String m_resourceCategoryName;
    @NFON_READ
    private Quantity<?> m_resourceQuantityUnit;
    @NFON_READ
    private Money m_resourcePricePerUnit;
    @NFON_READ
    private PDORef<? extends Resource> m_option;
    @NFON_READ
    private Quantity<?> m_optionQuantityUnit;
    @NFON_READ
    private Money m_optionPricePerUnit;
    @NFON_READ
    private Boolean m_optionPriceIsGross;
    /**
     * Boxed so that three states exist: null is omitted from output, while true and false are both
     * written; the same applies to the flag above and the one below.
     */
    @NFON_READ
    private Boolean m_keepPriceSeparate;
    @NFON_READ
    private Boolean m_canBeAddedMultipleTimes;
    
    /**
     * Creates an object whose fields are all null until setters fill them.
     */
    public ResourceOptionInQuantityBasedResourceDisplayObject(){}

    /**
     * Reads each known key out of the map with remove, after super(map) has already seen the whole
     * map. A key with a null value is still removed but leaves its field null, and keys this class
     * does not know are not touched here. Example: {"resourceType":null,"option":ref} removes both
     * entries and sets only m_option. A value of the wrong runtime type throws ClassCastException
     * at the matching cast.
     */
    public ResourceOptionInQuantityBasedResourceDisplayObject(Map<String, Object> map)
    {
        super(map);
        // Returning before any remove means an empty immutable map is fine; a non-empty map must
        // allow removal or remove throws UnsupportedOperationException.
        if (map.isEmpty()) {
            return;
        }
        Object o;

        o = map.remove("resourceName");
        if (o != null) {
            m_resourceName = (String) o;
        }
        o = map.remove("resourceIdentityImage");
        if (o != null) {
            m_resourceIdentityImage = (PDORef<Document>) o;
        }
        o = map.remove("resourceClassType");
        if (o != null) {
            m_resourceClassType = (ResourceClassType) o;
        }
        o = map.remove("resourceType");
        if (o != null) {
            m_resourceType = (QuantityBasedResourceType) o;
        }
        o = map.remove("resourceCategoryName");
        if (o != null) {
            m_resourceCategoryName = (String) o;
        }
        o = map.remove("resourceQuantityUnit");
        if (o != null) {
            m_resourceQuantityUnit = (Quantity<?>) o;
        }
        o = map.remove("resourcePricePerUnit");
        if (o != null) {
            m_resourcePricePerUnit = (Money) o;
        }
        o = map.remove("option");
        if (o != null) {
            // Only the raw PDORef type is checked at runtime, because the type argument is erased;
            // a mismatched reference passes this cast.
            m_option = (PDORef<? extends Resource>) o;
        }
        o = map.remove("optionQuantityUnit");
        if (o != null) {
            m_optionQuantityUnit = (Quantity<?>) o;
        }
        o = map.remove("optionPricePerUnit");
        if (o != null) {
            m_optionPricePerUnit = (Money) o;
        }
        o = map.remove("optionPriceIsGross");
        if (o != null) {
            m_optionPriceIsGross = (Boolean) o;
        }
        o = map.remove("keepPriceSeparate");
        if (o != null) {
            m_keepPriceSeparate = (Boolean) o;
        }
        o = map.remove("canBeAddedMultipleTimes");
        if (o != null) {
            m_canBeAddedMultipleTimes = (Boolean) o;
        }
    }
    
    public void setResourceName(String resourceName)
    {
        m_resourceName = resourceName;
    }

    public String getResourceName()
    {
        return m_resourceName;
    }

    public void setResourceIdentityImage(PDORef<Document> resourceIdentityImage)
    {
        m_resourceIdentityImage = resourceIdentityImage;
    }

    public PDORef<Document> getResourceIdentityImage()
    {
        return m_resourceIdentityImage;
    }

    public void setResourceClassType(ResourceClassType resourceClassType)
    {
        m_resourceClassType = resourceClassType;
    }

    public ResourceClassType getResourceClassType()
    {
        return m_resourceClassType;
    }

    /**
     * Stores null as given, which drops "resourceType" from later output.
     */
    public void setResourceType(QuantityBasedResourceType resourceType)
    {
        m_resourceType = resourceType;
    }

    public QuantityBasedResourceType getResourceType()
    {
        return m_resourceType;
    }

    public void setResourceCategoryName(String resourceCategoryName)
    {
        m_resourceCategoryName = resourceCategoryName;
    }

    public String getResourceCategoryName()
    {
        return m_resourceCategoryName;
    }

    public void setResourceQuantityUnit(Quantity<?> resourceQuantityUnit)
    {
        m_resourceQuantityUnit = resourceQuantityUnit;
    }

    public Quantity<?> getResourceQuantityUnit()
    {
        return m_resourceQuantityUnit;
    }

    public void setResourcePricePerUnit(Money resourcePricePerUnit)
    {
        m_resourcePricePerUnit = resourcePricePerUnit;
    }

    public Money getResourcePricePerUnit()
    {
        return m_resourcePricePerUnit;
    }

    public void setOption(PDORef<? extends Resource> option)
    {
        m_option = option;
    }

    public PDORef<? extends Resource> getOption()
    {
        return m_option;
    }

    public void setOptionQuantityUnit(Quantity<?> optionQuantityUnit)
    {
        m_optionQuantityUnit = optionQuantityUnit;
    }

    public Quantity<?> getOptionQuantityUnit()
    {
        return m_optionQuantityUnit;
    }

    public void setOptionPricePerUnit(Money optionPricePerUnit)
    {
        m_optionPricePerUnit = optionPricePerUnit;
    }

    public Money getOptionPricePerUnit()
    {
        return m_optionPricePerUnit;
    }

    public void setOptionPriceIsGross(Boolean optionPriceIsGross)
    {
        m_optionPriceIsGross = optionPriceIsGross;
    }

    /**
     * Null when never set; assigning the result to a boolean throws NullPointerException.
     */
    public Boolean getOptionPriceIsGross()
    {
        return m_optionPriceIsGross;
    }

    public void setKeepPriceSeparate(Boolean keepPriceSeparate)
    {
        m_keepPriceSeparate = keepPriceSeparate;
    }

    /**
     * Same null rule as the other flags: callers must handle an unset value.
     */
    public Boolean getKeepPriceSeparate()
    {
        return m_keepPriceSeparate;
    }

    public void setCanBeAddedMultipleTimes(Boolean canBeAddedMultipleTimes)
    {
        m_canBeAddedMultipleTimes = canBeAddedMultipleTimes;
    }

    public Boolean getCanBeAddedMultipleTimes()
    {
        return m_canBeAddedMultipleTimes;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        String resourceName = m_resourceName;
        if (resourceName != null) {
            out.serializeValue("resourceName", resourceName);
        }
        PDORef<Document> resourceIdentityImage = m_resourceIdentityImage;
        if (resourceIdentityImage != null) {
            out.serializeValue("resourceIdentityImage", resourceIdentityImage);
        }
        ResourceClassType resourceClassType = m_resourceClassType;
        if (resourceClassType != null) {
            out.serializeValue("resourceClassType", resourceClassType);
        }
        QuantityBasedResourceType resourceType = m_resourceType;
        if (resourceType != null) {
            out.serializeValue("resourceType", resourceType);
        }
        String resourceCategoryName = m_resourceCategoryName;
        if (resourceCategoryName != null) {
            out.serializeValue("resourceCategoryName", resourceCategoryName);
        }
        Quantity<?> resourceQuantityUnit = m_resourceQuantityUnit;
        if (resourceQuantityUnit != null) {
            out.serializeValue("resourceQuantityUnit", resourceQuantityUnit);
        }
        Money resourcePricePerUnit = m_resourcePricePerUnit;
        if (resourcePricePerUnit != null) {
            out.serializeValue("resourcePricePerUnit", resourcePricePerUnit);
        }
        PDORef<? extends Resource> option = m_option;
        if (option != null) {
            out.serializeValue("option", option);
        }
        Quantity<?> optionQuantityUnit = m_optionQuantityUnit;
        if (optionQuantityUnit != null) {
            out.serializeValue("optionQuantityUnit", optionQuantityUnit);
        }
        Money optionPricePerUnit = m_optionPricePerUnit;
        if (optionPricePerUnit != null) {
            out.serializeValue("optionPricePerUnit", optionPricePerUnit);
        }
        Boolean optionPriceIsGross = m_optionPriceIsGross;
        if (optionPriceIsGross != null) {
            out.serializeValue("optionPriceIsGross", optionPriceIsGross);
        }
        Boolean keepPriceSeparate = m_keepPriceSeparate;
        if (keepPriceSeparate != null) {
            out.serializeValue("keepPriceSeparate", keepPriceSeparate);
        }
        Boolean canBeAddedMultipleTimes = m_canBeAddedMultipleTimes;
        if (canBeAddedMultipleTimes != null) {
            out.serializeValue("canBeAddedMultipleTimes", canBeAddedMultipleTimes);
        }

        super.serializeToNFON(out);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
    {
        // Written first so the type name precedes all fields; calling serializeToNFON alone
        // produces the same fields without it.
        out.serializeValue("@type", "n4.metacompany.resources.ResourceOptionInQuantityBasedResourceDisplayObject");
        serializeToNFON(out);
    }
}
