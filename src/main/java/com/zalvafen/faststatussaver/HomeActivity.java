/*
 * Lists the photos, GIFs and videos found in the WhatsApp .Statuses folder on external storage,
 * with a banner ad above the list. onCreate starts the ad, fills mediaList through loadMedia, and
 * then gives that list to a MediaAdapter shown in a vertical RecyclerView. A swipe-to-refresh
 * gesture runs loadMedia again, which refills the same list object, then notifies the adapter and
 * stops the spinner.
 */
package com.zalvafen.faststatussaver;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.saver.media.MediaAdapter;
import app.saver.media.StatusMedia;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the first loadMedia call; loadMedia reads it without a null
     * check, so calling it any earlier would throw.
     */
    public ArrayList<StatusMedia> mediaList;

    //layout objects
    public AdView adView;
    public MediaAdapter mediaAdapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;

    // Collects images, gifs (type 1) and videos (type 0) found in the given folder
    public final ArrayList<StatusMedia> loadMedia(File dir) {
        // Clearing first makes each reload replace the contents rather than append, so a folder of
        // 3 files reloaded twice still gives 3 entries, not 6.
        mediaList.clear();
        // listFiles returns null when the folder is missing or unreadable, for example without
        // storage permission, which leaves the list empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix match is case-sensitive, so "a.JPG" is skipped, and any other file,
                // such as ".nomedia", is ignored.
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".gif") || file.getName().endsWith(".mp4"))
                    if (!mediaList.contains(file))
                        if (file.getName().endsWith(".mp4")) {
                            StatusMedia media = new StatusMedia();
                            media.file = file;
                            media.type = 0;
                            mediaList.add(media);
                        } else {
                            StatusMedia media = new StatusMedia();
                            media.file = file;
                            media.type = 1;
                            mediaList.add(media);
                        }
            }
        }
        // Returns the field itself, the same object the adapter was built with.
        return mediaList;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        String appId = getResources().getString(R.string.publisher_id);
        // Initialises the ads SDK with the app id before any ad request is made.
        MobileAds.initialize(this, appId);

        adView =  findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = new AdView(this);

        adView.loadAd(adRequest);

        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id_banner));

        adView.setVisibility(View.VISIBLE);

        mediaList = new ArrayList<>();

        loadMedia(new File(Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/.Statuses"));

        swipeRefreshLayout = findViewById(R.id.swipe_refreshl_whatsapp_saver);

        recyclerView = findViewById(R.id.recyclerViewMedia);
        layoutManager = new LinearLayoutManager(HomeActivity.this);
        mediaAdapter = new MediaAdapter(mediaList,this);
        // Tells the RecyclerView that its own size does not change with the adapter contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mediaAdapter);
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMedia(new File(Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/.Statuses"));
                // Needed because the list was changed in place; without it the rows would keep
                // showing the old files.
                mediaAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home/up arrow behaves like the back button.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner's resources along with the activity.
        adView.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
