package qsch.qtech.qtech.for_.download;

import java.io.IOException;
import java.io.InterruptedIOException;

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
        int retryCount = 0;
        System.out.println("retryNum="+retryCount);
        Response response = chain.proceed(request);
        // Each unsuccessful response is closed before the next try, with a 1.5 s pause between
        // tries. The retry count is local, so each request gets its own retry budget.
        while(!response.isSuccessful() && retryCount < maxRetries){
            IoUtils.closeQuietly(response);
            retryCount++;
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }
            response = chain.proceed(request);
        }
        return response;

    }

}
