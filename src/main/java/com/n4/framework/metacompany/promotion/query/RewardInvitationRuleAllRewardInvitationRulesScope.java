/*
 * Holds the conditions and grouping state for the allRewardInvitationRules scope over
 * RewardInvitationRule. Conditions are a list of RuleStatusType values and a list of references to
 * any persistable object. Grouping state is a GroupByConfiguration, a per-group item limit, a
 * group value, and a lazily built map with a single group-by option. _createClone routes through
 * the copy constructor, which handles each field by one of three rules: fresh collection,
 * cloneCopy, or shared reference.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.RewardInvitationRule;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.rules.RuleStatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class RewardInvitationRuleAllRewardInvitationRulesScope extends Scope<RewardInvitationRule> implements Serializable
{
 private static final long serialVersionUID = 20170816145523389L;

 public final Class<?> appliesTo = RewardInvitationRule.class;

 public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
 
 public final String _jtlModuleName = "com.n4.framework.metacompany.promotion.RewardInvitationRule"; 

 public RewardInvitationRuleAllRewardInvitationRulesScope()
 {
 // Superclass receives the scope name twice, a qualified identifier, and a one-element array
 // holding "name".
 super("allRewardInvitationRules", "allRewardInvitationRules", "n4.metacompany.promotion.query.RewardInvitationRuleAllRewardInvitationRulesScope", new String[]{"name"});
 }

 protected RewardInvitationRuleAllRewardInvitationRulesScope(RewardInvitationRuleAllRewardInvitationRulesScope source, int flags)
 {
 super(source, flags);
 // A new ArrayList keeps the clone's object-state list independent of the source's. The elements
 // are shared, and a null list stays null.
 java.util.List<com.n4.framework.model.persistence.ObjectState> os = source.objectState;
 if (os != null)
 {
 this.objectState = new ArrayList<com.n4.framework.model.persistence.ObjectState>(os);
 }
 // Copied only if already built. Otherwise the clone builds it lazily on first use.
 Map<String, DataEnumSet<ScopeAndFilterFlags>> va = source.conditionAttributes;
 if (va != null)
 {
 this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(va);
 }
 // Both condition lists are shared by reference, so editing one in place changes it for the source
 // too.
 this.conditionsStatusType = source.conditionsStatusType;
 this.conditionsExpressionRef = source.conditionsExpressionRef;
 // groupBy and groupValue go through N4Object.cloneCopy with the same flags passed to this
 // constructor, unlike the condition lists.
 this.groupBy = N4Object.cloneCopy(source.groupBy, flags);
 this.itemLimitPerGroup = source.itemLimitPerGroup;
 this.groupValue = N4Object.cloneCopy(source.groupValue, flags);
 // The group-by options map is copied only when the source has built it; the GroupByOption values
 // stay shared.
 Map<String, GroupByOption<?>> gbo = source.groupByOptions;
 if (gbo != null)
 {
 this.groupByOptions = new HashMap<String, GroupByOption<?>>(gbo);
 }
 }

 protected Scope<RewardInvitationRule> _createClone(int flags)
 {
 return new RewardInvitationRuleAllRewardInvitationRulesScope(this, flags);
 }
 
 private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

 protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
 {
 // Lazily built once. Both conditions allow zero or multiple values, so either list may hold
 // several entries. Keys must match the field names.
 if (conditionAttributes == null)
 {
 conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
 conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
 conditionAttributes.put("conditionsExpressionRef", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
 }
 return conditionAttributes;
 }

 private Map<String, GroupByOption<?>> groupByOptions;

 protected Map<String, GroupByOption<?>> _getGroupByOptions()
 {

 // Built on first call and kept afterwards. The key "statusType" equals the option's own name. The
 // option is paired with the path "status.type" and the two strings DISCRETE_AUTO and
 // DISCRETE_EXPLICIT.
 if (groupByOptions == null)
 {
 groupByOptions = new HashMap<String, GroupByOption<?>>();
 groupByOptions.put("statusType", new GroupByOption<>("statusType",new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},null,null,null,"status.type",null,null));
 }
 return groupByOptions;
 }
 public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
 public java.util.List<RuleStatusType> conditionsStatusType;
 public java.util.List<PDORef<? extends PersistableDataObject>> conditionsExpressionRef;
 public GroupByConfiguration groupBy;
 /**
  * Defaults to 0 when never set; clones copy it as a plain value.
  */
 public int itemLimitPerGroup;
 public Object groupValue;
}
