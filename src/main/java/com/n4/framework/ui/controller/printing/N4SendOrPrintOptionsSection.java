/*
 * Builds a multi-select section that offers three ways to hand out documents: an SMS to a mobile
 * number, an email to an address, and printing on a device. The first constructor fills the phone
 * and email options from the customer's contact details. The second takes a ready-made option list
 * and selection. Both call init, which binds the section to m_selectedOptions, makes this object
 * the callback target for option state, text and editors, and forwards each selection change to
 * the caller's handler. The EnumSet of allowed channels, stored by init, decides which options are
 * enabled, editable and preselected.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.devices.Device;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.shared.actions.N4ContactDetailsPopupFieldEditor;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.EnumSet;
import java.util.function.Function;

public class N4SendOrPrintOptionsSection extends SelectionSection
                                         implements SectionSelectionDelegate<IdentifiableDataObject, IdentifiableDataObject>,
                                                    OptionCustomizationDelegate<SectionSelection<IdentifiableDataObject, IdentifiableDataObject>, IdentifiableDataObject>
{
    // external input
    private EnumSet<N4SendOrPrintDistributeOptions> m_distributionOptions;
    /**
     * Caller callback that gets the current selection on each change. It may be null, in which
     * case changes are not forwarded.
     */
    private Function<Iterable<IdentifiableDataObject>, Void> m_selectionChangedHandler;

    // internal data
    private ContactBase m_customer;

    // selection holder
    private DataList<IdentifiableDataObject> m_selectedOptions;


    /**
     * Looks up a mobile number and an email address for the contact and offers them with a print
     * device as options. A null contact leaves both empty. Printing is preselected unless the
     * options exclude PRINT.
     */
    public N4SendOrPrintOptionsSection(String caption, ContactBase contact, String printerName, EnumSet<N4SendOrPrintDistributeOptions> options,
            Function<Iterable<IdentifiableDataObject>, Void> dataChangedHandler)
    {
        m_customer = contact;

        m_selectedOptions = new DataList<IdentifiableDataObject>();

        Phone mobile = null;
        Email email = null;
        // The phone lookup falls back in order: personal mobile, then company mobile, then an
        // unqualified number. The first one found wins.
        if (m_customer != null)
        {
            // look up the customer's mobile phone number
            mobile = ContactDetail.findPhone(m_customer, PhoneType.PERSONAL_MOBILE);
            if (mobile == null)
            {
                // retry with company mobile, if available
                mobile = ContactDetail.findPhone(m_customer, PhoneType.MOBILE);
            }
            if (mobile == null)
            {
                // retry with "not qualified" phone number, if available
                mobile = ContactDetail.findPhone(m_customer, PhoneType.NOT_QUALIFIED);
            }

            // The email fallback is shorter: a personal address first, then an unqualified one.
            email = ContactDetail.findEmail(m_customer, EmailType.PERSONAL_EMAIL);
            if (email == null)
            {
                // retry with "not qualified" email address, if available
                email = ContactDetail.findEmail(m_customer, EmailType.NOT_QUALIFIED);
            }
        }

        // Options are pushed in the order phone, email, device. The phone and email entries are
        // added even with no customer or no stored value, so the user can enter one.
        DataList<IdentifiableDataObject> data = new DataList<IdentifiableDataObject>();

        // create phone number holder
        Phone mobileNumber;
        // The section holds the cloneObject result rather than the customer's own Phone instance.
        if (mobile != null)
        {
            // re-use data from current customer
            mobileNumber = (Phone) mobile.cloneObject();
        }
        else
        {
            // create new default empty object
            mobileNumber = new Phone();
            // A blank holder is given PERSONAL usage because no stored number exists to take it
            // from.
            mobileNumber.setUsage(UsageContext.PERSONAL);
        }

        // observe changes made to the phone number
        mobileNumber.observe(true);
        data.push(mobileNumber);


        // create email address holder
        Email emailAddress;
        if (email != null)
        {
            // re-use data from current customer
            emailAddress = (Email) email.cloneObject();
        }
        else
        {
            // create new default empty object
            emailAddress = new Email();
            emailAddress.setUsage(UsageContext.PERSONAL);
        }

        // observe changes made to the email address
        emailAddress.observe(true);
        data.push(emailAddress);

        // create device data holder
        Device device = new Device();
        data.push(device);
        // A null options set means no restriction, so the print device is preselected both then
        // and when PRINT is allowed. With {EMAIL, SMS}, for example, the section starts with
        // nothing selected.
        if (options == null || options.contains(N4SendOrPrintDistributeOptions.PRINT))
        {
            // automatically select print option
            m_selectedOptions.push(device);
        }

        // init must run before the check below because it is what stores options in
        // m_distributionOptions. If the check ran earlier, the field would still be null and the
        // footer would never be added.
        SectionMultiSelection<?, ?> section = init(caption, options, data, dataChangedHandler);

        // The footer appears only for a non-null set that lacks PRINT. A null set allows
        // everything, so no note is shown.
        if (m_distributionOptions != null && m_distributionOptions.contains(N4SendOrPrintDistributeOptions.PRINT) == false)
        {
            // tell the user that the named printer is disabled
            section.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.shared.printing.sendOrPrintOptionContent.footer.printerDisabled",
                    I18N.asParameterMap("name", printerName)))));
        }
    }

    /**
     * Used when the caller already has the option list. No contact lookup happens, so m_customer
     * stays null.
     */
    public N4SendOrPrintOptionsSection(String caption, EnumSet<N4SendOrPrintDistributeOptions> options, DataList<IdentifiableDataObject> data,
            DataList<IdentifiableDataObject> selection, Function<Iterable<IdentifiableDataObject>, Void> dataChangedHandler)
    {
        // A given selection list is used as is, so the caller's list and getSelectedOptions refer
        // to the same DataList.
        if (selection == null)
        {
            // no input selection -> create empty holder
            m_selectedOptions = new DataList<IdentifiableDataObject>();
        }
        else
        {
            m_selectedOptions = selection;
        }

        init(caption, options, data, dataChangedHandler);
    }

    /**
     * Shared setup for both constructors. It returns the concrete section so the first constructor
     * can attach a footer after the section is built.
     */
    private SectionMultiSelection<?, ?> init(String caption, EnumSet<N4SendOrPrintDistributeOptions> options, DataList<IdentifiableDataObject> data,
            Function<Iterable<IdentifiableDataObject>, Void> dataChangedHandler)
    {
        m_distributionOptions = options;
        m_selectionChangedHandler = dataChangedHandler;

        SectionMultiSelection<IdentifiableDataObject, IdentifiableDataObject> section = new SectionMultiSelection<>();

        section.title = caption;
        section.displayMode = new SelectionDisplayModeList();
        section.options = Bindings.bindConstant(data);

        // Binds the section's selection to this object's "selectedOptions" property, which
        // getSelectedOptions exposes as m_selectedOptions.
        section.binding = Bindings.bindDataList(this, "selectedOptions");

        // set delegate and function
        section.delegate = this;
        // This object answers the enable, value, template, customization-state and editor
        // callbacks defined below.
        section.optionCustomizationDelegate = this;

        // bind selection event to propagate changes
        section.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<IdentifiableDataObject, IdentifiableDataObject>, Iterable<IdentifiableDataObject>, UIEventCause>()
        {
            @Override
            public void onEvent(SectionMultiSelection<IdentifiableDataObject, IdentifiableDataObject> selectionSection,
                    Iterable<IdentifiableDataObject> selectedOptions, UIEventCause eventCause)
            {
                // propagate change to given event listener
                if (m_selectionChangedHandler != null)
                {
                    // The handler receives the Iterable that came with the event, and its Void
                    // result is ignored.
                    m_selectionChangedHandler.apply(selectedOptions);
                }
            }
        });

        // add new selection to control
        addSelection(section);

        return section;
    }

    public DataList<IdentifiableDataObject> getSelectedOptions()
    {
        return m_selectedOptions;
    }

    /**
     * Null when the object was built with the second constructor or with a null contact.
     */
    public ContactBase getCustomer()
    {
        return m_customer;
    }

    /**
     * Matches the item type against the allowed channels: Email needs EMAIL, Phone needs SMS and
     * Device needs PRINT. With {EMAIL, PRINT}, the email and device options are enabled and the
     * phone option is not. Any other item type is disabled unless the set is null.
     */
    @Override
    public boolean isOptionEnabled(SectionSelection<IdentifiableDataObject, IdentifiableDataObject> selection, IdentifiableDataObject item, Object context)
    {
        // no output options defined -> enabled for all
        if (m_distributionOptions == null)
        {
            return true;
        }

        // do email addresses support distribution
        if ((item instanceof Email) && m_distributionOptions.contains(N4SendOrPrintDistributeOptions.EMAIL))
        {
            return true;
        }

        // do phone numbers support distribution
        if ((item instanceof Phone) && m_distributionOptions.contains(N4SendOrPrintDistributeOptions.SMS))
        {
            return true;
        }

        // does device support distribution
        if ((item instanceof Device) && m_distributionOptions.contains(N4SendOrPrintDistributeOptions.PRINT))
        {
            return true;
        }

        return false;
    }

    /**
     * Option items and selected values share one type, so the item itself is wrapped in a Promise
     * and passed through unchanged.
     */
    @Override
    public Promise<IdentifiableDataObject, ?> convertToValue(SectionSelection<IdentifiableDataObject, IdentifiableDataObject> selection, IdentifiableDataObject item)
    {
        // convert from input type to selection type
        return Promise.when(item);
    }

    /**
     * Builds an icon plus one line of text for each option type. Any item that is neither a Device
     * nor a Phone takes the email branch.
     */
    @Override
    public TemplateConfig<IdentifiableDataObject> getTemplateConfigForOption(SectionSelection<IdentifiableDataObject, IdentifiableDataObject> selection, IdentifiableDataObject item)
    {
        TemplateConfig<IdentifiableDataObject> config = new TemplateConfig<IdentifiableDataObject>();

        // setup template based on type
        String title = null;
        String details = null;
        String iconName = null;
        if (item instanceof Device)
        {
            iconName = "print";     //$NON-NLS-1$
            title = I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.template.print.label");
        }
        else if (item instanceof Phone)
        {
            iconName = "identityplaceholderphonemobile";    //$NON-NLS-1$
            title = I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.template.mobilePhone.label");

            details = ((Phone) item).getPhoneNumber();
        }
        else
        {
            iconName = "email";     //$NON-NLS-1$
            title = I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.template.email.label");

            details = ((Email) item).getAddress();
        }

        // merge optional details into single string
        String label = title;
        // Details follow the title after a translated separator, as in the mobile title, then the
        // separator, then the number. A Device, or a null number or address, leaves just the
        // title.
        if (details != null)
        {
            StringBuilder sb = new StringBuilder(80);
            sb.append(label);
            sb.append(I18N.translate("n4.ui.templates.content.join.dotSeparator"));
            sb.append(details);
            label = sb.toString();
        }

        // create template as icon + single line template
        config.templateValue = new SingleLineTemplateValueWithIcon(iconName, label);

        return config;
    }

    /**
     * The device and disabled options are ruled out first, so the remaining branches handle phone
     * and email values. An option with no number or address yet is CUSTOMIZABLE, and one that has
     * a value is CUSTOMIZED.
     */
    @Override
    public OptionCustomizationState getCustomizationStateForOption(SectionSelection<IdentifiableDataObject, IdentifiableDataObject> selection, IdentifiableDataObject item)
    {
        // device cannot be customized - and non-enabled ones neither
        if ((item instanceof Device) || (isOptionEnabled(selection, item, null) == false))
        {
            return OptionCustomizationState.NOT_CUSTOMIZABLE;
        }

        // check whether phone or email
        String current;
        if (item instanceof Phone)
        {
            current = ((Phone) item).getPhoneNumber();
        }
        else
        {
            current = ((Email) item).getAddress();
        }

        if (current == null)
        {
            return OptionCustomizationState.CUSTOMIZABLE;
        }
        else
        {
            return OptionCustomizationState.CUSTOMIZED;
        }
    }

    /**
     * Picks the popup editor by item type. Device options are reported NOT_CUSTOMIZABLE above, so
     * the phone and email cases are the ones expected here.
     */
    @Override
    public ValueEditor<?, IdentifiableDataObject> getCustomizationEditorForOption(SectionSelection<IdentifiableDataObject, IdentifiableDataObject> selection, IdentifiableDataObject item)
    {
        // return either phone or email editor
        if (item instanceof Phone)
        {
            return N4ContactDetailsPopupFieldEditor.getPhoneNumberEditor((Phone) item);
        }

        return N4ContactDetailsPopupFieldEditor.getEmailEditor((Email) item);
    }
}
