/*
 * Text section whose value is a StructuredText kept in step with a binding. Binding changes are
 * written into the read-only block view and the editor view, whichever of them exist. Cancelling
 * copies the block text back into the editor. Finishing copies the editor text into the block view
 * and writes it to the binding. Without an in-place editor provider, a navigation indicator is
 * shown and editing is refused.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.sections.text.StructuredTextSection;

public class N4StructuredTextSectionView extends N4TextSectionView implements BindingChangeListener<StructuredText>
{
    public N4StructuredTextSectionView(Context p_context)
    {
        super(p_context);
    }

    public void setAPI(StructuredTextSection p_api)
    {
        super.setAPI(p_api);

        p_api.binding.addListener(this);

        N4TextSectionContentView contentView = getContentView();
        N4TextSectionContentValueView valueView = contentView.getValueView();
        // Structured text is enabled on the value view before the first value is written into it
        // below.
        valueView.enableStructuredText();

        // The indicator appears when in-place editing is turned off or when no in-place editor
        // provider is given.
        if (!p_api.canEditInPlace || p_api.inPlaceEditorProvider == null) {
            contentView.showNavigationIndicatorView(true);
        }

        updateValue(p_api.binding.getValue());
    }

    private void updateValue(StructuredText p_value) {
        N4TextSectionContentValueView valueView = getContentView().getValueView();

        // A null or empty value marks the section clear and is replaced by an empty
        // StructuredText, so both views always receive non-null text.
        boolean isEmpty = p_value == null || p_value.isEmpty();
        setStateValueClear(isEmpty);

        if (isEmpty) {
            p_value = new StructuredText("");
        }
        if (valueView.getStructuredTextBlockView() != null) {
            valueView.getStructuredTextBlockView().setText(p_value);
        }
        if (valueView.getStructuredTextEditorView() != null) {
            valueView.getStructuredTextEditorView().setText(p_value);
        }
    }

    @Override
    public boolean isEditingAllowed()
    {
        // Without an in-place editor provider, editing is refused whatever the parent allows; with
        // no API attached, the parent decides.
        if (m_api != null && ((StructuredTextSection) m_api).inPlaceEditorProvider == null) {
            return false;
        }

        return super.isEditingAllowed();
    }

    @Override
    public void onChanged(BindingChangeEvent<StructuredText> p_bindingChangeEvent)
    {   // binding -> view
        updateValue(p_bindingChangeEvent.getValue());
    }

    @Override
    protected void onCancel()
    {
        N4TextSectionContentValueView valueView = getContentView().getValueView();
        // Discards edits by resetting the editor to the last committed text held by the block
        // view.
        StructuredText structuredText = valueView.getStructuredTextBlockView().getText();
        valueView.getStructuredTextEditorView().setText(structuredText);
    }

    @Override
    protected void onDone()
    {
        N4TextSectionContentValueView valueView = getContentView().getValueView();
        // The editor text becomes the displayed text first. The binding is written only when both
        // the API and its binding exist.
        StructuredText structuredText = valueView.getStructuredTextEditorView().getText();
        valueView.getStructuredTextBlockView().setText(structuredText);

        StructuredTextSection structuredTextSection = (StructuredTextSection) m_api;
        if (structuredTextSection != null && structuredTextSection.binding != null) {
            //  view -> binding
            structuredTextSection.binding.setValue(structuredText);
        }
    }
}
