/*
 * A multi-selection input field for picking active staff members, where each selected value is the
 * reference of the staff member's professional identity within the current organization. The field
 * acts as its own selection, filter and display delegate. It starts with a name-sorted browse of
 * active staff and switches to a name autocomplete whenever the user types a search term. When a
 * search hit is chosen, it is converted asynchronously. The current organization's contact is
 * fetched, and the hit is matched against the representatives of that contact to find the
 * professional identity reference that gets stored through the binding.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayObject;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.Representative;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableContactRoleIndividualStaff;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4StaffMemberSelectionInputField extends MultiSelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object>
        implements SelectionInputFieldDelegate<SelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object>, IDORef<IndividualContact, ProfessionalIdentity>, Object>,
        CollectionFilterDelegate<SelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object>, Object>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object>, IDORef<IndividualContact, ProfessionalIdentity>>{

    /**
     * The call-to-action text is kept both in the inherited field and in m_cta, which
     * getOptionListLabel returns.
     */
    public N4StaffMemberSelectionInputField(DataListBinding<IDORef<IndividualContact, ProfessionalIdentity>> p_dataBinding, String p_label, String p_callToAction, String p_prompt){
        m_cta = p_callToAction;
        label = p_label;
        callToAction = p_callToAction;
        prompt = p_prompt;
        binding = p_dataBinding;
        BrowseScope2 scope = new BrowseScope2();
        SearchableContactRoleIndividualStaff individualStaff = new SearchableContactRoleIndividualStaff();
        individualStaff.matchIsActiveStaff(true);
        scope.targets = Collections.singletonList(individualStaff.createBrowseTarget());
        scope.addSort("name");
        // Initial option set shown before any typing: every active staff contact, sorted by name.
        options = scope;
        // Registering itself for all three delegate roles routes value conversion, matching,
        // templates and filtering to the overrides below.
        delegate = this;
        optionSetFilterDelegate = this;
        displayModeDelegate = this;
    }

    /**
     * Accepts only search hits whose display object is an individual contact with at least one
     * professional identity. Any other input resolves straight to a failed promise.
     */
    @Override
    public Promise<IDORef<IndividualContact, ProfessionalIdentity>, ?> convertToValue(SelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object> p_selectionInputField, Object p_object) {
        if (p_object instanceof SearchResultObject) {
            DisplayObject o = ((SearchResultObject) p_object).getDisplayObject();
            if (o instanceof IndividualContactDisplayObject) {
                IndividualContactDisplayObject indvContactDisplayObj = (IndividualContactDisplayObject) o;
                if (indvContactDisplayObj.getProfessionalIdentities().size() > 0) {
                    ProfessionalIdentityForDisplayObject profID = indvContactDisplayObj.getProfessionalIdentities().get(0);
                    // Two fetches are chained, first the current organization file and then its
                    // organization contact, and both chain steps pass failures on through the
                    // empty failure handler.
                    return N4Instance.getInstance().getUserConfig().getCurrentOrganizationFile()
                            .then(current -> current.getOrganizationContact().getOrFetchObject().then(organizationContact -> {

                        // Cached on the field and overwritten by each conversion, so it holds the
                        // organization contact from the latest successful fetch.
                        m_orgContact = organizationContact;
                        // The hit's reference ID is compared with the base reference ID of each
                        // representative's professional identity, and any matching representative
                        // supplies the value.
                        String profId = o.getReference().getID();

                        IDORef<IndividualContact, ProfessionalIdentity> ref = m_orgContact.getRepresentatives().stream()
                                .filter(repr -> profId.equals(repr.getProfessionalIdentity().getBaseReference().getID()))
                                .map(Representative::getProfessionalIdentity)
                                .findAny()
                                .orElse(null);
                        if (ref != null) {
                            return ref;
                        }
                        // The contact is not a representative of the current organization, so the
                        // conversion fails and no value is produced.
                        return Promise.failure(null);
                    }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
                }

            }
        }
        return Promise.failure(null);
    }

    @Override
    public String getOptionListLabel(SelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object> p_selectionInputField) {
        return m_cta;
    }

    /**
     * Every search hit or direct reference gets the same shared template. Any other option gets
     * null.
     */
    @Override
    public TemplateConfig<Object> getTemplateConfigForOption(SelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object> p_selectionInputField, Object p_object) {
        DORef ref = null;
        if (p_object instanceof SearchResultObject) {
            SearchResultObject searchResult = (SearchResultObject) p_object;
            ref = searchResult.getDisplayObject().getReference();
        }
        else if (p_object instanceof DORef) {
            ref = (DORef) p_object;
        }
        if(ref!=null) {
            //set template
            return TEMPLATE_CONFIG;
        }
        return null;
    }

    /**
     * Checks run in order. Identity comes first, then for an individual-contact search hit its
     * reference ID is compared with the value's base reference ID, then loose equality for
     * comparable values against searchable objects, and finally plain equals with a null guard.
     */
    @Override
    public boolean doesOptionMatchValue(SelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object> p_selectionInputField, Object p_option, IDORef<IndividualContact, ProfessionalIdentity> p_IDORef) {
        if (p_IDORef == p_option) {
            return true;
        }
        else if (p_option instanceof SearchResultObject) {
            SearchResultObject sro1 = (SearchResultObject) p_option;
            if (sro1.getDisplayObject() instanceof IndividualContactDisplayObject) {
                return StringHelper.equals (sro1.getDisplayObject().getReference().getID(), p_IDORef.getBaseReference().getID());
            }
        }
        if (p_IDORef instanceof com.n4.framework.lang.Comparable && p_option instanceof SearchableObject) {
            return p_IDORef.looseEquals(p_option);
        }

        return p_IDORef != null && p_IDORef.equals(p_option);
    }

    /**
     * Builds a new autocomplete scope on each call, restricted to active staff and matching the
     * typed term against names, sorted by name.
     */
    @Override
    public Object getFilteredCollection(SelectionInputField<IDORef<IndividualContact, ProfessionalIdentity>, Object> p_selectionInputField, String p_searchTerm, Object p_object) {
        AutocompleteScope2 scope = new AutocompleteScope2();
        SearchableContactRoleIndividualStaff individualStaff = new SearchableContactRoleIndividualStaff();
        individualStaff.matchIsActiveStaff(true);
        scope.targets = Collections.singletonList(individualStaff.createAutocompleteScopeTargetForName());
        scope.addSort("name");
        scope.setSearchTermFilter(p_searchTerm);
        return scope;
    }

    /**
     * One template configuration shared by all instances and returned for every recognised option.
     */
    private static final TemplateConfig<Object> TEMPLATE_CONFIG = new TemplateConfig<>("SearchStaffSelectionFilter");
    private OrganizationContact m_orgContact;
    /**
     * Duplicate of the call-to-action passed to the constructor, kept for the option list label.
     */
    private String m_cta;
}
