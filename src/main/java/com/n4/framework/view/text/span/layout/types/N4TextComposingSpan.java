/*
 * Marks text being composed in an editor with an underline span while its scan range is non-empty.
 * Its position starts at -1 and returns to -1 on delete.
 */
package com.n4.framework.view.text.span.layout.types;

import com.n4.framework.view.text.span.N4EditableSpan;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutUnderlineSpan;

public class N4TextComposingSpan extends N4EditableSpan implements N4TextLayoutSpan{
    private N4TextLayoutUnderlineSpan m_underlineSpan;
    public N4TextComposingSpan(){
        setPos(-1);
    }

    @Override
    public boolean onDelete(){
        setPos(-1);
        return false;
    }

    @Override
    public void onUpdateLayoutSpans(Object source,N4TextLayout textLayout,N4TextLayoutSpannableText text) {
        // An empty scan range drops the span, while an existing span is reused with its colour
        // unchanged.
        if(getScanStartPos() != getScanEndPos()){
            boolean newSpan = false ;
            if(m_underlineSpan == null){
                m_underlineSpan = new N4TextLayoutUnderlineSpan(0);
                newSpan = true;
            }
            text.updateSpan(m_underlineSpan,getStartPos(),getEndPos(),newSpan);
        } else {
            m_underlineSpan = null;
        }


    }

}
