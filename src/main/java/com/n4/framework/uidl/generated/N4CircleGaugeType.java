package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Resource Type CircleGauge
 * 
 * <table border=0 cellspacing=3 cellpadding=0 summary="Keys">
 *  <tr>
 *    <th align=left>Key</th>
 *    <th align=left>Constant</th>
 *    <th align=left>Attribute</th>
 *    <th align=left>Type</t>
 *    <th align=left>Description</th>
 *  </tr>
 *  <tr><td colspan="5"><hr></td></tr>
 *  <tr>
 *    <td><tt>10</tt></td>
 *      <td><tt>{@link #KEY_HalfCircle }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4HalfCircleGaugeType }</tt></td>
 *      <td><b>Child [required]:</b><br>
 *                        The bounds of this child also define the serving size of the half circle.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>11</tt></td>
 *      <td><tt>{@link #KEY_FullCircle }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4FullCircleGaugeType }</tt></td>
 *      <td><b>Child [required]:</b><br>
 *                        The bounds of this child also define the serving size of the full circle.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>12</tt></td>
 *      <td><tt>{@link #KEY_Value }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4TextBoxType }</tt></td>
 *      <td><b>Child [required]:</b><br>
 *                        The text value configuration for the gauge.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>13</tt></td>
 *      <td><tt>{@link #KEY_AdditionalValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4TextBoxType }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        Optional text label below the gauge value.
 * </td>
 *  </tr>
*
 * </table>
 */
public class N4CircleGaugeType extends N4StyledBoxType
{
  /**
   * Keys 10–12 are required children and 13 is optional; the accessor prefix (get_ or opt_)
   * follows that split.
   */
  public static final int KEY_HalfCircle = 10;
  public static final int KEY_FullCircle = 11;
  public static final int KEY_Value = 12;
  public static final int KEY_AdditionalValue = 13;

  /**
   * Gets the HalfCircle child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4HalfCircleGaugeType get_HalfCircle()
  {
    // Non-null per the Javadoc. The cast assumes key 10 holds an N4HalfCircleGaugeType.
    return (N4HalfCircleGaugeType)getResourceObject( KEY_HalfCircle );
  }

  /**
   * Gets the FullCircle child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4FullCircleGaugeType get_FullCircle()
  {
    return (N4FullCircleGaugeType)getResourceObject( KEY_FullCircle );
  }

  /**
   * Gets the Value child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4TextBoxType get_Value()
  {
    // Both Value and AdditionalValue are N4TextBoxType, so only the key number tells them apart.
    return (N4TextBoxType)getResourceObject( KEY_Value );
  }

  /**
   * Gets the AdditionalValue child.
   *
   * @return the requested resource object, or <code>null</code> if not found
   */
  public N4TextBoxType opt_AdditionalValue()
  {
    // Returns null when the optional label is absent.
    return (N4TextBoxType)optResourceObject( KEY_AdditionalValue );
  }

  /** Returns a new instance of this type. */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // Reflection on the runtime class; a missing public no-argument constructor surfaces as
      // N4ResourceException.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch( Exception ex )
    {
      // Wraps any failure, including constructor exceptions, in N4ResourceException.
      throw new N4ResourceException( ex );
    }
  }

  /** Returns the key name of this key. */
  @Override
  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_HalfCircle: return "HalfCircle";
      case KEY_FullCircle: return "FullCircle";
      case KEY_Value: return "Value";
      case KEY_AdditionalValue: return "AdditionalValue";
      // Numbers other than 10–13 are named by the superclass.
      default: return super.getKeyName( key );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "CircleGauge";
  }

} // class N4CircleGaugeType
