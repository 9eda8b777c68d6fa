/*
 * Turns a picked media item into a persisted Document, and builds the query scope used to list
 * stored media of one type. Items of the N4EnforeMediaItem kind already have a document and are
 * simply fetched. All other items are loaded into a local file, uploaded as a new Document into
 * the shared media-item folder, and the downloaded file is then cleaned up. Both paths into
 * storage depend on DocumentsHelper.getMediaItemFolder resolving first, so documents are written
 * to the same folder the scope later searches.
 */
package com.n4.framework.ui.media;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.documents.DocumentCDO;
import com.n4.framework.cdo.metacompany.documents.GenericDocumentContentHandler;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentClassType;
import com.n4.framework.metacompany.documents.DocumentContentType;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.metacompany.documents.query.DocumentAllDocumentsScope;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.media.providers.enfore.N4EnforeMediaItem;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.util.Collections;

public class N4MediaItemUtility {
	/** 5 minutes */
	private static final long IMAGE_FAILURE_REFRESH = 5*60*1000;

	/**
	 * Resolves to the Document for the item, either the one already referenced or a newly created
	 * one. The file from loadObject is cleaned up on every outcome after it has loaded: persist
	 * success, persist failure, and folder lookup failure. If loadObject itself fails, the empty
	 * failure handler passes the error on and no file exists to clean.
	 */
	public static Promise<Document,?> createDocument( final N4MediaItem mediaItem, final PDORef<OrganizationFile> entityPDORef )
	{
		if( mediaItem instanceof N4EnforeMediaItem ) {
			// A Document Cdo already exists
			return mediaItem.getRef().getOrFetchObject();
		} else {
			return mediaItem.loadObject().then(file -> {
				return DocumentsHelper.getMediaItemFolder().then(folder->{
					// A generated UUID string is prepended with no separator, e.g.
					// "<uuid>photo.jpg", so uploading the same original filename twice still gives
					// distinct document names.
					final String filename = StringHelper.getUUIDString().concat( mediaItem.getOriginalObjectFilename() );
					final Document cdObj = new Document( filename );
					cdObj.setDocumentType( getObjectDocumentContentType(mediaItem) );
					cdObj.setBelongsTo( entityPDORef );
					cdObj.getFolderLocations().push(folder.getDOReference(false));
	
					final GenericDocumentContentHandler contentHandler = new GenericDocumentContentHandler( file );
					contentHandler.setMimeType( mediaItem.getMineType() );
	
					return new DocumentCDO(cdObj, contentHandler).cmdPersist().then(doccdo -> {
						// Add this document to the Runtime Config in order to reload it later if it becomes invalid...
						N4Factory.getInstance().getRuntimeConfig().addReloadingURI(cdObj.getID(), IMAGE_FAILURE_REFRESH);
						// Close now the Downloaded Image-File
						cleanUpDownloadFile(mediaItem, file);
						return doccdo.getPdo();
					},error->{
						// Close now the Downloaded Image-File
						cleanUpDownloadFile(mediaItem, file);
						return error;
					});
				},error->{
					// Close now the Downloaded Image-File
					cleanUpDownloadFile(mediaItem, file);
					return error;
				});				
			},Promise.emptyFailureHandler());
		}
	}

	/**
	 * Deletes the temporary file only when the item reports that its loaded object needs cleanup.
	 * If the immediate delete fails, File.deleteOnExit defers removal until the JVM shuts down.
	 */
	private static void cleanUpDownloadFile(N4MediaItem mediaItem, File file) {
			if( mediaItem.needCleanupLoadedObject() ) {
				if( !file.delete() ) {
					file.deleteOnExit();
				}
			}
	}


	/**
	 * Returns null when the item has no media type. IMAGE maps to PHOTO, while AUDIO and VIDEO
	 * keep their own names. Any other type yields a content type with no class type set.
	 */
	private static DocumentContentType getObjectDocumentContentType( N4MediaItem mediaItem )
	{
		final N4MediaType mediaType = mediaItem.getMediaType();
		if( mediaType != null )
		{
			final DocumentContentType docContentType = new DocumentContentType();
			switch( mediaType )
			{
				case AUDIO:
					docContentType.setDocumentClassType( DocumentClassType.AUDIO );
					break;
				case IMAGE:
					docContentType.setDocumentClassType( DocumentClassType.PHOTO );
					break;
				case VIDEO:
					docContentType.setDocumentClassType( DocumentClassType.VIDEO );
					break;
				default:
					break;
			}
			return docContentType;
		}
		return null;
	}

	/**
	 * Builds a scope over the media-item folder, restricted to one document class type and sorted
	 * by name. A blank or null search term adds no name filter, so every document of that class is
	 * listed. A media type outside the three cases leaves the class type null inside the singleton
	 * condition list.
	 */
	public static Promise<DocumentAllDocumentsScope,?> getScopeForMediaItems( N4MediaType mediaType, final String searchTerm )
	{
		DocumentClassType documentClassType = null;
		switch (mediaType)
		{
			case AUDIO:
				documentClassType = DocumentClassType.AUDIO;
				break;
			case IMAGE:
				documentClassType = DocumentClassType.PHOTO;
				break;
			case VIDEO:
				documentClassType = DocumentClassType.VIDEO;
				break;
		}
		// The lambda below needs an effectively final copy of the value assigned in the switch.
		final DocumentClassType theDocumentClassType = documentClassType;
		return DocumentsHelper.getMediaItemFolder().then(folder->{
			final DocumentAllDocumentsScope scope = new DocumentAllDocumentsScope();
			scope.targetsFolderLocation = Collections.singletonList( folder.getDOReference(false) );
			scope.conditionsDocumentClassType = Collections.singletonList( theDocumentClassType );
			scope.addSort( "name" );
			if( !StringHelper.isEmpty(searchTerm))
			{
				scope.setNameFilter(Collections.singletonList(searchTerm));
			}
			return scope;
		},Promise.emptyFailureHandler());		
	}
}
