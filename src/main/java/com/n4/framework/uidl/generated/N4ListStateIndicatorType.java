/*
 * Describes a list state indicator whose one child, under key 10, is a nested Content flow box
 * holding a spinner, an icon and a Text box with line spacing and a line limit. The indicator
 * reads a state map and defines three state values inside one two-bit mask, and applyStates
 * returns its result as this type. Each nested level has its own createResourceObject that maps
 * one numeric type key to its nested config class. Building a Content child and then its Text
 * child therefore passes through two such switches in turn.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ListStateIndicatorType
    extends N4StyledBoxType
{
  public static final int KEY_Content = 10;
  public N4ContentConfig get_Content()
  { return (N4ContentConfig) getResourceObject(KEY_Content); }

  /**
   * The three values fill a two-bit field: loading is bit 40, failure is bit 41, and empty has
   * both bits set, so it equals the mask. Masking a state word holding failure plus lower bits
   * leaves 2199023255552, which matches failure alone.
   */
  public static final long STATE_state_loading = 1099511627776L;
  public static final long STATE_state_failure = 2199023255552L;
  public static final long STATE_state_empty = 3298534883328L;

  public static final long STATE_state_MASK = 3298534883328L;

  /**
   * Reading is delegated to the inherited readStateMap, and hasStates answers true unconditionally
   * for this type.
   */
  public void readStateMapData(BinaryReaderWriter rhs)
    throws N4ResourceException
  { readStateMap(rhs); }
  public boolean hasStates() { return true; }

  /**
   * Only narrows the return type so callers need no cast; the cast assumes the superclass returns
   * an instance of this class.
   */
  public N4ListStateIndicatorType applyStates(N4States states)
    throws N4ResourceStateException
  { return (N4ListStateIndicatorType) super.applyStates(states); }

  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      java.lang.reflect.Constructor<?> c = getClass().getConstructor(new Class<?>[]{});
      return (N4ResourceObjectBase) c.newInstance();
    }
    catch (java.lang.Exception e) { throw new N4ResourceException(e); }
  }

  /**
   * Type key 709 builds a new N4ContentConfig; every other key goes to the superclass unchanged.
   */
  protected N4ResourceObjectBase createResourceObject(int tk)
  { switch (tk)
    {
      case 709: return new N4ContentConfig();
    }
    return super.createResourceObject(tk);
  }

  public String getKeyName(int k)
  { switch (k)
    {
      case KEY_Content: return "Content";
    }
    return super.getKeyName(k);
  }

  public String getUIDLName()
  { return "ListStateIndicator"; }

  /**
   * Keys 13 to 15 are numbered inside this nested class and repeat numbers used by other classes,
   * because each class answers its own getKeyName.
   */
  public static final class N4ContentConfig
      extends N4FlowBoxType
  {
    public static final int KEY_Spinner = 13;
    public N4SpinnerBoxType opt_Spinner()
    { return (N4SpinnerBoxType) optResourceObject(KEY_Spinner); }

    public static final int KEY_Icon = 14;
    public N4IconBoxType opt_Icon()
    { return (N4IconBoxType) optResourceObject(KEY_Icon); }

    public static final int KEY_Text = 15;
    public N4TextConfig get_Text()
    { return (N4TextConfig) getResourceObject(KEY_Text); }

    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        java.lang.reflect.Constructor<?> c = getClass().getConstructor(new Class<?>[]{});
        return (N4ResourceObjectBase) c.newInstance();
      }
      catch (java.lang.Exception e) { throw new N4ResourceException(e); }
    }

    /**
     * Type key 710 builds a new N4TextConfig; any other key is passed up the hierarchy.
     */
    protected N4ResourceObjectBase createResourceObject(int tk)
    { switch (tk)
      {
        case 710: return new N4TextConfig();
      }
      return super.createResourceObject(tk);
    }

    public String getKeyName(int k)
    {
      switch (k)
      {
        case KEY_Spinner: return "Spinner";
        case KEY_Icon: return "Icon";
        case KEY_Text: return "Text";
      }
      return super.getKeyName(k);
    }

    public String getUIDLName()
    { return "Content"; }

    /**
     * Adds integer line spacing and maximum line count under keys 14 and 15, read through getInt
     * as plain values rather than as child objects.
     */
    public static final class N4TextConfig
        extends N4TextBoxType
        implements N4MultilineTrait
    {
      public static final int KEY_lineSpacing = 14;
      public int get_lineSpacing()
      { return getInt(KEY_lineSpacing); }

      public static final int KEY_maxLines = 15;
      public int get_maxLines()
      { return getInt(KEY_maxLines); }

      protected N4ResourceObjectBase createNewInstance()
      {
        try {
          java.lang.reflect.Constructor<?> c = getClass().getConstructor(new Class<?>[]{});
          return (N4ResourceObjectBase) c.newInstance();
        }
        catch (java.lang.Exception e) { throw new N4ResourceException(e); }
      }

      public String getKeyName(int k)
      { switch (k)
        {
          case KEY_lineSpacing: return "lineSpacing";
          case KEY_maxLines: return "maxLines";
        }
        return super.getKeyName(k);
      }

      public String getUIDLName()
      { return "Text"; }
    }
  }
}
