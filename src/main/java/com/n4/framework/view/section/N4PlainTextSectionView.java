/*
 * Shows a plain-text value taken from the section API's string binding and keeps it in step both
 * ways. setAPI registers the view as a binding listener, switches the value view to plain text and
 * shows the first value. Each later binding change goes through updateValue, which writes into
 * whichever of the display block and the editor exist. onCancel and onDone move text between the
 * editor and the display block, and only onDone writes the edited text back into the binding.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;

public class N4PlainTextSectionView extends N4TextSectionView
	implements BindingChangeListener<String>
{

	public N4PlainTextSectionView(Context context)
	{
		super(context);
	}

	public void setAPI(PlainTextSection api)
	{
		super.setAPI(api);

		// From here on every binding change reaches onChanged.
		api.binding.addListener(this);

		N4TextSectionContentView contentView = getContentView();
		N4TextSectionContentValueView valueView = contentView.getValueView();
		valueView.enablePlainText();

		// Show the navigation indicator unless the value can be edited in place:
		if (!api.canEditInPlace || api.inPlaceEditorProvider == null) {
			// The indicator shows when in-place editing is off or no editor provider is given;
			// both must be present to hide it.
			contentView.showNavigationIndicatorView(true);
		}
		updateValue(api.binding.getValue());
	}

	@Override
	public boolean isEditingAllowed()
	{
		//when no editor provider is specified, text box is static.
		if(m_api!=null && ((PlainTextSection)m_api).inPlaceEditorProvider == null)
			return false;
		// Without an inplaceEditorProvider the answer is false whatever the superclass decides.
		return super.isEditingAllowed();
	}

	@Override
	public void onChanged(BindingChangeEvent<String> event)
	{
		updateValue(event.getValue());
	}

	private void updateValue(String value)
	{
		N4TextSectionContentValueView valueView = getContentView().getValueView();

		// Both null and "" count as clear; the clear state is set and the views get "" rather than
		// null.
		boolean clear = (value == null || value.isEmpty());
		setStateValueClear(clear);
		if (clear) {
			value = "";
		}

		// Either view may be missing, so each one is written only if it exists.
		if (valueView.getPlainTextBlockView() != null) {
			valueView.getPlainTextBlockView().setText(value);
		}
		if (valueView.getPlainTextEditorView() != null) {
			valueView.getPlainTextEditorView().setText(value);
		}
	}

	@Override
	protected void onCancel()
	{
		N4TextSectionContentValueView valueView = getContentView().getValueView();
		// Restores the editor from the display block; unlike updateValue, this assumes both views
		// exist.
		String value = valueView.getPlainTextBlockView().getText();
		valueView.getPlainTextEditorView().setText(value);
	}

	@Override
	protected void onDone()
	{
		N4TextSectionContentValueView valueView = getContentView().getValueView();
		String value = valueView.getPlainTextEditorView().getText();
		// The display block takes the edited text before the binding is updated, and the binding
		// write is skipped if the API or binding is null.
		valueView.getPlainTextBlockView().setText(value);

		PlainTextSection api = (PlainTextSection)m_api;
		if (api != null && api.binding != null)
			api.binding.setValue(value);
	}

}
