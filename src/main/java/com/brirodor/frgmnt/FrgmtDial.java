/*
 * Runs the voice-call screen on top of FrgmtBaseCall. It inflates the layout and wires the end,
 * mute and speaker buttons. The mute and speaker handlers flip a flag, swap the button icon and
 * pass the new state to EasyPhoneHelper. onAttach marks the call as non-video before any view
 * exists. Between onResume and onPause a headset-plug receiver is registered: it skips its first
 * broadcast and routes each later one through the speaker toggle.
 */
package com.brirodor.frgmnt;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirodor.AppResourceIds;
import com.brirodor.HeadsetPlugReceiver;
import com.xuchongyang.easyphone.EasyPhoneHelper;

public class FrgmtDial extends FrgmtBaseCall {
    private ImageView imageMute;
    private ImageView imageSpeaker;
    private boolean isMute = false;

    /**
     * textTime is an inherited field, filled here so the base class has the timer view. The other
     * views are kept in fields because the toggles change their icons later.
     */
    private View createViews(int layoutId, @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(layoutId, container, false);
        textTime = view.findViewById(AppResourceIds.id.textTime);
        imageMute = view.findViewById(AppResourceIds.id.imageMuteCall);
        imageSpeaker = view.findViewById(AppResourceIds.id.imageSpeaker);
        ImageView imageEndCall = view.findViewById(AppResourceIds.id.imageEndCall);
        imageEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEndCall();
            }
        });
        imageMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMute();
            }
        });
        imageSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSpeaker();
            }
        });

        return view;
    }

    /**
     * The icon and the helper call both follow the new value of isMute, so the screen and the
     * audio state move together as long as only this method changes the flag.
     */
    private void doMute() {
        if (isMute) {
            isMute = false;
            imageMute.setImageResource(AppResourceIds.drawable.ic_state_dial_mute);
        } else {
            isMute = true;
            imageMute.setImageResource(AppResourceIds.drawable.ic_state_dial_unmute);
        }
        EasyPhoneHelper.setMute(isMute);
    }

    /**
     * isSpeakerOn is inherited. Callers may preset it before calling, as the headset listener
     * does, and this method then flips whatever value it finds.
     */
    private void doSpeaker() {
        if (isSpeakerOn) {
            isSpeakerOn = false;
            imageSpeaker.setImageResource(AppResourceIds.drawable.ic_state_dial_not_spkear);
        } else {
            isSpeakerOn = true;
            imageSpeaker.setImageResource(AppResourceIds.drawable.ic_state_dial_speaker);
        }
        EasyPhoneHelper.setSpeaker(isSpeakerOn);
        Boolean.toString(isSpeakerOn);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // These inherited fields are set at attach time, before onCreateView, so they are in place
        // once the view exists.
        callNumber = "voicecall";
        isVideo = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createViews(AppResourceIds.layout.frgmt_customer_dial_sdk, inflater, container);
    }

    @Override
    protected void connectToCallService() {
        connectToCallServiceWithPemission(new String[]{"android.permission.USE_SIP", "android.permission.RECORD_AUDIO"});
    }


    /**
     * The listener does nothing until onResume registers it with the activity.
     */
    HeadsetPlugReceiver headsetPlugReceiver = new HeadsetPlugReceiver(new HeadsetPlugReceiver.Listener() {
        @Override
        public void onHeadPhonePlugged(boolean isPlugged) {
            // the first broadcast after registering only reports the current state
            if (isOnResume){
                isOnResume = false;
                return;
            }
            // Preset then flip: plugging in (true) sets isSpeakerOn to true, and doSpeaker turns
            // it false, shows the not-speaker icon and calls setSpeaker(false). Unplugging ends
            // with the speaker on.
            isSpeakerOn = isPlugged;
            doSpeaker();

        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // The flag is raised before registering because ACTION_HEADSET_PLUG is a sticky broadcast,
        // delivered at once on registration.
        isOnResume = true;
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        getActivity().registerReceiver(headsetPlugReceiver,intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This unregister matches the register in onResume, so each resume adds exactly one
        // registration and each pause removes it.
        getActivity().unregisterReceiver(headsetPlugReceiver);

    }
}
