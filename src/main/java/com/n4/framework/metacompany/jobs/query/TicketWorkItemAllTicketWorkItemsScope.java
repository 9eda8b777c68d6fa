/*
 * Defines the all-work-items query scope over TicketWorkItem objects, with public fields for
 * object states, work-item types, ticket and location targets, and three conditions.
 * _getTargetAttributes and _getConditionAttributes build their collections on the first call and
 * keep them in the instance. The copy constructor, used by _createClone, copies those cached
 * collections and the objectState list into new containers and shares the other lists and the
 * Boolean by reference. Unlike the pending-tickets scope it has no filters or grouping.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.TicketWorkItem;
import com.n4.framework.metacompany.jobs.TicketWorkItemType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TicketWorkItemAllTicketWorkItemsScope
extends Scope<TicketWorkItem>
implements Serializable {
   private static final long serialVersionUID = 20170321201556553L;
   public final Class<?> appliesTo = TicketWorkItem.class;
   /**
    * Carries SUPPORTS_MULTIPLE_TYPES, as the pending-tickets scope does.
    */
   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
   public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.TicketWorkItem";
   /**
    * The copy constructor copies this list into a new ArrayList; the type, targets and conditions
    * lists are shared instead.
    */
   public List<ObjectState> objectState;
   public List<TicketWorkItemType> type;
   /**
    * Null until _getTargetAttributes runs.
    */
   private Set<String> targetAttributes;
   public List<PDORef<? extends PersistableDataObject>> targetsTicket;
   public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
   /**
    * Null until _getConditionAttributes runs.
    */
   private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
   public List<JobStatusType> conditionsAllWithStatus;
   /**
    * Boxed, so it can hold null as well as true or false; its condition entry has no
    * SUPPORTS_MULTIPLE_CONDITIONS.
    */
   public Boolean conditionsAllWithPendingChanges;
   public List<AssignmentStatus> conditionsAssignmentStatus;

   /**
    * Leaves every condition and target field null and both lazy collections unbuilt.
    */
   public TicketWorkItemAllTicketWorkItemsScope() {
      super("allTicketWorkItems", "allTicketWorkItems", "n4.metacompany.jobs.query.TicketWorkItemAllTicketWorkItemsScope", "assignedOn");
   }

   protected TicketWorkItemAllTicketWorkItemsScope(TicketWorkItemAllTicketWorkItemsScope scope, int cloneFlags) {
      super(scope, cloneFlags);
      List derivedObjectState = scope.objectState;
      // Copied only when the source holds a list, so a null objectState stays null in the clone.
      if (derivedObjectState != null) {
         this.objectState = new ArrayList<ObjectState>(derivedObjectState);
      }
      // Shared with the source, as are the two targets lists.
      this.type = scope.type;
      Set derivedTargetAttributes = scope.targetAttributes;
      if (derivedTargetAttributes != null) {
         this.targetAttributes = new HashSet<String>(derivedTargetAttributes);
      }
      this.targetsTicket = scope.targetsTicket;
      this.targetsMcLocation = scope.targetsMcLocation;
      Map derivedConditionAttributes = scope.conditionAttributes;
      // A shallow copy: a new map, but the flag sets inside are shared with the source.
      if (derivedConditionAttributes != null) {
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(derivedConditionAttributes);
      }
      // The three condition values are assigned directly, so the clone and the source share the
      // same lists.
      this.conditionsAllWithStatus = scope.conditionsAllWithStatus;
      this.conditionsAllWithPendingChanges = scope.conditionsAllWithPendingChanges;
      this.conditionsAssignmentStatus = scope.conditionsAssignmentStatus;
   }

   /**
    * Returns a copy through the copy constructor so it keeps this concrete type.
    */
   protected Scope<TicketWorkItem> _createClone(int cloneFlags) {
      return new TicketWorkItemAllTicketWorkItemsScope(this, cloneFlags);
   }

   protected Set<String> _getTargetAttributes() {
      if (this.targetAttributes == null) {
         this.targetAttributes = new HashSet<String>();
         // Each name equals a PDORef list field declared above.
         this.targetAttributes.add("targetsTicket");
         this.targetAttributes.add("targetsMcLocation");
      }
      return this.targetAttributes;
   }

   protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
      if (this.conditionAttributes == null) {
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
         // Each key equals a conditions field name; the two list conditions take
         // SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS, while the Boolean one takes
         // SUPPORTS_ZERO_CONDITIONS alone.
         this.conditionAttributes.put("conditionsAllWithStatus", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
         this.conditionAttributes.put("conditionsAllWithPendingChanges", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
         this.conditionAttributes.put("conditionsAssignmentStatus", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
      }
      return this.conditionAttributes;
   }
}
