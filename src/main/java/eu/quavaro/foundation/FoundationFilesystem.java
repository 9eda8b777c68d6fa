package eu.quavaro.foundation;

/**
 * Interface to native FoundationFilesystem code.
 */
public class FoundationFilesystem {
	/**
	 * Set the temp directory.
	 * @param tempDirectory Full absolute path to temp directory.
	 */
	public static native void setTempDirectory(String tempDirectory);
}
