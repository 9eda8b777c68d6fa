/*
 * Single-choice selection editor over a list of AccessInfo entries that acts as its own editor
 * delegate and section-selection delegate. The constructor builds a list-mode section selection
 * whose choice is bound to the editor's value property. The delegate methods use the chosen option
 * directly as the value, always allow confirming, return the current value on confirm, and resolve
 * with nothing on cancel.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

/**
 * @exclude
 */
public class N4AccessInfoSelectionEditor extends SelectionEditor<AccessInfo, AccessInfo> implements
        EditorDelegate<SelectionEditor<AccessInfo, AccessInfo>, AccessInfo>,
        SectionSelectionDelegate<AccessInfo, AccessInfo> {

    private static final long serialVersionUID = -2461840859504101824L;
    /**
     * A single template config returned for every option, so all entries render alike.
     */
    private final TemplateConfig<AccessInfo> m_templateCfg;

    /**
     * The given list becomes the selection's options, and each entry is shown with the
     * OrgSelectionSwitcher template.
     */
    public N4AccessInfoSelectionEditor(DataList<AccessInfo> organizations) {
        m_templateCfg = new TemplateConfig<>("OrgSelectionSwitcher");

        SectionSingleSelection<AccessInfo, AccessInfo> sss = new SectionSingleSelection<>();
        sss.intro = new StructuredText(I18N.translate("n4.ui.auth.accessInfoSelectionEditor.intro"));
        sss.displayMode = new SelectionDisplayModeList();
        sss.options = organizations;
        sss.delegate = this;
        // Binds the selection to this editor's value property, which confirm later reads through
        // getValue.
        sss.binding = Bindings.bidiBind(this, "value");

        this.title = I18N.translate("n4.ui.auth.accessInfoSelectionEditor.title");
        this.selection = sss;
        this.dynamicHeight = false;
        this.size = EditorSize.SMALL;
        this.delegate = this;
    }


    /**
     * The option is itself the value, so no conversion or lookup takes place.
     */
    @Override
    public Promise<AccessInfo, ?> convertToValue(SectionSelection<AccessInfo, AccessInfo> selection, AccessInfo option) {
        return Promise.success(option);
    }

    @Override
    public boolean canConfirm(SelectionEditor<AccessInfo, AccessInfo> editor) {
        return true;
    }

    /**
     * Resolves with whatever value the binding holds when confirm is called.
     */
    @Override
    public Promise<AccessInfo, ?> confirm(SelectionEditor<AccessInfo, AccessInfo> editor) {
        return Promise.when(editor.getValue());
    }

    @Override
    public Promise<Void, ?> cancel(SelectionEditor<AccessInfo, AccessInfo> editor) {
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<AccessInfo> getTemplateConfigForOption(SectionSelection<AccessInfo, AccessInfo> selection, AccessInfo option) {
        return m_templateCfg;
    }
}
