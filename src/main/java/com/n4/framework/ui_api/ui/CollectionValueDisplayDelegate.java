package com.n4.framework.ui_api.ui;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;

/**
 * Display Delegate for a CollectionUI like a list where every single item of the passed collection
 * should be displayed as text or a image based on the implementation of this delegate.
 */

public interface CollectionValueDisplayDelegate<D, T> {

    /**
     * Returns a ObjectEnumerationConfig
     *
     * @return ObjectEnumerationConfig for a ObjectEnumeration
     */
    default ObjectEnumerationConfig getObjectEnumerationConfig(D component) {
        // The default style needs only text and image per item, so getSecondaryTextForValue, which
        // throws unless overridden, is not reached with it.
        ObjectEnumerationConfig cfg = new ObjectEnumerationConfig();
        cfg.style = ObjectEnumerationStyle.SINGLE_LINE_WITH_IMAGE;
        cfg.strength = ObjectEnumerationStrength.NORMAL;
        return cfg;
    }

    /**
     * This method needs to return the text content for the object given.
     * DEFAULT:
     * Per default it returns the name of the data object.
     *
     * @param component The component that should display the value of its collection item
     * @param item      The item of the collection that should displayed
     * @return Text for the given item
     */
    default String getTextForValue(D component, T item) {
        return N4CoreHelper.nameFromDataObject(item);
    }

    /**
     * Returns the SecondaryText for a the item of the collection that should be rendered.
     * Must be overridden when a double line object enumeration style is used.
     *
     * @param component The component that should display the value of its collection item
     * @param item      The item of the collection that should displayed
     * @return SecondaryText for the given item
     */
    default String getSecondaryTextForValue(D component, T item) {
        // Throwing instead of returning null makes a missing override fail as soon as a
        // double-line style asks for secondary text.
        throw new N4MustOverrideMethodException("Must override getSecondaryTextForValue when using object enumeration" +
                " with style DOUBLE_LINE_WITH_IMAGE or DOUBLE_LINE_WITH_ICON as display mode");
    }

    /**
     * Returns the image that should be rendered for the item.
     * Per default it returns the identity image of the object.
     *
     * @param component The component that should display the value of its collection item
     * @param item      The item of the collection that should displayed
     * @return the image for the item
     */
    default Object getImageForValue(D component, T item) {
        return N4CoreHelper.getIdentityImageForObject(item);
    }

    /**
     * Returns the business value (for the gets passed into the template engine) when presented a list
     * of collection items being presented with custom CollectionValueDisplayMode TEMPLATE
     *
     * @param component        The component that should display the value of its collection
     * @param collectionValues The items of the collection that should be displayed
     * @return Complex Object that gets passed into the template engine
     */
    default Object getTemplateValueForCollection(D component, Iterable<T> collectionValues) {
        throw new N4MustOverrideMethodException("Must override getValueForCollectionTemplate when using CollectionDisplayMode.TEMPLATE");
    }

    /**
     * Handles the activation of an item when the interactionMode is set to activation.
     *
     * @param component  The component that refers to this delegate. The component contains the collection displayed
     * @param itemToShow The item of the collection that was clicked by the user.
     */
    default void handleItemActivation(D component, T itemToShow) {
        // canActivateItem defaults to false, so a delegate that overrides only one of this pair
        // either never activates or throws here.
        throw new N4MustOverrideMethodException("Must override handleItemAction when allowing items to be activated");
    }

    /**
     * Checks if the item can be activated. If false the View shouldnt let the user click it.
     *
     * @param component  The component that should display the value of its collection item
     * @param itemToShow The item of the collection that should displayed
     * @return boolean
     */
    default boolean canActivateItem(D component, T itemToShow) {
        // Activation stays off unless overridden, so delegates that never activate items need no
        // handleItemActivation.
        return false;
    }


    default String getCountPattern(D component) {
        // Null means no count pattern is supplied.
        return null;
    }

    default TemplateConfig<T> getTemplateConfigForCollection(D component, Iterable<T> collectionValues) {
        // Null means the collection has no template config.
        return null;
    }

    /**
     * Null means no icon for the item.
     */
    default String getIconForValue(D component, T item) {
        return null;
    }

}
