/*
 * Extends the generic payment processing data with the cash handed over and the change given back.
 * The two Money values are set from a property map, through the checked setters, or by cloning.
 * They are compared in strict and loose equality before the inherited fields, and written to NFON
 * ahead of them.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CashPaymentProcessingData extends PaymentProcessingData implements SupportsNFON {
  private static final long serialVersionUID = 20171204124624710L;

  protected static final String PROPERTY_AMOUNTGIVEN = "amountGiven";
  protected static final String PROPERTY_CHANGERETURNED = "changeReturned";

  @NFON_READ
  private Money m_amountGiven;

  @NFON_READ
  private Money m_changeReturned;

  public CashPaymentProcessingData() {}

  /**
   * The clone shares both Money values with the source instead of copying them.
   */
  protected CashPaymentProcessingData( final CashPaymentProcessingData source, final int cloneMode ) {
    super( source, cloneMode );
    m_amountGiven = source.m_amountGiven;
    m_changeReturned = source.m_changeReturned;
  }

  @Override
  protected N4Object _createClone( final int cloneMode ) {
    return new CashPaymentProcessingData( this, cloneMode );
  }

  /**
   * Consumes the two keys from the map after the base class has read it. An empty map skips the
   * lookups, and a null or missing value leaves the field null.
   */
  public CashPaymentProcessingData( final Map<String, Object> map ) {
    super( map );
    if ( map.isEmpty() )
      return;
    Object value = null;
    value = map.remove( PROPERTY_AMOUNTGIVEN );
    if ( value != null )
      m_amountGiven = checkProperty( PROPERTY_AMOUNTGIVEN, null, (Money)value );
    value = map.remove( PROPERTY_CHANGERETURNED );
    if ( value != null )
      m_changeReturned = checkProperty( PROPERTY_CHANGERETURNED, null, (Money)value );
  }

  @Override
  public boolean strictEquals( final Object obj ) {
    if ( this == obj )
      return true;
    if ( obj == null || !( obj instanceof CashPaymentProcessingData ) )
      return false;

    return attributesEquals( (CashPaymentProcessingData)obj, true );
  }

  /**
   * Same as strictEquals, except that each field uses CompareHelper's loose comparison.
   */
  @Override
  public boolean looseEquals( final Object obj ) {
    if ( this == obj )
      return true;
    if ( obj == null || !( obj instanceof CashPaymentProcessingData ) )
      return false;

    return attributesEquals( (CashPaymentProcessingData)obj, false );
  }

  /**
   * Compares both amounts first and reaches the inherited fields only when they match.
   */
  protected boolean attributesEquals( final CashPaymentProcessingData obj, final boolean strict ) {
    if ( !CompareHelper.strictOrLooseEquals( m_amountGiven, obj.m_amountGiven, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_changeReturned, obj.m_changeReturned, strict ) )
      return false;

    return super.attributesEquals( obj, strict );
  }

  public void setAmountGiven( final Money v ) {
    checkImmutable();
    checkAndSetChangedValue( "amountGiven", m_amountGiven, v, nv -> m_amountGiven = nv );
  }

  public Money getAmountGiven() {
    return m_amountGiven;
  }

  /**
   * The value is stored as passed; this class never computes it from amountGiven.
   */
  public void setChangeReturned( final Money v ) {
    checkImmutable();
    checkAndSetChangedValue( "changeReturned", m_changeReturned, v, nv -> m_changeReturned = nv );
  }

  public Money getChangeReturned() {
    return m_changeReturned;
  }

  /**
   * Leaves out null amounts and writes the inherited fields last.
   */
  @Override
  protected void serializeToNFON( final NFONSerializerAPI nfonAPI ) throws IOException {
    if ( m_amountGiven != null )
      nfonAPI.serializeValue( PROPERTY_AMOUNTGIVEN, m_amountGiven );
    if ( m_changeReturned != null )
      nfonAPI.serializeValue( PROPERTY_CHANGERETURNED, m_changeReturned );
    super.serializeToNFON( nfonAPI );
  }

  @Override
  public void toNFON( final NFONSerializerAPI nfonAPI ) throws IOException {
    nfonAPI.serializeValue( "@type",
        "n4.metacompany.ledger.CashPaymentProcessingData" );
    serializeToNFON( nfonAPI );
  }
}
