// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library), which no registry serves: what a download of
// a remote PDF reports.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
