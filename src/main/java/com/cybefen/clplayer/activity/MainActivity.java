/*
 * Builds the home screen: it binds the included home content, fills a four-page pager from an
 * adapter keyed by position, and links the pager to the bottom bar both ways, so a bar tap scrolls
 * the pager and a swipe activates the bar item. The banner is loaded or hidden from the purchase
 * state, which is read once in onCreate. As the DataCommunication holder, the activity keeps one
 * shared video list. One fragment can store it, and another can read it back later. The list
 * starts empty and setVideoList replaces it.
 */
package com.cybefen.clplayer.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.databinding.HomeContentBinding;
import com.cybefen.clplayer.folderList.DataCommunication;
import com.cybefen.clplayer.frgment.FavVideoFragment;
import com.cybefen.clplayer.frgment.FolderFragment;
import com.cybefen.clplayer.frgment.SearchQueryFragment;
import com.cybefen.clplayer.frgment.WhatsappStatusVideoFragm;
import com.cybefen.clplayer.manager.PurchsedManager;
import com.cybefen.clplayer.model.VideosData;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.ArrayList;

/**
 * The home screen: the four tabs in a pager that the bottom bar switches, the options menu the
 * tabs share, and the banner for users who have not purchased. It keeps the video list that the
 * folders tab loads, for the search tab.
 */
public class MainActivity extends AppCompatActivity implements DataCommunication {

    /**
     * Public, so fragments and tests can reach the binding's views; it is assigned in onCreate, so
     * it is null before then.
     */
    public HomeContentBinding home;
    /**
     * Starts as an empty list rather than null, so getVideoList returns something usable before
     * any fragment has called setVideoList.
     */
    public ArrayList<VideosData> videosData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because the toolbar was set on the line
        // before; the layout's own TextView shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.title)).setText(R.string.app_name);

        // The binding wraps the view already inflated by setContentView rather than inflating a
        // second copy of the layout.
        home = HomeContentBinding.bind(findViewById(R.id.home_content));
        // Pages keep their views, so a tab shown first, in any order, has them when its
        // setUserVisibleHint(true) arrives.
        home.viewpager.setOffscreenPageLimit(3);
        // FragmentPagerAdapter calls getItem only when no fragment for that position is held yet;
        // after that the fragment manager keeps the instance, so these constructors don't run
        // again when a tab is revisited.
        home.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions pass straight between the pager and the bottom bar, so this order must
                // match the bar's item order; any position past 2 yields the favourites page.
                switch (position) {
                    case 0:
                        return new FolderFragment();
                    case 1:
                        return new SearchQueryFragment();
                    case 2:
                        return new WhatsappStatusVideoFragm();
                    default:
                        return new FavVideoFragment();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // The item position goes to the pager with smooth scrolling; that fires onPageSelected,
        // which re-activates the same item, so the two listeners agree without a loop.
        home.bottomNavigationViewLinear.setNavigationChangeListener((view, position) ->
                home.viewpager.setCurrentItem(position, true));
        home.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                home.bottomNavigationViewLinear.setCurrentActiveItem(position);
            }
        });

        // Checked once per creation, so a purchase made while this activity lives takes effect
        // only when the activity is created again.
        if (new PurchsedManager(getApplicationContext()).isPurchased()) {
            home.homeAdView.setVisibility(View.GONE);
        } else {
            home.homeAdView.loadAd(new AdManagerAdRequest.Builder().build());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated home_menu show.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public void setVideoList(ArrayList<VideosData> videosData) {
        // Stores the caller's list object itself, so later changes the caller makes to that list
        // are also seen by getVideoList.
        this.videosData = videosData;
    }

    @Override
    public ArrayList<VideosData> getVideoList() {
        return videosData;
    }
}
