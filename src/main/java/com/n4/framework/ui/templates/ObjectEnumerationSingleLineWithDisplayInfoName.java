/*
 * Wraps a set of references to data objects for a single-line enumeration template. Every
 * constructor leaves the set non-null. The no-argument and empty-map paths install an empty set,
 * and the map path falls back to a new empty set when the key is missing. The clone path copies
 * the source set through N4Object.cloneCopy with the given clone mode. toNFON writes the type tag,
 * then the set if present, then the parent's fields.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ObjectEnumerationSingleLineWithDisplayInfoName extends TemplateValue implements SupportsNFON, Serializable
{
  protected static final String PROPERTY_DATAOBJECTREFS = "dataObjectRefs";
  private static final long serialVersionUID = 20170405132224740L;
  
  /**
   * The referenced data objects this object view refers to.
   */
  @NFON_READ private DataSet<DORef<? extends ReferenceableDataObject>> m_dataObjectRefs;
  
  /**
   * Shared by the no-argument constructor and the empty-map path, so both start with an empty,
   * non-null set.
   */
  private final void _setupPropertyDefaults()
  {
    m_dataObjectRefs = new DataSet<DORef<? extends ReferenceableDataObject>>();
  }
  
  public ObjectEnumerationSingleLineWithDisplayInfoName()
  {
    _setupPropertyDefaults();
  }
  
  protected ObjectEnumerationSingleLineWithDisplayInfoName(ObjectEnumerationSingleLineWithDisplayInfoName toClone, int cloneMode)
  {
    super(toClone, cloneMode);
    m_dataObjectRefs = N4Object.cloneCopy(toClone.m_dataObjectRefs, cloneMode);
  }
  
  public ObjectEnumerationSingleLineWithDisplayInfoName(Map<String, Object> props)
  {
    super(props);
    // Tested after super(props) has run. With no entries left, the field still gets an empty set
    // rather than null.
    if (props.isEmpty()) {
      _setupPropertyDefaults();
    } else {
      Object o;
      // The removed value is cast and passed through checkProperty with null as the prior value.
      // Without the key, a fresh empty set is used so the field is not null.
      m_dataObjectRefs = ((o = props.remove(PROPERTY_DATAOBJECTREFS)) != null ? checkProperty(PROPERTY_DATAOBJECTREFS, null, (DataSet<DORef<? extends ReferenceableDataObject>>)o) : new DataSet());
    }
  }
  
  /**
   * sets the dataObjectRefs attribute
   */
  public void setDataObjectRefs(DataSet<DORef<? extends ReferenceableDataObject>> anValue)
  {
    // Assigns only when the new set is not strictly equal to the current one, so passing an equal
    // set keeps the existing instance. Null is accepted here, which is why serializeToNFON tests
    // for null.
    if (!CompareHelper.strictOrLooseEquals(m_dataObjectRefs, anValue, true)) {
      m_dataObjectRefs = anValue;
    }
  }
  
  /**
   * gets the dataObjectRefs attribute
   */
  public DataSet<DORef<? extends ReferenceableDataObject>> getDataObjectRefs()
  {
    return m_dataObjectRefs;
  }
  
  /**
   * creates a new copy of this ObjectEnumerationSingleLineWithDisplayInfoName
   */
  protected N4Object _createClone(int cloneMode)
  {
    return new ObjectEnumerationSingleLineWithDisplayInfoName(this, cloneMode);
  }
  
  /**
   * writes this object to the specified serializer
   */
  protected void serializeToNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    DataSet<DORef<? extends ReferenceableDataObject>> value;
    // Reads the field once into a local and skips the key when the set is null.
    if ((value = m_dataObjectRefs) != null) {
      aoSerializer.serializeValue(PROPERTY_DATAOBJECTREFS, value);
    }
    super.serializeToNFON(aoSerializer);
  }
  
  /**
   * writes this object to the specified serializer
   */
  public void toNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    aoSerializer.serializeValue("@type", "n4.ui.templates.ObjectEnumerationSingleLineWithDisplayInfoName");
    serializeToNFON(aoSerializer);
  }
}
