package com.n4.framework.ui_api.ui.grids.assembly;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;
import com.n4.framework.util.N4CoreHelper;

/**
 * D is the grid passed back to every callback and T the item type. Defaults that throw must be
 * overridden before the matching feature is used.
 */
public interface AssemblyGridDelegate<D, T> {
    /** delegate options common to all display modes */
    default Object getImageForItem(D grid, T item) {
        return N4CoreHelper.getIdentityImageForObject(item);
    }

    /** delegate options common to all display modes */
    default String getLabelForItem(D grid, T item) {
        return N4CoreHelper.nameFromDataObject(item);
    }

    /** delegate options for DisplayMode.FRAMELESS */
    default boolean canActivateItem(D grid, T item) {
        // Defaults to false. Overriding it to allow activation also requires overriding
        // handleItemActivation, whose default throws.
        return false;
    }

    /** delegate options for DisplayMode.FRAMELESS */
    default void handleItemActivation(D grid, T item) {
        throw new N4MustOverrideMethodException("Must override handleItemAction when allowing items to be activated");
    }

    /** delegate options for DisplayMode.FRAMELESS */
    default void handleEmptySlotActivation(D grid, int slotIdx) {
        // Throws unless overridden; needed when empty slots are allowed to be activated.
        throw new N4MustOverrideMethodException("Must override handleEmptySlotActivation when allowing empty slots to be activated");
    }

    /** delegate options for DisplayMode.CONFIG */
    default AssemblyGridConfigMode getConfigModeForItem(D grid, T item) {
        // Defaults to CUSTOM, so the QUANTITY callbacks below apply only to items that override
        // this.
        return AssemblyGridConfigMode.CUSTOM;
    }

    /** delegate options for DisplayMode.CONFIG */
    default boolean canActivateConfigButtonForItem(D grid, T item) {
        return false;
    }

    /** delegate options for DisplayMode.CONFIG */
    default String getConfigButtonLabelForItem(D grid, T item) {
        // There is no default label, so every delegate used in CONFIG mode must override this.
        throw new N4MustOverrideMethodException("Must override getConfigButtonLabelForItem when using CONFIG mode");
    }

    /** delegate options for DisplayMode.CONFIG */
    default String getSecondaryLabelForItem(D grid, T item) {
        return null;
    }

    /** delegate options for DisplayMode.CONFIG */
    default void handleConfigButtonActivation(D grid, T item) {
        throw new N4MustOverrideMethodException("Must override handleConfigLabelActivation when using CONFIG mode");
    }

    /** delegate options for DisplayMode.CONFIG with AssemblyGridConfigMode.QUANTITY */
    default boolean isItemLinked(D grid, T item) {
        return false;
    }

    /** delegate options for DisplayMode.CONFIG with AssemblyGridConfigMode.QUANTITY */
    default boolean canIncrementQuantityForItem(D grid, T item) {
        return false;
    }

    /** delegate options for DisplayMode.CONFIG with AssemblyGridConfigMode.QUANTITY */
    default Promise<Void, ?> incrementQuantityForItem(D grid, T item) {
        throw new N4MustOverrideMethodException("Must override incrementQuantityForItem when using CONFIG mode with config type QUANTITY");
    }

    /** delegate options for DisplayMode.CONFIG with AssemblyGridConfigMode.QUANTITY */
    default boolean canDecrementQuantityForItem(D grid, T item) {
        return false;
    }

    /** delegate options for DisplayMode.CONFIG with AssemblyGridConfigMode.QUANTITY */
    default Promise<Void, ?> decrementQuantityForItem(D grid, T item) {
        throw new N4MustOverrideMethodException("Must override decrementQuantityForItem when using CONFIG mode with config type QUANTITY");
    }
}
