/*
 * Fuller display form of a price rule. It holds the type, options, status and owning promotion
 * that PriceRuleDisplayInfo holds, plus the rule's target and value, and it can be built from a
 * key/value map and written as NFON. The map constructor takes six keys. serializeToNFON writes
 * the non-null fields under those same keys in the same order and then calls DisplayObject. toNFON
 * puts the @type marker ahead of all of them.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;

public class PriceRuleDisplayObject extends DisplayObject {

   private static final long serialVersionUID = 201707271122296343L;

   @NFON_READ
   private PriceRuleType m_type;
   @NFON_READ
   private PriceRuleTarget m_target;
   @NFON_READ
   private PriceRuleValue m_value;
   @NFON_READ
   private PriceRuleOptions m_options;
   @NFON_READ
   private Status<RuleStatusType> m_status;
   @NFON_READ
   private PDORef<? extends Promotion> m_belongsTo;

   public PriceRuleDisplayObject() {
      super();
   }

   public PriceRuleDisplayObject(java.util.Map<String, Object> aMap) {
      super(aMap);

      // An empty map skips all six lookups; the check runs after super(aMap), so it sees the map
      // as the superclass left it.
      if (aMap.isEmpty()) {
         return;
      }

      // Keys are removed as they are read, which changes the caller's map; absent or null entries
      // leave the field null, and values of the wrong type throw ClassCastException.
      Object lType = aMap.remove("type");
      if (null != lType) {
         this.m_type = ((PriceRuleType) lType);
      };
      // target and value exist only on this class, not on PriceRuleDisplayInfo.
      Object lTarget = aMap.remove("target");
      if (null != lTarget) {
         this.m_target = ((PriceRuleTarget) lTarget);
      };
      Object lValue = aMap.remove("value");
      if (null != lValue) {
         this.m_value = ((PriceRuleValue) lValue);
      };
      Object lOptions = aMap.remove("options");
      if (null != lOptions) {
         this.m_options = ((PriceRuleOptions) lOptions);
      };
      Object lStatus = aMap.remove("status");
      if (null != lStatus) {
         // Unchecked: the RuleStatusType parameter of Status is not checked here, and neither is
         // the Promotion bound of belongsTo below.
         this.m_status = ((Status<RuleStatusType>) lStatus);
      };
      Object lBelongsTo = aMap.remove("belongsTo");
      if (null != lBelongsTo) {
         this.m_belongsTo = ((PDORef<? extends Promotion>) lBelongsTo);
      };
   }

   public void setType(PriceRuleType aType) {
      this.m_type = aType;
   }

   public PriceRuleType getType() {
      return m_type;
   }

   public void setTarget(PriceRuleTarget aTarget) {
      this.m_target = aTarget;
   }

   public PriceRuleTarget getTarget() {
      return m_target;
   }

   public void setValue(PriceRuleValue aValue) {
      this.m_value = aValue;
   }

   public PriceRuleValue getValue() {
      return m_value;
   }

   public void setOptions(PriceRuleOptions aOptions) {
      this.m_options = aOptions;
   }

   public PriceRuleOptions getOptions() {
      return m_options;
   }

   public void setStatus(Status<RuleStatusType> aStatus) {
      this.m_status = aStatus;
   }

   public Status<RuleStatusType> getStatus() {
      return m_status;
   }

   public void setBelongsTo(PDORef<? extends Promotion> aBelongsTo) {
      this.m_belongsTo = aBelongsTo;
   }

   public PDORef<? extends Promotion> getBelongsTo() {
      return m_belongsTo;
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI aAPI) throws IOException {
      {
         // Each field is read once into a local inside its own block; a null field writes no key
         // at all.
         PriceRuleType lType = this.m_type;
         if ( null != lType ) {
            aAPI.serializeValue("type", lType);
         }
      }
      {
         PriceRuleTarget lTarget = this.m_target;
         if ( null != lTarget ) {
            aAPI.serializeValue("target", lTarget);
         }
      }
      {
         PriceRuleValue lValue = this.m_value;
         if ( null != lValue ) {
            aAPI.serializeValue("value", lValue);
         }
      }
      {
         PriceRuleOptions lOptions = this.m_options;
         if ( null != lOptions ) {
            aAPI.serializeValue("options", lOptions);
         }
      }
      {
         Status<RuleStatusType> lStatus = this.m_status;
         if ( null != lStatus ) {
            aAPI.serializeValue("status", lStatus);
         }
      }
      {
         PDORef<? extends Promotion> lBelongsTo = this.m_belongsTo;
         if ( null != lBelongsTo ) {
            aAPI.serializeValue("belongsTo", lBelongsTo);
         }
      }

      // Superclass fields are written after the six price rule fields.
      super.serializeToNFON(aAPI);
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI aAPI)
         throws IOException {
      // The class name is written first as @type, then every field from serializeToNFON.
      aAPI.serializeValue("@type", "n4.metacompany.pricerules.PriceRuleDisplayObject");
      serializeToNFON(aAPI);
   }

}
