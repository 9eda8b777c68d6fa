/*
 * Builds a test screen around a ContentSwitcher with five fixed tabs. Each tab shows the same tile
 * collection of test items from N4TestItemData.createTestData. The constructor stores the display
 * and width choices and can build a toolbar. setup turns those choices into the switcher and
 * attaches the toolbar, and resume and dispose add and remove it around the view's lifecycle. The
 * menu's edit action toggles edit mode through onEvent, which hands this controller to the
 * switcher as its drag and drop delegate. From then on, getDragOverInfo and handleDrop receive
 * both existing tabs and items dragged out of the tile collection.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDropTargetInfo;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.FlatContentSwitcherAddTabAction;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;

import java.lang.reflect.Array;

/**
 * One instance serves as the handler for its edit menu action and as the switcher's drag delegate
 * and drop delegate.
 */
public class N4TestContentSwitcherController extends ContentViewController implements EventDelegateHandler<ActionItem>, DragDelegate<ContentSwitcher,ContentSwitcherTab>, DropDelegate<ContentSwitcher,ContentSwitcherTab>
{
  private static final long serialVersionUID = -4798685054812684901L;

  /**
   * Flipped on each trigger of m_editMode; decides whether onEvent starts or stops the switcher's
   * edit mode.
   */
  private boolean m_isInEditMode;
  private ContentSwitcherDisplayMode m_displayMode;
  /**
   * True selects CONTENT_WIDTH in setup, false selects SAME_WIDTH.
   */
  private boolean m_contentWidth;
  /**
   * Shared by the collection content that getContent builds for every tab.
   */
  private DataList<N4TestItemData> m_dataList;
  private ActionItem m_editMode;
  /**
   * Null when the constructor got hasToolbar false; setup, resume and dispose test it before
   * touching the header area.
   */
  private Toolbar m_toolbar;
  
  public N4TestContentSwitcherController(ContentSwitcherDisplayMode displayMode, boolean hasToolbar, boolean contentWidth)
  {
    title = "ContentSwitcher";
  
    m_displayMode = displayMode;
    m_contentWidth = contentWidth;

    // Built once here, so every tab's content shows the same list instance.
    m_dataList = N4TestItemData.createTestData(1, 24);
    
    ActionItem editMode = new ActionItem();
    editMode.icon = "edit";
    // Registers this controller so onEvent receives the trigger and can match it against
    // m_editMode by identity.
    editMode.onTriggered.add(this);
    m_editMode = editMode;
    
    // The edit action is the only menu entry.
    menu = new ActionItem[] { m_editMode };
    
    if (hasToolbar)
    {
      IconAction action1 = new IconAction();
      action1.icon = "account";
      action1.label = "Action 1";
      
      IconAction action2 = new IconAction();
      action2.icon = "add";
      action2.label = "Action 2";
      
      IconAction action3 = new IconAction();
      action3.icon = "chat";
      action3.label = "Action 3";
      
      IconActionComponent actionsgroup = new IconActionComponent();
      actionsgroup.label = "Icon Actions";
      actionsgroup.actions = new IconAction[] { action1, action2, action3 };
      ToolbarComponentGroup group1 = new ToolbarComponentGroup(actionsgroup);
      m_toolbar = new Toolbar(new AbstractToolbarElement[] { group1 });
    }
  }

  @Override
  public Promise<Void, ?> setup()
  {
    ContentSwitcherTab tab1 = new ContentSwitcherTab();
    tab1.label = "Content 1";
    tab1.image = "res://images/test/test_1.png";
    tab1.icon = "alarm";
    
    ContentSwitcherTab tab2 = new ContentSwitcherTab();
    tab2.label = "Longer Item Text";
    tab2.image = "res://images/test/test_2.png";
    tab2.icon = "chat";

    ContentSwitcherTab tab3 = new ContentSwitcherTab();
    tab3.label = "Very Long Item Text";
    tab3.image = "res://images/test/test_1.png";
    tab3.icon = "chat";

    ContentSwitcherTab tab4 = new ContentSwitcherTab();
    tab4.label = "Very Very Long Item Text";
    tab4.image = "res://images/test/test_2.png";
    tab4.icon = "coffee";

    ContentSwitcherTab tab5 = new ContentSwitcherTab();
    tab5.label = "Content 5";
    tab5.image = "res://images/test/test_1.png";
    tab5.icon = "account";

    ContentSwitcherTab[] items = { tab1, tab2, tab3, tab4, tab5 };
    
    contentSwitcher = new ContentSwitcher(items, tab1);
    contentSwitcher.displayMode = m_displayMode;
    // Example: contentWidth true gives CONTENT_WIDTH, false gives SAME_WIDTH.
    contentSwitcher.widthMode = m_contentWidth ? ContentSwitcherWidthMode.CONTENT_WIDTH : ContentSwitcherWidthMode.SAME_WIDTH;

    // The toolbar is added only when the constructor built one.
    if (m_toolbar != null)
      getHeaderArea().addToolbar(m_toolbar);
    
    // Setup finishes synchronously, so an already resolved promise is returned.
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> resume()
  {
    // Adds the toolbar again when the view comes back, since dispose removes all toolbars from the
    // header area.
    if (m_toolbar != null)
      getHeaderArea().addToolbar(m_toolbar);
    
    return super.resume();
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    // Clears every toolbar in the header area, not only m_toolbar, and does so only when this
    // controller had one.
    if (m_toolbar != null)
      getHeaderArea().removeAllToolbars();

    return super.dispose();
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities uiCaps, ContentSwitcherTab item)
  {
    // A new content object is built on each call and the tab argument is ignored, so every tab
    // shows m_dataList as tiles.
    CollectionContent<N4TestItemData> content = new CollectionContent<N4TestItemData>();
    content.setCollection(m_dataList);
    // Array.newInstance creates a one-element CollectionDisplayMode array, so tiles is the only
    // display mode offered.
    CollectionDisplayMode[] tiledModes = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, 1);
    tiledModes[0] = new CollectionDisplayModeTiles<N4TestItemData>();
    content.displayModes = tiledModes;
    // The delegate supplies each item's image and name label; activation is refused, and the other
    // callbacks return null or do nothing.
    content.delegate = new CollectionContentDelegate<N4TestItemData>()
    {
      @Override
      public Object getImageForItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
      {
        return item.getImage();
      }

      @Override
      public ComplexLabel getLabelForItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
      {
        ComplexLabel label = new ComplexLabel();
        label.primaryInfo = item.getName();
        return label;
      }

      @Override
      public boolean canActivateItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
      {
        // Items are never activatable here, which matches the empty handleItemActivation below.
        return false;
      }

      @Override
      public void handleItemActivation(CollectionContent<N4TestItemData> content, N4TestItemData item)
      {
      }

      @Override
      public Promise<Void, ?> handleAddItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
      {
        return Promise.when(null);
      }

      @Override
      public TemplateConfig<N4TestItemData> getTemplateConfigForItem(CollectionContent<N4TestItemData> content, N4TestItemData item, CollectionTemplateUseCase useCase)
      {
        return null;
      }

      @Override
      public ActionItem[] getContextMenu(CollectionContent<N4TestItemData> content, N4TestItemData item)
      {
        return null;
      }

      @Override
      public void handleCustomMoreItemsAction(CollectionContent<N4TestItemData> content, Object action)
      {
      }

      @Override
      public Object getImagesForCompoundItem(CollectionContent<N4TestItemData> content, N4TestItemData item)
      {
        return null;
      }
    };
    // Every tile is draggable, and the message tells the user to drop it on the switcher, where
    // getDragOverInfo and handleDrop turn it into a tab.
    content.dragDelegate = new DragDelegate<CollectionContent<N4TestItemData>,N4TestItemData>()
    {
      @Override
      public boolean isItemDraggable(CollectionContent<N4TestItemData> content, N4TestItemData item, DragSourceInfo<N4TestItemData> dragSourceInfo)
      {
        return true;
      }

      @Override
      public String getDragInfoMessage(CollectionContent<N4TestItemData> content, N4TestItemData item, DragSourceInfo<N4TestItemData> dragSourceInfo)
      {
        return "Drag " + item.getName() + " on content switcher to add";
      }
    };
    
    return content;
  }
  
  @Override
  public <DRAGGED> DragOverInfo<ContentSwitcherTab> getDragOverInfo(ContentSwitcher contentSwitcher, DRAGGED dragged, DragSourceInfo<DRAGGED> dragSourceInfo)
  {
    DragOverInfo<ContentSwitcherTab> info = new DragOverInfo<ContentSwitcherTab>();
    
    // An existing tab previews as itself, which covers moving tabs within the switcher.
    if (dragged instanceof ContentSwitcherTab)
    {
      info.isCompatible = true;
      info.preview = (ContentSwitcherTab)dragged;
    }
    else if (dragged instanceof N4TestItemData)
    {
      // A test item previews as a new tab built from its image, icon and name, the same way
      // handleDrop builds the real tab.
      N4TestItemData item = (N4TestItemData)dragged;
      
      info.isCompatible = true;
      ContentSwitcherTab tab = new ContentSwitcherTab();
      tab.image = item.getImage();
      tab.icon = item.getIcon();
      tab.label = item.getName();
      info.preview = tab;
    }
    else
      info.isCompatible = false;
    
    
    return info;
  }

  @Override
  public <DRAGGED> DropOperationInfo<ContentSwitcherTab> getDropOperationInfo(ContentSwitcher contentSwitcher, DRAGGED dragged, DragSourceInfo<DRAGGED> dragSourceInfo, DropTargetInfo<ContentSwitcherTab> dropTargetInfo)
  {
    // Every drop is reported valid with the same message; which objects are compatible is decided
    // in getDragOverInfo.
    DropOperationInfo<ContentSwitcherTab> info = new DropOperationInfo<ContentSwitcherTab>();
    
    info.message = "Drop to add";
    info.validity = DropOperationValidity.VALID;
    
    return info;
  }

  @Override
  public <DRAGGED> Promise<Boolean,?> handleDrop(ContentSwitcher contentSwitcher, DRAGGED dragged, DragSourceInfo<DRAGGED> dragSourceInfo, DropTargetInfo<ContentSwitcherTab> dropTargetInfo)
  {
    // The cast relies on the switcher passing a ContentSwitcherDropTargetInfo, whose position is
    // handed to insertTab.
    ContentSwitcherDropTargetInfo csdropTargetInfo = (ContentSwitcherDropTargetInfo)dropTargetInfo;
    
    if (dragged instanceof ContentSwitcherTab)
    {
      // A dragged tab is inserted at the drop position.
      contentSwitcher.insertTab((ContentSwitcherTab)dragged, csdropTargetInfo.position);
    }
    else if (dragged instanceof N4TestItemData)
    {
      N4TestItemData item = (N4TestItemData)dragged;
      
      ContentSwitcherTab tab = new ContentSwitcherTab();
      tab.image = item.getImage();
      tab.icon = item.getIcon();
      tab.label = item.getName();
      // A new tab is created for each drop, so dropping the same item twice adds two tabs.
      contentSwitcher.insertTab(tab, csdropTargetInfo.position);
    }
    
    // Resolves true in every case, including when the dragged object matched neither type and
    // nothing was inserted.
    return Promise.when(true);
  }

  @Override
  public void onEvent(ActionItem item)
  {
    // Compared by identity; any other action item reaching this handler is ignored.
    if (item == m_editMode)
    {
      m_isInEditMode = !m_isInEditMode;
      if (m_isInEditMode)
      {
        // A new add-tab action and its handler are created each time edit mode is switched on.
        FlatContentSwitcherAddTabAction addAction = new FlatContentSwitcherAddTabAction();
        addAction.onTriggered.add(new EventDelegateHandler<FlatContentSwitcherAddTabAction>()
        {
          @Override
          public void onEvent(FlatContentSwitcherAddTabAction eventAction)
          {
            PopupAlert.createWithMessage("Add Action Activated", PopupAlertActions.getActionsConfirm()).present(getAction());
          }
        });
        
        // This controller is passed as both drag and drop delegate, which routes the drag and drop
        // callbacks in this class to it while editing.
        contentSwitcher.startEditMode(addAction, this, this);
      }
      else
      {
        contentSwitcher.stopEditMode();
      }
    }
  }

  /**
   * Classifies dropping dragItem into data. The result is INVALID if dragItem is not a test item,
   * has a null identifier, or is the very same instance found in data. It is VALID_WITH_CONFLICT
   * if another entry shares its identifier, and VALID otherwise.
   */
  public DropOperationValidity getValidity(DataList<N4TestItemData> data, Object dragItem)
  {
    DropOperationValidity result = DropOperationValidity.INVALID;
    
    if (dragItem instanceof N4TestItemData)
    {
      N4TestItemData d = (N4TestItemData)dragItem;
      Integer id = d.getIdentifier();
      
      if (id != null)
      {
        boolean conflict = false;
        boolean sameItem = false;
        
        // The scan stops at the first identical instance, since INVALID outranks a conflict
        // already found. Example: identifier 7 with another entry also holding 7 and no identical
        // instance gives VALID_WITH_CONFLICT.
        for (N4TestItemData test: data)
        {
          if (test == d)
          {
            // Invalid: Drop target same as drag source
            sameItem = true;
            break;
          }
          else if (id.equals(test.getIdentifier()))
          {
            conflict = true;
          }
        }
        
        if (sameItem)
          result = DropOperationValidity.INVALID;
        else if (conflict)
          result = DropOperationValidity.VALID_WITH_CONFLICT;
        else
          result = DropOperationValidity.VALID;
      }
    }

    return result;
  }

  @Override
  public String getDragInfoMessage(ContentSwitcher contentSwitcher, ContentSwitcherTab item, DragSourceInfo<ContentSwitcherTab> dragSourceInfo)
  {
    // No info message is shown while a tab is dragged.
    return null;
  }

  @Override
  public boolean isItemDraggable(ContentSwitcher contentSwitcher, ContentSwitcherTab item, DragSourceInfo<ContentSwitcherTab> dragSourceInfo)
  {
    // Every tab is draggable.
    return true;
  }

  @Override
  public boolean shouldShowAppling()
  {
    // No appling is shown, which matches getApplingController returning null.
    return false;
  }

  @Override
  public ApplingController getApplingController()
  {
    return null;
  }
}
