package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum MetaInfoOrigin specifies the origin of meta information.
 * 
 * @n4classgroup Meta Company
 */
public enum MetaInfoOrigin implements N4EnumObject
{
 /**
  * Meta information attribute directly set by a user or system
  */
 ATTRIBUTE,

 /**
  * Meta information attribute computed during standard business processes 
  */
 COMPUTED,

 /**
  * Meta information attribute updated during standard business processes 
  */
 UPDATED
}
