/*
 * Typed persistent reference to a RegistryEntry, created through RegistryEntry.getDOReference.
 * fetch always returns a failed Promise, so callers rely on the hard reference or the display info
 * instead. getDisplayInfo casts the stored info to RegistryEntryDisplayInfo and throws
 * ClassCastException if another kind was stored.
 */
package com.n4.framework.coreservices.registry;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class RegistryEntryDORef extends PDORef<RegistryEntry> {
    private static final long serialVersionUID = 20181204175403872L;

    public RegistryEntryDORef() {
        super();
    }

    public RegistryEntryDORef(RegistryEntry hardRef, DisplayInfo displayInfo, N4URI persistentUri) {
        super(hardRef, displayInfo, persistentUri);
    }

    protected RegistryEntryDORef(RegistryEntryDORef other, int copyMode) {
        super(other, copyMode);
    }

    public Promise<RegistryEntry, ?> fetch() {
        return Promise.failure("PDO has no read access");
    }

    public RegistryEntryDisplayInfo getDisplayInfo() {
        return (RegistryEntryDisplayInfo) super.getDisplayInfo();
    }

    protected DORef<RegistryEntry> _createClone(int copyMode) {
        return new RegistryEntryDORef(this, copyMode);
    }
}
