/*
 * A multi-selection field for choosing features, whose options come from a search over feature
 * value templates sorted by name. Before any text is typed, a BrowseScope2 supplies the options;
 * typed text swaps in an AutocompleteScope2 that matches on name. Each chosen search result
 * becomes a feature reference: a value template resolves asynchronously to its owning feature, a
 * feature reference passes through, and anything else fails. The class is its own selection,
 * filter and display delegate, so these hooks all run on the methods below.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValueTemplate;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableFeatureValueTemplate;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * A Selection Input Field to choose one feature that has template relations.
 * 
 */
public class N4FeatureValueTemplateSelectionInputField extends
        MultiSelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject> implements
        SelectionInputFieldDelegate<SelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject>, PDORef<? extends AbstractFeature>, SearchResultObject>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject>, PDORef<? extends AbstractFeature>>,
        CollectionFilterDelegate<SelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject>, SearchResultObject>
{
    public N4FeatureValueTemplateSelectionInputField(DataListBinding<PDORef<? extends AbstractFeature>> selectedFeatures, String label,
            String callToAction, String prompt)
    {
        this.label = label;
        this.callToAction = callToAction;
        this.prompt = prompt;
        this.binding = selectedFeatures;

        // Initial option set lists every value template ordered by name, used until the user types
        // a search term.
        BrowseScope2 browseScope = new BrowseScope2();
        SearchableFeatureValueTemplate featureValueTemplateTarget = new SearchableFeatureValueTemplate();
        browseScope.targets = Collections.singletonList(featureValueTemplateTarget.createBrowseTarget());
        browseScope.addSort("name");
        options = browseScope;

        delegate = this;
        optionSetFilterDelegate = this;
        displayModeDelegate = this;

        // Lets the user remove features that are already chosen.
        super.deselectionEnabled = true;
    }

    public Promise<PDORef<? extends AbstractFeature>, ?> convertToValue(
            SelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject> selectionInputField, SearchResultObject option)
    {
        // The class of the referenced object picks the branch. A value template must first be
        // loaded with getOrFetchObject and then mapped to its feature, so that promise completes
        // later. A feature reference can be returned at once.
        DORef reference = option.getDisplayObject().getReference();
        Class<?> classObject = reference.getTargetURI().getPdoClass();
        if (AbstractFeatureValueTemplate.class.isAssignableFrom(classObject))
        {
            // a value template resolves to the feature it belongs to
            return reference.getOrFetchObject().then(
                    previousResult -> ((AbstractFeatureValueTemplate) previousResult).getFeature(),
                    Promise.emptyFailureHandler());
        }
        else if (AbstractFeature.class.isAssignableFrom(classObject))
        {
            return Promise.when(reference);
        }
        else
        {
            // Any other target class fails with no failure info, so nothing is added to the
            // selection.
            return Promise.failure(null);

        }
    }

    public String getOptionListLabel(SelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject> field)
    {
        // The option list is headed by the field's own call-to-action text.
        return field.callToAction;
    }

    /**
     * A single template config named "FeatureSelectionFilter" is shared by every option.
     */
    private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<SearchResultObject>(
                                                                                     "FeatureSelectionFilter");

    public TemplateConfig<SearchResultObject> getTemplateConfigForOption(
            SelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject> field, SearchResultObject option)
    {
        return s_templateConfig;
    }

    /**
     * An option that refers to a feature matches by reference string. Any other option, such as a
     * value template, matches by display name. So a template counts as selected when its name
     * equals that of a chosen feature.
     */
    public boolean doesOptionMatchValue(SelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject> field,
            SearchResultObject option, PDORef<? extends AbstractFeature> value)
    {
        DORef<?> reference = option.getDisplayObject().getReference();
        if (AbstractFeature.class.isAssignableFrom(reference.getTargetURI().getPdoClass()))
        {
            return StringHelper.equals(reference.getRef(), value.getRef());
        }
        else
        {
            return StringHelper.equals(reference.getDisplayInfo().getName(), value.getDisplayInfo().getName());
        }
    }

    /**
     * Builds a new autocomplete scope for each term, sorted by name and independent of the
     * previously filtered collection.
     */
    public Object getFilteredCollection(SelectionInputField<PDORef<? extends AbstractFeature>, SearchResultObject> field,
            String searchTermFilter, Object previouslyFilteredCollection)
    {
        AutocompleteScope2 scope = new AutocompleteScope2();
        scope.targets = Collections.singletonList(new SearchableFeatureValueTemplate().createAutocompleteScopeTargetForName());
        scope.addSort("name");
        scope.setSearchTermFilter(searchTermFilter);

        return scope;
    }
}
