/*
 * Shows subscription plans as cards in a RecyclerView and sends the user's choices back to the
 * owning SubscriptionActivity. Submitted lists are diffed on one background thread that every
 * instance of this adapter shares, with each plan's id as its identity. Binding splits the
 * formatted price at its first dot and resets the card. It then picks one of three layouts: an
 * unsubscribe button for the selected plan, a direct select button for prepaid lists, or a
 * collapsed card that expands on tap to show conditions and a select button. Each expand or
 * collapse asks the activity to recompute its pager height.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.SubscriptionActivity;
import com.draravel.webbiebase.gui.helpers.SubscriptionDetails;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SubscriptionListAdapter
        extends ListAdapter<SubscriptionDetails, SubscriptionListAdapter.ViewHolder> {

    private static final Logger LOG = Logger.getLogger(SubscriptionListAdapter.class);

    /**
     * Two entries are the same plan when their ids are equal. Their contents match only when
     * selection state, recurrence mode and formatted price all agree, so a change in any other
     * field does not count as a content change on its own.
     */
    private static final DiffUtil.ItemCallback<SubscriptionDetails> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<>() {

                @Override
                public boolean areItemsTheSame(@NonNull SubscriptionDetails oldItem,
                                               @NonNull SubscriptionDetails newItem) {
                    // getId() must not return null for the old item, because equals is called on
                    // it.
                    return oldItem.getId().equals(newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull SubscriptionDetails oldItem,
                                                  @NonNull SubscriptionDetails newItem) {
                    return oldItem.isSelected() == newItem.isSelected()
                            && oldItem.getRecurrenceMode() == newItem.getRecurrenceMode()
                            && oldItem.getFormattedPrice().equals(newItem.getFormattedPrice());
                }

                @Override
                public Object getChangePayload(@NonNull SubscriptionDetails oldItem,
                                               @NonNull SubscriptionDetails newItem) {
                    return newItem;
                }
            };

    /**
     * Static, so one diff thread serves all adapter instances and their diffs run one after
     * another; nothing here shuts it down.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private final SubscriptionActivity activity;
    /**
     * When true, unselected plans get a select button straight away; when false, they start
     * collapsed behind a dropdown.
     */
    private final boolean              isPrepaid;

    public SubscriptionListAdapter(SubscriptionActivity activity, boolean isPrepaid) {
        // All adapter instances diff on one shared background thread.
        super(
                new AsyncDifferConfig.Builder<>(DIFF_CALLBACK)
                        .setBackgroundThreadExecutor(DIFF_EXECUTOR)
                        .build()
        );
        this.activity = activity;
        this.isPrepaid = isPrepaid;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_item_subscription, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Non-static, so click handlers can reach the enclosing adapter's activity and isPrepaid; each
     * child view is looked up once, in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final MaterialCardView subscriptionItem;
        private final TextView priceIntegerText;
        private final TextView priceDecimalText;
        private final TextView descriptionText;
        private final TextView conditionsFree;
        private final TextView conditionsPaid;
        private final MaterialButton selectPlan;
        private final MaterialButton unsubscribe;
        private final ImageView dropdown;

        public ViewHolder(View v) {
            super(v);
            this.subscriptionItem = v.findViewById(R.id.list_item_subscription_root);
            this.priceIntegerText = v.findViewById(R.id.list_item_subscription_price);
            this.priceDecimalText = v.findViewById(
                    R.id.list_item_subscription_price_decimal);
            this.descriptionText = v.findViewById(R.id.list_item_subscription_description);
            this.conditionsFree = v.findViewById(
                    R.id.list_item_subscription_free_conditions);
            this.conditionsPaid =
                    v.findViewById(R.id.list_item_subscription_recurring_conditions);
            this.selectPlan = v.findViewById(R.id.list_item_subscription_select_plan);
            this.unsubscribe =
                    v.findViewById(R.id.list_item_subscription_unsubscribe_plan);
            this.dropdown = v.findViewById(R.id.list_item_subscription_dropdown);
        }


        /**
         * Takes a View only so it can serve as a View.OnClickListener method reference; the
         * clicked view is ignored.
         */
        private void cancelPlan(View v) {
            activity.cancelPlan();
        }

        private void toggleDropdown(View conditions, SubscriptionDetails current, View v) {
            // A visible dropdown arrow marks the collapsed state. Expanding hides the arrow, shows
            // the chosen conditions text and wires the select button to subscribe to this plan's
            // id; collapsing reverses the visibility. The listener set on expand stays attached
            // but is hidden while collapsed.
            if (dropdown.getVisibility() == View.VISIBLE) {
                dropdown.setVisibility(View.GONE);
                conditions.setVisibility(View.VISIBLE);
                selectPlan.setVisibility(View.VISIBLE);
                selectPlan.setOnClickListener(v1 -> activity.subscribeToPlan(current.getId()));
            } else {
                dropdown.setVisibility(View.VISIBLE);
                conditions.setVisibility(View.GONE);
                selectPlan.setVisibility(View.GONE);
            }

            // Update the height of the viewPager
            activity.updateViewPagerHeight();
        }

        @OptIn(markerClass = {})
        public void bind(SubscriptionDetails current, int position) {
            String intPricePart;
            String decimalPrice;

            // Splits at the first dot: "4.99" gives "4" and ".99", and "1.2.3" gives "1" and
            // ".2.3". A price with no dot, such as "Free", stays whole with an empty decimal part.
            if (current.getFormattedPrice().contains(".")) {
                intPricePart =
                        current.getFormattedPrice().substring(0,
                                current.getFormattedPrice().indexOf("."));
                decimalPrice = "." +
                        current.getFormattedPrice().substring(
                                current.getFormattedPrice().indexOf(".") + 1);
            } else {
                intPricePart = current.getFormattedPrice();
                decimalPrice = "";
            }

            priceIntegerText.setText(intPricePart);
            priceDecimalText.setText(decimalPrice);
            descriptionText.setText(current.getDescription());

            // Reset
            dropdown.setVisibility(View.GONE);
            // Holders are recycled across plans, so the visibilities and the card listener that
            // the branches below may change go back to defaults first; otherwise a previous plan's
            // unsubscribe button or card listener would remain.
            conditionsFree.setVisibility(View.GONE);
            conditionsPaid.setVisibility(View.GONE);
            selectPlan.setVisibility(View.VISIBLE);
            unsubscribe.setVisibility(View.GONE);
            subscriptionItem.setOnClickListener(null);


            // Add current free conditions if price == "free"
            TextView conditions;
            // Only a dot-free price whose whole text is "free", in any letter case, uses the free
            // conditions view; "Free" matches, "0.00" does not.
            if (intPricePart.equalsIgnoreCase("free")) {
                conditions = conditionsFree;
            } else {
                conditions = conditionsPaid;
            }

            // A selected plan shows unsubscribe whatever isPrepaid is; the conditions text can
            // only be revealed through the dropdown branch.
            if(current.isSelected()) {
                selectPlan.setVisibility(View.GONE);
                unsubscribe.setVisibility(View.VISIBLE);
                unsubscribe.setOnClickListener(this::cancelPlan);
            } else {
                if(isPrepaid) {
                    selectPlan.setVisibility(View.VISIBLE);
                    selectPlan.setOnClickListener(v -> activity.subscribeToPlan(current.getId()));
                } else {
                    dropdown.setVisibility(View.VISIBLE);
                    selectPlan.setVisibility(View.GONE);
                    // The card itself becomes the toggle; conditions and current are captured at
                    // bind time, so a rebind replaces this listener with one for the new plan.
                    subscriptionItem.setOnClickListener(v -> toggleDropdown(conditions, current, v));
                }
            }
        }
    }
}
