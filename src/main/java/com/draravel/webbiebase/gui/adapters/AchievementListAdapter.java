/*
 * Feeds a RecyclerView of achievements from a list that setItems replaces as a whole. Each row is
 * bound from one AchievementsInfo. A hidden achievement that is still locked shows placeholder
 * text, the icon follows the lock state and then the tier, and progress is shown both as a count
 * and as a percentage bar. The activity is kept only to reach its fragment manager for the dialog.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.databinding.ViewListItemAchievementBinding;
import com.draravel.webbiebase.gui.dialogs.AchievementDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievements: name, tier, progress; a locked hidden one keeps its secret. A tap shows it in
 * AchievementDialog.
 */
public class AchievementListAdapter extends RecyclerView.Adapter<AchievementListAdapter.ViewHolder> {

    private final AppCompatActivity activity;
    /**
     * The adapter's own copy of the list. setItems clears it and copies the given list, so later
     * changes to the caller's list do not show until setItems is called again.
     */
    private final List<AchievementsInfo> items = new ArrayList<>();

    public AchievementListAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<AchievementsInfo> achievements) {
        items.clear();
        items.addAll(achievements);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewListItemAchievementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewListItemAchievementBinding binding;

        ViewHolder(ViewListItemAchievementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(AchievementsInfo achievement) {
            // Being hidden is not enough on its own: once unlocked, a hidden achievement shows its
            // real name and description.
            boolean secret = achievement.isHidden() && !achievement.isUnlocked();
            binding.achievementTitle.setText(secret ? R.string.hidden_achievement_title : achievement.getName());
            binding.achievementDescription.setText(secret ? R.string.hidden_achievement_description : achievement.getDescription());
            // getTier is an R.string id here, both shown with setText and compared with those ids
            // below.
            binding.achievementTier.setText(achievement.getTier());
            // Any locked achievement, hidden or not, gets the secret icon. An unlocked one is
            // chosen by tier, and any tier other than platinum, gold or silver falls through to
            // bronze.
            binding.achievementImage.setImageResource(!achievement.isUnlocked() ? R.drawable.icon_achievement_secret
                    : achievement.getTier() == R.string.platinum ? R.drawable.icon_achievement_platinum
                    : achievement.getTier() == R.string.gold ? R.drawable.icon_achievement_gold
                    : achievement.getTier() == R.string.silver ? R.drawable.icon_achievement_silver
                    : R.drawable.icon_achievement_bronze);
            // Thresholds above 1000 count seconds and are shown in hours, as the dialog shows them.
            int divisor = achievement.getUnlockThreshold() <= 1000 ? 1 : 3600;
            // Integer division truncates. For example, a threshold of 36000 with progress 9000
            // reads "2 of 10", since 9000 / 3600 is 2.5 cut down to 2.
            binding.achievementProgressText.setText(achievement.getProgress() / divisor + " of " + achievement.getUnlockThreshold() / divisor);
            // Multiplying by 100 before dividing keeps the integer percentage exact enough: 9000 *
            // 100 / 36000 gives 25.
            binding.achievementProgress.setProgress(achievement.getProgress() * 100 / achievement.getUnlockThreshold());
            binding.achievementRoot.setOnClickListener(v -> showDialog(achievement, v));
        }

        private void showDialog(AchievementsInfo achievement, View view) {
            // The dialog is shown through the activity's support fragment manager, which is the
            // only reason the adapter holds the activity.
            AchievementDialog.newInstance(achievement).show(activity.getSupportFragmentManager());
        }
    }
}
