/*
 * Opens named resources as input streams, with a separate entry point for asset resources; both
 * may throw IOException.
 */
package com.n4.framework.uidl;

import java.io.IOException;
import java.io.InputStream;

public interface N4ResourceFileAccess
{
	public InputStream openResource( String resourceName ) throws IOException;
	public InputStream openAssetResource( String resourceName ) throws IOException;
}
