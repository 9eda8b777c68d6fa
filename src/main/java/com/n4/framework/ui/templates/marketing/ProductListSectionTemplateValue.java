/*
 * Holds the content of a product list section, meaning a title, an actions string, a message for
 * when no products are shown, and a list of priced resources. Values come in through setters after
 * the no-arg constructor, through the map constructor, or through the clone constructor. They go
 * out through serializeToNFON, which writes each non-null field under its property key and then
 * hands over to the superclass. After either public constructor the product list is non-null,
 * while the three strings may be null.
 */
package com.n4.framework.ui.templates.marketing;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.ResourceWithPrice;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ProductListSectionTemplateValue
extends
    TemplateValue
implements
    SupportsNFON,
    Serializable {
    /**
     * The map constructor and serializeToNFON share these keys, so a property read from a map is
     * written back out under the same name.
     */
    protected final static String PROPERTY_ACTIONS = "actions";
    protected final static String PROPERTY_EMPTYPRODUCTSMESSAGE = "emptyProductsMessage";
    protected final static String PROPERTY_PRODUCTS = "products";
    protected final static String PROPERTY_TITLE = "title";
    private static final long serialVersionUID=20200717112827273L;

    @NFON_READ
    private String m_actions;
    @NFON_READ
    private String m_emptyProductsMessage;
    @NFON_READ
    private DataList<ResourceWithPrice> m_products;
    @NFON_READ
    private String m_title;

    /**
     * Only the product list gets a default; the string fields stay null. The no-arg constructor
     * calls this, and so does the map constructor when its map is empty.
     */
    private final void _setupPropertyDefaults()
    {
        m_products = new DataList<ResourceWithPrice>();
    }
    
    public ProductListSectionTemplateValue()
    {
        super();
        
        _setupPropertyDefaults();
    }

    protected ProductListSectionTemplateValue(ProductListSectionTemplateValue aSource, int aCloneMode)
    {
        super(aSource, aCloneMode);
        m_actions = aSource.m_actions;
        m_emptyProductsMessage = aSource.m_emptyProductsMessage;
        // The product list goes through cloneCopy with the caller's clone mode, while the
        // immutable strings are shared by reference.
        m_products = N4Object.<DataList<ResourceWithPrice>>cloneCopy(aSource.m_products, aCloneMode);
        m_title = aSource.m_title;
    }
    ///CLOVER:OFF

    /**
     * see @PropertyDocu(name="actions", info="Die gezeigten Aktionen")
     * see @PropertyDocu(name="emptyProductsMessage", info="Wird angezeigt, wenn keine Produkte gezeigt werden sollen")
     * see @PropertyDocu(name="products", info="Die gezeigten Produkte")
     * see @PropertyDocu(name="title", info="Der Titel der Liste")
     */
    public ProductListSectionTemplateValue(Map<String, Object> aProps)
    {
        // The superclass receives the map first, and each block below then removes its own key.
        // The caller's map therefore loses these four entries.
        super(aProps);
        // With an empty map the defaults are applied and the constructor returns early, so
        // products is an empty list rather than null.
        if (aProps.isEmpty()) {
            // Only reset attributes properly in case of empty props.
            // They have been set otherwise...
            _setupPropertyDefaults();
            return;
        }
        {
            Object val = aProps.remove(PROPERTY_ACTIONS);
            if (val != null) {
                // A missing key or a null value leaves the field null. A value that is not a
                // String throws ClassCastException at this cast.
                m_actions = (String)val;
            }
        }
        {
            Object val = aProps.remove(PROPERTY_EMPTYPRODUCTSMESSAGE);
            if (val != null) {
                m_emptyProductsMessage = (String)val;
            }
        }
        {
            Object val = aProps.remove(PROPERTY_PRODUCTS);
            // Unlike the strings, products is never left null here: a missing key yields a fresh
            // empty list, and a present value is passed through checkProperty. The cast checks
            // only that the value is a DataList, not its element type.
            m_products = val != null ? checkProperty(PROPERTY_PRODUCTS, null, (DataList<ResourceWithPrice>)val) : new DataList<ResourceWithPrice>();
        }
        {
            Object val = aProps.remove(PROPERTY_TITLE);
            if (val != null) {
                m_title = (String)val;
            }
        }
    }

    /**
     * Die gezeigten Aktionen
     */
    public void setActions(String aActions)
    {
        // The field is assigned only when strictOrLooseEquals reports a difference, so an equal
        // value keeps the current reference.
        if (!CompareHelper.strictOrLooseEquals(m_actions, aActions, true)) {
            m_actions = aActions;
        }
    }

    /**
     * Die gezeigten Aktionen
     */
    public String getActions()
    {
        return m_actions;
    }

    /**
     * Wird angezeigt, wenn keine Produkte gezeigt werden sollen
     */
    public void setEmptyProductsMessage(String aEmptyProductsMessage)
    {
        if (!CompareHelper.strictOrLooseEquals(m_emptyProductsMessage, aEmptyProductsMessage, true)) {
            m_emptyProductsMessage = aEmptyProductsMessage;
        }
    }

    /**
     * Wird angezeigt, wenn keine Produkte gezeigt werden sollen
     */
    public String getEmptyProductsMessage()
    {
        return m_emptyProductsMessage;
    }

    /**
     * Die gezeigten Produkte
     */
    public void setProducts(DataList<ResourceWithPrice> aProducts)
    {
        // A null argument is accepted and can replace the default empty list; serializeToNFON then
        // omits the products key.
        if (!CompareHelper.strictOrLooseEquals(m_products, aProducts, true)) {
            m_products = aProducts;
        }
    }

    /**
     * Die gezeigten Produkte
     */
    public DataList<ResourceWithPrice> getProducts()
    {
        // Returns the held list itself, so a caller who changes it changes this object's products.
        return m_products;
    }

    /**
     * Der Titel der Liste
     */
    public void setTitle(String aTitle)
    {
        if (!CompareHelper.strictOrLooseEquals(m_title, aTitle, true)) {
            m_title = aTitle;
        }
    }

    /**
     * Der Titel der Liste
     */
    public String getTitle()
    {
        return m_title;
    }
    ///CLOVER:ON

    /**Clone the object and return the clone copy.*/
    protected N4Object _createClone(int aCloneMode)
    {
        return new ProductListSectionTemplateValue(this, aCloneMode);
    }

    /**
     * Fields are written in a fixed order (actions, emptyProductsMessage, products, title),
     * followed by the superclass state. A null field produces no key at all, not a null entry.
     */
    protected void serializeToNFON(NFONSerializerAPI aNFON)
        throws IOException
    {
        {
            String state = m_actions;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_ACTIONS, state);
            }
        }
        {
            String state = m_emptyProductsMessage;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_EMPTYPRODUCTSMESSAGE, state);
            }
        }
        {
            DataList<ResourceWithPrice> state = m_products;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_PRODUCTS, state);
            }
        }
        {
            String state = m_title;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_TITLE, state);
            }
        }
        super.serializeToNFON(aNFON);
    }

    ///CLOVER:OFF
    public void toNFON(NFONSerializerAPI serializer)
        throws IOException
    {
        // The type tag is written before any property of this class or its superclass.
        serializer.serializeValue("@type", "n4.ui.templates.marketing.ProductListSectionTemplateValue");
        serializeToNFON(serializer);
    }
    ///CLOVER:ON
}
