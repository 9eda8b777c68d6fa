/*
 * A content controller whose content is a new empty detail view on every call, whatever the tab or
 * capabilities. Its setup has no work to do and resolves immediately.
 */
package n4.applications.enforePOS.labelprinting;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;

public class N4LabelPrinterPreviewPDFViewController extends ContentViewController
{
  private static final long serialVersionUID = 1L;

  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
  {
    final DetailContent content = new DetailContent();
    return content;
  }

  @Override
  public Promise<Void, ? > setup()
  {
    return Promise.when(null);
  }

}
