/*
 * Callbacks through which a tree list input method view reads its header, column count and column
 * sizes, walks the options of each column, and reports a selection in a given column; the
 * resulting value is read through the inherited value handler.
 */
package com.n4.framework.view.input.list;

import com.n4.framework.view.input.N4InputMethodValueHandler;
import com.n4.framework.view.input.selection.N4InputOption;

public interface N4TreeListInputMethodHandler<T> extends N4InputMethodValueHandler<T>
{
  String getTreeListInputHeader();
  N4VerticalSelectionColumnView.ColumnSizeMode getTreeListInputColumnSize(int col);
  
  N4InputOption<T> getTreeListInputOption(int col, T value);
  N4InputOption<T> getTreeListPrevInputOption(int col, N4InputOption<T> option);
  N4InputOption<T> getTreeListNextInputOption(int col, N4InputOption<T> option);
  	
  void onTreeListInputAction(int col, N4InputOption<T> option);
  int getTreeListInputLineCount();
}
