package com.n4.framework.ui_api.ui.fields.input.relatedvalue;

import com.n4.framework.ui_api.ui.binding.Binding;

/**
 * Used when a collection field can display a related value in each entry.
 *
 * If the (optional) binding property is present, the binding property is used to determine the related value for each entry.
 *
 * The delegate is used to determine the label/icon/... for the related entry.
 * */

public class RelatedValueConfig<FIELD, VALUE> {

    /**
     * Supplies the label, icon and activation handling for each entry's related value.
     */
    public RelatedValueDelegate<FIELD, VALUE> delegate;

    /**
     * Optional. When set, it determines the related value of each entry.
     */
    public Binding<VALUE> binding;

}
