package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;

/**
 * A {@link N4FlowLayout} derived placeholder view showing an image box and a label for a grid slot.
 */
public class N4AssemblyGridPlaceholderView extends N4FlowLayout {
    // -------------------------------------------
    // private members
    // -------------------------------------------

    /**
     * The image box view of the placeholder.
     */
    private N4AssemblyGridPlaceholderImageBoxView m_imageBoxView;

    /**
     * The label view of the placeholder.
     */
    private N4View                               m_labelBoxView;

    /**
     * The page view parent we belong to.
     */
    private N4AssemblyGridPageView<?>                m_pageView;

    /**
     * The slot this placeholder view displays.
     */
    private int m_slot;

    // -------------------------------------------
    // public methods
    // -------------------------------------------

    /**
     * Constructor.
     * @param context
     */
    public N4AssemblyGridPlaceholderView(Context context) {
        super(context);
        m_imageBoxView = new N4AssemblyGridPlaceholderImageBoxView(context);
        addView(m_imageBoxView);
        m_labelBoxView = new N4View(context);
        addView(m_labelBoxView);
    }

    /**
     * Set the slot number this view represents.
     * @param slot the slot number the view must represent
     */
    public void setSlot(int slot) {
        m_slot = slot;
    }

    /**
     * @return returns the associated slot.
     */
    public int getSlot() {
        return m_slot;
    }

    /**
     * Connect the page view with this view, or null to disconnect.
     * @param pageView the page view instance to refresh for
     */
    public void updatePageView(N4AssemblyGridPageView<?> pageView) {
        // Passing null stops click forwarding and returns child heights to the flow layout
        // default.
        m_pageView = pageView;
    }


    // -------------------------------------------
    // overridden methods
    // -------------------------------------------

    /**
     * {@inheritDoc}
     * Notifies the grid view about the action on this placeholder slot.
     */
    @Override
    public void dispatchActionClick() {
        if (m_pageView != null) {
            N4AssemblyGridBaseView<?> gridView = m_pageView.getGridView();
            if (gridView != null) {
                // The grid is told only the slot number, because a placeholder has no item.
                // Nothing is sent if the page or grid link is missing.
                gridView.onPlaceholderAction(m_slot);
            }
        }
        // The base click dispatch runs whether or not the grid was notified.
        super.dispatchActionClick();
    }

    /**
     * {@inheritDoc}
     * returns layout manager dependent cell height getting from our parent page view
     */
    @Override
    public int getDefaultChildHeight(N4ViewHandler child) {
        if (m_pageView != null) {
            if (child == m_imageBoxView) {
                // Only the image box and the label get page-defined heights, and only while a page
                // view is connected. Any other child, or a disconnected placeholder, falls back to
                // the flow layout default. The height is read from the non-virtual parent, which
                // must be a page view or the cast throws.
                return ((N4AssemblyGridPageView) getNoneVirtualParentView()).getImageBoxHeight();
            }
            else if (child == m_labelBoxView) {
                return ((N4AssemblyGridPageView) getNoneVirtualParentView()).getLabelBoxHeight();
            }
        }
        return super.getDefaultChildHeight(child);
    }

    /**
     * @{inheritDoc}
     * updates image box and label for new config
     */
    @Override
    protected void onUpdateConfig(N4BoxType box) {
        // The box must be a placeholder config; any other box type makes this cast throw
        // ClassCastException.
        N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4PlaceholderConfig boxType =
              (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4PlaceholderConfig) box;

        m_imageBoxView.updateConfig(boxType.get_ImagePlaceholder());
        m_labelBoxView.updateConfig(boxType.get_LabelPlaceholder());
        // Both children take their own sub-configs before the base class applies the placeholder
        // config itself.
        super.onUpdateConfig(boxType);
    }
}
