/*
 * Shows the open print jobs of one device as a list grouped into today and older, with the device
 * itself in the header above. The constructor builds the header and its edit action. getContent
 * then queries the print queues of the device's printing services, and the collection calls back
 * into the delegate methods for templates, grouping and per-job context menus. Delete and retry
 * never remove a job; they set its status to CANCELED or QUEUED through a command run on asyncUI.
 * The translated group labels and the day boundary are fixed at construction and shared by every
 * grouping call.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.ui.businessaccount.controller.N4DeviceServiceSettingsViewController;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintJobStatus;
import com.n4.framework.metacompany.devices.printing.query.PrintJobAllPrintJobsScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class N4DevicePrintQueueViewController
    extends ContentViewController
    implements CollectionContentDelegate<PrintJob>, HeaderDelegate<Header<Device2>, Device2>
{
  private static final long serialVersionUID = -7464049314999397897L;

  private static final TemplateConfig<PrintJob> s_templateConfig = new TemplateConfig<>("GenericPrintJob");

  private static final TemplateConfig<Device2> s_headerTemplateCfg = new TemplateConfig<>("PrinterConfigured");

  private Device2 m_device;


  /**
   * Boundary for the today group, taken once in the constructor, so it stays fixed for the whole
   * life of the controller.
   */
  private DateTime m_today;

  /**
   * Translated once here; getGroupValueForItem returns these very strings and getGroupLabel shows
   * them unchanged.
   */
  private String m_groupValueToday;

  private String m_groupValueOlder;


  /**
   * hostDevice is not stored in a field; only the edit action's lambda captures it, to hand it to
   * the settings controller.
   */
  N4DevicePrintQueueViewController(Device2 device, Device2 hostDevice)
  {
    m_device = device;

    m_today = DateTime.fromCalendar(new Date().toCalendar());
    m_groupValueToday = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.groupValue.today");
    m_groupValueOlder = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.groupValue.older");

    // set the controllers title
    this.title = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.title");

    // initialize and set the header
    Header<Device2> header = new Header<>();
    header.value = Bindings.bindConstant(m_device);
    header.delegate = this;

    header.size = HeaderSize.FLEXIBLE;
    final ActionItem edit = new ActionItem();
    edit.title = I18N.translate("n4.ui.generic.actions.edit");
    edit.icon = "settings";
    // Opens the printer settings for this device as a context popup over the current top layer,
    // passing null for the layer size.
    edit.onTriggered.add((e) -> {
      Navigation navi = this.getAction().getNavigation();
      N4DeviceServiceSettingsViewController controller2 = new N4DeviceServiceSettingsViewController(
          N4DevicesViewType.PRINTER,
          m_device,
          hostDevice, (
          I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.title.printer")));
      navi.presentAsContextPopup(controller2, navi.getTopLayer(), null, false);
    });

    header.customAction = edit;

    HeaderArea area = this.getHeaderArea();
    area.setHeader(header);
    area.setStyle(HeaderStyle.ACTIVE);
  }

  private void deletePrintJob(final PrintJob printJob)
  {
    // Cancels rather than deletes: the status becomes CANCELED, which is not among the statuses
    // the scope in getContent selects.
    this.asyncUI.execute(() -> CommandExecutor.executeCommand(printJob.getChangePrintJobStatusCommand(PrintJobStatus.CANCELED)),
        null);
  }

  private void retryPrintJob(final PrintJob printJob)
  {
    // Puts the job back to QUEUED, one of the statuses the list selects.
    this.asyncUI.execute(() -> CommandExecutor.executeCommand(printJob.getChangePrintJobStatusCommand(PrintJobStatus.QUEUED)),
        null);
  }


  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
  {
    CollectionContent<PrintJob> jobs = new CollectionContent<>();
    jobs.delegate = this;
    jobs.setEnableScopeChangeNotifications(true);

    // Gathers the queue of each PrintingService whose queue is non-null; a device with no printing
    // service, or none with a queue, yields an empty list.
    List printQueues = m_device.getServices().stream().filter(s -> (s instanceof PrintingService && ((PrintingService)s).getPrintQueue() != null)).map(s -> ((PrintingService)s).getPrintQueue()).collect(Collectors.toList());
    // With no queues no scope is built, and the list shows its empty text.
    if (printQueues.isEmpty())
    {
      jobs.setCollection(Collections.emptyList());
    }
    else
    {
      PrintJobAllPrintJobsScope scope = new PrintJobAllPrintJobsScope();
      scope.targetsPrintQueue = printQueues;
      // Only jobs that are acquired, queued or failed are listed, newest created first; a canceled
      // job does not match.
      scope.conditionsStatus = Arrays.asList(PrintJobStatus.ACQUIRED, PrintJobStatus.QUEUED, PrintJobStatus.FAILED);
      scope.addSort("createdOn", SortOrder.DESCENDING);
      jobs.setCollection(scope);
    }
    jobs.displayModes = N4UIUtilities.getListCollectionDisplayModes();
    // Sets the empty text on the first display mode only, so the returned array must hold at least
    // one mode.
    jobs.displayModes[0].emptyCollectionText = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.collection.empty.text");
    return jobs;
  }

  @Override
  public Promise<Void, ?> setup()
  {
    return Promise.when(null);
  }


  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<PrintJob> creator, PrintJob itemToPersist)
  {
    return Promise.when(null);
  }


  @Override
  public TemplateConfig<PrintJob> getTemplateConfigForItem(CollectionContent<PrintJob> creator,
      PrintJob printJob, CollectionTemplateUseCase templateUseCase)
  {
    return s_templateConfig;
  }

  @Override
  public boolean shouldPerformCustomGrouping(CollectionContent<PrintJob> creator)
  {
    return true;
  }

  @Override
  public String getGroupValueForItem(CollectionContent<PrintJob> creator, PrintJob printJob)
  {
    // A job created exactly at m_today or later goes to the today group; one created even a moment
    // earlier goes to older.
    if (printJob.getCreatedOn().compareTo(m_today) >= 0)
      return m_groupValueToday;
    else
      return m_groupValueOlder;
  }

  @Override
  public String getGroupLabel(CollectionContent<PrintJob> creator, Object groupValue)
  {
    // Group values come only from getGroupValueForItem, so they are already translated strings and
    // the cast holds.
    return (String)groupValue;
  }

  @Override
  public ActionItem[] getContextMenu(CollectionContent<PrintJob> creator, PrintJob entity)
  {
    ActionItem delete = new ActionItem();
    delete.icon = "delete";
    delete.title = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.action.delete.title");
    delete.destructive = true;
    delete.onTriggered.add(e -> {
      deletePrintJob(entity);
    });

    // Every job gets delete; only a FAILED job also gets retry, listed after delete.
    if (PrintJobStatus.FAILED != entity.getStatus())
      return new ActionItem[] { delete };
    else
      {
      ActionItem retry = new ActionItem();
      retry.icon = "activityundo";
      retry.title = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.action.retry.title");
      retry.onTriggered.add(e -> {
        retryPrintJob(entity);
      });
      return new ActionItem[] { delete, retry };
      }
  }

  @Override
  public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> header, Device2 value)
  {
    return s_headerTemplateCfg;
  }

}
