package com.n4.framework.ui_api.ui.fields.input.relatedvalue;

import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

/**
 * D is the entry data and T the related value. Every method has a default, so an implementation
 * overrides only what it changes.
 */
public interface RelatedValueDelegate<D, T> {

    /**
     * Optional - The related value's label
     * @param data data set
     * @param selectedValue selected value
     * @return label
     */
    default String getLabelForRelatedValue(D data, T selectedValue) {
        return N4CoreHelper.nameFromDataObject(selectedValue);
    }

    /**
     * Optional - The related value's icon identifier
     * @param data data set
     * @param selectedValue selected value
     * @return icon identifier
     */
    default String getIconForRelatedValue(D data, T selectedValue) {
        return N4IconHelper.getIconIDForObject(selectedValue);
    }

    /**
     * Optional - If true, the related value can be activated
     * @param selectedValue selected value
     * @return true, if the related value can be activated, false otherwise
     */
    default boolean canActivateRelatedValue(D data, T selectedValue) {
        // Activation is off by default. Returning true here also requires overriding
        // handleRelatedValueActivation, because its default throws.
        return false;
    }

    /**
     * Handle the activation of the related value - Necessary if canActivateRelatedValue returns true.
     */
    default void handleRelatedValueActivation(D data, T selectedValue) {
        // Reached when activation was enabled but this method was left at its default.
        throw new IllegalArgumentException("Must override handleRelatedValueActivation when allowing activation of related value");
    }

}
