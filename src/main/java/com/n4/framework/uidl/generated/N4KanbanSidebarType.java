/*
 * Describes the KanbanSidebar element, a content type with four children (header, source content,
 * navigator content and footer) read through getResourceObject with typed casts. It requires a
 * size state, which is checked before the inherited checks. Like the other elements, it reads its
 * state map from binary input, builds copies of itself by reflection and resolves unknown keys
 * through its superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4KanbanSidebarType extends N4ContentType
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_HeaderContainerCC = 14;
 public static final int KEY_SourceContent = 15;
 public static final int KEY_NavigatorContent = 16;
 public static final int KEY_FooterContainerCC = 17;
 
 /**
  * The same two-bit size field as KanbanContent: bits 40 and 41 hold 1 for s, 2 for m and 3 for l.
  */
 public static final long STATE_size_s = 0x0000010000000000L; public static final long STATE_size_m = 0x0000020000000000L; public static final long STATE_size_l = 0x0000030000000000L;


 public static final long STATE_size_MASK = 0x0000030000000000L;
 
 //-- Element accessors
  public N4StaticHeaderContainerCCType get_HeaderContainerCC() { return (N4StaticHeaderContainerCCType) getResourceObject(14); }
  public N4StaticCollectionContentCCType get_SourceContent() { return (N4StaticCollectionContentCCType) getResourceObject(15); }
  public N4MenuSectionContainerCCType get_NavigatorContent() { return (N4MenuSectionContainerCCType) getResourceObject(16); }
  public N4StaticFooterContainerCCType get_FooterContainerCC() { return (N4StaticFooterContainerCCType) getResourceObject(17); }
  
 //-- State Map handling
 @Override
 public void checkStates(long states) throws N4ResourceStateException 
 {
 // The literal equals STATE_size_MASK, so the check covers both size bits before super.checkStates
 // runs.
 checkRequiredState("size", states, 0x0000030000000000L);
 super.checkStates(states);
 }
 
 @Override
 public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
 {
 readStateMap(input);
 }
   
 @Override
 public N4KanbanSidebarType applyStates(N4States states) throws N4ResourceStateException
 {
 // A narrowing cast, so callers keep the KanbanSidebar type after applying states.
 return (N4KanbanSidebarType) super.applyStates(states);
 }

 //-- Object Creation
 @Override
 protected N4ResourceObjectBase createNewInstance() 
 {
  try 
  {
  // Builds a new instance of the runtime class; reflective failures are rethrown as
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
		case KEY_SourceContent:              return "SourceContent";
		case KEY_NavigatorContent:           return "NavigatorContent";
		case KEY_FooterContainerCC:          return "FooterContainerCC";
  }
  return super.getKeyName(key);
 }

 @Override
 public String getUIDLName()            { return "KanbanSidebar"; }
 
 @Override
 public boolean hasStates()             { return true; }
 
 } // End of class
