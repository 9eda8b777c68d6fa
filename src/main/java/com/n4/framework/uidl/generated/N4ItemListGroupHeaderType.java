/*
 * Defines the ItemListGroupHeader element, a flow box that implements N4DockableTrait and has four
 * keyed children: dockable and Title are read through getResourceObject, and BackContainer and
 * Action through optResourceObject. When their resource ids appear, createResourceObject builds
 * the nested BackContainer and Action configs, and BackContainer in turn builds the nested Back
 * icon. Each class makes new copies of itself by reflection in createNewInstance. States are
 * checked here before the superclass checks its own, and applyStates returns the concrete type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ItemListGroupHeaderType extends N4FlowBoxType implements N4DockableTrait
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_dockable = 13;
 public static final int KEY_BackContainer = 14;
 public static final int KEY_Title = 15;
 public static final int KEY_Action = 16;
 
 /**
  * A single state flag at bit 40 (1L << 40). The mask equals the flag, so a state word carries
  * showBack exactly when states & STATE_showBack_MASK is nonzero.
  */
 public static final long STATE_showBack = 0x0000010000000000L;


 public static final long STATE_showBack_MASK = 0x0000010000000000L;
 
 //-- Element accessors
  @Override
  public N4dockable get_dockable() { return (N4dockable) getResourceObject(13); }
  public N4BackContainerConfig opt_BackContainer() { return (N4BackContainerConfig) optResourceObject(14); }
  public N4LabelBoxType get_Title() { return (N4LabelBoxType) getResourceObject(15); }
  public N4ActionConfig opt_Action() { return (N4ActionConfig) optResourceObject(16); }
  
 //-- State Map handling
 @Override
 public void checkStates(long states) throws N4ResourceStateException 
 {
 // Checks the dockable state against the literal mask before the superclass runs its checks, so a
 // failure here throws N4ResourceStateException without reaching super.checkStates.
 checkRequiredState("dockable", states, 0x3000);
 super.checkStates(states);
 }
 
 @Override
 public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
 {
 readStateMap(input);
 }
   
 @Override
 public N4ItemListGroupHeaderType applyStates(N4States states) throws N4ResourceStateException
 {
 // Narrows the inherited result to this class so callers can chain typed accessors; if
 // super.applyStates returned another type, the cast would throw ClassCastException.
 return (N4ItemListGroupHeaderType) super.applyStates(states);
 }

 //-- Object Creation
 @Override
 protected N4ResourceObjectBase createNewInstance() 
 {
  try 
  {
  // getClass() picks the runtime class, so each subclass gets a fresh instance of its own type
  // through its public no-argument constructor. Any reflective failure, such as a missing or
  // inaccessible constructor, is wrapped in the unchecked N4ResourceException.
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
		case KEY_dockable:                   return "dockable";
		case KEY_BackContainer:              return "BackContainer";
		case KEY_Title:                      return "Title";
		case KEY_Action:                     return "Action";
  }
  // Any key not matched above is resolved by the superclass.
  return super.getKeyName(key);
 }
 
 //-- Create sub elements
 @Override
 protected N4ResourceObjectBase createResourceObject(int id) 
 {
 switch(id) 
 {
  // Resource id 702 builds the BackContainer config and 704 builds the Action config; every other
  // id falls through to the superclass factory.
  case 702:
  return new N4ItemListGroupHeaderType.N4BackContainerConfig();
  case 704:
  return new N4ItemListGroupHeaderType.N4ActionConfig();
 }
 return super.createResourceObject(id);
 }

 @Override
 public String getUIDLName()            { return "ItemListGroupHeader"; }
 
 @Override
 public boolean hasStates()             { return true; }
 
//------------------------------------------------------------
 
 /**
 <P>Element type: BackContainer
 */
 public static final class N4BackContainerConfig extends N4FlowBoxType 
 { 
  
  //-- Keys, states, resource Ids and enum types
  public static final int KEY_Back = 13;
  public static final int KEY_BackDivider = 14;
  
  
  //-- Element accessors
  public N4BackConfig get_Back() { return (N4BackConfig) getResourceObject(13); }
  public N4DividerType get_BackDivider() { return (N4DividerType) getResourceObject(14); }
  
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
     case KEY_Back:                       return "Back";
     case KEY_BackDivider:                return "BackDivider";
   }
   return super.getKeyName(key);
  }
  
  //-- Create sub elements
  @Override
  protected N4ResourceObjectBase createResourceObject(int id) 
  {
  switch(id) 
  {
   // Only id 703 is handled at this level, producing the Back icon nested inside BackContainer;
   // other ids go to N4FlowBoxType's factory.
   case 703:
   return new N4ItemListGroupHeaderType.N4BackContainerConfig.N4BackConfig();
  }
  return super.createResourceObject(id);
  }
  
  @Override
  public String getUIDLName()            { return "BackContainer"; }
  
 //------------------------------------------------------------
 
 /**
 <P>Element type: Back
 */
 public static final class N4BackConfig extends N4IconBoxType implements N4ActionableTrait 
 { 
  
  @Override
  public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
  {
  readStateMap(input);
  }
    
  @Override
  public N4BackConfig applyStates(N4States states) throws N4ResourceStateException
  {
  return (N4BackConfig) super.applyStates(states);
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

  @Override
  public String getUIDLName()            { return "Back"; }
  
  @Override
  public boolean hasStates()             { return true; }
 
 } // End of class
 
 } // End of class
 
//------------------------------------------------------------
 
 /**
 <P>Element type: Action
 */
 public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait 
 { 
  
  @Override
  public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
  {
  readStateMap(input);
  }
    
  @Override
  public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException
  {
  return (N4ActionConfig) super.applyStates(states);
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

  @Override
  public String getUIDLName()            { return "Action"; }
  
  @Override
  public boolean hasStates()             { return true; }
 
 } // End of class
 
 } // End of class
