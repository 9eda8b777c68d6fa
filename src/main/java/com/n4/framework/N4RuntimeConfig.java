package com.n4.framework;

import com.n4.framework.async.Promise;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.text.DateFormat;

import java.io.File;
import java.util.Locale;

/**
 * Platform services supplied by the host app and reached through N4Instance.getRuntimeConfig().
 */
public interface N4RuntimeConfig {

	abstract File getDebugFileLocation();

	String getDeviceSerialID();

	String getClientID();
	/**
	 * N4Environment uses this when no application reference is bound.
	 */
	String getClientApplicationID();

	/**
	 * @return the environment domain running the application
	 */
	String getEnforeHost();

	String getFileNameExtensionOfMimeType(String mimeType);
	String getMimeTypeOfFileName(String filename);

	/**
	 * A failed request rejects the promise with an Exception.
	 */
	public Promise<HTTPResponse, Exception> executeHTTPRequest(HTTPRequest request);

	public void executeRunnable(Runnable runnable);

	public void executeInUIThread(Runnable runnable);
	/**
	 * @return true if the executing thread is the UI thread, false if not
	 */
	public boolean isInUIThread();

	/**
	 * @return a date/time pattern that is viable for conversion between the given source
	 * format and the specified target format for the given locale.
	 */
	public String needSpecialDateTimePattern(Locale locale, DateFormat.FORMAT source, DateFormat.FORMAT target);

	public boolean isInOfflineState();

	public void addReloadingURI(String url, long timeOut);

}
