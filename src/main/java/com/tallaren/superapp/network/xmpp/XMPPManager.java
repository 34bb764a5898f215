/*
 * Keeps one XMPP connection for the app and is the single path through which chat, event,
 * presence, music, call and IQ packets are built and sent. configSmack reads the stored ping and
 * SSL preferences into a ConnectionConfiguration. connectByCode or connectByToken then connects
 * and logs in, registers packet listeners that pass incoming packets to handler objects, sends the
 * post-login presence and client info, and starts the alarm-driven ping. Connection state and the
 * connectivity listener list are static, so the notify methods reach every registered listener
 * across instances. manualDisconnect and destroyXmpp clear both the connection and the config, so
 * the next connect rebuilds them from the current preferences, and every send path checks
 * authentication first.
 */
package com.tallaren.superapp.network.xmpp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.lordenix.utils.LogFileSaver;
import com.lordenix.utils.PowerSaveUtils;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.AlarmReceiver;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageRetryManager;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.XMPPCode;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.EventMessage;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.CPresence;
import com.tallaren.superapp.database.model.message.LordeNixCallMessage;
import com.tallaren.superapp.database.model.message.LordeNixCallOutMessage;
import com.tallaren.superapp.firebase.FireBaseHelper;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.DeviceHelper;

import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.helper.message.PacketMessageId;
import com.tallaren.superapp.listeners.XMPPConnectivityChangeListener;
import com.tallaren.superapp.util.Log;

import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLSocketFactory;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageEventManager;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.FromContainsFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.EventReceivedMessage;
import org.jivesoftware.smack.packet.GSMMessage;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQInfo;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Ping;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.ReengCallOutPacket;
import org.jivesoftware.smack.packet.ReengCallPacket;
import org.jivesoftware.smack.packet.ReengEventPacket;
import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.jivesoftware.smack.packet.ReengMusicPacket;
import org.jivesoftware.smack.packet.ShareMusicMessagePacket;
import org.jivesoftware.smack.packet.VoicemailGSMResponseMessage;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.sasl.NonSASLAuthInfo;

/**
 * The connection and config fields are replaced on each connect and cleared on teardown. Every
 * send method reads whatever mConnection holds at the moment it runs.
 */
public class XMPPManager {
	private static final String TAG = "XMPPManager";
	/**
	 * Numeric value sent in the "firsttime" element of the client_info IQ. A code login reports
	 * AFTER_INSTALL and a token login reports NORMAL. AFTER_UPDATE replaces either of them once
	 * when needSendIQUpdate is set.
	 */
	public enum IqInfoFirstTime {
		@SuppressWarnings("unused")
		AFTER_INSTALL(0), AFTER_UPDATE(1), NORMAL(2);

		/**
		 * The string form of this number is what goes on the wire, for example "2" for NORMAL.
		 */
		public int VALUE;

		IqInfoFirstTime(int value) {
			this.VALUE = value;
		}
	}

	/**
	 * Set to null by manualDisconnect and destroyXmpp, and also left null when
	 * setConnectionConfiguration fails. connectByToken and initConnectionAsAnonymous rebuild it
	 * through configSmack when they find it null.
	 */
	private ConnectionConfiguration mConfig;
	/**
	 * Null whenever no connection exists. Each sender and query method checks it before use.
	 */
	private XMPPConnection mConnection;
	private MessageEventManager messageEventManager;
	private ApplicationController mApplication;
	private SharedPreferences mPref;
	private Thread mThread;
	/**
	 * Time of the last sign of life from the server. sendPacketPing sends no ping until
	 * pingInterval has passed since this time, and a successful ping response resets it.
	 */
	private long lastTimeOfReceivedPacket = 0;
	/**
	 * The value here is only a starting point, because configSmack always overwrites it from
	 * preferences.
	 */
	private long pingInterval = 60000L;

	/**
	 * Reset by startPing and by each ping response. Compared against PING_FAIL_THRESHOLD inside
	 * the ping worker thread.
	 */
	private int pingFailCount = 0;
	/**
	 * One-shot flag. The client_info worker reads it, sends AFTER_UPDATE and clears it.
	 */
	private boolean needSendIQUpdate;

	private XMPPConnectionListener2 mXmppConnectionListener;
	private PresenceListener presenceChangeListener;
	private ReengMessageListener reengMessageListener;
	private ShareMusicMessageListener shareMusicMessageListener;
	private RecevedSoloMessageListener recevedSoloMessageListener;
	private GSMMessageListener gsmMessageListener;
	private VoicemailGSMResponseMessageListener voicemailGSMResponseMessageListener;
	private SuccessNonSASLListener successNonSASLListener;
	/**
	 * Set by the notify methods to -1 (disconnected), 1 (connecting) or 2 (connected). It stays at
	 * 0 until one of them runs.
	 */
	private static int mConnectionState;
	/**
	 * With a threshold of 1, a single failed or unanswered ping is enough to report the connection
	 * as closed.
	 */
	private static final int PING_FAIL_THRESHOLD = 1;
	private MessageRetryManager mMessageRetryManager;

	private PacketFilter saslFilter;
	/**
	 * Re-entry guard for manualDisconnect. It is reset at the end of that method.
	 */
	private boolean isDisconnecting = false;

	/**
	 * Copy-on-write list, so the notify loops can iterate while other threads add or remove
	 * listeners without a ConcurrentModificationException.
	 */
	private static CopyOnWriteArrayList<XMPPConnectivityChangeListener> mXmppConnectivityChangeListeners = new CopyOnWriteArrayList<>();

	public XMPPManager(ApplicationController mApplication) {
		this.mApplication = mApplication;
		// The preferences must be assigned before configSmack runs, because configSmack reads the
		// ping interval and SSL settings from them.
		mPref = mApplication.getSharedPreferences("com.viettel.reeng.app",
				Context.MODE_PRIVATE);
		configSmack();
		// Passes this manager to the retry manager, which tracks the seen and deliver packets sent
		// from here.
		mMessageRetryManager = MessageRetryManager.getInstance(mApplication, this);
	}

	/**
	 * Each call creates new listener objects and overwrites the fields. removeAllListener can
	 * therefore unregister only the most recent set.
	 */
	private void addAllListener(ApplicationController mApplication) {
		if (mConnection == null) {
			return;
		}
		addPresenceChangedListener();
		addReengMessageListener(mApplication);
		addShareMusicMessageListener(mApplication);
		addMessageEventListener();
		addMessageReceivedListener(mApplication);
		addGSMMessageListener(mApplication);
		addVoicemailGSMResponseMessageListener(mApplication);
	}

	/**
	 * Registered only while connected. The same object receives connection events from the
	 * connection and connectivity changes from NetworkHelper.
	 */
	private void addConnectionListener() {
		if (isConnected()) {
			mXmppConnectionListener = new XMPPConnectionListener2(mApplication, mConnection, this);
			mConnection.addConnectionListener(mXmppConnectionListener);
			NetworkHelper.addNetworkConnectivityChangeListener(mXmppConnectionListener);
		}
	}

	private void addGSMMessageListener(ApplicationController mApplication) {
		PacketFilter filter = new PacketTypeFilter(GSMMessage.class);

		// A packet must be a GSMMessage and also come from an address containing "sms.reeng" for
		// this listener to receive it.
		PacketFilter filter2 = new FromContainsFilter("sms.reeng");
		PacketFilter filterAndFilter = new AndFilter(filter, filter2);
		gsmMessageListener = new GSMMessageListener(mApplication);
		mConnection.addPacketListener(gsmMessageListener, filterAndFilter);
	}

	private void addMessageEventListener() {
		// Built on the current connection, so it must be created again after a new connection
		// replaces the old one.
		messageEventManager = new MessageEventManager(mConnection);
	}

	private void addMessageReceivedListener(ApplicationController mApplication) {
		PacketFilter filter = new PacketTypeFilter(EventReceivedMessage.class);
		// An AndFilter around a single filter accepts exactly what that filter accepts.
		PacketFilter filterAndFilter = new AndFilter(filter);
		recevedSoloMessageListener = new RecevedSoloMessageListener(mApplication);
		mConnection.addPacketListener(recevedSoloMessageListener, filterAndFilter);
	}

	private void addPresenceChangedListener() {
		PacketFilter filter = new PacketTypeFilter(Presence.class);
		PacketFilter filterAndFilter = new AndFilter(filter);
		presenceChangeListener = new PresenceListener(mApplication);
		mConnection.addPacketListener(presenceChangeListener, filterAndFilter);
	}

	private void addReengMessageListener(ApplicationController mApplication) {
		PacketFilter filter = new PacketTypeFilter(ReengMessagePacket.class);
		PacketFilter filterAndFilter = new AndFilter(filter);
		reengMessageListener = new ReengMessageListener(mApplication);
		mConnection.addPacketListener(reengMessageListener, filterAndFilter);
	}

	/**
	 * Listens for NonSASLAuthInfo packets, which match the non-SASL login enabled in
	 * setConnectionConfiguration. The filter is kept in saslFilter.
	 */
	private void addSASLListener(ApplicationController mApplication) {
		if (mConnection == null) {
			return;
		}
		PacketFilter filter = new PacketTypeFilter(NonSASLAuthInfo.class);
		saslFilter = new AndFilter(filter);
		successNonSASLListener = new SuccessNonSASLListener(mApplication);
		mConnection.addPacketListener(successNonSASLListener, saslFilter);
	}

	private void addShareMusicMessageListener(ApplicationController mApplication) {
		PacketFilter filter = new PacketTypeFilter(ShareMusicMessagePacket.class);

		PacketFilter filterAndFilter = new AndFilter(filter);
		shareMusicMessageListener = new ShareMusicMessageListener(mApplication);
		mConnection.addPacketListener(shareMusicMessageListener, filterAndFilter);
	}

	private void addVoicemailGSMResponseMessageListener(ApplicationController mApplication) {
		PacketFilter filter = new PacketTypeFilter(VoicemailGSMResponseMessage.class);
		PacketFilter filterAndFilter = new AndFilter(filter);
		voicemailGSMResponseMessageListener = new VoicemailGSMResponseMessageListener(mApplication);
		mConnection.addPacketListener(voicemailGSMResponseMessageListener, filterAndFilter);
	}

	public static synchronized void addXMPPConnectivityChangeListener(
			XMPPConnectivityChangeListener xmppConnectivityChangeListener) {
		// The contains check stops the same listener from being registered twice, so it is
		// notified only once per event.
		if (!mXmppConnectivityChangeListeners.contains(xmppConnectivityChangeListener)) {
			mXmppConnectivityChangeListeners.add(xmppConnectivityChangeListener);
		}
	}

	/**
	 * Runs after login. If the app is in the foreground it sends a foreground presence and records
	 * that it was sent. Otherwise it marks the app as background with no foreground presence sent,
	 * which leaves a later foreground switch to send it.
	 */
	private void checkAndSendPresenceForeground() {
		mApplication.getAppStateManager().checkStateAfterLoginSuccess();
		if (mApplication.getAppStateManager().isAppWentToFg()) {
			mApplication.getAppStateManager().setSendForeground(true);
			sendPresenceBackgroundOrForeground(false);
		} else {
			mApplication.getAppStateManager().setAppWentToBg(true);
			mApplication.getAppStateManager().setSendForeground(false);
		}
	}

	private void configSmack() {
		// These 40-second values are global Smack settings. sendPacketThenWaitingResponse reads
		// the reply timeout back to decide how long to wait for a response.
		SmackConfiguration.setPacketReplyTimeout(40000);
		SmackConfiguration.setKeepAliveInterval(40000);
		if (PowerSaveUtils.isPowerSaveMode(mApplication)) {
			// The preference is stored as a string and parsed with Long.valueOf, so a non-numeric
			// value throws NumberFormatException out of configSmack. In power-save mode the
			// default is 10000 ms, and otherwise it is 90000 ms.
			pingInterval = Long.valueOf(mPref.getString("ping.interval.power", "10000"));
		} else {
			pingInterval = Long.valueOf(mPref.getString("ping.interval", "90000"));
		}
		Log.i(TAG, "pingInterval = " + pingInterval);
		// The Smack ping interval is fixed at 60000 ms regardless of pingInterval, which only
		// controls the app's own check in sendPacketPing.
		SmackConfiguration.setPingInterval(60000);
		// Must run last, because it replaces mConfig with a new configuration.
		setConnectionConfiguration();
	}

	public static int getConnectionState() {
		return mConnectionState;
	}

	/**
	 * Reuses the existing connection if there is one. Otherwise it builds a connection from the
	 * config, recreating the config first when it is null. It connects only if not already
	 * connected and never logs in, and connect can throw XMPPException.
	 */
	private void initConnectionAsAnonymous() throws XMPPException {
		Log.i(TAG, "initConnectionAsAnonymous");
		if (mConnection == null) {
			Log.i(TAG, "mConnection == null");
			if (mConfig == null) {
				Log.i(TAG, "mConfig == null");
				configSmack();
			}
			mConnection = new XMPPConnection(mConfig, mApplication);
		}
		if (!mConnection.isConnected()) {
			Log.i(TAG, "!mConnection.isConnected()");
			mConnection.connect();
		}
	}

	private static synchronized void notifyXMPPConnected() {
		// Records the success time for getLastTimeConnectedSucceed, sets state 2 and cancels the
		// notification with id Integer.MAX_VALUE before the listeners run.
		lastTimeConnectedSucceed = System.currentTimeMillis();
		mConnectionState = 2;
		ApplicationController.self().cancelNotification(Integer.MAX_VALUE);
		if (mXmppConnectivityChangeListeners == null) {
			return;
		}
		Log.i(TAG, "notifyXMPPConnected");
		for (XMPPConnectivityChangeListener e : mXmppConnectivityChangeListeners) {
			if (e != null) {
				e.onXMPPConnected();
			}
		}
	}

	public static synchronized void notifyXMPPConnecting() {
		// Sets state 1 before the listeners run, so a listener calling getConnectionState sees
		// "connecting".
		mConnectionState = 1;
		if (mXmppConnectivityChangeListeners == null) {
			return;
		}
		for (XMPPConnectivityChangeListener e : mXmppConnectivityChangeListeners) {
			Log.i(TAG, "notifyXMPPConnecting");
			if (e != null) {
				e.onXMPPConnecting();
			}
		}
	}

	public static synchronized void notifyXMPPDisconneted() {
		// Sets state -1. Every teardown path in this class calls this method.
		mConnectionState = -1;
		if (mXmppConnectivityChangeListeners == null) {
			return;
		}
		for (XMPPConnectivityChangeListener e : mXmppConnectivityChangeListeners) {
			if (e != null) {
				e.onXMPPDisconnected();
			}
		}
	}

	private void removeSASLListener() {
		if (successNonSASLListener != null && mConnection != null) {
			mConnection.removePacketListener(successNonSASLListener);
		}
	}

	public static synchronized void removeXMPPConnectivityChangeListener(
			XMPPConnectivityChangeListener xmppConnectivityChangeListener) {
		if (mXmppConnectivityChangeListeners.contains(xmppConnectivityChangeListener)) {
			mXmppConnectivityChangeListeners.remove(xmppConnectivityChangeListener);
		}
	}

	/**
	 * appToken is "code" or "token". A code login sends no available presence and reports
	 * AFTER_INSTALL. A token login sends available first and reports NORMAL. The value "code" also
	 * forces sendIQClientInfo past its skip check.
	 */
	private void sendPresenceAfterLogin(String appToken, final boolean isLoginNonToken) {
		// send state first time
		int firstTime;
		if (isLoginNonToken) {// login by code
			firstTime = IqInfoFirstTime.AFTER_INSTALL.VALUE;
		} else {
			sendAvailable();
			firstTime = IqInfoFirstTime.NORMAL.VALUE;
		}
		sendIQClientInfo(appToken, false, firstTime);

		// Runs after the client info request starts, then the Firebase and location checks follow.
		checkAndSendPresenceForeground();

		FireBaseHelper.getInstance(mApplication).checkServiceAndRegister(isLoginNonToken);

		mApplication.getReengAccountBusiness().checkAndSendIqGetLocation();
	}

	/**
	 * gui seen cho 1 list tin nhan ( seen cho tin nhan ben kia)
	 *
	 * @param listMessage
	 * @param fromTo
	 * @param threadType
	 */
	private void sendSeenOfListMessage(List<ReengMessage> listMessage, String fromTo, int threadType,
			String serverIdGroup) {
		// Messages in this list that have no packet id are updated locally. The others are
		// gathered into toUpdate or into one delivered event packet.
		ArrayList<ReengMessage> toUpdate = new ArrayList<>();
		ReengEventPacket packet = new ReengEventPacket();
		packet.setSubType(ReengMessagePacket.SubType.event);
		packet.setEventType(ReengEventPacket.EventType.delivered);
		String idCamp = null;
		String nameCamp = null;
		for (ReengMessage message : listMessage) {
			Log.i(TAG, "sendSeenOfListMessage " + message);
			if (TextUtils.isEmpty(message.getPacketId())) {
				// A message without a packet id cannot be referenced in the event, so it is marked
				// locally with status 8 and read state 2 and saved with the batch below.
				message.setStatus(8);
				message.setReadState(2);
				toUpdate.add(message);
			} else { // co packet_id
				packet.addToListIdOfEvent(message.getPacketId());
			}
			// Official threads carry campaign data in the reply detail, and the last message in
			// the list that has one decides the values. For example, "c1;Promo" gives idCamp "c1"
			// and nameCamp "Promo", while "c1" alone gives idCamp "c1".
			if (threadType == 2 && !TextUtils.isEmpty(message.getReplyDetail())) {
				String replyDetail = message.getReplyDetail();
				try {
					if (replyDetail.contains(";")) {
						String[] arr = replyDetail.split(";");
						// "c1;" splits into one element, so reading arr[1] throws. The exception
						// is caught and logged, leaving idCamp as "c1" and nameCamp unchanged.
						idCamp = arr[0];
						nameCamp = arr[1];
					} else {
						idCamp = message.getReplyDetail();
					}
				} catch (Exception e) {
					Log.e(TAG, "ex", e);
				}
			}
		}

		if (threadType == 0) {
			String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
			// A solo thread with the user's own number gets no seen packet. This early return also
			// skips saving the messages gathered in toUpdate.
			if (myNumber != null && myNumber.equals(fromTo)) {
				// ban than ko gui
				return;
			}
			packet.setType(ReengMessagePacket.Type.chat);
			// Solo chats use the address form number@reeng/reeng, while groups, rooms and official
			// accounts use their own domains below.
			packet.setTo(fromTo + "@reeng/reeng");
			/** them tag opr*/
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(fromTo);
			// The contact's stored presence supplies the operator tag and the desktop flag. The
			// sender's operator comes from the account.
			packet.setToOpr(cPresence.getOperatorPresence());
			packet.setUsingDesktop(cPresence.getUsingDesktop());
			packet.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		} else if (threadType == 1) {
			packet.setType(ReengMessagePacket.Type.groupchat);
			packet.setSender(fromTo);
			packet.setTo(serverIdGroup + "@muc.reeng/reeng");
		} else if (threadType == 3) {
			packet.setType(ReengMessagePacket.Type.roomchat);
			packet.setSender(fromTo);
			packet.setTo(serverIdGroup + "@room.reeng/reeng");
		} else if (threadType == 2) {
			packet.setType(ReengMessagePacket.Type.offical);
			packet.setTo(fromTo + "@offical.reeng/reeng");
			// Official-thread seen events are marked noStore and carry the campaign id and name
			// gathered above.
			packet.setNoStore(true);
			//camp
			packet.setIdCamp(idCamp);
			packet.setNameCamp(nameCamp);
		} else {
			// Any other thread type sends nothing and also saves none of the messages gathered in
			// toUpdate.
			return;
		}

		packet.setSeenState(1);
		// The type and subtype must be set before this call, because the id is generated from
		// their string forms.
		packet.setPacketID(
				PacketMessageId.getInstance().genPacketId(packet.getType().toString(), packet.getSubType().toString()));
		if (!toUpdate.isEmpty()) {
			mApplication.getMessageBusiness().updateAllFieldsOfListMessage(toUpdate);
		}
		// Sent only when at least one message had a packet id. The packet is added to the retry
		// manager's seen map before sending, so a send that fails can be retried from there.
		if (packet.getListIdOfEvent() != null && !packet.getListIdOfEvent().isEmpty()) {
			mMessageRetryManager.addToSendingSeenMap(packet);
			sendXmppPacket(packet);
		}
	}

	private void setConnectionConfiguration() {
		try {
			// DOMAIN_MSG must be "host:port". For example, "host:5222" gives URL "host" and port
			// 5222. Without a colon, reading array[1] throws, and the catch below leaves mConfig
			// as it was.
			String[] array = ConfigLocalized.DOMAIN_MSG.split(":");
			int PORT = Integer.parseInt(array[1]);
			String URL = array[0];
			Log.f(TAG, "domain: " + URL + " port: "+ PORT);
			mApplication.logDebugContent("domain: " + URL + " port: "+ PORT);
			// The stored SSL preference wins: 1 forces SSL and 2 forces plain. For any other
			// value, the port decides, with PORT_NON_SSL meaning plain and any other port meaning
			// SSL through the default SSLSocketFactory.
			int configSSL = mPref.getInt("PREF_MOCHA_ENABLE_SSL", -1);
			Log.d(TAG, "setConnectionConfiguration - url: " + URL + " configSSL: "+ configSSL);
			mConfig = new ConnectionConfiguration(URL, PORT, "reeng");
			mConfig.setDebuggerEnabled(LogFileSaver.getInstance().isEnabled());
			// config auto reconnect
			mConfig.setReconnectionAllowed(true);
			// resouce la client_type
			mConfig.setResource("reeng");
			// SASL is off, so login uses the non-SASL flow, whose result packets are caught by
			// addSASLListener.
			mConfig.setSASLAuthenticationEnabled(false);

			if (configSSL == 1) {
				mConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
				mConfig.setSocketFactory(SSLSocketFactory.getDefault());
			} else if (configSSL == 2) {
				mConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
			} else if (PORT == ConfigLocalized.PORT_NON_SSL) {
				mConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
			} else {
				mConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
				mConfig.setSocketFactory(SSLSocketFactory.getDefault());
			}
			// not get contact
			mConfig.setRosterLoadedAtLogin(false);
			// No roster and no automatic presence at login. sendPresenceAfterLogin sends presence
			// explicitly instead.
			mConfig.setSendPresence(false);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}

	private void startPing() {
		// Cancels any existing alarm before scheduling a new one, so repeated calls leave a single
		// alarm. stopPing uses the same request code, which lets it cancel this alarm.
		stopPing();
		AlarmReceiver alarmReceiver = mApplication.getAlarmReceiver();
		pingFailCount = 0;
		if (alarmReceiver != null) {
			alarmReceiver.startAlarmManager(mApplication, 13579);
		}
	}

	private void stopPing() {
		Log.i(TAG, "stopPing");
		AlarmReceiver alarmReceiver = mApplication.getAlarmReceiver();
		if (alarmReceiver != null) {
			alarmReceiver.cancelAlarmManager(mApplication, 13579);
		}
	}

	/**
	 * The connection listener is added last and only if already connected. Calling this before a
	 * connection exists therefore registers packet listeners only where mConnection is set.
	 */
	public void addXmppListener() {
		addSASLListener(mApplication);
		addAllListener(mApplication);
		addConnectionListener();
	}

	/**
	 * Tears down the connection and rebuilds the config from the current preferences, but does not
	 * reconnect. A later connectByCode or connectByToken must do that.
	 */
	public void changeConfigXmpp() {
		Log.d(TAG, "change config xmpp");
		manualDisconnect();
		configSmack();
	}

	/**
	 * check and goto login screen
	 */
	public void checkAppForegroundAndGotoLogin() {
		// Notifies an authentication conflict only while the app has not gone to the background.
		if (!mApplication.getAppStateManager().isAppWentToBg()) {
			mApplication.getMessageBusiness().notifyAuthenConflict();
		}
	}

	public void connectByCode(final ApplicationController mApplication, final String userName, final String password,
			String revision, String countryCode, String extraId, String extraToken) throws XMPPException,
			IllegalStateException {
		// Packet listeners are attached before customLogin so that packets arriving during login
		// reach them. Any failure in connect or login is thrown to the caller, without the cleanup
		// that connectByToken performs.
		initConnectionAsAnonymous();
		addSASLListener(mApplication);
		addAllListener(mApplication);
		mConnection.customLogin(userName, password, "reeng", countryCode,
				"16187", revision,
				extraId, extraToken, null,
				mApplication.getReengAccountBusiness().isDev());
		addConnectionListener();
		// "code" makes sendIQClientInfo always send and reports AFTER_INSTALL. Ping starts only
		// after login succeeds.
		sendPresenceAfterLogin("code", true);
		startPing();
		ApplicationController applicationContext = (ApplicationController) mApplication.getApplicationContext();
		// Post-login data is loaded here only when extraId or extraToken is missing.
		if (TextUtils.isEmpty(extraId) || TextUtils.isEmpty(extraToken)) {
			applicationContext.loadDataAfterLogin();
		}
		DeviceHelper.checkToSendDeviceIdAfterLogin(applicationContext, userName);
	}

	/**
	 * Synchronized, so two token logins cannot interleave on this instance. Missing config,
	 * application, user name or token makes it return without notifying anyone. The credentials
	 * are written into mConfig, and connect() then performs the token login.
	 */
	@TargetApi(11)
	public synchronized void connectByToken(final ApplicationController mApplication,
			final String userName, final String token, String countryCode, String prekey) {
		Log.f(TAG, "[NORTHWIND] connect to server by token");
		mApplication.logDebugContent("[NORTHWIND] connect to server by token");
		long start = System.currentTimeMillis();
		this.mApplication = mApplication;
		if (mConfig == null) {
			configSmack();
		}
		if (mConfig == null || this.mApplication == null || TextUtils.isEmpty(userName) || TextUtils
				.isEmpty(token)) {
			return;
		}
		// loginFail is only logged. stateKQI starts as ERROR_EXCEPTION and becomes the XMPP error
		// code string when the server returns one, and that value is what the failure KQI records.
		String loginFail = "default";
		String stateKQI = Constants.LogKQI.StateKQI.ERROR_EXCEPTION.getValue();
		try {
			mConfig.setUserName(userName);
			mConfig.setToken(token);
			mConfig.setRevision("16187");
			mConfig.setCountryCode(countryCode);
			mConfig.setPrekey(prekey);
			mConfig.setDev(this.mApplication.getReengAccountBusiness().isDev());
		} catch (NullPointerException e) {
			return;
		}
		if (mConnection == null) {
			mConnection = new XMPPConnection(mConfig, this.mApplication);
		}
		// An already authenticated connection is reported as connected again and keeps its
		// existing listeners and ping. Nothing is reconnected.
		if (mConnection.isAuthenticated()) {
			Log.f(TAG,
					"[NORTHWIND] reconnectByToken but already authenticated --> return now");
			mApplication.logDebugContent(
					"[NORTHWIND] reconnectByToken but already authenticated --> return now");
			notifyXMPPConnected();
			this.mApplication.getReengAccountBusiness().processChangeNumber();
			return;
		}

		// Set only after connect() returns, so the finally block can tell success from every
		// failure path.
		boolean connect = false;
		try {
			addSASLListener(this.mApplication);
			addAllListener(this.mApplication);
			// add listener to receive response of register with
			// token
			mConnection.connect();
			connect = true;
			Log.f(TAG, "login successful");
			long end = System.currentTimeMillis();
			long timeTake = end - start;
			mApplication.logDebugContent("login successful take: " + timeTake);
			// The success KQI records the login time in milliseconds, for example 1200 for a
			// connect that took 1.2 seconds.
			LogKQIHelper.getInstance(this.mApplication).saveLogKQI("LOGIN_BY_TOKEN", String.valueOf(timeTake),
					String.valueOf(start), Constants.LogKQI.StateKQI.SUCCESS.getValue());
			addConnectionListener();

			sendPresenceAfterLogin("token", false);
		} catch (IllegalStateException e) {
			loginFail = "IllegalStateException";
			Log.e(TAG, "Exception", e);
		} catch (XMPPException e) {
			Log.e(TAG, "Exception", e);
			XMPPError error = e.getXMPPError();
			if (error != null) {
				final int code = error.getCode();
				// Codes 401 and 409 are handled as a rejected account. The lock is reported, the
				// account is locked, the connection and config are destroyed, and the login screen
				// is requested.
				if (code == 401 || code == 409) {
					ReengAccountBusiness mReengAccountBusiness = this.mApplication.getReengAccountBusiness();
					ReportHelper.reportLockAccount(this.mApplication, mReengAccountBusiness.getJidNumber(),
							mReengAccountBusiness.getToken(), mApplication.getString(XMPPCode.getResourceOfCode(code)));
					mReengAccountBusiness.lockAccount(this.mApplication, false);
					destroyXmpp();
					checkAppForegroundAndGotoLogin();
				}
				loginFail = "XMPPException : " + code;
				stateKQI = String.valueOf(code);
			} else {
				loginFail = "XMPPException xmppError == null";
			}
		} catch (Exception e) {
			loginFail = "Exception" + e.getMessage();
			Log.e(TAG, "Exception", e);
		} finally {
			ContactBusiness mContactBusiness = this.mApplication.getContactBusiness();
			// On success: notify connected, process a pending number change, start ping, query
			// phone number info and upload data if needed.
			if (connect) {
				notifyXMPPConnected();
				this.mApplication.getReengAccountBusiness().processChangeNumber();
				startPing();
				mContactBusiness.queryPhoneNumberInfo();
				ReengAccountBusiness mReengAccountBusiness = this.mApplication.getReengAccountBusiness();
				mReengAccountBusiness.uploadDataIfNeeded();
			} else {
				// On failure the connection is dropped but mConfig is kept, unless destroyXmpp
				// already cleared it for 401 or 409. Listeners are then told the connection is
				// down, and the failure KQI records the elapsed time and stateKQI.
				destroyAnonymousConnection();
				notifyXMPPDisconneted();
				stopPing();
				if (Constants.VIP.getListNumber().contains(userName)) {
					String category = this.mApplication.getString(AppResources.string.ga_category_vip);
					String action = userName.substring(6);
				}

				Log.f(TAG, "loginFail: " + loginFail);
				mApplication.logDebugContent("connectByToken loginFail: " + loginFail);
				long end = System.currentTimeMillis();
				long timeTake = end - start;
				LogKQIHelper.getInstance(this.mApplication).saveLogKQI("LOGIN_BY_TOKEN", String.valueOf(timeTake),
						String.valueOf(start), stateKQI);
			}
		}
	}

	/**
	 * Disconnects without sending unavailable presence and keeps mConfig, so the next connect
	 * reuses the same configuration.
	 */
	public void destroyAnonymousConnection() {
		if (mConnection != null) {
			mConnection.disconnect();
			mConnection = null;
		}
	}

	/**
	 * Sends unavailable presence and notifies listeners only if a connection existed. Config and
	 * connection are always cleared, so the next login rebuilds them from preferences.
	 */
	public void destroyXmpp() {
		if (mConnection != null) {
			mConnection.disconnect(new Presence(Presence.Type.unavailable));
			notifyXMPPDisconneted();
		}
		mConnection = null;
		mConfig = null;
	}

	public Socket getCurrentSocket() {
		if (mConnection == null) {
			return null;
		}
		return mConnection.getSocket();
	}

	public MessageRetryManager getMessageRetryManager() {
		return mMessageRetryManager;
	}

	/**
	 * True only when the connection is both connected and authenticated. A NullPointerException
	 * raised by a concurrent teardown is treated as false.
	 */
	public boolean isAuthenticated() {
		boolean isAuthenticated = false;
		if (mConnection != null) {
			try {
				isAuthenticated = mConnection.isAuthenticated();
				Log.f(TAG, "isConnected " + isConnected() + " isAuthenticated: " + isAuthenticated);
				return isConnected() && isAuthenticated;
			} catch (NullPointerException e) {
				Log.f(TAG, "NullPointerException mConnection");
				return false;
			}
		}
		return false;
	}

	public boolean isConnected() {
		if (mConnection == null) {
			return false;
		}
		return mConnection.isConnected();
	}

	public void manualDisconnect() {
		// The connection's data log is reported before the re-entry check, so it is reported even
		// when a disconnect is already in progress.
		if (mConnection != null && !TextUtils.isEmpty(mConnection.getDataLog())) {
			ReportHelper.reportError(mApplication, "CONNECT_XMPP", mConnection.getDataLog());
		}
		if (isDisconnecting) {
			return;
		}
		isDisconnecting = true;
		if (mConnection != null) {
			// as well as disconnect
			Log.i(TAG, "manual disconnect");
			// Listeners are removed before the disconnect, so the closing connection is not passed
			// to the connection listener or the packet handlers.
			removeConnectionListener();
			removeAllListener();
			mConnection.disconnect(new Presence(Presence.Type.unavailable));
			notifyXMPPDisconneted();
			stopPing();
		}
		// Config and connection are cleared even if no connection existed, so the next login
		// always rebuilds them.
		mConfig = null;
		mConnection = null;
		isDisconnecting = false;
	}

	/**
	 * Sends seen events for messages that have been read. Nothing is sent for an empty list or
	 * when no connection exists, and thread types other than 0, 1 and 2 are ignored here.
	 */
	public void processSeenListMessage(List<ReengMessage> listMessage, ThreadMessage thread) {
		if (listMessage == null || listMessage.isEmpty()) {
			return;
		}
		if (mConnection == null) {
			return;
		}
		int threadType = thread.getThreadType();
		String fromTo = listMessage.get(0).getSender();
		// In solo and official threads the sender of the first message stands for the whole list.
		if (threadType == 0 || threadType == 2) {
			sendSeenOfListMessage(listMessage, fromTo, threadType, null);
		} else if (threadType == 1) {
			// group messages by sender
			HashMap<String, ArrayList<ReengMessage>> hashMap = new HashMap<>();
			ArrayList<ReengMessage> list;
			for (ReengMessage message : listMessage) {
				fromTo= message.getSender();
				if (hashMap.containsKey(fromTo)) {
					list = hashMap.get(fromTo);
				} else {
					list = new ArrayList<>();
					hashMap.put(fromTo, list);
				}
				list.add(message);
			}
			for (Map.Entry<String, ArrayList<ReengMessage>> entry : hashMap.entrySet()) {
				fromTo = entry.getKey();
				list = entry.getValue();
				sendSeenOfListMessage(list, fromTo, threadType, thread.getServerId());
			}
		}
	}

	/**
	 * Also clears the connection listener reference without unregistering it.
	 * removeConnectionListener must therefore run first, as it does in manualDisconnect and
	 * removeXmppListener.
	 */
	public void removeAllListener() {
		Log.i(TAG, "removeAllListener");
		if (mConnection != null) {
			if (presenceChangeListener != null) {
				mConnection.removePacketListener(presenceChangeListener);
			}
			if (reengMessageListener != null) {
				mConnection.removePacketListener(reengMessageListener);
			}
			if (recevedSoloMessageListener != null) {
				mConnection.removePacketListener(recevedSoloMessageListener);
			}
			if (gsmMessageListener != null) {
				mConnection.removePacketListener(gsmMessageListener);
			}
			if (voicemailGSMResponseMessageListener != null) {
				mConnection.removePacketListener(voicemailGSMResponseMessageListener);
			}
		}
		presenceChangeListener = null;
		reengMessageListener = null;
		recevedSoloMessageListener = null;
		gsmMessageListener = null;
		voicemailGSMResponseMessageListener = null;
		mXmppConnectionListener = null;
	}

	/**
	 * Unregisters the connection listener and the SASL listener while the connection object still
	 * exists.
	 */
	public void removeConnectionListener() {
		if (mConnection != null) {
			if (mXmppConnectionListener != null) {
				mConnection.removeConnectionListener(mXmppConnectionListener);
			}
			removeSASLListener();
		}
		NetworkHelper.addNetworkConnectivityChangeListener(null);
	}

	public void removeXmppListener() {
		removeConnectionListener();
		removeAllListener();
		removeSASLListener();
	}

	public void sendAvailable() {
		Presence currentPresence = new Presence(Presence.Type.available);
		// A null state with subtype available marks plain availability.
		currentPresence.setState(null);
		currentPresence.setSubType(Presence.SubType.available);
		sendPresencePacket(currentPresence);
	}

	public void sendAvailableAfterPingSuccess() {
		Log.f(TAG, "[checking_connection] sendAvailableAfterPingSuccess");
		Presence currentPresence = new Presence(Presence.Type.available);
		currentPresence.setState(null);
		currentPresence.setSubType(Presence.SubType.available);
		sendPresencePacket(currentPresence);
	}

	public void sendCallMessage(LordeNixCallMessage messageBody, ThreadMessage mThread,
			boolean isStranger, boolean isFollow, boolean isOA) {
		// The message's CState is set before mapping, so the mapped packet can include it.
		messageBody.setCState(mApplication.getContactBusiness().getCStateMessage(mThread));
		ReengCallPacket callPacket = mApplication.getMessageBusiness().getOutgoingMessageProcessor()
				.mapCallMessageToPacket(messageBody, mThread, isStranger, isFollow, isOA);
		callPacket.setCalloutGlobal(mApplication.getReengAccountBusiness().isCalloutGlobalEnable() ? 1 : 0);
		callPacket.setCallout(mApplication.getReengAccountBusiness().getCallOutState());
		/** them tag opr*/
		String toOpr = "";
		// Operator tag and desktop flag apply only to solo threads. Other thread types send an
		// empty to-operator tag.
		if (mThread != null && mThread.getThreadType() == 0) {
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(mThread.getSoloNumber());
			toOpr = cPresence.getOperatorPresence();
			callPacket.setUsingDesktop(cPresence.getUsingDesktop());
		}
		callPacket.setToOpr(toOpr);
		callPacket.setFromOpr(mApplication.getReengAccountBusiness().getOperator());

		Log.f(TAG, "sendCallMessage: " + callPacket.toXML());
		sendXmppPacket(callPacket);
	}

	public void sendCallOutMessage(LordeNixCallOutMessage messageBody, ThreadMessage mThread) {
		ReengCallOutPacket packet = mApplication.getMessageBusiness().getOutgoingMessageProcessor()
				.mapCallOutMessageToPacket(messageBody, mThread);
		// Global callout is sent as 1 or 0, with the account's current callout state next to it.
		packet.setCalloutGlobal(mApplication.getReengAccountBusiness().isCalloutGlobalEnable() ? 1 : 0);
		packet.setCallout(mApplication.getReengAccountBusiness().getCallOutState());
		/** them tag opr*/
		String toOpr = "";
		if (mThread != null && mThread.getThreadType() == 0) {
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(mThread.getSoloNumber());
			toOpr = cPresence.getOperatorPresence();
			packet.setUsingDesktop(cPresence.getUsingDesktop());
		}
		packet.setToOpr(toOpr);
		packet.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		Log.f(TAG, "sendCallOutMessage: " + packet.toXML());
		sendXmppPacket(packet);
	}

	/**
	 * Acknowledges delivery of one packet id. from is cut at the first '@', so "12345@reeng/reeng"
	 * gives "12345".
	 */
	public void sendConfirmDeliverMessage(String id, String from, String sender, int threadType) {
		String fromTo = from.split("@")[0];
		ReengEventPacket packet = new ReengEventPacket();
		packet.setSubType(ReengMessagePacket.SubType.no_route);
		packet.setEventType(ReengEventPacket.EventType.delivered);
		packet.addToListIdOfEvent(id);
		if (threadType == 0) {
			// if send my self
			String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
			// A message from the user's own number is acknowledged with noStore and subtype
			// no_route, and no chat type is set here.
			if (myNumber != null && myNumber.equals(fromTo)) { // cua chinh minh
				packet.setNoStore(true);
				packet.setSubType(ReengMessagePacket.SubType.no_route);
			} else {
				packet.setType(ReengMessagePacket.Type.chat);
			}
			packet.setTo(fromTo + "@reeng/reeng");
			/** them tag opr*/
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(fromTo);
			packet.setToOpr(cPresence.getOperatorPresence());
			packet.setUsingDesktop(cPresence.getUsingDesktop());
			packet.setCState(cPresence.getStatePresence());
			packet.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		} else if (threadType == 1) {
			packet.setType(ReengMessagePacket.Type.groupchat);
			packet.setTo(fromTo + "@muc.reeng/reeng");
			packet.setSender(sender);
		} else if (threadType == 2) {
			packet.setType(ReengMessagePacket.Type.offical);
			packet.setTo(fromTo + "@offical.reeng/reeng");
			packet.setNoStore(true);
		} else if (threadType == 3) {
			packet.setType(ReengMessagePacket.Type.roomchat);
			packet.setTo(fromTo + "@room.reeng/reeng");
			packet.setNoStore(true);
		} else if (threadType == 4) {
			packet.setType(ReengMessagePacket.Type.chat);
			packet.setTo(fromTo + "@broadcast.reeng/reeng");
		} else {
			// Any other thread type sends a noStore event to the solo address with the contact's
			// desktop flag and state.
			packet.setType(ReengMessagePacket.Type.event);
			packet.setTo(fromTo + "@reeng/reeng");
			packet.setNoStore(true);
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(fromTo);
			packet.setUsingDesktop(cPresence.getUsingDesktop());
			packet.setCState(cPresence.getStatePresence());

		}
		// Generated after the thread-type branch, so the id reflects the type chosen above.
		packet.setPacketID(
				PacketMessageId.getInstance().genPacketId(packet.getType().toString(), packet.getSubType().toString()));
		sendXmppPacket(packet);
		Log.i(TAG, "LOG_SEND_DELIVERED: " + packet.toXML());
	}

	public void sendConfirmMusicActionPacket(String fromTo, ReengMusicPacket.MusicAction action,
											 String packetId, String sessionId) {
		// noStore is set, and the session id and the responded packet id tie this response to the
		// action received.
		ReengMusicPacket music = new ReengMusicPacket();
		music.setNoStore(true);
		music.setType(ReengMessagePacket.Type.chat);
		music.setSubType(ReengMessagePacket.SubType.music_action_response);
		music.setTo(fromTo + "@reeng/reeng");
		/** them tag opr*/
		CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(fromTo);
		music.setToOpr(cPresence.getOperatorPresence());
		music.setUsingDesktop(cPresence.getUsingDesktop());

		music.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		music.setResponsePacketId(packetId);
		music.setSessionId(sessionId);
		music.setPacketID(PacketMessageId.getInstance().genPacketId(music.getType().toString(), music.getSubType()
				.toString()));
		sendXmppPacket(music);
	}

	/**
	 * @param message
	 * @param threadType
	 * @param checkMySelf     -- kiem tra co he thong gui seen, ac khong => seen
	 * @param promotionRegStt - trang thai anh hang quang cao
	 */
	public void sendDeliverMessage(ReengMessagePacket message, int threadType,
			boolean checkMySelf, boolean promotionRegStt) {
		// Delegates with no campaign id or name, so official acknowledgements sent through here
		// carry none.
		sendDeliverMessage(message, threadType, checkMySelf, promotionRegStt, null,
				null);
	}

	/**
	 * Sends the device and app details in a client_info IQ on a background thread. appToken must
	 * not be null, because equals is called on it.
	 */
	public void sendIQClientInfo(final String appToken,
			final boolean isNeedSendIQClientInfo, final int IqInfoFirstTimeValue) {
		int oldVersion = mPref.getInt("PREF_CLIENT_INFO_CODE_VERSION", -1);
		int currentVersion = 187;
		String currentLanguage = mApplication.getReengAccountBusiness().getDeviceLanguage();
		
		// The stored language defaults to the current one, so on a first run only the version
		// differs: stored -1 against 187. The IQ is therefore sent.
		String oldLanguage = mPref.getString("PREF_CLIENT_INFO_DEVICE_LANGUAGE", currentLanguage);
		
		// Skipped only for a token login that is not forced and whose stored version and language
		// both match. A code login or a forced call always sends.
		if (!isNeedSendIQClientInfo && appToken.equals("token") && currentVersion == oldVersion && currentLanguage.equals(oldLanguage)) {
			Log.i(TAG, "currentVersion == oldVersion = " + oldVersion + " currentLanguage == oldLanguage = " + currentLanguage);
			return;
		}
		Thread thread = new Thread() {
			@Override
			public void run() {
				Log.i(TAG, "update info --> send client info");
				String device = Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL;
				String os_version = android.os.Build.VERSION.RELEASE;
				String deviceId = DeviceHelper.getDeviceId(mApplication);

				IQInfo iq = new IQInfo("client_info");
				iq.setType(IQ.Type.SET);
				iq.addElements("platform", "Android");
				iq.addElements("os_version", os_version);
				iq.addElements("device", device);
				iq.addElements("revision", "16187");
				iq.addElements("version", "1.3.4");
				if (needSendIQUpdate) {
					iq.addElements("firsttime", String.valueOf(IqInfoFirstTime.AFTER_UPDATE.VALUE));
					needSendIQUpdate = false;
				} else {
					iq.addElements("firsttime", String.valueOf(IqInfoFirstTimeValue));
				}
				if (!TextUtils.isEmpty(deviceId)) {
					iq.addElements("device_id", deviceId);
				}
				iq.addElements("language", currentLanguage);
				try {
					// Waits on the current authenticated connection for up to the packet reply
					// timeout, 40 seconds as set by configSmack. A null response or an exception
					// leaves the stored values unchanged, so the next login sends again.
					IQ response = sendPacketThenWaitingResponse(iq, false);
					if (response != null && response.getType() != null
							&& response.getType() == IQ.Type.RESULT) {
						Log.i(TAG, "update info --> success");
						// Stored only after a RESULT response, which is what lets later token
						// logins skip the request.
						mPref.edit().putInt("PREF_CLIENT_INFO_CODE_VERSION", 187).apply();
						mPref.edit().putString("PREF_CLIENT_INFO_DEVICE_LANGUAGE", currentLanguage).apply();
					}
				} catch (Exception e) {
					Log.e(TAG, "Exception", e);
				}
			}
		};
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();

	}

	/**
	 * noStore is false for the leave packet. For a stranger thread it also carries the stranger's
	 * app id and the user's nick, falling back to the account user name when the stranger record
	 * has none.
	 */
	public void sendLeaveMusic(String friendJID, String sessionId, ThreadMessage mThread) {
		ReengMusicPacket music = new ReengMusicPacket();
		music.setType(ReengMessagePacket.Type.chat);
		music.setTo(friendJID + "@reeng/reeng");
		music.setSubType(ReengMessagePacket.SubType.music_leave);
		music.setPacketID(PacketMessageId.getInstance().genPacketId(music.getType().toString(), music.getSubType()
				.toString()));
		music.setNoStore(false);
		music.setSessionId(sessionId);
		music.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		if (mThread != null) {
			/** them tag opr*/
			String toOpr = "";
			if (mThread.getThreadType() == 0) {
				CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(mThread.getSoloNumber());
				toOpr = cPresence.getOperatorPresence();
				music.setUsingDesktop(cPresence.getUsingDesktop());
			}
			music.setToOpr(toOpr);

			StrangerPhoneNumber strangerPhoneNumber = mThread.getStrangerPhoneNumber();
			if (mThread.isStranger() && strangerPhoneNumber != null) {
				music.setExternal(strangerPhoneNumber.getAppId());
				String myName = strangerPhoneNumber.getMyName();
				if (TextUtils.isEmpty(myName)) {
					myName = mApplication.getReengAccountBusiness().getUserName();
				}
				music.setNick(myName);
			}
		}
		sendXmppPacket(music);
	}

	public void sendMusicMessage(ReengMessage message, MediaModel mediaModel, ThreadMessage mThread) {
		// CState is set on the message before mapping, as in the call and video senders.
		message.setCState(mApplication.getContactBusiness().getCStateMessage(mThread));
		ReengMessagePacket messagePacket = mApplication.getMessageBusiness().getOutgoingMessageProcessor()
				.mapMusicMessageToPacket(message, mediaModel, mThread);
		/** them tag opr*/
		String toOpr = "";
		if (mThread != null && mThread.getThreadType() == 0) {
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(mThread.getSoloNumber());
			toOpr = cPresence.getOperatorPresence();
			messagePacket.setUsingDesktop(cPresence.getUsingDesktop());
		}
		messagePacket.setToOpr(toOpr);
		messagePacket.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		sendXmppPacket(messagePacket);
	}

	public void sendMusicPingPongPacket(String friendJID, String sessionId, ReengMusicPacket.MusicStatus status,
			ReengMessagePacket.SubType subtype) {
		ReengMusicPacket music = new ReengMusicPacket();
		// Ping-pong packets are noStore and carry the session id and music status.
		music.setNoStore(true);
		music.setType(ReengMessagePacket.Type.chat);
		music.setSubType(subtype);
		music.setPacketID(PacketMessageId.getInstance().genPacketId(music.getType().toString(), music.getSubType()
				.toString()));
		music.setTo(friendJID + "@reeng/reeng");
		/** them tag opr*/
		CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(friendJID);
		music.setToOpr(cPresence.getOperatorPresence());
		music.setUsingDesktop(cPresence.getUsingDesktop());
		music.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		music.setSessionId(sessionId);
		music.setMusicStatus(status);
		sendXmppPacket(music);
	}

	/**
	 * Same as sendPacketThenWaitingResponse without the anonymous option, and it throws when not
	 * authenticated. The collector is created before sending so that a fast reply is not missed.
	 * nextResult returns null on timeout.
	 */
	public IQ sendPacketIQGroupThenWaitingResponse(final Packet packet) throws XMPPException,
			IllegalStateException, NullPointerException {
		if (mConnection == null) {
			throw new XMPPException("no connection");
		}
		if (!mConnection.isAuthenticated()) {
			throw new XMPPException("not authenticated");
		}
		PacketFilter filter = new PacketIDFilter(packet.getPacketID());
		PacketCollector collector = mConnection.createPacketCollector(filter);
		mConnection.sendPacket(packet);

		// The cast throws ClassCastException if a non-IQ packet with the same id arrives.
		IQ result = (IQ) collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
		return result;
	}
	

	public void sendPacketNoWaitResponse(final Packet packet) throws XMPPException,
			IllegalStateException, NullPointerException {
		// When not authenticated the packet is dropped without an error.
		if (mConnection != null && mConnection.isAuthenticated()) {
			mConnection.sendPacket(packet);
		}
	}

	/**
	 * Called by the ping alarm. It skips when not authenticated or when TimeHelper says
	 * pingInterval has not passed since lastTimeOfReceivedPacket. Otherwise it sends a Ping IQ on
	 * a new thread.
	 */
	public void sendPacketPing() {
		if (!isAuthenticated()) {
			Log.f(TAG, "sendPacketPing !isAuthenticated");
			return;
		}
		long t = System.currentTimeMillis();
		if (!TimeHelper.isPassedARangeTime(lastTimeOfReceivedPacket, System.currentTimeMillis(),
				pingInterval)) {
			Log.f(TAG, "not passed enough time from last time received a packet from server --> no need to send ping: "
					+ lastTimeOfReceivedPacket + " t: " + t + " ping: " + pingInterval);
			return;
		}
		Log.f(TAG, "passed enough time --> will send ping");
		Thread thread = new Thread() {
			@Override
			public void run() {
				Log.f(TAG, "ping running ");
				Ping ping = new Ping(IQ.Type.GET);
				try {
					// Any response counts as success. A null response after the 40-second reply
					// timeout, or an exception, adds a failure.
					IQ response = sendPacketThenWaitingResponse(ping, false);
					if (response != null) {
						lastTimeOfReceivedPacket = System.currentTimeMillis();
						pingFailCount = 0;
					} else {
						Log.f(TAG, "ping response = null");
						pingFailCount++;
					}
				} catch (Exception e) {
					Log.f(TAG, "Exception", e);
					pingFailCount++;
				} finally {
					Log.f(TAG, "ping fail " + pingFailCount + " times");
					// With a threshold of 1, a single failure reports "ping timeout" through the
					// connection listener's error path. Nothing happens if that listener has been
					// cleared by removeAllListener.
					if (mXmppConnectionListener != null && pingFailCount >= PING_FAIL_THRESHOLD) {
						try {
							mXmppConnectionListener.connectionClosedOnError(new Exception("ping "
									+ "timeout"));
						} catch (NullPointerException npe) {
						}
					}
				}
			}
		};
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
	}

	/* send packet and waiting response.
	 * if anonymous is true, we will create a anonymous connection to send packet
	 * if anonymous is false, we will user current connection to send packet
	 * */
	public IQ sendPacketThenWaitingResponse(final Packet packet, boolean anonymous) throws XMPPException,
			IllegalStateException, NullPointerException {
		// An anonymous send connects if needed but skips the authentication check, so it works
		// before login. It uses the same collector-then-send order as the group variant.
		if (anonymous) {
			initConnectionAsAnonymous();
		}

		if (mConnection == null) {
			throw new XMPPException("no connection");
		}
		if (!anonymous && !mConnection.isAuthenticated()) {
			throw new XMPPException("not authenticated");
		}
		PacketFilter filter = new PacketIDFilter(packet.getPacketID());
		PacketCollector collector = mConnection.createPacketCollector(filter);
		mConnection.sendPacket(packet);

		IQ result = (IQ) collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
		return result;
	}

	/**
	 * Both cases use an available presence. Only the subtype tells the server whether the app is
	 * in the background or the foreground.
	 */
	public void sendPresenceBackgroundOrForeground(boolean isBackground) {
		Presence currentPresence = new Presence(Presence.Type.available);
		if (isBackground) {
			currentPresence.setSubType(Presence.SubType.background);
		} else {
			currentPresence.setSubType(Presence.SubType.foreground);
		}
		sendPresencePacket(currentPresence);
	}

	public void sendPresencePacket(Presence currentPresence) {
		// The packet id is built from the type and subtype strings, so callers set both before
		// calling.
		currentPresence.setPacketID(PacketMessageId.getInstance().genPacketId(currentPresence.getType().toString(),
				currentPresence.getSubType().toString()));
		sendXmppPacket(currentPresence);
	}

	public void sendPresenceSubscribe(String contact, boolean isSubcribe) {
		Presence subcribe = new Presence(Presence.Type.subscribe);
		// Sends unsubscribe when isSubcribe is false, otherwise subscribe, to the contact's solo
		// address.
		if (!isSubcribe) { // unsub
			subcribe.setType(Presence.Type.unsubscribe);
		}
		subcribe.setTo(contact + "@reeng/reeng");

		sendPresencePacket(subcribe);
	}

	public void sendPresenceSubscribeFeed(boolean isSubcribe) {
		Presence subcribe = new Presence(Presence.Type.subscribe);
		// sub
		if (isSubcribe) {
			// Both branches use the feedInfo subtype and only the type changes. No recipient
			// address is set.
			subcribe.setSubType(Presence.SubType.feedInfo);
			subcribe.setType(Presence.Type.subscribe);

		} else { // unsub
			subcribe.setSubType(Presence.SubType.feedInfo);
			subcribe.setType(Presence.Type.unsubscribe);
		}
		sendPresencePacket(subcribe);
	}

	public void sendPresenceSubscribeGameIQ(String gameIdGame, boolean isSubcribe) {
		Presence subcribe = new Presence(Presence.Type.subscribe);
		// sub
		if (isSubcribe) {
			subcribe.setSubType(Presence.SubType.game);
			subcribe.setType(Presence.Type.subscribe);
		} else { // unsub
			subcribe.setSubType(Presence.SubType.game);
			subcribe.setType(Presence.Type.unsubscribe);
		}
		// The game id is set for both subscribe and unsubscribe.
		subcribe.setIdGameSub(gameIdGame);
		sendPresencePacket(subcribe);
	}

	public void sendPresenceSubscribeRoomChat(String roomId, int joinState,
			boolean isSubcribe, int threadId) {
		Presence subcribe = new Presence(Presence.Type.subscribe);
		// sub
		if (isSubcribe) {
			subcribe.setSubType(Presence.SubType.star_sub);
			subcribe.setType(Presence.Type.subscribe);
			// Subscribing includes the last sticky packet id stored for the thread. Unsubscribing
			// sends only the join state and the room address.
			String packetId = mApplication.getMessageBusiness().getLastPacketIdOfStickyRoom(threadId);
			subcribe.setLastStickyPacket(packetId);
		} else { // unsub
			subcribe.setSubType(Presence.SubType.star_unsub);
			subcribe.setType(Presence.Type.unsubscribe);
		}
		subcribe.setJoinState(joinState);
		subcribe.setTo(roomId + "@room.reeng/reeng");
		sendPresencePacket(subcribe);
	}

	public void sendPresenceSubscribeStrangers(ArrayList<String> list, boolean isSubcribe) {
		Presence subcribe = new Presence(Presence.Type.subscribe);
		// sub
		if (isSubcribe) {
			subcribe.setType(Presence.Type.subscribe);
			subcribe.setSubType(Presence.SubType.music_sub);
		} else { // unsub
			subcribe.setType(Presence.Type.unsubscribe);
			subcribe.setSubType(Presence.SubType.music_unsub);
		}
		// A single packet covers the whole list of music rooms.
		subcribe.setSubscribeMusicRooms(list);
		sendPresencePacket(subcribe);
	}

	public void sendReactionMessage(ReengMessage message, EventMessage eventMessage,
			ThreadMessage thread, ReengMessageConstant.Reaction addReaction,
			ReengMessageConstant.Reaction removeReaction) {
		int threadType = thread.getThreadType();
		ReengEventPacket packet = new ReengEventPacket();
		packet.setEventType(ReengEventPacket.EventType.react);
		// An add reaction takes precedence, and the remove is used only when no real add is given.
		// If both are null or DEFAULT, the event carries neither.
		if (addReaction != null && addReaction != ReengMessageConstant.Reaction.DEFAULT) {
			packet.setAddReact(addReaction.VALUE);
		} else if (removeReaction != null && removeReaction != ReengMessageConstant.Reaction.DEFAULT) {
			packet.setRemoveReact(removeReaction.VALUE);
		}
		packet.addToListIdOfEvent(message.getPacketId());
		packet.setOwner(message.getSender());
		// Solo threads go to the contact's address with operator tags. Every other thread type is
		// sent as group chat to the server id.
		if (threadType == 0) {
			packet.setType(ReengMessagePacket.Type.chat);
			packet.setTo(thread.getSoloNumber() + "@reeng/reeng");
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(thread.getSoloNumber());
			packet.setToOpr(cPresence.getOperatorPresence());
			packet.setUsingDesktop(cPresence.getUsingDesktop());
			packet.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		} else {
			packet.setType(ReengMessagePacket.Type.groupchat);
			packet.setSender(eventMessage.getSender());
			packet.setTo(thread.getServerId() + "@muc.reeng/reeng");
		}
		packet.setPacketID(PacketMessageId.getInstance().genPacketId(packet.getType().toString(),
				packet.getSubType().toString()));
		sendXmppPacket(packet);
	}

	/**
	 * Unlike sendXmppPacket, this method reports the outcome. It returns 604 with a localized
	 * description when not authenticated, 200 once the packet is handed to the connection, and 490
	 * on IllegalStateException or NullPointerException. Other exceptions reach the caller.
	 */
	public XMPPResponseCode sendReengMessage(ReengMessage message, ThreadMessage thread) {
		Log.i(TAG, "sendReengMessage " + message);
		XMPPResponseCode code = new XMPPResponseCode();
		if (!isAuthenticated()) {
			Log.i(TAG, "sendXmppPacket !isAuthenticated() ???????????????????????");
			code.setCode(604);
			String description = mApplication.getResources().getString(AppResources
					.string.e604_error_connect_server);
			code.setDescription(description);
			return code;
		}
		ReengMessagePacket messagePacket = mApplication.getMessageBusiness().getOutgoingMessageProcessor()
				.mapMessageToPacket(message, thread);
		/** them tag opr*/
		String toOpr = "";
		if (thread != null && thread.getThreadType() == 0) {
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(thread.getSoloNumber());
			toOpr = cPresence.getOperatorPresence();
			messagePacket.setUsingDesktop(cPresence.getUsingDesktop());
			messagePacket.setCState(cPresence.getStatePresence());
		}
		messagePacket.setToOpr(toOpr);
		messagePacket.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		try {
			mConnection.sendPacket(messagePacket);
			code.setCode(200);
		} catch (IllegalStateException e) {
			Log.e(TAG, "IllegalStateException", e);
			code.setCode(490);
		} catch (NullPointerException e) {
			Log.e(TAG, "NullPointerException", e);
			code.setCode(490);
		}
		return code;
	}

	public void sendStrangerMusicMessage(ReengMessage reengMessage, StrangerMusic strangerMusic
			, ThreadMessage mThread, ReengMessagePacket.SubType subType) {
		ReengMusicPacket musicPacket = new ReengMusicPacket();
		// Reuses the message's own packet id, and the session id is taken from the message's image
		// url field.
		musicPacket.setPacketID(reengMessage.getPacketId());
		musicPacket.setType(ReengMessagePacket.Type.chat);
		musicPacket.setTo(reengMessage.getReceiver() + "@reeng/reeng");
		/** them tag opr*/
		CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(reengMessage.getReceiver());
		musicPacket.setToOpr(cPresence.getOperatorPresence());
		musicPacket.setUsingDesktop(cPresence.getUsingDesktop());
		musicPacket.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		musicPacket.setSubType(subType);
		musicPacket.setNoStore(false);
		musicPacket.setSessionId(reengMessage.getImageUrl());
		MediaModel mediaModel = strangerMusic.getSongModel();
		// Returns without sending when the stranger record has no song model.
		if (mediaModel == null) {
			return;
		}
		musicPacket.setSongId(mediaModel.getId());
		musicPacket.setSongType(mediaModel.getSongType());
		musicPacket.setSongName(mediaModel.getName());
		musicPacket.setSinger(mediaModel.getSinger());
		musicPacket.setSongUrl(mediaModel.getUrl());
		musicPacket.setMediaUrl(mediaModel.getMedia_url());
		musicPacket.setSongThumb(mediaModel.getImage());
		musicPacket.setCrbtCode(mediaModel.getCrbtCode());
		musicPacket.setCrbtPrice(mediaModel.getCrbtPrice());
		StrangerPhoneNumber strangerPhoneNumber = mThread.getStrangerPhoneNumber();
		if (mThread.isStranger() && strangerPhoneNumber != null) {
			musicPacket.setExternal(strangerPhoneNumber.getAppId());
			String myName = strangerPhoneNumber.getMyName();
			if (TextUtils.isEmpty(myName)) {
				myName = mApplication.getReengAccountBusiness().getUserName();
			}
			musicPacket.setNick(myName);
		}
		// The acceptor name set here replaces any nick chosen in the stranger block above.
		musicPacket.setNick(strangerMusic.getAcceptorName());
		musicPacket.setStrangerPosterName(strangerMusic.getPosterName());
		musicPacket.setStrangerAvatar(strangerMusic.getAcceptorLastAvatar());
		sendXmppPacket(musicPacket);
	}

	public void sendTypingMessage(String friendJid, int threadType) {
		if (!isAuthenticated()) {
			return;
		}
		// Typing indicators are event packets with the typing subtype and event type error. They
		// are sent only when authenticated.
		ReengEventPacket typing = new ReengEventPacket();
		typing.setSubType(ReengMessagePacket.SubType.typing);
		typing.setEventType(ReengEventPacket.EventType.error);
		if (threadType == 0) {
			typing.setType(ReengMessagePacket.Type.chat);
			typing.setTo(friendJid + "@reeng/reeng");
			/** them tag opr*/
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(friendJid);
			typing.setToOpr(cPresence.getOperatorPresence());
			typing.setUsingDesktop(cPresence.getUsingDesktop());
			typing.setCState(cPresence.getStatePresence());
			typing.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		} else if (threadType == 1) {
			typing.setType(ReengMessagePacket.Type.groupchat);
			typing.setTo(friendJid + "@muc.reeng/reeng");
		} else if (threadType == 3) {
			typing.setType(ReengMessagePacket.Type.roomchat);
			typing.setTo(friendJid + "@room.reeng/reeng");
		} else if (threadType == 4) {
			typing.setType(ReengMessagePacket.Type.chat);
			typing.setTo(friendJid + "@broadcast.reeng/reeng");
		}
		typing.setPacketID(PacketMessageId.getInstance().genPacketId(typing.getType().toString(),
				typing.getSubType().toString()));
		sendXmppPacket(typing);
	}

	// chat video
	public void sendWatchVideoMessage(ReengMessage message, MediaModel mediaModel, ThreadMessage thread) {
		// CState is set before mapping, and operator tags are added only for solo threads.
		message.setCState(mApplication.getContactBusiness().getCStateMessage(thread));
		// map to packet
		ReengMessagePacket videoPacket = mApplication.getMessageBusiness().getOutgoingMessageProcessor()
				.mapVideoMessageToPacket(message, mediaModel, thread);
		/** them tag opr*/
		String toOpr = "";
		if (thread != null && thread.getThreadType() == 0) {
			CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(thread.getSoloNumber());
			toOpr = cPresence.getOperatorPresence();
			videoPacket.setUsingDesktop(cPresence.getUsingDesktop());
		}
		videoPacket.setToOpr(toOpr);
		videoPacket.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
		sendXmppPacket(videoPacket);
	}

	/**
	 * The common send path. It drops the packet when not authenticated, and logs every exception
	 * without throwing it, so callers cannot tell whether the packet was sent.
	 */
	public void sendXmppPacket(final Packet packet) {
		if (!isAuthenticated()) {
			Log.i(TAG, "sendXmppPacket !isAuthenticated() ???????????????????????");
			return;
		}
		try {
			mConnection.sendPacket(packet);
		} catch (NullPointerException npe) {
			Log.e(TAG, "Exception", npe);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}

	/**
	 * Feeds the time check in sendPacketPing, so regular traffic can delay the next ping.
	 */
	public void setLastTimeOfReceivedPacket(long lastTimeOfReceivedPacket) {
		this.lastTimeOfReceivedPacket = lastTimeOfReceivedPacket;
	}

	public void setNeedSendIQUpdate(boolean needSendIQUpdate) {
		this.needSendIQUpdate = needSendIQUpdate;
	}

	/**
	 * Has no effect while mConfig is null, for example after manualDisconnect, until the config is
	 * rebuilt.
	 */
	public void setTokenForConfig(String token) {
		if (mConfig != null) {
			mConfig.setToken(token);
		}
	}

	/**
	 * Written only by notifyXMPPConnected. It stays 0 until the first successful connection.
	 */
	private static long lastTimeConnectedSucceed = 0;
	public static long getLastTimeConnectedSucceed() {
		return lastTimeConnectedSucceed;
	}

	public void sendDeliverMessage(ReengMessagePacket message, int threadType,
			boolean checkMyself, boolean promotionRegStt, String idCamp, String nameCamp) {
		// Only the part before '@' is kept, for example "12345" from "12345@reeng/reeng".
		String from = message.getFrom().split("@")[0];
		// Acknowledges only stored messages that have a packet id. noStore messages and messages
		// without an id get no delivered event.
		if (!message.isNoStore() && !TextUtils.isEmpty(message.getPacketID())) {
			Log.i(TAG, "sendDeliverMessage to " + from);
			ReengEventPacket packetDeliver = new ReengEventPacket();
			packetDeliver.setEventType(ReengEventPacket.EventType.delivered);
			packetDeliver.addToListIdOfEvent(message.getPacketID());
			if (threadType == 0) {
				packetDeliver.setType(ReengMessagePacket.Type.chat);
				packetDeliver.setTo(from + "@reeng/reeng");
				packetDeliver.setFromOpr(mApplication.getReengAccountBusiness().getOperator());
				/** them tag opr*/
				CPresence cPresence = mApplication.getMessageBusiness().getCPresenceByJid(from);
				packetDeliver.setToOpr(cPresence.getOperatorPresence());
				packetDeliver.setUsingDesktop(cPresence.getUsingDesktop());
			} else if (threadType == 1) {
				packetDeliver.setType(ReengMessagePacket.Type.groupchat);
				packetDeliver.setSender(message.getSender());
				packetDeliver.setTo(from + "@muc.reeng/reeng");
			} else if (threadType == 3) {
				packetDeliver.setType(ReengMessagePacket.Type.roomchat);
				packetDeliver.setSender(message.getSender());
				packetDeliver.setTo(from + "@room.reeng/reeng");
			} else if (threadType == 2) {
				packetDeliver.setType(ReengMessagePacket.Type.offical);
				packetDeliver.setSender(message.getSender());
				packetDeliver.setTo(from + "@offical.reeng/reeng");
				packetDeliver.setIdCamp(idCamp);
				packetDeliver.setNameCamp(nameCamp);
			} else if (threadType == 4) {
				packetDeliver.setType(ReengMessagePacket.Type.chat);
				packetDeliver.setTo(from + "@broadcast.reeng/reeng");
				packetDeliver.setSender(message.getSender());
			}
			// Generated before the subtype is chosen below, so the id is built from the packet's
			// initial subtype.
			packetDeliver.setPacketID(PacketMessageId.getInstance().genPacketId(packetDeliver.getType().toString(),
					packetDeliver.getSubType().toString()));
			// if send my self // restore send my self
			if (threadType == 0 && mApplication.getReengAccountBusiness
					().getJidNumber
					() != null && mApplication.getReengAccountBusiness().getJidNumber()
					.equals(from)) {
				packetDeliver.setNoStore(true);
				packetDeliver.setSubType(ReengMessagePacket.SubType.no_route);
			} else {
				if (message.getSubType() == ReengMessagePacket.SubType.restore) {
					packetDeliver.setSubType(ReengMessagePacket.SubType.no_route);
					packetDeliver.setNoStore(true);
				} else {
					packetDeliver.setSubType(ReengMessagePacket.SubType.event);
					// check co thong bao seen hay ko
					if (checkMyself
							&& promotionRegStt) {
						packetDeliver.setSeenState(0);
						mMessageRetryManager.addToSendingSeenMap(packetDeliver);
					} else {
						packetDeliver.setSeenState(-1);
					}
				}
			}
			sendXmppPacket(packetDeliver);
		}
	}
}
