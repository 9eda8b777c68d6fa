/*
 * Lays out the value area of a text section's content. A call-to-action view is always present. An
 * optional default confirmation label sits right after it. At most one text pair exists, either a
 * plain block and editor or a structured block and editor, because enabling one kind removes the
 * other. setStateChanged switches between the read-only block and its editor and moves focus with
 * the switch, while onUpdateConfig passes sub-configs to whichever children exist. Children
 * created after config has been applied pull the current config at once, and editor change events
 * are forwarded to one listener.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextSectionType.N4BodyConfig.N4ContentConfig.N4CursorConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4StructuredTextEditorView;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.section.N4TextSectionView.PresetState;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4CallToActionView;

public class N4TextSectionContentValueView extends N4FlowLayout implements N4EditorChangeListener {

    // these are always present
    private N4CallToActionView m_callToActionView;


    /**
     * Created lazily by setDefaultConfirmationLabel and null while no label is set.
     */
    private N4TextBoxView m_defaultConfirmationLabelView;

    // if one of these plain text views are present
    private N4TextBoxView m_plainTextBlockView;
    private N4TextEditorView m_plainTextEditorView;

    // or these are present
    private N4StructuredTextBoxView m_structuredTextBlockView;
    private N4StructuredTextEditorView m_structuredTextEditorView;

    // handling states for the editor focus
    private FocusActionable m_focusActionable = null;

    /**
     * Holds one listener only; each call to setOnEditorChangeListener replaces the previous one.
     */
    private N4EditorChangeListener m_editorChangeListener;


    public N4TextSectionContentValueView(Context context) {
        super(context);
        m_callToActionView = new N4CallToActionView(context);
        addView(m_callToActionView);
    }

    public N4CallToActionView getCallToActionView() {
        return m_callToActionView;
    }

    public void setDefaultConfirmationLabel(String label) {
        // A null or empty label removes any existing label view. Otherwise the text is set on the
        // new or existing view.
        if (label != null && !label.isEmpty()) {
            if (m_defaultConfirmationLabelView == null) {
                m_defaultConfirmationLabelView = new N4TextBoxView(getContext());
                m_defaultConfirmationLabelView.setText(label);
                // Inserted directly after the call-to-action view. If that view is at index 0, the
                // label goes to index 1, ahead of any text views.
                addView(m_defaultConfirmationLabelView, indexOfChild(m_callToActionView) + 1);
                // A label created after config was applied would otherwise miss its settings, so
                // it reads the current box config now when the optional attribute exists.
                N4CursorConfig config = (N4CursorConfig)this.getBoxConfig();
                // 16: default confirmation label attribute
                if (config != null && config.has(16)) {
                    m_defaultConfirmationLabelView.updateConfig(config.opt_DefaultConfirmationLabel());
                }
            } else {
                m_defaultConfirmationLabelView.setText(label);
            }
        } else if (m_defaultConfirmationLabelView != null) {
            removeView(m_defaultConfirmationLabelView);
            m_defaultConfirmationLabelView = null;
        }
    }


    /**
     * The block and the editor are each created only when missing, so repeated calls change
     * nothing. When the focus state is ACTIVE_EDITING the editor starts visible and the block
     * hidden; any other state, including null before the first state change, does the reverse.
     */
    public void enablePlainText() {
        if (m_plainTextBlockView == null) {
            m_plainTextBlockView = new N4TextBoxView(getContext());
            m_plainTextBlockView.setViewVisibility(FocusActionable.ACTIVE_EDITING == m_focusActionable ? View.GONE : View.VISIBLE);
            addView(m_plainTextBlockView);
            N4CursorConfig config = (N4CursorConfig)this.getBoxConfig();
            if (config != null) {
                m_plainTextBlockView.updateConfig(config.get_PlainTextBlock());
            }
            // Drops a structured block if one exists, so only one block kind remains.
            removeAllOtherBlocks(m_plainTextBlockView);
        }

        if (m_plainTextEditorView == null) {
            m_plainTextEditorView = new N4TextEditorView(getContext());
            m_plainTextEditorView.setViewVisibility(FocusActionable.ACTIVE_EDITING == m_focusActionable ? View.VISIBLE : View.GONE);
            addView(m_plainTextEditorView);
            N4CursorConfig config = (N4CursorConfig)this.getBoxConfig();
            if (config != null) {
                m_plainTextEditorView.updateConfig(config.get_PlainTextEditor());
            }
            // Drops a structured editor if one exists, so the editor kind always matches the block
            // kind.
            removeAllOtherEditors(m_plainTextEditorView);
        }
    }

    public N4TextBoxView getPlainTextBlockView() {
        return m_plainTextBlockView;
    }

    public N4TextEditorView getPlainTextEditorView() {
        return m_plainTextEditorView;
    }


    /**
     * Mirrors enablePlainText for structured text; calling it after enablePlainText replaces the
     * plain pair with a structured one.
     */
    public void enableStructuredText() {
        if (m_structuredTextBlockView == null) {
            m_structuredTextBlockView = new N4StructuredTextBoxView(getContext());
            m_structuredTextBlockView.setViewVisibility(FocusActionable.ACTIVE_EDITING == m_focusActionable ? View.GONE : View.VISIBLE);
            addView(m_structuredTextBlockView);
            N4CursorConfig config = (N4CursorConfig)this.getBoxConfig();
            if (config != null) {
                m_structuredTextBlockView.updateConfig(config.get_StructuredTextBlock());
            }
            removeAllOtherBlocks(m_structuredTextBlockView);
        }

        if (m_structuredTextEditorView == null) {
            m_structuredTextEditorView = new N4StructuredTextEditorView(getContext());
            m_structuredTextEditorView.setViewVisibility(FocusActionable.ACTIVE_EDITING == m_focusActionable ? View.VISIBLE : View.GONE);
            addView(m_structuredTextEditorView);
            N4CursorConfig config = (N4CursorConfig)this.getBoxConfig();
            if (config != null) {
                m_structuredTextEditorView.updateConfig(config.get_StructuredTextEditor());
            }
            removeAllOtherEditors(m_structuredTextEditorView);
        }
    }

    public N4StructuredTextBoxView getStructuredTextBlockView() {
        return m_structuredTextBlockView;
    }

    public N4StructuredTextEditorView getStructuredTextEditorView() {
        return m_structuredTextEditorView;
    }

    /**
     * Views are compared by identity. Every non-null block other than the one passed is removed
     * and its field set to null, so later null checks treat it as absent.
     */
    private void removeAllOtherBlocks(View ingnoreThisOne) {
        if (m_plainTextBlockView != null && ingnoreThisOne != m_plainTextBlockView) {
            removeView(m_plainTextBlockView);
            m_plainTextBlockView = null;
        }
        if (m_structuredTextBlockView != null && ingnoreThisOne != m_structuredTextBlockView) {
            removeView(m_structuredTextBlockView);
            m_structuredTextBlockView = null;
        }
    }

    /**
     * Same rule as removeAllOtherBlocks, applied to the editor views.
     */
    private void removeAllOtherEditors(View ingnoreThisOne) {
        if (m_plainTextEditorView != null && ingnoreThisOne != m_plainTextEditorView) {
            removeView(m_plainTextEditorView);
            m_plainTextEditorView = null;
        }
        if (m_structuredTextEditorView != null && ingnoreThisOne != m_structuredTextEditorView) {
            removeView(m_structuredTextEditorView);
            m_structuredTextEditorView = null;
        }
    }

    void setStateChanged(FocusActionable focusActionable, PresetState oldState, boolean headline) {
        // The call-to-action view shows only when not editing and headline is true. Both this and
        // the label are recomputed on every call, because headline and oldState can change while
        // the focus state stays the same.
        m_callToActionView.setViewVisibility(FocusActionable.ACTIVE_EDITING != focusActionable && headline ? View.VISIBLE : View.GONE);
        if (m_defaultConfirmationLabelView != null) {
            // Example: with ACTIVE_EDITING and DEFAULT_CONFIRMATION_SHOWN the label shows and the
            // call-to-action view is hidden; with any other preset state the label is hidden.
            m_defaultConfirmationLabelView.setViewVisibility(FocusActionable.ACTIVE_EDITING == focusActionable && PresetState.DEFAULT_CONFIRMATION_SHOWN == oldState? View.VISIBLE : View.GONE);
        }
        // The block and editor switching below runs only when the focus state actually changes.
        if (m_focusActionable == focusActionable) {
            return;
        }
        m_focusActionable = focusActionable;

        // The plain pair is checked first. Only one pair can exist, because each enable method
        // removes the other kind.
        if (m_plainTextEditorView != null) {
            if (FocusActionable.ACTIVE_EDITING == focusActionable) {
                m_plainTextEditorView.setViewVisibility(View.VISIBLE);
                // The editor is made visible before it requests focus, and the block is hidden
                // after that.
                m_plainTextEditorView.requestFocus();
                m_plainTextBlockView.setViewVisibility(View.GONE);
            } else {
                m_plainTextBlockView.setViewVisibility(View.VISIBLE);
                // Focus is cleared only if the editor holds it, and this happens before the editor
                // is hidden.
                if (m_plainTextEditorView.hasFocus()) {
                    N4ViewGroup.doClearFocusFromChildView(m_plainTextEditorView);
                }
                m_plainTextEditorView.setViewVisibility(View.GONE);
            }
        } else if (m_structuredTextEditorView != null) {
            if (FocusActionable.ACTIVE_EDITING == focusActionable) {
                m_structuredTextEditorView.setViewVisibility(View.VISIBLE);
                m_structuredTextEditorView.requestFocus();
                m_structuredTextBlockView.setViewVisibility(View.GONE);
            } else {
                m_structuredTextBlockView.setViewVisibility(View.VISIBLE);
                if (m_structuredTextEditorView.hasFocus()) {
                    N4ViewGroup.doClearFocusFromChildView(m_structuredTextEditorView);
                }
                m_structuredTextEditorView.setViewVisibility(View.GONE);
            }
        }
    }

    void setOnEditorChangeListener(N4EditorChangeListener listener) {
        m_editorChangeListener = listener;
    }

    @Override
    public void onEditorChangeListener(View editorView, boolean focussed) {
        // This does nothing while no listener is set.
        if (m_editorChangeListener != null) {
            m_editorChangeListener.onEditorChangeListener(editorView, focussed);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType typeData) {
        N4CursorConfig config = (N4CursorConfig)typeData;
        // 13/14: min and max height attributes
        setMinMaxHeight(config, 13, 14, this.getViewOptions());

        // The call-to-action view keeps its previous config when the attribute is absent.
        if (config.has(15)) {
            m_callToActionView.updateConfig(config.opt_CallToAction());
        }
        if (config.has(16)) {
            // When the attribute is present, an existing label gets the new config but keeps its
            // current visibility; when it is absent, the label is hidden.
            if (m_defaultConfirmationLabelView != null) {
                m_defaultConfirmationLabelView.updateConfig(config.opt_DefaultConfirmationLabel());
            }
        } else if (m_defaultConfirmationLabelView != null) {
            m_defaultConfirmationLabelView.setViewVisibility(View.GONE);
        }

        // Whichever pair exists gets its block and editor sub-configs; with no pair enabled,
        // neither is touched.
        if (m_plainTextBlockView != null) {
            m_plainTextBlockView.updateConfig(config.get_PlainTextBlock());
            m_plainTextEditorView.updateConfig(config.get_PlainTextEditor());
        } else if (m_structuredTextBlockView != null) {
            m_structuredTextBlockView.updateConfig(config.get_StructuredTextBlock());
            m_structuredTextEditorView.updateConfig(config.get_StructuredTextEditor());
        }

        // The base class handles this view's own config after all children have been updated.
        super.onUpdateConfig(typeData);
    }
}
