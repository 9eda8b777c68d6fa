/*
 * A typed reference to a DebtorAccount. It returns its display info as a DebtorAccountDisplayInfo,
 * clones into the same class and builds the batch command that closes a booking period on the
 * referenced account.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class DebtorAccountDORef extends PDORef<DebtorAccount> {
  private static final long serialVersionUID = 20200311091922018L;
  
  public DebtorAccountDORef() {
  }
  
  public DebtorAccountDORef(final DebtorAccount referencedObject, final DisplayInfo displayInfo, final N4URI n4uri) {
    super(referencedObject, displayInfo, n4uri);
  }
  
  protected DebtorAccountDORef(final DebtorAccountDORef other, final int cloneMode) {
    super(other, cloneMode);
  }
  
  public DebtorAccountDisplayInfo getDisplayInfo() {
    // Throws a ClassCastException if the stored display info is of another type.
    return (DebtorAccountDisplayInfo) super.getDisplayInfo();
  }
  
  public SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> getCloseBookingPeriodCommand(final Money manualBalance, final DataList<CountingProtocolEntry> movementProtocol, final String description, final ContactRef assignee, final Boolean openNewPeriod) {
    // A null openNewPeriod becomes true, so a caller that omits it gets a new period opened.
    Boolean newPeriod = openNewPeriod;
    if ((newPeriod == null)) {
      newPeriod = Boolean.valueOf(true);
    }
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("manualBalance", manualBalance);
    // The movement protocol travels under the parameter key "countingProtocol"; the other
    // arguments are stored as given, nulls included.
    parameters.put("countingProtocol", movementProtocol);
    parameters.put("description", description);
    parameters.put("assignee", assignee);
    parameters.put("openNewPeriod", newPeriod);
    final SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> command = new SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER, "closeBookingPeriod", true, parameters);
    // Receives the defaulted flag, so it always matches the "openNewPeriod" parameter.
    ApplyCommandParameter[] applyCommandParams = new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, newPeriod) };
    command.setApplyCommandParameters(applyCommandParams);
    return command;
  }
  
  protected DORef<DebtorAccount> _createClone(final int cloneMode) {
    return new DebtorAccountDORef(this, cloneMode);
  }
}
