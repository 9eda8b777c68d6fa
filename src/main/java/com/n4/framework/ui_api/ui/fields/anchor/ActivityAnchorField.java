/*
 * Anchor field whose value is an ActivityLike; it adds no members of its own.
 */
package com.n4.framework.ui_api.ui.fields.anchor;

import com.n4.framework.metacompany.activitylog.ActivityLike;

public class ActivityAnchorField extends AnchorField<ActivityLike>
{
}
