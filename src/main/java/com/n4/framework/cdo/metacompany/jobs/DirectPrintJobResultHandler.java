package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.model.PersistableDataObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class that collects the print jobs contained in the results passed to
 * handleResult(). Call the getDirectPrintJobs() method on this instance to
 * retrieve the collected print jobs.
 */
public class DirectPrintJobResultHandler {

  private List<PrintJob> m_directPrintJobs  = new ArrayList<>();
  
  /**
   * Returns the live list, which keeps growing across handleResult calls.
   */
  public List<PrintJob> getDirectPrintJobs() {
      return m_directPrintJobs;
  }
  
  /**
   * A null result is ignored and elements that are not a PrintJob are skipped.
   */
  public void handleResult(DataList<? extends PersistableDataObject> inResult) {
    if(inResult == null) {
      return;
    }
    inResult.forEach(object -> {
      if(object instanceof PrintJob) {
        PrintJob printJob = (PrintJob) object;
        m_directPrintJobs.add(printJob);
      }
    });
  }
}
