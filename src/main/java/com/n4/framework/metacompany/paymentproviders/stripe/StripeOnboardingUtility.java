/*
 * Declares an empty Stripe onboarding class with no members or behavior.
 */
package com.n4.framework.metacompany.paymentproviders.stripe;

public class StripeOnboardingUtility {
}
