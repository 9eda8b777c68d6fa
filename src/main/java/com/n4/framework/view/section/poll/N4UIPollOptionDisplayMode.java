/*
 * Chooses whether a poll option is drawn with its image and label, or with its label only.
 */
package com.n4.framework.view.section.poll;

public enum N4UIPollOptionDisplayMode {
	ImageAndLabel,
	LabelOnly
}
