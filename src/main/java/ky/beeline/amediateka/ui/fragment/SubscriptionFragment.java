/*
 * Displays one subscriptions section: a background image loaded with Picasso and the section's
 * items in a SubscriptionAdapter list. The section is handed in through setSubscriptions and read
 * once in onActivityCreated, after onCreateView has bound the views. Pull-to-refresh does not
 * reload anything here; it posts a RefreshEvent on the shared event bus for its subscribers to
 * handle.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.TitledSection;
import ky.beeline.amediateka.di.fragment.SubscriptionFragmentComponent;
import ky.beeline.amediateka.di.fragment.SubscriptionFragmentComponentImpl;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.ui.adapter.SubscriptionAdapter;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;

public class SubscriptionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private TitledSection subscriptions;

    @Bind(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @Bind(R.id.subscriptions_bg)
    public ImageView background;
    @Bind(R.id.subscriptions_recycler)
    public RecyclerView subscriptionsRecycler;

    @Override
    protected void injectDependencies() {
        SubscriptionFragmentComponent.SubscriptionFragmentDependencies deps = getComponent(SubscriptionFragmentComponent.SubscriptionFragmentDependencies.class);
        SubscriptionFragmentComponentImpl.builder()
                .setDependencies(deps)
                .build()
                .inject(this);
    }

    /**
     * Must be called before the activity is created, because onActivityCreated reads the section.
     * A fragment that the system restores has none and shows nothing; the activity loads the
     * section again and replaces it.
     */
    public void setSubscriptions(TitledSection subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a section, nothing is filled and the refresh listener is not attached either.
        if (subscriptions == null) {
            return;
        }
        // fit waits for the image view's measured size and resizes the image to it; centerCrop
        // then fills the view and crops the overflow.
        Picasso.with(getActivity())
                .load(subscriptions.getImageUrl())
                .fit()
                .centerCrop()
                .into(background);
        // Turning off nested scrolling keeps the list from dispatching its own nested scroll
        // events to the parent layout.
        subscriptionsRecycler.setNestedScrollingEnabled(false);
        subscriptionsRecycler.setAdapter(new SubscriptionAdapter(subscriptions.getItems(), eventBus));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // pull refresh
    @Override
    public void onRefresh() {
        // The spinner is stopped immediately because this fragment shows no progress of its own;
        // the reload is left to whoever handles RefreshEvent.
        refreshLayout.setRefreshing(false);
        eventBus.post(new RefreshEvent());
    }

}
