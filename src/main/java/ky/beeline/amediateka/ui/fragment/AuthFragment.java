/*
 * Login form that reports the user's choice as an event on the bus: LoginEvent with the entered
 * credentials, or ForgotEvent or RegisterEvent for the other two buttons. Values given to
 * setCredentials wait in fields until onActivityCreated writes them into the inputs that
 * onCreateView bound. The phone input holds only the local part, formatted as the user types, and
 * loginClick strips that formatting and puts +996 back in front. injectDependencies must have run
 * before any click, because every handler posts on eventBus.
 */
package ky.beeline.amediateka.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.di.fragment.AuthFragmentComponent;
import ky.beeline.amediateka.di.fragment.AuthFragmentComponentImpl;
import ky.beeline.amediateka.event.ForgotEvent;
import ky.beeline.amediateka.event.LoginEvent;
import ky.beeline.amediateka.event.RegisterEvent;
import ky.beeline.amediateka.ui.fragment.abstr.BaseFragment;
import ky.beeline.amediateka.util.MessageUtils;
import ky.beeline.amediateka.util.StringUtils;

/**
 * Authorization fragment
 */
public class AuthFragment extends BaseFragment {

    private String password;

    private String phone;

    @Bind(R.id.loginPhone)
    public EditText phoneEdit;

    @Bind(R.id.loginPass)
    public EditText passEdit;

    @Bind(R.id.forgotButton)
    public TextView forgotButton;

    @SuppressWarnings("unused")
    public AuthFragment() {
        super();
    }

    /**
     * Can be called before the view exists, and returns this for chaining. For example
     * "+996555123456" is kept as "555123456"; any other value, including null, is kept unchanged.
     */
    public AuthFragment setCredentials(String phone, String password) {

        this.phone = phone;

        // the country code is shown outside of the input field
        if (this.phone != null && this.phone.startsWith("+996")) {
            this.phone = this.phone.substring(4);
        }

        this.password = password;

        return this;
    }

    @Override
    protected void injectDependencies() {
        AuthFragmentComponentImpl.builder()
                .setDependencies(getComponent(AuthFragmentComponent.AuthFragmentDependencies.class))
                .build()
                .inject(this);
    }

    @OnClick(R.id.forgotButton)
    public void forgotClick() {
        eventBus.post(new ForgotEvent());
    }


    @OnClick(R.id.loginButton)
    public void loginClick() {
        // Clicks that arrive while the fragment has no activity are ignored, because both the
        // string lookup and the message need one.
        if (getActivity() != null) {
            // Everything except digits is dropped, so "(555) 123-456" becomes "555123456" and the
            // login "+996555123456". Only the password is trimmed, and if either field is left
            // empty the fill-first message is shown instead of posting.
            String digits = phoneEdit.getText().toString().replaceAll("[^\\d]", "");
            String login = "+996" + digits;
            String pass = passEdit.getText().toString().trim();

            if (StringUtils.isEmpty(digits) || StringUtils.isEmpty(pass)) {
                MessageUtils.showMessage(getActivity(), getString(R.string.fillFirst));
            } else {
                eventBus.post(new LoginEvent(login, pass));
            }
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean result = false;

                // A hardware Enter in the phone field moves focus to the password field; any other
                // action returns false, so the default handling still happens.
                if ((event != null)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    passEdit.requestFocus();

                    result = true;
                }

                return result;
            }
        });

        // formats the number as "(XXX) XXX-XXX..." while typing
        phoneEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {

            // deleting and cursorOffset describe the edit in progress and are captured in
            // beforeTextChanged; formatting marks that the next afterTextChanged comes from this
            // watcher's own setText.
            private boolean deleting = false;

            private boolean formatting = false;

            private int cursorOffset;

            // None of these overrides call the superclass, so the platform's phone formatting
            // never runs and only the patterns below apply.
            @Override
            public void afterTextChanged(Editable s) {

                String inputPhone;
                StringBuilder stringBuilder;

                inputPhone = s.toString().replaceAll("[^\\d]", "");

                // setText below re-enters this method. With formatting set, that nested call only
                // clears the flag, which stops the rewrite from looping.
                if (!formatting) {

                    // Six or more digits give "(XXX) XXX-rest", so 5551234 becomes "(555) 123-4".
                    // Three to five digits give "(XXX) rest", and one or two give "(" followed by
                    // the digits. Edits that remove characters are left unformatted, so the user
                    // can delete past the inserted symbols.
                    if ((inputPhone.length() >= 6) && !deleting) {

                        formatting = true;

                        stringBuilder = new StringBuilder("(")
                                .append(inputPhone.substring(0, 3))
                                .append(") ")
                                .append(inputPhone.substring(3, 6))
                                .append("-")
                                .append(inputPhone.substring(6));

                        phoneEdit.setText(stringBuilder);
                        // Puts the cursor back at the same distance from the end of the text as
                        // before the edit, so it does not jump to the end when typing in the
                        // middle.
                        phoneEdit.setSelection(phoneEdit.getText().length() - cursorOffset);
                    } else if ((inputPhone.length() >= 3) && !deleting) {

                        formatting = true;

                        stringBuilder = new StringBuilder("(")
                                .append(inputPhone.substring(0, 3))
                                .append(") ")
                                .append(inputPhone.substring(3));

                        phoneEdit.setText(stringBuilder);
                        phoneEdit.setSelection(phoneEdit.getText().length() - cursorOffset);
                    } else if ((inputPhone.length() >= 1) && !deleting) {

                        formatting = true;

                        stringBuilder = new StringBuilder("(")
                                .append(inputPhone);

                        phoneEdit.setText(stringBuilder);
                        phoneEdit.setSelection(phoneEdit.getText().length() - cursorOffset);
                    }
                } else {
                    formatting = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change, including the ones that setText causes inside
                // afterTextChanged. A change that replaces more characters than it inserts counts
                // as deleting.
                cursorOffset = s.length() - phoneEdit.getSelectionStart();
                deleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Applied after the watcher is attached, so a supplied phone number is formatted the same
        // way as typed input; a null phone or password leaves that field empty.
        phoneEdit.setText(phone);
        passEdit.setText(password);

        passEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;

                // The keyboard's Done action or a hardware Enter in the password field submits the
                // form just as the login button does.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginClick();
                    result = true;
                } else if ((event != null)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loginClick();
                    result = true;
                }

                return result;
            }
        });

        forgotButton.setPaintFlags(forgotButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.auth_fragment, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.registerButton)
    public void registerClick() {
        eventBus.post(new RegisterEvent());
    }

}
