/*
 * Reacts to XMPP connection events and network connectivity changes by disconnecting through the
 * manager and, when internet is available, logging in again by token or starting the IM service. A
 * "conflict" stream error instead posts LogoutByConflict without reconnecting. The connection type
 * is remembered between connectivity callbacks, so a switch between types 1 and 0 forces a
 * disconnect even while the session is up.
 */
package com.tallaren.superapp.network.xmpp;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.NetworkConnectivityChangeListener;
import com.tallaren.superapp.newui.eventbus.LogoutByConflict;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.StreamError;

public class XMPPConnectionListener2 implements ConnectionListener,
		NetworkConnectivityChangeListener {
	private static final String TAG = "XMPPConnectionListener2";

	private ApplicationController mContext;
	/**
	 * Last network type seen; set in the constructor and overwritten at the end of each
	 * connectivity callback.
	 */
	private int connectedType;
	private XMPPManager mXmppManager;
	private XMPPConnection mXMPPConnection;

	public XMPPConnectionListener2(ApplicationController mContext,
								   XMPPConnection xMPPConnection , XMPPManager xmppManager) {
		super();
		this.mContext = mContext;
		this.mXMPPConnection = xMPPConnection;
		this.mXmppManager = xmppManager;
		connectedType = NetworkHelper.checkTypeConnection(mContext);
		Log.i(TAG, "connectedType = " + connectedType);

	}

	/**
	 * Reconnects by token only if the application is ready; otherwise it starts the IM service
	 * instead of calling connectByToken.
	 */
	private void loginByToken() {
		ApplicationController myApp = ((ApplicationController) mContext
				.getApplicationContext());
		if(myApp.isReady())
		{
			myApp.connectByToken();
		}
		else
		{
			myApp.startIMService();
		}
	}

	private void manualDisconnect() {
		mXmppManager.manualDisconnect();

	}

	@Override
	public void connectionClosed() {
		Log.i(TAG, "connectionClosed");
		mContext.logDebugContent("received </stream> --> close connection");
		manualDisconnect();
		if (NetworkHelper.isConnectInternet(mContext)) {
			loginByToken();
		}
	}

	@Override
	public void connectionClosedCompleted() {
		Log.i(TAG, "connectionClosedCompleted");
	}

	@Override
	public void connectionClosedOnError(Exception arg0) {
		Log.e(TAG, "connectionClosedOnError", arg0);
		if (arg0 instanceof XMPPException) {
			XMPPException xmppException = (XMPPException) arg0;
			StreamError streamError = xmppException.getStreamError();
			// A conflict skips the reconnect below; logging out is left to subscribers of the
			// posted event.
			if (streamError != null && "conflict".equals(streamError.getCode())) {
				manualDisconnect();
				EventBus.getDefault().post(new LogoutByConflict());
				return;
			}

		}

		// Any other error, including a non-XMPP exception, disconnects first and reconnects only
		// when internet is available.
		manualDisconnect();
		if (NetworkHelper.isConnectInternet(mContext)) {
			loginByToken();
		}
	}


	@Override
	public void onConnectivityChanged(boolean isConnected, int connectedType) {
		Log.f(TAG, "[ACME] Network Connection has been changed: " + isConnected);
        mContext.logDebugContent("[ACME] Network Connection has been changed: " + isConnected);
		if (isConnected) {
			// A null connection falls to the else branch, so no reconnect is tried.
			if (mXMPPConnection != null
					&& (!mXMPPConnection.isConnected() || !mXMPPConnection.isAuthenticated())) {
				Log.i(TAG, "[ACME] Call connectByToken when network is changed to available status");
				// short pause before reconnecting
				try {
					Thread.sleep(150);
				} catch (Exception e){
					Log.e(TAG,"Exception",e);
				}
				loginByToken();
			} else {
				Log.i(TAG,"preConnectedType = "+ this.connectedType + " newConnectedType = " + connectedType);
				// Example: a previous type of 1 and a new type of 0, or 0 and 1, disconnect; 1 to
				// 1 or 1 to 2 leave the live session alone.
				if ((this.connectedType != connectedType) && ((this.connectedType == 1 && connectedType == 0)
						|| (this.connectedType == 0 && connectedType == 1))) {
					manualDisconnect();
				}
			}
		} else {
			manualDisconnect();
		}
		// Stored on every path so that the next callback compares against this one.
		this.connectedType = connectedType;
	}

	@Override
	public void reconnectingIn(int arg0) {

	}

	@Override
	public void reconnectionFailed(Exception arg0) {
		Log.i(TAG, "reconnectionFailed");

	}

	@Override
	public void reconnectionSuccessful() {

	}
}
