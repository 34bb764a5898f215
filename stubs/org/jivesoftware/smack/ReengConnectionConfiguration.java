// Stand-in for the Android Smack 3.x fork's additions to ConnectionConfiguration (not served; Smack 3.2.1 lacks
// them): the resource and the token login data that ReengXMPPConnection.connect() logs in with.
package org.jivesoftware.smack;

public class ReengConnectionConfiguration extends ConnectionConfiguration {
    private String userName;
    private String token;
    private String revision;
    private String countryCode;
    private String prekey;
    private boolean dev;

    public ReengConnectionConfiguration(String host, int port, String serviceName) {
        super(host, port, serviceName);
    }

    public void setResource(String resource) {
        setLoginInfo(getUsername(), getPassword(), resource);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPrekey(String prekey) {
        this.prekey = prekey;
    }

    public void setDev(boolean dev) {
        this.dev = dev;
    }

    /** Logs in with the token set here, if any; used right after the socket is up. */
    void loginByToken(ReengXMPPConnection connection) throws XMPPException {
        if (token != null && !token.isEmpty() && !connection.isAuthenticated()) {
            connection.customLogin(userName, token, getResource(), "token", revision, countryCode, null, null, prekey, dev);
        }
    }
}
