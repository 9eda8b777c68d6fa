/*
 * Base for input fields that keeps lazily created value and editor views. Each show method creates
 * its view on first use and returns the cached one after that. Before creating a new value view it
 * drops every cached value and editor view, so only one value-view kind exists at a time. Before
 * creating an editor it drops the cached editors. The size state is set on every call.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.editors.N4ElementInputView;
import com.n4.framework.view.fields.input.editors.N4MaskedTextEditorView;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public abstract class N4BaseInputFieldView extends N4InputFieldView {

    /**
     * Value views; normally at most one of these three is non-null, because each show method
     * clears the others before creating its own.
     */
    protected N4SingleLineValueView m_textView;
    protected N4TextEditorView m_textEditorView;
    protected N4ElementInputView m_maskElementInputView;
    protected N4MaskedTextEditorView m_maskedTextEditorView;
    protected N4DoubleLineValueView m_doubleTextView;
    protected N4DoubleLineWithAdditionalInfoView m_doubleWithInfoView;
    protected N4DefaultConfirmationView m_defaultConfirmationView;

    public N4BaseInputFieldView(Context context) {
        super(context);
    }

    /**
     * The other views are dropped only when a new single-line view must be made; a cached one is
     * returned without touching other views.
     */
    public N4SingleLineValueView showSingleLineValueView(){
        if(m_textView == null){
            onRemoveEditorView();
            onRemoveValueView();

            m_textView = new N4SingleLineValueView(getContext());
        }

        setSizeState(N4SizeState.SINGLE_LINE);
        return m_textView;
    }
    public N4SingleLineValueView getSingleLineValueView(){
        return m_textView;
    }

    public N4DoubleLineValueView showDoubleLineValueView(){
        if(m_doubleTextView == null){
            onRemoveEditorView();
            onRemoveValueView();

            m_doubleTextView = new N4DoubleLineValueView(getContext());
        }

        setSizeState(N4SizeState.DOUBLE_LINE);
        return m_doubleTextView;
    }

    public N4DoubleLineWithAdditionalInfoView showDoubleLineWithAdditionalInfoView(){
        if(m_doubleWithInfoView == null){
            onRemoveEditorView();
            onRemoveValueView();

            m_doubleWithInfoView = new N4DoubleLineWithAdditionalInfoView(getContext());
        }

        setSizeState(N4SizeState.DOUBLE_LINE);
        return m_doubleWithInfoView;
    }
    public N4DoubleLineWithAdditionalInfoView getDoubleLineWithAdditionalInfoView() {
        return m_doubleWithInfoView;
    }

    /**
     * Dropping editors leaves value views in place, so an editor and a value view can both be
     * cached at once.
     */
    public N4TextEditorView showTextEditorView(){
        setSizeState(N4SizeState.SINGLE_LINE);
        if(m_textEditorView == null){
            onRemoveEditorView();

            Context context = getContext();
            m_textEditorView = new N4TextEditorView(context);
        }



        return m_textEditorView;
    }

    public N4MaskedTextEditorView showMaskedTextEditorView(){

        setSizeState(N4SizeState.SINGLE_LINE);
        if(m_maskedTextEditorView == null){
            onRemoveEditorView();
            Context context = getContext();
            m_maskedTextEditorView = new N4MaskedTextEditorView(context);
            // A masked editor always owns one element input, and onRemoveEditorView clears the two
            // together.
            m_maskElementInputView = new N4ElementInputView(context);
            m_maskElementInputView.setText("MaskInput");
            m_maskedTextEditorView.addItem(m_maskElementInputView);

        }

        return m_maskedTextEditorView;
    }


    /**
     * Only the field references are cleared, so the next show call builds a fresh view.
     */
    protected void onRemoveValueView(){
        if(m_textView != null){
            m_textView = null;
        }
        if(m_doubleWithInfoView != null){
            m_doubleWithInfoView = null;
        }
        if(m_doubleTextView != null){
            m_doubleTextView = null;
        }
    }

    protected void onRemoveEditorView(){
        if(m_textEditorView != null){
            m_textEditorView = null;
        }
        if(m_maskedTextEditorView != null){
            m_maskedTextEditorView = null;
            m_maskElementInputView = null;
        }
    }

    public void hideEditorView(){
        onRemoveEditorView();
    }

    /**
     * Created on first use and registered with this view as its internal click listener.
     */
    public N4DefaultConfirmationView getDefaultConfirmationView() {
        if(m_defaultConfirmationView == null){
            m_defaultConfirmationView = new N4DefaultConfirmationView(getContext());
            m_defaultConfirmationView.setOnActionClickInternalListener(this);
        }
        return m_defaultConfirmationView;
    }

    @Override
    protected N4DefaultConfirmationView _getDefaultConfirmationView() {
        return m_defaultConfirmationView;
    }
}
