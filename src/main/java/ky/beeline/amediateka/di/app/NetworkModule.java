package ky.beeline.amediateka.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import c.w;

import java.util.concurrent.TimeUnit;

import com.b.a.b_2;

import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.common.DataRepository;
import ky.beeline.amediateka.common.ImageLoader;
import ky.beeline.amediateka.networking.AmediaService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    b_2 provideImageLoader() {
        return new ImageLoader();
    }

    AmediaRepository provideRepository(Context context, AmediaService amediaService,
                                       SharedPreferences sharedPreferences, DataRepository dataRepository) {
        return new AmediaRepository(context, amediaService, sharedPreferences, dataRepository);
    }

    DataRepository providePreferencesStore(Context applicationContext, SharedPreferences preferences) {
        return new DataRepository(applicationContext, preferences);
    }

    /**
     * Each call builds a new HTTP client and Retrofit instance; nothing here is reused between
     * calls.
     */
    AmediaService provideAmediaService() {

        w.a_2 builder = new w().x();
        // Both durations set on the client builder are in seconds: 10 here and 5 on the next line.
        builder.b(10, TimeUnit.SECONDS);
        builder.a(5, TimeUnit.SECONDS);
        w client = builder.a();

        // Retrofit requires the base URL to end in a slash, and service paths resolve relative to
        // it.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.video-backend.example/api_ios/v2/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit
                .create(AmediaService.class);
    }
}
