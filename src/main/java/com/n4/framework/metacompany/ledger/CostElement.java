/*
 * Represents a cost element as a CostType with no fields of its own. What it adds is its identity:
 * the collection segment used in its URIs and type short name, the @type tag written to NFON, and
 * a CostElementDORef for references. Equality, map reading and serialization all pass straight to
 * the superclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;

import java.io.IOException;
import java.util.Map;

public class CostElement extends CostType
   implements SupportsNFON
{
   private static final long serialVersionUID = 201706131443261253L;

   public CostElement()
   {
      super();
   }

   public CostElement(String name)
   {
      super(name);
   }

   protected CostElement(CostElement src, int cloneMode)
   {
      super(src, cloneMode);
   }

   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new CostElement(this, cloneMode);
   }

   /**
    * @param src
    *           Map of CostElement properties and values
    *           <p>
    */
   public CostElement(Map<String, Object> src)
   {
      // No properties of this class are read, so nothing further is removed from the map here.
      super(src);
   }

   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (!(obj instanceof CostElement))
         return false;
      return attributesEquals((CostElement) obj, true);
   }

   /**
    * With no fields here, the result is exactly the superclass comparison.
    */
   protected boolean attributesEquals(CostElement obj, boolean strict)
   {
      if (!super.attributesEquals(obj, strict))
         return false;
      return true;
   }

   /**
    * Both methods obtain a CostElementDORef from the same helper; the second casts it to the
    * concrete class.
    */
   @Override
   public PDORef<CostElement> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(CostElementDORef.class, copyDisplayInfo);
   }

   public CostElementDORef getCostElementDOReference(boolean copyDisplayInfo)
   {
      return (CostElementDORef) _getDOReference(CostElementDORef.class, copyDisplayInfo);
   }

   @Override
   public N4URI getTargetURI()
   {
      return new N4URI(SpaceType.ORGANIZATION,
                       getSpaceOrg(),
                       "ledger_cost_element",
                       getID());
   }

   /**
    * Built from the organization context current at call time; loadByID uses it to locate the
    * element.
    */
   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_cost_element";
   }

   public static Promise<CostElement, ?> loadByID(String id)
   {
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI output) throws IOException
   {
      super.serializeToNFON(output);
   }

   @Override
   public void toNFON(NFONSerializerAPI output) throws IOException
   {
      // The @type tag is written first, so it precedes the superclass properties.
      output.serializeValue("@type",
                            "n4.metacompany.ledger.CostElement");
      serializeToNFON(output);
   }

   @Override
   protected String getTypeShortName()
   {
      return "ledger_cost_element";
   }
}
