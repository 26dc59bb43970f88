/*
 * Runs a paged tutorial dialog whose pages are the children of a ViewFlipper, with Next and Back
 * buttons moving through them while a text counter and five progress markers track the position.
 * pageIndex is a 1-based position kept by hand alongside the flipper's own displayed child, so
 * nextPage and previousPage change both together and then call setupPage to redraw the counter,
 * buttons and markers. The close icon and the Done button on the last page dismiss the dialog, and
 * a separate button opens a tutorial video in an outside app.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.adapters.WizardPageView;
import com.draravel.webbiebase.gui.utils.UIUtils;

public class WebSearchTutorialDialog extends AbstractDialog {

    private static final Logger LOG = Logger.getLogger(WebSearchTutorialDialog.class);

    private TextView pageCounter;
    private ViewFlipper viewFlipper;
    private MaterialButton nextButton;
    private MaterialButton backButton;

    private View viewProgress1;
    private View viewProgress2;
    private View viewProgress3;
    private View viewProgress4;
    private View viewProgress5;

    /**
     * Starts at 1 to match the flipper's first child and is never range-checked, so it stays
     * correct only while it moves in step with showNext and showPrevious.
     */
    private int pageIndex = 1;

    public WebSearchTutorialDialog() {
        super(R.layout.dialog_web_search_tutorial);
    }

    public static WebSearchTutorialDialog newInstance() {
        return new WebSearchTutorialDialog();
    }

    private void nextPage() {
        View currentView = viewFlipper.getCurrentView();
        // Only WizardPageView children report whether a next page exists; on any other child the
        // click does nothing.
        if (!(currentView instanceof WizardPageView)) {
            return;
        }

        WizardPageView page = (WizardPageView) currentView;
        if (page.hasNext()) {
            pageIndex++;
            viewFlipper.showNext();
            setupPage();
        } else {
            dismiss();
        }
    }

    private void previousPage() {
        // Lowered without a check; this relies on setupPage hiding the Back button on any page
        // that has no previous page.
        pageIndex--;
        viewFlipper.showPrevious();
        setupPage();
    }

    private void setupPage() {
        View currentView = viewFlipper.getCurrentView();
        if (!(currentView instanceof WizardPageView)) {
            return;
        }

        WizardPageView page = (WizardPageView) currentView;

        // The total is fixed text: at pageIndex 3 the counter reads "3 of 6" whatever the
        // flipper's child count is.
        String rowsCounter = pageIndex + " of 6";
        pageCounter.setText(rowsCounter);

        backButton.setVisibility(page.hasPrevious() ? View.VISIBLE : View.INVISIBLE);
        nextButton.setText(page.hasNext() ? R.string.button_next : R.string.button_done);

        // Marker N shows once pageIndex exceeds N: at pageIndex 3 markers 1 and 2 are visible and
        // 3 to 5 are invisible, and at pageIndex 1 none show.
        viewProgress1.setVisibility(pageIndex >= 2 ? View.VISIBLE : View.INVISIBLE);
        viewProgress2.setVisibility(pageIndex >= 3 ? View.VISIBLE : View.INVISIBLE);
        viewProgress3.setVisibility(pageIndex >= 4 ? View.VISIBLE : View.INVISIBLE);
        viewProgress4.setVisibility(pageIndex >= 5 ? View.VISIBLE : View.INVISIBLE);
        viewProgress5.setVisibility(pageIndex >= 6 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initComponents(Dialog dialog, Bundle savedStateBundle) {
        // Without an attached activity no views are found or wired, so every view field stays
        // null.
        if (getActivity() == null) {
            return;
        }

        dialog.setContentView(R.layout.dialog_web_search_tutorial);

        findView(dialog, R.id.dialog_web_search_tutorial_close).setOnClickListener((v) -> dismiss());

        viewProgress1 = findView(dialog, R.id.dialog_web_search_tutorial_progress_1);
        viewProgress2 = findView(dialog, R.id.dialog_web_search_tutorial_progress_2);
        viewProgress3 = findView(dialog, R.id.dialog_web_search_tutorial_progress_3);
        viewProgress4 = findView(dialog, R.id.dialog_web_search_tutorial_progress_4);
        viewProgress5 = findView(dialog, R.id.dialog_web_search_tutorial_progress_5);

        viewFlipper = findView(dialog, R.id.dialog_web_search_tutorial_view_flipper);
        // Both directions use the next-page animations, so going back plays the same transition as
        // going forward.
        viewFlipper.setInAnimation(getContext(), R.anim.wizard_page_next_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.wizard_page_next_out);

        int pageCount = viewFlipper.getChildCount();
        // Tags each page with its 0-based position; nothing in this class reads these tags back.
        for (int i = 0; i < pageCount; ++i) {
            View page = viewFlipper.getChildAt(i);
            page.setTag(i);
        }

        pageCounter = findView(dialog, R.id.dialog_web_search_tutorial_page_counter);

        // setup the buttons
        nextButton = findView(dialog, R.id.dialog_web_search_tutorial_next);
        nextButton.setOnClickListener((v) -> nextPage());

        backButton = findView(dialog, R.id.dialog_web_search_tutorial_back);
        backButton.setOnClickListener((v) -> previousPage());

        // video link
        MaterialButton videoButton = findView(dialog, R.id.dialog_web_search_tutorial_video_link);
        videoButton.setOnClickListener((v) -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/shorts/aHDsFxb0li4"));
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                UIUtils.showShortMessage(getActivity(), "Please enable a WEB browser.");
            }
        });
    }
}
