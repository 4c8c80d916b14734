/*
 * Builds one Retrofit instance for the AB experiment API and hands it out through
 * getNetworkClient. It sets up an OkHttp client with fixed timeouts, a Chucker capture
 * interceptor, a full-body logger and a header interceptor filled from settings. Retrofit then
 * points at a dev or production base URL and uses a kotlinx JSON converter.
 */
package `in`.elveza.abexperiment.data.remote

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import `in`.elveza.abexperiment.AbExperimentSettings
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Retrofit client for the AB experiment API
 */
internal class AbExperimentRetrofitClient(
    context: Context,
    private val settings: AbExperimentSettings,
) {

    private val contentType = "application/json".toMediaType()

    /**
     * Application interceptors run in the order they are added, so the capture and logging
     * interceptors see each request before the x-kb headers are attached.
     */
    private val okHttpClient: OkHttpClient =
        OkHttpClient().newBuilder()
            .readTimeout(90, TimeUnit.SECONDS)
            .connectTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .addInterceptor(ChuckerInterceptor(context))
            .addInterceptor(getLoggingInterceptor())
            .addInterceptor(
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // Header values are read from settings on every request, not once when the
                        // client is built. addHeader appends a value and does not replace an
                        // existing header of the same name.
                        val request: Request = chain.request().newBuilder()
                            .addHeader("x-kb-platform", settings.abClientData.platform)
                            .addHeader("x-kb-app-name", settings.abClientData.appName)
                            .addHeader("x-kb-app-version", settings.abClientData.appVersion)
                            .addHeader("x-kb-app-locale", settings.abClientData.appLocale)
                            .build()
                        return chain.proceed(request)
                    }
                }
            )
            .build()

    /**
     * Property initializers run top to bottom, so okHttpClient and contentType must stay declared
     * above this line for Retrofit to be built with them.
     */
    private val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(getBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(Json.asConverterFactory(contentType))
            .build()

    private fun getBaseUrl(): String {
        // Dev mode always uses the fixed dev host. Otherwise the elveza.abBaseUrl system property
        // can override the production default.
        return if (settings.isDevMode) "https://api.dev-0.abservice.example/" else System.getProperty("elveza.abBaseUrl", "https://api.abservice.example/")
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun getNetworkClient(): Retrofit = retrofit
}
