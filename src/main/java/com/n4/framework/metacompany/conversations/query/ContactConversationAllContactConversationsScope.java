/*
 * Declares the "allContactConversations" query scope over ContactConversation objects. Callers set
 * its public target and condition fields. Two overridden hooks lazily build and cache tables that
 * name those fields. _createClone goes through a copy constructor, which carries the field values
 * and any table already built into the new instance.
 */
package com.n4.framework.metacompany.conversations.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.conversations.ContactConversation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactConversationAllContactConversationsScope extends Scope<ContactConversation> implements Serializable
{
  private static final long serialVersionUID = 20170321201554783L;
  public final Class<?> appliesTo = ContactConversation.class;
  /**
   * Left empty here, while the ConversationItem scopes put SUPPORTS_MULTIPLE_TYPES in theirs; this
   * class also declares no type field.
   */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet();
  /**
   * Prefixed form of "lastConversationDate", one of the two names handed to the superclass
   * constructor; a reassigned value is carried into clones.
   */
  public String defaultSort = "-lastConversationDate";
  public final String _jtlModuleName;
  private Set<String> targetAttributes;
  public List<PDORef<? extends ContactBase>> targetsCompanionOf;
  public List<PDORef<? extends PersistableDataObject>> targetsCommunicationChannel;
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public Boolean conditionsIsUnhandled;
  public Boolean conditionsIsUnassigned;
  public List<DORef<? extends ReferenceableDataObject>> conditionsAssignedTo;
  public DateTime conditionsDueBefore;

  public ContactConversationAllContactConversationsScope()
  {
    super("allContactConversations", "allContactConversations", "n4.metacompany.conversations.query.ContactConversationAllContactConversationsScope", new String[] { "oldestDueDate", "lastConversationDate" });

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ContactConversation";
  }

  protected ContactConversationAllContactConversationsScope(ContactConversationAllContactConversationsScope scope, int cloneOption)
  {
    super(scope, cloneOption);

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ContactConversation";

    this.defaultSort = scope.defaultSort;
    // The cached set is copied into a new HashSet, so adding to the clone's set leaves the
    // source's untouched; if the source never built it, the clone's field stays null and is built
    // on first use.
    Set sourceTargetAttributes = scope.targetAttributes;
    if (sourceTargetAttributes != null) this.targetAttributes = new HashSet(sourceTargetAttributes);
    // Lists are assigned by reference, so clone and source share the same list objects; changing a
    // list's contents shows in both, while reassigning the field in one does not.
    this.targetsCompanionOf = scope.targetsCompanionOf;
    this.targetsCommunicationChannel = scope.targetsCommunicationChannel;
    Map sourceConditionAttributes = scope.conditionAttributes;
    // A new HashMap copies only the map; the DataEnumSet values inside are the same objects as in
    // the source.
    if (sourceConditionAttributes != null) this.conditionAttributes = new HashMap(sourceConditionAttributes);
    this.conditionsIsUnhandled = scope.conditionsIsUnhandled;
    this.conditionsIsUnassigned = scope.conditionsIsUnassigned;
    this.conditionsAssignedTo = scope.conditionsAssignedTo;
    this.conditionsDueBefore = scope.conditionsDueBefore;
  }

  @Override
  protected Scope<ContactConversation> _createClone(int cloneOption)
  {
    return new ContactConversationAllContactConversationsScope(this, cloneOption);
  }

  @Override
  protected Set<String> _getTargetAttributes()
  {
    // The first call fills the set, and later calls return the cached one, including a set
    // inherited through the copy constructor.
    if (this.targetAttributes == null)
    {
      this.targetAttributes = new HashSet();
      // Each entry is the exact name of a public List field above; the strings are not tied to the
      // fields, so renaming a field leaves them stale.
      this.targetAttributes.add("targetsCompanionOf");
      this.targetAttributes.add("targetsCommunicationChannel");
    }

    return this.targetAttributes;
  }

  @Override
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if (this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap();
      // Single-valued fields (the two Booleans and conditionsDueBefore) get only
      // SUPPORTS_ZERO_CONDITIONS; the list field conditionsAssignedTo also gets
      // SUPPORTS_MULTIPLE_CONDITIONS.
      this.conditionAttributes.put("conditionsIsUnhandled", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));

      this.conditionAttributes.put("conditionsIsUnassigned", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));

      this.conditionAttributes.put("conditionsAssignedTo", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsDueBefore", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
    }

    return this.conditionAttributes;
  }
}
