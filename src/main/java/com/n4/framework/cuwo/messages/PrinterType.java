/*
 * Printer kinds a print operation can target, each mapped to a device service.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.lang.N4EnumObject;

public enum PrinterType implements N4EnumObject {
   RECEIPT,
   LABEL,
   DOCUMENT;

}
