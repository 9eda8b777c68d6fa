package com.n4.framework.ui.templates.sales;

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
 * Display values for one loyalty program. No property has a default; all are null until set, read
 * from a map or passed to the value constructor.
 */
public class LoyaltyProgramTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	//--------------------------------------------------------------------------
	// properties
	//--------------------------------------------------------------------------
	/**
	 * The name of the earning property.
	 */
	protected static final String PROPERTY_EARNING = "earning";

	/**
	 * The name of the identityImage property.
	 */
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

	/**
	 * The name of the limitationInfo property.
	 */
	protected static final String PROPERTY_LIMITATIONINFO = "limitationInfo";

	/**
	 * The name of the name property.
	 */
	protected static final String PROPERTY_NAME = "name";

	/**
	 * The name of the reward property.
	 */
	protected static final String PROPERTY_REWARD = "reward";

	/**
	 * The name of the subscriberCount property.
	 */
	protected static final String PROPERTY_SUBSCRIBERCOUNT = "subscriberCount";

	/**
	 * The name of the subscriptionDate property.
	 */
	protected static final String PROPERTY_SUBSCRIPTIONDATE = "subscriptionDate";

	/**
	 * The name of the variantID property.
	 */
	protected static final String PROPERTY_VARIANTID = "variantID";


	//--------------------------------------------------------------------------
	// con-/destructors
	//--------------------------------------------------------------------------
	/**
	 * Initializes a new <code>LoyaltyProgramTemplateValue</code> instance.
	 */
	public LoyaltyProgramTemplateValue()
	{
	}

	/**
	 * Initializes a new <code>LoyaltyProgramTemplateValue</code> instance based on the given values.
	 * 
	 * @param earning
	 * @param limitationInfo
	 * @param name
	 * @param reward
	 * @param variantID
	 */
	public LoyaltyProgramTemplateValue(TextWithIcon earning, String limitationInfo, String name, TextWithIcon reward, String variantID)
	{
		// Only the five passed values are set here; identityImage, subscriberCount and
		// subscriptionDate stay null.
		super();

		// Null arguments are skipped, leaving the field null. The field is still null when
		// checkProperty runs, and what it returns, not the argument itself, is stored.
		if (earning != null) {m_earning = checkProperty(PROPERTY_EARNING, m_earning, earning);}
		if (limitationInfo != null) {m_limitationInfo = checkProperty(PROPERTY_LIMITATIONINFO, m_limitationInfo, limitationInfo);}
		if (name != null) {m_name = checkProperty(PROPERTY_NAME, m_name, name);}
		if (reward != null) {m_reward = checkProperty(PROPERTY_REWARD, m_reward, reward);}
		if (variantID != null) {m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);}
	}

	/**
	 * Initializes a new <code>LoyaltyProgramTemplateValue</code> instance based on data from an NFON Map.
	 * 
	 * @param data NFON Map-derived input data
	 */
	public LoyaltyProgramTemplateValue(Map<String, Object> data)
	{
		super(data);

		// An empty map leaves every property null.
		if (data.isEmpty())
		{
			return;
		}

		// Each key read here is removed from the caller's map. A missing key or null value leaves
		// the field null; a value of another type throws ClassCastException.
		Object earningObject = data.remove(PROPERTY_EARNING);
		if (earningObject != null) {m_earning = (TextWithIcon)earningObject;}
		Object identityImageObject = data.remove(PROPERTY_IDENTITYIMAGE);
		// Unchecked cast: only PDORef is checked at runtime, not the type of object it refers to.
		if (identityImageObject != null) {m_identityImage = (PDORef<? extends PersistableDataObject>)identityImageObject;}
		Object limitationInfoObject = data.remove(PROPERTY_LIMITATIONINFO);
		if (limitationInfoObject != null) {m_limitationInfo = (String)limitationInfoObject;}
		Object nameObject = data.remove(PROPERTY_NAME);
		if (nameObject != null) {m_name = (String)nameObject;}
		Object rewardObject = data.remove(PROPERTY_REWARD);
		if (rewardObject != null) {m_reward = (TextWithIcon)rewardObject;}
		Object subscriberCountObject = data.remove(PROPERTY_SUBSCRIBERCOUNT);
		// The value must already be a Long; an Integer throws ClassCastException instead of being
		// widened.
		if (subscriberCountObject != null) {m_subscriberCount = (Long)subscriberCountObject;}
		Object subscriptionDateObject = data.remove(PROPERTY_SUBSCRIPTIONDATE);
		// Kept as the string given; no date parsing or format check is done here.
		if (subscriptionDateObject != null) {m_subscriptionDate = (String)subscriptionDateObject;}
		Object variantIDObject = data.remove(PROPERTY_VARIANTID);
		if (variantIDObject != null) {m_variantID = (String)variantIDObject;}
	}

	/**
	 * Initializes a new <code>LoyaltyProgramTemplateValue</code> instance that is a clone of another instance.
	 * 
	 * @param other the other <code>LoyaltyProgramTemplateValue</code> instance
	 * @param copyMode the copy mode
	 */
	protected LoyaltyProgramTemplateValue(LoyaltyProgramTemplateValue other, int copyMode)
	{
		super(other, copyMode);

		// earning and reward go through cloneCopy with the copy mode. All other fields, including
		// the identityImage PDORef, are shared with the original.
		this.m_earning = cloneCopy(other.m_earning, copyMode);
		this.m_identityImage = other.m_identityImage;
		this.m_limitationInfo = other.m_limitationInfo;
		this.m_name = other.m_name;
		this.m_reward = cloneCopy(other.m_reward, copyMode);
		this.m_subscriberCount = other.m_subscriberCount;
		this.m_subscriptionDate = other.m_subscriptionDate;
		this.m_variantID = other.m_variantID;
	}


	//--------------------------------------------------------------------------
	// Serializable API
	//--------------------------------------------------------------------------
	private static final long serialVersionUID = 20180130213724092L;


	//--------------------------------------------------------------------------
	// getters / setters
	//--------------------------------------------------------------------------
	/**
	 * Sets the <code>earning</code> property.
	 * 
	 * @param earning
	 */
	public void setEarning(TextWithIcon earning)
	{
		if (!CompareHelper.strictOrLooseEquals(m_earning, earning, true))
		{
			m_earning = earning;
		}
	}

	/**
	 * Returns the value of the <code>earning</code> property.
	 * 
	 * @return the earning
	 */
	public TextWithIcon getEarning()
	{
		return m_earning;
	}

	/**
	 * Sets the <code>identityImage</code> property.
	 * 
	 * @param identityImage
	 */
	public void setIdentityImage(PDORef<? extends PersistableDataObject> identityImage)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
		{
			m_identityImage = identityImage;
		}
	}

	/**
	 * Returns the value of the <code>identityImage</code> property.
	 * 
	 * @return the identityImage
	 */
	public PDORef<? extends PersistableDataObject> getIdentityImage()
	{
		return m_identityImage;
	}

	/**
	 * Sets the <code>limitationInfo</code> property.
	 * 
	 * @param limitationInfo
	 */
	public void setLimitationInfo(String limitationInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_limitationInfo, limitationInfo, true))
		{
			m_limitationInfo = limitationInfo;
		}
	}

	/**
	 * Returns the value of the <code>limitationInfo</code> property.
	 * 
	 * @return the limitationInfo
	 */
	public String getLimitationInfo()
	{
		return m_limitationInfo;
	}

	/**
	 * Sets the <code>name</code> property.
	 * 
	 * @param name
	 */
	public void setName(String name)
	{
		if (!CompareHelper.strictOrLooseEquals(m_name, name, true))
		{
			m_name = name;
		}
	}

	/**
	 * Returns the value of the <code>name</code> property.
	 * 
	 * @return the name
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Sets the <code>reward</code> property.
	 * 
	 * @param reward
	 */
	public void setReward(TextWithIcon reward)
	{
		if (!CompareHelper.strictOrLooseEquals(m_reward, reward, true))
		{
			m_reward = reward;
		}
	}

	/**
	 * Returns the value of the <code>reward</code> property.
	 * 
	 * @return the reward
	 */
	public TextWithIcon getReward()
	{
		return m_reward;
	}

	/**
	 * Sets the <code>subscriberCount</code> property.
	 * 
	 * @param subscriberCount
	 */
	public void setSubscriberCount(Long subscriberCount)
	{
		// Null is accepted and clears the count; it is then left out when serialized.
		if (!CompareHelper.strictOrLooseEquals(m_subscriberCount, subscriberCount, true))
		{
			m_subscriberCount = subscriberCount;
		}
	}

	/**
	 * Returns the value of the <code>subscriberCount</code> property.
	 * 
	 * @return the subscriberCount
	 */
	public Long getSubscriberCount()
	{
		return m_subscriberCount;
	}

	/**
	 * Sets the <code>subscriptionDate</code> property.
	 * 
	 * @param subscriptionDate
	 */
	public void setSubscriptionDate(String subscriptionDate)
	{
		if (!CompareHelper.strictOrLooseEquals(m_subscriptionDate, subscriptionDate, true))
		{
			m_subscriptionDate = subscriptionDate;
		}
	}

	/**
	 * Returns the value of the <code>subscriptionDate</code> property.
	 * 
	 * @return the subscriptionDate
	 */
	public String getSubscriptionDate()
	{
		return m_subscriptionDate;
	}

	/**
	 * Sets the <code>variantID</code> property.
	 * 
	 * @param variantID
	 */
	public void setVariantID(String variantID)
	{
		if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
		{
			m_variantID = variantID;
		}
	}

	/**
	 * Returns the value of the <code>variantID</code> property.
	 * 
	 * @return the variantID
	 */
	public String getVariantID()
	{
		return m_variantID;
	}


	//--------------------------------------------------------------------------
	// N4Object
	//--------------------------------------------------------------------------
	/**
	 * {@inheritDoc} 
	 */
	@Override
	protected N4Object _createClone(int mode)
	{
		return new LoyaltyProgramTemplateValue(this, mode);
	}


	//--------------------------------------------------------------------------
	// SupportsNFON
	//--------------------------------------------------------------------------
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		{
			TextWithIcon earning = m_earning;

			if (earning != null)
			{
				serializer.serializeValue(PROPERTY_EARNING, earning);
			}
		}

		{
			PDORef<? extends PersistableDataObject> identityImage = m_identityImage;

			if (identityImage != null)
			{
				serializer.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
			}
		}

		{
			String limitationInfo = m_limitationInfo;

			if (limitationInfo != null)
			{
				serializer.serializeValue(PROPERTY_LIMITATIONINFO, limitationInfo);
			}
		}

		{
			String name = m_name;

			if (name != null)
			{
				serializer.serializeValue(PROPERTY_NAME, name);
			}
		}

		{
			TextWithIcon reward = m_reward;

			if (reward != null)
			{
				serializer.serializeValue(PROPERTY_REWARD, reward);
			}
		}

		{
			Long subscriberCount = m_subscriberCount;

			if (subscriberCount != null)
			{
				serializer.serializeValue(PROPERTY_SUBSCRIBERCOUNT, subscriberCount);
			}
		}

		{
			String subscriptionDate = m_subscriptionDate;

			if (subscriptionDate != null)
			{
				serializer.serializeValue(PROPERTY_SUBSCRIPTIONDATE, subscriptionDate);
			}
		}

		{
			String variantID = m_variantID;

			if (variantID != null)
			{
				serializer.serializeValue(PROPERTY_VARIANTID, variantID);
			}
		}

		// This class's properties are written first, then the superclass's.
		super.serializeToNFON(serializer);
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag comes ahead of every property. This string is the type name stored in all
		// serialized loyalty program values.
		serializer.serializeValue("@type", "n4.ui.templates.sales.LoyaltyProgramTemplateValue");

		serializeToNFON(serializer);
	}


	//--------------------------------------------------------------------------
	// property data
	//--------------------------------------------------------------------------
	/**
	 * The <code>earning</code> property.
	 */
	@NFON_READ
	private TextWithIcon m_earning;

	/**
	 * The <code>identityImage</code> property.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_identityImage;

	/**
	 * The <code>limitationInfo</code> property.
	 */
	@NFON_READ
	private String m_limitationInfo;

	/**
	 * The <code>name</code> property.
	 */
	@NFON_READ
	private String m_name;

	/**
	 * The <code>reward</code> property.
	 */
	@NFON_READ
	private TextWithIcon m_reward;

	/**
	 * The <code>subscriberCount</code> property.
	 */
	@NFON_READ
	private Long m_subscriberCount;

	/**
	 * The <code>subscriptionDate</code> property.
	 */
	@NFON_READ
	private String m_subscriptionDate;

	/**
	 * The <code>variantID</code> property.
	 */
	@NFON_READ
	private String m_variantID;

}
