/*
 * Supplies the fiscal memory view of one cash register: a collection content of its entries and an
 * action menu. getContent builds a scope limited to the register's ID and to active entries,
 * sorted by creation time descending, and lets the list load it. Both the menu items and item
 * activation push a new controller onto the top layer of m_action's navigation. The content acts
 * as its own collection delegate and offers activation for every entry.
 */
package n4.applications.enforePOS.register.controller.registerReports.fiscalMemory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.fiscalmemory.FiscalMemoryEntry;
import com.n4.framework.metacompany.fiscalmemory.query.FiscalMemoryEntryAllEntriesScope;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * The fiscal memory of one cash register: its entries, newest first. Opening an entry shows its
 * details, from where it can be printed. The views that show it take its content and action menu.
 */
public class N4FiscalMemoryContent implements CollectionContentDelegate<FiscalMemoryEntry>
{
   /**
    * One static template config is shared by every entry.
    */
   private static final TemplateConfig<FiscalMemoryEntry> TEMPLATE_CONFIG = new TemplateConfig<>("FiscalMemory");

   private final CashRegisterService m_cashRegisterService;
   private final N4RegisterData m_registerData;
   /**
    * Its navigation's top layer receives every controller this content opens.
    */
   private final ActionBase m_action;

   public N4FiscalMemoryContent(CashRegisterService cashRegisterService, N4RegisterData registerData, UIController controller, ActionBase action)
   {
      m_cashRegisterService = cashRegisterService;
      m_registerData = registerData;
      m_action = action;
   }

   /**
    * The entries are loaded by the list itself, so there is nothing to prepare.
    */
   public Promise<Void, ?> setupContent()
   {
      return Promise.when(null);
   }

   /**
    * The fiscal memory's actions: a zero receipt for the register (by the signed-in staff member)
    * and the export of its data collection protocol. Printing is offered per entry.
    */
   public ActionMenu getActionMenu()
   {
      List<ActionItem> actionItems = new ArrayList<>();
      // The suppliers create the controllers only when an item is triggered, so each trigger
      // pushes a new controller and reads the signed-in staff member at that moment.
      actionItems.add(createActionItem("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.title", "add",
            () -> new N4CreateZeroReceiptViewController(m_registerData, m_registerData.applicationData.getCurrentStaffMemberContactRef())));
      actionItems.add(createActionItem("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.title", "export",
            () -> new N4ExportRKSVDesViewController(m_cashRegisterService)));

      ActionMenu actionMenu = new ActionMenu();
      // The helper places the built items in the menu; the order here is zero receipt first, then
      // export.
      N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(actionMenu, actionItems);
      return actionMenu;
   }

   private ActionItem createActionItem(String labelKey, String icon, Supplier<UIController> controller)
   {
      ActionItem actionItem = new ActionItem();
      actionItem.title = I18N.translate(labelKey);
      actionItem.icon = icon;
      // The supplier is called inside the handler, so no controller exists before the item is
      // triggered.
      actionItem.onTriggered.add(item -> m_action.getNavigation().getTopLayer().push(controller.get()));
      return actionItem;
   }

   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
   {
      FiscalMemoryEntryAllEntriesScope scope = new FiscalMemoryEntryAllEntriesScope();
      // A single-element list limits the entries to this register, and a second one limits them to
      // active objects.
      scope.targetsCashRegisterID = Collections.singletonList(m_cashRegisterService.getID());
      scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
      // Sorting by creation time descending puts the newest entry first.
      scope.addSort("createdOn", SortOrder.DESCENDING);

      CollectionContent<FiscalMemoryEntry> content = new CollectionContent<>();
      content.delegate = this;
      content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
      // Setting the scope as the collection hands the loading to the list.
      content.setCollection(scope);
      return content;
   }

   @Override
   public TemplateConfig<FiscalMemoryEntry> getTemplateConfigForItem(CollectionContent<FiscalMemoryEntry> content, FiscalMemoryEntry item, CollectionTemplateUseCase useCase)
   {
      return TEMPLATE_CONFIG;
   }

   @Override
   public boolean canActivateItem(CollectionContent<FiscalMemoryEntry> content, FiscalMemoryEntry item)
   {
      // Every entry can be opened, whatever its content.
      return true;
   }

   @Override
   public void handleItemActivation(CollectionContent<FiscalMemoryEntry> content, FiscalMemoryEntry item)
   {
      // The detail view gets the register service and the opened entry, and printing is offered
      // from there.
      m_action.getNavigation().getTopLayer().push(new N4FiscalMemoryEntryViewController(m_cashRegisterService, item));
   }

   @Override
   public Promise<Void, ?> handleAddItem(CollectionContent<FiscalMemoryEntry> content, FiscalMemoryEntry item)
   {
      // Entries cannot be added from this list; the promise resolves at once without changes.
      return Promise.when(null);
   }
}
