/*
 * Shows the register reports as a split view: a source list at medium width and a target pane. The
 * application and register data are handed to the source. getSourceViewController creates and
 * stores a new source controller. getTargetViewController then asks that stored controller for its
 * initial pane, so the source must be requested before the target, or the target call reads a null
 * field.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterReportsSplitViewController extends SplitViewController {
    private static final long serialVersionUID = 8011887440216764834L;
    /**
     * Null until getSourceViewController has run. Each call to it replaces this field.
     */
    private N4RegisterReportsSourceViewController m_sourceController;
    private N4ApplicationData m_appData;
    private N4RegisterData m_data;

    public N4RegisterReportsSplitViewController(N4ApplicationData appData, N4RegisterData data) {
        m_appData = appData;
        m_data = data;
    }

    @Override
    public UsableInSplitViewSource getSourceViewController() {
        m_sourceController = new N4RegisterReportsSourceViewController(m_appData, m_data);
        return m_sourceController;
    }

    @Override
    public UsableInSplitViewTarget getTargetViewController() {
        // Uses the source controller built by the most recent getSourceViewController call.
        return m_sourceController.getInitialController();
    }

    @Override
    public SplitViewSourceWidth getSourceWidth() {
        return SplitViewSourceWidth.M;
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }
}
