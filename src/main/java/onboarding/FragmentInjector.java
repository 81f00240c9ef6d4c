/*
 * Implemented by the generated component, which BaseInjectFragment casts to this type to inject a
 * PremiumFragment.
 */
package onboarding;

public interface FragmentInjector {
    void inject(PremiumFragment fragment);
}
