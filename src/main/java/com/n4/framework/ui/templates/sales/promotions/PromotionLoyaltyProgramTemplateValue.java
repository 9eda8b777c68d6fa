/*
 * Holds the display values of a promotion loyalty program as nullable fields: text, dates and
 * amounts as strings, counts as Longs, target and result as TextWithIcon, and an image as a
 * PDORef. Instances are built empty, from five chosen properties, as a copy of another instance,
 * or from a stored map whose keys are the PROPERTY_ constants. The same constants name the entries
 * that serializeToNFON writes, so a written value and a restored map line up key by key.
 * _createClone leads into the copy constructor, and toNFON leads into serializeToNFON.
 */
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

public class PromotionLoyaltyProgramTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * These map keys are shared by the memento constructor and serializeToNFON. Renaming one
	 * changes the key that is written, and older stored data under the old key is then no longer
	 * read on restore.
	 */
	protected static final String PROPERTY_ENDDATE="endDate";
	protected static final String PROPERTY_COSTAMOUNT="costAmount";
	protected static final String PROPERTY_REVENUEAMOUNT="revenueAmount";
	protected static final String PROPERTY_DESCRIPTION="description";
	protected static final String PROPERTY_USEDREWARDSCOUNT="usedRewardsCount";
	protected static final String PROPERTY_ISSUEDREWARDSCOUNT="issuedRewardsCount";
	protected static final String PROPERTY_VARIANTID="variantID";
	protected static final String PROPERTY_STARTDATE="startDate";
	protected static final String PROPERTY_SUBSCRIBERCOUNT="subscriberCount";
	protected static final String PROPERTY_LIMITATIONINFO="limitationInfo";
	protected static final String PROPERTY_NEVERCOMPLETEDINFO="neverCompletedInfo";
	protected static final String PROPERTY_TARGET="target";
	protected static final String PROPERTY_RESULT="result";
	protected static final String PROPERTY_LASTSAVEDDATE="lastSavedDate";
	protected static final String PROPERTY_NAME="name";
	protected static final String PROPERTY_IDENTITYIMAGE="identityImage";

	/**
	 * Java serialization checks this value against the stored stream. Changing it makes instances
	 * serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20180226090424798L;

	/**
	 * Every field may be null, and null means unset; serializeToNFON skips such fields rather than
	 * writing a null entry.
	 */
	@NFON_READ
	private String m_endDate;
	@NFON_READ
	private String m_costAmount;
	@NFON_READ
	private String m_revenueAmount;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private Long m_usedRewardsCount;
	@NFON_READ
	private Long m_issuedRewardsCount;
	@NFON_READ
	private String m_variantID;
	@NFON_READ
	private String m_startDate;
	@NFON_READ
	private Long m_subscriberCount;
	@NFON_READ
	private String m_limitationInfo;
	@NFON_READ
	private String m_neverCompletedInfo;
	@NFON_READ
	private TextWithIcon m_target;
	@NFON_READ
	private TextWithIcon m_result;
	@NFON_READ
	private String m_lastSavedDate;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_identityImage;

	/** Constructs a new template value */
	public PromotionLoyaltyProgramTemplateValue()
	{
		/** no specific construction logic */
	}

	/** Contructs a new template value with the given mandatory properties */
	public PromotionLoyaltyProgramTemplateValue(String limitationInfo, String name, TextWithIcon result, TextWithIcon target, String variantID)
	{
		// There is no explicit super call here, so the superclass no-argument constructor runs
		// first. Each field is still null when checkProperty sees it, and a null argument skips
		// the call, which leaves that field null. For example, passing name "Spring" and null for
		// the other four arguments sets only m_name, to whatever checkProperty returns.
		if (limitationInfo != null)
		{
			m_limitationInfo = checkProperty(PROPERTY_LIMITATIONINFO, m_limitationInfo, limitationInfo);
		}

		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}

		if (result != null)
		{
			m_result = checkProperty(PROPERTY_RESULT, m_result, result);
		}

		if (target != null)
		{
			m_target = checkProperty(PROPERTY_TARGET, m_target, target);
		}

		if (variantID != null)
		{
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
		}

	}

	/** Copy constructor used to provide specialized copy of the template value */
	protected PromotionLoyaltyProgramTemplateValue(PromotionLoyaltyProgramTemplateValue source, int copyMode)
	{
		// The superclass copies its own state with the same copyMode before the fields below are
		// set. m_identityImage is assigned by reference, so the copy and the source refer to the
		// same PDORef object.
		super(source, copyMode);
		m_costAmount = source.m_costAmount;
		m_description = source.m_description;
		m_endDate = source.m_endDate;
		m_identityImage = source.m_identityImage;
		m_issuedRewardsCount = source.m_issuedRewardsCount;
		m_lastSavedDate = source.m_lastSavedDate;
		m_limitationInfo = source.m_limitationInfo;
		m_name = source.m_name;
		m_neverCompletedInfo = source.m_neverCompletedInfo;
		// Only the two TextWithIcon fields go through cloneCopy. copyMode therefore decides how
		// they are copied, while every other field is taken over as it is.
		m_result = cloneCopy(source.m_result, copyMode);
		m_revenueAmount = source.m_revenueAmount;
		m_startDate = source.m_startDate;
		m_subscriberCount = source.m_subscriberCount;
		m_target = cloneCopy(source.m_target, copyMode);
		m_usedRewardsCount = source.m_usedRewardsCount;
		m_variantID = source.m_variantID;
	}

	/** Restore object state from map. Inteded for creating template values from the stored data. */
	public PromotionLoyaltyProgramTemplateValue(Map<String, Object> memento)
	{
		// The superclass receives the full map before this constructor removes any entry below. An
		// empty map returns right after that call and leaves every field of this class null.
		super(memento);
		if (memento.isEmpty())
		{
			return;
		}

		// remove both reads and consumes each entry, so the caller's map is changed. After
		// restoring from {name=Spring, subscriberCount=12L, other=1}, m_name is "Spring",
		// m_subscriberCount is 12, and the map no longer holds name or subscriberCount. A missing
		// or null entry leaves its field null.
		Object costAmountTmp = memento.remove(PROPERTY_COSTAMOUNT);
		if (costAmountTmp != null)
		{
			m_costAmount = (String)costAmountTmp;
		}

		Object descriptionTmp = memento.remove(PROPERTY_DESCRIPTION);
		if (descriptionTmp != null)
		{
			m_description = (String)descriptionTmp;
		}

		Object endDateTmp = memento.remove(PROPERTY_ENDDATE);
		if (endDateTmp != null)
		{
			m_endDate = (String)endDateTmp;
		}

		Object identityImageTmp = memento.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImageTmp != null)
		{
			// The generic type argument is erased at runtime, so this cast checks only that the
			// value is a PDORef; a mismatched type argument is not detected here.
			m_identityImage = (PDORef<? extends PersistableDataObject>)identityImageTmp;
		}

		Object issuedRewardsCountTmp = memento.remove(PROPERTY_ISSUEDREWARDSCOUNT);
		if (issuedRewardsCountTmp != null)
		{
			m_issuedRewardsCount = (Long)issuedRewardsCountTmp;
		}

		Object lastSavedDateTmp = memento.remove(PROPERTY_LASTSAVEDDATE);
		if (lastSavedDateTmp != null)
		{
			m_lastSavedDate = (String)lastSavedDateTmp;
		}

		Object limitationInfoTmp = memento.remove(PROPERTY_LIMITATIONINFO);
		if (limitationInfoTmp != null)
		{
			m_limitationInfo = (String)limitationInfoTmp;
		}

		Object nameTmp = memento.remove(PROPERTY_NAME);
		if (nameTmp != null)
		{
			m_name = (String)nameTmp;
		}

		Object neverCompletedInfoTmp = memento.remove(PROPERTY_NEVERCOMPLETEDINFO);
		if (neverCompletedInfoTmp != null)
		{
			m_neverCompletedInfo = (String)neverCompletedInfoTmp;
		}

		Object resultTmp = memento.remove(PROPERTY_RESULT);
		if (resultTmp != null)
		{
			m_result = (TextWithIcon)resultTmp;
		}

		Object revenueAmountTmp = memento.remove(PROPERTY_REVENUEAMOUNT);
		if (revenueAmountTmp != null)
		{
			m_revenueAmount = (String)revenueAmountTmp;
		}

		Object startDateTmp = memento.remove(PROPERTY_STARTDATE);
		if (startDateTmp != null)
		{
			m_startDate = (String)startDateTmp;
		}

		Object subscriberCountTmp = memento.remove(PROPERTY_SUBSCRIBERCOUNT);
		if (subscriberCountTmp != null)
		{
			// An Integer 12 stored under this key instead of a Long fails this cast with
			// ClassCastException, which aborts the constructor part way through.
			m_subscriberCount = (Long)subscriberCountTmp;
		}

		Object targetTmp = memento.remove(PROPERTY_TARGET);
		if (targetTmp != null)
		{
			m_target = (TextWithIcon)targetTmp;
		}

		Object usedRewardsCountTmp = memento.remove(PROPERTY_USEDREWARDSCOUNT);
		if (usedRewardsCountTmp != null)
		{
			m_usedRewardsCount = (Long)usedRewardsCountTmp;
		}

		Object variantIDTmp = memento.remove(PROPERTY_VARIANTID);
		if (variantIDTmp != null)
		{
			m_variantID = (String)variantIDTmp;
		}
		

	}

	public void setCostAmount(String costAmount)
	{
		// Assignment happens only when the helper reports that the values differ; otherwise the
		// field keeps its current reference. Every setter below repeats this pattern with true as
		// the third argument.
		if(!CompareHelper.strictOrLooseEquals(m_costAmount, costAmount, true))
		{
			m_costAmount = costAmount;
		}
	}
	
	public String getCostAmount()
	{
		return m_costAmount;
	}

	public void setDescription(String description)
	{
		if(!CompareHelper.strictOrLooseEquals(m_description, description, true))
		{
			m_description = description;
		}
	}
	
	public String getDescription()
	{
		return m_description;
	}

	public void setEndDate(String endDate)
	{
		if(!CompareHelper.strictOrLooseEquals(m_endDate, endDate, true))
		{
			m_endDate = endDate;
		}
	}
	
	public String getEndDate()
	{
		return m_endDate;
	}

	public void setIdentityImage(PDORef<? extends PersistableDataObject> identityImage)
	{
		// PDORef values go through the same helper, so whether two distinct references count as
		// equal depends on that helper and not on this class.
		if(!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
		{
			m_identityImage = identityImage;
		}
	}
	
	public PDORef<? extends PersistableDataObject> getIdentityImage()
	{
		return m_identityImage;
	}

	public void setIssuedRewardsCount(Long issuedRewardsCount)
	{
		if(!CompareHelper.strictOrLooseEquals(m_issuedRewardsCount, issuedRewardsCount, true))
		{
			m_issuedRewardsCount = issuedRewardsCount;
		}
	}
	
	public Long getIssuedRewardsCount()
	{
		return m_issuedRewardsCount;
	}

	public void setLastSavedDate(String lastSavedDate)
	{
		if(!CompareHelper.strictOrLooseEquals(m_lastSavedDate, lastSavedDate, true))
		{
			m_lastSavedDate = lastSavedDate;
		}
	}
	
	public String getLastSavedDate()
	{
		return m_lastSavedDate;
	}

	public void setLimitationInfo(String limitationInfo)
	{
		if(!CompareHelper.strictOrLooseEquals(m_limitationInfo, limitationInfo, true))
		{
			m_limitationInfo = limitationInfo;
		}
	}
	
	public String getLimitationInfo()
	{
		return m_limitationInfo;
	}

	public void setName(String name)
	{
		if(!CompareHelper.strictOrLooseEquals(m_name, name, true))
		{
			m_name = name;
		}
	}
	
	public String getName()
	{
		return m_name;
	}

	public void setNeverCompletedInfo(String neverCompletedInfo)
	{
		if(!CompareHelper.strictOrLooseEquals(m_neverCompletedInfo, neverCompletedInfo, true))
		{
			m_neverCompletedInfo = neverCompletedInfo;
		}
	}
	
	public String getNeverCompletedInfo()
	{
		return m_neverCompletedInfo;
	}

	public void setResult(TextWithIcon result)
	{
		if(!CompareHelper.strictOrLooseEquals(m_result, result, true))
		{
			m_result = result;
		}
	}
	
	public TextWithIcon getResult()
	{
		return m_result;
	}

	public void setRevenueAmount(String revenueAmount)
	{
		if(!CompareHelper.strictOrLooseEquals(m_revenueAmount, revenueAmount, true))
		{
			m_revenueAmount = revenueAmount;
		}
	}
	
	public String getRevenueAmount()
	{
		return m_revenueAmount;
	}

	public void setStartDate(String startDate)
	{
		if(!CompareHelper.strictOrLooseEquals(m_startDate, startDate, true))
		{
			m_startDate = startDate;
		}
	}
	
	public String getStartDate()
	{
		return m_startDate;
	}

	public void setSubscriberCount(Long subscriberCount)
	{
		if(!CompareHelper.strictOrLooseEquals(m_subscriberCount, subscriberCount, true))
		{
			m_subscriberCount = subscriberCount;
		}
	}
	
	public Long getSubscriberCount()
	{
		return m_subscriberCount;
	}

	public void setTarget(TextWithIcon target)
	{
		if(!CompareHelper.strictOrLooseEquals(m_target, target, true))
		{
			m_target = target;
		}
	}
	
	public TextWithIcon getTarget()
	{
		return m_target;
	}

	public void setUsedRewardsCount(Long usedRewardsCount)
	{
		if(!CompareHelper.strictOrLooseEquals(m_usedRewardsCount, usedRewardsCount, true))
		{
			m_usedRewardsCount = usedRewardsCount;
		}
	}
	
	public Long getUsedRewardsCount()
	{
		return m_usedRewardsCount;
	}

	public void setVariantID(String variantID)
	{
		if(!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
		{
			m_variantID = variantID;
		}
	}
	
	public String getVariantID()
	{
		return m_variantID;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		// Cloning goes through the protected copy constructor, so the cloneMode given here becomes
		// the copyMode that decides how target and result are copied.
		return new PromotionLoyaltyProgramTemplateValue(this, cloneMode);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException
	{
		// Fields are written in alphabetical order of their keys, and each is written only when it
		// is non-null. An instance built with the no-argument constructor therefore writes none of
		// its own entries.
		if (m_costAmount != null)
		{
			s.serializeValue(PROPERTY_COSTAMOUNT, m_costAmount);
		}
		
		if (m_description != null)
		{
			s.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		
		if (m_endDate != null)
		{
			s.serializeValue(PROPERTY_ENDDATE, m_endDate);
		}
		
		if (m_identityImage != null)
		{
			s.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		}
		
		if (m_issuedRewardsCount != null)
		{
			s.serializeValue(PROPERTY_ISSUEDREWARDSCOUNT, m_issuedRewardsCount);
		}
		
		if (m_lastSavedDate != null)
		{
			s.serializeValue(PROPERTY_LASTSAVEDDATE, m_lastSavedDate);
		}
		
		if (m_limitationInfo != null)
		{
			s.serializeValue(PROPERTY_LIMITATIONINFO, m_limitationInfo);
		}
		
		if (m_name != null)
		{
			s.serializeValue(PROPERTY_NAME, m_name);
		}
		
		if (m_neverCompletedInfo != null)
		{
			s.serializeValue(PROPERTY_NEVERCOMPLETEDINFO, m_neverCompletedInfo);
		}
		
		if (m_result != null)
		{
			s.serializeValue(PROPERTY_RESULT, m_result);
		}
		
		if (m_revenueAmount != null)
		{
			s.serializeValue(PROPERTY_REVENUEAMOUNT, m_revenueAmount);
		}
		
		if (m_startDate != null)
		{
			s.serializeValue(PROPERTY_STARTDATE, m_startDate);
		}
		
		if (m_subscriberCount != null)
		{
			s.serializeValue(PROPERTY_SUBSCRIBERCOUNT, m_subscriberCount);
		}
		
		if (m_target != null)
		{
			s.serializeValue(PROPERTY_TARGET, m_target);
		}
		
		if (m_usedRewardsCount != null)
		{
			s.serializeValue(PROPERTY_USEDREWARDSCOUNT, m_usedRewardsCount);
		}
		
		if (m_variantID != null)
		{
			s.serializeValue(PROPERTY_VARIANTID, m_variantID);
		}
		

		// The superclass writes its entries after all of this class's own entries.
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException
	{
		// The @type entry is written before any property. Its text names this class, and it does
		// not change by itself if the class is renamed or moved.
		s.serializeValue("@type", "n4.ui.templates.sales.promotions.PromotionLoyaltyProgramTemplateValue");
		serializeToNFON(s);
	}
}
