/*
 * Describes one gradient as an id, a type such as linear, and a list of stops, each a position and
 * a color already resolved to ARGB. readData must run before any stop getter, since it creates the
 * stop array.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public class N4GradientType
{
	public static final int GRADIENT_TYPE_LINEAR = 0;

	private int m_uniqueId;

	private int m_type;

	private N4GradientStopType[] m_stops;

	public N4GradientType( int uniqueId, int type )
	{
		m_uniqueId = uniqueId;
		m_type = type;
	}

	public int getUniqueId()
	{
		return m_uniqueId;
	}

	public int getType()
	{
		return m_type;
	}

	public int getStopCount()
	{
		return m_stops.length;
	}

	public int getStopPosition( int index )
	{
		return m_stops[ index ].position;
	}

	public int getStopColor( int index )
	{
		return m_stops[ index ].color;
	}

	public int[] getStopColors()
	{
		int lenght = m_stops.length;
		int[] stopPositions = new int[ lenght ];
		for( int i = 0; i < lenght; i++ )
		{
			stopPositions[ i ] = m_stops[ i ].color;
		}
		return stopPositions;
	}

	public float[] getStopPositions()
	{
		int lenght = m_stops.length;
		float[] stopPositions = new float[ lenght ];
		for( int i = 0; i < lenght; i++ )
		{
			// Positions are stored as percentages and divided by 100, so 50 becomes 0.5f.
			stopPositions[ i ] = m_stops[ i ].position / 100.0f;
		}
		return stopPositions;
	}

	public void readData( BinaryReaderWriter reader, N4ColorList colorList )
	{
		int lenght = reader.readInt();
		m_stops = new N4GradientStopType[ lenght ];
		for( int i = 0; i < lenght; i++ )
		{
			N4GradientStopType gradient = new N4GradientStopType();
			gradient.readData( reader, colorList );
			m_stops[ i ] = gradient;
		}
	}

	private static final class N4GradientStopType
	{
		public int position;

		public int color;

		public N4GradientStopType()
		{
		}

		public void readData( BinaryReaderWriter reader, N4ColorList colorList )
		{
			position = reader.readInt();
			// The color becomes an ARGB int at read time, so the color list must already be
			// loaded, and later changes to the list do not affect this stop.
			color = N4Color.readColor( reader ).getARGBColor( colorList );
		}
	}
}
