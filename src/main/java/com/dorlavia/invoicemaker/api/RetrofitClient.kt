/*
 * Lazily builds the single ApiInterface on first use: Retrofit with Gson conversion through
 * App.gson, RxJava2 call adapters, and an OkHttp client carrying RetrofitInterceptor. hasNetwork
 * is a separate connectivity check that screens run before making requests.
 */
package com.dorlavia.invoicemaker.api

import android.content.Context
import android.net.ConnectivityManager

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.utils.App

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the app: base URL from R.string.BASE_URL, the signed-in user's token
 * on every request.
 */
object RetrofitClient {
    /**
     * Renaming the getter to api() keeps it from clashing on the JVM with getApi(), which returns
     * the same lazy instance.
     */
    @get:JvmName("api")
    val api: ApiInterface by lazy { createApiService() }

    fun getApi(): ApiInterface = api

    @JvmStatic
    fun createRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(App.instance.getString(R.string.BASE_URL))
        .client(OkHttpClient.Builder().addInterceptor(RetrofitInterceptor(0)).build())
        .addConverterFactory(GsonConverterFactory.create(App.gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @JvmStatic
    fun createApiService(): ApiInterface = createRetrofit().create(ApiInterface::class.java)

    @JvmStatic
    fun interceptPrimary(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + App.API_TOKEN).build())

    @JvmStatic
    fun interceptSecondary(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    @Suppress("DEPRECATION")
    fun hasNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network at all.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
