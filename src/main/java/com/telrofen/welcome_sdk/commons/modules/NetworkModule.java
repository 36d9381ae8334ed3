/*
 * Supplies the SDK's HTTP stack to Dagger: two OkHttp clients, each wrapped in a Retrofit instance
 * with an RxJava 2 call adapter and ApiConfig.baseUrl. The secured client also gets an SSL-pinning
 * error interceptor and a NetworkUtils.enableSSLPinning pass; the unsecured one skips both. Both
 * clients come from one shared builder that adds optional body logging, the caller's TLS settings,
 * connectivity, authentication and download-progress interceptors, and thirty-second timeouts.
 * Download progress flows from the interceptor's callback into a singleton PublishSubject that
 * other code can observe. Every provider also steps two static counters whose parity picks its
 * branch, and the builder's logging path turns int arrays into strings through a block decoder
 * whose helpers are looked up reflectively and cached.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.ApiConfig;
import com.telrofen.welcome_sdk.commons.interceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;
import com.protection.cipher.FeistelState;
import com.a.b.ReflectionCache;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Dagger can't instantiate a module whose only constructor takes arguments, so this one must be
 * built by hand with the TLS config and logging flag and passed to the component; the Hilt install
 * check is switched off for that reason.
 */
@Module
@DisableInstallInCheck
public class NetworkModule {
    /**
     * Byte table that decodeName walks to build method names for the reflective lookups; initKeys
     * assigns it when the class loads.
     */
    public static byte[] keyBytes = null;
    public static final int keyOffset = 155;
    // Counters driving the decryption routine's branch predicates.
    private static int decryptRound;
    private static int decryptPhase;
    // Counters driving the provider methods' branch predicates.
    private static int controlState;
    private static int controlSeed;
    /**
     * Raw key words that decrypt resolves one by one through a cached reflective int-to-int call
     * before using them as its round-key schedule.
     */
    private static int[] cipherKeys;
    /**
     * TLS settings given at construction and exposed through providesSSLConfig;
     * getDefaultOkHttpBuilder accepts a null value and then leaves OkHttp's default TLS setup in
     * place.
     */
    IncodeWelcome.SSLConfig mSSLConfig;
    /**
     * When true, getDefaultOkHttpBuilder adds the body-level logging interceptor ahead of every
     * other interceptor in the shared chain.
     */
    boolean enableLogging;

    static {
        // Runs first in the static initializer, so the key table is assigned before any decodeName
        // call can read it.
        initKeys();
        decryptRound = 0;
        decryptPhase = 1;
        controlState = 0;
        controlSeed = 1;
        cipherKeys = new int[]{};
    }

    static void initKeys() {
        keyBytes = new byte[]{};
    }

    public NetworkModule(IncodeWelcome.SSLConfig mSSLConfig, boolean enableLogging) {
        this.mSSLConfig = mSSLConfig;
        this.enableLogging = enableLogging;
    }

    @Singleton
    @Provides
    IncodeWelcome.SSLConfig providesSSLConfig() {
        // Only the parity of each sum matters; storing it mod 128 keeps the counter in 0 to 127.
        // With the initial controlSeed of 1: 1 + 125 = 126 is even, so the outer branch runs; then
        // 1 + 103 = 104 is even, so the stored config is returned. An odd sum at either test ends
        // in a thrown exception instead.
        int seed = NetworkModule.controlSeed;
        int i = seed + 125;
        controlState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            IncodeWelcome.SSLConfig sslConfig = this.mSSLConfig;
            seed += 103;
            controlState = seed % 128;
            if ((seed % 2 != 0 ? 1 : 0) != 1) {
                return sslConfig;
            }
            try {
                int trap = 21 / 0;
                return sslConfig;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both Retrofit providers differ only in which named OkHttpClient they wrap; base URL and call
     * adapter are identical.
     */
    @Provides
    @Named("securedRetrofit")
    @Singleton
    Retrofit providesRetrofitApi(@Named("securedOkHttpClient") OkHttpClient okHttpClient) {
        int i = controlState + 117;
        controlSeed = i % 128;
        int parity = i % 2;
        Retrofit retrofit = createRetrofit(okHttpClient, ApiConfig.baseUrl);
        int next = controlSeed + 83;
        controlState = next % 128;
        int nextParity = next % 2;
        return retrofit;
    }

    @Provides
    @Named("unsecuredRetrofit")
    @Singleton
    Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") OkHttpClient okHttpClient) {
        int i = controlState + 123;
        controlSeed = i % 128;
        // An odd sum returns the new Retrofit; an even one builds it, drops it and throws.
        if ((i % 2 == 0 ? 74 : 59) != 74) {
            return createRetrofit(okHttpClient, ApiConfig.baseUrl);
        }
        createRetrofit(okHttpClient, ApiConfig.baseUrl);
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Provides
    @Singleton
    ConnectivityInterceptor providesConnectivityInterceptor(Application application) {
        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(application);
        int i = controlSeed + 9;
        controlState = i % 128;
        // An even sum returns the interceptor; an odd one throws instead.
        if ((i % 2 != 0 ? 49 : 67) != 49) {
            return connectivityInterceptor;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Singleton
    @Provides
    HttpLoggingInterceptor providesLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies; the interceptor
        // only reaches a client when enableLogging is true.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        int i = controlSeed + 31;
        controlState = i % 128;
        int parity = i % 2;
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    AuthenticationInterceptor providesAuthenticationInterceptor() {
        AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor();
        int i = controlState + 49;
        controlSeed = i % 128;
        // An odd sum maps to 11 and returns the interceptor; an even one throws.
        if ((i % 2 == 0 ? 84 : 11) == 11) {
            return authenticationInterceptor;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Provides
    @Singleton
    PublishSubject<DownloadProgress> providesDownloadProgressBus() {
        int i = controlState + 101;
        controlSeed = i % 128;
        int parity = i % 2;
        // Singleton, so the download-progress interceptor and every subscriber share this one
        // subject. A PublishSubject replays nothing: subscribers only see progress emitted after
        // they subscribe.
        PublishSubject<DownloadProgress> create = PublishSubject.create();
        int next = controlSeed + 77;
        controlState = next % 128;
        // An even sum returns the subject; an odd one maps to 21 and throws.
        if ((next % 2 != 0 ? 21 : 0) != 21) {
            return create;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Provides
    @Singleton
    DownloadProgressInterceptor providesDownloadProgressInterceptor(PublishSubject<DownloadProgress> publishSubject) {
        // Called for each progress report from the interceptor; events are only built and emitted
        // while the subject has observers.
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor((id, bytesRead, contentLength, done) -> {
            if (publishSubject.hasObservers()) {
                // Float math then rounding to an int: 512 of 2048 bytes gives round(25.0) = 25. A
                // zero contentLength gives NaN when nothing was read (rounds to 0) and infinity
                // otherwise (rounds to Integer.MAX_VALUE); a negative length yields a negative
                // percent.
                int percent = Math.round(bytesRead * 100.0F / contentLength);
                publishSubject.onNext(new DownloadProgress(id, percent));
                int step = controlSeed + 87;
                controlState = step % 128;
                int stepParity = step % 2;
            }
            // This counter step runs on every callback, whether or not an event was emitted.
            int step = controlState + 93;
            controlSeed = step % 128;
            int stepParity = step % 2;
        });
        int i = controlSeed + 27;
        controlState = i % 128;
        int parity = i % 2;
        return downloadProgressInterceptor;
    }

    @Provides
    @Singleton
    SSLPinningErrorInterceptor providesSSLPinningErrorInterceptor() {
        SSLPinningErrorInterceptor sslPinningErrorInterceptor = new SSLPinningErrorInterceptor();
        int i = controlSeed + 17;
        controlState = i % 128;
        int parity = i % 2;
        return sslPinningErrorInterceptor;
    }

    @Provides
    @Named("securedOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig, SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        int i = controlSeed + 19;
        controlState = i % 128;
        // An even sum returns the pinned client; an odd one builds it, drops it and throws.
        if ((i % 2 != 0 ? 85 : 80) == 80) {
            OkHttpClient.Builder defaultOkHttpBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslConfig);
            // Added after the shared interceptors, so it is the innermost application interceptor
            // and the first of them to see an exception raised by the connection.
            defaultOkHttpBuilder.addInterceptor(sslPinningErrorInterceptor);
            // Pinning is set up for ApiConfig.baseUrl, the same URL the secured Retrofit targets,
            // so requests through that Retrofit fall under it.
            NetworkUtils.enableSSLPinning(defaultOkHttpBuilder, ApiConfig.baseUrl);
            return defaultOkHttpBuilder.build();
        }
        OkHttpClient.Builder defaultOkHttpBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslConfig);
        defaultOkHttpBuilder.addInterceptor(sslPinningErrorInterceptor);
        NetworkUtils.enableSSLPinning(defaultOkHttpBuilder, ApiConfig.baseUrl);
        defaultOkHttpBuilder.build();
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Provides
    @Named("unsecuredOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClientUnsecured(DownloadProgressInterceptor downloadProgressInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig) {
        int i = controlSeed + 115;
        controlState = i % 128;
        int odd = i % 2 != 0 ? 1 : 0;
        // Same chain as the secured client, minus the SSL-pinning error interceptor and the
        // enableSSLPinning call.
        OkHttpClient build = getDefaultOkHttpBuilder(downloadProgressInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslConfig).build();
        // The parity is computed before building, but the check runs after: an odd sum builds the
        // client and then throws.
        if (odd == 1) {
            try {
                int trap = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return build;
    }

    /**
     * Returns a builder rather than a client so the secured provider can append pinning pieces
     * before build. OkHttp runs application interceptors in insertion order: the logger if
     * enabled, then connectivity, authentication and download progress.
     */
    OkHttpClient.Builder getDefaultOkHttpBuilder(DownloadProgressInterceptor downloadProgressInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, AuthenticationInterceptor authenticationInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With logging on, the counter parity decides the path: an even sum adds the logger and
        // continues, an odd one adds it and then throws.
        if ((enableLogging ? 77 : 51) != 51) {
            int i = controlSeed + 39;
            controlState = i % 128;
            if (i % 2 != 0) {
                builder.addInterceptor(httpLoggingInterceptor);
                try {
                    int trap = 23 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                builder.addInterceptor(httpLoggingInterceptor);
            }
        }
        // A null sslConfig takes this branch: it only logs a debug message, leaving OkHttp's
        // default socket factory and connection specs. A non-null one logs too and then installs
        // the config's factory, trust manager and specs.
        if ((sslConfig != null ? 99 : 33) != 99) {
            int[] tagData = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The length is 14 minus the sign of the uptime counter; elapsedRealtimeNanos counts
            // from boot and is positive on a running device, giving 13.
            int tagLength = 14 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] tagOut = new Object[1];
            decrypt(tagData, tagLength, tagOut);
            // intern() returns the pooled canonical instance of the decoded text.
            String tag = ((String) tagOut[0]).intern();
            int[] messageData = {};
            long messageNanos = SystemClock.elapsedRealtimeNanos();
            // Sign of the uptime counter plus 34, which is 35 for the usual positive reading.
            int messageLength = (messageNanos < 0L ? -1 : messageNanos == 0L ? 0 : 1) + 34;
            Object[] messageOut = new Object[1];
            decrypt(messageData, messageLength, messageOut);
            Log.d(tag, ((String) messageOut[0]).intern());
        } else {
            int i = controlState + 87;
            controlSeed = i % 128;
            int parity = i % 2;
            int[] tagData = {};
            // A timeout in milliseconds shifted right by 16 is 0 for any value below 65536, so
            // this length is normally 13 and the message length below 31.
            int tagLength = 13 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] tagOut = new Object[1];
            decrypt(tagData, tagLength, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int[] messageData = {};
            int messageLength = 31 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] messageOut = new Object[1];
            decrypt(messageData, messageLength, messageOut);
            Log.d(tag, ((String) messageOut[0]).intern());
            // OkHttp's sslSocketFactory overload takes the matching trust manager so it can build
            // certificate chains against it; connectionSpecs limits the TLS versions and cipher
            // suites the client will negotiate.
            builder.sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getTrustManager()).connectionSpecs(sslConfig.getConnectionSpecs());
        }
        // These interceptors follow the optional logger, so it records each request before any of
        // them can alter it. Connect, read and write timeouts are 30 seconds each.
        return builder.addInterceptor(connectivityInterceptor).addInterceptor(authenticationInterceptor).addInterceptor(downloadProgressInterceptor).connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient, String str) {
        // Retrofit's builder throws IllegalArgumentException when the base URL's path doesn't end
        // in a slash, so ApiConfig.baseUrl must end in one.
        Retrofit build = new Retrofit.Builder().baseUrl(str).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
        int i = controlState + 77;
        controlSeed = i % 128;
        // An odd sum returns the Retrofit instance; an even one throws.
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return build;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decrypts an encoded string block by block; key resolution and block steps go through cached reflective lookups.
    private static void decrypt(int[] data, int length, Object[] out) {
        // Every failure here, checked reflection exceptions included, lands in the outer catch and
        // leaves through rethrow unchanged.
        try {
            FeistelState state = new FeistelState();
            // Holds one 64-bit block as four 16-bit chars while it is unpacked and repacked.
            char[] block = new char[4];
            // Each int in data yields two chars, so the buffer is twice data's length; the
            // returned string takes only its first length chars.
            char[] result = new char[data.length * 2];
            int[] keys = cipherKeys;
            // First pass over cipherKeys: only the length of its result is used afterwards, to
            // size the schedule.
            if ((keys != null ? 0 : 1) == 0) {
                int sourceCount = keys.length;
                int[] resolvedKeys = new int[sourceCount];
                int k = 0;
                while (true) {
                    if ((k < sourceCount ? 32 : 81) != 32) {
                        int step = decryptPhase + 91;
                        decryptRound = step % 128;
                        int stepParity = step % 2;
                        keys = resolvedKeys;
                        break;
                    }
                    int step = decryptRound + 11;
                    decryptPhase = step % 128;
                    int stepParity = step % 2;
                    int key = keys[k];
                    int resolved;
                    try {
                        Object[] args = {key};
                        // Lookups are cached by an int id in ReflectionCache.methodCache, so class
                        // loading, name building and getMethod run only when that id has no entry
                        // yet.
                        Object method = ReflectionCache.methodCache.get(1723873356);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), 50 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    KeyEvent.normalizeMetaState(0) + 792);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(1723873356, method);
                        }
                        // A null receiver means the looked-up method is static; its Integer result
                        // is unboxed as the resolved key.
                        resolved = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps what the target throws in an
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and anything without a cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolvedKeys[k] = resolved;
                    k++;
                }
            }
            int keyCount = keys.length;
            int[] schedule = new int[keyCount];
            // Second pass resolves the same keys again, this time into the array that is actually
            // copied into the schedule.
            int[] sourceKeys = cipherKeys;
            if ((sourceKeys != null ? 58 : 51) != 51) {
                int sourceCount = sourceKeys.length;
                int[] resolvedKeys = new int[sourceCount];
                for (int k = 0; k < sourceCount; k++) {
                    int step = decryptPhase + 107;
                    decryptRound = step % 128;
                    int stepParity = step % 2;
                    int key = sourceKeys[k];
                    int resolved;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methodCache.get(1723873356);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass((char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    TextUtils.lastIndexOf("", '0') + 51, 791 - ImageFormat.getBitsPerPixel(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(1723873356, method);
                        }
                        resolved = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolvedKeys[k] = resolved;
                }
                sourceKeys = resolvedKeys;
            }
            // Copies keyCount entries, the count from the first pass. The rounds read schedule[0]
            // through schedule[17], so at least 18 resolved keys are needed, and data must hold an
            // even number of ints.
            System.arraycopy(sourceKeys, 0, schedule, 0, keyCount);
            // state.index counts ints consumed from data, two per block. Nothing in this method
            // increments it directly, so the loop relies on the reflective calls that receive
            // state to advance it.
            state.index = 0;
            while (state.index < data.length) {
                // Each int splits into a high and a low char, which then rebuild the 32-bit
                // halves: 0x00410042 gives chars 0x0041 and 0x0042, and left becomes (0x41 << 16)
                // + 0x42, the same value.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The schedule is permuted before the rounds and again after them, both times in
                // place.
                FeistelState.permute(schedule);
                int round = 0;
                // Sixteen rounds, each mixing a half with one schedule word and swapping halves;
                // the counter parity picks which of two round bodies runs.
                while (round < 16) {
                    int step = decryptRound + 81;
                    decryptPhase = step % 128;
                    if ((step % 2 == 0 ? 50 : 35) != 35) {
                        state.left &= schedule[round];
                        int mixed = FeistelState.roundFunction(state.left);
                        int roundResult;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            // The combining step is static and takes the state, the mixed value
                            // and the state twice; its int result becomes the new right half.
                            Object method = ReflectionCache.methodCache.get(-629051312);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass((char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35,
                                        TextUtils.indexOf("", "", 0, 0) + 1405))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-629051312, method);
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = roundResult;
                        round += 69;
                        continue;
                    }
                    // XOR with the round's key word, then roundFunction, then the combining call;
                    // afterwards the old right half moves left and the result moves right, the
                    // Feistel swap.
                    state.left ^= schedule[round];
                    int mixed = FeistelState.roundFunction(state.left);
                    int roundResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-629051312);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0, 0),
                                    TextUtils.indexOf("", "") + 35, 1405 - (android.os.Process.myTid() >> 22)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-629051312, method);
                        }
                        roundResult = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = roundResult;
                    round++;
                }
                // Undoes the swap from the final round, then XORs right with schedule[16] and left
                // with schedule[17].
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= schedule[16];
                state.left ^= schedule[17];
                int leftOut = state.left;
                int rightOut = state.right;
                // The char cast keeps only the low 16 bits, so each 32-bit half splits cleanly
                // into a high and a low char.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                FeistelState.permute(schedule);
                // index*2 maps the block's two ints to four chars: the block at index 2 fills
                // positions 4 to 7.
                result[state.index * 2] = block[0];
                result[state.index * 2 + 1] = block[1];
                result[state.index * 2 + 2] = block[2];
                result[state.index * 2 + 3] = block[3];
                // Per-block step looked up under a third cache id and called with the state after
                // the block's chars are stored.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1011421517);
                    if (method == null) {
                        char seed = (char) (29755 - Color.green(0));
                        int classLength = ExpandableListView.getPackedPositionChild(0L) + 38;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.loadClass(seed, classLength,
                                287 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1011421517, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars become the string; buffer positions past it are not
            // included.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the key bytes.
    private static void decodeName(short offsetSeed, short lengthSeed, short valueSeed, Object[] out) {
        // Seeds scale to a table position, a name length and a start value: seeds 1, 1, 1 would
        // give position 8, length 4 and start 104.
        int position = offsetSeed * 4 + 4;
        int length = lengthSeed * 3 + 1;
        int value = valueSeed * 3 + 101;
        byte[] table = keyBytes;
        byte[] chars = new byte[length];
        int last = length - 1;
        int index;
        // Without a table, the start value is derived from position and last, and position moves
        // one ahead.
        if (table == null) {
            value = position + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        // Each output byte is a running sum: chars[0] holds the start value and chars[i] adds
        // table[position + i - 1] to the previous sum; the byte cast wraps sums outside -128 to
        // 127.
        while (true) {
            chars[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor puts 0 in each char's high byte, so every
                // byte b becomes the char b & 0xFF.
                out[0] = new String(chars, 0);
                return;
            }
            value += table[position];
            position++;
            index = next;
        }
    }

    /**
     * T is erased, so the cast is never checked and the original Throwable, checked or not, leaves
     * a method that doesn't declare it. The RuntimeException return type only lets callers write
     * throw rethrow(e), which keeps the compiler satisfied that the method ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
