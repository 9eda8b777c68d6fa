/*
 * Holds the seventeen display properties of a two-line template value with an identity image:
 * thirteen strings, one document reference and two status levels. An instance is built empty,
 * copied from another instance, or filled from a key/value map whose recognised keys it removes.
 * The two status levels start at NONE and all other properties start at null. Setters replace a
 * stored value only when it differs from the new one. serializeToNFON writes every non-null
 * property under the same key the map constructor reads, then the superclass data, and toNFON puts
 * a type tag before all of it.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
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

/**
 * The map constructor and serializeToNFON spell their keys as string literals equal to the
 * PROPERTY_ constants below, so renaming a key means changing the constant, the map lookup and the
 * serializer call together.
 */
public class DoubleLineWithIdentityImageTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
	protected static final String PROPERTY_IDENTITYICON = "identityIcon";
	protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";
	protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised";
	protected static final String PROPERTY_PRIMARYINFOLEADINGICON = "primaryInfoLeadingIcon";
	protected static final String PROPERTY_PRIMARYINFOTRAILINGICON = "primaryInfoTrailingIcon";
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
	protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
	protected static final String PROPERTY_PRIMARYVALUEPAST = "primaryValuePast";
	protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYINFOLEADINGICON = "secondaryInfoLeadingIcon";
	protected static final String PROPERTY_SECONDARYINFOTRAILINGICON = "secondaryInfoTrailingIcon";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
	protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";
	protected static final String PROPERTY_SECONDARYVALUESTATUSLEVEL = "secondaryValueStatusLevel";

	/**
	 * Java serialization checks this value when reading a serialized instance, so changing it
	 * makes previously written byte streams fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20191014182224772L;

	@NFON_READ
	private String m_identityIcon;

	@NFON_READ
	private String m_identityImageIdentifier;

	/**
	 * The copy constructor assigns this reference directly, so a clone and its source point at the
	 * same PDORef object rather than at separate copies.
	 */
	@NFON_READ
	private PDORef<Document> m_identityImageReference;

	@NFON_READ
	private String m_primaryInfo;

	@NFON_READ
	private String m_primaryInfoDeemphasised;

	@NFON_READ
	private String m_primaryInfoLeadingIcon;

	@NFON_READ
	private String m_primaryInfoTrailingIcon;

	@NFON_READ
	private String m_primaryValue;

	@NFON_READ
	private String m_primaryValueLabel;

	@NFON_READ
	private String m_primaryValuePast;

	/**
	 * Set to NONE by the no-arg constructor, by an empty map, and by a map lacking this key. A
	 * later setter call may still store null, and serializeToNFON then leaves the key out.
	 */
	@NFON_READ
	private StatusLevel m_primaryValueStatusLevel;

	@NFON_READ
	private String m_secondaryInfo;

	@NFON_READ
	private String m_secondaryInfoLeadingIcon;

	@NFON_READ
	private String m_secondaryInfoTrailingIcon;

	@NFON_READ
	private String m_secondaryValue;

	@NFON_READ
	private String m_secondaryValueLabel;

	@NFON_READ
	private StatusLevel m_secondaryValueStatusLevel;

	/**
	 * Only the two status levels get defaults here; every other field keeps Java's default of
	 * null. The method is private and final, so constructors can call it without a subclass
	 * override running early.
	 */
	private final void _setupPropertyDefaults() {
		m_primaryValueStatusLevel = StatusLevel.NONE;
		m_secondaryValueStatusLevel = StatusLevel.NONE;
	}

	/**
	 * Leaves the superclass at its own default state and applies the same defaults as an empty map
	 * would.
	 */
	public DoubleLineWithIdentityImageTemplateValue() {
		_setupPropertyDefaults();
	}

	/**
	 * copyMode goes only to the superclass; this class copies every one of its fields by plain
	 * assignment whatever the mode. Strings and enum constants are immutable, so sharing them is
	 * harmless, but the document reference is shared between both instances.
	 */
	protected DoubleLineWithIdentityImageTemplateValue(DoubleLineWithIdentityImageTemplateValue value, int copyMode) {
		super(value, copyMode);
		m_identityIcon = value.m_identityIcon;
		m_identityImageIdentifier = value.m_identityImageIdentifier;
		m_identityImageReference = value.m_identityImageReference;
		m_primaryInfo = value.m_primaryInfo;
		m_primaryInfoDeemphasised = value.m_primaryInfoDeemphasised;
		m_primaryInfoLeadingIcon = value.m_primaryInfoLeadingIcon;
		m_primaryInfoTrailingIcon = value.m_primaryInfoTrailingIcon;
		m_primaryValue = value.m_primaryValue;
		m_primaryValueLabel = value.m_primaryValueLabel;
		m_primaryValuePast = value.m_primaryValuePast;
		m_primaryValueStatusLevel = value.m_primaryValueStatusLevel;
		m_secondaryInfo = value.m_secondaryInfo;
		m_secondaryInfoLeadingIcon = value.m_secondaryInfoLeadingIcon;
		m_secondaryInfoTrailingIcon = value.m_secondaryInfoTrailingIcon;
		m_secondaryValue = value.m_secondaryValue;
		m_secondaryValueLabel = value.m_secondaryValueLabel;
		m_secondaryValueStatusLevel = value.m_secondaryValueStatusLevel;
	}

	/**
	 * super(map) runs first and so sees the full map. After that, each recognised key is removed,
	 * so when construction finishes the caller's map holds only keys this class did not read. The
	 * map must allow removal; an unmodifiable map throws UnsupportedOperationException at the
	 * first remove.
	 */
	public DoubleLineWithIdentityImageTemplateValue(Map<String, Object> map) {
		super(map);
		// An empty map gives the same state as the no-arg constructor and returns before any
		// remove call, so even an unmodifiable empty map is accepted.
		if(map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		// A missing key and a key mapped to null both leave the field null. A value of the wrong
		// type throws ClassCastException, which aborts construction partway through, after earlier
		// keys have already been removed from the map.
		Object identityIconObject = map.remove("identityIcon");
		if(identityIconObject != null) {
			m_identityIcon = (String)identityIconObject;
		}
		Object identityImageIdentifierObject = map.remove("identityImageIdentifier");
		if(identityImageIdentifierObject != null) {
			m_identityImageIdentifier = (String)identityImageIdentifierObject;
		}
		Object identityImageReferenceObject = map.remove("identityImageReference");
		if(identityImageReferenceObject != null) {
			// The cast is unchecked: at runtime only the PDORef class is tested, not its Document
			// type argument, so a reference of another element type would only fail later, where
			// it is used.
			m_identityImageReference = (PDORef<Document>)identityImageReferenceObject;
		}
		Object primaryInfoObject = map.remove("primaryInfo");
		if(primaryInfoObject != null) {
			m_primaryInfo = (String)primaryInfoObject;
		}
		Object primaryInfoDeemphasisedObject = map.remove("primaryInfoDeemphasised");
		if(primaryInfoDeemphasisedObject != null) {
			m_primaryInfoDeemphasised = (String)primaryInfoDeemphasisedObject;
		}
		Object primaryInfoLeadingIconObject = map.remove("primaryInfoLeadingIcon");
		if(primaryInfoLeadingIconObject != null) {
			m_primaryInfoLeadingIcon = (String)primaryInfoLeadingIconObject;
		}
		Object primaryInfoTrailingIconObject = map.remove("primaryInfoTrailingIcon");
		if(primaryInfoTrailingIconObject != null) {
			m_primaryInfoTrailingIcon = (String)primaryInfoTrailingIconObject;
		}
		Object primaryValueObject = map.remove("primaryValue");
		if(primaryValueObject != null) {
			m_primaryValue = (String)primaryValueObject;
		}
		Object primaryValueLabelObject = map.remove("primaryValueLabel");
		if(primaryValueLabelObject != null) {
			m_primaryValueLabel = (String)primaryValueLabelObject;
		}
		Object primaryValuePastObject = map.remove("primaryValuePast");
		if(primaryValuePastObject != null) {
			m_primaryValuePast = (String)primaryValuePastObject;
		}
		// Unlike the string fields, a missing or null status level is replaced by NONE. For
		// example, a map holding only "primaryInfo" yields both status levels as NONE, the same as
		// the no-arg constructor.
		Object primaryValueStatusLevelObject = map.remove("primaryValueStatusLevel");
		if(primaryValueStatusLevelObject != null) {
			m_primaryValueStatusLevel = (StatusLevel)primaryValueStatusLevelObject;
		}
		else {
			m_primaryValueStatusLevel = StatusLevel.NONE;
		}
		Object secondaryInfoObject = map.remove("secondaryInfo");
		if(secondaryInfoObject != null) {
			m_secondaryInfo = (String)secondaryInfoObject;
		}
		Object secondaryInfoLeadingIconObject = map.remove("secondaryInfoLeadingIcon");
		if(secondaryInfoLeadingIconObject != null) {
			m_secondaryInfoLeadingIcon = (String)secondaryInfoLeadingIconObject;
		}
		Object secondaryInfoTrailingIconObject = map.remove("secondaryInfoTrailingIcon");
		if(secondaryInfoTrailingIconObject != null) {
			m_secondaryInfoTrailingIcon = (String)secondaryInfoTrailingIconObject;
		}
		Object secondaryValueObject = map.remove("secondaryValue");
		if(secondaryValueObject != null) {
			m_secondaryValue = (String)secondaryValueObject;
		}
		Object secondaryValueLabelObject = map.remove("secondaryValueLabel");
		if(secondaryValueLabelObject != null) {
			m_secondaryValueLabel = (String)secondaryValueLabelObject;
		}
		// Mirrors the primary status level: the key is removed whether present or not, and absence
		// or null falls back to NONE.
		Object secondaryValueStatusLevelObject = map.remove("secondaryValueStatusLevel");
		if(secondaryValueStatusLevelObject != null) {
			m_secondaryValueStatusLevel = (StatusLevel)secondaryValueStatusLevelObject;
		}
		else {
			m_secondaryValueStatusLevel = StatusLevel.NONE;
		}
	}

	/**
	 * Each setter in this class follows this pattern. The strict-or-loose comparison helper
	 * decides equality, and when it reports equal, the stored value is kept instead of the
	 * argument, so callers cannot rely on getting back the exact object they passed.
	 */
	public void setIdentityIcon(String identityIcon) {
		if(!CompareHelper.strictOrLooseEquals(m_identityIcon, identityIcon, true)) {
			m_identityIcon = identityIcon;
		}
	}

	public String getIdentityIcon() {
		return m_identityIcon;
	}

	public void setIdentityImageIdentifier(String identityImageIdentifier) {
		if(!CompareHelper.strictOrLooseEquals(m_identityImageIdentifier, identityImageIdentifier, true)) {
			m_identityImageIdentifier = identityImageIdentifier;
		}
	}

	public String getIdentityImageIdentifier() {
		return m_identityImageIdentifier;
	}

	/**
	 * The reference object is stored as given, not copied, so changes made through the caller's
	 * reference are visible here.
	 */
	public void setIdentityImageReference(PDORef<Document> identityImageReference) {
		if(!CompareHelper.strictOrLooseEquals(m_identityImageReference, identityImageReference, true)) {
			m_identityImageReference = identityImageReference;
		}
	}

	public PDORef<Document> getIdentityImageReference() {
		return m_identityImageReference;
	}

	public void setPrimaryInfo(String primaryInfo) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true)) {
			m_primaryInfo = primaryInfo;
		}
	}

	public String getPrimaryInfo() {
		return m_primaryInfo;
	}

	public void setPrimaryInfoDeemphasised(String primaryInfoDeemphasised) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfoDeemphasised, primaryInfoDeemphasised, true)) {
			m_primaryInfoDeemphasised = primaryInfoDeemphasised;
		}
	}

	public String getPrimaryInfoDeemphasised() {
		return m_primaryInfoDeemphasised;
	}

	public void setPrimaryInfoLeadingIcon(String primaryInfoLeadingIcon) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfoLeadingIcon, primaryInfoLeadingIcon, true)) {
			m_primaryInfoLeadingIcon = primaryInfoLeadingIcon;
		}
	}

	public String getPrimaryInfoLeadingIcon() {
		return m_primaryInfoLeadingIcon;
	}

	public void setPrimaryInfoTrailingIcon(String primaryInfoTrailingIcon) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfoTrailingIcon, primaryInfoTrailingIcon, true)) {
			m_primaryInfoTrailingIcon = primaryInfoTrailingIcon;
		}
	}

	public String getPrimaryInfoTrailingIcon() {
		return m_primaryInfoTrailingIcon;
	}

	public void setPrimaryValue(String primaryValue) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true)) {
			m_primaryValue = primaryValue;
		}
	}

	public String getPrimaryValue() {
		return m_primaryValue;
	}

	public void setPrimaryValueLabel(String primaryValueLabel) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryValueLabel, primaryValueLabel, true)) {
			m_primaryValueLabel = primaryValueLabel;
		}
	}

	public String getPrimaryValueLabel() {
		return m_primaryValueLabel;
	}

	public void setPrimaryValuePast(String primaryValuePast) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryValuePast, primaryValuePast, true)) {
			m_primaryValuePast = primaryValuePast;
		}
	}

	public String getPrimaryValuePast() {
		return m_primaryValuePast;
	}

	/**
	 * null is accepted and overwrites the NONE default. The getter then returns null, and
	 * serializeToNFON omits the key.
	 */
	public void setPrimaryValueStatusLevel(StatusLevel primaryValueStatusLevel) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel, primaryValueStatusLevel, true)) {
			m_primaryValueStatusLevel = primaryValueStatusLevel;
		}
	}

	public StatusLevel getPrimaryValueStatusLevel() {
		return m_primaryValueStatusLevel;
	}

	public void setSecondaryInfo(String secondaryInfo) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true)) {
			m_secondaryInfo = secondaryInfo;
		}
	}

	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}

	public void setSecondaryInfoLeadingIcon(String secondaryInfoLeadingIcon) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryInfoLeadingIcon, secondaryInfoLeadingIcon, true)) {
			m_secondaryInfoLeadingIcon = secondaryInfoLeadingIcon;
		}
	}

	public String getSecondaryInfoLeadingIcon() {
		return m_secondaryInfoLeadingIcon;
	}

	public void setSecondaryInfoTrailingIcon(String secondaryInfoTrailingIcon) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryInfoTrailingIcon, secondaryInfoTrailingIcon, true)) {
			m_secondaryInfoTrailingIcon = secondaryInfoTrailingIcon;
		}
	}

	public String getSecondaryInfoTrailingIcon() {
		return m_secondaryInfoTrailingIcon;
	}

	public void setSecondaryValue(String secondaryValue) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true)) {
			m_secondaryValue = secondaryValue;
		}
	}

	public String getSecondaryValue() {
		return m_secondaryValue;
	}

	public void setSecondaryValueLabel(String secondaryValueLabel) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, secondaryValueLabel, true)) {
			m_secondaryValueLabel = secondaryValueLabel;
		}
	}

	public String getSecondaryValueLabel() {
		return m_secondaryValueLabel;
	}

	/**
	 * Same rules as the primary status level: null may be stored, and it is then skipped during
	 * serialization.
	 */
	public void setSecondaryValueStatusLevel(StatusLevel secondaryValueStatusLevel) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryValueStatusLevel, secondaryValueStatusLevel, true)) {
			m_secondaryValueStatusLevel = secondaryValueStatusLevel;
		}
	}

	public StatusLevel getSecondaryValueStatusLevel() {
		return m_secondaryValueStatusLevel;
	}

	/**
	 * Builds the clone through the protected copy constructor, which forwards copyOptions to the
	 * superclass's copy constructor.
	 */
	protected N4Object _createClone(int copyOptions) {
		return new DoubleLineWithIdentityImageTemplateValue(this, copyOptions);
	}

	/**
	 * Writes this class's keys in declaration order, each only when its field is non-null, so an
	 * unset property produces no key at all. When the output is read back through the map
	 * constructor, missing strings stay null and missing status levels become NONE, which matches
	 * the starting state.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Each field is read once into a local variable, and the null test and the write both use
		// that same value.
		String identityIcon = m_identityIcon;
		if(identityIcon != null) {
			serializer.serializeValue("identityIcon", identityIcon);
		}
		String identityImageIdentifier = m_identityImageIdentifier;
		if(identityImageIdentifier != null) {
			serializer.serializeValue("identityImageIdentifier", identityImageIdentifier);
		}
		PDORef<Document> identityImageReference = m_identityImageReference;
		if(identityImageReference != null) {
			serializer.serializeValue("identityImageReference", identityImageReference);
		}
		String primaryInfo = m_primaryInfo;
		if(primaryInfo != null) {
			serializer.serializeValue("primaryInfo", primaryInfo);
		}
		String primaryInfoDeemphasised = m_primaryInfoDeemphasised;
		if(primaryInfoDeemphasised != null) {
			serializer.serializeValue("primaryInfoDeemphasised", primaryInfoDeemphasised);
		}
		String primaryInfoLeadingIcon = m_primaryInfoLeadingIcon;
		if(primaryInfoLeadingIcon != null) {
			serializer.serializeValue("primaryInfoLeadingIcon", primaryInfoLeadingIcon);
		}
		String primaryInfoTrailingIcon = m_primaryInfoTrailingIcon;
		if(primaryInfoTrailingIcon != null) {
			serializer.serializeValue("primaryInfoTrailingIcon", primaryInfoTrailingIcon);
		}
		String primaryValue = m_primaryValue;
		if(primaryValue != null) {
			serializer.serializeValue("primaryValue", primaryValue);
		}
		String primaryValueLabel = m_primaryValueLabel;
		if(primaryValueLabel != null) {
			serializer.serializeValue("primaryValueLabel", primaryValueLabel);
		}
		String primaryValuePast = m_primaryValuePast;
		if(primaryValuePast != null) {
			serializer.serializeValue("primaryValuePast", primaryValuePast);
		}
		// A status level is normally NONE rather than null, so this key is usually written. It is
		// skipped only after a setter has stored null.
		StatusLevel primaryValueStatusLevel = m_primaryValueStatusLevel;
		if(primaryValueStatusLevel != null) {
			serializer.serializeValue("primaryValueStatusLevel", primaryValueStatusLevel);
		}
		String secondaryInfo = m_secondaryInfo;
		if(secondaryInfo != null) {
			serializer.serializeValue("secondaryInfo", secondaryInfo);
		}
		String secondaryInfoLeadingIcon = m_secondaryInfoLeadingIcon;
		if(secondaryInfoLeadingIcon != null) {
			serializer.serializeValue("secondaryInfoLeadingIcon", secondaryInfoLeadingIcon);
		}
		String secondaryInfoTrailingIcon = m_secondaryInfoTrailingIcon;
		if(secondaryInfoTrailingIcon != null) {
			serializer.serializeValue("secondaryInfoTrailingIcon", secondaryInfoTrailingIcon);
		}
		String secondaryValue = m_secondaryValue;
		if(secondaryValue != null) {
			serializer.serializeValue("secondaryValue", secondaryValue);
		}
		String secondaryValueLabel = m_secondaryValueLabel;
		if(secondaryValueLabel != null) {
			serializer.serializeValue("secondaryValueLabel", secondaryValueLabel);
		}
		StatusLevel secondaryValueStatusLevel = m_secondaryValueStatusLevel;
		if(secondaryValueStatusLevel != null) {
			serializer.serializeValue("secondaryValueStatusLevel", secondaryValueStatusLevel);
		}
		// The superclass data is written after all of this class's keys, so the output lists the
		// subclass keys first.
		super.serializeToNFON(serializer);
	}

	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue");
		serializeToNFON(serializer);
	}
}
