/*
 * Holds four integer rectangle edges, each paired with a flag recording whether it was explicitly
 * assigned, so an edge of zero can be told apart from an unset one. Setters raise the flag,
 * clear() resets everything, and toString lists only the flagged edges.
 */
package com.n4.framework.servicemessage.printing;

import java.io.Serializable;

/**
 * Represents the coordinates of a rectangle with 4 sides: left, right, top,
 * and bottom.
 */

public class Rect implements Serializable
{
	public Rect() {
	}

	/**
	 * Flags are stored as given, so an edge passed with its flag false counts as unset for the
	 * isSet methods and toString.
	 */
	public Rect(int top, boolean isSet_top, int left, boolean isSet_left, int bottom, boolean isSet_bottom, int right, boolean isSet_right) {
		this();

		this.top = top;
		this.isSet_top = isSet_top;
		this.left = left;
		this.isSet_left = isSet_left;
		this.bottom = bottom;
		this.isSet_bottom = isSet_bottom;
		this.right = right;
		this.isSet_right = isSet_right;
	}

	/**
	 * Zeroes the values as well as the flags, so the getters then return 0, as on a new instance.
	 */
	public void clear() {
		isSet_top = false;
		top = 0;
		isSet_left = false;
		left = 0;
		isSet_bottom = false;
		bottom = 0;
		isSet_right = false;
		right = 0;
	}

	/*
	 * top
	 */
	private int top;

	private boolean isSet_top;

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
		isSet_top = true;
	}

	public boolean isSetTop() {
		return isSet_top;
	}

	/*
	 * left
	 */
	private int left;

	private boolean isSet_left;

	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
		isSet_left = true;
	}

	public boolean isSetLeft() {
		return isSet_left;
	}

	/*
	 * bottom
	 */
	private int bottom;

	private boolean isSet_bottom;

	public int getBottom() {
		return bottom;
	}

	public void setBottom(int bottom) {
		this.bottom = bottom;
		isSet_bottom = true;
	}

	public boolean isSetBottom() {
		return isSet_bottom;
	}

	/*
	 * right
	 */
	private int right;

	private boolean isSet_right;

	public int getRight() {
		return right;
	}

	public void setRight(int right) {
		this.right = right;
		isSet_right = true;
	}

	public boolean isSetRight() {
		return isSet_right;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Rect(");

		// Controls the ", " separator; with only left=5 and right=9 set the result is
		// "Rect(left:5, right:9)", with none set "Rect()".
		boolean first = true;

		if (isSet_top) {
			sb.append("top:");
			sb.append(top);
			first = false;
		}
		if (isSet_left) {
			if (!first) sb.append(", ");
			sb.append("left:");
			sb.append(left);
			first = false;
		}
		if (isSet_bottom) {
			if (!first) sb.append(", ");
			sb.append("bottom:");
			sb.append(bottom);
			first = false;
		}
		// No update to first here, since no field follows.
		if (isSet_right) {
			if (!first) sb.append(", ");
			sb.append("right:");
			sb.append(right);
		}
		sb.append(")");
		return sb.toString();
	}
}
