/*
 * Shows a starting-URL field and a scan button within a host activity's web search creation flow.
 * initComponents resolves the host through a weak reference, passed in or taken from the hosting
 * activity. It then wires the button to store the typed URL, flag the prefilled data for scanning
 * and click the host's next button. onResume turns that shared next button into an enabled create
 * action with its default handler.
 */
package com.draravel.webbiebase.gui.fragments.websearch;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.activities.WebSearchCreateActivity;
import com.draravel.webbiebase.gui.fragments.AbstractAndroidxFragment;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.lang.ref.WeakReference;

public class WebSearchScanFragment extends AbstractAndroidxFragment {
  private EditText searchUrlPrefill;
  private WebSearchCreateActivity activity;
  private WeakReference<WebSearchCreateActivity> weakRef;

  /**
   * No-argument constructor; the weak reference to the activity is taken from the host in initComponents.
   */
  public WebSearchScanFragment() {
    super(R.layout.fragment_web_search_create_scan);
  }

  public WebSearchScanFragment(final WeakReference<WebSearchCreateActivity> weakActivity) {
    super(R.layout.fragment_web_search_create_scan);
    this.weakRef = weakActivity;
  }

  @Override
  protected void initComponents(final View view, final Bundle savedInstanceState) {
    // Falls back to the hosting activity when no usable reference was passed, as after the
    // no-argument constructor, which leaves weakRef null.
    if (!Ref.alive(this.weakRef) && getActivity() instanceof WebSearchCreateActivity) {
      this.weakRef = new WeakReference<>((WebSearchCreateActivity) getActivity());
    }

    // Reached with a cleared reference that the host activity could not supply:
    // the listener is never attached and activity stays null.
    if (!Ref.alive(this.weakRef)) {
      UIUtils.showShortMessage(getContext(), R.string.web_search_create_fatal_error);
      return;
    }

    this.activity = this.weakRef.get();

    this.searchUrlPrefill = view.findViewById(R.id.dialog_create_web_search_prefill);
    final MaterialButton scanButton = view.findViewById(R.id.dialog_create_web_search_scan);

    scanButton.setOnClickListener(v -> {
      this.activity.setPrefillUrl(this.searchUrlPrefill.getText().toString());
      this.activity.setScanPrefilledData(true);
      this.activity.getNextButton().performClick();
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // activity stays null when initComponents returned early, so there is no next button to
    // configure.
    if (this.activity == null) {
      return;
    }

    final MaterialButton nextButton = this.activity.getNextButton();
    nextButton.setEnabled(true);
    nextButton.setText(R.string.create);
    this.activity.setNextButtonDefaultOnClick();
  }
}
