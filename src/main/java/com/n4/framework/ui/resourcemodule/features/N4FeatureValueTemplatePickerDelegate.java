/*
 * Adapts an object picker for feature value templates: it builds autocomplete scopes over
 * non-global templates, offers an inline create action for typed text, and turns whatever the
 * picker hands back into a persistable object through a promise. The three constructor arguments
 * steer behaviour. The variant flag changes the autocomplete targets, the compare handler drives
 * both matching methods, and the optional supplier replaces the most-recently-used list. Both
 * conversion directions share one private resolver, so they accept the same kinds of input.
 */
package com.n4.framework.ui.resourcemodule.features;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.resource.FeaturesHelper;
import com.n4.framework.metacompany.resources.FeatureRequiringValue;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.query.FeatureValueTemplateAllFeatureValueTemplatesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableFeatureValueTemplate;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

class N4FeatureValueTemplatePickerDelegate
		implements ObjectPickerDelegate<PersistableDataObject, Object>,
					RelevantItemsHandlingDelegate<ObjectPicker<PersistableDataObject, Object>, Object, PersistableDataObject> {

	/**
	 * Nothing is validated here; the methods that use the compare handler and the supplier check
	 * each one for null.
	 */
	N4FeatureValueTemplatePickerDelegate(boolean variantDefining, Function<Object, List<PersistableDataObject>> compareHandler, Supplier<Object> relevantItemsProvider) {
		m_variantDefining = variantDefining;
		m_compareHandler = compareHandler;
		m_relevantItemsProvider = relevantItemsProvider;
	}

	@Override
	public Object getSearchItems(ObjectPicker<PersistableDataObject, Object> picker, String existingQuery) {
        AutocompleteScope2 scopeForAutocomplete = new AutocompleteScope2();
		// In variant-defining mode there is one autocomplete target per scale type except LABEL,
		// and each is limited to non-global templates of that scale type.
		if (m_variantDefining) {
			scopeForAutocomplete.targets = Arrays.stream(ScaleType.values())
											.filter(type -> ScaleType.LABEL != type)
											.map(type -> new SearchableFeatureValueTemplate()
																	.matchIsGlobal(Boolean.FALSE)
																	.matchScaleType(type)
																	.createAutocompleteScopeTargetForName())
											.collect(Collectors.toList());
		}
		else {
			// Otherwise a single target covers non-global templates of every scale type.
			scopeForAutocomplete.targets = Collections.singletonList(new SearchableFeatureValueTemplate()
																			.matchIsGlobal(Boolean.FALSE)
																			.createAutocompleteScopeTargetForName());
		}
		scopeForAutocomplete.setSearchTermFilter(existingQuery);
        return scopeForAutocomplete;
	}

	@Override
    public Promise<PersistableDataObject, ?> convertToValue(
    				ObjectPicker<PersistableDataObject, Object> picker, Object selectedItem, Object extra) {
		return _convertTo(selectedItem);
	}

	@Override
	public CreateItemAction getCreateItemAction(ObjectPicker<PersistableDataObject, Object> picker, String searchTerm) {
		// The preview echoes the typed term, adds a translated secondary label and uses the "add"
		// icon; the DIRECT type is the only option this action offers.
		final CreateItemPreviewValue preview = new CreateItemPreviewValue(searchTerm);
		preview.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.createAction"));
		preview.setIconIdentifier("add");

		final PlainCreateItemAction action = new PlainCreateItemAction();
		action.type = CreateItemActionType.DIRECT;
		action.preview = preview;

		return action;
	}

	@Override
	public boolean canQuickCreateItem(ObjectPicker<PersistableDataObject, Object> picker, String searchTerm) {
		// Quick creation needs at least two characters: "a" has length 1 and is refused, while
		// "ab" has length 2 and is allowed.
		return 1 < StringHelper.ensureString(searchTerm).length();
	}

	@Override
    public Promise<PersistableDataObject, ?> createNewValue(
    				ObjectPicker<PersistableDataObject, Object> picker, String text, CreateItemOption option) {
		// A browse search by name runs before anything is created, so typing an existing
		// template's name reuses that template instead of making a duplicate.
		BrowseScope2 scope = new BrowseScope2();
		scope.targets = Collections.singletonList(new SearchableFeatureValueTemplate().matchName(text)
																						.createBrowseTarget());

		// Only the item count and the first item of the fetched result are read, so when several
		// templates share the name, the first one wins.
		return scope.createDataSource().fetchRange(0L, 0L).then(result -> {
			if (0 < result.source.getNumberOfItems()) {
                return result.source.get(0).getDisplayObject().getReference().getOrFetchObject();
			}
			else {
				// When no template has that name, a new FeatureValueTemplate is built from the
				// text and returned without a lookup.
				return new FeatureValueTemplate(text);
			}
		}, Promise.emptyFailureHandler());
	}

	@Override
	public boolean doesSuggestionMatchValue(ObjectPicker<PersistableDataObject, Object> picker, Object existingValue, PersistableDataObject suggestion) {
		// The suggestion itself is ignored; the answer is true whenever the handler finds at least
		// one match for the existing value, and false when no handler was given.
		return (null != m_compareHandler) && 0 < m_compareHandler.apply(existingValue).size();
	}

	@Override
	public Object getRelevantItems(ObjectPicker<PersistableDataObject, Object> picker) {
		// A supplied provider always wins; without one, the most recently used templates are
		// wrapped in an in-memory scope.
		return (null != m_relevantItemsProvider) ? m_relevantItemsProvider.get() :
												InMemoryScope.createWithPromiseOfDataList(FeaturesHelper.getMostRecentlyUsedForFeatureValueTemplate());
	}

	@Override
	public Promise<PersistableDataObject, ?> convertToTarget(ObjectPicker<PersistableDataObject, Object> picker, Object newValue) {
		// This uses the same resolver as convertToValue, so values and targets are converted in
		// the same way.
		return _convertTo(newValue);
	}

	@Override
	public String getRelevantItemsListLabel(ObjectPicker<PersistableDataObject, Object> picker) {
		return I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.listLabel");
	}

	@Override
	public Iterable<PersistableDataObject> getMatchingValues(ObjectPicker<PersistableDataObject, Object> picker, Object existingValue, Iterable<PersistableDataObject> inPicker) {
		// With no handler there are no matches, and the inPicker items are never consulted in
		// either case.
		if (null == m_compareHandler) {
			return Collections.emptyList();
		}

		return m_compareHandler.apply(existingValue);
	}

	/**
	 * A search result is first fetched through its reference, and the fetched object goes through
	 * this method again, so a result that points to a FeatureValueTemplate ends in the template
	 * branch below.
	 */
	private Promise<PersistableDataObject, ?> _convertTo(Object newValue) {
		if (newValue instanceof SearchResultObject) {
			return ((SearchResultObject)newValue).getDisplayObject().getReference()
												 .getOrFetchObject()
												 .then(targetValue -> _convertTo(targetValue), Promise.emptyFailureHandler());
		}
		else if (newValue instanceof FeatureRequiringValue) {
			// A null feature reference skips this block and falls through to the template check,
			// which fails unless the value is also a FeatureValueTemplate.
			PDORef featureRef = ((FeatureRequiringValue)newValue).getFeature();

			if (null != featureRef) { // it was connected - but maybe we haven't selected the actual value template?
				// When the reference targets a Feature class or subclass, the first template found
				// for that feature is preferred, and the feature object itself is fetched only
				// when the search finds none.
				if (Feature.class.isAssignableFrom(featureRef.getTargetURI().getPdoClass())) {
					// only the feature was selected - check for a matching value template first
					FeatureValueTemplateAllFeatureValueTemplatesScope searchValueTemplateForFeature =
														new FeatureValueTemplateAllFeatureValueTemplatesScope();
																// this shouldn't yield more than 1 result - but make sure to grab the first one anyway
					searchValueTemplateForFeature.targetsFeature = Collections.singletonList(featureRef);

					return searchValueTemplateForFeature.createDataSource().fetchRange(0L, 0L).then(result -> {
						if (0 < result.source.getNumberOfItems()) {
							return result.source.get(0);
						}

						return featureRef.getOrFetchObject().then(targetObj -> targetObj, Promise.emptyFailureHandler());
					}, Promise.emptyFailureHandler());
				}

				// A reference to any other class is fetched and returned as it is; objects reached
				// this way are not passed back through the resolver and so are not marked as used.
				return featureRef.getOrFetchObject().then(targetObj -> targetObj, Promise.emptyFailureHandler());
			}
		}

		// This is the only branch that records use, and it resolves at once without a fetch.
		if (newValue instanceof FeatureValueTemplate) { // however we can handle the search term result
			final FeatureValueTemplate value = (FeatureValueTemplate)newValue;
			FeaturesHelper.markInstanceUsed(value);
			return Promise.when(value);
		}

		// Any other input, including null, becomes a failed promise whose message names the
		// rejected class or says "null".
		return Promise.failure("Invalid FeatureValueTemplate instance: " + ((null != newValue) ? newValue.getClass().getName() : "null"));
	}

	@Override
	public TemplateConfig<Object> getTemplateConfigForRelevantItem(ObjectPicker<PersistableDataObject, Object> picker, Object existsObj) {
		// Only FeatureRequiringValue items get the feature-selection template; every other item
		// gets null.
		if (existsObj instanceof FeatureRequiringValue) {
			return new TemplateConfig<>("BasicResourceFeatureSelection");
		}

		return null;
	}

	//--- end RelevantItemsHandlingDelegate

	private boolean										m_variantDefining;
	private Function<Object, List<PersistableDataObject>> m_compareHandler;
	private Supplier<Object>							m_relevantItemsProvider;
}
