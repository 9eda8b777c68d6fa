package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Resource Type CollapsedInputFieldSet
 * 
 * This type is needed to control every aspect of how a field shall be edited
 * from a compact view to a editable small widget. It can be used in a variety
 * of scenarios, such as for a compact display of fieldsets for touch/mobile
 * devices, as well as for general "global fieldset" features. As this type
 * also encapsulates landscape/portrait mode as well as states for resizing,
 * it is the main used feature of the size enhancements provided in the spec.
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
 *
 *      <td>&nbsp;</td>
 *    <td colspan=4><i>extended key:</i><br>
 *      All FieldSet keys</td>
 * </tr>
 * <tfoot><td colspan="5"><hr></td></tfoot>
 *  <tr>
 *    <td><tt>18</tt></td>
 *      <td><tt>{@link #KEY_Content }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedInputFieldSetType.N4ContentConfig }</tt></td>
 *      <td><b>Child [required]:</b><br>
 *                        Main content. Can be used to replace the caption, but also to enhance the content by e.g. an additional value and some details below. All modifications must be handled in the layout engine.
 * </td>
 *  </tr>
*
 * </table>
 */
public class N4CollapsedInputFieldSetType extends N4FieldSetType
{
  /**
   * The only child key of this type. The FieldSet keys are inherited and resolved by the
   * superclass.
   */
  public static final int KEY_Content = 18; // Only child key.

  /**
   * Gets the Content child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4ContentConfig get_Content()
  {
    // Non-null per the Javadoc. The cast assumes key 18 holds the nested N4ContentConfig.
    return (N4ContentConfig)getResourceObject( KEY_Content );
  }

  /** Returns a new instance of this type. */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // The runtime class is instantiated, so this works for subclasses that have a public
      // no-argument constructor.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch( Exception ex )
    {
      // Reflective errors and constructor exceptions are both rethrown as N4ResourceException.
      throw new N4ResourceException( ex );
    }
  }

  /** Returns the key name of this key. */
  @Override
  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_Content: return "Content";
      // Everything except 18 is named by N4FieldSetType or above.
      default: return super.getKeyName( key );
    }
  }

  /** Creates an empty child resource object for the key. */
  @Override
  protected N4ResourceObjectBase createResourceObject( int key )
  {
    switch( key )
    {
      // Only 849 creates the nested N4ContentConfig, and 849 is not the value of KEY_Content.
      // Every other value is handled by the superclass factory.
      case 849:
       return new N4ContentConfig();
      default: return super.createResourceObject( key );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "CollapsedInputFieldSet";
  }

  /**
   * Resource Type Content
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
   *
   *      <td>&nbsp;</td>
   *    <td colspan=4><i>extended key:</i><br>
   *      All FieldSetContent keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   *  <tr>
   *    <td><tt>13</tt></td>
   *      <td><tt>{@link #KEY_ValueAnchor }</tt></td>
   *      <td>&nbsp;</td>
   *      <td><tt>{@link com.n4.framework.uidl.generated.N4FieldLikeAnchorType }</tt></td>
   *      <td><b>Child [required]:</b><br>
   *                        Main value reference point that stays visible at all times. Independent from the caption, this part is always towards the start of both reading-directions and is where the base box should be put.
   * </td>
   *  </tr>
   *  <tr>
   *    <td><tt>14</tt></td>
   *      <td><tt>{@link #KEY_RichTemplateAnchor }</tt></td>
   *      <td>&nbsp;</td>
   *      <td><tt>{@link com.n4.framework.uidl.generated.N4AnchorFieldType }</tt></td>
   *      <td><b>Child [required]:</b><br>
   *                        Main boundaries of the template used if the field value does not fit into the editable area provided by ValueAnchor. Note that the width might be set to 0, causing the ValueAnchor to override this configuration completely.
   * </td>
   *  </tr>
  *
   * </table>
   */
  public static final class N4ContentConfig extends N4FieldSetContentType
  {
    /**
     * Both keys are required children, so both accessors use getResourceObject.
     */
    public static final int KEY_ValueAnchor = 13;
    public static final int KEY_RichTemplateAnchor = 14;

    /**
     * Gets the ValueAnchor child.
     *
     * @return the requested resource object, never <code>null</code>
     */
    public N4FieldLikeAnchorType get_ValueAnchor()
    {
      // Non-null per the Javadoc; the cast assumes key 13 holds an N4FieldLikeAnchorType.
      return (N4FieldLikeAnchorType)getResourceObject( KEY_ValueAnchor );
    }

    /**
     * Gets the RichTemplateAnchor child.
     *
     * @return the requested resource object, never <code>null</code>
     */
    public N4AnchorFieldType get_RichTemplateAnchor()
    {
      // Non-null per the Javadoc; the cast assumes key 14 holds an N4AnchorFieldType.
      return (N4AnchorFieldType)getResourceObject( KEY_RichTemplateAnchor );
    }

    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // A public no-argument constructor on the runtime class is required; this final class has
        // the implicit one.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        // Any failure from the reflective call is wrapped in N4ResourceException.
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the key name of this key. */
    @Override
    public String getKeyName( int key )
    {
      switch( key )
      {
        case KEY_ValueAnchor: return "ValueAnchor";
        case KEY_RichTemplateAnchor: return "RichTemplateAnchor";
        // Numbers other than 13 and 14 go to the FieldSetContent naming.
        default: return super.getKeyName( key );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "Content";
    }

  } // class N4ContentConfig
} // class N4CollapsedInputFieldSetType
