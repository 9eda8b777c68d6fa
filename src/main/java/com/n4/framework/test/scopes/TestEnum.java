/*
 * Declares the two values FOO and BAR used by TestScope's type list.
 */
package com.n4.framework.test.scopes;

public enum TestEnum implements com.n4.framework.lang.N4EnumObject {

    FOO, BAR

    ;

}
