/*
 * Builds the content of the CSV import step in a guided flow, where the user picks the CSV file
 * and sets the import parameters. The step keeps no state of its own: every field reads and writes
 * properties of the enclosing N4ImportCSVGuidedFlowController. The step therefore only works when
 * hosted by that flow. The delimiter and "update existing resources" fields are always shown. The
 * service provider type field appears only when the flow has no qbr type, and the sales channel
 * field only when several channels exist. Choosing a file or editing the channel list calls
 * invalidateActions so the flow re-evaluates its actions.
 */
package com.n4.framework.ui.resourcemodule.products.imports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4FileChooser;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelsInputField;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVDelimiter;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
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
import java.util.Collections;

public class N4ImportCSVFilesStepController extends GuidedFlowStepController {
	private static final long serialVersionUID = 3155300013570764655L;

	/**
	 * Package-private; the constructor only sets the step's label, and all fields are built in
	 * getContent.
	 */
	N4ImportCSVFilesStepController() {
		info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.info.label"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		// The cast throws ClassCastException if this step runs in any other flow controller.
		N4ImportCSVGuidedFlowController controller = (N4ImportCSVGuidedFlowController) getGuidedFlowController();
		N4FileChooser fileChooser = N4Factory.getInstance().getFileChooser();

		DetailContent detailContent = new DetailContent();

		OutputSection outputSection = new OutputSection();
		detailContent.addSection(outputSection);

		OutputFieldSet outputFieldSet = new OutputFieldSet();
		outputFieldSet.numberOfColumns = 1;

		// Placeholder text shown in the file field until a CSV file has been chosen.
		String cta = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.files.field.cta");

		TextOutputField textOutputField = new TextOutputField();
		textOutputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.files.field.label");
		// Recomputed from the controller's "csvFile" property: shows the chosen file's name, or
		// the placeholder while it is null.
		textOutputField.binding = Bindings.bindComputed(controller, context -> {
			File currentCsv = (File) context.get("csvFile");
			if (currentCsv != null) {
				return currentCsv.getName();
			} else {
				return cta;
			}
		});
		ActionItem chooseFilesAction = new ActionItem();
		chooseFilesAction.icon = "folderopen";
		chooseFilesAction.onTriggered.add(actionItem -> {
			File currentCsv = controller.getCsvFile();
			// Reopens the chooser in the folder of the previously chosen file; stays null when no
			// file was chosen or the file has no parent path.
			String lastPath = currentCsv != null ? currentCsv.getParent() : null;

			// Multi-selection is turned off, so only the first returned file is used.
			File[] files = fileChooser.openFileChooser(N4FileChooser.Type.SalesItemsCSVImport, false, lastPath, null);
			// A cancelled chooser returns null or an empty array, which leaves the previous file
			// in place and skips the invalidation.
			if (files != null && files.length > 0) {
				controller.setCsvFile(files[0]);
				// Lets the flow re-check its actions now that a file is set.
				controller.invalidateActions();
			}
		});
		textOutputField.setCustomAction(chooseFilesAction);

		outputFieldSet.addField(textOutputField);
		outputSection.addFieldSet(outputFieldSet);

		InputSection inputSection = new InputSection();
		detailContent.addSection(inputSection);

		InputFieldSet inputFieldSet = new InputFieldSet();
		inputSection.addFieldSet(inputFieldSet);
		{
			@SuppressWarnings("rawtypes")
			SingleSelectionInputField<N4CSVDelimiter, N4CSVDelimiter> selectionField= new SingleSelectionInputField();
			selectionField.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.delimiter.field.label");
			selectionField.binding = Bindings.bidiBind(controller, "csvDelimiter");
			selectionField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			// Offers every delimiter constant, in declaration order.
			selectionField.options = Bindings.bindConstant(Arrays.asList(N4CSVDelimiter.values()));
			selectionField.delegate = new SelectionInputFieldDelegate<SelectionInputField<N4CSVDelimiter, N4CSVDelimiter>, N4CSVDelimiter, N4CSVDelimiter>() {
				@Override
				public Promise<N4CSVDelimiter, ?> convertToValue(SelectionInputField<N4CSVDelimiter, N4CSVDelimiter> sif, N4CSVDelimiter optionValue) {
					// Options are used directly as values.
					return Promise.when(optionValue);
				}
			};
			inputFieldSet.addField(selectionField);
		}
		
		// The service provider type is asked for only when the controller has no qbr type.
		if (null == controller.getQbrType()) {
			@SuppressWarnings("rawtypes")
			SingleSelectionInputField<ServiceProviderType, ServiceProviderType> selectionField= new SingleSelectionInputField();
			selectionField.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.serviceType.field.label");
			selectionField.binding = Bindings.bidiBind(controller, "serviceProviderType");
			selectionField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			selectionField.options = Bindings.bindConstant(Arrays.asList(ServiceProviderType.values()));
			selectionField.delegate = new SelectionInputFieldDelegate<SelectionInputField<ServiceProviderType, ServiceProviderType>, ServiceProviderType, ServiceProviderType>() {
				@Override
				public Promise<ServiceProviderType, ?> convertToValue(SelectionInputField<ServiceProviderType, ServiceProviderType> sif, ServiceProviderType serviceProviderType) {
					return Promise.when(serviceProviderType);
				}
			};
			inputFieldSet.addField(selectionField);
		}

		{
			BooleanInputField booleanInputField = new BooleanInputField();
			booleanInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.updateExistingResources.field.label");
			// Two-way binding, so toggling writes straight to the controller's
			// "updateExistingResources" property.
			booleanInputField.binding = Bindings.bidiBind(controller, "updateExistingResources");
			inputFieldSet.addField(booleanInputField);
		}

		if (controller.hasMultipleSalesChannels()) {
			InputSection salesChannelsInputSection = new InputSection();
			N4SalesChannelsInputField salesChannelsInputField = new N4SalesChannelsInputField();
			salesChannelsInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.salesChannels.field.label");
			// The list is fetched once here; the getter below returns this same list, and the
			// insert and delete callbacks change it in place.
			DataList<PDORef<SalesChannel>> salesChannels = controller.getSalesChannels();
			salesChannelsInputField.binding = Bindings.bindComputedDataList(
					controller,
					ctx -> salesChannels,
					(ctx, salesChannel, idx) -> {
						// Indices past the end append instead of inserting: with two channels,
						// index 3 pushes, index 2 inserts at the end, and index 0 inserts at the
						// front; the list's own return value is reported as success.
						boolean wasInserted = idx > salesChannels.size() ? salesChannels.push(salesChannel) : salesChannels.insertAt(idx, salesChannel);
						controller.invalidateActions();
						return wasInserted;
					},
					(ctx, idx) -> {
						// delete returns the removed reference, so a null result is reported as a
						// failed removal.
						PDORef p = salesChannels.delete(idx);
						controller.invalidateActions();
						return p != null;
					}
					);
			// The channel field gets its own section, separate from the other inputs.
			salesChannelsInputSection.addFieldSet(new InputFieldSet(Collections.singleton(salesChannelsInputField)));
			detailContent.addSection(salesChannelsInputSection);
		}

		return detailContent;
	}

	@Override
	public Promise<Void, ?> setup() {
		// The step loads no data, so setup resolves at once.
		return Promise.when(null);
	}
}
