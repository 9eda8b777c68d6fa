/*
 * Keeps a snapshot of a default option's included-in-price flag, quantity and reduction pricing
 * mode. It uses the same keys, checks and NFON field names as DefaultOptionConfiguration, but has
 * its own class checks and type tag. Data enters through the three-argument or map constructor,
 * both routing each non-null value through checkProperty, or through setters guarded by
 * checkImmutable and checkAndSetChangedValue. Equality, cloning and serialization each handle the
 * three fields here first and then defer to the base class.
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

public class DefaultOptionConfigurationSnapshot
extends SimpleDataObject
implements SupportsNFON
{
  private static final long serialVersionUID = 20190918194021376L;

  protected static final String PROPERTY_INCLUDEDINPRICE = "includedInPrice";
  protected static final String PROPERTY_QUANTITY = "quantity";
  protected static final String PROPERTY_REDUCTIONPRICINGMODE = "reductionPricingMode";

  @NFON_READ
  private Boolean m_includedInPrice;

  @NFON_READ
  private Quantity<?> m_quantity;

  @NFON_READ
  private ReductionPricingMode m_reductionPricingMode;

  public DefaultOptionConfigurationSnapshot()
  {
  }

  public DefaultOptionConfigurationSnapshot( Boolean pIncludedInPrice, Quantity<?> pQuantity, ReductionPricingMode pReductionPricingMode )
  {
    // A null argument leaves its field unset. The old value handed to checkProperty is always null
    // at this point, because the fields have not been written yet.
    if( pIncludedInPrice != null )
      m_includedInPrice = checkProperty( PROPERTY_INCLUDEDINPRICE, m_includedInPrice, pIncludedInPrice );
    if( pQuantity != null )
      m_quantity = checkProperty( PROPERTY_QUANTITY, m_quantity, pQuantity );
    if( pReductionPricingMode != null )
      m_reductionPricingMode = checkProperty( PROPERTY_REDUCTIONPRICINGMODE, m_reductionPricingMode, pReductionPricingMode );
  }

  protected DefaultOptionConfigurationSnapshot( DefaultOptionConfigurationSnapshot src, int cloneMode )
  {
    super( src, cloneMode );

    // References are copied, not the values, so a clone shares its Quantity with the source.
    m_includedInPrice = src.m_includedInPrice;
    m_quantity = src.m_quantity;
    m_reductionPricingMode = src.m_reductionPricingMode;
  }

  protected N4Object _createClone( int cloneMode )
  {
    return new DefaultOptionConfigurationSnapshot( this, cloneMode );
  }

  public DefaultOptionConfigurationSnapshot(Map<String, Object> attributes)
  {
    super(attributes);

    // super received the full map first; with no entries there is nothing left to remove.
    if (attributes.isEmpty())
      return;

    // Reading removes each key from the caller's map. A value of the wrong type throws
    // ClassCastException, and null serves as the old value of a new object.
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
    
    // The instanceof test already fails for null, and it lets subclass instances through to the
    // attribute comparison.
    if ((other == null) || !(other instanceof DefaultOptionConfigurationSnapshot))
      return false;
    
    return attributesEquals((DefaultOptionConfigurationSnapshot) other, true);
  }
  
  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other)
      return true;
    
    if ((other == null) || !(other instanceof DefaultOptionConfigurationSnapshot))
      return false;
    
    return attributesEquals((DefaultOptionConfigurationSnapshot) other, false);
  }
  
  protected boolean attributesEquals(DefaultOptionConfigurationSnapshot other, boolean strict)
  {
    // For example, two snapshots with equal included-in-price flags but different quantities
    // return false at the quantity check, before the reduction mode or the base attributes are
    // compared.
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
    checkImmutable();
    // The field is written only through the lambda, which is passed along with the old and new
    // values.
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
   * Null fields are omitted, and the output order is included-in-price, quantity, reduction mode,
   * then the base fields.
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
    // The type tag comes before all fields and names this snapshot class; this tag is what sets
    // its output apart from DefaultOptionConfiguration's.
    pSerializer.serializeValue("@type", "n4.metacompany.resources.options.DefaultOptionConfigurationSnapshot" );
    serializeToNFON(pSerializer);
  }
}
