/*
 * Holds one dunning letter as a data interchange record: the two parties, invoice number, dates
 * and amounts, the dunning ID, label and level, up to three per-level dates and labels, and
 * interest, surcharge and total amounts. An instance is filled by the no-argument constructor plus
 * setters, by the positional constructor, or by a property map whose entries are taken out by key.
 * The map constructor and serializeToNFON use the same PROPERTY_ keys, and toNFON writes a type
 * tag before the fields. strictEquals and looseEquals both go through attributesEquals, which
 * compares every field and then the superclass's attributes.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The superclass takes part in each path: it reads the map first, compares its own attributes
 * last, and writes its own fields after this class's fields.
 */
public class DunningLetterEDIFormat extends CompanyIdentEDIFormat implements SupportsNFON
{
	/**
	 * These keys name the fields both in the map constructor and in serializeToNFON, so changing
	 * one string changes both what is read and what is written under that field.
	 */
	protected static final String PROPERTY_ACCEPTOR = "acceptor";
	protected static final String PROPERTY_DUEDATE = "dueDate";
	protected static final String PROPERTY_DUNNINGID = "dunningID";
	protected static final String PROPERTY_DUNNINGINTERESTAMOUNT = "dunningInterestAmount";
	protected static final String PROPERTY_DUNNINGINTERESTRATE = "dunningInterestRate";
	protected static final String PROPERTY_DUNNINGLABEL = "dunningLabel";
	protected static final String PROPERTY_DUNNINGLEVEL = "dunningLevel";
	protected static final String PROPERTY_DUNNINGSURCHARGE = "dunningSurcharge";
	protected static final String PROPERTY_INVOICEDATE = "invoiceDate";
	protected static final String PROPERTY_INVOICEDUEAMOUNT = "invoiceDueAmount";
	protected static final String PROPERTY_INVOICEDUEDATE = "invoiceDueDate";
	protected static final String PROPERTY_INVOICENUMBER = "invoiceNumber";
	protected static final String PROPERTY_LEVEL1DATE = "level1Date";
	protected static final String PROPERTY_LEVEL1LABEL = "level1Label";
	protected static final String PROPERTY_LEVEL2DATE = "level2Date";
	protected static final String PROPERTY_LEVEL2LABEL = "level2Label";
	protected static final String PROPERTY_LEVEL3DATE = "level3Date";
	protected static final String PROPERTY_LEVEL3LABEL = "level3Label";
	protected static final String PROPERTY_ORIGINATOR = "originator";
	protected static final String PROPERTY_TOTALDUEAMOUNT = "totalDueAmount";
	protected static final String PROPERTY_TOTALSURCHARGE = "totalSurcharge";
	/**
	 * Java serialization checks this value when reading back an object, so changing it makes
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 20191025172225211L;
	/**
	 * Every field may be null: serializeToNFON writes nothing for a null field, and
	 * attributesEquals passes nulls on to CompareHelper.
	 */
	@NFON_READ
	private EntityEDIFormat m_acceptor;
	@NFON_READ
	private DateTime m_dueDate;
	@NFON_READ
	private String m_dunningID;
	@NFON_READ
	private String m_dunningLabel;
	@NFON_READ
	private DunningLevel m_dunningLevel;
	@NFON_READ
	private DateTime m_invoiceDate;
	@NFON_READ
	private Money m_invoiceDueAmount;
	@NFON_READ
	private DateTime m_invoiceDueDate;
	@NFON_READ
	private String m_invoiceNumber;
	@NFON_READ
	private EntityEDIFormat m_originator;
	@NFON_READ
	private Money m_totalDueAmount;
	
	/**
	 * The fields from here down are not parameters of the positional constructor, so they can be
	 * filled only through the map constructor or their setters.
	 */
	@NFON_READ
	private Money m_dunningInterestAmount;
	@NFON_READ
	private FixedPoint6 m_dunningInterestRate;
	@NFON_READ
	private Money m_dunningSurcharge;
	@NFON_READ
	private DateTime m_level1Date;
	@NFON_READ
	private String m_level1Label;
	@NFON_READ
	private DateTime m_level2Date;
	@NFON_READ
	private String m_level2Label;
	@NFON_READ
	private DateTime m_level3Date;
	@NFON_READ
	private String m_level3Label;
	@NFON_READ
	private Money m_totalSurcharge;

	/**
	 * All fields of this class start as null; the superclass is built by its own no-argument
	 * constructor.
	 */
	public DunningLetterEDIFormat()
	{
	}

	/**
	 * Each non-null argument is stored as given, and a null argument leaves its field null. The
	 * superclass is built by its no-argument constructor, so inherited attributes keep whatever
	 * that constructor gives them. Interest, surcharges and the level dates and labels stay null.
	 */
	public DunningLetterEDIFormat(EntityEDIFormat acceptor, DateTime dueDate, String dunningID,
			String dunningLabel, DunningLevel dunningLevel, DateTime invoiceDate, Money invoiceDueAmount,
			DateTime invoiceDueDate, String invoiceNumber, EntityEDIFormat originator, Money totalDueAmount)
	{
		if (acceptor != null)
		{
			m_acceptor = acceptor;
		}
		if (dueDate != null)
		{
			m_dueDate = dueDate;
		}
		if (dunningID != null)
		{
			m_dunningID = dunningID;
		}
		if (dunningLabel != null)
		{
			m_dunningLabel = dunningLabel;
		}
		if (dunningLevel != null)
		{
			m_dunningLevel = dunningLevel;
		}

		if (invoiceDate != null)
		{
			m_invoiceDate = invoiceDate;
		}
		if (invoiceDueAmount != null)
		{
			m_invoiceDueAmount = invoiceDueAmount;
		}
		if (invoiceDueDate != null)
		{
			m_invoiceDueDate = invoiceDueDate;
		}
		if (invoiceNumber != null)
		{
			m_invoiceNumber = invoiceNumber;
		}
		
		if (originator != null)
		{
			m_originator = originator;
		}
		if (totalDueAmount != null)
		{
			m_totalDueAmount = totalDueAmount;
		}
	}

	
	/**
	 * The superclass reads the same map first. Each key this class knows is then removed from the
	 * caller's map, so after return none of these keys remain in it, whether or not they held a
	 * value.
	 */
	public DunningLetterEDIFormat(Map<String, Object> iMap)
	{
		super(iMap);

		// An empty map leaves every field of this class null. This also covers a map that was
		// empty before it reached the superclass.
		if(iMap.isEmpty())
		{
		    return;
		}
		
		Object v;
		// Each step assigns and tests in one expression. A missing key or a null value leaves the
		// field null. A value of the wrong type, such as a String under dueDate, throws
		// ClassCastException partway through, leaving earlier fields set and later keys still in
		// the map.
		if ((v = iMap.remove(PROPERTY_ACCEPTOR)) != null)
		{
			m_acceptor = (EntityEDIFormat)v;
		}
		if ((v = iMap.remove(PROPERTY_DUEDATE)) != null)
		{
			m_dueDate = (DateTime)v;
		}
		if ((v = iMap.remove(PROPERTY_DUNNINGID)) != null)
		{
			m_dunningID = (String)v;
		}
		if ((v = iMap.remove(PROPERTY_DUNNINGINTERESTAMOUNT)) != null)
		{
			m_dunningInterestAmount = (Money)v;
		}
		if ((v = iMap.remove(PROPERTY_DUNNINGINTERESTRATE)) != null)
		{
			m_dunningInterestRate = (FixedPoint6)v;
		}
		if ((v = iMap.remove(PROPERTY_DUNNINGLABEL)) != null)
		{
			m_dunningLabel = (String)v;
		}
		if ((v = iMap.remove(PROPERTY_DUNNINGLEVEL)) != null)
		{
			m_dunningLevel = (DunningLevel)v;
		}
		if ((v = iMap.remove(PROPERTY_DUNNINGSURCHARGE)) != null)
		{
			m_dunningSurcharge = (Money)v;
		}
		if ((v = iMap.remove(PROPERTY_INVOICEDATE)) != null)
		{
			m_invoiceDate = (DateTime)v;
		}
		if ((v = iMap.remove(PROPERTY_INVOICEDUEAMOUNT)) != null)
		{
			m_invoiceDueAmount = (Money)v;
		}
		if ((v = iMap.remove(PROPERTY_INVOICEDUEDATE)) != null)
		{
			m_invoiceDueDate = (DateTime)v;
		}
		if ((v = iMap.remove(PROPERTY_INVOICENUMBER)) != null)
		{
			m_invoiceNumber = (String)v;
		}
		if ((v = iMap.remove(PROPERTY_LEVEL1DATE)) != null)
		{
			m_level1Date = (DateTime)v;
		}
		if ((v = iMap.remove(PROPERTY_LEVEL1LABEL)) != null)
		{
			m_level1Label = (String)v;
		}
		if ((v = iMap.remove(PROPERTY_LEVEL2DATE)) != null)
		{
			m_level2Date = (DateTime)v;
		}
		if ((v = iMap.remove(PROPERTY_LEVEL2LABEL)) != null)
		{
			m_level2Label = (String)v;
		}
		if ((v = iMap.remove(PROPERTY_LEVEL3DATE)) != null)
		{
			m_level3Date = (DateTime)v;
		}
		if ((v = iMap.remove(PROPERTY_LEVEL3LABEL)) != null)
		{
			m_level3Label = (String)v;
		}		
		if ((v = iMap.remove(PROPERTY_ORIGINATOR)) != null)
		{
			m_originator = (EntityEDIFormat)v;
		}
		if ((v = iMap.remove(PROPERTY_TOTALDUEAMOUNT)) != null)
		{
			m_totalDueAmount = (Money)v;
		}
		if ((v = iMap.remove(PROPERTY_TOTALSURCHARGE)) != null)
		{
			m_totalSurcharge = (Money)v;
		}
	}

	/**
	 * Any instance of this class or a subclass can match; null or any other type gives false
	 * before a field is looked at.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof DunningLetterEDIFormat))
		{
			return false;
		}

		return attributesEquals((DunningLetterEDIFormat)obj, true);
	}

	/**
	 * The only difference from strictEquals is the flag passed on; what a loose comparison ignores
	 * is decided inside CompareHelper for each field type.
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof DunningLetterEDIFormat))
		{
			return false;
		}

		return attributesEquals((DunningLetterEDIFormat)obj, false);
	}

	/**
	 * Fields are compared in key order, and the first mismatch returns false without checking the
	 * rest. Every field counts, including those the positional constructor never sets, so two
	 * letters built from the same arguments differ once one gets a surcharge through its setter.
	 */
	protected boolean attributesEquals(DunningLetterEDIFormat other, boolean strict)
	{

		if (!CompareHelper.strictOrLooseEquals(m_acceptor, other.m_acceptor, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dueDate, other.m_dueDate, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dunningID, other.m_dunningID, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dunningInterestAmount, other.m_dunningInterestAmount, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dunningInterestRate, other.m_dunningInterestRate, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dunningLabel, other.m_dunningLabel, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dunningLevel, other.m_dunningLevel, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dunningSurcharge, other.m_dunningSurcharge, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_invoiceDate, other.m_invoiceDate, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_invoiceDueAmount, other.m_invoiceDueAmount, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_invoiceDueDate, other.m_invoiceDueDate, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_invoiceNumber, other.m_invoiceNumber, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_level1Date, other.m_level1Date, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_level1Label, other.m_level1Label, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_level2Date, other.m_level2Date, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_level2Label, other.m_level2Label, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_level3Date, other.m_level3Date, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_level3Label, other.m_level3Label, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_originator, other.m_originator, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalDueAmount, other.m_totalDueAmount, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalSurcharge, other.m_totalSurcharge, strict))
		{
			return false;
		}

		// This runs only when all fields of this class match, so inherited attributes are checked
		// last.
		return super.attributesEquals(other, strict);
	}

	/**
	 * Setters store the given reference without checks; passing null clears the field, which then
	 * drops out of serialized output.
	 */
	public void setAcceptor(EntityEDIFormat newAcceptor)
	{
		m_acceptor = newAcceptor;
	}

	public EntityEDIFormat getAcceptor()
	{
		return m_acceptor;
	}

	public void setDueDate(DateTime newDueDate)
	{
		m_dueDate = newDueDate;
	}

	public DateTime getDueDate()
	{
		return m_dueDate;
	}

	public void setDunningID(String newDunningID)
	{
		m_dunningID = newDunningID;
	}

	public String getDunningID()
	{
		return m_dunningID;
	}

	public void setDunningInterestAmount(Money newDunningInterestAmount)
	{
		m_dunningInterestAmount = newDunningInterestAmount;
	}

	public Money getDunningInterestAmount()
	{
		return m_dunningInterestAmount;
	}
		
	/**
	 * The rate is stored as given; nothing in this class computes the interest amount from it or
	 * checks that the two agree.
	 */
	public void setDunningInterestRate(FixedPoint6 newDunningInterestRate)
	{
		m_dunningInterestRate = newDunningInterestRate;
	}

	public FixedPoint6 getDunningInterestRate()
	{
		return m_dunningInterestRate;
	}	
	public void setDunningLabel(String newDunningLabel)
	{
		m_dunningLabel = newDunningLabel;
	}

	public String getDunningLabel()
	{
		return m_dunningLabel;
	}

	/**
	 * The level is kept apart from the level1 to level3 dates and labels; nothing here ties one to
	 * the others.
	 */
	public void setDunningLevel(DunningLevel newDunningLevel)
	{
		m_dunningLevel = newDunningLevel;
	}

	public DunningLevel getDunningLevel()
	{
		return m_dunningLevel;
	}
	
	public void setDunningSurcharge(Money newDunningSurcharge)
	{
		m_dunningSurcharge = newDunningSurcharge;
	}

	public Money getDunningSurcharge()
	{
		return m_dunningSurcharge;
	}
	
	public void setInvoiceDate(DateTime newInvoiceDate)
	{
		m_invoiceDate = newInvoiceDate;
	}

	public DateTime getInvoiceDate()
	{
		return m_invoiceDate;
	}

	public void setInvoiceDueAmount(Money newInvoiceDueAmount)
	{
		m_invoiceDueAmount = newInvoiceDueAmount;
	}

	public Money getInvoiceDueAmount()
	{
		return m_invoiceDueAmount;
	}

	public void setInvoiceDueDate(DateTime newInvoiceDueDate)
	{
		m_invoiceDueDate = newInvoiceDueDate;
	}

	public DateTime getInvoiceDueDate()
	{
		return m_invoiceDueDate;
	}

	public void setInvoiceNumber(String newInvoiceNumber)
	{
		m_invoiceNumber = newInvoiceNumber;
	}

	public String getInvoiceNumber()
	{
		return m_invoiceNumber;
	}

	/**
	 * The three level date and label pairs are independent fields; any of them may be set while
	 * the others stay null.
	 */
	public void setLevel1Date(DateTime newLevel1Date)
	{
		m_level1Date = newLevel1Date;
	}

	public DateTime getLevel1Date()
	{
		return m_level1Date;
	}
	public void setLevel1Label(String newLevel1Label)
	{
		m_level1Label = newLevel1Label;
	}

	public String getLevel1Label()
	{
		return m_level1Label;
	}

	public void setLevel2Date(DateTime newLevel2Date)
	{
		m_level2Date = newLevel2Date;
	}

	public DateTime getLevel2Date()
	{
		return m_level2Date;
	}
	public void setLevel2Label(String newLevel2Label)
	{
		m_level2Label = newLevel2Label;
	}

	public String getLevel2Label()
	{
		return m_level2Label;
	}
	public void setLevel3Date(DateTime newLevel3Date)
	{
		m_level3Date = newLevel3Date;
	}

	public DateTime getLevel3Date()
	{
		return m_level3Date;
	}
	public void setLevel3Label(String newLevel3Label)
	{
		m_level3Label = newLevel3Label;
	}

	public String getLevel3Label()
	{
		return m_level3Label;
	}

	public void setOriginator(EntityEDIFormat newOriginator)
	{
		m_originator = newOriginator;
	}

	public EntityEDIFormat getOriginator()
	{
		return m_originator;
	}

	/**
	 * The total due amount is not derived from the invoice amount, interest or surcharges here; it
	 * holds whatever was last assigned.
	 */
	public void setTotalDueAmount(Money newTotalDueAmount)
	{
		m_totalDueAmount = newTotalDueAmount;
	}

	public Money getTotalDueAmount()
	{
		return m_totalDueAmount;
	}	
	
	/**
	 * Like the other interest and surcharge fields, this can be filled only here or through the
	 * map constructor.
	 */
	public void setTotalSurcharge(Money newTotalSurcharge)
	{
		m_totalSurcharge = newTotalSurcharge;
	}

	public Money getTotalSurcharge()
	{
		return m_totalSurcharge;
	}	
	
	/**
	 * Writes each non-null field under its key, in the same order as attributesEquals, and then
	 * lets the superclass write its own fields. A null field produces no entry at all rather than
	 * an explicit null, so a reader sees the key as absent.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI iSerializer) throws IOException
	{
		if (m_acceptor != null)
		{
			iSerializer.serializeValue(PROPERTY_ACCEPTOR, m_acceptor);
		}
		if (m_dueDate != null)
		{
			iSerializer.serializeValue(PROPERTY_DUEDATE, m_dueDate);
		}
		if (m_dunningID != null)
		{
			iSerializer.serializeValue(PROPERTY_DUNNINGID, m_dunningID);
		}
		if (m_dunningInterestAmount != null)
		{
			iSerializer.serializeValue(PROPERTY_DUNNINGINTERESTAMOUNT, m_dunningInterestAmount);
		}
		if (m_dunningInterestRate != null)
		{
			iSerializer.serializeValue(PROPERTY_DUNNINGINTERESTRATE, m_dunningInterestRate);
		}
		if (m_dunningLabel != null)
		{
			iSerializer.serializeValue(PROPERTY_DUNNINGLABEL, m_dunningLabel);
		}
		if (m_dunningLevel != null)
		{
			iSerializer.serializeValue(PROPERTY_DUNNINGLEVEL, m_dunningLevel);
		}
		if (m_dunningSurcharge != null)
		{
			iSerializer.serializeValue(PROPERTY_DUNNINGSURCHARGE, m_dunningSurcharge);
		}
		if (m_invoiceDate != null)
		{
			iSerializer.serializeValue(PROPERTY_INVOICEDATE, m_invoiceDate);
		}
		
		if (m_invoiceDueAmount != null)
		{
			iSerializer.serializeValue(PROPERTY_INVOICEDUEAMOUNT, m_invoiceDueAmount);
		}
		if (m_invoiceDueDate != null)
		{
			iSerializer.serializeValue(PROPERTY_INVOICEDUEDATE, m_invoiceDueDate);
		}
		if (m_invoiceNumber != null)
		{
			iSerializer.serializeValue(PROPERTY_INVOICENUMBER, m_invoiceNumber);
		}
		if (m_level1Date != null)
		{
			iSerializer.serializeValue(PROPERTY_LEVEL1DATE, m_level1Date);
		}
		if (m_level1Label != null)
		{
			iSerializer.serializeValue(PROPERTY_LEVEL1LABEL, m_level1Label);
		}
		if (m_level2Date != null)
		{
			iSerializer.serializeValue(PROPERTY_LEVEL2DATE, m_level2Date);
		}
		if (m_level2Label != null)
		{
			iSerializer.serializeValue(PROPERTY_LEVEL2LABEL, m_level2Label);
		}
		if (m_level3Date != null)
		{
			iSerializer.serializeValue(PROPERTY_LEVEL3DATE, m_level3Date);
		}
		if (m_level3Label != null)
		{
			iSerializer.serializeValue(PROPERTY_LEVEL3LABEL, m_level3Label);
		}
		if (m_originator != null)
		{
			iSerializer.serializeValue(PROPERTY_ORIGINATOR, m_originator);
		}
		if (m_totalDueAmount != null)
		{
			iSerializer.serializeValue(PROPERTY_TOTALDUEAMOUNT, m_totalDueAmount);
		}
		if (m_totalSurcharge != null)
		{
			iSerializer.serializeValue(PROPERTY_TOTALSURCHARGE, m_totalSurcharge);
		}
		// Inherited attributes are written after this class's fields, so in the output they come
		// last.
		super.serializeToNFON(iSerializer);
	}
	/**
	 * The type tag is written before any field. Calling serializeToNFON directly writes the same
	 * fields without it.
	 */
	@Override
	public void toNFON(NFONSerializerAPI iSerializer) throws IOException
	{
		iSerializer.serializeValue("@type", "n4.datainterchangeformat.ledger.DunningLetterEDIFormat");
		serializeToNFON(iSerializer);
	}
}
