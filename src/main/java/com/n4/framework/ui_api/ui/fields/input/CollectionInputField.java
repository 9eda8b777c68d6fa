package com.n4.framework.ui_api.ui.fields.input;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.view.fields.input.N4CollectionInputFieldView;

/**
 * Base for input fields whose value is a collection of T; the delegate supplies add, remove and
 * per-item template behaviour.
 */
public abstract class CollectionInputField<T> extends InputField
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Delegate to provide actions and other dynamic values for this input field.
	 */
	public CollectionInputFieldDelegate<T> delegate;

	/**
	 * Defines how the value should be displayed.
	 */
	public CollectionValueDisplayMode displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;

	/**
	 * Controls how the values of the collection are displayed.
	 */
	public CollectionValueDisplayDelegate<CollectionInputField<T>, T> displayModeDelegate;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: Keyed presented editor handling
// ----------------------------------------------------------------------------------------------

	private PromiseHolder<ValueEditorResult<T>, Exception> m_presentEditorPromiseHolder;
	/**
	 * Kept with the pending promise so that a view attached later can be handed the same request.
	 */
	private ValueEditor<?, T> m_presentEditorEditor;
	private T m_presentEditorItem;

	public Promise<ValueEditorResult<T>, ?> presentEditorForItem(ValueEditor<?, T> editor, T item)
	{
		// impl_getView returns null when no view is attached; the request is then kept only as
		// pending state. With a view, the view runs the editor and settles the returned promise.
		N4CollectionInputFieldView view = (N4CollectionInputFieldView) impl_getView();
		if (view != null)
		{
			return view.presentEditorForItem(editor, item);
		}

		// Only one editor request may be pending at a time; a second request fails instead of
		// replacing the first promise.
		if (m_presentEditorPromiseHolder != null)
		{
			return Promise.failure(new IllegalArgumentException("Any other editor is still present"));
		}

		m_presentEditorPromiseHolder = new PromiseHolder<>();

		this.m_presentEditorEditor = editor;
		this.m_presentEditorItem = item;

		return m_presentEditorPromiseHolder.promise;
	}

	/**
	 * Passes a pending editor request on to the current view.
	 */
	protected void presentEditorForItem()
	{
		// Does nothing when no request is pending; the holder is passed on so the view can
		// complete the original promise.
		if (m_presentEditorPromiseHolder != null)
		{
			((N4CollectionInputFieldView) impl_getView()).presentEditorForItem(m_presentEditorPromiseHolder, m_presentEditorEditor, m_presentEditorItem);
		}
	}
// endregion Keyed presented editor handling
}
