/*
 * Flow layout that holds the object explorer's slot views in order; slots are appended at the end
 * and removed from the end. In each measure pass it hands its inter-child spacing to the body
 * view, which computes the slot width, and then uses that width as the default width of every slot
 * child. Slot children receive the slot sub-config, and other items receive the inherited
 * handling.
 */
package com.n4.framework.view.objectexplorer;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectExplorerContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

public class N4ObjectExplorerSlotContainerView extends N4FlowLayout {
    private N4ObjectExplorerContentBodyView m_objectExplorerContentBodyView;


    /**
     * Construct an empty N4ObjectExplorerSlotContainerView.
     *
     * @param context The context used to get system objects.
     */
    public N4ObjectExplorerSlotContainerView(Context context, N4ObjectExplorerContentBodyView objectExplorerContentBodyView) {
        super(context);
        m_objectExplorerContentBodyView = objectExplorerContentBodyView;
    }

    public void addSlot(N4ObjectExplorerSlotView slotView) {
        addItem(slotView);
    }

    public void removeLastSlot() {
        // Removes whichever child is last, whether or not it is a slot.
        removeViewAt(getChildCount() - 1);
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler item) {
        // Only slot children take the body's calculated width; other items keep the inherited
        // default.
        if (item instanceof N4ObjectExplorerSlotView)
            return m_objectExplorerContentBodyView.getCalculatedSlotWidth();
        else
            return super.getDefaultChildWidth(item);
    }

    @Override
    public int getInterChildSpacing(N4BoxType config, N4ViewOptions options, boolean horizontalFlow) {
        return super.getInterChildSpacing(config, options, horizontalFlow);
    }

    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // The slot width must be computed before super measures the children, because
        // getDefaultChildWidth reads it for each slot.
        int interSlotSpacing = super.getInterChildSpacing();
        m_objectExplorerContentBodyView.calculateSlotWidth(interSlotSpacing);
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item) {
        // The config must be the slot container config, or the cast throws.
        N4ObjectExplorerContentType.N4BodyConfig.N4ScrollContainerConfig.N4SlotContainerConfig slotContainerConfig = (N4ObjectExplorerContentType.N4BodyConfig.N4ScrollContainerConfig.N4SlotContainerConfig)config;
        if (item instanceof N4ObjectExplorerSlotView)
            item.updateConfig(slotContainerConfig.get_Slot());
        else
            super.onUpdateItemConfig(slotContainerConfig, item);
    }
}
