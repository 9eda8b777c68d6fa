/*
 * Supplies the Android side of the runtime configuration: it stores the server host and a
 * generated client ID in the factory's local storage, forwards identity and UI-thread questions to
 * the application and screen view, and maps file names to MIME types. HTTP requests run on a
 * lazily created shared thread pool. executeHTTPRequest returns a promise at once, and the static
 * executeHttpRequest later resolves it with an HTTPResponse or rejects it with the first
 * exception. HEAD requests also get a TimeoutClass watchdog on the same pool, which rejects the
 * promise unless the request reports back first. Idle-time setup hands the PDF converter a
 * callback that prepares document templates, and German locales get fixed date and time patterns.
 */
package com.n4.android.framework.factory;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.n4.android.app.app.N4Application;
import com.n4.android.framework.ui.N4AndroidUIEnvironment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4DMLLocalStorageAccess;
import com.n4.framework.factory.N4DefaultRuntimeConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4HTML2PDFConverter;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.servicemessage.SMF;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.printing.N4OrderPrinting;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.N4BackgroundRunnable;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4ThreadCache;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class N4AndroidRuntimeConfig extends N4DefaultRuntimeConfig
{
	/** Logging Tag */
	private final static String LOG_TAG = N4AndroidRuntimeConfig.class.getSimpleName();
	
	/**
	 * Fallback host, used when no host is stored and by setOrganizationID when the host is null.
	 */
	public static final String DEFAULT_ENFORE_HOST = "app-host.example";
	/**
	 * Keys under which the host and the client ID are kept in the system local storage.
	 */
	private static final String PREF_HOST = "host";
	private static final String PREF_CLIENTID = "client-id";
	
	private N4AndroidUIEnvironment m_uiEnvironment;
	private Context m_context;
	private String m_enforeHost;
	private String m_clientID;
	/**
	 * Lock that guards only the lazy creation of m_threadPool in executeRunnable.
	 */
	private Object m_sync = new Object();
	private String m_clientApplicationID;
	/**
	 * Volatile so that the double-checked creation in executeRunnable hands a fully built pool to
	 * other threads.
	 */
	private volatile N4ThreadCache m_threadPool;
	/**
	 * Read on each executeHTTPRequest call, so changing it affects only requests started
	 * afterwards.
	 */
	private boolean m_highPriorityHttpRequests;
	
	/* Constructor */
	public N4AndroidRuntimeConfig(Context context)
	{ 
		m_context = context;
		// The factory's system local storage must already exist when this config is constructed.
		N4DMLLocalStorageAccess localStorageAccess = N4Factory.getInstance().getSystemLocalStorageAccess();
		m_enforeHost = localStorageAccess.getStringItem(PREF_HOST, DEFAULT_ENFORE_HOST);
		m_clientID = localStorageAccess.getStringItem(PREF_CLIENTID, null);
		// On first launch no ID is stored, so a random UUID is generated and saved, and later
		// constructions read the same ID back.
		if(m_clientID == null)
		{
			m_clientID = UUID.randomUUID().toString();
			localStorageAccess.setStringItem(PREF_CLIENTID, m_clientID);
		}
		m_uiEnvironment = new N4AndroidUIEnvironment();
	}

	@Override
	public void setEnforeHost(String host) 
	{
		// Null-safe inequality: storage is written only when the host really changes, including a
		// change to or from null.
		if((m_enforeHost != null) ? !m_enforeHost.equals(host) : (host != null))
		{
			N4Factory.getInstance().getSystemLocalStorageAccess().setStringItem(PREF_HOST, host);
			m_enforeHost = host;
		}
	}
	
	@Override
	public String getEnforeHost()
	{
		return m_enforeHost;
	}

	@Override
	public void setOrganizationID(String id)
	{
		// The organization context host is the current host prefixed with "api.", and a null host
		// falls back to DEFAULT_ENFORE_HOST.
		SMF.setOrganizationContext("api.".concat(m_enforeHost != null ? m_enforeHost : DEFAULT_ENFORE_HOST), id);
	}
	
	@Override
	public void setDeviceName(String deviceName)
	{
		SMF.setHostnameNative(deviceName);
	}

	@Override
	public String getDeviceName()
	{
		// Always null here; the name given to setDeviceName is passed to SMF and not kept.
		return null;
	}

	@Override
	public String getClientID()
	{
		return m_clientID;
	}

	@Override
	public File getDebugFileLocation()
	{
		File dir = m_context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable, so callers must
		// handle a null debug location.
		return dir != null ? new File(dir, "debug") : null;
	}

	@Override
	public String getClientApplicationID()
	{
		return N4Application.getInstance().getAppID();
	}

	@Override
	public String getClientApplicationName()
	{
		return N4Application.getInstance().getAppName();
	}

	@Override
	public String getClientApplicationLabel()
	{
		return N4Application.getInstance().getAppLabel();
	}

	@Override
	public String getClientApplicationVersion()
	{
		return N4Application.getInstance().getAppVersion();
	}

	@Override
	public String getFeatureBranchBuild()
	{
		return null;
	}

	@Override
	public String getDefaultDeviceNamePrefix()
	{
		// Checked in order, so the first true system flag wins; the native Android case uses
		// Build.MODEL followed by a dash.
		if (N4GlobalConfig.SYSTEM_IS_DONNER) return "Donner-";
		if (N4GlobalConfig.SYSTEM_IS_COMET) return "Comet-";
		if (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) return Build.MODEL + "-";
		return "Dasher-";
	}

	@Override
	public boolean isInUIThread()
	{
		return N4UISyncWithUIThread.isUIThread(N4ScreenView.getGlobalScreenView());
	}

	@Override
	public void executeInUIThread(final Runnable uiRunnable)
	{
		N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), () -> uiRunnable.run());
	}

	@Override
	public void enableHighPriorityHttpRequests(boolean highPriority)
	{
		m_highPriorityHttpRequests = highPriority;
	}

	@Override
	public void executeRunnable(Runnable workerRunnable)
	{
		// The unsynchronized check keeps later calls lock-free, and the second check inside the
		// lock stops two threads from each creating a pool.
		if (m_threadPool == null)
		{
			synchronized (m_sync)
			{
				if (m_threadPool == null)
					m_threadPool = new N4ThreadCache(true);
			}
		}
		m_threadPool.execute(workerRunnable);
	}

	@Override
	public Promise<HTTPResponse, Exception> executeHTTPRequest(final HTTPRequest r)
	{
		final PromiseHolder<HTTPResponse, Exception> promiseHolder = new PromiseHolder<HTTPResponse, Exception>();
		Runnable workerRunnable;
		// Both variants call the same static worker on the same pool and differ only in whether
		// the runnable is an N4BackgroundRunnable.
		if(m_highPriorityHttpRequests)
		{
			workerRunnable = new Runnable() {@Override public void run() {executeHttpRequest(N4AndroidRuntimeConfig.this, promiseHolder, r);}};
		}
		else
		{
			workerRunnable = new N4BackgroundRunnable() {@Override public void run() {executeHttpRequest(N4AndroidRuntimeConfig.this, promiseHolder, r);}};
		}
		executeRunnable(workerRunnable);
		// Returned right after the worker is queued; the worker settles it later on a pool thread.
		return promiseHolder.promise;
	}

	@Override
	public String getMimeTypeOfFileName(String mimeName)
	{
		// Only the part after the last dot is looked up, e.g. "backup.tar.gz" looks up "gz", and a
		// name without a dot is looked up whole.
		int index = mimeName.lastIndexOf('.');
		if (-1 != index)
		{
			++index;
			mimeName = mimeName.substring(index);
		}
		// MimeTypeMap returns null for an unknown extension, and likewise below for an unknown
		// type.
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeName);
	}

	@Override
	public String getFileNameExtensionOfMimeType(String mimeName)
	{
		return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeName);
	}

	/**
	 * Runs on a pool thread and loops over attempts, opening a new connection for each retry on
	 * 502, 503 or 504 and for each redirect. It then builds the response from the last connection.
	 * On success it resolves and returns early; otherwise it logs, rejects with the exception and
	 * hands any stream left on the connection to FileHelper.
	 */
	private final static void executeHttpRequest(N4AndroidRuntimeConfig that, PromiseHolder<HTTPResponse, Exception> promiseHolder, HTTPRequest r)
	{
		// Set just before resolve, so an exception thrown by resolve itself is logged but does not
		// also reject the same promise.
		boolean isResolved = false;
		URL url;
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		Exception ex = null;
		TimeoutClass timeoutRunnable = null;
		int retryCount = 0;
		int redirectCount = 0;
		int responseCode = 0;
		String url1 = r.getURI();
		boolean isGzip = r.getGZIPRequest();
		// The request-ID header only switches on verbose timing logs.
		final String requestID = r.getProperty("X-Enfore-Request-Id");
		if(requestID != null)
			N4Log.v(LOG_TAG, "SetupHttpRequestStart: %s", requestID);
		while(true)
		{
			try
			{
				url = new URL(url1);
				if(requestID != null)
					N4Log.v(LOG_TAG, "urlObjCreated: %s", requestID);
				connection = (HttpURLConnection) url.openConnection();
				if(requestID != null)
					N4Log.v(LOG_TAG, "httpConnectionCreated: %s", requestID);
				String method = r.getMethod().name();
				// HEAD requests get shorter socket timeouts plus a watchdog set 250 ms past them,
				// which rejects the promise if getResponseCode has not returned by then.
				if(StringHelper.equalsIgnoreCaseAscii(method, "HEAD"))
				{
					connection.setConnectTimeout(12500);
					connection.setReadTimeout(12500);
					timeoutRunnable = new TimeoutClass(promiseHolder, 12750);
					that.executeRunnable(timeoutRunnable);
				}
				else
				{
					// Other methods get 25 s to connect and 30 s per read, and no watchdog.
					connection.setConnectTimeout(25000);
					connection.setReadTimeout(30000);
				}
				connection.setRequestMethod(method);
				connection.setRequestProperty("Accept", r.getAcceptHeader());
				String cacheHeader = r.getCacheHeader();
				if(cacheHeader != null)
					connection.setRequestProperty("Cache-Control", cacheHeader);
				Map<String, List<String>> props = r.getProperties();
				boolean isFirstHeaderCall;
				for(Map.Entry<String, List<String>> header : props.entrySet())
				{
					List<String> values = header.getValue();
					int valuesCount = values.size();
					// Reset for each header, so its first non-empty value replaces any earlier
					// value for that name and later values are appended.
					isFirstHeaderCall = true;
					for(int v = 0; v < valuesCount; ++v)
					{
						String value = values.get(v);
						if(value != null && !value.isEmpty())
						{
							// A "directNFON" header whose value is "true" (ignoring case) turns on
							// gzip request bodies even when the request did not ask for them.
							if(!isGzip)
								if(StringHelper.equalsIgnoreCaseAscii("directNFON", header.getKey()) && StringHelper.equalsIgnoreCaseAscii("true", value))
									isGzip = true;
							if(isFirstHeaderCall)
							{
								isFirstHeaderCall = false;
								connection.setRequestProperty(header.getKey(), value);
							}
							else
								connection.addRequestProperty(header.getKey(), value);
						}
					}
				}
				// Set after the caller's headers, so it replaces any Accept-Encoding they
				// supplied.
				connection.setRequestProperty("Accept-Encoding", "gzip");
				if(requestID != null)
					N4Log.v(LOG_TAG, "SetupHttpRequestEnd: %s", requestID);
				byte[] content = r.getContent(); // no UTF-8 conversion!
				OutputStream outputStream;
				int readSize;
				if(content != null)
				{
					connection.setDoOutput(true);
					// A 400-byte body goes out plain with a fixed length, while a 600-byte body is
					// gzipped without a fixed length, because the compressed size is not known
					// beforehand.
					if(isGzip && content.length > 512)
					{
						connection.setRequestProperty("Content-Encoding", "gzip");
						outputStream = new GZIPOutputStream(connection.getOutputStream());
					}
					else
					{
						connection.setFixedLengthStreamingMode(content.length);
						outputStream = connection.getOutputStream();
					}
					outputStream.write(content);
					outputStream.close();
				}
				else if(r.getContentInputStream() != null)
				{
					connection.setDoOutput(true);
					// Stream bodies are gzipped at any size, since their length is not known.
					if(isGzip)
					{
						connection.setRequestProperty("Content-Encoding", "gzip");
						outputStream = new GZIPOutputStream(connection.getOutputStream());
					}
					else
						outputStream = connection.getOutputStream();
					InputStream fileInputStream = r.getContentInputStream();
					final byte[] buffer = new byte[2048];
					while((readSize = fileInputStream.read(buffer)) >= 0)
						outputStream.write(buffer, 0, readSize);
					outputStream.close();
				}
				// Blocks until the status line arrives; the watchdog is released right after, so
				// it no longer fires for this attempt.
				responseCode = connection.getResponseCode();
				if(timeoutRunnable != null)
					timeoutRunnable.informHandled();
				if(requestID != null)
					N4Log.v(LOG_TAG, "ResponseHttpFirstData: %s", requestID);
				{
					boolean retryRequest = false;
					switch(responseCode)
					{
						case HttpURLConnection.HTTP_UNAVAILABLE:
						case HttpURLConnection.HTTP_BAD_GATEWAY:
						case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
							// Retries while retryCount is 0 to 6, so up to 7 retries, sleeping 300
							// ms times the new count: 300, 600 … 2100 ms, 8.4 s in total. A body
							// given only as a stream blocks retries, because the stream was
							// already read.
							if(6 >= retryCount && (content != null || r.getContentInputStream() == null))
							{
								retryRequest = true;
								++retryCount;
								try
								{
									java.lang.Thread.sleep(300L * retryCount);
								}
								catch(InterruptedException e)
								{
								}
							}
							break;

						case HttpURLConnection.HTTP_MOVED_PERM:
						case HttpURLConnection.HTTP_MOVED_TEMP:
						case HttpURLConnection.HTTP_SEE_OTHER:
						case 307: // temporary redirect
							// Follows up to 5 redirects. The next attempt uses the Location header,
							// resolved against the current URL, with the same method and body.
							// Redirect and retry counters are never reset.
							String location = connection.getHeaderField("Location");
							// As with retries, a body given only as a stream blocks the redirect,
							// because that stream is already consumed.
							if(4 >= redirectCount && location != null && (content != null || r.getContentInputStream() == null))
							{
								retryRequest = true;
								++redirectCount;
								url1 = new URL(url, location).toString();
							}
						break;
					}
					if(retryRequest)
					{
						// Releases the old connection before the loop opens a new one for the next
						// attempt.
						connection.disconnect();
						continue;
					}
				}
				// Any other status, or a retry or redirect limit that has been reached, ends the
				// loop with this connection as the final response.
				break;
			}
			catch(Exception e)
			{
				// Any failure while building, sending or reading the status ends the attempts at
				// once; exceptions are never retried.
				ex = e;
				break;
			}
		}
		if(ex == null)
		{
			try
			{
				String restResponseText = connection.getResponseMessage();
				// Codes other than 200, including other 2xx codes, are only logged, and the
				// promise is still resolved with them.
				if(responseCode != HttpURLConnection.HTTP_OK)
					N4Log.e(LOG_TAG, "Http-Request returned with error: responseCode=%s; url=%s/%s; responseMessage=%s", String.valueOf(responseCode), url1, r.getProperty("X-Enfore-URIPart"), restResponseText);
				HTTPResponse response = new HTTPResponse(r, responseCode, restResponseText, connection.getHeaderFields());
				// A failure while opening the body stream is swallowed, so the response is still
				// resolved, just without an input stream.
				try
				{
					// getErrorStream is non-null only for error responses, so getInputStream
					// covers success; a gzip Content-Encoding wraps the stream for transparent
					// decompression.
					inputStream = connection.getErrorStream();
					if(inputStream == null)
						inputStream = connection.getInputStream();
					if(inputStream != null ? StringHelper.equalsIgnoreCaseAscii("gzip", connection.getContentEncoding()) : false)
						inputStream = new GZIPInputStream(inputStream);
					response.setInputStream(inputStream);
				}
				catch (Exception e)
				{
				}
				if(requestID != null)
				{
					Map<String, List<String>> headerFields = connection.getHeaderFields();
					List<String> perfData = headerFields.get("x-enfore-perfdata");
					N4Log.v(LOG_TAG, "ResponseHttpDataLoaded: %s, server: %s", requestID, perfData != null ? perfData.toString() : "0");
				}
				isResolved = true;
				promiseHolder.resolve(response);
				return;
			}
			catch(Exception e)
			{
				ex = e;
			}
		}
		// Reached only on failure; it releases the HEAD watchdog if it is still waiting.
		if(timeoutRunnable != null)
			timeoutRunnable.informHandled();
		if(ex != null)
		{
			N4Log.e("HTTP", "Exception caught while Http-Request : url=%s/%s; cause=%s; message=%s", url1, r.getProperty("X-Enfore-URIPart"), ex.getCause(), ex.getMessage());
			if(!isResolved)
				promiseHolder.reject(ex);
		}
		try
		{
			// After a failure, any body stream on the connection is fetched and passed to
			// FileHelper.processAndCloseStream; errors here are ignored because the promise is
			// already settled.
			if(inputStream == null && connection != null)
			{
				inputStream = connection.getErrorStream();
				if(inputStream == null)
					inputStream = connection.getInputStream();
			}
			if(inputStream != null)
				FileHelper.processAndCloseStream(inputStream);
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Watchdog for HEAD requests: run() waits on its own monitor for up to m_timeout ms and
	 * rejects the promise with an N4TimeoutException unless informHandled came first.
	 */
	public final static class TimeoutClass implements N4BackgroundRunnable
	{
		private final PromiseHolder<?, ?> m_promiseHolder;
		private final int m_timeout;
		private volatile boolean m_handled;

		public TimeoutClass(PromiseHolder<?, ?> promiseHolder, int timeout)
		{
			m_promiseHolder = promiseHolder;
			m_timeout = timeout;
		}
		
		/**
		 * Holding the same monitor as run() means the flag and notify cannot slip in between run's
		 * wait and its check.
		 */
		public void informHandled()
		{
			synchronized (this)
			{
				m_handled = true;
				this.notify();
			}
		}
		
		@Override
		public void run()
		{
			synchronized (this)
			{
				try
				{
					// A wake-up without informHandled still reaches the check below, and
					// exceptions from wait, including interruption, are ignored.
					this.wait(m_timeout);
				}
				catch (Exception e)
				{
				}
				if(!m_handled)
				{
					Exception ex = null;
					try
					{
						throw new N4TimeoutException();
					}
					catch (Exception e)
					{
						ex = e;
					}
					if(!m_handled)
						((PromiseHolder) m_promiseHolder).reject(ex);
				}
			}
		}
	}

	/**
	 * An IOException with the message "Timeout", so code that handles I/O errors also sees
	 * watchdog rejections.
	 */
	private final static class N4TimeoutException extends IOException
	{
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = -1068421251528425752L;

		public N4TimeoutException()
		{
			super("Timeout");
		}
	}
	
	/**
	 * Called only from the callback that initPlatformInIdle gives to the PDF converter.
	 */
	private void initHandlebars()
	{
		N4OrderPrinting.processHandleBarTemplate(N4BusinessDocumentClassType.RECEIPT, false, null); // Don't care if init was processed successful.
		N4OrderPrinting.processHandleBarTemplate(N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP, false, null); // Don't care if init was processed successful.
		N4OrderPrinting.processHandleBarTemplate(N4BusinessDocumentClassType.PICKUP_SLIP, false, null); // Don't care if init was processed successful.
		N4OrderPrinting.processHandleBarTemplate(N4BusinessDocumentClassType.VOUCHER, false, null); // Don't care if init was processed successful.
		N4OrderPrinting.processHandleBarTemplate(N4BusinessDocumentClassType.COUPON, false, null); // Don't care if init was processed successful.
	}

	@Override
	public void initPlatformInIdle()
	{
		// With no converter, template setup is skipped entirely.
		final N4HTML2PDFConverter converter = N4Factory.getInstance().getHTML2PDFConverter();
		if(converter != null)
		{
			// isAvailable receives the callback that runs initHandlebars, and a false return is
			// only logged.
			if(!converter.isAvailable((done) ->
			{
				initHandlebars();
				Log.d("PDFService in Idle:", "Connected");
			}))
				Log.d("PDFService in Idle:", "Can't be connected");
		}
	}

	@Override
	public String needSpecialDateTimePattern(Locale locale, DateFormat.FORMAT dateStyle, DateFormat.FORMAT timeStyle)
	{
		N4Log.d(LOG_TAG, "needSpecialDateTimePattern(%s) - is24HourFormat: %s", locale.getCountry(), android.text.format.DateFormat.is24HourFormat(m_context) ? "yes" : "no");
		// Only a German country code gets fixed 24-hour patterns, and every other locale returns
		// null; the is24HourFormat setting is logged but does not choose the pattern.
		if("DE".equalsIgnoreCase(locale.getCountry()))
		{
			// Time only: e.g. timeStyle MEDIUM gives "HH:mm:ss", and any style not listed falls
			// through default to SHORT.
			if(DateFormat.FORMAT.NONE == dateStyle)
			{
				String formatString;
				switch(timeStyle)
				{
					default:
					case SHORT:
						formatString = "HH:mm";
						break; 
					case MEDIUM:
						formatString = "HH:mm:ss";
						break; 
					case LONG:
						formatString = "HH:mm:ss z";
						break; 
					case FULL:
						formatString = "HH:mm 'Uhr' z";
				}
				return formatString;
			}
			else if(DateFormat.FORMAT.NONE == timeStyle)
			{
				// A date-only request also returns null.
				return null;
			}
			else
			{
				String formatString;
				// Date and time together: the date style alone picks a combined pattern, e.g.
				// SHORT gives "dd.MM.yy HH:mm", and timeStyle is ignored here.
				switch(dateStyle)
				{
					default:
					case SHORT:
						formatString = "dd.MM.yy HH:mm";
						break;
					case MEDIUM:
						formatString = "dd.MM.yyyy HH:mm:ss";
						break;
					case LONG:
						formatString = "d. MMMM yyyy HH:mm:ss z";
						break;
					case FULL:
						formatString = "EEEE, d. MMMM yyyy HH:mm 'Uhr' z";
						break;
				}
				return formatString;
			}
		}
		return null;
	}

	@Override
	public UIEnvironment getUIEnvironment()
	{
		return m_uiEnvironment;
	}
}
