/*
 * Shows a rating input field bound to a Long value, using either a unipolar or a bipolar rating
 * widget depending on the API's mode. setAPI registers this view as the binding's listener and
 * creates the widget. It then either flips the clear state or pushes the current value into the
 * widget. When the user changes the rating, the widget calls setValue, which writes the binding
 * and refreshes the widget. Changes made to the binding elsewhere arrive through onChanged. Later
 * methods act on whichever of the two widget fields is non-null.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.RatingInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4RatingInputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.widget.N4BipolarRatingValueView;
import com.n4.framework.view.widget.N4RatingValueView;
import com.n4.framework.view.widget.N4UnipolarRatingValueView;

/**
 * Editing focus is reported as plain focus, and the same rating widget is placed in the value area
 * whether the field is clear or not.
 */
public class N4RatingInputFieldView extends N4InputFieldView implements BindingChangeListener<Long> {

    // MEMBER FIELDS

    private N4UnipolarRatingValueView m_unipolarRatingView;
    /**
     * Each show method sets its own field and nulls the other, so after a show call the ternaries
     * elsewhere find the matching widget.
     */
    private N4BipolarRatingValueView m_bipolarRatingView;

    // CONSTRUCTION AND INITIALIZATION

    public N4RatingInputFieldView(Context context) {
        super(context);
    }

    @Override
    public void setAPI(InputField inputField) {

        // Any other InputField type throws IllegalArgumentException, and neither the base API nor
        // the listener is set.
        if (inputField instanceof RatingInputField) {

            // The base class is attached first so that m_api is set before the listener and value
            // handling below use it.
            super.setAPI(inputField);

            RatingInputField ratingInputField = (RatingInputField)inputField;

            // detachFromAPI removes this listener again; without that, the old binding would keep
            // updating this view.
            ratingInputField.binding.addListener(this);

            N4RatingValueView ratingValueView = null;

            // A repeated call with the same mode reuses the existing widget, because the show
            // methods create one only when their field is null.
            switch (ratingInputField.mode) {
                case UNIPOLAR:
                    ratingValueView = showUnipolarRatingView();
                    break;
                case BIPOLAR:
                    ratingValueView = showBipolarRatingView();
                    break;
            }

            ratingValueView.setRatingType(ratingInputField.type);

            // A null binding value means the field is clear, e.g. null gives valueIsClear true and
            // 3 gives false.
            Long value = ratingInputField.binding.getValue();
            boolean valueIsClear = value == null;

            // If the clear state flips, for instance from clear to a value of 3, setStateClear
            // drives the update and the widget is not set here.
            if (getStateClear() != valueIsClear) {

                // clear has changed => global update

                setStateClear(valueIsClear, null);

            } else {

                // value changed & global update not needed, but is the view awaiting an update?

                requestUpdateConfig();

                // The value is pushed only once box config exists; otherwise
                // updateValueAndActionArea later reads the binding and does it.
                if (getBoxConfig() != null) {

                    // no global update anyway pending, also no pending initial config state from view neither
                    // ==> value changed & property of box changed => just update

                    setUpViews(value);
                }
            }
        } else {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + inputField.getClass().getSimpleName());
        }
    }

    @Override
    protected void detachFromAPI() {

        // Guards against detaching before any API was set.
        if (m_api != null) {
            ((RatingInputField)m_api).binding.removeListener(this);
        }
    }

    private RatingInputField _getAPI() {
        return (RatingInputField)m_api;
    }

    @Override
    public boolean isEditingAllowed() {
        // Always false, because input comes straight from the rating widget's change listener
        // rather than from a separate edit value.
        return false;
    }

    public N4UnipolarRatingValueView showUnipolarRatingView() {

        if (m_unipolarRatingView == null) {

            if (m_bipolarRatingView != null) {
                m_bipolarRatingView = null;
            }

            m_unipolarRatingView = new N4UnipolarRatingValueView(getContext());
            // Each int rating from the widget is boxed to Long and sent through setValue, so the
            // binding and the view stay in step.
            m_unipolarRatingView.setOnRatingChangeListener(r -> {

                setValue(Long.valueOf(r));
            });
        }

        return m_unipolarRatingView;
    }

    public N4BipolarRatingValueView showBipolarRatingView() {

        if (m_bipolarRatingView == null) {

            if (m_unipolarRatingView != null) {
                m_unipolarRatingView = null;
            }

            m_bipolarRatingView = new N4BipolarRatingValueView(getContext());
            m_bipolarRatingView.setOnRatingChangeListener(r -> {

                setValue(Long.valueOf(r));
            });
        }

        return m_bipolarRatingView;
    }

    // VIEW CONTENT UPDATE

    private void setValue(Long value) {

        // Without an API only the widget and clear state are updated, and the value is not stored
        // anywhere.
        if (m_api != null) {

            _getAPI().binding.setValue(value);
        }

        setUpViews(value);

        setStateClear(value == null, null);
    }

    private void setUpViews() {

        if (m_api != null) {

            // Re-reads the bound value so the widget reflects the binding, e.g. after a config
            // update.
            setUpViews(_getAPI().binding.getValue());
        }
    }

    /**
     * A null value is shown as rating 0 and a Long is narrowed with intValue, e.g. 4 shows 4; the
     * clear state follows nullness.
     */
    private void setUpViews(Long value) {

        ((m_unipolarRatingView != null) ? m_unipolarRatingView : m_bipolarRatingView).setRating(value == null ? 0 : value.intValue());

        setStateClear(value == null, null);
    }

    // OVERRIDES OF STATE UPDATE METHODS

    @Override
    public Object getCurrentValue() {

        // Null without an API, the same result as a cleared binding.
        if (m_api != null) {
            return _getAPI().binding.getValue();
        } else {
            return null;
        }
    }

    @Override
    public void applyEditValueToBinding() {
        // The binding was already written in setValue, so applying an edit only reports a value
        // change.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    public void onChanged(BindingChangeEvent<Long> event) {

        setUpViews(event.getValue());
    }

    @Override
    public void setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable stateFocusActionable) {

        // ACTIVE_EDITING is lowered to ACTIVE_FOCUSSED and every other state passes through
        // unchanged, so this field never shows an editing state.
        super.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == stateFocusActionable
                ? N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED : stateFocusActionable);
    }

    @Override
    protected void updateOnClearState(N4FocusActionableTraitAPI.FocusActionable hint) {

        N4ValueAreaView valueAreaView = getValueAreaView();

        // The clear state still shows the active widget, which setUpViews has set to rating 0 for
        // a null value.
        N4RatingValueView ratingValueView = (m_unipolarRatingView != null) ? m_unipolarRatingView : m_bipolarRatingView;

        valueAreaView.setValueView(ratingValueView, null);
    }

    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable stateFocusActionable,
                                     PropertyDefaultState keypathDefaultState,
                                            N4ValueAreaView valueAreaView,
                                            N4GridLayout actionAreaView) {

        // Refreshes the widget from the binding before it is placed into the value area.
        if (m_api != null) {
            setUpViews();
        }

        N4RatingValueView ratingValueView = (m_unipolarRatingView != null) ? m_unipolarRatingView : m_bipolarRatingView;

        valueAreaView.setValueView(ratingValueView, null);
    }

    // configuration

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType inputFieldType) {

        // The cast assumes this field always gets rating config, matching its config key.
        N4RatingInputFieldType ratingInputFieldType = (N4RatingInputFieldType)inputFieldType;

        // Only the active widget receives its own component config, unipolar or bipolar.
        if (m_unipolarRatingView != null) {

            m_unipolarRatingView.updateConfig(N4RatingInputFieldType.get_RatingUnipolar(getCurrentFieldComponentConfig(m_unipolarRatingView)));

        } else {

            m_bipolarRatingView.updateConfig(N4RatingInputFieldType.get_RatingBipolar(getCurrentFieldComponentConfig(m_bipolarRatingView)));
        }

        // The base config is applied after the widget has been configured.
        super.onUpdateInputFieldConfig(ratingInputFieldType);
    }

    @Override
    protected int getInputFieldConfigKey() {

        return 20;
    }
}
