/*
 * Reference to a CouponPromotion that builds commands for changing its references and identity
 * images. Each builder puts its argument into a fresh parameter map and creates a command aimed at
 * this reference, with a command identifier and a method name. It attaches the same argument again
 * as an apply-command parameter and returns the command without running it. Adding identity images
 * uses a primary/secondary command that carries a list of secondary command identifiers; the other
 * builders use secondary or batchable queueable commands. Cloning goes through a protected copy
 * constructor, so copies keep this type.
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

public class CouponPromotionDORef
extends
PDORef<CouponPromotion> {

    private static final long serialVersionUID = 20181204122712279L;
    /**
     * Passed only to the add-identity-images command. Holds the identifiers of the document create
     * and upload commands.
     */
    protected final static String[] s_allowedSecondaryCommands_addIdentityImages = new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
    "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };

    public CouponPromotionDORef() {
    }

    public CouponPromotionDORef(CouponPromotion document, DisplayInfo displayInfo, N4URI refURI) {
        super(document, displayInfo, refURI);
    }

    protected CouponPromotionDORef(CouponPromotionDORef lockRef, int copyMode) {
        super(lockRef, copyMode);
    }

    /**
     * Returns this subclass, so a clone keeps the narrowed getDisplayInfo and the command
     * builders.
     */
    @Override
    protected DORef<CouponPromotion> _createClone(int copyMode) {
        return new CouponPromotionDORef(this, copyMode);
    }

    /**
     * The cast succeeds only if the base holds a CouponPromotionDisplayInfo. A reference built
     * with any other DisplayInfo subtype throws ClassCastException here.
     */
    @Override
    public CouponPromotionDisplayInfo getDisplayInfo() {
        return (CouponPromotionDisplayInfo) super.getDisplayInfo();
    }

    /**
     * The list is passed twice: once in the parameter map under "references" and once in the
     * apply-command parameter. Unlike the update and remove builders, this one returns a
     * SecondaryBatchQueueCommand.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("references", references);

        SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, params);

        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                null, references) });

        return result;
    }

    /**
     * Same shape as the add builder, but for a single Reference stored under the singular key
     * "reference". The result is a BatchableQueueableCommand.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("reference", reference);

        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, params);

        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                null, reference) });

        return result;
    }

    /**
     * Takes IDORef handles rather than Reference values, stored under "references". It builds a
     * BatchableQueueableCommand like the update builder.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("references", references);

        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, params);

        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                null, references) });

        return result;
    }

    /**
     * The only builder that creates a PrimarySecondaryBatchQueueCommand, passing
     * s_allowedSecondaryCommands_addIdentityImages as its final argument. The list holds document
     * references and is stored under "identityImages".
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("identityImages", identityImages);

        PrimarySecondaryBatchQueueCommand<Void, Void> result = new PrimarySecondaryBatchQueueCommand<Void, Void>(
                this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER,
                "addIdentityImages", true, params,
                s_allowedSecondaryCommands_addIdentityImages);

        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                null, identityImages) });

        return result;
    }

    /**
     * Uses the same "identityImages" key as the add builder, but builds a plain
     * BatchableQueueableCommand with no secondary-command list.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("identityImages", identityImages);

        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(
                this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER,
                "removeIdentityImages", true, params);

        result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                null, identityImages) });

        return result;
    }

}
