package com.n4.framework.view.text.edit;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.text.N4BaseTextView;
import com.n4.framework.view.text.edit.input.N4InputEditHandler;
import com.n4.framework.view.text.edit.input.N4InputHandlerHelper;
import com.n4.framework.view.text.edit.input.N4InputMovementHandler;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.types.N4TextSelectionSpan;

/**
 * Base View component of an editor.
 */
public abstract class N4BaseEditView<TEXTLAYOUT extends N4TextLayout> extends N4BaseTextView<TEXTLAYOUT> implements Runnable, N4InputEditHandler, N4InputMovementHandler {

	/**
	 * Bullet character, U+2022.
	 */
	public final static char SECRET_CHAR = '\u2022';
	protected final static int REPLACE_CHAR_TIME = 1000;
	
    // cursor blink times
    public final static int BLINK_TIME_ON = 1250;
    /**
     * Delays in milliseconds for postDelayed. The cursor is shown 1250 ms and hidden 750 ms, so
     * one full blink takes 2000 ms.
     */
    public final static int BLINK_TIME_OFF = 750;
    
    protected N4CharacterStyle m_characterStyle = null;
    protected N4CharacterStyle m_promptOrPresetCharacterStyle = null;
    protected N4EditorChangeListener m_editorChangeListener = null;
    protected N4InputMethodHandler m_inputMethodHandler = null;
    /**
     * Draws the cursor and holds its color, width and blink state.
     */
    protected N4TextSelectionSpan m_selectionSpan = new N4TextSelectionSpan();

    private int m_cursorBlinkTimeOn = BLINK_TIME_ON;
    private int m_cursorBlinkTimeOff = BLINK_TIME_OFF;
    
    protected boolean m_secretMode = false;
    /**
     * Key events pass through this helper, which calls back the edit and movement handlers below.
     */
    private N4InputHandlerHelper m_inputHandler = new N4InputHandlerHelper(this);
    
    public N4BaseEditView(Context context, TEXTLAYOUT textLayout) {
        super(context, textLayout);
        
        // Editors lay out visible zero-width characters and never ellipsize, unlike output text
        // views, which switch ellipsis on during their config update.
        textLayout.includeVisibleZeroWidth = true;
        textLayout.ellipsize = false;
		
        // Focusable in touch mode, so a tap can give focus and with it the cursor.
        setFocusable(true);
		setFocusableInTouchMode(true);
		setClickable(true);
    }

	public void setOnEditorChangeListener(N4EditorChangeListener editorChangeListener) {
    	m_editorChangeListener = editorChangeListener;
    }
    
    
	public N4EditorChangeListener getOnEditorChangeListener() {
    	return m_editorChangeListener;
    }
    
    
    /**
     * Set a new input method handler
     * 
     * @param inputMethodHandler
     */
    public void setInputMethodHandler(N4InputMethodHandler inputMethodHandler) {
    	m_inputMethodHandler = inputMethodHandler;
    }
    
    
    /**
     * Get the current input method handler
     * 
     * @return the current input method handler
     */
    public N4InputMethodHandler getInputMethodHandler() {
    	return m_inputMethodHandler;
    }
    
	
    @Override
    public void setTextCharacterStyle(N4CharacterStyle characterStyle) {
        // Kept here as well as passed to the base view.
        m_characterStyle = characterStyle;
		super.setTextCharacterStyle(characterStyle);
    }
    
    
    public void setPromptOrPresetCharacterStyle(N4CharacterStyle characterStyle) {
        m_promptOrPresetCharacterStyle = characterStyle;
    }
    
    
    /**
     * Sets whether this text view is in secret mode or not
     * 
     * @param secretMode <code>true</code> when in secret mode, <code>false</code> otherwise
     */
    public void setSecretMode(boolean secretMode) {
    	m_secretMode = secretMode;
    }


    /**
     * returns whether this text view is in secret mode or not
     */
    public boolean isSecretMode() {
    	return m_secretMode;
    }


    /**
     * set the new color of the text cursor
     * 
     * @param cursorColor the new color of the text cursor
     */
    public void setCursorColor(int cursorColor) {
    	// Redraws only when the span reports that the value changed.
    	if(m_selectionSpan.setCursorColor(cursorColor)) {
    		invalidate();
    	}
    }


    /**
     * Returns the color of the cursor
     * 
     * @return the color of the text cursor
     */
    public final int getCursorColor() {
    	return m_selectionSpan.getCursorColor();
    }


    /**
     * set the new width for the text cursor
     * 
     * @param cursorWidth the new width for the text cursor
     */
    public void setCursorWidth(int cursorWidth) {
    	if(m_selectionSpan.setCursorWidth(cursorWidth)) {
    		invalidate();
    	}
    }


    /**
     * Get the width of the text cursor
     * 
     * @return the width of the text cursor
     */
    public final int getCursorWidth() {
    	return m_selectionSpan.getCursorWidth();
    }
    

    @Override
    public int getMinContentWidth() {
    	// Two units scaled by the view options, so even an empty editor keeps a nonzero width.
    	return getViewOptions().scale(2);
    }
    
    
    /**
     * Turns the text cursor on and restarts blinking
     */
    public void blinkCursorOn() {
    	// Shows the cursor and restarts the on phase from now. Removing first keeps a single blink
    	// runnable queued, so the blink rate never doubles.
    	if (hasFocus() && isAttachedToWindow() && isUserEventHandlingEnabled()) {
    		m_selectionSpan.blinkCursorOn(this);
    		removeCallbacks(this);
    		postDelayed(this, m_cursorBlinkTimeOn);
    	}
    }
    

    /**
     * Blink loop: toggles the cursor, then reposts itself with the on or off delay for the new
     * state. The loop ends by not reposting once focus, attachment or user event handling is lost.
     */
    public void run() {
    	if (hasFocus() && isAttachedToWindow() && isUserEventHandlingEnabled()) {
    		m_selectionSpan.blinkCursor(this);
    		removeCallbacks(this);
    		postDelayed(this, m_selectionSpan.isCursorOn(this) ? m_cursorBlinkTimeOn : m_cursorBlinkTimeOff);
    	}
	}

    private final boolean isUserEventHandlingEnabled() {
    	// Without view options, user events count as disabled and the cursor never blinks.
    	N4ViewOptions viewOptions = getViewOptions();
    	if(viewOptions != null) {
    		return viewOptions.isUserEventHandlingEnabled(); 
    	} else {
    		return false;
    	}
    }
    
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super .onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		
    	// showCursor returns true only when visibility changed; only then are spans laid out
    	// again.
    	if (m_selectionSpan.showCursor(this, gainFocus)) {
    		m_textLayout.doUpdateSpans(false);
    	}
		// Pending blinks are cancelled on both gain and loss; blinking restarts only on gain.
		removeCallbacks(this);
	    if (gainFocus && isUserEventHandlingEnabled()) {
    		postDelayed(this, m_cursorBlinkTimeOn);
        }
        N4ViewHelper.handleFocusEvent(gainFocus, this);
	}


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
        	// this view has got focus so reinitialize focus state including
        	// cursor blinking
        	if (hasFocus()) {
            	if (m_selectionSpan.showCursor(this, true)) {
            		m_textLayout.doUpdateSpans(false);
            	}
        		// Cancelled before reposting, so repeated window focus changes never leave two
        		// blink runnables queued.
        		removeCallbacks(this);
                if (isUserEventHandlingEnabled()) {
            		postDelayed(this, m_cursorBlinkTimeOn);
        		}
        	}
        } else {
        	// this view has lost focus so disable cursor blinking
        	if (m_selectionSpan.showCursor(this, false)) {
        		m_textLayout.doUpdateSpans(false);
        	}
        	removeCallbacks(this);
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }
    
    
    /* (non-Javadoc)
     * @see android.view.View#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The input helper gets the key first; anything it leaves unhandled goes to the View
		// default. The other key methods follow the same rule.
		if(m_inputHandler.doKeyDown(keyCode, event)) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


    /* (non-Javadoc)
     * @see android.view.View#onKeyUp(int, android.view.KeyEvent)
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(m_inputHandler.doKeyUp(keyCode, event)) {
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}


	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		if(m_inputHandler.doKeyMultiple(keyCode, repeatCount, event)) {
			return true;
		} else {
			return super.onKeyMultiple(keyCode, repeatCount, event);
		}
	}


    /* (non-Javadoc)
     * @see android.view.View#onKeyShortcut(int, android.view.KeyEvent)
     */
    @Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		if(m_inputHandler.doKeyShortcut(keyCode, event)) {
			return true;
		} else {
			return super.onKeyShortcut(keyCode, event);
		}
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onTextInput(java.lang.String)
	 */
	public boolean onTextInput(String text) {
		// These edit handlers return false by default, so the event counts as unhandled until a
		// subclass overrides them.
		return false;
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onCharInput(char)
	 */
	public boolean onCharInput(char inputChar) {
		return false;
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onDeadCharInput(char)
	 */
	public boolean onDeadCharInput(char inputChar) {
		return false;
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onDeleteBackward()
	 */
	public boolean onDeleteBackward() {
		return false;
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onDeleteForward()
	 */
	public boolean onDeleteForward() {
		return false;
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onKeyShortcut(int, int)
	 */
	public boolean onKeyShortcut(int keyCode, int modifiers) {
		return false;
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onEditorAction()
	 */
	public boolean onEditorAction() {
		return false;
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onEnter()
	 */
	public boolean onEnter() {
    	// Enter is consumed only when an input method handler is set; that handler is told about
    	// the return.
    	N4InputMethodHandler handler = getInputMethodHandler();
    	if (handler != null) {
    		handler.onInputMethodReturn();
    		return true;
    	} else {
    		return false;
    	}
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.view.text.edit.input.N4InputEditHandler#onTabForward()
	 */
	public boolean onTabForward() {
		return false;
	}


    /**
     * Moves the cursor one position left
     */
    public boolean onCursorMovementLeft() {
		// Movement handlers also return false by default, leaving the key unhandled.
		return false;
	}
    
    
    /**
     * Moves the cursor one position right
     */
    public boolean onCursorMovementRight() {
		return false;
	}
    
    
	public boolean onCursorMovementWordLeft() {
		return false;
	}


	public boolean onCursorMovementWordRight() {
		return false;
	}


    public boolean onCursorMovementTop() {
		return false;
	}


    public boolean onCursorMovementBottom() {
		return false;
	}


    /**
     * Moves the cursor to the beginning of the field contents
     * 
     * @return true if the movement was successfully handled and no more event handling is
     * 		needed, otherwise false
     */
    public boolean onCursorMovementHome() {
    	return false;
    }


    /**
     * Moves the cursor to the end of the field contents
     * 
     * @return true if the movement was successfully handled and no more event handling is needed,
     * 		otherwise false
     */
    public boolean onCursorMovementEnd() {
    	return false;
    }
    

    /**
     * Moves the cursor one line up
     * 
     * @return true if the movement was successfully handled and no more event handling is needed,
     * 		otherwise false
     */
    public boolean onCursorMovementUp() {
    	return false;
    }


    /**
     * Moves the cursor one line down
     * 
     * @return true if the movement was successfully handled and no more event handling is needed,
     * 		otherwise false
     */
    public boolean onCursorMovementDown() {
    	return false;
    }
    
    
    /**
     * Moves the cursor one page down
     */
    public boolean onCursorMovementPageDown() {
		return false;
	}
    
    
    /**
     * Moves the cursor one page up
     */
    public boolean onCursorMovementPageUp() {
		return false;
	}
    
    
	public boolean onCursorMovementLineStart() {
		return false;
	}


	public boolean onCursorMovementLineEnd() {
		return false;
	}
	

	/**
	 * Tabs backward
	 */
	public boolean onTabBackward() {
		return false;
	}

	
	public boolean onCopy() {
		return false;
	}

	
	public boolean onCut() {
		return false;
	}

	
	public boolean onPaste() {
		return false;
	}

	
	public boolean onSelectAll() {
		return false;
	}
}
