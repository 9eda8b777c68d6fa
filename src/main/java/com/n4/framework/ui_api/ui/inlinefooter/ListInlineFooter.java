package com.n4.framework.ui_api.ui.inlinefooter;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.Binding;

/**
 * A simple inline footer that shows a title and the contents of a collection as an enumeration. 
 * @param T the type of the contents
 */
public class ListInlineFooter<T> extends InlineFooter {
	/**
     * A provider which returns the text for an item.
     * @param <T> the type to provide the text for
     */
	public interface N4ItemTextProvider<T> {
        /**
         * Called per item of the bound collection to give the text shown for it.
         */
        StructuredText getTextFor(T item);
    }

    /**
     * A title that will be shown above the collection contents.
     */
	public String title;

	/**
     * A binding containing the items that should be shown.
     */
	public Binding<? extends Iterable<T>> items;

    /**
     * Optional: A item text provider.
     */
	public N4ItemTextProvider<T> itemTextProvider;
	
	/**
	 * The provider is optional and may be null. None of the arguments are checked.
	 */
	public ListInlineFooter(String title, Binding<? extends Iterable<T>> items, N4ItemTextProvider<T> itemTextProvider) {
		this.title = title;
		this.items = items;
		this.itemTextProvider = itemTextProvider;
	}
	
	/**
	 * Leaves itemTextProvider null, so no per-item text is supplied by a provider.
	 */
	public ListInlineFooter(String title, Binding<? extends Iterable<T>> items) {
		this(title, items, null);
	}
}
