package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.uidl.generated.N4ElementInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.input.N4OnInputFieldChangedListener.FieldChangeType;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.selection.N4SelectionConfigurationInputMethodHandler;
import com.n4.framework.view.widget.N4NoValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SingleLineWithIconView;
import com.n4.framework.view.widget.N4StatusBadgeView;

/**
 * A type specific implementation of input field that manages element values of any type. It consists of
 * {@link N4InputFieldView} and a specific view for managing the element value with associated actions depending on
 * its state. See also {@link N4AbstractInputFieldView} and {@link N4InputFieldView} for more information about the
 * input field view capabilities.
 *
 * @param <T> the type of the elements
 */
public class N4ElementInputFieldView<T> extends N4InputFieldView implements BindingChangeListener<T> {

    private boolean m_displayStatusBadge;

    // state dependent value display view
    private N4SingleLineValueView m_textView;
    // optional specific text and icon view
    private N4SingleLineWithIconView m_textAndIconView;
    private N4StatusBadgeView m_statusBadgeView;
    private N4NoValueView m_noValueView;

    // fields edit value (same as value when clear or initially)
    private T m_editValue;

    // input method handler used while actively editing
    private N4SelectionConfigurationInputMethodHandler<T> m_inputMethodHandler;

    // optionally display if value has default (propagated by property)
    private N4DefaultConfirmationView m_defaultConfirmationView;

    // status level used when no status level provider is given
    private StatusLevel m_statusLevel = StatusLevel.NONE;

    /**
     * Initialize this instance with the given {@code Context}.
     */
    public N4ElementInputFieldView(Context context) {
        super(context);

        // A text view exists from the start, so a value view is available before setAPI selects
        // the display mode.
        m_textView = new N4SingleLineValueView(context);
    }

    // --------------------------------------------------------------------------------------------
    // Attaching / detaching

    /**
     * This method is called when the input field is connected to its data source, so the implementation can get data
     * from the API and prepare a new member layout accordingly if needed.
     * <p>
     * For possible configurations see {@link ElementDisplayMode}.
     */
    @Override
    public void setAPI(InputField api) {
        // A null api also fails here, through the NullPointerException from getClass, because
        // instanceof is false for null.
        if ( !(api instanceof ElementInputField)) {
            throw new IllegalArgumentException("setAPI called with invalid api " +
                    "argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);


        // Unchecked cast. Only the field type is verified, not that its elements are of type T.
        final ElementInputField<T> fieldAPI = (ElementInputField<T>) api;

        fieldAPI.binding.addListener(this);

        m_editValue = fieldAPI.binding.getValue();
        setUpViews(m_editValue);
        // A null binding value means the field starts clear. When the clear state already matches,
        // setStateClear is skipped, so the field states are refreshed explicitly instead.
        boolean clear = null == m_editValue;
        if (getStateClear() != clear) {
            setStateClear(clear, null);
        } else {
            requestUpdateFieldStates();
        }
        // This must run before applyDisplayMode. getStatusBadgeView only creates and activates the
        // badge while m_displayStatusBadge is true, so the reverse order would leave the badge
        // mode without its view.
        setDisplayStatusBadge(ElementDisplayMode.STATUS_BADGE == fieldAPI.displayMode && null !=
                fieldAPI.statusLevelProvider);
        // apply specific display mode restrictions
        applyDisplayMode(fieldAPI);


        if (null != fieldAPI.inputConfiguration) { // overwrite default with given configuration
            setInputConfiguration(fieldAPI.inputConfiguration);
        }

    }

    /**
     * On detaching from API, we need to unregister from binding listener.
     */
    @Override
    protected void detachFromAPI() {
        // This is guarded so that detaching twice, or detaching before setAPI, does nothing.
        if (null != m_api) {
            _getAPI().binding.removeListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    private ElementInputField<T> _getAPI() {
        return (ElementInputField<T>) m_api;
    }


    private void applyDisplayMode(ElementInputField<T> elementInputField) {
        switch (elementInputField.displayMode) {
            case ICON_AND_TEXT:
                if (null != elementInputField.iconIDProvider) {
                    getSingleLineWithIconView();
                } else {
                    getSingleLineView(); // fallback, if no icon is provided
                }
                break;
            case TEXT:
                getSingleLineView();
                break;
            // Without a status level provider the badge has nothing to show, so plain text is
            // used.
            case STATUS_BADGE:
                if (null != elementInputField.statusLevelProvider) {
                    getStatusBadgeView();
                } else {
                    getSingleLineView(); // fallback, if no level is provided
                }
            default:
                // do nothing
        }

    }

    /**
     * Only one of {@link #m_textAndIconView}, {@link #m_textView}, {@link #m_statusBadgeView} or
     * {@link #m_noValueView} is active at the same time.
     */
    private void activateView(View keepView) {
        // Dropping the references keeps at most one value view non-null. setUpViews and
        // onUpdateInputFieldConfig rely on this when they update whichever view is set. keepView
        // is always non-null here, so one view always remains. A dropped view loses its text and
        // is recreated empty by its getter.
        if (null != m_textView && keepView != m_textView) {
            m_textView = null;
        }

        if (null != m_textAndIconView && keepView != m_textAndIconView) {
            m_textAndIconView = null;
        }

        if (null != m_statusBadgeView && keepView != m_statusBadgeView) {
            m_statusBadgeView = null;
        }

        if (null != m_noValueView && keepView != m_noValueView) {
            m_noValueView = null;
        }
    }

    /**
     * Sets the input configuration for the field.
     *
     * @param inputConfiguration used for the selection input method.
     */
    private void setInputConfiguration(SelectionInputConfiguration<T> inputConfiguration) {

        final N4ElementInputFieldView<T> self = this;
        // overwrite implementation
        m_inputMethodHandler = new N4SelectionConfigurationInputMethodHandler<T>(self, inputConfiguration) {

            @Override
            public String getInputMethodHeader() {
                // The header is the field label, or null while no API is attached.
                if (null != self.m_api) {
                    return self.m_api.label;
                } else {
                    return null;
                }
            }

            @Override
            public T getInputMethodValue() {
                return N4ElementInputFieldView.this.m_editValue;
            }

            // A selection changes only the edit value. The binding is written when focus becomes
            // NOT_ACTIVE or in applyEditValueToBinding.
            @Override
            public void onInputMethodAction(T object) {
                N4ElementInputFieldView.this.setEditValue(object);
                N4ElementInputFieldView.this.notifyChange(FieldChangeType.EditValue);
            }
        };
    }

    private void setEditValue(T newValue) {
        m_editValue = newValue;
        // Without an API the value is only stored. The clear state and the views are left as they
        // are.
        if (null != m_api) {
            setStateClear(null == newValue, null);
            setUpViews(newValue);
        }
    }

    /**
     * Returns the simple text view. If there is currently none, it creates one and makes it the active value view.
     */
    public N4SingleLineValueView getSingleLineView() {
        if (null == m_textView) {
            m_textView = new N4SingleLineValueView(getContext());
        }
        activateView(m_textView);
        return m_textView;
    }

    /**
     * Returns the text with icon singleline view. If there is currently none, it creates one and makes it the active
     * value view.
     */

    public N4SingleLineWithIconView getSingleLineWithIconView() {
        if (null == m_textAndIconView) {
            m_textAndIconView = new N4SingleLineWithIconView(getContext());
        }
        activateView(m_textAndIconView);
        return m_textAndIconView;
    }

    /**
     * Returns the status badge view. If the status badge is displayed and there is none, it creates one and makes it
     * the active value view.
     */
    public N4StatusBadgeView getStatusBadgeView() {

        // While the badge is not displayed, nothing is created or activated. The current field is
        // returned, and it may be null.
        if (m_displayStatusBadge) {
            if (null == m_statusBadgeView) {
                m_statusBadgeView = new N4StatusBadgeView(getContext());
            }
            activateView(m_statusBadgeView);
        }
        return m_statusBadgeView;
    }


    public N4NoValueView getNoValueView() {
        if (null == m_noValueView) {
            m_noValueView = new N4NoValueView(getContext());
        }
        activateView(m_noValueView);
        return m_noValueView;
    }

    /**
     * Gets {@link #m_defaultConfirmationView}. If view is not currently available, it creates it.
     *
     * @return the default confirmation view of this input field
     */
    public N4DefaultConfirmationView getDefaultConfirmationView() {

        if (null == m_defaultConfirmationView) {
            m_defaultConfirmationView = new N4DefaultConfirmationView(getContext());
            // This view reports its action clicks to this field.
            m_defaultConfirmationView.setOnActionClickInternalListener(this);
        }
        return m_defaultConfirmationView;
    }

    /**
     * If set the field view will also show the field of the status, depending on the {@code status} provider.
     *
     * @param display if true, the field view will show a status badge for the field.
     */
    public void setDisplayStatusBadge(boolean display) {
        if (m_displayStatusBadge != display) {
            this.m_displayStatusBadge = display;
            requestUpdateFieldStates();
        }
    }

    public boolean isDisplayStatusBadge() {
        return m_displayStatusBadge;
    }

    private String getStringFromValue(T value) {
        if (null != m_api) {
            final ElementInputField<T> fieldAPI = _getAPI();
            // A null value becomes an empty string. Otherwise the field format is used when
            // present, and nameFromDataObject when it is not.
            return null == value ? "" : (fieldAPI.format != null ? fieldAPI.format.format(value) : N4CoreHelper.nameFromDataObject(value));
        } else {
            // Without an API the value, even null, goes to nameFromDataObject unchanged.
            return N4CoreHelper.nameFromDataObject(value);
        }

    }

    /**
     * Helper method to create formatted text of the currently set value.
     */
    private void setUpViews(T newValue) {
        // first check only the main api for null
        if (null != m_api) {

            final ElementInputField<T> fieldAPI = _getAPI();
            String newText = getStringFromValue(newValue);

            // if we have a value not null, try to change back from no value view
            if (null != newValue && null != m_noValueView) {
                applyDisplayMode(fieldAPI);
            }

            // set text when we have either text or icon view or the status badge is visible
            if (null != m_textView) {
                // Only the non-null view is updated, and activateView keeps that to one of them.
                m_textView.setText(new StructuredText(newText));
            }
            if (null != m_textAndIconView) {
                m_textAndIconView.getTextView().setText(new StructuredText(newText));
                if (null != fieldAPI.iconIDProvider) {
                    m_textAndIconView.showIconBoxView(true).setIconIdentifier(fieldAPI.iconIDProvider.apply
                            (newValue));
                }
            }
            if (null != m_statusBadgeView) {
                m_statusBadgeView.getLabelView().showLabelView(true).setText(newText);
            }
        }

    }

    @Override
    public void onChanged(BindingChangeEvent<T> bindingChangeEvent) {
        T newValue = bindingChangeEvent.getValue();
        // Identity comparison: the same instance is ignored, while an equal but distinct instance
        // still goes through setEditValue.
        if (newValue != m_editValue) {
            setEditValue(newValue);
        }
    }

    @Override
    public Object getCurrentValue() {
        return m_editValue;
    }

    /**
     * Applies the edit value to binding. If data source could not be updated, edit value will be restored
     */
    @Override
    public void applyEditValueToBinding() {
        if (null != m_api) {
            ElementInputField<T> api = _getAPI();
            // When the binding rejects the value, the edit value is reset to the binding's current
            // value, so the two do not diverge. The Value change is notified in every case, even
            // without an API.
            if (!api.binding.setValue(m_editValue)) {
                setEditValue(api.binding.getValue());
            }
        }
        notifyChange(FieldChangeType.Value);
    }

    @Override
    protected PropertyDefaultState getDefaultValueState() {
        if (null != m_api) {
            return _getAPI().binding.getDefaultState();
        }
        return super.getDefaultValueState();
    }

    @Override
    public void onStateClearChanged(boolean newStateClear) {
        if (newStateClear) {
            // The edit value is cleared before super runs, so anything super triggers already sees
            // null.
            m_editValue = null;
            // when not focus active, apply new value to data source directly. Otherwise
            // we update only the view because the value is applied when leaving active state
            if (FocusActionable.NOT_ACTIVE == getStateFocusActionable()) {
                if (null != m_api) {
                    ElementInputField<T> api = _getAPI();
                    api.binding.setValue(null);
                }
            }
            setUpViews(m_editValue);
        }
        super.onStateClearChanged(newStateClear);
    }

    @Override
    public void onStateFocusActionableChanged(FocusActionable oldValue, FocusActionable newValue) {
        // On entering an active state, the edit value is reloaded from the binding, or set to null
        // without an API. On returning to NOT_ACTIVE, it is written back. Changes between two
        // active states touch neither.
        if (FocusActionable.NOT_ACTIVE == oldValue) {
            T dataSourceValue = null;
            if (null != m_api) {
                dataSourceValue = _getAPI().binding.getValue();
            }
            setEditValue(dataSourceValue);
        } else if (FocusActionable.NOT_ACTIVE == newValue) {
            // apply changed value to data source
            if (null != m_api) {
                _getAPI().binding.setValue(m_editValue);
            }
        }
    }

    @Override
    protected N4DefaultConfirmationView _getDefaultConfirmationView() {
        return m_defaultConfirmationView;
    }

    /**
     * Here we set the element input field specific value view, with the selection input method handler.
     */
    @Override
    protected void updateValueAndActionArea(FocusActionable focusActionable, PropertyDefaultState propertyDefaultState,
                                            N4ValueAreaView valueAreaView,
                                            N4GridLayout actionArea) {

        N4SelectionConfigurationInputMethodHandler<T> inputMethodHandler = null;
        // The value view only gets an input method handler while ACTIVE_EDITING, so it cannot open
        // the selection in any other state.
        if (FocusActionable.ACTIVE_EDITING == focusActionable) {
            inputMethodHandler = m_inputMethodHandler;
        }


        // the status badge uses the content width while not editing
        valueAreaView.setStateUseContentWidth(m_displayStatusBadge && focusActionable != FocusActionable
                .ACTIVE_EDITING);

        // getDefaultConfirmationView creates the view here when it does not exist yet.
        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == propertyDefaultState) {
            getDefaultConfirmationView().setStates(FocusActionable.NOT_ACTIVE != focusActionable,
                    m_displayStatusBadge);
            valueAreaView.setValueView(m_defaultConfirmationView, null);
        } else {
            if (focusActionable == FocusActionable.ACTIVE_EDITING) {
                // additional handling for no value
                if (getStateClear()) {


                    // getNoValueView also activates the no value view and drops the others.
                    // updateValueAreaView restores the display mode once a value exists again.
                    if (null == m_noValueView) {
                        m_noValueView = getNoValueView();
                    }

                    valueAreaView.setValueView(m_noValueView, inputMethodHandler);

                } else {
                    updateValueAreaView(focusActionable, valueAreaView, inputMethodHandler);
                }


            } else {
                updateValueAreaView(focusActionable, valueAreaView, inputMethodHandler);
            }

        }
    }

    private void updateValueAreaView(FocusActionable focusActionable, N4ValueAreaView valueAreaView,
                                     N4InputMethodHandler inputMethodHandler) {
        // A non-null m_noValueView means the no value view is the active one. With a value
        // present, the display mode view is activated again.
        if (null != m_editValue && null != m_noValueView) {
            // back from no value data
            applyDisplayMode(_getAPI());
        }

        // While the badge is displayed, it is shown in every state except editing. Editing falls
        // through to the text views.
        if (m_displayStatusBadge && FocusActionable.ACTIVE_EDITING != focusActionable) {
            final N4StatusBadgeView statusBadgeView = getStatusBadgeView();
            if (null != m_api) {
                statusBadgeView.getLabelView().showLabelView(true).setText(getStringFromValue(m_editValue));
            }
            valueAreaView.setValueView(statusBadgeView, inputMethodHandler);

        } else {

            // set text view or text and icon view as value view otherwise

            if (null != m_api) {
                final ElementInputField<T> fieldAPI = _getAPI();
                StructuredText structuredText = new StructuredText(getStringFromValue(m_editValue));

                if (null != m_textAndIconView) {

                    // update icon
                    if (null != fieldAPI.iconIDProvider) {
                        m_textAndIconView.showIconBoxView(true)
                                .setIconIdentifier(fieldAPI.iconIDProvider.apply(m_editValue));
                    }

                    m_textAndIconView.getTextView().setText(structuredText);

                    valueAreaView.setValueView(m_textAndIconView, inputMethodHandler);
                } else {
                    N4SingleLineValueView singleLineValueView = getSingleLineView();
                    singleLineValueView.setText(structuredText);
                    valueAreaView.setValueView(m_textView, inputMethodHandler);
                }
            } else {
                // displays actual without binding value
                if (null != m_textAndIconView) {
                    valueAreaView.setValueView(m_textAndIconView, inputMethodHandler);
                } else {
                    valueAreaView.setValueView(m_textView, inputMethodHandler);
                }
            }


        }
    }

    @Override
    public void setStateStatusLevel(StatusLevel statusLevel) {

        // Refresh only on an actual change of level.
        if (m_statusLevel != statusLevel) {
            m_statusLevel = statusLevel;

            requestUpdateFieldStates();
        }
    }

    @Override
    public StatusLevel getStateStatusLevel() {
        if (null != m_api) {
            final ElementInputField fieldAPI = _getAPI();
            if (null != fieldAPI.statusLevelProvider) {
                // A status level provider takes precedence and is evaluated on the binding value,
                // not the edit value. While it is present, setStateStatusLevel only triggers a
                // refresh.
                return (StatusLevel) fieldAPI.statusLevelProvider.apply(fieldAPI.binding.getValue());
            }
        }
        return m_statusLevel;

    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType inputFieldConfig) {

        final N4ElementInputFieldType elementConfig = (N4ElementInputFieldType) inputFieldConfig;

        // pass the current setting of the active value view to the updated field type instance
        if (null != m_textAndIconView) {
            m_textAndIconView.updateConfig(elementConfig.
                    get_SingleLineWithIcon(getCurrentFieldComponentConfig(m_textAndIconView)));
        } else if (null != m_statusBadgeView) {
            m_statusBadgeView.updateConfig(elementConfig.get_StatusBadge(
                    getCurrentFieldComponentConfig(m_statusBadgeView)));
        } else if (null != m_noValueView) {
            m_noValueView.updateConfig(elementConfig.get_NoValue(
                    getCurrentFieldComponentConfig(m_noValueView)));
        } else {
            m_textView.updateConfig(elementConfig.get_SingleLine
                    (getCurrentFieldComponentConfig
                            (m_textView)));
        }

        if (null != m_defaultConfirmationView) {
            m_defaultConfirmationView.updateInputConfig(elementConfig
                    .get_DefaultConfirmation(getCurrentFieldComponentConfig
                            (m_defaultConfirmationView)), this);
        }


        super.onUpdateInputFieldConfig(inputFieldConfig);

    }

    @Override
    protected int getInputFieldConfigKey() {
        return 9;
    }
}
