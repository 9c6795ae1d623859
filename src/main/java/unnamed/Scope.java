package unnamed;

import android.content.Context;

/**
 * What a worker is given: the context it runs in and the trigger that names who started it.
 */
public final class Scope {
    public final Context context;
    public final String trigger;

    public Scope(Context context, String trigger) {
        this.context = context;
        this.trigger = trigger;
    }
}
