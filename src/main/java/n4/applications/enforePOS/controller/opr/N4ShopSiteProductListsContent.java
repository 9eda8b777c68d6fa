/*
 * Shows all active smart lists whose purpose is product list, sorted by name, and serves as its
 * own delegate for row activation, context menus and adding. New lists come from an inline add
 * editor that builds a user-type product list already linked to the given external sales channel.
 * Activating a row, or choosing edit, pushes the list's view controller onto the owning action's
 * top navigation layer. Identity editing is shown as a value editor, and deletion runs only after
 * a confirmation popup. All navigation, popups and async work go through the action passed to the
 * constructor.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.metacompany.smartlists.query.SmartListAllSmartListsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

import n4.applications.enforePOS.register.controller.productlists.N4ProductListIdentityEditAction;
import n4.applications.enforePOS.register.controller.productlists.N4ProductListViewController;

public class N4ShopSiteProductListsContent extends CollectionContent<SmartList> implements CollectionContentDelegate<SmartList> {

	/**
	 * Channel that new lists are linked to; it is also handed to the list view controller.
	 */
	private PDORef<ExternalSalesChannel>	m_channelRef;
	/**
	 * Supplies navigation, popup presentation and async execution, so every handler below
	 * dereferences it.
	 */
	private ActionBase m_action;

	public N4ShopSiteProductListsContent(PDORef<ExternalSalesChannel> channelRef, ActionBase action)
	{
		m_channelRef = channelRef;
		m_action = action;
		// The scope filters only by purpose and active state and has no channel condition.
		SmartListAllSmartListsScope scope = new SmartListAllSmartListsScope();
		scope.conditionsPurpose = SmartListPurpose.PRODUCT_LIST;
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		scope.addSort("name");
		this.setCollection(scope);
		// Routes activation, context menu and add callbacks back to this same object.
		this.delegate = this;

		CollectionDisplayModeList displayMode = new CollectionDisplayModeList<SmartList>();
		InlineAddItemAction inlineAddItemAction = new InlineAddItemAction<SmartList>();
		inlineAddItemAction.label = I18N.translate("n4.applications.enforePOS.controller.opr.shopSiteProductListsContent.inlineAddAction.cta");
		// Set to false so confirming the editor does not open it again for another item.
		inlineAddItemAction.reopenEditorOnConfirm = false;
		inlineAddItemAction.editorProvider = () -> {
			SmartList newList = new SmartList();
			newList.setType(SmartListType.USER_LIST);
			newList.setPurpose(SmartListPurpose.PRODUCT_LIST);
			// The channel is pushed into the list's locations before the editor opens, so the new
			// list starts out linked to this channel.
			newList.getMcLocations().push(m_channelRef);
			return new N4ProductListIdentityEditAction(newList);
		};
		displayMode.inlineAddItemAction = inlineAddItemAction;
		this.displayModes = new CollectionDisplayMode[]{displayMode};
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private PDORef<SalesChannel> getSalesChannel()
	{
		// The compiler rejects a direct cast between the two parameterizations, so the cast goes
		// through the raw type and no runtime check of the type argument is made.
		return (PDORef<SalesChannel>) (PDORef) m_channelRef;
	}

	@Override
	public void handleItemActivation(CollectionContent<SmartList> collectionContent, SmartList smartList)
	{
		// Activation opens the full list editor, the same target as the context menu's edit entry.
		onEditProductList(smartList);
	}

	private void onEditProductListIdentity(SmartList smartList)
	{
		N4ProductListIdentityEditAction controller = new N4ProductListIdentityEditAction(smartList);
		// The identity editor is presented as a value editor, not pushed onto the top layer like
		// the list view controller.
		m_action.getNavigation().presentValueEditor(controller);
	}

	private void onEditProductList(SmartList smartList)
	{
		N4ProductListViewController controller = new N4ProductListViewController(
				smartList, getSalesChannel());
		m_action.getNavigation().getTopLayer().push(controller);
	}

	private void onRemoveProductList(SmartList smartList)
	{
		PopupAlert.createWithMessage(
				I18N.translateWithParams("n4.ui.generic.message.delete", I18N.asParameterMap("item", smartList.getName())),
				PopupAlertActions.impl_getActions(
						null,
						I18N.translate("n4.ui.generic.message.delete.button"), "delete",
						CancelActionLabel.NO, null,
						"cancel")
		).present(m_action).then(
				value -> {
					// The popup resolves with the chosen button's id; only "delete" runs the
					// delete command through asyncUI, and a failure of that command is absorbed by
					// the empty failure handler.
					if (StringHelper.equals(value, "delete"))
						return m_action.asyncUI.execute(
								() -> CommandExecutor.executeCommand(smartList.getDeleteObjectCommand())
						.then(commandResult -> null, Promise.emptyFailureHandler()), null);
					// Cancel, or any other id, resolves to null and leaves the list unchanged.
					return null;
				},
				Promise.emptyFailureHandler()
			);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<SmartList> collectionContent, SmartList smartList)
	{
		// Each call builds fresh items whose handlers capture the given list.
		ActionItem renameAction = new ActionItem();
		renameAction.icon = "settings";
		renameAction.title = I18N.translate("n4.applications.enforePOS.controller.opr.shopSiteProductListsContent.actions.editIdentity.label");
		renameAction.onTriggered.add(x -> onEditProductListIdentity(smartList));

		ActionItem editAction = new ActionItem();
		editAction.icon = "edit";
		editAction.title = I18N.translate("n4.applications.enforePOS.register.controller.productlists.productListViewController.action.edit.label");
		editAction.onTriggered.add(x -> onEditProductList(smartList));

		ActionItem removeAction = new ActionItem();
		removeAction.icon = "trash";
		removeAction.destructive = true;
		removeAction.title = I18N.translate("n4.applications.enforePOS.controller.opr.shopSiteProductListsContent.actions.delete.label");
		removeAction.onTriggered.add(x -> onRemoveProductList(smartList));
		return new ActionItem[] { removeAction, editAction, renameAction};
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<SmartList> collectionContent, SmartList smartList)
	{
		// Returns an already resolved promise without creating anything; new lists are made only
		// by the inline add editor set up in the constructor.
		return Promise.when(null);
	}

	@Override
	public boolean canActivateItem(CollectionContent<SmartList> collectionContent, SmartList smartList)
	{
		// Every row can be activated.
		return true;
	}
}
