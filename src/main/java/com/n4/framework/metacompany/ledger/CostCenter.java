/*
 * Describes a cost center as a CostType that can point to an individual contact, a department
 * given as a reference to any persistable object, and a human resource. Each reference can be set
 * after construction through setters that first check mutability. The references are also read
 * from a property map, compared, and written to NFON before the superclass's properties. Static
 * helpers build the organization-scoped address of the cost-center collection from the current
 * organization context, and load a stored cost center by ID through it.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CostCenter extends CostType
   implements SupportsNFON
{
   /**
    * These keys are used by both the map constructor and serializeToNFON. Changing one means data
    * written under the old key no longer reads back.
    */
   protected static final String                          PROPERTY_CONTACT      = "contact";
   protected static final String                          PROPERTY_DEPARTMENT   = "department";
   protected static final String                          PROPERTY_HUMANRESOURCE = "humanResource";
   private static final long                              serialVersionUID      = 20170622175523585L;

   public CostCenter()
   {
      super();
   }

   public CostCenter(String name)
   {
      super(name);
   }

   /**
    * The reference fields are assigned, so the clone and the source share the same PDORef
    * instances.
    */
   protected CostCenter(CostCenter src, int cloneMode)
   {
      super(src, cloneMode);

      m_contact = src.m_contact;
      m_department = src.m_department;
      m_humanResource = src.m_humanResource;
   }

   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new CostCenter(this, cloneMode);
   }

   /**
    * @param src
    *           Map of CostCenter properties and values
    *           <p>
    */
   public CostCenter(Map<String, Object> src)
   {
      // Keys read here are removed from the map, and null or absent values leave the reference
      // null. The casts check only that the value is a PDORef, because generic type arguments are
      // not verified at runtime, so a reference to another kind of object is not rejected here.
      super(src);

      if (src.isEmpty())
         return;

      Object fContact = src.remove(PROPERTY_CONTACT);
      if (fContact != null)
         m_contact = checkProperty(PROPERTY_CONTACT, null, (PDORef<IndividualContact>) fContact);

      Object fDepartment = src.remove(PROPERTY_DEPARTMENT);
      if (fDepartment != null)
         m_department = checkProperty(PROPERTY_DEPARTMENT, null, (PDORef<? extends PersistableDataObject>) fDepartment);

      Object fHumanResource = src.remove(PROPERTY_HUMANRESOURCE);
      if (fHumanResource != null)
         m_humanResource = checkProperty(PROPERTY_HUMANRESOURCE, null, (PDORef<HumanResource>) fHumanResource);
   }

   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (!(obj instanceof CostCenter))
         return false;
      return attributesEquals((CostCenter) obj, true);
   }

   /**
    * The three references are compared first, in declaration order, and the superclass attributes
    * only if all of them match.
    */
   protected boolean attributesEquals(CostCenter obj, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_contact, obj.m_contact, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_department, obj.m_department, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_humanResource, obj.m_humanResource, strict))
         return false;
      if (!super.attributesEquals(obj, strict))
         return false;
      return true;
   }

   @NFON_READ
   private PDORef<IndividualContact> m_contact;

   /**
    * checkImmutable runs before any assignment. checkAndSetChangedValue receives the old and new
    * values, and the lambda is the only code here that assigns m_contact.
    */
   public void setContact(PDORef<IndividualContact> contact_)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_CONTACT, m_contact, contact_, newContact -> m_contact = newContact);
   }

   public PDORef<IndividualContact> getContact()
   {
      return m_contact;
   }

   @NFON_READ
   private PDORef<? extends PersistableDataObject> m_department;

   /**
    * Accepts a reference to any persistable type, with the same guard-then-set order as
    * setContact.
    */
   public void setDepartment(PDORef<? extends PersistableDataObject> department_)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_DEPARTMENT, m_department, department_, newDepartment -> m_department = newDepartment);
   }

   public PDORef<? extends PersistableDataObject> getDepartment()
   {
      return m_department;
   }

   @NFON_READ
   private PDORef<HumanResource> m_humanResource;

   public void setHumanResource(PDORef<HumanResource> humanResource_)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_HUMANRESOURCE, m_humanResource, humanResource_,
                              newHumanResource -> m_humanResource = newHumanResource);
   }

   public PDORef<HumanResource> getHumanResource()
   {
      return m_humanResource;
   }

   /**
    * Both methods ask _getDOReference for a CostCenterDORef. This one returns it through the
    * generic type, and the next one casts it back for callers that need the concrete class.
    */
   @Override
   public PDORef<CostCenter> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(CostCenterDORef.class, copyDisplayInfo);
   }

   public CostCenterDORef getCostCenterDOReference(boolean copyDisplayInfo)
   {
      return (CostCenterDORef) _getDOReference(CostCenterDORef.class, copyDisplayInfo);
   }

   /**
    * The URI joins the organization space, this object's organization, the collection segment and
    * the ID; the segment matches getTypeShortName.
    */
   @Override
   public N4URI getTargetURI()
   {
      return new N4URI(SpaceType.ORGANIZATION,
                       getSpaceOrg(),
                       "ledger_cost_center",
                       getID());
   }

   /**
    * Reads the organization context at call time, so this result, and loadByID through it, depend
    * on which organization is current for the caller rather than on any stored object.
    */
   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_cost_center";
   }

   public static Promise<CostCenter, ?> loadByID(String id)
   {
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI output) throws IOException
   {
      PDORef<IndividualContact> valContact = m_contact;
      if (valContact != null)
         output.serializeValue(PROPERTY_CONTACT, valContact);
      PDORef<? extends PersistableDataObject> valDepartment = m_department;
      if (valDepartment != null)
         output.serializeValue(PROPERTY_DEPARTMENT, valDepartment);
      PDORef<HumanResource> valHumanResource = m_humanResource;
      if (valHumanResource != null)
         output.serializeValue(PROPERTY_HUMANRESOURCE, valHumanResource);
      super.serializeToNFON(output);
   }

   @Override
   public void toNFON(NFONSerializerAPI output) throws IOException
   {
      output.serializeValue("@type",
                            "n4.metacompany.ledger.CostCenter");
      serializeToNFON(output);
   }

   @Override
   protected String getTypeShortName()
   {
      return "ledger_cost_center";
   }
}
