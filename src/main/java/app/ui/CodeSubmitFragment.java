/*
 * Lets the signed-in user enter a transition code and submit it; on success, the app switches to
 * the user the server returns. The view holds one input that accepts only letters and digits, and
 * a submit button that stays disabled and dimmed while the input is empty. A tap reads the input
 * and calls submitCode, which sends the code with the current user id and a device id from
 * DeviceIdUtil. On success it installs the returned token and user, then starts the reboot
 * activity in a fresh task.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import api.ApiClient;

import app.dialog.LoadingDialog;
import app.dialog.MessageDialogFragment;

import app.calraro.support.AppPreferences;
import app.calraro.support.CredentialStore;
import util.DeviceIdUtil;

import io.swagger.client.model.TransitionExecuteResult;
import io.swagger.client.model.User;

import jp.co.syvovan.calraro.MenuOverhandRebootActivity;
import jp.co.syvovan.calraro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 転生コード申請フラグメント
 */
public class CodeSubmitFragment extends BaseFragment {

	/**
	 * Bound in onCreateView; the text watcher and click listener read these fields, so both rely
	 * on the view having been created first.
	 */
	EditText codeInput;
	Button submitButton;

	/**
	 * インスタンスの生成
	 */
	static
    public CodeSubmitFragment newInstance() {

        return new CodeSubmitFragment();
    }

	private void showMessageDialog() {
		// Shown when the server rejects the submission; both strings come from resources, so this
		// needs the fragment to be attached.
		MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance( getString(R.string.label_transition_code_not_recognized), getString(R.string.label_transition_code_not_recognized_detail) );
		messageDialogFragment.showDialog( getFragmentManager());
	}

	/**
	 * 転生コードフィルター
	 */
	InputFilter codeFilter = new InputFilter() {
		@Override
		public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
			// The whole inserted text must be letters or digits, otherwise the insertion is
			// dropped by returning an empty string; for example typing "a" is kept, while pasting
			// "AB-12" inserts nothing. Deletions pass an empty source, which fails the pattern,
			// but the empty replacement still deletes as asked.
			return source.toString().matches( "^[A-Za-z0-9]+$" ) ? source : "";
		}
	};

	/**
	 * テキスト入力の変更を検知する。
	 */
	private android.text.TextWatcher inputWatcher = new android.text.TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			// At least one character enables and fully shows the button; clearing the field
			// returns it to the disabled, half-transparent state set in onCreateView.
			if (charSequence.length() > 0) {
				submitButton.setEnabled(true);
				submitButton.setAlpha(1.0f);
			} else {
				submitButton.setEnabled(false);
				submitButton.setAlpha(0.5f);
			}
		}

		@Override
		public void afterTextChanged(Editable editable) {

		}
	};

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_code_submit, container, false);
		codeInput = rootView.findViewById( R.id.edittext_code_input );
		codeInput.addTextChangedListener( inputWatcher );
		// setFilters replaces any filters declared on the view in the layout with this single one.
		codeInput.setFilters( new InputFilter[]{codeFilter} );
		submitButton = rootView.findViewById( R.id.btn_submit_code );
        // タップリスナーを登録
		submitButton.setOnClickListener( submitClickListener );
        // ボタンを無効に
		submitButton.setEnabled( false );
		submitButton.setAlpha( 0.5f );

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

	/**
	 * タップリスナー
	 */
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			final int id = view.getId();
			switch( id ) {
				case R.id.btn_submit_code:
					// The text is already limited to letters and digits by codeFilter, and the
					// button is only enabled while it is non-empty.
					String code = codeInput.getText().toString();
					submitCode( code );
					break;

			}
		}
	};

	/**
	 * 転生コードを送信する
	 */
	public void submitCode( String code ) {

		// Without a current user there is nothing to send, so the method returns before the
		// loading dialog appears.
		User user = getCurrentUser();
		if ( user == null ) {
			return;
		}

		final LoadingDialog loading = LoadingDialog.newInstance();
		loading.showDialog( getFragmentManager() );
		// Captured before the request, so the success path reaches the API client, credential
		// store and preferences through a context that does not depend on this fragment staying
		// attached.
		final Context appContext = getContext().getApplicationContext();

		ApiClient.getInstance( getContext() ).getTransitionsApi().transitionsTransitionCodeExecutionPost( code, user.getUserId(), DeviceIdUtil.getWidevineId() ).enqueue( new Callback() {
            @Override
            public void onFailure(Call c, Throwable t) {
				// dismissAllowingStateLoss avoids an exception if the callback arrives after the
				// host's state has been saved.
				loading.dismissAllowingStateLoss();
				showError( t );
            }

            @Override
            public void onResponse(Call c, Response response) {
				loading.dismissAllowingStateLoss();
				if ( ! response.isSuccessful() ) {
					// showMessageDialog calls getString, which needs an attached fragment, so a
					// rejection that arrives after the user has left is not shown.
					if ( CodeSubmitFragment.this.isAdded() ) {
						CodeSubmitFragment.this.showMessageDialog();
					}
					return;
				}
                TransitionExecuteResult result = (TransitionExecuteResult) response.body();

                // The new token comes from the X-API-Token response header. It is applied to the
                // shared API client first and then persisted with the returned user's id, so later
                // requests and later launches use the same credentials.
                String token = response.headers().get("X-API-Token");
                ApiClient.getInstance( appContext ).setAuthToken(token);

                User newUser = ((TransitionExecuteResult) response.body()).getUser();
                CredentialStore.getInstance( appContext ).save( newUser.getUserId(), token );

                // The returned user replaces the current one; the stored issued code, which the
                // issuing tab reads to show its result panel, is cleared next.
                setCurrentUser( newUser );

                // 転生コードをリセット
                AppPreferences.setTransitionCode( appContext, "" );

                // アプリを再起動
                if ( CodeSubmitFragment.this.getActivity() != null ) {

                    // CLEAR_TASK together with NEW_TASK finishes the activities in the current
                    // task and starts the reboot activity as the root of a new one. The activity
                    // check above skips this when the fragment is detached.
                    Intent intent = new Intent( getContext(), MenuOverhandRebootActivity.class );
                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    startActivity(intent);
                }
            }

        } );
	}
}
