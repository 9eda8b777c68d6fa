/*
 * A selection editor that lets the user pick any number of items from a list of options, working
 * on a mutable copy of the given selected list. The copy is taken through an in-memory edit set.
 * The multi-selection is bound to that copy through the "editSelected" property. The editor
 * registers itself both as the editor delegate and as the selection delegate. Confirming commits
 * the edit set, while cancelling returns without committing. Options are matched to selected
 * values by their primary info strings.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4CreatePromotionLimitationsEditor
        extends SelectionEditor<DoubleLineTemplateValueWithIcon, Void>
        implements EditorDelegate<SelectionEditor<DoubleLineTemplateValueWithIcon, Void>, Void>,
                SectionSelectionDelegate<DoubleLineTemplateValueWithIcon, DoubleLineTemplateValueWithIcon>
{

    private static final long serialVersionUID = 8251704547569910065L;

    /**
     * Owns the mutable copy taken in the constructor; confirm is the only place that commits it.
     */
    private InMemoryEditSet m_editSet = new InMemoryEditSet();

    public N4CreatePromotionLimitationsEditor(DataList<DoubleLineTemplateValueWithIcon> options, DataList<DoubleLineTemplateValueWithIcon> selected)
    {
        // The selection is bound to this copy rather than to the caller's list, so picks are
        // gathered in the edit set until confirm.
        m_editSelected = m_editSet.getMutableObject(selected);

        title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.title");
        dynamicHeight = true;

        SectionMultiSelection selection = new SectionMultiSelection<>();
        selection.options = options;
        // Lets the user untick an option already chosen, so the selection can go back to empty.
        selection.deselectionEnabled = true;
        selection.binding = Bindings.bindDataList(this, "editSelected");
        selection.delegate = this;
        selection.displayMode = new SelectionDisplayModeList();
        selection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.title");
        selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.description"));
        this.selection = selection;
        delegate = this;
    }

    /**
     * Backing field for the "editSelected" binding made in the constructor.
     */
    private DataList<DoubleLineTemplateValueWithIcon> m_editSelected;

    @Override
    public Promise<Void, ?> confirm(SelectionEditor<DoubleLineTemplateValueWithIcon, Void> editor)
    {
        // Commits the pending edits. Because the editor yields no result (Void), it returns a
        // promise already holding null.
        m_editSet.commitChanges();
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> cancel(SelectionEditor<DoubleLineTemplateValueWithIcon, Void> editor)
    {
        // Returns without touching the edit set, so nothing picked in the editor is committed.
        return Promise.when(null);
    }

    @Override
    public Promise<DoubleLineTemplateValueWithIcon, ?> convertToValue(
            SectionSelection<DoubleLineTemplateValueWithIcon, DoubleLineTemplateValueWithIcon> source,
            DoubleLineTemplateValueWithIcon item)
    {
        // Options and values share one type, so each picked option is used as its own value.
        return Promise.when(item);
    }

    @Override
    public boolean doesOptionMatchValue(
            SectionSelection<DoubleLineTemplateValueWithIcon, DoubleLineTemplateValueWithIcon> source,
            DoubleLineTemplateValueWithIcon value,
            DoubleLineTemplateValueWithIcon option)
    {
        // Two distinct objects with equal primary info count as the same option, so a selected
        // value is shown ticked against any option whose primary info string matches it.
        return StringHelper.equals(option.getPrimaryInfo(), value.getPrimaryInfo());
    }

    @Override
    public boolean canConfirm(SelectionEditor<DoubleLineTemplateValueWithIcon, Void> editor)
    {
        // Confirm stays enabled in every state, even with nothing selected.
        return true;
    }
}
