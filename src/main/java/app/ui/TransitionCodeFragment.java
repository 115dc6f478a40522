/*
 * Issues and cancels a transition code for the current user and shows whichever state is active.
 * The view has two alternative layouts: an input with an issue button, and a result panel with the
 * issued code and an underlined cancel link. The issued code is kept in app preferences, so a view
 * created while a code is stored opens on the result panel. Issuing stores the new code and
 * switches to that panel. Cancelling clears the stored code and switches back once the server
 * confirms.
 */
package app.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiClient;

import app.calraro.support.AppPreferences;

import io.swagger.client.model.TransitionIssueResult;

import jp.co.syvovan.calraro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransitionCodeFragment extends BaseFragment {

	/**
	 * インスタンスの生成
	 */
	static
    public TransitionCodeFragment newInstance() {
        return new TransitionCodeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

	EditText codeInput;
	Button submitButton;
	TextView codeText;
	TextView cancelLink;
	private LinearLayout inputLayout;
	private LinearLayout resultLayout;
	/**
	 * Holds the code shown in the result panel; it is set from preferences or from an issue
	 * response, and it is what the cancel link sends.
	 */
	String transitionCode;

	/**
	 * テキスト入力の変更を検知する。
	 */
	private android.text.TextWatcher inputWatcher = new android.text.TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			// Non-empty text enables the issue button; empty text disables and dims it again.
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
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
	{
        View rootView = inflater.inflate( R.layout.fragment_transition_code, container, false );

		inputLayout = rootView.findViewById( R.id.content_enter_code );
		resultLayout = rootView.findViewById( R.id.content_transition_code );

		codeText = rootView.findViewById( R.id.text_issued_code );
		cancelLink = rootView.findViewById( R.id.btn_cancel_issue_code );

		codeInput = rootView.findViewById( R.id.edittext_code_display );
        codeInput.addTextChangedListener( inputWatcher );

		submitButton = rootView.findViewById( R.id.btn_issue_code );
        // タップリスナーを登録
		submitButton.setOnClickListener( clickListener );

        // ボタンを無効に
		submitButton.setEnabled( false );
		submitButton.setAlpha( 0.5f );

		cancelLink.setPaintFlags( cancelLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
		// タップリスナーを登録
		cancelLink.setOnClickListener( clickListener );
		cancelLink.setClickable( true );

		// フォーカス変更リスナーを登録
		codeInput.setOnFocusChangeListener( new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {

				// Hides the keyboard for this window whenever the input loses focus; gaining focus
				// does nothing.
				if ( ! hasFocus ) {
					( (InputMethodManager) getContext().getSystemService( getContext().INPUT_METHOD_SERVICE )).hideSoftInputFromWindow( view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
				}
			}
		} );

		// With an empty stored code, both layouts keep the visibility declared in the layout file.
		if ( AppPreferences.getTransitionCode( getContext() ).length() > 0 ) {
			transitionCode = AppPreferences.getTransitionCode( getContext() );
			codeText.setText( transitionCode );
			inputLayout.setVisibility( View.GONE );
			resultLayout.setVisibility( View.VISIBLE );
		}
		return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			final int id = view.getId();
			switch( id ) {
				case R.id.btn_issue_code:

					// Requesting focus for the button takes it from the input, so the focus
					// listener can hide the keyboard before the request is sent.
					submitButton.requestFocus();
					String code = codeInput.getText().toString();
					issueTransition( code );
					break;
				case R.id.btn_cancel_issue_code:

					// Clearing the input afterwards also disables the issue button through the
					// text watcher.
					cancelTransition( transitionCode );
					codeInput.getEditableText().clear();
					break;

			}
		}
	};

	static LinearLayout getResultLayout( TransitionCodeFragment f ) {
		return f.resultLayout;
	}

	static LinearLayout getInputLayout( TransitionCodeFragment f ) {
		return f.inputLayout;
	}

	/**
	 * 転生コードを取り消す処理
	 */
	public void cancelTransition( String code ) {

		// The stored code is removed before the request is sent, whatever the server answers, so
		// the next view created opens on the input layout.
		AppPreferences.setTransitionCode( getContext(), "" );

		ApiClient.getInstance( getContext() ).getTransitionsApi().transitionsTransitionCodeCancellationPost( code, getCurrentUser().getUserId() ).enqueue( new Callback() {
            @Override
            public void onFailure(Call c, Throwable t) {
				showError( t );
            }

            @Override
            public void onResponse(Call c, Response response) {

				// Only success returns to the input layout. An error response or onFailure
				// leaves the result layout showing.
				if ( ! response.isSuccessful() ) {
					showResponseError( response.errorBody() );
					return;
				}
				getInputLayout( TransitionCodeFragment.this).setVisibility( View.VISIBLE );
				getResultLayout( TransitionCodeFragment.this ).setVisibility( View.GONE );
            }
        } );
	}

	/**
	 * 転生コードを発行する処理<br>
	 */
	public void issueTransition( String title ) {

		// The entered text is sent as the second request argument, after the current user's id.
		ApiClient.getInstance( getContext() ).getTransitionsApi().transitionsIssuePost( getCurrentUser().getUserId(), title ).enqueue( new Callback() {
            @Override
            public void onFailure(Call c, Throwable t) {
				showError( t );
            }

            @Override
            public void onResponse(Call c, Response response) {

				if ( ! response.isSuccessful() ) {
					showResponseError( response.errorBody() );
					return;
				}
				TransitionIssueResult result = (TransitionIssueResult) response.body();
				// Storing the code makes a later view creation open on the result panel; the field
				// copy is what a later cancel sends.
				AppPreferences.setTransitionCode( getContext(), result.getTransitionCode() );
				transitionCode = ((TransitionIssueResult) response.body()).getTransitionCode();
				codeText.setText( transitionCode );
				getInputLayout( TransitionCodeFragment.this).setVisibility( View.GONE );
				getResultLayout( TransitionCodeFragment.this ).setVisibility( View.VISIBLE );
            }
        } );
	}

}
