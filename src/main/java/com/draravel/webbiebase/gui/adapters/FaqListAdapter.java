/*
 * Shows FAQ entries in a RecyclerView, each as a card with a question, a collapsible answer and up
 * to two buttons that open web links. Lists submitted to this ListAdapter are diffed on a
 * background executor. onCreateViewHolder inflates the row layout, and onBindViewHolder passes the
 * item at that position to ViewHolder.bind. The inner holder uses the adapter's activity to load
 * chevron icons and to launch link intents, and every bind resets the row to collapsed.
 */
package com.draravel.webbiebase.gui.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.FaqInfo;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Handles the help > faq recyclerview list, using the {@link FaqInfo}s
 * as the data source.
 */
public class FaqListAdapter extends ListAdapter<FaqInfo, FaqListAdapter.ViewHolder> {
    private static final Logger LOG = Logger.getLogger(FaqListAdapter.class);
    /**
     * Both identity and contents compare the two questions with ==, so a change to only the answer
     * or the links never counts as a content change.
     */
    private static final DiffUtil.ItemCallback<FaqInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull FaqInfo oldItem, @NonNull FaqInfo newItem) {
            return oldItem.getQues() == newItem.getQues();
        }

        @Override
        public boolean areContentsTheSame(@NonNull FaqInfo oldItem, @NonNull FaqInfo newItem) {
            return oldItem.getQues() == newItem.getQues();
        }

        @Override
        public Object getChangePayload(@NonNull FaqInfo oldItem, @NonNull FaqInfo newItem) {
            return newItem;
        }
    };
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Used to start link intents, to show the no-browser message and to resolve the chevron
     * drawables inside the holder.
     */
    private final Activity activity;

    public FaqListAdapter(Activity activity) {
        // Diffs run on a single background thread shared by all adapter instances.
        super(new AsyncDifferConfig.Builder<>(DIFF_CALLBACK)
                .setBackgroundThreadExecutor(DIFF_EXECUTOR)
                .build());
        this.activity = activity;
    }

    // Static wrapper method for lambda access to private method
    public static void handleLinkClick(View view, FaqListAdapter adapter, String link) {
        // Reached from FaqListAdapter$$ExternalSyntheticLambda0 when its id is 0.
        adapter.openLink(link, view);
    }

    /**
     * Opens the specified link in the default browser of the external device.
     *
     * @param URL the link to be opened.
     */
    private void openLink(String URL, View view) {
        // The URL is parsed without any checks; if no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException and a message is shown instead of the app
        // crashing. Any other exception propagates.
        try {
            final Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            activity.startActivity(openLink);
        } catch (ActivityNotFoundException e) {
            UIUtils.showShortMessage(activity, "Please enable a WEB browser.");
        }
    }

    /**
     * This replaces any earlier click listener on the view. That matters because a recycled button
     * keeps the previous item's listener until bind sets a new one.
     */
    private void setLinkRedirect(View view, String link) {
        view.setOnClickListener(v -> openLink(link, v));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqListAdapter.ViewHolder holder, int position) {
        // Only the two-argument overload is overridden, so a change payload from the diff callback
        // still leads to a full bind.
        holder.bind(getItem(position), position);
    }

    @NonNull
    @Override
    public FaqListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params in the XML take effect.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_list_item_faq, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Declared as an inner class so it can read the adapter's activity when loading drawables.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final MaterialCardView faqItem;
        private final LinearLayout detailsContainer;
        private final LinearLayout titleContainer;
        private final ImageView imageView;
        private final TextView nameText;
        private final TextView descriptionText;
        private final TextView commonText;
        private final MaterialButton toggleButton;
        private final MaterialButton link1;
        private final MaterialButton link2;

        // Static wrapper method for lambda access to private method
        public static void toggleDetailsStatic(ViewHolder holder, View v) {
            // Reached from FaqListAdapter$ViewHolder$$ExternalSyntheticLambda0 when its id is 0.
            holder.toggleDetails(v);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            faqItem = itemView.findViewById(R.id.faq_item_root);
            detailsContainer = itemView.findViewById(R.id.faq_item_details_container);
            titleContainer = itemView.findViewById(R.id.faq_item_title_container);
            imageView = itemView.findViewById(R.id.faq_item_image);
            nameText = itemView.findViewById(R.id.faq_item_ques);
            descriptionText = itemView.findViewById(R.id.faq_item_ans);
            commonText = itemView.findViewById(R.id.faq_item_guide_text);
            toggleButton = itemView.findViewById(R.id.faq_item_dropdown);
            link1 = itemView.findViewById(R.id.faq_item_guide_link1);
            link2 = itemView.findViewById(R.id.faq_item_guide_link2);
        }

        /**
         * Only GONE counts as collapsed, so a container left INVISIBLE is switched to GONE on the
         * next tap. The chevron icon always changes together with the visibility.
         */
        private void toggleDetails(View v) {
            if (detailsContainer.getVisibility() == View.GONE) {
                detailsContainer.setVisibility(View.VISIBLE);
                toggleButton.setIcon(ContextCompat.getDrawable(activity, R.drawable.icon_chevron_up));
            } else {
                detailsContainer.setVisibility(View.GONE);
                toggleButton.setIcon(ContextCompat.getDrawable(activity, R.drawable.icon_chevron_down));
            }
        }

        @OptIn(markerClass = {})
        public void bind(FaqInfo faqInfo, int position) {
            nameText.setText(faqInfo.getQues());
            descriptionText.setText(faqInfo.getAns());
            // Collapsing on every bind is needed because holders are reused; without it, a row
            // scrolled into view could show the previous item's expanded answer.
            detailsContainer.setVisibility(View.GONE);
            toggleButton.setIcon(ContextCompat.getDrawable(activity, R.drawable.icon_chevron_down));

            // The same listener is placed on both the title area and the chevron button, so
            // tapping either one toggles the answer.
            final View.OnClickListener onClickListener = (View v) -> ViewHolder.this.toggleDetails(v);
            titleContainer.setOnClickListener(onClickListener);
            toggleButton.setOnClickListener(onClickListener);

            // If both links are null, the guide text and both buttons are hidden. Otherwise link1
            // is shown, and link2 is shown with its own title and redirect only when it is
            // non-null; when only link1 is set, link2 stays hidden.
            if (faqInfo.getLink1() == null && faqInfo.getLink2() == null) {
                commonText.setVisibility(View.GONE);
                link1.setVisibility(View.GONE);
                link2.setVisibility(View.GONE);
            } else {
                commonText.setVisibility(View.VISIBLE);
                link1.setVisibility(View.VISIBLE);
                if (faqInfo.getLink2() == null) {
                    link2.setVisibility(View.GONE);
                    link1.setText(faqInfo.getLink1Title());
                    setLinkRedirect(link1, faqInfo.getLink1());
                } else {
                    link2.setVisibility(View.VISIBLE);
                    link1.setText(faqInfo.getLink1Title());
                    setLinkRedirect(link1, faqInfo.getLink1());
                    link2.setText(faqInfo.getLink2Title());
                    setLinkRedirect(link2, faqInfo.getLink2());
                }
            }
        }
    }
}
