/*
 * A persistable reference to a ContactSingleton that carries one display info and an origin URI,
 * with the parent class doing the work.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings("unused")
public class ContactSingletonDORef extends PDORef<ContactSingleton> {

    private static final long serialVersionUID = 20190122180702342L;

    public ContactSingletonDORef() {
    }

    public ContactSingletonDORef(final ContactSingleton target, final DisplayInfo displayInfo, final N4URI originUri) {
        super(target, displayInfo, originUri);
    }

    protected ContactSingletonDORef(final ContactSingletonDORef other, final int depth) {
        super(other, depth);
    }

    /**
     * Returns a new instance through the copy constructor so clones keep this concrete type at the
     * requested depth.
     */
    @Override
    protected DORef<ContactSingleton> _createClone(final int depth) {
        return new ContactSingletonDORef(this, depth);
    }
}
