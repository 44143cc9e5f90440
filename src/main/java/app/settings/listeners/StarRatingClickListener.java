/*
 * Handles a tap on one rate-dialog star, where the position given at construction is the star's
 * index in starViews. It first stops any pending or running star animation. It then sets the logo,
 * title, content and button texts for the tapped star and logs the click. Finally it checks every
 * star up to the tapped one. Tapping the first star when it is the only one checked clears the
 * rating instead.
 */
package app.settings.listeners;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.view.StarCheckView;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

/**
 * 评论星星选择的回调。
 */
public final class StarRatingClickListener implements View.OnClickListener {
    public final RateDialog fragment;
    public final int position;

    public StarRatingClickListener(RateDialog fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        // Clearing the handler's work and every star's end listener stops a queued star sequence
        // from continuing after the user picks a rating. Ending the animator jumps it to its final
        // value.
        fragment.handler.removeCallbacksAndMessages(null);
        Iterator<StarCheckView> iterator = fragment.starViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().setOnAnimationEnd(null);
        }
        ValueAnimator valueAnimator = fragment.animator;
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        // INVISIBLE (4) hides the hint but keeps its space; the title and content become VISIBLE
        // (0).
        RateDialog rateDialog = fragment;
        ((AppCompatTextView) rateDialog.findViewById(R.id.msgHint)).setVisibility(4);
        ((AppCompatTextView) rateDialog.findViewById(R.id.msgTitle)).setVisibility(0);
        ((AppCompatTextView) rateDialog.findViewById(R.id.msgContent)).setVisibility(0);
        String eventValue = null;
        switch (position) {
            case 0:
                // Needs at least two stars in the list. The reset path returns before the event
                // and the check loop, so no click is logged and the bottom layout stays at 0.5
                // alpha.
                if (rateDialog.starViews.get(0).checked && !rateDialog.starViews.get(1).checked) {
                    // 再次点击唯一选中的第一颗星时清除评分
                    rateDialog.starViews.get(0).setCheck(false);
                    ((ImageView) rateDialog.findViewById(R.id.logoImage)).setImageResource(R.drawable.logo_md_0);
                    ((AppCompatTextView) rateDialog.findViewById(R.id.msgHint)).setVisibility(0);
                    ((AppCompatTextView) rateDialog.findViewById(R.id.msgTitle)).setVisibility(4);
                    ((AppCompatTextView) rateDialog.findViewById(R.id.msgContent)).setVisibility(4);
                    ((LinearLayout) rateDialog.findViewById(R.id.bottomLayout)).setAlpha(0.5f);
                    return;
                }
                ((ImageView) rateDialog.findViewById(R.id.logoImage)).setImageResource(R.drawable.logo_md_1);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgTitle)).setText(R.string.rate_alert_good_title);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgContent)).setText(R.string.rate_alert_good_content);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgOk)).setText(R.string.rate_alert_good_btn);
                // Otherwise the first star uses the same good texts as the second and third; only
                // the logo differs.
                eventValue = "1_star_clicked";
                break;
            case 1:
                ((ImageView) rateDialog.findViewById(R.id.logoImage)).setImageResource(R.drawable.logo_md_2);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgTitle)).setText(R.string.rate_alert_good_title);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgContent)).setText(R.string.rate_alert_good_content);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgOk)).setText(R.string.rate_alert_good_btn);
                eventValue = "2_star_clicked";
                break;
            case 2:
                ((ImageView) rateDialog.findViewById(R.id.logoImage)).setImageResource(R.drawable.logo_md_3);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgTitle)).setText(R.string.rate_alert_good_title);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgContent)).setText(R.string.rate_alert_good_content);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgOk)).setText(R.string.rate_alert_good_btn);
                eventValue = "3_star_clicked";
                break;
            // Four stars switch to the great title and content but keep the good button text; five
            // stars use their own set of all three.
            case 3:
                ((ImageView) rateDialog.findViewById(R.id.logoImage)).setImageResource(R.drawable.logo_md_4);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgTitle)).setText(R.string.rate_alert_great_title);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgContent)).setText(R.string.rate_alert_great_content);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgOk)).setText(R.string.rate_alert_good_btn);
                eventValue = "4_star_clicked";
                break;
            case 4:
                ((ImageView) rateDialog.findViewById(R.id.logoImage)).setImageResource(R.drawable.logo_md_5);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgTitle)).setText(R.string.rate_alert_great_title_5);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgContent)).setText(R.string.rate_alert_great_content_5);
                ((AppCompatTextView) rateDialog.findViewById(R.id.msgOk)).setText(R.string.rate_alert_good_btn_5);
                eventValue = "5_star_clicked";
                break;
        }
        // A position outside 0 to 4 leaves eventValue null, so nothing is logged, yet the loop
        // below still checks stars through that position.
        if (eventValue != null) {
            Context context = rateDialog.getContext();
            MobclickAgent.onEvent(context, "rate_alert", eventValue);
        }
        ((LinearLayout) rateDialog.findViewById(R.id.bottomLayout)).setAlpha(1.0f);
        // Checks indices 0 through position and unchecks the rest: position 2 with five stars
        // leaves 0, 1 and 2 checked and 3 and 4 unchecked.
        int size = rateDialog.starViews.size();
        int index = 0;
        while (index < size) {
            int next = index + 1;
            rateDialog.starViews.get(index).setCheck(index <= this.position);
            index = next;
        }
    }
}
