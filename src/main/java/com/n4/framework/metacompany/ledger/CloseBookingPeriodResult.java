/*
 * Holds the outcome of closing a booking period: the booking periods blocking the close and a flag
 * for whether any exist. It is a plain serializable value rather than a PersistableDataObject,
 * with its own cloning and NFON writing. Its setters assign directly. The flag and the list are
 * stored independently, so nothing here keeps them in agreement.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CloseBookingPeriodResult implements N4Cloneable, SupportsNFON, Serializable {
  private static final long serialVersionUID = 20200311091921968L;

  protected static final String PROPERTY_BLOCKERS = "blockers";
  protected static final String PROPERTY_HASBLOCKERS = "hasBlockers";

  @NFON_READ
  private DataList<PDORef<BookingPeriod>> m_blockers;

  @NFON_READ
  private Boolean m_hasBlockers;

  /**
   * A fresh instance starts with an empty blocker list, while the flag stays null.
   */
  private final void _setupPropertyDefaults() {
    m_blockers = new DataList<PDORef<BookingPeriod>>();
  }

  public CloseBookingPeriodResult() {
    _setupPropertyDefaults();
  }

  /**
   * The blocker list is copied according to cloneMode, while the Boolean is shared.
   */
  protected CloseBookingPeriodResult( final CloseBookingPeriodResult source, final int cloneMode ) {
    m_blockers = N4Object.cloneCopy( source.m_blockers, cloneMode );
    m_hasBlockers = source.m_hasBlockers;
  }

  /**
   * This constructor never leaves the blocker list null: a missing key or an empty map yields an
   * empty list. A missing flag, however, stays null. Each consumed key is removed from the
   * caller's map.
   */
  public CloseBookingPeriodResult( final Map<String, Object> map ) {
    if ( map.isEmpty() ) {
      _setupPropertyDefaults();
      return;
    }
    Object value = null;
    value = map.remove( PROPERTY_BLOCKERS );
    m_blockers = value != null ? (DataList<PDORef<BookingPeriod>>)value
        : new DataList<PDORef<BookingPeriod>>();
    value = map.remove( PROPERTY_HASBLOCKERS );
    if ( value != null )
      m_hasBlockers = (Boolean)value;
  }

  public void setBlockers( DataList<PDORef<BookingPeriod>> v ) {
    m_blockers = v;
  }

  public DataList<PDORef<BookingPeriod>> getBlockers() {
    return m_blockers;
  }

  public void setHasBlockers( Boolean v ) {
    m_hasBlockers = v;
  }

  public Boolean getHasBlockers() {
    return m_hasBlockers;
  }

  /**
   * The three clone variants differ only in the mode number passed to the copy constructor.
   */
  @Override
  public <CLONE_T> CLONE_T createMutableClone() {
    return (CLONE_T)_createClone( 4 );
  }

  @Override
  public <CLONE_T> CLONE_T copyObject() {
    return (CLONE_T)_createClone( 2 );
  }

  @Override
  public <CLONE_T> CLONE_T cloneObject() {
    return (CLONE_T)_createClone( 1 );
  }

  protected Object _createClone( final int cloneMode ) {
    return new CloseBookingPeriodResult( this, cloneMode );
  }

  /**
   * There is no base class to delegate to. A list set to null through setBlockers is simply not
   * written.
   */
  protected void serializeToNFON( final NFONSerializerAPI nfonAPI ) throws IOException {
    if ( m_blockers != null )
      nfonAPI.serializeValue( PROPERTY_BLOCKERS, m_blockers );
    if ( m_hasBlockers != null )
      nfonAPI.serializeValue( PROPERTY_HASBLOCKERS, m_hasBlockers );
  }

  @Override
  public void toNFON( final NFONSerializerAPI nfonAPI ) throws IOException {
    nfonAPI.serializeValue( "@type",
        "n4.metacompany.ledger.CloseBookingPeriodResult" );
    serializeToNFON( nfonAPI );
  }
}
