/*
 * Builds the file step of a CSV import guided flow, with one field that shows the chosen CSV file
 * and opens the device file chooser, and one that picks the column delimiter. Neither field keeps
 * its own state: the file and the delimiter both live on the owning
 * N4ImportCSVGuidedFlowController, the file through getCsvFile/setCsvFile and its csvFile value,
 * the delimiter through a two-way binding. Each getContent call builds a fresh DetailContent.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4FileChooser;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.I18N;

import java.io.File;
import java.util.Arrays;

class ImportCSVStepController extends GuidedFlowStepController
{
  private static final long serialVersionUID = -1237505311757239198L;

  /**
   * The step label is translated once, when the step is constructed.
   */
  ImportCSVStepController()
  {
    info = new GuidedFlowStepInfo(
      I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.info.label"));
  }

  @Override
  public GuidedFlowContent getContent(ContentUICapabilities capabilities)
  {
    // The chooser is fetched first because the action below captures it; without one the step
    // cannot offer a file, so it throws before building any content.
    final N4FileChooser fileChooser = N4Factory.getInstance().getFileChooser();

    if (fileChooser == null)
    {
      throw new IllegalStateException("Import command is not available on this device!");
    }

    // This step only works inside an N4ImportCSVGuidedFlowController; any other flow controller
    // makes this cast throw ClassCastException.
    final N4ImportCSVGuidedFlowController guidedFlowController = (N4ImportCSVGuidedFlowController) getGuidedFlowController();

    final DetailContent content = new DetailContent();

    final OutputSection outputSection = new OutputSection();
    outputSection.title = I18N
      .translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.section.title");
    content.addSection(outputSection);

    final OutputFieldSet fileSet = new OutputFieldSet();
    fileSet.numberOfColumns = 1;

    final String cta = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.files.field.cta");

    final TextOutputField fileField = new TextOutputField();
    fileField.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.files.field.label");
    // The shown text is derived from the flow's csvFile value: a chosen /data/items.csv shows
    // items.csv, and no file shows the call-to-action text.
    fileField.binding = Bindings.bindComputed(guidedFlowController, readContext -> {
      final File file = (File) readContext.get("csvFile");
      return file != null ? file.getName() : cta;
    });

    final ActionItem item = new ActionItem();
    item.icon = "folderopen";
    item.onTriggered.add(a -> {
      final File file = guidedFlowController.getCsvFile();
      // The chooser starts in the folder of the file chosen before, or with a null initial path on
      // the first pick.
      final String initialPath = file != null ? file.getParent() : null;
      final File[] files = fileChooser.openFileChooser(N4FileChooser.Type.SalesItemsCSVImport, false, initialPath, null);
      // Only the first returned file is used; a null or empty result leaves the current file
      // unchanged.
      if (files != null && files.length > 0)
      {
        guidedFlowController.setCsvFile(files[0]);
        // Actions are invalidated only after the new file is stored, so they are re-read against
        // it.
        guidedFlowController.invalidateActions();
      }
    });
    fileField.setCustomAction(item);
    fileSet.addField(fileField);
    outputSection.addFieldSet(fileSet);

    final InputSection inputSection = new InputSection();
    content.addSection(inputSection);

    final InputFieldSet delSet = new InputFieldSet();
    inputSection.addFieldSet(delSet);

    final SingleSelectionInputField<N4CSVDelimiter, N4CSVDelimiter> field = new SingleSelectionInputField<>();
    field.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.delimiter.field.label");
    // The chosen delimiter is stored on the flow controller's csvDelimiter property, not in this
    // field.
    field.binding = Bindings.bidiBind(guidedFlowController, "csvDelimiter");
    field.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    // Every N4CSVDelimiter constant is offered, in declaration order.
    field.options = Bindings.bindConstant(Arrays.asList(N4CSVDelimiter.values()));
    // Options and values are both N4CSVDelimiter, so a chosen option becomes the field value
    // unchanged.
    field.delegate = new SelectionInputFieldDelegate<SelectionInputField<N4CSVDelimiter, N4CSVDelimiter>, N4CSVDelimiter, N4CSVDelimiter>()
    {
      @Override
      public Promise<N4CSVDelimiter, ?> convertToValue(final SelectionInputField<N4CSVDelimiter, N4CSVDelimiter> editor,
        final N4CSVDelimiter option)
      {
        return Promise.when(option);
      }
    };

    delSet.addField(field);

    return content;
  }

  /**
   * Nothing has to be loaded before the step is shown, so setup resolves at once with null.
   */
  @Override
  public Promise<Void, ?> setup()
  {
    return Promise.when(null);
  }
}
