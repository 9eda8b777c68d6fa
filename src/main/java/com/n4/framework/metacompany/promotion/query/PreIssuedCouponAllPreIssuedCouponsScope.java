/*
 * Holds the condition values for the allPreIssuedCoupons scope over PreIssuedCoupon: an external
 * ID, a status, a list of coupon promotion references and an issued date range.
 * _getConditionAttributes lazily builds a map from each condition field's name to the
 * ScopeAndFilterFlags it supports. _createClone goes through the protected copy constructor, so a
 * clone keeps the same conditions. The clone gets its own attribute map but shares the condition
 * values with its source.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.PreIssuedBenefitStatus;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class PreIssuedCouponAllPreIssuedCouponsScope extends Scope<PreIssuedCoupon> implements Serializable
{
 /**
  * Fixed serial version; changing it makes instances serialized under the old value fail to
  * deserialize.
  */
 private static final long serialVersionUID = 202001271116240153L;

 public final Class<?> appliesTo = PreIssuedCoupon.class;

 public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
 
 public final String _jtlModuleName = "com.n4.framework.metacompany.promotion.PreIssuedCoupon"; 

 public PreIssuedCouponAllPreIssuedCouponsScope()
 {
 // Passes the scope name twice, a qualified identifier, and a one-element array holding
 // "externalID" to the superclass constructor.
 super("allPreIssuedCoupons", "allPreIssuedCoupons", "n4.metacompany.promotion.query.PreIssuedCouponAllPreIssuedCouponsScope", new String[]{"externalID"});
 }

 protected PreIssuedCouponAllPreIssuedCouponsScope(PreIssuedCouponAllPreIssuedCouponsScope source, int flags)
 {
 super(source, flags);
 // Copies the attribute map only if the source has already built it; otherwise the clone builds
 // its own on its first _getConditionAttributes call. The new HashMap is separate but holds the
 // same DataEnumSet values as the source's map.
 Map<String, DataEnumSet<ScopeAndFilterFlags>> va = source.conditionAttributes;
 if (va != null)
 {
 this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(va);
 }
 // Condition values are copied by reference, so the clone and source share one
 // conditionsCouponPromotion list and one date range object. A new condition field must also be
 // copied here, or clones lose its value.
 this.conditionsExternalID = source.conditionsExternalID;
 this.conditionsStatus = source.conditionsStatus;
 this.conditionsCouponPromotion = source.conditionsCouponPromotion;
 this.conditionsIssuedDateTime = source.conditionsIssuedDateTime;
 }

 protected Scope<PreIssuedCoupon> _createClone(int flags)
 {
 return new PreIssuedCouponAllPreIssuedCouponsScope(this, flags);
 }
 
 private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

 protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
 {
 // Built once per instance on first call. Keys must match the public condition field names
 // exactly. For example, conditionsExternalID allows only zero conditions,
 // conditionsCouponPromotion also allows several, and conditionsIssuedDateTime also allows open
 // ranges.
 if (conditionAttributes == null)
 {
 conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
 conditionAttributes.put("conditionsExternalID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
 conditionAttributes.put("conditionsStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
 conditionAttributes.put("conditionsCouponPromotion", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
 conditionAttributes.put("conditionsIssuedDateTime", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
 }
 return conditionAttributes;
 }

 public String conditionsExternalID;
 public PreIssuedBenefitStatus conditionsStatus;
 public java.util.List<PDORef<CouponPromotion>> conditionsCouponPromotion;
 public ObjectScopeRange<DateTime> conditionsIssuedDateTime;
}
