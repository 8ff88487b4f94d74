/*
 * Registers one request listener for every Glide load in the app. It reports a failed load to
 * ErrorReporter when any root cause is an HTTP error and otherwise does nothing.
 */
package com.dalsalor.yiyuan.utils.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import cloud.talrolor.common.user.report.ErrorReporter;

@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        builder.addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                if(e==null) return false;
                // Only the first HttpException among the root causes is reported, so one failed
                // load yields at most one report.
                for(Throwable cause:e.getRootCauses()){
                    if(cause instanceof HttpException){
                        ErrorReporter.reportError(cause);
                        break;
                    }
                }
                // Returning false lets Glide carry on with its usual failure handling, such as
                // notifying the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                // Successful loads are not touched.
                return false;
            }

        });
    }
}
