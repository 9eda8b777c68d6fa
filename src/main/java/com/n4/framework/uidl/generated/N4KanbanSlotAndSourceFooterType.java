/*
 * Describes the KanbanSlotAndSourceFooter element, a styled box with one structured-text child and
 * a usage state that is checked before the inherited checks. Unknown keys fall back to the
 * superclass, and new instances are built by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4KanbanSlotAndSourceFooterType extends N4StyledBoxType
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_Text = 10;
 
 /**
  * Usage is a two-bit field at bits 40 and 41, with forSlot as 1 and forSource as 2. The mask also
  * covers field value 3, which matches neither constant.
  */
 public static final long STATE_usage_forSlot = 0x0000010000000000L; public static final long STATE_usage_forSource = 0x0000020000000000L;


 public static final long STATE_usage_MASK = 0x0000030000000000L;
 
 //-- Element accessors
  public N4StructuredTextBoxType get_Text() { return (N4StructuredTextBoxType) getResourceObject(10); }
  
 //-- State Map handling
 @Override
 public void checkStates(long states) throws N4ResourceStateException 
 {
 // The literal equals STATE_usage_MASK, and this check runs before super.checkStates.
 checkRequiredState("usage", states, 0x0000030000000000L);
 super.checkStates(states);
 }
 
 @Override
 public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
 {
 readStateMap(input);
 }
   
 @Override
 public N4KanbanSlotAndSourceFooterType applyStates(N4States states) throws N4ResourceStateException
 {
 return (N4KanbanSlotAndSourceFooterType) super.applyStates(states);
 }

 //-- Object Creation
 @Override
 protected N4ResourceObjectBase createNewInstance() 
 {
  try 
  {
  // Reflective errors become the unchecked N4ResourceException.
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
		case KEY_Text:                       return "Text";
  }
  return super.getKeyName(key);
 }

 @Override
 public String getUIDLName()            { return "KanbanSlotAndSourceFooter"; }
 
 @Override
 public boolean hasStates()             { return true; }
 
 } // End of class
