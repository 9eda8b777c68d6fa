/*
 * Holds at most one grid view. The view is created from a GridContent model by the grid's model
 * type, and this container passes it the matching grid sub-config from its own config.
 * setContentView swaps the child: it removes the old view, adds the new one and requests a config
 * update so the new view gets its sub-config. onUpdateConfig picks the sub-config by the current
 * child's view class and gives none to any other child.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridContentType;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.grid.assembly.N4AssemblyGridView;
import com.n4.framework.view.grid.data.N4DataGridView;
import com.n4.framework.view.grid.duration.N4DurationGridView;
import com.n4.framework.view.grids.pixelgrid.N4PixelGridView;

/**
 * N4GridContentView
 * <p/>
 * Accepted children (multiplicity)
 * grid content view (max 1)
 */
public class N4GridContentView extends N4DynamicContentSizeView {

    /**
     * The single grid child; it is null until a content view is set.
     */
    private N4ViewGroup m_currentContentView;

    /**
     * Constructor of N4GridContentView.
     *
     * @param context The Android context.
     */
    public N4GridContentView(Context context) {
        super(context, 5);
    }

    // --- API METHODS ---
    public void setAPI(GridContent gridContent)
    {
        // A null grid, or a grid of none of the four types, leaves the current content view as it
        // is.
        if (gridContent.grid != null) {
            Context context = getContext();
            Object grid = gridContent.grid;

            if (grid instanceof AssemblyGrid) {
                setContentView(((AssemblyGrid) grid).impl_createView(context));
            } else if (grid instanceof DurationGrid) {
                setContentView(((DurationGrid) grid).impl_createView(context));
            } else if (grid instanceof DataGrid) {
                setContentView(((DataGrid) grid).impl_createView(context));
            } else if (grid instanceof PixelGrid) {
                setContentView(((PixelGrid) grid).impl_createView(context));
            }
        }
    }

    /**
     * sets a view as the content view
     *
     * @param contentView The view which should become the content view.
     */
    public void setContentView(N4ViewGroup contentView) {
        N4ViewGroup currentContentView = m_currentContentView;

        // Setting the same view again does nothing, so no remove, add or config request takes
        // place.
        if (currentContentView != contentView) {
            if (currentContentView != null) {
                removeView(currentContentView);
            }
            // The reference is updated before addView, so the requested config update sees the new
            // view.
            m_currentContentView = contentView;
            addView(contentView);

            // New visualization (new area) may require update.
            requestUpdateConfig();
        }
    }

    /**
     * @return the current content view
     */
    public N4ViewGroup getContentView() {
        return m_currentContentView;
    }

    // --- UPDATE CONFIG ---
    @Override
    protected void onUpdateConfig(final N4BoxType boxConfig) {
        N4GridContentType gridContentType = (N4GridContentType) boxConfig;
        N4ViewGroup contentView = m_currentContentView;

        // The sub-config is chosen by view class; a null or other child gets none, and the base
        // class is always called.
        if (contentView instanceof N4AssemblyGridView) {
            contentView.updateConfig(gridContentType.get_AssemblyGrid());
        } else if (contentView instanceof N4DataGridView) {
            contentView.updateConfig(gridContentType.get_DataGrid());
        } else if (contentView instanceof N4DurationGridView) {
            contentView.updateConfig(gridContentType.get_DurationGrid());
        } else if (contentView instanceof N4PixelGridView) {
            contentView.updateConfig(gridContentType.get_PixelGrid());
        }
        // no other member to handle
        super.onUpdateConfig(gridContentType);
    }
}
