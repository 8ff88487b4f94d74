/*
 * OkHttp interceptor that adds token, tokenType, timestamp and project headers to each request,
 * logs the URL and the headers with the token removed, then proceeds with the rewritten request.
 */
package app.base.core.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import qsch.qtech.qtech.qtech.else_.FlagProvider;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder build = request.newBuilder();
        // Whole seconds, so 12999 ms gives 12.
        long l = System.currentTimeMillis() / 1000;
        // addHeader appends, so a token header already on the request would be sent twice rather
        // than replaced.
        build.addHeader("token", SessionUtils.getToken());
        // tokenType is 9 with project "yiyuanA" when the flag is off, and 11 with "yiyuanB"
        // otherwise.
        build.addHeader("tokenType", (FlagProvider.isFlagOff() ? 9 : 11) + "");
        build.addHeader("timestamp", l + "");
        build.addHeader("project", FlagProvider.isFlagOff() ? "yiyuanA" : "yiyuanB");

        Logger2.log("header:==", build.build().url());
        // token 不写入日志
        Logger2.log("header:==", build.build().headers().newBuilder().removeAll("token").build().toString());
        request = build.build();
        return chain.proceed(request);
    }
}
