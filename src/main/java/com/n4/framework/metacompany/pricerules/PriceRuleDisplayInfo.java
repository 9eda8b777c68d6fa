/*
 * Display summary of a price rule that holds its type, options, status and owning promotion
 * reference, which it can read from a key/value map and write as NFON. The map constructor reads
 * the same four keys that serializeToNFON writes. The superclass reads and writes its own display
 * fields.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;

public class PriceRuleDisplayInfo extends DisplayInfo {

   private static final long serialVersionUID = 20170727112229634L;

   @NFON_READ
   private PriceRuleType m_type;
   @NFON_READ
   private PriceRuleOptions m_options;
   @NFON_READ
   private Status<RuleStatusType> m_status;
   @NFON_READ
   private PDORef<? extends Promotion> m_belongsTo;

   public PriceRuleDisplayInfo() {
      super();
   }

   public PriceRuleDisplayInfo(java.util.Map<String, Object> aMap) {
      super(aMap);

      // This check runs after super(aMap), so it sees the map as the superclass left it; an empty
      // map leaves all four fields null.
      if (aMap.isEmpty()) {
         return;
      }

      // Each key is removed from the caller's map, so this call changes that map; a missing or
      // null value leaves the field null, and a value of the wrong type throws ClassCastException.
      Object lType = aMap.remove("type");
      if (null != lType) {
         this.m_type = ((PriceRuleType) lType);
      };
      Object lOptions = aMap.remove("options");
      if (null != lOptions) {
         this.m_options = ((PriceRuleOptions) lOptions);
      };
      Object lStatus = aMap.remove("status");
      if (null != lStatus) {
         // Unchecked cast: only Status itself is checked here, not its RuleStatusType parameter.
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
         // A null field is left out rather than written, which matches the constructor's handling
         // of a missing key as null.
         PriceRuleType lType = this.m_type;
         if ( null != lType ) {
            aAPI.serializeValue("type", lType);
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

      // This class's fields are written before the superclass fields.
      super.serializeToNFON(aAPI);
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI aAPI)
         throws IOException {
      // The @type entry comes first, ahead of every field, and names the concrete class.
      aAPI.serializeValue("@type", "n4.metacompany.pricerules.PriceRuleDisplayInfo");
      serializeToNFON(aAPI);
   }

}
