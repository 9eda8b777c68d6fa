/*
 * Defines the OutputField element, whose get_Field finds a Field config by searching for an
 * N4OutputFieldsType and following path {1, 0}, which matches KEY_Structure and then KEY_Field
 * there, with the given states paired to the first step and null to the second.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;

import java.lang.reflect.Constructor;

public class N4OutputFieldType extends N4UIDLResourceElement {
  public N4OutputFieldsType.N4StructureConfig.N4FieldConfig get_Field(N4States states)
  {
    return (N4OutputFieldsType.N4StructureConfig.N4FieldConfig)findPath(N4OutputFieldsType.class, new int[]{1, 0}, new N4States[]{states, null});
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
      return constructor.newInstance();
    }
    catch (Exception x) {
      throw new N4ResourceException(x);
    }
  }

  @Override
  public String getUIDLName()
  {
    return "OutputField";
  }
}
