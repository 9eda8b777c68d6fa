/*
 * Persistent reference to a RewardPromotion. Besides cloning and a typed display-info getter, it
 * builds commands that edit the promotion's references and identity images. Each factory puts its
 * argument into a parameter map under one key and creates a command addressed to this reference,
 * with a command class name, PersistenceOperation.OTHER and a method name. It then attaches the
 * same argument as an ApplyCommandParameter and returns the command without running it. Adding
 * identity images uses a primary-secondary command that names the document create and upload
 * commands allowed as secondaries.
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

public class RewardPromotionDORef
	extends
		PDORef<RewardPromotion>
{
	private static final long serialVersionUID = 20181204122712349L;
	
	/**
	 * Command ids in class-name#method form that getAddIdentityImagesCommand allows as secondaries
	 * of its command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[]{ "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };
	
	public RewardPromotionDORef()
	{
		super();
	}
	
	public RewardPromotionDORef( RewardPromotion _dataObject, DisplayInfo _displayInfo, N4URI _uri )
	{
		super( _dataObject, _displayInfo, _uri );
	}
	
	protected RewardPromotionDORef( RewardPromotionDORef source, int mode )
	{
		super( source, mode );
	}
	
	/**
	 * Casts the superclass's display info, so a different DisplayInfo type stored there throws
	 * ClassCastException.
	 */
	public RewardPromotionDisplayInfo getDisplayInfo()
	{
		return (RewardPromotionDisplayInfo)super.getDisplayInfo();
	}
	
	/**
	 * Adding references yields a SecondaryBatchQueueCommand, while update and remove yield
	 * BatchableQueueableCommand. The same list serves as the "references" parameter and as the
	 * apply parameter.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand( DataList<Reference> references )
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put( "references", references );
	
		SecondaryBatchQueueCommand<Void,Void> cmd = new SecondaryBatchQueueCommand<Void,Void>( this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, params );
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, references ) } );
		return ( cmd ); 
	} 
	
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand( Reference reference )
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put( "reference", reference );
	
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, params );
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, reference ) } );
		return ( cmd ); 
	} 
	
	/**
	 * Takes references to existing Reference objects rather than Reference values, unlike the add
	 * and update commands.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand( DataList<IDORef<? extends PersistableDataObject,Reference>> references )
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put( "references", references );
	
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, params );
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, references ) } );
		return ( cmd ); 
	} 
	
	/**
	 * The only factory that passes an allowed-secondary list to its command.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddIdentityImagesCommand( DataList<PDORef<Document>> identityImages )
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put( "identityImages", identityImages );
	
		PrimarySecondaryBatchQueueCommand<Void,Void> cmd = new PrimarySecondaryBatchQueueCommand<Void,Void>( this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, params, RewardPromotionDORef.s_allowedSecondaryCommands_addIdentityImages );
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, identityImages ) } );
		return ( cmd ); 
	} 
	
	public BatchableQueueableCommand<Void,Void> getRemoveIdentityImagesCommand( DataList<PDORef<Document>> identityImages )
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put( "identityImages", identityImages );
	
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, params );
		cmd.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, identityImages ) } );
		return ( cmd ); 
	} 
	
	/**
	 * Returns this class, so a clone keeps the RewardPromotionDORef type and its command
	 * factories.
	 */
	@Override
	protected DORef<RewardPromotion> _createClone( int mode )
	{
		return ( new RewardPromotionDORef( this, mode ) );
	}
}
