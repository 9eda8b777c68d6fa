/*
 * Describes the KanbanSlotHeader element, a flow box with a Title text child plus a Pin icon and
 * an action area, both read through optResourceObject. Resource id 1158 makes createResourceObject
 * build the nested Pin config, which implements N4ActionableTrait and reads a state map of its
 * own. The header defines a one-bit pinned state; checkStates is inherited, while applyStates
 * narrows the result to this class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4KanbanSlotHeaderType extends N4FlowBoxType
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_Pin = 13;
 public static final int KEY_Title = 14;
 public static final int KEY_ActionArea = 15;
 
 /**
  * pinned occupies bit 40 alone, so states & STATE_pinned_MASK is either 0 or STATE_pinned.
  */
 public static final long STATE_pinned = 0x0000010000000000L;


 public static final long STATE_pinned_MASK = 0x0000010000000000L;
 
 //-- Element accessors
  public N4PinConfig opt_Pin() { return (N4PinConfig) optResourceObject(13); }
  public N4TextBoxType get_Title() { return (N4TextBoxType) getResourceObject(14); }
  public N4SlotHeaderActionAreaType opt_ActionArea() { return (N4SlotHeaderActionAreaType) optResourceObject(15); }
  
 //-- State Map handling
 @Override
 public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
 {
 readStateMap(input);
 }
   
 @Override
 public N4KanbanSlotHeaderType applyStates(N4States states) throws N4ResourceStateException
 {
 return (N4KanbanSlotHeaderType) super.applyStates(states);
 }

 //-- Object Creation
 @Override
 protected N4ResourceObjectBase createNewInstance() 
 {
  try 
  {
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
		case KEY_Pin:                        return "Pin";
		case KEY_Title:                      return "Title";
		case KEY_ActionArea:                 return "ActionArea";
  }
  // Keys other than 13 to 15 are named by the superclass.
  return super.getKeyName(key);
 }
 
 //-- Create sub elements
 @Override
 protected N4ResourceObjectBase createResourceObject(int id) 
 {
 switch(id) 
 {
  // Only the Pin config is nested here; every other id goes to N4FlowBoxType's factory.
  case 1158:
  return new N4KanbanSlotHeaderType.N4PinConfig();
 }
 return super.createResourceObject(id);
 }

 @Override
 public String getUIDLName()            { return "KanbanSlotHeader"; }
 
 @Override
 public boolean hasStates()             { return true; }
 
//------------------------------------------------------------
 
 /**
 <P>Element type: Pin
 */
 public static final class N4PinConfig extends N4IconBoxType implements N4ActionableTrait 
 { 
  
  @Override
  public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
  {
  readStateMap(input);
  }
    
  @Override
  public N4PinConfig applyStates(N4States states) throws N4ResourceStateException
  {
  // Narrows the result to the Pin config type so it stays usable wherever N4PinConfig is expected.
  return (N4PinConfig) super.applyStates(states);
  }

  //-- Object Creation
  @Override
  protected N4ResourceObjectBase createNewInstance() 
  {
   try 
   {
   // getClass() makes the copy an N4PinConfig rather than the N4IconBoxType it extends; reflective
   // errors become N4ResourceException.
   return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
   }
   catch (Exception ex) 
   {
   throw new N4ResourceException(ex);
   }
  }

  @Override
  public String getUIDLName()            { return "Pin"; }
  
  @Override
  public boolean hasStates()             { return true; }
 
 } // End of class
 
 } // End of class
