/*
 * Checks under Robolectric that four WebView subclasses each load their own page under one base
 * URL, enable JavaScript and built-in zoom, send user agent "1", and keep followed links in the
 * view; one shared helper runs every check.
 */
package cylania.sinha.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {
    /**
     * Each expected start URL is this base plus a page name, for example API + "rss.php" for the
     * sports view.
     */
    private static final String API = "https://media.example/apps/app/api/";

    /**
     * Constructor references such as BannerWebView::new fit this BiFunction, so each view is built
     * from a set-up Activity and an empty attribute set.
     */
    private static void assertOpensAndKeepsLinks(BiFunction<Context, AttributeSet, WebView> inflate, String page) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView view = inflate.apply(activity, Robolectric.buildAttributeSet().build());
        ShadowWebView shadow = shadowOf(view);

        assertEquals(API + page, shadow.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getBuiltInZoomControls());
        assertEquals("1", view.getSettings().getUserAgentString());

        String link = "https://media.example/followed.php";
        // True means the client handled the link itself, and the next assertion shows it was
        // loaded in this same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadow.getLastLoadedUrl());
    }

    @Test
    public void bannerOpensAdsMainAndKeepsLinks() {
        assertOpensAndKeepsLinks(BannerWebView::new, "ads_main.php");
    }

    @Test
    public void moviesOpensMainMoviesAndKeepsLinks() {
        assertOpensAndKeepsLinks(MoviesWebView::new, "main_movies.php");
    }

    @Test
    public void seriesOpensMainSeriesAndKeepsLinks() {
        assertOpensAndKeepsLinks(SeriesWebView::new, "main_series.php");
    }

    @Test
    public void sportsOpensRssAndKeepsLinks() {
        assertOpensAndKeepsLinks(SportsWebView::new, "rss.php");
    }
}
