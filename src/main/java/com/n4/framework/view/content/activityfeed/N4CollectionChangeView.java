/*
 * Renders a change to a collection as up to two sections, one for added and one for removed
 * elements. Each section is drawn either as an image list or as a one-line-per-object enumeration,
 * depending on the visualization's display mode. updateView reads the two element lists and calls
 * showAddedView or showRemovedView, which create, swap or drop the section views and put a divider
 * between them once both exist. The removed section is inserted at the start of the layout and the
 * added section at its end, so the screen order is removed, divider, added. onUpdateConfig picks
 * each section's configuration by the same layout indices used when the section was added.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.CollectionChangeVisualization;
import com.n4.framework.model.DORef;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChangeVisualizationType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

public class N4CollectionChangeView extends N4FlowLayout {
    private static final String LOG_TAG = N4CollectionChangeView.class.getSimpleName();

    /**
     * Section for added elements. It is null until showAddedView creates it, and it is replaced
     * when the requested layout class differs from the current one.
     */
    private N4ViewHandler m_addedView;

    private N4ViewHandler m_removedView;
    /**
     * Shared divider. It is added only by the show call that creates its section while the other
     * section already exists, and it is removed when either section is hidden.
     */
    private N4DividerView m_dividerView;

    public N4CollectionChangeView(Context context) {
        super(context);
    }

    /* package */ void updateView(CollectionChangeVisualization collectionChangeAggregator) {
        // Without a display mode no layout can be chosen, so the call logs the problem and leaves
        // the current sections as they are.
        if (collectionChangeAggregator.getDisplayMode() == null) {
            N4Log.e(LOG_TAG, "Invalid CollectionChangeVisualization - missing displayMode");
            return;
        }

        DataList addItems = collectionChangeAggregator.getAddedElements();
        DataList removedItems = collectionChangeAggregator.getRemovedElements();

        switch (collectionChangeAggregator.getDisplayMode()) {
        case IMAGE_LIST: {
                // Only a non-empty list creates or reuses its section. The two true flags request
                // showing it in the image list layout.
                if (addItems.size() > 0) {
                    N4ImageListValueView addedView = showAddedView(true,
                                                                   true);
                    // The image list gets its content through this callback. The count is the list
                    // size, and each getImageAt call builds a new image view for the element at
                    // that index, which must be a DORef.
                    addedView.setImageListValueImageAccess(new N4ImageListValueImageAccess() {
                        public int getTotalImageCount(N4ImageListValueView imageListValueView) {
                            return addItems.size();
                        }

                        public N4ImageListValueImageView getImageAt(N4ImageListValueView imageListValueView,
                                                                    int          idx) {
                            N4ImageListValueImageView view = new N4ImageListValueImageView(getContext());
                            view.setImageAndFallbackIcon((DORef)addItems.get(idx),
                                                         null);
                            return view;
                        }
                    });
                }

                if (removedItems.size() > 0) {
                    N4ImageListValueView removedView = showRemovedView(true,
                                                                       true);
                    removedView.setImageListValueImageAccess(new N4ImageListValueImageAccess() {
                        public int getTotalImageCount(N4ImageListValueView imageListValueView) {
                            return removedItems.size();
                        }

                        public N4ImageListValueImageView getImageAt(N4ImageListValueView imageListValueView,
                                                                    int          idx) {
                            N4ImageListValueImageView view = new N4ImageListValueImageView(getContext());
                            view.setImageAndFallbackIcon((DORef)removedItems.get(idx),
                                                         null);
                            return view;
                        }
                    });
                }
            } break;
        case OBJECT_ENUMERATION: {
                if (addItems.size() > 0) {
                    // Passing false selects the object enumeration class, which is what lets this
                    // cast hold.
                    N4ObjectEnumerationValueView addedView = (N4ObjectEnumerationValueView)showAddedView(true,
                                                                                                         false);
                    addedView.setMode(N4ObjectEnumerationValueView.Mode.SINGLE_LINE);
                    addedView.setStrength(N4TemplateStrengthType.NORMAL);
                    // Each element becomes one line, labelled with the name derived from the
                    // object.
                    for (DORef dataObject : (DataList<DORef>)addItems) {
                        addedView.addSingleLine(dataObject,
                                                N4CoreHelper.nameFromDataObject(dataObject));
                    }
                }

                if (removedItems.size() > 0) {
                    N4ObjectEnumerationValueView removedView = (N4ObjectEnumerationValueView)showRemovedView(true,
                                                                                                             false);
                    removedView.setMode(N4ObjectEnumerationValueView.Mode.SINGLE_LINE);
                    removedView.setStrength(N4TemplateStrengthType.NORMAL);
                    for (DORef dataObject : (DataList<DORef>)removedItems) {
                        removedView.addSingleLine(dataObject,
                                                  N4CoreHelper.nameFromDataObject(dataObject));
                    }
                }
            } break;
        }
    }

    /**
     * Shows or hides the removed-elements section and returns it typed as whatever the caller
     * assigns it to. The cast is unchecked, so a caller that asks for one layout but assigns the
     * other class gets a ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public <VIEW extends N4ViewHandler> VIEW showRemovedView(boolean show,
                                                             boolean useImageListLayout) {
        if (show) {
            Class clazz = useImageListLayout
                        ? N4ImageListValueView.class
                        : N4ObjectEnumerationValueView.class;

            // A section of the wrong class is removed first, so the null check below builds a
            // fresh one of the requested class.
            if (m_removedView != null && !clazz.isInstance(m_removedView)) {
                m_removedView = _removeN4View(m_removedView);
            }
            // Both views use insertion position 0. The divider goes in first and the section is
            // then inserted ahead of it, which gives removed section, divider, then any added
            // section.
            if (m_removedView == null) {
                // layout indices: 15 = divider, 14/13 = removed items as image list/object enumeration
                if (m_addedView != null) {
                    m_dividerView = _addN4View(m_dividerView, N4DividerView.class,
                                               15,
                                               0/*begin*/);
                }

                // Layout index 14 is the image list form and 13 the enumeration form, matching the
                // lookup in onUpdateConfig.
                int layoutIndex = useImageListLayout
                                ? 14
                                : 13;
                m_removedView = _addN4View(m_removedView, clazz,
                                           layoutIndex,
                                           0/*begin*/);
            }
        } else {
            // Hiding the section also drops the divider, because with one section left there is
            // nothing to separate.
            if (m_removedView != null) {
                m_removedView = _removeN4View(m_removedView);

                if (m_dividerView != null) {
                    m_dividerView = _removeN4View(m_dividerView);
                }
            }
        }

        return (VIEW)m_removedView;
    }

    public N4ViewHandler getRemovedView() {
        return m_removedView;
    }

    @SuppressWarnings("unchecked")
    public <VIEW extends N4ViewHandler> VIEW showAddedView(boolean show,
                                                           boolean useImageListLayout) {
        if (show) {
            Class clazz = useImageListLayout
                        ? N4ImageListValueView.class
                        : N4ObjectEnumerationValueView.class;

            // The same class swap rule applies as in showRemovedView.
            if (m_addedView != null && !clazz.isInstance(m_addedView)) {
                m_addedView = _removeN4View(m_addedView);
            }
            if (m_addedView == null) {
                // layout indices: 15 = divider, 17/16 = added items as image list/object enumeration
                if (m_removedView != null) {
                    // Here both views go to the end (-1). The divider follows any removed section,
                    // and the added section then follows the divider.
                    m_dividerView = _addN4View(m_dividerView, N4DividerView.class,
                                               15,
                                               -1/*end*/);
                }

                // Layout index 17 is the image list form and 16 the enumeration form.
                int layoutIndex = useImageListLayout
                                ? 17
                                : 16;
                m_addedView = _addN4View(m_addedView, clazz,
                                         layoutIndex,
                                         -1/*end*/);
            }
        } else {
            if (m_addedView != null) {
                m_addedView = _removeN4View(m_addedView);

                if (m_dividerView != null) {
                    m_dividerView = _removeN4View(m_dividerView);
                }
            }
        }

        return (VIEW)m_addedView;
    }

    public N4ViewHandler getAddedView() {
        return m_addedView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4ChangeVisualizationType.N4CollectionChangeConfig config = (N4ChangeVisualizationType.N4CollectionChangeConfig)boxConfig;

        // Each config entry is chosen by the section's actual class, mirroring the index it was
        // added with. For example, an enumeration-style removed section reads entry 13.
        if (m_removedView != null) {
            m_removedView.updateConfig((N4BoxType)config.get((m_removedView instanceof N4ImageListValueView) ? 14
                                                                                                             : 13));
        }
        if (m_addedView != null) {
            m_addedView.updateConfig((N4BoxType)config.get((m_addedView instanceof N4ImageListValueView) ? 17
                                                                                                         : 16));
        }
        if (m_dividerView != null) {
            m_dividerView.updateConfig(config.opt_Divider());
        }

        super.onUpdateConfig(boxConfig);
    }
}
