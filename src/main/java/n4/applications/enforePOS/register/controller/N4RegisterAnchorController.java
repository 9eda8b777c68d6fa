/*
 * Declares one no-argument callback, updateEvaluationResults, that implementers must supply.
 */
package n4.applications.enforePOS.register.controller;

public interface N4RegisterAnchorController {
	
	void updateEvaluationResults();
}
