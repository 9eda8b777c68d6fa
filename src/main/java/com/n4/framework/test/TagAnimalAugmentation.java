/*
 * Declares a getter and setter for reading and replacing a string tag.
 */
package com.n4.framework.test;

public interface TagAnimalAugmentation
{
	String getTag();
	void setTag(String tag);
}
