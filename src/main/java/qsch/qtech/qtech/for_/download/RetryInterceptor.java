package qsch.qtech.qtech.for_.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import qsch.qtech.qtech.user.IoUtils;

public class RetryInterceptor implements Interceptor {
    public int retryNum = 0;// 假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
    public int maxRetries;

    public RetryInterceptor(int maxRetries) {
        super();
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        System.out.println("retryNum="+retryNum);
        Response response = chain.proceed(request);
        // Each unsuccessful response is closed before the next try, with a 1.5 s pause between
        // tries. retryNum is a field that is never reset, so the retry budget is shared by every
        // request through this instance.
        while(!response.isSuccessful() && retryNum < maxRetries){
            IoUtils.closeQuietly(response);
            retryNum++;
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            response = chain.proceed(request);
        }
        return response;

    }

}
