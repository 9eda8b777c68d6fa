/*
 * Initialises box models from a root config, possibly throwing IOException, then exposes them.
 */
package com.n4.framework.view.test;

import com.n4.framework.uidl.generated.N4RootConfig;

import java.io.IOException;
import java.util.Collection;

public interface N4DMLBoxModelAccess {

  public boolean initBoxModel(N4RootConfig a_rootConfig)  throws IOException;

  public Collection<? extends IBoxModel> getBoxModels();

}
