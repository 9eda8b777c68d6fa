/*
 * Lets the user build the list of replacement line items for a returned line item, shown as a list
 * with an inline add row at the top. The step keeps its own list of replacements next to the
 * returned item's options. The constructor copies in only options of resource type, and every
 * later add or delete changes both lists together. New entries come from a sales item picker, and
 * resources that need configuration are stored only when the configuration flow's callback hands
 * back the configured item.
 */
package n4.applications.enforePOS.ordermgmt.controller.itemreturn;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.N4InvoicingAddActionCDO;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.N4RegisterSalesItemPickerInputField;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureReturnItemReplacementStep
		extends N4ConfigureReturnItemFlowStep implements CollectionContentDelegate<LineItemCDO>
{
	private static final long serialVersionUID = -8001717212581417796L;
	N4RegisterData m_data;
	/**
	 * Replacements shown in the list and bound to the content; mirrors the resource-type entries
	 * of the item's options.
	 */
	private DataList<LineItemCDO> m_replacements;
	N4ConfigureReturnItemReplacementStep(LineItemCDO itemCdo, N4RegisterData data)
	{
		super(itemCdo, 4);
		m_data = data;
		info = getStepInfo();
		
		// Only options whose PDO type is RESOURCE are copied, so other options stay on the item
		// but are neither shown nor counted here.
		m_replacements = new DataList<LineItemCDO>();
		for(LineItemCDO replacement: itemCdo.getOptions())
			if(replacement.getPdo().getType() == LineItemType.RESOURCE)
				m_replacements.push(replacement);
	}
	
	public static GuidedFlowStepInfo getStepInfo()
	{
		return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.replacementStep.title"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		CollectionContent<LineItemCDO> content = new CollectionContent<>();
		content.setCollection(m_replacements);
		// This step answers the collection's delegate calls, so additions arrive in handleAddItem
		// and deletions come from getContextMenu.
		content.delegate = this;
		InlineAddItemAction<LineItemCDO> add = new InlineAddItemAction<>();
		add.label = I18N.translate(
				"n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.addItemAction.label");
		// Each time the inline row opens, a fresh add-action CDO is made; the picker writes the
		// chosen resource into its resource property through the two-way binding, and the editor
		// delegate reads it back from there.
		add.editorProvider = () -> {
			N4InvoicingAddActionCDO dummy = new N4InvoicingAddActionCDO();
			InlineFieldEditor<N4InvoicingAddActionCDO, LineItemCDO> editor = new InlineFieldEditor<>();
			N4RegisterSalesItemPickerInputField field = new N4RegisterSalesItemPickerInputField();
			field.binding = Bindings.bidiBind(dummy, "resource");
			editor.field = field;
			editor.delegate = new EditorDelegate<InlineFieldEditor<N4InvoicingAddActionCDO, LineItemCDO>, LineItemCDO>()
			{
				@Override
				public boolean canConfirm(InlineFieldEditor<N4InvoicingAddActionCDO, LineItemCDO> editor)
				{
					// Confirm stays disabled until a resource has been picked.
					return editor.getValue().getResource() != null;
				}

				@Override
				public Promise<LineItemCDO, ?> confirm(InlineFieldEditor<N4InvoicingAddActionCDO, LineItemCDO> editor)
				{
					Resource resource = editor.getValue().getResource();
					// The main order view controller builds the line item from the picked
					// resource.
					return Promise.when(m_data.mainOrderViewController.createLineItemFromResource(resource));
				}

				@Override
				public Promise<Void, ?> cancel(InlineFieldEditor<N4InvoicingAddActionCDO, LineItemCDO> editor)
				{
					return Promise.when(null);
				}
			};
			editor.setValue(dummy);
			return editor;
		};
		CollectionDisplayModeList<LineItemCDO> displayMode = new CollectionDisplayModeList<>();
		displayMode.inlineAddItemAction = add;
		displayMode.addAnchorPosition = AddAnchorPosition.TOP;
		content.displayModes = new CollectionDisplayMode[] { displayMode };
		return content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	@Override
	boolean nextEnabled()
	{
		// This checks the shown replacement list, so a non-resource option left from before
		// does not enable Next on its own.
		return m_replacements.size() != 0;
	}

	@Override
	public Object getImageForItem(CollectionContent<LineItemCDO> content,
			LineItemCDO item)
	{
		return null;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> content,
			LineItemCDO value)
	{
		ActionItem deletAction = new ActionItem();
		deletAction.icon = "delete";
		deletAction.title  = I18N.translate(
				"n4.ui.generic.fields.basic.collection.contextmenu.action.delete");
		deletAction.onTriggered.add(item -> {
			// Removing from both the item's options and the shown list keeps the two in step; the
			// value is the row captured when this menu was built.
			this.item.getOptions().deleteByValue(value);
			m_replacements.deleteByValue(value);
			});
		return new ActionItem[] { deletAction };
	}

	@Override
	public boolean canActivateItem(CollectionContent<LineItemCDO> content,
			LineItemCDO item)
	{
		return false;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> content, LineItemCDO item)
	{
		// resources that need configuration are added through the configuration flow
		if (N4RegisterOrderViewController.resourceNeedsConfiguration(item.getResource(),
				null, null, false, false, false, m_data) != 0)
		{
			m_data.mainOrderViewController.configureLineItemWithFlow(null, item.getResource(),
					null, null, false, false, replacement ->
					{
						// Only the configured line item from the callback is stored, never the
						// unconfigured item passed in.
						m_replacements.push(replacement);
						N4ConfigureReturnItemReplacementStep.this.item.getOptions().push(replacement);
					}, null);
		}
		else
		{
			m_replacements.push(item);
			N4ConfigureReturnItemReplacementStep.this.item.getOptions().push(item);
		}
		// Resolves at once and does not wait for the configuration flow's callback.
		return Promise.when(null);
	}
}
