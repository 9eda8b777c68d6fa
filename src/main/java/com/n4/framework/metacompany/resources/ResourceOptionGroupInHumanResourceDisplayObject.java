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
 * See resource option group within human resource.
 */
public class ResourceOptionGroupInHumanResourceDisplayObject extends DisplayObject {
    
    
    /**
     * Changing this value makes instances stored with Java serialization under the old value fail
     * to load.
     */
    private static final long serialVersionUID = 20190117144733692L;
    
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
    public ResourceOptionGroupInHumanResourceDisplayObject() {
    }
    
    /**
     * Create a new instance from the given properties.
     */
    public ResourceOptionGroupInHumanResourceDisplayObject(Map<String,Object> props) {
        super(props);
        
        // This check runs only after super(props), so it sees the map as the superclass left it.
        // When the map is empty, every field here stays null.
        if( props.isEmpty() ) return;
        
        // Each key below is removed from the caller's map, not just read. The caller's map is
        // changed, and whatever remains afterwards was not taken by this class.
        Object prop;
        
        /* Assign "resourceName" property */
        prop = props.remove("resourceName");
        // A missing key and a key mapped to null both leave the field null, which counts as unset.
        // The key is removed either way.
        if( prop != null )
            m_resourceName = (String)prop;
        
        /* Assign "resourceIdentityImage" property */
        prop = props.remove("resourceIdentityImage");
        // This generic cast is unchecked: only the raw PDORef type is tested here, so a wrong
        // document type is not caught at this point. A value of the wrong class throws
        // ClassCastException and stops the constructor with the earlier keys already removed.
        if( prop != null )
            m_resourceIdentityImage = (PDORef<Document>)prop;
        
        /* Assign "resourceClassType" property */
        prop = props.remove("resourceClassType");
        if( prop != null )
            m_resourceClassType = (ResourceClassType)prop;
        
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
        // Boolean, not boolean, so null stays apart from false and an unset flag is not written
        // back as false.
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
        // Null is accepted and clears the property, which is then left out of the output.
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
        // This returns null when unset, so unboxing the result to boolean throws
        // NullPointerException.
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
        // This returns the held list itself, so changes made through it change this object.
        return m_options;
    }
    
    /**
     * Only non-null properties are written, so a null field leaves its key out. The map
     * constructor reads a missing key as unset, which gives the same null back.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        
        // The field is read once into a local, so the null test and the written value are the same
        // reference.
        String resourceName = m_resourceName;
        if( resourceName != null )
            writer.serializeValue("resourceName",resourceName);
            
        PDORef<Document> resourceIdentityImage = m_resourceIdentityImage;
        if( resourceIdentityImage != null )
            writer.serializeValue("resourceIdentityImage",resourceIdentityImage);
            
        ResourceClassType resourceClassType = m_resourceClassType;
        if( resourceClassType != null )
            writer.serializeValue("resourceClassType",resourceClassType);
            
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
        
        // Inherited properties are written after this class's own.
        super.serializeToNFON(writer);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        // The type tag is written before any property, so it is always the first key this method
        // emits.
        writer.serializeValue("@type","n4.metacompany.resources.ResourceOptionGroupInHumanResourceDisplayObject");
        serializeToNFON(writer);
    }
    

}
