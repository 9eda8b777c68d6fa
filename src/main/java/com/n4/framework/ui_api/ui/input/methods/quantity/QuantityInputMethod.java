/*
 * Memberless input method whose value is a Quantity bounded to a UnitOfMeasure subtype.
 */
package com.n4.framework.ui_api.ui.input.methods.quantity;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class QuantityInputMethod<T extends UnitOfMeasure> implements InputMethod<Quantity<T>> {}
