/*
 * Holds an ordered list of section objects for a detail display and mirrors each add or remove
 * onto an attached N4DetailContentView while that view can still be reached. The list is the
 * source of truth and the view is held weakly, so changes made before attaching, or after the view
 * is collected, update only the list.
 */
package com.n4.framework.ui_api.ui.content;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.view.content.N4DetailContentView;

import java.lang.ref.WeakReference;

/**
 * A specialized content element for displaying a single object in detail.
 */

public class DetailContent implements ContentViewContent, GuidedFlowContent{
    public DetailContent() {
    }

    /**
     * The wildcard is cast so any element type is accepted, and impl_init appends every element in
     * iteration order.
     */
    public DetailContent(Iterable<?> sections) {
        impl_init((Iterable<Object>) sections);
    }

    public IdentitySection identitySection;

    public Focusable initialFocusComponent;

    private DataList<Object> m_impl_sections = new DataList<>();

    public IDataList<Object> getSections() {
        return impl_getSections();
    }

    public void addSection(Object theSection) {
        // The -1 is never used: because shouldPush is true, impl_addSection reads the current
        // length as the index, so with 3 sections the new one is pushed and reported to the view
        // at index 3.
        impl_addSection(theSection, -1, true);
    }

    /**
     * Valid idx runs from 0 to the current length inclusive, and idx equal to the length appends.
     */
    public void addSection(Object theSection, int idx) {
        impl_addSection(theSection, idx, false);
    }

    /**
     * The index is not range-checked here; it goes straight to DataList.delete and then to the
     * view.
     */
    public void removeSection(int idx) {
        impl_removeSection(idx);
    }

    /**
     * The view that this list is paired with.
     */
    private WeakReference<N4DetailContentView> m_impl_view = null;

    /**
     * Only records the view weakly; sections already in the list are not sent to it here.
     */
    public void impl_attachView(N4DetailContentView theView) {
        m_impl_view = new WeakReference<N4DetailContentView>(theView);
    }

    private N4DetailContentView impl_getView() {
        if (m_impl_view != null) {
            return m_impl_view.get();
        }

        return null;
    }

    public void impl_init(Iterable<Object> listOfObjects) {
        m_impl_sections.pushAll(listOfObjects);
    }

    private IDataList<Object> impl_getSections() {
        return m_impl_sections;
    }

    private void impl_addSection(Object theSection, int idx, boolean shouldPush) {
        if (shouldPush) {
            // since we already know the length, assign it the positiong.
            idx = m_impl_sections.length;
            m_impl_sections.push(theSection);
        } else {
            // Rejects negatives and anything past the length before either the list or the view is
            // changed.
            if (idx < 0 || idx > m_impl_sections.length) {
                // invalid index specified.
                throw new IllegalArgumentException("Index not in valid range: " + idx);
            }
            m_impl_sections.insertAt(idx, theSection);
        }

        // notify view of the newly added section.
        N4DetailContentView view = impl_getView();
        // The view is told after the list changes, so both agree on the index.
        if (view != null) {
            view.addSection(theSection, idx);
        }
    }

    private void impl_removeSection(int idx) {
        m_impl_sections.delete(idx);

        // notify view to remove section of the given index.
        N4DetailContentView view = impl_getView();
        if (view != null) {
            view.removeSection(idx);
        }
    }
}
