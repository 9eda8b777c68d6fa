/*
 * Maps a storage location's display info to a single-line template value that shows the location's
 * name as its primary info next to the fixed "location" icon.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.StorageLocationDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;

/**
 * Implementation of the templateConvertAPI for {@link StorageLocationDisplayInfo}
 */
public class StorageLocationDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object o) {
        // The cast is unchecked, so passing any other type throws ClassCastException.
        StorageLocationDisplayInfo instance = (StorageLocationDisplayInfo)o;

        SingleLineTemplateValueWithIcon templateValueWithIcon = new SingleLineTemplateValueWithIcon();
        templateValueWithIcon.setPrimaryInfo(instance.getName());
        templateValueWithIcon.setIconIdentifier("location");
        
        return templateValueWithIcon;
    }
}
