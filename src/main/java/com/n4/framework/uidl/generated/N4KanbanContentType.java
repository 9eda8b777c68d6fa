/*
 * Describes the KanbanContent element, a flow box implementing N4DynamicRootViewElementTrait. Its
 * integer settings (initial, minimum and maximum width, scale factor and minimum slot width) are
 * read with getInt, and its header, body and footer children are read as typed resource objects.
 * The body is a chain of nested configs, Body then ScrollContainer then SlotContainer, each built
 * by its parent's createResourceObject from a fixed resource id. Each of them hands unknown ids
 * and keys to its superclass. A required size state is checked before the inherited checks, and
 * applyStates returns the concrete type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4KanbanContentType extends N4FlowBoxType implements N4DynamicRootViewElementTrait
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_initialWidth = 13;
 public static final int KEY_scaleFactor = 14;
 public static final int KEY_minWidth = 15;
 public static final int KEY_maxWidth = 16;
 public static final int KEY_minSlotWidth = 17;
 public static final int KEY_HeaderContainerCC = 18;
 public static final int KEY_Body = 19;
 public static final int KEY_FooterContainerCC = 20;
 
 /**
  * Size is a two-bit field at bits 40 and 41, where s is field value 1, m is 2 and l is 3, so a
  * value is read by masking rather than by testing single bits. For example, states &
  * STATE_size_MASK equal to 0x0000030000000000L means l, and a field value of 0 matches none of
  * the three.
  */
 public static final long STATE_size_s = 0x0000010000000000L; public static final long STATE_size_m = 0x0000020000000000L; public static final long STATE_size_l = 0x0000030000000000L;


 public static final long STATE_size_MASK = 0x0000030000000000L;
 
 //-- Element accessors
  @Override
  public int get_initialWidth() { return getInt(13); }
  @Override
  public int get_scaleFactor() { return getInt(14); }
  @Override
  public int get_minWidth() { return getInt(15); }
  @Override
  public int get_maxWidth() { return getInt(16); }
  public int get_minSlotWidth() { return getInt(17); }
  public N4StaticHeaderContainerCCType get_HeaderContainerCC() { return (N4StaticHeaderContainerCCType) getResourceObject(18); }
  public N4BodyConfig get_Body() { return (N4BodyConfig) getResourceObject(19); }
  public N4StaticFooterContainerCCType get_FooterContainerCC() { return (N4StaticFooterContainerCCType) getResourceObject(20); }
  
 //-- State Map handling
 @Override
 public void checkStates(long states) throws N4ResourceStateException 
 {
 // The mask literal has the same value as STATE_size_MASK. The size check runs first, so a failure
 // here throws before any inherited rule is tested.
 checkRequiredState("size", states, 0x0000030000000000L);
 super.checkStates(states);
 }
 
 @Override
 public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException
 {
 readStateMap(input);
 }
   
 @Override
 public N4KanbanContentType applyStates(N4States states) throws N4ResourceStateException
 {
 return (N4KanbanContentType) super.applyStates(states);
 }

 //-- Object Creation
 @Override
 protected N4ResourceObjectBase createNewInstance() 
 {
  try 
  {
  // Makes a reflective copy through the runtime class's public no-argument constructor; reflective
  // errors become the unchecked N4ResourceException.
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
		case KEY_initialWidth:               return "initialWidth";
		case KEY_scaleFactor:                return "scaleFactor";
		case KEY_minWidth:                   return "minWidth";
		case KEY_maxWidth:                   return "maxWidth";
		case KEY_minSlotWidth:               return "minSlotWidth";
		case KEY_HeaderContainerCC:          return "HeaderContainerCC";
		case KEY_Body:                       return "Body";
		case KEY_FooterContainerCC:          return "FooterContainerCC";
  }
  // Unmatched keys are named by the superclass.
  return super.getKeyName(key);
 }
 
 //-- Create sub elements
 @Override
 protected N4ResourceObjectBase createResourceObject(int id) 
 {
 switch(id) 
 {
  // Only id 1155, the Body config, is built here; every other id goes to the superclass factory.
  case 1155:
  return new N4KanbanContentType.N4BodyConfig();
 }
 return super.createResourceObject(id);
 }

 @Override
 public String getUIDLName()            { return "KanbanContent"; }
 
 @Override
 public boolean hasStates()             { return true; }
 
//------------------------------------------------------------
 
 /**
 <P>Element type: Body
 */
 public static final class N4BodyConfig extends N4FlowBoxType 
 { 
  
  //-- Keys, states, resource Ids and enum types
  public static final int KEY_Sidebar = 13;
  /**
   * Sidebar is typed as the standalone N4KanbanSidebarType, and ScrollContainer as the nested
   * config that id 1156 builds below.
   */
  public static final int KEY_ScrollContainer = 14;
  
  
  //-- Element accessors
  public N4KanbanSidebarType get_Sidebar() { return (N4KanbanSidebarType) getResourceObject(13); }
  public N4ScrollContainerConfig get_ScrollContainer() { return (N4ScrollContainerConfig) getResourceObject(14); }
  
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
     case KEY_Sidebar:                    return "Sidebar";
     case KEY_ScrollContainer:            return "ScrollContainer";
   }
   return super.getKeyName(key);
  }
  
  //-- Create sub elements
  @Override
  protected N4ResourceObjectBase createResourceObject(int id) 
  {
  switch(id) 
  {
   // Id 1156 builds the nested ScrollContainer; other ids fall back to N4FlowBoxType's factory.
   case 1156:
   return new N4KanbanContentType.N4BodyConfig.N4ScrollContainerConfig();
  }
  return super.createResourceObject(id);
  }
  
  @Override
  public String getUIDLName()            { return "Body"; }
  
 //------------------------------------------------------------
 
 /**
 <P>Element type: ScrollContainer
 */
 public static final class N4ScrollContainerConfig extends N4ScrollContainerType 
 { 
  
  //-- Keys, states, resource Ids and enum types
  public static final int KEY_SlotContainer = 11;
  
  
  //-- Element accessors
  public N4SlotContainerConfig get_SlotContainer() { return (N4SlotContainerConfig) getResourceObject(11); }
  
  //-- Object Creation
  @Override
  protected N4ResourceObjectBase createNewInstance() 
  {
   // Because this uses getClass(), the scroll container config copies as itself rather than as the
   // N4ScrollContainerType it extends.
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
     case KEY_SlotContainer:              return "SlotContainer";
   }
   // Every other key is named by N4ScrollContainerType.
   return super.getKeyName(key);
  }
  
  //-- Create sub elements
  @Override
  protected N4ResourceObjectBase createResourceObject(int id) 
  {
  switch(id) 
  {
   // Id 1157 builds the innermost SlotContainer, which completes the Body, ScrollContainer,
   // SlotContainer chain.
   case 1157:
   return new N4KanbanContentType.N4BodyConfig.N4ScrollContainerConfig.N4SlotContainerConfig();
  }
  return super.createResourceObject(id);
  }
  
  @Override
  public String getUIDLName()            { return "ScrollContainer"; }
  
 //------------------------------------------------------------
 
 /**
 <P>Element type: SlotContainer
 */
 public static final class N4SlotContainerConfig extends N4FlowBoxType 
 { 
  
  //-- Keys, states, resource Ids and enum types
  public static final int KEY_KanbanSlot = 13;
  /**
   * The slot container holds a KanbanSlot child and a KanbanSlotPlaceholder child, both standalone
   * types read through getResourceObject.
   */
  public static final int KEY_Placeholder = 14;
  
  
  //-- Element accessors
  public N4KanbanSlotType get_KanbanSlot() { return (N4KanbanSlotType) getResourceObject(13); }
  public N4KanbanSlotPlaceholderType get_Placeholder() { return (N4KanbanSlotPlaceholderType) getResourceObject(14); }
  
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
     case KEY_KanbanSlot:                 return "KanbanSlot";
     case KEY_Placeholder:                return "Placeholder";
   }
   // Unmatched keys fall back to N4FlowBoxType.
   return super.getKeyName(key);
  }
  
  @Override
  public String getUIDLName()            { return "SlotContainer"; }
 
 } // End of class
 
 } // End of class
 
 } // End of class
 
 } // End of class
