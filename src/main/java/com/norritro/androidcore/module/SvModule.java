/*
 * Builds app-wide messaging and networking objects for an object graph, with the debug flag given
 * at construction deciding how much is logged. The event bus and the JSON mapper are marked as
 * singletons. Each request for a Retrofit.Builder creates a new OkHttpClient whose interceptor
 * times every call and, in debug mode, logs the request and the response to Logcat. The shared
 * ObjectMapper feeds the Jackson converter of every builder. When a response body is logged, the
 * interceptor reads it into a string and returns a rebuilt response that carries that string, so
 * callers still get the body.
 */
package com.norritro.androidcore.module;

import android.app.Application;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.framework.PostFromAnyThreadBus;
import com.norritro.androidcore.util.JSONUtils;
import com.squareup.otto.Bus;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
public class SvModule {

    private Application app;
    /**
     * Fixed at construction and read on every intercepted call, so logging cannot be switched on
     * or off later.
     */
    private boolean isDebug;

    public SvModule(Application app, boolean isDebug) {
        this.app = app;
        this.isDebug = isDebug;
    }

    @Provides
    @Singleton
    public Bus provideOttoBus() {
        // With @Singleton, one bus serves the whole component, so every poster and subscriber
        // shares it.
        return new PostFromAnyThreadBus(isDebug);
    }

    @Provides
    @Singleton
    public ObjectMapper provideObjectMapper(){
        return JSONUtils.getObjectMapper();
    }

    @Provides
    public  Retrofit.Builder provideRetrofitBuilder(ObjectMapper mapper){
        // A new client is built on every call because this method is unscoped, so builders
        // obtained separately do not share a client.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if(isDebug) {
                            //============================== Logging ====================================
                            final Buffer buffer = new Buffer();
                            final RequestBody requestBody = request.body();
                            Log.d("Retrofit", "============================== Start Request =====================================");
                            Log.d("Retrofit", "Request URL: " + request.url().toString());
                            Log.d("Retrofit", "Request Headers: " + request.headers());
                            if (requestBody != null) {
                                request.body().writeTo(buffer);
                                Log.d("Retrofit", "Request Body: \n" + buffer.readUtf8());
                            }
                            Log.d("Retrofit", "============================== End Request   =====================================");
                        }

                        // The timing brackets only chain.proceed, so it covers everything after
                        // this interceptor in the chain, including the network exchange, but not
                        // the request logging above.
                        final long t1 = System.currentTimeMillis();
                        final Response response = chain.proceed(request);
                        final long t2 = System.currentTimeMillis();
                        final long responseTime = t2 - t1; // calculate the response time by subtracting timestamp received after getting response from timestamp before the call

                        ResponseBody responseBody = null;
                        String responseBodyString = "";
                        boolean bodyRead = false;

                        if(isDebug) {
                            //============================== Logging ====================================
                            responseBody = response.body();

                            Log.d("Retrofit", "============================== Start Response =====================================");
                            Log.d("Retrofit", "Response URL: " + response.request().url().toString());
                            Log.d("Retrofit", "Response Status Code: " + response.code());
                            Log.d("Retrofit", "Headers: " + response.headers());

                            // Only a textual body (text/*, JSON or XML) is read fully into memory
                            // by string(), which consumes the original stream. Any other body,
                            // including one with no Content-Type header, is passed on unread.
                            if (!"zip".equalsIgnoreCase(response.headers().get("Content-Type")) && responseBody != null
                                    && isTextBody(responseBody.contentType())) {
                                responseBodyString = responseBody.string();
                                bodyRead = true;
                            }
                            // responseTime is in milliseconds: a call sent at t1 = 1000 and
                            // answered at t2 = 1250 logs 250. A body that was not read logs as an
                            // empty string.
                            Log.d("Retrofit", String.format("Response from %s in %d%n%s", response.request().url().toString(), responseTime, responseBodyString));
                            Log.d("Retrofit", "============================== End Response   =====================================");

                            // The body stream can only be read once, so hand on a copy of what was logged
                            if (!bodyRead) {
                                return response;
                            }
                            // The new body is built from the logged string with the original
                            // content type, so a downstream reader sees the same text even though
                            // string() has already consumed the original stream.
                            return response.newBuilder()
                                    .body(ResponseBody.create(response.body().contentType(), responseBodyString))
                                    .build();
                        }
                        else {
                            return response;
                        }
                    }
                })
        .build();

        // Only the converter and the client are set; the caller must add a base URL before
        // Retrofit's build() will succeed.
        return new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .client(client);
    }

    /**
     * Decides which content types the logger reads as text: any top-level text type, or a subtype
     * containing json or xml. For example, application/json and application/atom+xml match,
     * image/png does not, and a missing type returns false.
     */
    private static boolean isTextBody(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equalsIgnoreCase(type.type()) || subtype.contains("json") || subtype.contains("xml");
    }
}
