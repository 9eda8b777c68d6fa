/*
 * Holds the editable name, birthday and address of a staff member apart from the contact itself.
 * Each setter goes through checkAndSetChangedValue under a property name that the editor's
 * bindings refer to. Strict and loose equality both compare name, birthday and address, then defer
 * to the superclass. Cloning runs through the copy constructor: name and birthday references are
 * shared, while the address is copied with cloneCopy at the requested level.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Date;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

public class N4StaffMemberIdentityEditorCDO extends CustomDataObject
{
    private static final long serialVersionUID = -7940224209848938031L;

    private String m_name;
    private Date m_birthday;
    private Address m_address;

    public N4StaffMemberIdentityEditorCDO()
    {
    }

    /**
     * Copy constructor reached through _createClone; level is passed both to the superclass and to
     * the address copy.
     */
    protected N4StaffMemberIdentityEditorCDO(N4StaffMemberIdentityEditorCDO staffMemberIdentityEditorCDO, int level)
    {
        super(staffMemberIdentityEditorCDO, level);

        m_name = staffMemberIdentityEditorCDO.m_name;
        m_birthday = staffMemberIdentityEditorCDO.m_birthday;
        // Only the address goes through cloneCopy; name and birthday are assigned directly.
        m_address = N4Object.cloneCopy(staffMemberIdentityEditorCDO.m_address, level);
    }

    /**
     * Sets the name of the staff member we are editing.
     */
    public void setName(String name)
    {
        // The key "name" is the path bound by the identity editor's name field; the lambda is how
        // the helper stores the accepted value.
        checkAndSetChangedValue("name", m_name, name, newName -> m_name = newName);
    }

    /**
     * Returns the name of the staff member we are editing.
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Sets the birthday of the staff member we are editing.
     */
    public void setBirthday(Date birthday)
    {
        // Key "birthday" matches the date field's binding path.
        checkAndSetChangedValue("birthday", m_birthday, birthday, newBirthday -> m_birthday = newBirthday);
    }

    /**
     * Returns the birthday of the staff member we are editing.
     */
    public Date getBirthday()
    {
        return m_birthday;
    }

    /**
     * Sets the address of the staff member we are editing.
     */
    public void setAddress(Address address)
    {
        // Key "address" matches the address field's binding path.
        checkAndSetChangedValue("address", m_address, address, newAddress -> m_address = newAddress);
    }

    /**
     * Returns the address of the staff member we are editing.
     */
    public Address getAddress()
    {
        return m_address;
    }

    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof N4StaffMemberIdentityEditorCDO))
        {
            return false;
        }

        // Strict and loose equality differ only in the flag passed to attributesEquals.
        return attributesEquals((N4StaffMemberIdentityEditorCDO)other, true);
    }

    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof N4StaffMemberIdentityEditorCDO))
        {
            return false;
        }

        return attributesEquals((N4StaffMemberIdentityEditorCDO)other, false);
    }

    protected boolean attributesEquals(N4StaffMemberIdentityEditorCDO other, boolean strict)
    {
        // The name is compared the same way whether or not strict is set.
        if (!StringHelper.equals(m_name, other.m_name))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_birthday, other.m_birthday, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_address, other.m_address, strict))
        {
            return false;
        }
        // Only when all three fields match are the superclass attributes compared.
        return super.attributesEquals(other, strict);
    }

    @Override
    protected N4Object _createClone(int level)
    {
        return new N4StaffMemberIdentityEditorCDO(this, level);
    }

    /**
     * @see SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
    }
}
