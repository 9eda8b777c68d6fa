/*
 * Provides a single-selection field for a resource storage location, shown on a single line. The
 * field is its own delegate, and a selected item becomes the field's value unchanged through an
 * already resolved promise.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;

public class N4ResourceStorageSelectionInputField extends SingleSelectionInputField<ResourceStorageLocation, ResourceStorageLocation>
	implements ObjectValueDisplayDelegate<SingleSelectionInputField<ResourceStorageLocation, ResourceStorageLocation>, ResourceStorageLocation>,
		SelectionInputFieldDelegate<SelectionInputField<ResourceStorageLocation, ResourceStorageLocation>, ResourceStorageLocation, ResourceStorageLocation>
{
	public N4ResourceStorageSelectionInputField()
	{
			super();
			
			// Setting the delegate to this instance makes the base field call convertToValue below
			// when an item is picked.
			this.delegate = this;			
			this.displayMode = ObjectValueDisplayMode.SINGLE_LINE;						
	}

	@Override
	public Promise<ResourceStorageLocation, ?> convertToValue(
			SelectionInputField<ResourceStorageLocation, ResourceStorageLocation> sender,
			ResourceStorageLocation item) 
	{
		// Items and values share the same type, so no lookup is needed and the item is returned as
		// it is.
		return Promise.when(item);
	}
}
