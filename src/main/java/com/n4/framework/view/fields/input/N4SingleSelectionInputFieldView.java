/*
 * Shows and edits a single chosen value for a SingleSelectionInputField, keeping a local edit
 * value apart from the API's binding. setAPI registers the view as a binding listener and copies
 * the binding's value into the edit value. Binding changes, option picks and removals, and
 * option-list changes all go through setEditValue, which either flips the clear state or redraws
 * through setUpViews. The edit value is loaded from the binding when the focus-actionable state
 * leaves NOT_ACTIVE, and written back when it enters NOT_ACTIVE or when applyEditValueToBinding
 * runs. A lazily built template box view renders the value, and its display mode picks a single-
 * or double-line size state.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

/**
 * Input field view for choosing a single option.
 */

public class N4SingleSelectionInputFieldView<VALUE, OPTION>
        extends N4SelectionInputFieldView<VALUE, OPTION>
        implements BindingChangeListener<VALUE>, N4PlatformTemplateValueProvider<VALUE>
{

    public N4SingleSelectionInputFieldView(Context context)
    {
        super(context);
        // Builds the template view during construction; m_api is still null here, so its display
        // mode starts as DOUBLE_LINE.
        getTemplateView();
    }

    @Override
    public void setAPI(InputField api)
    {
        // Only a SingleSelectionInputField is accepted; any other type throws at the else branch.
        if (api instanceof SingleSelectionInputField)
        {
            // _getAPI casts m_api, so the superclass call has to run before the cast below.
            super.setAPI(api);
            SingleSelectionInputField<VALUE, OPTION> singleSelectionInput = _getAPI();

            getAnchorItemListView().setDeselectionEnabled(singleSelectionInput.deselectionEnabled);

            singleSelectionInput.binding.addListener(this);
            // Assigned directly rather than through setEditValue, so nothing is redrawn yet; the
            // clear-state check below handles the display.
            m_editValue = singleSelectionInput.binding.getValue();

            getTemplateView();  // ensure view creation before calling set display mode

            setDisplayMode(singleSelectionInput.displayMode);

            // A null binding value means clear; for example, a null value on a view that is not
            // yet clear calls setStateClear(true, null), and its callback redraws.
            boolean clear = m_editValue == null;

            if (getStateClear() != clear)
            {
                // updates values and display if necessary
                setStateClear(clear, null);
            }
            else
            {
                // With the clear state unchanged, no callback fires, so the config update is
                // requested and the views are redrawn here, but only once a box config exists.
                requestUpdateConfig();

                if (getBoxConfig() != null)
                {
                    setUpViews(m_editValue);
                }
            }
        }
        else
        {
            // A null api fails the instanceof test and reaches getClass, which throws
            // NullPointerException instead of this exception.
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: "
                            + api.getClass().getSimpleName());
        }
    }

    @Override
    protected void detachFromAPI()
    {
        // Detaching with no API attached does nothing; otherwise the listener added in setAPI is
        // removed.
        if (m_api != null)
        {
            SingleSelectionInputField<VALUE, OPTION> singleSelectionInput = _getAPI();
            singleSelectionInput.binding.removeListener(this);
        }
    }

    private SingleSelectionInputField<VALUE, OPTION> _getAPI()
    {
        // The cast is unchecked, so VALUE and OPTION are not verified at runtime.
        return (SingleSelectionInputField<VALUE, OPTION>) m_api;
    }

    private void setEditValue(VALUE value)
    {
        m_editValue = value;

        // Without an API only the field is stored and nothing is redrawn. For example, "A" to null
        // on a non-clear view goes through setStateClear, while "A" to "B" calls setUpViews
        // directly.
        if (m_api != null)
        {
            boolean newStateClear = m_editValue == null;
            if (newStateClear != getStateClear())
            {
                // setStateClear calls onStateClearChanged which will call
                // setUpViews so don't update here if state changes
                setStateClear(newStateClear, null);
            }
            else
            {
                setUpViews(m_editValue);
            }
        }
    }

    private void setUpViews(VALUE value)
    {
        // The none option is found by reference equality, so only the very object held in
        // m_noneOptionValue takes this branch, not an equal copy.
        if (m_noneOptionValue != null && m_noneOptionValue == value)
        {
            SingleSelectionInputField<VALUE, OPTION> singleSelectionInput = _getAPI();

            // Only the two label modes and TEMPLATE are handled; any other none-option display
            // mode leaves the views as they are.
            switch (singleSelectionInput.noneOptionDisplayMode)
            {
                case ICON_AND_LABEL:
                case LABEL:
                {
                    String label = singleSelectionInput.noneOptionDelegate
                            .getLabelForNoneOption(singleSelectionInput, m_noneOptionValue);
                    if (label == null)
                    {
                        // use default if none specified
                        label = I18N.translate("n4.ui.N4NoneOption.Label");
                    }
                    // The label, the delegate's or the translated default, is written to the
                    // single-line view, not the template view.
                    getSingleLineValueView().setText(new StructuredText(label));
                    break;
                }
                case TEMPLATE:
                {
                    N4ObjectValueTemplateBoxView templateView = getTemplateView();
                    // The template config for the none option comes from the delegate and is then
                    // invalidated, as in the other branch.
                    templateView.setTemplateConfig(singleSelectionInput.noneOptionDelegate
                            .getTemplateConfigForNoneOption(singleSelectionInput,
                                    m_noneOptionValue));

                    templateView.setTempateInvalid();
                    break;
                }
            }
        }
        else
        {
            SingleSelectionInputField<VALUE, OPTION> singleSelectionInput = _getAPI();

            N4ObjectValueTemplateBoxView templateView = getTemplateView();
            if (templateView != null)
            {
                // The config is null when there is no API, no display-mode delegate, or a null
                // value, which blanks the template for a cleared field.
                templateView.setTemplateConfig(
                        singleSelectionInput != null && singleSelectionInput.displayModeDelegate != null && value != null
                            ? singleSelectionInput.displayModeDelegate
                                .getTemplateConfigForObject(singleSelectionInput, value)
                            : null);
                templateView.setTempateInvalid();
            }
        }
    }

    public void setDisplayMode(ObjectValueDisplayMode displayMode)
    {
        // Reads m_templateView with no null check, so getTemplateView must have created the view
        // before this is called.
        N4ObjectValueTemplateBoxView objectTemplateBoxView = m_templateView;
        if (objectTemplateBoxView.getDisplayMode() != displayMode)
        {
            objectTemplateBoxView.setDisplayMode(displayMode);

            // SINGLE_LINE and SINGLE_LINE_NO_IMAGE give a single-line size state; every other mode
            // gives DOUBLE_LINE. Nothing changes when the mode is already set.
            setSizeState(ObjectValueDisplayMode.SINGLE_LINE == displayMode
                        || ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == displayMode
                    ? N4SizeState.SINGLE_LINE
                    : N4SizeState.DOUBLE_LINE);
        }
    }

    @Override
    public N4ObjectValueTemplateBoxView getTemplateView()
    {
        N4ObjectValueTemplateBoxView objectTemplateBoxView;
        N4ObjectValueTemplateBoxView localMValueView;
        boolean newlyCreated;

        // Created once; resetViews runs before the new view is built.
        if (m_templateView == null)
        {
            Context context = getContext();

            resetViews();

            objectTemplateBoxView = new N4ObjectValueTemplateBoxView(context, this);

            // Stored before setDisplayMode runs below, because setDisplayMode reads
            // m_templateView.
            m_templateView = objectTemplateBoxView;
            objectTemplateBoxView.setEmbeddingContext(toObjectValueTemplateEmbeddingContext());

            ObjectValueDisplayMode defaultDisplayMode;
            if (m_api != null)
            {
                SingleSelectionInputField<VALUE, OPTION> singleSelectionInputField =
                        _getAPI();

                ObjectValueDisplayMode displayMode = singleSelectionInputField.displayMode;
                defaultDisplayMode = displayMode;
            }
            else
            {
                // Without an API the default is DOUBLE_LINE; setAPI later applies the API's own
                // mode.
                defaultDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
            }

            setDisplayMode(defaultDisplayMode);
            localMValueView = m_templateView;
            newlyCreated = true;
        }
        else
        {
            objectTemplateBoxView = localMValueView = m_templateView;
            newlyCreated = false;
        }

        ObjectValueDisplayMode displayMode = localMValueView.getDisplayMode();
        // The size state is recomputed on every call, not only at creation, using the same mapping
        // as setDisplayMode.
        N4SizeState sizeState = ObjectValueDisplayMode.SINGLE_LINE == displayMode
                || ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == displayMode
                ? N4SizeState.SINGLE_LINE : N4SizeState.DOUBLE_LINE;

        boolean sizeStateChanged = setSizeState(sizeState);

        // setSizeState reports whether the state changed; a new view whose size state stayed the
        // same still gets its field states refreshed through this request.
        if (!sizeStateChanged && newlyCreated)
        {
            requestUpdateFieldStates();
        }

        return m_templateView;
    }

    // region BindingChangeListener

    @Override
    public void onChanged(BindingChangeEvent<VALUE> event)
    {
        // A binding change replaces the local edit value, dropping any selection not yet written
        // back.
        setEditValue(event.getValue());
    }

    // endregion

    // region N4SelectionInputFieldView

    @Override
    protected void setUpViews()
    {
        // Redraws with the current edit value; the overload above does the work.
        setUpViews(m_editValue);
    }


    @Override
    protected void addOption(OPTION option, boolean keepPopoverOpen)
    {
        // Kept because inside the anonymous handler this refers to the handler, not the view.
        N4SingleSelectionInputFieldView<VALUE, OPTION> self = this;

        // The option is converted asynchronously; the selection is applied only when the promise
        // succeeds, and failures are ignored through the empty failure handler.
        convertOptionToValue(option).then(
                new N4UIPromiseSuccessHandler<>(
                            this,
                            new Promise.SuccessHandler<VALUE>()
                            {
                                @Override
                                public Object success(VALUE value)
                                {
                                    // Only the edit value changes here; the binding is written
                                    // later, by applyEditValueToBinding or on leaving the active
                                    // focus state.
                                    setEditValue(value);
                                    if (m_api != null)
                                    {
                                        updateChooseFilterSelectedText();
                                        SingleSelectionInputField<VALUE, OPTION> singleSelectionInput =
                                                _getAPI();

                                        singleSelectionInput.onSelectionChanged.onEvent(
                                                singleSelectionInput, value, UIEventCause.USER_INTERACTION);
                                    }

                                    // The popover stays open only when keepPopoverOpen is true; in
                                    // a toolbar, focus is also cleared from the child view.
                                    if (!keepPopoverOpen)
                                    {
                                        setActiveFocused();

                                        showAnchorPopover(false);

                                        if (N4InputFieldView.EmbeddingContext.TOOLBAR == getEmbeddingContext())
                                        {
                                            N4ViewGroup.doClearFocusFromChildView(self);
                                        }
                                    }

                                    // Reported as an EditValue change, not a Value change, since
                                    // the binding is untouched.
                                    notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
                                    return null;
                                }
                            }),
                Promise.emptyFailureHandler());
    }

    private Promise<VALUE, ?> getNoneOptionValue()
    {
        // Without a none option the promise resolves immediately with null, so removing the
        // selection clears the field.
        if (m_noneOptionValue != null)
        {
            return convertOptionToValue(m_noneOptionValue);
        }
        else
        {
            return Promise.when(null);
        }
    }

    @Override
    protected void removeOption(OPTION option, boolean closePopover)
    {
        VALUE editValue = m_editValue;

        // Removing an option only matters when it matches the current edit value; other removals
        // change nothing.
        if (editValue != null && doesOptionMatchValue(option, editValue))
        {
            Promise<VALUE, ?> noneOptionValuePromise = getNoneOptionValue();

            noneOptionValuePromise.then(
                    new N4UIPromiseSuccessHandler<>(this, value -> {
                        setEditValue(value);

                        if (m_api != null)
                        {
                            updateChooseFilterSelectedText();
                            SingleSelectionInputField<VALUE, OPTION> singleSelectionInput =
                                    _getAPI();

                            // The event reports null even when a none option value was set as the
                            // edit value.
                            singleSelectionInput.onSelectionChanged.onEvent(
                                    singleSelectionInput, null, UIEventCause.USER_INTERACTION);
                        }

                        // The flag here has the opposite meaning to addOption's keepPopoverOpen:
                        // true closes the popover.
                        if (closePopover)
                        {
                            setActiveFocused();
                            showAnchorPopover(false);
                        }

                        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
                        return null;
                    }),
                    Promise.emptyFailureHandler());
        }
    }

    @Override
    protected void checkValueAgainstChangedOptions(IDataCollection<OPTION> options)
    {
        VALUE editValue = m_editValue;

        if (editValue != null)
        {
            boolean match = false;
            // An empty collection never matches, so a non-null edit value is always cleared then.
            for (OPTION option : options)
            {
                if (doesOptionMatchValue(option, editValue))
                {
                    match = true;
                    break;
                }
            }

            if (!match)
            {
                setEditValue(null);
            }
        }
    }


    @Override
    public void onStateClearChanged(boolean value)
    {
        if (value)
        {
            // Only an inactive field pushes the clear to the binding; an active one just clears
            // its local edit value.
            if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == getStateFocusActionable())
            {
                if (m_api != null)
                {
                    SingleSelectionInputField<VALUE, OPTION> singleSelectionInput = _getAPI();

                    // If the binding refuses null, the edit value is reloaded from the binding
                    // instead of staying cleared.
                    if (!singleSelectionInput.binding.setValue(null))
                    {
                        setEditValue(singleSelectionInput.binding.getValue());
                    }
                    else
                    {
                        // Set directly since the clear state is already true; the null selection
                        // event below fires in both cases.
                        m_editValue = null;
                    }

                    // when cleared, report the selection as "null"
                    singleSelectionInput.onSelectionChanged.onEvent(
                            singleSelectionInput, null, UIEventCause.USER_INTERACTION);
                }
            }
            else
            {
                // make sure display values match edit state
                setEditValue(null);
            }
        }

        // The superclass handler runs last, after the edit value and binding are updated; a false
        // value only reaches this call.
        super.onStateClearChanged(value);
    }

    @Override
    public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable prevValue,
                                              N4FocusActionableTraitAPI.FocusActionable newValue
    )
    {
        // While m_dontChangeValues is set, neither the edit value nor the binding is touched.
        if (!m_dontChangeValues)
        {
            if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == prevValue)
            {
                // Leaving NOT_ACTIVE starts an edit session from the binding's current value, or
                // from null without an API.
                VALUE value = m_api != null ? _getAPI().binding.getValue() : null;
                setEditValue(value);
            }
            else if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == newValue)
            {
                if (m_api != null)
                {
                    updateChooseFilterSelectedText();
                    SingleSelectionInputField<VALUE, OPTION> singleSelectionInput = _getAPI();
                    // Entering NOT_ACTIVE commits the edit value; the result of setValue is not
                    // checked here.
                    singleSelectionInput.binding.setValue(m_editValue);
                }
            }
        }
        super.onStateFocusActionableChanged(prevValue, newValue);
    }

    @Override
    public Object getCurrentValue()
    {
        // Returns the local edit value, which can differ from the binding while editing.
        return m_editValue;
    }

    @Override
    public void applyEditValueToBinding()
    {
        if (m_api != null)
        {
            SingleSelectionInputField<VALUE, OPTION> singleSelectionInput = _getAPI();

            // A refused write resyncs the edit value from the binding; a Value change is reported
            // even without an API.
            if (!singleSelectionInput.binding.setValue(m_editValue))
            {
                setEditValue(singleSelectionInput.binding.getValue());
            }
        }

        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType newInputFieldConfig)
    {
        super.onUpdateInputFieldConfig(newInputFieldConfig);

        // Set on every config update, after the superclass has applied the new config.
        getAnchorItemListView().setInteractionType(3);
    }

    // endregion

    private VALUE m_editValue;

    // region N4PlatformTemplateValueProvider

    @Override
    public VALUE getTemplateOriginalValue()
    {
        // Templates render the uncommitted edit value, not the binding's value.
        return m_editValue;
    }


    // endregion
}
