/*
 * Presents a stored document, given by reference, as a media item. The factory computes the
 * thumbnail URI from the reference once, at construction. That URI is returned by getThumbnailURI
 * and is also the value loadThumbnail resolves with. Title and description come from the
 * reference's display info, the ID comes from the reference, and equality uses the thumbnail URI
 * plus the reference. The document's file is never delivered, and commands are refused.
 */
package com.n4.framework.ui.media.providers.enfore;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.io.IOException;

public class N4EnforeMediaItem extends N4MediaItem {

	private static final long serialVersionUID = 4455112917747549054L;
	/**
	 * Reference to the shown document; getTitle, getID and the equality checks dereference it, so
	 * it must not be null.
	 */
	private PDORef<Document> m_ref;
	/**
	 * Cached at construction and copied by the clone constructor, so a clone keeps the URI
	 * computed for the original.
	 */
	private String m_thumbnailURI;

	public N4EnforeMediaItem(PDORef<Document> ref, N4MediaType requestedType) {
		super(requestedType);
		m_ref = ref;
		m_thumbnailURI = N4Factory.getInstance().getImageURI(ref);
	}

	protected N4EnforeMediaItem(N4EnforeMediaItem r, int visibleIndex) {
		super(r, visibleIndex);
		m_ref = r.m_ref;
		m_thumbnailURI = r.m_thumbnailURI;
	}

	@Override
	public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject co) {
		// Every command is rejected by throwing, not by returning a failed promise.
		throw new IllegalArgumentException("not allowed to apply commands");
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof N4EnforeMediaItem))
			return false;
		return attributesEquals((N4EnforeMediaItem) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof N4EnforeMediaItem))
			return false;
		return attributesEquals((N4EnforeMediaItem) obj, false);
	}

	protected boolean attributesEquals(N4EnforeMediaItem obj, boolean strict) {
		// Thumbnail URIs are compared first, then the references, strictly or loosely as strict
		// says, and the base attributes last.
		if (!StringHelper.equals(m_thumbnailURI, obj.m_thumbnailURI))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_ref, obj.m_ref, strict))
			return false;
		return super.attributesEquals(obj, strict);
	}

	@Override
	public PDORef<Document> getRef() {
		return m_ref;
	}

    @Override
    public String getTitle() {
    	// Null when the reference carries no display info; getItemDescription treats that like an
    	// empty name.
    	DisplayInfo di = m_ref.getDisplayInfo();
		return di != null ? di.getName() : null;
	}

	@Override
	public String getItemDescription() {
		String title = getTitle();
		// A missing or empty name selects the fixed no-name text; otherwise the name is passed as
		// the "name" parameter of the description text.
		if (StringHelper.isEmpty(title))
			return I18N.translate("n4.ui.sharedappcomponents.media.mediaItem.enfore.description.noName");
		return I18N.translateWithParams("n4.ui.sharedappcomponents.media.mediaItem.enfore.description", I18N.asParameterMap("name", title));		
	}

	@Override
	public String getThumbnailURI() {
		return m_thumbnailURI;
	}

	@Override
	public Promise<String, ?> loadThumbnail() {
		// Resolves with the URI cached at construction without fetching anything.
		return Promise.when(m_thumbnailURI);
	}

	@Override
	public Promise<File, ?> loadObject() {
		// The document's file is not delivered; callers get a failure whose value is null.
		return Promise.failure(null);
	}

	@Override
	public void setLoadObjectTimeout(int timeout) {
	}

	@Override
	public void setLoadThumbnailTimeout(int timeout) {
	}

	@Override
	public boolean needCleanupLoadedObject() {
		return false;
	}

	@Override
	public long getRevision() {
		return 0;
	}

	@Override
	public long getMinorRevision() {
		return 0;
	}

	@Override
	public String getOriginalObjectFilename() {
		return null;
	}

	@Override
	public boolean isEqualToMediaItem(N4MediaItem item) {
		// Compares only the references, loosely, whereas strictEquals also checks the thumbnail
		// URI and the base attributes.
		return CompareHelper.looseEqualsDOOrRef(m_ref, item.getRef());
	}

	@Override
	public String getID() {
		// The ID is the document reference's ID, so two items for the same document share it.
		return m_ref.getID();
	}

	@Override
	protected String getTypeShortName() {
		return null;
	}

	@Override
	protected N4Object _createClone(int visibleIndex) {
		// The clone gets the new visible index and shares the reference and the cached URI.
		return new N4EnforeMediaItem(this, visibleIndex);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
	}

	@Override
	public DORef<? extends ReferenceableDataObject> getDOReference(boolean topRevision) {
		return null;
	}

	@Override
	public N4URI getTargetURI() {
		return null;
	}
}
