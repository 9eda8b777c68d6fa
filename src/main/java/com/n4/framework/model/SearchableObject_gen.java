/*
 * Holds the stored fields of a searchable entry: id, space, version, state, extra type names, two
 * display objects and two references. Fields are filled in one of three ways: defaults, a copy
 * driven by clone flags, or a property map from NFON reading. serializeToNFON writes them back
 * under the same keys. The three public clone methods differ only in the flag they pass to the
 * subclass's _createClone.
 */
package com.n4.framework.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.persistence.ObjectState;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class SearchableObject_gen implements  N4Cloneable,SupportsNFON,Serializable {

  /**
   * Only additionalTypes gets a default, an empty DataList; every other field starts null.
   */
  private final void _setupPropertyDefaults() {
    m_additionalTypes = new DataList<String>();
  }

  public SearchableObject_gen() {
    _setupPropertyDefaults();
  }

  /**
   * The type list and both display objects go through N4Object.cloneCopy with the caller's flags,
   * while the references, id, state, space and version are assigned directly, so the new object
   * keeps the same id.
   */
  protected SearchableObject_gen(SearchableObject_gen object,int flags) {
    m_additionalTypes = N4Object.cloneCopy(object.m_additionalTypes,flags);
    m_baseDisplayInfo = N4Object.cloneCopy(object.m_baseDisplayInfo,flags);
    m_baseReference = object.m_baseReference;
    m_id = object.m_id;
    m_objectState = object.m_objectState;
    m_sourceDisplayObject = N4Object.cloneCopy(object.m_sourceDisplayObject,flags);
    m_sourceReference = object.m_sourceReference;
    m_space = object.m_space;
    m_version = object.m_version;
  }

  /**
   * An empty map behaves like the default constructor. Otherwise each known key is removed, so
   * entries left in the map afterwards are ones this class did not take. A missing key leaves its
   * field null, except additionalTypes, which falls back to an empty list.
   */
  @SuppressWarnings("unchecked") public SearchableObject_gen(Map<String,Object> properties) {
    if ( properties.isEmpty() ) {
      _setupPropertyDefaults();
    } else {
      Object value;

      value = properties.remove(PROPERTY_ADDITIONALTYPES);
      if(value != null) {
        // These casts are unchecked: a value of the wrong class throws ClassCastException here,
        // but for the generic list only the DataList class is checked, not its elements.
        m_additionalTypes = (DataList<String>)value;
      } else {
        m_additionalTypes = new DataList<String>();
      }

      value = properties.remove(PROPERTY_BASEDISPLAYINFO);
      if(value != null) {
        m_baseDisplayInfo = (SimpleDataObject)value;
      }

      value = properties.remove(PROPERTY_BASEREFERENCE);
      if(value != null) {
        m_baseReference = (PDORef<? extends PersistableDataObject>)value;
      }

      value = properties.remove(PROPERTY_ID);
      if(value != null) {
        m_id = (String)value;
      }

      value = properties.remove(PROPERTY_OBJECTSTATE);
      if(value != null) {
        m_objectState = (ObjectState)value;
      }

      value = properties.remove(PROPERTY_SOURCEDISPLAYOBJECT);
      if(value != null) {
        m_sourceDisplayObject = (SimpleDataObject)value;
      }

      value = properties.remove(PROPERTY_SOURCEREFERENCE);
      if(value != null) {
        m_sourceReference = (DORef<? extends ReferenceableDataObject>)value;
      }

      value = properties.remove(PROPERTY_SPACE);
      if(value != null) {
        m_space = (String)value;
      }

      value = properties.remove(PROPERTY_VERSION);
      if(value != null) {
        // Version must arrive as a Long; an Integer value such as 3 in the map would throw
        // ClassCastException.
        m_version = (Long)value;
      }

    }
  }

  /**
   * Each PROPERTY_ key is used both when reading the map and when writing NFON, so renaming one
   * stops stored values from being read back.
   */
  protected static final String PROPERTY_ADDITIONALTYPES = "additionalTypes";

  /**
   * Stores the given list itself and accepts null; a null list is then left out of NFON output.
   */
  public void setAdditionalTypes(DataList<String> additionalTypes) {
    m_additionalTypes = additionalTypes;
  }

  public DataList<String> getAdditionalTypes() {
    return this.m_additionalTypes;
  }

  @NFON_READ
  private  DataList<String> m_additionalTypes;

  protected static final String PROPERTY_BASEDISPLAYINFO = "baseDisplayInfo";

  public void setBaseDisplayInfo(SimpleDataObject baseDisplayInfo) {
    m_baseDisplayInfo = baseDisplayInfo;
  }

  public SimpleDataObject getBaseDisplayInfo() {
    return this.m_baseDisplayInfo;
  }

  @NFON_READ
  private  SimpleDataObject m_baseDisplayInfo;

  protected static final String PROPERTY_BASEREFERENCE = "baseReference";

  public void setBaseReference(PDORef<? extends PersistableDataObject> baseReference) {
    m_baseReference = baseReference;
  }

  public PDORef<? extends PersistableDataObject> getBaseReference() {
    return this.m_baseReference;
  }

  @NFON_READ
  private  PDORef<? extends PersistableDataObject> m_baseReference;

  protected static final String PROPERTY_ID = "id";

  public void setId(String id) {
    m_id = id;
  }

  public String getId() {
    return this.m_id;
  }

  @NFON_READ
  private  String m_id;

  protected static final String PROPERTY_OBJECTSTATE = "objectState";

  public void setObjectState(ObjectState objectState) {
    m_objectState = objectState;
  }

  public ObjectState getObjectState() {
    return this.m_objectState;
  }

  @NFON_READ
  private  ObjectState m_objectState;

  protected static final String PROPERTY_SOURCEDISPLAYOBJECT = "sourceDisplayObject";

  public void setSourceDisplayObject(SimpleDataObject sourceDisplayObject) {
    m_sourceDisplayObject = sourceDisplayObject;
  }

  public SimpleDataObject getSourceDisplayObject() {
    return this.m_sourceDisplayObject;
  }

  @NFON_READ
  private  SimpleDataObject m_sourceDisplayObject;

  protected static final String PROPERTY_SOURCEREFERENCE = "sourceReference";

  public void setSourceReference(DORef<? extends ReferenceableDataObject> sourceReference) {
    m_sourceReference = sourceReference;
  }

  public DORef<? extends ReferenceableDataObject> getSourceReference() {
    return this.m_sourceReference;
  }

  @NFON_READ
  private  DORef<? extends ReferenceableDataObject> m_sourceReference;

  protected static final String PROPERTY_SPACE = "space";

  public void setSpace(String space) {
    m_space = space;
  }

  public String getSpace() {
    return this.m_space;
  }

  @NFON_READ
  private  String m_space;

  protected static final String PROPERTY_VERSION = "version";

  /**
   * A null version is allowed and is then omitted from NFON output.
   */
  public void setVersion(Long version) {
    m_version = version;
  }

  public Long getVersion() {
    return this.m_version;
  }

  @NFON_READ
  private  Long m_version;

  /**
   * Passes CLONECOPYFLAGS_ISMUTABLECLONE to _createClone and casts to whatever type the caller
   * assigns, so a wrong target type fails with ClassCastException at the call site.
   */
  @SuppressWarnings("unchecked") @Override public <CLONE_T> CLONE_T createMutableClone() {
    final Object instance = _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    return (CLONE_T)instance;
  }

  /**
   * Same as createMutableClone, but with the copy flag.
   */
  @SuppressWarnings("unchecked") @Override public <CLONE_T> CLONE_T copyObject() {
    final Object instance = _createClone(CLONECOPYFLAGS_ISCOPY);
    return (CLONE_T)instance;
  }

  /**
   * Same as createMutableClone, but with the plain clone flag.
   */
  @SuppressWarnings("unchecked") @Override public <CLONE_T> CLONE_T cloneObject() {
    final Object instance = _createClone(CLONECOPYFLAGS_ISCLONE);
    return (CLONE_T)instance;
  }

  /**
   * Subclasses create the concrete instance for the given flag; all three clone methods depend on
   * it.
   */
  protected abstract Object _createClone(int flags);

  /**
   * Null fields are skipped, so they are absent when read back and the map constructor leaves them
   * null again; additionalTypes is the exception and comes back as an empty list, not null.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
    DataList<String> additionalTypes_value = m_additionalTypes;
    if(additionalTypes_value != null) nfon.serializeValue(PROPERTY_ADDITIONALTYPES,additionalTypes_value);
    SimpleDataObject baseDisplayInfo_value = m_baseDisplayInfo;
    if(baseDisplayInfo_value != null) nfon.serializeValue(PROPERTY_BASEDISPLAYINFO,baseDisplayInfo_value);
    PDORef<? extends PersistableDataObject> baseReference_value = m_baseReference;
    if(baseReference_value != null) nfon.serializeValue(PROPERTY_BASEREFERENCE,baseReference_value);
    String id_value = m_id;
    if(id_value != null) nfon.serializeValue(PROPERTY_ID,id_value);
    ObjectState objectState_value = m_objectState;
    if(objectState_value != null) nfon.serializeValue(PROPERTY_OBJECTSTATE,objectState_value);
    SimpleDataObject sourceDisplayObject_value = m_sourceDisplayObject;
    if(sourceDisplayObject_value != null) nfon.serializeValue(PROPERTY_SOURCEDISPLAYOBJECT,sourceDisplayObject_value);
    DORef<? extends ReferenceableDataObject> sourceReference_value = m_sourceReference;
    if(sourceReference_value != null) nfon.serializeValue(PROPERTY_SOURCEREFERENCE,sourceReference_value);
    String space_value = m_space;
    if(space_value != null) nfon.serializeValue(PROPERTY_SPACE,space_value);
    Long version_value = m_version;
    if(version_value != null) nfon.serializeValue(PROPERTY_VERSION,version_value);
  }

  private static final long serialVersionUID = 20181130130145140L;
}
