/*
 * Contact creation data object for the supplier flow that makes sure the created or chosen contact
 * carries a supplier role. Role handling depends on persistence state: an unsaved contact has the
 * role set directly as a property, while a saved contact without a role gets an add-role command
 * queued on the batch. The equality checks limit matches to this subclass before delegating to the
 * base contact comparison, and cloning goes through the copy constructor.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.customerprofile.createflow.N4CreateContactCDO;

public class N4CreateSupplierCDO extends N4CreateContactCDO
{

	private static final long serialVersionUID = -6099638726546124391L;

	N4CreateSupplierCDO(ContactBase p_selectedCustomer, boolean p_requiresRepresentative)
	{
		super(p_selectedCustomer, p_requiresRepresentative);
	}

	protected N4CreateSupplierCDO(N4CreateSupplierCDO p_other, int p_flags)
	{
		super(p_other, p_flags);
	}

	@Override
	protected void ensureRole(ContactBase p_contact, CommandBatch p_batch)
	{
		if (p_contact == null)
		{
			return;
		}
		// A transient contact is not yet stored, so the role is attached directly and saved along
		// with it instead of through a separate command.
		if (ObjectState.TRANSIENT == p_contact.getObjectState())
		{
			SupplierRole l_supplierRole = new SupplierRole();
			p_contact.setPropertyValue("supplierRole", l_supplierRole);
		}
		else if (p_contact.getSupplierRole() == null)
		{
			p_batch.addCommand(p_contact.getAddSupplierRoleCommand(null, null));
		}
	}

	@Override
	public boolean strictEquals(Object p_object)
	{
		// Check for same instance
		if (this == p_object)
		{
			return true;
		}

		// Check class types
		if (!(p_object instanceof N4CreateSupplierCDO))
		{
			return false;
		}

		return super.strictEquals(p_object);
	}

	@Override
	public boolean looseEquals(Object p_object)
	{
		// Check for same instance
		if (this == p_object)
		{
			return true;
		}

		// Check class types
		if (!(p_object instanceof N4CreateSupplierCDO))
		{
			return false;
		}

		return super.looseEquals(p_object);
	}

	@Override
	protected N4Object _createClone(int p_flags)
	{
		// The copy constructor passes the flags on to the base class, which decides what is
		// copied.
		return new N4CreateSupplierCDO(this, p_flags);
	}

}
