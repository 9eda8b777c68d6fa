/*
 * A typed reference to a Category that builds commands for adding or removing identity images,
 * which are lists of Document references. Each builder puts the list into a fresh argument map
 * under "identityImages". It then creates a command bound to this reference with a command name,
 * PersistenceOperation.OTHER and a method name, and also sets an apply parameter holding the same
 * list. Only the add command is a primary/secondary batch command restricted to the allowed
 * secondary commands below. Cloning goes through _createClone, so copies stay CategoryDORef.
 */
package com.n4.framework.metacompany.categories;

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

/**
 * Metacompany Category DOREF of Category.
 */
public class CategoryDORef
    extends PDORef<Category>
{
    private static final long serialVersionUID = 20181204122710919L;

    /**
     * Secondary commands the add-images command accepts, written as command class#method. Only
     * getAddIdentityImagesCommand passes this array; the remove command gets none.
     */
    protected static final String[] s_allowedSecondaryCommands_addIdentityImages = {
        "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
        "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
    };

    /**
     * Default constructor.
     */
    public CategoryDORef()
    {
        super();
    }

    /**
     * Constructor.
     *
     * @param a_principalDO the DO.
     * @param a_displayInfo displayInfo.
     * @param a_targetUri target URI.
     */
    public CategoryDORef(Category a_principalDO, DisplayInfo a_displayInfo, N4URI a_targetUri)
    {
        super(a_principalDO, a_displayInfo, a_targetUri);
    }

    /**
     * Clone constructor.
     *
     * @param a_ref Source.
     * @param a_mode cloning mode.
     */
    protected CategoryDORef(CategoryDORef a_ref, int a_mode)
    {
        super(a_ref, a_mode);
    }

    /**
     * @see com.n4.framework.model.PDORef#getDisplayInfo()
     */
    @Override
    public CategoryDisplayInfo getDisplayInfo()
    {
        // The cast assumes the stored display info is a CategoryDisplayInfo; any other DisplayInfo
        // subtype throws ClassCastException here.
        return (CategoryDisplayInfo)super.getDisplayInfo();
    }

    /**
     * Get the <code>AddIdentityImagesCommand</code>.
     *
     * @param a_identityImages Images.
     * @return a command object representing this action.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(
        DataList<PDORef<Document>> a_identityImages)
    {
        // A new map on each call, so two commands built from this reference never share argument
        // state.
        Map<String, Object> argumentMap = new HashMap<String, Object>();
        argumentMap.put("identityImages", a_identityImages);

        PrimarySecondaryBatchQueueCommand<Void, Void> addIdentityImagesCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(
            this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER,
            "addIdentityImages", true, argumentMap, s_allowedSecondaryCommands_addIdentityImages);
        // The list object is passed a second time, here as an apply parameter, besides the
        // "identityImages" entry in the argument map.
        addIdentityImagesCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, a_identityImages) });

        return addIdentityImagesCommand;
    }

    /**
     * Get the <code>RemoveIdentityImagesCommand</code>.
     *
     * @param a_identityImages Images.
     * @return a command object representing this action.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> a_identityImages)
    {
        Map<String, Object> argumentMap = new HashMap<String, Object>();
        argumentMap.put("identityImages", a_identityImages);

        // Built as a plain batchable queueable command with no allowed-secondary list, unlike the
        // add command.
        BatchableQueueableCommand<Void, Void> removeIdentityImagesCommand = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER,
            "removeIdentityImages", true, argumentMap);
        removeIdentityImagesCommand.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, a_identityImages)});

        return removeIdentityImagesCommand;
    }

    /**
     * @see com.n4.framework.model.PDORef#_createClone(int)
     */
    @Override
    protected DORef<Category> _createClone(int a_mode)
    {
        // Returning the subclass keeps the typed getDisplayInfo and the command builders on cloned
        // references.
        return new CategoryDORef(this, a_mode);
    }
}
