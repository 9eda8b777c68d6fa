/*
 * Builds the customer profile's details content by adding a customer-specific input section first
 * and then letting the parent class add its own sections. The section has two parts: a
 * de-emphasised customer-list field and a read-only tags anchor. Both are bound to one contact,
 * which is either the person or the organization.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.function.Function;

public class N4CustomerDetailsContent extends N4ContactDetailsContent {

    public N4CustomerDetailsContent(ActionBase parentAction, IndividualContact contact, ProfessionalIdentity identity, OrganizationContact organization) {
        super(parentAction, contact, identity, organization);
    }

    @Override
    protected void createSections(IndividualContact contact, ProfessionalIdentity identity, OrganizationContact organization) {
        final ContactBase bindContact;

        // The organization is bound only when an organization is given and no identity is. For
        // example, organization set and identity null binds the organization, while any non-null
        // identity binds the person.
        if (identity != null || organization == null) {
            bindContact = contact;
        } else {
            bindContact = organization;
        }

        InputFieldSet customerListFieldSet = new InputFieldSet();
        customerListFieldSet.isDeemphasised = true;
        customerListFieldSet.addField(new N4CustomerCustomerListInputField(bindContact));

        TemplateAnchorField<DataList> tagAnchor = new TemplateAnchorField<>();
        tagAnchor.label = I18N.translate("n4.applications.enforePOS.customer.profile.details.tagsSelection.label");
        tagAnchor.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.details.tagsSelection.cta");
        tagAnchor.actionType = AnchorFieldAction.NONE;
        tagAnchor.accessLimitation = AccessLimitation.READ_ONLY;
        tagAnchor.binding = Bindings.bidiBindComputed(bindContact,
            (ReadContext<ContactBase> context) -> {
                final DataList tags = (DataList) context.get("tags");
                // Reads a copy of the contact's tags, or null when there are none.
                return tags.size() > 0 ? new DataList<>(tags) : null;
            },
            (final WriteContext<ContactBase> context, final DataList value1) -> {
                // Writing can only clear the tags: a null value empties the contact's tag list and
                // succeeds, while any non-null value is refused by returning false.
                if (value1 != null) {
                    return false;
                } else {
                    ((DataList) context.get("tags")).clear();
                    return true;
                }
            }
        );
        // Every value is shown with the same named template.
        tagAnchor.templateConfigProvider = (Function<DataList, TemplateConfig<DataList>>)selectedValue -> new TemplateConfig<DataList>("TagsAnchorFieldOutput");

        AnchorFieldSet anchorFieldSet = new AnchorFieldSet();
        anchorFieldSet.addField(tagAnchor);

        InputSection customerInputSection = new InputSection(Arrays.<FieldSet>asList(customerListFieldSet, anchorFieldSet));
        addSection(customerInputSection);

        // The parent's sections are added only after this section has been added.
        super.createSections(contact, identity, organization);
    }

}
