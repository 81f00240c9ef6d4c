package customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that custom views inflate their own layout into.
 */
public abstract class BaseCustomView extends FrameLayout {
    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
