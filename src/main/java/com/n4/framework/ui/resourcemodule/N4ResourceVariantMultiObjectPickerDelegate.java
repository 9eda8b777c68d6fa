/*
 * Makes the resource picker's value a DataList of items instead of a single item. When a variant
 * root is selected, a multi-selection popup opens. Its result, either one Resource or a List,
 * becomes a DataList holding either resources or their references, depending on
 * getReferenceResult. convertItemToValue wraps any single result from the parent conversion into a
 * one-element list.
 */
package com.n4.framework.ui.resourcemodule;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui.resourcemodule.variants.N4ResourceVariantMultiSelectionAction;

import java.util.List;

public class N4ResourceVariantMultiObjectPickerDelegate<T> extends N4ResourceObjectPickerDelegate<DataList<T>> {

	@Override
	protected Promise<Object, Object> handleVariantRootSelection(Resource variantRoot) {
		N4ResourceVariantMultiSelectionAction action = new N4ResourceVariantMultiSelectionAction(variantRoot, !getDiableVariantRootSelectionInVariantSelection());
		return action.invokeAsPopup(null, false).then(object -> {
			// A single chosen Resource becomes a one-element list.
			if ( object instanceof Resource ) {
				return getReferenceResult()
						? new DataList<>(((Resource) object).getDOReference(false))
						: new DataList<>(object);
			}
			// When references are not requested, the list is cast as is, so it must already be a
			// DataList.
			if ( object instanceof List ) {
				return getReferenceResult()
						? ((List<Resource>) object).stream().map(r -> r.getDOReference(false)).collect(DataList.toDataList())
						: (DataList<T>) object;
			}
			// Any other popup result, including null, yields an empty list.
			return new DataList<T>();
		}, object -> {
			// on failure fall back to the variant root itself, unless its selection is disabled
			if ( getDiableVariantRootSelectionInVariantSelection() ) {
				return object;
			}
			return getReferenceResult()
					? new DataList<T>((T) variantRoot.getDOReference(false))
					: new DataList<T>((T) variantRoot);
		});
	}

	@Override
	public Promise<Object, Object> convertItemToValue(Object pickerOption) {
		Promise<Object, Object> promise = super.convertItemToValue(pickerOption);
		return promise.then(item -> {
			// A DataList from the variant handling passes through unchanged. A null item stays
			// null rather than becoming an empty list.
			if ( item instanceof DataList ) {
				return item;
			} else {
				return item != null
						? new DataList<T>((T) item)
						: null;
			}
		}, Promise.emptyFailureHandler());
	}

}
