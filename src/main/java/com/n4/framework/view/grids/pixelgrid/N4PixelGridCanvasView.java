/*
 * Draws a scrollable grid of equal-sized cells with one child view per data item laid over it, and
 * turns touch, hover and mouse-wheel input into panning, item activation and, in edit mode, moving
 * and resizing of item shapes. Layout works out the cell size, how many whole cells fit (the
 * canvas area) and the alignment offsets; hit-testing, shape placement, drawing and drag
 * arithmetic all reuse these shared fields. The scroll origin m_pixelGridX/Y is measured in cells,
 * not pixels, and is always clamped by updateScrollPosition. setAPI must run before updateGrid or
 * any input, since those paths read m_pixelGridView and m_api. A gesture starts in doTouchDown, is
 * tracked by doTouchMove, and is reported to the grid's delegates only in doTouchEndDrag.
 */
package com.n4.framework.view.grids.pixelgrid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridEditModeDelegate;
import com.n4.framework.uidl.N4GradientType;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4PixelGridCanvasType;
import com.n4.framework.uidl.generated.N4PixelGridShapeType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;

import java.util.ArrayList;

/**
 * Keeps one N4PixelGridShapeView per item in m_itemShapes; bringToTop keeps that list in the same
 * order as the child z-order, so the last entry is the topmost shape.
 */
public class N4PixelGridCanvasView<T> extends N4FlowLayout {

	private N4PixelGridView<T>		m_pixelGridView;
	private PixelGrid<T>			m_api;
	private ItemSize3				m_pixelSize = 			ItemSize3.M;
	/**
	 * Cell edge length in pixels after scaling; layout uses it directly as the cell size.
	 */
	private int						m_minPixelSize = 		1;
	private int						m_minShapeSize = 		1;
	private int						m_gridLineThickness = 	1;
	private int						m_gridLineColor;
	/**
	 * Alignment bit flags from the config, read in onLayoutChildren.
	 */
	private int						m_alignment;

	private N4DeviceContextConfig.N4ScrollingConfig		m_scrollingConfig;

	private N4PixelGridShapeType	m_shapeConfig;

	/**
	 * Logical grid size in cells; a value of zero or less makes layout use the visible cell count
	 * instead.
	 */
	private int						m_pixelGridWidth;
	private int						m_pixelGridHeight;
	/**
	 * Grid size actually used for clamping, resolved in onLayoutChildren from
	 * m_pixelGridWidth/Height or the canvas area.
	 */
	private int						m_currentPixelGridWidth;
	private int						m_currentPixelGridHeight;
	/**
	 * Scroll origin: grid coordinates of the top-left visible cell.
	 */
	private int						m_pixelGridX;
	private int						m_pixelGridY;
	/**
	 * Number of whole cells visible horizontally and vertically, from the last measure or layout.
	 */
	private int						m_canvasAreaWidth;
	private int						m_canvasAreaHeight;
	private int						m_paddingLeft;
	private int						m_paddingRight;
	private int						m_paddingTop;
	private int						m_paddingBottom;
	private int						m_calcPixelSize;
	private int						m_calcGridLineThickness;
	/**
	 * Full pixel length of one horizontal and one vertical grid line; this is also the drawn
	 * grid's size used for the scroll glow.
	 */
	private int						m_calcRowLineWidth;
	private int						m_calcColumnLineHeight;
	/**
	 * Pixel offset of the grid inside the padding, chosen by the alignment flags.
	 */
	private int						m_offsetX;
	private int						m_offsetY;
	private boolean					m_inDrag = false;
	/**
	 * Id of the pointer that drives the current drag; -1 when no drag is tracked.
	 */
	private int						m_dragPointerId = -1;
	private float					m_startDragX;
	private float					m_startDragY;
	private N4PixelGridShapeView.N4PixelGridShapeHitTestInfo<T> 	m_dragInfo;
	/**
	 * Drag anchor: in edit mode with a shape under the finger it is the shape's geometry at touch
	 * down, otherwise it is the scroll origin at touch down.
	 */
	private int						m_dragPixelX, m_dragPixelY;
	private int						m_dragPixelWidth, m_dragPixelHeight;
	/**
	 * Wheel movement accumulated across events until it adds up to at least half a cell step.
	 */
	private float					m_scrollH, m_scrollV;
	private ArrayList<N4PixelGridShapeView<T>> m_itemShapes = new ArrayList<N4PixelGridShapeView<T>>(128);
	private N4PixelGridResizeHandleView m_lastHoveredResizeHandle;
	private N4PixelGridShapeView<T>	m_lastHoveredShape;
	/**
	 * Cached scroll-glow state, so updateScrollGlow invalidates only when one of them flips and
	 * dispatchDraw reads them without recomputing.
	 */
	private boolean					m_scrollLeftPossible;
	private boolean					m_scrollRightPossible;
	private boolean					m_scrollTopPossible;
	private boolean					m_scrollBottomPossible;
	/**
	 * Set once the finger has moved a whole cell, and stays set until the drag ends; it separates
	 * a tap from a drag.
	 */
	private boolean					m_dragMoved;

	public N4PixelGridCanvasView(Context context) {
		super(context);
		// A ViewGroup skips onDraw by default, and the grid lines are drawn there.
		setWillNotDraw(false);
	}

	public void setAPI(N4PixelGridView<T> pixelGrid, PixelGrid<T> api) {
		m_pixelGridView = pixelGrid;
		m_api = api;
		setPixelSize(api.pixelSize);
		// setGridSize resets the scroll origin to 0 only when the size actually changes.
		setGridSize(api.impl_pixelGridWidth,api.impl_pixelGridHeight);
		requestLayout();
	}

	public PixelGrid<T> getAPI() {
		return m_api;
	}

	/**
	 * The stored value is "x,y" and may be followed by ";" and more text; only the part before the
	 * first semicolon is read. For "12,5", the origin becomes x 12, y 5. Malformed text throws and
	 * is ignored, leaving the origin unchanged. The values are not clamped here, because the next
	 * onLayoutChildren clamps them through updateScrollPosition.
	 */
	public void restoreScrollPosition(String key) {
		if (key != null) {
			try {
				String scrollAndSelection = N4Factory.getInstance().getLocalStorageAccess().getStringItem(key, null);
				if (scrollAndSelection != null) {
					String[] scrollAndSelParts = StringHelper.split(scrollAndSelection, ';');
					String[] scrollParts = StringHelper.split(scrollAndSelParts[0], ',');
					int x = Integer.parseInt(scrollParts[0]);
					int y = Integer.parseInt(scrollParts[1]);
					m_pixelGridX = x;
					m_pixelGridY = y;
				}
			} catch (Exception e) {
			}
		}
	}

	public void storeScrollPosition(String key) {
		if (key != null) {
			try {
				// Written as "x,y", in the form restoreScrollPosition parses.
				N4Factory.getInstance().getLocalStorageAccess().setStringItem(key, m_pixelGridX + "," + m_pixelGridY);
			} catch (Exception e) {
			}
		}
	}

	public N4PixelGridView<T> getPixelGridView() {
		return m_pixelGridView;
	}

	/**
	 * Reconciles the child shapes with items by instance identity (==), not equals. Matched shapes
	 * are refreshed, shapes with no item left are removed, and new items get shapes appended on
	 * top. Passing null removes every shape. If the same instance appears twice, the second
	 * occurrence gets a shape of its own.
	 */
	public void updateGrid(IDataCollection<T> items) {

		ArrayList<T> newItems = new ArrayList<T>();
		ArrayList<N4PixelGridShapeView<T>> oldItems = new ArrayList<N4PixelGridShapeView<T>>();
		oldItems.addAll(m_itemShapes);

		if (items != null) {
			for (T i: items) {
				int oldItemCount = oldItems.size();
				boolean found = false;

				for (int ii = 0; ii < oldItemCount; ++ii) {
					N4PixelGridShapeView<T> oldItem = oldItems.get(ii);
					if (oldItem.getItem() == i) {
						oldItem.onUpdateItem();
						// Taking the match out of oldItems lets each old shape match at most once,
						// and what remains afterwards is exactly the set to remove. The break is
						// needed because removal shifts the indexes.
						oldItems.remove(ii);
						found = true;
						break;

					}
				}

				if (!found) {
					newItems.add(i);
				}
			}
		}

		for (N4PixelGridShapeView<T> o: oldItems) {
			int index = N4CoreHelper.findIndexByInstance(o, m_itemShapes);
			m_itemShapes.remove(index);
			removeView(o);
		}

		if (!newItems.isEmpty()) {
			Context context = getContext();
			boolean editMode = m_pixelGridView.isInEditMode();
			for (T i: newItems) {
				N4PixelGridShapeView<T> s = new N4PixelGridShapeView<T>(context, this, i);
				// New shapes get the current shape config and edit mode before onUpdateItem,
				// matching the state of existing shapes.
				s.onUpdateConfig(m_shapeConfig);
				s.updateEditMode(editMode);
				s.onUpdateItem();
				m_itemShapes.add(s);
				addView(s);
			}
		}
	}

	/**
	 * Pushes the edit-mode flag to every shape. On leaving edit mode it clears any remembered
	 * hover, so no stale resize handle or shape stays highlighted.
	 */
	public void updateEditMode() {
		boolean editMode = m_pixelGridView.isInEditMode();
		for (N4PixelGridShapeView<T> s: m_itemShapes) {
			s.updateEditMode(editMode);
		}

		if (!editMode) {
			if (m_lastHoveredResizeHandle != null) {
				m_lastHoveredResizeHandle.setHovered(false);
				m_lastHoveredResizeHandle = null;
			}
			if (m_lastHoveredShape != null) {
				m_lastHoveredShape.setHovered(false);
				m_lastHoveredShape = null;
			}
		}
	}

	public void setGridSize(int width, int height) {
		boolean changed = (m_pixelGridWidth !=width || m_pixelGridHeight != height);
		if (changed) {
			m_pixelGridX = 0;
			m_pixelGridY = 0;
			m_pixelGridWidth = width;
			m_pixelGridHeight = height;
			requestLayout();
		}
	}

	public void setPixelSize(ItemSize3 value) {
		if (value != m_pixelSize) {
			m_pixelSize = value;
			// Triggers onUpdateStates, which turns the new size into a state flag.
			requestUpdateStates();
		}
	}

	public ItemSize3 getPixelSize() {
		return m_pixelSize;
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States newStates) {
		// Each of the three sizes adds its own state flag before the superclass resolves the
		// config, so the config can vary by cell size; any other value adds none.
		switch (m_pixelSize) {
			case S:
				newStates.addState(1099511627776L);
				break;
			case M:
				newStates.addState(2199023255552L);
				break;
			case L:
				newStates.addState(3298534883328L);
				break;
			default:
				break;
		}

		super.onUpdateStates(config, newStates);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {

		// Assumes the config passed in is always a pixel-grid canvas config.
		N4PixelGridCanvasType pixelGridCfg = (N4PixelGridCanvasType)config;
		N4ViewOptions viewOptions = getViewOptions();
		boolean needsLayout = false;

		// Size, line thickness and alignment change the geometry and request layout. The line
		// color is re-read on every update without requesting layout.
		int v = viewOptions.scale(pixelGridCfg.get_minPixelSize());
		if (v != m_minPixelSize) {
			m_minPixelSize = v;
			needsLayout = true;
		}

		N4Line gridLines = pixelGridCfg.get_gridLines();
		v = viewOptions.scale(gridLines.getThickness());
		if (v != m_gridLineThickness) {
			m_gridLineThickness = v;
			needsLayout = true;
		}

		m_gridLineColor = gridLines.getColor().getARGBColor(viewOptions.getColorList());
		v = pixelGridCfg.get_gridAlignment();
		if (v != m_alignment) {
			m_alignment = v;
			needsLayout = true;
		}

		m_scrollingConfig = viewOptions.getScrollingConfig();

		if (needsLayout) {
			requestLayout();
		}

		// Kept so shapes created later in updateGrid get the same config as those updated here.
		m_shapeConfig = pixelGridCfg.get_Shape();
		for (N4PixelGridShapeView<T> s: m_itemShapes) {
			s.onUpdateConfig(m_shapeConfig);
		}

		super.onUpdateConfig(pixelGridCfg);
	}

	/**
	 * bringChildToFront changes the drawing order, and moving the entry to the end of m_itemShapes
	 * keeps findShape's top-first scan in step with it.
	 */
	private void bringToTop(N4PixelGridShapeView<T> item) {
		int count = m_itemShapes.size();
		if (count > 1) {
			N4PixelGridShapeView<T> lastItem = m_itemShapes.get(count - 1);
			if (lastItem != item) {
				bringChildToFront(item);
				m_itemShapes.remove(item);
				m_itemShapes.add(item);
			}
		}
	}

	/**
	 * Scans from the end of the list, that is from the topmost shape, and returns the first hit,
	 * so overlapping shapes resolve to the one drawn on top. Coordinates are truncated to int.
	 */
	private N4PixelGridShapeView.N4PixelGridShapeHitTestInfo<T> findShape(float x,float y) {
		for (int i = m_itemShapes.size(); i > 0; ) {
			--i;
			N4PixelGridShapeView<T> item = m_itemShapes.get(i);
			N4PixelGridShapeView.N4PixelGridShapeHitTestInfo<T> hitInfo = item.hitTest((int)x, (int)y);
			if (hitInfo != null) {
				return hitInfo;
			}

		}

		return null;
	}

	/**
	 * Only move and enter events hit-test; any other hover action, such as exit, leaves hitInfo
	 * null and so clears both hovers. Outside edit mode, a shape that cannot be activated is not
	 * highlighted, and resize-handle hover is tracked only in edit mode. The method always returns
	 * true.
	 */
	@Override
	public boolean onHoverEvent(MotionEvent event) {
		N4PixelGridResizeHandleView resizeHandle = null;
		N4PixelGridShapeView<T> shapeView = null;
		N4PixelGridShapeView.N4PixelGridShapeHitTestInfo<T> hitInfo = null;

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_HOVER_MOVE:
			case MotionEvent.ACTION_HOVER_ENTER:
				hitInfo = findShape(event.getX(),event.getY());
				break;
		}

		if (hitInfo != null) {
			resizeHandle = hitInfo.resizeHandle;
			shapeView = hitInfo.shapeView;
			if (!m_pixelGridView.isInEditMode() && !shapeView.canActivateItem()) {
				shapeView = null;
			}
		}

		if (shapeView != m_lastHoveredShape) {
			if (m_lastHoveredShape != null) {
				m_lastHoveredShape.setHovered(false);
			}
			if (shapeView != null) {
				shapeView.setHovered(true);
			}
			m_lastHoveredShape = shapeView;
		}

		if (m_pixelGridView.isInEditMode()) {
			if (resizeHandle != m_lastHoveredResizeHandle) {
				if (m_lastHoveredResizeHandle != null) {
					m_lastHoveredResizeHandle.setHovered(false);
				}
				if (resizeHandle != null) {
					resizeHandle.setHovered(true);
				}
				m_lastHoveredResizeHandle = resizeHandle;
			}
		}

		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		try {
			// ACTION_DOWN returns its own result directly. The other actions fall back to the
			// superclass unless they were handled or a drag is active. Exceptions are printed and
			// the event is treated as unhandled.
			switch (event.getAction()&MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					return doTouchDown(event);

				case MotionEvent.ACTION_UP:
					handled = doTouchEndDrag(event);
					break;

				case MotionEvent.ACTION_MOVE:
					handled = doTouchMove(event);
					break;

				case MotionEvent.ACTION_CANCEL:
					handled = doTouchEndDrag(event);
					break;

				case MotionEvent.ACTION_POINTER_UP:
					handled = doSecondaryPointerUp(event);
					break;

				case MotionEvent.ACTION_POINTER_DOWN:
					handled = doSecondaryPointerDown(event);
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return (handled || m_inDrag) ? true : super.onTouchEvent(event);
	}

	/**
	 * Returns -1 when no pointer is tracked or the tracked pointer is not in this event; callers
	 * then skip the event.
	 */
	private int getPointerIndex(MotionEvent event) {
		int p = -1;
		if (m_dragPointerId != -1) {
			p = event.findPointerIndex(m_dragPointerId);
		}
		return p;
	}

	/**
	 * A second DOWN during a drag is ignored. Otherwise it records the start point, hit-tests,
	 * locks the hit shape for the drag, and stores the anchor that doTouchMove adds its cell
	 * deltas to.
	 */
	private final Boolean doTouchDown(MotionEvent event) {
		if (m_inDrag) {
			return m_inDrag;
		}

		m_dragPointerId = event.getPointerId(0);

		m_inDrag = true;
		m_startDragX = event.getX();
		m_startDragY = event.getY();
		m_dragInfo = findShape(m_startDragX, m_startDragY);

		if (m_dragInfo != null) {
			N4PixelGridShapeView<T> shapeView = m_dragInfo.shapeView;
			shapeView.lock(true);
			if (m_pixelGridView.isInEditMode()) {
				m_dragPixelX = shapeView.getPixelX();
				m_dragPixelY = shapeView.getPixelY();
				m_dragPixelWidth = shapeView.getPixelWidth();
				m_dragPixelHeight = shapeView.getPixelHeight();
			} else {
				m_dragPixelX = m_pixelGridX;
				m_dragPixelY = m_pixelGridY;
			}

			bringToTop(shapeView);
		} else {
			m_dragPixelX = m_pixelGridX;
			m_dragPixelY = m_pixelGridY;
		}

		return m_inDrag;
	}

	/**
	 * The delta is always measured from the touch-down point, not from the previous move, so each
	 * move recomputes position from the anchor. For example, with a 10 px cell and a 1 px line the
	 * step is 11; a 17 px finger move gives 17/11 = 1.55, which rounds to dx 2.
	 */
	private final boolean doTouchMove(MotionEvent event) {
		if (!m_inDrag) {
			return false;
		}

		int pointerIndex = getPointerIndex(event);
		if (pointerIndex == -1) {
			return m_inDrag;
		}

		float x = event.getX(pointerIndex);
		float y = event.getY(pointerIndex);
		int gridIncrement = m_calcPixelSize + m_calcGridLineThickness;
		int dx = Math.round((x - m_startDragX) / (float) gridIncrement);
		int dy = Math.round((y - m_startDragY) / (float) gridIncrement);

		if (!m_dragMoved && (dx != 0 || dy != 0)) {
			m_dragMoved = true;
		}

		boolean didResizeShape = false;
		// In edit mode with a shape under the finger, the shape is moved or resized and the grid
		// scrolls only to keep it visible. In every other case the drag pans the grid, as handled
		// at the bottom of this method.
		if (m_pixelGridView.isInEditMode() && m_dragInfo != null) {
			didResizeShape = true;

			if (m_dragMoved) {
				int x2 = m_dragPixelX;
				int y2 = m_dragPixelY;
				int w2 = m_dragPixelWidth;
				int h2 = m_dragPixelHeight;
				boolean isResizeHandle = m_dragInfo.resizeHandle != null;
				if (isResizeHandle) {
					// Left handle: the right edge stays fixed. With x 4, w 3, dx -6 the values
					// become x2 -2, w2 9, then are clamped to x2 0, w2 7. With dx 5 and a minimum
					// of 1 they become x2 9, w2 -2, then x2 6, w2 1, which keeps the right edge at
					// 7.
					if (m_dragInfo.shapeView.isLeftHandle(m_dragInfo.resizeHandle)) {
						x2 += dx;
						w2 -= dx;
						if (x2 < 0) {
							w2 += x2;
							x2 = 0;
						}
						if (w2 < m_minShapeSize) {
							x2 -= m_minShapeSize - w2;
							w2 = m_minShapeSize;
						}
					} else if (m_dragInfo.shapeView.isTopHandle(m_dragInfo.resizeHandle)) {
						y2 += dy;
						h2 -= dy;
						if (y2 < 0) {
							h2 += y2;
							y2 = 0;
						}
						if (h2 < m_minShapeSize) {
							y2 -= m_minShapeSize - h2;
							h2 = m_minShapeSize;
						}
					} else if (m_dragInfo.shapeView.isRightHandle(m_dragInfo.resizeHandle)) {
						// Right handle: the width is cut back to the grid edge first, and then
						// raised to at least the minimum size.
						w2 += dx;
						if (x2 + w2 > m_currentPixelGridWidth) {
							w2 = m_currentPixelGridWidth - x2;
						}
						if (w2 < m_minShapeSize) {
							w2 = m_minShapeSize;
						}
					} else if (m_dragInfo.shapeView.isBottomHandle(m_dragInfo.resizeHandle)) {
						h2 += dy;
						if (y2 + h2 > m_currentPixelGridHeight) {
							h2 = m_currentPixelGridHeight - y2;
						}
						if (h2 < m_minShapeSize) {
							h2 = m_minShapeSize;
						}
					}
				} else {
					// Moving keeps the size. The far edges are clamped before the near edges, so a
					// shape larger than the grid ends up at 0.
					x2 += dx;
					y2 += dy;
					if (x2 + w2 > m_currentPixelGridWidth) {
						x2 = m_currentPixelGridWidth - w2;
					}
					if (x2 < 0) {
						x2 = 0;
					}
					if (y2 + h2 > m_currentPixelGridHeight) {
						y2 = m_currentPixelGridHeight - h2;
					}
					if (y2 < 0) {
						y2 = 0;
					}
				}

				// Auto-scroll runs only in the direction of movement. For example, with 20 visible
				// cells, scrollX 0 and the shape's right edge at 23 while dx > 0, scrollX becomes
				// 3.
				int scrollX = m_pixelGridX;
				int scrollY = m_pixelGridY;

				if (dx > 0) {
					if (x2 + w2 > (scrollX + m_canvasAreaWidth)) {
						scrollX += ((x2 + w2) - (scrollX + m_canvasAreaWidth));
					}
				}

				if (dx < 0) {
					if (x2 < scrollX) {
						scrollX = x2;
					}
				}

				if (dy > 0) {
					if (y2 + h2 > (scrollY + m_canvasAreaHeight)) {
						scrollY += ((y2 + h2) - (scrollY + m_canvasAreaHeight));
					}
				}

				if (dy < 0) {
					if (y2 < scrollY) {
						scrollY = y2;
					}
				}

				// The scroll position is clamped inside updateScrollPosition, and the shape then
				// takes its new geometry in grid cells.
				updateScrollPosition(scrollX, scrollY, true);
				m_dragInfo.shapeView.updateDragResize(x2,y2,w2,h2);
			}
		}

		if (!didResizeShape) {
			// Panning: origin = anchor - delta, so the content follows the finger.
			// updateScrollPosition clamps the result.
			updateScrollPosition(m_dragPixelX - dx, m_dragPixelY - dy, true);
		}

		return m_inDrag;
	}

	/**
	 * Ends the drag only for the tracked pointer; for others it returns without change. Outside
	 * edit mode only taps act: an activatable shape is activated, or an empty-cell tap can
	 * recenter the view. The method returns true once the drag ends.
	 */
	private final boolean doTouchEndDrag(MotionEvent event) {
		if (!m_inDrag) {
			return false;
		}

		int pointerIndex = getPointerIndex(event);
		if (pointerIndex == -1) {
			return m_inDrag;
		}

		m_inDrag = false;
		m_dragPointerId = -1;

		if (m_dragInfo != null) {
			m_dragInfo.shapeView.lock(false);
		}

		// In edit mode nothing is reported when no edit-mode delegate is set, but the drag state
		// is still reset below.
		if (m_pixelGridView.isInEditMode()) {
			PixelGridEditModeDelegate<T> d = m_pixelGridView.getEditModeDelegate();
			if (d != null) {
				if (m_dragInfo != null) {
					N4PixelGridShapeView<T> shapeView = m_dragInfo.shapeView;
					T item = shapeView.getItem();
					if (m_dragMoved) {
						// The geometry object comes from the grid's delegate and is filled with
						// the shape's current cell values before being passed back as a change.
						PixelGridItemGeometry g = m_api.delegate.getGeometryForItem(m_api, item);
						int x = shapeView.getPixelX();
						int y = shapeView.getPixelY();
						int w = shapeView.getPixelWidth();
						int h = shapeView.getPixelHeight();
						g.setX((long) x);
						g.setY((long) y);
						g.setWidth((long) w);
						g.setHeight((long) h);
						d.handleItemGeometryChanged(m_api, item, g);
					} else {
						d.handleItemActivation(m_api, item);
					}
				} else {
					if (!m_dragMoved) {
						float x = event.getX(pointerIndex);
						float y = event.getY(pointerIndex);
						// Grid cell = scroll origin + index of the visible cell under the finger.
						int px = m_pixelGridX + getPixel(x, m_paddingLeft, m_offsetX, m_canvasAreaWidth);
						int py = m_pixelGridY + getPixel(y, m_paddingTop, m_offsetY, m_canvasAreaHeight);
						d.handleEmptyPixelActivation(m_api, px, py);
					}
				}
			}
		} else {
			if (!m_dragMoved) {
				if (m_dragInfo != null) {
					N4PixelGridShapeView<T> shapeView = m_dragInfo.shapeView;
					if (shapeView.canActivateItem()) {
						T item = shapeView.getItem();
						m_api.delegate.handleItemActivation(m_api, item);
					}
				} else {
					if (m_api.adjustPositionAfterClick) {
						float x = event.getX(pointerIndex);
						float y = event.getY(pointerIndex);
						int px = m_pixelGridX + getPixel(x, m_paddingLeft, m_offsetX, m_canvasAreaWidth);
						int py = getPixel(y, m_paddingTop, m_offsetY, m_canvasAreaHeight);

						py += m_pixelGridY;

						int currentX = m_pixelGridX;
						int currentY = m_pixelGridY;

						// center the visible area on the clicked pixel
						int pixelCenterX = currentX + ((m_canvasAreaWidth+1) >> 1);
						int pixelCenterY = currentY + ((m_canvasAreaHeight+1) >> 1);

						// Example: with 21 visible cells, origin 10, and a tap on visible cell 3,
						// px is 13 and the center is 10 + 11 = 21, so gridX = 10 + (13 - 21) = 2;
						// cell 13 then sits at 2 + 11, the center. updateScrollPosition clamps the
						// result.
						int gridX = currentX + (px - pixelCenterX);
						int gridY = currentY + (py - pixelCenterY);

						updateScrollPosition(gridX, gridY, true);
					}
				}
			}
		}

		// Reset on every completed end-drag, whether or not a delegate reacted.
		m_dragInfo = null;
		m_dragMoved = false;

		return true;
	}

	/**
	 * The new pointer takes over the drag. The start point is not reset, so later deltas are still
	 * measured from the original touch-down position.
	 */
	private boolean doSecondaryPointerDown(MotionEvent event) {
		final int pointerIndex = event.getActionIndex();
		updatePointerId(pointerIndex, event);
		return m_inDrag;
	}

	private boolean doSecondaryPointerUp(MotionEvent event) {
		// The lifting pointer's index is packed into the action bits. If it is the tracked
		// pointer, tracking passes to whichever of the first two pointers remains.
		final int pointerIndex = (event.getAction()&MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		final int pointerId = event.getPointerId(pointerIndex);
		if (pointerId == m_dragPointerId) {
			updatePointerId(pointerIndex == 0 ? 1 : 0, event);
		}

		return m_inDrag;
	}

	private final void updatePointerId(int pointerIndex, MotionEvent event) {
		final int pointerId = event.getPointerId(pointerIndex);
		m_dragPointerId = pointerId;
	}

	public boolean isScrollingPossibleLeft() {
		return m_pixelGridX > 0;
	}

	public boolean isScrollingPossibleTop() {
		return m_pixelGridY > 0;
	}

	/**
	 * True when the cells beyond the origin outnumber the visible cells.
	 */
	public boolean isScrollingPossibleRight() {
		return (m_currentPixelGridWidth - m_pixelGridX) > m_canvasAreaWidth;
	}

	public boolean isScrollingPossibleBottom() {
		return (m_currentPixelGridHeight - m_pixelGridY) > m_canvasAreaHeight;
	}

	/**
	 * Clamps the origin to the range 0 to (grid size - visible cells); if the grid is smaller than
	 * the view, the upper bound is negative and the zero clamp wins. Only a real change updates
	 * the glow and, when behaviour is true, tells each shape to reposition. Returns whether
	 * anything changed.
	 */
	public boolean updateScrollPosition(int x, int y, boolean behaviour) {
		int maxX = m_canvasAreaWidth;
		int maxY = m_canvasAreaHeight;
		if ((x + maxX) > m_currentPixelGridWidth) {
			x = m_currentPixelGridWidth - maxX;
		}
		if (x < 0) {
			x = 0;
		}
		if ((y + maxY) > m_currentPixelGridHeight) {
			y = m_currentPixelGridHeight - maxY;
		}
		if (y < 0) {
			y = 0;
		}
		boolean changed = false;
		if (x != m_pixelGridX) {
			m_pixelGridX = x;
			changed = true;
		}
		if (y != m_pixelGridY) {
			m_pixelGridY = y;
			changed = true;
		}
		if (!changed) {
			return false;
		}

		updateScrollGlow();

		if (behaviour) {
			for (N4PixelGridShapeView<T> c: m_itemShapes) {
				c.onUpdateScrollPosition();
			}
		}

		return true;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {

		// Only pointer-class sources are handled, such as a mouse wheel.
		if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_SCROLL:
				// Process the scroll wheel movement...
				float h;
				float v;

				// With Shift held, the vertical wheel scrolls horizontally. The vertical axis is
				// negated so that wheel-down moves the view down.
				if ((event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0) {
					h = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
					v = 0.0f;
				} else {
					v = -event.getAxisValue(MotionEvent.AXIS_VSCROLL);
					h = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
				}

				m_scrollH += h;
				m_scrollV += v;

				// Converts wheel units to cells. With a resolution factor of 1 and an 11 px step,
				// one notch of 1.0 gives 48/11 = 4.36, which rounds to 4 cells. A notch of 0.1
				// rounds to 0 and stays accumulated until the total reaches half a cell.
				float scrollFactor = getViewOptions().getResolutionFactor() * 48;
				int gridIncrement = m_calcPixelSize + m_calcGridLineThickness;

				int scrolls = Math.round(m_scrollH * scrollFactor / gridIncrement);
				int scrollv = Math.round(m_scrollV * scrollFactor / gridIncrement);

				if (scrolls != 0 || scrollv != 0) {
					boolean needsInvalidate = false;
					// While a layout is pending, the movement is dropped, but the axis is still
					// reset below so it does not build up.
					if (!isLayoutRequested()) {
						if (updateScrollPosition(m_pixelGridX + scrolls, m_pixelGridY + scrollv, true)) {
							needsInvalidate = true;
						}
					}

					// Only an axis that produced a step is reset; the other keeps its leftover.
					if (scrolls != 0) {
						m_scrollH = 0;
					}

					if (scrollv != 0) {
						m_scrollV = 0;
					}

					if (needsInvalidate) {
						return true;
					}

				}
				return false;
			}
		}

		return false;
	}

	/**
	 * Recomputes the four edge flags and redraws only when one changed.
	 */
	private void updateScrollGlow() {
		boolean left = isScrollingPossibleLeft();
		boolean top = isScrollingPossibleTop();
		boolean right = isScrollingPossibleRight();
		boolean bottom = isScrollingPossibleBottom();
		boolean invalidate = false;

		if (left != m_scrollLeftPossible) {
			m_scrollLeftPossible = left;
			invalidate = true;
		}

		if (top != m_scrollTopPossible) {
			m_scrollTopPossible = top;
			invalidate = true;
		}

		if (right != m_scrollRightPossible) {
			m_scrollRightPossible = right;
			invalidate = true;
		}

		if (bottom != m_scrollBottomPossible) {
			m_scrollBottomPossible = bottom;
			invalidate = true;
		}

		if (invalidate) {
			invalidate();
		}
	}

	/**
	 * Converts a view coordinate into a visible cell index: padding and offset are subtracted, and
	 * the result is divided by the cell step and truncated. For example, with padding 4, offset 2
	 * and step 11, v = 30 gives 24/11 = 2. The result is clamped to the range 0 to possibleRange.
	 */
	private int getPixel(float v, int padding, int offset, int possibleRange) {
		int gridIncrement = m_calcPixelSize + m_calcGridLineThickness;
		int pos = (int)((v - (padding + offset)) / (float) gridIncrement);
		if (pos < 0) {
			pos = 0;
		} else {
			if (pos > possibleRange) {
				pos = possibleRange;
			}
		}
		return pos;
	}

	/**
	 * Places a shape from grid cells relative to the scroll origin, so shapes scrolled off get
	 * negative or out-of-view positions. The size covers the cells and the grid lines on both
	 * sides; for 3 cells of 10 px with 1 px lines it is 3*11 + 1 = 34.
	 */
	public void measureAndLayoutShape(N4PixelGridShapeView<T> shapeView, int pixelX, int pixelY, int pixelWidth, int pixelHeight) {

		int paddingLeft = m_paddingLeft;
		int paddingTop = m_paddingTop;
		int canvasX = paddingLeft+m_offsetX;
		int canvasY = paddingTop+m_offsetY;
		int pixelSize = m_calcPixelSize;
		int gridLineThickness = m_calcGridLineThickness;
		int gridIncrement = pixelSize + gridLineThickness;

		int x = canvasX + (pixelX - m_pixelGridX) * gridIncrement;
		int y = canvasY + (pixelY - m_pixelGridY) * gridIncrement;
		int w = pixelWidth * gridIncrement + gridLineThickness;
		int h = pixelHeight * gridIncrement + gridLineThickness;
		int wSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		int hSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
		shapeView.measure(wSpec, hSpec);
		shapeView.layout(x, y, x+w, y+h);
	}

	@Override
	public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		N4ViewOptions viewOptions = getViewOptions();
		N4BoxType boxConfig = getBoxConfig();
		int wEnv = MeasureSpec.getSize(widthMeasureSpec);
		int hEnv = MeasureSpec.getSize(heightMeasureSpec);
		if (boxConfig != null) {
			int[] p = getPadding(viewOptions, boxConfig);
			m_paddingLeft = p[0];
			m_paddingRight = p[1];
			m_paddingTop = p[2];
			m_paddingBottom = p[3];
		} else {
			m_paddingLeft = 0;
			m_paddingRight = 0;
			m_paddingTop = 0;
			m_paddingBottom = 0;
		}

		wEnv -= (m_paddingLeft + m_paddingRight);
		hEnv -= (m_paddingTop + m_paddingBottom);
		m_calcPixelSize = m_minPixelSize;
		m_calcGridLineThickness = m_gridLineThickness;

		int gridIncrement = m_calcPixelSize + m_calcGridLineThickness;
		m_canvasAreaWidth = (wEnv - m_gridLineThickness) / gridIncrement;
		m_canvasAreaHeight = (hEnv - m_gridLineThickness) / gridIncrement;

		int w = m_canvasAreaWidth * gridIncrement + m_gridLineThickness;
		int h = m_canvasAreaHeight * gridIncrement + m_gridLineThickness;
		w = resolveSize(w, widthMeasureSpec);
		h = resolveSize(h, heightMeasureSpec);
		super.setMeasuredDimension(w, h);
	}

	/**
	 * Repeats the measure arithmetic with the final size, then limits the visible cells to a
	 * positive grid size, so a small grid is not drawn with extra empty cells.
	 */
	@Override
    public void onLayoutChildren(int wEnv, int hEnv) {

    	N4ViewOptions viewOptions = getViewOptions();
    	N4BoxType boxConfig = getBoxConfig();
		if (boxConfig != null) {
			int[] p = getPadding(viewOptions, boxConfig);
			m_paddingLeft = p[0];
			m_paddingRight = p[1];
			m_paddingTop = p[2];
			m_paddingBottom = p[3];
		} else {
			m_paddingLeft = 0;
			m_paddingRight = 0;
			m_paddingTop = 0;
			m_paddingBottom = 0;
		}

		wEnv -= (m_paddingLeft + m_paddingRight);
		hEnv -= (m_paddingTop + m_paddingBottom);
		m_calcPixelSize = m_minPixelSize;
		m_calcGridLineThickness = m_gridLineThickness;
		int gridIncrement = m_calcPixelSize + m_calcGridLineThickness;
		m_canvasAreaWidth = (wEnv - m_gridLineThickness) / gridIncrement;
		m_canvasAreaHeight = (hEnv - m_gridLineThickness) / gridIncrement;

		if (m_pixelGridWidth > 0 && m_pixelGridWidth < m_canvasAreaWidth) {
			m_canvasAreaWidth = m_pixelGridWidth;
		}
		if (m_pixelGridHeight > 0 && m_pixelGridHeight < m_canvasAreaHeight) {
			m_canvasAreaHeight = m_pixelGridHeight;
		}

		int w = m_canvasAreaWidth * gridIncrement + m_gridLineThickness;
		int h = m_canvasAreaHeight * gridIncrement + m_gridLineThickness;

		// horizontal alignment bits: 0x4 end, 0x2 center
		if ((m_alignment & 0x4) != 0) {
			m_offsetX = wEnv - w;
		} else if ((m_alignment & 0x2) != 0){
			m_offsetX = (wEnv - w + 1) >> 1;
		} else {
			m_offsetX = 0;
		}

		// vertical alignment bits: 0x40 end, 0x20 center
		if ((m_alignment & 0x40) != 0) {
			m_offsetY = hEnv - h;
		} else if ((m_alignment & 0x20) != 0) {
			m_offsetY = (hEnv - h + 1) >> 1;
		} else {
			m_offsetY = 0;
		}

		m_calcRowLineWidth = w;
		m_calcColumnLineHeight = h;
		// When the grid size is not positive, the grid is exactly as large as the visible area, so
		// it never scrolls.
		m_currentPixelGridWidth = (m_pixelGridWidth > 0) ? m_pixelGridWidth : m_canvasAreaWidth;
		m_currentPixelGridHeight = (m_pixelGridHeight > 0) ? m_pixelGridHeight : m_canvasAreaHeight;

		// A changed position already refreshed the glow inside updateScrollPosition; otherwise the
		// glow is refreshed here, because a new canvas size alone can change it.
		if (!updateScrollPosition(m_pixelGridX,m_pixelGridY, false)) {
			updateScrollGlow();
		}

		// Shapes are repositioned here, which is why updateScrollPosition was called without
		// notifying them.
		for (N4PixelGridShapeView<T> c : m_itemShapes) {
			c.onUpdateLayout();
		}

		// Any wheel movement accumulated before the layout is discarded.
		m_scrollH = 0f;
		m_scrollV = 0f;
	}

	/**
	 * Lines are drawn as filled rectangles, so a thickness above one pixel needs no stroke
	 * settings.
	 */
	public static final void drawLine(N4Graphics graphics, int color, int x, int y, int w, int h) {
		graphics.fillRect(x, y, w, h, color);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Nothing is drawn when the line color is fully transparent or the thickness is zero.
		// There are one more lines than visible cells in each direction, so every cell is
		// enclosed.
		if ((m_gridLineColor&0xff000000) != 0 && m_calcGridLineThickness != 0) {
			int x1 = m_paddingLeft+m_offsetX;
			int y1 = m_paddingTop+m_offsetY;

			int px = x1;
			int color = m_gridLineColor;
			int pixelSize = m_calcPixelSize;
			int lineThickness = m_calcGridLineThickness;
			int rowLineWidth = m_calcRowLineWidth;
			int columnLineHeight = m_calcColumnLineHeight;

			N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
			for (int i = 0; i <= m_canvasAreaWidth; ++i) {
				drawLine(graphics, color, px, y1, lineThickness, columnLineHeight);
				px += pixelSize + lineThickness;
			}

			int py = y1;
			for (int i = 0; i <= m_canvasAreaHeight; ++i) {
				drawLine(graphics, color, x1, py, rowLineWidth, lineThickness);
				py += pixelSize + lineThickness;
			}

			graphics.release();
		}
	}

	@Override
    public void dispatchDraw(Canvas canvas) {
    	// The superclass draws the shapes first, so the glow is painted over them.
    	super.dispatchDraw(canvas);

		boolean left = m_scrollLeftPossible;
		boolean top = m_scrollTopPossible;
		boolean right = m_scrollRightPossible;
		boolean bottom = m_scrollBottomPossible;

		if (!(left||top||right||bottom)) {
			return;
		}

		int x1 = m_paddingLeft+m_offsetX;
		int y1 = m_paddingTop+m_offsetY;
		int w = m_calcRowLineWidth;
		int h = m_calcColumnLineHeight;

		N4ViewOptions viewOptions = getViewOptions();
		N4GradientType gradientDefinition = viewOptions.getGradientConfig().getGradientDefinition(N4UIDLTypes.getGradientDefinitionId(2));
		// The glow is skipped when the gradient definition or the scrolling config is missing.
		if (gradientDefinition == null || m_scrollingConfig == null) {
			return;
		}

		N4Graphics g = N4Factory.getInstance().createGraphics(canvas);

		// Each edge that can still scroll gets a gradient strip of the scaled glow width along it,
		// inside the drawn grid area.
		int sw = viewOptions.scale(m_scrollingConfig.get_scrollGlowSize());
		if (left) {
			g.fillGradientRect(x1, y1, sw, h, gradientDefinition, 3);
		}
		if (top) {
			g.fillGradientRect(x1, y1, w, sw, gradientDefinition, 1);
		}
		if (right) {
			g.fillGradientRect(x1+w-sw, y1, sw, h, gradientDefinition, 4);
		}
		if (bottom) {
			g.fillGradientRect(x1, y1+h-sw, w, sw, gradientDefinition, 2);
		}

		g.release();
    }

	/**
	 * Returns false when no API is set; otherwise the grid's delegate decides for the shape's
	 * item.
	 */
	public boolean canActivateItem(N4PixelGridShapeView<T> c) {
		if (m_api != null) {
			return m_api.delegate.canActivateItem(m_api, c.getItem());
		}
		return false;
	}

}
