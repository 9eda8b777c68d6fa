/*
 * Holds the display data for one templated cell: 22 properties, made up of text and icon strings,
 * three StatusLevel values, a badge display mode and a PDORef to a Document. An instance is built
 * empty with defaults, from badge arguments, by copying another instance during cloning, or from a
 * property map keyed by the PROPERTY_ constants. Setters store a value only when CompareHelper
 * reports it as different from the current one. serializeToNFON writes every non-null field under
 * the same keys the map constructor reads, then hands off to the superclass, and toNFON puts a
 * type tag in front of that output.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class TripleLineWithIdentityImageAndStatusBadgeTemplateValue extends TemplateValue implements SupportsNFON,Serializable {
	/**
	 * Java serialization compares this number with the one stored in the stream, so changing it
	 * makes instances serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID=20200408121624541L;
	/**
	 * These keys are shared by the map constructor and serializeToNFON; renaming one on only one
	 * side breaks the round trip, and that property would come back null or at its default.
	 */
	protected static final String PROPERTY_ADDITIONALINFO="additionalInfo";
	protected static final String PROPERTY_ADDITIONALINFOLEADINGICON="additionalInfoLeadingIcon";
	protected static final String PROPERTY_ADDITIONALINFOTRAILINGICON="additionalInfoTrailingIcon";
	protected static final String PROPERTY_IDENTITYICON="identityIcon";
	protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER="identityImageIdentifier";
	protected static final String PROPERTY_IDENTITYIMAGEREFERENCE="identityImageReference";
	protected static final String PROPERTY_PRIMARYINFO="primaryInfo";
	protected static final String PROPERTY_PRIMARYINFODEEMPHASISED="primaryInfoDeemphasised";
	protected static final String PROPERTY_PRIMARYINFOLEADINGICON="primaryInfoLeadingIcon";
	protected static final String PROPERTY_PRIMARYINFOTRAILINGICON="primaryInfoTrailingIcon";
	protected static final String PROPERTY_PRIMARYVALUE="primaryValue";
	protected static final String PROPERTY_PRIMARYVALUELABEL="primaryValueLabel";
	protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL="primaryValueStatusLevel";
	protected static final String PROPERTY_SECONDARYINFO="secondaryInfo";
	protected static final String PROPERTY_SECONDARYINFOLEADINGICON="secondaryInfoLeadingIcon";
	protected static final String PROPERTY_SECONDARYINFOTRAILINGICON="secondaryInfoTrailingIcon";
	protected static final String PROPERTY_SECONDARYVALUE="secondaryValue";
	protected static final String PROPERTY_SECONDARYVALUELABEL="secondaryValueLabel";
	protected static final String PROPERTY_SECONDARYVALUESTATUSLEVEL="secondaryValueStatusLevel";
	protected static final String PROPERTY_STATUSBADGEDISPLAYMODE="statusBadgeDisplayMode";
	protected static final String PROPERTY_STATUSBADGESTATUSLEVEL="statusBadgeStatusLevel";
	protected static final String PROPERTY_STATUSBADGETEXT="statusBadgeText";
	/**
	 * The badge display mode and badge status level get defaults from _setupPropertyDefaults, but
	 * the badge text starts as null.
	 */
	@NFON_READ
	private RibbonAndBadgeCellDisplayMode m_statusBadgeDisplayMode;
	@NFON_READ
	private StatusLevel m_statusBadgeStatusLevel;
	@NFON_READ
	private String m_statusBadgeText;
	@NFON_READ
	private String m_additionalInfo;
	@NFON_READ
	private String m_additionalInfoLeadingIcon;
	@NFON_READ
	private String m_additionalInfoTrailingIcon;
	@NFON_READ
	private String m_identityIcon;
	@NFON_READ
	private String m_identityImageIdentifier;
	/**
	 * This is the only field that is neither a String nor an enum; the copy constructor assigns it
	 * by reference, so a clone and its source hold the same PDORef instance.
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
	 * Sets only the four enum fields, to NONE, NONE, NORMAL and NONE; every other field keeps
	 * Java's null default. The constructors that call it do so before assigning any arguments, so
	 * the arguments overwrite these values.
	 */
	private final void _setupPropertyDefaults() {
		m_primaryValueStatusLevel=com.n4.framework.model.common.StatusLevel.NONE;
		m_secondaryValueStatusLevel=com.n4.framework.model.common.StatusLevel.NONE;
		m_statusBadgeDisplayMode=com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
		m_statusBadgeStatusLevel=com.n4.framework.model.common.StatusLevel.NONE;
	}
	public TripleLineWithIdentityImageAndStatusBadgeTemplateValue() {
		_setupPropertyDefaults();
	}
	/**
	 * A null argument skips its assignment, so that field keeps its default: NORMAL for the mode,
	 * NONE for the level and null for the text.
	 */
	public TripleLineWithIdentityImageAndStatusBadgeTemplateValue(RibbonAndBadgeCellDisplayMode statusBadgeDisplayMode, StatusLevel statusBadgeStatusLevel, String statusBadgeText) {
		_setupPropertyDefaults();
		if(statusBadgeDisplayMode!=null) {
			// checkProperty receives the property key, the current default and the new value, and
			// its return value is what is stored, not the raw argument.
			m_statusBadgeDisplayMode=checkProperty(PROPERTY_STATUSBADGEDISPLAYMODE,m_statusBadgeDisplayMode,statusBadgeDisplayMode);
		}
		if(statusBadgeStatusLevel!=null) {
			m_statusBadgeStatusLevel=checkProperty(PROPERTY_STATUSBADGESTATUSLEVEL,m_statusBadgeStatusLevel,statusBadgeStatusLevel);
		}
		if(statusBadgeText!=null) {
			m_statusBadgeText=checkProperty(PROPERTY_STATUSBADGETEXT,m_statusBadgeText,statusBadgeText);
		}
	}
	/**
	 * Sets only the badge text; all other fields stay at the defaults, for example
	 * statusBadgeDisplayMode stays NORMAL.
	 */
	public TripleLineWithIdentityImageAndStatusBadgeTemplateValue(String text) {
		_setupPropertyDefaults();
		if(text!=null) {
			m_statusBadgeText=checkProperty(PROPERTY_STATUSBADGETEXT,m_statusBadgeText,text);
		}
	}
	/**
	 * Used by _createClone; depth is passed only to the superclass, and every field here is copied
	 * by reference.
	 */
	protected TripleLineWithIdentityImageAndStatusBadgeTemplateValue(TripleLineWithIdentityImageAndStatusBadgeTemplateValue source,int depth) {
		// This constructor never calls _setupPropertyDefaults, so a null enum in the source stays
		// null in the copy instead of being reset to NONE or NORMAL.
		super(source,depth);
		m_additionalInfo=source.m_additionalInfo;
		m_additionalInfoLeadingIcon=source.m_additionalInfoLeadingIcon;
		m_additionalInfoTrailingIcon=source.m_additionalInfoTrailingIcon;
		m_identityIcon=source.m_identityIcon;
		m_identityImageIdentifier=source.m_identityImageIdentifier;
		m_identityImageReference=source.m_identityImageReference;
		m_primaryInfo=source.m_primaryInfo;
		m_primaryInfoDeemphasised=source.m_primaryInfoDeemphasised;
		m_primaryInfoLeadingIcon=source.m_primaryInfoLeadingIcon;
		m_primaryInfoTrailingIcon=source.m_primaryInfoTrailingIcon;
		m_primaryValue=source.m_primaryValue;
		m_primaryValueLabel=source.m_primaryValueLabel;
		m_primaryValueStatusLevel=source.m_primaryValueStatusLevel;
		m_secondaryInfo=source.m_secondaryInfo;
		m_secondaryInfoLeadingIcon=source.m_secondaryInfoLeadingIcon;
		m_secondaryInfoTrailingIcon=source.m_secondaryInfoTrailingIcon;
		m_secondaryValue=source.m_secondaryValue;
		m_secondaryValueLabel=source.m_secondaryValueLabel;
		m_secondaryValueStatusLevel=source.m_secondaryValueStatusLevel;
		m_statusBadgeDisplayMode=source.m_statusBadgeDisplayMode;
		m_statusBadgeStatusLevel=source.m_statusBadgeStatusLevel;
		m_statusBadgeText=source.m_statusBadgeText;
	}
	/**
	 * The map is read destructively: each key this constructor handles is removed, so the caller's
	 * map changes. For example, {"primaryInfo":"A"} gives primaryInfo "A", all three status levels
	 * NONE, display mode NORMAL, other strings null, and leaves the map without "primaryInfo".
	 */
	public TripleLineWithIdentityImageAndStatusBadgeTemplateValue(Map<String,Object> propertiesDTO ) {
		super(propertiesDTO);
		// This emptiness check comes after super(propertiesDTO) has run. An empty map takes the
		// same defaults as the no-argument constructor and skips the key lookups.
		if(propertiesDTO.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object o;
		// A missing key and a key mapped to null both give o as null, and the field is then left
		// untouched at null.
		o=propertiesDTO.remove(PROPERTY_ADDITIONALINFO);
		if(o!=null) {
			// A value of the wrong type throws ClassCastException here, and any keys later in this
			// sequence are then left unread.
			m_additionalInfo=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_ADDITIONALINFOLEADINGICON);
		if(o!=null) {
			m_additionalInfoLeadingIcon=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_ADDITIONALINFOTRAILINGICON);
		if(o!=null) {
			m_additionalInfoTrailingIcon=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_IDENTITYICON);
		if(o!=null) {
			m_identityIcon=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_IDENTITYIMAGEIDENTIFIER);
		if(o!=null) {
			m_identityImageIdentifier=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_IDENTITYIMAGEREFERENCE);
		if(o!=null) {
			// Only the raw PDORef type is checked at runtime; the Document type argument is not
			// checked by this cast.
			m_identityImageReference=(PDORef<Document>)o;
		}
		o=propertiesDTO.remove(PROPERTY_PRIMARYINFO);
		if(o!=null) {
			m_primaryInfo=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_PRIMARYINFODEEMPHASISED);
		if(o!=null) {
			m_primaryInfoDeemphasised=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_PRIMARYINFOLEADINGICON);
		if(o!=null) {
			m_primaryInfoLeadingIcon=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_PRIMARYINFOTRAILINGICON);
		if(o!=null) {
			m_primaryInfoTrailingIcon=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_PRIMARYVALUE);
		if(o!=null) {
			m_primaryValue=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_PRIMARYVALUELABEL);
		if(o!=null) {
			m_primaryValueLabel=(String)o;
		}
		// Unlike the string fields, the four enum fields get an else branch, so an absent or null
		// entry restores the same default that _setupPropertyDefaults would give.
		o=propertiesDTO.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
		if(o!=null) {
			m_primaryValueStatusLevel=(StatusLevel)o;
		} else {
			m_primaryValueStatusLevel=com.n4.framework.model.common.StatusLevel.NONE;
		}
		o=propertiesDTO.remove(PROPERTY_SECONDARYINFO);
		if(o!=null) {
			m_secondaryInfo=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_SECONDARYINFOLEADINGICON);
		if(o!=null) {
			m_secondaryInfoLeadingIcon=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_SECONDARYINFOTRAILINGICON);
		if(o!=null) {
			m_secondaryInfoTrailingIcon=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_SECONDARYVALUE);
		if(o!=null) {
			m_secondaryValue=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_SECONDARYVALUELABEL);
		if(o!=null) {
			m_secondaryValueLabel=(String)o;
		}
		o=propertiesDTO.remove(PROPERTY_SECONDARYVALUESTATUSLEVEL);
		if(o!=null) {
			m_secondaryValueStatusLevel=(StatusLevel)o;
		} else {
			m_secondaryValueStatusLevel=com.n4.framework.model.common.StatusLevel.NONE;
		}
		o=propertiesDTO.remove(PROPERTY_STATUSBADGEDISPLAYMODE);
		if(o!=null) {
			m_statusBadgeDisplayMode=(RibbonAndBadgeCellDisplayMode)o;
		} else {
			m_statusBadgeDisplayMode=com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
		}
		o=propertiesDTO.remove(PROPERTY_STATUSBADGESTATUSLEVEL);
		if(o!=null) {
			m_statusBadgeStatusLevel=(StatusLevel)o;
		} else {
			m_statusBadgeStatusLevel=com.n4.framework.model.common.StatusLevel.NONE;
		}
		o=propertiesDTO.remove(PROPERTY_STATUSBADGETEXT);
		if(o!=null) {
			m_statusBadgeText=(String)o;
		}
	}
	/**
	 * Every setter follows this pattern: the field is written only when
	 * CompareHelper.strictOrLooseEquals, called with the flag true, does not report the old and
	 * new values as equal. No setter rejects null.
	 */
	public void setAdditionalInfo(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_additionalInfo,value,true)) {
			m_additionalInfo=value;
		}
	}
	public String getAdditionalInfo() {
		return m_additionalInfo;
	}
	public void setAdditionalInfoLeadingIcon(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_additionalInfoLeadingIcon,value,true)) {
			m_additionalInfoLeadingIcon=value;
		}
	}
	public String getAdditionalInfoLeadingIcon() {
		return m_additionalInfoLeadingIcon;
	}
	public void setAdditionalInfoTrailingIcon(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_additionalInfoTrailingIcon,value,true)) {
			m_additionalInfoTrailingIcon=value;
		}
	}
	public String getAdditionalInfoTrailingIcon() {
		return m_additionalInfoTrailingIcon;
	}
	public void setIdentityIcon(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_identityIcon,value,true)) {
			m_identityIcon=value;
		}
	}
	public String getIdentityIcon() {
		return m_identityIcon;
	}
	public void setIdentityImageIdentifier(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_identityImageIdentifier,value,true)) {
			m_identityImageIdentifier=value;
		}
	}
	public String getIdentityImageIdentifier() {
		return m_identityImageIdentifier;
	}
	public void setIdentityImageReference(PDORef<Document> value) {
		if(!CompareHelper.strictOrLooseEquals(m_identityImageReference,value,true)) {
			m_identityImageReference=value;
		}
	}
	public PDORef<Document> getIdentityImageReference() {
		return m_identityImageReference;
	}
	public void setPrimaryInfo(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfo,value,true)) {
			m_primaryInfo=value;
		}
	}
	public String getPrimaryInfo() {
		return m_primaryInfo;
	}
	public void setPrimaryInfoDeemphasised(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfoDeemphasised,value,true)) {
			m_primaryInfoDeemphasised=value;
		}
	}
	public String getPrimaryInfoDeemphasised() {
		return m_primaryInfoDeemphasised;
	}
	public void setPrimaryInfoLeadingIcon(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfoLeadingIcon,value,true)) {
			m_primaryInfoLeadingIcon=value;
		}
	}
	public String getPrimaryInfoLeadingIcon() {
		return m_primaryInfoLeadingIcon;
	}
	public void setPrimaryInfoTrailingIcon(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfoTrailingIcon,value,true)) {
			m_primaryInfoTrailingIcon=value;
		}
	}
	public String getPrimaryInfoTrailingIcon() {
		return m_primaryInfoTrailingIcon;
	}
	public void setPrimaryValue(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryValue,value,true)) {
			m_primaryValue=value;
		}
	}
	public String getPrimaryValue() {
		return m_primaryValue;
	}
	public void setPrimaryValueLabel(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryValueLabel,value,true)) {
			m_primaryValueLabel=value;
		}
	}
	public String getPrimaryValueLabel() {
		return m_primaryValueLabel;
	}
	/**
	 * Passing null stores null and bypasses the NONE default. serializeToNFON then leaves the key
	 * out, and reading the output back through the map constructor gives NONE again rather than
	 * null.
	 */
	public void setPrimaryValueStatusLevel(StatusLevel value) {
		if(!CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel,value,true)) {
			m_primaryValueStatusLevel=value;
		}
	}
	public StatusLevel getPrimaryValueStatusLevel() {
		return m_primaryValueStatusLevel;
	}
	public void setSecondaryInfo(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryInfo,value,true)) {
			m_secondaryInfo=value;
		}
	}
	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}
	public void setSecondaryInfoLeadingIcon(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryInfoLeadingIcon,value,true)) {
			m_secondaryInfoLeadingIcon=value;
		}
	}
	public String getSecondaryInfoLeadingIcon() {
		return m_secondaryInfoLeadingIcon;
	}
	public void setSecondaryInfoTrailingIcon(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryInfoTrailingIcon,value,true)) {
			m_secondaryInfoTrailingIcon=value;
		}
	}
	public String getSecondaryInfoTrailingIcon() {
		return m_secondaryInfoTrailingIcon;
	}
	public void setSecondaryValue(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryValue,value,true)) {
			m_secondaryValue=value;
		}
	}
	public String getSecondaryValue() {
		return m_secondaryValue;
	}
	public void setSecondaryValueLabel(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryValueLabel,value,true)) {
			m_secondaryValueLabel=value;
		}
	}
	public String getSecondaryValueLabel() {
		return m_secondaryValueLabel;
	}
	public void setSecondaryValueStatusLevel(StatusLevel value) {
		if(!CompareHelper.strictOrLooseEquals(m_secondaryValueStatusLevel,value,true)) {
			m_secondaryValueStatusLevel=value;
		}
	}
	public StatusLevel getSecondaryValueStatusLevel() {
		return m_secondaryValueStatusLevel;
	}
	/**
	 * A null mode is stored as given; on a round trip through serializeToNFON and the map
	 * constructor it becomes NORMAL.
	 */
	public void setStatusBadgeDisplayMode(RibbonAndBadgeCellDisplayMode value) {
		if(!CompareHelper.strictOrLooseEquals(m_statusBadgeDisplayMode,value,true)) {
			m_statusBadgeDisplayMode=value;
		}
	}
	public RibbonAndBadgeCellDisplayMode getStatusBadgeDisplayMode() {
		return m_statusBadgeDisplayMode;
	}
	public void setStatusBadgeStatusLevel(StatusLevel value) {
		if(!CompareHelper.strictOrLooseEquals(m_statusBadgeStatusLevel,value,true)) {
			m_statusBadgeStatusLevel=value;
		}
	}
	public StatusLevel getStatusBadgeStatusLevel() {
		return m_statusBadgeStatusLevel;
	}
	public void setStatusBadgeText(String value) {
		if(!CompareHelper.strictOrLooseEquals(m_statusBadgeText,value,true)) {
			m_statusBadgeText=value;
		}
	}
	public String getStatusBadgeText() {
		return m_statusBadgeText;
	}
	/**
	 * Builds the clone through the copy constructor, which passes cloneDepth on to the superclass.
	 */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new TripleLineWithIdentityImageAndStatusBadgeTemplateValue(this, cloneDepth);
	}
	/**
	 * Writes this class's fields first and then the superclass's. Null fields are skipped instead
	 * of being written as null, so the output has only the keys that have values.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		String tmpString;
		tmpString=m_additionalInfo;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_ADDITIONALINFO,tmpString);
		}
		tmpString=m_additionalInfoLeadingIcon;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_ADDITIONALINFOLEADINGICON,tmpString);
		}
		tmpString=m_additionalInfoTrailingIcon;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_ADDITIONALINFOTRAILINGICON,tmpString);
		}
		tmpString=m_identityIcon;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_IDENTITYICON,tmpString);
		}
		tmpString=m_identityImageIdentifier;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_IDENTITYIMAGEIDENTIFIER,tmpString);
		}
		// The reference is cast to the raw PDORef type before it is passed to serializeValue.
		PDORef<Document> refObject;
		refObject=m_identityImageReference;
		if(refObject!=null) {
			s.serializeValue(PROPERTY_IDENTITYIMAGEREFERENCE,(PDORef)refObject);
		}
		tmpString=m_primaryInfo;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_PRIMARYINFO,tmpString);
		}
		tmpString=m_primaryInfoDeemphasised;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_PRIMARYINFODEEMPHASISED,tmpString);
		}
		tmpString=m_primaryInfoLeadingIcon;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_PRIMARYINFOLEADINGICON,tmpString);
		}
		tmpString=m_primaryInfoTrailingIcon;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_PRIMARYINFOTRAILINGICON,tmpString);
		}
		tmpString=m_primaryValue;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_PRIMARYVALUE,tmpString);
		}
		tmpString=m_primaryValueLabel;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_PRIMARYVALUELABEL,tmpString);
		}
		// This one variable is reused for all three StatusLevel fields; the display mode has a
		// variable of its own because its type is different.
		StatusLevel enumObj;
		enumObj=m_primaryValueStatusLevel;
		if(enumObj!=null) {
			s.serializeValue(PROPERTY_PRIMARYVALUESTATUSLEVEL,enumObj);
		}
		tmpString=m_secondaryInfo;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_SECONDARYINFO,tmpString);
		}
		tmpString=m_secondaryInfoLeadingIcon;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_SECONDARYINFOLEADINGICON,tmpString);
		}
		tmpString=m_secondaryInfoTrailingIcon;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_SECONDARYINFOTRAILINGICON,tmpString);
		}
		tmpString=m_secondaryValue;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_SECONDARYVALUE,tmpString);
		}
		tmpString=m_secondaryValueLabel;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_SECONDARYVALUELABEL,tmpString);
		}
		enumObj=m_secondaryValueStatusLevel;
		if(enumObj!=null) {
			s.serializeValue(PROPERTY_SECONDARYVALUESTATUSLEVEL,enumObj);
		}
		RibbonAndBadgeCellDisplayMode displayModeObj;
		displayModeObj=m_statusBadgeDisplayMode;
		if(displayModeObj!=null) {
			s.serializeValue(PROPERTY_STATUSBADGEDISPLAYMODE,displayModeObj);
		}
		enumObj=m_statusBadgeStatusLevel;
		if(enumObj!=null) {
			s.serializeValue(PROPERTY_STATUSBADGESTATUSLEVEL,enumObj);
		}
		tmpString=m_statusBadgeText;
		if(tmpString!=null) {
			s.serializeValue(PROPERTY_STATUSBADGETEXT,tmpString);
		}
		// The superclass's properties are written after this class's, into the same serializer.
		super.serializeToNFON(s);
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s ) throws IOException {
		s.serializeValue("@type","n4.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue");
		serializeToNFON( s );
	}
}
