/*
 * Shows an error message with a refresh button, and posts each tap on that button as a
 * RefreshEvent on the inherited event bus. A caller sets the message through the chainable
 * setMessage before the fragment reaches onActivityCreated, which copies the message into the text
 * view.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.di.fragment.ErrorFragmentComponent;
import ky.beeline.amediateka.di.fragment.ErrorFragmentComponentImpl;
import ky.beeline.amediateka.event.RefreshEvent;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;

public class ErrorFragment extends BaseFragment {

	@Bind(R.id.errorText)
	public TextView errorTextView;

	@Bind(R.id.refreshButton)
	public Button refreshButton;

	private String message;

	/**
	 * Records that setMessage was called. Even a null message then replaces the layout's text,
	 * while an unset one leaves the layout's text as it is.
	 */
	private boolean hasMessage;

	public ErrorFragment() {
	}

	/**
	 * Returns this so a caller can write new ErrorFragment().setMessage(text) in one expression.
	 */
	public ErrorFragment setMessage(String message) {
		this.message = message;
		this.hasMessage = true;

		return this;
	}

	@Override
	protected void injectDependencies() {
		ErrorFragmentComponent.ErrorFragmentDependencies dependencies = getComponent(ErrorFragmentComponent.ErrorFragmentDependencies.class);
		ErrorFragmentComponentImpl.builder()
			.setDependencies(dependencies)
			.build()
			.inject(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (hasMessage) {
			errorTextView.setText(message);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_error, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.refreshButton)
	public void refreshClick() {
		eventBus.post(new RefreshEvent());
	}
}
