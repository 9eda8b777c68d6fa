/*
 * Media item wrapping one N4CustomSearchResultItem, which supplies its title, description,
 * thumbnail and MIME type. The hit's link serves as the ID, and loadObject downloads it into a
 * uniquely named temp file. loadThumbnail goes through the shared bitmap cache. Commands are
 * refused, and the reference, revision and serialization hooks return null, 0 or nothing.
 */
package com.n4.framework.ui.media.providers.google;

import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class N4GoogleMediaItem extends N4MediaItem {
	private static final long serialVersionUID = -1748961651470777466L;
	private N4CustomSearchResultItem m_item;
	/**
	 * File name cut from the link at construction, returned by getOriginalObjectFilename and
	 * compared in attributesEquals.
	 */
	private String m_origFileName;

	N4GoogleMediaItem(N4CustomSearchResultItem item, N4MediaType type) {
		super(type);
		m_item = item;
		// Keeps the text after the last slash and drops any query, so "a/b/photo.jpg?w=800" gives
		// "photo.jpg" and a link without a slash gives null; link must be non-null.
		int idx = m_item.link.lastIndexOf('/');
		if(-1 != idx) {
			String fileName = m_item.link.substring(idx + 1);
			idx = fileName.indexOf('?');
			m_origFileName = ((-1 != idx) ? fileName.substring(0, idx) : fileName);
		} else m_origFileName = null;
	}
	
	protected N4GoogleMediaItem(N4GoogleMediaItem toCopy, int authContext) {
		super(toCopy, authContext);
		// The wrapped item is shared, not copied, between the clone and its source.
		m_item = toCopy.m_item;
		m_origFileName = toCopy.m_origFileName;
	}
	
	@Override
	public String getID() {
		// The link doubles as the ID, so two items for the same link share an ID.
		return m_item.link;
	}
	
	@Override
	public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject command) {
		// Commands are rejected by an exception rather than a failed promise.
		throw new IllegalArgumentException("not allowed to apply commands");
	}
	
	@Override
	public boolean strictEquals(Object obj) {
		if(obj == this) return true;
		if(!(obj instanceof N4GoogleMediaItem)) return false;
		return attributesEquals((N4GoogleMediaItem) obj, true);
	}
	
	@Override
	public boolean looseEquals(Object obj) {
		if(obj == this) return true;
		if(!(obj instanceof N4GoogleMediaItem)) return false;
		return attributesEquals((N4GoogleMediaItem) obj, false);
	}
	
	@Override
	protected boolean attributesEquals(N4GoogleMediaItem obj, boolean strict) {
		if(!StringHelper.equals(this.m_origFileName, obj.m_origFileName)) return false;
		// Compares the wrapped items strictly or loosely, as requested, and then the superclass
		// fields.
		if(!CompareHelper.strictOrLooseEquals(this.m_item, obj.m_item, strict)) return false;
		return super.attributesEquals(obj, strict);
	}
	
	@Override
	public N4URI getTargetURI() {
		return null;
	}
	
	@Override
	public String getTitle() {
		// Falls back to the display link when the title is null or empty.
		return !StringHelper.isEmpty(m_item.title) ? m_item.title : m_item.displayLink;
	}
	
	@Override
	public String getItemDescription() {
		String link = m_item.displayLink;
		// Without a display link, the separate noneLink key is used and only width and height are
		// passed.
		if(link == null) return I18N.translateWithParams("n4.ui.sharedappcomponents.media.google.mediaItem.description.noneLink", I18N.asParameterMap("width", m_item.width, "height", m_item.height));
		if((4 < link.length()) && link.startsWith("www.")) link = link.substring(4);
		return I18N.translateWithParams("n4.ui.sharedappcomponents.media.google.mediaItem.description", I18N.asParameterMap("width", m_item.width, "height", m_item.height, "link", link));
	}
	
	@Override
	public String getThumbnailURI() {
		return m_item.thumbnailLink;
	}
	
	@Override
	public Promise<String, ?> loadThumbnail() {
		// Completes with the thumbnail link, not the bitmap, once the cache request succeeds.
		return N4Factory.getInstance().getSystemLocalStorageAccess().getBitmapCache().requestBitmap(0, m_item.thumbnailLink, -1).then(obj -> {
			return m_item.thumbnailLink;
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public void setLoadThumbnailTimeout(int timeoutInSeconds) {
		// not allow to set this
	}
	
	@Override
	public Promise<File, ?> loadObject() {
		final N4Factory factory = N4Factory.getInstance();
		final N4RuntimeConfig rtc = factory.getRuntimeConfig();
		HTTPRequest imageRequest = new HTTPRequest(m_item.link);
		// Sends the platform's http.agent system property, or the fixed fallback when that
		// property is unset.
		imageRequest.setProperty("User-Agent", System.getProperty("http.agent", "enforePOS/1.0"));
		return rtc.executeHTTPRequest(imageRequest).then(resp -> {
			int statusCode = resp.getStatusCode();
			if((200 <= statusCode) && (statusCode < 400)) {
				InputStream payloadIn = null;
				FileOutputStream payloadOut = null;
				File tmpFile = null;
				boolean deleteTmpFile = false;
				try {
					// The name is "download" plus a UUID plus an extension taken from the MIME
					// type, or "tmp" when the MIME type maps to none; the UUID keeps concurrent
					// downloads apart.
					StringBuilder buf = new StringBuilder(40);
					buf.append("download");
					buf.append(StringHelper.getUUIDString());
					buf.append('.');
					String mimeExtension = rtc.getFileNameExtensionOfMimeType(m_item.mimeType);
					if(mimeExtension == null) buf.append("tmp");
					else buf.append(mimeExtension);
					tmpFile = new File(factory.getSystemLocalStorageAccess().getTempFilesRoot(), buf.toString());
					// Set once the target file is named, so any later failure deletes the partial
					// download; deleteOnExit covers files still present when the process ends.
					deleteTmpFile = true;
					tmpFile.deleteOnExit();
					payloadOut = new FileOutputStream(tmpFile);
					payloadIn = resp.getInputStream();
					byte[] buffer = new byte[8192];
					int numBytesReaded;
					// Copies in 8 KB chunks until read returns -1.
					while(-1 < (numBytesReaded = payloadIn.read(buffer))) {
						payloadOut.write(buffer, 0, numBytesReaded);
					}
					// Closing before the flag is cleared means a failed flush or close still
					// deletes the file and fails the promise; the second close in finally does no
					// harm.
					payloadOut.close();
					deleteTmpFile = false;
					return tmpFile;
				} catch(Exception e) {
					if(deleteTmpFile) tmpFile.delete();
					return Promise.failure(e);
				} finally {
					if(payloadIn != null) {
						try {
							payloadIn.close();
						} catch(IOException ioe) {
						}
					}
					if(payloadOut != null) {
						try {
							payloadOut.close();
						} catch(IOException ioe) {
						}
					}
				}
			} else {
				return Promise.failure("Any error detected: (" + statusCode + "): " + resp.getStatusText());
			}
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	protected String getTypeShortName() {
		return null;		// not supported
	}
	
	@Override
	public void setLoadObjectTimeout(int timeoutInSeconds) {
		// not allow to set this
	}
	
	@Override
	public String getOriginalObjectFilename() {
		return m_origFileName;
	}
	
	@Override
	public String getMineType() {
		// Uses the MIME type from the search hit when it is present, otherwise the superclass
		// answer.
		if(!StringHelper.isEmpty(m_item.mimeType)) return m_item.mimeType;
		else return super.getMineType();
	}
	
	@Override
	public boolean isEqualToMediaItem(N4MediaItem compareTo) {
		// Uses strict equality, so a match must be another N4GoogleMediaItem whose file name,
		// wrapped item and superclass fields all agree.
		return strictEquals(compareTo);
	}
	
	@Override
	protected N4Object _createClone(int cloneContext) {
		return new N4GoogleMediaItem(this, cloneContext);
	}

	/**
	 * A search hit has no document reference or revision, so these hooks return null or 0.
	 */
	@Override
	public PDORef<Document> getRef() {
		return null;
	}

	@Override
	public long getMinorRevision() {
		return 0;
	}

	@Override
	public DORef<? extends ReferenceableDataObject> getDOReference(boolean targetMustSupportSnapshot) {
		return null;
	}

	@Override
	public long getRevision() {
		return 0;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI dataWriter) throws IOException {
		// ignored
	}
}
