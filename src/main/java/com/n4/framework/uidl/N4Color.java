/*
 * Color reference made of an alpha byte and an index into an N4ColorList. readColor returns shared
 * instances for opaque colors from a growing static table, one constant for alpha 0, and a new
 * object for any other alpha. getARGBColor looks the index up in a list and merges in the alpha.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public class N4Color implements N4UIDLResourceType
{
	private byte m_alpha;

	private int m_index;

	/**
	 * Table of interned opaque colors indexed by color index. The whole array is replaced in one
	 * write, so threads reading outside the lock see either the old table or the new one.
	 */
	private static volatile N4Color[] s_opaqueColors;

	private static final N4Color getOpaqueColor( int index )
	{
		// Fast path without locking for an index the current table already holds.
		if( s_opaqueColors != null && index < s_opaqueColors.length )
		{
			return s_opaqueColors[ index ];
		}
		N4Color[] s_colors;
		int len;
		int orgLen;
		synchronized( N4Color.class )
		{
			s_colors = s_opaqueColors;
			orgLen = 0;
			if( s_opaqueColors == null )
			{
				// The first table has at least 600 slots. Slot 0 is never filled; slots 1 to 3 are the
				// shared constants.
				len = Math.max( 600, index + 64 );
			}
			else
			{
				orgLen = s_colors.length;
				// Checked again under the lock because another thread may have grown the table in
				// the meantime.
				if( index < orgLen )
				{
					return s_colors[ index ];
				}
				// Grows past the requested index with 64 spare slots; for example, index 700 on a
				// 600-slot table gives 764 slots, and slots 600 to 763 are filled anew.
				len = index + 64;
			}
			N4Color[] colors = new N4Color[ len ];
			if( orgLen > 0 )
			{
				System.arraycopy( s_colors, 0, colors, 0, orgLen );
			}
			else
			{
				colors[ 1 ] = N4ColorList.COLOR_RUNTIME_OPAQUE;
				colors[ 2 ] = N4ColorList.COLOR_BLACK_OPAQUE;
				colors[ 3 ] = N4ColorList.COLOR_WHITE_OPAQUE;
				orgLen = 4;
			}
			do
			{
				// Each slot from the first unfilled one to the end gets its own opaque instance.
				colors[ orgLen ] = new N4Color( (byte)255, orgLen );
				orgLen++;
			}
			while( orgLen < len );
			s_opaqueColors = colors;
			return colors[ index ];
		}
	}

	public boolean isTransparent()
	{
		// Index 0 is the transparent slot, so it counts as transparent whatever the alpha.
		return m_index == 0 || m_alpha == 0;
	}

	public boolean isRuntime()
	{
		return m_index == 1;
	}

	public boolean isOpaque()
	{
		// Alpha is a signed byte, so -1 here is 0xFF.
		return m_alpha == -1;
	}

	public N4Color( byte alpha, int index )
	{
		m_alpha = alpha;
		m_index = index;
	}

	public static final N4Color readColor( BinaryReaderWriter reader ) throws N4ResourceException
	{
		// The stream holds an alpha byte followed by an index int, except for alpha 0, where no
		// index is read at all.
		byte alpha = reader.readByte();
		if( alpha == -1 )
		{
			return getOpaqueColor( reader.readInt() );
		}
		else if( alpha == 0 )
		{
			return N4ColorList.COLOR_TRANSPARENT;
		}
		else
		{
			return new N4Color( alpha, reader.readInt() );
		}
	}

	public int getARGBColor( N4ColorList colorList )
	{
		N4IndexColor indexColor = getIndexColor( colorList );
		// Masking stops sign extension: alpha -1 gives 0xFF000000 instead of a negative int filled
		// with ones.
		int alpha = ( m_alpha & 0xFF ) << 24;
		return alpha | indexColor.getColor();
	}

	public N4IndexColor getIndexColor( N4ColorList colorList )
	{
		return colorList.getIndexColor( m_index );
	}

	public byte getAlpha()
	{
		return m_alpha;
	}

	public int getIndex()
	{
		return m_index;
	}

	public boolean equals( Object obj )
	{
		if( this == obj )
		{
			return true;
		}
		if( !( obj instanceof N4Color ) )
		{
			return false;
		}
		N4Color color = (N4Color)obj;
		return m_alpha == color.m_alpha && m_index == color.m_index;
	}

	public String getUIDLName()
	{
		return "color";
	}
}
