/*
 * Wraps one icon box in a flow layout. The element config's Icon sub-config goes to the icon
 * before the layout applies the element config itself.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RatingValueElementType;
import com.n4.framework.view.N4FlowLayout;

public class N4RatingValueElementView extends N4FlowLayout {

    private N4IconBoxView m_iconView;

    public N4RatingValueElementView(Context context) {
        super(context);

        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4RatingValueElementType elementConfig = (N4RatingValueElementType) boxConfig;

        m_iconView.updateConfig(elementConfig.get_Icon());

        super.onUpdateConfig(boxConfig);
    }
}
