/*
 * A typed reference to a ContactEntity that carries display info for both the target and the
 * origin, plus the origin URI. Cloning goes through the protected copy constructor, so a clone
 * stays a ContactEntityDORef.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings("unused")
public class ContactEntityDORef extends IDORef<PersistableDataObject, ContactEntity> {

    private static final long serialVersionUID = 20170214175653710L;

    public ContactEntityDORef() {
    }

    public ContactEntityDORef(final ContactEntity target, final DisplayInfo targetDisplayInfo, final DisplayInfo originDisplayInfo, final N4URI originUri) {
        super(target, targetDisplayInfo, originDisplayInfo, originUri);
    }

    protected ContactEntityDORef(final ContactEntityDORef other, final int depth) {
        super(other, depth);
    }

    /**
     * Overrides the parent's clone factory so deep copies keep this concrete type.
     */
    @Override
    protected DORef<ContactEntity> _createClone(final int depth) {
        return new ContactEntityDORef(this, depth);
    }
}
