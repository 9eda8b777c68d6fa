package com.n4.framework.ui.templates.sales.promotions;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Class PromotionOfferTemplateValue is a value object class intended to hold the business properties of PromotionOfferTemplate. It is a
 * POJO that provides type safe access to the properties.
 * 
 */
public class PromotionOfferTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	/** use serialVersionUID for interoperability */
	private static final long serialVersionUID = 20180226090424799L;

	/** define an identifier for each property */
	protected static final String PROPERTY_COSTAMOUNT = "costAmount";

	/**
	 * Each identifier is both the key read by the map constructor and the key written by
	 * serializeToNFON. Renaming one changes the format in both directions.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";

	protected static final String PROPERTY_ENDDATE = "endDate";

	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

	protected static final String PROPERTY_LASTSAVEDDATE = "lastSavedDate";

	protected static final String PROPERTY_LIMITATIONINFO = "limitationInfo";

	protected static final String PROPERTY_NAME = "name";

	protected static final String PROPERTY_RESULT = "result";

	protected static final String PROPERTY_REVENUEAMOUNT = "revenueAmount";

	protected static final String PROPERTY_STARTDATE = "startDate";

	protected static final String PROPERTY_TARGET = "target";

	protected static final String PROPERTY_USEDCOUNT = "usedCount";

	protected static final String PROPERTY_VARIANTID = "variantID";

	@NFON_READ
	private String m_costAmount;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private String m_endDate;

	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_identityImage;

	@NFON_READ
	private String m_lastSavedDate;

	@NFON_READ
	private String m_limitationInfo;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private TextWithIcon m_result;

	@NFON_READ
	private String m_revenueAmount;

	@NFON_READ
	private String m_startDate;

	@NFON_READ
	private TextWithIcon m_target;

	@NFON_READ
	private Long m_usedCount;

	@NFON_READ
	private String m_variantID;


	/** default constructor */
	public PromotionOfferTemplateValue() {
		// nothing to do
	}

	/**
	 * constructor setting the given non-null properties via checkProperty
	 * 
	 * @param limitationInfo
	 * @param name
	 * @param result
	 * @param target
	 * @param variantID
	 */
	public PromotionOfferTemplateValue(String limitationInfo, String name, TextWithIcon result, TextWithIcon target, String variantID) {
		// Null arguments are skipped, so a property passed as null stays unset and never reaches
		// checkProperty. The fields are still null at this point, so checkProperty always receives
		// null as the current value.
		if (limitationInfo != null) { m_limitationInfo = checkProperty(PROPERTY_LIMITATIONINFO, m_limitationInfo, limitationInfo); }
		if (name != null) { m_name = checkProperty(PROPERTY_NAME, m_name, name); }
		if (result != null) { m_result = checkProperty(PROPERTY_RESULT, m_result, result); }
		if (target != null) { m_target = checkProperty(PROPERTY_TARGET, m_target, target); }
		if (variantID != null) { m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID); }
	}

	/**
	 * constructor used for cloning
	 * 
	 * @param toBeCloned
	 * @param deepCopy
	 */
	protected PromotionOfferTemplateValue(final PromotionOfferTemplateValue toBeCloned, int deepCopy) {
		// The Strings and the Long are immutable, so copying their references is enough. The clone
		// shares the same PDORef instance with the original.
		super(toBeCloned, deepCopy);
		m_costAmount = toBeCloned.m_costAmount;
		m_description = toBeCloned.m_description;
		m_endDate = toBeCloned.m_endDate;
		m_identityImage = toBeCloned.m_identityImage;
		m_lastSavedDate = toBeCloned.m_lastSavedDate;
		m_limitationInfo = toBeCloned.m_limitationInfo;
		m_name = toBeCloned.m_name;
		// result and target are the only properties cloned through cloneCopy, at the same deepCopy
		// level passed to the superclass. A new mutable property has to be added here the same
		// way.
		m_result = N4Object.cloneCopy(toBeCloned.m_result, deepCopy);
		m_revenueAmount = toBeCloned.m_revenueAmount;
		m_startDate = toBeCloned.m_startDate;
		m_target = N4Object.cloneCopy(toBeCloned.m_target, deepCopy);
		m_usedCount = toBeCloned.m_usedCount;
		m_variantID = toBeCloned.m_variantID;
	}

	/**
	 * constructor reading the properties from a map, removing the consumed entries
	 * 
	 * @param proxyMap
	 */
	public PromotionOfferTemplateValue(Map<String, Object> proxyMap) {
		super(proxyMap);
		// super(proxyMap) runs first and may take its own entries out of the map, so this
		// emptiness check sees only what the superclass left behind. An empty map leaves every
		// property null, the same state as the default constructor.
		if (proxyMap.isEmpty()) { return; }
		Object temp;

		// Each key is removed as it is read, so afterwards the map holds only entries that neither
		// this class nor its superclass consumed. A key mapped to null counts as absent and leaves
		// the field null.
		temp = proxyMap.remove(PROPERTY_COSTAMOUNT);
		if (temp != null) { m_costAmount = (String) temp; }
		temp = proxyMap.remove(PROPERTY_DESCRIPTION);
		if (temp != null) { m_description = (String) temp; }
		temp = proxyMap.remove(PROPERTY_ENDDATE);
		if (temp != null) { m_endDate = (String) temp; }
		temp = proxyMap.remove(PROPERTY_IDENTITYIMAGE);
		// Only the raw PDORef type is checked at runtime; the cast cannot verify the type
		// argument.
		if (temp != null) { m_identityImage = (PDORef<? extends PersistableDataObject>) temp; }
		temp = proxyMap.remove(PROPERTY_LASTSAVEDDATE);
		if (temp != null) { m_lastSavedDate = (String) temp; }
		temp = proxyMap.remove(PROPERTY_LIMITATIONINFO);
		if (temp != null) { m_limitationInfo = (String) temp; }
		temp = proxyMap.remove(PROPERTY_NAME);
		if (temp != null) { m_name = (String) temp; }
		temp = proxyMap.remove(PROPERTY_RESULT);
		if (temp != null) { m_result = (TextWithIcon) temp; }
		temp = proxyMap.remove(PROPERTY_REVENUEAMOUNT);
		if (temp != null) { m_revenueAmount = (String) temp; }
		temp = proxyMap.remove(PROPERTY_STARTDATE);
		if (temp != null) { m_startDate = (String) temp; }
		temp = proxyMap.remove(PROPERTY_TARGET);
		if (temp != null) { m_target = (TextWithIcon) temp; }
		temp = proxyMap.remove(PROPERTY_USEDCOUNT);
		// The cast accepts a Long only; an Integer stored under this key, for example 5 rather
		// than 5L, throws ClassCastException.
		if (temp != null) { m_usedCount = (Long) temp; }
		temp = proxyMap.remove(PROPERTY_VARIANTID);
		if (temp != null) { m_variantID = (String) temp; }
	}

	/**
	 * setCostAmount - sets the property costAmount
	 */
	public void setCostAmount(String costAmount) {
		// The field is replaced only when CompareHelper reports the values as different, so an
		// equal value keeps the existing instance. Every setter in this class follows the same
		// rule.
		if (!CompareHelper.strictOrLooseEquals(m_costAmount, costAmount, true)) {
			m_costAmount = costAmount;
		}

	}

	/**
	 * getCostAmount - returns the property costAmount
	 */
	public String getCostAmount() {
		return m_costAmount;
	}

	/**
	 * setDescription - sets the property description
	 */
	public void setDescription(String description) {
		if (!CompareHelper.strictOrLooseEquals(m_description, description, true)) {
			m_description = description;
		}

	}

	/**
	 * getDescription - returns the property description
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * setEndDate - sets the property endDate
	 */
	public void setEndDate(String endDate) {
		if (!CompareHelper.strictOrLooseEquals(m_endDate, endDate, true)) {
			m_endDate = endDate;
		}

	}

	/**
	 * getEndDate - returns the property endDate
	 */
	public String getEndDate() {
		return m_endDate;
	}

	/**
	 * setIdentityImage - sets the property identityImage
	 */
	public void setIdentityImage(PDORef<? extends PersistableDataObject> identityImage) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
			m_identityImage = identityImage;
		}

	}

	/**
	 * getIdentityImage - returns the property identityImage
	 */
	public PDORef<? extends PersistableDataObject> getIdentityImage() {
		return m_identityImage;
	}

	/**
	 * setLastSavedDate - sets the property lastSavedDate
	 */
	public void setLastSavedDate(String lastSavedDate) {
		if (!CompareHelper.strictOrLooseEquals(m_lastSavedDate, lastSavedDate, true)) {
			m_lastSavedDate = lastSavedDate;
		}

	}

	/**
	 * getLastSavedDate - returns the property lastSavedDate
	 */
	public String getLastSavedDate() {
		return m_lastSavedDate;
	}

	/**
	 * setLimitationInfo - sets the property limitationInfo
	 */
	public void setLimitationInfo(String limitationInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_limitationInfo, limitationInfo, true)) {
			m_limitationInfo = limitationInfo;
		}

	}

	/**
	 * getLimitationInfo - returns the property limitationInfo
	 */
	public String getLimitationInfo() {
		return m_limitationInfo;
	}

	/**
	 * setName - sets the property name
	 */
	public void setName(String name) {
		if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
			m_name = name;
		}

	}

	/**
	 * getName - returns the property name
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * setResult - sets the property result
	 */
	public void setResult(TextWithIcon result) {
		if (!CompareHelper.strictOrLooseEquals(m_result, result, true)) {
			m_result = result;
		}

	}

	/**
	 * getResult - returns the property result
	 */
	public TextWithIcon getResult() {
		return m_result;
	}

	/**
	 * setRevenueAmount - sets the property revenueAmount
	 */
	public void setRevenueAmount(String revenueAmount) {
		if (!CompareHelper.strictOrLooseEquals(m_revenueAmount, revenueAmount, true)) {
			m_revenueAmount = revenueAmount;
		}

	}

	/**
	 * getRevenueAmount - returns the property revenueAmount
	 */
	public String getRevenueAmount() {
		return m_revenueAmount;
	}

	/**
	 * setStartDate - sets the property startDate
	 */
	public void setStartDate(String startDate) {
		if (!CompareHelper.strictOrLooseEquals(m_startDate, startDate, true)) {
			m_startDate = startDate;
		}

	}

	/**
	 * getStartDate - returns the property startDate
	 */
	public String getStartDate() {
		return m_startDate;
	}

	/**
	 * setTarget - sets the property target
	 */
	public void setTarget(TextWithIcon target) {
		if (!CompareHelper.strictOrLooseEquals(m_target, target, true)) {
			m_target = target;
		}

	}

	/**
	 * getTarget - returns the property target
	 */
	public TextWithIcon getTarget() {
		return m_target;
	}

	/**
	 * setUsedCount - sets the property usedCount
	 */
	public void setUsedCount(Long usedCount) {
		if (!CompareHelper.strictOrLooseEquals(m_usedCount, usedCount, true)) {
			m_usedCount = usedCount;
		}

	}

	/**
	 * getUsedCount - returns the property usedCount
	 */
	public Long getUsedCount() {
		return m_usedCount;
	}

	/**
	 * setVariantID - sets the property variantID
	 */
	public void setVariantID(String variantID) {
		if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)) {
			m_variantID = variantID;
		}

	}

	/**
	 * getVariantID - returns the property variantID
	 */
	public String getVariantID() {
		return m_variantID;
	}

	/**
	 * @param deepCopy
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int deepCopy) {
		// Delegates to the copy constructor, so a property added to this class must also be copied
		// there to appear in clones.
		return new PromotionOfferTemplateValue(this, deepCopy);
	}

	/**
	 * @param api
	 * @throws IOException
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null properties are left out of the output. The map constructor treats a missing key as
		// null, so unset values stay unset across a write and read.
		Object obj;
		obj = m_costAmount;
		if (obj != null) {
			api.serializeValue(PROPERTY_COSTAMOUNT, obj);
		}
		obj = m_description;
		if (obj != null) {
			api.serializeValue(PROPERTY_DESCRIPTION, obj);
		}
		obj = m_endDate;
		if (obj != null) {
			api.serializeValue(PROPERTY_ENDDATE, obj);
		}
		obj = m_identityImage;
		if (obj != null) {
			api.serializeValue(PROPERTY_IDENTITYIMAGE, obj);
		}
		obj = m_lastSavedDate;
		if (obj != null) {
			api.serializeValue(PROPERTY_LASTSAVEDDATE, obj);
		}
		obj = m_limitationInfo;
		if (obj != null) {
			api.serializeValue(PROPERTY_LIMITATIONINFO, obj);
		}
		obj = m_name;
		if (obj != null) {
			api.serializeValue(PROPERTY_NAME, obj);
		}
		obj = m_result;
		if (obj != null) {
			api.serializeValue(PROPERTY_RESULT, obj);
		}
		obj = m_revenueAmount;
		if (obj != null) {
			api.serializeValue(PROPERTY_REVENUEAMOUNT, obj);
		}
		obj = m_startDate;
		if (obj != null) {
			api.serializeValue(PROPERTY_STARTDATE, obj);
		}
		obj = m_target;
		if (obj != null) {
			api.serializeValue(PROPERTY_TARGET, obj);
		}
		obj = m_usedCount;
		if (obj != null) {
			api.serializeValue(PROPERTY_USEDCOUNT, obj);
		}
		obj = m_variantID;
		if (obj != null) {
			api.serializeValue(PROPERTY_VARIANTID, obj);
		}
		// This class writes its own properties before the superclass writes its own.
		super.serializeToNFON(api);
	}

	/**
	 * @param api
	 * @throws IOException
	 */
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written ahead of every property key, and the class name in it is a fixed
		// string. Renaming or moving the class does not change it.
		api.serializeValue("@type", "n4.ui.templates.sales.promotions.PromotionOfferTemplateValue");
		serializeToNFON(api);
	}

}
