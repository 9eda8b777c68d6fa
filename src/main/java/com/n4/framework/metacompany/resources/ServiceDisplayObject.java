/*
 * Carries the display data of a service: class, status, category, unit and price per unit, option
 * and feature texts, counts, references and nested source-material and people-and-equipment
 * display objects. An instance is filled either field by field through the setters or in one step
 * from an attribute map, whose matching keys the map constructor takes out. serializeToNFON writes
 * each non-null field under the same key the map constructor reads, so the output of toNFON
 * carries the property names the map constructor accepts, with the type tag first. No setter
 * checks or records anything; each assigns directly.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;

import java.io.IOException;
import java.util.Map;

/**
 * Auto generated Java type for DO n4.metacompany.resources.ServiceDisplayObject
 **/
public class ServiceDisplayObject extends DisplayObject
{
    private static final long serialVersionUID = 20200504190134472L;

    /**
     * Every field below stays null until set, and null means absent: the map constructor skips
     * null values and serializeToNFON skips null fields.
     */
    @NFON_READ
    private ResourceClassType m_classType;

    @NFON_READ
    private AvailabilityStatus m_status;

    @NFON_READ
    private String m_categoryName;

    @NFON_READ
    private String m_description;

    /**
     * The unit type parameter is left open; the map constructor assigns this field through a raw
     * cast, so any Quantity is accepted whatever its parameter.
     */
    @NFON_READ
    private Quantity<?> m_quantityUnit;

    @NFON_READ
    private Money m_pricePerUnit;

    @NFON_READ
    private String m_identifier;

    /**
     * List fields are held by reference: a setter stores the caller's list and the getter hands
     * back that same instance, not a copy.
     */
    @NFON_READ
    private DataList<Reference> m_references;

    /**
     * Boxed, so an unset count is null and is left out of the serialized form rather than written
     * as zero.
     */
    @NFON_READ
    private Long m_variantsCount;

    @NFON_READ
    private Long m_previewHint;

    /**
     * Holds a reference to a Document, not the Document itself; serializeToNFON writes the
     * reference object.
     */
    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private DataList<SourceMaterialDisplayObject> m_sourceMaterials;

    @NFON_READ
    private DataList<PeopleAndEquipmentDisplayObject> m_peopleAndEquipment;

    /**
     * availableOptions and features are single strings, kept apart from the list fields
     * availableOptionNames and featuresForDisplay; nothing in this class derives one from the
     * other, so setting one never updates the other.
     */
    @NFON_READ
    private String m_availableOptions;

    @NFON_READ
    private String m_optionFor;

    @NFON_READ
    private String m_features;

    @NFON_READ
    private String m_optionalFeatures;

    /**
     * Boxed Booleans have three states: true, false and null; null means unset and is not
     * serialized.
     */
    @NFON_READ
    private Boolean m_isSalesItem;

    @NFON_READ
    private Boolean m_hasOptions;

    /**
     * Held apart from identifier; the class never compares or copies one into the other.
     */
    @NFON_READ
    private String m_serviceID;

    @NFON_READ
    private DataList<String> m_availableOptionNames;

    @NFON_READ
    private DataList<String> m_availableOptionGroupNames;

    @NFON_READ
    private DataList<ResourceFeature> m_featuresForDisplay;

    @NFON_READ
    private ServiceClassificationType m_classification;

    /**
     * Constructor for created instance to be initialized
     **/
    public ServiceDisplayObject()
    {
    }

    /**
     * Constructor for instance already initialized
     **/
    public ServiceDisplayObject(Map<String, Object> attrs)
    {
        super(attrs);
        // An empty map ends construction here, with every field of this class left null. The test
        // runs after the superclass constructor has had the map.
        if (attrs.isEmpty())
        {
            return;
        }

        // remove rather than get: each recognized key is taken out of the caller's map, so
        // afterwards the map holds only the keys this class did not consume. A missing key or a
        // null value leaves the field null; a value of the wrong type throws ClassCastException.
        Object propValue = attrs.remove("classType");
        if (propValue != null)
        {
            this.m_classType = (ResourceClassType) propValue;
        }
        propValue = attrs.remove("status");
        if (propValue != null)
        {
            this.m_status = (AvailabilityStatus) propValue;
        }
        propValue = attrs.remove("categoryName");
        if (propValue != null)
        {
            this.m_categoryName = (String) propValue;
        }
        propValue = attrs.remove("description");
        if (propValue != null)
        {
            this.m_description = (String) propValue;
        }
        propValue = attrs.remove("quantityUnit");
        if (propValue != null)
        {
            // Raw cast: only the Quantity class is checked, not its type parameter.
            this.m_quantityUnit = (Quantity) propValue;
        }
        propValue = attrs.remove("pricePerUnit");
        if (propValue != null)
        {
            this.m_pricePerUnit = (Money) propValue;
        }
        propValue = attrs.remove("identifier");
        if (propValue != null)
        {
            this.m_identifier = (String) propValue;
        }
        propValue = attrs.remove("references");
        if (propValue != null)
        {
            // Raw DataList cast: the element type is not checked here, so a list holding other
            // objects is stored as is and a ClassCastException can appear later, where an element
            // is read as a Reference.
            this.m_references = (DataList) propValue;
        }
        propValue = attrs.remove("variantsCount");
        if (propValue != null)
        {
            // The value must already be a Long; an Integer under "variantsCount" throws
            // ClassCastException, because a cast from Object does no numeric conversion.
            this.m_variantsCount = (Long) propValue;
        }
        propValue = attrs.remove("previewHint");
        if (propValue != null)
        {
            this.m_previewHint = (Long) propValue;
        }
        propValue = attrs.remove("identityImage");
        if (propValue != null)
        {
            // Raw PDORef cast: only the reference class is checked, not whether it points at a
            // Document.
            this.m_identityImage = (PDORef) propValue;
        }
        propValue = attrs.remove("sourceMaterials");
        if (propValue != null)
        {
            this.m_sourceMaterials = (DataList) propValue;
        }
        propValue = attrs.remove("peopleAndEquipment");
        if (propValue != null)
        {
            this.m_peopleAndEquipment = (DataList) propValue;
        }
        propValue = attrs.remove("availableOptions");
        if (propValue != null)
        {
            this.m_availableOptions = (String) propValue;
        }
        propValue = attrs.remove("optionFor");
        if (propValue != null)
        {
            this.m_optionFor = (String) propValue;
        }
        propValue = attrs.remove("features");
        if (propValue != null)
        {
            this.m_features = (String) propValue;
        }
        propValue = attrs.remove("optionalFeatures");
        if (propValue != null)
        {
            this.m_optionalFeatures = (String) propValue;
        }
        propValue = attrs.remove("isSalesItem");
        if (propValue != null)
        {
            // Must be a Boolean object; the string "true" under "isSalesItem" throws
            // ClassCastException rather than being parsed.
            this.m_isSalesItem = (Boolean) propValue;
        }
        propValue = attrs.remove("hasOptions");
        if (propValue != null)
        {
            this.m_hasOptions = (Boolean) propValue;
        }
        propValue = attrs.remove("serviceID");
        if (propValue != null)
        {
            this.m_serviceID = (String) propValue;
        }
        propValue = attrs.remove("availableOptionNames");
        if (propValue != null)
        {
            this.m_availableOptionNames = (DataList) propValue;
        }
        propValue = attrs.remove("availableOptionGroupNames");
        if (propValue != null)
        {
            this.m_availableOptionGroupNames = (DataList) propValue;
        }
        propValue = attrs.remove("featuresForDisplay");
        if (propValue != null)
        {
            this.m_featuresForDisplay = (DataList) propValue;
        }
        propValue = attrs.remove("classification");
        if (propValue != null)
        {
            // Each key is handled on its own, so the order of the removals has no effect on the
            // resulting fields.
            this.m_classification = (ServiceClassificationType) propValue;
        }
    }

    /**
     * Initialize value of property "classType"
     **/
    public void setClassType(ResourceClassType p_value)
    {
        // Setters store the value as is, with no immutability check or change tracking; passing
        // null clears the property so serializeToNFON leaves it out.
        this.m_classType = p_value;
    }

    /**
     * Retrieve value of property "classType"
     **/
    public ResourceClassType getClassType()
    {
        return this.m_classType;
    }

    /**
     * Initialize value of property "status"
     **/
    public void setStatus(AvailabilityStatus p_value)
    {
        this.m_status = p_value;
    }

    /**
     * Retrieve value of property "status"
     **/
    public AvailabilityStatus getStatus()
    {
        return this.m_status;
    }

    /**
     * Initialize value of property "categoryName"
     **/
    public void setCategoryName(String p_value)
    {
        this.m_categoryName = p_value;
    }

    /**
     * Retrieve value of property "categoryName"
     **/
    public String getCategoryName()
    {
        return this.m_categoryName;
    }

    /**
     * Initialize value of property "description"
     **/
    public void setDescription(String p_value)
    {
        this.m_description = p_value;
    }

    /**
     * Retrieve value of property "description"
     **/
    public String getDescription()
    {
        return this.m_description;
    }

    /**
     * Initialize value of property "quantityUnit"
     **/
    public void setQuantityUnit(Quantity<?> p_value)
    {
        this.m_quantityUnit = p_value;
    }

    /**
     * Retrieve value of property "quantityUnit"
     **/
    public Quantity<?> getQuantityUnit()
    {
        return this.m_quantityUnit;
    }

    /**
     * Initialize value of property "pricePerUnit"
     **/
    public void setPricePerUnit(Money p_value)
    {
        this.m_pricePerUnit = p_value;
    }

    /**
     * Retrieve value of property "pricePerUnit"
     **/
    public Money getPricePerUnit()
    {
        return this.m_pricePerUnit;
    }

    /**
     * Initialize value of property "identifier"
     **/
    public void setIdentifier(String p_value)
    {
        this.m_identifier = p_value;
    }

    /**
     * Retrieve value of property "identifier"
     **/
    public String getIdentifier()
    {
        return this.m_identifier;
    }

    /**
     * Initialize value of property "references"
     **/
    public void setReferences(DataList<Reference> p_value)
    {
        this.m_references = p_value;
    }

    /**
     * Retrieve value of property "references"
     **/
    public DataList<Reference> getReferences()
    {
        // Returns the list instance held by this object, so changes made to it show up in this
        // object.
        return this.m_references;
    }

    /**
     * Initialize value of property "variantsCount"
     **/
    public void setVariantsCount(Long p_value)
    {
        this.m_variantsCount = p_value;
    }

    /**
     * Retrieve value of property "variantsCount"
     **/
    public Long getVariantsCount()
    {
        return this.m_variantsCount;
    }

    /**
     * Initialize value of property "previewHint"
     **/
    public void setPreviewHint(Long p_value)
    {
        this.m_previewHint = p_value;
    }

    /**
     * Retrieve value of property "previewHint"
     **/
    public Long getPreviewHint()
    {
        return this.m_previewHint;
    }

    /**
     * Initialize value of property "identityImage"
     **/
    public void setIdentityImage(PDORef<Document> p_value)
    {
        this.m_identityImage = p_value;
    }

    /**
     * Retrieve value of property "identityImage"
     **/
    public PDORef<Document> getIdentityImage()
    {
        return this.m_identityImage;
    }

    /**
     * Initialize value of property "sourceMaterials"
     **/
    public void setSourceMaterials(DataList<SourceMaterialDisplayObject> p_value)
    {
        this.m_sourceMaterials = p_value;
    }

    /**
     * Retrieve value of property "sourceMaterials"
     **/
    public DataList<SourceMaterialDisplayObject> getSourceMaterials()
    {
        return this.m_sourceMaterials;
    }

    /**
     * Initialize value of property "peopleAndEquipment"
     **/
    public void setPeopleAndEquipment(DataList<PeopleAndEquipmentDisplayObject> p_value)
    {
        this.m_peopleAndEquipment = p_value;
    }

    /**
     * Retrieve value of property "peopleAndEquipment"
     **/
    public DataList<PeopleAndEquipmentDisplayObject> getPeopleAndEquipment()
    {
        return this.m_peopleAndEquipment;
    }

    /**
     * Initialize value of property "availableOptions"
     **/
    public void setAvailableOptions(String p_value)
    {
        this.m_availableOptions = p_value;
    }

    /**
     * Retrieve value of property "availableOptions"
     **/
    public String getAvailableOptions()
    {
        return this.m_availableOptions;
    }

    /**
     * Initialize value of property "optionFor"
     **/
    public void setOptionFor(String p_value)
    {
        this.m_optionFor = p_value;
    }

    /**
     * Retrieve value of property "optionFor"
     **/
    public String getOptionFor()
    {
        return this.m_optionFor;
    }

    /**
     * Initialize value of property "features"
     **/
    public void setFeatures(String p_value)
    {
        this.m_features = p_value;
    }

    /**
     * Retrieve value of property "features"
     **/
    public String getFeatures()
    {
        return this.m_features;
    }

    /**
     * Initialize value of property "optionalFeatures"
     **/
    public void setOptionalFeatures(String p_value)
    {
        this.m_optionalFeatures = p_value;
    }

    /**
     * Retrieve value of property "optionalFeatures"
     **/
    public String getOptionalFeatures()
    {
        return this.m_optionalFeatures;
    }

    /**
     * Initialize value of property "isSalesItem"
     **/
    public void setIsSalesItem(Boolean p_value)
    {
        this.m_isSalesItem = p_value;
    }

    /**
     * Retrieve value of property "isSalesItem"
     **/
    public Boolean getIsSalesItem()
    {
        return this.m_isSalesItem;
    }

    /**
     * Initialize value of property "hasOptions"
     **/
    public void setHasOptions(Boolean p_value)
    {
        this.m_hasOptions = p_value;
    }

    /**
     * Retrieve value of property "hasOptions"
     **/
    public Boolean getHasOptions()
    {
        return this.m_hasOptions;
    }

    /**
     * Initialize value of property "serviceID"
     **/
    public void setServiceID(String p_value)
    {
        this.m_serviceID = p_value;
    }

    /**
     * Retrieve value of property "serviceID"
     **/
    public String getServiceID()
    {
        return this.m_serviceID;
    }

    /**
     * Initialize value of property "availableOptionNames"
     **/
    public void setAvailableOptionNames(DataList<String> p_value)
    {
        this.m_availableOptionNames = p_value;
    }

    /**
     * Retrieve value of property "availableOptionNames"
     **/
    public DataList<String> getAvailableOptionNames()
    {
        return this.m_availableOptionNames;
    }

    /**
     * Initialize value of property "availableOptionGroupNames"
     **/
    public void setAvailableOptionGroupNames(DataList<String> p_value)
    {
        this.m_availableOptionGroupNames = p_value;
    }

    /**
     * Retrieve value of property "availableOptionGroupNames"
     **/
    public DataList<String> getAvailableOptionGroupNames()
    {
        return this.m_availableOptionGroupNames;
    }

    /**
     * Initialize value of property "featuresForDisplay"
     **/
    public void setFeaturesForDisplay(DataList<ResourceFeature> p_value)
    {
        this.m_featuresForDisplay = p_value;
    }

    /**
     * Retrieve value of property "featuresForDisplay"
     **/
    public DataList<ResourceFeature> getFeaturesForDisplay()
    {
        return this.m_featuresForDisplay;
    }

    /**
     * Initialize value of property "classification"
     **/
    public void setClassification(ServiceClassificationType p_value)
    {
        this.m_classification = p_value;
    }

    /**
     * Retrieve value of property "classification"
     **/
    public ServiceClassificationType getClassification()
    {
        return this.m_classification;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException 
    {
        // Each field is read once into a local, so the null test and the write use the same value.
        ResourceClassType classType = m_classType;
        if (classType != null)
        {
            // Only non-null values are written, under the same key the map constructor removes; a
            // null field leaves no key in the output at all.
            serializer.serializeValue("classType", classType);
        }
        AvailabilityStatus status = m_status;
        if (status != null)
        {
            serializer.serializeValue("status", status);
        }
        String categoryName = m_categoryName;
        if (categoryName != null)
        {
            serializer.serializeValue("categoryName", categoryName);
        }
        String description = m_description;
        if (description != null)
        {
            serializer.serializeValue("description", description);
        }
        Quantity<?> quantityUnit = m_quantityUnit;
        if (quantityUnit != null)
        {
            serializer.serializeValue("quantityUnit", quantityUnit);
        }
        Money pricePerUnit = m_pricePerUnit;
        if (pricePerUnit != null)
        {
            serializer.serializeValue("pricePerUnit", pricePerUnit);
        }
        String identifier = m_identifier;
        if (identifier != null)
        {
            serializer.serializeValue("identifier", identifier);
        }
        DataList<Reference> references = m_references;
        if (references != null)
        {
            // An empty list is not null, so it is written as an empty value, whereas a null list
            // is omitted.
            serializer.serializeValue("references", references);
        }
        Long variantsCount = m_variantsCount;
        if (variantsCount != null)
        {
            serializer.serializeValue("variantsCount", variantsCount);
        }
        Long previewHint = m_previewHint;
        if (previewHint != null)
        {
            serializer.serializeValue("previewHint", previewHint);
        }
        PDORef<Document> identityImage = m_identityImage;
        if (identityImage != null)
        {
            serializer.serializeValue("identityImage", identityImage);
        }
        DataList<SourceMaterialDisplayObject> sourceMaterials = m_sourceMaterials;
        if (sourceMaterials != null)
        {
            serializer.serializeValue("sourceMaterials", sourceMaterials);
        }
        DataList<PeopleAndEquipmentDisplayObject> peopleAndEquipment = m_peopleAndEquipment;
        if (peopleAndEquipment != null)
        {
            serializer.serializeValue("peopleAndEquipment", peopleAndEquipment);
        }
        String availableOptions = m_availableOptions;
        if (availableOptions != null)
        {
            serializer.serializeValue("availableOptions", availableOptions);
        }
        String optionFor = m_optionFor;
        if (optionFor != null)
        {
            serializer.serializeValue("optionFor", optionFor);
        }
        String features = m_features;
        if (features != null)
        {
            serializer.serializeValue("features", features);
        }
        String optionalFeatures = m_optionalFeatures;
        if (optionalFeatures != null)
        {
            serializer.serializeValue("optionalFeatures", optionalFeatures);
        }
        Boolean isSalesItem = m_isSalesItem;
        if (isSalesItem != null)
        {
            serializer.serializeValue("isSalesItem", isSalesItem);
        }
        Boolean hasOptions = m_hasOptions;
        if (hasOptions != null)
        {
            serializer.serializeValue("hasOptions", hasOptions);
        }
        String serviceID = m_serviceID;
        if (serviceID != null)
        {
            serializer.serializeValue("serviceID", serviceID);
        }
        DataList<String> availableOptionNames = m_availableOptionNames;
        if (availableOptionNames != null)
        {
            serializer.serializeValue("availableOptionNames", availableOptionNames);
        }
        DataList<String> availableOptionGroupNames = m_availableOptionGroupNames;
        if (availableOptionGroupNames != null)
        {
            serializer.serializeValue("availableOptionGroupNames", availableOptionGroupNames);
        }
        DataList<ResourceFeature> featuresForDisplay = m_featuresForDisplay;
        if (featuresForDisplay != null)
        {
            serializer.serializeValue("featuresForDisplay", featuresForDisplay);
        }
        ServiceClassificationType classification = m_classification;
        if (classification != null)
        {
            serializer.serializeValue("classification", classification);
        }
        // Properties of the base class are written after all of this class's properties.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException 
    {
        // The type tag goes out before every property, because serializeToNFON runs only after it.
        serializer.serializeValue("@type", "n4.metacompany.resources.ServiceDisplayObject");
        serializeToNFON(serializer);
    }
}
