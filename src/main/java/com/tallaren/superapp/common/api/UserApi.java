/*
 * Declares the user-profile network operations and their callback interfaces; UserImpl implements
 * each one, reporting results through these callbacks or ApiCallbackV2.
 */
package com.tallaren.superapp.common.api;

import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public interface UserApi {
    void getAvatars(CompositeDisposable compositeDisposable, String contact, AvatarCallback callback);

    void getInfoAnonymous(String key, ApiCallbackV2<String> callback);

    void removeAvatar(CompositeDisposable compositeDisposable, String id, RemoveAvatarCallback callback);

    void removeImageAlbum(CompositeDisposable compositeDisposable, ImageProfile imageProfile, ProfileRequestHelper.onResponseRemoveImageProfileListener callback);

    void setRegId(String regId);

    void unregisterRegid();

    /**
     * In UserImpl, onRemoveSuccess receives the lavatar id taken from the server reply, and
     * onRemoveFail gets either a transport error or a generic message for a non-200 code.
     */
    interface RemoveAvatarCallback {
        void onRemoveSuccess(String id);

        void onRemoveFail(String msg);
    }

    /**
     * UserImpl calls onGetAvatarError for non-200 codes as well as transport failures, and calls
     * onGetAvatarCompleted from the request's completion hook.
     */
    interface AvatarCallback {
        void onGetAvatarCompleted();

        void onGetAvatarError(String s);

        void onGetAvatarSuccess(ArrayList<ImageProfile> arrImages);
    }
}
