// Stand-in for the Genuin SDK feed screen: a placeholder text naming the feed and the last link
// handed to the SDK, if any.
package com.begenuin.begenuin;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FeedFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView feed = new TextView(inflater.getContext());
        feed.setGravity(Gravity.CENTER);
        Uri link = GenuinSDK.pendingLink;
        feed.setText(link == null ? "Community feed" : "Community feed\n" + link);
        return feed;
    }
}
