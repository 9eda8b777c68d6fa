/*
 * Hosts either a list or a grid overlay content view inside a static container and tells the
 * popover base class how to place and size the popup. The content view can be swapped with
 * setContentView or picked by applyAnchoredSystemPopoverProperties from a configuration object;
 * each new content view receives the embedded style and anchor activity already stored here. Size
 * and embedded style become state flags in onUpdateStates, and the content type decides the
 * min/max height rule in onUpdateConfig. While modal and attached, the view is registered as a
 * global click listener with its window view, and m_attachedOutsideClick tracks that registration
 * across the modal setter and the attach and detach callbacks.
 */
package com.n4.framework.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemPopoverType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4PopoverSize;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.widget.N4ImageBoxView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

public class N4SystemPopoverView extends N4PopoverBaseView {

    /**
     * Container that holds the current list or grid content view; every getter reads the content
     * through its getComponentViewAPI.
     */
    private N4StaticComponentContainerView m_contentView;
    private N4PopoverSize m_popoverSize = N4PopoverSize.M;
    /**
     * Both this and m_stateEmbeddedStyle are copied into each new content view in setContentView,
     * so they survive a swap between list and grid.
     */
    private N4SystemOverlayContentView.AnchorActivity m_stateAnchorActivity = N4SystemOverlayContentView.AnchorActivity.NOT_ACTIVE;
    /**
     * For this field and the two default sizes below, -1 means unset, and
     * getDefaultWidth/getDefaultHeight then fall through to the next source.
     */
    private int m_containerWidth = -1;
    private int m_defaultWidth = -1;
    private int m_defaultHeight = -1;
    /**
     * Starts at the scaled base of 12 from the constructors; setPopupOffsetY adds to that base,
     * while setPopupOffset overwrites it with an absolute value.
     */
    private int m_popupOffsetY;
    private int m_popupOffsetX;
    /**
     * Modal by default, which selects the modal popup flags and makes the view register for global
     * clicks once attached.
     */
    private boolean m_stateModal = true;
    private boolean m_stateEmbeddedStyle;
    /**
     * Only stored and returned through setNeedToEmbed/isNeedToEmbed; nothing else in this class
     * reads it.
     */
    private boolean m_needToEmbedded = false;
    /**
     * Default placement is bottom-left; setHorizontalGravity replaces only the horizontal bits.
     */
    private int m_gravity = Gravity.BOTTOM | Gravity.LEFT;
    /**
     * Records whether this view is currently registered with the window view, so it is never added
     * twice or removed without having been added.
     */
    private boolean m_attachedOutsideClick = false;

    public N4SystemPopoverView(Context context) {
        super(context, null);
        m_contentView = new N4StaticComponentContainerView(context);
        addView(m_contentView);
        m_popupOffsetY = getViewOptions().scale(12);
    }

    /**
     * Picks the grid content view when isGrid is true and the list content view otherwise.
     */
    public N4SystemPopoverView(Context context, View anchorView, boolean isGrid) {
        super(context, anchorView);
        m_contentView = new N4StaticComponentContainerView(context);
        addView(m_contentView);
        m_popupOffsetY = getViewOptions().scale(12);
        setContentView(isGrid ? new N4SystemOverlayGridContentView(context) : new N4SystemOverlayListContentView(context));
    }

    public void setContentView(N4SystemOverlayContentView view) {
        // Identity check: passing the view that is already installed does nothing and requests no
        // config update.
        if ((N4SystemOverlayContentView) m_contentView.getComponentViewAPI() != view) {
            m_contentView.setComponentViewAPI(view);
            if (m_contentView != null) {
                view.setStateEmbeddedStyle(m_stateEmbeddedStyle);
                view.setStateAnchorActivity(m_stateAnchorActivity);
                // A config update is needed because onUpdateConfig chooses the min/max height rule
                // from the content type.
                requestUpdateConfig();
            }
        }
    }

    public N4SystemOverlayContentView getContentView() {
        return ((N4SystemOverlayContentView) m_contentView.getComponentViewAPI());
    }

    /**
     * Returns null when the content is a grid view or when no content is installed.
     */
    public N4ListOverlayBodyView getListOverlayBodyView() {
        N4ComponentViewAPI componentViewAPI = m_contentView.getComponentViewAPI();
        if (componentViewAPI instanceof N4SystemOverlayListContentView) {
            return ((N4SystemOverlayListContentView) componentViewAPI).getListOverlayBodyView();
        } else {
            return null;
        }
    }

    public N4ImageBoxView showListOverlayFooterView(boolean visible) {
        N4ComponentViewAPI componentViewAPI = m_contentView.getComponentViewAPI();

        if (componentViewAPI instanceof N4SystemOverlayListContentView) {
            return ((N4SystemOverlayListContentView) componentViewAPI).showListOverlayFooterView(visible);
        } else {
            return null;
        }
    }

    public N4SystemOverlayGridContentGridView getGridView() {
        N4ComponentViewAPI componentViewAPI = m_contentView.getComponentViewAPI();
        if (componentViewAPI instanceof N4SystemOverlayGridContentView) {
            return ((N4SystemOverlayGridContentView) componentViewAPI).getGridView();
        } else {
            return null;
        }
    }

    /**
     * Pins the content height to its current measured height, if not pinned yet.
     */
    public void setFixContentHeight() {
        // -1 means no height is pinned. A measured height of 0 (not yet measured) is skipped, so a
        // later call can still pin the height.
        if (-1 == m_contentView.getComponentViewHeight()) {
            View contentView = (View) m_contentView.getComponentViewAPI();
            if (contentView != null) {
                int height = contentView.getMeasuredHeight();
                if (height > 0) {
                    m_contentView.setComponentViewHeight(height);
                }
            }
        }
    }

    /**
     * Releases a content height pinned by {@link #setFixContentHeight()}.
     */
    public void resetFixContentHeight() {
        m_contentView.setComponentViewHeight(-1);
    }

    public void applyAnchoredSystemPopoverProperties(N4anchoredSystemPopover anchoredSystemPopover) {
        if (anchoredSystemPopover != null) {
            // Keeps the size from before this call, so states are only recomputed when the size
            // attribute actually changes it.
            N4PopoverSize popoverSize = m_popoverSize;
            // attribute 1: type (1 = list, 2 = grid), attribute 2: interaction
            int type = (anchoredSystemPopover.has(1))
                    ? anchoredSystemPopover.get_type() : 1;
            int interactionType = (anchoredSystemPopover.has(2))
                    ? anchoredSystemPopover.get_interaction() : 1;

            // With no type attribute, list content is used. Any value other than 1 or 2 keeps the
            // current content. The interaction attribute, default 1, applies only to list content.
            switch (type) {
                case 1:
                    if (!(m_contentView.getComponentViewAPI() instanceof N4SystemOverlayListContentView)) {
                        setContentView(new N4SystemOverlayListContentView(getContext()));
                    }

                    ((N4SystemOverlayListContentView) m_contentView.getComponentViewAPI()).getListOverlayBodyView().setInteractionType(interactionType);
                    break;

                case 2:
                    if (!(m_contentView.getComponentViewAPI() instanceof N4SystemOverlayGridContentView)) {
                        setContentView(new N4SystemOverlayGridContentView(getContext()));
                    }
                    break;
            }
            // attribute 0: size
            if (anchoredSystemPopover.has(0)) {
                // Size values 1 to 5 map to XS..XL, and other values keep the current size; for
                // example, 4 while the size is M gives L and triggers requestUpdateStates.
                switch (anchoredSystemPopover.get_size()) {
                    case 1:
                        m_popoverSize = N4PopoverSize.XS;
                        break;
                    case 2:
                        m_popoverSize = N4PopoverSize.S;
                        break;
                    case 3:
                        m_popoverSize = N4PopoverSize.M;
                        break;
                    case 4:
                        m_popoverSize = N4PopoverSize.L;
                        break;

                    case 5:
                        m_popoverSize = N4PopoverSize.XL;
                        break;
                }
                if (popoverSize != m_popoverSize) {
                    requestUpdateStates();
                }
            }

            // attribute 3: mode, 2 means reduced height
            int mode = (anchoredSystemPopover.has(3))
                    ? anchoredSystemPopover.get_mode() : 2;

            // With no mode attribute the default of 2 switches reduced height on. This call needs
            // a content view, which the type branches above install for types 1 and 2.
            getContentView().setStateReducedHeight(2 == mode);

        }
    }

    public void setPopoverSize(N4PopoverSize popoverSize) {
        if (m_popoverSize != popoverSize) {
            m_popoverSize = popoverSize;
            requestUpdateStates();
        }
    }

    public N4PopoverSize getPopoverSize() {
        return m_popoverSize;
    }

    /**
     * The state update is needed because onUpdateStates adds an extra state when the embedded
     * style is set.
     */
    public void setStateEmbeddedStyle(boolean state) {
        if (m_stateEmbeddedStyle != state) {
            m_stateEmbeddedStyle = state;
            N4SystemOverlayContentView contentView = ((N4SystemOverlayContentView) m_contentView.getComponentViewAPI());
            if (contentView != null) {
                contentView.setStateEmbeddedStyle(m_stateEmbeddedStyle);
            }
            requestUpdateStates();
        }
    }

    public boolean getStateEmbeddedStyle() {
        return m_stateEmbeddedStyle;
    }

    public void setNeedToEmbed(boolean state) {
        m_needToEmbedded = state;
    }

    public boolean isNeedToEmbed() {
        return m_needToEmbedded;
    }

    /**
     * Unlike the embedded style, this only forwards to the content view and requests no state or
     * config update.
     */
    public void setStateAnchorActivity(N4SystemOverlayContentView.AnchorActivity anchorActivity) {
        if (m_stateAnchorActivity != anchorActivity) {
            m_stateAnchorActivity = anchorActivity;
            N4SystemOverlayContentView contentView = ((N4SystemOverlayContentView) m_contentView.getComponentViewAPI());
            if (contentView != null) {
                contentView.setStateAnchorActivity(m_stateAnchorActivity);
            }
        }
    }

    public N4SystemOverlayContentView.AnchorActivity getStateAnchorActivity() {
        return m_stateAnchorActivity;
    }

    public void setContainerWidth(int width) {
        m_containerWidth = width;
    }

    /**
     * Resets to the scaled base before adding, so repeated calls do not add up; -1 leaves just the
     * base, and a value of 4 gives scale(12) + 4.
     */
    public void setPopupOffsetY(int value) {
        m_popupOffsetY = getViewOptions().scale(12);
        if (-1 != value) {
            m_popupOffsetY += value;
        }
    }

    public void setStateModal(boolean value) {
        if (m_stateModal != value) {
            m_stateModal = value;
            attachOrDetachOutsideClick(m_stateModal);
        }
    }

    public boolean getStateModal() {
        return m_stateModal;
    }

    public void setDefaultWidthHeight(int width, int height) {
        m_defaultWidth = width;
        m_defaultHeight = height;
    }

    /**
     * Integer.MAX_VALUE leaves that axis unchanged; other values replace the offset outright,
     * without the scaled base of 12.
     */
    public void setPopupOffset(int offsetX, int offsetY) {
        if (Integer.MAX_VALUE != offsetX) {
            m_popupOffsetX = offsetX;
        }
        if (Integer.MAX_VALUE != offsetY) {
            m_popupOffsetY = offsetY;
        }
    }

    public void setHorizontalGravity(int value) {
        // Clears the horizontal bits and puts in only the horizontal bits of value; for example,
        // BOTTOM|LEFT with RIGHT becomes BOTTOM|RIGHT, and any vertical bits in value are ignored.
        m_gravity = m_gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK | (value & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    private void attachOrDetachOutsideClick(boolean attached) {
        // Without a window view nothing changes and the flag stays as it was; onAttachedToWindow
        // calls this again, so a modal popover registers once it is attached.
        N4WindowView windowView = getWindowView();
        if (windowView != null) {
            if (attached) {
                if (!m_attachedOutsideClick) {
                    m_attachedOutsideClick = true;
                    windowView.addGlobalClickListenerView(this);
                }
            } else {
                if (m_attachedOutsideClick) {
                    m_attachedOutsideClick = false;
                    windowView.removeGlobalClickListenerView(this);
                }
            }
        }
    }

    @Override
    public int getPopupFlags() {
        return !m_stateModal ? 2113 : 64;
    }

    @Override
    public int getPopupGravity() {
        return m_gravity;
    }

    @Override
    public int getDefaultWidth(N4ViewOptions options, N4BoxType collectionType) {
        // Order of precedence: the explicit default width first, then the container width unless
        // the collection type has attribute 0, then the base class value.
        if (-1 != m_defaultWidth) {
            return m_defaultWidth;
        }
        if (-1 != m_containerWidth && !collectionType.has(0)) {
            return m_containerWidth;
        }
        return super.getDefaultWidth(options, collectionType);
    }

    @Override
    public int getDefaultHeight(N4ViewOptions options, N4BoxType collectionType) {
        if (-1 != m_defaultHeight) {
            return m_defaultHeight;
        }
        return super.getDefaultHeight(options, collectionType);
    }

    @Override
    public int getPopupOffsetY() {
        return m_popupOffsetY;
    }

    @Override
    public int getPopupOffsetX() {
        return m_popupOffsetX;
    }

    @Override
    public boolean onGlobalClick(boolean inside, int x, int y) {
        if (inside) {
            View anchorView = getParentAnchorView();
            // Tests the click position against the anchor when it is an N4ViewGroup, and against
            // this view otherwise, including anchored popups. True is returned only for a modal
            // popover when the click falls outside that area.
            if (anchorView instanceof N4ViewGroup ? !((N4ViewGroup) anchorView).isWindowPositionInViewOrInAnchoredPopups(x, y) : !isWindowPositionInViewOrInAnchoredPopups(x, y)) {
                if (m_stateModal) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only when modal; a non-modal popover stays unregistered.
        attachOrDetachOutsideClick(m_stateModal);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the base detach runs, while getWindowView can still be used to remove
        // the listener.
        attachOrDetachOutsideClick(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onUpdateStates(N4BoxType collectionType, N4States states) {
        // Each size adds exactly one size state, and the embedded style adds one more, before the
        // base class adds its own states.
        switch (m_popoverSize) {
            case XS:
                states.addState(1099511627776L);
                break;
            case S:
                states.addState(2199023255552L);
                break;
            case M:
                states.addState(3298534883328L);
                break;
            case L:
                states.addState(4398046511104L);
                break;
            case XL:
                states.addState(5497558138880L);
                break;
        }
        if (m_stateEmbeddedStyle) {
            states.addState(8796093022208L);
        }
        super.onUpdateStates(collectionType, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType collectionType) {
        N4SystemPopoverType systemPopoverType = (N4SystemPopoverType) collectionType;
        N4SystemOverlayContentView contentView = ((N4SystemOverlayContentView) m_contentView.getComponentViewAPI());
        if (contentView instanceof N4SystemOverlayListContentView) {
            // List and grid content give different first arguments to setMinMaxHeight; with no
            // content installed, no min/max height is set.
            setMinMaxHeight(systemPopoverType, 17, 15, getViewOptions());
        } else if (contentView instanceof N4SystemOverlayGridContentView) {
            setMinMaxHeight(systemPopoverType, 16, 15, getViewOptions());
        }

        // The content sub-configuration is passed to the container whatever the content type is.
        m_contentView.updateConfig(systemPopoverType.get_SystemOverlayContentCC());

        super.onUpdateConfig(systemPopoverType);
    }
}
