/*
 * Input field for choosing one feature, bound two ways to a property of a site whose name the
 * caller passes. The field's picker shows relevant items and uses this class as both its picker
 * delegate and its relevant-items delegate. Typed text runs an autocomplete search on feature
 * names, and the relevant list holds the most recently used features. Whatever the user picks, a
 * search hit or a relevant item, goes through _convertTo and becomes a feature reference. No
 * create-item action is offered.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.resource.FeaturesHelper;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableFeature;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

import java.util.Collections;

class N4ReservableFeatureInputField extends ObjectInputField<PDORef<AbstractFeature>>
        implements
            ObjectPickerDelegate<PDORef<AbstractFeature>, Object>,
            RelevantItemsHandlingDelegate<ObjectPicker<PDORef<AbstractFeature>, Object>, Object, PDORef<AbstractFeature>>
{
    N4ReservableFeatureInputField(final String labelText,
            final Site parentSite,
            final String propertyName)
    {
        label = labelText;
        // The chosen feature reference is written straight to the named site property, and the
        // property's value is shown in the field.
        binding = Bindings.bidiBind(parentSite, propertyName);
        displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        final ObjectPickerWithRelevantItems<PDORef<AbstractFeature>, Object, Object> picker = new ObjectPickerWithRelevantItems<>();
        picker.delegate = this;
        picker.relevantItemsDelegate = this;
        this.picker = picker;
    }

    /**
     * A search hit is resolved by fetching its display object and running that object through the
     * same method again. A feature becomes its reference via getDOReference(false). Any other
     * object, or null, gives a failed promise whose message names the class, or "null".
     */
    private Promise<PDORef<AbstractFeature>, ?> _convertTo(Object item)
    {
        if (item instanceof SearchResultObject)
        {
            return ((SearchResultObject)item).getDisplayObject().getReference()
                    .getOrFetchObject()
                    .then(obj -> {
                        return _convertTo(obj);
                    }, Promise.emptyFailureHandler());
        }
        else if (item instanceof AbstractFeature)
        {
            return Promise.when(((AbstractFeature)item).getDOReference(false));
        }
        return Promise.failure("Invalid feature instance: " + (null != item ? item.getClass().getName() : "null"));
    }

    @Override
    public Object getSearchItems(final ObjectPicker<PDORef<AbstractFeature>, Object> picker,
            final String searchTerm)
    {
        AutocompleteScope2 scope = new AutocompleteScope2();
        // The search has a single target: feature names matched against the typed term.
        scope.targets = Collections.singletonList(new SearchableFeature().createAutocompleteScopeTargetForName());
        scope.setSearchTermFilter(searchTerm);
        return scope;
    }

    @Override
    public Promise<PDORef<AbstractFeature>, ?> convertToValue(ObjectPicker<PDORef<AbstractFeature>, Object> picker,
            Object value,
            Object searchControllerOptions)
    {
        return _convertTo(value);
    }

    @Override
    public Object getRelevantItems(ObjectPicker<PDORef<AbstractFeature>, Object> picker)
    {
        // The list is an in-memory scope over the promised list of most recently used features, so
        // it fills once that promise resolves.
        return InMemoryScope.createWithPromiseOfDataList(FeaturesHelper.getMostRecentlyUsedForAbstractFeature(null));
    }

    @Override
    public Promise<PDORef<AbstractFeature>, ?> convertToTarget(ObjectPicker<PDORef<AbstractFeature>, Object> picker,
            Object reference)
    {
        return _convertTo(reference);
    }

    @Override
    public String getRelevantItemsListLabel(ObjectPicker<PDORef<AbstractFeature>, Object> picker)
    {
        return I18N.translate(
                "n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.featurePickerDelegate.relevantItems.label");
    }

    @Override
    public CreateItemAction getCreateItemAction(
            final ObjectPicker<PDORef<AbstractFeature>, Object> picker,
            final String searchText)
    {
        // Returning null means the picker supplies no action for creating a new feature.
        return null;
    }
}
