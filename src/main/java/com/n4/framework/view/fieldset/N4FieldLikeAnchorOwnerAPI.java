/*
 * Owner contract: a title, input field views returned when an editor opens and passed back on
 * close, and whether field ownership changes.
 */
package com.n4.framework.view.fieldset;

import com.n4.framework.view.fields.input.N4InputFieldView;

import java.util.List;

interface N4FieldLikeAnchorOwnerAPI {
    String getTitle();
    List<N4InputFieldView> onEditorOpen();
    void onEditorClose(List<N4InputFieldView> fields);
    boolean changeFieldOwnership();
}
