/*
 * Shows a single text set through setText, which must be called before onActivityCreated copies it
 * into the bound text view. Pulling to refresh stops the spinner at once and posts a RefreshEvent
 * on the event bus instead of reloading the text here.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.di.fragment.TextFragmentComponent;
import ky.beeline.amediateka.di.fragment.TextFragmentComponentImpl;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;

public class TextFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @Bind(R.id.textView) public TextView textView;

    /**
     * Kept in a field rather than set on the view directly, because the views do not exist until
     * onCreateView binds them.
     */
    private String text;

    @Override
    protected void injectDependencies() {
        TextFragmentComponent.TextFragmentDependencies deps = getComponent(TextFragmentComponent.TextFragmentDependencies.class);
        TextFragmentComponentImpl.builder()
                .setDependencies(deps)
                .build()
                .inject(this);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null text leaves the view empty.
        textView.setText(text);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // pull refresh
    @Override
    public void onRefresh() {
        // The reload is left to whichever subscriber handles RefreshEvent.
        refreshLayout.setRefreshing(false);
        eventBus.post(new RefreshEvent());
    }

}
