package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Pairs a resource reference with a price. The price is held as a String exactly as given and is
 * never parsed here.
 */
public class ResourceWithPrice extends SimpleDataObject implements SupportsNFON
{
    protected static final String PROPERTY_PRICE = "price";
    protected static final String PROPERTY_RESOURCE = "resource";

    // change the serialVersionUID when changes to class definition are applied
    private static final long serialVersionUID = 20200717112825300L;

    @NFON_READ
    private String m_price;

    @NFON_READ
    private PDORef<?> m_resource;

    /**
     * Constructs an empty instance with no data.
     */
    public ResourceWithPrice()
    {
        super();
    }

    /**
     * Constructs an instance with data specified for non-null parameters.
     *
     */
    public ResourceWithPrice(String price, 
        PDORef<?> resource)
    {
        super();
        if ( price != null ) {
            // The field is still null here. A null argument leaves its field unset.
            m_price = checkProperty(PROPERTY_PRICE, m_price, price);
        }
        if ( resource != null ) {
            m_resource = checkProperty(PROPERTY_RESOURCE, m_resource, resource);
        }
    }

    /**
     * Constructs a copy (clone) of the <code>src</code> instance.
     *
     * @param src	the source instance to copy.
     * @param mode	the clone mode.
     */
    protected ResourceWithPrice(ResourceWithPrice src, int mode)
    {
        super(src, mode);
        // Unlike the page data classes, the fields are assigned directly without cloneCopy or
        // checkProperty. The clone shares the same String and PDORef instances with src, whatever
        // the mode.
        m_price = src.m_price;
        m_resource = src.m_resource;
    }

    /**
     * Creates a new copy (clone) of this instance.
     *
     * @param mode	the clone mode.
     * @return	a new copy of this object's content.
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        return new ResourceWithPrice(this, mode);
    }
    
    /**
     * Constructs a new instance with data extracted from values in the map. Matching entries from the map are removed in the process.
     * The map, after construction, may contain entries set to other properties not declared in this class.
     * 
     * @param map	map containing values to extract.
     */
    public ResourceWithPrice(Map<String, Object> map)
    {
        super(map);
        // super(map) has already taken its entries. An empty map means neither key can be present.
        if ( map.isEmpty() ) {
            // prevents overhead, if all removed entries return a null value below.
            return;
        }
        Object v;
        // is there an entry for price?;
        v = map.remove(PROPERTY_PRICE);
        if ( v != null ) {
            // The entry is removed before the cast. A non-String value throws ClassCastException
            // after the map has already lost it.
            m_price = checkProperty(PROPERTY_PRICE, null, (String) v);
        }
        // is there an entry for resource?;
        v = map.remove(PROPERTY_RESOURCE);
        if ( v != null ) {
            // Only the raw PDORef type is checked at run time. The type argument is not checked.
            m_resource = checkProperty(PROPERTY_RESOURCE, null, (PDORef<?>) v);
        }
    }

    ///////////// equals implementation /////////////

    /**
     * Tests the values are equivalent or identical.
     * @param obj	the value to test.
     * @return	<code>true</code> if the test value is considered identical to this one.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        return equals(this, obj, true);
    }

    /**
     * Tests the values are equivalent or equal.
     * @param obj	the value to test.
     * @return	<code>true</code> if the test value is considered equal to this one.
     */
    @Override
    public boolean looseEquals(Object obj)
    {
        return equals(this, obj, false);
    }

    /**
     * Returns true for the same reference and false for null or other types. Subclass instances
     * are compared on the fields known here.
     */
    private static boolean equals(ResourceWithPrice me, Object obj, boolean strict)
    {
        if ( me == obj ) {
            return true;
        } else {
            if ( obj != null && (obj instanceof ResourceWithPrice) ) {
                return me.attributesEquals((ResourceWithPrice) obj, strict);
            }
        }
        return false;
    }

    /**
     * Compares the attributes of this object with those of <code>obj</code>.
     * 
     * @param obj	second object to compare.
     * @param strict	<code>true</code> for <i>strict</i> compare or <code>false</code> for <i>loose</i> compare.
     * @return	<code>true</code> if this object and the <code>obj</code> are considered equal either loosely or strictly.
     */
    protected boolean attributesEquals(ResourceWithPrice obj, boolean strict)
    {
        // Price is compared first, then resource, then the superclass. The first mismatch ends the
        // comparison.
        if ( !CompareHelper.strictOrLooseEquals(m_price, obj.m_price, strict) ) {
            return false;
        } else if ( !CompareHelper.strictOrLooseEquals(m_resource, obj.m_resource, strict) ) {
            return false;
        } else {
            return super.attributesEquals(obj, strict);
        }
    }

    ///////////// getters and setters /////////////

    public void setPrice( String price ) {
        // checkImmutable runs first, so a rejected call changes nothing. The field is written only
        // through the callback.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_PRICE,
            m_price,
            price,
            (newValue) -> {
                m_price = newValue;
            });
    }

    public String getPrice() {
        return m_price;
    }

    public void setResource( PDORef<?> resource ) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_RESOURCE,
            m_resource,
            resource,
            (newValue) -> {
                m_resource = newValue;
            });
    }

    public PDORef<?> getResource() {
        return m_resource;
    }

    ///////////// NFONSupport interface methods /////////////

    /**
     * Serializes data fields to the <code>NFONSerializerAPI</code>. Used to serialize this object and its super
     * classes.
     *
     * @param api		structure to receive generated nfon data.
     * @throws IOException if there is any error serializing this object.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Unset fields are omitted. Reading the output back leaves them null.
        if ( m_price != null ) {
            api.serializeValue(PROPERTY_PRICE, m_price);
        }
        if ( m_resource != null ) {
            api.serializeValue(PROPERTY_RESOURCE, m_resource);
        }
        
        super.serializeToNFON(api);
    }

    /**
     * Serializes this object to the API's builder instance.
     * 
     * @param api		builder to receive the NFON data for this.
     * @throws IOException if there is any error serializing this instance.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type name is written before any field.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.ResourceWithPrice");
        serializeToNFON(api);
    }
}
