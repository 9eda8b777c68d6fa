package com.n4.framework.model.persistence;

/**
 * resolve and reject move only RUNNING to COMPLETED or FAILED; other states stay.
 */
public enum TransactionState {
  UNDEFINED, //transaction initial state
  QUEUED, //transaction is in queue for execute (not yet executed)
  RUNNING, //transaction is executed (run WEB call)
  COMPLETED, //successful executed command (WEB call)
  FAILED, //error executed command
  CANCELED, //transaction canceled (prevent possible multiple calls), can complete reject only once
  WAIT_ASYNC_RES
}
