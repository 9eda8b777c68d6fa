package com.n4.framework.model;

/**
 * A content aware object that is not a technical container: its container is the nearest non-technical
 * container above its technical container.
 */
public interface IContentAware extends ITechnicalContentAware {

	/**
	 * The search starts at the technical parent, never at this object, and returns null when there
	 * is no technical container.
	 */
	default IContentAware getContainer() {
		ITechnicalContentAware techParent = getTechnicalContainer();
		return techParent != null ? techParent.resolveNearestNonTechnicalContainer() : null;
	}

	/**
	 * Returns this object as the nearest non-technical container.
	 */
	@Override
	default IContentAware resolveNearestNonTechnicalContainer() {
		return this;
	}

}
