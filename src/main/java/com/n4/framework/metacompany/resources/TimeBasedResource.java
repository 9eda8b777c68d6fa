/*
 * Defines the time-based resource data object: two fields of its own, a classification and an
 * equipment ID, on top of AbstractTimeBasedResource, with construction from a value map or a clone
 * source, strict equality, change tracking, NFON serialization and display transforms. Beyond
 * state, it builds command objects. Instance methods wrap this resource as the receiver of create,
 * variant, conversion, identity, name and classification commands, while static methods build
 * import commands addressed to the current organization's resources_temporal collection, and the
 * shorter-named static methods hand those straight to CommandExecutor. Static tables hold the
 * secondary commands allowed per primary command, display transforms keyed by property path,
 * platform default values, and a mapping from property names to the commands that change them. The
 * get...Command methods only build a command; running it is left to the caller or to the executing
 * wrappers.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.LinkedExtendedReferences;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

/**
 * The class represents a time-based resource.
 */
public class TimeBasedResource extends AbstractTimeBasedResource implements SupportsNFON
{
  /**
   * Java serialization version id; changing it makes instances serialized under the old value fail
   * to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 20200710141028798L;

  /**
   * Property of the classification enum TimeBasedResourceClassificationType
   * 
   * @see TimeBasedResourceClassificationType
   */
  protected static final String PROPERTY_CLASSIFICATION = "classification";

  /**
   * Property of the equipment ID.
   * 
   * @see #setEquipmentID
   * @see #getEquipmentID
   */
  protected static final String PROPERTY_EQUIPMENTID = "equipmentID";

  /**
   * Allow-list for the create command. Each entry joins a command class name and a method name
   * with '#', the same pair shape that the builders in this class pass to their command
   * constructors. The list includes CreateTimeBasedResourceCommand#createTimeBasedResource itself
   * and CreateTimeBasedResourceVariantsCommand#createTimeBasedResourceVariants, alongside
   * category, feature, enrichment, alert and content commands.
   */
  protected static final String[] s_allowedSecondaryCommands_createTimeBasedResource = new String[]
  { "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
      "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
      "n4.metacompany.resources.commands.CreateFeatureCommand#create",
      "n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
      "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
      "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
      "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
      "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
      "n4.metacompany.resources.commands.CreateServiceCommand#createService",
      "n4.metacompany.resources.commands.CreateTimeBasedResourceVariantsCommand#createTimeBasedResourceVariants",
      "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
      "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",
      "n4.coreservices.userenrichments.commands.LikeCommand#like",
      "n4.coreservices.userenrichments.commands.MuteCommand#mute",
      "n4.coreservices.userenrichments.commands.StarCommand#star",
      "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
      "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",
      "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
      "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
      "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
      "n4.metacompany.common.commands.AddPollCommand#addPoll",
      "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
      "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
      "n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
      "n4.metacompany.common.commands.AddTagsCommand#addTags",
      "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
      "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
      "n4.metacompany.common.commands.AddQuoteCommand#addQuote",
      "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
      "n4.metacompany.jobs.commands.AddTodoCommand#addTodo" };

  /**
   * Narrower allow-list used by both getCreateTimeBasedResourceVariantsCommand overloads. Its five
   * entries are only the category and resource creation commands, with none of the feature,
   * enrichment, alert or content commands that the create list accepts.
   */
  protected static final String[] s_allowedSecondaryCommands_createTimeBasedResourceVariants = new String[]
  { "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
      "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
      "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
      "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
      "n4.metacompany.resources.commands.CreateServiceCommand#createService" };

  /**
   * Allow-list for getConvertToVariantCommand with three entries: creating a time-based resource,
   * adding features and setting a name. The last entry matches the class and method that
   * getSetNameCommand builds.
   */
  protected static final String[] s_allowedSecondaryCommands_convertToVariant = new String[]
  { "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource", "n4.metacompany.resources.commands.AddFeaturesCommand#addFeatures",
      "n4.metacompany.resources.commands.SetNameCommand#setName" };

  /**
   * Pairs of property-path patterns and display transforms, stored flat. Each even index holds a
   * String[] of patterns, and the following odd index holds the BiFunction paired with them, so
   * inserting a single element would shift every pair. '[*]' stands for any list element. So
   * 'availableOptionGroups[*].options[*]' covers options nested in any group and shares the
   * ResourceOption transform with top-level 'availableOptions[*]', while the groups themselves
   * match 'availableOptionGroups[*]' and get the second transform.
   */
  private static final Object[] s_contextualIDOMapping = new Object[]
  {
      new String[]
      { "availableOptions[*]", "availableOptionGroups[*].options[*]", "availableOptionalResources[*]" },
      new BiFunction<TimeBasedResource, ResourceOption, DisplayObject>()
      {

        @Override
        public DisplayObject apply(TimeBasedResource resource, ResourceOption option)
        {
          // Runs the named transform on the option, with true as the third argument and an
          // immutable one-entry map that binds 'context' to the owning resource. The resource is
          // therefore available to the transform while the option is the source. The cast throws
          // ClassCastException if the transform yields something other than a DisplayObject.
          return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.TimeBasedResource##ContextualDisplayInfo_1", option, true, Collections.singletonMap("context", resource));
        }
      },
      new String[]
      { "availableOptionGroups[*]" },
      new BiFunction<TimeBasedResource, ResourceOptionGroup, DisplayObject>()
      {

        @Override
        public DisplayObject apply(TimeBasedResource resource, ResourceOptionGroup group)
        {
          // Same call shape as the option transform, but with the _2 transform name and a
          // ResourceOptionGroup as the source.
          return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.TimeBasedResource##ContextualDisplayInfo_2", group, true, Collections.singletonMap("context", resource));
        }
      },
      new String[]
      { "features[*]", "optionalFeatures[*]" },
      new BiFunction<TimeBasedResource, ResourceFeature, DisplayObject>()
      {

        @Override
        public DisplayObject apply(TimeBasedResource resource, ResourceFeature feature)
        {
          // Paired with both 'features[*]' and 'optionalFeatures[*]', so required and optional
          // features share the _3 transform and differ only by path.
          return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.TimeBasedResource##ContextualDisplayInfo_3", feature, true, Collections.singletonMap("context", resource));
        }
      },
      new String[]
      { "variantDefiningFeatureDefinitions[*]" },
      new BiFunction<TimeBasedResource, VariantDefiningFeatureDefinition, DisplayObject>()
      {

        @Override
        public DisplayObject apply(TimeBasedResource resource, VariantDefiningFeatureDefinition definition)
        {
          // Variant-defining feature definitions get their own _4 transform. As in the other three
          // pairs, the resource goes in as 'context' rather than as the source.
          return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.TimeBasedResource##ContextualDisplayInfo_4", definition, true, Collections.singletonMap("context", resource));
        }
      } };

  /**
   * Holds a single hint, TIMEBASEDRESOURCE_UPDATETIMEBASEDRESOURCEIDENTITY. In
   * getClassCommandMappings, the identifier, name, description and equipmentID entries share this
   * hint, and all of them route to UpdateTimeBasedResourceIdentityCommand.
   */
  private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]
  { MappingCommandHint.TIMEBASEDRESOURCE_UPDATETIMEBASEDRESOURCEIDENTITY
  };

  /**
   * Default values keyed by property name. Values are either immutable constants (Boolean, Long,
   * enum) or Supplier objects for defaults that are mutable objects. The map is a plain HashMap,
   * filled once below and not wrapped as unmodifiable. HashMap has no synchronization, so
   * concurrent readers rely on nothing writing to it after class initialization.
   */
  private static final Map<String, Object> s_platformDefaultValues;
  /**
   * Runs once during class initialization, before any static method or instance can read the
   * defaults.
   */
  static
  {
    s_platformDefaultValues = new HashMap<>();
    // The four capability flags canBeReserved, canBeReservedOnline, canBeScheduled and
    // canBeTimeTracked default to TRUE, while providesAllServices below defaults to FALSE.
    s_platformDefaultValues.put("canBeReserved", Boolean.TRUE);
    s_platformDefaultValues.put("canBeReservedOnline", Boolean.TRUE);
    s_platformDefaultValues.put("canBeScheduled", Boolean.TRUE);
    s_platformDefaultValues.put("canBeTimeTracked", Boolean.TRUE);
    s_platformDefaultValues.put("providesAllServices", Boolean.FALSE);
    // Stored as a Supplier rather than an instance, so each get call builds a new
    // TimeLogEntriesKPI. A consumer that calls get receives its own object instead of one KPI
    // shared by every resource.
    s_platformDefaultValues.put("timeLogEntriesKPI", new Supplier<TimeLogEntriesKPI>()
    {
      @Override
      public TimeLogEntriesKPI get()
      {
        return new TimeLogEntriesKPI();
      }
    });
    // Same pattern for availability: each get yields a new AvailabilityStatus of type AVAILABLE.
    s_platformDefaultValues.put("availabilityStatus", new Supplier<AvailabilityStatus>()
    {
      @Override
      public AvailabilityStatus get()
      {
        return new AvailabilityStatus(AvailabilityStatusType.AVAILABLE);
      }
    });
    s_platformDefaultValues.put("canBeOrdered", Boolean.TRUE);
    // The class type defaults to RESOURCE; getConvertToVariantCommand names VARIANT for
    // THIS.classType in its apply parameters.
    s_platformDefaultValues.put("classType", ResourceClassType.RESOURCE);
    s_platformDefaultValues.put("excludeFromDiscounts", Boolean.FALSE);
    // variantsCount starts at 0 as a Long. Both variant creation builders add a dynamic apply
    // parameter on THIS.variantsCount derived from 'variants.length'.
    s_platformDefaultValues.put("variantsCount", Long.valueOf(0));
    s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
  }

  /**
   * Null until it is set through the setter, the value-map constructor or a clone. serializeToNFON
   * skips it while null, and observingChanged passes it to checkForObserving.
   */
  @NFON_READ
  private TimeBasedResourceClassificationType m_classification;

  /**
   * Plain String. Unlike the classification, it is assigned by reference when cloning, skips
   * checkProperty there, and is not passed to checkForObserving.
   */
  @NFON_READ
  private String m_equipmentID;

  /**
   * No-argument constructor; both fields of this class stay null.
   */
  public TimeBasedResource()
  {
    super();
  }

  /**
   * Passes class type and class id to the superclass; the classification and equipment ID start
   * null.
   */
  public TimeBasedResource(ResourceClassType classType, String classId)
  {
    super(classType, classId);
  }

  /**
   * Takes only a class id and leaves the class type to the superclass constructor; both fields
   * start null.
   */
  public TimeBasedResource(String classId)
  {
    super(classId);
  }

  /**
   * Copy constructor behind _createClone. cloneMode is forwarded both to the superclass and to
   * cloneCopy for the classification.
   */
  protected TimeBasedResource(TimeBasedResource source, int cloneMode)
  {
    super(source, cloneMode);
    // The classification goes through cloneCopy with the same cloneMode, then through
    // checkProperty with a null second argument, and checkProperty's return value is what gets
    // stored.
    m_classification = checkProperty(PROPERTY_CLASSIFICATION,
        null,
        cloneCopy(source.m_classification, cloneMode));
    // The String is assigned directly. Java strings are immutable, so sharing one between source
    // and clone cannot carry later edits across.
    m_equipmentID = source.m_equipmentID;
  }

  /**
   * Returns the copy constructor's result, so clones keep the TimeBasedResource class and both of
   * its fields. A subclass that does not override this method would be cloned as a plain
   * TimeBasedResource.
   */
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new TimeBasedResource(this, cloneMode);
  }

  /**
   * Builds an instance from a map of property names to values. The superclass constructor sees the
   * map first, then this constructor takes out its own two keys.
   */
  public TimeBasedResource(Map<String, Object> valueMap)
  {
    super(valueMap);
    // Checked after super(valueMap). If the map is empty at this point, for example because it
    // started empty, the constructor returns with both fields null.
    if (valueMap.isEmpty())
    {
      return;
    }
    Object o = null;
    // Uses remove rather than get, so the key is consumed and the caller's map no longer holds
    // classification afterwards.
    o = valueMap.remove(PROPERTY_CLASSIFICATION);
    // A key that is present but mapped to null skips the assignment just like a missing key,
    // leaving the field null.
    if (o != null)
    {
      // The cast throws ClassCastException if the map holds anything other than a
      // TimeBasedResourceClassificationType under this key.
      m_classification = checkProperty(PROPERTY_CLASSIFICATION, null, (TimeBasedResourceClassificationType) o);
    }
    // Same consume-and-check pattern for the equipment ID; a non-String value makes the cast
    // throw.
    o = valueMap.remove(PROPERTY_EQUIPMENTID);
    if (o != null)
    {
      m_equipmentID = checkProperty(PROPERTY_EQUIPMENTID, null, (String) o);
    }
  }

  /**
   * Strict equality. The same reference is equal at once. Any other TimeBasedResource, including a
   * subclass instance, is compared attribute by attribute with isStrict set to true. Null and
   * objects of other types are unequal.
   */
  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    if (other != null && other instanceof TimeBasedResource)
    {
      // The call dispatches on this object, so a subclass that overrides
      // attributesEquals(TimeBasedResource, boolean) also compares its own fields here.
      return attributesEquals((TimeBasedResource) other, true);
    }
    // Reached by null and by any argument that is not a TimeBasedResource.
    return false;
  }

  /**
   * Compares the attributes specific to this class, then those of the super class.
   * 
   * @param other
   *          Instance to compare with.
   * @param isStrict
   *          <code>strict</code> or <code>loose</code> comparision.
   * @return <code>true</code> if attributes are considered equal.
   */
  protected boolean attributesEquals(TimeBasedResource other, boolean isStrict)
  {
    // Own fields are compared before the superclass is consulted, so a differing classification
    // returns false without touching the base attributes.
    if (!CompareHelper.strictOrLooseEquals(m_classification, other.m_classification, isStrict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_equipmentID, other.m_equipmentID, isStrict))
    {
      return false;
    }
    // Both own fields matched, so the result now depends on the superclass attributes, compared
    // with the same isStrict flag.
    return super.attributesEquals(other, isStrict);
  }

  /**
   * The immutability check runs before anything else. Then checkAndSetChangedValue receives the
   * property name, the old and new values, and a lambda that is the only place here where the
   * field is written. Whether and when to assign is left to that helper.
   */
  public void setClassification(final TimeBasedResourceClassificationType classification)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CLASSIFICATION, m_classification, classification, newValue -> m_classification = newValue);
  }

  public TimeBasedResourceClassificationType getClassification()
  {
    return m_classification;
  }

  /**
   * Same check-then-set sequence as setClassification, under the equipmentID property name.
   */
  public void setEquipmentID(final String equipmentID)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EQUIPMENTID, m_equipmentID, equipmentID, newValue -> m_equipmentID = newValue);
  }

  public String getEquipmentID()
  {
    return m_equipmentID;
  }

  /**
   * Reacts to observation being switched on or off. Only the classification is handed to
   * checkForObserving; the String equipment ID is not. The superclass then handles its own
   * properties.
   */
  @Override
  protected void observingChanged(boolean isObserved)
  {
    checkForObserving(isObserved, PROPERTY_CLASSIFICATION, m_classification);
    super.observingChanged(isObserved);
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {

    // Runs the named DisplayInfo transform with this object as the source and no context map. The
    // cast throws ClassCastException if the transform yields another type.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.TimeBasedResource##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject()
  {

    // Same as _createDisplayInfo but with the DisplayObject transform. Note that this override is
    // public, while _createDisplayInfo is protected.
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.TimeBasedResource##DisplayObject", this, true, null);
  }

  /**
   * Wraps this resource as the receiver of a create command. It uses an empty named-parameter map,
   * PersistenceOperation.CREATE, a false flag and the create allow-list. No apply parameters are
   * set, and nothing is executed here.
   */
  public PrimarySecondaryQueueCommand<TimeBasedResource, Void> getCreateTimeBasedResourceCommand()
  {
    Map<String, Object> namedParameterMap = new HashMap<>();
    // The only builder in this class that passes PersistenceOperation.CREATE; every other builder
    // passes OTHER.
    PrimarySecondaryQueueCommand<TimeBasedResource, Void> command = new PrimarySecondaryQueueCommand<>(this, "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand",
        PersistenceOperation.CREATE, "createTimeBasedResource", false, namedParameterMap, s_allowedSecondaryCommands_createTimeBasedResource);
    return command;
  }

  /**
   * Builds the batch command that creates variants of this resource. A null makeAvailable becomes
   * Boolean.TRUE before it enters the named map, so both the map and the apply parameters carry a
   * non-null flag. variants is passed through as given, null included.
   */
  public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateTimeBasedResourceVariantsCommand(DataList<TimeBasedResource> variants, Boolean makeAvailable)
  {
    if (makeAvailable == null)
    {
      makeAvailable = Boolean.TRUE;
    }
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("variants", variants);
    namedParameterMap.put("makeAvailable", makeAvailable);
    // Receiver is still this resource, but the operation is OTHER rather than CREATE, and the
    // allow-list is the narrower variants list.
    PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.CreateTimeBasedResourceVariantsCommand",
        PersistenceOperation.OTHER, "createTimeBasedResourceVariants", false, namedParameterMap, s_allowedSecondaryCommands_createTimeBasedResourceVariants);
    // Apply parameters in this class take three shapes: 128 with a null path and a parameter
    // value, 256 with a THIS.<property> path, and 1024 built by withDynamicValue. Here the first
    // two carry the variants and the flag. The third ties THIS.variantsCount to the expression
    // 'variants.length', with 1L as its last argument.
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, variants),
            new ApplyCommandParameter(128, null, makeAvailable),
            ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", Long.valueOf(1L)) });
    // Names the parameter by the same 'variants' key that was put into the named map above, so
    // renaming one key means renaming the other.
    command.applyCreateParameterToPersistenceCoordinator("variants");
    return command;
  }

  /**
   * Overload without the flag. makeAvailable is fixed to TRUE in the named map, but unlike the
   * two-argument form it is not among the apply parameters, which hold only the variants and the
   * variantsCount dynamic value.
   */
  public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateTimeBasedResourceVariantsCommand(DataList<TimeBasedResource> variants)
  {
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("variants", variants);
    namedParameterMap.put("makeAvailable", Boolean.TRUE);
    PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.CreateTimeBasedResourceVariantsCommand",
        PersistenceOperation.OTHER, "createTimeBasedResourceVariants", false, namedParameterMap, s_allowedSecondaryCommands_createTimeBasedResourceVariants);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, variants),
            ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", Long.valueOf(1L)) });
    // Same coordinator call on 'variants' as in the other overload.
    command.applyCreateParameterToPersistenceCoordinator("variants");
    return command;
  }

  /**
   * Builds a primary batch command that converts this resource into a variant of variantRoot, with
   * companionReferences passed along. Both arguments go into the named map as given, nulls
   * included, and the convert allow-list is attached.
   */
  public PrimaryBatchQueueCommand<Void, Void> getConvertToVariantCommand(PDORef<TimeBasedResource> variantRoot, DataList<LinkedExtendedReferences> companionReferences)
  {
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("variantRoot", variantRoot);
    namedParameterMap.put("companionReferences", companionReferences);
    PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.ConvertTimeBasedResourceToVariantCommand",
        PersistenceOperation.OTHER, "convertToVariant", false, namedParameterMap, s_allowedSecondaryCommands_convertToVariant);
    // Two plain entries carry the arguments. A 256 entry names ResourceClassType.VARIANT for
    // THIS.classType, and a dynamic 256 entry ties THIS.variantRoot to the 'variantRoot'
    // parameter.
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, variantRoot),
            new ApplyCommandParameter(128, null, companionReferences),
            new ApplyCommandParameter(256, "THIS.classType", ResourceClassType.VARIANT),
            ApplyCommandParameter.withDynamicValue(256, "THIS.variantRoot", "variantRoot") });
    return command;
  }

  /**
   * Builds one command that covers identifier, name, description and equipment ID together, with
   * every argument, null included, put into the named map. Like getChangeClassificationCommand, it
   * passes true as the fifth constructor argument where the other builders pass false, and it sets
   * no apply parameters.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateTimeBasedResourceIdentityCommand(String identifier, String name, String description, String equipmentID)
  {
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("identifier", identifier);
    namedParameterMap.put("name", name);
    namedParameterMap.put("description", description);
    namedParameterMap.put("equipmentID", equipmentID);
    // The same command class and method are named by the identifier, name, description and
    // equipmentID entries in getClassCommandMappings.
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.UpdateTimeBasedResourceIdentityCommand",
        PersistenceOperation.OTHER, "updateTimeBasedResourceIdentity", true, namedParameterMap);
    return command;
  }

  /**
   * Builds a secondary batch command for a new name, with one plain apply parameter. Its class and
   * method, SetNameCommand and setName, match an entry in
   * s_allowedSecondaryCommands_convertToVariant.
   */
  public SecondaryBatchQueueCommand<Void, Void> getSetNameCommand(String name)
  {
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("name", name);
    SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.resources.commands.SetNameCommand",
        PersistenceOperation.OTHER, "setName", false, namedParameterMap);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, name) });
    return command;
  }

  /**
   * Builds the classification change with the classification as its only plain apply parameter.
   * The 'classification' entry in getClassCommandMappings names the same command class and method.
   */
  public BatchableQueueableCommand<Void, Void> getChangeClassificationCommand(TimeBasedResourceClassificationType classification)
  {
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("classification", classification);
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.ChangeTimeBasedResourceClassificationCommand",
        PersistenceOperation.OTHER, "changeClassification", true, namedParameterMap);
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, classification) });
    return command;
  }

  public static Command<DataList<PDORef<? extends Resource>>, Void> getImportTimeBasedResourcesCommand(
      Long schemaVersion,
      String content,
      String delimiter,
      Boolean updateExistingResources,
      Boolean createMissingFeatures,
      Boolean useExternalImageURLs,
      String baseURL,
      String testPrefix,
      String entryPointId,
      String entryPointDisplayName,
      String requiredFeatureName,
      String requiresCapacity,
      Quantity<UnitOfTime> serviceDuration,
      DataList<PDORef<SalesChannel>> soldOn,
      DataList<ContactRef> recipients,
      String subject)
  {
    // Six arguments get defaults when null: a comma delimiter, false for the three flags, and
    // empty lists for soldOn and recipients. The other ten arguments are stored exactly as given.
    if (delimiter == null)
    {
      delimiter = ",";
    }
    if (updateExistingResources == null)
    {
      updateExistingResources = Boolean.FALSE;
    }
    if (createMissingFeatures == null)
    {
      createMissingFeatures = Boolean.FALSE;
    }
    if (useExternalImageURLs == null)
    {
      useExternalImageURLs = Boolean.FALSE;
    }
    // Each call creates a new DataList, so separate commands never share one default list object.
    if (soldOn == null)
    {
      soldOn = new DataList<>();
    }
    if (recipients == null)
    {
      recipients = new DataList<>();
    }
    // All sixteen arguments go into the named map, so an optional value left null still appears as
    // a key with a null value.
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("schemaVersion", schemaVersion);
    namedParameterMap.put("content", content);
    namedParameterMap.put("delimiter", delimiter);
    namedParameterMap.put("updateExistingResources", updateExistingResources);
    namedParameterMap.put("createMissingFeatures", createMissingFeatures);
    namedParameterMap.put("useExternalImageURLs", useExternalImageURLs);
    namedParameterMap.put("baseURL", baseURL);
    namedParameterMap.put("testPrefix", testPrefix);
    namedParameterMap.put("entryPointId", entryPointId);
    namedParameterMap.put("entryPointDisplayName", entryPointDisplayName);
    namedParameterMap.put("requiredFeatureName", requiredFeatureName);
    namedParameterMap.put("requiresCapacity", requiresCapacity);
    namedParameterMap.put("serviceDuration", serviceDuration);
    namedParameterMap.put("soldOn", soldOn);
    namedParameterMap.put("recipients", recipients);
    namedParameterMap.put("subject", subject);
    Command<DataList<PDORef<? extends Resource>>, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportTimeBasedResourcesCommand",
        PersistenceOperation.OTHER, "importTimeBasedResources", false, namedParameterMap, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_temporal");
    // Only eight of the sixteen arguments become apply parameters: schemaVersion, content,
    // delimiter, the three flags, soldOn and recipients. baseURL, testPrefix, the two entry point
    // fields, requiredFeatureName, requiresCapacity, serviceDuration and subject appear only in
    // the named map.
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content),
            new ApplyCommandParameter(128, null, delimiter),
            new ApplyCommandParameter(128, null, updateExistingResources),
            new ApplyCommandParameter(128, null, createMissingFeatures),
            new ApplyCommandParameter(128, null, useExternalImageURLs),
            new ApplyCommandParameter(128, null, soldOn),
            new ApplyCommandParameter(128, null, recipients) });
    return command;
  }

  /**
   * Builds the import command from the same sixteen arguments and hands it straight to
   * CommandExecutor.executeCommand. It returns that promise of imported resource references or a
   * CommandError.
   */
  public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importTimeBasedResources(
      Long schemaVersion,
      String content,
      String delimiter,
      Boolean updateExistingResources,
      Boolean createMissingFeatures,
      Boolean useExternalImageURLs,
      String baseURL,
      String testPrefix,
      String entryPointId,
      String entryPointDisplayName,
      String requiredFeatureName,
      String requiresCapacity,
      Quantity<UnitOfTime> serviceDuration,
      DataList<PDORef<SalesChannel>> soldOn,
      DataList<ContactRef> recipients,
      String subject)
  {
    return CommandExecutor.executeCommand(getImportTimeBasedResourcesCommand(
        schemaVersion,
        content,
        delimiter,
        updateExistingResources,
        createMissingFeatures,
        useExternalImageURLs,
        baseURL,
        testPrefix,
        entryPointId,
        entryPointDisplayName,
        requiredFeatureName,
        requiresCapacity,
        serviceDuration,
        soldOn,
        recipients,
        subject));
  }

  /** 
   * Create command to import time-based resources
   * 
   * @param schemaVersion 
   *        specifies the version of the import schema
   * @param content 
   *        specifies the content to import
   * @return command
   *        specifies the command object
   */
  public static Command<DataList<PDORef<? extends Resource>>, Void> getImportTimeBasedResourcesCommand(
      Long schemaVersion,
      String content)
  {
    // Writes the same defaults as the full builder directly: a comma, three false flags and two
    // new empty lists. The other optional keys, such as baseURL or subject, are left out of the
    // named map entirely rather than stored as null.
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("schemaVersion", schemaVersion);
    namedParameterMap.put("content", content);
    namedParameterMap.put("delimiter", ",");
    namedParameterMap.put("updateExistingResources", Boolean.FALSE);
    namedParameterMap.put("createMissingFeatures", Boolean.FALSE);
    namedParameterMap.put("useExternalImageURLs", Boolean.FALSE);
    namedParameterMap.put("soldOn", new DataList<>());
    namedParameterMap.put("recipients", new DataList<>());
    Command<DataList<PDORef<? extends Resource>>, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportTimeBasedResourcesCommand",
        PersistenceOperation.OTHER, "importTimeBasedResources", false, namedParameterMap, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_temporal");
    // Only schemaVersion and content become apply parameters here. The full builder also lists
    // delimiter, the flags, soldOn and recipients.
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content) });
    return command;
  }

  /** 
   * Import time-based resources
   * 
   * @param schemaVersion 
   *        specifies the version of the import schema
   * @param content 
   *        specifies the content to import
   * @return promise
   *        specifies the result
   *        .result specifies the list of imported resources
   */
  public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importTimeBasedResources(
      Long schemaVersion,
      String content)
  {
    // Its defaults match the full form called with nulls, except for the absent optional keys and
    // the shorter apply list.
    return CommandExecutor.executeCommand(getImportTimeBasedResourcesCommand(schemaVersion, content));
  }

  /**
   * Builds the service-provider import, whose result type is Long instead of a list of references.
   * Its default delimiter is a semicolon, unlike the comma of the resource import, so the same
   * null argument yields a different separator in each import.
   */
  public static Command<Long, Void> getImportTimeBasedResourcesServiceProviderCommand(
      Long schemaVersion,
      String content,
      String delimiter,
      DataList<ContactRef> recipients,
      String subject)
  {
    if (delimiter == null)
    {
      delimiter = ";";
    }
    if (recipients == null)
    {
      recipients = new DataList<>();
    }
    // subject goes into the named map even when null, but it is not given a default.
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("schemaVersion", schemaVersion);
    namedParameterMap.put("content", content);
    namedParameterMap.put("delimiter", delimiter);
    namedParameterMap.put("recipients", recipients);
    namedParameterMap.put("subject", subject);
    // The command class name ends in ServiceProvidersCommand, while the method name is
    // importTimeBasedResourcesServiceProvider. Both strings are passed on unchanged, and the
    // target is the same resources_temporal string as in the resource import.
    Command<Long, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportTimeBasedResourcesServiceProvidersCommand",
        PersistenceOperation.OTHER, "importTimeBasedResourcesServiceProvider", false, namedParameterMap, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_temporal");
    // Four apply parameters; subject is kept out of them.
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content),
            new ApplyCommandParameter(128, null, delimiter),
            new ApplyCommandParameter(128, null, recipients) });
    return command;
  }

  /**
   * Builds the command with the five arguments and executes it at once through CommandExecutor.
   */
  public static Promise<CommandResult<Long, Void>, CommandError> importTimeBasedResourcesServiceProvider(Long schemaVersion, String content, String delimiter, DataList<ContactRef> recipients, String subject)
  {
    return CommandExecutor.executeCommand(getImportTimeBasedResourcesServiceProviderCommand(schemaVersion, content, delimiter, recipients, subject));
  }

  /** 
   * Create command to import service providers of time-based resources
   * 
   * @param schemaVersion 
   *        specifies the version of the import schema
   * @param content 
   *        specifies the import content
   * @return command
   *        specifies the command object
   */
  public static Command<Long, Void> getImportTimeBasedResourcesServiceProviderCommand(
      Long schemaVersion,
      String content)
  {
    // Two-argument form: a semicolon delimiter and a new empty recipient list are written
    // directly, and no subject key is added.
    Map<String, Object> namedParameterMap = new HashMap<>();
    namedParameterMap.put("schemaVersion", schemaVersion);
    namedParameterMap.put("content", content);
    namedParameterMap.put("delimiter", ";");
    namedParameterMap.put("recipients", new DataList<>());
    Command<Long, Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportTimeBasedResourcesServiceProvidersCommand",
        PersistenceOperation.OTHER, "importTimeBasedResourcesServiceProvider", false, namedParameterMap, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_temporal");
    // Only schemaVersion and content become apply parameters, against four in the five-argument
    // builder.
    command.setApplyCommandParameters(new ApplyCommandParameter[]
    {
        new ApplyCommandParameter(128, null, schemaVersion),
            new ApplyCommandParameter(128, null, content) });
    return command;
  }

  /** 
   * Import service providers of time-based resources
   * 
   * @param schemaVersion 
   *        specifies the version of the import schema
   * @param content 
   *        specifies the import content
   * @return promise
   *        specifies the result
   */
  public static Promise<CommandResult<Long, Void>, CommandError> importTimeBasedResourcesServiceProvider(Long schemaVersion, String content)
  {
    return CommandExecutor.executeCommand(getImportTimeBasedResourcesServiceProviderCommand(schemaVersion, content));
  }

  @Override
  public PDORef<TimeBasedResource> getDOReference(boolean copyDisplayInfo)
  {
    // The copyDisplayInfo flag is passed through unchanged, and the reference type is fixed to
    // TimeBasedResourceDORef.
    return _getDOReference(TimeBasedResourceDORef.class, copyDisplayInfo);
  }

  /**
   * Typed twin of getDOReference: the same _getDOReference call, with the result cast to
   * TimeBasedResourceDORef so callers need no cast of their own.
   */
  public TimeBasedResourceDORef getTimeBasedResourceDOReference(boolean copyDisplayInfo)
  {
    return (TimeBasedResourceDORef) _getDOReference(TimeBasedResourceDORef.class, copyDisplayInfo);
  }

  /**
   * Built from this instance's own space organization and ID, whereas the static getN4URI uses the
   * environment's current organization context. The two differ whenever getSpaceOrg() is not the
   * current context.
   */
  @Override
  public N4URI getTargetURI()
  {
    // Combines SpaceType.ORGANIZATION, getSpaceOrg(), the resources_temporal segment and getID().
    // For space org o1 and ID r7, the URI points to element r7 of collection resources_temporal in
    // organization o1.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_temporal", getID());
  }

  @Override
  protected String getTypeShortName()
  {
    // The same 'resources_temporal' segment appears in getTargetURI, getN4URI and the import
    // target strings, so changing it here alone would leave them out of step.
    return "resources_temporal";
  }

  public static String getN4URI()
  {
    // Reads the current organization context on every call, so the result follows context changes
    // between calls.
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "resources_temporal";
  }

  public static Promise<TimeBasedResource, ?> loadByID(String id)
  {
    // Looks the ID up in the current organization's collection via getN4URI, not in the collection
    // of any particular instance. The wildcard leaves the promise's error type open.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  /**
   * Writes this class's fields before the superclass fields. The keys are the same strings as the
   * values of the PROPERTY_ constants.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    // An unset classification is left out of the output entirely, so a reader sees no key rather
    // than a null value.
    if (m_classification != null)
    {
      api.serializeValue("classification", m_classification);
    }
    // Same rule for the equipment ID: a null value writes no key.
    if (m_equipmentID != null)
    {
      api.serializeValue("equipmentID", m_equipmentID);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    api.serializeValue("@type", "n4.metacompany.resources.TimeBasedResource");
    serializeToNFON(api);
  }

  /**
   * Builds a Mapping from property names to the commands that change them. Each MappingEntry holds
   * a property name and a MappingCommandEntry typed VALUE, SET or COLLECTION, followed by up to
   * three definition arrays. Every VALUE entry fills only the first array and passes null for the
   * others. A definition lists the command class, its parameters, a MappingCommandHint,
   * PersistenceOperation.OTHER, two flags, the method name, another flag, null, and an optional
   * allow-list in the same 'class#method' form as the static lists.
   */
  private static Mapping getClassCommandMappings()
  {
    // Parameters are mostly PATH entries, and a property may map to a parameter of another name,
    // as costPerUnit maps to costPerQuantityUnit. Paired properties pass their partner as well:
    // priceIsGross and pricePerUnit each call SetPricePerQuantityUnitCommand with the other value
    // through a three-argument PATH entry, and serviceAreas with serviceLocation and taxCategory
    // with taxExemption work the same way. VALUE parameters supply constants, such as
    // allowScheduling TRUE for canBeScheduledStartingOn. Removals of features and references use
    // REFPATH, data uses CHANGESET, and description has two definitions.
    return new Mapping(new MappingEntry[]
    {
        new MappingEntry("additionalServiceLocations", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetAdditionalServiceLocationsCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "additionalServiceLocations")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETADDITIONALSERVICELOCATIONS,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setAdditionalServiceLocations",
                        false, null, null) },
                null, null) }),
        new MappingEntry("allocationStatus", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetAllocationStatusCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "allocationStatus")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETALLOCATIONSTATUS,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setAllocationStatus",
                        false, null, null) },
                null, null) }),
        new MappingEntry("availabilityHours", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.SET,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateAvailabilityHoursSetCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "operations")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATEAVAILABILITYHOURSSET,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateAvailabilityHoursSet",
                        false, null, null) },
                null, null) }),
        new MappingEntry("availableForResourcePlanning", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetAvailableForResourcePlanning",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "availableForResourcePlanning")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETAVAILABLEFORRESOURCEPLANNING,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setAvailableForResourcePlanning",
                        false, null, null) },
                null, null) }),
        new MappingEntry("browseCategories", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.COLLECTION,
                null,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "browseCategories")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ADDBROWSECATEGORIES,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "addBrowseCategories",
                        true, null, s_allowedSecondaryCommands_addBrowseCategories) },
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "browseCategories")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_REMOVEBROWSECATEGORIES,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "removeBrowseCategories",
                        true, null, null) }) }),
        new MappingEntry("canBeOrdered", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeOrderedCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "canBeOrdered")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETCANBEORDERED,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setCanBeOrdered",
                        false, null, null) },
                null, null) }),
        new MappingEntry("canBeReserved", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeReservedCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "canBeReserved")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETCANBERESERVED,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setCanBeReserved",
                        false, null, null) },
                null, null) }),
        new MappingEntry("canBeReservedOnline", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeReservedOnlineCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "canBeReservedOnline")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETCANBERESERVEDONLINE,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setCanBeReservedOnline",
                        false, null, null) },
                null, null) }),
        new MappingEntry("canBeScheduled", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.AllowSchedulingCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "allowScheduling")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ALLOWSCHEDULING,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "allowScheduling",
                        false, null, null) },
                null, null) }),
        new MappingEntry("canBeScheduledStartingOn", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.AllowSchedulingCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "allowSchedulingStartingOn"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.VALUE,
                                "allowScheduling",
                                Boolean.TRUE)
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ALLOWSCHEDULING,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "allowScheduling",
                        false, null, null) },
                null, null) }),
        new MappingEntry("canBeTimeTracked", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.AllowTimeTrackingCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "allowTimeTracking")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ALLOWTIMETRACKING,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "allowTimeTracking",
                        false, null, null) },
                null, null) }),
        new MappingEntry("category", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetCategoryCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "category")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETCATEGORY,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setCategory",
                        false, null, s_allowedSecondaryCommands_setCategory) },
                null, null) }),
        new MappingEntry("classification", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.ChangeTimeBasedResourceClassificationCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "classification")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_CHANGECLASSIFICATION,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "changeClassification",
                        false, null, null) },
                null, null) }),
        new MappingEntry("costPerUnit", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "costPerQuantityUnit")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETCOSTPERQUANTITYUNIT,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setCostPerQuantityUnit",
                        false, null, null) },
                null, null) }),
        new MappingEntry("data", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET,
                                "changes")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATEDATABAG,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateDataBag",
                        false, null, null) },
                null, null) }),
        new MappingEntry("description", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateTimeBasedResourceIdentityCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "description")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATETIMEBASEDRESOURCEIDENTITY,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateTimeBasedResourceIdentity",
                        false, null, null),

                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceDescriptionCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "description")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETDESCRIPTION,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setDescription",
                        false, null, null) },
                null, null) }),
        new MappingEntry("discontinuationDate", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetDiscontinuedCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "discontinuationDate"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.VALUE,
                                "supersededBy",
                                new DataList<>())
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETDISCONTINUED,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setDiscontinued",
                        false, null, null) },
                null, null) }),
        new MappingEntry("equipmentID", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateTimeBasedResourceIdentityCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "equipmentID")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATETIMEBASEDRESOURCEIDENTITY,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateTimeBasedResourceIdentity",
                        false, null, null) },
                null, null) }),
        new MappingEntry("excludeFromDiscounts", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetExcludeFromDiscounts",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "excludeFromDiscounts")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETEXCLUDEFROMDISCOUNTS,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setExcludeFromDiscounts",
                        false, null, null) },
                null, null) }),
        new MappingEntry("features", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.SET,
                null,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.AddFeaturesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "features")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ADDFEATURES,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "addFeatures",
                        true, null, s_allowedSecondaryCommands_addFeatures) },
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveFeaturesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,
                                "features")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_REMOVEFEATURES,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "removeFeatures",
                        true, null, null) }) }),
        new MappingEntry("identifier", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateTimeBasedResourceIdentityCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "identifier")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATETIMEBASEDRESOURCEIDENTITY,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateTimeBasedResourceIdentity",
                        false, null, null) },
                null, null) }),
        new MappingEntry("identityImages", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.COLLECTION,
                null,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "identityImages")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ADDIDENTITYIMAGES,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "addIdentityImages",
                        true, null, new String[]
                        { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "identityImages")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_REMOVEIDENTITYIMAGES,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "removeIdentityImages",
                        true, null, null) }) }),
        new MappingEntry("longDescription", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceLongDescriptionCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "longDescription")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETLONGDESCRIPTION,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setLongDescription",
                        false, null, null) },
                null, null) }),
        new MappingEntry("managedBy", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetManagedByCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "managedBy")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETMANAGEDBY,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setManagedBy",
                        false, null, null) },
                null, null) }),
        new MappingEntry("maximumManualPricePerUnit", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "maximumManualPricePerUnit")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETMAXIMUMMANUALPRICEPERUNIT,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setMaximumManualPricePerUnit",
                        false, null, null) },
                null, null) }),
        new MappingEntry("name", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateTimeBasedResourceIdentityCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "name")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATETIMEBASEDRESOURCEIDENTITY,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateTimeBasedResourceIdentity",
                        false, null, null) },
                null, null) }),
        new MappingEntry("priceIsGross", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "priceIsGross"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "pricePerQuantityUnit",
                                "pricePerUnit")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETPRICEPERQUANTITYUNIT,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setPricePerQuantityUnit",
                        false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit) },
                null, null) }),
        new MappingEntry("pricePerUnit", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "pricePerQuantityUnit"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "priceIsGross",
                                "priceIsGross")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETPRICEPERQUANTITYUNIT,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setPricePerQuantityUnit",
                        false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit) },
                null, null) }),
        new MappingEntry("providedServices", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.SET,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateProvidedServiceSetCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "operations")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATEPROVIDEDSERVICESET,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateProvidedServiceSet",
                        false, null, null) },
                null, null) }),
        new MappingEntry("providesAllServices", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetProvidesAllServicesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "providesAllServices")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETPROVIDESALLSERVICES,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setProvidesAllServices",
                        false, null, null) },
                null, null) }),
        new MappingEntry("references", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.COLLECTION,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "reference")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATEREFERENCE,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateReference",
                        false, null, null) },
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "references")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ADDREFERENCES,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "addReferences",
                        true, null, null) },
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,
                                "references")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_REMOVEREFERENCES,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "removeReferences",
                        true, null, null) }) }),
        new MappingEntry("serviceAreas", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceLocationCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "serviceAreas"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "serviceLocation",
                                "serviceLocation")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETSERVICELOCATION,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setServiceLocation",
                        false, null, null) },
                null, null) }),
        new MappingEntry("serviceLocation", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceLocationCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "serviceLocation"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "serviceAreas",
                                "serviceAreas")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETSERVICELOCATION,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setServiceLocation",
                        false, null, null) },
                null, null) }),
        new MappingEntry("soldOn", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.SET,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "operations")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATESOLDON,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "updateSoldOn",
                        false, null, null) },
                null, null) }),
        new MappingEntry("soldOnSalesChannels", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.SET,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "operations")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATESOLDONSALESCHANNELS,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "updateSoldOnSalesChannels",
                        false, null, null) },
                null, null) }),
        new MappingEntry("substitutes", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetSubstitutedByCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "substitutes")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETSUBSTITUTEDBY,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setSubstitutedBy",
                        false, null, null) },
                null, null) }),
        new MappingEntry("supersededBy", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetSupersededByCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "supersededBy")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETSUPERSEDEDBY,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setSupersededBy",
                        false, null, null) },
                null, null) }),
        new MappingEntry("tags", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.COLLECTION,
                null,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "tags")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_ADDTAGS,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "addTags",
                        true, null, null) },
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "tags")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_REMOVETAGS,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "removeTags",
                        true, null, null) }) }),
        new MappingEntry("takeAwayPricePerUnit", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "takeAwayPricePerQuantityUnit")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETTAKEAWAYPRICEPERQUANTITYUNIT,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setTakeAwayPricePerQuantityUnit",
                        false, null, null) },
                null, null) }),
        new MappingEntry("taxCategory", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "taxCategory"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "taxExemption",
                                "taxExemption")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETTAXCATEGORY,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setTaxCategory",
                        false, null, s_allowedSecondaryCommands_setTaxCategory) },
                null, null) }),
        new MappingEntry("taxExemption", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "taxExemption"),
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "taxCategory",
                                "taxCategory")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETTAXCATEGORY,
                        PersistenceOperation.OTHER,
                        false,
                        false,
                        "setTaxCategory",
                        false, null, s_allowedSecondaryCommands_setTaxCategory) },
                null, null) }),
        new MappingEntry("timeTrackingPeriod", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetTimeTrackingPeriodCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "timeTrackingPeriod")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETTIMETRACKINGPERIOD,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setTimeTrackingPeriod",
                        false, null, null) },
                null, null) }),
        new MappingEntry("title", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetTitleCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "title")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETTITLE,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setTitle",
                        false, null, null) },
                null, null) }),
        new MappingEntry("unit", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.VALUE,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetUnitCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "unit")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_SETUNIT,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "setUnit",
                        false, null, null) },
                null, null) }),
        new MappingEntry("variantDefiningFeatureDefinitions", new MappingCommandEntry[]
        {
            new MappingCommandEntry(MappingCommandType.SET,
                new MappingCommandDefinition[]
                {
                    new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand",
                        new MappingCommandParameterEntry[]
                        {
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "operations")
                        },
                        MappingCommandHint.TIMEBASEDRESOURCE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET,
                        PersistenceOperation.OTHER,
                        true,
                        false,
                        "updateVariantDefiningFeatureDefinitionSet",
                        false, null, s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet) },
                null, null) }) });
  }
}
