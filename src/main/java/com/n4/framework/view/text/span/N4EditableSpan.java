/*
 * A span whose positions follow edits to the text: inserts and deletes shift or shrink it through
 * setSpan. A delete that swallows it whole collapses it and asks onDelete whether it should go.
 */
package com.n4.framework.view.text.span;

public class N4EditableSpan extends N4BaseSpan {
    /**
     * 独立添加文本。
     */
    public void onInsertText(int insPos, int insLen) {
        if (insLen > 0) {
            int startPos = getStartPos();
            int endPos = getEndPos();
            // An insert at an edge moves that edge, so a span 2..5 with 3 characters inserted at 5
            // becomes 2..8.
            if (insPos <= startPos) {
                startPos += insLen;
            }
            if (insPos <= endPos) {
                endPos += insLen;
            }
            setSpan(startPos, endPos);
        }
    }

    /**
     * 删除文本。
     */
    public boolean onDeleteText(int delPos, int delLen) {
        if (delLen > 0) {
            boolean isDeleted = false;
            int startPos = getStartPos();
            int endPos = getEndPos();
            // For a span 4..9, deleting 2 characters at 1 gives 2..7, and deleting 10 at 0
            // collapses it to 0 and returns onDelete().
            if (delPos <= startPos) {
                int delEndPos = delPos + delLen;
                if (delEndPos < startPos) {
                    startPos -= delLen;
                    endPos -= delLen;
                } else if (delEndPos >= endPos) {
                    startPos = delPos;
                    endPos = delPos;
                    isDeleted = true;
                } else {
                    endPos -= delLen;
                    startPos = delPos;
                }
            } else if (delPos <= endPos) {
                if (delPos + delLen < endPos) {
                    endPos -= delLen;
                } else {
                    endPos = delPos;
                }
            }
            setSpan(startPos, endPos);
            if (isDeleted) {
                return onDelete();
            }
        }
        return false;
    }

    /**
     * Keeps the span by default; a true result makes N4SpannableStringBuilder remove it.
     */
    public boolean onDelete() {
        return false;
    }
}
