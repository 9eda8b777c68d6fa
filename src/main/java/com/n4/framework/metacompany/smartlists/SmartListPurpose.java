/*
 * Six kinds of content a smart list can be for, such as contacts or products.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.lang.N4EnumObject;

public enum SmartListPurpose
  implements N4EnumObject
{
  CONTACT_LIST,
  TODO_LIST,
  SHOPPING_LIST,
  FAVORITE_LIST,
  DOCUMENT_LIST,
  PRODUCT_LIST,
}
