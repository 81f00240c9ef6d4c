/*
 * Shows a list of FAQ question and answer pairs and lets the toolbar option button expand or
 * collapse every entry at once. onCreateView inflates the binding, then onViewCreated calls
 * setupViews, which builds the entries from string resources, hands them to a FaqAdapter and
 * routes button clicks to onClick. The expanded flag is shared by the adapter's expand listener
 * and onClick, so the button icon and the direction of the next toggle follow whichever of the two
 * changed it last.
 */
package app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.FaqBinding
import com.obralix.vpn.R
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.FAQSelection

class FaqFragment : BaseHiltFragment(), View.OnClickListener {
    private lateinit var binding: FaqBinding

    lateinit var appDatabase: AppDatabase
    /**
     * Starts false, so the first button click expands all entries.
     */
    private var expanded = false

    /**
     * Joins five string resources with <br> breaks inside one left-aligned paragraph; the result
     * is markup text, and how it is rendered depends on whoever displays the answer.
     */
    private fun buildAnswer1Html(): String {
        return "<p style=\"text-align:left;\">" +
                getString(R.string.faq_answer_1_1) + "<br>" +
                getString(R.string.faq_answer_1_2) + "<br>" +
                getString(R.string.faq_answer_1_3) + "<br>" +
                getString(R.string.faq_answer_1_4) + "<br>" +
                getString(R.string.faq_answer_1_5) + "</p>"
    }

    private fun buildAnswer2Html(): String {
        return "<p style=\"text-align:left;\">" +
                getString(R.string.faq_answer_2_1) + "<br>" +
                getString(R.string.faq_answer_2_2) + "<br>" +
                getString(R.string.faq_answer_2_3) + "<br>" +
                getString(R.string.faq_answer_2_4) + "<br>" +
                getString(R.string.faq_answer_2_5) + "<br>" +
                getString(R.string.faq_answer_2_6) + "</p>"
    }

    /**
     * Unlike the other two builders, this one leaves a trailing <br> before the closing paragraph
     * tag.
     */
    private fun buildAnswer3Html(): String {
        return "<p style=\"text-align:left;\">" +
                getString(R.string.faq_answer_3_1) + "<br>" +
                getString(R.string.faq_answer_3_2) + "<br></p>"
    }

    /**
     * The order of the add calls is the display order; the first three answers are HTML built
     * above, and the others are plain resource strings.
     */
    fun buildFaqList() = arrayListOf<FAQSelection>().apply {
        add(FAQSelection(getString(R.string.faq_question_1), buildAnswer1Html()))
        add(FAQSelection(getString(R.string.faq_question_2), buildAnswer2Html()))
        add(FAQSelection(getString(R.string.faq_question_3), buildAnswer3Html()))
        add(FAQSelection(getString(R.string.faq_question_4), getString(R.string.faq_answer_4)))
        add(FAQSelection(getString(R.string.faq_question_5), getString(R.string.faq_answer_5)))
        add(FAQSelection(getString(R.string.faq_question_6), getString(R.string.faq_answer_6)))
        add(FAQSelection(getString(R.string.faq_question_7), getString(R.string.faq_answer_7)))
        add(FAQSelection(getString(R.string.faq_question_8), getString(R.string.faq_answer_8)))
        add(FAQSelection(getString(R.string.faq_question_9), getString(R.string.faq_answer_9)))
        add(FAQSelection(getString(R.string.faq_question_11), getString(R.string.faq_answer_11)))
    }

    fun setupViews() { binding.apply {
        setupToolbar(root, getString(R.string.title_faqs))

        toolbar.run {
            optionButton.setImageResource(R.drawable.ic_expand_less)
            optionButton.setOnClickListener(this@FaqFragment)
        }

        val faqAdapter = FaqAdapter(buildFaqList(), ArrayList())
        faqList.run {
            layoutManager = LinearLayoutManager(context)
            // The listener is registered before the adapter is attached, and it keeps the shared
            // flag in step with the adapter's reported state so that the next button click toggles
            // from there.
            faqAdapter.setExpandListener { expanded ->
                this@FaqFragment.expanded = expanded
                if (expanded) binding.toolbar.optionButton.setImageResource(R.drawable.ic_baseline_expand_more_24)
                else binding.toolbar.optionButton.setImageResource(R.drawable.ic_baseline_expand_less_24)
            }
            adapter = faqAdapter
        }

        // The button is made visible only after its click handler and the adapter are in place.
        toolbar.optionButton.visibility = View.VISIBLE
    } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews reads binding, so it can only run after onCreateView has assigned it.
        setupViews()
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.toolbar.optionButton.id -> {
                // The cast holds because setupViews attaches a FaqAdapter before any click can be
                // handled.
                val adapter = binding.faqList.expandableAdapter as FaqAdapter
                if (expanded) {
                    binding.toolbar.optionButton.setImageResource(R.drawable.ic_baseline_expand_less_24)
                    adapter.collapseAllGroups()
                    adapter.setAllExpanded(false)
                } else {
                    binding.toolbar.optionButton.setImageResource(R.drawable.ic_baseline_expand_more_24)
                    adapter.expandAllGroups()
                    adapter.setAllExpanded(true)
                }
                // The flag is flipped last so that the branch above acts on the state before the
                // click; for example, false expands every group and leaves the flag true.
                expanded = !expanded
            }
        }
    }
}
