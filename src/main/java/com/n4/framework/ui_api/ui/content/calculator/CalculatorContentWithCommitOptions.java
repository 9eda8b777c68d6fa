package com.n4.framework.ui_api.ui.content.calculator;

/**
 * A special version of the standard calculator content item which communicates the fact that it can be used to apply or
 * otherwise commit its current value to one or more potential options supplied by a delegate.
 *
 * @see CalculatorContent
 */
public class CalculatorContentWithCommitOptions<T> extends CalculatorContent {
	/**
	 * A delegate instance which defines the current set of options which the user can apply the current value to, as
	 * well as qualifying information for them, such as optional icons and labels.
	 *
	 * @see CalculatorCommitOptionDelegate
	 */
	public CalculatorCommitOptionDelegate<T> commitOptionDelegate;
}
