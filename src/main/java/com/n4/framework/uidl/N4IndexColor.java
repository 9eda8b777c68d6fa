/*
 * One entry of a color table: a shade, a color value and its owning group. The one-argument
 * constructor leaves shade and color at 0 until readData, which reads the shade first and then the
 * color.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public class N4IndexColor
{
	private N4ColorGroup m_group;

	private int m_shade;

	private int m_color;

	public N4IndexColor( N4ColorGroup group )
	{
		m_group = group;
	}

	public N4IndexColor( N4ColorGroup group, int shade, int color )
	{
		m_group = group;
		m_shade = shade;
		m_color = color;
	}

	public N4ColorGroup getGroup()
	{
		return m_group;
	}

	public int getShade()
	{
		return m_shade;
	}

	public int getColor()
	{
		return m_color;
	}

	public void readData( BinaryReaderWriter reader ) throws N4ResourceException
	{
		m_shade = reader.readInt();
		m_color = reader.readInt();
	}
}
