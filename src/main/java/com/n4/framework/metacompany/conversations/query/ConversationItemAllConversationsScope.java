/*
 * Declares the "allConversations" query scope over ConversationItem objects, and is the only scope
 * among these with a named filter. Public fields hold object-state, type, target and condition
 * values. Three hooks lazily build and cache the filter table, the target field names and the
 * condition flags. The copy constructor behind _createClone carries the values and any built
 * tables into the clone. The sentAfter methods fetch their Filter through _getFilters, so they
 * work before the table exists.
 */
package com.n4.framework.metacompany.conversations.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationItemAllConversationsScope extends Scope<ConversationItem> implements Serializable
{
  private static final long serialVersionUID = 20170321201554957L;
  public final Class<?> appliesTo = ConversationItem.class;
  /**
   * Holds SUPPORTS_MULTIPLE_TYPES, and the class pairs it with a type field that is a list of
   * ConversationType values.
   */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

  public String defaultSort = "-sendDate";
  public final String _jtlModuleName;
  /**
   * Null until _getFilters first runs; after that it holds one entry, keyed "sentAfter".
   */
  private Map<String, Filter> _filters;
  public List<ObjectState> objectState;
  public List<ConversationType> type;
  private Set<String> targetAttributes;
  public List<PDORef<ConversationItem>> targetsRoot;
  public List<PDORef<ConversationItem>> targetsParent;
  public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;
  public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public Boolean conditions;
  public Boolean conditionsWithoutContextObject;
  public List<DORef<? extends ReferenceableDataObject>> conditionsOriginator;
  public List<DORef<? extends ReferenceableDataObject>> conditionsParticipant;
  public List<DORef<? extends ReferenceableDataObject>> conditionsAssignedTo;
  public List<ConversationItemHandledState> conditionsHandledState;
  public List<OriginatingSourceType> conditionsOriginatingSourceType;

  public ConversationItemAllConversationsScope()
  {
    // Passes "dueDate" and "sendDate"; defaultSort above is the prefixed form of the second.
    super("allConversations", "allConversations", "n4.metacompany.conversations.query.ConversationItemAllConversationsScope", new String[] { "dueDate", "sendDate" });

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ConversationItem";
  }

  protected ConversationItemAllConversationsScope(ConversationItemAllConversationsScope scope, int cloneOption)
  {
    super(scope, cloneOption);

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ConversationItem";

    Map sourceFilters = scope._filters;
    // Only the map is copied; the Filter held under "sentAfter" is the same object in clone and
    // source.
    if (sourceFilters != null) this._filters = new HashMap(sourceFilters);
    this.defaultSort = scope.defaultSort;
    List sourceObjectState = scope.objectState;
    // objectState is the only list that gets its own ArrayList, so edits to the clone's states do
    // not reach the source; type, the target lists and the condition lists stay shared by
    // reference.
    if (sourceObjectState != null) this.objectState = new ArrayList(sourceObjectState);
    this.type = scope.type;
    Set sourceTargetAttributes = scope.targetAttributes;
    // Copied only if the source already built its set; otherwise the clone's set is built lazily
    // on first use.
    if (sourceTargetAttributes != null) this.targetAttributes = new HashSet(sourceTargetAttributes);
    this.targetsRoot = scope.targetsRoot;
    this.targetsParent = scope.targetsParent;
    this.targetsRecordedAt = scope.targetsRecordedAt;
    this.targetsMcLocation = scope.targetsMcLocation;
    Map sourceConditionAttributes = scope.conditionAttributes;
    if (sourceConditionAttributes != null) this.conditionAttributes = new HashMap(sourceConditionAttributes);
    this.conditions = scope.conditions;
    this.conditionsWithoutContextObject = scope.conditionsWithoutContextObject;
    this.conditionsOriginator = scope.conditionsOriginator;
    this.conditionsParticipant = scope.conditionsParticipant;
    this.conditionsAssignedTo = scope.conditionsAssignedTo;
    this.conditionsHandledState = scope.conditionsHandledState;
    this.conditionsOriginatingSourceType = scope.conditionsOriginatingSourceType;
  }

  @Override
  protected Scope<ConversationItem> _createClone(int cloneOption)
  {
    return new ConversationItemAllConversationsScope(this, cloneOption);
  }

  @Override
  protected Map<String, Filter> _getFilters()
  {
    // The first call creates the map; later calls, and clones made after it was built, reuse it.
    if (this._filters == null)
    {
      this._filters = new HashMap();
      // The map key and the Filter's own name are the same string, and all three sentAfter methods
      // look the Filter up by that key, so a rename must change all of them together.
      this._filters.put("sentAfter", new Filter("sentAfter", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
    }

    return this._filters;
  }

  @Override
  protected Set<String> _getTargetAttributes()
  {
    if (this.targetAttributes == null)
    {
      this.targetAttributes = new HashSet();
      this.targetAttributes.add("targetsRoot");
      this.targetAttributes.add("targetsParent");
      this.targetAttributes.add("targetsRecordedAt");
      // The set stores only names, each the exact name of a public target field; the differing
      // element types of those lists do not enter it.
      this.targetAttributes.add("targetsMcLocation");
    }

    return this.targetAttributes;
  }

  @Override
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if (this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap();
      // The two Boolean fields get only SUPPORTS_ZERO_CONDITIONS; each List-valued condition field
      // also gets SUPPORTS_MULTIPLE_CONDITIONS.
      this.conditionAttributes.put("conditions", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));

      this.conditionAttributes.put("conditionsWithoutContextObject", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));

      this.conditionAttributes.put("conditionsOriginator", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsParticipant", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsAssignedTo", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsHandledState", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsOriginatingSourceType", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }

    return this.conditionAttributes;
  }

  public void setSentAfterFilter(DateTime time)
  {
    // Goes through _getFilters rather than reading _filters directly, so the table is built on
    // demand and the lookup finds the "sentAfter" entry even on a fresh scope.
    _setFilter(_getFilters().get("sentAfter"), time);
  }

  public void setSentAfterFilter()
  {
    // Same lookup as the DateTime overload, but hands _setFilter the Filter alone, with no value.
    _setFilter(_getFilters().get("sentAfter"));
  }

  public void clearSentAfterFilter()
  {
    // Works on the same Filter object the setters use, which a clone made after the table was
    // built shares with its source.
    _clearFilter(_getFilters().get("sentAfter"));
  }
}
