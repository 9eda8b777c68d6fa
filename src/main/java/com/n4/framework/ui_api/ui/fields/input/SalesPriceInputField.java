package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.util.TriFunction;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SalesPriceInputFieldView;

/**
 * Price field tied to a tax category. customCommitHandler receives the amount, the gross flag and
 * the tax category together, and returns a promise for the commit.
 */
public class SalesPriceInputField extends PriceInputField {

    /**
     * optional binding to the tax category this sales price field is tied to.
     */
    public BidirectionalBinding<PDORef<GlobalCategory>> taxCategoryBinding;

    /**
     * the selectable tax categories shown to the user.
     */
    public Object selectableTaxCategories;

    /**
     * custom handler called with the amount, the gross flag and the tax category
     * in order to commit the user's price input.
     */
    public TriFunction<Money, Boolean, PDORef<GlobalCategory>, Promise<Void, ?>> customCommitHandler;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        // Supplies the view that the abstract PriceInputField leaves to its subclasses.
        N4SalesPriceInputFieldView view = new N4SalesPriceInputFieldView(context);
        view.setAPI(this);
        return view;
    }
}
