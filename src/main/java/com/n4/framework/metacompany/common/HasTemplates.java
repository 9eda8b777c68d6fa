package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.templates.TemplateObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * A interface to enable an entity to be configured as a template and enable templating of the entity with other entities.
 */
public interface HasTemplates<PDO_TYPE, TEMPLATE_TYPE>
{

    /**
     * Returns if an entity is based on a template. In such case, this would be the template based on
     * which this activity is based upon.
     *
     * @return if an entity is based on a template. This would be the template based on
     * which this activity is based upon.
     */
    PDORef<TemplateObject> getBasedOnTemplateObject();


    /**
     * Returns a command which, when executed, creates a template from the entity.
     *
     * @param templateName                 Specifies the template name.
     *
     * @return a command for creating a template from the entity.
     */
    default BatchableQueueableCommand<TemplateObject, Void> getCreateTemplateFromCommand(String templateName)
    {
        // The template name is stored under "name", not "templateName". Any reader of these
        // parameters must use that key.
        Map<String, Object> createParameters = new HashMap<String, Object>();
        createParameters.put("name", templateName);

        // The first type argument is TemplateObject, unlike the setter-style commands in this
        // package, which use Void.
        BatchableQueueableCommand<TemplateObject, Void> command = new BatchableQueueableCommand<TemplateObject, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.CreateTemplateFromCommand", PersistenceOperation.OTHER, "createTemplateFrom",
                false, createParameters);

        // templateName is not checked, so a null or empty name reaches both the map and the apply
        // parameter unchanged.
        ApplyCommandParameter applyCommandParameter = new ApplyCommandParameter(128, null, templateName);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{applyCommandParameter});

        return command;
    }
}
