package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistable ledger period with balances, counting data, dependencies and HasAssignment state. It
 * is stored under the type name "ledger_bookingperiod" and written to NFON with the type
 * "n4.metacompany.ledger.BookingPeriod".
 */
public class BookingPeriod extends PersistableDataObject implements HasAssignment, SupportsNFON
{
  /**
   * DOMAIN CONSTANTS
   */
  protected final static String PROPERTY_CLOSEDBYUSER = "closedByUser";
  protected final static String PROPERTY_CLOSEDDATE = "closedDate";
  protected final static String PROPERTY_CLOSINGBALANCE = "closingBalance";
  protected final static String PROPERTY_COUNTEDBALANCES = "countedBalances";
  protected final static String PROPERTY_COUNTINGPROTOCOL = "countingProtocol";
  protected final static String PROPERTY_CURRENTBALANCE = "currentBalance";
  protected final static String PROPERTY_DEPENDSON = "dependsOn";
  protected final static String PROPERTY_DESCRIPTION = "description";
  protected final static String PROPERTY_ENDBALANCEMANUAL = "endBalanceManual";
  protected final static String PROPERTY_KPI = "kpi";
  protected final static String PROPERTY_LASTBOOKINGDATE = "lastBookingDate";
  protected final static String PROPERTY_LATECASHDRAWINGS = "lateCashDrawings";
  protected final static String PROPERTY_OPENINGBALANCE = "openingBalance";
  protected final static String PROPERTY_PARENTPERIOD = "parentPeriod";
  protected final static String PROPERTY_PERIODID = "periodID";
  protected final static String PROPERTY_RECORDEDAT = "recordedAt";
  protected final static String PROPERTY_STARTBALANCE = "startBalance";
  protected final static String PROPERTY_STARTDATE = "startDate";
  protected final static String PROPERTY_STATUS = "status";
  protected final static String PROPERTY_SYSTEMCOUNTINGPROTOCOL = "systemCountingProtocol";
  protected static final String PROPERTY_APPROVALFORAPPROVEASSIGNMENT = "approvalForApproveAssignment";
  protected static final String PROPERTY_ASSIGNEDBY = "assignedBy";
  protected static final String PROPERTY_ASSIGNEDON = "assignedOn";
  protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";
  protected static final String PROPERTY_ASSIGNMENTACCEPTEDON = "assignmentAcceptedOn";
  protected static final String PROPERTY_ASSIGNMENTREJECTEDON = "assignmentRejectedOn";
  protected static final String PROPERTY_ASSIGNMENTSTATUS = "assignmentStatus";
  protected static final String PROPERTY_HASREASSIGNED = "hasReassigned";

  /**
   * Property: 'closedByUser'.
   */
  @NFON_READ private PDORef<IndividualContact> m_closedByUser;

  /**
   * Property: 'closedDate'.
   */
  @NFON_READ private DateTime m_closedDate;

  /**
   * Property: 'closingBalance'.
   */
  @NFON_READ private Money m_closingBalance;

  /**
   * Property: 'countedBalances'.
   */
  @NFON_READ private final ContentDataList<CountingProtocol> m_countedBalances;

  /**
   * Property: 'countingProtocol'.
   */
  @NFON_READ private final DataMap<String, Long> m_countingProtocol;

  /**
   * Property: 'currentBalance'.
   */
  @NFON_READ private Money m_currentBalance;

  /**
   * Property: 'dependsOn'.
   */
  @NFON_READ private final DataList<PDORef<BookingPeriod>> m_dependsOn;

  /**
   * Property: 'description'.
   */
  @NFON_READ private String m_description;

  /**
   * Property: 'endBalanceManual'.
   */
  @NFON_READ private Money m_endBalanceManual;

  /**
   * Property: 'kpi'.
   */
  @NFON_READ private BookingPeriodKPI m_kpi;

  /**
   * Property: 'lastBookingDate'.
   */
  @NFON_READ private DateTime m_lastBookingDate;

  /**
   * Property: 'lateCashDrawings'.
   */
  @NFON_READ private final ContentDataList<LateCashDrawingInformation> m_lateCashDrawings;

  /**
   * Property: 'openingBalance'.
   */
  @NFON_READ private Money m_openingBalance;

  /**
   * Property: 'parentPeriod'.
   */
  @NFON_READ private PDORef<BookingPeriod> m_parentPeriod;

  /**
   * Property: 'periodID'.
   */
  @NFON_READ private String m_periodID;

  /**
   * Property: 'recordedAt'.
   */
  @NFON_READ private PDORef<? extends Account> m_recordedAt;

  /**
   * Property: 'startBalance'.
   */
  @NFON_READ private Money m_startBalance;

  /**
   * Property: 'startDate'.
   */
  @NFON_READ private DateTime m_startDate;

  /**
   * Property: 'status'.
   */
  @NFON_READ private Status<BookingPeriodStatusType> m_status;

  /**
   * Property: 'systemCountingProtocol'.
   */
  @NFON_READ private CountingProtocol m_systemCountingProtocol;

  /**
   * Property: 'approvalForApproveAssignment'.
   */
  @NFON_READ private Boolean m_approvalForApproveAssignment;

  /**
   * Property: 'assignedBy'.
   */
  @NFON_READ private ContactRef m_assignedBy;

  /**
   * Property: 'assignedOn'.
   */
  @NFON_READ private DateTime m_assignedOn;

  /**
   * Property: 'assignedTo'.
   */
  @NFON_READ private ContactRef m_assignedTo;

  /**
   * Property: 'assignmentAcceptedOn'.
   */
  @NFON_READ private DateTime m_assignmentAcceptedOn;

  /**
   * Property: 'assignmentRejectedOn'.
   */
  @NFON_READ private DateTime m_assignmentRejectedOn;

  /**
   * Property: 'hasReassigned'.
   */
  @NFON_READ private Boolean m_hasReassigned;

  /**
   * Property: 'assignmentStatus'. Defaults to {@link AssignmentStatus#UNASSIGNED}.
   */
  @NFON_READ private AssignmentStatus m_assignmentStatus;

  /**
   * Per-property defaults, read through _getPlatformDefaultAndUpdateState. The only entry is the
   * assignment status, filled in by the static block below.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  /**
   * Changing this value makes instances serialized with the current value fail Java
   * deserialization.
   */
  private static final long serialVersionUID = 20200409212652327L;

  /**
   * Platform default values of the properties
   */

  static
  {
    /**
     * Section corresponding to {@link HasAssignment} Interface
     */
    s_platformDefaultValues.put(PROPERTY_ASSIGNMENTSTATUS, AssignmentStatus.UNASSIGNED);
  }

  /**
   * Called by every constructor except the clone constructor. It gives a new object an UNASSIGNED
   * assignment status from s_platformDefaultValues and FALSE for hasReassigned. All other scalar
   * fields start as null.
   */
  private final void _setupPropertyDefaults()
  {
    // The platform default is stored as an Object and cast back to AssignmentStatus here.
    this.m_assignmentStatus =
        (AssignmentStatus)_getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
    this.m_hasReassigned = Boolean.FALSE;
  }

  /**
   * Default constructor
   */
  public BookingPeriod()
  {
    _setupPropertyDefaults();

    // The four container fields are final and must be assigned in every constructor. The two
    // ContentDataLists receive this object as their owner; the plain DataList and DataMap do not.
    this.m_countedBalances = new ContentDataList<>(this);
    this.m_countingProtocol = new DataMap<>();
    this.m_dependsOn = new DataList<>();
    this.m_lateCashDrawings = new ContentDataList<>(this);
  }

  /**
   * Constructor setting kpi, periodID, startBalance and status, where given
   * 
   * @param kpi
   *          the KPIs
   * @param periodID
   *          the period ID
   * @param startBalance
   *          the start balance for this period
   * @param status
   *          the status of this object
   */
  public BookingPeriod(BookingPeriodKPI kpi, String periodID, Money startBalance,
      Status<BookingPeriodStatusType> status)
  {
    _setupPropertyDefaults();

    this.m_countedBalances = new ContentDataList<>(this);
    this.m_countingProtocol = new DataMap<>();
    this.m_dependsOn = new DataList<>();
    this.m_lateCashDrawings = new ContentDataList<>(this);

    // Null arguments are skipped and leave the field at null. The current field value, still null
    // at this point, is handed to checkProperty as the old value.
    if (kpi != null)
      this.m_kpi = checkProperty(PROPERTY_KPI, this.m_kpi, kpi);
    if (periodID != null)
      this.m_periodID = checkProperty(PROPERTY_PERIODID, this.m_periodID, periodID);
    if (startBalance != null)
      this.m_startBalance =
          checkProperty(PROPERTY_STARTBALANCE, this.m_startBalance, startBalance);
    if (status != null)
      this.m_status = checkProperty(PROPERTY_STATUS, this.m_status, status);
  }

  /**
   * Used for cloning
   * 
   * @param bookingPeriod
   *          the DataObject which will be cloned
   * @param cloneMode
   *          the clone mode, see {@link N4Object}
   */
  protected BookingPeriod(BookingPeriod bookingPeriod, int cloneMode)
  {
    // Clone constructor. It splits fields into two groups. PDORefs, Money, Strings, Booleans and
    // the assignment status are copied as the same reference. Every other field goes through
    // N4Object.cloneCopy and then checkProperty with a null old value. _setupPropertyDefaults is
    // not called here, so assignmentStatus and hasReassigned come from the source object as they
    // are, including null.
    super(bookingPeriod, cloneMode);

    this.m_closedByUser = bookingPeriod.m_closedByUser;
    this.m_closedDate =
        checkProperty(PROPERTY_CLOSEDDATE, null, N4Object.cloneCopy(bookingPeriod.m_closedDate, cloneMode));
    this.m_closingBalance = bookingPeriod.m_closingBalance;
    this.m_countedBalances = checkProperty(PROPERTY_COUNTEDBALANCES, null,
        N4Object.cloneCopy(bookingPeriod.m_countedBalances, cloneMode));
    this.m_countingProtocol = checkProperty(PROPERTY_COUNTINGPROTOCOL, null,
        N4Object.cloneCopy(bookingPeriod.m_countingProtocol, cloneMode));
    this.m_currentBalance = bookingPeriod.m_currentBalance;
    this.m_dependsOn = checkProperty(PROPERTY_DEPENDSON, null,
        N4Object.cloneCopy(bookingPeriod.m_dependsOn, cloneMode));
    this.m_description = bookingPeriod.m_description;
    this.m_endBalanceManual = bookingPeriod.m_endBalanceManual;
    this.m_kpi = checkProperty(PROPERTY_KPI, null,
        N4Object.cloneCopy(bookingPeriod.m_kpi, cloneMode));
    this.m_lastBookingDate = checkProperty(PROPERTY_LASTBOOKINGDATE, null,
        N4Object.cloneCopy(bookingPeriod.m_lastBookingDate, cloneMode));
    this.m_lateCashDrawings = checkProperty(PROPERTY_LATECASHDRAWINGS, null,
        N4Object.cloneCopy(bookingPeriod.m_lateCashDrawings, cloneMode));
    this.m_openingBalance = bookingPeriod.m_openingBalance;
    this.m_parentPeriod = bookingPeriod.m_parentPeriod;
    this.m_periodID = bookingPeriod.m_periodID;
    this.m_recordedAt = bookingPeriod.m_recordedAt;
    this.m_startBalance = bookingPeriod.m_startBalance;
    this.m_startDate = checkProperty(PROPERTY_STARTDATE, null,
        N4Object.cloneCopy(bookingPeriod.m_startDate, cloneMode));
    this.m_status = checkProperty(PROPERTY_STATUS, null,
        N4Object.cloneCopy(bookingPeriod.m_status, cloneMode));
    this.m_systemCountingProtocol = checkProperty(PROPERTY_SYSTEMCOUNTINGPROTOCOL, null,
        N4Object.cloneCopy(bookingPeriod.m_systemCountingProtocol, cloneMode));

    /**
     * Clone section corresponding to {@link HasAssignment} interface
     */
    this.m_approvalForApproveAssignment = bookingPeriod.m_approvalForApproveAssignment;
    this.m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, N4Object.cloneCopy(bookingPeriod.m_assignedBy, cloneMode));
    this.m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, N4Object.cloneCopy(bookingPeriod.m_assignedOn, cloneMode));
    this.m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, N4Object.cloneCopy(bookingPeriod.m_assignedTo, cloneMode));
    this.m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, N4Object.cloneCopy(bookingPeriod.m_assignmentAcceptedOn, cloneMode));
    this.m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, N4Object.cloneCopy(bookingPeriod.m_assignmentRejectedOn, cloneMode));
    // Copied by reference. If the source is null, this clone is null too, not UNASSIGNED.
    this.m_assignmentStatus = bookingPeriod.m_assignmentStatus;
    this.m_hasReassigned = bookingPeriod.m_hasReassigned;
  }

  /**
   * INTERNAL METHOD
   *
   * @param cloneMode
   *          the clone mode, see {@link N4Object}
   *
   * @return the clone
   * @see com.n4.framework.model.PersistableDataObject#_createClone(int)
   */

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    // Delegates to the clone constructor, which decides per field whether to share or copy.
    return new BookingPeriod(this, cloneMode);
  }

  /**
   * INTERNAL CONSTRUCTOR Note: This constructor is used internally by the runtime in specific
   * cases.
   * 
   * @param params
   *          the initialization parameter
   */
  public BookingPeriod(Map<String, Object> params)
  {
    // The parent constructor runs before the map is inspected, so the empty check sees the map as
    // super left it. An empty map takes the same path as the default constructor.
    super(params);
    if (params.isEmpty())
    {
      _setupPropertyDefaults();

      this.m_countedBalances = new ContentDataList<>(this);
      this.m_countingProtocol = new DataMap<>();
      this.m_dependsOn = new DataList<>();
      this.m_lateCashDrawings = new ContentDataList<>(this);
      return;
    }

    // every known property is removed from the parameter block while it is applied

    Object closedByUserCaller = params.remove(PROPERTY_CLOSEDBYUSER);
    if (closedByUserCaller != null)
      this.m_closedByUser =
          checkProperty(PROPERTY_CLOSEDBYUSER, null, (PDORef<IndividualContact>)closedByUserCaller);
    Object closedDateCaller = params.remove(PROPERTY_CLOSEDDATE);
    if (closedDateCaller != null)
      this.m_closedDate =
          checkProperty(PROPERTY_CLOSEDDATE, null, (DateTime)closedDateCaller);
    Object closingBalanceCaller = params.remove(PROPERTY_CLOSINGBALANCE);
    if (closingBalanceCaller != null)
      this.m_closingBalance =
          checkProperty(PROPERTY_CLOSINGBALANCE, null, (Money)closingBalanceCaller);
    Object countedBalancesCaller = params.remove(PROPERTY_COUNTEDBALANCES);
    // A missing counted-balances entry becomes a new empty ContentDataList owned by this object,
    // so this final field is never null. If the value returned by checkProperty is not a
    // ContentDataList, the cast throws ClassCastException.
    m_countedBalances = countedBalancesCaller != null
        ? (ContentDataList<CountingProtocol>)checkProperty(PROPERTY_COUNTEDBALANCES, null,
            (DataList<CountingProtocol>)countedBalancesCaller)
        : new ContentDataList<CountingProtocol>(this);
    Object countingProtocolCaller = params.remove(PROPERTY_COUNTINGPROTOCOL);
    // Absent map or list properties become fresh empty containers. Absent scalar properties stay
    // null, with no defaults applied.
    this.m_countingProtocol = countingProtocolCaller != null
        ? checkProperty(PROPERTY_COUNTINGPROTOCOL, null,
            (DataMap<String, Long>)countingProtocolCaller)
        : new DataMap<>();
    Object currentBalanceCaller = params.remove(PROPERTY_CURRENTBALANCE);
    if (currentBalanceCaller != null)
      this.m_currentBalance =
          checkProperty(PROPERTY_CURRENTBALANCE, null, (Money)currentBalanceCaller);
    Object dependsOnCaller = params.remove(PROPERTY_DEPENDSON);
    this.m_dependsOn = dependsOnCaller != null
        ? checkProperty(PROPERTY_DEPENDSON, null,
            (DataList<PDORef<BookingPeriod>>)dependsOnCaller)
        : new DataList<>();
    Object descriptionCaller = params.remove(PROPERTY_DESCRIPTION);
    if (descriptionCaller != null)
      this.m_description =
          checkProperty(PROPERTY_DESCRIPTION, null, (String)descriptionCaller);
    Object endBalanceManualCaller = params.remove(PROPERTY_ENDBALANCEMANUAL);
    if (endBalanceManualCaller != null)
      this.m_endBalanceManual =
          checkProperty(PROPERTY_ENDBALANCEMANUAL, null, (Money)endBalanceManualCaller);
    Object kpiCaller = params.remove(PROPERTY_KPI);
    if (kpiCaller != null)
      this.m_kpi = checkProperty(PROPERTY_KPI, null, (BookingPeriodKPI)kpiCaller);
    Object lastBookingDateCaller = params.remove(PROPERTY_LASTBOOKINGDATE);
    if (lastBookingDateCaller != null)
      this.m_lastBookingDate =
          checkProperty(PROPERTY_LASTBOOKINGDATE, null, (DateTime)lastBookingDateCaller);
    Object lateCashDrawingsCaller = params.remove(PROPERTY_LATECASHDRAWINGS);
    // Same rule as countedBalances: never null, owned by this object when created here, and the
    // checked value must be a ContentDataList for the cast to succeed.
    m_lateCashDrawings = lateCashDrawingsCaller != null
        ? (ContentDataList<LateCashDrawingInformation>)checkProperty(PROPERTY_LATECASHDRAWINGS, null,
            (DataList<LateCashDrawingInformation>)lateCashDrawingsCaller)
        : new ContentDataList<LateCashDrawingInformation>(this);
    Object openingBalanceCaller = params.remove(PROPERTY_OPENINGBALANCE);
    if (openingBalanceCaller != null)
      this.m_openingBalance =
          checkProperty(PROPERTY_OPENINGBALANCE, null, (Money)openingBalanceCaller);
    Object parentPeriodCaller = params.remove(PROPERTY_PARENTPERIOD);
    if (parentPeriodCaller != null)
      this.m_parentPeriod =
          checkProperty(PROPERTY_PARENTPERIOD, null, (PDORef<BookingPeriod>)parentPeriodCaller);
    Object periodIDCaller = params.remove(PROPERTY_PERIODID);
    if (periodIDCaller != null)
      this.m_periodID =
          checkProperty(PROPERTY_PERIODID, null, (String)periodIDCaller);
    Object recordedAtCaller = params.remove(PROPERTY_RECORDEDAT);
    if (recordedAtCaller != null)
      this.m_recordedAt =
          checkProperty(PROPERTY_RECORDEDAT, null, (PDORef<? extends Account>)recordedAtCaller);
    Object startBalanceCaller = params.remove(PROPERTY_STARTBALANCE);
    if (startBalanceCaller != null)
      this.m_startBalance =
          checkProperty(PROPERTY_STARTBALANCE, null, (Money)startBalanceCaller);
    Object startDateCaller = params.remove(PROPERTY_STARTDATE);
    if (startDateCaller != null)
      this.m_startDate =
          checkProperty(PROPERTY_STARTDATE, null, (DateTime)startDateCaller);
    Object statusCaller = params.remove(PROPERTY_STATUS);
    if (statusCaller != null)
      this.m_status =
          checkProperty(PROPERTY_STATUS, null, (Status<BookingPeriodStatusType>)statusCaller);
    Object systemCountingProtocolCaller = params.remove(PROPERTY_SYSTEMCOUNTINGPROTOCOL);
    if (systemCountingProtocolCaller != null)
      this.m_systemCountingProtocol =
          checkProperty(PROPERTY_SYSTEMCOUNTINGPROTOCOL, null,
              (CountingProtocol)systemCountingProtocolCaller);

    /**
     * Section corresponding to {@link HasAssignment} Interface
     */
    Object approvalForApproveAssignmentCaller = params.remove(PROPERTY_APPROVALFORAPPROVEASSIGNMENT);
    if (approvalForApproveAssignmentCaller != null)
      this.m_approvalForApproveAssignment = checkProperty(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, null, (Boolean)approvalForApproveAssignmentCaller);
    Object assignedByCaller = params.remove(PROPERTY_ASSIGNEDBY);
    if (assignedByCaller != null)
      this.m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, (ContactRef)assignedByCaller);
    Object assignedOnCaller = params.remove(PROPERTY_ASSIGNEDON);
    if (assignedOnCaller != null)
      this.m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, (DateTime)assignedOnCaller);
    Object assignedToCaller = params.remove(PROPERTY_ASSIGNEDTO);
    if (assignedToCaller != null)
      this.m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, (ContactRef)assignedToCaller);
    Object assignmentAcceptedOnCaller = params.remove(PROPERTY_ASSIGNMENTACCEPTEDON);
    if (assignmentAcceptedOnCaller != null)
      this.m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, (DateTime)assignmentAcceptedOnCaller);
    Object assignmentRejectedOnCaller = params.remove(PROPERTY_ASSIGNMENTREJECTEDON);
    if (assignmentRejectedOnCaller != null)
      this.m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, (DateTime)assignmentRejectedOnCaller);
    // The non-empty path skips _setupPropertyDefaults, so the two assignment defaults are applied
    // explicitly here. A missing assignmentStatus falls back to the platform default, and a
    // missing hasReassigned falls back to FALSE, matching _setupPropertyDefaults.
    Object assignmentStatusCaller = params.remove(PROPERTY_ASSIGNMENTSTATUS);
    if (assignmentStatusCaller != null)
      this.m_assignmentStatus = checkProperty(PROPERTY_ASSIGNMENTSTATUS, null, (AssignmentStatus)assignmentStatusCaller);
    else
      this.m_assignmentStatus = (AssignmentStatus)_getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
    Object hasReassignedCaller = params.remove(PROPERTY_HASREASSIGNED);
    if (hasReassignedCaller != null)
      this.m_hasReassigned = checkProperty(PROPERTY_HASREASSIGNED, null, (Boolean)hasReassignedCaller);
    else
      this.m_hasReassigned = Boolean.FALSE;
  }

  /**
   * INTERNAL METHOD
   * 
   * @param obj
   *          Object that should get compared
   * @return true, if this and obj are equal
   * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
   */

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
      return true;
    // instanceof also accepts subclasses. The comparison then uses this class's attributesEquals
    // with strict set to true.
    if (obj == null || !(obj instanceof BookingPeriod))
      return false;
    else
      return attributesEquals((BookingPeriod)obj, true);
  }

  /**
   * INTERNAL METHOD
   * 
   * @param bookingPeriod
   *          2nd object to compare with (this object is 1st)
   * @param strict
   *          use strict or loose compare - see {@link CompareHelper#strictOrLooseEquals(Object, Object, boolean)}.
   * @return true if the given object is equal to this one, false otherwise
   */

  protected boolean attributesEquals(BookingPeriod bookingPeriod, boolean strict)
  {
    // Every field is compared in declaration order, and the first mismatch returns false. The
    // inherited attributes are checked only when all of this class's fields match. A field added
    // to the class needs a line here too, or it is ignored by equality.
    if (!CompareHelper.strictOrLooseEquals(this.m_closedByUser, bookingPeriod.m_closedByUser, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_closedDate, bookingPeriod.m_closedDate, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_closingBalance, bookingPeriod.m_closingBalance, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_countedBalances, bookingPeriod.m_countedBalances, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_countingProtocol, bookingPeriod.m_countingProtocol, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_currentBalance, bookingPeriod.m_currentBalance, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_dependsOn, bookingPeriod.m_dependsOn, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_description, bookingPeriod.m_description, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_endBalanceManual, bookingPeriod.m_endBalanceManual, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi, bookingPeriod.m_kpi, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_lastBookingDate, bookingPeriod.m_lastBookingDate, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_lateCashDrawings, bookingPeriod.m_lateCashDrawings, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_openingBalance, bookingPeriod.m_openingBalance, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_parentPeriod, bookingPeriod.m_parentPeriod, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_periodID, bookingPeriod.m_periodID, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_recordedAt, bookingPeriod.m_recordedAt, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_startBalance, bookingPeriod.m_startBalance, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_startDate, bookingPeriod.m_startDate, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_status, bookingPeriod.m_status, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_systemCountingProtocol, bookingPeriod.m_systemCountingProtocol, strict))
      return false;

    /**
     * Section corresponding to {@link HasAssignment} interface
     */
    if (!CompareHelper.strictOrLooseEquals(this.m_approvalForApproveAssignment, bookingPeriod.m_approvalForApproveAssignment, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_assignedBy, bookingPeriod.m_assignedBy, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_assignedOn, bookingPeriod.m_assignedOn, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_assignedTo, bookingPeriod.m_assignedTo, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_assignmentAcceptedOn, bookingPeriod.m_assignmentAcceptedOn, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_assignmentRejectedOn, bookingPeriod.m_assignmentRejectedOn, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_assignmentStatus, bookingPeriod.m_assignmentStatus, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(this.m_hasReassigned, bookingPeriod.m_hasReassigned, strict))
      return false;

    return super.attributesEquals(bookingPeriod, strict);
  }

  /**
   * Set the 'closedByUser'.
   *
   * @param value
   *          The new closedByUser.
   */

  public void setClosedByUser(PDORef<IndividualContact> value)
  {
    // checkImmutable runs before the value is compared or assigned. The lambda is the only place
    // the field is written, and checkAndSetChangedValue decides whether to invoke it.
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CLOSEDBYUSER, m_closedByUser, value, (val) -> { m_closedByUser = val; });
  }

  /**
   * Return the 'closedByUser'.
   *
   * @return the closedByUser.
   */

  public PDORef<IndividualContact> getClosedByUser()
  {
    return m_closedByUser;
  }

  /**
   * Set the 'closedDate'.
   *
   * @param value
   *          The new closedDate.
   */

  public void setClosedDate(DateTime value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CLOSEDDATE, m_closedDate, value, (val) -> { m_closedDate = val; });
  }

  /**
   * Return the 'closedDate'.
   *
   * @return the closedDate.
   */

  public DateTime getClosedDate()
  {
    return m_closedDate;
  }

  /**
   * Set the 'closingBalance'.
   *
   * @param value
   *          The new closingBalance.
   */

  public void setClosingBalance(Money value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CLOSINGBALANCE, m_closingBalance, value, (val) -> { m_closingBalance = val; });
  }

  /**
   * Return the 'closingBalance'.
   *
   * @return the closingBalance.
   */

  public Money getClosingBalance()
  {
    return m_closingBalance;
  }

  /**
   * Return the 'countedBalances'.
   *
   * @return the countedBalances.
   */

  public DataList<CountingProtocol> getCountedBalances()
  {
    // Returns the live list. This final field has no setter, so callers change it in place through
    // the returned object.
    return m_countedBalances;
  }

  /**
   * Return the 'countingProtocol'.
   *
   * @return the countingProtocol.
   */

  public DataMap<String, Long> getCountingProtocol()
  {
    // Returns the live map; the field has no setter and is changed in place.
    return m_countingProtocol;
  }

  /**
   * Set the 'currentBalance'.
   *
   * @param value
   *          The new currentBalance.
   */

  public void setCurrentBalance(Money value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_CURRENTBALANCE, m_currentBalance, value, (val) -> { m_currentBalance = val; });
  }

  /**
   * Return the 'currentBalance'.
   *
   * @return the currentBalance.
   */

  public Money getCurrentBalance()
  {
    return m_currentBalance;
  }

  /**
   * Return the 'dependsOn'.
   *
   * @return the dependsOn.
   */

  public DataList<PDORef<BookingPeriod>> getDependsOn()
  {
    // Returns the live list; the field has no setter and is changed in place.
    return m_dependsOn;
  }

  /**
   * Set the 'description'.
   *
   * @param value
   *          The new description.
   */

  public void setDescription(String value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, value, (val) -> { m_description = val; });
  }

  /**
   * Return the 'description'.
   *
   * @return the description.
   */

  public String getDescription()
  {
    return m_description;
  }

  /**
   * Set the 'endBalanceManual'.
   *
   * @param value
   *          The new endBalanceManual.
   */

  public void setEndBalanceManual(Money value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_ENDBALANCEMANUAL, m_endBalanceManual, value, (val) -> { m_endBalanceManual = val; });
  }

  /**
   * Return the 'endBalanceManual'.
   *
   * @return the endBalanceManual.
   */

  public Money getEndBalanceManual()
  {
    return m_endBalanceManual;
  }

  /**
   * Set the 'kpi'.
   *
   * @param value
   *          The new kpi.
   */

  public void setKpi(BookingPeriodKPI value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_KPI, m_kpi, value, (val) -> { m_kpi = val; });
  }

  /**
   * Return the 'kpi'.
   *
   * @return the kpi.
   */

  public BookingPeriodKPI getKpi()
  {
    return m_kpi;
  }

  /**
   * Set the 'lastBookingDate'.
   *
   * @param value
   *          The new lastBookingDate.
   */

  public void setLastBookingDate(DateTime value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_LASTBOOKINGDATE, m_lastBookingDate, value, (val) -> { m_lastBookingDate = val; });
  }

  /**
   * Return the 'lastBookingDate'.
   *
   * @return the lastBookingDate.
   */

  public DateTime getLastBookingDate()
  {
    return m_lastBookingDate;
  }

  /**
   * Return the 'lateCashDrawings'.
   *
   * @return the lateCashDrawings.
   */

  public DataList<LateCashDrawingInformation> getLateCashDrawings()
  {
    // Returns the live list; the field has no setter and is changed in place.
    return m_lateCashDrawings;
  }

  /**
   * Set the 'openingBalance'.
   *
   * @param value
   *          The new openingBalance.
   */

  public void setOpeningBalance(Money value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_OPENINGBALANCE, m_openingBalance, value, (val) -> { m_openingBalance = val; });
  }

  /**
   * Return the 'openingBalance'.
   *
   * @return the openingBalance.
   */

  public Money getOpeningBalance()
  {
    return m_openingBalance;
  }

  /**
   * Set the 'parentPeriod'.
   *
   * @param value
   *          The new parentPeriod.
   */

  public void setParentPeriod(PDORef<BookingPeriod> value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_PARENTPERIOD, m_parentPeriod, value, (val) -> { m_parentPeriod = val; });
  }

  /**
   * Return the 'parentPeriod'.
   *
   * @return the parentPeriod.
   */

  public PDORef<BookingPeriod> getParentPeriod()
  {
    return m_parentPeriod;
  }

  /**
   * Set the 'periodID'.
   *
   * @param value
   *          The new periodID.
   */

  public void setPeriodID(String value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_PERIODID, m_periodID, value, (val) -> { m_periodID = val; });
  }

  /**
   * Return the 'periodID'.
   *
   * @return the periodID.
   */

  public String getPeriodID()
  {
    return m_periodID;
  }

  /**
   * Set the 'recordedAt'.
   *
   * @param value
   *          The new recordedAt.
   */

  public void setRecordedAt(PDORef<? extends Account> value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_RECORDEDAT, m_recordedAt, value, (val) -> { m_recordedAt = val; });
  }

  /**
   * Return the 'recordedAt'.
   *
   * @return the recordedAt.
   */

  public PDORef<? extends Account> getRecordedAt()
  {
    return m_recordedAt;
  }

  /**
   * Set the 'startBalance'.
   *
   * @param value
   *          The new startBalance.
   */

  public void setStartBalance(Money value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_STARTBALANCE, m_startBalance, value, (val) -> { m_startBalance = val; });
  }

  /**
   * Return the 'startBalance'.
   *
   * @return the startBalance.
   */

  public Money getStartBalance()
  {
    return m_startBalance;
  }

  /**
   * Set the 'startDate'.
   *
   * @param value
   *          The new startDate.
   */

  public void setStartDate(DateTime value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_STARTDATE, m_startDate, value, (val) -> { m_startDate = val; });
  }

  /**
   * Return the 'startDate'.
   *
   * @return the startDate.
   */

  public DateTime getStartDate()
  {
    return m_startDate;
  }

  /**
   * Set the 'status'.
   *
   * @param value
   *          The new status.
   */

  public void setStatus(Status<BookingPeriodStatusType> value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_STATUS, m_status, value, (val) -> { m_status = val; });
  }

  /**
   * Return the 'status'.
   *
   * @return the status.
   */

  public Status<BookingPeriodStatusType> getStatus()
  {
    return m_status;
  }

  /**
   * Set the 'systemCountingProtocol'.
   *
   * @param value
   *          The new systemCountingProtocol.
   */

  public void setSystemCountingProtocol(CountingProtocol value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_SYSTEMCOUNTINGPROTOCOL, m_systemCountingProtocol, value, (val) -> { m_systemCountingProtocol = val; });
  }

  /**
   * Return the 'systemCountingProtocol'.
   *
   * @return the systemCountingProtocol.
   */

  public CountingProtocol getSystemCountingProtocol()
  {
    return m_systemCountingProtocol;
  }

  // ======================================================
  // === Section corresponding to HasAssignment interface ===
  // ======================================================

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#setApprovalForApproveAssignment(java.lang.Boolean)
   */
  @Override
  public void setApprovalForApproveAssignment(Boolean value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, m_approvalForApproveAssignment, value,
        (aValue) -> { m_approvalForApproveAssignment = aValue; });
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getApprovalForApproveAssignment()
   */
  @Override
  public Boolean getApprovalForApproveAssignment()
  {
    return m_approvalForApproveAssignment;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getAssignedBy()
   */
  @Override
  public ContactRef getAssignedBy()
  {
    // This class has no setter for assignedBy, assignedOn, assignmentAcceptedOn,
    // assignmentRejectedOn or hasReassigned. Those fields change only through the constructors or
    // through code that is not part of this class.
    return m_assignedBy;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getAssignedOn()
   */
  @Override
  public DateTime getAssignedOn()
  {
    return m_assignedOn;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#setAssignedTo(com.n4.framework.model.common.ContactRef)
   */
  @Override
  public void setAssignedTo(ContactRef value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_ASSIGNEDTO, m_assignedTo, value, (aValue) -> { m_assignedTo = aValue; });
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getAssignedTo()
   */
  @Override
  public ContactRef getAssignedTo()
  {
    return m_assignedTo;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getAssignmentAcceptedOn()
   */
  @Override
  public DateTime getAssignmentAcceptedOn()
  {
    return m_assignmentAcceptedOn;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getAssignmentRejectedOn()
   */
  @Override
  public DateTime getAssignmentRejectedOn()
  {
    return m_assignmentRejectedOn;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#setAssignmentStatus(com.n4.framework.metacompany.common.AssignmentStatus)
   */
  @Override
  public void setAssignmentStatus(AssignmentStatus value)
  {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_ASSIGNMENTSTATUS, m_assignmentStatus, value, (aValue) -> { m_assignmentStatus = aValue; });
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getAssignmentStatus()
   */
  @Override
  public AssignmentStatus getAssignmentStatus()
  {
    return m_assignmentStatus;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.n4.framework.metacompany.common.HasAssignment#getHasReassigned()
   */
  @Override
  public Boolean getHasReassigned()
  {
    return m_hasReassigned;
  }

  // =====================================================
  // === END Section corresponding to HasAssignment interface ===
  // =====================================================

  /**
   * INTERNAL METHOD
   * 
   * @param state
   *          true if the object is observed
   * @see com.n4.framework.model.PersistableDataObject#observingChanged(boolean)
   */

  @Override
  protected void observingChanged(boolean state)
  {
    // The fields registered here are exactly the ones the clone constructor copies through
    // N4Object.cloneCopy: dates, KPI, status, counting protocol, the list and map properties and
    // the ContactRef assignment fields. A new field of that kind needs an entry both here and in
    // the clone constructor. Money, String, Boolean, enum and PDORef fields are never registered.
    checkForObserving(state, PROPERTY_CLOSEDDATE, m_closedDate);
    checkForObserving(state, PROPERTY_COUNTEDBALANCES, m_countedBalances);
    checkForObserving(state, PROPERTY_COUNTINGPROTOCOL, m_countingProtocol);
    checkForObserving(state, PROPERTY_DEPENDSON, m_dependsOn);
    checkForObserving(state, PROPERTY_KPI, m_kpi);
    checkForObserving(state, PROPERTY_LASTBOOKINGDATE, m_lastBookingDate);
    checkForObserving(state, PROPERTY_LATECASHDRAWINGS, m_lateCashDrawings);
    checkForObserving(state, PROPERTY_STARTDATE, m_startDate);
    checkForObserving(state, PROPERTY_STATUS, m_status);
    checkForObserving(state, PROPERTY_SYSTEMCOUNTINGPROTOCOL, m_systemCountingProtocol);

    checkForObserving(state, PROPERTY_ASSIGNEDBY, m_assignedBy);
    checkForObserving(state, PROPERTY_ASSIGNEDON, m_assignedOn);
    checkForObserving(state, PROPERTY_ASSIGNEDTO, m_assignedTo);
    checkForObserving(state, PROPERTY_ASSIGNMENTACCEPTEDON, m_assignmentAcceptedOn);
    checkForObserving(state, PROPERTY_ASSIGNMENTREJECTEDON, m_assignmentRejectedOn);

    // The parent's fields are handled after this class's fields.
    super.observingChanged(state);
  }

  /**
   * INTERNAL METHOD
   */

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The transformation is looked up by the class name followed by "##DisplayInfo".
    return (DisplayInfo)JSONTransformator.transformWithName(
        "com.n4.framework.metacompany.ledger.BookingPeriod##DisplayInfo", this, true, null);
  }

  /**
   * INTERNAL METHOD
   * 
   * @return the DisplayObject
   */

  @Override
  public DisplayObject _createDisplayObject()
  {
    // The transformation is looked up by the class name followed by "##DisplayObject".
    return (DisplayObject)JSONTransformator.transformWithName(
        "com.n4.framework.metacompany.ledger.BookingPeriod##DisplayObject", this, true, null);
  }

  /**
   * Generate a command object for the corresponding method named 'Set booking period description'.
   *
   * @param value
   *          the value of the 'Set booking period description' parameter.
   * @return the new command object, never null.
   */
  public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String value)
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    // The map key matches the property name "description"; the value may be null.
    parameters.put("description", value);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
        "n4.metacompany.ledger.commands.SetBookingPeriodDescriptionCommand",
        PersistenceOperation.OTHER, "setDescription", true, parameters);
    // All three command builders pass the same 128 and a null second argument, with the single
    // command value as the third argument.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[]
    { new ApplyCommandParameter(128, null, value) });
    return cmd;
  }

  // =========================================
  // ===	Generation:: assignBookingPeriod Command ===
  // =========================================

  /**
   * Generate a command object for the corresponding method named 'Assign'.
   * 
   * @param value
   *        the contact reference, which this Object should be assigned to.
   * @return the new command object, never null.
   */
  public BatchableQueueableCommand<Void, Void> getAssignCommand(ContactRef value)
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    // Assign and reassign build identical parameters under the "assignedTo" key. They differ only
    // in the command class name and the method name.
    parameters.put("assignedTo", value);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
        "n4.metacompany.ledger.commands.AssignBookingPeriodCommand", PersistenceOperation.OTHER,
        "assignBookingPeriod", true, parameters);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[]
    { new ApplyCommandParameter(128, null, value) });
    return cmd;
  }

  // ============================================
  // === Generation:: reassignBookingPeriod Command ===
  // ============================================

  /**
   * Generate a command object for the corresponding method named 'Reassign'.
   * 
   * @param value
   *        the contact reference, which this Object should be assigned to.
   * @return the new command object, never null.
   */
  public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef value)
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("assignedTo", value);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
        "n4.metacompany.ledger.commands.ReassignBookingPeriodCommand", PersistenceOperation.OTHER,
        "reassignBookingPeriod", true, parameters);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[]
    { new ApplyCommandParameter(128, null, value) });
    return cmd;
  }

  /**
   * INTERNAL INITIALIZATION METHOD Get the reference to the 'BookingPeriod' object.
   * 
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return the reference to the 'BookingPeriod' object
   */
  @Override
  public PDORef<BookingPeriod> getDOReference(boolean copyDisplayInfo)
  {
    return _getDOReference(BookingPeriodDORef.class, copyDisplayInfo);
  }

  /**
   * INTERNAL DAO METHOD Get the typed reference to the 'BookingPeriod' object.
   * 
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return the typed reference to the 'BookingPeriod' object
   */
  public BookingPeriodDORef getBookingPeriodDOReference(boolean copyDisplayInfo)
  {
    // Same lookup as getDOReference, cast to the typed reference class requested.
    return (BookingPeriodDORef)_getDOReference(BookingPeriodDORef.class, copyDisplayInfo);
  }

  /**
   * INTERNAL METHOD
   * 
   * @return the target URI
   * @see com.n4.framework.model.PersistableDataObject#getTargetURI()
   */

  @Override
  public N4URI getTargetURI()
  {
    // Built from this object's own space organization and ID. The type name "ledger_bookingperiod"
    // must match getN4URI and getTypeShortName.
    return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "ledger_bookingperiod", this.getID());
  }

  /**
   * Returns the N4URI of the tablename for this object type
   * 
   * @return the N4URI as a String - typically used for queries (as the part behind "from")
   */
  public static String getN4URI()
  {
    // Uses the organization of the current environment context, not that of any object, so the
    // result depends on the calling context.
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" //$NON-NLS-1$
        + "ledger_bookingperiod";
  }

  /**
   * Returns the BookingPeriod object from the runtime, based on its id
   * 
   * @param id
   *          the id of the object
   * @return the Promise for the BookingPeriod object
   */
  public static Promise<BookingPeriod, ?> loadByID(String id)
  {
    // The lookup is resolved against the current organization context through getN4URI, and the
    // result is returned as a Promise.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  /**
   * INTERNAL METHOD (PRIVATE)
   * 
   * @param serializer
   *          the NFON serializer
   * @throws IOException
   *           the I/O exception on error
   * @see com.n4.framework.model.PersistableDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // 'Serialization property':
    if (this.m_closedByUser != null)
      serializer.serializeValue(PROPERTY_CLOSEDBYUSER, this.m_closedByUser);
    // Null scalar properties are left out of the output entirely. A reader of the data therefore
    // sees a missing key, not an explicit null.
    if (this.m_closedDate != null)
      serializer.serializeValue(PROPERTY_CLOSEDDATE, this.m_closedDate);
    if (this.m_closingBalance != null)
      serializer.serializeValue(PROPERTY_CLOSINGBALANCE, this.m_closingBalance);

    // a not null data list:
    serializer.serializeValue(PROPERTY_COUNTEDBALANCES, this.m_countedBalances);

    // a not null data map:
    serializer.serializeValue(PROPERTY_COUNTINGPROTOCOL, this.m_countingProtocol);

    // 'Serialization property':
    if (this.m_currentBalance != null)
      serializer.serializeValue(PROPERTY_CURRENTBALANCE, this.m_currentBalance);

    // a not null data list:
    serializer.serializeValue(PROPERTY_DEPENDSON, this.m_dependsOn);

    // 'Serialization property':
    if (this.m_description != null)
      serializer.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
    if (this.m_endBalanceManual != null)
      serializer.serializeValue(PROPERTY_ENDBALANCEMANUAL, this.m_endBalanceManual);
    if (this.m_kpi != null)
      serializer.serializeValue(PROPERTY_KPI, this.m_kpi);
    if (this.m_lastBookingDate != null)
      serializer.serializeValue(PROPERTY_LASTBOOKINGDATE, this.m_lastBookingDate);

    // a not null data list:
    serializer.serializeValue(PROPERTY_LATECASHDRAWINGS, this.m_lateCashDrawings);

    // 'Serialization property':
    if (this.m_openingBalance != null)
      serializer.serializeValue(PROPERTY_OPENINGBALANCE, this.m_openingBalance);
    if (this.m_parentPeriod != null)
      serializer.serializeValue(PROPERTY_PARENTPERIOD, this.m_parentPeriod);
    if (this.m_periodID != null)
      serializer.serializeValue(PROPERTY_PERIODID, this.m_periodID);
    if (this.m_recordedAt != null)
      serializer.serializeValue(PROPERTY_RECORDEDAT, this.m_recordedAt);
    if (this.m_startBalance != null)
      serializer.serializeValue(PROPERTY_STARTBALANCE, this.m_startBalance);
    if (this.m_startDate != null)
      serializer.serializeValue(PROPERTY_STARTDATE, this.m_startDate);
    if (this.m_status != null)
      serializer.serializeValue(PROPERTY_STATUS, this.m_status);
    if (this.m_systemCountingProtocol != null)
      serializer.serializeValue(PROPERTY_SYSTEMCOUNTINGPROTOCOL, this.m_systemCountingProtocol);

    /**
     * Section corresponding to {@link HasAssignment} Interface
     */
    if (this.m_approvalForApproveAssignment != null)
      serializer.serializeValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, this.m_approvalForApproveAssignment);
    if (this.m_assignedBy != null)
      serializer.serializeValue(PROPERTY_ASSIGNEDBY, this.m_assignedBy);
    if (this.m_assignedOn != null)
      serializer.serializeValue(PROPERTY_ASSIGNEDON, this.m_assignedOn);
    if (this.m_assignedTo != null)
      serializer.serializeValue(PROPERTY_ASSIGNEDTO, this.m_assignedTo);
    if (this.m_assignmentAcceptedOn != null)
      serializer.serializeValue(PROPERTY_ASSIGNMENTACCEPTEDON, this.m_assignmentAcceptedOn);
    if (this.m_assignmentRejectedOn != null)
      serializer.serializeValue(PROPERTY_ASSIGNMENTREJECTEDON, this.m_assignmentRejectedOn);
    // Only written when set. An object built through the clone constructor from a source with a
    // null status writes no assignment status.
    if (this.m_assignmentStatus != null)
      serializer.serializeValue(PROPERTY_ASSIGNMENTSTATUS, this.m_assignmentStatus);
    if (this.m_hasReassigned != null)
      serializer.serializeValue(PROPERTY_HASREASSIGNED, this.m_hasReassigned);

    // The parent's properties are written after this class's own properties.
    super.serializeToNFON(serializer);
  }

  /**
   * INTERNAL METHOD (PRIVATE)
   * 
   * @param serializer
   *          the NFON serializer
   * @throws IOException
   *           the I/O exception on error
   * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The type marker is written before any property, so it comes first in the output.
    serializer.serializeValue("@type", "n4.metacompany.ledger.BookingPeriod");
    this.serializeToNFON(serializer);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.n4.framework.model.PersistableDataObject#getTypeShortName()
   */
  @Override
  protected String getTypeShortName()
  {
    // Must stay identical to the type name used in getTargetURI and getN4URI.
    return "ledger_bookingperiod";
  }
}
