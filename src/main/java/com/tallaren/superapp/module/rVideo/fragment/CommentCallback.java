/*
 * Retrofit callback for one page of comments. On success it replaces the fragment's comment list
 * with what filterRepliesByUser keeps for userId, shows viewFeed only for an empty comment list,
 * and gives the list to the adapter. It then passes a new LoadMoreClickListener, sharing a
 * one-element threshold array, to the comment RecyclerView. Failures are only logged.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import model.CommentResponse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.LogUtil;

class CommentCallback implements Callback<CommentResponse> {
        /**
         * These fields are read later by LoadMoreClickListener to request the next page and grow
         * its threshold.
         */
        final RVideoDetailFragment fragment;
        final String userId;
        final String pageUrl;
        final int pageSize;

        CommentCallback(RVideoDetailFragment fragment, String userId, String url, int size) {
            this.fragment = fragment;
            this.userId = userId;
            this.pageUrl = url;
            this.pageSize = size;
        }

        @Override // retrofit2.Callback
        public void onFailure(Call<CommentResponse> call, Throwable throwable) {
            LogUtil.log(this.fragment.tag, "onFailure: " + throwable.getMessage());
        }

        @Override // retrofit2.Callback
        public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
            try {
                if (response.body() != null) {
                    // Clearing first means the list holds only this reply's comments, not those
                    // from earlier replies.
                    this.fragment.commentItems.clear();
                    // A null comment list leaves viewFeed as it was.
                    if (null != response.body().getComments()) {
                        if (response.body().getComments().size() == 0) {
                            this.fragment.viewFeed.setVisibility(View.VISIBLE);
                        } else {
                            this.fragment.viewFeed.setVisibility(View.GONE);
                        }
                    }
                    this.fragment.commentItems.addAll(this.fragment.filterRepliesByUser(this.userId, response.body().getComments()));
                    this.fragment.commentAdapter.setItems(this.fragment.commentItems);
                    // Held in an array so the listener can raise it in place; with 10 items kept
                    // it starts at 10.
                    int[] threshold = {this.fragment.commentItems.size()};
                    RecyclerView recyclerView = this.fragment.rcvCommentList;
                    if (recyclerView != null) {
                        recyclerView.l(new LoadMoreClickListener(this, 5, threshold));
                    }
                }
            } catch (Exception e) {
                String str = this.fragment.tag;
            }
        }
    }
