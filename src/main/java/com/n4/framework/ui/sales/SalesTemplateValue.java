/*
 * Holds the display data for a sales list item: text fields, an identity image reference, a
 * replacement line item and three status levels. Instances come from the default constructor, from
 * a property map that is consumed entry by entry, or from the copy constructor behind
 * _createClone. Setters store a value only when it differs from the current one. serializeToNFON
 * writes each non-null field under its property name and then lets the superclass write its own.
 * toNFON puts the type tag ahead of all of them.
 */
package com.n4.framework.ui.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
	
	/**
	 * These names equal the literal keys that the map constructor and serializeToNFON use, so a
	 * rename must change all three places.
	 */
	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
	protected static final String PROPERTY_CONTEXT = "context";
	protected static final String PROPERTY_COUNT = "count";
	protected static final String PROPERTY_DERIVEDVALUE = "derivedValue";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_LOCATION = "location";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_NUMBER = "number";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
	protected static final String PROPERTY_REPLACEMENT = "replacement";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
	protected static final String PROPERTY_SECONDSTATUSLEVEL = "secondStatusLevel";
	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
	protected static final String PROPERTY_THIRDSTATUSLEVEL = "thirdStatusLevel";
	protected static final String PROPERTY_TITLE = "title";
	
	/**
	 * Fixes the Java serialization identity of the class.
	 */
	private static final long serialVersionUID = 20170731142827929L;
	
	@NFON_READ
	private String m_additionalInfo;
	
	@NFON_READ
	private String m_context;
	
	@NFON_READ
	private String m_count;
	
	@NFON_READ
	private String m_derivedValue;
	
	@NFON_READ
	private PDORef<Document> m_identityImage;
	
	@NFON_READ
	private String m_location;
	
	@NFON_READ
	private String m_name;
	
	@NFON_READ
	private String m_number;
	
	@NFON_READ
	private String m_primaryInfo;
	
	@NFON_READ
	private String m_primaryValue;
	
	@NFON_READ
	private LineItemCDO m_replacement;
	
	/**
	 * Defaults to BLUE, as does the third status level; the primary level defaults to NONE.
	 */
	@NFON_READ
	private StatusLevel m_secondStatusLevel;
	
	@NFON_READ
	private String m_secondaryInfo;
	
	@NFON_READ
	private String m_secondaryValue;
	
	@NFON_READ
	private StatusLevel m_statusLevel;
	
	@NFON_READ
	private StatusLevel m_thirdStatusLevel;
	
	@NFON_READ
	private String m_title;
	
	/**
	 * Shared by the default constructor and the empty-map path, since neither receives status
	 * levels.
	 */
	private final void _setupPropertyDefaults() {
		m_secondStatusLevel = StatusLevel.BLUE;
		m_statusLevel = StatusLevel.NONE;
		m_thirdStatusLevel = StatusLevel.BLUE;
	}
	
	public SalesTemplateValue() {
		_setupPropertyDefaults();
	}
	
	/**
	 * Every field is assigned directly except the replacement line item, which goes through
	 * N4Object.cloneCopy with the same createClones argument the superclass receives.
	 */
	protected SalesTemplateValue(final SalesTemplateValue source, final int createClones) {
		super(source, createClones);
		m_additionalInfo = source.m_additionalInfo;
		m_context = source.m_context;
		m_count = source.m_count;
		m_derivedValue = source.m_derivedValue;
		m_identityImage = source.m_identityImage;
		m_location = source.m_location;
		m_name = source.m_name;
		m_number = source.m_number;
		m_primaryInfo = source.m_primaryInfo;
		m_primaryValue = source.m_primaryValue;
		m_replacement = N4Object.cloneCopy(source.m_replacement, createClones);
		m_secondStatusLevel = source.m_secondStatusLevel;
		m_secondaryInfo = source.m_secondaryInfo;
		m_secondaryValue = source.m_secondaryValue;
		m_statusLevel = source.m_statusLevel;
		m_thirdStatusLevel = source.m_thirdStatusLevel;
		m_title = source.m_title;
	}
	
	/**
	 * Each recognised key is removed from the caller's map, so entries left afterwards are ones
	 * this class did not consume. The emptiness test runs only after the superclass constructor
	 * has seen the map. A value of the wrong type throws ClassCastException. Example: {name: "A"}
	 * sets m_name to "A", leaves the other texts null, and sets statusLevel to NONE and the other
	 * two levels to BLUE.
	 */
	public SalesTemplateValue(Map<String,Object> values) {
		super(values);
		
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		
		Object value;
		
		value = values.remove("additionalInfo");
		if (value != null) {
			m_additionalInfo = (String) value;
		}
		
		value = values.remove("context");
		if (value != null) {
			m_context = (String) value;
		}
		
		value = values.remove("count");
		if (value != null) {
			m_count = (String) value;
		}
		
		value = values.remove("derivedValue");
		if (value != null) {
			m_derivedValue = (String) value;
		}
		
		value = values.remove("identityImage");
		if (value != null) {
			// Unchecked cast: because of erasure, only the PDORef type is verified at runtime, not
			// its Document argument.
			m_identityImage = (PDORef<Document>) value;
		}
		
		value = values.remove("location");
		if (value != null) {
			m_location = (String) value;
		}
		
		value = values.remove("name");
		if (value != null) {
			m_name = (String) value;
		}
		
		value = values.remove("number");
		if (value != null) {
			m_number = (String) value;
		}
		
		value = values.remove("primaryInfo");
		if (value != null) {
			m_primaryInfo = (String) value;
		}
		
		value = values.remove("primaryValue");
		if (value != null) {
			m_primaryValue = (String) value;
		}
		
		value = values.remove("replacement");
		if (value != null) {
			m_replacement = (LineItemCDO) value;
		}
		
		// The non-empty path skips _setupPropertyDefaults, so each status level reapplies its
		// default here when the key is absent or null.
		value = values.remove("secondStatusLevel");
		if (value != null) {
			m_secondStatusLevel = (StatusLevel) value;
		} else {
			m_secondStatusLevel = StatusLevel.BLUE;
		}
		
		value = values.remove("secondaryInfo");
		if (value != null) {
			m_secondaryInfo = (String) value;
		}
		
		value = values.remove("secondaryValue");
		if (value != null) {
			m_secondaryValue = (String) value;
		}
		
		value = values.remove("statusLevel");
		if (value != null) {
			m_statusLevel = (StatusLevel) value;
		} else {
			m_statusLevel = StatusLevel.NONE;
		}
		
		value = values.remove("thirdStatusLevel");
		if (value != null) {
			m_thirdStatusLevel = (StatusLevel) value;
		} else {
			m_thirdStatusLevel = StatusLevel.BLUE;
		}
		
		value = values.remove("title");
		if (value != null) {
			m_title = (String) value;
		}
	}
	
	public void setAdditionalInfo(String value) {
		// Assigns only when strictOrLooseEquals (loose mode) reports a difference; every setter
		// below follows the same pattern and accepts null.
		if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, value, true)) {
			m_additionalInfo = value;
		}
	}
	
	public String getAdditionalInfo() {
		return m_additionalInfo;
	}
	
	public void setContext(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_context, value, true)) {
			m_context = value;
		}
	}
	
	public String getContext() {
		return m_context;
	}
	
	public void setCount(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_count, value, true)) {
			m_count = value;
		}
	}
	
	public String getCount() {
		return m_count;
	}
	
	public void setDerivedValue(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_derivedValue, value, true)) {
			m_derivedValue = value;
		}
	}
	
	public String getDerivedValue() {
		return m_derivedValue;
	}
	
	public void setIdentityImage(PDORef<Document> value) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, value, true)) {
			m_identityImage = value;
		}
	}
	
	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}
	
	public void setLocation(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_location, value, true)) {
			m_location = value;
		}
	}
	
	public String getLocation() {
		return m_location;
	}
	
	public void setName(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_name, value, true)) {
			m_name = value;
		}
	}
	
	public String getName() {
		return m_name;
	}
	
	public void setNumber(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_number, value, true)) {
			m_number = value;
		}
	}
	
	public String getNumber() {
		return m_number;
	}
	
	public void setPrimaryInfo(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, value, true)) {
			m_primaryInfo = value;
		}
	}
	
	public String getPrimaryInfo() {
		return m_primaryInfo;
	}
	
	public void setPrimaryValue(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_primaryValue, value, true)) {
			m_primaryValue = value;
		}
	}
	
	public String getPrimaryValue() {
		return m_primaryValue;
	}
	
	public void setReplacement(LineItemCDO value) {
		// Stores the given line item itself; only cloning goes through cloneCopy.
		if (!CompareHelper.strictOrLooseEquals(m_replacement, value, true)) {
			m_replacement = value;
		}
	}
	
	public LineItemCDO getReplacement() {
		return m_replacement;
	}
	
	public void setSecondStatusLevel(StatusLevel value) {
		if (!CompareHelper.strictOrLooseEquals(m_secondStatusLevel, value, true)) {
			m_secondStatusLevel = value;
		}
	}
	
	public StatusLevel getSecondStatusLevel() {
		return m_secondStatusLevel;
	}
	
	public void setSecondaryInfo(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, value, true)) {
			m_secondaryInfo = value;
		}
	}
	
	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}
	
	public void setSecondaryValue(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValue, value, true)) {
			m_secondaryValue = value;
		}
	}
	
	public String getSecondaryValue() {
		return m_secondaryValue;
	}
	
	public void setStatusLevel(StatusLevel value) {
		// Null is accepted and then omitted from serialization; only the map constructor restores
		// the NONE default.
		if (!CompareHelper.strictOrLooseEquals(m_statusLevel, value, true)) {
			m_statusLevel = value;
		}
	}
	
	public StatusLevel getStatusLevel() {
		return m_statusLevel;
	}
	
	public void setThirdStatusLevel(StatusLevel value) {
		if (!CompareHelper.strictOrLooseEquals(m_thirdStatusLevel, value, true)) {
			m_thirdStatusLevel = value;
		}
	}
	
	public StatusLevel getThirdStatusLevel() {
		return m_thirdStatusLevel;
	}
	
	public void setTitle(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_title, value, true)) {
			m_title = value;
		}
	}
	
	public String getTitle() {
		return m_title;
	}
	
	@Override
	protected N4Object _createClone(int createClones) {
		// Delegates to the copy constructor, which decides through createClones how the
		// replacement is copied.
		return new SalesTemplateValue(this, createClones);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		// Null fields are skipped, so a reader sees absent keys rather than null values; status
		// levels with defaults are normally written.
		String additionalInfo = m_additionalInfo;
		if (additionalInfo != null) {
			s.serializeValue("additionalInfo", additionalInfo);
		}
		String context = m_context;
		if (context != null) {
			s.serializeValue("context", context);
		}
		String count = m_count;
		if (count != null) {
			s.serializeValue("count", count);
		}
		String derivedValue = m_derivedValue;
		if (derivedValue != null) {
			s.serializeValue("derivedValue", derivedValue);
		}
		PDORef<Document> identityImage = m_identityImage;
		if (identityImage != null) {
			s.serializeValue("identityImage", identityImage);
		}
		String location = m_location;
		if (location != null) {
			s.serializeValue("location", location);
		}
		String name = m_name;
		if (name != null) {
			s.serializeValue("name", name);
		}
		String number = m_number;
		if (number != null) {
			s.serializeValue("number", number);
		}
		String primaryInfo = m_primaryInfo;
		if (primaryInfo != null) {
			s.serializeValue("primaryInfo", primaryInfo);
		}
		String primaryValue = m_primaryValue;
		if (primaryValue != null) {
			s.serializeValue("primaryValue", primaryValue);
		}
		LineItemCDO replacement = m_replacement;
		if (replacement != null) {
			s.serializeValue("replacement", replacement);
		}
		StatusLevel secondStatusLevel = m_secondStatusLevel;
		if (secondStatusLevel != null) {
			s.serializeValue("secondStatusLevel", secondStatusLevel);
		}
		String secondaryInfo = m_secondaryInfo;
		if (secondaryInfo != null) {
			s.serializeValue("secondaryInfo", secondaryInfo);
		}
		String secondaryValue = m_secondaryValue;
		if (secondaryValue != null) {
			s.serializeValue("secondaryValue", secondaryValue);
		}
		StatusLevel statusLevel = m_statusLevel;
		if (statusLevel != null) {
			s.serializeValue("statusLevel", statusLevel);
		}
		StatusLevel thirdStatusLevel = m_thirdStatusLevel;
		if (thirdStatusLevel != null) {
			s.serializeValue("thirdStatusLevel", thirdStatusLevel);
		}
		String title = m_title;
		if (title != null) {
			s.serializeValue("title", title);
		}
		// The superclass fields are written after this class's own.
		super.serializeToNFON(s);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The type tag is written before any field; a subclass that overrides only serializeToNFON
		// is still tagged with this type name.
		s.serializeValue("@type", "n4.ui.sales.SalesTemplateValue");
		serializeToNFON(s);
	}
	
}
