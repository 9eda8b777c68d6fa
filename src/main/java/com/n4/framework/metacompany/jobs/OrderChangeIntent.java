/*
 * Reasons for changing an order: business request, process requirement, wrong data.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum OrderChangeIntent
  implements N4EnumObject
{
  BUSINESS_REQUEST, 
  PROCESS_REQUIREMENT, 
  WRONG_DATA;
}
