/*
 * Holds a span's start and end positions, which may come in either order, plus a changed flag.
 * setSpan stores new positions and, only when one of them differs, raises the flag and passes the
 * old and new positions to the onChanged hook. setChanged raises the flag and fires the hook with
 * unchanged positions, and the flag stays set until resetChanged clears it.
 */
package com.n4.framework.view.text.span;

public class N4BaseSpan implements N4Span {
    /**
     * Starts true, so a new span counts as changed before its first reset.
     */
    private boolean m_changed = true;
    private int m_startPos = 0;
    private int m_endPos = 0;

    protected void initStartPos(int pos) {
        m_startPos = pos;
    }

    protected void initEndPos(int pos) {
        m_endPos = pos;
    }


    @Override
    public int getStartPos() {
        return m_startPos;
    }

    @Override
    public int getEndPos() {
        return m_endPos;
    }

    @Override
    public int getScanStartPos() {
        return getMinPos();
    }

    @Override
    public int getScanEndPos() {
        return getMaxPos();
    }

    /**
     * The scan range is the ordered min and max, so a span set as (7, 3) scans 3 to 7.
     */
    public int getMinPos() {
        return m_startPos > m_endPos ? m_endPos : m_startPos;
    }

    public int getMaxPos() {
        return m_endPos < m_startPos ? m_startPos : m_endPos;
    }


    /**
     * True only for a non-empty span; (4, 4) marks a position.
     */
    public boolean hasSpan() {
        return m_startPos != m_endPos;
    }

    public void setSpan(int startPos, int endPos) {
        boolean isChanged = false;
        int oldStartPos = m_startPos;
        int oldEndPos = m_endPos;
        if (m_startPos != startPos) {
            m_startPos = startPos;
            isChanged = true;
        }

        if (m_endPos != endPos) {
            m_endPos = endPos;
            isChanged = true;
        }

        if (isChanged) {
            m_changed = true;
            onChanged(oldStartPos, oldEndPos, startPos, endPos);
        }
    }

    public void setPos(int pos) {
        setSpan(pos, pos);
    }

    public void onChanged(int old_startPos, int old_endPos, int new_startPos, int new_endPos) {
    }

    public void setChanged() {
        m_changed = true;
        onChanged(m_startPos, m_endPos, m_startPos, m_endPos);
    }

    public boolean isChanged() {
        return m_changed;
    }

    public void resetChanged() {
        m_changed = false;
    }
}
