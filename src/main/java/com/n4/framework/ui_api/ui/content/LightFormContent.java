package com.n4.framework.ui_api.ui.content;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.view.content.N4LightDetailContentView;

import java.lang.ref.WeakReference;

/**
 * The content API for display of a light form, a form with sections which can
 * be supplied to the guided flow.
 *
 * @see EditViewContent
 * @see GuidedFlowContent
 */
public class LightFormContent implements EditViewContent, GuidedFlowContent {
	/**
	 * The identity section of this content.
	 */
	public IdentitySection identitySection;
	/**
	 * Indicates which {@link Focusable} variable inside this content should be
	 * focused by default when it is first presented to the user.
	 */
	public Focusable initialFocusComponent;

	/**
	 * A Collection over the sections, in order, of this instance.
	 * <P>
	 * Any item in the collection may be one of {@link InputSection},
	 * {@link OutputSection}, or {@link WidgetSection}.
	 *
	 * @see #addSection(InputSection, int index)
	 * @see #addSection(InputSection)
	 * @see #addSection(OutputSection, int index)
	 * @see #addSection(OutputSection)
	 * @see #addSection(WidgetSection, int index)
	 * @see #addSection(WidgetSection)
	 * @see #removeSection(int index)
	 */
	public IDataList<?> getSections() {
		// This is the live backing list, not a copy. Changing it directly skips the index checks
		// and leaves any attached view out of step.
		return m_impl_sections;
	}


	/**
	 * Inserts a section into this content's body.
	 *
	 * @param section
	 * 		The section to insert.
	 * @param at
	 * 		The index to insert at, immediately before the section currently at this index (if any).
	 * 		Use a value between zero and {@link #getSections()} to {@link com.n4.framework.lang.IDataList#size() size},
	 * 		inclusive.
	 */
	public void addSection(InputSection section, int at) {
		this.impl_addSection(section, at);
	}

	/**
	 * Appends a section into this content's body.
	 *
	 * @param section
	 * 		The section to append.
	 */
	public void addSection(InputSection section) {
		// The current size is the one index past the end that the range check accepts. With three
		// sections, the new one lands at index 3.
		this.impl_addSection(section, this.m_impl_sections.size());
	}

	/**
	 * Inserts a section into this content's body.
	 *
	 * @param section
	 * 		The section to insert.
	 * @param at
	 * 		The index to insert at, immediately before the section currently at this index (if any).
	 * 		Use a value between zero and {@link #getSections()} to {@link com.n4.framework.lang.IDataList#size() size},
	 * 		inclusive.
	 */
	public void addSection(OutputSection section, int at) {
		this.impl_addSection(section, at);
	}

	/**
	 * Appends a section into this content's body.
	 *
	 * @param section
	 * 		The section to append.
	 */
	public void addSection(OutputSection section) {
		this.impl_addSection(section, this.m_impl_sections.size());
	}

	/**
	 * Inserts a section into this content's body.
	 *
	 * @param section
	 * 		The section to insert.
	 * @param at
	 * 		The index to insert at, immediately before the section currently at this index (if any).
	 * 		Use a value between zero and {@link #getSections()} to {@link com.n4.framework.lang.IDataList#size() size},
	 * 		inclusive.
	 */
	public void addSection(WidgetSection section, int at) {
		this.impl_addSection(section, at);
	}

	/**
	 * Appends a section into this content's body.
	 *
	 * @param section
	 * 		The section to append.
	 */
	public void addSection(WidgetSection section) {
		this.impl_addSection(section, this.m_impl_sections.size());
	}

	/**
	 * Removes the section at the specified index.
	 *
	 * @param index
	 * 		The index of the section to remove.
	 */
	public void removeSection(int index) {
		this.impl_removeSection(index);
	}

	/**
	 * Creates a new view object for this content and returns it.
	 * <P>
	 * Only the framework should call this method, and it will only do so if
	 * using an N4 view or sub-view to represent this content. Calling this
	 * method can have undesired side-effects in such a case.
	 *
	 * @param context
	 * 		A context to use for creating {@link android.view.View}
	 * 		instances.
	 *
	 * @return
	 * 		A new view instance for representation of this content.
	 */
	public N4LightDetailContentView impl_createView(Context context) {
		N4LightDetailContentView view = new N4LightDetailContentView(context);
		// The view is held only weakly, so this content does not keep it alive. Each call replaces
		// the reference, so only the most recently created view gets later inserts and removals.
		this.m_impl_view = new WeakReference<N4LightDetailContentView>(view);
		view.setAPI(this);

		// Section views are added at the same index as their list entry. This keeps view positions
		// aligned with the list for later insertAt and removeSectionView calls.
		for (int index = 0, count = this.m_impl_sections.size(); index < count; ++index) {
			Object item = this.m_impl_sections.get(index);

			if (item instanceof InputSection) {
				InputSection section = (InputSection) item;
				view.addSectionView(section.impl_createView(context), index);
			} else if (item instanceof OutputSection) {
				OutputSection section = (OutputSection) item;
				view.addSectionView(section.impl_createView(context), index);
			} else if (item instanceof WidgetSection) {
				WidgetSection section = (WidgetSection) item;
				view.addSectionView(section.impl_createView(context), index);
			}
		}


		return view;
	}

	/**
	 * Retrieves the underlying "view" object for this form object, or null if
	 * none is attached.
	 *
	 * @return The "view" object that is currently attached, if any.
	 */
	private final N4LightDetailContentView impl_getView() {
		// Returns null both before any view is created and after the view has been garbage
		// collected. In either case, changes touch only the list.
		return this.m_impl_view != null ? this.m_impl_view.get() : null;
	}

	/**
	 * An internal method called to initialize this instance.
	 * <P>
	 * Calling this method has undefined and undesired consequences.
	 *
	 * @param sections
	 * 		A list to use for initializing the sections of this
	 * 		content. Only {@link InputSection}, {@link OutputSection}, and
	 * 		{@link WidgetSection} objects are taken; other items are ignored.
	 */
	private final void impl_init(Iterable<?> sections) {
		// A null argument leaves the content with no sections.
		if (sections != null) {
			for (Object section : sections) {
				// Any other object, including null, is silently dropped. The stored list can
				// therefore be shorter than the input, and indices refer to the filtered list.
				if (section instanceof InputSection || section instanceof OutputSection ||
				    section instanceof WidgetSection) {
					this.m_impl_sections.push(section);
				}
			}
		}

	}


	/**
	 * An internal method called by the framework to add an
	 * {@link InputSection} instance to the list of sections displayed by this
	 * content.
	 *
	 * @param section
	 * 		The section to add.
	 * @param insertionIndex
	 * 		The index where the section is inserted.
	 */
	private void impl_addSection(InputSection section, int insertionIndex) {
		// The size itself is allowed because it means append; a negative index or one past the
		// size throws. The check comes first, so on failure neither the list nor the view is
		// changed.
		if (insertionIndex < 0 || insertionIndex > this.m_impl_sections.size()) {
			throw new IndexOutOfBoundsException("Invalid index provided");
		}

		// The list is updated first, and the view then inserts at the same index so both stay in
		// step.
		this.m_impl_sections.insertAt(insertionIndex, section);

		/* If we have a view, insert there, too. */
		N4LightDetailContentView view = this.impl_getView();
		if (view != null) {
			// A new section view is built from the attached view's own context on every insert.
			view.addSectionView(section.impl_createView(view.getContext()), insertionIndex);
		}
	}

	/**
	 * An internal method called by the framework to add an
	 * {@link OutputSection} instance to the list of sections displayed by this
	 * content.
	 *
	 * @param section
	 * 		The section to add.
	 * @param insertionIndex
	 * 		The index where the section is inserted.
	 */
	private void impl_addSection(OutputSection section, int insertionIndex) {
		// Same rule as the InputSection overload: 0 to size inclusive, checked before anything is
		// changed.
		if (insertionIndex < 0 || insertionIndex > this.m_impl_sections.size()) {
			throw new IndexOutOfBoundsException("Invalid index provided");
		}
		this.m_impl_sections.insertAt(insertionIndex, section);

		/* If we have a view, insert there, too. */
		N4LightDetailContentView view = this.impl_getView();
		if (view != null) {
			view.addSectionView(section.impl_createView(view.getContext()), insertionIndex);
		}
	}

	/**
	 * An internal method called by the framework to add an
	 * {@link WidgetSection} instance to the list of sections displayed by this
	 * content.
	 *
	 * @param section
	 * 		The section to add.
	 * @param insertionIndex
	 * 		The index where the section is inserted.
	 */
	private void impl_addSection(WidgetSection section, int insertionIndex) {
		// Same rule as the other overloads: 0 to size inclusive, checked before anything is
		// changed.
		if (insertionIndex < 0 || insertionIndex > this.m_impl_sections.size()) {
			throw new IndexOutOfBoundsException("Invalid index provided");
		}
		this.m_impl_sections.insertAt(insertionIndex, section);

		/* If we have a view, insert there, too. */
		N4LightDetailContentView view = this.impl_getView();
		if (view != null) {
			view.addSectionView(section.impl_createView(view.getContext()), insertionIndex);
		}
	}

	/**
	 * Removes the section at the specified index from the content.
	 *
	 * @param index
	 * 		The index of the section to remove.
	 */
	private void impl_removeSection(int index) {
		// The upper bound is exclusive here, unlike insertion, because the index must name an
		// existing section.
		if (index < 0 || index >= this.m_impl_sections.size()) {
			throw new IndexOutOfBoundsException("Invalid index provided");
		}

		this.m_impl_sections.delete(index);

		N4LightDetailContentView view = this.impl_getView();
		if (view != null) {
			// The same index is removed from the view so its section views keep matching the list.
			view.removeSectionView(index);
		}
	}

	/**
	 * List of the sections information currently displayed by this content.
	 * <P>
	 * This collection only contains items of type {@link InputSection},
	 * {@link OutputSection}, and {@link WidgetSection}.
	 */
	private final DataList<Object> m_impl_sections;
	/**
	 * The weak reference to the view object. It may be null if no view is
	 * attached.
	 */
	private WeakReference<N4LightDetailContentView> m_impl_view;

	/**
	 * Constructs a new instance of the object with the specified sections.
	 */
	public LightFormContent(Iterable<?> sections) {
		// The list must exist before impl_init, which pushes into it.
		this.m_impl_sections = new DataList<Object>();
		this.impl_init(sections);
	}
}
