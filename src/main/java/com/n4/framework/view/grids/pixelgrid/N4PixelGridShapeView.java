package com.n4.framework.view.grids.pixelgrid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.data.pixelgrid.PixelGridEllipseItemGeometry;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridItemDisplayConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4CornerRadius;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4PixelGridShapeType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ComplexLabelView;

/**
 * This view group contains the label view and the resize handles of a shape,
 * and draws the shape background.
 * 
 * 
 * @param <T> the data type bound by items in this grid
 */
public class N4PixelGridShapeView<T> extends N4ViewGroup
{
    /**
     * This will contain hit test info from a shape view.
     */
    public static final class N4PixelGridShapeHitTestInfo<T>
    {
        /** This contains the shape view identified by a hit test. */
        public N4PixelGridShapeView<T> shapeView;
        /** This contains the resize handle view identified by a hit test. */
        public N4PixelGridResizeHandleView resizeHandle;
    }

    /**
     * Each handle exists only while in edit mode; every use below checks for null.
     */
    protected N4PixelGridResizeHandleView m_leftHandle;
    protected N4PixelGridResizeHandleView m_topHandle;
    protected N4PixelGridResizeHandleView m_rightHandle;
    protected N4PixelGridResizeHandleView m_bottomHandle;
    
    protected N4ComplexLabelView m_labelView;
    protected N4Background m_background;
    protected N4Line m_line;
    protected N4CornerRadius m_cornerRadius;

    protected N4PixelGridCanvasView<T> m_gridCanvasView;
    protected T m_item;
    
    protected N4PixelGridShapeType m_currentConfig;
    protected N4PixelGridShapeType m_statelessConfig;
    
    protected int m_x;
    protected int m_y;
    protected int m_width;
    protected int m_height;
    protected boolean m_locked;
    protected boolean m_ellipse;

    /**
     * If not {@link StatusLevel#NONE} then this shape will be drawn with the status state
     * that corresponds to the status level.
     */
    protected StatusLevel m_statusLevel = StatusLevel.NONE;

    /**
     * If not {@link HighlightColor#NONE} then the shape will be drawn with the highlight state
     * that corresponds to the highlight color.
     */
    protected HighlightColor m_highlightColor = HighlightColor.NONE;
    
    /**
     * @param context the context used to access resources
     * @param canvas the pixel grid canvas view 
     * @param item the item to be represented by this view
     */
    public N4PixelGridShapeView(Context context, N4PixelGridCanvasView<T> canvas, T item)
    {
        super(context);
        
        m_gridCanvasView = canvas;
        // set the item
        m_item = item;

        // create the shape label view
        m_labelView = new N4ComplexLabelView(context);
        addView(m_labelView);
        
        // Handles are centered on the shape's edges, so half of each lies outside this view and
        // would be cut off if children were clipped.
        setClipToPadding(false);
        setClipChildren(false);
        setWillNotDraw(false); // so onDraw is called!
        setActionable(Boolean.FALSE);
    }
    
    /**
     * Gets the item associated with this shape view.
     * @return item for this shape view
     */
    public T getItem()
    {
        return m_item;
    }
    
    /**
     * Update the edit mode.
     * @param isEdit whether this shape view should be in edit mode
     */
    public void updateEditMode(boolean isEdit)
    {
        // Repeated calls are harmless: a handle is created only if missing, and leaving edit mode
        // removes and nulls all four. m_currentConfig must already be set by onUpdateConfig, since
        // new handles take its resize-handle config.
        if (isEdit)
        {
            Context context = getContext();
            if (m_leftHandle == null)
            {
                m_leftHandle = new N4PixelGridResizeHandleView(context);
                m_leftHandle.updateConfig(m_currentConfig.get_ResizeHandle());
                m_leftHandle.setActionable(Boolean.FALSE);
                addView(m_leftHandle);
            }
            if (m_topHandle == null)
            {
                m_topHandle = new N4PixelGridResizeHandleView(context);
                m_topHandle.updateConfig(m_currentConfig.get_ResizeHandle());
                m_topHandle.setActionable(Boolean.FALSE);
                addView(m_topHandle);
            }
            if (m_rightHandle == null)
            {
                m_rightHandle = new N4PixelGridResizeHandleView(context);
                m_rightHandle.updateConfig(m_currentConfig.get_ResizeHandle());
                m_rightHandle.setActionable(Boolean.FALSE);
                addView(m_rightHandle);
            }
            if (m_bottomHandle == null)
            {
                m_bottomHandle = new N4PixelGridResizeHandleView(context);
                m_bottomHandle.updateConfig(m_currentConfig.get_ResizeHandle());
                m_bottomHandle.setActionable(Boolean.FALSE);
                addView(m_bottomHandle);
            }
        }
        else
        {
            if (m_leftHandle != null)
            {
                removeView(m_leftHandle);
                m_leftHandle = null;
            }
            if (m_topHandle != null)
            {
                removeView(m_topHandle);
                m_topHandle = null;
            }
            if (m_rightHandle != null)
            {
                removeView(m_rightHandle);
                m_rightHandle = null;
            }
            if (m_bottomHandle != null)
            {
                removeView(m_bottomHandle);
                m_bottomHandle = null;
            }
        }
    }
    
    /**
     * Determines whether this shape view can be activated, as decided by the
     * grid canvas view.
     * 
     * @return {@code true} if this is an item that can be activated; otherwise,
     *         false
     */
    public boolean canActivateItem()
    {
        return m_gridCanvasView.canActivateItem(this);
    }

    /**
     * A missing geometry component becomes 0; values are cut to int by intValue.
     */
    private static int getInt(Long value)
    {
        return (value == null) ? 0 : value.intValue();
    }

    /**
     * Reloads the label content and label configuration for the item from the grid delegate.
     * <p>
     * It also reloads the geometry for the item. If changed, layout is requested.
     */
    public void onUpdateItem()
    {
        // A geometry change only requests layout, while a change of shape kind, status or
        // highlight recomputes states. The delegate must return non-null geometry.
        PixelGrid<T> api = m_gridCanvasView.getAPI();
        T item = m_item;
        boolean update = false;
        boolean layout = false;

        ComplexLabelConfig labelConfig = api.delegate.getLabelConfigForItem(api, item);
        if (labelConfig == null)
            labelConfig = api.defaultItemLabelConfig;
        m_labelView.setAPI(api.delegate.getLabelForItem(api, item), labelConfig);

        PixelGridItemGeometry geom = api.delegate.getGeometryForItem(api, item);
        // While locked, the delegate's position and size are ignored, so values set through
        // updateDragResize stay in effect. Shape kind and states still refresh.
        if (m_locked==false)
        {
            int value = getInt(geom.getX());
            if (value != m_x)
            {
                m_x = value;
                layout = true;
            }
            value = getInt(geom.getY());
            if (value != m_y)
            {
                m_y = value;
                layout = true;
            }
            value = getInt(geom.getWidth());
            if (value != m_width)
            {
                m_width = value;
                layout = true;
            }
            value = getInt(geom.getHeight());
            if (value != m_height)
            {
                m_height = value;
                layout = true;
            }
        }
        // The shape kind comes from the geometry class alone and selects both the state set and
        // the drawing path.
        boolean value = geom instanceof PixelGridEllipseItemGeometry;
        if (value != m_ellipse)
        {
            m_ellipse = value;
            update = true;
        }

        // Get the display config so we can save the status and highlight levels
        PixelGridItemDisplayConfig displayConfig = api.delegate.getDisplayConfigForItem(api, item);
        
        // A null display config or null field resets to NONE, so a cleared value replaces the
        // previous one.
        StatusLevel statusLevel = StatusLevel.NONE;
        HighlightColor highlightColor = HighlightColor.NONE;
        
        if(displayConfig != null) 
        {
            if(displayConfig.statusLevel != null) {
                statusLevel = displayConfig.statusLevel;
            }

            if(displayConfig.highlightColor != null) {
                highlightColor = displayConfig.highlightColor;
            }
        } 
        
        if(statusLevel != m_statusLevel) {
            m_statusLevel = statusLevel;
            update = true;
        }
        
        if(highlightColor != m_highlightColor) {
            m_highlightColor = highlightColor;
            update = true;
        }
       
        // Nothing happens while detached; onAttachedToWindow recomputes the states then.
        if(update) {
            doUpdateStates();
        }
        
        if (layout)
            requestLayout();
    }

    /**
     * Updates the scroll position of this shape view. Layout is done directly, if not already requested.
     */
    public void onUpdateScrollPosition()
    {
        // when layout is done, it will use the new scroll position
        if (isLayoutRequested() == false)
        {
            // to avoid unnecessary layout, we're calling this function directly
            onUpdateLayout();
        }
    }
    
    /**
     * Updates layout with a scroll adjustment.
     */
    public void onUpdateLayout()
    {
        // Geometry is passed in grid pixels; the canvas view measures and positions the shape.
        m_gridCanvasView.measureAndLayoutShape(this, m_x, m_y, m_width, m_height);
    }
    
    /**
     * States are only recomputed while attached. invalidate is needed because onDraw reads the
     * background, line and corner radius fields that updateStates replaces.
     */
    private void doUpdateStates()
    {
        if (super.isAttachedToWindow())
        {
            updateStates();
            invalidate(); // be sure to invalidate
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        // Catches up on state changes skipped while detached.
        super.onAttachedToWindow();

        doUpdateStates();
    }

    @Override // from View
    public void dispatchSetPressed(boolean pressed)
    {
        super.dispatchSetPressed(pressed);

        // only update the states if attached to a window!
        doUpdateStates();
    }

    @Override // from View
    public void dispatchSetSelected(boolean selected)
    {
        super.dispatchSetSelected(selected);

        doUpdateStates();
    }

    @Override // from View
    public void onHoverChanged(boolean hovered)
    {
        super.onHoverChanged(hovered);

        // only update the states if attached to a window!
        doUpdateStates();
    }

    @Override // from View
    public void setEnabled(boolean enabled)
    {
        // check if interaction is different
        if (enabled == isEnabled())
            return;

        super.setEnabled(enabled);

        // only update the states if attached to a window!
        doUpdateStates();
    }

    /**
     * Disabled, pressed and hovered are exclusive, in that priority; selected is independent.
     * Exactly one of the two shape-kind states is added, plus one state that is always present.
     * m_statelessConfig must be set.
     */
    protected void updateStates()
    {
        N4States states = new N4States();
        if (isEnabled() == false)
            states.addState(12L);
        else if (isPressed() == true)
            states.addState(8L);
        else if (isHovered() == true)
            states.addState(4L);

        if (isSelected() == true)
            states.addState(64L);

        if (m_ellipse)
            states.addState(2199023255552L);
        else
            states.addState(1099511627776L);
        
        states.addState(4398046511104L);
        
        // Add the status and highlight states
        N4ViewHelper.addStatusAndHighlightLevelStates(m_statusLevel, m_highlightColor, states);
        
        // updateConfig the shape
        m_currentConfig = m_statelessConfig.applyStates(states);
        
        // update child views
        m_labelView.updateConfig(m_currentConfig.get_Label());
        // All four handles share the same resize-handle config.
        if (m_leftHandle != null)
            m_leftHandle.updateConfig(m_currentConfig.get_ResizeHandle());
        if (m_topHandle != null)
            m_topHandle.updateConfig(m_currentConfig.get_ResizeHandle());
        if (m_rightHandle != null)
            m_rightHandle.updateConfig(m_currentConfig.get_ResizeHandle());
        if (m_bottomHandle != null)
            m_bottomHandle.updateConfig(m_currentConfig.get_ResizeHandle());

        // get the config for the background
        m_background = m_currentConfig.get_background();

        // get the config for the line
        m_line = m_currentConfig.get_lineStyle();

        m_cornerRadius = m_currentConfig.get_cornerRadius();
    }

    /**
     * Calls updateStates directly, so the derived config is set even while detached, but it does
     * not invalidate.
     */
    public void onUpdateConfig(N4PixelGridShapeType statelessConfig)
    {
        m_statelessConfig = statelessConfig;
        updateStates();
    }
    
    /**
     * x and y are in the parent's coordinates, like getLeft and getTop, while handle bounds are
     * relative to this view. For example, with this view's left at 100 and a handle spanning -8 to
     * 8, x = 95 becomes -5 and hits. Right and bottom edges are exclusive.
     */
    protected boolean isInHandle(N4PixelGridResizeHandleView handle, int x, int y)
    {
        if (handle == null)
            return false;
        x -= getLeft();
        y -= getTop();
        return x >= handle.getLeft() && x < handle.getRight() && y >= handle.getTop() && y < handle.getBottom();
    }
    
    /**
     * Handles are tested before the body, so a handle wins where it overlaps the shape and still
     * hits where it sticks out. When handles overlap on a small shape, the order left, top, right,
     * bottom decides. A miss returns null; a body hit leaves resizeHandle null.
     */
    protected N4PixelGridShapeHitTestInfo<T> hitTest(int x, int y)
    {
        N4PixelGridShapeHitTestInfo<T> hitTestInfo = new N4PixelGridShapeHitTestInfo<T>();
        hitTestInfo.shapeView = this;

        
        if (isInHandle(m_leftHandle, x, y))
        {
            hitTestInfo.resizeHandle = m_leftHandle;
        }
        else if (isInHandle(m_topHandle, x, y))
        {
            hitTestInfo.resizeHandle = m_topHandle;
        }
        else if (isInHandle(m_rightHandle, x, y))
        {
            hitTestInfo.resizeHandle = m_rightHandle;
        }
        else if (isInHandle(m_bottomHandle, x, y))
        {
            hitTestInfo.resizeHandle = m_bottomHandle;
        }
        else if (x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom())
        {
            // yes, we're in the bounds of this shape
        }
        else
        {
            // we're not in this shape
            hitTestInfo = null;
        }
        
        return hitTestInfo;
    }
    
    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
    {
        N4ViewOptions viewOptions = getViewOptions();
        // The shape's own size is the size from the specs; the label may use at most that, and
        // handles measure freely.
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // resize handles are measured without constraints
        if (m_leftHandle != null)
            measureChild(viewOptions, m_leftHandle, 999999, View.MeasureSpec.UNSPECIFIED, 999999, View.MeasureSpec.UNSPECIFIED);
        if (m_topHandle != null)
            measureChild(viewOptions, m_topHandle, 999999, View.MeasureSpec.UNSPECIFIED, 999999, View.MeasureSpec.UNSPECIFIED);
        if (m_rightHandle != null)
            measureChild(viewOptions, m_rightHandle, 999999, View.MeasureSpec.UNSPECIFIED, 999999, View.MeasureSpec.UNSPECIFIED);
        if (m_bottomHandle != null)
            measureChild(viewOptions, m_bottomHandle, 999999, View.MeasureSpec.UNSPECIFIED, 999999, View.MeasureSpec.UNSPECIFIED);
        
        measureChild(viewOptions, m_labelView, widthSize, View.MeasureSpec.AT_MOST, heightSize, View.MeasureSpec.AT_MOST);
        super.setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));
    }

    /**
     * Centers the child on (x, y); >>1 halves and rounds down. For example, w = 17 at x = 50 gives
     * left 42 and right 59.
     */
    private static void setChildViewLayoutCentered(N4ViewHandler viewHandler, View view, int x, int y)
    {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        x -= (w>>1);
        y -= h>>1;
        viewHandler.setLayout(x, y, x+w, y+h);
    }
    
    @Override
    protected void onLayoutChildren(int widthSize, int heightSize)
    {
        // Handles sit on the edge midpoints; for 200 by 100, the top handle is centered on (100,
        // 0) and the right one on (200, 50).
        int centerX = widthSize>>1;
        int centerY = heightSize>>1;

        // position resize handles and label
        if (m_leftHandle != null)
            setChildViewLayoutCentered(m_leftHandle, m_leftHandle, 0, centerY);
        if (m_topHandle != null)
            setChildViewLayoutCentered(m_topHandle, m_topHandle, centerX, 0);
        if (m_rightHandle != null)
            setChildViewLayoutCentered(m_rightHandle, m_rightHandle, widthSize, centerY);
        if (m_bottomHandle != null)
            setChildViewLayoutCentered(m_bottomHandle, m_bottomHandle, centerX, heightSize);

        // position the label
        setChildViewLayoutCentered(m_labelView, m_labelView, centerX, centerY);
    }

    @Override // from View
    public void onDraw(Canvas canvas)
    {
        // A graphics wrapper is created for each draw and released at the end. The outline is
        // drawn after the fill so it stays on top, with its thickness scaled by the view options.
        N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
        N4ViewOptions viewOptions = getViewOptions();
        int width = getWidth();
        int height = getHeight();
        int backgroundColor = m_background.getColor().getARGBColor(viewOptions.getColorList());
        int lineColor = m_line.getColor().getARGBColor(viewOptions.getColorList());
        int thickness = viewOptions.scale(m_line.getThickness());
        if (m_ellipse)
        {
            // fill ellipse
            graphics.fillEllipse(0, 0, width, height, backgroundColor);
            // draw ellipse
            graphics.drawEllipse(0, 0, width, height, lineColor, thickness);
        }
        else
        {
            // only draw rounded corners if they can be uniform
            // e.g., if all of the corners are equal
            int radius = 0;
            // A null radius, or corners that differ, give square corners (radius 0).
            if (m_cornerRadius != null)
            {
                int tl = m_cornerRadius.getTopLeft();
                int tr = m_cornerRadius.getTopRight();
                int bl = m_cornerRadius.getBottomLeft();
                int br = m_cornerRadius.getBottomRight();

                // only use uniform radius if all corners are the same
                if (tl == tr && tl == bl && tl == br)
                    radius = tl;
            }

            // fill round rectangle
            graphics.fillRoundRect(0, 0, width, height, radius, backgroundColor);

            // draw round rectangle
            graphics.drawRoundRect(0, 0, width, height, radius, lineColor, thickness);
        }

        graphics.release();
    }
    
    public int getPixelX()
    {
        return m_x;
    }
    
    public int getPixelY()
    {
        return m_y;
    }
    
    public int getPixelWidth()
    {
        return m_width;
    }
    
    public int getPixelHeight()
    {
        return m_height;
    }
    
    /**
     * Updates the item geometry while resizing.
     * 
     * @param x new X position for the item layout
     * @param y new Y position for the item layout
     * @param w new width for the item layout
     * @param h new height for the item layout
     */
    public void updateDragResize(int x, int y, int w, int h)
    {
        // Ignores m_locked; layout is requested only when a value actually changes.
        boolean layout = false;

        if (x != m_x)
        {
            m_x = x;
            layout = true;
        }
        if (y != m_y)
        {
            m_y = y;
            layout = true;
        }
        if (w != m_width)
        {
            m_width = w;
            layout = true;
        }
        if (h != m_height)
        {
            m_height = h;
            layout = true;
        }

        if (layout)
            requestLayout();

    }
    
    /**
     * Checks if the view given is the left handle of this shape.
     * 
     * @param resizeHandle
     *            The handle to be checked.
     * @return true if the given view is the left handle.
     */
    public boolean isLeftHandle(N4PixelGridResizeHandleView resizeHandle)
    {
        // Passing null returns true when this handle does not exist.
        return m_leftHandle == resizeHandle;
    }
    
    /**
     * Checks if the view given is the top handle of this shape.
     * 
     * @param resizeHandle
     *            The handle to be checked.
     * @return true if the given view is the top handle.
     */
    public boolean isTopHandle(N4PixelGridResizeHandleView resizeHandle)
    {
        return m_topHandle == resizeHandle;
    }
    
    /**
     * Checks if the view given is the right handle of this shape.
     * 
     * @param resizeHandle
     *            The handle to be checked.
     * @return true if the given view is the right handle.
     */
    public boolean isRightHandle(N4PixelGridResizeHandleView resizeHandle)
    {
        return m_rightHandle == resizeHandle;
    }

    /**
     * Checks if the view given is the bottom handle of this shape.
     * 
     * @param resizeHandle
     *            The handle to be checked.
     * @return true if the given view is the bottom handle.
     */
    public boolean isBottomHandle(N4PixelGridResizeHandleView resizeHandle)
    {
        return m_bottomHandle == resizeHandle;
    }
    
    /**
     * @param isLocked true if locked
     */
    public void lock(boolean isLocked)
    {
        // Only affects whether onUpdateItem takes geometry from the delegate.
        m_locked = isLocked;
    }
}
