/*
 * Abstract Android ViewGroup base that drives its children from a box configuration. Most handler
 * calls go to the shared N4ViewHelper in m_helper, which owns the config, visibility, layer and
 * paint level, and the private flag word. Each measure pass removes pending delayed children,
 * prepares the children, runs the subclass onMeasureChildren and then sizes the layer children to
 * the group. Layout does the same through onLayoutChildren and layoutLayers, and the drawing order
 * comes from a paint level sort done lazily in getChildDrawingOrder. Focus state is passed up the
 * chain of N4ViewHandler parents, and touch dispatch can widen hits to nearby touch targets and
 * clear focus on clicks outside. The margin, padding and location helpers return shared static
 * arrays, so a caller must read each result before the next such call.
 */
package com.n4.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.sets.N4WriggleAnimation;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.uidl.generated.N4ActionableTrait;
import com.n4.framework.uidl.generated.N4BorderCollapsingTrait;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4DockableTrait;
import com.n4.framework.uidl.generated.N4DraggableTrait;
import com.n4.framework.uidl.generated.N4DroptargetTrait;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Offset;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4PinoekelType;
import com.n4.framework.uidl.generated.N4PopupFieldEditorType;
import com.n4.framework.uidl.generated.N4SelectableTrait;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4draggable;
import com.n4.framework.uidl.generated.N4droptarget;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.desktop.N4DesktopLockScreenView;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4MaskView;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.input.N4InputMethodsAttachViewAPI;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.widget.N4CornerBaseView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Subclasses supply onMeasureChildren and onLayoutChildren, and this class wraps both with delayed
 * removal, child preparation and layer handling. It also acts as its own hierarchy change
 * listener, so every add and remove reaches onChildViewAdded or onChildViewRemoved.
 */
public abstract class N4ViewGroup 
extends ViewGroup
implements N4ViewHandler,
ViewGroup.OnHierarchyChangeListener
{
    /**
     * Holds most per-view state: box config, visibility, layer identifier, paint level, private
     * flags and collapsed border data. Java runs field initializers only after the ViewGroup super
     * constructor returns, so any override that the super constructor calls sees this field as
     * null.
     */
    protected N4ViewHelper m_helper = new N4ViewHelper();

    public static final boolean s_debugMeasure = false;

    private static int indent = 0;	
    
    /**
     * Instance counter read and incremented in the constructor to give each group its own m_id. It
     * is a plain static int without synchronization, so it relies on views being created on one
     * thread.
     */
    private static int id = 0;
    public static int measureId = 0;
    private static int maxMeasureCount = 0;

    
    private final int m_id;
    public int m_measureId = -1;
    public int measureCount = 0;
    
    /**
     * One WRAP_CONTENT instance shared by every group and every child that passes through
     * generateLayoutParams, so it must not be mutated.
     */
    private static final N4LayoutParams s_defaultLayoutParams =
            new N4LayoutParams();
    
    /**
     * Private marker type. Because checkLayoutParams accepts only this class, ViewGroup.addView
     * replaces any params a caller passes with s_defaultLayoutParams.
     */
    private static final class N4LayoutParams
    extends LayoutParams
    {
        public N4LayoutParams()
        {
            super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }           
    }

    /**
     * Bit flags for measureChild. The first limits the minimum size to children whose configured
     * size is fill (-1). The second measures children without a config through getMeasureSpec
     * instead of the default spec path.
     */
    public static final int MEASURE_FLAG_USE_MIN_ONLY_FOR_FILL_AND_DEFAULT = 0x01;
    public static final int MEASURE_FLAG_MEASURE_DEFAULT_AS_CONTENT = 0x02;

    /**
     * Sentinel for an unbounded size. Measure helpers clamp any limit at or above this value to it
     * and treat it as "no limit".
     */
    public static final int MEASURE_INFINITE = 999999;

    /**
     * Children of foreground layers, collected by sortChildren in paint order and translated by
     * setScrollTo. The array can have spare null slots at its end.
     */
    private View m_layerViews[] = null;

    /**
     * Child indices in drawing order, with position 0 painted first. A null value makes
     * getChildDrawingOrder use the natural child order.
     */
    private int m_paintOrder[] = null;

    protected N4OnActionClickListener m_onActionClickListener = null;
    protected N4OnActionClickListener m_onActionClickInternalListener = null;

    /**
     * Dirty flag for the paint order. sortChildren does its work only while it is true and clears
     * it when done.
     */
    private boolean m_initChildSortOrder = false;

    /**
     * Set once the first item is added. After that, onUpdateConfig pushes every config change down
     * to all items through onUpdateAllItemsConfig.
     */
    private boolean m_itemsAdded = false;

    /**
     * Three-state switch. Boolean.FALSE suppresses the disabled, pressed and hover states in
     * onUpdateStates, while null or TRUE lets them apply.
     */
    private Boolean m_isActionable = null;

    private N4Animation  m_animation = null;

    private N4Animation  m_pressedAnimation = null;
    /**
     * Scale applied around the view centre while pressed; 1.0 turns the scaling off.
     */
    private float m_pressedScaled = 1.0f;
    /**
     * Set when a click-outside gesture is cancelled, so that releasing the press does not play the
     * reverse pressed animation.
     */
    private boolean m_touchedCanceled = false;

    /**
     * True between a touch DOWN and its UP or CANCEL, so onCancelPendingInputEvents can tell
     * whether a gesture is in progress.
     */
    private boolean m_inTouch = false;
    /**
     * When set during a touch, performClick swallows the click, and the following UP cancels
     * pending input events.
     */
    private boolean m_ignoreClick = false;
    
    /**
     * Number of leading children that getChildDrawingOrder keeps in natural order before the
     * sorted paint order starts.
     */
    private int m_touchAreaCount = 0;
    
    /**
     * True while onLayout runs. During that time, child adds and removes do not reset the paint
     * order, and removeViewDelayed removes at once.
     */
    private boolean m_inLayout = false;

    /**
     * Offsets and size deltas that setLayout adds to every frame the parent assigns;
     * setAdjustLayout changes them.
     */
    private int m_layoutOffsetX = 0;
    private int m_layoutOffsetY = 0;
    private int m_layoutWidthAdjust = 0;
    private int m_layoutHeightAdjust = 0;
    
    /**
     * Coordinate shift {dx, dy} found for a touch target on ACTION_DOWN and applied to the rest of
     * the gesture. It is null when no shift is active.
     */
    private float m_touchOffsetMode[] = null;
    /**
     * Records that this view registered itself as a dockable header, so onDetachedFromWindow knows
     * to unregister it.
     */
    private boolean m_scrollContainerAttachedTo = false;

    /**
     * When true, every touch and hover event is reported as handled even if no child used it.
     */
    protected boolean m_catchTouchEvents = false;
    /**
     * Enables the nearby touch target search on unhandled DOWN events without swallowing the
     * events the search does not handle.
     */
    public boolean m_catchTouchEventsOnlyForTouchTargets = false;
    protected boolean m_noClearFocusHandling = false;

    /**
     * Makes this group track focus across a touch so that a tap outside a focus-checked area
     * clears focus; doClearFocusInParentOnClick also looks for this flag.
     */
    protected boolean m_clickOutsideHandling = false;
    
    /**
     * Passed to the helper when the view attaches to a window.
     */
    protected boolean m_overlapView = false;
    
    protected boolean m_inEditMode = false;

    /**
     * True only while onMeasure runs. removeViewDelayed then removes at once, and the request
     * methods do not climb into a parent that is measuring.
     */
    private boolean m_inMeasurement = false;
    
    public boolean m_autoActionLostFocus = false;

    protected boolean m_checkFocusRectView = false;
    /**
     * Focused view found on ACTION_DOWN, compared on ACTION_UP to see whether focus stayed put
     * during the tap.
     */
    public View m_downFocusView = null;

    /**
     * Child through which this group currently holds focus, kept only while m_hasFocusState is
     * true.
     */
    private N4ViewHandler m_focusChild = null;
    
    /**
     * Pending posted runnable for asynchronous focus loss. It is non-null only while a post is
     * outstanding, so repeated requests collapse into one.
     */
    private N4PerformFocusLost m_performFocusLostEvent = null;
    /**
     * Whether focus currently lies on this group or inside it, as tracked by
     * dispatchFocusGainParent and dispatchFocusClearedChild.
     */
    private boolean m_hasFocusState = false;
    
    /**
     * Runtime hidden override. null means no override; checkRuntimeHidden reads null as false.
     */
    private Boolean m_runtimeIsHidden = null;
    
    /**
     * Scratch buffers shared by every instance. They are valid only until the next call that fills
     * them, which is safe only on a single UI thread.
     */
    private static int s_location[] = new int[2];
    private static Rect s_rect = new Rect();
    /**
     * getMargin, getChildMargin and measureChild return this very array, so a caller must copy or
     * read the values before another margin call.
     */
    protected static int s_margins[] = new int[4];
    private static int s_paddings[] = new int[4];

    protected boolean m_clipRoundedCorners = false;
    protected boolean m_clipAtBounds = false;
    
    protected N4SwipeInContextMenuView m_currentSwipeInContextMenu = null;
    
    private N4MaskView m_maskView = null;
    
    /**
     * Head of a singly linked list of attached container views chained through
     * m_nextContainerView; new entries are put in front.
     */
    protected N4ContainerView m_firstContainerChildView = null;
    
    /**
     * Non-null only while dispatchUpdateConfig runs, so getUpdateBoxConfig can hand out the config
     * that is being applied.
     */
    private N4BoxType m_updateBoxConfig = null;

    protected static int[] s_size = new int[2];
    
    /**
     * Children waiting for removal at the next measure or layout, or reclaimed earlier by
     * addViewWithDelayedCheck. The list is null when nothing is pending.
     */
    private List<View> m_delayedRemoveViews = null;
    
    /**
     * Lazily filled grid gutter and unit values shared by the size and spacing calculations; see
     * getUniversalGridViewContextInfo.
     */
    protected N4RequestUniversalGridViewContextInfo reqUniGridInfo = null; 
    
    public N4ViewGroup(Context context)
    {
        super(context);

        // Registers this group as its own hierarchy listener, turns on custom drawing order so
        // getChildDrawingOrder is consulted, and lets children draw past its bounds and padding,
        // for example when scaled while pressed.
        setSoundEffectsEnabled(false);
        setOnHierarchyChangeListener(this);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
        
        m_id = id++;
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p)
    {
        // Only the private params type passes, so every child added through the standard addView
        // paths ends up with the shared default params.
        return p instanceof N4LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p)
    {
        // The incoming params are ignored; every child gets the same shared WRAP_CONTENT instance.
        return s_defaultLayoutParams;
    }

    /**
     * Modes for calcVisibleRect; they are passed through unchanged to the scroll container.
     */
    public static final int VISIBLE_RECT_NOT_COVERED = 0;
    public static final int VISIBLE_RECT_NOT_COVERED_WITH_SPACING = 1;
    public static final int VISIBLE_RECT_INCLUDE_DOCKABLE_VIEWS = 2;
    public static final int VISIBLE_RECT_FULL = 3;
    
    /**
     * Indices into the four-element margin and padding arrays: left, right, top, bottom.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;


    
    @Override
    public N4ScreenView getScreenView() {
        return m_helper.getScreenView();
    }
    
    @Override
    public N4ScrollContainerView getScrollContainerView() {
        return m_helper.getScrollContainerView();
    }

    @Override
    public N4DesktopView getDesktopView() {
        return m_helper.getDesktopView();
    }
    
    @Override
    public N4WindowView getWindowView() {
        return m_helper.getWindowView(this);
    }

    @Override
    public N4ViewHandler getNextViewHandlerParent() {
        return N4ViewHelper.getNextViewHandlerParent(this);
    }

    @Override
    public boolean isOpaque() {
        // The null check covers calls that arrive before the field initializer has run. A config
        // the helper reports as opaque wins; otherwise the platform decision applies.
        if(m_helper != null && m_helper.isOpaque(this)) {
            return true;
        }

        return super.isOpaque();
    }

    @Override
    public N4ViewOptions getViewOptions() {
        return m_helper.getViewOptions();
    }

    public void onUpdate() {
    }

    public void requestUpdate()
    {
        // Attached views queue the update with their window view; detached views run onUpdate
        // synchronously.
        if(isAttachedToWindow())
        {
            getWindowView().requestUpdateForView(this);
        }
        else
        {
            onUpdate();
        }
    }

    @Override
    public N4BoxType getBoxConfig() {
        return m_helper.getBoxConfig();
    }

    public N4BoxType getStatelessBoxConfig()
    {
        return m_helper.getStatelessBoxConfig();
    }
    
    @Override
    public final void updateConfig(N4UIDLResourceElement element) {
        // Casts without checking, so an element that is not a box type throws ClassCastException.
        updateConfig((N4BoxType)element);
    }

    @Override
    public final void updateConfig(N4BoxType config) {
        // The helper applies the config and calls back into dispatchUpdateStates and
        // dispatchUpdateConfig on this view.
        m_helper.updateConfig(this, this, config);
    }

    @Override
    public final void requestUpdateStates() {
        m_helper.requestUpdateStates(this, this);
    }

    @Override
    public final void requestUpdateConfig() {
        m_helper.requestUpdateConfig(this, this);
    }

    @Override
    public void updateComponentConfig(int forWidth) {
    }

    /**
     * Builds the visual state set from view flags. For actionable configs at most one of disabled,
     * pressed or hover is added, in that priority, and only when actionable is not FALSE.
     * Selection is added separately for selectable configs.
     */
    protected void onUpdateStates(N4BoxType boxConfig, N4States states)
    {
        if(boxConfig instanceof N4ActionableTrait)
        {
            if(!Boolean.FALSE.equals(m_isActionable))
            {
                // A disabled view shows only the disabled state even if it is also pressed or
                // hovered.
                if(!isEnabled())
                {
                    states.addState(12L);
                }
                else if(isPressed())
                {
                    states.addState(8L);
                }
                else if(isHovered())
                {
                    states.addState(4L);
                }
            }
        }
        if(boxConfig instanceof N4SelectableTrait)
        {
            if(isSelected())
            {
                states.addState(64L);
            }
        }
    }

    /**
     * Applies the config through the helper first, then pushes it to the items and finally updates
     * the mask view's config. Which mask config is used depends on the mask type: the draggable
     * mask reads the draggable trait and the droptarget mask reads the droptarget trait.
     */
    protected void onUpdateConfig(N4BoxType boxConfig) {

        m_helper.onUpdateConfig(this, this, boxConfig, m_isActionable);
        
        if(m_itemsAdded)
        {
            onUpdateAllItemsConfig(boxConfig);
        }
        
        if(null != m_maskView)
        {
            N4MaskView.MaskType type = m_maskView.getMaskType();
            
            // A mask of one type ignores configs that lack the matching trait, so the mask keeps
            // its previous settings.
            if(N4MaskView.MaskType.DRAGGABLE == type)
            {
                if(boxConfig instanceof N4DraggableTrait)
                {
                    N4draggable draggable = ((N4DraggableTrait) boxConfig).get_draggable();

                    m_maskView.updateConfig(draggable.get_mask());
                }
            }
            else if(N4MaskView.MaskType.DROPTARGET == type)
            {
                if(boxConfig instanceof N4DroptargetTrait)
                {
                    N4droptarget droptarget = ((N4DroptargetTrait) boxConfig).get_droptarget();

                    m_maskView.updateConfig(droptarget.get_mask());
                }
            }
        }
    }

    /**
     * Reuses the existing mask if its type matches; otherwise it replaces the old one.
     * super.addView and super.removeView bypass any subclass override of the add and remove
     * methods, so the mask is never treated as an item. The state update then lets the new mask
     * pick up the current config.
     */
    private final N4MaskView showMaskView(N4MaskView.MaskType type)
    {
        if(null == m_maskView || m_maskView.getMaskType() != type)
        {
            if(null != m_maskView)
            {
                super.removeView(m_maskView);
            }
            m_maskView = new N4MaskView(getContext(), type);
            m_maskView.setViewOptions(getViewOptions());
            super.addView(m_maskView);
            
            requestUpdateStates();
        }
        
        return m_maskView;
    }
    
    private final void hideMaskView()
    {
        // Calling this when no mask exists does nothing.
        if(null != m_maskView)
        {
            super.removeView(m_maskView);
            m_maskView = null;
        }
    }
    
    protected final void addItemInternal(N4ViewHandler view)
    {
        addItemInternal(view, -1);
    }

    /**
     * Adds the view and, if this group has a visible config, lets onUpdateItemConfig style it.
     * Setting m_itemsAdded makes later config changes reach all items.
     */
    protected final void addItemInternal(N4ViewHandler view, int index)
    {   
        addView((View) view, index);

        requestUpdateItemConfig(view);

        if(!m_itemsAdded)
        {
            m_itemsAdded = true;
        }
    }
    
    public void addItem(N4ViewHandler view)
    {
        addItem(view, -1);
    }
    
    public void addItem(N4ViewHandler view, int index)
    {
        addItemInternal(view, index);
    }

    /**
     * Wraps the item in a grid clip view and adds the wrapper. The config update targets the item
     * itself, not the wrapper, and onUpdateAllItemsConfig unwraps clip views the same way. The
     * hardware flag gives the wrapper its own hardware layer.
     */
    protected final void addItemAsClipView(N4ViewHandler item, int index, boolean hardware)
    {
        N4GridClipView clipView = new N4GridClipView(getContext()); 
        clipView.setContentView(item);

        addView(clipView, index);

        if(hardware)
        {
            clipView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        requestUpdateItemConfig(item);

        if(!m_itemsAdded)
        {
            m_itemsAdded = true;
        }
    }

    /**
     * Reclaims a view that is waiting for delayed removal instead of adding it twice. Example: if
     * the view is pending and sits at child 3 while index is 3, it is only taken off the pending
     * list and stays where it is. For any other index it is removed and added again at that index.
     * A view that is not pending is simply added.
     */
    public void addViewWithDelayedCheck(View view, int index, boolean dontRemoveFromDelayed)
    {
        if(null != m_delayedRemoveViews)
        {
            int indexViewList = N4CoreHelper.findIndexByInstance(view, m_delayedRemoveViews);
            
            if(0 <= indexViewList)
            {
                m_delayedRemoveViews.remove(indexViewList);
                
                // With this flag set, a reclaimed view stays at its current position whatever the
                // requested index is.
                if(dontRemoveFromDelayed)
                    return;
                
                int indexView = indexOfChild(view);

                if(indexView == index)
                    return;

                // Index -1 means append, so a view that is already the last child is left alone.
                if(-1 == index && indexView == getChildCount() - 1)
                    return;

                removeView(view);
            }
        }

        addView(view, index);
    }

    public void addViewWithDelayedCheck(View view, boolean dontRemoveFromDelayed)
    {
        addViewWithDelayedCheck(view, -1, dontRemoveFromDelayed);
    }
    
    /**
     * Defers the removal until the next measure or layout pass so the view stays in place for now.
     * During measure or layout, or for a detached view, it is removed at once. A view already
     * pending is not queued twice, and requestLayout makes sure the pending removal is carried
     * out.
     */
    public void removeViewDelayed(View view)
    {
        if(m_inMeasurement || m_inLayout || !view.isAttachedToWindow())
        {
            removeView(view);
            return;
        }
        
        if(null == m_delayedRemoveViews)
        {
            m_delayedRemoveViews = new ArrayList<>(); 
        }
        else
        {
            int index = N4CoreHelper.findIndexByInstance(view, m_delayedRemoveViews);
            
            if(0 <= index)
                return;
        }
        
        m_delayedRemoveViews.add(view);
        
        requestLayout();
    }

    /**
     * Removes every pending view and drops the list. Both onMeasure and onLayout call this before
     * working with children, so pending views are never measured or laid out.
     */
    private void removeDelayedViews()
    {
        if(null != m_delayedRemoveViews)
        {
            for(View view : m_delayedRemoveViews)
            {
                removeView(view);
            }
            
            m_delayedRemoveViews = null;
        }
    }
    
    /**
     * Lookup goes by instance identity through N4CoreHelper, not by equals.
     */
    private boolean isDelayedRemovedChildView(View view)
    {
        return null != m_delayedRemoveViews &&
               0 <= N4CoreHelper.findIndexByInstance(view, m_delayedRemoveViews);
    }
    
    protected final void removeItemInternal(N4ViewHandler view)
    {
        removeView((View) view);
    }

    public void removeItem(N4ViewHandler view)
    {
        removeItemInternal(view);
    }

    public void removeItemAt(int index)
    {
        removeViewAt(index);
    }

    protected final void removeAllItemsInternal()
    {
        removeAllViews();
    }

    public void removeAllItems()
    {
        removeAllItemsInternal();
    }
    
    /**
     * Maps an index counted over children of the given class to the real child index. Example:
     * children [A, x, B, y] where A and B match and index is 1. A uses up the 1, B is reached at
     * 0, and the result is 2. A negative index is returned unchanged, and too few matches give
     * getChildCount().
     */
    public int getRealItemIndex(int index, Class<?> clazz)
    {
        if(0 > index)
            return index;
        
        int childCount = getChildCount();
        
        int childIndex;
        
        for(childIndex = 0; childIndex < childCount; childIndex++)
        {
            View child = getChildAt(childIndex);
            
            if(clazz.isInstance(child))
            {
                if(0 == index)
                    break;
                
                --index;
            }
        }
        
        return childIndex;
    }
    
    public Rect calcOptimizedBackgroundRect()
    {
        int rect_left = getWidth();
        int rect_top = getHeight();
        int rect_right = 0;
        int rect_bottom = 0;

        int childCount = getChildCount();
        
        for(int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            
            // Only children that are not GONE and not layered help to build the rectangle.
            if(View.GONE != child.getVisibility() && isNoneLayeredChild(child))
            {
                int child_left = child.getLeft();
                int child_top = child.getTop();
                int child_right = child.getRight();
                int child_bottom = child.getBottom();
    
                if(child_left <= rect_right && child_right >= rect_left)
                {
                    if(child_top <= rect_bottom)
                    {
                        rect_bottom = child_bottom;
                    }
                    if(child_bottom >= rect_top)
                    {
                        rect_top = child_top;
                    }
                }
                if(child_top <= rect_bottom && child_bottom >= rect_top)
                {
                    if(child_left <= rect_right)
                    {
                        rect_right = child_right;
                    }
                    if(child_right >= rect_left)
                    {
                        rect_left = child_left;
                    }
                }
            }
        }
        return new Rect(rect_right, rect_bottom, rect_left, rect_top);
    }
    
    /**
     * Styles one item from this group's config, but only if the config exists and the helper does
     * not report this group as hidden.
     */
    protected void requestUpdateItemConfig(N4ViewHandler item)
    {
        N4BoxType myConfig = getBoxConfig();
        
        if(null != myConfig && !N4ViewHelper.isHidden(this, this, myConfig))
        {
            onUpdateItemConfig(myConfig, item);
        }
    }
    
    protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler item)
    {
    }

    /**
     * Goes first through direct children, unwrapping clip views and skipping non-handler views
     * such as masks. It then goes through the linked container views, whose content views are not
     * direct children.
     */
    protected void onUpdateAllItemsConfig(N4BoxType boxConfig)
    {
        int n = getChildCount();
        
        for(int i = 0; i < n; i++)
        {
            View child = getChildAt(i);
            
            if(child instanceof N4GridClipView)
            {
                child = ((N4GridClipView)child).getContentView();
            }
           
            if(child instanceof N4ViewHandler)
            {
                onUpdateItemConfig(boxConfig, (N4ViewHandler) child);
            }
        }
        
        N4ContainerView containerView = m_firstContainerChildView;
        
        while(null != containerView)
        {
            onUpdateItemConfig(boxConfig, containerView.getContentView());
            containerView = containerView.m_nextContainerView;
        }
    }

    @Override
    public void dispatchUpdateStates(N4BoxType boxConfig, N4States states)
    {
        onUpdateStates(boxConfig, states);
    }
    
    /**
     * Exposes the config being applied for the time of onUpdateConfig only, so getUpdateBoxConfig
     * can return it; afterwards it falls back to the current config.
     */
    @Override
    public void dispatchUpdateConfig(N4BoxType boxConfig)
    {
        m_updateBoxConfig = boxConfig;
        onUpdateConfig(boxConfig);
        m_updateBoxConfig = null;
    }

    /**
     * Gibt waehrend onUpdateConfig() die UpdateBoxConfig zurueck, ansonsten 
     * die aktuelle BoxConfig. 
     * 
     * @return BoxConfig
     */
    public N4BoxType getUpdateBoxConfig()
    {
        return null == m_updateBoxConfig ? getBoxConfig() : m_updateBoxConfig;
    }
    
    public void setRuntimeIsHidden(Boolean isHidden)
    {
        // Null-safe change test. Example: null to FALSE counts as a change and triggers a config
        // update, while FALSE to FALSE does nothing.
        if(null != m_runtimeIsHidden ? !m_runtimeIsHidden.equals(isHidden) : null != isHidden)
        {
            m_runtimeIsHidden = isHidden;
            requestUpdateConfig();
        }
    }

    public Boolean isRuntimeIsHidden()
    {
        return m_runtimeIsHidden;
    }
    
    @Override
    public boolean checkRuntimeHidden()
    {
        // A missing override reads as not hidden.
        return null != m_runtimeIsHidden ? m_runtimeIsHidden : false;
    }
    
    @Override
    public final void setViewVisibility(int visibility)
    {
        // Visibility is kept and applied by the helper; getViewVisibility and checkVisibility both
        // return the helper's value rather than the platform's.
        m_helper.setViewVisibility(this, this, visibility);
    }

    public final int getViewVisibility()
    {
        return m_helper.getViewVisibility();
    }

    @Override
    public int checkVisibility()
    {
        return m_helper.getViewVisibility();
    }

    @Override
    public void dispatchPrepareChild()
    {
        // The helper prepares first, then the subclass hook runs; prepareChilds calls this for
        // each handler child before every measure pass.
        m_helper.dispatchPrepareChild(this, this);

        onPrepareChild();
    }

    public void setLayerIdentifier(int layerIdentifier)
    {
        m_helper.setLayerIdentifier(layerIdentifier);
    }
    @Override
    public int getLayerIdentifier()
    {
        return m_helper.getLayerIdentifier();
    }

    public void setPaintLevel(int paintLevel)
    {
        // The helper receives this view as well, presumably so the parent can re-sort; the paint
        // level is read back in sortChildren.
        m_helper.setPaintLevel(this, paintLevel);
    }

    @Override
    public int getPaintLevel()
    {
        return m_helper.getPaintLevel();
    }

    public void setMinMaxWidth(N4BoxType boxConfig, int minPx, int maxPx, N4ViewOptions viewOptions)
    {
        m_helper.setMinMaxWidth(this, boxConfig, minPx, maxPx, viewOptions);
    }

    public void setMinMaxHeight(N4BoxType boxConfig, int minPx, int maxPx, N4ViewOptions viewOptions)
    {
        m_helper.setMinMaxHeight(this, boxConfig, minPx, maxPx, viewOptions);
    }

    @Override
    public void setMaximumWidth(int maxWidth)
    {
        m_helper.setMaximumWidth(this, maxWidth);
    }

    @Override
    public int getMaximumWidth()
    {
        return m_helper.getMaximumWidth();
    }

    @Override
    public void setMaximumHeight(int maxHeight)
    {
        m_helper.setMaximumHeight(this, maxHeight);
    }
    @Override
    public int getMaximumHeight()
    {
        return m_helper.getMaximumHeight();
    }

    /**
     * Only works inside a screen view. Clearing the pressed state first keeps the press visuals
     * from staying on while the drag runs.
     */
    public void startDrag(N4ViewGroup mirrorView, N4ContainerView containerView, N4DragSourceInfo forwardInfo)
    {
        N4ScreenView screenView = getScreenView();

        if(null != screenView)
        {
            setPressed(false);
            
            screenView.internalStartDrag(this, mirrorView, containerView, forwardInfo);
        }
    }

    public void startReordering(N4ReorderingHandler reordering, N4ViewGroup mirrorView, N4ContainerView containerView)
    {
        N4ScreenView screenView = getScreenView();

        if(null != screenView)
        {
            screenView.internalStartReordering(reordering, this, mirrorView, containerView);
        }
    }

    public int getDefaultChildWidth(N4ViewHandler child)
    {
        return child.getDefaultWidth();
    }

    /**
     * Resolves the child's width from its config or its default width, then passes the result to
     * the overridable checkChildWidth.
     */
    public int getChildWidth(N4ViewHandler child, final N4ViewOptions viewOptions, final N4BoxType childConfig)
    {
        return checkChildWidth(child, viewOptions, childConfig,
                getChildWidth(child, viewOptions, childConfig, this::getDefaultChildWidth));
    }
    
    /**
     * A configured width wins over the default callback. The fill (-1) and content (-2) markers
     * are returned unscaled. Universal grid values are resolved with the child group's gutter and
     * unit width, and positive values without the fractional flag are scaled by the view options.
     * Example: a configured 100 with a scale factor of 2 gives 200.
     */
    public static final int getChildWidth(N4ViewHandler child, 
                        final N4ViewOptions viewOptions,
                        final N4BoxType childConfig,
                        Function<N4ViewHandler, Integer> getDefaultCallback)
    {
        // Bevorzuge die direkt konfigurierte Breite
        //
        if(childConfig.has(0))
        {
            int width = childConfig.get_width();
    
            if(-1 != width && -2 != width)
            {
                if(N4UIDLTypes.hasAnyUniversalGridFlags(width))
                {
                    if(child instanceof N4ViewGroup)
                    {
                        N4RequestUniversalGridViewContextInfo viewInfo = ((N4ViewGroup) child).getUniversalGridViewContextInfo();
                        width = N4UIDLTypes.calcUniveralGridValue(width, viewInfo.getGutterWidth(), viewInfo.getUnitWidth());
                    }
                }
                
                if(0 < width && !N4UIDLTypes.hasFractionalFlag(width))
                {
                    width = viewOptions.scale(width);
                }
            }
    
            return width;
        }
        else
        {
            // Used only when the config has no width entry.
            return getDefaultCallback.apply(child);
        }
    }

    public int getDefaultChildHeight(N4ViewHandler child)
    {
        return child.getDefaultHeight();
    }

    public int getChildHeight(N4ViewHandler child, final N4ViewOptions viewOptions, final N4BoxType childConfig)
    {
        return checkChildHeight(child, viewOptions, childConfig,
                getChildHeight(child, viewOptions, childConfig, this::getDefaultChildHeight));
    }
    
    /**
     * Same rules as for width, except that popup field editor configs ignore any configured height
     * and always use the default callback.
     */
    public static final int getChildHeight(N4ViewHandler child,
            final N4ViewOptions viewOptions,
            final N4BoxType childConfig,
            Function<N4ViewHandler, Integer> getDefaultCallback)
    {
        if(!(childConfig instanceof N4PopupFieldEditorType))
        {
            if(childConfig.has(1))
            {
                int height = childConfig.get_height();

                if (N4UIDLTypes.hasAnyUniversalGridFlags(height) && null != child && child instanceof N4ViewGroup)
                {
                    N4RequestUniversalGridViewContextInfo reqUniGridInfo = ((N4ViewGroup) child).getUniversalGridViewContextInfo();

                    height = N4UIDLTypes.calcUniveralGridValue(height, reqUniGridInfo.getGutterWidth(),
                            reqUniGridInfo.getUnitWidth());
                }
                
                if(0 < height && !N4UIDLTypes.hasFractionalFlag(height))
                {
                    height = viewOptions.scale(height);
                }

                return height;
            }
        }

        return getDefaultCallback.apply(child);
    }

    public int getChildAlignmentInParent(N4ViewHandler child, N4BoxType childConfig)
    {
        return childConfig.get_alignmentInParent();
    }

    @Override
    public void attachPopupLayer(N4PopupLayerView popupLayer)
    {
        m_helper.attachPopupLayer(this, popupLayer);
    }

    @Override
    public void detachPopupLayer(N4PopupLayerView popupLayer)
    {
        m_helper.detachPopupLayer(this, popupLayer);
    }

    /**
     * Prefers the view that already has focus, then the first focusable child found depth-first.
     */
    public View findFocusableChild() {
        View view = findFocus();
        
        if (null == view)
        {
            view = findFirstFocusableChild(this);
        }
        
        return view;
    }

    public View findFirstFocusableChild()
    {
        return findFirstFocusableChild(this);
    }

    /**
     * Depth-first search over visible children (by handler visibility where available). It skips
     * children pending delayed removal. A child qualifies only if it is focusable, focusable in
     * touch mode and clickable; otherwise a ViewGroup child is searched recursively.
     */
    private static View findFirstFocusableChild(ViewGroup group)
    {
        for(int childIndex = 0, childCount = group.getChildCount(); childIndex < childCount; childIndex++)
        {
            View view = group.getChildAt(childIndex);

            int visibility = view instanceof N4ViewHandler ?
                    ((N4ViewHandler) view).checkVisibility() : view.getVisibility();

            if(View.VISIBLE == visibility)
            {
                if(
                    group instanceof N4ViewGroup &&
                    ((N4ViewGroup) group).isDelayedRemovedChildView(view)
                  )
                {
                }
                else if(view.isFocusable() && view.isFocusableInTouchMode() && view.isClickable())
                {
                    return view;
                }
                else if(view instanceof ViewGroup)
                {
                    View foundView = findFirstFocusableChild((ViewGroup) view);

                    if(null != foundView)
                    {
                        return foundView;
                    }
                }
            }
        }

        return null;
    }
    
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // After the platform has handled the change, the helper processes the focus event.
        N4ViewHelper.handleFocusEvent(gainFocus, this);
    }
    
    /**
     * Override this method if some descendants couldn't request focus.
     * 
     * @param view
     * @return true, if view can request focus
     */
    protected boolean canRequestFocusToDescant(View view)
    {
        return true;
    }
    
    /**
     * Gives focus to the first child that accepts it, skipping children that are not VISIBLE,
     * pending delayed removal or refused by canRequestFocusToDescant. FOCUS_DOWN and FOCUS_RIGHT
     * also carry the FOCUS_FORWARD bit and scan forward. BACKWARD, UP and LEFT scan from the last
     * child.
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect)
    {
        int count = getChildCount();

        int index;
        int increment;
        int end;

        if((direction & FOCUS_FORWARD) != 0)
        {
            index = 0;
            increment = +1;
            end = count;
        }
        else
        {
            index = count - 1;
            increment = -1;
            end = -1;
        }

        for(int i = index; i != end; i += increment)
        {
            View child = getChildAt(i);

            if(child.getVisibility() == VISIBLE && !isDelayedRemovedChildView(child) &&
               canRequestFocusToDescant(child) &&
               child.requestFocus(direction, previouslyFocusedRect))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Clears this group's focus state and then clears the former focus child recursively, so the
     * whole branch below reports focus loss. Without focus state the call does nothing.
     */
    @Override
    public void dispatchFocusClearedChild(View view)
    {
        if(m_hasFocusState)
        {
            N4ViewHandler lastFocusChild = m_focusChild;
            m_focusChild = null;
            m_hasFocusState = false;
            
            if(null != lastFocusChild)
            {
                lastFocusChild.dispatchFocusClearedChild(view);
            }

            onFocusStateChanged(false, view);
        }
    }

    /**
     * When this group already holds focus, only the focus child is switched and the old branch is
     * cleared. Otherwise the group takes the focus state, reports upward so every ancestor records
     * this group as its focus child, fires the state hook and, if enabled, scrolls itself into
     * view.
     */
    @Override
    public void dispatchFocusGainParent(N4ViewHandler child, View view)
    {
        if(m_hasFocusState)
        {
            N4ViewHandler lastFocusChild = m_focusChild;

            if(lastFocusChild != child)
            {
                m_focusChild = child;
                
                if(null != lastFocusChild)
                {
                    lastFocusChild.dispatchFocusClearedChild(view);
                }
            }
        }
        else
        {
            N4ViewHandler parent = N4ViewHelper.getNextViewHandlerParent(this);

            m_hasFocusState = true;
            m_focusChild = child;

            if(null != parent)
            {
                parent.dispatchFocusGainParent(this, view);
            }
            
            onFocusStateChanged(true, view);
            
            if(m_checkFocusRectView)
            {
                makeVisibleOnScreen();
            }

        }
    }

    /**
     * The hook runs here first and the event then climbs through every N4ViewHandler ancestor up
     * to the top.
     */
    @Override
    public void dispatchFocusChangedInHierarchy(boolean gainFocus, View view)
    {
        onFocusChangedInHierarchy(gainFocus, view);
        
        N4ViewHandler parent = N4ViewHelper.getNextViewHandlerParent(this);

        if(null != parent)
        {
            parent.dispatchFocusChangedInHierarchy(gainFocus, view);
        }
    }
    
    protected void onFocusStateChanged(boolean gainFocus, View view)
    {
    }

    protected void onFocusChangedInHierarchy(boolean gainFocus, View view)
    {
    }
    
    /**
     * Reconciles the tracked focus state with real focus. With nothing focused below, the whole
     * branch is cleared; otherwise the focused child is treated as gaining focus.
     */
    private void processFocusLost()
    {
        View child = findFocus();
        
        if(null == child)
        {
            dispatchFocusClearedChild(null);
        }
        else
        {
            N4ViewHelper.handleFocusEvent(true, child);
        }
    }
    
    /**
     * Queues at most one focus loss run at a time. If post fails, the field is reset so a later
     * call can try again.
     */
    public void startAsyncFocusLost()
    {
        if(null == m_performFocusLostEvent)
        {
            m_performFocusLostEvent = new N4PerformFocusLost();
            
            // Der Focusverlust wird asynchron verarbeitet
            if(!post(m_performFocusLostEvent))
            {
                m_performFocusLostEvent = null;
            }
        }
    }
    
    private void processAsyncFocusLost()
    {
        // Clearing the field before processing lets a new asynchronous focus loss be queued from
        // inside the processing.
        m_performFocusLostEvent = null;
        processFocusLost();
    }
    
    /**
     * Clears the screen's recorded click-outside view together with the focus view it remembered
     * at DOWN.
     */
    public static final void doResetClearFocusFromChildView(View view)
    {
        N4ScreenView screenView = N4ViewHelper.getScreenViewForView(view);

        if(null != screenView && null != screenView.m_clickOutsideView)
        {
            screenView.m_clickOutsideView.m_downFocusView = null;
            screenView.m_clickOutsideView = null;
        }
    }

    /**
     * Hides input methods and clears focus with focus requests ignored, and the finally block
     * makes sure the ignore flag is reset even if clearFocus throws. The topmost group then
     * reconciles the focus state at once. Outside a screen view only a plain clearFocus runs.
     */
    public static final void doClearFocusFromChildView(View view)
    {
        N4ScreenView screenView = N4ViewHelper.getScreenViewForView(view);

        if(null != screenView)
        {
            screenView.hideAllInputMethods();
            
            try
            {
                screenView.setRequestIgnoreFocus(true);
                view.clearFocus();
            }
            finally
            {
                screenView.setRequestIgnoreFocus(false);
            }
            
            N4ViewGroup topMost = N4ViewGroup.findTopMostViewGroupParent(view);

            if(null != topMost)
            {
                topMost.processFocusLost();
            }
        }
        else
        {
            view.clearFocus();
        }
    }

    @Override
    public void onAddToParent(N4ViewGroup group)
    {
        m_helper.onAddToParent(this, this, group);
    }
    
    @Override
    public void onRemoveFromParent(N4ViewGroup group)
    {
        // The helper's detach runs first, then this view's removal hook, then the hook for every
        // descendant.
        m_helper.onRemoveFromParent(this, this, group);

        onRemovedFromHierachy();

        dispatchRemoveFromHierachy(this);
    }

    @Override
    public void onRemovedFromHierachy()
    {
        m_helper.onRemovedFromHierachy(this, this);
    }

    /**
     * Recursive walk that calls onRemovedFromHierachy on every handler descendant, at any depth.
     */
    public static final void dispatchRemoveFromHierachy(ViewGroup parent)
    {
        for(int childIndex = 0;
                childIndex < parent.getChildCount();
                childIndex++)
        {
            android.view.View child = parent.getChildAt(childIndex);

            if(child instanceof N4ViewHandler)
            {
                ((N4ViewHandler) child).onRemovedFromHierachy();
            }
            if(child instanceof ViewGroup)
            {
                dispatchRemoveFromHierachy((ViewGroup) child);
            }
        }
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The platform attach runs first so the helper sees an attached view; the helper also
        // learns whether this view overlaps others.
        m_helper.onAttachedToWindowHelper(this, this, m_overlapView);
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // Unregisters from the scroll container while the helper can still find it, that is,
        // before the helper's detach and the platform detach.
        if(m_scrollContainerAttachedTo)
        {
            N4ScrollContainerView scrollContainerView = m_helper.getScrollContainerView();
            
            if(null != scrollContainerView)
            {
                scrollContainerView.detachDockableHeader(this);
            }
            
            m_scrollContainerAttachedTo = false;
        }
        
        m_helper.onDetachedFromWindowHelper(this, this);

        super.onDetachedFromWindow();
    }
    
    @Override
    public void dispatchAttachToAPI()
    {
        onAttachToAPI();
    }
    
    @Override
    public void dispatchDetachFromAPI()
    {
        onDetachFromAPI();
    }
    
    protected void onAttachToAPI()
    {
    }
    
    protected void onDetachFromAPI()
    {
    }
    
    public void notifyAPIAttachment()
    {
        m_helper.notifyAPIAttachment(this, this);
    }

    public void notifyAPIDetachment()
    {
        m_helper.notifyAPIDetachment(this, this);
    }

    public void attachTemporary(N4ViewGroup source)
    {
        m_helper.attachTemporary(this, this, source);
    }

    public void detachTemporary()
    {
        m_helper.detachTemporary(this, this);
    }

    /**
     * Marks the order dirty and redraws, but keeps the old paint order until sortChildren
     * recomputes it in the next getChildDrawingOrder.
     */
    public void resortChilds()
    {
        if(!m_initChildSortOrder)
        {
            m_initChildSortOrder = true;
            invalidate();
        }
    }

    private void resetChildSortOrder()
    {
        m_paintOrder = null;
        m_initChildSortOrder = true;
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        // Outside layout, the paint order is dropped and marked dirty. Changes made during layout
        // leave the old order in place, and getChildDrawingOrder falls back to natural order when
        // its length no longer matches.
        if(!m_inLayout)
        {
            resetChildSortOrder();
        }

        if(child instanceof N4ViewHandler)
        {
            ((N4ViewHandler) child).onAddToParent(this);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        if(!m_inLayout)
        {
            resetChildSortOrder();
        }
        
        if(child instanceof N4ViewHandler)
        {
            ((N4ViewHandler) child).onRemoveFromParent(this);
        }
    }
    
    /**
     * Base rule: every child that is not GONE takes part. The laidout argument lets subclasses
     * tell measure calls (false) from layout calls (true).
     */
    public boolean isChildMeasurementOrLayoutNecessary(View child, boolean laidout)
    {
        if(child.getVisibility() != View.GONE)
        {
            return true;
        }
        
        return false;
    }

    /**
     * Reports false for every overlay-type child: corner views, handlers with a layer identifier
     * of 0 or more, popup layers, touch area views, masks and container views. Everything else
     * counts as a regular child.
     */
    public static final boolean isNoneLayeredChild(View child) 
    {
        if(child instanceof N4CornerBaseView) {
            return false;
        }
        else if(child instanceof N4ViewHandler) {
            if(((N4ViewHandler)child).getLayerIdentifier() >= 0) {
                return false;
            }
        }
        else if(child instanceof N4PopupLayerView) {
            return false;
        }
        else if(child instanceof N4TouchAreaConfigView) {
            return false;
        }
        else if(child instanceof N4MaskView) {
            return false;
        }
        else if(child instanceof N4ContainerView) {
            return false;
        }
        else if(child instanceof N4TouchAreaView) {
            return false;
        }
        
        return true;
    }

    /**
     * Builds m_paintOrder by repeated passes, each of which takes the next higher paint level and
     * keeps child index order within it. Example: levels [0, 5, 0, -3] give the order [3, 0, 2,
     * 1]. The cost is one pass over the children per distinct level. It runs only when the dirty
     * flag is set, and it clears the flag at the end.
     */
    protected void sortChildren() {
        if(!m_initChildSortOrder) {
            return;
        }
        
        int n = getChildCount();

        m_paintOrder = null;
        m_layerViews = null;
        
        // Start value that lies below every real paint level, so the first pass only looks for the
        // smallest level.
        final int LEVEL_INFINITE = Integer.MIN_VALUE;
        final int LEVEL_NONE = Integer.MAX_VALUE;

        if(n > 1) {
            N4BoxType boxConfig = getBoxConfig();
            N4Layer layers[] = null;
            int layerCount = 0;
            
            int layerPaintOrder = 0;
            // m_layerViews is created only when the config defines layers; otherwise it stays null
            // from the reset above.
            if(null != boxConfig && null != (layers = boxConfig.getLayers()) && (layerCount = layers.length) > 0) {
                m_layerViews = new View[layerCount];
            }

            // Liste von View-Indices. Der 0. Wert repräsentiert die view mit
            // der niedrigsten PaintLevel usw...

            int paintOrder[] = new int[n];

            int indexBase = 0;

            int lowestPaintLevel = LEVEL_INFINITE;

            boolean containsIndicesWithPaintLevel = false; 
                
            while(true)
            {
                int currentPaintLevel;
                int currentLowestPaintLevel = LEVEL_NONE;

                for(int childIndex = 0; childIndex < n; childIndex++) {
                    View child = getChildAt(childIndex);

                    if(child instanceof N4ViewHandler) {
                        N4ViewHandler childHandler = (N4ViewHandler) child;

                        currentPaintLevel = childHandler.getPaintLevel();

                        int layerIdentifier = childHandler.getLayerIdentifier();
                        
                        // A layered child listed in a foreground layer is recorded in
                        // m_layerViews. The layer's z-index then moves it 1000 below or above the
                        // ordinary levels, while a z-index of 0 keeps the child's own paint level.
                        if(layerIdentifier >= 0 && 0 < layerCount) {
                            for(int layerNo = 0; layerNo < layerCount; layerNo++) {
                                N4Layer layer = layers[layerNo];
                                
                                // nur Foreground-Layer
                                if(layer.getType() != 1) {
                                    continue;
                                }
                                
                                int[] elements = layer.getLayerElements();

                                for(int element : elements)
                                {
                                    if(layerIdentifier == element)
                                    {
                                        // The array grows two slots at a time. A child listed in
                                        // several foreground layers is appended once for each of
                                        // those layers.
                                        if(m_layerViews.length == layerPaintOrder) {
                                            View newArray[] = new View[layerPaintOrder + 2];
                                            System.arraycopy(m_layerViews, 0, newArray, 0, layerPaintOrder);
                                            m_layerViews = newArray;
                                        }
                                        m_layerViews[layerPaintOrder++] = child;
                                        
                                        int zIndex = layer.getZIndex();
                                        if(zIndex < 0) {
                                            currentPaintLevel = zIndex - 1000;
                                        }
                                        else if(zIndex > 0) {
                                            currentPaintLevel = zIndex + 1000;
                                        }
                                        
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    else if(child instanceof N4PopupLayerView) {
                        // Fixed levels for non-handler overlays: popup layers paint above every
                        // ordinary child, the touch area config view above the mask, and the mask
                        // above level 0 children.
                        currentPaintLevel = 10000;
                    }
                    else if(child instanceof N4TouchAreaConfigView) {
                        currentPaintLevel = 2;
                    }
                    else if(child instanceof N4MaskView) {
                        currentPaintLevel = 1;
                    }
                    else {
                        currentPaintLevel = 0;
                    }

                    // Children at the current level are appended. Higher levels only narrow down
                    // the smallest level for the next pass, and lower ones were already placed in
                    // earlier passes.
                    if(currentPaintLevel == lowestPaintLevel) {
                        paintOrder[indexBase++] = childIndex;
                    }
                    else if(currentPaintLevel > lowestPaintLevel) {
                        if(currentPaintLevel < currentLowestPaintLevel) {
                            currentLowestPaintLevel = currentPaintLevel;
                        }
                        
                        containsIndicesWithPaintLevel = true;
                    }
                }
                    
                // No higher level remains, so every child has been placed.
                if(currentLowestPaintLevel == LEVEL_NONE) {
                    break;
                }

                lowestPaintLevel = currentLowestPaintLevel;
            }
            
            if(containsIndicesWithPaintLevel) {
                m_paintOrder = paintOrder;
            }
        }
        
        m_initChildSortOrder = false;
    }

    /**
     * The subclass hook runs before the handler children are prepared one by one.
     */
    private void prepareChilds()
    {
        onPrepareChilds();

        int n = getChildCount();

        for(int index = 0; index < n; index++)
        {
            View view = getChildAt(index);

            if(view instanceof N4ViewHandler)
            {
                ((N4ViewHandler) view).dispatchPrepareChild();
            }
        }
    }

    protected void onPrepareChilds()
    {
    }

    protected void onPrepareChild()
    {
    }

    /**
     * Returns the child's scaled margins, unwrapping container views to their content. A child
     * that has no config yet gets one built with an unbounded width. GONE children and
     * non-handlers get zeros. The result is the shared s_margins array.
     */
    public int[] getChildMargin(N4ViewOptions viewOptions, View child)
    {
        if(isChildMeasurementOrLayoutNecessary(child, false)) {
            if(child instanceof N4ContainerView) {
                child = ((N4ContainerView) child).getContentView();
            }

            if(child instanceof N4ViewHandler) {
                N4ViewHandler childHandler = (N4ViewHandler) child;
                N4BoxType childConfig = childHandler.getBoxConfig();

                if(null == childConfig) {
                    childHandler.updateComponentConfig(MEASURE_INFINITE);
                    childConfig = childHandler.getBoxConfig();
                }

                if(null != childConfig) {
                    return getMargin(viewOptions, childConfig);
                }
            }
        }

        s_margins[LEFT] = 0;
        s_margins[RIGHT] = 0;
        s_margins[TOP] = 0;
        s_margins[BOTTOM] = 0;

        return s_margins;
    }

    /**
     * Reads both entries before any other call could overwrite the shared array.
     */
    public int getChildMarginWidth(N4ViewOptions viewOptions, View child) {
        int margin[] = getChildMargin(viewOptions, child);
        return margin[LEFT] + margin[RIGHT];
    }

    /**
     * Returns the configured width of a child including the horizontal paddings and margins.
     * 
     * @param viewOptions
     * @param childConfig
     * @return Width with paddings and margins
     */
    public int getChildWidthFromConfigWithMargin(N4ViewOptions viewOptions, N4BoxType childConfig) {
        // Adds up the scaled configured width, the horizontal padding and the horizontal margin.
        // Padding and margin use separate shared arrays, so reading each right after its call is
        // safe.
        int width = 0;

        if(null != childConfig) {
            width += viewOptions.scale(childConfig.get_width());

            int horiz_padding[] = getPadding(viewOptions, childConfig);
            width += horiz_padding[LEFT] + horiz_padding[RIGHT];
         
            int horiz_margin[] = getMargin(viewOptions, childConfig);
            width += horiz_margin[LEFT] + horiz_margin[RIGHT];
        }
        
        return width;
    }

    /**
     * The margins are {left, right, top, bottom}, for example as returned by measureChild. The
     * width variant adds left and right, the height variant top and bottom.
     */
    public static final int getMeasuredSizeWithMargin(View child, int margins[], boolean width)
    {
        if(width)
        {
            return child.getMeasuredWidth() + margins[LEFT] + margins[RIGHT];
        }
        
        return child.getMeasuredHeight() + margins[TOP] + margins[BOTTOM];
    }

    /**
     * Running maximum. Example: max 100 with a measured width of 90 and margins 5 + 10 gives 105.
     */
    public static final int checkMaxSize(int max, View child, int margins[], boolean width)
    {
        int size = getMeasuredSizeWithMargin(child, margins, width);

        if(size > max)
        {
            return size;
        }

        return max;
    }

    /**
     * Callers here pass the minimum as spec and the maximum as defaultSize. The size comes from
     * getAvailableSize and the incoming mode is kept.
     */
    public static final int makeFillMeasureSpec(int spec, int defaultSize, int mode) {
        int size = getAvailableSize(spec, defaultSize, mode);

        if(mode == MeasureSpec.EXACTLY && size < MEASURE_INFINITE) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }

        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * Creates a full wrap measure for content
     * 
     * @param spec
     * @param defaultSize
     * @param mode
     * @param percentage
     * @return
     */
    public static final int makeContentMeasureSpec(int spec, int defaultSize, int mode, int percentage)
    {
        // Content sizing within the limit. Example: a maximum of 400 with percentage 50 gives
        // AT_MOST 200. EXACTLY becomes AT_MOST at the maximum so the content may be smaller. With
        // no limit, or when mode is UNSPECIFIED (value 0), the result is UNSPECIFIED.
        int size = getAvailableSize(spec, defaultSize, mode);

        if(defaultSize != MEASURE_INFINITE && 0 != mode)
        {
            if(percentage > 0)
            {
                return MeasureSpec.makeMeasureSpec(size * percentage / 100, MeasureSpec.AT_MOST);
            }

            if(mode == MeasureSpec.EXACTLY)
            {
                return MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.AT_MOST);
            }
            
            return MeasureSpec.makeMeasureSpec(defaultSize, mode );
        }

        return MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.UNSPECIFIED);
    }

    public static final int makeSizeMeasureSpec(int size)
    {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    /**
     * Spec for children without a config. An unlimited size is turned into UNSPECIFIED so the
     * child is not forced to the sentinel size.
     */
    public static final int makeDefaultMeasureSpec(int spec, int defaultSize, int mode)
    {
        int size = getAvailableSize(spec, defaultSize, mode);
        
        if(MEASURE_INFINITE == size)
        {
            return MeasureSpec.makeMeasureSpec(MEASURE_INFINITE, MeasureSpec.UNSPECIFIED);
        }
        
        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * Chooses a spec from the configured size: -1 means fill, -2 means content, and a value of 0
     * or more is already scaled and applied exactly. Fractional values and any other negative
     * value are reported through the factory; fractional ones then fall back to fill and the rest
     * to UNSPECIFIED 0.
     */
    private static final int getMeasureSpec(View child, int type, int spec,
                                               int defaultSize, 
                                               int percentage, 
                                               int mode, 
                                               boolean width)
    {
        if(N4UIDLTypes.hasFractionalFlag(type))
        {
            N4Factory.getInstance().errorOccured("Fraction values only allowed in FlowLayouts with ContentAlignment and FlowDirection; type: "+child.getClass().getSimpleName());
            return makeFillMeasureSpec(spec, defaultSize, mode);
        }
        if(type == -1)
        {
            return makeFillMeasureSpec(spec, defaultSize, mode); 
        }
        else if(type == -2)
        {
            return makeContentMeasureSpec(spec, defaultSize, mode, percentage);
        } 
        else if(type >= 0)
        {
            return makeSizeMeasureSpec(type);
        }
        
        N4Factory.getInstance().errorOccured("Unknown width value: "+type+"; type: "+child.getClass().getSimpleName());
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /**
     * Measures one child inside the given limits and returns its scaled margins in the shared
     * s_margins array, or zeros for a child that is skipped. Container views are measured, but
     * their content view's config decides the sizes. The limits are reduced by the margins before
     * the specs are built.
     */
    public int[] measureChild(N4ViewOptions viewOptions, 
                             View child, 
                             int minWidth, 
                             int maxWidth,
                             int widthMode,
                             int minHeight, 
                             int maxHeight,
                             int heightMode, int flags)
    {
        View measureView = child;

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        if (isChildMeasurementOrLayoutNecessary(child, false))
        {
            // With this flag, minimum sizes reach only children configured as fill, and the
            // re-measure to the minimum below is skipped for children that have a config.
            boolean minFillOnly = (flags & MEASURE_FLAG_USE_MIN_ONLY_FOR_FILL_AND_DEFAULT) == MEASURE_FLAG_USE_MIN_ONLY_FOR_FILL_AND_DEFAULT;
            boolean getDefaultSize = true;

            if (child instanceof N4ContainerView)
            {
                measureView = ((N4ContainerView) child).getContentView();
            }
        
            int maxHorizPercent = -1;
            int maxVertPercent = -1;
            int defaultWidth = -2;
            int defaultHeight = -2;

            if(measureView instanceof N4ViewHandler)
            {
                N4ViewHandler childHandler = (N4ViewHandler) measureView;

                N4BoxType childConfig = childHandler.getBoxConfig();

                // A child that has no config yet gets one built for the current maximum width.
                if(null == childConfig)
                {
                    childHandler.updateComponentConfig(maxWidth);
                    childConfig = childHandler.getBoxConfig();
                }

                if(null != childConfig)
                {
                    defaultWidth = getChildWidth(childHandler, viewOptions, childConfig);
                    defaultHeight = getChildHeight(childHandler, viewOptions, childConfig);

                    int margin[] = getMargin(viewOptions, childConfig);

                    left = margin[LEFT];
                    right = margin[RIGHT];
                    top = margin[TOP];
                    bottom = margin[BOTTOM];

                    int hspace = left + right;
                    int vspace = top + bottom;
                    
                    // Subtract the margins without going below zero. Example: a maximum of 300
                    // with margins 10 + 10 leaves 280, and a maximum of 15 with the same margins
                    // leaves 0. Unlimited stays at the sentinel.
                    if(maxWidth >= MEASURE_INFINITE)
                    {
                        maxWidth = MEASURE_INFINITE;
                    }
                    else if(maxWidth > hspace)
                    {
                        maxWidth -= hspace;
                    }
                    else
                    {
                        maxWidth = 0;
                    }
                    
                    if(maxHeight >= MEASURE_INFINITE)
                    {
                        maxHeight = MEASURE_INFINITE;
                    }
                    else if(maxHeight > vspace)
                    {
                        maxHeight -= vspace;
                    }
                    else
                    {
                        maxHeight = 0;
                    }

                    // A minimum smaller than the margins drops to 0 rather than going negative.
                    if(minWidth >= hspace)
                    {
                        minWidth -= hspace;
                    }
                    else
                    {
                        minWidth = 0;
                    }

                    if(minHeight >= vspace)
                    {
                        minHeight -= vspace;
                    }
                    else
                    {
                        minHeight = 0;
                    }

                    getDefaultSize = false;
                }

                // A flow layout's content percentages limit content sizing; 100 counts as no limit
                // and is mapped to -1.
                if(measureView instanceof N4FlowLayout)
                {
                    N4FlowLayout flowLayout = (N4FlowLayout) measureView;

                    maxHorizPercent = flowLayout.getContentWidthMaxPercentage();

                    if(100 == maxHorizPercent)
                    {
                        maxHorizPercent = -1;
                    }

                    maxVertPercent = flowLayout.getContentHeightMaxPercentage();

                    if(100 == maxVertPercent)
                    {
                        maxVertPercent = -1;
                    }
                }
            }
            else if(measureView instanceof N4TouchAreaConfigView)
            {
                // Touch area views take their sizes from their own config, and only explicit sizes
                // are scaled.
                N4TouchAreaType config = ((N4TouchAreaConfigView) measureView).getTouchAreaConfig();

                if(null != config)
                {
                    getDefaultSize = false;
                    
                    defaultWidth = config.get_width();
                    if(defaultWidth != -1 && defaultWidth != -2)
                    {
                        defaultWidth = viewOptions.scale(defaultWidth);
                    }
                    defaultHeight = config.get_height();
                    if(defaultHeight != -1 && defaultHeight != -2)
                    {
                        defaultHeight = viewOptions.scale(defaultHeight);
                    }
                }
            }

            // Views that support a minimum get it directly, or 0 when the flag keeps minimums for
            // fill children only.
            if(measureView instanceof N4MinimumMeasureSupport)
            {
                N4MinimumMeasureSupport minimumMeasureSupport = (N4MinimumMeasureSupport) measureView;

                if(!minFillOnly || defaultWidth == -1)
                {
                    minimumMeasureSupport.setMinimumMeasureWidth(minWidth);
                }
                else
                {
                    minimumMeasureSupport.setMinimumMeasureWidth(0);
                }
                if(!minFillOnly || defaultHeight == -1)
                {
                    minimumMeasureSupport.setMinimumMeasureHeight(minHeight);
                }
                else
                {
                    minimumMeasureSupport.setMinimumMeasureHeight(0);
                }
            }

            int widthMeasureSpec;
            int heightMeasureSpec;
            
            if(getDefaultSize)
            {
                if((flags & MEASURE_FLAG_MEASURE_DEFAULT_AS_CONTENT) == MEASURE_FLAG_MEASURE_DEFAULT_AS_CONTENT)
                {
                    widthMeasureSpec = getMeasureSpec(measureView, defaultWidth, minWidth, maxWidth, maxHorizPercent, widthMode, true);
                    heightMeasureSpec = getMeasureSpec(measureView, defaultHeight, minHeight, maxHeight, maxVertPercent, heightMode, false);
                }
                else
                {
                    widthMeasureSpec = makeDefaultMeasureSpec(minWidth, maxWidth, widthMode);
                    heightMeasureSpec = makeDefaultMeasureSpec(minHeight, maxHeight, heightMode);
                }
            }
            else
            {
                widthMeasureSpec = getMeasureSpec(measureView, defaultWidth, minWidth, maxWidth, maxHorizPercent, widthMode, true);
                heightMeasureSpec = getMeasureSpec(measureView, defaultHeight, minHeight, maxHeight, maxVertPercent, heightMode, false);
            }

            child.measure(widthMeasureSpec, heightMeasureSpec);
            
            // A view that came out smaller than the minimum under a non-EXACTLY mode is measured
            // again with EXACTLY at the minimum. Example: a minimum width of 80 with a measured
            // width of 60 under AT_MOST causes a second measure at EXACTLY 80.
            if(!minFillOnly || getDefaultSize)
            {
                boolean changed = false;
                
                int measuredWidth = measureView.getMeasuredWidth();
                int measuredHeight = measureView.getMeasuredHeight();

                if(measuredWidth < minWidth && MeasureSpec.EXACTLY != widthMode)
                {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY);
                    changed = true;
                }
    
                if(measuredHeight < minHeight && MeasureSpec.EXACTLY != heightMode)
                {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY);
                    changed = true;
                }
    
                if(changed)
                {
                    measureView.measure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }

        // Written last, so the returned array holds this child's margins even if measuring the
        // child used the shared array along the way.
        s_margins[LEFT] = left;
        s_margins[RIGHT] = right;
        s_margins[TOP] = top;
        s_margins[BOTTOM] = bottom;
        
        return s_margins;
    }


    public int[] measureChild(N4ViewOptions viewOptions, 
             View child,
             int minWidth, 
             int maxWidth,
             int widthMode, 
             int minHeight, 
             int maxHeight,
             int heightMode)
    {
        return measureChild(viewOptions, child,
                            minWidth, maxWidth, widthMode,
                            minHeight, maxHeight, heightMode, 0);
    }

    /**
     * Measures without limits and returns the width plus the left and right margins.
     */
    public int measureChildWidthWithMargin(final N4ViewOptions viewOptions, View child, int widthMode, int heightMode)
    {
        int measure[] = measureChild(viewOptions, child, 0, MEASURE_INFINITE, widthMode,
                                     0, MEASURE_INFINITE, heightMode);
        
        return getMeasuredSizeWithMargin(child, measure, true);
    }

    public int[] measureChild(N4ViewOptions viewOptions, View child, int maxWidth, int widthMode, int maxHeight, int heightMode)
    {
        return measureChild(viewOptions, child, 0, maxWidth, widthMode, 0, maxHeight, heightMode);
    }

    public int[] measureChild(N4ViewOptions viewOptions, View child, int maxWidth, int widthMode, int maxHeight, int heightMode, int flags)
    {
        return measureChild(viewOptions, child, 0, maxWidth, widthMode, 0, maxHeight, heightMode, flags);
    }

    /**
     * Fills output[0] with the width and output[1] with the height, both including margins, and
     * reads the shared margins right after measuring. A null output measures only.
     */
    public void measureChild(N4ViewOptions viewOptions, View child,
                             int minWidth, 
                             int maxWidth,
                             int widthMode, 
                             int minHeight, 
                             int maxHeight,
                             int heightMode,
                             int flags,
                             int[] output)
    {
        int measure[] = measureChild(viewOptions, child, 
                                     minWidth, maxWidth, widthMode, 
                                     minHeight, maxHeight, heightMode, flags);
        
        if(null != output)
        {
            output[0] = getMeasuredSizeWithMargin(child, measure, true);
            output[1] = getMeasuredSizeWithMargin(child, measure, false);
        }
    }

    public void measureChild(N4ViewOptions viewOptions, 
            View child,
            int minWidth, 
            int maxWidth, 
            int widthMode, 
            int minHeight, 
            int maxHeight, 
            int heightMode, 
            int output[])
    {
        measureChild(viewOptions, child, 
                minWidth, maxWidth, widthMode, 
                minHeight, maxHeight, heightMode, 0, output);   
    }

    public void measureChild(N4ViewOptions viewOptions, View child,
            int maxWidth, 
            int widthMode, 
            int maxHeight, 
            int heightMode, 
            int output[])
    {
        measureChild(viewOptions, child, 
            0, maxWidth, widthMode, 
            0, maxHeight, heightMode, 0, output);   
    }
    
    /**
     * Takes a width and height instead of right and bottom; the helper applies the frame.
     */
    public void setChildLayout(View child, int left, int top, int width, int height)
    {
        N4ViewHelper.setViewLayout(child, left, top, left + width, top + height);
    }

    /**
     * The default maximum arguments do not take part; it measures with zero minimums and writes
     * the sizes including margins.
     */
    public void measureChildOld(N4ViewOptions viewOptions, 
                             View child, 
                             int maxWidth,
                             int maxHeight,
                             int widthMode,
                             int heightMode,
                             int defaultMaxWidth,
                             int defaultMaxHeight,
                             int output[])
    {
        measureChild(viewOptions, child, 0, maxWidth, widthMode,
                   0, maxHeight, heightMode, output);
    }
    
    /**
     * Sizes every overlay child to the group's own measured size. Layered handler children get
     * EXACTLY limits with content measuring, so -2 configs fit inside. Popup layers and masks are
     * forced to the full size.
     */
    private void measureLayers(int sharedWidth, int sharedHeight)
    {
        N4ViewOptions viewOptions = getViewOptions();
        
        int n = getChildCount();

        for(int i = 0; i < n; i++)
        {
            View child = getChildAt(i);

            if(child.getVisibility() == View.GONE) {
                continue;
            }
            
            if(child instanceof N4ViewHandler) {
                N4ViewHandler childHandler = (N4ViewHandler) child;

                if(childHandler.getLayerIdentifier() >= 0) {
                    measureChild(viewOptions, child, sharedWidth, MeasureSpec.EXACTLY,
                                 sharedHeight, MeasureSpec.EXACTLY, MEASURE_FLAG_MEASURE_DEFAULT_AS_CONTENT);
                }
            }
            else if(child instanceof N4PopupLayerView)
            {
                child.measure(MeasureSpec.makeMeasureSpec(sharedWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(sharedHeight, MeasureSpec.EXACTLY));
            }
            else if(child instanceof N4MaskView) {
                child.measure(MeasureSpec.makeMeasureSpec(sharedWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(sharedHeight, MeasureSpec.EXACTLY));
            
            }
            else if(child instanceof N4TouchAreaConfigView)
            {
                measureChild(viewOptions, child, sharedWidth, MeasureSpec.EXACTLY, sharedHeight, MeasureSpec.EXACTLY);
            }
        }
    }

    /**
     * Must call setMeasuredDimension, because onMeasure afterwards reads the measured size to size
     * the layers, and the platform requires onMeasure to set a measured size.
     */
    protected abstract void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec);
    
    /**
     * Hook for doMeasureContent: writes the content width and height, without padding, into
     * size[0] and size[1], using limits that already have the padding taken off.
     */
    protected void onMeasureContent(N4ViewOptions viewOptions, N4BoxType boxConfig, 
                                 int widthMax, int heightMax,
                                 int widthMode, int heightMode, 
                                 int[] size)
    {
        
    }

    /**
     * Receives the final frame size; layer children are placed afterwards by layoutLayers.
     */
    protected abstract void onLayoutChildren(int measuredWidth, int measuredHeight);
    
    public boolean isChildDrawingOrderEnabled()
    {
        return super.isChildrenDrawingOrderEnabled();
    }

    /**
     * Sorts lazily on the first drawing query after a change. The sorted order applies only while
     * its length plus m_touchAreaCount equals childCount; otherwise the natural order is used.
     * Example: order [3, 0, 2, 1] with no touch areas maps drawing slot 0 to child 3.
     */
    @Override
    public int getChildDrawingOrder(int childCount, int index)
    {
        sortChildren();

        if(null == m_paintOrder)
        {
            return index;
        }

        if(childCount == m_paintOrder.length + m_touchAreaCount)
        {
            if(index < m_touchAreaCount)
            {
                return index;
            }
            
            return m_paintOrder[index - m_touchAreaCount] + m_touchAreaCount;
        }

        return index;
    }

    /**
     * Measures this group from its content. Padding is taken off the limits, the content is
     * measured, and the padding is added back before the helper resolves the size against the
     * specs. Example: a limit of 300 with padding 8 + 8 leaves 284; content of 200 then gives 216.
     */
    protected void doMeasureContent(int widthMeasureSpec, int heightMeasureSpec)
    {
        N4ViewOptions viewOptions = getViewOptions();
        N4BoxType childConfig = getBoxConfig();

        int widthMax = MeasureSpec.getSize(widthMeasureSpec);
        int heightMax = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int horiz = 0;
        int vert = 0;

        if(null != childConfig)
        {
            // The shared padding array is read right away, so getting it a second time for the
            // vertical values below is safe.
            int horiz_padding[] = getPadding(viewOptions, childConfig);

            horiz = horiz_padding[LEFT] + horiz_padding[RIGHT];

            if(widthMax >= MEASURE_INFINITE)
            {
                widthMax = MEASURE_INFINITE;
            }
            else if(widthMax > horiz)
            {
                widthMax -= horiz;
            }
            else
            {
                widthMax = 0;
            }

            int vert_padding[] = getPadding(viewOptions, childConfig);

            vert = vert_padding[TOP] + vert_padding[BOTTOM];
            
            if(heightMax >= MEASURE_INFINITE)
            {
                heightMax = MEASURE_INFINITE;
            }
            else if(heightMax > vert)
            {
                heightMax -= vert;
            }
            else
            {
                heightMax = 0;
            }
        }

        int size[] = new int[2];
        
        onMeasureContent(viewOptions, childConfig, widthMax, heightMax, widthMode, heightMode, size);

        int width = horiz + size[0];
        int height = vert + size[1];

        setMeasuredDimension(N4ViewHelper.resolveMeasureWidth(this, this, width, widthMeasureSpec), 
                             N4ViewHelper.resolveMeasureHeight(this, this, height, heightMeasureSpec));
    }
    
    /**
     * The order matters: pending removals first so they are not measured, then preparation, then
     * the subclass. Layers come last because they need this group's measured size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        m_inMeasurement = true;
        
        removeDelayedViews();
        prepareChilds();

        onMeasureChildren(widthMeasureSpec, heightMeasureSpec);

        measureLayers(getMeasuredWidth(), getMeasuredHeight());
        
        m_inMeasurement = false;

    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Works with the frame size. A zero size in either direction lays out every participating
        // child as empty.
        int measuredWidth = right - left;
        int measuredHeight = bottom - top;

        if(measuredWidth > 0 && measuredHeight > 0)
        {
            m_inLayout = true;

            removeDelayedViews();

            N4BoxType boxConfig = getBoxConfig();
            
            if(null != boxConfig)
            {
                N4ViewHelper.printDebugBoxConfig(this, left, top, right, bottom);
                N4ViewHelper.indent++;
            }
            
            // If the parent assigned a different size than was measured, the group measures itself
            // again at exactly that size so onLayoutChildren sees consistent child sizes.
            if(measuredWidth != getMeasuredWidth() || measuredHeight != getMeasuredHeight())
            {
                System.out.println("ATTENTION: measuredSize doesn't equals with layout size");
                
                measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
            }

            onLayoutChildren(measuredWidth, measuredHeight);

            layoutLayers(measuredWidth, measuredHeight);

            // Sorts here when the order is marked dirty, so the paint order matches the children
            // present after layout.
            if(m_initChildSortOrder)
            {
                sortChildren();
            }

            m_inLayout = false;
            
            m_helper.onAfterLayout(changed);
            
            if(null != boxConfig)
            {
                N4ViewHelper.indent--;
            }
        }
        else
        {
            removeDelayedViews();
            int n = getChildCount();
            
            for(int i = 0; i < n; i++)
            {
                View child = getChildAt(i);
                
                if(isChildMeasurementOrLayoutNecessary(child, true))
                {
                    child.layout(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Places a measured child inside the shared area using its margins, alignment flags and scaled
     * offset, which the child may adjust. Example of horizontal centring: width 100, child 40,
     * margins 5 + 5 gives space 51 and left 30. size, if given, receives the child's size
     * including margins.
     */
    protected void layoutChild(N4ViewOptions viewOptions, 
                             View child, 
                             int sharedLeft, 
                             int sharedTop, 
                             int sharedWidth,
                             int sharedHeight, 
                             int size[])
    {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        int alignmentInParent = 0;
        int offsetX = 0;
        int offsetY = 0;

        if(child instanceof N4ViewHandler)
        {
            N4ViewHandler childHandler = (N4ViewHandler) child;

            N4BoxType childConfig = childHandler.getBoxConfig();

            if(null != childConfig)
            {
                int margin[] = getMargin(viewOptions, childConfig);

                left = margin[LEFT];
                right = margin[RIGHT];
                top = margin[TOP];
                bottom = margin[BOTTOM];

                alignmentInParent = getChildAlignmentInParent(childHandler, childConfig);
                
                N4Offset offset = childConfig.get_offset();
                
                int x = 0;
                int y = 0;
                
                if(null != offset) {
                    x = viewOptions.scale(offset.getX());
                    y = viewOptions.scale(offset.getY());
                }
                
                offsetX = childHandler.adjustOffsetX(x);
                offsetY = childHandler.adjustOffsetY(y); 
            }
        }
        else if(child instanceof N4TouchAreaConfigView)
        {
            N4TouchAreaType config = ((N4TouchAreaConfigView) child).getTouchAreaConfig();
            
            if(null != config)
            {
                alignmentInParent = config.get_alignmentInParent();
                
                N4Offset offset = config.get_offset();
                
                if(null != offset) {
                    offsetX = viewOptions.scale(offset.getX());
                    offsetY = viewOptions.scale(offset.getY());
                }
            }
        }

        int fullLeft = left;
        int fullRight = right;
        int fullTop = top;

        // horizontal zentriert
        if((alignmentInParent & 0x02) != 0)
        {
            int space = sharedWidth - childWidth - left - right + 1;

            left += space >> 1;
        }
        // rechtsbuendig
        else if((alignmentInParent & 0x04) != 0)
        {
            // Right alignment places the child against the right margin; the left margin is
            // ignored. Example: width 100, child 40, right margin 5 gives left 55.
            int space = sharedWidth - (right + childWidth);

            left = space;
        }
        
        left += sharedLeft;

        // vertikal zentriert
        if((alignmentInParent & 0x20) != 0)
        {
            int space = sharedHeight - childHeight - top - bottom + 1;

            top += space >> 1;

            top += sharedTop;
        }
        // unten
        else if((alignmentInParent & 0x40) != 0)
        {
            // Bottom alignment works the same way vertically, measured from the bottom margin.
            int space = sharedHeight - (bottom + childHeight);

            top = space + sharedTop;
        }
        else
        {
            top += sharedTop;
        }

        setChildLayout(child, left+offsetX, top+offsetY, childWidth, childHeight);

        if(null != size)
        {
            size[0] = fullLeft + fullRight + child.getMeasuredWidth();
            size[1] = fullTop + bottom + child.getMeasuredHeight();
        }
    }
    
    /**
     * Places the overlay children over the full frame: layered handlers and the touch area config
     * view through layoutChild, popup layers and masks stretched to fill.
     */
    private void layoutLayers(int measuredWidth, int measuredHeight)
    {
        N4ViewOptions viewOptions = getViewOptions();
        
        int n = getChildCount();
        
        for(int i = 0; i < n; i++)
        {
            View child = getChildAt(i);

            if(isChildMeasurementOrLayoutNecessary(child, true))
            {
                if(child instanceof N4ViewHandler)
                {
                    N4ViewHandler childHandler = (N4ViewHandler) child;

                    if(childHandler.getLayerIdentifier() >= 0)
                    {
                        layoutChild(viewOptions, child, 0, 0, measuredWidth, measuredHeight, null);
                    }
                }
                else if(child instanceof N4PopupLayerView)
                {
                    child.layout(0, 0, measuredWidth, measuredHeight);
                }
                else if(child instanceof N4TouchAreaConfigView)
                {
                    layoutChild(viewOptions, child, 0, 0, measuredWidth, measuredHeight, null);
                }
                else if(child instanceof N4MaskView)
                {
                    child.layout(0, 0, measuredWidth, measuredHeight);
                }
            }
        }
    }

    /**
     * Requests a new layout only if at least one of the four values changed.
     */
    public void setAdjustLayout(int offsetX, int offsetY, int widthAdjust, int heightAdjust)
    {
        boolean change = false;
        
        if(m_layoutOffsetX != offsetX)
        {
            m_layoutOffsetX = offsetX;
            change = true;
        }
        if(m_layoutOffsetY != offsetY)
        {
            m_layoutOffsetY = offsetY;
            change = true;
        }
        if(m_layoutWidthAdjust != widthAdjust)
        {
            m_layoutWidthAdjust = widthAdjust;
            change = true;
        }
        if(m_layoutHeightAdjust != heightAdjust)
        {
            m_layoutHeightAdjust = heightAdjust;
            change = true;
        }
        
        if(change)
        {
            requestLayout();
        }
    }

    public int getLayoutOffsetX()
    {
        return m_layoutOffsetX;
    }

    public int getLayoutOffsetY()
    {
        return m_layoutOffsetY;
    }

    public int getLayoutWidthAdjust()
    {
        return m_layoutWidthAdjust;
    }

    public int getLayoutHeightAdjust()
    {
        return m_layoutHeightAdjust;
    }

    @Override
    public void setLayout(int l, int t, int r, int b)
    {
        // Shifts and resizes the frame the parent gives. Example: offsets (4, 0) with a width
        // adjustment of 10 turn (0, 0, 100, 50) into (4, 0, 114, 50).
        super.layout(l + m_layoutOffsetX, 
                t + m_layoutOffsetY,
                r + m_layoutOffsetX + m_layoutWidthAdjust,
                b + m_layoutOffsetY + m_layoutHeightAdjust);
    }

    /**
     * With clipping turned on, the background and content are drawn here instead of in onDraw.
     * When a clip applies, the background is drawn first, then the clip box is set, and the
     * content and children are drawn inside the saved canvas state. Without a corner radius and
     * without bounds clipping, everything is drawn unclipped.
     */
    @Override
    public void dispatchDraw(Canvas canvas)
    {
        if(m_clipAtBounds || m_clipRoundedCorners)
        {
            N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
            
            if(m_clipAtBounds || null != graphics.getCornerRadius(this))
            {
                canvas.save();

                onDrawBackground(graphics);

                graphics.setClipBox(this, 0, 0, getWidth(), getHeight());
    
                onDrawContent(graphics);
    
                graphics.release();
                
                super.dispatchDraw(canvas);

                canvas.restore();
                
                return;
            }
            else
            {
                onDrawBackground(graphics);
    
                onDrawContent(graphics);
        
                graphics.release();
            }
        }

        super.dispatchDraw(canvas);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Skipped while clipping is on, because dispatchDraw draws the background and content
        // then, and skipped for zero sizes.
        if(0 < getWidth() && 0 < getHeight() && !m_clipAtBounds && !m_clipRoundedCorners)
        {
            N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
            
            onDrawBackground(graphics);
            
            onDrawContent(graphics);
            
            graphics.release();
        }
    }

    protected boolean isBackgroundOverlain()
    {
        return false;
    }
    
    /**
     * Subclasses can return a smaller background area; null draws over the full bounds.
     */
    protected Rect getOptimizedBackgroundRect()
    {
        return null;
    }
    
    protected void onDrawBackground(N4Graphics graphics)
    {
        if(!isBackgroundOverlain())
        {
            Rect rect = getOptimizedBackgroundRect();
            
            if(null != rect)
            {
                N4ViewHelper.drawBackground(this, this, graphics, rect.left, rect.top, rect.width(), rect.height());
            }
            else
            {
                N4ViewHelper.drawBackground(this, this, graphics, 0, 0, getWidth(), getHeight());
            }
        }
    }

    protected void onDrawContent(N4Graphics graphics)
    {
    }

    /**
     * Scrollt die View und verschiebt die Layer-Views um den Scroll-Offset.
     * 
     * @see View#scrollTo
     */
    public void setScrollTo(int paramX, int paramY)
    {
        super.scrollTo(paramX, paramY);

        for(int i = 0; null != m_layerViews; i++)
        {
            View view = i < m_layerViews.length ? m_layerViews[i] : null;

            if(null == view)
            {
                break;
            }

            view.setTranslationX(paramX);
            view.setTranslationY(paramY);
        }
    }

    @Override
    public void attachInputMethod(N4InputMethodsAttachViewAPI inputMethodsView)
    {
        m_helper.attachInputMethod(inputMethodsView);
    }

    @Override
    public void detachInputMethod()
    {
        m_helper.detachInputMethod();
    }
    
    public void setPressedScaled(float scale)
    {
        m_pressedScaled = scale;
    }

    public float getPressedScaled()
    {
        return m_pressedScaled;
    }

    public void setPressedAnimation(N4Animation animation)
    {
        m_pressedAnimation = animation;
    }

    public N4Animation getPressedAnimation()
    {
        return m_pressedAnimation;
    }

    /**
     * Finds the nearest click-outside ancestor, this view included. Focus inside that ancestor but
     * outside this view is cleared only if the focused view's own nearest click-outside ancestor
     * is the same one. Focus inside a nested click-outside region is therefore left alone.
     */
    public void doClearFocusInParentOnClick()
    {
        N4ViewGroup nearestViewGroup = this;
        
        while (null != nearestViewGroup && 
                !nearestViewGroup.m_clickOutsideHandling)
        {
            nearestViewGroup = nearestViewGroup.findNextViewGroupParent();
        }
        
        if (null != nearestViewGroup)
        {
            View focus = nearestViewGroup.findFocus();
            
            if (null != focus &&
                N4ViewHelper.isChildFrom(nearestViewGroup, focus) &&
                !N4ViewHelper.isChildFrom(focus, this))
            {
                N4ViewGroup prevSourceGroup = findNextViewGroupParent(focus);
                
                // search for a nearest clickOutsideHandling parent like above 
                while (null != prevSourceGroup &&
                       !prevSourceGroup.m_clickOutsideHandling)
                {
                    prevSourceGroup = prevSourceGroup.findNextViewGroupParent();
                }
                
                if (prevSourceGroup == nearestViewGroup)
                {
                    N4ViewGroup.doClearFocusFromChildView(focus);
                }
            }
        }
    }
    
    /**
     * A point counts as inside only if it lies in this view's window rectangle and in the
     * rectangle of every View ancestor, so parts clipped away by an ancestor count as outside.
     * Right and bottom edges are exclusive: a view at left 10 with width 20 covers x from 10 to
     * 29.
     */
    public boolean isWindowPositionInView(int x, int y)
    {
        if(isAttachedToWindow())
        {
            int location[] = new int[2];
    
            getLocationInWindow(location);
            
            int left = location[0];
            int top = location[1];
            
            if(x >= left && y >= top && 
               x < left + getWidth() &&
               y < top + getHeight())
            {
                ViewParent parent = getParent();
                
                while(parent instanceof View)
                {
                    location[0] = 0;
                    location[1] = 0;
                    View parentView = (View) parent;
                    parentView.getLocationInWindow(location);
                    
                    int parentLeft = location[0];
                    int parentTop = location[1];
                    
                    if(x >= parentLeft && y >= parentTop &&
                       x < parentLeft + parentView.getWidth() &&
                       y < parentTop + parentView.getHeight())
                    {
                    }
                    else
                    {
                        return false;
                    }
                    
                    parent = parent.getParent();
                }
                
                return true;
            }
        }

        return false;
    }

    /**
     * Also accepts points inside visible popups whose anchor belongs to this view or to a popup
     * anchored to it.
     */
    public boolean isWindowPositionInViewOrInAnchoredPopups(int x, int y)
    {
        if(isWindowPositionInView(x, y))
        {
            return true;
        }
        
        N4WindowView windowView = getWindowView();
        
        if(null != windowView)
        {
            ArrayList<N4Popup> visiblePopupViews = windowView.getVisiblePopus();
            
            if(null != visiblePopupViews)
            {
                for(N4Popup popup : visiblePopupViews)
                {
                    View parentAnchor = popup.getParentAnchorView();
                
                    if(null != parentAnchor)
                    {
                        N4PopupLayerView popupLayer = popup.getAttachedPopupLayerView();
                        
                        if(null != popupLayer)
                        {
                            N4ViewGroup popupView = popupLayer.getPopupView();
                        
                            if(null != popupView)
                            {
                                if(N4ViewHelper.isChildOrInAnchoredPopupFrom(this, parentAnchor))
                                {
                                    if(popupView.isWindowPositionInView(x, y))
                                    {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Space acts as a click on DOWN for clickable groups, but only if no child used the key.
        boolean use = super.dispatchKeyEvent(event);

        if(!use && isClickable())
        {
            int action = event.getAction();

            if(KeyEvent.ACTION_DOWN == action && KeyEvent.KEYCODE_SPACE == event.getKeyCode())
            {
                performClick();
                
                use = true;
            }
        }
        
        return use;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Masking out the pointer index bits makes actions of any pointer compare as the plain
        // action values.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        boolean forceClick = false;
        
        // Tracks the gesture for click cancelling. forceClick remembers that the click was
        // cancelled during the touch, so pending input events are dropped at the end.
        if(isClickable()) {
            switch(action) {
                case MotionEvent.ACTION_UP:
                    forceClick = m_ignoreClick;
                    m_inTouch = false;
                    m_ignoreClick = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    m_inTouch = false;
                    m_ignoreClick = false;
                    break;
                case MotionEvent.ACTION_DOWN:
                    m_inTouch = true;
                    m_ignoreClick = false;
                    break;
            }
        }
        
        // Records the focus at DOWN for the check at UP and registers this view with the screen as
        // the current click-outside view.
        if(m_clickOutsideHandling) {
            if(action == MotionEvent.ACTION_DOWN) {
                m_touchedCanceled = false;

                N4ScreenView screenView = getScreenView();
                
                screenView.updateClickOutsideView(this);
                
                if(!m_noClearFocusHandling) {
                    m_downFocusView = findFocus();
                }
            }
            else if(action == MotionEvent.ACTION_CANCEL) {
                m_touchedCanceled = true;
            }
        }

        boolean handled;
        
        // Offset des beim ACTION_DOWN gefundenen Touch-Targets anwenden
        if(null != m_touchOffsetMode)
        {
            // The offset found on the DOWN is applied to every later event of the gesture so they
            // reach the same target. It is removed again afterwards because the caller still owns
            // the event. ACTION_UP and ACTION_CANCEL clear it.
            ev.offsetLocation(m_touchOffsetMode[0], m_touchOffsetMode[1]);
            
            handled = super.dispatchTouchEvent(ev);
            
            ev.offsetLocation(-m_touchOffsetMode[0], -m_touchOffsetMode[1]);

            if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            {
                m_touchOffsetMode = null;
            }
        }
        else
        {
            handled = super.dispatchTouchEvent(ev);
        }
        
        // On UP, if focus did not move during the tap, the nearest focus-checked group between the
        // focused view and this one is found. The tap point is converted to window coordinates,
        // and focus is cleared when the point lies outside that group. Example: group at window
        // (0, 100) with size 200 x 50, and a tap at window y 300, so focus is cleared.
        if(m_clickOutsideHandling)
        {
            if(action == MotionEvent.ACTION_UP && null != m_downFocusView)
            {
                View focusView = findFocus();

                if(m_downFocusView == focusView)
                {
                    View checkView = findFocusCheckView(focusView, this);
                    
                    if(null != checkView)
                    {
                        s_location[0] = 0;
                        s_location[1] = 0;
                        checkView.getLocationInWindow(s_location);
                        s_rect.left = s_location[0];
                        s_rect.top = s_location[1];
                        s_rect.right = s_rect.left + checkView.getWidth();
                        s_rect.bottom = s_rect.top + checkView.getHeight();
                        
                        s_location[0] = 0;
                        s_location[1] = 0;
                        getLocationInWindow(s_location);
                        int x = s_location[0] + (int) ev.getX();
                        int y = s_location[1] + (int) ev.getY();

                        if(!s_rect.contains(x, y))
                        {
                            doClearFocusFromChildView(focusView);
                        }
                    }
                }
                
                m_downFocusView = null;
            }
        }

        // An unhandled DOWN is passed again, shifted onto a touch target near the finger within
        // the minimum touch area size. A successful shift is kept for the rest of the gesture.
        // With m_catchTouchEvents set, the event is reported as handled in any case.
        if(m_catchTouchEvents || m_catchTouchEventsOnlyForTouchTargets)
        {
            if(!handled)
            {
                if(action == MotionEvent.ACTION_DOWN)
                {
                    N4ViewOptions viewOptions = getViewOptions();

                    // Sucht ein Touch-Target in der Naehe der Touchposition ...
                    float targetOffset[] = N4ViewFinder.findTouchTargetView(this,
                                                                                    ev.getX(),
                                                                                    ev.getY(),
                                                                                    viewOptions.getMinimumTouchAreaWidth(),
                                                                                    viewOptions.getMinimumTouchAreaHeight(), 
                                                                                    null);
                    if(null != targetOffset)
                    {
                        ev.offsetLocation(targetOffset[0], targetOffset[1]);
                        handled = super.dispatchTouchEvent(ev);
                        ev.offsetLocation(-targetOffset[0], -targetOffset[1]);
                        
                        if(handled)
                        {
                            m_touchOffsetMode = targetOffset;
                        }
                    }
                }
            } 
            if(m_catchTouchEvents)
            {
                handled = true;
            }
        }
        
        if(forceClick)
        {
            cancelPendingInputEvents();
        }
        
        return handled;
    }
    
    @Override
    protected boolean dispatchHoverEvent(MotionEvent event)
    {
        boolean handled = super.dispatchHoverEvent(event);

        // Like touch events, hover events count as handled when this group catches events.
        if(m_catchTouchEvents)
        {
            handled = true;
        }

        return handled;
    }

    /**
     * A cancel during a touch only marks the click as ignored; performClick and the next UP act on
     * the mark.
     */
    @Override
    public void onCancelPendingInputEvents()
    {
        // cancel click while a touch is in progress
        if(m_inTouch)
        {
            m_ignoreClick = true;
        }
        
        super.onCancelPendingInputEvents();
    }
    
    /**
     * Returns true so the swallowed click still counts as handled.
     */
    @Override
    public boolean performClick()
    {
        // in TouchEvents cancelled?
        if(m_ignoreClick)
        {
            return true;
        }

        return super.performClick();
    }

    public void setCatchTouchEvents(boolean catchTouchEvents)
    {
        m_catchTouchEvents = catchTouchEvents;
    }

    public boolean getCatchTouchEvents()
    {
        return m_catchTouchEvents;
    }
    
    @Override
    public void dispatchSetPressed(boolean pressed)
    {
        super.dispatchSetPressed(pressed);

        onPressed(pressed);
    }

    /**
     * Only clickable groups react. Scaling is around the centre and turned back on release. The
     * pressed animation restarts from its start state, plays forward on press and plays in reverse
     * on release unless the gesture was cancelled.
     */
    protected void onPressed(boolean pressed)
    {
        if(isClickable())
        {
            requestUpdateStates();

            if(m_pressedScaled != 1.0f)
            {
                if(pressed)
                {
                    setPivotX(getWidth() >> 1);
                    setPivotY(getHeight() >> 1);
                    setScaleX(m_pressedScaled);
                    setScaleY(m_pressedScaled);
                }
                else
                {
                    setPivotX(getWidth() >> 1);
                    setPivotY(getHeight() >> 1);
                    setScaleX(1.0f);
                    setScaleY(1.0f);
                }
            }
            
            if(null != m_pressedAnimation)
            {
                if(m_pressedAnimation.isRunning())
                {
                    m_pressedAnimation.stop();
                    m_pressedAnimation.reset();
                }

                if(pressed)
                {
                    m_pressedAnimation.setAutoResetAfterEnd(false);
                    m_pressedAnimation.start();
                }
                else if(!m_touchedCanceled)
                {
                    m_pressedAnimation.setAutoResetAfterEnd(true);
                    m_pressedAnimation.startReverse();
                }
            }
        }
    }
    
    @Override
    public void dispatchPressedState(boolean pressed)
    {
        dispatchSetPressed(pressed);
    }
    
    @Override
    public void dispatchSetSelected(boolean selected)
    {
        // The platform passes the selection on first; the hook then updates the visual state.
        super.dispatchSetSelected(selected);
        
        onSelected(selected);
    }

    protected void onSelected(boolean selected)
    {
        if(getBoxConfig() instanceof N4SelectableTrait)
        {
            requestUpdateStates();
        }
    }

    @Override
    public void onHoverChanged(boolean hovered)
    {
        super.onHoverChanged(hovered);

        onHover(hovered);
    }

    protected void onHover(boolean hovered)
    {
        if(isClickable())
        {
            requestUpdateStates();
        }
    }

    public boolean onGlobalClick(boolean global, int x, int y)
    {
        return false;
    }
    
    @Override
    public void setEnabled(boolean enabled)
    {
        // Returns early when nothing changed, so no state update is requested for it.
        if(enabled == isEnabled())
        {
            return;
        }

        super.setEnabled(enabled);

        if(isClickable())
        {
            requestUpdateStates();
        }
    }
    
    public void setActionable(Boolean actionable)
    {
        // A change (as decided by CompareHelper.strictOrLooseEquals) rebuilds the config so the
        // actionable states apply again.
        if(!CompareHelper.strictOrLooseEquals(m_isActionable, actionable, true))
        {
            m_isActionable = actionable;
            
            requestUpdateConfig();
        }
    }

    public Boolean getActionable()
    {
        return m_isActionable;
    }

    public void setOnActionClickListener(N4OnActionClickListener onActionClickListener)
    {
        m_onActionClickListener = onActionClickListener;
    }
    
    public N4OnActionClickListener getOnActionClickListener()
    {
        return m_onActionClickListener;
    }
    
    public void setOnActionClickInternalListener(N4OnActionClickListener onActionClickListener)
    {
        m_onActionClickInternalListener = onActionClickListener;
    }
    
    public N4OnActionClickListener getOnActionClickInternalListener()
    {
        return m_onActionClickInternalListener;
    }

    @Override
    public void preDispatchActionClick()
    {
        if (m_autoActionLostFocus)
        {
            doClearFocusInParentOnClick();
        }
    }
    
    /**
     * The internal listener runs before the public one, and each receives this view.
     */
    @Override
    public void dispatchActionClick()
    {
        if(null != m_onActionClickInternalListener)
        {
            m_onActionClickInternalListener.onActionClick(this);
        }

        if(null != m_onActionClickListener)
        {
            m_onActionClickListener.onActionClick(this);
        }
    }

    /**
     * Same order as dispatchActionClick, but reports the given view as the source.
     */
    protected final void forwardOnActionClick(View view)
    {
        if(null != m_onActionClickInternalListener)
        {
            m_onActionClickInternalListener.onActionClick(view);
        }

        if(null != m_onActionClickListener)
        {
            m_onActionClickListener.onActionClick(view);
        }
    }

    /**
     * Returns the next scroll container if it is a content container view.
     * 
     * @see #getScrollContainerView
     */
    public final N4BaseContentView findContentContainerView() {
        // Returns null when the scroll container is missing or is not a content view.
        N4BaseContentView containerView = null;

        N4ScrollContainerView scrollContainerView = getScrollContainerView();
        
        if(scrollContainerView instanceof N4BaseContentView) {
            containerView = (N4BaseContentView) scrollContainerView;
        }
        
        return containerView;
    }
    
    /**
     * A window view returns itself; otherwise the nearest N4ViewGroup ancestor resolves it.
     */
    public static final N4WindowView findWindowView(View view)
    {
        if(view instanceof N4WindowView)
        {
            return (N4WindowView) view;
        }
        else
        {
            N4ViewGroup parent = findNextViewGroupParent(view);
            
            if(null != parent)
            {
                return parent.getWindowView();
            }
        }
        
        return null;
    }

    public static final View findNextParentView(View view)
    {
        ViewParent parent = view.getParent();
        
        return findNextParentView(parent);
    }

    /**
     * Skips parents that are not View instances and returns the first View ancestor, or null.
     */
    public static final View findNextParentView(ViewParent parent)
    {
        for( ; null != parent; parent = parent.getParent())
        {
            if(parent instanceof View)
            {
                return (View) parent;
            }
        }
        
        return null;
    }
    
    /**
     * Container views are replaced by their virtual or real parent before the View test.
     */
    public final View getNoneVirtualParentView()
    {
        ViewParent parent = getParent();
        
        for( ; null != parent; parent = parent.getParent())
        {
            if(parent instanceof N4ContainerView)
            {
                parent = ((N4ContainerView) parent).getVirtualOrRealParent();
            }
            
            if(parent instanceof View)
            {
                return (View) parent;
            }
        }
        
        return null;
    }

    public static final View getNextViewParent(View view)
    {
        if(view instanceof N4ContainerView)
        {
            return findNextParentView(((N4ContainerView) view).getVirtualOrRealParent());
        }
        
        return findNextParentView(view);
    }
    
    /**
     * A null view returns null; a non-group view goes to its nearest group ancestor.
     */
    public static final N4ViewGroup findNextViewGroup(View view)
    {
        if(view instanceof N4ViewGroup)
        {
            return (N4ViewGroup) view;
        }
        else if(view instanceof View)
        {
            return findNextViewGroupParent(view);
        }
        
        return null;
    }

    /**
     * Works together with findNextViewGroup to climb until an N4ViewGroup is found, so ancestors
     * of other kinds are passed over.
     */
    public static final N4ViewGroup findNextViewGroupParent(View view)
    {
        ViewParent parent = view.getParent();
        
        if(null != parent && parent instanceof View)
        {
            return findNextViewGroup((View) parent);
        }
        
        return null;
    }

    public final N4ViewGroup findNextViewGroupParent()
    {
        return findNextViewGroupParent(this);
    }

    /**
     * Climbs the N4ViewGroup ancestors and returns the last one, or null when there is none.
     */
    public static final N4ViewGroup findTopMostViewGroupParent(View view)
    {
        N4ViewGroup parent = findNextViewGroupParent(view);
        N4ViewGroup topMostParent = null;
        
        while(null != parent)
        {
            topMostParent = parent;
            parent = findNextViewGroupParent(parent);
        }
        
        return topMostParent;
    }
    
    public final N4ViewGroup findTopMostViewGroupParent()
    {
        return findTopMostViewGroupParent(this);
    }
    
    /**
     * Searches from the view, or its nearest group, up to lastView without including lastView, and
     * returns the first group with focus rect checking turned on.
     */
    private static final N4ViewGroup findFocusCheckView(View view, N4ViewGroup lastView)
    {
        N4ViewGroup viewGroup;
        
        if(view instanceof N4ViewGroup)
        {
            viewGroup = (N4ViewGroup) view;
        }
        else
        {
            viewGroup = findNextViewGroupParent(view);
        }

        while(null != viewGroup && viewGroup != lastView)
        {
            if(viewGroup.m_checkFocusRectView)
            {
                return viewGroup;
            }
            
            viewGroup = findNextViewGroupParent(viewGroup);
        }
        
        return null;
    }
    
    public static final boolean requestFocusFromFocusable(com.n4.framework.ui_api.ui.Focusable focusable)
    {
        // Only input fields can take focus this way; anything else returns false.
        if(null != focusable && focusable instanceof InputField)
        {
            return ((InputField) focusable).impl_requestFocus();
        }
        
        return false;
    }

    public String getControlIdentifier()
    {
        return getControlIdentifier(null, null, null);
    }
    
    /**
     * Builds a "key=value" list joined by "; ", always ending with the class name. Example: id "a"
     * with label "b" gives "id=a; label=b; class=Foo". The id is left out when empty, while icon
     * and label are left out only when null.
     */
    protected final String getControlIdentifier(String id, String icon, String label)
    {
        StringBuilder builder = new StringBuilder();
        
        if(!StringHelper.isEmpty(id))
        {
            if(builder.length() > 0)
            {
                builder.append("; ");
            }
            
            builder.append("id=");
            builder.append(id);
        }
        
        if(null != icon)
        {
            if(builder.length() > 0)
            {
                builder.append("; ");
            }
            
            builder.append("icon=");
            builder.append(icon);
        }
        
        if(null != label)
        {
            if(builder.length() > 0)
            {
                builder.append("; ");
            }
            
            builder.append("label=");
            builder.append(label);
        }
        
        String className = getClass().getSimpleName();
        
        if(builder.length() > 0)
        {
            builder.append("; ");
        }
            
        builder.append("class=");
        builder.append(className);
        
        if(builder.length() > 0)
            return builder.toString();
        
        return null;
    }

    /**
     * The previous animation is reset before the new one starts, so only one is active at a time.
     */
    private void startNewAnimation(N4Animation animation)
    {
        if(null != m_animation)
        {
            m_animation.reset();
        }

        m_animation = animation;

        if(null != m_animation)
        {
            m_animation.start();
        }
    }

    public void wriggle()
    {
        startNewAnimation(new N4WriggleAnimation(this));
    }
    
    /**
     * Returns the view only if the masked bits equal matchNo. Example: mask 0x6 with maskedNo 0x2
     * gives 0x2, so the view is returned when matchNo is 0x2.
     */
    public static final N4ViewHandler _getMaskedN4View(N4ViewHandler currentView, int mask, int maskedNo, int matchNo)
    {
        if(matchNo != (mask & maskedNo))
            return null;

        return currentView;
    }
    
    /**
     * Needs a public constructor taking a Context, since getConstructor finds only public ones.
     * Every reflective failure is wrapped in an unchecked RuntimeException.
     */
    @SuppressWarnings("unchecked")
    public final <T extends N4ViewHandler> T _createN4View(Class<?> clazz)
    {
        try
        {
            return (T) clazz.getConstructor(Context.class).newInstance(getContext());
        }
        catch(IllegalArgumentException e)
        {
            throw new RuntimeException("Can't create view, reason: ", e);
        }
        catch(SecurityException e)
        {
            throw new RuntimeException("Can't create view, reason: ", e);
        }
        catch(InstantiationException e)
        {
            throw new RuntimeException("Can't create view, reason: ", e);
        }
        catch(IllegalAccessException e)
        {
            throw new RuntimeException("Can't create view, reason: ", e);
        }
        catch(InvocationTargetException e)
        {
            throw new RuntimeException("Can't create view, reason: ", e);
        }
        catch(NoSuchMethodException e)
        {
            throw new RuntimeException("Can't create view, reason: ", e);
        }
    }

    public final <T extends N4ViewHandler> T _addN4View(T currentView, Class<?> clazz, int matchNo, int index)
    {
        return _addN4View(currentView, clazz, matchNo, index, null);
    }
    
    /**
     * Creates the view only if it does not exist yet and the config is missing or has the entry
     * matchNo. The consumer runs before the add, and the new view then gets its config from that
     * entry.
     */
    public final <T extends N4ViewHandler> T _addN4View(T currentView, Class<?> clazz, int matchNo, int index, Consumer<T> consumer)
    {
        if(null == currentView)
        {
            final N4BoxType boxConfig;
            
            if((null == (boxConfig = getBoxConfig()) || boxConfig.has(matchNo)))
            {
                currentView = _createN4View(clazz);
                
                if(null != consumer)
                {
                    consumer.accept(currentView);
                }
                
                addView((View) currentView, index);

                if(null != boxConfig)
                    currentView.updateConfig((N4BoxType) boxConfig.get(matchNo));
            }
        }
        
        return currentView;
    }

    public final <T extends N4ViewHandler> T _removeN4View(T currentView)
    {
        if(null != currentView)
        {
            removeView((View) currentView);

            currentView = null;
        }
        
        return currentView;
    }

    /**
     * Aktualisiert ein von BoxConfig anhängendes RenderElement. Entfernt das Child-Element bei nicht vorhandenem Wert in der BC.
     *
     * @param currentView
     * @param boxConfig
     * @param matchNo
     * @return
     */
    public final <T extends N4ViewHandler> T _updateConfigN4View(T currentView, N4BoxType boxConfig, int matchNo)
    {
        // Keeps and reconfigures a view while the entry exists; otherwise removes it and returns
        // null.
        if(boxConfig.has(matchNo))
        {
            if(null != currentView)
            {
                currentView.updateConfig((N4BoxType) boxConfig.get(matchNo));
            }
            
            return currentView;
        }

        return _removeN4View(currentView);
    }

    /**
     * Removes the view when the masked bits match; returns whether it was removed.
     */
    public final boolean _removeMaskedN4View(N4ViewHandler view, int mask, int maskedNo, int matchNo)
    {
        if(null != view && matchNo == (mask & maskedNo))
        {
            removeView((View) view);
            return true;
        }
        
        return false;
    }

    /**
     * Removes the view when the masked bits do not match. A null view counts as kept.
     */
    public final boolean _keepMaskedN4View(N4ViewHandler view, int mask, int maskedNo, int matchNo)
    {
        if(null != view)
        {
            if(matchNo != (mask & maskedNo))
            {
                removeView((View) view);
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Aufruf ohne layout!
     * 
     * @param width
     * @param height
     */
    public final void measureSelf(int width, int height)
    {
        // Builds AT_MOST specs from the given sizes, or UNSPECIFIED for values of 0 or less. A
        // positive declared size replaces them with an exact scaled spec. Runtime-set sizes count
        // as content sizing. Example: width 200 with a declared width of 50 at scale 2 measures
        // exactly 100.
        N4ViewOptions viewOptions = getViewOptions();
        
        int defaultWidth = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int defaultHeight = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        
        N4BoxType boxConfig = getBoxConfig();
        
        int declaredWidth = boxConfig.hasRuntime(0) ? -2 : boxConfig.get_width();
        int declaredHeight = boxConfig.hasRuntime(1) ? -2 : boxConfig.get_height();
        
        if(declaredWidth > 0)
        {
            declaredWidth = viewOptions.scale(declaredWidth);
            defaultWidth = MeasureSpec.makeMeasureSpec(declaredWidth, MeasureSpec.EXACTLY);
        }
        
        if(declaredHeight > 0)
        {
            declaredHeight = viewOptions.scale(declaredHeight);
            defaultHeight = MeasureSpec.makeMeasureSpec(declaredHeight, MeasureSpec.EXACTLY);
        }
        
        measure(defaultWidth, defaultHeight);
    }

    @Override
    public boolean checkRelayoutConfig(N4BoxType oldConfig, N4BoxType newConfig)
    {
        return false;
    }

    /**
     * Override points that let subclasses adjust the resolved child sizes; the base returns them
     * unchanged.
     */
    public int checkChildHeight(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType childConfig, int height)
    {
        return height;
    }

    public int checkChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType childConfig, int width)
    {
        return width;
    }

    /**
     * The base treats every item as a line of its own; splitViewByLineAfterItem depends on this.
     */
    public int findLastItemInLine(int index)
    {
        return index;
    }

    /**
     * The maximum is used unless it is below the minimum under UNSPECIFIED, in which case the
     * minimum wins. Negative results become 0, and a maximum above the sentinel counts as
     * unlimited. Example: minimum 50, maximum 30 gives 50 under UNSPECIFIED and 30 under AT_MOST.
     */
    private static final int getAvailableSize(int spec, int defaultSize, int mode)
    {
        int size = MEASURE_INFINITE;

        if(defaultSize <= MEASURE_INFINITE)
        {
            if(defaultSize < spec && mode == MeasureSpec.UNSPECIFIED)
            {
                size = spec;
            }
            else
            {
                size = defaultSize;
            }

            if(size < 0)
            {
                size = 0;
            }
        }
        return size;
    }

    /**
     * Adds the scaled start and end padding and/or margin along one axis. Each shared array is
     * read before the next call.
     */
    public final int calculatePaddingAndMargin(N4ViewOptions viewOptions, N4BoxType childConfig, boolean horiz, boolean padding, boolean margin)
    {
        int size = 0;
        
        int startIndex;
        int endIndex;
        
        if(horiz)
        {
            startIndex = LEFT;
            endIndex = RIGHT; 
        }
        else
        {
            startIndex = TOP;
            endIndex = BOTTOM;
        }
        
        if(padding)
        {
            int horiz_padding[] = getPadding(viewOptions, childConfig.get_padding());

            size += horiz_padding[startIndex] + horiz_padding[endIndex];
        }
        if(margin)
        {
            int horiz_margin[] = getMargin(viewOptions, childConfig);

            size += horiz_margin[startIndex] + horiz_margin[endIndex];
        }
        
        return size;
    }
    
    /**
     * Resolves the values once and keeps them. If no ancestor supplies grid info, a content size
     * config is tried: its gutter is used and its grid margin is split, with the extra pixel on
     * the right (15 gives 7 and 8).
     */
    N4RequestUniversalGridViewContextInfo getUniversalGridViewContextInfo()
    {
        if(null == reqUniGridInfo)
        {
            reqUniGridInfo = new N4RequestUniversalGridViewContextInfo();
            
            if(!N4ViewHelper.requestViewContextInfo(this, reqUniGridInfo))
            {
                N4RequestContentSizeConfigViewContextInfo reqContentSizeConfigInfo = new N4RequestContentSizeConfigViewContextInfo();
                
                if(N4ViewHelper.requestViewContextInfo(this, reqContentSizeConfigInfo))
                {
                    N4ContentSizeConfig contentSizeConfig = reqContentSizeConfigInfo.getContentSizeConfig();
                    N4ViewOptions viewOptions = getViewOptions();
                    
                    // gridMargin wird auf gridMarginLeft/gridMarginRight aufgeteilt
                    int gutterWidth = viewOptions.scale(contentSizeConfig.get_gutterWidth());
                    int gridMargin = viewOptions.scale(contentSizeConfig.get_gridMargin());
                    reqUniGridInfo.setValues(0, gutterWidth, gridMargin / 2, gridMargin - (gridMargin / 2));
                }
                else
                {
                    System.err.println("Cant't fetch gw/gu value from parent; default to 0");
                }
            }
        }
        
        return reqUniGridInfo;
    }

    @Override
    public boolean getRealHidden(boolean hidden)
    {
        return hidden;
    }

    @Override
    public N4PinoekelType getPinoekelConfig()
    {
        return null;
    }
    
    @Override
    public int getPinoekelOffset()
    {
        return -1;
    }

    /**
     * Limits the request to axes sized to content. A fixed or fill size on an axis stops that
     * axis, and the request climbs only while some axis is left and the parent is not measuring.
     * Example: a fixed width with content height climbs for the height only.
     */
    public void requestNewMeasurement(boolean horiz, boolean vert)
    {
        N4BoxType boxConfig = getBoxConfig();
        
        if(null != boxConfig)
        {
            if(horiz && boxConfig.has(0))
            {
                if(boxConfig.get_width() != -2)
                {
                    horiz = false;
                }
            }
            if(vert && boxConfig.has(1))
            {
                if(boxConfig.get_height() != -2)
                {
                    vert = false;
                }
            }
        }

        if(horiz || vert)
        {
            requestLayout();
            
            N4ViewGroup parentGroup = findNextViewGroupParent(this);
            
            if(null != parentGroup && !parentGroup.m_inMeasurement)
            {
                parentGroup.requestNewMeasurement(horiz, vert);
            }
        }
    }

    /**
     * Passes the request to parents first, skipping a parent that is measuring, then asks for a
     * layout of this view.
     */
    public void requestDynamicCalculation()
    {
        ViewParent parent = getParent();
        
        if(parent instanceof N4ViewGroup)
        {
            N4ViewGroup parentGroup = (N4ViewGroup) parent;
            
            if(!parentGroup.m_inMeasurement)
            {
                parentGroup.requestDynamicCalculation();
            }
        }

        requestLayout();
    }

    public <T> Promise<T, ?> executeLock(Supplier<Promise<T, ?>> supplier)
    {
        return executeLock(supplier, false);
    }

    /**
     * Runs the supplier under the window's or lock screen's async lock when one is found;
     * otherwise it runs right away.
     */
    public <T> Promise<T, ?> executeLock(Supplier<Promise<T, ?>> supplier, boolean force)
    {
        N4AsyncUI asyncUI = getParentAsyncUI();

        if(null != asyncUI)
        {
            return asyncUI.executeLock(supplier, force);
        }

        return supplier.get();
    }

    /**
     * Prefers the window view's async UI, otherwise looks for the nearest lock screen ancestor.
     */
    public N4AsyncUI getParentAsyncUI()
    {
        N4WindowView windowView = getWindowView();

        if(null != windowView)
        {
            return windowView.getAsyncUI();
        }

        for(N4ViewHandler parent = getNextViewHandlerParent(); null != parent; parent = parent.getNextViewHandlerParent())
        {
            if(parent instanceof N4DesktopLockScreenView)
            {
                return ((N4DesktopLockScreenView) parent).getAsyncUI();
            }
        }

        return null;
    }

    public void addIdleHandler(N4IdleHandler handler, boolean flag)
    {
        N4ScreenView screenView = getScreenView();

        if(null != screenView)
        {
            screenView.addIdle(handler, flag);
        }
    }

    public void removeIdleHandler(N4IdleHandler handler)
    {
        N4ScreenView screenView = getScreenView();

        if(null != screenView)
        {
            screenView.removeIdle(handler);
        }
    }
    
    @Override
    public int getDefaultWidth()
    {
        return -2;
    }

    @Override
    public int getDefaultHeight()
    {
        return -2;
    }
    
    @Override
    public void setMeasureFlags(int flags)
    {
        m_helper.setMeasureFlags(flags);
    }

    @Override
    public int getMeasureFlags()
    {
        return m_helper.getMeasureFlags();
    }

    @Override
    public void setPositionInFlowTrait(boolean positionInFlow)
    {
        m_helper.setPositionInFlowTrait(positionInFlow);
    }

    @Override
    public boolean isPositionInFlowTrait()
    {
        return m_helper.isPositionInFlowTrait();
    }

    @Override
    public void setIsFirstInFlow(boolean first)
    {
        m_helper.setIsFirstInFlow(first);
    }

    @Override
    public boolean isFirstInFlow()
    {
        return m_helper.isFirstInFlow();
    }

    @Override
    public void setIsLastInFlow(boolean last)
    {
        m_helper.setIsLastInFlow(last);
    }

    @Override
    public boolean isLastInFlow()
    {
        return m_helper.isLastInFlow();
    }
    
    @Override
    public void clearCollapsedBorderSettings()
    {
        m_helper.clearCollapsedBorderSettings();
    }
    
    @Override
    public void setCollapsedBorderFlags(int flags)
    {
        m_helper.setCollapsedBorderFlags(flags);
    }

    @Override
    public int getCollapsedBorderFlags()
    {
        return m_helper.getCollapsedBorderFlags();
    }

    @Override
    public void setCollapsedBorderSpace(int widthPixel)
    {
        m_helper.setCollapsedBorderSpace(widthPixel);
    }

    @Override
    public int getCollapsedBorderSpace()
    {
        return m_helper.getCollapsedBorderSpace();
    }

    @Override
    public void setCollapsedBorderFirstLine(N4Line line)
    {
        m_helper.setCollapsedBorderFirstLine(line);
    }

    @Override
    public N4Line getCollapsedBorderFirstLine()
    {
        return m_helper.getCollapsedBorderFirstLine();
    }

    @Override
    public void setCollapsedBorderLastLine(N4Line line)
    {
        m_helper.setCollapsedBorderLastLine(line);
    }

    @Override
    public N4Line getCollapsedBorderLastLine()
    {
        return m_helper.getCollapsedBorderLastLine();
    }

    @Override
    public void setBackgroundTransparency(int transparency)
    {
        m_helper.setBackgroundTransparency(this, transparency);
    }
    
    @Override
    public int getBackgroundTransparency()
    {
        return m_helper.getBackgroundTransparency();
    }
    
    @Override
    public int getOuterShadowType()
    {
        N4BoxType boxConfig = getBoxConfig();
        
        return m_helper.getOuterShadowType(boxConfig);
    }

    @Override
    public boolean shouldDelayChildPressedState()
    {
        return false;
    }

    @Override
    public int adjustOffsetX(int offsetX)
    {
        return offsetX;
    }

    @Override
    public int adjustOffsetY(int offsetY)
    {
        return offsetY;
    }

    /**
     * The flag guard keeps the container's deactivation count balanced: each start adds 1 once and
     * each end takes 1 away once.
     */
    protected void internalStartEditMode()
    {
        if(m_inEditMode)
        {
            return;
        }
        
        m_inEditMode = true;

        N4ScrollContainerView scrollContainerView = getParentScrollContainer();
        
        if(null != scrollContainerView)
        {
            scrollContainerView.changeModeDeactive(1);
        }
    }

    protected void internalEndEditMode()
    {
        if(!m_inEditMode)
        {
            return;
        }
        
        m_inEditMode = false;

        N4ScrollContainerView scrollContainerView = getParentScrollContainer();
        
        if(null != scrollContainerView)
        {
            scrollContainerView.changeModeDeactive(-1);
        }
    }

    /**
     * Toggles the given child and deselects the other active children, optionally only those of
     * the filter class. Inactive children (GONE, layered or disabled) are deselected as well,
     * unless the filter excludes them.
     */
    public void toggleSelection(View view, Class<? extends N4ViewHandler> filterInterfaceClass)
    {
        int n = getChildCount();

        for(int childViewIndex = 0; childViewIndex < n; childViewIndex++)
        {
            View childView = getChildAt(childViewIndex);

            if(View.GONE != childView.getVisibility() && N4ViewGroup.isNoneLayeredChild(childView) &&
               childView.isEnabled())
            {
                if(childView == view)
                {
                    childView.setSelected(!childView.isSelected());
                }
                else if(null == filterInterfaceClass || filterInterfaceClass.isInstance(childView))
                {
                    if(childView.isSelected())
                        childView.setSelected(false);
                }
            }
            else
            {
                if(null != filterInterfaceClass && !filterInterfaceClass.isInstance(childView))
                    continue;

                childView.setSelected(false);
            }
        }
    }

    /**
     * Moves the selection to the next active child. Example: A, B (selected), C moves it to C.
     * From the last active child it wraps around to the first, and with nothing selected it picks
     * the first. Returns the newly selected view, or null if there is no active child.
     */
    public View toggleSelectionToNext(Class<? extends N4ViewHandler> filterInterfaceClass)
    {
        int n = getChildCount();

        View lastSelectedChildView = null;
        View firstEnabledChildView = null;

        View selectedView = null;

        for(int childViewIndex = 0; childViewIndex < n; childViewIndex++)
        {
            View childView = getChildAt(childViewIndex);

            if(null != filterInterfaceClass && !filterInterfaceClass.isInstance(childView))
                continue;

            if(View.GONE != childView.getVisibility() && N4ViewGroup.isNoneLayeredChild(childView) &&
               childView.isEnabled())
            {
                // keep first entry when no entry is selected!
                if(null == firstEnabledChildView)
                {
                    firstEnabledChildView = childView;
                }

                // Get next enabled from last selected entry
                //
                if(null != lastSelectedChildView)
                {
                    selectedView = childView;

                    lastSelectedChildView.setSelected(false);
                    selectedView.setSelected(true);
                    break;
                }

                if(childView.isSelected())
                {
                    lastSelectedChildView = childView;
                }
            }
        }

        if(null == selectedView && null != lastSelectedChildView)
        {
            // take first in selection mode (no selectedView)
            //
            lastSelectedChildView.setSelected(false);
            
            selectedView = firstEnabledChildView;
            selectedView.setSelected(true);
        }
        else if(null == lastSelectedChildView && null != firstEnabledChildView)
        {
            // take first
            //
            selectedView = firstEnabledChildView;
            selectedView.setSelected(true);
        }

        return selectedView;
    }

    /**
     * Inner class so the posted run can call back into the group that posted it.
     */
    private final class N4PerformFocusLost implements Runnable
    {
        public N4PerformFocusLost()
        {
        }

        @Override
        public void run()
        {
            processAsyncFocusLost();
        }
    }

    /**
     * When this group is itself the scroll container, the search starts at its parent so the
     * container's own parent container is returned.
     */
    protected final N4ScrollContainerView getParentScrollContainer()
    {
        N4ScrollContainerView scrollContainerView = getScrollContainerView();
        
        if(null != scrollContainerView && scrollContainerView == this)
        {
            ViewGroup parent = (ViewGroup) getParent();
            
            scrollContainerView = N4ViewGroup.findNextViewGroupParent(parent).getScrollContainerView();
        }
        
        return scrollContainerView;
    }
    
    /**
     * Detached or GONE views get an empty rectangle; without a scroll container the full local
     * bounds are used.
     */
    public void calcViewportRect(Rect viewportRect)
    {
        if(isAttachedToWindow() && View.GONE != getVisibility())
        {
            N4ScrollContainerView scrollContainerView = getParentScrollContainer();
            
            if(null != scrollContainerView)
            {
                scrollContainerView.calcChildViewViewportRect(this, viewportRect);
            }
            else
            {
                viewportRect.left = 0;
                viewportRect.top = 0;
                viewportRect.right = getWidth();
                viewportRect.bottom = getHeight();
            }
        }
        else
        {
            viewportRect.setEmpty();
        }
    }

    public boolean calcVisibleRect(Rect visibleRect)
    {
        return calcVisibleRect(visibleRect, N4ViewGroup.VISIBLE_RECT_NOT_COVERED);
    }

    /**
     * Detached or GONE gives an empty rectangle and returns true; no container gives the full
     * bounds and returns false; otherwise the container decides.
     */
    public boolean calcVisibleRect(Rect visibleRect, int mode)
    {
        if(isAttachedToWindow() && View.GONE != getVisibility())
        {
            N4ScrollContainerView scrollContainerView = getParentScrollContainer();
            
            if(null != scrollContainerView)
            {
                return scrollContainerView.calcChildViewVisibleRect(this, visibleRect, mode);
            }
            else
            {
                visibleRect.left = 0;
                visibleRect.top = 0;
                visibleRect.right = getWidth();
                visibleRect.bottom = getHeight();
            }
        }
        else
        {
            visibleRect.setEmpty();

            return true;
        }
        
        return false;
    }

    public void makeVisibleOnScreen()
    {
        makeVisibleOnScreen(0, getHeight());
    }

    /**
     * Scrolls only while user event handling is turned on, and only through the parent scroll
     * container.
     */
    public void makeVisibleOnScreen(int startY, int endY)
    {
        if(getViewOptions().isUserEventHandlingEnabled())
        {
            N4ScrollContainerView scrollContainerView = getParentScrollContainer();
            
            if(null != scrollContainerView)
            {
                scrollContainerView.makeChildViewVisible(this, startY, endY);
            }
        }
    }

    /**
     * Static version for any view, resolved through the view's nearest group.
     */
    public static final void makeVisibleOnScreen(View view, int startY, int endY)
    {
        N4ViewGroup viewGroup = findNextViewGroupParent(view);
        
        if(null != viewGroup && viewGroup.getViewOptions().isUserEventHandlingEnabled())
        {
            N4ScrollContainerView scrollContainerView = viewGroup.getScrollContainerView();
            
            if(null != scrollContainerView)
            {
                scrollContainerView.makeChildViewVisible(view, startY, endY);
            }
        }
    }
    
    /**
     * Keeps the docking state in two bits of the helper's private flags and updates only when they
     * change. Entering or leaving DOCKED also asks for a new layout when a styled view sits in a
     * flow layout that collapses borders.
     */
    public void setStateDocking(N4DockingState newDockingState)
    {
        final int DOCKING_STATE_MASK = 0x30000;
        final int DOCKING_STATE_FLOW = 0x00000;
        final int DOCKING_STATE_PUSHED = 0x20000;
        final int DOCKING_STATE_DOCKED = 0x10000;
        
        int flags = m_helper.getPrivateFlags();
        
        int state = flags & DOCKING_STATE_MASK;
        int newState = 0;
        
        switch(newDockingState)
        {
        case PUSHED:
            newState = DOCKING_STATE_PUSHED;
            break;
        case DOCKED:
            newState = DOCKING_STATE_DOCKED;
            break;
        default:
            newState = DOCKING_STATE_FLOW;
            break;
        }

        if(state != newState)
        {
            flags = (flags & ~DOCKING_STATE_MASK) | newState;
            
            m_helper.setPrivateFlags(flags);
            
            N4BoxType boxConfig = getBoxConfig();

            if(boxConfig instanceof N4DockableTrait)
            {
                requestUpdateStates();
            }
            
            if((state & DOCKING_STATE_MASK) == DOCKING_STATE_DOCKED ||
               (newState & DOCKING_STATE_MASK) == DOCKING_STATE_DOCKED)
            {
                if(boxConfig instanceof N4StyledBoxType)
                {
                    ViewParent parent = getParent();
                    
                    if(null != parent)
                    {
                        if(parent instanceof N4FlowLayout)
                        {
                            if(((N4FlowLayout) parent).getBoxConfig() instanceof N4BorderCollapsingTrait)
                            {
                                requestLayout();
                            }
                        }
                    }
                }
            }
        }
    }

    public N4DockingState getStateDocking()
    {
        final int DOCKING_STATE_MASK = 0x30000;
        final int DOCKING_STATE_PUSHED = 0x20000;
        final int DOCKING_STATE_DOCKED = 0x10000;
        
        int flags = m_helper.getPrivateFlags();
        
        int dockingState = (flags & DOCKING_STATE_MASK);
        
        if(DOCKING_STATE_PUSHED == dockingState)
        {
            return N4DockingState.PUSHED;
        }

        if(DOCKING_STATE_DOCKED == dockingState)
        {
            return N4DockingState.DOCKED;
        }
        
        return N4DockingState.FLOW;        
    }

    /**
     * The mode is compared with and stored into the masked bits, so callers pass a value inside
     * that mask. A non-zero mode shows the droptarget mask and 0 hides it.
     */
    public void setDroptargetMode(int droptargetMode)
    {
        final int DROPTARGET_MODE_MASK = 0x7000;

        int flags = m_helper.getPrivateFlags();
        
        if((flags & DROPTARGET_MODE_MASK) != droptargetMode)
        {
            flags = (flags & ~DROPTARGET_MODE_MASK) | droptargetMode;
            
            m_helper.setPrivateFlags(flags);

            if(droptargetMode != 0)
            {
                showMaskView(N4MaskView.MaskType.DROPTARGET);
            }
            else
            {
                hideMaskView();
            }
            
            requestUpdateStates();
        }
    }

    public int getDroptargetMode()
    {
        int flags = m_helper.getPrivateFlags();
        
        return flags & 0x7000;
    }

    /**
     * Same scheme as droptarget mode, with its own bits and the draggable mask.
     */
    public void setDraggableMode(int draggableMode)
    {
        final int DRAGGABLE_MODE_MASK = 0xf00;

        int flags = m_helper.getPrivateFlags();
        
        if((flags & DRAGGABLE_MODE_MASK) != draggableMode)
        {
            flags = (flags & ~DRAGGABLE_MODE_MASK) | draggableMode;
            
            m_helper.setPrivateFlags(flags);

            if(draggableMode != 0)
            {
                showMaskView(N4MaskView.MaskType.DRAGGABLE);
            }
            else
            {
                hideMaskView();
            }

            requestUpdateStates();
        }
    }

    public int getDraggableMode()
    {
        int flags = m_helper.getPrivateFlags();
        
        return flags & 0xf00;
    }
    
    public void setStateIndicateObjectActivity(boolean indicate)
    {
        // The helper reports whether the value changed, and only then is a state update requested.
        if(m_helper.setStateIndicateObjectActivity(indicate))
        {
            requestUpdateStates();
        }
    }

    public boolean isStateIndicateObjectActivity()
    {
        return m_helper.isStateIndicateObjectActivity();
    }

    /**
     * Walks up from this view itself and hands the overlay to the first notification container; it
     * does nothing if there is none.
     */
    public void showObjectActivityNotification(N4NotificationOverlayView overlayView)
    {
        ViewParent parent = this;
        
        while(null != parent)
        {
            if(parent instanceof N4NotificationOverlayContainerAPI)
            {
                N4NotificationOverlayContainerAPI containerAPI = (N4NotificationOverlayContainerAPI) parent;
                
                containerAPI.setObjectActivityNotification(overlayView);
                break;
            }
            
            parent = parent.getParent();
        }
    }
    
    /**
     * Returns the container that received the overlay, or null.
     */
    public N4NotificationOverlayContainerAPI showNotificationOverlay(N4NotificationOverlayView overlayView)
    {
        ViewParent parent = this;
        
        while(null != parent)
        {
            if(parent instanceof N4NotificationOverlayContainerAPI)
            {
                N4NotificationOverlayContainerAPI containerAPI = (N4NotificationOverlayContainerAPI) parent;
                
                containerAPI.setNotificationOverlay(overlayView);
                return containerAPI;
            }
            
            parent = parent.getParent();
        }
        
        return null;
    }

    /**
     * Puts the container in front of the list, styles its content and, if needed, asks for a
     * layout so virtual measurement takes the new content into account.
     */
    public void attachContainerView(N4ContainerView containerView)
    {
        containerView.m_nextContainerView = m_firstContainerChildView;
        m_firstContainerChildView = containerView;
        
        N4ViewGroup itemView = containerView.getContentView();
        
        if(null != itemView)
        {
            onContainerViewAdded(this, containerView, itemView);
            
            requestUpdateItemConfig(itemView);
            
            if(containerView.isVirtualParentMeasurementUsed())
            {
                requestLayout();
            }
            
            if(!m_itemsAdded)
            {
                m_itemsAdded = true;
            }
        }
    }

    /**
     * Unlinks the container, fixing the head or the previous link; a container not in the list is
     * ignored.
     */
    public void detachContainerView(N4ContainerView containerView)
    {
        N4ContainerView previous = null;
        N4ContainerView cv = m_firstContainerChildView;
        
        while(null != cv)
        {
            if(cv == containerView)
            {
                N4ViewGroup itemView = containerView.getContentView();

                if(null != itemView)
                {
                    onContainerViewRemoved(this, containerView, itemView);
                }
                
                if(null == previous)
                {
                    m_firstContainerChildView = containerView.m_nextContainerView;
                }
                else
                {
                    previous.m_nextContainerView = containerView.m_nextContainerView;
                }
                
                break;
            }

            previous = cv;
            cv = cv.m_nextContainerView;
        }       
    }

    public void onContainerViewAdded(View parent, N4ContainerView containerView, N4ViewGroup itemView)
    {
    }
    
    public void onContainerViewRemoved(View parent, N4ContainerView containerView, N4ViewGroup itemView)
    {
    }

    /**
     * Changes the nearest scroll view ancestor's vertical scroll by delta; the horizontal scroll
     * stays as it is.
     */
    public void correctScrollOffset(int delta)
    {
        ViewParent parent = getParent();
        
        while(null != parent)
        {
            if(parent instanceof N4ScrollView)
            {
                N4ScrollView containerView = ((N4ScrollView) parent);
                
                containerView.scrollTo( containerView.getScrollX(), containerView.getScrollY() + delta );
                
                break;
            }
            
            parent = parent.getParent();
        }
    }

    /**
     * Writes the margins into the shared array and converts them to pixels in place.
     */
    public int[] getMargin(N4ViewOptions viewOptions, N4Margin margin)
    {
        s_margins[LEFT] = margin.getLeft();
        s_margins[RIGHT] = margin.getRight();
        s_margins[TOP] = margin.getTop();
        s_margins[BOTTOM] = margin.getBottom();
        
        return getSpacingPixels(viewOptions, s_margins);
    }

    public int[] getMargin(N4ViewOptions viewOptions, N4BoxType childConfig)
    {
        return getMargin(viewOptions, childConfig.get_margin());
    }

    protected int[] getPadding(N4ViewOptions viewOptions, N4BoxType childConfig)
    {
        return getPadding(viewOptions, childConfig.get_padding());
    }

    public int[] getPadding(N4ViewOptions viewOptions, N4Padding padding)
    {
        s_paddings[LEFT] = padding.getLeft();
        s_paddings[RIGHT] = padding.getRight();
        s_paddings[TOP] = padding.getTop();
        s_paddings[BOTTOM] = padding.getBottom();
        
        return getSpacingPixels(viewOptions, s_paddings);
    }

    /**
     * Resolves grid flags and scales all four entries in place, returning the same array.
     */
    protected int[] getSpacingPixels(N4ViewOptions viewOptions, int[] spacing)
    {
        for(int i = 0; i < 4; i++)
        {
            spacing[i] = viewOptions.scale(getSpacingPixel(spacing[i]));
        }
        
        return spacing;
    }
    
    /**
     * Universal grid flags take precedence over grid margin flags. The grid info is fetched lazily
     * on first use; values without flags pass through unchanged.
     */
    protected int getSpacingPixel(int spacing)
    {
        boolean hasUniVGApply = N4UIDLTypes.hasAnyUniversalGridFlags(spacing);
        boolean hasGridMargin = N4UIDLTypes.hasAnyGridMarginFlags(spacing);
        
        if(hasUniVGApply || hasGridMargin)
        {
            if(null == reqUniGridInfo)
            {
                getUniversalGridViewContextInfo();
            }
           
            if(hasUniVGApply)
            {
                spacing = N4UIDLTypes.calcUniveralGridValue(spacing, reqUniGridInfo.getGutterWidth(), reqUniGridInfo.getUnitWidth());
            }
            else if(hasGridMargin)
            {
                spacing = N4UIDLTypes.calcGridMarginValue(spacing, reqUniGridInfo.getGridMarginLeft(), reqUniGridInfo.getGridMarginRight());
            }
        }

        return spacing;
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo info)
    {
        return false;
    }

    /**
     * Registers only once; the flag lets onDetachedFromWindow unregister later.
     */
    public void attachDockableHeaderToScrollContainer(N4ScrollContainerView scrollContainerView)
    {
        // TODO: beachtet keinen container wechsel
        
        if(m_scrollContainerAttachedTo)
        {
            return;
        }
        
        if(null != scrollContainerView)
        {
            m_scrollContainerAttachedTo = true;

            scrollContainerView.attachDockableHeader(this);
        }
    }

    protected N4ViewGroup setViewMemberHelper(N4ViewGroup oldView, N4ViewGroup newView, N4ViewMemberHelperGetConfigCallback getter)
    {
        return setViewMemberHelper(oldView, newView, getter, -1);
    }

    /**
     * Swaps the member view: removes the old one, adds the new one at the index and configures it
     * with the getter's config. Returns the view that is now the member.
     */
    protected N4ViewGroup setViewMemberHelper(N4ViewGroup oldView, N4ViewGroup newView, N4ViewMemberHelperGetConfigCallback getter, int index)
    {
        if(oldView != newView)
        {
            if(null != oldView)
            {
                removeView(oldView);
            }
            
            if(null != newView)
            {
                addView(newView, index);
                
                N4BoxType boxConfig = getBoxConfig();
                
                if(null != boxConfig && null != getter)
                {
                    newView.updateConfig(getter.getConfig(boxConfig));
                }
            }
            
            return newView;
        }
        
        return oldView;
    }

    protected N4View setViewMemberHelper(N4View oldView, N4View newView, N4ViewMemberHelperGetConfigCallback getter)
    {
        return setViewMemberHelper(oldView, newView, getter, -1);
    }

    protected N4View setViewMemberHelper(N4View oldView, N4View newView, N4ViewMemberHelperGetConfigCallback getter, int index)
    {
        if(oldView != newView)
        {
            if(null != oldView)
            {
                removeView(oldView);
            }
            
            if(null != newView)
            {
                addView(newView, index);
                
                N4BoxType boxConfig = getBoxConfig();
                
                if(null != boxConfig && null != getter)
                {
                    newView.updateConfig(getter.getConfig(boxConfig));
                }
            }
            
            return newView;
        }
        
        return oldView;
    }

    /**
     * Moves everything after the line that contains newFirstView into splitViewItem. Example: six
     * children, newFirstView at 1 and that line ending at 2, so children 3 to 5 move. Returns
     * false if nothing follows.
     */
    public boolean splitViewByLineAfterItem(View newFirstView, N4ViewGroup splitViewItem)
    {
        prepareChilds();

        int index = indexOfChild(newFirstView);
        
        if(0 > index)
        {
            return false;
        }

        int n = getChildCount();
        
        if(index + 1 >= n)
        {
            return false;
        }
           
        int lastIndexInLine = findLastItemInLine(index);
        
        index = lastIndexInLine + 1;
        
        if(index >= n)
        {
            return false;
        }
        
        splitView(index, n - index, splitViewItem);

        return true;
    }
    
    /**
     * Keeps taking the child at startViewIndex, since each removal moves the next child into that
     * slot. Handlers go through removeItem and addItem so item hooks run.
     */
    public void splitView(int startViewIndex, int countViews, N4ViewGroup splitViewItem)
    {
        while(countViews > 0)
        {
            View view = getChildAt(startViewIndex);
            
            if(view instanceof N4ViewHandler)
            {
                N4ViewHandler nv = (N4ViewHandler) view;
                
                removeItem(nv);
                splitViewItem.addItem(nv);
            }
            else
            {
                removeView(view);
                splitViewItem.addView(view);
            }

            countViews--;
        }
    }

    /**
     * Moves all children out of mergeViewItem in their order, always taking its first child, and
     * appends them here.
     */
    public void mergeView(N4ViewGroup mergeViewItem)
    {
        int countViews = mergeViewItem.getChildCount();
        
        while(countViews > 0)
        {
            View view = mergeViewItem.getChildAt(0);
            
            if(view instanceof N4ViewHandler)
            {
                N4ViewHandler nv = (N4ViewHandler) view;
                
                mergeViewItem.removeItem(nv);
                addItem(nv);
            }
            else
            {
                mergeViewItem.removeView(view);
                addView(view);
            }

            --countViews;
        }        
    }
}
