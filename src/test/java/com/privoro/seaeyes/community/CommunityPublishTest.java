/*
 * Drives the community publish flows end to end under Robolectric and checks what lands in the
 * inherited server's store. Photo, video and article topics are covered, along with local and
 * server drafts, screen re-creation and subject search. Pictures are real JPEG files written to
 * the cache directory. Each is handed to a screen by calling the static
 * PictureSelectionConfig.listener, as the album would. A screen started for a result gets that
 * result back through returnResult, because the test stands in for the system. Local drafts are
 * written straight into UserPrefs by keepDraft; server drafts are rows inserted in the store's
 * "draft" table. Each assertion then reads the stored "topic" or "draft" row.
 */
package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.activity.DragParagraphActivity;
import com.privoro.seaeyes.activity.DraftsListActivity;
import com.privoro.seaeyes.activity.EditParagraphPicActivity;
import com.privoro.seaeyes.activity.EditParagraphTitleActivity;
import com.privoro.seaeyes.activity.MyTopicActivity;
import com.privoro.seaeyes.activity.PreviewArticleActivity;
import com.privoro.seaeyes.activity.PublishArticleActivity;
import com.privoro.seaeyes.activity.PublishPhotoTopicActivity;
import com.privoro.seaeyes.activity.SearchSubjectActivity;
import com.privoro.seaeyes.activity.PublishVideoTopicActivity;
import com.privoro.seaeyes.activity.SetVideoCoverActivity;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;
import com.privoro.seaeyes.activity.SearchCommunityResultActivity;
import com.privoro.seaeyes.activity.SearchTagActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.bean.TopicPublishBean;
import com.privoro.seaeyes.custom.drag_helper.MyItemTouchHelperCallback;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import app.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Publishing from the community tab's publish button: a photo topic, a video topic and an article, and drafts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishTest extends MallTestBase {

    /** A photo on the phone, as the album hands it over. */
    static LocalMedia photo(String name) throws Exception {
        // The name is used as given, so "reef" makes a file with no extension and "wreck.old.jpg"
        // keeps both of its dots.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 8x8 bitmap compressed as JPEG at quality 90, so the file is a decodable
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        // Path and real path both point at the same file, so either one a screen reads finds it.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }

    /**
     * Runs before every test in this class.
     */
    @Before
    public void allowPublishing() throws InterruptedException {
        UserPrefs.getInstance(MyApplication.getContext()).setBindPhoneNum(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The listener is static, so it is cleared here. Later onResult calls then reach only a
        // listener registered during the current test, not one left from an earlier one.
        PictureSelectionConfig.listener = null;
    }

    /**
     * Opens the main screen through CommunityFeedTest.openMain and taps the publish icon, which
     * brings up the publish choice dialog.
     */
    static MainActivity publishMenu() {
        MainActivity main = CommunityFeedTest.openMain();
        tap(main, R.id.iv_publish);
        return main;
    }

    /** Taps the view of that id in the shown dialog, once the dialog shows it. */
    static void tapInDialog(int id) {
        // inDialogs throws AssertionError while the view is not there yet; catching it turns the
        // failure into "not yet", so until keeps polling.
        until(() -> { try { return CommunityTopicTest.inDialogs(id) != null; } catch (AssertionError e) { return false; } });
        tap(CommunityTopicTest.inDialogs(id));
    }

    @Test
    public void aPhotoTopicIsPublishedAndStored() throws Exception {
        publishMenu();
        tapInDialog(R.id.tv_publish_picture);
        // Only the album's start is checked; the test then plays the album by calling the listener
        // with two photos.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(album);
        PictureSelectionConfig.listener.onResult(Arrays.asList(photo("reef.jpg"), photo("wreck.jpg")));
        PublishPhotoTopicActivity publish = next(PublishPhotoTopicActivity.class);
        // the pictures' tiles and the + tile beside them
        root(publish);
        // Child 2 is the third tile, after the two pictures, so this checks that the add tile is
        // laid out on screen.
        assertTrue(CommunityTopicTest.onScreen(((RecyclerView) publish.findViewById(R.id.recyclerview)).getChildAt(2)));
        ((TextView) publish.findViewById(R.id.et_content)).setText("Turtle at dawn");
        tap(publish, R.id.tv_publish);
        // Publishing goes through the server stub asynchronously, so the store is polled until the
        // row appears.
        until(() -> server.store.find("topic", "content", "Turtle at dawn") != null);
        JsonObject stored = server.store.find("topic", "content", "Turtle at dawn");
        assertEquals("10001", stored.get("userId").getAsString());
        // Both picked photos reach the stored row.
        assertEquals(2, stored.getAsJsonArray("pic").size());
        // the community tab's feed shows it, and its search box finds it
        MainActivity main = CommunityFeedTest.openMain();
        untilShows(main, "Turtle at dawn");
        tap(main, R.id.ll_search);
        SearchTagActivity search = next(SearchTagActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("turtle");
        // Fires the keyboard's search action. The lower-case "turtle" is expected to find "Turtle
        // at dawn".
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        untilShows(next(SearchCommunityResultActivity.class), "Turtle at dawn");
        // and so does the author's own page of photos, with its pictures in view; its comment icon opens it with its two pictures
        PageNavigator.openMyTopic(host(), 1);
        MyTopicActivity mine = next(MyTopicActivity.class);
        // The photo posts are on the pager page tagged with index 2.
        until(() -> shows(page(mine, 2), "Turtle at dawn"));
        root(mine);
        assertTrue(CommunityTopicTest.onScreen(page(mine, 2).findViewById(R.id.banner)));
        tap(tappable(page(mine, 2), R.id.iv_comment));
        View detail = root(next(TopicDetailActivity.class));
        // "/2" is looked for as part of the picture counter shown for a post with two pictures.
        assertTrue(shows(detail, "Turtle at dawn") && shows(detail, "/2"));
    }

    @Test
    public void aVideoTopicIsTrimmedPublishedAndStored() throws Exception {
        // The eight bytes are not real video. The shadows below supply its duration and track, so
        // nothing is decoded.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dive.mp4");
        byte[] samples = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(video.toPath(), samples);
        // Every data source given to ShadowMediaPlayer reports an 8000 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        // Registers one AVC 640x480 track for the file's data source, with the same eight bytes as
        // its samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 480), samples);
        publishMenu();
        tapInDialog(R.id.tv_publish_video);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LocalMedia picked = new LocalMedia();
        picked.setPath(video.getPath());
        picked.setRealPath(video.getPath());
        picked.setMimeType("video/mp4");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        VideoClipActivity clip = next(VideoClipActivity.class);
        // The condition returns true on its first evaluation, so this only advances the main
        // looper by 100 ms for the clip screen to settle.
        until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return true; });
        tap(clip, R.id.m_bar_tv_right);
        // The trim runs off the main looper, so this waits up to 60 rounds of 50 ms (about three
        // seconds) for the clip screen to finish, idling the looper each round.
        for (int i = 0; i < 60 && !clip.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PublishVideoTopicActivity publish = next(PublishVideoTopicActivity.class);
        ((TextView) publish.findViewById(R.id.et_content)).setText("Night dive clip");
        // the cover: the frame at the preview's position
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The frame is registered at time 0 for the path the publish screen holds, so the cover
        // screen can extract a frame from it.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(publish.videoPath), 0, frame);
        tap(publish, R.id.tv_set_cover);
        SetVideoCoverActivity cover = next(SetVideoCoverActivity.class);
        tap(cover, R.id.m_bar_tv_right);
        until(cover::isFinishing);
        // Robolectric does not deliver activity results itself. The cover screen's result intent
        // is handed to the publish screen with RESULT_OK, matched to the intent the publish screen
        // started it with.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(cover).getResultIntent());
        // Polls until the cover has been uploaded and videoPic holds the server's "photo/" path.
        until(() -> publish.videoPic.startsWith("photo/"));
        tap(publish, R.id.tv_publish);
        until(() -> server.store.find("topic", "content", "Night dive clip") != null);
        JsonObject stored = server.store.find("topic", "content", "Night dive clip");
        // Type 2 marks a video topic; the article test below expects 3.
        assertEquals(2, stored.get("type").getAsInt());
        assertTrue(stored.get("videoLink").getAsString().startsWith("vod/"));
        // The stored cover is the exact path the publish screen received from the upload.
        assertEquals(publish.videoPic, stored.get("videoPic").getAsString());
        until(publish::isFinishing);
    }

    /** Hands the finished screen's result back to the screen that started it for one, as the system does. */
    static void returnResult(Activity caller, Activity started) {
        // Waits for the started screen to finish so its result code and intent are set. Each call
        // takes the caller's next pending started-for-result intent, so calls must follow the
        // order in which the screens were started.
        until(started::isFinishing);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    @Test
    public void anArticleIsWrittenPreviewedAndPublished() throws Exception {
        publishMenu();
        tapInDialog(R.id.tv_publish_article);
        PublishArticleActivity article = next(PublishArticleActivity.class);
        View page = root(article);
        ((TextView) page.findViewById(R.id.et_title)).setText("Wreck of the Thistle");
        // The body is the first et_content found inside the paragraph list.
        EditText body = ((View) article.findViewById(R.id.recycler_view)).findViewById(R.id.et_content);
        body.requestFocus();
        body.setText("Calm seas all week");
        // an article needs its cover before it can be published; the cover is cropped in the album
        assertFalse(article.findViewById(R.id.tv_publish).isEnabled());
        tap(page.findViewById(R.id.rl_article_cover));
        LocalMedia cover = photo("cover.jpg");
        // The cut path is set to the same file, standing for the cropped output the editor reads.
        cover.setCutPath(cover.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(cover));
        // a paragraph title
        tap(article, R.id.iv_add_title);
        EditParagraphTitleActivity heading = next(EditParagraphTitleActivity.class);
        ((TextView) heading.findViewById(R.id.et_paragraph_content)).setText("The descent");
        tap(heading, R.id.tv_complete);
        // Delivers the paragraph title back to the article editor before the next screen is
        // opened.
        returnResult(article, heading);
        // a subject found by its name
        tap(article, R.id.iv_add_subject);
        SearchSubjectActivity subjects = next(SearchSubjectActivity.class);
        ((TextView) subjects.findViewById(R.id.et_search)).setText("Wreck");
        untilShows(subjects, "Wreck diving");
        tapText(root(subjects), "Wreck diving");
        returnResult(article, subjects);
        // the subject right under the paragraphs
        View labels = root(article).findViewById(R.id.labels_subject);
        // The labels' top must be under 48 dp in pixels; for example, at density 3 that is under
        // 144 px.
        assertTrue(shows(labels, "Wreck diving") && labels.getTop() < 48 * labels.getResources().getDisplayMetrics().density);
        // the preview shows what will be published
        until(() -> article.findViewById(R.id.tv_preview).isEnabled());
        tap(article, R.id.tv_preview);
        PreviewArticleActivity preview = next(PreviewArticleActivity.class);
        untilShows(preview, "The descent");
        untilShows(preview, "Calm seas all week");
        until(() -> article.findViewById(R.id.tv_publish).isEnabled());
        tap(article, R.id.tv_publish);
        // The article is looked up by its title, since its body lives in the "article" field.
        until(() -> server.store.find("topic", "title", "Wreck of the Thistle") != null);
        JsonObject stored = server.store.find("topic", "title", "Wreck of the Thistle");
        assertEquals(3, stored.get("type").getAsInt());
        assertTrue(stored.get("cover").getAsString().startsWith("photo/"));
        // The first subject entry must carry the name picked in the search.
        assertEquals("Wreck diving", stored.getAsJsonArray("subject").get(0).getAsJsonObject().get("subjectName").getAsString());
        // The article field is compared as JSON text, so the heading and the body only have to
        // appear somewhere within it.
        assertTrue(stored.get("article").toString().contains("The descent"));
        assertTrue(stored.get("article").toString().contains("Calm seas all week"));
    }

    @Test
    public void anArticleLeftWithSaveIsKeptAsADraftAndReopensFromTheDraftsList() throws Exception {
        // Opens the article editor directly with a null argument, without going through the
        // publish dialog.
        PageNavigator.openPublishArticle(host(), null);
        PublishArticleActivity article = next(PublishArticleActivity.class);
        ((TextView) root(article).findViewById(R.id.et_title)).setText("Unfinished reef story");
        // Back brings up the leave dialog, whose save-and-exit option is tapped next.
        article.onBackPressed();
        tapInDialog(R.id.tv_save_and_exist);
        until(article::isFinishing);
        JsonObject draft = server.store.find("draft", "title", "Unfinished reef story");
        // "10001" is the signed-in user's id throughout these tests.
        assertEquals("10001", draft.get("userId").getAsString());
        // the drafts list holds it, and a tap opens it in the editor again
        PageNavigator.openDraftsList(host());
        DraftsListActivity drafts = next(DraftsListActivity.class);
        untilShows(drafts, "Unfinished reef story");
        tapText(root(drafts), "Unfinished reef story");
        PublishArticleActivity reopened = next(PublishArticleActivity.class);
        until(() -> ((TextView) root(reopened).findViewById(R.id.et_title)).getText().toString().equals("Unfinished reef story"));
        // and the row's delete button deletes it
        tap(tappable(root(drafts), R.id.btnDelete));
        // Deletion must remove both the stored draft and the shown row.
        until(() -> server.store.find("draft", "title", "Unfinished reef story") == null && !shows(root(drafts), "Unfinished reef story"));
    }

    /** The page of the pager's tab (its pages are fragments tagged "f" and their index). */
    static View page(MyTopicActivity mine, int tab) {
        // Pager pages are looked up by the "f" + index tag.
        androidx.fragment.app.Fragment page = mine.getSupportFragmentManager().findFragmentByTag("f" + tab);
        // A missing fragment, or one with no view yet, gives an empty new View rather than null,
        // so polling callers can keep asking.
        return page == null || page.getView() == null ? new View(mine) : page.getView();
    }

    @Test
    public void myTopicsShowTheSignedInUsersPostsOfTheChosenKind() {
        // the "articles" row of the mine tab
        PageNavigator.openMyTopic(host(), 3);
        MyTopicActivity mine = next(MyTopicActivity.class);
        // Opened with 3, the articles page shows the article and not the photo post.
        until(() -> shows(page(mine, 3), "Planning a wreck dive"));
        assertFalse(shows(page(mine, 3), "saw a sleeping turtle"));
        // Tapping the photo row switches to page 2, which holds the photo post and not the
        // article.
        tap(mine, R.id.rl_photo);
        until(() -> shows(page(mine, 2), "saw a sleeping turtle"));
        assertFalse(shows(page(mine, 2), "Planning a wreck dive"));
    }

    /** A keyword typed while the subject list loads more for the one before shows that keyword's subjects alone and ends the loading. */
    @Test
    public void aKeywordTypedWhileMoreSubjectsLoadShowsOnlyItsSubjects() {
        // Ten subjects, ids 101 to 110, named "Cave dive 1" to "Cave dive 10". Together with the
        // subjects already in the store, the first list holds 12.
        for (int i = 1; i <= 10; i++) {
            JsonObject subject = new JsonObject();
            subject.addProperty("subjectId", String.valueOf(100 + i));
            subject.addProperty("subjectName", "Cave dive " + i);
            server.store.insert("search_subject", subject);
        }
        SearchSubjectActivity subjects = org.robolectric.Robolectric.buildActivity(SearchSubjectActivity.class).setup().get();
        until(() -> subjects.subjectAdapter.getData().size() == 12);
        EditText box = subjects.findViewById(R.id.et_search);
        // "dive" matches the ten cave subjects, and the wait checks that "Cave dive 1" comes
        // first.
        box.setText("dive");
        until(() -> subjects.subjectAdapter.getData().size() == 10 && subjects.subjectAdapter.getData().get(0).getSubjectName().equals("Cave dive 1"));
        View list = root(subjects).findViewById(R.id.rv_user);
        synchronized (server.store) { // the server answers neither request before both are sent
            // Drags the list up 800 px each round until the screen has moved to page 2, which
            // means a load-more request has been sent.
            until(() -> { // pulled up past its end, as a finger does
                com.privoro.seaeyes.AppRunner.drag(list, 0, -800);
                return subjects.page == 2;
            });
            // The keyword changes while the store's monitor is still held, so its request is sent
            // before the load-more is answered.
            box.setText("Wreck");
        }
        int[] ticks = {0};
        // A fixed 200 polls serve as the time budget for both replies.
        until(() -> ++ticks[0] > 200); // both replies have come by then
        // Only the keyword's subject remains: page 2 of the old keyword must not be appended to
        // it.
        assertEquals(1, subjects.subjectAdapter.getData().size());
        assertEquals("Wreck diving", subjects.subjectAdapter.getData().get(0).getSubjectName());
        // The load-more's loading state must have been ended.
        assertEquals(com.scwang.smartrefresh.layout.constant.RefreshState.None, subjects.refreshLayout.getState());
    }

    /** Taps the row that holds the view, as a finger on it would. */
    static void tapRow(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        // The tap goes to the nearest clickable ancestor found by the loop, or to the view itself
        // if it is clickable.
        tap(view);
    }

    @Test
    public void aPictureParagraphGetsACaptionAndTheParagraphsANewOrder() throws Exception {
        PageNavigator.openPublishArticle(host(), null);
        PublishArticleActivity article = next(PublishArticleActivity.class);
        RecyclerView paragraphs = article.findViewById(R.id.recycler_view);
        EditText body = root(article).findViewById(R.id.et_content);
        body.requestFocus();
        body.setText("Down the anchor line");
        // The caret is put at the end of the text, so the picture paragraph is added after the
        // text; the later drag then moves it from position 1 to 0.
        body.setSelection(body.length());
        tap(article, R.id.iv_add_pic);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(photo("bow.jpg")));
        // the uploaded picture's path takes the local one's place
        until(() -> article.mParagraphAdapter.getData().stream().anyMatch(paragraph -> paragraph.getValue().startsWith("photo/")));
        root(article);
        View picture = null;
        // Stops at the first row whose picture area is visible.
        for (int i = 0; picture == null && i < paragraphs.getChildCount(); i++) {
            View pic = paragraphs.getChildAt(i).findViewById(R.id.rl_pic);
            picture = pic != null && pic.getVisibility() == View.VISIBLE ? pic : null;
        }
        tapRow(picture);
        EditParagraphPicActivity caption = next(EditParagraphPicActivity.class);
        ((TextView) caption.findViewById(R.id.et_paragraph_content)).setText("The bow at 30 m");
        tap(caption, R.id.tv_complete);
        returnResult(article, caption);
        untilShows(article, "The bow at 30 m");
        // the picture is dragged in front of the text
        tap(article, R.id.iv_change);
        DragParagraphActivity drag = next(DragParagraphActivity.class);
        RecyclerView grid = drag.findViewById(R.id.recycler_view);
        root(drag);
        // Calls onMove directly with the holder at position 1 and the target at 0, as a drag over
        // the list would.
        new MyItemTouchHelperCallback(drag.adapter).onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(0));
        tap(drag, R.id.tv_complete);
        returnResult(article, drag);
        List<String> keys = new ArrayList<>();
        for (ParagraphBean paragraph : article.mParagraphAdapter.getData()) {
            // Empty paragraphs are skipped. A PIC entry shows its caption, held in notes, while
            // other entries show their value.
            if (!paragraph.getValue().isEmpty()) keys.add(paragraph.getKey() + ":" + (paragraph.getKey().equals("PIC") ? paragraph.getNotes() : paragraph.getValue()));
        }
        // After the move, the captioned picture comes before the text.
        assertEquals(Arrays.asList("PIC:The bow at 30 m", "CONTENT:Down the anchor line"), keys);
    }

    @Test
    public void aPhotoTopicSavedAsADraftReopensInThePhotoEditorAndIsPublished() throws Exception {
        publishMenu();
        tapInDialog(R.id.tv_publish_picture);
        // Takes the album's start intent off the queue and discards it, so later checks do not see
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(photo("later.jpg")));
        PublishPhotoTopicActivity publish = next(PublishPhotoTopicActivity.class);
        ((TextView) publish.findViewById(R.id.et_content)).setText("Words before the pictures");
        // Saving writes a draft row and no topic row, which the next assertion confirms.
        tap(publish, R.id.tv_save);
        until(() -> server.store.find("draft", "content", "Words before the pictures") != null);
        assertEquals(null, server.store.find("topic", "content", "Words before the pictures"));
        publish.onBackPressed();
        PageNavigator.openDraftsList(host());
        DraftsListActivity drafts = next(DraftsListActivity.class);
        untilShows(drafts, "Words before the pictures");
        tapText(root(drafts), "Words before the pictures");
        PublishPhotoTopicActivity reopened = next(PublishPhotoTopicActivity.class);
        until(() -> ((TextView) reopened.findViewById(R.id.et_content)).getText().toString().contains("Words before the pictures"));
        // its uploaded picture is kept as the server's, and it publishes
        tap(reopened, R.id.tv_publish);
        until(() -> server.store.find("topic", "content", "Words before the pictures") != null);
        // the publish reply closes its progress dialog and the screen
        until(reopened::isFinishing);
    }

    @Test
    public void aKeptDraftWithAPhonePhotoBeforeAnUploadedOneUploadsThePhonePhotoAndPublishesBoth() throws Exception {
        // The first picture is a phone file and the second an already uploaded path. The phone
        // file must be uploaded as "photo/….jpg" and the uploaded path kept as is, with their
        // order unchanged.
        JsonArray pics = publishKeptDraft("Two reefs", photo("kept.jpg").getPath(), "photo/coral.jpg");
        assertEquals(2, pics.size());
        assertTrue(pics.get(0).getAsString().startsWith("photo/") && pics.get(0).getAsString().endsWith(".jpg"));
        assertEquals("photo/coral.jpg", pics.get(1).getAsString());
    }

    @Test
    public void aKeptPictureDeletedInThePreviewIsNotPublished() throws Exception {
        // Two uploaded pictures. Deleting position 0 must leave only "photo/wall.jpg" to publish.
        keepDraft("One reef left", "photo/coral.jpg", "photo/wall.jpg");
        Activity host = host();
        // The photo editor is opened with no extras, so it loads the local draft just kept.
        host.startActivity(new Intent(host, PublishPhotoTopicActivity.class));
        PublishPhotoTopicActivity publish = next(PublishPhotoTopicActivity.class);
        // the preview's delete button on the first picture, as the preview broadcasts it
        Bundle extras = new Bundle();
        extras.putInt("position", 0);
        // Calls the screen's receiver directly with the preview's delete action and position 0 in
        // the extras, in place of a real broadcast.
        publish.deleteReceiver.onReceive(publish, new Intent("com.luck.picture.lib.action.delete_preview_position").putExtras(extras));
        tap(publish, R.id.tv_publish);
        until(() -> server.store.find("topic", "content", "One reef left") != null);
        JsonArray pics = server.store.find("topic", "content", "One reef left").getAsJsonArray("pic");
        assertEquals(1, pics.size());
        assertEquals("photo/wall.jpg", pics.get(0).getAsString());
    }

    /** Kept draft pictures named without a dot, or with several dots, are copied with their own extension and published. */
    @Test
    public void aKeptDraftsPicturesNamedWithoutADotOrWithSeveralArePublished() throws Exception {
        // "reef" has no dot and "wreck.old.jpg" has two. The first upload must stay without a dot,
        // and the second must end in ".jpg" without ".old".
        JsonArray pics = publishKeptDraft("Odd names", photo("reef").getPath(), photo("wreck.old.jpg").getPath());
        assertEquals(2, pics.size());
        assertFalse(pics.get(0).getAsString().contains("."));
        assertTrue(pics.get(1).getAsString().endsWith(".jpg") && !pics.get(1).getAsString().contains(".old"));
    }

    /** The photo editor, re-created (turned) twice while its intent still holds the album's pictures, shows and publishes each picture once. */
    @Test
    public void aPhotoTopicRecreatedTwiceShowsAndPublishesEachPictureOnce() throws Exception {
        // The album's two pictures travel in the intent's "mImagesList" extra, which survives each
        // re-creation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPhotoTopicActivity.class)
                .putParcelableArrayListExtra("mImagesList", new ArrayList<>(Arrays.asList(photo("reef.jpg"), photo("wreck.jpg"))));
        ActivityController<PublishPhotoTopicActivity> screen = Robolectric.buildActivity(PublishPhotoTopicActivity.class, intent).setup();
        ((TextView) screen.get().findViewById(R.id.et_content)).setText("Turned twice");
        screen.recreate();
        // After one re-creation the adapter still holds two pictures, not the intent's pictures
        // added a second time.
        assertEquals(2, screen.get().imageAdapter.getData().size());
        // the second time, the kept draft names the copies that the first re-created screen made
        screen.recreate();
        tap(screen.get(), R.id.tv_publish);
        until(() -> server.store.find("topic", "content", "Turned twice") != null);
        JsonArray pics = server.store.find("topic", "content", "Turned twice").getAsJsonArray("pic");
        assertEquals(2, pics.size());
        // the two copies, made in the same millisecond, are two files
        assertNotEquals(pics.get(0).getAsString().split("-", 2)[1], pics.get(1).getAsString().split("-", 2)[1]);
    }

    /** A server draft opened in the photo or the video editor, which is then re-created (turned), holds its content once. */
    @Test
    public void aServerDraftRecreatedInItsEditorHoldsItsContentOnce() {
        // One draft of type "1" (id 3001, one picture) and one of type "2" (id 3002, no pictures),
        // both owned by user 10001.
        for (String type : new String[]{"1", "2"}) {
            JsonObject draft = new JsonObject();
            draft.addProperty("topicId", "300" + type);
            draft.addProperty("userId", "10001");
            draft.addProperty("type", type);
            draft.addProperty("content", "Kept on the server");
            draft.addProperty("isOriginal", "N");
            JsonArray pics = new JsonArray();
            if (type.equals("1")) pics.add("photo/coral.jpg");
            draft.add("pic", pics);
            server.store.insert("draft", draft);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityController<PublishPhotoTopicActivity> photo = Robolectric.buildActivity(PublishPhotoTopicActivity.class,
                new Intent(app, PublishPhotoTopicActivity.class).putExtra("id", "3001")).setup();
        // Waits for the draft's picture, re-creates the screen, then allows 100 polls for any
        // repeated reply before checking that there is still one picture.
        until(() -> photo.get().imageAdapter.getData().size() == 1);
        photo.recreate();
        int[] ticks = {0};
        until(() -> ++ticks[0] > 100); // the draft's reply would have come by then
        assertEquals(1, photo.get().imageAdapter.getData().size());
        photo.get().onBackPressed();
        ActivityController<PublishVideoTopicActivity> video = Robolectric.buildActivity(PublishVideoTopicActivity.class,
                new Intent(app, PublishVideoTopicActivity.class).putExtra("id", "3002")).setup();
        until(() -> ((TextView) video.get().findViewById(R.id.et_content)).getText().length() > 0);
        video.recreate();
        // The same counter continues from about 100, so this allows roughly another 100 polls.
        until(() -> ++ticks[0] > 200);
        // The text must equal the content exactly, so content added twice would fail.
        assertEquals("Kept on the server", ((TextView) video.get().findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void picturesChangedInTheAlbumAfterASaveAreTheOnesPublished() throws Exception {
        publishMenu();
        tapInDialog(R.id.tv_publish_picture);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PictureSelectionConfig.listener.onResult(Arrays.asList(photo("reef.jpg"), photo("wreck.jpg")));
        PublishPhotoTopicActivity publish = next(PublishPhotoTopicActivity.class);
        ((TextView) publish.findViewById(R.id.et_content)).setText("Changed pictures");
        tap(publish, R.id.tv_save);
        until(() -> server.store.find("draft", "content", "Changed pictures") != null);
        // the album again from the + tile, later than the selector's 800 ms between openings: the
        // reef photo is let go and a cave photo is added
        Thread.sleep(800);
        root(publish);
        // The add tile sits at index 2, after the two pictures; tapping its image opens the album
        // again.
        tap(((RecyclerView) publish.findViewById(R.id.recyclerview)).getChildAt(2).findViewById(R.id.fiv));
        // The new selection keeps the existing wreck item at index 1 and adds a cave photo,
        // dropping the reef photo.
        PictureSelectionConfig.listener.onResult(Arrays.asList(publish.imageAdapter.getData().get(1), photo("cave.jpg")));
        tap(publish, R.id.tv_publish);
        until(() -> server.store.find("topic", "content", "Changed pictures") != null);
        JsonArray pics = server.store.find("topic", "content", "Changed pictures").getAsJsonArray("pic");
        assertEquals(2, pics.size());
        // The published pictures follow the new selection's order: wreck first, then cave.
        assertTrue(pics.get(0).getAsString().endsWith("wreck.jpg") && pics.get(1).getAsString().endsWith("cave.jpg"));
    }

    @Test
    public void aVideoDraftReopensInTheVideoEditor() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "later.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        Activity host = host();
        host.startActivity(new Intent(host, PublishVideoTopicActivity.class).putExtra("path", video.getPath()));
        PublishVideoTopicActivity publish = next(PublishVideoTopicActivity.class);
        // The video is removed before saving, so the draft is kept without a video file.
        tap(publish, R.id.iv_delete);
        ((TextView) publish.findViewById(R.id.et_content)).setText("A clip to come");
        tap(publish, R.id.tv_save);
        until(() -> server.store.find("draft", "content", "A clip to come") != null);
        publish.onBackPressed();
        PageNavigator.openDraftsList(host());
        DraftsListActivity drafts = next(DraftsListActivity.class);
        untilShows(drafts, "A clip to come");
        tapText(root(drafts), "A clip to come");
        // opened by the draft's id alone, without a video file
        PublishVideoTopicActivity reopened = next(PublishVideoTopicActivity.class);
        until(() -> ((TextView) reopened.findViewById(R.id.et_content)).getText().toString().contains("A clip to come"));
    }

    /** Keeps a local draft, publishes it as its screen opens and gives the pictures that the server got. */
    private JsonArray publishKeptDraft(String content, String... pics) throws Exception {
        // Kept drafts are read by a photo editor opened with no extras, which is then published
        // straight away.
        keepDraft(content, pics);
        Activity host = host();
        host.startActivity(new Intent(host, PublishPhotoTopicActivity.class));
        tap(next(PublishPhotoTopicActivity.class), R.id.tv_publish);
        until(() -> server.store.find("topic", "content", content) != null);
        // Returns the pic array from the first stored topic with this content.
        return server.store.find("topic", "content", content).getAsJsonArray("pic");
    }

    /** A local draft with this text and these pictures, as the publish screen keeps one in UserPrefs. */
    private static void keepDraft(String content, String... pics) {
        TopicPublishBean kept = new TopicPublishBean();
        kept.setId("");
        kept.setContent(content);
        // The pictures are stored in the given order, which the callers' assertions rely on.
        kept.setPic(Arrays.asList(pics));
        kept.setIsOriginal("N");
        // The draft is serialised to JSON and stored through setTopicEditInfo.
        UserPrefs.getInstance(MyApplication.getContext()).setTopicEditInfo(JsonUtil.toJson(kept));
    }
}
