/*
 * Links a resource to an assembly location, with a flag for the default location and a deprecated
 * assembly area reference that is still copied, compared and serialized. Values arrive through the
 * map constructor or the setters, and both hand them to the superclass helpers checkProperty and
 * checkAndSetChangedValue instead of assigning them plainly. The copy constructor backs
 * _createClone. Equality compares the three fields and then defers to the superclass.
 * serializeToNFON writes the non-null fields before the superclass's, and references to an
 * instance are typed as ResourceAssemblyAreaDORef.
 */
package com.n4.framework.metacompany.resources;

/**
 * Assigns an assembly location to a resource, optionally marked as the default assembly location.
 */
public class ResourceAssemblyArea extends com.n4.framework.model.IdentifiableDataObject implements com.n4.framework.model.SupportsNFON {

  /**
   * Property names passed to checkProperty and checkAndSetChangedValue. They match the map keys
   * and NFON keys used below, which are written as separate literals and must be kept in step.
   */
  protected static final String PROPERTY_ASSEMBLYAREA = "assemblyArea";

  protected static final String PROPERTY_ASSEMBLYLOCATION = "assemblyLocation";

  protected static final String PROPERTY_ISDEFAULTASSEMBLYLOCATION = "isDefaultAssemblyLocation";

  private static final long serialVersionUID = 202005051543315533L;

  @com.n4.framework.NFON_READ
  @Deprecated
  private com.n4.framework.model.IDORef<StorageLocation,AssemblyArea> m_assemblyArea;

  @com.n4.framework.NFON_READ
  private com.n4.framework.model.PDORef<AssemblyLocation> m_assemblyLocation;

  @com.n4.framework.NFON_READ
  private java.lang.Boolean m_isDefaultAssemblyLocation;


  public ResourceAssemblyArea() {}

  /**
   * After the superclass copy with the same clone session, the three fields are assigned by
   * reference, not cloned here, so source and clone share the same reference objects.
   */
  protected ResourceAssemblyArea(ResourceAssemblyArea source, int cloneSession) {
    super(source, cloneSession);
    m_assemblyArea = source.m_assemblyArea;
    m_assemblyLocation = source.m_assemblyLocation;
    m_isDefaultAssemblyLocation = source.m_isDefaultAssemblyLocation;
  }

  @Override
  protected com.n4.framework.model.N4Object _createClone(int cloneSession) {
    // Routing the clone through the copy constructor is what carries this class's fields into the
    // clone.
    return new ResourceAssemblyArea(this, cloneSession);
  }

  /**
   * Removes each known key from the map and stores the value returned by checkProperty, which gets
   * the property name, null as the current value and the cast value. An empty map leaves all
   * fields null.
   */
  public ResourceAssemblyArea(java.util.Map<java.lang.String,java.lang.Object> values) {
    super(values);
    if(values.isEmpty()) return;
    java.lang.Object _assemblyAreaObject=values.remove("assemblyArea");
    if(_assemblyAreaObject!=null) {
      // Only the IDORef class is checked at run time; its StorageLocation and AssemblyArea type
      // arguments are not.
      m_assemblyArea = checkProperty(PROPERTY_ASSEMBLYAREA,null, ((com.n4.framework.model.IDORef<StorageLocation,AssemblyArea>)_assemblyAreaObject));
    }
    java.lang.Object _assemblyLocationObject=values.remove("assemblyLocation");
    if(_assemblyLocationObject!=null) {
      m_assemblyLocation = checkProperty(PROPERTY_ASSEMBLYLOCATION,null, ((com.n4.framework.model.PDORef<AssemblyLocation>)_assemblyLocationObject));
    }
    java.lang.Object _isDefaultAssemblyLocationObject=values.remove("isDefaultAssemblyLocation");
    if(_isDefaultAssemblyLocationObject!=null) {
      m_isDefaultAssemblyLocation = checkProperty(PROPERTY_ISDEFAULTASSEMBLYLOCATION,null, ((java.lang.Boolean)_isDefaultAssemblyLocationObject));
    }
  }

  @Override
  public boolean strictEquals(java.lang.Object o) {
    // The same object is equal at once; null and any object that is not a ResourceAssemblyArea are
    // unequal; otherwise the strict attribute comparison decides.
    if( this==o ) return true;
    if( o==null || !(o instanceof ResourceAssemblyArea)) return false;
    return attributesEquals((ResourceAssemblyArea)o,true);
  }

  /**
   * Returns false at the first field that differs under CompareHelper's strict or loose rule,
   * checking assemblyArea, then assemblyLocation, then the default flag, and only then the
   * superclass attributes.
   */
  protected boolean attributesEquals(ResourceAssemblyArea o, boolean strict) {
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_assemblyArea, o.m_assemblyArea, strict)) {
      return false;
    }
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_assemblyLocation, o.m_assemblyLocation, strict)) {
      return false;
    }
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_isDefaultAssemblyLocation, o.m_isDefaultAssemblyLocation, strict)) {
      return false;
    }
    return super.attributesEquals(o, strict);
  }

  @Deprecated
  public void setAssemblyArea(com.n4.framework.model.IDORef<StorageLocation,AssemblyArea> assemblyArea) {
    // checkImmutable runs before any change is attempted. The field is written only by the lambda
    // passed to checkAndSetChangedValue, whose parameter shadows the field name, so whether the
    // assignment happens is up to that helper.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ASSEMBLYAREA, m_assemblyArea, assemblyArea,m_assemblyArea->{this.m_assemblyArea=m_assemblyArea;});
  }

  @Deprecated
  public com.n4.framework.model.IDORef<StorageLocation,AssemblyArea> getAssemblyArea() {
    return m_assemblyArea;
  }

  public void setAssemblyLocation(com.n4.framework.model.PDORef<AssemblyLocation> assemblyLocation) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ASSEMBLYLOCATION, m_assemblyLocation, assemblyLocation,m_assemblyLocation->{this.m_assemblyLocation=m_assemblyLocation;});
  }

  public com.n4.framework.model.PDORef<AssemblyLocation> getAssemblyLocation() {
    return m_assemblyLocation;
  }

  public void setIsDefaultAssemblyLocation(java.lang.Boolean isDefaultAssemblyLocation) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ISDEFAULTASSEMBLYLOCATION, m_isDefaultAssemblyLocation, isDefaultAssemblyLocation,m_isDefaultAssemblyLocation->{this.m_isDefaultAssemblyLocation=m_isDefaultAssemblyLocation;});
  }

  public java.lang.Boolean getIsDefaultAssemblyLocation() {
    return m_isDefaultAssemblyLocation;
  }

  @Override
  protected com.n4.framework.model.DisplayInfo _createDisplayInfo() {
    // Builds the display info from a transformation looked up by this class name plus a
    // DisplayInfo suffix and applied to this object, then casts the result.
    return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceAssemblyArea##DisplayInfo",this,true,null);
  }

  @Override
  public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ResourceAssemblyArea> getDOReference(boolean reduced) {
    // Asks _getDOReference for a reference of class ResourceAssemblyAreaDORef; the method below
    // makes the same call and only narrows the return type by cast.
    return _getDOReference(com.n4.framework.metacompany.resources.ResourceAssemblyAreaDORef.class, reduced);
  }

  public com.n4.framework.metacompany.resources.ResourceAssemblyAreaDORef getResourceAssemblyAreaDOReference(boolean reduced) {
    return (com.n4.framework.metacompany.resources.ResourceAssemblyAreaDORef)_getDOReference(com.n4.framework.metacompany.resources.ResourceAssemblyAreaDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws java.io.IOException {
    // Null fields are omitted, while a default flag of false is still written.
    if(m_assemblyArea!=null) {
      nfonSerializerAPI.serializeValue("assemblyArea",m_assemblyArea);
    }
    if(m_assemblyLocation!=null) {
      nfonSerializerAPI.serializeValue("assemblyLocation",m_assemblyLocation);
    }
    if(m_isDefaultAssemblyLocation!=null) {
      nfonSerializerAPI.serializeValue("isDefaultAssemblyLocation",m_isDefaultAssemblyLocation);
    }
    super.serializeToNFON(nfonSerializerAPI);
  }

  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws java.io.IOException {
    // Writes the type tag before any property.
    nfonSerializerAPI.serializeValue("@type","n4.metacompany.resources.ResourceAssemblyArea");
    serializeToNFON(nfonSerializerAPI);
  }

  @Override
  protected java.lang.String getTypeShortName() {
    // Fixed lowercase short name; it is unaffected by renaming the class.
    return "resources_resourceassemblyarea";
  }
}
