/*
 * Defines a query scope over Ticket objects whose only condition is a list of identifier strings.
 * The copy constructor copies the cached condition metadata into a new map and shares the
 * identifier list, and _createClone returns such a copy. _getConditionAttributes builds its map on
 * the first call and keeps it in the instance, so a fresh scope holds null there until it is
 * asked.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.Ticket;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketIdentifierScope
extends Scope<Ticket>
implements Serializable {
   private static final long serialVersionUID = 20170321201556511L;
   public final Class<?> appliesTo = Ticket.class;
   /**
    * Created with no flags, unlike the pending-tickets and work-item scopes, which both set
    * SUPPORTS_MULTIPLE_TYPES.
    */
   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
   public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Ticket";
   private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
   public List<String> conditionsIdentifier;

   public TicketIdentifierScope() {
      super("identifier", "identifier", "n4.metacompany.jobs.query.TicketIdentifierScope", "identifier");
   }

   protected TicketIdentifierScope(TicketIdentifierScope scope, int cloneFlags) {
      super(scope, cloneFlags);
      Map derivedConditionAttributes = scope.conditionAttributes;
      // A new HashMap keeps later puts on either scope from reaching the other, though the
      // DataEnumSet values stay shared; a null map stays null and the clone builds its own on
      // demand.
      if (derivedConditionAttributes != null) {
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(derivedConditionAttributes);
      }
      // Shared by reference, so changing the list's contents through one scope shows in the other.
      this.conditionsIdentifier = scope.conditionsIdentifier;
   }

   protected Scope<Ticket> _createClone(int cloneFlags) {
      return new TicketIdentifierScope(this, cloneFlags);
   }

   protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
      if (this.conditionAttributes == null) {
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
         // The single key names the conditionsIdentifier field and carries
         // SUPPORTS_MULTIPLE_CONDITIONS without SUPPORTS_ZERO_CONDITIONS, which every condition in
         // the other two scopes carries.
         this.conditionAttributes.put("conditionsIdentifier", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
      }
      return this.conditionAttributes;
   }
}
