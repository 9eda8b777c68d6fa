package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4DiscountOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.function.Function;

/**
 * A field displaying discounts, typically as a difference between the price before and after the discount.
 */
public class DiscountOutputField extends OutputField implements SupportsCustomAction {

    /**
     * Required. The price's momentary value to be displayed as discounted amount.
     */
    public Binding<Money> discountedAmountBinding;

    /**
     * Required. The original price's value to be displayed as base amount.
     */
    public Binding<Money> baseAmountBinding;

    /**
     * Optional. Base amount's display name to be used if no display name is supplied by base amount value itself
     */
    public String baseAmountDisplayName;

    /**
     * Optional. Specifies the mode in which the discount is displayed.
     */
    public DiscountDisplayMode displayMode = DiscountDisplayMode.PLAIN;

    /**
     * Optional. The format used to display the prices.
     */
    public Format<Money> format;

    /**
     * Optional. Allows to provide a custom status level for the displayed value.
     */
    public Function<Money, StatusLevel> statusLevelProvider;


    // Supports the display of a custom action

    private ActionItem m_customAction;

    /**
     * Stored unchecked, null included.
     */
    @Override
    public void setCustomAction(ActionItem customAction) {
        m_customAction = customAction;
    }

    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    /**
     * Defaults to false until set. This class only stores it.
     */
    private boolean m_showCustomActionWhenEmpty;

    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    // IMPLEMENTATION

    @Override
    protected N4OutputFieldView impl_createOutputFieldView(Context context) {
        // Creates the discount view bound to this field. Both the discounted and the base amount
        // bindings are required, and displayMode starts as PLAIN. baseAmountDisplayName is
        // described as a fallback, used only when the base amount value supplies no display name
        // of its own.
        N4DiscountOutputFieldView outputFieldView = new N4DiscountOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
