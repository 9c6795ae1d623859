/*
 * WindowInsetsBase subclass adding nothing; its constructor passes host and platform insets
 * upward.
 */
package unnamed;

import android.view.WindowInsets;

public class RootWindowInsets extends WindowInsetsBase {
    public RootWindowInsets(WindowInsetsHost windowInsetsHost, WindowInsets windowInsets) {
        super(windowInsetsHost, windowInsets);
    }
}
