/*
 * Abstract base for customer documents, carrying barcode data, customer identity, descriptive
 * text, links, images, and issue and expiration dates on top of CompanyIdentEDIFormat. The map
 * constructor lets the parent read first, then removes each of this level's fourteen keys and
 * casts the value into its field. strictEquals and looseEquals share a type check and differ only
 * in the flag passed to attributesEquals, which compares the fields one by one through
 * CompareHelper and then asks the parent. serializeToNFON writes non-null fields under the same
 * keys the map constructor reads, then calls the parent; CustomerCardEDIFormat writes its own
 * fields before calling it.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class CustomerDocumentEDIFormat extends CompanyIdentEDIFormat implements SupportsNFON
{
	
	/**
	 * These keys are shared by the map constructor and serializeToNFON at this level; they are
	 * protected, so subclasses can reach them.
	 */
	protected static final String PROPERTY_BARCODE = "barCode";
	protected static final String PROPERTY_BARCODEASTEXT = "barCodeAsText";
	protected static final String PROPERTY_BARCODETYPE = "barCodeType";
	protected static final String PROPERTY_CUSTOMERID = "customerID";
	protected static final String PROPERTY_CUSTOMERNAME = "customerName";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_ISSUEDATE = "issueDate";
	protected static final String PROPERTY_LANDINGPAGE = "landingPage";
	protected static final String PROPERTY_OBJECTID = "objectID";
	protected static final String PROPERTY_PASSURL = "passURL";
	protected static final String PROPERTY_SHORTDESCRIPTION = "shortDescription";
	protected static final String PROPERTY_TITLE = "title";
	private static final long serialVersionUID = 20190611184920498L;
	/**
	 * The four-argument constructor fills barCode, issueDate, objectID and title; every other
	 * field is set only through setters or the property map.
	 */
	@NFON_READ
	private EDIImage m_barCode;
	@NFON_READ
	private DateTime m_issueDate;
	@NFON_READ
	private String m_objectID;
	@NFON_READ
	private String m_title;
	@NFON_READ
	private String m_barCodeAsText;
	@NFON_READ
	private BarcodeType m_barCodeType;
	@NFON_READ
	private String m_customerID;
	@NFON_READ
	private String m_customerName;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private DateTime m_expirationDate;
	@NFON_READ
	private EDIImage m_identityImage;
	@NFON_READ
	private String m_landingPage;
	@NFON_READ
	private String m_passURL;
	@NFON_READ
	private String m_shortDescription;

	
	
	public 	 CustomerDocumentEDIFormat()
	{
	}
	

	
	/**
	 * This constructor has no explicit super call, so the no-argument constructor of
	 * CompanyIdentEDIFormat runs first. Each null argument leaves its field at null, which has the
	 * same effect as not passing a value.
	 */
	public 	 CustomerDocumentEDIFormat(EDIImage barCode, DateTime issueDate, String objectID, String title)
	{
		
		if (barCode!=null)
		{
			m_barCode=barCode;
		}
		
		if (issueDate!=null)
		{
			m_issueDate=issueDate;
		}
		
		if (objectID!=null)
		{
			m_objectID=objectID;
		}
		
		if (title!=null)
		{
			m_title=title;
		}
		
	}

	
	
	/**
	 * super(properties) runs before any key is removed, so the parent sees the full map. Keys are
	 * taken with remove, so the map shrinks as it is read: a map holding title and customerID ends
	 * this body without those two entries. A wrongly typed value throws ClassCastException at its
	 * cast, and the fields after it are left unread.
	 */
	public 	 CustomerDocumentEDIFormat(Map<String, Object> properties)
	{
		super(properties);
		
		// When the map is empty there is nothing left to read, and the parent constructor has
		// already run on it.
		if (properties.isEmpty())
		{
			return;
		}
		
		Object obj_barCode=properties.remove(PROPERTY_BARCODE);
		
		if (obj_barCode!=null)
		{
			m_barCode=(EDIImage)obj_barCode;
		}
		
		Object obj_barCodeAsText=properties.remove(PROPERTY_BARCODEASTEXT);
		
		if (obj_barCodeAsText!=null)
		{
			m_barCodeAsText=(String)obj_barCodeAsText;
		}
		
		Object obj_barCodeType=properties.remove(PROPERTY_BARCODETYPE);
		
		if (obj_barCodeType!=null)
		{
			m_barCodeType=(BarcodeType)obj_barCodeType;
		}
		
		Object obj_customerID=properties.remove(PROPERTY_CUSTOMERID);
		
		if (obj_customerID!=null)
		{
			m_customerID=(String)obj_customerID;
		}
		
		Object obj_customerName=properties.remove(PROPERTY_CUSTOMERNAME);
		
		if (obj_customerName!=null)
		{
			m_customerName=(String)obj_customerName;
		}
		
		Object obj_description=properties.remove(PROPERTY_DESCRIPTION);
		
		if (obj_description!=null)
		{
			m_description=(String)obj_description;
		}
		
		Object obj_expirationDate=properties.remove(PROPERTY_EXPIRATIONDATE);
		
		if (obj_expirationDate!=null)
		{
			m_expirationDate=(DateTime)obj_expirationDate;
		}
		
		Object obj_identityImage=properties.remove(PROPERTY_IDENTITYIMAGE);
		
		if (obj_identityImage!=null)
		{
			m_identityImage=(EDIImage)obj_identityImage;
		}
		
		Object obj_issueDate=properties.remove(PROPERTY_ISSUEDATE);
		
		if (obj_issueDate!=null)
		{
			m_issueDate=(DateTime)obj_issueDate;
		}
		
		Object obj_landingPage=properties.remove(PROPERTY_LANDINGPAGE);
		
		if (obj_landingPage!=null)
		{
			m_landingPage=(String)obj_landingPage;
		}
		
		Object obj_objectID=properties.remove(PROPERTY_OBJECTID);
		
		if (obj_objectID!=null)
		{
			m_objectID=(String)obj_objectID;
		}
		
		Object obj_passURL=properties.remove(PROPERTY_PASSURL);
		
		if (obj_passURL!=null)
		{
			m_passURL=(String)obj_passURL;
		}
		
		Object obj_shortDescription=properties.remove(PROPERTY_SHORTDESCRIPTION);
		
		if (obj_shortDescription!=null)
		{
			m_shortDescription=(String)obj_shortDescription;
		}
		
		Object obj_title=properties.remove(PROPERTY_TITLE);
		
		if (obj_title!=null)
		{
			m_title=(String)obj_title;
		}
		
	}
	
	
	/**
	 * The call binds to this class's attributesEquals overload, which compares the fields declared
	 * here and then those of the parents.
	 */
	public boolean strictEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof CustomerDocumentEDIFormat))
		{
			return false;
		}
		
		return attributesEquals((CustomerDocumentEDIFormat)obj, true);
	}
	
	
	/**
	 * Follows the same path as strictEquals with the flag set to false; what loose means for each
	 * field is decided inside CompareHelper.strictOrLooseEquals.
	 */
	public boolean looseEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof CustomerDocumentEDIFormat))
		{
			return false;
		}
		
		return attributesEquals((CustomerDocumentEDIFormat)obj, false);
	}

	
	
	/**
	 * Fields are compared in alphabetical order. The first mismatch returns false without checking
	 * the remaining fields or the parent, and two instances whose fields here are all null still
	 * depend on super.attributesEquals for the result.
	 */
	protected boolean attributesEquals(CustomerDocumentEDIFormat valueobject, final boolean isStrictEquals)
	{
	
			
		if (!CompareHelper.strictOrLooseEquals(m_barCode, valueobject.m_barCode, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_barCodeAsText, valueobject.m_barCodeAsText, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_barCodeType, valueobject.m_barCodeType, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_customerID, valueobject.m_customerID, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_customerName, valueobject.m_customerName, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_description, valueobject.m_description, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_expirationDate, valueobject.m_expirationDate, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, valueobject.m_identityImage, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_issueDate, valueobject.m_issueDate, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_landingPage, valueobject.m_landingPage, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_objectID, valueobject.m_objectID, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_passURL, valueobject.m_passURL, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_shortDescription, valueobject.m_shortDescription, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_title, valueobject.m_title, isStrictEquals))
		{
			return false;
		}
			


		return super.attributesEquals(valueobject, isStrictEquals);
	}
	
	
    
    
    
	/**
	 * The setters and getters store and return the reference as given, with no null check. A null
	 * set here is left out by serializeToNFON and compared as null by attributesEquals.
	 */
	public void	 setBarCode(EDIImage barCode)
	{
		m_barCode=barCode;
	}


	

	public EDIImage getBarCode()
	{
		return m_barCode;
	}
	
	
    
    
    
	public void	 setBarCodeAsText(String barCodeAsText)
	{
		m_barCodeAsText=barCodeAsText;
	}


	

	public String getBarCodeAsText()
	{
		return m_barCodeAsText;
	}
	
	
    
    
    
	public void	 setBarCodeType(BarcodeType barCodeType)
	{
		m_barCodeType=barCodeType;
	}


	

	public BarcodeType getBarCodeType()
	{
		return m_barCodeType;
	}
	
	
    
    
    
	public void	 setCustomerID(String customerID)
	{
		m_customerID=customerID;
	}


	

	public String getCustomerID()
	{
		return m_customerID;
	}
	
	
    
    
    
	public void	 setCustomerName(String customerName)
	{
		m_customerName=customerName;
	}


	

	public String getCustomerName()
	{
		return m_customerName;
	}
	
	
    
    
    
	public void	 setDescription(String description)
	{
		m_description=description;
	}


	

	public String getDescription()
	{
		return m_description;
	}
	
	
    
    
    
	public void	 setExpirationDate(DateTime expirationDate)
	{
		m_expirationDate=expirationDate;
	}


	

	public DateTime getExpirationDate()
	{
		return m_expirationDate;
	}
	
	
    
    
    
	public void	 setIdentityImage(EDIImage identityImage)
	{
		m_identityImage=identityImage;
	}


	

	public EDIImage getIdentityImage()
	{
		return m_identityImage;
	}
	
	
    
    
    
	public void	 setIssueDate(DateTime issueDate)
	{
		m_issueDate=issueDate;
	}


	

	public DateTime getIssueDate()
	{
		return m_issueDate;
	}
	
	
    
    
    
	public void	 setLandingPage(String landingPage)
	{
		m_landingPage=landingPage;
	}


	

	public String getLandingPage()
	{
		return m_landingPage;
	}
	
	
    
    
    
	public void	 setObjectID(String objectID)
	{
		m_objectID=objectID;
	}


	

	public String getObjectID()
	{
		return m_objectID;
	}
	
	
    
    
    
	public void	 setPassURL(String passURL)
	{
		m_passURL=passURL;
	}


	

	public String getPassURL()
	{
		return m_passURL;
	}
	
	
    
    
    
	public void	 setShortDescription(String shortDescription)
	{
		m_shortDescription=shortDescription;
	}


	

	public String getShortDescription()
	{
		return m_shortDescription;
	}
	
	
    
    
    
	public void	 setTitle(String title)
	{
		m_title=title;
	}


	

	public String getTitle()
	{
		return m_title;
	}
	
	
    
    


	/**
	 * Each field is written only when non-null and under its PROPERTY_ key, so reading the output
	 * back through the map constructor restores the same non-null fields.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		if (m_barCode!=null)
		{
			api.serializeValue(PROPERTY_BARCODE, m_barCode);
		}
		
		if (m_barCodeAsText!=null)
		{
			api.serializeValue(PROPERTY_BARCODEASTEXT, m_barCodeAsText);
		}
		
		if (m_barCodeType!=null)
		{
			api.serializeValue(PROPERTY_BARCODETYPE, m_barCodeType);
		}
		
		if (m_customerID!=null)
		{
			api.serializeValue(PROPERTY_CUSTOMERID, m_customerID);
		}
		
		if (m_customerName!=null)
		{
			api.serializeValue(PROPERTY_CUSTOMERNAME, m_customerName);
		}
		
		if (m_description!=null)
		{
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		
		if (m_expirationDate!=null)
		{
			api.serializeValue(PROPERTY_EXPIRATIONDATE, m_expirationDate);
		}
		
		if (m_identityImage!=null)
		{
			api.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		}
		
		if (m_issueDate!=null)
		{
			api.serializeValue(PROPERTY_ISSUEDATE, m_issueDate);
		}
		
		if (m_landingPage!=null)
		{
			api.serializeValue(PROPERTY_LANDINGPAGE, m_landingPage);
		}
		
		if (m_objectID!=null)
		{
			api.serializeValue(PROPERTY_OBJECTID, m_objectID);
		}
		
		if (m_passURL!=null)
		{
			api.serializeValue(PROPERTY_PASSURL, m_passURL);
		}
		
		if (m_shortDescription!=null)
		{
			api.serializeValue(PROPERTY_SHORTDESCRIPTION, m_shortDescription);
		}
		
		if (m_title!=null)
		{
			api.serializeValue(PROPERTY_TITLE, m_title);
		}
		
		// Called last, so the inherited keys come after this level's keys in the output.
		super.serializeToNFON(api);
	}
    
    

}
