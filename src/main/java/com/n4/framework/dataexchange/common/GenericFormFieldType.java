/*
 * Lists the kinds of form field that GenericFormField and LoginField record in their type
 * property.
 */
package com.n4.framework.dataexchange.common;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("javadoc")
public enum GenericFormFieldType implements N4EnumObject
{
   SECTION,
   BOOLEAN,
   TEXT,
   PASSWORD,
   DATE,
   TIME,
   ENUMERATION,
   ORDINAL,
   DECIMAL,
   ;
}
