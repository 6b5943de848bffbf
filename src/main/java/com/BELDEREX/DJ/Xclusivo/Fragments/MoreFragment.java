/*
 * Runs the More tab as a hand-kept stack of child screens shown in more_frame. Each Show method
 * builds a screen, displays it and pushes it onto more_fragments. onCreateView starts the stack
 * with the root menu, or shows its top again when the list outlived a rebuilt view. onBackPressed
 * pops one entry and redisplays the new top, returning true only when the root or nothing is left,
 * so the caller can handle back itself. Show methods need currentFragmentManager, so they must run
 * after onCreateView.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MoreFragment extends Fragment {
    static final String TAG = "MoreFragment:";
    private MainActivity activity;
    private Resources res;
    /**
     * Index 0 holds the root menu once ShowMoreRootFragment has run, and the last element is what
     * the frame should show. The list belongs to the fragment object, so it survives view
     * rebuilds.
     */
    public ArrayList<Fragment> more_fragments = new ArrayList<Fragment>();
    /**
     * Set in onCreateView; until then it is null, and any Show call throws NullPointerException.
     */
    FragmentManager currentFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();
        currentFragmentManager = getChildFragmentManager();

        // An empty list means first creation. Otherwise the view is being rebuilt, and the
        // previous top screen is shown again.
        if (more_fragments.size() == 0) {
            ShowMoreRootFragment();
        } else {
            getfragment();
        }
        return view;
    }

    /**
     * Redisplays the top entry and does nothing when the list is empty.
     */
    public void getfragment() {
        if (more_fragments.size() > 0) {
            show_fragment(more_fragments.get(more_fragments.size() - 1));
        }
    }

    public void show_fragment(Fragment frag) {
        FragmentTransaction ft = currentFragmentManager.beginTransaction();
        // replace removes every fragment in more_frame before adding frag, so one screen is
        // attached at a time; the list, not the fragment back stack, remembers the rest.
        ft.replace(R.id.more_frame, frag);
        // Allowing state loss lets navigation commit even after the activity has saved its state,
        // at the cost of that change not being restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the support Fragment's private child manager field by reflection, so the next
        // attach builds a new child manager instead of keeping one bound to the old activity. If
        // the library has no field of that name, the RuntimeException surfaces it at detach time.
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean onBackPressed() {
        boolean shouldFinish = true;
        Log.v(TAG, "onBackPressed");
        Log.v(TAG, "more_fragments.size()=" + more_fragments.size());

        // Example: with [root, photos, big photo], the big photo is removed, photos is shown again
        // and the method returns false. With only [root], it returns true and leaves the list
        // untouched.
        if (more_fragments.size() > 1) {
            shouldFinish = false;
            more_fragments.remove(more_fragments.size() - 1);
            show_fragment(more_fragments.get(more_fragments.size() - 1));
        }
        return shouldFinish;
    }

    public void ShowMoreRootFragment() {
        MoreRootFragment morefrag = new MoreRootFragment();
        show_fragment(morefrag);
        more_fragments.add(morefrag);
    }

    public void ShowMoreShareFragment() {
        MoreShareFragment fragment = new MoreShareFragment();
        show_fragment(fragment);
        more_fragments.add(fragment);
    }

    public void ShowMorePhotosFragment() {
        MorePhotosFragment fragment = new MorePhotosFragment();
        show_fragment(fragment);
        more_fragments.add(fragment);
    }

    /**
     * Unlike the other Show methods, add places the photo over the current screen instead of
     * replacing it, so the screen below stays attached. A later pop goes through show_fragment,
     * whose replace clears both.
     */
    public void ShowBigPhotoFragment(String imageUrl) {
        BigPhotoFragment fragment = BigPhotoFragment.newInstance(imageUrl);
        FragmentTransaction ft = currentFragmentManager.beginTransaction();
        ft.add(R.id.more_frame, fragment);
        ft.commitAllowingStateLoss();
        more_fragments.add(fragment);
    }

    public void ShowMoreSocialLinksFragment() {
        MoreSocialLinksFragment fragment = new MoreSocialLinksFragment();
        show_fragment(fragment);
        more_fragments.add(fragment);
    }

    public void ShowMoreContactsFragment() {
        MoreContactsFragment fragment = new MoreContactsFragment();
        show_fragment(fragment);
        more_fragments.add(fragment);
    }

    public void ShowMoreMoreBiographyFragment(String dataString) {
        // The biography text reaches the new screen through its arguments Bundle.
        Fragment fragment = MoreBiographyFragment.newInstance(dataString);
        show_fragment(fragment);
        more_fragments.add(fragment);
    }


    public void ShowMoreVideosFragment() {
        Fragment fragment = new MoreVideosFragment();
        show_fragment(fragment);
        more_fragments.add(fragment);
    }

    public void ShowMoreSupportFragment() {
        Fragment fragment = new MoreSupportFragment();
        show_fragment(fragment);
        more_fragments.add(fragment);
    }

    public void ShowBrowserFragment(String title, String url) {
        Fragment fragment = BrowserFragment.newInstance(title, url);
        show_fragment(fragment);
        more_fragments.add(fragment);
    }


}
