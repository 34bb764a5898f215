/*
 * Shows one news article in a WebView. 300 ms after onActivityCreated, loadNewsContent reads a
 * NewsModel from the DATA argument, puts its title into SecurityActivity's title bar when hosted
 * there, and loads its content as UTF-8 HTML. ProgressChromeClient hides the progress bar once
 * loading passes 90 percent. Without a NewsModel argument the page stays empty and nothing else
 * changes.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.share.R;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.module.security.activity.SecurityActivity;
import com.lordenix.kakoak.module.security.model.NewsModel;

import java.io.Serializable;

public class NewsDetailFragment extends BaseFragment {
  private Unbinder unbinder;
  @BindView(com.tallaren.superapp.R.id.web_view) WebView webView;
  /**
   * The progress_bar id comes from com.facebook.share.R, the R imported in this file, while the
   * web view id uses the app's own R.
   */
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  /**
   * Set only when DATA holds a NewsModel.
   */
  private NewsModel newsModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    assert view != null;
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The Handler is created on the main thread here, so the load runs on it 300 ms later.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        loadNewsContent();
      }
    }, 300);
  }

  private void loadNewsContent() {
    // Any exception here is printed and the screen is left as it is. One example is a view already
    // unbound before the delayed run.
    try {
      Bundle bundle = getArguments();
      if (bundle != null) {
        Serializable serializable = bundle.getSerializable("DATA");
        // instanceof also rejects null, so a missing DATA key leaves newsModel unchanged.
        if (serializable instanceof NewsModel) {
          newsModel = (NewsModel) serializable;
        }
      }

      if (newsModel != null) {
        if (activity instanceof SecurityActivity) {
          ((SecurityActivity) activity).onProfileClick(newsModel.getTitle());
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");

        // loadData treats the article body as the page itself, not as a URL; the charset in the
        // MIME type and the encoding argument keep non-ASCII text intact.
        webView.loadData(newsModel.getContent(), "text/html; charset=utf-8", "utf-8");
        webView.setWebChromeClient(new ProgressChromeClient());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getLayoutId() {
    return com.tallaren.superapp.R.layout.fragment_security_news;
  }

  @Override
  public String getFragmentName() {
    return NewsDetailFragment.class.getSimpleName();
  }

  private class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      // Example: progress 95 hides the bar and 40 shows it again, so a page that reloads brings
      // the bar back.
      if (newProgress >= 90) {
        progressBar.setVisibility(View.GONE);
      } else {
        progressBar.setVisibility(View.VISIBLE);
      }
    }
  }
}
