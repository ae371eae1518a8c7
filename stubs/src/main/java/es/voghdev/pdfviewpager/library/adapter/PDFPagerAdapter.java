// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter), which no registry
// serves: one page per PDF page, each drawn by Android's PdfRenderer into an image fitted to the screen width.
// A relative path is taken from the cache folder, where RemotePDFViewPager saves its downloads.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) file = new File(context.getCacheDir(), pdfPath);
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            renderer = null;
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page is a plain ImageView, so pages can't be zoomed. The library makes its pages
        // zoomable.
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            view.setImageBitmap(bitmap);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void close() {
        if (renderer != null) renderer.close();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
