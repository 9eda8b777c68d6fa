/*
 * Carries three untyped values for an on-change action: an object, its old value and its new
 * value, held in an observable data object. Each setter first calls checkImmutable. It then hands
 * the key, the current value and the new value to checkAndSetChangedValue, together with a lambda
 * that writes the field. observingChanged forwards each value to checkForObserving when
 * observation is switched on or off, then lets the parent do the same. Copies are made through
 * _createClone. Equality, map loading and NFON output all follow the same field order: newValue,
 * obj, oldValue.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OnChangeActionTarget extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_NEWVALUE = "newValue";
  protected static final String PROPERTY_OBJ = "obj";
  protected static final String PROPERTY_OLDVALUE = "oldValue";
  private static final long serialVersionUID = 20170622175524514L;
  
  /**
   * newValue property
   */
  @NFON_READ private Object m_newValue;
  /**
   * obj property
   */
  @NFON_READ private Object m_obj;
  /**
   * oldValue property
   */
  @NFON_READ private Object m_oldValue;
  
  public OnChangeActionTarget()
  {
  }
  
  /**
   * Each value is copied with N4Object.cloneCopy under the given mode. It is then passed through
   * checkProperty with null as the prior value, the same path the map constructor uses.
   */
  protected OnChangeActionTarget(OnChangeActionTarget target, int cloneMode)
  {
    super(target, cloneMode);
    this.m_newValue = checkProperty(PROPERTY_NEWVALUE, null, N4Object.cloneCopy(target.m_newValue, cloneMode));
    this.m_obj = checkProperty(PROPERTY_OBJ, null, N4Object.cloneCopy(target.m_obj, cloneMode));
    this.m_oldValue = checkProperty(PROPERTY_OLDVALUE, null, N4Object.cloneCopy(target.m_oldValue, cloneMode));
  }
  
  protected N4Object _createClone(int cloneMode)
  {
    return new OnChangeActionTarget(this, cloneMode);
  }
  
  public OnChangeActionTarget(Map<String, Object> props)
  {
    super(props);
    // If the map is empty at this point, after super(props) has run, all three fields stay null.
    if (props.isEmpty()) {
      return;
    }
    Object o;
    // Values are taken as plain Objects with no cast, so any type is accepted. A missing or null
    // entry leaves the field unset.
    if ((o = props.remove(PROPERTY_NEWVALUE)) != null) {
      m_newValue = checkProperty(PROPERTY_NEWVALUE, null, o);
    }
    if ((o = props.remove(PROPERTY_OBJ)) != null) {
      m_obj = checkProperty(PROPERTY_OBJ, null, o);
    }
    if ((o = props.remove(PROPERTY_OLDVALUE)) != null) {
      m_oldValue = checkProperty(PROPERTY_OLDVALUE, null, o);
    }
  }
  
  /**
   * strict compares this object against the specified object. The objects are 
   * considered equal if the object is also of this type and all attributes are 
   * equal.
   *
   */
  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (!(o instanceof OnChangeActionTarget)))
    {
      return false;
    }
    return attributesEquals((OnChangeActionTarget)o, true);
  }
  
  /**
   * loosely compares this object against the specified object. The objects are 
   * considered equal if the object is also of this type and all attributes are 
   * equal.
   *
   */
  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (!(o instanceof OnChangeActionTarget)))
    {
      return false;
    }
    return attributesEquals((OnChangeActionTarget)o, false);
  }
  
  /**
   * Returns false at the first field that differs, and reaches the parent's comparison only when
   * all three fields match.
   */
  protected boolean attributesEquals(OnChangeActionTarget the, boolean strictEquals)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_newValue, the.m_newValue, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_obj, the.m_obj, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_oldValue, the.m_oldValue, strictEquals))
    {
      return false;
    }
    return super.attributesEquals(the, strictEquals);
  }
  
  public void setNewValue(Object anValue)
  {
    checkImmutable();
    // The field is written only inside the lambda, which runs at the discretion of
    // checkAndSetChangedValue.
    checkAndSetChangedValue(PROPERTY_NEWVALUE, m_newValue, anValue, aValue -> {
      m_newValue = aValue;
    });
  }
  
  public Object getNewValue()
  {
    return m_newValue;
  }
  
  public void setObj(Object anValue)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OBJ, m_obj, anValue, aValue -> {
      m_obj = aValue;
    });
  }
  
  public Object getObj()
  {
    return m_obj;
  }
  
  public void setOldValue(Object anValue)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OLDVALUE, m_oldValue, anValue, aValue -> {
      m_oldValue = aValue;
    });
  }
  
  public Object getOldValue()
  {
    return m_oldValue;
  }
  
  /**
   * Each value is passed with its key, so the observing state follows whatever object each field
   * currently holds. The parent is called last.
   */
  protected void observingChanged(boolean isObserving)
  {
    checkForObserving(isObserving, PROPERTY_NEWVALUE, m_newValue);
    checkForObserving(isObserving, PROPERTY_OBJ, m_obj);
    checkForObserving(isObserving, PROPERTY_OLDVALUE, m_oldValue);
    super.observingChanged(isObserving);
  }
  
  protected void serializeToNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    // Each field is read once into a local, and null fields are not written.
    Object newValue;
    if ((newValue = m_newValue) != null) {
      aoSerializer.serializeValue(PROPERTY_NEWVALUE, newValue);
    }
    Object obj;
    if ((obj = m_obj) != null) {
      aoSerializer.serializeValue(PROPERTY_OBJ, obj);
    }
    Object oldValue;
    if ((oldValue = m_oldValue) != null) {
      aoSerializer.serializeValue(PROPERTY_OLDVALUE, oldValue);
    }
    super.serializeToNFON(aoSerializer);
  }
  
  public void toNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    aoSerializer.serializeValue("@type", "n4.ui.templates.OnChangeActionTarget");
    serializeToNFON(aoSerializer);
  }
}
