/*
 * Holds the data shown for one sales item line in a report: a document image reference, a
 * quantity-and-name text, a list of tax text pairs and a total amount. Instances come from the
 * plain or value constructors, from a property map, or by cloning. The map constructor reads the
 * same keys that serializeToNFON writes. The tax list is given a fresh empty list whenever
 * construction supplies no tax entries, except in cloning. toNFON writes a type tag first, then
 * this class's properties, then the superclass properties.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * 	Default implementation of View SalesItemInReportTemplate
 **/
@SuppressWarnings({"unused", "squid:S1199"})
public class SalesItemInReportTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  // These keys name the properties in both the map constructor and serializeToNFON, so changing
  // one changes both the read and the write side.
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_QUANTITYANDNAME = "quantityAndName";
  protected static final String PROPERTY_TAXINFO = "taxInfo";
  protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
private static final long serialVersionUID = 20180213171344950L;

// The only property with no constructor argument; it is filled only from a map or through
// setIdentityImage.
@NFON_READ
 private PDORef<Document> m_identityImage;

@NFON_READ
 private String m_quantityAndName;

@NFON_READ
 private DataList<TextPair> m_taxInfo;

@NFON_READ
 private Money m_totalAmount;

// Runs first in the plain and value constructors, and in the map constructor for an empty map, so
// pushAll in the value constructor always has a list to append to.
private final void _setupPropertyDefaults()
{

      m_taxInfo = new DataList<TextPair>();

  }

  public SalesItemInReportTemplateValue()
    {
    super();
    _setupPropertyDefaults();
  }

  public SalesItemInReportTemplateValue(String quantityAndName, DataList<TextPair> taxInfo, Money totalAmount)
  {
    super();
    _setupPropertyDefaults();
    // Null arguments are skipped, leaving the text and amount null and the tax list empty.
    if(quantityAndName != null)
    {
      // checkProperty receives the key, the current value (still null, since the defaults do not
      // set it) and the argument, and its result is what gets stored.
      m_quantityAndName = checkProperty(PROPERTY_QUANTITYANDNAME, m_quantityAndName, quantityAndName);
    }

    if(taxInfo != null)
    {
      // Entries are appended to the list created by _setupPropertyDefaults, so the field keeps its
      // own list object rather than the caller's.
      m_taxInfo.pushAll(taxInfo);
    }

    if(totalAmount != null)
    {
      m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount);
    }

  }

  public SalesItemInReportTemplateValue(String quantityAndName, Money totalAmount)
  {
    super();
    _setupPropertyDefaults();
    if(quantityAndName != null)
    {
      m_quantityAndName = checkProperty(PROPERTY_QUANTITYANDNAME, m_quantityAndName, quantityAndName);
    }

    if(totalAmount != null)
    {
      m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount);
    }

  }

  /** Clone Constructor */
  protected SalesItemInReportTemplateValue(SalesItemInReportTemplateValue value, int cloneMode)
  {
    // The image, text and amount references are shared with the source; only the tax list goes
    // through N4Object.cloneCopy with the same clone mode.
    super(value, cloneMode);
    m_identityImage = value.m_identityImage;
    m_quantityAndName = value.m_quantityAndName;
    m_taxInfo = N4Object.cloneCopy(value.m_taxInfo, cloneMode);
    m_totalAmount = value.m_totalAmount;
  }
  
  public SalesItemInReportTemplateValue(Map<String, Object> map) {
    super(map);
    // Emptiness is tested after the superclass constructor has run; an empty map yields the same
    // state as the no-argument constructor.
    if (map.isEmpty()) {
    	_setupPropertyDefaults();
    	return;
    }
	Object identityImageValue;
	// Each key is taken with remove, so afterwards the caller's map no longer holds these four
	// keys; a value of the wrong class fails the cast with ClassCastException.
	identityImageValue = map.remove(PROPERTY_IDENTITYIMAGE);
	if(identityImageValue != null) {
		m_identityImage = (PDORef<Document>)identityImageValue;
	}

	Object quantityAndNameValue;
	quantityAndNameValue = map.remove(PROPERTY_QUANTITYANDNAME);
	if(quantityAndNameValue != null) {
		m_quantityAndName = (String)quantityAndNameValue;
	}

	Object taxInfoValue;
	taxInfoValue = map.remove(PROPERTY_TAXINFO);
	if(taxInfoValue != null) {
		// Only the tax list passes through checkProperty, with null as its prior value; a missing
		// key gets a fresh empty list instead of null.
		m_taxInfo = checkProperty(PROPERTY_TAXINFO, null, (DataList<TextPair>)taxInfoValue);
	} else {
	    m_taxInfo = new DataList<TextPair>();
    }

	Object totalAmountValue;
	totalAmountValue = map.remove(PROPERTY_TOTALAMOUNT);
	if(totalAmountValue != null) {
		m_totalAmount = (Money)totalAmountValue;
	}

}

  // Property "identityImage"
  public void setIdentityImage(PDORef<Document> value)
  {
    // When CompareHelper.strictOrLooseEquals reports the stored and new values as equal, the
    // setter returns without assigning; otherwise the value is stored as given, null included.
    if (CompareHelper.strictOrLooseEquals(m_identityImage, value, true)) {
      return;
    }
    
    m_identityImage = value;
  }
  public PDORef<Document> getIdentityImage()
  {
    return m_identityImage;
  }

  // Property "quantityAndName"
  public void setQuantityAndName(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_quantityAndName, value, true)) {
      return;
    }
    
    m_quantityAndName = value;
  }
  public String getQuantityAndName()
  {
    return m_quantityAndName;
  }

  // Property "taxInfo"
  public void setTaxInfo(DataList<TextPair> value)
  {
    if (CompareHelper.strictOrLooseEquals(m_taxInfo, value, true)) {
      return;
    }
    
    // The caller's list object is stored directly, unlike in the value constructor; a null list is
    // accepted and is then left out by serializeToNFON.
    m_taxInfo = value;
  }
  public DataList<TextPair> getTaxInfo()
  {
    // Returns the stored list itself, so changes made through it change this object.
    return m_taxInfo;
  }

  // Property "totalAmount"
  public void setTotalAmount(Money value)
  {
    if (CompareHelper.strictOrLooseEquals(m_totalAmount, value, true)) {
      return;
    }
    
    m_totalAmount = value;
  }
  public Money getTotalAmount()
  {
    return m_totalAmount;
  }

  ///////////////////////////////////////////////////////////
  // NFON Serialization
  ///////////////////////////////////////////////////////////

  protected N4Object _createClone(int cloneMode) {
    return new SalesItemInReportTemplateValue(this, cloneMode);
  }

  // Only non-null properties are written, each under its PROPERTY_ key, followed by the superclass
  // properties; a key left out here is read back by the map constructor as null, except the tax
  // list, which comes back empty.
  protected void serializeToNFON(NFONSerializerAPI serializerAPI)
    throws IOException
  {    
    PDORef<Document> identityImageValue;
    identityImageValue = m_identityImage;
    if(identityImageValue != null) {    
     serializerAPI.serializeValue(PROPERTY_IDENTITYIMAGE, identityImageValue);
    }
    String quantityAndNameValue;
    quantityAndNameValue = m_quantityAndName;
    if(quantityAndNameValue != null) {    
     serializerAPI.serializeValue(PROPERTY_QUANTITYANDNAME, quantityAndNameValue);
    }
    DataList<TextPair> taxInfoValue;
    taxInfoValue = m_taxInfo;
    if(taxInfoValue != null) {    
     serializerAPI.serializeValue(PROPERTY_TAXINFO, taxInfoValue);
    }
    Money totalAmountValue;
    totalAmountValue = m_totalAmount;
    if(totalAmountValue != null) {    
     serializerAPI.serializeValue(PROPERTY_TOTALAMOUNT, totalAmountValue);
    }
    super.serializeToNFON(serializerAPI);
  }

  public void toNFON(NFONSerializerAPI serializerAPI)
    throws IOException
  {
    // The type tag is written ahead of every property; serializeToNFON then supplies the rest.
    serializerAPI.serializeValue("@type", "n4.ui.templates.sales.SalesItemInReportTemplateValue");
    serializeToNFON(serializerAPI);
  }

}
