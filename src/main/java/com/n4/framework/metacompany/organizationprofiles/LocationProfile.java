/*
 * LocationProfile is a persistable data object that describes one organization location:
 * references to its addresses, emails, phones, web addresses and leaders, accessibility
 * categories, business feature content, accepted payment methods and free-text directions. It can
 * be built empty, from explicit values, from a single location reference, as a depth-limited
 * clone, or from a raw property map, and each constructor assigns every final collection field.
 * After construction, the collections are read and edited through getters that return the live
 * fields, while the three non-final fields change only through setters that call checkImmutable
 * and checkAndSetChangedValue. Queued edits are expressed as command objects that name a
 * server-side command type and carry their arguments in a parameter map. serializeToNFON writes
 * the properties before delegating to the superclass, and toNFON writes the type tag before that.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The eight collection fields are final, so Java requires every constructor to assign each of them
 * exactly once; this is why even the empty-map branch of the map constructor assigns them all
 * before returning. Only directions, location and paymentMethods can be replaced after
 * construction.
 */
public class LocationProfile extends IdentifiableDataObject
    implements SupportsNFON {

  // <editor-fold desc="--<Constructors>--">

  private static final long serialVersionUID = 201812041227122103L;

  /**
   * Seeds only paymentMethods, the single entry registered in s_platformDefaultValues below. Every
   * public constructor calls this first, so paymentMethods holds the platform default unless a
   * later step replaces it.
   */
  private final void _setupPropertyDefaults() {
    // The unchecked cast relies on the registered default for "paymentMethods" producing a
    // DataEnumSet; registering any other type under that key would fail here with
    // ClassCastException.
    m_paymentMethods = (DataEnumSet<PaymentMethod>) _getPlatformDefaultAndUpdateState("paymentMethods");
  }

  // <editor-fold desc="--<Constructors for Top-Level>--">

  public LocationProfile() {
    _setupPropertyDefaults();
    // Each collection starts as a fresh empty set owned by this object, so a default-constructed
    // profile never shares a set with another instance.
    this.m_accessibility = new DataSet<PDORef<GlobalCategory>>();
    this.m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
    this.m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
    // ContentDataSet, unlike the plain DataSet fields, is handed this object as its owner when it
    // is created.
    this.m_features = new ContentDataSet<BusinessFeatures>(this);
    this.m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
    this.m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
    this.m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
  }

  /**
   * Copies the elements of each non-null argument into sets this object owns, instead of keeping
   * the caller's set. A null argument leaves the corresponding empty set or default in place.
   * Directions is not a parameter and stays null until setDirections is called.
   */
  public LocationProfile(DataSet<PDORef<GlobalCategory>> accessibility,
      DataSet<IDORef<OrganizationContact, Address>> addresses, DataSet<IDORef<OrganizationContact, Email>> emails,
      DataSet<BusinessFeatures> features, DataSet<IDORef<IndividualContact, ProfessionalIdentity>> leaders,
      IDORef<OrganizationContact, OrganizationLocation> location, DataEnumSet<PaymentMethod> paymentMethods,
      DataSet<IDORef<OrganizationContact, Phone>> phones, DataSet<IDORef<OrganizationContact, WebAddress>> webAddresses) {
    // The empty sets must exist before the addAll calls below, because those calls add into them.
    _setupPropertyDefaults();
    this.m_accessibility = new DataSet<PDORef<GlobalCategory>>();
    this.m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
    this.m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
    this.m_features = new ContentDataSet<BusinessFeatures>(this);
    this.m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
    this.m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
    this.m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
    if (accessibility != null) {
      this.m_accessibility.addAll(accessibility);
    }
    if (addresses != null) {
      this.m_addresses.addAll(addresses);
    }
    if (emails != null) {
      this.m_emails.addAll(emails);
    }
    if (features != null) {
      this.m_features.addAll(features);
    }
    if (leaders != null) {
      this.m_leaders.addAll(leaders);
    }
    // m_location has not been assigned yet, so checkProperty receives null as the old value.
    if (location != null) {
      this.m_location = checkProperty("location", this.m_location, location);
    }
    // Here checkProperty receives the platform default from _setupPropertyDefaults as the old
    // value. A null paymentMethods argument leaves that default in place rather than clearing it.
    if (paymentMethods != null) {
      this.m_paymentMethods = checkProperty("paymentMethods", this.m_paymentMethods, paymentMethods);
    }
    if (phones != null) {
      this.m_phones.addAll(phones);
    }
    if (webAddresses != null) {
      this.m_webAddresses.addAll(webAddresses);
    }
  }

  /**
   * Convenience constructor for a profile that starts with only its location reference. All
   * collections are empty and paymentMethods keeps the platform default.
   */
  public LocationProfile(IDORef<OrganizationContact, OrganizationLocation> location) {
    _setupPropertyDefaults();
    this.m_accessibility = new DataSet<PDORef<GlobalCategory>>();
    this.m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
    this.m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
    this.m_features = new ContentDataSet<BusinessFeatures>(this);
    this.m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
    this.m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
    this.m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
    // A null location simply leaves m_location null, the same result as the no-argument
    // constructor.
    if (location != null) {
      this.m_location = checkProperty("location", this.m_location, location);
    }
  }
  // </editor-fold>

  protected LocationProfile(LocationProfile copy, int depth) {
    // The superclass copies its own state first. Each collection is then cloned through
    // N4Object.cloneCopy with the same depth and passed through checkProperty with no old value.
    super(copy, depth);
    // This constructor does not call _setupPropertyDefaults, so paymentMethods comes only from the
    // copied value.
    this.m_accessibility = checkProperty("accessibility", null, N4Object.cloneCopy(copy.m_accessibility, depth));
    this.m_addresses = checkProperty("addresses", null, N4Object.cloneCopy(copy.m_addresses, depth));
    // Directions is a String and is assigned directly. Location is also assigned directly rather
    // than cloned, so the copy holds the same reference object as the source.
    this.m_directions = copy.m_directions;
    this.m_emails = checkProperty("emails", null, N4Object.cloneCopy(copy.m_emails, depth));
    this.m_features = checkProperty("features", null, N4Object.cloneCopy(copy.m_features, depth));
    this.m_leaders = checkProperty("leaders", null, N4Object.cloneCopy(copy.m_leaders, depth));
    this.m_location = copy.m_location;
    this.m_paymentMethods = checkProperty("paymentMethods", null,
        N4Object.cloneCopy(copy.m_paymentMethods, depth));
    this.m_phones = checkProperty("phones", null, N4Object.cloneCopy(copy.m_phones, depth));
    this.m_webAddresses = checkProperty("webAddresses", null, N4Object.cloneCopy(copy.m_webAddresses, depth));
  }

  /**
   * Clone entry point; it routes through the depth-aware copy constructor so a clone gets
   * collections copied at the requested depth.
   */
  @Override
  protected N4Object _createClone(int depth) {
    return new LocationProfile(this, depth);
  }

  // <editor-fold desc="--<Constructors for JSON>--">
  // Map-based constructor; it removes every property it consumes from the
  // given map.
  public LocationProfile(Map<String, Object> rawMap) {
    // The superclass reads its share of the map first. Every property not in the map falls back to
    // the same values the no-argument constructor would produce.
    super(rawMap);

    // With nothing to read, this branch mirrors the no-argument constructor. The early return is
    // valid only because every final field is assigned before it.
    if (rawMap.isEmpty()) {
      _setupPropertyDefaults();
      this.m_accessibility = new DataSet<PDORef<GlobalCategory>>();
      this.m_addresses = new DataSet<IDORef<OrganizationContact, Address>>();
      this.m_emails = new DataSet<IDORef<OrganizationContact, Email>>();
      this.m_features = new ContentDataSet<BusinessFeatures>(this);
      this.m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
      this.m_phones = new DataSet<IDORef<OrganizationContact, Phone>>();
      this.m_webAddresses = new DataSet<IDORef<OrganizationContact, WebAddress>>();
      // Without this return, the property reads below would run on an empty map, and the final
      // fields would be assigned a second time, which the compiler rejects.
      return;
    }

    // *** BEGIN Property accessibility<DataSet> ***
    Object accessibilityValue = rawMap.remove("accessibility");
    // The cast checks only the raw DataSet type; the generic element type is not checked at
    // runtime. A value of some other class throws ClassCastException. A missing or null entry
    // yields an empty set.
    this.m_accessibility = accessibilityValue != null
        ? checkProperty("accessibility", null,
            (DataSet<PDORef<GlobalCategory>>) accessibilityValue)
        : new DataSet<PDORef<GlobalCategory>>();
    // *** END Property accessibility ***

    // *** BEGIN Property addresses<DataSet> ***
    Object addressesValue = rawMap.remove("addresses");
    this.m_addresses = addressesValue != null
        ? checkProperty("addresses", null,
            (DataSet<IDORef<OrganizationContact, Address>>) addressesValue)
        : new DataSet<IDORef<OrganizationContact, Address>>();
    // *** END Property addresses ***

    // *** BEGIN Property directions<String> ***
    Object directionsValue = rawMap.remove("directions");
    // Unlike the collections, a missing directions entry leaves the field null, and
    // serializeToNFON then omits it.
    if (directionsValue != null) {
      this.m_directions = checkProperty("directions", null, (String)directionsValue);
    }
    // *** END Property directions ***

    // *** BEGIN Property emails<DataSet> ***
    Object emailsValue = rawMap.remove("emails");
    this.m_emails = emailsValue != null
        ? checkProperty("emails", null,
            (DataSet<IDORef<OrganizationContact, Email>>) emailsValue)
        : new DataSet<IDORef<OrganizationContact, Email>>();
    // *** END Property emails ***

    // *** BEGIN Property features<DataSet> ***
    Object featuresValue = rawMap.remove("features");
    // The value read from the map is cast to ContentDataSet after checkProperty, while the
    // fallback builds a new ContentDataSet owned by this object, as the other constructors do.
    this.m_features = featuresValue != null
        ? (ContentDataSet<BusinessFeatures>) checkProperty("features", null,
            (DataSet<BusinessFeatures>) featuresValue)
        : new ContentDataSet<BusinessFeatures>(this);
    // *** END Property features ***

    // *** BEGIN Property leaders<DataSet> ***
    Object leadersValue = rawMap.remove("leaders");
    this.m_leaders = leadersValue != null
        ? checkProperty("leaders", null,
            (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>) leadersValue)
        : new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
    // *** END Property leaders ***

    // *** BEGIN Property location<IDORef> ***
    Object locationValue = rawMap.remove("location");
    // A missing location leaves m_location null, and serializeToNFON then skips it.
    if (locationValue != null) {
      this.m_location = checkProperty("location", null,
          (IDORef<OrganizationContact, OrganizationLocation>) locationValue);
    }
    // *** END Property location ***

    // *** BEGIN Property paymentMethods<DataEnumSet<PaymentMethod>> ***
    Object paymentMethodsValue = rawMap.remove("paymentMethods");
    // Unlike the collection properties, an absent paymentMethods entry does not become an empty
    // set. It becomes the platform default, the same value _setupPropertyDefaults would assign.
    if (paymentMethodsValue != null) {
      this.m_paymentMethods = checkProperty("paymentMethods", null,
          (DataEnumSet<PaymentMethod>) paymentMethodsValue);
    } else {
      this.m_paymentMethods = (DataEnumSet<PaymentMethod>) _getPlatformDefaultAndUpdateState("paymentMethods");
    }
    // *** END Property paymentMethods ***

    // *** BEGIN Property phones<DataSet> ***
    Object phonesValue = rawMap.remove("phones");
    this.m_phones = phonesValue != null
        ? checkProperty("phones", null,
            (DataSet<IDORef<OrganizationContact, Phone>>) phonesValue)
        : new DataSet<IDORef<OrganizationContact, Phone>>();
    // *** END Property phones ***

    // *** BEGIN Property webAddresses<DataSet> ***
    Object webAddressesValue = rawMap.remove("webAddresses");
    this.m_webAddresses = webAddressesValue != null
        ? checkProperty("webAddresses", null,
            (DataSet<IDORef<OrganizationContact, WebAddress>>) webAddressesValue)
        : new DataSet<IDORef<OrganizationContact, WebAddress>>();
    // *** END Property webAddresses ***
  }
  // </editor-fold>
  // </editor-fold>

  // <editor-fold desc="--<strictEquals>--">
  @Override
  public boolean strictEquals(Object other) {
    // An identical reference short-circuits to true without comparing any properties.
    if (this == other) {
      return true;
    }
    // Only LocationProfile instances or subclasses can compare equal. The actual comparison is
    // done by attributesEquals in strict mode.
    if (other == null || !(other instanceof LocationProfile)) {
      return false;
    }

    LocationProfile otherObject = (LocationProfile) other;
    return attributesEquals(otherObject, true);
  }

  /**
   * Compares the ten properties in declaration order and returns false at the first mismatch, so
   * later properties and the superclass are not examined once one differs. The strict flag is
   * passed to CompareHelper for every property, so strictEquals and any looser comparison share
   * this single routine.
   */
  protected boolean attributesEquals(LocationProfile other, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(this.m_accessibility, other.m_accessibility, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_addresses, other.m_addresses, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_directions, other.m_directions, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_emails, other.m_emails, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_features, other.m_features, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_leaders, other.m_leaders, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_location, other.m_location, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_paymentMethods, other.m_paymentMethods, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_phones, other.m_phones, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_webAddresses, other.m_webAddresses, strict)) {
      return false;
    }
    // Reached only when every property of this class matches; the superclass then compares the
    // state it owns.
    return super.attributesEquals(other, strict);
  }
  // </editor-fold>

  // <editor-fold desc="--<Properties>--">
  public DataSet<PDORef<GlobalCategory>> getAccessibility() {
    // Returns the live field, not a copy, so callers that add to or remove from the returned set
    // change this profile directly.
    return m_accessibility;
  }

  public DataSet<IDORef<OrganizationContact, Address>> getAddresses() {
    return m_addresses;
  }

  /**
   * Directions, location and paymentMethods are the only properties with setters. The collection
   * fields are final and are edited in place or through the commands below.
   */
  public void setDirections(String value) {
    // checkImmutable runs before the old value is read, so a call on an immutable object stops
    // before any state is touched.
    checkImmutable();
    String oldValue = this.m_directions;
    // The assignment happens only inside the callback, so checkAndSetChangedValue decides whether
    // the field is written. The old value is captured beforehand so it can be passed in alongside
    // the new one.
    checkAndSetChangedValue("directions", oldValue, value, (newValue) -> this.m_directions = newValue);
  }

  public String getDirections() {
    return m_directions;
  }

  public DataSet<IDORef<OrganizationContact, Email>> getEmails() {
    return m_emails;
  }

  public DataSet<BusinessFeatures> getFeatures() {
    return m_features;
  }

  public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getLeaders() {
    return m_leaders;
  }

  public void setLocation(IDORef<OrganizationContact, OrganizationLocation> value) {
    checkImmutable();
    IDORef<OrganizationContact, OrganizationLocation> oldValue = this.m_location;
    checkAndSetChangedValue("location", oldValue, value, (newValue) -> this.m_location = newValue);
  }

  public IDORef<OrganizationContact, OrganizationLocation> getLocation() {
    return m_location;
  }

  public void setPaymentMethods(DataEnumSet<PaymentMethod> value) {
    checkImmutable();
    DataEnumSet<PaymentMethod> oldValue = this.m_paymentMethods;
    checkAndSetChangedValue("paymentMethods", oldValue, value, (newValue) -> this.m_paymentMethods = newValue);
  }

  public DataEnumSet<PaymentMethod> getPaymentMethods() {
    return m_paymentMethods;
  }

  public DataSet<IDORef<OrganizationContact, Phone>> getPhones() {
    return m_phones;
  }

  public DataSet<IDORef<OrganizationContact, WebAddress>> getWebAddresses() {
    return m_webAddresses;
  }
  // </editor-fold>

  // <editor-fold desc="--<observingChanged>--">
  @Override
  protected void observingChanged(boolean observing) {
    // Propagates observing on and off to the eight collection-valued properties, paymentMethods
    // included. Directions and location are single values and are not registered here.
    checkForObserving(observing, PROPERTY_ACCESSIBILITY, m_accessibility);
    checkForObserving(observing, PROPERTY_ADDRESSES, m_addresses);
    checkForObserving(observing, PROPERTY_EMAILS, m_emails);
    checkForObserving(observing, PROPERTY_FEATURES, m_features);
    checkForObserving(observing, PROPERTY_LEADERS, m_leaders);
    checkForObserving(observing, PROPERTY_PAYMENTMETHODS, m_paymentMethods);
    checkForObserving(observing, PROPERTY_PHONES, m_phones);
    checkForObserving(observing, PROPERTY_WEBADDRESSES, m_webAddresses);
    // The superclass is notified only after this class has updated its own collections.
    super.observingChanged(observing);
  }
  // </editor-fold>

  // <editor-fold desc="--<DisplayObject Handling>--">
  @Override
  protected DisplayInfo _createDisplayInfo() {
    // The display form is produced by a named transformation in JSONTransformator; the name
    // combines the fully qualified class name with a "##DisplayInfo" suffix. The result is cast to
    // DisplayInfo, so that transformation must produce one.
    DisplayInfo returnInfo = (DisplayInfo) JSONTransformator
        .transformWithName("com.n4.framework.metacompany.organizationprofiles.LocationProfile##DisplayInfo", this,
            true, null);
    return returnInfo;
  }

  @Override
  public DisplayObject _createDisplayObject() {
    DisplayObject returnObject = (DisplayObject) JSONTransformator
        .transformWithName("com.n4.framework.metacompany.organizationprofiles.LocationProfile##DisplayObject", this,
            true, null);
    return returnObject;
  }
  // </editor-fold>

  // <editor-fold desc="--<ContextObject Stuff>--">
  // **********************
  // ******** Commands *************************************************************
  // **********************

  public BatchableQueueableCommand<Void, Void> getAddLeadersCommand(
      DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> leaders) {
    // Every command factory below follows the same pattern. It puts its argument into a fresh
    // parameter map under one key, builds a command targeting this object with a command type
    // name, PersistenceOperation.OTHER and a short name, and then mostly attaches the same
    // argument as a single ApplyCommandParameter.
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("leaders", leaders);
    // The key "leaders" in the map and the parameter name of the server command must agree;
    // renaming one without the other would detach the argument from the command.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationLeadersCommand", PersistenceOperation.OTHER,
        "addLocationLeaders", true, parameters);
    // The same leaders list is passed both in the parameter map and as the apply parameter, so
    // both receive the identical object.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, leaders), });
    return command;
  }

  /**
   * Removal is addressed by string ids rather than by reference objects, unlike the matching add
   * command.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveLeadersCommand(DataList<String> ids) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("ids", ids);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationLeadersCommand", PersistenceOperation.OTHER,
        "removeLocationLeaders", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ids), });
    return command;
  }

  /**
   * Each PositionedItems entry pairs an item id with its target position, and all the moves travel
   * together in one command.
   */
  public BatchableQueueableCommand<Void, Void> getMoveLeadersCommand(DataList<PositionedItems<String>> positions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("positions", positions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.MoveLocationLeadersCommand", PersistenceOperation.OTHER,
        "moveLocationLeaders", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, positions), });
    return command;
  }

  /**
   * Lists the one secondary command that may be batched under the primary add-emails command. The
   * add factories for emails, addresses, phones and web addresses each have such a list and build
   * a PrimaryBatchQueueCommand instead of a BatchableQueueableCommand.
   */
  protected static final String[] s_allowedSecondaryCommands_addEmails = {
    "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet", };

  /**
   * Differs from the leaders add command only in using PrimaryBatchQueueCommand and passing
   * s_allowedSecondaryCommands_addEmails as the last constructor argument.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddEmailsCommand(
      DataList<PositionedItems<IDORef<OrganizationContact, Email>>> emails) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("emails", emails);
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationEmailsCommand", PersistenceOperation.OTHER,
        "addLocationEmails", true, parameters, s_allowedSecondaryCommands_addEmails);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, emails), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveEmailsCommand(DataList<String> ids) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("ids", ids);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationEmailsCommand", PersistenceOperation.OTHER,
        "removeLocationEmails", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ids), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getMoveEmailsCommand(DataList<PositionedItems<String>> positions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("positions", positions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.MoveLocationEmailsCommand", PersistenceOperation.OTHER,
        "moveLocationEmails", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, positions), });
    return command;
  }

  /**
   * Same role as the emails list above, for the add-addresses command.
   */
  protected static final String[] s_allowedSecondaryCommands_addAddresses = {
    "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet", };

  public PrimaryBatchQueueCommand<Void, Void> getAddAddressesCommand(
      DataList<PositionedItems<IDORef<OrganizationContact, Address>>> addresses) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("addresses", addresses);
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationAddressesCommand", PersistenceOperation.OTHER,
        "addLocationAddresses", true, parameters, s_allowedSecondaryCommands_addAddresses);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, addresses), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveAddressesCommand(DataList<String> ids) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("ids", ids);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationAddressesCommand", PersistenceOperation.OTHER,
        "removeLocationAddresses", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ids), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getMoveAddressesCommand(DataList<PositionedItems<String>> positions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("positions", positions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.MoveLocationAddressesCommand", PersistenceOperation.OTHER,
        "moveLocationAddresses", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, positions), });
    return command;
  }

  /**
   * Same role as the emails list above, for the add-phones command.
   */
  protected static final String[] s_allowedSecondaryCommands_addPhones = {
    "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet", };

  public PrimaryBatchQueueCommand<Void, Void> getAddPhonesCommand(
      DataList<PositionedItems<IDORef<OrganizationContact, Phone>>> phones) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("phones", phones);
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationPhonesCommand", PersistenceOperation.OTHER,
        "addLocationPhones", true, parameters, s_allowedSecondaryCommands_addPhones);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, phones), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemovePhonesCommand(DataList<String> ids) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("ids", ids);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationPhonesCommand", PersistenceOperation.OTHER,
        "removeLocationPhones", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ids), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getMovePhonesCommand(DataList<PositionedItems<String>> positions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("positions", positions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.MoveLocationPhonesCommand", PersistenceOperation.OTHER,
        "moveLocationPhones", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, positions), });
    return command;
  }

  /**
   * Same role as the emails list above, for the add-web-addresses command.
   */
  protected static final String[] s_allowedSecondaryCommands_addWebAddresses = {
    "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet", };

  public PrimaryBatchQueueCommand<Void, Void> getAddWebAddressesCommand(
      DataList<PositionedItems<IDORef<OrganizationContact, WebAddress>>> webAddresses) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("webAddresses", webAddresses);
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationWebAddressesCommand", PersistenceOperation.OTHER,
        "addLocationWebAddresses", true, parameters, s_allowedSecondaryCommands_addWebAddresses);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, webAddresses), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveWebAddressesCommand(DataList<String> ids) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("ids", ids);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationWebAddressesCommand", PersistenceOperation.OTHER,
        "removeLocationWebAddresses", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ids), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getMoveWebAddressesCommand(DataList<PositionedItems<String>> positions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("positions", positions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.MoveLocationWebAddressesCommand", PersistenceOperation.OTHER,
        "moveLocationWebAddresses", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, positions), });
    return command;
  }

  /**
   * Of the twenty-four command factories here, this is the only one that attaches no
   * ApplyCommandParameter; the directions value travels only in the parameter map.
   */
  public BatchableQueueableCommand<Void, Void> getSetDirectionsCommand(String directions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("directions", directions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.SetLocationDirectionsCommand", PersistenceOperation.OTHER,
        "setLocationDirections", true, parameters);
    return command;
  }

  /**
   * Accessibility items are PDORef references to global categories rather than the IDORef contact
   * references used by the other add commands.
   */
  public BatchableQueueableCommand<Void, Void> getAddAccessibilityCommand(
      DataList<PositionedItems<PDORef<GlobalCategory>>> accessibility) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("accessibility", accessibility);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationAccessibilityCommand", PersistenceOperation.OTHER,
        "addLocationAccessibility", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, accessibility), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveAccessibilityCommand(DataList<String> ids) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("ids", ids);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationAccessibilityCommand", PersistenceOperation.OTHER,
        "removeLocationAccessibility", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ids), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getMoveAccessibilityCommand(
      DataList<PositionedItems<String>> positions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("positions", positions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.MoveLocationAccessibilityCommand", PersistenceOperation.OTHER,
        "moveLocationAccessibility", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, positions), });
    return command;
  }

  /**
   * Payment methods are added and removed one enum value at a time; there is no positioned list
   * and no move command for them.
   */
  public BatchableQueueableCommand<Void, Void> getAddPaymentMethodCommand(PaymentMethod paymentMethod) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("paymentMethod", paymentMethod);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationPaymentMethodCommand", PersistenceOperation.OTHER,
        "addLocationPaymentMethod", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, paymentMethod), });
    return command;
  }

  /**
   * Mirrors the add command and takes the enum value itself, not an id string, to identify what to
   * remove.
   */
  public BatchableQueueableCommand<Void, Void> getRemovePaymentMethodCommand(PaymentMethod paymentMethod) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("paymentMethod", paymentMethod);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationPaymentMethodCommand", PersistenceOperation.OTHER,
        "removeLocationPaymentMethod", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, paymentMethod), });
    return command;
  }

  /**
   * Features are passed as BusinessFeatures items directly rather than as references.
   */
  public BatchableQueueableCommand<Void, Void> getAddFeaturesCommand(
      DataList<PositionedItems<BusinessFeatures>> features) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("features", features);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.AddLocationFeaturesCommand", PersistenceOperation.OTHER,
        "addLocationFeatures", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, features), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getRemoveFeaturesCommand(DataList<String> ids) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("ids", ids);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.RemoveLocationFeaturesCommand", PersistenceOperation.OTHER,
        "removeLocationFeatures", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ids), });
    return command;
  }

  public BatchableQueueableCommand<Void, Void> getMoveFeaturesCommand(DataList<PositionedItems<String>> positions) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("positions", positions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
        "n4.metacompany.organizationprofiles.commands.MoveLocationFeaturesCommand", PersistenceOperation.OTHER,
        "moveLocationFeatures", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, positions), });
    return command;
  }
  // </editor-fold>

  // <editor-fold desc="--<LocationProfileDOReference>--">
  /**
   * Get LocationProfileDOReference representing this LocationProfile
   */
  @Override
  public IDORef<? extends PersistableDataObject, LocationProfile> getDOReference(boolean reduced) {
    // Both reference getters call the same helper with LocationProfileDORef.class. This one
    // returns the wildcard type that the superclass override requires.
    return _getDOReference(LocationProfileDORef.class, reduced);
  }

  /**
   * Typed variant for callers that need a LocationProfileDORef. The cast holds because the helper
   * is given that same class.
   */
  public LocationProfileDORef getLocationProfileDOReference(boolean reduced) {
    return (LocationProfileDORef) _getDOReference(LocationProfileDORef.class, reduced);
  }
  // </editor-fold>

  // <editor-fold desc="--<serializeToNFON>--">
  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
    // Collection properties are always written, even when empty, while the three single-value
    // properties further down are written only when non-null. A reader therefore cannot tell an
    // absent value from a null one for those three.
    api.serializeValue(LocationProfile.PROPERTY_ACCESSIBILITY,
        this.m_accessibility);
    api.serializeValue(LocationProfile.PROPERTY_ADDRESSES,
        this.m_addresses);
    // Matches the map constructor, which leaves directions null when the key is missing, so a null
    // value is omitted on write and still restored as null on read.
    if (this.m_directions != null) {
      api.serializeValue(LocationProfile.PROPERTY_DIRECTIONS,
          this.m_directions);
    }
    api.serializeValue(LocationProfile.PROPERTY_EMAILS,
        this.m_emails);
    api.serializeValue(LocationProfile.PROPERTY_FEATURES, this.m_features);
    api.serializeValue(LocationProfile.PROPERTY_LEADERS, this.m_leaders);
    if (this.m_location != null) {
      api.serializeValue(LocationProfile.PROPERTY_LOCATION, this.m_location);
    }
    // On read, a missing paymentMethods key becomes the platform default, not null. A null value
    // skipped here therefore comes back as the default.
    if (this.m_paymentMethods != null) {
      api.serializeValue(LocationProfile.PROPERTY_PAYMENTMETHODS, this.m_paymentMethods);
    }
    api.serializeValue(LocationProfile.PROPERTY_PHONES, this.m_phones);
    api.serializeValue(LocationProfile.PROPERTY_WEBADDRESSES,
        this.m_webAddresses);
    // Superclass properties are written after this class's own properties.
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException {
    // The type tag is written before any property so that it comes first in the output.
    api.serializeValue("@type", "n4.metacompany.organizationprofiles.LocationProfile");
    serializeToNFON(api);
  }
  // </editor-fold>

  // <editor-fold desc="--<Properties>--">
  protected static final String PROPERTY_ACCESSIBILITY = "accessibility";
  /**
   * These constants are used by serializeToNFON and observingChanged, while the constructors,
   * setters and command factories spell the same names as string literals; renaming a property
   * means changing both.
   */
  protected static final String PROPERTY_ADDRESSES = "addresses";
  protected static final String PROPERTY_DIRECTIONS = "directions";
  protected static final String PROPERTY_EMAILS = "emails";
  protected static final String PROPERTY_FEATURES = "features";
  protected static final String PROPERTY_LEADERS = "leaders";
  protected static final String PROPERTY_LOCATION = "location";
  protected static final String PROPERTY_PAYMENTMETHODS = "paymentMethods";
  protected static final String PROPERTY_PHONES = "phones";
  protected static final String PROPERTY_WEBADDRESSES = "webAddresses";

  // <editor-fold desc="--<List of Accessibility>--">
  @NFON_READ
  private final DataSet<PDORef<GlobalCategory>> m_accessibility;
  // </editor-fold>

  // <editor-fold desc="--<List of Addresses>--">
  @NFON_READ
  private final DataSet<IDORef<OrganizationContact, Address>> m_addresses;
  // </editor-fold>

  // <editor-fold desc="--<Additional directions>--">
  @NFON_READ
  private String m_directions;
  // </editor-fold>

  // <editor-fold desc="--<List of Emails>--">
  @NFON_READ
  private final DataSet<IDORef<OrganizationContact, Email>> m_emails;
  // </editor-fold>

  // <editor-fold desc="--<Contents>--">
  @NFON_READ
  private final ContentDataSet<BusinessFeatures> m_features;
  // </editor-fold>

  // <editor-fold desc="--<List of Leaders of the given location>--">
  @NFON_READ
  private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_leaders;
  // </editor-fold>

  // <editor-fold desc="--<The location which is described by this profile.>--">
  @NFON_READ
  private IDORef<OrganizationContact, OrganizationLocation> m_location;
  // </editor-fold>

  // <editor-fold desc="--<List of payment methods>--">
  @NFON_READ
  private DataEnumSet<PaymentMethod> m_paymentMethods;
  // </editor-fold>

  // <editor-fold desc="--<List of Phones>--">
  @NFON_READ
  private final DataSet<IDORef<OrganizationContact, Phone>> m_phones;
  // </editor-fold>

  // <editor-fold desc="--<List of WebAddresses>--">
  @NFON_READ
  private final DataSet<IDORef<OrganizationContact, WebAddress>> m_webAddresses;
  // </editor-fold>
  // </editor-fold>

  // <editor-fold desc="--<Type specific static>--">
  @Override
  protected String getTypeShortName() {
    // A fixed short name identifying this type, returned the same way for every instance.
    return "organizationprofiles_locationprofile";
  }

  /**
   * The only entry holds a Supplier rather than a ready-made set, so each lookup can hand out a
   * separate empty DataEnumSet instead of one instance shared by every profile.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  static {
      //noinspection Anonymous2MethodRef
      s_platformDefaultValues.put("paymentMethods", new Supplier<DataEnumSet<PaymentMethod>>() {
                                    // Builds a new empty DataEnumSet on every call, so profiles
                                    // that take the default do not share one mutable set.
                                    @Override public DataEnumSet<PaymentMethod> get() { return new DataEnumSet<PaymentMethod>();
              }
          });
      }

  // </editor-fold>
}
