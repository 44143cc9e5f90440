/*
 * Shows a membership purchase screen made of a four-column grid of selling points, a horizontal
 * row of price plans, and a member card that reflects the login and membership state held in
 * UserSession. onCreate fills the shared sellingPoints and priceList, binds the two inner adapters
 * that read those lists and selectedIndex, starts a delayed pulse animation, and logs analytics
 * events. The buy button and the payment sheet from showPayDialog hand off to external click
 * listeners, and payWay decides which payment option the sheet preselects. EventBus subscriptions
 * registered in onCreate and removed in onDestroy refresh the card on membership changes and open
 * the payment sheet after a login.
 */
package com.torbedor.bpmanager.modules.removead;

import com.gyf.immersionbar.ImmersionBar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torbedor.bpmanager.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calvidex.cnframework.common.SingleTopIntent;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseActivity;
import app.removead.animation.AnimationEndListener;
import app.removead.animation.CloseClickListener;
import app.removead.animation.ContinueAlertClickListener;
import app.removead.animation.CustomerServiceClickListener;
import app.removead.animation.DismissSheetClickListener;
import app.removead.animation.LeaveAlertClickListener;
import app.removead.animation.MemberSelectListener;
import app.removead.animation.PayWayClickListener;
import app.removead.animation.PurchaseClickListener;
import app.removead.animation.RemoveAdsJumpListener;
import app.removead.animation.RemoveAdsPulseListener;
import app.removead.animation.RemoveAdsScaleListener;
import app.removead.animation.SelectAlipayClickListener;
import app.removead.animation.SelectWeixinClickListener;
import app.bp.track.storage.RecordHelper;
import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseDialog;
import app.net.LoginSuccessEvent;
import app.net.MemberUpdateEvent;
import app.net.PayChannel;
import app.net.UserSession;
import app.privacy.dialog.ItemClickListener;
import app.wxapi.WxCustomerServiceHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class RemoveAdsActivity extends BaseActivity {

    /**
     * Set in onCreate from the launching intent's "from" extra, or "" when absent, and later used
     * as the analytics map key in showPayDialog. Because it is static, it holds the value of
     * whichever instance was created most recently.
     */
    @NonNull
    public static String fromSource = "";
    /**
     * Lookup cache filled by findCachedView; only views that were actually found are stored, so
     * the map never holds null values.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Read by SellingPointAdapter by position, so it must be filled before the grid binds;
     * onCreate adds six entries before setting the adapter.
     */
    public final List<SellingPoint> sellingPoints = new ArrayList<>();
    /**
     * Read by PriceAdapter by position; onCreate clears it and adds exactly three plans before the
     * adapter is attached.
     */
    public final List<VipPriceData> priceList = new ArrayList<>();
    /**
     * Started once in onCreate; onDestroy strips its listeners and cancels it so
     * AnimationEndListener is not called on a destroyed activity.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Read by showPayDialog through its ordinal to mark one payment option as checked; starts as
     * WEIXIN.
     */
    public PayChannel payWay = PayChannel.WEIXIN;
    /**
     * Position of the highlighted price card, compared in PriceAdapter.onBindViewHolder; starts on
     * the first plan.
     */
    public int selectedIndex = 0;

    @Keep
    public final class VipPriceData {

        private final int memberType;

        private final int originPrice;

        private final int discountPrice;


        private final int dayCount;

        private final String durationDesc;

        private final String shineDesc;

        public VipPriceData(int memberType, int originPrice, int discountPrice, int dayCount, String durationDesc, String shineDesc) {
            // Each null check throws if its argument is null, so both description strings must be
            // non-null; pass "" rather than null to hide the badge.
            Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "this$0");
            Intrinsics.checkNotNullParameter(durationDesc, "durationDesc");
            Intrinsics.checkNotNullParameter(shineDesc, "shineDesc");
            this.memberType = memberType;
            this.originPrice = originPrice;
            this.discountPrice = discountPrice;
            this.dayCount = dayCount;
            this.durationDesc = durationDesc;
            this.shineDesc = shineDesc;
        }

        public final int getDayCount() {
            return dayCount;
        }

        public final int getDiscountPrice() {
            return discountPrice;
        }

        public final String getDurationDesc() {
            return durationDesc;
        }

        public final int getMemberType() {
            return memberType;
        }

        public final int getOriginPrice() {
            return originPrice;
        }

        public final String getShineDesc() {
            return shineDesc;
        }
    }

    /**
     * One selling-point cell: the text label and a drawable resource id shown beside it.
     */
    public final class SellingPoint {
        public final String title;

        public final int iconRes;

        public SellingPoint(String title, int iconRes) {
            Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "this$0");
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    /**
     * Binds sellingPoints into the grid and forces each cell's width to a quarter of the screen,
     * matching the four-column GridLayoutManager set up in onCreate.
     */
    public final class SellingPointAdapter extends RecyclerView.Adapter<SellingPointAdapter.SellingPointViewHolder> {

        @Override
        
        public SellingPointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(RemoveAdsActivity.this).inflate(R.layout.item_selling_point, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "context");
            DisplayMetrics dm = RemoveAdsActivity.this.getResources().getDisplayMetrics();
            // Width is truncated to whole pixels; on a 1080 px wide screen each cell is 270 px.
            layoutParams.width = (int) (dm.widthPixels / 4f);
            view.setLayoutParams(layoutParams);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new SellingPointViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SellingPointViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            holder.titleText.setText(sellingPoints.get(position).title);
            holder.iconView.setImageResource(sellingPoints.get(position).iconRes);
        }

        @Override
        public int getItemCount() {
            return sellingPoints.size();
        }

        public SellingPointAdapter() {
            Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "this$0");
        }

        /**
         * Resolves the label and icon once per holder; the null checks throw if item_selling_point
         * lacks text_view or image_view.
         */
        public final class SellingPointViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;

            public ImageView iconView;

            public SellingPointViewHolder(@NonNull View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(SellingPointAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                TextView textView = itemView.findViewById(R.id.text_view);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.textView");
                titleText = textView;
                AppCompatImageView imageView = itemView.findViewById(R.id.image_view);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imageView");
                iconView = imageView;
            }
        }
    }

    /**
     * Binds priceList into plan cards, highlights the card at selectedIndex, and forwards card
     * taps to itemClickListener, which onCreate sets to a MemberSelectListener.
     */
    public final class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {
        public ItemClickListener itemClickListener;

        public final class PriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView durationText;

            public TextView priceText;

            public TextView originPriceText;

            public TextView dayPriceText;

            public ViewGroup discountLayout;

            public ViewGroup selectedBgLayout;

            public LottieAnimationView lottieView;

            public TextView discountText;

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                // Skips taps that land while the holder has no layout position, such as during an
                // item change, so a -1 index never reaches the listener or the analytics value.
                if (getLayoutPosition() != RecyclerView.NO_POSITION) {
                    // The listener is optional; the analytics event below is logged whether or not
                    // one is set.
                    if (itemClickListener != null) {
                        ItemClickListener itemClickListener = PriceAdapter.this.itemClickListener;
                        View view = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        itemClickListener.onItemClick(view, getLayoutPosition());
                    }

                    RemoveAdsActivity activity = RemoveAdsActivity.this;
                    // Tapping the second card, position 1, logs the value "vip_select_1".
                    String eventValue = Intrinsics.stringPlus("vip_select_", getLayoutPosition());
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter("pay", "eventId");
                    Intrinsics.checkNotNullParameter(eventValue, "eventValue");
                    MobclickAgent.onEvent(activity, "pay", eventValue);
                }
            }

            public PriceViewHolder(@NonNull View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(PriceAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                TextView textView = itemView.findViewById(R.id.vip_duration_text_view);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.vipDurationTextView");
                this.durationText = textView;
                TextView textView1 = itemView.findViewById(R.id.price_text_view);
                Intrinsics.checkNotNullExpressionValue(textView1, "itemView.priceTextView");
                this.priceText = textView1;

                TextView origin = itemView.findViewById(R.id.origin_price_text_view);
                Intrinsics.checkNotNullExpressionValue(origin, "itemView.originPriceTextView");
                this.originPriceText = origin;

                TextView day = itemView.findViewById(R.id.day_price_text_view);
                Intrinsics.checkNotNullExpressionValue(day, "itemView.dayPriceTextView");
                this.dayPriceText = day;
                FrameLayout discountLayout = itemView.findViewById(R.id.discount_layout);
                Intrinsics.checkNotNullExpressionValue(discountLayout, "itemView.discountLayout");
                this.discountLayout = discountLayout;
                ConstraintLayout selectedBgLayout = itemView.findViewById(R.id.selected_bg_layout);
                Intrinsics.checkNotNullExpressionValue(selectedBgLayout, "itemView.selectedBgLayout");
                this.selectedBgLayout = selectedBgLayout;
                LottieAnimationView lottieAnimationView = itemView.findViewById(R.id.lottie_animation_view);
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "itemView.lottieAnimationView");
                this.lottieView = lottieAnimationView;
                TextView discountText = itemView.findViewById(R.id.discount_text_view);
                Intrinsics.checkNotNullExpressionValue(discountText, "itemView.discountTextView");
                this.discountText = discountText;

                ConstraintLayout cl = itemView.findViewById(R.id.cl);
                // Only the inner "cl" container gets the click listener, so taps outside it on the
                // item view do nothing.
                cl.setOnClickListener(this);
            }
        }

        @Override
        
        public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(RemoveAdsActivity.this).inflate(R.layout.item_vip_purchase, parent, false);
            Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "context");
            DisplayMetrics dm = RemoveAdsActivity.this.getResources().getDisplayMetrics();
            // Three cards share 92% of the screen width; on a 1080 px screen each is (int)(1080 ×
            // 0.92 / 3) = 331 px wide, with height wrapping the content.
            int screenWidth = (int) (dm.widthPixels * 0.92f / 3);
            view.setLayoutParams(new ConstraintLayout.LayoutParams(screenWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new PriceViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            VipPriceData item = priceList.get(position);
            holder.durationText.setText(item.getDurationDesc());
            // The price text is the unit string followed by the discount price; for the lifetime
            // plan, 256, it reads unit + "256".
            String price = String.valueOf(item.getDiscountPrice());
            String unit = getString(R.string.vip_price_unit);
            Intrinsics.checkNotNullExpressionValue(unit, "getString(R.string.vip_price_unit)");
            String withUnitText = Intrinsics.stringPlus(unit, price);
            SpannableString priceSs = new SpannableString(withUnitText);
            // Case-sensitive search for the unit at the start of the combined text; only when
            // found is the unit shrunk, leaving the number at the layout's own size.
            int start = StringsKt.indexOf((CharSequence) withUnitText, unit, 0, false);
            if (start >= 0) {
                int end = unit.length() + start;
                Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "context");
                // Converts 14 sp to pixels with the user's font scale; a scaledDensity of 3.0
                // gives a 42 px span.
                int fontSize = (int) (RemoveAdsActivity.this.getResources().getDisplayMetrics().scaledDensity * 14f);

                priceSs.setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.priceText.setText(priceSs);

            holder.originPriceText.setText(Intrinsics.stringPlus("原价 ￥", (item.getOriginPrice())));
            // setFlags replaces every paint flag, so the strike-through line drawn over the
            // original price comes with anti-aliasing and any other flags are cleared.
            holder.originPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            // Integer.MAX_VALUE days marks the plan that shows fixed text instead of a per-day
            // price.
            if (item.getDayCount() == Integer.MAX_VALUE) {
                holder.dayPriceText.setText("永久");
            } else {
                // Float division then widening to double; the yearly plan gives 198 / 365 ≈ 0.5425
                // and the quarterly plan 68 / 90 ≈ 0.7556. A zero price over zero days gives NaN,
                // handled below.
                double dayPrice = (float) item.getDiscountPrice() / item.getDayCount();

                float usePrice;
                if (Double.isNaN(dayPrice)) {
                    AppContextHolder.AppCompanion appCompanion = AppContextHolder.Companion;
                    // In a debug configuration NaN aborts binding with an exception; otherwise the
                    // card shows a per-day price of 0.
                    if (appCompanion.getConfig().getDebug()) {
                        throw new NumberFormatException("Infinity or NaN: NaN");
                    } else {
                        usePrice = 0f;
                    }
                } else {
                    // Rounds half-up to one decimal: 0.5425 becomes 0.5 and 0.7556 becomes 0.8,
                    // shown as "￥0.5/天" and "￥0.8/天".
                    BigDecimal decimal = new BigDecimal(dayPrice);
                    usePrice = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                }

                holder.dayPriceText.setText("￥" + usePrice + "/天");
            }

            // INVISIBLE keeps the badge's space in the layout. Since holders are recycled, the
            // animation is cancelled when hidden and restarted when shown, so a reused card does
            // not keep a stale state; the quarterly plan's "" hides its badge.
            boolean discountEmpty = item.getShineDesc().length() == 0;
            if (discountEmpty) {
                holder.discountLayout.setVisibility(View.INVISIBLE);
                holder.lottieView.cancelAnimation();
            } else {
                holder.discountText.setText(item.getShineDesc());
                holder.discountLayout.setVisibility(View.VISIBLE);
                holder.lottieView.playAnimation();
            }
            // Both branches set colours and background because a recycled holder may carry the
            // other state; only the card at selectedIndex gets the red text and selected
            // background.
            if (position == selectedIndex) {
                holder.originPriceText.setTextColor(getResources().getColor(R.color.theme_red));
                holder.dayPriceText.setTextColor(getResources().getColor(R.color.theme_red));
                holder.selectedBgLayout.setBackgroundResource(R.drawable.bg_item_vip_selected);
            } else {
                holder.originPriceText.setTextColor(Color.parseColor("#FFAAAAAA"));
                holder.dayPriceText.setTextColor(Color.parseColor("#FFAAAAAA"));
                holder.selectedBgLayout.setBackgroundResource(R.drawable.bg_item_vip_normal);
            }
        }

        @Override
        public int getItemCount() {
            return priceList.size();
        }

        public PriceAdapter() {
            Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "this$0");
        }
    }

    /**
     * Fills the member card for three states: logged out, logged in without membership, and
     * member, where memberType 1 is handled apart from time-limited memberships. Called at the end
     * of onCreate and on every MemberUpdateEvent, and it assumes the card views exist in
     * activity_remove_ads.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshMemberCard() {
        UserSession userSession = UserSession.instance;
        if (userSession.isLoggedIn()) {
            // Glide shows the placeholder logo until the remote avatar loads and caches both the
            // source and the resized image on disk.
            Glide.with(this).load(UserSession.userInfo.headImgUrl).placeholder(R.drawable.ic_autoreset_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into((RoundedImageView) findCachedView(R.id.user_avatar_view));
            TextView nickText = (TextView) findCachedView(R.id.text_view_name);
            nickText.setText(UserSession.userInfo.nickName);
            if (userSession.isNotMember()) {
                // A logged-in non-member sees today's date in the validity field; Calendar.MONTH
                // counts from 0, so 1 is added to get the calendar month.
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH) + 1;
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                TextView valid = (TextView) findCachedView(R.id.text_view_vip_valid);
                valid.setText(y + "/" + m + "/" + d);
                TextView badge = (TextView) findCachedView(R.id.text_view_badge);
                badge.setText(getResources().getString(R.string.vip_card_expert_desc));
                TextView memberText = (TextView) findCachedView(R.id.text_view_vip_purchase);
                memberText.setText(getResources().getString(R.string.vip_card_visitor));
            } else {
                TextView badge = (TextView) findCachedView(R.id.text_view_badge);
                badge.setText(getResources().getString(R.string.vip_card_badge_text));
                // memberType 1 hides the price list and the buy button entirely, so no purchase
                // path stays visible for that member.
                if (UserSession.userInfo.memberType == 1) {
                    TextView valid = (TextView) findCachedView(R.id.text_view_vip_valid);
                    valid.setText("终身会员");
                    RecyclerView purchaseView = (RecyclerView) findCachedView(R.id.purchase_recycle_view);
                    purchaseView.setVisibility(View.GONE);
                    LinearLayout buyBtn = (LinearLayout) findCachedView(R.id.vip_purchase_layout);
                    buyBtn.setVisibility(View.GONE);
                    WxCustomerServiceHelper helper = WxCustomerServiceHelper.instance;
                    helper.openCustomerService("https://work.weixin.qq.com/kfid/YOUR_KF_ID");
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // memberExpiredDate is read as epoch milliseconds and shown as year/month/day
                    // without zero padding after the "截止:" prefix; the button text switches to the
                    // renew string.
                    calendar.setTimeInMillis(UserSession.userInfo.memberExpiredDate);
                    int y = calendar.get(Calendar.YEAR);
                    int m = calendar.get(Calendar.MONTH) + 1;
                    int d = calendar.get(Calendar.DAY_OF_MONTH);
                    TextView validText = (TextView) findCachedView(R.id.text_view_vip_valid);
                    validText.setText(new StringBuilder("截止:").append(y).append('/').append(m).append('/').append(d).toString());
                    TextView btnTitle = (TextView) findCachedView(R.id.text_view_vip_purchase);
                    btnTitle.setText(getResources().getString(R.string.vip_card_renew));
                }
            }
        } else {
            // Unlike the other lookups, the avatar is null-checked before use; the remaining card
            // views are cast and used directly.
            ImageView avatar = (ImageView) findCachedView(R.id.user_avatar_view);
            if (avatar != null) {
                avatar.setImageResource(R.drawable.ic_autoreset_logo);
            }

            TextView nickText = (TextView) findCachedView(R.id.text_view_name);
            nickText.setText("健康生活每一天");
            TextView badge = (TextView) findCachedView(R.id.text_view_badge);
            badge.setText(getResources().getString(R.string.vip_card_expert_desc));
            Calendar calendar = Calendar.getInstance();
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            TextView validText = (TextView) findCachedView(R.id.text_view_vip_valid);
            validText.setText(y + "/" + m + "/" + d);
        }
    }

    /**
     * Logs a "pay" event keyed by fromSource, opens the payment bottom sheet, marks the option
     * that matches payWay, and wires the sheet's buttons. The select listeners receive contentView
     * so they can restyle the same icons and pay button inside this sheet.
     */
    public final void showPayDialog() {
        String eventKey = fromSource;
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("pay", "eventId");
        Intrinsics.checkNotNullParameter(eventKey, "eventKey");
        Intrinsics.checkNotNullParameter("show_payway", "eventValue");
        Map<String, String> map = new HashMap<String, String>();
        // With fromSource "home" the logged map is {"home": "show_payway"}; an empty source still
        // produces an entry under the key "".
        map.put(eventKey, "show_payway");
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("pay", "eventId");
        Intrinsics.checkNotNullParameter(map, "eventMap");
        MobclickAgent.onEvent(this, "pay", map);

        BottomSheetDialog payDialog = new BottomSheetDialog(RemoveAdsActivity.this);
        View contentView = View.inflate(RemoveAdsActivity.this, R.layout.dialog_vip_pay, null);
        payDialog.setContentView(contentView);
        payDialog.show();

        // Looked up after show() so the dialog window and its content exist; if a view with id
        // anim_root is found, its background is made transparent.
        Window window = payDialog.getWindow();
        if (window != null) {
            View v = window.findViewById(R.id.anim_root);

            if (v != null) {
                v.setBackgroundResource(android.R.color.transparent);
            }
        }

        // Ordinal 0 styles the first option as checked with its matching pay-button background and
        // ordinal 1 the second; any other ordinal leaves the layout's default icons and button.
        switch (payWay.ordinal()) {
            case 0:
                ((ImageView) contentView.findViewById(R.id.select_weixin_view)).setImageResource(R.drawable.ic_select_checked);
                ((ImageView) contentView.findViewById(R.id.select_alipay_view)).setImageResource(R.drawable.ic_circle_normal);
                ((TextView) contentView.findViewById(R.id.try_pay_btn)).setBackgroundResource(R.drawable.bg_btn_weixin_pay);
                break;
            case 1:
                ((ImageView) contentView.findViewById(R.id.select_weixin_view)).setImageResource(R.drawable.ic_circle_normal);
                ((ImageView) contentView.findViewById(R.id.select_alipay_view)).setImageResource(R.drawable.ic_select_checked_alipay);
                ((TextView) contentView.findViewById(R.id.try_pay_btn)).setBackgroundResource(R.drawable.bg_btn_alipay_pay);
                break;
        }

        TextView dismissView = contentView.findViewById(R.id.dismiss_sheet_view);
        dismissView.setOnClickListener(new DismissSheetClickListener(payDialog));

        FrameLayout selectWXLayout = contentView.findViewById(R.id.select_weixin_layout);
        selectWXLayout.setOnClickListener(new SelectWeixinClickListener(this, contentView));

        FrameLayout selectLayout = contentView.findViewById(R.id.select_alipay_layout);
        selectLayout.setOnClickListener(new SelectAlipayClickListener(this, contentView));
        TextView payBtn = contentView.findViewById(R.id.try_pay_btn);
        // The pay listener receives both the sheet, so it can dismiss it, and this activity.
        payBtn.setOnClickListener(new PayWayClickListener(payDialog, this));
    }

    @Override
    public void setupStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(false, 0.2f);
        statusBar.init();
    }

    @Override
    public void onBackPressed() {
        // Members leave normally; for everyone else the back press is consumed and a PayDialog
        // appears, whose leave and continue buttons decide what happens next.
        boolean vip = UserSession.instance.isMember();
        if (vip) {
            super.onBackPressed();
        } else {
            showDialog(new PayDialog(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        // Registration here is paired with unregister in onDestroy; without it neither @Subscribe
        // method below receives events.
        EventBus.getDefault().register(this);
        // A missing "from" extra becomes "", so fromSource and the logged value are never null.
        if (getIntent() != null) {
            String from = getIntent().getStringExtra("from");
            if (from == null) {
                from = "";
            }
            fromSource = from;

            Context context = this;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter("from", "eventKey");
            Intrinsics.checkNotNullParameter(from, "eventValue");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("from", from);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("pay", "eventId");
            Intrinsics.checkNotNullParameter(hashMap, "eventMap");
            MobclickAgent.onEvent(context, "pay", hashMap);
        }
        AppCompatImageView closeBtn = (AppCompatImageView) findCachedView(R.id.close_image_view);
        closeBtn.setOnClickListener(new CloseClickListener(this));
        ImageView serviceView = (ImageView) findCachedView(R.id.online_service_view);
        CustomerServiceClickListener instance = CustomerServiceClickListener.INSTANCE;
        serviceView.setOnClickListener(instance);
        List<SellingPoint> sellingPoints1 = sellingPoints;
        String string = getString(R.string.vip_selling_point_remove_ads);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vip_selling_point_remove_ads)");

        sellingPoints1.add(new SellingPoint(string, (R.drawable.ic_selling_pint_remove_ad)));
        List<SellingPoint> sellingPoints2 = sellingPoints;
        String string1 = getString(R.string.vip_selling_point_unlock_knowledge);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.vip_s…g_point_unlock_knowledge)");

        sellingPoints2.add(new SellingPoint(string1, (R.drawable.ic_selling_point_unlock_knowledge)));
        List<SellingPoint> sellingPoints3 = sellingPoints;
        String string2 = getString(R.string.vip_selling_point_backup);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.vip_selling_point_backup)");

        sellingPoints3.add(new SellingPoint(string2, (R.drawable.ic_selling_point_backup)));
        List<SellingPoint> sellingPoints4 = sellingPoints;
        String string3 = getString(R.string.vip_selling_point_setting_bp);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.vip_selling_point_setting_bp)");

        sellingPoints4.add(new SellingPoint(string3, (R.drawable.ic_selling_point_setting_bp)));
        List<SellingPoint> sellingPoints5 = sellingPoints;
        String string4 = getString(R.string.vip_selling_point_add_pill);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.vip_selling_point_add_pill)");

        sellingPoints5.add(new SellingPoint(string4, (R.drawable.ic_selling_point_add_pill)));
        List<SellingPoint> sellingPoints6 = sellingPoints;
        String string5 = getString(R.string.vip_selling_point_more);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.vip_selling_point_more)");

        sellingPoints6.add(new SellingPoint(string5, (R.drawable.ic_selling_point_more)));

        // Four columns with six selling points lay out as two rows of four and two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        RecyclerView pointView = (RecyclerView) findCachedView(R.id.selling_point_recycle_view);
        pointView.setLayoutManager(layoutManager);
        pointView.setAdapter(new SellingPointAdapter());
        // The three animators run inside playTogether but their start delays chain them: 0–270 ms
        // shrink to 0.93, 270–510 ms grow to 1.03, 510–700 ms settle back to 1.0. Each update
        // listener receives this activity to apply the current value.
        ValueAnimator scaleIn = ValueAnimator.ofFloat(1.0f, 0.93f);
        scaleIn.setDuration(270);
        scaleIn.addUpdateListener(new RemoveAdsScaleListener(this));
        ValueAnimator scaleOut = ValueAnimator.ofFloat(0.93f, 1.03f);
        scaleOut.setDuration(240);
        scaleOut.setStartDelay(270);
        scaleOut.addUpdateListener(new RemoveAdsPulseListener(this));

        ValueAnimator scaleEnd = ValueAnimator.ofFloat(1.03f, 1.0f);
        scaleEnd.setDuration(190);
        scaleEnd.setStartDelay(510);
        scaleEnd.addUpdateListener(new RemoveAdsJumpListener(this));

        animatorSet.addListener(new AnimationEndListener(this));
        // The whole pulse starts 600 ms after start(), so it begins only after the screen has been
        // showing for a moment.
        animatorSet.setStartDelay(600);
        animatorSet.playTogether(
                scaleIn,
                scaleOut,
                scaleEnd
        );
        animatorSet.start();
        // Clearing first keeps the list at exactly these three plans even if this code runs on a
        // list that already has entries.
        priceList.clear();
        // Arguments are memberType, original price, discount price, days, duration text and badge
        // text; the lifetime entry uses Integer.MAX_VALUE days and the quarterly entry has no
        // badge.
        priceList.add(new VipPriceData(0, 360, 256, Integer.MAX_VALUE, "终身会员", "赠血压计"));
        priceList.add(new VipPriceData(3, 272, 198, 365, "年卡会员", "限时优惠"));
        priceList.add(new VipPriceData(2, 68, 68, 90, "季卡会员", ""));

        RecyclerView recycleView = (RecyclerView) findCachedView(R.id.purchase_recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        PriceAdapter priceAdapter = new PriceAdapter();
        priceAdapter.itemClickListener = new MemberSelectListener(this);
        recycleView.setAdapter(priceAdapter);
        LinearLayout buyLayout = (LinearLayout) findCachedView(R.id.vip_purchase_layout);
        buyLayout.setOnClickListener(new PurchaseClickListener(this));
        refreshMemberCard();
        HashMap<String, String> hashMap2 = new HashMap<>();
        RecordHelper recordHelper = RecordHelper.INSTANCE;
        // Buckets the record count by tens using integer division: 37 records gives val 3 and the
        // label "30_40", and 0 records gives "0_10".
        int val = RecordHelper.records.size() / 10;
        hashMap2.put("record_count", (val * 10) + "_" + ((val + 1) * 10));
        AppContextHolder.AppCompanion appCompanion = AppContextHolder.Companion;
        PackageInfo packageInfo;
        // NameNotFoundException is checked, so sneakyThrow rethrows it unchanged without a throws
        // clause on onCreate.
        try {
            packageInfo = appCompanion.getContext().getPackageManager().getPackageInfo(appCompanion.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // rethrown as is, without wrapping
            throw sneakyThrow(e);
        }
        // Whole days since first install, truncated: 86,400,000 ms is one day, so an install 1.5
        // days ago reports "1".
        hashMap2.put("use_day", String.valueOf((System.currentTimeMillis() - packageInfo.firstInstallTime) / 86400000));
        Context context2 = this;
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter("pay", "eventId");
        Intrinsics.checkNotNullParameter(hashMap2, "eventMap");
        MobclickAgent.onEvent(context2, "pay", hashMap2);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginSuccessEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (UserSession.userInfo.memberType != 1) {
            showPayDialog();
        }
    }

    /**
     * Launches this screen with a SingleTopIntent carrying the "from" extra that onCreate logs,
     * then applies the same transition pair that finish() uses.
     */
    public static final void start(BaseActivity activity, @NonNull String from) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(from, "from");
        activity.startActivity(new SingleTopIntent(activity, RemoveAdsActivity.class).putExtra("from", from));
        activity.overridePendingTransition(2130771980, 2130771981);
    }

    
    /**
     * Returns the cached view for id, falling back to findViewById and caching only non-null
     * results; an id missing from the layout returns null and is looked up again on every call.
     */
    public View findCachedView(@IdRes int id) {
        Map<Integer, View> viewMap = this.viewCache;
        View view = viewMap.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                viewMap.put(id, view);
            }
        }
        return view;
    }

    @Override 

    public void finish() {
        super.finish();
        overridePendingTransition(2130771980, 2130771981);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.animatorSet.removeAllListeners();
        this.animatorSet.cancel();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MemberUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        refreshMemberCard();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Alert shown on back press for non-members; its leave and continue listeners both get this
     * dialog and the outer activity, and dismissing it stops the alert's Lottie animation.
     */
    public final class PayDialog extends BaseDialog {

        public PayDialog(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(RemoveAdsActivity.this, "this$0");
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_pay_alert);
            TextView leaveView = findViewById(R.id.leave_view);
            leaveView.setOnClickListener(new LeaveAlertClickListener(this, RemoveAdsActivity.this));
            AppCompatButton continueBtn = findViewById(R.id.alert_continue_btn);
            continueBtn.setOnClickListener(new ContinueAlertClickListener(this, RemoveAdsActivity.this));
            // The dismiss callback takes a Kotlin function type, so the lambda returns
            // Unit.INSTANCE after cancelling lottie_view.
            setDismissCallback(it -> {
                Intrinsics.checkNotNullParameter(it, "it");

                LottieAnimationView lottieAnimationView = findViewById(R.id.lottie_view);
                lottieAnimationView.cancelAnimation();
                return Unit.INSTANCE;
            });
        }
    }
}
