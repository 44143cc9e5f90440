/*
 * Builds the knowledge catalogue as four tabs of KnowledgeData. Each entry carries a title string,
 * a content string, an image and a colour resource, plus an optional fifth argument. list()
 * flattens the tabs, so an article's flat index depends on tab order and its position within the
 * tab, not on its resource number. The numbering is not sequential: the basic tab opens with
 * articles 2, 1 and 4, article 27 ends the life tab, and article 3 opens the risk tab.
 */
package com.torbedor.bpmanager.modules.knowledge

import com.torbedor.bpmanager.R

/**
 * The knowledge articles by tab. Articles 1, 2 and 4 are free, the others locked for non-members,
 * as in the main version's list.
 */
object KnowledgeRepository {

    /**
     * A tab's title resource and its articles in display order. The class holds nothing else, so
     * callers read items directly.
     */
    class KnowledgeTab(val titleResId: Int, val items: List<KnowledgeData>)

    /**
     * Every call allocates new tab and item lists, so a list a caller keeps is never changed by
     * later calls. Only the first three basic entries pass false as the fifth argument; all others
     * use KnowledgeData's default. The tabs hold 8, 8, 7 and 4 entries, and each of articles 1 to
     * 27 appears exactly once. For example, flat index 8 is article 10, the first life entry, and
     * index 23 is article 3, the first risk entry.
     */
    fun tabs(): List<KnowledgeTab> = listOf(
        KnowledgeTab(R.string.knowledge_tab_basic, listOf(
            KnowledgeData(R.string.knowledge_name_2, R.string.knowledge_content_2, R.drawable.img_bp_knowledge_2, R.color.knowledge_color_2, false),
            KnowledgeData(R.string.knowledge_name_1, R.string.knowledge_content_1, R.drawable.img_bp_knowledge_1, R.color.knowledge_color_1, false),
            KnowledgeData(R.string.knowledge_name_4, R.string.knowledge_content_4, R.drawable.img_bp_knowledge_4, R.color.knowledge_color_4, false),
            KnowledgeData(R.string.knowledge_name_5, R.string.knowledge_content_5, R.drawable.img_bp_knowledge_5, R.color.knowledge_color_5),
            KnowledgeData(R.string.knowledge_name_6, R.string.knowledge_content_6, R.drawable.img_bp_knowledge_6, R.color.knowledge_color_6),
            KnowledgeData(R.string.knowledge_name_7, R.string.knowledge_content_7, R.drawable.img_bp_knowledge_7, R.color.knowledge_color_7),
            KnowledgeData(R.string.knowledge_name_8, R.string.knowledge_content_8, R.drawable.img_bp_knowledge_8, R.color.knowledge_color_8),
            KnowledgeData(R.string.knowledge_name_9, R.string.knowledge_content_9, R.drawable.img_bp_knowledge_9, R.color.knowledge_color_9),
        )),
        KnowledgeTab(R.string.knowledge_tab_life, listOf(
            KnowledgeData(R.string.knowledge_name_10, R.string.knowledge_content_10, R.drawable.img_bp_knowledge_10, R.color.knowledge_color_10),
            KnowledgeData(R.string.knowledge_name_11, R.string.knowledge_content_11, R.drawable.img_bp_knowledge_11, R.color.knowledge_color_11),
            KnowledgeData(R.string.knowledge_name_12, R.string.knowledge_content_12, R.drawable.img_bp_knowledge_12, R.color.knowledge_color_12),
            KnowledgeData(R.string.knowledge_name_13, R.string.knowledge_content_13, R.drawable.img_bp_knowledge_13, R.color.knowledge_color_13),
            KnowledgeData(R.string.knowledge_name_14, R.string.knowledge_content_14, R.drawable.img_bp_knowledge_14, R.color.knowledge_color_14),
            KnowledgeData(R.string.knowledge_name_15, R.string.knowledge_content_15, R.drawable.img_bp_knowledge_15, R.color.knowledge_color_15),
            KnowledgeData(R.string.knowledge_name_16, R.string.knowledge_content_16, R.drawable.img_bp_knowledge_16, R.color.knowledge_color_16),
            KnowledgeData(R.string.knowledge_name_27, R.string.knowledge_content_27, R.drawable.img_bp_knowledge_27, R.color.knowledge_color_27),
        )),
        KnowledgeTab(R.string.knowledge_tab_care, listOf(
            KnowledgeData(R.string.knowledge_name_17, R.string.knowledge_content_17, R.drawable.img_bp_knowledge_17, R.color.knowledge_color_17),
            KnowledgeData(R.string.knowledge_name_18, R.string.knowledge_content_18, R.drawable.img_bp_knowledge_18, R.color.knowledge_color_18),
            KnowledgeData(R.string.knowledge_name_19, R.string.knowledge_content_19, R.drawable.img_bp_knowledge_19, R.color.knowledge_color_19),
            KnowledgeData(R.string.knowledge_name_20, R.string.knowledge_content_20, R.drawable.img_bp_knowledge_20, R.color.knowledge_color_20),
            KnowledgeData(R.string.knowledge_name_21, R.string.knowledge_content_21, R.drawable.img_bp_knowledge_21, R.color.knowledge_color_21),
            KnowledgeData(R.string.knowledge_name_22, R.string.knowledge_content_22, R.drawable.img_bp_knowledge_22, R.color.knowledge_color_22),
            KnowledgeData(R.string.knowledge_name_23, R.string.knowledge_content_23, R.drawable.img_bp_knowledge_23, R.color.knowledge_color_23),
        )),
        KnowledgeTab(R.string.knowledge_tab_risk, listOf(
            KnowledgeData(R.string.knowledge_name_3, R.string.knowledge_content_3, R.drawable.img_bp_knowledge_3, R.color.knowledge_color_3),
            KnowledgeData(R.string.knowledge_name_24, R.string.knowledge_content_24, R.drawable.img_bp_knowledge_24, R.color.knowledge_color_24),
            KnowledgeData(R.string.knowledge_name_25, R.string.knowledge_content_25, R.drawable.img_bp_knowledge_25, R.color.knowledge_color_25),
            KnowledgeData(R.string.knowledge_name_26, R.string.knowledge_content_26, R.drawable.img_bp_knowledge_26, R.color.knowledge_color_26),
        )),
    )

    /** All articles, in the tabs' order. */
    fun list(): List<KnowledgeData> = tabs().flatMap { it.items }
}
