/*
 * Connects VideoDetailFragment to its layout. bind finds thirteen views by ID, casts all but the
 * studio container to the field types and stores them in the fragment's public fields, then wires
 * the play button to onPlayClick. unbind nulls the same thirteen fields. The fragment reads these
 * fields in onActivityCreated, so bind must run first, which its onCreateView ensures.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

public class VideoDetailFragment$$ViewBinder<T extends VideoDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when its ID is absent, so every one of these
    // views is required in the layout. castView fails the same way when the view's class differs
    // from the field's type.
    view = finder.findRequiredView(source, R.id.videoScreen, "field 'videoScreenView'");
    target.videoScreenView = finder.castView(view, R.id.videoScreen, "field 'videoScreenView'");
    view = finder.findRequiredView(source, R.id.videoTitle, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.videoTitle, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.seasonRecycler, "field 'seasonRecycler'");
    target.seasonRecycler = finder.castView(view, R.id.seasonRecycler, "field 'seasonRecycler'");
    view = finder.findRequiredView(source, R.id.seriesRecycler, "field 'seriesRecycler'");
    target.seriesRecycler = finder.castView(view, R.id.seriesRecycler, "field 'seriesRecycler'");
    view = finder.findRequiredView(source, R.id.videoYear, "field 'videoYear'");
    target.videoYear = finder.castView(view, R.id.videoYear, "field 'videoYear'");
    // Stored as a plain View without a cast, so any view type is accepted here; the fragment only
    // shows or hides it.
    view = finder.findRequiredView(source, R.id.videoStudioContainer, "field 'videoStudioContainer'");
    target.videoStudioContainer = view;
    view = finder.findRequiredView(source, R.id.videoStudio, "field 'videoStudio'");
    target.videoStudio = finder.castView(view, R.id.videoStudio, "field 'videoStudio'");
    view = finder.findRequiredView(source, R.id.videoCountry, "field 'videoCountry'");
    target.videoCountry = finder.castView(view, R.id.videoCountry, "field 'videoCountry'");
    view = finder.findRequiredView(source, R.id.videoGenre, "field 'videoGenre'");
    target.videoGenre = finder.castView(view, R.id.videoGenre, "field 'videoGenre'");
    view = finder.findRequiredView(source, R.id.videoDuration, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.videoDuration, "field 'videoDuration'");
    view = finder.findRequiredView(source, R.id.videoDescription, "field 'videoDescription'");
    target.videoDescription = finder.castView(view, R.id.videoDescription, "field 'videoDescription'");
    // The ID videoSimilarRecycle feeds the similarRecycler field; the names differ, so a rename on
    // one side must be matched on the other.
    view = finder.findRequiredView(source, R.id.videoSimilarRecycle, "field 'similarRecycler'");
    target.similarRecycler = finder.castView(view, R.id.videoSimilarRecycle, "field 'similarRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The play button has no field. It is looked up only to attach the debouncing click listener,
    // which drops rapid repeat taps before they reach onPlayClick.
    view = finder.findRequiredView(source, R.id.playButton, "method 'onPlayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onPlayClick();
      }
    });
  }

  /**
   * The play button's listener is not removed here.
   */
  @Override public void unbind(T target) {
    target.videoScreenView = null;
    target.videoTitle = null;
    target.seasonRecycler = null;
    target.seriesRecycler = null;
    target.videoYear = null;
    target.videoStudioContainer = null;
    target.videoStudio = null;
    target.videoCountry = null;
    target.videoGenre = null;
    target.videoDuration = null;
    target.videoDescription = null;
    target.similarRecycler = null;
    target.refreshLayout = null;
  }
}
