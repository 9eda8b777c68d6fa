/*
 * Wraps a single-choice section list in a SelectionEditor, so a caller can present a list of
 * described options under a translated title and intro and receive the chosen option when the
 * editor is confirmed. The inner selection holds the choice, and the editor delegate reads it back
 * on confirm.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.List;

class ImportExportOptionSelection
  extends SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>
{
  private static final long serialVersionUID = -6344207596324344385L;

  /**
   * The options list is used as given, and titleKey and introKey are translated here, once, at
   * construction.
   */
  ImportExportOptionSelection(final List<OptionWithDescriptionContextAndImageTemplateValue> options, final String titleKey,
    final String introKey)
  {
    final SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection = new SectionSingleSelection<>();
    selection.intro = new StructuredText(I18N.translate(introKey));
    selection.displayMode = new SelectionDisplayModeList();
    selection.options = options;
    // Options and values are the same type, so each picked option is passed through unchanged as
    // its value.
    selection.delegate = new SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>()
    {
      @Override
      public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(
        final SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor,
        final OptionWithDescriptionContextAndImageTemplateValue option)
      {
        return Promise.when(option);
      }
    };

    title = I18N.translate(titleKey);
    // The same selection object is captured by the confirm delegate below; if this field is
    // reassigned later, confirm still reads the original selection.
    this.selection = selection;
    dynamicHeight = true;
    delegate = new EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>, OptionWithDescriptionContextAndImageTemplateValue>()
    {
      @Override
      public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> confirm(
        final SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor)
      {
        // Confirm resolves with whatever the captured selection currently holds as its selected
        // value.
        return Promise.when(selection.getSelectedValue());
      }

      @Override
      public Promise<Void, ?> cancel(
        final SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor)
      {
        // Cancel resolves with null and does not clear the selection.
        return Promise.when(null);
      }

      @Override
      public boolean canConfirm(
        final SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor)
      {
        // Confirm is always allowed, even before any option has been picked.
        return true;
      }
    };
  }
}
