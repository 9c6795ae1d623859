package unnamed;

import android.view.WindowInsets;

/**
 * Window insets of the platform together with the host they belong to.
 */
public class WindowInsetsBase {
    public final WindowInsetsHost host;
    public final WindowInsets insets;

    public WindowInsetsBase(WindowInsetsHost host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }
}
