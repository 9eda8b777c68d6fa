/*
 * Models a ledger expense keyword: an account alias and number, a cost element number, a name, and
 * two sets holding tax identifiers and tax rate types. Values arrive through the setters, the Map
 * constructor or the clone constructor, and each path passes through the superclass property
 * checks. Values leave through NFON serialization, through display conversions and through typed
 * references. Both URI builders and getTypeShortName use the same "ledger_keyword" segment.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.TaxRateType;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class ExpenseKeyword extends PersistableDataObject implements SupportsNFON
{
   private static final long serialVersionUID = 20170622175523625L;
   
   /**
    * These keys are shared by the Map constructor, the setters and the change checks.
    * serializeToNFON writes the same names as string literals, so renaming a key here also needs
    * the matching literal changed.
    */
   protected static final String PROPERTY_ACCOUNTALIAS = "accountAlias";
   protected static final String PROPERTY_ACCOUNTNR = "accountNr";
   protected static final String PROPERTY_COSTELEMENTNR = "costElementNr";
   protected static final String PROPERTY_NAME = "name";
   protected static final String PROPERTY_TAXIDS = "taxIDs";
   protected static final String PROPERTY_TAXES = "taxes";
   
   public ExpenseKeyword()
   {
      super();
   }

   /**
    * A null argument is skipped, so that field stays null and never reaches checkProperty.
    */
   public ExpenseKeyword(Long accountNr, String name)
   {
      super();
      if(accountNr != null)
         m_accountNr = checkProperty(PROPERTY_ACCOUNTNR, m_accountNr, accountNr);
      if(name != null)
         m_name = checkProperty(PROPERTY_NAME, m_name, name);
   }
   
   /**
    * Strings and Longs are immutable, so they are assigned directly. The two sets go through
    * cloneCopy with the same cloneMode flag as the superclass.
    */
   protected ExpenseKeyword(ExpenseKeyword src, int cloneMode)
   {
      super(src, cloneMode);
      m_accountAlias = src.m_accountAlias;
      m_accountNr = src.m_accountNr;
      m_costElementNr = src.m_costElementNr;
      m_name = src.m_name;
      // checkProperty receives null as the previous value, since the new object holds no set yet.
      m_taxIDs = checkProperty(PROPERTY_TAXIDS, null, N4Object.<DataEnumSet<TaxID>>cloneCopy(src.m_taxIDs, cloneMode));
      m_taxes = checkProperty(PROPERTY_TAXES, null, N4Object.<DataEnumSet<TaxRateType>>cloneCopy(src.m_taxes, cloneMode));
   }
   
   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new ExpenseKeyword(this, cloneMode);
   }

   /**
    * Known keys are taken out of src with remove, so the caller's map loses them, while super(src)
    * runs first and still sees the full map. An empty map returns right after the superclass step.
    * Each value must already have its cast type; for example, an Integer stored under accountNr
    * throws ClassCastException at the cast.
    */
   public ExpenseKeyword(Map<String, Object> src)
   {
      super(src);
      if(src.isEmpty())
         return;
      Object val = src.remove(PROPERTY_ACCOUNTALIAS);
      if(val != null)
         m_accountAlias = checkProperty(PROPERTY_ACCOUNTALIAS, null, (String)val);
      val = src.remove(PROPERTY_ACCOUNTNR);
      if(val != null)
         m_accountNr = checkProperty(PROPERTY_ACCOUNTNR, null, (Long)val);
      val = src.remove(PROPERTY_COSTELEMENTNR);
      if(val != null)
         m_costElementNr = checkProperty(PROPERTY_COSTELEMENTNR, null, (Long)val);
      val = src.remove(PROPERTY_NAME);
      if(val != null)
         m_name = checkProperty(PROPERTY_NAME, null, (String)val);
      val = src.remove(PROPERTY_TAXIDS);
      if(val != null)
         m_taxIDs = checkProperty(PROPERTY_TAXIDS, null, (DataEnumSet<TaxID>)val);
      val = src.remove(PROPERTY_TAXES);
      if(val != null)
         m_taxes = checkProperty(PROPERTY_TAXES, null, (DataEnumSet<TaxRateType>)val);
   }

   @Override
   public boolean strictEquals(Object obj)
   {
      // Identity returns true at once, and null or any non-ExpenseKeyword is unequal. Otherwise
      // the comparison is delegated with strict set to true.
      if(this == obj)
         return true;
      if( ! (obj != null && obj instanceof ExpenseKeyword))
         return false;
      return attributesEquals((ExpenseKeyword)obj, true);
   }
   
   /**
    * Fields are compared in declaration order and the method returns false at the first mismatch.
    * The superclass comparison runs only when all six fields match, and strict picks
    * CompareHelper's strict or loose mode.
    */
   protected boolean attributesEquals(ExpenseKeyword other, boolean strict)
   {
      if ( ! CompareHelper.strictOrLooseEquals(m_accountAlias, other.m_accountAlias, strict) )
         return false;
      if ( ! CompareHelper.strictOrLooseEquals(m_accountNr, other.m_accountNr, strict) )
         return false;
      if ( ! CompareHelper.strictOrLooseEquals(m_costElementNr, other.m_costElementNr, strict) )
         return false;
      if ( ! CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict) )
         return false;
      if ( ! CompareHelper.strictOrLooseEquals(m_taxIDs, other.m_taxIDs, strict) )
         return false;
      if ( ! CompareHelper.strictOrLooseEquals(m_taxes, other.m_taxes, strict) )
         return false;
      return super.attributesEquals(other, strict);
   }
   
   @NFON_READ
   private String m_accountAlias;

   public void setAccountAlias(String value)
   {
      // Each setter calls checkImmutable before checkAndSetChangedValue, which receives the
      // property key, the old value and a lambda that assigns the field.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ACCOUNTALIAS, m_accountAlias, value, v -> m_accountAlias = v);
   }

   public String getAccountAlias()
   {
      return m_accountAlias;
   }

   @NFON_READ
   private Long m_accountNr;

   public void setAccountNr(Long value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ACCOUNTNR, m_accountNr, value, v -> m_accountNr = v);
   }

   public Long getAccountNr()
   {
      return m_accountNr;
   }

   @NFON_READ
   private Long m_costElementNr;

   public void setCostElementNr(Long value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_COSTELEMENTNR, m_costElementNr, value, v -> m_costElementNr = v);
   }

   public Long getCostElementNr()
   {
      return m_costElementNr;
   }

   @NFON_READ
   private String m_name;

   public void setName(String value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_NAME, m_name, value, v -> m_name = v);
   }

   public String getName()
   {
      return m_name;
   }

   @NFON_READ
   private DataEnumSet<TaxID> m_taxIDs;

   public void setTaxIDs(DataEnumSet<TaxID> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TAXIDS, m_taxIDs, value, v -> m_taxIDs = v);
   }

   public DataEnumSet<TaxID> getTaxIDs()
   {
      return m_taxIDs;
   }

   @NFON_READ
   private DataEnumSet<TaxRateType> m_taxes;

   public void setTaxes(DataEnumSet<TaxRateType> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TAXES, m_taxes, value, v -> m_taxes = v);
   }

   public DataEnumSet<TaxRateType> getTaxes()
   {
      return m_taxes;
   }

   @Override
   protected void observingChanged(boolean _isObserving)
   {
      // Only the two set-valued fields are passed to checkForObserving when observing toggles; the
      // String and Long fields are not. The superclass then handles its own state.
      checkForObserving(_isObserving, PROPERTY_TAXIDS, m_taxIDs );
      checkForObserving(_isObserving, PROPERTY_TAXES, m_taxes );
      super.observingChanged(_isObserving);
   }
   
   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // The transform is selected by this name string and its result is cast, so a transformer
      // that returns another type fails here with ClassCastException.
      return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ExpenseKeyword##DisplayInfo", this, true, null);
   }
   
   @Override
   public DisplayObject _createDisplayObject()
   {
      return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ExpenseKeyword##DisplayObject", this, true, null);
   }

   @Override
   public PDORef<ExpenseKeyword> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(ExpenseKeywordDORef.class, copyDisplayInfo);
   }
   
   /**
    * Builds the same reference as getDOReference, but cast to the concrete ExpenseKeywordDORef so
    * callers need no cast.
    */
   public ExpenseKeywordDORef getExpenseKeywordDOReference(boolean copyDisplayInfo)
   {
    return (ExpenseKeywordDORef) _getDOReference(ExpenseKeywordDORef.class, copyDisplayInfo);
   }

   @Override
   public N4URI getTargetURI()
   {
      // Uses this instance's own organization and ID, so two keywords with equal IDs in different
      // organizations get different URIs.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_keyword", getID());
   }


   public static String getN4URI()
   {
      return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/ledger_keyword";
   }
   
   public static Promise<ExpenseKeyword, ?> loadByID(String id)
   {
     // The result depends on the organization context current at call time, because the URI comes
     // from getN4URI.
     return _loadByID(getN4URI(), id);
   }

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
      // Only non-null fields are written, so an unset field is absent from the output rather than
      // written as null. This class's fields come before the superclass ones.
      String val = m_accountAlias;
      if( val != null )
         api.serializeValue("accountAlias", val);
      Long val1 = m_accountNr;
      if( val1 != null )
         api.serializeValue("accountNr", val1);
      Long val2 = m_costElementNr;
      if( val2 != null )
         api.serializeValue("costElementNr", val2);
      String val3 = m_name;
      if( val3 != null )
         api.serializeValue("name", val3);
      DataEnumSet<TaxID> val4 = m_taxIDs;
      if( val4 != null )
         api.serializeValue("taxIDs", val4);
      DataEnumSet<TaxRateType> val5 = m_taxes;
      if( val5 != null )
         api.serializeValue("taxes", val5);
      super.serializeToNFON(api);
   }
   
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The @type tag is written before any field, so it leads the serialized object.
		api.serializeValue("@type","n4.metacompany.ledger.ExpenseKeyword");
		serializeToNFON(api);
	}
	
	@Override
	protected String getTypeShortName()
	{
		// Matches the path segment used by getTargetURI and getN4URI.
		return "ledger_keyword";
	}
}
