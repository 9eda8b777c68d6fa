/*
 * Editor for starting a stock taking: it edits description, assignee and storage locations
 * directly on the given StockTaking through bidirectional bindings. The editor is its own delegate
 * for confirmation, for converting a chosen location option into a reference, and for how selected
 * locations are displayed. On confirm, a transient object is created through its create command,
 * with an assignment command attached when an assignee is set, and the promise resolves with the
 * command's primary result.
 */
package n4.applications.enforePOS.inventory.controller.stocktaking;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.fields.N4AssigneeInputField;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectEnumerationStrength;
import com.n4.framework.ui_api.ui.ObjectEnumerationStyle;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.List;

public class N4StockTakingComplexValueEditor extends ComplexValueEditor<StockTaking, StockTaking>
	implements SelectionInputFieldDelegate<
		SelectionInputField<PDORef<StorageLocation>, StorageLocation>,
		PDORef<StorageLocation>,
		StorageLocation
	>, CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<StorageLocation>, StorageLocation>, PDORef<StorageLocation>>,
		EditorDelegate<ComplexValueEditor<StockTaking, StockTaking>, StockTaking> {

	private static final long serialVersionUID = 5191522657152680279L;

	/**
	 * The object being edited; all field bindings write into it.
	 */
	private StockTaking m_value;

	public N4StockTakingComplexValueEditor(StockTaking stockTaking, List<StorageLocation> storageLocations) {
		this.m_value = stockTaking;
		this.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.editor.start.title");
		this.dynamicHeight = true;
		this.delegate = this;

		TextInputField descriptionField = new TextInputField();
		descriptionField.label = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.editor.start.inputfield.description");
		descriptionField.binding = Bindings.bidiBind(m_value, "description");

		SimpleIdentitySection iSection = new SimpleIdentitySection();
		iSection.field = descriptionField;
		this.identitySection = iSection;

		N4AssigneeInputField assigneeField = new N4AssigneeInputField();
		assigneeField.label = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.editor.start.inputfield.responsible");
		assigneeField.binding = Bindings.bidiBind(m_value, "assignedTo");
		assigneeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;

		// With exactly one location it is preselected and the picker is omitted. With zero
		// locations the picker is shown without options, so canConfirm stays false; with two or
		// more the user chooses.
		if (1 == storageLocations.size()) {
			// Use the only available storage location.
			m_value.getStorageLocations().add(storageLocations.get(0).getDOReference(false));
			this.fields = new InputField[] { assigneeField };
		} else {
			MultiSelectionInputField<PDORef<StorageLocation>, StorageLocation> storagesField = new MultiSelectionInputField<PDORef<StorageLocation>, StorageLocation>();
			storagesField.label = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.editor.start.inputfield.locations");
			// Bound through a helper that adapts the stock taking's storageLocations collection to
			// the field's selection.
			storagesField.binding = BindingsHelper.dataSet2DataListBinding(m_value, "storageLocations");
			storagesField.delegate = this;
			storagesField.displayModeDelegate = this;
			storagesField.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;

			// The options are the caller's list, so the choices reflect its contents.
			storagesField.options = storageLocations;

			this.fields = new InputField[] {
				storagesField,
				assigneeField
			};
		}
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<StockTaking, StockTaking> arg0) {
		// Confirm is allowed only with a non-empty description and at least one storage location,
		// whether preselected or chosen.
		if (StringHelper.isEmpty(m_value.getDescription())) {
			return false;
		}

		return 0 != m_value.getStorageLocations().size();
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<StockTaking, StockTaking> arg0) {
		return Promise.when(null);
	}

	@Override
	public Promise<StockTaking, ?> confirm(ComplexValueEditor<StockTaking, StockTaking> arg0) {
		// If the object is transient, it has been created. Otherwise it was edited.
		if (ObjectState.TRANSIENT == m_value.getObjectState()) {
			PrimaryQueueCommand<StockTaking, Void> startStockTakingCommand = m_value.getCreateCommand();
			if (null != m_value.getAssignedTo()) {
				startStockTakingCommand.addSecondaryCommand(m_value.getAssignCommand(m_value.getAssignedTo()));
			}

			return CommandExecutor.executeCommand(startStockTakingCommand).then(
				(result) -> {
					return result.primaryResult;
				},
				Promise.emptyFailureHandler()
			);
		}

		// A non-transient object is returned unchanged, without executing any command.
		return Promise.when(m_value);
	}

	@Override
	public Promise<PDORef<StorageLocation>, ?> convertToValue(
		SelectionInputField<PDORef<StorageLocation>, StorageLocation> selectionInputField,
		StorageLocation option
	) {
		// Chosen options are stored as references, matching the reference form used when
		// preselecting the single location.
		return Promise.when(option.getDOReference(false));
	}

	public ObjectEnumerationConfig getObjectEnumerationConfig(
		SelectionInputField<PDORef<StorageLocation>, StorageLocation> field
	) {
		// Selected locations are listed on a single line with normal emphasis.
		ObjectEnumerationConfig oec = new ObjectEnumerationConfig();
		{
			oec.style = ObjectEnumerationStyle.SINGLE_LINE;
			oec.strength = ObjectEnumerationStrength.NORMAL;
		}
		return oec;
	}
}
