/*
 * Layer description holding a type (box or canvas), a z-index and an array of element ints kept by
 * reference.
 */
package com.n4.framework.uidl;

public class N4Layer
{
	public static final int TYPE_BOX = 1;

	public static final int TYPE_CANVAS = 2;

	private int m_zIndex;

	private int m_type;

	private int[] m_layerElements;

	public N4Layer( int type, int zIndex, int[] layerElements )
	{
		m_type = type;
		m_zIndex = zIndex;
		m_layerElements = layerElements;
	}

	public int getZIndex()
	{
		return m_zIndex;
	}

	public int getType()
	{
		return m_type;
	}

	public int[] getLayerElements()
	{
		return m_layerElements;
	}

	/**
	 * Concatenates two layer arrays with the first array's layers first; for example, lengths 2
	 * and 3 give 5, with the second array starting at index 2. If one side is null, the other
	 * array itself is returned.
	 */
	public static final N4Layer[] combine( N4Layer[] layers1, N4Layer[] layers2 )
	{
		if( layers1 == null )
		{
			return layers2;
		}
		if( layers2 == null )
		{
			return layers1;
		}
		int len1 = layers1.length;
		int len2 = layers2.length;
		N4Layer[] newLayers = new N4Layer[ len1 + len2 ];
		System.arraycopy( layers1, 0, newLayers, 0, len1 );
		System.arraycopy( layers2, 0, newLayers, len1, len2 );
		return newLayers;
	}
}
