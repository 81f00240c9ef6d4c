/*
 * Injection entry point; BaseHiltFragment casts its generated component to this type to inject
 * FaqFragment.
 */
package app.faq;

public interface HiltInjector {
    void inject(FaqFragment faqFragment);
}
