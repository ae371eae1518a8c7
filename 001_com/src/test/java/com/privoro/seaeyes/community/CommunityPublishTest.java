package com.privoro.seaeyes.community;

import static com.privoro.seaeyes.community.CommunityTopicTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PublishPhotoTopicActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Publishing: a photo topic is uploaded and stored, and then the feeds and search hold it. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishTest extends MallTestBase {

    JsonObject topicWith(String content) {
        for (JsonObject row : server.store.table("topic")) {
            if (row.get("content").getAsString().equals(content)) return row;
        }
        return null;
    }

    @Test
    public void aPhotoTopicIsUploadedAndStored() throws Exception {
        UserPrefs.getInstance(MyApplication.getContext()).setBindPhoneNum(true);
        // a photo picked in the album, as the community tab's picker hands it on
        File photo = new File(MyApplication.getContext().getCacheDir(), "reef.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Activity host = host();
        host.startActivity(new Intent(host, PublishPhotoTopicActivity.class).putParcelableArrayListExtra("mImagesList", picked));
        PublishPhotoTopicActivity publish = next(PublishPhotoTopicActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("Blue water today");
        tap(publish.findViewById(R.id.tv_publish));
        until(() -> topicWith("Blue water today") != null);
        JsonObject topic = topicWith("Blue water today");
        assertEquals("10001", topic.get("userId").getAsString());
        assertEquals(1, topic.getAsJsonArray("pic").size());
        assertTrue(server.store.table("topic").indexOf(topic) == 0);
    }
}
