package n4.applications.enforePOS.service.controller.reservation.manager;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryReason;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridConflictBlockInfo;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridConflictBlockInteractionMode;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridConflictBlockType;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridDelegate;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridSpotlightConfig;
import com.n4.framework.ui_api.ui.grids.duration.DurationItemDisplayConfig;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationBackgroundDelegate;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationBackgroundDisplayConfig;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationFocussedDurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.content.TrackFocussedDurationGrid;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationAxisConfig;
import com.n4.framework.ui_api.ui.grids.duration.providers.TrackBasedDurationGridDataProvider;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.util.N4TimezoneRegionHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherController;
import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterPixelGridHelper;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationHelper;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationLineItems;
import n4.applications.enforePOS.service.controller.reservation.active.N4ActiveReservationsDurationGridController;
import n4.applications.enforePOS.service.controller.reservation.active.N4ReservationCheckoutViewController;
import n4.applications.enforePOS.service.controller.reservation.common.N4ReservationConflictController;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewController;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewControllerCDO;
import n4.applications.enforePOS.service.controller.reservation.common.N4ServiceReservationUIHelper;
import n4.applications.enforePOS.service.controller.shiftplanning.N4BlockReservationViewController;

/**
 * Abstract base for the reservation grid screens. The active and manager variants are created as
 * this type when a track header is tapped, so they inherit one of the three constructors below.
 * The constructor chosen decides the calendar mode, whether a resource is fixed, and whether
 * location data comes from another grid or is loaded again.
 */
public abstract class N4ReservationsBaseDurationGridController extends FramesetViewController
{
	/**
	 * Shared reservation context; resume compares its current service location and service area
	 * with those the inner controller last used.
	 */
	private N4ReservationContext m_reservationContext;
	/**
	 * Inner controller that fills the only slot. It is replaced, not changed, when the service
	 * location switches, and getControllerForSlot always returns the current instance.
	 */
	private N4ReservationDurationGridController m_mainController;

	/** The default serial Version UID */
	private static final long serialVersionUID = 7697104658314120721L;

	/**
	 * Identifier of the single slot; the layout and invalidateSlots must use the same value, or
	 * the rebuilt controller would never be asked for.
	 */
	private static final String SLOT_ID_MAIN = "main";

	/**
	 * Root screen without a fixed resource. initCalendarModeData is not called, so
	 * m_resourceCalendar stays false, the inner controller counts as root and shows the top
	 * toolbars, and the block action is not added because resource is null.
	 */
	public N4ReservationsBaseDurationGridController( N4ReservationContext reservationContext, boolean active )
	{
		init( reservationContext, active, false, null );
	}
	
	/**
	 * Calendar screen pushed from a track header of another grid. When otherController is given,
	 * its inner controller's location, opening hours, time zone and "now" are shared, so setup
	 * skips reloading the context and the calendar opens on the date the user was looking at.
	 */
	public N4ReservationsBaseDurationGridController( N4ReservationContext reservationContext, boolean active, N4ReservationsBaseDurationGridController otherController, DataList<Service> availableServices, DataList<ServiceArea> availableServiceAreas, List<AbstractTimeBasedResource> resources, AbstractTimeBasedResource resource)
	{
		init( reservationContext, active, true, resource );
		
		// Must run after init, because init creates the inner controller whose calendar data is
		// set here.
		m_mainController.initCalendarModeData( otherController, availableServices, availableServiceAreas, resources, resource );
	}
	
	/**
	 * Workload calendar for one resource opened directly. initCalendarModeData first sets
	 * m_resourceCalendar to false, and initResourceWorkloadView must run afterwards to set both
	 * flags to true; with those flags setup loads the full context and initContent splits hourly
	 * and daily services.
	 */
	public N4ReservationsBaseDurationGridController( N4ReservationContext reservationContext, AbstractTimeBasedResource resource)
	{
		init( reservationContext, false, true, resource );
		
		m_mainController.initCalendarModeData( null, null, null, null, resource );
		
		initResourceTitle();
		initResourceWorkloadView();
	}
	
	/**
	 * Creates the inner controller and the action menu. The primary "add" action reads
	 * m_mainController when it fires, not when it is built, so after a service-location switch it
	 * uses the new controller and its resource and services; a null date leaves the time choice to
	 * the reservation flow.
	 */
	private void init( N4ReservationContext reservationContext, boolean active, boolean calendarMode, AbstractTimeBasedResource resource )
	{
		m_mainController = new N4ReservationDurationGridController( this, reservationContext, active, calendarMode );
		m_reservationContext = reservationContext;
		
        PlainPrimaryAction primaryAction = new PlainPrimaryAction();

        primaryAction.icon = "add";
        primaryAction.isAddAction = true;
        primaryAction.onTriggered.add( action ->
        {
        	m_mainController.addReservation( m_mainController.m_resource, m_mainController.m_availableServices, null );
        });
        
        ActionMenu actionMenu = new ActionMenu();

        actionMenu.primaryAction = primaryAction;
        
        // The block action needs a concrete resource, so unassigned or resource-less screens get
        // only the add action.
        if ( resource != null )
        {
        	ActionItem blockItem = new ActionItem();
        	blockItem.title = I18N.translate( "n4.applications.enforePOS.service.reservation.action.blockReservations" );
        	blockItem.icon = "blockedforreservation";

            // Captures the constructor argument, so the block dialog always targets the resource
            // this screen was opened for.
            blockItem.onTriggered.add( action -> onBlockReservations( resource ) );
            
            actionMenu.otherActionsProvider = new StaticOtherActionsProvider( new ActionItem[] { blockItem } );
        }
        
        setActionMenu( actionMenu );
	}
	
	/**
	 * The title is the fixed resource's name, or the translated unassigned label when no resource
	 * is set, which is the case for the unassigned track's calendar.
	 */
	protected void initResourceTitle()
	{
        if ( m_mainController.m_resource != null )
        {
        	title = m_mainController.m_resource.getName();
        }
        else
        {
            title = I18N.translate( "n4.applications.enforePOS.service.reservation.duration.unassinged" );
    	}
	}
	
	/**
	 * Both flags must be set before setup runs: together they stop setup from skipping the context
	 * load, and initContent then builds daily and hourly contents instead of a single calendar
	 * content.
	 */
	protected void initResourceWorkloadView()
	{
		m_mainController.m_resourceCalendar = true;
		m_mainController.m_resourceWorkloadView  = true;
	}

    @SuppressWarnings( "unchecked" )
    @Override
    public Promise<Void, ?> setup()
    {
    	return Promise.when( null );
    }
    
    @SuppressWarnings( "unchecked" )
    @Override
    public Promise<Void, ?> resume()
    {
    	if ( !CompareHelper.looseEqualsDOOrRef( m_mainController.getServiceLocationRef(), m_reservationContext.getCurrentServiceLocationRef() ) )
    	{
    		updateServiceLocation();
    	}
    	else
    	{
    		if ( !CompareHelper.looseEqualsDOOrRef( m_mainController.getCurrentServiceArea(), m_reservationContext.getCurrentServiceArea() ) )
    		{
    			m_mainController.updateServiceArea( m_reservationContext.getCurrentServiceArea() );
    		}
    	}
    	
    	return super.resume();
    }
    
    @Override
    public FramesetLayout getFramesetLayout()
    {
        FramesetLayout layout = new FramesetLayout( RowLayout.A );
        
        layout.addSlot( new SlotDefinition( SLOT_ID_MAIN, 1, 1, 1 ) );
        
        return layout;
    }

    @Override
    public FramesetSlotController getControllerForSlot( String slotIdentifier )
    {
    	return m_mainController;
    }
    
	@Override
    public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar()
	{
		if ( !m_mainController.isRootController() )
		{
			return null;
		}
        return N4RegisterOrderSwitcherController.createUserSwitcherAndLockScreenToolbar( this.getAction(), this );
	}
	
	@Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
    {
		if ( !m_mainController.isRootController() )
		{
			return null;
		}
		N4InputFieldComponent c = N4ReservationHelper.createServiceLocationSwitcher( m_reservationContext, ref -> updateServiceLocation() );
 
        if ( c != null )
        {
        	return Arrays.asList( new AbstractToolbarElement[] { new ToolbarComponentGroup( c ) } );
        }
 
        return null;
    }
	
	/**
	 * The copy constructor carries over the outer controller, the context, the active and calendar
	 * flags, the header format and the default contact. The location, services, resources and
	 * contents of the new instance start unset, and its setup reads the location-dependent data
	 * again from the context. Invalidating the slot makes the frameset ask getControllerForSlot
	 * again and receive the new instance.
	 */
	private void updateServiceLocation()
	{
		// HACK: Recreate the controller
		m_mainController = new N4ReservationDurationGridController( m_mainController );
		
		invalidateSlots( Collections.singletonList( SLOT_ID_MAIN ) );
	}
	
	/**
	 * Passes the span that the current content's line item loader covers, or null when no content
	 * or loader exists yet, together with the location time zone, so the block dialog starts on
	 * the period the user is viewing.
	 */
	private void onBlockReservations( AbstractTimeBasedResource resource )
	{
		TimeSpan calendarDuration = null;
		
		if ( m_mainController.m_currentContent != null &&
		     m_mainController.m_currentContent.m_lineItems != null &&
		     m_mainController.m_currentContent.m_lineItems != null )
		{
			calendarDuration = m_mainController.m_currentContent.m_lineItems.getTimeSpan();
		}
		
		N4BlockReservationViewController controller = new N4BlockReservationViewController( resource, calendarDuration, m_mainController.m_currentTimeZone );
		getAction().getNavigation().presentAsPopup( controller, LayerSize.M, false );
	}
	
	/**
	 * Subtracts every span of availableTimes from the spans in ranges, in place, so ranges keeps
	 * only the parts not covered. Example: a range of 08:00-20:00 minus 10:00-12:00 becomes
	 * 08:00-10:00 and 12:00-20:00. A null availableTimes leaves ranges unchanged, and ranges that
	 * overlap nothing are kept as they are.
	 */
	private static final void calculateNotAvailableTimes( ArrayList<TimeSpan> ranges, List<TimeSpan> availableTimes )
	{
		if ( availableTimes != null )
		{
			for ( TimeSpan availableTimeSpan : availableTimes )
			{
				// count is cached and adjusted on each insert or removal, so a tail piece inserted
				// at ii + 1 is visited too and no element is skipped after a removal.
				for ( int ii = 0, count = ranges.size(); ii < count; ii++ )
				{
					TimeSpan timeSpan = ranges.get( ii );
					if ( TimeSpanHelper.hasOverlap( timeSpan, availableTimeSpan ) )
					{
						DateTime timeSpanStart = timeSpan.getStart();
						DateTime timeSpanEnd = timeSpan.getEnd();
						DateTime availableTimeSpanStart = availableTimeSpan.getStart();
						DateTime availableTimeSpanEnd = availableTimeSpan.getEnd();
						
						// The available span starts inside the range: the head up to the available
						// start is kept, and if the range also ends after the available end, the
						// tail is inserted right behind it. The range is then split in two, as
						// with 08:00-20:00 minus 10:00-12:00.
						if ( availableTimeSpanStart.compareTo( timeSpanStart ) > 0 )
						{
							ranges.set( ii, TimeSpanHelper.createTimeSpan( timeSpanStart, availableTimeSpanStart ) );
							if ( timeSpanEnd.compareTo( availableTimeSpanEnd ) > 0 )
							{
								ranges.add( ii + 1, TimeSpanHelper.createTimeSpan( availableTimeSpanEnd, timeSpanEnd ) );
								count++;
							}
						}
						else if ( availableTimeSpanEnd.compareTo( timeSpanEnd ) >= 0 )
						{
							// The range is covered completely (available starts at or before it
							// and ends at or after it), so it is dropped; ii-- re-checks the
							// element that has moved into this index.
							ranges.remove( ii-- );
							count--;
						}
						else
						{
							// A bit strange to have a held reservation start on the regular timespan, but...
							// ...we'll just restrict the timespan to the end of the held reservation
							ranges.set( ii, TimeSpanHelper.createTimeSpan( availableTimeSpanEnd, timeSpanEnd ) );
						}
					}
				}
			}
		}
	}
	
	/**
	 * Sorts one time log entry into the track's block data. Work time at the given service
	 * location counts as available. Reservation blocks go to blockedForReservationTimes. Every
	 * other type goes to blockedTimes, including work time at another location. Both kinds of
	 * block also go to blockedEntries for the reasons shown later. The lists are created on first
	 * use, so null means no entry of that kind; a null data object ignores the entry.
	 */
	private static final void handleTimeLogEntries( N4BlockTimeData data, TimeLogEntry entry, PDORef<ServiceLocation> serviceLocationRef )
	{
		if ( data != null )
		{
			TimeLogEntryType type = entry.getType();
			
			// Work time is matched by service location, so a shift at another location falls
			// through to the last branch and shows as not available here.
			if ( type == TimeLogEntryType.WORK_TIME && CompareHelper.looseEqualsDOOrRef( serviceLocationRef, entry.getServiceLocation() ) )
			{
				if ( data.availableTimes == null )
				{
					data.availableTimes = new ArrayList<>();
				}
				
				data.availableTimes.add( entry.getDuration() );
			}
			else if ( type == TimeLogEntryType.BLOCK_FOR_RESERVATIONS || type == TimeLogEntryType.BLOCK_FOR_RESERVATIONS_AND_CHECKINS )
			{
				if ( data.blockedForReservationTimes == null )
				{
					data.blockedForReservationTimes = new ArrayList<>();
				}

				data.blockedForReservationTimes.add( entry.getDuration() );
				
				if ( data.blockedEntries == null )
				{
					data.blockedEntries = new ArrayList<>();
				}
				
				data.blockedEntries.add( entry );
			}
			else
			{
				if ( data.blockedTimes == null )
				{
					data.blockedTimes = new ArrayList<>();
				}

				data.blockedTimes.add( entry.getDuration() );
				
				if ( data.blockedEntries == null )
				{
					data.blockedEntries = new ArrayList<>();
				}
				
				data.blockedEntries.add( entry );
			}
		}
	}
	
	/**
	 * Merges each span of availableTimes into ranges as a not-available block: overlaps are first
	 * cut out of the existing ranges, using the same case split as calculateNotAvailableTimes, and
	 * then the span itself is appended. Example: ranges [08:00-10:00] plus 09:00-11:00 gives
	 * 08:00-09:00 and 09:00-11:00. The result covers the union without overlaps. A null ranges is
	 * left alone; availableTimes is iterated without a null check, so callers pass a list.
	 */
	private static final void combineNotAvailableTimes( ArrayList<TimeSpan> ranges, List<TimeSpan> availableTimes )
	{
		if ( ranges != null )
		{
			for ( TimeSpan availableTimeSpan : availableTimes )
			{
				for ( int ii = 0, count = ranges.size(); ii < count; ii++ )
				{
					TimeSpan timeSpan = ranges.get( ii );
					if ( TimeSpanHelper.hasOverlap( timeSpan, availableTimeSpan ) )
					{
						DateTime timeSpanStart = timeSpan.getStart();
						DateTime timeSpanEnd = timeSpan.getEnd();
						DateTime availableTimeSpanStart = availableTimeSpan.getStart();
						DateTime availableTimeSpanEnd = availableTimeSpan.getEnd();
						
						if ( availableTimeSpanStart.compareTo( timeSpanStart ) > 0 )
						{
							ranges.set( ii, TimeSpanHelper.createTimeSpan( timeSpanStart, availableTimeSpanStart ) );
							if ( timeSpanEnd.compareTo( availableTimeSpanEnd ) > 0 )
							{
								ranges.add( ii + 1, TimeSpanHelper.createTimeSpan( availableTimeSpanEnd, timeSpanEnd ) );
								count++;
							}
						}
						else if ( availableTimeSpanEnd.compareTo( timeSpanEnd ) >= 0 )
						{
							ranges.remove( ii-- );
							count--;
						}
						else
						{
							ranges.set( ii, TimeSpanHelper.createTimeSpan( availableTimeSpanEnd, timeSpanEnd ) );
						}
					}
				}
				
				// Finally add the range
				ranges.add( availableTimeSpan );
			}
		}
	}
	
	/**
	 * Per-track accumulator for background shading: one per resource in the hourly grid, one per
	 * weekday in the calendar. Every list is null until something is added.
	 * backgroundDisplayConfigs is the result that the grid's background delegate returns.
	 */
	private static final class N4BlockTimeData
	{
		/**
		 * Real-time spans of reservations on this track; collected only while fullAvailable is
		 * false, and any not-available block overlapping one of them is turned red.
		 */
		public List<TimeSpan> reservedTimes;
		/**
		 * Spans from the resource's availability hours for the track's day, added by
		 * handleAvailableResourceHours.
		 */
		public List<TimeSpan> regularTimes;
		public List<TimeSpan> blockedTimes;
		public List<TimeSpan> blockedForReservationTimes;
		/**
		 * Time log entries behind blockedTimes and blockedForReservationTimes, searched by
		 * handleBlockTimeError to explain why a spot cannot be booked.
		 */
		public List<TimeLogEntry> blockedEntries;
		/**
		 * Work-time spans at this location from the time log; when any exist they replace
		 * regularTimes as the only available periods.
		 */
		public List<TimeSpan> availableTimes;
		/**
		 * Opening-hour spans of the weekday; only set for calendar day tracks.
		 */
		public List<TimeSpan> openTimes;
		/**
		 * True for resources that need no availability shading: no availability hours and not used
		 * for resource planning. It skips the blocks built from regular and available times and
		 * the collection of reserved times.
		 */
		public boolean fullAvailable;
		/**
		 * Set when the resource belongs to another service location; its regular times are then
		 * merged in as not available instead of being treated as availability.
		 */
		public boolean regularTimesAsNotAvailable;
		public List<DurationBackgroundDisplayConfig> backgroundDisplayConfigs;
	}

	/**
	 * Inner content controller of the slot. It holds the location data loaded in setup and up to
	 * two content objects, one for hourly services and one for daily services, and it owns the
	 * toolbar and the shared "now" date.
	 */
	private static final class N4ReservationDurationGridController extends ContentViewController
    {
		/**
		 * Tab identifiers used when the switcher is built, in the switch handler and in
		 * getContent; all three must match.
		 */
		private final static String TAB_HOUR = "hourServices";
    	private final static String TAB_DAILY = "dailyServices";
    	
    	private static final long serialVersionUID = -1769560669659578252L;
    	
    	/**
    	 * The outer frameset controller, not another inner controller. It is passed on as
    	 * otherController when a track's calendar is pushed.
    	 */
    	private N4ReservationsBaseDurationGridController m_mainController;
    	private N4ReservationContext m_reservationContext;
    	private boolean m_active;
    	/**
    	 * True for calendar screens: the hourly content then shows one day per track for a week,
    	 * and navigation moves by weeks.
    	 */
    	private boolean m_calendarMode;
    	/**
    	 * True when location data came from another grid or in the workload view. It makes
    	 * isRootController false, lets setup skip the context load (outside the workload view),
    	 * and limits item matching to the calendar resource.
    	 */
    	private boolean m_resourceCalendar;
    	private boolean m_resourceWorkloadView;
    	private N4ReservationDurationContent m_dailyContent;
    	private N4ReservationDurationContent m_hourContent;
    	/**
    	 * Content of the selected tab. createToolbar, incDecNow and onBlockReservations read it,
    	 * so they follow tab switches.
    	 */
    	private N4ReservationDurationContent m_currentContent;
    	private ServiceLocation m_serviceLocation;
    	private PDORef<ServiceLocation> m_serviceLocationRef;
    	private PDORef<? extends ContactBase> m_defaultContactRef;
    	private DataSet<TimeConstraints> m_openingHours;
    	private TimeZone m_currentTimeZone;
    	/**
    	 * Reference date of the view. setNow fires a "now" change, which recomputes the spans of
    	 * both contents; the date field binding reads and writes the same key.
    	 */
    	private DateTime m_now;
    	/**
    	 * Day header format for daily services, built once from a translated pattern and carried
    	 * into rebuilt controllers.
    	 */
    	private DateFormat<DateTime> m_dateFormatHeaderDay;
    	/**
    	 * Current service-area filter; null means all areas. It is compared by identity in
    	 * updateServiceArea.
    	 */
    	private ServiceArea m_currentServiceArea;
    	private DataList<Service> m_availableServices;
    	private DataList<ServiceArea> m_availableServiceAreas;
    	/**
    	 * Sentinel that stands for "all services" in the service field. It is compared by identity
    	 * and translated to null before it reaches the content, so it never acts as a real
    	 * service.
    	 */
    	private Service m_allServicesItem;
    	/**
    	 * Sentinel for "all service areas", handled the same way as m_allServicesItem.
    	 */
    	private ServiceArea m_allServiceAreaItem;
    	/**
    	 * Resources given by the calendar constructor, or fetched in setup when none were given.
    	 */
    	private List<AbstractTimeBasedResource> m_resources;
    	/**
    	 * Fixed resource of a calendar screen; when it is set, setup narrows services and areas to
    	 * it and each content shows only it.
    	 */
    	private AbstractTimeBasedResource m_resource;
    	
    	/**
    	 * Rebuild used after a service-location switch. "now" restarts at the current time, and
    	 * new sentinels are created, so identity checks against the old controller's sentinels do
    	 * not carry over. Only the listed settings are copied; everything tied to the location is
    	 * reloaded by setup.
    	 */
    	public N4ReservationDurationGridController( N4ReservationDurationGridController mainController )
    	{
    		m_now = new DateTime();
    		m_allServicesItem = new Service();
    		m_allServiceAreaItem = new ServiceArea();
    		m_mainController = mainController.m_mainController;
    		m_reservationContext = mainController.m_reservationContext;
    		m_active = mainController.m_active;
    		m_calendarMode = mainController.m_calendarMode;
    		m_dateFormatHeaderDay = mainController.m_dateFormatHeaderDay;
    		m_defaultContactRef = mainController.m_defaultContactRef;
    		
    		init();
    	}
    	
        /**
         * Primary constructor; the day header format comes from a translated pattern so its layout
         * follows the language.
         */
        public N4ReservationDurationGridController( N4ReservationsBaseDurationGridController mainController, N4ReservationContext reservationContext, boolean active, boolean calendarMode )
        {
    		m_now = new DateTime();
    		m_allServicesItem = new Service();
    		m_allServiceAreaItem = new ServiceArea();
    		m_mainController = mainController;
        	m_reservationContext = reservationContext;
        	m_active = active;
        	m_calendarMode = calendarMode;
        	m_dateFormatHeaderDay = DateFormat.getDateTimeFormat( I18N.translate( "n4.applications.enforePOS.service.reservation.header.day.format" ), null );
        	
    		init();
       }
    	
       /**
        * Stores the calendar inputs. With otherController, the location, opening hours, time zone
        * and "now" of its inner controller are shared and m_resourceCalendar becomes true. Without
        * it the flag is false until initResourceWorkloadView may set it. Null lists are allowed:
        * setup fills services and resources when they are missing.
        */
       private void initCalendarModeData( N4ReservationsBaseDurationGridController otherController, DataList<Service> availableServices, DataList<ServiceArea> availableServiceAreas, List<AbstractTimeBasedResource> resources, 
        		                          AbstractTimeBasedResource resource )
    	{
    		m_availableServices = availableServices;
    		m_availableServiceAreas = availableServiceAreas;
    		m_resources = resources;
    		m_resource = resource;

    		if ( otherController != null )
    		{
    			N4ReservationDurationGridController otherMainController = otherController.m_mainController;
    			m_serviceLocationRef = otherMainController.m_serviceLocationRef;
    			m_serviceLocation = otherMainController.m_serviceLocation;
    			m_openingHours = otherMainController.m_openingHours;
    			m_currentTimeZone = otherMainController.m_currentTimeZone;
    			// The same DateTime is shared, so the pushed calendar opens in the week that
    			// contains the date shown in the originating grid.
    			m_now = otherMainController.m_now;
    			m_resourceCalendar = true;
    		}
    		else
    		{
    			m_resourceCalendar = false;
    		}
    	}
    	
       /**
        * Registers the controller as its own change listener, so the "now" change fired by setNow
        * reaches onChanged and updates both contents.
        */
       private void init()
       {
    	   observe( true );
    	   this.addChangeListener( this );
       }
       
       /**
        * False only for calendar screens with a resource calendar. Example: the root grid
        * (calendar mode false) returns true; a calendar pushed from a track returns false and
        * hides the top toolbars.
        */
       public boolean isRootController()
       {
    	   return !m_calendarMode || !m_resourceCalendar;
       }
       
       public ServiceArea getCurrentServiceArea()
       {
    	   return m_currentServiceArea;
       }
       
       public PDORef<ServiceLocation> getServiceLocationRef()
       {
    	   return m_serviceLocationRef;
       }
       
       public DataList<Service> getAllAvailableServices()
       {
    	   return m_availableServices;
       }

       public DataList<ServiceArea> getAvailableServiceAreas()
       {
    	   return m_availableServiceAreas;
       }
       
       public List<AbstractTimeBasedResource> getResources()
       {
    	   return m_resources;
       }
       
       /**
        * Goes through checkAndSetChangedValue with the selector "now", which onChanged watches;
        * assigning m_now directly would skip the span update.
        */
       public void setNow( DateTime now )
       {
    	   checkAndSetChangedValue( "now", m_now, now, (v) -> m_now = v );
       }
       
       public DateTime getNow()
       {
    	   return m_now;
       }
       
       @Override
       public void onChanged( Event event )
       {
    	   if ( (event instanceof ChangeEvent) )
    	   {
    		   ChangeEvent changeEvent = (ChangeEvent)event;
    		   if ( changeEvent.selector != null )
    		   {
        		   if ( "now".equals( changeEvent.selector ) )
        		   {
        			   updateTime();
        		   }
    		   }
    	   }
    	   
    	   super.onChanged( event );
       }
       
       /**
        * Both contents are updated, including the hidden one, so switching tabs shows the same
        * date without another recomputation.
        */
       private void updateTime()
       {
		   DateTime now = getNow();
		   if ( m_hourContent != null )
		   {
			   m_hourContent.updateTimeSpan( now );
		   }
		   		   
		   if ( m_dailyContent != null )
		   {
			   m_dailyContent.updateTimeSpan( now );
		   }
       }
       
       /**
        * Takes the current instant and passes it through a Calendar in the location's time zone,
        * so "today" follows the location's clock, not the device's.
        */
       private DateTime toNow()
       {
    	   return DateTime.fromCalendar( getCalendarFromDateTimeForServiceLocation( new DateTime() ) );
       }
       
       /**
        * Steps one week for daily services and in calendar mode, otherwise one day, in the
        * location's time zone so day boundaries match the location. Example: Wednesday 10:00 moved
        * one week forward gives the next Wednesday 10:00; updateTimeSpan then aligns it to the
        * start of that week.
        */
       private void incDecNow( boolean inc )
       {
    	   Calendar nowCalendar = getCalendarFromDateTimeForServiceLocation( getNow() );

    	   DateTime newNow;
    	   
    	   if ( m_currentContent.isDailyServices() )
    	   {
    		   nowCalendar.add( Calendar.WEEK_OF_YEAR, inc ? 1 : -1 );
    		   
    		   newNow = DateTime.fromCalendar( nowCalendar );
    	   }
    	   else if ( m_calendarMode )
    	   {
    		   nowCalendar.add( Calendar.WEEK_OF_YEAR, inc ? 1 : -1 );
    		   
    		   newNow = DateTime.fromCalendar( nowCalendar );
    	   }
    	   else
    	   {
    		   nowCalendar.add( Calendar.DAY_OF_YEAR, inc ? 1 : -1 );
    		
    		   newNow = DateTime.fromCalendar( nowCalendar );
    	   }
    	   
    	   setNow( newNow );
       }
       
 	   /**
 	    * Maps Calendar weekday constants to DayOfWeek; any other value gives null, and a null day
 	    * matches no opening-hour rule.
 	    */
 	   private static DayOfWeek getDayOfWeekFromJavaDayOfWeek( int javaDayOfWeek )
	   {
		   switch ( javaDayOfWeek )
		   {
		   	   case Calendar.MONDAY:
             		   return DayOfWeek.MONDAY;

		   	   case Calendar.TUESDAY:
             		   return DayOfWeek.TUESDAY;

		   	   case Calendar.WEDNESDAY:
             		   return DayOfWeek.WEDNESDAY;

		   	   case Calendar.THURSDAY:
             		   return DayOfWeek.THURSDAY;

		   	   case Calendar.FRIDAY:
             		   return DayOfWeek.FRIDAY;

		   	   case Calendar.SATURDAY:
             		   return DayOfWeek.SATURDAY;

		   	   case Calendar.SUNDAY:
             		   return DayOfWeek.SUNDAY;

		   	   default:
             		   return null;
		   }
	   }
       
	   /**
	    * Reverse of getDayOfWeekFromJavaDayOfWeek; values outside the seven cases give 0.
	    */
	   private static int getJavaDayOfWeekFromDayOfWeek( DayOfWeek dayOfWeek )
	   {
		   switch ( dayOfWeek )
		   {
		   	   case MONDAY:
             		   return Calendar.MONDAY;

		   	   case TUESDAY:
             		   return Calendar.TUESDAY;

		   	   case WEDNESDAY:
             		   return Calendar.WEDNESDAY;

		   	   case THURSDAY:
             		   return Calendar.THURSDAY;

		   	   case FRIDAY:
             		   return Calendar.FRIDAY;

		   	   case SATURDAY:
             		   return Calendar.SATURDAY;

		   	   case SUNDAY:
             		   return Calendar.SUNDAY;

		   	   default:
             		   return 0;
		   }
	   }

	   /**
	    * Converts to a Calendar and moves it into the location's time zone; the Calendar is new
	    * for every call.
	    */
	   private Calendar getCalendarFromDateTimeForServiceLocation( DateTime dateTime )
	   {
		   return getCalendarForServiceLocation( dateTime.toCalendar() );
	   }
	   
	   /**
	    * Changes the passed Calendar in place. Reading a field makes the Calendar recompute its
	    * fields for the new zone, so later set calls change the local date and time at the
	    * location and not in the previous zone.
	    */
	   private Calendar getCalendarForServiceLocation( Calendar calendar )
	   {
		   calendar.setTimeZone( m_currentTimeZone );
		   calendar.get( Calendar.MONTH );
		   
		   return calendar;
	   }
	   
	   /**
	    * The first five service positions get distinct highlight colours, for example index 2
	    * gives TEAL; every later index gets NONE.
	    */
	   private static HighlightColor getItemColor( int serviceIndex )
	   {
		   switch ( serviceIndex )
		   {
		   	   case 0:
		   		   	return HighlightColor.PURPLE;
		   	   case 1:
		   		   	return HighlightColor.YELLOW;
		   	   case 2:
		   		   	return HighlightColor.TEAL;
		   	   case 3:
		   		   	return HighlightColor.GLUE;
		   	   case 4:
		   		   	return HighlightColor.GOLDEN;
		   	   default:
		   		   	return HighlightColor.NONE;
		   }
	   }
	   
	   /**
	    * Resolves the root service of the line item's resource through the context and returns the
	    * first service in the list with the same target URI. Returns null when the line item has
	    * no resource, when services is null, or when no service matches.
	    */
	   private static final Service findUsedService( N4ReservationContext reservationContext, LineItem lineItem, DataList<Service> services )
	   {
		   PDORef<? extends Resource> resourceRef = lineItem.getResource();
		   
		   if ( resourceRef != null )
		   {
			   String resourceServiceURI = reservationContext.getRootService( resourceRef ).getTargetURI().toString();
			   
			   if ( services != null )
			   {
				   int count = services.size();
				   for ( int ii = 0; ii < count; ii++ )
				   {
					   Service service = services.get( ii );
					   String serviceURI = service.getTargetURI().toString();
					   if ( StringHelper.equals( resourceServiceURI, serviceURI ) )
					   {
						   return service;
					   }
				   }
			   }
		   }
		   
		   return null;
	   }

	   /**
	    * A line item belongs to the service filter when its resource resolves to one of the given
	    * services; items without a resource never match.
	    */
	   private static final boolean isTargetToService( N4ReservationContext reservationContext, LineItem lineItem, DataList<Service> services )
	   {
		   Service service = findUsedService( reservationContext, lineItem, services );
		   
		   return ( service != null );
	   }
	   
	   /**
	    * The order of the checks decides the text. Closed wins first. Then no fulfillment status,
	    * acknowledged, or on hold gives open or waitlist. Then in process gives arrived (pending)
	    * or in progress. Then shipped gives checked in, and pending with received gives checked
	    * out; everything else is confirmed. Example: on hold and shipped gives waitlist, because
	    * the second branch comes first.
	    */
	   private static final String getActiveStatusText( LineItem lineItem )
	   {
           JobStatusType jobStatus = StatusHelper.toStatusType( lineItem.getStatus() );
           FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType( lineItem.getFulfillmentStatus() );

		   String messageID;
	   
		   if ( ( JobStatusType.COMPLETED == jobStatus ) || ( FulfillmentStatusType.FULFILLED == fulfillmentStatus ) )
		   {
			   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.closed";
		   }
		   else if ( ( fulfillmentStatus == null ) || ( FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatus ) || ( JobStatusType.ON_HOLD == jobStatus ) )
		   {
			   if ( JobStatusType.ON_HOLD == jobStatus )
			   {
				   messageID = "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist";
			   }
			   else
			   {
				   messageID = "n4.applications.enforePOS.service.seatingChartViewController.status.open";
			   }
		   }
		   else if ( FulfillmentStatusType.IN_PROCESS == fulfillmentStatus )
		   {
			   if ( JobStatusType.PENDING == jobStatus )
			   {
				   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.arrived";
			   }
			   else
			   {
				   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.progress";
			   }
		   }
		   else if ( FulfillmentStatusType.SHIPPED == fulfillmentStatus )
		   {
			   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedIn";
		   }
		   else if ( ( JobStatusType.PENDING == jobStatus ) && ( FulfillmentStatusType.RECEIVED == fulfillmentStatus ) )
		   {
			   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedOut";
		   }
		   else
		   {
			   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.confirmed";
		   }

		   return I18N.translate( messageID );
	   }
	   
	   /**
	    * Same branch order as getActiveStatusText. Shipped items are green while their end lies in
	    * the future and orange afterwards: a reservation ending 12:00 shows green at 11:59 and
	    * orange at 12:01. In-process items are orange only while the job is active.
	    */
	   private static StatusLevel getActiveStatusLevel( LineItem lineItem )
	   {
           JobStatusType jobStatus = StatusHelper.toStatusType( lineItem.getStatus() );
           FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType( lineItem.getFulfillmentStatus() );

           StatusLevel statusLevel;
	   
		   if ( ( JobStatusType.COMPLETED == jobStatus ) || ( FulfillmentStatusType.FULFILLED == fulfillmentStatus ) )
		   {
			   statusLevel = StatusLevel.GREY;
		   }
		   else if ( ( fulfillmentStatus == null ) || ( FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatus ) || ( JobStatusType.ON_HOLD == jobStatus ) )
		   {
			   statusLevel = StatusLevel.ORANGE;
		   }
		   else if ( ( FulfillmentStatusType.IN_PROCESS == fulfillmentStatus ) && ( JobStatusType.ACTIVE == jobStatus ) )
		   {
			   statusLevel = StatusLevel.ORANGE;
		   }
		   else if ( FulfillmentStatusType.SHIPPED == fulfillmentStatus )
		   {
				DateTime now = new DateTime(); 
				DateTime dateTime = lineItem.getDuration().getEnd();
				if ( now.compareTo( dateTime ) < 0 )
				{
					statusLevel = StatusLevel.GREEN;
				}
				else
				{
					statusLevel = StatusLevel.ORANGE;
				}
		   }
		   else if ( ( JobStatusType.PENDING == jobStatus ) && ( FulfillmentStatusType.RECEIVED == fulfillmentStatus ) )
		   {
			   statusLevel = StatusLevel.GREY;
		   }
		   else
		   {
			   statusLevel = StatusLevel.NONE;
		   }

		   return statusLevel;
	   }
	   
	   /**
	    * Status text for the non-active view. Pending with received means waiting for payment and
	    * is checked before the generic confirmed branch; a null fulfillment status, acknowledged
	    * or on hold never reaches confirmed.
	    */
	   private static final String getStatusText( LineItem lineItem )
	   {
           JobStatusType jobStatus = StatusHelper.toStatusType( lineItem.getStatus() );
           FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType( lineItem.getFulfillmentStatus() );

		   String messageID;
	   
		   if ( ( JobStatusType.COMPLETED == jobStatus ) || ( FulfillmentStatusType.FULFILLED == fulfillmentStatus ) )
		   {
			   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.closed";
		   }
		   else if ( ( JobStatusType.PENDING == jobStatus ) && ( FulfillmentStatusType.RECEIVED == fulfillmentStatus ) )
		   {
			   messageID = "n4.applications.enforePOS.service.lineitem.template.reservation.waitForPayment";
		   }
		   else if ( ( fulfillmentStatus != null ) && ( FulfillmentStatusType.ACKNOWLEDGED != fulfillmentStatus ) && ( JobStatusType.ON_HOLD != jobStatus ) )
		   {
			   messageID = "n4.applications.enforePOS.service.seatingChartViewController.status.confirmed";
		   }
		   else if ( JobStatusType.ON_HOLD == jobStatus )
		   {
			   messageID = "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist";
		   }
		   else
		   {
			   messageID = "n4.applications.enforePOS.service.seatingChartViewController.status.open";
		   }

		   return I18N.translate( messageID );
	   }
	   
	   /**
	    * Daily services show dates without year or time, hourly ones times without date, joined as
	    * "start-end".
	    */
	   private static final String getTimeString( LineItem lineItem, boolean dailyService )
	   {
		   TimeSpan timeSpan = lineItem.getDuration();
		   
		   String timeString1;
		   String timeString2;
		   
		   if ( dailyService )
		   {
			   timeString1 = FormatHelper.formatShortDateTimeNoYearNoTime( timeSpan.getStart() );
			   timeString2 = FormatHelper.formatShortDateTimeNoYearNoTime( timeSpan.getEnd() );
		   }
		   else
		   {
			   timeString1 = FormatHelper.formatShortDateTimeNoDate( timeSpan.getStart() );
			   timeString2 = FormatHelper.formatShortDateTimeNoDate( timeSpan.getEnd() );
		   }
			   
		   return timeString1 + "-" + timeString2;
	   }
	   
	   /**
	    * Picks the coarsest unit that stays below its limit. Example: 45 minutes is shown in
	    * minutes; 90 minutes converts to hours, which truncate to 1, below 24, so it is shown in
	    * hours; 30 hours falls back to the date range of getTimeString. A missing duration or
	    * value gives null.
	    */
	   private static final String getTimeDuration( LineItem lineItem )
	   {
		   Quantity<UnitOfTime> duration = lineItem.getDuration().getDuration();
		   
		   if ( ( duration == null ) || ( duration.getValue() == null ) )
		   {
			   return null;
		   }
		   else
		   {
			   Quantity<UnitOfTime> durationInMinutes = duration.convertTo( UnitOfTime.MINUTES );
			   if ( durationInMinutes.getValue().toLong() < 60 )
			   {
				   return FormatHelper.formatQuantity( durationInMinutes );
			   }
			   
			   Quantity<UnitOfTime> durationInHours = duration.convertTo( UnitOfTime.HOURS );
			   if ( durationInHours.getValue().toLong() < 24 )
			   {
				   return FormatHelper.formatQuantity( durationInHours );
			   }
			   
			   return getTimeString( lineItem, true );
		   }
	   }
	   
	   /**
	    * Appends the name and value of each feature value whose feature has display info, through
	    * the shared register helper. Returns null when nothing was appended, so callers can skip
	    * the part.
	    */
	   private static final String getFeatureValues( LineItem lineItem )
	   {
		   StringBuilder border = new StringBuilder( 48 );
		   
		   DataList<InstantiatedFeatureValue> resourceFeatureValues = lineItem.getResourceFeatureValues();
		   
		   int count = resourceFeatureValues.size();
		   for ( int ii = 0; ii < count; ii++ )
		   {
			   InstantiatedFeatureValue featureValue = resourceFeatureValues.get( ii );
			   
			   PDORef featureRef = featureValue.getFeature();
			   if ( featureRef != null )
			   {
				   DisplayInfo featureInfo = featureRef.getDisplayInfo();
				   if ( featureInfo != null )
				   {
					   N4GastroRegisterPixelGridHelper.appendFeatureValueInfo( border, featureInfo.getName(), featureValue.getFeatureValue() );
				   }
			   }
		   }
		   
		   if ( border.length() > 0 )
		   {
			   return border.toString();
		   }
		   
		   return null;
	   }
	   
   	   @SuppressWarnings( "unchecked" )
       @Override
       public Promise<Void, ?> setup()
       {
   		   return Promise
   				  .all( Arrays.asList( new Promise[] { ( m_calendarMode && m_resourceCalendar && !m_resourceWorkloadView ) ? Promise.when( null ) : m_reservationContext.setup( getAction() ).then( v -> 
                   {
                	   m_serviceLocationRef = m_reservationContext.getCurrentServiceLocationRef();
                	   m_serviceLocation = m_reservationContext.getCurrentServiceLocation();
                	   
                	   ServiceLocation serviceLocation = m_serviceLocation;
                	   
                	   m_availableServices = m_reservationContext.getServices();
                	   m_availableServiceAreas = m_reservationContext.getServiceAreas();
                	   
                	   // A calendar for one resource offers only the services and areas that
                	   // resource serves, which limits the filters and the reservations it can
                	   // create.
                	   if ( m_resource != null )
                	   {
                		   List<AbstractTimeBasedResource> resourceList = Collections.singletonList( m_resource );
                		   
                		   m_availableServices = N4ReservationContext.getServicesForResources( m_availableServices, resourceList );
                		   m_availableServiceAreas = N4ReservationContext.getServiceAreasForResources( m_availableServiceAreas, resourceList );
                	   }
                	   
                	   return serviceLocation.getLocation().getOrFetchObject().then( location ->
                       {
                    	   m_openingHours = location.getOpeningHours();
                    	   // The location's time zone region drives every date calculation; when
                    	   // it cannot be mapped, the JVM default zone is used so the date math
                    	   // still has a zone.
                    	   m_currentTimeZone = N4TimezoneRegionHelper.timeZoneRegionToTimeZone( serviceLocation.getTimezone() );
                    	   if ( m_currentTimeZone == null )
                    	   {
                    		   m_currentTimeZone = TimeZone.getDefault();
                    	   }
                    	   // Resources given by the calendar constructor are kept; only a root
                    	   // screen fetches them.
                    	   if ( m_resources == null )
                    	   {
                    		   return m_reservationContext.fetchOrGetResources().then( res ->
                               {
                            	   m_resources = res;

                                   return null;
                               }, Promise.emptyFailureHandler() );
                    	   }
                    	   
                    	   return null;
                       }, Promise.emptyFailureHandler() );
                   }, Promise.emptyFailureHandler() ), UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor() } ) ) 
       			   .then( v -> 
    			   {
    				   // Index 1 of the combined result is the default debtor fetched in parallel.
    				   // Labels hide its name, and item activation uses it to decide between
    				   // checkout and the seating chart.
    				   m_defaultContactRef = (PDORef<? extends ContactBase>)v.get( 1 );
    				   
    				   return null;
    			   }, Promise.emptyAllAnyFailureHandler() ) 
       			   .then( v -> initContent(), Promise.emptyAllAnyFailureHandler() );
       }
       
   	   @SuppressWarnings( "unused" )
    	   private Promise<Void, ?> initContent()
       {
    		   // A calendar outside the workload view shows only hourly content with all its
    		   // services and never a daily tab. Otherwise services are split: daily content is
    		   // created when daily services exist, hourly content when hourly services exist or
    		   // when there are no daily ones, so at least one content always exists and hourly
    		   // becomes current when both do. Example: two hourly and one daily service give both
    		   // contents and a tab switcher.
    		   if ( m_calendarMode && !m_resourceWorkloadView )
    		   {
    			   m_hourContent = new N4ReservationDurationContent( this, m_availableServices, m_calendarMode, false );
    			   m_currentContent = m_hourContent;
    		   }
    		   else
    		   {
	    		   DataList<Service> hourServices = new DataList<Service>();
		    	   DataList<Service> dailyServices = new DataList<Service>();
		    	   
		    	   N4ReservationContext.splitServices( m_availableServices, hourServices, dailyServices );
		    	   
		    	   if ( dailyServices.size() > 0 )
		    	   {
		    		   m_dailyContent = new N4ReservationDurationContent( this, dailyServices, m_calendarMode, true );
		    		   m_currentContent = m_dailyContent;
		    	   }
		    	   
		    	   if ( hourServices.size() > 0 || dailyServices.size() == 0 )
		    	   {
		    		   m_hourContent = new N4ReservationDurationContent( this, hourServices, m_calendarMode, false );
		    		   m_currentContent = m_hourContent;
		    	   }
    		   }
    	   
	    	   // Computes the spans and creates the line item loaders before anything is shown;
	    	   // show relies on the loader existing.
	    	   updateTime();
	    	   
	           // The switcher must be set up before the toolbar, and the toolbar reads
	           // m_currentContent, which must be set by this point.
	           initContentSwitcher();
	
	           updateToolbar();
	           
	           return Promise.when( null );
       }
    	   
       /**
        * A switcher is built only when both contents exist. The handler hides the content that is
        * left and makes the chosen one current; showing the chosen content happens in getContent,
        * which calls show.
        */
       private void initContentSwitcher()
       {
    	   if ( ( m_hourContent != null ) && 
    			( m_dailyContent != null ) )
    	   {
    		   ContentSwitcherTab[] tabs = new ContentSwitcherTab[ 2 ];
    		   ContentSwitcherTab tabServiceLocation;
    		   ContentSwitcherTab tabZoneTemplate;
    		   
    		   tabServiceLocation = new ContentSwitcherTab();
    		   tabServiceLocation.label = I18N.translate( "n4.applications.enforePOS.service.reservation.contentSwitcher.tab.hour" );
    		   tabServiceLocation.identifier = TAB_HOUR;
    		   tabs[ 0 ] = tabServiceLocation;
    		   
    		   tabZoneTemplate = new ContentSwitcherTab();
    		   tabZoneTemplate.label = I18N.translate( "n4.applications.enforePOS.service.reservation.contentSwitcher.tab.daily" );
    		   tabZoneTemplate.identifier = TAB_DAILY;
    		   tabs[ 1 ] = tabZoneTemplate;
    		   
    		   ContentSwitcher contentSwitcher = new ContentSwitcher( tabs, null );
    		   contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
    		   contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
    		   contentSwitcher.onSwitchedToTab.add( ( sender, tab, cause ) ->
               {
    			   // Only user switches are handled here, so switches from other causes do not
    			   // hide content or rebuild the toolbar.
    			   if ( cause == UIEventCause.USER_INTERACTION )
    			   {
        			   N4ReservationDurationGridController mainController = N4ReservationDurationGridController.this;
        			   String tabIdentifier = ( tab != null ? tab.identifier : null );
        			   
    		           if ( StringHelper.equals( tabIdentifier, TAB_HOUR ) )
    		           {
    		        	   if ( mainController.m_dailyContent != null )
    		        	   {
    		        		   mainController.m_dailyContent.hide();
    		        	   }
    		        	   
    		        	   mainController.m_currentContent = mainController.m_hourContent;
    		           }
    		           else if ( StringHelper.equals( tabIdentifier, TAB_DAILY ) )
    		           {
    		        	   if ( mainController.m_hourContent != null )
    		        	   {
    		        		   mainController.m_hourContent.hide();
    		        	   }
    		        	   
    		        	   mainController.m_currentContent = mainController.m_dailyContent;
    		           }

    		           // The toolbar depends on the current content: its service list and whether
    		           // the date field uses the week or the day format.
    		           updateToolbar();
    			   }
               });
    		   
    		   this.contentSwitcher = contentSwitcher;
    	   }
       }

       /**
        * Forwarded to both contents so a hidden tab also resumes its loader and later shows fresh
        * data.
        */
       @Override
       public Promise<Void, ?> resume()
       {
           if ( m_hourContent != null )
           {
        	   m_hourContent.resume();
           }
           
           if ( m_dailyContent != null )
           {
        	   m_dailyContent.resume();
           }
           
           return super.resume();
       }
       
       /**
        * Both contents pause their loaders while the screen is suspended; refresh requests in
        * between are kept until resume.
        */
       @Override
       public Promise<Void, ?> suspend()
       {
           if ( m_hourContent != null )
           {
        	   m_hourContent.suspend();
           }
           
           if ( m_dailyContent != null )
           {
        	   m_dailyContent.suspend();
           }
           
           return super.suspend();
       }
       
       /**
        * Both contents release their loaders and pending callbacks before the base class disposes
        * the controller.
        */
       @Override
       public Promise<Void, ?> dispose()
       {
           if ( m_hourContent != null )
           {
        	   m_hourContent.dispose();
           }
           
           if ( m_dailyContent != null )
           {
        	   m_dailyContent.dispose();
           }
           
           return super.dispose();
       }
       
       /**
        * Chooses content by tab identifier. Without a known tab it prefers hourly content and
        * falls back to daily, which always covers the single-content case. The chosen content
        * becomes current and is shown; its first show builds the grid and starts loading.
        */
       @Override
       public ContentViewContent getContent( ContentUICapabilities contentCapabilities, ContentSwitcherTab contentSwitcherTab )
       {
    	   String tabIdentifier = ( contentSwitcherTab != null ? contentSwitcherTab.identifier : null );
    	   
    	   N4ReservationDurationContent zoneContent;
    	   
           if ( StringHelper.equals( tabIdentifier, TAB_HOUR ) )
           {
        	   zoneContent = m_hourContent;
           }
           else if ( StringHelper.equals( tabIdentifier, TAB_DAILY ) )
           {
        	   zoneContent = m_dailyContent;
           }
           else
           {
        	   zoneContent = m_hourContent;
        	   if ( zoneContent == null )
        	   {
            	   zoneContent = m_dailyContent;
        	   }
           }

           m_currentContent = zoneContent;
           
           zoneContent.show();
           
           return zoneContent.getContent();
       }
       
       /**
        * Compares by identity, so only a different object triggers a forced refresh of both
        * contents; passing null selects all areas.
        */
       public void updateServiceArea( ServiceArea serviceArea )
       {
		   if ( m_currentServiceArea != serviceArea )
		   {
			   m_currentServiceArea = serviceArea;
			   
			   requestUpdateContent();
		   }
       }
        
       /**
        * Forces a refresh on both contents; a hidden or suspended one only records it and
        * refreshes when shown or resumed.
        */
       public void requestUpdateContent()
       {
           if ( m_hourContent != null )
           {
        	   m_hourContent.requestUpdateContent( true );
           }
           
           if ( m_dailyContent != null )
           {
        	   m_dailyContent.requestUpdateContent( true );
           }
       }
       
       /**
        * Builds the service field only when the current content has more than one service, and the
        * area field only when more than one area exists. Date field, today and previous/next
        * buttons follow; mobile mode shows only the date field. Sentinel items let "all" appear as
        * a normal option while the content stores null.
        */
       private Toolbar createToolbar()
       {
           DataList<Service> services = m_currentContent.getAvailableServices();
           DataList<ServiceArea> serviceAreas = getAvailableServiceAreas();
           N4InputFieldComponent serviceInputFieldComponent;
           N4InputFieldComponent serviceAreaInputFieldComponent;
           if ( ( services == null ) || ( services.size() <= 1 ) )
           {
        	   serviceInputFieldComponent = null;
           }
           else
           {
               // Service selection
               SingleSelectionInputField<Service,Service> serviceInputField = new SingleSelectionInputField<>();
               serviceInputField.label = I18N.translate( "n4.applications.enforePOS.service.reservation.serviceField.label" );
               serviceInputField.labelIcon = "service";
               serviceInputField.callToAction = I18N.translate( "n4.applications.enforePOS.service.reservation.serviceField.callToAction" );
               serviceInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
               serviceInputField.options = services;
               serviceInputField.delegate = new SelectionInputFieldDelegate<SelectionInputField<Service, Service>, Service, Service>()
               {
                   @Override
                   public String getOptionListLabel( SelectionInputField<Service, Service> inputField )
                   {
                       return inputField.label;
                   }
                   
                   @Override
                   public Promise<Service, ?> convertToValue( SelectionInputField<Service, Service> inputField, Service option )
                   {
                       return Promise.when( option );
                   }
               };
               // The getter maps a null service to the sentinel so "all" shows as selected, and
               // the setter maps the sentinel back to null before the content applies the filter.
               serviceInputField.binding = Bindings.bidiBindComputed( this, ctx ->
               {
            	   Service currentService = m_currentContent.getCurrentService();
            	   
            	   return ( currentService == null ? m_allServicesItem : currentService );
               }, ( ctx, service ) ->
               {
            	   m_currentContent.updateService( ( service != m_allServicesItem ) ? service : null );
                   
            	   return Boolean.TRUE;
               } );
               
               serviceInputField.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
               serviceInputField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<Service,Service>, Service>()
               {
                   @Override
                   public Service getNoneOption( SelectionInputField<Service, Service> inputField )
                   {
                       return m_allServicesItem;
                   }
                   
                   @Override
                   public String getLabelForNoneOption( SelectionInputField<Service, Service> inputField, Service options )
                   {
                       return I18N.translate( "n4.applications.enforePOS.service.reservation.serviceField.none.label" );
                   }
                   
                   @Override
                   public String getIconForNoneOption( SelectionInputField<Service, Service> inputField, Service options )
                   {
                       return null;
                   }
               };
               
               serviceInputFieldComponent = new N4InputFieldComponent();
               serviceInputFieldComponent.inputField = serviceInputField;
               serviceInputFieldComponent.label = serviceInputField.label;
               serviceInputFieldComponent.icon = serviceInputField.labelIcon;
               if ( N4GlobalConfig.USE_MOBILE_MODE )
               {
            	   serviceInputFieldComponent.inputSize = ItemSize5.L;
               }
               else
               {
            	   serviceInputFieldComponent.inputSize = ItemSize5.XL;
               }
           }
           
           if ( ( serviceAreas == null ) || ( serviceAreas.size() <= 1 ) )
           {
        	   serviceAreaInputFieldComponent = null;
           }
           else
           {
               // Service area selection
               SingleSelectionInputField<ServiceArea,ServiceArea> zoneInputField = new SingleSelectionInputField<>();
               zoneInputField.label = I18N.translate( "n4.ui.sharedappcomponents.resources.tools.serviceAreaField.label" );
               zoneInputField.labelIcon = "location";
               zoneInputField.callToAction = I18N.translate( "n4.ui.sharedappcomponents.resources.tools.serviceAreaField.callToAction" );
               zoneInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
               zoneInputField.options = serviceAreas;
               zoneInputField.delegate = new SelectionInputFieldDelegate<SelectionInputField<ServiceArea, ServiceArea>, ServiceArea, ServiceArea>()
               {
                   @Override
                   public String getOptionListLabel( SelectionInputField<ServiceArea, ServiceArea> inputField )
                   {
                       return inputField.label;
                   }
                   
                   @Override
                   public Promise<ServiceArea, ?> convertToValue( SelectionInputField<ServiceArea, ServiceArea> inputField, ServiceArea option )
                   {
                       return Promise.when( option );
                   }
               };
               // Same sentinel mapping as the service field; the setter goes through
               // updateServiceArea, which refreshes both contents.
               zoneInputField.binding = Bindings.bidiBindComputed( this, ctx ->
               {
            	   ServiceArea serviceArea = getCurrentServiceArea();

            	   return ( serviceArea == null ? m_allServiceAreaItem : serviceArea );
               }, ( ctx, selectedServiceArea ) ->
               {
            	   updateServiceArea( ( selectedServiceArea != m_allServiceAreaItem ) ? selectedServiceArea : null );
                   
            	   return true;
               } );
               
               zoneInputField.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
               zoneInputField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<ServiceArea,ServiceArea>, ServiceArea>()
               {
                   @Override
                   public ServiceArea getNoneOption( SelectionInputField<ServiceArea, ServiceArea> inputField )
                   {
                       return m_allServiceAreaItem;
                   }
                   
                   @Override
                   public String getLabelForNoneOption( SelectionInputField<ServiceArea, ServiceArea> inputField, ServiceArea options )
                   {
                       return I18N.translate( "n4.ui.sharedappcomponents.resources.tools.serviceAreaField.none.label" );
                   }
                   
                   @Override
                   public String getIconForNoneOption( SelectionInputField<ServiceArea, ServiceArea> inputField, ServiceArea options )
                   {
                       return null;
                   }
               };
               
               serviceAreaInputFieldComponent = new N4InputFieldComponent();
               serviceAreaInputFieldComponent.inputField = zoneInputField;
               serviceAreaInputFieldComponent.label = zoneInputField.label;
               serviceAreaInputFieldComponent.icon = zoneInputField.labelIcon;
               if ( N4GlobalConfig.USE_MOBILE_MODE )
               {
            	   serviceAreaInputFieldComponent.inputSize = ItemSize5.L;
               }
               else
               {
            	   serviceAreaInputFieldComponent.inputSize = ItemSize5.XL;
               }
           }
           
           // Date selection
           DateInputField dateInputField = new DateInputField();
           dateInputField.labelIcon = "calendar";
           // The field reads "now" and shows it as a date in the location's time zone; a chosen
           // date is written back as "now", which onChanged then applies, and a cleared field
           // falls back to today.
           dateInputField.binding = Bindings.bidiBindComputed(
                   this, ctx -> Date.fromCalendar( getCalendarFromDateTimeForServiceLocation( (DateTime)ctx.get( "now" ) ) ),
                   ( ctx, d ) -> ctx.set( "now", DateTime.fromCalendar( getCalendarForServiceLocation( ( d == null ? new Date() : d ).toCalendar() ) ) ) );
           dateInputField.inputConfiguration = new MixedInputConfiguration<>( Collections.singletonList( new DateInputMethod() ) );
           
           // Daily content and calendar mode step by week in incDecNow, so their date field uses
           // the week format; a single-day grid uses the day format.
           if ( m_currentContent.isDailyServices() )
           {
               dateInputField.format = DateFormat.getDateFormat( I18N.translate( "n4.applications.enforePOS.service.reservation.dateInputField.week.format" ), null );
           }
           else if ( m_calendarMode )
           {
               dateInputField.format = DateFormat.getDateFormat( I18N.translate( "n4.applications.enforePOS.service.reservation.dateInputField.week.format" ), null );
           }
           else
           {
               dateInputField.format = DateFormat.getDateFormat( I18N.translate( "n4.applications.enforePOS.service.reservation.dateInputField.day.format" ), null );
           }
           
           N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
           inputFieldComponent.inputField = dateInputField;
           inputFieldComponent.label = dateInputField.label;
           inputFieldComponent.icon = dateInputField.labelIcon;
           if ( N4GlobalConfig.USE_MOBILE_MODE )
           {
        	   inputFieldComponent.inputSize = ItemSize5.S;
           }
           else
           {
               inputFieldComponent.inputSize = ItemSize5.M;
           }
           
           // Today Button
           TextButtonAction todayAction = new TextButtonAction();
           
           todayAction.label = I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.todayActionButton.label" );
           // Sets "now" to the current time at the location, which recomputes the spans of both
           // contents.
           todayAction.onTriggered.add( new EventDelegateHandler<GenericActionBase>()
           {
               @Override
               public void onEvent( GenericActionBase occasion )
               {
            	   N4ReservationDurationGridController mainController = N4ReservationDurationGridController.this;
            	   mainController.setNow( mainController.toNow() );
               }
           } );
           
           TextButtonActionComponent todayButton = new TextButtonActionComponent();
           todayButton.actions = new TextButtonAction[]{ todayAction };
           todayButton.actionSize = ItemSize3.S;
           
           // Week button
           TextButtonAction nextWeekAction = new TextButtonAction();
           // Next and previous step through incDecNow: one week for daily content or calendar
           // mode, one day in the plain hourly grid.
           nextWeekAction.label = ">";
           nextWeekAction.onTriggered.add( ( occasion ) ->
           {
        	   N4ReservationDurationGridController mainController = N4ReservationDurationGridController.this;
        	   mainController.incDecNow( true );
           } );
           
           TextButtonAction prevWeekAction = new TextButtonAction();
           prevWeekAction.label = "<";
           prevWeekAction.onTriggered.add( ( occasion ) ->
           {
        	   N4ReservationDurationGridController mainController = N4ReservationDurationGridController.this;
        	   mainController.incDecNow( false );
           } );

           TextButtonActionComponent prevWeekButton = new TextButtonActionComponent();
           prevWeekButton.actions = new TextButtonAction[]{ prevWeekAction };
           prevWeekButton.actionSize = ItemSize3.S;
           
           TextButtonActionComponent nextWeekButton = new TextButtonActionComponent();
           nextWeekButton.actions = new TextButtonAction[]{ nextWeekAction };
           nextWeekButton.actionSize = ItemSize3.S;
           
           
           List<AbstractToolbarElement> elements = new ArrayList<>();
           
           // Service selection
           if ( serviceInputFieldComponent != null )
           {
        	   elements.add( new ToolbarComponentGroup( serviceInputFieldComponent ) );
           }
           
           // Service area selection
           if ( serviceAreaInputFieldComponent != null )
           {
        	   elements.add( new ToolbarComponentGroup( serviceAreaInputFieldComponent ) );
           }
           
           // Spacer
           elements.add( new ToolbarSpacer() );
           
           // Date selection
           if ( N4GlobalConfig.USE_MOBILE_MODE )
           {
        	   elements.add( new ToolbarComponentGroup( inputFieldComponent ) );
           }
           else
           {
        	   elements.add( new ToolbarComponentGroup( todayButton, prevWeekButton, inputFieldComponent, nextWeekButton ) );
           }
           
           AbstractToolbarElement[] result = new AbstractToolbarElement[ elements.size() ];
           elements.toArray( result );
           
           return new Toolbar( result );
       }

       /**
        * Replaces every toolbar so that one rebuilt for another tab or service list never stacks
        * on an older one.
        */
       private void updateToolbar()
       {
    	   HeaderArea headerArea = this.getHeaderArea();
    	   
    	   headerArea.removeAllToolbars();
    	   headerArea.addToolbar( createToolbar() );
       }
       
       /**
        * Runs the reservation flow through asyncUI; the second argument passed to execute is null.
        */
       private void addReservation( AbstractTimeBasedResource resource, DataList<Service> availableServices, DateTime dateTime  )
       {
    	   asyncUI.execute( () -> addReservationInternal( resource, availableServices, dateTime ), null );
       }
       
       /**
        * Wraps the resource in the CDO type for its kind and starts the creation flow, marking it
        * active only when the view is active and a resource is given. When an order comes back,
        * the resource is pre-assigned first. Then the order is confirmed directly if overlapping
        * reservations are allowed, otherwise a seating chart popup lets the user pick a table. A
        * null order ends the flow without changes.
        */
       private Promise<Void, ?> addReservationInternal( AbstractTimeBasedResource resource, DataList<Service> availableServices, DateTime dateTime )
       {
           ActionBase action = getAction();
    	   AbstractTimeBasedResourceCDO resourceCDO = ( resource != null 
    			   										? ( resource instanceof HumanResource ? new HumanResourceCDO( (HumanResource)resource ) : new TimeBasedResourceCDO( (TimeBasedResource)resource ) )
    			   										: null );
    	   // Read once before the asynchronous chain, so the decision uses the configuration as it
    	   // was when the flow started.
    	   boolean allowOverlappingReservations = ( m_reservationContext.getReservationConfiguration() != null && Boolean.TRUE.equals( m_reservationContext.getReservationConfiguration().getAllowOverlappingReservations() ) );
    	   
    	   return N4ServiceReservationUIHelper.createReservation( m_serviceLocationRef, resourceCDO, availableServices, dateTime, ( m_active && ( resource != null ) ), this, action ).then( orderCDO ->
    	   {
    		   if ( orderCDO != null )
    		   {
		    	   // Without a resource an already resolved promise keeps the chain the same
		    	   // shape, so the following step always runs.
		    	   return ( ( resource != null ) ? orderCDO.preAssignResource( resource.getDOReference( false ) ) : Promise.<Void, Void>when( null ) ).then( new N4UIControllerPromiseSuccessHandler<>( this, o -> 
	    	       {
	    	    	   // When reservations may overlap there is no table conflict to resolve, so
	    	    	   // the seating chart is skipped.
	    	    	   if ( allowOverlappingReservations )
	    	    	   {
	    	    		   return N4SeatingChartViewControllerCDO.createSeatingCDO( orderCDO ).confirmReservation().then( v -> null, Promise.emptyFailureHandler() );
	    	    	   }
	    	    	   
	    	    	   N4SeatingChartViewController controller = new N4SeatingChartViewController( orderCDO , 0, false );
	    	    	   
	   		           controller.title = I18N.translate( "n4.applications.enforePOS.service.seatingChartViewController.assignTableTitle" );
	    	    	   
	    	    	   controller.setCompletionHandler( result ->
	                   {
	                       if ( !result.wasCanceled )
	                       {
	                           OrderCDO orderCDOValue = result.value;
	                           
	                           if ( orderCDOValue != null )
	                           {
		   	                       JobStatusType jobStatus = StatusHelper.toStatusType( orderCDOValue.getPdo().getStatus() );
	                           }
	   	                    }
	                   } );

		               action.getNavigation().presentAsPopup( controller, LayerSize.M, false );
		               
		               return null;
	    	       }), Promise.emptyFailureHandler() );
    		   }
    	   
    		   return null;
    	   }, Promise.emptyFailureHandler() );
       }
       
       /**
        * One tab's grid with its loader and refresh state. It implements Runnable so that it can
        * itself be posted as the delayed refresh callback. Flags and snapshots are guarded by
        * m_sync because the loader's callbacks start on other threads.
        */
       private final class N4ReservationDurationContent implements Runnable
       {
        	private N4ReservationDurationGridController m_controller;
        	/**
        	 * Grid built on first show; createDurationGrid sets it and updateDurationDataProvider
        	 * feeds it.
        	 */
        	private DurationGrid<N4TrackData, N4ItemData> m_durationGrid;
        	private GridContent m_gridContent;
        	private DataList<Service> m_availableServices;
        	/**
        	 * The fixed resource alone, or every resource that offers one of this content's
        	 * services.
        	 */
        	private List<AbstractTimeBasedResource> m_availableResources;
        	private boolean m_calendarMode;
        	/**
        	 * True for the daily content; it picks the week span, the day axis, day headers and
        	 * the duration-focused grid.
        	 */
        	private boolean m_dailyServices;
        	/**
        	 * Hourly content uses the track-focused grid, daily content the duration-focused grid.
        	 */
        	private boolean m_trackFocussed;
        	/**
        	 * Span the axis shows: one day for hourly content, the week for daily content.
        	 */
        	private TimeSpan m_currentTimeSpan;
        	private Service m_currentService;
        	/**
        	 * Loader for loadTimeSpan; replaced whenever the span changes and started on the next
        	 * refresh.
        	 */
        	private N4ReservationLineItems m_lineItems;
        	/**
        	 * Lock for m_visible, m_suspended, m_loadItems, updateRequested and the snapshots.
        	 */
        	private Object m_sync;
        	/**
        	 * True while a new loader has not been started; the next refresh starts it instead of
        	 * reading results, and suspend and resume leave an unstarted loader alone.
        	 */
        	private boolean m_loadItems;
        	private boolean m_visible;
        	private boolean m_suspended;
        	/**
        	 * True while a refresh is pending, either posted as a delayed callback or deferred
        	 * until the content is visible and not suspended.
        	 */
        	private boolean updateRequested;
        	/**
        	 * Snapshot of root line items, rebuilt on every refresh.
        	 */
        	private List<LineItem> m_rootLineItems;
        	/**
        	 * All loaded line items by ID, used to resolve depending line items.
        	 */
        	private Map<String, LineItem> m_allLineItems;
        	private List<TimeLogEntry> m_allTimeLogEntries;
        	private HashMap<String, AbstractTimeBasedResource> m_resourceMap;
        	/**
        	 * Block data per resource ID, recreated on every refresh. It stays null until the
        	 * first refresh, which leaves the background empty and turns off block checks on empty
        	 * spots.
        	 */
        	private HashMap<String, N4BlockTimeData> m_blockingTimesMap; 
         	/**
         	 * Opening-hour spans of the displayed day, collected only for the hourly grid outside
         	 * calendar mode.
         	 */
         	private List<TimeSpan> m_openTimes;
         	/**
         	 * Calendar set to the first weekday of the displayed week at the axis start time;
         	 * calendar mode builds one track per day from it.
         	 */
         	private Calendar m_weekCalendar;
        	
        	/**
        	 * Daily content uses the duration-focused grid, hourly content the track-focused one.
        	 * Resources are either the fixed resource alone or those that offer any of the given
        	 * services.
        	 */
        	public N4ReservationDurationContent( N4ReservationDurationGridController controller, DataList<Service> availableServices, boolean calendarMode, boolean dailyServices )
        	{
        		m_sync = new Object();
        		m_controller = controller;
        		m_availableServices = availableServices;
        		m_calendarMode = calendarMode;
        		m_dailyServices = dailyServices;
        		m_trackFocussed = !dailyServices;
        		
        		N4ReservationDurationGridController outerController = N4ReservationDurationGridController.this;
        		if ( outerController.m_resource != null )
        		{
            		m_availableResources = Collections.singletonList( outerController.m_resource );
        		}
        		else
        		{
            		m_availableResources = N4ReservationContext.getResourcesForServiceAndServiceArea( outerController.getResources(), m_availableServices, null, true );
        		}
        		
        		// Sorted by name, nulls first. getDisplayConfigForItem uses positions in this
        		// sorted list to choose highlight colours.
        		m_availableServices = new DataList<Service>( m_availableServices );
        		m_availableServices.sort( ( s1, s2 ) ->
        		{
        			String name1 = s1.getName();
        			String name2 = s2.getName();
        			
        			// Identity comparison also covers both names being null.
        			if ( name1 == name2 ) return 0;
        			if ( name1 == null ) return -1;
        			if ( name2 == null ) return 1;
        			
        			return name1.compareTo( name2 );
        		} );
        		
        		// Maps resource IDs to resources so labels can show the names of depending
        		// resources.
        		m_resourceMap = new HashMap<String, AbstractTimeBasedResource>();
        		for ( AbstractTimeBasedResource resource : getAvailableResources() )
        		{
        			m_resourceMap.put( resource.getID(), resource );
        		}
        	}
        	
        	public boolean isDailyServices()
        	{
        		return m_dailyServices;
        	}
        	
        	public DataList<Service> getAvailableServices()
        	{
        		return m_availableServices;
        	}
        	
        	public List<AbstractTimeBasedResource> getAvailableResources()
        	{
        		return m_availableResources;
        	}
        	
        	public Service getCurrentService()
        	{
        		return m_currentService;
        	}
        	
        	/**
        	 * For opening-hour constraints without a fixed timespan, each rule whose weekday
        	 * matches timeCalendar's day gives a span on that date. A missing start minute means 0
        	 * and a missing end minute means 1440. Example: a Monday rule from 540 to 1020 on a
        	 * Monday gives 09:00 for 480 minutes. Constraints with a fixed timespan add nothing,
        	 * and null opening hours add nothing.
        	 */
        	private void addAvailableOrOpenTimes( DataSet<TimeConstraints> openingHours, Calendar timeCalendar, List<TimeSpan> availableTimes )
        	{
        		if ( openingHours != null )
        		{
        			// Opening times per weekday
        			DayOfWeek dayOfWeek = getDayOfWeekFromJavaDayOfWeek( timeCalendar.get( Calendar.DAY_OF_WEEK ) );
        			Calendar newCal;
        			
					for ( TimeConstraints timeConstraint : openingHours )
        			{
        				TimeSpan timeSpan = timeConstraint.getTimespan();
        				if ( timeSpan == null )
        				{
        					for ( TimeConstraintsRule rule : timeConstraint.getRules() )
        					{
        						if ( dayOfWeek == rule.getDayOfWeek() )
        						{
        							Long ll;
        							
        							int timeStart = ( ( ll = rule.getStartMinuteOfDay() ) != null ? ll.intValue() : 0 );
        							int timeEnd = ( ( ll = rule.getEndMinuteOfDay() ) != null ? ll.intValue() : 1440 );
        							
        							// Cloned so that the caller's calendar, which later loops keep
        							// stepping, is not moved to the rule's time.
        							newCal = (Calendar)timeCalendar.clone();
        							newCal.set( Calendar.HOUR_OF_DAY, timeStart / 60 );
        							newCal.set( Calendar.MINUTE, timeStart % 60 );
        							newCal.set( Calendar.SECOND, 0 );
        							newCal.set( Calendar.MILLISECOND, 0 );
        							DateTime startDateTime = DateTime.fromCalendar( newCal );
        							Quantity<UnitOfTime> timeSpanLength = new Quantity<UnitOfTime>( UnitOfTime.MINUTES, FixedPoint6.fromLong( (long)( timeEnd - timeStart ) ) );
        		        			timeSpan = new TimeSpan( startDateTime, timeSpanLength );
        		        					
        							availableTimes.add( timeSpan );
        						}
        					}
        				}
        			}
        		}
        	}
        	
         	/**
         	 * Recomputes the displayed span (m_currentTimeSpan) and the span to load. Daily
         	 * services show the week from its first day (the locale's) 00:00 for 7 days. Hourly content shows today from
         	 * the earliest opening minute rounded down to the hour up to the latest closing minute
         	 * rounded up: opening 08:30 to 22:15 gives 08:00 for 900 minutes. Without any rule the
         	 * span covers 00:00 to 24:00. In calendar mode the rules of all weekdays are merged,
         	 * and the load span widens to the whole week, which starts on the locale's first weekday.
         	 */
         	public void updateTimeSpan( DateTime now )
        	{
    			DayOfWeek dayOfWeek = null;
    			
         		if ( m_lineItems != null )
         		{
         			m_lineItems.dispose();
         		}
         		
        		// Start at the extremes so the first matching rule replaces them; if no rule
        		// matches, the checks below fall back to 0 and 1440.
        		int openingMinuteStart = Integer.MAX_VALUE;
        		int openingMinuteEnd = Integer.MIN_VALUE;
        		
        		m_openTimes = null;
        		
        		Calendar cal = getCalendarFromDateTimeForServiceLocation( now );
        		boolean useDailyService = isDailyServices();

        		cal.set( Calendar.HOUR_OF_DAY, 0 );
        		cal.set( Calendar.MINUTE, 0 );
        		cal.set( Calendar.MILLISECOND, 0 );
        		cal.set( Calendar.SECOND, 0 );
        		
        		TimeSpan currentTimeSpan = null;
        		TimeSpan loadTimeSpan = null;
        		if ( useDailyService )
        		{
                    int daysFromMonday;
                    int firstDayOfWeek = ( cal.getFirstDayOfWeek() + 5 ) % 7;

                    // Calendar.SUNDAY is 1 and MONDAY is 2, so Monday to Saturday map to 0 to 5
                    // and Sunday maps to 6. A Wednesday (4) moves back 2 days to Monday.
                    // firstDayOfWeek is the locale's first weekday counted alike (Sunday 6): the week starts on it.
                    int dayOfWeek1 = cal.get( Calendar.DAY_OF_WEEK );
                    if ( dayOfWeek1 > Calendar.SUNDAY )
                    {
                        daysFromMonday = dayOfWeek1 - 2;
                    }
                    else
                    {
                        daysFromMonday = 6;
                    }
 
                    // Steps back to the locale's first weekday. Example: a Sunday-first locale (6)
                    // on a Wednesday (2) adds 6 - 2 - 7 = -3 days to reach Sunday; a Monday-first
                    // locale (0) on a Sunday (6) goes back 6 days.
                    if ( daysFromMonday >= firstDayOfWeek )
                    {
                        cal.add( Calendar.DAY_OF_YEAR, -( daysFromMonday - firstDayOfWeek ) );
                    }
                    else
                    {
                        cal.add( Calendar.DAY_OF_YEAR, firstDayOfWeek - daysFromMonday - 7 );
                    }
	        		
	    			DateTime startDateTime = DateTime.fromCalendar( cal );
	    			Quantity<UnitOfTime> timeSpanLength = new Quantity<UnitOfTime>( UnitOfTime.DAYS, FixedPoint6.fromInt( 7 ) );
	    			
	    			// For daily content the displayed span and the load span are the same seven
	    			// days.
	    			loadTimeSpan =
	    			currentTimeSpan = new TimeSpan( startDateTime, timeSpanLength );
        		}
        		else
        		{
	        		if ( m_openingHours != null )
	        		{
	        			// Outside calendar mode only the current weekday's rules count. In
	        			// calendar mode dayOfWeek stays null, so every rule widens the range and
	        			// each day of the week fits on the shared axis.
	        			if ( !m_calendarMode )
	        			{
	        				dayOfWeek = getDayOfWeekFromJavaDayOfWeek( cal.get( Calendar.DAY_OF_WEEK ) );
	        			}
	        			
	        			for ( TimeConstraints timeConstraint : m_openingHours )
	        			{
        					for ( TimeConstraintsRule rule : timeConstraint.getRules() )
        					{
        						if ( ( dayOfWeek == null ) || ( dayOfWeek == rule.getDayOfWeek() ) )
        						{
        							int timeStart, timeEnd;
        							
        							Long ll = rule.getStartMinuteOfDay();
        							if ( ll != null )
        							{
        								timeStart = ll.intValue();
        								if ( timeStart < openingMinuteStart )
        								{
        									openingMinuteStart = timeStart;
        								}
        							}
        							else
        							{
        								timeStart = 0;
        							}
        							
        							ll = rule.getEndMinuteOfDay();
        							if ( ll != null )
        							{
        								timeEnd = ll.intValue();
        								if ( timeEnd > openingMinuteEnd )
        								{
        									openingMinuteEnd = timeEnd;
        								}
        							}
        							else
        							{
        								timeEnd = 1440; 
        							}
        								
        							if ( ( dayOfWeek != null ) )
        							{
        								if ( !m_calendarMode )
        								{
	        								if ( m_openTimes == null )
	        								{
	        									m_openTimes = new ArrayList<TimeSpan>();
	        								}
        								
		        							// cal is moved to each rule's opening time here; the
		        							// axis start is set on it again afterwards.
		        							cal.set( Calendar.HOUR_OF_DAY, timeStart / 60 );
		        							cal.set( Calendar.MINUTE, timeStart % 60 );
		        							cal.set( Calendar.SECOND, 0 );
		        							cal.set( Calendar.MILLISECOND, 0 );
		        							DateTime startDateTime = DateTime.fromCalendar( cal );
		        							Quantity<UnitOfTime> timeSpanLength = new Quantity<UnitOfTime>( UnitOfTime.MINUTES, FixedPoint6.fromLong( (long)( timeEnd - timeStart ) ) );
		        		        			TimeSpan timeSpan = new TimeSpan( startDateTime, timeSpanLength );
		        		        					
		        							m_openTimes.add( timeSpan );
        								}
        							}
        						}
        					}
	        			}
	        		}
	        		
	        		if ( openingMinuteStart == Integer.MAX_VALUE )
	        		{
	        			openingMinuteStart = 0;
	        		}
	        		
	        		if ( openingMinuteEnd == Integer.MIN_VALUE )
	        		{
	        			openingMinuteEnd = 1440;
	        		}
	        		
	    			int timeSpanStart = openingMinuteStart - ( openingMinuteStart % 60 );
	    			
	    			int rest = openingMinuteEnd % 60;
	    			// Rounds the closing minute up to a full hour; an end already on the hour,
	    			// such as 1320, stays as it is.
	    			int timeSpanEnd = ( rest > 0 ? openingMinuteEnd + ( 60 - rest ) : openingMinuteEnd );
	
	        		cal.set( Calendar.MILLISECOND, 0 );
	        		cal.set( Calendar.SECOND, 0);
	        		cal.set( Calendar.HOUR_OF_DAY, timeSpanStart / 60 );
	        		cal.set( Calendar.MINUTE, timeSpanStart % 60 );
	        		
	        		DateTime startDateTime = DateTime.fromCalendar( cal );
	        		// Axis length in minutes; with the rounding the day starts and ends on full
	        		// hours.
	        		Quantity<UnitOfTime> timeSpanLength = new Quantity<UnitOfTime>( UnitOfTime.MINUTES, FixedPoint6.fromInt( timeSpanEnd - timeSpanStart ) );
	
	        		currentTimeSpan = new TimeSpan( startDateTime, timeSpanLength );
	        		
	        		loadTimeSpan = currentTimeSpan;
	        		
	        		// In calendar mode cal moves to the first day of the same week and is kept as
	        		// m_weekCalendar. updateDurationDataProvider builds one track per day from it,
	        		// and its time of day is the axis start.
	        		if ( m_calendarMode )
					{
			            int daysFromMonday;
			            int firstDayOfWeek = ( cal.getFirstDayOfWeek() + 5 ) % 7;
	
			            int dayOfWeek1 = cal.get( Calendar.DAY_OF_WEEK );
			            if ( dayOfWeek1 > Calendar.SUNDAY )
			            {
			                daysFromMonday = dayOfWeek1 - 2;
			            }
			            else
			            {
			                daysFromMonday = 6;
			            }
			 
			            if ( daysFromMonday >= firstDayOfWeek )
			            {
			                cal.add( Calendar.DAY_OF_YEAR, -( daysFromMonday - firstDayOfWeek ) );
			            }
			            else
			            {
			                cal.add( Calendar.DAY_OF_YEAR, firstDayOfWeek - daysFromMonday - 7 );
			            }
		        		
		    			// Starts the load span on the first weekday at the axis start time, not at
		    			// midnight. Example: an axis from 08:00 in a Monday-first week starting on
		    			// the 3rd loads from the 3rd at 08:00 for seven days.
		    			DateTime loadStartDateTime = DateTime.fromCalendar( cal );
		    			Quantity<UnitOfTime> loadTimeSpanLength = new Quantity<UnitOfTime>( UnitOfTime.DAYS, FixedPoint6.fromInt( 7 ) );
		    			
		    			// Load the whole week, not only the displayed day range
		    			loadTimeSpan = new TimeSpan( loadStartDateTime, loadTimeSpanLength );
		    			
		    			m_weekCalendar = cal;
					}
        		}
        			
        		if ( !CompareHelper.strictOrLooseEquals( now, m_currentTimeSpan, true ) )
        		{
        			m_currentTimeSpan = currentTimeSpan;
        			m_loadItems = true;
        			// A new loader fetches items for loadTimeSpan. Its change callback asks for an
        			// unforced refresh, so bursts of changes merge into one pending refresh. Its
        			// error callback moves to the UI thread.
        			m_lineItems =new N4ReservationLineItems(	m_reservationContext,
        														loadTimeSpan,
        														getServiceLocationRef(),
        														getAvailableServices(),
        														getAvailableResources(),
        														b -> requestUpdateContent( false ),
        														// call from background thread
        														o -> N4UISyncWithUIThread.syncWithUIThread( m_controller, () ->
        															{
				   	 													synchronized ( m_sync )
				   	 							 						{
				   	 		   	 		 								// While visible the load error is shown as an alert.
				   	 		   	 		 								// While hidden the content is marked for a reload,
				   	 		   	 		 								// so the next refresh after show starts the loader
				   	 		   	 		 								// again.
				   	 		   	 		 								if ( m_visible )
				   	 		   	 		 								{
											    		   	 		 			PopupAlert.createWithMessage( N4AsyncUI.getErrorMessage( o ), PopupAlertActions.getActionsConfirm() ).present( m_controller.getAction() );
				   	 		   	 		 								}
				   	 		   	 		 								else
				   	 		   	 		 								{
				   	 		   	 		 									m_loadItems = true;
				   	 		   	 		 									requestUpdateContent( false );
				   	 		   	 		 								}
											   	                	}} ) );
        			// Forced so that an already pending refresh is rescheduled and picks up the
        			// new span and loader.
        			requestUpdateContent( true );
        		}
        	}
         	
        	/**
        	 * Hidden or suspended content only records the request for show or resume. Visible
        	 * content posts itself with a 75 ms delay. An unforced request while one is pending
        	 * returns at once; a forced one removes the pending callback and posts again, which
        	 * restarts the delay. Example: three loader changes within 75 ms lead to one refresh.
        	 */
        	public void requestUpdateContent( boolean force )
        	{
				synchronized ( m_sync )
				{
		    		if ( !m_visible || m_suspended )
		    		{
		    			updateRequested = true;
		    		}
		    		else
		    		{
		    			if ( updateRequested )
		    			{
		    				if ( !force )
		    				{
		    					return;
		    				}
		    				
	    					N4ReservationDurationGridController.this.impl_removeCallbacks( this );
		    			}
		    			else
		    			{
		    				updateRequested = true;
		    			}
		    			
   	    				N4ReservationDurationGridController.this.impl_postCallbackDelayed( this, 75 );
		    		}
				}
        	}
    		
        	// Called on UI thread
    		public void run()
    		{
    			// Takes the lock because the loader's error callback and refresh requests touch
    			// the same flags from other threads.
    			synchronized ( m_sync )
    			{
    				doUpdateContent();
    			}
    		}
    		
    		/**
    		 * Runs only when the content is visible and the grid exists. It clears the pending
    		 * flag and starts with fresh collections. The first refresh after a new loader starts
    		 * it and shows empty data; later refreshes copy the loader's updated items and time
    		 * log entries. The provider is then rebuilt from these snapshots.
    		 */
    		private void doUpdateContent()
    		{
    			if ( m_visible && m_gridContent != null )
    			{
	    			updateRequested = false;
	        		
	    			m_rootLineItems = new ArrayList<>();
	    			m_allLineItems = new HashMap<>();
	    			m_allTimeLogEntries = new ArrayList<TimeLogEntry>();
	        		m_blockingTimesMap = new HashMap<String, N4BlockTimeData>();
	        		
	        		if ( m_loadItems )
	        		{
		        		m_lineItems.start();
		        		m_loadItems = false;
	        		}
	        		else
	        		{
		    			m_lineItems.getUpdatedLineItems( m_rootLineItems, m_allLineItems );
		    			m_lineItems.getUpdatedTimeLogEntries( m_allTimeLogEntries );
	        		}
	    			
		        	updateDurationDataProvider();
    			}
    		}
    		
        	/**
        	 * The first show builds the grid and an initial provider. The snapshots are still null
        	 * at this point, and the provider build skips null data, so the grid starts with empty
        	 * tracks before the loader starts. The loader must exist already, which initContent
        	 * makes sure of through updateTime. Later shows run a refresh recorded while hidden.
        	 */
        	public void show()
        	{
        		m_visible = true;
        		
        		if ( m_gridContent == null )
	    		{
		    		m_gridContent = new GridContent();
		    		m_gridContent.grid = createDurationGrid();
        			
		    		updateDurationDataProvider();
        		
    				synchronized ( m_sync )
	 				{
    					m_lineItems.start();
    					m_loadItems = false;
    					updateRequested = false;
	 				}
    			}
        		else
        		{
    				synchronized ( m_sync )
	  				{
			    		if ( updateRequested )
			    		{
			    			doUpdateContent();
			    		}
	  				}
        		}
        	}
        	
        	/**
        	 * Only clears visibility; later refresh requests are recorded and run on the next
        	 * show.
        	 */
        	public void hide()
        	{
				synchronized ( m_sync )
				{
					m_visible = false;
				}
        	}
        	
        	/**
        	 * The loader is resumed only if it was started, because an unstarted loader is started
        	 * by the next refresh. A refresh recorded while suspended runs at once if the content
        	 * is visible.
        	 */
        	public void resume()
        	{
				synchronized ( m_sync )
				{
					m_suspended = false;
            		
            		if ( m_lineItems != null && !m_loadItems )
            		{
            			m_lineItems.resume();
            		}
            		
            		if ( m_visible )
            		{
			    		if ( updateRequested )
			    		{
			    			doUpdateContent();
			    		}
            		}
				}
        	}
        	
        	/**
        	 * An unstarted loader is left alone; the next refresh starts it.
        	 */
        	public void suspend()
        	{
				synchronized ( m_sync )
				{
					m_suspended = true;
				
            		if ( m_lineItems != null && !m_loadItems )
            		{
            			m_lineItems.suspend();
            		}
				}
        	}
        	
        	/**
        	 * Removes a pending refresh callback, disposes the loader and drops the grid content,
        	 * so a later show would build the grid again. Content that never had a loader is left
        	 * as it is.
        	 */
        	public void dispose()
        	{
				synchronized ( m_sync )
				{
					if ( m_lineItems != null )
					{
						if ( updateRequested )
						{
		        			N4ReservationDurationGridController.this.impl_removeCallbacks( this );
						}
						m_lineItems.dispose();
						m_lineItems = null;
						m_gridContent = null;
					}
				}
        	}
        	
			/**
			 * Identity comparison; null means all services of this content, and a change forces a
			 * refresh.
			 */
			public void updateService( Service service )
			{
				if ( m_currentService != service )
				{
					m_currentService = service;
					
					requestUpdateContent( true );
				}
			}
        	
        	public GridContent getContent()
        	{
        		return m_gridContent;
        	}

        	/**
        	 * groupMap key of the unassigned track; resource tracks use resource IDs as their
        	 * keys.
        	 */
        	private static final String TRACK_UNASSIGNED = "#unassigned";      
        	
        	/**
        	 * Sizes depend on grid type, mode and whether overlapping reservations are allowed.
        	 * Overlap allowed means wider tracks, a track resolution of 3 instead of 2, and
        	 * activatable occupied time shards. The current-time spotlight appears only outside
        	 * calendar mode, which shows a week instead of today.
        	 */
        	private DurationGrid<N4TrackData, N4ItemData> createDurationGrid()
        	{
        		boolean overlappingReservations = false;
        		ReservationConfiguration reservationConfiguration = m_reservationContext.getReservationConfiguration();
        		
        		if ( reservationConfiguration != null )
        		{
        			overlappingReservations = Boolean.TRUE.equals( reservationConfiguration.getAllowOverlappingReservations() );
        		}
        		
        		DurationGrid<N4TrackData, N4ItemData> durationGrid = ( m_trackFocussed ? new TrackFocussedDurationGrid<N4TrackData, N4ItemData>() : new DurationFocussedDurationGrid<N4TrackData, N4ItemData>() );
        		
            	if ( m_trackFocussed )
            	{
                	if ( N4GlobalConfig.USE_MOBILE_MODE )
                	{
            			durationGrid.trackSize = ItemSize5.XS;
                	}
                	else if ( m_calendarMode )
            		{
            			durationGrid.trackSize = ItemSize5.L;
            		}
            		else 
            		{
            			if ( overlappingReservations )
            			{
            				durationGrid.trackSize = ItemSize5.XL;
            			}
            			else
            			{
            				durationGrid.trackSize = ItemSize5.M;
            			}
            		}
            		
            		// The feature flag only enlarges the time unit; the resolution of 4 is the
            		// same in both cases.
            		if ( N4Config.FEATUREPREVIEW_KLIER )
            		{
                		durationGrid.timeUnitSize = ItemSize5.L;
                		durationGrid.timeResolution = 4;
            		}
            		else
            		{
                		durationGrid.timeUnitSize = ItemSize5.M;
                		durationGrid.timeResolution = 4;
            		}
               		((TrackFocussedDurationGrid<N4TrackData, N4ItemData>)durationGrid).durationHeaderSize = GridRowHeaderSize.SMALL;
            	}
            	else
            	{
                	if ( N4GlobalConfig.USE_MOBILE_MODE )
                	{
            			durationGrid.trackSize = ItemSize5.XS;
                	}
                	else if ( overlappingReservations )
            		{
            			durationGrid.trackSize = ItemSize5.M;
            		}
            		else 
            		{
            			durationGrid.trackSize = ItemSize5.S;
            		}
            		
               		durationGrid.timeUnitSize = ItemSize5.M;
               		durationGrid.timeResolution = 1;
            	}
           
        		m_durationGrid = durationGrid;
        		
        		if ( overlappingReservations )
        		{
           			durationGrid.trackResolution = 3;
        		}
        		else
        		{
           			durationGrid.trackResolution = 2;
        		}
            	
            	durationGrid.itemLabelConfig.numberOfLinesForPrimaryInfo = 3;
            	durationGrid.itemLabelConfig.numberOfLinesForAdditionalInfo = 2;
            	durationGrid.itemLabelConfig.showContext = true;
            	
            	durationGrid.emptyTimeUnitShardsCanBeActivated = true;
           	
            	durationGrid.timeUnitShardsCanBeActivated = overlappingReservations;
            	
            	if ( !m_calendarMode )
            	{
                	durationGrid.spotlightConfig = DurationGridSpotlightConfig.createForCurrentTime();
            	}
            	
            	// Use delegate to provide background status information
            	durationGrid.backgroundDelegate = new DurationBackgroundDelegate<N4TrackData>()
            	{
	                @Override
	                public List<DurationBackgroundDisplayConfig> getBackgroundDisplayConfig( N4TrackData trackData, TimeSpan bucketTimeSpan )
	                {
	                	N4BlockTimeData blockTimeData;
	                	if ( trackData.resource != null )
	                	{
	                		blockTimeData = ( m_blockingTimesMap != null ? m_blockingTimesMap.get( trackData.resource.getID() ) : null );
	                	}
	                	else
	                	{
	                		blockTimeData = trackData.blockTimeData;
	                	}
	                	List<DurationBackgroundDisplayConfig> backgroundDisplayConfigs = ( blockTimeData != null ? blockTimeData.backgroundDisplayConfigs : null );
	                    return ( backgroundDisplayConfigs != null ? backgroundDisplayConfigs : Collections.<DurationBackgroundDisplayConfig>emptyList() );
	                }
            	};
            	
            	durationGrid.delegate = new DurationGridDelegate<N4TrackData, N4ItemData>()
            	{
					// Only resource tracks of the single-day hourly grid can be tapped to open
					// their calendar.
					@Override
                    public GridHeaderInfo getHeaderInfoForTrack( DurationGrid<N4TrackData, N4ItemData> grid, N4TrackData trackData )
            		{
            			GridHeaderInfo info = new GridHeaderInfo();
            			
            			info.icon = "table";
            			info.label = new StructuredText( trackData.name );
            			
            			if ( !m_calendarMode && !isDailyServices() )
            			{
            				info.canBeActivated = true;
            			}
            			
            			return info;
            		}
            	
					@Override
                	public void handleTrackHeaderActivation( DurationGrid<N4TrackData, N4ItemData> grid, N4TrackData trackData )
                	{
						AbstractTimeBasedResource resource = trackData.resource;
						List<AbstractTimeBasedResource> resources = ( resource != null ? Collections.singletonList( resource ) : getAvailableResources() );
						
                		DataList<Service> availableServices = N4ReservationContext.getServicesForResources( getAvailableServices(), resources );
                		DataList<ServiceArea> availableServiceAreas = N4ReservationContext.getServiceAreasForResources( m_availableServiceAreas, resources );
                		N4ReservationsBaseDurationGridController controller = ( m_active ? 	new N4ActiveReservationsDurationGridController( m_reservationContext, 
                																		   m_controller.m_mainController, 
                																		   availableServices, 
                																		   availableServiceAreas, 
                																		   resources, 
                																		   resource ) 
                		   															: 	new N4ReservationsManagerDurationGridController( m_reservationContext, 
                		   																								 m_controller.m_mainController, 
                		   																								 availableServices, 
                		   																								 availableServiceAreas, 
                		   																								 resources, 
                		   																								 resource ) );
                		
                		getUIStack().push( controller );
                	}

            		@Override
                    public GridHeaderInfo getHeaderInfoForTimeUnit( DurationGrid<N4TrackData, N4ItemData> grid, DateTime dateTime )
            		{
            			GridHeaderInfo info = new GridHeaderInfo();
            			
            			if ( m_dailyServices )
            			{
                			info.label = new StructuredText( m_dateFormatHeaderDay.format( dateTime ) );
            			}
            			else if ( m_calendarMode )
            			{
                			info.label = new StructuredText( FormatHelper.formatShortDateTimeNoDate( dateTime ) );
            			}
            			else
            			{
                			info.label = new StructuredText( FormatHelper.formatShortDateTimeNoDate( dateTime ) );
            			}
            			
            			return info;
            		}
            		
					@Override
					public ComplexLabel getLabelForItem( DurationGrid<N4TrackData, N4ItemData> duragiongrid, N4ItemData itemData )
					{
							ComplexLabel complexLabel = new ComplexLabel();
							
							LineItem rootLineItem = itemData.rootLineItem;
							LineItem depItem = itemData.dependingLineItem;
							LineItem item = ( depItem != null ? depItem : rootLineItem );
							StringBuilder resourceSpec = new StringBuilder();
							
							// Instead of seting the resource name set the info to 'no preference'
							if ( depItem != null && Boolean.TRUE.equals( depItem.getResourceExchangeable() ) )
							{
					           N4TemplateConversionHelper.appendWithSeparator( resourceSpec, I18N.translate( "n4.applications.enforePOS.service.reservation.duration.noPreference" ) );
							}
							
							// Use resource item instead of LOV from service
							if ( m_availableServices.size() > 1 )
							{
					           N4TemplateConversionHelper.appendWithSeparator( resourceSpec, N4CoreHelper.nameFromDataObject( rootLineItem.getResource() ) );
							}
							
							String featureValues = getFeatureValues( rootLineItem );
							if ( featureValues != null )
							{
					           N4TemplateConversionHelper.appendWithSeparator( resourceSpec, featureValues );
							}
							
							String name = null;
							
				    		EntityRef entityRef = rootLineItem.getEntity();
				    		if ( entityRef != null )
				    		{
				    			name = N4CoreHelper.nameFromDataObject( entityRef );
				    			// Names are compared, not references, so a customer named like the
				    			// default debtor is hidden as well.
				    			if ( StringHelper.equals( name, N4CoreHelper.nameFromDataObject( m_defaultContactRef ) ) )
				    			{
				    				name = null;
				    			}
				    		
				    		}
				    		else
				    		{
				    			name = rootLineItem.getName();
				    		}
							
							if ( m_availableServices.size() > 1 )
							{
								complexLabel.primaryInfo = resourceSpec.toString();
								complexLabel.additionalInfo = name;
							}
							else
							{
								complexLabel.additionalInfo = resourceSpec.toString();
								complexLabel.primaryInfo = name;
							}

					           StringBuilder context = new StringBuilder();
					           // Daily items show their date range, hourly items their duration.
					           if ( m_dailyServices )
					           {
						           N4TemplateConversionHelper.appendWithSeparator( context, getTimeString( item, m_dailyServices ) );
					           }
					           else
					           {
						           N4TemplateConversionHelper.appendWithSeparator( context, getTimeDuration( item ) );
					           }

					           // In calendar mode without a resource calendar, the context also
					           // lists the resources of the depending items that were loaded and
					           // are known here, using title and falling back to name.
					           if ( ( m_calendarMode && !m_controller.m_resourceCalendar ) )
					           {
									Map<String,LineItem> allLineItems = m_allLineItems;
									DataList<PDORef<LineItem>> dependingItemRefs = rootLineItem.getDependingLineItems();
									
									for ( PDORef<LineItem> depItemRef : dependingItemRefs )
									{
										LineItem depItem2 = allLineItems.get( depItemRef.getID() );
										if ( depItem2 == null )
										{
											continue;
										}
										
										PDORef<? extends Resource> resourceRef = depItem2.getResource();
										if ( resourceRef == null )
										{
											continue;
										}
										
										AbstractTimeBasedResource resource = m_resourceMap.get( resourceRef.getID() );
										if ( resource == null )
										{
											continue;
										}
										
										String name2 = resource.getTitle();
										if ( StringHelper.isEmpty( name2 ) )
										{
											name2 = resource.getName();
										}
										
							            N4TemplateConversionHelper.appendWithSeparator( context, name2 );
									}
					           }
					           
							complexLabel.context = context.toString();
						
							return complexLabel;
					}

					@Override
					public DurationItemDisplayConfig getDisplayConfigForItem( DurationGrid<N4TrackData, N4ItemData> duragiongrid, N4ItemData itemData )
					{
						DurationItemDisplayConfig config = new DurationItemDisplayConfig();
						
						LineItem rootItem = itemData.rootLineItem;
						LineItem depItem = itemData.dependingLineItem;
						LineItem item = ( depItem != null ? depItem : rootItem );
						if ( m_active )
						{
							config.statusLevel = getActiveStatusLevel( item );
						}
						else
						{
				            JobStatusType jobStatus = StatusHelper.toStatusType( item.getStatus() );
				            FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType( item.getFulfillmentStatus() );
				            
							if ( JobStatusType.PENDING == jobStatus && FulfillmentStatusType.RECEIVED == fulfillmentStatus )
							{
								config.statusLevel = StatusLevel.GREY;
							}
							else if ( ( JobStatusType.COMPLETED == jobStatus ) || ( FulfillmentStatusType.FULFILLED == fulfillmentStatus ) )
							{
								config.statusLevel = StatusLevel.GREY;
							}
							else if ( m_currentService == null )
							{
								if ( getAllAvailableServices() != null )
								{
									PDORef<? extends Resource> resourceRef = item.getResource();
									
									if ( resourceRef != null )
									{
										int[] serviceIndexHolder = new int[ 1 ];
										Service service = m_availableServices.getByID( resourceRef.getID(), serviceIndexHolder );
										if ( service != null )
										{
							    			config.highlightColor = getItemColor( serviceIndexHolder[ 0 ] );
										}
									}
								}
							}
						}
						
						return config;
					}
					
					@Override
                	public void handleItemActivation( DurationGrid<N4TrackData, N4ItemData> grid, N4ItemData itemData )
                	{
               		 	LineItem lineItem = itemData.rootLineItem; 
                		FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType( lineItem.getFulfillmentStatus() );
                		
                		UIController controller; 
                		
                		if ( ( FulfillmentStatusType.SHIPPED == fulfillmentStatusType
        			    	|| FulfillmentStatusType.RECEIVED == fulfillmentStatusType ) )
                		{
	               	    	if ( lineItem.getEntity() instanceof IndividualEntityRef && 
	               	    		 !CompareHelper.looseEqualsDOOrRef( ((IndividualEntityRef)lineItem.getEntity()).getIndividualContact(), m_defaultContactRef ) )
	               	    	{
	               	    		controller = new N4ReservationCheckoutViewController( lineItem, (IndividualEntityRef)lineItem.getEntity() );
	               	    	}
	               	    	else
	               	    	{
	               	    		controller = new N4SeatingChartViewController( lineItem, 2 );
	               	    	}
                		}
                		else if ( FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType )	
                		{
                			controller = new N4SeatingChartViewController( lineItem, 5 );
                		}
             		    else if ( FulfillmentStatusType.FULFILLED == fulfillmentStatusType )
             		    {
             		    	controller = new N4SeatingChartViewController( lineItem, 3 );
             		    }
                		else
                		{
	               			controller = new N4SeatingChartViewController( lineItem, m_active ? 1 : 5 );
                		}
                		
                		N4ReservationDurationGridController.this.getAction().getNavigation().presentAsPopup( controller, null, false );
                	}
					
    	           	// Looks for a background block that contains the tapped start. When one is
    	           	// found, an alert explains why the spot cannot be booked, and the method
    	           	// returns true so the caller stops. The reason comes from a blocked entry that
    	           	// contains hitEndTime. Reservation blocks set a generic reason but keep
    	           	// searching; a plain block uses its custom reason, its description or its
    	           	// localized reason; any other type names the other service location.
    	           	private boolean handleBlockTimeError( N4BlockTimeData blockTimeData, AbstractTimeBasedResource resource, DateTime hitStartTime, DateTime hitEndTime )
    	           	{
		    		   if ( blockTimeData != null && blockTimeData.backgroundDisplayConfigs != null )
					   {
						   for ( DurationBackgroundDisplayConfig config : blockTimeData.backgroundDisplayConfigs )
						   {
							   if ( TimeSpanHelper.contains( config.duration, hitStartTime ) )
							   {
								   String resourceName = ( resource != null ? resource.getName() : I18N.translate( "n4.applications.enforePOS.service.reservation.duration.unassinged" ) );
								   String reason = null;
								   if ( blockTimeData.blockedEntries != null )
								   {
									   for ( TimeLogEntry blockedEntry : blockTimeData.blockedEntries )
									   {
										   if ( TimeSpanHelper.contains( blockedEntry.getDuration(), hitEndTime ) )
										   {
											   TimeLogEntryType type = blockedEntry.getType();
											   boolean held = false;
											   
											   if ( type == TimeLogEntryType.BLOCK_FOR_RESERVATIONS || type == TimeLogEntryType.BLOCK_FOR_RESERVATIONS_AND_CHECKINS )
											   {
												   held = true;
												   reason = I18N.translate( "n4.applications.enforePOS.service.reservation.duration.reasonNotResverableAtThisTime" );
											   }
											   else if ( type == TimeLogEntryType.BLOCK )
											   {
												   if ( blockedEntry.getReason() == TimeLogEntryReason.CUSTOM )
												   {
													   reason = blockedEntry.getCustomReason();
												   }
												   else if ( blockedEntry.getReason() == null )
												   {
													   reason = blockedEntry.getDescription();
												   }
												   else
												   {
													   reason = blockedEntry.getReason().getLocalizedString();
												   }
											   }
											   else 
											   {
												   if ( !CompareHelper.looseEqualsDOOrRef( m_controller.getServiceLocationRef(), blockedEntry.getServiceLocation() ) )
												   {
													   PDORef<ServiceLocation> serviceLocationRef = blockedEntry.getServiceLocation();
													   
													   if ( serviceLocationRef != null )
													   {
													       reason = I18N.translateWithParams( 	"n4.applications.enforePOS.service.reservation.duration.human.reasonOtherLocation", 
													    	  				    				I18N.asParameterMap( "serviceLocation", N4CoreHelper.nameFromDataObject( serviceLocationRef ) ) );
													   }
												   }
											   }
											   
											   // A reservation block keeps looking for a more specific reason
											   if ( !held )
											   {
												   break;
											   }
										   }
									   }
								   }
								   
								   PopupAlert info =  PopupAlert.createWithMessage( 	( resource instanceof HumanResource ?
										   													 	( StringHelper.isEmpty( reason ) ? 
										   													 	  I18N.translateWithParams( "n4.applications.enforePOS.service.reservation.duration.human.notAvailable", 
												   													 					    I18N.asParameterMap( "name", resourceName ) )
												   													    : I18N.translateWithParams( "n4.applications.enforePOS.service.reservation.duration.human.notAvailableWithReason", 
														   													 					I18N.asParameterMap( "name", resourceName, "reason", reason ) ) )
										   													: I18N.translateWithParams( "n4.applications.enforePOS.service.reservation.duration.resource.notAvailable", 
										   								    										I18N.asParameterMap( "name", resourceName ) ) ),
										   													   PopupAlertActions.getActionsConfirm() );
								   
								   info.present( N4ReservationDurationGridController.this.getAction() );
								   
								   return true;
							   }
						   }
					   }

					   return false;
    	           	}

    	           	@Override
					public void handleEmptyAreaActivation( DurationGrid<N4TrackData, N4ItemData> grid, N4TrackData trackData, TimeSpan ts )
					{
						DateTime hitStartTime = ts.getStart();
						
						if ( m_calendarMode && !m_dailyServices )
						{
		           	    	// Calculate selected times based on selected day
							Calendar selectedDayCalendar = getCalendarFromDateTimeForServiceLocation( trackData.day );
							Calendar selectedTimeCalendar = getCalendarFromDateTimeForServiceLocation( ts.getStart() );
							
							selectedTimeCalendar.set( Calendar.YEAR, selectedDayCalendar.get( Calendar.YEAR ) );
							selectedTimeCalendar.set( Calendar.MONTH, selectedDayCalendar.get( Calendar.MONTH ) );
							selectedTimeCalendar.set( Calendar.DAY_OF_MONTH, selectedDayCalendar.get( Calendar.DAY_OF_MONTH ) );
							
							ts = new TimeSpan( DateTime.fromCalendar( selectedTimeCalendar ),  ts.getDuration() );
						}

						DateTime now = new DateTime();
						DateTime selectedStartTime = ts.getStart();
						DateTime hitEndTime;
						
						// Example: at 10:20, a slot from 10:00 to 10:15 is refused as past, while
						// a slot from 10:15 to 10:30 books from 10:30 in the hourly grid.
						if ( now.compareTo( selectedStartTime ) > 0 )
						{
							hitEndTime = ts.getEnd();
							if ( now.compareTo( hitEndTime ) > 0 )
							{
								// Reservation is in the past
		   						PopupAlert.createWithMessage( 	I18N.translate( "n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.startInPast" ), 
						   	  			 						PopupAlertActions.getActionsConfirm() ).present( N4ReservationDurationGridController.this.getAction() );
								return;
							}
							
							if ( m_dailyServices )
							{
								hitEndTime = selectedStartTime;
							}
						}
						else
						{
							hitEndTime = selectedStartTime;
						}
						
						AbstractTimeBasedResource resourceItem;
						N4BlockTimeData blockTimeData;
						// Calendar tracks are days of the screen's fixed resource; grid tracks are
						// resources whose block data comes from the latest refresh.
						if ( m_calendarMode )
						{
							resourceItem = m_controller.m_resource;
							blockTimeData = trackData.blockTimeData;
						}
						else
						{
		    	           	resourceItem = trackData.resource;
		    	           	blockTimeData = ( resourceItem != null && m_blockingTimesMap != null ? m_blockingTimesMap.get( resourceItem.getID() ) : null );
						}
						
						if ( handleBlockTimeError( blockTimeData, resourceItem, hitStartTime, hitEndTime ) )
						{
							return;
						}
						
						// Offered services: the selected service alone; otherwise all of the
						// resource's services if it provides all, or only the ones it provides;
						// none (null) when no resource is known.
						DataList<Service> services;
						Service service = m_currentService;
						
						if ( service != null )
						{
							services = new DataList<Service>();
							services.push( service );
						}
						else if ( resourceItem != null )
						{
							if ( Boolean.TRUE.equals( resourceItem.getProvidesAllServices() ) )
							{
								services = new DataList<Service>( m_availableServices );
							}
							else
							{
								DataSet<?> providedServices = resourceItem.getProvidedServices();
								
								services = m_availableServices.stream().filter( listServiceItem -> providedServices.hasByID( listServiceItem.getID() ) ).collect( DataList.<Service>toDataList() );
							}
						}
						else
						{
							services = null;
						}

    	           	    m_controller.addReservation( resourceItem, services, hitEndTime );
					}

					@Override
					public DurationGridConflictBlockInfo getConflictBlockInfoForItems( DurationGrid<N4TrackData, N4ItemData> grid, N4TrackData trackData, TimeSpan timeSpan, Iterable<N4ItemData> duragiongridItemData )
					{
						int count = 0;
						
						for ( @SuppressWarnings( "unused" ) N4ItemData itemData : duragiongridItemData )
						{
							++count;
						}
						
						DurationGridConflictBlockInfo info = new DurationGridConflictBlockInfo();
						
						info.message = I18N.translateWithParams( 	"n4.applications.enforePOS.service.reservation.duration.confllict.message",
								I18N.asParameterMap( "count", count ) );
						
						info.type = DurationGridConflictBlockType.INFO;
						info.interactionMode = DurationGridConflictBlockInteractionMode.CUSTOM;
						
	        			return info;
					}
					
					@Override
					public void handleCustomConflictBlockInteraction( DurationGrid<N4TrackData, N4ItemData> grid, String dataIdentifier, N4TrackData trackData, TimeSpan timeSpan, Iterable<N4ItemData> duragiongridItemData )
					{
						List<LineItem> lineItems = new ArrayList<LineItem>();
						
						duragiongridItemData.forEach( itemData -> lineItems.add( itemData.rootLineItem ) );
						
						N4ReservationConflictController.present( lineItems, m_controller.getAction() );
					}
					
    	           	@Override
					public boolean canActivateItem( DurationGrid<N4TrackData, N4ItemData> grid, N4ItemData itemData )
    	           	{
    	           		return true;
    	           	}
    	           	
	            };
        		
        		return durationGrid;
        	}
        	
        	/**
        	 * Maps a real-time span onto the axis date (offsetWeekCalendar's date), clipped to the
        	 * track's day from day to nextDay; returns null when the span does not touch that day.
        	 * A start on an earlier day becomes midnight and an end on a later day becomes the
        	 * next midnight. Example: a reservation from Tuesday 22:00 to Wednesday 02:00 gives
        	 * 22:00 for 7200 seconds on the Tuesday track and 00:00 for 7200 seconds on the
        	 * Wednesday track, both on the axis date.
        	 */
        	private TimeSpan adjustTimeSpan( N4TrackData trackData, TimeSpan timeSpan, Calendar offsetWeekCalendar )
        	{
         		DateTime timeSpanStart = timeSpan.getStart();
         		DateTime timeSpanEnd = timeSpan.getEnd();
         		
        		// Check and adjust times based on track calendar day
        		DateTime weekDay = trackData.day;
        		DateTime nextWeekDay = trackData.nextDay;
        		
	    		if ( ( timeSpanStart.compareTo( nextWeekDay ) < 0 ) && ( timeSpanEnd.compareTo( weekDay ) > 0 ) )
	    		{
	        		Calendar weekDayCalendar = getCalendarFromDateTimeForServiceLocation( weekDay );
	        		Calendar timeSpanStartCalendar = getCalendarFromDateTimeForServiceLocation( timeSpanStart );
	        		Calendar timeSpanEndCalendar = getCalendarFromDateTimeForServiceLocation( timeSpanEnd );
	        		
	        		// Start and end on the track day: keep the original duration
	        		boolean keepDuration = false;
	        		// Start and end outside the track day: cover the whole day
	        		boolean addDay = false;
	        		boolean sameStartDay;
	        		
					if ( ( weekDayCalendar.get( Calendar.DAY_OF_MONTH ) != timeSpanStartCalendar.get( Calendar.DAY_OF_MONTH ) ) ||
					     ( weekDayCalendar.get( Calendar.MONTH ) != timeSpanStartCalendar.get( Calendar.MONTH ) ) ||
					     ( weekDayCalendar.get( Calendar.YEAR ) != timeSpanStartCalendar.get( Calendar.YEAR ) ) )
					{
						timeSpanStartCalendar.set( Calendar.MILLISECOND, 0 );
						timeSpanStartCalendar.set( Calendar.SECOND, 0 );
						timeSpanStartCalendar.set( Calendar.MINUTE, 0 );
						timeSpanStartCalendar.set( Calendar.HOUR_OF_DAY, 0 );
						
						addDay = true;
						sameStartDay = false;
					}
					else
					{
						sameStartDay = true;
					}

					// Align to week date
					timeSpanStartCalendar.set( Calendar.YEAR, offsetWeekCalendar.get( Calendar.YEAR ) );
					timeSpanStartCalendar.set( Calendar.MONTH, offsetWeekCalendar.get( Calendar.MONTH ) );
					timeSpanStartCalendar.set( Calendar.DAY_OF_YEAR, offsetWeekCalendar.get( Calendar.DAY_OF_YEAR ) );
					
					if ( ( weekDayCalendar.get( Calendar.DAY_OF_MONTH ) != timeSpanEndCalendar.get( Calendar.DAY_OF_MONTH ) ) ||
						     ( weekDayCalendar.get( Calendar.MONTH ) != timeSpanEndCalendar.get( Calendar.MONTH ) ) ||
						     ( weekDayCalendar.get( Calendar.YEAR ) != timeSpanEndCalendar.get( Calendar.YEAR ) ) )
					{
						timeSpanEndCalendar.set( Calendar.MILLISECOND, 0 );
						timeSpanEndCalendar.set( Calendar.SECOND, 0 );
						timeSpanEndCalendar.set( Calendar.MINUTE, 0 );
						timeSpanEndCalendar.set( Calendar.HOUR_OF_DAY, 0 );
						
						timeSpanEndCalendar.set( Calendar.YEAR, offsetWeekCalendar.get( Calendar.YEAR ) );
						timeSpanEndCalendar.set( Calendar.MONTH, offsetWeekCalendar.get( Calendar.MONTH ) );
						timeSpanEndCalendar.set( Calendar.DAY_OF_YEAR, offsetWeekCalendar.get( Calendar.DAY_OF_YEAR ) );
						
						timeSpanEndCalendar.add( Calendar.DAY_OF_YEAR, 1 );
					}
					else
					{
						timeSpanEndCalendar.set( Calendar.YEAR, offsetWeekCalendar.get( Calendar.YEAR ) );
						timeSpanEndCalendar.set( Calendar.MONTH, offsetWeekCalendar.get( Calendar.MONTH ) );
						timeSpanEndCalendar.set( Calendar.DAY_OF_YEAR, offsetWeekCalendar.get( Calendar.DAY_OF_YEAR ) );
						addDay = false;
						// Start and end both on the track day keep the original duration; a start
						// on the day with a later end uses the computed difference.
						keepDuration = sameStartDay;
					}
					
					DateTime startDateTime = DateTime.fromCalendar( timeSpanStartCalendar );
					Quantity<UnitOfTime> timeSpanLength;
				    if ( keepDuration )
					{
						timeSpanLength = timeSpan.getDuration();
					}
					else if ( addDay )
					{
						// Starts and ends outside the track day: the track day is covered
						// completely.
						timeSpanLength = new Quantity<UnitOfTime>( UnitOfTime.DAYS, FixedPoint6.fromInt( 1 ) );
					}
					else
					{
						long dur = ( timeSpanEndCalendar.getTimeInMillis() - timeSpanStartCalendar.getTimeInMillis() ) / 1000L;
						timeSpanLength = new Quantity<UnitOfTime>( UnitOfTime.SECONDS, FixedPoint6.fromLong( dur ) );
					}

				    return new TimeSpan( startDateTime, timeSpanLength );
	    		}
	    		else
	    		{
	    			return null;
	    		}
        	}
        	
        	/**
        	 * Moves each background block onto the axis date in place and removes blocks that do
        	 * not touch the track's day; count shrinks with every removal so the loop stops at the
        	 * new end.
        	 */
        	private void adjustTimes( N4TrackData trackData, List<DurationBackgroundDisplayConfig> bdcList, Calendar offsetWeekCalendar )
        	{
        		int ii = 0;
        		int count = bdcList.size();
        		while ( ii < count )
        		{
        			DurationBackgroundDisplayConfig backgroundDisplayConfig = bdcList.get( ii );
        			TimeSpan timeSpan = adjustTimeSpan( trackData, backgroundDisplayConfig.duration, offsetWeekCalendar );

        			if ( timeSpan != null )
        			{
						backgroundDisplayConfig.duration = timeSpan;
						ii++;
        			}
        			else
        			{
        				bdcList.remove( ii );
        				count--;
        			}
        		}
        	}
        	
        	/**
        	 * Adds a copy of the item to every day track the span touches, with calendarDuration
        	 * mapped onto the axis date, so a reservation over several days appears on each day.
        	 * The real span is also recorded as reserved for that day unless the day counts as
        	 * fully available.
        	 */
        	private void split( N4ItemData itemData, TimeSpan timeSpan, Calendar offsetWeekCalendar, HashMap<String, Group<N4ItemData>> dayItemDataMap )
        	{
        		for ( Group<N4ItemData> dayItemDataGroup : dayItemDataMap.values() )
        		{
        			N4TrackData trackData = (N4TrackData)dayItemDataGroup.getGroupValue();
        			TimeSpan adjustedTimeSpan = adjustTimeSpan( trackData, timeSpan, offsetWeekCalendar );
        			
        			if ( adjustedTimeSpan != null )
        			{
        				N4ItemData adjustedItemData = new N4ItemData( itemData );
        				adjustedItemData.calendarDuration = adjustedTimeSpan;
         				
        				dayItemDataGroup.getItems().push( adjustedItemData );
        				
        				N4BlockTimeData blockTimeData = trackData.blockTimeData;
        				if ( blockTimeData != null && !blockTimeData.fullAvailable )
    					{
	        				if ( blockTimeData.reservedTimes == null )
	        				{
	        					blockTimeData.reservedTimes = new ArrayList<TimeSpan>();
	        				}
			       			blockTimeData.reservedTimes.add( timeSpan );
    					}
        			}
        		}
        	}
        	
        	/**
        	 * Builds the grey not-available blocks within openTimeSpan: the time outside opening
        	 * hours, for resources that are not fully available the time outside their work time
        	 * or regular hours (or their regular hours elsewhere), and every blocked entry. A
        	 * block that overlaps a reservation turns red. Example: span 08-22, opening 09-21 and
        	 * regular hours 10-18 give 08-10 and 18-22; a reservation from 17 to 19 turns the
        	 * 18-22 block red.
        	 */
        	private void calculateBackgroundDisplayConfigs( N4BlockTimeData blockTimeData, TimeSpan openTimeSpan, List<TimeSpan> trackOpenTimes )
        	{
        		if ( blockTimeData != null )
        		{
					blockTimeData.backgroundDisplayConfigs = new ArrayList<DurationBackgroundDisplayConfig>();

					ArrayList<TimeSpan> ranges = new ArrayList<TimeSpan>();
					
					if ( trackOpenTimes != null && trackOpenTimes.size() > 0 )
					{
						// Starting from the whole span and subtracting the opening hours leaves
						// only the closed times.
						ranges.add( openTimeSpan );
						
						// Restrict overall range to track open times (open hours)
						calculateNotAvailableTimes( ranges, trackOpenTimes );
					}
						
					if ( !blockTimeData.fullAvailable )
					{
						ArrayList<TimeSpan> blockedRanges = new ArrayList<TimeSpan>();
						blockedRanges.add( openTimeSpan );
						
						// If available times are set they are exclusive adding regular times -- the regular times are disregarded
						if ( blockTimeData.availableTimes != null && blockTimeData.availableTimes.size() > 0 )
						{
							// Restrict to the available times for this track
							calculateNotAvailableTimes( blockedRanges, blockTimeData.availableTimes );
						}
						else
						{
							if ( blockTimeData.blockedTimes == null || blockTimeData.blockedTimes.size() <= 0 )
							{
								if ( blockTimeData.regularTimes != null )
								{
									if ( blockTimeData.regularTimesAsNotAvailable )
									{
										combineNotAvailableTimes( blockedRanges, blockTimeData.regularTimes );
									}
									else
									{
										// Restrict to the regular times for this track
										calculateNotAvailableTimes( blockedRanges, blockTimeData.regularTimes );
									}
								}
							}
						}
						
						// Merges the times this resource is not available into the closed times,
						// so overlapping pieces do not shade twice.
						combineNotAvailableTimes( ranges, blockedRanges );
					}

					if ( blockTimeData.blockedTimes != null )
					{
						// Restrict available times to blocked time entries for this track
						combineNotAvailableTimes( ranges, blockTimeData.blockedTimes );
					}

					if ( blockTimeData.blockedForReservationTimes != null )
					{
						// Restrict available times to blocked time entries for this track
						combineNotAvailableTimes( ranges, blockTimeData.blockedForReservationTimes );
					}
					
					if ( !ranges.isEmpty() )
					{
						for ( TimeSpan timeSpan : ranges )
						{
				    	    DurationBackgroundDisplayConfig displayConfig = new DurationBackgroundDisplayConfig();			
				    	    displayConfig.duration = timeSpan;
				    	    displayConfig.statusLevel = StatusLevel.GREY;
							
				    	    blockTimeData.backgroundDisplayConfigs.add( displayConfig );
						}
					}
	        		
					if ( blockTimeData.reservedTimes != null )
					{
						for ( TimeSpan reserveTimeSpan : blockTimeData.reservedTimes )
						{
							for ( DurationBackgroundDisplayConfig backgroundDisplayConfig : blockTimeData.backgroundDisplayConfigs )
							{
								if ( TimeSpanHelper.hasOverlap( backgroundDisplayConfig.duration, reserveTimeSpan ) )
								{
									backgroundDisplayConfig.statusLevel = StatusLevel.RED;
								}
							}
						}
					}
        		}
        	}

        	/**
        	 * A resource with availability hours is not fully available: its regular times for the
        	 * calendar's weekday are collected, and they count as not available when it belongs to
        	 * another service location.
        	 */
        	private void handleAvailableResourceHours( N4BlockTimeData blockTimeData, AbstractTimeBasedResource resource, Calendar offsetWeekCalendar )
        	{
        		DataSet<TimeConstraints> resourceAvailableHours = resource.getAvailabilityHours();
        		boolean zoneResourcePlanning = Boolean.TRUE.equals( resource.getAvailableForResourcePlanning() );
        		
        		if ( resourceAvailableHours != null && resourceAvailableHours.size() != 0 )
        		{
            		// Regular times of a resource from another service location count as not available
        			blockTimeData.regularTimesAsNotAvailable = !CompareHelper.looseEqualsDOOrRef( m_controller.getServiceLocationRef(), resource.getServiceLocation() );
        			blockTimeData.fullAvailable = false;

        			if ( blockTimeData.regularTimes == null )
        			{
        				blockTimeData.regularTimes = new ArrayList<TimeSpan>();
        			}
        			
        			addAvailableOrOpenTimes( resourceAvailableHours, offsetWeekCalendar, blockTimeData.regularTimes );
        		}
        		else
        		{
        			// Without availability hours, only resources not used for resource planning are fully available
    				blockTimeData.fullAvailable = !zoneResourcePlanning;
        		}
        	}
        	
        	// Called on UI thread
        	private void updateDurationDataProvider()
        	{
        		DataList<Service> currentServices;
        		if ( m_currentService != null )
        		{
        			currentServices = new DataList<Service>( m_currentService );
        		}
        		else
        		{
        			currentServices = m_availableServices;
        		}
        		
        		DurationAxisConfig durationAxisConfig = new DurationAxisConfig();
        		
        		// The axis always spans m_currentTimeSpan: a day (or the widest opening day in
        		// calendar mode) for hourly content, a week for daily content.
        		durationAxisConfig.range = new ObjectRange<DateTime>( m_currentTimeSpan.getStart(), m_currentTimeSpan.getEnd() );
        		
        		if ( m_dailyServices )
        		{
        			durationAxisConfig.unitSize = TimeAxisGroupSize.DAY;
        		}
        		else
        		{
            		durationAxisConfig.unitSize = TimeAxisGroupSize.HOUR;
        		}
        		
 				List<LineItem> rootlineItems = m_rootLineItems;
 				Map<String,LineItem> allLineItemsMap = m_allLineItems;
        		
        		List<Group<N4ItemData>> trackDataList = new ArrayList<Group<N4ItemData>>( 32 );
           		HashMap<String,Group<N4ItemData>> groupMap = new HashMap<String,Group<N4ItemData>>( 48 );

           		if ( m_calendarMode && !m_dailyServices )
           		{
					Locale locale = I18N.getLocale();
					N4DateTimeNames calendar = new N4DateTimeNames( locale );

					// m_weekCalendar holds the locale's first weekday from updateTimeSpan, so the
					// shift to that day is zero and repeated updates keep the same start.
					DayOfWeek toDayOfWeek = getDayOfWeekFromJavaDayOfWeek( m_weekCalendar.get( Calendar.DAY_OF_WEEK ) );
					int toDayOfWeekIndex = toDayOfWeek.ordinal();
					
					int firstJavaDayOfWeek = m_weekCalendar.getFirstDayOfWeek();
					DayOfWeek fromDayOfWeek = getDayOfWeekFromJavaDayOfWeek( firstJavaDayOfWeek );
					int firstDayOfWeekIndex = fromDayOfWeek.ordinal();

					if ( toDayOfWeekIndex >= firstDayOfWeekIndex )
					{
						toDayOfWeekIndex = -( toDayOfWeekIndex - firstDayOfWeekIndex );
					}
					else
					{
						toDayOfWeekIndex = firstDayOfWeekIndex - toDayOfWeekIndex - 7;
					}
					
					m_weekCalendar.add( Calendar.DATE, toDayOfWeekIndex );
					
					N4TrackData trackData = null;
					// Builds seven day tracks starting at the locale's first weekday, each
					// labelled with weekday, day and month. Each track's nextDay comes from the
					// following track, and the last one's from the day after the week.
					for ( int ii = 0; ii < 7; ii++ )
					{
						int index = ( firstDayOfWeekIndex + ii ) % 7;
						
			   			Group<N4ItemData> group = new Group<N4ItemData>();
	           			DayOfWeek newDayOfWeek = DayOfWeek.values()[ index ];
	           			String name = calendar.getWeekdayName( getJavaDayOfWeekFromDayOfWeek( newDayOfWeek ) );
		        		DateTime day = DateTime.fromCalendar( m_weekCalendar );
		        		
	           			String headerLabel = I18N.translateWithParams( "n4.applications.enforePOS.service.reservation.calendar.weekDayHeader",
		        										I18N.asParameterMap( "weekday", name,
		        															  "day", String.valueOf( m_weekCalendar.get( Calendar.DATE ) ),
		        															  "month", String.valueOf( m_weekCalendar.get( Calendar.MONTH ) + 1 ) ) );
	    				
	           			if ( trackData != null )
	           			{
	           				trackData.nextDay = day;
	           			}
	           			
	           			trackData = new N4TrackData( headerLabel, day );
	           			trackData.blockTimeData = new N4BlockTimeData();
	           				
						group.setGroupValue( trackData );
			           			
	               		trackDataList.add( group );
			           		
		           		groupMap.put( day.toISOString(), group );
		        		
		           		m_weekCalendar.add( Calendar.DATE, 1 );
					}
					
					if ( trackData != null )
					{
	       				trackData.nextDay = DateTime.fromCalendar( m_weekCalendar );
					}
					
					// Restores m_weekCalendar to the first weekday; the open-times loop below and
					// the next rebuild both start from it.
					m_weekCalendar.add( Calendar.DATE, -7 );
					
	           		// Axis start date; split and adjustTimes map real times onto this date.
	           		Calendar timeCalendar = getCalendarFromDateTimeForServiceLocation( m_currentTimeSpan.getStart() );
	           		
		        	if ( rootlineItems != null )
		        	{
			    	    // Outside a resource calendar an item is placed when it has a depending
			    	    // item with a resource. In a resource calendar only the depending item of
			    	    // the calendar resource counts. Items without any depending resource are
			    	    // placed only when no resource is fixed.
			    	    for ( LineItem rootItem : rootlineItems )
			    	    {
			    	   	    if ( isTargetToService( m_reservationContext, rootItem, currentServices ) )
			    	   	    {
							    LineItem itemCopy = null;
							    boolean noDependentResource = true;

							    DataList<PDORef<LineItem>> dependingItems = rootItem.getDependingLineItems();
							    for ( PDORef<LineItem> dependingItemRef: dependingItems )
							    {
							    	LineItem dependingLineItem = allLineItemsMap.get( dependingItemRef.getID() );
							    	if ( dependingLineItem != null )
							    	{
							    		PDORef<? extends Resource> dependingResourceRef = dependingLineItem.getResource();
							    		if ( dependingResourceRef != null )
							    		{
							    			noDependentResource = false;
							    			
							    			// Outside a resource calendar the first dependent resource is used,
							    			// otherwise only the dependent item of the calendar resource
							    			if ( !m_resourceCalendar || 
							    				 ( m_resource != null && StringHelper.equals( m_resource.getID(), dependingResourceRef.getID() ) ) )
							    			{
							    				itemCopy = dependingLineItem;
							    				
							    				break;
							    			}
							    		}
							    	}
							    }
							    
							    boolean tryMatchItems = ( itemCopy != null );
							    if ( noDependentResource && ( m_resource == null ) )
							    {
							    	tryMatchItems = true;
							    }
							    
						    	if ( tryMatchItems )
							    {
					    			split( new N4ItemData( rootItem, itemCopy ), rootItem.getDuration(), timeCalendar, groupMap );
						        }
			    	    	}
			    	    }
		        	}
		    	    
		    	    // Set open times
					Quantity<UnitOfTime> dayLength = new Quantity<UnitOfTime>( UnitOfTime.DAYS, FixedPoint6.fromInt( 1 ) );
						
					// For each day: the day from midnight for one day, the opening hours of that
					// weekday, and, with a fixed resource, its availability and the time log
					// entries overlapping that day. Backgrounds are computed in real time and then
					// moved onto the axis date.
					for ( Group<N4ItemData> groupItem : trackDataList )
					{
	            		trackData = (N4TrackData)groupItem.getGroupValue();
						N4BlockTimeData blockTimeData = trackData.blockTimeData;
						
						Calendar dayCalendar = (Calendar)m_weekCalendar.clone();
						dayCalendar.set( Calendar.HOUR_OF_DAY, 0 );
						dayCalendar.set( Calendar.MINUTE, 0 );
						dayCalendar.set( Calendar.SECOND, 0 );
						dayCalendar.set( Calendar.MILLISECOND, 0 );
						TimeSpan dayTimeSpan = new TimeSpan( DateTime.fromCalendar( dayCalendar ), dayLength );
					    		
			    		blockTimeData.openTimes = new ArrayList<TimeSpan>();
			    		addAvailableOrOpenTimes( m_openingHours, m_weekCalendar, blockTimeData.openTimes );
						
	                	if ( m_resource != null )
	                	{
	            			handleAvailableResourceHours( blockTimeData, m_resource, m_weekCalendar );
		        		
		    			    List<TimeLogEntry> allTimeLogEntries = m_allTimeLogEntries;
		    			    if ( allTimeLogEntries != null )
		    			    {
				    			for ( TimeLogEntry timeLogEntry : allTimeLogEntries )
				    			{
		    		                if ( !CompareHelper.looseEqualsDOOrRef( m_controller.m_resource, timeLogEntry.getBelongsTo() ) )
		    		                {
		    		                	System.out.println( N4CoreHelper.nameFromDataObject( timeLogEntry ) );
		    		                }
		    		                else
		    		                {
		    		                	// Only entries overlapping this day feed its block data.
		    		                	if ( TimeSpanHelper.hasOverlap( dayTimeSpan, timeLogEntry.getDuration() ) )
		    		                	{
		    		                		handleTimeLogEntries( blockTimeData, timeLogEntry, m_controller.getServiceLocationRef() );
		    		                	}
		    		                }
				    			}
		    			    }
	                	}
	                	
		            	calculateBackgroundDisplayConfigs( blockTimeData, dayTimeSpan, blockTimeData.openTimes );
		            	
		    			adjustTimes( trackData, blockTimeData.backgroundDisplayConfigs, timeCalendar );
		        						
						m_weekCalendar.add( Calendar.DATE, 1 );
					}
					
					m_weekCalendar.add( Calendar.DATE, -7 );
           		}
           		else
           		{
					// Tracks list the resources that match the service filter and the current
					// service area.
					List<AbstractTimeBasedResource> resources = N4ReservationContext.getResourcesForServiceAndServiceArea( getAvailableResources(), currentServices, m_controller.getCurrentServiceArea(), true );
					
               		Group<N4ItemData> unassignedItemDataGroup = null;
	    		
					// Outside calendar mode the unassigned track comes first, for items with no
					// depending resource.
					if ( !m_calendarMode )
					{
		           		N4TrackData trackData = new N4TrackData( I18N.translate( "n4.applications.enforePOS.service.reservation.duration.unassinged" ) );
			            unassignedItemDataGroup = new Group<N4ItemData>();
			            unassignedItemDataGroup.setGroupValue( trackData );
			           			
	               		trackDataList.add( unassignedItemDataGroup );
			           		
		           		groupMap.put( TRACK_UNASSIGNED, unassignedItemDataGroup );
					}
	    		
		    	    // Block data exists only for hourly content and only once a refresh has
		    	    // created the map; the first build on show skips it.
		    	    if ( !m_dailyServices )
		    	    {
		    	    	if ( m_blockingTimesMap != null )
						{
							// Set track resources
		    	    		Calendar timeCalendar = getCalendarFromDateTimeForServiceLocation( m_currentTimeSpan.getStart() );
	
		    	    		for ( AbstractTimeBasedResource resource : resources )
		    	    		{
		    	    			String resourceID = resource.getID();
		    	    			
								N4BlockTimeData blockTimeData = m_blockingTimesMap.get( resourceID );
								
								if ( blockTimeData == null )
								{
									blockTimeData = new N4BlockTimeData();
									
									m_blockingTimesMap.put( resourceID, blockTimeData );
								}
								
								handleAvailableResourceHours( blockTimeData, resource, timeCalendar );
		    	    		}
			    	    	
							List<TimeLogEntry> allTimeLogEntries = m_allTimeLogEntries;
		    		
			        	    if ( allTimeLogEntries != null )
			        	    {
			        	    	// Set time log entries of the track resources
			        	    	for ( TimeLogEntry timeLogEntry : allTimeLogEntries )
			        	    	{
			        	    		// Entries are sorted in by the resource they belong to;
			        	    		// entries of resources without block data here are ignored.
			        	    		String resourceID = timeLogEntry.getBelongsTo().getID();
			        	    		
									N4BlockTimeData blockTimeData = m_blockingTimesMap.get( resourceID );
									if ( blockTimeData != null )
									{
										handleTimeLogEntries( blockTimeData, timeLogEntry, m_controller.getServiceLocationRef() );
									}
			        	    	}
			        	    }
						}
		    	    }
					
		    	    // One track per listed resource, keyed by resource ID in groupMap for item
		    	    // placement.
		    	    for ( AbstractTimeBasedResource resource : resources )
					{
	               		Group<N4ItemData> resourceItemDataGroup = new Group<N4ItemData>();
	            		
	               		String name = resource.getName();
	               		
	               		resourceItemDataGroup.setGroupValue( new N4TrackData( name, resource ) );
	               			
	               		trackDataList.add( resourceItemDataGroup );
	               			
	               		groupMap.put( resource.getID(), resourceItemDataGroup );
					}

					if ( rootlineItems != null )
			    	{
			    	    // An item is placed once for each depending item whose resource has a
			    	    // track, so an item with two resources appears on both tracks. Each
			    	    // depending resource with block data that is not fully available also
			    	    // records the reserved span.
			    	    for ( LineItem rootItem : rootlineItems )
			    	    {
			    	   	    if ( isTargetToService( m_reservationContext, rootItem, currentServices ) )
			    	   	    {
								boolean noDependingMatch = true; 
								
					       		Group<N4ItemData> group;
		
								DataList<PDORef<LineItem>> dependingItems = rootItem.getDependingLineItems();
								for ( PDORef<LineItem> dependingItemRef: dependingItems )
								{
									LineItem dependingLineItem = allLineItemsMap.get( dependingItemRef.getID() );
									if ( dependingLineItem != null )
									{
										PDORef<? extends Resource> dependingResourceRef = dependingLineItem.getResource();
										if ( dependingResourceRef != null )
										{
											String resourceId = dependingResourceRef.getID();
											
											group = groupMap.get( resourceId );
											if ( group != null )
											{
								 	    		N4ItemData itemData = new N4ItemData( rootItem, dependingLineItem );
								    			DataList<N4ItemData> itemDataList = group.getItems();
								    			itemDataList.push( itemData );
											}
											
											if ( m_blockingTimesMap != null )
											{
												if ( dependingLineItem == null )
												{
													dependingLineItem = rootItem;
												}
												
												N4BlockTimeData blockTimeData = m_blockingTimesMap.get( resourceId );
												if ( blockTimeData != null && !blockTimeData.fullAvailable )
												{
    								       			if ( blockTimeData.reservedTimes == null )
    								       			{
    								       				blockTimeData.reservedTimes = new ArrayList<TimeSpan>();
    								       			}
    								       			
    								       			blockTimeData.reservedTimes.add( dependingLineItem.getDuration() );
												}
											}
											
											noDependingMatch = false;
										}
									}
								}
								
								// Items without a depending resource go to the unassigned track,
								// but only outside calendar mode and only when no area is
								// selected, the item has no area, or its area matches.
								if ( noDependingMatch )
								{
									boolean matchedServiceLocation = true;
									
									if ( m_controller.getCurrentServiceArea() != null )
									{
										IDORef<ServiceLocation, ServiceArea> lineItemServiceAreaRef = rootItem.getServiceArea();
										if ( ( lineItemServiceAreaRef != null ) && 
											 !StringHelper.equals( m_controller.getCurrentServiceArea().getID(), lineItemServiceAreaRef.getID() ) )
										{
											matchedServiceLocation = false;
										}
									}
									
					        	    if ( matchedServiceLocation && !m_calendarMode )
					        	    {
										N4ItemData itemData = new N4ItemData( rootItem, null );
										DataList<N4ItemData> itemDataList = unassignedItemDataGroup.getItems();
										itemDataList.push( itemData );
					        	    }
								}
			    	   	    }
			    	    }
			    	}
		    	    
		    	    // Backgrounds are computed for every resource with block data against the
		    	    // displayed span and the day's opening times.
		    	    if ( !m_dailyServices && m_blockingTimesMap != null )
	        	    {
						for ( N4BlockTimeData td : m_blockingTimesMap.values() )
						{
							calculateBackgroundDisplayConfigs( td, m_currentTimeSpan, m_openTimes );
						}
	        	    }	
           		}
           		
           		// Calendar day tracks show the mapped calendarDuration; other grids show the
           		// depending item's span, or the root item's span when there is no depending item.
           		TrackBasedDurationGridDataProvider<N4TrackData, N4ItemData> provider = TrackBasedDurationGridDataProvider.createFromIterable( trackDataList, durationAxisConfig, inData -> 
           		{
           			if ( m_calendarMode && !m_dailyServices )
           			{
           				return inData.calendarDuration;
           			}
           			
           			LineItem rootItem = inData.rootLineItem;
           			LineItem depItem = inData.dependingLineItem;
           			LineItem item = ( depItem == null ? rootItem : depItem );
           			return item.getDuration();
           		});

           		// The first build assigns the provider; later builds reload the grid with the new
           		// provider.
           		if ( m_durationGrid.dataProvider != null )
           		{
           			m_durationGrid.reloadGrid( provider );
           		}
           		else
           		{
           			m_durationGrid.dataProvider = provider;
           		}
           		
        	}
    	}
        
        /**
         * Track value of a grid group. The constructors match the three track kinds: a resource
         * track, a calendar day track, and the unassigned track, which has only a name.
         */
        private static final class N4TrackData
        {
        	public String name;
        	public AbstractTimeBasedResource resource;
        	public DateTime day;
        	/**
        	 * Start of the following day; adjustTimeSpan treats day to nextDay as the track's
        	 * range.
        	 */
        	public DateTime nextDay;
        	/**
        	 * Set only for calendar day tracks; resource tracks look up their block data by
        	 * resource ID instead.
        	 */
        	public N4BlockTimeData blockTimeData;
        	
        	public N4TrackData( String name, AbstractTimeBasedResource resource )
        	{
        		this.name = name;
        		this.resource = resource;
        	}
        	
        	public N4TrackData( String name, DateTime day )
        	{
        		this.name = name;
        		this.day = day;
        	}
        	
        	public N4TrackData( String name )
        	{
        		this.name = name;
        	}
        }
        
        /**
         * One grid item: the root line item plus the depending item that placed it, which is null
         * on the unassigned track and for calendar items without a matching depending item.
         */
        private static final class N4ItemData
        {
        	public LineItem rootLineItem;
        	public LineItem dependingLineItem;
        	/**
        	 * Span on the axis date, set only on copies made by split; the copy constructor leaves
        	 * it unset so split can set it for each day.
        	 */
        	public TimeSpan calendarDuration;
        	
        	public N4ItemData( LineItem rootLineItem, LineItem dependingLineItem )
        	{
        		this.rootLineItem = rootLineItem;
        		this.dependingLineItem = dependingLineItem;
        	}
        	
        	public N4ItemData( N4ItemData copyData )
        	{
        		rootLineItem = copyData.rootLineItem;
        		dependingLineItem = copyData.dependingLineItem;
        	}
        }
    }
}
