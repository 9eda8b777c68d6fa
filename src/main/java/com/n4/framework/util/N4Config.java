/*
 * Holds compile-time switches for debugging and logging, most of them derived from RELEASE. It
 * also holds mutable static feature flags and one method that sets the online reservation flag
 * from an application reference.
 */
package com.n4.framework.util;

import com.n4.framework.graph.applications.ApplicationsHelper;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.model.PDORef;

import java.util.Set;

public final class N4Config {

    /**
     * As a static final boolean this is a compile-time constant, so code that branches on it or on
     * the flags below is fixed at compile time; with false, developer options, debug and both
     * performance logs are on.
     */
    public static final boolean RELEASE = false;

    public static final boolean DEVELOPER_OPTIONS = !RELEASE;

    public static final boolean DEBUG = !RELEASE;

    public static final boolean LOG_PERFORMANCE = !RELEASE;

    public static final boolean LOG_MEASURE = !RELEASE;

    public static final int LOG_LEVEL = 3;

    /**
     * The leading false keeps file logging off whatever RELEASE is.
     */
    public static final boolean FILE_LOGGING = false && !RELEASE;

    public static final int FILE_LOG_LEVEL = 3;

    /**
     * Both branches give 5, so the file count does not depend on RELEASE.
     */
    public static final int FILE_LOGGING_FILES = RELEASE ? 5 : 5;

    /**
     * Outside release builds the size is 1024 * 1024 = 1048576.
     */
    public static final int FILE_LOGGING_SIZE = RELEASE ? 1000000512 : 1024 * 1024;

    public static final boolean FILE_LOGGING_KEEP_FILES = false;


    /**
     * The fields from here on are not final, so they can change at runtime; the booleans start
     * false and FEATUREPREVIEW_CHECK_AGE_IDS starts null.
     */
    public static boolean DEVELOPER_OPTIONS_ENABLED;

    public static boolean FEAUTUREPREVIEW_MARKETINGBETA;
    public static boolean FEATUREPREVIEW_CHRISTINA;
    public static boolean FEATUREPREVIEW_LEKKERLAND;
    public static boolean FEATUREPREVIEW_FISCALMEMORY;
    public static boolean FEATUREPREVIEW_KLIER;
    public static boolean FEATUREPREVIEW_EXPORT_ISD;
    public static boolean FEATUREPREVIEW_L3CERT;
    public static boolean FEATUREPREVIEW_OFFLINE_STATE;
    public static boolean FEATUREPREVIEW_OPR;
    public static boolean FEATUREPREVIEW_SUPPLIERCATALOG_AND_PURCHASE_LISTS;
    public static boolean FEATUREPREVIEW_VALORA;
    public static boolean FEATUREPREVIEW_CODE_SCAN_BETA;
    public static boolean FEATUREPREVIEW_KLIERSURVEY;
    public static boolean FEATUREPREVIEW_IMPORTEXPORT;
    public static boolean FEATUREPREVIEW_SERVICEBUND;
    public static boolean FEATUREPREVIEW_EXPORT_BETA;
    public static boolean FEATUREPREVIEW_TEST_FORCED_UPDATE;
    public static boolean FEATUREPREVIEW_SAFEBAG;
    public static boolean FEATUREPREVIEW_NO_PRINT_QUEUE_POLLING;
    public static boolean FEATUREPREVIEW_CUSTOM_LINKS;
    public static boolean FEATUREPREVIEW_LANDGARD;
    public static boolean FEATUREPREVIEW_SELFSERVICE;
    public static boolean FEATUREPREVIEW_DEBUG_SCANNERCAM;
    public static boolean FEATUREPREVIEW_LOTS;
    public static boolean FEATUREPREVIEW_CUWO_DEBUG;
    public static boolean FEATURE_PICKUP_DELIVERY_N4POS;
    public static boolean FEATUREPREVIEW_DISABLE_PICKUP_DELIVERY_N4POS;
    public static boolean FEATURE_GASTRO_COACH_EDITION;
    public static boolean FEATURE_ONLINE_STORE;
    /**
     * Set while the online reservation application is the active enfore application.
     */
    public static boolean FEATURE_ONLINE_RESERVATION;

    public static final boolean THREAD_LOGGING = false;

    public static Set<String> FEATUREPREVIEW_CHECK_AGE_IDS;

    /**
     * Switches the application features to the given enfore application; null switches them off.
     */
    public static void setActivateEnforeApplicationByRef(PDORef<EnforeApplication> application) {
        // Only this flag changes. It becomes true only for a non-null reference whose ID equals
        // N4_APP_ONLINE_RESERVATION_PDO_ID, and equals on the constant gives false for a null ID.
        FEATURE_ONLINE_RESERVATION = application != null
                && ApplicationsHelper.N4_APP_ONLINE_RESERVATION_PDO_ID.equals(application.getID());
    }
}
