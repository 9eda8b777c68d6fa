/*
 * Implements an input field for picking one element from a tree. The bound value is shown through
 * one of three interchangeable views: a single-line compound view, a double-line hierarchy view,
 * or a no-value view. setAPI attaches an ElementTreeInputField, listens on its binding and builds
 * the views. After that, value changes from the binding, from the tree selection handler and from
 * the supplemental value each pass through setUpViews, which picks the view and its texts from the
 * API's display mode. The view getters act as a mode switch: each clears the other two references
 * and sets the size state. Rendering exposes the selection handler only while the field is being
 * edited, and shows a confirmation view instead when the value is a developer-suggested default.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.ElementTreeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.TreeSelectionInputConfiguration;
import com.n4.framework.uidl.generated.N4ElementTreeInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.input.selection.N4TreeSelectionConfigurationInputMethodHandler;
import com.n4.framework.view.widget.N4CompoundDoubleLineHierarchyView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;
import com.n4.framework.view.widget.N4NoValueView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4ElementTreeInputFieldView<T> extends N4InputFieldView implements BindingChangeListener<T> {

    /**
     * Null until setSeparatorIdentifier runs or a configured default fills it; it is copied into
     * line and confirmation views when they are created.
     */
    private String m_separatorIdentifier;
    /**
     * Built by setInputConfiguration and passed to the value area only during ACTIVE_EDITING.
     */
    private N4TreeSelectionConfigurationInputMethodHandler<T> m_inputHandler;

    private N4CompoundSingleLineView m_singleLineView;
    private N4CompoundDoubleLineHierarchyView m_doubleLineHierarchyView;
    private N4NoValueView m_noValueView;

    private N4DefaultConfirmationView m_defaultConfirmationView;

    ////////////////////////////////////////////////////////////////////////////
    /// lifecycle
    ////////////////////////////////////////////////////////////////////////////

    public N4ElementTreeInputFieldView(Context context) {
        super(context);
        // Starts in single-line mode, so a line view exists before any display mode has been
        // applied.
        m_singleLineView = new N4CompoundSingleLineView(context);
    }

    ////////////////////////////////////////////////////////////////////////////
    /// wirings / config
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void setAPI(InputField api) {
        if (api instanceof ElementTreeInputField) {
            // super.setAPI must run first so m_api is set; setUpViews checks m_api and would build
            // nothing without it.
            super.setAPI(api);

            ElementTreeInputField asElementTreeInputField =
                (ElementTreeInputField)api;
            // Keeps the views in sync with writes made elsewhere to the binding, through
            // onChanged; detachFromAPI removes this listener again.
            asElementTreeInputField.binding.addListener(this);

            // the raw binding returns Object, so the value needs a cast
            T supplementalValue = (T) asElementTreeInputField.binding.getValue();

            // A null binding value puts the field into the clear state from the start.
            boolean isClearSet = (supplementalValue == null);

            setUpViews(supplementalValue);
            setStateClear(isClearSet, null);

            // misc configuration ---------------------------------------------
            setInputConfiguration(asElementTreeInputField.inputConfiguration);

            // The separator is applied after setUpViews, so it reaches whichever line view the
            // display mode made active.
            setSeparatorIdentifier(asElementTreeInputField.separatorIconIdentifier);
        }
        else {
            // Any other API type is rejected, which lets _getAPI's cast rely on m_api being an
            // ElementTreeInputField.
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
    }

    @Override
    protected void detachFromAPI() {
        // Removal is skipped when no API is attached.
        if (m_api != null) {
            _getAPI().binding.removeListener(this);
        }
    }

    private ElementTreeInputField<T> _getAPI() {
        // Unchecked cast; it holds because setAPI accepts only ElementTreeInputField instances.
        return (ElementTreeInputField<T>)m_api;
    }

    public void setInputConfiguration(final TreeSelectionInputConfiguration<T> configuration) {
        // Alias for the outer instance, used by the handler's header lookup.
        final N4ElementTreeInputFieldView core = this;

        // Each call replaces the previous handler; the handler keeps no value copy of its own and
        // reads and writes the value through the API binding.
        m_inputHandler = new N4TreeSelectionConfigurationInputMethodHandler<T>(this, configuration) {
            @Override
            public T getInputMethodValue() {
                ElementTreeInputField api = N4ElementTreeInputFieldView.this._getAPI();
                // Without an API there is no value to offer, so the selection starts from null.
                return (api != null) ? (T) api.binding.getValue() : (T) null;
            }

            @Override
            public void onInputMethodAction(T value) {
                // The picked value is written to the binding first; the views and the clear state
                // are then rebuilt from that same value, so a null pick leaves the field clear.
                N4ElementTreeInputFieldView.this._getAPI().binding.setValue(value);
                N4ElementTreeInputFieldView.this.setUpViews(value);
                N4ElementTreeInputFieldView.this.setStateClear(value == null, null);
            }

            @Override
            public String getInputMethodHeader() {
                // The API's label serves as the selection header, or null when no API is attached.
                return (core.m_api != null) ? core.m_api.label : null;
            }
        };
    }

    private static <T> List<StructuredText> getValuePath(
            ElementTreeInputField<T> api,
            T value
    ) {
        // Returns null rather than an empty list when the value is null, there is no pathProvider,
        // or the provider yields null or no entries, and callers test for null to choose a view.
        // If the provider returns {"A","B"}, the result is a new mutable list of two
        // StructuredText in that order, so callers can append the value.
        List<StructuredText> path = null;

        if (value != null && api.pathProvider != null) {
            String[] path_strings = api.pathProvider.apply(value);
            if (path_strings != null && path_strings.length > 0) {
                path = new ArrayList<>(path_strings.length);

                for (String p : path_strings) {
                    path.add(new StructuredText(p));
                }
            }
        }

        return path;
    }

    private void setUpViews(T value) {
        // Without an API there is no display mode, so nothing is built.
        if (m_api != null) {
            ElementTreeInputField<T> api = _getAPI();

            // A null value shows empty text; otherwise the API's format is used when present, else
            // N4CoreHelper.nameFromDataObject.
            final StructuredText valueTxt =
                value != null
                    ? new StructuredText(api.format != null ? api.format.format(value) : N4CoreHelper.nameFromDataObject(value))
                    : new StructuredText("");

            // Each mode activates its view through a getter before filling it, because the getters
            // clear the other views. With path A,B and value text C: SINGLE_ITEM shows [C];
            // FULL_PATH shows [A,B,C] on one line; EMPHASISE_VALUE shows C above A,B. Without a
            // path, the last two fall back to [C] on one line.
            switch (api.displayMode) {
                case SINGLE_ITEM:
                    getSingleLineView().setValues(Collections.singletonList(valueTxt));
                    break;

                case FULL_PATH:
                    // Called for its effect of making the single-line view active and non-null
                    // before m_singleLineView is used below.
                    getSingleLineView();

                    List<StructuredText> path = getValuePath(api, value);
                    if (path != null) {
                        // Appending works because a non-null path is the mutable list from
                        // getValuePath; the immutable singleton is created only when there was no
                        // path.
                        path.add(valueTxt);
                    } else {
                        path = Collections.singletonList(valueTxt);
                    }

                    m_singleLineView.setValues(path);
                    break;

                case EMPHASISE_VALUE:
                    List<StructuredText> path2 = getValuePath(api, value);

                    if (path2 != null) {
                        getDoubleLineView();
                        m_doubleLineHierarchyView.setValues(valueTxt, path2);
                    } else {
                        getSingleLineView().setValues(Collections.singletonList(valueTxt));
                    }
                    break;

                case SUPPLEMENTAL_WITH_VALUE:
                    // When a supplemental value exists, the first line shows its text and the
                    // second line shows the element value; otherwise only the value is shown, on
                    // one line.
                    if (hasSupplementalValue()) {
                        getDoubleLineView();
                        m_doubleLineHierarchyView.setValues(
                            new StructuredText(getSupplementalValueText()), Collections.singletonList(valueTxt));
                    } else {
                        getSingleLineView().setValues(Collections.singletonList(valueTxt));
                    }
                    break;

                case SUPPLEMENTAL_WITH_PATH:
                    // Builds the path plus value as in FULL_PATH, then places it under the
                    // supplemental text in the hierarchy view when a supplemental value exists, or
                    // on a single line when none does.
                    List<StructuredText> path3 = getValuePath(api, value);

                    if (hasSupplementalValue()) {
                        getDoubleLineView();

                        if (path3 != null) {
                            path3.add(valueTxt);
                        } else {
                            path3 = Collections.singletonList(valueTxt);
                        }

                        m_doubleLineHierarchyView.setValues(
                            new StructuredText(getSupplementalValueText()),
                            path3
                        );
                    } else {
                        getSingleLineView();

                        if (path3 != null) {
                            path3.add(valueTxt);
                        } else {
                            path3 = Collections.singletonList(valueTxt);
                        }

                        m_singleLineView.setValues(path3);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onSupplementalValueChanged(Object value) {
        // The supplemental display modes depend on the supplemental value, so the views are
        // rebuilt from the current binding value.
        setUpViews(_getAPI().binding.getValue());
    }

    ////////////////////////////////////////////////////////////////////////////
    /// visuals
    ////////////////////////////////////////////////////////////////////////////

    public N4CompoundSingleLineView getSingleLineView() {
        // Switching to single-line mode drops both the hierarchy and the no-value view, so
        // rendering, focus and configuration treat single-line as active.
        if (m_doubleLineHierarchyView != null) {
            m_doubleLineHierarchyView = null;
        }

        if (m_noValueView != null) {
            m_noValueView = null;
        }

        if (m_singleLineView == null) {
            m_singleLineView = new N4CompoundSingleLineView(getContext());
            m_singleLineView.setSeparatorIdentifier(m_separatorIdentifier);
        }

        setSizeState(N4SizeState.SINGLE_LINE);
        return m_singleLineView;
    }

    public N4CompoundDoubleLineHierarchyView getDoubleLineView() {
        // Mirror of getSingleLineView for the hierarchy view, which is created lazily with the
        // current separator.
        if (m_singleLineView != null) {
            m_singleLineView = null;
        }

        if (m_noValueView != null) {
            m_noValueView = null;
        }

        if (m_doubleLineHierarchyView == null) {
            m_doubleLineHierarchyView = new N4CompoundDoubleLineHierarchyView(getContext());
            m_doubleLineHierarchyView.setSeparatorIdentifier(m_separatorIdentifier);
        }

        setSizeState(N4SizeState.DOUBLE_LINE);
        return m_doubleLineHierarchyView;
    }

    public N4NoValueView getNoValueView() {
        // The no-value view takes no separator and uses the single-line size state.
        if (m_singleLineView != null) {
            m_singleLineView = null;
        }

        if (m_doubleLineHierarchyView != null) {
            m_doubleLineHierarchyView = null;
        }

        if (m_noValueView == null) {
            m_noValueView = new N4NoValueView(getContext());
        }

        setSizeState(N4SizeState.SINGLE_LINE);
        return m_noValueView;
    }

    public N4DefaultConfirmationView getDefaultConfirmationView() {
        if (m_defaultConfirmationView == null) {
            // Created lazily once and kept; this field is registered as its internal action
            // listener.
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

        // Only the active line view is updated; the no-value view and an existing confirmation
        // view are not touched here.
        if (m_doubleLineHierarchyView != null) {
            m_doubleLineHierarchyView.setSeparatorIdentifier(m_separatorIdentifier);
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
    protected void onEmbeddedContextChanged(
        EmbeddingContext oldContext,
        EmbeddingContext newContext
    ){
        if (EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == newContext ||
            EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == newContext ||
            EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == newContext) {

            // The switch happens only when the single-line view is missing, and it then drops any
            // hierarchy or no-value view.
            if (m_singleLineView == null) {
                getSingleLineView();
            }
        }

        super.onEmbeddedContextChanged(oldContext, newContext);
    }

    @Override
    public void onChanged(BindingChangeEvent<T> evt) {
        T value = evt.getValue();

        // Binding changes made elsewhere refresh the views and the clear state the same way a
        // selection does.
        setUpViews(value);
        // update also clear state
        setStateClear(value == null, null);
    }

    ////////////////////////////////////////////////////////////////////////////
    /// datas & state
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public Object getCurrentValue() {
        return (m_api != null) ? _getAPI().binding.getValue() : null;
    }

    @Override
    public void applyEditValueToBinding() {
        // The binding is already written by the handler's onInputMethodAction, so applying the
        // edit only sends a Value change notification.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    ///////////////////////////////////////////////////////////////////////////
    /// Default handling
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected N4DefaultConfirmationView _getDefaultConfirmationView() {
        return m_defaultConfirmationView;
    }

    @Override
    protected PropertyDefaultState getDefaultValueState() {
        if (m_api != null) {
            return _getAPI().binding.getDefaultState();
        } else {
            return super.getDefaultValueState();
        }
    }

    @Override
    public void setStateClear(boolean clear, PropertyDefaultState clearReason) {
        // Clearing with an API attached also writes null into the binding, so value and display
        // agree; passing false leaves the binding untouched.
        if (clear && m_api != null) {
            _getAPI().binding.setValue(null);
        }
        super.setStateClear(clear, clearReason);
    }

    ////////////////////////////////////////////////////////////////////////////
    /// rendering
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onStateFocusActionableChanged(
        N4FocusActionableTraitAPI.FocusActionable oldState,
        N4FocusActionableTraitAPI.FocusActionable newState
    ){
        // Only the active line view receives the focus state, the hierarchy view taking
        // precedence; the no-value view is not updated.
        if (m_doubleLineHierarchyView != null) {
            m_doubleLineHierarchyView.setFocusState(newState);
        }
        else if (m_singleLineView != null) {
            m_singleLineView.setFocusState(newState);
        }
    }

    @Override
    protected void updateValueAndActionArea(
        N4FocusActionableTraitAPI.FocusActionable focusState,
        PropertyDefaultState defaultState,
        N4ValueAreaView value,
        N4GridLayout choices
    ){
        // The handler is passed on only while the field is actively edited; in any other state the
        // value area gets null.
        N4TreeSelectionConfigurationInputMethodHandler<T> inputHandler =
            N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusState ? m_inputHandler : null;

        // A developer-suggested default wins over focus. The getter creates the confirmation view
        // if needed, so the field is set before the next line uses it. The view is shown without a
        // handler and is active unless the field is NOT_ACTIVE.
        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState) {
            getDefaultConfirmationView().setStateActive(
                N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusState);

            value.setValueView(m_defaultConfirmationView, null);
        }
        else if (focusState == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING) {
            /** active state */
            if (getStateClear()) {
                // In the clear state the no-value view is created directly, not through the
                // getter, so the line view references survive for when a value is picked.
                if (this.m_noValueView == null) {
                    this.m_noValueView = new N4NoValueView(getContext());
                }

                value.setValueView(this.m_noValueView, inputHandler);
            }
            else {
                if (m_api != null) {
                    // While editing, the views are rebuilt from the binding on each render, so the
                    // shown line view matches the current display mode and value.
                    setUpViews(_getAPI().binding.getValue());
                }

                N4FlowLayout lineView =
                    m_doubleLineHierarchyView == null ? m_singleLineView : m_doubleLineHierarchyView;
                value.setValueView(
                    lineView,
                    inputHandler
                );
            }
        } else {
            // simple view mode
            N4FlowLayout lineView =
                m_doubleLineHierarchyView == null ? m_singleLineView : m_doubleLineHierarchyView;
            // Outside editing, the existing line view is shown as it is, without a rebuild, and
            // inputHandler is null in this branch.
            value.setValueView(
                lineView,
                inputHandler
            );
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    ///  AREA: Conifguration
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected int getInputFieldConfigKey() {
        return 11;
    }

    @Override
    protected void onUpdateInputFieldConfig(final N4InputFieldType baseConfig) {
        // The cast assumes the configuration delivered for this field's config key is an
        // N4ElementTreeInputFieldType.
        final N4ElementTreeInputFieldType config = (N4ElementTreeInputFieldType)baseConfig;

        // property 1 holds the default separator icon
        if (m_separatorIdentifier == null && config.has(1))  {
            // A separator that was set explicitly wins; the configured default is taken only while
            // none has been set.
            m_separatorIdentifier = config.get_defaultSeparatorIcon();
        }

        final String separatorIdentifier = m_separatorIdentifier;

        /** reacting the field identifying configuration */
        if (m_doubleLineHierarchyView != null) {
            // Only the active view is configured, checked in the order hierarchy, no-value,
            // single-line, with its part of the configuration picked by
            // getCurrentFieldComponentConfig; a null separator leaves the current one in place.
            if (separatorIdentifier != null) {
                m_doubleLineHierarchyView.setSeparatorIdentifier(separatorIdentifier);
            }
            m_doubleLineHierarchyView.updateConfig(N4ElementTreeInputFieldType.get_DoubleLineHierarchy(getCurrentFieldComponentConfig(m_doubleLineHierarchyView)));
        }
        else if (m_noValueView != null) {
            m_noValueView.updateConfig(N4ElementTreeInputFieldType.get_NoValue(getCurrentFieldComponentConfig(m_noValueView)));
        }
        else {
            if (separatorIdentifier != null) {
                m_singleLineView.setSeparatorIdentifier(separatorIdentifier);
            }
            m_singleLineView.updateConfig(N4ElementTreeInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_singleLineView)));
        }

        /** reacting the field identifying configuration */
        if (m_defaultConfirmationView != null) {
            // Runs only if the confirmation view already exists; otherwise it receives the
            // separator when the getter creates it.
            m_defaultConfirmationView.updateInputConfig(N4ElementTreeInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
            m_defaultConfirmationView.setSeparator(m_separatorIdentifier);
        }

        /** handling the "base" configuration */
        super.onUpdateInputFieldConfig(config);
    }
}
