/*
 * Describes the PullOutContainer resource node and the tree of nested config types beneath it.
 * Options holds Sort and a ModeSwitcher with four view toggles, Search holds a search field and a
 * filter button, and Filter holds add and cancel buttons. Each type exposes children by integer
 * key and names them in getKeyName, falling back to the superclass for unknown keys. Each factory
 * builds children in createResourceObject from resource ids 1095 through 1107. Key numbers restart
 * in every class, so one number means different slots in different types. Among these types, only
 * the four toggles override hasStates, returning true, and read a state map.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public  class N4PullOutContainerType extends N4FlowBoxType
{

  /// <summary>Gets a PullOutContainer's Options.</summary>
  public N4OptionsConfig get_Options()
  {
    // Each cast getter here throws ClassCastException if the stored child has another class.
    return (N4OptionsConfig)getResourceObject(KEY_Options);
  }

  /// <summary>Gets a PullOutContainer's Search.</summary>
  public N4SearchConfig get_Search()
  {
    return (N4SearchConfig)getResourceObject(KEY_Search);
  }

  /// <summary>Gets a PullOutContainer's Filter.</summary>
  public N4FilterConfig get_Filter()
  {
    return (N4FilterConfig)getResourceObject(KEY_Filter);
  }


  /**
   * Keys 13 to 15 are this class's own; getKeyName maps them back and passes any other key up.
   */
  public static final int KEY_Options = 13;
  public static final int KEY_Search = 14;
  public static final int KEY_Filter = 15;



  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      // Builds a fresh instance of the runtime class by reflection, which needs a public
      // no-argument constructor. Any failure surfaces as the unchecked N4ResourceException. Every
      // nested type below repeats this body.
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
      case KEY_Options:
        return "Options";
      case KEY_Search:
        return "Search";
      case KEY_Filter:
        return "Filter";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Ids 1095, 1102 and 1105 create empty Options, Search and Filter configs. These ids differ
      // from the KEY values, and any other id goes to the superclass.
      case 1095:
        return new N4OptionsConfig();
      case 1102:
        return new N4SearchConfig();
      case 1105:
        return new N4FilterConfig();
    }
    return super.createResourceObject(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "PullOutContainer";
  }


  /**
   * Options' keys 13 and 14 equal the container's KEY_Options and KEY_Search numerically, but they
   * index this object's own slots.
   */
  public static final class N4OptionsConfig extends N4FlowBoxType
  {

  /// <summary>Gets a Options's Sort.</summary>
  public N4SortConfig get_Sort()
  {
    return (N4SortConfig)getResourceObject(KEY_Sort);
  }

  /// <summary>Gets a Options's ModeSwitcher.</summary>
  public N4ModeSwitcherConfig get_ModeSwitcher()
  {
    return (N4ModeSwitcherConfig)getResourceObject(KEY_ModeSwitcher);
  }


  public static final int KEY_Sort = 13;
  public static final int KEY_ModeSwitcher = 14;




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
    // Only Sort and ModeSwitcher resolve here; for any other key the superclass decides the name.
    switch (key)
    {
      case KEY_Sort:
        return "Sort";
      case KEY_ModeSwitcher:
        return "ModeSwitcher";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Ids 1096 and 1097 build the Sort and ModeSwitcher children; other ids go up the chain.
      case 1096:
        return new N4SortConfig();
      case 1097:
        return new N4ModeSwitcherConfig();
    }
    return super.createResourceObject(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "Options";
  }

  
  /**
   * Sort has three children and no createResourceObject override, so any child it needs comes from
   * the inherited factory.
   */
  public static final class N4SortConfig extends N4FlowBoxType
  {

  /// <summary>Gets a Sort's Icon.</summary>
  public N4IconBoxType get_Icon()
  {
    return (N4IconBoxType)getResourceObject(KEY_Icon);
  }

  /// <summary>Gets a Sort's Label.</summary>
  public N4TextBoxType get_Label()
  {
    return (N4TextBoxType)getResourceObject(KEY_Label);
  }

  /// <summary>Gets a Sort's DropDownIcon.</summary>
  public N4IconBoxType get_DropDownIcon()
  {
    return (N4IconBoxType)getResourceObject(KEY_DropDownIcon);
  }


  public static final int KEY_Icon = 13;
  public static final int KEY_Label = 14;
  public static final int KEY_DropDownIcon = 15;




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
    // Keys 13 to 15 map to Icon, Label and DropDownIcon; other keys are named by the superclass.
    switch (key)
    {
      case KEY_Icon:
        return "Icon";
      case KEY_Label:
        return "Label";
      case KEY_DropDownIcon:
        return "DropDownIcon";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "Sort";
  }


}
  /**
   * ModeSwitcher reads its four toggles through optResourceObject. The other configs in this file
   * use getResourceObject instead.
   */
  public static final class N4ModeSwitcherConfig extends N4FlowBoxType
  {

  /// <summary>Gets a ModeSwitcher's Cards.</summary>
  public N4CardsConfig opt_Cards()
  {
    return (N4CardsConfig)optResourceObject(KEY_Cards);
  }


  /// <summary>Gets a ModeSwitcher's Documents.</summary>
  public N4DocumentsConfig opt_Documents()
  {
    return (N4DocumentsConfig)optResourceObject(KEY_Documents);
  }


  /// <summary>Gets a ModeSwitcher's List.</summary>
  public N4ListConfig opt_List()
  {
    return (N4ListConfig)optResourceObject(KEY_List);
  }


  /// <summary>Gets a ModeSwitcher's Tiles.</summary>
  public N4TilesConfig opt_Tiles()
  {
    return (N4TilesConfig)optResourceObject(KEY_Tiles);
  }


  /**
   * Keys 13 to 16 map to Cards, Documents, List and Tiles in getKeyName. This is the same order as
   * ids 1098 to 1101 in createResourceObject.
   */
  public static final int KEY_Cards = 13;
  public static final int KEY_Documents = 14;
  public static final int KEY_List = 15;
  public static final int KEY_Tiles = 16;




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
      case KEY_Cards:
        return "Cards";
      case KEY_Documents:
        return "Documents";
      case KEY_List:
        return "List";
      case KEY_Tiles:
        return "Tiles";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Each of the four ids builds an empty toggle; any other id falls to the superclass.
      case 1098:
        return new N4CardsConfig();
      case 1099:
        return new N4DocumentsConfig();
      case 1100:
        return new N4ListConfig();
      case 1101:
        return new N4TilesConfig();
    }
    return super.createResourceObject(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "ModeSwitcher";
  }

    /**
     * Cards and the three toggles after it have the same body apart from class and UIDL name. Each
     * reads a state map, narrows applyStates to its own type, and declares a selected and a
     * pressed flag.
     */
    public static final class N4CardsConfig extends N4IconBoxType 
  {


  /** {@inheritDoc} */
  @Override
  public void readStateMapData(BinaryReaderWriter bin) throws N4ResourceException
  {
    // Hands the reader straight to the inherited readStateMap. checkStates is not overridden, so
    // no state checks are added at this level.
    readStateMap(bin);
  }
  
  /** {@inheritDoc} */
  @Override
public N4CardsConfig applyStates(N4States n4States) throws N4ResourceStateException
  {
    // The cast names this class, so this body cannot be reused in another toggle without changing
    // it. Otherwise applyStates would throw ClassCastException at run time.
    return (N4CardsConfig)super.applyStates(n4States);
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
    public String getUIDLName()
      {
        return "Cards";
      }

        @Override
        public boolean hasStates() {
      
          return true;
        }

    /**
     * Selected is bit 40 and pressed is bit 41. Each mask equals its flag, so the two are
     * independent: both set together give 3298534883328.
     */
    public static final long STATE_selected_MASK = 1099511627776L;
    public static final long STATE_pressed_MASK = 2199023255552L;

    public static final long STATE_selected = 1099511627776L;
    public static final long STATE_pressed = 2199023255552L;


  }

  /**
   * Same shape as Cards, with Documents as its UIDL name.
   */
  public static final class N4DocumentsConfig extends N4IconBoxType 
  {


  /** {@inheritDoc} */
  @Override
  public void readStateMapData(BinaryReaderWriter bin) throws N4ResourceException
  {
    readStateMap(bin);
  }
  
  /** {@inheritDoc} */
  @Override
public N4DocumentsConfig applyStates(N4States n4States) throws N4ResourceStateException
  {
    // This cast must name N4DocumentsConfig, the class this override belongs to.
    return (N4DocumentsConfig)super.applyStates(n4States);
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
    public String getUIDLName()
      {
        return "Documents";
      }

        @Override
        public boolean hasStates() {
      
          return true;
        }

    /**
     * Same bit layout as Cards: selected bit 40, pressed bit 41, numerically identical values.
     */
    public static final long STATE_selected_MASK = 1099511627776L;
    public static final long STATE_pressed_MASK = 2199023255552L;

    public static final long STATE_selected = 1099511627776L;
    public static final long STATE_pressed = 2199023255552L;


  }

  /**
   * Same shape as Cards, with List as its UIDL name.
   */
  public static final class N4ListConfig extends N4IconBoxType 
  {


  /** {@inheritDoc} */
  @Override
  public void readStateMapData(BinaryReaderWriter bin) throws N4ResourceException
  {
    readStateMap(bin);
  }
  
  /** {@inheritDoc} */
  @Override
public N4ListConfig applyStates(N4States n4States) throws N4ResourceStateException
  {
    // This cast must name N4ListConfig, matching the declaring class.
    return (N4ListConfig)super.applyStates(n4States);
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
    public String getUIDLName()
      {
        return "List";
      }

        @Override
        public boolean hasStates() {
      
          return true;
        }

    /**
     * Identical flag values to the other toggles: selected bit 40, pressed bit 41.
     */
    public static final long STATE_selected_MASK = 1099511627776L;
    public static final long STATE_pressed_MASK = 2199023255552L;

    public static final long STATE_selected = 1099511627776L;
    public static final long STATE_pressed = 2199023255552L;


  }

  /**
   * Same shape as Cards, with Tiles as its UIDL name.
   */
  public static final class N4TilesConfig extends N4IconBoxType 
  {


  /** {@inheritDoc} */
  @Override
  public void readStateMapData(BinaryReaderWriter bin) throws N4ResourceException
  {
    readStateMap(bin);
  }
  
  /** {@inheritDoc} */
  @Override
public N4TilesConfig applyStates(N4States n4States) throws N4ResourceStateException
  {
    // This cast must name N4TilesConfig, matching the declaring class.
    return (N4TilesConfig)super.applyStates(n4States);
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
    public String getUIDLName()
      {
        return "Tiles";
      }

        @Override
        public boolean hasStates() {
      
          return true;
        }

    /**
     * Identical flag values to the other toggles: selected bit 40, pressed bit 41.
     */
    public static final long STATE_selected_MASK = 1099511627776L;
    public static final long STATE_pressed_MASK = 2199023255552L;

    public static final long STATE_selected = 1099511627776L;
    public static final long STATE_pressed = 2199023255552L;


  }

}
}
  /**
   * Search's own KEY_Search is 13. Inside this class it shadows the container's KEY_Search, which
   * is 14.
   */
  public static final class N4SearchConfig extends N4FlowBoxType
  {

  /// <summary>Gets a Search's Search.</summary>
  public N4Search_Config get_Search()
  {
    // KEY_Search here resolves to this class's field, 13, not the outer one.
    return (N4Search_Config)getResourceObject(KEY_Search);
  }

  /// <summary>Gets a Search's FilterButton.</summary>
  public N4FilterButtonConfig get_FilterButton()
  {
    return (N4FilterButtonConfig)getResourceObject(KEY_FilterButton);
  }


  public static final int KEY_Search = 13;
  public static final int KEY_FilterButton = 14;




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
    // Only Search and FilterButton resolve here; other keys go to the superclass.
    switch (key)
    {
      case KEY_Search:
        return "Search";
      case KEY_FilterButton:
        return "FilterButton";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Ids 1103 and 1104 build the inner search field and the filter button.
      case 1103:
        return new N4Search_Config();
      case 1104:
        return new N4FilterButtonConfig();
    }
    return super.createResourceObject(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "Search";
  }

    /**
     * N4Search_Config is a separate class from its enclosing N4SearchConfig. Both getUIDLName
     * methods return Search, so that name alone does not tell them apart.
     */
    public static final class N4Search_Config extends N4FlowBoxType
  {

  /// <summary>Gets a Search_'s Icon.</summary>
  public N4IconBoxType get_Icon()
  {
    return (N4IconBoxType)getResourceObject(KEY_Icon);
  }

  /// <summary>Gets a Search_'s Label.</summary>
  public N4TextBoxType get_Label()
  {
    return (N4TextBoxType)getResourceObject(KEY_Label);
  }


  public static final int KEY_Icon = 13;
  public static final int KEY_Label = 14;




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
    // Keys 13 and 14 resolve here; for any other key the superclass decides the name.
    switch (key)
    {
      case KEY_Icon:
        return "Icon";
      case KEY_Label:
        return "Label";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "Search";
  }


}

    /**
     * FilterButton has the same two-key layout as the inner search field, Icon at 13 and Label at
     * 14. It leaves child creation to the superclass.
     */
    public static final class N4FilterButtonConfig extends N4FlowBoxType
  {

  /// <summary>Gets a FilterButton's Icon.</summary>
  public N4IconBoxType get_Icon()
  {
    return (N4IconBoxType)getResourceObject(KEY_Icon);
  }

  /// <summary>Gets a FilterButton's Label.</summary>
  public N4TextBoxType get_Label()
  {
    return (N4TextBoxType)getResourceObject(KEY_Label);
  }


  public static final int KEY_Icon = 13;
  public static final int KEY_Label = 14;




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
      case KEY_Label:
        return "Label";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "FilterButton";
  }


}
}
  /**
   * Filter extends N4BoxType and its own keys begin at 8 rather than 13. So KEY_AddFilterButton
   * and KEY_CancelButton are 8 and 9.
   */
  public static final class N4FilterConfig extends N4BoxType
  {

  /// <summary>Gets a Filter's AddFilterButton.</summary>
  public N4AddFilterButtonConfig get_AddFilterButton()
  {
    return (N4AddFilterButtonConfig)getResourceObject(KEY_AddFilterButton);
  }

  /// <summary>Gets a Filter's CancelButton.</summary>
  public N4CancelButtonConfig get_CancelButton()
  {
    return (N4CancelButtonConfig)getResourceObject(KEY_CancelButton);
  }


  public static final int KEY_AddFilterButton = 8;
  public static final int KEY_CancelButton = 9;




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
    // Keys 8 and 9 resolve here; any other key, including 13 and 14, goes to the superclass.
    switch (key)
    {
      case KEY_AddFilterButton:
        return "AddFilterButton";
      case KEY_CancelButton:
        return "CancelButton";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch (key)
    {
      // Ids 1106 and 1107 build the add and cancel button configs; other ids go up the chain.
      case 1106:
        return new N4AddFilterButtonConfig();
      case 1107:
        return new N4CancelButtonConfig();
    }
    return super.createResourceObject(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "Filter";
  }

    /**
     * AddFilterButton uses Icon at 13 and Label at 14, the same layout CancelButton repeats below.
     */
    public static final class N4AddFilterButtonConfig extends N4FlowBoxType
  {

  /// <summary>Gets a AddFilterButton's Icon.</summary>
  public N4IconBoxType get_Icon()
  {
    return (N4IconBoxType)getResourceObject(KEY_Icon);
  }

  /// <summary>Gets a AddFilterButton's Label.</summary>
  public N4TextBoxType get_Label()
  {
    return (N4TextBoxType)getResourceObject(KEY_Label);
  }


  public static final int KEY_Icon = 13;
  public static final int KEY_Label = 14;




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
      case KEY_Label:
        return "Label";
    }
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "AddFilterButton";
  }


}

    /**
     * Apart from getUIDLName returning CancelButton, this body matches AddFilterButton's.
     */
    public static final class N4CancelButtonConfig extends N4FlowBoxType
  {

  /// <summary>Gets a CancelButton's Icon.</summary>
  public N4IconBoxType get_Icon()
  {
    return (N4IconBoxType)getResourceObject(KEY_Icon);
  }

  /// <summary>Gets a CancelButton's Label.</summary>
  public N4TextBoxType get_Label()
  {
    return (N4TextBoxType)getResourceObject(KEY_Label);
  }


  public static final int KEY_Icon = 13;
  public static final int KEY_Label = 14;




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
      case KEY_Label:
        return "Label";
    }
    // Keys other than 13 and 14 are named by the superclass.
    return super.getKeyName(key);
  }

  /** {@inheritDoc} */
  @Override
public String getUIDLName()
  {
    return "CancelButton";
  }


}
}
}
