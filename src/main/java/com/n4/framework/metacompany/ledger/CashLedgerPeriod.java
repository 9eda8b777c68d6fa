/*
 * Models one cash ledger period of a service location as a persistable data object. It holds the
 * start and end dates, the opening and current balance, the number of the last cash ledger entry,
 * and who closed the period and why. Instances are built empty, from a location and start date,
 * from a property map, or by cloning. All eight setters pass through the base class's immutability
 * check before assigning. The period is loaded through its collection URI, written out through
 * NFON serialization, and can produce a command that sends its report to recipients.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CashLedgerPeriod extends PersistableDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20181204122711833L;

  /**
   * These property keys are shared by the map constructor, NFON serialization and
   * CashLedgerPeriodDisplayInfo. The setters pass the same names as string literals, so renaming a
   * key means changing both places.
   */
  protected static final String PROPERTY_CLOSEDBYUSER = "closedByUser";
  protected static final String PROPERTY_CLOSINGREASON = "closingReason";
  protected static final String PROPERTY_CURRENTBALANCE = "currentBalance";
  protected static final String PROPERTY_ENDDATE = "endDate";
  protected static final String PROPERTY_NUMBEROFLASTCASHLEDGERENTRY = "numberOfLastCashLedgerEntry";
  protected static final String PROPERTY_OPENINGBALANCE = "openingBalance";
  protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
  protected static final String PROPERTY_STARTDATE = "startDate";

  @NFON_READ
  private PDORef<IndividualContact> m_closedByUser;

  @NFON_READ
  private CashLedgerClosingReason m_closingReason;

  @NFON_READ
  private Money m_currentBalance;

  @NFON_READ
  private Date m_endDate;

  /**
   * This is a boxed Long, so an unset value (null) stays distinct from 0 and is left out when
   * serialized.
   */
  @NFON_READ
  private Long m_numberOfLastCashLedgerEntry;

  @NFON_READ
  private Money m_openingBalance;

  @NFON_READ
  private PDORef<ServiceLocation> m_serviceLocation;

  @NFON_READ
  private Date m_startDate;

  /**
   * Leaves every field null.
   */
  public CashLedgerPeriod() {}

  /**
   * A null argument is skipped, so that field stays null and never reaches checkProperty. The
   * current field value, which is still null here, is handed over as the old value.
   */
  public CashLedgerPeriod( final PDORef<ServiceLocation> serviceLocation, final Date startDate ) {
    if ( serviceLocation != null )
      m_serviceLocation = checkProperty( PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation );
    if ( startDate != null )
      m_startDate = checkProperty( PROPERTY_STARTDATE, m_startDate, startDate );
  }

  /**
   * Copy constructor behind _createClone. Only the two dates are copied according to cloneMode and
   * rechecked with checkProperty. The references, balances, closing reason and entry number are
   * shared with the source.
   */
  protected CashLedgerPeriod( final CashLedgerPeriod source, final int cloneMode ) {
    super( source, cloneMode );
    m_closedByUser = source.m_closedByUser;
    m_closingReason = source.m_closingReason;
    m_currentBalance = source.m_currentBalance;
    m_endDate = checkProperty( PROPERTY_ENDDATE, null, N4Object.cloneCopy( source.m_endDate, cloneMode ) );
    m_numberOfLastCashLedgerEntry = source.m_numberOfLastCashLedgerEntry;
    m_openingBalance = source.m_openingBalance;
    m_serviceLocation = source.m_serviceLocation;
    m_startDate = checkProperty( PROPERTY_STARTDATE, null, N4Object.cloneCopy( source.m_startDate, cloneMode ) );
  }

  @Override
  protected N4Object _createClone( final int cloneMode ) {
    return new CashLedgerPeriod( this, cloneMode );
  }

  /**
   * Builds the object from a decoded property map after the base class has read it. Each key is
   * removed as it is read, so the caller's map no longer holds these eight keys afterwards. Casts
   * are unchecked, so a wrongly typed entry throws ClassCastException here, and a missing or null
   * entry leaves the field null.
   */
  public CashLedgerPeriod( final Map<String, Object> map ) {
    super( map );
    // An empty map has nothing to read, so the per-key lookups are skipped.
    if ( map.isEmpty() )
      return;
    Object value = null;
    value = map.remove( PROPERTY_CLOSEDBYUSER );
    if ( value != null )
      m_closedByUser = checkProperty( PROPERTY_CLOSEDBYUSER, null, (PDORef<IndividualContact>)value );
    value = map.remove( PROPERTY_CLOSINGREASON );
    if ( value != null )
      m_closingReason = checkProperty( PROPERTY_CLOSINGREASON, null, (CashLedgerClosingReason)value );
    value = map.remove( PROPERTY_CURRENTBALANCE );
    if ( value != null )
      m_currentBalance = checkProperty( PROPERTY_CURRENTBALANCE, null, (Money)value );
    value = map.remove( PROPERTY_ENDDATE );
    if ( value != null )
      m_endDate = checkProperty( PROPERTY_ENDDATE, null, (Date)value );
    value = map.remove( PROPERTY_NUMBEROFLASTCASHLEDGERENTRY );
    if ( value != null )
      m_numberOfLastCashLedgerEntry = checkProperty( PROPERTY_NUMBEROFLASTCASHLEDGERENTRY, null, (Long)value );
    value = map.remove( PROPERTY_OPENINGBALANCE );
    if ( value != null )
      m_openingBalance = checkProperty( PROPERTY_OPENINGBALANCE, null, (Money)value );
    value = map.remove( PROPERTY_SERVICELOCATION );
    if ( value != null )
      m_serviceLocation = checkProperty( PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>)value );
    value = map.remove( PROPERTY_STARTDATE );
    if ( value != null )
      m_startDate = checkProperty( PROPERTY_STARTDATE, null, (Date)value );
  }

  /**
   * Checks identity first, then type. Any subclass instance passes the instanceof test and is
   * compared on these fields in strict mode.
   */
  @Override
  public boolean strictEquals( final Object obj ) {
    if ( this == obj )
      return true;
    if ( obj == null || !( obj instanceof CashLedgerPeriod ) )
      return false;

    return attributesEquals( (CashLedgerPeriod)obj, true );
  }

  /**
   * Compares the eight properties in declaration order and stops at the first difference, then
   * defers to the base class. The strict flag selects CompareHelper's strict or loose comparison
   * for each field.
   */
  protected boolean attributesEquals( final CashLedgerPeriod obj, final boolean strict ) {
    if ( !CompareHelper.strictOrLooseEquals( m_closedByUser, obj.m_closedByUser, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_closingReason, obj.m_closingReason, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_currentBalance, obj.m_currentBalance, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_endDate, obj.m_endDate, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_numberOfLastCashLedgerEntry, obj.m_numberOfLastCashLedgerEntry, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_openingBalance, obj.m_openingBalance, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_serviceLocation, obj.m_serviceLocation, strict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_startDate, obj.m_startDate, strict ) )
      return false;

    return super.attributesEquals( obj, strict );
  }

  /**
   * Each setter first rejects the call on an immutable instance. It then gives
   * checkAndSetChangedValue the property name, old value, new value and a callback that performs
   * the assignment.
   */
  public void setClosedByUser( final PDORef<IndividualContact> v ) {
    checkImmutable();
    checkAndSetChangedValue( "closedByUser", m_closedByUser, v, nv -> m_closedByUser = nv );
  }

  public PDORef<IndividualContact> getClosedByUser() {
    return m_closedByUser;
  }

  public void setClosingReason( final CashLedgerClosingReason v ) {
    checkImmutable();
    checkAndSetChangedValue( "closingReason", m_closingReason, v, nv -> m_closingReason = nv );
  }

  public CashLedgerClosingReason getClosingReason() {
    return m_closingReason;
  }

  public void setCurrentBalance( final Money v ) {
    checkImmutable();
    checkAndSetChangedValue( "currentBalance", m_currentBalance, v, nv -> m_currentBalance = nv );
  }

  public Money getCurrentBalance() {
    return m_currentBalance;
  }

  public void setEndDate( final Date v ) {
    checkImmutable();
    checkAndSetChangedValue( "endDate", m_endDate, v, nv -> m_endDate = nv );
  }

  public Date getEndDate() {
    return m_endDate;
  }

  public void setNumberOfLastCashLedgerEntry( final Long v ) {
    checkImmutable();
    checkAndSetChangedValue( "numberOfLastCashLedgerEntry", m_numberOfLastCashLedgerEntry, v,
        nv -> m_numberOfLastCashLedgerEntry = nv );
  }

  public Long getNumberOfLastCashLedgerEntry() {
    return m_numberOfLastCashLedgerEntry;
  }

  public void setOpeningBalance( final Money v ) {
    checkImmutable();
    checkAndSetChangedValue( "openingBalance", m_openingBalance, v, nv -> m_openingBalance = nv );
  }

  public Money getOpeningBalance() {
    return m_openingBalance;
  }

  public void setServiceLocation( final PDORef<ServiceLocation> v ) {
    checkImmutable();
    checkAndSetChangedValue( "serviceLocation", m_serviceLocation, v, nv -> m_serviceLocation = nv );
  }

  public PDORef<ServiceLocation> getServiceLocation() {
    return m_serviceLocation;
  }

  public void setStartDate( final Date v ) {
    checkImmutable();
    checkAndSetChangedValue( "startDate", m_startDate, v, nv -> m_startDate = nv );
  }

  public Date getStartDate() {
    return m_startDate;
  }

  /**
   * Only the two Date fields are passed to checkForObserving when observation is switched on or
   * off. The base class is notified last.
   */
  @Override
  protected void observingChanged( final boolean observing ) {
    checkForObserving( observing, "endDate", m_endDate );
    checkForObserving( observing, "startDate", m_startDate );
    super.observingChanged( observing );
  }

  /**
   * Builds the display info from this object through the named JSON transformation and casts the
   * result to DisplayInfo.
   */
  @Override
  protected DisplayInfo _createDisplayInfo() {
    return (DisplayInfo)JSONTransformator.transformWithName(
        "com.n4.framework.metacompany.ledger.CashLedgerPeriod##DisplayInfo", this, true, null );
  }

  /**
   * Only constructs and returns the command that sends this period's cash ledger report; it does
   * not run it. The same recipients list goes into the argument map under "recipients" and into
   * the single apply-command parameter.
   */
  public BatchableQueueableCommand<Void, Void>
      getSendCashLedgerReportCommand( final DataList<ContactRef> recipients ) {
    final Map<String, Object> args = new HashMap<>();
    args.put( "recipients", recipients );

    final BatchableQueueableCommand<Void, Void> batchableQueueableCommand =
        new BatchableQueueableCommand<Void, Void>( this,
            "n4.metacompany.ledger.commands.SendCashLedgerReportCommand", PersistenceOperation.OTHER,
            "sendCashLedgerReport", true, args );

    batchableQueueableCommand.setApplyCommandParameters( new ApplyCommandParameter[] {
        new ApplyCommandParameter( 128, null, recipients ) } );

    return batchableQueueableCommand;
  }

  /**
   * Both reference getters request a CashLedgerPeriodDORef. This one keeps the generic return type
   * the override requires, while the next casts to the concrete type.
   */
  @Override
  public PDORef<CashLedgerPeriod> getDOReference( final boolean copyDisplayInfo ) {
    return _getDOReference( CashLedgerPeriodDORef.class, copyDisplayInfo );
  }

  public CashLedgerPeriodDORef getCashLedgerPeriodDOReference( final boolean copyDisplayInfo ) {
    return (CashLedgerPeriodDORef)_getDOReference( CashLedgerPeriodDORef.class, copyDisplayInfo );
  }

  /**
   * The instance URI is built from this object's organization space, the type short name and this
   * object's ID.
   */
  @Override
  public N4URI getTargetURI() {
    return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_cashledgerperiod", getID() );
  }

  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_cashledgerperiod";
  }

  /**
   * Combines the collection URI of the current organization context with the ID; the loaded object
   * arrives through the returned Promise.
   */
  public static Promise<CashLedgerPeriod, ?> loadByID( final String ID ) {
    return PersistableDataObject._loadByID( getN4URI(), ID );
  }

  /**
   * Writes this class's non-null properties first and the base class's afterwards. A null field
   * produces no key, which matches the map constructor treating an absent key as null.
   */
  @Override
  protected void serializeToNFON( final NFONSerializerAPI nfonAPI ) throws IOException {
    if ( m_closedByUser != null )
      nfonAPI.serializeValue( PROPERTY_CLOSEDBYUSER, m_closedByUser );
    if ( m_closingReason != null )
      nfonAPI.serializeValue( PROPERTY_CLOSINGREASON, m_closingReason );
    if ( m_currentBalance != null )
      nfonAPI.serializeValue( PROPERTY_CURRENTBALANCE, m_currentBalance );
    if ( m_endDate != null )
      nfonAPI.serializeValue( PROPERTY_ENDDATE, m_endDate );
    if ( m_numberOfLastCashLedgerEntry != null )
      nfonAPI.serializeValue( PROPERTY_NUMBEROFLASTCASHLEDGERENTRY, m_numberOfLastCashLedgerEntry );
    if ( m_openingBalance != null )
      nfonAPI.serializeValue( PROPERTY_OPENINGBALANCE, m_openingBalance );
    if ( m_serviceLocation != null )
      nfonAPI.serializeValue( PROPERTY_SERVICELOCATION, m_serviceLocation );
    if ( m_startDate != null )
      nfonAPI.serializeValue( PROPERTY_STARTDATE, m_startDate );
    super.serializeToNFON( nfonAPI );
  }

  /**
   * The type tag is written before any property, then serializeToNFON adds the fields.
   */
  @Override
  public void toNFON( final NFONSerializerAPI nfonAPI ) throws IOException {
    nfonAPI.serializeValue( "@type", "n4.metacompany.ledger.CashLedgerPeriod" );
    serializeToNFON( nfonAPI );
  }

  /**
   * Same string as the collection segment used in getTargetURI and getN4URI.
   */
  @Override
  protected String getTypeShortName() {
    return "ledger_cashledgerperiod";
  }
}
