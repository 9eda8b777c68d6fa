/*
 * Gathers the settings that price fields share: Money and gross-flag bindings, a Money format, a
 * default currency and the display and numeric input modes. The class is abstract and builds no
 * view itself; SalesPriceInputComponent and SimplePriceInputComponent each override
 * impl_createInputFieldView.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;

public abstract class PriceInputComponent extends InputComponent
{
    // data
    
    public BidirectionalBinding<Money> amountBinding;
    
    public BidirectionalBinding<Boolean> amountIsGrossBinding;
    
    public Format<Money> format;
    
    // configuration
    
    public Currency defaultCurrency;
    
    /**
     * Both modes start with non-null defaults, while defaultCurrency and the bindings stay null
     * until assigned.
     */
    public PriceDisplayMode displayMode = PriceDisplayMode.SINGLE_LINE;
    
    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;
}
