package com.n4.framework.ui_api.ui.collections.toolbox;

import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;

/**
 * A delegate for controlling the behavior of a CollectionComponent instances.
 * This enables the ability to customize list rendering, perform action handling such as
 * clicking on items and tap handlers, as well as perform formatting on the list label,
 * if it's available.
 *
 * :attention:
 * You should use this delegate to handle tap events for touch-based components,
 * or selection events for a table.
 *
 * In addition, this allow you to execute logic when interactionMode changes so you
 * can update the UI accordingly (show button or not (based on Window Size),
 * add multi-selection capabilities, etc.
 */
public interface CollectionComponentDelegate<T> extends CollectionDelegateBase<CollectionComponent<T>, T> {
    // Rendering the list

    /**
     * Retrieve the image (:class:`Image` API or :class:`Icon` API) that's to be displayed
     * for the item.
     * By default, looks at the object and returns icon if it implements :class:`IconObject`
     * API and returns image if it implements `ImageObject` API.
     *
     * :attention:
     * This is only used when :member:`CollectionComponent.displayMode` is either BUTTONS
     * on PREVIEWS
     *
     * @param listuicomponent the ui component that is requesting the image
     * @param obj
     */
    public default Object getImageForItem(CollectionComponent<T> listuicomponent, T obj) {
        // The image is derived from the object by N4CoreHelper. Override this for a custom image
        // per item.
        return N4CoreHelper.getIdentityImageForObject(obj);
    }

    /**
     * Retrieve the main images (:ref:`N4Image` instance) and overlay images (array of :ref:`N4Image` instances)
     * to display for composite preview item.
     *
     * A composite preview contains a larger image which represents the "active image" with the selected items
     * highlighted out of the other images using a faded gradient.
     *
     * :attention:
     * This is only used when :member:`CollectionComponent.displayMode` is PREVIEWS and
     * :member:`isCompoundPreview()` returns true for the specified item.
     *
     * @param listuicomponent the ui component that is requesting the image
     * @param obj
     */
    public default Object getImagesForCompoundItem(CollectionComponent<T> listuicomponent, T obj) {
        // This throws Error, which escapes catch (Exception) handlers. It must be overridden
        // whenever isCompoundPreview returns true for some item.
        throw new Error("Must override 'getImagesForCompoundItem' when displaying compound items for display mode PREVIEWS");
    }

    /**
     * Retrieve the label to use with the specified item.
     * Each ComplexLabel assumes that primary text will be displayed on the first row
     * and the secondary can wrap up to 2 rows in tile.
     *
     * For non-tiled list items, the primary is displayed on the 1st row, and the secondary
     * is appened to the right of the primary.
     *
     * @param listuicomponent the ui component that is requesting the label
     * @param obj
     */
    public default ComplexLabel getLabelForItem(CollectionComponent<T> listuicomponent, T obj) {
        // A fresh label is built on each call with only primaryInfo filled in, so the secondary
        // text stays at its ComplexLabel default.
        ComplexLabel label = new ComplexLabel();
        label.primaryInfo = N4CoreHelper.nameFromDataObject(obj);

        return label;
    }

    /**
     * Return the string value to use when displaying the specified item.
     *
     * @param listuicomponent the ui component that is requesting the label
     * @param obj
     */
    public default String getLabelForButtonItem(CollectionComponent<T> listuicomponent, T obj) {
        // This has the same name source as getLabelForItem, so list and button text agree unless
        // one method is overridden.
        return N4CoreHelper.nameFromDataObject(obj);
    }

    /**
     * Returns the template config to be used for a given item when
     * using a low-level template use case (such as for a BUTTONS display mode).
     * Only used when :member:`CollectionComponent.displayMode` is BUTTONS.
     *
     * Returning null for a specific object is OK, just means the template
     * config is not specified so the config provided to the container is
     * used (which itself will look to the usage/view template config if
     * the container is part of a compound template)
     *
     * Returns null by default.
     *
     * @param listuicomponent the ui component that is requesting the label
     * @param obj
     */
    public default TemplateConfig<T> getTemplateConfigForItem(CollectionComponent<T> listuicomponent, T obj) {
        // Returning null defers to the template config given to the container. Unlike the
        // CollectionContent variant, this takes no CollectionTemplateUseCase.
        return null;
    }

    /**
     * Returns whether the current preview is a composite preview object or not.
     * Only used when :member`CollectionComponent.displayMode` is PREVIEWS.
     * All the images will be packed in to a single card/tile.
     *
     * @param listuicomponent the ui component that is requesting the label
     * @param obj
     */
    public default boolean isCompoundPreview(CollectionComponent<T> listuicomponent, T obj) {
        // The false default keeps the throwing getImagesForCompoundItem from being called unless a
        // delegate overrides both.
        return false;
    }
}
