/*
 * Drives a guided flow that edits one device through a shared N4ConfigureDeviceCDO, which each
 * step controller receives and which finally persists the edits. Setup builds a header showing the
 * device. When the device carries a PrintingService, setup also loads the application's own
 * device, its assembly locations and web-shop sales channels in parallel, giving the assignment
 * step a list of targets. The steps are a details step, plus an assignment step under that same
 * printing-service test. Completing the flow stores the persisted device, and dispose passes it to
 * the completion handler.
 */
package com.n4.framework.ui.businessaccount.controller.devices.configureflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.businessaccount.controller.devices.N4DevicesViewType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4ConfigureDeviceGuidedFlowController extends StaticGuidedFlowController {
	private static final long serialVersionUID = -3932591407798282456L;
	
	// Data ///////////////////////////////////////////////////////////////////////////////////////////////////////
	private Consumer<Device2>        m_handler;
	/**
	 * Device returned by a successful persist in handleCompleteFlow; it stays null if the flow is
	 * closed without completing, so the handler then receives null.
	 */
	private Device2         m_result;
	private N4ConfigureDeviceCDO m_cdo;

	// Init ///////////////////////////////////////////////////////////////////////////////////////////////////////

	public N4ConfigureDeviceGuidedFlowController(Device2 transientDevice, Device2 templateDevice, N4DevicesViewType viewType) {
		super();

		// The CDO is created here, before setup or getSteps run, because both read its device.
		m_cdo = new N4ConfigureDeviceCDO(transientDevice, templateDevice, viewType);

		// The title embeds the transient device's name under the "name" parameter.
		title = I18N.translateWithParams("n4.applications.businessAccount.action.devices.actions.configureDevice.title", I18N.asParameterMap("name", transientDevice.getName()));
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
	}
	// Setup /////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private void setupHeader() {

		Header<Device2> header = new Header<Device2>();
		// Bound as a constant, so the header keeps showing the device the CDO held when setup ran.
		header.value    = Bindings.bindConstant(m_cdo.getDevice());
		header.size     = HeaderSize.FLEXIBLE;
		header.delegate = new HeaderDelegate<Header<Device2>, Device2>() {
			@Override
			public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> header, Device2 value) {
				return new TemplateConfig<Device2>("DeviceLocal");
			}
		};
		getHeaderArea().setHeader(header);
	}

	// Steps //////////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		List<GuidedFlowStepController> result = new ArrayList<GuidedFlowStepController>(2);
		result.add(new N4ConfigureDeviceDetailsStepController(m_cdo));

		// Only printing services count as assignable, so a device without one gets just the
		// details step. The same test is repeated in setup, and the two must agree because the
		// assignment step uses the targets that setup loads only in that case.
		boolean hasAssignableServices = m_cdo.getDevice().getServices().stream().anyMatch(new Predicate<DeviceService>() {
			public boolean test(DeviceService deviceService) {
				return deviceService instanceof PrintingService;
			}
		});

		if (hasAssignableServices) result.add(new N4ConfigureDeviceAssignmentStepController(m_cdo));
		return result;
	}

	// Flow control ///////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// Persisting uses the flow's current action. On success the saved device is kept for the
		// completion handler and TRUE lets the flow finish; failures pass through the empty
		// failure handler.
		return m_cdo.persist(getAction()).then(result -> {
			N4ConfigureDeviceGuidedFlowController.this.m_result = result;
			return Boolean.TRUE;
		}, Promise.emptyFailureHandler());
	}

	// Lifecycle //////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public Promise<Void, ?> setup() {
		N4ApplicationData data = N4ApplicationData.getInstance();
		setupHeader();

		boolean hasAssignableServices = m_cdo.getDevice().getServices().stream().anyMatch(new Predicate<DeviceService>() {
			public boolean test(DeviceService deviceService) {
				return deviceService instanceof PrintingService;
			}
		});

		// Without a printing service, no data is loaded and setup resolves at once.
		if (hasAssignableServices) {
			List<ExternalSalesChannel> oprChannels    = new ArrayList<>(1);
			List<AssemblyLocation>     assemblyStations = new ArrayList<>(4);
			// The three loads run together. The two fetches fill the local lists through their
			// arguments, so the lists are read only inside the then-callback, after all three have
			// resolved.
			return Promise.all(Arrays.asList(
							data.setup(),
							fetchOprChannels(oprChannels),
							fetchAssemblyLocations(assemblyStations)))
			.then(items -> {
				// Setup cdo transient stack for assignment.
				m_cdo.setThisDevice(data.getDevice());
				// Target order is the application device first, then assembly locations, then the
				// application's sales channel when it has one, then the web-shop channels. For
				// example, one device, two locations, a sales channel and one web shop give five
				// targets.
				List<N4Object> transient_stack = new ArrayList<N4Object>(oprChannels.size() + 3);
				transient_stack.add(data.getDevice());

				transient_stack.addAll(assemblyStations);
				if (data.getSalesChannel() != null) transient_stack.add(data.getSalesChannel());

				transient_stack.addAll(oprChannels);
				m_cdo.setTargets(transient_stack);
				return null;
			}, Promise.emptyFailureHandler());
		}
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Clearing the handler after the call keeps a second dispose from calling it again, unless
		// setCompletionHandler sets a new one.
		if (m_handler != null) {
			m_handler.accept(m_result);
			m_handler = null;
		}
		return Promise.when(null);
	}

	// Loading ///////////////////////////////////////////////////////////////////////////////////////////////////
	Promise<Void, ?> fetchOprChannels(List<ExternalSalesChannel> outChannels) {
		// Only WEB_SHOP channels are fetched, sorted by name; each result is cast to
		// ExternalSalesChannel and appended to the caller's list.
		SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
		scope.type = Collections.singletonList(SalesChannelType.WEB_SHOP);
		scope.addSort("name");
		return DataSourceHelper.fetchAll(scope).then(channels -> {
			channels.forEach(d -> outChannels.add((ExternalSalesChannel) d));
			return null;
		}, Promise.emptyFailureHandler());
	}

	Promise<Void, ?> fetchAssemblyLocations(List<AssemblyLocation> locations) {
		N4ApplicationData data = N4ApplicationData.getInstance();
		// Reads the application device as it is at call time. With no device or no service
		// location, the list stays empty and the promise resolves at once.
		if (data.getDevice() != null && data.getDevice().getServiceLocation() != null) {
			AssemblyLocationAllAssemblyLocationsScope scopeAssemblyLocations = new AssemblyLocationAllAssemblyLocationsScope();
			// Restricts the query to locations targeting the application device's service
			// location, sorted by place name.
			scopeAssemblyLocations.targetsServiceLocation = Collections.singletonList(N4ApplicationData.getInstance().getDevice().getServiceLocation().getLocation());
			scopeAssemblyLocations.addSort("place.name");
			return DataSourceHelper.fetchAll(scopeAssemblyLocations).then(fetched -> {
				fetched.forEach(l -> locations.add(l));
				return null;
			}, Promise.emptyFailureHandler());
		}
		return Promise.when(null);
	}
	
	// API Calls /////////////////////////////////////////////////////////////////////////////////////////////////
	public void setCompletionHandler(Consumer<Device2> handler) {
		m_handler = handler;
	}
}
