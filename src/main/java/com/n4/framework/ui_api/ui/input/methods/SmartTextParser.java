/*
 * Generic input method with no members of its own, usable for any value type.
 */
package com.n4.framework.ui_api.ui.input.methods;

public class SmartTextParser<T> implements InputMethod<T> {}
