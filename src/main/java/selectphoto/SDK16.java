package selectphoto;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Class which use the SDK 16 API.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    /**
     * Needs API 16 or later; callers must check the SDK level first.
     */
    public static void postOnAnimation(View view, Runnable r) {
            view.postOnAnimation(r);
    }
}
