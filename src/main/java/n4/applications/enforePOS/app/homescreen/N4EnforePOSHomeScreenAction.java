/*
 * Runs the home screen's action lifecycle: setup gets the shared home screen helper for this
 * action, makes sure the helper is initialized, and then opens the dashboard. The helper is taken
 * from the helper's shared instance pool in setup and given back in dispose, so the two calls must
 * be paired.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.enforePOS.app.N4EnforePOSApplication;

public class N4EnforePOSHomeScreenAction extends Action
{
  public static final String ACTION_IDENTIFIER = "n4.applications.enforePOS.homescreen.action";
  /**
   * Filled only by setup and cleared by dispose, so it is null outside that window.
   */
  private N4EnforePOSHomeScreenHelper m_homeScreenHelper;
  private N4EnforePOSApplication m_application;
  
  public N4EnforePOSHomeScreenAction(N4EnforePOSApplication application)
  {
    m_application = application;
  }

  @Override
  public String getOperationDescription()
  {
    // @translatable
    final String debugDescription = null;
    return debugDescription;
  }

  @Override
  public String getIdentifier()
  {
    return ACTION_IDENTIFIER;
  }

  @Override
  public Promise<ActionBase, ?> setup()
  {
    m_homeScreenHelper = N4EnforePOSHomeScreenHelper.acquireInstance(this);
   
    // If the helper is not yet initialized, the current organization file is loaded first and its
    // creation date is passed with the application data. Either way, the dashboard controller is
    // then pushed onto the top navigation layer and the promise resolves to this action.
    return (m_homeScreenHelper.isInitialized() ? Promise.success(null)
        : N4Environment.getCurrentOrganizationFile().then(
            new N4UIActionPromiseSuccessHandler<>(this, file -> 
                  m_homeScreenHelper.initWithApplicationData(m_application.getApplicationData(), file.getCreatedOn())),
            Promise.emptyFailureHandler())).then(new N4UIActionPromiseSuccessHandler<>(this,
              nothing -> {
                // PUSH first controller
                getNavigation().getTopLayer().push(new N4EnforePOSHomeScreenDashboardController(m_application, m_homeScreenHelper));
                return this;
              }), Promise.emptyFailureHandler());
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    // The field is dropped before the shared instance is released, so this action keeps no
    // reference to a helper it no longer holds.
    m_homeScreenHelper = null;
    N4EnforePOSHomeScreenHelper.releaseInstance(this);
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> suspend()
  {
    // Suspend, resume, persist and restore do no work; each resolves at once.
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> resume(ActionResult actionResult)
  {
    return Promise.when(this);
  }

  @Override
  public Promise<SerializedActionState, ?> persist()
  {
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> restore(SerializedActionState serializedActionState)
  {
    return Promise.when(this);
  }
}
