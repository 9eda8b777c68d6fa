package com.n4.framework.uidl;

/**
 * This resource object creator interface is used by the N4ResourceManager to create concrete resources
 */
public interface N4ResourceObjectCreator
{
	/**
	 * This method creates the resource object for the given resource type
	 * @param p_type The resource type
	 */
	public N4ResourceObjectBase createResourceObject(int p_type);
	
}
