/*
 * Declares the combined status level and highlight color state field, which N4GridItemBaseType and
 * N4GridSummaryAreaType both require in checkStates.
 */
package com.n4.framework.uidl.generated;

public interface N4HasStatusLevelAndHighlightColorTrait
{
/**
 * The field spans bits 19 to 22 (15 × 2^19) and holds a code from 1 to 11 times 2^19, so the
 * values overlap bitwise. For example, normal (code 3) shares bits with both inactive (2) and none
 * (1), so compare stateBits & MASK for equality rather than testing single bits. Teal is code 7
 * and glue is code 8, which is not their order of declaration.
 */
public static final long STATE_statusLevelAndHighlightColor_MASK = 7864320L;
public static final long STATE_statusLevelAndHighlightColor_statusLevelNoneAndHighlightColorNone = 524288L;
public static final long STATE_statusLevelAndHighlightColor_statusLevelInactive = 1048576L;
public static final long STATE_statusLevelAndHighlightColor_statusLevelNormal = 1572864L;
public static final long STATE_statusLevelAndHighlightColor_statusLevelAllGood = 2097152L;
public static final long STATE_statusLevelAndHighlightColor_statusLevelWarning = 2621440L;
public static final long STATE_statusLevelAndHighlightColor_statusLevelProblem = 3145728L;
public static final long STATE_statusLevelAndHighlightColor_highlightColorGlue = 4194304L;
public static final long STATE_statusLevelAndHighlightColor_highlightColorTeal = 3670016L;
public static final long STATE_statusLevelAndHighlightColor_highlightColorPurple = 4718592L;
public static final long STATE_statusLevelAndHighlightColor_highlightColorYellow = 5242880L;
public static final long STATE_statusLevelAndHighlightColor_highlightColorGolden = 5767168L;
}
