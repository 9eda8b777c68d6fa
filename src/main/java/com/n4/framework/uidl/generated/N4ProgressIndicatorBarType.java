/*
 * Describes the ProgressIndicatorBar resource node. Typed getters read its attributes and children
 * from the inherited keyed store by integer KEY constants, and getKeyName maps those keys back to
 * names. Its state flags sit in bit masks. checkStates passes masks to checkRequiredState before
 * deferring to the superclass, and applyStates narrows the inherited result to this type. The
 * nested Item type, and the Bubble inside it, repeat the pattern one level down.
 * createResourceObject turns resource id 787 into an Item, and Item's own factory turns 788 into a
 * Bubble.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public  class N4ProgressIndicatorBarType extends N4FlowBoxType implements N4HasHeaderStrengthTrait
{

  /// <summary>Gets a ProgressIndicatorBar's @minElementWidth attribute.</summary>
  public int get_minElementWidth()
  {
    return getInt(KEY_minElementWidth);
  }

  /// <summary>Gets a ProgressIndicatorBar's @maxElementWidth attribute.</summary>
  public int get_maxElementWidth()
  {
    return getInt(KEY_maxElementWidth);
  }

  /// <summary>Gets a ProgressIndicatorBar's @minElementSpacing attribute.</summary>
  public int get_minElementSpacing()
  {
    return getInt(KEY_minElementSpacing);
  }

  /// <summary>Gets a ProgressIndicatorBar's @maxElementSpacing attribute.</summary>
  public int get_maxElementSpacing()
  {
    return getInt(KEY_maxElementSpacing);
  }

  /// <summary>Gets a ProgressIndicatorBar's @tooManyStatesIcon attribute.</summary>
  public String get_tooManyStatesIcon()
  {
    return getString(KEY_tooManyStatesIcon);
  }

  /// <summary>Gets a ProgressIndicatorBar's Line.</summary>
  public N4Line get_navigationLine()
  {
    // Unlike the child getters, this reads with get() and casts. A value under KEY_navigationLine
    // that is not an N4Line throws ClassCastException here.
    return (N4Line)get(KEY_navigationLine);
  }


  /// <summary>Gets a ProgressIndicatorBar's @verticalNavigationLinePosition attribute.</summary>
  public int get_verticalNavigationLinePosition()
  {
    return getInt(KEY_verticalNavigationLinePosition);
  }

  /// <summary>Gets a ProgressIndicatorBar's Item.</summary>
  public N4ItemConfig get_Item()
  {
    // The cast throws ClassCastException if the stored child is not an N4ItemConfig.
    return (N4ItemConfig)getResourceObject(KEY_Item);
  }

  /// <summary>Gets a ProgressIndicatorBar's Divider.</summary>
  public N4DividerType get_Divider()
  {
    return (N4DividerType)getResourceObject(KEY_Divider);
  }

  /// <summary>Gets a ProgressIndicatorBar's o:ellipsis/Ellipsis.</summary>
  public N4IconBoxType get_ellipsis_Ellipsis()
  {
    return (N4IconBoxType)getResourceObject(KEY_ellipsis_Ellipsis);
  }


  /**
   * This class's own slots run from 13 to 22. getKeyName resolves only these and passes any other
   * key to the superclass.
   */
  public static final int KEY_minElementWidth = 13;
  public static final int KEY_maxElementWidth = 14;
  public static final int KEY_minElementSpacing = 15;
  public static final int KEY_maxElementSpacing = 16;
  public static final int KEY_tooManyStatesIcon = 17;
  public static final int KEY_navigationLine = 18;
  public static final int KEY_verticalNavigationLinePosition = 19;
  public static final int KEY_Item = 20;
  public static final int KEY_Divider = 21;
  public static final int KEY_ellipsis_Ellipsis = 22;


  /**
   * Mode is a two-bit group. The mask is bits 40 and 41 together: navigation sets bit 40 only,
   * navigationWithLabels sets bit 41 only, and status sets both.
   */
  public static final long STATE_mode_MASK = 3298534883328L;

  public static final long STATE_mode_navigation = 1099511627776L;
  public static final long STATE_mode_navigationWithLabels = 2199023255552L;
  /**
   * Status equals the whole mask, so it must be tested as (state & STATE_mode_MASK) ==
   * STATE_mode_status. A plain nonzero AND would also match the other two modes.
   */
  public static final long STATE_mode_status = 3298534883328L;


  @Override
public void checkStates(long stateIndex) throws N4ResourceStateException
  {
    // The strength mask 60129542144 covers bits 33 to 35. The mode mask passed next equals
    // STATE_mode_MASK. If either call throws, super.checkStates never runs.
    checkRequiredState("strength", stateIndex, 60129542144L);
    checkRequiredState("mode", stateIndex, 3298534883328L);
    super.checkStates(stateIndex);
  }
  
  @Override
public void readStateMapData(BinaryReaderWriter bin) throws N4ResourceException
  {
    // Delegates straight to the inherited readStateMap with the caller's reader and reads nothing
    // else.
    readStateMap(bin);
  }
  
  @Override
public N4ProgressIndicatorBarType applyStates(N4States n4States) throws N4ResourceStateException
  {
    // The cast lets callers keep this type after applying states. It throws ClassCastException if
    // the superclass returns an object of another class.
    return (N4ProgressIndicatorBarType)super.applyStates(n4States);
  }
  
  /**
   * One extra layer holds only the ellipsis child. getLayers merges it with the inherited layers
   * through N4Layer.combine on every call.
   */
  private static final N4Layer[] m_layers = new N4Layer[] { 
    new N4Layer(1, 1, new int[] { KEY_ellipsis_Ellipsis }),
  };

  /** {@inheritDoc} */
  @Override
public N4Layer[] getLayers()
  {
    return N4Layer.combine(super.getLayers(), m_layers);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      // Reflection on getClass() builds an instance of the runtime class through its public
      // no-argument constructor. Any reflective failure is rethrown as N4ResourceException, which
      // is unchecked because the method declares no throws clause.
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }

  /** {@inheritDoc} */
  @Override
public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_minElementWidth:
        return "minElementWidth";
      case KEY_maxElementWidth:
        return "maxElementWidth";
      case KEY_minElementSpacing:
        return "minElementSpacing";
      case KEY_maxElementSpacing:
        return "maxElementSpacing";
      case KEY_tooManyStatesIcon:
        return "tooManyStatesIcon";
      case KEY_navigationLine:
        return "navigationLine";
      case KEY_verticalNavigationLinePosition:
        return "verticalNavigationLinePosition";
      case KEY_Item:
        return "Item";
      case KEY_Divider:
        return "Divider";
      case KEY_ellipsis_Ellipsis:
        return "ellipsis_Ellipsis";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Only resource id 787 is handled here, giving an empty N4ItemConfig. This id differs from
      // every KEY value, and any other id falls through to the superclass factory.
      case 787:
        return new N4ItemConfig();
    }
    return super.createResourceObject(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "ProgressIndicatorBar";
  }

/** {@inheritDoc} */
  @Override
public boolean hasStates()
  {
    return true;
  }


  /**
   * Item's own keys restart at 13. So KEY_Bubble and KEY_Label reuse the numbers the outer class
   * gives to minElementWidth and maxElementWidth, but index this object's slots.
   */
  public static final class N4ItemConfig extends N4FlowBoxType implements N4SelectableTrait, N4HasStatusLevelTrait
  {

  /// <summary>Gets a Item's Bubble.</summary>
  public N4BubbleConfig get_Bubble()
  {
    return (N4BubbleConfig)getResourceObject(KEY_Bubble);
  }

  /// <summary>Gets a Item's Label.</summary>
  public N4TextBoxType get_Label()
  {
    return (N4TextBoxType)getResourceObject(KEY_Label);
  }


  public static final int KEY_Bubble = 13;
  public static final int KEY_Label = 14;




  /**
   * Completed is the single bit 40, and its mask equals its value, so the flag is simply set or
   * clear.
   */
  public static final long STATE_completed_MASK = 1099511627776L;

  public static final long STATE_completed = 1099511627776L;


  @Override
  public void checkStates(long stateIndex) throws N4ResourceStateException
  {
    // Only the statusLevel group, mask 458752 covering bits 16 to 18, goes to checkRequiredState
    // before the superclass checks.
    checkRequiredState("statusLevel", stateIndex, 458752L);
    super.checkStates(stateIndex);
  }
  
  @Override
public void readStateMapData(BinaryReaderWriter bin) throws N4ResourceException
  {
    readStateMap(bin);
  }
  
  @Override
public N4ItemConfig applyStates(N4States n4States) throws N4ResourceStateException
  {
    return (N4ItemConfig)super.applyStates(n4States);
  }
  

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }

  /** {@inheritDoc} */
  @Override
public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_Bubble:
        return "Bubble";
      case KEY_Label:
        return "Label";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Resource id 788 yields an empty Bubble; other ids go to the superclass factory.
      case 788:
        return new N4BubbleConfig();
    }
    return super.createResourceObject(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "Item";
  }

/** {@inheritDoc} */
  @Override
public boolean hasStates()
  {
    return true;
  }

  /**
   * Bubble extends N4StyledBoxType and its keys start at 10 rather than 13. It overrides no state
   * methods and no createResourceObject, so child creation is inherited.
   */
  public static final class N4BubbleConfig extends N4StyledBoxType
  {

  /// <summary>Gets a Bubble's Icon.</summary>
  public N4IconBoxType get_Icon()
  {
    return (N4IconBoxType)getResourceObject(KEY_Icon);
  }

  /// <summary>Gets a Bubble's Text.</summary>
  public N4TextBoxType get_Text()
  {
    return (N4TextBoxType)getResourceObject(KEY_Text);
  }


  public static final int KEY_Icon = 10;
  public static final int KEY_Text = 11;




  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }

  /** {@inheritDoc} */
  @Override
public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_Icon:
        return "Icon";
      case KEY_Text:
        return "Text";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "Bubble";
  }


}
}
}
