// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library.util.FileUtil), which no registry serves.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of a URL, without its query: the name the downloaded file gets in the cache. */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
