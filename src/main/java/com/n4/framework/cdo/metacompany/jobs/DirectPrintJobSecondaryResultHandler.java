/*
 * Collects PrintJob objects that arrive as secondary results of a fixed set of order and invoice
 * commands. The base class decides when to look: it calls matchCommand on each command and, after
 * the command's promise resolves, calls handleResults with the secondary DataList. This class only
 * appends the print jobs to a list that callers read through getDirectPrintJobs.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper class to collect direct print jobs as secondary results of order and
 * invoice commands. Call the getDirectPrintJobs() method on this instance to 
 * retrieve any direct print jobs that were received as secondary results.
 */
public class DirectPrintJobSecondaryResultHandler extends AbstractSecondaryResultHandler {
  
  /**
   * Grows as promises resolve; additions happen inside the base class's lock on this handler, and
   * the getter returns this same list, not a copy.
   */
  private List<PrintJob> m_directPrintJobs = new ArrayList<>();

  /**
   * Command payload type names checked by isTypeOf; a command whose type is not in this set is
   * never watched, so its secondary results are never inspected.
   */
  private static final Set<String> s_commandPayloadTypes = new HashSet<>();
  
  static {
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.OrderProcessCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.ProcessInvoiceCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.CreateAndProcessOrderCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.ChangeOrderCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.IssueInvoiceCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.IssueProFormaInvoiceCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.ReassignInvoiceCommand");
    s_commandPayloadTypes.add("n4.metacompany.jobs.orders.commands.RecordPaymentCommand");
  }
  
  public List<PrintJob> getDirectPrintJobs() {
      return m_directPrintJobs;
  }

  @Override
  protected boolean matchCommand(Command<?, ?> inCommand) {
    // Delegates the type test to the command, so a command matches when isTypeOf accepts any one
    // of the names in the set.
    return inCommand.isTypeOf(s_commandPayloadTypes);
  }

  @Override
  protected void handleResults(Order inOrder, DataList<? extends PersistableDataObject> inResults) {
    // Elements that are not PrintJob are skipped, so a result list that mixes types contributes
    // only its print jobs.
    inResults.forEach(object -> {
      if(object instanceof PrintJob) {
        m_directPrintJobs.add((PrintJob) object);
      }
    });
    
  }
}
