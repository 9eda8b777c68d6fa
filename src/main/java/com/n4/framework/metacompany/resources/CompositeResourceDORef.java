/*
 * Persistable-object reference for a CompositeResource whose fetch never loads the target and
 * always returns a failed promise; otherwise it narrows the display info type and clones through
 * its copy constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CompositeResourceDORef extends PDORef<CompositeResource>
{
  private static final long serialVersionUID = 20170214175659507L;

  public CompositeResourceDORef()
  {
    super();
  }

  public CompositeResourceDORef(CompositeResource value, DisplayInfo displayInfo, N4URI docAsPublicRelativeUri)
  {
    super(value, displayInfo, docAsPublicRelativeUri);
  }

  /** copy constructor */
  protected CompositeResourceDORef(CompositeResourceDORef src, int copyMode)
  {
    super(src, copyMode);
  }

  /**
   * fetching is not possible, the PDO has no read access
   *
   * @return always a failure
   */
  @Override
  public Promise<CompositeResource, ?> fetch()
  {
    // No lookup is attempted, so the only data available through this reference is what it already
    // carries, such as its display info.
    return Promise.failure("PDO has no read access");
  }

  /**
   * getter for property displayInfo
   *
   * @return the displayInfo
   */
  @Override
  public CompositeResourceDisplayInfo getDisplayInfo()
  {
    // The cast assumes a CompositeResourceDisplayInfo was stored; another DisplayInfo type throws
    // ClassCastException, null passes through.
    return (CompositeResourceDisplayInfo)super.getDisplayInfo();
  }

  /** {@inheritDoc} */
  @Override
  protected DORef<CompositeResource> _createClone(int copyMode)
  {
    return new CompositeResourceDORef(this, copyMode);
  }
}
