// Stand-in for com.google.android.play.core.tasks.OnFailureListener (legacy Play Core).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
