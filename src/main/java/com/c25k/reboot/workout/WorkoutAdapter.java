/*
 * Realm-backed RecyclerView adapter that shows exercises as fixed-width workout cells. Unless a
 * 26K build has workouts unlocked, it adds one trailing cell that reads train or go pro.
 * getItemCount adds that cell and onBindViewHolder treats the last position as it, so both must
 * test the same condition. Selection is held as an exercise id and drawn with a bold font and two
 * visible lines; -1 selects the trailing cell. Clicks highlight the tapped cell locally and are
 * then passed to an optional ExerciseItemClickListener.
 */
package com.c25k.reboot.workout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.ExerciseManager;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.databinding.ItemWorkoutBinding;
import com.c25k.reboot.utils.Utils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class WorkoutAdapter extends RealmRecyclerViewAdapter<Exercise, WorkoutAdapter.WorkoutViewHolder> {

    /**
     * Set by the constructor and updateItems alongside the base adapter's collection; the reads in
     * this class go through getData().
     */
    private OrderedRealmCollection<Exercise> data;
    /**
     * Id of the highlighted exercise; -1 highlights the trailing train/go pro cell instead.
     */
    private int selectedExerciseId;
    private ExerciseItemClickListener itemClickListener;

    public interface ExerciseItemClickListener {
        void onItemClicked(final Exercise exercise);
        void onItemLongClicked(final Exercise exercise);
        void onTrainItemClicked();
        void onGoProItemClicked();
    }

    public WorkoutAdapter(@Nullable OrderedRealmCollection<Exercise> exercises, int selectedExerciseId) {
        // Passing true makes the base adapter refresh the list by itself when the Realm collection
        // changes.
        super(exercises, true);
        this.data = exercises;
        this.selectedExerciseId = selectedExerciseId;
    }

    @NonNull
    @Override
    public WorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWorkoutBinding binding = ItemWorkoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        setItemWidth(parent.getContext(), binding.getRoot());

        return new WorkoutViewHolder(binding);
    }

    private void setItemWidth(Context context, @NonNull View itemView) {
        // C10K and C25K builds with locked workouts use the locked width dimension instead. The
        // item's layout params already exist because inflate was given the parent.
        int itemWidth = (int) context.getResources().getDimension(R.dimen.week_day_item_width);

        boolean isLockedApp = (Utils.isC10KApp() || Utils.isC25KApp()) && !ExerciseManager.areWorkoutsUnlocked();
        if (isLockedApp) {
            itemWidth = (int) context.getResources().getDimension(R.dimen.week_day_item_width_locked);
        }

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutViewHolder holder, int position) {
        // The unlock state is read once, so every branch of this bind sees the same value.
        boolean areWorkoutsUnlocked = ExerciseManager.areWorkoutsUnlocked();
        int itemCount = getItemCount();
        // With 5 exercises getItemCount returns 6, so positions 0–4 show week data and 5 is the
        // trailing cell. An unlocked 26K build has no extra cell, so every position shows an
        // exercise.
        boolean showWeekData = position < itemCount - 1;
        if (Utils.is26KApp() && areWorkoutsUnlocked) {
            showWeekData = true;
        }

        if (showWeekData) {
            Exercise exercise = getItem(position);

            if (exercise != null) {
                String workoutText = RunningApp.getApp().getString(R.string.text_workout, String.valueOf(exercise.getWeek()), String.valueOf(exercise.getDay()));
                // The last exercise in the collection reads as the run-day text only while
                // workouts are unlocked; when locked, the inner check restores the normal week/day
                // label.
                if (isLatestWorkout(exercise)) {
                    workoutText = getWorkoutText();
                    if (!areWorkoutsUnlocked) {
                        workoutText = RunningApp.getApp().getString(R.string.text_workout, String.valueOf(exercise.getWeek()),
                                String.valueOf(exercise.getDay()));
                    }
                }
                holder.txtViewWorkoutWeek.setText(workoutText);
                int volume = View.INVISIBLE;
                // The completion image shows only when getIsFinished returns 1; any other value
                // hides it but keeps its space.
                if (exercise.getIsFinished() == 1) {
                    volume = View.VISIBLE;
                }
                holder.imgViewWorkoutState.setVisibility(volume);

                boolean isSelected = exercise.getId() == selectedExerciseId;
                Typeface typeface = isSelected ? ResourcesCompat.getFont(RunningApp.getApp(), R.font.open_sans_condensed_bold) :
                        ResourcesCompat.getFont(RunningApp.getApp(),R.font.open_sans_condensed_light);
                holder.txtViewWorkoutWeek.setTypeface(typeface);
                holder.viewTopLine.setVisibility(isSelected? View.VISIBLE : View.INVISIBLE);
                holder.viewMiddleLine.setVisibility(isSelected? View.VISIBLE : View.INVISIBLE);
                holder.txtViewWorkoutWeek.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
            }
            // The click highlights only this cell and leaves other cells as they are; other cells
            // are redrawn only when setSelectedExerciseId is called.
            holder.root.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    holder.txtViewWorkoutWeek.setTypeface(ResourcesCompat.getFont(RunningApp.getApp(), R.font.open_sans_condensed_bold));
                    holder.viewTopLine.setVisibility(View.VISIBLE);
                    holder.viewMiddleLine.setVisibility(View.VISIBLE);
                    itemClickListener.onItemClicked(exercise);
                }
            });
            // Returning false leaves the long press unconsumed, so releasing the touch also runs
            // the click listener above.
            holder.root.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    holder.imgViewWorkoutState.setVisibility(View.VISIBLE);
                    itemClickListener.onItemLongClicked(exercise);
                }
                return false;
            });
        } else {
            // The trailing cell counts as selected when selectedExerciseId is -1.
            boolean isSelected = selectedExerciseId == -1;
            Typeface typeface = isSelected ? ResourcesCompat.getFont(RunningApp.getApp(), R.font.open_sans_condensed_bold) :
                    ResourcesCompat.getFont(RunningApp.getApp(),R.font.open_sans_condensed_light);
            holder.txtViewWorkoutWeek.setTypeface(typeface);
            holder.viewTopLine.setVisibility(isSelected? View.VISIBLE : View.INVISIBLE);
            holder.viewMiddleLine.setVisibility(isSelected? View.VISIBLE : View.INVISIBLE);
            holder.imgViewWorkoutState.setVisibility(View.INVISIBLE);
            // The label follows the unlock state at bind time: train when unlocked, go pro
            // otherwise.
            int stringId = areWorkoutsUnlocked ? R.string.text_train : R.string.text_go_pro;
            holder.txtViewWorkoutWeek.setText(RunningApp.getApp().getString(stringId));
            holder.txtViewWorkoutWeek.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
            holder.root.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    holder.txtViewWorkoutWeek.setTypeface(ResourcesCompat.getFont(RunningApp.getApp(), R.font.open_sans_condensed_bold));
                    holder.viewTopLine.setVisibility(View.VISIBLE);
                    holder.viewMiddleLine.setVisibility(View.VISIBLE);
                    // The unlock state is read again at click time, so the callback can differ
                    // from the label if the state changed after binding.
                    if (isTrainItem()) {
                        itemClickListener.onTrainItemClicked();
                    } else {
                        itemClickListener.onGoProItemClicked();
                    }
                }
            });
            // Holders are recycled, so any long-click listener left from an earlier exercise bind
            // is cleared.
            holder.root.setOnLongClickListener(null);
        }
    }

    private boolean isTrainItem() {
        return ExerciseManager.areWorkoutsUnlocked();
    }

    private String getWorkoutText() {
        return RunningApp.getApp().getString(R.string.text_run_day);
    }

    @Override
    public long getItemId(int index) {
        Exercise exercise = getItem(index);
        // Uses the exercise id when getItem returns an exercise, and otherwise the base adapter's
        // id.
        return exercise != null ? exercise.getId() : super.getItemId(index);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Unlocked 26K builds get no trailing cell; onBindViewHolder relies on this same
        // condition.
        if (Utils.is26KApp() && ExerciseManager.areWorkoutsUnlocked()) {
            return itemCount;
        }
        // One extra trailing item for the train / go pro entry
        return itemCount + 1;
    }

    public void updateItems(RealmResults<Exercise> exercises) {
        // This replaces the local reference and the base adapter's collection, and rebinds every row.
        data = exercises;
        updateData(exercises);
    }

    /**
     * Keeps direct references to the binding's views so each bind can set them without lookups.
     */
    class WorkoutViewHolder extends RecyclerView.ViewHolder  {
        public final ConstraintLayout root;
        public final TextView txtViewWorkoutWeek;
        public final ImageView imgViewWorkoutState;
        public final View viewTopLine;
        public final View viewMiddleLine;
        public final View viewBottomLine;
        WorkoutViewHolder(ItemWorkoutBinding binding) {
            super(binding.getRoot());
            root = binding.root;
            txtViewWorkoutWeek = binding.txtViewWorkoutWeek;
            imgViewWorkoutState = binding.imgViewWorkoutState;
            viewTopLine = binding.viewTopLine;
            viewMiddleLine = binding.viewMiddleLine;
            viewBottomLine = binding.viewBottomLine;
        }
    }

    private boolean isLatestWorkout(Exercise exercise) {
        // Compares ids with the last element of the adapter's current collection; a null or empty
        // collection gives false.
        if (getData() != null && !getData().isEmpty()) {
            Exercise exer = getData().last();
            return exer != null && exercise.getId() == exer.getId();
        }
        return false;
    }

    public void setItemClickListener(ExerciseItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedExerciseId(int selectedExerciseId) {
        this.selectedExerciseId = selectedExerciseId;
        // Redraws every row so the old highlight is cleared and the new one is applied.
        notifyDataSetChanged();
    }
}
