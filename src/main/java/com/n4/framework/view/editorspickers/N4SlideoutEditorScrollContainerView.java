/*
 * A scrollable container for the slideout editor: the header area is added as a direct child of
 * the container, while a flow-layout body is installed as the scrollable content and holds a
 * single input field set. One N4ScrollContainerConfig feeds the whole tree: onUpdateConfig hands
 * its header part to the header area, its body part to the field set and the body layout, and only
 * then lets the base class apply the config itself.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SlideoutEditorType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fieldset.N4InputFieldSetView;
import com.n4.framework.view.widget.N4HeaderAreaView;

public class N4SlideoutEditorScrollContainerView extends N4ScrollContainerView {
    private N4SlideoutEditorHeaderAreaView m_headerAreaView;

    private N4FlowLayout m_bodyView;
    private N4InputFieldSetView m_inputFieldSetView;

    public N4SlideoutEditorScrollContainerView(Context context, N4FieldContextToolTipOpenHandler toolTipOpenHandler) {
        super(context);

        m_headerAreaView = new N4SlideoutEditorHeaderAreaView(context, toolTipOpenHandler);
        m_headerAreaView.setPaintLevel(6);
        // The header is added with addView rather than into the body, so it is not part of the
        // scrollable content set on the next lines.
        addView(m_headerAreaView);

        m_bodyView = new N4FlowLayout(context);
        setScrollableContent(m_bodyView);
        m_inputFieldSetView = new N4InputFieldSetView(context);
        // The field set is the body's only child here; the slideout editor later fills it with
        // input fields.
        m_bodyView.addView(m_inputFieldSetView);
    }

    public N4EditorOrPickerHeaderView getHeaderView() {
        return m_headerAreaView.getHeaderView();
    }

    public N4InputFieldSetView getInputFieldSetView() {
        return m_inputFieldSetView;
    }

    @Override
    public N4HeaderAreaView getHeaderAreaView() {
        return m_headerAreaView;
    }

    /**
     * The holder and the header area are the same view, so callers asking for either one get the
     * same object.
     */
    @Override
    public View getHeaderAreaHolderView() {
        return m_headerAreaView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType typeConfig) {
        // The cast assumes the config is the slideout editor's scroll-container type; any other
        // N4BoxType throws ClassCastException before any child is updated.
        N4SlideoutEditorType.N4ScrollContainerConfig scrollContainer = (N4SlideoutEditorType.N4ScrollContainerConfig) typeConfig;
        m_headerAreaView.updateConfig(scrollContainer.get_HeaderArea());
        N4SlideoutEditorType.N4ScrollContainerConfig.N4BodyConfig body = scrollContainer.get_Body();

        m_inputFieldSetView.updateConfig(body.get_InputFieldSet());

        m_bodyView.updateConfig(body);

        // The base class applies the config after the header, field set and body have been
        // configured.
        super.onUpdateConfig(typeConfig);
    }
}
