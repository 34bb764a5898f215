/*
 * Loads chat thumbnails and song avatars into ImageViews with Glide. It uses a lazily created
 * singleton whose application context serves every Glide.with call. displayImageThreadChat chooses
 * between a default drawable, a remote thumbnail and a local file. The choice depends on the
 * requested size, the file path, and the message's status and direction. The remote thumbnail URL
 * is the configured image domain joined to the message's direct media link.
 */
package com.tallaren.superapp.helper;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.util.Log;

import java.io.File;

public class GlideHelper {

    private static final String TAG = GlideHelper.class.getSimpleName();
    public static final String FILE_PATH = "file://";
    public static GlideHelper mInstance;
    private ApplicationController mApp;

    public GlideHelper(ApplicationController mApp) {
        this.mApp = mApp;
    }

    /**
     * The app passed on the first call is kept; later arguments are ignored.
     */
    public static synchronized GlideHelper getInstance(ApplicationController mApp) {
        if (mInstance == null) {
            mInstance = new GlideHelper(mApp);
        }
        return mInstance;
    }

    public void displayImageThreadChat(ImageView imageView, ReengMessage message, int width, int height) {
        if (imageView == null || message == null) return;
        Log.i(TAG, "width: " + width + " height: " + height);
        int defaultImage;
        boolean isVideo = false;
        // Only shareVideo gets the video placeholder; every other type, including image, uses the
        // image placeholder.
        if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
            isVideo = true;
            defaultImage = R.drawable.ic_videos_default;
        } else {
            defaultImage = R.drawable.ic_images_default;
        }

        // With a zero dimension there is no size to override to, so the default drawable is shown
        // and nothing else is loaded.
        if (width == 0 || height == 0) {
            Glide.with(mApp).load(defaultImage).into(imageView);
            return;
        }

        // This remote or placeholder branch runs when there is no file path. It also runs when the
        // status is neither 4 nor 8 and the message was not sent from this side. For example, a
        // received message with status 4 and a path goes to the local branch.
        if (TextUtils.isEmpty(message.getFilePath()) || (message.getStatus() != 4 && message.getStatus() != 8 && message.getDirection() != ReengMessageConstant.Direction.send)) {
            // Only image messages with no local path but with a direct link fetch the remote
            // thumbnail here. Videos get the static placeholder.
            if (message.getMessageType() == ReengMessageConstant.MessageType.image && TextUtils.isEmpty(message.getFilePath()) && !TextUtils.isEmpty(message.getDirectLinkMedia())) {
                // The domain and link are joined as they are, with no separator added.
                String urlThumb = UrlConfigHelper.getInstance(mApp).getDomainImage() + message.getDirectLinkMedia();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_images_default)
                        .error(R.drawable.ic_images_default)
                        .override(width, height)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // DiskCacheStrategy.RESOURCE caches the decoded, resized result rather than the
                // original download.
                Glide.with(mApp).load(urlThumb).apply(options.fitCenter()).into(imageView);
            } else {
                if (isVideo)
                    imageView.setImageResource(R.drawable.ic_videos_default);
                else
                    imageView.setImageResource(R.drawable.ic_images_default);
            }
        } else {
            // The path stays empty when neither file exists and there is no direct link. The local
            // load below then runs with that empty path.
            String path = "";
            if (!TextUtils.isEmpty(message.getFilePath())) {
                File file = new File(message.getFilePath());
                if (file.exists()) {
                    path = message.getFilePath();
                } else if ((new File(GlideHelper.FILE_PATH + message.getFilePath())).exists()) {
                    path = GlideHelper.FILE_PATH + message.getFilePath();
                } else if (!TextUtils.isEmpty(message.getDirectLinkMedia())) {
                    String urlThumb = UrlConfigHelper.getInstance(mApp).getDomainImage() + message.getDirectLinkMedia();
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_images_default)
                            .error(R.drawable.ic_images_default)
                            .override(width, height)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(mApp).load(urlThumb).apply(options.fitCenter()).into(imageView);
                    return;
                }
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .override(width, height);
            // asBitmap asks for a single still bitmap. The placeholder and error drawables follow
            // the message type chosen above.
            Glide.with(mApp).asBitmap().load(Uri.fromFile(new File(path))).apply(options.fitCenter()).into(imageView);

        }
    }

    /**
     * The same drawable is used while loading and when the load fails.
     */
    public void setSongAvatar(ImageView imageView, String songAvatarUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_keeng)
                .error(R.drawable.ic_keeng);
        Glide.with(mApp).load(songAvatarUrl).apply(options).into(imageView);
    }
}
