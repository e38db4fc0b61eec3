/*
 * Rows mirror the DayOfWeek objects of the list the adapter is given, and taps change those
 * objects directly rather than a copy. The click flips active, notifyItemChanged rebinds that row,
 * and bind redraws it from the flag. The adapter keeps no state of its own.
 */
package com.c25k.reboot.settings.reminder.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.c25k.reboot.R
import com.c25k.reboot.databinding.ItemDayOfWeekBinding
import com.c25k.reboot.settings.reminder.entities.DayOfWeek

/**
 * The reminder's days; tapping a day turns it on or off in dataSet, which the screen saves when
 * it closes.
 */
class RepeatOnDaysAdapter(val dataSet: List<DayOfWeek>) :
    RecyclerView.Adapter<RepeatOnDaysAdapter.DayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = ItemDayOfWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int = dataSet.size

    inner class DayViewHolder(private val binding: ItemDayOfWeekBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, not in bind. The position is looked up at tap
            // time because a reused holder shows different rows over its life.
            binding.root.setOnClickListener {
                // A row that is being removed or not yet laid out has no position.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val day = dataSet[position]
                    day.active = !day.active
                    notifyItemChanged(position)
                }
            }
        }

        fun bind(day: DayOfWeek) {
            binding.tvTitle.text = day.title.getShortName()
            // The look depends only on active, so each bind sets both the drawable and the text
            // colour, replacing whatever a reused row showed before.
            if (day.active) {
                binding.ivDay.setImageResource(R.drawable.reminder_day_selector)
                binding.tvTitle.setTextColor(Color.WHITE)
            } else {
                binding.ivDay.setImageResource(R.drawable.reminder_day_unselected)
                binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.reminder_repeat_color))
            }
        }
    }
}
