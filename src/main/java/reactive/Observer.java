package reactive;

import re.b_2;

/**
 * Set of callbacks a source drives. onSubscribe hands over the b_2 handle, onNext delivers items,
 * and onError or onComplete ends the flow.
 */
public interface Observer<T> {

    /**
     * Provides the Observer with the means of cancelling the connection.
     *
     * @param d the handle of the connection
     */
    void onSubscribe(b_2 d);

    /**
     * Provides the Observer with a new item to observe.
     *
     * @param value the emitted item
     */
    void onNext(T value);

    /**
     * Notifies the Observer of an error condition.
     *
     * @param error the exception encountered
     */
    void onError(Throwable error);

    /**
     * Notifies the Observer that the source has finished sending notifications.
     */
    void onComplete();
}
