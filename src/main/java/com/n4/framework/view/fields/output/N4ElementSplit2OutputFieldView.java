/*
 * Specializes the split element output field view with two extra type parameters, SUB1 and SUB2,
 * and keeps one PathSelector for each. All view and configuration handling is inherited.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.util.PathSelector;

public class N4ElementSplit2OutputFieldView<T, SUB1, SUB2> extends N4ElementSplitOutputFieldView<T>
{
   public N4ElementSplit2OutputFieldView( Context context ) {
      super( context );
   }

   private PathSelector<SUB1> m_pathSelector1;
   private PathSelector<SUB2> m_pathSelector2;
}
