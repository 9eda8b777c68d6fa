/*
 * Typed reference to a UserEnrichmentsOfEntry, built by UserEnrichmentsOfEntry.getDOReference
 * through _getDOReference; every constructor passes its arguments to IDORef, which holds all the
 * state.
 */
package com.n4.framework.metacompany.enrichments;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class UserEnrichmentsOfEntryDORef
    extends IDORef<PersistableDataObject, UserEnrichmentsOfEntry>
{


    private static final long serialVersionUID = 20170214175655270l;

    public UserEnrichmentsOfEntryDORef() {
    }

    public UserEnrichmentsOfEntryDORef(UserEnrichmentsOfEntry pdo, DisplayInfo displayInfo, DisplayInfo shortDisplayInfo, N4URI relativeURL) {
        super(pdo, displayInfo, shortDisplayInfo, relativeURL);
    }

    protected UserEnrichmentsOfEntryDORef(UserEnrichmentsOfEntryDORef other, int copyMode) {
        super(other, copyMode);
    }

    /**
     * Clones go through the protected copy constructor, so a copy keeps this concrete reference
     * type.
     */
    protected DORef<UserEnrichmentsOfEntry> _createClone(int copyMode) {
        return new UserEnrichmentsOfEntryDORef(this, copyMode);
    }

}
