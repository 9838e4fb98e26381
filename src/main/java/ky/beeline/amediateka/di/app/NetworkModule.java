/*
 * Creates network-layer objects: the Bus-typed image loader, the preferences store, the repository
 * that joins the service with local storage, and the HTTP service interface itself. Each method
 * returns a new object per call, so any reuse is left to the providers that call these methods.
 */
package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import com.squareup.otto.Bus;

import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.common.ImageLoader;
import ky.beeline.amediateka.networking.AmediaService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    Bus provideImageLoader() {
        return new ImageLoader();
    }

    AmediaRepository provideRepository(Context context, AmediaService amediaService,
                                       SharedPreferences sharedPreferences, DataRepository dataRepository) {
        return new AmediaRepository(context, amediaService, sharedPreferences, dataRepository);
    }

    DataRepository providePreferencesStore(Context applicationContext, SharedPreferences preferences) {
        return new DataRepository(applicationContext, preferences);
    }

    AmediaService provideAmediaService() {

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Reads time out after 10 seconds and connection attempts after 5, so a stalled server
        // fails the call instead of blocking it without limit.
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(5, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // A system property can override the base URL, and Retrofit requires that URL to end with
        // a slash. Gson turns JSON bodies into objects, and the RxJava adapter lets service
        // methods return observables.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ky.beeline.amediateka.api_url", "https://api.video-backend.example/api_ios/v2/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Retrofit builds an implementation of the service interface from its method annotations.
        return retrofit
                .create(AmediaService.class);
    }
}
