/*
 * Shows a list of resource references as an anchor field and edits that list in a popup.
 * Triggering the field opens a context popup whose controller works on a DataSet built from the
 * field's current value. Items are added through an inline picker editor, removed through a
 * context menu and reordered by dragging, and each change enables the commit button. Commit writes
 * the working set back into the bound list in place, while cancel just closes the popup. A limit
 * of maxItems hides the add action once it is reached, and 0 means no limit.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

/**
 * The field's value type is a DataList of resource references, the same list object the popup
 * controller later rewrites on commit.
 */
public class N4ResourceListAnchorField extends TemplateAnchorField<DataList<PDORef<? extends Resource>>>
{
	/**
	 * Holds the item limit given to the constructor, with 0 meaning no limit. The inner controller
	 * reads it to decide whether the add action is shown.
	 */
	private int m_maxItems;
	
	public N4ResourceListAnchorField(final PDORef<? extends SalesChannel> salesChannel, int maxItems, Navigation navigation)
	{
		m_maxItems				= maxItems;
		this.actionType 		= AnchorFieldAction.START_TASK;
		// The handler ignores its argument and reads binding.getValue() when triggered. The popup
		// therefore always edits the list currently bound to the field.
		this.actionHandler 		= (itemsList) -> {
			final N4ResourceListAnchorFieldListViewController vc = new N4ResourceListAnchorFieldListViewController(binding.getValue(), salesChannel);
			// The popup title is taken from the field label at trigger time, so a later label
			// change shows up on the next open.
			vc.title = this.label;
			navigation.presentAsContextPopup(vc, navigation.getTopLayer(), LayerSize.S, false);
		};
		// One template config is created per field and returned for every value by the provider
		// below.
		final TemplateConfig<DataList<PDORef<? extends Resource>>> templateConfig = new TemplateConfig<>("CategoryOrProductListField");
		this.templateConfigProvider = (itemsList) -> templateConfig;
	}
	
	/**
	 * This is a non-static inner class, so it reads m_maxItems of the enclosing field. It acts as
	 * both content delegate (add, context menu) and reorder delegate for its collection.
	 */
	private class N4ResourceListAnchorFieldListViewController extends ContentViewController
	                                                          implements CollectionContentDelegate<PDORef<? extends Resource>>,
	                                                                     CollectionReorderDelegate<CollectionContent<PDORef<? extends Resource>>, PDORef<? extends Resource>> 

	{
		private static final long serialVersionUID = 6340073069134172817L;
		
		
		/**
		 * This is assigned only in setup(), so it is null before then, which onChange guards
		 * against.
		 */
		private TextButtonAction m_commitAction;
		/**
		 * One picker delegate is configured in the constructor and shared by every inline editor
		 * this controller creates.
		 */
		private N4ResourceObjectPickerDelegate<PDORef<? extends Resource>>	m_resourcePickerDelegate = new N4ResourceObjectPickerDelegate<>();
		/**
		 * This is the bound list from the field. It is changed only in onCommit.
		 */
		private DataList<PDORef<? extends Resource>>	m_value;
		/**
		 * This is the working set the UI shows and edits; add, remove and reorder touch only this
		 * until commit.
		 */
		private DataSet<PDORef<? extends Resource>>		m_collection;
		
		N4ResourceListAnchorFieldListViewController(final DataList<PDORef<? extends Resource>> value, final PDORef<? extends SalesChannel> salesChannel)
		{
			m_value 	= value;
			m_collection 	= new DataSet<>(value);
			m_resourcePickerDelegate.setReferenceResult(true);
			m_resourcePickerDelegate.setAllowSalesItems(true);
			m_resourcePickerDelegate.setAllowServices(false);
			m_resourcePickerDelegate.setAllowRawMaterials(false);
			// The picker is limited to the sales channel passed from the anchor field's
			// constructor.
			m_resourcePickerDelegate.setSalesChannel(salesChannel);			
		}
		
		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities,	ContentSwitcherTab tab)
		{
			// The content is built afresh on each call. invalidateContent() in add and remove
			// causes a rebuild, so the add action can appear or disappear.
			CollectionContent<PDORef<? extends Resource>> content = new CollectionContent<>();
			content.setCollection(m_collection);
			content.delegate 	  = this;
			content.reorderDelegate = this;
			
			CollectionDisplayModeList<PDORef<? extends Resource>> displayMode = new CollectionDisplayModeList<>();
			
			// a maximum of 0 means no limit
			if (N4ResourceListAnchorField.this.m_maxItems == 0 || N4ResourceListAnchorField.this.m_maxItems > m_collection.size())
			{
				// The add action is offered only while below the limit. For example, with maxItems
				// 3 it is present at size 2 and omitted at size 3; with maxItems 0 it is always
				// present.
				InlineAddItemAction<PDORef<? extends Resource>> addItemAction = new InlineAddItemAction<>();
				addItemAction.label		= I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.title");
				// After a confirmed pick the inline editor is not reopened, so each add is one
				// pick.
				addItemAction.reopenEditorOnConfirm = false;
				// A new editor is created each time the add action opens one.
				addItemAction.editorProvider = () -> createInlineEditor();
				displayMode.inlineAddItemAction = addItemAction;
				
			}	
			
			content.displayModes = new CollectionDisplayMode[] {displayMode};
			
			return content;
		}
		
		
		/**
		 * Builds an inline editor whose single field is an object picker. The picker value is
		 * bound two ways to the editor's "value" property, which the delegate below reads on
		 * confirm.
		 */
		private ValueEditor<?, PDORef<? extends Resource>> createInlineEditor()
		{
			InlineFieldEditor<PDORef<? extends Resource>, PDORef<? extends Resource>> editor = new InlineFieldEditor<>();
			
			ObjectInputField<PDORef<? extends Resource>> field = new ObjectInputField<>();
			field.label = I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.title");
			field.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.products.picker.promot");
			ObjectPickerWithRelevantItems<PDORef<? extends Resource>, Object, Object> picker = new ObjectPickerWithRelevantItems<>();

			picker.delegate 			 = m_resourcePickerDelegate;
			picker.relevantItemsDelegate = m_resourcePickerDelegate;
			picker.prompt 				 = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.products.picker.promot");
			
			field.picker 	 	 = picker;
			field.displayMode 	 = ObjectValueDisplayMode.SINGLE_LINE;
			field.binding 		 = Bindings.bidiBind(editor, "value");
			
			editor.field 	= field;
			editor.delegate = new EditorDelegate<InlineFieldEditor<PDORef<? extends Resource>, PDORef<? extends Resource>>,
            PDORef<? extends Resource>>() {
				@Override
				public  Promise<PDORef<? extends Resource>, ?> confirm( InlineFieldEditor<PDORef<? extends Resource>, PDORef<? extends Resource>> editorParam)
				{
					PDORef<? extends Resource> selectedValue = editorParam.getValue();
					// The reference's object is fetched or taken as already loaded before
					// confirming. The promise then resolves with the reference itself, not the
					// fetched object, and that reference is passed to handleAddItem.
					return selectedValue.getOrFetchObject().then((object) -> selectedValue, Promise.emptyFailureHandler());
				}

				@Override
				public  Promise<Void, ?> cancel(InlineFieldEditor<PDORef<? extends Resource>, PDORef<? extends Resource>> editorParam)
				{
					// Cancel has nothing to undo, so it resolves at once.
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(InlineFieldEditor<PDORef<? extends Resource>, PDORef<? extends Resource>> editorParam) {
					// Confirm is allowed only once something is picked, which also keeps
					// getValue() non-null in confirm().
					return editorParam.getValue() != null;
				}
			};
			
			return editor;
		}
		
		/**
		 * Builds the footer toolbar, then batch-fetches every reference in the working set. It
		 * returns the fetch promise, so setup completes only after those fetches.
		 */
		@Override
		public Promise<Void, ?> setup() {

			// Define toolbar content and the toolbar itself
			TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
			TextButtonActionComponent commitComponent = new TextButtonActionComponent();
			TextButtonAction cancelAction = new TextButtonAction();
			cancelAction.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			cancelAction.onTriggered.add((action) -> { onCancel(); });
			cancelComponent.actions = new TextButtonAction[] { cancelAction };
			cancelComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			TextButtonAction commitAction = new TextButtonAction();
			commitAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
			commitAction.type = ActionType.PRIMARY;
			commitAction.onTriggered.add((action) -> {  onCommit(); });
			// Commit starts disabled and is enabled by onChange after the first add, remove or
			// reorder. Opening and confirming with no change is therefore not possible.
			commitAction.setEnabled(false);
			// The action is kept so onChange can enable it later.
			m_commitAction = commitAction;
			commitComponent.actions = new TextButtonAction[] { commitAction };
			commitComponent.actionSize = ItemSize3.L;
			commitComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			// The layout is cancel on the left, a spacer, and commit on the right.
			Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {new ToolbarComponentGroup(cancelComponent), new ToolbarSpacer(), new ToolbarComponentGroup(commitComponent)});
			getFooterArea().addToolbar(toolbar);
			
			N4MultiFetchHelper helper = new N4MultiFetchHelper();
			
			for (PDORef<? extends Resource> pdoRefResource : m_collection)
			{
				// Each reference is registered with one helper so that fetch() loads them together
				// rather than one call per item.
				helper.getReference(pdoRefResource, null);
			}
			
			return helper.fetch();
		}
		
		/**
		 * After a delete, the content is rebuilt only when the size drops to exactly one below a
		 * positive limit, which is when the add action must reappear. For example, with maxItems 3
		 * a removal from 3 to 2 rebuilds, and a further removal from 2 to 1 does not.
		 */
		private void onRemoveElement(PDORef<? extends Resource> pdoRefCategory)
		{
			m_collection.delete(pdoRefCategory);
			if (N4ResourceListAnchorField.this.m_maxItems > 0 && N4ResourceListAnchorField.this.m_maxItems - 1 == m_collection.size())
				invalidateContent();
			onChange();
		}
		
		private void onCancel()
		{
			// This closes the popup without touching m_value, so every pending change is dropped.
			getUIStack().pop();
		}
		
		private void onCommit()
		{
			// The bound list is cleared and refilled rather than replaced. The same object the
			// field's binding holds then carries the committed items in the set's current order.
			m_value.clear();
			m_value.pushAll(m_collection);
			getUIStack().pop();
		}
		
		private void onChange()
		{
			// This can be null if a change arrives before setup() has created the commit action.
			if (m_commitAction != null)
			{
				if (!m_commitAction.isEnabled())
					m_commitAction.setEnabled(true);
			}
		}
		
		@Override
		public ActionItem[]	getContextMenu(CollectionContent<PDORef<? extends Resource>> content,
										   PDORef<? extends Resource> itemClicked)
		{
			//define your menu items
			ActionItem removeElementAction = new ActionItem();
			// Each context menu has one destructive remove entry for the clicked item.
			removeElementAction.icon 		= "trash";
			removeElementAction.destructive = true;
			removeElementAction.title 		= I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListViewController.action.remove.label");
			// The lambda captures itemClicked, so the entry removes the row the menu was opened
			// on.
			removeElementAction.onTriggered.add((action) -> { onRemoveElement(itemClicked); });


			return new ActionItem[] { removeElementAction };
		}
		


		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<PDORef<? extends Resource>> content,
											  PDORef<? extends Resource> item)
		{
			// New items go to the top of the list. At a positive limit, reaching it exactly
			// triggers a rebuild that hides the add action. For example, with maxItems 3, adding
			// at size 2 gives 3 and a rebuild.
			m_collection.add(item, new NewPosition(PositionType.AT_START));
			// rebuild the content so the add action disappears once the limit is reached
			if (N4ResourceListAnchorField.this.m_maxItems > 0 && N4ResourceListAnchorField.this.m_maxItems == m_collection.size())
				invalidateContent();
			onChange();
			// The add is finished at once, since it only changes the local set.
			return Promise.when(null);
		}

		@Override
		public Promise<Boolean, ?> handleReorder(CollectionContent<PDORef<? extends Resource>> content,
												 PDORef<? extends Resource> item,
												 ReorderTargetLocation<PDORef<? extends Resource>> targetLocation)
		{
			// Translates the UI drop target into the positioning object that DataSet.move expects.
			NewPosition np = new NewPosition();
			
			// A target may lack a reference item; in that case no ID or key is set and only the
			// position type drives the move.
			if (targetLocation.referenceItem != null)
			{
				PDORef<? extends Resource> otherItem = targetLocation.referenceItem;
				np.setRefID(otherItem.getID());
				// The key is looked up in the working set by the reference item's ID, so it
				// reflects the set's current state.
				np.setRefPkey(m_collection.getPkey(otherItem.getID()));
			}
	
			// Each UI position type maps to the PositionType of the same name.
			switch (targetLocation.positionType)
			{
			case BEFORE:
				np.setType(PositionType.BEFORE);
				break;
			case AFTER:
				np.setType(PositionType.AFTER);
				break;
			case BETWEEN:
				np.setType(PositionType.BETWEEN);
				break;
			case AT_START:
				np.setType(PositionType.AT_START);
				break;
			case AT_END:
				np.setType(PositionType.AT_END);
				break;
			}
			
			m_collection.move(item, np);
			
			onChange();
			// Reports the reorder as accepted in every case, after enabling commit.
			return Promise.when(Boolean.TRUE);
		}

		
	}

}
