/*
 * Four separator choices used by IdentifierFormat's three separator fields.
 */
package com.n4.framework.model.common;

public enum IdentifierSeparator implements com.n4.framework.lang.N4EnumObject {
  NONE, HYPHEN, PERIOD, SLASH;
}
