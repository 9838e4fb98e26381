/*
 * Shows one channel: its screen image, its description and its program list, with a play button
 * and pull-to-refresh. The caller must pass the channel through setChannel before
 * onActivityCreated runs. Views are bound in onCreateView and filled in onActivityCreated. Play
 * taps and refreshes are not handled here but posted as PlayEvent and RefreshEvent on the event
 * bus inherited from BaseFragment.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.Channel;
import ky.beeline.amediateka.di.fragment.ChannelDetailFragmentComponent;
import ky.beeline.amediateka.di.fragment.ChannelDetailFragmentComponentImpl;
import ky.beeline.amediateka.event.PlayEvent;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.ui.adapter.ProgramAdapter;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;
import ky.beeline.amediateka.util.ViewUtils;

public class ChannelDetailFragment extends BaseFragment
		implements SwipeRefreshLayout.OnRefreshListener {

	public ChannelDetailFragment() {
	}

	@Bind(R.id.channelScreen)
	public ImageView channelScreenView;
	@Bind(R.id.channelDescription)
	public TextView channelDescription;
	@Bind(R.id.channelProgramContainer)
	public View channelProgramContainer;
	@Bind(R.id.programRecycler)
	public RecyclerView programRecycler;
	@Bind(R.id.refreshLayout)
	public SwipeRefreshLayout refreshLayout;

	/**
	 * Set only through setChannel; null means there is nothing to show.
	 */
	private Channel channel;

	private ProgramAdapter programAdapter;

	/**
	 * Builds the adapter from the channel's programs. With zero items the whole program container
	 * is hidden and the adapter is never attached. Otherwise nested scrolling is turned off so the
	 * list moves with its scrolling parent instead of scrolling on its own.
	 */
	private void setupPrograms() {
		programAdapter = new ProgramAdapter(channel.getPrograms());
		if (programAdapter.getItemCount() == 0) {
			ViewUtils.setHidden(channelProgramContainer, true);
		} else {
			programRecycler.setNestedScrollingEnabled(false);
			programRecycler.setAdapter(programAdapter);
		}
	}

	@Override
	protected void injectDependencies() {
		ChannelDetailFragmentComponent.ChannelDetailFragmentDependencies dependencies = getComponent(ChannelDetailFragmentComponent.ChannelDetailFragmentDependencies.class);
		ChannelDetailFragmentComponentImpl.builder()
			.setDependencies(dependencies)
			.build()
			.inject(this);
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The refresh listener is registered only in the else branch, so a fragment without a
		// channel also ignores pull-to-refresh.
		if (channel == null) {
			// nothing to show without a channel, ask for a reload
			eventBus.post(new RefreshEvent());
		} else {

			// The placeholder shows while the image loads and also stays in place if loading
			// fails.
			Picasso.with(getContext()).load(channel.getScreenUrl())
				.placeholder(R.drawable.screen_placeholder)
				.error(R.drawable.screen_placeholder)
				.into(channelScreenView);

			channelDescription.setText(channel.getDescription());

			setupPrograms();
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
		View view = inflater.inflate(R.layout.channel_detail_fragment, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * The event carries the current channel field, which is null if setChannel was never called.
	 */
	@OnClick(R.id.playButton)
	public void onPlayClick() {
		eventBus.post(new PlayEvent(channel));
	}

	@Override
	public void onRefresh() {
		// The spinner is stopped at once because no loading happens in this class; whoever handles
		// the RefreshEvent does the reload.
		refreshLayout.setRefreshing(false);
		eventBus.post(new RefreshEvent());
	}
}
