package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Resource Type CollapsedSelectionBlock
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
 *    <td><tt>15</tt></td>
 *      <td><tt>{@link #KEY_CallToAction }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CallToActionType }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        Call to action label that replaces the whole value space.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>16</tt></td>
 *      <td><tt>{@link #KEY_CollectionTemplateValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4CollectionTemplateValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        This is the old interface when a target object is to be given. The Template is then used to construct a collection handler widget on the targeted object.
 *                          
 *                          The new interface behaves as a regular single-selection list. Items are to be injected from item templates as needed into the selector list that is opened by this dynamic popup.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>17</tt></td>
 *      <td><tt>{@link #KEY_ObjectTemplateValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4ObjectTemplateValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        A custom object. Could attempt to implement/wrap the - rather complex - widget represented by ValueInfo. Otherwise just an imported subtree.
 *                          
 *                          Usually there is a dynamic popup attached to this type.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>18</tt></td>
 *      <td><tt>{@link #KEY_SingleLineValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4SingleLineValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        A single text, possibly a formatted object.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>19</tt></td>
 *      <td><tt>{@link #KEY_DoubleLineValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4DoubleLineValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        Value with a separate subtitle label, both possibly formatted objects.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>20</tt></td>
 *      <td><tt>{@link #KEY_SoftWrappedValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4SoftWrappedValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        A single, potentially multi-line text, possibly a formatted object.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>21</tt></td>
 *      <td><tt>{@link #KEY_ImageListValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4ImageListValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        Used to show a collection by a compact list of images.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>22</tt></td>
 *      <td><tt>{@link #KEY_ObjectEnumerationValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4ObjectEnumerationValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        An enumeration of formatted objects. May e.g. contain the start/end entries of a value collection plus an item count "18 more", or just be the carrier for all items contained in a collection, if not considered too many.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>23</tt></td>
 *      <td><tt>{@link #KEY_SoftWrappedObjectEnumerationValue }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType.N4SoftWrappedObjectEnumerationValueConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        An enumeration of objects with a fixed number of rows but a variable number of columns.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>24</tt></td>
 *      <td><tt>{@link #KEY_NavigationIndicator }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4NavigationIndicatorType }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        Adds an icon indicating the availability of menu and/or location navigation.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>13</tt></td>
 *      <td><tt>{@link #KEY_expandPopupIcon }</tt></td>
 *      <td><tt>expandPopupIcon</tt></td>
 *      <td><tt>java.lang.String</tt></td>
 *      <td><i>optional attribute</i><br>
 *                          Singular form of expand/collapse icon that opens the full selector list in a popup.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>14</tt></td>
 *      <td><tt>{@link #KEY_expandInPlaceIcon }</tt></td>
 *      <td><tt>expandInPlaceIcon</tt></td>
 *      <td><tt>java.lang.String</tt></td>
 *      <td><i>optional attribute</i><br>
 *                          Plural form of expand/collapse icon that expands/collapses the list in-place.
 * </td>
 *  </tr>
 *  <tr>
 *
 *      <td>&nbsp;</td>
 *    <td colspan=4><i>extended key:</i><br>
 *      All FlowBox keys</td>
 * </tr>
 * <tfoot><td colspan="5"><hr></td></tfoot>
 *  <tr>
 *
 *      <td>&nbsp;</td>
 *    <td colspan=4><i>Required state:</i><br>
 *                          Note that MouseOver/Pressed/Disabled states are not applicable here.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>1</tt></td>
 *      <td><tt>{@link #STATE_value_clear }</tt></td>
 *      <td><tt>value</tt></td>
 *      <td><tt>{@link #STATE_value_clear }</tt></td>
 *      <td>&nbsp;
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>2</tt></td>
 *      <td><tt>{@link #STATE_value_filled }</tt></td>
 *      <td><tt>value</tt></td>
 *      <td><tt>{@link #STATE_value_filled }</tt></td>
 *      <td>&nbsp;
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>2</tt></td>
 *      <td><tt>{@link #STATE_size_doubleLine }</tt></td>
 *      <td><tt>size</tt></td>
 *      <td><tt>{@link #STATE_size_doubleLine }</tt></td>
 *      <td><i>Required state:</i><br>
 *                          Double Line: Two rows, i.e. in compact design.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>1</tt></td>
 *      <td><tt>{@link #STATE_size_singleLine }</tt></td>
 *      <td><tt>size</tt></td>
 *      <td><tt>{@link #STATE_size_singleLine }</tt></td>
 *      <td><i>Required state:</i><br>
 *                          Single Line: One row.
 * </td>
 *  </tr>
*
 * </table>
 */
public class N4CollapsedSelectionBlockType extends N4FlowBoxType implements N4FocusActionableTrait
{
  /**
   * Attribute keys 13–14 and child keys 15–24 form one sequence, so each number names exactly one
   * entry in getKeyName.
   */
  public static final int KEY_expandPopupIcon = 13;
  public static final int KEY_expandInPlaceIcon = 14;
  public static final int KEY_CallToAction = 15;
  public static final int KEY_CollectionTemplateValue = 16;
  public static final int KEY_ObjectTemplateValue = 17;
  public static final int KEY_SingleLineValue = 18;
  public static final int KEY_DoubleLineValue = 19;
  public static final int KEY_SoftWrappedValue = 20;
  public static final int KEY_ImageListValue = 21;
  public static final int KEY_ObjectEnumerationValue = 22;
  public static final int KEY_SoftWrappedObjectEnumerationValue = 23;
  public static final int KEY_NavigationIndicator = 24;

  /**
   * State "value=clear" (1).
   */
  public static final long STATE_value_clear = 0x10000000000L;

  /**
   * State "value=filled" (2).
   */
  public static final long STATE_value_filled = 0x20000000000L;

  /** The bitmask to access state {@link #STATE_value_filled value=filled}. */
  public static final long STATE_value_MASK = 0x30000000000L;

  /**
   * State "size=doubleLine" (2).
   *
   * Double Line: Two rows, i.e. in compact design.
   */
  public static final long STATE_size_doubleLine = 0x80000000000L;

  /**
   * State "size=singleLine" (1).
   *
   * Single Line: One row.
   */
  public static final long STATE_size_singleLine = 0x40000000000L;

  /**
   * State "size=dynamic" (3).
   */
  public static final long STATE_size_dynamic = 0xC0000000000L;

  /** The bitmask to access state {@link #STATE_size_doubleLine size=doubleLine}. */
  public static final long STATE_size_MASK = 0xC0000000000L;

  /**
   * Gets the expandPopupIcon attribute.
   *
   * @return the requested attribute value, or
   * <code>null</code> if not specified
   */
  public String get_expandPopupIcon()
  {
    // Null when the attribute is absent.
    return getString( KEY_expandPopupIcon );
  }

  /**
   * Gets the expandInPlaceIcon attribute.
   *
   * @return the requested attribute value, or
   * <code>null</code> if not specified
   */
  public String get_expandInPlaceIcon()
  {
    // Null when absent, like expandPopupIcon.
    return getString( KEY_expandInPlaceIcon );
  }

  /**
   * Gets the CallToAction child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4CallToActionType get_CallToAction()
  {
    return (N4CallToActionType)getResourceObject( KEY_CallToAction );
  }

  /**
   * Gets the CollectionTemplateValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4CollectionTemplateValueConfig get_CollectionTemplateValue()
  {
    return (N4CollectionTemplateValueConfig)getResourceObject( KEY_CollectionTemplateValue );
  }

  /**
   * Gets the ObjectTemplateValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4ObjectTemplateValueConfig get_ObjectTemplateValue()
  {
    return (N4ObjectTemplateValueConfig)getResourceObject( KEY_ObjectTemplateValue );
  }

  /**
   * Gets the SingleLineValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4SingleLineValueConfig get_SingleLineValue()
  {
    return (N4SingleLineValueConfig)getResourceObject( KEY_SingleLineValue );
  }

  /**
   * Gets the DoubleLineValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4DoubleLineValueConfig get_DoubleLineValue()
  {
    return (N4DoubleLineValueConfig)getResourceObject( KEY_DoubleLineValue );
  }

  /**
   * Gets the SoftWrappedValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4SoftWrappedValueConfig get_SoftWrappedValue()
  {
    return (N4SoftWrappedValueConfig)getResourceObject( KEY_SoftWrappedValue );
  }

  /**
   * Gets the ImageListValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4ImageListValueConfig get_ImageListValue()
  {
    return (N4ImageListValueConfig)getResourceObject( KEY_ImageListValue );
  }

  /**
   * Gets the ObjectEnumerationValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4ObjectEnumerationValueConfig get_ObjectEnumerationValue()
  {
    return (N4ObjectEnumerationValueConfig)getResourceObject( KEY_ObjectEnumerationValue );
  }

  /**
   * Gets the SoftWrappedObjectEnumerationValue child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4SoftWrappedObjectEnumerationValueConfig get_SoftWrappedObjectEnumerationValue()
  {
    return (N4SoftWrappedObjectEnumerationValueConfig)getResourceObject( KEY_SoftWrappedObjectEnumerationValue );
  }

  /**
   * Gets the NavigationIndicator child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4NavigationIndicatorType get_NavigationIndicator()
  {
    return (N4NavigationIndicatorType)getResourceObject( KEY_NavigationIndicator );
  }

  /**
   * Checks whether the required states are present.
   *
   * @param states the N4 states of the resource
   * @throws N4ResourceStateException if a required state is not present
   */
  @Override
  public void checkStates( long states )
    throws N4ResourceStateException
  {
    // 48L is the mask 0x30, bits 4–5, well below the value and size fields at bits 40–43, so the
    // three groups never overlap. Groups are checked in this order: focusActionable, value, size,
    // then the superclass. The first missing group throws and the later ones are not checked.
    checkRequiredState( "focusActionable", states, 48L );
    // The value field uses bits 40–41: clear = 1<<40 (0x10000000000L), filled = 2<<40
    // (0x20000000000L), mask 0x30000000000L.
    checkRequiredState( "value", states, STATE_value_MASK );
    // The size field uses bits 42–43: singleLine = 1<<42 (0x40000000000L), doubleLine = 2<<42
    // (0x80000000000L), and dynamic = 3<<42 equals STATE_size_MASK itself. Because dynamic
    // contains both other bits, compare (states & STATE_size_MASK) for equality; a bit test for
    // singleLine would also match dynamic. Example: filled plus doubleLine gives 0x20000000000L |
    // 0x80000000000L = 0xA0000000000L.
    checkRequiredState( "size", states, STATE_size_MASK );
    // Runs only after all three local groups have passed.
    super.checkStates( states );
  }

  /**
   * Reads the states from the binary stream.
   *
   * @param data the stream to read from
   * @throws N4ResourceException if an error occurs
   */
  @Override
  public void readStateMapData( BinaryReaderWriter data )
    throws N4ResourceException
  {
    // Delegates directly to readStateMap.
    readStateMap( data );
  }

  /**
   * Creates a duplicate of this object and applies the given states.
   * @throws N4ResourceStateException if a required state is missing
   */
  @Override
  public N4CollapsedSelectionBlockType applyStates( N4States states )
    throws N4ResourceStateException
  {
    // The cast holds only if super.applyStates returns an N4CollapsedSelectionBlockType or a
    // subclass.
    return (N4CollapsedSelectionBlockType)super.applyStates( states );
  }

  /** Returns a new instance of this type. */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // Reflection on getClass(), so a subclass gets its own type and needs a public no-argument
      // constructor.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch( Exception ex )
    {
      // Constructor exceptions are wrapped here too, not only lookup failures.
      throw new N4ResourceException( ex );
    }
  }

  /** Returns the key name of this key. */
  @Override
  public String getKeyName( int key )
  {
    switch( key )
    {
      // Attribute and child keys share one switch; the numbers 13–24 do not repeat.
      case KEY_expandPopupIcon: return "expandPopupIcon";
      case KEY_expandInPlaceIcon: return "expandInPlaceIcon";
      case KEY_CallToAction: return "CallToAction";
      case KEY_CollectionTemplateValue: return "CollectionTemplateValue";
      case KEY_ObjectTemplateValue: return "ObjectTemplateValue";
      case KEY_SingleLineValue: return "SingleLineValue";
      case KEY_DoubleLineValue: return "DoubleLineValue";
      case KEY_SoftWrappedValue: return "SoftWrappedValue";
      case KEY_ImageListValue: return "ImageListValue";
      case KEY_ObjectEnumerationValue: return "ObjectEnumerationValue";
      case KEY_SoftWrappedObjectEnumerationValue: return "SoftWrappedObjectEnumerationValue";
      case KEY_NavigationIndicator: return "NavigationIndicator";
      // Numbers outside 13–24 are named by N4FlowBoxType or above.
      default: return super.getKeyName( key );
    }
  }

  /** Creates an empty child resource object for the key. */
  @Override
  protected N4ResourceObjectBase createResourceObject( int key )
  {
    switch( key )
    {
      // Ids 1020–1027 each create one of the eight nested config types. No id outside that range
      // is handled here; all are passed to the superclass factory.
      case 1020:
       return new N4CollectionTemplateValueConfig();
      case 1021:
       return new N4ObjectTemplateValueConfig();
      case 1022:
       return new N4SingleLineValueConfig();
      case 1023:
       return new N4DoubleLineValueConfig();
      case 1024:
       return new N4SoftWrappedValueConfig();
      case 1025:
       return new N4ImageListValueConfig();
      case 1026:
       return new N4ObjectEnumerationValueConfig();
      // 1027 creates a type with the same superclass as 1026; the two differ only in UIDL name.
      case 1027:
       return new N4SoftWrappedObjectEnumerationValueConfig();
      default: return super.createResourceObject( key );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "CollapsedSelectionBlock";
  }

  /** Returns whether this object type can have states. */
  @Override
  public boolean hasStates()
  {
    // Always true, which matches the three required state groups in checkStates.
    return true;
  }

  /**
   * Resource Type ObjectEnumerationValue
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
   *      All ObjectEnumerationValue keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * These are the items to be used by the selector mechanism.
   */
  public static final class N4ObjectEnumerationValueConfig extends N4ObjectEnumerationValueType
  {
    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Needs this final class's public no-argument constructor.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        // Any reflective failure is rethrown as N4ResourceException.
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "ObjectEnumerationValue";
    }

  } // class N4ObjectEnumerationValueConfig

  /**
   * Resource Type SingleLineValue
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
   *      All SingleLineValue keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * This widget is mostly used by fieldsets. The target object either is directly a
   * text field (including maidenhead) or a link field, e.g. showing a name. However,
   * if used deeper in the whole value space substructure, such a displayed text may
   * also become a button/command link. This behavior of the base implementation could
   * be triggered by e.g. multiple value targets (Slots). Therefore care must be
   * taken that the layout matches the requirements.
   */
  public static final class N4SingleLineValueConfig extends N4SingleLineValueType
  {
    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Instantiates this final class reflectively; the implicit public constructor satisfies
        // getConstructor().
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        // Wraps lookup, access and constructor failures alike.
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "SingleLineValue";
    }

  } // class N4SingleLineValueConfig

  /**
   * Resource Type ImageListValue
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
   *      All ImageListValue keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * Displays a list of images in a row without scroll bar.
   */
  public static final class N4ImageListValueConfig extends N4ImageListValueType
  {
    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Needs the public no-argument constructor of this final class.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        // Reflective errors surface only as N4ResourceException.
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "ImageListValue";
    }

  } // class N4ImageListValueConfig

  /**
   * Resource Type SoftWrappedValue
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
   *    <td><tt>12</tt></td>
   *      <td><tt>{@link #KEY_lineSpacing }</tt></td>
   *      <td>&nbsp;</td>
   *      <td><tt>java.lang.Number</tt></td>
   *      <td><i>optional attribute</i><br>
   *                          Minimum height between each line.
   * </td>
   *  </tr>
   *  <tr>
   *    <td><tt>13</tt></td>
   *      <td><tt>{@link #KEY_maxLines }</tt></td>
   *      <td>&nbsp;</td>
   *      <td><tt>java.lang.Number</tt></td>
   *      <td><i>optional attribute</i><br>
   *                          Maximum number of lines to be displayed.
   * </td>
   *  </tr>
   *  <tr>
   *
   *      <td>&nbsp;</td>
   *    <td colspan=4><i>extended key:</i><br>
   *      All SingleLineValue keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * A single, potentially multi-line text, possibly being a (formatted object).
   * It may e.g. show a value where near info is also seen by the label. It is a multi-line
   * version of SingleLineValue that occupies a range of lines up to a limit.
   */
  public static final class N4SoftWrappedValueConfig extends N4SingleLineValueType implements N4MultilineTrait
  {
    /**
     * The same numbers and names as in N4TextConfig, but added here on top of
     * N4SingleLineValueType keys.
     */
    public static final int KEY_lineSpacing = 12;
    public static final int KEY_maxLines = 13;

    /**
     * Gets the lineSpacing attribute.
     *
     * @return the requested attribute value, or
     * the default value {@link #MISSING_INT} if not specified
     */
    public int get_lineSpacing()
    {
      // MISSING_INT when absent, so check for it before treating the value as a spacing.
      return getInt( KEY_lineSpacing );
    }

    /**
     * Gets the maxLines attribute.
     *
     * @return the requested attribute value, or
     * the default value {@link #MISSING_INT} if not specified
     */
    public int get_maxLines()
    {
      // MISSING_INT when no line limit is set.
      return getInt( KEY_maxLines );
    }

    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Reflective creation of this final class.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the key name of this key. */
    @Override
    public String getKeyName( int key )
    {
      switch( key )
      {
        // Matched before super, so these names win even if N4SingleLineValueType reuses 12 or 13.
        case KEY_lineSpacing: return "lineSpacing";
        case KEY_maxLines: return "maxLines";
        default: return super.getKeyName( key );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "SoftWrappedValue";
    }

  } // class N4SoftWrappedValueConfig

  /**
   * Resource Type DoubleLineValue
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
   *      All DoubleLineValue keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * Otherwise same as SingleLineValue, but has a second row of information. Is typically
   * either used on fields or boxes. Usually the upper line delivers the value for a certain topic,
   * while the second line explains its context. However, as it is deeply nested within the view,
   * may also become a button/command link. This behavior of the base implementation could be
   * triggered by e.g. multiple value targets (Slots). Therefore care must be taken that the layout
   * matches the requirements.
   * 
   */
  public static final class N4DoubleLineValueConfig extends N4DoubleLineValueType
  {
    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Reflection needs the implicit public no-argument constructor of this final class.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "DoubleLineValue";
    }

  } // class N4DoubleLineValueConfig

  /**
   * Resource Type ObjectTemplateValue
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
   *      All ObjectValueTemplateBox keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * Actually templates of objects. Links to single-target collaboration objects.
   * 
   */
  public static final class N4ObjectTemplateValueConfig extends N4ObjectValueTemplateBoxType
  {
    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Creates a fresh instance of the runtime class, which here is always this final class.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "ObjectTemplateValue";
    }

  } // class N4ObjectTemplateValueConfig

  /**
   * Resource Type CollectionTemplateValue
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
   *      All PlatformTemplateBox keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * Allows to have a nested collection handler of any sort (according to the template)
   * within the field. As this is a nested widget, it can be taken to adjust the collapsed
   * fieldset parameters (which is the fieldset's copy of the ValueInfo) to become compatible
   * with it. The nested widget may otherwise be used quite anywhere in the popup's value space.
   * 
   */
  public static final class N4CollectionTemplateValueConfig extends N4PlatformTemplateBoxType
  {
    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Same reflective creation; failures are wrapped as N4ResourceException.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "CollectionTemplateValue";
    }

  } // class N4CollectionTemplateValueConfig

  /**
   * Resource Type SoftWrappedObjectEnumerationValue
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
   *      All ObjectEnumerationValue keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   * </table>
   * Designed for a grid-style output. Only works with height constraint.
   * The number of columns does not matter, this one is extendable.
   * Currently empty.
   */
  public static final class N4SoftWrappedObjectEnumerationValueConfig extends N4ObjectEnumerationValueType
  {
    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Built like N4ObjectEnumerationValueConfig; only the UIDL name returned below differs.
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      // This name, together with factory id 1027, is all that distinguishes this config from
      // N4ObjectEnumerationValueConfig.
      return "SoftWrappedObjectEnumerationValue";
    }

  } // class N4SoftWrappedObjectEnumerationValueConfig
} // class N4CollapsedSelectionBlockType
