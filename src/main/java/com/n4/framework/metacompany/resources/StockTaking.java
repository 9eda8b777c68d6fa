/*
 * Defines a persistable stock-taking record that holds resource counters, a per-key map of
 * unreconciled item counts, start and end times for stock taking and reconciliation, a status, a
 * set of storage location references, and assignment fields for a contact. Instances are built
 * empty, from a set of storage locations, from a property map keyed by the PROPERTY_ constants, or
 * by copying another instance. The empty, set and map paths give the four resource counters 0L,
 * the assignment status its platform default and the reassignment flag false whenever no value is
 * supplied. Only a few properties have setters here; each goes through checkImmutable and then
 * checkAndSetChangedValue. Work on the stored record is expressed as command objects that name a
 * command class and an operation. For NFON output a type tag is written first, then each non-null
 * property, then the base class properties.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stock taking performed within one or more storage locations, with support for assignment to a contact.
 */
public class StockTaking extends PersistableDataObject implements HasAssignment, SupportsNFON {

  /**
   * Property names used as keys in the map constructor, in checkProperty and
   * checkAndSetChangedValue calls, in observing registration and as NFON field names, so renaming
   * one changes the key that is read, observed and serialized.
   */
  protected static final String PROPERTY_APPROVALFORAPPROVEASSIGNMENT = "approvalForApproveAssignment";
  protected static final String PROPERTY_ASSIGNEDBY = "assignedBy";
  protected static final String PROPERTY_ASSIGNEDON = "assignedOn";
  protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";
  protected static final String PROPERTY_ASSIGNMENTACCEPTEDON = "assignmentAcceptedOn";
  protected static final String PROPERTY_ASSIGNMENTREJECTEDON = "assignmentRejectedOn";
  protected static final String PROPERTY_ASSIGNMENTSTATUS = "assignmentStatus";
  protected static final String PROPERTY_AUTORECONCILESTOCKCOUNTING = "autoreconcileStockCounting";
  protected static final String PROPERTY_BLINDSTOCKCOUNTING = "blindStockCounting";
  protected static final String PROPERTY_COUNTEDRESOURCES = "countedResources";
  protected static final String PROPERTY_CURRENTUNRECONCILEDCOUNTEDRESOURCES = "currentUnreconciledCountedResources";
  protected static final String PROPERTY_CURRENTUNRECONCILEDITEMCOUNT = "currentUnreconciledItemCount";
  protected static final String PROPERTY_CURRENTUNRECONCILEDITEMCOUNTS = "currentUnreconciledItemCounts";
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_ENDTIMERECONCILIATION = "endTimeReconciliation";
  protected static final String PROPERTY_ENDTIMESTOCKTAKING = "endTimeStockTaking";
  protected static final String PROPERTY_HASREASSIGNED = "hasReassigned";
  protected static final String PROPERTY_PERIODID = "periodID";
  protected static final String PROPERTY_RESOURCESTOBECOUNTED = "resourcesToBeCounted";
  protected static final String PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS = "showUncountedProductsInStockTakings";
  protected static final String PROPERTY_STARTTIMERECONCILIATION = "startTimeReconciliation";
  protected static final String PROPERTY_STARTTIMESTOCKTAKING = "startTimeStockTaking";
  protected static final String PROPERTY_STOCKTAKINGSTATUS = "stockTakingStatus";
  protected static final String PROPERTY_STORAGELOCATIONS = "storageLocations";
  protected static final String PROPERTY_UNRECONCILEDCOUNTEDRESOURCES = "unreconciledCountedResources";
  /**
   * Version identifier, necessary if this type is persisted in Java serialization.
   */
  private static final long serialVersionUID = 201909101839290553L;
  /**
   * Command identifiers in class#operation form handed to the create command as its allowed
   * secondary commands; the single entry names the same class and operation that getAssignCommand
   * uses.
   */
  protected static final String[] s_allowedSecondaryCommands_create = {
      "n4.metacompany.resources.commands.AssignStockTakingCommand#assignStockTaking"
  };
  /**
   * The property defaults that must be dealt with by the platform.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  /*
  * ========= Properties ==========
  */
  @NFON_READ
  private final DataMap<String, Long> m_currentUnreconciledItemCounts;
  /**
   * Like the item-count map declared just above, this set is final, so every constructor path has
   * to assign it exactly once, either to a new set, a cloned copy or the value from the property
   * map.
   */
  @NFON_READ
  private final DataSet<PDORef<StorageLocation>> m_storageLocations;
  @NFON_READ
  private Boolean m_autoreconcileStockCounting;
  @NFON_READ
  private Boolean m_blindStockCounting;
  /**
   * Starts at 0L on the empty, set and map construction paths when no value is given, and has no
   * setter in this class.
   */
  @NFON_READ
  private Long m_countedResources;
  @NFON_READ
  private Long m_currentUnreconciledCountedResources;
  /**
   * Unlike the other three counters this one gets no 0L default, so it stays null unless a
   * property map or a clone source supplies it, and serializeToNFON then leaves it out.
   */
  @NFON_READ
  private Long m_currentUnreconciledItemCount;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private DateTime m_endTimeReconciliation;
  @NFON_READ
  private DateTime m_endTimeStockTaking;
  @NFON_READ
  private String m_periodID;
  @NFON_READ
  private Long m_resourcesToBeCounted;
  @NFON_READ
  private Boolean m_showUncountedProductsInStockTakings;
  @NFON_READ
  private DateTime m_startTimeReconciliation;
  @NFON_READ
  private DateTime m_startTimeStockTaking;
  /**
   * Generic status over StockTakingStatusType, with no default and no setter here; cloning copies
   * it through N4Object.cloneCopy instead of sharing the reference.
   */
  @NFON_READ
  private Status<StockTakingStatusType> m_stockTakingStatus;
  @NFON_READ
  private Long m_unreconciledCountedResources;
  // assignment related properties
  @NFON_READ
  private Boolean m_approvalForApproveAssignment;
  @NFON_READ
  private ContactRef m_assignedBy;
  @NFON_READ
  private DateTime m_assignedOn;
  @NFON_READ
  private ContactRef m_assignedTo;
  @NFON_READ
  private DateTime m_assignmentAcceptedOn;
  @NFON_READ
  private DateTime m_assignmentRejectedOn;
  /**
   * When a constructor gets no value, this comes from _getPlatformDefaultAndUpdateState for its
   * property key, which is the one key registered in s_platformDefaultValues.
   */
  @NFON_READ
  private AssignmentStatus m_assignmentStatus;
  /**
   * Set to false on the empty, set and map paths when absent, and only readable from outside
   * through getHasReassigned.
   */
  @NFON_READ
  private Boolean m_hasReassigned;

  static {
    // A static initializer runs once when the class is initialized, before any constructor, so the
    // default lookup made during construction already has this entry.
    s_platformDefaultValues.put(PROPERTY_ASSIGNMENTSTATUS, AssignmentStatus.UNASSIGNED);
  }

  /**
   * Shared default setup used by the no-argument, set and empty-map constructors. It cannot assign
   * the two final collection fields, since Java only allows that in a constructor, so each caller
   * assigns them itself after this call. The copying constructor does not call it because every
   * value there comes from the source.
   */
  private final void _setupPropertyDefaults() {
    m_countedResources = 0L;
    m_currentUnreconciledCountedResources = 0L;
    m_resourcesToBeCounted = 0L;
    m_unreconciledCountedResources = 0L;
    // The lookup result is an Object and is cast here, so the registered default has to be an
    // AssignmentStatus or construction throws ClassCastException.
    m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
    m_hasReassigned = false;
  }

  /**
   * checkImmutable runs before anything is read, and the old value, new value and a lambda that
   * writes the field are handed to checkAndSetChangedValue instead of the field being assigned
   * directly. The lambda parameter has the same name as the field, which is why the body needs
   * this. to reach the field.
   */
  public void setAutoreconcileStockCounting(Boolean autoreconcileStockCounting) {
    checkImmutable();
    final Boolean oldValue = m_autoreconcileStockCounting;
    final Boolean newValue = autoreconcileStockCounting;

    checkAndSetChangedValue(PROPERTY_AUTORECONCILESTOCKCOUNTING, oldValue, newValue,
      m_autoreconcileStockCounting -> this.m_autoreconcileStockCounting = m_autoreconcileStockCounting);
  }

  /**
   * Same guarded change path as setAutoreconcileStockCounting, for the blind counting flag.
   */
  public void setBlindStockCounting(Boolean blindStockCounting) {
    checkImmutable();
    final Boolean oldValue = m_blindStockCounting;
    final Boolean newValue = blindStockCounting;

    checkAndSetChangedValue(PROPERTY_BLINDSTOCKCOUNTING, oldValue, newValue,
      m_blindStockCounting -> this.m_blindStockCounting = m_blindStockCounting);
  }

  /**
   * Same guarded change path, for the free-text description; null is passed on like any other
   * value.
   */
  public void setDescription(String description) {
    checkImmutable();
    final String oldValue = m_description;
    final String newValue = description;

    checkAndSetChangedValue(PROPERTY_DESCRIPTION, oldValue, newValue, m_description -> this.m_description = m_description);
  }
  
  /**
   * Same guarded change path, for the flag on showing uncounted products.
   */
  public void setShowUncountedProductsInStockTakings(Boolean showUncountedProductsInStockTakings) {
    checkImmutable();
    final Boolean oldValue = m_showUncountedProductsInStockTakings;
    final Boolean newValue = showUncountedProductsInStockTakings;

    checkAndSetChangedValue(PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS, oldValue, newValue,
      m_showUncountedProductsInStockTakings -> this.m_showUncountedProductsInStockTakings =
                                                 m_showUncountedProductsInStockTakings);
  }

  /**
   * Create a new instance of type StockTaking.
   */
  public StockTaking() {
    // Produces a record with zero counters, the platform default assignment status, hasReassigned
    // false, an empty count map and location set, and every other property null.
    super();
    _setupPropertyDefaults();
    m_currentUnreconciledItemCounts = new DataMap<>();
    m_storageLocations = new DataSet<>();
  }

  /**
   * Create a new instance of type StockTaking.
   * @param storageLocations
   */
  public StockTaking(final DataSet<PDORef<StorageLocation>> storageLocations) {
    // Applies the same defaults as the no-argument constructor before filling the location set.
    super();
    _setupPropertyDefaults();
    m_currentUnreconciledItemCounts = new DataMap<>();
    m_storageLocations = new DataSet<>();
    // A null argument leaves the set empty; otherwise the entries are added to a freshly created
    // set, so the DataSet object passed in is not the one this record holds.
    if (storageLocations != null) {
      m_storageLocations.addAll(storageLocations);
    }
  }

  protected StockTaking(final StockTaking source, final int cloneMode) {
    // Boolean, Long and String values and the assignment status are shared by reference, while the
    // count map, the location set, the times, the status and the contact references go through
    // N4Object.cloneCopy with the same cloneMode and then checkProperty.
    super(source, cloneMode);
    this.m_autoreconcileStockCounting = source.m_autoreconcileStockCounting;
    this.m_blindStockCounting = source.m_blindStockCounting;
    this.m_countedResources = source.m_countedResources;
    this.m_currentUnreconciledCountedResources = source.m_currentUnreconciledCountedResources;
    this.m_currentUnreconciledItemCount = source.m_currentUnreconciledItemCount;
    // checkProperty is called with null as its second argument throughout this class, and whatever
    // it returns is what gets stored in the field.
    this.m_currentUnreconciledItemCounts = checkProperty(PROPERTY_CURRENTUNRECONCILEDITEMCOUNTS, null,
      N4Object.cloneCopy(source.m_currentUnreconciledItemCounts, cloneMode));
    this.m_description = source.m_description;
    this.m_endTimeReconciliation = checkProperty(PROPERTY_ENDTIMERECONCILIATION, null,
      N4Object.cloneCopy(source.m_endTimeReconciliation, cloneMode));
    this.m_endTimeStockTaking = checkProperty(PROPERTY_ENDTIMESTOCKTAKING, null,
      N4Object.cloneCopy(source.m_endTimeStockTaking, cloneMode));
    this.m_periodID = source.m_periodID;
    this.m_resourcesToBeCounted = source.m_resourcesToBeCounted;
    this.m_showUncountedProductsInStockTakings = source.m_showUncountedProductsInStockTakings;
    this.m_startTimeReconciliation = checkProperty(PROPERTY_STARTTIMERECONCILIATION, null,
      N4Object.cloneCopy(source.m_startTimeReconciliation, cloneMode));
    this.m_startTimeStockTaking = checkProperty(PROPERTY_STARTTIMESTOCKTAKING, null,
      N4Object.cloneCopy(source.m_startTimeStockTaking, cloneMode));
    this.m_stockTakingStatus = checkProperty(PROPERTY_STOCKTAKINGSTATUS, null,
      N4Object.cloneCopy(source.m_stockTakingStatus, cloneMode));
    this.m_storageLocations = checkProperty(PROPERTY_STORAGELOCATIONS, null,
      N4Object.cloneCopy(source.m_storageLocations, cloneMode));
    this.m_unreconciledCountedResources = source.m_unreconciledCountedResources;
    this.m_approvalForApproveAssignment = source.m_approvalForApproveAssignment;
    this.m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null,
      N4Object.cloneCopy(source.m_assignedBy, cloneMode));
    this.m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null,
      N4Object.cloneCopy(source.m_assignedOn, cloneMode));
    this.m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null,
      N4Object.cloneCopy(source.m_assignedTo, cloneMode));
    this.m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null,
      N4Object.cloneCopy(source.m_assignmentAcceptedOn, cloneMode));
    this.m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null,
      N4Object.cloneCopy(source.m_assignmentRejectedOn, cloneMode));
    this.m_assignmentStatus = source.m_assignmentStatus;
    this.m_hasReassigned = source.m_hasReassigned;
  }

  @Override
  protected N4Object _createClone(final int cloneMode) {
    // Returns a new StockTaking made by the copying constructor with the requested mode, so a
    // clone keeps the concrete type and every property listed there.
    return new StockTaking(this, cloneMode);
  }

  /**
   * Create a new instance of type StockTaking and setting its property with the values from the supplied map.
   * @param propertyMap
   */
  public StockTaking(final Map<String, Object> propertyMap) {
    // The base constructor receives the map before any key is removed below, so it still sees
    // every entry.
    super(propertyMap);
    // An empty map gets the same defaults as the no-argument constructor and returns early; both
    // final collections are assigned before the return because every path must assign them exactly
    // once.
    if (propertyMap.isEmpty()) {
      _setupPropertyDefaults();
      m_currentUnreconciledItemCounts = new DataMap<>();
      m_storageLocations = new DataSet<>();
      return;
    }
    // else
    Object value;
    // Each known key is removed from the caller's map as it is read, so the map is changed by this
    // constructor and keys this class does not handle stay in it. A value of the wrong type fails
    // the cast with ClassCastException, and a missing or null value leaves the field at its
    // default.
    value = propertyMap.remove(PROPERTY_AUTORECONCILESTOCKCOUNTING);
    if (value != null) {
      m_autoreconcileStockCounting = checkProperty(PROPERTY_AUTORECONCILESTOCKCOUNTING, null, (Boolean) value);
    }
    value = propertyMap.remove(PROPERTY_BLINDSTOCKCOUNTING);
    if (value != null) {
      m_blindStockCounting = checkProperty(PROPERTY_BLINDSTOCKCOUNTING, null, (Boolean) value);
    }
    // The four counters fall back to 0L when missing, matching _setupPropertyDefaults. For
    // example, a map holding only description is not empty, so it takes this path and ends with
    // countedResources 0L while currentUnreconciledItemCount stays null.
    value = propertyMap.remove(PROPERTY_COUNTEDRESOURCES);
    if (value != null) {
      m_countedResources = checkProperty(PROPERTY_COUNTEDRESOURCES, null, (Long) value);
    } else {
      m_countedResources = 0L;
    }
    value = propertyMap.remove(PROPERTY_CURRENTUNRECONCILEDCOUNTEDRESOURCES);
    if (value != null) {
      m_currentUnreconciledCountedResources =
        checkProperty(PROPERTY_CURRENTUNRECONCILEDCOUNTEDRESOURCES, null, (Long) value);
    } else {
      m_currentUnreconciledCountedResources = 0L;
    }
    value = propertyMap.remove(PROPERTY_CURRENTUNRECONCILEDITEMCOUNT);
    if (value != null) {
      m_currentUnreconciledItemCount = checkProperty(PROPERTY_CURRENTUNRECONCILEDITEMCOUNT, null, (Long) value);
    }
    // The cast to DataMap<String, Long> only checks the raw map type at run time, not its key and
    // value types; a missing entry yields a new empty map.
    value = propertyMap.remove(PROPERTY_CURRENTUNRECONCILEDITEMCOUNTS);
    m_currentUnreconciledItemCounts =
      value != null ? checkProperty(PROPERTY_CURRENTUNRECONCILEDITEMCOUNTS, null, (DataMap<String, Long>) value) : new DataMap<>();
    value = propertyMap.remove(PROPERTY_DESCRIPTION);
    if (value != null) {
      m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
    }
    value = propertyMap.remove(PROPERTY_ENDTIMERECONCILIATION);
    if (value != null) {
      m_endTimeReconciliation = checkProperty(PROPERTY_ENDTIMERECONCILIATION, null, (DateTime) value);
    }
    value = propertyMap.remove(PROPERTY_ENDTIMESTOCKTAKING);
    if (value != null) {
      m_endTimeStockTaking = checkProperty(PROPERTY_ENDTIMESTOCKTAKING, null, (DateTime) value);
    }
    value = propertyMap.remove(PROPERTY_PERIODID);
    if (value != null) {
      m_periodID = checkProperty(PROPERTY_PERIODID, null, (String) value);
    }
    value = propertyMap.remove(PROPERTY_RESOURCESTOBECOUNTED);
    if (value != null) {
      m_resourcesToBeCounted = checkProperty(PROPERTY_RESOURCESTOBECOUNTED, null, (Long) value);
    } else {
      m_resourcesToBeCounted = 0L;
    }
    value = propertyMap.remove(PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS);
    if (value != null) {
      m_showUncountedProductsInStockTakings =
        checkProperty(PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS, null, (Boolean) value);
    }
    value = propertyMap.remove(PROPERTY_STARTTIMERECONCILIATION);
    if (value != null) {
      m_startTimeReconciliation = checkProperty(PROPERTY_STARTTIMERECONCILIATION, null, (DateTime) value);
    }
    value = propertyMap.remove(PROPERTY_STARTTIMESTOCKTAKING);
    if (value != null) {
      m_startTimeStockTaking = checkProperty(PROPERTY_STARTTIMESTOCKTAKING, null, (DateTime) value);
    }
    value = propertyMap.remove(PROPERTY_STOCKTAKINGSTATUS);
    if (value != null) {
      m_stockTakingStatus = checkProperty(PROPERTY_STOCKTAKINGSTATUS, null, (Status) value);
    }
    // Handled like the count map: a missing entry yields a new empty set, and the generic cast
    // does not check the element type.
    value = propertyMap.remove(PROPERTY_STORAGELOCATIONS);
    m_storageLocations =
      value != null ? checkProperty(PROPERTY_STORAGELOCATIONS, null, (DataSet<PDORef<StorageLocation>>) value) : new DataSet<>();
    value = propertyMap.remove(PROPERTY_UNRECONCILEDCOUNTEDRESOURCES);
    if (value != null) {
      m_unreconciledCountedResources = checkProperty(PROPERTY_UNRECONCILEDCOUNTEDRESOURCES, null, (Long) value);
    } else {
      m_unreconciledCountedResources = 0L;
    }
    value = propertyMap.remove(PROPERTY_APPROVALFORAPPROVEASSIGNMENT);
    if (value != null) {
      m_approvalForApproveAssignment = checkProperty(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, null, (Boolean) value);
    }
    value = propertyMap.remove(PROPERTY_ASSIGNEDBY);
    if (value != null) {
      m_assignedBy = checkProperty(PROPERTY_ASSIGNEDBY, null, (ContactRef) value);
    }
    value = propertyMap.remove(PROPERTY_ASSIGNEDON);
    if (value != null) {
      m_assignedOn = checkProperty(PROPERTY_ASSIGNEDON, null, (DateTime) value);
    }
    value = propertyMap.remove(PROPERTY_ASSIGNEDTO);
    if (value != null) {
      m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, (ContactRef) value);
    }
    value = propertyMap.remove(PROPERTY_ASSIGNMENTACCEPTEDON);
    if (value != null) {
      m_assignmentAcceptedOn = checkProperty(PROPERTY_ASSIGNMENTACCEPTEDON, null, (DateTime) value);
    }
    value = propertyMap.remove(PROPERTY_ASSIGNMENTREJECTEDON);
    if (value != null) {
      m_assignmentRejectedOn = checkProperty(PROPERTY_ASSIGNMENTREJECTEDON, null, (DateTime) value);
    }
    // A missing status uses the same platform default lookup as the no-argument constructor, while
    // a supplied status is kept whatever its value.
    value = propertyMap.remove(PROPERTY_ASSIGNMENTSTATUS);
    if (value != null) {
      m_assignmentStatus = checkProperty(PROPERTY_ASSIGNMENTSTATUS, null, (AssignmentStatus) value);
    } else {
      // try to get platform default
      m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTSTATUS);
    }
    // A missing flag becomes false, as in _setupPropertyDefaults.
    value = propertyMap.remove(PROPERTY_HASREASSIGNED);
    if (value != null) {
      m_hasReassigned = checkProperty(PROPERTY_HASREASSIGNED, null, (Boolean) value);
    } else {
      m_hasReassigned = false;
    }
  }

  @Override
  public boolean strictEquals(Object o) {
    // Identity returns true at once, null or an object that is not a StockTaking returns false,
    // and anything else, subclasses included, is compared field by field in strict mode.
    if (this == o) {
      return true;
    }
    if (o == null || !(o instanceof StockTaking)) {
      return false;
    }
    return attributesEquals((StockTaking) o, true);
  }

  /**
   * Checks every StockTaking property with CompareHelper.strictOrLooseEquals, passing the strictly
   * flag through unchanged and returning false at the first mismatch. A property added to the
   * class is ignored by equality unless it gets its own check here.
   */
  protected boolean attributesEquals(StockTaking other, boolean strictly) {
    if (!CompareHelper.strictOrLooseEquals(m_autoreconcileStockCounting, other.m_autoreconcileStockCounting, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_blindStockCounting, other.m_blindStockCounting, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_countedResources, other.m_countedResources, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_currentUnreconciledCountedResources, other.m_currentUnreconciledCountedResources,
      strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_currentUnreconciledItemCount, other.m_currentUnreconciledItemCount, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_currentUnreconciledItemCounts, other.m_currentUnreconciledItemCounts, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_endTimeReconciliation, other.m_endTimeReconciliation, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_endTimeStockTaking, other.m_endTimeStockTaking, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_periodID, other.m_periodID, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_resourcesToBeCounted, other.m_resourcesToBeCounted, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_showUncountedProductsInStockTakings, other.m_showUncountedProductsInStockTakings,
      strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_startTimeReconciliation, other.m_startTimeReconciliation, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_startTimeStockTaking, other.m_startTimeStockTaking, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_stockTakingStatus, other.m_stockTakingStatus, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_storageLocations, other.m_storageLocations, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_unreconciledCountedResources, other.m_unreconciledCountedResources, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_approvalForApproveAssignment, other.m_approvalForApproveAssignment, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedBy, other.m_assignedBy, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedOn, other.m_assignedOn, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedTo, other.m_assignedTo, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentAcceptedOn, other.m_assignmentAcceptedOn, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentRejectedOn, other.m_assignmentRejectedOn, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentStatus, other.m_assignmentStatus, strictly)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasReassigned, other.m_hasReassigned, strictly)) {
      return false;
    }
    // Base class attributes are compared only after every StockTaking property has matched.
    if (!super.attributesEquals(other, strictly)) {
      return false;
    }
    return true;
  }

  /*
   * ========= Property: StockTaking  On Properties ==========
   */
  public Boolean getAutoreconcileStockCounting() {

    // No default applies to this flag, so it is null until set through the setter, a property map
    // or a clone.
    return m_autoreconcileStockCounting;
  }

  public Boolean getBlindStockCounting() {

    return m_blindStockCounting;
  }

  public Long getCountedResources() {
    return m_countedResources;
  }

  public Long getCurrentUnreconciledCountedResources() {
    return m_currentUnreconciledCountedResources;
  }

  public Long getCurrentUnreconciledItemCount() {
    return m_currentUnreconciledItemCount;
  }

  /**
   * Returns the map held by this object itself, not a copy, so changes made through the result
   * change this record.
   */
  public DataMap<String, Long> getCurrentUnreconciledItemCounts() {
    return m_currentUnreconciledItemCounts;
  }

  public String getDescription() {
    return m_description;
  }
  
  public Boolean getShowUncountedProductsInStockTakings() {
    return m_showUncountedProductsInStockTakings;
  }

  public DateTime getEndTimeReconciliation() {
    return m_endTimeReconciliation;
  }

  public DateTime getEndTimeStockTaking() {
    return m_endTimeStockTaking;
  }

  public String getPeriodID() {
    return m_periodID;
  }

  public Long getResourcesToBeCounted() {
    return m_resourcesToBeCounted;
  }

  public DateTime getStartTimeReconciliation() {
    return m_startTimeReconciliation;
  }

  public DateTime getStartTimeStockTaking() {
    return m_startTimeStockTaking;
  }

  public Status<StockTakingStatusType> getStockTakingStatus() {
    return m_stockTakingStatus;
  }

  /**
   * Returns the held set itself, not a copy, so adding or removing references through the result
   * changes this record.
   */
  public DataSet<PDORef<StorageLocation>> getStorageLocations() {
    return m_storageLocations;
  }

  public Long getUnreconciledCountedResources() {
    return m_unreconciledCountedResources;
  }

  @Override
  public void setApprovalForApproveAssignment(Boolean approvalForApproveAssignment) {
    // Same guarded change path as the other setters, for the approval flag required by
    // HasAssignment.
    checkImmutable();
    final Boolean oldValue = m_approvalForApproveAssignment;
    final Boolean newValue = approvalForApproveAssignment;

    checkAndSetChangedValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, oldValue, newValue,
      m_approvalForApproveAssignment -> this.m_approvalForApproveAssignment = m_approvalForApproveAssignment);
  }

  @Override
  public Boolean getApprovalForApproveAssignment() {
    return m_approvalForApproveAssignment;
  }

  @Override
  public ContactRef getAssignedBy() {
    return m_assignedBy;
  }

  @Override
  public DateTime getAssignedOn() {
    return m_assignedOn;
  }

  @Override
  public void setAssignedTo(ContactRef assignedTo) {
    // Writes the contact field through the guarded change path; getAssignCommand and
    // getReassignCommand carry a contact in their parameters and do not call this setter.
    checkImmutable();
    final ContactRef oldValue = m_assignedTo;
    final ContactRef newValue = assignedTo;

    checkAndSetChangedValue(PROPERTY_ASSIGNEDTO, oldValue, newValue, m_assignedTo -> this.m_assignedTo = m_assignedTo);
  }

  @Override
  public ContactRef getAssignedTo() {
    return m_assignedTo;
  }

  @Override
  public DateTime getAssignmentAcceptedOn() {
    return m_assignmentAcceptedOn;
  }

  @Override
  public DateTime getAssignmentRejectedOn() {
    return m_assignmentRejectedOn;
  }

  @Override
  public void setAssignmentStatus(AssignmentStatus assignmentStatus) {
    // Any value, null included, is passed to checkAndSetChangedValue; this method does not compare
    // the old and new status itself.
    checkImmutable();
    final AssignmentStatus oldValue = m_assignmentStatus;
    final AssignmentStatus newValue = assignmentStatus;

    checkAndSetChangedValue(PROPERTY_ASSIGNMENTSTATUS, oldValue, newValue,
      m_assignmentStatus -> this.m_assignmentStatus = m_assignmentStatus);
  }

  @Override
  public AssignmentStatus getAssignmentStatus() {
    return m_assignmentStatus;
  }

  @Override
  public Boolean getHasReassigned() {
    return m_hasReassigned;
  }

  @Override
  protected void observingChanged(final boolean observing) {
    // Registers or unregisters observation for each object-valued property: the count map, the
    // four times, the status, the location set and the assignment contacts and dates. Boolean,
    // Long and String properties and the assignment status are not listed, and a newly added
    // object-valued property is observed only if it is listed here. The base class is called last.
    checkForObserving(observing, PROPERTY_CURRENTUNRECONCILEDITEMCOUNTS, m_currentUnreconciledItemCounts);
    checkForObserving(observing, PROPERTY_ENDTIMERECONCILIATION, m_endTimeReconciliation);
    checkForObserving(observing, PROPERTY_ENDTIMESTOCKTAKING, m_endTimeStockTaking);
    checkForObserving(observing, PROPERTY_STARTTIMERECONCILIATION, m_startTimeReconciliation);
    checkForObserving(observing, PROPERTY_STARTTIMESTOCKTAKING, m_startTimeStockTaking);
    checkForObserving(observing, PROPERTY_STOCKTAKINGSTATUS, m_stockTakingStatus);
    checkForObserving(observing, PROPERTY_STORAGELOCATIONS, m_storageLocations);
    checkForObserving(observing, PROPERTY_ASSIGNEDBY, m_assignedBy);
    checkForObserving(observing, PROPERTY_ASSIGNEDON, m_assignedOn);
    checkForObserving(observing, PROPERTY_ASSIGNEDTO, m_assignedTo);
    checkForObserving(observing, PROPERTY_ASSIGNMENTACCEPTEDON, m_assignmentAcceptedOn);
    checkForObserving(observing, PROPERTY_ASSIGNMENTREJECTEDON, m_assignmentRejectedOn);
    super.observingChanged(observing);
  }

  /**
   * Method to create a new DisplayInfo object initialized with this PDO.
   */
  @Override
  protected DisplayInfo _createDisplayInfo() {
    // Builds the display info with a named JSON transformation of this object; the cast requires
    // the transformation to return a DisplayInfo, or ClassCastException is thrown.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.StockTaking##DisplayInfo", this,
      true, null);
  }

  /**
   * Method to create a new DisplayObject initialized with this PDO.
   */
  @Override
  public DisplayObject _createDisplayObject() {
    // Same named JSON transformation approach as _createDisplayInfo, using the DisplayObject name
    // and cast.
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.StockTaking##DisplayObject",
      this, true, null);
  }

  /*
  * ========= Property: StockTaking  On Commands ==========
  */
  public PrimaryQueueCommand<StockTaking, Void> getCreateCommand() {
    // The parameter map is empty, and the create operation is given
    // s_allowedSecondaryCommands_create, whose single entry names the command built by
    // getAssignCommand.
    final Map<String, Object> params = new HashMap<>();

    final PrimaryQueueCommand<StockTaking, Void> command = new PrimaryQueueCommand<>(this,
        "n4.metacompany.resources.commands.CreateStockTakingCommand", PersistenceOperation.CREATE, "create", false, params,
        s_allowedSecondaryCommands_create);
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getEndStockTakingCommand() {
    // Each call returns a new command naming the end command class and the endStockTaking
    // operation with PersistenceOperation.OTHER and an empty parameter map.
    final Map<String, Object> params = new HashMap<>();

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.resources.commands.EndStockTakingCommand", PersistenceOperation.OTHER, "endStockTaking", true, params);
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getCancelStockTakingCommand() {
    // Built like getEndStockTakingCommand, naming the cancel command class and the
    // cancelStockTaking operation.
    final Map<String, Object> params = new HashMap<>();

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.resources.commands.CancelStockTakingCommand", PersistenceOperation.OTHER, "cancelStockTaking", true, params);
    return command;
  }

  /*
  * ========= Property: HasAssignment  On Commands ==========
  */

  /**
   * assign contact reference
   * @param assignedTo : Contact reference to user to assign to
   */
  public SecondaryBatchQueueCommand<Void, Void> getAssignCommand(final ContactRef assignedTo) {
    // The target contact is put in the parameters under the assignedTo property key and also
    // handed to a single ApplyCommandParameter. It is built as a SecondaryBatchQueueCommand, the
    // class and operation named in the create command's allowed secondary list.
    final Map<String, Object> params = new HashMap<>();
    params.put(PROPERTY_ASSIGNEDTO, assignedTo);
    final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
        "n4.metacompany.resources.commands.AssignStockTakingCommand", PersistenceOperation.OTHER, "assignStockTaking", true,
        params);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, assignedTo)});
    return command;
  }

  /**
   * re-assign contact reference
   * @param assignedTo : Contact reference to user to assign to
   */
  public BatchableQueueableCommand<Void, Void> getReassignCommand(final ContactRef assignedTo) {
    // Carries the same parameters as getAssignCommand, but as a BatchableQueueableCommand naming
    // the reassign command class, which is not in the create command's allowed secondary list.
    final Map<String, Object> params = new HashMap<>();
    params.put(PROPERTY_ASSIGNEDTO, assignedTo);
    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.resources.commands.ReassignStockTakingCommand", PersistenceOperation.OTHER, "reassignStockTaking", true,
        params);
    command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, assignedTo)});
    return command;
  }

  /*
  * ========= DOReference ==========
  */
  /**
   * Method to create a reference object to this PDO.
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return The newly created reference object for this PDO.
   */
  @Override
  public PDORef<StockTaking> getDOReference(final boolean copyDisplayInfo) {
    // Delegates to _getDOReference with StockTakingDORef and returns the result under the
    // interface type PDORef<StockTaking>.
    return _getDOReference(StockTakingDORef.class, copyDisplayInfo);
  }

  /**
   * Method to create a reference object to this PDO.
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return The newly created reference object for this PDO.
   */
  public StockTakingDORef getStockTakingDOReference(final boolean copyDisplayInfo) {
    // Makes the same call and casts to StockTakingDORef for callers that need the concrete
    // reference type.
    return (StockTakingDORef) _getDOReference(StockTakingDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // Built from this object's space organization and ID under the resources_stocktaking
    // collection name, the same short name getTypeShortName returns.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_stocktaking", getID());
  }

  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_stocktaking";
  }

  public static Promise<StockTaking, ?> loadByID(String id) {
    // The collection is resolved through getN4URI, so the organization context current at call
    // time decides where the ID is looked up.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
    // Null properties are skipped, so they are left out of the output rather than written as null;
    // counters set to 0L by a defaulting constructor are always written.
    if (m_autoreconcileStockCounting != null) {
      serializer.serializeValue(PROPERTY_AUTORECONCILESTOCKCOUNTING, this.m_autoreconcileStockCounting);
    }
    if (m_blindStockCounting != null) {
      serializer.serializeValue(PROPERTY_BLINDSTOCKCOUNTING, this.m_blindStockCounting);
    }
    if (m_countedResources != null) {
      serializer.serializeValue(PROPERTY_COUNTEDRESOURCES, this.m_countedResources);
    }
    if (m_currentUnreconciledCountedResources != null) {
      serializer.serializeValue(PROPERTY_CURRENTUNRECONCILEDCOUNTEDRESOURCES, this.m_currentUnreconciledCountedResources);
    }
    if (m_currentUnreconciledItemCount != null) {
      serializer.serializeValue(PROPERTY_CURRENTUNRECONCILEDITEMCOUNT, this.m_currentUnreconciledItemCount);
    }
    // Written without a null guard, because every constructor path assigns the count map; the
    // location set below is handled the same way.
    serializer.serializeValue(PROPERTY_CURRENTUNRECONCILEDITEMCOUNTS, this.m_currentUnreconciledItemCounts);
    if (m_description != null) {
      serializer.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
    }
    if (m_endTimeReconciliation != null) {
      serializer.serializeValue(PROPERTY_ENDTIMERECONCILIATION, this.m_endTimeReconciliation);
    }
    if (m_endTimeStockTaking != null) {
      serializer.serializeValue(PROPERTY_ENDTIMESTOCKTAKING, this.m_endTimeStockTaking);
    }
    if (m_periodID != null) {
      serializer.serializeValue(PROPERTY_PERIODID, this.m_periodID);
    }
    if (m_resourcesToBeCounted != null) {
      serializer.serializeValue(PROPERTY_RESOURCESTOBECOUNTED, this.m_resourcesToBeCounted);
    }
    if (m_showUncountedProductsInStockTakings != null) {
      serializer.serializeValue(PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS, this.m_showUncountedProductsInStockTakings);
    }
    if (m_startTimeReconciliation != null) {
      serializer.serializeValue(PROPERTY_STARTTIMERECONCILIATION, this.m_startTimeReconciliation);
    }
    if (m_startTimeStockTaking != null) {
      serializer.serializeValue(PROPERTY_STARTTIMESTOCKTAKING, this.m_startTimeStockTaking);
    }
    if (m_stockTakingStatus != null) {
      serializer.serializeValue(PROPERTY_STOCKTAKINGSTATUS, this.m_stockTakingStatus);
    }
    serializer.serializeValue(PROPERTY_STORAGELOCATIONS, this.m_storageLocations);
    if (m_unreconciledCountedResources != null) {
      serializer.serializeValue(PROPERTY_UNRECONCILEDCOUNTEDRESOURCES, this.m_unreconciledCountedResources);
    }
    if (m_approvalForApproveAssignment != null) {
      serializer.serializeValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, this.m_approvalForApproveAssignment);
    }
    if (m_assignedBy != null) {
      serializer.serializeValue(PROPERTY_ASSIGNEDBY, this.m_assignedBy);
    }
    if (m_assignedOn != null) {
      serializer.serializeValue(PROPERTY_ASSIGNEDON, this.m_assignedOn);
    }
    if (m_assignedTo != null) {
      serializer.serializeValue(PROPERTY_ASSIGNEDTO, this.m_assignedTo);
    }
    if (m_assignmentAcceptedOn != null) {
      serializer.serializeValue(PROPERTY_ASSIGNMENTACCEPTEDON, this.m_assignmentAcceptedOn);
    }
    if (m_assignmentRejectedOn != null) {
      serializer.serializeValue(PROPERTY_ASSIGNMENTREJECTEDON, this.m_assignmentRejectedOn);
    }
    if (m_assignmentStatus != null) {
      serializer.serializeValue(PROPERTY_ASSIGNMENTSTATUS, this.m_assignmentStatus);
    }
    if (m_hasReassigned != null) {
      serializer.serializeValue(PROPERTY_HASREASSIGNED, this.m_hasReassigned);
    }
    // Base class properties are written after all StockTaking properties.
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before any property, and serializeToNFON then adds the properties in
    // the order listed there.
    serializer.serializeValue("@type", "n4.metacompany.resources.StockTaking");
    serializeToNFON(serializer);
  }

  @Override
  protected String getTypeShortName() {
    // Matches the collection segment used in getTargetURI and getN4URI.
    return "resources_stocktaking";
  }
}
