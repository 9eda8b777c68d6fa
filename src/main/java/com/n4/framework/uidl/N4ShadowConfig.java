/*
 * Fills a fixed table of shadow entries from a binary stream, storing each one at the id that is
 * read just before its data.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

import java.io.IOException;

public class N4ShadowConfig {

	private N4ShadowType[] m_shadowTypes = new N4ShadowType[51];

	public void readConfig(BinaryReaderWriter p_reader, float p_scale, N4ColorList p_colorList) throws IOException {
		int theCount = p_reader.readInt();
		while(theCount > 0) {
			int theLoadAssetId = p_reader.readInt();
			N4ShadowType shadowDef = new N4ShadowType(theLoadAssetId);
			shadowDef.readData(p_reader, p_scale, p_colorList);
			// Ids must lie in 0..50, and when an id repeats, the later entry replaces the earlier
			// one.
			m_shadowTypes[theLoadAssetId] = shadowDef;
			theCount--;
		}
	}

	public N4ShadowType getShadowDefinition(int id) {
		return m_shadowTypes[id];
	}
}
