/*
 * Robolectric tests that drive MainActivity and HomeActivity end to end: the storage permission
 * request and the jump to the home screen, listing the status folder as rows, refreshing after the
 * folder appears, and the banner's lifecycle through the stub AdView, which only records its
 * request. JUnit builds a new test instance for each test, so every test gets its own fresh home
 * controller.
 */
package com.zalvafen.faststatussaver;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.saver.media.StatusMedia;

import java.io.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);

    @Test
    public void startAsksForStorageOrOpensHomeWhenGranted() {
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(138, shadowOf(asking).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, shadowOf(asking).getLastRequestedPermission().requestedPermissions);
        assertEquals(View.VISIBLE, asking.startButton.getVisibility());
        asking.startButton.performClick();
        // Only write permission is granted, and that alone is expected to make the next
        // MainActivity hide its start button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, granted.startButton.getVisibility());
        // Runs queued and delayed UI tasks so that any navigation posted with a delay has happened
        // before the checks.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Both the denied activity, after its button click, and the granted one must start
        // HomeActivity and finish.
        for (MainActivity activity : new MainActivity[]{asking, granted}) {
            assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void listsVideosImagesAndGifsAsRows() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // mkdirs returning true also asserts that the folder did not already exist.
        assertTrue(statuses.mkdirs());
        for (String name : new String[]{"a.mp4", "b.jpg", "c.gif", "d.JPG", "e.txt"}) {
            try (OutputStream out = new FileOutputStream(new File(statuses, name))) {
                // Every file, including a.mp4 and e.txt, holds the same PNG bytes, so the listed
                // type can come only from the file name.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        HomeActivity activity = home.setup().get();
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < activity.mediaList.size(); i++) {
            StatusMedia media = activity.mediaList.get(i);
            // Name and type are joined as a key, for example "a.mp4" with type 0 gives "a.mp40".
            listed.add(media.file.getName() + media.type);
            // Assumes row i is list entry i; only image rows are expected to hold a decoded
            // bitmap, while the video row's thumbnail stays null.
            assertEquals(media.type == 1, ((BitmapDrawable) ((ImageView) activity.recyclerView.getChildAt(i)).getDrawable()).getBitmap() != null);
        }
        // The expected set leaves out d.JPG and e.txt, so an upper-case extension or a text file
        // must not be listed.
        assertEquals(new HashSet<>(Arrays.asList("a.mp40", "b.jpg1", "c.gif1")), listed);
    }

    @Test
    public void missingFolderListsNothingAndRefreshRescansIt() throws Exception {
        HomeActivity activity = home.setup().get();
        assertTrue(activity.mediaList.isEmpty());
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        assertTrue(statuses.mkdirs() && new File(statuses, "new.mp4").createNewFile());
        activity.swipeRefreshLayout.setRefreshing(true);
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, standing for a user's pull to refresh.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.swipeRefreshLayout, "mListener").onRefresh();
        ShadowLooper.idleMainLooper();
        // The empty new.mp4 found on the rescan must give exactly one row.
        assertEquals(1, activity.recyclerView.getChildCount());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void bannerIsLoadedThenUpLeavesAndDestroysIt() {
        HomeActivity activity = home.setup().get();
        // A non-null request shows that setup called loadAd on the banner.
        assertNotNull(activity.adView.request);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        home.destroy();
        // A null request after destroy shows that the activity's teardown called the banner's
        // destroy.
        assertNull(activity.adView.request);
    }
}
