/*
 * Watches commands and, once a watched command's promise resolves, inspects its secondary value.
 * When that value is a non-empty DataList whose first element is a PersistableDataObject, it is
 * handed to the subclass's handleResults while holding a lock on the handler. Subclasses decide
 * which commands are watched through matchCommand, and what to do with the results through
 * handleResults.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Base implementation for secondary result handling
 */
public abstract class AbstractSecondaryResultHandler {
  
  /**
   * Matching runs when handleCommand is called, not when the promise resolves, so the batch's
   * contents at that moment decide which commands are watched.
   */
  private List<Command<?,?>> filterCommands(CommandBatch inBatch) {
    return inBatch.stream()
                  .filter(this::matchCommand)
                  .collect(Collectors.toList());
  }
  
  public void checkSecondaryResult(Order inOrder, Object inResult) {
    if(inResult instanceof DataList) {
      DataList<?> dataList = (DataList<?>) inResult;
      // Only the first element is type-checked before the unchecked cast; empty lists and any
      // other value are ignored. The lock stops concurrent promise callbacks from running
      // handleResults at the same time.
      if(dataList.size() > 0 && dataList.get(0) instanceof PersistableDataObject) {
        synchronized(this) {
          handleResults(inOrder, (DataList<? extends PersistableDataObject>) dataList);
        }
      }
    }
  }
  
  public void handleCommand(CommandBatch inCommandBatch, Promise<?,?> inPromise, Order inOrder) {
    List<Command<?, ?>> filtered = filterCommands(inCommandBatch);
    if(!filtered.isEmpty()) {
      inPromise.then(result -> {
        filtered.forEach(command -> {
          checkSecondaryResult(inOrder, command.getSecondaryValue());
        });
        // The resolved result is returned unchanged and failures go to an empty failure handler,
        // so watching a command does not change the promise's outcome.
        return result;
      }, Promise.emptyFailureHandler());
    }
  }
  
  public void handleCommand(Command<?, ?> inCommand, Promise<?,?> inPromise, Order inOrder) {
    if(matchCommand(inCommand)) {
      inPromise.then(result -> {
        checkSecondaryResult(inOrder, inCommand.getSecondaryValue());
        return result;
      }, Promise.emptyFailureHandler());
    }
  }
  
  protected abstract boolean matchCommand(Command<?, ?> inCommand);
  protected abstract void handleResults(Order inOrder, DataList<? extends PersistableDataObject> inResults);
}
