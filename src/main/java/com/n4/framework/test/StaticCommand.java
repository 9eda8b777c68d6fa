/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.n4.framework.test;

public class StaticCommand
{
}
