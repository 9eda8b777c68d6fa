package com.n4.framework.ui_api.ui.input;

import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;

/**
 * A configuration for input of any type where it's value consists of two sub parts which are edited in two separate columns.
 *
 * @param <T> the type of values to be edited
 * @param <SUB1> the type of the values for the first column
 * @param <SUB2> the type of the values for the second column
 */
public class Split2InputConfiguration<T, SUB1, SUB2> extends ValueInputConfiguration<T> {
	/** The label of the first column. */
	public String firstColumnLabel;

	/** The label of the second column. */
	public String secondColumnLabel;

	/** The definition of possible values for the first column (unit values). */
	public FlatInputDataSource<SUB1> firstColumnValues;

	/** The definition of possible values for the second column (unit values). */
	public FlatInputDataSource<SUB2> secondColumnValues;

	/** Constructs a split2 configuration. */
	public Split2InputConfiguration() {}

	/** Constructs a split2 configuration. */
	public Split2InputConfiguration(String firstColumnLabel, FlatInputDataSource<SUB1> firstColumnValues, String secondColumnLabel, FlatInputDataSource<SUB2> secondColumnValues) {
		// Arguments arrive as label and values per column. firstColumnLabel pairs with
		// firstColumnValues, and the second label with the second values.
		this.firstColumnLabel = firstColumnLabel;
		this.secondColumnLabel = secondColumnLabel;
		this.firstColumnValues = firstColumnValues;
		this.secondColumnValues = secondColumnValues;
	}
}
