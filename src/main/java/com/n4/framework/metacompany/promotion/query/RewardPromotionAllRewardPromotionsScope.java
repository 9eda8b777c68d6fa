/*
 * Holds the conditions and grouping state for the allRewardPromotions scope over RewardPromotion.
 * Conditions are a list of PromotionStatusType values, a list of SmartList audience references and
 * an external ID, plus an object-state list. Grouping state is a GroupByConfiguration, an item
 * limit per group, a group value, and a lazily built map of two group-by options. _createClone
 * goes through the copy constructor. That constructor gives the clone fresh collections, passes
 * groupBy and groupValue through cloneCopy, and shares the rest.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class RewardPromotionAllRewardPromotionsScope extends Scope<RewardPromotion> implements Serializable
{
 private static final long serialVersionUID = 20191203154624104L;

 public final Class<?> appliesTo = RewardPromotion.class;

 public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
 
 public final String _jtlModuleName = "com.n4.framework.metacompany.promotion.RewardPromotion"; 

 public RewardPromotionAllRewardPromotionsScope()
 {
 // Superclass receives the scope name twice, a qualified identifier, and a one-element array
 // holding "name".
 super("allRewardPromotions", "allRewardPromotions", "n4.metacompany.promotion.query.RewardPromotionAllRewardPromotionsScope", new String[]{"name"});
 }

 protected RewardPromotionAllRewardPromotionsScope(RewardPromotionAllRewardPromotionsScope source, int flags)
 {
 super(source, flags);
 // The object-state list is copied into a new ArrayList, so the clone can change its own list
 // without touching the source's. A null list stays null.
 java.util.List<com.n4.framework.model.persistence.ObjectState> os = source.objectState;
 if (os != null)
 {
 this.objectState = new ArrayList<com.n4.framework.model.persistence.ObjectState>(os);
 }
 // The attribute map is copied only if the source has built it. Its DataEnumSet values are shared.
 Map<String, DataEnumSet<ScopeAndFilterFlags>> va = source.conditionAttributes;
 if (va != null)
 {
 this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(va);
 }
 // Reference copies: both scopes share the status and audience lists, so in-place edits show up in
 // both.
 this.conditionsStatusType = source.conditionsStatusType;
 this.conditionsAudience = source.conditionsAudience;
 this.conditionsExternalID = source.conditionsExternalID;
 // groupBy and groupValue are passed through N4Object.cloneCopy with this constructor's flags
 // rather than shared directly.
 this.groupBy = N4Object.cloneCopy(source.groupBy, flags);
 this.itemLimitPerGroup = source.itemLimitPerGroup;
 this.groupValue = N4Object.cloneCopy(source.groupValue, flags);
 // The options map is copied only when present. Otherwise the clone builds its own on first
 // _getGroupByOptions call.
 Map<String, GroupByOption<?>> gbo = source.groupByOptions;
 if (gbo != null)
 {
 this.groupByOptions = new HashMap<String, GroupByOption<?>>(gbo);
 }
 }

 protected Scope<RewardPromotion> _createClone(int flags)
 {
 return new RewardPromotionAllRewardPromotionsScope(this, flags);
 }
 
 private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

 protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
 {
 // Lazily built once per instance. conditionsExternalID is a single String and allows only zero
 // conditions. The two list conditions also allow multiple values. Each key must match its field
 // name.
 if (conditionAttributes == null)
 {
 conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
 conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
 conditionAttributes.put("conditionsAudience", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
 conditionAttributes.put("conditionsExternalID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
 }
 return conditionAttributes;
 }

 private Map<String, GroupByOption<?>> groupByOptions;

 protected Map<String, GroupByOption<?>> _getGroupByOptions()
 {

 // Two options are built, statusType and rewardTargetType, each keyed by its own name and mapped
 // to the paths status.type and rewardTarget.type. Both list DISCRETE_AUTO and DISCRETE_EXPLICIT.
 if (groupByOptions == null)
 {
 groupByOptions = new HashMap<String, GroupByOption<?>>();
 groupByOptions.put("statusType", new GroupByOption<>("statusType",new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},null,null,null,"status.type",null,null));
 groupByOptions.put("rewardTargetType", new GroupByOption<>("rewardTargetType",new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},null,null,null,"rewardTarget.type",null,null));
 }
 return groupByOptions;
 }
 public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
 public java.util.List<PromotionStatusType> conditionsStatusType;
 public java.util.List<PDORef<SmartList>> conditionsAudience;
 public String conditionsExternalID;
 public GroupByConfiguration groupBy;
 /**
  * Defaults to 0 when never set, and clones copy it as a plain value.
  */
 public int itemLimitPerGroup;
 public Object groupValue;
}
