/*
 * Split view for inventory locations that creates a new N4InventoryLocationsSourceViewController
 * as its source, starts with no target controller, and uses the large source width. The target
 * stack is filled later by the source's item activation, and setup resolves immediately.
 */
package n4.applications.enforePOS.inventory.controller.locations;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;

public class N4InventoryLocationsSplitViewController extends SplitViewController {
    private static final long serialVersionUID = 2099538446376151115L;

    @Override
    public UsableInSplitViewSource getSourceViewController() {
	// A new source controller is created on each call, so no list state is shared between calls.
	return new N4InventoryLocationsSourceViewController();
    }

    @Override
    public Promise<Void, ?> setup() {
	return Promise.when(null);
    }

    @Override
    public UsableInSplitViewTarget getTargetViewController() {

	return null;
    }

    @Override
    public SplitViewSourceWidth getSourceWidth() {
	return SplitViewSourceWidth.L;
    }
}
