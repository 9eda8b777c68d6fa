/*
 * Header subclass adding an identity switcher delegate whose delegator type is Header<T>, not this
 * subclass.
 */
package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.model.N4Object;

public class MultiIdentityHeader<T extends N4Object, IDENTITIES> extends Header<T> {
    public IdentitySwitcherDelegate<Header<T>,IDENTITIES> identitySwitcherDelegate;
}
