package com.n4.framework.ui_api.ui.content;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.view.content.N4PageContentView;

import java.lang.ref.WeakReference;

/**
 * The content API for display of a page. A page consists of an optional
 * background image, which may be displayed behind all the elements, and a
 * flowing set of content ordered by their position.
 *
 * @see ContentViewContent
 */
public class PageContent implements ContentViewContent, GuidedFlowContent {
	/**
	 * Describes an optional background image for this page which will
	 * potentially be shown or displayed depending on the platform.
	 */
	public HeroImage backgroundImage;
	/**
	 * Describes how N4 should align the elements of this page
	 * vertically with respect to one another.
	 */
	public VerticalAlignment verticalAlignmentOfElements;
	/** A collection of the elements of this page. */
	private DataList<Object> m_impl_elements;
	/**
	 * The weak reference to the view object. It may be null if no view is
	 * attached.
	 */
	private WeakReference<N4PageContentView> m_impl_view;


	/**
	 * Creates a new instance with an empty set of elements and default values
	 * for all members.
	 */
	public PageContent() {
		this.verticalAlignmentOfElements = VerticalAlignment.TOP;
		this.m_impl_elements = new DataList<>();
	}

	/**
	 * Creates a new instance with the specified list of elements and default
	 * values for all members.
	 *
	 * @param elements
	 * 		The list of elements to use as the initial list of
	 *        elements for this instance.
	 */
	@SuppressWarnings("unchecked")
	public PageContent(Iterable<?> elements) {
		this.verticalAlignmentOfElements = VerticalAlignment.TOP;
		this.m_impl_elements = new DataList<>();
		// The cast only widens how the elements are read. Elements of any type are accepted, and
		// no filtering is done.
		this.impl_init((Iterable<Object>) elements);
	}

	/**
	 * Returns the current set of elements in use by this page.
	 *
	 * @return The current set of elements in use by this page.
	 */
	public IDataList<Object> getElements() {
		return this.impl_getElements();
	}

	/**
	 * Pushes an additional element to the end of the set of elements managed
	 * by this page.
	 *
	 * @param element
	 * 		The element to add.
	 */
	public void addElement(Object element) {
		// The -1 is a placeholder; impl_addElement ignores the index when appending.
		this.impl_addElement(element, -1, true);
	}

	/**
	 * Inserts an element to be managed by this page at the specified index.
	 *
	 * @param element
	 * 		The element to insert.
	 * @param index
	 * 		The index to insert at.
	 */
	public void addElement(Object element, int index) {
		this.impl_addElement(element, index, false);
	}

	/**
	 * Removes the element at the indicated index.
	 *
	 * @param index
	 * 		The index of the element to remove.
	 */
	public void removeElement(int index) {
		this.impl_removeElement(index);
	}

	/**
	 * Internal method called to attach this instance to a particular view.
	 * <P>
	 * Calling this method results in undefined and undesired consequences.
	 */
	public void impl_attachView(N4PageContentView view) {
		// Held weakly, so the page does not keep the view alive. A later call replaces the
		// previous view.
		this.m_impl_view = new WeakReference<>(view);
	}

	/**
	 * Returns the "view" instance which has been attached to this item, or
	 * null if none has been attached yet.
	 *
	 * @return The view instance which contains this item, or null if it has
	 * not yet been attached.
	 */
	private final N4PageContentView impl_getView() {
		return this.m_impl_view != null ? this.m_impl_view.get() : null;
	}

	/**
	 * Initializes the content object with the specified elements.
	 *
	 * @param elements
	 * 		The elements to use to initialize the content.
	 */
	public void impl_init(Iterable<Object> elements) {
		// Appends after any existing elements rather than replacing them, so a second call adds
		// duplicates.
		this.m_impl_elements.pushAll(elements);
	}

	/**
	 * Returns the current set of elements in use by this page.
	 *
	 * @return The current set of elements in use by this page.
	 */
	private final IDataList<Object> impl_getElements() {
		return this.m_impl_elements;
	}

	/**
	 * Inserts an element into or to the end of the list of elements managed by
	 * this page.
	 *
	 * @param element
	 * 		The element to add to the set of elements.
	 * @param index
	 * 		The index to insert at; ignored when appending.
	 * @param appendToEnd
	 * 		Whether to append the element to the end.
	 */
	private final void impl_addElement(Object element, int index, boolean appendToEnd) {
		/* Insert the element in the coerced index into the data collection. */
		if (appendToEnd) {
			// The index is taken before the push so it equals the new element's position. With two
			// elements, the new one lands at 2 and the view is told 2.
			index = this.m_impl_elements.length;
			this.m_impl_elements.push(element);
		} else {
			// The length itself is valid and appends. This path throws IllegalArgumentException,
			// not IndexOutOfBoundsException, and nothing changes on failure.
			if (index < 0 || index > this.m_impl_elements.length) {
				throw new IllegalArgumentException("Index not in valid range: " + index);
			}

			this.m_impl_elements.insertAt(index, element);
		}

		/* If we have a view, have it insert the element, too. */
		N4PageContentView view = this.impl_getView();

		if (view != null) {
			view.addElement(element, index);
		}
	}

	/**
	 * Removes the element at the specified index.
	 *
	 * @param index
	 * 		The index of the element to remove.
	 */
	private final void impl_removeElement(int index) {
		// The view is told only after the list delete returns, and it uses the same index.
		this.m_impl_elements.delete(index);

		/* If we have a view, remove the element there. */
		N4PageContentView view = this.impl_getView();

		if (view != null) {
			view.removeElement(index);
		}
	}
}
