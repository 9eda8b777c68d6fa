/*
 * Wraps a reference to an ExpenseTransaction and builds command objects aimed at it. Each
 * get...Command method creates a fresh parameter map and puts its arguments under fixed string
 * keys. It then constructs a command whose target is this reference, passing a dotted command
 * class identifier, PersistenceOperation.OTHER, a short method name and a boolean flag, and most
 * methods then attach ApplyCommandParameter entries drawn from the same arguments. The methods
 * only build commands and never run them, and calls share no state apart from the static
 * attachment allowlist. Cloning goes through _createClone and the protected copy constructor, so
 * copies keep this subclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class ExpenseTransactionDORef extends PDORef< ExpenseTransaction >
{

    /**
     * Java serialization checks this value on read, so changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 20181204122711912L;

    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------

    public ExpenseTransactionDORef()
    {
        // Passes nothing to the superclass, so any initial state is whatever its no-argument
        // constructor sets.
        super(  );
    }

    public ExpenseTransactionDORef( ExpenseTransaction value, DisplayInfo displayInfo, N4URI uri )
    {
        // Value, display info and URI go to the superclass unchanged, with no null checks here.
        super( value, displayInfo, uri );
    }

    /**
     * Copy constructor used by _createClone. cloneMode is passed straight to the superclass.
     */
    protected ExpenseTransactionDORef( ExpenseTransactionDORef source, int cloneMode )
    {
        super( source, cloneMode );
    }

    //--------------------------------------------------------------------------
    // Public API
    //--------------------------------------------------------------------------

    @Override
    public ExpenseTransactionDisplayInfo getDisplayInfo( )
    {
        // The cast throws ClassCastException when the superclass holds a DisplayInfo of any other
        // type, while null passes through the cast unchanged.
        return ( ExpenseTransactionDisplayInfo ) super.getDisplayInfo( );
    }

    //--------------------------------------------------------------------------
    // Commands
    //--------------------------------------------------------------------------

    public SecondaryBatchQueueCommand< Void, Void > getProcessExpenseTransactionCommand( )
    {
        // The command carries no parameters, but an empty map is still passed rather than null.
        final HashMap< String, Object > parameters = new HashMap<String, Object>( );
        // Like the tag, attachment, note and reference commands, this passes true as the fifth
        // constructor argument, where the user-enrichment commands below pass false.
        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.metacompany.ledger.commands.ProcessExpenseTransactionCommand", PersistenceOperation.OTHER, "processExpenseTransaction", true, parameters );

        return command;
    }



    /**
     * Star and unstar build the same StarCommand with method name "star", and only the isStarred
     * value differs: TRUE here and FALSE in getUnstarCommand.
     */
    public SecondaryBatchQueueCommand< Void, Void > getStarCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isStarred", Boolean.TRUE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters );

        return command;
    }



    /**
     * No separate unstar command exists, so the direction is carried entirely by isStarred being
     * FALSE.
     */
    public SecondaryBatchQueueCommand< Void, Void > getUnstarCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isStarred", Boolean.FALSE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters );

        return command;
    }



    /**
     * Mute and unmute share MuteCommand and the "mute" method name, and isMuted TRUE here selects
     * muting.
     */
    public SecondaryBatchQueueCommand< Void, Void > getMuteCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isMuted", Boolean.TRUE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters );

        return command;
    }



    /**
     * Same command as getMuteCommand, with isMuted FALSE.
     */
    public SecondaryBatchQueueCommand< Void, Void > getUnmuteCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isMuted", Boolean.FALSE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters );

        return command;
    }



    /**
     * Like and unlike share LikeCommand and the "like" method, with isLiked TRUE here.
     */
    public SecondaryBatchQueueCommand< Void, Void > getLikeCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isLiked", Boolean.TRUE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters );

        return command;
    }



    /**
     * Same as getLikeCommand, with isLiked FALSE.
     */
    public SecondaryBatchQueueCommand< Void, Void > getUnlikeCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isLiked", Boolean.FALSE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters );

        return command;
    }



    /**
     * Archive and unarchive share ArchiveCommand and the "archive" method, with isArchived TRUE
     * here.
     */
    public SecondaryBatchQueueCommand< Void, Void > getArchiveCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isArchived", Boolean.TRUE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters );

        return command;
    }



    /**
     * Same as getArchiveCommand, with isArchived FALSE; none of the eight star, mute, like and
     * archive commands attach ApplyCommandParameter entries.
     */
    public SecondaryBatchQueueCommand< Void, Void > getUnarchiveCommand( )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "isArchived", Boolean.FALSE );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters );

        return command;
    }



    /**
     * The command is typed to yield a ConversationItem. Both comment and originator go into the
     * map, but only the comment text is listed as an ApplyCommandParameter, and null arguments are
     * stored as-is because HashMap accepts null values.
     */
    public SecondaryBatchQueueCommand< com.n4.framework.metacompany.conversations.ConversationItem, Void > getAddCommentCommand( String comment, ContactRef originator )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "comment", comment );
        parameters.put( "originator", originator );

        final SecondaryBatchQueueCommand< com.n4.framework.metacompany.conversations.ConversationItem, Void > command = new SecondaryBatchQueueCommand< com.n4.framework.metacompany.conversations.ConversationItem, Void >( this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters );
        // This is a one-element array holding the same comment string that went into the map under
        // "comment".
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, comment ) } );

        return command;
    }



    /**
     * Without an originator, the map has no "originator" key at all, as opposed to a key mapped to
     * null; otherwise this matches the two-argument overload.
     */
    public SecondaryBatchQueueCommand< com.n4.framework.metacompany.conversations.ConversationItem, Void > getAddCommentCommand( String comment )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "comment", comment );

        final SecondaryBatchQueueCommand< com.n4.framework.metacompany.conversations.ConversationItem, Void > command = new SecondaryBatchQueueCommand< com.n4.framework.metacompany.conversations.ConversationItem, Void >( this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, comment ) } );

        return command;
    }



    /**
     * Builds an AddTodoCommand typed to yield a Task. All four arguments go into the map,
     * including nulls for dueDate or assignedTo, but only name and status are listed as
     * ApplyCommandParameters.
     */
    public SecondaryBatchQueueCommand< com.n4.framework.metacompany.jobs.Task, Void > getAddTodoCommand( String name, DateTime dueDate, ContactRef assignedTo, Status< JobStatusType > status )
    {
        // A null status is replaced before use, so both the map and the apply parameters see an
        // ACTIVE Status. For example, getAddTodoCommand("Pay", null, null, null) stores status
        // ACTIVE with null dueDate and assignedTo.
        if ( status == null ) status = new Status< JobStatusType >( JobStatusType.ACTIVE );

        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "name", name );
        parameters.put( "dueDate", dueDate );
        parameters.put( "assignedTo", assignedTo );
        parameters.put( "status", status );

        final SecondaryBatchQueueCommand< com.n4.framework.metacompany.jobs.Task, Void > command = new SecondaryBatchQueueCommand< com.n4.framework.metacompany.jobs.Task, Void >( this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, name ), new ApplyCommandParameter( 128, null, status ) } );

        return command;
    }



    /**
     * The short overload puts only name and an ACTIVE status in the map, leaving the dueDate and
     * assignedTo keys absent. It lists only name as an ApplyCommandParameter, whereas the
     * four-argument form also lists status.
     */
    public SecondaryBatchQueueCommand< com.n4.framework.metacompany.jobs.Task, Void > getAddTodoCommand( String name )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "name", name );
        parameters.put( "status", new Status< JobStatusType >( JobStatusType.ACTIVE ) );

        final SecondaryBatchQueueCommand< com.n4.framework.metacompany.jobs.Task, Void > command = new SecondaryBatchQueueCommand< com.n4.framework.metacompany.jobs.Task, Void >( this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, name ) } );

        return command;
    }



    /**
     * Adding tags builds a SecondaryBatchQueueCommand, while removing them builds a plain
     * BatchableQueueableCommand; attachments and references follow a similar split between their
     * add and remove commands.
     */
    public SecondaryBatchQueueCommand< Void, Void > getAddTagsCommand( DataList< PDORef< ? extends PersistableDataObject > > tags )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "tags", tags );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, tags ) } );

        return command;
    }



    /**
     * Takes the same list type as getAddTagsCommand and stores it under the same "tags" key.
     */
    public BatchableQueueableCommand< Void, Void > getRemoveTagsCommand( DataList< PDORef< ? extends PersistableDataObject > > tags )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "tags", tags );

        final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand< Void, Void >( this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, tags ) } );

        return command;
    }



    /**
     * Every getAddAttachmentsCommand call shares this array and hands it to
     * PrimarySecondaryBatchQueueCommand. Each entry joins a command class identifier and a method
     * name in class#method form, the same pair the constructors here take as separate arguments.
     */
    protected static final String[] s_allowedSecondaryCommands_addAttachments = new String[]
    { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };



    /**
     * This is the only factory here that builds a PrimarySecondaryBatchQueueCommand, and the only
     * one that passes an extra constructor argument, the allowlist above.
     */
    public PrimarySecondaryBatchQueueCommand< Void, Void > getAddAttachmentsCommand( DataList< Attachment > attachments )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "attachments", attachments );

        final PrimarySecondaryBatchQueueCommand< Void, Void > command = new PrimarySecondaryBatchQueueCommand< Void, Void >( this, "n4.metacompany.common.commands.AddAttachmentsCommand", PersistenceOperation.OTHER, "addAttachments", true, parameters, s_allowedSecondaryCommands_addAttachments );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, attachments ) } );

        return command;
    }



    /**
     * Removal builds a BatchableQueueableCommand with no allowlist, unlike
     * getAddAttachmentsCommand.
     */
    public BatchableQueueableCommand< Void, Void > getRemoveAttachmentsCommand( DataList< Attachment > attachments )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "attachments", attachments );

        final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand< Void, Void >( this, "n4.metacompany.common.commands.RemoveAttachmentsCommand", PersistenceOperation.OTHER, "removeAttachments", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, attachments ) } );

        return command;
    }



    /**
     * Note, content and creator go into the map, and note and content are also listed as
     * ApplyCommandParameters, but creator is not.
     */
    public BatchableQueueableCommand< Void, Void > getAddNoteCommand( com.n4.framework.metacompany.documents.Document note, String content, ContactRef creator )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "note", note );
        parameters.put( "content", content );
        parameters.put( "creator", creator );

        final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand< Void, Void >( this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, note ), new ApplyCommandParameter( 128, null, content ) } );
        // The key given here is the map key used for the note above, so renaming one means
        // renaming the other.
        command.applyCreateParameterToPersistenceCoordinator( "note" );

        return command;
    }



    /**
     * Same as the three-argument overload, but with no "creator" key in the map.
     */
    public BatchableQueueableCommand< Void, Void > getAddNoteCommand( com.n4.framework.metacompany.documents.Document note, String content )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "note", note );
        parameters.put( "content", content );

        final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand< Void, Void >( this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, note ), new ApplyCommandParameter( 128, null, content ) } );
        command.applyCreateParameterToPersistenceCoordinator( "note" );

        return command;
    }



    /**
     * Follows the note pattern: the section goes into the map and the apply parameters, and its
     * key "section" is passed to applyCreateParameterToPersistenceCoordinator.
     */
    public BatchableQueueableCommand< Void, Void > getAddNotebookSectionCommand( DocumentFolder section )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "section", section );

        final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand< Void, Void >( this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, section ) } );
        command.applyCreateParameterToPersistenceCoordinator( "section" );

        return command;
    }



    /**
     * Adding references takes Reference values and builds a SecondaryBatchQueueCommand, while
     * update and removal below build BatchableQueueableCommands.
     */
    public SecondaryBatchQueueCommand< Void, Void > getAddReferencesCommand( DataList< Reference > references )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "references", references );

        final SecondaryBatchQueueCommand< Void, Void > command = new SecondaryBatchQueueCommand< Void, Void >( this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, references ) } );

        return command;
    }



    /**
     * Takes a single Reference rather than a list and stores it under the singular key
     * "reference".
     */
    public BatchableQueueableCommand< Void, Void > getUpdateReferenceCommand( Reference reference )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "reference", reference );

        final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand< Void, Void >( this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, reference ) } );

        return command;
    }



    /**
     * Removal takes a list of IDORef entries typed to Reference rather than Reference values, and
     * stores it under "references", the same key getAddReferencesCommand uses.
     */
    public BatchableQueueableCommand< Void, Void > getRemoveReferencesCommand( DataList< IDORef< ? extends PersistableDataObject, Reference > > references )
    {
        final Map< String, Object > parameters = new HashMap< >( );

        parameters.put( "references", references );

        final BatchableQueueableCommand< Void, Void > command = new BatchableQueueableCommand< Void, Void >( this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parameters );
        command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, references ) } );

        return command;
    }




    //--------------------------------------------------------------------------
    // Overridden methods
    //--------------------------------------------------------------------------

    @Override
    protected DORef< ExpenseTransaction > _createClone( int cloneMode )
    {
        // Uses the protected copy constructor so that a clone is again an ExpenseTransactionDORef,
        // keeping the getDisplayInfo override and the command factories.
        return new ExpenseTransactionDORef( this, cloneMode );
    }

}
