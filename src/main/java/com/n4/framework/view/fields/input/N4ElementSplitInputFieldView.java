/*
 * Provides a base input field that shows a typed value as a row of elements split by a separator
 * icon, using either a single-line or a double-line compound view. When the value is a
 * developer-suggested default, a confirmation view is shown instead. The two line-view getters act
 * as a mode switch: each drops the other view, creates its own on demand with the current
 * separator, and sets the matching size state. Rendering, focus changes and configuration updates
 * all prefer the double-line view when it exists and otherwise fall back to the single-line view.
 * The binding field feeds the current value and default state, and the handler reaches the value
 * area only while the field is being edited. Subclasses implement updateValueViewWithData, which
 * is called to refresh the line view during active editing.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.uidl.generated.N4ElementSplitInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.input.selection.N4SplitConfigurationInputMethodHandler;
import com.n4.framework.view.widget.N4CompoundDoubleLineView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;

abstract public class N4ElementSplitInputFieldView<T> extends N4InputFieldView implements BindingChangeListener<T> {

    /**
     * Null until setSeparatorIdentifier runs or the field configuration supplies a default; it is
     * copied into each line or confirmation view when that view is created.
     */
    private String m_separatorIdentifier;

    private N4CompoundSingleLineView m_singleLineView;
    private N4CompoundDoubleLineView m_doubleLineView;
    private N4DefaultConfirmationView m_defaultConfirmationView;

    /**
     * Handed to the value area only while the focus state is ACTIVE_EDITING; every other focus
     * state renders with a null handler.
     */
    protected N4SplitConfigurationInputMethodHandler<T> m_inputMethodHandler;
    /**
     * Source of getCurrentValue and of the default state; while it is null, the value is null and
     * the default state comes from the superclass.
     */
    protected Binding<T> m_valueDB;

    ////////////////////////////////////////////////////////////////////////////
    /// lifecycle
    ////////////////////////////////////////////////////////////////////////////

    public N4ElementSplitInputFieldView(Context context) {
        super(context);
        // Starts the field in single-line mode, so a line view exists before any mode switch and
        // the configuration update has a view to configure.
        m_singleLineView = new N4CompoundSingleLineView(context);
    }

    ////////////////////////////////////////////////////////////////////////////
    /// wirings / config
    ////////////////////////////////////////////////////////////////////////////

    public N4CompoundSingleLineView getSingleLineView() {
        // Switching to single-line mode drops the double-line view, so the null checks in
        // rendering, focus and configuration treat single-line as the active view.
        if (m_doubleLineView != null) {
            m_doubleLineView = null;
        }

        if (m_singleLineView == null) {
            m_singleLineView = new N4CompoundSingleLineView(getContext());
            m_singleLineView.setSeparatorIdentifier(m_separatorIdentifier);
        }

        setSizeState(N4SizeState.SINGLE_LINE);
        return m_singleLineView;
    }

    public N4CompoundDoubleLineView getDoubleLineView() {
        // Mirror of getSingleLineView: dropping the single-line view makes the double-line view
        // the active one wherever the two are chosen by null checks.
        if (m_singleLineView != null) {
            m_singleLineView = null;
        }

        if (m_doubleLineView == null) {
            m_doubleLineView = new N4CompoundDoubleLineView(getContext());
            m_doubleLineView.setSeparatorIdentifier(m_separatorIdentifier);
        }

        setSizeState(N4SizeState.DOUBLE_LINE);
        return m_doubleLineView;
    }

    public N4DefaultConfirmationView getDefaultConfirmationView() {
        // Created lazily once and then kept; registering this field as its internal action
        // listener routes the view's action clicks back to the field.
        if (m_defaultConfirmationView == null) {
            m_defaultConfirmationView = new N4DefaultConfirmationView(getContext());
            m_defaultConfirmationView.setSeparator(m_separatorIdentifier);
            m_defaultConfirmationView.setOnActionClickInternalListener(this);
        }

        return m_defaultConfirmationView;
    }

    /**
     * Sets the identifier which should be used for the separator between multiple
     * elements.
     */
    public void setSeparatorIdentifier(final String identifier) {
        m_separatorIdentifier = identifier;

        // Only the active line view is updated here; an existing confirmation view keeps its
        // separator until the next configuration update applies it again.
        if (m_doubleLineView != null) {
            m_doubleLineView.setSeparatorIdentifier(m_separatorIdentifier);
        }
        else if (m_singleLineView != null) {
            m_singleLineView.setSeparatorIdentifier(m_separatorIdentifier);
        }
    }

    /**
     * Returns the used identifier for the separator between multiple elements
      * @return The identifier
     */
    public String getSeparatorIdentifier() {
        return m_separatorIdentifier;
    }

    ////////////////////////////////////////////////////////////////////////////
    /// events and handler
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected N4DefaultConfirmationView _getDefaultConfirmationView() {
        // Returns the cached view without creating it, so the result is null until
        // getDefaultConfirmationView has run.
        return m_defaultConfirmationView;
    }

    /**
     * In the compact contexts (small toolbar content and both quick-add sections), the field is
     * forced into single-line mode before the superclass reacts to the new context.
     */
    @Override
    protected void onEmbeddedContextChanged(
        EmbeddingContext oldContext,
        EmbeddingContext newContext
    ){
        if (EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == newContext ||
            EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == newContext ||
            EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == newContext) {
            getSingleLineView();
        }

        super.onEmbeddedContextChanged(oldContext, newContext);
    }

    ////////////////////////////////////////////////////////////////////////////
    /// datas & state
    ////////////////////////////////////////////////////////////////////////////
    @Override
    public Object getCurrentValue() {
        return (m_valueDB != null) ? m_valueDB.getValue() : null;
    }

    @Override
    public void applyEditValueToBinding() {
        // No binding write happens here; applying the edit only sends a Value change notification
        // to the field's listeners.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    protected PropertyDefaultState getDefaultValueState() {
        return m_valueDB != null ? m_valueDB.getDefaultState() : super.getDefaultValueState();
    }

    ////////////////////////////////////////////////////////////////////////////
    /// rendering
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void updateValueAndActionArea(
        N4FocusActionableTraitAPI.FocusActionable focusState,
        PropertyDefaultState defaultState,
        N4ValueAreaView value,
        N4GridLayout choices
    ) {
        // The input handler is exposed only while the field is actively edited; in every other
        // focus state the value area receives null, which the simple view branch below relies on.
        N4SplitConfigurationInputMethodHandler<T> inputHandler =
            N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusState ? m_inputMethodHandler : null;

        // A developer-suggested default takes priority over focus: the confirmation view is shown
        // without an input handler and is marked active unless the field is NOT_ACTIVE.
        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState) {
            N4DefaultConfirmationView confirmationView = getDefaultConfirmationView();
            confirmationView.setStateActive(
                N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusState);

            value.setValueView(confirmationView, null);
        }
        else if (focusState == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING) {
            // The subclass refresh runs only when an API is attached; its flag tells the subclass
            // whether the double-line view is the active one.
            if (m_api != null) {
                updateValueViewWithData(null != this.m_doubleLineView);
            }

            N4FlowLayout lineView = m_doubleLineView == null ? m_singleLineView : m_doubleLineView;
            value.setValueView(lineView, inputHandler);
        }
        else {
            // simple view mode
            N4FlowLayout lineView = m_doubleLineView == null ? m_singleLineView : m_doubleLineView;
            value.setValueView(lineView, inputHandler);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    /// Callback ONLY methods
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onStateFocusActionableChanged(
        N4FocusActionableTraitAPI.FocusActionable oldState,
        N4FocusActionableTraitAPI.FocusActionable newState
    ) {
        // Only the active line view receives the new focus state, and the double-line view takes
        // precedence.
        if (m_doubleLineView != null) {
            m_doubleLineView.setFocusState(newState);
        }
        else if (m_singleLineView != null) {
            m_singleLineView.setFocusState(newState);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    ///  AREA: Conifguration
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected int getInputFieldConfigKey() {
        return 10;
    }

    @Override
    protected void onUpdateInputFieldConfig(final N4InputFieldType baseConfig) {
        // The cast assumes the configuration delivered for this field's config key is an
        // N4ElementSplitInputFieldType.
        final N4ElementSplitInputFieldType config = (N4ElementSplitInputFieldType)baseConfig;

        // property 1 holds the default separator icon
        if (m_separatorIdentifier == null && config.has(1))  {
            // A separator that was set explicitly wins; the configured default is taken only while
            // none has been set.
            m_separatorIdentifier = config.get_defaultSeparatorIcon();
        }

        /** reacting the field identifying configuration */
        if (m_doubleLineView != null) {
            // Only the active line view is configured, with its own part of the configuration
            // picked by getCurrentFieldComponentConfig; a null separator leaves the view's current
            // separator untouched.
            if (m_separatorIdentifier != null) {
                m_doubleLineView.setSeparatorIdentifier(m_separatorIdentifier);
            }
            m_doubleLineView.updateConfig(N4ElementSplitInputFieldType.get_DoubleLine(getCurrentFieldComponentConfig(m_doubleLineView)));
        }
        else {
            if (m_separatorIdentifier != null) {
                m_singleLineView.setSeparatorIdentifier(m_separatorIdentifier);
            }
            m_singleLineView.updateConfig(N4ElementSplitInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_singleLineView)));
        }

        /** reacting the field identifying configuration */
        if (m_defaultConfirmationView != null) {
            // Runs only if the confirmation view already exists; otherwise it receives the
            // separator when getDefaultConfirmationView creates it.
            m_defaultConfirmationView.updateInputConfig(N4ElementSplitInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
            m_defaultConfirmationView.setSeparator(m_separatorIdentifier);
        }

        /** handling the "base" configuration */
        super.onUpdateInputFieldConfig(config);
    }

    ////////////////////////////////////////////////////////////////////////////
    /// override method space
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Refreshes the value view with the current data while the field is being edited.
     *
     * @param propagateFieldEditSelection true when the double line view is in use
     */
    abstract protected void updateValueViewWithData(boolean propagateFieldEditSelection);
}
