/*
 * Turns responses from the remote video service into app models and keeps the login state in
 * shared preferences. Most loaders pass the common parameters from DataRepository and map the
 * response inside an RxJava map step, so nothing runs until the returned Observable is subscribed.
 * Login, token check and logout read and write the "token" and "phone" preference keys. getToken
 * then supplies the stored token to the access checks, reports and subscription queries.
 * Categories are kept in an in-memory cache, and conversion tracking makes its own HTTP request
 * outside the service.
 */
package ky.beeline.amediateka.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.Channel;
import ky.beeline.amediateka.model.IntStringPair;
import ky.beeline.amediateka.model.MediaFile;
import ky.beeline.amediateka.model.NamedGroup;
import ky.beeline.amediateka.model.ProgramSlot;
import ky.beeline.amediateka.model.Series;
import ky.beeline.amediateka.model.StringLists;
import ky.beeline.amediateka.auth.model.SubscriptionOption;
import ky.beeline.amediateka.model.TitledGroup;
import ky.beeline.amediateka.model.TitledSection;
import ky.beeline.amediateka.model.VideoItem;
import ky.beeline.amediateka.data.DataRepository;
import ky.beeline.amediateka.util.StringUtils;
import ky.beeline.amediateka.networking.AmediaService;
import ky.beeline.amediateka.networking.serverModel.Categories;
import ky.beeline.amediateka.networking.serverModel.LoginResponse;
import ky.beeline.amediateka.networking.serverModel.ReportResult;
import ky.beeline.amediateka.networking.serverModel.Rule;
import ky.beeline.amediateka.networking.serverModel.ServerCategory;
import ky.beeline.amediateka.networking.serverModel.ServerFilterData;
import ky.beeline.amediateka.networking.serverModel.ServerSeason;
import ky.beeline.amediateka.networking.serverModel.ServerSeries;
import ky.beeline.amediateka.networking.serverModel.ServerVideoForList;
import ky.beeline.amediateka.networking.serverModel.SubscriptionVariant;
import ky.beeline.amediateka.networking.serverModel.SubscriptionsResponse;
import ky.beeline.amediateka.networking.serverModel.Text;
import ky.beeline.amediateka.networking.serverModel.TokenCheckResponse;
import ky.beeline.amediateka.networking.serverModel.TvChannelResponse;
import ky.beeline.amediateka.networking.serverModel.TvProgram;
import ky.beeline.amediateka.networking.serverModel.TvSlot;
import ky.beeline.amediateka.networking.serverModel.VideoCheckResponse;
import ky.beeline.amediateka.networking.serverModel.VideoDetailResponse;
import ky.beeline.amediateka.networking.serverModel.Videos;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Apart from the injected collaborators, its only mutable state is categoriesCache; the login
 * state lives in prefs.
 */
public class AmediaRepository {

    private final static String TAG = AmediaRepository.class.getSimpleName();
    private final DataRepository dataRepository;
    private final Context context;
    private final AmediaService service;
    private final SharedPreferences prefs;
    /**
     * Null until a category load has emitted. It is written from the doOnNext in loadCategories,
     * on whatever thread delivers the response.
     */
    List<IntStringPair> categoriesCache;

    public AmediaRepository(Context context, AmediaService service, SharedPreferences prefs, DataRepository dataRepository) {
        this.context = context;
        this.service = service;
        this.prefs = prefs;
        this.dataRepository = dataRepository;
    }

    /**
     * Reads the page size from the video_per_request integer resource; it needs only a Context,
     * not an instance.
     */
    public static int getVideosPerRequest(Context context) {
        return context.getResources().getInteger(R.integer.video_per_request);
    }

    /**
     * Maps one video detail response into a VideoItem, including its list of similar videos and
     * its seasons with their episodes.
     */
    public Observable<VideoItem> loadVideoDetail(int videoId) {
        return service.getVideo(videoId,dataRepository.getParams()).map(new Func1<VideoDetailResponse, VideoItem>() {
            @Override
            public VideoItem call(VideoDetailResponse serverDetail) {
                // Numeric fields of similar videos arrive as strings, and an empty one becomes 0.
                // So a rated of "" gives 0f and "7.5" gives 7.5f, while a non-numeric value throws
                // and ends the Observable with an error. Similar items always get false for the
                // channel flag.
                List<MediaFile> similar = new ArrayList<>();
                for (ServerVideoForList item : serverDetail.getVideo().getSimilar())
                    similar.add(new MediaFile(
                            Integer.parseInt(item.getId()),
                            item.getName(),
                            TextUtils.isEmpty(item.getRated()) ? 0 : Float.parseFloat(item.getRated()),
                            TextUtils.isEmpty(item.getYear()) ? 0 : Integer.parseInt(item.getYear()),
                            TextUtils.isEmpty(item.getDuration()) ? 0 : Integer.parseInt(item.getDuration()),
                            item.getStudio(),
                            item.getGenre(),
                            item.getCountry(),
                            TextUtils.isEmpty(item.getSeasonCount()) ? 0 : Integer.parseInt(item.getSeasonCount()),
                            item.getCover(),
                            item.getScreen(),
                            false
                    ));
                // Each server season becomes a NamedGroup named after the season, holding its
                // episodes in server order.
                List<NamedGroup> seasons = new ArrayList<>();
                for (ServerSeason season : serverDetail.getVideo().getSeasons()) {
                    List<Series> series = new ArrayList<>();
                    for (ServerSeries serverSeries : season.getSeries()) {
                        series.add(new Series(serverSeries.getId(), serverSeries.getName(), serverSeries.getScreen()));
                    }
                    seasons.add(new NamedGroup(season.getName(), series));
                }
                // The detail fields are passed straight from the server model, without the
                // empty-string checks used for the similar list.
                return new VideoItem(
                        serverDetail.getVideo().getId(),
                        serverDetail.getVideo().getName(),
                        serverDetail.getVideo().getSeriesName(),
                        serverDetail.getVideo().getSeasonName(),
                        serverDetail.getVideo().getDescription(),
                        serverDetail.getVideo().getCover(),
                        serverDetail.getVideo().getScreen(),
                        serverDetail.getVideo().getDuration(),
                        serverDetail.getVideo().getGenre(),
                        serverDetail.getVideo().getCountry(),
                        serverDetail.getVideo().getRated(),
                        serverDetail.getVideo().getSeasonCount(),
                        serverDetail.getVideo().getStudio(),
                        serverDetail.getVideo().getYear(),
                        serverDetail.getVideo().getVideo(),
                        similar,
                        seasons
                );
            }
        });
    }

    /**
     * Loads one page of a category, passing numItems before startPosition to getVideos. The
     * numeric fields get the same empty-string-to-0 parsing as in loadVideoDetail.
     */
    public Observable<List<MediaFile>> loadVideos(int category, int startPosition, int numItems) {
        return service.getVideos(category, numItems, startPosition, dataRepository.getParams()).map(new Func1<Videos, List<MediaFile>>() {
            @Override
            public List<MediaFile> call(Videos serverVideos) {
                List<MediaFile> resultList = new ArrayList<>();
                for (ServerVideoForList video : serverVideos.getVideos()) {
                    // The channel flag is true only when the server sends a non-null true, so a
                    // missing field counts as false.
                    resultList.add(new MediaFile(
                            Integer.parseInt(video.getId()),
                            video.getName(),
                            TextUtils.isEmpty(video.getRated()) ? 0 : Float.parseFloat(video.getRated()),
                            TextUtils.isEmpty(video.getYear()) ? 0 : Integer.parseInt(video.getYear()),
                            TextUtils.isEmpty(video.getDuration()) ? 0 : Integer.parseInt(video.getDuration()),
                            video.getStudio(),
                            video.getGenre(),
                            video.getCountry(),
                            TextUtils.isEmpty(video.getSeasonCount()) ? 0 : Integer.parseInt(video.getSeasonCount()),
                            video.getCover(),
                            video.getScreen(),
                            video.getChannel() != null && video.getChannel()
                    ));
                }
                return resultList;
            }
        });
    }


    /**
     * Logs in without user input. With no stored token it asks the service to log in by network;
     * otherwise it validates the stored token.
     */
    public Observable<Boolean> loginAutomatically(final FirebaseAnalytics firebaseAnalytics) {
        final String token = getToken();
        // StringUtils.isEmpty covers the "" that getToken returns when nothing is stored.
        if (StringUtils.isEmpty(token)) {
            return service.loginByNetwork()
                    .doOnNext(new Action1<LoginResponse>() {
                        @Override
                        public void call(LoginResponse loginResponse) {
                            // Only a successful network login is saved, and the phone here comes
                            // from the response rather than from the user.
                            if (loginResponse.isLogged()) {
                                saveLogin(loginResponse.getPhone(), loginResponse.getToken());
                            }
                        }
                    })
                    .map(new Func1<LoginResponse, Boolean>() {
                        @Override
                        public Boolean call(LoginResponse loginResponse) {
                            // The sign_up event with method "network" goes to both Firebase and
                            // AppMetrica on every response, whether or not isLogged is true.
                            final Bundle params = new Bundle();
                            params.putString("sign_up_method", "network");
                            firebaseAnalytics.logEvent("sign_up", params);
                            final Map<String, Object> eventParams = new HashMap<>();
                            eventParams.put("sign_up_method", "network");
                            YandexMetrica.reportEvent("sign_up", eventParams);
                            return loginResponse.isLogged();
                        }
                    });
        } else {
            return
                    service.checkToken(token)
                            .doOnNext(new Action1<TokenCheckResponse>() {
                                @Override
                                public void call(TokenCheckResponse tokenCheckResponse) {
                                    // This doOnNext runs before the flatMap, so a rejected token
                                    // is already removed when loginAutomatically is called again.
                                    // That second call then sees an empty token and takes the
                                    // network branch instead of checking the same token forever.
                                    processTokenCheck(AmediaRepository.this, tokenCheckResponse);
                                }
                            })
                            // A rejected token falls back to a fresh automatic login.
                            .flatMap(new Func1<TokenCheckResponse, Observable<Boolean>>() {
                                @Override
                                public Observable<Boolean> call(TokenCheckResponse tokenCheckResponse) {
                                    return processTokenCheckResult(AmediaRepository.this, firebaseAnalytics, tokenCheckResponse);
                                }
                            });
        }
    }

    /**
     * A token the server rejects clears both the stored token and the phone; an accepted token
     * leaves the preferences untouched.
     */
    static void processTokenCheck(AmediaRepository repository, TokenCheckResponse tokenCheckResponse) {
        if (!tokenCheckResponse.isLogged()) {
            repository.clearInvalidToken();
        }
    }

    /**
     * Emits true for a valid token without logging any sign_up event. Otherwise the result is
     * whatever the new automatic login emits.
     */
    static Observable<Boolean> processTokenCheckResult(AmediaRepository repository, FirebaseAnalytics firebaseAnalytics,
                                                       TokenCheckResponse tokenCheckResponse) {
        return tokenCheckResponse.isLogged()
                ? Observable.just(true)
                : repository.loginAutomatically(firebaseAnalytics);
    }

    /**
     * Same mapping as loadVideos but for a text query, and every result gets false for the channel
     * flag.
     */
    public Observable<List<MediaFile>> searchVideos(String query, int startPosition, int numItems) {
        return service.findVideos(query, numItems, startPosition, dataRepository.getParams()).map(new Func1<Videos, List<MediaFile>>() {
            @Override
            public List<MediaFile> call(Videos serverVideos) {
                List<MediaFile> resultList = new ArrayList<>();
                for (ServerVideoForList video : serverVideos.getVideos()) {
                    resultList.add(new MediaFile(
                            Integer.parseInt(video.getId()),
                            video.getName(),
                            TextUtils.isEmpty(video.getRated()) ? 0 : Float.parseFloat(video.getRated()),
                            TextUtils.isEmpty(video.getYear()) ? 0 : Integer.parseInt(video.getYear()),
                            TextUtils.isEmpty(video.getDuration()) ? 0 : Integer.parseInt(video.getDuration()),
                            video.getStudio(),
                            video.getGenre(),
                            video.getCountry(),
                            TextUtils.isEmpty(video.getSeasonCount()) ? 0 : Integer.parseInt(video.getSeasonCount()),
                            video.getCover(),
                            video.getScreen(),
                            false
                    ));
                }
                return resultList;
            }
        });
    }

    /**
     * Sends the report with the stored token, which is "" when no one is logged in, and emits the
     * server's result flag.
     */
    public Observable<Boolean> reportVideo(String email, String message) {
        return service.report(email, message, getToken())
                .map(new Func1<ReportResult, Boolean>() {
                    @Override
                    public Boolean call(ReportResult reportResult) {
                        return reportResult.isResult();
                    }
                });
    }

    /**
     * Logs in with phone and password. On success the phone typed by the user, not one from the
     * response, is stored with the new token.
     */
    public Observable<Boolean> login(final String phone, String password, final FirebaseAnalytics firebaseAnalytics) {
        return service.login(phone, password)
                .doOnNext(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        processLogin(AmediaRepository.this, phone, loginResponse);
                    }
                })
                .map(new Func1<LoginResponse, Boolean>() {
                    @Override
                    public Boolean call(LoginResponse loginResponse) {
                        return processLoginResult(firebaseAnalytics, loginResponse);
                    }
                });
    }

    /**
     * Does nothing on a failed login, so any earlier stored credentials stay in place.
     */
    static void processLogin(AmediaRepository repository, String phone, LoginResponse loginResponse) {
        if (loginResponse.isLogged()) {
            repository.saveLogin(phone, loginResponse.getToken());
        }
    }

    /**
     * Logs the sign_up event with method "phone" to both analytics services for every response,
     * then returns isLogged, so failed attempts are counted too.
     */
    static Boolean processLoginResult(FirebaseAnalytics firebaseAnalytics, LoginResponse loginResponse) {
        final Bundle params = new Bundle();
        params.putString("sign_up_method", "phone");
        firebaseAnalytics.logEvent("sign_up", params);
        final Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("sign_up_method", "phone");
        YandexMetrica.reportEvent("sign_up", eventParams);
        return loginResponse.isLogged();
    }

    /**
     * Returns the cached list unless forceUpdate is set or nothing is cached yet. The cache is
     * filled only when the network Observable is subscribed and emits, so two calls made before
     * that both go to the network.
     */
    public Observable<List<IntStringPair>> loadCategories(boolean forceUpdate) {
        if (forceUpdate || categoriesCache == null) {
            return service.getCategories(dataRepository.getParams())
                    .map(new Func1<Categories, List<IntStringPair>>() {
                        @Override
                        public List<IntStringPair> call(Categories categories) {
                            return mapCategories(categories);
                        }
                    })
                    .doOnNext(new Action1<List<IntStringPair>>() {
                        @Override
                        public void call(List<IntStringPair> categories) {
                            categoriesCache = categories;
                        }
                    });
        }
        // A null categoriesCache would have taken the branch above, so this path always emits a
        // non-null list.
        return Observable.just(categoriesCache);
    }

    /**
     * Keeps server order, pairing each category id with its name.
     */
    static List<IntStringPair> mapCategories(Categories categories) {
        List<IntStringPair> resultList = new ArrayList<>();
        for (ServerCategory category : categories.getCategories()) {
            resultList.add(new IntStringPair(category.getId(), category.getName()));
        }
        return resultList;
    }

    /**
     * Returns "" when no token is stored; the log says only whether a token exists, never its
     * value.
     */
    public String getToken() {
        Log.d(TAG, "Getting current token");
        String token = prefs.getString("token", "");
        Log.d(TAG, "Current token is " + (TextUtils.isEmpty(token) ? "empty" : "set"));
        return token;
    }

    /**
     * Builds a channel with its schedule grouped by day, keeping each day's slots in server order.
     */
    public Observable<Channel> loadChannel(int channelId) {
        return service.getChannel(channelId, dataRepository.getParams()).map(new Func1<TvChannelResponse, Channel>() {
            @Override
            public Channel call(TvChannelResponse serverChannelDetail) {
                List<TitledGroup> groups = new ArrayList<>();
                for (TvProgram day : serverChannelDetail.getChannel().getDays()) {
                    // Null days from the server are skipped rather than turned into empty groups.
                    if (day != null) {
                        List<ProgramSlot> slots = new ArrayList<>();
                        for (TvSlot slot : day.getTvProgram()) {
                            slots.add(new ProgramSlot(
                                    slot.getTime(),
                                    slot.getTitle(),
                                    slot.getDescription(),
                                    slot.getSeason(),
                                    slot.getEpisode(),
                                    slot.getGenre(),
                                    slot.getYear()
                            ));
                        }
                        groups.add(new TitledGroup(day.getDate(), slots));
                    }
                }

                // The channel id arrives as a string and is parsed here; a non-numeric id ends the
                // Observable with an error.
                return new Channel(
                        Integer.parseInt(serverChannelDetail.getChannel().getId()),
                        serverChannelDetail.getChannel().getDescription(),
                        serverChannelDetail.getChannel().getCover(),
                        serverChannelDetail.getChannel().getUrl(),
                        groups
                );
            }
        });
    }

    /**
     * Returns "" when no phone is stored.
     */
    public String getPhone() {
        return prefs.getString("phone", "");
    }

    /**
     * Asks the service whether the current token may play this video; an empty token is still
     * sent.
     */
    public Observable<Boolean> checkVideoAccess(int videoId) {
        return service.checkVideo(videoId, getToken())
                .map(new Func1<VideoCheckResponse, Boolean>() {
                    @Override
                    public Boolean call(VideoCheckResponse videoCheckResponse) {
                        return videoCheckResponse.ok();
                    }
                });
    }

    /**
     * Clears the same keys as clearInvalidToken, so after either one loginAutomatically takes the
     * network branch.
     */
    public void logout() {
        Log.d(TAG, "Clearing login info due to logout");
        prefs.edit().remove("token").remove("phone").apply();
    }


    /**
     * Fetches the subscription variants for the current token and maps them through
     * mapSubscriptions.
     */
    public Observable<TitledSection> loadSubscriptions() {
        return service.getSubscriptions(getToken(), dataRepository.getParams())
                .map(new Func1<SubscriptionsResponse, TitledSection>() {
                    @Override
                    public TitledSection call(SubscriptionsResponse subscriptionsResponse) {
                        return mapSubscriptions(subscriptionsResponse);
                    }
                });
    }

    /**
     * Each variant becomes an option in server order, and the section is built from the variants'
     * URL together with those options.
     */
    static TitledSection mapSubscriptions(SubscriptionsResponse subscriptionsResponse) {
        List<SubscriptionVariant> variants = subscriptionsResponse.getSubscriptionVariants().getVariants();
        List<SubscriptionOption> options = new ArrayList<>();
        for (SubscriptionVariant variant : variants) {
            options.add(new SubscriptionOption(
                    variant.getPackageId(),
                    variant.isActive(),
                    variant.getDisplayName(),
                    variant.getDescription(),
                    variant.getUssdCode(),
                    variant.getManual()
            ));
        }
        return new TitledSection(subscriptionsResponse.getSubscriptionVariants().getUrl(), options);
    }

    /**
     * Same check as checkVideoAccess but for a channel id, through a separate service call.
     */
    public Observable<Boolean> checkChannelAccess(int id) {
        return service.checkChannel(id, getToken())
                .map(new Func1<VideoCheckResponse, Boolean>() {
                    @Override
                    public Boolean call(VideoCheckResponse videoCheckResponse) {
                        return videoCheckResponse.ok();
                    }
                });
    }

    /**
     * May return null before any category load has emitted, whereas loadCategories always emits a
     * list.
     */
    public List<IntStringPair> getCachedCategories() {
        return categoriesCache;
    }

    /**
     * The filter lists are handed to StringLists in the order studio, genre, country, year.
     */
    public Observable<StringLists> loadFilterData() {
        return service.getFilterData(dataRepository.getParams())
                .map(new Func1<ServerFilterData, StringLists>() {
                    @Override
                    public StringLists call(ServerFilterData serverFilterData) {
                        return new StringLists(
                                serverFilterData.getStudio(),
                                serverFilterData.getGenre(),
                                serverFilterData.getCountry(),
                                serverFilterData.getYear()
                        );
                    }
                });
    }

    /**
     * Emits the FAQ text body. loadAgreement and loadAbout follow the same pattern for their own
     * endpoints, and loadRules reads a Rule instead of a Text.
     */
    public Observable<String> loadFaq() {
        return service.getFaq(dataRepository.getParams())
                .map(new Func1<Text, String>() {
                    @Override
                    public String call(Text text) {
                        return text.getText();
                    }
                });
    }

    public Observable<String> loadAgreement() {
        return service.getAgreement(dataRepository.getParams())
                .map(new Func1<Text, String>() {
                    @Override
                    public String call(Text text) {
                        return text.getText();
                    }
                });
    }

    public Observable<String> loadAbout() {
        return service.getAbout(dataRepository.getParams())
                .map(new Func1<Text, String>() {
                    @Override
                    public String call(Text text) {
                        return text.getText();
                    }
                });
    }

    public Observable<String> loadRules() {
        return service.getRules(dataRepository.getParams())
                .map(new Func1<Rule, String>() {
                    @Override
                    public String call(Rule rule) {
                        return rule.getRule();
                    }
                });
    }

    /**
     * Wraps trackConversion so that any failure, such as a non-200 response or a failed
     * advertising id lookup, becomes a false value instead of an error. The work runs again on
     * every subscription, on the subscribing thread. The advertising id lookup blocks, and the
     * platform library rejects it on the main thread, which would show up here as false.
     */
    public Observable<Boolean> trackConversionOnce() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> singleSubscriber) {
                boolean success;

                try {
                    trackConversion();
                    success = true;
                } catch (Exception ignored) {
                    success = false;
                }

                // Exactly one value and then completion are emitted, so this source never calls
                // onError.
                singleSubscriber.onNext(success);
                singleSubscriber.onCompleted();
            }

        });
    }

    /**
     * Writes token and phone in one editor, applied asynchronously; only the phone is logged.
     */
    final void saveLogin(String phone, String token) {
        Log.d(TAG, String.format("saving phone=%s", phone));
        prefs.edit().putString("token", token).putString("phone", phone).apply();
    }

    final void clearInvalidToken() {
        Log.d(TAG, "Clearing login info due to wrong token");
        prefs.edit().remove("token").remove("phone").apply();
    }

    // Reports an app conversion with the device's advertising id.
    final void trackConversion() throws Exception {
        // Throws if the id cannot be read, which trackConversionOnce turns into false.
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

        // HashMap iteration order decides the order of the parameters in the query string.
        Map<String, String> queryParams = new HashMap<>(7);
        queryParams.put("bundleid", context.getPackageName());
        queryParams.put("rdid", adInfo.getId());
        queryParams.put("idtype", "advertisingid");
        // lat is "1" when the user has limited ad tracking and "0" otherwise.
        queryParams.put("lat", adInfo.isLimitAdTrackingEnabled() ? "1" : "0");
        queryParams.put("remarketing_only", "1");
        queryParams.put("appversion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        queryParams.put("usage_tracking_enabled", "1");

        // The ky.beeline.amediateka.conversion_url system property can replace the base URL. The
        // default ends with "?" so that the appended pairs start the query.
        StringBuilder uri = new StringBuilder(System.getProperty("ky.beeline.amediateka.conversion_url",
                "https://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID/?"));
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            uri.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The map is never empty, so the loop always leaves a trailing '&' for this step to drop:
        // "a=1&b=2&" becomes "a=1&b=2".
        uri.deleteCharAt(uri.length() - 1);

        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        // getResponseCode sends the GET request, and the response body is never read.
        int responseCode = connection.getResponseCode();
        connection.disconnect();
        // Any status other than 200 counts as a failed conversion report.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new Exception("response is not 200");
        }
    }
}
