/*
 * Extends the contact creation model with customer-role data (customer ID, formal-invoice flag and
 * placeholder customer), taken from the contact's existing role when the constructor finds one.
 * ensureRole writes this data back, either by attaching a new CustomerRole to a transient contact
 * or by queuing an add-role command for a stored contact that has no role yet. The copy
 * constructor backs _createClone, and the equality methods add a type check while attributesEquals
 * compares the extra fields before handing over to the parent.
 */
package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.PlaceholderCustomer;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

public class N4CreateCustomerCDO extends N4CreateContactCDO
{

    private static final long serialVersionUID = -6099638726546124391L;

    /**
     * {@link CustomerRole#getCustomerID()}
     */
    private String m_customerID;

    /**
     * {@link CustomerRole#getRequiresFormalInvoice()}
     */
    private Boolean m_requiresFormalInvoice;

    /**
     * {@link CustomerRole#getPlaceholderCustomer()}
     */
    private PlaceholderCustomer m_placeholderCustomer;

    /**
     * @param contact
     *            The contact to be copied.
     * @param clearID
     *            Clear the id.
     */
    N4CreateCustomerCDO(ContactBase contact, boolean clearID)
    {
        super(contact, clearID);

        // With a null contact, or a contact without a customer role, all three fields stay null.
        if (contact != null)
        {
            CustomerRole customerRole = contact.getCustomerRole();
            if (customerRole != null)
            {
                m_customerID = customerRole.getCustomerID();
                m_requiresFormalInvoice = customerRole.getRequiresFormalInvoice();
                m_placeholderCustomer = N4Object.cloneObject(customerRole.getPlaceholderCustomer());
            }
        }
    }

    /**
     * Used by _createClone; the placeholder customer goes through cloneCopy with the same swizzle,
     * while the ID string and Boolean flag are reused as they are.
     */
    protected N4CreateCustomerCDO(N4CreateCustomerCDO cpy, int swizzle)
    {
        super(cpy, swizzle);

        m_customerID = cpy.m_customerID;
        m_requiresFormalInvoice = cpy.m_requiresFormalInvoice;
        m_placeholderCustomer = N4Object.cloneCopy(cpy.m_placeholderCustomer, swizzle);
    }

    @Override
    protected void ensureRole(ContactBase contact, CommandBatch batch)
    {

        if (null != contact)
        {
            // A transient contact gets the role object set directly; a stored contact is changed
            // only through a command added to the batch, and an existing role on it is left as it
            // is.
            if (ObjectState.TRANSIENT == contact.getObjectState())
            {
                CustomerRole customerRole = new CustomerRole();
                customerRole.setRequiresFormalInvoice(m_requiresFormalInvoice);

                // Customer ID and placeholder customer are applied only for PLACEHOLDER contacts;
                // other types get a role holding just the formal-invoice flag.
                if (N4CreateContactType.PLACEHOLDER == getType())
                {
                    customerRole.setCustomerID(m_customerID);
                    customerRole.setPlaceholderCustomer(m_placeholderCustomer);
                }

                contact.setPropertyValue("customerRole", customerRole);
            }
            else
            {
                // add a customer role to the contact
                if (contact.getCustomerRole() == null)
                {
                    // create batch add
                    batch.addCommand(contact.getAddCustomerRoleCommand(N4CreateContactType.PLACEHOLDER == getType() ? m_customerID : null, null, null, m_requiresFormalInvoice));
                }
            }
        }
    }

    public void setCustomerID(String customerID)
    {
        checkAndSetChangedValue("customerID", m_customerID, customerID, (x) -> m_customerID = x);
    }

    public String getCustomerID()
    {
        return m_customerID;
    }

    public void setPlaceholderCustomer(PlaceholderCustomer placeholderCustomer)
    {
        // The property name used here matches the one observingChanged uses for the same field.
        checkAndSetChangedValue("placeholderCustomer", m_placeholderCustomer, placeholderCustomer, (x) -> m_placeholderCustomer = x);
    }

    public PlaceholderCustomer getPlaceholderCustomer()
    {
        return m_placeholderCustomer;
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Rejects any object that is not an N4CreateCustomerCDO before the parent compares the
        // rest.
        if (!(obj instanceof N4CreateCustomerCDO))
        {
            return false;
        }

        return super.strictEquals(obj);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof N4CreateCustomerCDO))
        {
            return false;
        }

        return super.looseEquals(obj);
    }

    /**
     * The customer ID is compared the same way in strict and loose mode; only the flag and the
     * placeholder customer honour softCompare. Any difference returns false before the parent's
     * attributes are checked.
     */
    protected boolean attributesEquals(N4CreateCustomerCDO other, boolean softCompare)
    {
        if (!StringHelper.equals(m_customerID, other.m_customerID))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_requiresFormalInvoice, other.m_requiresFormalInvoice, softCompare))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_placeholderCustomer, other.m_placeholderCustomer, softCompare))
        {
            return false;
        }

        return super.attributesEquals(other, softCompare);
    }

    @Override
    protected N4Object _createClone(int swizzle)
    {
        // Cloning goes through the copy constructor, so the customer fields are carried along with
        // the parent's.
        return new N4CreateCustomerCDO(this, swizzle);
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        // The parent registers its own observed fields first; the placeholder customer is the only
        // nested object this class adds to observation.
        super.observingChanged(observing);
        checkForObserving(observing, "placeholderCustomer", m_placeholderCustomer);
    }
}
