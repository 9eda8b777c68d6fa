package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a ProcessingSlotStatusInformation. getDOReference in that class builds
 * instances of this class.
 */
public class ProcessingSlotStatusInformationDORef
  extends IDORef<PersistableDataObject, ProcessingSlotStatusInformation>
{
  /**
   * Serial version UID for serialization.
   */
  private static final long serialVersionUID = 20190313131924232L;

  /**
   * Default constructor.
   */
  public ProcessingSlotStatusInformationDORef()
  {
    super();
  }

  /**
   * Create a new <code>ProcessingSlotStatusInformationDORef</code> instance.
   * @param target The target of the reference.
   * @param d The display information.
   * @param evd The additional display information.
   * @param uri The URI information.
   */
  public ProcessingSlotStatusInformationDORef(ProcessingSlotStatusInformation target, DisplayInfo d, DisplayInfo evd, N4URI uri)
  {
    super(target, d, evd, uri);
  }

  /**
   * Protected constructor for cloning.
   * @param source The source to clone.
   * @param mode The cloning mode.
   */
  @SuppressWarnings("unused")
  protected ProcessingSlotStatusInformationDORef(ProcessingSlotStatusInformationDORef source, int mode)
  {
    super(source, mode);
  }


  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.DORef#getDisplayInfo()
   */
  @Override
  public ProcessingSlotStatusInformationDisplayInfo getDisplayInfo()
  {
    // The cast assumes the stored display info is a ProcessingSlotStatusInformationDisplayInfo.
    // Any other type throws ClassCastException.
    return (ProcessingSlotStatusInformationDisplayInfo)super.getDisplayInfo();
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.DORef#_createClone(int)
   */
  @Override
  protected DORef<ProcessingSlotStatusInformation> _createClone(int mode)
  {
    // Cloning keeps the concrete reference type, so copies still return the typed display info.
    return new ProcessingSlotStatusInformationDORef(this, mode);
  }
}
