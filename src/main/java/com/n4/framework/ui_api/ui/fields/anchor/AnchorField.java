package com.n4.framework.ui_api.ui.fields.anchor;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.Anchor;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.view.anchor.N4AnchorFieldView;

import java.lang.ref.WeakReference;

/**
 * Corresponds to N4AnchorFieldView
 */
public class AnchorField<T> implements Anchor
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Defines the label for this field.
	 */
	public String label;

	/**
	 * Defines an icon to be displayed next to the label.
	 */
	public String labelIcon;

	/**
	 * Contains the value of this field and implements updates from the model backend.
	 */
	public BidirectionalBinding<T> binding;

	/**
	 * Defines text to be displayed when there is no value.
	 */
	public String clearText;

	/**
	 * Optional provider for an editor for this field.
	 */
	public N4EditorProvider<T> editorProvider;

	/**
	 * Optional provider for a handler for this field.
	 */
	public N4ActionHandler<T> actionHandler;

	/**
	 * Defines which action the N4AnchorField will perform upon interaction. Corresponds to N4AnchorFieldAction.
	 */
	public AnchorFieldAction actionType;

	/**
	 * Optionally defines a call to action icon.
	 */
	public String callToActionIcon;

	/**
	 * Optionally defines a call to action text to be displayed upon hover when there is no value.
	 * Overwrites getCallToActionText().
	 */
	public String callToAction;

	/**
	 * Optionally defines a string to be displayed on the level of the label.
	 */
	public StructuredText contextualPrompt;

	/**
	 * Optionally defines a string to be displayed after the value.
	 */
	public StructuredText additionalInfo;

	/**
	 * Defines whether or how much data the support might have access to.
	 *
	 * @see AccessLimitation
	 */
	public AccessLimitation accessLimitation = AccessLimitation.NO;

	/**
	 * Identifier for this anchor field.
	 */
	public String identifier;

	/**
	 * Function type for the editorProvider property.
	 */
	public interface N4EditorProvider<T>
	{
		/**
		 * Called with the field's value; the returned editor produces values of the same type T.
		 */
		ValueEditor<?, T> provideEditor(T value);
	}

	/**
	 * Function type for the actionHandler property.
	 */
	public interface N4ActionHandler<T>
	{
		/**
		 * Receives a value of the field's type when the configured action is handled.
		 */
		void handleAction(T value);
	}

	/**
	 * Defines whether or how much data the support might have access to.
	 *
	 * @see AccessLimitation
	 */
	public void setAccessLimitation(AccessLimitation accessLimitation)
	{
		// The view is held weakly, so both the reference and the view it points to may be null.
		N4AnchorFieldView<T> view = (m_view != null) ? m_view.get() : null;
		if (view != null)
		{
			view.setStateAccessibility(accessLimitation);
		}

		// Stored even when no view is attached, so the value is kept for a view attached later.
		this.accessLimitation = accessLimitation;
	}

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	public N4AnchorFieldView<T> impl_createView(Context context)
	{
		// Each call builds a new view; m_view is set only by impl_attachView, not here.
		N4AnchorFieldView<T> view = new N4AnchorFieldView<T>(context);

		view.setAPI(this);

		return view;
	}

	/**
	 * Weak so this field does not keep a discarded view alive; m_ownedByView can stay true after
	 * the view is collected, until impl_detachView runs.
	 */
	private WeakReference<N4AnchorFieldView<T>> m_view;
	private boolean m_ownedByView;

	public void impl_attachView(N4AnchorFieldView<T> view)
	{
		m_view = new WeakReference<>(view);
		m_ownedByView = true;
	}

	public void impl_detachView()
	{
		m_view = null;
		m_ownedByView = false;
	}

	public N4AnchorFieldView<T> impl_getView()
	{
		return (m_view != null) ? m_view.get() : null;
	}

	public boolean impl_isOwnedByAnyView()
	{
		return m_ownedByView;
	}

	public String impl_getCallToActionText()
	{
		// Shares the InputField helper, so anchor and input fields derive the call to action text
		// from callToAction and label in the same way.
		return InputField.impl_getCallToActionText(callToAction, label, 0);
	}
}
