/*
 * A serializable template value holding the text and image fields of a promotion section: a
 * benefit, a target, a regular target price and a savings text. It can be built empty, from four
 * text fields, from a property map, or as a copy for cloning. It writes itself as NFON with a type
 * tag followed by its non-null properties. The property keys are shared by the map constructor and
 * serialization, so the two use the same names.
 */
package com.n4.framework.ui.templates.marketing;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ComplexBenefitPromotionIdentitySectionTemplateValue extends TemplateValue implements SupportsNFON,
		Serializable {
	protected static final String PROPERTY_BENEFITIMAGE = "benefitImage";
	protected static final String PROPERTY_BENEFITINFO = "benefitInfo";
	protected static final String PROPERTY_BENEFITNAME = "benefitName";
	protected static final String PROPERTY_REGULARTARGETPRICE = "regularTargetPrice";
	protected static final String PROPERTY_SAVINGSINFO = "savingsInfo";
	protected static final String PROPERTY_TARGETIMAGE = "targetImage";
	protected static final String PROPERTY_TARGETINFO = "targetInfo";
	protected static final String PROPERTY_TARGETNAME = "targetName";
	@NFON_READ
	private PDORef<Document> m_benefitImage;
	@NFON_READ
	private String m_benefitInfo;
	@NFON_READ
	private String m_benefitName;
	@NFON_READ
	private String m_regularTargetPrice;
	@NFON_READ
	private String m_savingsInfo;
	@NFON_READ
	private PDORef<Document> m_targetImage;
	@NFON_READ
	private String m_targetInfo;
	@NFON_READ
	private String m_targetName;

	private static final long serialVersionUID = 20200623114931346L;

	public ComplexBenefitPromotionIdentitySectionTemplateValue() {
	}

	/**
	 * Only non-null arguments are applied. Each passes through checkProperty, with the still-unset
	 * field as the current value, and its result is stored. Image, price and savings fields stay
	 * null.
	 */
	public ComplexBenefitPromotionIdentitySectionTemplateValue(String benefitInfo, String benefitName, String targetInfo,
			String targetName) {
		if (benefitInfo != null) {
			m_benefitInfo = checkProperty("benefitInfo", m_benefitInfo, benefitInfo);
		}
		if (benefitName != null) {
			m_benefitName = checkProperty("benefitName", m_benefitName, benefitName);
		}
		if (targetInfo != null) {
			m_targetInfo = checkProperty("targetInfo", m_targetInfo, targetInfo);
		}
		if (targetName != null) {
			m_targetName = checkProperty("targetName", m_targetName, targetName);
		}
	}

	protected ComplexBenefitPromotionIdentitySectionTemplateValue(
			ComplexBenefitPromotionIdentitySectionTemplateValue src, int options) {
		// Fields are assigned directly, so the copy shares the source's references, including the
		// image PDORefs.
		super(src, options);
		m_benefitImage = src.m_benefitImage;
		m_benefitInfo = src.m_benefitInfo;
		m_benefitName = src.m_benefitName;
		m_regularTargetPrice = src.m_regularTargetPrice;
		m_savingsInfo = src.m_savingsInfo;
		m_targetImage = src.m_targetImage;
		m_targetInfo = src.m_targetInfo;
		m_targetName = src.m_targetName;
	}

	/**
	 * The base constructor receives the map first; afterwards the known keys are removed, leaving
	 * only unrecognized entries in the caller's map. A null or missing value leaves the field
	 * null. A value of the wrong class throws ClassCastException, though the PDORef casts cannot
	 * check the generic type.
	 */
	public ComplexBenefitPromotionIdentitySectionTemplateValue(Map<String, Object> map) {
		super(map);
		if (!map.isEmpty()) {
			// take the known properties out of the map:
			Object obj = map.remove(PROPERTY_BENEFITIMAGE);
			if (obj != null) {
				m_benefitImage = (PDORef<Document>) obj;
			}
			obj = map.remove(PROPERTY_BENEFITINFO);
			if (obj != null) {
				m_benefitInfo = (String) obj;
			}
			obj = map.remove(PROPERTY_BENEFITNAME);
			if (obj != null) {
				m_benefitName = (String) obj;
			}
			obj = map.remove(PROPERTY_REGULARTARGETPRICE);
			if (obj != null) {
				m_regularTargetPrice = (String) obj;
			}
			obj = map.remove(PROPERTY_SAVINGSINFO);
			if (obj != null) {
				m_savingsInfo = (String) obj;
			}
			obj = map.remove(PROPERTY_TARGETIMAGE);
			if (obj != null) {
				m_targetImage = (PDORef<Document>) obj;
			}
			obj = map.remove(PROPERTY_TARGETINFO);
			if (obj != null) {
				m_targetInfo = (String) obj;
			}
			obj = map.remove(PROPERTY_TARGETNAME);
			if (obj != null) {
				m_targetName = (String) obj;
			}
		}
	}

	public void setBenefitImage(PDORef<Document> benefitImage) {
		// The field changes only when CompareHelper.strictOrLooseEquals, called with true, reports
		// the values as different. Every setter below follows this same pattern.
		if (!CompareHelper.strictOrLooseEquals(m_benefitImage, benefitImage, true)) {
			m_benefitImage = benefitImage;
		}
	}

	public PDORef<Document> getBenefitImage() {
		return m_benefitImage;
	}

	public void setBenefitInfo(String benefitInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_benefitInfo, benefitInfo, true)) {
			m_benefitInfo = benefitInfo;
		}
	}

	public String getBenefitInfo() {
		return m_benefitInfo;
	}

	public void setBenefitName(String benefitName) {
		if (!CompareHelper.strictOrLooseEquals(m_benefitName, benefitName, true)) {
			m_benefitName = benefitName;
		}
	}

	public String getBenefitName() {
		return m_benefitName;
	}

	public void setRegularTargetPrice(String regularTargetPrice) {
		if (!CompareHelper.strictOrLooseEquals(m_regularTargetPrice, regularTargetPrice, true)) {
			m_regularTargetPrice = regularTargetPrice;
		}
	}

	public String getRegularTargetPrice() {
		return m_regularTargetPrice;
	}

	public void setSavingsInfo(String savingsInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_savingsInfo, savingsInfo, true)) {
			m_savingsInfo = savingsInfo;
		}
	}

	public String getSavingsInfo() {
		return m_savingsInfo;
	}

	public void setTargetImage(PDORef<Document> targetImage) {
		if (!CompareHelper.strictOrLooseEquals(m_targetImage, targetImage, true)) {
			m_targetImage = targetImage;
		}
	}

	public PDORef<Document> getTargetImage() {
		return m_targetImage;
	}

	public void setTargetInfo(String targetInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_targetInfo, targetInfo, true)) {
			m_targetInfo = targetInfo;
		}
	}

	public String getTargetInfo() {
		return m_targetInfo;
	}

	public void setTargetName(String targetName) {
		if (!CompareHelper.strictOrLooseEquals(m_targetName, targetName, true)) {
			m_targetName = targetName;
		}
	}

	public String getTargetName() {
		return m_targetName;
	}

	@Override
	protected N4Object _createClone(int options) {
		// Cloning goes through the copy constructor, passing the options on to the base class.
		return new ComplexBenefitPromotionIdentitySectionTemplateValue(this, options);
	}

	/**
	 * Null fields are omitted, and this class's properties are written before the base class adds
	 * its own.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		if (m_benefitImage != null) {
			api.serializeValue(PROPERTY_BENEFITIMAGE, m_benefitImage);
		}
		if (m_benefitInfo != null) {
			api.serializeValue(PROPERTY_BENEFITINFO, m_benefitInfo);
		}
		if (m_benefitName != null) {
			api.serializeValue(PROPERTY_BENEFITNAME, m_benefitName);
		}
		if (m_regularTargetPrice != null) {
			api.serializeValue(PROPERTY_REGULARTARGETPRICE, m_regularTargetPrice);
		}
		if (m_savingsInfo != null) {
			api.serializeValue(PROPERTY_SAVINGSINFO, m_savingsInfo);
		}
		if (m_targetImage != null) {
			api.serializeValue(PROPERTY_TARGETIMAGE, m_targetImage);
		}
		if (m_targetInfo != null) {
			api.serializeValue(PROPERTY_TARGETINFO, m_targetInfo);
		}
		if (m_targetName != null) {
			api.serializeValue(PROPERTY_TARGETNAME, m_targetName);
		}
		super.serializeToNFON(api);
	}

	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written before any property, so it precedes them in the output.
		api.serializeValue("@type", "n4.ui.templates.marketing.ComplexBenefitPromotionIdentitySectionTemplateValue");
		serializeToNFON(api);
	}

}
