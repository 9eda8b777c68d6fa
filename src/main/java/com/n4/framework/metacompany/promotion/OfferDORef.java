/*
 * Gives a typed reference to an Offer that builds queueable commands for changing the offer's
 * references and identity images. Each getter does the same three steps. It puts its argument into
 * a parameter map under a fixed key. It builds a command that names a command class and method
 * with PersistenceOperation.OTHER. It then attaches the same argument again as an
 * ApplyCommandParameter with code 128 and a null second value. Only the add-identity-images getter
 * builds a primary/secondary command, limited to the secondary commands in
 * s_allowedSecondaryCommands_addIdentityImages. Cloning goes through _createClone, so a clone is
 * again an OfferDORef.
 */
package com.n4.framework.metacompany.promotion;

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
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * {@code PDORef} for {@link Offer}.
 */
public class OfferDORef
    extends PDORef<Offer>
{
    /**
     * Kept fixed so that serialized instances stay compatible under Java serialization.
     */
    static private final long serialVersionUID = 20181204122712302L;

    public OfferDORef()
    {
        super();
    }

    /**
     * See {@link DORef#DORef(DataObject, DisplayInfo, com.n4.framework.model.common.uri.N4URI)}
     */
    public OfferDORef(Offer context, DisplayInfo objInfo, N4URI uri)
    {
        super(context, objInfo, uri);
    }

    /**
     * Clone constructor.
     */
    protected OfferDORef(OfferDORef source, int cloneType)
    {
        super(source, cloneType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OfferDisplayInfo getDisplayInfo()
    {
        // The cast holds only when the stored display info is an OfferDisplayInfo; any other
        // DisplayInfo subtype throws ClassCastException here.
        return (OfferDisplayInfo)super.getDisplayInfo();
    }

    /**
     * Get the command to add applicable references for this offer.
     *
     * @param references which specify the applicable references for this offer.
     * @return the command
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
    {
        // The map and the apply parameter below both carry the same list, so a change to one
        // argument must be made in both places.
        Map<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("references", references);


        // Unlike the update and remove getters, this one returns a SecondaryBatchQueueCommand; the
        // string pair names the command class and its method, "addReferences".
        SecondaryBatchQueueCommand<Void, Void> addReferencesQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddReferencesCommand",
                PersistenceOperation.OTHER,
                "addReferences",
                true,
                commandParams);
        // Code 128 and the null second value are the same in every getter of this class; only the
        // payload differs, here the whole references list.
        addReferencesQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128,
                                                                                                                                                                        null, references) });
        return addReferencesQueueCommand;
    }

    /**
     * Get the command to update an applicable references for this offer.
     *
     * @param reference which specify the applicable reference for this offer.
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
    {
        // Takes one Reference rather than a list, so the map key is the singular "reference".
        Map<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("reference", reference);


        BatchableQueueableCommand<Void, Void> updateReferenceQueueCommand = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.UpdateReferenceCommand",
                PersistenceOperation.OTHER,
                "updateReference",
                true,
                commandParams);
        // The single reference is the payload here, mirroring the map entry above.
        updateReferenceQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128,
                                                                                                                                                                        null, reference) });
        return updateReferenceQueueCommand;
    }

    /**
     * Get the command to remove applicable references for this offer.
     *
     * @param references which specify the applicable references for this offer.
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
    {
        // Removal passes references (IDORef) to the Reference values rather than Reference objects
        // themselves, unlike the add getter.
        Map<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("references", references);


        BatchableQueueableCommand<Void, Void> removeReferencesQueueCommand = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.RemoveReferencesCommand",
                PersistenceOperation.OTHER,
                "removeReferences",
                true,
                commandParams);
        removeReferencesQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128,
                                                                                                                                                                        null, references) });
        return removeReferencesQueueCommand;
    }

    /**
     * Each entry is written as command class, '#', method name; the array is handed to the
     * add-identity-images command as its allowed secondary commands.
     */
    protected static final String[] s_allowedSecondaryCommands_addIdentityImages =
            new String[]{
                    "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                    "n4.metacompany.documents.commands.UploadDocumentCommand#upload"};

    /**
     * Get the command to add identity images for this offer.
     *
     * @param identityImages which specify the identity images for this offer.
     * @return the command
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
    {
        Map<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("identityImages", identityImages);


        // The only getter that passes an allowed-secondary-command list; the two allowed entries
        // are the document create and upload commands listed above.
        PrimarySecondaryBatchQueueCommand<Void, Void> addIdentityImagesQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.AddIdentityImagesCommand",
                PersistenceOperation.OTHER,
                "addIdentityImages",
                true,
                commandParams,
                s_allowedSecondaryCommands_addIdentityImages);
        addIdentityImagesQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128,
                                                                                                                                                                        null, identityImages) });
        return addIdentityImagesQueueCommand;
    }

    /**
     * Get the command to remove identity images for this offer.
     *
     * @param identityImages which specify the identity images for this offer.
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
    {
        Map<String, Object> commandParams = new HashMap<String, Object>();
        commandParams.put("identityImages", identityImages);


        // Removal is a plain batchable command with no allowed secondary commands, even though
        // adding uses the primary/secondary form.
        BatchableQueueableCommand<Void, Void> removeIdentityImagesQueueCommand = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                PersistenceOperation.OTHER,
                "removeIdentityImages",
                true,
                commandParams);
        removeIdentityImagesQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128,
                                                                                                                                                                        null, identityImages) });
        return removeIdentityImagesQueueCommand;
    }


    @Override
    protected DORef<Offer> _createClone(int cloneType)
    {
        // Calls the clone constructor with the same clone type, so the subtype and its
        // display-info cast survive cloning.
        return new OfferDORef(this, cloneType);
    }


} // OfferDORef
