/*
 * Records the latest known purchase terms from a supplier: price date, whether the price is gross,
 * unit price, quantity and unit. It is built empty, as a depth-limited clone, or from a property
 * map whose keys it removes as it reads them. Setters call checkImmutable before
 * checkAndSetChangedValue; strictEquals and looseEquals share attributesEquals and differ only in
 * the strict flag. NFON output writes the non-null properties, then the superclass ones, with
 * toNFON putting a type tag first.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * 
 *         SupplierKPI shall describe the Key Performance Indicators you can understand from a supplier
 */
@SuppressWarnings("serial")
public class SupplierKPI extends SimpleDataObject implements SupportsNFON
{
   /**
    * Property names used as map keys and for change tracking; serializeToNFON writes the same
    * names as literals.
    */
   protected static final String PROPERTY_LASTPRICEDATE = "lastPriceDate";
   protected static final String PROPERTY_LASTPRICEISGROSS = "lastPriceIsGross";
   protected static final String PROPERTY_LASTPRICEPERUNIT = "lastPricePerUnit";
   protected static final String PROPERTY_LASTQUANTITY = "lastQuantity";
   protected static final String PROPERTY_LASTUNIT = "lastUnit";

   private static final long serialVersionUID = 20181025110850016L;

   @NFON_READ
   private com.n4.framework.model.common.DateTime m_lastPriceDate;

   @NFON_READ
   private Boolean m_lastPriceIsGross;

   @NFON_READ
   private com.n4.framework.model.common.Money m_lastPricePerUnit;

   @NFON_READ
   private Quantity<?> m_lastQuantity;

   @NFON_READ
   private Quantity<?> m_lastUnit;

   /**
    * Every property starts null; unlike Supplier, no platform defaults are applied.
    */
   public SupplierKPI()
   {
   }

   /**
    * Only lastPriceDate is cloned with cloneCopy at the given depth and checked again; the other
    * fields refer to the same objects as orig.
    */
   protected SupplierKPI(SupplierKPI orig, int depth)
   {
      super(orig, depth);

      m_lastPriceDate = checkProperty(PROPERTY_LASTPRICEDATE, null, N4Object.cloneCopy(orig.m_lastPriceDate, depth));
      m_lastPriceIsGross = orig.m_lastPriceIsGross;
      m_lastPricePerUnit = orig.m_lastPricePerUnit;
      m_lastQuantity = orig.m_lastQuantity;
      m_lastUnit = orig.m_lastUnit;
   }

   @Override
   protected N4Object _createClone(int depth)
   {
      return new SupplierKPI(this, depth);
   }

   /**
    * After super(map), an empty map leaves every property null; otherwise each known key is
    * removed from the caller's map and a missing or null entry leaves its field null; for example
    * {lastPriceIsGross:true} sets only that field and removes the key; a value of the wrong type
    * throws ClassCastException at its cast.
    */
   @SuppressWarnings("unchecked")
   public SupplierKPI(Map<String, Object> map)
   {
      super(map);

      if (!map.isEmpty())
      {
         Object mapValue;

         mapValue = map.remove(PROPERTY_LASTPRICEDATE);
         if (mapValue != null)
            m_lastPriceDate = checkProperty(PROPERTY_LASTPRICEDATE, null, (com.n4.framework.model.common.DateTime) mapValue);

         mapValue = map.remove(PROPERTY_LASTPRICEISGROSS);
         if (mapValue != null)
            m_lastPriceIsGross = checkProperty(PROPERTY_LASTPRICEISGROSS, null, (Boolean) mapValue);

         mapValue = map.remove(PROPERTY_LASTPRICEPERUNIT);
         if (mapValue != null)
            m_lastPricePerUnit = checkProperty(PROPERTY_LASTPRICEPERUNIT, null, (com.n4.framework.model.common.Money) mapValue);

         mapValue = map.remove(PROPERTY_LASTQUANTITY);
         if (mapValue != null)
            m_lastQuantity = checkProperty(PROPERTY_LASTQUANTITY, null, (Quantity<?>) mapValue);

         mapValue = map.remove(PROPERTY_LASTUNIT);
         if (mapValue != null)
            m_lastUnit = checkProperty(PROPERTY_LASTUNIT, null, (Quantity<?>) mapValue);
      }
   }

   /**
    * Same instance is equal at once; any other SupplierKPI is compared field by field in strict
    * mode.
    */
   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;

      if (obj != null && obj instanceof SupplierKPI)
         return attributesEquals((SupplierKPI) obj, true);

      return false;
   }

   /**
    * Same checks as strictEquals, but the fields are compared with strict set to false.
    */
   @Override
   public boolean looseEquals(Object obj)
   {
      if (this == obj)
         return true;

      if (obj != null && obj instanceof SupplierKPI)
         return attributesEquals((SupplierKPI) obj, false);

      return false;
   }

   /**
    * The first mismatching field returns false; the superclass attributes are compared only after
    * all five match.
    */
   protected boolean attributesEquals(SupplierKPI obj, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_lastPriceDate, obj.m_lastPriceDate, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_lastPriceIsGross, obj.m_lastPriceIsGross, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_lastPricePerUnit, obj.m_lastPricePerUnit, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_lastQuantity, obj.m_lastQuantity, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_lastUnit, obj.m_lastUnit, strict))
         return false;

      return super.attributesEquals(obj, strict);
   }

   /**
    * checkImmutable rejects a frozen object before checkAndSetChangedValue gets the old and new
    * values and the lambda that writes the field.
    */
   public void setLastPriceDate(com.n4.framework.model.common.DateTime value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LASTPRICEDATE, m_lastPriceDate, value, v -> this.m_lastPriceDate = v);
   }

   public com.n4.framework.model.common.DateTime getLastPriceDate()
   {
      return m_lastPriceDate;
   }

   public void setLastPriceIsGross(Boolean value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LASTPRICEISGROSS, m_lastPriceIsGross, value, v -> this.m_lastPriceIsGross = v);
   }

   public Boolean getLastPriceIsGross()
   {
      return m_lastPriceIsGross;
   }

   public void setLastPricePerUnit(com.n4.framework.model.common.Money value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LASTPRICEPERUNIT, m_lastPricePerUnit, value, v -> this.m_lastPricePerUnit = v);
   }

   public com.n4.framework.model.common.Money getLastPricePerUnit()
   {
      return m_lastPricePerUnit;
   }

   public void setLastQuantity(Quantity<?> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LASTQUANTITY, m_lastQuantity, value, v -> this.m_lastQuantity = v);
   }

   public Quantity<?> getLastQuantity()
   {
      return m_lastQuantity;
   }

   public void setLastUnit(Quantity<?> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LASTUNIT, m_lastUnit, value, v -> this.m_lastUnit = v);
   }

   public Quantity<?> getLastUnit()
   {
      return m_lastUnit;
   }

   /**
    * lastPriceDate is the only property passed to checkForObserving, matching the only field that
    * the copy constructor clones.
    */
   @Override
   protected void observingChanged(boolean checkNullObservers)
   {
      checkForObserving(checkNullObservers, PROPERTY_LASTPRICEDATE, m_lastPriceDate);
      super.observingChanged(checkNullObservers);
   }

   /**
    * Null properties are omitted; for example, with only lastPricePerUnit and lastUnit set, those
    * two names are written and then the superclass properties.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI toWriter) throws IOException
   {
      if (m_lastPriceDate != null)
         toWriter.serializeValue("lastPriceDate", m_lastPriceDate);

      if (m_lastPriceIsGross != null)
         toWriter.serializeValue("lastPriceIsGross", m_lastPriceIsGross);

      if (m_lastPricePerUnit != null)
         toWriter.serializeValue("lastPricePerUnit", m_lastPricePerUnit);

      if (m_lastQuantity != null)
         toWriter.serializeValue("lastQuantity", m_lastQuantity);

      if (m_lastUnit != null)
         toWriter.serializeValue("lastUnit", m_lastUnit);

      super.serializeToNFON(toWriter);
   }

   /**
    * The type tag precedes the properties in the output.
    */
   @Override
   public void toNFON(NFONSerializerAPI toWriter) throws IOException
   {
      toWriter.serializeValue("@type", "n4.metacompany.resources.SupplierKPI");
      this.serializeToNFON(toWriter);
   }
}
