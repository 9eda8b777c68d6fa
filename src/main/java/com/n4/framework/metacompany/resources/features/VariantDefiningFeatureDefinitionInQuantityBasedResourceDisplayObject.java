/*
 * Carries the resource and feature details for one variant-defining feature of a quantity-based
 * resource, and converts them to and from NFON. It has the same shape as the human-resource and
 * service variants, plus a QuantityBasedResourceType stored under "resourceType". Instances are
 * built empty and filled by setters, or built from a map whose ten known keys are removed and cast
 * into fields. Writing starts at toNFON, which emits "@type" and then calls serializeToNFON. That
 * method writes each non-null field under its map key before passing control to DisplayObject.
 * Null fields produce no output key.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * Every field is optional and mutable. Nothing here checks that the fields agree with one another,
 * for example that the feature values belong to m_feature.
 */
public class VariantDefiningFeatureDefinitionInQuantityBasedResourceDisplayObject extends DisplayObject {
    /**
     * Java serialization version tag. Instances serialized under a different value are rejected
     * with an InvalidClassException when read back.
     */
    private static final long serialVersionUID = 201901231111468073L;

    @NFON_READ private String m_resourceName;

    @NFON_READ private PDORef<Document> m_resourceIdentityImage;

    @NFON_READ private ResourceClassType m_resourceClassType;

    /**
     * The field this class has beyond the human-resource and service variants. It is read from and
     * written to the "resourceType" key.
     */
    @NFON_READ private QuantityBasedResourceType m_resourceType;

    @NFON_READ private String m_resourceCategoryName;

    @NFON_READ private Quantity<?> m_resourceQuantityUnit;

    @NFON_READ private Money m_resourcePricePerUnit;

    /**
     * Stored with a wildcard so a reference to any AbstractFeature subtype fits.
     */
    @NFON_READ private PDORef<? extends AbstractFeature> m_feature;

    /**
     * Null means no list was given. This differs from an empty list, which serializeToNFON still
     * writes.
     */
    @NFON_READ private DataList<? extends AbstractFeatureValue> m_featureValues;

    @NFON_READ private ScaleType m_scaleType;

    /**
     * Leaves every field of this class null.
     */
    public VariantDefiningFeatureDefinitionInQuantityBasedResourceDisplayObject() {
    }

    /**
     * Each known key is taken out with Map.remove, so the caller's map shrinks. Afterwards it
     * holds only keys this class does not read, apart from any changes made by the DisplayObject
     * constructor. A value whose runtime type does not match its field fails the cast with a
     * ClassCastException instead of being ignored.
     */
    public VariantDefiningFeatureDefinitionInQuantityBasedResourceDisplayObject(Map<String, Object> map) {
        // The superclass sees the full map before any key below is removed.
        super(map);
        // Returning early on an empty map gives the same all-null fields the lookups below would
        // produce.
        if (map.isEmpty()) {
            return;
        }
        // Both an absent key and a null value yield null, and the field is left as it was.
        Object aResourceNameValueEObject = map.remove("resourceName");
        if (aResourceNameValueEObject != null) {
            m_resourceName = ((String) aResourceNameValueEObject);
        }
        Object aResourceIdentityImageValueEObject = map.remove("resourceIdentityImage");
        if (aResourceIdentityImageValueEObject != null) {
            // Unchecked generic cast: only PDORef itself is verified at runtime, so a reference
            // with another type argument passes here without error.
            m_resourceIdentityImage = ((PDORef<com.n4.framework.metacompany.documents.Document>) aResourceIdentityImageValueEObject);
        }
        Object aResourceClassTypeValueEObject = map.remove("resourceClassType");
        if (aResourceClassTypeValueEObject != null) {
            m_resourceClassType = ((ResourceClassType) aResourceClassTypeValueEObject);
        }
        Object aResourceTypeValueEObject = map.remove("resourceType");
        if (aResourceTypeValueEObject != null) {
            // A non-QuantityBasedResourceType value under "resourceType" throws a
            // ClassCastException here.
            m_resourceType = ((QuantityBasedResourceType) aResourceTypeValueEObject);
        }
        Object aResourceCategoryNameValueEObject = map.remove("resourceCategoryName");
        if (aResourceCategoryNameValueEObject != null) {
            m_resourceCategoryName = ((String) aResourceCategoryNameValueEObject);
        }
        Object aResourceQuantityUnitValueEObject = map.remove("resourceQuantityUnit");
        if (aResourceQuantityUnitValueEObject != null) {
            m_resourceQuantityUnit = ((Quantity<?>) aResourceQuantityUnitValueEObject);
        }
        Object aResourcePricePerUnitValueEObject = map.remove("resourcePricePerUnit");
        if (aResourcePricePerUnitValueEObject != null) {
            m_resourcePricePerUnit = ((Money) aResourcePricePerUnitValueEObject);
        }
        Object aFeatureValueEObject = map.remove("feature");
        if (aFeatureValueEObject != null) {
            m_feature = ((PDORef<? extends AbstractFeature>) aFeatureValueEObject);
        }
        Object aFeatureValuesValueEObject = map.remove("featureValues");
        if (aFeatureValuesValueEObject != null) {
            // Only the DataList type is checked. Its elements are not inspected, and the list is
            // kept as the same reference.
            m_featureValues = ((DataList<? extends AbstractFeatureValue>) aFeatureValuesValueEObject);
        }
        Object aScaleTypeValueEObject = map.remove("scaleType");
        if (aScaleTypeValueEObject != null) {
            m_scaleType = ((ScaleType) aScaleTypeValueEObject);
        }
    }

    /**
     * Setters assign the given reference without copying or validation. Setting null removes the
     * key from the next serializeToNFON output.
     */
    public void setResourceName(String aResourceName) {
        m_resourceName = aResourceName;
    }

    public String getResourceName() {
        return m_resourceName;
    }

    public void setResourceIdentityImage(PDORef<Document> aResourceIdentityImage) {
        m_resourceIdentityImage = aResourceIdentityImage;
    }

    public PDORef<Document> getResourceIdentityImage() {
        return m_resourceIdentityImage;
    }

    public void setResourceClassType(ResourceClassType aResourceClassType) {
        m_resourceClassType = aResourceClassType;
    }

    public ResourceClassType getResourceClassType() {
        return m_resourceClassType;
    }

    public void setResourceType(QuantityBasedResourceType aResourceType) {
        m_resourceType = aResourceType;
    }

    public QuantityBasedResourceType getResourceType() {
        return m_resourceType;
    }

    public void setResourceCategoryName(String aResourceCategoryName) {
        m_resourceCategoryName = aResourceCategoryName;
    }

    public String getResourceCategoryName() {
        return m_resourceCategoryName;
    }

    public void setResourceQuantityUnit(Quantity<?> aResourceQuantityUnit) {
        m_resourceQuantityUnit = aResourceQuantityUnit;
    }

    public Quantity<?> getResourceQuantityUnit() {
        return m_resourceQuantityUnit;
    }

    public void setResourcePricePerUnit(Money aResourcePricePerUnit) {
        m_resourcePricePerUnit = aResourcePricePerUnit;
    }

    public Money getResourcePricePerUnit() {
        return m_resourcePricePerUnit;
    }

    public void setFeature(PDORef<? extends AbstractFeature> aFeature) {
        m_feature = aFeature;
    }

    public PDORef<? extends AbstractFeature> getFeature() {
        return m_feature;
    }

    public void setFeatureValues(DataList<? extends AbstractFeatureValue> aFeatureValues) {
        m_featureValues = aFeatureValues;
    }

    public DataList<? extends AbstractFeatureValue> getFeatureValues() {
        return m_featureValues;
    }

    public void setScaleType(ScaleType aScaleType) {
        m_scaleType = aScaleType;
    }

    public ScaleType getScaleType() {
        return m_scaleType;
    }

    /**
     * Writes this class's entries first and the DisplayObject entries last. The keys mirror the
     * map constructor's: m_resourceType goes out as "resourceType", just as the constructor reads
     * it back from "resourceType".
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
        throws IOException
    {
        String aResourceNameNFONValue = m_resourceName;
        // A null field is omitted rather than written as null. Read back through the map
        // constructor, the field therefore stays null.
        if (aResourceNameNFONValue != null) {
            api.serializeValue("resourceName", aResourceNameNFONValue);
        }
        PDORef<Document> aResourceIdentityImageNFONValue = m_resourceIdentityImage;
        if (aResourceIdentityImageNFONValue != null) {
            api.serializeValue("resourceIdentityImage", aResourceIdentityImageNFONValue);
        }
        ResourceClassType aResourceClassTypeNFONValue = m_resourceClassType;
        if (aResourceClassTypeNFONValue != null) {
            api.serializeValue("resourceClassType", aResourceClassTypeNFONValue);
        }
        QuantityBasedResourceType aResourceTypeNFONValue = m_resourceType;
        if (aResourceTypeNFONValue != null) {
            api.serializeValue("resourceType", aResourceTypeNFONValue);
        }
        String aResourceCategoryNameNFONValue = m_resourceCategoryName;
        if (aResourceCategoryNameNFONValue != null) {
            api.serializeValue("resourceCategoryName", aResourceCategoryNameNFONValue);
        }
        Quantity<?> aResourceQuantityUnitNFONValue = m_resourceQuantityUnit;
        if (aResourceQuantityUnitNFONValue != null) {
            api.serializeValue("resourceQuantityUnit", aResourceQuantityUnitNFONValue);
        }
        Money aResourcePricePerUnitNFONValue = m_resourcePricePerUnit;
        if (aResourcePricePerUnitNFONValue != null) {
            api.serializeValue("resourcePricePerUnit", aResourcePricePerUnitNFONValue);
        }
        PDORef<? extends AbstractFeature> aFeatureNFONValue = m_feature;
        if (aFeatureNFONValue != null) {
            api.serializeValue("feature", aFeatureNFONValue);
        }
        DataList<? extends AbstractFeatureValue> aFeatureValuesNFONValue = m_featureValues;
        if (aFeatureValuesNFONValue != null) {
            api.serializeValue("featureValues", aFeatureValuesNFONValue);
        }
        ScaleType aScaleTypeNFONValue = m_scaleType;
        if (aScaleTypeNFONValue != null) {
            api.serializeValue("scaleType", aScaleTypeNFONValue);
        }
        // Superclass entries follow all of this class's fields.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api)
        throws IOException
    {
        // The type name is a hard-coded literal. It does not follow a rename or package move of
        // the class unless edited by hand.
        api.serializeValue("@type", "n4.metacompany.resources.features.VariantDefiningFeatureDefinitionInQuantityBasedResourceDisplayObject");
        serializeToNFON(api);
    }

}
