/*
 * Int wrapper used as a hash key. equals and hashCode depend only on the value, so separate
 * instances with the same offset find the same N4ResourceFile cache entry.
 */
package com.n4.framework.uidl;

public class N4ResourceBinaryId
{
	private int m_binaryId;

	public N4ResourceBinaryId( int binaryId )
	{
		m_binaryId = binaryId;
	}

	public int getBinaryId()
	{
		return m_binaryId;
	}

	public boolean equals( Object obj )
	{
		if( this == obj )
		{
			return true;
		}
		if( !( obj instanceof N4ResourceBinaryId ) )
		{
			return false;
		}
		N4ResourceBinaryId other = (N4ResourceBinaryId)obj;
		return m_binaryId == other.m_binaryId;
	}

	public int hashCode()
	{
		return m_binaryId;
	}
}
