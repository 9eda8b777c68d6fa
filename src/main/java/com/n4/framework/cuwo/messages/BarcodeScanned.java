package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Message reporting a scanned barcode: its type, raw value and an id. Any of the three may be
 * null.
 */
public class BarcodeScanned extends AbstractMessage implements SupportsNFON, Serializable
{
  //  Non-changeable property names

  protected static final String PROPERTY_BARCODETYPE = "barcodeType";
  protected static final String PROPERTY_BARCODEVALUE = "barcodeValue";
  protected static final String PROPERTY_ID = "id";

  private static final long serialVersionUID = 20190221115225390L;

  //  Properties

  @NFON_READ
  private BarcodeType m_barcodeType;  // Single value property

  @NFON_READ
  private String m_barcodeValue;  // Single value property

  @NFON_READ
  private String m_id;  // Single value property

  //  Constructors

  public BarcodeScanned()
  {
  }

  /**
   * A null argument leaves the field null, which is the same as assigning it.
   */
  public BarcodeScanned(BarcodeType barcodeType, String barcodeValue, String id)
  {
    if (barcodeType != null)  // Ignore null values
      m_barcodeType = barcodeType;

    if (barcodeValue != null)  // Ignore null values
      m_barcodeValue = barcodeValue;

    if (id != null)  // Ignore null values
      m_id = id;

  }

  protected BarcodeScanned(BarcodeScanned src, int cloneOp)
  {
    super(src, cloneOp);  // Apply copy constructor for the base class

    // All three fields are assigned by reference for every cloneOp.
    m_barcodeType = src.m_barcodeType;
    m_barcodeValue = src.m_barcodeValue;
    m_id = src.m_id;
  }

  //  Coercion constructor

  public BarcodeScanned(Map<String, Object> pars)
  {
    super(pars);

    if (pars.isEmpty())
      return;

    Object po;

    // Values must already have the field types, because nothing is converted here. A String
    // "EAN13" under barcodeType throws ClassCastException. Consumed keys are removed from pars.
    po = pars.remove(PROPERTY_BARCODETYPE);
    if (po != null)
      m_barcodeType = (BarcodeType)po;

    po = pars.remove(PROPERTY_BARCODEVALUE);
    if (po != null)
      m_barcodeValue = (String)po;

    po = pars.remove(PROPERTY_ID);
    if (po != null)
      m_id = (String)po;

  }

  //  Getter and setter methods

  public void setBarcodeType(BarcodeType barcodeType)
  {
    m_barcodeType = barcodeType;
  }

  public BarcodeType getBarcodeType()
  {
    return m_barcodeType;
  }

  public void setBarcodeValue(String barcodeValue)
  {
    m_barcodeValue = barcodeValue;
  }

  public String getBarcodeValue()
  {
    return m_barcodeValue;
  }

  public void setId(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  //  Mutable clone support

  @Override
  protected Object _createClone(int cloneOp)  // Cloning engine
  {
    return new BarcodeScanned(this, cloneOp);
  }

  //  NFON Serialization

  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    // Null fields are omitted from the output, so a reader sees a missing key, which the coercion
    // constructor treats the same as null.
    if (m_barcodeType != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_BARCODETYPE, m_barcodeType);

    if (m_barcodeValue != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_BARCODEVALUE, m_barcodeValue);

    if (m_id != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_ID, m_id);

    super.serializeToNFON(s);  // Serialize the base type data

  }

  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    // The type tag goes out before any property.
    s.serializeValue("@type", "n4.cuwo.messages.BarcodeScanned");
    serializeToNFON(s);
  }

}
