package com.n4.framework.ui_api.ui.content;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.IUIComponent;
import com.n4.framework.ui_api.ui.headerandfooter.header.ApplingHeader;
import com.n4.framework.ui_api.ui.quickadd.QuickAdd;
import com.n4.framework.view.widget.N4ApplingView;

import java.lang.ref.WeakReference;

/**
 * A specialized content element for displaying a group of sections in an appling view.
 */

public class ApplingContent implements IUIComponent {
    public ApplingContent() {

    }

    /**
     * This is an unchecked cast. Sections are stored as Object, so any element type is accepted,
     * in iteration order.
     */
    public ApplingContent(Iterable<?> sections) {
        this.impl_init((Iterable<Object>) sections);
    }

    /**
     * Holds the header for the appling view.
     */
    public ApplingHeader<?> header;


    /**
     * Holds the quick add definition allowing to easily add new objects to the collection.
     */
    public QuickAdd quickAdd;

    /**
     * The list of sections for the view.
     * Due to the numbers of different sections, this is a generic list.
     */
    private DataList<Object> m_impl_sections = new DataList<>();

    /**
     * This returns the backing list itself rather than a copy.
     */
    public IDataList<Object> getSections() {
        return this.impl_getSections();
    }

    public void addSection(Object theSection) {
        // The -1 is ignored. The push branch replaces it with the current length before notifying
        // the view.
        this.impl_addSection(theSection, -1, true);
    }

    public void addSection(Object theSection, int idx) {
        // Valid idx is 0 through length inclusive; idx equal to length appends.
        this.impl_addSection(theSection, idx, false);
    }

    public void removeSection(int idx) {
        this.impl_removeSection(idx);
    }

    /**
     * The view that this list is paired with.
     */
    private WeakReference<N4ApplingView> m_impl_view = null;

    /**
     * This is held weakly, so this content object never keeps the view alive.
     */
    public void impl_attachView(N4ApplingView theView) {
        this.m_impl_view = new WeakReference<N4ApplingView>(theView);
    }

    private N4ApplingView impl_getView() {
        if (this.m_impl_view != null) {
            return this.m_impl_view.get();
        }

        return null;
    }

    /**
     * This does not notify an attached view of the added sections.
     */
    public void impl_init(Iterable<Object> listOfObjects) {
        m_impl_sections.pushAll(listOfObjects);
    }

    private IDataList<Object> impl_getSections() {
        return this.m_impl_sections;
    }

    private void impl_addSection(Object theSection, int idx, boolean shouldPush) {
        if (shouldPush) {
            // since we already know the length, assign it the positiong.
            idx = m_impl_sections.length;
            // idx is captured before the push, so it equals the new section's position. With 3
            // sections it is 3.
            m_impl_sections.push(theSection);
        } else {
            if (idx < 0 || idx > m_impl_sections.length) {
                // invalid index specified.
                throw new IllegalArgumentException("Index not in valid range: " + idx);
            }
            m_impl_sections.insertAt(idx, theSection);
        }

        // notify view of the newly added section.
        N4ApplingView view = impl_getView();
        if (view != null) {
            // The list is updated first, so the view receives the same index the section now has.
            view.addSection(theSection, idx);
        }
    }


    private void impl_removeSection(int idx) {
        // There is no range check here, so behaviour for an out-of-range idx is whatever
        // DataList.delete does.
        m_impl_sections.delete(idx);

        // notify view to remove section of the given index.
        N4ApplingView view = impl_getView();
        if (view != null) {
            view.removeSection(idx);
        }
    }

}
