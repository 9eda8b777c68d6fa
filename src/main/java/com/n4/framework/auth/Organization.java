/*
 * Declares a class with no members of its own.
 */
package com.n4.framework.auth;

public class Organization
{
}
