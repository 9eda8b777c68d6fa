package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Provides the time log entries of a time span.
 */
public class N4TimeLogEntriesDataProvider implements ChangeListener, NotificationCenterDelegate
{

    /**
     * The size of each fetched block.
     */
    private static final long               BLOCK_SIZE       = 40;

    private N4ShiftPlanningContext           m_context;

    /**
     * A lock object used to synchronize access to the state of the provider.
     */
    private Object                          m_sync           = new Object();

    /**
     * A list with the currently loaded entries.
     */
    private List<TimeLogEntry>             m_currentEntries = new ArrayList<>();

    /**
     * Indicates whether the data provider is currently active.
     */
    private boolean                         m_active;

    /**
     * Indicates whether the data provider has been disposed.
     */
    private boolean                         m_disposed;

    /**
     * Indicates whether entries are currently loaded.
     */
    private boolean                         m_loading;

    /**
     * Indicates whether loading should be stopped as soon as possible.
     */
    private boolean                         m_stopLoading;

    /**
     * Indicates whether loading should be restarted after the current run is
     * finished.
     */
    private boolean                         m_refetchData;

    /**
     * Indicates whether the entry list {@link #m_currentEntries} should be
     * updated.
     */
    private boolean                         m_updateEntries;

    /**
     * The current scope.
     */
    private TimeLogEntryAllTimeLogEntriesScope m_scope;

    /**
     * The current data source.
     */
    private DataSource<TimeLogEntry>       m_dataSource;

    /**
     * A handler to notify about updates of the list of entries.
     */
    private Consumer<Boolean>               m_updateHandler;

    /**
     * A handler to notify about failures during loading.
     */
    private Consumer<Object>               m_errorHandler;

    /**
     * Its start and end bound the overlap range of the scope built in createScope.
     */
    private TimeSpan                       m_timeSpan;

    /**
     * The current block size.
     */
    private int                             m_blockSize;

    /**
     * The current notification ID.
     */
    private String                          m_notificationID;

    private PDORef<ServiceLocation>        m_serviceLocationRef;

    /**
     * Null means the scope is not limited to particular resources.
     */
    private List<HumanResource>            m_resources;

    /**
     * Nothing is loaded until start is called.
     */
    public N4TimeLogEntriesDataProvider( N4ShiftPlanningContext context,
                                         TimeSpan timeSpan,
                                         PDORef<ServiceLocation> serviceLocationRef,
                                         List<HumanResource> resources,
                                         Consumer<Boolean> updateHandler,
                                         Consumer<Object> errorHandler )
    {
        super();
        this.m_context = context;
        this.m_timeSpan = timeSpan;
        this.m_serviceLocationRef = serviceLocationRef;
        this.m_resources = resources;
        this.m_updateHandler = updateHandler;
        this.m_errorHandler = errorHandler;
    }


    /**
     * Rebuilds the snapshot from the data source and skips slots that are still null. The lock
     * order is m_sync, then the data source. Keep that order in every path that takes both locks,
     * or two threads can deadlock.
     */
    private void updateCurrentLineItems()
    {
        synchronized( m_sync )
        {
            m_currentEntries.clear();
            if( m_dataSource != null )
            {
                synchronized( m_dataSource )
                {
					long numberOfItems = m_dataSource.getNumberOfItems();
					for ( long i = 0L; i < numberOfItems; ++i ) {
						TimeLogEntry entry = m_dataSource.get( i );
						if( entry != null )
							m_currentEntries.add( entry );
					}
                }
            }
        }
    }


    /**
     * Copies the current list of entries into the specified list.
     */
    public void getUpdatedEntries( List<TimeLogEntry> currentEntries )
    {
        synchronized( m_sync )
        {
            // While a load is running, the previous snapshot is handed out unchanged. The caller's
            // list is appended to and never cleared.
            if( !m_loading && m_dataSource != null )
                updateCurrentLineItems();

            for( TimeLogEntry entry : m_currentEntries )
            {
            	currentEntries.add( entry );
            }
        }
    }


    /**
     * Starts providing entries.
     */
    public void start()
    {
        synchronized( m_sync )
        {
            m_active = true;
            // The scope is built only here. Later reloads reuse it, so a change to the time span
            // or resources needs a new start.
            this.m_scope = this.createScope();
            fetchData();
        }
    }


    /**
     * Resumes providing entries.
     */
    public void resume()
    {
        synchronized( m_sync )
        {
            if( m_disposed )
            {
                return;
            }

            m_active = true;

            // Clearing the stop request lets the running fetch chain go on past its current block
            // instead of failing.
            if( m_loading )
            {
                // loading is in progress - don't stop it
                m_stopLoading = false;
            }
            else if( m_dataSource == null )
            {
                // nothing loaded - fetch data
                fetchData();
            }
            else if( m_updateEntries )
            {
                // the list of entries needs to be updated
                m_updateHandler.accept( true );
                // Delivers an update that onChanged held back while the provider was inactive.
                m_updateEntries = false;
            }
        }
    }


    /**
     * Pauses providing entries (i.e. stops loading).
     */
    public void suspend()
    {
        synchronized( m_sync )
        {
            m_active = false;
            // Loading stops only between blocks. A request already in flight still completes, and
            // the data source is kept.
            m_stopLoading = true;
        }
    }


    /**
     * Releases any used resources.
     */
    public void dispose()
    {
        synchronized( m_sync )
        {
            m_active = false;
            m_disposed = true;

            // stop loading and any asynchronous activity
            m_stopLoading = true;

            // stop listening for changes
            unregisterForChanges();
            // Once m_disposed is set, refetchData and resume return early. A null scope also means
            // fetchData can no longer run.
            resetDataSource();
            m_scope = null;
        }
    }


    /**
     * Stops listening for changes of the current data source and resets the data
     * source.
     */
    private void resetDataSource()
    {
        if( m_dataSource != null )
        {
            m_dataSource.setAnticipatePDOs( false );
            m_dataSource.removeChangeListener( this );
            m_dataSource = null;
        }
    }


    /**
     * Reloads the current data.
     */
    private void refetchData()
    {
        synchronized( m_sync )
        {
            if( m_disposed )
            {
                return;
            }

            // Dropping the old source first removes this listener from it, so its events stop
            // arriving before the new source is built.
            resetDataSource();
            if( m_active )
            {
                fetchData();
            }
        }
    }


    /**
     * Creates a scope.
     */
    private TimeLogEntryAllTimeLogEntriesScope createScope()
    {
        final TimeLogEntryAllTimeLogEntriesScope scope = new TimeLogEntryAllTimeLogEntriesScope();
        // This selects blocks and work times that overlap the span, not only those inside it.
        // Entries must be tentative, booked or confirmed and active.
        ObjectScopeRange dateRange = new ObjectScopeRange<>( m_timeSpan.getStart(), m_timeSpan.getEnd() );
        scope.type = Arrays.asList( TimeLogEntryType.BLOCK, TimeLogEntryType.WORK_TIME );
        scope.setStatusFilter( Arrays.asList( LogEntryStatus.TENTATIVE, LogEntryStatus.BOOKED, LogEntryStatus.CONFIRMED ) );
        scope.objectState = Collections.singletonList( ObjectState.ACTIVE );
        scope.setInitialAxisStartUnit( dateRange.getLower() );
        scope.conditionsOverlapDateRange = dateRange;
        if( m_resources != null )
        {
            List resourceRefs = new ArrayList<>();
            for (AbstractTimeBasedResource res : m_resources) 
            {
				resourceRefs.add( res.getDOReference( true ) );
			}
            scope.targetsBelongsTo = resourceRefs;
        }
        return scope;
    }

    /**
     * Fetches data for the current scope.
     */
    private void fetchData()
    {
        // The caller must hold m_sync and have set m_scope.
        DataSource<TimeLogEntry> dataSource = m_scope.createDataSource();
        dataSource.setAnticipatePDOs( true );
        m_blockSize = dataSource.getBlockSize();
        // The original block size is saved here and restored after the initial load.
        dataSource.setBlockSize( 1 );
        m_dataSource = dataSource;
        m_loading = true;
        m_stopLoading = false;
        m_refetchData = false;
        // The change listener is added only after every block has arrived. Events from the initial
        // fetch therefore do not reach onChanged, and a single update is sent at the end.
        registerForChanges()
                .then( o -> fetchNextBlock( dataSource, 0 ), Promise.emptyFailureHandler() )
                .then( o -> {
                    synchronized( m_sync )
                    {
                        // this source has been replaced or dropped in the meantime
                        if( m_dataSource != dataSource )
                        {
                            if( m_dataSource == null )
                                m_loading = false;
                            return null;
                        }
                        dataSource.addChangeListener( N4TimeLogEntriesDataProvider.this );
                        dataSource.setBlockSize( m_blockSize );
                        m_loading = false;
                        if( m_active )
                        {
                            m_updateHandler.accept( true );
                        }

                        // has any notification been received during loading?
                        if( m_refetchData )
                        {
                            updateCurrentLineItems();
                            refetchData();
                            m_refetchData = false;
                        }
                    }
                    return null;
                }, ( f ) -> {
                    synchronized( m_sync )
                    {
                        // a newer load owns the current source
                        if( m_dataSource != null && m_dataSource != dataSource )
                            return f;
                        m_loading = false;
                        // dispose has already reset the source and unregistered.
                        if( m_disposed )
                            return f;
                        resetDataSource();
                        // p completes as a failure whether unregistering succeeds or fails.
                        Promise p = unregisterForChanges().then( o -> Promise.failure( f ), f2 -> f );

                        if( m_active )
                        {
                            m_errorHandler.accept( f );
                        }
                        return p;
                    }
                } );
    }


    /**
     * Loads the next block from the specified offset.
     */
    private Promise<Void, ?> fetchNextBlock( DataSource<TimeLogEntry> dataSource, long offset )
    {
        // Fetches blocks recursively. Example: offset 0 requests items 0 to 40, and if r.to is 40
        // the next call starts at 41. This repeats until the offset reaches the item count.
        return dataSource.fetchRange( offset, offset + BLOCK_SIZE ).then( r -> {
            long current = r.to + 1;
            synchronized( m_sync )
            {
                if( m_disposed )
                    return Promise.failure( new NoDisplayAsyncFailureInfo() );
                // The stop request is honoured only while items remain, so a suspend during the
                // final block still lets the load succeed.
                if( current < dataSource.getNumberOfItems() && m_stopLoading )
                    return Promise.failure( new NoDisplayAsyncFailureInfo() );
            }
            if( current < dataSource.getNumberOfItems() )
                return fetchNextBlock( dataSource, current );
            else
                return null;

        }, Promise.emptyFailureHandler() );
    }


    /**
     * Registers for changes of the current scope unless already registered.
     */
    private Promise<Void, ?> registerForChanges()
    {
        synchronized( m_sync )
        {
            // Registration happens only once per provider. refetchData does not unregister, so the
            // same registration is kept across reloads.
            if( m_notificationID != null )
                return Promise.when( null );
        }

        return NotificationCenter.getInstance().registerDelegate( this, m_scope, false ).then( notificationID -> {

            synchronized( m_sync )
            {
                m_notificationID = notificationID;
            }
            return null;

        }, Promise.emptyFailureHandler() );
    }


    /**
     * Unregisters from changes of the current scope if necessary.
     */
    private Promise<Void, ?> unregisterForChanges()
    {
        final String notificationID;
        synchronized( m_sync )
        {
            if( m_notificationID == null )
                return Promise.when( null );
            notificationID = m_notificationID;
        }

        return NotificationCenter.getInstance().unregisterDelegate( this, notificationID ).then( r -> {
            synchronized( m_sync )
            {
                // The id is cleared only if a re-registration has not replaced it in the meantime.
                if( this.m_notificationID == notificationID )
                    m_notificationID = null;
            }
            return null;
        }, Promise.emptyFailureHandler() );
    }


    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.notifications.NotificationCenterDelegate#handleNotification(
     * com.n4.framework.notifications.NotificationCenter,
     * com.n4.framework.coreservices.notifications.Notification,
     * com.n4.framework.notifications.NotificationCenterApplicationState)
     */
    @Override
    public void handleNotification(
            NotificationCenter notificationCenter,
            Notification notification,
            NotificationCenterApplicationState applicationState )
    {
        synchronized( m_sync )
        {
            // Notifications that arrive outside a load trigger nothing here. Changes then reach
            // this provider through the data source's change events.
            if( m_loading )
            {
                // our data source is currently loaded -- mark this fact to
                // reload data later
                m_refetchData = true;
            }
        }
    }


    /*
     * (non-Javadoc)
     * @see com.n4.framework.notifications.NotificationCenterDelegate#
     * registrationIdentifierChanged(java.lang.String, java.lang.String)
     */
    @Override
    public void registrationIdentifierChanged(
            String originalId,
            String newId )
    {
        synchronized( m_sync )
        {
            if( StringHelper.equals( m_notificationID, originalId ) )
                m_notificationID = newId;
        }
    }


    /*
     * (non-Javadoc)
     * @see com.n4.framework.notifications.NotificationCenterDelegate#
     * handleReRegistration(java.lang.String, java.lang.String)
     */
    @Override
    public void handleReRegistration(
            String oldNotificationID,
            String newNotificationID )
    {
        synchronized( m_sync )
        {
            if( StringHelper.equals( m_notificationID, oldNotificationID ) )
            {
                this.m_notificationID = newNotificationID;
            }

            // notifications changed -- retract fetch and try again
            refetchData();
        }
    }


    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.event.ChangeListener#onChanged(com.n4.framework.event.Event)
     */
    @Override
    public void onChanged(
            Event event )
    {
        // Events arrive only after an initial load has finished, because that is when the listener
        // is added.
        if( event instanceof CollectionChangeEvent )
        {
            // new items have been fetched/removed from the data source
            synchronized( m_sync )
            {
                if( m_active )
                {
                    // when not loading, update the UI
                    // while loading, the handler for the end of the async block
                    // fetches will do this
                    if( !m_loading )
                    {
						m_updateHandler.accept( true );
                    }
                }
                else
                {
                    // the list should be updated once the provider is activated
                    // again
                    m_updateEntries = true;
                }
            }
        }
    }

}
