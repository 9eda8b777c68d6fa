/*
 * Builds a query scope named "variants" over TimeBasedResource, with one resource reference in
 * conditions and an optional disabled flag. It passes only "name" in the string array given to the
 * base constructor. The condition flag map is built lazily and copied into clones, while both
 * condition values pass to the clone as the same objects.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeBasedResourceVariantsScope
  extends Scope<TimeBasedResource>
  implements Serializable
{
  private static final long serialVersionUID = 201712212058230103L;
  public final Class<?> appliesTo = TimeBasedResource.class;
  
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet();
  public final String _jtlModuleName = "com.n4.framework.metacompany.resources.TimeBasedResource";
  public List<ObjectState> objectState;
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public PDORef<TimeBasedResource> conditions;
  public Boolean conditionsIsDisabled;
  
  public TimeBasedResourceVariantsScope()
  {
    super("variants", "variants", "n4.metacompany.resources.query.TimeBasedResourceVariantsScope", new String[] { "name" });
  }
  
  protected TimeBasedResourceVariantsScope(TimeBasedResourceVariantsScope scope, int cloneFlags)
  {
    super(scope, cloneFlags);
    if (scope.objectState != null) {
      this.objectState = new ArrayList(scope.objectState);
    }
    if (scope.conditionAttributes != null) {
      this.conditionAttributes = new HashMap(scope.conditionAttributes);
    }
    // Assigned directly, so the clone refers to the same PDORef instance as the source scope.
    this.conditions = scope.conditions;
    this.conditionsIsDisabled = scope.conditionsIsDisabled;
  }
  
  protected Scope<TimeBasedResource> _createClone(int cloneFlags)
  {
    return new TimeBasedResourceVariantsScope(this, cloneFlags);
  }
  
  /**
   * Built once on first call; a clone made before that call gets a null map and builds its own
   * later.
   */
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if (this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap();
      // The empty flag set gives conditions neither SUPPORTS_ZERO_CONDITIONS nor
      // SUPPORTS_MULTIPLE_CONDITIONS, which fits its single PDORef type; conditionsIsDisabled gets
      // the zero flag.
      this.conditionAttributes.put("conditions", new DataEnumSet(new ScopeAndFilterFlags[0]));
      this.conditionAttributes.put("conditionsIsDisabled", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
    }
    return this.conditionAttributes;
  }
}
