/*
 * Adds two fields to DisplayInfo: a short name and a reference to a Resource. Values come either
 * from the setters or from a map whose matching keys the constructor takes out. On output they are
 * written as NFON, with a type tag first, then the non-null fields here, then the superclass
 * fields.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class LineItemDisplayInfo extends DisplayInfo
	{
		private static final long serialVersionUID = 20190822124650641L;

		@NFON_READ
		private String m_shortName;

		@NFON_READ
		private PDORef<? extends Resource> m_resource;

		public LineItemDisplayInfo()
			{
				super();
			}

		public LineItemDisplayInfo(Map<String, Object> values)
			{
				super(values);
				// An empty map returns right after the superclass has received it. Because remove
				// is used, the keys read here are taken out of the caller's map.
				if ( values.isEmpty() ) return;
				Object temp = null;
				temp = values.remove("shortName");
				if ( temp != null ) {
					m_shortName = (String) temp;
				}
				temp = values.remove("resource");
				if ( temp != null ) {
					// A value that is not a PDORef throws ClassCastException here; the Resource
					// bound is not checked at runtime.
					m_resource = (PDORef<? extends Resource>) temp;
				}
			}

		public void setShortName(String shortName)
			{
				m_shortName = shortName;
			}

		public String getShortName()
			{
				return m_shortName;
			}
		public void setResource(PDORef<? extends Resource> resource)
			{
				m_resource = resource;
			}

		public PDORef<? extends Resource> getResource()
			{
				return m_resource;
			}
		// NFON Interface

		@Override
		protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
			{
				// Null fields are left out rather than written as null, and both are written
				// before the superclass fields.
				if ( m_shortName != null ) {
					serializer.serializeValue("shortName", m_shortName);
				}
				if ( m_resource != null ) {
					serializer.serializeValue("resource", m_resource);
				}
				super.serializeToNFON(serializer);
			}

		@Override
		public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
			{
				// The type tag is written before any field, so a reader sees it first.
				serializer.serializeValue("@type", "n4.metacompany.jobs.LineItemDisplayInfo");
				serializeToNFON(serializer);
			}
	}
