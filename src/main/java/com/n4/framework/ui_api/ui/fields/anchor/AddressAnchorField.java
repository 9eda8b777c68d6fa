/*
 * Location anchor field bound to Address values, adding no members of its own.
 */
package com.n4.framework.ui_api.ui.fields.anchor;

import com.n4.framework.model.common.Address;

public class AddressAnchorField extends LocationAnchorField<Address>
{
}
