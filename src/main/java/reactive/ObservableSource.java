package reactive;

/**
 * Accepts observers of any supertype of T, so more general consumers can subscribe.
 */
public interface ObservableSource<T> {

    /**
     * Subscribes the given Observer to this ObservableSource instance.
     *
     * @param observer the Observer
     */
    void subscribe(Observer<? super T> observer);
}
