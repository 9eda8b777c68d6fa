package eu.quavaro.foundation;

/**
 * Interface to native FoundationThread code.
 */
public class FoundationThread {
	/**
	 * Gets the currently running thread name.
	 * @return Current thread name.
	 */
	public static String getCurrentThreadName() {
		// Answered in Java from the current JVM thread; no native call.
		return Thread.currentThread().getName();
	}
}
