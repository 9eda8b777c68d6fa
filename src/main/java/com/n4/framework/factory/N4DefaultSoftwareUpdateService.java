/*
 * Base for software update services: it compares dotted version strings, reads a latest-release
 * JSON object into a version-info record, turns a fixed-layout deadline string into a DateTime,
 * and relays status changes to a callback on a view's UI thread. parseLatestReleaseJSON hands the
 * deadline text to parseDeadlineDateTimeString only when that key was present. Subclasses supply
 * the other service methods, and startDownload reports failure unless they override it.
 */
package com.n4.framework.factory;

import android.util.JsonReader;
import android.view.View;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

public abstract class N4DefaultSoftwareUpdateService implements N4SoftwareUpdateService{
    @Override
    public boolean startDownload(String paramString) {
        return false;
    }

    /**
     * Returns true when either version is null, when the dot-separated segment counts differ, or
     * when any segment met during the walk is not an integer. Otherwise it walks the segments left
     * to right, and the first differing pair decides the result. For example, "1.2.10" against
     * "1.2.9" reaches 10 > 9 and returns false, while "1.2" against "1.2.0" returns true because
     * the counts differ.
     */
    protected static boolean checkNeedUpdate(String current, String remote){
        if(current==null || remote==null){
            return true;
        }
        System.out.println("CHECK-VERSION: "+current+":"+remote);
        String[] arrCurrent = StringHelper.split(current,'.');
        String[] arrRemote = StringHelper.split(remote,'.');
        if(arrCurrent.length != arrRemote.length){
            return true;
        }
        try {
            for(int i=0; i<arrCurrent.length; i++){
                String currentS = arrCurrent[i];
                String remoteS = arrRemote[i];
                // Segments are parsed only when their strings differ, so "01" against "1" parses
                // equal, neither branch returns, and the walk moves on.
                if(!StringHelper.equals(currentS,remoteS)){
                    if(Integer.parseInt(currentS) < Integer.parseInt(remoteS))
                        return true;
                    if(Integer.parseInt(currentS) > Integer.parseInt(remoteS))
                        return false;
                }
            }
            // Every segment matched numerically, so equal versions need no update.
            return false;
        } catch (Exception e){
            return true;
        }
    }

    /**
     * Reads exactly one top-level object and keeps only the keys version, url and
     * deadlineForInstallation. A missing version or url is stored as an empty string, and a
     * missing deadline is stored as a null deadline. Closing the JsonReader also closes the
     * wrapped reader and input.
     */
    protected static final void parseLatestReleaseJSON(InputStream input, N4SoftwareUpdateService.SoftwareUpdateVersionInfo versionInfo) throws IOException{
        InputStreamReader inputStream = new InputStreamReader( input, "UTF-8" );
        JsonReader jsonReader1 = new JsonReader( inputStream );
        // Lenient mode accepts input that strict JSON would reject, such as unquoted names.
        jsonReader1.setLenient( true );
        jsonReader1.beginObject();
        DateTime dateTime = null;
        String version1 = "";
        String dlurl = "";
        String deadline = null;
        while( jsonReader1.hasNext() ) {
            String name1 = jsonReader1.nextName();
            if( StringHelper.equals( name1, "version" ) ) {
                version1 = jsonReader1.nextString();
            }
            else if( StringHelper.equals( name1, "url" ) ) {
                dlurl = jsonReader1.nextString();
            }
            else if( StringHelper.equals( name1, "deadlineForInstallation" ) ) {
                deadline = jsonReader1.nextString();
            }
            else {
                // Unknown keys must have their value consumed, or the next nextName call would
                // fail on it.
                jsonReader1.skipValue();
            }
        }

        jsonReader1.endObject();
        jsonReader1.close();
        if( deadline != null )
            dateTime = parseDeadlineDateTimeString( deadline );
        versionInfo.deadlineForInstallation = dateTime;
        versionInfo.versionNumber = version1;
        versionInfo.dowloadURL = dlurl;
    }

    /**
     * Reads fixed positions of a "YYYY-MM-DD hh:mm:ss.SSS" layout without checking the separators.
     * Each field is read only when the string is long enough to hold it, and missing fields keep
     * their defaults. A ten-character date gives midnight on that day, and an empty string gives
     * the first of January of year 3000. The argument must not be null.
     */
    public static final DateTime parseDeadlineDateTimeString( String deadline ) {
        int tYear = 3000;
        int tMonth = 1;
        int tDay = 1;
        int tHour = 0;
        int tMin = 0;
        int tSec = 0;
        int tMiSec = 0;
        if( deadline.length() >= 4 )
            tYear = DateTime.parseDateTimeNumber( deadline, 0, 4 );
        if( deadline.length() >= 7 )
            tMonth = DateTime.parseDateTimeNumber( deadline, 5, 2 );
        if( deadline.length() >= 10 )
            tDay = DateTime.parseDateTimeNumber( deadline, 8, 2 );
        if( deadline.length() >= 13 )
            tHour = DateTime.parseDateTimeNumber( deadline, 11, 2 );
        if( deadline.length() >= 16 )
            tMin = DateTime.parseDateTimeNumber( deadline, 14, 2 );
        if( deadline.length() >= 19 )
            tSec = DateTime.parseDateTimeNumber( deadline, 17, 2 );
        if( deadline.length() >= 23 )
            tMiSec = DateTime.parseDateTimeNumber( deadline, 20, 3 );
        // Uses the default time zone. The numeric fields are Calendar's DAY_OF_MONTH, MONTH, YEAR,
        // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and MONTH is zero-based, hence the minus
        // one.
        Calendar calendar = Calendar.getInstance();
        calendar.set( 5, tDay );
        calendar.set( 2, tMonth - 1 );
        calendar.set( 1, tYear );
        calendar.set( 11, tHour );
        calendar.set( 12, tMin );
        calendar.set( 13, tSec );
        calendar.set( 14, tMiSec );
        // forces the calendar to recompute its fields
        calendar.get( 2 );
        return DateTime.fromCalendar( calendar );
    }

    /**
     * Carries status updates from any thread to the callback by posting itself to the view. Only
     * the latest status and value are kept, so if two updates arrive before the first run
     * executes, both runs report the second pair.
     */
    public static final class N4SoftwareUpdateCallbackHandler implements Runnable {
        private N4SoftwareUpdateServiceCallback m_callback;
        private volatile int m_status;
        private volatile Object m_statusValue;
        private Object m_sync = new Object();
        private View m_syncView;

        public N4SoftwareUpdateCallbackHandler(View syncView, N4SoftwareUpdateServiceCallback callback) {
            m_syncView = syncView;
            m_callback = callback;
        }

        public void updateStatus(int status) {
            updateStatus(status, null);
        }

        public void updateStatus(int status, Object statusValue) {
            synchronized (m_sync) {
                // The check only skips rewriting identical values, and the post below happens on
                // every call regardless.
                if (status != m_status || statusValue != m_statusValue) {
                    m_status = status;
                    m_statusValue = statusValue;
                }
            }
            // View.post queues run on the view's UI thread, so onStatus is called there.
            m_syncView.post(this);
        }

        @Override
        public void run() {
            int status;
            Object statusValue;
            // Status and value are copied together under the lock so the callback never sees a
            // status paired with another update's value.
            synchronized (m_sync) {
                status = m_status;
                statusValue = m_statusValue;
            }
            m_callback.onStatus(status, statusValue);
        }


    }
}
