package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.CompoundPriceTaxMode;
import com.n4.framework.view.fields.output.N4CompoundPriceOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

/**
 * A field displaying several output price fields organized in a row.
 */
public class CompoundPriceOutputField extends PriceOutputField {

    /**
     * The mode in which taxes are provided.
     * The default is {@link CompoundPriceTaxMode#TAX_AMOUNT}.
     */
    public CompoundPriceTaxMode taxInputMode = CompoundPriceTaxMode.TAX_AMOUNT;

    /**
     * Optional.
     * All the taxes supported by this field.
     */
    public DataSet<Tax> supportedTaxes;

    /**
     * Required.
     * The currently selected taxes and their amounts or percentages
     */
    public Binding<DataMap<PDORef<Tax>, Money>> taxBinding;

    // IMPLEMENTATION

    @Override
    public N4OutputFieldView impl_createOutputFieldView(Context context) {
        // Creates the compound price view bound to this field. taxBinding maps each selected tax
        // reference to a Money value. Whether that value is read as an amount or a percentage
        // follows taxInputMode, which defaults to TAX_AMOUNT.
        N4CompoundPriceOutputFieldView outputFieldView = new N4CompoundPriceOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
