package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface Todoable {

    default SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name, DateTime dueDate,
            ContactRef assignedTo, Status<JobStatusType> status) {
        // A null status becomes ACTIVE, so the map and the apply parameter built below never carry
        // a null status.
        if (status == null) {
            status = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }
        // A null dueDate or assignedTo is still stored under its key, since HashMap accepts null
        // values.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("name", name);
        parameters.put("dueDate", dueDate);
        parameters.put("assignedTo", assignedTo);
        parameters.put("status", status);

        SecondaryBatchQueueCommand<Task, Void> command =
                new SecondaryBatchQueueCommand<>((CommandReceiver) this,
                        "n4.metacompany.jobs.commands.AddTodoCommand",
                        PersistenceOperation.OTHER, "addTodo", false, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(
                        128,
                        null, name), new ApplyCommandParameter(128,
                                null, status), new ApplyCommandParameter(
                                        256,
                                        "THIS.hasTodo", Boolean.TRUE),
                                        new ApplyCommandParameter(
                                                1024,
                                                "THIS.todoCount", Integer.valueOf(1), Long.valueOf(1)) });
        return command;
    }

    /**
     * Stores only name and an ACTIVE status, with no dueDate or assignedTo keys.
     */
    default SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(String name) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("name", name);
        parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));

        SecondaryBatchQueueCommand<Task, Void> command =
                new SecondaryBatchQueueCommand<>((CommandReceiver) this,
                        "n4.metacompany.jobs.commands.AddTodoCommand",
                        PersistenceOperation.OTHER, "addTodo", false, parameters);
        // Three entries: unlike the longer overload, no status entry is included.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(
                        128,
                        null, name), new ApplyCommandParameter(256,
                                "THIS.hasTodo", Boolean.TRUE),
                                new ApplyCommandParameter(
                                        1024,
                                        "THIS.todoCount", Integer.valueOf(1), Long.valueOf(1)) });
        return command;
    }

    Long getTodoCount();
    Long getTodoOpenCount();
    Boolean getHasTodo();
    PDORef<Project> getTodoList();
}
