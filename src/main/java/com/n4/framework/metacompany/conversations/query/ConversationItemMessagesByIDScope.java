/*
 * Declares the "messagesByID" query scope over ConversationItem objects, selecting by a list of
 * message ID strings plus a Boolean conditions field. It overrides only the condition-flag hook
 * and _createClone. It declares no target names, filters or default sort.
 */
package com.n4.framework.metacompany.conversations.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationItemMessagesByIDScope extends Scope<ConversationItem> implements Serializable
{
  private static final long serialVersionUID = 201703212015549593L;
  public final Class<?> appliesTo = ConversationItem.class;
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

  public final String _jtlModuleName;
  public List<ConversationType> type;
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public Boolean conditions;
  public List<String> conditionsMessageID;

  public ConversationItemMessagesByIDScope()
  {
    // Uses the three-argument superclass constructor, passing no sort attribute names.
    super("messagesByID", "messagesByID", "n4.metacompany.conversations.query.ConversationItemMessagesByIDScope");

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ConversationItem";
  }

  protected ConversationItemMessagesByIDScope(ConversationItemMessagesByIDScope scope, int cloneOption)
  {
    super(scope, cloneOption);

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ConversationItem";

    // The type and conditionsMessageID lists are shared by reference with the source; the flag map
    // is copied only if it was already built.
    this.type = scope.type;
    Map sourceConditionAttributes = scope.conditionAttributes;
    if (sourceConditionAttributes != null) this.conditionAttributes = new HashMap(sourceConditionAttributes);
    this.conditions = scope.conditions;
    this.conditionsMessageID = scope.conditionsMessageID;
  }

  @Override
  protected Scope<ConversationItem> _createClone(int cloneOption)
  {
    return new ConversationItemMessagesByIDScope(this, cloneOption);
  }

  @Override
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    // The first call builds the map, and later calls return the cached instance.
    if (this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap();
      this.conditionAttributes.put("conditions", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));

      // The only entry across these scopes without SUPPORTS_ZERO_CONDITIONS; conditionsMessageID
      // carries SUPPORTS_MULTIPLE_CONDITIONS alone.
      this.conditionAttributes.put("conditionsMessageID", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }

    return this.conditionAttributes;
  }
}
