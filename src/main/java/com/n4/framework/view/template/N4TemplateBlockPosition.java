/*
 * Enum with exactly two constants, START and END, marking block positions.
 */
package com.n4.framework.view.template;

public enum N4TemplateBlockPosition {
    START,
    END
}
