/*
 * Holds three optional settings for a default option: whether it is included in the price, a
 * quantity and a reduction pricing mode. It is a framework data object that can be cloned,
 * compared and written to NFON. Values enter through the three-argument or map constructor, each
 * passing through checkProperty, or later through setters, which call checkImmutable and then
 * route the change through checkAndSetChangedValue. Strict and loose equality share
 * attributesEquals, which compares these three fields before handing over to the base class.
 */
package com.n4.framework.metacompany.resources.options;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DefaultOptionConfiguration
extends SimpleDataObject
implements SupportsNFON
{
  private static final long serialVersionUID = 20190913152824762L;

  protected static final String PROPERTY_INCLUDEDINPRICE = "includedInPrice";
  protected static final String PROPERTY_QUANTITY = "quantity";
  protected static final String PROPERTY_REDUCTIONPRICINGMODE = "reductionPricingMode";

  @NFON_READ
  private Boolean m_includedInPrice;

  @NFON_READ
  private Quantity<?> m_quantity;

  @NFON_READ
  private ReductionPricingMode m_reductionPricingMode;

  public DefaultOptionConfiguration()
  {
  }

  public DefaultOptionConfiguration( Boolean pIncludedInPrice, Quantity<?> pQuantity, ReductionPricingMode pReductionPricingMode )
  {
    // Null arguments are skipped, leaving the field null. The current field passed as the old
    // value is still null here, since nothing has been assigned yet.
    if( pIncludedInPrice != null )
      m_includedInPrice = checkProperty( PROPERTY_INCLUDEDINPRICE, m_includedInPrice, pIncludedInPrice );
    if( pQuantity != null )
      m_quantity = checkProperty( PROPERTY_QUANTITY, m_quantity, pQuantity );
    if( pReductionPricingMode != null )
      m_reductionPricingMode = checkProperty( PROPERTY_REDUCTIONPRICINGMODE, m_reductionPricingMode, pReductionPricingMode );
  }

  protected DefaultOptionConfiguration( DefaultOptionConfiguration src, int cloneMode )
  {
    super( src, cloneMode );

    // Field values are copied by reference, so the clone and the source share the same Quantity
    // object.
    m_includedInPrice = src.m_includedInPrice;
    m_quantity = src.m_quantity;
    m_reductionPricingMode = src.m_reductionPricingMode;
  }

  protected N4Object _createClone( int cloneMode )
  {
    return new DefaultOptionConfiguration( this, cloneMode );
  }

  public DefaultOptionConfiguration(Map<String, Object> attributes)
  {
    super(attributes);

    // The base constructor has already received the map, and an empty one holds nothing more for
    // this class.
    if (attributes.isEmpty())
      return;

    // Each key is removed as it is read, and a value of the wrong type fails with
    // ClassCastException at the cast. Null is passed as the old value because the object is new.
    Object includedInPrice = attributes.remove( "includedInPrice" );
    if( includedInPrice != null )
      m_includedInPrice = checkProperty( PROPERTY_INCLUDEDINPRICE, null, (Boolean) includedInPrice );

    Object quantity = attributes.remove( "quantity" );
    if( quantity != null )
      m_quantity = checkProperty( PROPERTY_QUANTITY, null, (Quantity<?>) quantity );

    Object reductionPricingMode = attributes.remove( "reductionPricingMode" );
    if( reductionPricingMode != null )
      m_reductionPricingMode = checkProperty( PROPERTY_REDUCTIONPRICINGMODE, null, (ReductionPricingMode) reductionPricingMode );
  }

  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other)
      return true;
    
    // instanceof also accepts subclasses, so a subclass instance can compare equal when the shared
    // fields match.
    if ((other == null) || !(other instanceof DefaultOptionConfiguration))
      return false;
    
    return attributesEquals((DefaultOptionConfiguration) other, true);
  }
  
  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other)
      return true;
    
    if ((other == null) || !(other instanceof DefaultOptionConfiguration))
      return false;
    
    return attributesEquals((DefaultOptionConfiguration) other, false);
  }
  
  protected boolean attributesEquals(DefaultOptionConfiguration other, boolean strict)
  {
    // Fields are compared in declaration order, and the first mismatch returns false without
    // consulting the base class. The strict flag is passed unchanged to CompareHelper and to the
    // base.
    if (!CompareHelper.strictOrLooseEquals(m_includedInPrice, other.m_includedInPrice, strict))
      return false;
    
    if (!CompareHelper.strictOrLooseEquals(m_quantity, other.m_quantity, strict))
      return false;
    
    if (!CompareHelper.strictOrLooseEquals(m_reductionPricingMode, other.m_reductionPricingMode, strict))
      return false;
    
    return super.attributesEquals(other, strict);
  }

  public void setIncludedInPrice( Boolean pValue )
  {
    // The field is assigned only inside the lambda given to checkAndSetChangedValue, never
    // directly here.
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_INCLUDEDINPRICE, m_includedInPrice, pValue, tmpValue -> m_includedInPrice = tmpValue );
  }

  public Boolean getIncludedInPrice()
  {
    return m_includedInPrice;
  }

  public void setQuantity( Quantity<?> pValue )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_QUANTITY, m_quantity, pValue, tmpValue -> m_quantity = tmpValue );
  }

  public Quantity<?> getQuantity()
  {
    return m_quantity;
  }

  public void setReductionPricingMode( ReductionPricingMode pValue )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_REDUCTIONPRICINGMODE, m_reductionPricingMode, pValue, tmpValue -> m_reductionPricingMode = tmpValue );
  }

  public ReductionPricingMode getReductionPricingMode()
  {
    return m_reductionPricingMode;
  }

  /**
   * This class's fields go first, each only when non-null, then the base class's fields; toNFON
   * adds the type tag in front.
   */
  protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
  {
    if( m_includedInPrice != null )
      serializer.serializeValue( "includedInPrice", m_includedInPrice );
    if( m_quantity != null )
      serializer.serializeValue( "quantity", m_quantity );
    if( m_reductionPricingMode != null )
      serializer.serializeValue( "reductionPricingMode", m_reductionPricingMode );

    super.serializeToNFON( serializer );
  }

  public void toNFON(NFONSerializerAPI pSerializer) throws IOException
  {
    pSerializer.serializeValue("@type", "n4.metacompany.resources.options.DefaultOptionConfiguration" );
    serializeToNFON(pSerializer);
  }
}
