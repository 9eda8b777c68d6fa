/*
 * Holds four optional receipt texts (primary, secondary and additional info plus an icon) and
 * builds them from arguments, a property map or a clone source. Setters call checkImmutable and
 * then hand the change to checkAndSetChangedValue. strictEquals and looseEquals differ only in the
 * flag they pass to attributesEquals, which compares the four strings and then defers to the
 * parent. toNFON writes the type tag, then the non-null values, then the parent's.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("synthetic-access")
public class ReceiptData extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20200717112825383L;
	/**
	 * Each of the four fields stays null until a constructor or setter fills it, and a null field
	 * is left out of serializeToNFON.
	 */
	@NFON_READ
	private String m_additionalInfo;
	@NFON_READ
	private String m_icon;
	@NFON_READ
	private String m_primaryInfo;
	@NFON_READ
	private String m_secondaryInfo;

	public ReceiptData() {
	}

	/**
	 * Only primary and secondary info can be given here, so additional info and icon stay null. A
	 * null argument skips checkProperty and leaves its field null.
	 */
	public ReceiptData(final String primaryInfo, final String secondaryInfo) {
		super();
		if (primaryInfo != null)
		{
			this.m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, this.m_primaryInfo, primaryInfo);
		}
		if (secondaryInfo != null)
		{
			this.m_secondaryInfo = checkProperty(PROPERTY_SECONDARYINFO, this.m_secondaryInfo, secondaryInfo);
		}
	}

	/**
	 * The strings are copied by reference, which is enough because Java strings are immutable.
	 */
	protected ReceiptData(final ReceiptData that, final int cloneMode) {
		super(that, cloneMode);
		this.m_additionalInfo = that.m_additionalInfo;
		this.m_icon = that.m_icon;
		this.m_primaryInfo = that.m_primaryInfo;
		this.m_secondaryInfo = that.m_secondaryInfo;
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new ReceiptData(this, cloneMode);
	}

	/**
	 * super(map) runs first. Each known key is then removed as it is read, so on return the
	 * caller's map no longer holds these four keys. A present value that is not a String fails the
	 * cast with ClassCastException.
	 */
	public ReceiptData(final Map<String, Object> map)
	{
		super(map);
		// If nothing is left after super(map), all four fields stay null.
		if (map.isEmpty())
		{
			return;
		}
		Object attrValue = map.remove(PROPERTY_ADDITIONALINFO);
		if (attrValue != null)
		{
			// The old value passed is null because no field has been set yet in this constructor.
			this.m_additionalInfo = checkProperty(PROPERTY_ADDITIONALINFO, null, (String) attrValue);
		}
		attrValue = map.remove(PROPERTY_ICON);
		if (attrValue != null)
		{
			this.m_icon = checkProperty(PROPERTY_ICON, null, (String) attrValue);
		}
		attrValue = map.remove(PROPERTY_PRIMARYINFO);
		if (attrValue != null)
		{
			this.m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, null, (String) attrValue);
		}
		attrValue = map.remove(PROPERTY_SECONDARYINFO);
		if (attrValue != null)
		{
			this.m_secondaryInfo = checkProperty(PROPERTY_SECONDARYINFO, null, (String) attrValue);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof ReceiptData))
		{
			return false;
		}
		return attributesEquals((ReceiptData) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof ReceiptData))
		{
			return false;
		}
		return attributesEquals((ReceiptData) obj, false);
	}

	/**
	 * The fields are checked in order with short-circuit &&. Example: primary info "a" against "b"
	 * returns false without reaching the icon or secondary checks or the parent.
	 */
	protected boolean attributesEquals(final ReceiptData that, final boolean strict)
	{
		if (!(CompareHelper.strictOrLooseEquals(this.m_additionalInfo, that.m_additionalInfo, strict)
				&& CompareHelper.strictOrLooseEquals(this.m_icon, that.m_icon, strict)
				&& CompareHelper.strictOrLooseEquals(this.m_primaryInfo, that.m_primaryInfo, strict)
				&& CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, that.m_secondaryInfo, strict)))
		{
			return false;
		}
		return super.attributesEquals(that, strict);
	}

	/**
	 * The field is written only through the lambda given to checkAndSetChangedValue, after
	 * checkImmutable has run.
	 */
	public void setAdditionalInfo(final String additionalInfo) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADDITIONALINFO, this.m_additionalInfo, additionalInfo, attrValue -> this.m_additionalInfo = attrValue);
	}

	public String getAdditionalInfo() {
		return this.m_additionalInfo;
	}
	public void setIcon(final String icon) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ICON, this.m_icon, icon, attrValue -> this.m_icon = attrValue);
	}

	public String getIcon() {
		return this.m_icon;
	}
	public void setPrimaryInfo(final String primaryInfo) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRIMARYINFO, this.m_primaryInfo, primaryInfo, attrValue -> this.m_primaryInfo = attrValue);
	}

	public String getPrimaryInfo() {
		return this.m_primaryInfo;
	}
	public void setSecondaryInfo(final String secondaryInfo) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SECONDARYINFO, this.m_secondaryInfo, secondaryInfo, attrValue -> this.m_secondaryInfo = attrValue);
	}

	public String getSecondaryInfo() {
		return this.m_secondaryInfo;
	}
	/**
	 * These keys are shared by the map constructor, checkProperty, the setters and NFON output, so
	 * renaming one changes the value's external name.
	 */
	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
	protected static final String PROPERTY_ICON = "icon";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

	/**
	 * This class's values are written before the parent's.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
	{
		if (m_additionalInfo != null)
		{
			nfon.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);
		}
		if (m_icon != null)
		{
			nfon.serializeValue(PROPERTY_ICON, m_icon);
		}
		if (m_primaryInfo != null)
		{
			nfon.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
		}
		if (m_secondaryInfo != null)
		{
			nfon.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.receipt.data.ReceiptData");
		serializeToNFON(nfon);
	}
}
