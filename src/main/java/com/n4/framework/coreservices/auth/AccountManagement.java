/*
 * Declares an empty public class with no fields or methods.
 */
package com.n4.framework.coreservices.auth;

public class AccountManagement {}
