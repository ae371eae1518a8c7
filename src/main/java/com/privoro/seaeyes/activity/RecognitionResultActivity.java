/*
 * Shows a captured photo together with a list of recognition results passed in by Intent.
 * initViewListeners looks up the views; onInitData then fills the RecyclerView through
 * FishResultAdapter from the "list" parcelable extra and loads the "path" file into the Fresco
 * view.
 */
package com.privoro.seaeyes.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.FishResultAdapter;
import com.privoro.seaeyes.base.AppActivity;

import java.io.File;
import java.util.ArrayList;

import app.titlebar.TitleBar;

public class RecognitionResultActivity extends AppActivity implements View.OnClickListener{
    public ImageView ivBack;
    public SimpleDraweeView simpleDraweeView;
    public RecyclerView recyclerView;
    public FishResultAdapter adapter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_recognition_result;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        ivBack.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // A missing "list" extra becomes an empty list, so the adapter never receives null.
        ArrayList list = getIntent().getParcelableArrayListExtra("list");

        if (list == null) {
            list = new ArrayList<>();
        }
        adapter = new FishResultAdapter(list);
        recyclerView.setAdapter(adapter);
        String path = getIntent().getStringExtra("path");
        // "path" must be present: new File(null) throws NullPointerException.
        Uri uri = Uri.fromFile(new File(path));
        simpleDraweeView.setImageURI(uri);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        applyStatusBarTo(this);
        ivBack = findViewById(R.id.iv_back);
        simpleDraweeView = findViewById(R.id.simpleDraweeView);
        recyclerView = findViewById(R.id.recycler_view);
    }

    /**
     * Only ivBack registers this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }
}
