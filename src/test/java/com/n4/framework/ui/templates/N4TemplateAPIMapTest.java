/*
 * Checks the static map from template names to template API class names. It looks up two known
 * entries and two absent keys, then checks that every entry, once stripped, leads back to the
 * value class its template is named after.
 */
package com.n4.framework.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class N4TemplateAPIMapTest {

    @Test
    public void templateNameLeadsToItsTemplateAPI() {
        Map<String, String> map = N4TemplateAPIMap.templateName2TemplateAPIClassName;
        assertEquals("com.n4.framework.ui.templates.ui.templates.RegisterBonHeaderTemplateValueTemplateAPI",
                map.get("n4.ui.templates.RegisterBonHeaderTemplateValue.withPaymentData"));
        assertEquals("com.n4.framework.ui.templates.model.common.ContactRefTemplateAPI",
                map.get("n4.model.common.ContactRef.asOutputAnchor"));
    }

    @Test
    public void unknownTemplateAndBareValueClassHaveNoEntry() {
        Map<String, String> map = N4TemplateAPIMap.templateName2TemplateAPIClassName;
        // A template name that isn't registered has no entry.
        assertNull(map.get("n4.ui.templates.RegisterBonHeaderTemplateValue.noSuchTemplate"));
        // The bare value class name, with no template part, has no entry either.
        assertNull(map.get("n4.ui.templates.RegisterBonHeaderTemplateValue"));
    }

    /**
     * N4TemplateProvider drops "TemplateAPI" and the first ".ui.templates" from the API class name
     * to find the value class; for every entry that must be the class the template is named after.
     */
    @Test
    public void everyEntryLeadsBackToTheValueClassOfItsTemplate() {
        Map<String, String> map = N4TemplateAPIMap.templateName2TemplateAPIClassName;
        // More than 1000 entries must be loaded, so the loop below is not checking an empty map.
        assertTrue(map.size() > 1000);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String apiClassName = entry.getValue();
            StringBuilder valueClassName = new StringBuilder(apiClassName);
            // Deletes from the last "TemplateAPI" to the end. For example,
            // "com.n4.framework.ui.templates.model.common.ContactRefTemplateAPI" becomes
            // "com.n4.framework.ui.templates.model.common.ContactRef".
            valueClassName.delete(apiClassName.lastIndexOf("TemplateAPI"), valueClassName.length());
            // The index is taken from the unedited string. It still holds for the builder, because
            // the first deletion came after it.
            int packageIndex = apiClassName.indexOf(".ui.templates.");
            // Deletes ".ui.templates" without its trailing dot, turning the example into
            // "com.n4.framework.model.common.ContactRef". For
            // "com.n4.framework.ui.templates.ui.templates.RegisterBonHeaderTemplateValueTemplateAPI"
            // only the first occurrence goes, leaving
            // "com.n4.framework.ui.templates.RegisterBonHeaderTemplateValue".
            valueClassName.delete(packageIndex, packageIndex + ".ui.templates".length());

            String templateName = entry.getKey();
            // Drops the last segment of the template name.
            // "n4.model.common.ContactRef.asOutputAnchor" becomes "n4.model.common.ContactRef",
            // and after "n4." is replaced by "com.n4.framework." it equals the class derived
            // above.
            String namedValueClass = templateName.substring(0, templateName.lastIndexOf('.'));
            assertEquals(templateName, "com.n4.framework." + namedValueClass.substring("n4.".length()), valueClassName.toString());
        }
    }
}
