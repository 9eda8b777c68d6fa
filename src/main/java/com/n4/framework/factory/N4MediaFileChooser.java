/*
 * Contract for letting the user pick media files of a given type and wrapping a chosen file as a
 * device media item.
 */
package com.n4.framework.factory;

import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.device.N4DeviceMediaItem;

import java.io.File;

public interface N4MediaFileChooser {
    File[] openMediaFileChooser(N4MediaType mediaType);

    N4DeviceMediaItem createDeviceMediaItem(File newFile, N4MediaType mediaType);
}
