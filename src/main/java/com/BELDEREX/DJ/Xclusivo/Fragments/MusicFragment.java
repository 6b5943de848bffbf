/*
 * Runs the Music tab as a hand-kept stack of child screens in music_frame, much as MoreFragment
 * does for its tab. On view creation it asks MainActivity to fetch categories when the activity's
 * list is empty; otherwise it shows the top of the stack again. The Show methods push and display
 * the categories and songs screens. onBackPressed pops back to the previous screen and returns
 * true once one screen or none is left.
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

public class MusicFragment extends Fragment {
    static final String TAG = "MusicFragment:";
    private MainActivity activity;
    private Resources res;
    public ArrayList<Fragment> music_fragments = new ArrayList<Fragment>();
    FragmentManager currentFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.music_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();
        currentFragmentManager = getChildFragmentManager();

        // This branch shows nothing itself, so the frame stays empty until a Show method is
        // called.
        if (activity.getCategories_list().size() == 0) {
            activity.getCATEGORIES();
        } else {
            // With categories already loaded but an empty stack, getfragment shows nothing either.
            getfragment();
        }
        return view;
    }

    public void getfragment() {
        if (music_fragments.size() > 0) {
            show_fragment(music_fragments.get(music_fragments.size() - 1));
        }
    }

    public void show_fragment(Fragment frag) {
        FragmentTransaction ft = currentFragmentManager.beginTransaction();
        ft.replace(R.id.music_frame, frag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The tag lets findFragmentByTag locate this screen later. Exceptions are swallowed, including
     * NullPointerException when currentFragmentManager is not set yet, and in that case nothing is
     * pushed.
     */
    public void ShowMusicCategoriesFragment() {
        try {
            FragmentTransaction ft = currentFragmentManager.beginTransaction();
            MusicCategoriesFragment frag = new MusicCategoriesFragment();
            ft.replace(R.id.music_frame, frag, "MusicCategoriesFragment");
            ft.commitAllowingStateLoss();
            music_fragments.add(frag);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike ShowMusicCategoriesFragment, this method has no catch, so calling it before
     * onCreateView throws.
     */
    public void ShowMusicSongsFragment(String category_name) {
        FragmentTransaction ft = currentFragmentManager.beginTransaction();
        Fragment frag = MusicSongsFragment.newInstance(category_name);
        ft.replace(R.id.music_frame, frag, "MusicSongsFragment");
        ft.commitAllowingStateLoss();
        music_fragments.add(frag);
    }

    /**
     * Uses the same reflection reset of the private child manager field as MoreFragment.onDetach,
     * with the same RuntimeException if the field is absent.
     */
    @Override
    public void onDetach() {
        super.onDetach();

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

        // Example: [categories, songs] becomes [categories], the categories screen is shown again,
        // and the method returns false.
        if (music_fragments.size() > 1) {
            shouldFinish = false;
            music_fragments.remove(music_fragments.size() - 1);
            show_fragment(music_fragments.get(music_fragments.size() - 1));
        }
        return shouldFinish;
    }

}
