package com.n4.framework.ui_api.ui.sections.imagegrid;

public interface ImageGridSectionDelegate<T> {
	/**
	 * returns the image to show for the given item
	 */
	Object getImageForItem(ImageGridSection<T> section, T item);

	default String getCaptionForItem(ImageGridSection<T> section, T item){
		return null;
	}

	/**
	 * Items cannot be triggered unless this is overridden.
	 */
	default boolean canTriggerItem(ImageGridSection<T> section, T item){
		return false;
	}
}
