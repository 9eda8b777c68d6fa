package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This class extends N4StyledBoxType, so its only key is 10. getKeyName hands any other key to
 * super.
 */
public class N4KanbanNavigatorHeaderType extends N4StyledBoxType
{
 
 //-- Keys, states, resource Ids and enum types
 public static final int KEY_Title = 10;
 
 
 //-- Element accessors
  public N4TextBoxType get_Title() { return (N4TextBoxType) getResourceObject(10); }
  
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
  // Reflection failures become unchecked N4ResourceException, and a public no-argument constructor
  // is required.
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
		case KEY_Title:                      return "Title";
  }
  return super.getKeyName(key);
 }

 @Override
 public String getUIDLName()            { return "KanbanNavigatorHeader"; }
 
 } // End of class
