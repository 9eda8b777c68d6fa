/*
 * Table of gradient definitions keyed by id, filled from a stream of id, type and stop data.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

import java.io.IOException;

public class N4GradientConfig
{
	private N4GradientType[] m_gradientTypes;

	public N4GradientConfig()
	{
		m_gradientTypes = new N4GradientType[ 2 ];
	}

	public void readConfig( BinaryReaderWriter reader, N4ColorList colorList ) throws IOException
	{
		int count = reader.readInt();
		while( count > 0 )
		{
			int id = reader.readInt();
			int type = reader.readInt();
			N4GradientType gradientType = new N4GradientType( id, type );
			// The id indexes a two-slot array, so only ids 0 and 1 fit; a repeated id replaces the
			// earlier entry.
			m_gradientTypes[ id ] = gradientType;
			gradientType.readData( reader, colorList );
			count--;
		}
	}

	public N4GradientType getGradientDefinition( int id )
	{
		return m_gradientTypes[ id ];
	}
}
