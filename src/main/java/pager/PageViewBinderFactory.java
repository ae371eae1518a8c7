package pager;

/**
 * Makes a new PageViewBinder for each page view that QuickPagerAdapter creates.
 */
public interface PageViewBinderFactory {

    PageViewBinder createBinder();
}
