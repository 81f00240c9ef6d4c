package zennerio;

/**
 * The fragment component implements this; ZenneRioFragment's base casts to it to inject itself.
 */
public interface ZenneRioInjector {
    void inject(ZenneRioFragment fragment);
}
