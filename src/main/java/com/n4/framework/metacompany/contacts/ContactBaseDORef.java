/*
 * Persistent reference to a ContactBase whose fetch never loads the object: it returns a failed
 * promise with a fixed message, so a holder can use only what the reference itself carries.
 * getDisplayInfo narrows the inherited display info to ContactBaseDisplayInfo, and _createClone
 * keeps this class on cloning.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ContactBaseDORef extends PDORef<ContactBase> {
    private static final long serialVersionUID = 20170214175653625L;

    public ContactBaseDORef() {
    }

    public ContactBaseDORef(ContactBase dataObject,
                            DisplayInfo di,
                            N4URI n4URI) {
        super(dataObject, di, n4URI);
    }

    protected ContactBaseDORef(ContactBaseDORef orig, int cloneLevel) {
        super(orig, cloneLevel);
    }

    @Override
    public Promise<ContactBase, ?> fetch() {
        // Fails at once without any lookup, whatever contact the reference points to.
        return Promise.failure("PDO has no read access");
    }

    @Override
    public ContactBaseDisplayInfo getDisplayInfo() {
        // The cast throws ClassCastException if the stored display info is some other DisplayInfo
        // type; a null value is returned as null.
        return (ContactBaseDisplayInfo) super.getDisplayInfo();
    }

    @Override
    protected DORef<ContactBase> _createClone(int cloneLevel) {
        return new ContactBaseDORef(this, cloneLevel);
    }
}
