/*
 * Provides the shared model for editable text content screens, mirroring the read-only text
 * content: public fields for identity, footer, settings bar and focus, and private input, output
 * and widget sections. Setters and widget-section calls update the model first and then forward
 * the change to the view, when a live view is attached. The view is registered by impl_attachView
 * through a weak reference, and the widget sections already stored are replayed to it at that
 * point. Subclasses build the concrete editing view in impl_createView.
 */
package com.n4.framework.ui_api.ui.content.textedit;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.ReferencedObjectsList;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.HasSettingsBar;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.view.content.textedit.N4TextEditContentView;

import java.lang.ref.WeakReference;

public abstract class TextEditContent implements EditViewContent, ContentViewContent, GuidedFlowContent, HasSettingsBar {

    /**
     * Identity section of the content. Optional.
     */
    public IdentitySection identitySection;

    /**
     * Contains reference to the objects which can be referenced in this content.
     * Optional.
     */
    public ReferencedObjectsList<?> referencedObjectsList;

    /**
     * Footer properties.
     */
    public InlineFooter footer;

    /**
     * Settings bar.
     */
    public SettingsBar settingsBar;

    @Override
    public SettingsBar getSettingsBar() {
        return this.settingsBar;
    }

    @Override
    public void setSettingsBar(SettingsBar settingsBar) {
        this.settingsBar = settingsBar;
    }

    /**
     * A component which has to have the initial focus.
     */
    public Focusable initialFocusComponent;


    /**
     * Creates the TextEditContent. The input and output sections can be
     * set later calling
     * {@link #setInputSection(InputSection)},
     * {@link #setOutputSection(OutputSection)} methods
     */
    public TextEditContent() {
    }

    /**
     * Creates the TextEditContent. Allows <code>null</code> input or output
     * sections. In this case they can be set later calling
     * {@link #setInputSection(InputSection)},
     * {@link #setOutputSection(OutputSection)} methods
     *
     * @param inputSection  the input section, can be <code>null</code>
     * @param outputSection the output section, can be <code>null</code>
     */
    public TextEditContent(InputSection inputSection, OutputSection outputSection) {
        // Stores both sections without forwarding, since no view can be attached during
        // construction.
        impl_init(inputSection, outputSection);
    }

    public InputSection getInputSection() {
        // Reads the field directly, and returns null if the default constructor was used and no
        // setter has been called.
        return this.m_impl_inputSection;
    }

    public void setInputSection(InputSection inputSection) {
        impl_setInputSection(inputSection);
    }

    public OutputSection getOutputSection() {
        return impl_getOutputSection();
    }

    public void setOutputSection(OutputSection outputSection) {
        impl_setOutputSection(outputSection);
    }


    /**
     * Returns null until the first widget section is added, because the list is created on demand.
     */
    public IDataList<WidgetSection> getWidgetSections() {
        return impl_getWidgetSections();
    }

    public void addWidgetSection(WidgetSection widgetSection, int index) {
        impl_addWidgetSection(widgetSection, index);
    }

    public void addWidgetSection(WidgetSection widgetSection) {
        impl_addWidgetSection(widgetSection);
    }

    public void removeWidgetSection(int index) {
        impl_removeWidgetSection(index);
    }

    private DataList<WidgetSection> m_impl_widgetSections = null;

    /**
     * Pushes each stored section with its index, so sections added before the view existed appear
     * in the same order. The input and output sections are not sent to the view here.
     */
    public void impl_attachView(N4TextEditContentView view) {
        m_impl_view = new WeakReference<>(view);

        // push the already added widget sections to the newly attached view
        if (m_impl_widgetSections != null) {
            int sz = m_impl_widgetSections.size();
            for (int i = 0; i < sz; ++i)
                view.addWidgetSection(m_impl_widgetSections.get(i), i);
        }
    }

    /**
     * Returns null when no view has been attached or when the weak reference has been cleared, and
     * callers then skip forwarding.
     */
    private final N4TextEditContentView impl_getView() {
        return (m_impl_view != null) ? m_impl_view.get() : null;
    }

    /**
     * Sets initial values for the fields of TextEditContent
     *
     * @param inputSection  input section
     * @param outputSection output section
     */
    private final void impl_init(InputSection inputSection, OutputSection outputSection) {
        this.m_impl_inputSection = inputSection;
        this.m_impl_outputSection = outputSection;
    }

    /**
     * The stored value changes even without a view, so later reads see it immediately.
     */
    private final void impl_setInputSection(InputSection inputSection) {
        this.m_impl_inputSection = inputSection;

        N4TextEditContentView content_view = impl_getView();
        if (content_view != null)
            content_view.setInputSection(inputSection);
    }

    private final void impl_setOutputSection(OutputSection outputSection) {
        this.m_impl_outputSection = outputSection;

        N4TextEditContentView content_view = impl_getView();
        if (content_view != null)
            content_view.setOutputSection(outputSection);
    }

    private final OutputSection impl_getOutputSection() {
        return this.m_impl_outputSection;
    }

    /**
     * The list is created before the index check, so a rejected first insert still leaves a
     * non-null empty list.
     */
    private void impl_addWidgetSection(WidgetSection widgetSection, int index) {
        if (m_impl_widgetSections == null)
            m_impl_widgetSections = new DataList<>();

        // Accepts indexes from 0 to size inclusive, so an empty list accepts only index 0.
        if (index < 0 || index > m_impl_widgetSections.size())
            throw new IndexOutOfBoundsException("Invalid index provided");

        m_impl_widgetSections.insertAt(index, widgetSection);

        N4TextEditContentView content_view = impl_getView();
        if (content_view != null)
            content_view.addWidgetSection(widgetSection, index);
    }

    private void impl_addWidgetSection(WidgetSection widgetSection) {
        if (m_impl_widgetSections == null)
            m_impl_widgetSections = new DataList<>();

        // The view is given size minus one after the push, so adding to an empty list reports
        // index 0.
        m_impl_widgetSections.push(widgetSection);

        N4TextEditContentView content_view = impl_getView();
        if (content_view != null)
            content_view.addWidgetSection(widgetSection, m_impl_widgetSections.size() - 1);
    }

    /**
     * Rejects removal when no section was ever added or the index is not below size, for example
     * index 0 on an empty list.
     */
    private void impl_removeWidgetSection(int index) {
        if (m_impl_widgetSections == null || index < 0 || index >= m_impl_widgetSections.size())
            throw new IndexOutOfBoundsException("Invalid index provided");

        // Deleting from the model before notifying the view keeps both using the same index for
        // the removed section.
        m_impl_widgetSections.delete(index);

        N4TextEditContentView content_view = impl_getView();
        if (content_view != null)
            content_view.removeWidgetSection(index);
    }

    private final IDataList<WidgetSection> impl_getWidgetSections() {
        return this.m_impl_widgetSections;
    }


    private InputSection m_impl_inputSection;
    private OutputSection m_impl_outputSection;

    /**
     * Held weakly so that this content does not by itself keep the view from being garbage
     * collected.
     */
    private WeakReference<N4TextEditContentView> m_impl_view;
    public abstract N4TextEditContentView impl_createView(Context viewContext);
}
