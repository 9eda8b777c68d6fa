package com.n4.framework.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This class stands for logging.
 *
 */
public final class N4Log {

	private static final String LOGFILE_PREFIX = "logfile";
	private static final String LOGFILE_EXTENSION = ".txt";

	private static boolean s_cantCreateLogFile = false;
	private static File s_logFileRoot = null;
	private static long s_currentLogFileSize = 0l;
	private static FileOutputStream s_currentLogFile = null;
	private static SimpleDateFormat s_dateFormatter = null;
	private static Object s_sync = new Object();

	/**
	 * These levels are the android.util.Log values themselves, so they can be passed straight to
	 * Log.println without translation.
	 */
	public static final int VERBOSE = Log.VERBOSE;
	public static final int DEBUG = Log.DEBUG;
	public static final int INFO = Log.INFO;
	public static final int WARN = Log.WARN;
	/**
	 * Priority constant for the println method; use Log.e.
	 */
	public static final int ERROR = Log.ERROR;
	/**
	 * Priority constant for the println method.
	 */
	public static final int ASSERT = Log.ASSERT;

	/**
	 * Performance tag for performance measure helper methods.
	 */
	public static final String TAG_PERFORMANCE = "performance";

	/**
	 * Send a {@link #VERBOSE} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void v(final String tag, final Throwable tr, final String msg, final Object... args) {
		// NOP
	}

	/**
	 * Send a {@link #VERBOSE} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void v(final String tag, final Throwable tr, final String msg) {
		// NOP
	}

	/**
	 * Send a {@link #VERBOSE} log message.
	 *
	 * @param tag
	 * @param tr
	 */
	public static final void v(final String tag, final Throwable tr) {
		// NOP
	}

	/**
	 * Send a {@link #VERBOSE} log message.
	 *
	 * @param tag
	 * @param msg
	 */
	public static final void v(final String tag, final String msg, final Object... args) {
		// NOP

	}

	/**
	 * Send a {@link #VERBOSE} log message.
	 *
	 * @param tag
	 * @param msg
	 */
	public static final void v(final String tag, final String msg) {
		// NOP
	}

	/**
	 * Send a {@link #VERBOSE} log event with empty string message (useful as a
	 * marker in cycle).
	 *
	 * @param tag
	 */
	public static final void t(final String tag, Object... args) {
		// NOP
	}

	/**
	 * Send a {@link #VERBOSE} log event with empty string message (useful as a
	 * marker in cycle).
	 *
	 * @param tag
	 */
	public static final void t(final String tag) {
		// NOP
	}

	/**
	 * Send a {@link #DEBUG} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void d(final String tag, final Throwable tr, final String msg, final Object... args) {
		// The one-argument overloads of each level pass a null message. The message-only overloads
		// call the four-argument printLog directly, so their text is never run through
		// String.format and a literal '%' prints as is.
		printLog(DEBUG, tag, tr, msg, args);
	}

	/**
	 * Send a {@link #DEBUG} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void d(final String tag, final Throwable tr, final String msg) {
		printLog(DEBUG, tag, tr, msg);
	}

	/**
	 * Send a {@link #DEBUG} log message.
	 *
	 * @param tag
	 * @param tr
	 */
	public static final void d(final String tag, final Throwable tr) {
		printLog(DEBUG, tag, tr, null);
	}

	/**
	 * Send a {@link #DEBUG} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param args
	 */
	public static final void d(final String tag, final String msg, Object... args) {
		printLog(DEBUG, tag, null, msg, args);
	}

	/**
	 * Send a {@link #DEBUG} log message.
	 *
	 * @param tag
	 * @param msg
	 */
	public static final void d(final String tag, final String msg) {
		printLog(DEBUG, tag, null, msg);
	}

	/**
	 * Send an {@link #INFO} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void i(final String tag, final Throwable tr, final String msg, final Object... args) {
		printLog(INFO, tag, tr, msg, args);
	}

	/**
	 * Send an {@link #INFO} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void i(final String tag, final Throwable tr, final String msg) {
		printLog(INFO, tag, tr, msg);
	}

	/**
	 * Send an {@link #INFO} log message.
	 *
	 * @param tag
	 * @param tr
	 */
	public static final void i(final String tag, final Throwable tr) {
		printLog(INFO, tag, tr, null);

	}

	/**
	 * Send an {@link #INFO} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param args
	 */
	public static final void i(final String tag, final String msg, Object... args) {
		printLog(INFO, tag, null, msg, args);
	}

	/**
	 * Send a {@link #INFO} log message.
	 *
	 * @param tag
	 * @param msg
	 */
	public static final void i(final String tag, final String msg) {
		printLog(INFO, tag, null, msg);
	}


	/**
	 * Send a {@link #WARN} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void w(final String tag, final Throwable tr, final String msg, Object... args) {
		printLog(WARN, tag, tr, msg, args);
	}

	/**
	 * Send a {@link #WARN} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void w(final String tag, final Throwable tr, final String msg) {
		printLog(WARN, tag, tr, msg);
	}

	/**
	 * Send a {@link #WARN} log message.
	 *
	 * @param tag
	 * @param tr
	 */
	public static final void w(final String tag, final Throwable tr) {
		printLog(WARN, tag, tr, null);
	}

	/**
	 * Send a {@link #WARN} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param args
	 */
	public static final void w(final String tag, final String msg, Object... args) {
		printLog(WARN, tag, null, msg, args);
	}

	/**
	 * Send a {@link #WARN} log message.
	 *
	 * @param tag
	 * @param msg
	 */
	public static final void w(final String tag, final String msg) {
		printLog(WARN, tag, null, msg);
	}

	/**
	 * Send an {@link #ERROR} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void e(final String tag, final Throwable tr, final String msg, Object... args) {
		printLog(ERROR, tag, tr, msg, args);
	}

	/**
	 * Send an {@link #ERROR} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void e(final String tag, final Throwable tr, final String msg) {
		printLog(ERROR, tag, tr, msg);
	}

	/**
	 * Send an {@link #ERROR} log message.
	 *
	 * @param tag
	 * @param tr
	 */
	public static final void e(final String tag, final Throwable tr) {
		printLog(ERROR, tag, tr, null);
	}

	/**
	 * Send an {@link #ERROR} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param args
	 */
	public static final void e(final String tag, final String msg, Object... args) {
		printLog(ERROR, tag, null, msg, args);
	}

	/**
	 * Send a {@link #ERROR} log message.
	 *
	 * @param tag
	 * @param msg
	 */
	public static final void e(final String tag, final String msg) {
		printLog(ERROR, tag, null, msg);
	}


	/**
	 * Send a {@link #ASSERT} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void wtf(final String tag, final Throwable tr, final String msg, Object... args) {
		printLog(ASSERT, tag, tr, msg, args);
	}

	/**
	 * Send a {@link #ASSERT} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void wtf(final String tag, final Throwable tr, final String msg) {
		printLog(ASSERT, tag, tr, msg);
	}

	/**
	 * Send a {@link #ASSERT} log message.
	 *
	 * @param tag
	 * @param tr
	 */
	public static final void wtf(final String tag, final Throwable tr) {
		printLog(ASSERT, tag, tr, null);
	}

	/**
	 * Send a {@link #ASSERT} log message.
	 *
	 * @param tag
	 * @param msg
	 * @param args
	 */
	public static final void wtf(final String tag, final String msg, Object... args) {
		printLog(ASSERT, tag, null, msg, args);
	}

	/**
	 * Send a {@link #ASSERT} log message.
	 *
	 * @param tag
	 * @param msg
	 */
	public static final void wtf(final String tag, final String msg) {
		printLog(ASSERT, tag, null, msg);
	}

	/**
	 * Only the varargs overloads reach this method. A call with just a message string binds to the
	 * fixed-arity overload first, by Java's overload rules, and never arrives here.
	 */
	private static final void printLog(final int logLevel, final String tag, final Throwable tr, final String msg, Object... args) {
		// Levels below DEBUG are dropped before any formatting, so VERBOSE output is never
		// produced.
		if (logLevel >= DEBUG) {
			// Locale.US keeps number and date formatting the same regardless of the device locale.
			// A format string that does not match its arguments throws here instead of logging.
			String expandedMsg = String.format(Locale.US, msg, args);
			printLog(logLevel, tag, tr, expandedMsg);
		}
	}

	/**
	 * The same level filter is repeated because the fixed-arity overloads call this method
	 * directly, without passing through the varargs one.
	 */
	private static final void printLog(final int logLevel, final String tag, final Throwable tr, String msg) {
		if (logLevel >= DEBUG) {
			if (tr != null) {
				// With only a throwable, the stack trace becomes the whole message. With both, the
				// trace follows the message on a new line.
				if (msg == null) {
					msg = android.util.Log.getStackTraceString(tr);
				} else {
					msg += "\n";
					msg += android.util.Log.getStackTraceString(tr);
				}
			} else {
				// With no message and no throwable, nothing reaches Log.println.
				if (msg == null) {
					// Nothing to print.
					return;
				}
			}

			android.util.Log.println(logLevel, tag, msg);
		}
	}

	private static final void rotateLogFiles() {
		if (s_currentLogFile != null) {
			try {
				s_currentLogFile.close();
			} catch (Exception e) {
			}

			s_currentLogFileSize = 0l;
			s_currentLogFile = null;
		}

		File next;
		File prev = createLogFileName(4);

		prev.delete();

		for (int i = 3; i >= 0; i--) {
			next = createLogFileName(i);

			if (next.exists()) {
				next.renameTo(prev);
			}

			prev = next;
		}
	}

	private static final void deleteLogFiles() {
		File[] children = s_logFileRoot.listFiles();

		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				File child = children[i];
				String name = child.getName();

				if (name.startsWith(LOGFILE_PREFIX) && name.endsWith(LOGFILE_EXTENSION)) {
					child.delete();
				}
			}
		}
	}

	private static final File createLogFileName(int index) {
		if (index >= 1) {
			return new File(s_logFileRoot, LOGFILE_PREFIX + "_" + String.valueOf(index) + LOGFILE_EXTENSION);
		}

		return new File(s_logFileRoot, LOGFILE_PREFIX + LOGFILE_EXTENSION);
	}

}
