/*
 * Declares an empty final class with no members or behavior.
 */
package onboarding.di;

public final class OnboardingMarker {}
