/*
 * Wraps one sign-up staff entry and an optional department as a data object that can be cloned,
 * compared strictly or loosely, observed for changes, and shown as a two-line list item with an
 * icon. The public constructor always creates the staff with an empty JobTitle, while the
 * department starts out null. getTemplateValue renders the item it is passed rather than this
 * instance, and picks the second line from a chain of fallbacks.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.coreservices.auth.SignUpDepartment;
import com.n4.framework.coreservices.auth.SignUpStaff;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

public class N4SignUpStaffCDO extends CustomDataObject implements N4TemplateConvertAPIGetTemplateValue
{
    private static final long serialVersionUID = -684099318181820869L;

    private SignUpStaff m_staff;
    /**
     * Left null by the public constructor and copied only by the clone constructor;
     * getTemplateValue checks it for null before use.
     */
    private SignUpDepartment m_department;

    public N4SignUpStaffCDO() {
        super();
        m_staff = new SignUpStaff();
        // Gives a new staff a JobTitle from the start, so getTemplateValue finds one and its
        // description decides whether the e-mail fallback is used.
        m_staff.setJobTitle(new JobTitle());
    }

    /**
     * Used by _createClone; both child objects are copied with the same clone mode that is passed
     * to the superclass.
     */
    protected N4SignUpStaffCDO(N4SignUpStaffCDO source, int cloneMode)
    {
        super(source, cloneMode);
        m_staff = cloneCopy(source.m_staff, cloneMode);
        m_department = cloneCopy(source.m_department, cloneMode);
    }

    public SignUpStaff getStaff() {
        return m_staff;
    }

    public SignUpDepartment getDepartment() {
      return m_department;
    }

    @Override
    protected N4Object _createClone(int mode) {
        return new N4SignUpStaffCDO(this, mode);
    }

    @Override
    protected void observingChanged(boolean activate)
    {
        // Starts or stops observing each child under its own name; the superclass call runs after
        // both children are handled.
        checkForObserving(activate, "staff", m_staff);
        checkForObserving(activate, "department", m_department);

        super.observingChanged(activate);
    }

    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof N4SignUpStaffCDO) {
            // Passes true as compareCloneBlueprints; looseEquals passes false, and that is the
            // only difference between the two methods.
            return attributesEquals((N4SignUpStaffCDO) other, true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof N4SignUpStaffCDO) {
            return attributesEquals((N4SignUpStaffCDO) other, false);
        }
        return false;
    }

    /**
     * Compares staff first, then department, and returns false at the first mismatch; only when
     * both match do the inherited attributes decide the result.
     */
    protected boolean attributesEquals(N4SignUpStaffCDO other, boolean compareCloneBlueprints)
    {
        if (!CompareHelper.strictOrLooseEquals(m_staff, other.m_staff, compareCloneBlueprints)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_department, other.m_department, compareCloneBlueprints)) {
            return false;
        }

        return super.attributesEquals(other, compareCloneBlueprints);
    }


    @Override
    public TemplateValue getTemplateValue(Object item)
    {
        // Casts the argument, so it must be an N4SignUpStaffCDO; anything else throws
        // ClassCastException.
        N4SignUpStaffCDO sourceStaff = (N4SignUpStaffCDO)item;
        DoubleLineTemplateValueWithIcon result = new DoubleLineTemplateValueWithIcon();

        result.setIconIdentifier("identityplaceholdercontactsindividualcontact");

        SignUpStaff signUpStaff = sourceStaff.getStaff();
        result.setPrimaryInfo(signUpStaff.getFullName());

        String secondInfo = null;
        JobTitle jt = signUpStaff.getJobTitle();
        if (jt != null)
        {
            secondInfo = jt.getDescription();
        }
        // Second line falls back from job title description to e-mail to department name. Example:
        // with an empty description, no e-mail and department "Sales", the second line is "Sales";
        // if all three are missing it stays null.
        if (StringHelper.isEmpty(secondInfo))
        {
            secondInfo = signUpStaff.getEmailAddress();
            if (StringHelper.isEmpty(secondInfo))
            {
                SignUpDepartment dep = sourceStaff.getDepartment();
                if (dep != null)
                {
                    Department department = dep.getDepartment();
                    if (department != null) {
                        secondInfo = department.getName();
                    }
                }
            }
        }
        result.setSecondaryInfo(secondInfo);
        return result;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException { }

}
