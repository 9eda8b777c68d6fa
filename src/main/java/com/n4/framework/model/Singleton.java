/*
 * Marks an object that identifies itself by one SingletonID.
 */
package com.n4.framework.model;

public interface Singleton
{
	SingletonID getSingletonID();
}
