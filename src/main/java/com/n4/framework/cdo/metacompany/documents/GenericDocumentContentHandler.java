/*
 * Manages the local file behind a document: downloading it on demand into a cache file, tracking
 * whether that file was replaced, and uploading it as a new document or a new version. download
 * shares one in-flight promise among concurrent callers and keeps the fetched file as the cache
 * file. persist chooses by object state: a transient document is created from the file given at
 * construction, and an active document with a replaced cache file gets a new version. In every
 * other case the document is returned unchanged. Both upload paths end in
 * uploadAndFinishProcessing, which uploads the file and then asks the server to process its
 * content again.
 */
package com.n4.framework.cdo.metacompany.documents;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFileInfo;
import com.n4.framework.metacompany.documents.DocumentFileProviderType;
import com.n4.framework.metacompany.documents.DocumentVersionInfo;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.util.Objects;
import java.util.function.Consumer;

public class GenericDocumentContentHandler
{
    /**
     * persist reads this document's object state without a null check, so a constructor or
     * setDocument must supply it first.
     */
    protected Document m_document;

    /**
     * Download in progress, shared by all callers, guarded by this handler's lock. It is reset to
     * null when the download settles either way, so a later call can start again.
     */
    private Promise<String,?> m_downloadPromise;
    /**
     * A non-null cache file means no download is needed; its path is returned directly and it is
     * the source for version uploads.
     */
    private File m_cacheFile;
    /**
     * Set only by the File constructor. It is the source file when a transient document is
     * created.
     */
    private File m_tempFile;
    /**
     * Set only by setCacheFile when the file differs. Together with an ACTIVE state it triggers
     * the version upload, and it is reset after a successful upload. A downloaded file is assigned
     * directly, so downloading never sets it.
     */
    private boolean m_contentChanged;
    /**
     * Fallback MIME type, used when the runtime config gives an empty type for the file name.
     */
    private String m_mimeType;

    public GenericDocumentContentHandler()
    {
        super();
    }
    
    public GenericDocumentContentHandler(Document doc)
    {
        m_document = doc;
    }
    
    public GenericDocumentContentHandler(File cacheFile)
    {
        // One file serves both as the cache and as the upload source for a new document.
        m_cacheFile = m_tempFile = cacheFile;
    }
    
    void setDocument(Document doc)
    {
        m_document = doc;
    }
    
    /**
     * @return the cacheFile
     */
    public File getCacheFile()
    {
        return m_cacheFile;
    }

    /**
     * @param cacheFile the cacheFile to set
     */
    public void setCacheFile(File cacheFile)
    {
        // Objects.equals treats two nulls as equal, so setting the same file again, or null twice,
        // does not mark the content changed.
        if (!Objects.equals(m_cacheFile, cacheFile))
        {
            m_cacheFile = cacheFile;
            m_contentChanged = true;
        }
    }
    
    public Document getDocument()
    {
        return m_document;
    }

    /**
     * Only documents stored at Google Docs or Enfore without a local cache file need a download.
     */
    public boolean needsDownload()
    {
        if (m_cacheFile != null)
        {
            return false;
        }
        else
        {
            DocumentVersionInfo vi = DocumentsHelper.getCurrentVersion(m_document);
            // A missing version or file URI gives a null provider, which matches neither type, so
            // the result is false.
            DocumentFileProviderType prov = 
                    (vi == null || vi.getFileURI() == null) ? null : vi.getFileURI().getProvider();
            
            return (DocumentFileProviderType.GOOGLE_DOCS == prov ||
                    DocumentFileProviderType.ENFORE == prov);
        }
    }
    
    public void setMimeType(String mimeType)
    {
        m_mimeType = mimeType;
    }
    
    public String getMimeType()
    {
        return m_mimeType;
    }
    
    public boolean supportsEditing()
    {
        return false;
    }
    
    public Promise<String,?> download(final Consumer<Double> progressConsumer)
    {
        if (m_cacheFile != null)
        {
            // A cached file resolves at once with its absolute path, without taking the lock.
            return Promise.when(m_cacheFile.getAbsolutePath());
        }
        
        
        synchronized (this)
        {
            Promise<String,?> promise;
            // The first caller creates the holder and records its promise before starting the
            // fetch. Later callers get that same promise until it settles.
            if (m_downloadPromise == null)
            {
                PromiseHolder<String,Object> holder = new PromiseHolder<String,Object>();
                promise = holder.promise;
                m_downloadPromise = promise;
                
                final GenericDocumentContentHandler self = this;
                DocumentDownloader d = new DocumentDownloader();
                d.fetchDocument(m_document).then(
                        (File res) ->
                        {
                            // The shared promise is cleared and the cache file stored under the
                            // lock, while the holder resolves outside it.
                            synchronized (self)
                            {
                                m_downloadPromise = null;
                                m_cacheFile = res;
                            }
                            holder.resolve(res.getAbsolutePath());
                            return null;
                        }, 
                        (Object failure) ->
                        {
                            synchronized (self)
                            {
                                // On failure the cache file stays unset, so the next call starts a
                                // new download.
                                m_downloadPromise = null;
                            }
                            holder.reject(failure);
                            return null;
                        });
            }
            else
            {
                promise = m_downloadPromise;
            }
            return promise;
        }
    }
    

    @SuppressWarnings("unchecked")
    public Promise<Document,?> persist(final Consumer<IPrimaryCommand> configAction)
    {
        ObjectState state = m_document.getObjectState();
        if (ObjectState.TRANSIENT == state)
        {
            // Only a handler built with a File has a temp file; any other handler fails here for a
            // new document.
            if (m_tempFile == null)
            {
                return Promise.failure( new IllegalArgumentException("Can't persist without any initial file"));
            }
            
            // A fresh random key, used by the create command and the upload, so both refer to the
            // same file.
            final String uuid = "AndroidUpload-".concat( StringHelper.getUUIDString());
            return ContactsHelper.fetchCurrentAccessInfoContactRef().then(
                    (ContactRef cr) ->
            {
                // The MIME type is derived from the file name through the runtime config, falling
                // back to m_mimeType when that is empty.
                String mt = N4Instance.getInstance().getRuntimeConfig().getMimeTypeOfFileName(m_tempFile.getName());
                mt = StringHelper.isEmpty(mt) ? m_mimeType : mt;
                final String mimeType = mt;
                
                // The document record is created with the file length and a false flag before the
                // upload happens. configAction may adjust the command first.
                PrimarySecondaryQueueCommand<Document, Void> cmd = m_document
                        .getCreateEnforeDocumentCommand(
                                uuid, cr, new DateTime(), I18N.getLocale().toString(), 
                                mt, Long.valueOf(m_tempFile.length()), Boolean.valueOf(false));

                if (configAction != null)
                {
                    configAction.accept(cmd);
                }

                return CommandExecutor.executeCommand(cmd).then(
                    (CommandResult<Document,Void> res) -> 
                {
                    Document doc = res.primaryResult;
                    // The upload and processing use the document from the command result, not
                    // m_document.
                    return uploadAndFinishProcessing(doc, uuid, m_tempFile, mimeType, false)
                        .then((Document res2) ->
                        {
                            // The changed flag resets only after both the upload and the
                            // processing command succeed.
                            m_contentChanged = false;
                            return res2;
                        }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        else if (ObjectState.ACTIVE == state && m_contentChanged)
        {
            // An active document marked changed but without a cache file has nothing to upload, so
            // it fails.
            if (m_cacheFile == null)
            {
                return Promise.failure( new IllegalArgumentException("Can't persist without any changed file"));
            }

            final String fileUri = "AndroidVersionUpload-".concat( StringHelper.getUUIDString());
            return ContactsHelper.fetchCurrentAccessInfoContactRef().then(
                    (ContactRef cr) ->
            {
                String mt = N4Instance.getInstance().getRuntimeConfig().getMimeTypeOfFileName(m_cacheFile.getName());
                mt = StringHelper.isEmpty(mt) ? m_mimeType : mt;
                final String mimeType = mt;
                
                // The version record is created first, then the file is uploaded under the same
                // fresh key.
                Command<?, ?> createVersionCmd = m_document.getCreateEnforeDocumentVersionCommand(
                                fileUri, cr, I18N.getLocale().toString(), 
                                mimeType, Long.valueOf(m_cacheFile.length()), Boolean.valueOf(false));
                return CommandExecutor.executeCommand(createVersionCmd).then(
                    res -> 
                {
                    return uploadAndFinishProcessing(m_document, fileUri, m_cacheFile, mimeType, false)
                        .then((Document res2) ->
                        {
                            m_contentChanged = false;
                            return res2;
                        }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        
        // Any other state, or unchanged content, resolves with the document at once and runs no
        // commands.
        return Promise.when(m_document);
    }
    
    
    /**
     * Uploads the file under fileUri, then runs the retry-content-processing command for that key.
     * It resolves to forDoc only if both steps succeed, and both callers pass isParseOnly as
     * false.
     */
    private static Promise<Document,?> uploadAndFinishProcessing(final Document forDoc, String fileUri, File file, String mimeType, boolean isParseOnly)
    {
        return S3DocumentUploader.upload(file, fileUri, mimeType).then(
                (Void r) ->
        {
            Command<Void,Void> retryCmd = forDoc.getRetryContentProcessingCommand(fileUri, Boolean.valueOf(isParseOnly));
            return CommandExecutor.executeCommand(retryCmd).then((
                    (CommandResult<Void, Void> res2) ->
            {
                return forDoc;
            } ), Promise.emptyFailureHandler());
            
        }, Promise.emptyFailureHandler());
    }
    
    protected void setContentChanged()
    {
    }
}
