/*
 * Hosts a child fragment inside its own child fragment manager, so a tab or pane keeps a separate
 * back stack. createArgs packs the child's class, arguments and tag; onCreate instantiates that
 * class by reflection and shows it on first creation only. showFragment and popBackStack then
 * navigate within the child manager, always in the container given by getContainerId.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.syvovan.calraro.R;

/**
 * コンテナーフラグメント
 * 子Fragmentを入れ子で表示する
 */
public class ContainerFragment extends Fragment {
    private Class fragmentClass;
    private Bundle fragmentArgs;
    private String fragmentTag;

    public ContainerFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class, arguments and tag are re-read from the arguments on every creation, including
        // recreation after a state restore.
        fragmentClass = (Class) getArguments().getSerializable("mClazz");
        fragmentArgs = getArguments().getParcelable("mBundle");
        fragmentTag = getArguments().getString("mTag");

        // After recreation, the child manager restores the existing child itself, so adding it
        // again would put a duplicate in the container.
        if (savedInstanceState == null) {
            try {
                // reflectionで Fragmentインスタンス生成
                final Fragment fragment = (Fragment) fragmentClass.newInstance();
                fragment.setArguments(fragmentArgs);

                // 最初に Fragmentを表示させておく
                final FragmentManager fragmentManager = getChildFragmentManager();
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(getContainerId(), fragment, fragmentTag);
                transaction.commit();
            } catch (java.lang.InstantiationException e) {
                throw new IllegalArgumentException(e.getMessage());
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    public static Bundle createArgs(Class clazz, Bundle args, String tag) {
        Bundle b = new Bundle();
        b.putSerializable("mClazz", clazz);
        // A null args becomes an empty Bundle, so the child always receives non-null arguments.
        b.putParcelable("mBundle", args != null ? args : new Bundle());
        b.putString("mTag", tag);
        return b;
    }

    public int getBackStackCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    /**
     * commitAllowingStateLoss lets this run even after state is saved, at the cost that such a
     * transaction may not survive a restore; back-stack entries are unnamed.
     */
    public void showFragment(Fragment fragment, String fragmentTag, boolean backStackEnabled, boolean animated) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // アニメーションを指定した場合にはトランザクションに設定
        if (animated) {
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_in, R.anim.pop_out);
        }

        transaction.replace(getContainerId(), fragment, fragmentTag);
        if (backStackEnabled) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public Fragment getContentFragment() {
        return getChildFragmentManager().findFragmentById(getContainerId());
    }

    /**
     * Returns true when an entry exists to pop, with the pop running asynchronously; false with an
     * empty stack lets the caller handle back navigation itself.
     */
    public boolean popBackStack() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public int getContainerId() {
        return R.id.content_container;
    }
}
