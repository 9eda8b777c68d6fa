/*
 * Base controller for an options screen with add actions and tabbed content, leaving the
 * resource-specific work to subclasses. The constructor wires an add action with two choices, plus
 * optional import and export actions, to abstract methods. setup builds the tab list, showing the
 * three usage tabs only for quantity-based resources. getContent creates each tab's content on
 * first request and caches it by tab identifier. onSwitchToTab then sets the title and search
 * toolbar from that cached content, so the content must exist before a switch reaches it.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.resources.CompositeResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class N4ResourceOptionsViewController<R extends CompositeResource> extends ContentViewController
{
   private static final long                      serialVersionUID            = -8506768594298867418L;

   // Content Identifiers
   static final String                            CONTENTTAB_OPTIONS          = "options";
   /**
    * Package-visible, unlike the other tab identifiers.
    */
   static final String                            CONTENTTAB_GROUPS           = "groups";
   private static final String                    CONTENTTAB_USAGE_BY_SALESITEMS =
         "usageBySalesItems";
   private static final String                    CONTENTTAB_USAGE_BY_OPTIONGROUPS =
         "usageByOptionGroups";
   private static final String                    CONTENTTAB_USAGE_BY_OPTION  =
         "usageByOptions";

   private static final String                    ACTIONOPTION_OPTION         =
         "option";
   private static final String                    ACTIONOPTION_GROUP          =
         "group";

   /**
    * Tab contents keyed by tab identifier; setup creates the map, getContent fills it lazily and
    * onSwitchToTab reads from it.
    */
   private Map<String, N4ResourceOptionsViewContent> m_contents;

   /**
    * The add action only dispatches on the identifier of the chosen option; what actually gets
    * added is left to addOption and addOptionGroup.
    */
   N4ResourceOptionsViewController()
   {
      PrimaryActionOption optionAction = new PrimaryActionOption();
      optionAction.label = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.addAction.option.label");
      optionAction.icon = "addoption";
      optionAction.identifier = ACTIONOPTION_OPTION;

      // the option for adding option groups
      PrimaryActionOption optionGroupAction = new PrimaryActionOption();
      optionGroupAction.label = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.addAction.group.label");
      optionGroupAction.icon = "addoptiongroup";
      optionGroupAction.identifier = ACTIONOPTION_GROUP;

      MultiOptionPrimaryAction multiOptionPrimaryAction = new MultiOptionPrimaryAction();
      multiOptionPrimaryAction.label = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.addAction.label");
      multiOptionPrimaryAction.icon = "add";
      multiOptionPrimaryAction.options = new PrimaryActionOption[] { optionAction, optionGroupAction };
      multiOptionPrimaryAction.isAddAction = true;
      // An identifier matching neither constant is ignored.
      multiOptionPrimaryAction.onTriggered.add((p_actionItem, p_triggeredOption) ->
      {
         if (ACTIONOPTION_OPTION.equals(p_triggeredOption.identifier))
         {
            addOption();
         }
         else if (ACTIONOPTION_GROUP.equals(p_triggeredOption.identifier))
         {
            addOptionGroup();
         }
      });

      // Other Actions
      boolean canImportCsv = (N4Factory.getInstance().getFileChooser() != null);

      List<ActionItem> otherActions = new ArrayList<>();
      // Import is offered only when its feature flag is on and the factory provides a file
      // chooser.
      if (N4Config.FEATUREPREVIEW_IMPORTEXPORT && canImportCsv)
      {
         ActionItem importAction = new ActionItem();
         importAction.title = I18N.translate("n4.applications.enforePOS.inventory.options.action.importOptions");
         importAction.icon = "import";
         importAction.onTriggered.add((action) -> this.presentOptionsImportCsvUI());
         otherActions.add(importAction);
      }

      // Export needs only its feature flag, and it is handed the controller's current action.
      if (N4Config.FEATUREPREVIEW_EXPORT_BETA)
      {
         ActionItem exportAction = new ActionItem();
         exportAction.title = I18N.translate("n4.applications.enforePOS.inventory.options.action.exportOptions");
         exportAction.icon = "export";
         exportAction.onTriggered.add((action) -> this.exportOptions(this.getAction()));
         otherActions.add(exportAction);
      }

      StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider();
      otherActionsProvider.actions = otherActions.toArray(new ActionItem[otherActions.size()]);

      // Action Menu
      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = multiOptionPrimaryAction;
      actionMenu.otherActionsProvider = otherActionsProvider;
      this.actionMenu = actionMenu;
   }

   /**
    * Tabs are rebuilt on each call and the content cache is replaced, so earlier contents are
    * dropped; the returned promise completes at once, since nothing is loaded here.
    */
   @Override
   public Promise<Void, ?> setup()
   {
      // Dynamically build the content tabs to show
      List<ContentSwitcherTab> tabs = new ArrayList<>(5);
      tabs.add(new ContentSwitcherTab(CONTENTTAB_OPTIONS,
            "option", null,
            I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.options.tab")));
      tabs.add(new ContentSwitcherTab(CONTENTTAB_GROUPS,
            "optiongroup", null,
            I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.group.tab")));

      if (this.resourceTypeType() == ResourceTypeType.QUANTITY_BASED)
      {
         // usage tabs are only shown for quantity based resources
         tabs.add(new ContentSwitcherTab(CONTENTTAB_USAGE_BY_SALESITEMS,
            "optionusagebysalesitem", null,
            I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.usageBySalesItem.tab")));
         tabs.add(new ContentSwitcherTab(CONTENTTAB_USAGE_BY_OPTIONGROUPS,
            "optionusagebyoptiongroup", null,
            I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.usageByOptionGroup.tab")));
         tabs.add(new ContentSwitcherTab(CONTENTTAB_USAGE_BY_OPTION,
            "optionusagebyoption", null,
            I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.contentswitcher.usageByOption.tab")));
      }

      this.contentSwitcher = new ContentSwitcher(tabs.toArray(new ContentSwitcherTab[tabs.size()]));
      m_contents = new HashMap<>(tabs.size());

      this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.ICON_ONLY;
      // The switch event passes the tab on to onSwitchToTab, which expects that tab's content to
      // be cached already.
      this.contentSwitcher.onSwitchedToTab.add((p_contentSwitcher, p_position, p_byUserInteraction) ->
      {
         this.onSwitchToTab(p_position);
      });

      return Promise.when(null);
   }

   /**
    * Example: the first request for the options tab creates the options content and caches it.
    * Because the cache was empty, it also calls onSwitchToTab so the title and search bar are set.
    * A later request for the same tab returns the cached object.
    */
   @Override
   public ContentViewContent getContent(ContentUICapabilities p_contentUICapabilities,
         ContentSwitcherTab p_item)
   {
      String tabIdentifier = (p_item != null) ? p_item.identifier : null;
      if ((tabIdentifier != null) && m_contents.containsKey(tabIdentifier))
      {
         return m_contents.get(tabIdentifier);
      }
      else
      {
         N4ResourceOptionsViewContent content;
         if (CONTENTTAB_OPTIONS.equals(tabIdentifier))
         {
            content = new N4ResourceOptionOptionsContent(this, this.getAction());
         }
         else if (CONTENTTAB_GROUPS.equals(tabIdentifier))
         {
            content = new N4ResourceOptionOptionGroupsContent(this, this.getAction());
         }
         else if (CONTENTTAB_USAGE_BY_SALESITEMS.equals(tabIdentifier))
         {
            content = new N4ResourceOptionUsageBySalesItemContent(this, this.getAction());
         }
         else if (CONTENTTAB_USAGE_BY_OPTIONGROUPS.equals(tabIdentifier))
         {
            content = new N4ResourceOptionUsageByOptionGroupContent(this, this.getAction(),
                  Collections.singleton(this.resourceTypeType()));
         }
         else if (CONTENTTAB_USAGE_BY_OPTION.equals(tabIdentifier))
         {
            content = new N4ResourceOptionUsageByOptionContent(this, this.getAction(),
                  Collections.singleton(this.resourceTypeType()));
         }
         else
         {
            // A null or unknown identifier gets a fresh empty content that is not cached.
            return new DetailContent();
         }

         // The cache is checked before the put, so only the very first created content triggers
         // the header update here.
         boolean noOtherContents = m_contents.isEmpty();
         m_contents.put(tabIdentifier, content);
         if (noOtherContents)
         {
            this.onSwitchToTab(p_item);
         }
         return content;
      }
   }

   /**
    * Sets the title from the tab label, then replaces every header toolbar with the tab content's
    * search bar if it provides one. The content is looked up in m_contents, so getContent must
    * have created it first.
    */
   private void onSwitchToTab(ContentSwitcherTab p_tab)
   {
      this.setTitle(p_tab.label);
      final N4ResourceOptionsViewContent content = m_contents.get(p_tab.identifier);
      HeaderArea headerArea = this.getHeaderArea();
      headerArea.removeAllToolbars();

      Toolbar searchBar = content.createSearchbar(this.getAction().getCurrentScreenState());
      if (searchBar != null)
      {
         headerArea.addToolbar(searchBar);
      }
   }

   /**
    * Decides whether the usage tabs are shown, and is passed as the single type filter to the
    * usage contents.
    */
   abstract ResourceTypeType resourceTypeType();

   abstract R createResourceForOption();

   abstract R createResourceForOptionGroup();

   /**
    * Called when the add action's option choice is triggered; addOptionGroup handles the group
    * choice the same way.
    */
   abstract void addOption();

   abstract void addOptionGroup();

   /**
    * Called by the export action with the controller's current action.
    */
   abstract void exportOptions(ActionBase p_action);

   abstract void presentOptionsImportCsvUI();

   abstract Scope<?> createScope(ResourceClassType p_resourceClassType);

   abstract SearchableResource createSearchableResource();

}
