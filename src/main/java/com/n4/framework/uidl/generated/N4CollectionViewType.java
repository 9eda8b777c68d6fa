/*
 * Describes a collection view box that holds a pull-out container plus one body config for each
 * presentation: list, cards, tiles, preview and buttons. Each child sits under its own key and is
 * fetched through a cast accessor. getKeyName names these six keys and leaves all others to
 * N4FlowBoxType. The class defines no createResourceObject, so its children are built by the
 * inherited one.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4CollectionViewType extends N4FlowBoxType {

  public static final int KEY_PullOutContainer = 13;
  public N4PullOutContainerType get_PullOutContainer() {
    return (N4PullOutContainerType)getResourceObject(KEY_PullOutContainer);
  }
  
  public static final int KEY_List = 14;
  public N4CollectionViewListBodyType get_List() {
    return (N4CollectionViewListBodyType)getResourceObject(KEY_List);
  }
  
  public static final int KEY_Cards = 15;
  public N4CollectionViewCardsBodyType get_Cards() {
    return (N4CollectionViewCardsBodyType)getResourceObject(KEY_Cards);
  }
  
  public static final int KEY_Tiles = 16;
  public N4CollectionViewTilesBodyType get_Tiles() {
    return (N4CollectionViewTilesBodyType)getResourceObject(KEY_Tiles);
  }
  
  public static final int KEY_Preview = 17;
  public N4CollectionViewPreviewBodyType get_Preview() {
    return (N4CollectionViewPreviewBodyType)getResourceObject(KEY_Preview);
  }
  
  public static final int KEY_Buttons = 18;
  public N4CollectionViewButtonsBodyType get_Buttons() {
    return (N4CollectionViewButtonsBodyType)getResourceObject(KEY_Buttons);
  }

  /**
   * Reflective copy through the runtime class's public no-argument constructor; failures come back
   * as N4ResourceException.
   */
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getKeyName(int key) {
    switch (key) {
      case KEY_PullOutContainer:
        return "PullOutContainer";
      case KEY_List:
        return "List";
      case KEY_Cards:
        return "Cards";
      case KEY_Tiles:
        return "Tiles";
      case KEY_Preview:
        return "Preview";
      case KEY_Buttons:
        return "Buttons";
      default:
        return super.getKeyName(key);
    }
  }

  @Override
  public String getUIDLName() {
    return "CollectionView";
  }
}
