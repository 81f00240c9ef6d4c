package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import i9.c_2;
import i9.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps registered components so that their creation runs inside a named trace section.
 */
public class TracingRegistrar implements j_2 {

  @Override
  public List<c_2<?>> a(ComponentRegistrar registrar) {
    List<c_2<?>> components = new ArrayList<>();
    // The output keeps the registrar's order and count: every component is added exactly once,
    // either wrapped or as it was.
    for (c_2 original : registrar.getComponents()) {
      String name = original.i();
      // Components without a name are passed through unchanged.
      c_2<?> traced =
          name == null
              ? original
              : original.t(
                  container -> {
                    // Creation is bracketed by a trace section named after the component.
                    try {
                      Trace.begin(name);
                      return original.h().a(container);
                    } finally {
                      // This runs even when the factory throws, so every begin is matched by an
                      // end.
                      Trace.end();
                    }
                  });
      components.add(traced);
    }

    return components;
  }
}
