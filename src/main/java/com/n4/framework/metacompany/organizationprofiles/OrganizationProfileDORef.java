package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class OrganizationProfileDORef extends PDORef<OrganizationProfile>
{
    //
//  constants
//
    private static final long serialVersionUID = 20181204122712219L; // versionUID used by serialization
    /**
     * Only these secondary commands, given as "command#method", may be batched with
     * addIdentityImages. This lets a document be created and uploaded in the same batch that
     * attaches it.
     */
    protected static final String[] s_allowedSecondaryCommands_addIdentityImages = {
        "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
        "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
    };
    //
//  methods
//
    /**
     * Default constructor, primarily for use with the serialization mechanism.
     */
    public OrganizationProfileDORef()
    {
    }
    /**
     * Constructor.
     *
     * @param instance the referenced instance
     * @param displayInfo additional display information for the listing context
     * @param resourceName the resource name
     */
    public OrganizationProfileDORef(final OrganizationProfile instance, final DisplayInfo displayInfo, final N4URI resourceName)
    {
        super(instance, displayInfo, resourceName);
    }
    /**
     * Stream clone constructor
     * \param source the referenced instance
     * \param depth the clone depth
     */
    protected OrganizationProfileDORef(final OrganizationProfileDORef source, final int depth)
    {
        super(source, depth);
    }
    @Override
    public OrganizationProfileDisplayInfo getDisplayInfo()
    {
        // The cast assumes the stored display info is an OrganizationProfileDisplayInfo; any other
        // type throws a ClassCastException.
        return (OrganizationProfileDisplayInfo) super.getDisplayInfo();
    }
    /**
     * \param identityImages The identityImages of the organization profile.
     * \return Returns a new queueable command for this OrganizationProfile instance
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(final DataList<PDORef<Document>> identityImages)
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("identityImages", identityImages);
        // A primary-secondary command that is limited to the allowed secondary commands listed
        // above.
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, args, s_allowedSecondaryCommands_addIdentityImages);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });
        return command;
    }
    /**
     * \param identityImages The identityImages of the organization profile.
     * \return Returns a new queueable command for this OrganizationProfile instance
     */
    public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(final DataList<PDORef<Document>> identityImages)
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("identityImages", identityImages);
        // Removal is a plain batchable command and accepts no secondary commands.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, args);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });
        return command;
    }
    @Override
    protected DORef<OrganizationProfile> _createClone(final int depth)
    {
        return new OrganizationProfileDORef(this, depth);
    }
}
