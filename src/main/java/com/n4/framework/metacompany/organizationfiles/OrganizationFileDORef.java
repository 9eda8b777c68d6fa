/*
 * Persistable reference to an OrganizationFile that also builds commands to add identity image
 * documents to the referenced file or remove them. Both factories put the document list into a
 * parameter map under "identityImages" and also attach it as an ApplyCommandParameter. The add
 * variant is a primary/secondary batch command carrying the allowed secondary command list, and
 * the remove variant is a plain batchable command. The commands are only built and returned here,
 * not run.
 */
package com.n4.framework.metacompany.organizationfiles;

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

public class OrganizationFileDORef extends PDORef<OrganizationFile>
{
	private static final long serialVersionUID = 20181204122712186L;

	/**
	 * Identifiers passed unchanged to the add command as its allowed secondary commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[] {
				"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
				"n4.metacompany.documents.commands.UploadDocumentCommand#upload"};

	public OrganizationFileDORef()
	{
		super();
	}

	public OrganizationFileDORef(OrganizationFile dataObject, DisplayInfo displayInfo, N4URI link)
	{
		super(dataObject, displayInfo, link);
	}

	protected OrganizationFileDORef(OrganizationFileDORef source, int copyMode)
	{
		super(source, copyMode);
	}

	public PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
	{
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("identityImages", identityImages);
		// The command class identifier and the method name "addIdentityImages" are separate
		// arguments. The same list reference goes into both the parameter map and the apply
		// parameter.
		PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> command = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, parameters, s_allowedSecondaryCommands_addIdentityImages);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, identityImages)});
		return command;
	}
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
	{
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("identityImages", identityImages);
		// Unlike the add command, no secondary command list is given.
		BatchableQueueableCommand<java.lang.Void, java.lang.Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, identityImages)});
		return command;
	}

	@Override
	protected DORef<OrganizationFile> _createClone(int copyMode)
	{
		// Clone hook returning the concrete reference type.
		return new OrganizationFileDORef(this, copyMode);
	}

}
