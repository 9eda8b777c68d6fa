/*
 * Models a payment term as a rule carrying condition and limit expression lists, options,
 * references, tags and a count of how often it is used as a tag. Every construction path (empty,
 * type reference, data map, deep copy) gives each property a value, falling back to platform
 * defaults or empty lists. The command getters only package their arguments into a data map and a
 * command object named by a type string; they never change this object's fields. Equality,
 * observation and NFON output each walk the own properties in a fixed order and then defer to the
 * superclass. The static URI and loader resolve the type against the current organization context.
 */
package com.n4.framework.metacompany.terms;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.rules.Rule;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Rule supplies the inherited state and hooks that every method here ends by delegating to. Fields
 * marked NFON_READ are the ones this type exposes for NFON reading.
 */
public class PaymentTerm extends Rule implements HasTags, Tagger, HasReferences, Deletable, HasMCLocations, SupportsNFON {
  private static final long serialVersionUID = 201812041227129753L;

  /**
   * These names are the keys used by the map constructor, checkProperty, checkForObserving and
   * serializeToNFON. Renaming one changes the key on all those paths at once.
   */
  protected static final String PROPERTY_CONDITIONS = "conditions";
  protected static final String PROPERTY_LIMITS = "limits";
  protected static final String PROPERTY_OPTIONS = "options";
  protected static final String PROPERTY_REFERENCES = "references";
  protected static final String PROPERTY_TAGS = "tags";
  protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

  /**
   * The three ContentDataList fields and the tags list are final. Each constructor creates them
   * once, and afterwards they are changed only in place, never replaced.
   */
  @NFON_READ
  private final ContentDataList<RuleExpression> m_conditions;
  @NFON_READ
  private final ContentDataList<RuleExpression> m_limits;
  @NFON_READ
  private final ContentDataList<Reference> m_references;
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
  /**
   * Not final, unlike the lists. Besides the constructors, setOptions is the only place in this
   * class that replaces it.
   */
  @NFON_READ
  private PaymentTermOptions m_options;
  /**
   * The no-arg, type-reference and map constructors start this at 0 when no value is supplied. The
   * copy constructor takes the original's value.
   */
  @NFON_READ
  private Long m_usedAsTagCount;

  /**
   * Only these two command types, written as "commandType#method", are handed to the create
   * command as allowed secondary commands. They match the add-tags and add-references commands
   * that PaymentTermDORef builds as SecondaryBatchQueueCommand.
   */
  protected static final String[] s_allowedSecondaryCommands_create = new String[] {
      "n4.metacompany.common.commands.AddReferencesCommand#addReferences", //
      "n4.metacompany.common.commands.AddTagsCommand#addTags", //
  };

  /**
   * Static and shared by all instances. It is written only in the static block below and read
   * afterwards.
   */
  private final static Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static {
    // Stored as a Supplier rather than as an instance, so each call to get() yields a new
    // PaymentTermOptions instead of one object shared by every term.
    s_platformDefaultValues.put(PROPERTY_OPTIONS, new Supplier<PaymentTermOptions>() {
      @Override
      public PaymentTermOptions get() {
        return new PaymentTermOptions();
      }
    });
  }

  /**
   * Sets up the property defaults.
   */
  private final void _setupPropertyDefaults() {
    // Shared by the no-arg, type-reference and empty-map constructors so they start from the same
    // defaults. The final list fields cannot be assigned inside a method, so each constructor
    // creates them itself.
    m_options = (PaymentTermOptions) _getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS);
    m_usedAsTagCount = 0l;
  }

  /**
   * Create a new empty object with default values.
   */
  public PaymentTerm() {
    // The superclass must be built first, because the lists created below receive this object as
    // their owner.
    super();
    // initialize to default values
    _setupPropertyDefaults();
    // create empty data lists
    m_conditions = new ContentDataList<>(this);
    // Conditions, limits and references are ContentDataLists bound to this object. Tags is a plain
    // DataList created without an owner.
    m_limits = new ContentDataList<>(this);
    m_references = new ContentDataList<>(this);
    m_tags = new DataList<>();
  }

  /**
   * Create a new empty object, having a type reference.
   *
   * @param typeReference the type reference
   */
  public PaymentTerm(String typeReference) {
    // Same setup as the no-arg constructor, except that the type reference is handed to Rule.
    super(typeReference);
    // initialize to default values
    _setupPropertyDefaults();
    // create empty data lists
    m_conditions = new ContentDataList<>(this);
    m_limits = new ContentDataList<>(this);
    m_references = new ContentDataList<>(this);
    m_tags = new DataList<>();
  }

  /**
   * Deep copy constructor.
   *
   * @param original not <code>null</code>
   * @param maskFlags the clone mask flags
   */
  protected PaymentTerm(PaymentTerm original, int maskFlags) {
    // Inherited state is copied first. Each property is then cloned with the same mask flags and
    // passed through checkProperty with no previous value.
    super(original, maskFlags);
    // deep copy referencing data list
    m_conditions = checkProperty(PROPERTY_CONDITIONS, null, cloneCopy(original.m_conditions, maskFlags));
    // deep copy referencing data list
    m_limits = checkProperty(PROPERTY_LIMITS, null, cloneCopy(original.m_limits, maskFlags));
    m_options = checkProperty(PROPERTY_OPTIONS, null, cloneCopy(original.m_options, maskFlags));
    m_references = checkProperty(PROPERTY_REFERENCES, null, cloneCopy(original.m_references, maskFlags));
    m_tags = checkProperty(PROPERTY_TAGS, null, cloneCopy(original.m_tags, maskFlags));
    // Long is immutable, so the copy shares the boxed value instead of cloning it.
    m_usedAsTagCount = original.m_usedAsTagCount;
  }

  /**
   * Clone method.
   *
   * @param maskFlags the clone mask flags
   */
  @Override
  protected N4Object _createClone(int maskFlags) {
    // Routes cloning through the deep copy constructor, so the mask flags reach every property.
    return new PaymentTerm(this, maskFlags);
  }

  /**
   * Creates a new object with values from the data map.
   *
   * @param data not <code>null</code>
   */
  @SuppressWarnings("unchecked")
  public PaymentTerm(Map<String, Object> data) {
    // The superclass consumes the map first. After that, each known key is removed from data as it
    // is read, so the caller's map is changed and is left holding only keys not handled here.
    super(data);
    // fill not existing values with defaults
    if (data.isEmpty()) {
      _setupPropertyDefaults();
      // create empty data lists
      m_conditions = new ContentDataList<>(this);
      m_limits = new ContentDataList<>(this);
      m_references = new ContentDataList<>(this);
      m_tags = new DataList<>();
      return;
    }
    // Example: with data {"limits": L, "usedAsTagCount": 3L}, conditions, references and tags
    // become new empty lists, limits comes from L, options takes the platform default and
    // usedAsTagCount becomes 3. The value for conditions is cast to ContentDataList after
    // checkProperty, so at runtime it must be one or a ClassCastException follows.
    Object valueOfConditions = data.remove(PROPERTY_CONDITIONS);
    m_conditions = valueOfConditions != null
        ? (ContentDataList<RuleExpression>) checkProperty(PROPERTY_CONDITIONS, null, (DataList<RuleExpression>) valueOfConditions) : new ContentDataList<>(this);
    Object valueOfLimits = data.remove(PROPERTY_LIMITS);
    m_limits = valueOfLimits != null ? (ContentDataList<RuleExpression>) checkProperty(PROPERTY_LIMITS, null, (DataList<RuleExpression>) valueOfLimits) : new ContentDataList<>(this);
    Object valueOfOptions = data.remove(PROPERTY_OPTIONS);
    // A missing or null options entry gives the same default as the no-arg constructor.
    if (valueOfOptions != null) {
      m_options = checkProperty(PROPERTY_OPTIONS, null, (PaymentTermOptions) valueOfOptions);
    }
    else {
      m_options = (PaymentTermOptions) _getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS);
    }
    Object valueOfReferences = data.remove(PROPERTY_REFERENCES);
    m_references = valueOfReferences != null ? (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>) valueOfReferences) : new ContentDataList<>(this);
    Object valueOfTags = data.remove(PROPERTY_TAGS);
    // Tags are only cast to DataList, so any DataList value is accepted here, not just a
    // ContentDataList.
    m_tags = valueOfTags != null ? checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>) valueOfTags) : new DataList<>();
    Object valueOfUsedAsTagCount = data.remove(PROPERTY_USEDASTAGCOUNT);
    // The value must be a Long at runtime; an Integer would fail the cast. A missing entry gives
    // 0.
    if (valueOfUsedAsTagCount != null) {
      m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long) valueOfUsedAsTagCount);
    }
    else {
      m_usedAsTagCount = 0l;
    }
  }

  /**
   * Strict equals method that all attributes (not only the identifying ones) are equal
   */
  @Override
  public boolean strictEquals(Object obj) {
    // The identity check short-circuits comparing an object with itself. Subclasses of PaymentTerm
    // also pass the instanceof test and are then compared strictly.
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof PaymentTerm)) {
      return false;
    }
    return attributesEquals((PaymentTerm) obj, true);
  }

  /**
   * Compares the properties of the given object <code>obj</code>, strict or non strict.
   *
   * @param obj to be compared properties - not <code>null</code>
   * @param strict strict or non strict equals
   */
  protected boolean attributesEquals(PaymentTerm obj, boolean strict) {
    // conditions
    if (!CompareHelper.strictOrLooseEquals(m_conditions, obj.m_conditions, strict)) {
      // The first mismatch ends the comparison, so later properties are not examined.
      return false;
    }
    // limits
    if (!CompareHelper.strictOrLooseEquals(m_limits, obj.m_limits, strict)) {
      return false;
    }
    // options
    if (!CompareHelper.strictOrLooseEquals(m_options, obj.m_options, strict)) {
      return false;
    }
    // references
    if (!CompareHelper.strictOrLooseEquals(m_references, obj.m_references, strict)) {
      return false;
    }
    // tags
    if (!CompareHelper.strictOrLooseEquals(m_tags, obj.m_tags, strict)) {
      return false;
    }
    // usedAsTagCount
    if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, obj.m_usedAsTagCount, strict)) {
      return false;
    }

    // Inherited Rule attributes are compared only after all six own properties matched, with the
    // strict flag passed through unchanged.
    return super.attributesEquals(obj, strict);
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // FINAL DATA OBJECT LIST PROPERTY ACCESSORS
  // ////////////////////////////////////////////////////////////////////////////////

  /**
   * Gets the data list conditions.
   */
  public DataList<RuleExpression> getConditions() {
    // Returns the live field, not a copy, so a caller that edits this list edits this object's
    // conditions directly.
    return m_conditions;
  }

  /**
   * Gets the data list limits.
   */
  public DataList<RuleExpression> getLimits() {
    // Returns the live limits list, so edits made through it land in this object.
    return m_limits;
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // COMPOSITE / INTERNAL OBJECT PROPERTY ACCESSORS
  // ////////////////////////////////////////////////////////////////////////////////

  /**
   * Sets the options.
   */
  public void setOptions(PaymentTermOptions options) {
    // checkImmutable runs before anything else, so a frozen object is rejected before any change.
    // The field is assigned only through the lambda handed to checkAndSetChangedValue, never
    // directly here.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OPTIONS, m_options, options, (PaymentTermOptions v) -> m_options = v);
  }

  /**
   * Gets the options.
   */
  public PaymentTermOptions getOptions() {
    return m_options;
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // INTERFACE PROPERTY ACCESSORS
  // ////////////////////////////////////////////////////////////////////////////////

  /**
   * @see com.n4.framework.metacompany.common.HasReferences#getReferences()
   */
  @Override
  public DataList<Reference> getReferences() {
    // Returns the live references list, so edits made through it land in this object.
    return m_references;
  }

  /**
   * @see com.n4.framework.metacompany.common.HasTags#getTags()
   */
  @Override
  public DataList<PDORef<? extends PersistableDataObject>> getTags() {
    // Returns the live tags list, so edits made through it land in this object.
    return m_tags;
  }

  /**
   * @see com.n4.framework.metacompany.common.Tagger#getUsedAsTagCount()
   */
  @Override
  public Long getUsedAsTagCount() {
    // Returns 0 for new objects and for maps that lacked the key.
    return m_usedAsTagCount;
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // STATE & LISTENING
  // ////////////////////////////////////////////////////////////////////////////////

  @Override
  protected void observingChanged(boolean observablePropertiesChanged) {
    // Only the five list and composite properties are registered, each under its property key. The
    // superclass is handled last.
    checkForObserving(observablePropertiesChanged, PROPERTY_CONDITIONS, m_conditions);
    checkForObserving(observablePropertiesChanged, PROPERTY_LIMITS, m_limits);
    checkForObserving(observablePropertiesChanged, PROPERTY_OPTIONS, m_options);
    checkForObserving(observablePropertiesChanged, PROPERTY_REFERENCES, m_references);
    checkForObserving(observablePropertiesChanged, PROPERTY_TAGS, m_tags);
    super.observingChanged(observablePropertiesChanged);
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // DISPLAYINFO and DISPLAYOBJECT
  // ////////////////////////////////////////////////////////////////////////////////

  @Override
  protected DisplayInfo _createDisplayInfo() {
    // The transformation name selects how this object is turned into a DisplayInfo. Whatever it
    // returns is cast, so it must produce a DisplayInfo.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.terms.PaymentTerm##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject() {
    // Same pattern as _createDisplayInfo, using the DisplayObject transformation and cast.
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.terms.PaymentTerm##DisplayObject", this, true, null);
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // COMMANDS
  // ////////////////////////////////////////////////////////////////////////////////

  /**
   * Creates a new create command for this object.
   */
  public PrimaryQueueCommand<PaymentTerm, Void> getCreateCommand() {
    // Create sends no properties, so the map stays empty. The command uses the CREATE operation,
    // passes false where every other command here passes true, and carries the allowed secondary
    // commands.
    Map<String, Object> data = new HashMap<>();
    // no property available for command
    PrimaryQueueCommand<PaymentTerm, Void> command = new PrimaryQueueCommand<PaymentTerm, Void>(this, "n4.metacompany.terms.commands.CreatePaymentTermCommand", PersistenceOperation.CREATE, "create",
        false, data, s_allowedSecondaryCommands_create);
    return command;
  }

  /**
   * Creates a new addConditions command for this object.
   *
   * @param conditions not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getAddConditionsCommand(DataList<RuleExpression> conditions) {
    // The list goes into the data map under "conditions" and is also the single apply parameter.
    // The command is only built here; conditions change only when it is executed elsewhere.
    Map<String, Object> data = new HashMap<>();
    data.put("conditions", conditions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.AddConditionsCommand", PersistenceOperation.OTHER, "addConditions",
        true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, conditions);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new updateConditions command for this object.
   *
   * @param conditions not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getUpdateConditionsCommand(DataList<RuleExpression> conditions) {
    Map<String, Object> data = new HashMap<>();
    data.put("conditions", conditions);
    // The update command is built exactly like the add command; only the command type and method
    // name differ.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.UpdateConditionsCommand", PersistenceOperation.OTHER,
        "updateConditions", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, conditions);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new removeConditions command for this object.
   *
   * @param conditions not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getRemoveConditionsCommand(DataList<IDORef<PaymentTerm, RuleExpression>> conditions) {
    // The remove commands take IDORef entries that identify existing conditions, not the
    // RuleExpression values themselves.
    Map<String, Object> data = new HashMap<>();
    data.put("conditions", conditions);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.RemoveConditionsCommand", PersistenceOperation.OTHER,
        "removeConditions", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, conditions);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new addLimits command for this object.
   *
   * @param addLimits not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getAddLimitsCommand(DataList<RuleExpression> addLimits) {
    Map<String, Object> data = new HashMap<>();
    // The map key is "limits" even though the parameter is named addLimits. The key, not the
    // parameter name, is what the command sees.
    data.put("limits", addLimits);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.AddLimitsCommand", PersistenceOperation.OTHER, "addLimits", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, addLimits);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new updateLimits command for this object.
   *
   * @param limits not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getUpdateLimitsCommand(DataList<RuleExpression> limits) {
    Map<String, Object> data = new HashMap<>();
    data.put("limits", limits);
    // Built like the add-limits command; only the command type and method name differ.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.UpdateLimitsCommand", PersistenceOperation.OTHER,
        "updateLimits", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, limits);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new removeLimits command for this object.
   *
   * @param limits not <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getRemoveLimitsCommand(DataList<IDORef<PaymentTerm, RuleExpression>> limits) {
    Map<String, Object> data = new HashMap<>();
    data.put("limits", limits);
    // As with conditions, removal identifies existing limits by IDORef.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.RemoveLimitsCommand", PersistenceOperation.OTHER,
        "removeLimits", true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, limits);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new updateValidity command for this object.
   *
   * @param validUntil can be <code>null</code>
   */
  public BatchableQueueableCommand<Void, Void> getUpdateValidityCommand(DateTime validUntil) {
    Map<String, Object> data = new HashMap<>();
    // A null validUntil is stored as a null value under "validUntil", which HashMap allows, and is
    // passed on as the apply parameter as well.
    data.put("validUntil", validUntil);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.UpdateValidityCommand", PersistenceOperation.OTHER, "updateValidity",
        true, data);
    // set parameter for apply command
    ApplyCommandParameter signParam = new ApplyCommandParameter(128, null, validUntil);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        signParam });

    return command;
  }

  /**
   * Creates a new update command for this object.
   *
   * @param name the new name
   * @param options the new options
   */
  public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name, PaymentTermOptions options) {
    Map<String, Object> data = new HashMap<>();
    data.put("name", name);
    data.put("options", options);
    // Unlike the conditions, limits and validity commands, this one sets no apply parameters; name
    // and options travel only in the data map.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.UpdatePaymentTermCommand", PersistenceOperation.OTHER, "update",
        true, data);
    return command;
  }

  /**
   * Creates a new activate command for this object.
   */
  public BatchableQueueableCommand<Void, Void> getActivateCommand() {
    Map<String, Object> data = new HashMap<>();
    // no property available for command
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.ActivatePaymentTermCommand", PersistenceOperation.OTHER, "activate",
        true, data);
    return command;
  }

  /**
   * Creates a new archive command for this object.
   */
  public BatchableQueueableCommand<Void, Void> getArchiveCommand() {
    Map<String, Object> data = new HashMap<>();
    // no property available for command
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.terms.commands.ArchivePaymentTermCommand", PersistenceOperation.OTHER, "archive",
        true, data);
    return command;
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // N4OBJECT
  // ////////////////////////////////////////////////////////////////////////////////

  /**
   * Gets a reference to this object.
   *
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   */
  @Override
  @SuppressWarnings("unchecked")
  public PDORef<PaymentTerm> getDOReference(boolean copyDisplayInfo) {
    // Asks the superclass helper for a PaymentTermDORef and returns it under the generic PDORef
    // type that the override requires.
    return (PDORef<PaymentTerm>) _getDOReference(PaymentTermDORef.class, copyDisplayInfo);
  }

  /**
   * Gets a reference to this object as {@link PaymentTermDORef}.
   *
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   */
  @SuppressWarnings("unchecked")
  public PaymentTermDORef getPaymentTermDOReference(boolean copyDisplayInfo) {
    // Returns the concrete reference type, so callers can reach its tag and reference command
    // builders without casting.
    return (PaymentTermDORef) _getDOReference(PaymentTermDORef.class, copyDisplayInfo);
  }

  /**
   * Gets the target N4URI of this Object.
   *
   * @return a new URI
   */
  @Override
  public N4URI getTargetURI() {
    // Built from the object's own space organization and ID. The type segment is the same literal
    // returned by getTypeShortName and used in getN4URI, so all three must stay in sync.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "terms_paymentterm", getID());
  }

  /**
   * Gets the associated type N4URI of this DataObject type.
   *
   * @return never <code>null</code>
   */
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/terms_paymentterm";
  }

  /**
   * Loads an object instance by id.
   */
  public static Promise<PaymentTerm, ?> loadByID(String id) {
    // Loads asynchronously from the type URI of the current context, so the same id can resolve
    // differently under another organization.
    return PersistableDataObject.<PaymentTerm> _loadByID(getN4URI(), id);
  }

  // --------- NFON serialization ------------------------

  /**
   * NFON serialize all properties.
   *
   * @param serializer
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // conditions
    serializer.serializeValue(PROPERTY_CONDITIONS, m_conditions);
    // limits
    serializer.serializeValue(PROPERTY_LIMITS, m_limits);
    // options
    if (m_options != null)
      serializer.serializeValue(PROPERTY_OPTIONS, m_options);
    // references
    serializer.serializeValue(PROPERTY_REFERENCES, m_references);
    // tags
    serializer.serializeValue(PROPERTY_TAGS, m_tags);
    // Lists are always written, while options is written only when non-null. The superclass
    // properties follow the own ones.
    super.serializeToNFON(serializer);
  }

  /**
   * Creates a valid NFON serialized format of this instance.
   *
   * @param serializer
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The "@type" marker is written before any property, naming the type the data belongs to.
    serializer.serializeValue("@type", "n4.metacompany.terms.PaymentTerm");
    serializeToNFON(serializer);
  }

  private static Mapping getClassCommandMappings() {
    // References map to three command groups (update, add, remove). Tags have null in the first
    // slot and only add and remove. Removing references uses REFPATH, while every other parameter
    // here uses PATH.
    Mapping mapping = new Mapping(new MappingEntry[] {
        //
        new MappingEntry(PROPERTY_REFERENCES, //
            new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
                            MappingCommandHint.PAYMENTTERM_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false,
                            "updateReference", false, null, null) },
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_REFERENCES) },
                            MappingCommandHint.PAYMENTTERM_ADDREFERENCES, PersistenceOperation.OTHER, true, false,
                            "addReferences", true, null, null) },
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, PROPERTY_REFERENCES) },
                            MappingCommandHint.PAYMENTTERM_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false,
                            "removeReferences", true, null, null) })

            }),
        //
        new MappingEntry(PROPERTY_TAGS, //
            new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION, null, //
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TAGS) },
                            MappingCommandHint.PAYMENTTERM_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags",
                            true, null, null) //
                    }, new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TAGS) },
                            MappingCommandHint.PAYMENTTERM_REMOVETAGS, PersistenceOperation.OTHER, true, false,
                            "removeTags", true, null, null) //
                    }) //
            })
    });

    // A new Mapping is built on every call rather than cached.
    return mapping;
  }

  @Override
  protected String getTypeShortName() {
    // The same literal appears in getTargetURI and getN4URI.
    return "terms_paymentterm";
  }

}
