package eu.quavaro.foundation;

/**
 * Interface to native Foundation unit test code.
 */
public class FoundationUnittest {
	/**
	 * Runs the native C++ unittests selected by the filter.
	 * @param filter Filter used for selecting which tests to run. Ex. "ConDataBuffer*"
	 */
	public static void runAllCppTests(String filter) {
		// Delegates to the native runner and passes the filter string unchanged.
		runAllCppUnittestsNative(filter);
	}
	
	/**
	 * Runs all native C++ unittests.
	 * @param filter Filter used for selecting which tests to run. Ex. "ConDataBuffer*"
	 */
	private static native void runAllCppUnittestsNative(String filter);
	
	/**
	 * @return always true
	 */
	public static boolean runCppTests() {
		// Returns the constant true and calls no native code.
		return true;
	}
	/**
	 * @param suite test suite to run
	 * @param test test to run in the suite
	 */
	private static native void runCppUnittestNative(String suite, String test);
}
