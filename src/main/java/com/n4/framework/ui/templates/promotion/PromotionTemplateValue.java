/*
 * Holds what a template needs to render one promotion: eleven optional strings, an identity image
 * reference and a status. Values arrive through one of three public constructors (empty, image
 * reference only, or a property map whose entries are consumed by name) or through the per-field
 * setters. Copies go from _createClone to the protected copy constructor, which shares the strings
 * and the image reference but clone-copies the status. Output starts at toNFON, which writes a
 * type tag and then calls serializeToNFON to emit each non-null field under its property name
 * before the superclass writes its own.
 */
package com.n4.framework.ui.templates.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Value model of the UI toolkit's predefined Template for a
 * template-based rendering of content of type Promotion.
 */
public class PromotionTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

	/**
	 * Fixed stream version: changing it makes instances serialized with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20170727164521586L;
	/**
	 * These names are the keys the map constructor removes, and serializeToNFON writes the same
	 * names as literals, so renaming a constant without its literal would make map input and
	 * serialized output disagree.
	 */
	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
	protected static final String PROPERTY_ADDITIONALVALUE = "additionalValue";
	protected static final String PROPERTY_ADDITIONALVALUELABEL = "additionalValueLabel";
	protected static final String PROPERTY_CONTEXT = "context";
	protected static final String PROPERTY_CONTEXTVALUE = "contextValue";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
	protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
	protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";
	protected static final String PROPERTY_STATUS = "status";

	/**
	 * Every field starts null and stays null until a constructor or setter assigns it;
	 * serializeToNFON leaves null fields out.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_identityImage;
	@NFON_READ
	private String m_additionalInfo;
	@NFON_READ
	private String m_additionalValue;
	@NFON_READ
	private String m_additionalValueLabel;
	@NFON_READ
	private String m_context;
	@NFON_READ
	private String m_contextValue;
	@NFON_READ
	private String m_primaryInfo;
	@NFON_READ
	private String m_primaryValue;
	@NFON_READ
	private String m_primaryValueLabel;
	@NFON_READ
	private String m_secondaryInfo;
	@NFON_READ
	private String m_secondaryValue;
	@NFON_READ
	private String m_secondaryValueLabel;
	@NFON_READ
	private Status<PromotionStatusType> m_status;
	
	/**
	 * Constructor for an empty Value object.
	 *
	 */
	public PromotionTemplateValue()
	{
	}

	/**
	 * Constructor taking all required property values.
	 * 
	 * @param arg_identityImage
	 
	 */
	public PromotionTemplateValue(PDORef<? extends PersistableDataObject> arg_identityImage
	)
	{
		// A null argument skips checkProperty and leaves the field null; otherwise checkProperty
		// gets the property name, the current value (null, since nothing has run yet) and the
		// argument, and its return value is stored.
		if ( arg_identityImage != null )
			m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage,  arg_identityImage);
	}

	protected PromotionTemplateValue(PromotionTemplateValue other, int cloneStatus)
	{
		// The superclass copies its own state first, and Java requires that call before any field
		// here is touched.
		super(other, cloneStatus);
		// Strings are immutable, so sharing the reference is as good as copying; the identity
		// image reference below is also shared, so both instances hold the same PDORef object.
		m_additionalInfo = (other).m_additionalInfo;
		m_additionalValue = (other).m_additionalValue;
		m_additionalValueLabel = (other).m_additionalValueLabel;
		m_context = (other).m_context;
		m_contextValue = (other).m_contextValue;
		m_identityImage = (other).m_identityImage;
		m_primaryInfo = (other).m_primaryInfo;
		m_primaryValue = (other).m_primaryValue;
		m_primaryValueLabel = (other).m_primaryValueLabel;
		m_secondaryInfo = (other).m_secondaryInfo;
		m_secondaryValue = (other).m_secondaryValue;
		m_secondaryValueLabel = (other).m_secondaryValueLabel;
		// Only the status is copied through cloneCopy, with the caller's cloneStatus passed on, so
		// its copy depth follows the requested clone mode.
		m_status = N4Object.cloneCopy((other).m_status, cloneStatus);
	}

	/**
	 * Constructor 
	 * 
	 * @param props contains a properties map with all properties (required and
	 * optional) to be set.
	 */
	public PromotionTemplateValue(Map<String, Object> props)
	{
		// The map goes to the superclass before any key is read here.
		super( props);
		// An empty map returns at once and leaves every field null, the same state the no-argument
		// constructor produces.
		if (props.isEmpty()) {
			return;
		}
		Object v;
		// Each known key is removed as it is read, so the caller's map keeps only entries this
		// class did not use, and a non-empty map must be mutable. For example,
		// {"context":"summer","x":1} sets m_context to "summer" and leaves {"x":1}.
		v = props.remove(PROPERTY_ADDITIONALINFO);
		// An absent key or null value leaves the field null; a value of another type fails the
		// cast with ClassCastException.
		if ( v != null )
			m_additionalInfo = (String) (v);
		v = props.remove(PROPERTY_ADDITIONALVALUE);
		if ( v != null )
			m_additionalValue = (String) (v);
		v = props.remove(PROPERTY_ADDITIONALVALUELABEL);
		if ( v != null )
			m_additionalValueLabel = (String) (v);
		v = props.remove(PROPERTY_CONTEXT);
		if ( v != null )
			m_context = (String) (v);
		v = props.remove(PROPERTY_CONTEXTVALUE);
		if ( v != null )
			m_contextValue = (String) (v);
		// The cast to PDORef is unchecked, so only the raw PDORef type is verified here and the
		// type argument is not.
		v = props.remove(PROPERTY_IDENTITYIMAGE);
		if ( v != null )
			m_identityImage = (PDORef<? extends PersistableDataObject>) (v);
		v = props.remove(PROPERTY_PRIMARYINFO);
		if ( v != null )
			m_primaryInfo = (String) (v);
		v = props.remove(PROPERTY_PRIMARYVALUE);
		if ( v != null )
			m_primaryValue = (String) (v);
		v = props.remove(PROPERTY_PRIMARYVALUELABEL);
		if ( v != null )
			m_primaryValueLabel = (String) (v);
		v = props.remove(PROPERTY_SECONDARYINFO);
		if ( v != null )
			m_secondaryInfo = (String) (v);
		v = props.remove(PROPERTY_SECONDARYVALUE);
		if ( v != null )
			m_secondaryValue = (String) (v);
		v = props.remove(PROPERTY_SECONDARYVALUELABEL);
		if ( v != null )
			m_secondaryValueLabel = (String) (v);
		// The Status cast is also unchecked: any Status passes, whatever its type argument.
		v = props.remove(PROPERTY_STATUS);
		if ( v != null )
			m_status = (Status<PromotionStatusType>) (v);
	}

	/**
	 * Sets additionalInfo.
	 * 
	 * @param additionalInfo
	 */
	public void setAdditionalInfo(String additionalInfo)
	{
		// The field is replaced only when strictOrLooseEquals reports a difference, so passing an
		// equal value keeps the existing reference. Every setter in this class follows the same
		// rule, and none calls checkProperty.
		if ( !CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true) )
			this.m_additionalInfo = additionalInfo;
	}
	/**
	 * Returns the value of property additionalInfo.
	 *
	 * @return m_additionalInfo
	 */
	public String getAdditionalInfo()
	{
		// The stored reference is returned as is.
		return m_additionalInfo;
	}

	/**
	 * Sets additionalValue.
	 * 
	 * @param additionalValue
	 */
	public void setAdditionalValue(String additionalValue)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_additionalValue, additionalValue, true) )
			this.m_additionalValue = additionalValue;
	}
	/**
	 * Returns the value of property additionalValue.
	 *
	 * @return m_additionalValue
	 */
	public String getAdditionalValue()
	{
		return m_additionalValue;
	}

	/**
	 * Sets additionalValueLabel.
	 * 
	 * @param additionalValueLabel
	 */
	public void setAdditionalValueLabel(String additionalValueLabel)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_additionalValueLabel, additionalValueLabel, true) )
			this.m_additionalValueLabel = additionalValueLabel;
	}
	/**
	 * Returns the value of property additionalValueLabel.
	 *
	 * @return m_additionalValueLabel
	 */
	public String getAdditionalValueLabel()
	{
		return m_additionalValueLabel;
	}

	/**
	 * Sets context.
	 * 
	 * @param context
	 */
	public void setContext(String context)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_context, context, true) )
			this.m_context = context;
	}
	/**
	 * Returns the value of property context.
	 *
	 * @return m_context
	 */
	public String getContext()
	{
		return m_context;
	}

	/**
	 * Sets contextValue.
	 * 
	 * @param contextValue
	 */
	public void setContextValue(String contextValue)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_contextValue, contextValue, true) )
			this.m_contextValue = contextValue;
	}
	/**
	 * Returns the value of property contextValue.
	 *
	 * @return m_contextValue
	 */
	public String getContextValue()
	{
		return m_contextValue;
	}

	/**
	 * Sets identityImage.
	 * 
	 * @param identityImage
	 */
	public void setIdentityImage(PDORef<? extends PersistableDataObject> identityImage)
	{
		// When the two references compare equal, the old PDORef stays in place and the argument is
		// dropped.
		if ( !CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true) )
			this.m_identityImage = identityImage;
	}
	/**
	 * Returns the value of property identityImage.
	 *
	 * @return m_identityImage
	 */
	public PDORef<? extends PersistableDataObject> getIdentityImage()
	{
		// The caller gets the same PDORef object this instance holds, so a copy made by the copy
		// constructor shares it as well.
		return m_identityImage;
	}

	/**
	 * Sets primaryInfo.
	 * 
	 * @param primaryInfo
	 */
	public void setPrimaryInfo(String primaryInfo)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true) )
			this.m_primaryInfo = primaryInfo;
	}
	/**
	 * Returns the value of property primaryInfo.
	 *
	 * @return m_primaryInfo
	 */
	public String getPrimaryInfo()
	{
		return m_primaryInfo;
	}

	/**
	 * Sets primaryValue.
	 * 
	 * @param primaryValue
	 */
	public void setPrimaryValue(String primaryValue)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true) )
			this.m_primaryValue = primaryValue;
	}
	/**
	 * Returns the value of property primaryValue.
	 *
	 * @return m_primaryValue
	 */
	public String getPrimaryValue()
	{
		return m_primaryValue;
	}

	/**
	 * Sets primaryValueLabel.
	 * 
	 * @param primaryValueLabel
	 */
	public void setPrimaryValueLabel(String primaryValueLabel)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_primaryValueLabel, primaryValueLabel, true) )
			this.m_primaryValueLabel = primaryValueLabel;
	}
	/**
	 * Returns the value of property primaryValueLabel.
	 *
	 * @return m_primaryValueLabel
	 */
	public String getPrimaryValueLabel()
	{
		return m_primaryValueLabel;
	}

	/**
	 * Sets secondaryInfo.
	 * 
	 * @param secondaryInfo
	 */
	public void setSecondaryInfo(String secondaryInfo)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true) )
			this.m_secondaryInfo = secondaryInfo;
	}
	/**
	 * Returns the value of property secondaryInfo.
	 *
	 * @return m_secondaryInfo
	 */
	public String getSecondaryInfo()
	{
		return m_secondaryInfo;
	}

	/**
	 * Sets secondaryValue.
	 * 
	 * @param secondaryValue
	 */
	public void setSecondaryValue(String secondaryValue)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true) )
			this.m_secondaryValue = secondaryValue;
	}
	/**
	 * Returns the value of property secondaryValue.
	 *
	 * @return m_secondaryValue
	 */
	public String getSecondaryValue()
	{
		return m_secondaryValue;
	}

	/**
	 * Sets secondaryValueLabel.
	 * 
	 * @param secondaryValueLabel
	 */
	public void setSecondaryValueLabel(String secondaryValueLabel)
	{
		if ( !CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, secondaryValueLabel, true) )
			this.m_secondaryValueLabel = secondaryValueLabel;
	}
	/**
	 * Returns the value of property secondaryValueLabel.
	 *
	 * @return m_secondaryValueLabel
	 */
	public String getSecondaryValueLabel()
	{
		return m_secondaryValueLabel;
	}

	/**
	 * Sets status.
	 * 
	 * @param status
	 */
	public void setStatus(Status<PromotionStatusType> status)
	{
		// A status that strictOrLooseEquals finds equal leaves the current Status object in place.
		if ( !CompareHelper.strictOrLooseEquals(m_status, status, true) )
			this.m_status = status;
	}
	/**
	 * Returns the value of property status.
	 *
	 * @return m_status
	 */
	public Status<PromotionStatusType> getStatus()
	{
		// The stored Status is returned directly, so changes made to it through this reference are
		// visible in this instance.
		return m_status;
	}

	/**
	 * Passes cloneStatus straight to the copy constructor. A subclass that does not override this
	 * method would get a plain PromotionTemplateValue from it.
	 */
	@Override
	protected N4Object _createClone( int cloneStatus)
	{
		return new PromotionTemplateValue(this, cloneStatus);
	}

	/**
	 * Writes this class's fields. toNFON calls it after writing the type tag, and calling it alone
	 * writes the fields with no tag.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Each field is read into a local once, checked for null and written only if set, so an
		// unset field is absent from the output rather than written as null.
		String additionalInfo = m_additionalInfo;
		if ( additionalInfo != null ) {
			// The written name matches PROPERTY_ADDITIONALINFO, so the output uses the same keys
			// the map constructor reads.
			serializer.serializeValue("additionalInfo", additionalInfo);
		}
		String additionalValue = m_additionalValue;
		if ( additionalValue != null ) {
			serializer.serializeValue("additionalValue", additionalValue);
		}
		String additionalValueLabel = m_additionalValueLabel;
		if ( additionalValueLabel != null ) {
			serializer.serializeValue("additionalValueLabel", additionalValueLabel);
		}
		String context = m_context;
		if ( context != null ) {
			serializer.serializeValue("context", context);
		}
		String contextValue = m_contextValue;
		if ( contextValue != null ) {
			serializer.serializeValue("contextValue", contextValue);
		}
		PDORef<? extends PersistableDataObject> identityImage = m_identityImage;
		if ( identityImage != null ) {
			// The identity image is handed to the serializer as the PDORef itself; how the
			// reference is written depends on the serializer.
			serializer.serializeValue("identityImage", identityImage);
		}
		String primaryInfo = m_primaryInfo;
		if ( primaryInfo != null ) {
			serializer.serializeValue("primaryInfo", primaryInfo);
		}
		String primaryValue = m_primaryValue;
		if ( primaryValue != null ) {
			serializer.serializeValue("primaryValue", primaryValue);
		}
		String primaryValueLabel = m_primaryValueLabel;
		if ( primaryValueLabel != null ) {
			serializer.serializeValue("primaryValueLabel", primaryValueLabel);
		}
		String secondaryInfo = m_secondaryInfo;
		if ( secondaryInfo != null ) {
			serializer.serializeValue("secondaryInfo", secondaryInfo);
		}
		String secondaryValue = m_secondaryValue;
		if ( secondaryValue != null ) {
			serializer.serializeValue("secondaryValue", secondaryValue);
		}
		String secondaryValueLabel = m_secondaryValueLabel;
		if ( secondaryValueLabel != null ) {
			serializer.serializeValue("secondaryValueLabel", secondaryValueLabel);
		}
		Status<PromotionStatusType> status = m_status;
		if ( status != null ) {
			// The status is written last among this class's own fields.
			serializer.serializeValue("status", status);
		}
		// Superclass fields are written after all of this class's fields, so they follow them in
		// the output.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any field, so it comes first in the output of this
		// object.
		serializer.serializeValue( "@type", "n4.ui.templates.promotion.PromotionTemplateValue");
		serializeToNFON(serializer);
	}
}
