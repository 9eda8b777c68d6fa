/*
 * Broad order categories: sales, purchase, reservation, production, inventory and external.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum OrderClassType
  implements N4EnumObject
{
  SALES, 
  
  PURCHASE, 
  
  RESERVATION, 
  
  PRODUCTION, 
  
  INVENTORY, 
  
  EXTERNAL;
}
