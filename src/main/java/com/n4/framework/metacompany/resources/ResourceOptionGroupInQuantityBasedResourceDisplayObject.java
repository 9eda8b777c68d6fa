package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * See resource option group within quantity based resource.
 */
public class ResourceOptionGroupInQuantityBasedResourceDisplayObject extends DisplayObject {
    
    
    /**
     * Altering this value stops instances saved with Java serialization under the old value from
     * loading.
     */
    private static final long serialVersionUID = 201901171447337503L;
    
    /** 
     * Should be read when the field <code>resourceName</code> is requested.
     */
    @NFON_READ
    private String m_resourceName;
    
    /** 
     * Should be read when the field <code>resourceIdentityImage</code> is requested.
     */
    @NFON_READ
    private PDORef<Document> m_resourceIdentityImage;
    
    /** 
     * Should be read when the field <code>resourceClassType</code> is requested.
     */
    @NFON_READ
    private ResourceClassType m_resourceClassType;
    
    /** 
     * Should be read when the field <code>resourceType</code> is requested.
     */
    @NFON_READ
    private QuantityBasedResourceType m_resourceType;
    
    /** 
     * Should be read when the field <code>resourceCategoryName</code> is requested.
     */
    @NFON_READ
    private String m_resourceCategoryName;
    
    /** 
     * Should be read when the field <code>resourceQuantityUnit</code> is requested.
     */
    @NFON_READ
    private Quantity<?> m_resourceQuantityUnit;
    
    /** 
     * Should be read when the field <code>resourcePricePerUnit</code> is requested.
     */
    @NFON_READ
    private Money m_resourcePricePerUnit;
    
    /** 
     * Should be read when the field <code>groupType</code> is requested.
     */
    @NFON_READ
    private OptionGroupType m_groupType;
    
    /** 
     * Should be read when the field <code>template</code> is requested.
     */
    @NFON_READ
    private IDORef<? extends Resource,ResourceOptionGroup> m_template;
    
    /** 
     * Should be read when the field <code>multiSelectionAllowed</code> is requested.
     */
    @NFON_READ
    private Boolean m_multiSelectionAllowed;
    
    /** 
     * Should be read when the field <code>selectionRequired</code> is requested.
     */
    @NFON_READ
    private Boolean m_selectionRequired;
    
    /** 
     * Should be read when the field <code>options</code> is requested.
     */
    @NFON_READ
    private DataList<ResourceOptionDisplayObject> m_options;

    
    /**
     * Create a new instance with undefined properties.
     */
    public ResourceOptionGroupInQuantityBasedResourceDisplayObject() {
    }
    
    /**
     * Create a new instance from the given properties.
     */
    public ResourceOptionGroupInQuantityBasedResourceDisplayObject(Map<String,Object> props) {
        // Runs before any property here is assigned. The entries below are taken from the same map
        // afterwards.
        super(props);
        
        // Tested only after the superclass has had the map, so it reflects what the superclass
        // left. An empty map means no field here is set and all stay null.
        if( props.isEmpty() ) return;
        
        // Every key below is removed from the caller's map rather than only read. The caller sees
        // its map shrink, and leftover entries are the ones this class did not take.
        Object prop;
        
        /* Assign "resourceName" property */
        prop = props.remove("resourceName");
        // An absent key and a key mapped to null both leave the field null, meaning unset. The
        // entry is removed in both cases.
        if( prop != null )
            m_resourceName = (String)prop;
        
        /* Assign "resourceIdentityImage" property */
        prop = props.remove("resourceIdentityImage");
        // This cast to a generic type checks only the raw PDORef class, so a reference to some
        // other document type is not caught here. Any value of the wrong class throws
        // ClassCastException mid-constructor, after earlier keys were already removed.
        if( prop != null )
            m_resourceIdentityImage = (PDORef<Document>)prop;
        
        /* Assign "resourceClassType" property */
        prop = props.remove("resourceClassType");
        if( prop != null )
            m_resourceClassType = (ResourceClassType)prop;
        
        /* Assign "resourceType" property */
        prop = props.remove("resourceType");
        // resourceType is the one property this class has beyond the human-resource variant. It is
        // read, assigned and written like the rest.
        if( prop != null )
            m_resourceType = (QuantityBasedResourceType)prop;
        
        /* Assign "resourceCategoryName" property */
        prop = props.remove("resourceCategoryName");
        if( prop != null )
            m_resourceCategoryName = (String)prop;
        
        /* Assign "resourceQuantityUnit" property */
        prop = props.remove("resourceQuantityUnit");
        if( prop != null )
            m_resourceQuantityUnit = (Quantity<?>)prop;
        
        /* Assign "resourcePricePerUnit" property */
        prop = props.remove("resourcePricePerUnit");
        if( prop != null )
            m_resourcePricePerUnit = (Money)prop;
        
        /* Assign "groupType" property */
        prop = props.remove("groupType");
        if( prop != null )
            m_groupType = (OptionGroupType)prop;
        
        /* Assign "template" property */
        prop = props.remove("template");
        if( prop != null )
            m_template = (IDORef<? extends Resource, ResourceOptionGroup>)prop;
        
        /* Assign "multiSelectionAllowed" property */
        prop = props.remove("multiSelectionAllowed");
        // Boxed Boolean keeps "unset" (null) distinct from false, so an unset flag never comes out
        // as false.
        if( prop != null )
            m_multiSelectionAllowed = (Boolean)prop;
        
        /* Assign "selectionRequired" property */
        prop = props.remove("selectionRequired");
        if( prop != null )
            m_selectionRequired = (Boolean)prop;
        
        /* Assign "options" property */
        prop = props.remove("options");
        if( prop != null )
            m_options = (DataList<ResourceOptionDisplayObject>)prop;
        
    }
    
    
    /**
     * Sets the "resourceName" property.
     */
    public void setResourceName(String resourceName) {
        m_resourceName = resourceName;
    }
    
    /**
     * Returns the "resourceName" property.
     */
    public String getResourceName() {
        return m_resourceName;
    }
    
    /**
     * Sets the "resourceIdentityImage" property.
     */
    public void setResourceIdentityImage(PDORef<Document> resourceIdentityImage) {
        m_resourceIdentityImage = resourceIdentityImage;
    }
    
    /**
     * Returns the "resourceIdentityImage" property.
     */
    public PDORef<Document> getResourceIdentityImage() {
        return m_resourceIdentityImage;
    }
    
    /**
     * Sets the "resourceClassType" property.
     */
    public void setResourceClassType(ResourceClassType resourceClassType) {
        m_resourceClassType = resourceClassType;
    }
    
    /**
     * Returns the "resourceClassType" property.
     */
    public ResourceClassType getResourceClassType() {
        return m_resourceClassType;
    }
    
    /**
     * Sets the "resourceType" property.
     */
    public void setResourceType(QuantityBasedResourceType resourceType) {
        // Null is accepted here and unsets the type, which is then omitted when serialized.
        m_resourceType = resourceType;
    }
    
    /**
     * Returns the "resourceType" property.
     */
    public QuantityBasedResourceType getResourceType() {
        return m_resourceType;
    }
    
    /**
     * Sets the "resourceCategoryName" property.
     */
    public void setResourceCategoryName(String resourceCategoryName) {
        m_resourceCategoryName = resourceCategoryName;
    }
    
    /**
     * Returns the "resourceCategoryName" property.
     */
    public String getResourceCategoryName() {
        return m_resourceCategoryName;
    }
    
    /**
     * Sets the "resourceQuantityUnit" property.
     */
    public void setResourceQuantityUnit(Quantity<?> resourceQuantityUnit) {
        m_resourceQuantityUnit = resourceQuantityUnit;
    }
    
    /**
     * Returns the "resourceQuantityUnit" property.
     */
    public Quantity<?> getResourceQuantityUnit() {
        return m_resourceQuantityUnit;
    }
    
    /**
     * Sets the "resourcePricePerUnit" property.
     */
    public void setResourcePricePerUnit(Money resourcePricePerUnit) {
        m_resourcePricePerUnit = resourcePricePerUnit;
    }
    
    /**
     * Returns the "resourcePricePerUnit" property.
     */
    public Money getResourcePricePerUnit() {
        return m_resourcePricePerUnit;
    }
    
    /**
     * Sets the "groupType" property.
     */
    public void setGroupType(OptionGroupType groupType) {
        m_groupType = groupType;
    }
    
    /**
     * Returns the "groupType" property.
     */
    public OptionGroupType getGroupType() {
        return m_groupType;
    }
    
    /**
     * Sets the "template" property.
     */
    public void setTemplate(IDORef<? extends Resource, ResourceOptionGroup> template) {
        m_template = template;
    }
    
    /**
     * Returns the "template" property.
     */
    public IDORef<? extends Resource, ResourceOptionGroup> getTemplate() {
        return m_template;
    }
    
    /**
     * Sets the "multiSelectionAllowed" property.
     */
    public void setMultiSelectionAllowed(Boolean multiSelectionAllowed) {
        m_multiSelectionAllowed = multiSelectionAllowed;
    }
    
    /**
     * Returns the "multiSelectionAllowed" property.
     */
    public Boolean getMultiSelectionAllowed() {
        // Null is returned when unset; unboxing it to boolean throws NullPointerException.
        return m_multiSelectionAllowed;
    }
    
    /**
     * Sets the "selectionRequired" property.
     */
    public void setSelectionRequired(Boolean selectionRequired) {
        m_selectionRequired = selectionRequired;
    }
    
    /**
     * Returns the "selectionRequired" property.
     */
    public Boolean getSelectionRequired() {
        return m_selectionRequired;
    }
    
    /**
     * Sets the "options" property.
     */
    public void setOptions(DataList<ResourceOptionDisplayObject> options) {
        m_options = options;
    }
    
    /**
     * Returns the "options" property.
     */
    public DataList<ResourceOptionDisplayObject> getOptions() {
        // The stored list is returned directly, not a copy, so edits to it change this object.
        return m_options;
    }
    
    /**
     * Null properties are skipped, so their keys are absent from the output. The map constructor
     * treats an absent key as unset and restores the same null.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        
        // Each field is copied to a local first, so the value tested for null is the one written.
        String resourceName = m_resourceName;
        if( resourceName != null )
            writer.serializeValue("resourceName",resourceName);
            
        PDORef<Document> resourceIdentityImage = m_resourceIdentityImage;
        if( resourceIdentityImage != null )
            writer.serializeValue("resourceIdentityImage",resourceIdentityImage);
            
        ResourceClassType resourceClassType = m_resourceClassType;
        if( resourceClassType != null )
            writer.serializeValue("resourceClassType",resourceClassType);
            
        QuantityBasedResourceType resourceType = m_resourceType;
        if( resourceType != null )
            writer.serializeValue("resourceType",resourceType);
            
        String resourceCategoryName = m_resourceCategoryName;
        if( resourceCategoryName != null )
            writer.serializeValue("resourceCategoryName",resourceCategoryName);
            
        Quantity<?> resourceQuantityUnit = m_resourceQuantityUnit;
        if( resourceQuantityUnit != null )
            writer.serializeValue("resourceQuantityUnit",resourceQuantityUnit);
            
        Money resourcePricePerUnit = m_resourcePricePerUnit;
        if( resourcePricePerUnit != null )
            writer.serializeValue("resourcePricePerUnit",resourcePricePerUnit);
            
        OptionGroupType groupType = m_groupType;
        if( groupType != null )
            writer.serializeValue("groupType",groupType);
            
        IDORef<? extends Resource, ResourceOptionGroup> template = m_template;
        if( template != null )
            writer.serializeValue("template",template);
            
        Boolean multiSelectionAllowed = m_multiSelectionAllowed;
        if( multiSelectionAllowed != null )
            writer.serializeValue("multiSelectionAllowed",multiSelectionAllowed);
            
        Boolean selectionRequired = m_selectionRequired;
        if( selectionRequired != null )
            writer.serializeValue("selectionRequired",selectionRequired);
            
        DataList<ResourceOptionDisplayObject> options = m_options;
        if( options != null )
            writer.serializeValue("options",options);
        
        // Properties of the superclass follow those of this class in the output.
        super.serializeToNFON(writer);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        // The type tag goes out before any property, so it always leads this method's output.
        writer.serializeValue("@type","n4.metacompany.resources.ResourceOptionGroupInQuantityBasedResourceDisplayObject");
        serializeToNFON(writer);
    }
    

}
