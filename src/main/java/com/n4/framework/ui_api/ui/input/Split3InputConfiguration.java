package com.n4.framework.ui_api.ui.input;

import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;

/**
 * A configuration for input of any type where it's value consists of 3 sub parts (and edited in three separate columns).
 *
 * @param <T> the type of values to be edited
 * @param <SUB1> the type of the values for the first column
 * @param <SUB2> the type of the values for the second column
 * @param <SUB3> the type of the values for the third column
 */
public class Split3InputConfiguration<T, SUB1, SUB2, SUB3> extends ValueInputConfiguration<T> {
	/** The label of the first column. */
	public String firstColumnLabel;

	/** The label of the second column. */
	public String secondColumnLabel;

	/** The label of the third column. */
	public String thirdColumnLabel;

	/** The definition of possible values for the first column (unit values). */
	public FlatInputDataSource<SUB1> firstColumnValues;

	/** The definition of possible values for the second column (unit values). */
	public FlatInputDataSource<SUB2> secondColumnValues;

	/** The definition of possible values for the third column (unit values). */
	public FlatInputDataSource<SUB3> thirdColumnValues;

	/** Constructs a split3 configuration. */
	public Split3InputConfiguration() {}

	/** Constructs a split3 configuration. */
	public Split3InputConfiguration(
            String firstColumnLabel, FlatInputDataSource<SUB1> firstColumnValues,
            String secondColumnLabel, FlatInputDataSource<SUB2> secondColumnValues,
            String thirdColumnLabel, FlatInputDataSource<SUB3> thirdColumnValues) {

		// Arguments arrive as label and values per column. Each label belongs with the values of
		// the same column, first to third.
		this.firstColumnLabel = firstColumnLabel;
		this.secondColumnLabel = secondColumnLabel;
		this.thirdColumnLabel = thirdColumnLabel;

		// Nothing is checked, so any column's values may be null.
		this.firstColumnValues = firstColumnValues;
		this.secondColumnValues = secondColumnValues;
		this.thirdColumnValues = thirdColumnValues;

	}
}
