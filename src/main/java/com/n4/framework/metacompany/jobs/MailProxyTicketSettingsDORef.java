/*
 * Typed reference to MailProxyTicketSettings. It keeps no state of its own. The constructors
 * forward to IDORef, and _createClone routes cloning through the protected copy constructor.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class MailProxyTicketSettingsDORef
  extends IDORef<PersistableDataObject, MailProxyTicketSettings>
{
  private static final long serialVersionUID = 20170214175655839L;
  
  public MailProxyTicketSettingsDORef() {}
  
  public MailProxyTicketSettingsDORef(MailProxyTicketSettings p_value, DisplayInfo p_display, DisplayInfo p_displayPrefix, N4URI p_n4URI)
  {
    super(p_value, p_display, p_displayPrefix, p_n4URI);
  }
  
  protected MailProxyTicketSettingsDORef(MailProxyTicketSettingsDORef p_source, int p_cloneMode)
  {
    super(p_source, p_cloneMode);
  }
  
  /**
   * Cloning through this constructor keeps the clone typed as MailProxyTicketSettingsDORef instead
   * of the generic DORef.
   */
  protected DORef<MailProxyTicketSettings> _createClone(int p_cloneMode)
  {
    return new MailProxyTicketSettingsDORef(this, p_cloneMode);
  }
}
