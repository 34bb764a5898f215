/*
 * Hosts one security screen at a time. onCreate reads the integer TYPE extra (0 when absent),
 * copies it back into the extras bundle and passes both to showFragment, which picks a fragment
 * for that type. The bundle becomes the fragment's arguments or is merged into them.
 * postAddFragment then runs addFragment on the UI thread, which adds the fragment into
 * R.id.tabContent, tagged with the type as text. Hosted fragments reach the bound title view and
 * divider line through setTitle, onProfileClick and setLineVisible, and each of these does nothing
 * while the views are unbound.
 */
package com.lordenix.kakoak.module.security.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.base.utils.Logger;
import com.lordenix.kakoak.module.security.fragment.SecurityCenterFragment;
import com.lordenix.kakoak.module.security.fragment.SecurityDetailFragment;
import com.lordenix.kakoak.module.security.fragment.SecurityPagerFragment;
import com.lordenix.kakoak.module.security.fragment.VulnerabilityFragment;
import com.tallaren.superapp.R;

public class SecurityActivity extends BaseSlidingFragmentActivity {
  /**
   * Log tag for the errors caught below; getSimpleName gives the runtime subclass's name when this
   * activity is extended.
   */
  protected final String tag = getClass().getSimpleName();
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.line) View line;
  /**
   * Type of the last fragment showFragment accepted; left unchanged when a type has no fragment.
   */
  protected int currentType;
  /**
   * Fragment chosen by the latest showFragment call; null after an unknown type.
   */
  protected Fragment currentFragment;

  @OnClick(R.id.button_back)
  public void onBackClick() {
    finish();
  }

  /**
   * Sends the title to the bound tv_title view instead of the default activity title; the null
   * check covers calls before ButterKnife.bind in onCreate.
   */
  @Override
  public void setTitle(int resId) {
    if (tvTitle != null) {
      tvTitle.setText(resId);
    }
  }

  /**
   * Sets free-text title; NewsDetailFragment uses it to show the news title.
   */
  public void onProfileClick(String title) {
    if (tvTitle != null) {
      tvTitle.setText(title);
    }
  }

  public void setLineVisible(boolean visible) {
    if (line != null) {
      // INVISIBLE keeps the line's space, so the layout doesn't shift when it is hidden.
      line.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_security);
    // Binding must follow setContentView so the views exist; the setters above depend on it.
    ButterKnife.bind(this);

    final int type = getIntent().getIntExtra("TYPE", 0);

    // Extras are null when the intent carries none; a fresh bundle is used so the chosen fragment
    // still receives TYPE.
    Bundle data = getIntent().getExtras();
    if (data == null) {
      data = new Bundle();
    }
    data.putInt("TYPE", type);
    showFragment(type, data);
  }

  public void showFragment(final int type, Bundle bundle) {
    // Each case builds a new fragment. 230 and 231 both get a SecurityPagerFragment, and 233 and
    // 234 both get a SecurityDetailFragment, differing only in the TYPE stored in their arguments.
    // Any other type, including the default 0, leaves no fragment and nothing is added.
    switch (type) {
      case 228:
        this.currentFragment = VulnerabilityFragment.newInstance();
        break;
      case 229:
        this.currentFragment = SecurityCenterFragment.newInstance();
        break;
      case 230:
        this.currentFragment = SecurityPagerFragment.newInstance();
        break;
      case 231:
        this.currentFragment = SecurityPagerFragment.newInstance();
        break;
      case 233:
      case 234:
        this.currentFragment = SecurityDetailFragment.newInstance();
        break;
      default:
        this.currentFragment = null;
        break;
    }
    if (currentFragment != null) {
      currentType = type;
      try {
        // Arguments can only be set on a fragment that is not yet added.
        // SecurityCenterFragment.newInstance already sets an empty bundle, so putAll merges the
        // intent's keys into it, overwriting equal keys.
        if (!currentFragment.isAdded() && bundle != null) {
          if (currentFragment.getArguments() == null) {
            currentFragment.setArguments(bundle);
          } else {
            currentFragment.getArguments().putAll(bundle);
          }
        }
      } catch (IllegalStateException e) {
        Logger.error(tag, e);
      } catch (RuntimeException e) {
        Logger.error(tag, e);
      } catch (Exception e) {
        Logger.error(tag, e);
      }
      // Adding proceeds even if setting the arguments threw.
      postAddFragment(currentType, currentFragment);
    }
  }

  public void postAddFragment(final int type, final Fragment fragment) {
    // runOnUiThread runs addFragment at once when already on the UI thread and otherwise posts it
    // there.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        addFragment(type, fragment);
      }
    });
  }

  public void addFragment(final int type, final Fragment fragment) {
    try {
      // The fragment is added, not replaced, so earlier fragments in tabContent stay.
      // disallowAddToBackStack means Back doesn't undo this add. commitAllowingStateLoss commits
      // even after state is saved, though the transaction may then be lost on restore. Example:
      // type 229 gets the tag "229".
      this.getSupportFragmentManager()
          .beginTransaction()
          .disallowAddToBackStack()
          .setCustomAnimations(R.anim.activity_right_to_left_enter,
              R.anim.activity_right_to_left_exit)
          .add(R.id.tabContent, fragment, String.valueOf(type))
          .commitAllowingStateLoss();
    } catch (RuntimeException e) {
      Logger.error(tag, e);
    } catch (Exception e) {
      Logger.error(tag, e);
    }
  }

}
