/*
 * Wraps a local file picked on the device as a media item. Title, original filename and thumbnail
 * URI all come from the wrapped File, and two items are equal when their absolute paths match and
 * the base attributes agree. loadObject hands over the file itself at once. loadThumbnail asks the
 * shared bitmap cache to load the path and then passes the path on as the thumbnail reference.
 * Items are read-only: commands are refused, and there are no revisions, document references or
 * target URI.
 */
package com.n4.framework.ui.media.providers.device;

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
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.util.StringHelper;

import java.io.File;
import java.io.IOException;

public class N4DeviceMediaItem extends N4MediaItem {
    private static final long serialVersionUID = -1748961651470777466L;
    /**
     * The wrapped file; the clone constructor shares this same File instance instead of creating a
     * new one.
     */
    protected File m_item;

    protected N4DeviceMediaItem(File item, N4MediaType type) {
        super(type);
        m_item = item;
    }

    /**
     * Copy used by _createClone: the base class takes the visible index, and the file reference is
     * shared.
     */
    protected N4DeviceMediaItem(N4DeviceMediaItem item, int index) {
        super(item, index);
        m_item = item.m_item;
    }

    @Override
    public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject co) {
        // Every command is rejected by throwing, not by returning a failed promise, so callers get
        // the exception synchronously.
        throw new IllegalArgumentException("not allowed to apply commands");
    }

    @Override
    public boolean needCleanupLoadedObject() {
        // False because loadObject returns the wrapped file itself, not a copy made for the
        // caller.
        return false;
    }


    @Override
    public boolean strictEquals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof N4DeviceMediaItem))
            return false;
        // Only another N4DeviceMediaItem, or a subclass of it, can match.
        return attributesEquals((N4DeviceMediaItem) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof N4DeviceMediaItem))
            return false;
        return attributesEquals((N4DeviceMediaItem) obj, false);
    }

    protected boolean attributesEquals(N4DeviceMediaItem obj, boolean strict) {
        // Paths are compared as absolute strings, so File objects given in relative and absolute
        // form still match: "a.jpg" resolved in /home/u equals "/home/u/a.jpg".
        if (!StringHelper.equals(m_item.getAbsolutePath(), obj.m_item.getAbsolutePath()))
            return false;
        return super.attributesEquals(obj, strict);
    }

    @Override
    public String getTitle() {
        return m_item.getName();
    }

    @Override
    public String getThumbnailURI() {
        // The absolute path serves as the thumbnail URI, the same key that loadThumbnail hands to
        // the bitmap cache.
        return m_item.getAbsolutePath();
    }

    @Override
    public Promise<String, ?> loadThumbnail() {
        // Once the cache has loaded the bitmap for the path, the bitmap value is dropped and the
        // path is returned, so callers get a key into the cache, not the image.
        return N4Factory.getInstance().getSystemLocalStorageAccess().getBitmapCache()
                .requestBitmap(0, m_item.getAbsolutePath(), -1)
                .then(b -> m_item.getAbsolutePath(), Promise.<String, Object>emptyFailureHandler());
    }

    @Override
    public Promise<File, ?> loadObject() {
        // Resolves at once with the wrapped file; nothing is read or copied here.
        return Promise.when(m_item);
    }

    @Override
    public void setLoadObjectTimeout(int timeout) {
    }

    @Override
    public void setLoadThumbnailTimeout(int timeout) {
    }

    @Override
    public long getRevision() {
        return 0;
    }

    @Override
    public String getOriginalObjectFilename() {
        return m_item.getName();
    }

    @Override
    public boolean isEqualToMediaItem(N4MediaItem item) {
        // Media-item equality is strict equality here: same class family, same absolute path and
        // equal base attributes.
        return strictEquals(item);
    }

    @Override
    protected String getTypeShortName() {
        return null;
    }

    @Override
    protected N4Object _createClone(int visibleIndex) {
        // The clone gets the new visible index through the copy constructor and shares the file.
        return new N4DeviceMediaItem(this, visibleIndex);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    }

    @Override
    public DORef<? extends ReferenceableDataObject> getDOReference(boolean topRevision) {
        return null;
    }

    @Override
    public String getItemDescription() {
        // TODO
        return "TODO";
    }

    @Override
    public long getMinorRevision() {
        return 0L;
    }

    @Override
    public PDORef<Document> getRef() {
        return null;
    }

    @Override
    public N4URI getTargetURI() {
        return null;
    }
}
