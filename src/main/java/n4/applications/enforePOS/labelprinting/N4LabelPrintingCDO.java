/*
 * Holds the label-printing choices of the settings dialog: the target printer reference, the media
 * format and the number of copies. Each setter goes through checkAndSetChangedValue under a
 * property name that the view controller's bindings use ("deviceReference", "mediaFormat",
 * "printCopies"), so renaming a property here breaks those bindings.
 */
package n4.applications.enforePOS.labelprinting;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.printing.MediaFormat;

public class N4LabelPrintingCDO extends N4Object {

 
  private static final long serialVersionUID = 453217946066648757L;
  private IDORef<Device2, PrintingService> m_deviceReference;
  private MediaFormat m_mediaFormat;
  /**
   * Number of labels to print. It starts at 0, and the view controller sets it in setup() and
   * refuses to print while it is zero or less.
   */
  private long m_printCopies;
  
  /**
   * @param deviceReference
   *            the deviceReference to set
   */
  public void setDeviceReference(IDORef<Device2, PrintingService> deviceReference) {
    
    this.checkAndSetChangedValue("deviceReference", m_deviceReference, deviceReference,
      newValue -> m_deviceReference = newValue);
    
  }
  
  /**
   * @return the deviceReference
   */
  public IDORef<Device2, PrintingService> getDeviceReference() {
    return m_deviceReference;
  }

  /**
   * @param mediaFormat the mediaFormat to set
   */
  public void setMediaFormat(MediaFormat mediaFormat) {
    this.checkAndSetChangedValue("mediaFormat", m_mediaFormat, mediaFormat, newValue -> this.m_mediaFormat = newValue);
    
  }
  

  /**
   * @return the mediaFormat
   */
  public MediaFormat getMediaFormat() {
    return m_mediaFormat;
  }

  /**
   * @param printCopies the printCopies to set
   */
  public void setPrintCopies(long printCopies) {
    
    this.checkAndSetChangedValue("printCopies", m_printCopies, printCopies, newValue -> this.m_printCopies = newValue);
  }

  /**
   * @return the printCopies
   */
  public long getPrintCopies() {
    return m_printCopies;
  }

  @Override
  protected N4Object _createClone(int flags) {
    return null;
  }

}
