/*
 * Builds the commands that act on one Site reference: starring, muting, liking and archiving and
 * their reverses, plus adding and removing identity images, participants and address aliases, and
 * updating a participant's role or participation status. Each getter follows the same path. It
 * fills a fresh map of operation parameters and creates a command bound to this reference with a
 * command identifier, PersistenceOperation.OTHER and an operation name. Except for the enrichment
 * pairs, it also attaches one ApplyCommandParameter that carries the caller's argument. The
 * getters keep no state between calls, so they may be called in any order and any number of times.
 * Cloning goes through _createClone so that copies stay SiteDORef instances.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Reference to a Site that builds the commands which can be applied to it.
 */
public class SiteDORef extends PDORef<Site>{
    // --------------------------- STATIC INITIALIZERS ---------------------------

    /**
     * The allowable secondary commands that can be used when calling getAddIdentityImagesCommand
     */
    protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[]
            {
                    "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                    "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
            };

    // ------------------------------ CONSTRUCTORS
    public SiteDORef ()
    {
        // Hands construction to PDORef unchanged; this subclass declares no instance fields, so
        // there is nothing else to set.
        super ();
    }

    public SiteDORef (Site data, DisplayInfo displayInfo, N4URI databaseId)
    {
        super(data, displayInfo, databaseId);
    }

    /**
     * Copy constructor used by _createClone; the flags value is passed through to PDORef untouched
     * and is not read by this class.
     */
    protected SiteDORef (SiteDORef source, int flags)
    {
        super (source, flags);
    }

    /**
     * Narrows the inherited display info with a cast: null comes back as null, while a DisplayInfo
     * that is not a SiteDisplayInfo throws ClassCastException here, at read time, rather than
     * where it was stored.
     */
    public SiteDisplayInfo getDisplayInfo ()
    {
        return (SiteDisplayInfo) super.getDisplayInfo ();
    }

    /**
     * Gets the star command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getStarCommand()
    {
        // A new map is built on every call, so commands from separate calls never share a
        // parameter map; star and unstar differ only in the value stored under isStarred.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isStarred", true);
        // The fifth argument is false for all four enrichment pairs, whereas the image,
        // participant and alias getters pass true; no ApplyCommandParameter is attached to these
        // enrichment commands.
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.StarCommand",
                PersistenceOperation.OTHER,
                "star",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the unstar command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand()
    {
        // Same StarCommand identifier and the same operation name "star" as getStarCommand;
        // putting false under isStarred is the only thing that makes this the reverse action.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isStarred", false);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.StarCommand",
                PersistenceOperation.OTHER,
                "star",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the mute command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand()
    {
        // Mute follows the star pattern with MuteCommand and the operation name "mute"; isMuted is
        // true here and false in getUnmuteCommand.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isMuted", true);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.MuteCommand",
                PersistenceOperation.OTHER,
                "mute",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the unmute command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand()
    {
        // Reverse of getMuteCommand: identical command and operation name, only isMuted becomes
        // false.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isMuted", false);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.MuteCommand",
                PersistenceOperation.OTHER,
                "mute",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the like command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand()
    {
        // Like follows the same pattern with LikeCommand, the operation name "like" and the key
        // isLiked.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isLiked", true);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.LikeCommand",
                PersistenceOperation.OTHER,
                "like",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the unlike command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand()
    {
        // Reverse of getLikeCommand, selected solely by isLiked being false.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isLiked", false);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.LikeCommand",
                PersistenceOperation.OTHER,
                "like",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the archive command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand()
    {
        // Archive follows the same pattern with ArchiveCommand, the operation name "archive" and
        // the key isArchived.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isArchived", true);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.ArchiveCommand",
                PersistenceOperation.OTHER,
                "archive",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the unarchive command for the site
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand()
    {
        // Reverse of getArchiveCommand, selected solely by isArchived being false.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("isArchived", false);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.coreservices.userenrichments.commands.ArchiveCommand",
                PersistenceOperation.OTHER,
                "archive",
                false,
                operationParameters);
        return command;
    }

    /**
     * Gets the command to add identity images to this site
     * @param images    the list of document refs to add
     * @return  the command
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand (DataList<PDORef<Document>> images)
    {
        // The images list goes into the map by reference and is not checked here; HashMap accepts
        // a null value, so a null or empty list reaches the command as given.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("identityImages", images);
        // Unlike every other getter, this one builds a PrimarySecondaryBatchQueueCommand and also
        // passes s_allowedSecondaryCommands_addIdentityImages, the class-wide array naming the
        // document create and upload commands allowed as its secondaries.
        final PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.common.commands.AddIdentityImagesCommand",
                PersistenceOperation.OTHER,
                "addIdentityImages",
                true, operationParameters, s_allowedSecondaryCommands_addIdentityImages);
        // The same list object goes into both the parameter map and this single
        // ApplyCommandParameter; nothing here copies it, so later edits to the list are seen
        // through both.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, images)});
        return command;
    }

    /**
     * Get the command to remove identity images
     * @param images    the list of document refs to remove
     * @return  the command
     */
    public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand (DataList<PDORef<Document>> images)
    {
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("identityImages", images);
        // Removal returns a plain BatchableQueueableCommand and passes no allowed-secondary list,
        // in contrast to the add variant; the map entry and the apply parameter again hold the
        // same images object.
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                PersistenceOperation.OTHER,
                "removeIdentityImages",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, images)});
        return command;
    }

    /**
     * Gets the command to add participants to the site
     * @param participants  the participants to add
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddParticipantsCommand (DataList<Participant> participants)
    {
        // The add list holds Participant values, while getRemoveParticipantsCommand takes
        // references to participants; the same list object is stored in the map and in the apply
        // parameter.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("participants", participants);
        // Adding participants yields a SecondaryBatchQueueCommand, whereas removal yields a
        // BatchableQueueableCommand.
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.common.commands.AddParticipantsCommand",
                PersistenceOperation.OTHER,
                "addParticipants",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, participants)});
        return command;
    }

    /**
     * Gets the command to remove participants from the site
     * @param participants  the participants to remove
     * @return  the command
     */
    public BatchableQueueableCommand<Void, Void> getRemoveParticipantsCommand (DataList<IDORef<? extends PersistableDataObject, Participant>> participants)
    {
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("participants", participants);
        // Removal stores the reference list under the same participants key that the add command
        // uses, and passes that same list as its apply parameter.
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.RemoveParticipantsCommand",
                PersistenceOperation.OTHER,
                "removeParticipants",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, participants)});
        return command;
    }

    /**
     * Get the command to update the participant role
     * @param role  the participant role
     * @param participant   the participant
     * @return  the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipantCommand (ParticipantRole role, IDORef<? extends PersistableDataObject, Participant> participant)
    {
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("role", role);
        // The participant reference goes only into the map; the ApplyCommandParameter below
        // carries just the role.
        operationParameters.put ("participant", participant);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.UpdateParticipantCommand",
                PersistenceOperation.OTHER,
                "updateParticipant",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, role)});
        return command;
    }

    /**
     * Get the command to update the participant role without naming a participant
     * @param role  the participant role
     * @return  the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipantCommand (ParticipantRole role)
    {
        // This overload puts no participant key in the map at all, rather than a null one, so the
        // command receives only the role.
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("role", role);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.UpdateParticipantCommand",
                PersistenceOperation.OTHER,
                "updateParticipant",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, role)});
        return command;
    }


    /**
     * Get the command to update the participation status
     * @param type  the particpation status
     * @param participant   the participant
     * @return  the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipationStatusCommand (Status<ParticipationStatusType> type, IDORef<? extends PersistableDataObject, Participant> participant)
    {
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        // Same shape as the role update: status and participant go into the map, but the apply
        // parameter carries only the status.
        operationParameters.put ("status", type);
        operationParameters.put ("participant", participant);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.UpdateParticipationStatusCommand",
                PersistenceOperation.OTHER,
                "updateParticipationStatus",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, type)});
        return command;
    }

    /**
     * Get the command to update the participation status without naming a participant
     * @param type  the participation status
     * @return  the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateParticipationStatusCommand (Status<ParticipationStatusType> type)
    {
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        // Without a participant the map holds only the status key; the participant key is absent,
        // not null.
        operationParameters.put ("status", type);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.UpdateParticipationStatusCommand",
                PersistenceOperation.OTHER,
                "updateParticipationStatus",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, type)});
        return command;
    }


    /**
     * Get the command to add address aliases
     * @param aliases   the address aliases to add
     * @return  the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddAddressAliasesCommand (DataList<String> aliases)
    {
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        // Aliases are plain strings, passed through as given; duplicates or blanks are not
        // filtered here, and the list is shared with the apply parameter.
        operationParameters.put ("aliases", aliases);
        final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.common.commands.AddAddressAliasesCommand",
                PersistenceOperation.OTHER,
                "addAddressAliases",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, aliases)});
        return command;
    }

    /**
     * Gets the command to remove address aliases
     * @param aliases   the address aliases to remove
     * @return  the command
     */
    public BatchableQueueableCommand<Void, Void> getRemoveAddressAliasesCommand (DataList<String> aliases)
    {
        Map<String,Object> operationParameters = new HashMap<String, Object> ();
        operationParameters.put ("aliases", aliases);
        // Removal uses BatchableQueueableCommand, while the add variant uses
        // SecondaryBatchQueueCommand; both store the list under the aliases key.
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.RemoveAddressAliasesCommand",
                PersistenceOperation.OTHER,
                "removeAddressAliases",
                true,
                operationParameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, aliases)});
        return command;
    }

    /**
     * Going through the protected copy constructor keeps the clone's runtime type as SiteDORef, so
     * its site command getters remain available.
     */
    protected DORef<Site> _createClone (int flags)
    {
        return new SiteDORef (this, flags);
    }

    /**
     * Java serialization compares this value, so changing it makes previously serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 20181204122712928L;
}
