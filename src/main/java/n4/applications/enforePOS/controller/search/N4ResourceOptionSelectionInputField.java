/*
 * Provides a multi-select input field for picking individual option resources, either
 * quantity-based or services, and storing their references as values. The constructor picks the
 * searchable kind from the given resource class, builds a name-sorted browse scope over active,
 * non-internal resources of class OPTION, and registers the instance as its own selection, filter
 * and display delegate. The resource class is kept so getFilteredCollection can build a matching
 * autocomplete scope from the typed text. A selected result is stored as its own reference, and
 * stored values are matched back to results by ref string.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDORef;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4ResourceOptionSelectionInputField extends MultiSelectionInputField<PDORef<? extends Resource>, SearchResultObject>
        implements SelectionInputFieldDelegate<SelectionInputField<PDORef<? extends Resource>, SearchResultObject>, PDORef<? extends Resource>, SearchResultObject>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<? extends Resource>, SearchResultObject>, PDORef<? extends Resource>>,
        CollectionFilterDelegate<SelectionInputField<PDORef<? extends Resource>, SearchResultObject>, SearchResultObject> {

    private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<>("SearchOptionSelectionFilter");

    /**
     * Set only in the constructor, which has already thrown for anything that is neither a
     * QuantityBasedResource nor a Service subtype; getFilteredCollection relies on that check.
     */
    private Class<? extends Resource> m_resourceClass;

    public N4ResourceOptionSelectionInputField(DataListBinding<PDORef<? extends Resource>> binding, Class<? extends Resource> resourceClass, String label, String callToAction, String prompt) {
        m_resourceClass = resourceClass;
        this.label = label;
        this.callToAction = callToAction;
        this.prompt = prompt;
        this.binding = binding;
        BrowseScope2 scope = new BrowseScope2();
        SearchableResource resource;
        // isAssignableFrom also accepts subtypes, and the quantity-based test runs first. For
        // example, Service.class fails it and gets a SearchableService, while any other Resource
        // subclass throws IllegalArgumentException before the scope or delegates are set.
        if (QuantityBasedResource.class.isAssignableFrom(resourceClass)) {
            resource = new SearchableQuantityBasedResource();
        }else if (Service.class.isAssignableFrom(resourceClass)) {
            resource = new SearchableService();
        }else{
            throw new IllegalArgumentException("Called with unexpected resourceClass; is: "+resourceClass.getName());
        }
        resource.matchClassType(ResourceClassType.OPTION);
        resource.matchIsActive(true);
        resource.matchIsInternal(false);

        scope.targets = Collections.singletonList(resource.createBrowseTarget());
        scope.addSort("name");
        // The browse scope is built once here; typed filtering replaces it through
        // getFilteredCollection.
        this.options = scope;
        this.delegate = this;
        this.optionSetFilterDelegate = this;
        this.displayModeDelegate = this;
        this.deselectionEnabled = true;
    }

    @Override
    public Promise<PDORef<? extends Resource>, ?> convertToValue(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField, SearchResultObject searchResultObject) {
        DORef reference = searchResultObject.getDisplayObject().getReference();
        // Only quantity-based or service references are accepted; anything else gives a failed
        // promise carrying null. An accepted reference needs no fetch and becomes the value itself
        // through Promise.when.
        if (!(reference instanceof QuantityBasedResourceDORef) && !(reference instanceof ServiceDORef)) {
            return Promise.failure(null);
        }
        return Promise.when((PDORef<? extends Resource>) reference);
    }

    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField) {
        // The option list heading reuses the call-to-action text from the constructor.
        return selectionInputField.callToAction;
    }

    @Override
    public TemplateConfig<SearchResultObject> getTemplateConfigForOption(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField, SearchResultObject searchResultObject) {
        return s_templateConfig;
    }

    @Override
    public boolean doesOptionMatchValue(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> showOptionPicker, SearchResultObject value, PDORef<? extends Resource> baseResourceDORef) {
        // Both sides are compared by ref string, because the value is the very reference that
        // convertToValue took from a search result.
        return StringHelper.equals(value.getDisplayObject().getReference().getRef(), baseResourceDORef.getRef());
    }

    @Override
    public Object getFilteredCollection(SelectionInputField<PDORef<? extends Resource>, SearchResultObject> selectionInputField, String filteredText, Object previousScope) {

        AutocompleteScope2 scope = new AutocompleteScope2();
        SearchableResource resource;
        // Anything not quantity-based is searched as a service here, which holds only because the
        // constructor rejected all other classes.
        if (QuantityBasedResource.class.isAssignableFrom(m_resourceClass)) {
            resource = new SearchableQuantityBasedResource();
        }else{
            resource = new SearchableService();
        }
        // Uses the same criteria as the browse scope, so typing narrows the list by name without
        // changing which options qualify; previousScope is ignored.
        resource.matchClassType(ResourceClassType.OPTION);
        resource.matchIsActive(true);
        resource.matchIsInternal(false);

        scope.targets = Collections.singletonList(resource.createAutocompleteScopeTargetForName());
        scope.addSort("name");
        scope.setSearchTermFilter(filteredText);
        return scope;
    }
}
