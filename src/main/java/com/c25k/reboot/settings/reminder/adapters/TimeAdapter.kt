package com.c25k.reboot.settings.reminder.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.c25k.reboot.databinding.TimeItemBinding
import com.c25k.reboot.settings.reminder.entities.Time

/**
 * One column of the time picker (hours or minutes). The picked entry is the row the screen's
 * snap helper centres, read back from dataSet by position.
 */
class TimeAdapter(val dataSet: List<Time>) : RecyclerView.Adapter<TimeAdapter.TimeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val binding = TimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int = dataSet.size

    class TimeViewHolder(private val binding: TimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(time: Time) {
            binding.tvTime.text = time.value
        }
    }
}
