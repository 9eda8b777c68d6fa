/*
 * Builds command objects that target the time-based resource this reference points to. Each
 * factory method copies its arguments into a new name-to-value map and passes that map, a command
 * class name and an operation name to one of four command types. Most factories also list some
 * arguments as ApplyCommandParameter entries. Primary and primary-secondary commands also get one
 * of the static arrays naming which commands may follow them in a combo, and several secondary
 * commands built here, such as setName, changeOptions and removeOptionGroups, appear by name in
 * those arrays. Overloads with fewer arguments store fixed defaults or leave keys out, and the
 * clone hook keeps copies typed as this class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.FeatureDisplayConfiguration;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.LinkedExtendedReferences;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Reference to a {@link TimeBasedResource}.
 */
public class TimeBasedResourceDORef extends PDORef<TimeBasedResource> {

   /**
    * Java serialization compares this value with the one recorded in serialized instances, so
    * changing it makes previously serialized references of this class fail to deserialize.
    */
   private static final long serialVersionUID = 20200710141028791L;

   /*
    * allowed next command in a combo
    */
   protected static final String[] s_allowedSecondaryCommands_createTimeBasedResourceVariants = { "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory", "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource", "n4.metacompany.resources.commands.CreateServiceCommand#createService" };
   /**
    * Each entry is a command class name, a '#', and an operation name, matching the second and
    * fourth arguments a factory passes to a command constructor. For example, getSetNameCommand
    * builds SetNameCommand with operation setName, which is the third entry here, so an entry and
    * its factory must be renamed together. In this class, getConvertToVariantCommand reads this
    * array.
    */
   protected static final String[] s_allowedSecondaryCommands_convertToVariant = { "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
         "n4.metacompany.resources.commands.AddFeaturesCommand#addFeatures", "n4.metacompany.resources.commands.SetNameCommand#setName" };
   /**
    * The single entry matches the secondary command that getChangeOptionsCommand builds
    * (ChangeResourceOptionsCommand with operation changeOptions). It is the allowed list for
    * getSetPricePerQuantityUnitCommand.
    */
   protected static final String[] s_allowedSecondaryCommands_setPricePerQuantityUnit = { "n4.metacompany.resources.commands.ChangeResourceOptionsCommand#changeOptions" };
   /**
    * Holds the two category-creation commands. The next two arrays have the same entries but are
    * separate objects, so editing one list leaves the set-tax-category and add-browse-categories
    * lists unchanged.
    */
   protected static final String[] s_allowedSecondaryCommands_setCategory = { "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory" };
   /**
    * Read by both getSetTaxCategoryCommand overloads, so the full and short forms allow the same
    * follow-up commands.
    */
   protected static final String[] s_allowedSecondaryCommands_setTaxCategory = { "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory" };
   /**
    * Read by getAddBrowseCategoriesCommand; getRemoveBrowseCategoriesCommand builds a plain
    * batchable command and takes no allowed list.
    */
   protected static final String[] s_allowedSecondaryCommands_addBrowseCategories = { "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory" };
   /**
    * Seven entries: the two category-creation commands, global and resource feature creation, a
    * feature value template, and adding or setting feature values. getAddFeaturesCommand passes
    * this list to its primary-secondary command.
    */
   protected static final String[] s_allowedSecondaryCommands_addFeatures = { "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory", "n4.graph.features.commands.CreateGlobalFeatureCommand#create",
         "n4.metacompany.resources.commands.CreateFeatureCommand#create", "n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
         "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues", "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues" };
   /**
    * Lists the three resource-creation commands, including CreateTimeBasedResourceCommand for this
    * resource kind. The add-option-groups array further down holds the same three entries.
    */
   protected static final String[] s_allowedSecondaryCommands_addOptions = { "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource", "n4.metacompany.resources.commands.CreateServiceCommand#createService" };
   /**
    * Same three resource-creation commands as the add-options list, plus
    * SetExtraChargeTypeCommand. Only getAddOptionalResourcesCommand uses this fourth entry.
    */
   protected static final String[] s_allowedSecondaryCommands_addOptionalResources = { "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource", "n4.metacompany.resources.commands.CreateServiceCommand#createService",
         "n4.metacompany.resources.commands.SetExtraChargeTypeCommand#setExtraChargeType" };
   /**
    * The fourth entry, AddGroupedResourceOptionsCommand#addGroupedOptions, is the class and
    * operation pair that getAddGroupedOptionsCommand itself builds, so that command names itself
    * as an allowed follower.
    */
   protected static final String[] s_allowedSecondaryCommands_addGroupedOptions = { "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource", "n4.metacompany.resources.commands.CreateServiceCommand#createService",
         "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions" };
   /**
    * Same four entries as the grouped-options list above, held in a separate array for
    * getAddOptionsToGroupCommand.
    */
   protected static final String[] s_allowedSecondaryCommands_addOptionsToGroup = { "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource", "n4.metacompany.resources.commands.CreateServiceCommand#createService",
         "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions" };
   /**
    * Both entries are built in this class: removeOptionGroups by getRemoveOptionGroupsCommand as a
    * secondary command, and removeOptions by getRemoveOptionsCommand, which is the command that
    * carries this list.
    */
   protected static final String[] s_allowedSecondaryCommands_removeOptions = { "n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand#removeOptionGroups",
         "n4.metacompany.resources.commands.RemoveResourceOptionsCommand#removeOptions" };
   /**
    * Same resource-creation entries as the add-options list; read by getAddOptionGroupsCommand.
    */
   protected static final String[] s_allowedSecondaryCommands_addOptionGroups = { "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource", "n4.metacompany.resources.commands.CreateServiceCommand#createService" };
   /**
    * Document creation and document upload are the follow-ups allowed after
    * getAddIdentityImagesCommand.
    */
   protected static final String[] s_allowedSecondaryCommands_addIdentityImages = { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
         "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };
   /**
    * The one follow-up allowed after getRecordMaterialCommand is adding a storage location.
    */
   protected static final String[] s_allowedSecondaryCommands_recordMaterial = { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };

   /**
    * Sets no fields of its own; whatever state the reference has comes from PDORef's no-argument
    * constructor.
    */
   public TimeBasedResourceDORef() {}

   /**
    * Passes the resource, its display info and its N4URI unchanged to PDORef; this class adds no
    * fields of its own.
    */
   public TimeBasedResourceDORef(TimeBasedResource t, DisplayInfo displayInfo, N4URI n4uri) {
      super(t, displayInfo, n4uri);
   }

   /**
    * Used by _createClone to copy a reference. The offset is forwarded unchanged, so its meaning
    * is whatever PDORef gives it.
    */
   protected TimeBasedResourceDORef(TimeBasedResourceDORef timeBasedResource, int offset) {
      super(timeBasedResource, offset);
   }

   /**
    * Narrows the inherited result by a cast. A null passes through as null, but a display info of
    * any other class throws ClassCastException here, so only TimeBasedResourceDisplayInfo
    * instances should be stored for this reference.
    */
   @Override
   public TimeBasedResourceDisplayInfo getDisplayInfo() {
      return (TimeBasedResourceDisplayInfo)super.getDisplayInfo();
   }

   //CreateTimeBasedResourceVariantsCommand
   public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateTimeBasedResourceVariantsCommand(DataList<TimeBasedResource> variants, Boolean makeAvailable) {
      // A null makeAvailable is replaced by true before anything is stored. Both the map and the
      // apply parameters then hold true, the same stored value the one-argument overload uses.
      if (makeAvailable == null)
         makeAvailable = true;

      // A new map is made on each call, so two commands from this reference do not share a
      // parameter map. The key strings are the names under which the command receives each value.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("variants", variants);
      _parameters.put("makeAvailable", makeAvailable);

      // Constructor arguments, in order: this reference as target, the command class name,
      // PersistenceOperation.OTHER, the operation name, a boolean flag (false here), the parameter
      // map, and the allowed follow-up list. The class name, '#', and this operation name give the
      // identifier form the static arrays use.
      PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.CreateTimeBasedResourceVariantsCommand", PersistenceOperation.OTHER, "createTimeBasedResourceVariants", false, _parameters, s_allowedSecondaryCommands_createTimeBasedResourceVariants);
      // Each entry wraps one argument with the same constant 128 and a null middle argument, in
      // the order of the method's parameters. Here that is variants first, then the
      // already-defaulted makeAvailable.
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, variants),
         new ApplyCommandParameter(128, null, makeAvailable) });
      // The argument must equal a key put in the map above ("variants"). Renaming the map key
      // without renaming this string leaves the two out of step.
      cmd.applyCreateParameterToPersistenceCoordinator("variants");
      return cmd;
   }
   /**
    * Stores makeAvailable as true, like the two-argument form called with null. Its
    * apply-parameter array holds only variants, though, so the two overloads produce the same map
    * but apply arrays of different length.
    */
   public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateTimeBasedResourceVariantsCommand(DataList<TimeBasedResource> variants) {
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("variants", variants);
      _parameters.put("makeAvailable", true);

      PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.CreateTimeBasedResourceVariantsCommand", PersistenceOperation.OTHER, "createTimeBasedResourceVariants", false, _parameters, s_allowedSecondaryCommands_createTimeBasedResourceVariants);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, variants) });
      cmd.applyCreateParameterToPersistenceCoordinator("variants");
      return cmd;
   }

   //ConvertTimeBasedResourceToVariantCommand
   public PrimaryBatchQueueCommand<Void, Void> getConvertToVariantCommand(PDORef<TimeBasedResource> variantRoot, DataList<LinkedExtendedReferences> companionReferences) {

      // Neither value is defaulted. A null variantRoot or companionReferences goes into the map as
      // null, which HashMap accepts.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("variantRoot", variantRoot);
      _parameters.put("companionReferences", companionReferences);

      // A primary command, unlike the primary-secondary command used for creating variants. It
      // makes no applyCreateParameterToPersistenceCoordinator call, because neither argument is
      // named as a create parameter.
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ConvertTimeBasedResourceToVariantCommand", PersistenceOperation.OTHER, "convertToVariant", false, _parameters, s_allowedSecondaryCommands_convertToVariant);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, variantRoot),
         new ApplyCommandParameter(128, null, companionReferences) });
      return cmd;
   }

   //UpdateTimeBasedResourceIdentityCommand
   public BatchableQueueableCommand<Void, Void> getUpdateTimeBasedResourceIdentityCommand(String identifier, String name, String description, String equipmentID) {

      // All four strings are stored as given, null included, under keys matching their parameter
      // names.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("identifier", identifier);
      _parameters.put("name", name);
      _parameters.put("description", description);
      _parameters.put("equipmentID", equipmentID);

      // Returned straight from the constructor with no apply parameters. The flag argument is true
      // here, as it is for setDescription, classification, tags, identity images, notes, notebook
      // sections and references.
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateTimeBasedResourceIdentityCommand", PersistenceOperation.OTHER, "updateTimeBasedResourceIdentity", true, _parameters);
   }
   

   //SetNameCommand
   public SecondaryBatchQueueCommand<Void, Void> getSetNameCommand(String name) {
      
      // Built as a secondary command. Its class and operation pair, SetNameCommand#setName, is an
      // entry of the convert-to-variant list, which is how it can follow that primary command.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("name", name);
      SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetNameCommand", PersistenceOperation.OTHER, "setName", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, name) });
      return cmd;
   }

   //ChangeTimeBasedResourceClassificationCommand
   public BatchableQueueableCommand<Void, Void> getChangeClassificationCommand(TimeBasedResourceClassificationType classification) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("classification", classification);
      // Unlike most setters in this class, this one passes true as the flag argument, and it lists
      // the classification as its one apply parameter.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeTimeBasedResourceClassificationCommand", PersistenceOperation.OTHER, "changeClassification", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, classification) });
      return cmd;
   }

   //AllowSchedulingCommand
   public BatchableQueueableCommand<Void, Void> getAllowSchedulingCommand(Boolean allowScheduling, DateTime allowSchedulingStartingOn) {
      
      // The start date goes into the map but not into the apply parameters. Only allowScheduling
      // is wrapped below.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("allowScheduling", allowScheduling);
      _parameters.put("allowSchedulingStartingOn", allowSchedulingStartingOn);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AllowSchedulingCommand", PersistenceOperation.OTHER, "allowScheduling", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, allowScheduling) });
      return cmd;
   }

   /**
    * This short form puts no allowSchedulingStartingOn key in the map at all. The two-argument
    * form called with a null date stores the key with a null value: Map.get returns null in both
    * cases, but containsKey differs.
    */
   public BatchableQueueableCommand<Void, Void> getAllowSchedulingCommand(Boolean allowScheduling) {
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("allowScheduling", allowScheduling);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AllowSchedulingCommand", PersistenceOperation.OTHER, "allowScheduling", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, allowScheduling) });
      return cmd;
   }

   //AllowTimeTrackingCommand
   public BatchableQueueableCommand<Void, Void> getAllowTimeTrackingCommand(Boolean allowTimeTracking) {
      
      // The Boolean is stored as given, so null is passed through rather than defaulted, unlike
      // canBeOrdered's updateVariants.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("allowTimeTracking", allowTimeTracking);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AllowTimeTrackingCommand", PersistenceOperation.OTHER, "allowTimeTracking", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, allowTimeTracking) });
      return cmd;
   }

   //SetCanBeReservedCommand
   public BatchableQueueableCommand<Void, Void> getSetCanBeReservedCommand(Boolean canBeReserved) {
      
      // Same shape as the other Boolean setters: one key, one apply parameter, no default for
      // null.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("canBeReserved", canBeReserved);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBeReservedCommand", PersistenceOperation.OTHER, "setCanBeReserved", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, canBeReserved) });
      return cmd;
   }

   //SetCanBeReservedOnlineCommand
   public BatchableQueueableCommand<Void, Void> getSetCanBeReservedOnlineCommand(Boolean canBeReservedOnline) {
      
      // Kept separate from getSetCanBeReservedCommand: each builds its own command class with its
      // own map key, so the two flags are set independently.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("canBeReservedOnline", canBeReservedOnline);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBeReservedOnlineCommand", PersistenceOperation.OTHER, "setCanBeReservedOnline", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, canBeReservedOnline) });
      return cmd;
   }

   //SetAvailableForResourcePlanning
   public BatchableQueueableCommand<Void, Void> getSetAvailableForResourcePlanningCommand(Boolean availableForResourcePlanning) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("availableForResourcePlanning", availableForResourcePlanning);
      // The class name string is used exactly as written. It must stay in step with the operation
      // name setAvailableForResourcePlanning that follows it, because the pair identifies the
      // command.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetAvailableForResourcePlanning", PersistenceOperation.OTHER, "setAvailableForResourcePlanning", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, availableForResourcePlanning) });
      return cmd;
   }
   
   //SetResourceDescriptionCommand
   public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String description) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("description", description);
      // Returned without apply parameters and with the flag argument true, the same arrangement as
      // the identity update above.
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetResourceDescriptionCommand", PersistenceOperation.OTHER, "setDescription", true, _parameters);
   }

   //SetCanBeOrderedCommand
   public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(Boolean canBeOrdered, Boolean updateVariants) {
      // A null updateVariants becomes false before storage, so the map and the second apply
      // parameter hold false rather than null.
      if (updateVariants == null)
         updateVariants = false;
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("canBeOrdered", canBeOrdered);
      _parameters.put("updateVariants", updateVariants);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBeOrderedCommand", PersistenceOperation.OTHER, "setCanBeOrdered", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, canBeOrdered),
         new ApplyCommandParameter(128, null, updateVariants) });
      return cmd;
   }
   /**
    * Stores updateVariants as false, matching the two-argument form called with null. Only
    * canBeOrdered is wrapped as an apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(Boolean canBeOrdered) {
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("canBeOrdered", canBeOrdered);
      _parameters.put("updateVariants", false);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBeOrderedCommand", PersistenceOperation.OTHER, "setCanBeOrdered", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, canBeOrdered) });
      return cmd;
   }

   //SetExcludeFromDiscounts
   public BatchableQueueableCommand<Void, Void> getSetExcludeFromDiscountsCommand(Boolean excludeFromDiscounts) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("excludeFromDiscounts", excludeFromDiscounts);
      // The class name string lacks a Command suffix and is kept exactly as written, paired with
      // the operation setExcludeFromDiscounts.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetExcludeFromDiscounts", PersistenceOperation.OTHER, "setExcludeFromDiscounts", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, excludeFromDiscounts) });
      return cmd;
   }

   //SetAvailableCommand
   public BatchableQueueableCommand<Void, Void> getSetAvailableCommand(String description) {
      
      // The only argument is a description string, stored under "description". The command sets no
      // apply parameters.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("description", description);
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetAvailableCommand", PersistenceOperation.OTHER, "setAvailable", false, _parameters);
   }
   
   //SetTemporarilyUnavailableCommand
   public BatchableQueueableCommand<Void, Void> getSetTemporarilyUnavailableCommand(DateTime until, String description) {
      
      // The until date and the description are both stored as given, with no defaults and no apply
      // parameters. The command class differs from getSetCannotBeOrderedCommand, which takes the
      // same two arguments.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("until", until);
      _parameters.put("description", description);
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTemporarilyUnavailableCommand", PersistenceOperation.OTHER, "setTemporarilyUnavailable", false, _parameters);
   }

   //SetDiscontinuedCommand
   public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(DateTime discontinuationDate, DataList<PDORef<? extends Resource>> supersededBy, String description) {
      // A null supersededBy is replaced with a new empty DataList. The map and the second apply
      // parameter therefore hold an empty list instead of null.
      if (supersededBy == null)
         supersededBy = new DataList<PDORef<? extends Resource>>();

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("discontinuationDate", discontinuationDate);
      _parameters.put("supersededBy", supersededBy);
      _parameters.put("description", description);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDiscontinuedCommand", PersistenceOperation.OTHER, "setDiscontinued", false, _parameters);
      // The description reaches the command only through the map; the apply parameters wrap the
      // date and the superseding list.
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, discontinuationDate),
         new ApplyCommandParameter(128, null, supersededBy) });
      return cmd;
   }
   /**
    * Puts a new empty list under supersededBy on each call and adds no description key. Only the
    * date becomes an apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(DateTime discontinuationDate) {
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("discontinuationDate", discontinuationDate);
      _parameters.put("supersededBy", new DataList<PDORef<? extends Resource>>());
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDiscontinuedCommand", PersistenceOperation.OTHER, "setDiscontinued", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, discontinuationDate) });
      return cmd;
   }
   //SetCannotBeOrderedCommand
   public BatchableQueueableCommand<Void, Void> getSetCannotBeOrderedCommand(DateTime until, String description) {
      
      // Same arguments, keys and flag as getSetTemporarilyUnavailableCommand; only the command
      // class and operation name differ.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("until", until);
      _parameters.put("description", description);
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCannotBeOrderedCommand", PersistenceOperation.OTHER, "setCannotBeOrdered", false, _parameters);
   }

   //SetManagedByCommand
   public BatchableQueueableCommand<Void, Void> getSetManagedByCommand(IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
      
      // The manager is an IDORef from an individual contact to a professional identity. It is
      // stored and wrapped as given, with no null handling.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("managedBy", managedBy);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManagedByCommand", PersistenceOperation.OTHER, "setManagedBy", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, managedBy) });
      return cmd;
   }

   //SetSubstitutedByCommand
   public BatchableQueueableCommand<Void, Void> getSetSubstitutedByCommand(DataList<PDORef<? extends Resource>> substitutes) {

      // Set, add and remove substitutes all take the same list type and use the same "substitutes"
      // key. The command class and operation name are what tell them apart.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("substitutes", substitutes);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetSubstitutedByCommand", PersistenceOperation.OTHER, "setSubstitutedBy", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, substitutes) });
      return cmd;
   }

   //AddSubstitutesCommand
   public BatchableQueueableCommand<Void, Void> getAddSubstitutesCommand(DataList<PDORef<? extends Resource>> substitutes) {
      
      // The list is stored without copying or checking, so duplicates or an empty list reach the
      // command as the caller built them.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("substitutes", substitutes);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddSubstitutesCommand", PersistenceOperation.OTHER, "addSubstitutes", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, substitutes) });
      return cmd;
   }

   //RemoveSubstitutesCommand
   public BatchableQueueableCommand<Void, Void> getRemoveSubstitutesCommand(DataList<PDORef<? extends Resource>> substitutes) {

      // Mirrors the add form above except for the class and operation names; the map key is also
      // "substitutes".
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("substitutes", substitutes);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveSubstitutesCommand", PersistenceOperation.OTHER, "removeSubstitutes", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, substitutes) });
      return cmd;
   }

   //SetSupersededByCommand
   public BatchableQueueableCommand<Void, Void> getSetSupersededByCommand(DataList<PDORef<? extends Resource>> substitutes) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      // The map key is "supersededBy" even though the parameter is named substitutes. The command
      // receives the list under this key, so changing it affects the command rather than this
      // method.
      _parameters.put("supersededBy", substitutes);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetSupersededByCommand", PersistenceOperation.OTHER, "setSupersededBy", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, substitutes) });
      return cmd;
   }

   //SetPricePerQuantityUnitCommand
   public PrimaryBatchQueueCommand<Void, Void> getSetPricePerQuantityUnitCommand(Money pricePerQuantityUnit, Boolean priceIsGross) {
      
      // Neither the price nor the gross flag is defaulted, and no apply parameters are set. The
      // changeOptions command may follow, per the allowed list passed below.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("pricePerQuantityUnit", pricePerQuantityUnit);
      _parameters.put("priceIsGross", priceIsGross);
      return new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand", PersistenceOperation.OTHER, "setPricePerQuantityUnit", false, _parameters, s_allowedSecondaryCommands_setPricePerQuantityUnit);
   }

   //SetMaximumManualPricePerUnitCommand
   public BatchableQueueableCommand<Void, Void> getSetMaximumManualPricePerUnitCommand(Money maximumManualPricePerUnit) {

      // Stores one Money value and returns the command directly; no apply parameters are set. The
      // take-away price and cost setters below follow the same shape.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("maximumManualPricePerUnit", maximumManualPricePerUnit);
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand", PersistenceOperation.OTHER, "setMaximumManualPricePerUnit", false, _parameters);
   }

   //SetTakeAwayPricePerQuantityUnitCommand
   public BatchableQueueableCommand<Void, Void> getSetTakeAwayPricePerQuantityUnitCommand(Money takeAwayPricePerQuantityUnit) {

      // Takes a separate Money value stored under its own key, so changing the take-away price
      // does not touch the price stored by getSetPricePerQuantityUnitCommand.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("takeAwayPricePerQuantityUnit", takeAwayPricePerQuantityUnit);
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand", PersistenceOperation.OTHER, "setTakeAwayPricePerQuantityUnit", false, _parameters);
   }

   //SetCostPerQuantityUnitCommand
   public BatchableQueueableCommand<Void, Void> getSetCostPerQuantityUnitCommand(Money costPerQuantityUnit) {

      // One Money value under costPerQuantityUnit, returned without apply parameters.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("costPerQuantityUnit", costPerQuantityUnit);
      return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand", PersistenceOperation.OTHER, "setCostPerQuantityUnit", false, _parameters);
   }

   //SetCategoryCommand
   public PrimaryBatchQueueCommand<Void, Void> getSetCategoryCommand(PDORef<? extends AbstractCategory> category) {
      
      // A primary command, so category-creation commands may follow it. Unlike the tax-category
      // setter, it sets no apply parameters.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("category", category);
      return new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCategoryCommand", PersistenceOperation.OTHER, "setCategory", false, _parameters, s_allowedSecondaryCommands_setCategory);
   }

   //SetTaxCategoryCommand
   public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(PDORef<? extends AbstractCategory> taxCategory, TaxExemption taxExemption, Boolean overwriteVariants) {
      // A null overwriteVariants becomes false before it is stored or wrapped.
      if (overwriteVariants == null)
         overwriteVariants = false;

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("taxCategory", taxCategory);
      // The taxExemption goes only into the map; the apply parameters below wrap the tax category
      // and overwriteVariants.
      _parameters.put("taxExemption", taxExemption);
      _parameters.put("overwriteVariants", overwriteVariants);
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTaxCategoryCommand", PersistenceOperation.OTHER, "setTaxCategory", false, _parameters, s_allowedSecondaryCommands_setTaxCategory);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, taxCategory),
         new ApplyCommandParameter(128, null, overwriteVariants) });
      return cmd;
   }
   /**
    * Puts no taxExemption key in the map and stores overwriteVariants as false. Both overloads
    * share the same allowed follow-up list.
    */
   public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(PDORef<? extends AbstractCategory> taxCategory) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("taxCategory", taxCategory);
      _parameters.put("overwriteVariants", false);
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTaxCategoryCommand", PersistenceOperation.OTHER, "setTaxCategory", false, _parameters, s_allowedSecondaryCommands_setTaxCategory);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, taxCategory) });
      return cmd;
   }

   //AddBrowseCategoriesCommand
   public PrimaryBatchQueueCommand<Void, Void> getAddBrowseCategoriesCommand(DataList<PDORef<? extends AbstractCategory>> browseCategories) {

      // A primary command carrying the browse-category list, whereas the remove counterpart below
      // builds a plain batchable command with no follow-ups.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("browseCategories", browseCategories);
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddBrowseCategoriesCommand", PersistenceOperation.OTHER, "addBrowseCategories", false, _parameters, s_allowedSecondaryCommands_addBrowseCategories);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, browseCategories) });
      return cmd;
   }

   //RemoveBrowseCategoriesCommand
   public BatchableQueueableCommand<Void, Void> getRemoveBrowseCategoriesCommand(DataList<PDORef<? extends AbstractCategory>> browseCategories) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("browseCategories", browseCategories);
      // Takes the same list type and key as the add form; the command class and operation are what
      // make it a removal.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand", PersistenceOperation.OTHER, "removeBrowseCategories", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, browseCategories) });
      return cmd;
   }

   //AddSoldOnCommand
   public BatchableQueueableCommand<Void, Void> getAddSoldOnCommand(DataList<PDORef<SalesChannel>> salesChannels) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("salesChannels", salesChannels);
      // Adds and removes sales channels by passing lists of PDORefs stored under "salesChannels".
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddSoldOnCommand", PersistenceOperation.OTHER, "addSoldOn", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, salesChannels) });
      return cmd;
   }

   //RemoveSoldOnCommand
   public BatchableQueueableCommand<Void, Void> getRemoveSoldOnCommand(DataList<PDORef<SalesChannel>> salesChannels) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("salesChannels", salesChannels);
      // Same key and list type as the add form above, with a different command class and
      // operation.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveSoldOnCommand", PersistenceOperation.OTHER, "removeSoldOn", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, salesChannels) });
      return cmd;
   }

   //UpdateSoldOnCommand
   public BatchableQueueableCommand<Void, Void> getUpdateSoldOnCommand(DataList<SetOperation<PDORef<SalesChannel>>> operations) {

      // Each element is a SetOperation over a sales channel reference, so one command can carry
      // several changes.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("operations", operations);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSoldOnCommand", PersistenceOperation.OTHER, "updateSoldOn", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, operations) });
      return cmd;
   }

   //UpdateSoldOnSalesChannelsCommand
   public BatchableQueueableCommand<Void, Void> getUpdateSoldOnSalesChannelsCommand(DataList<SetOperation<ResourceSalesChannelInformation>> operations) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("operations", operations);
      // Also takes SetOperation entries, but over ResourceSalesChannelInformation values instead
      // of bare channel references, and it goes to a different command class than updateSoldOn.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand", PersistenceOperation.OTHER, "updateSoldOnSalesChannels", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, operations) });
      return cmd;
   }

   //AddFeaturesCommand
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddFeaturesCommand(DataList<ResourceFeature> features) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("features", features);
      // Built as primary-secondary with the seven-entry features list. Its own pair,
      // AddFeaturesCommand#addFeatures, appears in the convert-to-variant list, so it can also
      // follow that command.
      PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddFeaturesCommand", PersistenceOperation.OTHER, "addFeatures", false, _parameters, s_allowedSecondaryCommands_addFeatures);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, features) });
      return cmd;
   }

   //RemoveFeaturesCommand
   public BatchableQueueableCommand<Void, Void> getRemoveFeaturesCommand(DataList<IDORef<? extends Resource,ResourceFeature>> features) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("features", features);
      // Features are identified by IDORefs from a resource to a ResourceFeature, not by the
      // ResourceFeature objects the add form takes.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveFeaturesCommand", PersistenceOperation.OTHER, "removeFeatures", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, features) });
      return cmd;
   }

   //UpdateFeatureValueCommand
   public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(IDORef<? extends Resource,ResourceFeature> feature, AbstractFeatureValue value) {

      // Both the feature and its value go into the map, but only the feature is wrapped as an
      // apply parameter.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("feature", feature);
      _parameters.put("value", value);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateFeatureValueCommand", PersistenceOperation.OTHER, "updateFeatureValue", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, feature) });
      return cmd;
   }
   /**
    * Leaves the value key out of the map entirely; the single apply parameter is the same as in
    * the two-argument form.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(IDORef<? extends Resource,ResourceFeature> feature) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("feature", feature);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateFeatureValueCommand", PersistenceOperation.OTHER, "updateFeatureValue", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, feature) });
      return cmd;
   }

   //SetResourceFeatureDisplayConfigurationCommand
   public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(IDORef<? extends Resource,ResourceFeature> feature, FeatureDisplayConfiguration displayConfiguration) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("feature", feature);
      _parameters.put("displayConfiguration", displayConfiguration);
      // The operation name setFeatureDisplayConfiguration differs from the method name. It is the
      // pair with SetResourceFeatureDisplayConfigurationCommand that identifies the command, so
      // both strings must be kept together.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand", PersistenceOperation.OTHER, "setFeatureDisplayConfiguration", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, feature) });
      return cmd;
   }
   /**
    * Has no displayConfiguration key in the map; the feature is both stored and wrapped as in the
    * full form.
    */
   public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(IDORef<? extends Resource,ResourceFeature> feature) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("feature", feature);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand", PersistenceOperation.OTHER, "setFeatureDisplayConfiguration", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, feature) });
      return cmd;
   }

   //AddResourceOptionsCommand
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionsCommand(DataList<ResourceOption> options) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      // A primary command with the add-options list, so one of the three resource-creation
      // commands may follow it.
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddResourceOptionsCommand", PersistenceOperation.OTHER, "addOptions", false, _parameters, s_allowedSecondaryCommands_addOptions);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options) });
      return cmd;
   }

   //AddOptionalResourcesCommand
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionalResourcesCommand(DataList<ResourceOption> options) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      // Takes the same ResourceOption list type as getAddOptionsCommand but builds a different
      // command, and its allowed list adds the extra-charge-type command.
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddOptionalResourcesCommand", PersistenceOperation.OTHER, "addOptionalResources", false, _parameters, s_allowedSecondaryCommands_addOptionalResources);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options) });
      return cmd;
   }

   //AddGroupedResourceOptionsCommand
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddGroupedOptionsCommand(DataList<ResourceOption> options, IDORef<? extends Resource,ResourceOptionGroup> group) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      _parameters.put("group", group);
      // Primary-secondary, and both the options and the target group are wrapped as apply
      // parameters in that order.
      PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand", PersistenceOperation.OTHER, "addGroupedOptions", false, _parameters, s_allowedSecondaryCommands_addGroupedOptions);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options),
         new ApplyCommandParameter(128, null, group) });
      return cmd;
   }

   //AddOptionsToGroupCommand
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionsToGroupCommand(DataList<PositionedItems<ResourceOption>> options, IDORef<? extends Resource,ResourceOptionGroup> group) {

      // Options arrive wrapped in PositionedItems, unlike the plain ResourceOption list of the
      // grouped-options command, and the target group is wrapped second.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      _parameters.put("group", group);
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddOptionsToGroupCommand", PersistenceOperation.OTHER, "addOptionsToGroup", false, _parameters, s_allowedSecondaryCommands_addOptionsToGroup);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options),
         new ApplyCommandParameter(128, null, group) });
      return cmd;
   }

   //MoveOptionsInGroupCommand
   public BatchableQueueableCommand<Void, Void> getMoveOptionsInGroupCommand(DataList<PositionedItems<String>> positions, IDORef<? extends Resource,ResourceOptionGroup> group) {

      // Positions carry String items rather than option objects, and the group says which option
      // group they apply to.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("positions", positions);
      _parameters.put("group", group);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.MoveOptionsInGroupCommand", PersistenceOperation.OTHER, "moveOptionsInGroup", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, positions),
         new ApplyCommandParameter(128, null, group) });
      return cmd;
   }

   //MoveResourceOptionGroupsCommand
   public BatchableQueueableCommand<Void, Void> getMoveResourceOptionGroupsCommand(DataList<PositionedItems<String>> positions) {

      // Moving option groups needs only the positions list, since no group argument is taken.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("positions", positions);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.MoveResourceOptionGroupsCommand", PersistenceOperation.OTHER, "moveResourceOptionGroups", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, positions) });
      return cmd;
   }

   //MoveResourceOptionsCommand
   public BatchableQueueableCommand<Void, Void> getMoveResourceOptionsCommand(DataList<PositionedItems<String>> positions) {

      // Same argument type and key as the group move above; the command class and operation select
      // moving options instead of groups.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("positions", positions);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.MoveResourceOptionsCommand", PersistenceOperation.OTHER, "moveResourceOptions", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, positions) });
      return cmd;
   }

   //RemoveResourceOptionsCommand
   public PrimarySecondaryBatchQueueCommand<Void, Void> getRemoveOptionsCommand(DataList<String> options) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      // Options are named by strings. This command's own class and operation pair is an entry in
      // the removeOptions list it passes, alongside removeOptionGroups.
      PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveResourceOptionsCommand", PersistenceOperation.OTHER, "removeOptions", false, _parameters, s_allowedSecondaryCommands_removeOptions);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options) });
      return cmd;
   }

   //RemoveOptionalResourcesCommand
   public BatchableQueueableCommand<Void, Void> getRemoveOptionalResourcesCommand(DataList<String> options) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      // Also takes a list of strings, but builds a plain batchable command with no allowed
      // follow-ups.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveOptionalResourcesCommand", PersistenceOperation.OTHER, "removeOptionalResources", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options) });
      return cmd;
   }

   //ChangeResourceOptionsCommand
   public SecondaryBatchQueueCommand<Void, Void> getChangeOptionsCommand(DataList<ResourceOption> options) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      // A secondary command whose class and operation pair,
      // ChangeResourceOptionsCommand#changeOptions, is the single entry of the
      // set-price-per-quantity-unit list.
      SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeResourceOptionsCommand", PersistenceOperation.OTHER, "changeOptions", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options) });
      return cmd;
   }

   //ChangeOptionalResourcesCommand
   public BatchableQueueableCommand<Void, Void> getChangeOptionalResourcesCommand(DataList<ResourceOption> options) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("options", options);
      // Same argument type as getChangeOptionsCommand, but built as a plain batchable command
      // under a different class and operation name.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeOptionalResourcesCommand", PersistenceOperation.OTHER, "changeOptionalResources", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, options) });
      return cmd;
   }

   //AddResourceOptionGroupsCommand
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionGroupsCommand(DataList<ResourceOptionGroup> groups) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("groups", groups);
      // Creates the option groups in one primary command, so resource-creation commands may
      // follow.
      PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddResourceOptionGroupsCommand", PersistenceOperation.OTHER, "addOptionGroups", false, _parameters, s_allowedSecondaryCommands_addOptionGroups);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, groups) });
      return cmd;
   }

   //RemoveResourceOptionGroupsCommand
   public SecondaryBatchQueueCommand<Void, Void> getRemoveOptionGroupsCommand(DataList<String> groups) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("groups", groups);
      // Secondary; its pair RemoveResourceOptionGroupsCommand#removeOptionGroups appears in the
      // removeOptions list, so it can follow an options removal.
      SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand", PersistenceOperation.OTHER, "removeOptionGroups", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, groups) });
      return cmd;
   }

   //ChangeResourceOptionGroupCommand
   public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(IDORef<? extends Resource,ResourceOptionGroup> group, String name, Boolean multiSelectionAllowed) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("group", group);
      _parameters.put("name", name);
      _parameters.put("multiSelectionAllowed", multiSelectionAllowed);
      // The name and multiSelectionAllowed go only into the map; the group is the one apply
      // parameter.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand", PersistenceOperation.OTHER, "changeOptionGroup", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, group) });
      return cmd;
   }
   /**
    * Puts only the group in the map, so the name and multiSelectionAllowed keys are absent rather
    * than null.
    */
   public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(IDORef<? extends Resource,ResourceOptionGroup> group) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("group", group);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand", PersistenceOperation.OTHER, "changeOptionGroup", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, group) });
      return cmd;
   }

   //SetFeatureRequiresValueAtInstantiationCommand
   public BatchableQueueableCommand<Void, Void> getSetFeatureRequiresValueAtInstantiationCommand(IDORef<? extends Resource,ResourceFeature> resourceFeature, Boolean requiresValueAtInstantiation) {

      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("resourceFeature", resourceFeature);
      _parameters.put("requiresValueAtInstantiation", requiresValueAtInstantiation);
      // Both the feature reference and the Boolean are wrapped as apply parameters, in parameter
      // order.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetFeatureRequiresValueAtInstantiationCommand", PersistenceOperation.OTHER, "setFeatureRequiresValueAtInstantiation", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, resourceFeature),
         new ApplyCommandParameter(128, null, requiresValueAtInstantiation) });
      return cmd;
   }

   //StarCommand
   public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
      
      // Star and unstar build the same command class with the same operation "star"; only the
      // isStarred value, true here, tells them apart. Neither sets apply parameters.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isStarred", true);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, _parameters);
   }

   public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
      
      // Same command as getStarCommand, with isStarred stored as false.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isStarred", false);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, _parameters);
   }
   
   //MuteCommand
   public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
      
      // Mute and unmute share one command class and operation, "mute"; the isMuted value decides
      // which action is meant.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isMuted", true);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, _parameters);
   }

   public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
      
      // isMuted false selects unmuting on the same MuteCommand.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isMuted", false);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, _parameters);
   }
   
   //LikeCommand
   public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
      
      // Like and unlike share LikeCommand and operation "like", differing only in the isLiked
      // value.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isLiked", true);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, _parameters);
   }
   
   public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
      
      // isLiked false on the same command undoes a like.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isLiked", false);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, _parameters);
   }
   
   //ArchiveCommand
   public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
      
      // Archive and unarchive share ArchiveCommand and operation "archive"; isArchived true here.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isArchived", true);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, _parameters);
   }
   public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
      
      // isArchived false on the same command reverses archiving.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("isArchived", false);
      return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, _parameters);
   }
   
   
   //AddCommentCommand
   public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("comment", comment);
      _parameters.put("originator", originator);
      // The command's first type argument is ConversationItem rather than Void, unlike most
      // factories here. The originator goes only into the map.
      SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, comment) });
      return cmd;
   }
   public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment) {
      
      // Has no originator key; the comment text is stored and wrapped as in the two-argument form.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("comment", comment);
      SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, comment) });
      return cmd;
   }
   
   //AddTodoCommand
   public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status) {
      // A null status becomes a new Status holding JobStatusType.ACTIVE, so the map and the second
      // apply parameter never hold null for it.
      if (status == null)
         status = new Status<JobStatusType>(JobStatusType.ACTIVE);
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("name", name);
      _parameters.put("dueDate", dueDate);
      _parameters.put("assignedTo", assignedTo);
      _parameters.put("status", status);
      // Typed with Task as its first type argument. The due date and assignee are stored only in
      // the map, while the name and status are wrapped.
      SecondaryBatchQueueCommand<Task, Void> cmd = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, name),
         new ApplyCommandParameter(128, null, status) });
      return cmd;
   }
   public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name) {
      
      // Creates a fresh ACTIVE Status on each call and leaves out the due date and assignee keys.
      // Only the name is wrapped, though the status is still in the map.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("name", name);
      _parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
      SecondaryBatchQueueCommand<Task, Void> cmd = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, name) });
      return cmd;
   }

   //AddTagsCommand
   public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("tags", tags);
      // A secondary command with the flag argument true. The remove counterpart below builds a
      // plain batchable command instead.
      SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, tags) });
      return cmd;
   }

   //RemoveTagsCommand
   public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("tags", tags);
      // Same key and list type as the add form, with the flag argument also true.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, tags) });
      return cmd;
   }

   //AddIdentityImagesCommand
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("identityImages", identityImages);
      // Primary-secondary with the flag argument true; document creation or upload may follow, per
      // the identity-images list.
      PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, _parameters, s_allowedSecondaryCommands_addIdentityImages);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, identityImages) });
      return cmd;
   }

   //RemoveIdentityImagesCommand
   public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("identityImages", identityImages);
      // Same image list type as the add form, but a plain batchable command with no allowed
      // follow-ups.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, identityImages) });
      return cmd;
   }

   //AddNoteCommand
   public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator) {
      
      // The note is named as the create parameter below. The creator goes only into the map, while
      // note and content are wrapped.
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("note", note);
      _parameters.put("content", content);
      _parameters.put("creator", creator);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, note),
         new ApplyCommandParameter(128, null, content) });
      cmd.applyCreateParameterToPersistenceCoordinator("note");
      return cmd;
   }
   /**
    * Has no creator key; otherwise it stores, wraps and names "note" exactly as the three-argument
    * form does.
    */
   public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("note", note);
      _parameters.put("content", content);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, note),
         new ApplyCommandParameter(128, null, content) });
      cmd.applyCreateParameterToPersistenceCoordinator("note");
      return cmd;
   }

   //AddNotebookSectionCommand
   public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section){
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("section", section);
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, section) });
      // The string matches the "section" map key put above.
      cmd.applyCreateParameterToPersistenceCoordinator("section");
      return cmd;
   }
   
   //RecordMaterialCommand
   public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry) {
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("logEntry", logEntry);
      // Typed with GoodsLogEntry as its first type argument. As a primary-secondary command, it
      // may be followed by adding a storage location.
      PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> cmd = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, _parameters, s_allowedSecondaryCommands_recordMaterial);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, logEntry) });
      // Names the logEntry key as the create parameter, the same key this method put in the map.
      cmd.applyCreateParameterToPersistenceCoordinator("logEntry");
      return cmd;
   }
   
   //RecordTimeCommand
   public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry){
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("logEntry", logEntry);
      // Typed with TimeLogEntry, and built as a secondary command with no allowed follow-ups,
      // unlike the material-recording command above.
      SecondaryBatchQueueCommand<TimeLogEntry, Void> cmd = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, logEntry) });
      // The string must equal the "logEntry" key put in this method's map.
      cmd.applyCreateParameterToPersistenceCoordinator("logEntry");
      return cmd;
   }
   
   //AddReferencesCommand
   public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references){
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("references", references);
      // A secondary command with the flag argument true. Updating and removing references below
      // use plain batchable commands.
      SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, references) });
      return cmd;
   }
   
   //UpdateReferenceCommand
   public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference){
      
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("reference", reference);
      // Takes one Reference rather than a list, stored and wrapped under "reference".
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, reference) });
      return cmd;
   }

   
   //RemoveReferencesCommand
   public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject,Reference>> references){
     
      Map<String,Object> _parameters = new HashMap<String,Object>();
      _parameters.put("references", references);
      // References to remove are identified by IDORefs to Reference, not by the Reference objects
      // the add form takes.
      BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, _parameters);
      cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null, references) });
      return cmd;
   }

   /**
    * Returns a copy built through the protected offset constructor, so a cloned reference is still
    * a TimeBasedResourceDORef and keeps this class's command factories.
    */
   @Override
   protected DORef<TimeBasedResource> _createClone(int offset) {
      return new TimeBasedResourceDORef(this, offset);
   }


}
