package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The profile pages of the menu: page 0 is the campaign code entry (CampaignCodeFragment, titled
 * "profile_campaign"), page 1 the contact form (ContactFragment, titled "profile_contact"). Each
 * page posts its own title and back button, so isBack changes nothing here.
 */
public class ProfileFragment extends BaseFragment {
    private static final String ARG_PAGE = "mPage";
    /** A fixed id, so that a page restored after recreation finds its container again. */
    private static final int CONTAINER_ID = 0x00f0f001;

    public static ProfileFragment newInstance() {
        return newInstanceWithArgs(0, true);
    }

    public static ProfileFragment newInstanceWithArgs(int page, boolean isBack) {
        ProfileFragment f = new ProfileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        f.setArguments(args);
        return f;
    }

    /**
     * A page leaves by popping this host's back stack (the contact form after sending, the campaign
     * code after entry); the host then leaves with it: off the menu's back stack, or as the first
     * screen, with the menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) return;
            if (getParentFragmentManager().getBackStackEntryCount() > 0) getParentFragmentManager().popBackStack();
            else requireActivity().finish();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(CONTAINER_ID);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(CONTAINER_ID) != null) {
            return;
        }
        int page = getArguments() != null ? getArguments().getInt(ARG_PAGE) : 0;
        BaseFragment f = page == 1 ? ContactFragment.newInstance() : CampaignCodeFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(CONTAINER_ID, f).addToBackStack(null).commit();
    }
}
