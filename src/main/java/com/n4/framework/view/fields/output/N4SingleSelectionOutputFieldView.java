/*
 * Renders the single selected value of a SingleSelectionOutputField through one object-value
 * template view, which the constructor creates up front. setAPI accepts only that field type. It
 * registers this view as the listener on the value binding, applies the display mode, and aligns
 * the clear state with whether the bound value is null. Later binding changes either flip the
 * clear state or refresh the template config. Each config update sets interaction type 3 on the
 * anchored options list.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.SingleSelectionOutputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

public class N4SingleSelectionOutputFieldView<VALUE, OPTION> extends N4SelectionOutputFieldView<VALUE, OPTION>
	implements BindingChangeListener<VALUE>, N4PlatformTemplateValueProvider<VALUE>
{

    public N4SingleSelectionOutputFieldView(Context context)
    {
        super(context);
        // Acts as an element factory: the template view is created and activated up front.
        getTemplateBoxView();
    }

    @Override
    public void setAPI(OutputField apiPrototype)
    {
        if (!(apiPrototype instanceof SingleSelectionOutputField<?, ?>))
        {
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: "
                            + apiPrototype.getClass().getSimpleName());
        }
        super.setAPI(apiPrototype);
        SingleSelectionOutputField<VALUE, OPTION> singleSelectionField = _getAPI();
        // This view is the binding's listener, so onChanged receives each later value change.
        singleSelectionField.binding.addListener(this);
        setDisplayMode(singleSelectionField.displayMode);
        // A null bound value means the clear state. When the state already matches, field states
        // are requested again instead of toggling it.
        boolean valueIsNull = (singleSelectionField.binding.getValue() == null);
        if (getValueStateClear() != valueIsNull)
        {
            setValueStateClear(valueIsNull);
        }
        else
        {
            requestUpdateFieldStates();
        }
    }

    /**
     * Returns the api cast to SingleSelectionOutputField
     */
    private SingleSelectionOutputField<VALUE, OPTION> _getAPI()
    {
        return (SingleSelectionOutputField<VALUE, OPTION>) m_api;
    }

    public void setDisplayMode(ObjectValueDisplayMode displayStyle)
    {
        // The view is touched only when the mode really changes. SINGLE_LINE and
        // SINGLE_LINE_NO_IMAGE map to the single-line size state and every other mode maps to
        // DOUBLE_LINE, the same mapping that activateView uses.
        if (m_templateView.getDisplayMode() != displayStyle)
        {
            m_templateView.setDisplayMode(displayStyle);
            setSizeState((ObjectValueDisplayMode.SINGLE_LINE == displayStyle
                          || ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == displayStyle)
                    ? N4SizeState.SINGLE_LINE
                    : N4SizeState.DOUBLE_LINE);
        }
    }

    @Override
    protected void setUpViews()
    {
        // Reads the bound value directly from m_api and gives null when no API is set, in which
        // case the overload below does nothing.
        @SuppressWarnings("unchecked")
        VALUE value = (m_api != null) ? ((SingleSelectionOutputField<VALUE, OPTION>) m_api).binding.getValue() : null;
        this.setUpViews(value);
    }

    @Override
    protected Object getCurrentValue()
    {
        @SuppressWarnings("unchecked")
        VALUE value = (m_api != null) ? ((SingleSelectionOutputField<VALUE, OPTION>) m_api).binding.getValue() : null;
        return value;
    }

    private void setUpViews(VALUE value)
    {
        // A null value leaves the template untouched. Without a displayModeDelegate the config is
        // set to null, and the template is marked invalid in either case.
        if (value != null)
        {
            SingleSelectionOutputField<VALUE, OPTION> singleSelectionField = _getAPI();
            N4ObjectValueTemplateBoxView currencyView = getTemplateBoxView();
            TemplateConfig<VALUE> config = null;
            if (singleSelectionField != null && singleSelectionField.displayModeDelegate != null)
            {
                config = singleSelectionField.displayModeDelegate.getTemplateConfigForObject(singleSelectionField,
                                                                                             value);
            }
            currencyView.setTemplateConfig(config);
            currencyView.setTempateInvalid();
        }
    }

    @Override
    public N4ObjectValueTemplateBoxView getTemplateBoxView()
    {
        // The view is created only when it is absent and the field is not in the clear state, so
        // this can return null.
        if (m_templateView == null && !getValueStateClear())
        {
            m_templateView = new N4ObjectValueTemplateBoxView(getContext(), this);
            m_templateView.setEmbeddingContext(this.toObjectValueTemplateEmbeddingContext());
            // The display mode must be set before activateView, because it reads the mode to
            // choose the size state. It defaults to DOUBLE_LINE when no API is set.
            m_templateView.setDisplayMode(m_api != null ? _getAPI().displayMode : ObjectValueDisplayMode.DOUBLE_LINE);
            activateView(m_templateView);
        }
        return m_templateView;
    }

    @Override
	public void onChanged(BindingChangeEvent<VALUE> event)
	{
		VALUE item = event.getValue();
        // Toggling the clear state takes precedence. The template is refreshed only when the null
        // status is unchanged, for example when one non-null value replaces another.
        boolean valueIsNull = (item == null);
        if (getValueStateClear() != valueIsNull)
        {
            setValueStateClear(valueIsNull);
        }
        else
        {
            setUpViews(item);
        }
	}

	/**
     * Sets the anchored items list in the pop-over to single selection after the configuration update.
     */
    @Override
    protected void onUpdateOutputFieldConfig(N4OutputFieldType config)
    {
        super.onUpdateOutputFieldConfig(config);
        // This runs after the base update, so interaction type 3 is applied to the anchored list
        // on every config pass.
        getAnchorItemListView().setInteractionType(3);
    }

    /**
     * Returns the current value of the binding.
     */
    @Override
    public VALUE getTemplateOriginalValue()
    {
        // Without an API there is no binding to read, so null is returned.
        SingleSelectionOutputField<VALUE, OPTION> field = _getAPI();
        return (field != null) ? field.binding.getValue() : null;
    }

}
