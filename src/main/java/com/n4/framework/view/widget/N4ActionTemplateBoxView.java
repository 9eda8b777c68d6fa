/*
 * Wraps a platform template box that carries a value of type T and can show a swipe-in context
 * menu. The box registers itself as its own template value provider, so the template reads
 * whatever setValue stored. The context menu helper is either set directly from a menu view or
 * built lazily from a handler that produces ActionItems for this view. Touch handling asks the
 * helper first and falls back to the base view when the helper declines or is absent. Config
 * updates reach the helper before the base class applies them.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4ActionTemplateBoxType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.uidl.generated.N4ViewHeaderType;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

import java.util.function.Function;

public class N4ActionTemplateBoxView<T> extends N4PlatformTemplateBoxView
        implements N4SwipeInContextMenuHandler, N4PlatformTemplateValueProvider<T> {
    private T m_value;

    /**
     * Called with this view to produce the context menu actions. It is consulted only when a lazy
     * lookup finds no helper, or a helper without a menu view.
     */
    private Function<View, ActionItem[]> m_contextActionItemsHandler;
    private N4SwipeInContextMenuHelper m_contextMenuHelper;


    public N4ActionTemplateBoxView(Context a_context) {
        super(a_context, null);
        setTemplateValueProvider(this);
    }

    public void setValue(T a_value) {
        m_value = a_value;
    }

    public T getValue() {
        return m_value;
    }

    public void setContextMenuView(N4SwipeInContextMenuView a_contextMenuView) {
        // The static method receives the previous helper plus this view as both handler arguments,
        // and its result replaces the stored helper.
        m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper, a_contextMenuView, this, this);
    }

    public void setContextActionItemHandler(Function<View, ActionItem[]> a_contextActionItemHandler) {
        m_contextActionItemsHandler = a_contextActionItemHandler;
    }

    public Function<View, ActionItem[]> getContextActionItemHandler() {
        return m_contextActionItemsHandler;
    }

    /**
     * With lazy loading on, the helper is rebuilt from the handler only if it or its menu view is
     * missing and the handler returns at least one item. A null or empty array keeps the current
     * helper, which may stay null. Without lazy loading the stored helper is returned as is.
     */
    public N4SwipeInContextMenuHelper getContextMenuHelper(boolean a_useLazyLoading) {
        if (a_useLazyLoading && (m_contextMenuHelper == null || m_contextMenuHelper.getContextMenuView() == null)) {
            if (m_contextActionItemsHandler != null) {
                ActionItem[] v_actionItems = m_contextActionItemsHandler.apply(this);

                if (v_actionItems != null && v_actionItems.length > 0) {
                    m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper, v_actionItems, this, this);
                }
            }
        }

        return m_contextMenuHelper;
    }

    @Override
    public N4SwipeInContextMenuType getSwipeInContextMenuConfig() {
        N4ActionTemplateBoxType v_headerConfig = (N4ActionTemplateBoxType) getBoxConfig();
        return v_headerConfig != null ? v_headerConfig.get_contextMenu_ContextMenu() : null;
    }

    @Override
    public int getSwipeInContextMenuLayerIdentifier() {
        return 17;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean a_disallowIntercept) {
        // Passes false, so a disallow request never runs the actions handler to build a menu.
        N4SwipeInContextMenuHelper v_contextMenuHelper = getContextMenuHelper(false);

        if (v_contextMenuHelper != null) {
            v_contextMenuHelper.doRequestDisallowInterceptTouchEvent(a_disallowIntercept);
        }

        super.requestDisallowInterceptTouchEvent(a_disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only an ACTION_DOWN may build the helper lazily, so the actions handler runs once at the
        // start of a gesture. A later MOVE with no helper yet goes straight to the base class.
        N4SwipeInContextMenuHelper v_contextMenuHelper = getContextMenuHelper((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);

        if (v_contextMenuHelper != null && v_contextMenuHelper.doInterceptTouchEvent(ev)) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        N4SwipeInContextMenuHelper v_contextMenuHelper = getContextMenuHelper((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);

        if (v_contextMenuHelper != null) {
            // The helper returns a three-way answer. Null means undecided, so the base view also
            // sees the event while this view still consumes it. True means the helper handled it.
            // False leaves the event to the base class alone.
            Boolean v_result = v_contextMenuHelper.doTouchEvent(event);
            if (v_result == null) {
                // no end decision yet (e.g. click) >> continue for super
                super.onTouchEvent(event);
                return true; // consume for child view!
            }
            else if (v_result) {
                return true; // consume for child view!
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public T getTemplateOriginalValue() {
        // Returns the same value as getValue; the template reads it through the provider
        // registered in the constructor.
        return m_value;
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig) {
        // The cast assumes an N4ActionTemplateBoxType, as getSwipeInContextMenuConfig also does.
        // The menu part goes only to a helper that already exists.
        N4ActionTemplateBoxType v_config = (N4ActionTemplateBoxType)a_boxConfig;

        if (m_contextMenuHelper != null) {
            m_contextMenuHelper.updateConfig(v_config.get_contextMenu_ContextMenu());
        }

        super.onUpdateConfig(a_boxConfig);
    }
}
