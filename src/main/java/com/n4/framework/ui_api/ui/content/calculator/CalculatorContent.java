package com.n4.framework.ui_api.ui.content.calculator;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.view.content.calculator.N4NumpadWidgetView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.headercontainers.expressionbuilder.N4ExpressionBuilderBarView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Content for a numpad calculator. The value lives here and is pushed to the numpad view whenever
 * one is still alive.
 */
public class CalculatorContent implements ContentViewContent, GuidedFlowContent {
	/**
	 * An optional format used to display the value.
	 */
	public Format<BigDecimal> format;
	/**
	 * The style of input mode which should be applied to the calculator.
	 */
	public NumericInputMode inputMode;
	/**
	 * Defines the style of numpad to display to the user.
	 */
	public NumpadStyle numpadStyle;
	/**
	 * An event fired when the user confirms the value being edited.
	 * <P>
	 * Callbacks invoked when this fires are passed two parameters: the first is
	 * the instance of this calculator which fired the event, and the second is
	 * the value which was confirmed.
	 */
	public final EventDelegate1<CalculatorContent, BigDecimal> onValueConfirmed;
	/**
	 * Null means no value; clearValue sets it back to null.
	 */
	private BigDecimal value;
	private N4ExpressionBuilderBarView m_impl_expressionBuilderBarView;
	private N4HeaderContainerView m_impl_headerAreaView;
	/**
	 * Weak, so this content does not keep the numpad view alive. Only the most recently created
	 * view receives value updates.
	 */
	private WeakReference<N4NumpadWidgetView> m_view;

	/**
	 * Constructs a new instance of this object.
	 */
	public CalculatorContent() {
		// Defaults: the DEFAULT input mode and a BASIC numpad with math operations.
		this.inputMode = NumericInputMode.DEFAULT;
		this.numpadStyle = NumpadStyle.BASIC;
		this.onValueConfirmed = new EventDelegate1<CalculatorContent, BigDecimal>();
	}

	public final void clearValue() {
		this.impl_clearValue();
	}

	public final BigDecimal getValue() {
		return this.value;
	}

	public final void setValue(BigDecimal value) {
		this.impl_setValue(value);
	}

	private final void impl_clearValue() {
		this.value = null;

		N4NumpadWidgetView view = this.impl_getView();
		if (view != null) {
			// Null is pushed to the view so its display is reset along with the value.
			view.updateValue(this.value);
		}
	}

	private void impl_setValue(BigDecimal value) {
		this.value = value;

		N4NumpadWidgetView view = this.impl_getView();
		if (view != null) {
			view.updateValue(this.value);
		}
	}

	public final N4NumpadWidgetView impl_createView(Context context) {
		N4NumpadWidgetView view = new N4NumpadWidgetView(context);
		view.setAPI(this);

		this.m_view = new WeakReference<>(view);

		return (view);
	}

	protected N4NumpadWidgetView impl_getView() {
		return (this.m_view != null ? this.m_view.get() : null);
	}

	public void impl_attachHeaderArea(N4HeaderContainerView headerArea) {
		// Unlike the numpad view, the header area and bar are held strongly. Each call creates a
		// new bar that replaces the previous one.
		this.m_impl_headerAreaView = headerArea;
		this.m_impl_expressionBuilderBarView = new N4ExpressionBuilderBarView(headerArea.getContext());

		headerArea.setExpressionBuilderBarView(this.m_impl_expressionBuilderBarView);
	}

	public N4ExpressionBuilderBarView impl_getExpressionBuilderBarView() {
		return this.m_impl_expressionBuilderBarView;
	}
}
