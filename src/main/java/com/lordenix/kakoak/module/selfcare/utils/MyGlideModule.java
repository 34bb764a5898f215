/*
 * Keeps Glide's default builder options. In registerComponents it passes registry.b a factory that
 * loads GlideUrl requests as an InputStream through the OkHttp client from
 * HttpClientProvider.getHttpClient(), so image downloads go through that client.
 */
package com.lordenix.kakoak.module.selfcare.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.b(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(HttpClientProvider.getHttpClient()));
    }
}
