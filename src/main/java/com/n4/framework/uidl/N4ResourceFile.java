/*
 * Resource file held in memory. Values are decoded on demand from a given offset with one reused
 * reader and cached by that offset. readRootObject locates the root object through an offset
 * stored at the start of the data.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

import java.util.HashMap;

public class N4ResourceFile
{
	private byte[] m_binaryData;

	private BinaryReaderWriter m_reader;

	private HashMap<N4ResourceBinaryId, Object> m_objectCache;

	private float m_resolutionFactor;

	public N4ResourceFile( byte[] binaryData, float resolutionFactor )
	{
		m_binaryData = binaryData;
		// Capacity grows with file size; for example, 10240 bytes gives 10240 >> 9 = 20, plus 8,
		// for 28.
		m_objectCache = new HashMap<N4ResourceBinaryId, Object>( ( ( binaryData.length >> 9 ) + 8 ) );
		m_reader = new BinaryReaderWriter();
		m_resolutionFactor = resolutionFactor;
	}

	public float getResolutionFactor()
	{
		return m_resolutionFactor;
	}

	public Object readValue( N4ResourceBinaryId id, N4ResourceBaseType resourceBaseType )
	{
		Object value = m_objectCache.get( id );
		// A cached null counts as a miss, so null values are decoded again on each call.
		if( value == null )
		{
			int startIndex = id.getBinaryId();
			m_reader.startReading( m_binaryData, startIndex, m_binaryData.length - startIndex );
			int defaultResourceType = m_reader.readInt();
			value = resourceBaseType.createAndReadValue( this, m_reader, defaultResourceType );
			m_reader.endReading();
			m_objectCache.put( id, value );
		}
		else if( value instanceof N4ResourceObject )
		{
			// Cached resource objects are handed out as clones parented to the requesting type,
			// while other cached values are returned shared.
			value = ( (N4ResourceObject)value ).cloneWithNewParent( resourceBaseType );
		}
		return value;
	}

	public N4ResourceObjectBase readRootObject( N4ResourceManager resourceManager )
	{
		m_reader.startReading( m_binaryData );
		// The first four bytes hold the offset of the root object's type id and data.
		int offset = m_reader.read4ByteInt();
		m_reader.endReading();
		m_reader.startReading( m_binaryData, offset, m_binaryData.length - offset );
		int typeId = m_reader.readInt();
		N4ResourceObjectBase obj = resourceManager.createResourceObject( typeId );
		obj.initData( this, typeId );
		obj.readData( this, m_reader );
		m_reader.endReading();
		return obj;
	}
}
