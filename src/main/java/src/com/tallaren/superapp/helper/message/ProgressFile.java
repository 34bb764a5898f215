/*
 * Animates the second-stage progress ring on the chat row that is showing one message's file,
 * using the row view that ProgressFileManager has registered for that message id. A ProgressFile
 * is built from a message and a Context, and showProgressSecond first confirms that the row is
 * still bound to the same message. It then posts the view changes to ProgressFileManager's
 * main-looper Handler. If the row is missing or now bound to another message, the message's
 * playing flag is cleared at once. Otherwise the flag is cleared when the animation ends or is
 * cancelled.
 */
package com.tallaren.superapp.helper.message;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.ui.DonutProgress;
import com.tallaren.superapp.util.Log;

import java.io.Serializable;

public class ProgressFile implements Serializable {
    private static final String TAG = ProgressFile.class.getSimpleName();
    private Context mContext;
    private ReengMessage mReengMessage;

    public ProgressFile(ReengMessage reengMessage, Context context) {
        this.mReengMessage = reengMessage;
        this.mContext = context;
    }

    public void showProgressSecond() {
        if (mReengMessage == null)
            return;
        // Both directions are checked because rows are recycled: if row V was registered for id 7
        // and then for id 9, id 7 still maps to V, but V maps back to 9, so a call for message 7
        // skips the animation.
        final View convertView = ProgressFileManager.getConvertViewByMessageId(mReengMessage.getId());
        if (convertView != null) {
            final int messageId = ProgressFileManager.getMessageIdByConvertView(convertView);
            if (messageId == mReengMessage.getId()) {
                // The Handler is created lazily because ProgressFileManager.fressSource sets it
                // back to null.
                if (ProgressFileManager.getHandler() == null) {
                    ProgressFileManager.initHandler();
                }
                // Views may only be changed on the main thread, and this Handler is bound to the
                // main Looper, so this method may be called from any thread.
                ProgressFileManager.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        final View vLoading = convertView.findViewById(R_2.id.message_detail_file_loading);
                        final DonutProgress progressBarFirst = (DonutProgress) convertView.findViewById(R_2.id.progress_bar_first);
                        final DonutProgress progressBarSecond = (DonutProgress) convertView.findViewById(R_2.id.progress_bar_second);
                        vLoading.setVisibility(View.VISIBLE);
                        progressBarFirst.setVisibility(View.GONE);
                        progressBarSecond.setVisibility(View.VISIBLE);
                        // loadAnimator returns a new AnimatorSet on each call, so each run
                        // animates only this row's second bar.
                        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R_2.animator.progress_anim);
                        animatorSet.setInterpolator(new DecelerateInterpolator());
                        animatorSet.setTarget(progressBarSecond);
                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                Log.i(TAG, "onAnimationStart");
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                Log.i(TAG, "onAnimationEnd");
                                vLoading.setVisibility(View.GONE);
                                mReengMessage.setPlaying(false);
                            }

                            // A cancel clears the playing flag but, unlike onAnimationEnd, leaves
                            // the loading view visible.
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                mReengMessage.setPlaying(false);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        animatorSet.start();
                    }
                });
            } else { //wtf convertView has been chaged, reuse...
                Log.i(TAG, "wtf, messageId != mReengMessage.getId()");
                mReengMessage.setPlaying(false);
            }
        } else {
            mReengMessage.setPlaying(false);
            Log.i(TAG, "convertView null");
        }
    }
}
