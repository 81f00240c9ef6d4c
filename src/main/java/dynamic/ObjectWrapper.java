/*
 * Declares the binder interface for the IObjectWrapper descriptor. asInterface returns null for a
 * null binder, returns the local object when the binder lives in this process, and otherwise wraps
 * the binder in a RetrofitManager.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BinderStub;

public interface ObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends BinderStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }
            return new RetrofitManager(binder);
        }
    }
}
