/*
 * Describes the KanbanSlot element, a content type with header, collection content and footer
 * children read as typed resource objects at keys 14 to 16. It adds no states and no nested
 * configs, so it overrides only object creation, key naming and the UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4KanbanSlotType extends N4ContentType
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_HeaderContainerCC = 14;
 public static final int KEY_CollectionContent = 15;
 public static final int KEY_FooterContainerCC = 16;
 
 
 //-- Element accessors
  public N4StaticHeaderContainerCCType get_HeaderContainerCC() { return (N4StaticHeaderContainerCCType) getResourceObject(14); }
  public N4StaticCollectionContentCCType get_CollectionContent() { return (N4StaticCollectionContentCCType) getResourceObject(15); }
  public N4StaticFooterContainerCCType get_FooterContainerCC() { return (N4StaticFooterContainerCCType) getResourceObject(16); }
  
 //-- Object Creation
 @Override
 protected N4ResourceObjectBase createNewInstance() 
 {
  try 
  {
  // Builds a fresh object of the runtime class by reflection; any failure is wrapped in
  // N4ResourceException.
  return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
  }
  catch (Exception ex) 
  {
  throw new N4ResourceException(ex);
  }
 }
 
/* Key Names: getKeyName translates a key number back to its string key.
 */
 @Override
 public String getKeyName(int key)
 {
  switch (key)
  {
		case KEY_HeaderContainerCC:          return "HeaderContainerCC";
		case KEY_CollectionContent:          return "CollectionContent";
		case KEY_FooterContainerCC:          return "FooterContainerCC";
  }
  // Keys outside 14 to 16 are named by N4ContentType.
  return super.getKeyName(key);
 }

 @Override
 public String getUIDLName()            { return "KanbanSlot"; }
 
 } // End of class
