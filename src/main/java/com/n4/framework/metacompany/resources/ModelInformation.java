package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <pre>
 * The ModelInformation specifies all attributes common to all Resources based on this model.
 * e.g. a specific model of a laptop, and all attributes which apply to all items thereof
 * such like Harddisk capacity, Screen resolution, memorysize
 * 
 * 
 * single values:
 * modelname: specific name of model
 * description: Long text description of the model
 * 
 * 
 * list data (Instances are owned)
 * products: product IDs relevant for this model (eg one product per EAN)
 * 
 * lists of entities (independent from model)
 * category: an entity (exclusively) directly assigned to the model
 * browsecategories: a list of entities (one or more) relevant for finding / searching. Can be any relevant entities.
 * brand: Company responsible for the model creation
 * 
 * variantDefiningFeatures: a list of features which are to apply to items based on this model (e.g. size;
 * price may vary depending on size) used to create features of each resource instance in advance
 * 
 * features: features of the model
 * </pre>
 * 
 * 
 */
public class ModelInformation extends SimpleDataObject implements SupportsNFON
{
    /**
     * These values are the names passed to checkProperty, checkAndSetChangedValue and
     * checkForObserving. They equal the literal keys used in the map constructor and
     * serializeToNFON, which do not use these constants, so renaming one means changing both
     * places by hand.
     */
    protected static final String PROPERTY_BRAND = "brand";

    protected static final String PROPERTY_BROWSECATEGORIES = "browseCategories";

    protected static final String PROPERTY_CATEGORY = "category";

    protected static final String PROPERTY_DESCRIPTION = "description";

    protected static final String PROPERTY_FEATURES = "features";

    protected static final String PROPERTY_NAME = "name";

    protected static final String PROPERTY_PRODUCTS = "products";

    protected static final String PROPERTY_VARIANTDEFININGFEATURES = "variantDefiningFeatures";

    private static final long serialVersionUID = 20170622175523929L;

    @NFON_READ
    private String m_brand;

    /**
     * The four list fields are final and never null, because every constructor assigns them on
     * every path. They have no setters and are changed in place through their getters.
     */
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_browseCategories;

    @NFON_READ
    private PDORef<? extends AbstractCategory> m_category;

    @NFON_READ
    private String m_description;

    @NFON_READ
    private final ContentDataList<ResourceFeature> m_features;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private final ContentDataList<ProductInformation> m_products;

    @NFON_READ
    private final ContentDataList<VariantDefiningFeatureDefinition> m_variantDefiningFeatures;

    /**
     * _setupPropertyDefaults runs before the lists are created. It is currently empty, so its
     * order has no effect yet.
     */
    public ModelInformation()
    {
        _setupPropertyDefaults();
        m_browseCategories = new DataList<>();
        m_features = new ContentDataList<>(this);
        m_products = new ContentDataList<>(this);
        m_variantDefiningFeatures = new ContentDataList<>(this);
    }

    /**
     * A null brand or name is skipped and the field stays null. At this point m_brand and m_name
     * are still null, so checkProperty sees null as the old value.
     */
    public ModelInformation(String brand, String name)
    {
        _setupPropertyDefaults();
        m_browseCategories = new DataList<>();
        m_features = new ContentDataList<>(this);
        m_products = new ContentDataList<>(this);
        m_variantDefiningFeatures = new ContentDataList<>(this);
        if (null != brand)
            m_brand = checkProperty(PROPERTY_BRAND, m_brand, brand);
        if (null != name)
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }

    /**
     * Copy at the given depth. Strings and the category reference are shared, not copied. The four
     * lists are cloned with cloneCopy and passed through checkProperty with a null old value, as
     * if newly set. This constructor never calls _setupPropertyDefaults.
     */
    protected ModelInformation(ModelInformation other, int depth)
    {
        super(other, depth);

        m_brand = other.m_brand;

        m_browseCategories = checkProperty(PROPERTY_BROWSECATEGORIES, null, N4Object.cloneCopy(
                other.m_browseCategories, depth));

        m_category = other.m_category;

        m_description = other.m_description;

        m_features = checkProperty(PROPERTY_FEATURES, null, N4Object.cloneCopy(other.m_features, depth));

        m_name = other.m_name;

        m_products = checkProperty(PROPERTY_PRODUCTS, null, N4Object.cloneCopy(other.m_products, depth));

        m_variantDefiningFeatures = checkProperty(PROPERTY_VARIANTDEFININGFEATURES, null,
                N4Object.cloneCopy(other.m_variantDefiningFeatures, depth));
    }

    /**
     * Clones go through the copy constructor, so they get their own lists.
     */
    @Override
    protected N4Object _createClone(int depth)
    {
        return new ModelInformation(this, depth);
    }

    public ModelInformation(Map<String, Object> map)
    {
        super(map);
        // Java requires every final list to be assigned before return, so the empty-map path
        // creates all four here.
        if (map.isEmpty())
        {
            _setupPropertyDefaults();
            m_browseCategories = new DataList<>();
            m_features = new ContentDataList<>(this);
            m_products = new ContentDataList<>(this);
            m_variantDefiningFeatures = new ContentDataList<>(this);
            return;
        }

        Object v;
        if (null != (v = map.remove("brand"))) m_brand = checkProperty(PROPERTY_BRAND, null, (String) v);
        // A missing key gets a fresh empty list instead of null. This keeps the never-null rule
        // that serializeToNFON and observingChanged depend on.
        if (null != (v = map.remove("browseCategories")))
        {
            m_browseCategories = checkProperty(PROPERTY_BROWSECATEGORIES, null, (DataList<PDORef<? extends AbstractCategory>>) v);
        } else
        {
            m_browseCategories = new DataList<>();
        }
        if (null != (v = map.remove("category"))) m_category = checkProperty(PROPERTY_CATEGORY, null, (PDORef<? extends AbstractCategory>) v);
        if (null != (v = map.remove("description"))) m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) v);
        if (null != (v = map.remove("features")))
        {
            // The value from the map must already be a ContentDataList. A plain DataList passes
            // the inner cast and then throws ClassCastException on the outer one. The same applies
            // to products and variantDefiningFeatures.
            m_features = (ContentDataList<ResourceFeature>) checkProperty(PROPERTY_FEATURES, null, (DataList<ResourceFeature>) v);
        } else
        {
            m_features = new ContentDataList<>(this);
        }
        if (null != (v = map.remove("name"))) m_name = checkProperty(PROPERTY_NAME, null, (String) v);
        if (null != (v = map.remove("products")))
        {
            m_products = (ContentDataList<ProductInformation>) checkProperty(PROPERTY_PRODUCTS, null, (DataList<ProductInformation>) v);
        } else
        {
            m_products = new ContentDataList<>(this);
        }
        if (null != (v = map.remove("variantDefiningFeatures")))
        {
            m_variantDefiningFeatures = (ContentDataList<VariantDefiningFeatureDefinition>) checkProperty(PROPERTY_VARIANTDEFININGFEATURES, null,
                    (DataList<VariantDefiningFeatureDefinition>) v);
        } else
        {
            m_variantDefiningFeatures = new ContentDataList<>(this);
        }
    }

    /**
     * The strict and loose checks differ only in the flag passed to every field comparison in
     * attributesEquals.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj) return true;
        // The instanceof test also rejects null, so the explicit null check does not change the
        // result.
        if (obj == null || !(obj instanceof ModelInformation)) return false;
        return attributesEquals((ModelInformation) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof ModelInformation)) return false;
        return attributesEquals((ModelInformation) obj, false);
    }

    /**
     * Compares this class's fields in declaration order and stops at the first mismatch. The
     * parent's attributes are compared last.
     */
    protected boolean attributesEquals(ModelInformation other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_brand, other.m_brand, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_browseCategories, other.m_browseCategories, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_category, other.m_category, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_features, other.m_features, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_products, other.m_products, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_variantDefiningFeatures, other.m_variantDefiningFeatures, strict)) return false;

        return super.attributesEquals(other, strict);
    }

    /**
     * Set the brand.
     *
     * @param brand the brand
     */
    public void setBrand(String brand)
    {
        // checkImmutable runs before any change. checkAndSetChangedValue gets the old and new
        // value and assigns through the lambda.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BRAND, m_brand, brand, i -> m_brand = i);
    }

    /**
     * Get the brand.
     *
     * @return the brand
     */
    public String getBrand()
    {
        return m_brand;
    }

    /**
     * Get the browseCategories.
     *
     * @return the browseCategories
     */
    public DataList<PDORef<? extends AbstractCategory>> getBrowseCategories()
    {
        // Returns the live list, not a copy. Changes made through it reach this object and its
        // observers.
        return m_browseCategories;
    }

    /**
     * Set the category.
     *
     * @param category the category
     */
    public void setCategory(PDORef<? extends AbstractCategory> category)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CATEGORY, m_category, category, i -> m_category = i);
    }

    /**
     * Get the category.
     *
     * @return the category
     */
    public PDORef<? extends AbstractCategory> getCategory()
    {
        return m_category;
    }

    /**
     * Set the description.
     *
     * @param description the description
     */
    public void setDescription(String description)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, i -> m_description = i);
    }

    /**
     * Get the description.
     *
     * @return the description
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     * Get the features.
     *
     * @return the features
     */
    public DataList<ResourceFeature> getFeatures()
    {
        return m_features;
    }

    /**
     * Set the name.
     *
     * @param name the name
     */
    public void setName(String name)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, i -> m_name = i);
    }

    /**
     * Get the name.
     *
     * @return the name
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Get the products.
     *
     * @return the products
     */
    public DataList<ProductInformation> getProducts()
    {
        return m_products;
    }

    /**
     * Get the variantDefiningFeatures.
     *
     * @return the variantDefiningFeatures
     */
    public DataList<VariantDefiningFeatureDefinition> getVariantDefiningFeatures()
    {
        return m_variantDefiningFeatures;
    }

    /**
     * Only the four lists need observing to be switched on or off. Scalar fields report changes
     * through checkAndSetChangedValue in their setters.
     */
    @Override
    protected void observingChanged(boolean started)
    {
        checkForObserving(started, PROPERTY_BROWSECATEGORIES, m_browseCategories);
        checkForObserving(started, PROPERTY_FEATURES, m_features);
        checkForObserving(started, PROPERTY_PRODUCTS, m_products);
        checkForObserving(started, PROPERTY_VARIANTDEFININGFEATURES, m_variantDefiningFeatures);
        super.observingChanged(started);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api)
            throws IOException
    {
        // Null scalar fields are left out. The lists are always written, even when empty, because
        // they are never null. The map constructor turns a missing list key into an empty list.
        if (null != m_brand)
            api.serializeValue("brand", m_brand);
        api.serializeValue("browseCategories", m_browseCategories);
        if (null != m_category)
            api.serializeValue("category", m_category);
        if (null != m_description)
            api.serializeValue("description", m_description);
        api.serializeValue("features", m_features);
        if (null != m_name)
            api.serializeValue("name", m_name);
        api.serializeValue("products", m_products);
        api.serializeValue("variantDefiningFeatures", m_variantDefiningFeatures);
        // now serialize parent class
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI nfonserializerapi)
            throws IOException
    {
        // The type tag is written before any field.
        nfonserializerapi.serializeValue("@type", "n4.metacompany.resources.ModelInformation");
        serializeToNFON(nfonserializerapi);
    }

    /**
     * Hook for property defaults. It runs before the lists exist in the plain constructors, but in
     * the map constructor only when the map is empty.
     */
    private final void _setupPropertyDefaults()
    {

    }
}
