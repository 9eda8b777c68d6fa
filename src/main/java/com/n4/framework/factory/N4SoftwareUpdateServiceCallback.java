/*
 * Single status sink for update progress. The codes group by range: 0 for no status, 10 to 12 for
 * finished, 100 to 101 for in progress and 1000 to 1005 for errors. Any extra payload travels in
 * additionalData.
 */
package com.n4.framework.factory;

public interface N4SoftwareUpdateServiceCallback {
    int STATUS_NO_STATUS = 0;

    int STATUS_FINISHED_NO_UPDATE = 10;
    int STATUS_FINISHED_UPDATE_INSTALLED = 11;
    int STATUS_FINISHED_UPDATE_AVAILABLE = 12;

    int STATUS_ERROR_NO_CONNECTION = 1000;
    int STATUS_ERROR_TIMEOUT = 1001;
    int STATUS_ERROR_EXCEPTION = 1002;
    int STATUS_ERROR_DOWNLOAD_ABORTED = 1003;
    int STATUS_ERROR_INSTALLING_FAILED = 1004;
    int STATUS_ERROR_UNKNOWN_ERROR = 1005;

    int STATUS_PROGRESS_DOWNLOADING = 100;
    int STATUS_PROGRESS_INSTALLING = 101;

    void onStatus(int status, Object additionalData);
}
