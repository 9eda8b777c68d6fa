/*
 * Keeps the signed-in user's session for the app: a refresh token, access tokens per space,
 * short-lived secure tokens with expiry times, a list of known users stored as JSON, the current
 * organization and its cached OrganizationFile, and the global feature-preview and developer
 * switches in N4Config. The constructor loads the stored values. Sign-in, token refresh and
 * authorization all go through refreshTokenOrAuthorize for the network calls and return numeric
 * failure codes; refreshTokenOrSignIn then hands a full result to updateCredentials.
 * updateCredentials decides whether the GUI must be shut down and restarted, and setNewCredentials
 * applies the change to storage, the user list and the in-memory state. fetchUserFile then picks
 * the AccessInfo, may switch the organization, and registers for change notifications;
 * handleNotification uses those notifications to clear the cached access-right data.
 */
package com.n4.framework.factory;

import android.util.JsonReader;
import android.util.JsonWriter;

import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.Promise.FailureHandler;
import com.n4.framework.async.Promise.PromiseExecutor;
import com.n4.framework.async.Promise.PromiseFunction;
import com.n4.framework.async.Promise.SuccessHandler;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.auth.AccessTokenInfo;
import com.n4.framework.coreservices.auth.RefreshTokenResult;
import com.n4.framework.coreservices.auth.SignIn;
import com.n4.framework.coreservices.auth.SignInAllSpacesResult;
import com.n4.framework.coreservices.auth.SignInCredential;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.ProfessionalIdentityDORef;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.organizationfiles.EditionType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.OrganizationFileDORef;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.AbstractContactRef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.net.HTTPError;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CharReader;
import com.n4.framework.util.N4CharWriter;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4PinHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A single instance serves as both the user configuration and a NotificationCenter delegate, so
 * its registration IDs (m_orgFileNotificationID, m_staffContactNotificationID) must be kept in
 * step with registrationIdentifierChanged.
 */
public class N4DefaultUserConfig
implements N4DMLUserConfig, NotificationCenterDelegate  {

    /**
     * Key in system storage; the value is split on ';' and only the first token is read, where "1"
     * means developer options are on.
     */
    private static final String DEBUG_OPTIONS = "debugOptions";

    /**
     * The same key is read from both user storage and system storage; the two values are combined
     * by initFeaturePreviewFlags.
     */
    public static final String FEATURE_PREVIEW_SETTING = "featurePreviewSetting";

    private static final String LOG_TAG = N4DefaultUserConfig.class.getName();
    /**
     * Integer in system storage: an absent value or 0 means the initial start has not been
     * confirmed, and resetInitialStart writes 1.
     */
    private static final String INITIAL_START = "initialStart";

    /**
     * Client ID sent with every SignIn call in this class, for refresh, full sign-in and secure
     * sign-in alike.
     */
    private static final String OUTH2_CLIENT_ID = "androidn4";

    /**
     * Upper bound on m_userList; adding a 65th user evicts the last entry and deletes that user's
     * stored data.
     */
    private static final int MAX_USER_DATA = 64;

    /**
     * Scope passed only by refreshSecureToken, so the tokens it returns go into the secure maps
     * and never into m_accessTokenMap.
     */
    private static final DataList<String> s_secureScope = new DataList<>("AUTH");

    private static final String PREF_REFRESH_TOKEN = "refreshToken";
    private static final String PREF_USER_SPACE_ID = "userSpaceID";

    /* old legacy key, removed when the user config is created */
    private static final String PREF_ACCESS_TOKEN_DEPRECATED = "accessToken";

    /**
     * Used under two storages: in system storage it is the older fallback for the current
     * organization, and in user storage it holds the organization the user picked.
     */
    private static final String PREF_ORG_ID = "organization";
    
    /**
     * Serves both as the system-storage key and as the single JSON property that wraps the stored
     * array of users.
     */
    private static final String PREF_USER_LIST = "userList";
    
    /**
     * Its contact is set by fetchCurrentAccessInfoContactRef and cleared whenever a new user file
     * is loaded or the user file is dropped.
     */
    private N4LoginCDO m_loginCDO;
    private ContactRef m_contactRef;
    private String m_orgFileNotificationID;
    private String m_staffContactNotificationID;
    private UserFile m_userFile;
    private OrganizationFile m_organizationFile;
    /**
     * The organization-file fetch in flight; concurrent callers of getCurrentOrganizationFile
     * chain on it instead of starting another fetch, and the success handler clears it only if it
     * is still the same promise.
     */
    private Promise<CommandResult<OrganizationFile, Void>, CommandError> m_organizationFilePromise;
    /**
     * Synchronized because it is reached through the public cache accessors; it is emptied when
     * the organization changes or when a fetched organization file comes back null.
     */
    private Map<String, Object> m_organizationCachedGlobalData = Collections.synchronizedMap(new HashMap<>());
    /**
     * Access tokens keyed by space ID; it is replaced as a whole after a full sign-in and edited
     * per space after a token refresh.
     */
    Map<String, AccessTokenInfo> m_accessTokenMap;
    /**
     * Secure tokens keyed by space ID; every entry has a matching expiry time in
     * m_secureAccessTokenTSMap, and both maps are always changed together.
     */
    private Map<String, AccessTokenInfo> m_secureAccessTokenMap;
    /**
     * Expiry times in epoch milliseconds, already shortened by the 10-second margin applied in
     * setSecureAccessToken.
     */
    private Map<String, Long> m_secureAccessTokenTSMap;
    private String m_refreshToken;
    private String m_userSpaceID;
    /**
     * Organization that the cached data and the user list belong to; when fetchUserFile moves to
     * another organization it trims the user list to one entry and clears the cache.
     */
    private String m_currentOrganization;
    /**
     * The organization chosen through the AccessInfo; getCurrentAccessInfo refuses to pick from
     * several AccessInfos while this is null.
     */
    private String m_userSelectedOrganization;
    /**
     * Loaded lazily by getUserList; index 0 holds the most recently active user, because
     * setNewCredentials moves or inserts that user at the front.
     */
    private ArrayList<N4UserData> m_userList;
    private String m_applicationName;
    private String m_applicationVersion;
    /**
     * Number of consecutive failures seen by failureHandler; set back to 0 each time a user file
     * arrives.
     */
    private int m_retry;

    public static final String getUserID() {
        return N4Factory.getInstance().getLocalStorageAccess().getUserID();
    }
    
    /**
     * The order of steps matters: the legacy token is removed, then the tokens and feature flags
     * are read from storage, then the current organization is resolved, and finally developer
     * options are read from system storage.
     */
    public N4DefaultUserConfig() {
        super();
        m_loginCDO = new N4LoginCDO();
        final N4Factory factory = N4Factory.getInstance();
        final N4DMLLocalStorageAccess userStorage = factory.getLocalStorageAccess();
        final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();
        final N4DMLLocalStorageAccess orgStorage = factory.getOrganizationLocalStorageAccess();

        /* remove the legacy access token from the preferences */
        userStorage.removeItem(PREF_ACCESS_TOKEN_DEPRECATED);

        m_accessTokenMap = new HashMap<String, AccessTokenInfo>();
        m_secureAccessTokenMap = new HashMap<>();
        m_secureAccessTokenTSMap = new HashMap<>();
        m_refreshToken = userStorage.getStringItem(PREF_REFRESH_TOKEN, null);
        m_userSpaceID = userStorage.getStringItem(PREF_USER_SPACE_ID, null);
        // The feature-preview switches are static fields in N4Config, so building a config resets
        // them for the whole process.
        initFeaturePreviewFlags(userStorage.getStringItem(FEATURE_PREVIEW_SETTING, null),systemStorage.getStringItem(FEATURE_PREVIEW_SETTING, null));
        m_currentOrganization = orgStorage.getOrganizationID();
        // If organization storage has no ID, the older system-storage key is used instead and its
        // value is written back through setOrganizationID, so the next start finds it directly.
        if (m_currentOrganization == null) {
            m_currentOrganization = systemStorage.getStringItem(PREF_ORG_ID, null);
            if (m_currentOrganization != null) {
                systemStorage.setOrganizationID(m_currentOrganization);
            }
        }
        m_userSelectedOrganization = userStorage.getStringItem(PREF_ORG_ID, null);
        initDeveloperOptions(systemStorage);
    }

    /**
     * Leaves N4Config untouched when the key is absent; for "1;x" it enables developer options,
     * and for "0" it disables them.
     */
    private static void initDeveloperOptions(N4DMLLocalStorageAccess systemStorage) {
        final String developerOptions = systemStorage.getStringItem(DEBUG_OPTIONS, null);
        if (developerOptions != null) {
            final String[] debugOptions = StringHelper.split(developerOptions, ';');
            if (debugOptions != null && debugOptions.length > 0) {
                N4Config.DEVELOPER_OPTIONS_ENABLED = "1".equals(debugOptions[0]);
            }
        }
    }

    /**
     * Writes "1" or removes the key, which matches what initDeveloperOptions reads on the next
     * start.
     */
    public static void toogleDeveloperOptions() {
        N4Config.DEVELOPER_OPTIONS_ENABLED = !N4Config.DEVELOPER_OPTIONS_ENABLED;
        final N4DMLLocalStorageAccess systemStorage = N4Factory.getInstance().getSystemLocalStorageAccess();
        if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
            systemStorage.setStringItem(DEBUG_OPTIONS, "1");
        } else {
            systemStorage.removeItem(DEBUG_OPTIONS);
        }
    }

    /**
     * Only ever switches fields on; clearing them is left to initFeaturePreviewFlags, which must
     * run first. Tokens are compared exactly and unknown tokens are ignored; only the
     * forced-update token is compared without regard to ASCII case.
     */
    private static void setFeaturePreviewFlags(final String featurePreviewFlags) {
        if (featurePreviewFlags != null) {
            final String[] flags = StringHelper.split(featurePreviewFlags, ';');
            if (flags != null && flags.length > 0) {
                for (String flag: flags) {
                    if ("opr-preview".equals(flag)) {
                        N4Config.FEATUREPREVIEW_OPR = true;
                    } else if ("selfservice".equals(flag)) {
                        N4Config.FEATUREPREVIEW_SELFSERVICE = true;
                    } else if ("servicebund".equals(flag)) {
                        N4Config.FEATUREPREVIEW_SERVICEBUND = true;
                    } else if ("lekkerland".equals(flag)) {
                        N4Config.FEATUREPREVIEW_LEKKERLAND = true;
                    } else if ("importexport".equals(flag)) {
                        N4Config.FEATUREPREVIEW_IMPORTEXPORT = true;
                    } else if ("suppliercatalogandpurchaselists".equals(flag)) {
                        N4Config.FEATUREPREVIEW_SUPPLIERCATALOG_AND_PURCHASE_LISTS = true;
                    } else if ("cuwodebug".equals(flag)) {
                        N4Config.FEATUREPREVIEW_CUWO_DEBUG = true;
                    } else if ("klier".equals(flag)) {
                        N4Config.FEATUREPREVIEW_KLIER = true;
                    } else if ("exportbeta".equals(flag)) {
                        N4Config.FEATUREPREVIEW_EXPORT_BETA = true;
                    } else if ("exportisd".equals(flag)) {
                        N4Config.FEATUREPREVIEW_EXPORT_ISD = true;
                    } else if ("offlinestate".equals(flag)) {
                        N4Config.FEATUREPREVIEW_OFFLINE_STATE = true;
                    } else if ("l3cert".equals(flag)) {
                        N4Config.FEATUREPREVIEW_L3CERT = true;
                    } else if ("landgard".equals(flag)) {
                        // This token turns on two fields; FEATUREPREVIEW_LOTS is also set by the
                        // plain "lots" token, so either token enables it.
                        N4Config.FEATUREPREVIEW_LANDGARD = true;
                        N4Config.FEATUREPREVIEW_LOTS = true;
                    } else if ("scanditbeta".equals(flag)) {
                        N4Config.FEATUREPREVIEW_CODE_SCAN_BETA = true;
                    } else if ("customlinks".equals(flag)) {
                        N4Config.FEATUREPREVIEW_CUSTOM_LINKS = true;
                    } else if ("valora".equals(flag) || "valoera".equals(flag)) {
                        N4Config.FEATUREPREVIEW_VALORA = true;
                    } else if (flag != null && flag.startsWith("ageCheckID=")) {
                        String id = flag.substring(11);
                        if (!StringHelper.isEmpty(id)) {
                            if (N4Config.FEATUREPREVIEW_CHECK_AGE_IDS == null) {
                              N4Config.FEATUREPREVIEW_CHECK_AGE_IDS = new HashSet<>();
                            }
                            N4Config.FEATUREPREVIEW_CHECK_AGE_IDS.add(id);
                        }
                    } else if ("christina".equals(flag)) {
                        N4Config.FEATUREPREVIEW_CHRISTINA = true;
                    } else if ("noprintqueuepolling".equals(flag)) {
                        N4Config.FEATUREPREVIEW_NO_PRINT_QUEUE_POLLING = true;
                    } else if ("fiscalmemory".equals(flag)) {
                        N4Config.FEATUREPREVIEW_FISCALMEMORY = true;
                    } else if ("lots".equals(flag)) {
                        N4Config.FEATUREPREVIEW_LOTS = true;
                    } else if ("disablepickupdeliveryn4pos".equals(flag)) {
                        N4Config.FEATUREPREVIEW_DISABLE_PICKUP_DELIVERY_N4POS = true;
                    } else if (StringHelper.equalsIgnoreCaseAscii("testforcedupdate", flag)) {
                        N4Config.FEATUREPREVIEW_TEST_FORCED_UPDATE = true;
                    }
                }
            }
        }
    }

    /**
     * Resets every preview field to its default and then applies both stored lists. Because the
     * setter only switches fields on, the outcome is the union of the two lists; for example,
     * system "lots" together with user "fiscalmemory" enables both.
     */
    private static void initFeaturePreviewFlags(final String userFeaturePreviewFlags,final String systemFeaturePreviewFlags) {
        // The OPR preview starts from the pickup-and-delivery feature, which the organization-file
        // handler sets from the edition.
        N4Config.FEATUREPREVIEW_OPR = N4Config.FEATURE_PICKUP_DELIVERY_N4POS;
        N4Config.FEATUREPREVIEW_SELFSERVICE = false;
        N4Config.FEATUREPREVIEW_SERVICEBUND = false;
        N4Config.FEATUREPREVIEW_LEKKERLAND = false;
        N4Config.FEATUREPREVIEW_IMPORTEXPORT = false;
        N4Config.FEATUREPREVIEW_SUPPLIERCATALOG_AND_PURCHASE_LISTS = false;
        N4Config.FEATUREPREVIEW_CUWO_DEBUG = false;
        N4Config.FEATUREPREVIEW_KLIER = false;
        N4Config.FEATUREPREVIEW_EXPORT_BETA = false;
        N4Config.FEATUREPREVIEW_EXPORT_ISD = false;
        N4Config.FEATUREPREVIEW_OFFLINE_STATE = false;
        N4Config.FEATUREPREVIEW_L3CERT = false;
        N4Config.FEATUREPREVIEW_LANDGARD = false;
        N4Config.FEATUREPREVIEW_CODE_SCAN_BETA = false;
        N4Config.FEATUREPREVIEW_CUSTOM_LINKS = false;
        N4Config.FEATUREPREVIEW_VALORA = false;
        N4Config.FEATUREPREVIEW_CHRISTINA = false;
        N4Config.FEATUREPREVIEW_NO_PRINT_QUEUE_POLLING = false;
        N4Config.FEATUREPREVIEW_FISCALMEMORY = false;
        N4Config.FEATUREPREVIEW_LOTS = false;
        N4Config.FEATUREPREVIEW_DISABLE_PICKUP_DELIVERY_N4POS = false;
        // Set back to null here; the first non-empty ageCheckID token creates it again.
        N4Config.FEATUREPREVIEW_CHECK_AGE_IDS = null;
        N4Config.FEATUREPREVIEW_TEST_FORCED_UPDATE = false;

        setFeaturePreviewFlags(systemFeaturePreviewFlags);
        setFeaturePreviewFlags(userFeaturePreviewFlags); // user setting overrides by default
    }

    /**
     * Stores the user's list, recomputes all flags together with the system list, and clears the
     * cached access-right data under the same key that handleNotification clears, so that data is
     * built again with the new flags.
     */
    public static void updateFeaturePreviewFlags(String featurePreviewFlags) {
        final N4Factory factory = N4Factory.getInstance();
        final N4DMLLocalStorageAccess userStorage = factory.getLocalStorageAccess();
        userStorage.setStringItem(FEATURE_PREVIEW_SETTING, featurePreviewFlags);
        final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();		
		initFeaturePreviewFlags(featurePreviewFlags, systemStorage.getStringItem(FEATURE_PREVIEW_SETTING, null));
        N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
    }

    /**
     * Returns only the raw user-storage string; the system-storage list is not included.
     */
    public static String getFeaturePreviewFlogs() {
        final N4Factory factory = N4Factory.getInstance();
        final N4DMLLocalStorageAccess userStorage = factory.getLocalStorageAccess();
		return userStorage.getStringItem(FEATURE_PREVIEW_SETTING, null);
	}

    /**
     * Never returns null once loaded, because loadUserList assigns a new list before parsing, even
     * when the stored JSON can't be read.
     */
    public ArrayList<N4UserData> getUserList() {
        if (m_userList == null) {
            loadUserList();
        }
        return m_userList;
    }
    
    /**
     * True while there is no organization ID, whether it is null or empty.
     */
    public boolean isInitialSetup() {
        return StringHelper.isEmpty(m_currentOrganization);
    }

    public    boolean     isInitialStart() {
        N4Factory factory = N4Factory.getInstance();
        N4DMLLocalStorageAccess localStorage = factory.getSystemLocalStorageAccess();
        return localStorage.getIntItem(INITIAL_START, 0) == 0;
    }

    public    void         resetInitialStart() {
        N4Factory factory = N4Factory.getInstance();
        N4DMLLocalStorageAccess localStorage = factory.getSystemLocalStorageAccess();
        localStorage.setIntItem(INITIAL_START, 1);
    }
    
    public String getCurrentOrganization() {
        return m_currentOrganization;
    }

    public String getRefreshToken() {
        return m_refreshToken;
    }

    /**
     * The ID is lowercased before the comparison, matching the lowercase IDs that
     * updateCredentials stores; returns null when no entry matches.
     */
    public N4UserData getUserDataFromUserID(String userID) {
        final ArrayList<N4UserData> list = getUserList();
        if (list != null) {
            userID = StringHelper.toLowerCaseAscii(userID);
            for (N4UserData userData : list) {
                if (StringHelper.equals(userID, userData.userID)) {
                    return userData;
                }
            }
        }
        return null;
    }

    @Override
    public String getCurrentUserSpaceID() {
        return m_userSpaceID;
    }

    @Override
    public PDORef<User> getCurrentUserReference() {
        return m_userFile != null ? m_userFile.getN4user() : null;
    }

    /**
     * One or no AccessInfo is used as it stands; two or more are first reduced by
     * getCleanedAccessInfos. With several left, the result is the one whose organization equals
     * m_currentOrganization, or null when nothing has been selected yet or no entry matches, which
     * makes fetchUserFile show the selection dialog.
     */
    @Override
    public AccessInfo getCurrentAccessInfo() {
        AccessInfo accessInfo = null;
        final UserFile userFile = m_userFile;
        if (userFile != null) {
            DataList<AccessInfo> accessInfos;
            if (userFile.getAccessInfos().size() < 2) {
                accessInfos = userFile.getAccessInfos();
            } else {
                accessInfos = getCleanedAccessInfos();
            }
            final int size = accessInfos.size();
            switch (size) {
                case 0:
                    // accessInfo = null here, return null
                    break;
                case 1:
                    accessInfo = accessInfos.get(0);
                    break;
                default:
                    // With several entries, the current organization decides only after the user
                    // has made a selection at least once.
                    if (m_userSelectedOrganization == null) {
                        break;
                    }
                    for (int idx = 0; idx < size; ++idx) {
                        final AccessInfo access = accessInfos.get(idx);
                        if (access.getOrganization().getID().equals(m_currentOrganization)) {
                            accessInfo = access;
                            break;
                        }
                    }
            }
        }
        return accessInfo;
    }

    /**
     * Keeps only entries whose contact is a ProfessionalIdentityDORef, and only the first one for
     * each organization, in the original order. Example: [A-identity, A-identity, B-other,
     * B-identity] becomes [A-identity, B-identity]. The instanceof test comes first, so a
     * non-identity entry does not take up its organization in the set.
     */
    private DataList<AccessInfo> getCleanedAccessInfos() {
        final DataList<AccessInfo> accessInfos = m_userFile.getAccessInfos();
        final Set<String> uniqueOrganizations = new HashSet<>();
        return accessInfos.stream()
                .filter(ai -> (ai.getIndividualContact() instanceof ProfessionalIdentityDORef)
                        && uniqueOrganizations.add(ai.getOrganization().getID()))
                .collect(DataList.toDataList());
    }

    @Override
    public String getCurrentUserAppProfile() {
        final UserFile  userFile = m_userFile;
        if(userFile != null) return userFile.getAppProfile();
        return null;
    }

    /**
     * Returns null when no token is stored for the space.
     */
    @Override
    public String getAccessToken(String spaceId)  {
        final AccessTokenInfo info = m_accessTokenMap.get(spaceId);
        return info != null ? info.getAccessToken() : null;
    }

    /**
     * Handles three cases. With no stored user or user space, it returns a failure. With no
     * refresh token, it shows the login dialog and sets retryPrivateKey when a token for the space
     * still exists. Otherwise it refreshes the token for the space against the configured host.
     */
    @Override
    public Promise<Void, ?> refreshAccessToken(final String spaceId) {
        final N4DMLLocalStorageAccess storage = N4Factory.getInstance().getLocalStorageAccess();
        final String userID = storage.getUserID();
        final String userSpaceId = storage.getStringItem(PREF_USER_SPACE_ID, null);
        if (userID == null || userSpaceId == null) {
            return Promise.failure("User logged out");
        } else if (m_refreshToken == null) {
            return loginWithDialog(userID, getAccessToken(spaceId) != null);
        } else {
            final String host = N4Environment.getEnforeHost();
            return refreshTokenOrSignIn(host, userID, null, null, m_refreshToken, spaceId);
        }
    }

    /**
     * A null info removes the space's entry. Otherwise the expiry is now + expiresIn×1000 − 10000
     * ms; for example, 300 s gives a token treated as expired after 290 s. A null expiresIn gives
     * now − 10 s, so the token is already expired when it is stored.
     */
    public void setSecureAccessToken(final String spaceId, final AccessTokenInfo info, final Long expiresInSeconds) {
        if (info != null) {
            m_secureAccessTokenMap.put(spaceId, info);
            final long expires = System.currentTimeMillis() + (expiresInSeconds != null ? (expiresInSeconds * 1000) : 0) - 10000;
            m_secureAccessTokenTSMap.put(spaceId, expires);
        } else {
            m_secureAccessTokenMap.remove(spaceId);
            m_secureAccessTokenTSMap.remove(spaceId);
        }
    }

    /**
     * Called on logout, on every user switch and whenever the refresh token is dropped, so secure
     * tokens never outlive the session they came from.
     */
    private void resetSecureAccessTokens() {
        m_secureAccessTokenMap.clear();
        m_secureAccessTokenTSMap.clear();
    }

    /** @return the secure access token for the specified space, or null if there is none or it has expired */
    @Override
    public String getSecureAccessToken(final String spaceId) {
        String token = null;
        final Long timeStamp = m_secureAccessTokenTSMap.get(spaceId);
        if (timeStamp != null) {
            // An expired entry is removed from both maps here, on read, rather than by a timer.
            if (timeStamp < System.currentTimeMillis()) {
                m_secureAccessTokenTSMap.remove(spaceId);
                m_secureAccessTokenMap.remove(spaceId);
            } else {
                token = m_secureAccessTokenMap.get(spaceId).getAccessToken();
            }
        }
        return token;
    }

    @Override
    public Promise<Void, ?> refreshSecureAccessToken(final String spaceID) {
        return refreshSecureAccessToken(spaceID, new StructuredText(I18N.translate("n4.ui.auth.secureAccess.alertMessage")));
    }

    /**
     * Fails with null when no top task is available to show the popup. The username is read before
     * the popup opens, and a null password, as from a dismissed popup, ends in failure without any
     * sign-in.
     */
    public Promise<Void, ?> refreshSecureAccessToken(final String spaceId, final StructuredText alertMessage) {
        final N4ApplicationTask mainTask = N4ApplicationTask.impl_get_topTask();
        if (mainTask == null) {
            return Promise.failure(null);
        }
        final String username = getUserID();
        
        return mainTask.impl_show_secureAccessTokenPopup(alertMessage)
                .then((SuccessHandler<String>)(password) -> {
                    if (password != null) {
                        return refreshSecureToken(spaceId, username, password);
                    } else {
                        return Promise.failure(null);
                    }
                }, Promise.<Void, String>emptyFailureHandler());
    }

    /** Refreshes the secure access token of the current user with the given password. */
    public Promise<Void, ?> refreshSecureAccessToken(final String spaceId, final String password) {
     	return refreshSecureToken(spaceId, getUserID(), password);
    }

    @Override
    public String getLocale() {
        return I18N.getLocale().toString();
    }

    public void setApplicationData(final String applName, final String applVersion) {
        m_applicationName = applName;
        m_applicationVersion = applVersion;
    }

    @Override
    public String getApplicationName() {
        return m_applicationName;
    }

    @Override
    public String getApplicationVersion() {
        return m_applicationVersion;
    }

    @Override
    public DORef<Application> getApplicationReference() {
        return null;
    }

    /**
     * The slot name is not used; the result is the current AccessInfo wrapped in a promise, which
     * may be null.
     */
    @Override
    public Promise<AccessInfo, ?> getSoftSwitchAccessInfo(final String slotName) {
        return Promise.when(getCurrentAccessInfo());
    }

    /**
     * Based only on the in-memory refresh token; isUserLoggedIn checks the stored token of a given
     * user instead.
     */
    public boolean isLoggedIn() {
        return (m_refreshToken != null);
    }

    /**
     * allowLoginDialog=true forces the dialog even for a signed-in user. The stored user ID takes
     * precedence over loginDialogUserId. A signed-in session without a user file fetches the file;
     * otherwise the promise resolves at once.
     */
    public Promise<Void, ?> ensureLoggedIn(final boolean allowLoginDialog, final String loginDialogUserId) {
        if (allowLoginDialog || !isLoggedIn()) {
            final String userID = getUserID();
            return loginWithDialog((userID == null) ? loginDialogUserId : userID, false);
        } else if (m_userFile == null) {
            return fetchUserFile();
        } else {
            return Promise.when(null);
        }
    }

    @Override
    public Promise<Void, Object> signInUser(final String username, final String password) {
        N4Log.d(LOG_TAG, "signInUser called");
        final String host = N4Environment.getEnforeHost();
        if (host == null || host.isEmpty())
            throw new IllegalArgumentException("Enfore HOST must be set");
        return signIn(host, username, password, null, false);
    }

    /**
     * Passes no refresh token and no space ID, so refreshTokenOrAuthorize takes the credential
     * path and refreshTokenOrSignIn always calls updateCredentials. Failures, including integer
     * codes, pass through unchanged so loginWithDialog can react to them.
     */
    public Promise<Void, Object> signIn(final String host, final String userID, final String password, final String tenant, final boolean dontFetchUserFile) {
        return refreshTokenOrSignIn(host, userID, password, tenant, null, null).then(
                                                                                     new SuccessHandler<Void>() {
                @Override
                public Object success(Void result) {
                    if (dontFetchUserFile) {
                        return null;
                    }
                    return fetchUserFile();
                }
            }, Promise.<Void, Object>emptyFailureHandler());
    }

    /**
     * Loads the user file, resolves the AccessInfo (asking the user when it can't be determined),
     * updates the stored space and organization, loads the contact and this device together, then
     * registers for notifications on the staff contact. A failed fetch goes through
     * failureHandler, which may wait or drop the tokens.
     */
    public Promise<Void, String> fetchUserFile() {
        return UserFile.getForCurrentUser().then(new SuccessHandler<CommandResult<UserFile, Void>>() {
                @Override
                public Object success(CommandResult<UserFile, Void> commandResult) {
                    // The cached contact and the login CDO belong to the previous file, so they
                    // are cleared before anything reads them again.
                    m_userFile = commandResult.primaryResult;
                    m_contactRef = null;
                    m_loginCDO.setContact(null);
                    m_retry = 0;
                    AccessInfo ai = getCurrentAccessInfo();
                    Promise<AccessInfo, ?> preSelection;
                    if (ai != null) {
                        preSelection = Promise.when(ai);
                    } else {
                        preSelection = N4ApplicationTask.impl_show_selectAccessInfo(getCleanedAccessInfos());
                    }
                    return preSelection.then(new SuccessHandler<AccessInfo>() {
                        @Override
                        public Object success(AccessInfo accessInfo) {
                            // Failure code 4 travels back through signIn to loginWithDialog, which
                            // opens the sign-in dialog again with pendingCode 4.
                            if (accessInfo == null) {
                                return Promise.failure(4);
                            }

                            final N4Factory factory = N4Factory.getInstance();
                            // The user space ID is taken from the user file only when none is
                            // stored yet.
                            if (m_userSpaceID == null) {
                                final N4DMLLocalStorageAccess localStorageAccess = factory.getLocalStorageAccess();
                                m_userSpaceID = m_userFile.getSpaceUser();
                                localStorageAccess.setStringItem(PREF_USER_SPACE_ID, m_userSpaceID);
                            }

                            String organization;
                            // An AccessInfo without an organization is identified by the space ID
                            // of its contact's target URI.
                            if (accessInfo.getOrganization() != null) {
                                organization = accessInfo.getOrganization().getID();
                            } else {
                                organization = accessInfo.getIndividualContact().getTargetURI().getSpaceID();
                            }

                            if (!StringHelper.equals(m_userSelectedOrganization, organization)) {
                                m_userSelectedOrganization = organization;
                                final N4DMLLocalStorageAccess localStorageAccess = factory.getLocalStorageAccess();
                                localStorageAccess.setStringItem(PREF_ORG_ID, m_userSelectedOrganization);
                            }
                            if (!StringHelper.equals(m_currentOrganization, organization)) {
                                // organization switched - keep only the current user and drop cached data
                                final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();
                                final ArrayList<N4UserData> users = getUserList();
                                if (users != null) {
                                    // Walks down to index 1 and keeps index 0, the active user,
                                    // removing and deleting every other user. Going backwards
                                    // keeps the remaining indexes valid while entries are removed.
                                    for (int idx = users.size() - 1; idx > 0; --idx) {
                                        final N4UserData user = users.remove(idx);
                                        systemStorage.deleteUser(user.userID);
                                    }
                                }
                                m_currentOrganization = organization;
                                systemStorage.setOrganizationID(organization);
                                storeUserList();
                                m_organizationCachedGlobalData.clear();
                            }

                            // Runs after the organization switch, so the updated entry at index 0
                            // is stored in the trimmed list.
                            updateCurrentUserData();

                            final DORef<? extends ReferenceableDataObject> initialContact = accessInfo.getIndividualContact();
                            // Promise.all keeps the order of its inputs, so list.get(0) is the
                            // contact and list.get(1) is the device.
                            Promise<?, ?> userTask = initialContact.getOrFetchObject();
                            final N4DefaultUserConfig userConfig = N4DefaultUserConfig.this;
                            return Promise.all(Arrays.asList(userTask, DeviceHelper.fetchThisDevice())).then(
                                                                                                            list -> {
                                    // Takes the fetched contact to be a ProfessionalIdentity whose
                                    // parent PDO is the staff IndividualContact.
                                    final ProfessionalIdentity contact = (ProfessionalIdentity)list.get(0);
                                    IndividualContact staff = (IndividualContact)contact.getParentPDO();
                                    Device2 device = (Device2)list.get(1);
                                    PDORef<ServiceLocation> loc = null;
                                    // The device's location is used only when the device and its
                                    // service location are both present.
                                    if(device != null) {
                                            if((device.getServiceLocation() != null)) {
                                                    loc = device.getServiceLocation().getLocation();
                                            }
                                    }
                                    if (loc != null) {
                                        String currentLoc = loc.getID();
                                        if (!Boolean.TRUE.equals(staff.getOwnerRole())) {
                                            if ((staff.getStaffRole().getAccessLevel() == null || 
                                                    !StringHelper.equals(staff.getStaffRole().getAccessLevel().getDisplayInfo().getName(), "Administrator")) && 
                                            (staff.getStaffRole().getServiceLocation() == null || 
                                                    !StringHelper.equals(staff.getStaffRole().getServiceLocation().getID(), currentLoc)))
                                           {
                                                DataList<PDORef<ServiceLocation>> alternateSet = staff.getStaffRole().getAdditionalServiceLocations();
                                                if (N4Config.FEATUREPREVIEW_KLIER || alternateSet.size() > 0) {
                                                    // look up the device location among the additional service locations
                                                    for (Iterator<PDORef<ServiceLocation>> it = alternateSet.iterator(); it.hasNext() && !StringHelper.equals(it.next().getID(), currentLoc);) {
                                                    }
                                                }
                                            }
                                        }
                                        // Only when the staff role already has a current location
                                        // that differs from the device's location is a command
                                        // sent to move it; the command runs in the background and
                                        // its result is not awaited.
                                        if (staff.getStaffRole().getCurrentServiceLocation() != null &&
                                            !StringHelper.equals(staff.getStaffRole().getCurrentServiceLocation().getID(), loc.getID())) {
                                            CommandExecutor.executeCommand(staff.getSetStaffRoleCurrentLocationCommand(loc))
                                                            .then(Promise.<CommandResult<Void, Void>, Void>emptyVoidSuccessHandler(), Promise.<CommandError, Void>emptyFailureHandler());
                                        }
                                    }
                                    // For an identity reference, the registration is made on the
                                    // base PDO reference. Any earlier staff-contact registration
                                    // is removed first, so only one is active at a time.
                                    final PDORef<?> notifiedObject2 = initialContact instanceof IDORef ? ((IDORef<?, ?>)initialContact).getBaseReference() : (PDORef<?>)initialContact;
                                    if (m_staffContactNotificationID != null) {
                                        NotificationCenter.getInstance().unregisterDelegate(userConfig, m_staffContactNotificationID);
                                        m_staffContactNotificationID = null;
                                    }
                                    return NotificationCenter.getInstance().registerDelegate(userConfig, notifiedObject2, false, true).then(
                                                                                                                                           new SuccessHandler<String>() {
                                            @Override
                                            public Object success(String regId) {
                                                m_staffContactNotificationID = regId;
                                                return null;
                                            }
                                        }, new FailureHandler<Object>() {
                                            @Override
                                            public Object failure(final Object error) {
                                                // A failed registration goes through failureHandler,
                                                // and the message it returns becomes the failure
                                                // value.
                                                return failureHandler(error);
                                            }
                                        }
                                        );
                                }, Promise.<List<? >, Object> emptyFailureHandler()
                                    );
                        }
                    }, Promise.<AccessInfo, Object> emptyFailureHandler()
                    );
                }
            }, new FailureHandler<CommandError>() {
                @Override
                public Object failure(final CommandError error) {
                    return failureHandler(error);
                }
            }
            );
    }

    /**
     * For a CommandError with BAD_INPUT or SERVICE_UNAVAILABLE, the refresh token and access
     * tokens are dropped at once with no wait. Any other error increments m_retry: failures 1 to
     * 10 block the calling thread for m_retry seconds (1 s, then 2 s, up to 10 s), and the 11th
     * drops the tokens. Returns a message string, never null.
     */
    private Object failureHandler(final Object result) {
        boolean wait = true;
        String errorMessage = null;
        if (result instanceof CommandError) {
            final CommandError error = (CommandError)result;
            final ErrorCode errorCode = error.getCode();
            if(ErrorCode.BAD_INPUT == errorCode || ErrorCode.SERVICE_UNAVAILABLE == errorCode) {
                m_refreshToken = null;
                m_accessTokenMap.clear();
                wait = false;
            }
            errorMessage = error.getMessage();
        } else if (result != null) {
            errorMessage = N4AsyncUI.getErrorMessage(result);
        }
        if (wait) {
            m_retry++;
            if (m_retry > 10) {
                m_refreshToken = null;
                m_accessTokenMap.clear();
            } else {
                try { Thread.sleep(m_retry * 1000); } catch (InterruptedException exc) { }
            }
        }
        return errorMessage == null ? "Unknown error (value is null)" : errorMessage;
    }

    /** Resets the user by logging out. */
    @Override
    public Promise<Void, Object> resetUser() {
        // logout(false) shuts down the runtime first when a refresh token exists.
        return logout(false);
    }

    /**
     * Shuts down all running components of the runtime environment, so the platform environment can restart.
     * Called by {@link #logout(boolean, boolean) logout} *before* logged in user is switched.
     */
    public static Promise<Void, ?> shutdownRuntime() {
        // the device manager is shut down before the printing helper
        return new Promise<Void, String>(new PromiseExecutor<Void, String>() {
            @Override
            public void execute(Promise<Void, String> promise, PromiseFunction<Void> resolve, PromiseFunction<String> reject) {
                // Notification delivery stops before the device manager and the printing helper
                // are shut down.
                NotificationCenter.getInstance().stop();
                    
                NFDeviceManagerService.shutDownRuntime();
                N4PrintingHelper.shutDownRuntime().then(new SuccessHandler<Void>() {
                    @Override
                    public Object success(Void vd) {
                        N4Environment.leaveApplication().then(new SuccessHandler<Void>() {
                            @Override
                            public Object success(Void vd) {
                                resolve.call(null);
                                return null;
                            }
                        }, new FailureHandler<Object>() {
                            @Override
                            public Object failure(Object obj) { resolve.call(null); return obj; }
                        });
                        return null;
                    }
                }, new FailureHandler<Object>() {
                    @Override
                    public Object failure(Object obj) { reject.call(String.valueOf(obj)); return obj; }
                });
            }
        });
    }

    public Promise<Void, Object> logout(boolean clear) {
        return logout(clear, false);
    }

    /**
     * @param clear if TRUE, the user is logged out without shutting down the runtime first.
     * @param dontRestartGui if TRUE, the GUI is not shut down and restarted when the credentials change.
     * @return promise resolved when the user has been logged out.
     */
    public Promise<Void, Object> logout(boolean clear, boolean dontRestartGui) {
        return new Promise<Void, Object>(new PromiseExecutor<Void, Object>() {
            @Override
            public void execute(Promise<Void, Object> promise, PromiseFunction<Void> resolve, PromiseFunction<Object> reject) {
                // Without a refresh token there is no running session to shut down, so the runtime
                // shutdown is skipped just as it is for clear.
                final boolean earlyOut = clear || m_refreshToken == null;
                if (earlyOut) {
                    finish(resolve);
                } else {
                    shutdownRuntime().then(new SuccessHandler<Void>() {
                        @Override
                        public Object success(Void result) {
                            finish(resolve);
                            return null;
                        }
                    }, new FailureHandler<Object>() {
                        @Override
                        public Object failure(Object failure) {
                            // When the runtime shutdown fails, finish never runs, so the
                            // credentials stay in place.
                            reject.call(failure);
                            return null;
                        }
                    });
                }
            }
            // Through updateCredentials, clear=true with a stored user sets the user ID to null
            // and restarts the GUI unless dontRestartGui is set. The stored tokens are removed,
            // but systemStorage keeps its user ID. The promise from updateCredentials is not
            // awaited, so resolve may be called before a blocked GUI has been reset.
            private void finish(PromiseFunction<Void> resolve) {
                final String userID = N4Factory.getInstance().getLocalStorageAccess().getUserID();
                updateCredentials(null, userID, null, true, dontRestartGui);
            
                resetSecureAccessTokens();
            
                N4Log.d(LOG_TAG, "Logged out user " + userID);
                resolve.call(null);
            }
        });
    }

    @Override
    public UserFile getUserFile() {
        return m_userFile;
    }

    @Override
    public Promise<OrganizationFile, ?> getCurrentOrganizationFile() {
        return getCurrentOrganizationFile(false);
    }

    /**
     * Takes a snapshot of the promise in flight when the handler is built, so it clears
     * m_organizationFilePromise only if no newer fetch has replaced it. A null commandResult keeps
     * the cached file. A null file clears the organization cache and the stored organization ID.
     */
    private SuccessHandler<CommandResult<OrganizationFile, Void>> getOrgSuccessHandler() {
        final Promise<CommandResult<OrganizationFile, Void>, CommandError> finalPromise = m_organizationFilePromise;
        return new SuccessHandler<CommandResult<OrganizationFile, Void>>() {
            @Override
            public Object success(final CommandResult<OrganizationFile, Void> commandResult) {
                final OrganizationFile file;
                synchronized (N4DefaultUserConfig.this) {
                    if (commandResult != null) {
                        final NotificationCenter notificationCenter = NotificationCenter.getInstance();
                        if (m_orgFileNotificationID != null) {
                            notificationCenter.unregisterDelegate(N4DefaultUserConfig.this, m_orgFileNotificationID);
                        }
                        // Reset before the edition is checked, so a change to another edition
                        // turns the pickup-and-delivery feature off again.
                        N4Config.FEATURE_PICKUP_DELIVERY_N4POS = false;
                        m_organizationFile = file = commandResult.primaryResult;
                        if (file != null) {
                            if (EditionType.GASTRO_EDITION_PICKUP_AND_DELIVERY == file.getEdition()) {
                                // The disable preview blocks only the feature itself; the OPR
                                // preview is still switched on for this edition.
                                if(!N4Config.FEATUREPREVIEW_DISABLE_PICKUP_DELIVERY_N4POS) {
                                    N4Config.FEATURE_PICKUP_DELIVERY_N4POS = true;
                                }
                                N4Config.FEATUREPREVIEW_OPR = true;
                            }
                            notificationCenter.registerDelegate(N4DefaultUserConfig.this, file.getDOReference(false), true, true)
                                    .then(new SuccessHandler<String>() {
                                        @Override
                                        public Object success(String result) {
                                            m_orgFileNotificationID = result;
                                            return null;
                                        }
                                    }, Promise.<String, Void> emptyFailureHandler());
                        } else {
                            m_organizationCachedGlobalData.clear();
                            N4Factory.getInstance().getSystemLocalStorageAccess().setOrganizationID(null);
                        }
                    } else {
                        file = m_organizationFile;
                    }
                    if (finalPromise == m_organizationFilePromise) {
                        m_organizationFilePromise = null;
                    }
                }
                if (file != null) {
                    // Started outside the lock and not awaited, so the organization contact is
                    // warmed in the background.
                    file.getOrganizationContact().getOrFetchObject();
                }
                return file;
            }
        };
    }

    /**
     * Synchronized on the instance together with the handler's update. Without forceUpdate and
     * with a cached file, it resolves at once. Otherwise it joins the fetch already in flight,
     * fetches conditionally using the cached revision and minor revision, or loads the file afresh
     * when nothing is cached.
     */
    public Promise<OrganizationFile, ?> getCurrentOrganizationFile(boolean forceUpdate) {
        synchronized (N4DefaultUserConfig.this) {
            if (forceUpdate || m_organizationFile == null) {
                if (m_organizationFilePromise != null) {
                    return m_organizationFilePromise.then(getOrgSuccessHandler(), Promise.<CommandError, Void> emptyFailureHandler());
                }
                if (m_organizationFile != null) {
                    final String requestUri = m_organizationFile.getTargetURI().toString();
                    final MultiFetchObjectInfo objectInfo = new MultiFetchObjectInfo(requestUri);
                    objectInfo.setHaveRevision(m_organizationFile.getRevision());
                    objectInfo.setHaveMinorRevision(m_organizationFile.getMinorRevision());
                    m_organizationFilePromise = (Promise)MultiFetch.fetchObjects(new DataList<MultiFetchObjectInfo>(objectInfo))
                            .then(result -> {
                                final DataMap data = (DataMap) result.primaryResult;
                                // Exactly one entry in the returned map yields a new file; any
                                // other size, including an empty map, gives null, and the handler
                                // then keeps the cached file.
                                if (1 == data.size()) {
                                    return new CommandResult<OrganizationFile, Void>((OrganizationFile)data.get(requestUri), null, null);
                                }
                                return null;
                            }, Promise.emptyFailureHandler());
                } else {
                    m_organizationFilePromise = OrganizationFile.getForCurrentOrganization();
                }
                return m_organizationFilePromise.then(getOrgSuccessHandler(), Promise.<CommandError, Void> emptyFailureHandler());
            }
            // an OrganizationFile is already cached
            return Promise.when(m_organizationFile);
        }
    }

    public OrganizationFile getCurrentCachedOrganizationFile() {
        return m_organizationFile;
    }

    public int getUserAccessLevelIndex(final UserAccessLevel userAccessLevel) {
        return getUserAccessLevelIndex(userAccessLevel.getID());
    }
    
    public int getUserAccessLevelIndex(final IDORef<OrganizationFile, UserAccessLevel> userAccessLevelRef) {
        return getUserAccessLevelIndex(userAccessLevelRef.getID());
    }

    /**
     * Returns the zero-based position in the ordered access levels, or -1 if the ID is not
     * present; m_organizationFile must already be loaded.
     */
    private int getUserAccessLevelIndex(final String id) {
        int idx = 0;
        for (UserAccessLevel ual: m_organizationFile.getUserAccessLevels().getOrderedValues()) {
            if (ual.getID().equals(id)) {
                return idx;
            }
            ++idx;
        }
        return -1;
    }

    public final Promise<Void,?> loginWithDialog(final String userID, final boolean retryPrivateKey)
    {
        return loginWithDialog(userID, retryPrivateKey, null, 0, false);
    }    
    
    /**
     * In self-service terminal mode, a disruption screen is shown instead of any dialog. A
     * non-zero pendingCode opens the sign-in dialog with that code and host; otherwise the plain
     * login dialog opens. The PromiseHolder ties the nested callbacks to the one promise returned.
     */
    final Promise<Void,?> loginWithDialog(final String userID, final boolean retryPrivateKey,        
                                          final String hostURL, final int pendingCode, final boolean dontFetchUserFile) {
        if (N4Factory.getInstance().getSystemLocalStorageAccess().getSelfServiceTerminalMode()) {
            return N4ApplicationTask.impl_showSelfServiceTerminalDisruption("(login required)");
        } else {
            final PromiseHolder<Void, Object> promiseHolder = new PromiseHolder<>();
            Promise<String[],Object> loginDialogPromise;
            if (pendingCode != 0) {
                loginDialogPromise = N4ApplicationTask.impl_signin(userID, retryPrivateKey, hostURL, pendingCode);
            } else {
                loginDialogPromise = N4ApplicationTask.impl_login(userID, retryPrivateKey);
            }
            loginDialogPromise.then(new SuccessHandler<String[]>() {
                @Override
                public Object success(final String[] credentials) {
                    // The dialog resolves with [user ID, password, host URL], in that order.
                    final String userID = credentials[0];
                    final String password = credentials[1];
                    final String hostURL = credentials[2];
                    signIn(hostURL, userID, password, null, dontFetchUserFile)
                        .then(new SuccessHandler<Void>() {
                            @Override
                            public Object success(Void result) {
                                promiseHolder.resolve(result);
                                return null;
                            }
                        }, new FailureHandler<Object>() {
                            @Override
                            public Object failure(final Object result) {
                                // An integer failure, such as 2 or 3 from refreshTokenOrAuthorize
                                // or 4 from fetchUserFile, reopens the dialog with that code as
                                // pendingCode, and the result of that new attempt settles the
                                // outer promise. Any other failure rejects it.
                                if (result instanceof Integer) {
                                    loginWithDialog(userID, retryPrivateKey, hostURL, ((Integer)result).intValue(), dontFetchUserFile)
                                        .then(new SuccessHandler<Void>() {
                                            @Override
                                            public Object success(Void result) {
                                                promiseHolder.resolve(result);
                                                return null;
                                            }
                                        }, new FailureHandler<Object>() {
                                            @Override
                                            public Object failure(Object result) {
                                                promiseHolder.reject(result);
                                                return null;
                                            }
                                        });
                                } else {
                                    promiseHolder.reject(result);
                                }
                                return null;
                            }
                        });
                    return null;
                }
            }, new FailureHandler<Object>() {
                @Override
                public Object failure(final Object result) {
                    promiseHolder.reject(result);
                    return result;
                }
            });
            return promiseHolder.promise;
        }
    }
    
    /**
     * Same as the secure-token popup, but a non-null password goes to authorize; a null password
     * ends in failure(null).
     */
    public Promise<Void,Integer> authorizeWithPrompt(final String userID, final String message) {
        final N4ApplicationTask task = N4ApplicationTask.impl_get_topTask();
        return task.impl_show_secureAccessTokenPopup(new StructuredText(message))
            .then(new SuccessHandler<String>() {
                @Override
                public Object success(final String password) {
                    if (password != null) {
                        return authorize(userID, password);
                    }
                    return Promise.<Void, Integer> failure(null);
                }
            }, Promise.<Void, String> emptyFailureHandler());
    }
    
    public Promise<Void,Integer> authorize(final String password) {
        return authorize(getUserID(), password);
    }
    
    /** @return failure code 2 if user ID or host are missing */
    public Promise<Void,Integer> authorize(final String userID, final String password) {
        final String hostURL = N4Environment.getEnforeHost();

        if (StringHelper.isEmpty(userID) || StringHelper.isEmpty(hostURL)) {
            return Promise.failure(2);
        } else {
            // Neither a refresh token nor a space ID is passed, so this takes the credential path
            // when a password is given.
            return refreshTokenOrAuthorize(hostURL, userID, password, null, null, null)
                .then(new SuccessHandler<RefreshOrSignInResult>() {
                    @Override
                    public Object success(final RefreshOrSignInResult result) {
                        // Writes the refresh token and the space ID to user storage and replaces
                        // the access-token map, but does not set m_refreshToken or call
                        // updateCredentials, so the GUI and the user list stay as they are.
                        // Without a space ID, it fails with 3.
                        if (result.userSpaceID != null) {
                            final N4DMLLocalStorageAccess localStorageAccess = N4Factory.getInstance().getLocalStorageAccess();
                            localStorageAccess.setStringItem(PREF_REFRESH_TOKEN, result.refreshToken);
    
                            m_userSpaceID = result.userSpaceID;
                            localStorageAccess.setStringItem(PREF_USER_SPACE_ID, result.userSpaceID);

                            // Collectors.toMap rejects duplicate keys, so every returned token
                            // must belong to a different space ID.
                            m_accessTokenMap = result.accessTokenInfos.stream()
                                    .collect(Collectors.toMap(ati -> ati.getSpaceScope().getSpaceId(), ati -> ati));

                            return null;
                        } else {
                            return Promise.failure(3);
                        }
                    }
                }, Promise.<Void, String> emptyFailureHandler());
        }
    }
    
    /**
     * Only checks the credentials: the result is discarded, so nothing is stored, and integer
     * failures pass through.
     */
    public Promise<Boolean,Integer> checkAuthorized(final String hostURL, final String userID, final String password) {
        return refreshTokenOrAuthorize(hostURL, userID, password, null, null, null)
            .then(new SuccessHandler<RefreshOrSignInResult>() {
                @Override
                public Object success(final RefreshOrSignInResult result) {
                    return Boolean.TRUE;
                }
            }, Promise.<Boolean, Integer> emptyFailureHandler());
    }

    /**
     * There are three paths: refresh when a refresh token and a space ID are both present, full
     * sign-in when a user ID and a password are present, and otherwise the login dialog. Failures
     * resolve to codes: 2 for an HTTP error that is not handled, 3 for a non-HTTP error or a
     * missing result.
     */
    private Promise<RefreshOrSignInResult,Integer> refreshTokenOrAuthorize(final String hostURL, final String userID, final String password, final String organization,
            final String refreshToken, final String spaceId) {
        if (refreshToken != null && spaceId != null) {
            return SignIn.refreshToken(refreshToken, spaceId, OUTH2_CLIENT_ID)
                    .then(new SuccessHandler<CommandResult<RefreshTokenResult,Void>>() {
                        @Override
                        public Object success(final CommandResult<RefreshTokenResult, Void> cr) {
                            final RefreshTokenResult trr = cr.primaryResult;
                            // A refresh yields one access token and no refresh token or space ID,
                            // which tells refreshTokenOrSignIn to update just that space.
                            return new RefreshOrSignInResult(trr.getAccessTokenInfo());
                        }
                    }, new FailureHandler<CommandError>() {
                        @Override
                        public Object failure(final CommandError error) {
                            int returnCode = 3;
                            if (error.catchedThrowable instanceof HTTPError) {
                                final HTTPError httpError = (HTTPError)error.catchedThrowable;
                                final int status = httpError.response.getStatusCode();
                                // Status 400, or 401 outside start-up, drops the refresh token in
                                // memory and in storage along with the secure tokens. A 401 during
                                // start-up leaves the token in place and returns 2.
                                if (400 == status || (401 == status && !N4ApplicationTask.impl_isInStartUp())) {
                                    // refresh token invalid by back-end - reset user data
                                    m_refreshToken = null;
                                    final N4DMLLocalStorageAccess localStorageAccess = N4Factory.getInstance().getLocalStorageAccess();
                                    localStorageAccess.removeItem(PREF_REFRESH_TOKEN);
                                    
                                    resetSecureAccessTokens();

                                    // on 401 without a password switch to the log-in dialog
                                    if (401 == status && password == null) {
                                        return new Promise<Object, Object>(new PromiseExecutor<Object, Object>() {
                                            @Override
                                            public void execute(final Promise<Object, Object> promise,
                                                final PromiseFunction<Object> resolve, final PromiseFunction<Object> reject) {
                                                callLogIn(resolve);
                                            }
                                            // shows the log-in dialog again as long as it fails
                                            private void callLogIn(final PromiseFunction<Object> resolve) {
                                                // dontFetchUserFile=true makes the dialog's sign-in
                                                // store new tokens through updateCredentials without
                                                // loading the user file; the token for the space is
                                                // then read from m_accessTokenMap.
                                                loginWithDialog(getUserID(), true, null, 0, true)
                                                        .then(new SuccessHandler<Void>() {
                                                            @Override
                                                            public Object success(final Void vd) {
                                                                final AccessTokenInfo info = m_accessTokenMap.get(spaceId);
                                                                if (info != null) {
                                                                    resolve.call(new RefreshOrSignInResult(info));
                                                                } else {
                                                                    resolve.call(null);
                                                                }
                                                                return null;
                                                            }
                                                        }, new FailureHandler<Object>() {
                                                            @Override
                                                            public Object failure(final Object error) {
                                                                // Every failure opens the dialog again, so this
                                                                // promise never rejects and settles only after a
                                                                // sign-in succeeds.
                                                                callLogIn(resolve);
                                                                return null;
                                                            }
                                                        });
                                            }
                                        });
                                    }
                                    // With the refresh token now null, the call moves on to the
                                    // credential path when a password is present, or to the dialog
                                    // path otherwise.
                                    return refreshTokenOrAuthorize(hostURL, userID, password, organization, null, null);
                                }
                                returnCode = 2;
                            }
                            return returnCode;
                        }
                    });
        }
        else if (userID != null && password != null) {
            if (hostURL != null) {
                // The host is set before the sign-in call, so the request goes to the host that
                // was entered.
                N4Factory.getInstance().getRuntimeConfig().setEnforeHost(hostURL);
            }
            return SignIn.signInAllSpaces(new SignInCredential(OUTH2_CLIENT_ID, password, userID))
                .then(new SuccessHandler<CommandResult<SignInAllSpacesResult,Void>> () {
                    @Override
                    public Object success(final CommandResult<SignInAllSpacesResult,Void> cr) {
                        final SignInAllSpacesResult result = cr.primaryResult;
                        return new RefreshOrSignInResult(result.getRefreshToken(), result.getUserSpaceId(), result.getAccessTokenInfos());
                    }
                }, new FailureHandler<CommandError>() {
                    @Override
                    public Object failure(final CommandError error) {
                        int returnValue = 3;
                        if (error.catchedThrowable instanceof HTTPError) {
                            final HTTPError httpError = (HTTPError)error.catchedThrowable;
                            final int status = httpError.response.getStatusCode();
                            if (400 == status) {
                                // user authentication failed - reset user data
                                m_refreshToken = null;
    
                                final N4DMLLocalStorageAccess localStorageAccess = N4Factory.getInstance().getLocalStorageAccess();
                                localStorageAccess.removeItem(PREF_REFRESH_TOKEN);
                                
                                resetSecureAccessTokens();

                                // The refresh token was just set to null, so refreshAccessToken
                                // opens the login dialog when a user and a space are stored, and
                                // fails otherwise.
                                return refreshAccessToken(spaceId);
                            }
                            returnValue = 2;
                        }
                        return returnValue;
                    }
                });
        } else {
            // refresh token missing
            m_refreshToken = null;

            final N4DMLLocalStorageAccess localStorageAccess = N4Factory.getInstance().getLocalStorageAccess();
            localStorageAccess.removeItem(PREF_REFRESH_TOKEN);

            // switch to log-in dialog
            resetSecureAccessTokens();

            // A successful dialog resolves with a null result, which refreshTokenOrSignIn turns
            // into failure 3; a failed dialog maps to 2.
            return loginWithDialog(getUserID(), getAccessToken(spaceId) != null)
                .then(new SuccessHandler<Void>() {
                    @Override
                    public Object success(final Void vd) {
                        return null;
                    }
                }, new FailureHandler<Object>() {
                    @Override
                    public Object failure(final Object error) {
                        return 2;
                    }
                });
        }
    }

    /**
     * A null result fails with 3. A sign-in (spaceId null) or any result with a space ID is
     * applied through updateCredentials, whose failure maps to 3. A refresh of space S updates
     * only S's entry in m_accessTokenMap and changes no other credentials.
     */
    private Promise<Void,Integer> refreshTokenOrSignIn(final String hostURL, final String userID, final String password, final String organization,
            final String refreshToken, final String spaceId) {
        return refreshTokenOrAuthorize(hostURL, userID, password, organization, refreshToken, spaceId)
            .then(new SuccessHandler<RefreshOrSignInResult>() {
                @Override
                public Object success(final RefreshOrSignInResult result) {
                    if (result != null) {
                        if (spaceId == null || result.userSpaceID != null) {
                            return updateCredentials(hostURL, userID, result, false, false)
                                        .then(new SuccessHandler<Void>() {
                                            @Override
                                            public Object success(final Void result) {
                                                return null;
                                            }
                                        }, new FailureHandler<Object>() {
                                            @Override
                                            public Object failure(final Object error) {
                                                return Promise.failure(3);
                                            }
                                        });
                            }
                            else {
	                        // refreshed space tokens - replace the matching token in the current structure
	                        if (!result.accessTokenInfos.isEmpty()) {
	                            final AccessTokenInfo replaceInfo = result.accessTokenInfos.get(0);
	                            m_accessTokenMap.put(spaceId, replaceInfo);
	                            return Promise.when(null);
	                        }
	                        m_accessTokenMap.remove(spaceId);
	                        return Promise.failure(2);
                        }
                    }
                    return Promise.failure(3);
                }
            }, Promise.<Void, Integer> emptyFailureHandler());
    }

    /**
     * Signs in with the secure scope and stores every returned token with the response's
     * expiresIn. It still fails with 2 if no valid token exists for the requested space
     * afterwards. An HTTP status outside 200–399 gives 2; any other error gives 1.
     */
    private Promise<Void,Integer> refreshSecureToken(final String spaceId, final String userID, final String password) {
        return SignIn.signInAllSpaces(new SignInCredential(OUTH2_CLIENT_ID, password, userID), s_secureScope)
                    .then(new SuccessHandler<CommandResult<SignInAllSpacesResult,Void>> () {
                        @Override
                        public Object success(final CommandResult<SignInAllSpacesResult,Void> cr) {
                            final SignInAllSpacesResult result = cr.primaryResult;
                            result.getAccessTokenInfos().forEach((ai) -> setSecureAccessToken(ai.getSpaceScope().getSpaceId(), ai, result.getExpiresIn()));
                            if (getSecureAccessToken(spaceId) == null) {
                                return Promise.failure(2);
                            }
                            return null;
                        }
                    }, new FailureHandler<CommandError>() {
                        @Override
                        public Object failure(final CommandError error) {
                            if (error.catchedThrowable instanceof HTTPError) {
                                final HTTPError httpError = (HTTPError)error.catchedThrowable;
                                final int status = httpError.response.getStatusCode();
                                if (status < 200 || status >= 400) {
                                    return Promise.failure(2);
                                }
                            }
                            return 1;
                        }
                    });
    }
        
    /**
     * Reads the stored refresh token of the given user (lowercased) from system storage, so it
     * also works for users who are not active.
     */
    public boolean isUserLoggedIn(String userID) {
        if (userID != null) {
            final N4DMLLocalStorageAccess storage = N4Factory.getInstance().getSystemLocalStorageAccess();
            final String refreshToken = storage.getUserString(StringHelper.toLowerCaseAscii(userID), PREF_REFRESH_TOKEN);
            return refreshToken != null;
        }
        return false;
    }

    /**
     * Resolves TRUE when no PIN hash is stored and FALSE when a PIN check is not allowed, the
     * entry is cancelled, no task can show the prompt, or the hash can't be used. A correct PIN
     * resets the invalid count and stores the list only if the count changed. A wrong PIN raises
     * and stores the count, then starts over with a fresh check.
     */
    private Promise<Boolean,?> handlePIN(N4UserData userData) {
        if (!userData.isPINCheckAllowed()) {
            return Promise.when(Boolean.FALSE);
        }
        
        return userData.fetchPINHash().then(new SuccessHandler<String>() {

            @Override
            public Object success(String pinHash) {
                if (StringHelper.isEmpty(pinHash)) {
                    return Boolean.TRUE;
                }
                
                try {
                    final N4PinHelper pinHelper = new N4PinHelper(pinHash);

                    N4ApplicationTask task = N4ApplicationTask.impl_getLockScreenTask();
                    // The lock-screen task shows the prompt when one exists; otherwise the main
                    // task does.
                    if (task == null) task = N4ApplicationTask.impl_get_mainTask();
                    
                    if (task != null) {
                        return task.impl_show_pin().then(new SuccessHandler<String>() {
                            @Override
                            public Object success(String pin) {

                                if (pin != null) {
                                    try {
                                        if (pinHelper.verify(pin)) {
                                            if (userData.resetInvalidPINCount()) {
                                                storeUserList();
                                            }
                                            return Boolean.TRUE;
                                        } else {
                                            userData.increaseInvalidPINCount();
                                            storeUserList();
                                            return handlePIN(userData);
                                        }
                                    } catch (InvalidKeySpecException exc) {
                                        // falls through to Boolean.FALSE
                                    }
                                }
                                return Boolean.FALSE;
                            }
                        }, Promise.<Boolean, String> emptyFailureHandler());
                    }
                } catch (IllegalArgumentException | NoSuchAlgorithmException exc) {
                    // falls through to Boolean.FALSE
                }
                return Boolean.FALSE;
            }
        }, Promise.<Boolean,String>emptyFailureHandler());
    }

    /**
     * Returns at once when the lowercased ID is already active and forceLogin is false. A stored
     * refresh token plus a known user entry require a PIN. After a successful check, a missing
     * token opens the login dialog; otherwise the user's stored token and space ID are applied. A
     * FALSE result or a failure opens the login dialog.
     */
    public Promise<Void, ?> switchUser(String userID, final boolean forceLogin) {
        final N4Factory factory = N4Factory.getInstance();
        final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();
        final String newUserID = (userID != null) ? StringHelper.toLowerCaseAscii(userID) : null;
        final String currentUserID = systemStorage.getUserID();
        if (!forceLogin && StringHelper.equals(newUserID, currentUserID)) {
            return Promise.when(null);
        }
        final String refreshToken = (newUserID != null) ? systemStorage.getUserString(newUserID, PREF_REFRESH_TOKEN) : null;
        String userSpaceID = null;
        if (newUserID != null) {
            userSpaceID = systemStorage.getUserString(newUserID, PREF_USER_SPACE_ID);
        }
        
        resetSecureAccessTokens();

        Promise<Boolean,?> handlePINPromise = null;
        if (refreshToken != null) {
            N4UserData userData = getUserDataFromUserID(newUserID);
            if (userData != null) {
                handlePINPromise = handlePIN(userData);
            }
        }

        if (handlePINPromise == null) {
            handlePINPromise = Promise.when(Boolean.TRUE);
        }
        
        final String finalNewUserID = newUserID;
        final String finalRefreshToken = refreshToken;
        final String finalUserSpaceID = userSpaceID;

        return handlePINPromise.then(new SuccessHandler<Boolean>() {
            
            @Override
            public Object success(Boolean success) {    
                if (Boolean.TRUE.equals(success)) {
                    if (finalRefreshToken == null) {
                        return loginWithDialog(userID, false);
                    }
                    // The access-token list is empty, so the new user's access tokens come later
                    // through refreshAccessToken when a space first needs one.
                    return updateCredentials(null, finalNewUserID, new RefreshOrSignInResult(finalRefreshToken, finalUserSpaceID, new DataList<AccessTokenInfo>()), false, false);
                } else {
                    return loginWithDialog(userID, false);
                }
            }
        }, new FailureHandler<Object>() {
            @Override
            public Object failure(Object obj) {
                return loginWithDialog(userID, false);
            }
        });
    }
    
    /**
     * Same as switchUser but without the PIN check or the same-user shortcut; a stored token and
     * an entry in the user list are both needed, otherwise the login dialog opens.
     */
    public Promise<Void, ?> switchUserByBeaconLock(final String userID) {
        final N4Factory factory = N4Factory.getInstance();
        final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();
        final String newUserID = (userID != null) ? StringHelper.toLowerCaseAscii(userID) : null;
        final String refreshToken = (newUserID != null) ? systemStorage.getUserString(newUserID, PREF_REFRESH_TOKEN) : null;
        String userSpaceID = null;
        N4UserData userInfo = null;
        if (newUserID != null) {
            userSpaceID = systemStorage.getUserString(newUserID, PREF_USER_SPACE_ID);

            userInfo = getUserDataFromUserID(newUserID);
        }

        
        resetSecureAccessTokens();

        if (refreshToken == null || userInfo == null) {
            return loginWithDialog(userID, false);
        } else {
            return updateCredentials(null, newUserID, new RefreshOrSignInResult(refreshToken, userSpaceID, new DataList<AccessTokenInfo>()), false, false);
        }        
    }
        
    /**
     * For the active user, the credentials are cleared and the GUI restarts; for another user,
     * only that user's stored refresh token is removed. In both cases the selected organization is
     * forgotten in memory and in that user's storage.
     */
    public void logout(final String userID) {
        if (userID != null) {
            final N4DMLLocalStorageAccess systemStorage = N4Factory.getInstance().getSystemLocalStorageAccess();
            final String currentUserID = systemStorage.getUserID();
            final String newUserID = StringHelper.toLowerCaseAscii(userID);
            if (StringHelper.equals(newUserID, currentUserID)) {
                updateCredentials(null, currentUserID, null, true, false);
            } else {
                systemStorage.removeUserString(newUserID, PREF_REFRESH_TOKEN);
            }
            m_userSelectedOrganization = null;
            systemStorage.removeUserString(newUserID, PREF_ORG_ID);
            resetSecureAccessTokens();
        }
    }

    public void logoutCurrentUser() {
        final String userID = N4Factory.getInstance().getLocalStorageAccess().getUserID();
        if (userID != null) {
            logout(userID);
        }
    }
    
    /**
     * Applies in this order: a changed host wipes all users and IDs; clear removes the stored
     * tokens; clearUserFile drops notification registrations and the cached files; the user moves
     * to the front of the list; the token and the list are stored; the in-memory tokens are
     * replaced; the flags are recomputed; and the GUI and lock screen are reset.
     */
    private void setNewCredentials(final N4ApplicationTask task, final String hostURL, final String userID, boolean clearUserFile, RefreshOrSignInResult result, boolean clear) {
        final N4Factory factory = N4Factory.getInstance();
        final N4DMLRuntimeConfig runtimeConfig = factory.getRuntimeConfig();
        final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();
        final N4DMLLocalStorageAccess userStorage = factory.getLocalStorageAccess();

        boolean updateUserList = false;

        // removing user-specific data...
        if (hostURL != null) {
            // server changed - clear all users
            final ArrayList<N4UserData> list = getUserList();
            for (final N4UserData data : list) {
                systemStorage.deleteUser(data.userID);
            }
            
            systemStorage.setUserID(null);
            systemStorage.setOrganizationID(null);
            m_userList.clear();
            runtimeConfig.setEnforeHost(hostURL);
            
            updateUserList = true;
        }
        
        if (clear) {
            userStorage.removeItem(PREF_ACCESS_TOKEN_DEPRECATED);
            userStorage.removeItem(PREF_REFRESH_TOKEN);
            userStorage.removeItem(PREF_USER_SPACE_ID);
            m_userSpaceID = null;
        }

        if (clearUserFile) {
            // A null registration ID removes every registration of this delegate, covering both
            // the organization file and the staff contact.
            NotificationCenter.getInstance().unregisterDelegate(this, null);

            m_userFile = null;
            m_organizationFile = null;
            m_contactRef = null;
            m_loginCDO.setContact(null);
        }
            
        if (userID != null) {
            systemStorage.setUserID(userID);

            // add new user - at index 0
            final ArrayList<N4UserData> list = getUserList();
            // Example: with [u1, u2, u3], switching to u3 (index 2) removes it, resets its PIN
            // count and gives [u3, u1, u2]. A new user is inserted at 0, and when the list goes
            // beyond 64 entries the last one is removed and its storage deleted.
            int index = getUserIndex(userID);
            if (index < 0) {
                final N4UserData data = new N4UserData();
                data.userID = userID;
                list.add(0, data);
                if (list.size() > MAX_USER_DATA) {
                    final N4UserData userData = list.remove(list.size() - 1);
                    systemStorage.deleteUser(userData.userID);
                }
                updateUserList = true;
            } else if (index > 0) {
                final N4UserData data = list.remove(index);
                data.resetInvalidPINCount();                
                list.add(0, data);
                updateUserList = true;
            } else if (index == 0) {
                if (list.get(index).resetInvalidPINCount()) {
                    updateUserList = true;
                }
            }
        }
        
        // storing the refresh token of the new user...
        if (userID != null) {
            final String refreshToken = (result != null) ? result.refreshToken : null;
            // A null result stores a null token, which leaves the user marked as not logged in for
            // isUserLoggedIn.
            userStorage.setStringItem(PREF_REFRESH_TOKEN, refreshToken);
        }

        if (updateUserList) {
            storeUserList();
        }

        // A null result clears the access tokens and the refresh token; a non-null one replaces
        // both, and the space ID is written only when it changes.
        if (result != null) {
            m_accessTokenMap = result.accessTokenInfos.stream()
                    .collect(Collectors.toMap(ati -> ati.getSpaceScope().getSpaceId(), ati -> ati));
            m_refreshToken = result.refreshToken;
            if (!StringHelper.equals(m_userSpaceID, result.userSpaceID)) {
                m_userSpaceID = result.userSpaceID;
                userStorage.setStringItem(PREF_USER_SPACE_ID, m_userSpaceID);
            }
        } else {
            m_accessTokenMap.clear();
            m_refreshToken = null;
        }
        
        // The user may have changed, so the flags are read again from that user's storage together
        // with the system list.
        initFeaturePreviewFlags(factory.getLocalStorageAccess().getStringItem(FEATURE_PREVIEW_SETTING, null), systemStorage.getStringItem(FEATURE_PREVIEW_SETTING, null));
        
        final N4ApplicationTask lockedScreenTask = N4ApplicationTask.impl_reset_unlock_screen();
        if (task != null) {
            task.impl_reset_application(true);
        }
        // A null task means the GUI was not shut down here, which is passed on as the main-task
        // flag when the screen is unlocked.
        final boolean guiTaskIsMain = (task == null);
        N4ApplicationTask.impl_unlock_screen(lockedScreenTask, guiTaskIsMain);
            
    }
        
    /**
     * Lowercases the host and the user ID; a host equal to the current one counts as no change.
     * With no stored user, clear is ignored and the user file is always dropped. Otherwise a new
     * host, a different user or clear means a GUI restart, and the user file is dropped exactly
     * when the GUI restarts. Example: active "u1" and a new "U2" gives "u2", so the GUI restarts;
     * "U1" matches, so nothing restarts.
     */
    private Promise<Void,?> updateCredentials(final String hostURL, final String userID, RefreshOrSignInResult result, boolean clear, final boolean dontRestartGui) {
        final N4Factory factory = N4Factory.getInstance();
        final N4DMLRuntimeConfig runtimeConfig = factory.getRuntimeConfig();
        final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();

        final N4ApplicationTask mainTask;
        boolean restartGui = false;
        final boolean clearUserFile;
        final String updatedHostURL;
        String updatedUserID;

        // check arguments...
        if (hostURL != null) {
            final String nmspc = StringHelper.toLowerCaseAscii(hostURL);
            if (!StringHelper.equals(nmspc, runtimeConfig.getEnforeHost())) {
                updatedHostURL = nmspc;
            } else { // no change
                updatedHostURL = null;
            }
        } else {
            updatedHostURL = hostURL;
        }
        if (userID != null) {
            updatedUserID = StringHelper.toLowerCaseAscii(userID);
        } else {
            updatedUserID = userID;
        }
        final String currentUserID = systemStorage.getUserID();
        if (currentUserID != null) {
            if (updatedHostURL == null) {
                if (!clear) {
                    restartGui = !StringHelper.equals(updatedUserID, currentUserID);
                } else {
                    // clear all...
                    updatedUserID = null;
                    restartGui = true;
                }
            } else {
                restartGui = true;
            }
            clearUserFile = restartGui;
        } else {
            clear = false;
            clearUserFile = true;
        }

        if (restartGui && !dontRestartGui) {
            mainTask = N4ApplicationTask.impl_get_mainTask();
            final String finalUserID = updatedUserID;
            final boolean finalClear = clear;
            // block the GUI...
            return mainTask.impl_shutdownWithBlocking()
                    .then(new SuccessHandler<Void>() {
                        @Override
                        public Object success(Void vd) {
                            setNewCredentials(mainTask, updatedHostURL, finalUserID, clearUserFile, result, finalClear);
                            return null;
                        }
                    }, new FailureHandler<Object>() {
                        @Override
                        public Object failure(Object obj) {
                            setNewCredentials(mainTask, updatedHostURL, finalUserID, clearUserFile, result, finalClear);
                            return null;
                        }
                    });
        } else {
            setNewCredentials(null, updatedHostURL, updatedUserID, clearUserFile, result, clear);
        }
        return Promise.when(null);
    }
    
    /**
     * True only when the reference is a ContactRef whose representation ref text equals the
     * representation ref of one of the user file's AccessInfos; false when there is no user file.
     */
    public boolean matchesCurrentUser(AbstractContactRef ar) {
        boolean matches = false;
        final UserFile userFile = m_userFile;
        if (userFile != null && ar instanceof ContactRef) {
            final ContactRef    contactRef = (ContactRef)ar;
            final PDORef<?>    representation = contactRef.getRepresentation();
            if (representation != null) {
                final String                refText = representation.getRef();
                if (refText != null) {
                    for (final AccessInfo accessInfo: userFile.getAccessInfos()) {
                        if (StringHelper.equals(refText, accessInfo.getRepresentation().getRef())) {
                            matches = true;
                            break;
                        }
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Always takes the first AccessInfo, not the one chosen by getCurrentAccessInfo.
     */
    private DORef<? extends ReferenceableDataObject> getCurrentUserInfo() {
        final UserFile userFile = m_userFile;
        if (userFile != null) {
            final DataList<AccessInfo> accessInfos = userFile.getAccessInfos();
            if (accessInfos.size() > 0) {
                return accessInfos.get(0).getIndividualContact();
            }
        }
        return null;
    }

    public DisplayInfo getUserDisplayInfo() {
        DORef<? extends ReferenceableDataObject> userRef = getCurrentUserInfo();
        return userRef == null ? null : getUserDisplayInfo(userRef);
    }

    /**
     * An IDORef shows the display info of its base object; any other reference is treated as a
     * PDORef.
     */
    private static DisplayInfo getUserDisplayInfo(DORef<? extends ReferenceableDataObject> userRef) {
        return (userRef instanceof IDORef) ? ((IDORef<?,?>)userRef).getBaseDisplayInfo() : ((PDORef<?>)userRef).getDisplayInfo();
    }
    
    /**
     * Stores the reference URI on entry 0 and stores the list right away. The contact reference is
     * fetched afterwards and set on the same entry, but it is only written out with the next
     * storeUserList.
     */
    private void updateCurrentUserData() {
        final DORef<? extends ReferenceableDataObject> userRef = getCurrentUserInfo();
        final ArrayList<N4UserData> list = getUserList();
        if (list.size() > 0) {
            final N4UserData data = list.get(0);
            data.refURI = userRef.getRef();
            storeUserList();
            fetchCurrentAccessInfoContactRef().then(new SuccessHandler<ContactRef>() {
                @Override
                public Object success(ContactRef contactRef) {
                    data.contactRef = contactRef;
                    return contactRef;
                }
            }, Promise.<ContactRef,Throwable>emptyFailureHandler());
        }
    }

    /**
     * Returns at once; when the contact is missing, a fetch is started and fills it in later.
     */
    public N4LoginCDO getLoginCDO() {
        if (m_loginCDO.getContact() == null) {
            fetchCurrentAccessInfoContactRef();
        }
        return m_loginCDO;
    }

    public Promise<ContactRef, ?> getCurrentAccessInfoContactRef() {
        final ContactRef    contactRef = m_contactRef;
        if (contactRef != null) {
            return Promise.when(contactRef);
        } else {
            return fetchCurrentAccessInfoContactRef();
        }
    }

    /**
     * One fetch updates both the cached m_contactRef and the login CDO.
     */
    public Promise<ContactRef, ?> fetchCurrentAccessInfoContactRef() {
        return ContactsHelper.fetchCurrentAccessInfoContactRef()
                .then(new SuccessHandler<ContactRef>() {
                    @Override
                    public Object success(ContactRef result) {
                        m_contactRef = result;
                        m_loginCDO.setContact(result);
                        return result;
                    }
                }, Promise.<ContactRef, Throwable>emptyFailureHandler());
    }

    /**
     * A professional-identity reference is mapped to its base IndividualContact reference; any
     * other reference is cast as it is. getCurrentAccessInfo must not return null here.
     */
    public PDORef<IndividualContact> getCurrentStaff() {
        final DORef<? extends ReferenceableDataObject> userRef = getCurrentAccessInfo().getIndividualContact();
        if (userRef instanceof ProfessionalIdentityDORef) {
            return (PDORef<IndividualContact>)(PDORef)((ProfessionalIdentityDORef)userRef).getBaseReference();
        }
        return (PDORef<IndividualContact>)userRef;
    }

    public Promise<IndividualContact, ?> getCurrentAccessInfoIndividualContact() {
        return getCurrentStaff().getOrFetchObject();
    }

    /** @return a new ContactRef instance for the given contact. */
    public static Promise<ContactRef, ?> fetchUserInfo(final DORef<? extends ReferenceableDataObject> contact) {
        return ContactsHelper.fetchContactRef(contact);
    }

    /**
     * The PDO ID loads the contact and the IDO ID, if present, picks the professional identity;
     * without an IDO ID the identity is null. Exceptions thrown while the chain is being set up
     * become a failed promise.
     */
    public static Promise<ContactRef, ?> fetchUserInfoFromRef(final String refURI) {
        final N4URI uri = new N4URI(refURI);
        final Promise<IndividualContact, ?> indPromise;
        try {
            indPromise = IndividualContact.loadByID(uri.getPdoID());
            return indPromise
            .then(new SuccessHandler<IndividualContact>() {
               public Object success(final IndividualContact contact) {
            	   final ProfessionalIdentity ida;
            	   final String idoID = uri.getIdoID();
            	   if (idoID != null) {
            		   ida = contact.getProfessionalIdentitySet().getByID(idoID);
            	   } else {
					   ida = null;
            	   }
                   return ContactsHelper.getContactRef(contact, ida);
               }
            }, Promise.<ContactRef,Throwable>emptyFailureHandler());
        } catch (final Exception exc) {
            return Promise.failure(exc);
        }
    }

    public static final Promise<IndividualContact, ?> fetchContact(final ContactRef contactRef) {
        final DORef<IndividualContact> contactObjRef = (DORef<IndividualContact>) contactRef.getContactObjRef();
        // After the fetch, an IDORef yields its base IndividualContact; otherwise the fetched
        // object is returned.
        return contactObjRef.fetch()
            .then(new SuccessHandler<Object>() {
               public Object success(final Object contact) {
                   if (contactObjRef instanceof IDORef) {
                       return (IndividualContact)((IDORef<?,?>)contactObjRef).getBase();
                   }
                   return contact;
               }
               
            }, Promise.<IndividualContact,Throwable>emptyFailureHandler());
    }
    
    /**
     * Searches m_userList directly with an exact comparison, so the list must already be loaded
     * and the ID lowercased; returns -1 when the user is not found.
     */
    private int getUserIndex(final String userID) {
        int index = -1;
        final int size = m_userList.size();
        for (int i = 0; i < size; ++i) {
            if (StringHelper.equals(userID, m_userList.get(i).userID)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Expects {"userList":[...]}, with each element read by N4UserData.read. Any exception is
     * printed and the entries read up to that point stay in the list. The list is created with
     * room for 65 entries, one more than the cap, to hold a user before eviction.
     */
    private void loadUserList() {
        m_userList = new ArrayList<N4UserData>(MAX_USER_DATA + 1);
        try {
            final N4Factory factory = N4Factory.getInstance();
            final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();
            String storedUserList = systemStorage.getStringItem(PREF_USER_LIST, null);
            if (storedUserList != null) {
                final N4CharReader reader = new N4CharReader(storedUserList);
                final JsonReader json = new JsonReader(reader);
                json.setLenient(true);
                json.beginObject();
                while (json.hasNext()) {
                    final String name = json.nextName();
                    if (StringHelper.equals(name, PREF_USER_LIST)) {
                        json.beginArray();
                        while (json.hasNext()) {
                            final N4UserData userData = new N4UserData();
                            userData.read(json);
                            m_userList.add(userData);
                        }
                        json.endArray();
                    }
                }
                json.endObject();
                json.close();
            }
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }
    
    /**
     * Writes the same shape that loadUserList reads. Any exception is ignored, so storage keeps
     * its previous value.
     */
    private void storeUserList() {
        try {
            final N4CharWriter writer = new N4CharWriter();
            final JsonWriter json = new JsonWriter(writer);
            json.setLenient(true);
            json.beginObject();
            json.name(PREF_USER_LIST);
            json.beginArray();
            final int size = m_userList.size();
            for (int i = 0; i < size; ++i) {
                final N4UserData userData = m_userList.get(i);
                userData.write(json);
            }
            json.endArray();
            json.endObject();
            json.close();
            
            final N4Factory factory = N4Factory.getInstance();
            final N4DMLLocalStorageAccess systemStorage = factory.getSystemLocalStorageAccess();
            systemStorage.setStringItem(PREF_USER_LIST, writer.toString());
            
        } catch (final Exception exc) {
        }
    }

    /**
     * Uses the cached contact reference first; then the display info of the first AccessInfo; then
     * that of the user's N4user. The second line shows the staff ID only for
     * IndividualContactDisplayInfo.
     */
    public DoubleLineTemplateValueWithIdentityImage getCurrentUserTemplate() {
        DoubleLineTemplateValueWithIdentityImage userTemplate = null;
        if (m_contactRef != null) {
            userTemplate = N4LoginCDO.getContactRefTemplate(m_contactRef);
        } else {
            DisplayInfo userInfo = getUserDisplayInfo();
            if (userInfo == null) {
                final UserFile userFile = getUserFile();
                if (userFile != null) {
                    userInfo = userFile.getN4user().getDisplayInfo();
                }
            }
            if (userInfo != null) {
                userTemplate = new DoubleLineTemplateValueWithIdentityImage();
                userTemplate.setPrimaryInfo(userInfo.getName());
                userTemplate.setIdentityImage((PDORef)userInfo.getIdentityImage());
                if (userInfo instanceof IndividualContactDisplayInfo) {
                    userTemplate.setSecondaryInfo(((IndividualContactDisplayInfo)userInfo).getStaffRole().getStaffID());
                }
            }
        }
        return userTemplate;
    }

    @Override
    public void handleNotification(NotificationCenter notificationCenter,
                                   Notification notification,
                                   NotificationCenterApplicationState currentApplicationState) {
        // Only two kinds of change clear the cached access-right data: a change under
        // "userAccessLevels" on the organization file, and a change under "staffRole" on an
        // individual contact.
        final DORef<?> notifiedObject = notification.getNotifiedForObject();
        if (notifiedObject == null) {
            return;
        }
        if (notifiedObject instanceof OrganizationFileDORef) {
            if (notification.getChanges().stream()
                    .anyMatch(c -> c.getSelector() != null && c.getSelector().startsWith("userAccessLevels"))) {

                N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
            }
        }
        if (notifiedObject instanceof IndividualContactDORef) {
             if (notification.getChanges().stream()
                     .anyMatch(c -> c.getSelector() != null && c.getSelector().startsWith("staffRole"))) {
 
                 N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
             }
        }
    }

    @Override
    public void registrationIdentifierChanged(final String from, final String to) {
        // Whichever of the two stored registration IDs matches the old value is updated; an
        // unknown ID is ignored.
        if (StringHelper.equals(from, m_orgFileNotificationID)) {
            m_orgFileNotificationID = to;
        } else if (StringHelper.equals(from, m_staffContactNotificationID)) {
            m_staffContactNotificationID = to;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getOrganizationCachedGlobalData(String cacheKey) {
        // The cast is unchecked, so the caller's T must match the stored type or a
        // ClassCastException occurs where the value is used.
        return (T) m_organizationCachedGlobalData.get(cacheKey);
    }

    @Override
    public void setOrganizationCachedGlobalData(String cacheKey, Object data) {
        m_organizationCachedGlobalData.put(cacheKey, data);
    }

    /**
     * Carries either a refresh result (a single token, no refresh token or space ID) or a full
     * sign-in result; refreshTokenOrSignIn tells them apart by userSpaceID.
     */
    static class RefreshOrSignInResult {

        private final String refreshToken;
        private final String userSpaceID;
        private final List<AccessTokenInfo> accessTokenInfos;
        
        RefreshOrSignInResult(final AccessTokenInfo info) {
            refreshToken = null;
            userSpaceID = null;
            // A null info gives an empty list, so refreshTokenOrSignIn removes the space's token
            // and fails with 2.
            accessTokenInfos = info != null ? Collections.singletonList(info) : Collections.emptyList();
        }

        RefreshOrSignInResult(final String refreshToken, final String userSpaceID, final DataList<AccessTokenInfo> accessTokenInfos) {
            this.refreshToken = refreshToken;
            this.userSpaceID = userSpaceID;
            // Copies the entries into a plain List, so later changes to the DataList passed in do
            // not affect the result.
            this.accessTokenInfos = accessTokenInfos.stream().collect(Collectors.toList());
        }
    }
}
