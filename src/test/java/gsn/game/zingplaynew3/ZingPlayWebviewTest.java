/*
 * Drives ZingPlayWebview through Robolectric's WebView shadow. The tests check that the URL in the
 * web_url extra is loaded, that a link followed through the WebViewClient loads in the same view
 * with a loading title and then the page title, that refresh reloads the followed page, that
 * openLink loads its URL and that back finishes the activity. Without the extra, the screen loads
 * a default address.
 */
package gsn.game.zingplaynew3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrotix.portal.AppHarness;
import com.melrotix.portal.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class ZingPlayWebviewTest extends AppHarness {

    @Test
    public void webScreenLoadsFollowsRefreshesAndCloses() {
        Intent intent = new Intent(app, ZingPlayWebview.class).putExtra("web_url", "https://example.com/news");
        ZingPlayWebview web = Robolectric.buildActivity(ZingPlayWebview.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webviewzp);
        ShadowWebView shadow = shadowOf(view);
        TextView title = web.findViewById(R.id.lbTitle);
        assertEquals("https://example.com/news", shadow.getLastLoadedUrl());

        // The title is expected to show "Loading ..." until onPageFinished replaces it with the
        // view's title.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/page");
        assertEquals("Loading ...", title.getText().toString());
        assertEquals("https://example.com/page", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(view, "https://example.com/page");
        assertEquals(view.getTitle(), title.getText().toString());

        // The blank page is loaded on the view directly, not through the client, so the refresh
        // check expects the followed page and not the blank one.
        view.loadUrl("about:blank");
        web.findViewById(R.id.btnRefresh).performClick();
        assertEquals("https://example.com/page", shadow.getLastLoadedUrl());
        web.openLink("https://example.com/link");
        assertEquals("https://example.com/link", shadow.getLastLoadedUrl());
        web.findViewById(R.id.btnBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webScreenWithoutUrlLoadsTheDefault() {
        ZingPlayWebview web = Robolectric.buildActivity(ZingPlayWebview.class).setup().get();
        assertEquals("http://me.zing.vn", shadowOf((WebView) web.findViewById(R.id.webviewzp)).getLastLoadedUrl());
    }
}
