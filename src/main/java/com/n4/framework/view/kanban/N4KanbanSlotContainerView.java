/*
 * Lays out the slot views of a kanban board in a flow, with an optional placeholder kept as the
 * last child. Each slot is created with the shared content body and scroll container views. During
 * measurement the body view works out one slot width from this container's inter-child spacing,
 * and that width is then given to both slots and the placeholder. Group synchronization is
 * forwarded to each slot's collection content view. Configuration is sent to the slot or
 * placeholder sub-config depending on the child's type.
 */
package com.n4.framework.view.kanban;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

public class N4KanbanSlotContainerView extends N4FlowLayout
{
    private N4KanbanContentBodyView m_kanbanContentBodyView;
    private N4KanbanScrollContainerView m_kanbanScrollContainerView;
    private N4KanbanSlotPlaceholderView m_placeholderView;

    public N4KanbanSlotContainerView(final Context context, final N4KanbanContentBodyView kanbanContentBodyView, final N4KanbanScrollContainerView kanbanScrollContainerView)
    {
        super(context);
        m_kanbanContentBodyView = kanbanContentBodyView;
        m_kanbanScrollContainerView = kanbanScrollContainerView;
    }

    /**
     * When the placeholder is shown, it is the last child, so the new slot goes just before it and
     * the placeholder stays at the end. For example, with children [slot, slot, placeholder] the
     * count is 3 and the slot is inserted at index 2.
     */
    public N4KanbanSlotView addSlot()
    {
        N4KanbanSlotView kanbanSlotView = new N4KanbanSlotView(getContext(), m_kanbanContentBodyView, m_kanbanScrollContainerView);

        if (m_placeholderView != null)
            addItem(kanbanSlotView, getChildCount() - 1);
        else
            addItem(kanbanSlotView);

        return kanbanSlotView;
    }

    public void removeSlot(final N4KanbanSlotView kanbanSlotView)
    {
        removeItem(kanbanSlotView);
    }

    /**
     * Passing the same group to every slot lines their content views up on it.
     * resetSynchronizedGroups uses null to clear it.
     */
    public void synchronizeGroups(final Object group)
    {
        internalSynchronizedGroups(group);
    }

    public void resetSynchronizedGroups()
    {
        internalSynchronizedGroups(null);
    }

    /**
     * Only children that are slot views are visited, so the placeholder is skipped. A slot whose
     * collection content view has not been created yet would fail here.
     */
    private void internalSynchronizedGroups(final Object group)
    {
        int count = getChildCount();

        for (int i = 0; i < count; i++)
        {
            View view = getChildAt(i);

            if (view instanceof N4KanbanSlotView)
            {
                N4KanbanSlotView subView = (N4KanbanSlotView) view;

                subView.getCollectionContentView().synchronizeGroup(group);
            }
        }
    }

    /**
     * Repeated calls with the same flag do nothing. The placeholder is appended at the end, which
     * is the position addSlot relies on. The return value is null once the placeholder is hidden.
     */
    public N4KanbanSlotPlaceholderView showPlaceholderView(boolean show)
    {
        if (show)
        {
            if (m_placeholderView == null)
            {
                m_placeholderView = new N4KanbanSlotPlaceholderView(getContext());

                addItem(m_placeholderView);
            }
        }
        else
        {
            if (m_placeholderView != null)
            {
                removeItem(m_placeholderView);
                m_placeholderView = null;
            }
        }

        return m_placeholderView;
    }

    @Override
    public int getDefaultChildWidth(N4ViewHandler item)
    {
        // Slots and the placeholder take the width last computed in onMeasureChildren, so all of
        // them share one width.
        if ((item instanceof N4KanbanSlotView) || (item instanceof N4KanbanSlotPlaceholderView))
            return m_kanbanContentBodyView.getCalculatedSlotWidth();

        return super.getDefaultChildWidth(item);
    }

    @Override
    public int getInterChildSpacing(N4BoxType item, N4ViewOptions viewOptions, boolean scale)
    {
        return super.getInterChildSpacing(item, viewOptions, scale);
    }

    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The slot width must be computed before super measures the children, because
        // getDefaultChildWidth reads it during that pass.
        int interChildSpacing = super.getInterChildSpacing();

        m_kanbanContentBodyView.calculateSlotWidth(interChildSpacing);

        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item)
    {
        // The config must be the slot container config type, or the cast throws
        // ClassCastException.
        N4KanbanContentType.N4BodyConfig.N4ScrollContainerConfig.N4SlotContainerConfig slotContainerConfig = (N4KanbanContentType.N4BodyConfig.N4ScrollContainerConfig.N4SlotContainerConfig) config;

        if (item instanceof N4KanbanSlotView)
            item.updateConfig(slotContainerConfig.get_KanbanSlot());
        else if (item instanceof N4KanbanSlotPlaceholderView)
            item.updateConfig(slotContainerConfig.get_Placeholder());
        else
            super.onUpdateItemConfig(slotContainerConfig, item);
    }
}
