/*
 * Shows the details of one VideoItem: poster, text fields, a list of related videos, a season
 * strip and the items of the selected season. The video is handed in with setVideo and rendered in
 * onActivityCreated; with no video, the fragment posts a RefreshEvent instead. showSeasons must
 * run before showSeries, because the season adapter it creates supplies the initially selected
 * season. That adapter and the series adapter are later updated together by onSeasonClick when a
 * SeasonSelectedEvent arrives. Play taps and pull-to-refresh go out as events on the shared bus.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.NamedGroup;
import ky.beeline.amediateka.model.VideoItem;
import ky.beeline.amediateka.di.fragment.VideoDetailFragmentComponent;
import ky.beeline.amediateka.di.fragment.VideoDetailFragmentComponentImpl;
import ky.beeline.amediateka.event.PlayVideoEvent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.event.SeasonSelectedEvent;
import ky.beeline.amediateka.ui.adapter.GridSeriesAdapter;
import ky.beeline.amediateka.ui.adapter.LinearSeriesAdapter;
import ky.beeline.amediateka.ui.adapter.SeasonAdapter;
import ky.beeline.amediateka.ui.adapter.SeriesListAdapter;
import ky.beeline.amediateka.ui.adapter.VideoAdapter;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;
import ky.beeline.amediateka.util.StringUtils;
import ky.beeline.amediateka.util.ViewUtils;

public class VideoDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set through setVideo before onActivityCreated; every show method and onPlayClick read it.
     */
    private VideoItem video;
    private VideoAdapter similarAdapter;
    /**
     * Created in showSeasons even when the strip is hidden, because showSeries and onSeasonClick
     * take the selected season from it.
     */
    private SeasonAdapter seasonAdapter;
    /**
     * Either a grid or a linear implementation, chosen by device type in showSeries.
     */
    private SeriesListAdapter seriesAdapter;

    @Bind(R.id.videoScreen) public ImageView videoScreenView;
    @Bind(R.id.videoTitle) public TextView videoTitle;
    @Bind(R.id.seasonRecycler) public RecyclerView seasonRecycler;
    @Bind(R.id.seriesRecycler) public RecyclerView seriesRecycler;
    @Bind(R.id.videoYear) public TextView videoYear;
    @Bind(R.id.videoStudioContainer) public View videoStudioContainer;
    @Bind(R.id.videoStudio) public TextView videoStudio;
    @Bind(R.id.videoCountry) public TextView videoCountry;
    @Bind(R.id.videoGenre) public TextView videoGenre;
    @Bind(R.id.videoDuration) public TextView videoDuration;
    @Bind(R.id.videoDescription) public TextView videoDescription;
    @Bind(R.id.videoSimilarRecycle) public RecyclerView similarRecycler;
    @Bind(R.id.refreshLayout) public SwipeRefreshLayout refreshLayout;

    private void showSeries(NamedGroup season) {
        // With no selected season, the series list is hidden.
        if (season == null) {
            ViewUtils.setHidden(seriesRecycler, true);
        } else {
            // The isTablet resource picks the grid adapter on tablets and the linear one
            // elsewhere; the layout manager comes from the adapter, so it matches that choice.
            final boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            if (isTablet) {
                seriesAdapter = new GridSeriesAdapter(getContext(), season.getItems(), eventBus);
            } else {
                seriesAdapter = new LinearSeriesAdapter(getContext(), season.getItems(), eventBus);
            }
            // Marks the item whose ID matches the current video as selected within the season.
            seriesAdapter.setSelectedId(video.getId());
            seriesRecycler.setLayoutManager(seriesAdapter.createLayoutManager());
            seriesRecycler.setAdapter(seriesAdapter);
        }
    }

    private void showSimilar() {
        // No paging is done here, so the footer is hidden from the start.
        similarAdapter = new VideoAdapter(eventBus, video.getCast(), VideoAdapter.ListMode.SIMILAR);
        similarAdapter.setFooterHidden(true);
        similarRecycler.setNestedScrollingEnabled(false);
        similarRecycler.setLayoutManager(similarAdapter.createSpanLayoutManager(getContext()));
        similarRecycler.setAdapter(similarAdapter);
    }

    private void showSeasons() {
        seasonAdapter = new SeasonAdapter(video.getEpisodes(), eventBus);
        seasonAdapter.setSelectedName(video.getDescription());
        // A single season needs no strip: with one entry it is hidden, and with two or more it is
        // shown as a horizontal list.
        if (video.getEpisodes().size() < 2) {
            ViewUtils.setHidden(seasonRecycler, true);
        } else {
            seasonRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            seasonRecycler.setAdapter(seasonAdapter);
        }
    }

    @Override
    protected void injectDependencies() {
        VideoDetailFragmentComponent.VideoDetailFragmentDependencies deps = getComponent(VideoDetailFragmentComponent.VideoDetailFragmentDependencies.class);
        VideoDetailFragmentComponentImpl.builder()
                .setDependencies(deps)
                .build()
                .inject(this);
    }

    public void setVideo(VideoItem video) {
        this.video = video;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a video, the views stay unfilled and the refresh listener is not attached; the
        // posted RefreshEvent is left to its subscribers.
        if (video == null) {
            eventBus.post(new RefreshEvent());
        } else {
            // The placeholder shows while the poster loads and stays if loading fails.
            Picasso.with(getContext())
                    .load(video.getPoster())
                    .placeholder(R.drawable.screen_placeholder)
                    .error(R.drawable.screen_placeholder)
                    .into(videoScreenView);
            videoTitle.setText(video.getDescription() + " - " + video.getTitle());
            videoYear.setText(Integer.toString(video.getAgeRating()));
            videoStudio.setText(video.getRating());
            videoCountry.setText(video.getSeason());
            videoGenre.setText(video.getYear());
            videoDuration.setText(getString(R.string.duration_mask, video.getDuration()));
            videoDescription.setText(video.getGenre());
            // The container around videoStudio is hidden when video.getRating(), the value written
            // into videoStudio above, is empty.
            ViewUtils.setHidden(videoStudioContainer, StringUtils.isEmpty(video.getRating()));
            showSimilar();
            showSeasons();
            // Must follow showSeasons, which creates seasonAdapter.
            showSeries(seasonAdapter.getSelectedSeason());
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_detail_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // button clicks
    @OnClick({R.id.playButton})
    public void onPlayClick() {
        // Posts the current video; playback is left to whoever subscribes to PlayVideoEvent.
        eventBus.post(new PlayVideoEvent(video));
    }

    // pull refresh
    @Override
    public void onRefresh() {
        // The spinner stops at once; the reload is left to the subscribers of RefreshEvent.
        refreshLayout.setRefreshing(false);
        eventBus.post(new RefreshEvent());
    }

    /**
     * Otto delivers this only while the fragment is registered on the bus, and it assumes
     * onActivityCreated has already created both adapters. It moves the season highlight, redraws
     * the strip, loads the chosen season's items into the series list and then marks the chosen
     * series.
     */
    @Subscribe
    public void onSeasonClick(SeasonSelectedEvent event) {
        seasonAdapter.setSelectedName(event.getSelection().getSeasonName());
        seasonAdapter.notifyDataSetChanged();
        seriesAdapter.setItems(seasonAdapter.getSelectedSeason().getItems());
        seriesAdapter.setSelectedId(event.getSelection().getSeriesId());
    }

}
