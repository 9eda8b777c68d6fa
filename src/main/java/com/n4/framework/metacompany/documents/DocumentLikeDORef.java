package com.n4.framework.metacompany.documents;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The 'PDORef' type for a document like.
 * <p>
 *
 */
public class DocumentLikeDORef extends PDORef<DocumentLike> {

    /**
     * Changing this value makes previously Java-serialized references fail to deserialize.
     */
    private static final long serialVersionUID = 20170214175655002L;

    /**
     * Default constructor
     */
    public DocumentLikeDORef() {
        super();
    }

    /**
     * Argumented Constructor
     * 
     * @param source the source object
     * @param displayInfo the related source objects displayInfo
     * @param uri The {@link N4URI} denoting where to find the things to fill on-demand.
     */
    public DocumentLikeDORef(DocumentLike source, DisplayInfo displayInfo, N4URI uri) {
        super(source, displayInfo, uri);
    }

    /**
     * The copy constructor.
     * 
     * @param other The other to copy from.
     * @param accessMode The access mode.
     */
    protected DocumentLikeDORef(DocumentLikeDORef other, int accessMode) {
        // Used by _createClone to copy this reference with a different access mode.
        super(other, accessMode);
    }

    @Override
    public Promise<DocumentLike, ?> fetch() {
        // Never loads the document like; every call returns a failed promise, whatever the URI or
        // access mode.
        return Promise.failure("PDO has no read access");
    }

    /**
     * Creates a clone with the given access mode.
     * 
     * @param accessMode The access mode.
     * @return The clone.
     */
    @Override
    protected DORef<DocumentLike> _createClone(int accessMode) {
        // Clones keep this class, so they also fail on fetch.
        return new DocumentLikeDORef(this, accessMode);
    }

}
