package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

/**
 * In N4ResourceObject, readData writes into the data that initData creates, so initData must come
 * first.
 */
public interface N4ResourceObjectBase
{
	/**
	 * Init the resource object with the resource file and type
	 * @param p_resourceFile The resource file reference
	 * @param p_type The given resource type
	 */
	public void initData(N4ResourceFile p_resourceFile, int p_type) throws N4ResourceException;
	
	/**
	 * Read the resource file object data with the given binary reader
	 * @param p_resourceFile The resource file object
	 * @param p_reader The given binary reader
	 */
	public void readData(N4ResourceFile p_resourceFile, BinaryReaderWriter p_reader) throws N4ResourceException;
}
