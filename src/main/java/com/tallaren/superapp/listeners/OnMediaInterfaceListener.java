/*
 * Declares feed navigation hooks taking a FeedModelOnMedia or a share URL. It also groups response
 * callbacks for feed, action, content, notify, comment, video and suggestion requests as nested
 * interfaces.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedAction;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedContent;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedsModel;
import com.tallaren.superapp.database.model.onmedia.RestAllNotifyModel;
import com.tallaren.superapp.database.model.onmedia.SieuHaiModel;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface OnMediaInterfaceListener {
    void navigateToComment(FeedModelOnMedia feedAction);

    void navigateToProcessLink(FeedModelOnMedia feed);

    void navigateToAlbum(FeedModelOnMedia feed);

    void navigateToVideoView(FeedModelOnMedia feed);

    void navigateToMovieView(FeedModelOnMedia feed);

    void navigateToWebView(FeedModelOnMedia feed);

    void navigateToListShare(String url);


    /**
     * Nested interfaces are implicitly public and static, and implementing the outer interface
     * does not require them. Each is implemented on its own, and single-method ones like this can
     * be lambdas.
     */
    interface GetListFeedListener {
        void onGetListFeedDone(RestAllFeedsModel response);
    }

    interface GetListFeedActionListener {
        void onGetListFeedAction(RestAllFeedAction response);
    }

    interface GetListFeedContentListener {
        void onGetListFeedContent(RestAllFeedContent response);
    }

    interface GetListNotifyListener {
        void onGetListNotifyDone(RestAllNotifyModel response);
    }

    /**
     * With two abstract methods, this interface cannot be a lambda, and neither can the other
     * success-plus-error interfaces below; each needs a class or an anonymous class.
     */
    interface GetListComment {
        void onGetListCommentSuccess(ArrayList<FeedAction> listCmd, ArrayList<UserInfo> listFriend,
                                     FeedAction parent, long totalTime);

        /**
         * The error side gets the lastId and url rather than an exception.
         */
        void onGetListCommentError(int lastId, String url);
    }

    interface GetListVideoSieuHai {
        void onGetListVideoDone(ArrayList<SieuHaiModel> listSieuHai);

        void onError(int lastId, String url);
    }

    interface OnClickItemSieuHai {
        void onClickVideoSieuHai(Video video, int position);
    }

    interface GetListSuggestFriend {
        void onGetListSuggestFriendDone(ArrayList<UserInfo> response, String desc);

        void onError(int code, String desc);
    }
}
