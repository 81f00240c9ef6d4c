package app.speedtest.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Models the state of a test as an integer code plus extra data that depends on the subclass. Idle
 * always uses code -1. Failed adds whether the test was cancelled. Finished adds success and
 * duration. Progress adds an indeterminate flag, a percent and the elapsed time. All of these
 * values are final once built.
 */
public abstract class TestState {
    private final int code;

    public final int getCode() {
        return this.code;
    }



    public static final class Idle extends TestState {

        public Idle() {
            // Idle always carries code -1; callers cannot choose its code.
            super(-1,  null);
        }

    }

    private TestState(int code) {
        this.code = code;
    }

    /**
     * The subclasses build through this constructor and pass null for the marker, which is
     * ignored. Only the code is stored.
     */
    public TestState(int code, DefaultConstructorMarker marker) {
        this(code);
    }

  public static final class Failed extends TestState {
    private final boolean cancelled;

    public final boolean isCancelled() {
      return this.cancelled;
    }

    public Failed(int code, boolean cancelled) {
      super(code,  null);
      this.cancelled = cancelled;
    }

  }

    public static final class Finished extends TestState {
        private final boolean success;

        public final boolean isSuccess() {
            return this.success;
        }

        private final long duration;

        public final long getDuration() {
            return this.duration;
        }

        public Finished(int code, boolean success, long duration) {
            super(code,  null);
            this.success = success;
            this.duration = duration;
        }

    }

  public static final class Progress extends TestState {
    private final boolean indeterminate;
    private final int percent;
    private final long elapsed;

    public final long getElapsed() {
      return this.elapsed;
    }

    public final boolean isIndeterminate() {
      return this.indeterminate;
    }

    public final int getPercent() {
      return this.percent;
    }

    /**
     * progressState becomes the code, and curProgress is stored as percent.
     */
    public Progress(int progressState, boolean indeterminate, int curProgress, long elapsed) {
      super(progressState, (DefaultConstructorMarker) null);
      this.indeterminate = indeterminate;
      this.percent = curProgress;
      this.elapsed = elapsed;
    }

    // Bits 4 and 8 of the mask replace the progress and elapsed time with zero.
    public Progress(int progressState, boolean indeterminate, int curProgress, long elapsed, int defaultMask, DefaultConstructorMarker marker) {
      // For example, a mask of 12 with curProgress 50 and elapsed 900 gives percent 0 and elapsed
      // 0. Any other mask bits are ignored.
      this(progressState, indeterminate, (defaultMask & 4) != 0 ? 0 : curProgress, (defaultMask & 8) != 0 ? 0L : elapsed);
    }
  }

}
