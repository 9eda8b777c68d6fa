/*
 * Holds editable text for an Enfore page document and saves it through server commands. Unsaved
 * text lives in m_changedContent, and getContent prefers it over the page content stored in the
 * current version. persist chooses a path by object state and pending text: a transient document
 * is created, either as a note through its owning object or as an Enfore page; an existing
 * document with pending text gets a new version, with checkout commands run before and after; and
 * anything else falls through to the generic file-based persist.
 */
package com.n4.framework.cdo.metacompany.documents;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentClassType;
import com.n4.framework.metacompany.documents.DocumentContentType;
import com.n4.framework.metacompany.documents.DocumentVersionInfo;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.metacompany.documents.EnforePageVersion;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class EnforePageDocumentContentHandler extends GenericDocumentContentHandler
{
    private static final String LOG_TAG = EnforePageDocumentContentHandler.class.getSimpleName();
    
    /**
     * Pending edited text. Null means there is no unsaved edit, so getContent reads the stored
     * version and persist skips the new-version path for existing documents.
     */
    private String m_changedContent;

    public EnforePageDocumentContentHandler()
    {
        super();
    }
    
    public EnforePageDocumentContentHandler(String changedContent)
    {
        super();
        m_changedContent = changedContent;
    }
    
    public void setChangedContent(String changedContent)
    {
        m_changedContent = changedContent;
    }
    
    public String getChangedContent()
    {
        return m_changedContent;
    }
    
    public String getContent()
    {
        // Pending text wins even if it is an empty string, since only null falls through to the
        // stored version.
        if (m_changedContent != null)
        {
            return m_changedContent;
        }
        
        // Stored content comes from the current version's file URI; a missing version, file URI or
        // Enfore page gives null.
        DocumentVersionInfo curVersion = DocumentsHelper.getCurrentVersion(m_document);
        if (curVersion != null && curVersion.getFileURI() != null)
        {
            EnforePageVersion efPage = curVersion.getFileURI().getEnforePage();
            if (efPage != null)
            {
                return efPage.getContent();
            }
        }
        return null;
    }
    
    @Override
    public boolean supportsEditing()
    {
        return true;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Promise<Document, ?> persist(final Consumer<IPrimaryCommand> configAction)
    {
        ObjectState state = m_document.getObjectState();

        // A transient document does not exist on the server yet, so a create command is built
        // instead of a version command.
        if (ObjectState.TRANSIENT == state)
        {
            DocumentContentType dict = m_document.getDocumentType();
            // A document without a type or class type gets a default Enfore page type, so the
            // class check below and the create command always have a class.
            if (dict == null || dict.getDocumentClassType() == null)
            {
                dict = new DocumentContentType();
                dict.setDocumentClassType(DocumentClassType.ENFORE_PAGE);
                dict.setMimeContentType("application/vnd.enfore.page");
                m_document.setDocumentType(dict);
            }
            
            // Copied into a final local so the asynchronous callback reads the class chosen at
            // this moment.
            final DocumentClassType dictCopy = dict.getDocumentClassType();
            return ContactsHelper.fetchCurrentAccessInfoContactRef().then(
                    (ContactRef cr) ->
            {
                // Notes are created through the owning object's add-note command, found by
                // reflection. A null command, from a missing owner or method, becomes a failed
                // promise.
                if (DocumentClassType.NOTE == dictCopy)
                {
                    Command<Void, Void> cmd = getAddComand(m_document.getBelongsTo(), m_document, m_changedContent, cr);
                    if (cmd == null)
                    {
                        return Promise.failure("Can't perist because of missing command method");
                    }
                    
                    // The command result is dropped and the promise resolves to this handler's
                    // document.
                    return CommandExecutor.executeCommand(cmd).then(res -> m_document, Promise.emptyFailureHandler());
                }

                // Builds the page create command with the pending text, a null second argument,
                // the chosen class, the current contact, the current time and the locale string.
                // configAction may adjust it before it runs.
                PrimarySecondaryQueueCommand<Document, Void> cmd = 
                        m_document.getCreateEnforePageCommand(m_changedContent, null, dictCopy, cr, new DateTime(), I18N.getLocale().toString());
                
                if (configAction != null)
                {
                    configAction.accept(cmd);
                }

                return CommandExecutor.executeCommand(cmd).then(
                        (CommandResult<Document, Void> res) -> 
                {
                    // Pending text is cleared only after the command succeeds, so a failed save
                    // keeps the text for another try.
                    m_changedContent = null;
                    return res.primaryResult;
                }, Promise.emptyFailureHandler());
            }
            , Promise.emptyFailureHandler());
        }
        else if (m_changedContent != null)
        {
            // Fetches the contact and runs the checkout command concurrently. Only index 0, the
            // contact, is read from the results, so the array order matters.
            return Promise.all(Arrays.asList(new Promise[] { ContactsHelper.fetchCurrentAccessInfoContactRef(), CommandExecutor.executeCommand(m_document.getCheckoutCommand()) }))
                    .<Document,Throwable[]>then((List<?> results) ->
            {
                ContactRef cr = (ContactRef) results.get(0);
                // Creates the version, then runs the checkout command again, and only after both
                // succeed clears the pending text and resolves to the document.
                return CommandExecutor
                        .executeCommand(m_document.getCreateEnforePageVersionCommand(m_changedContent, null, cr, null))
                        .then((
                                res -> CommandExecutor.executeCommand(m_document
                                        .getCheckoutCommand())), Promise.emptyFailureHandler())
                        
                        .then(res -> 
                        {
                            m_changedContent = null;
                            return m_document;
                } , Promise.emptyFailureHandler());
            }, Promise.emptyAllAnyFailureHandler());
        }
        else
        {
            // With no pending text on an existing document, the generic handler decides, and it
            // uploads only a changed cache file.
            return super.persist(configAction);
        }
    }

    /**
     * Looks up getAddNoteCommand on the owning object by reflection; returns null if it is not available.
     */
    @SuppressWarnings("unchecked")
    private static Command<Void, Void> getAddComand(@SuppressWarnings("rawtypes") PDORef objRef, Document d, String changedContent, ContactRef cr)
    {
        Command<Void, Void> cmd = null;
        // A null owner returns null without attempting reflection.
        if (objRef == null) return null;

        try
        {
            // getMethod finds only public methods, matched on the exact parameter types Document,
            // String and ContactRef.
            Method m = objRef.getClass().getMethod("getAddNoteCommand", Document.class, String.class, ContactRef.class);
            cmd = (Command<Void, Void>) m.invoke(objRef, d, changedContent, cr);
        }
        catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e)
        {
            // Every listed reflection failure, including an exception thrown inside the invoked
            // method, is logged at debug level and leaves cmd null.
            N4Log.d(LOG_TAG, "Can't find getAddNoteCommand method at : " + objRef.getClass().getName());
        }
        return cmd;
    }
}
