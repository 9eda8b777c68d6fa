/*
 * Provides the shared model for read-only text content screens: public fields for title, identity,
 * footer, settings bar and focus, plus input, output and widget sections kept in private fields.
 * Each mutating call first updates the model and then forwards the same change to the attached
 * view, if there is one. The view is held only through a weak reference and is registered by
 * impl_attachView, which replays the widget sections added so far. Subclasses supply
 * impl_createView to build the concrete view for their kind of text.
 */
package com.n4.framework.ui_api.ui.content.text;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.ReferencedObjectsList;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.HasSettingsBar;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.view.content.text.N4TextContentView;

import java.lang.ref.WeakReference;

public abstract class TextContent implements ContentViewContent, GuidedFlowContent, HasSettingsBar {
    /**
     * Content type indicator icon.
     */
    public String typeIndicatorIcon;

    public String clearText;
    /**
     * The title
     */
    public Binding<String> titleBinding;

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
     * Creates TextContent. The input and output sections can be set
     * later calling
     * {@link #setInputSection(InputSection)},
     * {@link #setOutputSection(OutputSection)} methods
     */
    public TextContent() {
    }

    /**
     * Creates TextContent. Allows <code>null</code> input or output
     * sections. In this case they can be set later calling
     * {@link #setInputSection(InputSection)},
     * {@link #setOutputSection(OutputSection)} methods
     *
     * @param inputSection  the input section, can be <code>null</code>
     * @param outputSection the output section, can be <code>null</code>
     */
    public TextContent(InputSection inputSection, OutputSection outputSection) {
        // Only stores the sections; no view can be attached inside a constructor, so nothing is
        // forwarded here.
        impl_init(inputSection, outputSection);
    }

    public InputSection getInputSection() {
        return impl_getInputSection();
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
     * Returns the list object this content keeps, or null if no widget section has ever been
     * added, because the list is created lazily.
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

    /**
     * Created by the first add call and kept afterwards, even if every section is later removed.
     */
    private DataList<WidgetSection> m_impl_widgetSections = null;

    /**
     * Replays each stored widget section with its current index, so a view attached after sections
     * were added shows the same order, for example three stored sections arrive as indexes 0, 1
     * and 2. Only widget sections are pushed here; input and output sections are not passed to the
     * view by this method.
     */
    public void impl_attachView(N4TextContentView view) {
        m_impl_view = new WeakReference<>(view);

        // push the already added widget sections to the newly attached view
        if (m_impl_widgetSections != null) {
            int sz = m_impl_widgetSections.size();
            for (int i = 0; i < sz; ++i)
                view.addWidgetSection(m_impl_widgetSections.get(i), i);
        }
    }

    /**
     * Returns null both before any view is attached and after the weakly referenced view has been
     * garbage collected, so in either case later changes update the model only.
     */
    private final N4TextContentView impl_getView() {
        return (m_impl_view != null) ? m_impl_view.get() : null;
    }

    /**
     * Sets initial values for the fields of the content
     *
     * @param inputSection  input section
     * @param outputSection output section
     */
    private final void impl_init(InputSection inputSection, OutputSection outputSection) {
        this.m_impl_inputSection = inputSection;
        this.m_impl_outputSection = outputSection;
    }

    /**
     * The model is updated even when no view is attached, so getInputSection reflects the value at
     * once.
     */
    private final void impl_setInputSection(InputSection inputSection) {
        this.m_impl_inputSection = inputSection;

        N4TextContentView content_view = impl_getView();
        if (content_view != null)
            content_view.setInputSection(inputSection);
    }

    private final InputSection impl_getInputSection() {
        return this.m_impl_inputSection;
    }

    private final void impl_setOutputSection(OutputSection outputSection) {
        this.m_impl_outputSection = outputSection;

        N4TextContentView content_view = impl_getView();
        if (content_view != null)
            content_view.setOutputSection(outputSection);
    }

    private final OutputSection impl_getOutputSection() {
        return this.m_impl_outputSection;
    }

    /**
     * Creates the list before the index check, so a failed first call still leaves an empty list
     * and getWidgetSections then returns it instead of null.
     */
    private void impl_addWidgetSection(WidgetSection widgetSection, int index) {
        if (m_impl_widgetSections == null)
            m_impl_widgetSections = new DataList<>();

        // Valid indexes run from 0 to size inclusive, so with two sections index 2 appends and
        // index 3 throws.
        if (index < 0 || index > m_impl_widgetSections.size())
            throw new IndexOutOfBoundsException("Invalid index provided");

        m_impl_widgetSections.insertAt(index, widgetSection);

        N4TextContentView content_view = impl_getView();
        if (content_view != null)
            content_view.addWidgetSection(widgetSection, index);
    }

    /**
     * Appends at the end of the list and then tells the view the new position.
     */
    private void impl_addWidgetSection(WidgetSection widgetSection) {
        if (m_impl_widgetSections == null)
            m_impl_widgetSections = new DataList<>();

        m_impl_widgetSections.push(widgetSection);

        N4TextContentView content_view = impl_getView();
        // The index is read after the push, so with two sections already present the new one
        // reaches the view at index 2.
        if (content_view != null)
            content_view.addWidgetSection(widgetSection, m_impl_widgetSections.size() - 1);
    }

    /**
     * The model entry is deleted before the view is told, so the model and the view use the same
     * index for the removal.
     */
    private void impl_removeWidgetSection(int index) {
        // Throws if nothing was ever added or if the index is outside 0 to size minus one, so with
        // three sections index 3 is rejected.
        if (m_impl_widgetSections == null || index < 0 || index >= m_impl_widgetSections.size())
            throw new IndexOutOfBoundsException("Invalid index provided");

        m_impl_widgetSections.delete(index);

        N4TextContentView content_view = impl_getView();
        if (content_view != null)
            content_view.removeWidgetSection(index);
    }

    private final IDataList<WidgetSection> impl_getWidgetSections() {
        return this.m_impl_widgetSections;
    }

    private InputSection m_impl_inputSection;
    private OutputSection m_impl_outputSection;

    /**
     * A weak reference means this content does not keep its view alive on its own.
     */
    private WeakReference<N4TextContentView> m_impl_view;
    /**
     * Implementations construct the view and pass this object to it, as the plain and structured
     * subclasses do through setAPI.
     */
    public abstract N4TextContentView impl_createView(Context viewContext);
}
