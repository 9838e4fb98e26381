/*
 * Shows the loading layout while the hosting activity waits on a request. Its injection builds a
 * component from dependencies that the host supplies and injects this fragment.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.di.fragment.ListFragmentComponent;
import ky.beeline.amediateka.di.fragment.ListFragmentComponentImpl;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;

/**
 * The loading placeholder. An activity puts it into its container while a request runs and
 * replaces it with the screen for the result.
 */
public class ListFragment extends BaseFragment {

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public ListFragment() {
	}

	@Override
	protected void injectDependencies() {
		ListFragmentComponent.ListFragmentDependencies dependencies = getComponent(ListFragmentComponent.ListFragmentDependencies.class);
		ListFragmentComponentImpl.builder()
			.setDependencies(dependencies)
			.build()
			.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; the container only supplies the layout parameters.
		return inflater.inflate(R.layout.loading_fragment, container, false);
	}
}
