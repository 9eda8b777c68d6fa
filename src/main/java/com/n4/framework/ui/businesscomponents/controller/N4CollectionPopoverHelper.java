package com.n4.framework.ui.businesscomponents.controller;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.util.N4UIUtilities;

/**
 * Helper class that presents a collection as popover.
 *
 */
public class N4CollectionPopoverHelper<T> extends ContentViewController implements
        CollectionContentDelegate<T> {

    private static final long serialVersionUID = 23897062840871047L;

    /**
     * Kept untyped and handed unchanged to CollectionContent.setCollection each time content is
     * built.
     */
    private Object m_collection;

    /**
     * @param collection the collection to be presented
     */
    public N4CollectionPopoverHelper(Object collection) {
        this.m_collection = collection;
    }

    /**
     * Presents the content as a popover from the specified view (wrapped by a
     * layer with the size defined by the specified {@code layerSize}).
     *
     * @param rect          the {@link View} to show this controller as popover for
     * @param layerSize     the layer size to use
     */
    public void presentAsPopover(View rect, LayerSize layerSize) {
        // If no navigation can be found from the view, nothing is shown and the call returns
        // silently.
        if(N4UIControllerHelper.findNavigation(rect) != null) {
            N4UIControllerHelper.showAsPopup(rect, this, layerSize, true, false, true);
        }
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {
        CollectionContent<T> content = new CollectionContent<T>();
        content.setCollection(m_collection);
        // Delegate callbacks for the collection come back to this helper.
        content.delegate = this;


        // Uses the shared list display modes, so the popover lists items like other list
        // collections.
        content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        return content;
    }



    /**
     * There is nothing to load, so setup resolves at once.
     */
    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }

    /**
     * Items are shown without images.
     */
    @Override
    public Object getImageForItem(CollectionContent<T> content, T item) {
        return null;
    }

    @Override
    public Object getImagesForCompoundItem(CollectionContent<T> content, T item) {
        return null;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<T> content, T item) {
        return null;
    }
}
