package com.n4.framework.ui_api.ui.collections.content;

import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;

/**
 * A delegate for controlling the behavior of a CollectionContent instances.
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
public interface CollectionContentDelegate<T> extends CollectionDelegateBase<CollectionContent<T>, T> {
    // Rendering the list

    /**
     * Retrieve the image (:class:`Image` API or :class:`Icon` API) that's to be displayed
     * for the item.
     * By default, looks at the object and returns icon if it implements :class:`IconObject`
     * API and returns image if it implements `ImageObject` API.
     *
     * :attention:
     * This is only used when :member:`N4CollectionContent.displayMode` is either BUTTONS
     * on PREVIEWS
     *
     * @param uiComponent the ui component that is requesting the image
     */
    public default Object getImageForItem(CollectionContent<T> uiComponent, T obj) {
        // The default image comes from the item itself through N4CoreHelper. Override this to show
        // something else for an item.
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
     * This is only used when :member:`N4CollectionContent.displayMode` is PREVIEWS and
     * :member:`isCompoundPreview()` returns true for the specified item.
     *
     * @param uiComponent the ui component that is requesting the image
     * @param obj
     */
    public default Object getImagesForCompoundItem(
            CollectionContent<T> uiComponent,
            T obj) {
        // This throws Error, not an Exception, so a catch (Exception) will not stop it. Any
        // delegate whose isCompoundPreview can return true must override this.
        throw new Error("Must override 'getImagesForCompoundItem' when displaying compound items for display mode PREVIEWS");
    }

    /**
     * Retrieve the label to use with the specified item.
     * Each ComplexLabel assumes that primary text will be displayed on the first row
     * and the secondary row will be displayed on the 2nd row.
     *
     * @param uiComponent the ui component that is requesting the label
     */
    public default ComplexLabel getLabelForItem(
            CollectionContent<T> uiComponent,
            T obj) {
        // A new label is built on every call. Only primaryInfo is set; every other field keeps the
        // ComplexLabel default.
        ComplexLabel label = new ComplexLabel();

        label.primaryInfo = N4CoreHelper.nameFromDataObject(obj);

        return label;
    }

    /**
     * Return the string value to use when displaying the specified item.
     *
     * @param uiComponent the ui component that is requesting the label
     */
    public default String getLabelForButtonItem(
            CollectionContent<T> uiComponent,
            T obj) {
        // This uses the same name source as the primary text in getLabelForItem, so button and
        // list labels match unless one of them is overridden.
        return N4CoreHelper.nameFromDataObject(obj);
    }

    /**
     * Returns the template config to be used for a given item when
     * using a low-level template use case (such as for a BUTTONS display mode).
     * Only used when :member:`N4CollectionContent.displayMode` is BUTTONS.
     *
     * Returning null for a specific object is OK, just means the template
     * config is not specified so the config provided to the container is
     * used (which itself will look to the usage/view template config if
     * the container is part of a compound template)
     *
     * Returns null by default.
     *
     * @param uiComponent the ui component that is requesting the label
     */
    public default TemplateConfig<T> getTemplateConfigForItem(
            CollectionContent<T> uiComponent,
            T obj,
            CollectionTemplateUseCase ctuc) {
        // A null result means no per-item config, so the container's own config is used.
        return null;
    }

    /**
     * Returns whether the current preview is a composite preview object or not.
     * Only used when :member`N4CollectionContent.displayMode` is PREVIEWS.
     * All the images will be packed in to a single card/tile.
     *
     * @param uiComponent the ui component that is requesting the label
     */
    public default boolean isCompoundPreview(
            CollectionContent<T> uiComponent,
            T obj) {
        // Because the default is false, the throwing default of getImagesForCompoundItem is not
        // reached unless a delegate opts in here.
        return false;
    }
}
