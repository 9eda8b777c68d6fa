package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class TaskDisplayObject extends DisplayObject {

  private static final long serialVersionUID = 20170223154953413L;

  /**
   * Every field below is an object type, so null means "not set". A null field is neither read in
   * from the map nor written out.
   */
  @NFON_READ
  private TaskType m_type;
  @NFON_READ
  private String m_projectDisplayName;
  @NFON_READ
  private ContactRef m_responsibleContact;
  @NFON_READ
  private ContactRef m_assignedTo;
  @NFON_READ
  private DateTime m_startDate;
  @NFON_READ
  private DateTime m_dueDate;
  @NFON_READ
  private DateTime m_completionDate;
  /**
   * The three Status fields differ only in their enum argument. Each one is written out under its
   * own key.
   */
  @NFON_READ
  private Status<JobStatusType> m_status;
  @NFON_READ
  private Priority m_priority;
  @NFON_READ
  private Status<ProgressIndicatorType> m_progressIndicator;
  @NFON_READ
  private Status<RiskStatus> m_riskAssessment;
  @NFON_READ
  private Status<ProgressPace> m_progressPace;
  @NFON_READ
  private String m_milestoneDisplayName;
  @NFON_READ
  private String m_dependencies;
  @NFON_READ
  private String m_dependencyFor;
  /**
   * The counts are boxed Long values, so a missing count stays null rather than becoming zero.
   */
  @NFON_READ
  private Long m_numberOfTodos;
  @NFON_READ
  private Long m_numberOfOpenTodos;
  @NFON_READ
  private Long m_numberOfTasksForMilestone;
  @NFON_READ
  private Long m_numberOfOpenTasksForMilestone;

  /**
   * Default constructor.
   */
  public TaskDisplayObject() {
    super();
  }

  /**
   * Construct from <em>NFON</em> data.
   *
   * @param mapNFON
   *          Base data.
   */
  @SuppressWarnings("hiding")
  public TaskDisplayObject(final Map<String, Object> mapNFON) {
    // The map goes to the superclass first. This constructor then takes out only the keys it
    // knows, so any other entry stays in the caller's map afterwards.
    super(mapNFON);

    // With an empty map, every field here stays null, the same as after the default constructor.
    if (mapNFON.isEmpty())
      return;

    Object obj;
    // The key is removed, not just read, so the map is changed. For example, given {"type": TASK,
    // "dueDate": null, "extra": x}, the type is set, dueDate stays null, and only "extra" is left
    // in the map.
    obj = mapNFON.remove("type");
    if (obj != null) {
      // The value must already be a TaskType object. A value of any other type throws
      // ClassCastException here.
      m_type = (TaskType) obj;
    }
    obj = mapNFON.remove("projectDisplayName");
    if (obj != null) {
      m_projectDisplayName = (String) obj;
    }
    obj = mapNFON.remove("responsibleContact");
    if (obj != null) {
      m_responsibleContact = (ContactRef) obj;
    }
    obj = mapNFON.remove("assignedTo");
    if (obj != null) {
      m_assignedTo = (ContactRef) obj;
    }
    obj = mapNFON.remove("startDate");
    if (obj != null) {
      m_startDate = (DateTime) obj;
    }
    obj = mapNFON.remove("dueDate");
    if (obj != null) {
      m_dueDate = (DateTime) obj;
    }
    obj = mapNFON.remove("completionDate");
    if (obj != null) {
      m_completionDate = (DateTime) obj;
    }
    obj = mapNFON.remove("status");
    if (obj != null) {
      // Because of erasure, only Status itself is checked at run time. A Status holding a
      // different enum type passes this cast and only fails later, where an element is used as
      // JobStatusType.
      m_status = (Status<JobStatusType>) obj;
    }
    obj = mapNFON.remove("priority");
    if (obj != null) {
      m_priority = (Priority) obj;
    }
    obj = mapNFON.remove("progressIndicator");
    if (obj != null) {
      m_progressIndicator = (Status<ProgressIndicatorType>) obj;
    }
    obj = mapNFON.remove("riskAssessment");
    if (obj != null) {
      m_riskAssessment = (Status<RiskStatus>) obj;
    }
    obj = mapNFON.remove("progressPace");
    if (obj != null) {
      m_progressPace = (Status<ProgressPace>) obj;
    }
    obj = mapNFON.remove("milestoneDisplayName");
    if (obj != null) {
      m_milestoneDisplayName = (String) obj;
    }
    obj = mapNFON.remove("dependencies");
    if (obj != null) {
      m_dependencies = (String) obj;
    }
    obj = mapNFON.remove("dependencyFor");
    if (obj != null) {
      m_dependencyFor = (String) obj;
    }
    // The cast needs a Long. A count stored as Integer, for example 5 boxed as Integer, throws
    // ClassCastException even though the number would fit.
    obj = mapNFON.remove("numberOfTodos");
    if (obj != null) {
      m_numberOfTodos = (Long) obj;
    }
    obj = mapNFON.remove("numberOfOpenTodos");
    if (obj != null) {
      m_numberOfOpenTodos = (Long) obj;
    }
    obj = mapNFON.remove("numberOfTasksForMilestone");
    if (obj != null) {
      m_numberOfTasksForMilestone = (Long) obj;
    }
    obj = mapNFON.remove("numberOfOpenTasksForMilestone");
    if (obj != null) {
      m_numberOfOpenTasksForMilestone = (Long) obj;
    }
  }

  /**
   * Setters store the argument as given, null included. A field set to null is left out of
   * serialization.
   */
  public void setType(final TaskType type) {
    m_type = type;
  }

  public TaskType getType() {
    return m_type;
  }

  public void setProjectDisplayName(final String projectDisplayName) {
    m_projectDisplayName = projectDisplayName;
  }

  public String getProjectDisplayName() {
    return m_projectDisplayName;
  }

  public void setResponsibleContact(final ContactRef responsibleContact) {
    m_responsibleContact = responsibleContact;
  }

  public ContactRef getResponsibleContact() {
    return m_responsibleContact;
  }

  public void setAssignedTo(final ContactRef assignedTo) {
    m_assignedTo = assignedTo;
  }

  public ContactRef getAssignedTo() {
    return m_assignedTo;
  }

  public void setStartDate(final DateTime startDate) {
    m_startDate = startDate;
  }

  public DateTime getStartDate() {
    return m_startDate;
  }

  public void setDueDate(final DateTime dueDate) {
    m_dueDate = dueDate;
  }

  public DateTime getDueDate() {
    return m_dueDate;
  }

  public void setCompletionDate(final DateTime completionDate) {
    m_completionDate = completionDate;
  }

  public DateTime getCompletionDate() {
    return m_completionDate;
  }

  /**
   * The argument's enum type is fixed by the signature, so a value set here cannot hold a
   * different enum, unlike a value that came in through the map.
   */
  public void setStatus(final Status<JobStatusType> status) {
    m_status = status;
  }

  public Status<JobStatusType> getStatus() {
    return m_status;
  }

  public void setPriority(final Priority priority) {
    m_priority = priority;
  }

  public Priority getPriority() {
    return m_priority;
  }

  public void setProgressIndicator(final Status<ProgressIndicatorType> progressIndicator) {
    m_progressIndicator = progressIndicator;
  }

  public Status<ProgressIndicatorType> getProgressIndicator() {
    return m_progressIndicator;
  }

  public void setRiskAssessment(final Status<RiskStatus> riskAssessment) {
    m_riskAssessment = riskAssessment;
  }

  public Status<RiskStatus> getRiskAssessment() {
    return m_riskAssessment;
  }

  public void setProgressPace(final Status<ProgressPace> progressPace) {
    m_progressPace = progressPace;
  }

  public Status<ProgressPace> getProgressPace() {
    return m_progressPace;
  }

  public void setMilestoneDisplayName(final String milestoneDisplayName) {
    m_milestoneDisplayName = milestoneDisplayName;
  }

  public String getMilestoneDisplayName() {
    return m_milestoneDisplayName;
  }

  public void setDependencies(final String dependencies) {
    m_dependencies = dependencies;
  }

  public String getDependencies() {
    return m_dependencies;
  }

  public void setDependencyFor(final String dependencyFor) {
    m_dependencyFor = dependencyFor;
  }

  public String getDependencyFor() {
    return m_dependencyFor;
  }

  /**
   * No range or consistency check is made. For example, an open count larger than the total count
   * is stored unchanged.
   */
  public void setNumberOfTodos(final Long numberOfTodos) {
    m_numberOfTodos = numberOfTodos;
  }

  public Long getNumberOfTodos() {
    return m_numberOfTodos;
  }

  public void setNumberOfOpenTodos(final Long numberOfOpenTodos) {
    m_numberOfOpenTodos = numberOfOpenTodos;
  }

  public Long getNumberOfOpenTodos() {
    return m_numberOfOpenTodos;
  }

  public void setNumberOfTasksForMilestone(final Long numberOfTasksForMilestone) {
    m_numberOfTasksForMilestone = numberOfTasksForMilestone;
  }

  public Long getNumberOfTasksForMilestone() {
    return m_numberOfTasksForMilestone;
  }

  public void setNumberOfOpenTasksForMilestone(final Long numberOfOpenTasksForMilestone) {
    m_numberOfOpenTasksForMilestone = numberOfOpenTasksForMilestone;
  }

  public Long getNumberOfOpenTasksForMilestone() {
    return m_numberOfOpenTasksForMilestone;
  }

  /**
   * Serialize all <code>@NFON_READ</code> values as <em>NFON</em> elements.
   *
   * <em><strong>Note:</strong> Does not output the <code>@type</code>.</em>
   *
   * @param NFONAPI
   *          Serializer helper.
   * @throws IOException
   *           On write error.
   */
  @Override
  protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI NFONAPI) throws IOException {
    // Only non-null fields are written. A field that was never set and one set to null therefore
    // produce the same output, and both read back as null.
    if (m_type != null) {
      NFONAPI.serializeValue("type", m_type);
    }
    if (m_projectDisplayName != null) {
      NFONAPI.serializeValue("projectDisplayName", m_projectDisplayName);
    }
    if (m_responsibleContact != null) {
      NFONAPI.serializeValue("responsibleContact", m_responsibleContact);
    }
    if (m_assignedTo != null) {
      NFONAPI.serializeValue("assignedTo", m_assignedTo);
    }
    if (m_startDate != null) {
      NFONAPI.serializeValue("startDate", m_startDate);
    }
    if (m_dueDate != null) {
      NFONAPI.serializeValue("dueDate", m_dueDate);
    }
    if (m_completionDate != null) {
      NFONAPI.serializeValue("completionDate", m_completionDate);
    }
    // The key strings here must match those in the map constructor. Otherwise a value written here
    // would not be picked up when the output is read back.
    if (m_status != null) {
      NFONAPI.serializeValue("status", m_status);
    }
    if (m_priority != null) {
      NFONAPI.serializeValue("priority", m_priority);
    }
    if (m_progressIndicator != null) {
      NFONAPI.serializeValue("progressIndicator", m_progressIndicator);
    }
    if (m_riskAssessment != null) {
      NFONAPI.serializeValue("riskAssessment", m_riskAssessment);
    }
    if (m_progressPace != null) {
      NFONAPI.serializeValue("progressPace", m_progressPace);
    }
    if (m_milestoneDisplayName != null) {
      NFONAPI.serializeValue("milestoneDisplayName", m_milestoneDisplayName);
    }
    if (m_dependencies != null) {
      NFONAPI.serializeValue("dependencies", m_dependencies);
    }
    if (m_dependencyFor != null) {
      NFONAPI.serializeValue("dependencyFor", m_dependencyFor);
    }
    // Counts are written as Long values, the type the map constructor expects for these keys.
    if (m_numberOfTodos != null) {
      NFONAPI.serializeValue("numberOfTodos", m_numberOfTodos);
    }
    if (m_numberOfOpenTodos != null) {
      NFONAPI.serializeValue("numberOfOpenTodos", m_numberOfOpenTodos);
    }
    if (m_numberOfTasksForMilestone != null) {
      NFONAPI.serializeValue("numberOfTasksForMilestone", m_numberOfTasksForMilestone);
    }
    if (m_numberOfOpenTasksForMilestone != null) {
      NFONAPI.serializeValue("numberOfOpenTasksForMilestone", m_numberOfOpenTasksForMilestone);
    }
    // The superclass members are written after this class's fields, so this class's keys come
    // first in the output.
    super.serializeToNFON(NFONAPI);
  }

  /**
   * Write this object in <em>NFON</em> format; calls {@link #serializeToNFON}
   * to
   * output all <code>@NFON_READ</code> values, adding an {@code @type} member
   * for
   * this class.
   *
   * @param NFONAPI
   *          Serialization manager.
   * @throws IOException
   *           On write error.
   */
  @Override
  public void toNFON(final SupportsNFON.NFONSerializerAPI NFONAPI) throws IOException {
    // @type is written before any other member. serializeToNFON never writes it, so calling that
    // method directly gives untagged members, while toNFON always tags them with this class.
    NFONAPI.serializeValue("@type", "n4.metacompany.jobs.TaskDisplayObject");
    serializeToNFON(NFONAPI);
  }
}
