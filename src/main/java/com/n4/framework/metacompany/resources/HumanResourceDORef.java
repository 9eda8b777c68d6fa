/*
 * A typed reference to a HumanResource that acts as a factory of change commands. Each getter
 * fills a HashMap of named arguments and wraps it in one of four command types, together with this
 * reference, a command class name, PersistenceOperation.OTHER and a method name. The command is
 * returned without being run. Commands built with an allowed-secondary list receive one of the
 * static String arrays, whose entries are class and method pairs joined by '#', in the same form
 * as the pairs the getters pass. Most getters then set an ordered array of ApplyCommandParameter
 * values taken from the same arguments. Getters that carry a new object also register its map key
 * with applyCreateParameterToPersistenceCoordinator. Shorter overloads either put a fixed default
 * into the map or leave the key out entirely.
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
 * Adds no instance fields, so a getter's output depends only on its arguments and on this
 * reference, which every command receives as its first constructor argument.
 */
public class HumanResourceDORef extends PDORef<HumanResource>
{

   /**
    * Fixed so that the serialized form stays compatible across builds of this class; changing it
    * makes Java deserialization reject streams written under the old value with an
    * InvalidClassException.
    */
   private static final long serialVersionUID = 20200710141028500L;

   /**
    * No-argument form delegating straight to PDORef, which decides what target, display info and
    * URI an empty reference starts with.
    */
   public HumanResourceDORef()
   {
      super();
   }
   
   /**
    * Binds the reference to a loaded HumanResource, its display information and its URI. All three
    * are handed to PDORef without checks here. The display info passed in decides whether
    * getDisplayInfo below can cast successfully.
    */
   public HumanResourceDORef(HumanResource target, DisplayInfo displayInfo, N4URI targetURI)
   {
      super(target, displayInfo, targetURI);
   }
   
   /**
    * Copy constructor called by _createClone with the requested objectGroupID. The copying itself
    * happens in PDORef. Being protected, it is reached from outside the class hierarchy only
    * through the cloning path.
    */
   protected HumanResourceDORef(HumanResourceDORef src, int objectGroupID)
   {
      super(src, objectGroupID);
   }
   
   /**
    * Narrows the return type so callers get HumanResourceDisplayInfo without casting. The cast
    * throws ClassCastException if the stored object is some other DisplayInfo type, for example
    * one passed to the public constructor. A null display info passes the cast and is returned as
    * null.
    */
   @Override
   @SuppressWarnings("unchecked")
   public HumanResourceDisplayInfo getDisplayInfo()
   {
      return (HumanResourceDisplayInfo)super.getDisplayInfo();
   }
   
   /**
    * Allowed-secondary list for the variants command: two identifiers, each a command class name
    * and method name joined by '#'. The category, tax category and browse category lists below
    * hold the same two entries, but as separate arrays, so editing one leaves the others
    * unchanged.
    */
   protected static final String s_allowedSecondaryCommands_createHumanResourceVariants[] =
      {
         "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
      };
   
   /**
    * Builds, without running it, a primary batch command for CreateHumanResourceVariantsCommand.
    * It carries the variants list and the makeAvailable flag, and the two category creation
    * commands are listed as allowed secondaries. The list itself is neither checked nor defaulted,
    * so a null variants is stored as a mapped null.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getCreateHumanResourceVariantsCommand(DataList<HumanResource> variants, Boolean makeAvailable)
   {
      // A null makeAvailable is replaced by TRUE before it is stored, so neither the map nor the
      // apply parameters hold null for it. For example, calling with (variants, null) yields the
      // same map and apply parameters as calling with (variants, TRUE).
      if (makeAvailable == null)
         makeAvailable = Boolean.valueOf(true);
      
      // The keys are the names under which the command's arguments are stored. HashMap keeps no
      // order and accepts null values, so the order of the put calls does not matter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("variants", variants);
      parameters.put("makeAvailable", makeAvailable);
      
      // The fifth constructor argument is false here, as in most getters. The identity,
      // classification, description, tag, identity image, note, notebook section and reference
      // getters pass true instead.
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.CreateHumanResourceVariantsCommand",
                                                            PersistenceOperation.OTHER,
                                                            "createHumanResourceVariants",
                                                            false, parameters, s_allowedSecondaryCommands_createHumanResourceVariants);
      
      // Apply parameters are listed in method-parameter order, variants first and then
      // makeAvailable. Each uses the same 128 value and a null second argument, as every
      // ApplyCommandParameter in this class does.
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , variants),
         new ApplyCommandParameter(128, null , makeAvailable)
      });

      // Registers the variants parameter under the same name used as its map key. It runs after
      // the map and apply parameters are in place. Renaming the key in one place but not the other
      // would make the two names diverge.
      command.applyCreateParameterToPersistenceCoordinator("variants");
      
      return command;
   }

   /**
    * Overload for the common case. The map still carries makeAvailable as TRUE, matching the null
    * default of the two-argument form. The apply parameter array, however, holds variants alone,
    * so the two overloads differ in apply parameters even when both mean makeAvailable TRUE.
    */
   public PrimaryBatchQueueCommand<Void, Void> getCreateHumanResourceVariantsCommand(DataList<HumanResource> variants)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("variants", variants);
      parameters.put("makeAvailable", Boolean.valueOf( true ));
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.CreateHumanResourceVariantsCommand",
                                                            PersistenceOperation.OTHER,
                                                            "createHumanResourceVariants",
                                                            false, parameters, s_allowedSecondaryCommands_createHumanResourceVariants);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , variants)
      });

      command.applyCreateParameterToPersistenceCoordinator("variants");
      
      return command;
   }

   /**
    * Builds a queueable command for UpdateHumanResourceIdentityCommand with description, personID
    * and name stored as given, nulls included. No apply parameters are set, so these three values
    * reach the command only through the map.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getUpdateHumanResourceIdentityCommand(String description, String personID, String name)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("description", description);
      parameters.put("personID", personID);
      parameters.put("name", name);
      
      // Passes true as the fifth argument, unlike the scheduling, availability and pricing getters
      // further down.
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.UpdateHumanResourceIdentityCommand",
                                                              PersistenceOperation.OTHER,
                                                              "updateHumanResourceIdentity",
                                                              true, parameters);
      
      return command;
   }

   /**
    * Carries one HumanResourceClassificationType both in the map and as the single apply
    * parameter. A null classification is stored as-is in both places, since nothing here supplies
    * a default.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getChangeClassificationCommand(HumanResourceClassificationType classification)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("classification", classification);
      
      // The class name is ChangeHumanResourceClassificationCommand while the method name is
      // changeClassification, so both strings are needed to trace this command.
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.ChangeHumanResourceClassificationCommand",
                                                              PersistenceOperation.OTHER,
                                                              "changeClassification",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , classification)
      });

      return command;
   }

   /**
    * Stores both allowScheduling and allowSchedulingStartingOn in the map, but only
    * allowScheduling among the apply parameters, so the start date travels through the map alone.
    * Neither value gets a default; a null date is kept as a mapped null.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getAllowSchedulingCommand(Boolean allowScheduling, DateTime allowSchedulingStartingOn)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("allowScheduling", allowScheduling);
      parameters.put("allowSchedulingStartingOn", allowSchedulingStartingOn);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.AllowSchedulingCommand",
                                                              PersistenceOperation.OTHER,
                                                              "allowScheduling",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , allowScheduling)
      });

      return command;
   }

   /**
    * Leaves allowSchedulingStartingOn out of the map entirely rather than mapping it to null.
    * HashMap.get returns null in both cases, but containsKey tells them apart for any consumer
    * that checks whether the key is present.
    */
   public BatchableQueueableCommand<Void, Void> getAllowSchedulingCommand(Boolean allowScheduling)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("allowScheduling", allowScheduling);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.AllowSchedulingCommand",
                                                              PersistenceOperation.OTHER,
                                                              "allowScheduling",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , allowScheduling)
      });

      return command;
   }

   /**
    * Single-flag shape shared by the next several getters: the Boolean goes into the map under its
    * own name and is also the only apply parameter. No default is applied, so a null flag reaches
    * the command unchanged.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getAllowTimeTrackingCommand(Boolean allowTimeTracking)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("allowTimeTracking", allowTimeTracking);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.AllowTimeTrackingCommand",
                                                              PersistenceOperation.OTHER,
                                                              "allowTimeTracking",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , allowTimeTracking)
      });

      return command;
   }

   /**
    * Single-flag getter for SetCanBeReservedCommand. A null canBeReserved is stored as null,
    * since, unlike makeAvailable or updateVariants, this flag has no default here.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetCanBeReservedCommand(Boolean canBeReserved)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("canBeReserved", canBeReserved);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetCanBeReservedCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setCanBeReserved",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , canBeReserved)
      });

      return command;
   }

   /**
    * Independent of the canBeReserved getter: each builds its own command, and nothing in this
    * class makes one flag imply the other. A caller that wants both changes must run both
    * commands.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetCanBeReservedOnlineCommand(Boolean canBeReservedOnline)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("canBeReservedOnline", canBeReservedOnline);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetCanBeReservedOnlineCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setCanBeReservedOnline",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , canBeReservedOnline)
      });

      return command;
   }

   /**
    * Single-flag getter. The map key, the method name and the sole apply parameter all use the
    * availableForResourcePlanning wording, so the three stay in step when renamed together.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetAvailableForResourcePlanningCommand(Boolean availableForResourcePlanning)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("availableForResourcePlanning", availableForResourcePlanning);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetAvailableForResourcePlanning",
                                                              PersistenceOperation.OTHER,
                                                              "setAvailableForResourcePlanning",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , availableForResourcePlanning)
      });

      return command;
   }

   /**
    * Stores description, null included, in the map only. Like the identity getter, it passes true
    * as the fifth argument and sets no apply parameters.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String description)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("description", description);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetResourceDescriptionCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setDescription",
                                                              true, parameters);
      
      return command;
   }

   /**
    * Builds a SetCanBeOrderedCommand carrying canBeOrdered and updateVariants. Both are also apply
    * parameters, in that order.
    */
   public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(Boolean canBeOrdered, Boolean updateVariants)
   {
      // A null updateVariants becomes FALSE, so (true, null) stores canBeOrdered TRUE and
      // updateVariants FALSE. canBeOrdered itself gets no default and may be stored as null.
      if (updateVariants == null)
         updateVariants = Boolean.valueOf(false);
      
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("canBeOrdered", canBeOrdered);
      parameters.put("updateVariants", updateVariants);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetCanBeOrderedCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setCanBeOrdered",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , canBeOrdered),
         new ApplyCommandParameter(128, null , updateVariants)
      });

      return command;
   }

   /**
    * Puts updateVariants FALSE into the map to match the null default of the two-argument form,
    * but lists only canBeOrdered as an apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(Boolean canBeOrdered)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("canBeOrdered", canBeOrdered);
      parameters.put("updateVariants", Boolean.valueOf( false ));
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetCanBeOrderedCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setCanBeOrdered",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , canBeOrdered)
      });

      return command;
   }

   /**
    * Single-flag getter for SetExcludeFromDiscounts. The Boolean is stored under
    * excludeFromDiscounts and repeated as the only apply parameter.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetExcludeFromDiscountsCommand(Boolean excludeFromDiscounts)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("excludeFromDiscounts", excludeFromDiscounts);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetExcludeFromDiscounts",
                                                              PersistenceOperation.OTHER,
                                                              "setExcludeFromDiscounts",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , excludeFromDiscounts)
      });

      return command;
   }

   /**
    * @param description Optional: An optional note explaining why the 
resource is available.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetAvailableCommand(String description)
   {
      // Only the optional description is stored, possibly null, and no apply parameters are set,
      // so the command receives its note through the map alone.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("description", description);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetAvailableCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setAvailable",
                                                              false, parameters);
      
      return command;
   }

   /**
    * @param until Required: The date up to which the commodity will 
be unavailable.
    * @param description Optional: An optional note explaining why the 
resource is unavailable.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetTemporarilyUnavailableCommand(DateTime until, String description)
   {
      // until and description both go into the map. A null until is stored as well, since nothing
      // here checks the documented requirement. No apply parameters are set.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("until", until);
      parameters.put("description", description);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetTemporarilyUnavailableCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setTemporarilyUnavailable",
                                                              false, parameters);
      
      return command;
   }

   /**
    * @param discontinuationDate Required: The date on which the 
resource was discontinued.
    * @param supersededBy Required: The resources by which this resource has been superseded.
    * @param description Optional: An optional note explaining why the 
resource was discontinued.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(DateTime discontinuationDate, DataList<PDORef<? extends Resource>> supersededBy, String description)
   {
      // A null supersededBy becomes a new empty DataList, so in this overload the map entry and
      // the second apply parameter always hold a list object. For example, (date, null, null)
      // stores an empty supersededBy list and a null description.
      if (supersededBy == null)
         supersededBy = new DataList<PDORef<? extends Resource>>();
      
      // description is kept in the map but left out of the apply parameters, which list
      // discontinuationDate and then supersededBy.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("discontinuationDate", discontinuationDate);
      parameters.put("supersededBy", supersededBy);
      parameters.put("description", description);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetDiscontinuedCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setDiscontinued",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , discontinuationDate),
         new ApplyCommandParameter(128, null , supersededBy)
      });

      return command;
   }

   /**
    * @param discontinuationDate Required: The date on which the 
resource was discontinued.
    */
   public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(DateTime discontinuationDate)
   {
      // Maps supersededBy to a fresh empty DataList, the same value the three-argument form
      // substitutes for null. It leaves description out of the map, and only discontinuationDate
      // is an apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("discontinuationDate", discontinuationDate);
      parameters.put("supersededBy", new DataList<PDORef<? extends Resource>>());
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetDiscontinuedCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setDiscontinued",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , discontinuationDate)
      });

      return command;
   }

   /**
    * @param until Required: The date up to which the commodity cannot 
be ordered.
    * @param description Optional: An optional note explaining why 
the commodity cannot be ordered.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetCannotBeOrderedCommand(DateTime until, String description)
   {
      // Same map-only shape as the temporarily unavailable getter: until and description are
      // stored as given, and no apply parameters are set.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("until", until);
      parameters.put("description", description);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetCannotBeOrderedCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setCannotBeOrdered",
                                                              false, parameters);
      
      return command;
   }

   /**
    * Takes an IDORef parameterised by IndividualContact and ProfessionalIdentity and stores it
    * both as the map entry and as the sole apply parameter. A null managedBy is stored as null in
    * both.
    */
   public BatchableQueueableCommand<Void, Void> getSetManagedByCommand(IDORef<IndividualContact, ProfessionalIdentity> managedBy)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("managedBy", managedBy);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetManagedByCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setManagedBy",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , managedBy)
      });

      return command;
   }

   /**
    * Sends the whole substitutes list under the key substitutes. The add and remove getters below
    * use the same key and apply parameter layout and differ only in command class and method
    * names.
    */
   public BatchableQueueableCommand<Void, Void> getSetSubstitutedByCommand(DataList<PDORef<? extends Resource>> substitutes)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("substitutes", substitutes);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetSubstitutedByCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setSubstitutedBy",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , substitutes)
      });

      return command;
   }

   /**
    * Same parameter layout as getSetSubstitutedByCommand, but it targets AddSubstitutesCommand
    * with method addSubstitutes. An empty list is stored as an empty list; nothing here skips the
    * command for it.
    */
   public BatchableQueueableCommand<Void, Void> getAddSubstitutesCommand(DataList<PDORef<? extends Resource>> substitutes)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("substitutes", substitutes);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.AddSubstitutesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addSubstitutes",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , substitutes)
      });

      return command;
   }

   /**
    * Mirror of the add getter, for RemoveSubstitutesCommand. The list is neither checked nor
    * defaulted here, so a null substitutes is stored as null.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveSubstitutesCommand(DataList<PDORef<? extends Resource>> substitutes)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("substitutes", substitutes);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.RemoveSubstitutesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeSubstitutes",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , substitutes)
      });

      return command;
   }

   /**
    * Sets supersededBy on its own. The discontinued getter carries the same key alongside a
    * discontinuation date. Unlike the three-argument discontinued overload, a null list here is
    * not replaced by an empty one.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetSupersededByCommand(DataList<PDORef<? extends Resource>> supersededBy)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("supersededBy", supersededBy);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetSupersededByCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setSupersededBy",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , supersededBy)
      });

      return command;
   }

   /**
    * Lists one identifier, ChangeResourceOptionsCommand#changeOptions. It is the same class and
    * method pair that getChangeOptionsCommand below builds as a SecondaryBatchQueueCommand.
    */
   protected static final String s_allowedSecondaryCommands_setPricePerQuantityUnit[] =
      {
         "n4.metacompany.resources.commands.ChangeResourceOptionsCommand#changeOptions"
      };
   
   /**
    * @param pricePerQuantityUnit Required: The new price per 
quantity unit.
    * @param priceIsGross Optional: Defines whether the new price is a 
gross price or not.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getSetPricePerQuantityUnitCommand(Money pricePerQuantityUnit, Boolean priceIsGross)
   {
      // Builds a primary command whose map holds the price and the optional priceIsGross flag.
      // priceIsGross gets no default, so a null is stored as null, and no apply parameters are
      // set.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("pricePerQuantityUnit", pricePerQuantityUnit);
      parameters.put("priceIsGross", priceIsGross);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
                                                            PersistenceOperation.OTHER,
                                                            "setPricePerQuantityUnit",
                                                            false, parameters, s_allowedSecondaryCommands_setPricePerQuantityUnit);
      
      return command;
   }

   /**
    * @param maximumManualPricePerUnit Required: The new maximum 
manual price per quantity unit.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetMaximumManualPricePerUnitCommand(Money maximumManualPricePerUnit)
   {
      // The Money value is stored in the map only, with no apply parameters and no default for
      // null.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("maximumManualPricePerUnit", maximumManualPricePerUnit);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setMaximumManualPricePerUnit",
                                                              false, parameters);
      
      return command;
   }

   /**
    * @param takeAwayPricePerQuantityUnit Required: The new take 
away price per quantity unit.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetTakeAwayPricePerQuantityUnitCommand(Money takeAwayPricePerQuantityUnit)
   {
      // Same one-Money, map-only layout as the maximum manual price getter, under the key
      // takeAwayPricePerQuantityUnit.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("takeAwayPricePerQuantityUnit", takeAwayPricePerQuantityUnit);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setTakeAwayPricePerQuantityUnit",
                                                              false, parameters);
      
      return command;
   }

   /**
    * @param costPerQuantityUnit Required: The new cost per 
quantity unit.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetCostPerQuantityUnitCommand(Money costPerQuantityUnit)
   {
      // Same one-Money, map-only layout under the key costPerQuantityUnit. Cost and the price
      // getters above are separate commands, so changing one does not touch the others here.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("costPerQuantityUnit", costPerQuantityUnit);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setCostPerQuantityUnit",
                                                              false, parameters);
      
      return command;
   }

   /**
    * The same two category creation identifiers as the variants list, kept in a separate array for
    * the category getter.
    */
   protected static final String s_allowedSecondaryCommands_setCategory[] =
      {
         "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
      };
   
   /**
    * @param category Required: The category to set.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getSetCategoryCommand(PDORef<? extends AbstractCategory> category)
   {
      // Builds a primary command carrying one category reference. It sets no apply parameters,
      // unlike getSetTaxCategoryCommand, which lists its category as one.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("category", category);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.SetCategoryCommand",
                                                            PersistenceOperation.OTHER,
                                                            "setCategory",
                                                            false, parameters, s_allowedSecondaryCommands_setCategory);
      
      return command;
   }

   /**
    * Separate array with the two category creation identifiers, used by both tax category
    * overloads.
    */
   protected static final String s_allowedSecondaryCommands_setTaxCategory[] =
      {
         "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
      };
   
   /**
    * @param taxCategory Required: The new tax category.
    * @param taxExemption Optional: A tax exemption.
    * @param overwriteVariants Optional: If this is true, cascade the 
changes to all variants.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(PDORef<? extends AbstractCategory> taxCategory, TaxExemption taxExemption, Boolean overwriteVariants)
   {
      // A null overwriteVariants becomes FALSE. taxExemption gets no default and stays in the map
      // only, while the apply parameters are taxCategory and then overwriteVariants.
      if (overwriteVariants == null)
         overwriteVariants = Boolean.valueOf(false);
      
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("taxCategory", taxCategory);
      parameters.put("taxExemption", taxExemption);
      parameters.put("overwriteVariants", overwriteVariants);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.SetTaxCategoryCommand",
                                                            PersistenceOperation.OTHER,
                                                            "setTaxCategory",
                                                            false, parameters, s_allowedSecondaryCommands_setTaxCategory);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , taxCategory),
         new ApplyCommandParameter(128, null , overwriteVariants)
      });

      return command;
   }

   /**
    * @param taxCategory Required: The new tax category.
    */
   public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(PDORef<? extends AbstractCategory> taxCategory)
   {
      // Maps overwriteVariants to FALSE to match the null default, omits taxExemption from the map
      // altogether, and lists only taxCategory as an apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("taxCategory", taxCategory);
      parameters.put("overwriteVariants", Boolean.valueOf( false ));
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.SetTaxCategoryCommand",
                                                            PersistenceOperation.OTHER,
                                                            "setTaxCategory",
                                                            false, parameters, s_allowedSecondaryCommands_setTaxCategory);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , taxCategory)
      });

      return command;
   }

   /**
    * Separate array with the two category creation identifiers, used by the browse category add
    * getter.
    */
   protected static final String s_allowedSecondaryCommands_addBrowseCategories[] =
      {
         "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
      };
   
   /**
    * @param browseCategories Required: The browse categories to set.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getAddBrowseCategoriesCommand(DataList<PDORef<? extends AbstractCategory>> browseCategories)
   {
      // Primary command for adding browse categories, with the category creation pair as allowed
      // secondaries. The list is both the map entry and the sole apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("browseCategories", browseCategories);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
                                                            PersistenceOperation.OTHER,
                                                            "addBrowseCategories",
                                                            false, parameters, s_allowedSecondaryCommands_addBrowseCategories);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , browseCategories)
      });

      return command;
   }

   /**
    * @param browseCategories Required: The browse categories to remove.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getRemoveBrowseCategoriesCommand(DataList<PDORef<? extends AbstractCategory>> browseCategories)
   {
      // Unlike the add getter, this builds a plain BatchableQueueableCommand with no
      // allowed-secondary list. It carries the browse categories to remove under the same
      // browseCategories key.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("browseCategories", browseCategories);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeBrowseCategories",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , browseCategories)
      });

      return command;
   }

   /**
    * Carries a list of SalesChannel references under salesChannels. removeSoldOn below uses the
    * same key and layout, so only the command class and method tell the two apart.
    */
   public BatchableQueueableCommand<Void, Void> getAddSoldOnCommand(DataList<PDORef<SalesChannel>> salesChannels)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("salesChannels", salesChannels);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.AddSoldOnCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addSoldOn",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , salesChannels)
      });

      return command;
   }

   /**
    * Mirror of getAddSoldOnCommand for RemoveSoldOnCommand. The same salesChannels key serves as
    * both map entry and sole apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveSoldOnCommand(DataList<PDORef<SalesChannel>> salesChannels)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("salesChannels", salesChannels);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.RemoveSoldOnCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeSoldOn",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , salesChannels)
      });

      return command;
   }

   /**
    * Takes a list of SetOperation entries over SalesChannel references instead of a plain list, so
    * one command can carry several set operations. The list goes under the operations key.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateSoldOnCommand(DataList<SetOperation<PDORef<SalesChannel>>> operations)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("operations", operations);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.UpdateSoldOnCommand",
                                                              PersistenceOperation.OTHER,
                                                              "updateSoldOn",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , operations)
      });

      return command;
   }

   /**
    * Uses the same operations key as getUpdateSoldOnCommand, but each SetOperation wraps a
    * ResourceSalesChannelInformation rather than a bare reference, and the command class is
    * UpdateSoldOnSalesChannelsCommand.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateSoldOnSalesChannelsCommand(DataList<SetOperation<ResourceSalesChannelInformation>> operations)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("operations", operations);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
                                                              PersistenceOperation.OTHER,
                                                              "updateSoldOnSalesChannels",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , operations)
      });

      return command;
   }

   /**
    * The widest allowed-secondary list in this class, with seven identifiers: the two category
    * creation commands, two feature creation commands, a feature value template command, and the
    * add and set feature values commands.
    */
   protected static final String s_allowedSecondaryCommands_addFeatures[] =
      {
         "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
         "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
         "n4.graph.features.commands.CreateGlobalFeatureCommand#create",
         "n4.metacompany.resources.commands.CreateFeatureCommand#create",
         "n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
         "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
         "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues"
      };
   
   /**
    * @param features Required: The features to add.
    */
   @SuppressWarnings("unused")
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddFeaturesCommand(DataList<ResourceFeature> features)
   {
      // Builds a PrimarySecondaryBatchQueueCommand, the type also used here for grouped options,
      // option removal, identity images and material recording. The ResourceFeature list is both
      // the map entry and the sole apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("features", features);
      
      PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                                                                  "n4.metacompany.resources.commands.AddFeaturesCommand",
                                                                  PersistenceOperation.OTHER,
                                                                  "addFeatures",
                                                                  false, parameters, s_allowedSecondaryCommands_addFeatures);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , features)
      });

      return command;
   }

   /**
    * @param features Required: The features to remove.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getRemoveFeaturesCommand(DataList<IDORef<? extends Resource, ResourceFeature> > features)
   {
      // Identifies the features to remove by IDORef pairs of resource and ResourceFeature, rather
      // than by the ResourceFeature objects the add getter takes.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("features", features);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.RemoveFeaturesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeFeatures",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , features)
      });

      return command;
   }

   /**
    * @param feature Required: The resource feature to update.
    * @param value Optional: The value to apply.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(IDORef<? extends Resource, ResourceFeature>  feature, AbstractFeatureValue value)
   {
      // Stores feature and value in the map but lists only feature as an apply parameter. A null
      // value is stored as a mapped null.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("feature", feature);
      parameters.put("value", value);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.UpdateFeatureValueCommand",
                                                              PersistenceOperation.OTHER,
                                                              "updateFeatureValue",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , feature)
      });

      return command;
   }

   /**
    * @param feature Required: The resource feature to update.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(IDORef<? extends Resource, ResourceFeature> feature)
   {
      // Leaves value out of the map entirely. This differs from the two-argument form called with
      // null, where the key is present with a null value; containsKey tells the two cases apart.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("feature", feature);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.UpdateFeatureValueCommand",
                                                              PersistenceOperation.OTHER,
                                                              "updateFeatureValue",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , feature)
      });

      return command;
   }

   /**
    * @param feature Required: The resource feature to update.
    * @param displayConfiguration Required: The new display configuration.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(IDORef<? extends Resource, ResourceFeature>  feature, FeatureDisplayConfiguration displayConfiguration)
   {
      // The method name passed is setFeatureDisplayConfiguration and the class is
      // SetResourceFeatureDisplayConfigurationCommand; neither matches the getter's own name.
      // displayConfiguration is in the map but not among the apply parameters.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("feature", feature);
      parameters.put("displayConfiguration", displayConfiguration);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setFeatureDisplayConfiguration",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , feature)
      });

      return command;
   }

   /**
    * @param feature Required: The resource feature to update.
    */
   public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(IDORef<? extends Resource, ResourceFeature> feature)
   {
      // Sends only the feature key; displayConfiguration is absent from the map rather than mapped
      // to null. The apply parameters match those of the two-argument form.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("feature", feature);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setFeatureDisplayConfiguration",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , feature)
      });

      return command;
   }

   /**
    * Three identifiers, for creating quantity-based, time-based and service resources. The option
    * groups list further down holds the same three in its own array.
    */
   protected static final String s_allowedSecondaryCommands_addOptions[] =
      {
         "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
         "n4.metacompany.resources.commands.CreateServiceCommand#createService"
      };
   
   /**
    * @param options Required: The options to add.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionsCommand(DataList<ResourceOption> options)
   {
      // Stores the ResourceOption list under options, which is also the sole apply parameter, in a
      // primary command with the resource creation identifiers as allowed secondaries.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.AddResourceOptionsCommand",
                                                            PersistenceOperation.OTHER,
                                                            "addOptions",
                                                            false, parameters, s_allowedSecondaryCommands_addOptions);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options)
      });

      return command;
   }

   /**
    * The three resource creation identifiers plus SetExtraChargeTypeCommand#setExtraChargeType,
    * one more entry than the plain options list.
    */
   protected static final String s_allowedSecondaryCommands_addOptionalResources[] =
      {
         "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
         "n4.metacompany.resources.commands.CreateServiceCommand#createService",
         "n4.metacompany.resources.commands.SetExtraChargeTypeCommand#setExtraChargeType"
      };
   
   /**
    * @param options Required: The options to add.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionalResourcesCommand(DataList<ResourceOption> options)
   {
      // Same ResourceOption list and options key as getAddOptionsCommand, but with a different
      // command class and method and the four-entry allowed-secondary list.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.AddOptionalResourcesCommand",
                                                            PersistenceOperation.OTHER,
                                                            "addOptionalResources",
                                                            false, parameters, s_allowedSecondaryCommands_addOptionalResources);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options)
      });

      return command;
   }

   /**
    * Includes AddGroupedResourceOptionsCommand#addGroupedOptions, the very class and method pair
    * that the grouped options getter itself builds. The addOptionsToGroup list holds the same four
    * entries in a separate array.
    */
   protected static final String s_allowedSecondaryCommands_addGroupedOptions[] =
      {
         "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
         "n4.metacompany.resources.commands.CreateServiceCommand#createService",
         "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions"
      };
   
   /**
    * @param options Required: The options to add.
    * @param group Required: The group to which the options are added.
    */
   @SuppressWarnings("unused")
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddGroupedOptionsCommand(DataList<ResourceOption> options, IDORef<? extends Resource, ResourceOptionGroup> group)
   {
      // Stores options and group and lists both, in that order, as apply parameters. The group is
      // an IDORef of a resource and a ResourceOptionGroup.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      parameters.put("group", group);
      
      PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                                                                  "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand",
                                                                  PersistenceOperation.OTHER,
                                                                  "addGroupedOptions",
                                                                  false, parameters, s_allowedSecondaryCommands_addGroupedOptions);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options),
         new ApplyCommandParameter(128, null , group)
      });

      return command;
   }

   /**
    * Separate array with the same four entries as the grouped options list, used by
    * getAddOptionsToGroupCommand.
    */
   protected static final String s_allowedSecondaryCommands_addOptionsToGroup[] =
      {
         "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
         "n4.metacompany.resources.commands.CreateServiceCommand#createService",
         "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions"
      };
   
   /**
    * @param options Required: The options to add.
    * @param group Required: The group to which the options are added.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionsToGroupCommand(DataList<PositionedItems<ResourceOption>> options, IDORef<? extends Resource, ResourceOptionGroup> group)
   {
      // Differs from the grouped options getter in two ways: each entry is wrapped in
      // PositionedItems, and it builds a PrimaryBatchQueueCommand rather than a
      // PrimarySecondaryBatchQueueCommand. The options and group keys are the same.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      parameters.put("group", group);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.AddOptionsToGroupCommand",
                                                            PersistenceOperation.OTHER,
                                                            "addOptionsToGroup",
                                                            false, parameters, s_allowedSecondaryCommands_addOptionsToGroup);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options),
         new ApplyCommandParameter(128, null , group)
      });

      return command;
   }

   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getMoveOptionsInGroupCommand(DataList<PositionedItems<String>> positions, IDORef<? extends Resource, ResourceOptionGroup> group)
   {
      // Takes PositionedItems of String identifiers, not ResourceOption objects, together with the
      // group they belong to. Both are apply parameters, positions first.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("positions", positions);
      parameters.put("group", group);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.MoveOptionsInGroupCommand",
                                                              PersistenceOperation.OTHER,
                                                              "moveOptionsInGroup",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , positions),
         new ApplyCommandParameter(128, null , group)
      });

      return command;
   }

   public BatchableQueueableCommand<Void, Void> getMoveResourceOptionGroupsCommand(DataList<PositionedItems<String>> positions)
   {
      // Same PositionedItems of String layout under the positions key, without a group argument.
      // The positions list is the sole apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("positions", positions);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.MoveResourceOptionGroupsCommand",
                                                              PersistenceOperation.OTHER,
                                                              "moveResourceOptionGroups",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , positions)
      });

      return command;
   }

   public BatchableQueueableCommand<Void, Void> getMoveResourceOptionsCommand(DataList<PositionedItems<String>> positions)
   {
      // Identical layout to the option group move getter just above; only the command class and
      // method names differ.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("positions", positions);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.MoveResourceOptionsCommand",
                                                              PersistenceOperation.OTHER,
                                                              "moveResourceOptions",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , positions)
      });

      return command;
   }

   /**
    * Lists RemoveResourceOptionGroupsCommand#removeOptionGroups, which
    * getRemoveOptionGroupsCommand below builds as a SecondaryBatchQueueCommand, and
    * RemoveResourceOptionsCommand#removeOptions, the pair getRemoveOptionsCommand itself uses.
    */
   protected static final String s_allowedSecondaryCommands_removeOptions[] =
      {
         "n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand#removeOptionGroups",
         "n4.metacompany.resources.commands.RemoveResourceOptionsCommand#removeOptions"
      };
   
   /**
    * @param options The options to remove.
    */
   @SuppressWarnings("unused")
   public PrimarySecondaryBatchQueueCommand<Void, Void> getRemoveOptionsCommand(DataList<String> options)
   {
      // The options to remove are given as String identifiers, unlike the add getters, which take
      // ResourceOption objects. The list is the sole apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      
      PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                                                                  "n4.metacompany.resources.commands.RemoveResourceOptionsCommand",
                                                                  PersistenceOperation.OTHER,
                                                                  "removeOptions",
                                                                  false, parameters, s_allowedSecondaryCommands_removeOptions);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options)
      });

      return command;
   }

   /**
    * @param options The options to remove.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getRemoveOptionalResourcesCommand(DataList<String> options)
   {
      // Same String identifier list under options as getRemoveOptionsCommand, but built as a plain
      // queueable command with no allowed-secondary list.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.RemoveOptionalResourcesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeOptionalResources",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options)
      });

      return command;
   }

   /**
    * @param options Required: The options to change.
    */
   @SuppressWarnings("unused")
   public SecondaryBatchQueueCommand<Void, Void> getChangeOptionsCommand(DataList<ResourceOption> options)
   {
      // Builds a SecondaryBatchQueueCommand whose class and method pair,
      // ChangeResourceOptionsCommand#changeOptions, is the only entry in the price getter's
      // allowed-secondary list.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.ChangeResourceOptionsCommand",
                                                              PersistenceOperation.OTHER,
                                                              "changeOptions",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options)
      });

      return command;
   }

   /**
    * @param options Required: The optional resources to change.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getChangeOptionalResourcesCommand(DataList<ResourceOption> options)
   {
      // Counterpart for optional resources, built as a plain queueable command. The ResourceOption
      // list is both the map entry and the apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("options", options);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.ChangeOptionalResourcesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "changeOptionalResources",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , options)
      });

      return command;
   }

   /**
    * The three resource creation identifiers again, in a separate array for the option groups
    * getter.
    */
   protected static final String s_allowedSecondaryCommands_addOptionGroups[] =
      {
         "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
         "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
         "n4.metacompany.resources.commands.CreateServiceCommand#createService"
      };
   
   /**
    * @param groups Required: The option groups to add.
    */
   @SuppressWarnings("unused")
   public PrimaryBatchQueueCommand<Void, Void> getAddOptionGroupsCommand(DataList<ResourceOptionGroup> groups)
   {
      // Adds ResourceOptionGroup objects under groups. Group removal below takes String
      // identifiers instead of group objects.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("groups", groups);
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,
                                                            "n4.metacompany.resources.commands.AddResourceOptionGroupsCommand",
                                                            PersistenceOperation.OTHER,
                                                            "addOptionGroups",
                                                            false, parameters, s_allowedSecondaryCommands_addOptionGroups);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , groups)
      });

      return command;
   }

   /**
    * @param groups Required: The option groups to remove.
    */
   @SuppressWarnings("unused")
   public SecondaryBatchQueueCommand<Void, Void> getRemoveOptionGroupsCommand(DataList<String> groups)
   {
      // Built as a SecondaryBatchQueueCommand. Its pair,
      // RemoveResourceOptionGroupsCommand#removeOptionGroups, appears in the option removal
      // allowed-secondary list.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("groups", groups);
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeOptionGroups",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , groups)
      });

      return command;
   }

   /**
    * @param group Required: The option group to change.
    * @param name Optional: The new name.
    * @param multiSelectionAllowed Optional: True, if multi-selection is allowed for the group.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(IDORef<? extends Resource, ResourceOptionGroup> group, String name, Boolean multiSelectionAllowed)
   {
      // name and multiSelectionAllowed are stored as given, nulls included, but only group is an
      // apply parameter.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("group", group);
      parameters.put("name", name);
      parameters.put("multiSelectionAllowed", multiSelectionAllowed);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand",
                                                              PersistenceOperation.OTHER,
                                                              "changeOptionGroup",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , group)
      });

      return command;
   }

   /**
    * @param group Required: The option group to change.
    */
   public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(IDORef<? extends Resource, ResourceOptionGroup> group)
   {
      // Omits name and multiSelectionAllowed from the map altogether rather than mapping them to
      // null.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("group", group);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand",
                                                              PersistenceOperation.OTHER,
                                                              "changeOptionGroup",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , group)
      });

      return command;
   }

   /**
    * @param resourceFeature Required: The resource feature to update.
    * @param requiresValueAtInstantiation Required: Specifies whether the value is set to be required at instantiation.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getSetFeatureRequiresValueAtInstantiationCommand(IDORef<? extends Resource, ResourceFeature> resourceFeature, Boolean requiresValueAtInstantiation)
   {
      // Both resourceFeature and the flag are apply parameters here, in that order, whereas the
      // other feature getters list only the feature. Note that the key is resourceFeature, not
      // feature.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("resourceFeature", resourceFeature);
      parameters.put("requiresValueAtInstantiation", requiresValueAtInstantiation);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.resources.commands.SetFeatureRequiresValueAtInstantiationCommand",
                                                              PersistenceOperation.OTHER,
                                                              "setFeatureRequiresValueAtInstantiation",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , resourceFeature),
         new ApplyCommandParameter(128, null , requiresValueAtInstantiation)
      });

      return command;
   }

   /**
    * Star and unstar build the same StarCommand with method name star and differ only in the
    * isStarred value, TRUE here. No apply parameters are set.
    */
   public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isStarred", Boolean.valueOf( true ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.StarCommand",
                                                              PersistenceOperation.OTHER,
                                                              "star",
                                                              false, parameters);
      
      return command;
   }

   /**
    * Sets isStarred to FALSE; otherwise identical to getStarCommand, including the method name
    * star.
    */
   public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isStarred", Boolean.valueOf( false ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.StarCommand",
                                                              PersistenceOperation.OTHER,
                                                              "star",
                                                              false, parameters);
      
      return command;
   }

   /**
    * Same pairing as star and unstar: MuteCommand with method mute, with isMuted TRUE here.
    */
   public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isMuted", Boolean.valueOf( true ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.MuteCommand",
                                                              PersistenceOperation.OTHER,
                                                              "mute",
                                                              false, parameters);
      
      return command;
   }

   /**
    * Sets isMuted to FALSE on the same MuteCommand and mute method as getMuteCommand.
    */
   public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isMuted", Boolean.valueOf( false ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.MuteCommand",
                                                              PersistenceOperation.OTHER,
                                                              "mute",
                                                              false, parameters);
      
      return command;
   }

   /**
    * LikeCommand with method like and isLiked TRUE, paired with getUnlikeCommand below.
    */
   public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isLiked", Boolean.valueOf( true ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.LikeCommand",
                                                              PersistenceOperation.OTHER,
                                                              "like",
                                                              false, parameters);
      
      return command;
   }

   /**
    * Sets isLiked to FALSE; the class and method name match getLikeCommand.
    */
   public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isLiked", Boolean.valueOf( false ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.LikeCommand",
                                                              PersistenceOperation.OTHER,
                                                              "like",
                                                              false, parameters);
      
      return command;
   }

   /**
    * ArchiveCommand with method archive and isArchived TRUE, paired with getUnarchiveCommand
    * below.
    */
   public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isArchived", Boolean.valueOf( true ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.ArchiveCommand",
                                                              PersistenceOperation.OTHER,
                                                              "archive",
                                                              false, parameters);
      
      return command;
   }

   /**
    * Sets isArchived to FALSE; otherwise identical to getArchiveCommand.
    */
   public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("isArchived", Boolean.valueOf( false ));
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.coreservices.userenrichments.commands.ArchiveCommand",
                                                              PersistenceOperation.OTHER,
                                                              "archive",
                                                              false, parameters);
      
      return command;
   }

   /**
    * Typed with ConversationItem as its first type argument rather than Void. comment and
    * originator go into the map, but only comment is an apply parameter.
    */
   @SuppressWarnings("unused")
   public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment, ContactRef originator)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("comment", comment);
      parameters.put("originator", originator);
      
      SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(this,
                                                              "n4.metacompany.conversations.commands.AddCommentCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addComment",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , comment)
      });

      return command;
   }

   /**
    * Leaves originator out of the map instead of storing null; the apply parameters match those of
    * the two-argument form.
    */
   public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(String comment)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("comment", comment);
      
      SecondaryBatchQueueCommand<ConversationItem, Void> command = new SecondaryBatchQueueCommand<ConversationItem, Void>(this,
                                                              "n4.metacompany.conversations.commands.AddCommentCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addComment",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , comment)
      });

      return command;
   }

   @SuppressWarnings("unused")
   public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate, ContactRef assignedTo, Status<JobStatusType> status)
   {
      // A null status becomes a new Status of JobStatusType.ACTIVE; name, dueDate and assignedTo
      // get no default. The apply parameters are name and then status.
      if (status == null)
         status = new Status<JobStatusType>(JobStatusType.ACTIVE);
      
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("name", name);
      parameters.put("dueDate", dueDate);
      parameters.put("assignedTo", assignedTo);
      parameters.put("status", status);
      
      SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(this,
                                                              "n4.metacompany.jobs.commands.AddTodoCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addTodo",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , name),
         new ApplyCommandParameter(128, null , status)
      });

      return command;
   }

   /**
    * Maps status to a new ACTIVE Status, matching the null default above, omits dueDate and
    * assignedTo, and lists only name as an apply parameter.
    */
   public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("name", name);
      parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
      
      SecondaryBatchQueueCommand<Task, Void> command = new SecondaryBatchQueueCommand<Task, Void>(this,
                                                              "n4.metacompany.jobs.commands.AddTodoCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addTodo",
                                                              false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , name)
      });

      return command;
   }

   /**
    * Built as a SecondaryBatchQueueCommand with true as the fifth argument, while removeTags below
    * builds a BatchableQueueableCommand. Both use the tags key.
    */
   @SuppressWarnings("unused")
   public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("tags", tags);
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.AddTagsCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addTags",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , tags)
      });

      return command;
   }

   /**
    * Uses the same tags key and single apply parameter as the add getter, but as a plain queueable
    * command.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("tags", tags);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.RemoveTagsCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeTags",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , tags)
      });

      return command;
   }

   /**
    * Document creation and upload identifiers, passed as allowed secondaries for adding identity
    * images.
    */
   protected static final String s_allowedSecondaryCommands_addIdentityImages[] =
      {
         "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
         "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
      };
   
   /**
    * A PrimarySecondaryBatchQueueCommand carrying Document references under identityImages, with
    * the document creation and upload pair as allowed secondaries.
    */
   @SuppressWarnings("unused")
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("identityImages", identityImages);
      
      PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                                                                  "n4.metacompany.common.commands.AddIdentityImagesCommand",
                                                                  PersistenceOperation.OTHER,
                                                                  "addIdentityImages",
                                                                  true, parameters, s_allowedSecondaryCommands_addIdentityImages);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , identityImages)
      });

      return command;
   }

   /**
    * Removal counterpart, as a plain queueable command with no allowed-secondary list, under the
    * same identityImages key.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("identityImages", identityImages);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeIdentityImages",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , identityImages)
      });

      return command;
   }

   /**
    * @param creator Default: The user currently logged in.
    */
   @SuppressWarnings("unused")
   public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator)
   {
      // note and content are apply parameters, and the note is registered by name with the
      // persistence coordinator. creator stays in the map only; this method does not fill it in,
      // so a null creator is stored as null.
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("note", note);
      parameters.put("content", content);
      parameters.put("creator", creator);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.AddNoteCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addNote",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , note),
         new ApplyCommandParameter(128, null , content)
      });

      command.applyCreateParameterToPersistenceCoordinator("note");
      
      return command;
   }

   /**
    * Omits creator from the map. The apply parameters and coordinator registration are otherwise
    * the same as in the three-argument form.
    */
   public BatchableQueueableCommand<Void, Void> getAddNoteCommand(Document note, String content)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("note", note);
      parameters.put("content", content);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.AddNoteCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addNote",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , note),
         new ApplyCommandParameter(128, null , content)
      });

      command.applyCreateParameterToPersistenceCoordinator("note");
      
      return command;
   }

   /**
    * Carries a DocumentFolder under section and registers it with
    * applyCreateParameterToPersistenceCoordinator by that same key, as the note getters do with
    * note.
    */
   public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(DocumentFolder section)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("section", section);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.AddNotebookSectionCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addNotebookSection",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , section)
      });

      command.applyCreateParameterToPersistenceCoordinator("section");
      
      return command;
   }

   /**
    * One identifier, AddStorageLocationCommand#addStorageLocation, passed as the allowed secondary
    * for material recording.
    */
   protected static final String s_allowedSecondaryCommands_recordMaterial[] =
      {
         "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
      };
   
   /**
    * Typed with GoodsLogEntry as its first type argument. The entry serves as the map value, the
    * sole apply parameter and the registered create parameter, all under logEntry.
    */
   @SuppressWarnings("unused")
   public  PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(GoodsLogEntry logEntry)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("logEntry", logEntry);
      
      PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> command = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(this,
                                                                              "n4.metacompany.common.commands.RecordMaterialCommand",
                                                                              PersistenceOperation.OTHER,
                                                                              "recordMaterial",
                                                                              false, parameters, s_allowedSecondaryCommands_recordMaterial);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , logEntry)
      });

      command.applyCreateParameterToPersistenceCoordinator("logEntry");
      
      return command;
   }

   /**
    * Same logEntry layout as material recording, but for a TimeLogEntry, built as a
    * SecondaryBatchQueueCommand without an allowed-secondary list.
    */
   @SuppressWarnings("unused")
   public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(TimeLogEntry logEntry)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("logEntry", logEntry);
      
      SecondaryBatchQueueCommand<TimeLogEntry, Void> command = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(this,
                                                                  "n4.metacompany.common.commands.RecordTimeCommand",
                                                                  PersistenceOperation.OTHER,
                                                                  "recordTime",
                                                                  false, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , logEntry)
      });

      command.applyCreateParameterToPersistenceCoordinator("logEntry");
      
      return command;
   }

   /**
    * Takes full Reference objects, whereas removeReferences takes IDORef pairs. The update getter
    * takes a single Reference under the singular key reference.
    */
   public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("references", references);
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.AddReferencesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "addReferences",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , references)
      });

      return command;
   }

   /**
    * Carries one Reference under reference, which is also the sole apply parameter, with true as
    * the fifth argument like the other reference getters.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("reference", reference);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.UpdateReferenceCommand",
                                                              PersistenceOperation.OTHER,
                                                              "updateReference",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , reference)
      });

      return command;
   }

   /**
    * Identifies references by IDORef pairs of a persistable object and a Reference, under the
    * plural references key.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
   {
      Map<String, Object> parameters = new HashMap<String, Object>();
      parameters.put("references", references);
      
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                              "n4.metacompany.common.commands.RemoveReferencesCommand",
                                                              PersistenceOperation.OTHER,
                                                              "removeReferences",
                                                              true, parameters);
      
      command.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(128, null , references)
      });

      return command;
   }

   /**
    * Overrides the PDORef clone hook so that a clone made for another object group is still a
    * HumanResourceDORef. The clone therefore keeps this class's narrowed getDisplayInfo and its
    * command getters. It goes through the protected copy constructor.
    */
   @Override
   protected DORef<HumanResource> _createClone(int objectGroupID)
   {
      return new HumanResourceDORef(this, objectGroupID);
   }
}
