/*
 * Flow layout for option group content that adds only a constructor to N4FlowLayout.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

public class N4OptionGroupContentView extends N4FlowLayout 
{	
    public N4OptionGroupContentView(Context context)
    {
    	super(context);
    }
}
