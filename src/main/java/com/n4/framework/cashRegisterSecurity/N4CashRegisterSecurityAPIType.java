/*
 * Lists the kinds of cash register security backend; RKSV is its only constant.
 */
package com.n4.framework.cashRegisterSecurity;

public enum N4CashRegisterSecurityAPIType {
   RKSV
}
