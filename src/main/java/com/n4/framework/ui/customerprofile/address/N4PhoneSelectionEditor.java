/*
 * Offers a single-choice list of phone numbers gathered from a person's professional identity,
 * organization contact and individual contact, and lets the editor's value follow the chosen
 * entry. The constructor stores the three contacts, builds the options through fillPhoneList and
 * wires a SectionSingleSelection whose delegates all point back to this object. fillPhoneList
 * visits the sources in a fixed order, and handlePhone drops any phone that isSimiliarPhone
 * reports as already present, so entries from earlier sources are the ones kept. The static
 * createRelevantDelegator reuses the same list to offer phones as suggestions for a text field,
 * matching them by exact number.
 */
package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Acts as its own section-selection delegate, option-set modification delegate and editor
 * delegate; options and values are both N4PhoneCDO, so nothing has to be converted between them.
 */
public class N4PhoneSelectionEditor extends SelectionEditor<N4PhoneCDO, N4PhoneCDO> implements SectionSelectionDelegate<N4PhoneCDO, N4PhoneCDO>, OptionSetModificationDelegate<SectionSelection<N4PhoneCDO, N4PhoneCDO>, N4PhoneCDO>, EditorDelegate<SelectionEditor<N4PhoneCDO, N4PhoneCDO>, N4PhoneCDO>
{

    private static final long serialVersionUID = 1388434048130331111L;

    /**
     * Current flow action
     */
    private ActionBase m_action;

    /**
     * Individual contact to be handled.
     */
    private IndividualContact m_individualContact;

    /**
     * Profession Identity to be handled.
     */
    private ProfessionalIdentity m_profIdentity;

    /**
     * Organization contact to be handled.
     */
    private OrganizationContact m_organizationContact;

    /**
     * Create a selection editor for N4 phone cdos.
     * 
     * @param action
     *            Current flow action.
     * @param contact
     *            main {@link IndividualContact} of the handled person.
     * @param ident
     *            {@link ProfessionalIdentity} of the handled person.
     * @param orgContact
     *            {@link OrganizationContact} of the handled person.
     */
    public N4PhoneSelectionEditor(ActionBase action, IndividualContact contact, ProfessionalIdentity ident, OrganizationContact orgContact)
    {
        // The contacts must be assigned before createOptions() runs below, because it reads these
        // fields to build the option list.
        m_action = action;
        m_individualContact = contact;
        m_profIdentity = ident;
        m_organizationContact = orgContact;

        size = EditorSize.SMALL;
        dynamicHeight = true;

        final SectionSingleSelection<N4PhoneCDO, N4PhoneCDO> sel = new SectionSingleSelection<N4PhoneCDO, N4PhoneCDO>();
        sel.displayMode = new SelectionDisplayModeList();
        sel.options = createOptions();
        sel.delegate = this;
        // Every selection callback, such as option matching, conversion and add or remove
        // handling, is answered by the methods of this class.
        sel.optionSetModificationDelegate = this;
        // Links the selection to this editor's "value" property through Bindings.bidiBind; confirm
        // later reads that property through getValue.
        sel.binding = Bindings.bidiBind(this, "value");
        // Kept a second time in this typed field so setSelectedValue can call the
        // SectionSingleSelection API without a cast.
        m_selection = sel;
        this.selection = sel;
        // The editor is its own delegate, so confirm, cancel and canConfirm below are used for it.
        this.delegate = this;
    }

    /**
     * The selection to handle the phones.
     */
    private SectionSingleSelection<N4PhoneCDO, N4PhoneCDO> m_selection;

    /**
     * Set the given phone CDO as selected value of the selection.
     * 
     * @param phoneCDO
     *            Value for the selection.
     */
    public void setSelectedValue(N4PhoneCDO phoneCDO)
    {
        // A null argument is ignored and leaves the current selection unchanged.
        if (phoneCDO != null)
        {
            m_selection.setSelectedValue(phoneCDO);
        }
    }

    /**
     * Create options of all available phones assigned to ({@link ProfessionalIdentity}, {@link OrganizationContact}, {@link IndividualContact}).
     * 
     * @return {@link DataList} with phone CDOS.
     */
    private Object createOptions()
    {
        // Runs only from the constructor, so the options reflect the contacts as they were passed
        // there.
        return createOptions(m_individualContact, m_profIdentity, m_organizationContact);
    }

    /**
     * Create a delegate to handle the relevant phone items for the phone field.
     * 
     * @param individualContact
     *            {@link IndividualContact} to be handled.
     * @param profIdentity
     *            {@link ProfessionalIdentity} to be handled.
     * @param organizationContact
     *            {@link OrganizationContact} to be handled.
     * @return {@link RelevantItemsHandlingDelegate} with the phones. Guaranteed to be non-null.
     */
    public static RelevantItemsHandlingDelegate<TextInputField, N4PhoneCDO, String> createRelevantDelegator(final IndividualContact individualContact, final ProfessionalIdentity profIdentity,
            final OrganizationContact organizationContact)
    {
        // Each call returns a new anonymous delegate that captures the three contacts; the phone
        // list is rebuilt on every getRelevantItems call rather than cached.
        return new RelevantItemsHandlingDelegate<TextInputField, N4PhoneCDO, String>()
        {

            @Override
            public Iterable<String> getMatchingValues(TextInputField parent, N4PhoneCDO targetItem, Iterable<String> candidates)
            {
                String phoneNr = targetItem.getPhone().getPhoneNumber();
                // Only candidates equal to the item's phone number match, e.g. for number "123"
                // the candidates ["123", "0123"] yield ["123"]; a null number matches nothing.
                if (phoneNr == null)
                {
                    return Collections.emptyList();
                }

                // Comparison is plain String.equals, with no normalisation of spaces or prefixes.
                return StreamSupport.stream(candidates.spliterator(), false).filter((n -> phoneNr.equals(n))).collect(Collectors.toList());
            }

            @Override
            public Object getRelevantItems(TextInputField parent)
            {
                // Uses the same fill order and de-duplication as the selection options, but
                // returns a plain ArrayList instead of a DataList.
                ArrayList<N4PhoneCDO> lResult = new ArrayList<N4PhoneCDO>();
                fillPhoneList(individualContact, profIdentity, organizationContact, lResult);
                return lResult;
            }

            @Override
            public Promise<String, ?> convertToTarget(TextInputField parent, N4PhoneCDO sourceItem)
            {
                // Converts the chosen suggestion to its phone number string, available at once.
                return Promise.when(sourceItem.getPhone().getPhoneNumber());
            }

            @Override
            public TemplateConfig<N4PhoneCDO> getTemplateConfigForRelevantItem(TextInputField parent, N4PhoneCDO item)
            {
                TemplateConfig<N4PhoneCDO> config = new TemplateConfig<N4PhoneCDO>();
                config.templateValue = item.getTemplateValue(null);
                return config;
            }

            @Override
            public String getRelevantItemsListLabel(TextInputField selection)
            {
                return I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.relevantItems.label");
            }
        };
    }

    /**
     * Wraps the filled list in a DataList, which the constructor sets as the selection's options.
     */
    public static Object createOptions(IndividualContact individualContact, ProfessionalIdentity profIdentity, final OrganizationContact organizationContact)
    {
        ArrayList<N4PhoneCDO> list = new ArrayList<N4PhoneCDO>();

        fillPhoneList(individualContact, profIdentity, organizationContact, list);
        return new DataList<>(list);
    }

    /**
     * Creates one CDO per phone, tagged with all three contacts whatever source the phone came
     * from, and appends it only if no existing entry is similar; the linear scan makes filling
     * quadratic in the number of phones.
     */
    private final static void handlePhone(final IndividualContact individualContact, final ProfessionalIdentity profIdentity, final OrganizationContact organizationContact,
            final Phone aPhone, List<N4PhoneCDO> list)
    {
        N4PhoneCDO oAdd = new N4PhoneCDO(individualContact, profIdentity, organizationContact, aPhone);

        for (N4PhoneCDO entry : list)
        {
            if (entry.isSimiliarPhone(oAdd))
            {
                // already found
                return;
            }
        }
        list.add(oAdd);
    }

    /**
     * Order matters because the first similar phone kept wins: identity phones, then organization
     * phones, then individual phones. Example: identity phone P, an organization phone P' similar
     * to P and an individual phone Q give [P, Q].
     */
    public static void fillPhoneList(final IndividualContact individualContact, final ProfessionalIdentity profIdentity, final OrganizationContact organizationContact,
            List<N4PhoneCDO> list)
    {
        if (organizationContact != null)
        {
            // Identity phones are read only when an organization contact is present; with
            // organizationContact null the identity is skipped even if it is non-null.
            if (profIdentity != null)
            {
                for (Phone identPhone : profIdentity.getPhoneSet())
                {
                    handlePhone(individualContact, profIdentity, organizationContact, identPhone, list);
                }
            }

            for (Phone contactPhone : organizationContact.getPhoneSet())
            {
                handlePhone(individualContact, profIdentity, organizationContact, contactPhone, list);
            }
        }

        // Individual phones are added independently of the other two sources, so a person with
        // only an individual contact still gets options; with all three null the list stays empty.
        if (individualContact != null)
        {
            for (Phone contactPhone : individualContact.getPhoneSet())
            {
                handlePhone(individualContact, profIdentity, organizationContact, contactPhone, list);
            }

        }
    }

    @Override
    public boolean doesOptionMatchValue(SectionSelection<N4PhoneCDO, N4PhoneCDO> sel, N4PhoneCDO value, N4PhoneCDO option)
    {
        // Matching relies on isSimiliarPhone, the same test handlePhone uses to drop duplicates.
        return option.isSimiliarPhone(value);
    }

    @Override
    public Promise<N4PhoneCDO, ?> convertToValue(SectionSelection<N4PhoneCDO, N4PhoneCDO> sel, N4PhoneCDO option)
    {
        // option is actually a value
        return Promise.when(option);
    }

    @Override
    public String getGroupLabel(SectionSelection<N4PhoneCDO, N4PhoneCDO> group, Object optionSet)
    {
        return optionSet.toString();
    }

    @Override
    public AddItemAction getAddOptionAction(SectionSelection<N4PhoneCDO, N4PhoneCDO> group)
    {
        // The add action carries only a translated label and the CREATE type;
        // getEditorForAddOption supplies no editor for it.
        String callToAction = I18N.translate("n4.applications.enforePOS.customer.customerEditor.invoicePhoneField.callToAction"); //$NON-NLS-1$

        PlainAddItemAction addItemAction = new PlainAddItemAction();
        addItemAction.label = callToAction;
        addItemAction.type = AddItemActionType.CREATE;
        return addItemAction;
    }

    @Override
    public Promise<Void, ?> handleAddOption(SectionSelection<N4PhoneCDO, N4PhoneCDO> group, N4PhoneCDO option)
    {
        // Resolves at once without touching the option list or any contact.
        return Promise.when((Void) null);
    }

    @Override
    public Promise<Void, ?> handleRemoveOption(SectionSelection<N4PhoneCDO, N4PhoneCDO> group, N4PhoneCDO option)
    {
        // Resolves at once; no option or phone is removed from any contact here.
        return Promise.when((Void) null);
    }

    @Override
    public Promise<N4PhoneCDO, ?> confirm(SelectionEditor<N4PhoneCDO, N4PhoneCDO> editor)
    {
        // Confirms with the editor's current value, which the binding set up in the constructor
        // connects to the selection.
        return Promise.when(editor.getValue());
    }

    @Override
    public Promise<Void, ?> cancel(SelectionEditor<N4PhoneCDO, N4PhoneCDO> editor)
    {
        // Cancelling needs no cleanup and resolves immediately.
        return Promise.when((Void) null);
    }

    @Override
    public ValueEditor<?, N4PhoneCDO> getEditorForAddOption(SectionSelection<N4PhoneCDO, N4PhoneCDO> group, AddItemOption addItemOption)
    {
        return null;
    }

    @Override
    public ActionItem[] getContextMenu(SectionSelection<N4PhoneCDO, N4PhoneCDO> group, N4PhoneCDO option)
    {
        return null;
    }

    @Override
    public boolean canRemoveOption(SectionSelection<N4PhoneCDO, N4PhoneCDO> group, N4PhoneCDO option)
    {
        // Every option is reported as removable.
        return true;
    }

    @Override
    public boolean canConfirm(SelectionEditor<N4PhoneCDO, N4PhoneCDO> editor)
    {
        // Confirmation is always allowed, even before any option is chosen.
        return true;
    }

}
