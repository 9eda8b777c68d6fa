/*
 * Represents a cost object as a CostType carrying one optional reference, source, to any
 * persistable object. The reference comes in through the map constructor or setSource. It is
 * compared before the superclass attributes, and written to NFON ahead of them only when set.
 * Static helpers address the cost-object collection of the current organization and load an entry
 * by ID.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CostObject extends CostType
   implements SupportsNFON
{
   protected static final String       PROPERTY_SOURCE       = "source";
   private static final long           serialVersionUID      = 201706221755235873L;

   public CostObject()
   {
      super();
   }

   public CostObject(String name)
   {
      super(name);
   }

   /**
    * The source reference is shared with the clone rather than copied.
    */
   protected CostObject(CostObject src, int cloneMode)
   {
      super(src, cloneMode);

      m_source = src.m_source;
   }

   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new CostObject(this, cloneMode);
   }

   /**
    * @param src
    *           Map of CostObject properties and values
    *           <p>
    */
   public CostObject(Map<String, Object> src)
   {
      super(src);

      if (src.isEmpty())
         return;

      // The key is removed from the map as it is read. The cast checks only the PDORef class, not
      // what it points to, and a null value leaves the source unset.
      Object fSource = src.remove(PROPERTY_SOURCE);
      if (fSource != null)
         m_source = checkProperty(PROPERTY_SOURCE, null, (PDORef<? extends PersistableDataObject>) fSource);
   }

   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (!(obj instanceof CostObject))
         return false;
      return attributesEquals((CostObject) obj, true);
   }

   /**
    * A differing source fails before the superclass is consulted.
    */
   protected boolean attributesEquals(CostObject obj, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_source, obj.m_source, strict))
         return false;
      if (!super.attributesEquals(obj, strict))
         return false;
      return true;
   }

   @NFON_READ
   private PDORef<? extends PersistableDataObject> m_source;

   /**
    * checkImmutable runs before any assignment. checkAndSetChangedValue receives the old and new
    * reference, and the lambda is the only code here that assigns m_source.
    */
   public void setSource(PDORef<? extends PersistableDataObject> source_)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_SOURCE, m_source, source_, newSource -> m_source = newSource);
   }

   public PDORef<? extends PersistableDataObject> getSource()
   {
      return m_source;
   }

   @Override
   public PDORef<CostObject> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(CostObjectDORef.class, copyDisplayInfo);
   }

   public CostObjectDORef getCostObjectDOReference(boolean copyDisplayInfo)
   {
      return (CostObjectDORef) _getDOReference(CostObjectDORef.class, copyDisplayInfo);
   }

   /**
    * Combines the organization space, this object's organization, the segment also returned by
    * getTypeShortName, and the ID.
    */
   @Override
   public N4URI getTargetURI()
   {
      return new N4URI(SpaceType.ORGANIZATION,
                       getSpaceOrg(),
                       "ledger_cost_object",
                       getID());
   }

   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_cost_object";
   }

   public static Promise<CostObject, ?> loadByID(String id)
   {
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   /**
    * A null source writes no key, which the map constructor reads back as an unset source.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI output) throws IOException
   {
      PDORef<? extends PersistableDataObject> valSource = m_source;
      if (valSource != null)
         output.serializeValue(PROPERTY_SOURCE, valSource);
      super.serializeToNFON(output);
   }

   @Override
   public void toNFON(NFONSerializerAPI output) throws IOException
   {
      output.serializeValue("@type",
                            "n4.metacompany.ledger.CostObject");
      serializeToNFON(output);
   }

   @Override
   protected String getTypeShortName()
   {
      return "ledger_cost_object";
   }
}
