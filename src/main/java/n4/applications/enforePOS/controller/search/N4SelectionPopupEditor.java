package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;

/**
 * Popup editor around one selection field of a search filter. It edits a copy of the selection, so
 * the caller's list changes only with the confirmed result.
 */
abstract class N4SelectionPopupEditor<T> extends PopupFieldEditor<DataList<T>, DataList<T>>
	implements EditorDelegate<PopupFieldEditor<DataList<T>, DataList<T>>, DataList<T>>
{
	private static final long serialVersionUID = -5273658911742633052L;

	N4SelectionPopupEditor(DataList<T> selection)
	{
		setValue(selection);
		delegate = this;
	}

	/**
	 * Takes a copy of the given selection.
	 */
	@Override
	public void setValue(DataList<T> value)
	{
		super.setValue(value != null ? new DataList<T>(value) : new DataList<T>());
	}

	/**
	 * Binding for the field: the edited copy of the selection.
	 */
	DataListBinding<T> selectionBinding()
	{
		return Bindings.bindDataList(this, "value");
	}

	@Override
	public Promise<DataList<T>, ?> confirm(PopupFieldEditor<DataList<T>, DataList<T>> editor)
	{
		return Promise.when(getValue());
	}

	@Override
	public Promise<Void, ?> cancel(PopupFieldEditor<DataList<T>, DataList<T>> editor)
	{
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(PopupFieldEditor<DataList<T>, DataList<T>> editor)
	{
		return true;
	}
}
