/*
 * Size classes for loading an image: small, large, or not limited.
 */
package com.n4.framework.factory;

public enum ImageLoadSize {
	SMALL, LARGE, NOT_LIMITED
}
