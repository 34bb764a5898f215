// Stand-in for the Android Smack 3.x fork's additions to XMPPConnection (not served; Smack 3.2.1 lacks them):
// the non-SASL login of the project's servers (jabber:iq:auth with extra client fields), a sending-listener
// form, the socket and a log of the connection's steps. Everything else is Smack 3.2.1's XMPPConnection.
package org.jivesoftware.smack;

import android.content.Context;

import java.net.Socket;

import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.packet.Authentication;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQGroup;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.sasl.NonSASLAuthInfo;
import org.jivesoftware.smack.util.StringUtils;

public class ReengXMPPConnection extends XMPPConnection {
    static {
        ProviderManager.getInstance().addIQProvider(NonSASLAuthInfo.ELEMENT, NonSASLAuthInfo.NAMESPACE, new NonSASLAuthInfo.Provider());
        for (IQGroup.GroupType type : IQGroup.GroupType.values()) {
            ProviderManager.getInstance().addIQProvider("query", type.toString(), new IQGroup.Provider());
        }
    }

    private volatile boolean customAuthenticated;
    private String customUser;
    private final StringBuffer dataLog = new StringBuffer();

    public ReengXMPPConnection(ConnectionConfiguration config, Context context) {
        super(config);
    }

    @Override
    public void connect() throws XMPPException {
        dataLog.append("connect ").append(getHost()).append(':').append(getPort()).append('\n');
        try {
            super.connect();
            if (config instanceof ReengConnectionConfiguration) {
                ((ReengConnectionConfiguration) config).loginByToken(this);
            }
        } catch (XMPPException e) {
            dataLog.append("connect failed: ").append(e.getMessage()).append('\n');
            throw e;
        }
    }

    /**
     * Logs in with jabber:iq:auth: asks the server for its fields, then sends the password digest (SHA-1 of the
     * stream id and the password) where the server takes one, else the password, with the client fields. Returns
     * the server's answer (a NonSASLAuthInfo when it carries a token).
     */
    public synchronized IQ customLogin(String username, String password, String resource, String mechanism,
                                       String revision, String countryCode, String extraId, String extraToken,
                                       String prekey, boolean isDev) throws XMPPException {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected to server.");
        }
        if (isAuthenticated()) {
            throw new IllegalStateException("Already logged in to server.");
        }
        String user = username.toLowerCase().trim();
        Authentication discover = new Authentication();
        discover.setType(IQ.Type.GET);
        discover.setUsername(user);
        IQ fields = exchange(discover);

        NonSASLAuthInfo auth = new NonSASLAuthInfo();
        auth.setType(IQ.Type.SET);
        auth.setUsername(user);
        if (fields instanceof Authentication && ((Authentication) fields).getDigest() != null) {
            auth.setDigest(StringUtils.hash(getConnectionID() + password));
        } else {
            auth.setPassword(password);
        }
        auth.setResource(resource);
        auth.setClientFields(mechanism, revision, countryCode, extraId, extraToken, prekey, isDev);
        IQ answer = exchange(auth);

        customUser = user + "@" + getServiceName() + "/" + resource;
        customAuthenticated = true;
        dataLog.append("logged in as ").append(customUser).append('\n');
        config.setLoginInfo(user, password, resource);
        roster = new Roster(this);
        if (config.isRosterLoadedAtLogin()) {
            roster.reload();
        }
        if (config.isSendPresence()) {
            sendPacket(new Presence(Presence.Type.available));
        }
        return answer;
    }

    private IQ exchange(IQ request) throws XMPPException {
        PacketCollector collector = createPacketCollector(new PacketIDFilter(request.getPacketID()));
        try {
            sendPacket(request);
            IQ reply = (IQ) collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
            if (reply == null) {
                dataLog.append("login: no response\n");
                throw new XMPPException("No response from the server.");
            }
            if (reply.getType() == IQ.Type.ERROR) {
                dataLog.append("login: ").append(reply.getError()).append('\n');
                throw new XMPPException(reply.getError());
            }
            return reply;
        } finally {
            collector.cancel();
        }
    }

    @Override
    public boolean isAuthenticated() {
        return customAuthenticated || super.isAuthenticated();
    }

    @Override
    public String getUser() {
        return customAuthenticated ? customUser : super.getUser();
    }

    @Override
    protected void shutdown(Presence unavailablePresence) {
        customAuthenticated = false;
        super.shutdown(unavailablePresence);
    }

    /** Unlike Smack 3.2.1, a listener may be added before connect(), so it sees the whole connection. */
    @Override
    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void addPacketSendingListener(final SendingPacketListener listener) {
        addPacketSendingListener(listener::fireSendingPacket, null);
    }

    public Socket getSocket() {
        return socket;
    }

    public String getDataLog() {
        return dataLog.toString();
    }
}
