/*
 * Callback asked for an N4BoxType configuration, given a default configuration.
 */
package com.n4.framework.view;

import com.n4.framework.uidl.generated.N4BoxType;

public interface N4ViewMemberHelperGetConfigCallback {

    public N4BoxType getConfig(N4BoxType defaultConfig);

}
