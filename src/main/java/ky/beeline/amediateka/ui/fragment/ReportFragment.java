/*
 * Lets the user write a report with a message and an email address, and sends it as a ReportEvent
 * on the inherited event bus. An optional draft given through setDraft fills both fields in
 * onActivityCreated. The report button, the keyboard's Done action and the Enter key all lead to
 * the same check in doReportClick.
 */
package ky.beeline.amediateka.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.di.fragment.ReportFragmentComponent;
import ky.beeline.amediateka.di.fragment.ReportFragmentComponentImpl;
import ky.beeline.amediateka.event.ReportEvent;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;
import ky.beeline.amediateka.util.MessageUtils;
import ky.beeline.amediateka.util.StringUtils;

public class ReportFragment extends BaseFragment {

	@Bind(R.id.reportMessage)
	public TextView reportMessage;

	@Bind(R.id.reportEmail)
	public TextView reportEmail;

	private String message;
	private String email;

	public ReportFragment() {
	}

	/**
	 * The draft is only stored here and reaches the views in onActivityCreated, so it shows up
	 * only if set before that point.
	 */
	public ReportFragment setDraft(final String message, final String email) {
		this.message = message;
		this.email = email;

		return this;
	}


	@Override
	protected void injectDependencies() {
		ReportFragmentComponent.ReportFragmentDependencies dependencies = getComponent(ReportFragmentComponent.ReportFragmentDependencies.class);
		ReportFragmentComponentImpl.builder()
			.setDependencies(dependencies)
			.build()
			.inject(this);
	}

	@OnClick(R.id.reportButton)
	public void doReportClick() {
		// These locals shadow the draft fields, which keep their original values; the text to send
		// is read straight from the views.
		String message = reportMessage.getText().toString().trim();
		String email = reportEmail.getText().toString().trim();
		// Both fields must contain more than whitespace: a message of "  " trims to "", so only
		// the fillFirst notice is shown.
		if (StringUtils.isEmpty(message) || StringUtils.isEmpty(email)) {
			MessageUtils.showMessage(getActivity(), getString(R.string.fillFirst));
		} else {
			// The event takes the email first and the message second.
			eventBus.post(new ReportEvent(email, message));
		}
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		reportMessage.setText(message);
		reportEmail.setText(email);

		reportEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;

				// Done comes from the soft keyboard's action key. The second branch catches a
				// hardware Enter and reacts only to key down, so one press does not submit twice.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					doReportClick();
					handled = true;
				} else if (event != null && event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

					doReportClick();
					handled = true;

				}

				return handled;
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.report_fragment, container, false);
		ButterKnife.bind(this, view);
		return view;
	}
}
