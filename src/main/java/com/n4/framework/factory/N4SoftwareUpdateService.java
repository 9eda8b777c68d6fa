/*
 * Contract for checking for and starting software updates, which report through an
 * N4SoftwareUpdateServiceCallback, and for starting a download from a URL.
 * SoftwareUpdateVersionInfo bundles what is known about an available version.
 */
package com.n4.framework.factory;

import com.n4.framework.model.common.DateTime;

public interface N4SoftwareUpdateService {
    boolean checkSoftwareUpdate(N4SoftwareUpdateServiceCallback softwareUpdateCallback);

    /**
     * Holds public mutable fields with no logic; each field starts as null or false.
     */
    class SoftwareUpdateVersionInfo {
        public String dowloadURL;
        public boolean requiresManualDownload;
        public boolean requiresSystemUpdate;
        public String versionNumber;
        public DateTime deadlineForInstallation;
    }

    boolean startSoftwareUpdate(boolean autoDownload, N4SoftwareUpdateServiceCallback softwareUpdateCallback);

    boolean startDownload(String downloadURL);
}
