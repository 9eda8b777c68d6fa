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
	 * @param candResourceFile The resource file reference
	 * @param candType The given resource type
	 */
	public void initData(N4ResourceFile candResourceFile, int candType) throws N4ResourceException;
	
	/**
	 * Read the resource file object data with the given binary reader
	 * @param candResourceFile The resource file object
	 * @param candReader The given binary reader
	 */
	public void readData(N4ResourceFile candResourceFile, BinaryReaderWriter candReader) throws N4ResourceException;
}
