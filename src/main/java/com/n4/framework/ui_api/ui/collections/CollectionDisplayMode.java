package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;

import java.util.Set;
import java.util.function.Function;

/**
 * Base for all display modes. getCurrentDisplayMode falls back to the identifier of the first
 * entry in CollectionContent.displayModes.
 */
public abstract class CollectionDisplayMode<T> {
    /**
     * An identifier for the mode; for use with a CollectionContent and its current display mode.
     */
    public String identifier;

    /** The augmentation items enabled in the augmentation row */
    public Set<AugmentationItemType> enabledAugmentationItems;

    /** An optional text to show if the list is empty. */
    public String emptyCollectionText;

    /** Whether to show empty groups */
    public boolean showEmptyGroups = false;

    /** A pattern for the text of the "more items" action */
    public String moreItemsActionPattern;

    /** When true, the "more items" action is handled via {@link CollectionDelegateBase#handleCustomMoreItemsAction} */
    public boolean useCustomMoreItemsAction = false;

    /** Optional footer element. */
    public InlineFooter footer;

    /** Whether to show an augmentation row */
    public boolean showAugmentationRow = true;

    /** Maximum number of items shown per group. */
    public int maxItemsShownPerGroup;

    public InlineAddItemAction<T> inlineAddItemAction;

    /**
     * Per-item providers, each called with one item to yield its highlight color or status level.
     */
    public Function<T, HighlightColor> highlightProvider;
    public Function<T, StatusLevel> statusLevelProvider;

}
