/*
 * Provides a multi-select input field for choosing sellable items across several resource kinds,
 * storing each pick as a resource reference. getSearchables turns the requested kinds and the
 * optional quantity-based types into a list of search criteria. The constructor maps that list to
 * browse targets, and getFilteredCollection maps it to name autocomplete targets plus the typed
 * text. The instance is its own selection, filter and display delegate. Any result whose target
 * class is a Resource becomes a value directly.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableHumanResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.search.mainindexwithkeywords.SearchableTimeBasedResource;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class N4SalesItemSelectionInputField extends MultiSelectionInputField<PDORef<? extends Resource>, SearchResultObject>
        implements SelectionInputFieldDelegate<SelectionInputField<PDORef<? extends Resource>, SearchResultObject>, PDORef<? extends Resource>, SearchResultObject>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<? extends Resource>, SearchResultObject>, PDORef<? extends Resource>>,
        CollectionFilterDelegate<SelectionInputField<PDORef<? extends Resource>, SearchResultObject>, SearchResultObject> {

    private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<>("SearchOptionSelectionFilter");

    /**
     * Optional restriction that applies only to quantity-based items; null or empty means no type
     * filter.
     */
    private List<QuantityBasedResourceType> m_types;
    /**
     * Decides which resource kinds are searched; it must not be null, because getSearchables calls
     * contains on it.
     */
    private Collection<ResourceTypeType> m_resourceTypes;

    public N4SalesItemSelectionInputField(DataListBinding<PDORef<? extends Resource>> binding, List<QuantityBasedResourceType> types,
                                          Collection<ResourceTypeType> resourceTypes, String label, String callToAction, String prompt) {
        m_types = types;
        m_resourceTypes = resourceTypes;
        this.label = label;
        this.callToAction = callToAction;
        this.prompt = prompt;
        this.binding = binding;
        BrowseScope2 scope = new BrowseScope2();
        // The browse scope is built once here, while getFilteredCollection calls getSearchables
        // afresh each time.
        scope.targets = getSearchables().stream().map(searchable -> searchable.createBrowseTarget()).collect(Collectors.toList());
        scope.addSort("name");
        this.options = scope;
        this.delegate = this;
        this.optionSetFilterDelegate = this;
        this.displayModeDelegate = this;
        this.deselectionEnabled = true;
    }

    /**
     * Adds two searchables for each requested kind, one for class RESOURCE and one for
     * VARIANT_ROOT, in the fixed order quantity-based, service, human, time-based. For example,
     * kinds {QUANTITY_BASED, SERVICE} with types [T] give four entries: two quantity-based ones
     * limited to SELL and T, then two service ones. An empty kind collection yields an empty list,
     * which gives a scope with no targets.
     */
    private List<SearchableResource> getSearchables() {
        List<SearchableResource> list = new ArrayList<>();
        if(m_resourceTypes.contains(ResourceTypeType.QUANTITY_BASED)){
            // Only quantity-based entries are limited to the SELL intended use.
            list.add(new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.RESOURCE));
            list.add(new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.VARIANT_ROOT));
            // at this point the list holds only quantity based searchables
            if(m_types != null && !m_types.isEmpty()){
                // Each listed type is passed to matchType in turn on both entries. If another
                // kind's block were moved above this one, this cast would throw
                // ClassCastException.
                list.forEach(searchableResource -> {for(QuantityBasedResourceType qbrt: m_types){((SearchableQuantityBasedResource)searchableResource).matchType(qbrt);}});
            }
        }
        if(m_resourceTypes.contains(ResourceTypeType.SERVICE)){
            list.add(new SearchableService().matchClassType(ResourceClassType.RESOURCE));
            list.add(new SearchableService().matchClassType(ResourceClassType.VARIANT_ROOT));
        }
        if(m_resourceTypes.contains(ResourceTypeType.HUMAN)){
            list.add(new SearchableHumanResource().matchClassType(ResourceClassType.RESOURCE));
            list.add(new SearchableHumanResource().matchClassType(ResourceClassType.VARIANT_ROOT));
        }
        if(m_resourceTypes.contains(ResourceTypeType.TIME_BASED)){
            list.add(new SearchableTimeBasedResource().matchClassType(ResourceClassType.RESOURCE));
            list.add(new SearchableTimeBasedResource().matchClassType(ResourceClassType.VARIANT_ROOT));
        }
        // This step runs last, so every entry of every kind is limited to active, non-internal
        // resources.
        list.forEach(searchableResource -> {searchableResource.matchIsActive(true); searchableResource.matchIsInternal(false);});
        return list;
    }

    @Override
    public Promise<PDORef<? extends Resource>, ?> convertToValue(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField, SearchResultObject searchResultObject) {
        DORef reference = searchResultObject.getDisplayObject().getReference();
        // Any result whose target PDO class is Resource or a subtype is accepted, without checking
        // the concrete reference class; other results give a failed promise carrying null.
        if (!Resource.class.isAssignableFrom(reference.getTargetURI().getPdoClass())) {
            return Promise.failure(null);
        }
        return Promise.when((PDORef<? extends Resource>) reference);
    }

    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField) {
        return selectionInputField.callToAction;
    }

    @Override
    public TemplateConfig<SearchResultObject> getTemplateConfigForOption(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField, SearchResultObject searchResultObject) {
        return s_templateConfig;
    }

    @Override
    public boolean doesOptionMatchValue(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> showOptionPicker, SearchResultObject value, PDORef<? extends Resource> baseResourceDORef) {
        // Compares ref strings, so a stored value matches the search result it was taken from.
        return StringHelper.equals(value.getDisplayObject().getReference().getRef(), baseResourceDORef.getRef());
    }

    @Override
    public Object getFilteredCollection(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField, String filteredText, Object previousScope) {
        AutocompleteScope2 scope = new AutocompleteScope2();
        // Uses the same searchables as the browse scope but with name autocomplete targets, and
        // ignores previousScope.
        scope.targets = getSearchables().stream().map(searchable -> searchable.createAutocompleteScopeTargetForName()).collect(Collectors.toList());
        scope.addSort("name");
        scope.setSearchTermFilter(filteredText);
        return scope;
    }
}
