/*
 * Pairs a Host with two volatile holder slots that start null.
 */
package unnamed;

public final class LazyHolder {
    public final Host host;
    public volatile ValueHolder valueHolder;
    public volatile Holder holder;

    public LazyHolder(Host host) {
        this.host = host;
    }
}
