/*
 * Shows a full-screen popup that loads a URL in a WebView, with a styled title bar, a close button
 * and a loading overlay. One shared instance is reached through SharedPromptView, and its public
 * colour and title fields are read each time show runs, so they must be set before calling it.
 * mIsPopupShown and pw track the popup on screen: show will not open a second popup while the
 * first is still attached, and the close button, closePromptView and the dismiss listener reset
 * that state. A load failure replaces the page with a local error page whose link retries the
 * failing URL.
 */
package com.cysaro.android.framework.other;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysaro.android.R;

public class PromptWebView{
	public static PromptWebView sPromptView_WebView = null;
	public String mTitleText = "";
	public int mTitleBGColor = Color.BLACK;
	public int mTitleTextColor = Color.WHITE;
	public int mCloseBGColor = Color.BLACK;
	public int mCloseTextColor = Color.WHITE;
	public int mContentBGColor = Color.WHITE;
	private boolean mIsPopupShown = false;
	private boolean mIsCancelabe = false;
	private PopupWindow pw;
	
	/**
	 * Returns the static instance, creating it when the field is null.
	 */
	public static PromptWebView SharedPromptView(){
		if(sPromptView_WebView == null)
			sPromptView_WebView = new PromptWebView();
		return sPromptView_WebView;
	}
	
	@SuppressWarnings("deprecation")
	public void show(final Context context, final String contentUrl){
		// Skips only when a popup is flagged, exists and its root view is still attached; a stale
		// flag left by a detached window still lets a new popup open.
		if(mIsPopupShown && pw != null && pw.getContentView().getRootView().getParent() != null)return;
		mIsPopupShown = true;
		LayoutInflater layoutInflater 
		= (LayoutInflater)context
		          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View popupView = layoutInflater.inflate(R.layout.view_prompt_webview, null,false);  
		pw = new PopupWindow(
			                 popupView, 
			                 LayoutParams.MATCH_PARENT, 
			                 LayoutParams.MATCH_PARENT,  
			                 true);   
		pw.showAtLocation(popupView, Gravity.CENTER, 0, 0);  
		
		TextView tvPopUpTitle = popupView.findViewById(R.id.tvPopUpTitle);
		tvPopUpTitle.setText(mTitleText);
		tvPopUpTitle.setTextColor(mTitleTextColor);
		tvPopUpTitle.setBackgroundColor(mTitleBGColor);
		ImageButton btnClose = popupView.findViewById(R.id.btnClose);
		btnClose.setBackgroundColor(mCloseBGColor);
		btnClose.setColorFilter(mCloseTextColor);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIsPopupShown = false;
				pw.dismiss();
			}
		});
		
		if(mIsCancelabe){
			LinearLayout popup_bg = popupView.findViewById(R.id.popup_bg);
			popup_bg.setOnClickListener(new View.OnClickListener() {
				  @Override
				  public void onClick(View view) {
					  mIsPopupShown = false;
					  pw.dismiss();
				  }
			  });
		}
		LinearLayout popup_parent = popupView.findViewById(R.id.popup_parent);
		// Setting a listener, even a null one, marks the panel clickable, so taps inside it are
		// consumed and do not reach the background's dismiss listener.
		popup_parent.setOnClickListener(null);
		
		pw.getContentView().setFocusableInTouchMode(true);
		// Consumes every key event that reaches the content view.
		pw.getContentView().setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return true;
			}
		});
		WebView wvContent = popupView.findViewById(R.id.wvContent);
		wvContent.getSettings().setJavaScriptEnabled(true);
		wvContent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		final View viewLoading = popupView.findViewById(R.id.vLoading);
		// The empty listener makes the overlay swallow taps meant for the page while loading.
		viewLoading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		viewLoading.setVisibility(View.VISIBLE);
		final String errMsg = context.getResources().getString(R.string.base_promptview_webview_errormsg);
		final String retry = context.getResources().getString(R.string.base_promptview_webview_retry);
		wvContent.setWebViewClient(new WebViewClient(){
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, final String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				viewLoading.setVisibility(View.GONE);
				String htmlString = "<html><head>"
						+ "<meta http-equiv='Content-Type' content='text/html; charset='utf-8' />"
						+ "<meta http-equiv='X-UA-Compatible' content='IE=edge' />"
						+ "<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>"
						+ "</head><body style='background: #4AA0F3;'>"
						+ "<br><br>";
				htmlString +=	"<p style='align:center;text-align:center;'>"
					+ "<img src='file:///android_res/drawable/logo.png' width=300px /></p>";
				htmlString += 	"<p style='color: WHITE;font-size:20px;text-align:center;'>" + errMsg
						 +	"</p>";
				htmlString += 	"<p style='color: WHITE;font-size:20px;text-align:center;'>"
						 +	"<a href='"+TextUtils.htmlEncode(String.valueOf(failingUrl))+"'>" + retry
						 +	"</a></p>";
				htmlString += 	"</body></html>";
				// With a null base URL the page has no origin; tapping the retry link goes through
				// shouldOverrideUrlLoading, which shows the overlay again before the WebView loads
				// the URL.
				view.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				viewLoading.setVisibility(View.VISIBLE);
				return super.shouldOverrideUrlLoading(view, url);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				viewLoading.setVisibility(View.GONE);
			}
		});
		// Copies captured for the listener so it can tell whether pw still points at this popup
		// when the popup is dismissed.
		final PopupWindow shownPw = pw;
		final WebView shownWv = wvContent;
		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				shownWv.destroy();
				// A popup opened later may already occupy pw; in that case its state is left
				// alone, so this popup's late dismissal does not clear it.
				if(pw == shownPw){
					mIsPopupShown = false;
					pw = null;
				}
			}
		});
		wvContent.loadUrl(contentUrl);
	}
	
	public boolean isPromptViewShown(){
		return mIsPopupShown;
	}
	
	public void closePromptView(){
		if(this.isPromptViewShown()){
			if(pw != null){
				// pw is set to null by the dismiss listener, not here.
				mIsPopupShown = false;
				pw.dismiss();
			}
		}
	}
}
