/*
 * Data access for manufacturer records looked up by MAC. Each method takes a Continuation and
 * returns Object, which is the Java form of a Kotlin suspend function returning the result.
 */
package app.manufacturer;

import app.speedtest.model.Manufacturer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ManufacturerDao {

    public abstract Object insert(Manufacturer manufacturer, Continuation<? super Unit> $completion);

    public abstract Object findByMac(String mac, Continuation<? super Manufacturer> $completion);

    public abstract Object existsByMac(String mac, Continuation<? super Boolean> $completion);
}
