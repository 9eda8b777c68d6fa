package com.n4.framework.ui_api.ui.grids.pixel;

import android.content.Context;

import com.n4.framework.lang.IDataCollection;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.grids.pixelgrid.N4PixelGridView;

import java.lang.ref.WeakReference;

/**
 * <type name="PixelGrid" base="na" is-view="true" modules="">
 * <summary>
 * A PixelGrid is a view that layouts a collection of items as a series of colored pixels.
 * </summary>
 * <property name="viewStateIdentifier" type="String">
 * This property allows the view to save/restore it's view state (like scroll location).</property>
 * <property name="delegate" type="PixelGridDelegate" />
 * <property name="items" type="Binding" />
 * <property name="adjustPositionAfterClick" type="boolean" />
 * <property name="pixelSize" type="ItemSize3" />
 * <property name="defaultItemLabelConfig" type="ComplexLabelConfig" />
 *
 * <method signature="startEditMode(PixelGridEditModeDelegate delegate)">
 * <summary>Starts the edit mode.</summary>
 * </method>
 *
 * <method signature="stopEditMode()">
 * <summary>Stops the edit mode.</summary>
 * </method>
 *
 * <method signature="reloadGrid(Binding items, ItemSize3 pixelSize)">
 * <summary>Reloads data and refreshes cells.</summary>
 * </method>
 *
 * <method signature="refreshItems()">
 * <summary>Refreshes the pixel grid items.</summary>
 * </method>
 *
 * <method signature="setSize(int width, int height)">
 * <summary>Sets the size of the grid.</summary>
 * </method>
 *
 * <method signature="getWidth()">
 * <summary>Get the width of the grid.</summary>
 * <return type="int">Width of the grid.</return>
 * </method>
 *
 * <method signature="getHeight()">
 * <summary>Get the height of the grid.</summary>
 * <return type="int">Height of the grid.</return>
 * </method>
 * </type>
 */
public class PixelGrid<T> {

	/** used holds a reference to the impl view */
	private WeakReference<N4PixelGridView<T>> m_impl_view;
	/** tracks wheter or not the dataset is being edited */
	private boolean m_impl_editMode;
	/** tracks the state of the current editDelegate */
	private PixelGridEditModeDelegate<T> m_impl_editDelegate;
	
	/** <property name="delegate" type="PixelGridDelegate" />
	 * this property holds reference to the delegate of this object */
	public PixelGridDelegate<T> delegate;
	
	/** <property name="datasource" type="IDataCollection" />
	 * this binding provides the data to back the list */
	public Binding<? extends IDataCollection<T>> items;

	/** <property name="adjustPositionAfterClick" type="boolean" />
	 * determines whether the position should be adjusted after an item was clicked */
	public boolean adjustPositionAfterClick = true;

	/** <property name="viewStateIdentifier" type="String" />
	 * used to distingush different view states for one ViewController. */
	public String viewStateIdentifier = null;

	/** <property name="pixelSize" type="ItemSize3" />
	 * Determines how much screen space is devoted to each item. */
	public ItemSize3 pixelSize = ItemSize3.M;

	/** <property name="defaultItemLabelConfig" type="ComplexLabelConfig" />
	 * Determines how the label is determined if one isn't provided by the
	 * delegate */
	public ComplexLabelConfig defaultItemLabelConfig = new ComplexLabelConfig();

	/**
	 * Only records the size. These values always overwrite the -1 field defaults.
	 */
	public PixelGrid(int width, int height) {
		impl_pixelGridWidth = width;
		impl_pixelGridHeight = height;
	}

	/**
	 * <method signature="startEditMode(PixelGridEditModeDelegate delegate)">
	 * <summary>Initiates the edit mode state on the collection.</summary>
	 * </method>
	 */
	public void startEditMode(PixelGridEditModeDelegate<T> editModeDelegate) {
		impl_startEditMode(editModeDelegate);
	}

	/**
	 * <method signature="stopEditMode()">
	 * <summary>Stops the edit mode state and releases the edit delegate.</summary>
	 * </method>
	 */
	public void stopEditMode() {
		impl_stopEditMode();
	}

	/**
	 * <method signature="reloadGrid()">
	 * <summary>Reloads data and refreshes cells.</summary>
	 * </method>
	 */
	public void reloadGrid(Binding<? extends IDataCollection<T>> dataSource, ItemSize3 pixelSize) {
		impl_reloadGrid(dataSource, pixelSize);
	}

	/**
	 * <method signature="refreshItems()">
	 * <summary>Refreshes the pixel grid items without reloading their
	 * datasource boundings. This is useful when an item has entered/exited
	 * or been selected in order to update them visually.</summary>
	 * </method>
	 */
	public void refreshItems() {
		impl_refreshItems();
	}

	// grid dimensions
	public int impl_pixelGridWidth = -1;
	/**
	 * Assigning these fields directly skips view.setGridSize. Use setSize to resize a live view.
	 */
	public int impl_pixelGridHeight = -1;

	public void setSize(int width, int height) {
		impl_setSize(width, height);
	}
	public int getWidth() {
		return impl_getWidth();
	}
	public int getHeight() {
		return impl_getHeight();
	}

	/**
	 * The mode and delegate are kept even when no view exists, so impl_createView can replay them
	 * onto a view created later.
	 */
	private void impl_startEditMode(PixelGridEditModeDelegate<T> editModeDelegate) {
		m_impl_editMode = true;
		m_impl_editDelegate = editModeDelegate;
		N4PixelGridView<T> view = impl_getView();
		if (view != null) {
			view.startEditMode(editModeDelegate);
		}
	}
	/**
	 * Clearing the delegate drops the reference, so a view created afterwards starts outside edit
	 * mode.
	 */
	private void impl_stopEditMode() {
		m_impl_editMode = false;
		m_impl_editDelegate = null;
		N4PixelGridView<T> view = impl_getView();
		if (view != null) {
			view.stopEditMode();
		}
	}
	/**
	 * The view is resized before the fields change. While setGridSize runs, getWidth and getHeight
	 * still return the old size.
	 */
	private void impl_setSize(int pixelGridWidth, int pixelGridHeight) {
		N4PixelGridView<T> view = impl_getView();
		if (view != null) {
			view.setGridSize(pixelGridWidth, pixelGridHeight);
		}
		impl_pixelGridWidth = pixelGridWidth;
		impl_pixelGridHeight = pixelGridHeight;
	}
	private int impl_getWidth() {
		return impl_pixelGridWidth;
	}

	private int impl_getHeight() {
		return impl_pixelGridHeight;
	}

	/**
	 * This follows the same order as impl_setSize: the view gets the new binding and size as
	 * arguments while items and pixelSize still hold the old values. With no view, only the fields
	 * change.
	 */
	private void impl_reloadGrid(Binding<? extends IDataCollection<T>> dataSource, ItemSize3 pixelSize) {
		N4PixelGridView<T> view = impl_getView();
		if (view != null) {
			view.reloadGrid(dataSource, pixelSize);
		}
		this.items = dataSource;
		this.pixelSize = pixelSize;
	}

	/**
	 * Nothing is stored here, so with no live view this call has no effect.
	 */
	private void impl_refreshItems() {
		N4PixelGridView<T> view = impl_getView();
		if (view != null) {
			view.refreshItems();
		}
	}

	/**
	 * Each call replaces the weak reference, so only the most recently created view receives later
	 * updates. Edit mode is replayed after setAPI, and only if it is active.
	 */
	public N4PixelGridView<T> impl_createView(Context context) {
		N4PixelGridView<T> pixelGridView = new N4PixelGridView<T>(context);
		m_impl_view = new WeakReference<N4PixelGridView<T>>(pixelGridView);
		pixelGridView.setAPI(this);
		if (m_impl_editMode) {
			pixelGridView.startEditMode(m_impl_editDelegate);
		}
		return pixelGridView;
	}
	
	/**
	 * Returns the view if it has previously been created
	 */
	private N4PixelGridView<T> impl_getView() {
		N4PixelGridView<T> result = null;
		if (m_impl_view != null) {
			result = m_impl_view.get();
		}
		return result;
	}

}
