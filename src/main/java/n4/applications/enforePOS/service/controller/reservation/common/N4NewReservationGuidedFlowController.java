package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.query.ServiceVariantsNewScope;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * UI controller guiding the creation of a new reservation.
 */
class N4NewReservationGuidedFlowController extends GuidedFlowController {

	private static final long serialVersionUID = -1811761103644647148L;
	
	private N4NewReservationGuidedFlowData m_data;
	private GuidedFlowStepController m_firstStep;
	private PlatformTemplateValue m_headerValue;
	private Consumer<TimeBasedResourceReservationCDO> m_completionHandler;
	/**
	 * Lock held while the completion handler runs.
	 */
	private Object m_syncCHObject = new Object();
	/**
	 * Only persist sets this. It stays null after an abort or a failed save, so the completion
	 * handler then receives null.
	 */
	private ValueEditorResult<TimeBasedResourceReservationCDO> m_resultValue;
	
	/**
	 * Creates a new reservation guided flow controller.
	 * 
	 * @param _services A list with services to choose from.
	 * @param _reservationLocation Optional reservation location.
	 * @param _time Optional reservation time (its date defines the reservation date).
	 * @param _rootCDO Optional time based resource CDO.
	 * @param _checkOnAdhocCheckin Set to true if adhoc check-in should be allowed.
	 * @param _completionHandler Called with the created reservation CDO (or null) when the flow is disposed.
	 */
	N4NewReservationGuidedFlowController(DataList<Service> _services, PDORef<ServiceLocation> _reservationLocation, DateTime _time, AbstractTimeBasedResourceCDO _rootCDO, boolean _checkOnAdhocCheckin,
			Consumer<TimeBasedResourceReservationCDO> _completionHandler) {
		
		super();
		
		m_data = new N4NewReservationGuidedFlowData();
		// The resource CDO is read only by updateHeader, where it adds the resource name to the
		// secondary info.
		m_data.services = _services;
		m_data.reservationLocation = _reservationLocation;
		m_data.time = _time;
		m_data.resourceCDO = _rootCDO;
		m_data.checkOnAdhocCheckin = _checkOnAdhocCheckin;
		m_headerValue = new PlatformTemplateValue();		
		stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;
		m_completionHandler = _completionHandler;
	}
	
	/**
	 * Creates a new reservation guided flow controller.
	 * 
	 * @param _services A list with services to choose from.
	 * @param _reservationCDO CDO that contains an already selected reservation item (or proposal information), may be not complete !
	 * @param _completionHandler Called with the created reservation CDO (or null) when the flow is disposed.
	 */
	N4NewReservationGuidedFlowController(DataList<Service> _services, TimeBasedResourceReservationCDO _reservationCDO, Consumer<TimeBasedResourceReservationCDO> _completionHandler) {
		
		super();
		m_data = new N4NewReservationGuidedFlowData();
		m_data.services = _services;
		
		// create a new CDO for the reservation and service of the given CDO
		m_data.cdo = new TimeBasedResourceReservationCDO(_reservationCDO.getReservationCDO(), _reservationCDO.getService(), null);
		m_headerValue = new PlatformTemplateValue();
		
		// Use the location from the input CDO, else the one on its reservation line item's PDO. It
		// may still be null.
		PDORef<ServiceLocation> resLoc = _reservationCDO.getReservationLocation();
		if (resLoc == null && _reservationCDO.getReservationLineItem() != null) {
			resLoc = _reservationCDO.getReservationLineItem().getPdo().getServiceLocation();
			if (resLoc != null) {
				// directly store into CDO if we could determine one that has not been handed in by input CDO
				_reservationCDO.setReservationLocation(resLoc);
			}
		}
		// The location is applied to the new CDO only later, by setupCDO, which may also replace
		// or drop it.
		m_data.reservationLocation = resLoc;
		stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;
		m_completionHandler = _completionHandler;
	}
	
	/**
	 * Sets the toolbox of the footer area.
	 */
	void setToolbox(Toolbox _tb) {
		getFooterArea().setToolbox(_tb);
	}
	
	/**
	 * Refreshes the header with latest selection information.
	 */
	void updateHeader() {
		
		// Header source order: the selected service first, then the variant root, else a
		// placeholder text. In the placeholder case the secondary info is cleared, because nothing
		// is collected into it.
		Service s;
		if (m_data.selectedService != null) {
			s = m_data.selectedService.getPdo();
		} else if (m_data.rootCDO != null) {
			s = m_data.rootCDO.getPdo();
		} else {
			s = null;
			m_headerValue.setFallbackIconID("resource");
			m_headerValue.setIdentityImage(null);
			m_headerValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.header.noSelectedService"));
		}
		
		List<String> additionals = new ArrayList<>();
		if (s != null) {
			m_headerValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(s));
			// Only the first identity image is shown.
			if (s.getIdentityImages().size() > 0) {
				m_headerValue.setIdentityImage(s.getIdentityImages().get(0));
			} else {
				m_headerValue.setIdentityImage(null);
			}
			if (m_data.cdo != null) {
				TimeBasedResourceReservationCDO resCDO = m_data.cdo;
				if (resCDO.getReservationArea() != null) {
					additionals.add(N4CoreHelper.nameFromDataObject(resCDO.getReservationArea()));
				}
			}
			if (m_data.resourceCDO != null) {
				additionals.add(N4CoreHelper.nameFromDataObject(m_data.resourceCDO.getResourcePDO()));
			}
		}
		
		// generate header value
		if (additionals.isEmpty()) {
			m_headerValue.setSecondaryInfo(null);
		} else {
			m_headerValue.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(additionals.iterator(), I18N.translate("n4.ui.templates.content.join.dotSeparator"), null));
		}
		
		// fire update event
		m_headerValue.callListeners(new PropertyChangeEvent(m_headerValue, "dummy", null, null));
	}
	
	/** 
	 * Sets up the CDO for the selected service:
	 *  - replaces the reservation location by the matching location of the service, or drops it if there is none
	 *  - creates or resets the CDO and fetches its scales
	 *  - sets a default time and the service duration
	 */
	private Promise<?, ?> setupCDO() {
		
		// use the location instance of the service that has the same id as the initial location
		if (m_data.reservationLocation != null) {
			// This requires selectedService to be set; every caller sets it before calling.
			Service s = m_data.selectedService.getPdo();
			
			// Loop through all available service locations on service to find the one that is in use...
			boolean found = false;
			// Locations are matched by ID so that the service's own location instance replaces the
			// one handed in.
			String selLocID = m_data.reservationLocation.getID();
			DataSet<ServiceLocationAndArea> sls = s.getServiceLocations();
			if (sls.size() != 0) {
				for (ServiceLocationAndArea sl : sls) {
					if (sl.getLocation() != null && selLocID.equals(sl.getLocation().getID())) {
						m_data.reservationLocation = sl.getLocation();
						found = true;
						break;
					}
				}
			}
			// A location the service does not offer is dropped. The code below then falls back to
			// the service's single location, if it has exactly one.
			if (!found) {
				m_data.reservationLocation = null;
			}
		}
		
		// Get the selected service PDO and prepare the CDO for reservation object creation.
		Service s = m_data.selectedService.getPdo();
		// The CDO is created once and reset on later calls, for example after going back and
		// picking another service. The adhoc check-in flag is set only when it is created here.
		if (m_data.cdo == null) {
			m_data.cdo = new TimeBasedResourceReservationCDO(s);
			m_data.cdo.setAllowAdhocCheckIn(m_data.checkOnAdhocCheckin);
		} else {
			// reset the existing CDO for the selected service
			m_data.cdo.reset(s);
		}
		
		// This runs before the async part, so the CDO never keeps a location from a previously
		// selected service.
		m_data.cdo.setReservationLocation(m_data.reservationLocation);
		

		return asyncUI.execute(() -> {
			Promise<?, ?> p;
			if (m_data.reservationLocation != null) {
				m_data.cdo.setHasLocations(true);
				p = m_data.reservationLocation.getOrFetchObject();
			} else {
				// if there is only one service location connected to the service, fetch it
				DataSet<ServiceLocationAndArea> sls = s.getServiceLocations();
				int slCount = sls.size();
				// hasLocations is true whenever the service has any location, even with none
				// preselected.
				m_data.cdo.setHasLocations(slCount > 0);
				// A location is fetched only for exactly one service location; with zero or
				// several, nothing is fetched.
				if (1 == slCount && sls.getFirstValue().getLocation() != null) {
					p = sls.getFirstValue().getLocation().getOrFetchObject();
				} else {
					p = Promise.when(null);
				}
			}
			
			return p.then(loc -> m_data.cdo.fetchScales(), Promise.emptyFailureHandler());
		}, null)
		.then(loc -> ResourcesHelper.getServiceSettings().then(pdos -> {
			// The next booking time from now is used only when no time was given. A caller's time,
			// or one already set, survives repeated setups.
			if (m_data.time == null) {
				m_data.time = N4ServiceReservationUIHelper.toNextBookingTime(new DateTime(), null, true);
			}

			// The duration is reapplied on every setup because the selected service may have
			// changed.
			m_data.cdo.setDuration(s.getServiceDuration());	

			return null;
		}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
		
	}
	
	@Override
	public GuidedFlowStepController getFirstStep() {
		return m_firstStep;
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController _currentStep) {
		
		// The header is refreshed before every transition so it shows what the leaving step
		// selected.
		updateHeader();
				
		GuidedFlowStepController nextStep;
		// Flow order: service selection, then variant selection for a variant root, then options
		// if the service has any, then editing. From the edit step or any other step, null is
		// returned.
		if (_currentStep instanceof N4NewReservationGuidedFlowOptionSelectionStepController) {
			
			// next step after option selection is always the edit step
			nextStep = new N4NewReservationGuidedFlowEditStepController(m_data);
		}
		else if (_currentStep instanceof N4NewReservationGuidedFlowVariantSelectionStepController) {

			// check if option selection is supported, if so we use it
			if (N4ServiceReservationUIHelper.hasOptions(m_data.selectedService.getPdo())) {
				nextStep = new N4NewReservationGuidedFlowOptionSelectionStepController(m_data);
			}
			else {
				nextStep = new N4NewReservationGuidedFlowEditStepController(m_data);
			}

		}
		else if (_currentStep instanceof N4NewReservationGuidedFlowSelectStepController) {
			
			// a selected variant root leads to the variant selection, otherwise to option selection if supported
			if (m_data.rootCDO != null) {
				nextStep = new N4NewReservationGuidedFlowVariantSelectionStepController(m_data);
			} else if (N4ServiceReservationUIHelper.hasOptions(m_data.selectedService.getPdo())) {
				nextStep = new N4NewReservationGuidedFlowOptionSelectionStepController(m_data);
			} else {
				// If there are no options we can go straight to the detail editing.
				nextStep = new N4NewReservationGuidedFlowEditStepController(m_data);
			}
		}
		else {
			nextStep = null;
		}		   

		return nextStep;
	}

	@Override		
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController _currentStep) {
		
		GuidedFlowNavigationActions guidedFlowActions = new GuidedFlowNavigationActions();
		
		GuidedFlowNavigationAction primary = new GuidedFlowNavigationAction();
		GuidedFlowNavigationAction secondary = new GuidedFlowNavigationAction(); 
		
		guidedFlowActions.primary = primary;
		guidedFlowActions.secondary = secondary;
				
		// Steps are compared by identity with the stored first step.
		boolean isFirstStep = m_firstStep == _currentStep;
		
		if (isFirstStep) {
			secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;	
		} else {
			secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
			secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;	
		}
		
		// Every step must implement GuidedFlowStepHandler, otherwise this cast throws.
		GuidedFlowStepHandler stepHandler = (GuidedFlowStepHandler) _currentStep;
		if (stepHandler.isFinal()) {
			primary.label = I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.finalStep.label");
			primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
		} else {
			// Only a selection step that is also the first step gets a CUSTOM action.
			// handleCustomAction then runs setupCDO before advancing; every other non-final step
			// uses plain NEXT_STEP.
			primary.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
			
			// custom action on a first selection step, so the CDO is set up before moving on
			primary.type = (isFirstStep && (_currentStep instanceof N4NewReservationGuidedFlowSelectStepController || _currentStep instanceof N4NewReservationGuidedFlowVariantSelectionStepController))
					? GuidedFlowNavigationActionType.CUSTOM : GuidedFlowNavigationActionType.NEXT_STEP;
		}

		primary.isEnabled = stepHandler.nextEnabled();
		return guidedFlowActions;
	}

	@Override
	public Promise<Void, ?> setup() {
				
		// Observing is switched on so that the header receives the change events fired by
		// updateHeader.
		m_headerValue.observe(true);
		
		Header<PlatformTemplateValue> header = new Header<>();
		header.size = HeaderSize.REGULAR;
		header.value = Bindings.bindConstant(m_headerValue);
		header.delegate = new HeaderDelegate<Header<PlatformTemplateValue>, PlatformTemplateValue>() {};
		
		getHeaderArea().setHeader(header);
		
		// With exactly one service, the service selection step is skipped. m_firstStep is assigned
		// before setup's promise resolves, except in the single non-variant case, where it is
		// assigned only after setupCDO finishes.
		if (1 == m_data.services.size()) {
			
			// If the services list only contains one entry, we can use it straight away
			Service service = m_data.services.get(0);
			
			if (ResourceClassType.VARIANT_ROOT == service.getClassType()) {
				
				// A root variant was found. Collect all variants matching it.
				m_data.rootCDO = new ServiceCDO(service);
				m_firstStep = new N4NewReservationGuidedFlowVariantSelectionStepController(m_data);
				
				return asyncUI.execute(() -> {
					ServiceVariantsNewScope scope = new ServiceVariantsNewScope();
					// Variants are queried by a reference to the root service.
					scope.conditions = service.getDOReference(false);
					DataSource<Service> ds = scope.createDataSource();
					
					// collect all variants, assuming that the list is not unreasonable large
					return ds.fetchAll().then(_result -> {
						DataList<Service> variants = new DataList<Service>();
						// Indices are longs to match the result's item count. Null entries are
						// skipped.
						for (long i = 0, count = _result.getNumberOfItems(); i < count; ++i) {
							Service s = _result.get(i);
							if (s != null) {
								variants.push(s);
							}
						}
						m_data.variants = variants;
						
						return null;
					}, Promise.emptyFailureHandler());
				}, null)
				.then(obj -> null, Promise.emptyFailureHandler());
			}
			else {
				
				m_data.selectedService = new ServiceCDO(service);
				return setupCDO().then(dummy -> {
					updateHeader();
					
					// check if option selection is supported, if so we use it
					if (N4ServiceReservationUIHelper.hasOptions(service)) {
						m_firstStep = new N4NewReservationGuidedFlowOptionSelectionStepController(m_data);
					}
					else {
						// The service does not support options so we straight go to the details editing.
						m_firstStep = new N4NewReservationGuidedFlowEditStepController(m_data);
					}
					return null;
				}, Promise.emptyFailureHandler());

			}
		}
		else {
			
			// We do not have a singleton list of services so we first have to start with
			// selecting a service.
			m_firstStep = new N4NewReservationGuidedFlowSelectStepController(m_data);
			updateHeader();
		}
		
		// Only the multi-service path returns synchronously; the header then shows the
		// placeholder.
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		
		// The handler is posted rather than called inline. It receives the saved CDO only when
		// persist succeeded, otherwise null.
		impl_postCallback(() -> {
			if (m_completionHandler != null) {
				synchronized (m_syncCHObject) {
					m_completionHandler.accept(m_resultValue != null ? m_resultValue.value : null); 
				}
			}
		});
		
		return Promise.when(null);
	}
	
	@Override
	public void handleCustomAction(GuidedFlowNavigationAction _action) {
		
		// The flow advances only on the success path, so the step stays unchanged if the CDO setup
		// fails.
		setupCDO().then(new N4UIControllerPromiseSuccessHandler<>(this, (dummy) -> {
		
			this.nextStep();
		
			return null;
			
		}), Promise.emptyFailureHandler());
	}
	
	private Promise<Boolean, CDOCommandError> persist() {
		
		// The handler's argument is ignored; the result always wraps m_data.cdo.
		return m_data.cdo.persistAndProcess(true).then(reservationCDO -> {
			m_resultValue = new ValueEditorResult<>(false, m_data.cdo);
			return Boolean.TRUE;
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// Validation runs first. A service that is still transient is persisted before the
		// reservation, and then the reservation is persisted.
		return asyncUI.execute(() -> 
		m_data.cdo.validateReservation(false).then(result -> {
			if (ObjectState.TRANSIENT == m_data.selectedService.getPdo().getObjectState()) {
				return m_data.selectedService.cmdPersist().then(serviceCDO -> {
					// now persist the reservation data !
					return persist();
				}, Promise.emptyFailureHandler());
			}
			else {		
				return persist();
			}
		}, Promise.emptyFailureHandler()), null);
	}
	
	@Override
	public Promise<Boolean, ?> handleAbortFlow() {
		
		// Only a line item added to an order that is already stored is removed again; a transient
		// order is left as it is.
		TimeBasedResourceReservationCDO curCDO = m_data.cdo;
		if (curCDO != null) {
			OrderCDO resOrderCDO = curCDO.getReservationCDO();
			LineItemCDO resCDO = curCDO.getReservationLineItem();
			if (resOrderCDO != null && resCDO != null &&
					ObjectState.TRANSIENT != resOrderCDO.getPdo().getObjectState()) {
				// we must remove our new reservation line item from the order again
				resOrderCDO.removeLineItem(resCDO);
			}
		}
		// Always TRUE, so aborting is never blocked.
		return Promise.when(Boolean.TRUE);
	}
}
