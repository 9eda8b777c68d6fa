/*
 * Builds a query scope named "allInventory" over UniqueInventoryItem that keeps target attributes
 * as well as condition attributes. Its fields are two target lists, for resources and for log
 * entries, and two conditions: a single status and a list of manufacturer ids. Both name
 * registries are built lazily, the target names in a set and the condition names in a map of
 * flags. Unlike the two TimeBasedResource scopes, it calls the three-argument base constructor
 * with no string array and keeps no objectState list.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.UniqueInventoryItem;
import com.n4.framework.metacompany.resources.UniqueInventoryItemStatus;
import com.n4.framework.metacompany.resources.log.LogEntry;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UniqueInventoryItemAllInventoryScope
  extends Scope<UniqueInventoryItem>
  implements Serializable
{
  private static final long serialVersionUID = 20170321201559178L;
  public final Class<?> appliesTo = UniqueInventoryItem.class;
  
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet();
  public final String _jtlModuleName = "com.n4.framework.metacompany.resources.UniqueInventoryItem";
  /**
   * Holds only the names of the target fields below, with no flags, and stays null until
   * _getTargetAttributes runs.
   */
  private Set<String> targetAttributes;
  public List<PDORef<QuantityBasedResource>> targetsResource;
  public List<PDORef<? extends LogEntry>> targetsLogEntry;
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public UniqueInventoryItemStatus conditionsStatus;
  public List<String> conditionsManufacturerId;
  
  public UniqueInventoryItemAllInventoryScope()
  {
    super("allInventory", "allInventory", "n4.metacompany.resources.query.UniqueInventoryItemAllInventoryScope");
  }
  
  protected UniqueInventoryItemAllInventoryScope(UniqueInventoryItemAllInventoryScope scope, int cloneFlags)
  {
    super(scope, cloneFlags);
    if (scope.targetAttributes != null) {
      // The set is copied only if the source had already built it; otherwise the clone fills its
      // own on first request.
      this.targetAttributes = new HashSet(scope.targetAttributes);
    }
    // The target and condition lists are assigned by reference, so in-place edits after cloning
    // affect both scopes.
    this.targetsResource = scope.targetsResource;
    this.targetsLogEntry = scope.targetsLogEntry;
    if (scope.conditionAttributes != null) {
      this.conditionAttributes = new HashMap(scope.conditionAttributes);
    }
    this.conditionsStatus = scope.conditionsStatus;
    this.conditionsManufacturerId = scope.conditionsManufacturerId;
  }
  
  protected Scope<UniqueInventoryItem> _createClone(int cloneFlags)
  {
    return new UniqueInventoryItemAllInventoryScope(this, cloneFlags);
  }
  
  /**
   * Returns the same set on every later call; the two entries are the exact names of the public
   * target fields, so a renamed field needs its string changed here as well.
   */
  protected Set<String> _getTargetAttributes()
  {
    if (this.targetAttributes == null)
    {
      this.targetAttributes = new HashSet();
      this.targetAttributes.add("targetsResource");
      this.targetAttributes.add("targetsLogEntry");
    }
    return this.targetAttributes;
  }
  
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if (this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap();
      // conditionsStatus holds one enum value and takes only SUPPORTS_ZERO_CONDITIONS, while the
      // List field conditionsManufacturerId also takes SUPPORTS_MULTIPLE_CONDITIONS.
      this.conditionAttributes.put("conditionsStatus", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      this.conditionAttributes.put("conditionsManufacturerId", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }
    return this.conditionAttributes;
  }
}
