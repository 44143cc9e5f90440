/*
 * Lists the six BMI stages in a bottom sheet, one row each with a coloured dot, a name and a range
 * text. A row's colour is not stored here. It is looked up through WeightStatus.getColor with a
 * sample BMI chosen inside that stage, so the dots follow the stage colours WeightStatus defines.
 */
package com.torbedor.bpmanager.modules.weight

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbedor.bpmanager.R
import com.torbedor.bpmanager.databinding.AlertWeightStageBinding
import com.torbedor.bpmanager.modules.weight.data.WeightStatus

/** Explains the six BMI stages: colour, name and BMI range of each. */
class WeightStageAlert(context: Context) : BottomSheetDialog(context) {
    /**
     * Each entry pairs a sample BMI inside the stage with the name and range strings. For example,
     * 27 passes two limits in WeightStatus (18.5 and 25) and so gives stage 3, overweight. Rows
     * are shown in list order, so the entries run from the lowest stage to the highest.
     */
    private val stages = listOf(
        10f to (R.string.weight_type_underweight to R.string.weight_type_underweight_bmi),
        20f to (R.string.weight_type_normal to R.string.weight_type_normal_bmi),
        27f to (R.string.weight_type_overweight to R.string.weight_type_overweight_bmi),
        32f to (R.string.weight_type_obesity1 to R.string.weight_type_obesity1_bmi),
        37f to (R.string.weight_type_obesity2 to R.string.weight_type_obesity2_bmi),
        45f to (R.string.weight_type_obesity3 to R.string.weight_type_obesity3_bmi)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AlertWeightStageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.titleTextView.setText(R.string.bmi_stage)
        binding.gotItButton.setOnClickListener { dismiss() }
        // An anonymous adapter with a single view type; the item count is fixed by stages at six.
        binding.typeRecyclerView.adapter = object : RecyclerView.Adapter<StageViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                StageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weight_type, parent, false))

            override fun getItemCount(): Int = stages.size

            override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
                val (sampleBmi, texts) = stages[position]
                // Tints the dot image with the stage colour for the sample BMI.
                holder.round.setColorFilter(WeightStatus.getColor(sampleBmi))
                holder.title.setText(texts.first)
                holder.range.setText(texts.second)
            }
        }
    }

    class StageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val round: ImageView = itemView.findViewById(R.id.stageRoundImageView)
        val title: TextView = itemView.findViewById(R.id.stageTitleTextView)
        val range: TextView = itemView.findViewById(R.id.stageRangeTextView)
    }
}
