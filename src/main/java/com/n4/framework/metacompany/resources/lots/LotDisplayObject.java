/*
 * Carries a lot's display fields on top of the base display object: resource name, product
 * identifiers, status, feature values, manufacturer and supplier name. Values arrive either from
 * an attribute map, where each recognized key is removed as it is read, or from setters. toNFON
 * then writes a type tag, followed by the non-null fields and then the base fields. Getters return
 * the stored lists and status directly, so changes made through them show in this object.
 */
package com.n4.framework.metacompany.resources.lots;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class LotDisplayObject
extends DisplayObject
{
  private static final long serialVersionUID = 20200304115545678L;

  @NFON_READ
  private String m_resourceName;

  @NFON_READ
  private DataList<ProductIdentifier> m_productIdentifiers;

  @NFON_READ
  private Status<LotStatusType> m_status;

  @NFON_READ
  private DataList<InstantiatedFeatureValue> m_featureValues;

  @NFON_READ
  private String m_manufacturer;

  @NFON_READ
  private String m_supplierName;

  public LotDisplayObject() { super(); }

  public LotDisplayObject( Map<String, Object> attributes )
    {
      super( attributes );
      // The base constructor sees the full map first, and only afterwards are this class's keys
      // removed, so keys still in the map later were not claimed here.
      if( attributes.isEmpty() ) { return; }
      Object resourceName = attributes.remove( "resourceName" );
      if( resourceName != null )
        m_resourceName = (String) resourceName;



      // These casts are unchecked: a value of the wrong raw type fails with ClassCastException
      // here, but a list holding elements of the wrong type only fails later, when an element is
      // read.
      Object productIdentifiers = attributes.remove( "productIdentifiers" );
      if( productIdentifiers != null )
        m_productIdentifiers = (DataList<ProductIdentifier>) productIdentifiers;



      Object status = attributes.remove( "status" );
      if( status != null )
        m_status = (Status<LotStatusType>) status;



      Object featureValues = attributes.remove( "featureValues" );
      if( featureValues != null )
        m_featureValues = (DataList<InstantiatedFeatureValue>) featureValues;



      Object manufacturer = attributes.remove( "manufacturer" );
      if( manufacturer != null )
        m_manufacturer = (String) manufacturer;



      Object supplierName = attributes.remove( "supplierName" );
      if( supplierName != null )
        m_supplierName = (String) supplierName;



    }


  public void setResourceName( String pValue )
  {
    m_resourceName = pValue;
  }

  public String getResourceName()
  {
    return m_resourceName;
  }

  public void setProductIdentifiers( DataList<ProductIdentifier> pValue )
  {
    m_productIdentifiers = pValue;
  }

  public DataList<ProductIdentifier> getProductIdentifiers()
  {
    return m_productIdentifiers;
  }

  public void setStatus( Status<LotStatusType> pValue )
  {
    m_status = pValue;
  }

  public Status<LotStatusType> getStatus()
  {
    return m_status;
  }

  public void setFeatureValues( DataList<InstantiatedFeatureValue> pValue )
  {
    m_featureValues = pValue;
  }

  public DataList<InstantiatedFeatureValue> getFeatureValues()
  {
    return m_featureValues;
  }

  public void setManufacturer( String pValue )
  {
    m_manufacturer = pValue;
  }

  public String getManufacturer()
  {
    return m_manufacturer;
  }

  public void setSupplierName( String pValue )
  {
    m_supplierName = pValue;
  }

  public String getSupplierName()
  {
    return m_supplierName;
  }

  /**
   * Fields are written in a fixed order, each only when non-null, before the base fields, so a
   * missing value is absent from the output rather than written as null.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
  throws IOException
  {
    if( m_resourceName != null )
      serializer.serializeValue( "resourceName", m_resourceName );
    if( m_productIdentifiers != null )
      serializer.serializeValue( "productIdentifiers", m_productIdentifiers );
    if( m_status != null )
      serializer.serializeValue( "status", m_status );
    if( m_featureValues != null )
      serializer.serializeValue( "featureValues", m_featureValues );
    if( m_manufacturer != null )
      serializer.serializeValue( "manufacturer", m_manufacturer );
    if( m_supplierName != null )
      serializer.serializeValue( "supplierName", m_supplierName );
    super.serializeToNFON( serializer );



  }

  public void toNFON(SupportsNFON.NFONSerializerAPI pSerializer)
  throws IOException
  {
    // The type tag is written before any field, since serializeToNFON adds only field values.
    pSerializer.serializeValue("@type", "n4.metacompany.resources.lots.LotDisplayObject" );

    serializeToNFON( pSerializer );
  }
}
