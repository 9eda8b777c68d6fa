/*
 * Holds the filter state of a sales-resource search: free text, plus lists of sales channels,
 * assembly locations, tags, browse categories and staff members. It turns that state into a search
 * scope, either for services or for quantity-based resources. Both builders first restrict results
 * to the resource and variant-root class types and to external, active items. They then add one
 * condition per filter list. Non-empty text gives an autocomplete scope and empty text gives a
 * browse scope, and both are sorted by name. The list fields are created once and mutated in place
 * through their getters, so every scope reflects the latest edits.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4SalesResourceSearchFilterEntry {
    /**
     * Shared by both scope builders as the accepted values of the "classType" OR condition, so
     * plain resources and variant roots match but other class types do not.
     */
    private static List<ResourceClassType> s_resourceClassTypes = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);

    public N4SalesResourceSearchFilterEntry() {
    }

    /**
     * Always the negation of isEmpty. Because && binds tighter than ||, the text counts as a
     * filter only when it is both non-null and non-empty.
     */
    public Boolean hasFilter(){
        return m_userInput != null && !m_userInput.isEmpty() || m_assemblyLocations.size() != 0 || m_salesChannel.size() != 0 || m_tags.size() != 0 || m_browseCategories.size() != 0 || m_staffMembers.size() != 0;
    }

    public boolean isEmpty() {
        return (m_userInput == null || m_userInput.isEmpty())
                && m_assemblyLocations.size() == 0
                && m_salesChannel.size() == 0
                && m_tags.size() == 0
                && m_browseCategories.size() == 0
                && m_staffMembers.size() == 0;
    }

    /**
     * Empties the lists in place rather than replacing them, so lists obtained earlier from the
     * getters stay attached to this entry and also appear empty. The clear action field is left
     * untouched.
     */
    public void clear() {
        m_userInput = null;
        m_assemblyLocations.clear();
        m_salesChannel.clear();
        m_tags.clear();
        m_browseCategories.clear();
        m_staffMembers.clear();
    }

    /**
     * Builds the scope for sellable services. The filter's own sales channels and the caller's
     * channels are added as two separate "salesChannels" conditions. Assembly locations are not
     * applied here, unlike in the quantity-based variant.
     */
    public Scope<SearchResultObject> getServiceSearchScope(List<PDORef<SalesChannel>> p_salesChannel) {
        SearchableService services = new SearchableService();
        SearchScopeHelper.addOrConditionTo(services.getConditions(), s_resourceClassTypes, "classType");

        // Restricts the results to external, active services that are flagged as sales items.
        services.matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE);
        services.matchIsSalesItem(Boolean.TRUE);

        SearchScopeHelper.addOrConditionTo(services.getConditions(), m_salesChannel, "salesChannels");
        // A null caller channel list simply skips the second channel condition; the filter's own
        // channels are still applied.
        if (p_salesChannel != null) {
            SearchScopeHelper.addOrConditionTo(services.getConditions(), p_salesChannel, "salesChannels");
        }
        SearchScopeHelper.addOrConditionTo(services.getConditions(), m_browseCategories, "browseCategories");
        SearchScopeHelper.addOrConditionTo(services.getConditions(), m_staffMembers, "managedBy");
        // Tags go through the AND helper while every other list uses the OR helper, so tags are
        // combined differently from channels, categories and staff.
        SearchScopeHelper.addAndConditionTo(services.getConditions(), m_tags, "tags");

        Scope<SearchResultObject> scope;
        // For example, input "cof" gives an autocomplete scope that matches the term against
        // service names and service IDs. Null or "" falls through to a plain browse of the same
        // conditions.
        if (!StringHelper.isEmpty(m_userInput)) {
            AutocompleteScope2 scopeAuto = new AutocompleteScope2();
            scope = scopeAuto;
            scopeAuto.setSearchTermFilter(m_userInput);
            scopeAuto.targets = Arrays.asList(services.createAutocompleteScopeTargetForName(), services.createAutocompleteScopeTargetForServiceID());
        } else {
            BrowseScope2 scopeAuto = new BrowseScope2();
            scope = scopeAuto;
            scopeAuto.targets = Collections.singletonList(services.createBrowseTarget());
        }
        // Applied after the branch, so autocomplete and browse results share the same name
        // ordering.
        scope.addSort("name");

        return scope;
    }

    /**
     * Quantity-based counterpart of getServiceSearchScope. It also requires intended use SELL,
     * takes optional resource types, adds an assembly-location condition, and autocompletes on
     * product identifiers instead of service ID.
     */
    public Scope<SearchResultObject> getQBRSearchScope(List<QuantityBasedResourceType> p_resourceTypeEntries, List<PDORef<SalesChannel>> p_salesChannel) {
        SearchableQuantityBasedResource resources = new SearchableQuantityBasedResource();

        SearchScopeHelper.addOrConditionTo(resources.getConditions(), s_resourceClassTypes, "classType");

        resources.matchIntendedUse(IntendedUse.SELL);
        resources.matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE);
        // A null type list leaves the resource type unrestricted.
        if (p_resourceTypeEntries != null) {
            SearchScopeHelper.addOrConditionTo(resources.getConditions(), p_resourceTypeEntries, "type");
        }
        SearchScopeHelper.addOrConditionTo(resources.getConditions(), m_salesChannel, "salesChannels");
        if (p_salesChannel != null) {
            SearchScopeHelper.addOrConditionTo(resources.getConditions(), p_salesChannel, "salesChannels");
        }
        SearchScopeHelper.addOrConditionTo(resources.getConditions(), m_assemblyLocations, "assemblyLocations");
        SearchScopeHelper.addOrConditionTo(resources.getConditions(), m_browseCategories, "browseCategories");
        SearchScopeHelper.addOrConditionTo(resources.getConditions(), m_staffMembers, "managedBy");
        SearchScopeHelper.addAndConditionTo(resources.getConditions(), m_tags, "tags");

        Scope<SearchResultObject> scope;
        if (!StringHelper.isEmpty(m_userInput)) {
            AutocompleteScope2 scopeAuto = new AutocompleteScope2();
            scope = scopeAuto;
            scopeAuto.setSearchTermFilter(m_userInput);
            scopeAuto.targets = Arrays.asList(resources.createAutocompleteScopeTargetForName(), resources.createAutocompleteScopeTargetForProductIdentifiers());
        } else {
            BrowseScope2 scopeAuto = new BrowseScope2();
            scope = scopeAuto;
            scopeAuto.targets = Collections.singletonList(resources.createBrowseTarget());
        }
        scope.addSort("name");

        return scope;
    }

    /**
     * Stored only for the UI that shows this filter; no method here reads it.
     */
    private IconAction m_clearAction;
    public void setClearAction(IconAction p_action) {
        m_clearAction = p_action;
    }

    public IconAction getClearAction() {
        return m_clearAction;
    }

    public String getUserInput() {
        return m_userInput;
    }

    public void setUserInput(String p_userInput) {
        m_userInput = p_userInput;
    }

    /**
     * Each getter returns the live list, so callers fill the filter by adding to it, and the next
     * scope build picks those entries up.
     */
    public DataList<PDORef<AssemblyLocation>> getAssemblyLocations() {
        return m_assemblyLocations;
    }

    public DataList<PDORef<SalesChannel>> getSalesChannel() {
        return m_salesChannel;
    }

    public DataList<PDORef<? extends PersistableDataObject>> getTags() {
        return m_tags;
    }

    public DataList<PDORef<? extends AbstractCategory>> getBrowseCategories() {
        return m_browseCategories;
    }

    public DataList<IDORef<IndividualContact, ProfessionalIdentity>> getStaffMembers() {
        return m_staffMembers;
    }

    /**
     * Null or empty means no text search. The lists below are created eagerly and never
     * reassigned, which is why the size checks in isEmpty and hasFilter cannot hit a null.
     */
    private String m_userInput;
    private DataList<PDORef<AssemblyLocation>> m_assemblyLocations = new DataList<PDORef<AssemblyLocation>>();
    private DataList<PDORef<SalesChannel>> m_salesChannel = new DataList<PDORef<SalesChannel>>();
    private DataList<PDORef<? extends PersistableDataObject>> m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
    private DataList<PDORef<? extends AbstractCategory>> m_browseCategories = new DataList<PDORef<? extends AbstractCategory>>();
    private DataList<IDORef<IndividualContact, ProfessionalIdentity>> m_staffMembers = new DataList<IDORef<IndividualContact, ProfessionalIdentity>>();
}
