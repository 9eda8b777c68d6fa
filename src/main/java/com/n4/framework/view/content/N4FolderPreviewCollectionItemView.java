/*
 * Shows a folder as a grid of image tiles inside a collection item. The constructor builds one
 * content box, adds it as a child and registers this item for action clicks from the preview
 * container's helper views. Augmentation show calls, long clicks and config updates are passed
 * down into that container. setImages fills the grid from a Scope's data source, asynchronously,
 * or from an Iterable, synchronously, never adding more tiles than the grid's capacity. A request
 * counter makes late asynchronous results from older calls do nothing.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.graphics.Bitmap;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.Scope;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig.N4FolderPreviewItemConfig;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.widget.N4ImageBoxView;

import java.util.Iterator;

public class N4FolderPreviewCollectionItemView<T> extends N4CollectionItemView<T> {
    /**
     * Loaded on the first null element and then reused for every later null element, in both the
     * Scope and the Iterable paths.
     */
    private Bitmap m_placeholderImage;
    private N4FolderContentBoxView m_contentBoxView;
    /**
     * Incremented on every setImages call; async handlers compare the value they captured with it,
     * so only the newest call may change the grid.
     */
    private int m_imagesRequestId;

    public N4FolderPreviewCollectionItemView(Context context) {
        super(context);
        m_contentBoxView = new N4FolderContentBoxView(context);
        addView(m_contentBoxView);
        // Action clicks on the helper views are delivered to this item.
        m_contentBoxView.getPreviewContainerView().getAugmentationRowHelperViews().setOnActionClickInternalListener(this);
    }

    public N4FolderContentBoxView getContentBoxView() {
        return m_contentBoxView;
    }

    /**
     * images must be a Scope or an Iterable, since anything else reaches the Iterable cast and
     * fails there; a Scope is read asynchronously and anything else synchronously.
     */
    public void setImages(Object images) {
        N4FolderPreviewView previewView = m_contentBoxView.getPreviewContainerView().getPreviewView();
        Context context = getContext();
        N4Factory factory = N4Factory.getInstance();
        // Capacity is the grid's columns times rows, or 1 before the grid has a config: a 3 by 2
        // grid gives 6.
        int maxItems = previewView.getMaxItems();
        // Captured by the handlers below so they can tell whether a newer setImages call has run
        // since.
        final int requestId = ++m_imagesRequestId;

        if (images instanceof Scope) {

            final DataSource dataSource = ((Scope)images).createDataSource();
            dataSource.setBlockSize(1);

            // Asks for indexes 0 through maxItems - 1, so with 6 tiles that is 0 to 5.
            dataSource.fetchRange(0, maxItems - 1).then(
                    new N4UIPromiseSuccessHandler<>(previewView, dummy -> {
                        // A newer call has started, so this result is dropped and does not
                        // overwrite the grid the newer call builds.
                        if (requestId != m_imagesRequestId) {
                            return null;
                        }
                        // reset preview
                        previewView.removeAllItems();

                        // start reading each data set: images
                        for (long index = 0, limit = Math.min(dataSource.getNumberOfItems(), maxItems); index < limit; index++) {
                            N4FolderElementPreviewContainerView elementContainer = new N4FolderElementPreviewContainerView(context);
                            previewView.addItem(elementContainer);

                            N4ImageBoxView elementImageBoxView = elementContainer.getPreviewView();
                            // A null entry gets the shared placeholder; any other entry loads its
                            // reference at large size.
                            Document document = (Document) dataSource.get(index);
                            if (document == null) {
                                if (m_placeholderImage == null) {
                                    m_placeholderImage = factory.getResourceBitmapCache().getPlaceholderImage(this.getViewOptions());
                                }
                                elementImageBoxView.setBitmap(m_placeholderImage);
                            } else {
                                elementImageBoxView.setImageAndFallbackItem(document.getDOReference(true), null, null, ImageLoadSize.LARGE);
                            }
                        }

                        return null;
                    }),
                    new N4UIPromiseFailureHandler<>(previewView, error -> {
                        // A stale failure leaves the grid alone, and a current one empties it; the
                        // error is returned in both cases so it keeps propagating.
                        if (requestId != m_imagesRequestId) {
                            return error;
                        }
                        previewView.removeAllItems();
                        return error;
                    }));
        } else {
            // The Iterable path runs at once, so it clears and refills the grid in the same call.
            previewView.removeAllItems();
            // start reading each data set: images
            final Iterator i = ((Iterable)images).iterator();
            // Stops at whichever comes first, the end of the iterator or the grid capacity.
            for (int index = 0; i.hasNext() && index < maxItems; index++) {
                N4FolderElementPreviewContainerView elementContainer = new N4FolderElementPreviewContainerView(context);
                previewView.addItem(elementContainer);

                N4ImageBoxView elementImageBoxView = elementContainer.getPreviewView();
                Object document = i.next();
                if (document == null) {
                    if (m_placeholderImage == null) {
                        m_placeholderImage = factory.getResourceBitmapCache().getPlaceholderImage(this.getViewOptions());
                    }
                    elementImageBoxView.setBitmap(m_placeholderImage);
                } else {
                    // Unlike the Scope path, the element itself is passed as the image item.
                    elementImageBoxView.setImageAndFallbackItem(document, null, null, ImageLoadSize.LARGE);
                }
            }
        }
    }

    @Override
    public void showAugmentationRowCloseButtonView() {
        m_contentBoxView.getPreviewContainerView().showAugmentationRowCloseButtonView(true);
    }

    @Override
    public void showAugmentationRowIndicatorView() {
        m_contentBoxView.getPreviewContainerView().showAugmentationIndicatorView(true);
    }

    @Override
    public void showAugmentationRowTouchAreaView() {
        m_contentBoxView.getPreviewContainerView().showAugmentationRowTouchAreaView(true);
    }

    @Override
    public void showAugmentationRowHelperView(boolean isActive) {
        m_contentBoxView.getPreviewContainerView().getAugmentationRowHelperViews().setVisible(isActive);
    }

    @Override
    public void attachLongClickListener(OnLongClickListener longClickListener) {
        // The same listener goes on this item and on the helper views, so a long press on either
        // reaches it.
        super.setOnLongClickListener(longClickListener);
        m_contentBoxView.getPreviewContainerView().getAugmentationRowHelperViews().attachLongClickListener(longClickListener);
    }

    @Override
     protected void onUpdateConfig(final N4BoxType boxConfig)
    {
        // The config must be a folder preview item config; the content box is configured before
        // the base class handles the rest.
        N4FolderPreviewItemConfig folderPreviewItemConfig = (N4FolderPreviewItemConfig) boxConfig;

        m_contentBoxView.updateConfig(folderPreviewItemConfig.get_ContentBox());
        super.onUpdateConfig(folderPreviewItemConfig);
    }
}
