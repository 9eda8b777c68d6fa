/*
 * A typed reference to a UserEvent, created by UserEvent's reference getters through
 * _getDOReference and cloned through _createClone and the copy constructor. getDisplayInfo narrows
 * the inherited display info to UserEventDisplayInfo, so a different DisplayInfo attached to the
 * reference throws ClassCastException there.
 */
package com.n4.framework.coreservices.events;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings({"UnusedDeclaration", "StringBufferReplaceableByString"})
public class UserEventDORef extends PDORef<UserEvent>
{
  private static final long serialVersionUID = 20170214175650236L;

  public UserEventDORef()
  {} /* end of default constructor */

  public UserEventDORef(UserEvent referenced, DisplayInfo displayInfo,
                        N4URI N4URI)
  {
    super(referenced, displayInfo, N4URI);
  } /* end of constructor */

  protected UserEventDORef(UserEventDORef ref, int mode)
  {
    super(ref, mode);
  } /* end of copy constructor */

  @Override
  protected DORef<UserEvent> _createClone(int mode)
  {
    return new UserEventDORef(this, mode);
  } /* end of _createClone() */
  
  @Override
  public UserEventDisplayInfo getDisplayInfo()
  {
    return (UserEventDisplayInfo)super.getDisplayInfo();
  }
}
