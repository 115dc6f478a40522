/*
 * Shows the account settings menu and turns taps on its rows into navigation. onCreateView binds
 * each row and attaches one shared listener, which passes the tapped view's id to handleRowClick.
 * That method either builds a fragment and swaps it into this fragment's own container, opens a
 * link in an external viewer, or asks for confirmation before resetting the user. The answer to
 * that confirmation comes back through onDialogResult, which clears the stored credentials. An
 * integer given to newInstance is kept in pendingMenuId by onCreate, and onResume uses it once to
 * jump straight to an AddressFragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.AlertDialogFragment;
import app.dialog.ConfirmDialog2;
import app.dialog.MessageDialogFragment;
import app.event.MessageEvent;
import app.calraro.support.CredentialStore;
import org.greenrobot.eventbus.EventBus;
import io.swagger.client.model.User;
import jp.co.syvovan.calraro.R;

/**
 * Implements the alert dialog listener so that the reset confirmation shown from handleRowClick
 * reports its answer back to this fragment.
 */
public class AccountMenuFragment extends BaseFragment implements AlertDialogFragment.AlertDialogListener {

    private RelativeLayout rowProfile;
    private RelativeLayout rowNotices;
    private RelativeLayout rowHelp;
    private RelativeLayout rowPassword;
    private RelativeLayout rowEmail;
    private RelativeLayout rowAddress;
    private RelativeLayout rowFaq;
    private RelativeLayout rowSecurity;
    private RelativeLayout rowTerms;
    private RelativeLayout rowPrivacy;
    private RelativeLayout rowLicense;
    private RelativeLayout rowOpenSource;
    private RelativeLayout rowAbout;
    private RelativeLayout rowNews;
    private RelativeLayout rowWebsite;
    private RelativeLayout rowReset;
    private RelativeLayout rowSupport;
    private RelativeLayout rowContact;
    TextView versionText;
    TextView userIdText;

    /**
     * Menu id requested through newInstance and read in onCreate. Zero means nothing is pending,
     * and onResume sets it back to zero after acting on it.
     */
    private int pendingMenuId = 0;

    /**
     * Maps a row's view id to a destination. A row that yields a fragment replaces the content of
     * the container holding this menu, with the back stack flag set to true, and the method
     * returns true. The link rows, the reset row and any id without a case return false after
     * their side effect, or after doing nothing. Some rows share a target: help and FAQ both open
     * SystemTextFragment page 2, and address and security both open AddressFragment.
     */
    private boolean handleRowClick(int resId) {
        BaseFragment f = null;
        // The fragment's own id serves as the container id, so the next screen takes this menu's
        // place.
        int containerId = getId();
        switch (resId) {
            case R.id.row_profile:
                f = ProfileFragment.newInstance();
                break;
            case R.id.row_notices:
                f = PushScheduleFragment.newInstance();
                break;
            case R.id.row_help:
                // The integer selects which text SystemTextFragment shows; the values used in this
                // switch are 2 through 7 and 9.
                f = SystemTextFragment.newInstance(2);
                break;
            case R.id.row_password:
                f = TabHostFragment.newInstanceWithArgs(true, 1);
                break;
            case R.id.row_email:
                f = TabHostFragment.newInstance();
                break;
            case R.id.row_address:
                f = AddressFragment.newInstance();
                break;
            case R.id.row_faq:
                f = SystemTextFragment.newInstance(2);
                break;
            case R.id.row_security:
                f = AddressFragment.newInstance();
                break;
            case R.id.row_terms:
                f = SystemTextFragment.newInstance(3);
                break;
            case R.id.row_privacy:
                f = SystemTextFragment.newInstance(4);
                break;
            case R.id.row_license:
                f = SystemTextFragment.newInstance(5);
                break;
            case R.id.row_open_source:
                f = SystemTextFragment.newInstance(6);
                break;
            case R.id.row_about:
                f = SystemTextFragment.newInstance(7);
                break;
            case R.id.row_news:
                f = SystemTextFragment.newInstance(9);
                break;
            case R.id.row_support:
                // Opens the URL from a string resource in whatever activity handles ACTION_VIEW.
                // No fragment is set, so the menu stays in place.
                Uri uri = Uri.parse(getString(R.string.manga_hot_gacha_url));
                Intent createIntent = new Intent(android.content.Intent.ACTION_VIEW,
                        uri);
                startActivity(createIntent);
                break;
            case R.id.row_contact:
                // Reuses the uri and createIntent locals declared in the support case, since the
                // whole switch body is a single scope.
                uri = Uri.parse(getString(R.string.contact_url));
                createIntent = new Intent(android.content.Intent.ACTION_VIEW,
                        uri);
                startActivity(createIntent);
                break;
            case R.id.row_reset:
                // Nothing is pushed here. The dialog's answer arrives later in onDialogResult,
                // tagged with CMD_RESET_USER.
                f = null;
                ConfirmDialog2.create(null, "ユーザーをリセットしますか？").showForResult(getFragmentManager(), this, CMD_RESET_USER);
                break;
        }

        if (f != null) {
            replaceFragment(getFragmentManager(), containerId, f, true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * One listener instance is shared by every row, and it ignores the boolean that handleRowClick
     * returns.
     */
    private final View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleRowClick(v.getId());
        }
    };

    /**
     * Request code attached to the reset confirmation, so onDialogResult can tell its answer apart
     * from other dialogs.
     */
    private static final int CMD_RESET_USER = 1;

    @Override
    public void onDialogResult(AlertDialogFragment dialog, int cmd,
                                int onButton) {
        // Acts only when the command is the reset request and the button code is 152. Any other
        // command or button, or a plain dismissal, leaves the credentials untouched.
        if (cmd == CMD_RESET_USER && onButton == 152) {
            // Clears everything held by the credential store, then shows a message dialog to the
            // user.
            CredentialStore.getInstance(getContext()).clear();
            MessageDialogFragment.newInstance(null, "アカウント情報を削除しました。この画面のままタスクからアプリケーションを終了させてください。").show(getFragmentManager());
        }
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int cmd) {
    }

    public AccountMenuFragment() {
    }

    /**
     * Stores messageType under the key mMessageItem. onCreate reads it back into pendingMenuId, so
     * a positive value makes onResume open AddressFragment with that id.
     */
    public static AccountMenuFragment newInstance(int messageType) {
        AccountMenuFragment fragment = new AccountMenuFragment();
        Bundle args = new Bundle();
        args.putInt("mMessageItem", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up versionName for this app's own package. If the lookup throws NameNotFoundException,
     * the stack trace is printed and an empty string is returned instead.
     */
    public static String getAppVersionName(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        String appVersionText = "";
        try {
            final PackageInfo currentPackage = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersionText = currentPackage.versionName;
        } catch (final PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return appVersionText;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, pendingMenuId stays 0, so onResume opens nothing extra.
        if (getArguments() != null) {
            pendingMenuId = getArguments().getInt("mMessageItem");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater
                .inflate(R.layout.account_menu_main, container, false);
        rowProfile = (RelativeLayout) rootView.findViewById(R.id.row_profile);
        rowNotices = (RelativeLayout) rootView.findViewById(R.id.row_notices);
        rowHelp = (RelativeLayout) rootView.findViewById(R.id.row_help);
        rowPassword = (RelativeLayout) rootView
                .findViewById(R.id.row_password);
        rowEmail = (RelativeLayout) rootView.findViewById(R.id.row_email);
        rowAddress = (RelativeLayout) rootView
                .findViewById(R.id.row_address);
        rowFaq = (RelativeLayout) rootView.findViewById(R.id.row_faq);
        rowSecurity = (RelativeLayout) rootView
                .findViewById(R.id.row_security);
        rowTerms = (RelativeLayout) rootView.findViewById(R.id.row_terms);
        rowPrivacy = (RelativeLayout) rootView
                .findViewById(R.id.row_privacy);
        rowLicense = (RelativeLayout) rootView
                .findViewById(R.id.row_license);
        rowOpenSource = (RelativeLayout) rootView
                .findViewById(R.id.row_open_source);
        rowAbout = (RelativeLayout) rootView.findViewById(R.id.row_about);
        rowNews = (RelativeLayout) rootView.findViewById(R.id.row_news);
        rowWebsite = (RelativeLayout) rootView.findViewById(R.id.row_website);
        rowReset = (RelativeLayout) rootView.findViewById(R.id.row_reset);
        rowSupport = (RelativeLayout) rootView.findViewById(R.id.row_support);
        rowContact = (RelativeLayout) rootView.findViewById(R.id.row_contact);

        versionText = (TextView) rootView.findViewById(R.id.version_value);
        // Fills the version label from getAppVersionName on every view creation.
        versionText.setText(getAppVersionName(getContext()));

        userIdText = (TextView) rootView.findViewById(R.id.user_id_text);
        // The user id and the reset row are shown only when there is a current user whose type is
        // 2. With no user, or with any other type, the reset row is set to GONE and the id text
        // keeps whatever the layout gives it.
        User user = getCurrentUser();
        if (user != null) {
            if (user.getUserType().intValue() == 2) {
                userIdText.setText(getCurrentUser().getUserId());
                rowReset.setVisibility(View.VISIBLE);
            } else {
                rowReset.setVisibility(View.GONE);
            }
        } else {
            rowReset.setVisibility(View.GONE);
        }


        // Every bound row gets the same listener, and handleRowClick tells the rows apart by view
        // id.
        rowProfile.setOnClickListener(rowClickListener);
        rowNotices.setOnClickListener(rowClickListener);
        rowHelp.setOnClickListener(rowClickListener);
        rowPassword.setOnClickListener(rowClickListener);
        rowEmail.setOnClickListener(rowClickListener);
        rowAddress.setOnClickListener(rowClickListener);
        rowFaq.setOnClickListener(rowClickListener);
        rowSecurity.setOnClickListener(rowClickListener);
        rowTerms.setOnClickListener(rowClickListener);
        rowPrivacy.setOnClickListener(rowClickListener);
        rowLicense.setOnClickListener(rowClickListener);
        rowOpenSource.setOnClickListener(rowClickListener);
        rowAbout.setOnClickListener(rowClickListener);
        rowNews.setOnClickListener(rowClickListener);
        rowWebsite.setOnClickListener(rowClickListener);
        rowNews.setOnClickListener(rowClickListener);
        rowReset.setOnClickListener(rowClickListener);
        rowSupport.setOnClickListener(rowClickListener);
        rowContact.setOnClickListener(rowClickListener);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Announces the account menu title over the default EventBus each time the fragment
        // resumes, so subscribers can update for this screen.
        EventBus.getDefault().post(
                new MessageEvent(getString(R.string.text_menu_account),
                        false, false));

        // Example: newInstance(3) leads onResume to replace this menu with
        // AddressFragment.newInstanceWithArgs(3) and reset pendingMenuId to 0, so coming back to
        // the menu later does not repeat the jump.
        int menuId = pendingMenuId;
        if (menuId > 0) {
            AddressFragment f = AddressFragment.newInstanceWithArgs(menuId);
            replaceFragment(getFragmentManager(), getId(), f, true);

            pendingMenuId = 0;
        }

    }

}
