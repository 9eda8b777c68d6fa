/*
 * Lets the user maintain the list of manufacturer IDs on one line item in a small layer. The
 * action's setup pushes a controller that loads the item's manufacturer IDs into a local DataList.
 * It shows them as a collection with an inline add editor and a delete action per row. Changes
 * reach the line item only when the checkmark action runs confirm. While the inline editor is
 * open, the cash register's barcode scanner can be attached, and each scanned identifier is
 * written into the editor field through a stored binding.
 */
package n4.applications.enforePOS.ordermgmt.action;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemDORef;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.cdo.metacompany.jobs.LineItemCDOTemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;

public class N4EditManufacturerIDsEditAction extends EditAction<LineItemCDO, LineItemCDO> {

	/**
	 * Line item handed to the controller in setup; setValue replaces only this field, while an
	 * already pushed controller keeps the reference it was built with.
	 */
	private LineItemCDO m_value;

	public N4EditManufacturerIDsEditAction(final LineItemCDO value) {
		m_value = value;
		this.preferredLayerSize = LayerSize.XS;
		this.preferredLayerWithDynamicHeight = true;
	}

	@Override
	public void setValue(LineItemCDO value) {
		m_value = value;
	}

	@Override
	public LineItemCDO getValue() {
		return m_value;
	}

	@Override
	public String getIdentifier() {
		return N4EditManufacturerIDsEditAction.class.getName();
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		// Resolves at once with this action; the actual edit result arrives later when the
		// controller calls resolveOk with the edited line item.
		getNavigation().getTopLayer().push(new EditManufacturerIDsController(m_value));

		return Promise.success(this);
	}

	@Override
	public Promise<Void, ?> dispose() {
		return Promise.success(null);
	}

	@Override
	public Promise<Void, ?> suspend() {
		return Promise.success(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult result) {
		return Promise.success(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		// Resolves with no serialized state, so restore has nothing to rebuild and simply returns
		// this action.
		return Promise.success(null);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		return Promise.success(this);
	}


	@Override
	public String getOperationDescription() {
		return null;
	}

	/**
	 * Shows the edited line item in a passive header and the IDs as a list. It implements the
	 * header, collection and barcode callbacks itself, so the framework calls back into this one
	 * object.
	 */
	static final class EditManufacturerIDsController
			extends ContentViewController
			implements CollectionContentDelegate<String>,
						HeaderDelegate<Header<LineItemCDO>, LineItemCDO>,
						N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {

		private static final long serialVersionUID = -5056414646297714027L;

		private LineItemCDO m_cdo;
		/**
		 * List the UI edits through handleAddItem and the delete actions; confirm hands it to the
		 * set-manufacturer-IDs commands.
		 */
		private DataList<String> m_ids;

		/**
		 * Handle from attaching to the scanner; null means not attached, which lets
		 * activateScanBarcode avoid attaching twice and deactivateScanBarcode detach only when
		 * needed.
		 */
		private N4RegisterBarcodeScannerHandler m_attachToBarcodeScanner;
		/**
		 * Binding of the currently open inline editor's text field; it is set when an editor is
		 * created and cleared on confirm or cancel, so scans only land while an editor is open.
		 */
		BidirectionalBinding<String> m_barcodeFieldBinding;
		/**
		 * Assigned only after N4ApplicationData.setup resolves in setup; activateScanBarcode reads
		 * it, so it relies on that setup having finished.
		 */
		private CashRegisterService m_registerService;

		private EditManufacturerIDsController(final LineItemCDO cdo) {
			m_cdo = cdo;
			m_ids = new DataList<>(cdo.getPdo().getManufacturerIds());

			this.title = I18N.translate("n4.applications.enforePOS.ordermanagement.manufacturerIDsController.title.label");
			Header<LineItemCDO> header = new Header<>();
			header.delegate = this;
			header.value = Bindings.bindConstant(cdo);
			HeaderArea headerArea = getHeaderArea();
			headerArea.setHeader(header);
			headerArea.setStyle(HeaderStyle.PASSIVE);

			PlainPrimaryAction action = new PlainPrimaryAction();
			action.icon = "checkmark";
			action.isAddAction = true;
			// Runs confirm through asyncUI; only on success is the action resolved OK with m_cdo,
			// while a failure goes to the empty failure handler and resolves nothing.
			action.onTriggered.add(item -> {
				Promise<?, ?> confirm = this.asyncUI.execute(() -> confirm(), null);
				confirm.then(
						new N4UIControllerPromiseSuccessHandler<>(this, v -> {
							((N4EditManufacturerIDsEditAction)getAction()).resolveOk(m_cdo);
							return null;
						}),
						Promise.emptyFailureHandler());
			});
			ActionMenu menu = new ActionMenu();
			menu.primaryAction = action;
			actionMenu = menu;

		}

		/**
		 * Builds one or two commands from the immutable line item and joins them with Promise.all,
		 * so the returned promise completes only after every command does.
		 */
		private Promise<?, ?> confirm() {
			LineItem immutable = m_cdo.getImmutablePdo();
			List<Promise<?, ?>> l = new ArrayList<Promise<?,?>>(2);

			l.add(CommandExecutor.executeCommand(immutable.getSetManufacturerIdsCommand(m_ids)));

			LineItemPart part = null;

			// A line item without parts yields part null, so only the line item's own command is
			// executed.
			if (immutable.getParts().size() > 0) {
				part = immutable.getParts().get(0);
			}

			// Example: if the first part is bound to a LineItemDORef, that referenced line item
			// gets the same ID list, giving two commands; any other binding gives one.
			if (part != null && part.getBoundTo() instanceof LineItemDORef) {
				l.add(CommandExecutor.executeCommand(((LineItemDORef)part.getBoundTo()).getSetManufacturerIdsCommand(m_ids)));
			}

			return Promise.all(l);
		}

		private void activateScanBarcode() {
			ActionBase action = getAction();
			Application application = action.getApplication();
			//register stuff
			if (application instanceof N4EnforePOSApplication && m_attachToBarcodeScanner == null && m_registerService.getBarcodeScanner() != null) {
				N4EnforePOSApplication p = (N4EnforePOSApplication)application;
				EditManufacturerIDsController t = this;
				this.asyncUI.execute(
						() -> {
							return m_registerService.getBarcodeScanner().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(t, service -> {
								m_attachToBarcodeScanner = p.attachToBarcodeScanner(action.getNavigation(), t, this::barcodeDetected, service);
								return null;
							}), Promise.emptyFailureHandler());
					}, null);
			}
		}

		/**
		 * Clears the handle after detaching so the next opened editor can attach again.
		 */
		final void deactivateScanBarcode() {
			if (m_attachToBarcodeScanner != null) {
				((N4EnforePOSApplication)getAction().getApplication()).detachFromBarcodeScanner(this, this);
				m_attachToBarcodeScanner = null;
			}
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities uiCapabilities,
				ContentSwitcherTab tab) {
			final CollectionContent<String> content = new CollectionContent<String>();
			content.setCollection(m_ids);
			content.delegate = this;

			InlineAddItemAction<String> addItemAction = new InlineAddItemAction<String>();
			// Runs for each inline editor that is opened: builds a fresh editor, remembers its
			// field binding for scans and tries to attach the scanner.
			addItemAction.editorProvider = () -> {
				InlineFieldEditor<String, String> editor = new InlineFieldEditor<String, String>();
				editor.delegate = new EditorDelegate<InlineFieldEditor<String, String>, String>() {

					@Override
					public boolean canConfirm(final InlineFieldEditor<String, String> arg0) {

						// Only null blocks confirming here; an empty string passes and is rejected
						// in confirm below.
						return arg0.getValue() != null;
					}

					@Override
					public Promise<String, ?> confirm(final InlineFieldEditor<String, String> editor) {
						// An empty value fails the confirm, and the binding and scanner stay in
						// place so a scan can still fill the field.
						if (StringHelper.isEmpty(editor.getValue()))
							{
							return Promise.failure("No value provided");
							}

						//unregister barcode
						m_barcodeFieldBinding = null;
						// The binding is cleared before detaching, so a scan that arrives in
						// between is ignored by barcodeDetected.
						deactivateScanBarcode();

						return Promise.success(editor.getValue());
					}

					@Override
					public Promise<Void, ?> cancel(
							final InlineFieldEditor<String, String> arg0) {

						//unregister barcode
						m_barcodeFieldBinding = null;
						deactivateScanBarcode();

						return Promise.success(null);
					}
				};
				// Starts with a non-null empty value so canConfirm is satisfied and confirm
				// decides on emptiness.
				editor.setValue(new String());

				TextInputField field = new TextInputField();
				field.label = I18N.translate("n4.applications.enforePOS.ordermanagement.manufacturerIDsController.serialEditor.label");
				field.binding = Bindings.bidiBind(editor, "value");
				m_barcodeFieldBinding = field.binding;
				editor.field = field;
				this.activateScanBarcode();

				return editor;
			};
			addItemAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.manufacturerIDsController.addAction.label");
			addItemAction.reopenEditorOnConfirm = true;

			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			// Only the first display mode offers the inline add action.
			content.displayModes[0].inlineAddItemAction = addItemAction;

			return content;
		}

		@Override
		public Promise<Void, ?> setup() {

			N4ApplicationData appData = N4ApplicationData.getInstance();

			return appData.setup().then(v->{
				m_registerService = appData.getCashRegisterService();

				return null;
			}, Promise.emptyFailureHandler());
		}

		@Override
		public Promise<Void, ?> dispose() {
			// Detaches the scanner if an editor was still open when the controller goes away.
			this.deactivateScanBarcode();
			return Promise.success(null);
		}

		@Override
		public TemplateConfig<LineItemCDO> getTemplateConfigForValue(
				Header<LineItemCDO> arg0, LineItemCDO cdo) {
			// Header shows the item's image, sales item name, quantity and article ID for the
			// edited line item.
			TripleLineWithIdentityImageTemplateValue v = new TripleLineWithIdentityImageTemplateValue();
			v.setIdentityImageReference(LineItemCDOTemplateConversionHelper.getResourceIdentityImage(cdo));
			v.setPrimaryInfo(LineItemCDOTemplateConversionHelper.getSalesItemName(cdo));
			v.setPrimaryValue(FormatHelper.formatQuantityWithXForPieces(cdo.getQuantity()));
			v.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutLineItemTemplateValue.articleID",
					I18N.asParameterMap("id", LineItemCDOTemplateConversionHelper.getResourceArticleID(cdo))));
			return new TemplateConfig<LineItemCDO>(v);
		}

		@Override
		public Promise<Void, ?> handleAddItem(
				CollectionContent<String> arg0, String arg1) {
			// Appends the confirmed value as given; this method does no duplicate check.
			m_ids.push(arg1);
			return Promise.success(null);
		}

		@Override
		public ActionItem[] getActionsForItem(
				final CollectionContent<String> content, final String item) {
			ActionItem action = new ActionItem();
			action.icon = "trash";
			action.destructive = true;
			action.onTriggered.add(item1 -> {
				// Removes the value captured for this row, not a position in the list.
				m_ids.deleteByValue(item);
			});

			return new ActionItem[]{action};
		}

		@Override
		public void barcodeDetected(final BarcodeType type, final String unitIdentifier) {
			// Read once into a local; when no editor is open the binding is null and the scan is
			// dropped.
			BidirectionalBinding<String> binding = m_barcodeFieldBinding;
			if (binding != null) {
				binding.setValue(unitIdentifier);
			}
		}
	}
}
