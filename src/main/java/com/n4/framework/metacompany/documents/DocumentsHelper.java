/*
 * Finds or creates named document folders in the current organization file, sharing one cached
 * promise per folder among callers, and picks the newest entry of a document's version log.
 * getFolder fetches all documents scoped to the organization file and returns the first folder
 * whose name matches exactly. If none matches, it runs a create command for a new folder placed
 * there.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.query.DocumentAllDocumentsScope;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.datasource.DataSource;

import java.util.Collections;

public class DocumentsHelper {
    /**
     * Global cache keys for the folder promises, kept separate from the folder names that are
     * matched.
     */
    private static final String SINGLE_PRINT_DOC_FOLDER_KEY = "N4SinglePrintDocFolder_9071266411627393191"; //$NON-NLS-1$


    public static final String N4SINGLE_PRINT_DOC_FOLDER_NAME = "SinglePrint Uploads";

    private static final String MEDIA_ITEM_FOLDER_KEY = "N4MediaItemFolder_9071266411627393191";

    public static final String N4MEDIA_FOLDER_NAME = "Media Uploads";

    /**
     * The promise is stored in the cache as soon as it is built, not when it resolves. A second
     * call therefore receives the same promise instead of starting another fetch that could create
     * a duplicate folder.
     */
    private static Promise<DocumentFolder, ?> getFolder(String key, String name) {
        Promise<DocumentFolder, ?> folder = (Promise<DocumentFolder, ?>) N4Environment.getCachedGlobalData(key);
        if (folder != null)
            return folder;

        folder = N4Environment.getCurrentOrganizationFile()
            .then(((OrganizationFile orgFile) -> {
                PDORef orgFileRef = orgFile.getDOReference(false);
                //We don't know if the folder has been created already or not so traverse the folder hierarchy. For simplicity just get all documents.
                DocumentAllDocumentsScope scope = new DocumentAllDocumentsScope();

                scope.targetsFolderLocation = Collections.singletonList(orgFileRef);

                DataSource<DocumentLike> ds = scope.createDataSource();
                return ds.fetchAll()
                    .then(((DataSource<DocumentLike> loadedDataSource) -> {
                        // Linear scan over all loaded items. Non-folder documents are skipped, and
                        // the name comparison is case-sensitive, so the first exactly matching
                        // folder wins.
                        for (long i = 0, n = loadedDataSource.getNumberOfItems(); i < n; ++i) {
                            DocumentLike docLike = loadedDataSource.get(i);
                            if (docLike instanceof DocumentFolder) {
                                DocumentFolder dFolder = (DocumentFolder) docLike;
                                if (name.equals(dFolder.getName())) {
                                    return Promise.when(dFolder);
                                }
                            }
                        }
                        //Folder wasn't found, so create it.
                        DocumentFolder df = new DocumentFolder(DocumentFolderType.FOLDER, null, null, name); //$NON-NLS-1$

                        df.setBelongsTo(orgFileRef);
                        df.getFolderLocations().push(orgFileRef);

                        return CommandExecutor.executeCommand(df.getCreateCommand())
                            .then((CommandResult result) ->
                            (DocumentFolder) result.primaryResult,
                            Promise.emptyFailureHandler());

                    }), Promise.emptyFailureHandler());
            }), Promise.emptyFailureHandler());
        N4Environment.setCachedGlobalData(key, folder);
        return folder;
    }

    public static Promise<DocumentFolder, ?> getMediaItemFolder() {
        return getFolder(MEDIA_ITEM_FOLDER_KEY, N4MEDIA_FOLDER_NAME);
    }
    
    public static Promise<DocumentFolder, ?> getSinglePrintDocFolder() {
        return getFolder(SINGLE_PRINT_DOC_FOLDER_KEY, N4SINGLE_PRINT_DOC_FOLDER_NAME);
    }

    /**
     * Treats the last version-log entry as current: a log of three versions returns index 2, and
     * an empty log returns null.
     */
    public static DocumentVersionInfo getCurrentVersion(Document doc) {
        DataList<DocumentVersionInfo> dvi = doc.getVersionLog();
        if (dvi.size() == 0) return null;
        return dvi.get(dvi.size()-1);
    }
}
