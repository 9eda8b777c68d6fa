/*
 * Models a persistable service area that has a name and a set of references to assembly locations.
 * It can be built empty, from a name, as a clone or from a property map. Equality checks both
 * fields, strictly or loosely, and then defers to the superclass. serializeToNFON writes the
 * fields and toNFON adds the type tag before them. Reference objects come from ServiceAreaDORef,
 * and display info comes from a named JSON transformation.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Service Area -Describes the Locations an inventory item can be made available<br/>
 * 
 */
public class ServiceArea extends IdentifiableDataObject implements SupportsNFON {

  /**
   * These keys are read from the property map, passed to checkProperty and checkForObserving, and
   * used as NFON field names, so renaming one changes the serialized form and what the map
   * constructor accepts.
   */
  protected static final String PROPERTY_ASSEMBLYLOCATIONS = "assemblyLocations";
  protected static final String PROPERTY_NAME = "name";

  private static final long serialVersionUID = 20170907113121564L;

  /**
   * The set is final and every constructor assigns it, creating an empty set when no value is
   * given, so callers change its contents instead of replacing it.
   */
  @NFON_READ
  private final DataSet<PDORef<AssemblyLocation>> m_assemblyLocations;
  @NFON_READ
  private String m_name;

  public ServiceArea() {
    _setupPropertyDefaults();
    this.m_assemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
  }

  public ServiceArea(String name) {
    _setupPropertyDefaults();
    this.m_assemblyLocations = new DataSet<PDORef<AssemblyLocation>>();

    // A null name is skipped and m_name stays null, which later keeps the name out of the NFON
    // output.
    if (name != null) {
      m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }
  }

  /*
  * NOTE: This constructor is invoked by {@link #_createClone(int)}.
  */
  protected ServiceArea(ServiceArea orig, int cloneLevel) {
    super(orig, cloneLevel);
    // The location set is copied with cloneCopy at the requested clone level, while the name, an
    // immutable String, is shared.
    this.m_assemblyLocations = checkProperty(PROPERTY_ASSEMBLYLOCATIONS, null, N4Object.cloneCopy(orig.m_assemblyLocations, cloneLevel));
    this.m_name = orig.m_name;
  }

  @Override
  protected N4Object _createClone(int cloneLevel) {
    return new ServiceArea(this, cloneLevel);
  }

  public ServiceArea(Map<String, Object> props) {
    super(props);
    // An empty map gives the same state as the no-argument constructor; super(props) has already
    // run either way.
    if (props.isEmpty()) {
      _setupPropertyDefaults();
      this.m_assemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
    } else {
      Object changedPropertyValue;
      // Each recognised key is removed from props, so the entries that remain are the ones this
      // class did not use; a value of the wrong type fails the cast with a ClassCastException.
      changedPropertyValue = props.remove(PROPERTY_ASSEMBLYLOCATIONS);
      // A missing or null value gives an empty set, matching the other constructors.
      this.m_assemblyLocations = changedPropertyValue != null ? checkProperty(PROPERTY_ASSEMBLYLOCATIONS, null, (DataSet<PDORef<AssemblyLocation>>) changedPropertyValue) : new DataSet<PDORef<AssemblyLocation>>();
      changedPropertyValue = props.remove(PROPERTY_NAME);
      if (changedPropertyValue != null) {
        this.m_name = checkProperty(PROPERTY_NAME, null, (String) changedPropertyValue);
      }
    }
  }

  @Override
  public boolean strictEquals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || !(o instanceof ServiceArea)) {
      return false;
    }
    return attributesEquals((ServiceArea) o, true);
  }

  /**
   * Compares the assembly locations first and then the name, returning false at the first
   * mismatch, and only then asks the superclass; strict chooses the comparison mode in
   * CompareHelper.
   */
  protected boolean attributesEquals(final ServiceArea o, final boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(this.m_assemblyLocations, o.m_assemblyLocations, strict)) { return false; }
    if (!CompareHelper.strictOrLooseEquals(this.m_name, o.m_name, strict)) { return false; }
    return super.attributesEquals(o, strict);
  }

  public DataSet<PDORef<AssemblyLocation>> getAssemblyLocations() {
    return m_assemblyLocations;
  }

  public void setName(String name) {
    // The immutability check comes before any change, so if it raises, m_name is left untouched.
    checkImmutable();
    // The assignment is passed as a callback together with the old and new value rather than done
    // here; the lambda parameter shadows the field name.
    checkAndSetChangedValue(PROPERTY_NAME, m_name, name, m_name -> this.m_name = m_name);
  }

  public String getName() {
    return this.m_name;
  }

  @Override
  protected void observingChanged(boolean observing) {
    // Only the location set is registered for observing, because the name is a plain String.
    checkForObserving(observing, PROPERTY_ASSEMBLYLOCATIONS, this.m_assemblyLocations);
    super.observingChanged(observing);
  }

  @Override
  protected DisplayInfo _createDisplayInfo() {
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ServiceArea##DisplayInfo", this, true, null);
  }

  @Override
  public IDORef<? extends PersistableDataObject, ServiceArea> getDOReference(boolean reduced) {
    return _getDOReference(ServiceAreaDORef.class, reduced);
  }

  /**
   * Makes the same call as getDOReference and casts the result to the specific reference type.
   */
  public ServiceAreaDORef getServiceAreaDOReference(boolean reduced) {
    return (ServiceAreaDORef) _getDOReference(ServiceAreaDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
    // Assembly locations are always written and the name only when set; this class's fields go
    // before the superclass's.
    api.serializeValue(PROPERTY_ASSEMBLYLOCATIONS, m_assemblyLocations);
    if (this.m_name != null) {
      api.serializeValue(PROPERTY_NAME, this.m_name);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException {
    // The type tag is written before all properties.
    api.serializeValue("@type", "n4.metacompany.resources.ServiceArea");
    serializeToNFON(api);
  }

  // Initialize all the properties of this object with their default values
  private final void _setupPropertyDefaults() {
  }

  @Override
  protected String getTypeShortName() {
    return "resources_servicearea";
  }

}
