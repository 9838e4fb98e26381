/*
 * Connects a ChannelDetailFragment to its inflated layout. bind looks up five views by id and
 * stores them in the fragment's public fields, casting all of them except the program container to
 * the field's type, and sends taps on the play button to onPlayClick. unbind clears those same
 * five fields.
 */
package ky.beeline.amediateka.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ky.beeline.amediateka.R;

// Generated code from Butter Knife. Do not modify!
public class ChannelDetailFragment$$ViewBinder<T extends ky.beeline.amediateka.ui.fragment.ChannelDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every
    // view listed here must exist in channel_detail_fragment.
    view = finder.findRequiredView(source, R.id.channelProgramContainer, "field 'channelProgramContainer'");
    target.channelProgramContainer = view;
    view = finder.findRequiredView(source, R.id.channelScreen, "field 'channelScreenView'");
    target.channelScreenView = finder.castView(view, R.id.channelScreen, "field 'channelScreenView'");
    view = finder.findRequiredView(source, R.id.channelDescription, "field 'channelDescription'");
    target.channelDescription = finder.castView(view, R.id.channelDescription, "field 'channelDescription'");
    view = finder.findRequiredView(source, R.id.programRecycler, "field 'programRecycler'");
    target.programRecycler = finder.castView(view, R.id.programRecycler, "field 'programRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.playButton, "method 'onPlayClick'");
    // The debouncing listener filters out taps that follow each other too quickly, so a fast
    // double tap does not reach onPlayClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onPlayClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the play button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.channelProgramContainer = null;
    target.channelScreenView = null;
    target.channelDescription = null;
    target.programRecycler = null;
    target.refreshLayout = null;
  }
}
