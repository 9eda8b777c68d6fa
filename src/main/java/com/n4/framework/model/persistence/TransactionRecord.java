package com.n4.framework.model.persistence;

import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.commandqueues.CommandQueueEntry;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandDispatcher;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandSoftSwitchAccessInfoException;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.commands.StandardCommandAttributes;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.internal.RefreshAccessTokenException;
import com.n4.framework.model.internal.TransactionQueue;
import com.n4.framework.net.HTTPError;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.offline.model.command.OfflineCommandDispatcher;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4UTF8Reader;
import com.n4.framework.util.N4UTF8Writer;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Transaction object contains all neccessary data to execute device command.
 */
public class TransactionRecord {
  /**
   * Shared cap for two separate counters: 409 OBJECT_LOCKED/OBJECT_NOT_READY retries
   * (m_retryLocked) and 404 retries on a fixed host (m_retryNotFound), so each may retry up to 5
   * times.
   */
  public static final int MAX_RETRY_LOCKED = 5;
  private static String LOG_TAG = TransactionRecord.class.getSimpleName();
  /**
   * Base delay in ms for exponential backoff: the wait is 2^n * 500, so retries n = 0..4 wait 500,
   * 1000, 2000, 4000 and 8000 ms.
   */
  private static int DELAY_RETRY_LOCKED = 500; //(!)if 0 - execute command immediately without delay
  /**
   * Transaction ID (UUID). Automaitically generated ID for the transaction. This is
   * passed in standardCommandAttributes as commandId if not provided.
   */
  private final String m_ID;
  /** Latest snapshot of user information */
  private AccessInfo m_accessInfo;
  /** Information in transaction execution **/
  private TransactionState m_state = TransactionState.UNDEFINED; //State of transaction
  private CommandObject m_command = null;
  private N4UTF8Writer m_commandNFONPart;
  /**
   * Incremented only when a scheduled retry actually starts, so the backoff for a retry is
   * computed from the count before it.
   */
  private int m_retryLocked = 0;
  private int m_retryNotFound = 0;

  /** Information after transaction execution **/
  private String m_serverPerformanceInfo;

  /** Information for resolve/reject of promise async execution **/
  private Promise.PromiseFunction<TransactionCommandResult> m_resolveCB;
  private Promise.PromiseFunction<CommandError> m_rejectCB;
  /**
   * Set on the first token refresh and never reset, so a transaction refreshes its access token at
   * most once; a later auth failure rejects.
   */
  private boolean m_retryRefreshToken;

  public final Class<?> dataObjectClass;
  /**
   * Not final because completePDOCreationUpdateCommand replaces the local ID with the server ID on
   * pending transactions.
   */
  public String dataObjectID;
  public final String dataObjectUserScope;
  public final String dataObjectOrgScope;
  public final boolean isRefreshTokenCommand;
  public final boolean isSingInAllSpacesCommand;

  /**
   * Creates Transaction instance and collects information from executed CommandObject.
   */
  public TransactionRecord(CommandObject command, Class<?> dataObjectClass, String dataObjectID,
          String dataObjectUserScope, String dataObjectOrgScope) {
    m_ID = UUID.randomUUID().toString();

    m_command = command;
    this.dataObjectClass = dataObjectClass;
    this.dataObjectID = dataObjectID;
    this.dataObjectUserScope = dataObjectUserScope;
    this.dataObjectOrgScope = dataObjectOrgScope;

    String endpoint = m_command.standardCommandAttributes.getEndpoint();
    // Refresh-token and sign-in-all-spaces commands must not trigger a token refresh on auth
    // errors; execute() rejects them instead, which avoids refreshing from inside a refresh.
    this.isRefreshTokenCommand = "signin/grant_type_refresh_token".equals(endpoint);
    this.isSingInAllSpacesCommand = "signin/grant_type_password_all_spaces".equals(endpoint);

    //save access info for repeat command
    m_accessInfo = N4Environment.getCurrentAccessInfo();

    //set calculated internally CommandID into StandardCommandAttributeis
    m_command.standardCommandAttributes.setCommandID(m_ID);

    // The body is serialized now and its closing bracket removed, so getNFONContent can append
    // "_standard" later, e.g. {"a":1 + ,"_standard":{...} + }.
    Map<String, Object> commandNFON = m_command.getNFONPart();
    try {
      m_commandNFONPart = new N4UTF8Writer();
      NFON.serializeToJSON(m_commandNFONPart, commandNFON);
      m_commandNFONPart.deleteFromLastBracket();
    } catch (Exception e) {
    }
  }

  /**
   * Transaction ID (UUID). Automatically generated ID for the transaction. This is passed in
   * standardCommandAttributes as commandId if not provided.
   */
  public String getID() {
    return m_ID;
  }

  /**
   * last snapshot of user credentials/information before transaction execution
   */
  public AccessInfo getAccessInfo() {
    return m_accessInfo;
  }

  /**
   * Server Performance data information
   */
  public String getServerPerformanceInfo() {
    return m_serverPerformanceInfo;
  }

  public void setState(TransactionState state) {
    this.m_state = state;
  }

  public TransactionState getState() {
    return this.m_state;
  }

  /**
   * return command as NFON (have to call after completePDOCreationUpdateCommand for prepare)
   */
  public byte[] getNFONContent() {
    // Copies m_commandNFONPart and appends to the copy, so a resend gets a fresh body. "_standard"
    // is serialized only here, so earlier
    // changes to auth token, target URI and revisions are included.
    N4UTF8Writer content = new N4UTF8Writer();
    try {
      content.write(new String(m_commandNFONPart.getByteBuffer(), "UTF-8"));
      content.write(",\"_standard\":");
      NFON.serializeToJSON(content, m_command.standardCommandAttributes);
      content.write('}');
      content.close();
    } catch (Exception e) {
    }
    return content.getByteBuffer();
  }

  /**
   * Enqueue command into TransactionQueue for async execution Return Promise provide information
   * after execution of command.
   */
  public Promise<TransactionCommandResult, CommandError> enqueue() {
    N4Log.v(LOG_TAG, "TransactionEnqueue: %s", m_ID);
    //create a promise and save funciton reference
    Promise<TransactionCommandResult, CommandError> result = new Promise<>(
            new Promise.PromiseExecutor<TransactionCommandResult, CommandError>() {
              @Override
              public void execute(Promise<TransactionCommandResult, CommandError> promise,
                      Promise.PromiseFunction<TransactionCommandResult> resolveFunction,
                      Promise.PromiseFunction<CommandError> rejectFunction) {
                // Callbacks are kept so execute, cancel and the retry paths can settle the promise
                // later.
                m_resolveCB = resolveFunction;
                m_rejectCB = rejectFunction;
              }
            });
    //check transaction in cancel state & can't accept it
    if (this.isCanceled()) {
      this.reject(new CommandError(new InterruptedException("Transaction canceled"), this));
    }
    //check organization scope and execute SoftSwitch, if requerid
    else if (this.dataObjectOrgScope == null || this.dataObjectOrgScope.equals(
            N4Environment.getCurrentOrganizationContext())) {
      //without organization scope or with organization scope of current user
      TransactionQueue.getInstance().enqueue(this);
    } else {
      //require organization for PDO, switch Org (SoftSwitch)
      final TransactionRecord transactionRecord = this;
      // Soft switch is needed when the object's organization differs from the current one; on any
      // failure the transaction is rejected and not queued.
      N4Environment.getSoftSwitchAccessInfo(this.dataObjectOrgScope)
              .then(new Promise.SuccessHandler<AccessInfo>() {
                @Override
                public Object success(AccessInfo result) {
                  // Success alone is not trusted: the current organization is checked again before
                  // queuing.
                  if (!dataObjectOrgScope.equals(N4Environment.getCurrentOrganizationContext())) {
                    //Result for SoftSwitch don't switch to expected Organization
                    N4Log.w(LOG_TAG, "SoftSwitch request fails (" + m_ID + ","
                            + m_command.type
                            + "): don't switch to expected organization");
                    transactionRecord.reject(new CommandError(
                            new CommandSoftSwitchAccessInfoException("Transaction softswitch "
                                    + "don't switch to expected organization, transaction is not "
                                    + "queued"), transactionRecord));
                  } else {
                    //SoftSwitch Org is done, continue with enqueue TR
                    m_accessInfo = result;

                    TransactionQueue.getInstance().enqueue(transactionRecord);
                  }
                  return null;
                }
              }, new Promise.FailureHandler<Object>() {
                @Override
                public Object failure(Object result) {
                  N4Log.w(LOG_TAG, "SoftSwitch request fails (" + m_ID + ","
                          + m_command.type + "): reason: " + (result != null ? result.toString() :
                          ""));
                  transactionRecord.reject(new CommandError(
                          new CommandSoftSwitchAccessInfoException("Transaction softswitch with "
                                  + "error, transaction is not queued"), transactionRecord));
                  return null;
                }
              });
    }

    return result;
  }

  public boolean isComplete() {
    return TransactionState.COMPLETED == m_state;
  }

  public boolean isCanceled() {
    return TransactionState.CANCELED == m_state;
  }

  /**
   * Only QUEUED and RUNNING transactions reject the promise here. UNDEFINED is just marked
   * CANCELED; a later enqueue() then rejects it. Finished or already canceled ones are left as
   * they are.
   */
  public void cancel() {
    //reject the pending promise only for queued or running transactions
    boolean rejectPromise = true;
    switch (m_state) {
      case QUEUED: {
        // Removed from the queue first so the queue never starts a canceled transaction.
        TransactionQueue.getInstance().removeTransation(this);
        m_state = TransactionState.CANCELED;
        break;
      }
      case UNDEFINED: {
        m_state = TransactionState.CANCELED;
        rejectPromise = false;
        break;
      }
      case RUNNING: {
        // reject() clears both callbacks, so a response that arrives later for this run settles
        // nothing.
        m_state = TransactionState.CANCELED;
        break;
      }
      default: {
        rejectPromise = false;
        break;
      }
    }

    if (rejectPromise && m_rejectCB != null) {
      reject(CommandError.createTransactionCanceledError(this));
    }
  }

  //update command inside Transactions, use updatedDataObject for standardCommandAttributes:
  /*
  "_standard": {
    "targetUri": "n4://instance-2bf260e6/spaces/space-c0692eb1/org",
      "revision": 1,
      "minorRevision": 5
  },
   */
  public void completePDOCreationUpdateCommand(PersistableDataObject updatedDataObject) {
    //search other transaction in related into this transaction (USE: key)
    List<TransactionRecord> list = TransactionQueue.getInstance().getPendingTransactions(this);
    if (list.isEmpty() == false) {
      //update _standard with same HASH - pdoURN (for multiple same update into update chain)
      boolean firsttime = true;
      Long firstRevision = null;
      Long firstMinorRevision = null;

      // Every pending record gets the server ID; revisions are rebased only when the record
      // requires a revision and this transaction's operation is OTHER.
      for (TransactionRecord record : list) {
        //set server ID for pending transactions (because create all local created transactions with same dataObjectID)
        record.dataObjectID = updatedDataObject.getID();

        //update _standard for Update operation
        if (record.m_command.requiresRevision && PersistenceOperation.OTHER == m_command.operation) {
          // The base revision pair is computed once from this command and shared by all records in
          // the loop.
          if (firsttime) {
            firsttime = false;
            //calculate base for first update standardCommandAttributes
            firstRevision = m_command.standardCommandAttributes.getRevision();
            // Without a revision in this command, the base is taken from the updated object with
            // the minor revision stepped back, e.g. revision 3/minor 5 gives base 3/4, and minor 0
            // stays 0.
            if (firstRevision == null) {
              //first time local change is inside local Update
              firstRevision = new Long(updatedDataObject.getRevision());
              firstMinorRevision = new Long(
                      Math.max(0L, updatedDataObject.getMinorRevision() - 1L));
            } else {
              //at least one server revision is inside local Update, has to use it
              firstMinorRevision = m_command.standardCommandAttributes.getMinorRevision();
            }
          }

          StandardCommandAttributes attr = record.m_command.standardCommandAttributes;
          // A record with a non-zero revision that differs from the base, or a non-zero minor
          // revision that differs, belongs to another series and is left alone; a revision of 0 is
          // always rebased.
          if (attr.getRevision() != null && 0L != attr.getRevision()
                  && (firstRevision.equals(attr.getRevision()) == false
                  || 0L != attr.getMinorRevision() && firstMinorRevision
                  .equals(attr.getMinorRevision())
                  == false)) {
            //don't update: new series with different base of _standard fields
            continue;
          }

          // Matching records now point at the revision the server just returned.
          attr.setRevision(updatedDataObject.getRevision());
          attr.setMinorRevision(updatedDataObject.getMinorRevision());
        }
      }
    }
  }

  /**
   * Executes the command; the outcome resolves or rejects the promise returned by enqueue().
   */
  public void execute() {
    N4Log.v(LOG_TAG, "TransactionExecuteStart: %s", m_ID);
    try {
      //check secureAuthToken (add it), if required for this command + check authToken
      String authToken = null;
      N4URI targetURI = N4URI.fromCommandURI(m_command.standardCommandAttributes.getTargetUri());
      String spaceID = targetURI.getSpaceID();
      if (m_command.requiresSecureAccessToken()) {
        authToken = N4Environment.getSecureAccessToken(spaceID);
        if (StringHelper.isEmpty(authToken)) {
          //get new secureAuthToken, call async METHOD and continue the execution with RETURN
          m_state = TransactionState.FAILED;
          final TransactionRecord self = this;
          N4Environment.refreshSecureAccessToken(spaceID).
                  then(new Promise.SuccessHandler<Void>() {
                    @Override
                    public Object success(Void result) {
                      m_state = TransactionState.RUNNING;
                      execute();
                      return null;
                    }
                  }, new Promise.FailureHandler<Object>() {
                    @Override
                    public Object failure(Object result) {
                      reject(new CommandError(
                              new Exception("Can't refresh the secure token"),
                              self));
                      return null;
                    }
                  });
          return;
        }
      } else if (spaceID != null) {
        authToken = N4Environment.getAuthToken(spaceID);
        // An empty access token triggers one refresh and a re-executed command; on the second pass
        // the command is sent without a token.
        if (StringHelper.isEmpty(authToken) && m_retryRefreshToken == false) {
          m_retryRefreshToken = true;
          //if empty authToken regenerate it
          RefreshAccessTokenException ex = new RefreshAccessTokenException(
                  "Missing accessToken for spaceID: " + spaceID);
          refreshAccessToken(spaceID, ex);
          //continue with
          return;
        }
      }

      // A create queued with a local PDO ID in its target URI must not send that ID, so it is
      // stripped before dispatch.
      if (PersistenceOperation.CREATE == m_command.operation
              && targetURI.getPdoID() != null) {
        //probably PDO create blocked in offline (PDO yet don't have ID)
        //but in targetURI is pdoID with value for now pdo
        targetURI.setPDOID(null);
        m_command.standardCommandAttributes.setTargetUri(targetURI.toString());
      }

      // The auth token goes into "_standard" only when it is non-empty.
      if (authToken != null && authToken.isEmpty() == false) {
        m_command.standardCommandAttributes.setAuthToken(authToken);
      }

      N4Log.d(LOG_TAG, "executeCommand, ID: %s, CMD: %s, URL: %s", m_ID, m_command.type,
              targetURI.toString());

      // Offline commands go to the local dispatcher and skip HTTP, token refresh and all retry
      // handling.
      boolean isOffline = N4Instance.getInstance().getRuntimeConfig().isInOfflineState();
      if (isOffline) {
        //dispatch offline command processing
        OfflineCommandDispatcher.dispatchCommand(m_command).then(commandResult -> {
          commandResult.transaction = this;
          this.resolve(commandResult);
          return null;
        }, error -> {
          this.reject(error);
          return null;
        });

        return;
      }

      //execute command, using attributes from CommandAdapter
      final TransactionRecord self = this;
      Promise<HTTPResponse, Exception> dispatcherPromise = CommandDispatcher.dispatchCommand(
              targetURI,
              m_command.standardCommandAttributes.getEndpoint(),
              authToken,
              this);
      dispatcherPromise.then(new Promise.SuccessHandler<HTTPResponse>() {
                @Override
                public Object success(HTTPResponse result) {
                  try {
                    N4Log.d(LOG_TAG, "TransactionCompleteStart: %s", m_ID);
                    completeCommand(result);
                  } catch (RefreshAccessTokenException ex) {
                    // Auth errors on the refresh and sign-in-all-spaces commands reject with the
                    // HTTP error instead of refreshing.
                    if (isSingInAllSpacesCommand == false && isRefreshTokenCommand == false) {
                      if (m_retryRefreshToken == false) {
                        m_retryRefreshToken = true;
                        //refresh access token async and continue in memberMethod
                        refreshAccessToken(spaceID, ex);
                      } else {
                        N4Log.d(LOG_TAG,
                                "TransactionCompleted - auth error response: %s, error: [%s, %s]",
                                m_ID, result.getStatusCode(), result.getStatusText());
                        reject(new CommandError(ex, self));
                      }
                    } else {
                      N4Log.d(LOG_TAG,
                              "TransactionCompleted - error response: %s, error: [%s, %s]", m_ID,
                              result.getStatusCode(), result.getStatusText());
                      //error with singInAllSpace - probably is returning tokenRequired
                      reject(new CommandError(new HTTPError(result), self));
                    }
                  } catch (Exception e) {
                    N4Log.d(LOG_TAG, "TransactionCompleted - any exception: %s, error: %s", m_ID,
                            e.getMessage());
                    reject(new CommandError(e, self));
                  }
                  return null;
                }
              },

              new Promise.FailureHandler<Exception>() {
                @Override
                public Object failure(Exception result) {
                  reject(new CommandError(result, self));
                  return null;
                }
              });
    } catch (Exception e) {
      // Anything thrown while preparing or dispatching rejects the promise rather than escaping to
      // the caller.
      N4Log.w(LOG_TAG, "executeCommand (" + m_ID + "," + m_command.type
              + "): any error happen: " + e.getMessage());
      reject(new CommandError(e, this));
    } finally {
      N4Log.v(LOG_TAG, "TransactionExecuteEnd: %s", m_ID);
    }
  }

  /**
   * Call RefreshAccessToken async and continue with execute command or reject with CommandError
   * generated by RefreshAccessTokenException
   */
  private void refreshAccessToken(String spaceID,
          final RefreshAccessTokenException refreshTokenException) {
    try {
      final TransactionRecord self = this;
      N4Environment.refreshAccessToken(spaceID).
              then(new Promise.SuccessHandler<Void>() {
                        @Override
                        public Object success(Void result) {
                          if (isCanceled()) {
                            return null;
                          }
                          m_state = TransactionState.RUNNING;
                          execute();
                          return null;
                        }
                      },
                      new Promise.FailureHandler<Object>() {
                        @Override
                        public Object failure(Object result) {
                          reject(new CommandError(refreshTokenException, self));
                          return null;
                        }
                      });
    } catch (Exception e1) {
      reject(new CommandError(e1, this));
    }
  }

  private Object processHTTPResponse(HTTPResponse result) {
    // 401, or 400 with a www-authenticate header, is thrown as an auth error before the body is
    // read. Only a body whose content type starts with the NFON type is parsed; otherwise the
    // result is null.
    Object commandResult = null;
    //analyze status code, result header
    if ((400 == result.getStatusCode()
            && result.getHeaderFields().get("www-authenticate") != null)
            || 401 == result.getStatusCode()) {
      //check authToken errors
      throw new RefreshAccessTokenException(result.getStatusText());
    }
    //get MIME TYPE of result
    String responseMimeType = result.getHeaderField("content-type");
    //check if have InputStream
    if (result.getInputStream() != null &&
            //check ContentType: application/vnd.enfore.nfon+json; charset
            responseMimeType != null &&
            responseMimeType.startsWith("application/vnd.enfore.nfon+json")) {
      //TODO binary result support
      //Check for performance data
      m_serverPerformanceInfo = result.getHeaderField("x-enfore-perfdata");

      N4Log.v(LOG_TAG, "NFONStart: %s", m_ID);
      try {
        //decode input stream to result object
        N4UTF8Reader nfon = new N4UTF8Reader(result.getInputStream());
        //NFON root value: 4 for a single object
        int nfonRootValue = 4;

        // FetchItemsQuery on commandqueues_entry for CommandQueueEntry is parsed with root value 3
        // instead of 4.
        if (CommandQueueEntry.class == dataObjectClass
                && m_command != null
                && "n4.model.query.FetchItemsQuery".equals(m_command.type)
                && "commandqueues_entry".equals(m_command.getShortName())
        ) {
          //result have commandQueue Entry, but probably query was for TR belongs to another MC
          nfonRootValue = 3;
        }
        commandResult = NFON.parse(nfon, nfonRootValue);
        nfon.close();
      } catch (IOException e) {
        N4Log.e(LOG_TAG, e);
        // A read failure yields null, which completeCommand rejects like any unexpected result.
        commandResult = null;
      }
      N4Log.v(LOG_TAG, "NFONEnd: %s", m_ID);
    }
    return commandResult;
  }

  /**
   * Complete command - based on http error code, server error code
   */
  private void completeCommand(HTTPResponse result) {
    // The response stream is closed in the finally block even when processHTTPResponse throws the
    // auth exception.
    Object commandResult = null;
    try {
      commandResult = processHTTPResponse(result);
    } finally {
      if (result.getInputStream() != null) {
        try {
          result.getInputStream().close();
        } catch (IOException e) {
        }
      }
    }

    //process by status code
    if (200 <= result.getStatusCode() && result.getStatusCode() < 400) {
      //status code in range for success or redirect (3xx with sap data result (!))
      if (commandResult instanceof CommandError) {
        // Within 200–399 only a TransactionCommandResult resolves; a CommandError or an empty body
        // falls through to a rejection.
        CommandError error = ((CommandError) commandResult);
        //this is 202-accepted (async processing)
        if (ErrorCode.ACCEPTED == error.getCode()) {
          //command run in async mode
          //TODO async rePOLL promise
          throw new RuntimeException("TODO need to implement CommandError.ErrorCode.ACCEPTED");
        }
        //probably empty success result (without body)
      }
      //process command result -> pdo
      if (commandResult instanceof TransactionCommandResult) {
        N4Log.v(LOG_TAG, "TransactionCompleteCbCall: %s", m_ID);
        TransactionCommandResult commandResultTr = ((TransactionCommandResult) commandResult);
        commandResultTr.transaction = this;
        //return result from command
        this.resolve(commandResultTr);

        N4Log.d(LOG_TAG, "TransactionCompleteEnd: %s", m_ID);
      } else {
        //this can happen, when serve return 200 but has application error inside
        this.reject(
                new CommandError(new IllegalArgumentException("Not the expected command result"),
                        this));
      }
    }
    //check result as CommandError
    else if (commandResult instanceof CommandError) {
      // Outside 200–399 the error is checked in this order: lock retry, moved host, temporary 404,
      // plain rejection. Each retry returns early with the promise still pending.
      CommandError commandError = (CommandError) commandResult;
      N4Log.d(LOG_TAG, "TransactionCompleted - error response: %s, error: [%s, %s]",
              m_ID, commandError.getCode(), commandError.getMessage());

      //problem with command execution
      if (checkErrorForRetry(result.getStatusCode(), commandError.getCode())) {
        return;
      }

      // When the server names a new location and the dispatcher accepts it as a fixed host, the
      // command is re-executed at once.
      if (400 == result.getStatusCode()
              && ErrorCode.MOVED_PERMANENTLY == commandError.getCode()
              && commandError.getLocationUri() != null
              && CommandDispatcher.setFixedHost(m_command.getShortName(),
              commandError.getLocationUri())) {
        //we have fixed dispatcher URL for command, repeat execution
        m_state = TransactionState.RUNNING;
        execute();
        return;
      }

      if (checkErrorForTemporaryNotFound(result.getStatusCode())) {
        return;
      }

      //store TR into error
      commandError.transactionRecord = this;
      //reject other error (not retry)
      this.reject(commandError);
    } else {
      //TODO check message for error?
      //request probably want error without recognized body
      this.reject(new CommandError(new HTTPError(result), this));
    }
  }

  /**
   * Returns true when a retry is scheduled or started; the caller must then stop and leave the
   * promise pending.
   */
  private boolean checkErrorForRetry(int statusCode, ErrorCode errorCode) {
    //retry error with 409 and non Revision problem
    if (409 == statusCode
            && (ErrorCode.OBJECT_LOCKED == errorCode || ErrorCode.OBJECT_NOT_READY == errorCode)) {
      if (MAX_RETRY_LOCKED > m_retryLocked) {
        //retry process error
        m_state = TransactionState.RUNNING;

        final TransactionRecord self = this;
        if (DELAY_RETRY_LOCKED == 0) {
          ++m_retryLocked;
          this.execute();
        } else {
          N4Environment.getDelayExecutor().schedule(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                        if (self.isCanceled()) {
                                                          return;
                                                        }
                                                        ++self.m_retryLocked;
                                                        self.execute();
                                                      }
                                                    }, (long) (Math.pow(2, m_retryLocked)
                            * DELAY_RETRY_LOCKED),
                    TimeUnit.MILLISECONDS);
        }
        return true;
      }
    }
    return false;
  }

  /**
   * A 404 is retried only after the command's host was fixed by a moved response, with the same
   * backoff and cap as lock retries.
   */
  private boolean checkErrorForTemporaryNotFound(int statusCode) {
    if (404 == statusCode && CommandDispatcher.isHostFixed(m_command.getShortName())) {
      if (MAX_RETRY_LOCKED > m_retryNotFound) {
        m_state = TransactionState.RUNNING;

        final TransactionRecord self = this;
        if (DELAY_RETRY_LOCKED == 0) {
          ++m_retryNotFound;
          this.execute();
        } else {
          N4Environment.getDelayExecutor().schedule(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                        if (self.isCanceled()) {
                                                          return;
                                                        }
                                                        ++self.m_retryNotFound;
                                                        self.execute();
                                                      }
                                                    }, (long) (Math.pow(2, m_retryNotFound)
                          * DELAY_RETRY_LOCKED),
                  TimeUnit.MILLISECONDS);
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Only RUNNING moves to COMPLETED, so a canceled transaction keeps CANCELED. Both callbacks are
   * cleared before the call, so the promise settles at most once.
   */
  private void resolve(TransactionCommandResult result) {
    if (TransactionState.RUNNING == m_state) {
      m_state = TransactionState.COMPLETED;
    }

    //call callback onResult with resource
    if (m_rejectCB != null) {
      Promise.PromiseFunction<TransactionCommandResult> cb = m_resolveCB;
      m_rejectCB = null;
      m_resolveCB = null;
      try {
        cb.call(result);
      } catch (Exception e) {
        N4Log.w(LOG_TAG, "executeCommand.resolve (" + m_ID + "," + m_command.type
                + "): any error happen: " + e.getMessage());
      } finally {
        // Runs even when the callback throws, so the queue always gets the transaction back.
        TransactionQueue.getInstance().activeTransactionDone(this);
      }
    }
  }

  private void reject(CommandError commandError) {
    // Only RUNNING moves to FAILED; CANCELED and the FAILED set during a token refresh stay as
    // they are.
    if (TransactionState.RUNNING == m_state) {
      m_state = TransactionState.FAILED;
    }

    Promise.PromiseFunction<CommandError> cb = m_rejectCB;
    if (cb != null) {
      m_rejectCB = null;
      m_resolveCB = null;
      try {
        cb.call(commandError);
      } catch (Exception e) {
        N4Log.w(LOG_TAG, "executeCommand.reject (" + m_ID + "," + m_command.type
                + "): any error happen: " + e.getMessage());
      } finally {
        TransactionQueue.getInstance().activeTransactionDone(this);
      }
    }
  }
}
