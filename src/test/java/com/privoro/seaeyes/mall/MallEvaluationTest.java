/*
 * Drives the mall's review flow through its screens against the test server's store. A review is
 * written for the completed order's fins, then looked for on the evaluation centre's second tab,
 * on its detail page and on the goods page. openReview builds the submit screen from the intent
 * that the centre's button started, so a test holds its controller. pickPictures answers the
 * picture selector through its static listener, and picture() feeds it small temp files. The
 * upload tests swap the static upload URL for an unreachable one and restore it in finally, so the
 * same flow runs into a failed upload.
 */
package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MallEvaluationCenterDetailActivity;
import com.privoro.seaeyes.activity.MallEvaluationCenterSubmitActivity;
import com.privoro.seaeyes.activity.MallGoodsDetailActivity;
import com.privoro.seaeyes.activity.OrderEvaluationCenterActivity;
import com.privoro.seaeyes.photo.adapter.MallEvaluationCenterGridImageAdapter;
import com.privoro.seaeyes.utils.PageNavigator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import app.config.UrlConstants;

/** Evaluations: a completed order's item is rated and reviewed, then the review shows on its own page and with the goods. */
@RunWith(RobolectricTestRunner.class)
public class MallEvaluationTest extends MallTestBase {

    @Test
    public void reviewOfACompletedOrdersItemShowsWithTheGoods() {
        // Deleting any earlier review of item 2 puts the fins back among the items awaiting
        // review. It also leaves the review written here as the only row that find can return.
        server.store.table("mallComment").removeIf(c -> c.get("itemId").getAsInt() == 2);
        PageNavigator.openOrderEvaluationCenter(host());
        OrderEvaluationCenterActivity center = next(OrderEvaluationCenterActivity.class);
        untilShows(center, "Open-heel fins");
        tapText(root(center), center.getString(R.string.mall_sb_014));

        MallEvaluationCenterSubmitActivity submit = next(MallEvaluationCenterSubmitActivity.class);
        // The fourth star is tapped, and the store check below expects a star value of 4.
        tap(submit, R.id.evaluation_center_lv_4);
        ((TextView) submit.findViewById(R.id.evaluation_center_et)).setText("Comfortable fins");
        tap(submit, R.id.evaluation_center_button);
        // Waiting for the screen to finish keeps the store check from racing the submit request.
        until(submit::isFinishing);
        assertEquals(4, server.store.find("mallComment", "itemId", "2").get("star").getAsInt());

        ((TabLayout) center.findViewById(R.id.evaluation_center_tab_layout)).getTabAt(1).select();
        untilShows(center, center.getString(R.string.mall_sb_015));
        tapText(root(center), center.getString(R.string.mall_sb_015));
        untilShows(next(MallEvaluationCenterDetailActivity.class), "Comfortable fins");

        // Goods 2 is the fins, so the same review text must appear on the goods' page.
        PageNavigator.openMallGoodsDetail(host(), 2);
        untilShows(next(MallGoodsDetailActivity.class), "Comfortable fins");
    }

    @Test
    public void aPickedVideoShowsInTheReviewGridWithItsPlayIcon() {
        android.app.Activity screen = host();
        // The adapter is built and bound by hand, with no RecyclerView, and the empty callback
        // ignores add-tile taps.
        MallEvaluationCenterGridImageAdapter grid = new MallEvaluationCenterGridImageAdapter(screen, () -> { }, 1);
        LocalMedia video = new LocalMedia();
        // Only the path is set, with no mime type, so the tile has to be recognised as a video
        // from the path alone.
        video.setPath("/sdcard/DCIM/clip.mp4");
        grid.setData(new java.util.ArrayList<>(java.util.Collections.singletonList(video)));
        // A bare FrameLayout is enough as the parent to inflate the tile against, and the view
        // type is taken for position 0 so the video's tile type is used.
        MallEvaluationCenterGridImageAdapter.ViewHolder tile = grid.onCreateViewHolder(new FrameLayout(screen), grid.getItemViewType(0));
        grid.onBindViewHolder(tile, 0);
        assertEquals(android.view.View.VISIBLE, tile.playView.getVisibility());
    }

    /** Opens the review screen of the completed order's fins, as the evaluation centre's button does. */
    private ActivityController<MallEvaluationCenterSubmitActivity> openReview() {
        server.store.table("mallComment").removeIf(c -> c.get("itemId").getAsInt() == 2);
        PageNavigator.openOrderEvaluationCenter(host());
        OrderEvaluationCenterActivity center = next(OrderEvaluationCenterActivity.class);
        untilShows(center, "Open-heel fins");
        tapText(root(center), center.getString(R.string.mall_sb_014));
        // Rather than calling next, this takes the intent the centre's button started and builds
        // the screen with Robolectric's controller, which lets a test pause, stop and destroy it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MallEvaluationCenterSubmitActivity.class, intent).setup();
    }

    /** A picture on the phone, as the picture selector hands it back with compression on. */
    private static LocalMedia picture() throws Exception {
        // Each call makes its own temp file, so pictures picked together have distinct paths and
        // are distinct objects.
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return media;
    }

    /** Taps the add tile, takes the photo option and hands back the pictures chosen in the album. */
    private static void pickPictures(MallEvaluationCenterSubmitActivity submit, LocalMedia... chosen) throws Exception {
        // Storage permissions are granted first so that the add tap is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(1000); // the picture selector opens once a second at most
        submit.addPicListener.onAddClick();
        String photos = submit.getString(R.string.mall_sb_117);
        // The add tap opens a dialog of options; this waits until a dialog holding the mall_sb_117
        // option exists before tapping that option.
        until(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), photos) != null);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), photos);
        // The selector's static result listener being set shows that the album has opened and can
        // be answered.
        until(() -> PictureSelectionConfig.listener != null);
        PictureSelectionConfig.listener.onResult(new java.util.ArrayList<>(Arrays.asList(chosen)));
        // Clearing the listener makes the next pick wait for a freshly opened selector instead of
        // answering a stale one.
        PictureSelectionConfig.listener = null;
    }

    @Test
    public void aClosedReviewScreenIsNoLongerHeldForDeleteBroadcasts() throws Exception {
        ActivityController<MallEvaluationCenterSubmitActivity> screen = openReview();
        // The receiver is read before destroy so the same object can be looked up afterwards.
        BroadcastReceiver receiver = screen.get().deleteReceiver;
        screen.pause().stop().destroy();
        // LocalBroadcastManager keeps registered receivers as keys of its private mReceivers map,
        // which is read here through reflection; after onDestroy the receiver must not be a key.
        java.lang.reflect.Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        assertFalse(((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()))).containsKey(receiver));
    }

    @Test
    public void picturesPickedAgainShowOnceEachAndAnUntickedOneLeavesTheGrid() throws Exception {
        MallEvaluationCenterSubmitActivity submit = openReview().get();
        LocalMedia first = picture(), second = picture(), third = picture(), fourth = picture();
        pickPictures(submit, first, second, third);
        // Both the grid and the uploaded paths must reach 3 before the second pick, so that pick
        // is compared against a settled first one.
        until(() -> submit.gridAdapter.getData().size() == 3 && submit.uploadedPaths.size() == 3);
        // the album shows the three as chosen; the first is unticked and a fourth ticked
        pickPictures(submit, second, third, fourth);
        // Appending the second pick would give six entries. Three means second and third matched
        // the entries already there, first was dropped and fourth was added.
        until(() -> submit.uploadedPaths.size() == 3);
        // The grid is compared as a list, so the order second, third, fourth must hold as well.
        assertEquals(Arrays.asList(second, third, fourth), submit.gridAdapter.getData());
    }

    @Test
    public void aPictureThatCannotBeUploadedLeavesTheFormAndTheLoadingCloses() throws Exception {
        MallEvaluationCenterSubmitActivity submit = openReview().get();
        // The static upload URL is saved so finally can put it back for the tests that follow.
        String upload = UrlConstants.jsonUploadUrl;
        UrlConstants.jsonUploadUrl = unreachable(upload);
        try {
            pickPictures(submit, picture());
            // The failed picture must leave both the selected paths and the grid, and the loading
            // dialog must be closed rather than left over the form.
            until(() -> submit.selectedPaths.isEmpty() && submit.gridAdapter.getData().isEmpty()
                    && !submit.progressDialog.isShowing());
        } finally {
            UrlConstants.jsonUploadUrl = upload;
        }
    }

    @Test
    public void aVideoThatCannotBeUploadedLeavesTheFormAndTheLoadingCloses() throws Exception {
        MallEvaluationCenterSubmitActivity submit = openReview().get();
        // A small temp .mp4 file gives the clip result a path that exists.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        String upload = UrlConstants.jsonUploadUrl;
        UrlConstants.jsonUploadUrl = unreachable(upload);
        try {
            // the clip screen hands back the clipped video
            submit.onActivityResult(MallEvaluationCenterSubmitActivity.REQUEST_CODE_VIDEO_CLIP, Activity.RESULT_OK,
                    new Intent().putExtra("add_product_video_url", clip.getPath()));
            // A failed video upload must clear hasVideo, leave the grid empty and close the
            // loading dialog.
            until(() -> !submit.hasVideo && submit.gridAdapter.getData().isEmpty() && !submit.progressDialog.isShowing());
        } finally {
            UrlConstants.jsonUploadUrl = upload;
        }
    }
}
