/*
 * Receives a UIDL resource element carrying new configuration to apply.
 */
package com.n4.framework.view;

import com.n4.framework.uidl.N4UIDLResourceElement;

public interface N4ConfigUpdateHandler {

	void updateConfig(N4UIDLResourceElement configObject);

}
