/*
 * Holds the purchasing data for one article at one supplier contact: article id, a nested
 * SupplierKPI, lead time, minimum purchase quantity, unit price, a reference to the supplier
 * contact, and unit. An object is built empty, from a supplier reference, as a depth-limited
 * clone, or from a property map whose keys it removes as it reads them. Each setter calls
 * checkImmutable before handing the old and new value to checkAndSetChangedValue. Equality and
 * NFON output both handle this class's properties first and then defer to the superclass. The kpi
 * is the only property cloned with a depth and registered for observing.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Supplier describes the purchasing characteristics of an article at a supplier.
 * The supplier contact itself is held as a reference property.
 */
@SuppressWarnings("serial")
public class Supplier extends IdentifiableDataObject implements SupportsNFON
{
   /**
    * Property names used as map keys, by checkProperty and by checkAndSetChangedValue;
    * serializeToNFON and the default table write the same names as literals, so a rename must
    * change both places.
    */
   protected static final String PROPERTY_ARTICLEID = "articleID";
   protected static final String PROPERTY_KPI = "kpi";
   protected static final String PROPERTY_LEADTIME = "leadTime";
   protected static final String PROPERTY_MINIMUMPURCHASEQUANTITY = "minimumPurchaseQuantity";
   protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
   protected static final String PROPERTY_SUPPLIER = "supplier";
   protected static final String PROPERTY_UNIT = "unit";

   private static final long serialVersionUID = 20190524101323428L;

   /**
    * Maps a property name to a factory for its default value; only "kpi" is registered, and
    * _setupPropertyDefaults and the map constructor read it back under that key.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

   static
   {
      // The factory type is written fully qualified because the simple name Supplier means this
      // class here.
      s_platformDefaultValues.put("kpi", new java.util.function.Supplier<SupplierKPI>()
      {
         @Override
         public SupplierKPI get()
         {
            return new SupplierKPI();
         }
      });
   }

   @NFON_READ
   private String m_articleID;

   @NFON_READ
   private SupplierKPI m_kpi;

   @NFON_READ
   private Long m_leadTime;

   @NFON_READ
   private Long m_minimumPurchaseQuantity;

   @NFON_READ
   private Money m_pricePerUnit;

   @NFON_READ
   private PDORef<? extends ContactBase> m_supplier;

   @NFON_READ
   private Quantity<?> m_unit;

   /**
    * Gives new objects a kpi from the registered factory rather than leaving it null; it runs in
    * both public constructors and in the map constructor when the map is empty.
    */
   private final void _setupPropertyDefaults()
   {
      m_kpi = (SupplierKPI) _getPlatformDefaultAndUpdateState("kpi");
   }

   public Supplier()
   {
      _setupPropertyDefaults();
   }

   /**
    * A null argument leaves m_supplier null; otherwise the still-null field is passed as the
    * previous value to checkProperty.
    */
   public Supplier(PDORef<? extends ContactBase> supplier)
   {
      _setupPropertyDefaults();

      if (supplier != null)
         m_supplier = checkProperty(PROPERTY_SUPPLIER, m_supplier, supplier);
   }

   /**
    * Only the kpi is cloned, through cloneCopy with the given depth; every other field is assigned
    * directly, so the clone refers to the same Money, Quantity and reference objects as orig.
    */
   protected Supplier(Supplier orig, int depth)
   {
      super(orig, depth);

      m_articleID = orig.m_articleID;
      m_kpi = checkProperty(PROPERTY_KPI, null, N4Object.cloneCopy(orig.m_kpi, depth));
      m_leadTime = orig.m_leadTime;
      m_minimumPurchaseQuantity = orig.m_minimumPurchaseQuantity;
      m_pricePerUnit = orig.m_pricePerUnit;
      m_supplier = orig.m_supplier;
      m_unit = orig.m_unit;
   }

   @Override
   protected N4Object _createClone(int depth)
   {
      return new Supplier(this, depth);
   }

   /**
    * After super(map), an empty map yields only defaults; otherwise each known key is removed from
    * the caller's map, and a missing or null entry leaves its field null, except kpi, which falls
    * back to the default; for example {articleID:"A1", leadTime:5L} sets those two fields and a
    * default kpi, leaving the others null and both keys gone from the map; a value of the wrong
    * type throws ClassCastException at its cast.
    */
   @SuppressWarnings("unchecked")
   public Supplier(Map<String, Object> map)
   {
      super(map);

      if (map.isEmpty())
      {
         _setupPropertyDefaults();
      }
      else
      {
         Object mapValue;

         mapValue = map.remove(PROPERTY_ARTICLEID);
         if (mapValue != null)
            m_articleID = checkProperty(PROPERTY_ARTICLEID, null, (String) mapValue);

         mapValue = map.remove(PROPERTY_KPI);
         if (mapValue != null)
            m_kpi = checkProperty(PROPERTY_KPI, null, (SupplierKPI) mapValue);
         else
            m_kpi = (SupplierKPI) _getPlatformDefaultAndUpdateState("kpi");

         mapValue = map.remove(PROPERTY_LEADTIME);
         if (mapValue != null)
            m_leadTime = checkProperty(PROPERTY_LEADTIME, null, (Long) mapValue);

         mapValue = map.remove(PROPERTY_MINIMUMPURCHASEQUANTITY);
         if (mapValue != null)
            m_minimumPurchaseQuantity = checkProperty(PROPERTY_MINIMUMPURCHASEQUANTITY, null, (Long) mapValue);

         mapValue = map.remove(PROPERTY_PRICEPERUNIT);
         if (mapValue != null)
            m_pricePerUnit = checkProperty(PROPERTY_PRICEPERUNIT, null, (Money) mapValue);

         mapValue = map.remove(PROPERTY_SUPPLIER);
         if (mapValue != null)
            m_supplier = checkProperty(PROPERTY_SUPPLIER, null, (PDORef<? extends ContactBase>) mapValue);

         mapValue = map.remove(PROPERTY_UNIT);
         if (mapValue != null)
            m_unit = checkProperty(PROPERTY_UNIT, null, (Quantity<?>) mapValue);
      }
   }

   /**
    * True for the same instance; for any other Supplier, the result comes from attributesEquals in
    * strict mode.
    */
   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;

      if (obj != null && obj instanceof Supplier)
         return attributesEquals((Supplier) obj, true);

      return false;
   }

   /**
    * Fields are compared in declaration order and the first mismatch returns false; the superclass
    * attributes are checked only when all seven match, with strict deciding which CompareHelper
    * comparison is used.
    */
   protected boolean attributesEquals(Supplier obj, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_articleID, obj.m_articleID, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_kpi, obj.m_kpi, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_leadTime, obj.m_leadTime, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_minimumPurchaseQuantity, obj.m_minimumPurchaseQuantity, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, obj.m_pricePerUnit, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_supplier, obj.m_supplier, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_unit, obj.m_unit, strict))
         return false;

      return super.attributesEquals(obj, strict);
   }

   /**
    * checkImmutable runs first so that a frozen object is rejected before anything changes; the
    * lambda is how checkAndSetChangedValue writes the field.
    */
   public void setArticleID(String value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ARTICLEID, m_articleID, value, v -> this.m_articleID = v);
   }

   public String getArticleID()
   {
      return m_articleID;
   }

   public void setKpi(SupplierKPI value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_KPI, m_kpi, value, v -> this.m_kpi = v);
   }

   public SupplierKPI getKpi()
   {
      return m_kpi;
   }

   public void setLeadTime(Long value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LEADTIME, m_leadTime, value, v -> this.m_leadTime = v);
   }

   public Long getLeadTime()
   {
      return m_leadTime;
   }

   public void setMinimumPurchaseQuantity(Long value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_MINIMUMPURCHASEQUANTITY, m_minimumPurchaseQuantity, value, v -> this.m_minimumPurchaseQuantity = v);
   }

   public Long getMinimumPurchaseQuantity()
   {
      return m_minimumPurchaseQuantity;
   }

   public void setPricePerUnit(Money value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit, value, v -> this.m_pricePerUnit = v);
   }

   public Money getPricePerUnit()
   {
      return m_pricePerUnit;
   }

   /**
    * Replaces the reference to the supplier contact, not the contact object itself.
    */
   public void setSupplier(PDORef<? extends ContactBase> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_SUPPLIER, m_supplier, value, v -> this.m_supplier = v);
   }

   public PDORef<? extends ContactBase> getSupplier()
   {
      return m_supplier;
   }

   public void setUnit(Quantity<?> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_UNIT, m_unit, value, v -> this.m_unit = v);
   }

   public Quantity<?> getUnit()
   {
      return m_unit;
   }

   /**
    * kpi is the only nested data object held here, so it is the only property passed to
    * checkForObserving before the superclass handles its own.
    */
   @Override
   protected void observingChanged(boolean checkNullObservers)
   {
      checkForObserving(checkNullObservers, PROPERTY_KPI, m_kpi);
      super.observingChanged(checkNullObservers);
   }

   /**
    * Display info is produced by the named JSON transformation applied to this object.
    */
   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Supplier##DisplayInfo", this, true, null);
   }

   @Override
   public IDORef<? extends PersistableDataObject, Supplier> getDOReference(boolean reduced)
   {
      return _getDOReference(com.n4.framework.metacompany.resources.SupplierDORef.class, reduced);
   }

   /**
    * Same reference as getDOReference, cast to SupplierDORef so callers get the concrete type.
    */
   public com.n4.framework.metacompany.resources.SupplierDORef getSupplierDOReference(boolean reduced)
   {
      return (com.n4.framework.metacompany.resources.SupplierDORef) _getDOReference(com.n4.framework.metacompany.resources.SupplierDORef.class, reduced);
   }

   /**
    * Null properties are left out of the output; for example, with only articleID and kpi set,
    * exactly those two names are written, followed by whatever the superclass writes.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI toWriter) throws IOException
   {
      if (m_articleID != null)
         toWriter.serializeValue("articleID", m_articleID);

      if (m_kpi != null)
         toWriter.serializeValue("kpi", m_kpi);

      if (m_leadTime != null)
         toWriter.serializeValue("leadTime", m_leadTime);

      if (m_minimumPurchaseQuantity != null)
         toWriter.serializeValue("minimumPurchaseQuantity", m_minimumPurchaseQuantity);

      if (m_pricePerUnit != null)
         toWriter.serializeValue("pricePerUnit", m_pricePerUnit);

      if (m_supplier != null)
         toWriter.serializeValue("supplier", m_supplier);

      if (m_unit != null)
         toWriter.serializeValue("unit", m_unit);

      super.serializeToNFON(toWriter);
   }

   @Override
   public void toNFON(NFONSerializerAPI toWriter) throws IOException
   {
      toWriter.serializeValue("@type", "n4.metacompany.resources.Supplier");
      this.serializeToNFON(toWriter);
   }

   /**
    * Short type name returned for this class.
    */
   @Override
   protected String getTypeShortName()
   {
      return "resources_supplier";
   }
}
