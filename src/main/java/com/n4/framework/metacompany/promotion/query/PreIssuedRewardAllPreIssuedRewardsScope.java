/*
 * Holds the condition values for the allPreIssuedRewards scope over PreIssuedReward: a list of
 * object states, an external ID, a status, a list of reward promotion references and an issued
 * date range. _getConditionAttributes lazily maps each condition field name to the
 * ScopeAndFilterFlags it supports. _createClone builds a copy through the protected copy
 * constructor. That constructor gives the clone its own object-state list and attribute map but
 * shares the other condition values with the source.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.PreIssuedBenefitStatus;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class PreIssuedRewardAllPreIssuedRewardsScope extends Scope<PreIssuedReward> implements Serializable
{
 private static final long serialVersionUID = 202001271116240183L;

 public final Class<?> appliesTo = PreIssuedReward.class;

 public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
 
 public final String _jtlModuleName = "com.n4.framework.metacompany.promotion.PreIssuedReward"; 

 public PreIssuedRewardAllPreIssuedRewardsScope()
 {
 // Superclass receives the scope name twice, a qualified identifier, and a one-element array
 // holding "externalID".
 super("allPreIssuedRewards", "allPreIssuedRewards", "n4.metacompany.promotion.query.PreIssuedRewardAllPreIssuedRewardsScope", new String[]{"externalID"});
 }

 protected PreIssuedRewardAllPreIssuedRewardsScope(PreIssuedRewardAllPreIssuedRewardsScope source, int flags)
 {
 super(source, flags);
 // objectState goes into a new ArrayList, so adding or removing entries on the clone leaves the
 // source's list unchanged; the ObjectState elements themselves are shared. A null list stays
 // null.
 java.util.List<com.n4.framework.model.persistence.ObjectState> os = source.objectState;
 if (os != null)
 {
 this.objectState = new ArrayList<com.n4.framework.model.persistence.ObjectState>(os);
 }
 // The map is copied only when the source has built it. Otherwise the clone builds it lazily. The
 // DataEnumSet values are shared between both maps.
 Map<String, DataEnumSet<ScopeAndFilterFlags>> va = source.conditionAttributes;
 if (va != null)
 {
 this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(va);
 }
 // These are reference copies. Both scopes share the conditionsRewardPromotion list and the date
 // range object, so changing either in place affects both.
 this.conditionsExternalID = source.conditionsExternalID;
 this.conditionsStatus = source.conditionsStatus;
 this.conditionsRewardPromotion = source.conditionsRewardPromotion;
 this.conditionsIssuedDateTime = source.conditionsIssuedDateTime;
 }

 protected Scope<PreIssuedReward> _createClone(int flags)
 {
 return new PreIssuedRewardAllPreIssuedRewardsScope(this, flags);
 }
 
 private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

 protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
 {
 // Lazily built once. Keys must equal the condition field names. Only conditionsRewardPromotion
 // allows multiple conditions, and only conditionsIssuedDateTime allows open ranges. All four
 // allow zero conditions.
 if (conditionAttributes == null)
 {
 conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
 conditionAttributes.put("conditionsExternalID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
 conditionAttributes.put("conditionsStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
 conditionAttributes.put("conditionsRewardPromotion", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
 conditionAttributes.put("conditionsIssuedDateTime", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
 }
 return conditionAttributes;
 }
 /**
  * objectState has no entry in the condition-attributes map, so no ScopeAndFilterFlags are
  * declared for it.
  */
 public java.util.List<com.n4.framework.model.persistence.ObjectState> objectState;
 public String conditionsExternalID;
 public PreIssuedBenefitStatus conditionsStatus;
 public java.util.List<PDORef<RewardPromotion>> conditionsRewardPromotion;
 public ObjectScopeRange<DateTime> conditionsIssuedDateTime;
}
