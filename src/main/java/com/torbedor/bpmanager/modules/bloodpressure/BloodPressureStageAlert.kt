/*
 * Shows a bottom sheet that explains the six blood pressure stages. onCreate inflates the binding,
 * opens the sheet fully expanded and wires the range-settings and "got it" buttons. It then
 * attaches TypeAdapter, which has a fixed list of rows from hypotension to stage 3 hypertension.
 * Each row's colour, name and range text come from its position, and the range bounds are read
 * from BloodPressureClassifier limits each time a row is bound. Tapping a row opens the knowledge
 * detail activity with that row's position.
 */
package com.torbedor.bpmanager.modules.bloodpressure

import android.annotation.SuppressLint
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
import com.torbedor.bpmanager.databinding.AlertBloodpressureStageBinding
import com.torbedor.bpmanager.modules.bloodpressure.data.BloodPressureClassifier
import com.torbedor.bpmanager.modules.knowledge.KnowledgeData
import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity
import com.calvidex.cnframework.common.SingleTopIntent

class BloodPressureStageAlert(context: Context) : BottomSheetDialog(context) {


    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding: AlertBloodpressureStageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertBloodpressureStageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Opens fully expanded instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.settingBPRangeButton.setOnClickListener { openRangeSettings(it) }
        binding.gotItButton.setOnClickListener { dismissAlert(it) }

        // The adapter needs no data; its six rows are fixed.
        binding.typeRecyclerView.adapter = TypeAdapter()
    }


    private fun openRangeSettings(it: View) {
        val context = context;
        context.startActivity(
            SingleTopIntent(
                context,
                BloodPressureRangeSettingActivity::class.java
            )
        )
        // Dismissed after starting the settings activity, so the sheet is closed when the user
        // comes back.
        dismiss()
    }

    private fun dismissAlert(it: View) {
        dismiss()
    }


    /**
     * Declared inner so it can reach the dialog's context for colours, strings and starting
     * activities.
     */
    inner class TypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @SuppressLint("ResourceType")
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bloodpressure_type, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Safe only because onCreateViewHolder creates nothing but ViewHolder; any other
            // holder type would throw here.
            holder as ViewHolder

            // Captures this bind's position; rebinding replaces the listener, so recycled rows
            // report their new position.
            holder.itemView.setOnClickListener { openKnowledgeDetail(position, it) }

            val context = this@BloodPressureStageAlert.context
            val resources = context.resources

            // Positions run from lowest to highest stage. Each middle band goes from its lower
            // limit to one below the next limit. Example: if systolicLimit2 were 120 and
            // systolicLimit3 130, the elevated row would read 120 to 129.
            when (position) {
                0 -> {
                    //Hypotension
                    holder.roundImageView.setColorFilter(
                        context.getColor(R.color.stage_blue)
                    )
                    holder.typeTextView.setText(R.string.hypotension)
                    // Only the first systolic and diastolic limits are passed; the string resource
                    // decides how they are phrased.
                    val range = resources.getString(
                        R.string.range_hypotension,
                        BloodPressureClassifier.systolicLimit1,
                        BloodPressureClassifier.diastolicLimit1,
                    )
                    holder.rangeTextView.text = range
                }

                1 -> {
                    //Normal
                    holder.roundImageView.setColorFilter(
                        context.getColor(R.color.stage_green)
                    )
                    holder.typeTextView.setText(R.string.normal)
                    // Subtracting 1 gives an inclusive upper bound, because the next band starts
                    // exactly at the next limit.
                    val range = resources.getString(
                        R.string.range_normal,
                        BloodPressureClassifier.systolicLimit1,
                        BloodPressureClassifier.systolicLimit2 - 1,
                        BloodPressureClassifier.diastolicLimit1,
                        BloodPressureClassifier.diastolicLimit2 - 1
                    )
                    holder.rangeTextView.text = range
                }

                2 -> {
                    //Elevated
                    holder.roundImageView.setColorFilter(
                        context.getColor(R.color.stage_yellow)
                    )
                    holder.typeTextView.setText(R.string.elevated)
                    // Starts where normal ends (limit 2) and stops one below limit 3.
                    val range = resources.getString(
                        R.string.range_elevated,
                        BloodPressureClassifier.systolicLimit2,
                        BloodPressureClassifier.systolicLimit3 - 1,
                        BloodPressureClassifier.diastolicLimit2,
                        BloodPressureClassifier.diastolicLimit3 - 1
                    )
                    holder.rangeTextView.text = range
                }

                3 -> {
                    //Hypertension(Stage 1)
                    holder.roundImageView.setColorFilter(
                        context.getColor(R.color.stage_orange_1)
                    )
                    holder.typeTextView.setText(R.string.hypertension_1)
                    // Runs from limit 3 to one below limit 4 for both readings.
                    val range = resources.getString(
                        R.string.range_hypertension_1,
                        BloodPressureClassifier.systolicLimit3,
                        BloodPressureClassifier.systolicLimit4 - 1,
                        BloodPressureClassifier.diastolicLimit3,
                        BloodPressureClassifier.diastolicLimit4 - 1
                    )
                    holder.rangeTextView.text = range
                }

                4 -> {
                    //Hypertension(Stage 2)
                    holder.roundImageView.setColorFilter(
                        context.getColor(R.color.stage_orange_2)
                    )
                    holder.typeTextView.setText(R.string.hypertension_2)
                    // Runs from limit 4 to one below limit 5 for both readings.
                    val range = resources.getString(
                        R.string.range_hypertension_2,
                        BloodPressureClassifier.systolicLimit4,
                        BloodPressureClassifier.systolicLimit5 - 1,
                        BloodPressureClassifier.diastolicLimit4,
                        BloodPressureClassifier.diastolicLimit5 - 1
                    )
                    holder.rangeTextView.text = range
                }

                5 -> {
                    //Hypertension(Stage 3)
                    holder.roundImageView.setColorFilter(
                        context.getColor(R.color.stage_red)
                    )
                    holder.typeTextView.setText(R.string.hypertension_3)
                    // The top band has no upper limit, so only the fifth limits are passed.
                    val range = resources.getString(
                        R.string.range_hypertension_3,
                        BloodPressureClassifier.systolicLimit5,
                        BloodPressureClassifier.diastolicLimit5,
                    )
                    holder.rangeTextView.text = range
                }
            }
        }

        override fun getItemCount(): Int {
            // Must match the six branches above; a higher count would bind rows whose views are
            // never filled in.
            return 6
        }

        private fun openKnowledgeDetail(position: Int, it: View) {
            // Every row sends the same KnowledgeData; only the position extra differs between
            // rows.
            val data = KnowledgeData(
                R.string.knowledge_name_1,
                R.string.knowledge_content_1,
                R.drawable.img_bp_knowledge_2,
                R.color.knowledge_color_1,
                false
            )
            // Resolves to the outer dialog's context through the inner class.
            val context = context
            context.startActivity(
                SingleTopIntent(
                    context,
                    KnowledgeDetailActivity::class.java
                )
                    .putExtra("EXTRA_KNOWLEDGE_LOCAL_DATA", data)
                    .putExtra("EXTRA_KNOWLEDGE_POSITION", position)
            )
        }

        /**
         * Inner like its adapter. It holds the colour dot, stage name and range views looked up
         * once per row.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val roundImageView: ImageView = itemView.findViewById(R.id.roundImageView)
            val typeTextView: TextView = itemView.findViewById(R.id.typeTextView)
            val rangeTextView: TextView = itemView.findViewById(R.id.rangeTextView)
        }

    }
}
