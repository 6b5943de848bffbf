/*
 * Offers three ways to share a fixed message: an FBCommunicator flow, a send intent aimed at an
 * installed client from a fixed package list, and email through SendUtility. The FBCommunicator
 * path runs in two steps, each with its own wait dialog. First, startLogin_FB_Activity receives a
 * "token/id" response. Then post_wall_FB_Activity posts the message and a store link under that
 * id. The back control is delegated to MainActivity.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.DialogUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.SendUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.Utility;
import com.BELDEREX.fb_sdk.FBCommunicator;
import com.BELDEREX.fb_sdk.OnOperationFinishFB;
import com.torroza.djxclusivo.R;

import java.util.List;

public class MoreShareFragment extends Fragment {
    static final String TAG = "MoreShareFragment:";
    private MainActivity activity;
    private Resources res;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_share_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();

        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        // Any failure here is swallowed, so a missing setting leaves the layout's own title color
        // instead of stopping the screen.
        try {
            titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());
        } catch (Exception e) {
        }

        RelativeLayout back = (RelativeLayout) view.findViewById(R.id.back);

        ImageView fb_share = (ImageView) view.findViewById(R.id.fb_share);
        fb_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.v("CLICK", "FB");
                startLogin_FB_Activity();
            }
        });

        ImageView tw_share = (ImageView) view.findViewById(R.id.tw_share);
        tw_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // findTwitterClient returns null when no listed app is installed. putExtra on null
                // then throws NullPointerException, which the catch turns into the error toast.
                try {
                    final Intent intent = findTwitterClient();
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share));
                    startActivity(Intent.createChooser(intent, "Twitt"));
                } catch (Exception e) {
                    Utility.showToast(activity, R.string.error_tw);
                }
            }
        });

        ImageView email_share = (ImageView) view.findViewById(R.id.email_share);
        email_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The empty strings leave the recipient and subject blank; only the body and
                // chooser title are filled.
                SendUtility.ShareEmail(activity, "", "", getString(R.string.text_share), getString(R.string.text_chooser_email));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        return view;
    }

    public void startLogin_FB_Activity() {
        final Dialog dialog = DialogUtility.getWaitDialog(activity, getString(R.string.wait_loading), true);
        // The wait dialog is dismissed in onCancel and in the PUBLISH_PERMISSION_REQUEST branch
        // only; any other flag value leaves it showing.
        FBCommunicator.getInstance(activity, true).getMe(activity, new OnOperationFinishFB<String>() {

            @Override
            public void onCancel() {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                Log.e("TOKEN:", "Cancel");
            }

            @Override
            public void onComplete(String response, int flags) {
                // Only this flag value moves on to posting; any other completion is ignored.
                if (flags == FBCommunicator.PUBLISH_PERMISSION_REQUEST) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    // response is "token/id"
                    String[] result = response.split("/");
                    // Example: "abc123/987" splits into ["abc123", "987"], which gives fb_id
                    // "987". A response without a slash throws ArrayIndexOutOfBoundsException
                    // here.
                    String fb_id = result[1];
                    Log.e("ID:", fb_id);
                    post_wall_FB_Activity(fb_id, getString(R.string.text_share), "https://itunes.apple.com/us/app/dj-xclusivo/id590234636?mt=8");
                }
            }

        });
    }

    /**
     * Posts message and url to the wall of id. Both callbacks only close the wait dialog, so
     * success and cancel look the same to the user.
     */
    public void post_wall_FB_Activity(String id, String message, String url) {
        final Dialog dialog = DialogUtility.getWaitDialog(activity, getString(R.string.wait_loading), true);
        FBCommunicator.getInstance(activity, true).postWall(
                activity, id, "", url, message, "", "", new OnOperationFinishFB<String>() {

                    @Override
                    public void onComplete(String response, int flag) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                });
    }

    /**
     * Builds a text/plain send intent bound to the first installed app from the list, or returns null.
     */
    public Intent findTwitterClient() {
        final String[] appPackages = {
                "com.twitter.android",
                "com.levelup.touiteur",
                "com.twidroid",
                "com.handmark.tweetcaster",
                "com.thedeck.android"
        };
        final String mimeType = "text/plain";
        final Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.setType(mimeType);

        // MATCH_DEFAULT_ONLY limits the results to activities that accept the default category,
        // which are the ones startActivity can reach with this implicit intent.
        final PackageManager packageManager = getActivity().getPackageManager();
        final List<ResolveInfo> list = packageManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // The outer loop runs over appPackages, so the array order sets priority: an app listed
        // earlier wins even if a later one comes first among the resolved activities. startsWith
        // also matches packages whose names merely begin with a listed name.
        for (int i = 0; i < appPackages.length; i++) {
            for (ResolveInfo resolveInfo : list) {
                String p = resolveInfo.activityInfo.packageName;
                if (p != null && p.startsWith(appPackages[i])) {
                    tweetIntent.setPackage(p);
                    return tweetIntent;
                }
            }
        }
        return null;
    }
}
