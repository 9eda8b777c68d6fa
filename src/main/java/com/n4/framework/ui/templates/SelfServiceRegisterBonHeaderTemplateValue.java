/*
 * Holds one optional open amount string for a self-service register bon header template and moves
 * it between a field map, a clone and NFON output. The map constructor removes the openAmount key,
 * the copy constructor that serves _createClone copies it, and serialization writes a type tag,
 * the amount when it is non-null, and then the base class fields.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Values for the SelfServiceRegisterBonHeader template.
 */
public class SelfServiceRegisterBonHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable  {

	private static final long serialVersionUID = 20181023145521431L;

	@NFON_READ
	private String m_openAmount;

	public SelfServiceRegisterBonHeaderTemplateValue() {
		super();
	}

	protected SelfServiceRegisterBonHeaderTemplateValue(SelfServiceRegisterBonHeaderTemplateValue source, int cloneCount) {
		super(source, cloneCount);

		m_openAmount = source.m_openAmount;
	}

	/**
	 * An empty map returns before the lookup; otherwise the openAmount key is removed from the
	 * caller's map, and a null or absent entry leaves the field null.
	 */
	public SelfServiceRegisterBonHeaderTemplateValue(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			return;
		}

		Object openAmount = fields.remove(PROPERTY_OPENAMOUNT);
		if (openAmount != null) {
			m_openAmount = (String) openAmount;
		}
	}

	/**
	 * Assigns only when the new amount differs from the current one under a strict comparison.
	 */
	public void setOpenAmount(String openAmount) {
		if (!CompareHelper.strictOrLooseEquals(m_openAmount, openAmount, true)) {
			m_openAmount = openAmount;
		}
	}

	public String getOpenAmount() {
		return m_openAmount;
	}

	protected static final String PROPERTY_OPENAMOUNT = "openAmount";
	
	@Override
	protected N4Object _createClone(int cloneCount) {
		return new SelfServiceRegisterBonHeaderTemplateValue(this, cloneCount);
	}

	/**
	 * With a null amount, only the base class fields are written here.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {

			if (m_openAmount != null) {
				ser.serializeValue(PROPERTY_OPENAMOUNT, m_openAmount);
			}
		super.serializeToNFON(ser);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.ui.templates.SelfServiceRegisterBonHeaderTemplateValue");
		serializeToNFON(ser);
	}
}
