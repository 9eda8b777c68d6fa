/*
 * Holds eleven display fields for a sales order template: nine strings and two Money amounts
 * (remaining and total). Values come in three ways: the five-argument constructor, a property map
 * whose matching entries are removed as they are read, or the cloning constructor reached through
 * _createClone. Each setter assigns only when CompareHelper reports the new value as different.
 * toNFON writes a type tag and then calls serializeToNFON, which writes each non-null field under
 * its PROPERTY_ key before handing off to the superclass. The map constructor reads those same
 * keys.
 */
package com.n4.framework.ui.templates.sales.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesOrderMultiSourceTemplateValue extends TemplateValue implements SupportsNFON,Serializable {

	/**
	 * Leaves every field null, so serializeToNFON writes none of this class's keys, only whatever
	 * the superclass adds.
	 */
	public SalesOrderMultiSourceTemplateValue() {
	}
	
    /**
     * Creates a new SalesOrderMultiSourceTemplateValue with the given properties set.
     * @param orderDate The 'orderDate' property to set.
     * @param orderNumber The 'orderNumber' property to set.
     * @param remainingAmount The 'remainingAmount' property to set.
     * @param statusInfo The 'statusInfo' property to set.
     * @param variantID The 'variantID' property to set.
     */
    public SalesOrderMultiSourceTemplateValue(String orderDate, String orderNumber, Money remainingAmount, String statusInfo, String variantID) {        
    	// Only five of the eleven fields can be set here; the rest stay null. A null argument is
    	// skipped, so that field keeps its null default. checkProperty gets the property key, the
    	// current value (still null at this point) and the new value, and its return value is what
    	// gets stored.
    	if(orderDate != null) {        	
    		m_orderDate = checkProperty(PROPERTY_ORDERDATE, m_orderDate, orderDate);        
        }
    	if(orderNumber != null) {        	
    		m_orderNumber = checkProperty(PROPERTY_ORDERNUMBER, m_orderNumber, orderNumber);        
        }
    	if(remainingAmount != null) {        	
    		m_remainingAmount = checkProperty(PROPERTY_REMAININGAMOUNT, m_remainingAmount, remainingAmount);        
        }
    	if(statusInfo != null) {        	
    		m_statusInfo = checkProperty(PROPERTY_STATUSINFO, m_statusInfo, statusInfo);        
        }
    	if(variantID != null) {        	
    		m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);        
        }
    }
   
    /**
     * Cloning constructor
     */
    protected SalesOrderMultiSourceTemplateValue(SalesOrderMultiSourceTemplateValue source, int mode) {
        // The superclass copies its own state with the same mode first. The assignments below copy
        // references, so the clone and the source share the same String and Money instances.
        super(source, mode);
      
    	m_customerName = source.m_customerName;
    	m_listOfTagsAndResources = source.m_listOfTagsAndResources;
    	m_orderDate = source.m_orderDate;
    	m_orderNumber = source.m_orderNumber;
    	m_remainingAmount = source.m_remainingAmount;
    	m_salesRegisterName = source.m_salesRegisterName;
    	m_selectionInfo = source.m_selectionInfo;
    	m_staffMemberName = source.m_staffMemberName;
    	m_statusInfo = source.m_statusInfo;
    	m_totalAmount = source.m_totalAmount;
    	m_variantID = source.m_variantID;
            }
    
    /*
     * Constructor from a property map; consumed entries are removed from the map
     */
    public SalesOrderMultiSourceTemplateValue(Map<String, Object> templateValueFromObject) {
        // The map goes to the superclass first; this constructor then reads whatever entries are
        // still present.
        super(templateValueFromObject);                
        Object object;
        // An empty map returns early with all fields null, which is the same result the checks
        // below would give.
        if (templateValueFromObject.isEmpty()) { return; }                     	
                // remove both reads and deletes the entry, so afterwards the caller's map holds
                // only keys that neither this class nor its superclass took. A missing key and a
                // key mapped to null look the same and leave the field null. A value of the wrong
                // type fails at the cast with ClassCastException.
                object = templateValueFromObject.remove(PROPERTY_CUSTOMERNAME);
                if (object != null) {
        	m_customerName = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_LISTOFTAGSANDRESOURCES);
                if (object != null) {
        	m_listOfTagsAndResources = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_ORDERDATE);
                if (object != null) {
        	m_orderDate = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_ORDERNUMBER);
                if (object != null) {
        	m_orderNumber = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_REMAININGAMOUNT);
                if (object != null) {
        	// The map must hold a Money object for this key; a plain number or string fails the
        	// cast.
        	m_remainingAmount = (com.n4.framework.model.common.Money) object;
                }
                object = templateValueFromObject.remove(PROPERTY_SALESREGISTERNAME);
                if (object != null) {
        	m_salesRegisterName = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_SELECTIONINFO);
                if (object != null) {
        	m_selectionInfo = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_STAFFMEMBERNAME);
                if (object != null) {
        	m_staffMemberName = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_STATUSINFO);
                if (object != null) {
        	m_statusInfo = (java.lang.String) object;
                }
                object = templateValueFromObject.remove(PROPERTY_TOTALAMOUNT);
                if (object != null) {
        	m_totalAmount = (com.n4.framework.model.common.Money) object;
                }
                object = templateValueFromObject.remove(PROPERTY_VARIANTID);
                if (object != null) {
        	m_variantID = (java.lang.String) object;
                }
      
    }

	@NFON_READ
	private String m_customerName;

	/**
	 * All setters follow this pattern. strictOrLooseEquals is called with the current value, the
	 * new value and true, and assignment happens only when it returns false. Whether null and
	 * empty values count as equal is decided by CompareHelper, not here.
	 */
	public void setCustomerName(String customerName) {
		if (!CompareHelper.strictOrLooseEquals(m_customerName, customerName, true)){
			m_customerName = customerName;
		}
			
	}
	public String getCustomerName() {
		return m_customerName;
	}
	@NFON_READ
	private String m_listOfTagsAndResources;

	public void setListOfTagsAndResources(String listOfTagsAndResources) {
		if (!CompareHelper.strictOrLooseEquals(m_listOfTagsAndResources, listOfTagsAndResources, true)){
			m_listOfTagsAndResources = listOfTagsAndResources;
		}
			
	}
	public String getListOfTagsAndResources() {
		return m_listOfTagsAndResources;
	}
	@NFON_READ
	private String m_orderDate;

	public void setOrderDate(String orderDate) {
		if (!CompareHelper.strictOrLooseEquals(m_orderDate, orderDate, true)){
			m_orderDate = orderDate;
		}
			
	}
	public String getOrderDate() {
		return m_orderDate;
	}
	@NFON_READ
	private String m_orderNumber;

	public void setOrderNumber(String orderNumber) {
		if (!CompareHelper.strictOrLooseEquals(m_orderNumber, orderNumber, true)){
			m_orderNumber = orderNumber;
		}
			
	}
	public String getOrderNumber() {
		return m_orderNumber;
	}
	@NFON_READ
	private Money m_remainingAmount;

	/**
	 * The Money setters use the same comparison, with Money objects passed to strictOrLooseEquals.
	 */
	public void setRemainingAmount(Money remainingAmount) {
		if (!CompareHelper.strictOrLooseEquals(m_remainingAmount, remainingAmount, true)){
			m_remainingAmount = remainingAmount;
		}
			
	}
	public Money getRemainingAmount() {
		return m_remainingAmount;
	}
	@NFON_READ
	private String m_salesRegisterName;

	public void setSalesRegisterName(String salesRegisterName) {
		if (!CompareHelper.strictOrLooseEquals(m_salesRegisterName, salesRegisterName, true)){
			m_salesRegisterName = salesRegisterName;
		}
			
	}
	public String getSalesRegisterName() {
		return m_salesRegisterName;
	}
	@NFON_READ
	private String m_selectionInfo;

	public void setSelectionInfo(String selectionInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_selectionInfo, selectionInfo, true)){
			m_selectionInfo = selectionInfo;
		}
			
	}
	public String getSelectionInfo() {
		return m_selectionInfo;
	}
	@NFON_READ
	private String m_staffMemberName;

	public void setStaffMemberName(String staffMemberName) {
		if (!CompareHelper.strictOrLooseEquals(m_staffMemberName, staffMemberName, true)){
			m_staffMemberName = staffMemberName;
		}
			
	}
	public String getStaffMemberName() {
		return m_staffMemberName;
	}
	@NFON_READ
	private String m_statusInfo;

	public void setStatusInfo(String statusInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_statusInfo, statusInfo, true)){
			m_statusInfo = statusInfo;
		}
			
	}
	public String getStatusInfo() {
		return m_statusInfo;
	}
	@NFON_READ
	private Money m_totalAmount;

	public void setTotalAmount(Money totalAmount) {
		if (!CompareHelper.strictOrLooseEquals(m_totalAmount, totalAmount, true)){
			m_totalAmount = totalAmount;
		}
			
	}
	public Money getTotalAmount() {
		return m_totalAmount;
	}
	@NFON_READ
	private String m_variantID;

	public void setVariantID(String variantID) {
		if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)){
			m_variantID = variantID;
		}
			
	}
	public String getVariantID() {
		return m_variantID;
	}
    
	/**
	 * Routes cloning through the protected copy constructor so the mode reaches the superclass and
	 * all eleven fields are carried over.
	 */
	@Override
	protected N4Object _createClone(int mode) {
		return new SalesOrderMultiSourceTemplateValue(this, mode);
	}
   
	/*
	 * NFON Serialization
	 */
	
	protected final static String PROPERTY_CUSTOMERNAME = "customerName";
	/**
	 * These keys are shared by the map constructor and serializeToNFON, so changing one renames
	 * the property in both directions at once.
	 */
	protected final static String PROPERTY_LISTOFTAGSANDRESOURCES = "listOfTagsAndResources";
	protected final static String PROPERTY_ORDERDATE = "orderDate";
	protected final static String PROPERTY_ORDERNUMBER = "orderNumber";
	protected final static String PROPERTY_REMAININGAMOUNT = "remainingAmount";
	protected final static String PROPERTY_SALESREGISTERNAME = "salesRegisterName";
	protected final static String PROPERTY_SELECTIONINFO = "selectionInfo";
	protected final static String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
	protected final static String PROPERTY_STATUSINFO = "statusInfo";
	protected final static String PROPERTY_TOTALAMOUNT = "totalAmount";
	protected final static String PROPERTY_VARIANTID = "variantID";
	/**
	 * Fixed version for Java serialization; changing it makes streams written under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private final static long serialVersionUID = 20181024184931389L;

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        	// Each field is read into a local once, checked for null, then written. Null fields
        	// are left out of the output entirely, and the map constructor treats a missing key
        	// the same as null.
        	String customerName = m_customerName; 
                if(customerName != null){
    		serializer.serializeValue(PROPERTY_CUSTOMERNAME, customerName);
                }
        	String listOfTagsAndResources = m_listOfTagsAndResources; 
                if(listOfTagsAndResources != null){
    		serializer.serializeValue(PROPERTY_LISTOFTAGSANDRESOURCES, listOfTagsAndResources);
                }
        	String orderDate = m_orderDate; 
                if(orderDate != null){
    		serializer.serializeValue(PROPERTY_ORDERDATE, orderDate);
                }
        	String orderNumber = m_orderNumber; 
                if(orderNumber != null){
    		serializer.serializeValue(PROPERTY_ORDERNUMBER, orderNumber);
                }
        	Money remainingAmount = m_remainingAmount; 
                if(remainingAmount != null){
    		// Money values are passed to serializeValue as objects, so their encoding is left to
    		// the serializer.
    		serializer.serializeValue(PROPERTY_REMAININGAMOUNT, remainingAmount);
                }
        	String salesRegisterName = m_salesRegisterName; 
                if(salesRegisterName != null){
    		serializer.serializeValue(PROPERTY_SALESREGISTERNAME, salesRegisterName);
                }
        	String selectionInfo = m_selectionInfo; 
                if(selectionInfo != null){
    		serializer.serializeValue(PROPERTY_SELECTIONINFO, selectionInfo);
                }
        	String staffMemberName = m_staffMemberName; 
                if(staffMemberName != null){
    		serializer.serializeValue(PROPERTY_STAFFMEMBERNAME, staffMemberName);
                }
        	String statusInfo = m_statusInfo; 
                if(statusInfo != null){
    		serializer.serializeValue(PROPERTY_STATUSINFO, statusInfo);
                }
        	Money totalAmount = m_totalAmount; 
                if(totalAmount != null){
    		serializer.serializeValue(PROPERTY_TOTALAMOUNT, totalAmount);
                }
        	String variantID = m_variantID; 
                if(variantID != null){
    		serializer.serializeValue(PROPERTY_VARIANTID, variantID);
                }
		
		// Superclass properties are written after this class's eleven, so in the output they
		// follow this class's keys.
		super.serializeToNFON(serializer);
	}
	
	@Override 
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any property. It is a literal string, so renaming or
		// moving this class does not change it.
		serializer.serializeValue("@type", "n4.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue");
		serializeToNFON(serializer);
	}
	
}
