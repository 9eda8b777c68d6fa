/*
 * Shows one plain assembly grid item as an image box, a label and an overlay view, all filled from
 * the owning grid view. Callers set the item and slot, then updateItemData pulls the image, label
 * text and enabled state from the grid. Taps reach the grid through dispatchActionClick and long
 * presses through performLongClick. The image box height comes from the enclosing page view, not
 * the layout default.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GridClipView;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.text.N4TextBoxView;

public class N4AssemblyGridItemView<T> extends N4FlowLayout {

    //region Members
    private N4AssemblyGridBaseView<T> m_gridView;
    private T m_item;
    /**
     * Only stored and returned here; no logic in this class reads the slot.
     */
    private int m_slot;
    private N4AssemblyGridItemImageBoxView m_imageBoxView;
    private N4TextBoxView m_labelBoxView;
    private N4View m_overlayView;
    //endregion

    //region Constructor
    public N4AssemblyGridItemView(Context context, N4AssemblyGridBaseView<T> gridView) {
        super(context);

        m_gridView = gridView;

        // Image box
        m_imageBoxView = new N4AssemblyGridItemImageBoxView(context);
        addView(m_imageBoxView);

        // Label box
        m_labelBoxView = new N4TextBoxView(context);
        addView(m_labelBoxView);

        m_overlayView = new N4View(context);
        m_overlayView.setLayerIdentifier(18);
        addView(m_overlayView);
    }
    //endregion

    //region Methods
    public void setItem(T item) {
        m_item = item;
    }

    public T getItem() {
        return m_item;
    }

    public void setSlot(int slot) {
        m_slot = slot;
    }

    public int getSlot() {
        return m_slot;
    }

    /**
     * Runs in the order image, label, enabled state, always for whatever item setItem last stored;
     * the grid's queries receive that item as is.
     */
    public void updateItemData() {
        // update image view first
        getImageBoxView().setImageAndFallbackItem(
            m_gridView.getImageForItem(m_item),
            m_item, null,
            ImageLoadSize.LARGE);

        // then label
        getLabelBoxView().setText(m_gridView.getLabelForItem(m_item));

        // then update enabled property
        setEnabled(m_gridView.canActivateItem(m_item));
    }

    public N4AssemblyGridItemImageBoxView getImageBoxView() {
        return m_imageBoxView;
    }

    public N4TextBoxView getLabelBoxView() {
        return m_labelBoxView;
    }
    //endregion

    //region Overrides
    @Override
    public String getControlIdentifier() {
        // m_labelBoxView is null until the base constructor has returned, so the null check covers
        // any earlier call. The label text then becomes part of the identifier.
        N4TextBoxView labelBoxView = m_labelBoxView;
        return getControlIdentifier(null, null, labelBoxView != null ? labelBoxView.getText() : null);
    }

    @Override
    public void dispatchActionClick(){
        // The grid is told about the item action before the base dispatch runs.
        m_gridView.onItemAction(m_item);

        super.dispatchActionClick();
    }

    @Override
    public boolean performLongClick(){
        // The base long-click handling is bypassed; the grid's return value alone reports whether
        // the long click was consumed.
        return m_gridView.onItemLongClick(this);
    }

    @Override
    protected void onPressed(boolean pressed) {
        super.onPressed(pressed);
    }

    @Override
    public int getDefaultChildHeight(N4ViewHandler childView) {
        // Only the image box takes its height from the page; every other child uses the base
        // default.
        if (childView == m_imageBoxView){
            // the image box height comes from the enclosing page view
            View parent = getNoneVirtualParentView();
            // When the item sits inside an N4GridClipView, the page view is one level further up.
            if (parent instanceof N4GridClipView){
                parent = (View)parent.getParent();
            }
            // The cast assumes the resolved parent is an N4AssemblyGridPageView; any other
            // non-null parent throws ClassCastException, so this item has to be laid out inside a
            // page.
            N4AssemblyGridPageView gridView = (N4AssemblyGridPageView) parent;

            return gridView.getImageBoxHeight();
        }
        else {
            return super.getDefaultChildHeight(childView);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The cast assumes an N4ItemConfig; any other config type throws ClassCastException.
        N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig itemConfig = (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig) boxConfig;

        m_imageBoxView.updateConfig(itemConfig.get_Image());
        m_labelBoxView.updateConfig(itemConfig.get_Label());
        m_overlayView.updateConfig(itemConfig.get_overlay_Overlay());

        // The three children are configured first, then the base class receives the same config
        // object.
        super.onUpdateConfig(itemConfig);
    }
    //endregion
}
