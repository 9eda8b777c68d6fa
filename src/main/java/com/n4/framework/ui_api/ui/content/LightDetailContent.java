/*
 * Keeps an ordered list of input, output and widget sections for a lightweight detail display, and
 * builds or updates an N4LightDetailContentView from it. impl_createView makes the view, attaches
 * it weakly and creates one section view per stored section, in list order. Later add and remove
 * calls change the list first and then the live view at the same index, if that view still exists.
 */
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
 * A specialized content element for displaying a single object in detail.
 */

public class LightDetailContent implements ContentViewContent, GuidedFlowContent {
    public LightDetailContent() {
    }

    /**
     * A null iterable leaves the list empty, and objects that are not InputSection, OutputSection
     * or WidgetSection are dropped.
     */
    public LightDetailContent(Iterable<?> sections) {
        impl_init(sections);
    }

    /**
     * Specifies the identity section displayed at the top of the content.
     * If this is not specified, then this view doesn't have one.
     */
    public IdentitySection identitySection;

    public Focusable initialFocusComponent;

    private DataList<Object> m_impl_sections = new DataList<>();

    /**
     * Returns the backing list itself, not a copy, typed with a wildcard.
     */
    public IDataList<?> getSections() {
        return m_impl_sections;
    }

    /**
     * The typed overloads let only the three accepted section kinds enter the list.
     */
    public void addSection(InputSection section, int idx) {
        impl_addSection(section, idx);
    }

    public void addSection(InputSection section) {
        // Appends by passing the current size as the index, so with 2 sections the new one goes to
        // index 2.
        impl_addSection(section, m_impl_sections.size());
    }

    public void addSection(OutputSection section, int idx) {
        impl_addSection(section, idx);
    }

    public void addSection(OutputSection section) {
        impl_addSection(section, m_impl_sections.size());
    }

    public void addSection(WidgetSection section, int idx) {
        impl_addSection(section, idx);
    }

    public void addSection(WidgetSection section) {
        impl_addSection(section, m_impl_sections.size());
    }

    public void removeSection(int idx) {
        impl_removeSection(idx);
    }

    /**
     * The view that this list is paired with.
     */
    private WeakReference<N4LightDetailContentView> m_impl_view = null;

    /**
     * Replays the sections already stored into the new view; sections added later reach it through
     * impl_addSection instead.
     */
    public N4LightDetailContentView impl_createView(Context context) {
        N4LightDetailContentView view = new N4LightDetailContentView(context);
        this.m_impl_view = new WeakReference<N4LightDetailContentView>(view);
        view.setAPI(this);

        int len = this.m_impl_sections.size();
        // Each section view is added at its list position, so the view's order matches
        // m_impl_sections.
        for (int idx = 0; idx < len; ++idx) {
            Object section = this.m_impl_sections.get(idx);
            // Each kind is cast separately so its own impl_createView can be called; any other
            // type is skipped.
            if (section instanceof InputSection) {
                InputSection n4obj = (InputSection) section;
                view.addSectionView(n4obj.impl_createView(context), idx);
            } else if (section instanceof OutputSection) {
                OutputSection n4obj = (OutputSection) section;
                view.addSectionView(n4obj.impl_createView(context), idx);
            } else if (section instanceof WidgetSection) {
                WidgetSection n4obj = (WidgetSection) section;
                view.addSectionView(n4obj.impl_createView(context), idx);
            }
        }
        return view;
    }

    /**
     * Returns null both before impl_createView and after the view has been garbage collected.
     */
    private N4LightDetailContentView impl_getView() {
        return this.m_impl_view != null ? this.m_impl_view.get() : null;
    }

    private void impl_init(Iterable<?> items) {
        if(items != null) {
            // The three branches push in the same way; they exist to filter out every other type.
            for (Object section:items) {
                if (section instanceof InputSection) {
                    m_impl_sections.push(section);
                } else if (section instanceof OutputSection) {
                    m_impl_sections.push(section);
                } else if (section instanceof WidgetSection) {
                    m_impl_sections.push(section);
                }
            }
        }
    }

    private void impl_addSection(InputSection section, int idx) {
        // idx may equal the size, which appends, but may not exceed it; a bad index throws before
        // anything changes.
        if (idx < 0 || idx > m_impl_sections.size()) {
            throw new IndexOutOfBoundsException("Invalid index provided");
        }

        // insert it into the list.
        m_impl_sections.insertAt(idx, section);

        N4LightDetailContentView view = impl_getView();
        if (view != null) {
            // The section view is built with the live view's Context, so the caller does not need
            // to supply one.
            view.addSectionView(section.impl_createView(view.getContext()), idx);
        }
    }

    private void impl_addSection(OutputSection section, int idx) {
        if (idx < 0 || idx > m_impl_sections.size()) {
            throw new IndexOutOfBoundsException("Invalid index provided");
        }

        // insert it into the list.
        m_impl_sections.insertAt(idx, section);

        N4LightDetailContentView view = impl_getView();
        if (view != null) {
            view.addSectionView(section.impl_createView(view.getContext()), idx);
        }
    }

    private void impl_addSection(WidgetSection section, int idx) {
        if (idx < 0 || idx > m_impl_sections.size()) {
            throw new IndexOutOfBoundsException("Invalid index provided");
        }

        // insert it into the list.
        m_impl_sections.insertAt(idx, section);

        N4LightDetailContentView view = impl_getView();
        if (view != null) {
            view.addSectionView(section.impl_createView(view.getContext()), idx);
        }
    }

    private void impl_removeSection(int idx) {
        // Unlike add, the upper bound is exclusive: with 3 sections only indexes 0 to 2 can be
        // removed.
        if (idx < 0 || idx >= m_impl_sections.size()) {
            throw new IndexOutOfBoundsException("Invalid index provided");
        }

        m_impl_sections.delete(idx);

        N4LightDetailContentView view = impl_getView();
        if (view != null) {
            // The view removes at the same index as the list, which keeps their positions aligned.
            view.removeSectionView(idx);
        }
    }
}
