/*
 * Acts as an icon anchor whose popover lists first-level entries, which are application modules or
 * text menu items. Modules can open a secondary list of their workflows. At construction it builds
 * a map from workflow identifier to a labelled static menu item across the main task's modules and
 * the business account module; that map filters workflows and supplies their labels and icons. The
 * popover list uses this view as its data provider and click listener, and each click closes the
 * popover and goes to one of the injected consumers. The suppliers and consumers are set through
 * setters before the popover is used.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.ui.businessaccount.actions.N4BusinessAccountModule;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.WorkflowDeclaration;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.app.menu.itemgroups.DynamicMenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.MenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.uidl.generated.N4AppIdentityType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.util.I18N;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListView;
import com.n4.framework.view.util.N4SimpleListUIDataAdapter;
import com.n4.framework.view.util.N4SimpleListUIDataAdapterListener;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4ActionsMenuSystemPopoverViewDataProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

@SuppressWarnings("all")
public class N4AppIdentityHomeToggleView extends N4IconActionsMenuAnchorView implements N4LabelBasedListDataProvider<Object>, N4SimpleListUIDataAdapterListener<Object>, N4ActionsMenuSystemPopoverViewDataProvider {
  /**
   * Supplies the top-level list items; when null, the popover shows an empty list.
   */
  private Supplier<List<Object>> m_firstLevelSupplier;

  /**
   * The module whose workflow sublist was built last. onActionClick pairs a clicked
   * WorkflowDeclaration with it, and it is reset to null when no sublist is built.
   */
  private ApplicationModule m_workflowsAppModule;

  /**
   * Maps a module to its declared workflows; when null, no secondary actions are offered.
   */
  private Function<ApplicationModule,List<WorkflowDeclaration>> m_appModuleWorkflowSupplier;

  /**
   * Receives (module, null) for a module click and (module, workflow) for a workflow click.
   */
  private BiConsumer<ApplicationModule,WorkflowDeclaration> m_appModuleSwitchedConsumer;

  /**
   * Receives the targetModule and targetWorkflow of a clicked TextMenuItem.
   */
  private BiConsumer<String,Workflow> m_appModuleWorkflowSwitchedConsumer;

  /**
   * Filled once, in the constructor. Puts with an identifier already in the map replace the
   * earlier item, so when the same id appears twice, the item processed later wins.
   */
  private Map<String,TextMenuItem> m_secondarActionsWorkflowMenuItemMap;

  public N4AppIdentityHomeToggleView(final Context context) {
    // Pulls the popover properties from the toggle config; the cast assumes that config type.
    super(context, new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
      @Override
      public N4anchoredSystemPopover getProperties(final N4BoxType c) {
        N4AppIdentityType.N4HomeConfig.N4ToggleConfig config = ((N4AppIdentityType.N4HomeConfig.N4ToggleConfig) c);
        return config.get_anchoredSystemPopover();
      }
    });
    this.setFillSystemPopoverViewDataProvider(this);
    // Because the map is built only here, modules that become available later are not reflected in
    // it.
    this.setupSecondarActionsWorkflowMenuItemMap();
  }

  public void setFirstLevelProvider(final Supplier<List<Object>> value) {
    this.m_firstLevelSupplier = value;
  }

  public void setAppModuleWorkflowProvider(final Function<ApplicationModule,List<WorkflowDeclaration>> value) {
    this.m_appModuleWorkflowSupplier = value;
  }

  public void setAppModuleSwitchedConsumer(final BiConsumer<ApplicationModule,WorkflowDeclaration> value) {
    this.m_appModuleSwitchedConsumer = value;
  }

  public void setAppModuleWorkflowSwitchedConsumer(final BiConsumer<String,Workflow> value) {
    this.m_appModuleWorkflowSwitchedConsumer = value;
  }

  private void setupSecondarActionsWorkflowMenuItemMap() {
    this.m_secondarActionsWorkflowMenuItemMap = new HashMap<String, TextMenuItem>();
    N4ApplicationTask task = N4ApplicationTask.impl_get_mainTask();
    // With no main task the map stays empty but not null, so every lookup returns null and every
    // workflow is filtered out of the sublists.
    if (task==null) return;
    // Modules come in groups, each iterable, and the nested forEach visits every module in every
    // group.
    task.impl_getApplication().impl_getModules().forEach((m) -> {
      m.forEach((m_1) -> {
        this.setupSecondarActionsWorkflowMenuItemMap(m_1);
      });
    });
    // Processed after the main task's modules, so on a duplicate workflow identifier this module's
    // item overwrites theirs.
    N4BusinessAccountModule aModule = N4ApplicationTask.impl_getBusinessAccountModule();
    if ((aModule!=null)) {
      this.setupSecondarActionsWorkflowMenuItemMap(aModule);
    }
  }

  /**
   * Walks menu sections, then item groups, then items, descending only into MenuSection and
   * StaticMenuItemGroup. An item is stored only if it is a TextMenuItem with a non-null label and
   * a targetWorkflow whose identifier is non-null. For example, an item labelled "Orders" that
   * targets workflow "w1" is stored under "w1", while the same item with a null label is skipped.
   */
  private void setupSecondarActionsWorkflowMenuItemMap(final ApplicationModule module) {
    MenuSectionBase[] _menu = module.menu;
    boolean _tripleNotEquals = (_menu != null);
    if (_tripleNotEquals) {
      for (final MenuSectionBase section : _menu) {
        if ((section instanceof MenuSection)) {
          final MenuSection sec = ((MenuSection)section);
          Iterable<? extends MenuItemGroup> _itemGroups = sec.itemGroups;
          boolean _tripleNotEquals_1 = (_itemGroups != null);
          if (_tripleNotEquals_1) {
            for (final MenuItemGroup igrp : _itemGroups) {
              if ((igrp instanceof StaticMenuItemGroup)) {
                StaticMenuItemGroup grp = ((StaticMenuItemGroup)igrp);
                Iterable<MenuItemBase> _items = grp.items;
                boolean _tripleNotEquals_2 = (_items != null);
                if (_tripleNotEquals_2) {
                  for (final MenuItemBase item : _items) {
                    if (((item instanceof TextMenuItem) && ((item.targetWorkflow != null) && (item.targetWorkflow.identifier != null)))) {
                      TextMenuItem titem = ((TextMenuItem) item);
                      boolean _tripleNotEquals_3 = (titem.label != null);
                      if (_tripleNotEquals_3) {
                        this.m_secondarActionsWorkflowMenuItemMap.put(item.targetWorkflow.identifier, titem);
                      }
                    }
                  }
                }
              } else {
                if ((igrp instanceof DynamicMenuItemGroup)) {
                  // dynamic groups are not mapped
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public String getLabelFor(final Object o) {
    if ((o instanceof ApplicationModule)) {
      return ((ApplicationModule)o).title;
    }
    if ((o instanceof TextMenuItem)) {
      return ((TextMenuItem)o).label;
    }
    return null;
  }

  @Override
  public String getIconIDFor(final Object o) {
    if ((o instanceof ApplicationModule)) {
      return ((ApplicationModule)o).icon;
    }
    if ((o instanceof TextMenuItem)) {
      return ((TextMenuItem)o).icon;
    }
    return null;
  }

  @Override
  public String getGlobalListLabel() {
    return I18N.translate("n4.ui.generic.sidebar.appIdentity.home.toggle.title");
  }

  @Override
  public boolean hasSecondaryAction(final Object value) {
    if (((this.m_appModuleWorkflowSupplier != null) && (value instanceof ApplicationModule))) {
      List<WorkflowDeclaration> list = this.m_appModuleWorkflowSupplier.apply(((ApplicationModule)value));
      if (((list != null) && (!list.isEmpty()))) return true;
    }
    return false;
  }

  @Override
  public N4LabelBasedListView<?> getSecondaryActionLabelBasedListViewFor(final Object value) {
    final N4LabelBasedActionListView mlw;
    if (((this.m_appModuleWorkflowSupplier != null) && (value instanceof ApplicationModule))) {
      final ApplicationModule wmod = ((ApplicationModule)value);
      List<WorkflowDeclaration> wlist = this.m_appModuleWorkflowSupplier.apply(wmod);
      if (((wlist != null) && (!wlist.isEmpty()))) {
        // Keeps only workflows that have a mapped menu item, because the sublist takes its label
        // and icon from that item. For example, if the supplier returns [w1, w2] and only w1 is
        // mapped, the list becomes [w1].
        wlist = wlist.stream().filter((WorkflowDeclaration d) -> (this.m_secondarActionsWorkflowMenuItemMap.get(d.identifier) != null)).collect(Collectors.<WorkflowDeclaration>toList());
      }
      if (((wlist != null) && (!wlist.isEmpty()))) {
        // Records the module so that a later click on one of these workflow entries can be
        // attributed to it. Each call overwrites it, so only the module of the last sublist built
        // is kept.
        this.m_workflowsAppModule = wmod;
        mlw = new N4LabelBasedActionListView<WorkflowDeclaration>(this.getContext());
        final N4LabelBasedListDataProvider<WorkflowDeclaration> _function = new N4LabelBasedListDataProvider<WorkflowDeclaration>() {
          @Override
          public String getLabelFor(final WorkflowDeclaration o) {
            TextMenuItem mitem = N4AppIdentityHomeToggleView.this.m_secondarActionsWorkflowMenuItemMap.get(o.identifier);
            if ((mitem != null)) {
              return mitem.label;
            }
            // Fallback label used when no item is mapped. The filter above leaves only mapped
            // workflows at the time the list is built.
            return "???";
          }

          @Override
          public String getIconIDFor(final WorkflowDeclaration o) {
            TextMenuItem mitem = N4AppIdentityHomeToggleView.this.m_secondarActionsWorkflowMenuItemMap.get(o.identifier);
            if ((mitem != null)) {
              return mitem.icon;
            }
            return null;
          }

          @Override
          public String getGlobalListLabel() {
            // The sublist heading is the module's title.
            return wmod.title;
          }
        };
        mlw.setListDataProvider(_function, null, null);
        mlw.setSource(wlist);
        return mlw;
      }
    }
    // Cleared so that a module from an earlier sublist cannot be paired with a later workflow
    // click.
    this.m_workflowsAppModule = null;
    return null;
  }

  @Override
  public void fillSystemPopoverView(final N4SystemPopoverView v) {
    // Routes clicks on list items in the popover to onActionClick here.
    v.getListOverlayBodyView().setOnActionClickInternalListener(this);
    final N4LabelBasedActionListView<Object> listview = new N4LabelBasedActionListView<Object>(this.getContext());
    v.getListOverlayBodyView().addItem(listview);
    // Labels, icons and secondary actions come from this view. The supplier is called each time
    // the popover is filled, so the list reflects the data at that moment.
    listview.setListDataProvider(this, null, null);
    if ((this.m_firstLevelSupplier != null)) {
      listview.setSource(this.m_firstLevelSupplier.get());
    } else {
      listview.setSource(Collections.<Object>emptyList());
    }
  }

  @Override
  public void onActionClick(final View view) {
    if ((view instanceof N4LabelBasedListItemView)) {
      final N4LabelBasedListItemView v = ((N4LabelBasedListItemView) view);
      // The popover is closed before any consumer is called.
      this.showPopover(false);
      final Object item = v.getItem();
      if ((item instanceof ApplicationModule)) {
        this.m_appModuleSwitchedConsumer.accept(((ApplicationModule) item), null);
      } else {
        if ((item instanceof WorkflowDeclaration)) {
          // Workflow items come only from a sublist, so they are paired with the module recorded
          // when that sublist was built.
          this.m_appModuleSwitchedConsumer.accept(this.m_workflowsAppModule, ((WorkflowDeclaration) item));
        } else {
          if ((item instanceof TextMenuItem)) {
            this.m_appModuleWorkflowSwitchedConsumer.accept(((TextMenuItem) item).targetModule, ((TextMenuItem) item).targetWorkflow);
          }
        }
      }
    } else {
      // Clicks from views other than list items go to the base class.
      super.onActionClick(view);
    }
  }

  @Override
  public void onUpdateUI(final N4SimpleListUIDataAdapter<Object> adapter) {
  }
}
