/*
 * Shows search results for a query as a paged video grid, with loading, empty and error covers.
 * setQuery must be called before onActivityCreated, which either redisplays results the fragment
 * already holds or calls refreshClick for the first page. refreshClick, reached from the cover
 * buttons and from pull-to-refresh, resets the covers and fetches page one on an IO thread. The
 * result is delivered to showVideos on the main thread. showVideos builds a new adapter and a
 * scroll listener that appends further pages to the same videos list, which load-more shares with
 * the first load together with the adapter and query.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.model.MediaFile;
import ky.beeline.amediateka.di.fragment.SearchPageFragmentComponent;
import ky.beeline.amediateka.di.fragment.SearchPageFragmentComponentImpl;
import ky.beeline.amediateka.ui.adapter.VideoAdapter;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;
import ky.beeline.amediateka.util.EndlessScrollListener;
import ky.beeline.amediateka.util.ViewUtils;

public class SearchPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Used by both the first-page load and load-more; it has to be available before
     * onActivityCreated starts the first request.
     */
    public AmediaRepository repository;

    @Bind(R.id.loading_cover)
    public View loadingCover;
    @Bind(R.id.nothing)
    public View nothingCover;
    @Bind(R.id.errorCover)
    public View errorCover;
    @Bind(R.id.recycler)
    public RecyclerView recycler;
    @Bind(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Holds every result loaded so far for the current query. Load-more appends to it and uses its
     * size as the next offset.
     */
    private List<MediaFile> videos;
    private VideoAdapter adapter;

    private String query;
    /**
     * When false, the adapter title is set to an empty string instead of the query.
     */
    private boolean showQuery;

    /**
     * Replaces the list and the adapter on each call, so a refresh starts paging from scratch.
     */
    private void showVideos(List<MediaFile> videos) {
        this.videos = videos;
        adapter = new VideoAdapter(eventBus, this.videos, VideoAdapter.ListMode.SEARCH);
        adapter.setTitle(showQuery ? query : "");
        // A first page shorter than the per-request size means there is nothing more, so the
        // footer is hidden and load-more stays idle. For example, with 20 per request, 12 results
        // hide the footer, while exactly 20 leave it shown.
        if (this.videos.size() < AmediaRepository.getVideosPerRequest(getContext())) {
            adapter.setFooterHidden(true);
        }
        recycler.setLayoutManager(adapter.createSpanLayoutManager(getContext()));
        // showVideos runs on every refresh, so the old listener is removed first; otherwise
        // several listeners would each request the next page.
        recycler.clearOnScrollListeners();
        recycler.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The hidden footer doubles as the end-of-results flag.
                if (!adapter.isFooterHidden()) {
                    Log.d(logTag(), "Load more");
                    // The offset is the count already held: with 20 loaded and 20 per request, it
                    // asks for items from 20 onward.
                    repository
                            .searchVideos(query, SearchPageFragment.this.videos.size(), AmediaRepository.getVideosPerRequest(getContext()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<MediaFile>>() {
                                @Override
                                public void call(List<MediaFile> mediaFiles) {
                                    Log.d(logTag(), "more videos loaded");
                                    SearchPageFragment.this.videos.addAll(mediaFiles);
                                    adapter.setItems(SearchPageFragment.this.videos);
                                    // A batch smaller than requested ends paging; a batch of 5
                                    // when 20 were asked for hides the footer and stops further
                                    // requests.
                                    adapter.setFooterHidden(mediaFiles.size() < AmediaRepository.getVideosPerRequest(getContext()));
                                    adapter.notifyDataSetChanged();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A failed load-more is only logged; the list and the footer
                                    // are left unchanged.
                                    Log.d(logTag(), "error loading more videos", throwable);
                                }
                            });
                }
            }
        });
        recycler.setAdapter(adapter);
    }

    private String logTag() {
        return TAG;
    }

    @Override
    protected void injectDependencies() {
        SearchPageFragmentComponent.SearchPageFragmentDependencies deps = getComponent(SearchPageFragmentComponent.SearchPageFragmentDependencies.class);
        SearchPageFragmentComponentImpl.builder()
                .setDependencies(deps)
                .build()
                .inject(this);
    }

    public void setQuery(String query, boolean showQuery) {
        this.query = query;
        this.showQuery = showQuery;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        // The fragment instance can outlive its views, so results it already holds are shown on
        // the new views without another request. A null or empty list triggers a fresh load.
        if (videos != null && videos.size() != 0) {
            showVideos(videos);
        } else {
            refreshClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_page_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // pull refresh
    @Override
    public void onRefresh() {
        Log.d(logTag(), "pull refresh started");
        // The swipe spinner is stopped at once because refreshClick shows its own loading cover.
        refreshLayout.setRefreshing(false);
        refreshClick();
    }

    // button click
    @OnClick({R.id.refreshButtonError, R.id.refreshButtonNothing})
    public void refreshClick() {
        // Only the loading cover is visible while the request runs.
        ViewUtils.setHidden(loadingCover, false);
        ViewUtils.setHidden(nothingCover, true);
        ViewUtils.setHidden(errorCover, true);
        repository
                .searchVideos(query, 0, AmediaRepository.getVideosPerRequest(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MediaFile>>() {
                    @Override
                    public void call(List<MediaFile> mediaFiles) {
                        Log.d(logTag(), "videos loaded");
                        ViewUtils.setHidden(loadingCover, true);
                        // The covers end in one of three states: a non-empty list shows results,
                        // an empty list shows the empty cover, and a null list shows the error
                        // cover.
                        ViewUtils.setHidden(nothingCover, mediaFiles == null || mediaFiles.size() > 0);
                        ViewUtils.setHidden(errorCover, mediaFiles != null);
                        // On null, the old results and adapter are dropped, so a later
                        // onActivityCreated loads again instead of redisplaying them.
                        if (mediaFiles != null) {
                            showVideos(mediaFiles);
                        } else {
                            videos = null;
                            adapter = null;
                            recycler.setAdapter(null);
                            recycler.invalidate();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request shows the error cover, whose button calls refreshClick
                        // again. Earlier results stay in the recycler underneath.
                        Log.d(logTag(), "error loading videos", throwable);
                        ViewUtils.setHidden(loadingCover, true);
                        ViewUtils.setHidden(nothingCover, true);
                        ViewUtils.setHidden(errorCover, false);
                    }
                });

    }

}
