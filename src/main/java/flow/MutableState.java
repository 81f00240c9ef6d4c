package flow;

/**
 * Declares a flow whose current value can be read, replaced, or replaced only when it equals an
 * expected value.
 */
public interface MutableState<T> extends Flow, FlowCollector {

  T getValue();

  void setValue(T value);

  boolean compareAndSet(T expect, T update);
}
