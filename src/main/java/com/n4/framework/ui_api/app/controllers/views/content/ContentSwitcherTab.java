/*
 * Plain public fields for label, identifier, icon string and image, all left null by the
 * no-argument constructor. TabDataList compares tabs by these fields: the strings through
 * StringHelper and the image by reference. getSelectionPath always returns an empty list.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import java.util.Collections;
import java.util.List;

/**
 * This class represents an entry in the {@link ContentSwitcher}
 */
public class ContentSwitcherTab {

    public String label;
    public String identifier;
    public String icon;
    public Object image;

    public ContentSwitcherTab() {
    }

    public ContentSwitcherTab(String identifier, String icon, Object image, String label) {
        this.identifier = identifier;
        this.icon = icon;
        this.image = image;
        this.label = label;
    }

    public @SuppressWarnings("WeakerAccess")
    List<?> getSelectionPath() {
        return Collections.emptyList();
    }

    public @SuppressWarnings("WeakerAccess")
    String getIdentifier() {
        return identifier;
    }
}
