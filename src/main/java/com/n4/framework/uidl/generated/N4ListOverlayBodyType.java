/*
 * Exposes a list overlay body as a flow box with thirteen child slots, keys 13 through 25, each
 * fetched through the inherited getResourceObject and cast to its own class. getKeyName turns the
 * same keys back into their text names and hands any other key to the superclass, and getUIDLName
 * gives the type's name. createNewInstance builds a blank object of whatever runtime class the
 * instance has, so the same code serves subclasses.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ListOverlayBodyType
    extends N4FlowBoxType
{
  /**
   * Keys run 13 to 25 without gaps, one per accessor. Each getter casts whatever is stored under
   * its key, so an object of another class under that key makes the getter throw
   * ClassCastException, while null passes through the cast.
   */
  public static final int KEY_TemplateBasedActionList = 13;
  public N4TemplateBasedActionListType get_TemplateBasedActionList()
  { return (N4TemplateBasedActionListType) getResourceObject(KEY_TemplateBasedActionList); }

  public static final int KEY_TemplateBasedActionListWithSelectionIndication = 14;
  public N4TemplateBasedActionListWithSelectionIndicationType get_TemplateBasedActionListWithSelectionIndication()
  { return (N4TemplateBasedActionListWithSelectionIndicationType) getResourceObject(KEY_TemplateBasedActionListWithSelectionIndication); }

  public static final int KEY_TemplateBasedSelectionList = 15;
  public N4TemplateBasedSelectionListType get_TemplateBasedSelectionList()
  { return (N4TemplateBasedSelectionListType) getResourceObject(KEY_TemplateBasedSelectionList); }

  public static final int KEY_ResultList = 16;
  public N4ResultListType get_ResultList()
  { return (N4ResultListType) getResourceObject(KEY_ResultList); }

  public static final int KEY_RelevantItemsList = 17;
  public N4RelevantItemsListType get_RelevantItemsList()
  { return (N4RelevantItemsListType) getResourceObject(KEY_RelevantItemsList); }

  public static final int KEY_SubEntitySelectionList = 18;
  public N4SubEntitySelectionListType get_SubEntitySelectionList()
  { return (N4SubEntitySelectionListType) getResourceObject(KEY_SubEntitySelectionList); }

  public static final int KEY_CreateActionTypeSelectionList = 19;
  public N4CreateActionTypeSelectionListType get_CreateActionTypeSelectionList()
  { return (N4CreateActionTypeSelectionListType) getResourceObject(KEY_CreateActionTypeSelectionList); }

  public static final int KEY_CurrentItemsList = 20;
  public N4CurrentItemsListType get_CurrentItemsList()
  { return (N4CurrentItemsListType) getResourceObject(KEY_CurrentItemsList); }

  public static final int KEY_SelectionOptionsList = 21;
  public N4SelectionOptionsListType get_SelectionOptionsList()
  { return (N4SelectionOptionsListType) getResourceObject(KEY_SelectionOptionsList); }

  public static final int KEY_LabelBasedActionList = 22;
  public N4LabelBasedActionListType get_LabelBasedActionList()
  { return (N4LabelBasedActionListType) getResourceObject(KEY_LabelBasedActionList); }

  public static final int KEY_LabelBasedActionListWithSelectionIndication = 23;
  public N4LabelBasedActionListWithSelectionIndicationType get_LabelBasedActionListWithSelectionIndication()
  { return (N4LabelBasedActionListWithSelectionIndicationType) getResourceObject(KEY_LabelBasedActionListWithSelectionIndication); }

  public static final int KEY_LabelBasedSelectionList = 24;
  public N4LabelBasedSelectionListType get_LabelBasedSelectionList()
  { return (N4LabelBasedSelectionListType) getResourceObject(KEY_LabelBasedSelectionList); }

  public static final int KEY_Map = 25;
  public N4MapType get_Map()
  { return (N4MapType) getResourceObject(KEY_Map); }

  /**
   * Looks up the public no-argument constructor of getClass(), not of this class by name, so a
   * subclass gets a fresh instance of its own type. If that class has no such constructor or
   * construction throws, the reflection exception is wrapped in N4ResourceException.
   */
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      java.lang.reflect.Constructor<?> c = getClass().getConstructor(new Class<?>[]{});
      return (N4ResourceObjectBase) c.newInstance();
    }
    catch (java.lang.Exception e) { throw new N4ResourceException(e); }
  }

  /**
   * Each case must use the same constant as its accessor so names and getters stay paired; for
   * example key 16 gives "ResultList" and is the key get_ResultList reads.
   */
  public String getKeyName(int k)
  {
    switch (k)
    {
      case KEY_TemplateBasedActionList: return "TemplateBasedActionList";
      case KEY_TemplateBasedActionListWithSelectionIndication: return "TemplateBasedActionListWithSelectionIndication";
      case KEY_TemplateBasedSelectionList: return "TemplateBasedSelectionList";
      case KEY_ResultList: return "ResultList";
      case KEY_RelevantItemsList: return "RelevantItemsList";
      case KEY_SubEntitySelectionList: return "SubEntitySelectionList";
      case KEY_CreateActionTypeSelectionList: return "CreateActionTypeSelectionList";
      case KEY_CurrentItemsList: return "CurrentItemsList";
      case KEY_SelectionOptionsList: return "SelectionOptionsList";
      case KEY_LabelBasedActionList: return "LabelBasedActionList";
      case KEY_LabelBasedActionListWithSelectionIndication: return "LabelBasedActionListWithSelectionIndication";
      case KEY_LabelBasedSelectionList: return "LabelBasedSelectionList";
      case KEY_Map: return "Map";
    }
    // Keys not named above, such as 12 or 26, go to the superclass. A key here that the superclass
    // also names is answered here first.
    return super.getKeyName(k);
  }

  /**
   * Fixed name returned for this type, independent of the Java class name.
   */
  public String getUIDLName()
  { return "ListOverlayBody"; }
}
