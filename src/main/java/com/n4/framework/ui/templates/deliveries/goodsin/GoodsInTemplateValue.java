/*
 * Holds the values a goods-in template displays (badge text, mode and status level, delivery
 * details, line items, merchant name, and parent info) as a TemplateValue that can be cloned and
 * written out as NFON. Values come in through the argument constructors, the copy constructor, the
 * name-to-value map constructor or the setters. They go out through the getters, _createClone and
 * toNFON. The PROPERTY_ constants are shared by the map constructor and serializeToNFON, so the
 * key read on input is the key written on output. Badge display mode and status level start as
 * NORMAL and NONE, and the other fields start null unless a constructor supplies them.
 */
package com.n4.framework.ui.templates.deliveries.goodsin;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GoodsInTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	/**
	 * Property keys: the map constructor removes values stored under these names, and
	 * serializeToNFON writes non-null fields under the same names, so renaming a key changes both
	 * the accepted input and the output.
	 */
	protected static final String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";
	protected static final String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
	protected static final String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
	protected static final String PROPERTY_BADGEVALUETEXT = "badgeValueText";
	protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
	protected static final String PROPERTY_DELIVERYDATE = "deliveryDate";
	protected static final String PROPERTY_GOODSINNUMBER = "goodsInNumber";
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	protected static final String PROPERTY_MERCHANTNAME = "merchantName";
	protected static final String PROPERTY_PARENTINFOANDDATE = "parentInfoAndDate";
	protected static final String PROPERTY_PARENTTYPE = "parentType";
	/**
	 * Fixed for Java serialization; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20191106111926938L;


	//////////////////////////////////////////////////////////////////////////////
	// PROPERTIES
	//////////////////////////////////////////////////////////////////////////////

	/** field description {@value GoodsInTemplateValue#PROPERTY_BADGECONTEXTTEXT} */
	@NFON_READ
	private String m_badgeContextText;
	/**
	 * Defaults to NORMAL through _setupPropertyDefaults, but its setter accepts null, and a null
	 * mode is then left out by serializeToNFON.
	 */
	@NFON_READ
	private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
	/**
	 * Defaults to NONE through _setupPropertyDefaults, but its setter accepts null, and a null
	 * level is then left out by serializeToNFON.
	 */
	@NFON_READ
	private StatusLevel m_badgeStatusLevel;
	@NFON_READ
	private String m_badgeValueText;
	@NFON_READ
	private String m_deliveryAddress;
	/** field description {@value GoodsInTemplateValue#PROPERTY_DELIVERYDATE} */
	@NFON_READ
	private String m_deliveryDate;
	/** field description {@value GoodsInTemplateValue#PROPERTY_GOODSINNUMBER} */
	@NFON_READ
	private String m_goodsInNumber;
	/** field description {@value GoodsInTemplateValue#PROPERTY_LINEITEMS} */
	@NFON_READ
	private String m_lineItems;
	/** field description {@value GoodsInTemplateValue#PROPERTY_MERCHANTNAME} */
	@NFON_READ
	private String m_merchantName;
	/** field description {@value GoodsInTemplateValue#PROPERTY_PARENTINFOANDDATE} */
	@NFON_READ
	private TextPairWithIcon m_parentInfoAndDate;
	/** field description {@value GoodsInTemplateValue#PROPERTY_PARENTTYPE} */
	@NFON_READ
	private TextWithIcon m_parentType;

	/** initialize the default values. */
	private final void _setupPropertyDefaults() {
		// Only these two fields get defaults; every other field stays null until it is set.
		m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		m_badgeStatusLevel = StatusLevel.NONE;
	}


	//////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	//////////////////////////////////////////////////////////////////////////////

	/** Default constructor. */
	public GoodsInTemplateValue() {
		// Result: mode NORMAL, status NONE, and all text and icon fields null.
		_setupPropertyDefaults();
	}

	/** Constructor that initializes the given non-null property values. */
	public GoodsInTemplateValue(RibbonAndBadgeCellDisplayMode badgeDisplayMode, StatusLevel badgeStatusLevel, String goodsInNumber) {
		// Defaults are applied first so that a null argument keeps the default rather than null;
		// for example, passing null for badgeStatusLevel leaves StatusLevel.NONE in place.
		_setupPropertyDefaults();
		if (badgeDisplayMode != null) {
			// checkProperty receives the property name, the current default and the new value, and
			// the field takes whatever it returns.
			m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, badgeDisplayMode);
		}
		if (badgeStatusLevel != null) {
			m_badgeStatusLevel = checkProperty(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel, badgeStatusLevel);
		}
		if (goodsInNumber != null) {
			m_goodsInNumber = checkProperty(PROPERTY_GOODSINNUMBER, m_goodsInNumber, goodsInNumber);
		}
	}

	/** Constructor that initializes only the goodsInNumber. */
	public GoodsInTemplateValue(String goodsInNumber) {
		// Same as the default constructor, plus the goods-in number when it is non-null.
		_setupPropertyDefaults();
		if (goodsInNumber != null) {
			m_goodsInNumber = checkProperty(PROPERTY_GOODSINNUMBER, m_goodsInNumber, goodsInNumber);
		}
	}

	/** Copy constructor. */
	protected GoodsInTemplateValue(GoodsInTemplateValue copyFrom, int copyFlags) {
		// The superclass copies its own state with the same flags before this class copies its
		// fields.
		super(copyFrom, copyFlags);
		// Strings are immutable, so sharing these references means later changes to the copy
		// cannot show through to the original.
		m_badgeContextText = copyFrom.m_badgeContextText;
		m_badgeDisplayMode = copyFrom.m_badgeDisplayMode;
		m_badgeStatusLevel = copyFrom.m_badgeStatusLevel;
		m_badgeValueText = copyFrom.m_badgeValueText;
		m_deliveryAddress = copyFrom.m_deliveryAddress;
		m_deliveryDate = copyFrom.m_deliveryDate;
		m_goodsInNumber = copyFrom.m_goodsInNumber;
		m_lineItems = copyFrom.m_lineItems;
		m_merchantName = copyFrom.m_merchantName;
		// The two icon-bearing values go through N4Object.cloneCopy with the caller's flags
		// instead of plain assignment, so the flags decide how they are copied.
		m_parentInfoAndDate = N4Object.cloneCopy(copyFrom.m_parentInfoAndDate, copyFlags);
		m_parentType = N4Object.cloneCopy(copyFrom.m_parentType, copyFlags);
	}

	////////////////////////////////////////////////////////////////
	//  DEFAULT MASSPROPERTY CONSTRUCTOR
	////////////////////////////////////////////////////////////////

	/** Constructor that puts values into properties with the same attribute name. */
	public GoodsInTemplateValue(Map<String,Object> nameValueMap) {
		// super(nameValueMap) runs first and sees the complete map, and this constructor then
		// removes every key it reads, so the caller's map is changed.
		super(nameValueMap);
		// An empty map gets the same defaults as the no-argument constructor.
		if (nameValueMap.isEmpty()) {
			_setupPropertyDefaults();
		} else {
			// Each remove both reads and consumes its key; a missing key or null value leaves the
			// field null, and a value of the wrong type throws ClassCastException.
			Object raw_badgeContextText = nameValueMap.remove(PROPERTY_BADGECONTEXTTEXT);
			if (raw_badgeContextText != null) {
				m_badgeContextText = (String) raw_badgeContextText;
			}
			// The else branch skips _setupPropertyDefaults, so display mode and status level fall
			// back explicitly here; for example, a map holding only goodsInNumber yields NORMAL
			// and NONE.
			Object raw_badgeDisplayMode = nameValueMap.remove(PROPERTY_BADGEDISPLAYMODE);
			if (raw_badgeDisplayMode != null) {
				m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode) raw_badgeDisplayMode;
			} else {
				m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
			}
			Object raw_badgeStatusLevel = nameValueMap.remove(PROPERTY_BADGESTATUSLEVEL);
			if (raw_badgeStatusLevel != null) {
				m_badgeStatusLevel = (StatusLevel) raw_badgeStatusLevel;
			} else {
				m_badgeStatusLevel = StatusLevel.NONE;
			}
			Object raw_badgeValueText = nameValueMap.remove(PROPERTY_BADGEVALUETEXT);
			if (raw_badgeValueText != null) {
				m_badgeValueText = (String) raw_badgeValueText;
			}
			Object raw_deliveryAddress = nameValueMap.remove(PROPERTY_DELIVERYADDRESS);
			if (raw_deliveryAddress != null) {
				m_deliveryAddress = (String) raw_deliveryAddress;
			}
			Object raw_deliveryDate = nameValueMap.remove(PROPERTY_DELIVERYDATE);
			if (raw_deliveryDate != null) {
				m_deliveryDate = (String) raw_deliveryDate;
			}
			Object raw_goodsInNumber = nameValueMap.remove(PROPERTY_GOODSINNUMBER);
			if (raw_goodsInNumber != null) {
				m_goodsInNumber = (String) raw_goodsInNumber;
			}
			Object raw_lineItems = nameValueMap.remove(PROPERTY_LINEITEMS);
			if (raw_lineItems != null) {
				m_lineItems = (String) raw_lineItems;
			}
			Object raw_merchantName = nameValueMap.remove(PROPERTY_MERCHANTNAME);
			if (raw_merchantName != null) {
				m_merchantName = (String) raw_merchantName;
			}
			// The value must already be a TextPairWithIcon; no conversion from any other form is
			// attempted.
			Object raw_parentInfoAndDate = nameValueMap.remove(PROPERTY_PARENTINFOANDDATE);
			if (raw_parentInfoAndDate != null) {
				m_parentInfoAndDate = (TextPairWithIcon) raw_parentInfoAndDate;
			}
			Object raw_parentType = nameValueMap.remove(PROPERTY_PARENTTYPE);
			if (raw_parentType != null) {
				m_parentType = (TextWithIcon) raw_parentType;
			}
		}
	}


	//////////////////////////////////////////////////////////////////////////////
	// PROPERTY METHODS
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * @param badgeContextText the badgeContextText to set.
	 */
	public void setBadgeContextText(String badgeContextText) {
		// Assignment is skipped when CompareHelper reports the current and new values as equal, so
		// an equal value leaves the existing reference in place.
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeContextText, badgeContextText, true)) {
			this.m_badgeContextText = badgeContextText;
		}
	}

	/**
	 * @return the badgeContextText.
	 */
	public String getBadgeContextText() {
		return this.m_badgeContextText;
	}

	/**
	 * @param badgeDisplayMode the badgeDisplayMode to set. May be null to clear the value.
	 */
	public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode badgeDisplayMode) {
		// Null is accepted and replaces the NORMAL default, after which serializeToNFON omits this
		// key.
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeDisplayMode, badgeDisplayMode, true)) {
			this.m_badgeDisplayMode = badgeDisplayMode;
		}
	}

	/**
	 * @return the badgeDisplayMode.
	 */
	public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() {
		return this.m_badgeDisplayMode;
	}

	/**
	 * @param badgeStatusLevel the badgeStatusLevel to set. May be null to clear the value.
	 */
	public void setBadgeStatusLevel(StatusLevel badgeStatusLevel) {
		// Null is accepted and replaces the NONE default, after which serializeToNFON omits this
		// key.
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeStatusLevel, badgeStatusLevel, true)) {
			this.m_badgeStatusLevel = badgeStatusLevel;
		}
	}

	/**
	 * @return the badgeStatusLevel.
	 */
	public StatusLevel getBadgeStatusLevel() {
		return this.m_badgeStatusLevel;
	}

	/**
	 * @param badgeValueText the badgeValueText to set.
	 */
	public void setBadgeValueText(String badgeValueText) {
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeValueText, badgeValueText, true)) {
			this.m_badgeValueText = badgeValueText;
		}
	}

	/**
	 * @return the badgeValueText.
	 */
	public String getBadgeValueText() {
		return this.m_badgeValueText;
	}

	/**
	 * @param deliveryAddress the deliveryAddress to set.
	 */
	public void setDeliveryAddress(String deliveryAddress) {
		if (!CompareHelper.strictOrLooseEquals(this.m_deliveryAddress, deliveryAddress, true)) {
			this.m_deliveryAddress = deliveryAddress;
		}
	}

	/**
	 * @return the deliveryAddress.
	 */
	public String getDeliveryAddress() {
		return this.m_deliveryAddress;
	}

	/**
	 * @param deliveryDate the deliveryDate to set.
	 */
	public void setDeliveryDate(String deliveryDate) {
		if (!CompareHelper.strictOrLooseEquals(this.m_deliveryDate, deliveryDate, true)) {
			this.m_deliveryDate = deliveryDate;
		}
	}

	/**
	 * @return the deliveryDate.
	 */
	public String getDeliveryDate() {
		return this.m_deliveryDate;
	}

	/**
	 * @param goodsInNumber the goodsInNumber to set.
	 */
	public void setGoodsInNumber(String goodsInNumber) {
		if (!CompareHelper.strictOrLooseEquals(this.m_goodsInNumber, goodsInNumber, true)) {
			this.m_goodsInNumber = goodsInNumber;
		}
	}

	/**
	 * @return the goodsInNumber.
	 */
	public String getGoodsInNumber() {
		return this.m_goodsInNumber;
	}

	/**
	 * @param lineItems the lineItems to set.
	 */
	public void setLineItems(String lineItems) {
		if (!CompareHelper.strictOrLooseEquals(this.m_lineItems, lineItems, true)) {
			this.m_lineItems = lineItems;
		}
	}

	/**
	 * @return the lineItems.
	 */
	public String getLineItems() {
		return this.m_lineItems;
	}

	/**
	 * @param merchantName the merchantName to set.
	 */
	public void setMerchantName(String merchantName) {
		if (!CompareHelper.strictOrLooseEquals(this.m_merchantName, merchantName, true)) {
			this.m_merchantName = merchantName;
		}
	}

	/**
	 * @return the merchantName.
	 */
	public String getMerchantName() {
		return this.m_merchantName;
	}

	/**
	 * @param parentInfoAndDate the parentInfoAndDate to set. May be null to clear the value.
	 */
	public void setParentInfoAndDate(TextPairWithIcon parentInfoAndDate) {
		// Passing null clears the value, so it is no longer written by serializeToNFON.
		if (!CompareHelper.strictOrLooseEquals(this.m_parentInfoAndDate, parentInfoAndDate, true)) {
			this.m_parentInfoAndDate = parentInfoAndDate;
		}
	}

	/**
	 * @return the parentInfoAndDate.
	 */
	public TextPairWithIcon getParentInfoAndDate() {
		return this.m_parentInfoAndDate;
	}

	/**
	 * @param parentType the parentType to set. May be null to clear the value.
	 */
	public void setParentType(TextWithIcon parentType) {
		if (!CompareHelper.strictOrLooseEquals(this.m_parentType, parentType, true)) {
			this.m_parentType = parentType;
		}
	}

	/**
	 * @return the parentType.
	 */
	public TextWithIcon getParentType() {
		return this.m_parentType;
	}

	/** {@inheritDoc} */
	@Override
	protected N4Object _createClone(int copyFlags) {
		// Delegates to the copy constructor, which hands the flags on to the superclass and to
		// cloneCopy for the two icon-bearing values.
		return new GoodsInTemplateValue(this, copyFlags);
	}

	/** {@inheritDoc} */
	@Override
	protected void serializeToNFON(NFONSerializerAPI writer) throws IOException {
		// Only non-null fields are written, so a property that was cleared or never set is absent
		// from the output rather than written as null.
		if (m_badgeContextText != null) {
			writer.serializeValue(PROPERTY_BADGECONTEXTTEXT, m_badgeContextText);
		}
		if (m_badgeDisplayMode != null) {
			writer.serializeValue(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode);
		}
		if (m_badgeStatusLevel != null) {
			writer.serializeValue(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel);
		}
		if (m_badgeValueText != null) {
			writer.serializeValue(PROPERTY_BADGEVALUETEXT, m_badgeValueText);
		}
		if (m_deliveryAddress != null) {
			writer.serializeValue(PROPERTY_DELIVERYADDRESS, m_deliveryAddress);
		}
		if (m_deliveryDate != null) {
			writer.serializeValue(PROPERTY_DELIVERYDATE, m_deliveryDate);
		}
		if (m_goodsInNumber != null) {
			writer.serializeValue(PROPERTY_GOODSINNUMBER, m_goodsInNumber);
		}
		if (m_lineItems != null) {
			writer.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
		}
		if (m_merchantName != null) {
			writer.serializeValue(PROPERTY_MERCHANTNAME, m_merchantName);
		}
		if (m_parentInfoAndDate != null) {
			// The value object is passed to the writer as is, and the writer decides how it is
			// nested.
			writer.serializeValue(PROPERTY_PARENTINFOANDDATE, m_parentInfoAndDate);
		}
		if (m_parentType != null) {
			writer.serializeValue(PROPERTY_PARENTTYPE, m_parentType);
		}
		// This class's properties are written before the superclass's.
		super.serializeToNFON(writer);
	}

	/**
	 * <p>Externalize this to a NFON stream.</p>
	 * @param serializer Required. Receives NFON events from this object.
	 * @throws IOException
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type entry is written ahead of every property, so it comes first among this object's
		// entries.
		serializer.serializeValue("@type", "n4.ui.templates.deliveries.goodsin.GoodsInTemplateValue");
		// Delegates to serializeToNFON, which emits this class's non-null fields and then the
		// superclass's.
		serializeToNFON(serializer);
	}

}
