/*
 * Location anchor field bound to Place values, adding no members of its own.
 */
package com.n4.framework.ui_api.ui.fields.anchor;

import com.n4.framework.model.common.Place;

public class PlaceAnchorField extends LocationAnchorField<Place>
{
}
