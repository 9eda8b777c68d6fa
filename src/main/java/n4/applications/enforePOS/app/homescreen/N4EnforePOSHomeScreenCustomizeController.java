package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.generic.TitleAndTextTemplateValue;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropLocationType;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Content controller that lets the user pick home screen widgets and drag them around to arrange them.
 */
class N4EnforePOSHomeScreenCustomizeController extends ContentViewController
{
  private static final long serialVersionUID = 4768311629204721730L;
  
  private final N4EnforePOSHomeScreenConfig m_config;
  private final N4EnforePOSHomeScreenHelper m_homeScreenHelper;
  private DataList<String> m_selectedWidgets;
  private DataList<String> m_allowedWidgets;
  private CollectionContent<String> m_content;
  
  public N4EnforePOSHomeScreenCustomizeController(N4EnforePOSHomeScreenConfig config, N4EnforePOSHomeScreenHelper homeScreenHelper)
  {
    m_config = config;
    m_homeScreenHelper = homeScreenHelper;
    title = I18N.translate("n4.applications.enforePOS.dashboard.customizationController.title");
  }
  
  @Override
  public Promise<Void, ?> setup()
  {
    setupToolbar();
    // Display an info message with instructions on how to use the content controller.
    InfoMessage infoMessage = new InfoMessage();
    infoMessage.body = new StructuredText(I18N.translate("n4.applications.enforePOS.dashboard.customizationController.info"));
    // The instructions stay visible for as long as this controller is shown.
    infoMessage.isDismissableByUser = false;
    getHeaderArea().showInfo(infoMessage);
    
    /*
     * Read the widgets that are active from the config (user preferences).
     */
    DataList<String> activeWidgets = m_config.getActiveWidgets();
    // Obtain a list of all widgets of the application modules the user may access, active widgets first.
    m_allowedWidgets = constructWidgetList(m_homeScreenHelper.getApplicationData(), activeWidgets);
    // Without a stored configuration, all allowed widgets are selected.
    m_selectedWidgets = activeWidgets != null ? activeWidgets : (DataList<String>) m_allowedWidgets.cloneObject();
    // Setup finishes synchronously, so the promise is already resolved.
    return Promise.success(null);
  }

  /**
   * Construct a list of widgets the current user may see. Check that these widgets actually exist in the system.
   * The {@code activeWidgets} are first in the list (in exactly this order), following that are all other widgets the user may access
   * in the order of their modules.
   * @param data the application data used to check the user's access rights
   * @param activeWidgets the full IDs of the active widgets, may be null
   * @return the list of full widget IDs
   */
  private DataList<String> constructWidgetList(ApplicationData data, DataList<String> activeWidgets)
  {
    // The insertion-ordered set keeps active widgets first, in their stored order, and a widget
    // listed twice in activeWidgets appears only once.
    Set<String> fullWidgetIDs = new LinkedHashSet<>();
    // The linked map keeps modules in the order listModules returns them, which fixes the order of
    // the non-active widgets. A later module with the same identifier replaces the earlier entry.
    Map<String, Set<String>> moduleToWidgetMap = new LinkedHashMap<>();
    Map<String, ApplicationModule> modulesMap = new HashMap<>();
    
    for (Iterable<ApplicationModule> modules : getAction().getApplication().listModules())
    {
      for (ApplicationModule module : modules)
      {
        modulesMap.put(module.identifier, module);
        Set<String> widgets = new LinkedHashSet<>(Arrays.asList(module.listWidgets()));
        moduleToWidgetMap.put(module.identifier, widgets);
      }
    }
    
    if (activeWidgets != null)
    {
      for (String activeWidget : activeWidgets)
      {
        // An active widget is kept only if the user may access it, its ID splits into exactly two
        // parts, its module exists, and that module still lists it. Stored IDs for removed modules
        // or widgets are therefore dropped.
        if (N4EnforePOSHomeScreenHelper.checkUserAccessRightsForWidget(data, activeWidget))
        {
          String[] splitID = N4EnforePOSHomeScreenHelper.splitFullWidgetID(activeWidget);
          if (splitID != null && splitID.length == 2)
          {
            String moduleName = splitID[0];
            String widgetName = splitID[1];
            ApplicationModule mod = modulesMap.get(moduleName);
            if (mod != null)
            {
              // This is never null here: a non-null module means both maps received an entry for
              // this key in the loop above.
              Set<String> widgetsOfModule = moduleToWidgetMap.get(moduleName);
              if (widgetsOfModule.contains(widgetName))
              {
                fullWidgetIDs.add(activeWidget);
              }
            }
          }
        }
      }
    }
    
    for (Map.Entry<String, Set<String>> e : moduleToWidgetMap.entrySet())
    {
      String moduleName = e.getKey();
      Set<String> widgetNames = e.getValue();
      for (String name : widgetNames)
      {
        String fullID = N4EnforePOSHomeScreenHelper.computeFullWidgetID(name, moduleName);
        // The contains check stops active widgets from being re-added at their module position, so
        // they keep their place at the front.
        if (!fullWidgetIDs.contains(fullID) && N4EnforePOSHomeScreenHelper.checkUserAccessRightsForWidget(data, fullID))
        {
          fullWidgetIDs.add(fullID);
        }
      }
    }
    
    return new DataList<>(fullWidgetIDs);
  }

  /**
   * Sets up the toolbar. The toolbar consists of a cancel button on the left and an apply button on the right.
   */
  private void setupToolbar()
  {
    // Creation of the cancel button.
    TextButtonAction cancelAction = new TextButtonAction();
    cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
    cancelAction.onTriggered.add(a ->
    {
      /*
       * Simply closes the current customize controller.
       */
      getUIStack().pop();
    });
    
    // Creation of the apply button.
    TextButtonAction applyAction = new TextButtonAction();
    applyAction.label = I18N.translate("n4.applications.enforePOS.dashboard.customizationController.actions.apply.label");
    applyAction.type = ActionType.PRIMARY;
    applyAction.onTriggered.add(a ->
    {
      // Collect the currently selected items.
      Set<String> selectedItemsSet = new HashSet<>();
      // A set gives constant-time lookups for the predicate below. m_content is only assigned in
      // getContent, so apply relies on that having run first.
      m_content.getSelectedItems().forEach(selectedItemsSet::add);
      // Construct a list of ordered selected items (both arrangement and selection is taken into account).
      DataList<String> orderedSelectedItems = (DataList<String>) m_allowedWidgets.cloneObject();
      orderedSelectedItems.deleteByPredicate((item, idx) -> !selectedItemsSet.contains(item));
      // Check whether the selected items changed and if so, save them in the config (user preferences).
      if (CompareHelper.strictOrLooseEquals(orderedSelectedItems, m_selectedWidgets, true) == false)
      {
        m_config.setActiveWidgets(orderedSelectedItems);
      }
      // Close current customize controller.
      getUIStack().pop();
    });
    
    // Creation of toolbar components to display buttons (component for cancel button, component for apply button).
    TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
    cancelActionComponent.actions = new TextButtonAction[] { cancelAction };
    cancelActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
    cancelActionComponent.actionSize = ItemSize3.L;
    TextButtonActionComponent applyActionComponent = new TextButtonActionComponent();
    applyActionComponent.actions = new TextButtonAction[] { applyAction };
    applyActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
    applyActionComponent.actionSize = ItemSize3.L;
    
    // Apply toolbar with cancel button on the left, a spacer in the middle and the apply button on the right.
    AbstractToolbarElement[] toolbarElements = new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelActionComponent), new ToolbarSpacer(), new ToolbarComponentGroup(applyActionComponent) };
    Toolbar toolbar = new Toolbar(toolbarElements);
    // Add the created toolbar to the footer area.
    getFooterArea().addToolbar(toolbar);
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities c, ContentSwitcherTab tab)
  {
    // We display widgets in a multi selection collection.
    CollectionDisplayModeCards displayModeCards = new CollectionDisplayModeCards<>();
    // Every card is three times as wide as it is high.
    displayModeCards.aspectRatio = AspectRatio.RATIO_3_1;
    displayModeCards.itemSize = ItemSize5.L;
    CollectionDisplayMode[] displayModes = new CollectionDisplayMode[] { displayModeCards };
    // Construct the content.
    m_content = new CollectionContent<>();
    /*
     * Set the current items. This is a live collection built from inserting and deleting from {@code m_allowedWidgets}.
     * The method should be called before the selected items are set.
     */
    m_content.setCollection(m_allowedWidgets);
    // Set the items that are initially selected (read from the config).
    m_content.setSelectedItems(m_selectedWidgets);
    // All available items are selectable/multi selection.
    m_content.setInteractionMode(CollectionUIInteractionMode.MULTI_SELECTION);
    // The display modes, this collection will have.
    m_content.displayModes = displayModes;
    m_content.delegate = new CollectionContentDelegate<String>()
    {
      @Override
      public TemplateConfig<String> getTemplateConfigForItem(CollectionContent<String> content, String item, CollectionTemplateUseCase usecase)
      {
        // Let the CollectionContent<?> know how to display its items/cards, i.e. set the contents of the cards that should be drawn for the respective items.
        String widgetModuleKey = item.replaceAll("\\.", "_");
        TitleAndTextTemplateValue templateValue = new TitleAndTextTemplateValue();
        templateValue.setTitle(I18N.translate(String.format("n4.applications.enforePOS.dashboard.customizationController.cards.%s.title", widgetModuleKey)));
        templateValue.setText(I18N.translate(String.format("n4.applications.enforePOS.dashboard.customizationController.cards.%s.text", widgetModuleKey)));
        TemplateConfig<String> config = new TemplateConfig<>(templateValue);
        return config;
      }

      @Override
      public Promise<Void, ?> handleAddItem(CollectionContent<String> content, String addElementRegisteredSymbol)
      {
        /*
         * Not required, as no new items (widgets) are added to this collection UI.
         */
        return null;
      }
    };
    m_content.dragDelegate = new DragDelegate<CollectionContent<String>, String>()
    {
      @Override
      public String getDragInfoMessage(CollectionContent<String> content, String dragElementRegisteredSymbol, DragSourceInfo<String> sourceInfo)
      {
        // The drag info message is displayed while a card/widget is dragged.
        return I18N.translate("n4.applications.enforePOS.dashboard.customizationController.dragInfo");
      }

      @Override
      public boolean isItemDraggable(CollectionContent<String> content, String dragElementRegisteredSymbol, DragSourceInfo<String> sourceInfo)
      {
        // All cards/widgets can be dragged.
        return true;
      }
    };
    m_content.dropDelegate = new CollectionUIDropDelegate<CollectionContent<String>, String>()
    {
      @Override
      public <DRAGGED> DropOperationInfo<String> getDropOperationInfo(CollectionContent<String> content, DRAGGED draggedPreview, DragSourceInfo<DRAGGED> dragSource, DropTargetInfo<String> dropTarget)
      {
        DropOperationInfo<String> result = new DropOperationInfo<>();
        Object dragComponent = dragSource.getComponent();
        // Only drops that start in this same collection are valid, so dragging is limited to
        // reordering.
        if (dragComponent == content)
        {
          result.validity = DropOperationValidity.VALID;
        }
        else
        {
          result.validity = DropOperationValidity.INVALID;
        }
        return result;
      }

      @Override
      public <DRAGGED> DragOverInfo<String> getDragOverInfo(CollectionContent<String> content, DRAGGED draggedPreview, DragSourceInfo<DRAGGED> dragSource)
      {
        DragOverInfo<String> dragInfo = new DragOverInfo<>();
        // The preview can be cast to String only because the source is this collection of String
        // items.
        if (dragSource.getComponent() == content)
        {
          dragInfo.isCompatible = true;
          dragInfo.preview = (String) draggedPreview;
        }
        else
        {
          dragInfo.isCompatible = false;
        }
        return dragInfo;
      }

      @Override
      public <DRAGGED> Promise<Boolean, ?> handleDrop(CollectionContent<String> content, DRAGGED preview, DragSourceInfo<DRAGGED> dragSource, DropTargetInfo<String> dropTarget)
      {
        // Obtain the component from which we drag.
        Object dragComponent = dragSource.getComponent();
        // The source and target of the drag must be the same, i.e. we must have dropped the content on itself, to make sense of actually handling here.
        if (dragComponent != content)
        {
          // If this does not hold, we simply indicate failure to indicate that this event was not handled.
          return Promise.failure(null);
        }
        // The drop target info of a collection is a CollectionUIDropTargetInfo.
        @SuppressWarnings("unchecked")
        CollectionUIDropTargetInfo<String> dropInfo = (CollectionUIDropTargetInfo<String>) dropTarget;
        /*
         * The drop mode of the collection is BETWEEN_ITEMS, so the item is dropped before or after the target item.
         */
        CollectionUIDropLocationType dropLocation = dropInfo.dropLocationType;
        // The card/widget onto which we dropped.
        String targetItem = dropInfo.targetItem;
        // The dragged card/widget.
        String draggedItem = (String) preview;
        /*
         * Get the index of the target card/widget.
         */
        int targetIndex = m_allowedWidgets.indexOf(targetItem);
        int draggedItemIndex = m_allowedWidgets.indexOf(draggedItem);
        
        // indexOf returns -1 for items not in the list, and either index would make the delete or
        // insert below invalid.
        if (draggedItemIndex == -1 || targetIndex == -1)
        {
          /*
           * Unsuccessful drop handling if the target or dragged items are unknown to this collection UI.
           */
          return Promise.failure(null);
        }
        
        // Both insert positions are expressed as "insert before index", so AFTER_ITEM moves one
        // slot right.
        if (dropLocation == CollectionUIDropLocationType.AFTER_ITEM)
        {
          // To drop an item after the target item, find out the index after which we insert and increase it by 1.
          targetIndex++;
        }
        
        // Dragging to the right, e.g. [A,B,C,D] with A (index 0) dropped after C: targetIndex
        // becomes 3, is corrected to 2, and deleting A then inserting at 2 gives [B,C,A,D].
        // Dragging to the left needs no correction: D (index 3) dropped before B leaves
        // targetIndex at 1 and gives [A,D,B,C].
        if (draggedItemIndex < targetIndex)
        {
          /*
           * If we drag to the right, removing the dragged item from its current index shifts the target one position to the left.
           * We need to correct this (subtract 1), otherwise we drop one index too far to the right.
           */
          targetIndex--;
        }
        
        // Delete must come before insert, because the correction above assumes the list no longer
        // contains the dragged item. The list is the same DataList passed to setCollection, so
        // this reorders the displayed cards too.
        m_allowedWidgets.delete(draggedItemIndex);
        m_allowedWidgets.insertAt(targetIndex, draggedItem);
        // The list has already been reordered by the lines above.
        return Promise.success(false);
      }

      @Override
      public CollectionUIDropMode getDropMode(CollectionContent<String> content)
      {
        /*
         * Cards/widgets are only dropped between existing items, not into them.
         */
        return CollectionUIDropMode.BETWEEN_ITEMS;
      }
    };
    return m_content;
  }
}
