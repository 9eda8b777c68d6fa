/*
 * Declares the "IndividualConversationHistoryScope" query scope over ConversationItem objects. It
 * targets individual contacts and locations, and takes conditions on organization contact, staff
 * member, assignee, handled state and originating source type. Two hooks lazily build and cache
 * the target field names and the condition flags. _createClone goes through a copy constructor
 * that carries field values and any built table into the clone. Unlike allConversations, it has no
 * filter table.
 */
package com.n4.framework.metacompany.conversations.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemContactScopeCondition;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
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

public class ConversationItemIndividualConversationHistoryScopeScope extends Scope<ConversationItem> implements Serializable
{
  private static final long serialVersionUID = 20170321201554958L;
  public final Class<?> appliesTo = ConversationItem.class;
  /**
   * Holds SUPPORTS_MULTIPLE_TYPES, and the class pairs it with the list-valued type field below.
   */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

  public String defaultSort = "-sendDate";
  public final String _jtlModuleName;
  public List<ObjectState> objectState;
  public List<ConversationType> type;
  private Set<String> targetAttributes;
  /**
   * Typed to IndividualContact references only, where allConversations targets ConversationItem
   * references.
   */
  public List<PDORef<IndividualContact>> targetsIndividualContact;
  public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public List<PDORef<OrganizationContact>> conditionsOrganizationContact;
  /**
   * Holds ConversationItemContactScopeCondition objects rather than DORef or PDORef references
   * like the other condition lists.
   */
  public List<ConversationItemContactScopeCondition> conditionsStaffMember;
  public List<DORef<? extends ReferenceableDataObject>> conditionsAssignedTo;
  public List<ConversationItemHandledState> conditionsHandledState;
  public List<OriginatingSourceType> conditionsOriginatingSourceType;

  public ConversationItemIndividualConversationHistoryScopeScope()
  {
    // The scope name is passed twice, along with the same two sort attribute names as
    // allConversations; defaultSort is the prefixed form of "sendDate".
    super("IndividualConversationHistoryScope", "IndividualConversationHistoryScope", "n4.metacompany.conversations.query.ConversationItemIndividualConversationHistoryScopeScope", new String[] { "dueDate", "sendDate" });

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ConversationItem";
  }

  protected ConversationItemIndividualConversationHistoryScopeScope(ConversationItemIndividualConversationHistoryScopeScope scope, int cloneOption)
  {
    super(scope, cloneOption);

    this._jtlModuleName = "com.n4.framework.metacompany.conversations.ConversationItem";

    this.defaultSort = scope.defaultSort;
    List sourceObjectState = scope.objectState;
    // Only objectState gets a fresh ArrayList; every other list is shared by reference with the
    // source.
    if (sourceObjectState != null) this.objectState = new ArrayList(sourceObjectState);
    this.type = scope.type;
    Set sourceTargetAttributes = scope.targetAttributes;
    // Copied only if the source already built it; a null here is filled on the clone's first call
    // to _getTargetAttributes.
    if (sourceTargetAttributes != null) this.targetAttributes = new HashSet(sourceTargetAttributes);
    this.targetsIndividualContact = scope.targetsIndividualContact;
    this.targetsMcLocation = scope.targetsMcLocation;
    Map sourceConditionAttributes = scope.conditionAttributes;
    // A shallow copy: the map is new, but each DataEnumSet value is the source's object.
    if (sourceConditionAttributes != null) this.conditionAttributes = new HashMap(sourceConditionAttributes);
    this.conditionsOrganizationContact = scope.conditionsOrganizationContact;
    this.conditionsStaffMember = scope.conditionsStaffMember;
    this.conditionsAssignedTo = scope.conditionsAssignedTo;
    this.conditionsHandledState = scope.conditionsHandledState;
    this.conditionsOriginatingSourceType = scope.conditionsOriginatingSourceType;
  }

  @Override
  protected Scope<ConversationItem> _createClone(int cloneOption)
  {
    return new ConversationItemIndividualConversationHistoryScopeScope(this, cloneOption);
  }



  @Override
  protected Set<String> _getTargetAttributes()
  {
    // The first call builds the set, and later calls return the same cached instance.
    if (this.targetAttributes == null)
    {
      this.targetAttributes = new HashSet();
      // Plain strings equal to the public field names; renaming either field without editing these
      // leaves them out of step.
      this.targetAttributes.add("targetsIndividualContact");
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
      // All five condition fields here are lists, so every entry gets both
      // SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS; there is no Boolean single-flag
      // entry, unlike the other ConversationItem scopes.
      this.conditionAttributes.put("conditionsOrganizationContact", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsStaffMember", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsAssignedTo", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsHandledState", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));

      this.conditionAttributes.put("conditionsOriginatingSourceType", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }

    return this.conditionAttributes;
  }

}
