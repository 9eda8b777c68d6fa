/*
 * Contract that lets a flow ask a step whether it ends the flow and whether it can advance.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

interface AbstractStep {
	boolean getIsFinal();
	boolean getNextEnabled();
}
