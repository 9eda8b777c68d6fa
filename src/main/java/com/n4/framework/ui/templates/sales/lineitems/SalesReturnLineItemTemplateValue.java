package com.n4.framework.ui.templates.sales.lineitems;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template for the LineItem component of the Return.
 * @see SalesSourceLineItemTemplateValue
 */
public class SalesReturnLineItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  // Reserved for Serialization
  private static final long serialVersionUID = 20180409141029885L;

  // PROPERTY NAMES
  protected static final String PROPERTY_CONDITIONINFO = "conditionInfo";
  /**
   * The property name constants are the keys for both reading the map in the full constructor and
   * writing NFON. Renaming one changes the serialized form, and data written under the old key is
   * no longer read into that field.
   */
  protected static final String PROPERTY_FEESINFO = "feesInfo";
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_PRICEDIFFERENCEINFO = "priceDifferenceInfo";
  protected static final String PROPERTY_REASONINFO = "reasonInfo";
  protected static final String PROPERTY_REPLACEMENTITEMS = "replacementItems";
  protected static final String PROPERTY_RETURNEDQUANTITY = "returnedQuantity";
  protected static final String PROPERTY_SALESITEMNAME = "salesItemName";
  protected static final String PROPERTY_SALESPRICEINFO = "salesPriceInfo";
  protected static final String PROPERTY_SOURCEORDERINFO = "sourceOrderInfo";
  protected static final String PROPERTY_VARIANTID = "variantID";


  // PROPERTY VALUES
  @NFON_READ 
  private TextWithIcon m_conditionInfo;
  /**
   * Fields stay null unless set. serializeToNFON skips null fields, so an unset property is absent
   * from the output rather than written as null.
   */
  @NFON_READ 
  private String m_feesInfo;
  @NFON_READ 
  private PDORef<Document> m_identityImage;
  @NFON_READ 
  private String m_priceDifferenceInfo;
  @NFON_READ 
  private TextWithIcon m_reasonInfo;
  @NFON_READ 
  private DataList<TextPairWithImage> m_replacementItems;
  @NFON_READ 
  private String m_returnedQuantity;
  @NFON_READ 
  private String m_salesItemName;
  @NFON_READ 
  private String m_salesPriceInfo;
  @NFON_READ 
  private String m_sourceOrderInfo;
  @NFON_READ
  private String m_variantID;

  // CONSTRUCTORS

  /* 
   * Perform initializations that are common to all constructors (directly or indirectly used).
   */
  private final void _setupPropertyDefaults()
  {
    // replacementItems is the only property with a non-null default. A fresh instance therefore
    // serializes an empty list for it instead of omitting it.
    m_replacementItems = new DataList<TextPairWithImage>();
  }

  /* 
   * Setup an empty instance with default values.
   */
  public SalesReturnLineItemTemplateValue()
  {
    super();
    _setupPropertyDefaults();    
  }

  /* 
   * Setup an instance with default values and manually specified properties.
   *
   * <br><br>
   * A <code>null</code> argument leaves the corresponding property uninitialized.
   */
  public SalesReturnLineItemTemplateValue(String feesInfo, String returnedQuantity, String salesItemName, String salesPriceInfo, String variantID)
  {
    // Each non-null argument passes through checkProperty together with the current field, which
    // is still null at this point. A null argument skips the call and leaves the field null.
    // Properties without a parameter here also stay null, except replacementItems.
    super();
    _setupPropertyDefaults();
    if(feesInfo != null)
    {
      m_feesInfo = super.checkProperty(PROPERTY_FEESINFO, m_feesInfo, feesInfo);
    }
    if(returnedQuantity != null)
    {
      m_returnedQuantity = super.checkProperty(PROPERTY_RETURNEDQUANTITY, m_returnedQuantity, returnedQuantity);
    }
    if(salesItemName != null)
    {
      m_salesItemName = super.checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, salesItemName);
    }
    if(salesPriceInfo != null)
    {
      m_salesPriceInfo = super.checkProperty(PROPERTY_SALESPRICEINFO, m_salesPriceInfo, salesPriceInfo);
    }
    if(variantID != null)
    {
      m_variantID = super.checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
    }
  }



  /*
   * Copy constructor.<br>
   * @param value Bean instance to copy from.
   * @param copyMode Flags describing the deep copy requirements.
   */
  protected SalesReturnLineItemTemplateValue(SalesReturnLineItemTemplateValue value, int copyMode)
  {
    // TextWithIcon and DataList fields go through N4Object.cloneCopy with the caller's copyMode.
    // String and PDORef fields are assigned directly, so the copy and the source hold the same
    // PDORef instance.
    super(value, copyMode);
    m_conditionInfo = N4Object.cloneCopy(value.m_conditionInfo, copyMode);
    m_feesInfo = value.m_feesInfo;
    m_identityImage = value.m_identityImage;
    m_priceDifferenceInfo = value.m_priceDifferenceInfo;
    m_reasonInfo = N4Object.cloneCopy(value.m_reasonInfo, copyMode);
    m_replacementItems = N4Object.cloneCopy(value.m_replacementItems, copyMode);
    m_returnedQuantity = value.m_returnedQuantity;
    m_salesItemName = value.m_salesItemName;
    m_salesPriceInfo = value.m_salesPriceInfo;
    m_sourceOrderInfo = value.m_sourceOrderInfo;
    m_variantID = value.m_variantID;
  }

  /*
   * Full constructor.<br>
   * @param properties Properties of the Bean as serialized map.
   *        Map might be empty, in which case the defaults are applied, and may contain only a subset of all properties.
   *        The properties of this class are removed from the map.
   */
  public SalesReturnLineItemTemplateValue(Map<String, Object> properties)
  {
    // The emptiness test runs after the superclass constructor has been given the map. Only an
    // empty map gets the defaults, and the early return skips every read below.
    super(properties);
    // apply default behavior
    if(properties.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }

    // construct Bean
    Object property_conditionInfo = properties.remove(PROPERTY_CONDITIONINFO);
    // Each property is removed from the map whether or not its value is null. A value of the wrong
    // type fails its cast with a ClassCastException.
    if (property_conditionInfo != null)
    {
      m_conditionInfo = (TextWithIcon) property_conditionInfo;
    }

    Object property_feesInfo = properties.remove(PROPERTY_FEESINFO);
    if (property_feesInfo != null)
    {
      m_feesInfo = (String) property_feesInfo;
    }

    Object property_identityImage = properties.remove(PROPERTY_IDENTITYIMAGE);
    if (property_identityImage != null)
    {
      // The generic type of PDORef cannot be checked at runtime. A reference of another type
      // passes this cast, and the mismatch shows only where the referenced value is used as a
      // Document.
      m_identityImage = (PDORef<Document>) property_identityImage;
    }

    Object property_priceDifferenceInfo = properties.remove(PROPERTY_PRICEDIFFERENCEINFO);
    if (property_priceDifferenceInfo != null)
    {
      m_priceDifferenceInfo = (String) property_priceDifferenceInfo;
    }

    Object property_reasonInfo = properties.remove(PROPERTY_REASONINFO);
    if (property_reasonInfo != null)
    {
      m_reasonInfo = (TextWithIcon) property_reasonInfo;
    }

    Object property_replacementItems = properties.remove(PROPERTY_REPLACEMENTITEMS);
    // For a non-empty map the defaults block is skipped, so this line restores the empty-list
    // default itself when the key is missing. A present list goes through checkProperty with no
    // previous value.
    m_replacementItems = property_replacementItems != null ? super.checkProperty(PROPERTY_REPLACEMENTITEMS, null, (DataList<TextPairWithImage>) property_replacementItems) : new DataList<TextPairWithImage>();

    Object property_returnedQuantity = properties.remove(PROPERTY_RETURNEDQUANTITY);
    if (property_returnedQuantity != null)
    {
      m_returnedQuantity = (String) property_returnedQuantity;
    }

    Object property_salesItemName = properties.remove(PROPERTY_SALESITEMNAME);
    if (property_salesItemName != null)
    {
      m_salesItemName = (String) property_salesItemName;
    }

    Object property_salesPriceInfo = properties.remove(PROPERTY_SALESPRICEINFO);
    if (property_salesPriceInfo != null)
    {
      m_salesPriceInfo = (String) property_salesPriceInfo;
    }

    Object property_sourceOrderInfo = properties.remove(PROPERTY_SOURCEORDERINFO);
    if (property_sourceOrderInfo != null)
    {
      m_sourceOrderInfo = (String) property_sourceOrderInfo;
    }

    Object property_variantID = properties.remove(PROPERTY_VARIANTID);
    if (property_variantID != null)
    {
      m_variantID = (String) property_variantID;
    }
  }

  // GETTERS / SETTERS

  /**
   * Intended to show condition.
   * @param conditionInfo value to set
   */
  public void setConditionInfo(TextWithIcon conditionInfo)
  {
    // Setters assign only when strictOrLooseEquals reports a difference, so setting an equal value
    // keeps the existing instance. Null is accepted and clears the property.
    if(!CompareHelper.strictOrLooseEquals(m_conditionInfo, conditionInfo, true))
    {
      m_conditionInfo = conditionInfo;
    }
  }

  /**
   * Intended to show condition.
   */
  public TextWithIcon getConditionInfo()
  {
    return m_conditionInfo;
  }

  /**
   * Intended to show fees info.
   * @param feesInfo value to set
   */
  public void setFeesInfo(String feesInfo)
  {
    if(!CompareHelper.strictOrLooseEquals(m_feesInfo, feesInfo, true))
    {
      m_feesInfo = feesInfo;
    }
  }

  /**
   * Intended to show fees info.
   */
  public String getFeesInfo()
  {
    return m_feesInfo;
  }

  /**
   * Intended to show the identity image.
   * @param identityImage value to set
   */
  public void setIdentityImage(PDORef<Document> identityImage)
  {
    if(!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
    {
      m_identityImage = identityImage;
    }
  }

  /**
   * Intended to show the identity image.
   */
  public PDORef<Document> getIdentityImage()
  {
    return m_identityImage;
  }

  /**
   * Intended to show price difference info.
   * @param priceDifferenceInfo value to set
   */
  public void setPriceDifferenceInfo(String priceDifferenceInfo)
  {
    if(!CompareHelper.strictOrLooseEquals(m_priceDifferenceInfo, priceDifferenceInfo, true))
    {
      m_priceDifferenceInfo = priceDifferenceInfo;
    }
  }

  /**
   * Intended to show price difference info.
   */
  public String getPriceDifferenceInfo()
  {
    return m_priceDifferenceInfo;
  }

  /**
   * Intended to show reason info.
   * @param reasonInfo value to set
   */
  public void setReasonInfo(TextWithIcon reasonInfo)
  {
    if(!CompareHelper.strictOrLooseEquals(m_reasonInfo, reasonInfo, true))
    {
      m_reasonInfo = reasonInfo;
    }
  }

  /**
   * Intended to show reason info.
   */
  public TextWithIcon getReasonInfo()
  {
    return m_reasonInfo;
  }

  /**
   * Intended to show infos about the item(s) replaced.
   * @param replacementItems value to set
   */
  public void setReplacementItems(DataList<TextPairWithImage> replacementItems)
  {
    // Passing null removes the list. It is then left out of the NFON output, unlike the empty
    // default, which is written.
    if(!CompareHelper.strictOrLooseEquals(m_replacementItems, replacementItems, true))
    {
      m_replacementItems = replacementItems;
    }
  }

  /**
   * Intended to show infos about the item(s) replaced.
   */
  public DataList<TextPairWithImage> getReplacementItems()
  {
    return m_replacementItems;
  }

  /**
   * Intended to show returned quantity.
   * @param returnedQuantity value to set
   */
  public void setReturnedQuantity(String returnedQuantity)
  {
    if(!CompareHelper.strictOrLooseEquals(m_returnedQuantity, returnedQuantity, true))
    {
      m_returnedQuantity = returnedQuantity;
    }
  }

  /**
   * Intended to show returned quantity.
   */
  public String getReturnedQuantity()
  {
    return m_returnedQuantity;
  }

  /**
   * Intended to show sales item name.
   * @param salesItemName value to set
   */
  public void setSalesItemName(String salesItemName)
  {
    if(!CompareHelper.strictOrLooseEquals(m_salesItemName, salesItemName, true))
    {
      m_salesItemName = salesItemName;
    }
  }

  /**
   * Intended to show sales item name.
   */
  public String getSalesItemName()
  {
    return m_salesItemName;
  }

  /**
   * Intended to show sales price info.
   * @param salesPriceInfo value to set
   */
  public void setSalesPriceInfo(String salesPriceInfo)
  {
    if(!CompareHelper.strictOrLooseEquals(m_salesPriceInfo, salesPriceInfo, true))
    {
      m_salesPriceInfo = salesPriceInfo;
    }
  }

  /**
   * Intended to show sales price info.
   */
  public String getSalesPriceInfo()
  {
    return m_salesPriceInfo;
  }

  /**
   * Intended to show source order info.
   * @param sourceOrderInfo value to set
   */
  public void setSourceOrderInfo(String sourceOrderInfo)
  {
    if(!CompareHelper.strictOrLooseEquals(m_sourceOrderInfo, sourceOrderInfo, true))
    {
      m_sourceOrderInfo = sourceOrderInfo;
    }
  }

  /**
   * Intended to show source order info.
   */
  public String getSourceOrderInfo()
  {
    return m_sourceOrderInfo;
  }

  /**
   * The string id of the product variant.
   * @param variantID value to set
   */
  public void setVariantID(String variantID)
  {
    if(!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
    {
      m_variantID = variantID;
    }
  }

  /**
   * The string id of the product variant.
   */
  public String getVariantID()
  {
    return m_variantID;
  }

  @Override
  protected N4Object _createClone(int cloneType)
  {
    // cloneType becomes the copy constructor's copyMode, which decides how the nested TextWithIcon
    // and DataList values are copied.
    return new SalesReturnLineItemTemplateValue(this, cloneType);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Null properties are skipped. Reading the output back through the full constructor therefore
    // leaves them null, or an empty list for replacementItems. This class's properties are written
    // before the superclass's.
    if(m_conditionInfo != null)
    {
      serializer.serializeValue(PROPERTY_CONDITIONINFO, m_conditionInfo);
    }
    if(m_feesInfo != null)
    {
      serializer.serializeValue(PROPERTY_FEESINFO, m_feesInfo);
    }
    if(m_identityImage != null)
    {
      serializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
    }
    if(m_priceDifferenceInfo != null)
    {
      serializer.serializeValue(PROPERTY_PRICEDIFFERENCEINFO, m_priceDifferenceInfo);
    }
    if(m_reasonInfo != null)
    {
      serializer.serializeValue(PROPERTY_REASONINFO, m_reasonInfo);
    }
    if(m_replacementItems != null)
    {
      serializer.serializeValue(PROPERTY_REPLACEMENTITEMS, m_replacementItems);
    }
    if(m_returnedQuantity != null)
    {
      serializer.serializeValue(PROPERTY_RETURNEDQUANTITY, m_returnedQuantity);
    }
    if(m_salesItemName != null)
    {
      serializer.serializeValue(PROPERTY_SALESITEMNAME, m_salesItemName);
    }
    if(m_salesPriceInfo != null)
    {
      serializer.serializeValue(PROPERTY_SALESPRICEINFO, m_salesPriceInfo);
    }
    if(m_sourceOrderInfo != null)
    {
      serializer.serializeValue(PROPERTY_SOURCEORDERINFO, m_sourceOrderInfo);
    }
    if(m_variantID != null)
    {
      serializer.serializeValue(PROPERTY_VARIANTID, m_variantID);
    }

    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before any property. It is a fixed string without the
    // "com.n4.framework" package prefix, so moving or renaming the class does not change it.
    serializer.serializeValue("@type", "n4.ui.templates.sales.lineitems.SalesReturnLineItemTemplateValue");
    this.serializeToNFON(serializer);
  }
}
