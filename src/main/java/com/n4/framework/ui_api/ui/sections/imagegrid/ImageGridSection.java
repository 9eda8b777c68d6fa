/*
 * Settings for an image grid: a bound collection of items, a delegate for images, captions and
 * whether items can be triggered, column, row and spacing sizes, and an item-trigger event.
 * createView builds the Android view and passes this section to it.
 */
package com.n4.framework.ui_api.ui.sections.imagegrid;

import android.content.Context;

import com.n4.framework.lang.IDataCollection;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.sections.TitledSection;
import com.n4.framework.view.section.N4ImageGridSectionView;

/**
 * This section shows a grid of images, optionally with captions.
 */
public class ImageGridSection<T> extends TitledSection {
	public Binding<? extends IDataCollection<T>> items;
	public ImageGridSectionDelegate<T> delegate;
	public ImageGridDisplayMode displayMode = ImageGridDisplayMode.SQUARE;
	public int numberOfColumns;
	public int numberOfRows;
	public int verticalGridSpacing;
	public int horizontalGridSpacing;

	/**
	 * Final so listeners stay attached to one event object; each event carries this section and
	 * the triggered item.
	 */
	public final EventDelegate1<ImageGridSection<T>, T> onItemTriggered = new EventDelegate1<>();

	public N4ImageGridSectionView<T> createView(Context context) {
		N4ImageGridSectionView<T> result = new N4ImageGridSectionView<>(context);
		result.setAPI(this);
		return result;
	}
}
