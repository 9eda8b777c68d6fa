/*
 * Holds one source text and two lists of text/image pairs for a conversion rule template. Values
 * reach it through the constructors, a map-based reader, setters or cloning, and leave it through
 * the getters or NFON output. Every constructor except the cloning one leaves both lists non-null,
 * either empty or filled, while the clone takes its lists from N4Object.cloneCopy. The map
 * constructor consumes the keys it reads, and serializeToNFON writes this class's fields before
 * passing on to TemplateValue, with toNFON putting the type tag first.
 */
package com.n4.framework.ui.templates.inventory.conversionrules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ConversionRuleTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	protected final static String PROPERTY_ADDITIONALTARGETINFOS = "additionalTargetInfos";
	protected final static String PROPERTY_SOURCEINFO = "sourceInfo";
	protected final static String PROPERTY_TARGETINFOS = "targetInfos";
	private static final long serialVersionUID = 20190516115224656L;
	@NFON_READ
	private String m_sourceInfo;
	@NFON_READ
	private DataList<TextPairWithImage> m_additionalTargetInfos;
	@NFON_READ
	private DataList<TextPairWithImage> m_targetInfos;

	/**
	 * Both lists start empty, so later pushAll calls and callers of the getters have a list to
	 * work on; m_sourceInfo is left null.
	 */
	private final void _setupPropertyDefaults() {
		m_additionalTargetInfos = new DataList<TextPairWithImage>();
		m_targetInfos = new DataList<TextPairWithImage>();
	}

	public ConversionRuleTemplateValue() {
		_setupPropertyDefaults();
	}

	/**
	 * A null argument is skipped, which leaves the empty default list or a null source. A non-null
	 * list has its elements pushed into this object's own list instead of being stored by
	 * reference, so later changes to the caller's list do not reach this object.
	 */
	public ConversionRuleTemplateValue(DataList<TextPairWithImage> additionalTargetInfos, String sourceInfo,
			DataList<TextPairWithImage> targetInfos) {
		_setupPropertyDefaults();
		if (additionalTargetInfos != null) {
			m_additionalTargetInfos.pushAll(additionalTargetInfos);
		}
		if (sourceInfo != null) {
			m_sourceInfo = checkProperty("sourceInfo", m_sourceInfo, sourceInfo);
		}
		if (targetInfos != null) {
			m_targetInfos.pushAll(targetInfos);
		}
	}

	public ConversionRuleTemplateValue(String sourceInfo) {
		_setupPropertyDefaults();
		if (sourceInfo != null) {
			m_sourceInfo = checkProperty("sourceInfo", m_sourceInfo, sourceInfo);
		}
	}

	/**
	 * Reached through _createClone. Both lists go through N4Object.cloneCopy at the same depth,
	 * while the source string is assigned directly because Java strings are immutable and can be
	 * shared.
	 */
	protected ConversionRuleTemplateValue(ConversionRuleTemplateValue value, int depth) {
		super(value, depth);
		m_additionalTargetInfos = N4Object.cloneCopy(value.m_additionalTargetInfos, depth);
		m_sourceInfo = value.m_sourceInfo;
		m_targetInfos = N4Object.cloneCopy(value.m_targetInfos, depth);
	}

	/**
	 * Each key is removed from the caller's map as it is read, so the map is changed by this
	 * constructor. An empty map gives the same state as the no-argument constructor. A missing or
	 * null list entry becomes a new empty list, and a value of the wrong type fails its cast with
	 * a ClassCastException.
	 */
	public ConversionRuleTemplateValue(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		Object additionalTargetInfosValue = map.remove(PROPERTY_ADDITIONALTARGETINFOS);
		m_additionalTargetInfos = additionalTargetInfosValue != null
				? checkProperty("additionalTargetInfos", null, (DataList<TextPairWithImage>) additionalTargetInfosValue)
				: new DataList<TextPairWithImage>();

		Object sourceInfoValue = map.remove(PROPERTY_SOURCEINFO);
		if (sourceInfoValue != null) {
			m_sourceInfo = (String) sourceInfoValue;
		}

		Object targetInfosValue = map.remove(PROPERTY_TARGETINFOS);
		m_targetInfos = targetInfosValue != null
				? checkProperty("targetInfos", null, (DataList<TextPairWithImage>) targetInfosValue)
				: new DataList<TextPairWithImage>();

	}

	/**
	 * Stores the given list itself, not a copy. It assigns only when
	 * CompareHelper.strictOrLooseEquals reports the old and new values as different, and the other
	 * setters follow the same pattern.
	 */
	public void setAdditionalTargetInfos(DataList<TextPairWithImage> m_additionalTargetInfos) {
		if (!CompareHelper.strictOrLooseEquals(this.m_additionalTargetInfos, m_additionalTargetInfos, true))
			this.m_additionalTargetInfos = m_additionalTargetInfos;
	}

	public DataList<TextPairWithImage> getAdditionalTargetInfos() {
		return m_additionalTargetInfos;
	}

	public void setSourceInfo(String m_sourceInfo) {
		if (!CompareHelper.strictOrLooseEquals(this.m_sourceInfo, m_sourceInfo, true))
			this.m_sourceInfo = m_sourceInfo;
	}

	public String getSourceInfo() {
		return m_sourceInfo;
	}

	public void setTargetInfos(DataList<TextPairWithImage> m_targetInfos) {
		if (!CompareHelper.strictOrLooseEquals(this.m_targetInfos, m_targetInfos, true))
			this.m_targetInfos = m_targetInfos;
	}

	public DataList<TextPairWithImage> getTargetInfos() {
		return m_targetInfos;
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new ConversionRuleTemplateValue(this, depth);
	}

	/**
	 * Each field is read into a local once, and a null one is skipped, so its key is absent from
	 * the output. The base class's properties are written after these three.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		DataList<TextPairWithImage> m_additionalTargetInfos = this.m_additionalTargetInfos;
		if (m_additionalTargetInfos != null) {
			api.serializeValue(PROPERTY_ADDITIONALTARGETINFOS, m_additionalTargetInfos);
		}
		String m_sourceInfo = this.m_sourceInfo;
		if (m_sourceInfo != null) {
			api.serializeValue(PROPERTY_SOURCEINFO, m_sourceInfo);
		}
		DataList<TextPairWithImage> m_targetInfos = this.m_targetInfos;
		if (m_targetInfos != null) {
			api.serializeValue(PROPERTY_TARGETINFOS, m_targetInfos);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue");
		serializeToNFON(api);
	}
}
