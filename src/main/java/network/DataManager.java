package network;

/**
 * A tab of the speed-test screen that is enabled or disabled while a test runs.
 */
public interface DataManager {

    void setActive(boolean active);
}
