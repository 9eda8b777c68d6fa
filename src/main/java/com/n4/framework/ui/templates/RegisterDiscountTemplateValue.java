package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value holding a discount's amount as Money plus name and description strings. All three
 * start null and stay null unless set or present in the struct.
 */
public class RegisterDiscountTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	// region PROPERTY constants

	/**
	 * The name of the Property {@link RegisterDiscountTemplateValue#m_amount}.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";

	/**
	 * The name of the Property {@link RegisterDiscountTemplateValue#m_description}.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";

	/**
	 * The name of the Property {@link RegisterDiscountTemplateValue#m_name}.
	 */
	protected static final String PROPERTY_NAME = "name";

	// endregion

	private static final long serialVersionUID = 20170405132224746L;

	// region Properties

	@NFON_READ
	private Money m_amount;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private String m_name;

	// endregion

	public RegisterDiscountTemplateValue() {
		super();

	}

	/**
	 * Copy Constructor for {@link RegisterDiscountTemplateValue}.
	 * 
	 * @param aOther The EObject to copy of.
	 * @param aDepth The Depth to clone the object.
	 */
	protected RegisterDiscountTemplateValue(final RegisterDiscountTemplateValue aOther, final int aDepth) {
		// After the super part, m_amount is assigned by reference, so the clone and the source
		// share one Money object whatever aDepth is.
		super(aOther, aDepth);

		// copy all properties.
		m_amount = aOther.m_amount;
		m_description = aOther.m_description;
		m_name = aOther.m_name;
	}

	/**
	 * Constructor create new Instance of RegisterDiscountTemplateValue using the given NFONStruct.
	 * 
	 * @param aStructOfObject the NFONStruct to init RegisterDiscountTemplateValue.
	 */
	public RegisterDiscountTemplateValue(final Map<String, Object> aStructOfObject) {
		// The super constructor sees the full map before the keys below are removed. An empty map
		// afterwards leaves all three properties null.
		super(aStructOfObject);

		// if deserialized Object has no other Attributes, leave.
		if (aStructOfObject.isEmpty()) {
			return;
		}

		// init all Properties present in the struct.

		final Object tmpAmount = aStructOfObject.remove(PROPERTY_AMOUNT);
		// Each key is removed when read, and an absent key leaves the field null. A non-Money
		// value under amount fails the cast with a ClassCastException.
		if (tmpAmount != null) {
			m_amount = (Money)tmpAmount;
		}

		final Object tmpDescription = aStructOfObject.remove(PROPERTY_DESCRIPTION);
		if (tmpDescription != null) {
			m_description = (String)tmpDescription;
		}

		final Object tmpName = aStructOfObject.remove(PROPERTY_NAME);
		if (tmpName != null) {
			m_name = (String)tmpName;
		}
	}

	/**
	 * The setter for the Property {@link RegisterDiscountTemplateValue#m_amount}.
	 * 
	 * @param aAmount The Value for the Property.
	 */
	public void setAmount(final Money aAmount) {
		// Assigned only when CompareHelper finds a difference. The Money object is stored as given
		// and null is accepted.
		if (!CompareHelper.strictOrLooseEquals(m_amount, aAmount, true)) {
			m_amount = aAmount;
		}
	}

	/**
	 * The getter for the Property {@link RegisterDiscountTemplateValue#m_amount}.
	 * 
	 * @return The Value of the Property.
	 */
	public Money getAmount() {
		return m_amount;
	}

	/**
	 * The setter for the Property {@link RegisterDiscountTemplateValue#m_description}.
	 * 
	 * @param aDescription The Value for the Property.
	 */
	public void setDescription(final String aDescription) {
		if (!CompareHelper.strictOrLooseEquals(m_description, aDescription, true)) {
			m_description = aDescription;
		}
	}

	/**
	 * The getter for the Property {@link RegisterDiscountTemplateValue#m_description}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * The setter for the Property {@link RegisterDiscountTemplateValue#m_name}.
	 * 
	 * @param aName The Value for the Property.
	 */
	public void setName(final String aName) {
		if (!CompareHelper.strictOrLooseEquals(m_name, aName, true)) {
			m_name = aName;
		}
	}

	/**
	 * The getter for the Property {@link RegisterDiscountTemplateValue#m_name}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getName() {
		return m_name;
	}

	@Override
	protected N4Object _createClone(final int aDepth) {
		return new RegisterDiscountTemplateValue(this, aDepth);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI aTarget) throws IOException {
		// "amount"
		final Money amount = m_amount;
		// Null properties are left out, and own properties go out before the super class's ones.
		if (amount != null) {
			aTarget.serializeValue(PROPERTY_AMOUNT, amount);
		}

		// "description"
		final String description = m_description;
		if (description != null) {
			aTarget.serializeValue(PROPERTY_DESCRIPTION, description);
		}

		// "name"
		final String name = m_name;
		if (name != null) {
			aTarget.serializeValue(PROPERTY_NAME, name);
		}

		// call the super implementation when all own Properties are serialized to add all other Values and Properties
		super.serializeToNFON(aTarget);
	}

	@Override
	public void toNFON(final NFONSerializerAPI aTarget) throws IOException {
		// Fixed type tag written before any property, independent of the Java class name.
		aTarget.serializeValue("@type", "n4.ui.templates.RegisterDiscountTemplateValue");
		serializeToNFON(aTarget);
	}
}
