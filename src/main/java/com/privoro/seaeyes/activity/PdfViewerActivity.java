/*
 * Downloads a remote PDF named by the "url" extra and shows it in a pager, with the "title" extra
 * on the title bar. onInitData needs attachPopup to have stored the title bar already, and
 * initViewListeners finds the root layout and progress bar used by the download callbacks. The
 * RemotePDFViewPager built in onInitData reports back through onSuccess or onFailure. Only success
 * builds the adapter that onDestroy closes.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.ToastUtils2;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import app.titlebar.TitleBar;

/**
 * Pdf预览
 */
public class PdfViewerActivity extends AppActivity implements DownloadFile.Listener {

    public String url;
    public String title;
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    public RemotePDFViewPager pdfViewPager;
    public PDFPagerAdapter pdfAdapter;

    /**
     * 刷新PDFView
     */
    public final void refreshPdfView() {
        // Clearing the root first drops any earlier child, so repeated calls leave a single pager
        // in it.
        rootLayout.removeAllViewsInLayout();
        rootLayout.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        popup.setTitle(title);

        //初始化pdf
        pdfViewPager = new RemotePDFViewPager(this, url, this);
        pdfViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void initViewListeners(View rootView) {
        rootLayout = (RelativeLayout) findViewById(R.id.remote_pdf_root);
        progressBar = (ProgressBar) findViewById(R.id.pb_bar);
    }

    @Override
    public void onSuccess(String url, String filename) {
        progressBar.setVisibility(View.GONE);
        // The adapter opens the downloaded copy by the file name taken from the URL.
        pdfAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        pdfViewPager.setAdapter(pdfAdapter);
        refreshPdfView();
    }

    @Override
    public void onFailure(Exception e) {
        // On failure, the progress bar is hidden and only a message is shown. No adapter exists in
        // that case, so onDestroy has nothing to close.
        progressBar.setVisibility(View.GONE);
        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_load_data_error));
    }

    @Override
    public void onProgressUpdate(int current, int total) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pdfAdapter != null) {
            pdfAdapter.close();
        }
    }

    @Override
    public void attachPopup(TitleBar popup) {
        // Keeping the title bar in popup is what lets onInitData set the title.
        this.popup = popup;
    }
}
