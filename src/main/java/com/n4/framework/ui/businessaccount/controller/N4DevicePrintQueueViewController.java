/*
 * Shows one device's print queue as a header bound to the device and a list of its print jobs. The
 * list is built from the print queues of the device's printing services. It keeps only acquired,
 * queued and failed jobs, newest first, split into a today group and an older group. Both groups
 * are measured against a moment captured at construction. Each job's context menu can cancel it,
 * and failed jobs can also be requeued. Both actions run a status-change command through asyncUI.
 */
package com.n4.framework.ui.businessaccount.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintJobStatus;
import com.n4.framework.metacompany.devices.printing.query.PrintJobAllPrintJobsScope;
import com.n4.framework.model.command.CommandExecutor;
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
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Serves as the list's delegate for templates, grouping and context menus, and as the header's
 * delegate for its template.
 */
public class N4DevicePrintQueueViewController extends ContentViewController implements CollectionContentDelegate<PrintJob> , HeaderDelegate<Header<Device2> , Device2>
{
	private static final long                   serialVersionUID   = -7464049314999397897L;
	/**
	 * Every list row uses this one template whatever the use case, because
	 * getTemplateConfigForItem ignores its arguments.
	 */
	private static final TemplateConfig<PrintJob> s_templateConfig = new TemplateConfig<>(
			"GenericPrintJob");

	private static final TemplateConfig<Device2> s_headerTemplateCfg = new TemplateConfig<>(
			"PrinterConfigured");

	private Device2 m_device;
	
	/**
	 * Set once in the constructor, so the today/older boundary does not move for as long as this
	 * controller lives.
	 */
	private DateTime m_today;

	/**
	 * These translated strings are used both as group values and as group labels, so all jobs
	 * returning the same string share one group.
	 */
	private String m_groupValueToday;
	private String m_groupValueOlder;

	N4DevicePrintQueueViewController(Device2 device)
	{
		m_device = device;
		m_today = DateTime.fromCalendar(new com.n4.framework.model.common.Date().toCalendar());
		
		m_groupValueToday = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.groupValue.today");
		m_groupValueOlder = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.groupValue.older");
			
		
		title = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.title");

				
		// The header shows the device itself through a constant binding, with a settings button as
		// its custom action.
		Header<Device2> header = new Header<Device2>();
		
		header.value = Bindings.bindConstant(m_device);
		header.delegate = this;
		
		ActionItem editAction = new ActionItem();
		editAction.title = I18N.translate("n4.ui.generic.actions.edit");
		editAction.icon = "settings";
		// Opens the printer service settings for this device as a context popup over the
		// navigation's current top layer.
		editAction.onTriggered.add(a->{
			Navigation navigation = this.getAction().getNavigation();
			navigation.presentAsContextPopup(new N4DeviceServiceSettingsViewController(N4DevicesViewType.PRINTER,m_device,I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.title.printer")), navigation.getTopLayer(), null, false);
		});
	
		header.customAction = editAction;
					
		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setHeader(header);
		headerArea.setStyle(HeaderStyle.ACTIVE);
		
	}

	/**
	 * Sets the job to CANCELED rather than removing it. CANCELED is outside the scope's status
	 * filter, so the job no longer matches the list.
	 */
	private void deletePrintJob(PrintJob job)
	{
		
		asyncUI.execute(() -> {
			CommandExecutor.executeCommand(job.getChangePrintJobStatusCommand(PrintJobStatus.CANCELED));
		}, null);
	}

	/**
	 * Puts the job back to QUEUED, which the status filter still includes, so the job stays
	 * eligible for the list.
	 */
	private void retryPrintJob(PrintJob job)
	{
		asyncUI.execute(() -> {
			CommandExecutor.executeCommand(job.getChangePrintJobStatusCommand(PrintJobStatus.QUEUED));
		}, null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		CollectionContent<PrintJob> result = new CollectionContent<PrintJob>();
		result.delegate = this;
		result.setEnableScopeChangeNotifications(true);
				
		// Collects the non-null print queue of every service that is a PrintingService. Duplicates
		// are kept, so two services sharing a queue add it twice.
		List targetQueues = m_device.getServices().stream().filter(s -> s instanceof PrintingService && ((PrintingService)s).getPrintQueue() != null).
				                                                          map(s-> ((PrintingService)s).getPrintQueue()).collect(Collectors.toList());
		// With no queues, no scope is built and the list is empty. For example, a device whose
		// services include no printing service shows the empty-collection text.
		if(targetQueues.isEmpty())
		{
			result.setCollection(Collections.emptyList());
		}
		else
		{
				
			PrintJobAllPrintJobsScope scope = new PrintJobAllPrintJobsScope();
			scope.targetsPrintQueue = targetQueues;
			scope.conditionsStatus = Arrays.asList(PrintJobStatus.ACQUIRED, PrintJobStatus.QUEUED,
					PrintJobStatus.FAILED);
			// Descending by createdOn puts the newest jobs first within the query.
			scope.addSort("createdOn", SortOrder.DESCENDING);
	
			result.setCollection(scope);
		}

		result.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		// The empty text is set only on the first display mode that N4UIUtilities returns.
		result.displayModes[0].emptyCollectionText = I18N.translate("n4.applications.businessAccount.deviceViewController.printQueue.collection.empty.text");

		return result;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<PrintJob> content, PrintJob item)
	{
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<PrintJob> getTemplateConfigForItem(CollectionContent<PrintJob> instance,
			PrintJob element, CollectionTemplateUseCase useCase)
	{
		return s_templateConfig;
	}
	
	
	@Override
	public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> content, Device2 element)
	{
		return s_headerTemplateCfg;

	}


	/**
	 * Returning true makes the list group items through getGroupValueForItem and getGroupLabel.
	 */
	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<PrintJob> instance)
	{
		return true;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<PrintJob> instance, PrintJob item)
	{
		// A job created at or after m_today (compareTo >= 0) goes into the today group. A job
		// created strictly earlier goes into the older group.
		if(item.getCreatedOn().compareTo(m_today)>= 0)
		{
			return m_groupValueToday;
		}
		else
		{
			return m_groupValueOlder;
		}
						 
	}
	
	

	@Override
	public String getGroupLabel(CollectionContent<PrintJob> instance, Object groupValue)
	{
		// Group values only come from getGroupValueForItem as translated strings, so the value
		// doubles as its own label.
		return (String)groupValue;
	}

	
	@Override
	public ActionItem[] getContextMenu(CollectionContent<PrintJob> content, PrintJob item)
	{
		ActionItem deletePrintJobAction = new ActionItem();
		deletePrintJobAction.icon = "delete";
		deletePrintJobAction.title = I18N
				.translate("n4.applications.businessAccount.deviceViewController.printQueue.action.delete.title");
		// Marks the cancel action as destructive.
		deletePrintJobAction.destructive = true;
		deletePrintJobAction.onTriggered.add(a -> {
			deletePrintJob(item);
		});

		// Jobs in any status other than FAILED get only the cancel action.
		if (PrintJobStatus.FAILED != item.getStatus())
		{
			return new ActionItem[] { deletePrintJobAction };
		}

		ActionItem retryPrintJobAction = new ActionItem();
		retryPrintJobAction.icon = "activityundo";
		retryPrintJobAction.title = I18N
				.translate("n4.applications.businessAccount.deviceViewController.printQueue.action.retry.title");
		retryPrintJobAction.onTriggered.add(a -> {
			retryPrintJob(item);
		});

		// Failed jobs get cancel first, then retry.
		return new ActionItem[] { deletePrintJobAction, retryPrintJobAction };

    }

}
