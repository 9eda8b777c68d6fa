/*
 * Binds an ImageGridSection API object to a titled image grid. setAPI copies the column, row,
 * spacing and display-mode settings to the grid and its body, then announces the attachment. On
 * attach the view listens to the API's item binding and rebuilds all grid items from its current
 * value, and each later change event rebuilds them again. Each item takes its image, optional
 * caption and enabled state from the API delegate, and clicks on enabled items are reported back
 * through the API's item-triggered event.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSectionDelegate;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ImageGridSectionType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ImageGridSectionView<T> extends N4SectionView implements BindingChangeListener<IDataCollection<T>>,
		N4OnActionClickListener {

	private N4ImageGridView<T> m_imageGridView;
	private ImageGridSection<T> m_api;

	public N4ImageGridSectionView(Context context) {
		super(context);
		addView(m_imageGridView = new N4ImageGridView<T>(context));
	}

	public N4ImageGridView<T> getImageGridView() {
		return m_imageGridView;
	}

	public void setAPI(ImageGridSection<T> api) {
		m_api = api;
		m_imageGridView.setAPI(api);
		N4ImageGridBodyView<T> imageGrid = m_imageGridView.getBodyView();
		imageGrid.setColumnCount(api.numberOfColumns);
		imageGrid.setRowCount(api.numberOfRows);
		imageGrid.setAdditionalHorizontalSpacing(api.horizontalGridSpacing);
		imageGrid.setAdditionalVerticalSpacing(api.verticalGridSpacing);
		m_imageGridView.setDisplayMode(api.displayMode);
		notifyAPIAttachment();
	}

	@Override
	public void onChanged(BindingChangeEvent<IDataCollection<T>> event) {
		updateItems(event.getValue());
	}

	private final void updateItems(IDataCollection<T> items) {
		N4ImageGridBodyView<T> imageGrid = m_imageGridView.getBodyView();
		// The grid is cleared first, so a null collection or a missing API leaves it empty rather
		// than stale.
		imageGrid.removeAllItems();
		if (m_api != null && items != null) {
			ImageGridSectionDelegate<T> delegate = m_api.delegate;
			for (T item : items) {
				N4ImageGridItemView<T> imageItem = imageGrid.createItem();
				imageItem.setItem(item);
				Object imageSource = delegate.getImageForItem(m_api, item);
				imageItem.getImageView().setImageAndFallbackItem(imageSource, item, null, ImageLoadSize.SMALL);
				String caption = delegate.getCaptionForItem(m_api, item);
				// A caption view is created only when the delegate supplies text; items without a
				// caption never get one.
				if (caption != null) {
					N4TextBoxView captionView = imageItem.showCaptionView(true);
					captionView.setText(caption);
				}
				// Only triggerable items get this view as click listener; the others are disabled
				// and get no listener here.
				if (delegate.canTriggerItem(m_api, item)) {
					imageItem.setOnActionClickListener(this);
					imageItem.setEnabled(true);
				} else {
					imageItem.setEnabled(false);
				}
				imageGrid.addItem(imageItem);
			}
		}
	}

	@Override
	protected void onAttachToAPI() {
		if (m_api != null) {
			Binding<? extends IDataCollection<T>> dataBinding = m_api.items;
			dataBinding.addListener(this);
			// Reads the current value right away so the grid reflects the binding without waiting
			// for a change event.
			updateItems(dataBinding.getValue());
		}
	}

	@Override
	protected void onDetachFromAPI() {
		if (m_api != null) {
			Binding<? extends IDataCollection<T>> dataBinding = m_api.items;
			dataBinding.removeListener(this);
		}
	}

	@Override
	public void onActionClick(View view) {
		// Clicks from any other view type are ignored; the bound item is passed to the API event
		// as stored, null included.
		if (view instanceof N4ImageGridItemView) {
			@SuppressWarnings("unchecked")
			T item = ((N4ImageGridItemView<T>) view).getItem();
			if (m_api != null) {
				m_api.onItemTriggered.onEvent(m_api, item);
			}
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ImageGridSectionType bc = (N4ImageGridSectionType) boxType;
		m_imageGridView.updateConfig(bc.get_ImageGrid());
		super.onUpdateConfig(bc);
	}

}
