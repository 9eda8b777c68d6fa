/*
 * Models a surcharge rule as a persistable object: lists of condition and limit expressions, a
 * surcharge type, a value, options, a target, references, tags and a usage count. Rules are built
 * in one of four ways: empty with platform defaults, from a type, value and name, by cloning
 * another rule, or from a property map. Single-valued properties change through setters that first
 * call checkImmutable and then report the change. Server-side changes are instead packaged as
 * queued command objects whose arguments travel in a parameter map. The rule also writes itself to
 * NFON, builds display data through named JSON transforms, and derives its URI from the
 * organization space and its type short name.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.rules.Rule;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;

public class ServiceSurchargeRule
  extends Rule
  implements HasTags, Tagger, HasReferences, Deletable, HasMCLocations, SupportsNFON
{
  protected static final String PROPERTY_CONDITIONS = "conditions";
  protected static final String PROPERTY_LIMITS = "limits";
  protected static final String PROPERTY_OPTIONS = "options";
  protected static final String PROPERTY_SURCHARGETYPE = "surchargeType";
  protected static final String PROPERTY_TARGET = "target";
  protected static final String PROPERTY_VALUE = "value";
  protected static final String PROPERTY_REFERENCES = "references";
  protected static final String PROPERTY_TAGS = "tags";
  protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
  /**
   * Command identifiers that may be queued as secondary commands alongside the create command;
   * getCreateCommand passes this array to its PrimaryQueueCommand, so only reference and tag
   * additions are listed here.
   */
  protected static final String[] s_allowedSecondaryCommands_create = { "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
      "n4.metacompany.common.commands.AddTagsCommand#addTags"  };
  
  private static final long serialVersionUID = 201812041227128913L;
  
  /**
   * Condition expressions; final, so the list object itself never changes after construction and
   * edits happen inside it. Each constructor that creates it fresh passes this rule as the owner.
   */
  @NFON_READ
  private final ContentDataList<ServiceSurchargeRuleExpression> m_conditions;
  
  /**
   * Limit expressions, held and owned the same way as m_conditions.
   */
  @NFON_READ
  private final ContentDataList<ServiceSurchargeRuleExpression> m_limits;
  /**
   * Stays null unless a constructor argument, a map entry or setSurchargeType supplies a value,
   * because _setupPropertyDefaults does not touch it.
   */
  @NFON_READ
  private IncomeKeywordType m_surchargeType;
  /**
   * Like m_surchargeType, this has no platform default and may be null until it is set.
   */
  @NFON_READ
  private ServiceSurchargeRuleValue m_value;
  @NFON_READ
  private ServiceSurchargeRuleOptions m_options;
  @NFON_READ
  private ServiceSurchargeRuleTarget m_target;
  /**
   * References use an owned ContentDataList, unlike m_tags, which is a plain DataList created
   * without an owner.
   */
  @NFON_READ
  private final ContentDataList<Reference> m_references;
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
  /**
   * Set to 0 by _setupPropertyDefaults and by the map constructor when the key is absent. The copy
   * constructor copies it from the source; no setter is shown.
   */
  @NFON_READ
  private Long m_usedAsTagCount;
  
  /**
   * Default values keyed by property name; each entry is a Supplier that builds a new object on
   * every get() call, so two rules never receive the same default instance from the supplier
   * itself.
   */
  private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<>();
  
  static {
    
    // Default options are a new ServiceSurchargeRuleOptions built with its no-argument
    // constructor.
    s_platformDefaultValues.put("options",
      new java.util.function.Supplier<ServiceSurchargeRuleOptions>() {
        
        public ServiceSurchargeRuleOptions get() {
          return new ServiceSurchargeRuleOptions();
        }
      });
    // Default target is a new ServiceSurchargeRuleTarget of type ANY_ORDER.
    s_platformDefaultValues.put("target",
      new java.util.function.Supplier<ServiceSurchargeRuleTarget>() {
        
        public ServiceSurchargeRuleTarget get() {
          return new ServiceSurchargeRuleTarget(
            ServiceSurchargeRuleTargetType.ANY_ORDER);
        }
      });
    
  }
  
  /**
   * Fills the three defaulted properties: options and target through the platform default lookup,
   * and the usage count as 0. Conditions, limits, references and tags are left for the caller,
   * because those fields are final and must be assigned directly in each constructor.
   */
  private final void _setupPropertyDefaults() {
    m_options = (ServiceSurchargeRuleOptions)_getPlatformDefaultAndUpdateState(
      "options");
    m_target = (ServiceSurchargeRuleTarget)_getPlatformDefaultAndUpdateState(
      "target");
    m_usedAsTagCount = 0L;
  }
  
  /**
   * Builds an empty rule with defaults; surchargeType and value remain null.
   */
  public ServiceSurchargeRule() {
    super();
    _setupPropertyDefaults();
    m_conditions = new ContentDataList<>(
      this);
    m_limits = new ContentDataList<>(
      this);
    m_references = new ContentDataList<>(this);
    m_tags = new DataList<>();
  }
  
  /**
   * Builds a rule with the given name and, where non-null, the given surcharge type and value. A
   * null argument leaves the field at null instead of passing null to checkProperty.
   */
  public ServiceSurchargeRule(
    IncomeKeywordType surchargeType_i,
    ServiceSurchargeRuleValue value_i,
    String name_i) {
    super(name_i);
    _setupPropertyDefaults();
    m_conditions = new ContentDataList<>(
      this);
    m_limits = new ContentDataList<>(
      this);
    m_references = new ContentDataList<>(this);
    m_tags = new DataList<>();
    // checkProperty receives the property name, the current field value (null at this point) and
    // the new value, and its result is what gets stored.
    if (surchargeType_i != null) {
      m_surchargeType = checkProperty(
        "surchargeType", m_surchargeType,
        surchargeType_i);
    }
    if (value_i != null) {
      m_value = checkProperty(
        "value", m_value,
        value_i);
    }
  }
  
  
  /**
   * Clone constructor used by _createClone. Each nested property goes through N4Object.cloneCopy
   * with the same cloneMode_i and then through checkProperty with a null old value.
   * _setupPropertyDefaults is not called, so options and target come only from the source.
   */
  protected ServiceSurchargeRule(
    ServiceSurchargeRule source_i,
    int cloneMode_i) {
    super(source_i, cloneMode_i);
    m_conditions = checkProperty(
      "conditions", null,
      N4Object.cloneCopy(source_i.m_conditions,
        cloneMode_i));
    m_limits = checkProperty(
      "limits", null,
      N4Object.cloneCopy(source_i.m_limits,
        cloneMode_i));
    m_options = checkProperty(
      "options", null, N4Object
      .cloneCopy(source_i.m_options,
      cloneMode_i));
    // The surcharge type is assigned directly from the source rather than passed through cloneCopy
    // or checkProperty.
    m_surchargeType = source_i.m_surchargeType;
    m_target = checkProperty(
      "target", null, N4Object
      .cloneCopy(source_i.m_target,
      cloneMode_i));
    m_value = checkProperty(
      "value", null, N4Object
      .cloneCopy(source_i.m_value,
      cloneMode_i));
    m_references = checkProperty("references",
      null, N4Object.cloneCopy(source_i.m_references,
        cloneMode_i));
    m_tags = checkProperty(
      "tags", null,
      N4Object.cloneCopy(source_i.m_tags, cloneMode_i));
    // The usage count is taken over directly from the source, as is the surcharge type.
    m_usedAsTagCount = source_i.m_usedAsTagCount;
  }
  
  /**
   * Lets the base class produce a ServiceSurchargeRule of this exact type when cloning, by
   * delegating to the clone constructor.
   */
  protected N4Object _createClone(int cloneMode_i) {
    return new ServiceSurchargeRule(this, cloneMode_i);
  }
  
  /**
   * Builds a rule from a property map. super(data_i) runs first and sees the full map; each
   * property read here is then removed from data_i, so the caller's map ends up holding only the
   * keys this class does not read. An empty map takes the same defaults as the no-argument
   * constructor and returns early.
   */
  @SuppressWarnings("unchecked")
  public ServiceSurchargeRule(java.util.Map<String, Object> data_i) {
    super(data_i);
    if (data_i.isEmpty()) {
      _setupPropertyDefaults();
      m_conditions = new ContentDataList<>(this);
      m_limits = new ContentDataList<>(this);
      m_references = new ContentDataList<>(this);
      m_tags = new DataList<>();
      return;
    }
    // A missing or null entry falls back to a new owned empty list. A present entry is cast and
    // stored after checkProperty, so a value of the wrong type fails here with a
    // ClassCastException.
    Object conditions = data_i.remove("conditions");
    m_conditions = (conditions != null ?
      (ContentDataList<ServiceSurchargeRuleExpression>)checkProperty(
        "conditions", null,
        (DataList<? extends ServiceSurchargeRuleExpression>)conditions) :
      new ContentDataList<>(this));
    Object limits = data_i.remove("limits");
    m_limits = (limits != null ?
      (ContentDataList<ServiceSurchargeRuleExpression>)checkProperty("limits",
        null, (DataList<? extends ServiceSurchargeRuleExpression>)limits) :
      new ContentDataList<>(this));
    // Options fall back to the platform default only when the entry is absent or null, matching
    // the no-argument constructor's default.
    Object options = data_i.remove("options");
    if (options != null) {
      m_options = checkProperty(
        "options", null,
        (ServiceSurchargeRuleOptions)options);
    } else {
      m_options = (ServiceSurchargeRuleOptions)_getPlatformDefaultAndUpdateState(
        "options");
    }
    // With no entry, surchargeType stays null; there is no default for it.
    Object surchargeType = data_i.remove("surchargeType");
    if (surchargeType != null) {
      m_surchargeType = checkProperty(
        "surchargeType", null,
        (IncomeKeywordType)surchargeType);
    }
    // Target follows the same rule as options: taken from the map if present, otherwise from the
    // ANY_ORDER platform default.
    Object target = data_i.remove("target");
    if (target != null) {
      m_target = checkProperty(
        "target", null,
        (ServiceSurchargeRuleTarget)target);
    } else {
      m_target = (ServiceSurchargeRuleTarget)_getPlatformDefaultAndUpdateState(
        "target");
    }
    // Value has no default, so it stays null when absent.
    Object value = data_i.remove("value");
    if (value != null) {
      m_value = checkProperty(
        "value", null,
        (ServiceSurchargeRuleValue)value);
    }
    Object references = data_i.remove("references");
    m_references = (references != null ?
      (ContentDataList<Reference>)checkProperty("references", null,
        (DataList<? extends Reference>)references) :
      new ContentDataList<>(this));
    // Tags fall back to a plain DataList without an owner, consistent with the other constructors.
    Object tags = data_i.remove("tags");
    m_tags = (tags != null ?
      (DataList<PDORef<? extends PersistableDataObject>>)checkProperty(
        "tags", null,
        (DataList<? extends PDORef<? extends PersistableDataObject>>)tags) :
      new DataList<>());
    // The count must arrive as a Long; a boxed Integer in the map would fail the cast. If the
    // entry is absent, the count becomes 0.
    Object usedAsTagCount = data_i.remove("usedAsTagCount");
    if (usedAsTagCount != null) {
      m_usedAsTagCount = checkProperty(
        "usedAsTagCount", null, (Long)usedAsTagCount);
    } else {
      m_usedAsTagCount = 0L;
    }
  }
  
  /**
   * Returns true for the same instance and false for null or a non-rule object. Otherwise it runs
   * attributesEquals in strict mode, which compares this class's properties and then the inherited
   * ones.
   */
  public boolean strictEquals(Object o_i) {
    if (this == o_i) {
      return true;
    }
    if ((o_i == null) || (!(o_i instanceof ServiceSurchargeRule))) {
      return false;
    }
    return attributesEquals((ServiceSurchargeRule)o_i, true);
  }
  
  /**
   * Compares properties one by one with CompareHelper in the given mode and returns false at the
   * first difference. The superclass check runs last, so it is reached only when all nine local
   * properties match. A new property must be added here to take part in equality.
   */
  protected boolean attributesEquals(ServiceSurchargeRule that_i,
      boolean strict_i) {
    if (!CompareHelper.strictOrLooseEquals(this.m_conditions,
      that_i.m_conditions, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_limits,
      that_i.m_limits, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_options,
      that_i.m_options, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_surchargeType,
      that_i.m_surchargeType, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_target,
      that_i.m_target, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_value,
      that_i.m_value, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_references,
      that_i.m_references, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_tags,
      that_i.m_tags, strict_i)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_usedAsTagCount,
      that_i.m_usedAsTagCount, strict_i)) {
      return false;
    }
    return super.attributesEquals(that_i, strict_i);
  }
  
  /**
   * Returns the live owned list, not a copy, so callers change the rule's conditions directly
   * through it.
   */
  public DataList<ServiceSurchargeRuleExpression> getConditions() {
    return m_conditions;
  }
  
  /**
   * Returns the live limits list, like getConditions.
   */
  public DataList<ServiceSurchargeRuleExpression> getLimits() {
    return m_limits;
  }
  
  /**
   * checkImmutable runs before any change is attempted. checkAndSetChangedValue receives the
   * property name, the old value and the new value, and it writes the field only through the
   * Consumer. The other setters follow the same pattern.
   */
  public void setOptions(ServiceSurchargeRuleOptions options_i) {
    checkImmutable();
    checkAndSetChangedValue("options", m_options, options_i,
      new java.util.function.Consumer<ServiceSurchargeRuleOptions>() {
        public void accept(ServiceSurchargeRuleOptions ch) {
          m_options = ch;
        }
      });
  }
  
  public ServiceSurchargeRuleOptions getOptions() {
    return m_options;
  }
  
  /**
   * Uses the same checked, reported update path as setOptions.
   */
  public void setSurchargeType(IncomeKeywordType surchargeType_i) {
    checkImmutable();
    checkAndSetChangedValue("surchargeType", m_surchargeType, surchargeType_i,
      new java.util.function.Consumer<IncomeKeywordType>() {
        public void accept(IncomeKeywordType ch) {
          m_surchargeType = ch;
        }
      });
  }
  
  public IncomeKeywordType getSurchargeType() {
    return m_surchargeType;
  }
  
  /**
   * Uses the same checked, reported update path as setOptions.
   */
  public void setTarget(ServiceSurchargeRuleTarget target_i) {
    checkImmutable();
    checkAndSetChangedValue("target", m_target, target_i,
      new java.util.function.Consumer<ServiceSurchargeRuleTarget>() {
        public void accept(ServiceSurchargeRuleTarget ch) {
          m_target = ch;
        }
      });
  }
  
  public ServiceSurchargeRuleTarget getTarget() {
    return m_target;
  }
  
  /**
   * Uses the same checked, reported update path as setOptions.
   */
  public void setValue(ServiceSurchargeRuleValue value_i) {
    checkImmutable();
    checkAndSetChangedValue("value", m_value, value_i,
      new java.util.function.Consumer<ServiceSurchargeRuleValue>() {
        public void accept(ServiceSurchargeRuleValue ch) {
          m_value = ch;
        }
      });
  }
  
  public ServiceSurchargeRuleValue getValue() {
    return m_value;
  }
  
  /**
   * Returns the live owned references list.
   */
  public DataList<Reference> getReferences() {
    return m_references;
  }
  
  /**
   * Returns the live tags list.
   */
  public DataList<PDORef<? extends PersistableDataObject>> getTags() {
    return m_tags;
  }
  
  public Long getUsedAsTagCount() {
    return m_usedAsTagCount;
  }
  
  /**
   * Passes the observing flag down to the seven properties that are objects or lists, then to the
   * base class. surchargeType and usedAsTagCount are not passed down.
   */
  protected void observingChanged(boolean newValue_i) {
    checkForObserving(newValue_i, "conditions", m_conditions);
    checkForObserving(newValue_i, "limits", m_limits);
    checkForObserving(newValue_i, "options", m_options);
    checkForObserving(newValue_i, "target", m_target);
    checkForObserving(newValue_i, "value", m_value);
    checkForObserving(newValue_i, "references", m_references);
    checkForObserving(newValue_i, "tags", m_tags);
    super.observingChanged(newValue_i);
  }
  
  /**
   * Builds display info by running the transform registered under this class name with the
   * DisplayInfo suffix over this rule.
   */
  protected DisplayInfo _createDisplayInfo() {
    return (DisplayInfo)JSONTransformator.transformWithName(
      "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule##DisplayInfo",
      this, true, null);
  }
  
  /**
   * Builds a display object the same way, using the transform with the DisplayObject suffix.
   */
  public DisplayObject _createDisplayObject() {
    return (DisplayObject)JSONTransformator.transformWithName(
      "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule##DisplayObject",
      this, true, null);
  }
  
  /**
   * Creates the rule through a primary command with the CREATE operation and no parameters; the
   * rule itself is the payload. The false flag sets it apart from the later batchable commands,
   * which all pass true, and the allowed secondary command list is attached.
   */
  public PrimaryQueueCommand<ServiceSurchargeRule, Void> getCreateCommand() {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    
    PrimaryQueueCommand<ServiceSurchargeRule, Void> command = new PrimaryQueueCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.CreateServiceSurchargeRuleCommand",
      PersistenceOperation.CREATE, "create", false, commandParameters,
      s_allowedSecondaryCommands_create);
    
    return command;
  }
  
  /**
   * Queues an addConditions command with the new expressions. The same list is placed in the
   * parameter map under "conditions" and also registered as the command's single apply parameter.
   */
  public BatchableQueueableCommand<Void, Void> getAddConditionsCommand(
    DataList<ServiceSurchargeRuleExpression> conditions_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("conditions", conditions_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.AddConditionsCommand",
      PersistenceOperation.OTHER, "addConditions", true,
      commandParameters);
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        new ApplyCommandParameter(128, null, conditions_i)});
    
    return command;
  }
  
  /**
   * Builds the update variant of the conditions command, carrying its list the same way as the add
   * variant.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateConditionsCommand(
    DataList<ServiceSurchargeRuleExpression> conditions_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("conditions", conditions_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.UpdateConditionsCommand",
      PersistenceOperation.OTHER, "updateConditions", true,
      commandParameters);
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        new ApplyCommandParameter(128, null, conditions_i) });
    
    return command;
  }
  
  /**
   * Removal takes references to existing expressions (IDORef) rather than the expressions
   * themselves. The list is stored under the "conditions" key, the same key that add and update
   * use.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveConditionsCommand(
    DataList<IDORef<ServiceSurchargeRule, ServiceSurchargeRuleExpression>> condition_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("conditions", condition_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.RemoveConditionsCommand",
      PersistenceOperation.OTHER, "removeConditions", true,
      commandParameters);
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        new ApplyCommandParameter(128, null, condition_i) });
    
    return command;
  }
  
  /**
   * Same pattern as the conditions commands, applied to the limits list under the "limits" key.
   */
  public BatchableQueueableCommand<Void, Void> getAddLimitsCommand(
    DataList<ServiceSurchargeRuleExpression> limits_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("limits", limits_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.AddLimitsCommand",
      PersistenceOperation.OTHER, "addLimits", true, commandParameters);
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        new ApplyCommandParameter(128, null, limits_i) });
    
    return command;
  }
  
  public BatchableQueueableCommand<Void, Void> getUpdateLimitsCommand(
    DataList<ServiceSurchargeRuleExpression> limits_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("limits", limits_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.UpdateLimitsCommand",
      PersistenceOperation.OTHER, "updateLimits", true, commandParameters);
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        new ApplyCommandParameter(128, null, limits_i) });
    
    return command;
  }
  
  /**
   * Removes limits by reference, mirroring getRemoveConditionsCommand.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveLimitsCommand(
    DataList<IDORef<ServiceSurchargeRule, ServiceSurchargeRuleExpression>> limits_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("limits", limits_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.RemoveLimitsCommand",
      PersistenceOperation.OTHER, "removeLimits", true, commandParameters);
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        new ApplyCommandParameter(128, null, limits_i) });
    
    return command;
  }
  
  /**
   * Carries a single DateTime under "validUntil" as both the map parameter and the apply
   * parameter. No field of this class holds that value.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateValidityCommand(
    DateTime validUntil_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("validUntil", validUntil_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.UpdateValidityCommand",
      PersistenceOperation.OTHER, "updateValidity", true, commandParameters);
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, validUntil_i) });
    
    return command;
  }
  
  /**
   * All five arguments are put into the HashMap even when null, so a null argument still appears
   * as a key mapped to null. No apply parameters are set, unlike the list commands.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name_i,
      IncomeKeywordType surchargeType_i, ServiceSurchargeRuleValue value_i,
      ServiceSurchargeRuleOptions options_i,
      ServiceSurchargeRuleTarget target_i) {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    commandParameters.put("name", name_i);
    commandParameters.put("surchargeType", surchargeType_i);
    commandParameters.put("value", value_i);
    commandParameters.put("options", options_i);
    commandParameters.put("target", target_i);
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.UpdateServiceSurchargeRuleCommand",
      PersistenceOperation.OTHER, "update", true, commandParameters);
    
    return command;
  }
  
  /**
   * Parameterless command; the target rule is given by the command's subject.
   */
  public BatchableQueueableCommand<Void, Void> getActivateCommand() {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.ActivateServiceSurchargeRuleCommand",
      PersistenceOperation.OTHER, "activate", true, commandParameters);
    
    return command;
  }
  
  /**
   * Parameterless command, built like getActivateCommand.
   */
  public BatchableQueueableCommand<Void, Void> getArchiveCommand() {
    java.util.Map<String, Object> commandParameters = new java.util.HashMap<>();
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
      this,
      "n4.metacompany.servicesurcharges.commands.ArchiveServiceSurchargeRuleCommand",
      PersistenceOperation.OTHER, "archive", true, commandParameters);
    
    return command;
  }
  
  
  /**
   * Returns a reference of the ServiceSurchargeRuleDORef class, typed as the generic PDORef;
   * copyDisplayInfo_i is passed through.
   */
  public PDORef<ServiceSurchargeRule> getDOReference(boolean copyDisplayInfo_i) {
    return _getDOReference(ServiceSurchargeRuleDORef.class, copyDisplayInfo_i);
  }
  
  /**
   * Makes the same call as getDOReference and casts the result to the specific reference type.
   */
  public ServiceSurchargeRuleDORef getServiceSurchargeRuleDOReference(boolean copyDisplayInfo_i) {
    return (ServiceSurchargeRuleDORef)_getDOReference(ServiceSurchargeRuleDORef.class, copyDisplayInfo_i);
  }
  
  /**
   * The URI combines the organization space, this rule's space organization, the type short name
   * and the rule's ID, so two rules in different organizations get different URIs.
   */
  public N4URI getTargetURI() {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(),
      "servicesurcharges_servicesurchargerule", getID());
  }
  
  /**
   * Built from the current organization context, not from any rule's own organization, so its
   * result depends on the calling context. The path segment matches getTypeShortName.
   */
  public static String getN4URI() {
    return "n4://organization:"
      + N4Environment.getCurrentOrganizationContext() + "/servicesurcharges_servicesurchargerule";
  }
  
  /**
   * Loads within the collection given by getN4URI, so the lookup is scoped to the current
   * organization context.
   */
  public static Promise<ServiceSurchargeRule, ?> loadByID(String primaryKey_i) {
    return _loadByID(getN4URI(), primaryKey_i);
  }
  
  /**
   * Collections are always written, even when empty. Options, surchargeType, target and value are
   * written only when non-null, so a null field produces no key at all. usedAsTagCount is not
   * written here. Inherited fields follow through the superclass.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI factory_i) throws IOException {
    factory_i.serializeValue("conditions", m_conditions);
    factory_i.serializeValue("limits", m_limits);
    if (m_options != null) {
      factory_i.serializeValue("options", m_options);
    }
    if (m_surchargeType != null) {
      factory_i.serializeValue("surchargeType", m_surchargeType);
    }
    if (m_target != null) {
      factory_i.serializeValue("target", m_target);
    }
    if (m_value != null) {
      factory_i.serializeValue("value", m_value);
    }
    factory_i.serializeValue("references", m_references);
    factory_i.serializeValue("tags", m_tags);
    
    super.serializeToNFON(factory_i);
  }
  
  /**
   * Writes the type marker first, then the rule's fields through serializeToNFON.
   */
  public void toNFON(SupportsNFON.NFONSerializerAPI factory_i) throws IOException {
    factory_i.serializeValue("@type", "n4.metacompany.servicesurcharges.ServiceSurchargeRule");
    serializeToNFON(factory_i);
  }
  
  /**
   * Describes which commands apply to the references and tags collections. references has three
   * command slots: updateReference with a PATH parameter "reference", addReferences with PATH
   * "references", and removeReferences with a REFPATH parameter. tags passes null for its first
   * slot, so it has only add and remove commands, both taking a PATH "tags".
   */
  private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings() {
    com.n4.framework.model.commands.mapping.Mapping classMappings = new com.n4.framework.model.commands.mapping.Mapping(
      new com.n4.framework.model.commands.mapping.MappingEntry[] { new com.n4.framework.model.commands.mapping.MappingEntry("references",
            new com.n4.framework.model.commands.mapping.MappingCommandEntry[] { new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] { new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                    "n4.metacompany.common.commands.UpdateReferenceCommand",
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] { new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                        "reference") },
                        com.n4.framework.model.commands.mapping.MappingCommandHint.SERVICESURCHARGERULE_UPDATEREFERENCE,
                        PersistenceOperation.OTHER, true, false,
                        "updateReference", false,
                        null, null) },
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] { new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                            "n4.metacompany.common.commands.AddReferencesCommand",
                            new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] { new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                "references") },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.SERVICESURCHARGERULE_ADDREFERENCES,
                                PersistenceOperation.OTHER, true, false,
                                "addReferences", true,
                                null, null) },
                                new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] { new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                                    "n4.metacompany.common.commands.RemoveReferencesCommand",
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] { new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH,
                                        "references") },
                                        com.n4.framework.model.commands.mapping.MappingCommandHint.SERVICESURCHARGERULE_REMOVEREFERENCES,
                                        PersistenceOperation.OTHER, true, false,
                                        "removeReferences", true,
                                        null, null) }) }),
            new com.n4.framework.model.commands.mapping.MappingEntry("tags",
              new com.n4.framework.model.commands.mapping.MappingCommandEntry[] { new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                  com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                  (com.n4.framework.model.commands.mapping.MappingCommandDefinition[])null,
                  new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] { new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                      "n4.metacompany.common.commands.AddTagsCommand",
                      new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] { new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                          com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                          "tags") },
                          com.n4.framework.model.commands.mapping.MappingCommandHint.SERVICESURCHARGERULE_ADDTAGS,
                          PersistenceOperation.OTHER, true, false,
                          "addTags", true,
                          null, null) },
                          new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] { new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                              "n4.metacompany.common.commands.RemoveTagsCommand",
                              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] { new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                  com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                  "tags") },
                                  com.n4.framework.model.commands.mapping.MappingCommandHint.SERVICESURCHARGERULE_REMOVETAGS,
                                  PersistenceOperation.OTHER, true, false,
                                  "removeTags", true,
                                  null, null) }) }) });
    return classMappings;
  }
  
  /**
   * The same short name appears in getTargetURI and getN4URI; the three must stay in step.
   */
  protected String getTypeShortName() {
    return "servicesurcharges_servicesurchargerule";
  }
}
