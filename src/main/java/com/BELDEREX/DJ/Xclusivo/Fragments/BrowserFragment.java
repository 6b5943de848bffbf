/*
 * Shows a web page inside the app with a themed title bar, back, forward, stop and reload
 * controls, and a loading indicator. newInstance packs the title and address into the fragment
 * arguments, onCreate reads them back into fields, and onCreateView builds the view, starts the
 * load and wires the controls. A progress bar and a spacer text view swap visibility as pages
 * start and finish. The header back button hands control to the hosting activity's back handling.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

public class BrowserFragment extends Fragment{
	
	  
	  /** BrowserFragment*/
	  static final String TAG="BrowserFragment:";

	  /** MainActivity*/
	  private MainActivity activity;

	  /** instances*/
	  protected WebView webView;

	  /** params */
	  private String browser_title;
	  private String url;

	  private Resources res;

	  /**
	   * Arguments survive fragment re-creation by the system, so the title and address are read
	   * from them in onCreate rather than passed through a constructor.
	   */
	  public static BrowserFragment newInstance(String browser_title, String url) {
		  BrowserFragment f = new BrowserFragment();
	      Bundle args = new Bundle();
	      args.putString("browser_title", browser_title);
	      args.putString("url", url);
	      f.setArguments(args);

	      return f;
	  }

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	      Bundle args = getArguments();
	      // Without arguments, as when the fragment is created by a plain constructor, both fields
	      // stay null.
	      if (args != null) {
	    	  browser_title=args.getString("browser_title");
	    	  url=args.getString("url");   
	      }
	  }
	  
	  @SuppressLint("SetJavaScriptEnabled")
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		  //inflate the layout
		  View view= inflater.inflate(R.layout.browser_fragment, container, false);
		  // The cast requires the host to be MainActivity, whose settings supply the header's
		  // theme colour.
		  activity=(MainActivity) getActivity();
		  res = activity.getResources();

		  RelativeLayout titleLL= (RelativeLayout)view.findViewById(R.id.titleLL);
		  titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

		  ImageView web_back= (ImageView)view.findViewById(R.id.web_back);
		  final ImageView web_next= (ImageView)view.findViewById(R.id.web_next);
		  final ImageView web_stop= (ImageView)view.findViewById(R.id.web_stop);
		  final ImageView web_reload= (ImageView)view.findViewById(R.id.web_reload);

		  final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
		  final TextView progressBar_margin = (TextView)view.findViewById(R.id.progressBar_margin);

		  TextView title= (TextView)view.findViewById(R.id.title);
		  // The title is parsed as HTML, so markup and entities in it are rendered as styled text.
		  title.setText(Html.fromHtml(browser_title));
		  
			webView=(WebView)view.findViewById(R.id.webView);
			webView.setWebViewClient(new WebViewClient());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(url);
			 
			// This client replaces the one set above; page callbacks arrive later on the UI
			// thread, so it also receives the events of the load just started.
			webView.setWebViewClient(new WebViewClient(){
				@Override
				public void onPageFinished(WebView view, String url) {
					web_reload.setEnabled(true);
					progressBar.setVisibility(View.GONE);
					progressBar_margin.setVisibility(View.VISIBLE);
					if(webView.canGoBack()) {
					}
					if(webView.canGoForward()) {
					}
					
				}
			   
				@Override
			   public void onPageStarted(WebView view, String url,Bitmap favicon) {
			    super.onPageStarted(view, url, favicon);
				// The bar and the spacer are swapped so the bar appears while loading and the
				// spacer takes its place once the page is done.
				progressBar.setVisibility(View.VISIBLE);
				progressBar_margin.setVisibility(View.GONE);
			   }
			});
			
			web_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// Guarded so a tap with no history does nothing.
				if(webView.canGoBack()) {
					   webView.goBack();
					  }
				}
			});
			
			web_next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				if(webView.canGoForward()) {
					   webView.goForward();
					  }
				}
			});

			web_stop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					webView.stopLoading();
				}
			});

		  	web_reload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reload stays disabled until onPageFinished enables it again, so it cannot be
					// tapped a second time before the page finishes.
					web_reload.setEnabled(false);
					progressBar.setVisibility(View.VISIBLE);
					progressBar_margin.setVisibility(View.GONE);
			    	webView.reload();
				}
			});
		  
		  RelativeLayout back= (RelativeLayout)view.findViewById(R.id.back);
		  back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Delegates to the activity so the same back logic runs as for the system back
					// key.
					activity.onBackPressed();
				}
			});
		  
		  return view;
	  }
}
