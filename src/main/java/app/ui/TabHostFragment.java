/*
 * Hosts two tabs in a ViewPager: the first built by TransitionCodeFragment and the second by
 * CodeSubmitFragment, with TabLayout headers taken from the adapter's page titles. Arguments
 * choose the page shown first and whether the header offers a back action. onResume posts the
 * screen title and that flag over EventBus. The instance is retained across configuration changes,
 * while the adapter and views are rebuilt on each onCreateView.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.event.MessageEvent;

import com.google.android.material.tabs.TabLayout;

import jp.co.syvovan.calraro.R;

/**
 * タブホストフラグメント<br>
 */
public class TabHostFragment extends BaseFragment {

    /**
     * インスタンスの生成<br>
     */
    public static TabHostFragment newInstance() {
        return new TabHostFragment();
    }

	/**
	 * Index 0 selects the code-issuing tab, 1 the code-entry tab.
	 */
	public static TabHostFragment newInstanceWithArgs( boolean isBack, int currentListIndex ) {
	    TabHostFragment 		f = new TabHostFragment();
	    Bundle              	args = new Bundle();

		args.putInt( "mCurrentListIndex", currentListIndex);
		args.putBoolean( "mIsBack", isBack);
		f.setArguments( args );
	    return f;
	}

	private TabLayout tabLayout;
	private ViewPager viewPager;
	private int       currentIndex = 0;
    private boolean   isBack = true;

    private PagerAdapter 	adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps currentIndex and isBack; because onPageSelected does not update
        // currentIndex, every rebuilt view reselects the page from the arguments, not the last
        // page viewed.
        setRetainInstance( true );

        if ( getArguments() != null ) {
            currentIndex = getArguments().getInt( "mCurrentListIndex" );
            isBack = getArguments().getBoolean( "mIsBack" );
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate( R.layout.fragment_simple_host, container, false );
		tabLayout = (TabLayout)rootView.findViewById( R.id.tb_header );

		viewPager = (ViewPager)rootView.findViewById( R.id.vp_content );
		// The child fragment manager ties the page fragments to this fragment;
		// FragmentPagerAdapter reuses pages already in that manager and calls getItem only for
		// pages it lacks.
		adapter = new TabPagerAdapter( rootView.getContext(), getChildFragmentManager() );
		viewPager.setAdapter( adapter );
		// With only two pages, a limit of 3 keeps both pages alive, so switching tabs does not
		// recreate either one.
		viewPager.setOffscreenPageLimit( 3 );

        // タブ毎に切り替える
		tabLayout.setupWithViewPager( viewPager );
		viewPager.addOnPageChangeListener( new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		} );
		// Done after the adapter is attached, so the requested page exists to be selected.
		viewPager.setCurrentItem( currentIndex );

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();

		// The same title is posted whichever tab is showing.
		org.greenrobot.eventbus.EventBus.getDefault().post( new MessageEvent( getString( R.string.label_transition_code ), false, isBack ) );
	}

	/**
	 * タブページアダプター
	 */
	private static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter
	{
		private Context context;

		public TabPagerAdapter( Context c, FragmentManager fm )  {
			super( fm );
			this.context = c;
		}

		@Override
		public int getCount() {
			// This count must match the positions handled by resolvePageType, getItem(int) and
			// getPageTitle, which are 0 and 1.
			return 2;
		}

		@Override
		public Fragment getItem( int i ) {

			// resolvePageType only returns 0 or 1, so one of these cases always matches.
			int type = resolvePageType( i );
			switch ( type ) {
				case 0:
					return TransitionCodeFragment.newInstance();

				case 1:
					return CodeSubmitFragment.newInstance();
			}
			return null;
		}

		@Override
		public CharSequence getPageTitle( int position ) {

			int type = resolvePageType( position );
			switch ( type ) {
				case 0:
					return context.getString( R.string.label_transition_code_2 );
				case 1:
					return context.getString( R.string.label_transition_code_registration );
			}
			return "";
		}

		/**
		 * Position 1 maps to type 1 and every other position to type 0; for example, position 5
		 * yields the first tab's type.
		 */
		public int resolvePageType( int i ) {
			int type = 0;
			switch ( i ) {
				case 0:
					type = 0;
					break;
				case 1:
					type = 1;
					break;
			}
			return type;
		}

		@Override
		public void destroyItem( ViewGroup container, int position, Object object ) {
			super.destroyItem( container, position, object );
		}
	}


}
