/*
 * Builds the display value for an AccessInfo when the template ID is "OrgSelectionSwitcher", and
 * returns null for every other ID. The first line shows the organization's name. The second line
 * shows a translated role label taken from the individual contact's display info. That display
 * info is read one way when the contact reference is an IDORef and another way when it is a
 * PDORef.
 */
package com.n4.framework.ui.templates.model.common.auth;

import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.display.StaffRoleForDisplayInfo;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class AccessInfoTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateOrgSelectionSwitcher(AccessInfo accessInfo)
    {
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        templateValue.setPrimaryInfo(accessInfo.getOrganization().getDisplayInfo().getName());

        DORef<?> ic = accessInfo.getIndividualContact();
        IndividualContactDisplayInfo icDisplayInfo;
        // An IDORef supplies its base display info. Any other reference is cast to PDORef, so a
        // DORef of some third kind would throw ClassCastException.
        if (ic instanceof IDORef<?, ?>)
        {
            icDisplayInfo = (IndividualContactDisplayInfo) ((IDORef<?, ?>) ic).getBaseDisplayInfo();
        }
        else
        {
            icDisplayInfo = (IndividualContactDisplayInfo) ((PDORef<?>) ic).getDisplayInfo();
        }

        // The owner check comes first and wins over staff. Boolean.TRUE.equals treats null as
        // false. A contact that is neither owner nor active staff gets no secondary info.
        if (Boolean.TRUE.equals(icDisplayInfo.getOwnerRole()))
        {
            templateValue.setSecondaryInfo(I18N.translate("n4.ui.auth.accessInfoSelectionEditor.role.owner"));
        }
        else
        {
            StaffRoleForDisplayInfo staffRole = icDisplayInfo.getStaffRole();
            if (staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff()))
            {
                templateValue.setSecondaryInfo(I18N.translate("n4.ui.auth.accessInfoSelectionEditor.role.staff"));
            }
        }

        return new N4TemplateValueWithTemplateID(templateValue, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance)
    {
        // The instance is cast to AccessInfo only for this ID, so a wrong type throws
        // ClassCastException only here.
        if ("OrgSelectionSwitcher".equals(templateID))
        {
            return convertInstanceForTemplateOrgSelectionSwitcher((AccessInfo) instance);
        }

        return null;
    }
}
