/*
 * Shows a help web page in a WebView under a fixed "FAQ" header with a back arrow. The constructor
 * stores a string in the arguments, onCreate reads it, and onViewCreated binds the views and sets
 * the address before initView runs. initView checks connectivity first. With a connection it
 * configures the WebView and installs a client that shows a progress dialog while a page loads and
 * a toast on errors, then loads the page. Without one it shows a localized dialog and loads
 * nothing.
 */
package com.zenderio.restaurant.view.help.FAQ;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

public class FAQWebViewFragment extends BaseFragment {
    View view;
    /**
     * A single progress bar serves every page load in this fragment: onPageStarted shows it and
     * onPageFinished dismisses its dialog.
     */
    CustomProgressBar customProgressBar = new CustomProgressBar();
    @BindView(R.id.webview_faq)
    WebView webviewFaq;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    String webUrl;

    public FAQWebViewFragment() {
    }

    public FAQWebViewFragment(String webUrl) {
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set, as the one-argument constructor does; otherwise
        // getArguments() returns null and this throws.
        webUrl = getArguments().getString("webUrl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faqweb_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before initView, which uses webviewFaq.
        ButterKnife.bind(this, view);
        // The page shown is always this fixed one, whatever was passed in.
        webUrl = "https://files.example/static-pages/consumer_ABOUT_US.html";
        initView();

    }

    private void initView() {

        // Connectivity is checked only once, when the view is created; if it is off, no client is
        // set, nothing loads, and resuming does not try again.
        if (GlobalMethods.isInternetAvailable(mActivity)) {
            webviewFaq.getSettings().setJavaScriptEnabled(true);
            webviewFaq.getSettings().setBuiltInZoomControls(true);
            // Together with overview mode, the wide viewport zooms the page out so that its
            // content fits the screen width.
            webviewFaq.getSettings().setUseWideViewPort(true);
            webviewFaq.getSettings().setLoadWithOverviewMode(true);


            webviewFaq.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Errors appear as a short toast of the WebView's description text.
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    customProgressBar.show(getActivity(), "Loading...");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    customProgressBar.getDialog().dismiss();
                    webviewFaq.getUrl();
                }

            });
            webviewFaq.loadUrl(webUrl);

        } else {
            // The message and button label come from the language strings in appPrefrence; the ""
            // prefix turns a null message into "null".
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setHeader();
    }

    private void setHeader() {

        // The title is fixed and does not come from the arguments.
        tvTitle.setText("FAQ");

        imgMenu.setImageResource(R.drawable.ic_back_arrow);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });


    }


}
