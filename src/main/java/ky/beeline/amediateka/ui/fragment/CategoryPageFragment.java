/*
 * Shows one category's videos in the recycler, with paging and three covers for the loading, empty
 * and error states. refreshClick loads the first page on the io scheduler and handles the result
 * on the main thread, where it picks the cover to show and hands the list to showVideos.
 * showVideos builds a new adapter and a scroll listener that appends further pages at an offset
 * equal to the number of videos already held. The category id must be set before the first load,
 * and videoRepository and eventBus must already be set.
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

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.AmediaRepository;
import ky.beeline.amediateka.model.MediaFile;
import ky.beeline.amediateka.di.fragment.CategoryPageFragmentComponent;
import ky.beeline.amediateka.di.fragment.CategoryPageFragmentComponentImpl;
import ky.beeline.amediateka.ui.adapter.VideoAdapter;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;
import ky.beeline.amediateka.util.EndlessScrollListener;
import ky.beeline.amediateka.util.ViewUtils;

/**
 * Fragment showing the videos of a single category
 */
public class CategoryPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    @Bind(R.id.loading_cover)
    public View loadingCover;

    @Bind(R.id.nothing)
    public View nothingCover;

    @Bind(R.id.errorCover)
    public View errorCover;

    public AmediaRepository videoRepository;

    @Bind(R.id.recycler)
    public RecyclerView recycler;

    @Bind(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    private int categoryId;

    private VideoAdapter adapter;

    /**
     * The list currently shown. It survives view recreation, so onActivityCreated can show it
     * again without reloading, and it grows in place as further pages arrive.
     */
    private List<MediaFile> videos;

    public CategoryPageFragment() {
        super();
    }

    private void showVideos(List<MediaFile> videos) {
        this.videos = videos;
        adapter = new VideoAdapter(eventBus, this.videos, VideoAdapter.ListMode.GENERIC);

        // A first page shorter than the page size means there is nothing more to load, so the
        // footer is hidden and onLoadMore makes no further request; with 20 per request and 13
        // returned, paging stops there.
        if (this.videos.size() < AmediaRepository.getVideosPerRequest(getContext())) {
            adapter.setFooterHidden(true);
        }

        recycler.setLayoutManager(adapter.createSpanLayoutManager(getContext()));

        // A reload replaces the list, so the listener of the earlier list goes too.
        recycler.clearOnScrollListeners();
        recycler.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                if (!adapter.isFooterHidden()) {
                    Log.d(getLogTag(), "Load more");

                    // The offset is the number of videos already held: with 20 per request and 40
                    // shown, the call asks for 20 items starting at offset 40. The results are
                    // appended to the same list, and a short page hides the footer so later
                    // scrolls stop loading. A failure is only logged.
                    videoRepository.loadVideos(
                            categoryId, CategoryPageFragment.this.videos.size(),
                            AmediaRepository.getVideosPerRequest(getContext()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<MediaFile>>() {
                                @Override
                                public void call(List<MediaFile> list) {
                                    Log.d(getLogTag(), "more videos loaded");

                                    CategoryPageFragment.this.videos.addAll(list);

                                    adapter.setItems(CategoryPageFragment.this.videos);
                                    adapter.setFooterHidden(list.size()
                                            < AmediaRepository.getVideosPerRequest(
                                                    getContext()));
                                    adapter.notifyDataSetChanged();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    Log.d(getLogTag(), "error loading more videos", throwable);
                                }
                            });
                }
            }
        });

        recycler.setAdapter(adapter);
    }

    private String getLogTag() {
        // Adds the category id to the tag so that log lines from different category pages can be
        // told apart.
        return TAG + "_" + categoryId;
    }

    @Override
    protected void injectDependencies() {
        CategoryPageFragmentComponentImpl.builder()
                .setDependencies(getComponent(
                        CategoryPageFragmentComponent.CategoryPageFragmentDependencies.class))
                .build()
                .inject(this);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshLayout.setOnRefreshListener(this);

        // A view recreated while the fragment still holds videos shows them again without a
        // network call; otherwise the first page is loaded.
        if ((videos == null) || (videos.size() == 0)) {
            refreshClick();
        } else {
            showVideos(videos);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.category_page_fragment, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onRefresh() {
        Log.d(getLogTag(), "pull refresh started");

        // Stops the swipe spinner at once, because refreshClick shows its own loading cover.
        refreshLayout.setRefreshing(false);
        refreshClick();
    }

    @OnClick({
            R.id.refreshButtonError,
            R.id.refreshButtonNothing
    })
    public void refreshClick() {
        // Every reload starts from offset 0 with only the loading cover visible.
        ViewUtils.setHidden(loadingCover, false);
        ViewUtils.setHidden(nothingCover, true);
        ViewUtils.setHidden(errorCover, true);

        videoRepository.loadVideos(categoryId, 0,
                AmediaRepository.getVideosPerRequest(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MediaFile>>() {
                    @Override
                    public void call(List<MediaFile> list) {
                        Log.d(getLogTag(), "videos loaded");

                        ViewUtils.setHidden(loadingCover, true);
                        // The covers follow the result: null shows the error cover, an empty list
                        // shows the nothing cover, and a non-empty list hides both.
                        ViewUtils.setHidden(nothingCover, (list == null) || (list.size() > 0));
                        ViewUtils.setHidden(errorCover, list != null);

                        if (list != null) {
                            showVideos(list);
                        } else {
                            // A null result drops the held list and adapter, so the next
                            // onActivityCreated reloads instead of showing old data.
                            videos = null;
                            adapter = null;
                            recycler.setAdapter(null);
                            recycler.invalidate();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.d(getLogTag(), "error loading videos", throwable);

                        // On failure the held videos and adapter stay as they were, and only the
                        // error cover is shown over them.
                        ViewUtils.setHidden(loadingCover, true);
                        ViewUtils.setHidden(nothingCover, true);
                        ViewUtils.setHidden(errorCover, false);
                    }
                });
    }
}
