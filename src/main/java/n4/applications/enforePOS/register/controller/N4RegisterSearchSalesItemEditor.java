/*
 * Popup editor for choosing a sales item resource. It embeds a register item picker bound both
 * ways to the editor's "value" and serves as its own delegate. Confirming resolves with the picked
 * value, cancelling resolves with null, and confirming is always allowed.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;

public class N4RegisterSearchSalesItemEditor extends PopupFieldEditor<Resource, Resource> implements EditorDelegate<PopupFieldEditor<Resource, Resource>, Resource>
{
	private static final long serialVersionUID = -3195254789680186654L;

	/**
	 * searchservices decides whether the picker offers services. Variant selection is always on,
	 * and the field and delegate are set before the editor is used.
	 */
	public N4RegisterSearchSalesItemEditor(boolean searchservices)
	{
		final N4RegisterSalesItemPickerInputField itemPicker = new N4RegisterSalesItemPickerInputField();
		itemPicker.binding = Bindings.bidiBind(this, "value");
		itemPicker.setAllowServices(searchservices);
		itemPicker.setUseVariantSelection(true);
		field = itemPicker;
		delegate = this;
	}

	@Override
	public Promise<Resource, ?> confirm(PopupFieldEditor<Resource, Resource> editor)
	{
		return Promise.when(editor.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(PopupFieldEditor<Resource, Resource> editor)
	{
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(PopupFieldEditor<Resource, Resource> editor)
	{
		return true;
	}
}
