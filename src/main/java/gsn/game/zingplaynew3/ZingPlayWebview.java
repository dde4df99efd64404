/*
 * Full-screen activity that shows a JavaScript-enabled WebView with a title label, a close button
 * and a refresh button. It loads the "web_url" intent extra, or a fixed address when that is
 * absent. Its WebViewClient shows a placeholder title while a link is followed, then records
 * curUrl and shows the page title when the page finishes. Refresh reloads curUrl, and openLink
 * sets curUrl and loads a link directly.
 */
package gsn.game.zingplaynew3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrotix.portal.R;

public class ZingPlayWebview extends Activity {
    private WebView zpWebview;
    /**
     * Last URL that finished loading or was passed to openLink; null until one of those happens,
     * and it is what refresh reloads.
     */
    private String curUrl;
    // Layout used for detail
    public RelativeLayout layout;
    private ImageButton closeButton;
    private ImageButton refreshButton;
    private TextView lbTitle;
    private ProgressDialog progressDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.zpwebview);

        layout = (RelativeLayout) findViewById(R.id.layout_info);

        // get intent data
        Bundle extras = getIntent().getExtras();
        String web_url = null;

        if (extras != null) {
            web_url = extras.getString("web_url");
           }
        // Covers both a missing extras bundle and a bundle without "web_url".
        if ( web_url == null) {
            // Default web_url
            web_url = "http://me.zing.vn";
        }

        zpWebview = (WebView) layout.findViewById(R.id.webviewzp);
        zpWebview.setVerticalScrollBarEnabled(false);
        zpWebview.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = zpWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        zpWebview.loadUrl(web_url);

        zpWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Placeholder shown while a followed link loads; onPageFinished replaces it with
                // the page title.
                lbTitle.setText("Loading ...");
                return false;
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                curUrl = url;
                lbTitle.setText(view.getTitle());
            }
        });

        // close button
        closeButton = (ImageButton) layout.findViewById(R.id.btnBack);
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ZingPlayWebview.this.finish();
            }
        });

        // refresh button
        refreshButton = (ImageButton) layout.findViewById(R.id.btnRefresh);
        refreshButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Loads curUrl rather than calling reload, so it returns to the last finished or
                // opened URL.
                zpWebview.loadUrl(curUrl);
            }
        });

        // Assigned last; the client callbacks above read it when page events arrive.
        lbTitle = (TextView) layout.findViewById(R.id.lbTitle);
    }

    /**
     * Sets curUrl before loading so refresh targets this link even before its page finishes.
     */
    public void openLink(String link) {
        curUrl = link;
        zpWebview.loadUrl(link);
    }


}
