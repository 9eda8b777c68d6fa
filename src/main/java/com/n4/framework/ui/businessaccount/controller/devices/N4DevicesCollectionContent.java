/*
 * Shows devices as large cards and acts as its own collection delegate, so taps and context menus
 * come back into this class. The view type given at construction picks the card shape. It later
 * decides what editing opens: the register details for CASH_REGISTER, otherwise the device service
 * settings. A tap first looks for a printing service and, if one is found, opens the print queue
 * instead of editing. The host device and register data are only passed on to the controllers it
 * opens, and the action supplies their navigation.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.ui.businessaccount.controller.N4DeviceServiceSettingsViewController;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.Optional;

import n4.applications.enforePOS.register.data.N4RegisterData;

class N4DevicesCollectionContent
  extends CollectionContent<Device2>
  implements CollectionContentDelegate<Device2>
{

  protected Device2 m_hostDevice;

  protected ActionBase m_action;

  /**
   * May be null; the constructor then shapes the cards as for CONNECTED_DEVICES, and editDevice
   * treats it like any type other than CASH_REGISTER.
   */
  private N4DevicesViewType m_currentViewType;

  protected N4RegisterData m_registerData;


  public N4DevicesCollectionContent(Device2 hostDevice, N4DevicesViewType currentViewType, ActionBase action, N4RegisterData registerData)
  {
    m_hostDevice = hostDevice;
    m_action = action;
    m_currentViewType = currentViewType;
    m_registerData = registerData;

    CollectionDisplayModeCards<Device2> cards = new CollectionDisplayModeCards<>();

    // set the aspect ratio
    switch ( currentViewType == null ? N4DevicesViewType.CONNECTED_DEVICES : currentViewType)
    {
      case CASH_REGISTER:
      case CONNECTED_DEVICES:
        cards.aspectRatio = AspectRatio.RATIO_3_1;
        break;

      default:
        cards.aspectRatio = AspectRatio.RATIO_16_9;
        break;
    }

    cards.itemSize = ItemSize5.L;

    //To show the gray-status (if the device is deactivated):
    cards.statusLevelProvider = (Device2 entity) -> (Boolean.TRUE.equals(entity.getDeactivated()) ? StatusLevel.GREY : StatusLevel.NONE);

    //To show the add-entry:
    if (N4Factory.getInstance().getServiceManagerAPI() != null)
      cards.inlineAddItemAction = createInlineAddItemAction();

    displayModes = new CollectionDisplayMode[] { cards };
    // Setting the delegate to this routes activation, context menus and add handling back into
    // this class.
    delegate = this;
  }


  // Tapping on a device
  protected void selectDevice(Device2 device)
  {
    // The printing-service check runs before any view type check, so such a device opens its print
    // queue even in a register list.
    Optional<DeviceService> printerService = device.getServices().stream().filter(s -> s instanceof PrintingService).findAny();
    if (printerService.isPresent())
    {
      N4DevicePrintQueueViewController controller = new N4DevicePrintQueueViewController(device, m_hostDevice);
      m_action.getNavigation().presentAsPopup(controller, LayerSize.S, false);
    }
    else
    {
      editDevice(device);
    }
  }



  protected void editDevice(Device2 device)
  {
    // In a register list, the details controller opens large and is told whether this device is
    // the one the register's application data points to, compared loosely by CompareHelper.
    if (N4DevicesViewType.CASH_REGISTER == m_currentViewType)
    {
      // show the register with its connected devices
      N4EnforeClientDetailsViewController wizard = new N4EnforeClientDetailsViewController(m_registerData, device, (CompareHelper.looseEqualsDOOrRef(m_registerData.applicationData.getDeviceRef(), device)));
      this.m_action.getNavigation().presentAsPopup(wizard, LayerSize.L, false);
    }
    else
    {
      showDeviceServiceSettingsController(device);
    }
  }


  protected void showDeviceServiceSettingsController(final Device2 device)
  {
    // Only the PRINTER view type gets the printer title; every other type, null included, gets the
    // general one.
    N4DeviceServiceSettingsViewController controller = new N4DeviceServiceSettingsViewController(
        m_currentViewType,
        device,
        m_hostDevice,
        (m_currentViewType == N4DevicesViewType.PRINTER  ? I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.title.printer") : I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.title")));

    Navigation navigation = this.m_action.getNavigation();

    // show the device details in context
    navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, false);
  }

  protected void deleteDevice(final Device2 device)
  {
    // Does nothing unless developer options are enabled, the same condition under which the
    // context menu offers delete.
    if (N4Config.DEVELOPER_OPTIONS_ENABLED)
    {
      m_action.asyncUI.execute(() -> CommandExecutor.executeCommand(device.getDeleteObjectCommand()), null);
    }
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<Device2> content, Device2 item)
  {
    return Promise.when(null);
  }


  @Override
  public void handleItemActivation(CollectionContent<Device2> content, Device2 item)
  {
    selectDevice(item);
  }

  @Override
  public ActionItem[] getContextMenu(CollectionContent<Device2> content, Device2 entity)
  {
    // Returns null, not an empty array, when developer options are off.
    if (N4Config.DEVELOPER_OPTIONS_ENABLED)
    {
      ActionItem delete = new ActionItem();
      delete.icon = "delete";
      delete.title = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.action.delete.title");
      delete.destructive = true;
      delete.onTriggered.add(e -> {
        deleteDevice(entity);
      });

      return new ActionItem[] { delete };
    }
    return null;
  }

  @Override
  public boolean canActivateItem(CollectionContent<Device2> content, Device2 entity)
  {
    // Every device can be activated, so each tap reaches selectDevice.
    return true;
  }

  /**
   * Returning null leaves inlineAddItemAction unset even when the service manager API exists;
   * being protected, it can be overridden to supply one.
   */
  protected InlineAddItemAction<Device2> createInlineAddItemAction()
  {
    return null;
  }

}
