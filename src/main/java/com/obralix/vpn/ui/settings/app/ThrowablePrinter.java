/*
 * Shared one-argument function that prints a Throwable's stack trace; the untyped invoke casts its
 * argument and returns Unit.
 */
package com.obralix.vpn.ui.settings.app;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class ThrowablePrinter extends Lambda implements Function1 {
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    ThrowablePrinter() {
        super(1);
    }

    public final void invoke(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails the cast.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
