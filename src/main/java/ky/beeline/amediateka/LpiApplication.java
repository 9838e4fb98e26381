/*
 * Sets up process-wide services at app start: crash reporting, the dependency graph, a player user
 * agent and app metrics. It also offers ExoPlayer data source factories built from that user
 * agent. onCreate must run first. The static component and the userAgent field stay null until it
 * does, and both factories read userAgent.
 */
package ky.beeline.amediateka;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import io.fabric.sdk.android.Fabric;

import ky.beeline.amediateka.di.app.AppComponent;
import ky.beeline.amediateka.di.app.AppModule;
import ky.beeline.amediateka.di.app.DaggerAppComponent;
import ky.beeline.amediateka.di.app.NetworkModule;

public class LpiApplication extends Application {
    protected String userAgent;
    private static AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    public DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // The default factory serves local and content URIs itself and hands network URIs to the
        // HTTP factory, and both report to the same bandwidth meter.
        return new DefaultDataSourceFactory(this, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

     public AppComponent buildComponent() {
        return DaggerAppComponent.builder()
                .setNetworkModule(new NetworkModule())
                .setAppModule(new AppModule(this))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        // The component is stored before inject is called, because the injection goes through
        // getComponent.
        component = buildComponent();
        getComponent().inject(this);

        userAgent = Util.getUserAgent(this, "StreamPlayer");

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
