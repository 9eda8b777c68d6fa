/*
 * Describes the "SwipeInContextMenu" flow box type. It has two int settings, a preferred max
 * coverage and a condensed layout threshold, plus two nested configs, Action and PopoverAnchor,
 * stored under keys 15 and 16. The menu itself has a condensed state bit, Action has a destructive
 * bit, and PopoverAnchor adds an anchored system popover. All three read their own state maps from
 * the binary stream. When child ids 0x445 and 0x446 are decoded, createResourceObject builds the
 * two nested configs.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SwipeInContextMenuType extends N4FlowBoxType
{
  /**
   * Keys 13 to 16 are used by getKeyName below. A new key needs a matching case there, or its name
   * comes from the parent.
   */
  public static final int KEY_preferredMaxCoverage = 13;
  public static final int KEY_condensedLayoutThreshold = 14;
  public static final int KEY_Action = 15;
  public static final int KEY_PopoverAnchor = 16;

  public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait
  {
    /**
     * The bit and its mask are the same single bit, 0x0000010000000000L. STATE_condensed on the
     * outer type and STATE_style_emphasised in the text config use the same value, so state bits
     * only have meaning within their own type.
     */
    public static final long STATE_destructive = 0x0000010000000000L;
    public static final long STATE_destructive_MASK = 0x0000010000000000L;

    @Override
    public String getUIDLName()
    {
      return "Action";
    }

    @Override
    public boolean hasStates()
    {
      return true;
    }

    @Override
    public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException
    {
      readStateMap(in);
    }

    @Override
    public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException
    {
      // Narrows the inherited result by a cast, which throws ClassCastException if the parent
      // returns another class.
      return (N4ActionConfig)super.applyStates(states);
    }

    /*
     * INSTANTIATE OBJECTS  --------------------------------------------------------
     */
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
  }

  public static final class N4PopoverAnchorConfig extends N4IconBoxType implements N4ActionableTrait, N4SelectableTrait
  {
    /**
     * Key 15 here does not clash with the outer KEY_Action, also 15. It is read through
     * get_anchoredSystemPopover on the anchor config's own instance.
     */
    public static final int KEY_anchoredSystemPopover = 15;

    @Override
    public String getUIDLName()
    {
      return "PopoverAnchor";
    }

    @Override
    public boolean hasStates()
    {
      return true;
    }

    public N4anchoredSystemPopover get_anchoredSystemPopover()
    {
      return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException
    {
      readStateMap(in);
    }

    @Override
    public N4PopoverAnchorConfig applyStates(N4States states) throws N4ResourceStateException
    {
      return (N4PopoverAnchorConfig)super.applyStates(states);
    }

    @Override
    public String getKeyName(int key)
    {
      switch (key)
      {
        case KEY_anchoredSystemPopover:
          return "anchoredSystemPopover";
      }
      // All other keys are named by N4IconBoxType's chain.
      return super.getKeyName(key);
    }

    /*
     * INSTANTIATE OBJECTS  --------------------------------------------------------
     */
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
  }

  public int get_preferredMaxCoverage()
  {
    // Both layout settings are plain ints read through getInt.
    return getInt(KEY_preferredMaxCoverage);
  }

  public int get_condensedLayoutThreshold()
  {
    return getInt(KEY_condensedLayoutThreshold);
  }

  public N4ActionConfig get_Action()
  {
    return (N4ActionConfig)getResourceObject(KEY_Action);
  }

  public N4PopoverAnchorConfig get_PopoverAnchor()
  {
    return (N4PopoverAnchorConfig)getResourceObject(KEY_PopoverAnchor);
  }

  @Override
  public String getUIDLName()
  {
    return "SwipeInContextMenu";
  }

  @Override
  public boolean hasStates()
  {
    return true;
  }

  /**
   * One bit with an equal mask, so testing the masked value against the bit tells whether the menu
   * is condensed.
   */
  public static final long STATE_condensed = 0x0000010000000000L;
  public static final long STATE_condensed_MASK = 0x0000010000000000L;

  @Override
  public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException
  {
    readStateMap(in);
  }

  @Override
  public N4SwipeInContextMenuType applyStates(N4States states) throws N4ResourceStateException
  {
    // Casts the parent's result to this type, so callers get the menu's accessors without their
    // own cast.
    return (N4SwipeInContextMenuType)super.applyStates(states);
  }

  @Override
  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_preferredMaxCoverage:
        return "preferredMaxCoverage";
      case KEY_condensedLayoutThreshold:
        return "condensedLayoutThreshold";
      case KEY_Action:
        return "Action";
      case KEY_PopoverAnchor:
        return "PopoverAnchor";
    }
    return super.getKeyName(key);
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int resTypeId)
  {
    switch (resTypeId)
    {
      // Only these two ids build the nested configs. All other ids go to N4FlowBoxType's factory.
      case 0x445:
        return new N4ActionConfig();
      case 0x446:
        return new N4PopoverAnchorConfig();
    }
    return super.createResourceObject(resTypeId);
  }

  /*
   * INSTANTIATE OBJECTS  --------------------------------------------------------
   */
  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      // Creates a new instance of the runtime class. A missing or failing public no-arg
      // constructor surfaces as N4ResourceException.
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }
}
