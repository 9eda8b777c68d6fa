package com.n4.framework.ui_api.ui.content;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.view.content.N4FormContentView;

import java.lang.ref.WeakReference;

/**
 * A specialized content element for displaying a single object in detail and can be modified if editable.
 */
public class FormContent implements EditViewContent {
    public FormContent() {
    }

    public FormContent(Iterable<?> sections) {
        // This is an unchecked cast, so elements of any type are stored as Object in iteration
        // order.
        impl_init((Iterable<Object>) sections);
    }

    /**
     * Specifies the identity section displayed at the top of the content.
     * If this is not specified, then this view doesn't have one.
     */
    public IdentitySection identitySection;

    private DataList<Object> m_impl_sections = new DataList<>();

    public IDataList<Object> getSections() {
        // This hands out the backing list itself, not a copy.
        return impl_getSections();
    }

    public void addSection(Object theSection) {
        // -1 is overwritten by the push path with the current length.
        impl_addSection(theSection, -1, true);
    }

    public void addSection(Object theSection, int idx) {
        // Accepted idx range is 0..length; length itself appends at the end.
        impl_addSection(theSection, idx, false);
    }

    public void removeSection(int idx) {
        impl_removeSection(idx);
    }

    /**
     * The view that this list is paired with.
     */
    private WeakReference<N4FormContentView> m_impl_view = null;

    public void impl_attachView(N4FormContentView theView) {
        // A weak reference lets the view be collected while this form content lives on.
        m_impl_view = new WeakReference<N4FormContentView>(theView);
    }

    private N4FormContentView impl_getView() {
        if (m_impl_view != null) {
            return m_impl_view.get();
        }

        return null;
    }

    /**
     * The view is not told about sections added this way.
     */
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
            // length is read before push, so idx is the new section's slot; with 2 sections it
            // becomes 2.
            m_impl_sections.push(theSection);
        } else {
            if (idx < 0 || idx > m_impl_sections.length) {
                // invalid index specified.
                throw new IllegalArgumentException("Index not in valid range: " + idx);
            }
            m_impl_sections.insertAt(idx, theSection);
        }

        // notify view of the newly added section.
        N4FormContentView view = impl_getView();
        if (view != null) {
            // The list is updated before the view, so both agree on idx.
            view.addSection(theSection, idx);
        }
    }

    private void impl_removeSection(int idx) {
        // No bounds check is made before delete.
        m_impl_sections.delete(idx);

        // notify view to remove section of the given index.
        N4FormContentView view = impl_getView();
        if (view != null) {
            view.removeSection(idx);
        }
    }
}
