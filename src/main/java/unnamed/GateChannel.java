package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * The values waiting at a gate; senders never wait.
 */
public final class GateChannel {
    public final Channel<Object> values = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
}
