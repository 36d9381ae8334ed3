/*
 * Builds the networking and storage objects that Hilt shares across the whole app. Four Retrofit
 * instances are told apart by @Named qualifiers, and each provide method turns one of them into
 * its service interface. Three of them use the unqualified OkHttpClient; the "anteater" one takes
 * a separate client under the "okHttpClientAnteater" qualifier, which has its own timeouts. Both
 * clients start from the single interceptor list and then add a User-Agent interceptor last. Every
 * provider is @Singleton, so each object is created once and reused.
 */
package com.melvirel.claroshop.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.melvirel.claroshop.connectivity.api.ConnectionAnteaterModel
import com.melvirel.claroshop.connectivity.api.ConnectionModel
import com.melvirel.claroshop.connectivity.api.ConnectionT1Model
import com.melvirel.claroshop.connectivity.api.ConnectionYotpoModel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Retrofit requires a base URL that ends in "/"; without it, baseUrl throws
     * IllegalArgumentException. Endpoint paths in ConnectionModel resolve against this base.
     */
    @Provides
    @Named("sanborns")
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://csapi.shop.example/")
            .client(okHttpClient)
            .build()
    }
    @Provides
    @Named("t1")
    @Singleton
    fun provideT1(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.payments.example/")
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("yotpo")
    @Singleton
    fun provideRetrofitYotpo(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://seapi.store.example/yotpo/v1/widget/YOTPO_APP_KEY/")
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("anteater")
    @Singleton
    fun provideRetrofitAnteater(@Named("okHttpClientAnteater")okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://www.shop.example/anteater/")
            .client(okHttpClient)
            .build()
    }

    /**
     * retrofit.create returns a proxy for the interface, and each call on it becomes a request
     * against the base URL of the Retrofit that the qualifier selects.
     */
    @Provides
    @Singleton
    fun provideApi(@Named("sanborns")retrofit: Retrofit): ConnectionModel{
        return  retrofit.create(ConnectionModel::class.java)
    }

    @Provides
    @Singleton
    fun provideApiT1(@Named("t1")retrofit: Retrofit): ConnectionT1Model {
        return  retrofit.create(ConnectionT1Model::class.java)
    }

    @Provides
    @Singleton
    fun provideApiYotpo(@Named("yotpo") retrofit: Retrofit): ConnectionYotpoModel{
        return  retrofit.create(ConnectionYotpoModel::class.java)
    }

    @Provides
    @Singleton
    fun provideApiAnteater(@Named("anteater") retrofit: Retrofit): ConnectionAnteaterModel{
        return  retrofit.create(ConnectionAnteaterModel::class.java)
    }

    /**
     * MODE_PRIVATE limits the settingsClaro file to this app. SharedPreferencesManager receives
     * this same instance, so all of its reads and writes go to this one file.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("settingsClaro", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(interceptors: ArrayList<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)

        // The list entries are added first, so they run before the User-Agent interceptor and see
        // each request before that header is set.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        // Rebuilds each outgoing request with User-Agent set, replacing any earlier value, while
        // keeping the same method and body. It then passes the request on down the chain.
        builder.addInterceptor {
            val request = it.request()
            return@addInterceptor it.proceed(
                request.newBuilder()
                    .header("User-Agent", "GS Shop App/v14.6 (" + Build.MODEL + ")")
                    .method(request.method, request.body)
                    .build()
            )
        }
        return builder.build()
    }

    @Provides
    @Named("okHttpClientAnteater")
    @Singleton
    fun provideOkHttpClientAnteater(interceptors: ArrayList<Interceptor>): OkHttpClient {
        val builder  = OkHttpClient.Builder()
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        // Timeouts here are 60 s connect, 30 s read and 15 s write, against one minute for each in
        // the default client.
        builder.connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor{
            val request = it.request()
            return@addInterceptor it.proceed(
                request.newBuilder()
                    .header("User-Agent", "GS Shop App/v14.6 (" + Build.MODEL + ")")
                    .method(request.method, request.body)
                    .build()
            )
        }
        return builder.build()
    }

    @Singleton
    @Provides
    fun provideInterceptors(): ArrayList<Interceptor> {
        val interceptors = ArrayList<Interceptor>()
        // Level.NONE makes this interceptor log nothing. Both clients share this list, so raising
        // the level would log the traffic of all four Retrofits.
        interceptors.add(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        return interceptors
    }
}
