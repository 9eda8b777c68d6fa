/*
 * Models a target made of one optional ref, a list of further references and an optional
 * CouponTargetType. It is a SimpleDataObject that can be cloned, rebuilt from a property map,
 * compared strictly or loosely, and written as NFON. The references list is set in each
 * constructor and never reassigned, so callers edit it in place through getReferences. Equality,
 * observing and serialization handle this class's fields first and then defer to the superclass.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CouponTarget extends SimpleDataObject implements SupportsNFON
{
   /**
    * These keys are used for change tracking, observing and NFON output. The constructors spell
    * the same names as literals, so a rename must touch both.
    */
   protected static final String PROPERTY_REF = "ref";
   protected static final String PROPERTY_REFERENCES = "references";
   protected static final String PROPERTY_TYPE = "type";

   private static final long serialVersionUID = 20180405112524065L;

   @NFON_READ
   private PDORef<? extends PersistableDataObject> m_ref;

   /**
    * Final and without a setter: the list object is fixed for the instance, and only its contents
    * change.
    */
   @NFON_READ
   private final DataList<PDORef<? extends PersistableDataObject>> m_references;

   @NFON_READ
   private CouponTargetType m_type;

   public CouponTarget()
   {
      _setupPropertyDefaults();

      m_references = new DataList<>();
   }

   /**
    * A null type is skipped, which leaves m_type null just as the no-argument constructor does.
    */
   public CouponTarget(CouponTargetType type)
   {
      _setupPropertyDefaults();

      m_references = new DataList<>();

      if (type != null)
      {
         m_type = checkProperty("type", m_type, type);
      }
   }


   /**
    * Copy used by cloning. ref and type are assigned directly, so the copy shares those instances,
    * while references goes through N4Object.cloneCopy with the same depth.
    */
   protected CouponTarget(final CouponTarget that, final int depth)
   {
      super(that, depth);

      m_ref = that.m_ref;
      m_references = checkProperty("references", null, N4Object.cloneCopy(that.m_references, depth));
      m_type = that.m_type;
   }

   @Override
   protected N4Object _createClone(final int depth)
   {
      return new CouponTarget(this, depth);
   }

   /**
    * Each known key is removed as it is read, so the map must be mutable and loses these keys. An
    * empty map takes the no-argument defaults.
    */
   public CouponTarget(final Map<String, Object> map)
   {
      super(map);

      if (map.isEmpty())
      {
         _setupPropertyDefaults();

         m_references = new DataList<>();

         return;
      }

      Object o = map.remove("ref");

      if (o != null)
      {
         m_ref = checkProperty("ref", null, (PDORef<? extends PersistableDataObject>) o);
      }

      o = map.remove("references");
      // A missing or null value gives a fresh empty list. A value of the wrong runtime class
      // throws ClassCastException.
      m_references = (o != null) ? checkProperty("references", null, (DataList<PDORef<? extends PersistableDataObject>>) o) : new DataList<PDORef<? extends PersistableDataObject>>();

      o = map.remove("type");

      if (o != null)
      {
         m_type = checkProperty("type", null, (CouponTargetType) o);
      }
   }

   @Override
   public boolean strictEquals(final Object that)
   {
      if (this == that)
      {
         return true;
      }
      else if ((that == null) || !(that instanceof CouponTarget))
      {
         return false;
      }

      return attributesEquals((CouponTarget) that, true);
   }

   @Override
   public boolean looseEquals(final Object that)
   {
      if (this == that)
      {
         return true;
      }
      else if ((that == null) || !(that instanceof CouponTarget))
      {
         return false;
      }

      return attributesEquals((CouponTarget) that, false);
   }

   /**
    * Checks ref, then references, then type, and returns false at the first difference before
    * consulting the superclass. The strict flag goes to every CompareHelper call.
    */
   protected boolean attributesEquals(final CouponTarget that, final boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_ref, that.m_ref, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_references, that.m_references, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_type, that.m_type, strict))
      {
         return false;
      }

      return super.attributesEquals(that, strict);
   }

   /**
    * checkImmutable runs before the old and new values reach checkAndSetChangedValue, along with a
    * lambda that assigns m_ref.
    */
   public void setRef(final PDORef<? extends PersistableDataObject> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_REF, m_ref, value, newValue -> m_ref = newValue);
   }

   public PDORef<? extends PersistableDataObject> getRef()
   {
      return m_ref;
   }

   public DataList<PDORef<? extends PersistableDataObject>> getReferences()
   {
      return m_references;
   }

   public void setType(final CouponTargetType value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, newValue -> m_type = newValue);
   }

   public CouponTargetType getType()
   {
      return m_type;
   }

   /**
    * Only the list is passed to checkForObserving. ref and type go through checkAndSetChangedValue
    * in their setters instead.
    */
   @Override
   protected void observingChanged(final boolean isObserving)
   {
      checkForObserving(isObserving, PROPERTY_REFERENCES, m_references);
      super.observingChanged(isObserving);
   }

   /**
    * ref and type are written only when non-null, while references is always written, even when
    * empty. Superclass properties follow.
    */
   @Override
   protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
   {
      if (m_ref != null)
      {
         api.serializeValue(PROPERTY_REF, m_ref);
      }

      api.serializeValue(PROPERTY_REFERENCES, m_references);

      if (m_type != null)
      {
         api.serializeValue(PROPERTY_TYPE, m_type);
      }

      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(final NFONSerializerAPI api) throws IOException
   {
      api.serializeValue("@type", "n4.metacompany.promotion.CouponTarget");
      serializeToNFON(api);
   }

   private final void _setupPropertyDefaults()
   {
   }
}
