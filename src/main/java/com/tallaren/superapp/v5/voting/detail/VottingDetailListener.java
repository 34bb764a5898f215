/*
 * Declares the callbacks for taps on a member's picture, video, voice or vote control on the
 * voting detail screen.
 */
package com.tallaren.superapp.v5.voting.detail;

import com.tallaren.superapp.v5.voting.detail.holder.VottingDetailMusicHolder;
import com.tallaren.superapp.v5.voting.model.MemberVottingModel;

public interface VottingDetailListener {
    void onClickPicture(MemberVottingModel member);
    void onClickVideo(MemberVottingModel member);
    /**
     * Also passes the music holder that owns the tapped voice control.
     */
    void onClickVoice(MemberVottingModel member, VottingDetailMusicHolder holder);
    void onClickVote(MemberVottingModel member);
}
