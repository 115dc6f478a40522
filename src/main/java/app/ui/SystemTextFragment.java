/*
 * Shows one server-provided text, chosen by numeric id, as HTML in a WebView, and sets the screen
 * title from that id. Factory arguments carry the id and whether the header offers a back action.
 * onCreate reads them, onCreateView builds the WebView and starts the fetch, and onResume posts
 * the title over EventBus. Link taps inside the page are intercepted: web and mail links go to
 * other apps, while other links naming terms or contact open another fragment in this fragment's
 * container.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import api.ApiClient;

import app.event.MessageEvent;

import io.swagger.client.model.SystemText;

import jp.co.syvovan.calraro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * システムテキスト表示フラグメント<br>
 */
public class SystemTextFragment extends BaseFragment {

    /**
     * インスタンスの生成<br>
     */
    public static SystemTextFragment newInstance( int systemTextID ) {
        // Same as newInstanceWithBack with the back action enabled.
        SystemTextFragment f = new SystemTextFragment();
        Bundle args = new Bundle();
        args.putInt( "mSystemTextID", systemTextID );
        args.putBoolean( "mIsBack", true );

		f.setArguments( args );

        return f;
    }

	public static SystemTextFragment newInstanceWithBack( int systemTextID, boolean isBack ) {
		SystemTextFragment f = new SystemTextFragment();
		Bundle args = new Bundle();
		args.putInt( "mSystemTextID", systemTextID );
		args.putBoolean( "mIsBack", isBack );

		f.setArguments( args );

		return f;
	}

	/**
	 * Stays 0 when the fragment has no arguments; 0 matches no title case in onResume, so the
	 * title is empty.
	 */
	private int systemTextId;
	private boolean backEnabled = true;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if ( args != null ) {
			systemTextId = args.getInt( "mSystemTextID" );
			backEnabled = args.getBoolean( "mIsBack" );
		}
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
	{
        View rootView = inflater.inflate( R.layout.fragment_systemtext, container, false );

		webView = rootView.findViewById( R.id.wv_html );

		webView.setWebViewClient( linkHandler );

		loadSystemText();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        String title = "";
        // Ids 1 to 9 each map to a title resource, with 8 and 9 sharing the licenses label; any
        // other id, for example 10, leaves the title empty.
        switch ( systemTextId ) {
            case 1:
                title = getString( R.string.title_nav_profile );
                break;

            case 2:
                title = getString( R.string.title_nav_tcu );
                break;

            case 3:
                title = getString( R.string.title_nav_terms );
                break;

            case 4:
                title = getString( R.string.title_nav_privacy_policy );
                break;

            case 5:
                title = getString( R.string.title_nav_safe_mode );
                break;

            case 6:
                title = getString( R.string.title_nav_rsc );
                break;

				case 7:
					title = getString( R.string.label_shop );
					break;
            case 8:
            case 9:
				title = getString( R.string.label_licenses );
				break;
        }
        // The second argument is always false here; the third carries the back flag read from the
        // arguments.
        org.greenrobot.eventbus.EventBus.getDefault().post( new MessageEvent( title, false, backEnabled ) );
    }

	WebView webView;

	static void loadHtmlFor( SystemTextFragment f, String body ) {
		f.loadHtml( body );
	}

	private void loadHtml( String body ) {

		String html = "";
		html += "<html>";
		html += "<head>";
		html += "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1.0,user-scalable=no\" />";
		html += "</head>";
		// The body font is fixed at 10pt, and the viewport meta above keeps the page at device
		// width with zooming turned off.
		html += "<body style=\"font-size: 10pt\">";
		// The server text is inserted as is between the body tags, so it is rendered as HTML
		// markup rather than plain text.
		html += body;
		html += "</body>";
		html += "</html>";

		webView.loadDataWithBaseURL( null, html,"text/html", "UTF8", null );
	}

	/**
	 * システムテキストを読み込む
	 */
	public void loadSystemText() {

		// Runs on each onCreateView, so a recreated view fetches the text again.
		ApiClient.getInstance( getContext() ).getSystemsApi().systemsSystemTextsSystemTextIdGet( systemTextId ).enqueue( new Callback() {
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

				// Passes the response's body text to loadHtml for this fragment.
				SystemTextFragment.loadHtmlFor( SystemTextFragment.this, ((SystemText) response.body()).getSystemTextBody() );
			}
		} );
	}

	/**
	 * リンクハンドラー
	 */
	WebViewClient linkHandler = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading( WebView view, String url ) {
			// Any URL containing "http" anywhere is handed to an external viewer. Only URLs
			// without it are checked for mailto and then passed to openLink.
			if ( ( url.indexOf("http") != -1 ) || ( url.indexOf("https") != -1 ) ) {

				Uri uri = Uri.parse( url );
				Intent intent = new Intent( Intent.ACTION_VIEW, uri );
				startActivity( intent );
			} else if ( url.startsWith( "mailto:" ) ) {
				Intent intent = new Intent( Intent.ACTION_SENDTO, Uri.parse( url ) );
				startActivity( intent );
			} else {
				openLink( url );
			}

			// Returning true for every URL means a link tap never navigates the WebView away from
			// the loaded text.
			return true;
		}
	};

	/**
	 * リンクを開く<br>
	 * 特定のファイル名に対して直接処理を指示する。
	 */
	public void openLink( String url ) {

		// For a fragment added to a container, getId returns that container's id, so the new
		// fragment takes this one's place.
		int id = getId();
		// Matching is a substring test with terms checked first. A URL such as "terms.html" opens
		// system text 3, one containing "contact" opens ContactFragment, and any other URL is
		// ignored.
		if ( url.indexOf( "terms" ) != -1 ) {

			SystemTextFragment f = SystemTextFragment.newInstance( 3 );
			BaseFragment.replaceFragment( getFragmentManager(), id, f, true );
		}
		else if ( url.indexOf( "contact" ) != -1 ) {

			ContactFragment f = ContactFragment.newInstance();
			BaseFragment.replaceFragment( getFragmentManager(), id, f, true );
		}
	}

}
