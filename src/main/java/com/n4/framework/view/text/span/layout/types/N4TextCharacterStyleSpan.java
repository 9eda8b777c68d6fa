/*
 * Keeps one character style (text colour, an optional raw ARGB override, underline, strikethrough
 * and capitalization) and turns it into layout spans over its own range. The setters and
 * initFromCharacterStyle update the fields and report changes. onUpdateLayoutSpans then creates or
 * reuses one layout span per active feature and passes it to the text through updateSpan. It drops
 * its reference to any span whose feature is off, so a later update builds a new one.
 */
package com.n4.framework.view.text.span.layout.types;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ColorList;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutCapsFilterSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutStrikethroughSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutTextColorSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutUnderlineSpan;

public class N4TextCharacterStyleSpan extends N4BaseSpan implements N4TextLayoutSpan{
    private N4Color m_textColor;
    /**
     * A nonzero value overrides m_textColor when spans are built; 0 means there is no override.
     */
    private int m_argbTextColor;

    /**
     * The value 1 is treated as no capitalization change, and no caps filter span is built for it.
     */
    private int m_capitalization;

    private N4Color m_underlineColor;
    private N4Color m_strikethroughColor;

    private boolean m_underline;
    private boolean m_strikethrough;

    private N4TextLayoutTextColorSpan m_textColorSpan;
    private N4TextLayoutUnderlineSpan m_underlineSpan;
    private N4TextLayoutStrikethroughSpan m_strikethroughSpan;
    private N4TextLayoutCapsFilterSpan m_capitalizationSpan;

    /**
     * Defaults are opaque black text and capitalization 1, with no underline or strikethrough.
     */
    public N4TextCharacterStyleSpan(){
        m_textColor = N4ColorList.COLOR_BLACK_OPAQUE;
        m_capitalization = 1;
    }

    public N4TextCharacterStyleSpan(N4CharacterStyle characterStyle){
        m_textColor = N4ColorList.COLOR_BLACK_OPAQUE;
        m_capitalization = 1;
        initFromCharacterStyle(characterStyle);
    }

    /**
     * Compares each field by value and copies the ones that differ, without calling setChanged.
     * Returns 0 when nothing differs and 3 when only colour or decoration fields differ. It
     * returns 1 whenever capitalization differs, because that check runs last and overwrites any
     * 3.
     */
    public int initFromCharacterStyle(N4CharacterStyle characterStyle){
        int change = 0;
        N4Color textColor = characterStyle.getColor();
        if(!CompareHelper.equalsValueTo(m_textColor,textColor)){
            m_textColor = textColor;
            change = 3;
        }

        boolean underline = characterStyle.isUnderline();
        if(m_underline != underline){
            m_underline = underline;
            change = 3;
        }

        N4Color underlineColor = characterStyle.getUnderlineColor();
        if(!CompareHelper.equalsValueTo(m_underlineColor,underlineColor)){
            m_underlineColor = underlineColor;
            change = 3;
        }


        boolean strikethrough = characterStyle.isStrikeThrough();
        if(m_strikethrough != strikethrough){
            m_strikethrough = strikethrough;
            change = 3;
        }

        N4Color strikethroughColor = characterStyle.getStrikeThroughColor();
        if(!CompareHelper.equalsValueTo(m_strikethroughColor,strikethroughColor)){
            m_strikethroughColor = strikethroughColor;
            change = 3;
        }

        int capitalization = characterStyle.getCapitalization();
        if(m_capitalization != capitalization){
            m_capitalization = capitalization;
            change = 1;
        }
        return change;
    }

    /**
     * Each setter calls setChanged and returns true only when the value actually differs.
     */
    public boolean setARGBTextColor(int color){
        if(m_argbTextColor != color){
            m_argbTextColor = color;
            setChanged();
            return true;
        }
        return false;
    }

    /**
     * Also clears the ARGB override so that the N4Color is used again. The colour comparison is by
     * reference, so an equal but distinct N4Color still counts as a change.
     */
    public boolean setTextColor(N4Color textColor){
        boolean change = false;
        if(m_argbTextColor != 0){
            m_argbTextColor = 0;
            setChanged();
            change = true;
        }
        if(m_textColor != textColor){
            m_textColor = textColor;
            setChanged();
            change = true;
        }
        return change;
    }

    public N4Color getTextColor(){
        return m_textColor;
    }

    public boolean setCapitalization(int capitalization){
        if(m_capitalization != capitalization){
            m_capitalization = capitalization;
            setChanged();
            return true;
        }
        return false;
    }

    public int getCapitalization(){
        return m_capitalization;
    }


    public boolean setUnderline(boolean underline){
        if(m_underline != underline){
            m_underline = underline;
            setChanged();
            return true;
        }
        return false;
    }

    public boolean isUnderline(){
        return m_underline;
    }

    public boolean setStrikethrough(boolean strikethrough){
        if(m_strikethrough != strikethrough){
            m_strikethrough = strikethrough;
            setChanged();
            return true;
        }
        return false;
    }

    public boolean isStrikethrough(){
        return m_strikethrough;
    }


    @Override
    public void onUpdateLayoutSpans(Object source,N4TextLayout textLayout,N4TextLayoutSpannableText text) {
        N4ViewOptions viewOptions = textLayout.getViewOptions();
        // A text colour span is built only when an override is set, or when the style colour is
        // present and not transparent.
        if(m_argbTextColor != 0 || (m_textColor != null && !m_textColor.isTransparent())){
            int color;        
            if(m_argbTextColor != 0){
                color = m_argbTextColor; 
            } else {
                color = m_textColor.getARGBColor(viewOptions.getColorList()); 
            }
            boolean newSpan = false;
            if(m_textColorSpan == null){
                newSpan = true;
                m_textColorSpan = new N4TextLayoutTextColorSpan(color);
            } else {
                m_textColorSpan.setTextColor(color);
            }
            text.updateSpan(m_textColorSpan,getStartPos(),getEndPos(),newSpan);

        } else {
            m_textColorSpan = null; 
        }

        if(m_underline){
            int color = 0;
            // Null, transparent or runtime colours become 0, so the underline span gets no fixed
            // colour.
            if(m_underlineColor != null && !m_underlineColor.isTransparent() && !m_underlineColor.isRuntime()){
                color = m_underlineColor.getARGBColor(viewOptions.getColorList());
            }
            boolean newSpan = false;
            if(m_underlineSpan == null){
                m_underlineSpan = new N4TextLayoutUnderlineSpan(color);
                newSpan = true;
            } else {
                m_underlineSpan.setUnderlineColor(color);
            }
            text.updateSpan(m_underlineSpan,getStartPos(),getEndPos(),newSpan);
        } else {
            m_underlineSpan = null;
        }

        if(m_strikethrough){
            int color = 0;
            if(m_strikethroughColor != null && !m_strikethroughColor.isTransparent() && !m_strikethroughColor.isRuntime()){
                color = m_strikethroughColor.getARGBColor(viewOptions.getColorList());
            }
            boolean newSpan = false;
            if(m_strikethroughSpan == null){
                m_strikethroughSpan = new N4TextLayoutStrikethroughSpan(color);
                newSpan = true;
            } else {
                m_strikethroughSpan.setStrikethroughColor(color);
            }
            text.updateSpan(m_strikethroughSpan,getStartPos(),getEndPos(),newSpan);
        } else {
            m_strikethroughSpan = null;
        }
        // Capitalization 1 needs no filter span.
        if(m_capitalization != 1){
            boolean newSpan = false;
            if(m_capitalizationSpan == null){
                m_capitalizationSpan = new N4TextLayoutCapsFilterSpan(m_capitalization);
                newSpan = true;
            } else {
                m_capitalizationSpan.setCapitalization(m_capitalization);
            }
            text.updateSpan(m_capitalizationSpan,getStartPos(),getEndPos(),newSpan);
        } else {
            m_capitalizationSpan = null;
        }
    }


}
