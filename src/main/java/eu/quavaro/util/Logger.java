/*
 * Wraps android.util.Log with a fixed tag and a minimum priority for each instance, INFO by
 * default. Each method writes only when that minimum is at or below its own priority, so
 * setLogLevel(Log.DEBUG) enables debug but not verbose. The Supplier overloads call get() only
 * after the check passes, so the message text is built only when it will be logged.
 */
package eu.quavaro.util;

import java.util.function.Supplier;

public class Logger {
    private String m_tag = null;
    private int m_logLevel = android.util.Log.INFO;

    public Logger(String tag) {
        m_tag = tag;
    }

    /**
     * level takes the android.util.Log priority constants, which rise from VERBOSE to ERROR.
     */
    public void setLogLevel(int level) {
        m_logLevel = level;
    }

    public int getLogLevel() {
        return m_logLevel;
    }

    public void verbose(Supplier<String> provider) {
        if (m_logLevel <= android.util.Log.VERBOSE) {
            android.util.Log.v(m_tag, provider.get());
        }
    }

    public void verbose(String text) {
        if (m_logLevel <= android.util.Log.VERBOSE) {
            android.util.Log.v(m_tag, text);
        }
    }

    public void debug(Supplier<String> provider) {
        if (m_logLevel <= android.util.Log.DEBUG) {
            android.util.Log.d(m_tag, provider.get());
        }
    }

    public void debug(String text) {
        if (m_logLevel <= android.util.Log.DEBUG) {
            android.util.Log.d(m_tag, text);
        }
    }

    public void info(Supplier<String> provider) {
        if (m_logLevel <= android.util.Log.INFO) {
            android.util.Log.i(m_tag, provider.get());
        }
    }

    public void info(String text) {
        if (m_logLevel <= android.util.Log.INFO) {
            android.util.Log.i(m_tag, text);
        }
    }

    public void warning(Supplier<String> provider) {
        if (m_logLevel <= android.util.Log.WARN) {
            // warning and severe both write through Log.e and differ only in the threshold they
            // check, WARN or ERROR.
            android.util.Log.e(m_tag, provider.get());
        }
    }

    public void warning(String text) {
        if (m_logLevel <= android.util.Log.WARN) {
            android.util.Log.e(m_tag, text);
        }
    }

    public void severe(Supplier<String> provider) {
        if (m_logLevel <= android.util.Log.ERROR) {
            android.util.Log.e(m_tag, provider.get());
        }
    }

    public void severe(String text) {
        if (m_logLevel <= android.util.Log.ERROR) {
            android.util.Log.e(m_tag, text);
        }
    }
}
