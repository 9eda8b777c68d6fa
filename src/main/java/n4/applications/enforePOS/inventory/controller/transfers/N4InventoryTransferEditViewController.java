/*
 * Edit form for a transfer order's source and destination locations, assignee and description, all
 * bound two-way to the order's persistent object. The constructor turns the given locations into
 * references once, and both location fields share that list as their options. Confirming needs two
 * different locations. An optional completion handler fires once: with false on confirm, or with
 * true on dispose if confirm has not already run.
 */
package n4.applications.enforePOS.inventory.controller.transfers;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.fields.N4AssigneeInputField;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

public class N4InventoryTransferEditViewController extends EditViewController implements
	SelectionInputFieldDelegate<SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>>, PDORef<StorageLocation>, PDORef<StorageLocation>>
{

	private static final long serialVersionUID = -3116900719357082942L;
	/**
	 * Gets false after confirm and true when disposed without confirm; it is cleared after the
	 * first call so it never fires twice.
	 */
	private Consumer<Boolean> m_completionHandler;
	private OrderCDO m_orderCDO;

	private DataList<PDORef<StorageLocation>> m_locations;

	public N4InventoryTransferEditViewController(OrderCDO orderCDO, DataList<StorageLocation> locations)
	{
		m_orderCDO = orderCDO;
		m_locations = new DataList<>();
		// Each location becomes a reference, because the bound order properties hold references
		// rather than the locations themselves.
		locations.forEach((l) -> m_locations.push(l.getDOReference(false)));

		title = I18N.translate("n4.applications.enforePOS.inventory.transfers.editViewController.title");
	}

	public void setCompletionHandler(Consumer<Boolean> completionHandler)
	{
		m_completionHandler = completionHandler;
	}

	@Override
	public EditViewContent getContent(ContentUICapabilities capabilities)
	{
		SingleSelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> fromField = new SingleSelectionInputField<>();
		fromField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		fromField.label = I18N.translate("n4.applications.enforePOS.inventory.transfers.editViewController.field.from.label");
		// From and to share one options list, so the same location can be picked for both;
		// canConfirm rejects that case.
		fromField.options = m_locations;
		fromField.binding = Bindings.bidiBind(m_orderCDO, "pdo.storageLocation");
		fromField.delegate = this;

		SingleSelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> toField = new SingleSelectionInputField<>();
		toField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		toField.label = I18N.translate("n4.applications.enforePOS.inventory.transfers.editViewController.field.to.label");
		toField.options = m_locations;
		toField.binding = Bindings.bidiBind(m_orderCDO, "pdo.destinationStorageLocation");
		toField.delegate = this;

		N4AssigneeInputField assigneeField = new N4AssigneeInputField();
		assigneeField.label = I18N.translate("n4.applications.enforePOS.inventory.transfers.editViewController.field.assignee.label");
		assigneeField.binding = Bindings.bidiBind(m_orderCDO, "pdo.responsibleContact");
		assigneeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		assigneeField.labelIcon = null;

		PlainTextEditContent content = new PlainTextEditContent();
		content.setInputSection(new InputSection(
			Collections.<InputFieldSet> singleton(
				new InputFieldSet(Arrays.asList(new InputField[] { fromField, toField, assigneeField })))));

		PlainTextEditBlock block = new PlainTextEditBlock();
		block.prompt =
			I18N.translate("n4.applications.enforePOS.inventory.transfers.editViewController.editBlock.description.prompt");
		block.binding = Bindings.bidiBind(m_orderCDO, "pdo.description");
		content.textEditBlock = block;

		return content;
	}

	@Override
	public boolean canConfirm()
	{
		Order order = m_orderCDO.getPdo();
		// Compares IDs rather than objects, so two separate references to one location still count
		// as equal; for example, from ID 5 and to ID 5 returns false.
		return (order.getStorageLocation() != null) && (order.getDestinationStorageLocation() != null) &&
			!order.getStorageLocation().getID().equals(order.getDestinationStorageLocation().getID());
	}

	@Override
	public Promise<Object, ?> confirm()
	{
		if (m_completionHandler != null)
		{
			// Clearing the handler after calling it keeps dispose from calling it a second time
			// with true.
			m_completionHandler.accept(false);
			m_completionHandler = null;
		}

		// Resolves with the edited order itself.
		return Promise.when(m_orderCDO);
	}

	@Override
	public Promise<Object, ?> cancel()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// Runs only if confirm has not already used and cleared the handler.
		if (m_completionHandler != null)
		{
			m_completionHandler.accept(true);
			m_completionHandler = null;
		}

		return Promise.when(null);
	}

	@Override
	public Promise<PDORef<StorageLocation>, ?> convertToValue(
		SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> field,
		PDORef<StorageLocation> option)
	{
		// Options are already the stored reference type, so each chosen option is passed through
		// unchanged.
		return Promise.when(option);
	}
}
