/*
 * Holds a flat set of display values for a resource and one option attached to it: the resource's
 * name, image reference, class type, category, unit and unit price, then the option's reference,
 * unit, unit price and three Boolean flags. An instance is filled either through the setters or
 * from a key/value map whose keys are the same names that serializeToNFON writes. Output holds
 * only the non-null fields, followed by whatever DisplayObject adds, and toNFON places the "@type"
 * entry ahead of all of them. No field has a default, so null stands for "absent" both on input
 * and on output.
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

public class ResourceOptionInHumanResourceDisplayObject extends DisplayObject
{
    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 201901171447336923L;
    
    @NFON_READ
    private String m_resourceName;
    @NFON_READ
    private PDORef<Document> m_resourceIdentityImage;
    @NFON_READ
    private ResourceClassType m_resourceClassType;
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
    /**
     * Boxed Boolean rather than boolean, so an unset flag stays null and is left out of the output
     * instead of being written as false; the two flags below follow the same rule.
     */
    @NFON_READ
    private Boolean m_optionPriceIsGross;
    @NFON_READ
    private Boolean m_keepPriceSeparate;
    @NFON_READ
    private Boolean m_canBeAddedMultipleTimes;
    
    /**
     * Leaves every field null; values then come only from the setters.
     */
    public ResourceOptionInHumanResourceDisplayObject(){}

    /**
     * Fills the fields from a map and changes that map in place. super(map) runs first, so
     * DisplayObject sees every entry before the keys below are taken out. Each known key is
     * removed whether or not it has a value, and a null or missing value leaves its field null.
     * Example: {"resourceName":"Desk","optionPriceIsGross":null,"x":1} removes both known keys,
     * sets only m_resourceName, and neither reads nor removes "x". A value of the wrong type
     * throws ClassCastException at its cast.
     */
    public ResourceOptionInHumanResourceDisplayObject(Map<String, Object> map)
    {
        super(map);
        // An empty map returns before any remove call, so an empty read-only map is accepted; a
        // non-empty map must support remove.
        if (map.isEmpty())
            return;
        Object o;
        
        o = map.remove("resourceName");
        if(o != null)
            m_resourceName = (String)o;
        o = map.remove("resourceIdentityImage");
        if(o != null)
            m_resourceIdentityImage = (PDORef<Document>)o;
        o = map.remove("resourceClassType");
        if(o != null)
            m_resourceClassType = (ResourceClassType)o;
        o = map.remove("resourceCategoryName");
        if(o != null)
            m_resourceCategoryName = (String)o;
        o = map.remove("resourceQuantityUnit");
        if(o != null)
            m_resourceQuantityUnit = (Quantity<?>)o;
        o = map.remove("resourcePricePerUnit");
        if(o != null)
            m_resourcePricePerUnit = (Money)o;
        o = map.remove("option");
        if(o != null)
            m_option = (PDORef<? extends Resource>)o;
        o = map.remove("optionQuantityUnit");
        if(o != null)
            m_optionQuantityUnit = (Quantity<?>)o;
        o = map.remove("optionPricePerUnit");
        if(o != null)
            m_optionPricePerUnit = (Money)o;
        o = map.remove("optionPriceIsGross");
        if(o != null)
            m_optionPriceIsGross = (Boolean)o;
        o = map.remove("keepPriceSeparate");
        if(o != null)
            m_keepPriceSeparate = (Boolean)o;
        o = map.remove("canBeAddedMultipleTimes");
        if(o != null)
            m_canBeAddedMultipleTimes = (Boolean)o;
    }
    
    /**
     * Setters store the argument as given, null included, and a null value is later left out of
     * the output.
     */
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
     * Returns null when the flag was never given; unboxing that result into a boolean throws
     * NullPointerException.
     */
    public Boolean getOptionPriceIsGross()
    {
        return m_optionPriceIsGross;
    }

    public void setKeepPriceSeparate(Boolean keepPriceSeparate)
    {
        m_keepPriceSeparate = keepPriceSeparate;
    }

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
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
    {
        String resourceName = m_resourceName;
        if(resourceName != null)
            out.serializeValue("resourceName", resourceName);
        PDORef<Document> resourceIdentityImage = m_resourceIdentityImage;
        if(resourceIdentityImage != null)
            out.serializeValue("resourceIdentityImage", resourceIdentityImage);
        ResourceClassType resourceClassType = m_resourceClassType;
        if(resourceClassType != null)
            out.serializeValue("resourceClassType", resourceClassType);
        String resourceCategoryName = m_resourceCategoryName;
        if(resourceCategoryName != null)
            out.serializeValue("resourceCategoryName", resourceCategoryName);
        Quantity<?> resourceQuantityUnit = m_resourceQuantityUnit;
        if(resourceQuantityUnit != null)
            out.serializeValue("resourceQuantityUnit", resourceQuantityUnit);
        Money resourcePricePerUnit = m_resourcePricePerUnit;
        if(resourcePricePerUnit != null)
            out.serializeValue("resourcePricePerUnit", resourcePricePerUnit);
        PDORef<? extends Resource> option = m_option;
        if(option != null)
            out.serializeValue("option", option);
        Quantity<?> optionQuantityUnit = m_optionQuantityUnit;
        if(optionQuantityUnit != null)
            out.serializeValue("optionQuantityUnit", optionQuantityUnit);
        Money optionPricePerUnit = m_optionPricePerUnit;
        if(optionPricePerUnit != null)
            out.serializeValue("optionPricePerUnit", optionPricePerUnit);
        Boolean optionPriceIsGross = m_optionPriceIsGross;
        if(optionPriceIsGross != null)
            out.serializeValue("optionPriceIsGross", optionPriceIsGross);
        Boolean keepPriceSeparate = m_keepPriceSeparate;
        if(keepPriceSeparate != null)
            out.serializeValue("keepPriceSeparate", keepPriceSeparate);
        Boolean canBeAddedMultipleTimes = m_canBeAddedMultipleTimes;
        if(canBeAddedMultipleTimes != null)
            out.serializeValue("canBeAddedMultipleTimes", canBeAddedMultipleTimes);

        super.serializeToNFON(out);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
    {
        // The type name goes out ahead of every field; a caller that uses serializeToNFON directly
        // gets the fields with no "@type" entry.
        out.serializeValue("@type", "n4.metacompany.resources.ResourceOptionInHumanResourceDisplayObject");        
        serializeToNFON(out);
    }
}
