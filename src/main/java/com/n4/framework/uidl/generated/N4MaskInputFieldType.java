/*
 * Defines a masked input field whose three static helpers each take an input field configuration
 * and fetch one nested child from it. Each helper calls findChild with a fixed int array and null,
 * then casts the result to the expected nested config or call-to-action type. The instance side
 * adds only a reflective createNewInstance and the UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4MaskInputFieldType
    extends N4InputFieldType
{
  /**
   * The array {0,0,1} is passed unchanged. If findChild returns an object of another type the cast
   * throws ClassCastException, while null passes through.
   */
  public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineMaskedConfig get_SingleLineMasked(N4InputFieldComponentConfigurationType rhs)
  { return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineMaskedConfig) rhs.findChild(new int[]{0,0,1}, null); }

  public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(N4InputFieldComponentConfigurationType rhs)
  { return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig) rhs.findChild(new int[]{1,2}, null); }

  public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType rhs)
  { return (N4CallToActionType) rhs.findChild(new int[]{4,1}, null); }

  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      java.lang.reflect.Constructor<?> c = getClass().getConstructor(new Class<?>[]{});
      return (N4ResourceObjectBase) c.newInstance();
    }
    catch (java.lang.Exception e) { throw new N4ResourceException(e); }
  }

  public String getUIDLName()
  { return "MaskInputField"; }
}
