package channel;

import factory.ChannelFactory;

/** The camera plugin's instance manager handle; collected instances are reported through its finalization listener. */
public final class ChannelHandle {
    public final ChannelFactory finalizationListener;

    public ChannelHandle(ChannelFactory finalizationListener) {
        this.finalizationListener = finalizationListener;
    }
}
