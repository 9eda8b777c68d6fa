package com.n4.framework.cdo.metacompany.documents;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.DirectionType;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentContentType;
import com.n4.framework.metacompany.documents.DocumentFileInfo;
import com.n4.framework.metacompany.documents.DocumentVersionInfo;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.metacompany.documents.Revision;
import com.n4.framework.metacompany.documents.RevisionProcessingStatusType;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.N4Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Custom data object around a Document. Comments added before persisting are kept in a transient
 * list and sent together with the document's own commands.
 */
public class DocumentCDO extends DocumentCDO_gen {

  private static final long serialVersionUID = 2317099931492306025L;

  private static final String LOG_TAG = DocumentCDO.class.getSimpleName();

  private DataList<ConversationItem> m_transientComments;

  /**
   * Content & Document Management
   */
  private GenericDocumentContentHandler m_contentHandler;

  public DocumentCDO() {
    init();
  }

  public DocumentCDO(Document pdo) {
    super(pdo);
    init();
  }

  /**
   * Create CDO for given PDO and content handler
   * 
   * @param pdo
   *          The PDO the generated CDO is based on
   * @param contentHandler
   *          Handler for document content for the CDO
   */
  public DocumentCDO(Document pdo, GenericDocumentContentHandler contentHandler) {
    this(pdo);
    m_contentHandler = contentHandler;
    // The handler is bound to the immutable PDO, not to the mutable copy that this CDO edits.
    m_contentHandler.setDocument(getImmutablePdo());
  }

  private void init() {
    // initialize fields
    m_transientComments = new DataList<>();
  }

  /**
   * This is the proper constructor for cloning <br>
   * see N4Object#createCopy for details
   * 
   * @param original
   *          The
   *          original
   *          object to
   *          clone.
   *          Don't
   *          clone
   *          any
   *          objects
   *          within
   *          this
   *          object,
   *          they have
   *          already
   *          been
   *          cloned
   *          (if
   *          necessary)
   *          before
   *          this
   *          constructor
   *          was
   *          called.
   * @param mode
   *          The
   *          persistence
   *          model
   */
  protected DocumentCDO(DocumentCDO original, int mode) {
    super(original, mode);
    m_transientComments = N4Object.cloneCopy(original.m_transientComments, mode);
    m_contentHandler = original.m_contentHandler;
  }

  /**
   * implementation of {@link N4Object}
   */
  @Override
  protected N4Object _createClone(int mode) {
    return new DocumentCDO(this, mode);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type", "n4.cdo.metacompany.documents.DocumentCDO");
    serializeToNFON(serializer);
  }

  public DataList<ConversationItem> getTransientComments() {
    return m_transientComments;
  }

  /**
   * Calculate the {@link QualificationKind}
   * 
   * @return {@literal QualificationKind.NONE} if no direction and not reconciled<br>
   *         {@literal QualificationKind.FILE} if direction is not set and flag reconciled<br>
   *         {@literal QualificationKind.INCOMING} if direction is {@literal DirectionType.INCOMING}<br>
   *         {@literal QualificationKind.OUTGOING} if direction is {@literal DirectionType.OUTGOING}<br>
   */
  public QualificationKind getQualificationKind() {
    final Document pdo = getPdo();
    DirectionType direction = pdo.getDirection();
    // A set direction always wins over the reconciled flag. A reconciled document without a
    // direction counts as FILE.
    if ((direction != null) || (Boolean.TRUE.equals(pdo.getReconciled()))) {
      return DirectionType.INCOMING == direction ? QualificationKind.INCOMING
          : DirectionType.OUTGOING == direction ? QualificationKind.OUTGOING : QualificationKind.FILE;
    }
    return QualificationKind.NONE;
  }

  /**
   * Check if document is reconciled and, if it has a direction, its latest revision is issued or recorded
   * 
   * @return {@literal: true} if document reconciled <code>reconciled == true</code> and <code>(direction == null || lastRevision.status in (ISSUED, RECORDED))</code>
   */
  public boolean isRecorded() {
    final Document pdo = getPdo();
    if (!Boolean.TRUE.equals(pdo.getReconciled())) {
      return false;
    }
    if (pdo.getDirection() == null) {
      return true;
    }
    // The last entry of the revision log is taken as the latest revision. A directed document with
    // an empty log is never recorded.
    DataList<Revision> revisionLog = pdo.getDocumentRevisionLog();
    if (revisionLog.size() == 0) {
      return false;
    }
    final Revision revision = revisionLog.get(revisionLog.size() - 1);
    final RevisionProcessingStatusType type = StatusHelper.toStatusType(revision.getProcessingStatus());
    return RevisionProcessingStatusType.ISSUED == type || RevisionProcessingStatusType.RECORDED == type;
  }

  /**
   * get Content handler of the CDO
   * 
   * @return {@link GenericDocumentContentHandler}
   */
  public GenericDocumentContentHandler getContentHandler() {
    return m_contentHandler;
  }

  /**
   * @see DocumentCDO_gen#cmdPersistImpl()
   */
  @Override
  protected Promise<DocumentCDO, CDOCommandError> cmdPersistImpl() {
    final Document pdo = getPdo();
    // A transient document is created through the content handler. The pending comments travel as
    // secondary commands of that creation command.
    if (ObjectState.TRANSIENT == pdo.getObjectState()) {

      // This throws instead of returning a failed promise, so callers get an exception
      // synchronously.
      if (m_contentHandler == null) {
        throw new IllegalArgumentException("Can't persist Document without any content handler");
      }

      final var documentCreatorPromise = m_contentHandler.persist(command -> {
        // We need a comment? Simply add it as secondary command
        m_transientComments.forEach(comment -> {
          command.addSecondaryCommand(pdo.getAddCommentCommand(comment.getBody(), comment.getOriginator()));
        });
      });
      return documentCreatorPromise.then(document -> {
        // The order matters here. The edit set must be pointed at the persisted document before
        // its changes are cleared and before the handler is rebound to it.
        transientMutablePersisted(pdo, document);
        m_transientComments.clear();
        m_editSet.clearChanges();
        m_contentHandler.setDocument(document);
        return this;
      }, commandError -> {
        return new CDOCommandError(commandError);
      });
    } else {
      // For a document that is already persisted, content is saved first and property commands run
      // only after that. Without a handler, this step resolves at once.
      final Promise<?, ?> contentPromise = m_contentHandler != null ? m_contentHandler.persist(null) : Promise.when(null);
      return contentPromise.then(ignore -> {
        try {
          Map<Object, List<String>> objectsToPropertyNames = new HashMap<>();
          // The pdo's name is mapped separately. A name change is sent afterwards by its own
          // set-name command, once all other commands have completed.
          objectsToPropertyNames.put(pdo, Collections.singletonList("name"));
          final List<CommandBatch> commands = m_editSet.getCommands(objectsToPropertyNames, null);

          /* Add comments as part of command batch affecting pdo */
          if (m_transientComments.size() > 0) {
            final Document immutablePdo = getImmutablePdo();
            final CommandBatch commandBatch;
            // With no pending edits, a new batch is created only to carry the comments. Otherwise
            // the comments join the first command, which is cast to CommandBatch.
            if (commands.isEmpty()) {
              commandBatch = new CommandBatch(immutablePdo);
              commands.add(commandBatch);
            } else {
              commandBatch = commands.get(0);
            }
            m_transientComments.forEach(comment -> {
              commandBatch.addCommand(immutablePdo.getAddCommentCommand(comment.getBody(), comment.getOriginator()));
            });
          }

          final Promise<?, ?> allCommandsPromise = Promise.all(commands.stream().map(CommandExecutor::executeCommand).collect(Collectors.toList()));
          // The changes are snapshotted before execution so that only those sent are removed.
          // Edits made while the commands run stay pending.
          final List<EditSetChange> copyChanges = new ArrayList<>(m_editSet.getChanges());
          final Promise<?, ?> promise = allCommandsPromise.then(ignore2 -> {
            if (m_editSet.hasChangesForPrefix(pdo, "name")) {
              return CommandExecutor.executeCommand(getImmutablePdo().getSetNameCommand(pdo.getName()));
            }
            return Promise.when(null);
          }, Promise.emptyFailureHandler());
          return promise.then(ignore2 -> {
            m_editSet.removeChanges(copyChanges);
            m_transientComments.clear();
            return this;
          }, commandError -> {
            return new CDOCommandError(commandError);
          });
        } catch (final EditSetMultipleMappingException e) {
          N4Log.e(LOG_TAG, e, "any error detected during calculate the commands");
          return Promise.failure(new CDOCommandError(e));
        }
      }, Promise.emptyFailureHandler());
    }
  }

  public static DocumentCDO fromDocument(Document document) {
    return new DocumentCDO(document, createContentHandler(document));
  }

  /**
   * For a transient document, the handler is picked from the document type's MIME type. For a
   * persisted one, it is picked by whether the current version's file has an enforePage. A
   * persisted document without a current version throws.
   */
  public static GenericDocumentContentHandler createContentHandler(Document document) {
    if (ObjectState.TRANSIENT == document.getObjectState()) {
      final DocumentContentType documentType = document.getDocumentType();
      final String mimeContentType = documentType != null ? documentType.getMimeContentType() : null;
      if ("application/vnd.enfore.page".equals(mimeContentType)) {
        return new EnforePageDocumentContentHandler();
      } else {
        return new GenericDocumentContentHandler();
      }
    } else {
      final DocumentVersionInfo version = DocumentsHelper.getCurrentVersion(document);
      if (version == null) {
        throw new IllegalArgumentException("Document has no version; can not create content handler");
      }
      final DocumentFileInfo fileURI = version.getFileURI();
      if (fileURI != null && fileURI.getEnforePage() != null) {
        return new EnforePageDocumentContentHandler();
      } else {
        return new GenericDocumentContentHandler();
      }
    }
  }

  /**
   * Enumaration describing determined qualification kinds of a document.
   */
  public enum QualificationKind {
    /** Document was neither declared as incoming/outgoing nor declared as file and is neither recorded. */
    NONE,
    /** Document was declared as incoming. */
    INCOMING,
    /** Document was declared as outgoing. */
    OUTGOING,
    /** Document was declared as file. */
    FILE
  }

  /**
   * @see DocumentCDO_gen#fromPDO()
   */
  @Override
  protected void fromPDO() {
  }

}
