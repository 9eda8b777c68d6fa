/*
 * Provides a multi-select input field whose choices are option templates but whose stored values
 * are option group references. The constructor builds a name-sorted browse scope over active,
 * non-internal quantity-based resources of class OPTION_TEMPLATE and registers the instance as its
 * own selection, filter and display delegate. When the user types, getFilteredCollection supplies
 * an autocomplete scope with the same criteria plus the typed text. convertToValue turns a picked
 * search result into a value, and doesOptionMatchValue maps stored values back to results so
 * selected rows can be recognised.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4ResourceOptionGroupSelectionInputField extends MultiSelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject>
        implements SelectionInputFieldDelegate<SelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject>, IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject>, IDORef<? extends Resource, ResourceOptionGroup>>,
        CollectionFilterDelegate<SelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject>, SearchResultObject> {

    /**
     * One template config is shared by every instance and returned for every option row, so
     * different rows cannot get different templates unless getTemplateConfigForOption chooses
     * differently.
     */
    private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<>("SearchOptionSelectionFilter");


    public N4ResourceOptionGroupSelectionInputField(DataListBinding<IDORef<? extends Resource, ResourceOptionGroup>> binding, String label, String callToAction, String prompt) {
        this.label = label;
        this.callToAction = callToAction;
        this.prompt = prompt;
        this.binding = binding;
        // These criteria must stay in step with getFilteredCollection, which rebuilds them
        // separately; if only one place is changed, browsing and typing would list different
        // templates.
        BrowseScope2 scope = new BrowseScope2();
        SearchableQuantityBasedResource resource = new SearchableQuantityBasedResource();
        resource.matchClassType(ResourceClassType.OPTION_TEMPLATE);
        resource.matchIsActive(true);
        resource.matchIsInternal(false);

        scope.targets = Collections.singletonList(resource.createBrowseTarget());
        scope.addSort("name");
        this.options = scope;
        // The field fills all three delegate roles itself, so the overridden methods below are
        // what the base field calls back into.
        this.delegate = this;
        this.optionSetFilterDelegate = this;
        this.displayModeDelegate = this;
        this.deselectionEnabled = true;
    }

    @Override
    public Promise<IDORef<? extends Resource, ResourceOptionGroup>, ?> convertToValue(SelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject> selectionInputField, SearchResultObject searchResultObject) {
        DORef reference = searchResultObject.getDisplayObject().getReference();
        // Only quantity-based resource references can be fetched and resolved; any other reference
        // gives a failed promise carrying null, so that selection produces no value.
        if (!(reference instanceof QuantityBasedResourceDORef)) {
            return Promise.failure(null);
        }
        // the selected option template is resolved to the reference of its first option group
        return ((QuantityBasedResourceDORef)reference).getOrFetchObject().then(qber -> qber.getAvailableOptionGroups().getFirstValue().getDOReference(false), Promise.emptyFailureHandler());
    }

    @Override
    public String getOptionListLabel(SelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject> selectionInputField) {
        // The option list heading reuses the call-to-action text passed to the constructor.
        return selectionInputField.callToAction;
    }

    @Override
    public TemplateConfig<SearchResultObject> getTemplateConfigForOption(SelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject> selectionInputField, SearchResultObject searchResultObject) {
        return s_templateConfig;
    }

    @Override
    public boolean doesOptionMatchValue(SelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject> showOptionPicker, SearchResultObject value, IDORef<? extends Resource, ResourceOptionGroup> baseResourceDORef) {
        // Results are templates while values are option group references, so the result's ref
        // string is compared with the ref of the value's base reference rather than with the
        // value's own ref.
        return StringHelper.equals(value.getDisplayObject().getReference().getRef(), baseResourceDORef.getBaseReference().getRef());
    }

    @Override
    public Object getFilteredCollection(SelectionInputField<IDORef<? extends Resource, ResourceOptionGroup>, SearchResultObject> selectionInputField, String filteredText, Object previousScope) {

        // Builds a new scope on every call and ignores previousScope; the filters repeat the
        // constructor's, but with a name autocomplete target and the typed text as search term.
        AutocompleteScope2 scope = new AutocompleteScope2();
        SearchableQuantityBasedResource resource = new SearchableQuantityBasedResource();
        resource.matchClassType(ResourceClassType.OPTION_TEMPLATE);
        resource.matchIsActive(true);
        resource.matchIsInternal(false);

        scope.targets = Collections.singletonList(resource.createAutocompleteScopeTargetForName());
        scope.addSort("name");
        scope.setSearchTermFilter(filteredText);
        return scope;
    }
}
