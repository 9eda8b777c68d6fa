/*
 * Builds the selection section of an issue dialog. It offers exactly two options, the customer's
 * best phone and best email, each as an editable object. Selected options are bound by name to
 * m_selectedOptions and forwarded to the caller's handler on each change. The class also acts as
 * the section's selection and customization delegate, deciding each option's template, state and
 * editor. The static generateAlertMessage formats the success text from the address and number
 * that were issued.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.ui.businesscomponents.shared.actions.N4ContactDetailsPopupFieldEditor;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.function.Consumer;

class N4IssueContentSection extends DetailContent
        implements SectionSelectionDelegate<IdentifiableDataObject,IdentifiableDataObject>,
        OptionCustomizationDelegate<SectionSelection<IdentifiableDataObject,IdentifiableDataObject>,IdentifiableDataObject>
{
    /**
     * One template configuration shared by every option and every instance.
     */
    private static TemplateConfig<IdentifiableDataObject> s_templateConfig =
            new TemplateConfig<>("IssueContent");

    /**
     * Bound through the property name "selectedOptions", which matches getSelectedOptions below.
     */
    private DataList<IdentifiableDataObject> m_selectedOptions = new DataList<IdentifiableDataObject>();

    N4IssueContentSection(IndividualContact customer, String title, Consumer<Iterable<IdentifiableDataObject>> handler)
    {
        DataList<IdentifiableDataObject> choices = new DataList<>();
        Phone phone = null;
        Email email = null;
        Phone customizablePhone;
        Email customizableEmail;

        // Lookup order is personal mobile, then mobile, then an unqualified phone, and the first
        // match wins.
        phone = ContactDetail.findPhone(customer, PhoneType.PERSONAL_MOBILE);
        if (phone == null)
            phone = ContactDetail.findPhone(customer, PhoneType.MOBILE);
        if (phone == null)
            phone = ContactDetail.findPhone(customer, PhoneType.NOT_QUALIFIED);
        // Editing the option acts on the object returned by cloneObject, not on the phone found on
        // the customer.
        if (phone != null)
            customizablePhone = (Phone)phone.cloneObject();
        else
        {
            // Without a stored phone an empty PERSONAL phone is offered instead, so the list
            // always holds a phone option followed by an email option.
            customizablePhone = new Phone();
            customizablePhone.setUsage(UsageContext.PERSONAL);
        }
        choices.push(customizablePhone);
        
        // Email fallback mirrors the phone lookup: a personal email first, then an unqualified
        // one.
        email = ContactDetail.findEmail(customer, EmailType.PERSONAL_EMAIL);
        if (email == null)
            email = ContactDetail.findEmail(customer, EmailType.NOT_QUALIFIED);
        if (email != null)
            customizableEmail = (Email)email.cloneObject();
        else {
            customizableEmail = new Email();
            customizableEmail.setUsage(UsageContext.PERSONAL);
        }
        choices.push(customizableEmail);

        SectionMultiSelection selection = new SectionMultiSelection<>();

        if (!StringHelper.isEmpty(title))
            selection.title = title;
        selection.displayMode = new SelectionDisplayModeList();
        selection.options = Bindings.bindConstant(choices);
        // Selection state is written back into m_selectedOptions via its property name rather than
        // a direct reference.
        selection.binding = Bindings.bindDataList(this, "selectedOptions");
        selection.delegate = this;
        selection.optionCustomizationDelegate = this;
        selection.onSelectionChanged.add((EventDelegateHandler2<SectionMultiSelection,Iterable,UIEventCause>)(section, selectedOptions, cause) -> {
            // The handler is optional; when present it receives the whole current selection, not
            // just the change.
            if (handler != null) {
                handler.accept(selectedOptions);
            }
        });
        addSection(new SelectionSection(Collections.singleton(selection)));
    }

    DataList<IdentifiableDataObject> getSelectedOptions()
    {
        return m_selectedOptions;
    }

    /**
     * Either argument may be null and is then left out. With both given, the email line, a newline
     * and the phone line are joined; with only a phone, no leading newline appears; with neither,
     * the result is the empty string.
     */
    static String generateAlertMessage(String email, String phoneNumber)
    {
        StringBuilder sb = new StringBuilder();

        if (email != null)
        {
            sb.append(I18N.translateWithParams(
                    "n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.success.message.email",
                    I18N.asParameterMap("address",email)));
        }

        if (phoneNumber != null)
        {
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(I18N.translateWithParams(
                    "n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.success.message.phone",
                    I18N.asParameterMap("phoneNumber",phoneNumber)));
        }

        return sb.toString();
    }

    @Override
    public Promise<IdentifiableDataObject,?> convertToValue(SectionSelection<IdentifiableDataObject,IdentifiableDataObject> selection, IdentifiableDataObject option)
    {
        // Each option is its own value, delivered as an already resolved promise.
        return Promise.when(option);
    }

    @Override
    public TemplateConfig<IdentifiableDataObject> getTemplateConfigForOption(SectionSelection<IdentifiableDataObject,IdentifiableDataObject> selection, IdentifiableDataObject option)
    {
        return s_templateConfig;
    }

    @Override
    public OptionCustomizationState getCustomizationStateForOption(SectionSelection<IdentifiableDataObject,IdentifiableDataObject> selection, IdentifiableDataObject option)
    {
        // an option without a phone number or email address is still customizable
        String portion = (option instanceof Phone ? ((Phone)option).getPhoneNumber() : ((Email)option).getAddress());
        // A null number or address gives CUSTOMIZABLE and any value gives CUSTOMIZED; options that
        // are not a Phone are cast to Email, which matches the two options the constructor builds.
        return (portion == null ? OptionCustomizationState.CUSTOMIZABLE : OptionCustomizationState.CUSTOMIZED);
    }

    @Override
    public ValueEditor<?,IdentifiableDataObject> getCustomizationEditorForOption(SectionSelection<IdentifiableDataObject,IdentifiableDataObject> selection, IdentifiableDataObject option)
    {
        // Phones get the phone number editor and every other option the email editor.
        return (option instanceof Phone ? N4ContactDetailsPopupFieldEditor.getPhoneNumberEditor((Phone)option)
                : N4ContactDetailsPopupFieldEditor.getEmailEditor((Email)option));
    }
}
