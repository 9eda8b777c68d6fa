package n4.applications.shared.app;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.metacompany.organizationfiles.ApplicationDataDORef;
import com.n4.framework.metacompany.organizationfiles.query.ApplicationDataAllApplicationDatasScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;

/**
 * Keeps the ApplicationData PDO named in the constructor: setup loads it and registers this class
 * as delegate, and notifications and re-registrations keep it current until dispose.
 */
@SuppressWarnings("serial")
public abstract class N4Application extends Application implements NotificationCenterDelegate {

	private static final String LOG_TAG = N4Application.class.getName();
	
	public static final String RESOURCE_GLOBAL_PREFIX = "n4.applications.";
	public static final String RESOURCE_APP_NAME      = "shared";
	public static final String RESOURCE_PREFIX        = RESOURCE_GLOBAL_PREFIX + RESOURCE_APP_NAME + ".";
	public static final String IMAGES_GLOBAL_PREFIX   = "res://" + "images/"   + "n4applications" + "/";
	public static final String CLIPARTS_GLOBAL_PREFIX = "res://" + "cliparts/" + "n4applications" + "/";
	
	/**
	 * This is the name of the {@link ApplicationData} PDO that is related with this application.
	 */
	private String m_appDataName;
	
	/**
	 * This is the ID of the notification registration done after the initialization of the N4Application
	 * in order to maintain the application data updated.
	 */
	private String 					   m_appDataChangeNotificationID;
	
	/**
	 * This is the application data information of the current application.
	 */
	private ApplicationData       m_appDataPDO;
	
    protected N4Application(String applicationDataName) {
        // Used as the only name condition of the scope in setup and fetchAppData.
        m_appDataName = applicationDataName;
    }

    /**
     * Creates the action whose class name is the given identifier. If an entity is given, a constructor
     * taking exactly one parameter compatible with the entity is used; otherwise the default constructor.
     */
	@Override
	public Action getActionForIdentifier(String actionIdentifier, SupportsNFON anEntity) {
	    // Stays null on every failure path; the listed reflection errors are logged, not thrown,
	    // so callers must check for null.
	    Action toReturn = null;
	    
        try {
            // The identifier must be a fully qualified class name, as N4Action produces.
            Class<?> actionClass = Class.forName(actionIdentifier);

            // If we have entity parameters, use them in order to create the action
            if (anEntity != null) {
                // Obtain the entity's class
                Class<SupportsNFON> entityClass = (Class<SupportsNFON>) anEntity.getClass();

                // Iterate over the class constructors
                for (Constructor<?> entityConstructor : actionClass.getConstructors()) {
                    // getConstructors returns public constructors in no fixed order, so when
                    // several one-argument constructors accept the entity, which one is used is
                    // not defined.
                    Class<?>[] parameterTypes = entityConstructor.getParameterTypes();

                    // Check if there is only one parameter and it is SupportsNFON-compatible
                    if (1 == parameterTypes.length && parameterTypes[0].isAssignableFrom(entityClass)) {
                        // Ok, create the action
                        toReturn = (Action)entityConstructor.newInstance(anEntity);
                        break;
                    }
                }
                
                // No public one-argument constructor accepts the entity's class; the default
                // constructor is not tried as a fallback.
                if (toReturn == null) {
                    N4Log.e(LOG_TAG, "Can't create action from identifier: %s and parameter: %s", actionIdentifier, entityClass.getName());
                }
            } else {
                // Otherwise, create the action with its default constructor
                toReturn = (Action)actionClass.getConstructor().newInstance((Object[])null);
            }
        }
        catch (InstantiationException | IllegalAccessException | IllegalArgumentException 
                | InvocationTargetException | NoSuchMethodException | SecurityException | ClassNotFoundException e) {
            // Covers an unknown class, a missing public constructor and an exception thrown by the
            // constructor; null is returned.
            N4Log.e(LOG_TAG,
                    e,
                    "Can't create default action from Identifier: identifier=%s; msg=%s",
                    actionIdentifier,
                    e.getMessage());
        }

        return toReturn;
	}
	
	/**
	 * Looks up code + resKey with no separator, treating an unchanged result as missing. E.g.
	 * ("actions.Foo.", "title") tries "actions.Foo.title" and falls back to "title".
	 */
	public static final String translate(String code, String resKey) {
		String fullCode    = code + resKey;
		String translation = I18N.translate(fullCode);
		
		// If we obtained good translation, return it
		if (!fullCode.equals(translation)) {
			return translation;
		}
		
		// Otherwise, return the key
		return resKey;
	}

	public static final String translate(String code) {
		String translation = I18N.translate(code);
		
		// If we obtained good translation, return it
		if (!code.equals(translation)) {
			return translation;
		}
		
		// Otherwise, return the key. If it contains any '.', return only the part after the last one.
		int       lastDot       = translation.lastIndexOf('.');
		// Falls back to the last segment: "a.b.save" gives "save". A dot at position 0 or at the
		// end keeps the whole key, so ".x" and "a." are returned unchanged.
		if (lastDot > 0 && lastDot < translation.length() - 1) {
			translation = translation.substring(lastDot + 1);
		}
		
		return translation;
	}

    /**
     * This (re-)initializes the application. The set up is done in the following way:
     * <ul>
     * <li>Retrieve the application data of the current application</li>
     * <li>Register in the application data for any change</li>
     * </ul>
     */
    @Override
    public Promise<Void, ?> setup() {
        // Runs only after the base setup resolves.
        return super.setup().then(data -> {
            // Create scope to get the application data
            ApplicationDataAllApplicationDatasScope scope = new ApplicationDataAllApplicationDatasScope();
            scope.conditionsName = Collections.singletonList(m_appDataName);

            // Create the promises to be processed:
            //      1. Get the application data of this application
            //      2. Register for notifications in order to maintain the internal app data object up to date
            m_appDataChangeNotificationID = null;
            // The ID was reset above so a failed registration leaves it null, and dispose then
            // skips unregistering. The fetch must stay first: its result is read at index 0.
            Promise<?, ?>[] promisesArray = new Promise<?, ?>[] {
                    scope.createDataSource().fetchAll(),

                    NotificationCenter.getInstance().registerDelegate(this, scope, false).then(
                            // On success, set the notification ID
                            notificationId -> {
                                m_appDataChangeNotificationID = notificationId;

                                return null;
                            },
                            // On failure, ignore it
                            ignored -> {
                                // A failed registration does not fail setup; the data is then not
                                // updated by notifications.
                                return Promise.when(null);
                            }) };

            // When all were resolved, set the application data
            return Promise.all(Arrays.asList(promisesArray)).then(allResults -> {
                DataSource appDataDS = (DataSource)allResults.get(0);
                // Only the first match is used.
                m_appDataPDO = (ApplicationData)appDataDS.get(0L);

                // Nothing is stored under this name: a transient local object is used and no
                // conversion runs.
                if (null == m_appDataPDO) {
                    // There is no application data available for this application (this means that
                    // the data was created in the local environemnt. We create it then.
                    m_appDataPDO = new ApplicationData(m_appDataName);

                    // Return no promise, but void
                    return null;
                } else {
                    // Fix the application data in order to have it updated. Once it is done, notify completion.
                    return convertBusinessEntries(m_appDataPDO);
                }
            }, Promise.emptyAllAnyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose() {
    	// Without a registration ID there is nothing to unregister.
    	if (null == m_appDataChangeNotificationID) {
    		return super.dispose();
    	}
    	
    	// Base dispose runs whether unregistering succeeds or fails; the ID is cleared only on
    	// success.
    	return NotificationCenter.getInstance().unregisterDelegate(this, m_appDataChangeNotificationID).then(ignored -> {
    		m_appDataChangeNotificationID = null;
    		
    		return super.dispose();
    	}, ignored -> {
    		return super.dispose();
    	});
    }
    
    public ApplicationData getApplicationData() {
    	// Null until setup's fetch completes.
    	return m_appDataPDO;
    }

    /**
     * Handle any notification received by the {@link NotificationCenter}.
     */
    @Override
    public void handleNotification(NotificationCenter arg0, Notification notification, NotificationCenterApplicationState arg2) {
        // Only notifications about an ApplicationData object are handled, and of those only scope
        // changes marked ADDED or CHANGED; anything else is dropped.
        DORef dORef = notification.getNotifiedForObject();
        if (null == dORef) {
            return;
        }

        // This check can be a bit weak if we have anything else different from N4_ApplicationData changing in the server.
        // If anything else changes, we won't update anything.
        if (!(dORef instanceof ApplicationDataDORef)) {
            // A change from other PDO is ignored
            return;
        }

        NotificationType notificationType = notification.getType();
        if (NotificationType.SCOPE_CHANGE == notificationType) {
            if (ScopeChangeType.ADDED == notification.getScopeChangeType()) {
                // A whole new object was added. Simply replace the current one.
                ApplicationDataDORef appDataRef = (ApplicationDataDORef)dORef;
                // Replacement is asynchronous, so m_appDataPDO still holds the old object until
                // this fetch resolves.
                appDataRef.getOrFetchObject().then(appData -> {
                    // Set the new application data
                    m_appDataPDO = appData;

                    // Clear the function rights cache
                    N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);

                    return null;
                }, Promise.emptyFailureHandler());
            } else if (ScopeChangeType.CHANGED == notification.getScopeChangeType()) {
                // Update the same PDO if it is the same revision of the same PDO.
                DisplayInfo displayInfo = dORef.getDisplayInfo();
                DataList<Change> diffs = notification.getChanges();
                // With no display info or no diffs, the cached rights are not cleared either.
                if (null == displayInfo || 0 == diffs.size()) {
                    // If we have no changes, simply ignore it
                    return;
                }

                // Diffs are applied only when the notified revision pair equals the local one;
                // otherwise the local object is left as is, while the rights cache below is still
                // cleared.
                if (null != m_appDataPDO &&
                    (displayInfo.getRevision()      == m_appDataPDO.getRevision()) &&
                    (displayInfo.getMinorRevision() == m_appDataPDO.getMinorRevision())) {
                    // Apply all changes at once
                    Change.applyToObjects(diffs, m_appDataPDO, null);

                    // Simply update the current update revision and minor revision
                    m_appDataPDO.setPropertyValueWithoutChangeEvent("revision", notification.getUpdateRevision());
                    // Set without change events, after the diffs, so the next notification's
                    // revision check compares against the updated pair.
                    m_appDataPDO.setPropertyValueWithoutChangeEvent("minorRevision", notification.getUpdateMinorRevision());
                    
                    // The PDO came from notification method, so reset its out-of-sync delta
                    m_appDataPDO.setOutOfSyncDelta(null);
                }

                // Clear the function rights cache
                N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
            }
        }
    }
    
    /**
     * Migrates legacy workflow-right keys into their split successors. The in-memory map is
     * changed first, then an update command stores the new keys and an empty list under each old
     * key. The business-account branch returns at once, so register-report keys wait for a later
     * call.
     */
    private static Promise<?, ?> convertBusinessEntries(ApplicationData appData) {
        DataMap workflowRights = appData.getWorkflowRights();
        
        // Get the old value
	    DataList deprCentralOffizeRights = (DataList)workflowRights.get("workflow_businessAccount");
	    // Runs only once: after conversion the old key is gone and the new keys are set. An empty
	    // old list is left as it is.
	    if (deprCentralOffizeRights != null && deprCentralOffizeRights.size() > 0 &&
	            // We only convert here if the old value is set and all the new ones are NULL
	            workflowRights.get("workflow_businessAccount_info") == null &&
	            workflowRights.get("workflow_businessAccount_istaff") == null &&
	            workflowRights.get("workflow_businessAccount_staffplanning") == null &&
	            workflowRights.get("workflow_businessAccount_devices") == null &&
	            workflowRights.get("workflow_businessAccount_settings") == null) {
	        
            // First, change the value in the passed object in order to return the value.
            workflowRights.set("workflow_businessAccount_info", new DataList(deprCentralOffizeRights));
            // Each in-memory key gets its own copy, so editing one list does not change the
            // others; the command map below shares the original list.
            workflowRights.set("workflow_businessAccount_istaff", new DataList(deprCentralOffizeRights));
            workflowRights.set("workflow_businessAccount_staffplanning", new DataList(deprCentralOffizeRights));
            workflowRights.set("workflow_businessAccount_devices", new DataList(deprCentralOffizeRights));
            workflowRights.set("workflow_businessAccount_settings", new DataList(deprCentralOffizeRights));
            // Deleted in memory; the command below stores an empty list under this key instead.
            workflowRights.delete("workflow_businessAccount");
            
            // Create the data map for the new function rights
            DataMap newFunctionRights = new DataMap();
            newFunctionRights.set("workflow_businessAccount_info", deprCentralOffizeRights);
            newFunctionRights.set("workflow_businessAccount_istaff", deprCentralOffizeRights);
            newFunctionRights.set("workflow_businessAccount_staffplanning", deprCentralOffizeRights);
            newFunctionRights.set("workflow_businessAccount_devices", deprCentralOffizeRights);
            newFunctionRights.set("workflow_businessAccount_settings", deprCentralOffizeRights);
            newFunctionRights.set("workflow_businessAccount", new DataList());
    
            // Now, fire the update command in order to update the stored values for the workflow rights
            return CommandExecutor.executeCommand(appData.getUpdateWorkflowRightsCommand(newFunctionRights)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	    }
	    
        // Get the old values
        DataMap newFunctionRights = null;
        // Unlike the block above, these three migrations run independently, each when its old list
        // is non-empty, and overwrite the new keys without checking them.
        DataList deprRegisterReportDevices = (DataList)workflowRights.get("functions_sales_registerReports_device");
        if (deprRegisterReportDevices != null && deprRegisterReportDevices.size() > 0) {
            // Create the map with the new device
            newFunctionRights = new DataMap();
            workflowRights.set("functions_sales_registerReports_device_current", new DataList(deprRegisterReportDevices));
            workflowRights.set("functions_sales_registerReports_device_history", new DataList(deprRegisterReportDevices));
            workflowRights.delete("functions_sales_registerReports_device");
            
            // Also update the object to be saved
            newFunctionRights.set("functions_sales_registerReports_device_current", deprRegisterReportDevices);
            newFunctionRights.set("functions_sales_registerReports_device_history", deprRegisterReportDevices);
            newFunctionRights.set("functions_sales_registerReports_device", new DataList());
        }
        
        DataList deprRegisterReportStaffMembers = (DataList)workflowRights.get("functions_sales_registerReports_staffMember");
        if (deprRegisterReportStaffMembers != null && deprRegisterReportStaffMembers.size() > 0) {
            // The map is created only when some legacy list exists, so no command is sent
            // otherwise.
            if (newFunctionRights == null) {
                newFunctionRights = new DataMap();
            }
            workflowRights.set("functions_sales_registerReports_staffMember_current", new DataList(deprRegisterReportStaffMembers));
            workflowRights.set("functions_sales_registerReports_staffMember_history", new DataList(deprRegisterReportStaffMembers));
            workflowRights.delete("functions_sales_registerReports_staffMember");
            
            // Also update the object to be saved
            newFunctionRights.set("functions_sales_registerReports_staffMember_current", deprRegisterReportStaffMembers);
            newFunctionRights.set("functions_sales_registerReports_staffMember_history", deprRegisterReportStaffMembers);
            newFunctionRights.set("functions_sales_registerReports_staffMember", new DataList());
        }
        
        DataList deprRegisterReportLocations = (DataList)workflowRights.get("functions_sales_registerReports_location");
        if (deprRegisterReportLocations != null && deprRegisterReportLocations.size() > 0) {
            if (newFunctionRights == null) {
                newFunctionRights = new DataMap();
            }
            // The location right fans out to five keys: report and cash-ledger current and
            // history, and cash vaults.
            workflowRights.set("functions_sales_registerReports_location_report_current", new DataList(deprRegisterReportLocations));
            workflowRights.set("functions_sales_registerReports_location_report_history", new DataList(deprRegisterReportLocations));
            workflowRights.set("functions_sales_registerReports_location_cashLedger_current", new DataList(deprRegisterReportLocations));
            workflowRights.set("functions_sales_registerReports_location_cashLedger_history", new DataList(deprRegisterReportLocations));
            workflowRights.set("functions_sales_registerReports_location_cashVaults", new DataList(deprRegisterReportLocations));
            workflowRights.delete("functions_sales_registerReports_location");
            
            // Also update the object to be saved
            newFunctionRights.set("functions_sales_registerReports_location_report_current", deprRegisterReportLocations);
            newFunctionRights.set("functions_sales_registerReports_location_report_history", deprRegisterReportLocations);
            newFunctionRights.set("functions_sales_registerReports_location_cashLedger_current", deprRegisterReportLocations);
            newFunctionRights.set("functions_sales_registerReports_location_cashLedger_history", deprRegisterReportLocations);
            newFunctionRights.set("functions_sales_registerReports_location_cashVaults", deprRegisterReportLocations);
            newFunctionRights.set("functions_sales_registerReports_location", new DataList());
        }

        // Save the new values if needed
        if (newFunctionRights != null && newFunctionRights.size() > 0) {
            // There were old rights to change, so change them
            return CommandExecutor.executeCommand(appData.getUpdateWorkflowRightsCommand(newFunctionRights)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
        
        // There is no change at all. Simply return.
        return Promise.success(null);
    }
    
    /**
     * This utility method fetches the application data and sets it in the [m_appDataPDO] property.
     * It is either searched by name (if the current one was never stored) or loaded again by its ID.
     * 
     * @param notificationId the ID of the notification registration; nothing is done if it is not the current one.
     */
    private void fetchAppData(String notificationId) {
        // fetchAppData is also passed as the retry callback below, so stale retries stop here.
        if (!StringHelper.equals(m_appDataChangeNotificationID,notificationId)) {
            // There was another registration, so the data should be already updated
            return;
        }
        
        // Check if the current application data was only created locally
        if (ObjectState.TRANSIENT == m_appDataPDO.getObjectState()) {
            // There is no application data available for this application (this means that the data was created in the local environemnt). 
            // Get the data from it
            ApplicationDataAllApplicationDatasScope scope = new ApplicationDataAllApplicationDatasScope();
            // A transient object is looked up by name, as in setup.
            scope.conditionsName = Collections.singletonList(m_appDataName);
            
            scope.createDataSource().fetchAll().then(appDataDS -> {
                // Only the first match is used; with none, the transient object stays in place.
                ApplicationData configData = appDataDS.get(0L);
                if (configData != null) {
                    // We have a data to be set. Once it is fixed, update the current var.
                    return convertBusinessEntries(configData).then(ignored -> {
                        // Assigned only in the conversion's success handler, so the migrated
                        // object replaces the old one.
                        m_appDataPDO = configData;

                        // Clear the function rights cache
                        N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
                        
                        return null;
                    }, Promise.emptyFailureHandler());
                }

                return null;
            }, error -> {
                // NotificationCenter receives the error, the current and requested IDs and a
                // callback that re-enters fetchAppData.
                return NotificationCenter.reRegistrationFailureHandler(error, 
	                m_appDataChangeNotificationID, 
	                notificationId,
	                id -> this.fetchAppData(id));
            });
        } else {
            // We have the object, so simply load it
            ApplicationData.loadByID(m_appDataPDO.getID()).then(appData -> {
                // Set the application data
                if (StringHelper.equals(m_appDataChangeNotificationID,notificationId)) {
                    // Rechecked because the load is asynchronous and another re-registration may
                    // have replaced the ID meanwhile.
                    return convertBusinessEntries(appData).then(ignored -> {
                        // Make sure we have the same application data object
                        m_appDataPDO = appData;

                        // Clear the function rights cache
                        N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
                        
                        return null;
                    }, Promise.emptyFailureHandler());
                }

                return null;
            }, error -> {
                return NotificationCenter.reRegistrationFailureHandler(error, 
	                m_appDataChangeNotificationID, 
	                notificationId,
	                id -> this.fetchAppData(id));
            });
        }
    }

    /**
     * Handle notification re-registration done by {@link NotificationCenter}. It simply fetches the
     * application information again.
     */
    @Override
    public void handleReRegistration(String registrationIdentifier, String newRegistrationIdentifier) {
        // Stored before fetching so fetchAppData's ID check accepts this call.
        m_appDataChangeNotificationID = newRegistrationIdentifier;
        
        // We might have an invalid ApplicationData instance, so we check whether we should get a new one
        // or update the current value.
        fetchAppData(newRegistrationIdentifier);
    }
    
    /**
     * Handle notification registration identifier change done by {@link NotificationCenter}.
     * It simply stores the new registration identifier.
     */
    @Override
    public void registrationIdentifierChanged(String oldRegistrationIdentifier, String newRegistrationIdentifier) {
        // Only the ID changes; the data is not fetched again.
        m_appDataChangeNotificationID = newRegistrationIdentifier;
    }
    
    /**
     * Returns the identifier of the application's settings workflow.
     * 
     * @return the identifier or <code>null</code> when no settings workflow can be used.
     */
    public String getApplicationSettingsWorkflowID() {
        // Null here; subclasses with a settings workflow override it.
        return null;
    }
}
