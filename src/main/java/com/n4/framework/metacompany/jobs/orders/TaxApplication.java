/*
 * Value object recording how a tax was applied: a flag, the date, references to the tax rule and
 * the tax, and a tax ID. It can be built empty, from an applied flag, by cloning or from a
 * property map. It writes its non-null properties to NFON under the same keys the map constructor
 * reads, ahead of the inherited ones. Only the applied flag has a platform default and a setter;
 * the other properties are set through the map constructor or copied when cloning. Strict and
 * loose equality compare all five properties, then defer to the superclass.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxrules.TaxRule;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TaxApplication extends SimpleDataObject implements SupportsNFON{
   
   private static final long serialVersionUID = 20200624070723149L;
   
   protected static final String PROPERTY_APPLIED = "applied";

   protected static final String PROPERTY_APPLIEDDATE = "appliedDate";

   protected static final String PROPERTY_RULE = "rule";

   protected static final String PROPERTY_TAX = "tax";

   protected static final String PROPERTY_TAXID = "taxID";
   
   /**
    * Shared by all instances; it holds a platform default only for applied, which is false.
    */
   private final static Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
   static{
      s_platformDefaultValues.put(PROPERTY_APPLIED,false);
   }

   /**
    * Setup property attributes - default values.
    */
   private final void _setupPropertyDefaults(){
      // Reads the default through _getPlatformDefaultAndUpdateState instead of assigning false
      // directly. Every constructor that receives no applied value ends up with this default,
      // except the copy constructor.
      m_applied = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_APPLIED);
   }

   public TaxApplication()
   {
      super();
      _setupPropertyDefaults();
   }
   
   public TaxApplication(Boolean applied)
   {
      super();
      // Setup property attributes - default values.
      _setupPropertyDefaults();
      // A null argument keeps the default of false; otherwise the new value is checked with the
      // default as the old value.
      if (applied != null) {
         m_applied = checkProperty(PROPERTY_APPLIED,m_applied,applied);
      }
   }
   
   protected TaxApplication(TaxApplication clonee, int cloneOptions)
   {
      super(clonee,cloneOptions);
      m_applied = clonee.m_applied;
      // Only appliedDate is copied with the clone options and re-checked; rule, tax and taxID are
      // shared with the clonee.
      m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE,null,N4Object.cloneCopy(clonee.m_appliedDate,cloneOptions));
      m_rule = clonee.m_rule;
      m_tax = clonee.m_tax;
      m_taxID = clonee.m_taxID;
   }

   @Override
   protected N4Object _createClone(int cloneOptions) {
      return new TaxApplication(this,cloneOptions);
   }
   
   public TaxApplication(Map<String, Object> p_sourceMap)
   {
      super(p_sourceMap);
      
      // Setup property attributes - default values.
      if (p_sourceMap.isEmpty()) {
         _setupPropertyDefaults();
         return;
      }
   
      // Each recognised key is removed from p_sourceMap as it is read. For example, {applied=true,
      // taxID=t} sets m_applied to true and m_taxID to t, leaves the rest null, and leaves the map
      // without those two keys.
      Object applied = p_sourceMap.remove(PROPERTY_APPLIED);
      if (applied != null) {
         m_applied = checkProperty(PROPERTY_APPLIED,null,(Boolean)applied);
      }
      else {
         m_applied = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_APPLIED);
      }
      // Properties other than applied have no default, so a missing key leaves the field null.
      Object appliedDate = p_sourceMap.remove(PROPERTY_APPLIEDDATE);
      if (appliedDate != null) {
         m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE,null,(DateTime)appliedDate);
      }
      Object rule = p_sourceMap.remove(PROPERTY_RULE);
      if (rule != null) {
         m_rule = checkProperty(PROPERTY_RULE,null,(PDORef<TaxRule>)rule);
      }
      Object tax = p_sourceMap.remove(PROPERTY_TAX);
      if (tax != null) {
         m_tax = checkProperty(PROPERTY_TAX,null,(PDORef<Tax>)tax);
      }
      Object taxID = p_sourceMap.remove(PROPERTY_TAXID);
      if (taxID != null) {
         m_taxID = checkProperty(PROPERTY_TAXID,null,(TaxID)taxID);
      }
   }
   
   public boolean strictEquals(Object obj)
   {
      if( this == obj )
         return true;
      if( null == obj || false == ( obj instanceof TaxApplication ) )
         return false;
      else 
         return attributesEquals((TaxApplication) obj,true);
   }
   
   public boolean looseEquals(Object obj)
   {
      if( this == obj )
         return true;
      if( null == obj || false == ( obj instanceof TaxApplication ) )
         return false;
      else 
         return attributesEquals((TaxApplication) obj,false);
   }
   
   /**
    * Checks fields in a fixed order and returns false at the first mismatch. strong selects strict
    * or loose comparison in CompareHelper for every field and for the superclass check.
    */
   protected boolean attributesEquals(TaxApplication obj, boolean strong)
   {
      if (!CompareHelper.strictOrLooseEquals(m_applied, obj.m_applied,strong))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_appliedDate, obj.m_appliedDate,strong))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_rule, obj.m_rule,strong))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_tax, obj.m_tax,strong))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_taxID, obj.m_taxID,strong))
         return false;
      return super.attributesEquals(obj,strong);
   }
  
   public void setApplied(Boolean applied)
   {
      // checkImmutable runs first, so the change check and the assignment through the lambda
      // happen only if it returns normally.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPLIED,m_applied,applied,a -> m_applied = a);
   }

   public Boolean getApplied()
   {
      return m_applied;
   }

   @NFON_READ
   private Boolean m_applied;

   public DateTime getAppliedDate()
   {
      return m_appliedDate;
   }

   @NFON_READ
   private DateTime m_appliedDate;

   public PDORef<TaxRule> getRule()
   {
      return m_rule;
   }

   @NFON_READ
   private PDORef<TaxRule> m_rule;

   public PDORef<Tax> getTax()
   {
      return m_tax;
   }

   @NFON_READ
   private PDORef<Tax> m_tax;

   public TaxID getTaxID()
   {
      return m_taxID;
   }

   @NFON_READ
   private TaxID m_taxID;

   
   protected void observingChanged(boolean state)
   {
      // Only appliedDate is passed to checkForObserving; the flag and the references are not. The
      // superclass then handles its own state.
      checkForObserving(state,PROPERTY_APPLIEDDATE,m_appliedDate);

      
      super.observingChanged(state);
   }

   /*
    * NFON_ENGINE_JAVA
    */
   protected void  serializeToNFON (NFONSerializerAPI api)throws IOException
   {
      // Null properties are skipped entirely. Reading the output back with the map constructor
      // leaves them null, except applied, which falls back to false.
      if (m_applied != null)
         api.serializeValue(PROPERTY_APPLIED,m_applied);
      if (m_appliedDate != null)
         api.serializeValue(PROPERTY_APPLIEDDATE,m_appliedDate);
      if (m_rule != null)
         api.serializeValue(PROPERTY_RULE,m_rule);
      if (m_tax != null)
         api.serializeValue(PROPERTY_TAX,m_tax);
      if (m_taxID != null)
         api.serializeValue(PROPERTY_TAXID,m_taxID);
      super.serializeToNFON(api);      
   }
   
   /*
    * NFON_ENGINE_JAVA
    */
   public void toNFON(NFONSerializerAPI api) throws IOException
   {
      // The type tag goes first, ahead of the property values and the inherited ones.
      api.serializeValue("@type", "n4.metacompany.jobs.orders.TaxApplication");
      serializeToNFON(api);    
   }
}
