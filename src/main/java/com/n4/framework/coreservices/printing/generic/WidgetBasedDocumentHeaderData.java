/*
 * A value object for a document header with an icon, a primary info, a secondary info and a list
 * of additional info strings, which can be read from and written to NFON and compared strictly or
 * loosely. The additional-infos list is final and never null: each constructor either adopts the
 * list from the map or creates an empty one. There is no setter, so callers change it through
 * getAdditionalInfos. The map constructor lets ValueObject consume its keys first.
 * attributesEquals and serializeToNFON handle the local fields and then call super. None of the
 * convenience constructors takes a secondary info, so it is set only from the map or through
 * setSecondaryInfo.
 */
package com.n4.framework.coreservices.printing.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;

import java.util.Map;

public class WidgetBasedDocumentHeaderData extends ValueObject implements SupportsNFON {

	/**
	 * Final, so every constructor path assigns it exactly once, including the early return for an
	 * empty map.
	 */
	@NFON_READ
	private final DataList<String> m_additionalInfos;

	@NFON_READ
	private String m_icon;

	@NFON_READ
	private String m_primaryInfo;

	@NFON_READ
	private String m_secondaryInfo;

	protected static final String PROPERTY_ADDITIONALINFOS = "additionalInfos";

	protected static final String PROPERTY_ICON = "icon";

	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";


	/**
	 * Creates the object from an NFON property map, removing the keys it reads.
	 * @param obj The NFON to process.
	 */
	public WidgetBasedDocumentHeaderData(Map<String, Object> obj) {
		// super(obj) runs first and removes the base keys, so a map that held only those is empty
		// by the time of the check below.
		super(obj);
		_setupPropertyDefaults();
		if (obj.isEmpty()) {
			m_additionalInfos = new DataList<>();
			return;
		}

		Object additionalInfos = obj.remove(WidgetBasedDocumentHeaderData.PROPERTY_ADDITIONALINFOS);
		if (additionalInfos != null) {
			// The list from the map is adopted as it is, not copied, and the unchecked cast does
			// not verify that its elements are Strings.
			m_additionalInfos = ((DataList<String>) additionalInfos);
		} else {
			m_additionalInfos = new DataList<>();
		}

		// Each string property is removed from the map. A value that is present but not a String
		// throws ClassCastException at its cast.
		Object icon = obj.remove(WidgetBasedDocumentHeaderData.PROPERTY_ICON);
		if (icon != null) {
			m_icon = ((String) icon);
		}

		Object primaryInfo = obj.remove(WidgetBasedDocumentHeaderData.PROPERTY_PRIMARYINFO);
		if (primaryInfo != null) {
			m_primaryInfo = ((String) primaryInfo);
		}

		Object secondaryInfo = obj.remove(WidgetBasedDocumentHeaderData.PROPERTY_SECONDARYINFO);
		if (secondaryInfo != null) {
			m_secondaryInfo = ((String) secondaryInfo);
		}
	}

	@Override
	public boolean strictEquals(final Object obj){
		if (this == obj) {
			return true;
		} else if ((obj == null) || !(obj instanceof WidgetBasedDocumentHeaderData)) {
			return false;
		}
		return (attributesEquals((WidgetBasedDocumentHeaderData) obj, true));
	}

	@Override
	public boolean looseEquals(final Object obj){
		if (this == obj) {
			return true;
		} else if ((obj == null) || !(obj instanceof WidgetBasedDocumentHeaderData)) {
			return false;
		}
		return (attributesEquals((WidgetBasedDocumentHeaderData) obj, false));
	}

	protected boolean attributesEquals(final WidgetBasedDocumentHeaderData obj, boolean strict) {
		// Compares the list, icon, primary info and secondary info in that order, stops at the
		// first mismatch, and only then asks the base class.
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_additionalInfos, obj.m_additionalInfos, strict))) {
			return false;
		}
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_icon, obj.m_icon, strict))) {
			return false;
		}
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_primaryInfo, obj.m_primaryInfo, strict))) {
			return false;
		}
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_secondaryInfo, obj.m_secondaryInfo, strict))) {
			return false;
		}
		return( super.attributesEquals(obj, strict) );
	}

	/**
	 * optional list of additional info
	 */
	public DataList<String> getAdditionalInfos() {
		// Returns the live list; with no setter, this is how entries get added after construction.
		return m_additionalInfos;
	}

	/**
	 * icon of the header
	 */
	public void setIcon(final String value) {
		m_icon = value;
	}

	/**
	 * icon of the header
	 */
	public String getIcon() {
		return m_icon;
	}

	/**
	 * primary info containing the most important information
	 */
	public void setPrimaryInfo(final String value) {
		m_primaryInfo = value;
	}

	/**
	 * primary info containing the most important information
	 */
	public String getPrimaryInfo() {
		return m_primaryInfo;
	}

	/**
	 * optional secondary info of the header
	 */
	public void setSecondaryInfo(final String value) {
		m_secondaryInfo = value;
	}

	/**
	 * optional secondary info of the header
	 */
	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		// The list is always written, even when it is empty, whereas each string is left out when
		// null.
		serializer.serializeValue(PROPERTY_ADDITIONALINFOS, m_additionalInfos);
		if (m_icon != null) {
			serializer.serializeValue(PROPERTY_ICON, m_icon);
		}
		if (m_primaryInfo != null) {
			serializer.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
		}
		if (m_secondaryInfo != null) {
			serializer.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
		}
		// The base properties come after this class's own in the output.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		// The type tag goes out before any property.
		serializer.serializeValue("@type", "n4.coreservices.printing.generic.WidgetBasedDocumentHeaderData");
		serializeToNFON(serializer);
	}

	public WidgetBasedDocumentHeaderData() {
		_setupPropertyDefaults();
		m_additionalInfos = new DataList<>();
	}

	private final void _setupPropertyDefaults() {
	}

	/**
	 * A new list is created and the argument is passed to its pushAll, so m_additionalInfos is
	 * never the caller's list object. There is no secondary-info parameter, so that field stays
	 * null until setSecondaryInfo is called.
	 */
	public WidgetBasedDocumentHeaderData(
			final DataList<String> additionalInfos,
			final String icon,
			final String primaryInfo) {
		super();
		_setupPropertyDefaults();
		m_additionalInfos = new com.n4.framework.lang.DataList<String>();
		if (additionalInfos != null) {
			m_additionalInfos.pushAll(additionalInfos);
		}
		if (icon != null) {
			m_icon = icon;
		}
		if (primaryInfo != null) {
			m_primaryInfo = primaryInfo;
		}
	}


	/**
	 * Same as the three-argument form, but the additional-infos list starts empty.
	 */
	public WidgetBasedDocumentHeaderData(
			final String icon,
			final String primaryInfo) {
		super();
		_setupPropertyDefaults();
		m_additionalInfos = new com.n4.framework.lang.DataList<String>();
		if (icon != null) {
			m_icon = icon;
		}
		if (primaryInfo != null) {
			m_primaryInfo = primaryInfo;
		}
	}


	private static final long serialVersionUID = 20190620191321236L;

}
