/*
 * Defines the query scope named OrganizationConversationHistoryScope over ConversationItem
 * records. It declares which fields hold targets (organization contacts and locations) and which
 * hold filter conditions (individual contact, staff member, assignee, handled state, originating
 * source type). The base Scope class reads these through _getTargetAttributes and
 * _getConditionAttributes, which return the field names as strings, so those strings and the field
 * names must stay in step. Cloning goes through _createClone and the protected copy constructor,
 * which copies the bookkeeping collections but shares the value lists with the source.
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

public class ConversationItemOrganizationConversationHistoryScopeScope extends Scope<ConversationItem> implements Serializable
{
  private static final long serialVersionUID = 20170321201554959L;
  public final Class<?> appliesTo = ConversationItem.class;
  /**
   * Holds only SUPPORTS_MULTIPLE_TYPES; unlike the per-condition flag sets built in
   * _getConditionAttributes, this set applies to the scope as a whole.
   */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
  /**
   * Default sort key; sendDate is also one of the two attribute names handed to the superclass
   * constructor.
   */
  public String defaultSort = "-sendDate";
  public final String _jtlModuleName = "com.n4.framework.metacompany.conversations.ConversationItem";
  public List<ObjectState> objectState;
  public List<ConversationType> type;
  /**
   * Filled lazily by _getTargetAttributes; null until first requested or copied from a clone
   * source.
   */
  private Set<String> targetAttributes;
  public List<PDORef<OrganizationContact>> targetsOrganizationContact;
  public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
  /**
   * Filled lazily by _getConditionAttributes, mapping each condition field name to its own flag
   * set.
   */
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public List<PDORef<IndividualContact>> conditionsIndividualContact;
  public List<ConversationItemContactScopeCondition> conditionsStaffMember;
  public List<DORef<? extends ReferenceableDataObject>> conditionsAssignedTo;
  public List<ConversationItemHandledState> conditionsHandledState;
  public List<OriginatingSourceType> conditionsOriginatingSourceType;

  public ConversationItemOrganizationConversationHistoryScopeScope()
  {
    // Passes the scope name twice, then the type identifier string, then the dueDate and sendDate
    // attribute array; Scope decides what each slot means.
    super("OrganizationConversationHistoryScope",
          "OrganizationConversationHistoryScope",
          "n4.metacompany.conversations.query.ConversationItemOrganizationConversationHistoryScopeScope",
          new String[]{"dueDate", "sendDate"});
  }

  /**
   * Copy constructor behind _createClone; i is passed to Scope unchanged.
   */
  protected ConversationItemOrganizationConversationHistoryScopeScope(ConversationItemOrganizationConversationHistoryScopeScope scope, int i)
  {
    super(scope, i);
    this.defaultSort = scope.defaultSort;
    // objectState, targetAttributes and conditionAttributes get new collections, so adding or
    // removing entries on the clone leaves the source untouched. A null source collection stays
    // null and is rebuilt lazily later.
    if(scope.objectState != null)
    {
      this.objectState = new ArrayList<ObjectState>(scope.objectState);
    }
    // The remaining lists are shared by reference, so editing their contents through one scope is
    // visible in the other.
    this.type = scope.type;
    if(scope.targetAttributes != null)
    {
      this.targetAttributes = new HashSet<String>(scope.targetAttributes);
    }
    this.targetsOrganizationContact = scope.targetsOrganizationContact;
    this.targetsMcLocation = scope.targetsMcLocation;
    if(scope.conditionAttributes != null)
    {
      // HashMap's copy constructor is shallow, so the DataEnumSet flag values are the same objects
      // in both scopes.
      this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(scope.conditionAttributes);
    }
    this.conditionsIndividualContact = scope.conditionsIndividualContact;
    this.conditionsStaffMember = scope.conditionsStaffMember;
    this.conditionsAssignedTo = scope.conditionsAssignedTo;
    this.conditionsHandledState = scope.conditionsHandledState;
    this.conditionsOriginatingSourceType = scope.conditionsOriginatingSourceType;
  }

  protected Scope<ConversationItem> _createClone(int i)
  {
    return new ConversationItemOrganizationConversationHistoryScopeScope(this, i);
  }

  protected Set<String> _getTargetAttributes()
  {
    // Built once on the first call and reused afterwards; the two names match the target fields
    // declared above.
    if(this.targetAttributes == null)
    {
      this.targetAttributes = new HashSet<String>();
      this.targetAttributes.add("targetsOrganizationContact");
      this.targetAttributes.add("targetsMcLocation");
    }
    return this.targetAttributes;
  }

  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if(this.conditionAttributes == null)
    {
      // Every condition field gets the same pair of flags, SUPPORTS_ZERO_CONDITIONS and
      // SUPPORTS_MULTIPLE_CONDITIONS, each in its own DataEnumSet instance.
      this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
      this.conditionAttributes.put("conditionsIndividualContact",
                                   new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                                                                  ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
      this.conditionAttributes.put("conditionsStaffMember",
                                   new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                                                                  ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
      this.conditionAttributes.put("conditionsAssignedTo",
                                   new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                                                                  ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
      this.conditionAttributes.put("conditionsHandledState",
                                   new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                                                                  ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
      this.conditionAttributes.put("conditionsOriginatingSourceType",
                                   new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                                                                  ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
    }
    return this.conditionAttributes;
  }
}
