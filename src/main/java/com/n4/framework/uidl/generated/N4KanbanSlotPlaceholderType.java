/*
 * Describes the KanbanSlotPlaceholder element, a styled box implementing N4ActionableTrait with a
 * single call-to-action child. It has no state constants and no checkStates override, but it reads
 * a state map and reports hasStates as true.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4KanbanSlotPlaceholderType extends N4StyledBoxType implements N4ActionableTrait
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_CallToAction = 10;
 
 
 //-- Element accessors
  public N4CallToActionType get_CallToAction() { return (N4CallToActionType) getResourceObject(10); }
  
 //-- State Map handling
 @Override
 public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
 {
 readStateMap(input);
 }
   
 @Override
 public N4KanbanSlotPlaceholderType applyStates(N4States states) throws N4ResourceStateException
 {
 // A narrowing cast, so callers get the placeholder type back after applying states.
 return (N4KanbanSlotPlaceholderType) super.applyStates(states);
 }

 //-- Object Creation
 @Override
 protected N4ResourceObjectBase createNewInstance() 
 {
  try 
  {
  // Makes a reflective copy through the runtime class's public no-argument constructor; failures
  // become N4ResourceException.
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
		case KEY_CallToAction:               return "CallToAction";
  }
  // Keys other than 10 are named by N4StyledBoxType.
  return super.getKeyName(key);
 }

 @Override
 public String getUIDLName()            { return "KanbanSlotPlaceholder"; }
 
 @Override
 public boolean hasStates()             { return true; }
 
 } // End of class
