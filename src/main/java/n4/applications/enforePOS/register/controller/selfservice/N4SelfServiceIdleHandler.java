package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.view.N4LockOrIdleScreenIdleHandler;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.function.Consumer;

/**
 * Default idle handler for self-service cashregister.
 * 
 */
public class N4SelfServiceIdleHandler implements N4LockOrIdleScreenIdleHandler
{
    /**
     * Captured once when the handler is built. If it is null, onIdle always returns false and
     * neither runs the handler nor shows the idle screen.
     */
    private final N4DesktopView m_desktopView = N4ApplicationTask.impl_get_mainTask().impl_getDesktopView();
    private Consumer<N4SelfServiceIdleHandler> m_idleRunHandler;
    private boolean m_onlyOnce;

    public N4SelfServiceIdleHandler()
    {
    }

    /**
     * Set a function, which is executed when idle triggers while no idle screen is shown.
     * 
     * @param idleRunHandler the function to be called
     * @param onlyOnce optionally only triggers the idleRunHandler once, otherwise every time the idle screen is shown
     */
    public void setIdleRunHandler(Consumer<N4SelfServiceIdleHandler> idleRunHandler, boolean onlyOnce)
    {
        m_idleRunHandler = idleRunHandler;
        m_onlyOnce = onlyOnce;
    }

    /*---- N4LockOrIdleScreenIdleHandler Interface ----*/

    @Override
    public boolean onIdle()
    {
        if (m_desktopView == null)
            return false;
        // While the idle screen is already showing, the run handler is not called again.
        if (m_desktopView.getIDLEScreen() != null)
            return true;

        // Run handler
        if (m_idleRunHandler != null)
        {
            m_idleRunHandler.accept(this);
            // With onlyOnce the handler is cleared after its first run, so later idle events only
            // show the idle screen.
            if (m_onlyOnce)
                m_idleRunHandler = null;
        }

        // Show IDLE screen with a small delay
        N4UISyncWithUIThread.syncDelayedWithUIThread(m_desktopView, 100, () -> m_desktopView.showIDLEScreen(true));

        return true;
    }
}
