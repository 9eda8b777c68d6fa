/*
 * Shows a file picker for a given purpose, with single or multiple selection, filtered by
 * extension and labelled with a display name, and returns the chosen files.
 */
package com.n4.framework.factory;

import java.io.File;

public interface N4FileChooser {
    enum Type
    {
        SalesItemsCSVImport,
        SalesItemsImagesImport,
        ZIPFile,
        JSONExport,
        ZIPFileExport,
        CSVImportWithFixFileName
    }
    File[] openFileChooser(Type chooserType, boolean multiSelect, String fileExt, String displayName);
}
