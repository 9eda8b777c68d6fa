/*
 * Carries one variant-defining feature of a time-based resource through NFON, together with
 * display data about the resource: its name, identity image reference, class type, category name,
 * quantity unit and price per unit. Instances are built either empty, for the deserializer, or
 * from a map of values. The map constructor takes each field by removing its key from the map, and
 * serializeToNFON writes the same keys back, leaving out null fields. toNFON writes the type tag,
 * then these fields, then the superclass fields. The keys in the map constructor and in
 * serializeToNFON must stay in step, or a field will not survive a write-then-read round trip.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/** A container class for a set of features in which resource comes along 
	with additional information (Resource Category, Resource Name, Identity Image, etc)
*/
public class VariantDefiningFeatureDefinitionInTimeBasedResourceDisplayObject extends DisplayObject {

    private static final long serialVersionUID = 201901231111469463L;

    /**
     * Each field below is read and written under its name without the m_ prefix, for example
     * m_resourceName under "resourceName"; a field left null is simply left out of the output.
     */
    @NFON_READ private String m_resourceName;

	/**
	 * Holds a reference to the image document, not the document itself.
	 */
	@NFON_READ private PDORef<Document> m_resourceIdentityImage;     
	@NFON_READ private ResourceClassType m_resourceClassType;
	@NFON_READ private String m_resourceCategoryName;
	@NFON_READ private Quantity<?> m_resourceQuantityUnit;
	@NFON_READ private Money m_resourcePricePerUnit;
	
	/**
	 * The feature reference, its list of values and the scale type together describe the
	 * variant-defining feature; the fields above only describe the resource it belongs to.
	 */
	@NFON_READ private PDORef<? extends AbstractFeature> m_feature;
	@NFON_READ private DataList<? extends AbstractFeatureValue> m_featureValues;
	@NFON_READ private ScaleType m_scaleType;
	

	/**
	 * @see @NFON_READ
	 */
	public VariantDefiningFeatureDefinitionInTimeBasedResourceDisplayObject() {
		// currently, needed for NFON de-serialization
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		s.serializeValue("@type".intern(), "n4.metacompany.resources.features."
			+ "VariantDefiningFeatureDefinitionInTimeBasedResourceDisplayObject");
		
		// The order is fixed: type tag, then this class's fields, then the superclass fields
		// through serializeToNFON.
		serializeToNFON(s);
	}

	public VariantDefiningFeatureDefinitionInTimeBasedResourceDisplayObject(Map<String, Object> hm) {
		// The superclass is handed the full map before any key of this class is removed from it.
		super(hm);

		// An empty map leaves every field null, the same state the no-argument constructor gives.
		if ( hm.isEmpty() )
			return;

		Object x;

        // remove rather than get, so each key this class uses is consumed from the caller's map;
        // an absent key or a null value leaves the field null, and a value of another type throws
        // ClassCastException at the cast.
        x = hm.remove("resourceName");
        if (x != null)
        	m_resourceName = (String) x;
        
        x = hm.remove("resourceIdentityImage");
        if (x != null)
        	m_resourceIdentityImage = (PDORef<Document>) x;
        
        x = hm.remove("resourceClassType");
        if (x != null)
        	m_resourceClassType = (ResourceClassType) x;
        
        x = hm.remove("resourceCategoryName");
        if (x != null)
        	m_resourceCategoryName = (String) x;
        
        x = hm.remove("resourceQuantityUnit");
        if (x != null)
        	m_resourceQuantityUnit = (Quantity<?>) x;

        x = hm.remove("resourcePricePerUnit");
        if (x != null)
        	m_resourcePricePerUnit = (Money) x;
        
        x = hm.remove("feature");
        if (x != null)
        	m_feature = (PDORef<? extends AbstractFeature>) x;
        
        x = hm.remove("featureValues");
        if (x != null)
        	m_featureValues = (DataList<? extends AbstractFeatureValue>) x;
        
        x = hm.remove("scaleType");
        if (x != null)
        	m_scaleType = (ScaleType) x;
	}

    /**
     * The setters and getters store and return the exact reference given, with no copy and no
     * check; setting null makes serializeToNFON omit that key.
     */
    public void setResourceName(String resourceName) {
		m_resourceName = resourceName;
	}

    public String getResourceName() {
		return m_resourceName;
	}
    
    public void setResourceIdentityImage(PDORef<Document> resourceIdentityImage) {
		m_resourceIdentityImage = resourceIdentityImage;
	}

    public PDORef<Document> getResourceIdentityImage() {
		return m_resourceIdentityImage;
	}
    
    public void setResourceClassType(ResourceClassType resourceClassType) {
		m_resourceClassType = resourceClassType;
	}

    public ResourceClassType getResourceClassType() {
		return m_resourceClassType;
	}
    
    public void setResourceCategoryName(String resourceCategoryName) {
		m_resourceCategoryName = resourceCategoryName;
	}

    public String getResourceCategoryName() {
		return m_resourceCategoryName;
	}

    public void setResourceQuantityUnit(Quantity<?> resourceQuantityUnit) {
		m_resourceQuantityUnit = resourceQuantityUnit;
	}

    public Quantity<?> getResourceQuantityUnit() {
		return m_resourceQuantityUnit;
	}
    
    public void setResourcePricePerUnit(Money resourcePricePerUnit) {
		m_resourcePricePerUnit = resourcePricePerUnit;
	}

    public Money getResourcePricePerUnit() {
		return m_resourcePricePerUnit;
	}
	
    public void setFeature(PDORef<? extends AbstractFeature> feature) {
		m_feature = feature;
	}

    public PDORef<? extends AbstractFeature> getFeature() {
		return m_feature;
	}

    public void setFeatureValues(DataList<? extends AbstractFeatureValue> featureValues) {
		m_featureValues = featureValues;
	}

    public DataList<? extends AbstractFeatureValue> getFeatureValues() {
		return m_featureValues;
	}
    
    public void setScaleType(ScaleType scaleType) {
		m_scaleType = scaleType;
	}

    public ScaleType getScaleType() {
		return m_scaleType;
	}

    /**
     * Each field is read once into a local, then written only if non-null; for example, with only
     * m_resourceName set, the output holds "resourceName" plus whatever the superclass writes.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
        String resourceName = m_resourceName;
        if (resourceName != null) {
            s.serializeValue("resourceName", resourceName);
        }
        PDORef<Document> resourceIdentityImage = m_resourceIdentityImage;
        if (resourceIdentityImage != null) {
            s.serializeValue("resourceIdentityImage", resourceIdentityImage);
        }
        ResourceClassType resourceClassType = m_resourceClassType;
        if (resourceClassType != null) {
            s.serializeValue("resourceClassType", resourceClassType);
        }
        String resourceCategoryName = m_resourceCategoryName;
        if (resourceCategoryName != null) {
            s.serializeValue("resourceCategoryName", resourceCategoryName);
        }
        Quantity<?> resourceQuantityUnit = m_resourceQuantityUnit;
        if (resourceQuantityUnit != null) {
            s.serializeValue("resourceQuantityUnit", resourceQuantityUnit);
        }
        Money resourcePricePerUnit = m_resourcePricePerUnit;
        if (resourcePricePerUnit != null) {
            s.serializeValue("resourcePricePerUnit", resourcePricePerUnit);
        }
        PDORef<? extends AbstractFeature> feature = m_feature;
        if (feature != null) {
            s.serializeValue("feature", feature);
        }
        DataList<? extends AbstractFeatureValue> featureValues = m_featureValues;
        if (featureValues != null) {
            s.serializeValue("featureValues", featureValues);
        }
        ScaleType scaleType = m_scaleType;
        if (scaleType != null) {
            s.serializeValue("scaleType", scaleType);
        }
		// The superclass fields come after this class's fields in the output.
		super.serializeToNFON(s);
	}
	
}
