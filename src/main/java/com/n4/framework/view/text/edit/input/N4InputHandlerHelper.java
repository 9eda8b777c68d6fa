/*
 * Each public do-method returns false for a disabled view, then offers the event to the handler
 * roles the constructor found by instanceof. A view therefore gets only the dispatch for the
 * interfaces it implements. Key down offers delete keys, then printable or dead chars, to the edit
 * handler, then tries movement. Key multiple tries raw text, then repeated edit and movement
 * handling. Shortcuts go to the edit handler's onKeyShortcut before the built-in clipboard keys.
 */
package com.n4.framework.view.text.edit.input;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.n4.framework.view.N4GlobalConfig;

/**
 * Dispatches the key events of a view to its movement, edit and selection handlers.
 */
public class N4InputHandlerHelper
{
	private View m_view;
	/**
	 * A handler field stays null when the view doesn't implement that interface, and each use
	 * checks for null first.
	 */
	private N4InputMovementHandler	m_movementHandler;
	private N4InputEditHandler	m_editHandler;
	private N4InputSelectionHandler	m_selectionHandler;

	public N4InputHandlerHelper(View view)
	{
		m_view = view;
		if(view instanceof N4InputMovementHandler)
		{
			m_movementHandler = (N4InputMovementHandler) view;
		}
		if(view instanceof N4InputEditHandler)
		{
			m_editHandler = (N4InputEditHandler) view;
		}
		if(view instanceof N4InputSelectionHandler)
		{
			m_selectionHandler = (N4InputSelectionHandler) view;
		}
	}

	public boolean doKeyDown(final int keyCode, KeyEvent event)
	{
		// key down 
		if(!m_view.isEnabled())
		{
			return false;
		}
		if(m_editHandler != null)
		{
			// A delete key the handler declines isn't consumed here and goes on to the char lookup
			// below.
			if(keyCode == KeyEvent.KEYCODE_DEL)
			{
				if(m_editHandler.onDeleteBackward())
				{
					return true;
				}
			}
			else if(keyCode == KeyEvent.KEYCODE_FORWARD_DEL)
			{
				if(m_editHandler.onDeleteForward())
				{
					return true;
				}
			}
			// getUnicodeChar gives 0 for keys with no printable char. A dead key carries the
			// COMBINING_ACCENT flag, which is masked off to leave the accent char itself.
			int unicodeChar = event.getUnicodeChar();
			boolean isDeadChar = ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT) != 0);
			if (isDeadChar)
			{
				unicodeChar &= KeyCharacterMap.COMBINING_ACCENT_MASK;
			}
			// Chars below space, including the 0 of non-printing keys, are not sent as char input,
			// so those keys fall through to movement handling.
			if (unicodeChar >= 0x20/*SPACE*/)
			{               
				if (isDeadChar)
				{
					if (m_editHandler.onDeadCharInput((char)unicodeChar))
					{
						return true;
					}
				}
				else
				{
					if (m_editHandler.onCharInput((char)unicodeChar))
					{
						return true;
					}
				}   
			}
		}  

		// Movement is tried last, so an edit handler that consumes a key hides that key's movement
		// meaning.
		if(m_movementHandler != null)
		{
			if(handleMovementKey(m_movementHandler, keyCode, event))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Key up is never consumed, whether the view is enabled or not.
	 */
	public boolean doKeyUp(int keyCode, KeyEvent event)
	{
		// key up
		if(!m_view.isEnabled())
		{
			return false;
		}
		return false;
	}

	public boolean doKeyMultiple(int keyCode, int repeatCount, final KeyEvent event)
	{
		if(!m_view.isEnabled())
		{
			return false;
		}
		else
		// key multiple
		if(m_editHandler != null)
		{
			// getCharacters returns the raw text for a KEYCODE_UNKNOWN multiple event and null
			// otherwise. If onTextInput consumes that text, nothing else runs.
			String unicodeString = event.getCharacters();
			if(unicodeString != null)
			{
				if(m_editHandler.onTextInput(unicodeString))
				{
					return true;
				}
			}
			boolean handled = false;
			for(int i = 0; i < repeatCount; i++)
			{
				if (handleEditKey(m_editHandler, keyCode, event))
				{
					handled = true;
				}
			}
			if(handled)
			{
				return true;
			}
		}
		if(m_movementHandler != null)
		{
			boolean handled = false;
			// The movement runs repeatCount times and counts as handled if any run was. For
			// example, repeatCount 3 on DPAD_RIGHT with no meta calls onCursorMovementRight three
			// times. repeatCount 0 runs nothing and returns false.
			for(int i = 0; i < repeatCount; i++)
			{
				if(handleMovementKey(m_movementHandler, keyCode, event))
				{
					handled = true;
				}
			}
			if(handled)
			{
				return true;
			}
		}
		return false;
	}

	public boolean doKeyShortcut(final int keyCode, KeyEvent event)
	{
		if(!m_view.isEnabled())
		{
			return false;
		}
		else
		// ctrl + key shortcut
		if(m_editHandler != null && (event.getMetaState() & N4GlobalConfig.KEY_META_SHORTCUTS) != 0)
		{
			if(m_editHandler.onKeyShortcut(keyCode, event.getMetaState()))
			{
				return true;
			}
			// The built-in A, C, V and X keys also need no modifier outside the shortcut mask. The
			// handler's answer is returned as is, so a false from onCopy leaves the key
			// unconsumed.
			if(KeyEvent.metaStateHasNoModifiers(event.getMetaState() & ~N4GlobalConfig.KEY_META_SHORTCUTS_MASK))
			{
				if (keyCode == KeyEvent.KEYCODE_A)
				{
					return m_editHandler.onSelectAll();
				}
				if (keyCode == KeyEvent.KEYCODE_C)
				{
					return m_editHandler.onCopy();
				}
				if (keyCode == KeyEvent.KEYCODE_V)
				{
					return m_editHandler.onPaste();
				}
				if (keyCode == KeyEvent.KEYCODE_X)
				{
					return m_editHandler.onCut();
				}
			}
		}
		return false;
	}

	/**
	 * normalizeMetaState adds the generic modifier bit when only its left or right bit is set. The
	 * SYM bit is then cleared so it can't block movement as an extra modifier.
	 */
	private static int getMovementMetaState(KeyEvent keyEvent)
	{
		return KeyEvent.normalizeMetaState(keyEvent.getMetaState()) & ~(KeyEvent.META_SYM_ON);
	}

	private boolean handleMovementKey(N4InputMovementHandler handler, int keyCode, KeyEvent keyEvent)
	{
		final int movementMetaState = getMovementMetaState(keyEvent);

		final boolean movementSelect = ((movementMetaState & N4GlobalConfig.KEY_META_SELECTION) != 0);
		final boolean movementWordMovement1 = ((movementMetaState & N4GlobalConfig.KEY_META_EXTENDED_MOVEMENT_1) != 0);
		final boolean movementLineMovement2 = ((movementMetaState & N4GlobalConfig.KEY_META_EXTENDED_MOVEMENT_2) != 0);
		// Any remaining bit outside KEY_META_MOVEMENT_MASK leaves every arrow, page, home and end
		// key unhandled.
		final int otherMetaState = (movementMetaState & ~N4GlobalConfig.KEY_META_MOVEMENT_MASK);
		// Selection methods are used only when the selection bit is set and the view implements
		// N4InputSelectionHandler. Otherwise the same key moves the cursor, even with the
		// selection bit set.
		final N4InputSelectionHandler selectionHandler = (movementSelect ? m_selectionHandler : null);

		switch(keyCode)
		{
			default:
				return false;
			case KeyEvent.KEYCODE_DPAD_UP:
				if(otherMetaState == 0)
				{
					// Up and down have no word or line variant, so either extended bit jumps to
					// the top or bottom instead.
					if(!movementWordMovement1 && !movementLineMovement2)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionUp();
						}
						else
						{
							return handler.onCursorMovementUp();
						}
					}
					else
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionTop();
						}
						else
						{
							return handler.onCursorMovementTop();
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if(otherMetaState == 0)
				{
					if(!movementWordMovement1 && !movementLineMovement2)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionDown();
						}
						else
						{
							return handler.onCursorMovementDown();
						}
					}
					else
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionBottom();
						}
						else
						{
							return handler.onCursorMovementBottom();
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if(otherMetaState == 0)
				{
					// For left and right the first extended bit wins: with both bits set the move
					// is by word, and with only the second it goes to line start or end. For
					// example, the selection bit plus the first bit on left calls
					// onSelectionWordLeft.
					if(movementWordMovement1)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionWordLeft();
						}
						else
						{
							return handler.onCursorMovementWordLeft();
						}
					}
					else
					{
						if(movementLineMovement2)
						{
							if(selectionHandler != null)
							{
								return selectionHandler.onSelectionLineStart();
							}
							else
							{
								return handler.onCursorMovementLineStart();
							}
						}
						else
						{
							if(selectionHandler != null)
							{
								return selectionHandler.onSelectionLeft();
							}
							else
							{
								return handler.onCursorMovementLeft();
							}
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if(otherMetaState == 0)
				{
					if(movementWordMovement1)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionWordRight();
						}
						else
						{
							return handler.onCursorMovementWordRight();
						}
					}
					else
					{
						if(movementLineMovement2)
						{
							if(selectionHandler != null)
							{
								return selectionHandler.onSelectionLineEnd();
							}
							else
							{
								return handler.onCursorMovementLineEnd();
							}
						}
						else
						{
							if(selectionHandler != null)
							{
								return selectionHandler.onSelectionRight();
							}
							else
							{
								return handler.onCursorMovementRight();
							}
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_PAGE_UP:
				if(otherMetaState == 0)
				{
					// Page, home and end keys work like up and down. A plain press moves one page
					// or to home or end, and either extended bit goes to the top or bottom.
					if(!movementWordMovement1 && !movementLineMovement2)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionPageUp();
						}
						else
						{
							return handler.onCursorMovementPageUp();
						}
					}
					else
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionTop();
						}
						else
						{
							return handler.onCursorMovementTop();
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_PAGE_DOWN:
				if(otherMetaState == 0)
				{
					if(!movementWordMovement1 && !movementLineMovement2)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionPageDown();
						}
						else
						{
							return handler.onCursorMovementPageDown();
						}
					}
					else
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionBottom();
						}
						else
						{
							return handler.onCursorMovementBottom();
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_MOVE_HOME:
				if(otherMetaState == 0)
				{
					if(!movementWordMovement1 && !movementLineMovement2)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionHome();
						}
						else
						{
							return handler.onCursorMovementHome();
						}
					}
					else
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionTop();
						}
						else
						{
							return handler.onCursorMovementTop();
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_MOVE_END:
				if(otherMetaState == 0)
				{
					if(!movementWordMovement1 && !movementLineMovement2)
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionEnd();
						}
						else
						{
							return handler.onCursorMovementEnd();
						}
					}
					else
					{
						if(selectionHandler != null)
						{
							return selectionHandler.onSelectionBottom();
						}
						else
						{
							return handler.onCursorMovementBottom();
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_ENTER:
				// Enter checks the event's full meta state rather than movementMetaState. It goes
				// only to the movement handler and is unhandled while any modifier is held.
				if(keyEvent.hasNoModifiers())
				{
					if(handler.onEnter())
					{
						return true;
					}
				}
				break;
		}
		return false;
	}

	private boolean handleEditKey(N4InputEditHandler handler, int keyCode, KeyEvent keyEvent)
	{
		return false;
	}
}
