/*
 * Provides an input field whose value is a ResourceRef, which can be chosen in two ways: from a
 * related-items list or through a search picker. The constructor makes this instance both the
 * field delegate and the picker delegate. It also installs a related-items delegate that lists
 * internal-use resources and variant roots sorted by name, and wraps a chosen
 * QuantityBasedResource into a ResourceRef. Typed text reaches getSearchItems, which builds an
 * autocomplete scope over six targets. A picked search result becomes a ResourceRef built from its
 * display object's reference.
 */
package com.n4.framework.ui.resourcemodule;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceRef;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceCommodity;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceProduct;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldWithRelatedItems;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;
import java.util.Collections;

public class N4ResourceRefInputField extends ObjectInputFieldWithRelatedItems<ResourceRef, QuantityBasedResource> implements ObjectInputFieldDelegate<ResourceRef>, ObjectPickerDelegate<ResourceRef, SearchResultObject> {

	public N4ResourceRefInputField() {
		// Registers this instance as the field delegate, so getSearchStringForItem below supplies
		// the text for the current value.
		this.delegate = this;
		relatedItemsDelegate = new RelatedItemsHandlingDelegate<ObjectInputField<ResourceRef>, QuantityBasedResource, ResourceRef>() {
			@Override
			public Object getRelatedItems(ObjectInputField<ResourceRef> objectInputField, ResourceRef resourceRef) {
				// The resourceRef argument is not read, so the list is the same for any current
				// value: enabled, non-internal resources with intended use INTERNAL_USE and class
				// type RESOURCE or VARIANT_ROOT.
				QuantityBasedResourceAllQuantityBasedResourcesScope scopeObject = new QuantityBasedResourceAllQuantityBasedResourcesScope();
				scopeObject.conditionsIntendedUse = Collections.singletonList(IntendedUse.INTERNAL_USE);
				scopeObject.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
				scopeObject.conditionsIsDisabled = Boolean.FALSE;
				scopeObject.conditionsIsInternal = Boolean.FALSE;
				scopeObject.addSort("name");
				return scopeObject;

			}

			@Override
			public String getRelatedItemsListLabel(ObjectInputField<ResourceRef> objectInputField) {
				return I18N.translate("n4.ui.sharedappcomponents.resources.field.resourceRefInputField.relatedItems.label");
			}

			@Override
			public Promise<ResourceRef, ?> convertToTarget(ObjectInputField<ResourceRef> objectInputField, QuantityBasedResource from) {
				// The selected resource's own reference, wrapped in a ResourceRef, becomes the value, with no further lookup.
				return Promise.when(new ResourceRef(from.getDOReference(false)));
			}
		};

		// The picker's delegate is this instance, so searching, matching and conversion of picked
		// results all run through the ObjectPickerDelegate methods below.
		ObjectPicker<ResourceRef, SearchResultObject> objectPicker = new ObjectPicker<>();
		objectPicker.delegate = this;
		this.picker = objectPicker;
	}

	@Override
	public String getSearchStringForItem(ObjectInputField<ResourceRef> field, ResourceRef item) {
		// The field's search text for a value is the name N4CoreHelper derives from that
		// ResourceRef.
		return N4CoreHelper.nameFromDataObject(item);
	}

	@Override
	public Object getSearchItems(ObjectPicker<ResourceRef, SearchResultObject> picker, String filterString) {
		// The user's typed text becomes the search term filter applied across all targets set
		// next.
		AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
		autocompleteScope.setSearchTermFilter(filterString);

		// Six targets come from three searchable types, each matched once for RESOURCE and once
		// for VARIANT_ROOT. Plain resources must have intended use SOURCE_MATERIAL, while
		// commodities and products must have SELL. All must be active and not internal. This
		// differs from the related-items list, which uses INTERNAL_USE.
		autocompleteScope.targets = Arrays.asList(
				new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.SOURCE_MATERIAL).matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName(),
				new SearchableQuantityBasedResource().matchIntendedUse(IntendedUse.SOURCE_MATERIAL).matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE).matchClassType(ResourceClassType.VARIANT_ROOT).createAutocompleteScopeTargetForName(),
				new SearchableQuantityBasedResourceCommodity().matchIntendedUse(IntendedUse.SELL).matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName(),
				new SearchableQuantityBasedResourceCommodity().matchIntendedUse(IntendedUse.SELL).matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE).matchClassType(ResourceClassType.VARIANT_ROOT).createAutocompleteScopeTargetForName(),
				new SearchableQuantityBasedResourceProduct().matchIntendedUse(IntendedUse.SELL).matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName(),
				new SearchableQuantityBasedResourceProduct().matchIntendedUse(IntendedUse.SELL).matchIsInternal(Boolean.FALSE).matchIsActive(Boolean.TRUE).matchClassType(ResourceClassType.VARIANT_ROOT).createAutocompleteScopeTargetForName()
		);
		return autocompleteScope;
	}

	@Override
	public boolean doesSuggestionMatchValue(ObjectPicker<ResourceRef, SearchResultObject> picker, SearchResultObject suggestion, ResourceRef value) {
		// With no current value, no suggestion is reported as matching.
		if ( value == null ) {
			return false;
		}
		// The value's resource is compared with the suggestion's display-object reference through
		// CompareHelper.looseEqualsDOOrRef rather than plain equals.
		return CompareHelper.looseEqualsDOOrRef(value.getResource(), suggestion.getDisplayObject().getReference());
	}

	@Override
	public Promise<ResourceRef, ?> convertToValue(ObjectPicker<ResourceRef, SearchResultObject> picker, SearchResultObject value, SearchResultObject fieldValue) {
		// The cast expects each search result's display-object reference to be a PDORef; any other
		// reference type throws ClassCastException here.
		PDORef poData = (PDORef) value.getDisplayObject().getReference();
		return Promise.when(new ResourceRef(poData));
	}

	@Override
	public CreateItemAction getCreateItemAction(ObjectPicker<ResourceRef, SearchResultObject> picker, String createWithTerm) {
		// No create action is offered for any typed term.
		return null;
	}
}
