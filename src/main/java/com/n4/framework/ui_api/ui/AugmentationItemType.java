package com.n4.framework.ui_api.ui;

public enum AugmentationItemType {
    ALERTS,
    ARCHIVE,
    ATTACHMENTS,
    COMMENTS,
    LIKE,
    NOTES,
    STAR,
    TAGS,
    TODOS
}
